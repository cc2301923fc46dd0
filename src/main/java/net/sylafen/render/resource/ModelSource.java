/*
 * Base for objects that name a model and a texture for any animated object, with baked models
 * fetched from the shared ModelRegistry by id; subclasses supply getModel and getTexture.
 */
package net.sylafen.render.resource;

import net.sylafen.core.model.geometry.baked.Model;
import net.sylafen.core.state.ModelRegistry;

import unnamed.NamespacedId;

public abstract class ModelSource {
    public boolean enabled = false;
    public double scale;

    public ModelSource() {
    }

    /**
     * Reads the registry's model collection by id, so a model must be registered before it can be
     * fetched.
     */
    public Model getCache(NamespacedId id) {
        return ModelRegistry.getInstance().getModels().get(id);
    }

    public abstract NamespacedId getModel(Object animatable);

    public abstract NamespacedId getTexture(Object animatable);

    private static String[] cachedStrings;

    static {
        if (getCachedStrings() != null) {
            setCachedStrings(new String[4]);
        }
    }

    public static void setCachedStrings(String[] cachedStrings) {
        ModelSource.cachedStrings = cachedStrings;
    }

    public static String[] getCachedStrings() {
        return ModelSource.cachedStrings;
    }
}
