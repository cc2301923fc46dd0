package unnamed;

import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

/**
 * A model as its description gives it, before it is baked: its elements, its texture variables (a value
 * is a sprite name, or "#name" naming another variable), its view transforms and item overrides; what it
 * leaves out comes from its parent. {@link ModelLayerBuilder} makes the flat item model as one.
 */
public class ModelData {
    @Nullable
    private final ModelData parent;
    private final List<ModelElement> elements;
    private final Map<String, String> textures;
    private final boolean ambientOcclusion;
    private final boolean gui3d;
    private final Format transforms;
    private final List overrides;

    public ModelData(@Nullable ModelData parent, List<ModelElement> elements, Map<String, String> textures, boolean ambientOcclusion, boolean gui3d, Format transforms, List overrides) {
        this.parent = parent;
        this.elements = elements;
        this.textures = textures;
        this.ambientOcclusion = ambientOcclusion;
        this.gui3d = gui3d;
        this.transforms = transforms;
        this.overrides = overrides;
    }

    /** Whether the variable names a sprite, here or in a parent. */
    public boolean hasTexture(String name) {
        return this.resolveTexture(name) != null;
    }

    /** The sprite the variable names, following "#" references (at most ten deep); null when none. */
    @Nullable
    public String resolveTexture(String name) {
        // A bare name gets a "#" so the loop looks it up; "all" and "#all" resolve alike.
        String value = name.startsWith("#") ? name : "#" + name;
        // Ten hops cap a chain, so a cycle such as a → "#b", b → "#a" ends. A chain still on a "#"
        // after ten hops gives null.
        for (int depth = 0; depth < 10 && value.startsWith("#"); ++depth) {
            // Each hop starts again at this model, so a parent's "#x" can be answered by this
            // model's own x.
            String next = this.lookUp(value.substring(1));
            if (next == null) {
                return null;
            }
            value = next;
        }
        return value.startsWith("#") ? null : value;
    }

    @Nullable
    private String lookUp(String name) {
        String value = this.textures.get(name);
        // A variable set here hides the parent's one; only a missing variable falls through to the
        // parent, and from there up the chain.
        if (value == null && this.parent != null) {
            return this.parent.lookUp(name);
        }
        return value;
    }

    public Format getTransforms() {
        return this.transforms;
    }

    public List getOverrides() {
        return this.overrides;
    }
}
