/*
 * Drives the game without a display through TestGame, which taps world points on the 800 × 480
 * camera and steps frames of 1/60 s. The tests then check the static Settings fields, which screen
 * is current, and the counts kept by the base and the sound player. Settings is shared static
 * state, so each test sets the fields it relies on before calling run, and end closes a run by
 * setting the flags that stop Gran.
 */
package com.sytera.angrygrantoss_prem.screen;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.HeadlessNet;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.sytera.angrygrantoss_prem.Settings;
import com.sytera.angrygrantoss_prem.hud.FacebookPopup;
import com.sytera.core.TestGame;
import com.sytera.scene.Entity;
import com.sytera.scene.text.AVTextObject;

class MenusTest {
    /**
     * startRun taps the title and sleeps past the new run's input delay, so the screen returned
     * already takes taps.
     */
    static gameScreen run(TestGame t) {
        t.startRun();
        return (gameScreen) t.screen();
    }

    // Ends the run after the launch panel's 5 s (it lies under the end panels) as Gran does once
    // stopped: killed, then her delay, then the panel slides in.
    static void end(TestGame t, float distance) {
        end(t, 310, distance);
    }

    /**
     * The first frames step sets how long the run lasts before it ends;
     * aNewBestAsksToPostOnFacebook passes 40 so the launch panel is still up when the end panels
     * come in.
     */
    static void end(TestGame t, int frames, float distance) {
        t.frames(frames);
        Settings.distance = distance;
        Settings.fired = Settings.killed = true;
        t.frames(120);
    }

    @Test
    void theLaunchPanelRisesAndSellsASpringOnRelease() {
        TestGame t = new TestGame();
        gameScreen s = run(t);
        Entity panel = TestGame.field(TestGame.field(s.hud, "launchPurchase"), "purchaseHolder");
        assertTrue(panel.y < -400);
        // Forty frames bring the panel from below -400 to rest at -100.
        t.frames(40);
        assertEquals(-100, panel.y, 0.01);
        Settings.cash = 100;
        // With only 100 cash the tap buys nothing; the spring costs 400, as the drop from 1000 to
        // 600 below shows.
        t.tap(-25, -70);
        assertEquals(100, Settings.cash);
        assertFalse(Settings.springs);
        Settings.cash = 1000;
        // Holding the finger down for a frame charges nothing, because the sale happens on
        // release.
        t.press(-25, -70);
        t.frames(1);
        assertEquals(1000, Settings.cash);
        t.release();
        assertEquals(600, Settings.cash);
        assertTrue(Settings.springs);
        assertEquals(1, Settings.specialsLevels[2]);
    }

    @Test
    void thePauseButtonOpensOptionsThatPauseTheRunAndSetSoundAndMusic() {
        TestGame t = new TestGame();
        Settings.sounds = Settings.music = true;
        gameScreen s = run(t);
        t.tap(-345, 185);
        assertTrue(Settings.options && s.options.getVisible());
        // No zone gives a multiplier of 7, so it staying 7 after a frame shows the options pause
        // the run; the last check finds it back at 1 once they close.
        Settings.distanceMultiplier = 7;
        t.frames(1);
        assertEquals(7, Settings.distanceMultiplier);
        // In the options, the middle column at heights 125 and 50 turns sound and music off, and
        // the left column turns them back on.
        t.tap(0, 125);
        assertTrue(!Settings.sounds && t.sound.muted);
        t.tap(-165, 125);
        assertTrue(Settings.sounds && !t.sound.muted);
        t.tap(0, 50);
        assertTrue(!Settings.music && t.sound.musicPlaying == -1);
        t.tap(-165, 50);
        assertTrue(Settings.music && t.sound.musicPlaying == Settings.track);
        final String[] opened = new String[1];
        // Gdx.net is swapped for one that records the URI it is asked to open, so the link buttons
        // are checked without a browser.
        Gdx.net = new HeadlessNet(new HeadlessApplicationConfiguration()) {
            public boolean openURI(String uri) {
                return (opened[0] = uri) != null;
            }
        };
        t.tap(0, -25);
        assertEquals("https://example.com/more-games", opened[0]);
        t.tap(165, -25);
        assertEquals("https://example.com/privacy", opened[0]);
        t.tap(-165, -25);
        assertTrue(Settings.tutorialScreen && !s.options.getVisible());
        // The tap that closes the how-to page lands on retry, which must not act.
        t.tap(165, 125);
        assertTrue(!Settings.tutorialScreen && s.options.getVisible() && Settings.options);
        assertSame(s, t.screen());
        // Closing the options resumes the run, and the tap's frames let its update set the
        // multiplier back to 1.
        t.tap(-165, -100);
        assertFalse(Settings.options);
        assertEquals(1, Settings.distanceMultiplier);
    }

