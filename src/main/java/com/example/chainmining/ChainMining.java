/*
 * Adds chain mining as a Forge mod: when a block is broken, and a client key mapping passes its
 * check while the player fails the m_6047_ check, it breaks every block of the same type linked to
 * it through any of the 26 neighbouring positions. The constructor hooks key registration onto the
 * mod bus and the instance onto the Forge bus, which then delivers onBlockBreak. Registry-name
 * substrings decide whether a block counts as wood or ore, and that choice picks the tool rule.
 * Mining runs as depth-first recursion that shares one visited set.
 */
package com.example.chainmining;

import com.mojang.blaze3d.platform.InputConstants;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.client.KeyMapping;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.ForgeRegistries;
import org.lwjgl.glfw.GLFW;

@Mod("chainmining")
public class ChainMining {
    public static final String MODID = "chainmining";
    /**
     * Assigned only in registerKeyBindings; null on a dedicated server.
     */
    private static KeyMapping veinMineKey;

    public ChainMining() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        modEventBus.addListener(this::setup);
        // The listener is added only on the client, so on a server veinMineKey stays null and
        // onBlockBreak never activates.
        if (FMLEnvironment.dist == Dist.CLIENT) modEventBus.addListener(this::registerKeyBindings);
        // Registering the instance is what lets the Forge bus call the @SubscribeEvent method
        // onBlockBreak.
        MinecraftForge.EVENT_BUS.register(this);
    }

    private void setup(final FMLCommonSetupEvent event) {
    }

    @OnlyIn(Dist.CLIENT)
    private void registerKeyBindings(RegisterKeyMappingsEvent event) {
        veinMineKey = new KeyMapping(
                "key.chainmining.veinmine",
                InputConstants.Type.KEYSYM,
                GLFW.GLFW_KEY_V,
                "key.categories.chainmining"
        );
        event.register(veinMineKey);
    }

    @SubscribeEvent
    public void onBlockBreak(BlockEvent.BreakEvent event) {
        Player player = event.getPlayer();
        // The cast assumes the event's level is always a Level instance.
        Level level = (Level) event.getLevel();
        BlockPos pos = event.getPos();
        BlockState state = event.getState();
        Block block = state.m_60734_();

        // Only process if key is held and player isn't sneaking
        if (veinMineKey != null && veinMineKey.m_90857_() && !player.m_6047_()) {
            // Both tests run, but wood wins when a name matches both, so such a block needs an
            // axe.
            boolean isWood = isWoodBlock(block);
            boolean isOre = isOre(block);

            if (isWood || isOre) {
                if (canMineBlock(player, state, isWood)) {
                    player.m_5661_(Component.m_237113_("Vein mining activated!"), true);
                    mineConnectedBlocks(level, pos, block, player);
                } else {
                    player.m_5661_(Component.m_237113_("Need " +
                            (isWood ? "an axe" : "appropriate tool") + " for vein mining!"), true);
                }
            }
        }
    }

    /**
     * Wood needs a held AxeItem; any other block is left to the held stack's m_41735_ check
     * against the state.
     */
    private boolean canMineBlock(Player player, BlockState state, boolean isWood) {
        ItemStack mainHand = player.m_21205_();
        if (isWood) {
            return mainHand.m_41720_() instanceof AxeItem;
        }
        return mainHand.m_41735_(state);
    }

    private boolean isWoodBlock(Block block) {
        // Registry keys render as namespace:path, so "minecraft:oak_log" contains "log" and counts
        // as wood.
        String blockName = ForgeRegistries.BLOCKS.getKey(block).toString().toLowerCase();
        return blockName.contains("log") || blockName.contains("wood") ||
                blockName.contains("stem") || blockName.contains("hyphae");
    }

    private boolean isOre(Block block) {
        String blockName = ForgeRegistries.BLOCKS.getKey(block).toString().toLowerCase();
        // Matching is by plain substring, so any name containing one of these pieces counts,
        // including every name with "deepslate".
        return blockName.contains("ore") ||
                blockName.contains("deepslate") ||
                blockName.contains("raw_block") ||
                isCustomOre(blockName);
    }

    private boolean isCustomOre(String blockName) {
        return blockName.contains("copper") ||
                blockName.contains("tin") ||
                blockName.contains("aluminum") ||
                blockName.contains("silver") ||
                blockName.contains("uranium") ||
                blockName.contains("lead") ||
                blockName.contains("nickel") ||
                blockName.contains("zinc");
    }

    private void mineConnectedBlocks(Level level, BlockPos startPos, Block targetBlock, Player player) {
        // A new set for each activation keeps separate breaks from blocking one another.
        Set<BlockPos> visited = new HashSet<>();
        mineRecursively(level, startPos, targetBlock, visited, player);
    }

    private void mineRecursively(Level level, BlockPos pos, Block targetBlock,
                                 Set<BlockPos> visited, Player player) {
        // add returns false for a position already seen, so each position is handled at most once
        // and cycles end.
        if (!visited.add(pos)) {
            return;
        }

        BlockState state = level.m_8055_(pos);
        // Only blocks identical to the first one's block spread the mining; any other type ends
        // that branch.
        if (state.m_60734_() != targetBlock) {
            return;
        }

        ItemStack tool = player.m_21205_();
        // Checked before every block, so once the held stack reaches the limit minus one, every
        // remaining branch stops at its next block.
        if (tool.m_41773_() >= tool.m_41776_() - 1) {
            player.m_5661_(Component.m_237113_("Tool about to break! Stopping vein mine."), true);
            return;
        }

        // Break block and drop items
        level.m_46953_(pos, true, player);

        // Damage tool
        tool.m_41622_(1, player, p -> p.m_21166_(EquipmentSlot.MAINHAND));

        // Check all 26 surrounding positions
        BlockPos.MutableBlockPos mutablePos = new BlockPos.MutableBlockPos();

        // Each block found adds one call frame, so a large connected area means deep recursion.
        for(int x = -1; x <= 1; x++) {
            for(int y = -1; y <= 1; y++) {
                for(int z = -1; z <= 1; z++) {
                    if (x == 0 && y == 0 && z == 0) continue; // Skip original block

                    mutablePos.m_122178_(pos.m_123341_() + x, pos.m_123342_() + y, pos.m_123343_() + z);
                    // m_7949_ supplies the position passed on, because mutablePos is overwritten
                    // on the next loop pass.
                    mineRecursively(level, mutablePos.m_7949_(), targetBlock, visited, player);
                }
            }
        }
    }
}
