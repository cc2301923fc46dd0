/*
 * Reads and writes per-item enchantment lists stored as tag lists of compounds, and derives
 * levels, totals and random enchantment picks from them. Each compound holds an id and a level as
 * shorts, under keys produced by decryptString; every tag key this class uses directly comes from
 * that cached decoder. Effects over equipment go through addEnchantmentsTo, which hands each
 * resolvable id and its level to a SlotHandler. Four static holders serve as those handlers: each
 * public entry point sets the holder's fields, visits the items, then reads any result back.
 * Random enchanting runs selectEnchantments, which draws on getPossibleEnchantments and
 * removeConflictingEnchants, before enchantItem writes the picks onto a stack.
 */
package unnamed;

import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * All members are static, and the holder fields make the visiting methods share state, so two
 * calls that overlap in time write into the same holder.
 */
public class EnchantmentHelper {
	/**
	 * Handler for getTotalEnchantValue: its count is zeroed and its target set before each visit,
	 * and the count is read back afterward.
	 */
	private static final CountingVisitor enchantTotalHolder;

	/**
	 * Handler for getTotalEnchantFloat: value is reset to 0.0F and type set before each
	 * single-stack visit.
	 */
	private static final FloatAccumulator floatHolder;

	/**
	 * Handler for applyEnchantmentEffects; its origin and target fields stay set after the call
	 * returns.
	 */
	private static final PathTargetHolder entityHolder;

	/**
	 * Handler for applyWeaponEffects; its source and entity fields stay set after the call
	 * returns.
	 */
	private static final TargetSink targetHolder;

	/**
	 * Compares resolved ids by identity and returns the level of the first match. Empty stacks and
	 * stacks without a match give 0. Only the stack's own enchantment tag list is searched, so the
	 * stored enchantments that getEnchantments reads for enchanted books are not seen here.
	 */
	public static int getEnchantLevel(BaseMover enchantment, ItemStack stack) {
		if (stack.isEmpty()) {
			return 0;
		}

		ListTag NBTTagList1 = stack.getEnchantmentTagList();

		for (int i = 0; i < NBTTagList1.size(); ++i) {
			NbtCompound NBTTagCompound2 = NBTTagList1.getCompound(i);
			// The id key is slot 1 of the string table: -2640 and -2639 are the bitwise
			// complements of 2639 and 2638, so their XOR masked to 16 bits is 1.
			BaseMover id = BaseMover.byId(NBTTagCompound2.getShort(decryptString(-2640, 7188)));
			// -2637 selects slot 2 the same way. The level is a short widened to int, so stored
			// negative values come back negative.
			short short1 = NBTTagCompound2.getShort(decryptString(-2637, -1379));

			if (id == enchantment) {
				return short1;
			}
		}

		return 0;
	}

	/**
	 * A LinkedHashMap keeps tag order; a repeated id keeps its first position but takes the later
	 * level. Enchanted books are read from their stored enchantments, every other item from its
	 * enchantment tag list.
	 */
	public static Map getEnchantments(ItemStack stack) {
		Map map = Maps.newLinkedHashMap();
		ListTag list = stack.getItem() == Items.ENCHANTED_BOOK ? EnchantNbt.getStoredEnchantments(stack) : stack.getEnchantmentTagList();

		for (int i = 0; i < list.size(); ++i) {
			NbtCompound nbttagcompound2 = list.getCompound(i);
			BaseMover id = BaseMover.byId(nbttagcompound2.getShort(decryptString(-2640, 7188)));
			// Levels are boxed as Integer, which matches the unboxing cast in setEnchantments.
			int l = nbttagcompound2.getShort(decryptString(-2637, -1379));
			map.put(id, l);
		}

		return map;
	}

