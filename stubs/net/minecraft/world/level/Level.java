// Stand-in for the game.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class Level {
    public final Map<BlockPos, Block> blocks = new HashMap<>();
    public final List<Block> drops = new ArrayList<>();

    /**
     * An empty position gives a state holding null, where the game gives air.
     */
    public BlockState m_8055_(BlockPos pos) { return new BlockState(blocks.get(pos)); }

    public void m_46953_(BlockPos pos, boolean drop, Player breaker) {
        Block block = blocks.remove(pos);
        if (drop && block != null) {
            drops.add(block);
        }
    }
}
