/*
 * Defines a drinkable item that stacks to 16 in the brewing tab. use starts the use action for the
 * hand, and getItemUseAction and getMaxItemUseDuration mark it as a drink lasting 20. When
 * Context3.getEntities() returns null, finishUsing fires the consume trigger and adds the item's
 * stat for a Player3. It then takes one item unless the drinker is a creative-mode player, clears
 * potion effects only on the non-remote side, and returns a glass bottle once the stack is empty.
 * The tooltip adds one gray line whose text is built once at class load.
 */
package net.sylafen.actions;

import java.util.List;

import javax.annotation.Nullable;

import unnamed.Achievement;
import unnamed.ActionResult;
import unnamed.ActionResult;
import unnamed.Activatable;
import unnamed.Category3;
import unnamed.ChatFormat;
import unnamed.CreativeTabs;
import unnamed.CriteriaTriggers;
import unnamed.Entity;
import unnamed.EntityPlayer;
import unnamed.EnumHand;
import unnamed.Item;
import unnamed.ItemStack;
import unnamed.Items;
import unnamed.Player3;
import unnamed.Entity2;
import unnamed.TypedPair;
import unnamed.World;

public class InfoItem extends Item {

    public InfoItem() {
        setMaxStackSize(16);
        setCreativeTab(CreativeTabs.BREWING);
    }

    @Override
    public ItemStack finishUsing(ItemStack itemstack, World world, Entity entity) {
        Entity2 entities[] = Context3.getEntities();
        // The result starts as whether the user is a Player3. When the entity array is non-null
        // this value alone picks the return, so a Player3 gets a fresh bottle while the stack is
        // left untouched.
        boolean returnBottle = entity instanceof Player3;
        if(entities == null)
        {
            if(returnBottle)
            {
                Player3 player = (Player3)entity;
                CriteriaTriggers.CONSUME_ITEM.trigger(player, itemstack);
                player.addStat(Achievement.forItem(this));
            }
            if(entity instanceof EntityPlayer && !((EntityPlayer)entity).isCreativeMode())
            {
                itemstack.shrink(1);
            }
            // Effects are cleared only where world.isRemote is false, so the remote side never
            // changes effect state in this method.
            if(!world.isRemote)
            {
                entity.clearActivePotions();
            }
            // Recomputed after shrinking: a survival player drinking from a stack of 1 leaves it
            // empty, so a glass bottle replaces it, while a creative player's stack stays
            // non-empty and is returned as is.
            returnBottle = itemstack.isEmpty();
        }
        return returnBottle ? new ItemStack(Items.GLASS_BOTTLE) : itemstack;
    }

    @Override
    public int getMaxItemUseDuration(ItemStack itemstack) {
        return 20;
    }

    @Override
    public Category3 getItemUseAction(ItemStack itemstack) {
        return Category3.DRINK;
    }

    @Override
    public TypedPair use(World world, EntityPlayer entityplayer, EnumHand hand) {
        entityplayer.setActiveHand(hand);
        // Returning SUCCESS with the held stack starts the use, and the drink completes later in
        // finishUsing.
        return new TypedPair(ActionResult.SUCCESS, entityplayer.getHeldItem(hand));
    }

    @Override
    public void addInformation(ItemStack itemstack, @Nullable World world, List list, Activatable style) {
        list.add(ChatFormat.GRAY + tooltipText);
    }

    /**
     * Computed once when the class initializes and shared by every tooltip call.
     */
    private static final String tooltipText = getTooltipText();

    // Decodes the obfuscated constant; the first character is always read
    private static String getTooltipText()
    {
        char chars[] = "".toCharArray();
        int length = chars.length;
        int index = 0;
        do
        {
            int key;
            // Picks one of seven keys by position, so the pattern repeats every 7 characters, and
            // each character is XORed with that key combined with 54.
            switch (index % 7)
            {
            case 0:
                key = 9;
                break;
            case 1:
                key = 17;
                break;
            case 2:
                key = 87;
                break;
            case 3:
                key = 123;
                break;
            case 4:
                key = 114;
                break;
            case 5:
                key = 20;
                break;
            default:
                key = 68;
                break;
            }
            chars[index] = (char)(chars[index] ^ (54 ^ key));
            index++;
        } while (index < length);
        // Interned so that equal strings share one instance.
        return (new String(chars)).intern();
    }

}