	/**
	 * Builds a fresh list from the map and writes it under the slot-0 key, so it does not merge
	 * with what the stack held. For enchanted books each entry goes through
	 * EnchantNbt.addEnchantment instead, and the built list is not stored on the stack.
	 */
	public static void setEnchantments(Map map, ItemStack stack) {
		ListTag list = new ListTag();
		Iterator ita = map.entrySet().iterator();

		while (ita.hasNext()) {
			Map.Entry entry = (Map.Entry) ita.next();
			BaseMover enchantment = (BaseMover) entry.getKey();

			// entries without an enchantment are skipped
			if (enchantment != null) {
				// The value must be an Integer: a null value fails on unboxing and any other type
				// fails the cast.
				int enchantmentLevel = (Integer) entry.getValue();
				NbtCompound nbttagcompound = new NbtCompound();
				// Both values are narrowed to short, so a level of 40000 is written as -25536; ids
				// are narrowed the same way.
				nbttagcompound.setShort(decryptString(-2640, 7188), (short) BaseMover.getId(enchantment));
				nbttagcompound.setShort(decryptString(-2637, -1379), (short) enchantmentLevel);
				list.add(nbttagcompound);

				if (stack.getItem() == Items.ENCHANTED_BOOK) {
					EnchantNbt.addEnchantment(stack, new EnchantEntry(enchantment, enchantmentLevel));
				}
			}
		}

		// A map with no non-null keys removes the slot-0 key rather than writing an empty list.
		// This branch runs for books too, and the hasTag check leaves a stack without a tag as it
		// is instead of passing it to getOrCreateTag.
		if (list.isEmpty()) {
			if (stack.hasTag()) {
				stack.getOrCreateTag().remove(decryptString(-2639, 24231));
			}
		} else if (stack.getItem() != Items.ENCHANTED_BOOK) {
			stack.setTagValue(decryptString(-2639, 24231), list);
		}
	}

	/**
	 * Ids that byId cannot resolve are skipped, and an empty stack contributes nothing. The lookup
	 * is repeated for the call, so the handler receives the same instance the check saw.
	 */
	private static void addEnchantmentsTo(SlotHandler enchantmentOwner, ItemStack stack) {
		if (stack.isEmpty()) {
			return;
		}

		ListTag itemEnchantList = stack.getEnchantmentTagList();

		for (int i = 0; i < itemEnchantList.size(); ++i) {
			int enchantIdUnlocalized = itemEnchantList.getCompound(i).getShort(decryptString(-2640, 7188));
			// Read as a short and widened, so a stored negative level reaches the handler as
			// negative.
			int enchantLevels = itemEnchantList.getCompound(i).getShort(decryptString(-2637, -1379));

			if (BaseMover.byId(enchantIdUnlocalized) != null) {
				enchantmentOwner.onSlot(BaseMover.byId(enchantIdUnlocalized), enchantLevels);
			}
		}
	}

	/**
	 * Visits the stacks in order with one handler, so it sees the enchantments of all stacks in
	 * one pass. Each element is cast to ItemStack, so any other element type throws
	 * ClassCastException.
	 */
	private static void addAllEnchantmentsTo(SlotHandler player, Iterable items) {
		Iterator ita = items.iterator();

		while (ita.hasNext()) {
			ItemStack itemstack = (ItemStack) ita.next();
			addEnchantmentsTo(player, itemstack);
		}
	}

	/**
	 * The reset must come before the visit: the holder is shared, and without it the returned
	 * count would include the previous call's total.
	 */
	public static int getTotalEnchantValue(Iterable items, DamageSource protection) {
		EnchantmentHelper.enchantTotalHolder.count = 0;
		EnchantmentHelper.enchantTotalHolder.target = protection;
		addAllEnchantmentsTo(EnchantmentHelper.enchantTotalHolder, items);
		return EnchantmentHelper.enchantTotalHolder.count;
	}

	/**
	 * Same reset, visit and read pattern on floatHolder for one stack; an empty stack returns the
	 * reset value 0.0F.
	 */
	public static float getTotalEnchantFloat(ItemStack stack, EntityType type) {
		EnchantmentHelper.floatHolder.value = 0.0F;
		EnchantmentHelper.floatHolder.type = type;
		addEnchantmentsTo(EnchantmentHelper.floatHolder, stack);
		return EnchantmentHelper.floatHolder.value;
	}

	/**
	 * Takes the highest DataKeys.DAMAGE level across the user's equipment; a level of 0 or below
	 * returns 0.0F without calling DamageEnchantment.getChance.
	 */
	public static float getEnchantmentFloat(Entity user) {
		int level = getMaxEnchantLevel(DataKeys.DAMAGE, user);
		return level <= 0 ? 0.0F : DamageEnchantment.getChance(level);
	}

