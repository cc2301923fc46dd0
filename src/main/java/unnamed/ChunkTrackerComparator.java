/*
 * Orders chunk trackers by the distance to their nearest watcher, smallest first, so a sort puts
 * the trackers with the closest watchers at the front.
 */
package unnamed;

import com.google.common.collect.ComparisonChain;

import java.util.Comparator;

class ChunkTrackerComparator implements Comparator {
   final ChunkTracker2 owner;

   ChunkTrackerComparator(ChunkTracker2 owner) {
      this.owner = owner;
   }

   public int compareByValue(ChunkTracker first, ChunkTracker second) {
      return ComparisonChain.start().compare(first.getNearestWatcherDistance(), second.getNearestWatcherDistance()).result();
   }

   @Override
   public int compare(Object first, Object second) {
      // This is the raw Comparator entry point, so any element that is not a ChunkTracker throws
      // ClassCastException here.
      return this.compareByValue((ChunkTracker)first, (ChunkTracker)second);
   }
}
