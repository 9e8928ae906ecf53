/*
 * A block type with no added behaviour; all its properties come from
 * BlockBehaviour.Properties.m_284310_().
 */
package eus.unaiortiz.super_jail.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class JailStoneBlockBlock extends Block {
	public JailStoneBlockBlock() {
		super(BlockBehaviour.Properties.m_284310_());
	}
}
