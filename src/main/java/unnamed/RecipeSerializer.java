/*
 * Abstract base for converting ChunkPredicate recipes to and from Gson JsonObjects. Each instance
 * carries the NamespacedId it is registered under and the recipe class it handles, both fixed at
 * construction and exposed only through getters.
 */
package unnamed;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;

public abstract class RecipeSerializer {

    private final NamespacedId registryName;

    private final Class recipeClass;

    protected RecipeSerializer(NamespacedId registryName, Class recipeClass) {
        this.registryName = registryName;
        this.recipeClass = recipeClass;
    }

    public NamespacedId getRegistryName() {
        return this.registryName;
    }

    public Class getRecipeClass() {
        return this.recipeClass;
    }

    public abstract void toJson(JsonObject json, ChunkPredicate recipe, JsonSerializationContext ctx);

    public abstract ChunkPredicate fromJson(JsonObject json, JsonDeserializationContext ctx);

}
