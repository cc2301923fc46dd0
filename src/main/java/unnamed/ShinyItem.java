/*
 * A block-backed item whose name and tooltip come from EnchantmentTooltips, and which on right
 * click plays a throw sound and, unless Flags.isDisabled() holds, launches a BoltCasterEntity
 * carrying the thrown stack.
 */
package unnamed;

import java.util.List;

import javax.annotation.Nullable;

public class ShinyItem extends ItemBlockEntity {
	private static final String TRANSLATION_KEY;
	
	static {
		char[] chars = "".toCharArray();
		int index = 0;

		do {
			int key;
			switch (index % 7) {
				case 0:
					key = 1;
					break;
				case 1:
					key = 98;
					break;
				case 2:
					key = 83;
					break;
				case 3:
					key = 79;
					break;
				case 4:
					key = 31;
					break;
				case 5:
					key = 88;
					break;
				default:
					key = 100;
					break;
			}

			chars[index] = (char) (chars[index] ^ (79 ^ key));
			index++;
		} while (index < chars.length);

		TRANSLATION_KEY = new String(chars).intern();
	}

	/**
	 * Returns the translated display name for the given stack.
	 */
	@Override
	public String getItemStackDisplayName(ItemStack stack) {
		return Translations.translate(EnchantmentTooltips.stackHolder(stack).getTranslationKey(TRANSLATION_KEY));
	}

	@Override
	public void addInformation(ItemStack stack, @Nullable World worldIn, List tooltip, Activatable flagIn) {
		EnchantmentTooltips.addTooltip(stack, tooltip, 0.25f);
	}

	/**
	 * Called to trigger the item's "innate" right click behavior.
	 */
	@Override
	public TypedPair onItemRightClick(final World world, final EntityPlayer player, final EnumHand hand) {
		// Despite its name, active holds Flags.isDisabled(); when true, nothing is split off,
		// thrown or counted.
		boolean active = Flags.isDisabled();
		ItemStack itemstack = player.getHeldItem(hand);
		ItemStack itemStack1;
		// Creative players throw a copy, so the held stack is left untouched.
		if (player.abilities.creative) {
			itemStack1 = itemstack.copy();
		} else {
			itemStack1 = itemstack;
			if (!active) {
				itemStack1 = itemstack.split(1);
			}
		}

		// Pitch is 0.4 over a value in [0.8, 1.2); for example, nextFloat 0.5 gives 0.4 / 1.0 =
		// 0.4.
		world.playSound(null, player.posX, player.posY, player.posZ, SoundEvents.ITEM_THROW, SoundCategory.ACTIONS, 0.5F, 0.4F / (ShinyItem.random.nextFloat() * 0.4F + 0.8F));
		if (!active) {
			// Only the server spawns the projectile, while both sides play the sound and add the
			// stat.
			if (!world.isRemote) {
				BoltCasterEntity entityedliquidlauncherbullet = new BoltCasterEntity(world, player, itemStack1);
				entityedliquidlauncherbullet.shoot(player, player.rotationPitch, player.rotationYaw, -20.0f, 0.5f, 1.0f);
				world.spawnEntity(entityedliquidlauncherbullet);
			}

			player.addStat(Achievement.forItem(this));
		}

		// The held stack is returned, already one smaller after a survival split.
		return new TypedPair(ActionResult.SUCCESS, itemstack);
	}
}
