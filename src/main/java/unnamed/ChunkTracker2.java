/*
 * Tracks which chunks each player in one server world watches, keeping one tracker per chunk
 * position in a map keyed by packed coordinates and in a list for indexed sweeps. Adding, moving
 * or resizing the view of a player attaches the player to nearby trackers at once and puts the
 * rest in a per-player pending set, which tick drains a few at a time, choosing chunks by the
 * player's view direction. Each tick also flushes dirty trackers, resorts the load and send queues
 * when markDirty has flagged them, and loads or sends chunks within fixed per-tick budgets.
 */
package unnamed;

import com.google.common.base.Predicate;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import it.unimi.dsi.fastutil.longs.Long2ObjectMap;
import it.unimi.dsi.fastutil.longs.Long2ObjectOpenHashMap;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.Set;

import javax.annotation.Nullable;

public class ChunkTracker2
{
	static final Predicate pendingFilter = new TicketFilter();
	private static final Predicate visibleFilter = new TeamMemberPredicate();
	private final ServerWorld world;
	private final List players = Lists.newArrayList();
	/**
	 * Same trackers as allChunks, keyed by packCoords so a position lookup needs no scan.
	 */
	private final Long2ObjectMap chunks = new Long2ObjectOpenHashMap(4096);
	/**
	 * Filled through addDirtyChunk; each tick calls sendUpdates on every entry and then empties
	 * the set.
	 */
	private final Set dirtyChunks = Sets.newHashSet();
	/**
	 * Trackers whose sendChunkToWatchers returned false; tick retries them until the call returns
	 * true.
	 */
	private final List unloadQueue = Lists.newLinkedList();
	/**
	 * Trackers created while their chunk was null; tick calls ensureChunkLoaded on them.
	 */
	private final List loadQueue = Lists.newLinkedList();
	private final List allChunks = Lists.newArrayList();
	private int viewDistance;
	/**
	 * Game time of the last full sweep over allChunks in tick.
	 */
	private long lastUpdateTime;
	/**
	 * Set by markDirty; cleared by the loadQueue sort on a tick whose game time mod 4 is 0, while
	 * sortPending's sort waits for mod 4 equal to 2, so the two sorts never share a tick.
	 */
	private boolean sortNeeded = true;
	private boolean sortPending = true;
	/**
	 * Per player, the set of ChunkPos still waiting to be watched.
	 */
	private final Map watchedChunks = new HashMap();

	public ChunkTracker2(ServerWorld world)
	{
		this.world = world;
		// viewDistance starts at 0 and players is empty, so this only clamps and stores the
		// distance.
		this.setViewDistance(world.getMinecraftServer().getPlayerList().getViewDistance());
	}

	public ServerWorld getWorld()
	{
		return this.world;
	}

	public Iterator chunkIterator()
	{
		Iterator iterator = this.allChunks.iterator();
		return new FilteredIterator(this, iterator);
	}

