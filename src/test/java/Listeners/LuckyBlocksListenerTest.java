/*
 * Tests lucky blocks (sponges) and block protection in world, using setblock and break console
 * lines. The reward is random, so single breaks are checked against every possible outcome, and
 * many breaks are used to reach every outcome.
 */
package Listeners;

import static Main.ServerRun.edit;
import static Main.ServerRun.fresh;
import static Main.ServerRun.has;
import static Main.ServerRun.run;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;

public class LuckyBlocksListenerTest {

	@Before
	public void setUp() throws Exception {
		fresh();
	}

	@Test
	public void aLuckyBlockGivesARewardAndComesBack() throws Exception {
		String out = run("join Alice", "setblock world 5 64 5 SPONGE:1", "break Alice 5 64 5", "look Alice", "wait 60");
		// One of three outcomes must follow the block turning to air: an item dropped at the
		// block, an entity spawned at 0 64 0, or the Nothing message.
		assertTrue(out, Pattern.compile("block world 5 64 5 is now AIR\n(dropped .* at world 5 64 5\n|spawned .* at world 0 64 0\n"
				+ "|\\[Alice\\] Nothing...\n)").matcher(out).find());
		// Within the 60 ticks the block comes back, first as SPONGE and then as SPONGE:1, the kind
		// that was broken.
		has(out, "Alice at world", "block world 5 64 5 is now SPONGE\nblock world 5 64 5 is now SPONGE:1\n");
	}

	@Test
	public void everyRewardRunsThrough() throws Exception {
		List<String> lines = new ArrayList<>();
		lines.add("join Alice");
		// A thousand breaks make it very likely that every random reward is hit at least once.
		for (int i = 0; i < 1000; i++) {
			lines.add("setblock world 5 64 5 SPONGE");
			lines.add("break Alice 5 64 5");
		}
		lines.add("entities world");
		String out = run(lines.toArray(new String[0]));
		// Any exception printed by one of the reward branches fails the test.
		assertFalse(out, out.contains("Exception"));
		has(out, "spawned ZOMBIE", "ZOMBIE (HUSK) \"BOB\"");
		for (String variant : new String[] {"PRISMARINE:2 x", "STEP:6 x", "STEP:5 x", "STEP:3 x"})
			has(out, "dropped " + variant);
	}

	@Test
	public void blocksInTheWorldBreakOnlyForBuildersInCreative() throws Exception {
		String out = run("join Alice", "setblock world 6 64 6 STONE", "break Alice 6 64 6", "perm Alice SkyPvP.Build",
				"break Alice 6 64 6", "look Alice", "gamemode Alice CREATIVE", "break Alice 6 64 6",
				"join Bob", "tp Bob other 0 64 0", "setblock other 6 64 6 STONE", "break Bob 6 64 6");
		// Neither the first break (no permission) nor the second (permission, survival) changes
		// the stone, so the look comes straight after it. Only the creative break clears it. In
		// the other world Bob breaks stone without any permission.
		has(out, "block world 6 64 6 is now STONE\nAlice at world", "block world 6 64 6 is now AIR\n",
				"block other 6 64 6 is now STONE\nblock other 6 64 6 is now AIR\n");
	}

	@Test
	public void withoutLuckyBlocksASpongeIsProtectedLikeAnyBlock() throws Exception {
		// This first run only writes config.yml so it can be edited.
		run();
		edit("config.yml", "EnableLuckyBlocks: true", "EnableLuckyBlocks: false");
		String out = run("join Alice", "setblock world 5 64 5 SPONGE", "break Alice 5 64 5", "tp Alice other 0 64 0",
				"setblock other 5 64 5 SPONGE", "break Alice 5 64 5");
		// With lucky blocks off, a sponge in world is not broken, while in the other world it is.
		has(out, "block world 5 64 5 is now SPONGE\nAlice teleported", "block other 5 64 5 is now SPONGE\nblock other 5 64 5 is now AIR\n");
	}
}
