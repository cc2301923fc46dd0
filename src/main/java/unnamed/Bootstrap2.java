/*
 * Builds the data-fix registry. createRegistry makes a fresh Registry2, passes it to a long run of
 * static hooks on other classes, then adds a fixed batch of fix objects through registerDefaults
 * and returns it. The registry is the only state passed along: every hook and every fix
 * registration receives the same instance, so all of them add to one result. Calls run in the
 * order written, and the direct fix objects are added after every hook.
 */
package unnamed;

import net.sylafen.entity.movement.MovingEntity;
import net.sylafen.entity.movement.Villager;

public class Bootstrap2 {
   /**
    * Adds 33 fix objects straight to the registry, each paired with a DataFixTypes category: 16
    * ENTITY, 10 ITEM_INSTANCE, 4 BLOCK_ENTITY, 2 OPTIONS and 1 CHUNK. Being private, it runs only
    * from createRegistry.
    */
   private static void registerDefaults(Registry2 registry) {
      // Each call builds its own fix instance, and no fix class in this list is registered under
      // two categories.
      registry.registerFix(DataFixTypes.ENTITY, new ArmorAndHeldFix());
      registry.registerFix(DataFixTypes.BLOCK_ENTITY, new SignStrictJsonFix());
      registry.registerFix(DataFixTypes.ITEM_INSTANCE, new ItemIntIdToStringFix());
      registry.registerFix(DataFixTypes.ITEM_INSTANCE, new PotionItemsFix());
      registry.registerFix(DataFixTypes.ITEM_INSTANCE, new SpawnEggNamesFix());
      registry.registerFix(DataFixTypes.ENTITY, new MinecartEntityTypesFix());
      registry.registerFix(DataFixTypes.BLOCK_ENTITY, new SpawnerEntityTypesFix());
      registry.registerFix(DataFixTypes.ENTITY, new UuidUpgrader());
      registry.registerFix(DataFixTypes.ENTITY, new EntityHealthFix());
      registry.registerFix(DataFixTypes.ENTITY, new HorseSaddleFix());
      registry.registerFix(DataFixTypes.ENTITY, new PaintingDirectionFix());
      registry.registerFix(DataFixTypes.ENTITY, new RedundantChanceTagsFix());
      registry.registerFix(DataFixTypes.ENTITY, new RidingToPassengersFix());
      registry.registerFix(DataFixTypes.ENTITY, new ArmorStandSilentFix());
      // ConfigResolver is registered the same way as the fix classes around it, under
      // ITEM_INSTANCE, so the registry receives it as an item fix.
      registry.registerFix(DataFixTypes.ITEM_INSTANCE, new ConfigResolver());
      registry.registerFix(DataFixTypes.ITEM_INSTANCE, new CookedFishIdTypoFix());
      registry.registerFix(DataFixTypes.ENTITY, new ZombieProfToTypeFix());
      // One of only two OPTIONS entries; LanguageNormalizer further down is the other.
      registry.registerFix(DataFixTypes.OPTIONS, new ForceVboOnFix());
      registry.registerFix(DataFixTypes.ENTITY, new ElderGuardianSplitFix());
      registry.registerFix(DataFixTypes.ENTITY, new SkeletonSplitFix());
      registry.registerFix(DataFixTypes.ENTITY, new ZombieSplitFix());
      registry.registerFix(DataFixTypes.ENTITY, new HorseSplitFix());
      registry.registerFix(DataFixTypes.BLOCK_ENTITY, new TileEntityIdFix());
      registry.registerFix(DataFixTypes.ENTITY, new EntityIdFix());
      registry.registerFix(DataFixTypes.ITEM_INSTANCE, new BannerItemColorFix());
      registry.registerFix(DataFixTypes.ITEM_INSTANCE, new PotionWaterFix());
      // Three distinct shulker-box colour fix classes follow in a row, each under its own
      // category: ENTITY here, then ITEM_INSTANCE, then BLOCK_ENTITY.
      registry.registerFix(DataFixTypes.ENTITY, new ShulkerBoxEntityColorFix());
      registry.registerFix(DataFixTypes.ITEM_INSTANCE, new ShulkerBoxItemColorFix());
      registry.registerFix(DataFixTypes.BLOCK_ENTITY, new ShulkerBoxTileColorFix());
      registry.registerFix(DataFixTypes.OPTIONS, new LanguageNormalizer());
      registry.registerFix(DataFixTypes.ITEM_INSTANCE, new TotemItemRenameFix());
      // AddBedTileEntityFix is the only fix filed under CHUNK.
      registry.registerFix(DataFixTypes.CHUNK, new AddBedTileEntityFix());
      registry.registerFix(DataFixTypes.ITEM_INSTANCE, new BedItemColorFix());
   }

