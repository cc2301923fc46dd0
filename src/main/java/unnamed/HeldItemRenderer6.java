/*
 * Draws a back-mounted model for a remote player: render casts its entity and passes everything to
 * renderHand, which checks visibility, binds getElytraTexture through the dispatcher, pushes a
 * matrix, derives swing angles from how far the interpolated cape point lags behind the body,
 * rotates, renders the dispatcher's model and pops the matrix.
 */
package unnamed;

public class HeldItemRenderer6 implements ModelHook<Entity> {

	private final RenderPlayer dispatcher;

	public HeldItemRenderer6(RenderPlayer renderPlayer) {
		this.dispatcher = renderPlayer;
	}

	public void renderHand(
			AbstractRemotePlayer entity,
			float walkSpeed,
			float walkAmount,
			float partialTicks,
			float age,
			float yawOffset,
			float pitch,
			float scale
	) {
		boolean skip = Flags.isOff();
		if (!entity.hasPlayerInfo()) return;
		if (!skip) {
			if (entity.isHidden()) return;
			if (!entity.hasTag(ItemTags.VISIBLE)) return;
			if (entity.getElytraTexture() == null) return;
		}

		ItemStack chestplate = entity.getEquipment(EquipmentSlot.CHEST);
		if (!skip) {
			if (chestplate.getItem() instanceof ConnectionCheckBehavior) return;
			GlStateManager.color4f(1.0F, 1.0F, 1.0F, 1.0F);
			this.dispatcher.bindTexture(entity.getElytraTexture());
			GlStateManager.pushMatrix();
			GlStateManager.translate(0.0F, 0.0F, 0.125F);
		}

		// Cape anchor offset from the body, both interpolated; e.g. partialTicks 0.5, cape 0→2 and
		// position 0→1 give 1 − 0.5 = 0.5.
		double posX = entity.prevCapeX + (entity.capeX - entity.prevCapeX) * partialTicks - (entity.prevPosX + (entity.posX - entity.prevPosX) * partialTicks);
		double posY = entity.prevCapeY + (entity.capeY - entity.prevCapeY) * partialTicks - (entity.prevPosY + (entity.posY - entity.prevPosY) * partialTicks);
		double posZ = entity.prevCapeZ + (entity.capeZ - entity.prevCapeZ) * partialTicks - (entity.prevPosZ + (entity.posZ - entity.prevPosZ) * partialTicks);
		float yaw = entity.prevBodyYaw + (entity.bodyYaw - entity.prevBodyYaw) * partialTicks;
		double sin = MathUtil2.sin(yaw * 0.017453292F);
		double cos = -MathUtil2.cos(yaw * 0.017453292F);
		float yDist = (float)posY * 10.0F;
		// Vertical lag is scaled by 10 and held in -6..32, so posY 5 gives 50, clamped to 32.
		yDist = MathUtil2.clampFloat(yDist, -6.0F, 32.0F);
		// Horizontal lag is turned into the body's frame, xDist along the facing direction and
		// zDist sideways, each scaled by 100.
		float xDist = (float)(posX * sin + posZ * cos) * 100.0F;
		float zDist = (float)(posX * cos - posZ * sin) * 100.0F;

		if (skip) {
			// this path never leaves the loop
			while (true) {
				float swing = entity.prevBob + (entity.bob - entity.prevBob) * partialTicks;
				xDist = yDist + MathUtil2.sin((entity.prevDistanceWalked + (entity.distanceWalked - entity.prevDistanceWalked) * partialTicks) * 6.0F) * 32.0F * swing;
			}
		}

		// keep the backward swing within 0..165
		if (xDist < 0.0F) {
			xDist = 0.0F;
		}
		if (xDist > 165.0F) {
			xDist = 165.0F;
		}

		float swing = entity.prevBob + (entity.bob - entity.prevBob) * partialTicks;
		// Bob amplitude times a sine of the walked distance adds the flap; standing still (bob 0)
		// leaves flap equal to yDist.
		float flap = yDist + MathUtil2.sin((entity.prevDistanceWalked + (entity.distanceWalked - entity.prevDistanceWalked) * partialTicks) * 6.0F) * 32.0F * swing;

		if (entity.isCrouching()) {
			flap += 25.0F;
			GlStateManager.translate(0.0F, 0.142F, -0.0178F);
		}

		// Rotations apply in order: tilt about X, lean about Z, counter-twist about Y, then a half
		// turn to face backward.
		GlStateManager.rotate(6.0F + xDist / 2.0F + flap, 1.0F, 0.0F, 0.0F);
		GlStateManager.rotate(zDist / 2.0F, 0.0F, 0.0F, 1.0F);
		GlStateManager.rotate(-zDist / 2.0F, 0.0F, 1.0F, 0.0F);
		GlStateManager.rotate(180.0F, 0.0F, 1.0F, 0.0F);
		this.dispatcher.getModel().render(0.0625F);

		// Balances the pushMatrix above, which every path reaching here has executed.
		GlStateManager.popMatrix();
	}

	@Override
	public boolean isActive() {
		return false;
	}

	@Override
	public void render(Entity entity,
					   float limbSwing,
					   float limbSwingAmount,
					   float partialTicks,
					   float ageInTicks,
					   float netHeadYaw,
					   float headPitch,
					   float scale) {
		// The cast throws ClassCastException for entities that are not AbstractRemotePlayer.
		this.renderHand(
				(AbstractRemotePlayer) entity,
				limbSwing, limbSwingAmount, partialTicks,
				ageInTicks, netHeadYaw, headPitch, scale
		);
	}
}
