package com.sytera.core;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.nio.file.Files;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.sytera.angrygrantoss_prem.AGT;
import com.sytera.scene.text.AVTextObject;
import com.sytera.sound.SoundPlayer;

/**
 * Runs AGT as DesktopLauncher joins it, without a display: a GL20 that answers shader compile and
 * link as done and hands out names, an 800 × 480 Graphics at 60 frames a second, an Input that the test presses, drags
 * and releases in world coordinates, and preferences in a temporary folder. Frames are stepped by
 * the test.
 */
public class TestGame {
	public final DesktopBase base = new DesktopBase();
	public final SoundPlayer sound = new SoundPlayer();
	public final AGT game = new AGT(base, sound);
	final TouchInput input = new TouchInput();

	static class TouchInput extends MockInput {
		int x, y;
		boolean touched, justTouched;

		public int getX() {
			return x;
		}

		public int getY() {
			return y;
		}

		public boolean isTouched() {
			return touched;
		}

		public boolean justTouched() {
			return justTouched;
		}
	}

	public TestGame() {
		if (Gdx.app == null) {
			HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
			config.updatesPerSecond = -1;
			try {
				config.preferencesDirectory = Files.createTempDirectory("agt-prefs").toString() + "/";
			} catch (java.io.IOException e) {
				throw new RuntimeException(e);
			}
			new HeadlessApplication(new ApplicationAdapter() {
			}, config);
			Gdx.gl = Gdx.gl20 = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] {GL20.class},
					new InvocationHandler() {
						public Object invoke(Object proxy, Method method, Object[] args) {
							String name = method.getName();
							if ((name.equals("glGetShaderiv") || name.equals("glGetProgramiv"))
									&& ((Integer) args[1] == GL20.GL_COMPILE_STATUS || (Integer) args[1] == GL20.GL_LINK_STATUS))
								((IntBuffer) args[2]).put(0, 1);
							Class<?> type = method.getReturnType();
							if (type == boolean.class)
								return false;
							if (type == int.class)
								return name.startsWith("glGen") || name.startsWith("glCreate") ? 1 : 0;
							if (type == float.class)
								return 0f;
							return null;
						}
					});
			Gdx.graphics = new MockGraphics() {
				public int getWidth() {
					return 800;
				}

				public int getHeight() {
					return 480;
				}

				public float getDeltaTime() {
					return 1 / 60f;
				}
			};
		}
		Gdx.app.getPreferences("AGT").clear();
		Gdx.input = input;
		game.create();
	}

	public AVScreen screen() {
		return game.m_Screen;
	}

	/** Reads a field of any class in the owner's hierarchy, whatever its access. */
	@SuppressWarnings("unchecked")
	public static <T> T field(Object owner, String name) {
		for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
			try {
				Field field = type.getDeclaredField(name);
				field.setAccessible(true);
				return (T) field.get(owner);
			} catch (NoSuchFieldException e) {
				continue;
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
		}
		throw new IllegalArgumentException(name);
	}

	/** The text of an AVTextObject field. */
	public static String text(Object owner, String name) {
		return TestGame.<AVTextObject>field(owner, name).text;
	}

	/** How many times the sound was played. */
	public int played(int id) {
		int count = 0;
		for (int i = 0; i < sound.played.size; i++)
			if (sound.played.get(i) == id)
				count++;
		return count;
	}

	public void frames(int count) {
		for (int i = 0; i < count; i++) {
			game.render();
			input.justTouched = false;
		}
	}

	/** A finger goes down at world point (x, y) of the 800 × 480 camera centred on (0,0). */
	public void press(float x, float y) {
		input.touched = input.justTouched = true;
		drag(x, y);
	}

	public void drag(float x, float y) {
		input.x = (int) (x + 400);
		input.y = (int) (240 - y);
		frames(1);
	}

	public void release() {
		input.touched = false;
		frames(1);
	}

	public void tap(float x, float y) {
		press(x, y);
		release();
	}

	/** Taps the title and waits out the run's 300 ms input delay. */
	public void startRun() {
		tap(0, 0);
		try {
			Thread.sleep(310);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}
}
