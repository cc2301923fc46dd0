/*
 * Defines a thrown projectile that, on impact, moves the entity that threw it to the impact point.
 * Player throwers get extra handling: a 5.0 fall hurt and a rare Endermite spawn. A hit on the
 * stored rider is ignored, and a hit on a LootTileEntity block attaches the shooter or the
 * projectile to that tile entity instead of teleporting. Two strings are kept as an encoded table,
 * unpacked when the class loads and decoded per entry on first use by decrypt. Those strings
 * supply the registration key in addDataParameters and the game-rule key checked before the
 * Endermite spawn.
 */
package unnamed;

import javax.annotation.Nullable;

/**
 * Projectile whose impact teleports its shooter. The static string table and its decoded cache are
 * shared by all instances, while rider is per instance.
 */
public class Minecart extends AbstractProjectile {
    /**
     * Entity passed to the (World, Entity) constructor; it stays null for the other two
     * constructors. onHit compares each hit entity against it and ignores a hit on it, so a null
     * rider never matches because that check only runs for a non-null hit entity.
     */
    private Entity rider;
    /**
     * Holds the two encoded strings produced by the static initializer; decrypt indexes it with 0
     * or 1 and never writes to it.
     */
    private static final String[] fileNames;
    /**
     * Cache of decoded strings, parallel to fileNames and sized 2 by the static initializer. A
     * null slot means that entry has not been decoded yet, and decrypt fills it on the first
     * request.
     */
    private static final String[] classLoadStills;

    /**
     * Creates a projectile with no shooter-derived rider, leaving rider null so onHit's rider
     * check never matches.
     */
    public Minecart(World world) {
        super(world);
    }

    /**
     * Passes the entity to the superclass and also records it as rider. A later hit on that same
     * entity makes onHit return before any damage, teleport or removal.
     */
    public Minecart(World world, Entity entity) {
        super(world, entity);
        this.rider = entity;
    }

    /**
     * Creates a projectile at the given coordinates through the superclass; rider stays null.
     */
    public Minecart(World world, double x, double y, double z) {
        super(world, x, y, z);
    }