   /**
    * Returns a newly built registry on every call, so two calls give two independent registries,
    * each filled by the same sequence of hooks and fixes.
    */
   public static Registry2 createRegistry() {
      // 1343 is the constructor argument for every registry built here; nothing later in this
      // method reads or changes it.
      Registry2 registry = new Registry2(1343);
      // Each hook is a static method that takes the registry. The method names vary
      // (registerFixes, register, registerEntity, noOp, addDebugInfo and others), but every one
      // receives the same instance, and any result is ignored.
      PlayerSettings.registerFixes(registry);
      Block.registerFixes(registry);
      EntityPlayer.registerFixes(registry);
      RegionChunkCache.registerStorage(registry);
      ItemStack.registerFixes(registry);
      StructureTemplate.registerFixes(registry);
      Entity2.registerFixes(registry);
      ArmorStand.registerFixes(registry);
      ArrowEntity.addDebugInfo(registry);
      Bat.registerFixesBat(registry);
      AngryMob.registerEntity(registry);
      CaveSpider.registerFixes(registry);
      ExperienceOrb.registerFixes(registry);
      BreedableAnimal.register(registry);
      FuseMob.register(registry);
      WanderingEntity.registerEntityType(registry);
      TargetSeeker.register(registry);
      SizedSoundMob.registerEntity(registry);
      PhaseController.registerFixes(registry);
      TeleportingMob.registerFixes(registry);
      Endermite.registerFixes(registry);
      Zombie.registerFixes(registry);
      EntityBlockMinecart.noOp(registry);
      Rabbit.registerFixes(registry);
      FlyingMonster.registerFixer(registry);
      HostileMob.registerAttributes(registry);
      ExplodingMonster.registerAttributes(registry);
      DyeableAnimal.register(registry);
      GravelSpec.registerFixes(registry);
      DroppedItem.registerDataFixer(registry);
      EntityItemFrame.registerFixes(registry);
      LargeFireball.registerFixes(registry);
      AggressiveMob.registerEntity(registry);
      ChestMinecart.registerFixes(registry);
      ConfigurableEntity.registerTypes(registry);
      FurnaceMinecart.registerFixes(registry);
      HopperMinecart.registerFixes(registry);
      ExtendedEntity.registerTypes(registry);
      TrackedMob.registerEntity(registry);
      ProjectileEntity.registerFixes(registry);
      Mule.registerFixes(registry);
      Mooshroom.registerFixes(registry);
      ScaredCreature.registerFixes(registry);
      ChargingEntity.registerFixes(registry);
      RangedMob.registerFixes(registry);
      HeightMapSpec.registerFixes(registry);
      EntitySheep.registerFixes(registry);
      Wolf.registerFixes(registry);
      TargetingMob.registerEntity(registry);
      FlyingMob.registerAttributes(registry);
      Mob3.registerFixes(registry);
      Slime.registerDataFixers(registry);
      Boat.registerFixes(registry);
      SnowGolem.registerFixes(registry);
      Pig.registerEntity(registry);
      Spider.registerFixes(registry);
      ForestAnimal.registerEntity(registry);
      SquidEntity.registerEntity(registry);
      AvoidingMob.register(registry);
      ParticleEffectEntity.register(registry);
      Minecart.addDataParameters(registry);
      ExperienceMob.applyDefaults(registry);
      BoltCasterEntity.registerEntity(registry);
      Mob.registerFixes(registry);
      Horse.registerFixes(registry);
      Entry.registerFixes(registry);
      IgnitingMonster.registerEntityType(registry);
      AggressiveMonster.registerFixer(registry);
      HostileWalker.registerEntityFixes(registry);
      EntityWither.registerFixes(registry);
      ArmoredMount.register(registry);
      PistonTileEntity.registerFixes(registry);
      GazerEntity.registerEntityType(registry);
      Rideable.registerFixes(registry);
      StorageTileEntity.registerFixes(registry);
      SummonedMob.register(registry);
      MovingAnimator.registerFixers(registry);
      BrewingStand.registerFixes(registry);
      HopperBlockEntity.registerDataFixes(registry);
      LivingEntity.registerFixes(registry);
      ChunkTable.registerFixes(registry);
      SessionHandler.registerFixes(registry);
      FurnaceTileEntity.registerFixes(registry);
      Hopper2.register(registry);
      ServiceTypeG.registerFixes(registry);
      ChestBlockEntity.registerFixes(registry);
      RenderLayerHolder.registerFixes(registry);
      // Villager and MovingEntity come from net.sylafen.entity.movement through the imports at the
      // top, not from this package.
      Villager.registerFixes(registry);
      MovingEntity.registerFixes(registry);
      // From here on, hooks are reached through fully qualified, unimported net.sylafen classes in
      // the explosives, container, entity.spawn, ai and map.marker packages.
      net.sylafen.explosives.ThrownItemEntity.register(registry);
      net.sylafen.container.CopperMaterial.register(registry);
      net.sylafen.container.RightArmModel.register(registry);
      net.sylafen.container.LeftArmModel.register(registry);
      net.sylafen.container.RightLegModel.register(registry);
      net.sylafen.container.LeftLegModel.register(registry);
      net.sylafen.container.RegistryEntryTwo.register(registry);
      net.sylafen.container.RegistryEntryOne.register(registry);
      net.sylafen.container.RegistryEntryFour.register(registry);
      net.sylafen.container.RegistryEntryThree.register(registry);
      net.sylafen.container.RegistryEntryFive.register(registry);
      net.sylafen.container.BufferHuge.register(registry);
      net.sylafen.container.BufferLarge.register(registry);
      net.sylafen.container.BufferMedium.register(registry);
      net.sylafen.container.BufferTiny.register(registry);
      net.sylafen.container.SyncedContainer.register(registry);
      net.sylafen.entity.spawn.SpawnableEntity.registerEntity(registry);
      net.sylafen.ai.WatcherMob.registerEntity(registry);
      net.sylafen.ai.EquippedMob.registerEntity(registry);
      net.sylafen.ai.Creeper.registerFixes(registry);
      // GuardMob is the one hook in this group called through registerEntity2 rather than
      // registerEntity.
      net.sylafen.ai.GuardMob.registerEntity2(registry);
      net.sylafen.ai.ReinforcedMob.registerEntity(registry);
      net.sylafen.explosives.CopperTntEntity.register(registry);
      net.sylafen.explosives.BronzeTntEntity.register(registry);
      net.sylafen.explosives.CobaltTntEntity.register(registry);
      net.sylafen.explosives.TinTntEntity.register(registry);
      net.sylafen.explosives.MeteorTntEntity.register(registry);
      net.sylafen.map.marker.MapMarkerEntity.register(registry);
      net.sylafen.container.CapeModel.register(registry);
      // registerDefaults runs last, after every hook above, so the 33 direct fixes are added to a
      // registry that already holds whatever the hooks put into it.
      registerDefaults(registry);
      // Callers get the instance only after both stages have run.
      return registry;
   }
}
