package unnamed;

import java.util.Iterator;
import java.util.List;

import javax.annotation.Nullable;

public class Feature extends SpecialItem2 {
   private static final String name;

   public Feature() {
      this.maxStackSize = 8;
   }

   @Override
   public ItemStack getBlockState() {
      return ItemUtil.withHolder(super.getBlockState(), EmptyHolder.EMPTY);
   }

   @Override
   public Minecart createEntity(World world, ItemStack stack, Entity3 holder) {
      Mob minecart = new Mob(world, holder);
      minecart.setItem(stack);
      return minecart;
   }

   @Override
   public void addSpawns(SoundType group, NodeArray stacks) {
      boolean flag = Flags.primaryFlag();
      if (this.isInGroup(group)) {
         Iterator iterator = ItemHolder.VALUES.iterator();

         do {
            if (!iterator.hasNext()) {
               return;
            }

            ItemHolder holder = (ItemHolder)iterator.next();

            try {
               boolean empty = holder.getEntries().isEmpty();
               if (flag || empty) {
                  continue;
               }
            } catch (WrappedException exc) {
               throw passThrough(exc);
            }

            try {
               stacks.add(ItemUtil.withHolder(new ItemStack(this), holder));
            } catch (WrappedException exc) {
               throw passThrough(exc);
            }
         } while(!flag);
      }

   }

   @Override
   public void applyFriction(ItemStack stack, @Nullable World world, List textComponent, Style text) {
      ItemUtil.addTooltip(stack, textComponent, 0.125F);
   }

   @Override
   public String getTranslationKey(ItemStack stack) {
      return Formatting.translate(ItemUtil.stackHolder(stack).getKey(name));
   }

   private static WrappedException passThrough(WrappedException exc) {
      return exc;
   }

   static {
      // XOR-decodes the literal with a fixed key and a seven-step rotation
      char[] chars = "".toCharArray();
      int index = 0;

      do {
         int key;
         switch(index % 7) {
         case 0:
            key = 9;
            break;
         case 1:
            key = 76;
            break;
         case 2:
            key = 122;
            break;
         case 3:
            key = 115;
            break;
         case 4:
            key = 113;
            break;
         case 5:
            key = 115;
            break;
         default:
            key = 126;
         }

         chars[index] = (char) (chars[index] ^ (14 ^ key));
         index++;
      } while(index < chars.length);

      name = new String(chars).intern();
   }
}
