package unnamed;

/** Takes the sprites it needs from a texture atlas once the atlas has been filled. */
public interface Consumer2 {
    /**
     * Called once the atlas is filled; a name never registered comes back from getSprite as the
     * blank sprite.
     */
    void populate(ConfigSource atlas);
}
