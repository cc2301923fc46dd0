/*
 * Orders chunk trackers ascending by nearest watcher distance, so smaller distances sort first and
 * equal distances compare as zero. The outer tracker reference plays no part in the ordering.
 */
package unnamed;

import com.google.common.collect.ComparisonChain;

import java.util.Comparator;

class FieldComparator implements Comparator<ChunkTracker> {
  final ChunkTracker2 outer;

  FieldComparator(ChunkTracker2 outer) {
    this.outer = outer;
  }

  public int compareByField(ChunkTracker first, ChunkTracker second) {
    return ComparisonChain.start().compare(first.getNearestWatcherDistance(), second.getNearestWatcherDistance()).result();
  }

  @Override
  public int compare(ChunkTracker first, ChunkTracker second) {
    return this.compareByField(first, second);
  }
}
