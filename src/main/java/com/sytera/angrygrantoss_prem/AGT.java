/*
 * Boots the game: it loads settings, sounds and assets, shows the title screen, and credits in-app
 * purchases to the saved player state. Creating the game registers it as the in-app handler with
 * the billing manager. When purchases arrive, handleNewPurchases compares each product's purchase
 * count with the count stored for its slot and grants only the difference, then stores the new
 * count. The static camera position and screen size are global state that any other class can read
 * or change.
 */
package com.sytera.angrygrantoss_prem;

import com.sytera.ads.DynamicAdLoader;
import com.sytera.angrygrantoss_prem.screen.TitleScreen;
import com.sytera.core.AVGame;
import com.sytera.core.AVScreen;
import com.sytera.core.AndroidActivityBase;
import com.sytera.core.InAppCallback;
import com.sytera.sound.SoundPlayerInterface;

/**
 * Game root that also receives billing callbacks through InAppCallback; most input methods return
 * false, so libGDX passes those events on.
 */
public class AGT extends AVGame implements InAppCallback {

    /**
     * Last camera position given to updateCameraPos; it is static, so it is shared by every screen
     * and not tied to an instance.
     */
    public static float cameraX;
    public static float cameraY;


    /**
     * Default screen size of 800 by 480; the fields are public and not final, so other code can
     * change them at runtime.
     */
    public static int SCREEN_WIDTH = 800;
    public static int SCREEN_HEIGHT = 480;

    public AGT(AndroidActivityBase base,
               SoundPlayerInterface soundPlayer) {
        super(base, soundPlayer);
        // Registers this instance with the billing manager so purchase updates reach
        // handleNewPurchases.
        base.getBillingManager().setInAppHandler(this);
    }

    /**
     * Overwrites both static camera fields together, so readers never see an X from one call and a
     * Y from another within one thread.
     */
    public static void updateCameraPos(float x, float y) {
        cameraX = x;
        cameraY = y;
    }



    @Override
    public void save() {


    }

    @Override
    public void create() {
        // Starts the ad loading with this game as context before any assets load.
        DynamicAdLoader.loadAds(this,"http://adserver.example/a/ad/50026.json");

        // Settings load first, so the sound and asset setup and the start screen can rely on saved
        // values.
        Settings.load();
        loadSounds();
        Assets.load();
        // The superclass create runs only after sounds and assets are ready; the native preloader
        // is removed after that.
        super.create();

        // m_Base can be null, so the preloader removal is skipped in that case rather than
        // failing.
        if (m_Base != null) {
            m_Base.getNativeControlManager().removePreloader();
        }

    }

