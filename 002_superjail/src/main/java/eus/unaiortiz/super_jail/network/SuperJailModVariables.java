/*
 * Keeps the jail mod's state in two stores. MapVariables lives in each server level's data storage
 * and holds the jail spawn, radius, default sentence and time decrease. PlayerVariables is
 * attached to each real player through a Forge capability and holds that player's jail flags and
 * times. Both write to a CompoundTag keyed by field name, so each reader must use exactly the
 * writer's keys. clonePlayer copies a player's variables onto the new player, so jail state
 * survives a respawn.
 */
package eus.unaiortiz.super_jail.network;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

// Nothing on a client reads these variables, so they are kept on the server and sent nowhere.
public class SuperJailModVariables {
	public static class MapVariables extends SavedData {
		/**
		 * Saved values are found only under this exact name.
		 */
		public static final String DATA_NAME = "super_jail_mapvars";
		public double jail_x_coord = 0;
		public double jail_y_coord = 0;
		public double jail_z_coord = 0;
		public boolean jail_first_set = false;
		public double jail_radius = 5;
		/**
		 * 6000 ticks is 5 minutes at the 1200 ticks per minute that the defaulttime test uses.
		 */
		public double jail_default_time = 6000;
		public double jail_time_decrease = 1;

		/**
		 * Starts from the field defaults, then read overwrites every field from the tag.
		 */
		public static MapVariables load(CompoundTag tag) {
			MapVariables data = new MapVariables();
			data.read(tag);
			return data;
		}

		/**
		 * Must read the same seven keys that m_7176_ writes.
		 */
		public void read(CompoundTag nbt) {
			jail_x_coord = nbt.m_128459_("jail_x_coord");
			jail_y_coord = nbt.m_128459_("jail_y_coord");
			jail_z_coord = nbt.m_128459_("jail_z_coord");
			jail_first_set = nbt.m_128471_("jail_first_set");
			jail_radius = nbt.m_128459_("jail_radius");
			jail_default_time = nbt.m_128459_("jail_default_time");
			jail_time_decrease = nbt.m_128459_("jail_time_decrease");
		}

		@Override
		public CompoundTag m_7176_(CompoundTag nbt) {
			nbt.m_128347_("jail_x_coord", jail_x_coord);
			nbt.m_128347_("jail_y_coord", jail_y_coord);
			nbt.m_128347_("jail_z_coord", jail_z_coord);
			nbt.m_128379_("jail_first_set", jail_first_set);
			nbt.m_128347_("jail_radius", jail_radius);
			nbt.m_128347_("jail_default_time", jail_default_time);
			nbt.m_128347_("jail_time_decrease", jail_time_decrease);
			return nbt;
		}

		public void syncData(LevelAccessor world) {
			this.m_77762_();
		}

		/**
		 * Single static fallback for any accessor that is not a ServerLevel; nothing loads or
		 * saves it, so its values are shared by all such callers and last only while the JVM runs.
		 */
		static MapVariables clientSide = new MapVariables();

		/**
		 * On a ServerLevel, asks its data storage for DATA_NAME, passing load for a saved tag and
		 * the no-argument constructor for a new one.
		 */
		public static MapVariables get(LevelAccessor world) {
			if (world instanceof ServerLevel _level)
				return _level.m_8895_().m_164861_(e -> MapVariables.load(e), MapVariables::new, DATA_NAME);
			return clientSide;
		}
	}

	public static final Capability<PlayerVariables> PLAYER_VARIABLES_CAPABILITY = CapabilityManager.get(new CapabilityToken<PlayerVariables>() {
	});

	@Mod.EventBusSubscriber
	private static class PlayerVariablesProvider implements ICapabilitySerializable<Tag> {
		@SubscribeEvent
		public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
			// FakePlayer instances get no provider, so lookups on them give an empty optional.
			if (event.getObject() instanceof Player && !(event.getObject() instanceof FakePlayer))
				event.addCapability(new ResourceLocation("super_jail", "player_variables"), new PlayerVariablesProvider());
		}

		@SubscribeEvent
		public static void clonePlayer(PlayerEvent.Clone event) {
			// The old player is revived so its capability can still be read; where either player
			// has none, orElse supplies a throwaway object, so the copy reads defaults or is lost.
			event.getOriginal().revive();
			PlayerVariables original = event.getOriginal().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables());
			PlayerVariables clone = event.getEntity().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables());
			// Copying through NBT moves all five fields without sharing one object; it runs on
			// every Clone event, death or not.
			clone.readNBT(original.writeNBT());
		}

		private final PlayerVariables playerVariables = new PlayerVariables();
		/**
		 * Always hands out this provider's own playerVariables, the same object serializeNBT
		 * saves.
		 */
		private final LazyOptional<PlayerVariables> instance = LazyOptional.of(() -> playerVariables);

		@Override
		public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
			return cap == PLAYER_VARIABLES_CAPABILITY ? instance.cast() : LazyOptional.empty();
		}

		@Override
		public Tag serializeNBT() {
			return playerVariables.writeNBT();
		}

		@Override
		public void deserializeNBT(Tag nbt) {
			playerVariables.readNBT(nbt);
		}
	}

	public static class PlayerVariables {
		public boolean jail_player = false;
		public boolean jail_enter_player = false;
		public double jail_time_player = 0;
		public double jail_total_time = 0;
		public boolean player_first_join = false;

		public void syncPlayerVariables(Entity entity) {
		}

		public Tag writeNBT() {
			CompoundTag nbt = new CompoundTag();
			nbt.m_128379_("jail_player", jail_player);
			nbt.m_128379_("jail_enter_player", jail_enter_player);
			nbt.m_128347_("jail_time_player", jail_time_player);
			nbt.m_128347_("jail_total_time", jail_total_time);
			nbt.m_128379_("player_first_join", player_first_join);
			return nbt;
		}

		public void readNBT(Tag Tag) {
			// Throws ClassCastException for any other tag type; writeNBT always produces a
			// CompoundTag.
			CompoundTag nbt = (CompoundTag) Tag;
			jail_player = nbt.m_128471_("jail_player");
			jail_enter_player = nbt.m_128471_("jail_enter_player");
			jail_time_player = nbt.m_128459_("jail_time_player");
			jail_total_time = nbt.m_128459_("jail_total_time");
			player_first_join = nbt.m_128471_("player_first_join");
		}
	}
}
