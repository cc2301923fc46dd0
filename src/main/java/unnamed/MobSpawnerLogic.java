/*
 * Drives a block-bound spawner: each tick while a player is within spawnRange of the block centre,
 * it either animates particles and a spinning angle on the remote side, or, on the other side,
 * counts down spawnDelay and then tries up to spawnCount times to create an entity from the
 * current SpawnData compound near the block. Subclasses supply the world, the position and the
 * event broadcast. resetSpawnDelay rolls a new delay, may pick another weighted SpawnData, and
 * broadcasts event 1, which onEventTriggered answers on the remote side. readFromNbt and
 * writeToNbt move the timing settings, the current SpawnData and the candidate list through a
 * compound, fetching every tag key through decryptString.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;

import javax.annotation.Nullable;

public abstract class MobSpawnerLogic {
	/**
	 * Ticks left before the next spawn attempt; -1 makes tick roll a fresh delay first. Starts at
	 * 20, so the first attempt comes soon after load.
	 */
	private int spawnDelay;
	/**
	 * Weighted candidates; when non-empty, resetSpawnDelay and readFromNbt draw spawnData from
	 * here.
	 */
	private final List<SpawnData> spawnPotentials = Lists.newArrayList();
	/**
	 * Its compound is both the template handed to entity loading and the place the entity id is
	 * stored.
	 */
	private SpawnData spawnData;
	/**
	 * Display angle in degrees, kept in [0, 360) by tick; oldRotation holds the previous tick's
	 * value.
	 */
	private double rotation;
	private double oldRotation;
	/**
	 * Bounds for the random delay rolled in resetSpawnDelay; minSpawnDelay is also the fallback
	 * when the range is empty.
	 */
	private int minSpawnDelay;
	private int maxSpawnDelay;
	private int spawnCount;
	/**
	 * Display entity built lazily by getSpawnedEntity and cleared by readFromNbt so it is rebuilt
	 * from new data.
	 */
	private Entity2 spawnedEntity;
	/**
	 * Cap on entities of the spawned class inside the box around the block; reaching it stops the
	 * current attempt.
	 */
	private int maxNearbyEntities;
	/**
	 * Radius of the player check, measured from the block centre.
	 */
	private int spawnRange;
	/**
	 * Horizontal scatter for random positions and the amount the counting box is grown on every
	 * side.
	 */
	private int spawnSpread;
	/**
	 * Filled once by the static initializer and indexed by decryptString.
	 */
	private static final String[] encryptedStrings;
	/**
	 * Same length as encryptedStrings; each slot is filled on first lookup and reused afterwards.
	 */
	private static final String[] decryptedCache;

	public MobSpawnerLogic() {
		this.spawnDelay = 20;
		this.spawnData = new SpawnData();
		this.minSpawnDelay = 200;
		this.maxSpawnDelay = 800;
		this.spawnCount = 4;
		this.maxNearbyEntities = 6;
		this.spawnRange = 16;
		this.spawnSpread = 4;
	}

	@Nullable
	private NamespacedId readSpawnEntityId() {
		// Null or empty ids both become null, which writeToNbt uses to decide whether to write
		// anything.
		String string = this.spawnData.getNbt().getString(decryptString(-5600, -28032));

		return StringChecks.isNullOrEmpty(string) ? null : new NamespacedId(string);
	}

	public void writeSpawnEntityId(@Nullable NamespacedId namespacedId) {
		// A null id leaves the compound unchanged, so this method cannot remove an id already
		// stored.
		if (namespacedId != null) {
			this.spawnData.getNbt().setString(decryptString(-5600, -28032), namespacedId.toString());
		}
	}

	private boolean isPlayerInRange() {
		BlockPos2 blockPos = this.getSpawnPos();

		return this.getWorld().isAnyPlayerWithinRange((double) blockPos.getX() + 0.5D, (double) blockPos.getY() + 0.5D, (double) blockPos.getZ() + 0.5D,
				(double) this.spawnRange);
	}

	public void tick() {
		if (!this.isPlayerInRange()) {
			// With no player near, copying the angle into oldRotation makes both getters report
			// the same value, so the display stands still.
			this.oldRotation = this.rotation;
		} else {
			BlockPos2 blockPos = this.getSpawnPos();
			// The remote branch is visual only: it never creates entities and never calls
			// resetSpawnDelay.
			if (this.getWorld().isRemote) {
				// A random point inside the block's unit cube, shared by the smoke and flame
				// particles.
				double d = (double) ((float) blockPos.getX() + this.getWorld().rand.nextFloat());
				double e = (double) ((float) blockPos.getY() + this.getWorld().rand.nextFloat());
				double f = (double) ((float) blockPos.getZ() + this.getWorld().rand.nextFloat());
				this.getWorld().spawnParticle(ParticleType.SMOKE, d, e, f, 0.0D, 0.0D, 0.0D, new int[0]);
				this.getWorld().spawnParticle(ParticleType.FLAME, d, e, f, 0.0D, 0.0D, 0.0D, new int[0]);
				// The countdown here only feeds the rotation speed below and stops at 0.
				if (this.spawnDelay > 0) {
					--this.spawnDelay;
				}

				this.oldRotation = this.rotation;
				// Speed rises as the delay falls: at spawnDelay 200 the step is 1000 / 400 = 2.5
				// degrees per tick, at 0 it is 5 degrees.
				this.rotation = (this.rotation + (double) (1000.0F / ((float) this.spawnDelay + 200.0F))) % 360.0D;
			} else {
				// -1 is the value that asks for a fresh random delay before any countdown.
				if (this.spawnDelay == -1) {
					this.resetSpawnDelay();
				}

				// Returning here means no spawn attempt is made until the delay has reached 0.
				if (this.spawnDelay > 0) {
					--this.spawnDelay;
					return;
				}

				// Set when at least one entity is added; the delay is reset only then, so a tick
				// where every placement fails retries on the next tick.
				boolean success = false;

				for (int i = 0; i < this.spawnCount; ++i) {
					NbtCompound compound = this.spawnData.getNbt();
					// Each coordinate present in this list overrides the matching random one
					// below; a list with two values fixes x and y and leaves z random.
					ListTag listTag = compound.getList(decryptString(-5590, -7452), 6);
					World world = this.getWorld();
					int j = listTag.size();
					// The difference of two doubles in [0, 1) lies in (-1, 1); with spawnSpread 4
					// and block x 10 this gives x in (6.5, 14.5). The y fallback is the block's y
					// minus 1, itself, or plus 1.
					double d = j >= 1 ? listTag.getDouble(0) : (double) blockPos.getX() + (world.rand.nextDouble() - world.rand.nextDouble())
							* (double) this.spawnSpread + 0.5D;
					double e = j >= 2 ? listTag.getDouble(1) : (double) (blockPos.getY() + world.rand.nextInt(3) - 1);
					double f = j >= 3 ? listTag.getDouble(2) : (double) blockPos.getZ() + (world.rand.nextDouble() - world.rand.nextDouble())
							* (double) this.spawnSpread + 0.5D;
					Entity2 entity = RegionChunkCache.loadEntityAt(compound, world, d, e, f, false);
					// A null entity ends the whole tick without resetting the delay, so the
					// attempt repeats every tick while it keeps failing.
					if (entity == null) {
						return;
					}

					// Counts entities of the same class in the block's unit box grown by
					// spawnSpread on each side; with spread 4 that is a 9 by 9 by 9 box.
					int k = world
							.getEntitiesWithinBox(entity.getClass(),
									(new BoundingBox(blockPos.getX(), blockPos.getY(), blockPos.getZ(), blockPos.getX() + 1, blockPos.getY() + 1,
											blockPos.getZ() + 1)).grow((double) this.spawnSpread))
							.size();
					// Hitting the cap rolls a new delay and skips any remaining iterations, even
					// if earlier ones spawned nothing.
					if (k >= this.maxNearbyEntities) {
						this.resetSpawnDelay();

						return;
					}

					Entity3 spawnedMob = entity instanceof Entity3 ? (Entity3) entity : null;

					// Random yaw in [0, 360) with zero pitch; the position set during loading is
					// kept.
					entity.setPositionAndRotation(entity.posX, entity.posY, entity.posZ, world.rand.nextFloat() * 360.0F, 0.0F);

					// Entities that are not Entity3 are always accepted; Entity3 entities must
					// pass both placement checks.
					boolean canSpawn = spawnedMob == null || spawnedMob.canSpawnHere() && spawnedMob.isNotColliding();

					if (canSpawn) {
						// Initial-spawn setup runs only when the compound holds a single tag, the
						// id as type 8; compounds carrying more tags skip it.
						if (this.spawnData.getNbt().getSize() == 1 && this.spawnData.getNbt().hasKey(decryptString(-5600, -28032), 8)
								&& entity instanceof Entity3) {
							((Entity3) entity).onInitialSpawn(world.getDifficultyAt(new BlockPos2(entity)), null);
						}

						// Placing the entity in the world happens only after the placement check
						// has passed.
						RegionChunkCache.saveEntity(entity, world);

						world.playEvent(2004, blockPos, 0);

						if (spawnedMob != null) {
							spawnedMob.spawnExplosionParticle();
						}

						success = true;
					}
				}

				// One accepted entity is enough to start a new cycle; a run of rejected placements
				// leaves the delay at 0.
				if (success) {
					this.resetSpawnDelay();
				}
			}
		}
	}

	private void resetSpawnDelay() {
		// When the range is empty or inverted the delay is fixed at minSpawnDelay, which also
		// keeps nextInt away from a zero or negative bound.
		if (this.maxSpawnDelay <= this.minSpawnDelay) {
			this.spawnDelay = this.minSpawnDelay;
		} else {
			// nextInt excludes its bound: with min 200 and max 800 the delay falls in 200..799.
			int i = this.maxSpawnDelay - this.minSpawnDelay;
			this.spawnDelay = this.minSpawnDelay + this.getWorld().rand.nextInt(i);
		}

		// An empty list keeps the current spawnData for the next cycle.
		if (!this.spawnPotentials.isEmpty()) {
			this.setSpawnData((SpawnData) WeightedPicker.pickRandom(this.getWorld().rand, this.spawnPotentials));
		}

		// Event 1 tells the remote side a new cycle began; see onEventTriggered.
		this.broadcastEvent(1);
	}

	public void readFromNbt(NbtCompound nbt) {
		// Clearing first makes the loaded list replace the old one instead of appending to it.
		this.spawnDelay = nbt.getShort(decryptString(-5597, 3026));
		this.spawnPotentials.clear();
		// Type 9 marks a list tag; its elements are read as compounds (type 10), each becoming a
		// SpawnData.
		if (nbt.hasKey(decryptString(-5591, -21874), 9)) {
			ListTag listTag = nbt.getList(decryptString(-5591, -21874), 10);

			for (int i = 0; i < listTag.size(); ++i) {
				this.spawnPotentials.add(new SpawnData(listTag.getCompound(i)));
			}
		}

		// An explicit compound wins and is given weight 1; without it a weighted pick from the
		// loaded list is used, and with neither the current spawnData stays.
		if (nbt.hasKey(decryptString(-5595, 13484), 10)) {
			this.setSpawnData(new SpawnData(1, nbt.getCompound(decryptString(-5595, 13484))));
		} else if (!this.spawnPotentials.isEmpty()) {
			this.setSpawnData((SpawnData) WeightedPicker.pickRandom(this.getWorld().rand, this.spawnPotentials));
		}

		// Type 99 accepts any numeric tag. The three settings are read together but gated on the
		// first key only; the other two fall back to whatever getShort returns for an absent key.
		if (nbt.hasKey(decryptString(-5596, 6504), 99)) {
			this.minSpawnDelay = nbt.getShort(decryptString(-5596, 6504));
			this.maxSpawnDelay = nbt.getShort(decryptString(-5598, -2643));
			this.spawnCount = nbt.getShort(decryptString(-5593, 23792));
		}

		// Range is read together with the cap, gated on the cap key only.
		if (nbt.hasKey(decryptString(-5599, 11036), 99)) {
			this.maxNearbyEntities = nbt.getShort(decryptString(-5599, 11036));
			this.spawnRange = nbt.getShort(decryptString(-5589, -25598));
		}

		if (nbt.hasKey(decryptString(-5594, -13401), 99)) {
			this.spawnSpread = nbt.getShort(decryptString(-5594, -13401));
		}

		// Dropping the cached display entity makes getSpawnedEntity rebuild it from the newly
		// loaded data.
		if (this.getWorld() != null) {
			this.spawnedEntity = null;
		}
	}

	public NbtCompound writeToNbt(NbtCompound nbt) {
		NamespacedId namespacedId = this.readSpawnEntityId();
		// With no entity id nothing is written and the compound comes back unchanged.
		if (namespacedId == null) {
			return nbt;
		} else {
			// Every setting is cast to short, so values above 32767 wrap when saved.
			nbt.setShort(decryptString(-5597, 3026), (short) this.spawnDelay);
			nbt.setShort(decryptString(-5596, 6504), (short) this.minSpawnDelay);
			nbt.setShort(decryptString(-5598, -2643), (short) this.maxSpawnDelay);
			nbt.setShort(decryptString(-5593, 23792), (short) this.spawnCount);
			nbt.setShort(decryptString(-5599, 11036), (short) this.maxNearbyEntities);
			nbt.setShort(decryptString(-5589, -25598), (short) this.spawnRange);
			nbt.setShort(decryptString(-5594, -13401), (short) this.spawnSpread);
			nbt.setTag(decryptString(-5595, 13484), this.spawnData.getNbt().copy());
			ListTag listTag = new ListTag();
			// With no candidates the current spawnData is written as the sole entry, so a later
			// readFromNbt finds a non-empty list.
			if (!this.spawnPotentials.isEmpty()) {
				Iterator<SpawnData> iterator = this.spawnPotentials.iterator();

                while (iterator.hasNext()) {
                    SpawnData weighedEntry = iterator.next();
                    listTag.add(weighedEntry.toNbt());
                }
			} else {
				listTag.add(this.spawnData.toNbt());
			}

			nbt.setTag(decryptString(-5591, -21874), listTag);
			return nbt;
		}
	}

	public Entity2 getSpawnedEntity() {
		// If loading yields null the cache stays null and loading is retried on the next call.
		if (this.spawnedEntity == null) {
			this.spawnedEntity = RegionChunkCache.loadEntityIf(this.spawnData.getNbt(), this.getWorld(), false);
			// Same single-tag rule as in tick, so the display entity gets the same initial setup a
			// freshly spawned one would.
			if (this.spawnData.getNbt().getSize() == 1 && this.spawnData.getNbt().hasKey(decryptString(-5600, -28032), 8)
					&& this.spawnedEntity instanceof Entity3) {
				((Entity3) this.spawnedEntity).onInitialSpawn(this.getWorld().getDifficultyAt(new BlockPos2(this.spawnedEntity)), null);
			}
		}

		return this.spawnedEntity;
	}

	/**
	 * Returns true only when the event was handled: id 1 on the remote side.
	 */
	public boolean onEventTriggered(int eventId) {
		if (eventId == 1) {
			if (this.getWorld().isRemote) {
				// The event carries no delay value, so the remote side restarts its countdown from
				// minSpawnDelay, which also resets the rotation speed.
				this.spawnDelay = this.minSpawnDelay;
				return true;
			}

			return false;
		} else {
			return false;
		}
	}

	public void setSpawnData(SpawnData spawnData) {
		this.spawnData = spawnData;
	}

	/**
	 * Called by resetSpawnDelay with 1, which onEventTriggered handles.
	 */
	public abstract void broadcastEvent(int i);

	/**
	 * Used for randomness, the remote-side flag, player checks and entity placement.
	 */
	public abstract World getWorld();

	/**
	 * Base block position for the player check, particles, random offsets and the counting box.
	 */
	public abstract BlockPos2 getSpawnPos();

	/**
	 * Paired with getOldRotation; both stay equal while no player is in range.
	 */
	public double getRotation() {
		return this.rotation;
	}

	public double getOldRotation() {
		return this.oldRotation;
	}

	private static ErrorWrapper rethrow(ErrorWrapper wrapper) {
		return wrapper;
	}

	// Decodes the string table used by decryptString
	static {
		String[] strings = new String[11];
		int count = 0;
		String data = "";
		// The packed data is a run of parts, each preceded by a char holding its length.
		int dataLength = data.length();
		char partLength = 5;
		int position = -1;

		outer:
		while (true) {
			// First-stage parts are XORed with key 55; after the inner switch the key becomes 96
			// for a second stage.
			int xorKey = 55;
			++position;
			String part = data.substring(position, position + partLength);
			int stage = -1;

			while (true) {
				char[] chars = part.toCharArray();
				int ci = 0;

				do {
					int mask;
					// Each char is XORed with the stage key combined with a mask that repeats
					// every 7 positions.
					switch (ci % 7) {
						case 0:
							mask = 33;
							break;
						case 1:
							mask = 75;
							break;
						case 2:
							mask = 31;
							break;
						case 3:
							mask = 117;
							break;
						case 4:
							mask = 84;
							break;
						case 5:
							mask = 39;
							break;
						default:
							mask = 79;
							break;
					}

					chars[ci] = (char) (chars[ci] ^ (xorKey ^ mask));
					++ci;
				} while (ci < chars.length);

				// Decoded parts are stored in order; count ends at the number of parts read.
				String str = new String(chars).intern();
				switch (stage) {
					case 0:
						strings[count++] = str;
						// After storing a part, position skips past it; if data remains, the char
						// there gives the next part's length.
						if ((position += partLength) < dataLength) {
							partLength = data.charAt(position);
							break;
						}
						break outer;
					default:
						strings[count++] = str;
						if ((position += partLength) < dataLength) {
							partLength = data.charAt(position);
							continue outer;
						}
						// Leaving the first stage swaps in the second data string with a first
						// part of length 3.
						data = "";
						dataLength = data.length();
						partLength = 3;
						position = -1;
						break;
				}

				xorKey = 96;
				++position;
				part = data.substring(position, position + partLength);
				stage = 0;
			}
		}

		// Both arrays have 11 slots, so each index decryptString computes must fall below 11.
		encryptedStrings = strings;
		decryptedCache = new String[11];
	}

	private static String decryptString(int key, int offset) {
		// The slot index is the low 16 bits of key XOR 0xFFFFEA23; the same index is used for the
		// table and the cache.
		String cached = decryptedCache[(key ^ 0xFFFFEA23) & 0xFFFF];
		if (cached != null)
			return cached;
		char[] chars = encryptedStrings[(key ^ 0xFFFFEA23) & 0xFFFF].toCharArray();
		char first = chars[0];
		byte keyByte = 0;
		// The low byte of the first stored char selects keyByte from a fixed 256-entry table.
		switch (((int)first) & 0xFF) {
			case 0:
				keyByte = 110;
				break;
			case 1:
				keyByte = -2;
				break;
			case 2:
				keyByte = 74;
				break;
			case 3:
				keyByte = -18;
				break;
			case 4:
				keyByte = 6;
				break;
			case 5:
				keyByte = 127;
				break;
			case 6:
				keyByte = -38;
				break;
			case 7:
				keyByte = -48;
				break;
			case 8:
				keyByte = -108;
				break;
			case 9:
				keyByte = -58;
				break;
			case 10:
				keyByte = -86;
				break;
			case 11:
				keyByte = 17;
				break;
			case 12:
				keyByte = 75;
				break;
			case 13:
				keyByte = -34;
				break;
			case 14:
				keyByte = 90;
				break;
			case 15:
				keyByte = -107;
				break;
			case 16:
				keyByte = -42;
				break;
			case 17:
				keyByte = 99;
				break;
			case 18:
				keyByte = -52;
				break;
			case 19:
				keyByte = 122;
				break;
			case 20:
				keyByte = -53;
				break;
			case 21:
				keyByte = -8;
				break;
			case 22:
				keyByte = -65;
				break;
			case 23:
				keyByte = 82;
				break;
			case 24:
				keyByte = 118;
				break;
			case 25:
				keyByte = -70;
				break;
			case 26:
				keyByte = 0;
				break;
			case 27:
				keyByte = 66;
				break;
			case 28:
				keyByte = 47;
				break;
			case 29:
				keyByte = 63;
				break;
			case 30:
				keyByte = -74;
				break;
			case 31:
				keyByte = 91;
				break;
			case 32:
				keyByte = -115;
				break;
			case 33:
				keyByte = -66;
				break;
			case 34:
				keyByte = -14;
				break;
			case 35:
				keyByte = 61;
				break;
			case 36:
				keyByte = 30;
				break;
			case 37:
				keyByte = -25;
				break;
			case 38:
				keyByte = -95;
				break;
			case 39:
				keyByte = -123;
				break;
			case 40:
				keyByte = -116;
				break;
			case 41:
				keyByte = 111;
				break;
			case 42:
				keyByte = -111;
				break;
			case 43:
				keyByte = -11;
				break;
			case 44:
				keyByte = 55;
				break;
			case 45:
				keyByte = -7;
				break;
			case 46:
				keyByte = -10;
				break;
			case 47:
				keyByte = -24;
				break;
			case 48:
				keyByte = -79;
				break;
			case 49:
				keyByte = 19;
				break;
			case 50:
				keyByte = 52;
				break;
			case 51:
				keyByte = -75;
				break;
			case 52:
				keyByte = 104;
				break;
			case 53:
				keyByte = -90;
				break;
			case 54:
				keyByte = 10;
				break;
			case 55:
				keyByte = 64;
				break;
			case 56:
				keyByte = -60;
				break;
			case 57:
				keyByte = 102;
				break;
			case 58:
				keyByte = 41;
				break;
			case 59:
				keyByte = 50;
				break;
			case 60:
				keyByte = -114;
				break;
			case 61:
				keyByte = -4;
				break;
			case 62:
				keyByte = -68;
				break;
			case 63:
				keyByte = 54;
				break;
			case 64:
				keyByte = 46;
				break;
			case 65:
				keyByte = -109;
				break;
			case 66:
				keyByte = 106;
				break;
			case 67:
				keyByte = -31;
				break;
			case 68:
				keyByte = -124;
				break;
			case 69:
				keyByte = -128;
				break;
			case 70:
				keyByte = 96;
				break;
			case 71:
				keyByte = -46;
				break;
			case 72:
				keyByte = -44;
				break;
			case 73:
				keyByte = -99;
				break;
			case 74:
				keyByte = -41;
				break;
			case 75:
				keyByte = -15;
				break;
			case 76:
				keyByte = -5;
				break;
			case 77:
				keyByte = 14;
				break;
			case 78:
				keyByte = -26;
				break;
			case 79:
				keyByte = -121;
				break;
			case 80:
				keyByte = 1;
				break;
			case 81:
				keyByte = 15;
				break;
			case 82:
				keyByte = -118;
				break;
			case 83:
				keyByte = -83;
				break;
			case 84:
				keyByte = 24;
				break;
			case 85:
				keyByte = 73;
				break;
			case 86:
				keyByte = -126;
				break;
			case 87:
				keyByte = -71;
				break;
			case 88:
				keyByte = 94;
				break;
			case 89:
				keyByte = 86;
				break;
			case 90:
				keyByte = 11;
				break;
			case 91:
				keyByte = -23;
				break;
			case 92:
				keyByte = -69;
				break;
			case 93:
				keyByte = -80;
				break;
			case 94:
				keyByte = -88;
				break;
			case 95:
				keyByte = 76;
				break;
			case 96:
				keyByte = -61;
				break;
			case 97:
				keyByte = -19;
				break;
			case 98:
				keyByte = -67;
				break;
			case 99:
				keyByte = -113;
				break;
			case 100:
				keyByte = 112;
				break;
			case 101:
				keyByte = -33;
				break;
			case 102:
				keyByte = 126;
				break;
			case 103:
				keyByte = 3;
				break;
			case 104:
				keyByte = 83;
				break;
			case 105:
				keyByte = 120;
				break;
			case 106:
				keyByte = 37;
				break;
			case 107:
				keyByte = -112;
				break;
			case 108:
				keyByte = 21;
				break;
			case 109:
				keyByte = -89;
				break;
			case 110:
				keyByte = 9;
				break;
			case 111:
				keyByte = -63;
				break;
			case 112:
				keyByte = -54;
				break;
			case 113:
				keyByte = -9;
				break;
			case 114:
				keyByte = -56;
				break;
			case 115:
				keyByte = 38;
				break;
			case 116:
				keyByte = -21;
				break;
			case 117:
				keyByte = 78;
				break;
			case 118:
				keyByte = 7;
				break;
			case 119:
				keyByte = -77;
				break;
			case 120:
				keyByte = 40;
				break;
			case 121:
				keyByte = 8;
				break;
			case 122:
				keyByte = -117;
				break;
			case 123:
				keyByte = 72;
				break;
			case 124:
				keyByte = -100;
				break;
			case 125:
				keyByte = 62;
				break;
			case 126:
				keyByte = -110;
				break;
			case 127:
				keyByte = 124;
				break;
			case 128:
				keyByte = -6;
				break;
			case 129:
				keyByte = -94;
				break;
			case 130:
				keyByte = 107;
				break;
			case 131:
				keyByte = -35;
				break;
			case 132:
				keyByte = 51;
				break;
			case 133:
				keyByte = -96;
				break;
			case 134:
				keyByte = 22;
				break;
			case 135:
				keyByte = 103;
				break;
			case 136:
				keyByte = 57;
				break;
			case 137:
				keyByte = -93;
				break;
			case 138:
				keyByte = 48;
				break;
			case 139:
				keyByte = -3;
				break;
			case 140:
				keyByte = 33;
				break;
			case 141:
				keyByte = -29;
				break;
			case 142:
				keyByte = -62;
				break;
			case 143:
				keyByte = -122;
				break;
			case 144:
				keyByte = 60;
				break;
			case 145:
				keyByte = 71;
				break;
			case 146:
				keyByte = -72;
				break;
			case 147:
				keyByte = -59;
				break;
			case 148:
				keyByte = -91;
				break;
			case 149:
				keyByte = 123;
				break;
			case 150:
				keyByte = -12;
				break;
			case 151:
				keyByte = 39;
				break;
			case 152:
				keyByte = 77;
				break;
			case 153:
				keyByte = -51;
				break;
			case 154:
				keyByte = -104;
				break;
			case 155:
				keyByte = 93;
				break;
			case 156:
				keyByte = -97;
				break;
			case 157:
				keyByte = -57;
				break;
			case 158:
				keyByte = 88;
				break;
			case 159:
				keyByte = 58;
				break;
			case 160:
				keyByte = 114;
				break;
			case 161:
				keyByte = -84;
				break;
			case 162:
				keyByte = 45;
				break;
			case 163:
				keyByte = 97;
				break;
			case 164:
				keyByte = -87;
				break;
			case 165:
				keyByte = 69;
				break;
			case 166:
				keyByte = -125;
				break;
			case 167:
				keyByte = -78;
				break;
			case 168:
				keyByte = 98;
				break;
			case 169:
				keyByte = 113;
				break;
			case 170:
				keyByte = -40;
				break;
			case 171:
				keyByte = -1;
				break;
			case 172:
				keyByte = 36;
				break;
			case 173:
				keyByte = 115;
				break;
			case 174:
				keyByte = 56;
				break;
			case 175:
				keyByte = -102;
				break;
			case 176:
				keyByte = -37;
				break;
			case 177:
				keyByte = -55;
				break;
			case 178:
				keyByte = 28;
				break;
			case 179:
				keyByte = -119;
				break;
			case 180:
				keyByte = -30;
				break;
			case 181:
				keyByte = -98;
				break;
			case 182:
				keyByte = -81;
				break;
			case 183:
				keyByte = 59;
				break;
			case 184:
				keyByte = -64;
				break;
			case 185:
				keyByte = -16;
				break;
			case 186:
				keyByte = -105;
				break;
			case 187:
				keyByte = 85;
				break;
			case 188:
				keyByte = 70;
				break;
			case 189:
				keyByte = 117;
				break;
			case 190:
				keyByte = 68;
				break;
			case 191:
				keyByte = 105;
				break;
			case 192:
				keyByte = -47;
				break;
			case 193:
				keyByte = -27;
				break;
			case 194:
				keyByte = 32;
				break;
			case 195:
				keyByte = -85;
				break;
			case 196:
				keyByte = 42;
				break;
			case 197:
				keyByte = 53;
				break;
			case 198:
				keyByte = -32;
				break;
			case 199:
				keyByte = 31;
				break;
			case 200:
				keyByte = 65;
				break;
			case 201:
				keyByte = 25;
				break;
			case 202:
				keyByte = -103;
				break;
			case 203:
				keyByte = 87;
				break;
			case 204:
				keyByte = 95;
				break;
			case 205:
				keyByte = -120;
				break;
			case 206:
				keyByte = -28;
				break;
			case 207:
				keyByte = -101;
				break;
			case 208:
				keyByte = 108;
				break;
			case 209:
				keyByte = 100;
				break;
			case 210:
				keyByte = -49;
				break;
			case 211:
				keyByte = -127;
				break;
			case 212:
				keyByte = 49;
				break;
			case 213:
				keyByte = 109;
				break;
			case 214:
				keyByte = 34;
				break;
			case 215:
				keyByte = 92;
				break;
			case 216:
				keyByte = 4;
				break;
			case 217:
				keyByte = 89;
				break;
			case 218:
				keyByte = -22;
				break;
			case 219:
				keyByte = 12;
				break;
			case 220:
				keyByte = 29;
				break;
			case 221:
				keyByte = 84;
				break;
			case 222:
				keyByte = 80;
				break;
			case 223:
				keyByte = 67;
				break;
			case 224:
				keyByte = 43;
				break;
			case 225:
				keyByte = -106;
				break;
			case 226:
				keyByte = 27;
				break;
			case 227:
				keyByte = 35;
				break;
			case 228:
				keyByte = 2;
				break;
			case 229:
				keyByte = 18;
				break;
			case 230:
				keyByte = -50;
				break;
			case 231:
				keyByte = -36;
				break;
			case 232:
				keyByte = -17;
				break;
			case 233:
				keyByte = 119;
				break;
			case 234:
				keyByte = 23;
				break;
			case 235:
				keyByte = -73;
				break;
			case 236:
				keyByte = -20;
				break;
			case 237:
				keyByte = 13;
				break;
			case 238:
				keyByte = 16;
				break;
			case 239:
				keyByte = -92;
				break;
			case 240:
				keyByte = -82;
				break;
			case 241:
				keyByte = -45;
				break;
			case 242:
				keyByte = 20;
				break;
			case 243:
				keyByte = 5;
				break;
			case 244:
				keyByte = 125;
				break;
			case 245:
				keyByte = -76;
				break;
			case 246:
				keyByte = -43;
				break;
			case 247:
				keyByte = 44;
				break;
			case 248:
				keyByte = 79;
				break;
			case 249:
				keyByte = -13;
				break;
			case 250:
				keyByte = 101;
				break;
			case 251:
				keyByte = 26;
				break;
			case 252:
				keyByte = 121;
				break;
			case 253:
				keyByte = 116;
				break;
			case 254:
				keyByte = 81;
				break;
			default:
				keyByte = -39;
				break;
		}
		// Get values in valid ranges
		int i1 = (offset & 0xFF) - (keyByte & 0xFF);
		// Adding 256 keeps the byte difference in 0..255: an offset low byte of 16 with keyByte 20
		// gives -4, then 252.
		i1 = i1 < 0 ? i1 + 256 : i1;
		int i2 = ((offset & 0xFFFF) >>> 8) - (keyByte & 0xFF);
		i2 = i2 < 0 ? i2 + 256 : i2;
		// Even positions use seed i1 and odd ones i2. After each char is XORed, its seed is
		// rotated right by 3 within 8 bits and XORed with the new char, so every char depends on
		// all earlier chars at the same parity.
		for (int i = 0; i < chars.length; i++)
			if (i % 2 == 0) {
				chars[i] ^= i1;
				i1 = ((i1 >>> 3) | (i1 << 5)) ^ chars[i];
				i1 = i1 & 0xFF;
			} else {
				chars[i] ^= i2;
				i2 = ((i2 >>> 3) | (i2 << 5)) ^ chars[i];
				i2 = i2 & 0xFF;
			}
		String result = new String(chars).intern();
		// Storing the result means later calls with the same key return it without decoding again;
		// the offset argument is then ignored.
		decryptedCache[(key ^ 0xFFFFEA23) & 0xFFFF] = result;
		return result;
	}
}
