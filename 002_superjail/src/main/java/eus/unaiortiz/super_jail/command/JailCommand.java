/*
 * Registers a jail command tree with eight subcommands when RegisterCommandsEvent fires. Each
 * handler reads the level from the command source and looks up the issuing entity. When there is
 * no entity, it substitutes a Forge fake player. It then passes the level, the entity and, for
 * subcommands with arguments, the whole parsed context to a procedure class that does the work.
 * Nothing in this class keeps state between calls.
 */
package eus.unaiortiz.super_jail.command;

import com.mojang.brigadier.arguments.DoubleArgumentType;

import eus.unaiortiz.super_jail.procedures.JailCoordsSetLogicProcedure;
import eus.unaiortiz.super_jail.procedures.JailCoordsShowLogicProcedure;
import eus.unaiortiz.super_jail.procedures.JailDefaultTimeSetLogicProcedure;
import eus.unaiortiz.super_jail.procedures.JailEnterPlayerCommandLogicProcedure;
import eus.unaiortiz.super_jail.procedures.JailLeavePlayerCommandLogicProcedure;
import eus.unaiortiz.super_jail.procedures.JailRadiusSetLogicProcedure;
import eus.unaiortiz.super_jail.procedures.JailTimeDecreaseLevelProcedure;
import eus.unaiortiz.super_jail.procedures.JailTotalTimeShowLogicProcedure;

import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.util.FakePlayerFactory;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Subscribes without naming a bus, so it uses the default Forge event bus, which is where
 * RegisterCommandsEvent is posted.
 */
