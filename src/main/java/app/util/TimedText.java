/*
 * Mutable text pair that owns a ClearTextTask able to empty text.
 */
package app.util;

public final class TimedText {

    public String text = "";

    public String subText = "";

    public final ClearTextTask entity = new ClearTextTask(this);
}