	public void tick()
	{
		Set set = this.watchedChunks.entrySet();
		Iterator iterator = set.iterator();

		while(iterator.hasNext())
		{
			Map.Entry entry = (Map.Entry) iterator.next();
			Set pending = (Set) entry.getValue();

			// Players with nothing pending are skipped, including the world check below.
			if(!pending.isEmpty())
			{
				Player3 player = (Player3) entry.getKey();

				if(player.getServerWorld() != this.world)
				{
					// Removing through the iterator avoids a ConcurrentModificationException on
					// the map.
					iterator.remove();
				}
				else
				{
					// With viewDistance 10 this allows 4 chunks per player per tick in lazy mode
					// and 21 otherwise.
					int limit = this.viewDistance / 3 + 1;

					if(!Log.isLazyChunkLoading())
					{
						limit = this.viewDistance * 2 + 1;
					}

					PriorityQueue nearest = this.getNearestChunks(pending, player, limit);
					Iterator nearestIterator = nearest.iterator();

					while(nearestIterator.hasNext())
					{
						ChunkPos chunkpos = (ChunkPos) nearestIterator.next();
						ChunkTracker tracker = this.getOrCreateChunk(chunkpos.x, chunkpos.z);

						if(!tracker.hasWatcher(player))
						{
							tracker.addWatcher(player);
						}

						pending.remove(chunkpos);
					}
				}
			}
		}

		long time = this.world.getGameTime();

		// A full sweep of all trackers runs only once game time has moved more than 8000 past the
		// last sweep.
		if(time - this.lastUpdateTime > 8000L)
		{
			this.lastUpdateTime = time;

			for(int i = 0; i < this.allChunks.size(); ++i)
			{
				ChunkTracker tracker = (ChunkTracker) this.allChunks.get(i);
				tracker.sendUpdates();
				tracker.updateInhabitedTime();
			}
		}

		if(!this.dirtyChunks.isEmpty())
		{
			for(ChunkTracker tracker : (Set<ChunkTracker>) this.dirtyChunks)
			{
				tracker.sendUpdates();
			}

			this.dirtyChunks.clear();
		}

		if(this.sortNeeded && time % 4L == 0L)
		{
			this.sortNeeded = false;
			Collections.sort(this.loadQueue, new ChunkTrackerComparator(this));
		}

		if(this.sortPending && time % 4L == 2L)
		{
			this.sortPending = false;
			Collections.sort(this.unloadQueue, new FieldComparator(this));
		}

		if(!this.loadQueue.isEmpty())
		{
			// At most 50 ms and 50 loaded chunks per tick
			long deadline = System.nanoTime() + 50000000L;
			// Decremented after each successful load and checked below 0, so up to 50 loads;
			// trackers that already have a chunk are skipped and stay in the queue.
			int budget = 49;
			Iterator loadIterator = this.loadQueue.iterator();

			while(loadIterator.hasNext())
			{
				ChunkTracker tracker = (ChunkTracker) loadIterator.next();

				if(tracker.getChunk() == null)
				{
					// Passed to ensureChunkLoaded; true when any watcher matches visibleFilter.
					boolean flag = tracker.anyWatcherMatches(visibleFilter);

					if(tracker.ensureChunkLoaded(flag))
					{
						loadIterator.remove();

						// A chunk that sends right after loading no longer needs a retry in
						// unloadQueue.
						if(tracker.sendChunkToWatchers())
						{
							this.unloadQueue.remove(tracker);
						}

						--budget;

						if(budget < 0 || System.nanoTime() > deadline)
						{
							break;
						}
					}
				}
			}
		}

		if(!this.unloadQueue.isEmpty())
		{
			// Only successful sends spend budget, so up to 82 per tick; failures stay queued for
			// the next tick.
			int budget = 81;
			Iterator sendIterator = this.unloadQueue.iterator();

			while(sendIterator.hasNext())
			{
				ChunkTracker tracker = (ChunkTracker) sendIterator.next();

				if(tracker.sendChunkToWatchers())
				{
					sendIterator.remove();
					--budget;

					if(budget < 0)
					{
						break;
					}
				}
			}
		}

		if(this.players.isEmpty())
		{
			WorldProvider worldprovider = this.world.provider;

			if(!worldprovider.isSkyColored())
			{
				this.world.getChunkProvider().unloadAll();
			}
		}
	}

	public boolean isChunkLoaded(int x, int z)
	{
		// True whenever a tracker exists for the position, even one whose chunk is still null.
		long i = packCoords(x, z);
		return this.chunks.get(i) != null;
	}

	@Nullable
	public ChunkTracker getChunk(int x, int z)
	{
		long i = packCoords(x, z);
		return (ChunkTracker) this.chunks.get(i);
	}

	/**
	 * A new tracker is registered in both lookup structures, queued for loading if its chunk is
	 * null, and queued for retry if its first send fails.
	 */
	private ChunkTracker getOrCreateChunk(int x, int z)
	{
		long i = packCoords(x, z);
		ChunkTracker jv = (ChunkTracker) this.chunks.get(i);

		if(jv == null)
		{
			jv = new ChunkTracker(this, x, z);
			this.chunks.put(i, jv);
			this.allChunks.add(jv);

			if(jv.getChunk() == null)
			{
				this.loadQueue.add(jv);
			}

			if(!jv.sendChunkToWatchers())
			{
				this.unloadQueue.add(jv);
			}
		}

		return jv;
	}

	public void onBlockChanged(BlockPos2 pos)
	{
		// Arithmetic shift floors negatives: block -1 gives chunk -1 and block -17 gives -2; the &
		// 15 below gives the local offset, e.g. -1 & 15 = 15.
		int i = pos.getX() >> 4;
		int j = pos.getZ() >> 4;
		ChunkTracker jv = this.getChunk(i, j);

		if(jv == null)
		{
			return;
		}

		jv.markBlockDirty(pos.getX() & 15, pos.getY(), pos.getZ() & 15);
	}

