/*
 * Runs one play session of the cannon launch game. The constructor resets the per-run values in
 * Settings, then builds a scene tree rooted at mainBack, with a worldHolder child for the ground
 * layers, spawns, cannon and blood, and HUD and overlay entities beside it. update is called each
 * frame. It advances effects, handles touch input for aiming, HUD taps, the options overlay and
 * shooting, and ends the run once gran is killed; present then draws mainBack through
 * gameRenderer. Much of the game state lives in static Settings fields shared with the other
 * classes, so the constructor's reset must come before anything reads them. The sky is four
 * gradient quads built by mesh() and recoloured by vertices() as the run passes distance
 * thresholds.
 */
package com.sytera.angrygrantoss_prem.screen;

import com.sytera.angrygrantoss_prem.AVSound;
import com.sytera.angrygrantoss_prem.Assets;
import com.sytera.angrygrantoss_prem.Parallax;
import com.sytera.angrygrantoss_prem.Settings;
import com.sytera.angrygrantoss_prem.achievements.AchievementCheck;
import com.sytera.angrygrantoss_prem.cannon.Cannon;
import com.sytera.angrygrantoss_prem.clouds.Cloud;
import com.sytera.angrygrantoss_prem.effects.BackgroundObject;
import com.sytera.angrygrantoss_prem.effects.ChilliTime;
import com.sytera.angrygrantoss_prem.effects.Firework;
import com.sytera.angrygrantoss_prem.effects.Panda;
import com.sytera.angrygrantoss_prem.effects.Plane;
import com.sytera.angrygrantoss_prem.effects.Signpost;
import com.sytera.angrygrantoss_prem.effects.Whale;
import com.sytera.angrygrantoss_prem.enemies.Alien;
import com.sytera.angrygrantoss_prem.enemies.Ambulance;
import com.sytera.angrygrantoss_prem.enemies.Bird;
import com.sytera.angrygrantoss_prem.enemies.Blimp;
import com.sytera.angrygrantoss_prem.enemies.Chav;
import com.sytera.angrygrantoss_prem.enemies.Chavette;
import com.sytera.angrygrantoss_prem.enemies.Dumpster;
import com.sytera.angrygrantoss_prem.enemies.Hydrant;
import com.sytera.angrygrantoss_prem.enemies.Net;
import com.sytera.angrygrantoss_prem.enemies.Nurse;
import com.sytera.angrygrantoss_prem.enemies.Phonebooth;
import com.sytera.angrygrantoss_prem.enemies.Police;
import com.sytera.angrygrantoss_prem.enemies.Spawner;
import com.sytera.angrygrantoss_prem.gran.Blood;
import com.sytera.angrygrantoss_prem.gran.Gran;
import com.sytera.angrygrantoss_prem.hud.HUD;
import com.sytera.angrygrantoss_prem.hud.LevelComplete;
import com.sytera.angrygrantoss_prem.hud.OptionsOverlay;
import com.sytera.angrygrantoss_prem.preloader.PreloaderOverlay;
import com.sytera.angrygrantoss_prem.useful.PopupText;
import com.sytera.core.AVGame;
import com.sytera.core.AVScreen;
import com.sytera.scene.AVMesh;
import com.sytera.scene.AVSprite;
import com.sytera.scene.Entity;
import com.sytera.scene.text.AVFont;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.VertexAttribute;
import com.badlogic.gdx.graphics.VertexAttributes;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;

public class gameScreen extends AVScreen {
    Alien alien;
    AVMesh backgroundMesh;
    Bird bird;
    Blimp blimp;
    Chav chav;
    Chavette chavette;
    Cloud cloudBack4;
    /**
     * Frame step scaled so that 1.0 equals one frame at 60 fps (60 * deltaTime). It is assigned
     * part way through update, so the crosshair fade at the top of update uses the previous
     * frame's value, or 0 on the first frame.
     */
    float dt;
    Dumpster dumpster;
    /**
     * Set when a touch starts on the HUD. While set, dragging and releasing neither aim the cannon
     * nor fire a shot; it is cleared on release or when the drag leaves the HUD.
     */
    boolean hudTouch;
    Hydrant hydrant;
    Net net;
    Nurse nurse;
    PopupText outOfAmmoText;
    Phonebooth phonebooth;
    Police police;
    /**
     * popped1 and popped2 latch the countryside and suburbs arrivals, so each zone's popup and sky
     * recolour run only once per screen.
     */
    boolean popped1;
    boolean popped2;
    AVFont popupFont;
    long swipeTime;
    /**
     * Time of the last once-a-second score refresh; because it starts at 0, the first check in
     * update passes at once.
     */
    long upTime;
    /**
     * Limits the random ambulance to one appearance per screen.
     */
    boolean ambulanceSpawned = false;
    private boolean touching = false;
    /**
     * Cleared on the first frame that Settings.fired is seen, so the background objects' begin()
     * runs only once.
     */
    boolean firstFire = true;
    /**
     * Latches true once the 300 ms input delay has passed, after which the delayTime check no
     * longer matters.
     */
    boolean delayed = false;
    /**
     * Local guard that stops the end-of-run payout from running twice; Settings.levelComplete is
     * set alongside it for other classes.
     */
    boolean levelComplete = false;
    PreloaderOverlay preloaderOverlay;
    Vector3 touchPoint;
    private SpriteBatch batcher;
    /**
     * Scratch buffer of 24 floats (four vertices of six floats each) that vertices() refills for
     * each sky quad.
     */
    float[] skyVertices;
    /**
     * The four stacked sky gradient quads, created once in mesh() and disposed in dispose().
     */
    Mesh[] mesh;
    /**
     * Root entity handed to the renderer; every layer, overlay and HUD is attached under it.
     */
    Entity mainBack;
    gameRenderer renderer;
    Parallax starPara2;
    Parallax starPara;
    Cloud cloudBack1;
    Cloud cloudBack3;
    /**
     * Child of mainBack that holds the ground layers, spawns, cannon and blood. Its x and y are
     * read for spawn positions and copied to Settings.worldHolderY each frame.
     */
    Entity worldHolder;
    BackgroundObject[] backgroundObjects;
    Parallax cityLayer3;
    Parallax cityLayer2;
    Parallax cityLayer1;
    Parallax countryLayer3;
    Parallax countryLayer2;
    Parallax countryLayer1;
    Parallax suburbsLayer4;
    Parallax suburbsLayer3;
    Parallax suburbsLayer2;
    Parallax suburbsLayer1;
    Gran gran;
    Cannon cannon;
    Blood blood;
    Ambulance ambulance;
    Spawner spawn;
    Signpost sign;
    AVSprite target;
    Cloud cloudForeground;
    long time;
    Firework firework;
    HUD hud;
    LevelComplete levelCompleteScreen;
    PopupText popupText;
    PopupText missText;
    OptionsOverlay options;
    AchievementCheck achievementCheck;
    /**
     * Construction time; touches are ignored until 300 ms after it.
     */
    long delayTime;
    ChilliTime chilliTime;

