package unnamed;

import com.mojang.authlib.GameProfile;

import javax.annotation.Nullable;

/**
 * What the client knows of one player on the server's player list: the profile and the game mode,
 * and the skin, fetched by the player's name the first time it is asked for.
 */
public class PlayerInfo {
    private final GameProfile profile;
    @Nullable
    private GameMode gameMode;
    @Nullable
    private NamespacedId skinLocation;

    /**
     * The game mode may be null.
     */
    public PlayerInfo(GameProfile profile, @Nullable GameMode gameMode) {
        this.profile = profile;
        this.gameMode = gameMode;
    }

    public GameProfile getProfile() {
        return this.profile;
    }

    @Nullable
    public GameMode getGameMode() {
        return this.gameMode;
    }

    /** Whether the player has a skin of its own: one is fetched for each player with a name. */
    public boolean hasSkinLocation() {
        return this.loadSkin() != null;
    }

    /** The player's own skin, or the default skin for a player without a name. */
    public NamespacedId getSkinLocation() {
        NamespacedId skin = this.loadSkin();
        return skin == null ? DefaultSkin.getSkin(this.profile.getId()) : skin;
    }

    @Nullable
    private NamespacedId loadSkin() {
        String name = this.profile.getName();
        // A null or empty name never fetches, so the default skin is used. Once skinLocation holds
        // the fetched result, later calls return it without fetching again.
        if (this.skinLocation == null && name != null && !name.isEmpty()) {
            this.skinLocation = AbstractRemotePlayer.getSkinResourceFor(name);
            AbstractRemotePlayer.loadSkinTexture(this.skinLocation, name);
        }
        return this.skinLocation;
    }

    /** The server's player list names no cape texture: the player's own textures come by its id (PlayerDataThread). */
    @Nullable
    public NamespacedId getCapeLocation() {
        return null;
    }

    /** The elytra is drawn with the cape texture. */
    @Nullable
    public NamespacedId getElytraLocation() {
        return this.getCapeLocation();
    }

    /** The skin fetched by name is made for the default model. */
    public String getModelName() {
        // The model comes from the profile's id, as the default skin does, even when a skin was
        // fetched by name.
        return DefaultSkin.getModelName(this.profile.getId());
    }
}
