/*
 * A ticking block entity that hands its saved state, its per-tick work and its client events to
 * one MobSpawnerLogic created along with it. Reading and writing NBT run the parent class first
 * and then the logic. The network update tag reuses that same write path, minus the key held in
 * ID.
 */
package unnamed;

import javax.annotation.Nullable;

public class ChestBlockEntity extends TileEntity implements Tickable {
   /**
    * Created once per block entity and never reassigned, so getComponents always returns this same
    * instance.
    */
   private final MobSpawnerLogic components = new ActionHandler(this);
   private static final String ID;

   static {
      char[] chars = "".toCharArray();
      int length = chars.length;
      int i = 0;

      // each character is xor-ed with 124 and a key that repeats every seven positions
      do {
         int key;
         switch(i % 7) {
         case 0:
            key = 108;
            break;
         case 1:
            key = 20;
            break;
         case 2:
            key = 75;
            break;
         case 3:
            key = 86;
            break;
         case 4:
            key = 64;
            break;
         case 5:
            key = 18;
            break;
         default:
            key = 20;
            break;
         }

         chars[i] = (char)(chars[i] ^ (124 ^ key));
         ++i;
      } while(i < length);

      // Interning gives the canonical String instance for these contents, which is then used as
      // the key that getUpdateTag removes.
      ID = new String(chars).intern();
   }

   public ChestBlockEntity() {
      super();
   }

   public static void registerFixes(Registry2 registry) {
      registry.register(DataFixTypes.BLOCK_ENTITY, new DataWalker());
   }

   @Override
   public void readFromNBT(NbtCompound tag) {
      super.readFromNBT(tag);
      this.components.readFromNbt(tag);
   }

   @Override
   public NbtCompound writeToNBT(NbtCompound tag) {
      super.writeToNBT(tag);
      this.components.writeToNbt(tag);
      return tag;
   }

   @Override
   public void tick() {
      this.components.tick();
   }

   @Override
   @Nullable
   public SlotUpdatePacket getUpdatePacket() {
      // The packet carries the block position, the type value 1 and the tag built by getUpdateTag.
      return new SlotUpdatePacket(this.pos, 1, this.getUpdateTag());
   }

   @Override
   public NbtCompound getUpdateTag() {
      NbtCompound tag = this.writeToNBT(new NbtCompound());
      // The tag was written into a fresh compound, so removing the ID key here leaves the entity's
      // own state untouched.
      tag.remove(ID);
      return tag;
   }

   @Override
   public boolean receiveClientEvent(int x, int y) {
      boolean q = Flags.secondary();
      boolean b = this.components.onEventTriggered(x);
      // onEventTriggered always runs. When Flags.secondary() is false, an event the logic does not
      // handle falls back to the parent class. When it is true, the logic's answer is returned as
      // it is.
      return !q ? (b ? true : super.receiveClientEvent(x, y)) : b;
   }

   @Override
   public boolean isPersistent() {
      return true;
   }

   public MobSpawnerLogic getComponents() {
      return this.components;
   }
}
