/*
 * Describes one face: optional cull direction, tint index, texture name and UV; NONE is the null
 * direction.
 */
package unnamed;

import javax.annotation.Nullable;

public class Slot4
{
    public static final Direction2 NONE = null;
    public final Direction2 cullFace;
    public final int tintIndex;
    public final String texture;
    public final FaceUv uv;

    /**
     * parent becomes cullFace and may be null.
     */
    public Slot4(@Nullable Direction2 parent, int index, String label, FaceUv source)
    {
        this.cullFace = parent;
        this.tintIndex = index;
        this.texture = label;
        this.uv = source;
    }
}
