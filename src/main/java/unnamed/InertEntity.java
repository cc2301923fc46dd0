/*
 * Block behavior built from a color palette that reports its block as opaque, without side faces
 * and not solid.
 */
package unnamed;

public class InertEntity extends BlockBehavior {

	public InertEntity(ColorPalette palette) {
		super(palette);
	}

	@Override
	public boolean isSeeThrough() {
		return false;
	}

	@Override
	public boolean hasSideFaces() {
		return false;
	}

	@Override
	public boolean isSolidBlock() {
		return false;
	}
}
