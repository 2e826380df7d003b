// Stand-in for the Minecraft server (Bukkit 1.8.8) with WorldEdit and NametagEdit: the runnable server, reading console verbs from standard input.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;

/** java -jar standin-server-1.8.8.jar PLUGIN.jar: plug-in data in plugins/NAME/ under the working directory. */
public final class Server {
    private Server() {
    }

    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
        if (args.length != 1) {
            System.err.println("usage: java -jar standin-server-1.8.8.jar PLUGIN.jar  (console verbs on standard input)");
            System.exit(2);
        }
        // Only the one jar given as the argument is loaded, unlike Bukkit, which loads every jar
        // in plugins/.
        ClassLoader loader = new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}, Server.class.getClassLoader());
        Thread.currentThread().setContextClassLoader(loader);
        Console console = Console.start(new File(".").getAbsoluteFile(), loader);
        boolean echo = System.console() == null; // input from a file or a pipe: show each line before what it did
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while (!console.isStopped() && (line = in.readLine()) != null) {
            if (echo && !line.trim().isEmpty()) Console.out("> " + line.trim());
            console.run(line);
        }
        console.stop();
        System.exit(0);
    }
}
