// Stand-in for Forge.
package net.minecraftforge.registries;

import net.minecraft.world.level.block.Block;

public class ForgeRegistries {
    public static final ForgeRegistries BLOCKS = new ForgeRegistries();

    /**
     * Gives a String, where Forge gives a ResourceLocation.
     */
    public String getKey(Block block) { return block.key(); }
}
