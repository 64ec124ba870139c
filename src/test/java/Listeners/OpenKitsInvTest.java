/*
 * Tests the kits menu: opening it with /skypvp kits, the DisableKits setting, and taking a kit by
 * clicking it, which needs the kit's permission.
 */
package Listeners;

import static Main.ServerRun.edit;
import static Main.ServerRun.fresh;
import static Main.ServerRun.has;
import static Main.ServerRun.run;
import static org.junit.Assert.assertFalse;

import org.junit.Before;
import org.junit.Test;

public class OpenKitsInvTest {

	@Before
	public void setUp() throws Exception {
		fresh();
	}

	@Test
	public void kitsOpensTheMenuUnlessKitsAreDisabled() throws Exception {
		run();
		// The edit runs once the plug-in is enabled, so the first /skypvp kits still opens the
		// menu. Only after the admin's reload is the kits command refused.
		String out = run(() -> edit("config.yml", "DisableKits: false", "DisableKits: true"), "join Alice", "cmd Alice /skypvp kits",
				"look Alice", "perm Alice SkyPvP.Admin", "cmd Alice /skypvp reload", "cmd Alice /skypvp kits");
		has(out, "Alice opened \"[SkyPvP] Kits\"\n", "  open \"[SkyPvP] Kits\"\n    slot 0: 272 x1 \"Kit1\"\n",
				"[Alice] [SkyPvP] Kits are disabled.");
	}

	@Test
	public void choosingAKitGivesItWithItsPermission() throws Exception {
		// Clicking slot 3 has no visible effect. Clicking the kit without SkyPvP.Kit1 is refused
		// and closes the menu. With the permission, the kit's items and armour land in slots 0 to
		// 7.
		String out = run("join Alice", "cmd Alice /skypvp kits", "click Alice 3", "click Alice 0", "look Alice",
				"perm Alice SkyPvP.Kit1", "cmd Alice /skypvp kits", "click Alice 0", "look Alice");
		has(out, "[Alice] [SkyPvP] You have no permission to do that.\nAlice at world 0 64 0, health 20.0, SURVIVAL\nAlice opened",
				"Alice at world 0 64 0, health 20.0, SURVIVAL\n  slot 0: 272 x1\n  slot 1: 261 x1\n  slot 2: 262 x16\n  slot 3: 364 x16\n"
						+ "  slot 4: 302 x1\n  slot 5: 303 x1\n  slot 6: 304 x1\n  slot 7: 305 x1\n");
		// No look shows an open menu, and no click moves an item out of it.
		assertFalse(out.contains("  open ") || out.contains("Alice took"));
	}
}