    public gameScreen(final AVGame game) {
        super(game);

        // Alternates between music tracks 0 and 1 on each new run: track 1 becomes (1 + 1) % 2 =
        // 0, and track 0 becomes 1.
        if (Settings.sounds) {
            AVSound.getSoundPlayer().stopMusic(Settings.track);
            Settings.track = (Settings.track + 1) % 2;
            AVSound.getSoundPlayer().startMusic(Settings.track);
        }

        game.getBase().removeAd();

        preloaderOverlay = new PreloaderOverlay(renderer);

        // specialsLevels holds the upgrade levels. Slot 0 is copied in as the chilli amount, while
        // slots 2 and 1 only switch springs and pillow on when above zero.
        Settings.chilliAmount = Settings.specialsLevels[0];
        Settings.levelComplete = false;
        Settings.itemCash = 0;
        if (Settings.specialsLevels[2] > 0)
            Settings.springs = true;
        else
            Settings.springs = false;

        if (Settings.specialsLevels[1] > 0)
            Settings.pillow = true;
        else
            Settings.pillow = false;
        // These per-run results are zeroed here because the level-complete payout in update adds
        // to them.
        Settings.bestCash = 0;

        Settings.jetpack = true;

        Settings.killed = false;
        Settings.distance = 0;
        Settings.perfectAmount = 0;

        Settings.options = false;

        game.getBase().load();

        if (!Settings.music)
            AVSound.getSoundPlayer().musicOff();

        levelComplete = false;

        touching = false;
        // touchPoint is reused for every unproject, so it always holds the last touch position in
        // camera coordinates, which the release branch of update relies on.
        touchPoint = new Vector3();

        batcher = new SpriteBatch(20);

        skyVertices = new float[24];
        mesh = new Mesh[4];
        mainBack = new Entity();
        // The renderer is created before the objects below that take it as an argument or read its
        // camera.
        renderer = new gameRenderer();
        renderer.setScreen(this);

        // The two star parallaxes attach to mainBack through attachPhysicsParralax rather than to
        // worldHolder. updateParallax scrolls them at a small fraction of the speed and shows them
        // only once worldHolderY is at or below -10000.
        String[] starString2 = new String[2];
        starString2[0] = "starfield";
        starString2[1] = "starfield";
        starPara2 = new Parallax();
        starPara2.addParallax(Assets.space, starString2, 0.05f, -600, 540, 1, true);
        starPara2.attachPhysicsParralax(mainBack);

        String[] starString = new String[2];
        starString[0] = "space";
        starString[1] = "space";
        starPara = new Parallax();
        starPara.addParallax(Assets.space, starString, 0.05f, -500, 600, 1, true);
        starPara.attachPhysicsParralax(mainBack);

        // Each row is a triple handed to addClouds; the foreground and two back cloud sets differ
        // in these rows and in the three scalar arguments.
        int cloudBackPositions1[][] = {{-20, 11, 3}, {170, 300, 3}, {400, 0, 8}, {800, 200, 8}, {980, 110, 3}, {940, 300, 8}, {1600, 50, 3}};
        cloudBack1 = new Cloud();
        cloudBack1.addClouds(mainBack, 1.6f, 700, 12, cloudBackPositions1);

        int cloudBackPositions3[][] = {{-20, 11, 11}, {170, 200, 11}, {400, 100, 16}, {800, 0, 16}, {980, 300, 11}, {940, 110, 16}, {1600, 50, 11}};
        cloudBack3 = new Cloud();
        cloudBack3.addClouds(mainBack, 0.4f, 700, 4, cloudBackPositions3);

        worldHolder = new Entity();
        // worldHolder sits inside mainBack, so everything attached to it is positioned through
        // both entities.
        mainBack.addChild(worldHolder);

        backgroundObjects = new BackgroundObject[3];

        // Math.random() * 3, truncated, gives 0, 1 or 2 with equal chance; the background objects
        // below are built with the indices 0, 1 and 2.
        Settings.spawnChoice = (int) (Math.random() * 3);
        backgroundObjects[0] = new Panda(worldHolder, 0, -7500, 0);
        backgroundObjects[1] = new Plane(worldHolder, 1, -15000, -7500);
        backgroundObjects[2] = new Whale(worldHolder, 2, -150000, -15000);

        // All ground layers share the vertical offset -(CAMERA_HEIGHT - 30) and are attached up
        // front; updateParallax decides each frame which zone's set is visible.
        cityLayer3 = new Parallax();
        String[] cityLayer3Strings = new String[1];
        cityLayer3Strings[0] = "level-city-bg04";
        cityLayer3.addParallax(Assets.city2, cityLayer3Strings, 0, -(renderer.CAMERA_HEIGHT - 30), -70, 2);
        cityLayer3.attachParralax(worldHolder);

        cityLayer2 = new Parallax();
        String[] cityLayer2Strings = new String[1];
        cityLayer2Strings[0] = "level-city-bg03";
        cityLayer2.addParallax(Assets.city1, cityLayer2Strings, 0, -(renderer.CAMERA_HEIGHT - 30), -140, 2);
        cityLayer2.attachParralax(worldHolder);

        cityLayer1 = new Parallax();
        String[] cityLayer1Strings = new String[1];
        cityLayer1Strings[0] = "level-city-bg01b";
        cityLayer1.addParallax(Assets.city1, cityLayer1Strings, 0, -(renderer.CAMERA_HEIGHT - 30), -240, 2);
        cityLayer1.attachParralax(worldHolder);

        countryLayer3 = new Parallax();
        String[] countryLayer3Strings = new String[1];
        countryLayer3Strings[0] = "level-country-bg04";
        countryLayer3.addParallax(Assets.country1, countryLayer3Strings, 0, -(renderer.CAMERA_HEIGHT - 30), -70, 2);
        countryLayer3.attachParralax(worldHolder);

        countryLayer2 = new Parallax();
        String[] countryLayer2Strings = new String[1];
        countryLayer2Strings[0] = "level-country-bg03";
        countryLayer2.addParallax(Assets.country1, countryLayer2Strings, 0, -(renderer.CAMERA_HEIGHT - 30), -240, 2);
        countryLayer2.attachParralax(worldHolder);

        countryLayer1 = new Parallax();
        String[] countryLayer1Strings = new String[1];
        countryLayer1Strings[0] = "level-country-bg01b";
        countryLayer1.addParallax(Assets.country1, countryLayer1Strings, 0, -(renderer.CAMERA_HEIGHT - 30), -240, 2);
        countryLayer1.attachParralax(worldHolder);

        suburbsLayer4 = new Parallax();
        String[] suburbsLayer4Strings = new String[1];
        suburbsLayer4Strings[0] = "level-suburbs-bg05";
        suburbsLayer4.addParallax(Assets.suburbs2, suburbsLayer4Strings, 0, -(renderer.CAMERA_HEIGHT - 30), -150, 2);
        suburbsLayer4.attachParralax(worldHolder);

        suburbsLayer3 = new Parallax();
        String[] suburbsLayer3Strings = new String[1];
        suburbsLayer3Strings[0] = "level-suburbs-bg04";
        suburbsLayer3.addParallax(Assets.suburbs1, suburbsLayer3Strings, 0, -(renderer.CAMERA_HEIGHT - 30), -180, 2);
        suburbsLayer3.attachParralax(worldHolder);

        suburbsLayer2 = new Parallax();
        String[] suburbsLayer2Strings = new String[1];
        suburbsLayer2Strings[0] = "level-suburbs-bg03";
        suburbsLayer2.addParallax(Assets.suburbs1, suburbsLayer2Strings, 0, -(renderer.CAMERA_HEIGHT - 30), -130, 2);
        suburbsLayer2.attachParralax(worldHolder);

        // This layer is given two copies of its region, unlike the other ground layers, which have
        // one.
        suburbsLayer1 = new Parallax();
        String[] suburbsLayer1Strings = new String[2];
        suburbsLayer1Strings[0] = "level-suburbs-bg01b";
        suburbsLayer1Strings[1] = "level-suburbs-bg01b";
        suburbsLayer1.addParallax(Assets.suburbs1, suburbsLayer1Strings, 0, -(renderer.CAMERA_HEIGHT - 30), -240, 2);
        suburbsLayer1.attachParralax(worldHolder);

        // gran is constructed here but added to the scene only after the cannon, blood, spawns and
        // sign, because addGran needs the blood instance.
        gran = new Gran();

        cannon = new Cannon();
        cannon.addCannon(0, worldHolder, mainBack, renderer);

        blood = new Blood();
        blood.addBlood(worldHolder);

        ambulance = new Ambulance(worldHolder);
        spawn = new Spawner();
        spawn.addAirSpawns(worldHolder);
        spawn.addGroundSpawns(worldHolder);

        sign = new Signpost(mainBack);

        gran.addGran(mainBack, blood, renderer);

        // Crosshair marking where the player shoots. It starts fully transparent, and update fades
        // it back out after each shot.
        target = new AVSprite(Assets.wacky.getTextureRegion("i-crosshair"));
        mainBack.addChild(target);
        target.setAlpha(0);

        int foregroundCloudPositions[][] = {{-20, 11, 4}, {670, 300, 9}, {1170, 100, 9}, {1570, 200, 4}};
        cloudForeground = new Cloud();
        cloudForeground.addClouds(mainBack, 2.6f, 700, 12, foregroundCloudPositions);

        // Builds the four sky quads; vertices() later rewrites entries of mesh, so this must run
        // before any zone change.
        mesh();

        time = System.currentTimeMillis();

        firework = new Firework(mainBack);
        hud = new HUD();
        hud.addHud(mainBack, renderer);
        levelCompleteScreen = new LevelComplete(mainBack, game, renderer);
        // Both popups are placed relative to the camera position at construction time, 140 and 60
        // units above its centre.
        popupText = new PopupText(false, Assets.whiteFont, "Welcome to the Suburbs", 1.3f, 0.1f, 0.1f, 2500);
        popupText.setPos(renderer.cam.position.x, renderer.cam.position.y + 140);
        mainBack.addChild(popupText.getHolder());
        missText = new PopupText(false, Assets.whiteFont, "SHOOT GRAN!", 1.3f, 0.1f, 0.1f, 1500);
        missText.setPos(renderer.cam.position.x, renderer.cam.position.y + 60);
        mainBack.addChild(missText.getHolder());

        options = new OptionsOverlay();
        options.addOptions(mainBack);

        // Hidden right after being added, so the run starts with the overlay closed.
        options.hideOptions(game);
        Settings.presentsHit = 0;

        Settings.chavsHit = 0;

        Settings.advertsHit = 0;
        Settings.cashGained = 0;

        achievementCheck = new AchievementCheck(mainBack);

        delayTime = System.currentTimeMillis();

        chilliTime = new ChilliTime(mainBack, renderer.CAMERA_WIDTH, renderer.CAMERA_HEIGHT);

        // Counters kept across runs; each new game screen adds one to both.
        Settings.launchNumber++;
        Settings.offerPlays++;

        if (Settings.equippedPet >= 0 && Settings.petFirstUseOrder[Settings.equippedPet] == -1) {
            //the pet equipped previously has not yet been personalised with a position in the pet order
            int order = 0;
            // Counts the pets that already have a position, and that count becomes the new pet's
            // position. With petFirstUseOrder {0, -1, 1, -1} and equippedPet 3, two slots are set,
            // so pet 3 gets position 2.
            for (int i = 0; i < Settings.petFirstUseOrder.length; i++) {
                if (Settings.petFirstUseOrder[i] != -1)
                    order++;
            }
            Settings.petFirstUseOrder[Settings.equippedPet] = order;
            Settings.petOrderNumber = order;
        } else if (Settings.equippedPet >= 0) {
            Settings.petOrderNumber = Settings.petFirstUseOrder[Settings.equippedPet];
        }

        game.getBase().sendScreenView("Game Screen");
    }

