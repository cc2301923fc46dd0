/*
 * Defines an arrow that cannot be picked up, leaves portal particles in flight, and on hitting an
 * entity swaps the positions of its shooter and the hit entity. Both overridden hooks read
 * FlowMarker before calling the superclass, and a non-null marker changes which cases act.
 */
package net.sylafen.entity.movement;

import unnamed.ArrowEntity;
import unnamed.AiContext;
import unnamed.Entity;
import unnamed.EntityPlayer;
import unnamed.ItemStack;
import unnamed.Items;
import unnamed.ParticleType;
import unnamed.PickupStatus;
import unnamed.Registry2;
import unnamed.World;

public class MovingEntity extends ArrowEntity {
    private static final String registryKey = decode("");

    public MovingEntity(World world) {
        super(world);
        // Each constructor sets pickup to DISALLOWED after super, so a landed arrow cannot be
        // collected.
        this.pickupStatus = PickupStatus.DISALLOWED;
    }

    public MovingEntity(World world, Entity entity) {
        super(world, entity);
        this.pickupStatus = PickupStatus.DISALLOWED;
    }

    public MovingEntity(World world, double x, double y, double z) {
        super(world, x, y, z);
        this.pickupStatus = PickupStatus.DISALLOWED;
    }

    @Override
    public void tickArrow() {
        // A non-null marker skips the in-ground check and inverts the remote check
        String marker = FlowMarker.get();
        super.tickArrow();
        // With no marker, particles appear only on the remote side while the arrow is airborne;
        // with a marker they appear only on the non-remote side, in the ground or not.
        if (marker == null) {
            if (!this.world.isRemote || this.inGround) return;
        } else if (this.world.isRemote) return;
        this.world.spawnParticle(ParticleType.PORTAL, this.posX, this.posY, this.posZ, 0.0D, 0.0D, 0.0D, new int[0]);
    }

    @Override
    protected void onAiContext(AiContext hitResult) {
        // A non-null marker skips the check on the hit entity
        String marker = FlowMarker.get();
        super.onAiContext(hitResult);
        // Only arrows with a player shooter swap; without a marker the hit entity must also be a
        // player.
        if (!(this.shootingEntity instanceof EntityPlayer)) return;
        if (marker == null && !(hitResult.entityHit instanceof EntityPlayer)) return;

        // The hit entity's position is copied first because that entity is moved to the shooter
        // before the shooter moves; without the copy the shooter would land on its own spot.
        double tempX = hitResult.entityHit.posX;
        double tempY = hitResult.entityHit.posY;
        double tempZ = hitResult.entityHit.posZ;
        hitResult.entityHit.setPositionAndUpdate(this.shootingEntity.posX, this.shootingEntity.posY, this.shootingEntity.posZ);
        // Fall distance is cleared on both so fall built up before the teleport does not carry
        // over.
        hitResult.entityHit.fallDistance = 0f;
        this.shootingEntity.setPositionAndUpdate(tempX, tempY, tempZ);
        this.shootingEntity.fallDistance = 0f;
    }

    @Override
    protected ItemStack getArrowItem() {
        return new ItemStack(Items.ARROW);
    }

    // XORs each character with the key 19 and a seven-step position mask
    private static String decode(String string) {
        char[] charArray = string.toCharArray();
        int index = 0;
        do {
            charArray[index] ^= 19 ^ ((index % 7 == 0) ? 24 :
                    ((index % 7 == 1) ? 39 :
                            ((index % 7 == 2) ? 113 :
                                    ((index % 7 == 3) ? 119 :
                                            ((index % 7 == 4) ? 89 :
                                                    ((index % 7 == 5) ? 27 : 85))))));
            ++index;
        } while (index < charArray.length);
        // Interning makes equal decoded keys share one String instance.
        return new String(charArray).intern();
    }

    public static void registerEntity(Registry2 r) {
        ArrowEntity.addDebugSection(r, registryKey);
    }
}
