// Stand-in for Minecraft's Player: keeps what it was told, in chat and on the action bar.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public abstract class Player extends LivingEntity {
	public final List<String> messages = new ArrayList<>();
	public String actionBar = "";
	public final InventoryMenu f_36095_ = new InventoryMenu();
	private final Inventory inventory = new Inventory();
	public final GameProfile gameProfile;

	public Player(Level level, BlockPos pos, float yRot, GameProfile gameProfile) {
		super(level);
		this.gameProfile = gameProfile;
		this.yRot = yRot;
		m_6021_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5);
	}

	public void m_5661_(Component message, boolean onActionBar) {
		if (onActionBar)
			actionBar = message.getString();
		else
			messages.add(message.getString());
	}

	public Inventory m_150109_() {
		return inventory;
	}

	public ItemStack m_21205_() {
		return inventory.mainHand;
	}

	public ItemStack m_21206_() {
		return inventory.offhand;
	}

	/**
	 * Only calls the held item's hook, while Minecraft's method also deals damage and knockback.
	 */
	public void m_5706_(Entity target) {
		if (target instanceof LivingEntity livingTarget && m_21205_().m_41720_() != null)
			m_21205_().m_41720_().m_7579_(m_21205_(), livingTarget, this);
	}

	public Component m_5446_() {
		return Component.m_237113_(gameProfile.getName());
	}

	public void tick() {
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
		super.tick();
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
	}
}
