/*
 * Runs the stats against a real MySQL table instead of Stats.yml. Each test starts from an empty
 * table and a config switched to MySQL, and then checks what players see and what the table holds.
 */
package MySQL_Database;

import static Main.ServerRun.edit;
import static Main.ServerRun.fresh;
import static Main.ServerRun.has;
import static Main.ServerRun.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;

import org.junit.Before;
import org.junit.Test;

/** Needs the MariaDB that .ci/run starts: database skypvp, user skypvp with password skypvp, on localhost:3306. */
public class SQL_StatsTest {

	private static final String URL = "jdbc:mysql://localhost:3306/skypvp";

	@Before
	public void setUp() throws Exception {
		try (Connection con = DriverManager.getConnection(URL, "skypvp", "skypvp")) {
			// Dropping the table gives each test empty stats. The plug-in creates the table again
			// when it connects.
			con.createStatement().executeUpdate("DROP TABLE IF EXISTS Stats");
		}
		fresh();
		// A first start writes config.yml so the MySQL settings can be edited.
		run();
		edit("config.yml", "UseMySQL: false", "UseMySQL: true");
		edit("config.yml", "Password: ''", "Password: skypvp");
	}

	@Test
	public void statsAreKeptInTheTableOverARestart() throws Exception {
		has(run("join Alice", "join Bob", "kill Bob Alice", "cmd Bob /skypvp stats", "look Alice"),
				"[Bob] Kills: 0\n[Bob] Deaths: 1\n", "    Kills: 1 = 2\n    Deaths: 0 = 1\n");
		// With Stats.yml gone, the stats shown after the restart can only come from the table.
		assertTrue(new File("plugins/SkyPvP/Stats.yml").delete());
		has(run("join Alice", "cmd Alice /skypvp stats", "cmd Alice /skypvp stats Bob"), "[Alice] Kills: 1\n[Alice] Deaths: 0\n",
				"[Alice] Kills: 0\n[Alice] Deaths: 1\n");
		try (Connection con = DriverManager.getConnection(URL, "skypvp", "skypvp")) {
			ResultSet rows = con.createStatement().executeQuery("SELECT SUM(Kills), SUM(Deaths), COUNT(*) FROM Stats");
			rows.next();
			// One kill and one death over two rows, one each for Alice and Bob.
			assertEquals("1 1 2", rows.getInt(1) + " " + rows.getInt(2) + " " + rows.getInt(3));
		}
	}

	@Test
	public void anUnreachableServerIsReportedAtStartAndUsedOnceReachable() throws Exception {
		// Port 1 makes the start fail to connect. The hook restores the port once the plug-in is
		// enabled, but the loaded config keeps port 1 until the reload. So only the kill after the
		// reload reaches the table, and Bob shows 1 death, not 2.
		edit("config.yml", "Port: 3306", "Port: 1");
		has(run(() -> edit("config.yml", "Port: 1", "Port: 3306"), "join Alice", "join Bob", "kill Bob Alice", "perm Alice SkyPvP.Admin",
				"cmd Alice /skypvp reload", "kill Bob Alice", "cmd Bob /skypvp stats"),
				"[CONSOLE] [SkyPvP] No connection to MySQL: Communications link failure", "Enabled SkyPvP v1.0", "Bob died", "Bob respawned",
				"Bob died", "Bob respawned", "[Bob] Kills: 0\n[Bob] Deaths: 1\n");
	}
}
