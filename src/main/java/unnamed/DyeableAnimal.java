/*
 * Defines a rideable, tameable animal. Its synced variant integer picks a coat pattern from the
 * low byte and markings from bits 8–15, and the armor item in inventory slot 1 sets a synced color
 * and an armor attribute bonus. The variant and the color together build a name string and a
 * name-part array. Both are cached until setVariant, applyStack or a dirty client-side data update
 * clears them. Saving and loading move the variant and the slot 1 stack through NBT, and
 * refreshEquipment then re-applies the unsaved armor modifier. Breeding and spawning mix or roll
 * the two variant fields, and many branches depend on Flags.isActive or Flags.isBypassed.
 */
package unnamed;

import java.util.UUID;

import javax.annotation.Nullable;

public class DyeableAnimal extends TameableMount {

	/**
	 * encodedStrings holds the masked texts built by the static block. decodedStrings caches each
	 * one at the same index the first time decodeString unmasks it.
	 */
	private static final String[] encodedStrings, decodedStrings;
	/**
	 * Name pieces used by computeName. Prefixes and bases have 7 entries, indexed by the pattern
	 * value. Middles and suffixes have 5 entries, indexed by the markings value. patternMiddles[0]
	 * is null, so nameParts[1] is null for markings 0.
	 */
	private static final String[] patternPrefixes, patternBases, patternMiddles, patternSuffixes;
	/**
	 * Fixed id of the armor attribute modifier, so applyStack can remove the previous bonus before
	 * adding a new one.
	 */
	private static final UUID uuid;
	/**
	 * Synced data keys: variant packs pattern and markings, and colorIndex stores the MountArmor
	 * id of the equipped armor.
	 */
	private static final DataKey variant, colorIndex;

	static {
		// Holds one entry per chunk. decodeString indexes this array, so its 27 slots must cover
		// every index that decodeString computes.
		final String[] strings = new String[27];
		int count = 0;
		String packed = "";
		int packedLength = packed.length();
		char chunkLength = '$';
		int index = -1;
		int segmentKey = 41;
		boolean lastSegment = false;
		// The packed text holds length-prefixed chunks; each segment is masked with its own key.
		while (true) {
			index++;
			// index points at the length character, so the chunk starts one position past it.
			// chunkLength is used as the char's numeric value.
			final char[] chars = packed.substring(index, index + chunkLength).toCharArray();
			int pos = 0;
			do {
				final int mask;
				switch (pos % 7) {
					case 0:
						mask = 41;
						break;
					case 1:
						mask = 93;
						break;
					case 2:
						mask = 22;
						break;
					case 3:
						mask = 39;
						break;
					case 4:
						mask = 74;
						break;
					case 5:
						mask = 49;
						break;
					default:
						mask = 5;
						break;
				}
				// Each char is XORed with the segment key combined with a mask that repeats every
				// 7 positions.
				chars[pos] = (char) (chars[pos] ^ (segmentKey ^ mask));
				pos++;
			} while (pos < chars.length);
			strings[count++] = new String(chars).intern();
			// Moves past the chunk. If text remains, the next char gives the length of the
			// following chunk.
			if ((index += chunkLength) < packedLength) {
				chunkLength = packed.charAt(index);
				continue;
			}
			if (lastSegment) {
				break;
			}
			// Switches to the second segment with its own first length and key. lastSegment ends
			// the loop once that segment is used up.
			packed = "";
			packedLength = packed.length();
			chunkLength = '%';
			index = -1;
			segmentKey = 121;
			lastSegment = true;
		}
		// Both string arrays must be assigned before the first decodeString call below, which
		// reads them.
		encodedStrings = strings;
		decodedStrings = new String[27];
		uuid = UUID.fromString(decodeString(16024, 1679));
		variant = EntityDataManager.createKey(DyeableAnimal.class, ItemRegistry.INTEGER);
		colorIndex = EntityDataManager.createKey(DyeableAnimal.class, ItemRegistry.INTEGER);
		patternPrefixes = new String[] { decodeString(16023, -19905), decodeString(16009, -2755), decodeString(16010, -2132), decodeString(16029, 19636), decodeString(16022, -11056), decodeString(16014, -5952), decodeString(16031, 19506) };
		patternBases = new String[] { decodeString(16026, -25444), decodeString(16007, -10707), decodeString(16030, -2346), decodeString(16013, 9005), decodeString(16008, -12529), decodeString(16015, 17234), decodeString(16011, 7843) };
		patternMiddles = new String[] { null, decodeString(16000, 5444), decodeString(16012, -20060), decodeString(16004, 727), decodeString(16002, 5203) };
		patternSuffixes = new String[] { "", decodeString(16001, -18309), decodeString(16003, -25989), decodeString(16027, -16665), decodeString(16020, 13660) };
	}

