// Stand-in for Minecraft's ServerPlayerGameMode.
package net.minecraft.server.level;

import net.minecraft.world.level.GameType;

public class ServerPlayerGameMode {
	public GameType gameType = GameType.SURVIVAL;

	public boolean m_9294_() {
		return gameType == GameType.SURVIVAL || gameType == GameType.ADVENTURE;
	}
}
