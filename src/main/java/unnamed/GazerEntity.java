package unnamed;

import java.util.UUID;

import javax.annotation.Nullable;

public class GazerEntity extends TameableAnimal {

	private static final IndexedTarget syncedTimer;
	private static final IndexedTarget gazing;
	private static final IndexedTarget variant;

	private float swing;
	private float prevSwing;
	private boolean active;
	private boolean open;
	private float animTime;
	private float prevAnimTime;
	private static final String[] encryptedStrings;
	private static final String[] decryptedStrings;

	// Unpacks the encoded string table, then creates the synced data keys.
	static {
		final String[] decoded = new String[2];
		int count = 0;
		final String packed = "";
		final int packedLength = packed.length();
		char chunkLength = '\u0005';
		int offset = -1;
		while (true) {
			++offset;
			final char[] chars = packed.substring(offset, offset + chunkLength)
					.toCharArray();
			for (int j = 0; j < chars.length; ++j) {
				final int mask;
				switch (j % 7) {
					case 0:
						mask = 73;
						break;
					case 1:
						mask = 3;
						break;
					case 2:
						mask = 12;
						break;
					case 3:
						mask = 73;
						break;
					case 4:
						mask = 66;
						break;
					case 5:
						mask = 3;
						break;
					default:
						mask = 106;
						break;
				}
				chars[j] = (char) (chars[j] ^ (38 ^ mask));
			}
			decoded[count++] = new String(chars).intern();
			offset += chunkLength;
			if (offset >= packedLength) {
				break;
			}
			chunkLength = packed.charAt(offset);
		}
		encryptedStrings = decoded;
		decryptedStrings = new String[2];
		syncedTimer = EntityDataManager.createKey(GazerEntity.class, ItemRegistry.entryK);
		gazing = EntityDataManager.createKey(GazerEntity.class, ItemRegistry.BOOLEAN);
		variant = EntityDataManager.createKey(GazerEntity.class, ItemRegistry.INTEGER);
	}

	public GazerEntity(final World world) {
		super(world);
		setSize(0.6F, 0.85F);
		setTamed(false);
	}

	@Override
	protected void registerGoals() {
		pauseTask = new TogglePauseTask(this);
		goalSelector.addGoal(1, new FlagToggleTask(this));
		goalSelector.addGoal(2, pauseTask);
		goalSelector.addGoal(3, new GoalNavigateToPath(this, this,
				FuelSource.class, 24.0F, 1.5D, 1.5D));
		goalSelector.addGoal(4, new GoalFollowTarget(this, 0.4F));
		goalSelector.addGoal(5, new ChaseGoal(this, 1.0D, true));
		goalSelector.addGoal(6, new MeleeAttackGoal2(this, 1.0D, 10.0F, 2.0F));
		goalSelector.addGoal(7, new NearestTargetTask(this, 1.0D));
		goalSelector.addGoal(8, new WanderTask(this, 1.0D));
		goalSelector.addGoal(9, new TargetChaseGoal(this, 8.0F));
		goalSelector.addGoal(10, new NearestTargetGoal(this, EntityPlayer.class, 8.0F));
		goalSelector.addGoal(10, new RandomCircleTask(this));
		targetSelector.addGoal(1, new TreeCursor(this));
		targetSelector.addGoal(2, new SortedTreeCursor(this));
		targetSelector.addGoal(3, new NearbyTypeTargetGoal(this, true, new Class[0]));
		targetSelector.addGoal(4, new OwnerCheckGoal(this, OwnableEntity.class,
				false, new TypeFilter2(this)));
		targetSelector.addGoal(5, new NearestTargetGoal2(this, SkeletonBase.class, false));
	}

	@Override
	protected void initAttributes() {
		super.initAttributes();
		this.getAttribute(Attributes2.MOVEMENT_SPEED).setBaseValue(0.3F);
		if (this.isTamed()) {
			this.getAttribute(Attributes2.MAX_HEALTH).setBaseValue(20.0D);
		} else {
			this.getAttribute(Attributes2.MAX_HEALTH).setBaseValue(8.0D);
		}

		this.getAttribute(Attributes2.ATTACK_DAMAGE).setBaseValue(2.0D);
	}

