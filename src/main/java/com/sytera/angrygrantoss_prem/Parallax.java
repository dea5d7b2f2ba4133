package com.sytera.angrygrantoss_prem;

import com.sytera.angrygrantoss_prem.gran.Gran;
import com.sytera.angrygrantoss_prem.screen.gameRenderer;
import com.sytera.scene.AVAtlas;
import com.sytera.scene.AVSprite;
import com.sytera.scene.Entity;

/**
 * A strip of regions laid left to right. It scrolls across the screen by its speed each update,
 * whatever its holder does, and moves back a tile whenever its right end would come on screen.
 */
public class Parallax {
    Entity strip = new Entity();
    Entity holder;
    float startX, startY, width, tile, speed, scroll;

    public void addParallax(AVAtlas atlas, String[] names, float scrollSpeed, float x, int y, int copies) {
        for (int c = 0; c < copies; c++) {
            for (int i = 0; i < names.length; i++) {
                AVSprite part = new AVSprite(atlas.getTextureRegion(names[i]));
                part.setPosition(width, 0);
                width += part.getWidth();
                if (tile == 0)
                    tile = part.getWidth();
                strip.addChild(part);
            }
        }
        startX = x;
        startY = y;
        reset();
    }

    public void addParallax(AVAtlas atlas, String[] names, float scrollSpeed, float x, int y, int copies, boolean physics) {
        addParallax(atlas, names, scrollSpeed, x, y, copies);
    }

    public void attachParralax(Entity holder) {
        this.holder = holder;
        holder.addChild(strip);
    }

    public void attachPhysicsParralax(Entity holder) {
        attachParralax(holder);
    }

    public void setVisible(boolean visible) {
        strip.visible = visible;
    }

    public void setScrollSpeed(float speed) {
        this.speed = speed;
    }

    // The strip's x undoes its holder's scroll, so on screen it moves by its own speed alone.
    void scroll() {
        scroll -= speed;
        if (startX + scroll + width < gameRenderer.CAMERA_WIDTH / 2)
            scroll += tile;
        if (startX + scroll > -gameRenderer.CAMERA_WIDTH / 2)
            scroll -= tile;
        strip.x = startX + scroll - holder.x;
    }

    public void update(Gran gran, float lag) {
        scroll();
        strip.y = startY - holder.y * lag;
    }

    // Stars lower into view as gran climbs, until they fill the screen.
    public void yUpdate(float ySpeed) {
        scroll();
        strip.y = Math.max(strip.y - ySpeed, -240);
    }

    public void reset() {
        scroll = 0;
        strip.setPosition(startX, startY);
    }
}
