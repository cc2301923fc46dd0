/*
 * Declares a keyed map whose iteration yields values; get may return null.
 */
package unnamed;

import java.util.Set;

import javax.annotation.Nullable;

public interface MultiValueMap<K, V> extends Iterable<V> {
  Set<K> keySet();

  @Nullable
  V get(Object key);

  void put(K key, V value);
}