    /**
     * Handles an impact in a fixed order: entity damage, the loot-block branch, particles, then
     * (server side only) the shooter teleport and removal. Every exit except the rider check and
     * the shooterless loot-block case ends with setDead.
     */
    @Override
    protected void onHit(AiContext compoundTag) {
        // Fetched once at the start so every branch below works with the same shooter reference,
        // which may be null.
        Entity shooter = this.getShooterEntity();
        // A non-null entity means an entity was struck; processing still continues to the block
        // check and the teleport afterwards.
        if (compoundTag.entity != null) {
            // Returning here skips everything else, including particles and setDead, so the
            // projectile stays alive after touching its rider.
            if (compoundTag.entity == this.rider) {
                return;
            }
            // Calls hurt with zero damage, using a damage source built from this projectile and
            // the shooter. The struck entity registers the hit without losing health from this
            // call.
            compoundTag.entity.hurt(DamageSource.fromPair(this, shooter), 0.0f);
        }
        // The loot-block handling applies only to block hits; entity hits skip straight to the
        // particles below.
        if (compoundTag.type == HitType.BLOCK) {
            BlockPos blockPos = compoundTag.getBlockPos();
            TileEntity tileEntity = this.world.getTileEntity(blockPos);
            // Only a LootTileEntity at the hit position diverts the projectile; any other block,
            // or no tile entity, falls through to the normal teleport.
            if (tileEntity instanceof LootTileEntity) {
                LootTileEntity lootTileEntity = (LootTileEntity) tileEntity;
                // With a shooter, the shooter is attached to the tile entity and the projectile is
                // removed, and no teleport happens.
                if (shooter != null) {
                    // The ENTER_BLOCK criteria trigger only fires for Player3 shooters and
                    // receives the block state at the hit position.
                    if (shooter instanceof Player3) {
                        CriteriaTriggers.ENTER_BLOCK.trigger((Player3) shooter, this.world.getBlockState(blockPos));
                    }
                    // Attaches the shooter rather than the projectile, so the thrower ends up tied
                    // to the block instead of being moved to the impact point.
                    lootTileEntity.attach(shooter);
                    // Removed before returning, because the normal path's setDead at the end is
                    // skipped by this return.
                    this.setDead();
                    return;
                }
                // Without a shooter the projectile attaches itself. It returns without setDead, so
                // it is not removed on this path.
                lootTileEntity.attach(this);
                return;
            }
        }
        // Emits exactly 32 particles; this runs on both the client and the server, because the
        // remote check comes after it.
        int i = 0;
        while (i < 32) {
            // Each particle sits at the projectile's x and z, lifted by a random 0 to 2 blocks in
            // y. Its x and z velocity are Gaussian with zero y velocity, giving an outward burst
            // around the impact.
            this.world.spawnParticle(ParticleType.IMPACT, this.posX, this.posY + this.random.nextDouble() * 2.0, this.posZ, this.random.nextGaussian(), 0.0, this.random.nextGaussian(), new int[0]);
            ++i;
        }
        // On the client world, processing stops after the particles. Teleporting, damage and
        // setDead below run only where isRemote is false.
        if (this.world.isRemote) {
            return;
        }
        // Player3 shooters get the checked teleport with fall damage; any other non-null shooter
        // is moved without damage, and a null shooter is not moved at all.
        if (shooter instanceof Player3) {
            Player3 player = (Player3) shooter;
            // All three conditions must hold: the selected slot is empty, the player is in the
            // same world as the projectile, and the player is not on the ground. If any fails, the
            // player stays put, but the projectile is still removed below.
            if (player.inventory.getSelected().isEmpty() && player.world == this.world && !player.isOnGround()) {
                // The random draw is evaluated first, so the game-rule lookup (entry 1 of the
                // string table, since 16843 XOR 16842 is 1) only happens on the roughly
                // one-in-twenty passing throws.
                if (this.random.nextFloat() < 0.05f && this.world.getGameRules().getBoolean(Minecart.decrypt(16843, -22606))) {
                    // The Endermite is flagged as spawned by a player and placed at the shooter's
                    // current position and rotation. This happens before the teleport, so it
                    // appears where the player was standing.
                    Endermite primedTnt = new Endermite(this.world);
                    primedTnt.setSpawnedByPlayer(true);
                    primedTnt.setLocationAndAngles(shooter.posX, shooter.posY, shooter.posZ, shooter.rotationYaw, shooter.rotationPitch);
                    this.world.spawnEntity(primedTnt);
                }
                // Dismounts before the position change, so the player is moved as a free entity
                // rather than while still riding something.
                if (shooter.getRidingEntity() != null) {
                    shooter.dismountRidingEntity();
                }
                // Moves the player to the projectile's current position, which is the impact
                // point.
                shooter.setPosition(this.posX, this.posY, this.posZ);
                // Clears accumulated fall distance so that the fixed 5.0 fall hurt on the next
                // line is the only fall damage tied to this teleport.
                shooter.fallDistance = 0.0f;
                // Applies a flat 5.0 fall damage on every successful player teleport, regardless
                // of how far the player moved.
                shooter.hurt(DamageSource.FALL, 5.0f);
            }
        } else if (shooter != null) {
            shooter.setPosition(this.posX, this.posY, this.posZ);
            shooter.fallDistance = 0.0f;
        }
        // Reached after every server-side outcome of the teleport section, including when the
        // player's conditions failed, so the projectile never survives a non-loot server-side
        // impact.
        this.setDead();
    }

    /**
     * Ends the projectile as soon as its shooter is a dead EntityPlayer. In that tick
     * super.onUpdate is skipped, so the projectile neither moves nor collides.
     */
    @Override
    public void onUpdate() {
        Entity entity = this.getShooterEntity();
        // Only EntityPlayer shooters are checked for being alive; a dead non-player shooter or a
        // null shooter lets the update proceed normally.
        if (entity != null && entity instanceof EntityPlayer && !entity.isEntityAlive()) {
            this.setDead();
        } else {
            super.onUpdate();
        }
    }

