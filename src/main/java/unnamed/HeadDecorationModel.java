/*
 * Builds a small cube head, adding ears and a nose only when the standard flag is on and variant
 * is positive, and draws it offset by 0.001 on y. The constructor chooses the layout from
 * Flags.isStandard() and variant. render draws only the head and left ear under
 * Flags.isAlternate(); otherwise it draws ears and nose whenever they were built.
 */
package unnamed;

public class HeadDecorationModel extends ModelBase {

	ModelPart head;
	ModelPart leftEar;
	ModelPart rightEar;
	ModelPart nose;

	public HeadDecorationModel(final int variant) {

		final boolean standard = Flags.isStandard();

		if (standard && variant > 0) {

			// variant is the texture's vertical offset, so each variant reads a different texture
			// row.
			this.head = new ModelPart(this, 0, variant);
			this.head.addBoxAt(-3.0F, 17.0F, -3.0F, 6, 6, 6);
			this.leftEar = new ModelPart(this, 32, 0);
			this.leftEar.addBoxAt(-3.25F, 18.0F, -3.5F, 2, 2, 2);
			this.rightEar = new ModelPart(this, 32, 4);
			this.rightEar.addBoxAt(1.25F, 18.0F, -3.5F, 2, 2, 2);
			this.nose = new ModelPart(this, 32, 8);
			this.nose.addBoxAt(0.0F, 21.0F, -3.5F, 1, 1, 1);

			return;
		}

		if (standard) {

			this.head = new ModelPart(this, 0, variant);
		}

		this.head.addBoxAt(-4.0F, 16.0F, -4.0F, 8, 8, 8);
	}

	@Override
	public void render(final Entity2 entity, final float limbSwing, final float limbSwingAmount, final float ageInTicks, final float netHeadYaw, final float headPitch, final float scale) {

		final boolean alternate = Flags.isAlternate();

		this.setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);

		GlStateManager.translate(0.0F, 0.001F, 0.0F);

		this.head.render(scale);

		if (alternate) {

			this.leftEar.render(scale);

			return;
		}

		// leftEar stays null unless the small-head layout was built, so the plain cube skips ears
		// and nose here.
		if (this.leftEar == null) {

			return;
		}

		this.leftEar.render(scale);
		this.rightEar.render(scale);
		this.nose.render(scale);
	}
}
