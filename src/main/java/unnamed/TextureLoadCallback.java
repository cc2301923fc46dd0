/*
 * Callback that receives a loaded profile texture along with its type and a NamespacedId location.
 */
package unnamed;

import com.mojang.authlib.minecraft.MinecraftProfileTexture;

public interface TextureLoadCallback {
   void onTextureLoaded(MinecraftProfileTexture.Type type, NamespacedId location, MinecraftProfileTexture texture);
}
