package net.sylafen.core.state;

import java.util.HashMap;
import java.util.Map;

import net.sylafen.core.model.geometry.baked.Model;

import unnamed.NamespacedId;

/**
 * The baked models by their ids, one registry for the whole client, that the model sources read.
 */
public class ModelRegistry {
    /**
     * Created when the class loads; every caller shares this one instance.
     */
    private static final ModelRegistry INSTANCE = new ModelRegistry();
    private final Map<NamespacedId, Model> models = new HashMap<>();

    public static ModelRegistry getInstance() {
        return INSTANCE;
    }

    /**
     * Returned as is, so changes through it change the shared registry.
     */
    public Map<NamespacedId, Model> getModels() {
        return this.models;
    }
}
