/*
 * A phase that sprays breath particles from the head on early calls. On the tenth call it drops a
 * damaging area cloud on the ground just ahead of the head. After 200 calls it hands over to
 * another phase. activate zeroes ticks and also counts entries in cooldown, which is cleared only
 * by resetCooldown. deactivate removes the cloud if it still exists.
 */
package unnamed;

/**
 * reset (the client effects) and update both increment ticks, so the thresholds count calls to either
 * method.
 */
public class EffectEntity extends AbstractDamageReducer
{
    private int ticks;
    private int cooldown;
    private AreaEffectCloud spawned;

    public EffectEntity(PhaseController jumpingHelperIn)
    {
        super(jumpingHelperIn);
    }

    @Override
    public void reset()
    {
        ++this.ticks;

        // Only counts 2, 4, 6 and 8 emit, so the head sprays four times.
        if (this.ticks % 2 == 0 && this.ticks < 10)
        {
            Vec3 vec3d = this.entity.getLook(1.0F).normalize();
            // The fan starts rotated by -pi/4 and advances pi/16 per cluster, so its eight
            // directions span -pi/4 to 3pi/16.
            vec3d = vec3d.rotateY(-((float)Math.PI / 4F));
            double d0 = this.entity.head.posX;
            double d1 = this.entity.head.posY + this.entity.head.height / 2.0F;
            double d2 = this.entity.head.posZ;

            for (int i = 0; i < 8; ++i)
            {
                // Each cluster gets its own Gaussian jitter around the head centre.
                double d3 = d0 + this.entity.getRandom().nextGaussian() / 2.0D;
                double d4 = d1 + this.entity.getRandom().nextGaussian() / 2.0D;
                double d5 = d2 + this.entity.getRandom().nextGaussian() / 2.0D;

                for (int j = 0; j < 6; ++j)
                {
                    // Velocity points against the fan direction. The horizontal part grows with j,
                    // so the j = 0 particle only moves vertically.
                    this.entity.world.spawnParticle(ParticleType.DRAGON_BREATH, d3, d4, d5, -vec3d.xCoord * (double)0.08F * j, -vec3d.yCoord * (double)0.6F, -vec3d.zCoord * (double)0.08F * j, new int[0]);
                }

                vec3d = vec3d.rotateY(((float)Math.PI / 16F));
            }
        }
    }

    @Override
    public void update()
    {
        ++this.ticks;

        if (this.ticks >= 200)
        {
            // activate increments cooldown on every entry, so the fourth entry since resetCooldown
            // leads to TAKEOFF.
            if (this.cooldown >= 4)
            {
                this.entity.getPhaseManager().setPhase(PhaseType.TAKEOFF);
            }
            else
            {
                this.entity.getPhaseManager().setPhase(PhaseType.PATH_CHASE);
            }
        }
        else if (this.ticks == 10)
        {
            // The horizontal direction from body to head, with y forced to 0 so normalize gives a
            // flat unit vector.
            double d0 = this.entity.head.posX - this.entity.posX;
            double d1 = 0.0D;
            double d2 = this.entity.head.posZ - this.entity.posZ;
            Vec3 vec3d = (new Vec3(d0, d1, d2)).normalize();
            float f = 5.0F;
            // The cloud centre sits 2.5 blocks, half the radius of 5, beyond the head along that
            // direction.
            double d3 = this.entity.head.posX + vec3d.xCoord * 5.0D / 2.0D;
            double d4 = this.entity.head.posZ + vec3d.zCoord * 5.0D / 2.0D;
            double d5 = this.entity.head.posY + this.entity.head.height / 2.0F;
            MutableBlockPos pos = new MutableBlockPos(MathUtil2.floor(d3), MathUtil2.floor(d5), MathUtil2.floor(d4));

            // move down until the first non-air block
            while (this.entity.world.isAirBlock(pos))
            {
                --d5;
                pos.setXyz(MathUtil2.floor(d3), MathUtil2.floor(d5), MathUtil2.floor(d4));
            }

            // Flooring and adding 1 places the cloud on top of the first non-air block found by
            // the loop.
            d5 = MathUtil2.floor(d5) + 1;
            // The cloud lasts 200, matching the count at which update leaves this phase.
            this.spawned = new AreaEffectCloud(this.entity.world, d3, d5, d4);
            this.spawned.setOwner(this.entity);
            this.spawned.setRadius(5.0F);
            this.spawned.setDuration(200);
            this.spawned.setParticle(ParticleType.DRAGON_BREATH);
            this.spawned.addEffect(new ItemStack2(Tier.INSTANT_DAMAGE));
            this.entity.world.spawnEntity(this.spawned);
        }
    }

    @Override
    public void activate()
    {
        this.ticks = 0;
        ++this.cooldown;
    }

    @Override
    public void deactivate()
    {
        if (this.spawned != null)
        {
            this.spawned.setDead();
            // Nulling the field keeps a repeated deactivate from touching the cloud again.
            this.spawned = null;
        }
    }

    @Override
    public PhaseType getType()
    {
        return PhaseType.SITTING_FLAMING;
    }

    public void resetCooldown()
    {
        this.cooldown = 0;
    }
}
