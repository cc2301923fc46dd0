package unnamed;

import javax.annotation.Nullable;

public class Slime extends Mob2 implements Filters {
	public float targetSquish;
	public float squish;
	public float oSquish;
	private boolean wasOnGround;
	public static final DataKey SIZE;

	public Slime(World world) {
		  super (world) ;
		 this.moveControl = new RotationGoal ( this ) ;
	}

	@Override
	protected void registerGoals () {
		this.goalSelector.addGoal (1, new RandomStrollGoal ( this )) ;
		this.goalSelector.addGoal (2, new CooldownTask ( this )) ;
		this.goalSelector.addGoal (3, new RandomLookGoal ( this )) ;
		this.goalSelector.addGoal (5, new IdleGoal ( this )) ;
		this.targetSelector.addGoal (1, new NearestTargetGoal3 ( this )) ;
		this.targetSelector.addGoal (3, new NearestTargetTask2 ( this, IgnitingMonster. class)) ;
	}

	@Override
	protected void defineSynchedData () {
	    super.defineSynchedData();
	   this.dataManager.register (SIZE, Integer.valueOf( 1)) ;
	}

	protected void setSize (int size, boolean resetHealth) {
		this.dataManager.set (SIZE, Integer.valueOf(size)) ;
		this.setSize ( 0.51000005F * (float)size, 0.51000005F * (float)size) ;
		boolean b = Flags.query () ;
		this.setPosition ( this.posX, this.posY, this.posZ) ;
		this.getAttribute (Attributes2.MAX_HEALTH).setBaseValue ( (double)(size * size)) ;
		this.getAttribute (Attributes2.MOVEMENT_SPEED).setBaseValue ( (double)(0.2F + 0.1F * (float)size)) ;
		if (b) return ;
		if ( resetHealth)
		this.setHealth ( this.getMaxHealth ( )) ;
		this.experienceValue = size;
	}

	public int getSize () {
		return ( Integer) this.dataManager.get (SIZE) ;
	}

	public static void registerDataFixers (Registry2 registry) {
		Mob2.registerFixes (registry, Slime. class) ;
	}

	@Override
	public void addAdditionalSaveData ( NbtCompound compound) {
	    super.addAdditionalSaveData(compound);
	   compound.putInt (decodeString (20260, -18086), this.getSize() - 1) ;
		compound.putBoolean (decodeString (20261, -21671), this.wasOnGround) ;
	}

	@Override
	public void readAdditionalSaveData ( NbtCompound compound) {
		super .readAdditionalSaveData( compound) ;
		boolean b = Flags.query () ;
		int i = compound.getInt (decodeString (20260, -18086)) ;
		if (b) return ;
		if ( i < 0)
		i = 0;
		this.setSize ( i + 1, false ) ;
		this.wasOnGround = compound.getBoolean (decodeString (20261, -21671)) ;
	}

	public boolean isSmall () {
		boolean a = Flags.query () ;
		int i = this.getSize() ;
		if (a || a) return (i & 1) !=0 ;
		return i <=1 ;
	}

	protected ParticleType getParticleType () {
		return ParticleType.SLIME;
	}

	@Override
	public void tick () {
		boolean b = Flags.query () ;
		boolean flag = this.world.isRemote ;
		if (b) {
			// With the flag set only the ground state (client side) and the squish decay are updated
			if (flag)
			this.wasOnGround = this.onGround;
			this.decreaseSquish ( ) ;
			return ;
		}
		if ( !flag && this.world.getDifficulty ( ) == Difficulty.PEACEFUL && this.getSize ( ) > 0)
		this.isDead = true;
		this.squish += ( this.targetSquish - this.squish) * 0.5F;
		this.oSquish = this.squish;
		super.tick ( ) ;
		if ( this.onGround && !this.wasOnGround) {
			int i = this.getSize ( ) ;

			for ( int j = 0; j < i * 8; ++j) {
				float f = this.random.nextFloat ( ) * ( float ) Math.PI * 2.0F;
				float f1 = this.random.nextFloat ( ) * 0.5F + 0.5F;
				float f2 = MathUtil2.sin (f) * (float)i * 0.5F * f1;
				float f3 = MathUtil2.cos (f) * (float)i * 0.5F * f1;
				World world = this.world;
				ParticleType particletype = this.getParticleType ( ) ;
				double d0 = posX + (double)f2;
				double d1 = posZ + (double)f3;
				world.spawnParticle (particletype, d0, getBoundingBox ( ).minY, d1, 0.0D, 0.0D, 0.0D, new int[ 0]) ;
			}

			this.playSound ( this.getSquishSound ( ) , this.getSoundVolume ( ) , ( (this.random.nextFloat ( ) - this.random.nextFloat ( ) ) * 0.2F + 1.0F) / 0.8F) ;
			this.targetSquish = -0.5F;
		} else if ( !this.onGround && this.wasOnGround) {
			this.targetSquish = 1.0F;
		}

		this.wasOnGround = this.onGround;
		this.decreaseSquish ( ) ;
	}

