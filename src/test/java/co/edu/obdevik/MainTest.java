/*
 * Checks that Main.main prints exactly one greeting line. It swaps System.out for a byte buffer
 * during the run, and the finally block restores it even if main throws.
 */
package co.edu.obdevik;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.jupiter.api.Test;

class MainTest {
    @Test
    void printsHelloWorld() {
        var out = new ByteArrayOutputStream();
        var original = System.out;
        System.setOut(new PrintStream(out, true));
        try {
            Main.main(new String[0]);
        } finally {
            System.setOut(original);
        }
        // The expected text ends with the platform line separator, which is what println appends.
        assertEquals("Hello world!" + System.lineSeparator(), out.toString());
    }
}