	/**
	 * Name string built by computeName. Null means stale, and the next getName or getNameParts
	 * rebuilds it.
	 */
	private String cachedName;
	/**
	 * A single array that computeName overwrites and getNameParts returns as is, so callers
	 * holding it see later recomputations.
	 */
	private final String[] nameParts = new String[3];

	public DyeableAnimal(World world) {
		super(world);
	}

	@Override
	protected void defineSynchedData() {
		super.defineSynchedData();
		// Defaults are variant 0 (pattern 0, markings 0) and the id of MountArmor.NONE, so
		// getColor reports no armor until applyStack runs.
		dataManager.register(variant, 0);
		dataManager.register(colorIndex, MountArmor.NONE.getId());
	}

	/**
	 * Registers the entity class and a data fixer entry naming the same NBT key that writeNbt uses
	 * for the slot 1 item.
	 */
	public static void register(Registry2 registry) {
		Entity3.register(registry, DyeableAnimal.class);
		registry.register(DataFixTypes.ENTITY, new DataFixerEntry(DyeableAnimal.class, new String[] { decodeString(16006, 25720) }));
	}

	@Override
	public void writeNbt(NbtCompound data) {
		boolean flag = Flags.isActive();
		super.writeNbt(data);
		String key = decodeString(16025, 26117);
		// On the active path the variant goes under one key. Only when slot 1 holds an item does
		// that item's compound go under the armor key, so an empty slot writes no armor tag.
		if (flag) {
			data.putInt(key, getVariant());
			if (inventory.getStack(1).isEmpty()) {
				return;
			}
			key = decodeString(16006, 25720);
		}
		data.put(key, inventory.getStack(1).write(new NbtCompound()));
	}

	@Override
	public void readNbt(NbtCompound data) {
		boolean flag = Flags.isActive();
		super.readNbt(data);
		// The variant is read before the flag check, so it is restored on both paths.
		setVariant(data.getInt(decodeString(16025, 26117)));
		if (!flag) {
			return;
		}
		// Tag type 10 is a compound. The item goes into slot 1 only if it is non-empty and a valid
		// armor item; otherwise the slot keeps its current content.
		if (data.contains(decodeString(16006, 25720), 10)) {
			ItemStack stack = new ItemStack(data.getCompound(decodeString(16006, 25720)));
			if (!stack.isEmpty() && MountArmor.isValidItem(stack.getItem())) {
				inventory.setStack(1, stack);
			}
		}
		// Re-applies the armor bonus. applyStack marks that modifier unsaved, so this call is what
		// restores it from slot 1 after each load.
		refreshEquipment();
	}

	public void setVariant(int variant) {
		dataManager.set(DyeableAnimal.variant, variant);
		// The name depends on the variant, so the cache is dropped here.
		clearCachedName();
	}

	public int getVariant() {
		return (Integer) dataManager.get(variant);
	}

	private void clearCachedName() {
		cachedName = null;
	}

