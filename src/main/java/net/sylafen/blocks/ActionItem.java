/*
 * Item whose block-use override, when ItemFlags.b_4() is non-zero and world.O is false, passes a
 * new SpawnTask for the clicked position to player.b.
 */
package net.sylafen.blocks;

import unnamed.FD;
import unnamed.LX;
import unnamed.Sh;
import unnamed.Vr;
import unnamed.i9;
import unnamed.ik;
import unnamed.n0;
import unnamed.qH;
import unnamed.v0;

public class ActionItem extends v0 {

	public ActionItem() {
		super(LX.E);
		this.b(n0.i);
	}
	 @Override
	 public boolean b(FD world, ik blockpos, Sh iblockstate, qH player, Vr hand, i9 side, float hitX, float hitY, float hitZ) {
		 if (ItemFlags.b_4() != 0) {
			 if (!world.O) {
			 	player.b(new SpawnTask(world, blockpos));
			 	return true;
			 }
		return true;
	}
		// With a zero flag nothing is queued, and the result just mirrors world.O.
		return world.O;
  }
}
