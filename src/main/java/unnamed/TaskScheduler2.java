/*
 * Watches for a fixed set of log and leaf blocks and reports progress to a DelegatingHolder
 * through swapBackend. update runs repeatedly: it cancels when the context's mode is not DEFAULT,
 * on its first call reports ITEM_READY if the player already holds a target block or has a
 * positive stat for one, and at call 6000 creates a progress toast and adds it. handleLevelTag
 * reports block hits on a target and handleItem reports a matching item. close completes and
 * clears the toast. The block set and the two texts are built once in the static initializer.
 */
package unnamed;

import com.google.common.collect.Sets;

import java.util.Iterator;
import java.util.Set;

public class TaskScheduler2 implements RenderListener {
   /**
    * Filled once in the static initializer and shared by every instance.
    */
   private static final Set targetSet;
   private static final Packet2 primaryTask;
   private static final Packet2 secondaryTask;
   private final DelegatingHolder context;
   /**
    * Null until update creates the toast at call 6000, and null again after close.
    */
   private ProgressBarPanel currentTask;
   /**
    * Counts update calls; value 1 triggers the one-time inventory and stat check and 6000 allows
    * the toast.
    */
   private int attempts;

   public TaskScheduler2(DelegatingHolder context) {
      this.context = context;
   }

   @Override
   public void update() {
      boolean altFlow = Flags.isAltFlow();
      // Incrementing before any check means the very first call sees attempts == 1.
      this.attempts++;
      // the alternate path skips every check except the counter
      if (altFlow) {
         if (this.attempts < 1) {
            return;
         }
      } else {
         if (this.context.getHeaders() != GameMode.DEFAULT) {
            this.context.swapBackend(HostAction.CANCELLED);
            return;
         }

         if (this.attempts == 1) {
            EntityPlayer player = this.context.getParent().player;
            if (player != null) {
               Iterator iterator = targetSet.iterator();
               while (iterator.hasNext()) {
                  Block block = (Block) iterator.next();
                  if (player.inventory.hasItemStack(new ItemStack(block))) {
                     this.context.swapBackend(HostAction.ITEM_READY);
                     return;
                  }
               }

               if (hasMatchingTarget(player)) {
                  this.context.swapBackend(HostAction.ITEM_READY);
                  return;
               }
            }
         }

         // Calls 2 through 5999 stop here; at call 6000 the toast is built, and later calls stop
         // at the null check below.
         if (this.attempts < 6000) {
            return;
         }

         if (this.currentTask != null) {
            return;
         }

         this.currentTask = new ProgressBarPanel(PanelIcon.DEFAULT, primaryTask, secondaryTask, false);
      }

      // In the main flow this is reached only on the call that creates the toast.
      this.context.getParent().getToasts().add(this.currentTask);
   }

   @Override
   public void close() {
      boolean mainFlow = Flags.isMainFlow();
      ProgressBarPanel task = this.currentTask;
      if (mainFlow && task == null) {
         return;
      }

      task.complete();
      // Clearing the field lets a later update, with attempts already past 6000, create and add a
      // fresh toast.
      this.currentTask = null;
   }

   @Override
   public void handleLevelTag(World renderer, AiContext target) {
      boolean mainFlow = Flags.isMainFlow();
      if (mainFlow && target.typeOfHit != HitType.BLOCK) {
         return;
      }

      // The block at the hit position is looked up in the world and matched against the target
      // set.
      if (target.getBlockPos() != null) {
         BlockState state = renderer.getBlockState(target.getBlockPos());
         if (targetSet.contains(state.getBlock())) {
            this.context.swapBackend(HostAction.BLOCK_HIT);
         }
      }
   }

   @Override
   public void handleItem(ItemStack stack) {
      boolean mainFlow = Flags.isMainFlow();
      Iterator iterator = targetSet.iterator();
      while (iterator.hasNext()) {
         Block block = (Block) iterator.next();
         if (!mainFlow) {
            return;
         }

         // Compares the stack's item with each target block's item form; the first match reports
         // ITEM_READY and ends the scan.
         if (stack.getItem() == Item.fromBlock(block)) {
            this.context.swapBackend(HostAction.ITEM_READY);
            return;
         }
      }
   }

   /**
    * Returns true at the first target block with an achievement descriptor whose stat count for
    * the player is positive; blocks without a descriptor are skipped.
    */
   public static boolean hasMatchingTarget(EntityPlayer player) {
      boolean altFlow = Flags.isAltFlow();
      Iterator iterator = targetSet.iterator();
      while (iterator.hasNext()) {
         Block block = (Block) iterator.next();
         Descriptor descriptor = Achievement.forBlock(block);
         if (descriptor != null) {
            int count = player.getStat(descriptor);
            if (altFlow) {
               return (count & 1) != 0;
            }

            if (count > 0) {
               return true;
            }
         }

         if (altFlow) {
            break;
         }
      }

      return false;
   }

   static {
      String[] texts = new String[2];
      int count = 0;
      String packed = "";
      int packedLength = "".length();
      // The first segment is 30 characters long, and each later length is the character just
      // before its segment.
      char segmentLength = '\u001e';
      int offset = -1;

      // each segment is XOR-decoded; a length character precedes every segment after the first
      while (true) {
         // Starting at -1 puts the first segment at index 0; afterward offset lands on a length
         // character and this step moves past it, so with a first length of 30 the length sits at
         // index 30 and the next segment starts at 31.
         offset++;
         char[] chars = packed.substring(offset, offset + segmentLength).toCharArray();
         int index = 0;

         do {
            int key;
            switch (index % 7) {
               case 0:
                  key = 103;
                  break;
               case 1:
                  key = 116;
                  break;
               case 2:
                  key = 121;
                  break;
               case 3:
                  key = 71;
                  break;
               case 4:
                  key = 4;
                  break;
               case 5:
                  key = 117;
                  break;
               default:
                  key = 36;
                  break;
            }

            // Each character is XORed with 40 ^ key, with key cycling over seven constants by
            // index within the segment.
            chars[index] = (char) (chars[index] ^ (40 ^ key));
            index++;
         } while (index < chars.length);

         texts[count++] = new String(chars).intern();
         if ((offset += segmentLength) < packedLength) {
            segmentLength = packed.charAt(offset);
         } else {
            break;
         }
      }

      targetSet = Sets.newHashSet(new Block[]{Blocks.LOG, Blocks.LOG2, Blocks.LEAVES, Blocks.LEAVES2});
      // The second segment feeds primaryTask and the first feeds secondaryTask, so their order is
      // reversed from how they are stored.
      primaryTask = new ChatComponentTranslation(texts[1], new Object[0]);
      secondaryTask = new ChatComponentTranslation(texts[0], new Object[0]);
   }
}
