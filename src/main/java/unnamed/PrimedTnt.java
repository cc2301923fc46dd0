/*
 * A lit explosive that hops up at spawn, falls with drag and bounces until its fuse runs out, then
 * explodes on the server. The fuse lives in two places: a local field that tick counts down and a
 * synced data value. setFuse writes both, and notifyDataManagerChange copies the synced value into
 * the field when it changes. The fuse is saved to and loaded from NBT as a short under a stored
 * key.
 */
package unnamed;

import javax.annotation.Nullable;

public class PrimedTnt
extends Entity2 {
    /**
     * Tag name under which the fuse is stored as a short.
     */
    private static final String fuseTag;
    /**
     * Synced data key for the fuse, registered with 80 in initDataManager.
     */
    private static final IndexedTarget FUSE_PARAM;
    @Nullable
    private Entity owner;
    /**
     * Countdown in ticks that tick decrements; kept in step with FUSE_PARAM by setFuse and
     * notifyDataManagerChange.
     */
    private int fuse = 80;

    static {
        // decode the stored key in place
        char[] arrc = "".toCharArray();
        int n = arrc.length;
        int n2 = 0;
        boolean decode = n <= 1;
        while (true) {
            if (decode) {
                int n3;
                switch (n2 % 7) {
                    case 0:
                        n3 = 76;
                        break;
                    case 1:
                        n3 = 96;
                        break;
                    case 2:
                        n3 = 72;
                        break;
                    case 3:
                        n3 = 69;
                        break;
                    case 4:
                        n3 = 60;
                        break;
                    case 5:
                        n3 = 78;
                        break;
                    default:
                        n3 = 59;
                        break;
                }
                arrc[n2] = (char)(arrc[n2] ^ (46 ^ n3));
                ++n2;
                decode = false;
                continue;
            }
            if (n <= n2) {
                fuseTag = new String(arrc).intern();
                // The data key is made in the same static step as the tag, so it exists before any
                // instance registers it.
                FUSE_PARAM = EntityDataManager.createKey(PrimedTnt.class, ItemRegistry.INTEGER);
                break;
            }
            decode = true;
        }
    }

    public PrimedTnt(World world) {
        super(world);
        this.preventEntitySpawning = true;
        this.isImmuneToFire = true;
        this.setSize(0.98f, 0.98f);
    }

    public PrimedTnt(World world, double d, double d2, double d3, Entity entity) {
        this(world);
        this.setPosition(d, d2, d3);
        // A random angle in [0, 2π) gives a horizontal nudge of length 0.02 in a random direction,
        // plus an upward push of 0.2.
        float f = (float)(Math.random() * 6.2831854820251465);
        this.motionX = -(float)Math.sin(f) * 0.02f;
        this.motionY = 0.20000000298023224;
        this.motionZ = -(float)Math.cos(f) * 0.02f;
        this.setFuse(80);
        // The previous position is set to the start, so the first tick's previous position is the
        // spawn point.
        this.prevPosX = d;
        this.prevPosY = d2;
        this.prevPosZ = d3;
        this.owner = entity;
    }

    @Override
    protected void initDataManager() {
        this.dataManager.register(FUSE_PARAM, 80);
    }

    @Override
    protected boolean isCollidable() {
        return false;
    }

    @Override
    public boolean isFalling() {
        return !this.onGround;
    }

    @Override
    public void tick() {
        this.prevPosX = this.posX;
        this.prevPosY = this.posY;
        this.prevPosZ = this.posZ;
        // Gravity of 0.04 per tick applies only while checkOnGround returns false.
        if (!this.checkOnGround()) {
            this.motionY -= 0.03999999910593033;
        }
        this.move(MovementType.SELF, this.motionX, this.motionY, this.motionZ);
        // Every axis loses 2% per tick; after a collision horizontal speed drops to 70% and
        // vertical speed reverses at half size, so -0.3 becomes 0.15.
        this.motionX *= 0.9800000190734863;
        this.motionY *= 0.9800000190734863;
        this.motionZ *= 0.9800000190734863;
        if (this.collided) {
            this.motionX *= 0.699999988079071;
            this.motionZ *= 0.699999988079071;
            this.motionY *= -0.5;
        }
        // Only the field is decremented, not the synced value; with the default 80 the explosion
        // comes on the 80th tick.
        --this.fuse;
        if (this.fuse <= 0) {
            this.setDead();
            // Both sides mark the entity dead but only the server explodes, and returning skips
            // water handling and the smoke particle.
            if (!this.world.isRemote) {
                this.explode();
            }
            return;
        }
        this.handleWaterMovement();
        this.world.spawnParticle(ParticleType.SMOKE, this.posX, this.posY + 0.5, this.posZ, 0.0, 0.0, 0.0, new int[0]);
    }

    private void explode() {
        float f = 4.0f;
        // Strength 4, centred height/16 above the base, about 0.061 for the 0.98 height.
        this.world.createExplosion(this, this.posX, this.posY + (double)(this.height / 16.0f), this.posZ, 4.0f, true);
    }

    @Override
    protected void writeEntityToNBT(NbtCompound compoundTag2) {
        // The (short) cast keeps only the low 16 bits of the fuse.
        compoundTag2.setShort(fuseTag, (short)this.getFuse());
    }

    @Override
    protected void readEntityFromNBT(NbtCompound compoundTag2) {
        this.setFuse(compoundTag2.getShort(fuseTag));
    }

    @Nullable
    public Entity getOwner() {
        return this.owner;
    }

    @Override
    public float getEyeHeight() {
        return 0.0f;
    }

    public void setFuse(int n) {
        // Writes the synced value and the local field together so both start from the same count.
        this.dataManager.set(FUSE_PARAM, n);
        this.fuse = n;
    }

    @Override
    public void notifyDataManagerChange(IndexedTarget indexedTarget) {
        // Only a change to FUSE_PARAM copies the synced value into the local fuse, which is how a
        // client picks up the server's count.
        if (!FUSE_PARAM.equals(indexedTarget)) return;
        this.fuse = this.getDataFuse();
    }

    public int getDataFuse() {
        return (Integer)this.dataManager.get(FUSE_PARAM);
    }

    public int getFuse() {
        return this.fuse;
    }
}