	/**
	 * Rebuilds the name string and nameParts from the current variant and color. The parts are
	 * prefix, middle and the color's name part; the string is a fixed leading text, the base, the
	 * suffix and the color suffix.
	 */
	private void computeName() {
		int variant = getVariant();
		// Example: variant 515 (0x0203) gives pattern 3 % 7 = 3 and markings 0x0200 >> 8 = 2, 2 %
		// 5 = 2. The modulo keeps bytes above the table sizes inside the arrays, so a pattern byte
		// of 9 maps to 2.
		int patternIndex = (variant & 255) % 7;
		int middleIndex = ((variant & '\uff00') >> 8) % 5;
		MountArmor dyeColor = this.getColor();
		this.nameParts[0] = patternPrefixes[patternIndex];
		this.nameParts[1] = patternMiddles[middleIndex];
		this.nameParts[2] = dyeColor.getNamePart();
		cachedName = decodeString(16028, 26808) + patternBases[patternIndex] + patternSuffixes[middleIndex] + dyeColor.getNameSuffix();
	}

	public String getName() {
		boolean flag = Flags.isBypassed();
		if (flag) {
			return cachedName;
		}
		// Outside the bypassed branch, the name is computed lazily on the first call after a cache
		// reset.
		if (cachedName == null) {
			computeName();
		}
		return cachedName;
	}

	public String[] getNameParts() {
		boolean flag = Flags.isActive();
		// Both paths return the same array instance. Only the active path refreshes it first when
		// the cache is stale.
		if (flag) {
			if (cachedName == null) {
				computeName();
			}
			return nameParts;
		}
		return nameParts;
	}

	@Override
	protected void refreshEquipment() {
		super.refreshEquipment();
		// Slot 1 is the armor slot, and its stack decides the color and the armor bonus.
		applyStack(inventory.getStack(1));
	}

	/**
	 * Always sets the synced color from the stack and drops the name cache. When not bypassed,
	 * only the server then removes the old modifier by uuid and adds the color's bonus; the client
	 * returns early.
	 */
	public void applyStack(ItemStack stack) {
		MountArmor dyeColor = MountArmor.fromStack(stack);
		boolean flag = Flags.isBypassed();
		dataManager.set(colorIndex, dyeColor.getId());
		clearCachedName();

		boolean remote = world.isRemote;
		int damageBonus = remote ? 1 : 0;
		if (!flag) {
			if (remote) {
				return;
			}
			getAttribute(Attributes2.ARMOR).removeModifier(uuid);
			damageBonus = dyeColor.getBonus();
		}
		// A zero bonus adds no modifier, so removing the armor leaves only the removal done above.
		// The modifier is marked not saved, which is why readNbt calls refreshEquipment.
		if (damageBonus != 0) {
			getAttribute(Attributes2.ARMOR).applyModifier(new AttributeModifier(uuid, decodeString(16005, -13558), damageBonus, 0).setSaved(false));
		}
	}

	public MountArmor getColor() {
		return MountArmor.byId(((Integer) dataManager.get(colorIndex)).intValue());
	}

	@Override
	public void checkColorChange(ContainerView inventory) {
		// old is captured before super.checkColorChange, which may change the synced color;
		// current is read after it.
		MountArmor old = getColor();
		boolean flag = Flags.isActive();
		super.checkColorChange(inventory);
		MountArmor current = getColor();
		// No equip sound plays while ticksExisted is 20 or less.
		if (ticksExisted <= 20) {
			return;
		}

		// On the active path an unchanged color returns at once. Otherwise old becomes the new
		// color and current becomes NONE, so the check below plays the sound only when the new
		// color is not NONE.
		if (flag) {
			if (old == current) {
				return;
			}

			old = current;
			current = MountArmor.NONE;
		}

		if (old != current) {
			playSound(SoundEvents.DYEABLE_ANIMAL_ARMOR_EQUIP, 0.5F, 1.0F);
		}
	}

	@Override
	protected void playStepSound(SoundType stepState) {
		boolean flag = Flags.isActive();
		super.playStepSound(stepState);
		// On the active path the extra step sound plays on about one step in ten (nextInt(10) ==
		// 0), at 60% of the step volume.
		if (flag && random.nextInt(10) != 0) {
			return;
		}

		playSound(SoundEvents.DYEABLE_ANIMAL_STEP, stepState.getVolume() * 0.6F, stepState.getPitch());
	}

