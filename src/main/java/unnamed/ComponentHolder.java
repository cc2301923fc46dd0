/*
 * Keeps a registry of ConfigValue entries keyed by ModelResourceLocation, built from a Finder2 by
 * ModelRegistryLoader, plus a default root entry used when a lookup misses. accept must run before
 * resolve or getRootNode can return anything but null, because controller and rootNode are only
 * assigned there. Each accept replaces both with a fresh build and then refreshes the ObjectCache
 * that was passed into the loader.
 */
package unnamed;

public class ComponentHolder implements Packet3 {
   private MultiValueMap controller;
   private final ConfigSource config;
   private final ObjectCache listeners;
   private ConfigValue rootNode;

   public ComponentHolder(ConfigSource config) {
      this.config = config;
      this.listeners = new ObjectCache(this);
   }

   @Override
   public void accept(Finder2 reloadableResourceManager1) {
      // The same config and listeners instances are handed to every rebuild; only the Finder2
      // changes per call.
      ModelRegistryLoader loader = new ModelRegistryLoader(reloadableResourceManager1, this.config, this.listeners);
      this.controller = loader.buildRegistry();
      // The entry stored under DEFAULT_KEY becomes the fallback that resolve returns for null or
      // unknown locations.
      this.rootNode = (ConfigValue)this.controller.get(ModelRegistryLoader.DEFAULT_KEY);
      // refresh is called only after both the registry and the root have been replaced.
      this.listeners.refresh();
   }

   public ConfigValue resolve(ModelResourceLocation varient) {
      boolean skip = Flags.shortCircuit();
      Object found;
      // With shortCircuit set, the argument itself becomes the result: no registry lookup and no
      // fallback to the root.
      if (skip) {
         found = varient;
      } else {
         // A null location returns the root without touching the registry.
         if (varient == null) {
            return this.rootNode;
         }

         found = this.controller.get(varient);
      }

      ConfigValue value = (ConfigValue)found;
      // A miss falls back to the root, so an unregistered location returns the same value as
      // getRootNode().
      return skip || value != null ? value : this.rootNode;
   }

   public ConfigValue getRootNode() {
      return this.rootNode;
   }

   public ConfigSource getConfig() {
      return this.config;
   }

   public ObjectCache getListeners() {
      return this.listeners;
   }
}
