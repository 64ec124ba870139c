package MySQL_Database;

import Main.Main_2;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

//The connection to the MySQL database of the stats (Config.UseMySQL)
public class MySQL {
	
	public static Connection con;
	
	/**
	 * On failure con keeps its value and the error only reaches the console, so getConnection
	 * tries again on the next use.
	 */
	public static void connect(Main_2 pl) {
		String url = "jdbc:mysql://" + pl.getConfig().getString("MySQL.Host") + ":" + pl.getConfig().getInt("MySQL.Port") + "/" + pl.getConfig().getString("MySQL.Database");
		try {
			con = DriverManager.getConnection(url, pl.getConfig().getString("MySQL.User"), pl.getConfig().getString("MySQL.Password"));
			// UUID is the primary key, which the ON DUPLICATE KEY upsert in SQL_Stats needs to
			// keep one row per player.
			con.createStatement().executeUpdate("CREATE TABLE IF NOT EXISTS Stats (UUID VARCHAR(36) PRIMARY KEY, Kills INT NOT NULL DEFAULT 0, Deaths INT NOT NULL DEFAULT 0)");
		} catch (SQLException e) {
			Bukkit.getConsoleSender().sendMessage("§8[§3SkyPvP§8] §cNo connection to MySQL: " + e.getMessage());
		}
	}
	
	//The connection for the stats, made now where there is none yet (unreachable at start, or MySQL turned on by a reload)
	public static Connection getConnection() throws SQLException {
		if(con == null)
			connect(JavaPlugin.getPlugin(Main_2.class));
		if(con == null)
			throw new SQLException("No connection to MySQL");
		return con;
	}
	
	public static void close() {
		if(con != null) {
			try {
				con.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}
}