    @Test
    void resumeOpensTheOptionsWhoseRetryAndHomeLeaveTheRun() throws InterruptedException {
        TestGame t = new TestGame();
        gameScreen s = run(t);
        // Resuming the app while a run is on screen opens the options, as the pause button does.
        t.game.resume();
        assertTrue(Settings.options && s.options.getVisible());
        Input input = Gdx.input;
        // This input reports a fresh touch at pixel (565, 115), which the mapping x + 400, 240 − y
        // turns into world (165, 125), the retry button.
        Gdx.input = new MockInput() {
            public boolean justTouched() {
                return true;
            }

            public int getX() {
                return 400 + 165;
            }

            public int getY() {
                return 240 - 125;
            }
        };
        // Updating the screen directly, rather than rendering a frame, shows the preloader overlay
        // going up before the screen is swapped on the next frame.
        s.update(1 / 60f);
        Gdx.input = input;
        assertTrue(s.preloaderOverlay.showing());
        t.frames(1);
        assertTrue(t.screen() instanceof gameScreen && t.screen() != s);
        // The new run ignores input for 300 ms; home then sits at (165, 50).
        Thread.sleep(310);
        t.game.resume();
        t.tap(165, 50);
        assertTrue(t.screen() instanceof TitleScreen);
    }

    @Test
    void aRunEndsWithItsCashSavedAnAdEveryThirdRunAndRetryOrHome() throws InterruptedException {
        TestGame t = new TestGame();
        // With completeCount starting at 1, the first end here shows no interstitial and the
        // second shows one.
        Settings.completeCount = 1;
        Settings.cannonType = 2;
        Settings.specialsLevels[0] = 2;
        gameScreen s = run(t);
        t.frames(40);
        Settings.cash = 1000;
        t.tap(-25, -70);
        // A spring bought and a chilli used (it needs Gran fired; she stays on the cannon).
        Settings.fired = true;
        // Fired is set only for the press and cleared before release, so the chilli is spent while
        // Gran stays on the cannon; special slot 0 drops from 2 to 1.
        t.press(210, -190);
        Settings.fired = false;
        t.release();
        Settings.perfectAmount = 5;
        end(t, 3000);
        Entity panel = TestGame.field(s.levelCompleteScreen, "holder");
        assertTrue(panel.visible && panel.y == 0);
        // 400 best bonus + 3000 / (10 + 2 * 0.75) + 5 perfect
        assertEquals(665, Settings.cashGained);
        assertEquals("Cash: +665", ((AVTextObject) TestGame.field(s.levelCompleteScreen, "cashText")).text);
        assertEquals(0, t.base.interstitials);
        Settings.cash = Settings.bestDistance = 0;
        // Cash and best are zeroed, then reloaded from what the end saved: the 600 left after the
        // spring, plus 665.
        Settings.load();
        assertTrue(Settings.cash == 600 + 665 && Settings.bestDistance == 3000);
        assertTrue(Settings.specialsLevels[2] == 1 && Settings.specialsLevels[0] == 1);
        // The first tap closes the new-best Facebook popup with "no", and retry then starts a
        // fresh run.
        t.tap(80, -55);
        t.tap(-170, -130);
        assertTrue(t.screen() instanceof gameScreen && t.screen() != s);
        end(t, 1000);
        assertEquals(1, t.base.interstitials);
        // 1000 / 11.5 = 86.96 adds 86, and 1000 is under the saved best of 3000, so no best bonus
        // is paid.
        assertEquals(600 + 665 + 86, Settings.cash);
        Thread.sleep(310);
        t.tap(170, -130);
        assertTrue(t.screen() instanceof TitleScreen);
    }

    @Test
    void aNewBestAsksToPostOnFacebook() throws InterruptedException {
        TestGame t = new TestGame();
        gameScreen s = run(t);
        end(t, 1000);
        FacebookPopup facebook = TestGame.field(s.levelCompleteScreen, "facebookPopup");
        assertTrue(facebook.getVisible());
        // While the popup shows, retry does nothing; "yes" at (-80, -55) posts once and closes it.
        t.tap(-170, -130);
        assertSame(s, t.screen());
        t.tap(-80, -55);
        assertTrue(t.base.wallPosts == 1 && !facebook.getVisible());
        t.tap(-170, -130);
        s = (gameScreen) t.screen();
        Thread.sleep(310);
        // This run ends with the launch panel still up: "no" lies over its pillow and buys nothing.
        Settings.cash = 1000;
        // Forty frames is when the launch panel first rests at -100, so it is still up under the
        // end panels.
        end(t, 40, 2000);
        facebook = TestGame.field(s.levelCompleteScreen, "facebookPopup");
        assertTrue(facebook.getVisible());
        int cash = Settings.cash;
        t.tap(80, -55);
        assertTrue(t.base.wallPosts == 1 && !facebook.getVisible());
        assertTrue(Settings.cash == cash && Settings.specialsLevels[1] == 0);
    }

    @Test
    void aPetGetsItsOrderOnFirstUseAndPetTwoAddsAmmo() {
        TestGame t = new TestGame();
        // Slot 0 already holds order 0, so pet 2, first used in this run, takes the next number,
        // 1.
        Settings.petFirstUseOrder[0] = 0;
        Settings.equippedPet = 2;
        Settings.petsLevels[2] = 3;
        run(t);
        assertTrue(Settings.petFirstUseOrder[2] == 1 && Settings.petOrderNumber == 1);
        // Pet 2 at level 3 adds 4 to the gun's base ammo.
        assertEquals(Settings.ammo[Settings.gunType] + 4, Settings.ammoAmount);
        end(t, 100);
        // Reloading shows the order was saved, with -1 left in the slots of pets never used.
        Settings.load();
        assertArrayEquals(new int[] {0, -1, 1, -1}, Settings.petFirstUseOrder);
    }
}