	@Override
	public void setAttackTarget(@Nullable final Entity target) {
		super.setAttackTarget(target);
		if (target == null) {
			this.setFlagEnabled(false);
		} else if (!this.isTamed()) {
			this.setFlagEnabled(true);
		}
	}

	@Override
	protected void updateAITasks() {
		this.dataManager.set(syncedTimer, Float.valueOf(this.getHealth()));
	}

	@Override
	protected void entityInit() {
		super.entityInit();
		this.dataManager.define(syncedTimer, Float.valueOf(this.getHealth()));
		this.dataManager.define(gazing, Boolean.valueOf(false));
		this.dataManager.define(variant, Integer.valueOf(BlockKind.RED.getIndex()));
	}

	@Override
	protected void playStepSound(final BlockPos2 pos, final Block block) {
		this.playSound(SoundEvents.GAZER_ENTITY_STEP, 0.15F, 1.0F);
	}

	public static void registerEntityType(final Registry2 registry) {
		Entity3.register(registry, GazerEntity.class);
	}

	@Override
	public void writeNbt(final NbtCompound tag) {
		super.writeNbt(tag);
		tag.putBoolean(decryptString(21014, 11230), this.isFlagSet());
		tag.putByte(decryptString(21015, -30725), (byte) this.getVariant().getIndex());
	}

	@Override
	public void readNbt(final NbtCompound tag) {
		super.readNbt(tag);
		this.setFlagEnabled(tag.getBoolean(decryptString(21014, 11230)));
		if (tag.contains(decryptString(21015, -30725), 99)) {
			this.setVariant(BlockKind.byIndex(tag.getByte(decryptString(21015, -30725))));
		}
	}

	@Override
	protected SoundEvent getAmbientSound() {
		if (this.isFlagSet()) {
			return SoundEvents.GAZER_ENTITY_GROWL;
		}
		if (this.random.nextInt(3) == 0) {
			return this.isTamed()
					&& ((Float) this.dataManager.get(syncedTimer)).floatValue() < 10.0F
							? SoundEvents.GAZER_ENTITY_WHINE
							: SoundEvents.GAZER_ENTITY_PANT;
		}
		return SoundEvents.GAZER_ENTITY_AMBIENT;
	}

	@Override
	protected SoundEvent getHurtSound(final DamageSource2 source) {
		return SoundEvents.GAZER_ENTITY_HURT;
	}

	@Override
	protected SoundEvent getDeathSound() {
		return SoundEvents.GAZER_ENTITY_DEATH;
	}

	@Override
	protected float getSoundVolume() {
		return 0.4F;
	}

	@Override
	@Nullable
	protected NamespacedId getLootTable() {
		return LootTables.GAZER_ENTITY;
	}

	@Override
	public void livingTick() {
		super.livingTick();
		if (!this.world.isRemote && this.active && !this.open
				&& this.getNavigator().noPath() && this.onGround) {
			this.open = true;
			this.animTime = 0.0F;
			this.prevAnimTime = 0.0F;
			this.world.broadcastEntityEvent(this, (byte) 8);
		}

		if (!this.world.isRemote && this.getAttackTarget() == null && this.isFlagSet()) {
			this.setFlagEnabled(false);
		}
	}

