/*
 * Builds EntityBase instances with preset parameters. The static factories fix category, scales,
 * flag, count and mode. Every constructor funnels into the id-based one, which writes the
 * inherited fields.
 */
package unnamed;

public class SoundEventFactory extends EntityBase
{
    public SoundEventFactory(SoundEvent state, SoundCategory type, float theta, float phi, BlockPos2 pos)
    {
        // Adding 0.5 centres the sound in the block; for example, block (2, 5, -3) gives (2.5,
        // 5.5, -2.5).
        this(state, type, theta, phi, pos.getX() + 0.5F, pos.getY() + 0.5F, pos.getZ() + 0.5F);
    }

    public static SoundEventFactory create(SoundEvent state, float pitch)
    {
        // The width scale is fixed at 0.25, and pitch becomes heightScale.
        return createScaled(state, pitch, 0.25F);
    }

    public static SoundEventFactory createScaled(SoundEvent state, float pitch, float scaleBy)
    {
        // MASTER category, inactive, count 0, mode NONE and all offsets zero.
        return new SoundEventFactory(state, SoundCategory.MASTER, scaleBy, pitch, false, 0, Mode.NONE, 0.0F, 0.0F, 0.0F);
    }

    public static SoundEventFactory createDefault(SoundEvent state)
    {
        return new SoundEventFactory(state, SoundCategory.MUSIC, 1.0F, 1.0F, false, 0, Mode.NONE, 0.0F, 0.0F, 0.0F);
    }

    public static SoundEventFactory createAt(SoundEvent state, float debuff, float minimum, float maximum)
    {
        // RECORDS with widthScale 4 and LINEAR mode, passing the three floats through as offsets.
        return new SoundEventFactory(state, SoundCategory.RECORDS, 4.0F, 1.0F, false, 0, Mode.LINEAR, debuff, minimum, maximum);
    }

    public SoundEventFactory(SoundEvent state, SoundCategory type, float theta, float phi, float psi, float omega, float pi)
    {
        // The public position form is always inactive, with count 0 and LINEAR mode.
        this(state, type, theta, phi, false, 0, Mode.LINEAR, psi, omega, pi);
    }

    private SoundEventFactory(SoundEvent state, SoundCategory type, float theta, float phi, boolean currentFrom, int pos, Mode listener, float psi, float omega, float offset)
    {
        this(state.getId(), type, theta, phi, currentFrom, pos, listener, psi, omega, offset);
    }

    public SoundEventFactory(NamespacedId storage, SoundCategory type, float theta, float phi, boolean currentFrom, int currentIndex, Mode animDestMode, float psi, float omega, float offset)
    {
        super(storage, type);
        this.widthScale = theta;
        this.heightScale = phi;
        this.eyeOffset = psi;
        this.headOffset = omega;
        this.stepHeight = offset;
        this.active = currentFrom;
        this.tickCount = currentIndex;
        this.mode = animDestMode;
    }
}
