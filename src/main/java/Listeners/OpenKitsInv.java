/*
 * Builds the kit-selection chest from the menu configuration and gives a kit when a player clicks
 * one of its items. openKits and onClick both translate the configured title, and onClick
 * recognises the menu only by that title. The clicked item's name, stripped of colour codes, picks
 * a section of the kits configuration, whose permission is checked before its items are added.
 */
package Listeners;

import Datas.KitsData;
import Datas.KitsMenuData;

import Main.Main_2;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class OpenKitsInv implements Listener {
	
	private Main_2 pl;

	public OpenKitsInv(Main_2 main) {
		pl = main;
	}
	
	//Opening the kits menu from Menu.yml
	public static void openKits(Player p) {
		String name = KitsMenuData.cfg.getString("AllKits.Inventory.Name").replace("&", "§");
		int size = KitsMenuData.cfg.getInt("AllKits.Inventory.Size");
		Inventory inv = Bukkit.createInventory(null, size, name);
		for(int slot = 0; slot < size; slot++) {
			String item = "AllKits.Inventory.Items." + slot;
			// Only slots with a Name entry get an item; a missing ID, Amout or SubID reads as 0.
			if(KitsMenuData.cfg.getString(item + ".Name") != null) {
				ItemStack is = new ItemStack(KitsMenuData.cfg.getInt(item + ".ID"), KitsMenuData.cfg.getInt(item + ".Amout"), (short) KitsMenuData.cfg.getInt(item + ".SubID"));
				ItemMeta im = is.getItemMeta();
				im.setDisplayName(KitsMenuData.cfg.getString(item + ".Name").replace("&", "§"));
				is.setItemMeta(im);
				inv.setItem(slot, is);
			}
		}
		p.openInventory(inv);
	}
	
	//Choosing a kit in the menu (the item's name without colors is the kit in Kits.yml)
	@EventHandler
	public void onClick(InventoryClickEvent e) {
		String name = KitsMenuData.cfg.getString("AllKits.Inventory.Name").replace("&", "§");
		if(!e.getInventory().getName().equals(name))
			return;
		// The click is cancelled before the item checks, so nothing can be moved in the menu, even
		// by clicking an empty slot.
		e.setCancelled(true);
		ItemStack is = e.getCurrentItem();
		if(is == null || !is.getItemMeta().hasDisplayName())
			return;
		Player p = (Player) e.getWhoClicked();
		String kit = "AllKits." + is.getItemMeta().getDisplayName().replaceAll("§.", "");
		if(KitsData.cfg.contains(kit)) {
			if(p.hasPermission(KitsData.cfg.getString(kit + ".Permissions"))) {
				for(String item : KitsData.cfg.getStringList(kit + ".Items")) {
					// Each entry has the form ID:SUBID, AMOUNT, so "276:0, 1" gives getItem(276,
					// 1, 0); an entry lacking ':' or ', ' throws while parsing.
					String[] parts = item.split(", ");
					String[] id = parts[0].split(":");
					p.getInventory().addItem(PlayerDeathListener.getItem(Integer.parseInt(id[0]), Integer.parseInt(parts[1]), Integer.parseInt(id[1])));
				}
			} else {
				p.sendMessage(pl.getConfig().getString("Messages.NoPermissions").replace("&", "§"));
			}
			p.closeInventory();
		}
	}
}
