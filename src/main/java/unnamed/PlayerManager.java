/*
 * Keeps the server's list of connected players and runs their life cycle: admission checks,
 * joining, respawning, changing dimension and leaving. Each player is held twice, in an ordered
 * list used for broadcasts and counts and in a map keyed by UUID, and join, respawn and removal
 * update both. Per-player stats and advancement objects are created lazily in UUID-keyed maps and
 * are saved or dropped when the player leaves. Ban, address-ban, permission-level and op stores
 * are backed by files set up in the static initializer. initWorlds must run before players join or
 * are saved, because spawn lookup and data saving use the tracker it stores.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;
import com.mojang.authlib.GameProfile;

import io.netty.buffer.Unpooled;
import io.netty.channel.Channel;

import java.io.File;
import java.net.SocketAddress;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.server.MinecraftServer;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public abstract class PlayerManager {
	/**
	 * The four file fields are assigned only in the static initializer, after the string table is
	 * built, because their paths come from decryptString.
	 */
	public static final File bannedPlayersFile;
	public static final File bannedIpsFile;
	public static final File whitelistFile;
	public static final File opsFile;
	private static final Logger logger = LogManager.getLogger();
	/**
	 * Formats the ban expiry dates that canPlayerLogin appends to kick messages; its pattern also
	 * comes from the string table.
	 */
	private static final SimpleDateFormat dateFormat;
	private final MinecraftServer server;
	/**
	 * Connected players in the order they were added; broadcast loops, counts and name lookups
	 * walk this list, so it must stay in step with playersByUuid.
	 */
	private final List players = Lists.newArrayList();
	/**
	 * respawnPlayer overwrites the entry with the new player object, and removePlayer deletes an
	 * entry only while it still points at the exact object being removed.
	 */
	private final Map playersByUuid = Maps.newHashMap();
	/**
	 * Profile bans, checked first in canPlayerLogin; an entry's reason and optional expiry make up
	 * the kick text.
	 */
	private final Whitelist bannedPlayers = new Whitelist(bannedPlayersFile);
	/**
	 * Address bans, checked in canPlayerLogin only after the profile ban and the whitelist check
	 * have passed.
	 */
	private final ServerAddressStore bannedIps = new ServerAddressStore(bannedIpsFile);
	/**
	 * Holds per-profile permission levels: isOperator treats any entry as an operator,
	 * placePlayerInWorld reads the level from it, and addToWhitelist and removeFromWhitelist edit
	 * it.
	 */
	private final ProfileCache whitelist = new ProfileCache(whitelistFile);
	/**
	 * An entry here admits a profile in isWhitelisted even without an entry in the whitelist
	 * field; addOp and removeOp edit it.
	 */
	private final UserCache2 ops = new UserCache2(opsFile);
	/**
	 * Filled lazily by getPlayerData, saved by unloadPlayerData and cleared per UUID in
	 * removePlayer.
	 */
	private final Map playerDataMap = Maps.newHashMap();
	/**
	 * Filled lazily by getPlayerAdvancements, saved in bulk by saveAllAdvancements and cleared per
	 * UUID in removePlayer.
	 */
	private final Map advancementMap = Maps.newHashMap();
	/**
	 * Set by initWorlds from the first world's save handler; findSpawnPoint and unloadPlayerData
	 * call it, so it is null until initWorlds has run.
	 */
	private ContainerListener2 spawnFinder;
	/**
	 * While false, isWhitelisted admits every profile.
	 */
	private boolean whitelistEnabled;
	/**
	 * canPlayerLogin compares it with the current player count; the constructor sets it to 8.
	 */
	protected int maxPlayers;
	private int viewDistance;
	/**
	 * Game mode that transferScoreboard gives to players joining with no previous player object;
	 * while null, only the world's game type is applied.
	 */
	private GameMode scoreboard;
	/**
	 * When true, isOperator returns true for every profile and placePlayerInWorld sends permission
	 * level 4.
	 */
	private boolean forceOpLevel;
	/**
	 * Counts incrementSaveTimer calls and is reset after each latency broadcast.
	 */
	private int ticksSinceSave;

	/**
	 * Both ban stores get setLanServer(false) right after construction, before any lookup can
	 * reach them.
	 */
	public PlayerManager(MinecraftServer settings) {
		this.server = settings;
		this.bannedPlayers.setLanServer(false);
		this.bannedIps.setLanServer(false);
		this.maxPlayers = 8;
	}

	/**
	 * Runs once login is accepted. It resolves the name this UUID last used, loads saved data,
	 * sends the login and world-state packets, announces the player, adds them to both collections
	 * and remounts any saved vehicle. findSpawnPoint must run before setWorld, because the
	 * dimension it reads from saved data picks the world.
	 */
	public void handlePlayerJoin(Channel networkmanager, Player3 entityplayermp) {
		GameProfile gameprofile = entityplayermp.getGameProfile();
		UserCache usercache = this.server.getUserCache();
		GameProfile gameprofile1 = usercache.getProfileByUuid(gameprofile.getId());
		String s = gameprofile1 == null ? gameprofile.getName() : gameprofile1.getName();
		usercache.addProfile(gameprofile);
		NbtCompound nbttagcompound = this.findSpawnPoint(entityplayermp);
		entityplayermp.setWorld(this.server.getWorld(entityplayermp.dimension));
		entityplayermp.interactionManager.setBoard((ServerWorld)entityplayermp.world);
		// Address text used in the log line when the channel reports no remote address.
		String s1 = decryptString(-7422, -27134);
		if(networkmanager.remoteAddress() != null) {
			s1 = networkmanager.remoteAddress().toString();
		}

		logger.info(decryptString(-7406, -332), entityplayermp.getName(), s1, Integer.valueOf(entityplayermp.getEntityId()), Double.valueOf(entityplayermp.posX), Double.valueOf(entityplayermp.posY), Double.valueOf(entityplayermp.posZ));
		ServerWorld worldserver = this.server.getWorld(entityplayermp.dimension);
		PlayerSettings worldinfo = worldserver.getWorldInfo();
		// With no previous player, the game mode comes from the scoreboard field if it is set, and
		// then the world's game type is applied.
		this.transferScoreboard(entityplayermp, (Player3)null, worldserver);
		// Every later packet in this method goes through this wrapper around the raw channel.
		PlayerConnection networkmanager1 = new PlayerConnection(networkmanager, entityplayermp);
		networkmanager1.send(new EntityData(entityplayermp.getEntityId(), entityplayermp.interactionManager.getState(), worldinfo.isHardcoreModeEnabled(), worldserver.provider.getDimensionType().getId(), worldserver.getDifficulty(), this.getMaxPlayerCount(), worldinfo.getChatVisibility(), worldserver.getGameRules().getBoolean(decryptString(-7399, 25449))));
		networkmanager1.send(new NamedPayloadPacket(decryptString(-7414, -15041), (new PacketBuffer(Unpooled.buffer())).writeString(this.getServer().getServerModName())));
		networkmanager1.send(new EnumPacket(Climate.valueOf(worldinfo.getDifficulty().name()), worldinfo.isDifficultyLocked()));
		networkmanager1.send(new SlotPacket(entityplayermp.abilities));
		networkmanager1.send(new ByteStateMessage(entityplayermp.inventory.getSelectedIndex()));
		// Sends the permission-level status byte before the player is added to the lists.
		this.placePlayerInWorld(entityplayermp);
		entityplayermp.getStatFile().markAllDirty();
		entityplayermp.getStatFile().setOwner(entityplayermp);
		this.sendScoreboard(worldserver.getScoreboard(), entityplayermp);
		this.server.save();
		ChatComponentTranslation chatcomponenttranslation;
		// The comparison ignores case, so a change only in letter case still gets the plain join
		// message.
		if(entityplayermp.getName().equalsIgnoreCase(s)) {
			chatcomponenttranslation = new ChatComponentTranslation(decryptString(-7410, -29631), new Object[]{entityplayermp.getDisplayName()});
		} else {
			chatcomponenttranslation = new ChatComponentTranslation(decryptString(-7424, 24706), new Object[]{entityplayermp.getDisplayName(), s});
		}

		chatcomponenttranslation.getStyle().setModifier(ChatFormat.YELLOW);
		// The player is added only on the next line, so this broadcast reaches the players already
		// online and not the one joining.
		this.sendPacketToAll(chatcomponenttranslation);
		// Adds the player to both collections, exchanges list entries with everyone and spawns the
		// player in the world before the teleport below.
		this.addPlayer(entityplayermp);
		// The teleport sends the client the position and rotation read from saved data.
		networkmanager1.teleport(entityplayermp.posX, entityplayermp.posY, entityplayermp.posZ, entityplayermp.rotationYaw, entityplayermp.rotationPitch);
		this.sendWorldInit(entityplayermp, worldserver);
		// A resource pack is offered only when the server's URL is not empty.
		if(!this.server.getResourcePackUrl().isEmpty()) {
			entityplayermp.loadResourcePack(this.server.getResourcePackUrl(), this.server.getResourcePackHash());
		}

		// Sends one packet per active effect so the client shows the effects carried over from
		// saved data.
		Iterator iterator = entityplayermp.getActiveEffects().iterator();

		while(iterator.hasNext()) {
			ItemStack2 itemstack = (ItemStack2)iterator.next();
			networkmanager1.send(new SlotData(entityplayermp.getEntityId(), itemstack));
		}

		// Remounting needs the saved tag to hold this key as tag type 10, a compound; a missing or
		// wrongly typed entry skips the whole block.
		if(nbttagcompound != null && nbttagcompound.hasKey(decryptString(-7420, -19314), 10)) {
			NbtCompound vehicleTag = nbttagcompound.getCompound(decryptString(-7420, -19314));
			// Rebuilds the stored vehicle entity in this world from its nested compound; if that
			// fails and returns null, nothing is remounted or removed.
			Entity2 vehicle = RegionChunkCache.loadEntityIf(vehicleTag.getCompound(decryptString(-7400, -29622)), worldserver, true);
			if(vehicle != null) {
				// The stored UUID says which entity the player sat on: the vehicle itself or one
				// of its direct passengers.
				UUID uuid = vehicleTag.getUuid(decryptString(-7413, -6642));
				if(vehicle.getUuid().equals(uuid)) {
					entityplayermp.startRiding(vehicle);
				} else {
					// Only direct passengers are searched, and the first one with the matching
					// UUID is mounted.
					for(Entity2 passenger : (Collection<Entity2>)vehicle.getPassengers()) {
						if(passenger.getUuid().equals(uuid)) {
							entityplayermp.startRiding(passenger);
							break;
						}
					}
				}

				// the stored vehicle could not be reattached, so it is dropped together with its passengers
				if(!entityplayermp.isRiding()) {
					logger.warn(decryptString(-7421, -25330));
					worldserver.removeEntity(vehicle);

					for(Entity2 passenger : (Collection<Entity2>)vehicle.getPassengers()) {
						worldserver.removeEntity(passenger);
					}
				}
			}
		}

		// Runs last, after the player is placed, mounted and known to every client.
		entityplayermp.addSelfToInternalCraftingInventory();
	}

	/**
	 * Sends every team, then the objective shown in each of the 19 display slots. The set makes an
	 * objective that fills several slots go out only once; empty slots are skipped.
	 */
	protected void sendScoreboard(EntityTracker serverscoreboard, Player3 entityplayermp) {
		Set set = Sets.newHashSet();
		Iterator iterator = serverscoreboard.getGroups().iterator();

		while(iterator.hasNext()) {
			Team2 scoreobjective = (Team2)iterator.next();
			entityplayermp.connection.send(new GroupPacket(scoreobjective, 0));
		}

		for(int j = 0; j < 19; ++j) {
			NamedSetting scoreobjective1 = serverscoreboard.getSlot(j);
			if(scoreobjective1 != null && !set.contains(scoreobjective1)) {
				// Each objective may need several packets, which are sent in list order.
				List list = serverscoreboard.buildSpawnPackets(scoreobjective1);
				Iterator iterator1 = list.iterator();

				while(iterator1.hasNext()) {
					Streamable packet = (Streamable)iterator1.next();
					entityplayermp.connection.send(packet);
				}

				set.add(scoreobjective1);
			}
		}

	}

	/**
	 * Only the first world is used: its save handler gives the tracker for player data and spawn
	 * lookup, and its world border gets a listener tied to this manager. Must run before any
	 * player joins.
	 */
	public void initWorlds(ServerWorld[] serverworld) {
		this.spawnFinder = serverworld[0].getSaveHandler().getTracker();
		serverworld[0].getWorldBorder().addListener(new PlayerBorderListener(this));
	}

	/**
	 * Moves the player's tracking from the world left, if any, to the current one, loads the chunk
	 * under the player and fires the dimension criteria. A null previous world, as addPlayer
	 * passes, skips the removal and both criteria.
	 */
	public void updatePlayerWorld(Player3 entityplayermp, @Nullable ServerWorld worldserver) {
		ServerWorld worldserver1 = entityplayermp.getServerWorld();
		if(worldserver != null) {
			worldserver.getTracker().removePlayer(entityplayermp);
		}

		worldserver1.getTracker().addPlayer(entityplayermp);
		// Shifting right by 4 turns block coordinates into chunk coordinates: x = 37.9 becomes 37
		// and then chunk 2, while x = -1.5 becomes -1 and then chunk -1.
		worldserver1.getChunkProvider().provideChunk((int)entityplayermp.posX >> 4, (int)entityplayermp.posZ >> 4);
		if(worldserver != null) {
			CriteriaTriggers.CHANGED_DIMENSION.trigger(entityplayermp, worldserver.provider.getDimensionType(), worldserver1.provider.getDimensionType());
			// The travel criterion fires only when leaving END for SURFACE while a travel start is
			// recorded.
			if(worldserver.provider.getDimensionType() == DimensionType.END && entityplayermp.world.provider.getDimensionType() == DimensionType.SURFACE && entityplayermp.getTravelStart() != null) {
				CriteriaTriggers.TRAVEL.trigger(entityplayermp, entityplayermp.getTravelStart());
			}
		}

	}

	public int getViewDistanceScaled() {
		return ChunkTracker2.chunkToMinBlock(this.getViewDistance());
	}

	/**
	 * For the server owner, when the first world's info holds a player tag, that tag is read into
	 * the player and returned. Everyone else is loaded through spawnFinder. handlePlayerJoin uses
	 * the returned tag to restore a vehicle; null means no saved vehicle.
	 */
	@Nullable
	public NbtCompound findSpawnPoint(Player3 entityplayermp) {
		NbtCompound nbttagcompound = this.server.worlds[0].getWorldInfo().getPlayerNBTTagCompound();
		NbtCompound nbttagcompound1 = null;
		if(entityplayermp.getName().equals(this.server.getOwner()) && nbttagcompound != null) {
			nbttagcompound1 = nbttagcompound;
			entityplayermp.readFromNbt(nbttagcompound);
			logger.debug(decryptString(-7412, -8433));
		} else {
			nbttagcompound1 = this.spawnFinder.findHolder(entityplayermp);
		}

		return nbttagcompound1;
	}

	/**
	 * Writes the player through spawnFinder, then saves stats and calls cancel on advancements
	 * only where those objects were already loaded. Map entries are left alone, so
	 * saveAllPlayerData can call this for players who stay online.
	 */
	protected void unloadPlayerData(Player3 entityplayermp) {
		this.spawnFinder.update(entityplayermp);
		PlayerStatsFile playerfilecursory = (PlayerStatsFile)this.playerDataMap.get(entityplayermp.getUniqueID());
		if(playerfilecursory != null) {
			playerfilecursory.saveAll();
		}

		Event advancements = (Event)this.advancementMap.get(entityplayermp.getUniqueID());
		if(advancements != null) {
			advancements.cancel();
		}

	}

	/**
	 * The player is added before the broadcast, so every client, the new one too, gets the new
	 * entry. The loop then sends the new player one entry for each listed player, itself included,
	 * before it is spawned and tracked.
	 */
	public void addPlayer(Player3 entityplayermp) {
		this.players.add(entityplayermp);
		this.playersByUuid.put(entityplayermp.getUniqueID(), entityplayermp);
		this.sendToAll(new PlayerInfoPacket(EventType.ADD_PLAYER, new Player3[]{entityplayermp}));
		ServerWorld worldserver = this.server.getWorld(entityplayermp.dimension);
		for(int i = 0; i < this.players.size(); ++i) {
			entityplayermp.connection.send(new PlayerInfoPacket(EventType.ADD_PLAYER, new Player3[]{(Player3)this.players.get(i)}));
		}

		worldserver.spawnEntity(entityplayermp);
		this.updatePlayerWorld(entityplayermp, (ServerWorld)null);
	}

	public void untrackPlayer(Player3 entityplayermp) {
		entityplayermp.getServerWorld().getTracker().removePlayer(entityplayermp);
	}

	/**
	 * Records the leave stat, saves data and removes the player from its world, tracker and list.
	 * A vehicle is removed only when this player is the single player among its passengers, so a
	 * vehicle shared with other players stays.
	 */
	public void removePlayer(Player3 entityplayermp1) {
		ServerWorld worldserver = entityplayermp1.getServerWorld();
		entityplayermp1.addStat(Achievement.LEAVE_GAME);
		this.unloadPlayerData(entityplayermp1);
		if(entityplayermp1.isRiding()) {
			Entity2 entity = entityplayermp1.getRidingEntity();
			Collection collection = entity.getRecursivePassengersByType(Player3.class);
			// A count of 1 means the leaving player is the only player on board.
			if(collection.size() == 1) {
				logger.debug(decryptString(-7423, -17261));
				entityplayermp1.dismountRidingEntity();
				worldserver.removeEntity(entity);
				Iterator iterator = entity.getPassengers().iterator();

				while(iterator.hasNext()) {
					Entity2 entity1 = (Entity2)iterator.next();
					worldserver.removeEntity(entity1);
				}

				// Marks the player's chunk as modified so the removal of the vehicle is saved with
				// it.
				worldserver.getChunk(entityplayermp1.chunkCoordX, entityplayermp1.chunkCoordZ).setModified(true);
			}
		}

		worldserver.removeEntity(entityplayermp1);
		worldserver.getTracker().removePlayer(entityplayermp1);
		entityplayermp1.getAdvancements().save();
		this.players.remove(entityplayermp1);

		UUID uuid = entityplayermp1.getUniqueID();
		Player3 entityplayermp = (Player3)this.playersByUuid.get(uuid);
		// Compares by identity: after a respawn the map may hold a newer object for this UUID, and
		// that mapping and its data must stay.
		if(entityplayermp == entityplayermp1) {
			this.playersByUuid.remove(uuid);
			this.playerDataMap.remove(uuid);
			this.advancementMap.remove(uuid);
		}

		// Sent to the players still listed, since the leaving player was already removed from the
		// list.
		this.sendToAll(new PlayerInfoPacket(EventType.REMOVE_PLAYER, new Player3[]{entityplayermp1}));
	}

	/**
	 * Returns null to admit the profile, or else the kick text. Checks run in order: profile ban,
	 * whitelist, address ban, capacity, so a banned player on a full server gets the ban text and
	 * not the full-server message.
	 */
	public String canPlayerLogin(SocketAddress socketaddress, GameProfile gameprofile) {
		String s;
		if(this.bannedPlayers.hasEntry(gameprofile)) {
			WhitelistEntry userlistbansentry = (WhitelistEntry)this.bannedPlayers.getEntry(gameprofile);
			s = decryptString(-7411, 8198) + userlistbansentry.getReason();
			// A null expiry leaves the date off the message.
			if(userlistbansentry.getExpiry() != null) {
				s = s + decryptString(-7407, -3013) + dateFormat.format(userlistbansentry.getExpiry());
			}

			return s;
		} else if(!this.isWhitelisted(gameprofile)) {
			return decryptString(-7405, 27970);
		} else if(this.bannedIps.containsAddress(socketaddress)) {
			TimedEntry3 userlistipbansentry = this.bannedIps.getEntry(socketaddress);
			s = decryptString(-7415, 19375) + userlistipbansentry.getReason();
			if(userlistipbansentry.getExpiry() != null) {
				s = s + decryptString(-7407, -3013) + dateFormat.format(userlistipbansentry.getExpiry());
			}

			return s;
		} else {
			// isExempt returns false in this class, so with maxPlayers 8 and eight players online
			// a ninth profile is refused.
			return this.players.size() >= this.maxPlayers && !this.isExempt(gameprofile) ? decryptString(-7419, -9754) : null;
		}
	}

	/**
	 * Disconnects every existing session for this profile, then builds a new player in world 0. It
	 * matches the list on the UUID that EntityPlayer.getUUID derives from the profile, and the map
	 * on the profile's own id.
	 */
	public Player3 createOrReconnectPlayer(GameProfile gameprofile) {
		UUID uuid = EntityPlayer.getUUID(gameprofile);
		List list = Lists.newArrayList();

		for(int i = 0; i < this.players.size(); ++i) {
			Player3 entityplayermp = (Player3)this.players.get(i);
			if(entityplayermp.getUniqueID().equals(uuid)) {
				list.add(entityplayermp);
			}
		}

		Player3 entityplayermp1 = (Player3)this.playersByUuid.get(gameprofile.getId());
		// The contains check keeps a player found both ways from getting two disconnects.
		if(entityplayermp1 != null && !list.contains(entityplayermp1)) {
			list.add(entityplayermp1);
		}

		Iterator iterator = list.iterator();

		while(iterator.hasNext()) {
			Player3 entityplayermp2 = (Player3)iterator.next();
			entityplayermp2.connection.disconnect(new ChatComponentTranslation(decryptString(-7408, 22603), new Object[0]));
		}

		UnitMover iplayerinteractionmanager;
		// Demo servers get a SessionMonitor as the interaction manager and others a plain
		// UnitMover; respawnPlayer makes the same choice.
		if(this.server.isDemo()) {
			iplayerinteractionmanager = new SessionMonitor(this.server.getWorld(0));
		} else {
			iplayerinteractionmanager = new UnitMover(this.server.getWorld(0));
		}

		return new Player3(this.server, this.server.getWorld(0), gameprofile, iplayerinteractionmanager);
	}

	/**
	 * Replaces the player object. The old one leaves its world's channel, tracker, list and entity
	 * set, and a new one is built in dimension i that takes over the connection, entity id and
	 * copied state, with flag passed to copyFrom. Callers must keep the returned object, since the
	 * old one is no longer listed.
	 */
	public Player3 respawnPlayer(Player3 player, int i, boolean flag) {
		player.getServerWorld().getChannel().register(player);
		player.getServerWorld().getChannel().unregister(player);
		player.getServerWorld().getTracker().removePlayer(player);
		this.players.remove(player);
		this.server.getWorld(player.dimension).removeEntity(player);
		// Bed position and forced flag are read before the dimension changes, because they are
		// needed to search for a spawn in the new world.
		BlockPos2 blockposition = player.getBedLocation();
		boolean flag1 = player.isSpawnForced();
		player.dimension = i;
		UnitMover iplayerinteractionmanager;
		if(this.server.isDemo()) {
			iplayerinteractionmanager = new SessionMonitor(this.server.getWorld(player.dimension));
		} else {
			iplayerinteractionmanager = new UnitMover(this.server.getWorld(player.dimension));
		}

		Player3 entityplayermp = new Player3(this.server, this.server.getWorld(player.dimension), player.getGameProfile(), iplayerinteractionmanager);
		entityplayermp.connection = player.connection;
		entityplayermp.copyFrom(player, flag);
		// Reusing the entity id lets the client keep treating the new object as the same entity.
		entityplayermp.setEntityId(player.getEntityId());
		entityplayermp.setCommandStats(player);
		entityplayermp.setPrimaryHand(player.getPrimaryHand());

		for(String s : player.getTags()) {
			entityplayermp.addTag(s);
		}

		ServerWorld worldserver = this.server.getWorld(player.dimension);
		this.transferScoreboard(entityplayermp, player, worldserver);
		// Only a player with a bed gets the bed-spawn search; if it finds nothing, the client
		// receives SPacketEntityEffect(0, 0) and the player keeps the new object's starting
		// position.
		if(blockposition != null) {
			BlockPos2 blockposition1 = EntityPlayer.findSpawn(this.server.getWorld(player.dimension), blockposition, flag1);
			if(blockposition1 != null) {
				// Adding 0.5 centres the player on the block and 0.1 lifts them just above its
				// floor.
				entityplayermp.setLocationAndAngles(blockposition1.getX() + 0.5F, blockposition1.getY() + 0.1F, blockposition1.getZ() + 0.5F, 0.0F, 0.0F);
				entityplayermp.setSpawnPoint(blockposition, flag1);
			} else {
				entityplayermp.connection.send(new SPacketEntityEffect(0, 0.0F));
			}
		}

		worldserver.getChunkProvider().provideChunk((int)entityplayermp.posX >> 4, (int)entityplayermp.posZ >> 4);

		// Raises the player one block at a time until nothing collides or y reaches 256: starting
		// at y 64 with two solid blocks in the way ends at y 66.
		while(!worldserver.getCollisionBoxes(entityplayermp, entityplayermp.getBoundingBox()).isEmpty() && entityplayermp.posY < 256.0D) {
			entityplayermp.setPosition(entityplayermp.posX, entityplayermp.posY + 1.0D, entityplayermp.posZ);
		}

		// The dimension packet goes out before the teleport and spawn packets, so the client is in
		// the right dimension when they arrive.
		entityplayermp.connection.send(new ServerDataPacket(entityplayermp.dimension, Climate.valueOf(entityplayermp.world.getDifficulty().name()), entityplayermp.world.getWorldInfo().getChatVisibility(), entityplayermp.interactionManager.getState()));
		BlockPos2 blockposition2 = worldserver.getSpawn();
		entityplayermp.connection.teleport(entityplayermp.posX, entityplayermp.posY, entityplayermp.posZ, entityplayermp.rotationYaw, entityplayermp.rotationPitch);
		entityplayermp.connection.send(new PayloadPacket(blockposition2));
		entityplayermp.connection.send(new TimedEffect(entityplayermp.experience, entityplayermp.experienceTotal, entityplayermp.experienceLevel));
		this.sendWorldInit(entityplayermp, worldserver);
		this.placePlayerInWorld(entityplayermp);
		// Tracker, world and then both collections get the new player, in the same order as a
		// first join.
		worldserver.getTracker().addPlayer(entityplayermp);
		worldserver.spawnEntity(entityplayermp);
		this.players.add(entityplayermp);
		this.playersByUuid.put(entityplayermp.getUniqueID(), entityplayermp);
		entityplayermp.addSelfToInternalCraftingInventory();
		entityplayermp.setHealth(entityplayermp.getHealth());
		return entityplayermp;
	}

	/**
	 * The level comes from the permission store when isOperator holds, otherwise 0. It becomes 4
	 * in single-player with commands allowed and 4 when forceOpLevel is set. A stored level of 2
	 * on a dedicated server is sent as status byte 26.
	 */
	public void placePlayerInWorld(Player3 entityplayermp) {
		GameProfile gameprofile = entityplayermp.getGameProfile();
		int i = this.isOperator(gameprofile) ? this.whitelist.indexOf(gameprofile) : 0;
		i = this.server.isSinglePlayer() && this.server.worlds[0].getWorldInfo().areCommandsAllowed() ? 4 : i;
		i = this.forceOpLevel ? 4 : i;
		this.sendPlayerModelFlags(entityplayermp, i);
	}

	/**
	 * Moves an existing player object to dimension i without replacing it. The dimension is set
	 * before the packet and transferEntity, and the old one is kept as j so transferEntity can
	 * tell which world was left.
	 */
	public void changePlayerDimension(Player3 entityplayermp, int i) {
		int j = entityplayermp.dimension;
		ServerWorld worldserver = this.server.getWorld(entityplayermp.dimension);
		entityplayermp.dimension = i;
		ServerWorld worldserver1 = this.server.getWorld(entityplayermp.dimension);
		entityplayermp.connection.send(new ServerDataPacket(entityplayermp.dimension, Climate.valueOf(entityplayermp.world.getDifficulty().name()), entityplayermp.world.getWorldInfo().getChatVisibility(), entityplayermp.interactionManager.getState()));
		this.placePlayerInWorld(entityplayermp);
		worldserver.removeEntity(entityplayermp);
		// isDead is cleared after removal and before transferEntity, whose placement steps run
		// only while isAlive holds.
		entityplayermp.isDead = false;
		this.transferEntity(entityplayermp, j, worldserver, worldserver1);
		this.updatePlayerWorld(entityplayermp, worldserver);
		entityplayermp.connection.teleport(entityplayermp.posX, entityplayermp.posY, entityplayermp.posZ, entityplayermp.rotationYaw, entityplayermp.rotationPitch);
		entityplayermp.interactionManager.setBoard(worldserver1);
		entityplayermp.connection.send(new SlotPacket(entityplayermp.abilities));
		this.sendWorldInit(entityplayermp, worldserver1);
		// Resets health to maximum and resends the selected slot after the world packets.
		this.sendRespawnInfo(entityplayermp);
		Iterator iterator = entityplayermp.getActiveEffects().iterator();

		while(iterator.hasNext()) {
			ItemStack2 itemstack = (ItemStack2)iterator.next();
			entityplayermp.connection.send(new SlotData(entityplayermp.getEntityId(), itemstack));
		}

	}

	/**
	 * entity.dimension already holds the destination here, since changePlayerDimension sets it
	 * first, while the dimension argument is the world being left. Going to -1 divides x and z by
	 * 8, going to 0 multiplies them by 8, and each result is clamped 16 blocks inside the
	 * destination border: x 800 becomes 100 on the way to -1.
	 */
	public void transferEntity(Entity2 entity, int dimension, ServerWorld serverSrc,ServerWorld serverDest) {
		double d0 = entity.posX;
		double d1 = entity.posZ;
		double d2 = 8.0D;
		float f = entity.rotationYaw;
		serverSrc.profiler.beginSection(decryptString(-7418, -7597));
		if(entity.dimension == -1) {
			d0 = MathUtil2.clampDouble(d0 / d2, serverDest.getWorldBorder().getMinX() + 16.0D, serverDest.getWorldBorder().getMaxX() - 16.0D);
			d1 = MathUtil2.clampDouble(d1 / d2, serverDest.getWorldBorder().getMinZ() + 16.0D, serverDest.getWorldBorder().getMaxZ() - 16.0D);
			entity.setLocationAndAngles(d0, entity.posY, d1, entity.rotationYaw, entity.rotationPitch);
			if(entity.isAlive()) {
				serverSrc.updateEntity(entity, false);
			}
		} else if(entity.dimension == 0) {
			d0 = MathUtil2.clampDouble(d0 * d2, serverDest.getWorldBorder().getMinX() + 16.0D, serverDest.getWorldBorder().getMaxX() - 16.0D);
			d1 = MathUtil2.clampDouble(d1 * d2, serverDest.getWorldBorder().getMinZ() + 16.0D, serverDest.getWorldBorder().getMaxZ() - 16.0D);
			entity.setLocationAndAngles(d0, entity.posY, d1, entity.rotationYaw, entity.rotationPitch);
			if(entity.isAlive()) {
				serverSrc.updateEntity(entity, false);
			}
		} else {
			BlockPos2 blockposition;
			// Any other destination puts the entity on a spawn position: getSpawn when leaving
			// dimension 1, getSpawnPoint otherwise, facing yaw 90.
			if(dimension == 1) {
				blockposition = serverDest.getSpawn();
			} else {
				blockposition = new BlockPos2(serverDest.getSpawnPoint());
			}

			d0 = blockposition.getX();
			entity.posY = blockposition.getY();
			d1 = blockposition.getZ();
			entity.setLocationAndAngles(d0, entity.posY, d1, 90.0F, 0.0F);
			if(entity.isAlive()) {
				serverSrc.updateEntity(entity, false);
			}
		}

		serverSrc.profiler.endSection();
		// Leaving dimension 1 skips portal placement and the spawn in the destination; every other
		// case clamps coordinates and hands the entity to the destination's portal placer.
		if(dimension != 1) {
			SectionProfiler methodprofiler = serverSrc.profiler;
			methodprofiler.beginSection(decryptString(-7404, -12726));
			// The int cast drops the fraction, then the value is held within ±29999872: 1.2e8
			// becomes 29999872.
			d0 = MathUtil2.clamp((int)d0, -29999872, 29999872);
			d1 = MathUtil2.clamp((int)d1, -29999872, 29999872);
			if(entity.isAlive()) {
				entity.setLocationAndAngles(d0, entity.posY, d1, entity.rotationYaw, entity.rotationPitch);
				serverDest.getPortalPlacer().transfer(entity, f);
				serverDest.spawnEntity(entity);
				serverDest.updateEntity(entity, false);
			}

			methodprofiler.endSection();
		}

		// Runs on every path, so the entity points at the destination world even when it was not
		// alive to be spawned there.
		entity.setWorld(serverDest);
	}

	/**
	 * Expected once per tick. The counter must pass 600, so the latency list goes out on every
	 * 601st call and the counter then goes back to 0.
	 */
	public void incrementSaveTimer() {
		++this.ticksSinceSave;
		if(this.ticksSinceSave > 600) {
			this.sendToAll(new PlayerInfoPacket(EventType.UPDATE_LATENCY, this.players));
			this.ticksSinceSave = 0;
		}

	}

	/**
	 * Walks the list by index; players added or removed while it runs change what is reached.
	 */
	public void sendToAll(Streamable packet) {
		for(int i = 0; i < this.players.size(); ++i) {
			((Player3)this.players.get(i)).connection.send(packet);
		}

	}

	/**
	 * Sends only to players whose dimension number equals the argument.
	 */
	public void sendToAllInDimension(Streamable packet, int dimension) {
		for(int i = 0; i < this.players.size(); ++i) {
			Player3 entityplayermp = (Player3)this.players.get(i);
			if(entityplayermp.dimension == dimension) {
				entityplayermp.connection.send(packet);
			}
		}

	}

	/**
	 * Sends to each team member's name that is online, skipping the sender and names with no
	 * online player; without a team nothing is sent.
	 */
	public void sendTeamPacket(EntityPlayer entityhuman, Packet2 packet) {
		StackBase scoreboardteambase = entityhuman.getTeam();
		if(scoreboardteambase != null) {
			Collection collection = scoreboardteambase.getLore();
			Iterator iterator = collection.iterator();

			while(iterator.hasNext()) {
				String s = (String)iterator.next();
				Player3 entityplayermp = this.getPlayerByName(s);
				if(entityplayermp != null && entityplayermp != entityhuman) {
					entityplayermp.sendMessage(packet);
				}
			}

		}
	}

	/**
	 * With a team, sends to every online player on another team or on none, so the sender's own
	 * team gets nothing; with no team, it broadcasts to everyone as a system message.
	 */
	public void sendTeamUpdate(EntityPlayer entityhuman, Packet2 packet) {
		StackBase scoreboardteambase = entityhuman.getTeam();
		if(scoreboardteambase != null) {
			for(int i = 0; i < this.players.size(); ++i) {
				Player3 entityplayermp = (Player3)this.players.get(i);
				if(entityplayermp.getTeam() != scoreboardteambase) {
					entityplayermp.sendMessage(packet);
				}
			}

		} else {
			this.sendPacketToAll(packet);
		}
	}

	/**
	 * Builds from a copy of the list, adding a separator before every name after the first and,
	 * when flag is set, a second separator and the ping after each name.
	 */
	public String getPlayerListString(boolean flag) {
		String s = "";
		List list = Lists.newArrayList(this.players);

		for(int i = 0; i < list.size(); ++i) {
			if(i > 0) {
				s = s + decryptString(-7397, 28294);
			}

			s = s + ((Player3)list.get(i)).getName();
			if(flag) {
				s = s + decryptString(-7401, -15835) + ((Player3)list.get(i)).getPing() + "";
			}
		}

		return s;
	}

	public String[] getPlayerNames() {
		String[] astring = new String[this.players.size()];

		for(int i = 0; i < this.players.size(); ++i) {
			astring[i] = ((Player3)this.players.get(i)).getName();
		}

		return astring;
	}

	public GameProfile[] getPlayerProfiles() {
		GameProfile[] agameprofile = new GameProfile[this.players.size()];

		for(int i = 0; i < this.players.size(); ++i) {
			agameprofile[i] = ((Player3)this.players.get(i)).getGameProfile();
		}

		return agameprofile;
	}

	public Whitelist getBannedPlayers() {
		return this.bannedPlayers;
	}

	public ServerAddressStore getBannedIps() {
		return this.bannedIps;
	}

	/**
	 * Stores the server's op permission level for the profile, passing whether an entry already
	 * existed, then sends that level to the player if online; a null from getPlayerByUuid is
	 * ignored by sendPlayerModelFlags.
	 */
	public void addToWhitelist(GameProfile gameprofile) {
		int oldLevel = this.server.getOpPermissionLevel();
		this.whitelist.addEntry(new ProfileEntry(gameprofile, this.server.getOpPermissionLevel(), this.whitelist.contains(gameprofile)));
		sendPlayerModelFlags(this.getPlayerByUuid(gameprofile.getId()), oldLevel);
	}

	public void removeFromWhitelist(GameProfile gameprofile) {
		whitelist.removeEntry(gameprofile);
		// Sends level 0 so an online player's client drops the removed permissions.
		sendPlayerModelFlags(this.getPlayerByUuid(gameprofile.getId()), 0);
	}

	// status byte 24..28 carries the permission level 0..4
	private void sendPlayerModelFlags(Player3 player, int enablePermissions) {
		// Players not online or without a connection get nothing.
		if (player == null || player.connection == null) {
			return;
		}
		byte byte0;
		// The level is clamped to 0..4 before being added to 24: level 2 gives 26, 7 gives 28 and
		// -1 gives 24.
		if (enablePermissions <= 0) {
			byte0 = 24;
		} else if (enablePermissions >= 4) {
			byte0 = 28;
		} else {
			byte0 = (byte)(24 + enablePermissions);
		}
		player.connection.send(new EntityStatusPacket(player, byte0));
	}

	public boolean isWhitelisted(GameProfile gameprofile) {
		// Admits every profile while the whitelist is off; otherwise an entry in the whitelist
		// field or in ops is enough.
		return !this.whitelistEnabled || this.whitelist.hasEntry(gameprofile) || this.ops.hasEntry(gameprofile);
	}

	public boolean isOperator(GameProfile gameprofile) {
		// && binds tighter than ||: true with a permission entry, or for the single-player owner
		// (name matched ignoring case) when commands are allowed, or whenever forceOpLevel is set.
		return this.whitelist.hasEntry(gameprofile) || this.server.isSinglePlayer() && this.server.worlds[0].getWorldInfo().areCommandsAllowed() && this.server.getOwner().equalsIgnoreCase(gameprofile.getName()) || this.forceOpLevel;
	}

	@Nullable
	public Player3 getPlayerByName(String s) {
		Iterator iterator = this.players.iterator();

		Player3 entityplayermp;
		do {
			if(!iterator.hasNext()) {
				return null;
			}

			entityplayermp = (Player3)iterator.next();
		} while(!entityplayermp.getName().equalsIgnoreCase(s));

		return entityplayermp;
	}

	/**
	 * Skips the given player (null skips none) and players in other dimensions. Squared distances
	 * are compared, so no root is taken: with radius 16 and offsets 10, 10 and 5, 225 < 256 and
	 * the packet goes out. A player exactly on the radius gets nothing.
	 */
	public void sendToNearby(@Nullable EntityPlayer entityhuman, double d0, double d1, double d2, double d3, int i, Streamable packet) {
		for(int j = 0; j < this.players.size(); ++j) {
			Player3 entityplayermp = (Player3)this.players.get(j);
			if(entityplayermp != entityhuman && entityplayermp.dimension == i) {
				double d4 = d0 - entityplayermp.posX;
				double d5 = d1 - entityplayermp.posY;
				double d6 = d2 - entityplayermp.posZ;
				if(d4 * d4 + d5 * d5 + d6 * d6 < d3 * d3) {
					entityplayermp.connection.send(packet);
				}
			}
		}

	}

	/**
	 * Saves every online player through unloadPlayerData, leaving all map entries in place.
	 */
	public void saveAllPlayerData() {
		for(int i = 0; i < this.players.size(); ++i) {
			this.unloadPlayerData((Player3)this.players.get(i));
		}

	}

	/**
	 * ops is the store isWhitelisted also checks, so adding a profile here admits it while the
	 * whitelist is on.
	 */
	public void addOp(GameProfile gameprofile) {
		this.ops.addEntry(new UserEntry(gameprofile));
	}

	public void removeOp(GameProfile gameprofile) {
		this.ops.removeEntry(gameprofile);
	}

	public UserCache2 getOperators() {
		return this.ops;
	}

	public String[] getOperatorNames() {
		return this.ops.getNames();
	}

	public ProfileCache getWhitelist() {
		return this.whitelist;
	}

	public String[] getWhitelistNames() {
		return this.whitelist.getNames();
	}

	/**
	 * Does nothing in this class.
	 */
	public void onServerStart() {
	}

	/**
	 * The border always comes from world 0, while time, spawn and weather come from the given
	 * world. Weather packets go out only while it rains: one to start rain, then rain and thunder
	 * strength at partial tick 1.0.
	 */
	public void sendWorldInit(Player3 entityplayermp, ServerWorld worldserver) {
		Animator worldborder = this.server.worlds[0].getWorldBorder();
		entityplayermp.connection.send(new StateRecord(worldborder, StateRecord.Action.INITIALIZE));
		entityplayermp.connection.send(new TimePacket(worldserver.getTotalWorldTime(), worldserver.getWorldTime(), worldserver.getGameRules().getBoolean(decryptString(-7394, 30367))));
		BlockPos2 blockposition = worldserver.getSpawn();
		entityplayermp.connection.send(new PayloadPacket(blockposition));
		if(worldserver.isRaining()) {
			entityplayermp.connection.send(new SPacketEntityEffect(1, 0.0F));
			entityplayermp.connection.send(new SPacketEntityEffect(7, worldserver.getRainStrength(1.0F)));
			entityplayermp.connection.send(new SPacketEntityEffect(8, worldserver.getThunderStrength(1.0F)));
		}

	}

	public void sendRespawnInfo(Player3 entityplayermp) {
		entityplayermp.setHealth(entityplayermp.getMaxHealth());
		entityplayermp.clearAll();
		entityplayermp.connection.send(new ByteStateMessage(entityplayermp.inventory.getSelectedIndex()));
	}

	public int getPlayerCount() {
		return this.players.size();
	}

	public int getMaxPlayerCount() {
		return this.maxPlayers;
	}

	/**
	 * Names come from the first world's save-handler tracker, the same source initWorlds uses.
	 */
	public String[] getWorldNames() {
		return this.server.worlds[0].getSaveHandler().getTracker().getSupportedNames();
	}

	public void setWhitelistEnabled(boolean flag) {
		this.whitelistEnabled = flag;
	}

	/**
	 * Matches on exact getPlayerIP() equality, not on the player name, and returns a new list,
	 * empty when nothing matches.
	 */
	public List getPlayersByName(String s) {
		List arraylist = Lists.newArrayList();
		Iterator iterator = this.players.iterator();

		while(iterator.hasNext()) {
			Player3 entityplayermp = (Player3)iterator.next();
			if(entityplayermp.getPlayerIP().equals(s)) {
				arraylist.add(entityplayermp);
			}
		}

		return arraylist;
	}

	public int getViewDistance() {
		return this.viewDistance;
	}

	public MinecraftServer getServer() {
		return this.server;
	}

	/**
	 * Returns null in this class.
	 */
	public NbtCompound getSpawnPointOverride() {
		return null;
	}

	public void setScoreboard(GameMode scoreboardplayer) {
		this.scoreboard = scoreboardplayer;
	}

	/**
	 * A previous player's game mode wins over the scoreboard field; in both cases the world's game
	 * type is then applied through transitionTo.
	 */
	private void transferScoreboard(Player3 entityplayermp, Player3 entityplayermp1, World worldserver) {
		if(entityplayermp1 != null) {
			entityplayermp.interactionManager.applyState(entityplayermp1.interactionManager.getState());
		} else if(this.scoreboard != null) {
			entityplayermp.interactionManager.applyState(this.scoreboard);
		}

		entityplayermp.interactionManager.transitionTo(worldserver.getWorldInfo().getGameType());
	}

	public void setForceOpLevel(boolean flag) {
		this.forceOpLevel = flag;
	}

	/**
	 * Disconnects every listed player with the same message.
	 */
	public void broadcastRefresh() {
		for(int i = 0; i < this.players.size(); ++i) {
			((Player3)this.players.get(i)).connection.disconnect(new ChatComponentTranslation(decryptString(-7416, 10009), new Object[0]));
		}

	}

	/**
	 * Passes the message to the server itself, then broadcasts it wrapped in a ChatPacket: SYSTEM
	 * when notchian is true, CHAT when false.
	 */
	public void sendPacketToAllMode(Packet2 packet, boolean notchian) {
		this.server.send(packet);
		Session channeltype = notchian ? Session.SYSTEM : Session.CHAT;
		this.sendToAll(new ChatPacket(packet, channeltype));
	}

	public void sendPacketToAll(Packet2 packet) {
		this.sendPacketToAllMode(packet, true);
	}

	/**
	 * Stats are cached per UUID; a null UUID skips the cache lookup. On a miss the path is built
	 * under world 0's root directory. If the UUID-named file is missing, an existing file named
	 * after the player is renamed to it first, so older data carries over before loading.
	 */
	public PlayerStatsFile getPlayerData(EntityPlayer entityhuman) {
		UUID uuid = entityhuman.getUuid();
		PlayerStatsFile playerfilecursory = uuid == null ? null : (PlayerStatsFile)this.playerDataMap.get(uuid);
		if(playerfilecursory == null) {
			File file2 = new File(this.server.getWorld(0).getSaveHandler().getRootDirectory(), decryptString(-7398, -4399));
			File file = new File(file2, uuid + decryptString(-7395, 9502));
			if(!file.exists()) {
				File file3 = new File(file2, entityhuman.getName() + decryptString(-7395, 9502));
				if(file3.exists() && file3.isFile()) {
					file3.renameTo(file);
				}
			}

			playerfilecursory = new PlayerStatsFile(this.server, file);
			playerfilecursory.load();
			this.playerDataMap.put(uuid, playerfilecursory);
		}

		return playerfilecursory;
	}

	/**
	 * Advancement objects are cached per UUID under world 0's root directory. update runs with the
	 * current player object on every call, hit or miss, so a respawned player's new object is the
	 * one bound.
	 */
	public Event getPlayerAdvancements(Player3 entityplayermp) {
		UUID uuid = entityplayermp.getUniqueID();
		Event advancementdataplayer = (Event)this.advancementMap.get(uuid);
		if(advancementdataplayer == null) {
			File file2 = new File(this.server.getWorld(0).getSaveHandler().getRootDirectory(), decryptString(-7403, -10496));
			File file = new File(file2, uuid + decryptString(-7395, 9502));
			advancementdataplayer = new Event(this.server, file, entityplayermp);
			this.advancementMap.put(uuid, advancementdataplayer);
		}

		advancementdataplayer.update(entityplayermp);
		return advancementdataplayer;
	}

	/**
	 * Stores the value and passes it to the tracker and channel of each world; before the worlds
	 * exist, only the field changes.
	 */
	public void setViewDistance(int i) {
		this.viewDistance = i;
		if(this.server.worlds != null) {
			ServerWorld[] aworldserver = this.server.worlds;
			int j = aworldserver.length;

			for(int k = 0; k < j; ++k) {
				ServerWorld worldserver = aworldserver[k];
				if(worldserver != null) {
					worldserver.getTracker().setViewDistance(i);
					worldserver.getChannel().setDistance(i);
				}
			}

		}
	}

	/**
	 * Returns the live list, not a copy, so changes made through it bypass playersByUuid.
	 */
	public List getPlayers() {
		return this.players;
	}

	public Player3 getPlayerByUuid(UUID uuid) {
		return (Player3)this.playersByUuid.get(uuid);
	}

	/**
	 * Returns false in this class, so no profile gets past the player limit.
	 */
	public boolean isExempt(GameProfile gameprofile) {
		return false;
	}

	/**
	 * Saves every cached advancement object; entries for players who left were already removed by
	 * removePlayer.
	 */
	public void saveAllAdvancements() {
		Iterator iterator = this.advancementMap.values().iterator();

		while(iterator.hasNext()) {
			Event advancementdataplayer = (Event)iterator.next();
			advancementdataplayer.save();
		}

	}

    /**
     * Filled by the static initializer; decodedStrings is a cache of the same size, and an entry
     * stays null until its first use.
     */
    private static final String[] encodedStrings;
    private static final String[] decodedStrings;

   // Decodes one entry of the string table on first use and caches it
   private static String decryptString(int id,int seed){
      // The id is XORed with a fixed mask and cut to 16 bits, and the result must fall inside the
      // 32-entry table.
      int index = (id ^ 0xffffe316) & 0xffff;
      if(decodedStrings[index] == null){
         char[] data=encodedStrings[index].toCharArray();

         int keyA;//0-255
         // The first char of the encoded entry, cut to a byte, picks keyA from this fixed 256-way
         // mapping.
         switch((data[0])&0xFF){
            case 0:keyA=105;break;
            case 1:keyA=88;break;
            case 2:keyA=57;break;
            case 3:keyA=139;break;
            case 4:keyA=160;break;
            case 5:keyA=241;break;
            case 6:keyA=240;break;
            case 7:keyA=131;break;
            case 8:keyA=167;break;
            case 9:keyA=141;break;
            case 10:keyA=217;break;
            case 11:keyA=76;break;
            case 12:keyA=188;break;
            case 13:keyA=6;break;
            case 14:keyA=60;break;
            case 15:keyA=37;break;
            case 16:keyA=238;break;
            case 17:keyA=206;break;
            case 18:keyA=208;break;
            case 19:keyA=184;break;
            case 20:keyA=75;break;
            case 21:keyA=166;break;
            case 22:keyA=137;break;
            case 23:keyA=74;break;
            case 24:keyA=233;break;
            case 25:keyA=40;break;
            case 26:keyA=163;break;
            case 27:keyA=23;break;
            case 28:keyA=95;break;
            case 29:keyA=48;break;
            case 30:keyA=71;break;
            case 31:keyA=80;break;
            case 32:keyA=230;break;
            case 33:keyA=171;break;
            case 34:keyA=148;break;
            case 35:keyA=101;break;
            case 36:keyA=138;break;
            case 37:keyA=215;break;
            case 38:keyA=63;break;
            case 39:keyA=232;break;
            case 40:keyA=78;break;
            case 41:keyA=116;break;
            case 42:keyA=83;break;
            case 43:keyA=218;break;
            case 44:keyA=104;break;
            case 45:keyA=82;break;
            case 46:keyA=173;break;
            case 47:keyA=136;break;
            case 48:keyA=19;break;
            case 49:keyA=223;break;
            case 50:keyA=193;break;
            case 51:keyA=242;break;
            case 52:keyA=143;break;
            case 53:keyA=3;break;
            case 54:keyA=222;break;
            case 55:keyA=97;break;
            case 56:keyA=72;break;
            case 57:keyA=107;break;
            case 58:keyA=146;break;
            case 59:keyA=213;break;
            case 60:keyA=52;break;
            case 61:keyA=9;break;
            case 62:keyA=89;break;
            case 63:keyA=125;break;
            case 64:keyA=24;break;
            case 65:keyA=1;break;
            case 66:keyA=120;break;
            case 67:keyA=168;break;
            case 68:keyA=198;break;
            case 69:keyA=61;break;
            case 70:keyA=197;break;
            case 71:keyA=55;break;
            case 72:keyA=30;break;
            case 73:keyA=115;break;
            case 74:keyA=92;break;
            case 75:keyA=45;break;
            case 76:keyA=62;break;
            case 77:keyA=119;break;
            case 78:keyA=21;break;
            case 79:keyA=7;break;
            case 80:keyA=77;break;
            case 81:keyA=58;break;
            case 82:keyA=157;break;
            case 83:keyA=35;break;
            case 84:keyA=81;break;
            case 85:keyA=214;break;
            case 86:keyA=41;break;
            case 87:keyA=199;break;
            case 88:keyA=159;break;
            case 89:keyA=170;break;
            case 90:keyA=94;break;
            case 91:keyA=109;break;
            case 92:keyA=246;break;
            case 93:keyA=239;break;
            case 94:keyA=189;break;
            case 95:keyA=46;break;
            case 96:keyA=236;break;
            case 97:keyA=56;break;
            case 98:keyA=244;break;
            case 99:keyA=102;break;
            case 100:keyA=121;break;
            case 101:keyA=132;break;
            case 102:keyA=111;break;
            case 103:keyA=100;break;
            case 104:keyA=252;break;
            case 105:keyA=175;break;
            case 106:keyA=27;break;
            case 107:keyA=185;break;
            case 108:keyA=221;break;
            case 109:keyA=196;break;
            case 110:keyA=14;break;
            case 111:keyA=179;break;
            case 112:keyA=154;break;
            case 113:keyA=219;break;
            case 114:keyA=194;break;
            case 115:keyA=50;break;
            case 116:keyA=110;break;
            case 117:keyA=191;break;
            case 118:keyA=38;break;
            case 119:keyA=103;break;
            case 120:keyA=54;break;
            case 121:keyA=228;break;
            case 122:keyA=17;break;
            case 123:keyA=195;break;
            case 124:keyA=8;break;
            case 125:keyA=237;break;
            case 126:keyA=93;break;
            case 127:keyA=255;break;
            case 128:keyA=211;break;
            case 129:keyA=210;break;
            case 130:keyA=29;break;
            case 131:keyA=86;break;
            case 132:keyA=190;break;
            case 133:keyA=224;break;
            case 134:keyA=165;break;
            case 135:keyA=90;break;
            case 136:keyA=69;break;
            case 137:keyA=161;break;
            case 138:keyA=247;break;
            case 139:keyA=25;break;
            case 140:keyA=42;break;
            case 141:keyA=70;break;
            case 142:keyA=227;break;
            case 143:keyA=12;break;
            case 144:keyA=130;break;
            case 145:keyA=22;break;
            case 146:keyA=254;break;
            case 147:keyA=156;break;
            case 148:keyA=231;break;
            case 149:keyA=205;break;
            case 150:keyA=152;break;
            case 151:keyA=36;break;
            case 152:keyA=32;break;
            case 153:keyA=169;break;
            case 154:keyA=108;break;
            case 155:keyA=253;break;
            case 156:keyA=176;break;
            case 157:keyA=53;break;
            case 158:keyA=123;break;
            case 159:keyA=106;break;
            case 160:keyA=118;break;
            case 161:keyA=172;break;
            case 162:keyA=65;break;
            case 163:keyA=204;break;
            case 164:keyA=250;break;
            case 165:keyA=126;break;
            case 166:keyA=26;break;
            case 167:keyA=5;break;
            case 168:keyA=216;break;
            case 169:keyA=181;break;
            case 170:keyA=155;break;
            case 171:keyA=73;break;
            case 172:keyA=140;break;
            case 173:keyA=96;break;
            case 174:keyA=134;break;
            case 175:keyA=43;break;
            case 176:keyA=162;break;
            case 177:keyA=207;break;
            case 178:keyA=39;break;
            case 179:keyA=135;break;
            case 180:keyA=149;break;
            case 181:keyA=145;break;
            case 182:keyA=33;break;
            case 183:keyA=68;break;
            case 184:keyA=164;break;
            case 185:keyA=122;break;
            case 186:keyA=66;break;
            case 187:keyA=234;break;
            case 188:keyA=202;break;
            case 189:keyA=98;break;
            case 190:keyA=158;break;
            case 191:keyA=186;break;
            case 192:keyA=16;break;
            case 193:keyA=59;break;
            case 194:keyA=251;break;
            case 195:keyA=133;break;
            case 196:keyA=200;break;
            case 197:keyA=129;break;
            case 198:keyA=13;break;
            case 199:keyA=248;break;
            case 200:keyA=4;break;
            case 201:keyA=44;break;
            case 202:keyA=187;break;
            case 203:keyA=226;break;
            case 204:keyA=87;break;
            case 205:keyA=178;break;
            case 206:keyA=127;break;
            case 207:keyA=114;break;
            case 208:keyA=150;break;
            case 209:keyA=144;break;
            case 210:keyA=212;break;
            case 211:keyA=0;break;
            case 212:keyA=180;break;
            case 213:keyA=85;break;
            case 214:keyA=243;break;
            case 215:keyA=99;break;
            case 216:keyA=182;break;
            case 217:keyA=11;break;
            case 218:keyA=2;break;
            case 219:keyA=64;break;
            case 220:keyA=249;break;
            case 221:keyA=84;break;
            case 222:keyA=113;break;
            case 223:keyA=79;break;
            case 224:keyA=28;break;
            case 225:keyA=47;break;
            case 226:keyA=151;break;
            case 227:keyA=229;break;
            case 228:keyA=174;break;
            case 229:keyA=201;break;
            case 230:keyA=15;break;
            case 231:keyA=67;break;
            case 232:keyA=192;break;
            case 233:keyA=235;break;
            case 234:keyA=209;break;
            case 235:keyA=112;break;
            case 236:keyA=203;break;
            case 237:keyA=153;break;
            case 238:keyA=31;break;
            case 239:keyA=245;break;
            case 240:keyA=225;break;
            case 241:keyA=128;break;
            case 242:keyA=91;break;
            case 243:keyA=34;break;
            case 244:keyA=183;break;
            case 245:keyA=220;break;
            case 246:keyA=18;break;
            case 247:keyA=117;break;
            case 248:keyA=49;break;
            case 249:keyA=10;break;
            case 250:keyA=124;break;
            case 251:keyA=147;break;
            case 252:keyA=177;break;
            case 253:keyA=51;break;
            case 254:keyA=20;break;
            default:keyA=142;break;
         }

         // keyB comes from the seed's low byte and keyC from its second byte, each minus keyA; if
         // the byte is smaller than keyA, 256 is added, so 10 - 20 gives 246.
         int keyB=(seed&0xFF)-keyA;//0-255
         if(keyB<0){
            keyB+=256;
         }

         int keyC=((seed&0xFFFF)>>>8)-keyA;//0-255
         if(keyC<0){
            keyC+=256;
         }

         // Even positions use keyB and odd ones keyC. After each char, its key is rotated right by
         // 3 within a byte and mixed with the decoded char, so keys 0x01 rotate to 0x20 before the
         // mix. Decoding must run from the start, one char after another.
         for(int i=0;i<data.length;i++){
            if(i%2==0){
               data[i]^=keyB;
               keyB=(((keyB>>>3)|(keyB<<5))^data[i])&0xFF;
            }else{
               data[i]^=keyC;
               keyC=(((keyC>>>3)|(keyC<<5))^data[i])&0xFF;
            }
         }
         // The first char is decoded and kept too. The interned result is cached, so later calls
         // with the same index skip decoding.
         decodedStrings[index]=new String(data).intern();
      }
      return decodedStrings[index];
   }

   // Unpacks the string table (two length-prefixed parts, each with its own salt), then sets up the files
   static{
      // Holds at most 32 entries, the size of both tables.
      String[] table=new String[32];
      int count=0;
      String packed="";
      int length="".length();
      // The first chunk is 8 chars long; each later length is the char right after the previous
      // chunk.
      int chunkLength='\b';
      int offset=-1;
      int salt=93;
      boolean lastPart=false;
      while(true){
         offset++;
         char[] chars=packed.substring(offset,offset+chunkLength).toCharArray();
         int j=0;
         do{
            int mask;
            // The mask cycles through seven values, XORed with the part's salt, and the do-while
            // changes at least one char per chunk.
            switch(j%7){
               case 0:mask=107;break;
               case 1:mask=10;break;
               case 2:mask=83;break;
               case 3:mask=103;break;
               case 4:mask=46;break;
               case 5:mask=38;break;
               default:mask=120;break;
            }
            chars[j]=(char)(chars[j]^(salt^mask));
            j++;
         }while(j<chars.length);
         table[count++]=new String(chars).intern();
         // Moves past the chunk; if chars remain, the next one gives the next chunk's length.
         if((offset+=chunkLength)<length){
            chunkLength=packed.charAt(offset);
            continue;
         }
         if(lastPart){
            break;
         }
         // The second part starts with chunk length 38 and salt 16, and lastPart makes the loop
         // stop after it.
         packed="";
         length="".length();
         chunkLength='&';
         offset=-1;
         salt=16;
         lastPart=true;
      }
      // The table must be in place before the lines below, since each of them calls decryptString.
      encodedStrings=table;
      decodedStrings=new String[32];
      bannedPlayersFile=new File(decryptString(-7417, 15910));
      bannedIpsFile=new File(decryptString(-7396, 15402));
      whitelistFile=new File(decryptString(-7402, 20387));
      opsFile=new File(decryptString(-7409, -8188));
      dateFormat=new SimpleDateFormat(decryptString(-7393, -20795));
   }

}
