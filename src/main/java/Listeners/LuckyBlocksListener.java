/*
 * Turns sponge blocks in one configured world into lucky blocks. Breaking one cancels the normal
 * break and clears the block. If configured, it schedules the sponge to be put back after a delay,
 * then rolls one of 78 equally likely outcomes: dropped items, named mobs, a message or nothing.
 * The plugin instance given to the constructor supplies every configuration value, read fresh on
 * each break, and owns the delayed restore task. When breaking is disabled in the config, other
 * blocks in that world, and any block while lucky blocks are off, stay protected unless the player
 * has the build permission and is in creative mode.
 */
package Listeners;

import Main.Main_2;

import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Blaze;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Sheep;
import org.bukkit.entity.Skeleton;
import org.bukkit.entity.Villager;
import org.bukkit.entity.Zombie;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * Bukkit delivers each BlockBreakEvent to onLBBreak once this listener is registered. The only
 * state it keeps is the plugin reference, so one instance serves every player.
 */
public class LuckyBlocksListener implements Listener{
	
	/**
	 * Plugin instance used for configuration lookups and as the owner of scheduled tasks; it is
	 * set once in the constructor and must not be null when events arrive.
	 */
	private Main_2 pl;
	/**
	 * Stores the plugin so the handler can read its config and schedule the restore task against
	 * it.
	 */
	public LuckyBlocksListener(Main_2 instance) {
		pl = instance;
	}
	
	/**
	 * Returns a value from 0 to max - 1 using a fresh Random each call; max must be positive or
	 * nextInt throws. Callers pass 64 and add 1, so stack sizes run from 1 to 64.
	 */
	public static int RandomAmount(int max) {
	Random r = new Random();
	return r.nextInt(max);
	}
	
