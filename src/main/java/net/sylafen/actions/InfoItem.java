package net.sylafen.actions;

import java.util.List;

import javax.annotation.Nullable;

import unnamed.Achievement;
import unnamed.ActionResult;
import unnamed.ActionResult;
import unnamed.Colors;
import unnamed.Entity;
import unnamed.EntityPlayer;
import unnamed.Hand;
import unnamed.Item;
import unnamed.ItemStack;
import unnamed.Items;
import unnamed.LivingEntity;
import unnamed.ServerPlayer;
import unnamed.SoundType;
import unnamed.Stats;
import unnamed.Style;
import unnamed.UseAction;
import unnamed.World;

public class InfoItem extends Item {

    public InfoItem() {
        setMaxStackSize(16);
        setSoundType(SoundType.CONSUMABLE);
    }

    @Override
    public ItemStack finishUsing(ItemStack itemstack, World world, LivingEntity entity) {
        Entity entities[] = Context.getEntities();
        boolean returnBottle = entity instanceof ServerPlayer;
        if(entities == null)
        {
            if(returnBottle)
            {
                ServerPlayer player = (ServerPlayer)entity;
                Stats.CONSUME_ITEM.trigger(player, itemstack);
                player.addStat(Achievement.getUseStat(this));
            }
            if(entity instanceof EntityPlayer && !((EntityPlayer)entity).capabilities.isCreativeMode)
            {
                itemstack.shrink(1);
            }
            if(!world.isRemote)
            {
                entity.clearActivePotions();
            }
            returnBottle = itemstack.isEmpty();
        }
        return returnBottle ? new ItemStack(Items.EMPTY_BOTTLE) : itemstack;
    }

    @Override
    public int getUseDuration(ItemStack itemstack) {
        return 20;
    }

    @Override
    public UseAction getUseAction(ItemStack itemstack) {
        return UseAction.DRINK;
    }

    @Override
    public ActionResult useOnEntity(World world, EntityPlayer entityplayer, Hand hand) {
        entityplayer.setActiveHand(hand);
        return new ActionResult(ActionResult.SUCCESS, entityplayer.getHeldItem(hand));
    }

    @Override
    public void addInformation(ItemStack itemstack, @Nullable World world, List list, Style style) {
        list.add(Colors.GRAY + tooltipText);
    }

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
        return (new String(chars)).intern();
    }

}
