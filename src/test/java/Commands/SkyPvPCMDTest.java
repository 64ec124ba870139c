/*
 * Tests the /skypvp subcommands end to end. Each test wipes the plugins folder, starts the server
 * with console lines through ServerRun.run, and checks the printed output in order with has. A
 * second run call in the same test is a restart, so it sees the files the first run wrote.
 */
package Commands;

import static Main.ServerRun.SPAWNS;
import static Main.ServerRun.edit;
import static Main.ServerRun.fresh;
import static Main.ServerRun.has;
import static Main.ServerRun.run;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;

public class SkyPvPCMDTest {

	/**
	 * The spawn picked is not fixed, so the signs of x and z are optional and the pattern matches
	 * any of the four spawns at (±10, 70, ±10).
	 */
	private static final Pattern AT_A_SPAWN = Pattern.compile("Alice teleported to world -?10 70 -?10\n");

	@Before
	public void setUp() throws Exception {
		// Without the wipe, spawns, config edits and stats from an earlier test would carry into
		// this one.
		fresh();
	}

	@Test
	public void spawnsAreSetWithPermissionAndKeptOverARestart() throws Exception {
		// Bob has no SkyPvP.SetSpawn, so his setspawn is refused. Alice gets the permission and
		// sets spawns 1 to 4, one at each corner.
		String out = run("join Bob", "cmd Bob /skypvp setspawn 1", "join Alice", "perm Alice SkyPvP.SetSpawn",
				"tp Alice world 10 70 10", "cmd Alice /skypvp setspawn 1", "tp Alice world -10 70 10", "cmd Alice /skypvp setspawn 2",
				"tp Alice world 10 70 -10", "cmd Alice /skypvp setspawn 3", "tp Alice world -10 70 -10", "cmd Alice /skypvp setspawn 4");
		has(out, "[Bob] [SkyPvP] You have no permission to do that.", "[Alice] [SkyPvP] Spawn set.", "[Alice] [SkyPvP] Spawn set.",
				"[Alice] [SkyPvP] Spawn set.", "[Alice] [SkyPvP] Spawn set.");
		// This run is a restart, so landing on a spawn here shows the spawns were saved to disk.
		assertTrue(AT_A_SPAWN.matcher(run("join Alice", "cmd Alice /skypvp join")).find());
	}

	@Test
	public void joinTeleportsToASpawnAndTellsTheWorldFiveTicksLater() throws Exception {
		run(SPAWNS);
		// Carol is moved to the lobby so the test can check that the join message reaches only
		// players in world. The wait 5 gives the delayed message time to appear.
		String out = run("join Alice", "join Bob", "join Carol", "tp Carol lobby 0 64 0", "cmd Alice /skypvp join", "wait 5");
		assertTrue(out, AT_A_SPAWN.matcher(out).find());
		has(out, "[Alice] [SkyPvP] Alice joined SkyPvP.", "[Bob] [SkyPvP] Alice joined SkyPvP.");
		assertFalse(out.contains("[Carol] [SkyPvP] Alice joined"));
	}

	@Test
	public void joinAndLeaveMessagesCanBeDisabled() throws Exception {
		run(SPAWNS);
		// config.yml exists only because run(SPAWNS) has already enabled the plug-in once.
		edit("config.yml", "DisableJoin/QuitMessages: false", "DisableJoin/QuitMessages: true");
		String out = run("join Alice", "cmd Alice /skypvp join", "wait 5", "cmd Alice /skypvp leave");
		assertFalse(out, out.contains("SkyPvP."));
	}

	@Test
	public void spawnTeleportsAfterTheTimeUnlessThePlayerMoved() throws Exception {
		run(SPAWNS);
		// After the first spawn command, Alice is still at 0 64 0 after 57 ticks and is teleported
		// one tick later. The second teleport is cancelled because she moves before the time is
		// up.
		String out = run("join Alice", "cmd Alice /skypvp spawn", "wait 57", "look Alice", "wait 1", "cmd Alice /skypvp spawn",
				"tp Alice world 1 64 1", "wait 60");
		has(out, "[Alice] [SkyPvP] You will be teleported to the spawn. Do not move!", "Alice at world 0 64 0", "Alice teleported to world",
				"[Alice] [SkyPvP] You have been teleported to the spawn.", "[Alice] [SkyPvP] You will be teleported",
				"Alice teleported to world 1 64 1\n[Alice] [SkyPvP] Teleport cancelled: you moved.\n");
		assertTrue(AT_A_SPAWN.matcher(out).find());
	}

	@Test
	public void leavePerformsTheLeaveCommandAndTellsTheWorld() throws Exception {
		String out = run("join Alice", "join Bob", "cmd Alice /skypvp leave");
		// No command matching the configured leave command is registered on this server, so Alice
		// gets the unknown-command reply. The left message still goes to both players.
		has(out, "[Alice] Unknown command. Type \"/help\" for help.", "[Alice] [SkyPvP] Alice left SkyPvP.",
				"[Bob] [SkyPvP] Alice left SkyPvP.");
	}

	@Test
	public void defaultKitGivesItemsAndArmourTwoTicksLater() throws Exception {
		// The first look, right after the command, shows an empty inventory. Items and armour
		// appear only at the look after wait 2.
		has(run("join Alice", "cmd Alice /skypvp defaultkit", "look Alice", "wait 2", "look Alice"),
				"Alice at world 0 64 0, health 20.0, SURVIVAL\nAlice at world 0 64 0, health 20.0, SURVIVAL\n"
						+ "  slot 0: 272 x1\n  slot 1: 261 x1\n  slot 2: 262 x16\n  slot 3: 364 x16\n"
						+ "  armour helmet 302 x1, chestplate 303 x1, leggings 304 x1, boots 305 x1\n");
	}

	@Test
	public void shopVillagersAreSpawnedWithPermission() throws Exception {
		String out = run("join Bob", "cmd Bob /skypvp spawnvillager bows", "join Alice", "perm Alice SkyPvP.SpawnShop",
				"tp Alice world 3 64 4", "cmd Alice /skypvp spawnvillager weapons", "cmd Alice /skypvp spawnvillager diamondarmor",
				"entities world");
		// Bob's attempt fails on permission. Both of Alice's villagers spawn at her position with
		// their display names.
		has(out, "[Bob] [SkyPvP] You have no permission to do that.",
				"VILLAGER \"Weapons\" (name visible) at world 3 64 4, health 20.0/20.0, effects [SLOW 356000 356000t]",
				"VILLAGER \"Diamond Armor\" (name visible) at world 3 64 4");
		// Bob's refused command must not have spawned its villager.
		assertFalse(out.contains("\"Bows\""));
	}
}
