/*
 * Makes an owner Entry toss part of its food toward a nearby Entry target. start arms a 10-tick
 * countdown when the owner is on the ground and the target is a sneaking Entry. When
 * Flags.isActive() holds, tick counts that down, and on the tick it reaches zero it scans the
 * owner's inventory for the first slot worth sharing. It halves a food stack or turns wheat into
 * bread, then throws the resulting gift as a DroppedItem along the owner's facing. dropDelay is
 * the only state start and tick share.
 */
package unnamed;

public class ItemDropGoal extends NearestTargetGoal {
   /**
    * Ticks left before the next drop; start sets it and tick decrements it, and zero means no drop
    * is pending.
    */
   private int dropDelay;
   private final Entry owner;

   public ItemDropGoal(Entry entity) {
      super(entity, Entry.class, 3.0F, 0.02F);
      this.owner = entity;
   }

   @Override
   public void start() {
      boolean flag = Flags.isActive();
      super.start();
      try {
         if (!flag) {
            // Without the flag this never returns.
            while (true) {
               this.dropDelay = 0;
            }
         }

         // The countdown is armed only when both conditions hold; otherwise it is cleared so an
         // earlier countdown does not carry over.
         if (this.owner.isOnGround() && this.target instanceof Entry && ((Entry) this.target).isSneaking()) {
            this.dropDelay = 10;
         } else {
            this.dropDelay = 0;
         }
      } catch (ErrorWrapper wrapper) {
         throw rethrow(wrapper);
      }
   }

   @Override
   public void tick() {
      boolean flag = Flags.isActive();
      super.tick();
      try {
         if (flag) {
            // With dropDelay at 10, ticks one to nine lower it to 9 through 1 and return, the
            // tenth brings it to 0 and falls through to the drop, and later ticks return here.
            if (this.dropDelay <= 0) {
               return;
            }

            --this.dropDelay;
         }

         if (this.dropDelay != 0) {
            return;
         }

         SimpleContainer inventory = this.owner.getInventory();
         for (int slot = 0; slot < inventory.getSlotCount(); ++slot) {
            ItemStack stack = inventory.getSlot(slot);
            ItemStack gift = ItemStack.EMPTY;
            // With the flag, nothingToGive is recomputed from gift afterwards, so a slot whose
            // item matches no rule is skipped.
            boolean nothingToGive = stack.isEmpty();
            if (flag) {
               if (!nothingToGive) {
                  Item item = stack.getItem();
                  if ((item == Items.BREAD || item == Items.POTATO || item == Items.CARROT || item == Items.BEETROOT) && stack.getCount() > 3) {
                     // Hand over half of the stack.
                     int half = stack.getCount() / 2;
                     // Integer division keeps the larger part in the slot: 7 bread gives half = 3,
                     // leaving 4; the count above 3 ensures at least 2 are given.
                     stack.shrink(half);
                     gift = new ItemStack(item, half, stack.getDamage());
                  } else if (item == Items.WHEAT && stack.getCount() > 5) {
                     // Turn wheat into bread, three to one.
                     int used = stack.getCount() / 2 / 3 * 3;
                     // Half the stack is rounded down to a multiple of three: 14 wheat gives used
                     // = 14 / 2 / 3 * 3 = 6, so 6 are removed, 2 bread are made and 8 wheat stay;
                     // a count above 5 ensures at least one bread.
                     int breadCount = used / 3;
                     stack.shrink(used);
                     gift = new ItemStack(Items.BREAD, breadCount, 0);
                  }

                  if (stack.isEmpty()) {
                     inventory.setSlot(slot, ItemStack.EMPTY);
                  }
               }

               nothingToGive = gift.isEmpty();
            }

            if (!nothingToGive) {
               // The item appears about 0.3 below the owner's eye height, at the owner's
               // horizontal position.
               double dropY = this.owner.posY - 0.30000001192092896D + this.owner.getEyeHeight();
               DroppedItem thrown = new DroppedItem(this.owner.world, this.owner.posX, dropY, this.owner.posZ, gift);
               float throwSpeed = 0.3F;
               float yaw = this.owner.rotationYaw;
               float pitch = this.owner.rotationPitch;
               // 0.017453292F converts degrees to radians; the horizontal parts follow yaw and
               // shrink with cos(pitch), so the throw heads the way the owner faces at speed 0.3.
               thrown.motionX = -MathUtil2.sin(yaw * 0.017453292F) * MathUtil2.cos(pitch * 0.017453292F) * throwSpeed;
               thrown.motionZ = MathUtil2.cos(yaw * 0.017453292F) * MathUtil2.cos(pitch * 0.017453292F) * throwSpeed;
               // At pitch 0 this gives motionY 0.1, a slight lift, and looking down lowers it.
               thrown.motionY = -MathUtil2.sin(pitch * 0.017453292F) * throwSpeed + 0.1F;
               thrown.setRecentlyDropped();
               this.owner.world.spawnEntity(thrown);
               // Only one gift is thrown per countdown.
               break;
            }

            // Without the flag only the first slot is looked at.
            if (!flag) {
               break;
            }
         }
      } catch (ErrorWrapper wrapper) {
         throw rethrow(wrapper);
      }
   }

   private static ErrorWrapper rethrow(ErrorWrapper wrapper) {
      return wrapper;
   }
}
