/*
 * Exercises the jail mod end to end on the stub server. Each test starts a server with an
 * operator, Admin (permission level 4), and Steve (level 0), issues /jail commands as one of them,
 * ticks, and checks the capability fields, the level's MapVariables, the last chat line and the
 * action bar. Expected texts come from text(), which reads the loaded en_us entries, so a changed
 * translation keeps the tests passing but a renamed key does not. setjailspawn records the
 * caller's position, which at the join position is x 0.5, y 64, as the save test shows.
 */
package eus.unaiortiz.super_jail;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import eus.unaiortiz.super_jail.init.SuperJailModBlocks;
import eus.unaiortiz.super_jail.init.SuperJailModItems;
import eus.unaiortiz.super_jail.network.SuperJailModVariables;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SuperJailModTest {
	MinecraftServer server;
	ServerPlayer admin, steve;

	@BeforeEach
	void start() throws Exception {
		server = new MinecraftServer();
		admin = server.join("Admin", 4);
		steve = server.join("Steve", 0);
	}

	SuperJailModVariables.PlayerVariables vars(Player player) {
		return player.getCapability(SuperJailModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
	}

	SuperJailModVariables.MapVariables map() {
		return SuperJailModVariables.MapVariables.get(server.overworld());
	}

	static String told(Player player) {
		// Only the most recent line is checked, so each assertion must follow the command that
		// produced it.
		return player.messages.get(player.messages.size() - 1);
	}

	static String text(String key) {
		return Component.m_237115_(key).getString();
	}

	@Test
	void jailSpawnIsShownOnlyOnceSet() throws Exception {
		server.command(admin, "/jail showjailcoords");
		assertEquals(text("jail.spawn.no.set"), told(admin));
		admin.m_6021_(10.4, 70, 20.6);
		server.command(admin, "/jail setjailspawn");
		assertEquals(text("jail.set.spawnpoint"), told(admin));
		server.command(admin, "/jail showjailcoords");
		// Coordinates are shown rounded to whole numbers: 10.4 becomes 10 and 20.6 becomes 21.
		assertEquals(text("jail.show.coords") + "§e10 §e70 §e21.", told(admin));
	}

	@Test
	void jailedPlayerCountsDownOnTheActionBarAndIsKeptInsideTheRadius() throws Exception {
		server.command(admin, "/jail enterjail Steve");
		assertEquals(text("jail.spawn.no.set"), told(admin));
		assertFalse(vars(steve).jail_player);
		server.command(admin, "/jail setjailspawn");
		server.command(admin, "/jail enterjail Steve");
		assertEquals(text("jail.enter.source.player"), told(admin));
		assertEquals(text("jail.enter.target.player"), told(steve));
		assertEquals(6000, vars(steve).jail_time_player);
		// x = 20 is 19.5 blocks from the jail spawn's x of 0.5, beyond the default radius of 5.
		// One tick therefore pulls him back to 0.5, tells him he may not leave and takes
		// jail_time_decrease (1) off his time.
		steve.m_6021_(20, 64, 0.5);
		server.tick();
		assertEquals(5999, vars(steve).jail_time_player);
		assertEquals(0.5, steve.m_20185_());
		assertEquals(text("jail.leave.no.permission"), told(steve));
		// 5999 ticks is 299.95 seconds, which shows as 0 hours and 4 minutes; the seconds after
		// that are not checked.
		assertTrue(steve.actionBar.startsWith(text("jail.time.display") + "§c0h §c4m "), steve.actionBar);
		assertTrue(admin.actionBar.isEmpty());
	}

	@Test
	void aJailedPlayerWhoRespawnsStaysJailedWithHisTimeLeft() throws Exception {
		admin.m_6021_(100.5, 70, 40.5);
		server.command(admin, "/jail setjailspawn");
		server.command(admin, "/jail enterjail Steve");
		server.tick();
		// respawn posts Clone, so the copied variables keep him jailed. The next tick takes his
		// time from 5999 to 5998 and moves the new player, who starts at the level spawn, back to
		// the jail at x 100.5.
		ServerPlayer respawned = server.respawn(steve);
		server.tick();
		assertTrue(vars(respawned).jail_player);
		assertEquals(5998, vars(respawned).jail_time_player);
		assertEquals(100.5, respawned.m_20185_());
	}

	@Test
	void whenTheTimeRunsOutThePlayerIsFreedAtTheWorldSpawnWithHisTotalTimeKept() throws Exception {
		server.command(admin, "/jail setjailspawn");
		// Arguments are hours, minutes and seconds: 0 0 1 is 20 ticks, so after 19 ticks one tick
		// remains.
		server.command(admin, "/jail defaulttime 0 0 1");
		server.command(admin, "/jail enterjail Steve");
		for (int tick = 0; tick < 19; tick++)
			server.tick();
		assertTrue(vars(steve).jail_player);
		// Moved off the jail spawn, so the x of 0 asserted after release shows that the release
		// moved him.
		steve.m_6021_(2, 64, 2);
		server.tick();
		assertFalse(vars(steve).jail_player);
		assertEquals(text("jail.timeout.leave"), told(steve));
		assertEquals(0, steve.m_20185_());
		// All 20 served ticks are added to jail_total_time, and one more tick as a free player
		// adds nothing.
		assertEquals(20, vars(steve).jail_total_time);
		server.tick();
		assertEquals(20, vars(steve).jail_total_time);
		server.command(admin, "/jail showtotaltime Steve");
		// 20 ticks is one second, so the hours and minutes shown are both 0.
		assertTrue(told(admin).startsWith(text("jail.total.time.display") + "Steve: §c0h §c0m §c"), told(admin));
	}

	@Test
	void leaveJailFreesThePlayer() throws Exception {
		server.command(admin, "/jail setjailspawn");
		server.command(admin, "/jail enterjail Steve");
		server.command(admin, "/jail leavejail Steve");
		assertFalse(vars(steve).jail_player);
		assertEquals(text("jail.leave.target.player"), told(steve));
		assertEquals(text("jail.leave.source.player"), told(admin));
	}

	@Test
	void settingsCommandsStoreTheirValuesAndRefuseAnOutOfRangeDecreaseLevel() throws Exception {
		server.command(admin, "/jail decreaselevel 5");
		server.command(admin, "/jail defaulttime 1 2 3");
		server.command(admin, "/jail jailradius 8");
		assertEquals(5, map().jail_time_decrease);
		// 1 2 3 gives 1 × 72000 + 2 × 1200 + 3 × 20 = 74460 ticks.
		assertEquals(72000 + 2 * 1200 + 3 * 20, map().jail_default_time);
		assertEquals(8, map().jail_radius);
		assertEquals(text("jail.radius.set") + "§e8", told(admin));
		// The out-of-range level is rejected while the command is parsed, so the stored decrease
		// stays 5.
		assertThrows(CommandSyntaxException.class, () -> server.command(admin, "/jail decreaselevel 1001"));
		assertEquals(5, map().jail_time_decrease);
	}

	@Test
	void jailClubJailsOnlyWhenAnOperatorHits() throws Exception {
		server.command(admin, "/jail setjailspawn");
		ItemStack club = new ItemStack(SuperJailModItems.JAIL_CLUB.get(), 1);
		steve.m_150109_().mainHand = club;
		// With the club in hand, Steve (level 0) gets a refusal from m_5706_ on the admin, who
		// stays free; the admin's call on Steve jails him for the default 6000 ticks.
		steve.m_5706_(admin);
		assertEquals(text("jail.club.no.permission"), told(steve));
		assertFalse(vars(admin).jail_player);
		admin.m_150109_().mainHand = club;
		admin.m_5706_(steve);
		assertTrue(vars(steve).jail_player);
		assertEquals(6000, vars(steve).jail_time_player);
		assertEquals(text("jail.enter.target.player"), told(steve));
	}

	@Test
	void crusherTakesAStoneAndFiftyTicksFromAJailedPlayerOnly() throws Exception {
		Block crusher = SuperJailModBlocks.JAIL_CRUSHER.get();
		steve.m_150109_().mainHand = new ItemStack(SuperJailModItems.JAIL_STONE.get(), 3);
		// The block state and hit result are null, which the block passes only to its superclass;
		// Steve is not jailed, so he is refused and keeps all 3 stones.
		crusher.m_6227_(null, server.overworld(), new BlockPos(1, 64, 1), steve, InteractionHand.MAIN_HAND, null);
		assertEquals(text("jail.stone.crusher.time.reduction.error"), told(steve));
		assertEquals(3, steve.m_21205_().count);
		server.command(admin, "/jail setjailspawn");
		server.command(admin, "/jail enterjail Steve");
		// Once jailed, one use takes one stone (3 to 2) and 50 ticks (6000 to 5950) and plays the
		// lodestone break sound exactly once.
		assertEquals(InteractionResult.SUCCESS, crusher.m_6227_(null, server.overworld(), new BlockPos(1, 64, 1), steve, InteractionHand.MAIN_HAND, null));
		assertEquals(2, steve.m_21205_().count);
		assertEquals(5950, vars(steve).jail_time_player);
		assertEquals(text("jail.stone.crusher.time.reduction"), told(steve));
		assertEquals(List.of(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.lodestone.break"))), server.overworld().sounds);
	}

	@Test
	void firstJoinMarksThePlayerAndLeavesTheJailSpawnUnset() {
		// join posts PlayerLoggedInEvent, which marks the player; no jail spawn exists until
		// setjailspawn runs.
		assertTrue(vars(steve).player_first_join);
		assertFalse(map().jail_first_set);
	}

	@Test
	void blocksAndItemsAreInTheirTabsAndOnlyOperatorsRunJail() {
		assertEquals(List.of(SuperJailModItems.JAIL_STONE_BLOCK.get(), SuperJailModItems.JAIL_CRUSHER.get()), server.tabContents.get(CreativeModeTabs.f_257028_));
		assertEquals(List.of(SuperJailModItems.JAIL_STONE.get()), server.tabContents.get(CreativeModeTabs.f_256968_));
		assertEquals(List.of(SuperJailModItems.JAIL_CLUB.get()), server.tabContents.get(CreativeModeTabs.f_256869_));
		assertEquals(SuperJailModBlocks.JAIL_CRUSHER.get(), ForgeRegistries.BLOCKS.getValue(new ResourceLocation("super_jail:jail_crusher")));
		assertThrows(CommandSyntaxException.class, () -> server.command(steve, "/jail setjailspawn"));
	}

	@Test
	void mapAndPlayerVariablesSurviveSaveAndLoad() throws Exception {
		server.command(admin, "/jail setjailspawn");
		server.command(admin, "/jail enterjail Steve");
		// Saving into a fresh tag and loading it back gives a new MapVariables whose spawn is the
		// admin's join position (0.5, 64).
		SuperJailModVariables.MapVariables loaded = SuperJailModVariables.MapVariables.load(map().m_7176_(new CompoundTag()));
		assertTrue(loaded.jail_first_set);
		assertEquals(0.5, loaded.jail_x_coord);
		assertEquals(64, loaded.jail_y_coord);
		assertEquals(6000, loaded.jail_default_time);
		SuperJailModVariables.PlayerVariables reloaded = new SuperJailModVariables.PlayerVariables();
		reloaded.readNBT(vars(steve).writeNBT());
		assertTrue(reloaded.jail_player && reloaded.jail_enter_player && reloaded.player_first_join);
		assertEquals(6000, reloaded.jail_time_player);
	}
}
