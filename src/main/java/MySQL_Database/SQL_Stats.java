/*
 * Reads and adds to a player's Kills and Deaths in the Stats table, one row per UUID, over the
 * shared connection from MySQL.getConnection. Each public method passes a fixed column name to get
 * or add, which put it into the SQL text. SQL errors are printed, and a failed read gives 0.
 */
package MySQL_Database;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

//The kills and deaths of each player in the MySQL table Stats, one row per UUID
public class SQL_Stats {
	
	public static int getKills(String uuid) {
		return get(uuid, "Kills");
	}
	
	public static int getDeaths(String uuid) {
		return get(uuid, "Deaths");
	}
	
	public static void addKills(String uuid, int kills) {
		add(uuid, "Kills", kills);
	}
	
	public static void addDeaths(String uuid, int deaths) {
		add(uuid, "Deaths", deaths);
	}
	
	private static int get(String uuid, String column) {
		try (PreparedStatement ps = MySQL.getConnection().prepareStatement("SELECT " + column + " FROM Stats WHERE UUID = ?")) {
			ps.setString(1, uuid);
			ResultSet rs = ps.executeQuery();
			// A UUID with no row yet reads as 0.
			return rs.next() ? rs.getInt(1) : 0;
		} catch (SQLException e) {
			e.printStackTrace();
			return 0;
		}
	}
	
	private static void add(String uuid, String column, int amount) {
		// The upsert inserts a new UUID with the amount, leaving the other column at its default
		// of 0. For an existing row it adds to the stored value, so Kills 3 plus 2 gives 5.
		try (PreparedStatement ps = MySQL.getConnection().prepareStatement("INSERT INTO Stats (UUID, " + column + ") VALUES (?, ?) ON DUPLICATE KEY UPDATE " + column + " = " + column + " + VALUES(" + column + ")")) {
			ps.setString(1, uuid);
			ps.setInt(2, amount);
			ps.executeUpdate();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
}
