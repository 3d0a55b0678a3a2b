package labelserver;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

/**
 * Starts the server stand-in once a test run, on the port that the nornenix.server setting names (a free one, which
 * then becomes the setting, when it is unset), with a fresh store in target/labelserver-test.
 */
public final class TestServer {

    private static final String STARTED = "labelserver.test.store";

    private TestServer() {
    }

    /** The server's URL, the value of nornenix.server. */
    public static synchronized String start() {
        // Robolectric loads this class again in each sandbox: the system property says a server already runs
        if (System.getProperty(STARTED) == null) {
            try {
                String url = System.getProperty("nornenix.server");
                int port = url == null || url.isEmpty() ? 0 : URI.create(url).getPort();
                File store = new File("target/labelserver-test");
                if (store.exists()) {
                    try (Stream<java.nio.file.Path> paths = Files.walk(store.toPath())) {
                        paths.sorted(Comparator.reverseOrder()).map(java.nio.file.Path::toFile).forEach(File::delete);
                    }
                }
                LabelServer server = new LabelServer(port, new File("stubs/server/data"), store);
                server.start();
                System.setProperty("nornenix.server", server.url());
                System.setProperty(STARTED, store.getPath());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return System.getProperty("nornenix.server");
    }

    /** The last verification code that the server wrote to its log for a phone ("+86 13800000000") or a mailbox. */
    public static String code(String target) {
        try {
            List<String> lines = Files.readAllLines(new File(System.getProperty(STARTED), "server.log").toPath(), StandardCharsets.UTF_8);
            String code = null;
            for (String line : lines) {
                if (line.contains("verification code for " + target + " (")) code = line.substring(line.lastIndexOf(' ') + 1);
            }
            return code;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
