/*
 * Item type whose stacks each carry an Envelope holder, attached and read through
 * EnchantmentTooltips. Stacks hold at most 8. The default stack carries EmptyHolder.EMPTY. The
 * creative-tab listing adds one stack for each registered holder that has effects. The display
 * name and tooltip come from the stack's holder, and create spawns a ParticleEmitter that takes
 * its potion effect from the stack.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

import javax.annotation.Nullable;

public class Feature extends FactoryBase {
   private static final String name;

   public Feature() {
      this.maxStackSize = 8;
   }

   @Override
   public ItemStack getDefaultInstance() {
      // Without this, a fresh stack has no holder, and stackHolder would have none to read for the
      // display name.
      return EnchantmentTooltips.applyHolder(super.getDefaultInstance(), EmptyHolder.EMPTY);
   }

   @Override
   public ArrowEntity create(World world, ItemStack stack, Entity holder) {
      // The new emitter is placed in the given world and tied to the holder entity; the stack then
      // sets its potion effect before it is returned.
      ParticleEmitter minecart = new ParticleEmitter(world, holder);
      minecart.setPotionEffect(stack);
      return minecart;
   }

   @Override
   public void getSubItems(CreativeTabs group, FilledList stacks) {
      // When this flag is set, the continue below jumps to the loop test while(!flag), which ends
      // the loop after the first holder and adds nothing.
      boolean flag = Flags.primaryFlag();
      if (this.isInCreativeTab(group)) {
         Iterator iterator = Envelope.REGISTRY.iterator();

         do {
            if (!iterator.hasNext()) {
               return;
            }

            Envelope holder = (Envelope)iterator.next();

            try {
               boolean empty = holder.getEffects().isEmpty();
               // Holders with an empty effect list are skipped, so only holders that have effects
               // appear in the tab.
               if (flag || empty) {
                  continue;
               }
            } catch (WrappedException exc) {
               throw passThrough(exc);
            }

            try {
               // Each listed stack is a new single stack of this item with the current holder
               // attached.
               stacks.add(EnchantmentTooltips.applyHolder(new ItemStack(this), holder));
            } catch (WrappedException exc) {
               throw passThrough(exc);
            }
         } while(!flag);
      }

   }

   @Override
   public void addInformation(ItemStack stack, @Nullable World world, List textComponent, Activatable text) {
      // The 0.125 factor is passed with the stack so its holder's effects can be listed in the
      // tooltip.
      EnchantmentTooltips.addTooltip(stack, textComponent, 0.125F);
   }

   @Override
   public String getItemStackDisplayName(ItemStack stack) {
      // The translation key comes from the stack's holder, combined with the static name, so the
      // item's name depends on its holder.
      return Translations.translate(EnchantmentTooltips.stackHolder(stack).getTranslationKey(name));
   }

   private static WrappedException passThrough(WrappedException exc) {
      // Returns the exception unchanged, so each catch rethrows the original WrappedException.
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
