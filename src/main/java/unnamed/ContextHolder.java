/*
 * Adapts one player into the World3 interface: the owner, its world and a BlockPos2 built from it
 * all come from that player, alongside a mutable target and a fixed context packet. When no
 * context was given and Flags.isEnabled() holds, getContext builds a translated chat component
 * from the static label instead.
 */
package unnamed;

import javax.annotation.Nullable;

public class ContextHolder implements World3 {
   private final EntityPlayer owner;
   private RangeList target;
   private final Packet2 context;
   private final SlotList helper;
   private static final String label;

   static {
      char[] chars = "".toCharArray();
      int index = 0;
      // each character is XOR-ed with 108 and a repeating seven-entry key
      do {
         int key;
         switch (index % 7) {
            case 0:
               key = 61;
               break;
            case 1:
               key = 65;
               break;
            case 2:
               key = 27;
               break;
            case 3:
               key = 1;
               break;
            case 4:
               key = 24;
               break;
            case 5:
               key = 79;
               break;
            default:
               key = 119;
               break;
         }

         chars[index] = (char) (chars[index] ^ (108 ^ key));
         index++;
      } while (index < chars.length);

      label = new String(chars).intern();
   }

   public ContextHolder(EntityPlayer owner, Packet2 context) {
      super();
      this.owner = owner;
      this.context = context;
      // Built last, so owner and context are already assigned when the SlotList receives this
      // holder.
      this.helper = new SlotList(owner, this);
   }

   @Override
   @Nullable
   public EntityPlayer getOwner() {
      return this.owner;
   }

   /**
    * Has no effect: owner is final, so the holder stays bound to the player given at construction.
    */
   @Override
   public void setOwner(@Nullable EntityPlayer player) {
   }

   @Override
   @Nullable
   public RangeList getTarget(EntityPlayer player) {
      return this.target;
   }

   @Override
   public void setTarget(@Nullable RangeList target) {
      this.target = target;
   }

   @Override
   public void handle(Current current) {
      current.refresh();
   }

   @Override
   public void onUpdate(ItemStack stack) {
   }

   @Override
   public Packet2 getContext() {
      Packet2 result;
      boolean enabled = Flags.isEnabled();
      // A new component is created on each call rather than cached; with flags disabled a null
      // context is returned as is.
      if(enabled && this.context == null) {
         result = new ChatComponentTranslation(ContextHolder.label, new Object[0]);
      } else {
         result = this.context;
      }

      if(enabled) {
         return result;
      }

      return result;
   }

   @Override
   public World getConfig() {
      return this.owner.world;
   }

   @Override
   public BlockPos2 newHandle() {
      return new BlockPos2(this.owner);
   }
}
