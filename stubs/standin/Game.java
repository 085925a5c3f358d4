// Stand-in for the game.
package standin;

import com.example.chainmining.ChainMining;
import java.util.List;
import net.minecraft.client.KeyMapping;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public class Game {
    public static List<KeyMapping> load() {
        new ChainMining();
        RegisterKeyMappingsEvent event = new RegisterKeyMappingsEvent();
        // Posts only the key-mapping event; Forge's loading also fires FMLCommonSetupEvent and the
        // other lifecycle events.
        FMLJavaModLoadingContext.get().getModEventBus().post(event);
        return event.keys;
    }

    public static Level breakLowest(Block block, Player player) {
        Level level = new Level();
        BlockPos lowest = new BlockPos(0, 0, 0);
        for (BlockPos pos : List.of(lowest, new BlockPos(0, 1, 0), new BlockPos(1, 2, 1))) {
            level.blocks.put(pos, block);
        }
        level.blocks.put(new BlockPos(1, 0, 0), new Block("minecraft:birch_log"));
        // Posted without a real break by a player, and no outcome of the event is checked
        // afterwards.
        MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, lowest, level.m_8055_(lowest), player));
        return level;
    }

    public static void main(String[] args) {
        load().get(0).down = true;
        Player player = new Player();
        player.mainHand = new ItemStack(new AxeItem(), 100);
        Level level = breakLowest(new Block("minecraft:oak_log"), player);
        System.out.println(player.message + "\nBlocks left: " + level.blocks + "\nDrops: " + level.drops);
    }
}
