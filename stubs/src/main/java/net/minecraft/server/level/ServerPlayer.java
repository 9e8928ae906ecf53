// Stand-in for Minecraft's ServerPlayer.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;

import net.minecraft.core.BlockPos;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;

public class ServerPlayer extends Player {
	public final ServerPlayerGameMode f_8941_ = new ServerPlayerGameMode();
	public ServerGamePacketListenerImpl f_8906_ = new ServerGamePacketListenerImpl(this);
	private boolean f_8927_, f_8932_;
	public final int permissionLevel;

	public ServerPlayer(ServerLevel level, GameProfile gameProfile, int permissionLevel) {
		super(level, new BlockPos(level.m_6106_().m_6789_(), level.m_6106_().m_6527_(), level.m_6106_().m_6526_()), 0, gameProfile);
		this.permissionLevel = permissionLevel;
	}

	public ServerLevel m_284548_() {
		return (ServerLevel) m_9236_();
	}

	public boolean m_7500_() {
		return f_8941_.gameType == GameType.CREATIVE;
	}

	public boolean m_5833_() {
		return f_8941_.gameType == GameType.SPECTATOR;
	}

	/**
	 * Compares with the level fixed at construction; Minecraft asks the server for the profile's
	 * permission level on each call.
	 */
	public boolean m_20310_(int level) {
		return permissionLevel >= level;
	}

	public void tick() {
		super.tick();
	}
}
