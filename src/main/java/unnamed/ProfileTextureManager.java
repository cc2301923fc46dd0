package unnamed;

import com.google.common.cache.CacheBuilder;
import com.google.common.cache.LoadingCache;
import com.mojang.authlib.GameProfile;
import com.mojang.authlib.minecraft.MinecraftProfileTexture;

import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * The skins and capes of player profiles: which textures a profile names, looked up once in a while
 * per profile, and each texture fetched from its address into the texture manager.
 */
public class ProfileTextureManager {
    /**
     * Entries drop 15 seconds after their last access, so a profile's textures are looked up again
     * after that.
     */
    private final LoadingCache<GameProfile, Map> profileTextures = CacheBuilder.newBuilder().expireAfterAccess(15L, TimeUnit.SECONDS).build(new TextureLoader(this));

    /** The textures the profile names, by kind; empty when it names none. */
    public Map loadSkinFromCache(GameProfile profile) {
        return this.profileTextures.getUnchecked(profile);
    }

    /** The location of the texture, fetched from its address on first use; skins are put on the 64x64 canvas. */
    public NamespacedId loadSkin(MinecraftProfileTexture texture, MinecraftProfileTexture.Type type) {
        // Keyed by the texture's hash, so profiles with the same skin share one location.
        NamespacedId location = new NamespacedId("skins/" + texture.getHash());
        TextureManager textureManager = GameClient.getInstance().getTextureManager();
        // The download starts only when nothing is registered at this location, so each hash is
        // fetched once while its texture stays registered.
        if (textureManager.getTexture(location) == null) {
            // Only skins go through the converter; capes and other kinds load as they come.
            ImageFilter filter = type == MinecraftProfileTexture.Type.SKIN ? new SkinImageConverter() : null;
            textureManager.loadTexture(location, new ImageDownloader(null, texture.getUrl(), null, filter));
        }
        return location;
    }

    /** Fetches the texture as {@link #loadSkin(MinecraftProfileTexture, MinecraftProfileTexture.Type)} does and hands its location to the callback. */
    public NamespacedId loadSkin(MinecraftProfileTexture texture, MinecraftProfileTexture.Type type, TextureLoadCallback callback) {
        NamespacedId location = this.loadSkin(texture, type);
        // The callback gets the location at once, whether the texture was already there or just
        // requested.
        callback.onTextureLoaded(type, location, texture);
        return location;
    }
}
