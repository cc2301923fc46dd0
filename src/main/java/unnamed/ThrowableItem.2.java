/*
 * Item whose display name is a translated string read from its tag and which, when used, plays a
 * throw sound and, on the server with the flag off, launches a projectile carrying the thrown
 * stack.
 */
package unnamed;

public class ThrowableItem extends ItemBlockEntity {

   private static final String nameKey = decode("", 10, new int[] {63, 56, 90, 103, 83, 33, 92});

   // Reverses the per-character XOR the stored strings are kept under.
   private static String decode(String encoded, int seed, int[] keys) {
      char[] chars = encoded.toCharArray();
      for (int i = 0; i < chars.length; i++) {
         chars[i] = (char) (chars[i] ^ (seed ^ keys[i % keys.length]));
      }
      return new String(chars).intern();
   }

   @Override
   public String getDescriptionId(ItemStack stack) {
      CompoundNBT stackTag = ItemUtil.getTag(stack);
      return Translations.translate(stackTag.getString(nameKey));
   }

   @Override
   public TypedPair use(World world, EntityPlayer player, EnumHand hand) {
      ItemStack stack = player.getItemInHand(hand);
      boolean hooked = Flags.isActive();
      ItemStack thrown;
      // Instabuild throws a copy and keeps the held stack; otherwise, with the flag off, split(1)
      // takes one item off the held stack to throw.
      if (player.abilities.instabuild) {
         thrown = stack.copy();
      } else {
         thrown = stack;
         if (!hooked) thrown = thrown.split(1);
      }

      world.playSound(null, player.posX, player.posY, player.posZ, SoundEvents.ITEM_THROW, SoundCategory.PLAYERS, 0.5f, 0.4f / (random.nextFloat() * 0.4f + 0.8f));
      // With the flag on, nothing is consumed or launched after the sound.
      if (hooked) {
         return new TypedPair(ActionResult.SUCCESS, stack);
      }

      if (!world.isClientSide) {
         BoltCasterEntity projectile = new BoltCasterEntity(world, player, thrown);
         projectile.shoot(player, player.rotationYaw, player.rotationPitch, -20.0F, 0.52F, 1.0F);
         world.addEntity(projectile);
      }

      player.awardStat(SoundType.getUseStat(this));
      return new TypedPair(ActionResult.SUCCESS, stack);
   }
}
