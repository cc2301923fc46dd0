/*
 * Holds the settings of one sound: an id, a category, width and height scales, three offsets, an
 * active flag, a count and a mode, which subclasses fill in. findEntry must run before getSpeed or
 * getRange. Those two multiply the scales by the looked-up shape's width and height, and shape is
 * unset until then.
 */
package unnamed;

import javax.annotation.Nullable;

public abstract class EntityBase implements SettingsSource
{
    @Nullable private EntityUpdate result;

    protected Shape2 shape;
    protected SoundCategory material;
    protected NamespacedId world;
    /**
     * Both scales default to 1, so getSpeed and getRange return the raw shape size unless a
     * subclass changes them.
     */
    protected float widthScale = 1.0F;
    protected float heightScale = 1.0F;
    protected float eyeOffset;
    protected float headOffset;
    protected float stepHeight;
    protected boolean active;
    protected int tickCount;
    protected Mode mode = Mode.LINEAR;

    protected EntityBase(SoundEvent state, SoundCategory type)
    {
        // Only the event's id is kept; the event object itself is not stored.
        this(state.getId(), type);
    }

    protected EntityBase(NamespacedId entry, SoundCategory type)
    {
        this.world = entry;
        this.material = type;
    }

    @Override
    public NamespacedId getStorage()
    {
        return this.world;
    }

    /**
     * Looks up the entry for this id; the shape falls back to the shared missing one when there is no entry
     */
    @Override
    public EntityUpdate findEntry(SoundHandler storage)
    {
        this.result = storage.getEntry(this.world);
        // Setting MISSING first means a failed lookup replaces any shape from an earlier call
        // instead of leaving it in place.
        this.shape = SoundHandler.MISSING;
        if (this.result != null)
        {
            this.shape = this.result.getShape();
        }

        return this.result;
    }

    @Override
    public Shape2 getProperties()
    {
        return this.shape;
    }

    @Override
    public SoundCategory getSettings()
    {
        return this.material;
    }

    @Override
    public boolean isEnabled()
    {
        return this.active;
    }

    @Override
    public int getCount()
    {
        return this.tickCount;
    }

    @Override
    public float getSpeed()
    {
        return this.widthScale * this.shape.getWidth();
    }

    @Override
    public float getRange()
    {
        return this.heightScale * this.shape.getHeight();
    }

    @Override
    public float getFriction()
    {
        return this.eyeOffset;
    }

    @Override
    public float getDrag()
    {
        return this.headOffset;
    }

    @Override
    public float getWeight()
    {
        return this.stepHeight;
    }

    @Override
    public Mode getOwner()
    {
        return this.mode;
    }
}
