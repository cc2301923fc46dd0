/*
 * Static bridge methods that send each call either to a hook held in Attributes or to a built-in
 * fallback on the object passed in. The choice rests on Flags.isActive or Flags.isSuppressed
 * together with whether the matching hook is set. Most methods read the flag, then check the hook,
 * and either return early, take the fallback or invoke the hook. The three key objects read in the
 * static initializer are compared by identity against the hit-check result in isHit.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ResourceBridge {

   /**
    * Assigned once in the static initializer; isHit compares results to stringKey and mapKey by
    * reference, not by equals.
    */
   public static Object stringKey;
   public static Object bufferKey;
   public static Object mapKey;

   /**
    * When active, the call is skipped if the hook is unset; otherwise a fresh receiver is built
    * via CONSTRUCTOR. When inactive, NAME_RESOLVER itself is the receiver.
    */
   public static void bindName(NamespacedId id, String name) {
      boolean active = Flags.isActive();

      Object target = Attributes.NAME_RESOLVER;
      if(active) {
         if(!((Reflector.Hook)target).isSet()) {
            return;
         }

         target = Attributes.call(Attributes.CONSTRUCTOR, new Object[0]);
      }

      Attributes.invoke(target, Attributes.NAME_RESOLVER, new Object[]{id, name});
   }

   /**
    * Same receiver selection as bindName, but passes only the id to BIND_METHOD.
    */
   public static void bind(NamespacedId id) {
      boolean active = Flags.isActive();

      Object target = Attributes.BIND_METHOD;
      if(active) {
         if(!((Reflector.Hook)target).isSet()) {
            return;
         }

         target = Attributes.call(Attributes.CONSTRUCTOR, new Object[0]);
      }

      Attributes.invoke(target, Attributes.BIND_METHOD, new Object[]{id});
   }

   /**
    * The map is fetched before the flag check, so the fetch happens even when the put is skipped;
    * nothing is stored when suppressed or when the map is null.
    */
   public static void putProperty(String key, Object value) {
      Map properties = (Map)Attributes.fetch(Attributes.PROPERTIES);
      boolean suppressed = Flags.isSuppressed();

      if(suppressed) {
         return;
      }

      if(properties == null) {
         return;
      }

      properties.put(key, value);
   }

   /**
    * When suppressed, only reports whether the hook is set, without invoking it.
    */
   public static boolean checkFlag(Renderer renderer, float value, int index) {
      boolean suppressed = Flags.isSuppressed();

      boolean set = Attributes.RENDER_FLAG.isSet();
      if(suppressed) {
         return set;
      }

      if(!set) {
         return false;
      }

      return Attributes.invokeStatic(Attributes.RENDER_FLAG, new Object[]{});
   }

   /**
    * When not suppressed, the accessor must have its field, and the field's value becomes the
    * receiver; when suppressed, the accessor itself is the receiver and the path is kept as given.
    * Example: "/a/b.png" is looked up as "a/b.png".
    */
   public static InputStream openResource(String path) {
      boolean suppressed = Flags.isSuppressed();

      Object source = Attributes.OPEN_STREAM_FIELD;
      if(!suppressed) {
         if(!((FieldAccessor)source).hasField()) {
            return null;
         }

         source = Attributes.fetch(Attributes.OPEN_STREAM_FIELD);
      }

      if(source == null) {
         return null;
      }

      // resource paths are looked up without a leading slash
      if(!suppressed && path.startsWith("/")) {
         path = path.substring(1);
      }

      byte[] data = (byte[])Attributes.invoke(source, Attributes.OPEN_STREAM, new Object[]{path});
      if(data == null) {
         return null;
      }

      // The whole returned array is buffered in memory; a null result gives null rather than an
      // empty stream.
      return new ByteArrayInputStream(data);
   }

   /**
    * The flags are read from the state before any check; with no hook the answer comes from
    * Flags.test().
    */
   public static boolean canHandle(BlockState state) {
      Block flags = state.getFlags();
      boolean suppressed = Flags.isSuppressed();

      boolean set = Attributes.BLOCK_CHECK.isSet();
      if(suppressed) {
         return set;
      }

      if(!set) {
         return Flags.test();
      }

      return Attributes.call(flags, Attributes.BLOCK_CHECK, new Object[]{state});
   }

   /**
    * With no hook, the fallback is stack.isEmpty().
    */
   public static boolean isReady(ItemStack stack) {
      boolean suppressed = Flags.isSuppressed();

      boolean set = Attributes.ITEM_CHECK.isSet();
      if(suppressed) {
         return set;
      }

      if(!set) {
         return stack.isEmpty();
      }

      return Attributes.call(stack.getItem(), Attributes.ITEM_CHECK, new Object[]{stack});
   }

   public static boolean isColorSet(Attachable attachable, ItemStack stack) {
      boolean suppressed = Flags.isSuppressed();

      boolean set = Attributes.ATTACH_CHECK.isSet();
      if(suppressed) {
         return set;
      }

      if(set) {
         return Attributes.call(attachable, Attributes.ATTACH_CHECK, new Object[]{stack});
      }

      // Fallback: true for any color other than 16777215.
      return attachable.getColor(stack) != 16777215;
   }

   public static int measure(BlockState state, ItemInventory inventory, BlockPos2 pos) {
      boolean suppressed = Flags.isSuppressed();

      boolean set = Attributes.MEASURE.isSet();
      if(suppressed) {
         // Suppressed maps the hook's presence to 1 or 0; the fallback is the state's light value.
         return set ? 1 : 0;
      }

      if(set) {
         return Attributes.callInt(state, Attributes.MEASURE, new Object[]{inventory, pos});
      }

      return state.getLightValue();
   }

   public static Handle resolve(PoolLookup lookup, ItemStack stack, World world) {
      // The result is discarded.
      Flags.isSuppressed();

      if(Attributes.APPLY_CHECK.check()) {
         // A ClassCastException results if the stack's item is not a PoolLookup.
         return ((PoolLookup)stack.getItem()).lookup(stack, world);
      }

      return lookup.lookup(stack, world);
   }

   /**
    * When not suppressed, returns an empty array if the class cannot be resolved; otherwise it
    * builds an instance. Entries are kept only if they are instances of INSTANCE_CLASS and yield a
    * non-null name. When suppressed, the loop breaks after the first name call, before anything is
    * added.
    */
   public static String[] collectNames() {
      boolean suppressed = Flags.isSuppressed();

      Object source = Attributes.CLASS_REF;
      if(!suppressed) {
         if(!((LazyClass)source).isResolvable()) {
            return new String[0];
         }

         source = Attributes.call(Attributes.LAZY_CONSTRUCTOR, new Object[0]);
      }

      List entries = (List)Attributes.invoke(source, Attributes.NAMES_METHOD, new Object[0]);
      if(entries == null) {
         return new String[0];
      }

      List names = new ArrayList<>();
      Iterator iterator = entries.iterator();
      while(iterator.hasNext()) {
         Object entry = iterator.next();
         Object target = Attributes.INSTANCE_CLASS;
         if(!suppressed) {
            if(!((LazyClass)target).isInstance(entry)) {
               continue;
            }

            target = entry;
         }

         String name = Attributes.invokeStatic(target, Attributes.NAME_METHOD, new Object[0]);
         if(suppressed) {
            break;
         }

         if(name == null) {
            continue;
         }

         names.add(name);
      }

      return (String[])names.toArray(new String[names.size()]);
   }

   public static boolean isHit(Entity3 entity, World world, float x, float y, float z) {
      // The hook is always called first, with false as the last argument; only the returned
      // identity decides the path.
      Object result = Attributes.call(Attributes.CHECK_HIT, new Object[]{entity, world, Float.valueOf(x), Float.valueOf(y), Float.valueOf(z), Boolean.valueOf(false)});
      boolean active = Flags.isActive();

      // Active: stringKey gives true; mapKey needs both canSpawnHere and isNotColliding; any other
      // result gives false.
      if(active) {
         if(result == stringKey) {
            return true;
         }

         if(result != mapKey) {
            return false;
         }

         if(!entity.canSpawnHere()) {
            return false;
         }

         return entity.isNotColliding();
      }

      // Inactive: only stringKey can pass, and then only if canSpawnHere holds.
      if(result != stringKey) {
         return false;
      }

      return entity.canSpawnHere();
   }

   public static boolean tryPlace(Entity3 entity, World world, float first, int second, float third) {
      boolean suppressed = Flags.isSuppressed();

      boolean set = Attributes.TRY_PLACE_FLAG.isSet();
      if(suppressed) {
         return set;
      }

      if(set) {
         return Attributes.invokeStatic(Attributes.TRY_PLACE_FLAG, new Object[]{});
      }

      // With no hook set, placement is always refused.
      return false;
   }

   static {
      stringKey = Attributes.fetch(Attributes.STRING_KEY);
      bufferKey = Attributes.fetch(Attributes.BUFFER_KEY);
      mapKey = Attributes.fetch(Attributes.MAP_KEY);
   }
}