	protected void decreaseSquish () {
		this.targetSquish *= 0.6F;
	}

	protected int getJumpDelay () {
		return this.random.nextInt (20) + 10;
	}

	protected Slime createChild () {
		return new Slime ( this.world ) ;
	}

	@Override
	public void notifyDataManagerChange ( IndexedTarget key) {
		boolean b = Flags.check () ;
		if (!b) return ;
		if ( SIZE.equals ( key )) {
			int i = this.getSize ( ) ;
			this.setSize ( 0.51000005F * (float)i, 0.51000005F * (float)i) ;
			this.rotationYaw = this.rotationYawHead;
			this.bodyYaw = this.rotationYawHead;
			if ( this.isInWater ( )  && this.random.nextInt (20) == 0) {
				this.doWaterSplashEffect ( ) ;
			}
		}

		super.notifyDataManagerChange ( key ) ;
	}

	@Override
	public void setDead () {
		boolean b = Flags.check () ;
		int i = this.getSize ( ) ;
		if ( b && !this.world.isRemote && i > 1 && this.getHealth ( ) <= 0.0F) {
			int j = 2 + this.random.nextInt (3) ;

			for ( int k = 0; k < j; ++k) {
				float f = ( (float)(k % 2) - 0.5F) * (float)i / 4.0F;
				float f1 = ( (float)(k / 2) - 0.5F) * (float)i / 4.0F;
				Slime slime = this.createChild ( ) ;
				if ( this.hasCustomName ( ))
				slime.setCustomName ( this.getCustomName ( )) ;

				if ( this.isAlwaysRenderNameTag ( ))
				slime.enableAlwaysRenderNameTag ( ) ;
				slime.setSize(i / 2, true);
				slime.setLocationAndAngles(this.posX + (double)f, this.posY + 0.5D, this.posZ + (double)f1, this.random.nextFloat() * 360.0F, 0.0F);
				this.world.spawnEntity(slime);
			}
		}

		super.setDead ( ) ;
	}

	@Override
	public void collideWithEntity ( Entity2 entity) {
		super.collideWithEntity( entity) ;
		boolean b = Flags.check () ;
		if (entity instanceof IgnitingMonster && (!b || this.isNotSmall ( )))
		this.damageEntity ( (Entity) entity) ;
	}

	@Override
	public void playerTouch ( EntityPlayer player) {
		boolean b = Flags.check () ;
		if (!b || this.isNotSmall ( )) this.damageEntity ( player) ;
	}

	protected void damageEntity (Entity entity) {
		boolean b = Flags.query () ;
		int i = this.getSize();
		boolean attacked = this.canEntityBeSeen ( entity) ;
		// With the flag set the range check and the damage itself are skipped
		if ( !b && attacked) {
			attacked = this.getDistanceSq(entity) < 0.6D * (double)i * 0.6D * (double)i && entity.damage(DamageSource.mobAttack (this) , this.getAttackStrength ( ) ) ;
		}
		if ( attacked) {
			this.playSound (SoundEvents.SLIME_ATTACK, 1.0F, (this.random.nextFloat ( ) - this.random.nextFloat ( ) ) * 0.2F + 1.0F) ;
			this.applyEnchantments (this, entity ) ;
		}
	}

	@Override
	public float getEyeHeight () {
		return 0.625F * this.height;
	}

