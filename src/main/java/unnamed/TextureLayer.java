package unnamed;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.apache.commons.io.IOUtils;
import org.lwjgl.opengl.GL20;

/**
 * One compiled stage of a shader program, read from the resource the program's file names; shared by the
 * programs that name it and deleted when the last of them lets it go.
 */
public class TextureLayer {
    private final LayerKind kind;
    private final String name;
    private final int shaderId;
    private int users;

    private TextureLayer(LayerKind kind, String name, int shaderId) {
        this.kind = kind;
        this.name = name;
        this.shaderId = shaderId;
    }

    /** The stage of this kind under the name: compiled from its resource on first use. */
    public static TextureLayer load(Finder2 finder, LayerKind kind, String name) throws IOException {
        // Stages are shared by kind and name: a cached one is handed back without the resource
        // being read again.
        TextureLayer layer = kind.getLoaded().get(name);
        if (layer != null) {
            return layer;
        }
        ResourcePack2 resource = finder.find(new NamespacedId(name));
        try {
            String source = IOUtils.toString(resource.getInputStream(), StandardCharsets.UTF_8);
            int shaderId = GL20.glCreateShader(kind.getGlType());
            GL20.glShaderSource(shaderId, source);
            GL20.glCompileShader(shaderId);
            // A failed compile deletes the shader and throws with the log, so nothing broken is
            // cached.
            if (GL20.glGetShaderi(shaderId, GL20.GL_COMPILE_STATUS) == 0) {
                String log = GL20.glGetShaderInfoLog(shaderId, 32768);
                GL20.glDeleteShader(shaderId);
                throw new ConfigException(kind + " " + name + ": " + log.trim());
            }
            layer = new TextureLayer(kind, name, shaderId);
            // Cached only after a clean compile; users stays 0 until attachTo is called.
            kind.getLoaded().put(name, layer);
            return layer;
        } finally {
            // Closed whether or not compiling throws.
            IOUtils.closeQuietly(resource);
        }
    }

    public void attachTo(SpriteAtlas program) {
        ++this.users;
        GL20.glAttachShader(program.getHandle(), this.shaderId);
    }

    /** Takes the stage off the program; the stage is deleted once no program holds it. */
    public void detachFrom(SpriteAtlas program) {
        GL20.glDetachShader(program.getHandle(), this.shaderId);
        // When the count reaches 0 the shader is deleted and dropped from the cache, so the next
        // load compiles it again.
        if (--this.users <= 0) {
            GL20.glDeleteShader(this.shaderId);
            this.kind.getLoaded().remove(this.name);
        }
    }
}