	@Override
	public void tick() {
		super.tick();
		this.prevSwing = this.swing;
		if (this.isGazing()) {
			this.swing = this.swing + (1.0F - this.swing) * 0.4F;
		} else {
			this.swing = this.swing + (0.0F - this.swing) * 0.4F;
		}

		if (this.isWet()) {
			this.active = true;
			this.open = false;
			this.animTime = 0.0F;
			this.prevAnimTime = 0.0F;
		} else if ((this.active || this.open) && this.open) {
			if (this.animTime == 0.0F) {
				this.playSound(SoundEvents.GAZER_ENTITY_SHAKE, this.getSoundVolume(),
						(this.random.nextFloat() - this.random.nextFloat())
								* 0.2F + 1.0F);
			}

			this.prevAnimTime = this.animTime;
			this.animTime += 0.05F;
			if (this.prevAnimTime >= 2.0F) {
				this.active = false;
				this.open = false;
				this.prevAnimTime = 0.0F;
				this.animTime = 0.0F;
			}

			if (this.animTime > 0.4F) {
				final float bottom = (float) this.getBoundingBox().minY;
				final int count = (int) (MathUtil2
						.sin((this.animTime - 0.4F) * 3.1415927F) * 7.0F);
				for (int i = 0; i < count; ++i) {
					final float offsetX = (this.random.nextFloat() * 2.0F - 1.0F) * this.width * 0.5F;
					final float offsetZ = (this.random.nextFloat() * 2.0F - 1.0F) * this.width * 0.5F;
					this.world.spawnParticle(ParticleType.WATER_SPLASH,
							this.posX + offsetX, bottom + 0.8F,
							this.posZ + offsetZ, this.motionX,
							this.motionY, this.motionZ, new int[0]);
				}
			}
		}
	}

	public boolean isActive() {
		return this.active;
	}

	public float getAnimScale(final float partialTicks) {
		return 0.75F + (this.prevAnimTime
				+ (this.animTime - this.prevAnimTime) * partialTicks) / 2.0F * 0.25F;
	}

	public float getBobOffset(final float partialTicks, final float offset) {
		float progress = (this.prevAnimTime
				+ (this.animTime - this.prevAnimTime) * partialTicks + offset) / 1.8F;
		if (progress < 0.0F) {
			progress = 0.0F;
		} else if (progress > 1.0F) {
			progress = 1.0F;
		}

		return MathUtil2.sin(progress * 3.1415927F)
				* MathUtil2.sin(progress * 3.1415927F * 11.0F) * 0.15F
				* 3.1415927F;
	}

	public float getInterpolatedSwing(final float partialTicks) {
		return (this.prevSwing + (this.swing - this.prevSwing) * partialTicks)
				* 0.15F * 3.1415927F;
	}

	@Override
	public float getEyeHeight() {
		return this.height * 0.8F;
	}

	@Override
	public int getVerticalFaceSpeed() {
		return this.isSitting() ? 20 : super.getVerticalFaceSpeed();
	}

	@Override
	public boolean hurt(final DamageSource2 source, float amount) {
		if (this.isInvulnerable(source)) {
			return false;
		}

		final Entity2 attacker = source.getTrueSource();
		if (this.pauseTask != null) {
			this.pauseTask.setEnabled(false);
		}

		if (attacker != null && !(attacker instanceof EntityPlayer)
				&& !(attacker instanceof ArrowEntity)) {
			amount = (amount + 1.0F) / 2.0F;
		}

		return super.hurt(source, amount);
	}

	@Override
	public boolean attackEntity(final Entity2 target) {
		final boolean hit = target.hurt(DamageSource2.causeMobDamage(this),
				(int) this.getAttribute(Attributes2.ATTACK_DAMAGE).getValue());
		if (hit) {
			this.applyEnchantments(this, target);
		}

		return hit;
	}

	@Override
	public void setTamed(final boolean enabled) {
		super.setTamed(enabled);
		if (enabled) {
			this.getAttribute(Attributes2.MAX_HEALTH).setBaseValue(20.0D);
		} else {
			this.getAttribute(Attributes2.MAX_HEALTH).setBaseValue(8.0D);
		}

		this.getAttribute(Attributes2.ATTACK_DAMAGE).setBaseValue(4.0D);
	}

