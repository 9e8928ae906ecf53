// Stand-in for Minecraft's Level: a server-side world whose spawn is 0 64 0; keeps the sounds played.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.storage.LevelData;

public abstract class Level implements LevelAccessor {
	public final List<SoundEvent> sounds = new ArrayList<>();
	private final LevelData levelData = new LevelData(0, 64, 0);

	public LevelData m_6106_() {
		return levelData;
	}

	/**
	 * Fixed to false here; in Minecraft it depends on the level's side.
	 */
	public boolean m_5776_() {
		return false;
	}

	public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
		sounds.add(sound);
	}

	public boolean m_46749_(BlockPos pos) {
		return true;
	}

	public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
	}
}
