/*
 * Drives whole runs through TestGame presses, releases and frames, and checks gran's flight
 * through Settings, her power values, HUD text, enemies and the sounds played. run, which each
 * test calls first, starts a run and moves every air and ground enemy far ahead. fire then
 * launches gran with a press at (-150, 0) held for a given number of frames. Tests that need an
 * enemy place it on gran by hand, subtracting worldHolder's offset to move her position into the
 * world's space.
 */
package com.sytera.angrygrantoss_prem.screen;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;
import com.sytera.angrygrantoss_prem.AVSound;
import com.sytera.angrygrantoss_prem.Settings;
import com.sytera.angrygrantoss_prem.enemies.Enemy;
import com.sytera.core.TestGame;
import com.sytera.scene.AVSprite;
import com.sytera.scene.Entity;
import com.sytera.scene.text.AVTextObject;

class FlightTest {
    /**
     * Tests that start more than one run replace t between them.
     */
    TestGame t = new TestGame();
    gameScreen s;

    /** Starts a run with every enemy parked far ahead and no random ambulance, so nothing meets gran by chance. */
    gameScreen run() {
        t.startRun();
        s = (gameScreen) t.screen();
        s.ambulanceSpawned = true;
        for (Enemy e : enemies("air")) {
            e.visible = true;
            e.x = 1e9f;
        }
        for (Enemy e : enemies("ground")) {
            e.visible = true;
            e.x = 1e9f;
        }
        return s;
    }

    Array<Enemy> enemies(String name) {
        return TestGame.field(s.spawn, name);
    }

    /**
     * A hold of 38 frames gives a PERFECT shot with perfectAmount 50; a hold of 3 frames gives
     * perfectAmount 0.
     */
    void fire(int hold) {
        t.press(-150, 0);
        t.frames(hold);
        t.release();
    }

    int distanceShown() {
        // The HUD distance reads as a number followed by m, so stripping the m leaves an int.
        return Integer.parseInt(TestGame.text(s.hud, "distanceText").replace("m", ""));
    }

    @Test
    void aHeldPressFiresGranAndTheDistanceCounts() {
        run();
        fire(38);
        assertTrue(Settings.fired);
        assertEquals(1, t.played(AVSound.cannon));
        assertTrue(s.gran.getGranPowerX() > 0);
        assertEquals("PERFECT!", TestGame.text(s.popupText, "text"));
        assertTrue(s.popupText.getHolder().visible);
        assertEquals(50, Settings.perfectAmount);
        t.frames(5);
        assertTrue(((AVTextObject) TestGame.field(s.hud, "distanceText")).visible);
        int first = distanceShown();
        t.frames(10);
        assertTrue(distanceShown() > first && first > 0);
    }

    @Test
    void aTouchBegunOnTheHudDoesNotFireAndAShortHoldIsNoPerfect() {
        run();
        // (210, -190) is the HUD spot the chilli test presses; a touch begun there must not fire
        // the cannon.
        t.tap(210, -190);
        t.frames(2);
        assertFalse(Settings.fired);
        fire(3);
        assertTrue(Settings.fired);
        assertEquals(0, Settings.perfectAmount);
    }

    @Test
    void aReleaseOnGranShootsHerUpAndAMissOrNoAmmoSaysSo() {
        run();
        fire(38);
        t.frames(5);
        int ammo = Settings.ammoAmount;
        float up = s.gran.getGranPowerY();
        // A tap 25 right of and 35 above gran's position hits her; one 250 further right misses.
        float x = s.gran.getX() + 25, y = s.gran.getY() + 35;
        t.tap(x, y);
        assertEquals(ammo - 1, Settings.ammoAmount);
        assertTrue(s.gran.getGranPowerY() > up + 7);
        assertTrue(((Entity) TestGame.field(s.hud, "whiteOverlay")).visible);
        // The miss count is zeroed before the miss tap; with ammo at 0, the same miss reports NO
        // AMMO! instead.
        Settings.missCount = 0;
        t.tap(x + 250, y);
        assertEquals("SHOOT GRAN!", TestGame.text(s.missText, "text"));
        assertTrue(s.missText.getHolder().visible);
        Settings.ammoAmount = 0;
        t.tap(x + 250, y);
        assertEquals("NO AMMO!", TestGame.text(s.missText, "text"));
    }

    @Test
    void theChilliKicksGranAndFreezesTheRun() {
        // With chilli level 2, one press on the chilli must leave both chilliAmount and the level
        // at 1.
        Settings.specialsLevels[0] = 2;
        run();
        fire(38);
        t.frames(5);
        float up = s.gran.getGranPowerY();
        t.press(210, -190);
        assertEquals(1, Settings.chilliAmount);
        assertEquals(1, Settings.specialsLevels[0]);
        assertTrue(s.gran.getGranPowerY() > up + 19);
        float worldX = s.worldHolder.x;
        t.frames(30);
        // While the chilli is held, the world stays put for 30 frames; 70 frames after the
        // release, worldHolder.x must have dropped.
        assertEquals(worldX, s.worldHolder.x);
        t.release();
        t.frames(70);
        assertTrue(s.worldHolder.x < worldX);
    }