	@Override
	public boolean interact(final EntityPlayer player, final EnumHand hand) {
		final ItemStack stack = player.getHeldItem(hand);
		if (this.isTamed()) {
			if (!stack.isEmpty()) {
				final Item item = stack.getItem();
				if (item instanceof ConsumableItem) {
					final ConsumableItem food = (ConsumableItem) item;
					if (food.isInstant()
							&& ((Float) this.dataManager.get(syncedTimer)).floatValue() < 20.0F) {
						if (!player.abilities.creative) {
							stack.shrink(1);
						}

						this.heal((float) food.getFoodValue(stack));
						return true;
					}
				} else if (item == Items.dye) {
					final BlockKind color = BlockKind.byIndex(stack.getMetadata());
					if (color != this.getVariant()) {
						this.setVariant(color);
						if (!player.abilities.creative) {
							stack.shrink(1);
						}

						return true;
					}
				}
			}

			if (this.isOwner(player) && !this.world.isRemote && !this.isBreedingItem(stack)) {
				this.pauseTask.setEnabled(!this.isSitting());
				this.isJumping = false;
				this.getNavigator().clearPath();
				this.setAttackTarget((Entity) null);
			}
		} else if (stack.getItem() == Items.BONE && !this.isFlagSet()) {
			if (!player.abilities.creative) {
				stack.shrink(1);
			}

			if (!this.world.isRemote) {
				if (this.random.nextInt(3) == 0) {
					this.setTamedBy(player);
					this.getNavigator().clearPath();
					this.setAttackTarget((Entity) null);
					this.pauseTask.setEnabled(true);
					this.setHealth(20.0F);
					this.playTameEffect(true);
					this.world.broadcastEntityEvent(this, (byte) 7);
				} else {
					this.playTameEffect(false);
					this.world.broadcastEntityEvent(this, (byte) 6);
				}
			}

			return true;
		}

		return super.interact(player, hand);
	}

	@Override
	public void handleStatus(final byte status) {
		if (status == 8) {
			this.open = true;
			this.animTime = 0.0F;
			this.prevAnimTime = 0.0F;
		} else {
			super.handleStatus(status);
		}
	}

	public float getTailAngle() {
		if (this.isFlagSet()) {
			return 1.5393804F;
		}
		if (this.isTamed()) {
			return (0.55F - (this.getMaxHealth()
					- (Float) this.dataManager.get(syncedTimer)) * 0.02F)
					* 3.1415927F;
		}
		return 0.62831855F;
	}

	@Override
	public boolean isBreedingItem(final ItemStack stack) {
		return stack.getItem() instanceof ConsumableItem
				&& ((ConsumableItem) stack.getItem()).isInstant();
	}

	@Override
	public int getCooldownTicks() {
		return 8;
	}

	// Bit 2 of the shared flags byte.
	public boolean isFlagSet() {
		return (((Byte) this.dataManager.get(flags)).byteValue() & 0x02) != 0;
	}

	public void setFlagEnabled(final boolean enabled) {
		final byte current = (Byte) this.dataManager.get(flags);
		if (enabled) {
			this.dataManager.set(flags, (byte) (current | 0x02));
		} else {
			this.dataManager.set(flags, (byte) (current & -3));
		}
	}

	public BlockKind getVariant() {
		return BlockKind.byIndex(((Integer) this.dataManager.get(variant))
				.intValue() & 0xF);
	}

	public void setVariant(final BlockKind color) {
		this.dataManager.set(GazerEntity.variant, Integer.valueOf(color.getIndex()));
	}

	public GazerEntity createChild(final MobEntity mate) {
		final GazerEntity vehicle = new GazerEntity(this.world);
		final UUID uniqueId = this.getOwnerId();
		if (uniqueId != null) {
			vehicle.setOwnerId(uniqueId);
			vehicle.setTamed(true);
		}

		return vehicle;
	}

	public void setGazing(final boolean enabled) {
		this.dataManager.set(gazing, Boolean.valueOf(enabled));
	}

