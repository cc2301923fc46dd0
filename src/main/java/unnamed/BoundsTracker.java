/*
 * Tracks a changed rectangle on a map for one player and turns it into StructureData payloads
 * built from the owning handle's scale, position, decorations and colors. include grows or
 * restarts the pending rectangle, and createResult either emits that rectangle once and clears the
 * pending state, or emits an empty-area update on a throttled schedule. The CursorRunner state
 * changes which path each method takes.
 */
package unnamed;

import javax.annotation.Nullable;

public class BoundsTracker {

	public final EntityPlayer target;
	private boolean active;
	private int minX;
	private int minY;
	private int maxX;
	private int maxY;
	private int counter;
	public int version;
	final Handle owner;

	/**
	 * Starts pending with bounds 0..127 on both axes, so the first result covers the full 128x128
	 * area.
	 */
	public BoundsTracker(Handle host, EntityPlayer recipient) {
		this.owner = host;
		this.active = true;
		this.maxX = 127;
		this.maxY = 127;
		this.target = recipient;
	}

	@Nullable
	public Streamable createResult(ItemStack map) {
		if (CursorRunner.isSuspended()) {
			if (!this.active) {
				return new StructureData(map.getAmount(), this.owner.scale, this.owner.trackingPosition, this.owner.decorations.values(), this.owner.colors, 0, 0, 0, 0);
			}

			return null;
		}

		if (this.active) {
			this.active = false;

			// Width and height are inclusive spans, so minX 0 and maxX 127 give a width of 128.
			return new StructureData(map.getAmount(), this.owner.scale, this.owner.trackingPosition, this.owner.decorations.values(), this.owner.colors, this.minX, this.minY, this.maxX + 1 - this.minX,
					this.maxY + 1 - this.minY);
		}

		// Without a pending area only every fifth call yields a result.
		if (this.counter++ % 5 == 0) {
			return new StructureData(map.getAmount(), this.owner.scale, this.owner.trackingPosition, this.owner.decorations.values(), this.owner.colors, 0, 0, 0, 0);
		}

		return null;
	}

	public void include(int x, int z) {
		boolean running = CursorRunner.isActive();
		// With a pending area, the rectangle only widens to take in the new point.
		if (running && this.active) {
			this.minX = Math.min(this.minX, x);
			this.minY = Math.min(this.minY, z);
			this.maxX = Math.max(this.maxX, x);
			this.maxY = Math.max(this.maxY, z);
			return;
		}

		// Loops without end while the runner is inactive.
		do {
			this.active = true;
			this.minX = x;
			this.minY = z;
			this.maxX = x;
			this.maxY = z;
		} while (!running);
	}

}