    @Test
    void theJetpackClimbsOnceAndTheArrowsSteer() {
        Settings.gliderType = 0;
        Settings.glidersOwned[0] = true;
        run();
        fire(38);
        t.frames(5);
        // (330, -180) is the jetpack button: the first tap climbs until about 130 frames have
        // passed, and a later tap does not restart it.
        t.tap(330, -180);
        assertFalse(Settings.jetpack);
        assertFalse(s.gran.getJetpackFinished());
        float up = s.gran.getGranPowerY();
        t.frames(30);
        assertTrue(s.gran.getGranPowerY() > up + 4);
        t.frames(100);
        assertTrue(s.gran.getJetpackFinished());
        t.tap(330, -180);
        assertTrue(s.gran.getJetpackFinished());
        t.frames(70);
        // A press at (360, 0), right of centre, sets rightArrow, and one frame of it takes exactly
        // 0.05 off powerY.
        t.press(360, 0);
        assertTrue(Settings.rightArrow);
        up = s.gran.getGranPowerY();
        t.frames(1);
        assertEquals(up - 0.05f, s.gran.getGranPowerY(), 0.001f);
        t.release();
        assertFalse(Settings.rightArrow || Settings.leftArrow);
    }

    @Test
    void enemiesPushGranTheAmbulanceRelaunchesHerAndTheNetEndsTheRun() {
        run();
        fire(38);
        t.frames(10);
        Enemy bird = enemies("air").get(0);
        bird.visible = false;
        // spawnAir does not bring up this bird on every call, so it is repeated until it does.
        while (!bird.visible)
            s.spawn.spawnAir(s.gran.getX(), 0, 10, 0);
        bird.setPosition(s.gran.getX() - s.worldHolder.x, s.gran.getY() - s.worldHolder.y);
        float speed = s.gran.getGranPowerX();
        // Seeding MathUtils makes the next frame repeatable, and its hit must add 2 to gran's
        // horizontal speed.
        MathUtils.random.setSeed(1);
        t.frames(1);
        assertEquals(speed + 2, s.gran.getGranPowerX(), 0.01f);
        t.frames(5);
        assertEquals(1, t.played(AVSound.pigeon));
        assertFalse(bird.visible);

        // The ambulance starts at the world x that sits 700 left of screen centre, at y -170; up
        // to 100 frames let it reach gran and leave, with one horn and her speed set to 18.
        s.ambulance.spawn(-s.worldHolder.x - 700, -170);
        for (int i = 0; i < 100 && s.ambulance.visible; i++)
            t.frames(1);
        assertEquals(1, t.played(AVSound.horn));
        assertEquals(18, s.gran.getGranPowerX(), 0.01f);

        // The ground enemy at index 7 must net gran and play the mine sound, and the run must then
        // end within 1000 frames.
        Enemy net = enemies("ground").get(7);
        net.visible = false;
        while (!net.visible)
            s.spawn.spawnGround(s.gran.getX());
        net.setPosition(s.gran.getX() - s.worldHolder.x, s.gran.getY() - s.worldHolder.y);
        t.frames(1);
        assertTrue(s.gran.getNetted());
        assertEquals(1, t.played(AVSound.mine));
        for (int i = 0; i < 1000 && !Settings.killed; i++)
            t.frames(1);
        assertTrue(Settings.killed);
    }

    /**
     * Returns gran's horizontal speed after her first floor hit and the rebound ratio, which is
     * powerY after the hit over the fall speed one frame before it. A fall of -20 turned into 12
     * gives 0.6.
     */
    float[] firstBounce(boolean pillow, boolean springs) {
        run();
        Settings.pillow = pillow;
        Settings.springs = springs;
        fire(38);
        float falling = 0;
        while (t.played(AVSound.floorHit1) + t.played(AVSound.floorHit2) + t.played(AVSound.floorHit3) == 0) {
            falling = s.gran.getGranPowerY();
            t.frames(1);
        }
        assertFalse(Settings.pillow || Settings.springs);
        assertTrue(((AVSprite[]) TestGame.field(s.blood, "splats"))[0].visible);
        return new float[] {s.gran.getGranPowerX(), s.gran.getGranPowerY() / -falling};
    }

    @Test
    void aBounceLosesSpeedUnlessPillowOrSprings() {
        float[] plain = firstBounce(false, false);
        // A plain bounce keeps under 13 speed and 0.7 of the fall; a pillow must beat both, the
        // ratio by more than 0.2, and springs must beat the plain ratio by more than 1.
        assertTrue(plain[0] < 13 && plain[1] < 0.7f);
        t = new TestGame();
        float[] pillow = firstBounce(true, false);
        assertTrue(pillow[0] > plain[0] && pillow[1] > plain[1] + 0.2f);
        t = new TestGame();
        float[] springs = firstBounce(false, true);
        assertTrue(springs[1] > plain[1] + 1);
    }

    @Test
    void aStopEndsTheRunAMomentLater() {
        run();
        // A 3-frame hold gives a short flight; granOw plays once, and levelComplete comes between
        // 55 and 65 frames after killed.
        fire(3);
        for (int i = 0; i < 1000 && !Settings.killed; i++)
            t.frames(1);
        assertTrue(Settings.killed);
        assertEquals(1, t.played(AVSound.granOw));
        t.frames(55);
        assertFalse(Settings.levelComplete);
        t.frames(10);
        assertTrue(Settings.levelComplete);
        assertEquals(1, t.played(AVSound.granOw));
    }
}
