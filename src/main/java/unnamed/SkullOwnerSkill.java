/*
 * Dispenses a skull item as a skull block placed in front of the dispenser, recording in the
 * inherited successful flag whether the action counted. If that block is not air or the skull
 * cannot be placed there, it defers to Attachable.dispense. Placing the block, setting up the tile
 * entity and consuming one item happen only when the world is not remote. The class-level
 * lookupKey names the tag entry read for a player-owned skull.
 */
package unnamed;

import com.mojang.authlib.GameProfile;

import java.util.UUID;

final class SkullOwnerSkill extends OptionalSkill {
   /**
    * Built once by the static block, which XORs each character with 105 ^ salt, the salt chosen by
    * index % 7.
    */
   private static final String lookupKey;

   static {
      char[] chars = "".toCharArray();
      int length = chars.length;
      int index = 0;
      int key = 105;
      boolean decode = length <= 1;

      while (true) {
         if (decode) {
            int mask = key;
            int position = index;

            while (true) {
               char c = chars[position];
               byte salt;
               switch (index % 7) {
                  case 0:
                     salt = 49;
                     break;
                  case 1:
                     salt = 2;
                     break;
                  case 2:
                     salt = 49;
                     break;
                  case 3:
                     salt = 70;
                     break;
                  case 4:
                     salt = 5;
                     break;
                  case 5:
                     salt = 72;
                     break;
                  default:
                     salt = 58;
               }

               chars[position] = (char)(c ^ (mask ^ salt));
               index++;
               if (key != 0) {
                  break;
               }

               mask = key;
               position = key;
            }

            decode = false;
         } else {
            if (length <= index) {
               lookupKey = new String(chars).intern();
               break;
            }

            decode = true;
         }
      }
   }

   @Override
   protected ItemStack apply(BlockInfoSource source, ItemStack stack) {
      World world = source.getWorld();
      Direction2 facing = source.getBlockReader().getValue(BaseProcessor.FACING);
      boolean enabled = Flags.enabled();
      BlockPos2 pos = source.getTileEntity().offset(facing);
      SkullBlock skull = Blocks.SKULL;
      // Success is assumed first; each failing branch below clears it.
      this.successful = true;
      boolean placeable = world.isAirBlock(pos);
      // With the flag off nothing is placed and the stack comes back whole, but success is cleared
      // only when the target block is air.
      if (!enabled) {
         if (placeable) {
            this.successful = false;
         }

         return stack;
      }

      // Placement needs both an air block and skull.canPlace; if either fails, the stack goes to
      // the fallback.
      if (placeable) {
         placeable = skull.canPlace(world, pos, stack);
      }

      if (!placeable) {
         // An empty stack from the fallback marks the dispense as failed; the original stack is
         // returned in either case.
         if (Attachable.dispense(source, stack).isEmpty()) {
            this.successful = false;
         }

         return stack;
      }

      // On a remote world this block is skipped, so the stack is not shrunk and successful stays
      // true.
      if (!world.isRemote) {
         // The skull is placed upright; the direction it faces is set through the tile entity's
         // rotation below.
         world.setBlockState(pos, skull.getDefaultState().withProperty(SkullBlock.FACING, Direction2.UP), 3);
         TileEntity blockEntity = world.getTileEntity(pos);
         if (blockEntity instanceof SkullTileEntity) {
            // Metadata 3 takes a player profile from the stack's tag; any other metadata is stored
            // directly as the skull type.
            if (stack.getMetadata() == 3) {
               GameProfile profile = null;
               if (stack.hasTag()) {
                  NbtCompound tag = stack.getTag();
                  // A type-10 entry is read as a compound into a full profile; otherwise a type-8
                  // entry is read as a string and, if it is non-empty, becomes a profile with only
                  // a name and a null UUID. With neither entry, profile stays null and is still
                  // set.
                  if (tag.hasKey(lookupKey, 10)) {
                     profile = ProfileNbt.readGameProfile(tag.getCompound(lookupKey));
                  } else if (tag.hasKey(lookupKey, 8)) {
                     String name = tag.getString(lookupKey);
                     if (!StringChecks.isNullOrEmpty(name)) {
                        profile = new GameProfile((UUID)null, name);
                     }
                  }
               }

               ((SkullTileEntity)blockEntity).setPlayerProfile(profile);
            } else {
               ((SkullTileEntity)blockEntity).setSkullType(stack.getMetadata());
            }

            ((SkullTileEntity)blockEntity).setRotation(facing.getOpposite().getHorizontalIndex() * 4);
            // Runs after the type or profile and the rotation are set (the opposite facing's
            // horizontal index times 4, so index 2 gives 8), so it sees the finished tile entity.
            Blocks.SKULL.onSkullPlaced(world, pos, (SkullTileEntity)blockEntity);
         }

         // One item is consumed on every non-remote placement, even when the tile entity is not a
         // SkullTileEntity.
         stack.shrink(1);
      }

      return stack;
   }
}
