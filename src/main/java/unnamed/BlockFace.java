package unnamed;

import javax.annotation.Nullable;

/** One face of a block model element: the side it is culled by, its tint, texture name and UVs. */
public class BlockFace {
    @Nullable
    public final Direction2 cullFace;
    public final int tintIndex;
    public final String texture;
    public final FaceUv uv;

    public BlockFace(@Nullable Direction2 cullFace, int tintIndex, String texture, FaceUv uv) {
        this.cullFace = cullFace;
        this.tintIndex = tintIndex;
        this.texture = texture;
        this.uv = uv;
    }
}
