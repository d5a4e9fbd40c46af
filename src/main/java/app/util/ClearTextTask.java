/*
 * libGDX timer task that empties its TimedText's text when run, leaving subText untouched.
 */
package app.util;

import com.badlogic.gdx.utils.Timer;

public final class ClearTextTask extends Timer.Task {

    public final TimedText entity;

    public ClearTextTask(TimedText timedText) {
        this.entity = timedText;
    }

    @Override
    public final void run() {
        this.entity.text = "";
    }
}