	/**
	 * Both holder fields are assigned before the null check, so a null living still leaves
	 * entityHolder referring to it. The held-items pass then runs only when user is an
	 * EntityPlayer, after the living's items.
	 */
	public static void applyEnchantmentEffects(Entity living, Entity2 user) {
		EnchantmentHelper.entityHolder.origin = user;
		EnchantmentHelper.entityHolder.target = living;
		if (living != null) {
			addAllEnchantmentsTo(EnchantmentHelper.entityHolder, living.getAllItems());
		}

		if (user instanceof EntityPlayer) {
			addAllEnchantmentsTo(EnchantmentHelper.entityHolder, ((EntityPlayer) user).getHeldItems());
		}
	}

	/**
	 * Mirrors applyEnchantmentEffects on targetHolder, but both item passes take their items from
	 * target, the second only when target is an EntityPlayer.
	 */
	public static void applyWeaponEffects(Entity target, Entity2 user) {
		EnchantmentHelper.targetHolder.source = user;
		EnchantmentHelper.targetHolder.entity = target;
		if (target != null) {
			addAllEnchantmentsTo(EnchantmentHelper.targetHolder, target.getAllItems());
		}

		if (target instanceof EntityPlayer) {
			addAllEnchantmentsTo(EnchantmentHelper.targetHolder, target.getHeldItems());
		}
	}

	/**
	 * The equipment comes from the enchantment's getEntityEquipment; a null or empty result gives
	 * 0. The for-update clause folds each level into maxValue after the body, so levels 1, 3 and 2
	 * leave 3, and negative levels never take the result below 0.
	 */
	public static int getMaxEnchantLevel(BaseMover enchantment, Entity user) {
		Iterable items = enchantment.getEntityEquipment(user);
		if (items == null) return 0;
		int maxValue = 0;
		ItemStack itemstack;
		int value;

		for (Iterator ita = items.iterator(); ita.hasNext(); maxValue = Math.max(maxValue, value)) {
			itemstack = (ItemStack) ita.next();
			value = getEnchantLevel(enchantment, itemstack);
		}

		return maxValue;
	}

	/**
	 * Entity-based wrappers take the highest level over that entity's equipment, ItemStack-based
	 * ones read a single stack, and the has methods only test for a level above 0.
	 */
	public static int getSharpnessLevel(Entity user) {
		return getMaxEnchantLevel(DataKeys.SHARPNESS, user);
	}

	public static int getLootingLevel(Entity user) {
		return getMaxEnchantLevel(DataKeys.LOOTING, user);
	}

	public static int getKnockbackLevel(Entity user) {
		return getMaxEnchantLevel(DataKeys.KNOCKBACK, user);
	}

	public static int getFireAspectLevel(Entity user) {
		return getMaxEnchantLevel(DataKeys.FIRE_ASPECT, user);
	}

	public static int getEfficiencyLevel(Entity user) {
		return getMaxEnchantLevel(DataKeys.EFFICIENCY, user);
	}

	public static int getUnbreakingLevel(ItemStack stack) {
		return getEnchantLevel(DataKeys.UNBREAKING, stack);
	}

	public static int getFortuneLevel(ItemStack stack) {
		return getEnchantLevel(DataKeys.FORTUNE, stack);
	}

	public static int getSmiteLevel(Entity user) {
		return getMaxEnchantLevel(DataKeys.SMITE, user);
	}

	public static boolean hasSilkTouch(Entity user) {
		return getMaxEnchantLevel(DataKeys.SILK_TOUCH, user) > 0;
	}

	public static boolean hasAquaAffinity(Entity user) {
		return getMaxEnchantLevel(DataKeys.AQUA_AFFINITY, user) > 0;
	}

	public static boolean hasCurseOfBinding(ItemStack stack) {
		return getEnchantLevel(DataKeys.CURSE_OF_BINDING, stack) > 0;
	}

	public static boolean hasMending(ItemStack stack) {
		return getEnchantLevel(DataKeys.MENDING, stack) > 0;
	}

	/**
	 * Returns a uniformly random stack among those with a positive level, drawn with the user's
	 * own Random, or ItemStack.EMPTY when none qualify. The equipment list must be non-null,
	 * because isEmpty is called on it directly.
	 */
	public static ItemStack pickRandomEnchantItem(BaseMover enchantment, Entity user) {
		List items = enchantment.getEntityEquipment(user);

		if (items.isEmpty()) {
			return ItemStack.EMPTY;
		} else {
			List list2 = Lists.newArrayList();
			Iterator ita = items.iterator();

			while (ita.hasNext()) {
				ItemStack itemstack = (ItemStack) ita.next();

				if (!itemstack.isEmpty()) {
					int level = getEnchantLevel(enchantment, itemstack);

					if (level > 0) {
						list2.add(itemstack);
					}
				}
			}

			// nextInt(size) yields an index from 0 to size-1, so with two matching stacks each
			// comes back half the time.
			return list2.isEmpty() ? ItemStack.EMPTY : (ItemStack) list2.get(user.getRandom().nextInt(list2.size()));
		}
	}

