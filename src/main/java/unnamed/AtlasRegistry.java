package unnamed;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.opengl.GL20;

/**
 * Makes the GL programs: a name for a new program, linking it from its two stages, and deleting it.
 */
public class AtlasRegistry {
    private static final Logger LOGGER = LogManager.getLogger();
    /**
     * Made on first use with no locking; like every GL call here, use it from the thread that
     * holds the GL context.
     */
    private static AtlasRegistry instance;

    public static AtlasRegistry getInstance() {
        if (instance == null) {
            instance = new AtlasRegistry();
        }
        return instance;
    }

    public int createHandle() throws ConfigException {
        int handle = GL20.glCreateProgram();
        // glCreateProgram answers 0 when it fails, so a program name that is not positive is
        // refused before anything is attached.
        if (handle <= 0) {
            throw new ConfigException("program " + handle);
        }
        return handle;
    }

    /** Links the program from its vertex and fragment stages. */
    public void register(SpriteAtlas program) {
        program.getSecondaryLayer().attachTo(program);
        program.getPrimaryLayer().attachTo(program);
        GL20.glLinkProgram(program.getHandle());
        // A failed link is only logged, with the first 32768 characters of the info log; the
        // program keeps its name.
        if (GL20.glGetProgrami(program.getHandle(), GL20.GL_LINK_STATUS) == 0) {
            LOGGER.warn("{}: {}", program.getHandle(), GL20.glGetProgramInfoLog(program.getHandle(), 32768));
        }
    }

    public void unregister(SpriteAtlas program) {
        // Both stages are detached before the program is deleted, in the same order they were
        // attached.
        program.getSecondaryLayer().detachFrom(program);
        program.getPrimaryLayer().detachFrom(program);
        GL20.glDeleteProgram(program.getHandle());
    }
}