    private void loadSounds() {
        // Binds AVSound to this player before any clips are registered under AVSound's ids.
        AVSound.setSoundPlayer(m_SoundPlayer);

        // Both music tracks are loaded with the extra flag set to true, unlike the effects below.
        m_SoundPlayer.loadBGM(AVSound.BGM, new String[]{"data/sfx/background.mp3"}, true);
        m_SoundPlayer.loadBGM(AVSound.BGM_2, new String[]{"data/sfx/main.mp3"}, true);

        // Each effect is registered under an AVSound constant with a one-element array of asset
        // paths.
        m_SoundPlayer.loadSound(AVSound.wood, new String[]{"data/sfx/wood.mp3"});
        m_SoundPlayer.loadSound(AVSound.woohoo, new String[]{"data/sfx/woohoo.mp3"});
        m_SoundPlayer.loadSound(AVSound.chavDeath, new String[]{"data/sfx/malechavdeath.mp3"});
        m_SoundPlayer.loadSound(AVSound.chavetteDeath, new String[]{"data/sfx/femalechavdeath.mp3"});
        m_SoundPlayer.loadSound(AVSound.buttonClick, new String[]{"data/sfx/buttonclick.mp3"});
        m_SoundPlayer.loadSound(AVSound.popUp, new String[]{"data/sfx/popup.mp3"});
        m_SoundPlayer.loadSound(AVSound.itemBought, new String[]{"data/sfx/cashregister.mp3"});
        m_SoundPlayer.loadSound(AVSound.upgrade, new String[]{"data/sfx/upgrade.mp3"});
        m_SoundPlayer.loadSound(AVSound.present, new String[]{"data/sfx/present.mp3"});
        m_SoundPlayer.loadSound(AVSound.mine, new String[]{"data/sfx/mine.mp3"});
        m_SoundPlayer.loadSound(AVSound.phoneBooth, new String[]{"data/sfx/phone.mp3"});
        m_SoundPlayer.loadSound(AVSound.hydrant, new String[]{"data/sfx/hydrant.mp3"});
        m_SoundPlayer.loadSound(AVSound.buildingHit, new String[]{"data/sfx/buildinghit.mp3"});
        m_SoundPlayer.loadSound(AVSound.pigeon, new String[]{"data/sfx/pigeon.mp3"});
        m_SoundPlayer.loadSound(AVSound.bounce, new String[]{"data/sfx/bounce.mp3"});
        m_SoundPlayer.loadSound(AVSound.textPop, new String[]{"data/sfx/textpop.mp3"});
        m_SoundPlayer.loadSound(AVSound.ufoDeath, new String[]{"data/sfx/alien.mp3"});
        m_SoundPlayer.loadSound(AVSound.doctorDeath, new String[]{"data/sfx/doctor.mp3"});
        m_SoundPlayer.loadSound(AVSound.nurseDeath, new String[]{"data/sfx/nurse.mp3"});
        m_SoundPlayer.loadSound(AVSound.click, new String[]{"data/sfx/click.mp3"});
        m_SoundPlayer.loadSound(AVSound.chavDeath, new String[]{"data/sfx/malechavdeath.mp3"});
        m_SoundPlayer.loadSound(AVSound.gun, new String[]{"data/sfx/ak.mp3"});
        m_SoundPlayer.loadSound(AVSound.bin, new String[]{"data/sfx/bin.mp3"});
        m_SoundPlayer.loadSound(AVSound.cannon, new String[]{"data/sfx/cannon.mp3"});
        m_SoundPlayer.loadSound(AVSound.gun, new String[]{"data/sfx/ak.mp3"});
        m_SoundPlayer.loadSound(AVSound.floorHit1, new String[]{"data/sfx/floorhit1.mp3"});
        m_SoundPlayer.loadSound(AVSound.floorHit2, new String[]{"data/sfx/floorhit2.mp3"});
        m_SoundPlayer.loadSound(AVSound.floorHit3, new String[]{"data/sfx/floorhit3.mp3"});
        m_SoundPlayer.loadSound(AVSound.granOw, new String[]{"data/sfx/granow.mp3"});
        m_SoundPlayer.loadSound(AVSound.horn, new String[]{"data/sfx/horn.mp3"});
        m_SoundPlayer.loadSound(AVSound.kalimba, new String[]{"data/sfx/kalimba.mp3"});
        m_SoundPlayer.loadSound(AVSound.mexicanHat, new String[]{"data/sfx/mexicanhat.mp3"});
        m_SoundPlayer.loadSound(AVSound.sparkle, new String[]{"data/sfx/sparkle.mp3"});
        m_SoundPlayer.loadSound(AVSound.swoosh, new String[]{"data/sfx/swoosh.mp3"});
    }

    @Override
    public boolean keyDown(int keycode) {
        // Only the libGDX BACK key is handled, and it is forwarded to the current screen. The
        // method still returns false, so the event is not marked as consumed.
        if (keycode == com.badlogic.gdx.Input.Keys.BACK) {
            m_Screen.backPressed();
        }
        return false;
    }


    @Override
    public boolean keyTyped(char character) {
        return false;
    }

    @Override
    public boolean keyUp(int keycode) {
        return false;
    }