	@Override
	protected void initAttributes() {
		super.initAttributes();
		getAttribute(Attributes2.MAX_HEALTH).setBaseValue(getRandomMaxHealth());
		getAttribute(Attributes2.MOVEMENT_SPEED).setBaseValue(getRandomMovementSpeed());
		getAttribute(attribute).setBaseValue(getRandomJumpStrength());
	}

	@Override
	public void onUpdate() {
		boolean flag = Flags.isBypassed();
		super.onUpdate();
		// On the client, once the synced data reports changes, it is marked clean and the name
		// cache is dropped, so a variant or color sent by the server shows up in the next getName.
		if (world.isRemote && (flag || dataManager.isDirty())) {
			dataManager.setClean();
			clearCachedName();
		}
	}

	@Override
	protected SoundEvent getAmbientSound() {
		super.getAmbientSound();
		return SoundEvents.DYEABLE_ANIMAL_AMBIENT;
	}

	@Override
	protected SoundEvent getHurtSound(DamageSource2 damageSource) {
		super.getHurtSound(damageSource);
		return SoundEvents.DYEABLE_ANIMAL_HURT;
	}

	@Override
	protected SoundEvent getDeathSound() {
		super.getDeathSound();
		return SoundEvents.DYEABLE_ANIMAL_DEATH;
	}

	@Override
	protected SoundEvent getEatSound() {
		super.getEatSound();
		return SoundEvents.DYEABLE_ANIMAL_EAT;
	}

	@Override
	protected NamespacedId getLootTable() {
		return LootTables.DYEABLE_ANIMAL;
	}

	@Override
	public boolean interact(EntityPlayer player, EnumHand hand) {
		boolean flag = Flags.isActive();
		ItemStack stack = player.getHeldItem(hand);
		if (!flag) {
			return stack.isEmpty();
		}
		boolean flag1 = !stack.isEmpty();

		// Spawn eggs go to the base class before any taming or riding checks.
		if (flag1 && stack.getItem() == Items.SPAWN_EGG) {
			return super.interact(player, hand);
		}
		if (!isChild()) {
			// A sneaking player opens the inventory of a tamed adult instead of mounting it.
			if (isTame() && player.isSneaking()) {
				openInventory(player);
				return true;
			}
			if (isBeingRidden()) {
				return super.interact(player, hand);
			}
		}
		if (flag1) {
			// Accepted food consumes one item unless the player is in creative mode.
			if (handleEating(player, stack)) {
				if (!player.abilities.creative) {
					stack.shrink(1);
				}
				return true;
			}
			if (stack.interactWithEntity(player, this, hand)) {
				return true;
			}
			// An untamed animal given an item that neither fed it nor handled the interaction
			// reacts with makeMad, and the click counts as handled.
			if (!isTame()) {
				makeMad();
				return true;
			}
			// A tamed animal offered armor, or a saddle while it is an unsaddled adult, opens the
			// inventory rather than equipping the item directly.
			boolean flag3 = MountArmor.fromStack(stack) != MountArmor.NONE;
			boolean flag4 = !isChild() && !isSaddled() && stack.getItem() == Items.SADDLE;
			if (flag3 || flag4) {
				openInventory(player);
				return true;
			}
		}
		// Children fall back to the base class, and adults that reach this point are mounted.
		if (isChild()) {
			return super.interact(player, hand);
		}
		mountTo(player);
		return true;
	}

	@Override
	public boolean canPairWith(OwnableEntity animal) {
		boolean flag = Flags.isBypassed();
		if (flag) {
			return animal instanceof Villager2;
		}
		// Outside the bypassed path a pair needs another entity, that entity must be a Villager2
		// or DyeableAnimal, and both sides must report canBreed.
		if (animal == this) {
			return false;
		}
		if (!(animal instanceof Villager2) && !(animal instanceof DyeableAnimal)) {
			return false;
		}
		return canBreed() && ((TameableMount) animal).canBreed();
	}

