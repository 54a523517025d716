package audit;

import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;

/**
 * Test helper: keeps what slf4j-simple prints to System.err.
 */
public final class LogCapture {
    /**
     * Never cleared: lines from earlier tests still match, so each test looks for text of its own.
     */
    private static final ByteArrayOutputStream captured = new ByteArrayOutputStream();

    public static void start() {
        // Autoflush pushes each line into the buffer as soon as it is printed.
        System.setErr(new PrintStream(captured, true));
    }

    /**
     * Waits up to five seconds for a printed line that holds every part.
     */
    public static void awaitLine(String... parts) throws InterruptedException {
        // 100 tries of 50 ms each gives the five seconds.
        for (int tries = 0; tries < 100; tries++) {
            for (String line : captured.toString().split("\n")) {
                if (Arrays.stream(parts).allMatch(line::contains)) {
                    return;
                }
            }
            Thread.sleep(50);
        }
        // Dumps everything captured to show what was logged instead.
        fail("no log line with " + Arrays.toString(parts) + " in:\n" + captured);
    }
}