	@Override
	public boolean canPairWith(final OwnableEntity mate) {
		if (mate == this) {
			return false;
		}
		if (!this.isTamed()) {
			return false;
		}
		if (!(mate instanceof GazerEntity)) {
			return false;
		}
		final GazerEntity vexEntity = (GazerEntity) mate;
		if (!vexEntity.isTamed()) {
			return false;
		}
		if (vexEntity.isSitting()) {
			return false;
		}
		return this.isCoolingDown() && vexEntity.isCoolingDown();
	}

	public boolean isGazing() {
		return ((Boolean) this.dataManager.get(gazing)).booleanValue();
	}

	@Override
	public boolean shouldAttack(final Entity target, final Entity owner) {
		if (target instanceof FuseMob || target instanceof FlyingMonster) {
			return false;
		}
		if (target instanceof GazerEntity) {
			final GazerEntity other = (GazerEntity) target;
			if (other.isTamed() && other.getOwnerEntity() == owner) {
				return false;
			}
		}
		if (target instanceof EntityPlayer && owner instanceof EntityPlayer
				&& !((EntityPlayer) owner).canAttackPlayer((EntityPlayer) target)) {
			return false;
		}
		return !(target instanceof TameableMount) || !((TameableMount) target).isTame();
	}

	@Override
	public boolean canBeLeashedBy(final EntityPlayer player) {
		return !this.isFlagSet() && super.canBeLeashedBy(player);
	}

	@Override
	public MobEntity getBreedOffspring(final MobEntity mate) {
		return this.createChild(mate);
	}