    /**
     * Registers this projectile's information under the key held in entry 0 of the string table,
     * since 16842 XOR 16842 is 0.
     */
    public static void addDataParameters(Registry2 registry) {
        AbstractProjectile.addInformation(registry, Minecart.decrypt(16842, 16986));
    }

    @Override
    @Nullable
    public Entity2 split(int id) {
        // A shooter left in a different dimension is dropped, so after the move this projectile no
        // longer references an entity that is not in its target dimension. A shooter already in
        // that dimension is kept.
        if (this.shootingEntity != null && this.shootingEntity.dimension != id) {
            this.shootingEntity = null;
        }
        // Delegates the actual dimension change to the superclass after the shooter reference has
        // been cleared or kept.
        return super.split(id);
    }

    // Unpacks the encoded string table; each chunk's length is stored in the character before it.
    static {
        // Sized 2 to match the two indices decrypt can produce, 0 and 1.
        String[] decoded = new String[2];
        int count = 0;
        String packed = "";
        int packedLength = packed.length();
        // The first chunk has a fixed length of 16 characters; later lengths are read from the
        // packed data itself.
        char chunkLength = '\u0010';
        // Starts at -1 so the first increment yields offset 0. Each later increment steps past the
        // length character just read, so that character is not counted as part of the next chunk.
        int offset = -1;
        while (true) {
            ++offset;
            // For the first pass this takes characters 0 to 15. After it, offset becomes 16 and
            // the character at 16 gives the next length, and that chunk starts at 17.
            char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
            int index = 0;
            do {
                int key;
                // Picks one of seven constants by position modulo 7, so positions 0, 7 and 14 use
                // the same constant and the pattern repeats every seven characters.
                switch (index % 7) {
                    case 0: {
                        key = 108;
                        break;
                    }
                    case 1: {
                        key = 43;
                        break;
                    }
                    case 2: {
                        key = 6;
                        break;
                    }
                    case 3: {
                        key = 102;
                        break;
                    }
                    case 4: {
                        key = 14;
                        break;
                    }
                    case 5: {
                        key = 111;
                        break;
                    }
                    default: {
                        key = 119;
                    }
                }
                // Each character is XORed with 67 XOR the selected constant. Applying the same XOR
                // twice restores the input, so this step only transforms the chunk into the stored
                // form that decrypt expects.
                chars[index] = (char)(chars[index] ^ (67 ^ key));
                ++index;
            } while (index < chars.length);
            // Stores the transformed chunk in order and interns it; count advances once per chunk,
            // so the packed data must hold no more chunks than the array's two slots.
            decoded[count++] = new String(chars).intern();
            // Advances past the chunk just read; while data remains, the character at the new
            // offset becomes the next chunk length.
            if ((offset += chunkLength) < packedLength) {
                chunkLength = packed.charAt(offset);
                continue;
            }
            // Once the last chunk is consumed, the table is published and an empty cache of the
            // same size is created. decrypt relies on both being set before it runs.
            fileNames = decoded;
            // Every slot starts null, which decrypt reads as not yet decoded.
            classLoadStills = new String[2];
            break;
        }
    }

