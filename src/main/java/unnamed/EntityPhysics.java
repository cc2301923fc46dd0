/*
 * Works from an entity's motion vector. One method traces a segment one tick of motion long
 * against blocks and then, optionally, against nearby entities. The other turns the motion into
 * yaw and pitch and blends them with the previous angles. Both read Flags.isEnabled once at entry,
 * and the comments below follow the path taken when it is set.
 */
package unnamed;

import java.util.List;

public final class EntityPhysics {

	/**
	 * The block hit is stored first. The done flag then either returns it at once or runs the
	 * entity pass once. That pass may replace the block hit with an AiContext for the nearest
	 * entity that is crossed before the block.
	 */
	public static AiContext rayTraceEntityBox(Entity2 entity, boolean includeEntities, boolean ignoreExcluded, Entity2 excludedEntity) {
		double d0 = entity.posX;
		double d1 = entity.posY;
		double d2 = entity.posZ;
		boolean c = Flags.isEnabled();
		double d3 = entity.motionX;
		double d4 = entity.motionY;
		double d5 = entity.motionZ;
		World world2 = entity.world;
		Vec3 vec3d = new Vec3(d0, d1, d2);
		Vec3 vec3d1 = new Vec3(d0 + d3, d1 + d4, d2 + d5);
		AiContext movingobjectposition = world2.rayTraceBlocks(vec3d, vec3d1, false, true, false);
		AiContext movingobjectposition1 = null;
		// when set, the current result is returned; the entity search runs first only if includeEntities
		boolean done = !includeEntities;
		if (includeEntities) {
			movingobjectposition1 = movingobjectposition;
		}
		while (true) {
			if (done) {
				movingobjectposition1 = movingobjectposition;
				if (c) {
					return movingobjectposition1;
				}
				done = false;
				continue;
			}
			if (movingobjectposition1 != null) {
				// A block was hit, so the segment is cut at the hit point and entities behind the
				// block are not tested.
				vec3d1 = new Vec3(movingobjectposition.hitVec.x, movingobjectposition.hitVec.y, movingobjectposition.hitVec.z);
			}
			Entity2 entityliving = null;
			// The search box is the entity's own box stretched by its motion and padded by 1 on
			// every side.
			List list = world2.getEntitiesWithinAABBExcludingEntity(entity, entity.getEntityBoundingBox().expand(d3, d4, d5).grow(1.0D));
			double d6 = 0.0D;
			for (int k = 0; k < list.size(); k++) {
				Entity2 entity1 = (Entity2) list.get(k);
				if (!c) {
					break;
				}
				if (entity1.canBeCollidedWith() && (ignoreExcluded || !entity1.isEntityEqual(excludedEntity)) && !entity1.noClip) {
					BoundingBox axisalignedbb = entity1.getEntityBoundingBox().grow(0.30000001192092896D);
					AiContext movingobjectposition2 = axisalignedbb.calculateIntercept(vec3d, vec3d1);
					if (movingobjectposition2 != null) {
						double d7 = vec3d.distanceTo(movingobjectposition2.hitVec);
						// A d6 of 0 means no hit yet, so the first intercept always wins and later
						// ones must be strictly closer. A hit at distance exactly 0 leaves d6 at
						// 0, so a later candidate can still replace it.
						if (d7 < d6 || d6 == 0.0D) {
							entityliving = entity1;
							d6 = d7;
						}
					}
				}
			}
			if (entityliving != null) {
				movingobjectposition = new AiContext(entityliving);
			}
			done = true;
		}
	}

	/**
	 * Yaw is the motion angle in degrees plus 90. Pitch uses the horizontal speed against motionY,
	 * minus 90. The previous angles move by whole turns until each difference lies in [-180, 180),
	 * and the result is prev + diff * factor. For example, yaw 170 with prevYaw -170 gives a diff
	 * of 340. prevYaw becomes 190, the diff becomes -20, and factor 0.2 gives 186.
	 */
	public static final void smoothRotation(Entity2 entity, float factor) {
		double d0 = entity.motionX;
		double d1 = entity.motionY;
		double d2 = entity.motionZ;
		boolean c = Flags.isEnabled();
		float f2 = MathUtil2.sqrtDouble(d0 * d0 + d2 * d2);
		entity.rotationYaw = (float) (MathUtil2.atan2(d2, d0) * 57.2957763671875D) + 90.0F;
		entity.rotationPitch = (float) (MathUtil2.atan2(f2, d1) * 57.2957763671875D) - 90.0F;
		outer:
		while (true) {
			if (entity.rotationPitch - entity.prevRotationPitch < -180.0F) {
				entity.prevRotationPitch -= 360.0F;
				if (c) {
					continue;
				}
			} else {
				while (entity.rotationPitch - entity.prevRotationPitch >= 180.0F) {
					entity.prevRotationPitch += 360.0F;
					if (!c) {
						break outer;
					}
				}
			}
			while (entity.rotationYaw - entity.prevRotationYaw < -180.0F) {
				entity.prevRotationYaw -= 360.0F;
				if (!c) {
					return;
				}
			}
			break;
		}
		while (entity.rotationYaw - entity.prevRotationYaw >= 180.0F) {
			entity.prevRotationYaw += 360.0F;
			if (!c) {
				return;
			}
		}

		entity.rotationPitch = entity.prevRotationPitch + (entity.rotationPitch - entity.prevRotationPitch) * factor;
		entity.rotationYaw = entity.prevRotationYaw + (entity.rotationYaw - entity.prevRotationYaw) * factor;
	}
}
