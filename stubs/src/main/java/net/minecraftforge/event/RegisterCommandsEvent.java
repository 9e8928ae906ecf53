// Stand-in for Forge's RegisterCommandsEvent.
package net.minecraftforge.event;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;
import net.minecraftforge.eventbus.api.Event;

public record RegisterCommandsEvent(CommandDispatcher<CommandSourceStack> getDispatcher) implements Event {
}
