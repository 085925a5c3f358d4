/*
 * Runs the mod through Game: the key mapping is loaded once and held, then each test breaks the
 * lowest block of a fresh level and checks the player's last message, the drops, the blocks left
 * and the tool damage. The key is static and shared, so a test that releases it must press it
 * again.
 */
package com.example.chainmining;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.List;
import net.minecraft.client.KeyMapping;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;
import standin.Game;

class ChainMiningTest {
    static final String OAK = "minecraft:oak_log", ORE = "minecraft:deepslate_iron_ore";
    static KeyMapping key;
    Player player = new Player();
    Level level;

    @BeforeAll
    static void load() {
        // Relies on the vein key being the first one registered.
        key = Game.load().get(0);
        key.down = true;
    }

    /**
     * Each call builds a new level, while the player and its message carry over.
     */
    void breakVein(String name, ItemStack tool) {
        player.mainHand = tool;
        level = Game.breakLowest(new Block(name), player);
    }

    @Test
    void registersKeyOnV() {
        assertEquals("key.chainmining.veinmine", key.name);
        assertEquals(GLFW.GLFW_KEY_V, key.key);
    }

    @Test
    void minesWholeVeinWithRightTool() {
        ItemStack axe = new ItemStack(new AxeItem(), 100);
        breakVein(OAK, axe);
        assertEquals("Vein mining activated!", player.message);
        // Three matching blocks, one touching only diagonally, all drop; the birch log beside them
        // stays.
        assertEquals(List.of(new Block(OAK), new Block(OAK), new Block(OAK)), level.drops);
        assertEquals(1, level.blocks.size());
        assertEquals(3, axe.m_41773_());
        breakVein(ORE, new ItemStack(new Item(), 100, new Block(ORE)));
        assertEquals(1, level.blocks.size());
    }

    @Test
    void wrongToolMinesNothing() {
        // This stack is right for copper_log yet not an axe, so the log is refused; the ore is
        // refused because the stack is not right for it.
        ItemStack pick = new ItemStack(new Item(), 100, new Block("minecraft:copper_log"));
        breakVein("minecraft:copper_log", pick);
        assertEquals("Need an axe for vein mining!", player.message);
        breakVein(ORE, pick);
        assertEquals("Need appropriate tool for vein mining!", player.message);
        assertEquals(0, pick.m_41773_());
    }

    @Test
    void stopsBeforeToolBreaks() {
        // With max damage 3 the axe takes 2 for two logs and mining stops, leaving one oak log and
        // the birch.
        ItemStack axe = new ItemStack(new AxeItem(), 3);
        breakVein(OAK, axe);
        assertEquals("Tool about to break! Stopping vein mine.", player.message);
        assertEquals(2, level.blocks.size());
        assertEquals(2, axe.m_41773_());
    }

    @Test
    void plainBreakMinesNothing() {
        ItemStack axe = new ItemStack(new AxeItem(), 100);
        key.down = false;
        breakVein(OAK, axe);
        key.down = true;
        player.sneaking = true;
        breakVein(OAK, axe);
        player.sneaking = false;
        breakVein("minecraft:stone", axe);
        assertNull(player.message);
        assertEquals(0, axe.m_41773_());
    }
}
