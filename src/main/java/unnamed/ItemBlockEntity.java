/*
 * Drinkable single-stack item whose stacks carry a holder set through EnchantmentTooltips. Using
 * it starts a 32-tick drink, and finishing the drink applies the stack's effect lines and hands
 * out glass bottles. Flags.isOff() or Flags.isActive() switches several methods to a second path
 * that changes who pays for the drink, which effects apply, whether stacks with effects count in
 * canGrowAt, and how many sub-items are listed. The static key is passed to the holder to build
 * the translated display name.
 */
package unnamed;

import java.util.List;

import javax.annotation.Nullable;

public class ItemBlockEntity extends Item {
	private static final String key;

	static {
		// Decodes the key in place with a rotating XOR mask
		char[] chars = "".toCharArray();
		int index = 0;
		do {
			int mask;
			switch (index % 7) {
				case 0: mask = 19; break;
				case 1: mask = 99; break;
				case 2: mask = 107; break;
				case 3: mask = 63; break;
				case 4: mask = 108; break;
				case 5: mask = 60; break;
				default: mask = 77; break;
			}
			chars[index] = (char) (chars[index] ^ (94 ^ mask));
			index++;
		} while (index < chars.length);
		key = new String(chars).intern();
	}

	public ItemBlockEntity() {
		setMaxStackSize(1);
		setCreativeTab(CreativeTabs.BREWING);
	}

	@Override
	public ItemStack getDefaultInstance() {
		return EnchantmentTooltips.applyHolder(super.getDefaultInstance(), EmptyHolder.WATER);
	}

	@Override
	public ItemStack finishUsing(
		ItemStack stack, World world, Entity living
	) {
		int flags = Flags.isOff() ? 1: 0;
		// Off the flag path, player is null for any non-player entity, and the later steps check
		// for that.
		EntityPlayer player = flags != 0 || living instanceof EntityPlayer ? (EntityPlayer)living: null;
		boolean skipEffects;
		if (flags != 0) {
			skipEffects = player.abilities.instabuild;
		} else {
			// Creative players keep the stack; everyone else, including non-player entities, loses
			// one item before the effects run.
			if (player == null || !player.abilities.instabuild) stack.subtractPoints(1);

			if (player instanceof Player3) {
				CriteriaTriggers.CONSUME_ITEM.trigger((Player3)player, stack);
			}

			// Off the flag path, effects are applied on the server only; on the flag path they are
			// skipped for creative players instead.
			skipEffects = world.isRemote;
		}

		if (!skipEffects) {
			for (ItemStack2 effect : EnchantmentTooltips.tooltipLines(stack)) {
				StatusEffect enchantment = effect.getType();
				// Without the flag, rare effect types are applied once through applyToEntity and
				// others are added as lasting effects. With the flag, only the first effect is
				// handled: it is both applied directly and added.
				if (flags != 0 || enchantment.isRare()) {
					enchantment.applyToEntity(player, player, living, effect.getDepth(), 1.0);
					if (flags == 0) continue;
				}

				living.addEffect(new ItemStack2(effect));
				if (flags != 0) break;
			}
		}

		if (flags != 0) {
			// On the flag path, a creative player gets a bottle in place of the stack; anyone else
			// gets a bottle in the inventory and keeps the stack.
			if (player.abilities.instabuild) return new ItemStack(Items.GLASS_BOTTLE);

			player.inventory.add(new ItemStack(Items.GLASS_BOTTLE));
			return stack;
		}

		if (player != null) player.addStat(Achievement.forItem(this));

		if (player == null || !player.abilities.instabuild) {
			// If the decrement emptied the stack, the bottle replaces it in hand; otherwise the
			// bottle goes into the player's inventory.
			if (stack.isEmpty()) return new ItemStack(Items.GLASS_BOTTLE);

			if (player != null) player.inventory.add(new ItemStack(Items.GLASS_BOTTLE));
		}

		return stack;
	}

	@Override
	public int getMaxItemUseDuration(ItemStack stack) { return 32; }

	@Override
	public Category3 getItemUseAction(ItemStack i) { return Category3.DRINK; }

	@Override
	public TypedPair use(
		World world, EntityPlayer p, EnumHand e
	) {
		p.setActiveHand(e);
		return new TypedPair(ActionResult.SUCCESS, p.getHeldItem(e));
	}

	@Override
	public String getItemStackDisplayName(ItemStack stack) {
		return Translations.translate(EnchantmentTooltips.stackHolder(stack).getTranslationKey(key));
	}

	@Override
	public void addInformation(
		ItemStack stack, @Nullable World world, List tooltip, Activatable flags
	) {
		EnchantmentTooltips.addTooltip(stack, tooltip, 1.0F);
	}

	@Override
	public boolean canGrowAt(ItemStack i) {
		int flags = Flags.isActive() ? 1: 0;
		boolean result = super.canGrowAt(i);
		// Only when Flags.isActive() is true does a stack with any effect lines also count, on top
		// of the parent's answer.
		if (flags == 0) return result;
		return result || !EnchantmentTooltips.tooltipLines(i).isEmpty();
	}

	@Override
	public void getSubItems(
		CreativeTabs tab, FilledList list
	) {
		int flags = Flags.isOff() ? 1: 0;
		if (!isInCreativeTab(tab)) return;
		for (Object holder : Envelope.REGISTRY) {
			// Adds one stack per registered holder except EmptyHolder.EMPTY. With the flag set, it
			// returns after the first registry entry, whether or not that entry was added.
			if (holder != EmptyHolder.EMPTY) list.add(EnchantmentTooltips.applyHolder(new ItemStack(this), (Envelope) holder));

			if (flags != 0) return;
		}
	}
}
