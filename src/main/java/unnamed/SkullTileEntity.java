package unnamed;

import com.mojang.authlib.GameProfile;

import javax.annotation.Nullable;

/**
 * The block data of a placed head: which kind of head it is (3 = a player's, with the player's
 * profile), its turn in sixteenths of a full circle when it stands on a floor, and the animation
 * count of a head that moves while its block is powered.
 */
public class SkullTileEntity extends TileEntity implements Tickable {
    /** The kind of head that moves while powered (the one SkullRenderer draws with its own model). */
    private static final int ANIMATED_TYPE = 5;
    private int skullType;
    private int skullRotation;
    @Nullable
    private GameProfile playerProfile;
    private boolean animated;
    private int animationTicks;

    /** A named profile without an id gets the id that a player of that name has without a sign-in service. */
    @Nullable
    public static GameProfile updateGameProfile(@Nullable GameProfile profile) {
        // Returns the profile unchanged when it is null, already has an id, or has no usable name,
        // so an existing id is never replaced and no id is made from an empty name.
        if (profile == null || profile.getId() != null || profile.getName() == null || profile.getName().isEmpty()) {
            return profile;
        }
        return new GameProfile(EntityPlayer.getOfflineUuid(profile.getName()), profile.getName());
    }

    @Override
    public void tick() {
        // Only the moving kind counts, and only once placed in a world, since power is read from
        // the world.
        if (this.skullType == ANIMATED_TYPE && this.world != null) {
            // Follows the power every tick; the count is kept when power drops, so the animation
            // resumes where it stopped.
            this.animated = this.world.isBlockPowered(this.pos);
            if (this.animated) {
                ++this.animationTicks;
            }
        }
    }

    /** The animation count, advanced by the part of a tick gone while it runs. */
    public float getAnimationProgress(float partialTicks) {
        // The fraction is added only while running, so a stopped head holds still between ticks.
        return this.animated ? this.animationTicks + partialTicks : this.animationTicks;
    }

    public int getSkullType() {
        return this.skullType;
    }

    public void setSkullType(int skullType) {
        this.skullType = skullType;
        // Any change of kind drops the profile, so only setPlayerProfile leaves a head with one.
        this.playerProfile = null;
    }

    public int getSkullRotation() {
        return this.skullRotation;
    }

    public void setRotation(int rotation) {
        this.skullRotation = rotation;
    }

    @Nullable
    public GameProfile getPlayerProfile() {
        return this.playerProfile;
    }

    /** Makes this a player's head, of the given player. */
    public void setPlayerProfile(@Nullable GameProfile profile) {
        // Sets the kind itself, so callers need not call setSkullType first, which would clear the
        // profile.
        this.skullType = 3;
        this.playerProfile = updateGameProfile(profile);
        this.markDirty();
    }
}
