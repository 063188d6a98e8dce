package net.mcreator.moyenandcoins;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import net.minecraft.scoreboard.Scoreboard;
import standin.ConsoleServer;

/** The console server with Steve (op), Alex and Jeb joined; run gives what the lines printed. */
final class Console {
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private final ConsoleServer server = new ConsoleServer(new PrintStream(out, true, StandardCharsets.UTF_8), "Steve", "Alex", "Jeb");

	Console(String... setup) {
		// Steve is opped first so that setup lines may use /coinsmod.
		run("op Steve");
		run(setup);
	}

	String run(String... lines) {
		// The buffer is cleared so only these lines' output is returned.
		out.reset();
		for (String line : lines)
			server.run(line);
		return out.toString(StandardCharsets.UTF_8);
	}

	/** The purse as /coinsmod get reports it to Steve. */
	String purse(String player) {
		// trim drops the trailing newline.
		return run("Steve /coinsmod get " + player).trim();
	}

	int score(String player) {
		Scoreboard scoreboard = server.getServer().func_241755_D_().func_96441_U();
		return scoreboard.func_96529_a(player, scoreboard.func_96518_b("Coins")).func_96652_c();
	}

	void setScore(String player, int points) {
		Scoreboard scoreboard = server.getServer().func_241755_D_().func_96441_U();
		scoreboard.func_96529_a(player, scoreboard.func_96518_b("Coins")).func_96647_c(points);
	}
}
