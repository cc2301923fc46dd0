/*
 * Guava cache loader that fetches a game profile's textures from the client's session service,
 * falling back to an empty map when the lookup throws.
 */
package unnamed;

import com.google.common.cache.CacheLoader;
import com.google.common.collect.Maps;
import com.mojang.authlib.GameProfile;

import java.util.Map;

class TextureLoader extends CacheLoader {
   final ProfileTextureManager owner;

   TextureLoader(ProfileTextureManager owner) {
      this.owner = owner;
   }

   public Map loadTextures(GameProfile profile) throws Exception {
      Map textures;
      try {
         textures = GameClient.getInstance().getSessionService().getTextures(profile, false);
      } catch (Throwable e) {
         textures = Maps.newHashMap();
      }

      return textures;
   }

   @Override
   public Object load(Object key) throws Exception {
      // A key that is not a GameProfile fails with ClassCastException.
      return loadTextures((GameProfile) key);
   }
}
