package unnamed;

/**
 * One load of a profile's textures: the manager that fetches them and the callback each loaded texture is handed to.
 */
class SkinLoader {
    final ProfileTextureManager textureManager;
    final TextureLoadCallback destination;

    /**
     * Both fields are final, so one loader serves one manager and one callback.
     */
    SkinLoader(ProfileTextureManager textureManager, TextureLoadCallback destination) {
        this.textureManager = textureManager;
        this.destination = destination;
    }
}