	protected boolean isNotSmall () {
		boolean b = Flags.query () ;
		boolean i = this.isSmall ( ) ;
		if (b || b) return i ;
		return !i;
	}

	protected int getAttackStrength () {
		return this.getSize ( ) ;
	}

	@Override
	protected SoundEvent getHurtSound (DamageSource2 source) {
		return this.isSmall ( ) ? SoundEvents.SMALL_SLIME_HURT : SoundEvents.SLIME_HURT;
	}

	@Override
	protected SoundEvent getDeathSound () {
		return this.isSmall ( ) ? SoundEvents.SMALL_SLIME_DEATH : SoundEvents.SLIME_DEATH;
	}

	protected SoundEvent getSquishSound () {
		return this.isSmall ( ) ? SoundEvents.SMALL_SLIME_SQUISH : SoundEvents.SLIME_SQUISH;
	}

	@Override
	protected Item getDropItem () {
		return this.getSize ( ) == 1 ? Items.SLIME_BALL : null;
	}

	@Override
	@Nullable
	protected NamespacedId getDeathLootTable () {
		return this.getSize ( ) == 1 ? LootTables.SLIME : LootTables.EMPTY;
	}

	@Override
	public boolean checkSpawnRules () {
		BlockPos blockpos = new BlockPos(MathUtil2.floor(this.posX), 0, MathUtil2.floor(this.posZ));
		Chunk chunk = this.world.getChunk(blockpos);
		boolean b = Flags.query () ;
		if (b) {
			// With the flag set the result only depends on the biome and the height or a random roll
			if (this.world.getBiome(blockpos) == Biomes.SWAMP) return this.posY != 50.0D ;
			return (this.random.nextInt(10) & 1) != 0 ;
		}

		if (this.world.getWorldInfo().getVisibility() == ChatVisibility.FLAT && this.random .nextInt (4) != 1) {
			return false;
		}
		if (this.world.getDifficulty ( ) == Difficulty.PEACEFUL) {
			return false;
		}
		Biome biome = this.world.getBiome(blockpos);
		if (biome == Biomes.SWAMP && this.posY > 50.0D && this.posY < 70.0D && this.random .nextFloat ( ) < 0.5F && this.random.nextFloat(
		) < this.world.getCurrentMoonPhaseFactor ( ) && this.world.getLightLevel(new BlockPos(this)) <= this.random .nextInt (8)) {
			return super.checkSpawnRules ( ) ;
		}
		if (this.random.nextInt(10) == 0 && chunk.getRandomWithSeed ( 987234911L).nextInt (10) == 0 && this.posY < 40.0D) {
			return super.checkSpawnRules ( ) ;
		}
		return false;
	}

	@Override
	protected float getSoundVolume () {
		return 0.4F * (float)this.getSize ( ) ;
	}

	@Override
	public int getVerticalFaceSpeed () {
		return 0;
	}

	protected boolean hasSize () {
		boolean a = Flags.check () ;
		int i = this.getSize() ;
		if (!a) return (i & 1) !=0 ;
		return i > 0;
	}

	@Override
	protected void jump () {
		this.motionY = (double)0.42F;
		this.isAirBorne = true;
	}

	@Override
	@Nullable
	public Marker4 finalizeSpawn (TimeWeight context, @Nullable Marker4 data) {
	    boolean b = Flags.check () ;
	   int i = this.random.nextInt(3) ;
		if (!b) {
			// Without the flag the sizes set here are provisional; the size picked below replaces them
			this.setSize ( i << 2, true ) ;
			while (true) {
				float f = this.random.nextFloat ( ) ;
				float limit = 0.5F * context.computeFactor ( ) ;
				this.setSize ( f < limit ? -1 : (f == limit ? 0 : 1), true ) ;
				break;
			}
		}
		if ( i < 2 && this.random.nextFloat ( ) < 0.5F * context.computeFactor ( ) ) {
			++i;
		}

		int k = 1 << i;
		this.setSize ( k, true ) ;
		return super.finalizeSpawn ( context, data ) ;
	}

	protected SoundEvent getSwimSound () {
		return this.isSmall ( ) ? SoundEvents.SMALL_SLIME_JUMP : SoundEvents.SLIME_JUMP;
	}
	
