/*
 * Holds one integer id per track or effect, plus a single static slot for the player that plays
 * them. Callers pass a name such as AVSound.cannon to getSoundPlayer().playSound. The slot starts
 * null, so setSoundPlayer must run before anything asks for the player.
 */
package com.sytera.angrygrantoss_prem;

import com.sytera.sound.SoundPlayerInterface;

/** Ids of the music tracks and sound effects, and the player they are loaded into. */
public class AVSound {
    /**
     * Ids run from 0 to 33 without gaps or repeats, and callers use only the names. A new sound
     * needs a fresh id so that it stays distinct from the others.
     */
    public static final int BGM = 0;
    public static final int BGM_2 = 1;
    public static final int wood = 2;
    public static final int woohoo = 3;
    public static final int chavDeath = 4;
    public static final int chavetteDeath = 5;
    public static final int buttonClick = 6;
    public static final int popUp = 7;
    public static final int itemBought = 8;
    public static final int upgrade = 9;
    public static final int present = 10;
    public static final int mine = 11;
    public static final int phoneBooth = 12;
    public static final int hydrant = 13;
    public static final int buildingHit = 14;
    public static final int pigeon = 15;
    public static final int bounce = 16;
    public static final int textPop = 17;
    public static final int ufoDeath = 18;
    public static final int doctorDeath = 19;
    public static final int nurseDeath = 20;
    public static final int click = 21;
    public static final int gun = 22;
    public static final int bin = 23;
    public static final int cannon = 24;
    /**
     * Gran adds a random 0 to 2 to floorHit1, so these three must stay in this order with no other
     * id between them.
     */
    public static final int floorHit1 = 25;
    public static final int floorHit2 = 26;
    public static final int floorHit3 = 27;
    public static final int granOw = 28;
    public static final int horn = 29;
    public static final int kalimba = 30;
    public static final int mexicanHat = 31;
    public static final int sparkle = 32;
    public static final int swoosh = 33;

    /**
     * Stays null until setSoundPlayer is called, and until then every getSoundPlayer().playSound
     * call throws a NullPointerException.
     */
    private static SoundPlayerInterface soundPlayer;

    public static void setSoundPlayer(SoundPlayerInterface player) {
        soundPlayer = player;
    }

    public static SoundPlayerInterface getSoundPlayer() {
        return soundPlayer;
    }
}
