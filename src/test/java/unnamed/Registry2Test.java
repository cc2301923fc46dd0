/*
 * Registers fixes that append a name to a "log" string and a walker that appends the version it
 * receives, then reads the log after transform to see which steps ran and in what order.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

class Registry2Test {
   /** A fix introduced at the given version that appends its name to the "log" string. */
   private static Transformer2 fix(int version, String name) {
      return new Transformer2() {
         @Override
         public int getValue() {
            return version;
         }

         @Override
         public NbtCompound apply(NbtCompound compound) {
            compound.setString("log", compound.getString("log") + name);
            return compound;
         }
      };
   }

   /**
    * Each run starts from a fresh tag with an empty log, so the string shows only this transform's
    * steps.
    */
   private static NbtCompound upgrade(Registry2 registry, DataFixTypes type, int dataVersion) {
      NbtCompound tag = new NbtCompound();
      tag.setString("log", "");
      return registry.transform(type, tag, dataVersion);
   }

   @Test
   void runsNewerFixesOfTheKindInOrderThenWalkers() {
      // 1343 is the version data is brought up to; data already at it is left alone, as the second
      // test shows.
      Registry2 registry = new Registry2(1343);
      registry.registerFix(DataFixTypes.ENTITY, fix(900, "b"));
      registry.registerFix(DataFixTypes.ENTITY, fix(100, "a"));
      registry.registerFix(DataFixTypes.ENTITY, fix(500, "c"));
      // This fix is of another kind, so "item" never appears in the entity logs.
      registry.registerFix(DataFixTypes.ITEM_INSTANCE, fix(1000, "item"));
      // The walker receives the version the data started at (100, then 500), not the target, and
      // runs after every fix.
      registry.registerWalker(DataFixTypes.ENTITY, (transformer, tag, version) -> {
         tag.setString("log", tag.getString("log") + "|walked@" + version);
         return tag;
      });

      // Registration order counts, and fixes the data already has (version <= 100) are skipped.
      assertEquals("bc|walked@100", upgrade(registry, DataFixTypes.ENTITY, 100).getString("log"));
      // From 500 the fixes at 100 and 500 are passed over and only the 900 fix runs.
      assertEquals("b|walked@500", upgrade(registry, DataFixTypes.ENTITY, 500).getString("log"));
      // BLOCK_ENTITY has no fixes or walker, so the log stays empty.
      assertEquals("", upgrade(registry, DataFixTypes.BLOCK_ENTITY, 0).getString("log"));
   }

   @Test
   void leavesDataAtTheTargetVersionAlone() {
      Registry2 registry = new Registry2(1343);
      registry.registerFix(DataFixTypes.ENTITY, fix(2000, "x"));
      NbtCompound tag = new NbtCompound();
      // At the target version transform returns the same tag and runs nothing, not even the fix
      // above that version.
      assertSame(tag, registry.transform(DataFixTypes.ENTITY, tag, 1343));
      assertEquals("", tag.getString("log"));
   }
}