    /**
     * Creates the four sky quads stacked upward from y = 0 in steps of 580 (0–580, 580–1160,
     * 1160–1740, 1740–2320), each spanning x 400 to 1600. Every vertex is six floats: position x,
     * y and z, texture u and v, and one packed colour, so four vertices fill the 24-float array.
     * The two bottom vertices take the lower colour and the two top ones the upper, giving a
     * vertical gradient that continues from each quad into the next.
     */
    public void mesh() {

        float[] vertices;
        vertices = new float[24];

        float preX = 400;
        float preY = 0;
        int x = 1600;
        int y = 580;
        for (int i = 0; i < 4; i++) {
            vertices[0] = preX;
            vertices[1] = preY;
            vertices[2] = 0;
            vertices[3] = 0;
            vertices[4] = 1;
            // The else branch covers both i == 2 and i == 3, so the top two quads share the same
            // purple-to-black gradient.
            if (i == 0) {
                vertices[5] = Color.toFloatBits(255, 236, 154, 255);
                vertices[11] = Color.toFloatBits(255, 236, 154, 255);
                vertices[17] = Color.toFloatBits(243, 192, 238, 255);
                vertices[23] = Color.toFloatBits(243, 192, 238, 255);
            } else if (i == 1) {
                vertices[5] = Color.toFloatBits(243, 192, 238, 255);
                vertices[11] = Color.toFloatBits(243, 192, 238, 255);
                vertices[17] = Color.toFloatBits(116, 83, 183, 255);
                vertices[23] = Color.toFloatBits(116, 83, 183, 255);
            } else {
                vertices[5] = Color.toFloatBits(116, 83, 183, 255);
                vertices[11] = Color.toFloatBits(116, 83, 183, 255);
                vertices[17] = Color.toFloatBits(0, 0, 0, 255);
                vertices[23] = Color.toFloatBits(0, 0, 0, 255);
            }
            vertices[6] = x;
            vertices[7] = preY;
            vertices[8] = 0;

            vertices[9] = 1;
            vertices[10] = 1;

            vertices[12] = x;
            vertices[13] = y;
            vertices[14] = 0;

            vertices[15] = 1;
            vertices[16] = 0;

            vertices[18] = preX;
            vertices[19] = y;
            vertices[20] = 0;

            vertices[21] = 0;
            vertices[22] = 0;

            // A ColorPacked attribute with four components is stored in one float, which is why
            // each vertex takes six floats and slots 5, 11, 17 and 23 hold the colours.
            VertexAttribute att[] = {
                    new VertexAttribute(VertexAttributes.Usage.Position, 3, "a_position"),
                    new VertexAttribute(VertexAttributes.Usage.TextureCoordinates, 2, "a_texCoords"),
                    new VertexAttribute(VertexAttributes.Usage.ColorPacked, 4,
                            "a_color")};
            mesh[i] = new AVMesh(true, 4, 6, att);
            mesh[i].setVertices(vertices);
            // Two triangles, 0-1-2 and 0-2-3, cover the quad from bottom-left round to top-left.
            mesh[i].setIndices(new short[]{0, 1, 2, 0, 2, 3});

            // The top of this quad becomes the bottom of the next, so the quads meet without gaps.
            preY = y;
            y += 580;
        }
    }

