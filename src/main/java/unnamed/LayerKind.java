package unnamed;

import com.google.common.collect.Maps;

import java.util.Map;

import org.lwjgl.opengl.GL20;

/**
 * The two stages of a shader program: the vertex stage (PRIMARY) and the fragment stage (SECONDARY), each
 * with the compiled stages of its kind by name, so programs naming the same one share it.
 */
public enum LayerKind {
    PRIMARY(GL20.GL_VERTEX_SHADER),
    SECONDARY(GL20.GL_FRAGMENT_SHADER);

    private final int glType;
    /**
     * There is one map per stage for the whole program, and getLoaded hands out this live map, so
     * changes made by callers are shared.
     */
    private final Map<String, TextureLayer> loaded = Maps.newHashMap();

    LayerKind(int glType) {
        this.glType = glType;
    }

    public int getGlType() {
        return this.glType;
    }

    public Map<String, TextureLayer> getLoaded() {
        return this.loaded;
    }
}
