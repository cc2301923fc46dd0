package unnamed;

import java.util.Map;
import java.util.Properties;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * One custom item texture rule of a resource pack, read from its properties file: which items it is for, what
 * it asks of the stack (damage, stack size, enchantments, tag values, hand) and the texture it puts on the item
 * (type 1), over its enchantment glint (type 2), on the worn armour (type 3) or on the elytra (type 4).
 * {@link ResourceLoader2} sorts, matches and draws the rules.
 * <p>
 * The names of the properties are hidden in this tree ({@link ResourceLoader2} writes its own through its packed
 * strings, and a reader would have to take the same ones), so no property is read: a rule made from a file holds
 * nothing and {@link #isValid} refuses it, and {@link ResourceLoader2} keeps no rule, as when no pack has one.
 */
public class ItemOverride extends SortKey {
    private static final Logger LOGGER = LogManager.getLogger();
    public int type;
    public int[] itemIds;
    public NamespacedId texture;
    /** Textures by the armour layer they replace. */
    public Map<String, NamespacedId> textures;
    public Matcher damage;
    public int damageMask;
    public boolean damagePercent;
    public Matcher stackSize;
    public Matcher enchantmentIds;
    public Matcher enchantmentLevels;
    public PathPattern[] nbtMatchers;
    /** 0 either way, 1 only while not flipped, 2 only while flipped ({@link ResourceLoader2#setFlipped}). */
    public int hand;
    public int blend;
    public float speed;
    public float rotation;
    public int layer;
    private Sprite sprite;

    /**
     * Only the key and label are set, so type stays 0 and isValid refuses the rule.
     */
    public ItemOverride(Properties properties, String path) {
        // The key is the file name after the last slash. With no slash, lastIndexOf gives -1 and
        // the key is the whole path.
        int slash = path.lastIndexOf('/');
        this.key = path.substring(slash + 1);
        this.label = path;
    }

    /** Whether the rule can be used: a kind, the items (or, over the glint, the enchantments) and a texture. */
    public boolean isValid(String path) {
        if (this.type < 1 || this.type > 4) {
            LOGGER.warn("Item texture rule {} not used: its properties are not read (their names are hidden)", path);
            return false;
        }
        // A glint rule (type 2) is matched by its enchantments; the other kinds are matched by
        // item ids.
        if (this.type == 2 ? this.enchantmentIds == null : this.itemIds == null) {
            LOGGER.warn("Item texture rule {} names no item", path);
            return false;
        }
        // Either one texture or the per-layer textures are enough.
        if (this.texture == null && this.textures == null) {
            LOGGER.warn("Item texture rule {} names no texture", path);
            return false;
        }
        return true;
    }

    /** Looks up the sprite of the rule's texture in the atlas. */
    public void applyConfig(ConfigSource atlas) {
        // This must run once the atlas holds the sprites. Without a texture the sprite stays null,
        // and getTextureSize answers 1.
        this.sprite = this.texture == null ? null : atlas.findSprite(this.texture.toString());
    }

    /*
     * addParticles, build and finish: what a rule hands the particle manager, and the model description its flat
     * model is built from, are among its hidden properties (no line shows them), so these do nothing, and no rule
     * has a model to put in place of the item's.
     */
    public void addParticles(ParticleManager particles) {
    }

    public void build(ConfigSource atlas, ModelLayerBuilder builder) {
    }

    public void finish() {
    }

    /** The model the rule puts in place of the item's model: none (see build). */
    public ConfigValue getConfig(NamespacedId id, boolean override) {
        return null;
    }

    /** The size of the rule's texture in sixteen-pixel steps (1 for a sixteen-pixel sprite or none). */
    public float getTextureSize(TextureManager textureManager) {
        // For example, a 32-pixel-wide sprite gives 2.0, and an 8-pixel one gives 0.5.
        return this.sprite == null ? 1.0F : this.sprite.getWidth() / 16.0F;
    }
}
