/*
 * Models one wire block as a node whose shape property fixes the two positions it links to, and
 * recomputes that shape from which of four adjacent positions hold linkable nodes. The constructor
 * reads the shape from the block state and fills the neighbour list. updateConnections probes up,
 * down, south and north, picks a shape and writes the new state to the world. It then walks each
 * new neighbour, trims that neighbour's list to reciprocated links and lets it absorb this node.
 * Nodes are rebuilt from world state on every lookup, so nothing is kept between calls except what
 * is written to the world.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

import javax.annotation.Nullable;

public class WireNetwork {
	private final World provider;
	private final BlockPos2 pos;
	private final AbstractSupportedBlock block;
	private BlockState state;
	/**
	 * Copied from the block's powered flag; when true, corner shapes are never chosen, only
	 * straight or ascending ones.
	 */
	private final boolean sturdy;
	/**
	 * Raw list of BlockPos2 this node links to, normally two entries from the shape, empty for
	 * unmatched shapes, and grown by absorb.
	 */
	private final List neighbors;
	/**
	 * Passed unchanged to every node built by findNeighbor.
	 */
	final AbstractSupportedBlock owner;

	public WireNetwork(AbstractSupportedBlock owner, World provider, BlockPos2 pos, BlockState state) {
		this.owner = owner;
		this.neighbors = Lists.newArrayList();
		this.provider = provider;
		this.pos = pos;
		this.state = state;
		// The state's block must be an AbstractSupportedBlock, otherwise this cast throws.
		this.block = (AbstractSupportedBlock) state.getBlock();
		Shape side = (Shape) state.getValue(this.block.getPowerProperty());
		this.sturdy = this.block.powered;
		addConnections(side);
	}

	public List getNeighbors() {
		return neighbors;
	}

	private void addConnections(Shape side) {
		neighbors.clear();

		// Each case adds the two positions that shape links, and cases 3 to 6 offset one end east;
		// any other mapped value leaves the list empty.
		switch(EnumIndexMap3.ordinalMap[side.ordinal()]) {
		case 1:
			neighbors.add(pos.up());
			neighbors.add(pos.down());
			return;
		case 2:
			neighbors.add(pos.south());
			neighbors.add(pos.north());
			return;
		case 3:
			neighbors.add(pos.south());
			neighbors.add(pos.north().east());
			return;
		case 4:
			neighbors.add(pos.south().east());
			neighbors.add(pos.north());
			return;
		case 5:
			neighbors.add(pos.up().east());
			neighbors.add(pos.down());
			return;
		case 6:
			neighbors.add(pos.up());
			neighbors.add(pos.down().east());
			return;
		case 7:
			neighbors.add(pos.north());
			neighbors.add(pos.down());
			return;
		case 8:
			neighbors.add(pos.south());
			neighbors.add(pos.down());
			return;
		case 9:
			neighbors.add(pos.south());
			neighbors.add(pos.up());
			return;
		case 10:
			neighbors.add(pos.north());
			neighbors.add(pos.up());
			return;
		default:
			return;
		}
	}

	/**
	 * Keeps only reciprocated links and rewrites each kept entry to the neighbour's real position,
	 * which may be east or west of the listed one.
	 */
	private void resolveNeighbors() {
		for(int i = 0; i < neighbors.size(); ++i) {
			WireNetwork neighbor = this.findNeighbor((BlockPos2) neighbors.get(i));

			// drop connections that the neighbour does not reciprocate
			if(neighbor == null || !neighbor.containsNode(this)) {
				// Decrementing i makes the loop revisit the index the next entry shifted into.
				this.neighbors.remove(i--);
			} else {
				neighbors.set(i, neighbor.pos);
			}
		}
	}

	private boolean isConnectable(BlockPos2 pos) {
		return AbstractSupportedBlock.isWireAt(this.provider, pos)
				|| AbstractSupportedBlock.isWireAt(this.provider, pos.east())
				|| AbstractSupportedBlock.isWireAt(this.provider, pos.west());
	}

	/**
	 * Tries pos, then east, then west, returning a fresh node for the first state passing
	 * hasSolidSupport, or null when none does; the fresh node reads its links from the world as it
	 * is now.
	 */
	@Nullable
	private WireNetwork findNeighbor(BlockPos2 pos) {
		BlockPos2 p = pos;
		BlockState state = this.provider.getBlockState(p);
		if(AbstractSupportedBlock.hasSolidSupport(state)) {
			return new WireNetwork(this.owner, this.provider, p, state);
		}

		p = pos.east();
		state = this.provider.getBlockState(p);
		if(AbstractSupportedBlock.hasSolidSupport(state)) {
			return new WireNetwork(this.owner, this.provider, p, state);
		}

		p = pos.west();
		state = this.provider.getBlockState(p);
		if(AbstractSupportedBlock.hasSolidSupport(state)) {
			return new WireNetwork(this.owner, this.provider, p, state);
		}

		return null;
	}

	private boolean containsNode(WireNetwork neighbor) {
		return this.contains(neighbor.pos);
	}

	private boolean contains(BlockPos2 pos) {
		for(int i = 0; i < neighbors.size(); ++i) {
			BlockPos2 neighbor = (BlockPos2) neighbors.get(i);

			// Only X and Z are compared, so positions differing only in Y count as a match.
			if(neighbor.getX() == pos.getX() && neighbor.getZ() == pos.getZ()) {
				return true;
			}
		}

		return false;
	}

	protected int countConnections() {
		int i = 0;

		for(Direction2 direction : (Iterable<Direction2>) directions.values) {
			if(this.isConnectable(this.pos.step(direction))) {
				++i;
			}
		}

		return i;
	}

	/**
	 * True when the neighbour already lists this node or has other than exactly two links, so a
	 * node left with zero or one link still accepts this one.
	 */
	private boolean isLinkedTo(WireNetwork neighbor) {
		return this.containsNode(neighbor) || this.neighbors.size() != 2;
	}

	/**
	 * Appends the caller's position without trimming the list, re-derives the shape from which of
	 * the four adjacent positions are now listed, and writes it with flag 3; for example, listing
	 * down and north on a non-sturdy node gives DOWN_NORTH.
	 */
	private void absorb(WireNetwork neighbor) {
		neighbors.add(neighbor.pos);
		BlockPos2 up = pos.up();
		BlockPos2 down = pos.down();
		BlockPos2 south = pos.south();
		BlockPos2 north = pos.north();
		boolean upLinked = contains(up);
		boolean downLinked = contains(down);
		boolean southLinked = contains(south);
		boolean northLinked = contains(north);
		Shape side = null;

		if(upLinked || downLinked) {
			side = Shape.UP_DOWN;
		}

		if(southLinked || northLinked) {
			side = Shape.SOUTH_NORTH;
		}

		if(!this.sturdy) {
			if(downLinked && northLinked && !upLinked && !southLinked) {
				side = Shape.DOWN_NORTH;
			}

			if(downLinked && southLinked && !upLinked && !northLinked) {
				side = Shape.DOWN_SOUTH;
			}

			if(upLinked && southLinked && !downLinked && !northLinked) {
				side = Shape.UP_SOUTH;
			}

			if(upLinked && northLinked && !downLinked && !southLinked) {
				side = Shape.UP_NORTH;
			}
		}

		// A wire east of the linked up or down end turns the straight shape into a slope; down is
		// checked second, so it wins when both match.
		if(side == Shape.UP_DOWN) {
			if(AbstractSupportedBlock.isWireAt(this.provider, up.east())) {
				side = Shape.ASCENDING_UP;
			}

			if(AbstractSupportedBlock.isWireAt(this.provider, down.east())) {
				side = Shape.ASCENDING_DOWN;
			}
		}

		if(side == Shape.SOUTH_NORTH) {
			if(AbstractSupportedBlock.isWireAt(this.provider, north.east())) {
				side = Shape.ASCENDING_NORTH;
			}

			if(AbstractSupportedBlock.isWireAt(this.provider, south.east())) {
				side = Shape.ASCENDING_SOUTH;
			}
		}

		if(side == null) {
			side = Shape.UP_DOWN;
		}

		this.state = this.state.withProperty(this.block.getPowerProperty(), side);
		this.provider.setBlockState(this.pos, this.state, 3);
	}

	/**
	 * Resolves the node found near pos so its list reflects current links, then asks whether it
	 * would accept this node.
	 */
	private boolean tryConnect(BlockPos2 pos) {
		WireNetwork neighbor = this.findNeighbor(pos);

		if(neighbor == null) {
			return false;
		}

		neighbor.resolveNeighbors();
		return neighbor.isLinkedTo(this);
	}

	/**
	 * first picks which corner wins when three or four sides connect; notify forces the world
	 * write and neighbour pass even when the state is unchanged.
	 */
	public WireNetwork updateConnections(boolean first, boolean notify) {
		BlockPos2 up = this.pos.up();
		BlockPos2 down = this.pos.down();
		BlockPos2 south = this.pos.south();
		BlockPos2 north = this.pos.north();
		boolean upConn = tryConnect(up);
		boolean downConn = tryConnect(down);
		boolean southConn = tryConnect(south);
		boolean northConn = tryConnect(north);
		Shape side = null;

		// Straight shapes apply only when the other axis has no link, and corners only when
		// exactly their two sides connect.
		if((upConn || downConn) && !southConn && !northConn) {
			side = Shape.UP_DOWN;
		}

		if((southConn || northConn) && !upConn && !downConn) {
			side = Shape.SOUTH_NORTH;
		}

		if(!this.sturdy) {
			if(downConn && northConn && !upConn && !southConn) {
				side = Shape.DOWN_NORTH;
			}

			if(downConn && southConn && !upConn && !northConn) {
				side = Shape.DOWN_SOUTH;
			}

			if(upConn && southConn && !downConn && !northConn) {
				side = Shape.UP_SOUTH;
			}

			if(upConn && northConn && !downConn && !southConn) {
				side = Shape.UP_NORTH;
			}
		}

		// Reached with links on both axes or none; the axis checks run first, so south/north
		// overrides up/down before corners apply.
		if(side == null) {
			if(upConn || downConn) {
				side = Shape.UP_DOWN;
			}

			if(southConn || northConn) {
				side = Shape.SOUTH_NORTH;
			}

			if(!this.sturdy) {
				// the last matching check wins, so the order picks the preferred corner
				if(first) {
					if(downConn && northConn) {
						side = Shape.DOWN_NORTH;
					}

					if(southConn && downConn) {
						side = Shape.DOWN_SOUTH;
					}

					if(northConn && upConn) {
						side = Shape.UP_NORTH;
					}

					if(upConn && southConn) {
						side = Shape.UP_SOUTH;
					}
				} else {
					if(upConn && southConn) {
						side = Shape.UP_SOUTH;
					}

					if(northConn && upConn) {
						side = Shape.UP_NORTH;
					}

					if(southConn && downConn) {
						side = Shape.DOWN_SOUTH;
					}

					if(downConn && northConn) {
						side = Shape.DOWN_NORTH;
					}
				}
			}
		}

		// Same slope rules as in absorb.
		if(side == Shape.UP_DOWN) {
			if(AbstractSupportedBlock.isWireAt(this.provider, up.east())) {
				side = Shape.ASCENDING_UP;
			}

			if(AbstractSupportedBlock.isWireAt(this.provider, down.east())) {
				side = Shape.ASCENDING_DOWN;
			}
		}

		if(side == Shape.SOUTH_NORTH) {
			if(AbstractSupportedBlock.isWireAt(this.provider, north.east())) {
				side = Shape.ASCENDING_NORTH;
			}

			if(AbstractSupportedBlock.isWireAt(this.provider, south.east())) {
				side = Shape.ASCENDING_SOUTH;
			}
		}

		// No links at all defaults to UP_DOWN.
		if(side == null) {
			side = Shape.UP_DOWN;
		}

		// Rebuilds the neighbour list from the chosen shape, replacing the probe results.
		addConnections(side);
		this.state = this.state.withProperty(this.block.getPowerProperty(), side);

		// The != compares references, so any stored state object not identical to this one
		// triggers the write; afterwards each neighbour listed by the new shape is refreshed and
		// absorbs this node if it accepts it.
		if(notify || this.provider.getBlockState(this.pos) != this.state) {
			this.provider.setBlockState(this.pos, this.state, 3);

			for(int i = 0; i < neighbors.size(); ++i) {
				WireNetwork neighbor = this.findNeighbor((BlockPos2) neighbors.get(i));

				if(neighbor != null) {
					neighbor.resolveNeighbors();

					if(neighbor.isLinkedTo(this)) {
						neighbor.absorb(this);
					}
				}
			}
		}

		return this;
	}

	public BlockState getState() {
		return this.state;
	}
}
