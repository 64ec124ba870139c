/*
 * Tests the quit side: who sees a player leave, the BungeeJoin setting, and the sidebar for
 * players in world.
 */
package Listeners;

import static Main.ServerRun.edit;
import static Main.ServerRun.fresh;
import static Main.ServerRun.has;
import static Main.ServerRun.run;
import static org.junit.Assert.assertFalse;

import org.junit.Before;
import org.junit.Test;

public class QuitListenerTest {

	@Before
	public void setUp() throws Exception {
		fresh();
	}

	@Test
	public void quitTellsTheWorldAndUpdatesSidebarsTwoTicksLater() throws Exception {
		// Right after Bob quits, Alice's look shows no sidebar, and one tick later it is back.
		// Carol in the lobby gets no message, and the server's own left-the-game line is not
		// printed.
		String out = run("join Alice", "join Bob", "join Carol", "tp Carol lobby 0 64 0", "quit Bob", "look Alice", "wait 1", "look Alice");
		has(out, "[Alice] [SkyPvP] Bob left SkyPvP.", "Alice at world 0 64 0, health 20.0, SURVIVAL\nAlice at world",
				"  sidebar [SkyPvP]\n    Kills: 0 = 2\n    Deaths: 0 = 1\n");
		assertFalse(out.contains("[Carol] [SkyPvP] Bob left") || out.contains("Bob left the game"));
	}

	@Test
	public void bungeeJoinBroadcastsTheQuitToAll() throws Exception {
		run();
		// With BungeeJoin on, the quit message goes to every player, even one in the lobby, and to
		// the console.
		edit("config.yml", "BungeeJoin: false", "BungeeJoin: true");
		has(run("join Carol", "tp Carol lobby 0 64 0", "join Bob", "quit Bob"), "[Carol] [SkyPvP] Bob left SkyPvP.",
				"[CONSOLE] [SkyPvP] Bob left SkyPvP.");
	}

	@Test
	public void movingIntoTheWorldShowsTheSidebar() throws Exception {
		// The sidebar is shown only once Alice is in world, not while she is in the lobby.
		has(run("join Alice", "tp Alice lobby 0 64 0", "look Alice", "tp Alice world 0 64 0", "look Alice"),
				"Alice at lobby 0 64 0, health 20.0, SURVIVAL\nAlice teleported to world 0 64 0\n"
						+ "Alice at world 0 64 0, health 20.0, SURVIVAL\n  sidebar [SkyPvP]\n");
	}
}