	public void addPlayer(Player3 player)
	{
		// The int cast truncates toward zero before the shift, so posX -0.5 gives chunk 0.
		int chunkX = (int) player.posX >> 4;
		int chunkZ = (int) player.posZ >> 4;
		// The managed position marks the centre of the square actually watched; movePlayer and
		// removePlayer read it back.
		player.managedPosX = player.posX;
		player.managedPosZ = player.posZ;
		// Chunks within this inner radius are watched at once, the rest go to the pending set
		int k = Math.min(this.viewDistance, 8);
		int minX = chunkX - k;
		int maxX = chunkX + k;
		int minZ = chunkZ - k;
		int maxZ = chunkZ + k;
		// Capacity for the outer ring: viewDistance 10 gives 21*21 - 17*17 = 152; when
		// viewDistance is 8 or less the ring is empty and the floor of 16 applies.
		int l1 = this.viewDistance * 2 + 1;
		int i2 = k * 2 + 1;
		int j2 = l1 * l1 - i2 * i2;
		j2 = Math.max(j2, 16);
		Set set = new HashSet(j2);
		this.watchedChunks.put(player, set);

		for(int x = chunkX - this.viewDistance; x <= chunkX + this.viewDistance; ++x)
		{
			for(int z = chunkZ - this.viewDistance; z <= chunkZ + this.viewDistance; ++z)
			{
				if(x >= minX && x <= maxX && z >= minZ && z <= maxZ)
				{
					this.getOrCreateChunk(x, z).addWatcher(player);
				}
				else
				{
					set.add(new ChunkPos(x, z));
				}
			}
		}

		this.players.add(player);
		this.markDirty();
	}

	public void removePlayer(Player3 player)
	{
		this.watchedChunks.remove(player);
		// Uses the managed position because that is the square the player was attached to.
		int chunkX = (int) player.managedPosX >> 4;
		int chunkZ = (int) player.managedPosZ >> 4;

		for(int x = chunkX - this.viewDistance; x <= chunkX + this.viewDistance; ++x)
		{
			for(int z = chunkZ - this.viewDistance; z <= chunkZ + this.viewDistance; ++z)
			{
				ChunkTracker jv = this.getChunk(x, z);

				if(jv != null)
				{
					jv.removeWatcher(player);
				}
			}
		}

		this.players.remove(player);
		this.markDirty();
	}

	/**
	 * Square test, inclusive on all four sides.
	 */
	private boolean isChunkInRange(int x, int z, int cx, int cz, int range)
	{
		int i = x - cx;
		int j = z - cz;
		return i >= -range && i <= range && j >= -range && j <= range;
	}

	public void movePlayer(Player3 player)
	{
		int chunkX = (int) player.posX >> 4;
		int chunkZ = (int) player.posZ >> 4;
		double d0 = player.managedPosX - player.posX;
		double d1 = player.managedPosZ - player.posZ;
		double d2 = d0 * d0 + d1 * d1;

		// Movement under 8 blocks (64 is 8 squared) from the managed position is ignored; the
		// managed position is left unchanged, so small moves add up.
		if(d2 < 64.0D)
		{
			return;
		}

		int lastChunkX = (int) player.managedPosX >> 4;
		int lastChunkZ = (int) player.managedPosZ >> 4;
		int range = this.viewDistance;
		int dx = chunkX - lastChunkX;
		int dz = chunkZ - lastChunkZ;

		// A move of 8 or more blocks inside the same chunk changes nothing and keeps the old
		// managed position.
		if(dx == 0 && dz == 0)
		{
			return;
		}

		Set set = (Set) this.watchedChunks.get(player);

		for(int x = chunkX - range; x <= chunkX + range; ++x)
		{
			for(int z = chunkZ - range; z <= chunkZ + range; ++z)
			{
				// Chunks in the new square but outside the old one are gained.
				if(!this.isChunkInRange(x, z, lastChunkX, lastChunkZ, range))
				{
					if(Log.isLazyChunkLoading())
					{
						set.add(new ChunkPos(x, z));
					}
					else
					{
						this.getOrCreateChunk(x, z).addWatcher(player);
					}
				}

				// (x - dx, z - dz) walks the old square; its cells outside the new square are
				// dropped from pending and unwatched.
				if(!this.isChunkInRange(x - dx, z - dz, chunkX, chunkZ, range))
				{
					set.remove(new ChunkPos(x - dx, z - dz));
					ChunkTracker jv = this.getChunk(x - dx, z - dz);

					if(jv != null)
					{
						jv.removeWatcher(player);
					}
				}
			}
		}

		player.managedPosX = player.posX;
		player.managedPosZ = player.posZ;
		this.markDirty();
	}

	public boolean hasPlayerChunk(Player3 player, int x, int z)
	{
		ChunkTracker jv = this.getChunk(x, z);

		if(jv == null)
		{
			return false;
		}

		// Requires both that the player watches the tracker and that isSent reports true.
		return jv.hasWatcher(player) && jv.isSent();
	}

