/*
 * Tests the plug-in's start and its general commands: the default files, help, reload and version,
 * each checked against console output from a fresh server.
 */
package Main;

import static Main.ServerRun.fresh;
import static Main.ServerRun.has;
import static Main.ServerRun.run;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Before;
import org.junit.Test;

public class StartTest {

	@Before
	public void setUp() throws Exception {
		fresh();
	}

	@Test
	public void startEnablesThePluginAndWritesItsFiles() throws Exception {
		has(run(), "Enabled SkyPvP v1.0");
		// Each default file must have been written to plugins/SkyPvP during the first start.
		for (String file : new String[] { "config.yml", "DefaultKit.yml", "Kits.yml", "Menu.yml", "VillagerTrades.yml" })
			assertTrue(file, new File("plugins/SkyPvP", file).isFile());
	}

	@Test
	public void helpIsForPlayersInTheWorldAndAdminsSeeMore() throws Exception {
		// The bare /skypvp on the console is refused because it is not a player. Alice gets the
		// help once without admin rights and once with them. Bob, in the lobby, is refused.
		String out = run("/skypvp", "join Alice", "cmd Alice /skypvp", "perm Alice SkyPvP.Admin", "cmd Alice /skypvp",
				"join Bob", "tp Bob lobby 0 64 0", "cmd Bob /skypvp");
		has(out, "[CONSOLE] [SkyPvP] Only players can use this command.",
				"[Alice] [SkyPvP] Commands", "[Alice]      For Players:", "[Alice]      /skypvp defaultkit",
				"[Alice] [SkyPvP] Commands", "[Alice]      For Admins:", "[Alice]      /skypvp reload",
				"[Bob] [SkyPvP] You are not in the SkyPvP world.");
		// Everything before Alice's second help must lack the admin section.
		assertFalse(out.substring(0, out.lastIndexOf("[Alice] [SkyPvP] Commands")).contains("For Admins"));
		assertFalse(out.contains("[Bob]      /skypvp"));
	}

	@Test
	public void reloadRereadsConfigForAdminsOnly() throws Exception {
		run();
		// The message is edited after the plug-in has read config.yml. So the first reload still
		// shows the old text, and only the reload after it shows the new one.
		String out = run(() -> ServerRun.edit("config.yml", "The configs have been reloaded.", "Reloaded anew."),
				"join Alice", "cmd Alice /skypvp reload", "perm Alice SkyPvP.Admin", "cmd Alice /skypvp reload", "cmd Alice /skypvp reload");
		has(out, "[Alice] [SkyPvP] You have no permission to do that.", "[Alice] [SkyPvP] The configs have been reloaded.",
				"[Alice] [SkyPvP] Reloaded anew.");
	}

	@Test
	public void versionComesAfterTwentyFiveTicks() throws Exception {
		// The version needs no wait before Wait a Moment, but the look after 20 ticks still comes
		// before the version lines. They only appear after the further 10 ticks.
		String out = run("join Alice", "cmd Alice /skypvp version", "perm Alice SkyPvP.Admin", "cmd Alice /skypvp version",
				"wait 20", "look Alice", "wait 10");
		has(out, "[Alice] [SkyPvP] You have no permission to do that.", "[Alice] Wait a Moment...", "Alice at world",
				"[Alice] Plugin Version: 1.0", "[Alice] Plugin Author: [ExampleDev]",
				"[Alice] Server Bukkit/Spigot Version: server stand-in 1.10 (MC: 1.10)");
	}
}