	/**
	 * Items with enchantability 0 or less give 0 without drawing from random; otherwise power is
	 * capped at 15 before any draw.
	 */
	public static int enchantItem(Random random, int mod, int power, ItemStack target) {
		Item item = target.getItem();
		int enchantability = item.getEnchantability();

		if (enchantability <= 0) {
			return 0;
		} else {
			if (power > 15) {
				power = 15;
			}

			// k is 1..8 plus power/2 plus 0..power, so with power 15 it spans 8 to 30. A power of
			// -1 or lower makes nextInt(power + 1) throw IllegalArgumentException.
			int k = random.nextInt(8) + 1 + (power >> 1) + random.nextInt(power + 1);

			// mod 0 gives max(k/3, 1), mod 1 gives k*2/3 + 1, and any other mod gives max(k,
			// 2*power). For power 15 and k 8 these are 2, 6 and 30.
			if (mod == 0) {
				return Math.max(k / 3, 1);
			} else if (mod == 1) {
				return k * 2 / 3 + 1;
			} else {
				return Math.max(k, power * 2);
			}
		}
	}

	/**
	 * Selection runs on the original stack before a book is swapped, so enchantability and the
	 * BOOK rule in getPossibleEnchantments apply to the plain book. A BOOK yields a new
	 * ENCHANTED_BOOK with the picks stored through EnchantNbt, leaving the passed book unchanged;
	 * any other item is modified in place and returned.
	 */
	public static ItemStack enchantItem(Random random, ItemStack target, int level, boolean allowTreasure) {
		List selectNewEnchantment = selectEnchantments(random, target, level, allowTreasure);
		boolean RunTime = target.getItem() == Items.BOOK;

		if (RunTime) {
			target = new ItemStack(Items.ENCHANTED_BOOK);
		}

		Iterator ita = selectNewEnchantment.iterator();

		while (ita.hasNext()) {
			EnchantEntry ea = (EnchantEntry) ita.next();

			if (RunTime) {
				EnchantNbt.addEnchantment(target, ea);
			} else {
				target.addEnchantment(ea.enchantment, ea.level);
			}
		}

		return target;
	}

	/**
	 * Derives an effective level k from enchantability, the requested level and a small random
	 * spread. It then takes one weighted pick from the candidates at k and keeps adding picks with
	 * falling probability. Items with enchantability 0 or less return an empty list without
	 * consuming random values.
	 */
	public static List selectEnchantments(Random random, ItemStack target, int level, boolean allowTreasure) {
		List list = Lists.newArrayList();
		Item item = target.getItem();
		int i = item.getEnchantability();

		if (i <= 0) {
			return list;
		} else {
			i /= 2;
			// Each draw is 0..half of the halved value: for enchantability 10, i becomes 5, each
			// nextInt yields 0..2, and i ends between 1 and 5.
			i = 1 + random.nextInt((i >> 1) + 1) + random.nextInt((i >> 1) + 1);
			int j = i + level;
			// nextFloat lies in [0, 1), so the sum minus 1 lies in [-1, 1) and f lies in [-0.15,
			// 0.15).
			float f = (random.nextFloat() + random.nextFloat() - 1.0F) * 0.15F;
			// For j 33 and f 0.1, 33 + 3.3 rounds to 36; the clamp keeps k at least 1.
			int k = MathUtil2.clamp(Math.round((float) j + (float) j * f), 1, Integer.MAX_VALUE);
			List list1 = getPossibleEnchantments(k, target, allowTreasure);

			if (!list1.isEmpty()) {
				list.add(WeightedPicker.pickRandom(random, list1));

				// With k 36 an extra pick passes 37 times in 50, and any k of 49 or more always
				// passes. Conflicts with the newest pick are removed before each draw, and k
				// halves after each extra pick, going 36, 18, 9.
				while (random.nextInt(50) <= k) {
					removeConflictingEnchants(list1, (EnchantEntry) Iterables.getLast(list));

					// Ends the loop once filtering leaves no candidates, so WeightedPicker never
					// draws from an empty list here.
					if (list1.isEmpty()) {
						break;
					}

					list.add(WeightedPicker.pickRandom(random, list1));
					k /= 2;
				}
			}

			return list;
		}
	}