    /**
     * Recolours the sky for a zone. For pos 1 and 2 it rewrites quads 0 to 2 with a three-step
     * gradient laid out from y = 20 in steps of 580 (20–600, 600–1180, 1180–1760), which is 20
     * units above the layout from mesh(). Any other pos takes the branch that gives all four
     * corners the same colour.
     */
    public void vertices(int pos) {

        float preX = 400;
        float preY = 20;
        int x = 1600;
        int y = 600;
        for (int i = 0; i < 3; i++) {
            // For pos 3 the index jumps to 3, so only mesh[3] is rewritten, using the first pass's
            // 20–600 coordinates, and the loop ends when i becomes 4.
            if (pos == 3)
                i = 3;
            skyVertices[0] = preX;
            skyVertices[1] = preY;
            skyVertices[2] = 0;
            skyVertices[3] = 0;
            skyVertices[4] = 1;
            // Each case chains the colours so that a quad's top colour equals the next quad's
            // bottom colour.
            if (pos == 1) {
                if (i == 0) {
                    skyVertices[5] = Color.toFloatBits(255, 255, 255, 255);
                    skyVertices[11] = Color.toFloatBits(255, 255, 255, 255);
                    skyVertices[17] = Color.toFloatBits(119, 250, 255, 255);
                    skyVertices[23] = Color.toFloatBits(119, 250, 255, 255);
                } else if (i == 1) {
                    skyVertices[5] = Color.toFloatBits(119, 250, 255, 255);
                    skyVertices[11] = Color.toFloatBits(119, 250, 255, 255);
                    skyVertices[17] = Color.toFloatBits(47, 91, 141, 255);
                    skyVertices[23] = Color.toFloatBits(47, 91, 141, 255);
                } else {
                    skyVertices[5] = Color.toFloatBits(47, 91, 141, 255);
                    skyVertices[11] = Color.toFloatBits(47, 91, 141, 255);
                    skyVertices[17] = Color.toFloatBits(0, 0, 0, 255);
                    skyVertices[23] = Color.toFloatBits(0, 0, 0, 255);
                }
            } else if (pos == 2) {
                if (i == 0) {
                    skyVertices[5] = Color.toFloatBits(253, 243, 190, 255);
                    skyVertices[11] = Color.toFloatBits(253, 243, 190, 255);
                    skyVertices[17] = Color.toFloatBits(161, 221, 222, 255);
                    skyVertices[23] = Color.toFloatBits(161, 221, 222, 255);
                } else if (i == 1) {
                    skyVertices[5] = Color.toFloatBits(161, 221, 222, 255);
                    skyVertices[11] = Color.toFloatBits(161, 221, 222, 255);
                    skyVertices[17] = Color.toFloatBits(14, 76, 173, 255);
                    skyVertices[23] = Color.toFloatBits(14, 76, 173, 255);
                } else {
                    skyVertices[5] = Color.toFloatBits(14, 76, 173, 255);
                    skyVertices[11] = Color.toFloatBits(14, 76, 173, 255);
                    skyVertices[17] = Color.toFloatBits(0, 0, 0, 255);
                    skyVertices[23] = Color.toFloatBits(0, 0, 0, 255);
                }
            } else {
                skyVertices[5] = Color.toFloatBits(256, 256, 256, 255);
                skyVertices[11] = Color.toFloatBits(256, 256, 256, 255);
                skyVertices[17] = Color.toFloatBits(256, 256, 256, 255);
                skyVertices[23] = Color.toFloatBits(256, 256, 256, 255);
            }
            skyVertices[6] = x;
            skyVertices[7] = preY;
            skyVertices[8] = 0;

            skyVertices[9] = 1;
            skyVertices[10] = 1;

            skyVertices[12] = x;
            skyVertices[13] = y;
            skyVertices[14] = 0;

            skyVertices[15] = 1;
            skyVertices[16] = 0;

            skyVertices[18] = preX;
            skyVertices[19] = y;
            skyVertices[20] = 0;

            skyVertices[21] = 0;
            skyVertices[22] = 0;

            // The single skyVertices array is refilled for each quad, so its contents must be handed
            // to the mesh before the next pass overwrites them.
            mesh[i].setVertices(skyVertices);
            preY = y;
            y += 580;
        }
    }

