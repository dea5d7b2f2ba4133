/*
 * Checks the run's world as frames step: zones picked by distance, parallax strips, background
 * sights, the chilli freeze, the best-distance firework, achievements and the signpost. run starts
 * a run and stops Gran, so frames leave the world where the test put it. Each check then follows
 * one field the test sets by hand, such as distance, worldHolder.x or worldHolder.y.
 */
package com.sytera.angrygrantoss_prem.screen;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import com.sytera.angrygrantoss_prem.AVSound;
import com.sytera.angrygrantoss_prem.Parallax;
import com.sytera.angrygrantoss_prem.Settings;
import com.sytera.core.TestGame;
import com.sytera.scene.Entity;
import com.sytera.scene.text.AVTextObject;

class WorldTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own TestGame with cleared
     * preferences.
     */
    TestGame t = new TestGame();
    gameScreen s;

    gameScreen run() {
        t.startRun();
        // Zero speeds and fired set to false keep frames from moving the world.
        Settings.xSpeed = Settings.ySpeed = 0;
        Settings.fired = false;
        return s = (gameScreen) t.screen();
    }

    static Entity strip(Parallax p) {
        return TestGame.field(p, "strip");
    }

    @Test
    void zonesChangeWithDistanceAndStarsShowHighUp() {
        run();
        float[] v = new float[24];
        // The sixth float of the first mesh's vertices is kept to show the mesh is rewritten on
        // entering the suburbs.
        s.getMesh()[0].getVertices(v);
        float sky = v[5];
        Object launchPanel = TestGame.field(s.hud, "launchPurchase");
        // After 310 frames the launch panel is scrolling down; passing 5000 m clears that.
        t.frames(310);
        assertTrue(TestGame.<Boolean>field(launchPanel, "scrollDown"));
        // 5001 m enters the suburbs with multiplier 1.5, showing suburbs strips in place of the
        // city's; 20001 m enters the countryside with multiplier 2.
        Settings.distance = 5001;
        t.frames(1);
        assertFalse(TestGame.<Boolean>field(launchPanel, "scrollDown"));
        assertTrue(s.popupText.getHolder().visible);
        assertEquals("Welcome To The Suburbs", TestGame.text(s.popupText, "text"));
        assertEquals(1.5f, Settings.distanceMultiplier);
        s.getMesh()[0].getVertices(v);
        assertNotEquals(sky, v[5]);
        assertTrue(strip(s.suburbsLayer1).visible && !strip(s.cityLayer1).visible);
        Settings.distance = 20001;
        t.frames(1);
        assertEquals("Welcome To The Countryside", TestGame.text(s.popupText, "text"));
        assertEquals(2f, Settings.distanceMultiplier);
        assertTrue(strip(s.countryLayer3).visible && !strip(s.suburbsLayer4).visible);
        assertFalse(strip(s.starPara).visible);
        // Stars stay hidden at 20001 m until worldHolder.y reaches -10001, when both star layers
        // show.
        s.worldHolder.y = -10001;
        t.frames(1);
        assertTrue(strip(s.starPara).visible && strip(s.starPara2).visible);
    }

    @Test
    void scrolledStripsMoveAtTheirSpeedAndStillCoverTheScreen() {
        run();
        Parallax[] layers = {s.cityLayer1, s.cityLayer2, s.cityLayer3};
        // Each of the 100 steps moves the world 37 left and repositions the strips, and every
        // strip must still reach from -400 to 400, the screen edges.
        for (int n = 1; n <= 100; n++) {
            Settings.xSpeed = 37;
            s.worldHolder.x -= 37;
            s.updateParallax();
            for (Parallax p : layers) {
                float left = s.worldHolder.x + strip(p).x;
                assertTrue(left <= -400 && left + TestGame.<Float>field(p, "width") >= 400);
            }
        }
        // On screen the ground layer keeps to the world, the back layer to a quarter of it.
        assertEquals(0, (s.worldHolder.x + strip(s.cityLayer1).x + 450 + 3700) % 800);
        // 3700 is the 100 steps of 37, and 925 is a quarter of it.
        assertEquals(0, (s.worldHolder.x + strip(s.cityLayer3).x + 450 + 925) % 800);
        // Its lag of 0.4 keeps the middle layer 400 above the world 1000 below.
        s.worldHolder.y = -1000;
        s.updateParallax();
        assertEquals(-740, s.worldHolder.y + strip(s.cityLayer2).y, 0.01);
    }

    @Test
    void onlyTheChosenSightComesInWhileGranIsInItsBand() {
        run();
        Settings.fired = true;
        Settings.spawnChoice = 1;
        t.frames(1);
        // spawnChoice 1 picks the plane in slot 1 over the panda in slot 0, and the plane stays
        // hidden until Gran is in its band.
        Entity panda = TestGame.field(s.backgroundObjects[0], "sprite");
        Entity plane = TestGame.field(s.backgroundObjects[1], "sprite");
        assertFalse(plane.visible);
        // At worldHolderY -8000 the plane shows while the panda stays hidden, and each frame then
        // moves the plane left.
        Settings.worldHolderY = -8000;
        t.frames(1);
        assertTrue(plane.visible && !panda.visible);
        float x = plane.x;
        t.frames(1);
        assertTrue(plane.x < x);
    }

    @Test
    void theChilliMomentFreezesTheRunUntilItEnds() {
        run();
        Entity cloud = TestGame.<Entity[]>field(s.cloudForeground, "clouds")[0];
        float x = cloud.x;
        // Even with speed and distance set, the cloud stays put and no text pop sounds for 80
        // frames; by 95 frames the run moves again and the pop sounds once.
        s.showChilli();
        Settings.distance = 2000;
        Settings.xSpeed = 10;
        t.frames(80);
        assertEquals(x, cloud.x);
        assertEquals(0, t.played(AVSound.textPop));
        t.frames(15);
        assertNotEquals(x, cloud.x);
        assertEquals(1, t.played(AVSound.textPop));
    }

    @Test
    void theBestIsShownAndBeatingItStartsTheFireworkOnce() {
        run();
        Settings.bestDistance = 300;
        // faded is set so the best text shows; with 300 stored it reads "Best: 300m".
        Settings.faded = true;
        t.frames(1);
        AVTextObject best = TestGame.field(s.hud, "bestText");
        assertTrue(best.visible);
        assertEquals("Best: 300m", best.text);
        Settings.distance = 301;
        s.upTime = 0;
        t.frames(1);
        assertTrue(s.firework.getFired());
        Entity sparks = TestGame.field(s.firework, "holder");
        assertTrue(sparks.visible);
        s.upTime = 0;
        // Over 120 more frames above the best, the sparkle plays only once and the sparks end
        // hidden.
        t.frames(120);
        assertEquals(1, t.played(AVSound.sparkle));
        assertFalse(sparks.visible);
    }

    @Test
    void anAchievementPopsOnceARunCountingShotsFromTheRunsStart() {
        // The 50 shots fired before the run are the base: 9 more pop nothing, and the tenth since
        // the run began pops the second achievement.
        Settings.ammoFired = 50;
        run();
        // One chav hit shows achievement popup 1, and its sound plays within 10 frames.
        Settings.chavsHit = 1;
        t.frames(1);
        Object[] popups = TestGame.field(s.achievementCheck, "popups");
        assertTrue(TestGame.<Entity>field(popups[1], "holder").visible);
        t.frames(10);
        assertEquals(1, t.played(AVSound.textPop));
        Settings.ammoFired += 9;
        t.frames(1);
        assertEquals(1, t.played(AVSound.textPop));
        Settings.ammoFired++;
        t.frames(1);
        assertEquals(2, t.played(AVSound.textPop));
    }

    @Test
    void theSignpostDropsOnceAndComesToRest() {
        run();
        // Killing Gran at 1234 m drops a sign reading "1234m" from above.
        Settings.distance = 1234;
        Settings.killed = true;
        t.frames(1);
        Entity sign = TestGame.field(s.sign, "holder");
        assertTrue(sign.visible && sign.y < 600);
        assertEquals("1234m", TestGame.text(s.sign, "text"));
        float y = sign.y;
        // A second drop call leaves the sign where it is, and 60 updates bring it to rest at -200.
        s.sign.positionForDrop(0, 600);
        assertEquals(y, sign.y);
        for (int i = 0; i < 60; i++)
            s.sign.update(1 / 60f);
        assertEquals(-200, sign.y);
    }
}