	private static String decodeString(int key1, int key2) {
		  key1 ^= 20261;
		  key1 &= 0xFFFF;
		  String[] ts = encodedStrings;
		  String[] ds = decodedStrings;
		  String s = ds[key1];
		  if (s != null)
		    return s; 
		  char[] chars = ts[key1].toCharArray();
		  int k0 = 2;
		  int k1 = 38;
		  int k2 = chars[0];
		  switch (k2 & 0xFF) {
		    case 0:
		      k0 = 214;
		      break;
		    case 1:
		      k0 = 128;
		      break;
		    case 2:
		      k0 = 115;
		      break;
		    case 3:
		      k0 = 17;
		      break;
		    case 4:
		      k0 = 187;
		      break;
		    case 5:
		      k0 = 253;
		      break;
		    case 6:
		      k0 = 74;
		      break;
		    case 7:
		      k0 = 75;
		      break;
		    case 8:
		      k0 = 193;
		      break;
		    case 9:
		      k0 = 182;
		      break;
		    case 10:
		      k0 = 154;
		      break;
		    case 11:
		      k0 = 13;
		      break;
		    case 12:
		      k0 = 96;
		      break;
		    case 13:
		      k0 = 144;
		      break;
		    case 14:
		      k0 = 181;
		      break;
		    case 15:
		      k0 = 136;
		      break;
		    case 16:
		      k0 = 119;
		      break;
		    case 17:
		      k0 = 83;
		      break;
		    case 18:
		      k0 = 208;
		      break;
		    case 19:
		      k0 = 150;
		      break;
		    case 20:
		      k0 = 145;
		      break;
		    case 21:
		      k0 = 25;
		      break;
		    case 22:
		      k0 = 221;
		      break;
		    case 23:
		      k0 = 105;
		      break;
		    case 24:
		      k0 = 95;
		      break;
		    case 25:
		      k0 = 86;
		      break;
		    case 26:
		      k0 = 179;
		      break;
		    case 27:
		      k0 = 183;
		      break;
		    case 28:
		      k0 = 20;
		      break;
		    case 29:
		      k0 = 63;
		      break;
		    case 30:
		      k0 = 11;
		      break;
		    case 31:
		      k0 = 56;
		      break;
		    case 32:
		      k0 = 244;
		      break;
		    case 33:
		      k0 = 156;
		      break;
		    case 34:
		      k0 = 23;
		      break;
		    case 35:
		      k0 = 129;
		      break;
		    case 36:
		      k0 = 124;
		      break;
		    case 37:
		      k0 = 35;
		      break;
		    case 38:
		      k0 = 40;
		      break;
		    case 39:
		      k0 = 160;
		      break;
		    case 40:
		      k0 = 170;
		      break;
		    case 41:
		      k0 = 195;
		      break;
		    case 42:
		      k0 = 108;
		      break;
		    case 43:
		      k0 = 29;
		      break;
		    case 44:
		      k0 = 60;
		      break;
		    case 45:
		      k0 = 227;
		      break;
		    case 46:
		      k0 = 159;
		      break;
		    case 47:
		      k0 = 194;
		      break;
		    case 48:
		      k0 = 61;
		      break;
		    case 49:
		      k0 = 31;
		      break;
		    case 50:
		      k0 = 0;
		      break;
		    case 51:
		      k0 = 43;
		      break;
		    case 52:
		      k0 = 198;
		      break;
		    case 53:
		      k0 = 122;
		      break;
		    case 54:
		      k0 = 118;
		      break;
		    case 55:
		      k0 = 161;
		      break;
		    case 56:
		      k0 = 239;
		      break;
		    case 57:
		      k0 = 204;
		      break;
		    case 58:
		      k0 = 55;
		      break;
		    case 59:
		      k0 = 240;
		      break;
		    case 60:
		      k0 = 85;
		      break;
		    case 61:
		      k0 = 200;
		      break;
		    case 62:
		      k0 = 39;
		      break;
		    case 63:
		      k0 = 97;
		      break;
		    case 64:
		      k0 = 101;
		      break;
		    case 65:
		      k0 = 58;
		      break;
		    case 66:
		      k0 = 247;
		      break;
		    case 67:
		      k0 = 168;
		      break;
		    case 68:
		      k0 = 12;
		      break;
		    case 69:
		      k0 = 73;
		      break;
		    case 70:
		      k0 = 186;
		      break;
		    case 71:
		      k0 = 41;
		      break;
		    case 72:
		      k0 = 153;
		      break;
		    case 73:
		      k0 = 139;
		      break;
		    case 74:
		      k0 = 175;
		      break;
		    case 75:
		      k0 = 113;
		      break;
		    case 76:
		      k0 = 143;
		      break;
		    case 77:
		      k0 = 209;
		      break;
		    case 78:
		      k0 = 246;
		      break;
		    case 79:
		      k0 = 202;
		      break;
		    case 80:
		      k0 = 15;
		      break;
		    case 81:
		      k0 = 84;
		      break;
		    case 82:
		      k0 = 94;
		      break;
		    case 83:
		      k0 = 91;
		      break;
		    case 84:
		      k0 = 164;
		      break;
		    case 85:
		      k0 = 218;
		      break;
		    case 86:
		      k0 = 230;
		      break;
		    case 87:
		      k0 = 34;
		      break;
		    case 88:
		      k0 = 252;
		      break;
		    case 89:
		      k0 = 66;
		      break;
		    case 90:
		      k0 = 28;
		      break;
		    case 91:
		      k0 = 2;
		      break;
		    case 92:
		      k0 = 107;
		      break;
		    case 93:
		      k0 = 225;
		      break;
		    case 94:
		      k0 = 106;
		      break;
		    case 95:
		      k0 = 149;
		      break;
		    case 96:
		      k0 = 51;
		      break;
		    case 97:
		      k0 = 146;
		      break;
		    case 98:
		      k0 = 173;
		      break;
		    case 99:
		      k0 = 3;
		      break;
		    case 100:
		      k0 = 172;
		      break;
		    case 101:
		      k0 = 157;
		      break;
		    case 102:
		      k0 = 103;
		      break;
		    case 103:
		      k0 = 24;
		      break;
		    case 104:
		      k0 = 109;
		      break;
		    case 105:
		      k0 = 114;
		      break;
		    case 106:
		      k0 = 169;
		      break;
		    case 107:
		      k0 = 165;
		      break;
		    case 108:
		      k0 = 215;
		      break;
		    case 109:
		      k0 = 132;
		      break;
		    case 110:
		      k0 = 212;
		      break;
		    case 111:
		      k0 = 199;
		      break;
		    case 112:
		      k0 = 148;
		      break;
		    case 113:
		      k0 = 1;
		      break;
		    case 114:
		      k0 = 147;
		      break;
		    case 115:
		      k0 = 4;
		      break;
		    case 116:
		      k0 = 192;
		      break;
		    case 117:
		      k0 = 9;
		      break;
		    case 118:
		      k0 = 59;
		      break;
		    case 119:
		      k0 = 72;
		      break;
		    case 120:
		      k0 = 197;
		      break;
		    case 121:
		      k0 = 46;
		      break;
		    case 122:
		      k0 = 52;
		      break;
		    case 123:
		      k0 = 45;
		      break;
		    case 124:
		      k0 = 207;
		      break;
		    case 125:
		      k0 = 54;
		      break;
		    case 126:
		      k0 = 211;
		      break;
		    case 127:
		      k0 = 33;
		      break;
		    case 128:
		      k0 = 217;
		      break;
		    case 129:
		      k0 = 64;
		      break;
		    case 130:
		      k0 = 184;
		      break;
		    case 131:
		      k0 = 228;
		      break;
		    case 132:
		      k0 = 126;
		      break;
		    case 133:
		      k0 = 42;
		      break;
		    case 134:
		      k0 = 62;
		      break;
		    case 135:
		      k0 = 158;
		      break;
		    case 136:
		      k0 = 49;
		      break;
		    case 137:
		      k0 = 254;
		      break;
		    case 138:
		      k0 = 37;
		      break;
		    case 139:
		      k0 = 65;
		      break;
		    case 140:
		      k0 = 255;
		      break;
		    case 141:
		      k0 = 210;
		      break;
		    case 142:
		      k0 = 79;
		      break;
		    case 143:
		      k0 = 90;
		      break;
		    case 144:
		      k0 = 241;
		      break;
		    case 145:
		      k0 = 87;
		      break;
		    case 146:
		      k0 = 249;
		      break;
		    case 147:
		      k0 = 14;
		      break;
		    case 148:
		      k0 = 93;
		      break;
		    case 149:
		      k0 = 177;
		      break;
		    case 150:
		      k0 = 237;
		      break;
		    case 151:
		      k0 = 98;
		      break;
		    case 152:
		      k0 = 238;
		      break;
		    case 153:
		      k0 = 30;
		      break;
		    case 154:
		      k0 = 155;
		      break;
		    case 155:
		      k0 = 243;
		      break;
		    case 156:
		      k0 = 26;
		      break;
		    case 157:
		      k0 = 219;
		      break;
		    case 158:
		      k0 = 248;
		      break;
		    case 159:
		      k0 = 21;
		      break;
		    case 160:
		      k0 = 196;
		      break;
		    case 161:
		      k0 = 251;
		      break;
		    case 162:
		      k0 = 234;
		      break;
		    case 163:
		      k0 = 77;
		      break;
		    case 164:
		      k0 = 48;
		      break;
		    case 165:
		      k0 = 89;
		      break;
		    case 166:
		      k0 = 166;
		      break;
		    case 167:
		      k0 = 235;
		      break;
		    case 168:
		      k0 = 250;
		      break;
		    case 169:
		      k0 = 27;
		      break;
		    case 170:
		      k0 = 116;
		      break;
		    case 171:
		      k0 = 205;
		      break;
		    case 172:
		      k0 = 53;
		      break;
		    case 173:
		      k0 = 112;
		      break;
		    case 174:
		      k0 = 47;
		      break;
		    case 175:
		      k0 = 125;
		      break;
		    case 176:
		      k0 = 5;
		      break;
		    case 177:
		      k0 = 16;
		      break;
		    case 178:
		      k0 = 190;
		      break;
		    case 179:
		      k0 = 142;
		      break;
		    case 180:
		      k0 = 44;
		      break;
		    case 181:
		      k0 = 70;
		      break;
		    case 182:
		      k0 = 22;
		      break;
		    case 183:
		      k0 = 102;
		      break;
		    case 184:
		      k0 = 231;
		      break;
		    case 185:
		      k0 = 120;
		      break;
		    case 186:
		      k0 = 162;
		      break;
		    case 187:
		      k0 = 82;
		      break;
		    case 188:
		      k0 = 19;
		      break;
		    case 189:
		      k0 = 201;
		      break;
		    case 190:
		      k0 = 68;
		      break;
		    case 191:
		      k0 = 111;
		      break;
		    case 192:
		      k0 = 226;
		      break;
		    case 193:
		      k0 = 242;
		      break;
		    case 194:
		      k0 = 224;
		      break;
		    case 195:
		      k0 = 245;
		      break;
		    case 196:
		      k0 = 135;
		      break;
		    case 197:
		      k0 = 134;
		      break;
		    case 198:
		      k0 = 216;
		      break;
		    case 199:
		      k0 = 229;
		      break;
		    case 200:
		      k0 = 138;
		      break;
		    case 201:
		      k0 = 104;
		      break;
		    case 202:
		      k0 = 92;
		      break;
		    case 203:
		      k0 = 163;
		      break;
		    case 204:
		      k0 = 67;
		      break;
		    case 205:
		      k0 = 6;
		      break;
		    case 206:
		      k0 = 236;
		      break;
		    case 207:
		      k0 = 223;
		      break;
		    case 208:
		      k0 = 18;
		      break;
		    case 209:
		      k0 = 76;
		      break;
		    case 210:
		      k0 = 57;
		      break;
		    case 211:
		      k0 = 222;
		      break;
		    case 212:
		      k0 = 121;
		      break;
		    case 213:
		      k0 = 32;
		      break;
		    case 214:
		      k0 = 213;
		      break;
		    case 215:
		      k0 = 206;
		      break;
		    case 216:
		      k0 = 7;
		      break;
		    case 217:
		      k0 = 133;
		      break;
		    case 218:
		      k0 = 151;
		      break;
		    case 219:
		      k0 = 80;
		      break;
		    case 220:
		      k0 = 188;
		      break;
		    case 221:
		      k0 = 100;
		      break;
		    case 222:
		      k0 = 123;
		      break;
		    case 223:
		      k0 = 10;
		      break;
		    case 224:
		      k0 = 232;
		      break;
		    case 225:
		      k0 = 140;
		      break;
		    case 226:
		      k0 = 99;
		      break;
		    case 227:
		      k0 = 81;
		      break;
		    case 228:
		      k0 = 50;
		      break;
		    case 229:
		      k0 = 137;
		      break;
		    case 230:
		      k0 = 180;
		      break;
		    case 231:
		      k0 = 36;
		      break;
		    case 232:
		      k0 = 130;
		      break;
		    case 233:
		      k0 = 178;
		      break;
		    case 234:
		      k0 = 110;
		      break;
		    case 235:
		      k0 = 189;
		      break;
		    case 236:
		      k0 = 176;
		      break;
		    case 237:
		      k0 = 127;
		      break;
		    case 238:
		      k0 = 8;
		      break;
		    case 239:
		      k0 = 141;
		      break;
		    case 240:
		      k0 = 191;
		      break;
		    case 241:
		      k0 = 185;
		      break;
		    case 242:
		      k0 = 167;
		      break;
		    case 243:
		      k0 = 38;
		      break;
		    case 244:
		      k0 = 233;
		      break;
		    case 245:
		      k0 = 78;
		      break;
		    case 246:
		      k0 = 131;
		      break;
		    case 247:
		      k0 = 71;
		      break;
		    case 248:
		      k0 = 174;
		      break;
		    case 249:
		      k0 = 152;
		      break;
		    case 250:
		      k0 = 220;
		      break;
		    case 251:
		      k0 = 88;
		      break;
		    case 252:
		      k0 = 171;
		      break;
		    case 253:
		      k0 = 117;
		      break;
		    case 254:
		      k0 = 69;
		      break;
		    default:
		      k0 = 203;
		      break;
		  } 
		  k0 &= 0xFF;
		  k1 = key2 & 0xFF;
		  k1 -= k0;
		  if (k1 < 0)
		    k1 += 256; 
		  k2 = (key2 & 0xFFFF) >>> 8;
		  k2 -= k0;
		  if (k2 < 0)
		    k2 += 256; 
		  for (k0 = 0; k0 < chars.length; k0++) {
		    switch (k0 % 2) {
		      case 0:
		        chars[k0] = (char)(chars[k0] ^ k1);
		        k1 = ((k1 >>> 3 | k1 << 5) ^ chars[k0]) & 0xFF;
		        continue;
		    } 
		    chars[k0] = (char)(chars[k0] ^ k2);
		    k2 = ((k2 >>> 3 | k2 << 5) ^ chars[k0]) & 0xFF;
		  } 
		  String s2 = (new String(chars)).intern();
		  ds[key1] = s2;
		  return s2;
		}

	private static final String[] encodedStrings;
	private static final String[] decodedStrings;
	
	static {
		// Unpacks the length-prefixed string table, then creates the size key
		String[] strings = new String[2];
		int count = 0;
		String packed = "";
		int packedLength = "".length();
		char chunkLength = '\u000b';
		int offset = -1;
		while (true) {
			offset++;
			char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
			int index = 0;
			do {
				int mask;
				switch (index % 7) {
					case 0:
						mask = 62;
						break;
					case 1:
						mask = 90;
						break;
					case 2:
						mask = 119;
						break;
					case 3:
						mask = 38;
						break;
					case 4:
						mask = 56;
						break;
					case 5:
						mask = 39;
						break;
					default:
						mask = 57;
						break;
				}
				chars[index] = (char) (chars[index] ^ (93 ^ mask));
				index++;
			} while (index < chars.length);
			strings[count++] = new String(chars).intern();
			if ((offset += chunkLength) < packedLength) {
				chunkLength = packed.charAt(offset);
				continue;
			}
			break;
		}
		encodedStrings = strings;
		decodedStrings = new String[2];
		SIZE = EntityDataManager.createKey(Slime.class, ItemRegistry.INTEGER);
	}
}
