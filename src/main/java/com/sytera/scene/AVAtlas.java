/*
 * Loads a libGDX texture atlas from internal files and looks up its regions by name.
 */
package com.sytera.scene;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.GdxRuntimeException;

public class AVAtlas {
	final TextureAtlas atlas;

	public AVAtlas(String file) {
		atlas = new TextureAtlas(Gdx.files.internal(file));
	}

	public TextureRegion getTextureRegion(String name) {
		TextureRegion region = atlas.findRegion(name);
		// Fails at once with the name instead of returning null, so a misspelt region surfaces
		// where it is asked for.
		if (region == null)
			throw new GdxRuntimeException("No region " + name);
		return region;
	}
}
