// Part of the server stand-in: stands in for the Minecraft 1.10 server's API (Bukkit), which no registry serves.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.potion.PotionEffect;

public class PotionMeta extends ItemMeta {
	private final List<PotionEffect> effects = new ArrayList<>();

	public boolean addCustomEffect(PotionEffect effect, boolean overwrite) {
		for (PotionEffect e : effects)
			if (e.getType() == effect.getType()) {
				if (!overwrite)
					return false;
				// Bukkit replaces the effect in place; this moves it last.
				effects.remove(e);
				break;
			}
		return effects.add(effect);
	}

	@Override
	public String toString() {
		return super.toString() + (effects.isEmpty() ? "" : " " + effects);
	}
}
