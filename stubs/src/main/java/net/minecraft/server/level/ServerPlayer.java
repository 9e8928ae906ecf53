// Stand-in for Minecraft's ServerPlayer.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.server.network.ServerGamePacketListenerImpl;

public class ServerPlayer extends Player {
	public ServerGamePacketListenerImpl f_8906_ = new ServerGamePacketListenerImpl(this);
	private final int permissionLevel;

	public ServerPlayer(ServerLevel level, GameProfile gameProfile, int permissionLevel) {
		super(level, new BlockPos(level.m_6106_().m_6789_(), level.m_6106_().m_6527_(), level.m_6106_().m_6526_()), 0, gameProfile);
		this.permissionLevel = permissionLevel;
	}

	public boolean m_20310_(int level) {
		return permissionLevel >= level;
	}
}
