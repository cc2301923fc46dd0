package unnamed;

import java.awt.Dimension;

/** A player item model read from its file: texture size, whether the texture is mirrored, and its layers. */
public class LevelData {
    public final Dimension size;
    public final boolean mirror;
    public final LayerSpec[] layers;

    public LevelData(Dimension size, boolean mirror, LayerSpec[] layers) {
        this.size = size;
        this.mirror = mirror;
        // The array is kept as given, not copied.
        this.layers = layers;
    }

    /** The player model's part that a layer's attach type names (LevelLoader.parseType: 0 to 6), null for none. */
    public static ModelPart selectTexture(PlayerModel2 model, int type) {
        // Numbers outside 0 to 6 give null, so callers must handle a layer with no part.
        switch (type) {
            case 0: return model.head;
            case 1: return model.headwear;
            case 2: return model.body;
            case 3: return model.rightArm;
            case 4: return model.leftArm;
            case 5: return model.rightLeg;
            case 6: return model.leftLeg;
            default: return null;
        }
    }
}
