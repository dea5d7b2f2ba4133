import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.sytera.angrygrantoss_prem.AGT;
import com.sytera.core.DesktopBase;
import com.sytera.sound.SoundPlayer;

/**
 * Starts the game in an 800 × 480 desktop window, with the desktop stand-ins for the phone
 * activity and the sound player.
 */
public class DesktopLauncher {
    public static void main(String[] args) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("AGT");
        config.setWindowedMode(AGT.SCREEN_WIDTH, AGT.SCREEN_HEIGHT);
        config.setForegroundFPS(60);
        new Lwjgl3Application(new AGT(new DesktopBase(), new SoundPlayer()), config);
    }
}
