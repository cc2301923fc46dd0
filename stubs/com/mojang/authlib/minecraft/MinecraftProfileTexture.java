// Stand-in for com.mojang.authlib.minecraft.MinecraftProfileTexture (the sign-in library, which no
// registry serves): only the members this project calls, written from its callers.
package com.mojang.authlib.minecraft;

/**
 * A texture that a player profile points at (skin or cape), found by its address.
 */
public class MinecraftProfileTexture {
    private final String url;

    public MinecraftProfileTexture(String url) {
        this.url = url;
    }

    public String getUrl() {
        return this.url;
    }

    /** The last part of the address, which names the image. */
    public String getHash() {
        // Keeps any extension; the library's strips it.
        return this.url.substring(this.url.lastIndexOf('/') + 1);
    }

    /** The kinds of profile texture. */
    public enum Type {
        SKIN,
        CAPE
    }
}