    // Decodes an entry of the string table on first use and caches the result.
    private static String decrypt(int id, int seed) {
        // Maps the caller's id to a table slot by XOR with 16842 and masking to 16 bits, so 16842
        // gives slot 0 and 16843 gives slot 1. Any id mapping outside 0 or 1 would index past the
        // two-slot arrays.
        int index = (id ^ 16842) & 65535;
        // Decoding happens once per slot; later calls return the cached, interned string without
        // redoing the work.
        if (classLoadStills[index] == null) {
            char[] chars = fileNames[index].toCharArray();
            int key;
            // The low byte of the stored string's first character selects the base key from a
            // 256-entry table, so that character affects its own decoding as well as the rest.
            switch (chars[0] & 255) {
                case 0: {
                    key = 108;
                    break;
                }
                case 1: {
                    key = 186;
                    break;
                }
                case 2: {
                    key = 53;
                    break;
                }
                case 3: {
                    key = 87;
                    break;
                }
                case 4: {
                    key = 116;
                    break;
                }
                case 5: {
                    key = 46;
                    break;
                }
                case 6: {
                    key = 163;
                    break;
                }
                case 7: {
                    key = 77;
                    break;
                }
                case 8: {
                    key = 141;
                    break;
                }
                case 9: {
                    key = 42;
                    break;
                }
                case 10: {
                    key = 92;
                    break;
                }
                case 11: {
                    key = 97;
                    break;
                }
                case 12: {
                    key = 238;
                    break;
                }
                case 13: {
                    key = 2;
                    break;
                }
                case 14: {
                    key = 28;
                    break;
                }
                case 15: {
                    key = 204;
                    break;
                }
                case 16: {
                    key = 226;
                    break;
                }
                case 17: {
                    key = 59;
                    break;
                }
                case 18: {
                    key = 19;
                    break;
                }
                case 19: {
                    key = 135;
                    break;
                }
                case 20: {
                    key = 216;
                    break;
                }
                case 21: {
                    key = 121;
                    break;
                }
                case 22: {
                    key = 12;
                    break;
                }
                case 23: {
                    key = 114;
                    break;
                }
                case 24: {
                    key = 128;
                    break;
                }
                case 25: {
                    key = 188;
                    break;
                }
                case 26: {
                    key = 170;
                    break;
                }
                case 27: {
                    key = 123;
                    break;
                }
                case 28: {
                    key = 167;
                    break;
                }
                case 29: {
                    key = 178;
                    break;
                }
                case 30: {
                    key = 61;
                    break;
                }
                case 31: {
                    key = 31;
                    break;
                }
                case 32: {
                    key = 124;
                    break;
                }
                case 33: {
                    key = 133;
                    break;
                }
                case 34: {
                    key = 43;
                    break;
                }
                case 35: {
                    key = 88;
                    break;
                }
                case 36: {
                    key = 222;
                    break;
                }
                case 37: {
                    key = 161;
                    break;
                }
                case 38: {
                    key = 104;
                    break;
                }
                case 39: {
                    key = 3;
                    break;
                }
                case 40: {
                    key = 143;
                    break;
                }
                case 41: {
                    key = 195;
                    break;
                }
                case 42: {
                    key = 96;
                    break;
                }
                case 43: {
                    key = 120;
                    break;
                }
                case 44: {
                    key = 54;
                    break;
                }
                case 45: {
                    key = 223;
                    break;
                }
                case 46: {
                    key = 67;
                    break;
                }
                case 47: {
                    key = 165;
                    break;
                }
                case 48: {
                    key = 66;
                    break;
                }
                case 49: {
                    key = 205;
                    break;
                }
                case 50: {
                    key = 70;
                    break;
                }
                case 51: {
                    key = 93;
                    break;
                }
                case 52: {
                    key = 236;
                    break;
                }
                case 53: {
                    key = 228;
                    break;
                }
                case 54: {
                    key = 72;
                    break;
                }
                case 55: {
                    key = 105;
                    break;
                }
                case 56: {
                    key = 4;
                    break;
                }
                case 57: {
                    key = 237;
                    break;
                }
                case 58: {
                    key = 180;
                    break;
                }
                case 59: {
                    key = 125;
                    break;
                }
                case 60: {
                    key = 64;
                    break;
                }
                case 61: {
                    key = 159;
                    break;
                }
                case 62: {
                    key = 240;
                    break;
                }
                case 63: {
                    key = 52;
                    break;
                }
                case 64: {
                    key = 56;
                    break;
                }
                case 65: {
                    key = 164;
                    break;
                }
                case 66: {
                    key = 0;
                    break;
                }
                case 67: {
                    key = 107;
                    break;
                }
                case 68: {
                    key = 173;
                    break;
                }
                case 69: {
                    key = 150;
                    break;
                }
                case 70: {
                    key = 235;
                    break;
                }
                case 71: {
                    key = 250;
                    break;
                }
                case 72: {
                    key = 136;
                    break;
                }
                case 73: {
                    key = 160;
                    break;
                }
                case 74: {
                    key = 5;
                    break;
                }
                case 75: {
                    key = 210;
                    break;
                }
                case 76: {
                    key = 23;
                    break;
                }
                case 77: {
                    key = 109;
                    break;
                }
                case 78: {
                    key = 144;
                    break;
                }
                case 79: {
                    key = 60;
                    break;
                }
                case 80: {
                    key = 215;
                    break;
                }
                case 81: {
                    key = 62;
                    break;
                }
                case 82: {
                    key = 82;
                    break;
                }
                case 83: {
                    key = 29;
                    break;
                }
                case 84: {
                    key = 217;
                    break;
                }
                case 85: {
                    key = 245;
                    break;
                }
                case 86: {
                    key = 197;
                    break;
                }
                case 87: {
                    key = 200;
                    break;
                }
                case 88: {
                    key = 78;
                    break;
                }
                case 89: {
                    key = 156;
                    break;
                }
                case 90: {
                    key = 21;
                    break;
                }
                case 91: {
                    key = 206;
                    break;
                }
                case 92: {
                    key = 131;
                    break;
                }
                case 93: {
                    key = 106;
                    break;
                }
                case 94: {
                    key = 194;
                    break;
                }
                case 95: {
                    key = 153;
                    break;
                }
                case 96: {
                    key = 252;
                    break;
                }
                case 97: {
                    key = 20;
                    break;
                }
                case 98: {
                    key = 10;
                    break;
                }
                case 99: {
                    key = 230;
                    break;
                }
                case 100: {
                    key = 134;
                    break;
                }
                case 101: {
                    key = 18;
                    break;
                }
                case 102: {
                    key = 63;
                    break;
                }
                case 103: {
                    key = 80;
                    break;
                }
                case 104: {
                    key = 251;
                    break;
                }
                case 105: {
                    key = 214;
                    break;
                }
                case 106: {
                    key = 30;
                    break;
                }
                case 107: {
                    key = 207;
                    break;
                }
                case 108: {
                    key = 110;
                    break;
                }
                case 109: {
                    key = 253;
                    break;
                }
                case 110: {
                    key = 47;
                    break;
                }
                case 111: {
                    key = 241;
                    break;
                }
                case 112: {
                    key = 187;
                    break;
                }
                case 113: {
                    key = 166;
                    break;
                }
                case 114: {
                    key = 132;
                    break;
                }
                case 115: {
                    key = 211;
                    break;
                }
                case 116: {
                    key = 157;
                    break;
                }
                case 117: {
                    key = 249;
                    break;
                }
                case 118: {
                    key = 69;
                    break;
                }
                case 119: {
                    key = 146;
                    break;
                }
                case 120: {
                    key = 94;
                    break;
                }
                case 121: {
                    key = 16;
                    break;
                }
                case 122: {
                    key = 212;
                    break;
                }
                case 123: {
                    key = 175;
                    break;
                }
                case 124: {
                    key = 137;
                    break;
                }
                case 125: {
                    key = 115;
                    break;
                }
                case 126: {
                    key = 99;
                    break;
                }
                case 127: {
                    key = 51;
                    break;
                }
                case 128: {
                    key = 71;
                    break;
                }
                case 129: {
                    key = 148;
                    break;
                }
                case 130: {
                    key = 44;
                    break;
                }
                case 131: {
                    key = 193;
                    break;
                }
                case 132: {
                    key = 209;
                    break;
                }
                case 133: {
                    key = 183;
                    break;
                }
                case 134: {
                    key = 45;
                    break;
                }
                case 135: {
                    key = 26;
                    break;
                }
                case 136: {
                    key = 192;
                    break;
                }
                case 137: {
                    key = 220;
                    break;
                }
                case 138: {
                    key = 233;
                    break;
                }
                case 139: {
                    key = 208;
                    break;
                }
                case 140: {
                    key = 169;
                    break;
                }
                case 141: {
                    key = 38;
                    break;
                }
                case 142: {
                    key = 9;
                    break;
                }
                case 143: {
                    key = 184;
                    break;
                }
                case 144: {
                    key = 172;
                    break;
                }
                case 145: {
                    key = 6;
                    break;
                }
                case 146: {
                    key = 247;
                    break;
                }
                case 147: {
                    key = 103;
                    break;
                }
                case 148: {
                    key = 102;
                    break;
                }
                case 149: {
                    key = 91;
                    break;
                }
                case 150: {
                    key = 158;
                    break;
                }
                case 151: {
                    key = 89;
                    break;
                }
                case 152: {
                    key = 154;
                    break;
                }
                case 153: {
                    key = 34;
                    break;
                }
                case 154: {
                    key = 22;
                    break;
                }
                case 155: {
                    key = 35;
                    break;
                }
                case 156: {
                    key = 11;
                    break;
                }
                case 157: {
                    key = 117;
                    break;
                }
                case 158: {
                    key = 181;
                    break;
                }
                case 159: {
                    key = 25;
                    break;
                }
                case 160: {
                    key = 7;
                    break;
                }
                case 161: {
                    key = 48;
                    break;
                }
                case 162: {
                    key = 190;
                    break;
                }
                case 163: {
                    key = 76;
                    break;
                }
                case 164: {
                    key = 242;
                    break;
                }
                case 165: {
                    key = 79;
                    break;
                }
                case 166: {
                    key = 90;
                    break;
                }
                case 167: {
                    key = 201;
                    break;
                }
                case 168: {
                    key = 152;
                    break;
                }
                case 169: {
                    key = 73;
                    break;
                }
                case 170: {
                    key = 243;
                    break;
                }
                case 171: {
                    key = 129;
                    break;
                }
                case 172: {
                    key = 37;
                    break;
                }
                case 173: {
                    key = 119;
                    break;
                }
                case 174: {
                    key = 84;
                    break;
                }
                case 175: {
                    key = 113;
                    break;
                }
                case 176: {
                    key = 111;
                    break;
                }
                case 177: {
                    key = 202;
                    break;
                }
                case 178: {
                    key = 185;
                    break;
                }
                case 179: {
                    key = 248;
                    break;
                }
                case 180: {
                    key = 68;
                    break;
                }
                case 181: {
                    key = 15;
                    break;
                }
                case 182: {
                    key = 126;
                    break;
                }
                case 183: {
                    key = 130;
                    break;
                }
                case 184: {
                    key = 95;
                    break;
                }
                case 185: {
                    key = 221;
                    break;
                }
                case 186: {
                    key = 138;
                    break;
                }
                case 187: {
                    key = 255;
                    break;
                }
                case 188: {
                    key = 171;
                    break;
                }
                case 189: {
                    key = 227;
                    break;
                }
                case 190: {
                    key = 244;
                    break;
                }
                case 191: {
                    key = 254;
                    break;
                }
                case 192: {
                    key = 189;
                    break;
                }
                case 193: {
                    key = 55;
                    break;
                }
                case 194: {
                    key = 86;
                    break;
                }
                case 195: {
                    key = 14;
                    break;
                }
                case 196: {
                    key = 225;
                    break;
                }
                case 197: {
                    key = 75;
                    break;
                }
                case 198: {
                    key = 219;
                    break;
                }
                case 199: {
                    key = 198;
                    break;
                }
                case 200: {
                    key = 174;
                    break;
                }
                case 201: {
                    key = 85;
                    break;
                }
                case 202: {
                    key = 122;
                    break;
                }
                case 203: {
                    key = 17;
                    break;
                }
                case 204: {
                    key = 58;
                    break;
                }
                case 205: {
                    key = 191;
                    break;
                }
                case 206: {
                    key = 139;
                    break;
                }
                case 207: {
                    key = 149;
                    break;
                }
                case 208: {
                    key = 203;
                    break;
                }
                case 209: {
                    key = 27;
                    break;
                }
                case 210: {
                    key = 81;
                    break;
                }
                case 211: {
                    key = 218;
                    break;
                }
                case 212: {
                    key = 140;
                    break;
                }
                case 213: {
                    key = 36;
                    break;
                }
                case 214: {
                    key = 246;
                    break;
                }
                case 215: {
                    key = 39;
                    break;
                }
                case 216: {
                    key = 50;
                    break;
                }
                case 217: {
                    key = 142;
                    break;
                }
                case 218: {
                    key = 162;
                    break;
                }
                case 219: {
                    key = 224;
                    break;
                }
                case 220: {
                    key = 234;
                    break;
                }
                case 221: {
                    key = 168;
                    break;
                }
                case 222: {
                    key = 118;
                    break;
                }
                case 223: {
                    key = 155;
                    break;
                }
                case 224: {
                    key = 98;
                    break;
                }
                case 225: {
                    key = 1;
                    break;
                }
                case 226: {
                    key = 74;
                    break;
                }
                case 227: {
                    key = 239;
                    break;
                }
                case 228: {
                    key = 231;
                    break;
                }
                case 229: {
                    key = 24;
                    break;
                }
                case 230: {
                    key = 33;
                    break;
                }
                case 231: {
                    key = 57;
                    break;
                }
                case 232: {
                    key = 83;
                    break;
                }
                case 233: {
                    key = 112;
                    break;
                }
                case 234: {
                    key = 40;
                    break;
                }
                case 235: {
                    key = 49;
                    break;
                }
                case 236: {
                    key = 229;
                    break;
                }
                case 237: {
                    key = 151;
                    break;
                }
                case 238: {
                    key = 176;
                    break;
                }
                case 239: {
                    key = 213;
                    break;
                }
                case 240: {
                    key = 147;
                    break;
                }
                case 241: {
                    key = 196;
                    break;
                }
                case 242: {
                    key = 177;
                    break;
                }
                case 243: {
                    key = 13;
                    break;
                }
                case 244: {
                    key = 127;
                    break;
                }
                case 245: {
                    key = 8;
                    break;
                }
                case 246: {
                    key = 65;
                    break;
                }
                case 247: {
                    key = 179;
                    break;
                }
                case 248: {
                    key = 41;
                    break;
                }
                case 249: {
                    key = 145;
                    break;
                }
                case 250: {
                    key = 100;
                    break;
                }
                case 251: {
                    key = 232;
                    break;
                }
                case 252: {
                    key = 32;
                    break;
                }
                case 253: {
                    key = 101;
                    break;
                }
                case 254: {
                    key = 182;
                    break;
                }
                // Value 255 falls through to this default, which completes the table so every
                // possible low byte has a key.
                default: {
                    key = 199;
                }
            }
            // Derives the even-position key from the low byte of seed minus the base key, wrapped
            // into 0..255. With seed 16986 the low byte is 90, so a base key of 100 gives 90 minus
            // 100, which is -10, wrapping to 246.
            int low = (seed & 255) - key;
            if (low < 0) {
                low += 256;
            }
            // Derives the odd-position key the same way from bits 8 to 15 of seed. With seed 16986
            // that byte is 66, so a base key of 100 gives -34, wrapping to 222.
            int high = ((seed & 65535) >>> 8) - key;
            if (high < 0) {
                high += 256;
            }
            // Walks every character, alternating between the two running keys so that even and odd
            // positions evolve independently.
            int position = 0;
            while (position < chars.length) {
                // Even positions use low, odd positions use high; each key only changes after the
                // position that used it.
                if (position % 2 == 0) {
                    chars[position] = (char)(chars[position] ^ low);
                    // Updates the running key from the character just produced XORed with the old
                    // key rotated right by 3 within 8 bits. For low 246, shifting right by 3 gives
                    // 30 and shifting left by 5 and masking gives 192, so the rotation is 222,
                    // which is then XORed with the new character.
                    low = (chars[position] ^ (low >>> 3 | low << 5)) & 255;
                } else {
                    chars[position] = (char)(chars[position] ^ high);
                    high = (chars[position] ^ (high >>> 3 | high << 5)) & 255;
                }
                ++position;
            }
            // Caches the interned result so callers for the same id get the same String instance
            // on every call.
            classLoadStills[index] = new String(chars).intern();
        }
        // Returns the cached entry for this slot, whether it was just decoded or filled by an
        // earlier call.
        return classLoadStills[index];
    }
}
