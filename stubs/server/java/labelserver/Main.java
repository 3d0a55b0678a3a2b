// Stand-in for the app's server: starts it on this machine. Arguments: [port (8080)] [data folder (stubs/server/data)] [store folder (target/labelserver)].
package labelserver;

import java.io.File;

public final class Main {

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        File data = new File(args.length > 1 ? args[1] : "stubs/server/data");
        File store = new File(args.length > 2 ? args[2] : "target/labelserver");
        LabelServer server = new LabelServer(port, data, store);
        server.start();
        LabelServer.log("point the app at it with -Dnornenix.server=" + server.url());
    }
}