	/**
	 * Removes in place, through the iterator, every candidate the picked enchantment reports as
	 * incompatible. The list must therefore support Iterator.remove, which the ArrayList built by
	 * getPossibleEnchantments does.
	 */
	public static void removeConflictingEnchants(List possibleEnchantments, EnchantEntry pickedEnchantment) {
		Iterator ita = possibleEnchantments.iterator();

		while (ita.hasNext()) {
			if (!pickedEnchantment.enchantment.isCompatibleWith(((EnchantEntry) ita.next()).enchantment)) {
				ita.remove();
			}
		}
	}

	/**
	 * Lists each registry entry at most once, at a single level. Treasure entries are skipped
	 * unless allowTreasure is set, and the entry's type must accept the item unless the stack is a
	 * plain BOOK, which accepts every type.
	 */
	public static List getPossibleEnchantments(int level, ItemStack target, boolean allowTreasure) {
		List list = Lists.newArrayList();
		Item item = target.getItem();
		boolean RunTime = target.getItem() == Items.BOOK;
		Iterator ita = BaseMover.REGISTRY.iterator();

		while (ita.hasNext()) {
			BaseMover enchantment = (BaseMover) ita.next();

			if ((!enchantment.isTreasure() || allowTreasure) && (enchantment.type.canEnchantItem(item) || RunTime)) {
				// highest level whose enchantability range contains the given level
				for (int enchantLevel = enchantment.getMaxLevel(); enchantLevel > enchantment.getMinLevel() - 1; --enchantLevel) {
					if (level >= enchantment.getMinEnchantability(enchantLevel) && level <= enchantment.getMaxEnchantability(enchantLevel)) {
						list.add(new EnchantEntry(enchantment, enchantLevel));
						break;
					}
				}
			}
		}

		return list;
	}

	public static boolean hasSweepingEdge(Entity user) {
		return getMaxEnchantLevel(DataKeys.SWEEPING_EDGE, user) > 0;
	}


	/**
	 * Unpacked strings still in encoded form, assigned once by the static initializer and indexed
	 * by slot in decryptString.
	 */
	private static final String[] encryptedStrings;
	/**
	 * Cache of decoded strings, where a null slot means not yet decoded. Both arrays have three
	 * slots, so decryptString may only compute indices 0 to 2.
	 */
	private static final String[] decryptedStrings;
	private static ErrorWrapper rethrow(ErrorWrapper ex) {
		return ex;
	}
	static {
		// Unpacks the encoded string table; each chunk is prefixed by its length
		String[] unpacked = new String[3];
		int count = 0;
		String packed = "";
		int packedLength = "".length();
		char chunkLength = 4;
		int offset = -1;

		// Each round skips one char, reads chunkLength chars, decodes them and stores the result.
		// The char just past a chunk gives the next chunk's length, and the first length is fixed
		// at 4.
		while (true) {
			++offset;
			char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
			int pos = 0;

			do {
				int mask;
				switch (pos % 7) {
					case 0:
						mask = 38;
						break;
					case 1:
						mask = 19;
						break;
					case 2:
						mask = 32;
						break;
					case 3:
						mask = 22;
						break;
					case 4:
						mask = 114;
						break;
					case 5:
						mask = 7;
						break;
					default:
						mask = 89;
				}

				// The applied value is the table mask XORed with 51, so each char is XORed with a
				// value that repeats every seven positions.
				chars[pos] = (char) (chars[pos] ^ (51 ^ mask));
				++pos;
			} while (pos < chars.length);

			unpacked[count++] = new String(chars).intern();
			offset += chunkLength;
			if (offset >= packedLength) {
				break;
			}

			chunkLength = packed.charAt(offset);
		}

		// The static final fields have no initializers, so this block must assign each exactly
		// once; the holders are created last, after the string arrays.
		encryptedStrings = unpacked;
		decryptedStrings = new String[3];
		enchantTotalHolder = new CountingVisitor();
		floatHolder = new FloatAccumulator(null);
		entityHolder = new PathTargetHolder(null);
		targetHolder = new TargetSink(null);
	}