    /**
     * Returns the array itself rather than a copy, so a caller holding it sees the recolouring
     * done by vertices().
     */
    public Mesh[] getMesh() {
        return mesh;
    }

    /**
     * Starts the chilli effect; while its update returns true, the main update skips all game
     * logic.
     */
    public void showChilli() {
        chilliTime.show();
    }

    /**
     * Runs one frame. The options overlay and crosshair fade always run, and everything else is
     * skipped while the chilli effect's update returns true. Within that, the run-end payout,
     * spawning, HUD and cannon updates, touch input, then scrolling and gran movement run in that
     * order. Spawning, play time, scrolling and gran movement are frozen while Settings.options is
     * set, but effects, the HUD and input still run.
     */
    @Override
    public void update(float deltaTime) {
        options.update(game);
        // Clears the options flag once the overlay has closed, except while the tutorial screen
        // holds it.
        if (!options.getVisible() && !Settings.tutorialScreen) {
            if (Settings.options)
                Settings.options = false;
        }
        // Fades the crosshair by 0.03 per 60 fps frame: at dt 1.0 it goes from 1 to 0 in about 34
        // frames, just over half a second, and the clamp below stops it going negative.
        if (target.getAlpha() > 0) {
            target.setAlpha(target.getAlpha() - 0.03f * dt);
        }

        if (target.getAlpha() < 0)
            target.setAlpha(0);

        // A true result suspends the game logic for this frame.
        boolean dontUpdate = chilliTime.update(deltaTime);

        if (!dontUpdate) {

            firework.update(deltaTime);
            // Once a second while the run is live, the score text is refreshed and the firework
            // starts the first time distance passes the saved best.
            if (System.currentTimeMillis() - upTime > 1000 && !Settings.levelComplete) {
                upTime = System.currentTimeMillis();
                hud.updateScoreText();
                if (Settings.distance > Settings.bestDistance && !firework.getFired()) {
                    firework.start();
                }
            }
            // End of run: gran is dead and gran.getGranDelay() reports true, and the local flag
            // makes this block run only once.
            if (Settings.killed && !levelComplete && gran.getGranDelay()) {
                Settings.levelComplete = true;
                // An interstitial is shown on every third completed run: completeCount goes 0, 1,
                // 2, and the run that finds it at 2 shows the ad and resets the count to 0.
                if (Settings.completeCount == 2) {
                    Settings.shownInter = true;
                    Settings.completeCount = 0;
                    game.getBase().ShowInterstitial();
                } else {
                    Settings.completeCount++;
                    Settings.shownInter = false;
                }

                // A new best distance is saved and pays a 400 bonus, which is also recorded in
                // bestCash.
                if (Settings.distance > Settings.bestDistance) {
                    Settings.bestDistance = (int) Settings.distance;
                    Settings.cashGained += 400;
                    Settings.bestCash = 400;
                }

                levelComplete = true;
                // The payout is what cashGained already holds plus distance divided by (10 + 0.75
                // per cannon type) plus perfectAmount, truncated to an int. For example, a new
                // best of 3000 with cannonType 2, perfectAmount 5 and nothing else collected gives
                // 400 + 3000 / 11.5 + 5 = 665.87, stored as 665.
                Settings.cashGained = (int) (Settings.cashGained + ((Settings.distance / (10 + (Settings.cannonType * 0.75f))) + Settings.perfectAmount));
                Settings.cash += Settings.cashGained;
                levelCompleteScreen.show();
                game.getBase().saveCash();
                game.getBase().savePetOrder();
            } else if (Settings.killed) {
                sign.positionForDrop(0, 600);
                sign.update(deltaTime);
            }
            popupText.update();
            missText.update();

            achievementCheck.update(deltaTime);

            // dt expresses the step in 60 fps frames (0.5 at 120 fps, 2.0 at 30 fps). The spawner,
            // ambulance, HUD, cannon aiming and gran take this value, while the chilli, firework,
            // achievements and play time take seconds.
            dt = 60 * deltaTime;
            if (!Settings.options) {
                if (Settings.fired && !Settings.killed)
                    Settings.timePlayed += deltaTime;
                spawn.update(dt, gran, game);
                if (Settings.fired) {
                    // The background objects begin on the first frame after launch.
                    if (firstFire) {
                        firstFire = false;
                        for (int i = 0; i < backgroundObjects.length; i++) {
                            backgroundObjects[i].begin();
                        }
                    }
                    // Spawn checks use gran's y offset by the world's vertical position stored on
                    // the previous frame, because Settings.worldHolderY is refreshed after this
                    // block.
                    spawn.spawnAir(gran.getX(), gran.getY() - Settings.worldHolderY, gran.getGranPowerX(), gran.getGranPowerY());
                    spawn.spawnGround(gran.getX());
                    ambulance.update(dt, gran, game);
                    for (int i = 0; i < backgroundObjects.length; i++) {
                        backgroundObjects[i].update(gran.getGranPowerX(), gran.getGranPowerY(), gran.getX(), gran.getY() - Settings.worldHolderY, deltaTime);
                    }
                }
            }
            if (Settings.killed) {
                levelCompleteScreen.update(dt, this);
            }
            // Publishes the world's vertical position for other classes and for next frame's spawn
            // calls.
            Settings.worldHolderY = worldHolder.y;
            hud.tupdate(dt, gran);
            cannon.update(gran.getX(), gran.getY());

            // Input is ignored while the preloader is showing and for the first 300 ms of the
            // screen.
            if (!preloaderOverlay.showing() && (delayed || System.currentTimeMillis() - delayTime > 300)) {
                delayed = true;
                // Touch down: screen coordinates are converted to camera coordinates, and the HUD
                // gets the first claim on the touch; only an unclaimed touch before launch goes to
                // the cannon.
                if (Gdx.input.justTouched()) {
                    renderer.cam.unproject(touchPoint.set(Gdx.input.getX(),
                            Gdx.input.getY(), 0));
                    if (!Settings.options) {
                        touching = true;

                        if (levelComplete)
                            levelCompleteScreen.touchDown(touchPoint.x, touchPoint.y);
                        if (hud.update(touchPoint.x, touchPoint.y, true, true, gran, options, game, this))
                            hudTouch = true;
                        else if (!Settings.fired)
                            cannon.touch(touchPoint.x, touchPoint.y, true, dt, gran, game, popupText);

                    } else if (options.getVisible()) {
                        // While the options overlay is open, the same point is offered to the HUD
                        // and then to every overlay button test in turn.
                        hud.update(touchPoint.x, touchPoint.y, true, true, gran, options, game, this);
                        options.backTapTest(touchPoint.x, touchPoint.y, game, false);
                        options.homeTapTest(touchPoint.x, touchPoint.y, game);
                        options.moreGamesTapTest(touchPoint.x, touchPoint.y, game);
                        options.soundOnTapTest(touchPoint.x, touchPoint.y, game);
                        options.soundOffTapTest(touchPoint.x, touchPoint.y, game);
                        options.musicOnTapTest(touchPoint.x, touchPoint.y, game);
                        options.musicOffTapTest(touchPoint.x, touchPoint.y, game);
                        options.retryTapTest(touchPoint.x, touchPoint.y, game, preloaderOverlay);
                        options.howToTapTest(touchPoint.x, touchPoint.y, game, preloaderOverlay);
                        options.privatePolicyTapTest(touchPoint.x, touchPoint.y, game, preloaderOverlay);
                    }
                } else if (Gdx.input.isTouched() && touching == true) {
                    // Drag: after launch, with the jetpack finished, gran not netted and ammo
                    // left, the crosshair follows the finger. It is placed from touchPoint before
                    // the re-unproject below, so it trails the finger by one frame.
                    if (!Settings.options) {
                        if (!hudTouch && Settings.fired && gran.getJetpackFinished() && !gran.getNetted() && Settings.ammoAmount > 0) {
                            target.setPosition(touchPoint.x - target.getWidth() / 2, touchPoint.y - target.getHeight() / 2);
                            target.setAlpha(1);
                        }

                        touching = true;

                        renderer.cam.unproject(touchPoint.set(Gdx.input.getX(),
                                Gdx.input.getY(), 0));

                        if (levelComplete)
                            levelCompleteScreen.touching(touchPoint.x, touchPoint.y);
                        // While hudTouch is set, hud.update is still asked; once it returns false
                        // the drag has left the HUD, so hudTouch is cleared and aiming resumes.
                        // Without hudTouch, the HUD is not called at all during a drag.
                        if (!hudTouch || !hud.update(touchPoint.x, touchPoint.y, false, true, gran, options, game, this)) {

                            hudTouch = false;
                            if (!Settings.fired)
                                cannon.touch(touchPoint.x, touchPoint.y, true, dt, gran, game, popupText);

                        }

                    }
                } else if (!Gdx.input.isTouched() && touching == true) {

                    // Release: touchPoint still holds the last down or drag position, since it is
                    // not unprojected again here.
                    boolean granHit = false;

                    // A release on gran swipes her as long as ammo is left, even before the
                    // jetpack finishes or while she is netted.
                    if (!Settings.options && !Settings.levelComplete && Settings.fired && gran.contains(touchPoint.x, touchPoint.y) && Settings.ammoAmount > 0) {
                        gran.swipe(hud);
                        granHit = true;
                    }

                    // A shot is taken on release only if the touch did not start on the HUD, the
                    // run is launched and not complete, the jetpack is finished and gran is not
                    // netted.
                    if (!Settings.options && !hudTouch && Settings.fired && gran.getJetpackFinished() && !Settings.levelComplete && !gran.getNetted()) {

                        if (Settings.ammoAmount > 0) {
                            target.setPosition(touchPoint.x - target.getWidth() / 2, touchPoint.y - target.getHeight() / 2);
                            target.setAlpha(1);
                        }

                        // Each shot uses one round. The miss prompt shows only when the shot
                        // missed gran and ammo remains afterwards, up to 10 prompts counted in
                        // Settings.missCount. With one round left, a miss brings ammo to 0 with no
                        // prompt, and the next release shows NO AMMO!.
                        if (Settings.ammoAmount > 0) {
                            Settings.ammoAmount -= 1;
                            if (!granHit && Settings.ammoAmount > 0 && Settings.missCount < 10) {
                                Settings.missCount++;
                                missText.setText("SHOOT GRAN!", false);
                                missText.popUp();
                            }
                            Settings.ammoFired++;
                            AVSound.getSoundPlayer().playSound(AVSound.gun);
                        } else if (Settings.ammoAmount <= 0) {
                            missText.setText("NO AMMO!", false);
                            missText.popUp();
                        }
                    }

                    // The HUD, the level-complete screen and the cannon each receive the release
                    // so they can finish their own press; the cannon receives it only before
                    // launch.
                    hud.update(touchPoint.x, touchPoint.y, false, false, gran, options, game, this);
                    if (levelComplete)
                        levelCompleteScreen.touchUp(touchPoint.x, touchPoint.y, preloaderOverlay);
                    touching = false;
                    if (!Settings.fired)
                        cannon.touch(touchPoint.x, touchPoint.y, false, dt, gran, game, popupText);
                    Settings.screenPress = 1.0f;
                    hudTouch = false;
                }
            }
            if (!Settings.options) {
                updateParallax();
                gran.update(dt, worldHolder, cannon, renderer, this, hud);

                blood.update();
                // After launch, while gran's x power is below 20, worldHolder.y is above -400 and
                // distance is over 200, each frame has a 4 in 10000 chance (rand 9996 to 9999) to
                // spawn the single ambulance 700 units left of -worldHolder.x.
                if (gran.getGranPowerX() < 20 && Settings.fired && worldHolder.y > -400 && Settings.distance > 200 && ambulanceSpawned == false) {
                    int rand = (int) (Math.random() * 10000);
                    if (rand > 9995) {
                        ambulance.spawn(-worldHolder.x - 700, -170);
                        ambulanceSpawned = true;
                    }
                }
            }

        }
    }