	public void setViewDistance(int distance)
	{
		distance = MathUtil2.clamp(distance, 3, 64);

		if(distance == this.viewDistance)
		{
			return;
		}

		int k = distance - this.viewDistance;
		// Iterates a copy of players.
		Iterator iterator = Lists.newArrayList(this.players).iterator();

		while(iterator.hasNext())
		{
			Player3 player = (Player3) iterator.next();
			int chunkX = (int) player.posX >> 4;
			int chunkZ = (int) player.posZ >> 4;
			Set set = (Set) this.watchedChunks.get(player);

			// On growth the whole new square is visited; hasWatcher keeps already-watching
			// trackers from getting the player twice, and in lazy mode pending entries that are
			// already watched are checked again by tick.
			if(k > 0)
			{
				for(int x = chunkX - distance; x <= chunkX + distance; ++x)
				{
					for(int z = chunkZ - distance; z <= chunkZ + distance; ++z)
					{
						if(Log.isLazyChunkLoading())
						{
							set.add(new ChunkPos(x, z));
						}
						else
						{
							ChunkTracker jv = this.getOrCreateChunk(x, z);

							if(!jv.hasWatcher(player))
							{
								jv.addWatcher(player);
							}
						}
					}
				}
			}
			else
			{
				// On shrink the old square is walked around the player's current chunk and cells
				// outside the new distance are dropped.
				for(int x = chunkX - this.viewDistance; x <= chunkX + this.viewDistance; ++x)
				{
					for(int z = chunkZ - this.viewDistance; z <= chunkZ + this.viewDistance; ++z)
					{
						if(!this.isChunkInRange(x, z, chunkX, chunkZ, distance))
						{
							set.remove(new ChunkPos(x, z));
							ChunkTracker jv = this.getChunk(x, z);

							if(jv != null)
							{
								jv.removeWatcher(player);
							}
						}
					}
				}
			}
		}

		this.viewDistance = distance;
		this.markDirty();
	}

	private void markDirty()
	{
		this.sortNeeded = true;
		this.sortPending = true;
	}

	public static int chunkToMinBlock(int chunk)
	{
		// Chunk 2 gives 16, one chunk below the chunk's own first block at 32.
		return chunk * 16 - 16;
	}

	private static long packCoords(int x, int z)
	{
		// Both offsets fit in 32 unsigned bits (x = -1 gives 2147483646), so x fills the low half
		// and z the high half with no overlap.
		long i = (long) x + 2147483647L | (long) z + 2147483647L << 32;
		return i;
	}

	public void addDirtyChunk(ChunkTracker jv)
	{
		this.dirtyChunks.add(jv);
	}

	public void removeChunk(ChunkTracker jv)
	{
		ChunkPos chunkpos = jv.getChunkPos();
		long i = packCoords(chunkpos.x, chunkpos.z);
		// Inhabited time is updated before the tracker leaves every structure; a loaded chunk is
		// then queued for unload.
		jv.updateInhabitedTime();
		this.chunks.remove(i);
		this.allChunks.remove(jv);
		this.dirtyChunks.remove(jv);
		this.unloadQueue.remove(jv);
		this.loadQueue.remove(jv);
		Chunk chunk = jv.getChunk();

		if(chunk != null)
		{
			this.getWorld().getChunkProvider().queueUnload(chunk);
		}

	}

	private PriorityQueue getNearestChunks(Set pending, Player3 player, int limit)
	{
		// Yaw 170 becomes 260 and then -100 after normalizing; the constants below convert degrees
		// to radians.
		float f = player.rotationYaw + 90.0F;

		// Normalize the angle into (-180, 180]
		while(f <= -180.0F)
		{
			f += 360.0F;
		}

		while(f > 180.0F)
		{
			f -= 360.0F;
		}

		double d0 = f * 0.017453292519943295D;
		double d1 = player.rotationPitch;
		double d2 = d1 * 0.017453292519943295D;
		AngularComparator angularcomparator = new AngularComparator(player.chunkCoordX, player.chunkCoordZ, d0, d2);
		// Reversing the order puts the largest angular value at the head, so the bounded queue
		// keeps the smallest values and evicts its head when a smaller one arrives; tick iterates
		// it in heap order, not sorted order.
		Comparator comparator = Collections.reverseOrder(angularcomparator);
		PriorityQueue priorityqueue = new PriorityQueue<>(comparator);
		Iterator iterator = pending.iterator();

		while(iterator.hasNext())
		{
			ChunkPos chunkpos = (ChunkPos) iterator.next();

			if(priorityqueue.size() < limit)
			{
				priorityqueue.add(chunkpos);
			}
			else
			{
				ChunkPos chunkpos1 = (ChunkPos) priorityqueue.peek();

				if(angularcomparator.compareAngular(chunkpos, chunkpos1) < 0)
				{
					priorityqueue.remove();
					priorityqueue.add(chunkpos);
				}
			}
		}

		return priorityqueue;
	}
}
