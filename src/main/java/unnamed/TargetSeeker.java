/*
 * Defines a 1×1 projectile that, on impact, spawns a growing harming cloud and then removes
 * itself. Each constructor passes its arguments to the parent and then sets the same size. The key
 * built once in the static block is used only by register. handleCollision drives all the
 * behaviour: it filters the hit, gathers nearby entities, configures the cloud, may move it, then
 * adds it to the world and kills this entity.
 */
package unnamed;

import java.util.List;

public class TargetSeeker 
extends PhysicsEntity {
    /**
     * Assigned once in the static block by running each character through an XOR that depends on
     * its index, then interned.
     */
    private static final String lookupKey;

    static {
        char[] c_ar = "".toCharArray();
        int length = c_ar.length;
        int n = 0;
        // a string of at most one character is decoded before the length check
        boolean decodeFirst = length <= 1;
        while (decodeFirst || n < length) {
            int n5;
            // The XOR operand is chosen by index modulo 7 and mixed with 4 before it is applied.
            switch (n % 7) {
                default: {
                    n5 = 59;
                    break;
                }
                case 5: {
                    n5 = 18;
                    break;
                }
                case 4: {
                    n5 = 75;
                    break;
                }
                case 1: 
                case 2: {
                    n5 = 74;
                    break;
                }
                case 3: {
                    n5 = 104;
                    break;
                }
                case 0: {
                    n5 = 97;
                }
            }
            c_ar[n] = (char)(c_ar[n] ^ (4 ^ n5));
            n++;
            decodeFirst = false;
        }
        lookupKey = new String(c_ar).intern();
    }

    public TargetSeeker(World world) {
        super(world);
        this.setSize(1.0f, 1.0f);
    }

    public TargetSeeker(World world, double d, double d2, double d3, double d4, double d5, double d6) {
        super(world, d, d2, d3, d4, d5, d6);
        this.setSize(1.0f, 1.0f);
    }

    public TargetSeeker(World world, Entity entity, double d, double d2, double d3) {
        super(world, entity, d, d2, d3);
        this.setSize(1.0f, 1.0f);
    }

    public static void register(Registry2 registry2) {
        PhysicsEntity.log(registry2, lookupKey);
    }

    @Override
    protected void handleCollision(AiContext compoundTag) {
        boolean bl = Flags.isSet();
        boolean bl2 = false;
        Entity2 hitEntity = compoundTag.hitEntity;
        // A hit on this projectile's own owner ends the method without spawning anything.
        if (bl || hitEntity != null) {
            bl2 = hitEntity.isEntityEqual(this.owner);
        }
        if (bl2) {
            return;
        }
        // Unless the flag is set, only the non-remote world creates the cloud.
        if (!bl && this.world.isRemote) {
            return;
        }
        // The search box extends 4 blocks further horizontally and 2 blocks further vertically
        // than this entity's box.
        List list = this.world.getEntitiesWithinAABB(Entity.class, this.getBoundingBox().grow(4.0, 2.0, 4.0));
        AreaEffectCloud areaEffectCloud = new AreaEffectCloud(this.world, this.posX, this.posY, this.posZ);
        areaEffectCloud.setOwner(this.owner);
        areaEffectCloud.setParticle(ParticleType.BREATH);
        areaEffectCloud.setRadius(3.0f);
        areaEffectCloud.setDuration(600);
        // The rate is (7 - 3) / 600, about 0.0067 per tick, so the radius grows from 3 toward 7
        // over the cloud's 600-tick life.
        areaEffectCloud.setRadiusChangePerTick((7.0f - areaEffectCloud.getRadius()) / areaEffectCloud.getDuration());
        areaEffectCloud.addEffect(new ItemStack2(Tier.HARMING, 1, 1));
        if (bl || !list.isEmpty()) {
            // the cloud moves to the first entity found within range
            for (Entity entity : (List<Entity>) list) {
                double d = this.distanceTo(entity);
                // When the flag is set, the loop exits at its first entity, so the cloud stays at
                // the impact point.
                if (bl) break;
                if (d < 16.0) {
                    areaEffectCloud.setPosition(entity.posX, entity.posY, entity.posZ);
                    break;
                }
            }
        }
        // The event plays at the impact point even if the cloud was moved onto an entity.
        this.world.playEvent(2006, new BlockPos2(this.posX, this.posY, this.posZ), 0);
        this.world.addEntity(areaEffectCloud);
        // The cloud is added to the world before this entity is marked dead.
        this.setDead();
    }

    @Override
    public boolean canCollide() {
        return false;
    }

    @Override
    public boolean canAttack(DamageSource2 damageSource2, float f) {
        return false;
    }

    @Override
    protected ParticleType getParticleType() {
        return ParticleType.BREATH;
    }

    @Override
    protected boolean canRemove() {
        return false;
    }
}
