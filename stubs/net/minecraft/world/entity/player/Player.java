// Stand-in for the game.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class Player {
    public ItemStack mainHand;
    public boolean sneaking;
    public String message;

    public boolean m_6047_() { return sneaking; }
    public ItemStack m_21205_() { return mainHand; }
    public void m_5661_(Component message, boolean actionBar) { this.message = message.text(); }
    /**
     * Swaps in a new stack; the game's version leaves the held stack alone.
     */
    public void m_21166_(EquipmentSlot slot) { mainHand = new ItemStack(new Item(), 0); }
}