    @Override
    public boolean scrolled(int amount) {
        return false;
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer,
                             int button) {

        return false;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {

        return false;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {

        return false;
    }

    @Override
    public boolean mouseMoved(int screenX, int screenY) {
        return false;
    }


    @Override
    public AVScreen getStartScreen() {
        // Builds a new TitleScreen each time it is called, with this game passed in.
        return new TitleScreen(this);
    }

    @Override
    public void handleNewPurchases() {
        // Loads the stored per-slot purchase counts first, so getInApp compares against saved
        // values.
        AGT.this.getBase().load();
        for (int i = 0; i < Settings.IN_APPS.length; i++) {


            // Gets the total number of purchases the billing manager reports for this product;
            // products with none are skipped.
            int purch = AGT.this.getBase().getBillingManager().getAmountPurchased(Settings.IN_APPS[i]);
            if (purch > 0) {
                // Each product has a fixed slot (0–13) and a multiplier. The grant is multiplier
                // times (current count minus stored count), and then the current count is saved.
                // For example, if gems pack 1 reports 3 purchases and slot 0 holds 1, 12 × 2 = 24
                // crystals are added and slot 0 becomes 3, so a second call adds nothing.
                if (Settings.IN_APPS[i].googleID == "angrygrantossgemspack1") {
                    Settings.crystals += (12 * (purch - AGT.this.getBase().getInApp(0)));
                    AGT.this.getBase().saveInApps(purch, 0);
                }
                if (Settings.IN_APPS[i].googleID == "angrygrantossgemspack2") {
                    Settings.crystals += (20 * (purch - AGT.this.getBase().getInApp(1)));
                    AGT.this.getBase().saveInApps(purch, 1);

                }
                if (Settings.IN_APPS[i].googleID == "angrygrantossgemspack3") {
                    Settings.crystals += (45 * (purch - AGT.this.getBase().getInApp(2)));
                    AGT.this.getBase().saveInApps(purch, 2);
                }

                if (Settings.IN_APPS[i].googleID == "angrygrantossgemspack4") {
                    Settings.crystals += (85 * (purch - AGT.this.getBase().getInApp(3)));
                    AGT.this.getBase().saveInApps(purch, 3);
                }

                if (Settings.IN_APPS[i].googleID == "angrygrantossgemspack6") {
                    Settings.crystals += (320 * (purch - AGT.this.getBase().getInApp(4)));
                    AGT.this.getBase().saveInApps(purch, 4);
                }

                if (Settings.IN_APPS[i].googleID == "angrygrantossgemspack7") {
                    Settings.crystals += (1060 * (purch - AGT.this.getBase().getInApp(5)));
                    AGT.this.getBase().saveInApps(purch, 5);
                }

                // The gem resource pack only takes effect when exactly one purchase is reported.
                // It gives 100 crystals, glider 4, the last gun and +2 to special levels 0, 1, 2
                // and 5, each scaled by the difference from slot 6.
                if (Settings.IN_APPS[i].googleID == "angrygrantossgemsresourcepack") {
                    if (purch == 1) {
                        Settings.crystals += (100 * (purch - AGT.this.getBase().getInApp(6)));
                        Settings.glidersOwned[4] = true;
                        Settings.gunsOwned[Settings.gunsOwned.length - 1] = true;
                        Settings.specialsLevels[0] += (2 * (purch - AGT.this.getBase().getInApp(6)));
                        Settings.specialsLevels[1] += (2 * (purch - AGT.this.getBase().getInApp(6)));
                        Settings.specialsLevels[2] += (2 * (purch - AGT.this.getBase().getInApp(6)));
                        Settings.specialsLevels[5] += (2 * (purch - AGT.this.getBase().getInApp(6)));

                        AGT.this.getBase().saveInApps(purch, 6);
                    }
                }

                // Gold packs add to cash instead of crystals, using the same slot-difference rule
                // for slots 7 to 12.
                if (Settings.IN_APPS[i].googleID == "angrygrantossgold1") {
                    Settings.cash += (23000 * (purch - AGT.this.getBase().getInApp(7)));
                    AGT.this.getBase().saveInApps(purch, 7);
                }
                if (Settings.IN_APPS[i].googleID == "angrygrantossgold2") {
                    Settings.cash += (35000 * (purch - AGT.this.getBase().getInApp(8)));
                    AGT.this.getBase().saveInApps(purch, 8);
                }
                if (Settings.IN_APPS[i].googleID == "angrygrantossgold3.1") {
                    Settings.cash += (81000 * (purch - AGT.this.getBase().getInApp(9)));
                    AGT.this.getBase().saveInApps(purch, 9);
                }
                if (Settings.IN_APPS[i].googleID == "angrygrantossgold4") {
                    Settings.cash += (162000 * (purch - AGT.this.getBase().getInApp(10)));
                    AGT.this.getBase().saveInApps(purch, 10);
                }
                if (Settings.IN_APPS[i].googleID == "angrygrantossgold6") {
                    Settings.cash += (610000 * (purch - AGT.this.getBase().getInApp(11)));
                    AGT.this.getBase().saveInApps(purch, 11);
                }
                if (Settings.IN_APPS[i].googleID == "angrygrantossgold7") {
                    Settings.cash += (2025000 * (purch - AGT.this.getBase().getInApp(12)));
                    AGT.this.getBase().saveInApps(purch, 12);
                }
                // The gold resource pack follows the same single-purchase rule as the gem pack,
                // using slot 13. It gives 100000 cash, the second-to-last cannon, glider 1 and the
                // same special-level increases.
                if (Settings.IN_APPS[i].googleID == "angrygrantossgoldresourcepack") {
                    if (purch == 1) {
                        Settings.cash += (100000 * (purch - AGT.this.getBase().getInApp(13)));
                        Settings.cannonsOwned[Settings.cannonsOwned.length - 2] = true;
                        Settings.glidersOwned[1] = true;
                        Settings.specialsLevels[0] += (2 * (purch - AGT.this.getBase().getInApp(13)));
                        Settings.specialsLevels[1] += (2 * (purch - AGT.this.getBase().getInApp(13)));
                        Settings.specialsLevels[2] += (2 * (purch - AGT.this.getBase().getInApp(13)));
                        Settings.specialsLevels[5] += (2 * (purch - AGT.this.getBase().getInApp(13)));

                        AGT.this.getBase().saveInApps(purch, 13);
                    }
                }

            }
            // Cash and specials are saved once per product, whether or not that product was
            // purchased.
            AGT.this.getBase().saveCash();
            AGT.this.getBase().saveSpecial();
        }
    }
}
