package unnamed;

import java.util.UUID;

/**
 * The skin a player without one of its own is drawn with, and the model that skin is made for.
 */
final class DefaultSkin {
    /** The standard model; the renderer of a model name not registered by name is the standard one. */
    private static final String DEFAULT_MODEL = "default";

    private DefaultSkin() {
    }

    /** The one default skin, for every player id. */
    static NamespacedId getSkin(UUID id) {
        // The id is not read.
        return AbstractRemotePlayer.DEFAULT_SKIN;
    }

    static String getModelName(UUID id) {
        // The id is not read; every player gets the standard model.
        return DEFAULT_MODEL;
    }
}