	// Decodes and caches the string at the slot selected by id, using key as the cipher seed
	private static String decryptString(int id, int key) {
		// XOR with -2639, masked to 16 bits, maps -2639 to slot 0, -2640 to 1 and -2637 to 2.
		int index = (id ^ -2639) & '\uffff';
		if (decryptedStrings[index] == null) {
			char[] chars = encryptedStrings[index].toCharArray();
			short seed;
			// The seed comes from a fixed table keyed by the low byte of the first stored char;
			// cases cover 0 to 254 and the default covers 255.
			switch (chars[0] & 255) {
				case 0:
					seed = 13;
					break;
				case 1:
					seed = 116;
					break;
				case 2:
					seed = 64;
					break;
				case 3:
					seed = 251;
					break;
				case 4:
					seed = 134;
					break;
				case 5:
					seed = 98;
					break;
				case 6:
					seed = 16;
					break;
				case 7:
					seed = 181;
					break;
				case 8:
					seed = 33;
					break;
				case 9:
					seed = 153;
					break;
				case 10:
					seed = 163;
					break;
				case 11:
					seed = 132;
					break;
				case 12:
					seed = 207;
					break;
				case 13:
					seed = 133;
					break;
				case 14:
					seed = 250;
					break;
				case 15:
					seed = 113;
					break;
				case 16:
					seed = 208;
					break;
				case 17:
					seed = 149;
					break;
				case 18:
					seed = 110;
					break;
				case 19:
					seed = 57;
					break;
				case 20:
					seed = 230;
					break;
				case 21:
					seed = 209;
					break;
				case 22:
					seed = 200;
					break;
				case 23:
					seed = 125;
					break;
				case 24:
					seed = 182;
					break;
				case 25:
					seed = 58;
					break;
				case 26:
					seed = 215;
					break;
				case 27:
					seed = 51;
					break;
				case 28:
					seed = 159;
					break;
				case 29:
					seed = 121;
					break;
				case 30:
					seed = 81;
					break;
				case 31:
					seed = 201;
					break;
				case 32:
					seed = 155;
					break;
				case 33:
					seed = 222;
					break;
				case 34:
					seed = 157;
					break;
				case 35:
					seed = 53;
					break;
				case 36:
					seed = 106;
					break;
				case 37:
					seed = 114;
					break;
				case 38:
					seed = 6;
					break;
				case 39:
					seed = 99;
					break;
				case 40:
					seed = 94;
					break;
				case 41:
					seed = 244;
					break;
				case 42:
					seed = 253;
					break;
				case 43:
					seed = 69;
					break;
				case 44:
					seed = 203;
					break;
				case 45:
					seed = 104;
					break;
				case 46:
					seed = 83;
					break;
				case 47:
					seed = 237;
					break;
				case 48:
					seed = 75;
					break;
				case 49:
					seed = 199;
					break;
				case 50:
					seed = 166;
					break;
				case 51:
					seed = 165;
					break;
				case 52:
					seed = 67;
					break;
				case 53:
					seed = 151;
					break;
				case 54:
					seed = 103;
					break;
				case 55:
					seed = 35;
					break;
				case 56:
					seed = 185;
					break;
				case 57:
					seed = 0;
					break;
				case 58:
					seed = 80;
					break;
				case 59:
					seed = 2;
					break;
				case 60:
					seed = 70;
					break;
				case 61:
					seed = 235;
					break;
				case 62:
					seed = 242;
					break;
				case 63:
					seed = 167;
					break;
				case 64:
					seed = 120;
					break;
				case 65:
					seed = 47;
					break;
				case 66:
					seed = 49;
					break;
				case 67:
					seed = 65;
					break;
				case 68:
					seed = 20;
					break;
				case 69:
					seed = 42;
					break;
				case 70:
					seed = 196;
					break;
				case 71:
					seed = 147;
					break;
				case 72:
					seed = 217;
					break;
				case 73:
					seed = 178;
					break;
				case 74:
					seed = 186;
					break;
				case 75:
					seed = 108;
					break;
				case 76:
					seed = 107;
					break;
				case 77:
					seed = 40;
					break;
				case 78:
					seed = 220;
					break;
				case 79:
					seed = 76;
					break;
				case 80:
					seed = 52;
					break;
				case 81:
					seed = 141;
					break;
				case 82:
					seed = 162;
					break;
				case 83:
					seed = 23;
					break;
				case 84:
					seed = 210;
					break;
				case 85:
					seed = 46;
					break;
				case 86:
					seed = 213;
					break;
				case 87:
					seed = 1;
					break;
				case 88:
					seed = 54;
					break;
				case 89:
					seed = 7;
					break;
				case 90:
					seed = 31;
					break;
				case 91:
					seed = 177;
					break;
				case 92:
					seed = 212;
					break;
				case 93:
					seed = 117;
					break;
				case 94:
					seed = 71;
					break;
				case 95:
					seed = 118;
					break;
				case 96:
					seed = 68;
					break;
				case 97:
					seed = 152;
					break;
				case 98:
					seed = 93;
					break;
				case 99:
					seed = 91;
					break;
				case 100:
					seed = 135;
					break;
				case 101:
					seed = 4;
					break;
				case 102:
					seed = 243;
					break;
				case 103:
					seed = 111;
					break;
				case 104:
					seed = 174;
					break;
				case 105:
					seed = 24;
					break;
				case 106:
					seed = 73;
					break;
				case 107:
					seed = 154;
					break;
				case 108:
					seed = 97;
					break;
				case 109:
					seed = 234;
					break;
				case 110:
					seed = 28;
					break;
				case 111:
					seed = 56;
					break;
				case 112:
					seed = 232;
					break;
				case 113:
					seed = 25;
					break;
				case 114:
					seed = 9;
					break;
				case 115:
					seed = 15;
					break;
				case 116:
					seed = 229;
					break;
				case 117:
					seed = 225;
					break;
				case 118:
					seed = 36;
					break;
				case 119:
					seed = 161;
					break;
				case 120:
					seed = 219;
					break;
				case 121:
					seed = 48;
					break;
				case 122:
					seed = 254;
					break;
				case 123:
					seed = 188;
					break;
				case 124:
					seed = 146;
					break;
				case 125:
					seed = 233;
					break;
				case 126:
					seed = 92;
					break;
				case 127:
					seed = 169;
					break;
				case 128:
					seed = 221;
					break;
				case 129:
					seed = 231;
					break;
				case 130:
					seed = 63;
					break;
				case 131:
					seed = 187;
					break;
				case 132:
					seed = 79;
					break;
				case 133:
					seed = 21;
					break;
				case 134:
					seed = 61;
					break;
				case 135:
					seed = 5;
					break;
				case 136:
					seed = 194;
					break;
				case 137:
					seed = 11;
					break;
				case 138:
					seed = 214;
					break;
				case 139:
					seed = 150;
					break;
				case 140:
					seed = 189;
					break;
				case 141:
					seed = 112;
					break;
				case 142:
					seed = 180;
					break;
				case 143:
					seed = 122;
					break;
				case 144:
					seed = 252;
					break;
				case 145:
					seed = 179;
					break;
				case 146:
					seed = 226;
					break;
				case 147:
					seed = 193;
					break;
				case 148:
					seed = 206;
					break;
				case 149:
					seed = 66;
					break;
				case 150:
					seed = 131;
					break;
				case 151:
					seed = 248;
					break;
				case 152:
					seed = 247;
					break;
				case 153:
					seed = 160;
					break;
				case 154:
					seed = 22;
					break;
				case 155:
					seed = 55;
					break;
				case 156:
					seed = 27;
					break;
				case 157:
					seed = 38;
					break;
				case 158:
					seed = 14;
					break;
				case 159:
					seed = 246;
					break;
				case 160:
					seed = 85;
					break;
				case 161:
					seed = 139;
					break;
				case 162:
					seed = 198;
					break;
				case 163:
					seed = 216;
					break;
				case 164:
					seed = 32;
					break;
				case 165:
					seed = 140;
					break;
				case 166:
					seed = 191;
					break;
				case 167:
					seed = 138;
					break;
				case 168:
					seed = 86;
					break;
				case 169:
					seed = 173;
					break;
				case 170:
					seed = 44;
					break;
				case 171:
					seed = 136;
					break;
				case 172:
					seed = 168;
					break;
				case 173:
					seed = 164;
					break;
				case 174:
					seed = 8;
					break;
				case 175:
					seed = 175;
					break;
				case 176:
					seed = 218;
					break;
				case 177:
					seed = 10;
					break;
				case 178:
					seed = 102;
					break;
				case 179:
					seed = 255;
					break;
				case 180:
					seed = 228;
					break;
				case 181:
					seed = 3;
					break;
				case 182:
					seed = 95;
					break;
				case 183:
					seed = 144;
					break;
				case 184:
					seed = 223;
					break;
				case 185:
					seed = 30;
					break;
				case 186:
					seed = 204;
					break;
				case 187:
					seed = 115;
					break;
				case 188:
					seed = 77;
					break;
				case 189:
					seed = 109;
					break;
				case 190:
					seed = 158;
					break;
				case 191:
					seed = 62;
					break;
				case 192:
					seed = 127;
					break;
				case 193:
					seed = 29;
					break;
				case 194:
					seed = 12;
					break;
				case 195:
					seed = 171;
					break;
				case 196:
					seed = 126;
					break;
				case 197:
					seed = 88;
					break;
				case 198:
					seed = 130;
					break;
				case 199:
					seed = 170;
					break;
				case 200:
					seed = 176;
					break;
				case 201:
					seed = 43;
					break;
				case 202:
					seed = 183;
					break;
				case 203:
					seed = 142;
					break;
				case 204:
					seed = 190;
					break;
				case 205:
					seed = 19;
					break;
				case 206:
					seed = 137;
					break;
				case 207:
					seed = 17;
					break;
				case 208:
					seed = 239;
					break;
				case 209:
					seed = 59;
					break;
				case 210:
					seed = 39;
					break;
				case 211:
					seed = 240;
					break;
				case 212:
					seed = 192;
					break;
				case 213:
					seed = 119;
					break;
				case 214:
					seed = 227;
					break;
				case 215:
					seed = 202;
					break;
				case 216:
					seed = 195;
					break;
				case 217:
					seed = 90;
					break;
				case 218:
					seed = 211;
					break;
				case 219:
					seed = 224;
					break;
				case 220:
					seed = 124;
					break;
				case 221:
					seed = 45;
					break;
				case 222:
					seed = 18;
					break;
				case 223:
					seed = 148;
					break;
				case 224:
					seed = 82;
					break;
				case 225:
					seed = 143;
					break;
				case 226:
					seed = 156;
					break;
				case 227:
					seed = 172;
					break;
				case 228:
					seed = 236;
					break;
				case 229:
					seed = 96;
					break;
				case 230:
					seed = 78;
					break;
				case 231:
					seed = 105;
					break;
				case 232:
					seed = 123;
					break;
				case 233:
					seed = 89;
					break;
				case 234:
					seed = 129;
					break;
				case 235:
					seed = 197;
					break;
				case 236:
					seed = 205;
					break;
				case 237:
					seed = 245;
					break;
				case 238:
					seed = 34;
					break;
				case 239:
					seed = 238;
					break;
				case 240:
					seed = 50;
					break;
				case 241:
					seed = 26;
					break;
				case 242:
					seed = 184;
					break;
				case 243:
					seed = 128;
					break;
				case 244:
					seed = 101;
					break;
				case 245:
					seed = 241;
					break;
				case 246:
					seed = 60;
					break;
				case 247:
					seed = 145;
					break;
				case 248:
					seed = 249;
					break;
				case 249:
					seed = 87;
					break;
				case 250:
					seed = 41;
					break;
				case 251:
					seed = 84;
					break;
				case 252:
					seed = 72;
					break;
				case 253:
					seed = 37;
					break;
				case 254:
					seed = 74;
					break;
				default:
					seed = 100;
			}

			int offset = seed;
			// Both starting keys take a byte of key's low 16 bits, subtract the seed and wrap into
			// 0..255. For key 7188, which is 0x1C14, the even key starts from 20 and the odd key
			// from 28 before the seed is subtracted.
			int evenKey = (key & 255) - offset;
			if (evenKey < 0) {
				evenKey += 256;
			}

			int oddKey = ((key & '\uffff') >>> 8) - offset;
			if (oddKey < 0) {
				oddKey += 256;
			}

			// even and odd positions each use their own rolling key
			for (int i = 0; i < chars.length; ++i) {
				if (i % 2 == 0) {
					chars[i] = (char) (chars[i] ^ evenKey);
					// After a char is decoded, its key is rotated right three bits within a byte
					// and XORed with that decoded char, so each char depends on all earlier chars
					// of the same parity.
					evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 255;
				} else {
					chars[i] = (char) (chars[i] ^ oddKey);
					oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 255;
				}
			}

			// The cache is filled once per slot, so a later call with the same id returns the
			// stored string even if it passes a different key.
			decryptedStrings[index] = new String(chars).intern();
		}

		return decryptedStrings[index];
	}
}
