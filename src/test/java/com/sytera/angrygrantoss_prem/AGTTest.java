/*
 * Checks the app through TestGame: the state after start-up, the tap from the title into a run,
 * and that the back key reaches whichever screen is showing.
 */
package com.sytera.angrygrantoss_prem;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import com.badlogic.gdx.Input;
import com.sytera.ads.DynamicAdLoader;
import com.sytera.angrygrantoss_prem.screen.TitleScreen;
import com.sytera.angrygrantoss_prem.screen.gameScreen;
import com.sytera.core.TestGame;

class AGTTest {
    @Test
    void startShowsTheTitleWithSoundsAndArtLoaded() {
        TestGame t = new TestGame();
        assertTrue(t.screen() instanceof TitleScreen);
        assertTrue(t.sound.loaded.contains(AVSound.BGM_2) && t.sound.loaded.contains(AVSound.swoosh));
        assertEquals("http://adserver.example/a/ad/50026.json", DynamicAdLoader.url);
        assertTrue(t.base.getNativeControlManager().preloaderRemoved);
        assertNotNull(Assets.wacky.getTextureRegion("i-crosshair"));
        t.frames(2);
    }

    @Test
    void aTapOnTheTitleStartsARun() {
        TestGame t = new TestGame();
        int track = Settings.track;
        t.startRun();
        assertTrue(t.screen() instanceof gameScreen);
        // The run's music is the other of two tracks: track 0 before gives 1, and track 1 gives 0.
        assertEquals((track + 1) % 2, t.sound.musicPlaying);
        assertEquals("Game Screen", t.base.lastScreenView);
    }

    @Test
    void backReachesTheCurrentScreen() {
        TestGame t = new TestGame();
        t.startRun();
        t.game.keyDown(Input.Keys.BACK);
        // The first back opens the pause options; the second closes them, and one frame runs
        // before the check.
        assertTrue(Settings.options);
        t.game.keyDown(Input.Keys.BACK);
        t.frames(1);
        assertFalse(Settings.options);
    }
}
