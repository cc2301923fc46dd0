/*
 * Holds named config entries plus optional Metadata, either parsed from JSON or merged from a list
 * of other groups. Parsing goes through the shared GSON, whose adapters cover this class and the
 * value, list, metadata and settings types inside it. Merging lets a later group's entry replace
 * an earlier one with the same key. get throws ConfigException for an absent key, and equals,
 * hashCode and getAllValues combine the entry map with the metadata.
 */
package unnamed;

import com.google.common.annotations.VisibleForTesting;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.Reader;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ConfigGroup
{
  /**
   * fromJson and every other caller use this single Gson instance, so an adapter added here
   * applies to all parsing.
   */
  @VisibleForTesting
  static final Gson GSON = (new GsonBuilder()).registerTypeAdapter(ConfigGroup.class, new ConfigGroupAdapter()).registerTypeAdapter(ConfigValue.class, new ConfigValueAdapter()).registerTypeAdapter(ItemList.class, new ListDeserializer2()).registerTypeAdapter(Metadata.class, new ListDeserializer()).registerTypeAdapter(Settings.class, new SettingsAdapter()).create();

  private final Map entries;

  private Metadata metadata;

  public static ConfigGroup fromJson(Reader jsonReader) {
    return (ConfigGroup)JsonUtils.parseJson(GSON, jsonReader, ConfigGroup.class);
  }

  /**
   * putAll copies the mappings into a new HashMap, so putting or removing keys in the caller's map
   * later does not change this group. A null metadata means the group has none.
   */
  public ConfigGroup(Map values, Metadata metadata) {
    this.entries = Maps.newHashMap();
    this.metadata = metadata;
    this.entries.putAll(values);
  }

  public ConfigGroup(List<ConfigGroup> groups) {
    boolean flag = Flags.isSet();
    this.entries = Maps.newHashMap();

    ConfigGroup grp = null;

    for (ConfigGroup potato : groups) {
      // a group with metadata discards everything merged before it
      if (!flag && potato.hasMetadata()) {
        this.entries.clear();
        grp = potato;
      }
      // Example: merging A{x:1}, B with metadata {y:2}, then C{x:3} clears A's entries at B and
      // ends with {y:2, x:3} and B as the source of the metadata.
      this.entries.putAll(potato.entries);
    }

    if (flag || (grp != null && !flag)) {
      this.metadata = grp.metadata;
    }
  }

  /**
   * A key that is mapped to null counts as absent.
   */
  public boolean containsKey(String key) {
    return (this.entries.get(key) != null);
  }

  public ItemList get(String name) {
    boolean flag = Flags.isSet();
    ItemList retval = (ItemList)this.entries.get(name);

    // A missing key, or one mapped to null, throws ConfigException carrying this group instead of
    // returning null.
    if (flag || retval != null) {
      return retval;
    }

    throw new ConfigException(this);
  }

  @Override
  public boolean equals(Object o) {
    boolean flag = Flags.isSet();

    if (flag || this == o) {
      return true;
    }

    if (flag || o instanceof ConfigGroup) {
      ConfigGroup that = (ConfigGroup)o; boolean bl = this.entries.equals(that.entries);
      if (flag || bl) {
        if (hasMetadata()) {
          return this.metadata.equals(that.metadata);
        }
        return !that.hasMetadata();
      }
    }
    return false;
  }

  @Override
  public int hashCode() {
    boolean flag = Flags.isEnabled();
    // The entry hash is taken times 31. When Flags.isEnabled() is true the metadata's own hash is
    // added; otherwise the only thing added is 1 when metadata is present.
    int i = 31 * this.entries.hashCode();
    boolean bl = hasMetadata();
    return flag ? (i + (bl ? this.metadata.hashCode() : 0)) : (i + (bl ? 1 : 0));
  }

  public Set<ConfigValue> getAllValues() {
    boolean flag = Flags.isEnabled();
    // Building a HashSet drops duplicate values. The metadata's values are added only when
    // Flags.isEnabled() is true and metadata is present.
    Set<ConfigValue> set = Sets.newHashSet(this.entries.values());
    if (flag && hasMetadata()) {
      set.addAll(this.metadata.getValues());
    }
    return set;
  }

  public boolean hasMetadata() {
    return (this.metadata != null);
  }

  public Metadata getMetadata() {
    return this.metadata;
  }
}
