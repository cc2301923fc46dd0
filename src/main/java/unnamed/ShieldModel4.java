/*
 * Builds two mirrored 10x20x2 panels and poses them as a pair, with back reflecting front across
 * X. Under the standard flag, setRotationAngles picks target angles from blocking, falling speed
 * and sneaking. For AbstractRemotePlayer entities it eases per-player stored angles toward those
 * targets by a tenth per call, and back then copies front mirrored. render disables normal
 * rescaling and face culling, then draws both panels at half size and shifted for Entity3
 * children, and at full size otherwise.
 */
package unnamed;

public class ShieldModel4 extends ModelBase {

	private final ModelPart back;
	private final ModelPart front = new ModelPart(this, 22, 0);

	public ShieldModel4() {

		// The front box runs from x -10 to 0 and the back from 0 to 10, both inflated by 1, so
		// they meet at their pivots.
		this.front.addInflatedBox(-10.0F, 0.0F, 0.0F, 10, 20, 2, 1.0F);
		this.back = new ModelPart(this, 22, 0);
		this.back.mirrored = true;
		this.back.addInflatedBox(0.0F, 0.0F, 0.0F, 10, 20, 2, 1.0F);
	}

	@Override
	public void render(final Entity2 entity, final float limbSwing, final float limbSwingAmount, final float ageInTicks, final float netHeadYaw, final float headPitch, final float scale) {

		GlStateManager.disableRescaleNormal();

		final boolean alternate = Flags.isAlternate();

		// With culling off, both faces of the thin panels draw.
		GlStateManager.disableCullFace();

		if (alternate) {

			// With the flag set the parts are drawn an extra time.
			GlStateManager.pushMatrix();
			{

				this.back.render(scale);

				GlStateManager.popMatrix();

				this.front.render(scale);
			}
		}

		if (entity instanceof Entity3 && ((Entity3) entity).isChild()) {

			GlStateManager.pushMatrix();
			// Children get half size, a lift of 1.5 and a -0.1 shift in z, inside their own
			// matrix.
			GlStateManager.scale(0.5F, 0.5F, 0.5F);
			GlStateManager.translate(0.0F, 1.5F, -0.1F);
			this.front.render(scale);

			this.back.render(scale);

			GlStateManager.popMatrix();

			return;
		}

		this.front.render(scale);

		this.back.render(scale);
	}

	@Override
	public void setRotationAngles(final float rotateTime, final float limbSwing, final float limbSwingAmnt, final float yaw, final float pitch, final float renderTicks, final Entity2 entity) {

		super.setRotationAngles(rotateTime, limbSwing, limbSwingAmnt, yaw, pitch, renderTicks, entity);

		final boolean standard = Flags.isStandard();

		// The defaults are 15 degrees of yaw and -15 of roll in radians (pi/12).
		float angleY = 0.2617994F;
		float angleZ = -0.2617994F;
		float pivotY = 0.0F;
		float angleX = 0.0F;
		final boolean player;

		if (standard) {

			if (entity instanceof Entity && ((Entity) entity).isBlocking()) {

				float blend = 1.0F;

				if (entity.motionY < 0.0) {

					final Vec3 vec3d = new Vec3(entity.motionX, entity.motionY, entity.motionZ).normalize();
					// While falling, blend shrinks as the downward share of the normalized motion
					// grows. Straight down gives y -1, pow(1,1.5)=1 and blend 0, which keeps the
					// defaults. Level motion keeps blend 1 and the full 20-degree yaw, -90-degree
					// roll block pose.
					blend = 1.0F - (float) Math.pow(-vec3d.yCoord, 1.5D);
				}

				angleY = blend * 0.34906584F + (1.0F - blend) * angleY;
				angleZ = blend * -1.5707964F + (1.0F - blend) * angleZ;
			}
			else if (entity.isSneaking()) {

				// Sneaking sets 40 degrees of yaw, -45 of roll and 5 of pitch, and moves the pivot
				// to y 3.
				angleY = 0.6981317F;
				angleZ = -0.7853982F;
				pivotY = 3.0F;
				angleX = 0.08726646F;
			}

			// The front pivot x is fixed at 5 here, and back takes -5 below.
			this.front.rotationPointX = 5.0F;
			this.front.rotationPointY = pivotY;

			player = entity instanceof AbstractRemotePlayer;
		}
		else {

			// Without the flag the cape path is taken for any AbstractRemotePlayer.
			player = entity instanceof AbstractRemotePlayer;
		}

		if (player) {

			final AbstractRemotePlayer entityplayer = (AbstractRemotePlayer) entity;
			// Each call moves a stored angle a tenth of the way to its target: stored 0 with
			// target 0.35 becomes 0.035. prevCapeX holds yaw, capeX pitch and capeZ roll.
			entityplayer.prevCapeX = (float) (entityplayer.prevCapeX + (angleY - entityplayer.prevCapeX) * 0.1D);
			entityplayer.capeX = (float) (entityplayer.capeX + (angleX - entityplayer.capeX) * 0.1D);
			entityplayer.capeZ = (float) (entityplayer.capeZ + (angleZ - entityplayer.capeZ) * 0.1D);
			this.front.rotateAngleY = entityplayer.prevCapeX;
			this.front.rotateAngleX = entityplayer.capeX;
			this.front.rotateAngleZ = entityplayer.capeZ;
		}

		// Without the flag the raw targets overwrite the eased values, so the stored fields still
		// update but do not show.
		if (!player || !standard) {

			this.front.rotateAngleY = angleY;
			this.front.rotateAngleZ = angleZ;
			this.front.rotateAngleX = angleX;
		}

		// back mirrors front across X: the pivot and the Y and Z angles are negated, while X and
		// the pivot height are copied.
		this.back.rotationPointX = -this.front.rotationPointX;
		this.back.rotateAngleX = this.front.rotateAngleX;
		this.back.rotationPointY = this.front.rotationPointY;
		this.back.rotateAngleY = -this.front.rotateAngleY;
		this.back.rotateAngleZ = -this.front.rotateAngleZ;
	}
}
