/*
 * Makes every sound depend on the stored Sound setting, which is asked at each play, so a change
 * in the setting counts from the next sound.
 */
package audio;

import com.badlogic.gdx.audio.Sound;

import settings.LanguageSettings;

/**
 * Plays the game's sounds while the Sound setting is on. CoreComponent makes the one instance, with
 * the stored settings; the drop controller plays its pick-up sound through it.
 */
public class SoundPlayer {
    public final LanguageSettings settings;

    public SoundPlayer(LanguageSettings settings) {
        this.settings = settings;
    }

    public void play(Sound sound) {
        // When the setting is off, the sound is neither played nor kept for later.
        if (settings.isSound()) {
            sound.play();
        }
    }
}
