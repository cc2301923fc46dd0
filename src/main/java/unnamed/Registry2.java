package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The fix registry built by Bootstrap2.createRegistry: upgrades a stored tag of one kind from the
 * version it was saved at to the version given here. The fixes of that kind run first, in the
 * order they were registered, each only when the data predates the version it names; then the
 * walkers of that kind pass the nested tags through the registry too.
 */
public class Registry2 implements Transformer {
   private final Map<DataFixTypes, List<Transformer2>> fixes = Maps.newEnumMap(DataFixTypes.class);
   private final Map<DataFixTypes, List<TagMapper>> walkers = Maps.newEnumMap(DataFixTypes.class);
   private final int version;

   public Registry2(int version) {
      this.version = version;
   }

   @Override
   public NbtCompound transform(DataFixTypes type, NbtCompound tag, int dataVersion) {
      NbtCompound compound = tag;
      // Data at or above this version comes back as it is, and the walkers do not run either.
      if (dataVersion >= this.version) {
         return compound;
      }

      for (Transformer2 fix : this.fixes.getOrDefault(type, Collections.emptyList())) {
         // A fix runs only on data saved before its version. Data at 100 gets a fix at 101 but not
         // one at 100.
         if (fix.getValue() > dataVersion) {
            compound = fix.apply(compound);
         }
      }

      for (TagMapper walker : this.walkers.getOrDefault(type, Collections.emptyList())) {
         // Walkers get this registry and the original dataVersion, so nested tags are upgraded
         // from the same saved version.
         compound = walker.resolve(this, compound, dataVersion);
      }

      return compound;
   }

   public void registerFix(DataFixTypes type, Transformer2 fix) {
      this.fixes.computeIfAbsent(type, key -> Lists.newArrayList()).add(fix);
   }

   public void registerWalker(DataFixTypes type, TagMapper walker) {
      this.walkers.computeIfAbsent(type, key -> Lists.newArrayList()).add(walker);
   }

   public void register(DataFixTypes type, TagMapper walker) {
      // Same as registerWalker.
      this.registerWalker(type, walker);
   }
}
