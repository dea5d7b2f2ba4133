/*
 * Loads every texture atlas and the three coloured fonts into static fields in a single load()
 * call. That call must run before any sprite asks these fields for a region, otherwise the field
 * it reads is still null.
 */
package com.sytera.angrygrantoss_prem;

import com.badlogic.gdx.graphics.Color;
import com.sytera.scene.AVAtlas;
import com.sytera.scene.text.AVFont;

public class Assets {
    public static AVAtlas shopItems, endScreen, shop, granPoses, enemies2, wheelOfFortune, space, city1, city2,
            country1, suburbs1, suburbs2, wacky;
    public static AVFont chilliFont, yellowFont, whiteFont;

    public static void load() {
        shopItems = atlas("shopItems");
        endScreen = atlas("endScreen");
        shop = atlas("shop");
        granPoses = atlas("granPoses");
        enemies2 = atlas("enemies2");
        wheelOfFortune = atlas("wheelOfFortune");
        space = atlas("space");
        city1 = atlas("city1");
        city2 = atlas("city2");
        country1 = atlas("country1");
        suburbs1 = atlas("suburbs1");
        suburbs2 = atlas("suburbs2");
        wacky = atlas("wacky");
        chilliFont = new AVFont(Color.ORANGE);
        yellowFont = new AVFont(Color.YELLOW);
        whiteFont = new AVFont(Color.WHITE);
    }

    /**
     * Builds the path under data/; for example, "city1" becomes data/city1.atlas.
     */
    private static AVAtlas atlas(String name) {
        return new AVAtlas("data/" + name + ".atlas");
    }
}