    public void petPopup(String pet) {

    }

    /**
     * Shows only the ground layers for the current distance zone and scrolls them: above 20000 the
     * countryside with distance multiplier 2, above 5000 the suburbs with 1.5, otherwise the city
     * with 1. Layers get a full, half, quarter or sixth share of Settings.xSpeed, and the second
     * update argument differs per layer. Stars and clouds are updated on every call whatever the
     * zone.
     */
    public void updateParallax() {
        // Country and suburb layers are hidden at the start of each call, so only the branch below
        // switches a set back on.
        countryLayer1.setVisible(false);
        countryLayer2.setVisible(false);
        countryLayer3.setVisible(false);

        suburbsLayer1.setVisible(false);
        suburbsLayer2.setVisible(false);
        suburbsLayer3.setVisible(false);
        suburbsLayer4.setVisible(false);

        if (Settings.distance > 20000) {
            Settings.distanceMultiplier = 2;
            // On first entry to this zone, the HUD and text popups are shown and the sky is
            // recoloured with gradient 2.
            if (!popped1) {
                hud.popUp();
                popupText.setText("Welcome To The Countryside", false);
                popupText.popUp();
                popped1 = true;
                vertices(2);
            }

            cityLayer1.setVisible(false);
            cityLayer2.setVisible(false);
            cityLayer3.setVisible(false);

            suburbsLayer1.setVisible(false);
            suburbsLayer2.setVisible(false);
            suburbsLayer3.setVisible(false);
            suburbsLayer4.setVisible(false);

            countryLayer1.setVisible(true);
            countryLayer2.setVisible(true);
            countryLayer3.setVisible(true);

            countryLayer1.setScrollSpeed(Settings.xSpeed);
            countryLayer1.update(gran, 0);

            countryLayer2.setScrollSpeed(Settings.xSpeed / 2);
            countryLayer2.update(gran, 0.4f);

            countryLayer3.setScrollSpeed(Settings.xSpeed / 4);
            countryLayer3.update(gran, 0.5f);

        } else if (Settings.distance > 5000) {
            Settings.distanceMultiplier = 1.5f;
            // On first entry to the suburbs, the popups are shown and the sky is recoloured with
            // gradient 1.
            if (!popped2) {
                hud.popUp();
                popupText.setText("Welcome To The Suburbs", false);
                popupText.popUp();
                popped2 = true;
                vertices(1);
            }

            cityLayer1.setVisible(false);
            cityLayer2.setVisible(false);
            cityLayer3.setVisible(false);

            suburbsLayer1.setVisible(true);
            suburbsLayer2.setVisible(true);
            suburbsLayer3.setVisible(true);
            suburbsLayer4.setVisible(true);

            suburbsLayer1.setScrollSpeed(Settings.xSpeed);
            suburbsLayer1.update(gran, 0);

            suburbsLayer2.setScrollSpeed(Settings.xSpeed / 2);
            suburbsLayer2.update(gran, 0);

            suburbsLayer3.setScrollSpeed(Settings.xSpeed / 4);
            suburbsLayer3.update(gran, 0.4f);

            suburbsLayer4.setScrollSpeed(Settings.xSpeed / 6);
            suburbsLayer4.update(gran, 0.6f);

        } else {
            Settings.distanceMultiplier = 1;
            cityLayer1.setScrollSpeed(Settings.xSpeed);
            cityLayer1.update(gran, 0);

            cityLayer2.setScrollSpeed(Settings.xSpeed / 2);
            cityLayer2.update(gran, 0.4f);

            cityLayer3.setScrollSpeed(Settings.xSpeed / 4);
            cityLayer3.update(gran, 0.55f);
        }

        starPara.setScrollSpeed(Settings.xSpeed / 30);
        starPara.yUpdate(Settings.ySpeed / 30);

        starPara2.setScrollSpeed(Settings.xSpeed / 40);
        starPara2.yUpdate(Settings.ySpeed / 32);

        // Stars are shown only once worldHolderY is at or below -10000.
        if (Settings.worldHolderY > -10000) {
            starPara.setVisible(false);
            starPara2.setVisible(false);
        } else {
            starPara.setVisible(true);
            starPara2.setVisible(true);
        }

        cloudForeground.update(Settings.ySpeed, Settings.xSpeed);

        cloudBack1.update(Settings.ySpeed, Settings.xSpeed);
        cloudBack3.update(Settings.ySpeed, Settings.xSpeed);
    }

