/*
 * Tests what happens on a death in world: messages, killer rewards, drops, respawn with the
 * default kit, and the kills and deaths shown in the sidebar and by /skypvp stats. Each test
 * starts with the four spawns set. In "kill X Y", X dies and Y is the killer.
 */
package Listeners;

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

public class PlayerDeathListenerTest {

	@Before
	public void setUp() throws Exception {
		fresh();
		run(SPAWNS);
	}

	@Test
	public void deathByAPlayerRewardsTheKillerAndCounts() throws Exception {
		String out = run("join Alice", "join Bob", "cmd Bob /skypvp defaultkit", "wait 2", "kill Bob Alice", "look Alice");
		// The killer gets flame and smoke effects, regeneration, an item in slot 0, and a sidebar
		// with one kill and no deaths.
		has(out, "Bob died\n[Alice] [SkyPvP] Bob was killed by Alice.\n[Bob] [SkyPvP] Bob was killed by Alice.\n"
				+ "Alice sees MOBSPAWNER_FLAMES at world 0 64 0\nAlice sees PARTICLE_SMOKE at world 0 64 0\nBob teleported to world",
				"Bob respawned at world", "Alice at world 0 64 0, health 20.0, SURVIVAL\n  effects [REGENERATION 3 120t]\n"
						+ "  slot 0: 388 x1\n  sidebar [SkyPvP]\n    Kills: 1 = 2\n    Deaths: 0 = 1\n");
		// By default the dead player's kit is not dropped.
		assertFalse(out.contains("dropped"));
	}

	@Test
	public void dropsFallWhenItemsDropOnDeath() throws Exception {
		// No spawns are needed for this edit, but setUp's run(SPAWNS) is what created config.yml.
		edit("config.yml", "DropItemsOnDeath: false", "DropItemsOnDeath: true");
		has(run("join Bob", "cmd Bob /skypvp defaultkit", "wait 2", "kill Bob"), "Bob died\n[Bob] [SkyPvP] Bob died.\n",
				"dropped 272 x1 at world 0 64 0", "dropped 305 x1 at world 0 64 0");
	}

	@Test
	public void deathWithNoKillerCountsOneDeath() throws Exception {
		String out = run("join Alice", "join Bob", "kill Bob", "look Bob");
		has(out, "Bob died\n[Alice] [SkyPvP] Bob died.\n[Bob] [SkyPvP] Bob died.\n", "Bob respawned at world",
				"    Kills: 0 = 2\n    Deaths: 1 = 1\n");
	}

	@Test
	public void aVoidDeathAfterAHitCountsForTheHitter() throws Exception {
		// A hit before a fall into the void counts as a kill for the hitter.
		has(run("join Alice", "join Bob", "hit Alice Bob", "void Alice", "cmd Bob /skypvp stats"),
				"Alice died\n[Alice] [SkyPvP] Alice was killed by Bob.", "[Bob] Kills: 1\n[Bob] Deaths: 0\n");
	}

	@Test
	public void aHitIsForgottenWhenTheHitPlayerDiesOrTheHitterLeaves() throws Exception {
		// The remembered hit is cleared once Alice dies, and again once Bob quits. So all three
		// deaths, including both void deaths, show no killer.
		String out = run("join Alice", "join Bob", "hit Alice Bob", "kill Alice", "void Alice", "hit Alice Bob", "quit Bob", "void Alice");
		has(out, "[Alice] [SkyPvP] Alice died.", "[Alice] [SkyPvP] Alice died.", "[Alice] [SkyPvP] Alice died.");
		assertFalse(out, out.contains("killed by"));
	}

	@Test
	public void respawnGivesTheDefaultKitAtASpawn() throws Exception {
		String out = run("join Bob", "kill Bob", "look Bob");
		assertTrue(out, Pattern.compile("Bob respawned at world -?10 70 -?10\nBob at world -?10 70 -?10, health 20.0, SURVIVAL\n"
				+ "  slot 0: 272 x1\n  slot 1: 261 x1\n  slot 2: 262 x16\n  slot 3: 364 x16\n"
				+ "  armour helmet 302 x1, chestplate 303 x1, leggings 304 x1, boots 305 x1\n").matcher(out).find());
	}

	@Test
	public void statsAreKeptOverARestartWithTheirKillsPerDeath() throws Exception {
		// Alice ends with 1 kill and 3 deaths (two by Bob, one with no killer). Bob ends with 2
		// kills and 1 death.
		run("join Alice", "join Bob", "kill Bob Alice", "kill Alice Bob", "kill Alice Bob", "kill Alice", "quit Bob");
		String out = run("join Alice", "cmd Alice /skypvp stats", "cmd Alice /skypvp stats Bob", "cmd Alice /skypvp stats Carol");
		// K/D is rounded to two places: 1/3 shows as 0.33 and 2/1 as 2.0. Carol never played, so
		// she shows zeros.
		has(out, "[Alice] ===== Stats of Alice =====\n[Alice] Kills: 1\n[Alice] Deaths: 3\n[Alice] K/D: 0.33\n[Alice] ===== SkyPvP =====\n",
				"[Alice] ===== Stats of Bob =====\n[Alice] Kills: 2\n[Alice] Deaths: 1\n[Alice] K/D: 2.0\n",
				"[Alice] ===== Stats of Carol =====\n[Alice] Kills: 0\n[Alice] Deaths: 0\n[Alice] K/D: 0.0\n");
	}

	@Test
	public void killsAreTheKillsPerDeathWithoutDeaths() throws Exception {
		// With 0 deaths the K/D is the kill count, here 2.0, with no division by zero.
		has(run("join Alice", "join Bob", "kill Bob Alice", "kill Bob Alice", "cmd Alice /skypvp stats"),
				"[Alice] Kills: 2\n[Alice] Deaths: 0\n[Alice] K/D: 2.0\n");
	}
}
