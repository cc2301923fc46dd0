// Stand-in for com.mojang.authlib.minecraft.MinecraftSessionService (the sign-in library's session
// service, which no registry serves): only the member this project calls. It reads the textures
// that a profile carries in its "textures" property and asks no server; signatures are not checked.
package com.mojang.authlib.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.EnumMap;
import java.util.Map;

public class MinecraftSessionService {
    /**
     * The skin and cape addresses in the profile's "textures" property (Base64 JSON with a
     * "textures" object keyed by SKIN and CAPE, each with a "url"); empty when it has none.
     */
    public Map<MinecraftProfileTexture.Type, MinecraftProfileTexture> getTextures(GameProfile profile, boolean requireSecure) {
        Map<MinecraftProfileTexture.Type, MinecraftProfileTexture> result = new EnumMap<>(MinecraftProfileTexture.Type.class);
        for (Property property : profile.getProperties().get("textures")) {
            // A property without a signature is skipped here, whereas the real session service
            // throws InsecureTextureException and also checks signed ones against its key.
            if (requireSecure && !property.hasSignature()) {
                continue;
            }
            String json = new String(Base64.getDecoder().decode(property.getValue()), StandardCharsets.UTF_8);
            JsonElement textures = new JsonParser().parse(json).getAsJsonObject().get("textures");
            if (textures == null || !textures.isJsonObject()) {
                continue;
            }
            for (MinecraftProfileTexture.Type type : MinecraftProfileTexture.Type.values()) {
                JsonObject entry = textures.getAsJsonObject().getAsJsonObject(type.name());
                if (entry != null && entry.has("url")) {
                    result.put(type, new MinecraftProfileTexture(entry.get("url").getAsString()));
                }
            }
        }
        return result;
    }
}