    /**
     * Clears the colour buffer, draws the whole mainBack tree together with the preloader, then
     * calls hidePreloader after every draw.
     */
    @Override
    public void present(float deltaTime) {
        GL20 gl = Gdx.gl;
        gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        gl.glEnable(GL20.GL_TEXTURE_2D);

        renderer.render(mainBack, preloaderOverlay.getPreloader());

        preloaderOverlay.hidePreloader();

    }

    @Override
    public void pause() {
    }

    /**
     * When the app resumes mid-run, the options overlay opens; it is not opened again if it is
     * already open or if the run has ended.
     */
    @Override
    public void resume() {
        if (!Settings.options && !Settings.levelComplete) {
            options.show(0, 0);
            options.showOptions(game);
        }
    }

    /**
     * Releases the sprite batch, all four sky meshes, and the renderer's batch and sky shader;
     * nothing may be drawn with them afterwards.
     */
    @Override
    public void dispose() {
        batcher.dispose();
        for (int i = 0; i < mesh.length; i++)
            mesh[i].dispose();
        renderer.batch.dispose();
        renderer.skyShader.dispose();
    }

    /**
     * Back opens the options overlay and removes the dynamic ad when the overlay is closed, or
     * closes it when it is visible; when Settings.options is set but the overlay is not visible,
     * nothing happens.
     */
    @Override
    public void backPressed() {
        if (!Settings.options) {
            options.show(0, 0);
            game.getBase().removeDynamicAd(Settings.adString);
            options.showOptions(game);
        } else if (options.getVisible()) {
            options.hideOptions(game);
        }
    }

    /**
     * Returns the stars and clouds to their start and asks the renderer to reset its mesh; the
     * ground layers are not reset here.
     */
    public void resetParallax() {
        starPara.reset();
        starPara2.reset();
        cloudForeground.reset();
        cloudBack1.reset();
        cloudBack3.reset();
        renderer.resetMesh();
    }
}
