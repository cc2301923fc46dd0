package unnamed;

import com.google.common.collect.Maps;

import java.io.IOException;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The client's texture atlas: the sprites registered by name, each read from an image under the
 * atlas' base path, and the blank sprite that stands for one that is not there.
 */
public class ConfigSource extends AbstractTexture {
    private static final Logger LOGGER = LogManager.getLogger();
    /** The id the block sprites' atlas is bound under. */
    public static final NamespacedId BLOCKS_TEXTURE = new NamespacedId("textures/blocks_texture.png") /* our own path: no file names it */;
    private final String basePath;
    private final Map<String, Sprite> sprites = Maps.newHashMap();
    private Sprite defaultSprite;
    /** The size the atlas was laid out at. */
    public int width;
    public int height;

    public ConfigSource(String basePath) {
        this.basePath = basePath;
    }

    /** The blank sprite drawn where a sprite is not there. */
    public Sprite getDefaultSprite() {
        // Made on first use; every later call returns the same sprite.
        if (this.defaultSprite == null) {
            this.defaultSprite = new Sprite("missing");
        }
        return this.defaultSprite;
    }

    /** The image a sprite of this name is read from: base path/name.png in the same namespace. */
    public NamespacedId resolveLocation(NamespacedId id) {
        // e.g. base path textures and name stone give textures/stone.png in the name's namespace.
        return new NamespacedId(id.getNamespace(), this.basePath + "/" + id.getPath() + ".png");
    }

    /**
     * Registers the sprite under its name and reads its frames through the finder; the sprite already
     * registered under that name where there is one.
     */
    public Sprite registerSprite(Finder2 finder, Sprite sprite) {
        // A name is registered once: the first sprite kept wins, and the one passed in is neither
        // stored nor loaded.
        Sprite known = this.sprites.get(sprite.getName());
        if (known != null) {
            return known;
        }
        // Stored before its frames are read, so a sprite whose image cannot be read stays
        // registered and the failure is only logged.
        this.sprites.put(sprite.getName(), sprite);
        try {
            sprite.loadFrames(finder.find(this.resolveLocation(new NamespacedId(sprite.getName()))), 1);
        } catch (IOException | RuntimeException e) {
            LOGGER.warn("Cannot read sprite {}: {}", sprite.getName(), e.toString());
        }
        return sprite;
    }

    /** The sprite registered under the name, or null when there is none. */
    public Sprite findSprite(String name) {
        return this.sprites.get(name);
    }

    /** The sprite registered under the name, or the blank one. */
    public Sprite getSprite(String name) {
        Sprite sprite = this.sprites.get(name);
        // Never null: an unknown name gets the blank sprite.
        return sprite == null ? this.getDefaultSprite() : sprite;
    }

    public Sprite getSprite(NamespacedId id) {
        // Looked up by the id's string form, which must match the name it was registered under.
        return this.getSprite(id.toString());
    }

    /** Reads the frames of every sprite registered again through the finder. */
    @Override
    public void load(Finder2 finder) {
        // A sprite that fails is logged and skipped; the rest still load.
        for (Sprite sprite : this.sprites.values()) {
            try {
                sprite.loadFrames(finder.find(this.resolveLocation(new NamespacedId(sprite.getName()))), 1);
            } catch (IOException | RuntimeException e) {
                LOGGER.warn("Cannot read sprite {}: {}", sprite.getName(), e.toString());
            }
        }
    }
}
