/*
 * Turns console.txt into JUnit dynamic tests and replays each one on a freshly started stub
 * server, with System.out redirected into a buffer and restored afterwards. Each script line is
 * either a config edit handled here or a line passed to the server, and the captured text is then
 * scanned for the expected lines.
 */
package com.pridavex.SC;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;
import org.bukkit.Server;
import org.junit.jupiter.api.DynamicTest;
import org.junit.jupiter.api.TestFactory;

/** Plays each part of console.txt on a new server; each "= " text must come back in order. */
class MainTest {
	static final Path CONFIG = Path.of("plugins/SuperChairs/config.yml");

	@TestFactory
	Stream<DynamicTest> console() throws Exception {
		String[] parts = Files.readString(Path.of("src/test/resources/console.txt")).split("\n\n");
		// The first block is shared setup: it is skipped as a test of its own and prepended to
		// every other block, whose own first line names the test.
		return Stream.of(parts).skip(1).map(part -> DynamicTest.dynamicTest(part.split("\n")[0], () -> play(parts[0] + "\n" + part)));
	}

	static void play(String part) throws Exception {
		String[] lines = part.split("\n");
		// Removing the saved config means no edits from an earlier test carry over into this one.
		Files.deleteIfExists(CONFIG);
		PrintStream stdout = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out));
		try {
			Server server = Server.start();
			// For "config a: 3", the key is "a" (the second word after splitting on spaces and
			// colons), and each config line starting "a:" becomes "a: 3"; the file must already
			// exist.
			for (String line : lines)
				if (line.equals("delete config")) Files.delete(CONFIG);
				else if (line.startsWith("config ")) Files.writeString(CONFIG, Files.readString(CONFIG).replaceAll("(?m)^" + line.split("[ :]")[1] + ":.*", line.substring(7)));
				else server.run(line); // "#" and "= " lines are passed over
		} finally {
			System.setOut(stdout);
		}
		String output = out.toString();
		int at = 0;
		// Each search starts one character after the previous match, so expectations must appear
		// in order; a miss makes indexOf return -1, so at becomes 0 and the assert fails with the
		// line as its message.
		for (String line : lines)
			if (line.startsWith("= ")) assertTrue((at = output.indexOf(line.substring(2), at) + 1) > 0, line);
	}
}
