/*
 * Builds a round obsidian pillar from a stored config, clears blocks above y 65 around it and can
 * cage its top in iron bars. It then spawns a PulsingEntity standing on a bedrock block at the
 * top. The config must be set before generate runs, or generate throws. The beam target and
 * invulnerability come from separate setters. Each call records its config per world in a weak
 * map, which getAreas reads back.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.WeakHashMap;

import javax.annotation.Nullable;

public class OutpostFeature extends Feature3 {
   private static final String errorMessage = "";

   private boolean enabled;
   private EntityBounds config;
   /**
    * Beam target for each spawned entity. It may be null and is separate from the origin passed to
    * generate.
    */
   private BlockPos2 origin;
   /** The spikes built in each world, which the End's dragon fight looks over for their crystals. */
   private static final Map<World, List<EntityBounds>> AREAS = new WeakHashMap<>();

   /** The spikes built so far in the world. */
   public static EntityBounds[] getAreas(World world) {
      List<EntityBounds> areas = AREAS.get(world);
      // Returns a new array, which is empty when nothing has been built in this world yet.
      return areas == null ? new EntityBounds[0] : areas.toArray(new EntityBounds[0]);
   }

   public void setConfig(EntityBounds config) {
      this.config = config;
   }

   public void setEnabled(boolean enabled) {
      this.enabled = enabled;
   }

   @Override
   public boolean generate(World world, Random random, BlockPos2 origin) {
      if (this.config == null) {
         throw new IllegalStateException(errorMessage);
      }

      int radius = this.config.getRadius();
      // The box spans y 0 to ten above the pillar height, so the clearing branch also reaches the
      // space over the top.
      Iterator<MutableBlockPos> positions = BlockPos2.allInBoxMutable(new BlockPos2(origin.getX() - radius, 0, origin.getZ() - radius), new BlockPos2(origin.getX() + radius, this.config.getHeight() + 10, origin.getZ() + radius)).iterator();

      while (positions.hasNext()) {
         MutableBlockPos location = positions.next();
         // Distance uses the location's own y, so only horizontal distance counts. For radius 3
         // the limit is 10: an offset of (3,1) is inside, and (3,2), at 13, is outside.
         if (location.distanceSq(origin.getX(), location.getY(), origin.getZ()) <= radius * radius + 1 && location.getY() < this.config.getHeight()) {
            placeBlock(world, location, Blocks.OBSIDIAN.getDefaultState());
         } else if (location.getY() > 65) {
            placeBlock(world, location, Blocks.AIR.getDefaultState());
         }
      }

      if (this.config.isInverted()) {
         // Cage around the top: walls on the outer ring, roof over the whole area
         for (int x = -2; x <= 2; ++x) {
            for (int z = -2; z <= 2; ++z) {
               if (Math.abs(x) == 2 || Math.abs(z) == 2) {
                  placeBlock(world, new BlockPos2(origin.getX() + x, this.config.getHeight(), origin.getZ() + z), Blocks.IRON_BARS.getDefaultState());
                  placeBlock(world, new BlockPos2(origin.getX() + x, this.config.getHeight() + 1, origin.getZ() + z), Blocks.IRON_BARS.getDefaultState());
                  placeBlock(world, new BlockPos2(origin.getX() + x, this.config.getHeight() + 2, origin.getZ() + z), Blocks.IRON_BARS.getDefaultState());
               }

               placeBlock(world, new BlockPos2(origin.getX() + x, this.config.getHeight() + 3, origin.getZ() + z), Blocks.IRON_BARS.getDefaultState());
            }
         }
      }

      // Calling generate twice with the same config adds it twice.
      AREAS.computeIfAbsent(world, key -> new ArrayList<>()).add(this.config);
      PulsingEntity entity = new PulsingEntity(world);
      entity.setBeamTarget(this.origin);
      entity.setInvulnerable(this.enabled);
      entity.setLocationAndAngles(origin.getX() + 0.5F, this.config.getHeight() + 1, origin.getZ() + 0.5F, random.nextFloat() * 360.0F, 0.0F);
      world.spawnEntity(entity);
      // Bedrock sits at the pillar height, one block under the entity.
      placeBlock(world, new BlockPos2(origin.getX(), this.config.getHeight(), origin.getZ()), Blocks.BEDROCK.getDefaultState());
      return true;
   }

   public void setOrigin(@Nullable BlockPos2 origin) {
      this.origin = origin;
   }
}