	@Override
	public MobEntity createChild(MobEntity otherParent) {
		boolean flag = Flags.isBypassed();
		TameableMount animal;
		// A Villager2 partner yields a Mule. Otherwise the child is a DyeableAnimal whose variant
		// is mixed from both parents.
		if (!flag && otherParent instanceof Villager2) {
			animal = new Mule(world);
		} else {
			DyeableAnimal parent = (DyeableAnimal) otherParent;
			animal = new DyeableAnimal(world);
			int roll = this.random.nextInt(9);
			if (flag) {
				// this branch keeps drawing random numbers and never returns
				if (roll < 4) {
					parent.getVariant();
				}
				while (true) {
					this.random.nextInt(7);
				}
			}
			// Pattern: roll 0–3 (4 in 9) takes this parent's low byte, 4–7 (4 in 9) the other
			// parent's, and 8 a fresh 0–6. Example: this 0x0102, other 0x0305 and roll 5 give
			// 0x05.
			int newVariant;
			if (roll < 4) {
				newVariant = this.getVariant() & 255;
			} else if (roll < 8) {
				newVariant = parent.getVariant() & 255;
			} else {
				newVariant = this.random.nextInt(7);
			}
			// Markings: roll 0–1 (2 in 5) comes from this parent, 2–3 from the other, and 4 is a
			// fresh 0–4 shifted into bits 8–15. Continuing the example, markingRoll 1 adds 0x0100,
			// giving a child variant of 0x0105 = 261.
			int markingRoll = this.random.nextInt(5);
			if (markingRoll < 2) {
				newVariant |= this.getVariant() & '\uff00';
			} else if (markingRoll < 4) {
				newVariant |= parent.getVariant() & '\uff00';
			} else {
				newVariant |= this.random.nextInt(5) << 8 & '\uff00';
			}
			((DyeableAnimal) animal).setVariant(newVariant);
		}

		// Runs for both child kinds, after any variant has been set.
		inheritParentTraits(otherParent, animal);
		return animal;
	}

	@Override
	public boolean wearsArmor() {
		return true;
	}

	@Override
	public boolean isFood(ItemStack stack) {
		return MountArmor.isValidItem(stack.getItem());
	}

	@Nullable
	@Override
	public Marker4 finalizeSpawn(TimeWeight world, @Nullable Marker4 groupData) {
		boolean flag = Flags.isBypassed();
		groupData = super.finalizeSpawn(world, groupData);
		if (flag) {
			// this branch keeps drawing random numbers and never returns
			int candidate = groupData instanceof ValueWrapper ? 1 : 0;
			while (true) {
				new ValueWrapper(candidate);
				candidate = this.random.nextInt(7);
			}
		}

		int baseVariant;
		// Members of one spawn group share a pattern. The first member picks 0–6 and returns it
		// wrapped in a new ValueWrapper, which later calls receive as groupData.
		if (groupData instanceof ValueWrapper) {
			baseVariant = ((ValueWrapper) groupData).value;
		} else {
			baseVariant = this.random.nextInt(7);
			groupData = new ValueWrapper(baseVariant);
		}

		// Markings are rolled per animal. For example, base 4 with a markings roll of 3 gives 4 |
		// 3 << 8 = 772.
		this.setVariant(baseVariant | this.random.nextInt(5) << 8);
		return groupData;
	}