@Mod.EventBusSubscriber
public class JailCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		// The requires predicate sits on the root jail node. Brigadier checks it before
		// descending, so it gates every subcommand below as well.
		event.getDispatcher().register(Commands.m_82127_("jail")
			.requires(s -> s.m_6761_(4))
			.then(Commands.m_82127_("setjailspawn").executes(arguments -> {
				// The level is taken from the source without checking its side. The fallback below
				// works only when it is a ServerLevel.
				Level world = arguments.getSource().getUnsidedLevel();
				double x = arguments.getSource().m_81371_().m_7096_();
				double y = arguments.getSource().m_81371_().m_7098_();
				double z = arguments.getSource().m_81371_().m_7094_();
				Entity entity = arguments.getSource().m_81373_();
				// With no issuing entity, for example when the console runs the command, a server
				// level supplies a Forge fake player, so the procedures get a non-null entity. On
				// any other level the entity stays null.
				if (entity == null && world instanceof ServerLevel _servLevel)
					entity = FakePlayerFactory.getMinecraft(_servLevel);
				Direction direction = Direction.DOWN;
				if (entity != null)
					direction = entity.m_6350_();

				// This subcommand takes no arguments, so the procedure gets only the level and the
				// possibly fake entity, not the context.
				JailCoordsSetLogicProcedure.execute(world, entity);
				// Every handler returns 0 whatever the procedure did, so anything that reads the
				// command's result always sees 0.
				return 0;
			}))
			.then(Commands.m_82127_("showjailcoords").executes(arguments -> {
				Level world = arguments.getSource().getUnsidedLevel();
				double x = arguments.getSource().m_81371_().m_7096_();
				double y = arguments.getSource().m_81371_().m_7098_();
				double z = arguments.getSource().m_81371_().m_7094_();
				Entity entity = arguments.getSource().m_81373_();
				if (entity == null && world instanceof ServerLevel _servLevel)
					entity = FakePlayerFactory.getMinecraft(_servLevel);
				Direction direction = Direction.DOWN;
				if (entity != null)
					direction = entity.m_6350_();

				JailCoordsShowLogicProcedure.execute(world, entity);
				return 0;
			}))
			.then(Commands.m_82127_("enterjail")
				.then(Commands.m_82129_("player", EntityArgument.m_91470_()).executes(arguments -> {
					Level world = arguments.getSource().getUnsidedLevel();
					double x = arguments.getSource().m_81371_().m_7096_();
					double y = arguments.getSource().m_81371_().m_7098_();
					double z = arguments.getSource().m_81371_().m_7094_();
					Entity entity = arguments.getSource().m_81373_();
					if (entity == null && world instanceof ServerLevel _servLevel)
						entity = FakePlayerFactory.getMinecraft(_servLevel);
					Direction direction = Direction.DOWN;
					if (entity != null)
						direction = entity.m_6350_();

					// The context is passed whole, so the procedure finds the player argument
					// under the name given on its node. Renaming that node changes the key the
					// value is stored under.
					JailEnterPlayerCommandLogicProcedure.execute(world, arguments, entity);
					return 0;
				})))
			.then(Commands.m_82127_("leavejail")
				.then(Commands.m_82129_("player", EntityArgument.m_91470_()).executes(arguments -> {
					Level world = arguments.getSource().getUnsidedLevel();
					double x = arguments.getSource().m_81371_().m_7096_();
					double y = arguments.getSource().m_81371_().m_7098_();
					double z = arguments.getSource().m_81371_().m_7094_();
					Entity entity = arguments.getSource().m_81373_();
					if (entity == null && world instanceof ServerLevel _servLevel)
						entity = FakePlayerFactory.getMinecraft(_servLevel);
					Direction direction = Direction.DOWN;
					if (entity != null)
						direction = entity.m_6350_();

					JailLeavePlayerCommandLogicProcedure.execute(world, arguments, entity);
					return 0;
				})))
			.then(Commands.m_82127_("decreaselevel")
				.then(Commands.m_82129_("decrease_level", DoubleArgumentType.doubleArg(0, 1000)).executes(arguments -> {
					// Brigadier enforces the 0 to 1000 bounds while parsing. A value such as 1500
					// fails with a parse error, and this lambda never runs.
					Level world = arguments.getSource().getUnsidedLevel();
					double x = arguments.getSource().m_81371_().m_7096_();
					double y = arguments.getSource().m_81371_().m_7098_();
					double z = arguments.getSource().m_81371_().m_7094_();
					Entity entity = arguments.getSource().m_81373_();
					if (entity == null && world instanceof ServerLevel _servLevel)
						entity = FakePlayerFactory.getMinecraft(_servLevel);
					Direction direction = Direction.DOWN;
					if (entity != null)
						direction = entity.m_6350_();

					JailTimeDecreaseLevelProcedure.execute(world, arguments, entity);
					return 0;
				})))
			.then(Commands.m_82127_("defaulttime")
				.then(Commands.m_82129_("Hours", DoubleArgumentType.doubleArg(0)).then(Commands.m_82129_("Minutes", DoubleArgumentType.doubleArg(0))
					.then(Commands.m_82129_("Seconds", DoubleArgumentType.doubleArg(0)).executes(arguments -> {
						// This is reached only when Hours, Minutes and Seconds are all given,
						// since executes is attached to the Seconds node alone. Each must be at
						// least 0 and has no upper bound, so 0 90 0 arrives as 90 minutes without
						// being normalised here.
						Level world = arguments.getSource().getUnsidedLevel();
						double x = arguments.getSource().m_81371_().m_7096_();
						double y = arguments.getSource().m_81371_().m_7098_();
						double z = arguments.getSource().m_81371_().m_7094_();
						Entity entity = arguments.getSource().m_81373_();
						if (entity == null && world instanceof ServerLevel _servLevel)
							entity = FakePlayerFactory.getMinecraft(_servLevel);
						Direction direction = Direction.DOWN;
						if (entity != null)
							direction = entity.m_6350_();

						JailDefaultTimeSetLogicProcedure.execute(world, arguments, entity);
						return 0;
					})))))
			.then(Commands.m_82127_("jailradius")
				.then(Commands.m_82129_("jail_radius", DoubleArgumentType.doubleArg(0)).executes(arguments -> {
					// jail_radius accepts 0 and any larger value, including fractions such as 2.5.
					// No upper limit is applied at parse time.
					Level world = arguments.getSource().getUnsidedLevel();
					double x = arguments.getSource().m_81371_().m_7096_();
					double y = arguments.getSource().m_81371_().m_7098_();
					double z = arguments.getSource().m_81371_().m_7094_();
					Entity entity = arguments.getSource().m_81373_();
					if (entity == null && world instanceof ServerLevel _servLevel)
						entity = FakePlayerFactory.getMinecraft(_servLevel);
					Direction direction = Direction.DOWN;
					if (entity != null)
						direction = entity.m_6350_();

					JailRadiusSetLogicProcedure.execute(world, arguments, entity);
					return 0;
				})))
			.then(Commands.m_82127_("showtotaltime")
				.then(Commands.m_82129_("player", EntityArgument.m_91470_()).executes(arguments -> {
					// Like enterjail and leavejail, this passes the player argument in the context
					// and leaves lookup and reporting to the procedure.
					Level world = arguments.getSource().getUnsidedLevel();
					double x = arguments.getSource().m_81371_().m_7096_();
					double y = arguments.getSource().m_81371_().m_7098_();
					double z = arguments.getSource().m_81371_().m_7094_();
					Entity entity = arguments.getSource().m_81373_();
					if (entity == null && world instanceof ServerLevel _servLevel)
						entity = FakePlayerFactory.getMinecraft(_servLevel);
					Direction direction = Direction.DOWN;
					if (entity != null)
						direction = entity.m_6350_();

					JailTotalTimeShowLogicProcedure.execute(world, arguments, entity);
					return 0;
				}))));
	}
}
