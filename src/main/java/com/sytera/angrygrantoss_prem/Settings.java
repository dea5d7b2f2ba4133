/*
 * Keeps the run's flags and running totals between frames, such as fired, killed, chilliTime and
 * distance. Gran, Cannon, Spawner and the effects each set or clear the fields they use. load()
 * goes through Gdx.app, so it can run only once the libGDX application exists.
 */
package com.sytera.angrygrantoss_prem;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.sytera.core.InApp;

/**
 * Shared game state, read and written directly. load() reads back what the activity base saves.
 */
public class Settings {
    public static int crystals;
    public static int cash;
    public static int opponentScore = -1;
    public static int bestDistance;
    public static int ammoAmount;
    public static int gunType;
    public static int gliderType;
    public static int cannonType;
    public static int equippedPet = -1;
    public static int petOrderNumber;
    public static int chilliAmount;
    public static int track;
    public static int itemCash;
    public static int bestCash;
    public static int cashGained;
    public static int perfectAmount;
    public static int spawnChoice;
    public static int presentsHit;
    public static int chavsHit;
    public static int advertsHit;
    public static int launchNumber;
    public static int offerPlays;
    public static int completeCount;
    public static int missCount;
    public static int ammoFired;

    /**
     * Gran adds powerX × distanceMultiplier × dt to this each flight frame. AchievementCheck and
     * Signpost read it.
     */
    public static float distance;
    /**
     * Starts at 1, so distance grows at the raw scroll speed.
     */
    public static float distanceMultiplier = 1;
    /**
     * These hold the movement for one frame (powerX × dt and powerY × dt, written by Gran), not a
     * per-second speed.
     */
    public static float xSpeed;
    public static float ySpeed;
    /**
     * A copy of the world holder's y, which Gran keeps at 0 or below.
     */
    public static float worldHolderY;
    public static float timePlayed;
    public static float screenPress = 1;

    public static boolean sounds = true;
    public static boolean music = true;
    public static boolean soundEnabled;
    public static boolean options;
    public static boolean tutorialScreen;
    /**
     * False from the cannon's setup until a release fires gran. While it is false, Gran sits at
     * the cannon mouth and the power meter shows.
     */
    public static boolean fired;
    public static boolean faded;
    /**
     * Set by Gran when her slide along the ground reaches zero speed. From then on her update only
     * counts the delay.
     */
    public static boolean killed;
    public static boolean levelComplete;
    public static boolean jetpack;
    /**
     * Springs and pillow are one-shot: Gran uses them at the next hard ground hit and then clears
     * both.
     */
    public static boolean springs;
    public static boolean pillow;
    /**
     * True while ChilliTime shows its picture. ChilliTime clears it once its length has passed.
     */
    public static boolean chilliTime;
    /**
     * While either is true, Gran lowers (left) or raises (right) powerY every flight frame.
     */
    public static boolean leftArrow;
    public static boolean rightArrow;
    public static boolean clickedElsewhere;
    public static boolean shownInter;

    public static int[] ammo = {20, 25, 30, 40, 50};
    /**
     * These array lengths fix how many keys load() reads: gun0 to gun4, glider0 to glider6,
     * cannon0 to cannon3, special0 to special5 and petOrder0 to petOrder3.
     */
    public static boolean[] gunsOwned = new boolean[5];
    public static boolean[] glidersOwned = new boolean[7];
    public static boolean[] cannonsOwned = new boolean[4];
    public static int[] specialsLevels = new int[6];
    public static int[] petsLevels = new int[4];
    public static int[] petFirstUseOrder = new int[4];

    public static String adString = "";

    public static InApp[] IN_APPS = {new InApp("angrygrantossgemspack1"), new InApp("angrygrantossgemspack2"),
            new InApp("angrygrantossgemspack3"), new InApp("angrygrantossgemspack4"),
            new InApp("angrygrantossgemspack6"), new InApp("angrygrantossgemspack7"),
            new InApp("angrygrantossgemsresourcepack"), new InApp("angrygrantossgold1"),
            new InApp("angrygrantossgold2"), new InApp("angrygrantossgold3.1"), new InApp("angrygrantossgold4"),
            new InApp("angrygrantossgold6"), new InApp("angrygrantossgold7"),
            new InApp("angrygrantossgoldresourcepack")};

    /**
     * A missing key falls back to 0 or false, or to -1 for the pet order, so a first start owns
     * nothing. The arrays keep their length, because load only overwrites their entries. Fields
     * not read here keep their in-memory values.
     */
    public static void load() {
        Preferences prefs = Gdx.app.getPreferences("AGT");
        cash = prefs.getInteger("cash", 0);
        crystals = prefs.getInteger("crystals", 0);
        bestDistance = prefs.getInteger("bestDistance", 0);
        for (int i = 0; i < specialsLevels.length; i++)
            specialsLevels[i] = prefs.getInteger("special" + i, 0);
        for (int i = 0; i < glidersOwned.length; i++)
            glidersOwned[i] = prefs.getBoolean("glider" + i, false);
        for (int i = 0; i < gunsOwned.length; i++)
            gunsOwned[i] = prefs.getBoolean("gun" + i, false);
        for (int i = 0; i < cannonsOwned.length; i++)
            cannonsOwned[i] = prefs.getBoolean("cannon" + i, false);
        for (int i = 0; i < petFirstUseOrder.length; i++)
            petFirstUseOrder[i] = prefs.getInteger("petOrder" + i, -1);
    }
}
