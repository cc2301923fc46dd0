package unnamed;

/**
 * The humanoid model the mob renderer and its armour layers draw with; the armour layers build it
 * inflated, on a texture half as tall when asked.
 */
public class PoseAnimatedModel extends PlayerModel2 {
    public PoseAnimatedModel() {
        this(0.0F, false);
    }

    public PoseAnimatedModel(float scaleFactor, boolean halfHeightTexture) {
        // The texture is 64 by 32 for the half-height armour textures, else 64 by 64.
        super(scaleFactor, 0.0F, 64, halfHeightTexture ? 32 : 64);
    }
}
