/*
 * Replaces Android's Log.i with a shadow that throws. It then checks that TaggedLogger.root still
 * writes the entry to standard output as the level, the tag in brackets and the text.
 */
package app.logging;

import static org.junit.Assert.assertEquals;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = TaggedLoggerTest.FailingLog.class)
public class TaggedLoggerTest {

    /** An Android log that fails. */
    @Implements(Log.class)
    public static class FailingLog {
        @Implementation
        protected static int i(String tag, String msg) {
            throw new IllegalStateException("no log");
        }
    }

    @Test
    public void printsToTheConsoleWhenTheAndroidLogThrows() {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Standard output is swapped for an autoflushing buffer and restored in finally, so later
        // tests print normally even if log throws.
        System.setOut(new PrintStream(printed, true));
        try {
            TaggedLogger.root.log(LogLevel.Info, "net", "hi");
        } finally {
            System.setOut(out);
        }
        assertEquals("Info: (net) hi", printed.toString().trim());
    }
}
