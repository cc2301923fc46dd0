/*
 * Task that passes the skin and cape textures from a profile texture map to the owning loader's
 * texture manager. Both loads target the owner's destination. The owner's textureManager and
 * destination fields are read when run executes, not when the task is built.
 */
package unnamed;

import com.mojang.authlib.minecraft.MinecraftProfileTexture;

import java.util.Map;

class TextureLoadTask implements Runnable {

    final Map skins;
    final SkinLoader owner;

    TextureLoadTask(SkinLoader skinLoader, Map map) {
        this.owner = skinLoader;
        this.skins = map;
    }

    @Override
    public void run() {
        int enabled = Flags.isEnabled() ? 1 : 0;
        boolean present = skins.containsKey(MinecraftProfileTexture.Type.SKIN);

        // With the flag off, the skin is loaded if its key is present. present is then re-checked
        // for the cape key, so each texture loads only when its own entry exists.
        if (enabled == 0) {
            if (present) {
                owner.textureManager.loadSkin((MinecraftProfileTexture) skins.get(MinecraftProfileTexture.Type.SKIN), MinecraftProfileTexture.Type.SKIN, this.owner.destination);
            }

            present = skins.containsKey(MinecraftProfileTexture.Type.CAPE);
        }
        if (present) {
            this.owner.textureManager.loadSkin((MinecraftProfileTexture) skins.get(MinecraftProfileTexture.Type.CAPE), MinecraftProfileTexture.Type.CAPE, this.owner.destination);
        }
    }

}