	/**
	 * Returns the text at index (hash ^ 0x3E8E) & 0xFFFF, unmasking it on first use and caching
	 * the interned result in decodedStrings. The index must fall in 0–26, or the array access
	 * throws.
	 */
	private static String decodeString(final int hash, final int modifier) {
		final int key = ((hash ^ 0x3E8E) & 0xFFFF);
		if (decodedStrings[key] == null) {
			final char[] decoded = encodedStrings[key].toCharArray();
			final int base;
			// The low byte of the first char picks a base from a fixed table, and 255 uses the
			// default branch.
			switch (decoded[0] & 0xFF) {
				case 0:
					base = 85;
					break;
				case 1:
					base = 17;
					break;
				case 2:
					base = 76;
					break;
				case 3:
					base = 41;
					break;
				case 4:
					base = 212;
					break;
				case 5:
					base = 92;
					break;
				case 6:
					base = 246;
					break;
				case 7:
					base = 122;
					break;
				case 8:
					base = 149;
					break;
				case 9:
					base = 107;
					break;
				case 10:
					base = 82;
					break;
				case 11:
					base = 192;
					break;
				case 12:
					base = 15;
					break;
				case 13:
					base = 143;
					break;
				case 14:
					base = 173;
					break;
				case 15:
					base = 93;
					break;
				case 16:
					base = 195;
					break;
				case 17:
					base = 51;
					break;
				case 18:
					base = 56;
					break;
				case 19:
					base = 58;
					break;
				case 20:
					base = 38;
					break;
				case 21:
					base = 240;
					break;
				case 22:
					base = 108;
					break;
				case 23:
					base = 40;
					break;
				case 24:
					base = 71;
					break;
				case 25:
					base = 2;
					break;
				case 26:
					base = 155;
					break;
				case 27:
					base = 132;
					break;
				case 28:
					base = 43;
					break;
				case 29:
					base = 244;
					break;
				case 30:
					base = 242;
					break;
				case 31:
					base = 4;
					break;
				case 32:
					base = 245;
					break;
				case 33:
					base = 34;
					break;
				case 34:
					base = 68;
					break;
				case 35:
					base = 81;
					break;
				case 36:
					base = 174;
					break;
				case 37:
					base = 64;
					break;
				case 38:
					base = 148;
					break;
				case 39:
					base = 119;
					break;
				case 40:
					base = 72;
					break;
				case 41:
					base = 153;
					break;
				case 42:
					base = 22;
					break;
				case 43:
					base = 89;
					break;
				case 44:
					base = 57;
					break;
				case 45:
					base = 103;
					break;
				case 46:
					base = 163;
					break;
				case 47:
					base = 42;
					break;
				case 48:
					base = 135;
					break;
				case 49:
					base = 247;
					break;
				case 50:
					base = 168;
					break;
				case 51:
					base = 160;
					break;
				case 52:
					base = 142;
					break;
				case 53:
					base = 210;
					break;
				case 54:
					base = 70;
					break;
				case 55:
					base = 251;
					break;
				case 56:
					base = 117;
					break;
				case 57:
					base = 112;
					break;
				case 58:
					base = 128;
					break;
				case 59:
					base = 19;
					break;
				case 60:
					base = 179;
					break;
				case 61:
					base = 100;
					break;
				case 62:
					base = 138;
					break;
				case 63:
					base = 32;
					break;
				case 64:
					base = 191;
					break;
				case 65:
					base = 207;
					break;
				case 66:
					base = 52;
					break;
				case 67:
					base = 137;
					break;
				case 68:
					base = 182;
					break;
				case 69:
					base = 118;
					break;
				case 70:
					base = 150;
					break;
				case 71:
					base = 35;
					break;
				case 72:
					base = 50;
					break;
				case 73:
					base = 204;
					break;
				case 74:
					base = 16;
					break;
				case 75:
					base = 234;
					break;
				case 76:
					base = 13;
					break;
				case 77:
					base = 252;
					break;
				case 78:
					base = 111;
					break;
				case 79:
					base = 198;
					break;
				case 80:
					base = 20;
					break;
				case 81:
					base = 62;
					break;
				case 82:
					base = 54;
					break;
				case 83:
					base = 254;
					break;
				case 84:
					base = 197;
					break;
				case 85:
					base = 180;
					break;
				case 86:
					base = 190;
					break;
				case 87:
					base = 0;
					break;
				case 88:
					base = 205;
					break;
				case 89:
					base = 29;
					break;
				case 90:
					base = 27;
					break;
				case 91:
					base = 127;
					break;
				case 92:
					base = 169;
					break;
				case 93:
					base = 44;
					break;
				case 94:
					base = 165;
					break;
				case 95:
					base = 84;
					break;
				case 96:
					base = 186;
					break;
				case 97:
					base = 12;
					break;
				case 98:
					base = 102;
					break;
				case 99:
					base = 116;
					break;
				case 100:
					base = 217;
					break;
				case 101:
					base = 235;
					break;
				case 102:
					base = 226;
					break;
				case 103:
					base = 161;
					break;
				case 104:
					base = 177;
					break;
				case 105:
					base = 144;
					break;
				case 106:
					base = 24;
					break;
				case 107:
					base = 5;
					break;
				case 108:
					base = 140;
					break;
				case 109:
					base = 97;
					break;
				case 110:
					base = 33;
					break;
				case 111:
					base = 158;
					break;
				case 112:
					base = 130;
					break;
				case 113:
					base = 229;
					break;
				case 114:
					base = 255;
					break;
				case 115:
					base = 98;
					break;
				case 116:
					base = 146;
					break;
				case 117:
					base = 79;
					break;
				case 118:
					base = 83;
					break;
				case 119:
					base = 25;
					break;
				case 120:
					base = 216;
					break;
				case 121:
					base = 60;
					break;
				case 122:
					base = 67;
					break;
				case 123:
					base = 183;
					break;
				case 124:
					base = 172;
					break;
				case 125:
					base = 237;
					break;
				case 126:
					base = 200;
					break;
				case 127:
					base = 219;
					break;
				case 128:
					base = 114;
					break;
				case 129:
					base = 49;
					break;
				case 130:
					base = 47;
					break;
				case 131:
					base = 80;
					break;
				case 132:
					base = 7;
					break;
				case 133:
					base = 104;
					break;
				case 134:
					base = 37;
					break;
				case 135:
					base = 223;
					break;
				case 136:
					base = 66;
					break;
				case 137:
					base = 194;
					break;
				case 138:
					base = 250;
					break;
				case 139:
					base = 152;
					break;
				case 140:
					base = 59;
					break;
				case 141:
					base = 129;
					break;
				case 142:
					base = 110;
					break;
				case 143:
					base = 133;
					break;
				case 144:
					base = 96;
					break;
				case 145:
					base = 166;
					break;
				case 146:
					base = 105;
					break;
				case 147:
					base = 88;
					break;
				case 148:
					base = 61;
					break;
				case 149:
					base = 227;
					break;
				case 150:
					base = 45;
					break;
				case 151:
					base = 170;
					break;
				case 152:
					base = 167;
					break;
				case 153:
					base = 211;
					break;
				case 154:
					base = 184;
					break;
				case 155:
					base = 10;
					break;
				case 156:
					base = 134;
					break;
				case 157:
					base = 220;
					break;
				case 158:
					base = 26;
					break;
				case 159:
					base = 99;
					break;
				case 160:
					base = 185;
					break;
				case 161:
					base = 201;
					break;
				case 162:
					base = 228;
					break;
				case 163:
					base = 75;
					break;
				case 164:
					base = 225;
					break;
				case 165:
					base = 151;
					break;
				case 166:
					base = 239;
					break;
				case 167:
					base = 87;
					break;
				case 168:
					base = 1;
					break;
				case 169:
					base = 214;
					break;
				case 170:
					base = 124;
					break;
				case 171:
					base = 253;
					break;
				case 172:
					base = 145;
					break;
				case 173:
					base = 222;
					break;
				case 174:
					base = 236;
					break;
				case 175:
					base = 208;
					break;
				case 176:
					base = 126;
					break;
				case 177:
					base = 193;
					break;
				case 178:
					base = 18;
					break;
				case 179:
					base = 55;
					break;
				case 180:
					base = 31;
					break;
				case 181:
					base = 249;
					break;
				case 182:
					base = 213;
					break;
				case 183:
					base = 53;
					break;
				case 184:
					base = 63;
					break;
				case 185:
					base = 209;
					break;
				case 186:
					base = 199;
					break;
				case 187:
					base = 48;
					break;
				case 188:
					base = 141;
					break;
				case 189:
					base = 131;
					break;
				case 190:
					base = 90;
					break;
				case 191:
					base = 8;
					break;
				case 192:
					base = 39;
					break;
				case 193:
					base = 6;
					break;
				case 194:
					base = 73;
					break;
				case 195:
					base = 241;
					break;
				case 196:
					base = 159;
					break;
				case 197:
					base = 224;
					break;
				case 198:
					base = 157;
					break;
				case 199:
					base = 101;
					break;
				case 200:
					base = 28;
					break;
				case 201:
					base = 230;
					break;
				case 202:
					base = 109;
					break;
				case 203:
					base = 78;
					break;
				case 204:
					base = 221;
					break;
				case 205:
					base = 11;
					break;
				case 206:
					base = 233;
					break;
				case 207:
					base = 121;
					break;
				case 208:
					base = 91;
					break;
				case 209:
					base = 232;
					break;
				case 210:
					base = 30;
					break;
				case 211:
					base = 21;
					break;
				case 212:
					base = 46;
					break;
				case 213:
					base = 171;
					break;
				case 214:
					base = 178;
					break;
				case 215:
					base = 74;
					break;
				case 216:
					base = 125;
					break;
				case 217:
					base = 206;
					break;
				case 218:
					base = 176;
					break;
				case 219:
					base = 106;
					break;
				case 220:
					base = 243;
					break;
				case 221:
					base = 3;
					break;
				case 222:
					base = 189;
					break;
				case 223:
					base = 218;
					break;
				case 224:
					base = 94;
					break;
				case 225:
					base = 120;
					break;
				case 226:
					base = 156;
					break;
				case 227:
					base = 188;
					break;
				case 228:
					base = 162;
					break;
				case 229:
					base = 23;
					break;
				case 230:
					base = 14;
					break;
				case 231:
					base = 123;
					break;
				case 232:
					base = 9;
					break;
				case 233:
					base = 196;
					break;
				case 234:
					base = 164;
					break;
				case 235:
					base = 231;
					break;
				case 236:
					base = 36;
					break;
				case 237:
					base = 136;
					break;
				case 238:
					base = 175;
					break;
				case 239:
					base = 154;
					break;
				case 240:
					base = 115;
					break;
				case 241:
					base = 215;
					break;
				case 242:
					base = 181;
					break;
				case 243:
					base = 139;
					break;
				case 244:
					base = 202;
					break;
				case 245:
					base = 238;
					break;
				case 246:
					base = 187;
					break;
				case 247:
					base = 248;
					break;
				case 248:
					base = 86;
					break;
				case 249:
					base = 113;
					break;
				case 250:
					base = 203;
					break;
				case 251:
					base = 69;
					break;
				case 252:
					base = 65;
					break;
				case 253:
					base = 95;
					break;
				case 254:
					base = 77;
					break;
				default:
					base = 147;
					break;
			}
			// Two starting keys come from the modifier's low byte and second byte, each minus base
			// and wrapped into 0–255. For example, a low byte of 10 with base 30 gives -20 + 256 =
			// 236. A negative modifier works the same way, because only its low 16 bits are used.
			int tableXor = ((modifier & 0xFF) - base);
			tableXor = tableXor < 0 ? tableXor + 256 : tableXor;
			int tableRot = (((modifier & 0xFFFF) >>> 8) - base);
			tableRot = tableRot < 0 ? tableRot + 256 : tableRot;
			// Even positions use the first key and odd positions the second. After each char, its
			// key becomes an 8-bit left rotation by 5 XORed with the unmasked char, so every char
			// depends on the earlier chars of the same parity. Example rotation: 0x81 becomes
			// 0x30.
			for (int idx = 0; idx < decoded.length; ++idx) {
				if (idx % 2 == 0) {
					decoded[idx] ^= tableXor;
					tableXor = (tableXor << 5 | tableXor >>> 3) ^ decoded[idx];
					tableXor &= 0xFF;
				} else {
					decoded[idx] ^= tableRot;
					tableRot = (tableRot << 5 | tableRot >>> 3) ^ decoded[idx];
					tableRot &= 0xFF;
				}
			}
			decodedStrings[key] = new String(decoded).intern();
		}
		return decodedStrings[key];
	}

}
