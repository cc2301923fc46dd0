/*
 * Builds a ServerWorld that shares state with a parent world. The constructor wraps the parent's
 * world info in a DelegatingWorldInfo and registers a ChannelForwarder on the parent's world
 * border. init must run after construction: it copies the parent's map storage, scoreboard, loot
 * tables and advancements, then loads or creates the SpatialIndex stored under this provider's
 * key. saveLevel does nothing.
 */
package unnamed;

import net.minecraft.a.a_2;

public class TrackedEntity extends ServerWorld {
   private final ServerWorld parent;

   public TrackedEntity(a_2 server, WorldAccess session, int envIndex, ServerWorld parentWorld, SectionProfiler profile) {
      super(server, session, new DelegatingWorldInfo(parentWorld.getWorldInfo()), envIndex, profile);
      this.parent = parentWorld;
      parentWorld.getWorldBorder().addListener(new ChannelForwarder(this));
   }

   @Override
   protected void saveLevel() {
   }

   public World init() {
      this.mapStorage = this.parent.getMapStorage();
      this.scoreboard = this.parent.getScoreboard();
      boolean primary = Flags.isPrimary();
      this.lootTables = this.parent.getLootTables();
      this.advancements = this.parent.getAdvancements();
      String key = SpatialIndex.keyOf(this.provider);
      SpatialIndex index = (SpatialIndex)this.mapStorage.loadData(SpatialIndex.class, key);
      if(!primary) {
         index.setSource(this);
         return this;
      }

      // A missing index is created and stored in the shared map storage under the key, so later
      // loads find it; an existing one is pointed at this world as its source.
      if(index == null) {
         this.spatialIndex = new SpatialIndex(this);
         this.mapStorage.setData(key, this.spatialIndex);
      } else {
         this.spatialIndex = index;
         this.spatialIndex.setSource(this);
      }

      return this;
   }

   public void saveAdditionalData() {
      this.provider.onWorldSave();
   }
}
