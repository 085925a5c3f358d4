// Stand-in for the game.
package net.minecraft.world.item;

import java.util.List;
import java.util.function.Consumer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class ItemStack {
    private final Item item;
    private final int maxDamage;
    private final List<Block> rightFor;
    private int damage;

    public ItemStack(Item item, int maxDamage, Block... rightFor) {
        this.item = item;
        this.maxDamage = maxDamage;
        this.rightFor = List.of(rightFor);
    }

    public Item m_41720_() { return item; }
    public boolean m_41735_(BlockState state) { return rightFor.contains(state.m_60734_()); }
    public int m_41773_() { return damage; }
    public int m_41776_() { return maxDamage; }

    /**
     * Calls onBroken but, unlike the game, neither shrinks the stack nor resets its damage once
     * broken.
     */
    public <T> void m_41622_(int amount, T holder, Consumer<T> onBroken) {
        damage += amount;
        if (damage >= maxDamage) {
            onBroken.accept(holder);
        }
    }
}