	// Decodes the table entry for the given id and caches the result.
	private static String decryptString(int id, final int key) {
		id &= 0xFFFF;
		if (GazerEntity.decryptedStrings[id ^= 0x5216] == null) {
			final char[] charArray = GazerEntity.encryptedStrings[id]
					.toCharArray();
			final char first = (char) (charArray[0] & '\u00ff');
			int seed = 199;
			switch (first) {
				case '\0':
					seed = 199;
					break;
				case '\1':
					seed = 110;
					break;
				case '\2':
					seed = 27;
					break;
				case '\3':
					seed = 174;
					break;
				case '\4':
					seed = 150;
					break;
				case '\5':
					seed = 241;
					break;
				case '\6':
					seed = 107;
					break;
				case '\7':
					seed = 15;
					break;
				case '\b':
					seed = 114;
					break;
				case '\t':
					seed = 37;
					break;
				case '\n':
					seed = 246;
					break;
				case '\13':
					seed = 163;
					break;
				case '\f':
					seed = 165;
					break;
				case '\r':
					seed = 222;
					break;
				case '\u000e':
					seed = 112;
					break;
				case '\u000f':
					seed = 220;
					break;
				case '\u0010':
					seed = 70;
					break;
				case '\u0011':
					seed = 119;
					break;
				case '\u0012':
					seed = 68;
					break;
				case '\u0013':
					seed = 252;
					break;
				case '\u0014':
					seed = 196;
					break;
				case '\u0015':
					seed = 226;
					break;
				case '\u0016':
					seed = 208;
					break;
				case '\u0017':
					seed = 169;
					break;
				case '\u0018':
					seed = 190;
					break;
				case '\u0019':
					seed = 144;
					break;
				case '\u001a':
					seed = 87;
					break;
				case '\u001b':
					seed = 39;
					break;
				case '\u001c':
					seed = 79;
					break;
				case '\u001d':
					seed = 176;
					break;
				case '\u001e':
					seed = 149;
					break;
				case '\u001f':
					seed = 111;
					break;
				case ' ':
					seed = 101;
					break;
				case '!':
					seed = 65;
					break;
				case '\"':
					seed = 34;
					break;
				case '#':
					seed = 38;
					break;
				case '$':
					seed = 177;
					break;
				case '%':
					seed = 237;
					break;
				case '&':
					seed = 200;
					break;
				case '\'':
					seed = 75;
					break;
				case '(':
					seed = 30;
					break;
				case ')':
					seed = 6;
					break;
				case '*':
					seed = 55;
					break;
				case '+':
					seed = 154;
					break;
				case ',':
					seed = 229;
					break;
				case '-':
					seed = 116;
					break;
				case '.':
					seed = 14;
					break;
				case '/':
					seed = 59;
					break;
				case '0':
					seed = 143;
					break;
				case '1':
					seed = 21;
					break;
				case '2':
					seed = 238;
					break;
				case '3':
					seed = 122;
					break;
				case '4':
					seed = 175;
					break;
				case '5':
					seed = 179;
					break;
				case '6':
					seed = 194;
					break;
				case '7':
					seed = 159;
					break;
				case '8':
					seed = 219;
					break;
				case '9':
					seed = 91;
					break;
				case ':':
					seed = 247;
					break;
				case ';':
					seed = 187;
					break;
				case '<':
					seed = 161;
					break;
				case '=':
					seed = 98;
					break;
				case '>':
					seed = 134;
					break;
				case '?':
					seed = 109;
					break;
				case '@':
					seed = 242;
					break;
				case 'A':
					seed = 195;
					break;
				case 'B':
					seed = 89;
					break;
				case 'C':
					seed = 25;
					break;
				case 'D':
					seed = 236;
					break;
				case 'E':
					seed = 17;
					break;
				case 'F':
					seed = 61;
					break;
				case 'G':
					seed = 36;
					break;
				case 'H':
					seed = 1;
					break;
				case 'I':
					seed = 90;
					break;
				case 'J':
					seed = 153;
					break;
				case 'K':
					seed = 243;
					break;
				case 'L':
					seed = 81;
					break;
				case 'M':
					seed = 230;
					break;
				case 'N':
					seed = 164;
					break;
				case 'O':
					seed = 218;
					break;
				case 'P':
					seed = 76;
					break;
				case 'Q':
					seed = 19;
					break;
				case 'R':
					seed = 82;
					break;
				case 'S':
					seed = 53;
					break;
				case 'T':
					seed = 43;
					break;
				case 'U':
					seed = 125;
					break;
				case 'V':
					seed = 171;
					break;
				case 'W':
					seed = 155;
					break;
				case 'X':
					seed = 96;
					break;
				case 'Y':
					seed = 48;
					break;
				case 'Z':
					seed = 235;
					break;
				case '[':
					seed = 85;
					break;
				case '\\':
					seed = 185;
					break;
				case ']':
					seed = 233;
					break;
				case '^':
					seed = 0;
					break;
				case '_':
					seed = 104;
					break;
				case '`':
					seed = 11;
					break;
				case 'a':
					seed = 66;
					break;
				case 'b':
					seed = 72;
					break;
				case 'c':
					seed = 172;
					break;
				case 'd':
					seed = 32;
					break;
				case 'e':
					seed = 211;
					break;
				case 'f':
					seed = 102;
					break;
				case 'g':
					seed = 215;
					break;
				case 'h':
					seed = 245;
					break;
				case 'i':
					seed = 244;
					break;
				case 'j':
					seed = 124;
					break;
				case 'k':
					seed = 35;
					break;
				case 'l':
					seed = 184;
					break;
				case 'm':
					seed = 51;
					break;
				case 'n':
					seed = 240;
					break;
				case 'o':
					seed = 234;
					break;
				case 'p':
					seed = 183;
					break;
				case 'q':
					seed = 141;
					break;
				case 'r':
					seed = 227;
					break;
				case 's':
					seed = 4;
					break;
				case 't':
					seed = 22;
					break;
				case 'u':
					seed = 253;
					break;
				case 'v':
					seed = 210;
					break;
				case 'w':
					seed = 212;
					break;
				case 'x':
					seed = 157;
					break;
				case 'y':
					seed = 180;
					break;
				case 'z':
					seed = 158;
					break;
				case '{':
					seed = 170;
					break;
				case '|':
					seed = 201;
					break;
				case '}':
					seed = 214;
					break;
				case '~':
					seed = 80;
					break;
				case '\u007f':
					seed = 62;
					break;
				case '\u0080':
					seed = 40;
					break;
				case '\u0081':
					seed = 231;
					break;
				case '\u0082':
					seed = 42;
					break;
				case '\u0083':
					seed = 67;
					break;
				case '\u0084':
					seed = 224;
					break;
				case '\u0085':
					seed = 145;
					break;
				case '\u0086':
					seed = 97;
					break;
				case '\u0087':
					seed = 166;
					break;
				case '\u0088':
					seed = 207;
					break;
				case '\u0089':
					seed = 188;
					break;
				case '\u008a':
					seed = 192;
					break;
				case '\u008b':
					seed = 120;
					break;
				case '\u008c':
					seed = 168;
					break;
				case '\u008d':
					seed = 5;
					break;
				case '\u008e':
					seed = 186;
					break;
				case '\u008f':
					seed = 86;
					break;
				case '\u0090':
					seed = 189;
					break;
				case '\u0091':
					seed = 202;
					break;
				case '\u0092':
					seed = 63;
					break;
				case '\u0093':
					seed = 147;
					break;
				case '\u0094':
					seed = 47;
					break;
				case '\u0095':
					seed = 71;
					break;
				case '\u0096':
					seed = 26;
					break;
				case '\u0097':
					seed = 217;
					break;
				case '\u0098':
					seed = 148;
					break;
				case '\u0099':
					seed = 64;
					break;
				case '\u009a':
					seed = 83;
					break;
				case '\u009b':
					seed = 178;
					break;
				case '\u009c':
					seed = 78;
					break;
				case '\u009d':
					seed = 12;
					break;
				case '\u009e':
					seed = 193;
					break;
				case '\u009f':
					seed = 209;
					break;
				case '\u00a0':
					seed = 239;
					break;
				case '\u00a1':
					seed = 205;
					break;
				case '\u00a2':
					seed = 57;
					break;
				case '\u00a3':
					seed = 100;
					break;
				case '\u00a4':
					seed = 13;
					break;
				case '\u00a5':
					seed = 54;
					break;
				case '\u00a6':
					seed = 108;
					break;
				case '\u00a7':
					seed = 146;
					break;
				case '\u00a8':
					seed = 58;
					break;
				case '\u00a9':
					seed = 49;
					break;
				case '\u00aa':
					seed = 255;
					break;
				case '\u00ab':
					seed = 191;
					break;
				case '\u00ac':
					seed = 221;
					break;
				case '\u00ad':
					seed = 88;
					break;
				case '\u00ae':
					seed = 16;
					break;
				case '\u00af':
					seed = 103;
					break;
				case '\u00b0':
					seed = 126;
					break;
				case '\u00b1':
					seed = 128;
					break;
				case '\u00b2':
					seed = 99;
					break;
				case '\u00b3':
					seed = 8;
					break;
				case '\u00b4':
					seed = 182;
					break;
				case '\u00b5':
					seed = 135;
					break;
				case '\u00b6':
					seed = 106;
					break;
				case '\u00b7':
					seed = 77;
					break;
				case '\u00b8':
					seed = 7;
					break;
				case '\u00b9':
					seed = 136;
					break;
				case '\u00ba':
					seed = 20;
					break;
				case '\u00bb':
					seed = 3;
					break;
				case '\u00bc':
					seed = 223;
					break;
				case '\u00bd':
					seed = 181;
					break;
				case '\u00be':
					seed = 23;
					break;
				case '\u00bf':
					seed = 130;
					break;
				case '\u00c0':
					seed = 50;
					break;
				case '\u00c1':
					seed = 197;
					break;
				case '\u00c2':
					seed = 52;
					break;
				case '\u00c3':
					seed = 41;
					break;
				case '\u00c4':
					seed = 45;
					break;
				case '\u00c5':
					seed = 44;
					break;
				case '\u00c6':
					seed = 31;
					break;
				case '\u00c7':
					seed = 93;
					break;
				case '\u00c8':
					seed = 204;
					break;
				case '\u00c9':
					seed = 127;
					break;
				case '\u00ca':
					seed = 131;
					break;
				case '\u00cb':
					seed = 203;
					break;
				case '\u00cc':
					seed = 105;
					break;
				case '\u00cd':
					seed = 156;
					break;
				case '\u00ce':
					seed = 254;
					break;
				case '\u00cf':
					seed = 129;
					break;
				case '\u00d0':
					seed = 160;
					break;
				case '\u00d1':
					seed = 10;
					break;
				case '\u00d2':
					seed = 162;
					break;
				case '\u00d3':
					seed = 92;
					break;
				case '\u00d4':
					seed = 167;
					break;
				case '\u00d5':
					seed = 18;
					break;
				case '\u00d6':
					seed = 123;
					break;
				case '\u00d7':
					seed = 9;
					break;
				case '\u00d8':
					seed = 213;
					break;
				case '\u00d9':
					seed = 118;
					break;
				case '\u00da':
					seed = 94;
					break;
				case '\u00db':
					seed = 117;
					break;
				case '\u00dc':
					seed = 73;
					break;
				case '\u00dd':
					seed = 142;
					break;
				case '\u00de':
					seed = 2;
					break;
				case '\u00df':
					seed = 74;
					break;
				case '\u00e0':
					seed = 69;
					break;
				case '\u00e1':
					seed = 121;
					break;
				case '\u00e2':
					seed = 115;
					break;
				case '\u00e3':
					seed = 95;
					break;
				case '\u00e4':
					seed = 206;
					break;
				case '\u00e5':
					seed = 137;
					break;
				case '\u00e6':
					seed = 173;
					break;
				case '\u00e7':
					seed = 132;
					break;
				case '\u00e8':
					seed = 29;
					break;
				case '\u00e9':
					seed = 251;
					break;
				case '\u00ea':
					seed = 216;
					break;
				case '\u00eb':
					seed = 28;
					break;
				case '\u00ec':
					seed = 152;
					break;
				case '\u00ed':
					seed = 46;
					break;
				case '\u00ee':
					seed = 60;
					break;
				case '\u00ef':
					seed = 33;
					break;
				case '\u00f0':
					seed = 56;
					break;
				case '\u00f1':
					seed = 113;
					break;
				case '\u00f2':
					seed = 138;
					break;
				case '\u00f3':
					seed = 151;
					break;
				case '\u00f4':
					seed = 84;
					break;
				case '\u00f5':
					seed = 250;
					break;
				case '\u00f6':
					seed = 139;
					break;
				case '\u00f7':
					seed = 133;
					break;
				case '\u00f8':
					seed = 249;
					break;
				case '\u00f9':
					seed = 248;
					break;
				case '\u00fa':
					seed = 24;
					break;
				case '\u00fb':
					seed = 228;
					break;
				case '\u00fc':
					seed = 140;
					break;
				case '\u00fd':
					seed = 198;
					break;
				case '\u00fe':
					seed = 232;
					break;
				case '\u00ff':
					seed = 225;
					break;
			}
			int evenKey = (key & 0xFF) - seed;
			if (evenKey < 0) {
				evenKey += 256;
			}
			int oddKey = ((key & 0xFFFF) >>> 8) - seed;
			if (oddKey < 0) {
				oddKey += 256;
			}
			for (int j = 0; j < charArray.length; ++j) {
				if (j % 2 == 0) {
					charArray[j] ^= (char) evenKey;
					evenKey = ((evenKey >>> 3 | evenKey << 5) ^ charArray[j]) & 0xFF;
				} else {
					charArray[j] ^= (char) oddKey;
					oddKey = ((oddKey >>> 3 | oddKey << 5) ^ charArray[j]) & 0xFF;
				}
			}
			GazerEntity.decryptedStrings[id] = new String(charArray).intern();
		}
		return GazerEntity.decryptedStrings[id];
	}
}
