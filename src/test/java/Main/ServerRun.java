package Main;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.io.Reader;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Comparator;
import java.util.stream.Stream;

import standin.Console;

/** The server stand-in, started in target/server with target/SkyPvP.jar in plugins/ as the README's start does. */
public class ServerRun {

	/** Sets four spawns in world, at (10, 70, 10), (-10, 70, 10), (10, 70, -10), (-10, 70, -10). */
	public static final String[] SPAWNS = { "join Admin", "perm Admin SkyPvP.SetSpawn",
			"tp Admin world 10 70 10", "cmd Admin /skypvp setspawn 1", "tp Admin world -10 70 10", "cmd Admin /skypvp setspawn 2",
			"tp Admin world 10 70 -10", "cmd Admin /skypvp setspawn 3", "tp Admin world -10 70 -10", "cmd Admin /skypvp setspawn 4",
			"quit Admin" };

	/** A server that has never run the plug-in. */
	public static void fresh() throws IOException {
		// Sorted in reverse, each file comes before its folder, since a folder must be empty to be
		// deleted.
		if (new File("plugins").exists())
			try (Stream<Path> files = Files.walk(Paths.get("plugins"))) {
				files.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
			}
		new File("plugins").mkdirs();
		// The working directory is target/server, so the jar lies one level up.
		Files.copy(Paths.get("../SkyPvP.jar"), Paths.get("plugins/SkyPvP.jar"));
	}

	/** Starts the server, types the lines on its console, stops it; gives what it printed. */
	public static String run(String... lines) throws Exception {
		return run(() -> {
		}, lines);
	}

	/** The same, with started run once the plug-ins are enabled, before the first line. */
	public static String run(Started started, String... lines) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// The hook runs on the first read, so it runs once and before any line is delivered.
		Reader input = new StringReader(String.join("\n", lines)) {
			private boolean first = true;

			@Override
			public int read(char[] buffer, int offset, int length) throws IOException {
				if (first) {
					first = false;
					started.run();
				}
				return super.read(buffer, offset, length);
			}
		};
		Console.run(input, new PrintStream(out, true, "UTF-8"));
		return out.toString("UTF-8");
	}

	/** Replaces text in a file of plugins/SkyPvP. */
	public static void edit(String file, String from, String to) throws IOException {
		Path path = Paths.get("plugins/SkyPvP", file);
		String text = new String(Files.readAllBytes(path), StandardCharsets.UTF_8);
		// Fails when the text is absent, so a changed default file cannot leave the edit undone
		// unnoticed.
		assertTrue(from + " in " + file, text.contains(from));
		// Every occurrence is replaced, not just the first.
		Files.write(path, text.replace(from, to).getBytes(StandardCharsets.UTF_8));
	}

	/** Asserts that the output holds each text, in this order. */
	public static void has(String out, String... lines) {
		// Each search starts after the last match, so giving the same text twice needs it twice in
		// the output.
		int at = 0;
		for (String line : lines) {
			int found = out.indexOf(line, at);
			assertTrue("no " + line + " in:\n" + out.substring(at), found >= 0);
			at = found + line.length();
		}
	}

	public interface Started {
		void run() throws IOException;
	}
}
