/*
 * Declares world storage operations: storing and removing per-player data, chunk loader lookup by
 * provider, a tick that can throw IOFault, flushing, and resolving files under a root directory.
 */
package unnamed;

import java.io.File;

import javax.annotation.Nullable;

public interface WorldAccess {
   @Nullable
   PlayerSettings getTarget();

   void tick() throws IOFault;

   ChunkLoader lookup(WorldProvider provider);

   void store(PlayerSettings settings, NbtCompound tag);

   void remove(PlayerSettings settings);

   ContainerListener2 getTracker();

   void flush();

   File getRootDirectory();

   File resolve(String name);

   ChunkInfo getStorage();
}