	/**
	 * Runs on the main server thread for every block break. All config keys are read per event, so
	 * config changes take effect on the next break without re-registering.
	 */
	@EventHandler
	public void onLBBreak(final BlockBreakEvent e) {
		final Player p = e.getPlayer();
		// If the key is missing, getString returns null and equalsIgnoreCase(null) is false. No
		// world then matches: the lucky-block path never runs, and the protection paths end up
		// uncancelling the break.
		String world = pl.getConfig().getString("Config.EnabledWorld");
		// The else for this check is the lucky-blocks-off branch near the end. When lucky blocks
		// are on but the player is in another world, the handler does nothing at all.
		if(pl.getConfig().getBoolean("Config.EnableLuckyBlocks") == true) {
		if(p.getWorld().getName().equalsIgnoreCase(world)) {
			final Block b = e.getBlock();
			// Delay in seconds before a broken lucky block returns; a missing key reads as 0,
			// which schedules the restore for the next tick.
			int time = pl.getConfig().getInt("Config.LuckBlocksReplaceTime");
			final World bworld = b.getWorld();
			final Location bloc = b.getLocation();
			// The data value is captured before the block is changed so the restore task can put
			// the same variant back; reading it after the type change would lose it.
			final byte b_data = b.getData();
			if(b.getType() == Material.SPONGE) {
				// Cancelling stops the normal break and its usual drops, so only the rewards below
				// come out of the block.
				e.setCancelled(true);
				// With the event cancelled the block would stay in place. Setting its type id to 0
				// by hand is what makes it disappear for the player.
				b.setTypeId(0);
				// Without this option the sponge stays gone for good; the reward roll below
				// happens either way.
				if(pl.getConfig().getBoolean("Config.ReplacePlacedLuckyBlocks") == true) {		
				// The scheduler counts in ticks, and the server runs 20 ticks per second. A
				// configured time of 30 gives 600 ticks, about 30 seconds. The task runs on the
				// main thread, so it may touch the world directly.
				Bukkit.getScheduler().scheduleSyncDelayedTask(pl, new Runnable() {
					@SuppressWarnings("deprecation")
					public void run() {
						// The block is looked up again by its saved world and location, not taken
						// from the event, because the event is long finished when this runs.
						bworld.getBlockAt(bloc).setType(Material.SPONGE);
						// b refers to the same position, so this reapplies the variant data
						// captured at break time onto the freshly placed sponge.
						b.setData(b_data);
					}
				}, time * 20);
				}
				// nextInt(78) yields 0 to 77, and the switch has a case for each of these values.
				// Every outcome therefore has a 1 in 78 chance; an outcome used by two cases, such
				// as 32 and 33, has 2 in 78.
				Random r = new Random();
				int zufall = r.nextInt(78);
				switch(zufall) {
				// Potion durations are in ticks, so 600 is 30 seconds and 100 is 5 seconds.
				// Amplifier 4 means level five, because amplifier 0 is level one.
				case 0:
					ItemStack is1 = new ItemStack(Material.POTION);
					
					PotionEffect ef1 = new PotionEffect(PotionEffectType.ABSORPTION, 600, 4, true);
					PotionEffect ef2 = new PotionEffect(PotionEffectType.HEAL, 100, 4, true);
					PotionMeta m1 = (PotionMeta) is1.getItemMeta();
					// The second argument true overwrites an existing effect of the same type
					// instead of keeping the old one.
					m1.addCustomEffect(ef1, true);
					m1.addCustomEffect(ef2, true);
					// Hides the effect list in the tooltip, so the player only sees the display
					// name.
					m1.addItemFlags(ItemFlag.HIDE_POTION_EFFECTS);
					m1.setDisplayName("§eLucky Healing Potion");
					is1.setItemMeta(m1);
					
					b.getWorld().dropItemNaturally(b.getLocation(), is1);
					break;
				case 1:
					// Mobs spawn at the player's position, not at the broken block, so the player
					// is right next to them.
					Zombie z = (Zombie) p.getWorld().spawnEntity(p.getLocation(), EntityType.ZOMBIE);
					z.setCustomName("§e§lBOB");
					z.setCustomNameVisible(true);
					// The maximum has to be raised before the health is set. Setting health to 50
					// while the maximum is still the default is above the limit and makes Bukkit
					// throw, so these two lines must stay in this order.
					z.setMaxHealth(50);
					z.setHealth(50);
					// Sets a profession value on the zombie itself, taken from the
					// Villager.Profession enum.
					z.setVillagerProfession(Villager.Profession.HUSK);
					EntityEquipment equip1 = z.getEquipment();
					equip1.setHelmet(new ItemStack(Material.IRON_HELMET));
					equip1.setChestplate(new ItemStack(Material.IRON_CHESTPLATE));
					equip1.setLeggings(new ItemStack(Material.IRON_LEGGINGS));
					equip1.setBoots(new ItemStack(Material.IRON_BOOTS));
					// Equipment is set on the spawned mob, so the mob is wearing these items
					// rather than dropping them.
					equip1.setItemInHand(new ItemStack(Material.DIAMOND_AXE));
					break;
				case 2:
					// RandomAmount(64) + 1 keeps the count between 1 and 64. A zero count never
					// occurs, so every drop has at least one item.
					ItemStack is2 = new ItemStack(Material.DIAMOND, RandomAmount(64) + 1);
					b.getWorld().dropItemNaturally(b.getLocation(), is2);
					break;
				case 3:
					ItemStack is3 = new ItemStack(Material.ENDER_PEARL, RandomAmount(64) + 1);
					b.getWorld().dropItemNaturally(b.getLocation(), is3);
					break;
				case 4:
					// A named blaze spawns at the player's position with its name always shown; it
					// gets no other changes.
					Blaze bl = (Blaze) p.getWorld().spawnEntity(p.getLocation(), EntityType.BLAZE);
					bl.setCustomName("§e§lJAY");
					bl.setCustomNameVisible(true);
					break;
				case 5:
					ItemStack is4 = new ItemStack(Material.GOLDEN_APPLE);
					b.getWorld().dropItemNaturally(b.getLocation(), is4);
					break;
				case 6:
					ItemStack is5 = new ItemStack(Material.GOLD_AXE);
					b.getWorld().dropItemNaturally(b.getLocation(), is5);
					break;
				case 7:
					ItemStack is6 = new ItemStack(Material.DIAMOND_CHESTPLATE);
					ItemMeta im6 = is6.getItemMeta();
					// The third argument true ignores the normal level limit. That is how levels
					// such as 10 or 100 further down get past Bukkit's checks.
					im6.addEnchant(Enchantment.THORNS, 2, true);
					is6.setItemMeta(im6);
					b.getWorld().dropItemNaturally(b.getLocation(), is6);
					break;
				case 8:
					ItemStack is7 = new ItemStack(Material.EXP_BOTTLE, RandomAmount(64) + 1);
					b.getWorld().dropItemNaturally(b.getLocation(), is7);
					break;
				case 9:
					ItemStack is8 = new ItemStack(Material.FISHING_ROD);
					b.getWorld().dropItemNaturally(b.getLocation(), is8);
					break;
				case 10:
					// Cases 10 through 19 drop plain potions whose kind is set only by the numeric
					// data value passed to the constructor; no item meta is changed.
					ItemStack is9 = new ItemStack(Material.POTION, 1, (short) 16430);
					b.getWorld().dropItemNaturally(b.getLocation(), is9);
					break;
				case 11:
					ItemStack is10 = new ItemStack(Material.POTION, 1, (short) 16417);
					b.getWorld().dropItemNaturally(b.getLocation(), is10);
					break;
				case 12:
					ItemStack is11 = new ItemStack(Material.POTION, 1, (short) 16421);
					b.getWorld().dropItemNaturally(b.getLocation(), is11);
					break;
				case 13:
					ItemStack is12 = new ItemStack(Material.POTION, 1, (short) 16424);
					b.getWorld().dropItemNaturally(b.getLocation(), is12);
					break;
				case 14:
					ItemStack is13 = new ItemStack(Material.POTION, 1, (short) 16393);
					b.getWorld().dropItemNaturally(b.getLocation(), is13);
					break;
				case 15:
					ItemStack is14 = new ItemStack(Material.POTION, 1, (short) 16427);
					b.getWorld().dropItemNaturally(b.getLocation(), is14);
					break;
				case 16:
					ItemStack is15 = new ItemStack(Material.POTION, 1, (short) 16460);
					b.getWorld().dropItemNaturally(b.getLocation(), is15);
					break;
				case 17:
					ItemStack is16 = new ItemStack(Material.POTION, 1, (short) 16428);
					b.getWorld().dropItemNaturally(b.getLocation(), is16);
					break;
				case 18:
					ItemStack is17 = new ItemStack(Material.POTION, 1, (short) 16420);
					b.getWorld().dropItemNaturally(b.getLocation(), is17);
					break;
				case 19:
					ItemStack is18 = new ItemStack(Material.POTION, 1, (short) 16388);
					b.getWorld().dropItemNaturally(b.getLocation(), is18);
					break;
				case 20:
					// Enchantments go onto a stick here. The unlimited-level flag is what lets
					// Bukkit accept them on an item that normally can't take them.
					ItemStack is19 = new ItemStack(Material.STICK);
					ItemMeta im19 = is19.getItemMeta();
					im19.addEnchant(Enchantment.KNOCKBACK, 1, true);
					im19.addEnchant(Enchantment.DAMAGE_ALL, 3, true);
					is19.setItemMeta(im19);
					b.getWorld().dropItemNaturally(b.getLocation(), is19);
					break;
				case 21:
					ItemStack is20 = new ItemStack(Material.GOLD_PICKAXE);
					ItemMeta im20 = is20.getItemMeta();
					// Fire aspect 5 and looting 5 are above the usual caps; they only apply
					// because addEnchant is called with true.
					im20.addEnchant(Enchantment.FIRE_ASPECT, 5, true);
					im20.addEnchant(Enchantment.MENDING, 1, true);
					im20.addEnchant(Enchantment.LOOT_BONUS_MOBS, 5, true);
					is20.setItemMeta(im20);
					b.getWorld().dropItemNaturally(b.getLocation(), is20);
					break;
				case 22:
					ItemStack is21 = new ItemStack(Material.IRON_AXE);
					ItemMeta im21 = is21.getItemMeta();
					// Lure is put on an axe through the same flag that skips level checks.
					im21.addEnchant(Enchantment.LURE, 1, true);
					im21.addEnchant(Enchantment.DAMAGE_ALL, 2, true);
					is21.setItemMeta(im21);
					b.getWorld().dropItemNaturally(b.getLocation(), is21);
					break;
				case 23:
					ItemStack is22 = new ItemStack(Material.GOLD_BOOTS);
					ItemMeta im22 = is22.getItemMeta();
					im22.setDisplayName("§eLucky Boots");
					im22.addEnchant(Enchantment.DURABILITY, 10, true);
					im22.addEnchant(Enchantment.THORNS, 5, true);
					im22.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 10, true);
					im22.addEnchant(Enchantment.PROTECTION_FALL, 9, true);
					im22.addEnchant(Enchantment.PROTECTION_PROJECTILE, 6, true);
					is22.setItemMeta(im22);
					// setDurability sets the item's damage value, so these boots drop already
					// worn. It is called after setItemMeta, so the meta above is already attached.
					is22.setDurability((short) 88);
					b.getWorld().dropItemNaturally(b.getLocation(), is22);
					break;
				case 24:
					// Arrows also drop in case 44, which gives plain arrows two chances in 78.
					ItemStack is23 = new ItemStack(Material.ARROW, RandomAmount(64) + 1);
					b.getWorld().dropItemNaturally(b.getLocation(), is23);
					break;
				case 25:
					ItemStack is24 = new ItemStack(Material.GOLD_BOOTS);
					ItemMeta im24 = is24.getItemMeta();
					im24.addEnchant(Enchantment.FIRE_ASPECT, 1, true);
					is24.setItemMeta(im24);
					// These boots also drop pre-damaged, with a fixed damage value of 60.
					is24.setDurability((short) 60);
					b.getWorld().dropItemNaturally(b.getLocation(), is24);
					break;
				case 26:
					ItemStack is25 = new ItemStack(Material.EMERALD);
					b.getWorld().dropItemNaturally(b.getLocation(), is25);
					break;
				case 27:
					ItemStack is26 = new ItemStack(Material.GOLD_SWORD);
					b.getWorld().dropItemNaturally(b.getLocation(), is26);
					break;
				case 28:
					ItemStack is27 = new ItemStack(Material.LEATHER_CHESTPLATE);
					ItemMeta im27 = is27.getItemMeta();
					// Level 10 protection and thorns on leather, again only allowed by the flag
					// that skips level limits.
					im27.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 10, true);
					im27.addEnchant(Enchantment.THORNS, 10, true);
					is27.setItemMeta(im27);
					b.getWorld().dropItemNaturally(b.getLocation(), is27);
					break;
				case 29:
					ItemStack is28 = new ItemStack(Material.CHAINMAIL_LEGGINGS);
					ItemMeta im28 = is28.getItemMeta();
					im28.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 7, true);
					im28.addEnchant(Enchantment.THORNS, 1, true);
					is28.setItemMeta(im28);
					b.getWorld().dropItemNaturally(b.getLocation(), is28);
					break;
				case 30:
					// This bow is never dropped. It becomes the skeleton's held item further down,
					// and the player only gets it if the mob drops it.
					ItemStack is29 = new ItemStack(Material.BOW);
					ItemMeta im29 = is29.getItemMeta();
					im29.addEnchant(Enchantment.ARROW_INFINITE, 1, true);
					im29.addEnchant(Enchantment.ARROW_KNOCKBACK, 2, true);
					im29.addEnchant(Enchantment.ARROW_DAMAGE, 5, true);
					im29.addEnchant(Enchantment.MENDING, 1, true);
					is29.setItemMeta(im29);
					// The cast is valid because spawnEntity was asked for EntityType.SKELETON.
					Skeleton s = (Skeleton) p.getWorld().spawnEntity(p.getLocation(), EntityType.SKELETON);
					s.setCustomName("§e§lJIMMY");
					s.setCustomNameVisible(true);
					// Switches this skeleton to the stray variant using the legacy skeleton-type
					// setter.
					s.setSkeletonType(Skeleton.SkeletonType.STRAY);
					// 356000 ticks is 17800 seconds, a little under five hours, so the buffs last
					// for practically the mob's whole life. Amplifier 2 is speed level three.
					s.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 356000, 2, true));
					s.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 356000, 0, true));
					EntityEquipment equip2 = s.getEquipment();
					equip2.setHelmet(new ItemStack(Material.GOLD_HELMET));
					equip2.setChestplate(new ItemStack(Material.DIAMOND_CHESTPLATE));
					equip2.setLeggings(new ItemStack(Material.IRON_LEGGINGS));
					equip2.setBoots(new ItemStack(Material.CHAINMAIL_BOOTS));
					// The bow's meta was already set above, so the skeleton holds the fully
					// enchanted bow.
					equip2.setItemInHand(is29);
					break;
					case 31:
					// This potion mixes a 30-second blindness with 2-minute buffs (2400 ticks).
					// Because the effects are hidden, the name is all the player sees.
					ItemStack is30 = new ItemStack(Material.POTION);
					PotionEffect ef30 = new PotionEffect(PotionEffectType.BLINDNESS, 600, 0, true);
					PotionEffect ef31 = new PotionEffect(PotionEffectType.INVISIBILITY, 2400, 0, true);
					PotionEffect ef32 = new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, 2400, 1, true);
					PotionEffect ef33 = new PotionEffect(PotionEffectType.INCREASE_DAMAGE, 600, 1, true);
					PotionEffect ef34 = new PotionEffect(PotionEffectType.HUNGER, 2400, 1, true);
					PotionEffect ef35 = new PotionEffect(PotionEffectType.FAST_DIGGING, 2400, 4, true);
					PotionMeta m30 = (PotionMeta) is30.getItemMeta();
					m30.addCustomEffect(ef30, true);
					m30.addCustomEffect(ef31, true);
					m30.addCustomEffect(ef32, true);
					m30.addCustomEffect(ef33, true);
					m30.addCustomEffect(ef34, true);
					m30.addCustomEffect(ef35, true);
					m30.addItemFlags(ItemFlag.HIDE_POTION_EFFECTS);
					m30.setDisplayName("§eOP Lucky Potion");
					is30.setItemMeta(m30);
					b.getWorld().dropItemNaturally(b.getLocation(), is30);
						break;
					case 32:
					// Cases 32 and 33 both drop a random stack of golden apples; case 5 drops a
					// single one.
					ItemStack is31 = new ItemStack(Material.GOLDEN_APPLE, RandomAmount(64) + 1);
					b.getWorld().dropItemNaturally(b.getLocation(), is31);
						break;
					case 33:
					ItemStack is32 = new ItemStack(Material.GOLDEN_APPLE, RandomAmount(64) + 1);
						b.getWorld().dropItemNaturally(b.getLocation(), is32);
						break;
					case 34:
					ItemStack is33 = new ItemStack(Material.FISHING_ROD);
					ItemMeta m33 = is33.getItemMeta();
					// Unbreaking 10 and knockback on a fishing rod both rely on the unrestricted
					// enchant flag.
					m33.addEnchant(Enchantment.DURABILITY, 10, true);
					m33.addEnchant(Enchantment.LUCK, 1, true);
					m33.addEnchant(Enchantment.KNOCKBACK, 2, true);
					is33.setItemMeta(m33);
					b.getWorld().dropItemNaturally(b.getLocation(), is33);
						break;
					case 35:
					// Flint and steel gets weapon enchantments; only the flag that skips level
					// checks lets them onto this item.
					ItemStack is34 = new ItemStack(Material.FLINT_AND_STEEL);
					ItemMeta m34 = is34.getItemMeta();
					m34.addEnchant(Enchantment.FIRE_ASPECT, 2, true);
					m34.addEnchant(Enchantment.DAMAGE_ALL, 6, true);
					m34.addEnchant(Enchantment.DAMAGE_UNDEAD, 10, true);
					is34.setItemMeta(m34);
					b.getWorld().dropItemNaturally(b.getLocation(), is34);
						break;
					case 36:
					// Sharpness 100 is far above the normal cap. The damage value of 58 makes the
					// sword drop badly worn, so it has few uses left.
					ItemStack is36 = new ItemStack(Material.WOOD_SWORD);
					ItemMeta m36 = is36.getItemMeta();
					m36.addEnchant(Enchantment.FIRE_ASPECT, 10, true);
					m36.addEnchant(Enchantment.DAMAGE_ALL, 100, true);
					is36.setDurability((short) 58);
					is36.setItemMeta(m36);
					b.getWorld().dropItemNaturally(b.getLocation(), is36);
						break;
					case 37:
					// Shares its display name with case 38 and both hide their effects. One is all
					// buffs and the other mostly harmful, so the player cannot tell them apart
					// before drinking.
					ItemStack is37 = new ItemStack(Material.POTION);
					PotionEffect ef37 = new PotionEffect(PotionEffectType.REGENERATION, 600, 0, true);
					PotionEffect ef38 = new PotionEffect(PotionEffectType.HEALTH_BOOST, 2400, 2, true);
					PotionEffect ef39 = new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, 2400, 1, true);
					PotionEffect ef40 = new PotionEffect(PotionEffectType.INCREASE_DAMAGE, 600, 1, true);
					PotionEffect ef42 = new PotionEffect(PotionEffectType.FAST_DIGGING, 2400, 4, true);
					PotionMeta m37 = (PotionMeta) is37.getItemMeta();
					m37.addCustomEffect(ef37, true);
					m37.addCustomEffect(ef38, true);
					m37.addCustomEffect(ef39, true);
					m37.addCustomEffect(ef40, true);
					m37.addCustomEffect(ef42, true);
					m37.addItemFlags(ItemFlag.HIDE_POTION_EFFECTS);
					m37.setDisplayName("§eOP or NOT?");
					is37.setItemMeta(m37);
					b.getWorld().dropItemNaturally(b.getLocation(), is37);
						break;
					case 38:
					ItemStack is38 = new ItemStack(Material.POTION);
					// The harmful twin of case 37: wither, nausea, mining fatigue and slowness,
					// with a short 10-second regeneration mixed in.
					PotionEffect ef43 = new PotionEffect(PotionEffectType.WITHER, 600, 0, true);
					PotionEffect ef44 = new PotionEffect(PotionEffectType.REGENERATION, 200, 1, true);
					PotionEffect ef45 = new PotionEffect(PotionEffectType.CONFUSION, 1200, 0, true);
					PotionEffect ef46 = new PotionEffect(PotionEffectType.SLOW_DIGGING, 600, 4, true);
					PotionEffect ef47 = new PotionEffect(PotionEffectType.SLOW, 2400, 0, true);
					PotionMeta m38 = (PotionMeta) is38.getItemMeta();
					m38.addCustomEffect(ef43, true);
					m38.addCustomEffect(ef44, true);
					m38.addCustomEffect(ef45, true);
					m38.addCustomEffect(ef46, true);
					m38.addCustomEffect(ef47, true);
					// Name and flags can go in either order; they only take effect when
					// setItemMeta is called on the next lines.
					m38.setDisplayName("§eOP or NOT?");
					m38.addItemFlags(ItemFlag.HIDE_POTION_EFFECTS);
					is38.setItemMeta(m38);
					b.getWorld().dropItemNaturally(b.getLocation(), is38);
						break;
					case 39:
						// Ten sheep spawn at the player's position. Each cast is valid because
						// SHEEP was requested.
						Sheep sh1 = (Sheep) p.getWorld().spawnEntity(p.getLocation(), EntityType.SHEEP);
						Sheep sh2 = (Sheep) p.getWorld().spawnEntity(p.getLocation(), EntityType.SHEEP);
						Sheep sh3 = (Sheep) p.getWorld().spawnEntity(p.getLocation(), EntityType.SHEEP);
						Sheep sh4 = (Sheep) p.getWorld().spawnEntity(p.getLocation(), EntityType.SHEEP);
						Sheep sh5 = (Sheep) p.getWorld().spawnEntity(p.getLocation(), EntityType.SHEEP);
						Sheep sh6 = (Sheep) p.getWorld().spawnEntity(p.getLocation(), EntityType.SHEEP);
						Sheep sh7 = (Sheep) p.getWorld().spawnEntity(p.getLocation(), EntityType.SHEEP);
						Sheep sh8 = (Sheep) p.getWorld().spawnEntity(p.getLocation(), EntityType.SHEEP);
						Sheep sh9 = (Sheep) p.getWorld().spawnEntity(p.getLocation(), EntityType.SHEEP);
						Sheep sh10 = (Sheep) p.getWorld().spawnEntity(p.getLocation(), EntityType.SHEEP);
						// Every sheep gets the same custom name with the name tag hidden, so the
						// name is never shown above them.
						sh1.setCustomName("jeb_");
						sh1.setCustomNameVisible(false);
						sh2.setCustomName("jeb_");
						sh2.setCustomNameVisible(false);
						sh3.setCustomName("jeb_");
						sh3.setCustomNameVisible(false);
						sh4.setCustomName("jeb_");
						sh4.setCustomNameVisible(false);
						sh5.setCustomName("jeb_");
						sh5.setCustomNameVisible(false);
						sh6.setCustomName("jeb_");
						sh6.setCustomNameVisible(false);
						sh7.setCustomName("jeb_");
						sh7.setCustomNameVisible(false);
						sh8.setCustomName("jeb_");
						sh8.setCustomNameVisible(false);
						sh9.setCustomName("jeb_");
						sh9.setCustomNameVisible(false);
						sh10.setCustomName("jeb_");
						sh10.setCustomNameVisible(false);
						break;
					case 40:
						// The only outcome with neither an item nor a mob: the player gets a chat
						// message and nothing else.
						p.sendMessage("§c§oNothing...");
						break;
					case 41:
						// Sixteen wool stacks, one for each data value from 0 to 15, each with its
						// own random count. A single break can drop up to 16 × 64 = 1024 wool.
						ItemStack is39 = new ItemStack(Material.WOOL, RandomAmount(64) + 1, (short) 0);
						ItemStack is40 = new ItemStack(Material.WOOL, RandomAmount(64) + 1, (short) 1);
						ItemStack is41 = new ItemStack(Material.WOOL, RandomAmount(64) + 1, (short) 2);
						ItemStack is42 = new ItemStack(Material.WOOL, RandomAmount(64) + 1, (short) 3);
						ItemStack is43 = new ItemStack(Material.WOOL, RandomAmount(64) + 1, (short) 4);
						ItemStack is44 = new ItemStack(Material.WOOL, RandomAmount(64) + 1, (short) 5);
						ItemStack is45 = new ItemStack(Material.WOOL, RandomAmount(64) + 1, (short) 6);
						ItemStack is46 = new ItemStack(Material.WOOL, RandomAmount(64) + 1, (short) 7);
						ItemStack is47 = new ItemStack(Material.WOOL, RandomAmount(64) + 1, (short) 8);
						ItemStack is48 = new ItemStack(Material.WOOL, RandomAmount(64) + 1, (short) 9);
						ItemStack is49 = new ItemStack(Material.WOOL, RandomAmount(64) + 1, (short) 10);
						ItemStack is50 = new ItemStack(Material.WOOL, RandomAmount(64) + 1, (short) 11);
						ItemStack is51 = new ItemStack(Material.WOOL, RandomAmount(64) + 1, (short) 12);
						ItemStack is52 = new ItemStack(Material.WOOL, RandomAmount(64) + 1, (short) 13);
						ItemStack is53 = new ItemStack(Material.WOOL, RandomAmount(64) + 1, (short) 14);
						ItemStack is54 = new ItemStack(Material.WOOL, RandomAmount(64) + 1, (short) 15);
						b.getWorld().dropItemNaturally(b.getLocation(), is39);
						b.getWorld().dropItemNaturally(b.getLocation(), is40);
						b.getWorld().dropItemNaturally(b.getLocation(), is41);
						b.getWorld().dropItemNaturally(b.getLocation(), is42);
						b.getWorld().dropItemNaturally(b.getLocation(), is43);
						b.getWorld().dropItemNaturally(b.getLocation(), is44);
						b.getWorld().dropItemNaturally(b.getLocation(), is45);
						b.getWorld().dropItemNaturally(b.getLocation(), is46);
						b.getWorld().dropItemNaturally(b.getLocation(), is47);
						b.getWorld().dropItemNaturally(b.getLocation(), is48);
						b.getWorld().dropItemNaturally(b.getLocation(), is49);
						b.getWorld().dropItemNaturally(b.getLocation(), is50);
						b.getWorld().dropItemNaturally(b.getLocation(), is51);
						b.getWorld().dropItemNaturally(b.getLocation(), is52);
						b.getWorld().dropItemNaturally(b.getLocation(), is53);
						b.getWorld().dropItemNaturally(b.getLocation(), is54);
						break;
					case 42:
						// A single nether star drops with no meta.
						ItemStack is55 = new ItemStack(Material.NETHER_STAR);
						b.getWorld().dropItemNaturally(b.getLocation(), is55);
						break;
					case 43:
						ItemStack is56 = new ItemStack(Material.RED_MUSHROOM, RandomAmount(64) + 1);
						b.getWorld().dropItemNaturally(b.getLocation(), is56);
						break;
					case 44:
						ItemStack is57 = new ItemStack(Material.ARROW, RandomAmount(64) + 1);
						b.getWorld().dropItemNaturally(b.getLocation(), is57);
						break;
					case 45:
						ItemStack is58 = new ItemStack(Material.GOLD_BLOCK, RandomAmount(64) + 1);
						b.getWorld().dropItemNaturally(b.getLocation(), is58);
						break;
					case 46:
						ItemStack is59 = new ItemStack(Material.IRON_INGOT, RandomAmount(64) + 1);
						b.getWorld().dropItemNaturally(b.getLocation(), is59);
						break;
					case 47:
						ItemStack is60 = new ItemStack(Material.EGG, RandomAmount(64) + 1);
						b.getWorld().dropItemNaturally(b.getLocation(), is60);
						break;
					case 48:
						ItemStack is61 = new ItemStack(Material.SNOW_BALL, RandomAmount(64) + 1);
						b.getWorld().dropItemNaturally(b.getLocation(), is61);
						break;
					case 49:
						// The data value 3 selects the fish variant; the count is random like the
						// others.
						ItemStack is62 = new ItemStack(Material.RAW_FISH, RandomAmount(64) + 1, (short) 3);
						b.getWorld().dropItemNaturally(b.getLocation(), is62);
						break;
					case 50:
						ItemStack is63 = new ItemStack(Material.BONE);
						ItemMeta im63 = is63.getItemMeta();
						// A bone with looting 10; only its display name hints that it is meant to
						// be used to hit with.
						im63.setDisplayName("§eHit me!");
						im63.addEnchant(Enchantment.LOOT_BONUS_MOBS, 10, true);
						is63.setItemMeta(im63);
						b.getWorld().dropItemNaturally(b.getLocation(), is63);
						break;	
					case 51:
						// Three identical skeletons spawn. Each is built on its own because they
						// need separate equipment objects.
						Skeleton s1 = (Skeleton) p.getWorld().spawnEntity(p.getLocation(), EntityType.SKELETON);
						// Here the type is set before the name, the reverse of s2 and s3; the mob
						// ends up the same either way.
						s1.setSkeletonType(Skeleton.SkeletonType.WITHER);
						s1.setCustomName("§e§lSpeedy");
						s1.setCustomNameVisible(true);
						// Speed amplifier 9 is level ten, and it lasts about five hours like the
						// stray's buffs.
						s1.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 356000, 9, true));
						s1.addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, 356000, 1, true));
						EntityEquipment equip3 = s1.getEquipment();
						equip3.setHelmet(new ItemStack(Material.DIAMOND_HELMET));
						equip3.setChestplate(new ItemStack(Material.DIAMOND_CHESTPLATE));
						equip3.setLeggings(new ItemStack(Material.IRON_LEGGINGS));
						equip3.setBoots(new ItemStack(Material.IRON_BOOTS));
						Skeleton s2 = (Skeleton) p.getWorld().spawnEntity(p.getLocation(), EntityType.SKELETON);
						s2.setCustomName("§e§lSpeedy");
						s2.setCustomNameVisible(true);
						s2.setSkeletonType(Skeleton.SkeletonType.WITHER);
						s2.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 356000, 9, true));
						s2.addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, 356000, 1, true));
						EntityEquipment equip4 = s2.getEquipment();
						equip4.setHelmet(new ItemStack(Material.DIAMOND_HELMET));
						equip4.setChestplate(new ItemStack(Material.DIAMOND_CHESTPLATE));
						equip4.setLeggings(new ItemStack(Material.IRON_LEGGINGS));
						equip4.setBoots(new ItemStack(Material.IRON_BOOTS));
						Skeleton s3 = (Skeleton) p.getWorld().spawnEntity(p.getLocation(), EntityType.SKELETON);
						s3.setCustomName("§e§lSpeedy");
						s3.setCustomNameVisible(true);
						s3.setSkeletonType(Skeleton.SkeletonType.WITHER);
						s3.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 356000, 9, true));
						s3.addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, 356000, 1, true));
						EntityEquipment equip5 = s3.getEquipment();
						equip5.setHelmet(new ItemStack(Material.DIAMOND_HELMET));
						equip5.setChestplate(new ItemStack(Material.DIAMOND_CHESTPLATE));
						equip5.setLeggings(new ItemStack(Material.IRON_LEGGINGS));
						equip5.setBoots(new ItemStack(Material.IRON_BOOTS));
						break;
					case 52:
						// Tipped arrows use PotionMeta. The custom effect added here is carried by
						// the whole stack, so every arrow applies it on hit.
						ItemStack is64 = new ItemStack(Material.TIPPED_ARROW, RandomAmount(64) + 1);
						PotionMeta im64 = (PotionMeta) is64.getItemMeta();
						im64.addCustomEffect(new PotionEffect(PotionEffectType.POISON, 100, 1, true), true);
						is64.setItemMeta(im64);
						b.getWorld().dropItemNaturally(b.getLocation(), is64);
						break;
					case 53:
						ItemStack is65 = new ItemStack(Material.TIPPED_ARROW, RandomAmount(64) + 1);
						PotionMeta im65 = (PotionMeta) is65.getItemMeta();
						im65.addCustomEffect(new PotionEffect(PotionEffectType.SLOW, 100, 1, true), true);
						is65.setItemMeta(im65);
						b.getWorld().dropItemNaturally(b.getLocation(), is65);
						break;
						case 54:
						ItemStack is66 = new ItemStack(Material.SHIELD);
						ItemMeta im66 = is66.getItemMeta();
						// A shield with protection 2, which also relies on the flag that skips
						// level checks.
						im66.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 2, true);
						is66.setItemMeta(im66);
						b.getWorld().dropItemNaturally(b.getLocation(), is66);
						break;
					case 55:
						ItemStack is67 = new ItemStack(Material.CHORUS_FLOWER, RandomAmount(64) + 1);
						b.getWorld().dropItemNaturally(b.getLocation(), is67);
						break;
					case 56:
						// A plain elytra with no meta.
						ItemStack is68 = new ItemStack(Material.ELYTRA);
						b.getWorld().dropItemNaturally(b.getLocation(), is68);
						break;
					case 57:
						// Cases 57 to 60 all give bows named the same way with enchantments
						// hidden. The four variants look alike, so the player can't see which one
						// they got.
						ItemStack is69 = new ItemStack(Material.BOW);
						ItemMeta im69 = is69.getItemMeta();
						im69.addEnchant(Enchantment.ARROW_DAMAGE, 2, true);
						im69.addEnchant(Enchantment.ARROW_FIRE, 1, true);
						im69.setDisplayName("§5Mystery Bow");
						im69.addItemFlags(ItemFlag.HIDE_ENCHANTS);
						is69.setItemMeta(im69);
						b.getWorld().dropItemNaturally(b.getLocation(), is69);
						break;
					case 58:
						ItemStack is70 = new ItemStack(Material.BOW);
						ItemMeta im70 = is70.getItemMeta();
						im70.addEnchant(Enchantment.ARROW_DAMAGE, 5, true);
						im70.addEnchant(Enchantment.ARROW_INFINITE, 1, true);
						im70.addEnchant(Enchantment.MENDING, 1, true);
						im70.setDisplayName("§5Mystery Bow");
						im70.addItemFlags(ItemFlag.HIDE_ENCHANTS);
						is70.setItemMeta(im70);
						b.getWorld().dropItemNaturally(b.getLocation(), is70);
						break;
					case 59:
						ItemStack is71 = new ItemStack(Material.BOW);
						ItemMeta im71 = is71.getItemMeta();
						im71.addEnchant(Enchantment.ARROW_FIRE, 5, true);
						im71.addEnchant(Enchantment.MENDING, 1, true);
						im71.addEnchant(Enchantment.ARROW_KNOCKBACK, 3, true);
						im71.setDisplayName("§5Mystery Bow");
						im71.addItemFlags(ItemFlag.HIDE_ENCHANTS);
						is71.setItemMeta(im71);
						b.getWorld().dropItemNaturally(b.getLocation(), is71);
						break;
					case 60:
						ItemStack is72 = new ItemStack(Material.BOW);
						ItemMeta im72 = is72.getItemMeta();
						// Power 10 is twice the usual cap; only the flag that skips level limits
						// lets it through.
						im72.addEnchant(Enchantment.ARROW_DAMAGE, 10, true);
						im72.addEnchant(Enchantment.ARROW_FIRE, 3, true);
						im72.addEnchant(Enchantment.ARROW_INFINITE, 1, true);
						im72.addEnchant(Enchantment.MENDING, 1, true);
						im72.addEnchant(Enchantment.ARROW_KNOCKBACK, 1, true);
						im72.setDisplayName("§5Mystery Bow");
						im72.addItemFlags(ItemFlag.HIDE_ENCHANTS);
						is72.setItemMeta(im72);
						b.getWorld().dropItemNaturally(b.getLocation(), is72);
						break;
					case 61:
						// Nine separate stacks in one outcome, each with its own random count.
						ItemStack is73 = new ItemStack(Material.MAGMA, RandomAmount(64) + 1);
						ItemStack is74 = new ItemStack(Material.NETHER_WART_BLOCK, RandomAmount(64) + 1);
						ItemStack is75 = new ItemStack(Material.RED_NETHER_BRICK, RandomAmount(64) + 1);
						ItemStack is76 = new ItemStack(Material.SOUL_SAND, RandomAmount(64) + 1);
						// The data value 6 picks which slab variant drops.
						ItemStack is77 = new ItemStack(Material.STEP, RandomAmount(64) + 1, (short) 6);
						ItemStack is78 = new ItemStack(Material.NETHERRACK, RandomAmount(64) + 1);
						ItemStack is79 = new ItemStack(Material.NETHER_BRICK, RandomAmount(64) + 1);
						ItemStack is80 = new ItemStack(Material.NETHER_BRICK_ITEM, RandomAmount(64) + 1);
						ItemStack is81 = new ItemStack(Material.QUARTZ_ORE, RandomAmount(64) + 1);
						b.getWorld().dropItemNaturally(b.getLocation(), is73);
						b.getWorld().dropItemNaturally(b.getLocation(), is74);
						b.getWorld().dropItemNaturally(b.getLocation(), is75);
						b.getWorld().dropItemNaturally(b.getLocation(), is76);
						b.getWorld().dropItemNaturally(b.getLocation(), is77);
						b.getWorld().dropItemNaturally(b.getLocation(), is78);
						b.getWorld().dropItemNaturally(b.getLocation(), is79);
						b.getWorld().dropItemNaturally(b.getLocation(), is80);
						b.getWorld().dropItemNaturally(b.getLocation(), is81);
						break;
					case 62:
						ItemStack is82 = new ItemStack(Material.BONE_BLOCK, RandomAmount(64) + 1);
						ItemStack is83 = new ItemStack(Material.BONE, RandomAmount(64) + 1);
						b.getWorld().dropItemNaturally(b.getLocation(), is82);
						b.getWorld().dropItemNaturally(b.getLocation(), is83);
						break;
					case 63:
						// The data value 5 picks the skull variant. The soup count is fixed at 5,
						// unlike the random stacks around it.
						ItemStack is84 = new ItemStack(Material.SKULL, 1, (short) 5);
						ItemStack is85 = new ItemStack(Material.BEETROOT_SOUP, 5);
						b.getWorld().dropItemNaturally(b.getLocation(), is84);
						b.getWorld().dropItemNaturally(b.getLocation(), is85);
						break;
					case 64:
						// Nine separate stacks, each with its own random count.
						ItemStack is86 = new ItemStack(Material.PURPUR_STAIRS, RandomAmount(64) + 1);
						ItemStack is87 = new ItemStack(Material.PURPUR_BLOCK, RandomAmount(64) + 1);
						ItemStack is88 = new ItemStack(Material.PURPUR_PILLAR, RandomAmount(64) + 1);
						ItemStack is89 = new ItemStack(Material.PURPUR_SLAB, RandomAmount(64) + 1);
						ItemStack is90 = new ItemStack(Material.END_BRICKS, RandomAmount(64) + 1);
						ItemStack is91 = new ItemStack(Material.CHORUS_PLANT, RandomAmount(64) + 1);
						ItemStack is92 = new ItemStack(Material.END_ROD, RandomAmount(64) + 1);
						ItemStack is93 = new ItemStack(Material.CHORUS_FLOWER, RandomAmount(64) + 1);
						ItemStack is94 = new ItemStack(Material.ENDER_STONE, RandomAmount(64) + 1);
						b.getWorld().dropItemNaturally(b.getLocation(), is86);
						b.getWorld().dropItemNaturally(b.getLocation(), is87);
						b.getWorld().dropItemNaturally(b.getLocation(), is88);
						b.getWorld().dropItemNaturally(b.getLocation(), is89);
						b.getWorld().dropItemNaturally(b.getLocation(), is90);
						b.getWorld().dropItemNaturally(b.getLocation(), is91);
						b.getWorld().dropItemNaturally(b.getLocation(), is92);
						b.getWorld().dropItemNaturally(b.getLocation(), is93);
						b.getWorld().dropItemNaturally(b.getLocation(), is94);
						break;
					case 65:
						ItemStack is95 = new ItemStack(Material.SEA_LANTERN, RandomAmount(64) + 1);
						ItemStack is96 = new ItemStack(Material.PRISMARINE, RandomAmount(64) + 1);
						// The same material with data values 0, 1 and 2 gives three different
						// variants as separate stacks.
						ItemStack is97 = new ItemStack(Material.PRISMARINE, RandomAmount(64) + 1, (short) 1);
						ItemStack is98 = new ItemStack(Material.PRISMARINE, RandomAmount(64) + 1, (short) 2);
						ItemStack is99 = new ItemStack(Material.PRISMARINE_SHARD, RandomAmount(64) + 1);
						ItemStack is100 = new ItemStack(Material.PRISMARINE_CRYSTALS, RandomAmount(64) + 1);
						b.getWorld().dropItemNaturally(b.getLocation(), is95);
						b.getWorld().dropItemNaturally(b.getLocation(), is96);
						b.getWorld().dropItemNaturally(b.getLocation(), is97);
						b.getWorld().dropItemNaturally(b.getLocation(), is98);
						b.getWorld().dropItemNaturally(b.getLocation(), is99);
						b.getWorld().dropItemNaturally(b.getLocation(), is100);
						break;
					case 66:
						ItemStack is101 = new ItemStack(Material.COBBLESTONE, RandomAmount(64) + 1);
						ItemStack is102 = new ItemStack(Material.MOSSY_COBBLESTONE, RandomAmount(64) + 1);
						ItemStack is103 = new ItemStack(Material.STEP, RandomAmount(64) + 1, (short) 5);
						ItemStack is104 = new ItemStack(Material.STEP, RandomAmount(64) + 1, (short) 3);
						ItemStack is105 = new ItemStack(Material.IRON_FENCE, RandomAmount(64) + 1);
						// This stack is built from a raw numeric type id through the deprecated
						// int constructor, with data values 1 to 3 picking variants.
						ItemStack is106 = new ItemStack(98, RandomAmount(64) + 1, (short) 1);
						ItemStack is107 = new ItemStack(98, RandomAmount(64) + 1, (short) 2);
						ItemStack is108 = new ItemStack(98, RandomAmount(64) + 1, (short) 3);
						b.getWorld().dropItemNaturally(b.getLocation(), is101);
						b.getWorld().dropItemNaturally(b.getLocation(), is102);
						b.getWorld().dropItemNaturally(b.getLocation(), is103);
						b.getWorld().dropItemNaturally(b.getLocation(), is104);
						b.getWorld().dropItemNaturally(b.getLocation(), is105);
						b.getWorld().dropItemNaturally(b.getLocation(), is106);
						b.getWorld().dropItemNaturally(b.getLocation(), is107);
						b.getWorld().dropItemNaturally(b.getLocation(), is108);
						break;
					case 67:
						// A plain shield with no enchantments, unlike the one in case 54.
						ItemStack is109 = new ItemStack(Material.SHIELD);
						b.getWorld().dropItemNaturally(b.getLocation(), is109);
						break;
					case 68:
						ItemStack is110 = new ItemStack(Material.SPECTRAL_ARROW, RandomAmount(64) + 1);
						b.getWorld().dropItemNaturally(b.getLocation(), is110);
						break;
					case 69:
						ItemStack is111 = new ItemStack(Material.TIPPED_ARROW, RandomAmount(64) + 1);
						PotionMeta im111 = (PotionMeta) is111.getItemMeta();
						// An instant effect, so the 1-tick duration has no effect on how it
						// applies; amplifier 3 sets its strength.
						im111.addCustomEffect(new PotionEffect(PotionEffectType.HARM, 1, 3, true), true);
						is111.setItemMeta(im111);
						b.getWorld().dropItemNaturally(b.getLocation(), is111);
						break;
					case 70:
						ItemStack is112 = new ItemStack(Material.TIPPED_ARROW, RandomAmount(64) + 1);
						PotionMeta im112 = (PotionMeta) is112.getItemMeta();
						im112.addCustomEffect(new PotionEffect(PotionEffectType.WEAKNESS, 100, 1, true), true);
						is112.setItemMeta(im112);
						b.getWorld().dropItemNaturally(b.getLocation(), is112);
						break;
					case 71:
						ItemStack is113 = new ItemStack(Material.TIPPED_ARROW, RandomAmount(64) + 1);
						PotionMeta im113 = (PotionMeta) is113.getItemMeta();
						// Same poison effect as case 52 but one amplifier level higher.
						im113.addCustomEffect(new PotionEffect(PotionEffectType.POISON, 100, 2, true), true);
						is113.setItemMeta(im113);
						b.getWorld().dropItemNaturally(b.getLocation(), is113);
						break;
					case 72:
						ItemStack is114 = new ItemStack(Material.TIPPED_ARROW, RandomAmount(64) + 1);
						PotionMeta im114 = (PotionMeta) is114.getItemMeta();
						im114.addCustomEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, 100, 1, true), true);
						is114.setItemMeta(im114);
						b.getWorld().dropItemNaturally(b.getLocation(), is114);
						break;
					case 73:
						ItemStack is115 = new ItemStack(Material.TIPPED_ARROW, RandomAmount(64) + 1);
						PotionMeta im115 = (PotionMeta) is115.getItemMeta();
						im115.addCustomEffect(new PotionEffect(PotionEffectType.REGENERATION, 100, 2, true), true);
						is115.setItemMeta(im115);
						b.getWorld().dropItemNaturally(b.getLocation(), is115);
						break;
					case 74:
						ItemStack is116 = new ItemStack(Material.TIPPED_ARROW, RandomAmount(64) + 1);
						PotionMeta im116 = (PotionMeta) is116.getItemMeta();
						// Cases 74 and 75, like 76 and 77, give the same effect at two strengths.
						im116.addCustomEffect(new PotionEffect(PotionEffectType.JUMP, 100, 2, true), true);
						is116.setItemMeta(im116);
						b.getWorld().dropItemNaturally(b.getLocation(), is116);
						break;
					case 75:
						ItemStack is117 = new ItemStack(Material.TIPPED_ARROW, RandomAmount(64) + 1);
						PotionMeta im117 = (PotionMeta) is117.getItemMeta();
						im117.addCustomEffect(new PotionEffect(PotionEffectType.JUMP, 100, 1, true), true);
						is117.setItemMeta(im117);
						b.getWorld().dropItemNaturally(b.getLocation(), is117);
						break;
					case 76:
						ItemStack is118 = new ItemStack(Material.TIPPED_ARROW, RandomAmount(64) + 1);
						PotionMeta im118 = (PotionMeta) is118.getItemMeta();
						im118.addCustomEffect(new PotionEffect(PotionEffectType.SPEED, 100, 1, true), true);
						is118.setItemMeta(im118);
						b.getWorld().dropItemNaturally(b.getLocation(), is118);
						break;
					case 77:
						ItemStack is119 = new ItemStack(Material.TIPPED_ARROW, RandomAmount(64) + 1);
						PotionMeta im119 = (PotionMeta) is119.getItemMeta();
						im119.addCustomEffect(new PotionEffect(PotionEffectType.SPEED, 100, 2, true), true);
						is119.setItemMeta(im119);
						b.getWorld().dropItemNaturally(b.getLocation(), is119);
						break;
				}
			} else {
				// When lucky blocks are on and the player is in the configured world, this handles
				// every non-sponge break. Nothing happens unless breaking is disabled in the
				// config.
				if(pl.getConfig().getBoolean("Config.DisableBreakingBlocks") == true) {
					if(p.getLocation().getWorld().getName().equalsIgnoreCase(world)) {
						// Cancels first and then lifts the cancel only for allowed players. A
						// player who doesn't match any rule stays blocked by default.
						e.setCancelled(true);
						// By De Morgan, the empty branch runs when the player lacks SkyPvP.Build
						// or is not in creative. So only a creative player with the permission
						// gets the break uncancelled.
						if(!p.hasPermission("SkyPvP.Build") || !(p.getGameMode() == GameMode.CREATIVE)) {
						} else {
					    	e.setCancelled(false);
						}
					} else {
						// Breaks outside the configured world are explicitly uncancelled, which
						// also overrides a cancel set by a listener that ran earlier.
						e.setCancelled(false);
					}
				}
			}
		}
		} else {
			// Runs only while lucky blocks are off. Sponges get no special treatment here and are
			// protected like any other block.
			if(pl.getConfig().getBoolean("Config.DisableBreakingBlocks") == true) {
				if(p.getLocation().getWorld().getName().equalsIgnoreCase(world)) {
					// Same cancel-then-allow pattern as the branch above, so a normal player can
					// never break blocks in the configured world.
					e.setCancelled(true);
					if(!p.hasPermission("SkyPvP.Build") || !(p.getGameMode() == GameMode.CREATIVE)) {
					} else {
				    	e.setCancelled(false);
					}
				} else {
					// This branch is also reached when EnabledWorld is unset, because the name
					// check then fails for every world.
					e.setCancelled(false);
				}
			}
		}
	}
}
