/*
 * Keeps one renderer per entity class and sends each entity to the renderer that draws it, along
 * with the camera state for the current frame. The constructor fills a class map and a model-name
 * map for remote players. Each frame, preRender stores the world, view entity, view angles and
 * interpolated view position, and setRenderPosition sets the origin that later draws subtract.
 * renderEntity then interpolates the entity's position, yaw and light and hands off to
 * doRenderEntity, which finds the renderer, draws the body, decorations and optional debug boxes,
 * and turns any failure into a crash report. Labels for the map keys and the reports come from a
 * small string table that is decoded lazily and cached.
 */
package unnamed;

import com.google.common.collect.Maps;

import java.util.Map;

import javax.annotation.Nullable;

import net.client.render.debug.ConfigFlags;
import net.sylafen.client.render.effect.MachineItemRenderer;
import net.sylafen.client.render.effect.MachineRenderer;
import net.sylafen.explosives.BronzeTntEntity;
import net.sylafen.explosives.CobaltTntEntity;
import net.sylafen.explosives.CopperTntEntity;
import net.sylafen.explosives.BronzePrimedTnt;
import net.sylafen.explosives.CopperPrimedTnt;
import net.sylafen.explosives.TinPrimedTnt;
import net.sylafen.explosives.CobaltPrimedTnt;
import net.sylafen.explosives.HostileMob;
import net.sylafen.entity.explosives.GlowingEntity;
import net.sylafen.explosives.MeteorTntEntity;
import net.sylafen.explosives.SettingsHolder;
import net.sylafen.explosives.ThrownItemEntity;
import net.sylafen.explosives.TinTntEntity;
import net.sylafen.explosives.TypedEntity;
import net.sylafen.map.marker.MapMarkerEntity;
import net.sylafen.ai.Creeper;
import net.sylafen.ai.EquippedMob;
import net.sylafen.ai.GuardMob;
import net.sylafen.ai.ReinforcedMob;
import net.sylafen.ai.WatcherMob;
import net.sylafen.entity.movement.MovingEntity;
import net.sylafen.entity.npc.Villager;
import net.sylafen.entity.spawn.SpawnableEntity;

public class RenderContext
{
    /**
     * Maps each entity class to its renderer. The constructor fills it, the Attributes hook may
     * extend it, and it grows at run time when getRenderer stores a superclass's renderer under a
     * subclass key.
     */
    private final Map renderers = Maps.newHashMap();
    /**
     * Holds player renderers keyed by model name. getEntityRenderer reads it only for
     * AbstractRemotePlayer entities and falls back to defaultRenderer when a name has no entry.
     */
    private final Map renderersByName = Maps.newHashMap();
    /**
     * Fallback renderer for remote players. It is also stored in renderersByName under the first
     * of the two registered names.
     */
    private final RenderPlayer defaultRenderer;
    private FontRenderer fontRenderer;
    /**
     * The origin subtracted from interpolated world positions in renderEntity, renderEntityInView
     * and renderDebugHitbox, so renderers receive coordinates relative to this point. It is set
     * through setRenderPosition and keeps its value until the next call.
     */
    private double renderPosX;
    private double renderPosY;
    private double renderPosZ;
    public TextureManager context;
    public World level;
    public Entity2 renderViewEntity;
    public Entity2 cameraEntity;
    /**
     * preRender recomputes these each frame; setPlayerYaw can replace the yaw afterwards.
     */
    public float playerYaw;
    public float playerPitch;
    public GameSettings settings;
    /**
     * Position of the view entity interpolated by partialTicks in preRender; getDistanceSq
     * measures from this point.
     */
    public double interpX;
    public double interpY;
    public double interpZ;
    /**
     * When true, doRenderEntity tells each renderer to draw hitboxes and skips renderDecorations.
     */
    private boolean hitboxesEnabled;
    /**
     * Starts true and is only read and written through getShadows and setShadows here.
     */
    private boolean shadows = true;
    /**
     * Turns on renderDebugHitbox in doRenderEntity, subject to the further checks made there.
     */
    private boolean renderDebugBoxes;
    /**
     * The last entity and renderer passed through doRenderEntity while ConfigFlags is enabled.
     * They are left unchanged while it is off.
     */
    public Entity2 hoveredEntity = null;
    public ModelRenderBase lastRenderer;
    /**
     * Eleven packed values built by the static block. decryptString reads entry n and caches its
     * decoded form at the same index of decryptedStrings, which starts with every entry null.
     */
    private static final String[] encryptedStrings;
    private static final String[] decryptedStrings;

    public RenderContext(TextureManager textureManager, IconRenderer iconRenderer) {
      this.lastRenderer = null;
      this.context = textureManager;
      // Each registration creates its own renderer instance, even where several classes share a
      // renderer type, and every renderer is handed this context.
      this.renderers.put(GuardianEntity.class, new DefaultEntityRenderer(this));
      this.renderers.put(ForestAnimal.class, new SimpleMobRenderer(this));
      this.renderers.put(RabbitEntity.class, new BobberRenderer(this));
      this.renderers.put(EntitySheep.class, new SingleTextureLivingRenderer(this));
      this.renderers.put(BreedableAnimal.class, new DefaultEntityRenderer(this));
      this.renderers.put(SnowGolemEntity.class, new DefaultEntityRenderer(this));
      this.renderers.put(GazerEntity.class, new DefaultEntityRenderer(this));
      this.renderers.put(ExperienceOrb.class, new DefaultEntityRenderer(this));
      this.renderers.put(ScaredCreature.class, new TexturedLivingRenderer(this));
      this.renderers.put(HeightMapSpec.class, new DefaultEntityRenderer(this));
      this.renderers.put(EntityRegistry.class, new DefaultEntityRenderer(this));
      this.renderers.put(TargetingMob.class, new DefaultEntityRenderer(this));
      this.renderers.put(CatEntity.class, new DefaultEntityRenderer(this));
      this.renderers.put(FuseMob.class, new DefaultEntityRenderer(this));
      this.renderers.put(TeleportingMob.class, new ThrownEntityRenderer(this));
      this.renderers.put(PigEntity.class, new DefaultEntityRenderer(this));
      this.renderers.put(FlyingMob.class, new DefaultEntityRenderer(this));
      this.renderers.put(ArmoredMount.class, new DefaultEntityRenderer(this));
      this.renderers.put(AvoidingMob.class, new ListenedRenderer(this));
      this.renderers.put(HostileWalker.class, new DefaultEntityRenderer(this));
      this.renderers.put(AngryMob.class, new DefaultEntityRenderer(this));
      this.renderers.put(RangedMob.class, new DefaultEntityRenderer(this));
      this.renderers.put(Rideable.class, new MobRenderer(this));
      this.renderers.put(SummonedMob.class, new MobRenderer(this));
      this.renderers.put(GravelSpec.class, new ScaledLivingRenderer(this));
      this.renderers.put(Slime.class, new SlimeRenderer(this));
      this.renderers.put(AggressiveMob.class, new SlimeRenderer(this));
      this.renderers.put(HostileMob.class, new DefaultEntityRenderer(this));
      this.renderers.put(FlyingMonster.class, new DefaultEntityRenderer(this));
      this.renderers.put(SquidEntity.class, new MobModelRenderer(this));
      this.renderers.put(Entry.class, new DefaultEntityRenderer(this));
      this.renderers.put(IgnitingMonster.class, new ModelRenderer(this));
      this.renderers.put(Bat.class, new DefaultEntityRenderer(this));
      this.renderers.put(ExplodingMonster.class, new DefaultEntityRenderer(this));
      this.renderers.put(SizedSoundMob.class, new DefaultEntityRenderer(this));
      this.renderers.put(Wolf.class, new MobRenderer2(this));
      this.renderers.put(EntityCreature.class, new DefaultEntityRenderer(this));
      this.renderers.put(Zombie.class, new DefaultEntityRenderer(this));
      this.renderers.put(AggressiveMonster.class, new BipedRenderer(this));
      this.renderers.put(Horse.class, new DefaultEntityRenderer(this));
      this.renderers.put(RangedMonster.class, new DefaultEntityRenderer(this));
      this.renderers.put(PhaseController.class, new Sparks(this));
      this.renderers.put(PulsingEntity.class, new PulsingRenderer(this));
      this.renderers.put(EntityWither.class, new AlternatingTextureLivingRenderer(this));
      // Registering Entity2 is what ends the superclass walk in getRenderer, so every Entity2
      // subclass resolves to some entry.
      this.renderers.put(Entity2.class, new DefaultEntityRenderer(this));
      this.renderers.put(Entity1.class, new GridRenderer(this));
      this.renderers.put(EntityItemFrame.class, new DefaultEntityRenderer(this));
      this.renderers.put(LeashKnotEntity.class, new MarkerRenderer(this));
      this.renderers.put(ParticleEmitter.class, new MobTextureRenderer(this));
      this.renderers.put(ActorEntity.class, new DefaultEntityRenderer(this));
      this.renderers.put(Pig.class, new DefaultEntityRenderer(this));
      this.renderers.put(Minecart.class, new DefaultEntityRenderer(this));
      this.renderers.put(InkSquid.class, new DefaultEntityRenderer(this));
      this.renderers.put(ParticleEffectEntity.class, new DefaultEntityRenderer(this));
      this.renderers.put(BoltCasterEntity.class, new DefaultEntityRenderer(this));
      this.renderers.put(ExperienceMob.class, new DefaultEntityRenderer(this));
      this.renderers.put(Rabbit.class, new DefaultEntityRenderer(this));
      // LargeFireball and Boat both use ScaledEntityRenderer, with factors 2.0 and 0.5.
      this.renderers.put(LargeFireball.class, new ScaledEntityRenderer(this, 2.0F));
      this.renderers.put(Boat.class, new ScaledEntityRenderer(this, 0.5F));
      this.renderers.put(TargetSeeker.class, new DefaultEntityRenderer(this));
      this.renderers.put(HeadEntity.class, new RenderingEntity(this));
      this.renderers.put(EntitySeekingMissile.class, new EntityRenderer2(this));
      this.renderers.put(DroppedItem.class, new ItemScatterRenderer(this, iconRenderer));
      this.renderers.put(ItemDrop.class, new ShadowRenderer(this));
      this.renderers.put(PrimedTnt.class, new ShadowRenderer3(this));
      this.renderers.put(EntityBlockMinecart.class, new DroppedItemRenderer(this));
      this.renderers.put(ParrotEntity.class, new DefaultEntityRenderer(this));
      this.renderers.put(EvokerFangs.class, new EntityRenderer(this));
      this.renderers.put(ProjectileEntity.class, new PulseRenderer(this));
      this.renderers.put(TrackedMob.class, new DefaultEntityRenderer(this));
      this.renderers.put(Creature.class, new HeldBlockRenderer(this));
      this.renderers.put(PaintingEntity.class, new DefaultEntityRenderer(this));
      this.renderers.put(FishingHook.class, new ProjectileRenderer(this));
      this.renderers.put(AreaEffectCloud.class, new EmptyShadowRenderer(this));
      this.renderers.put(DyeableAnimal.class, new DefaultEntityRenderer(this));
      // ZombieHorse and SkeletonHorse use the one-argument form of MultiTextureLivingRenderer,
      // while Mule and Villager2 pass their own extra factor.
      this.renderers.put(ZombieHorse.class, new MultiTextureLivingRenderer(this));
      this.renderers.put(SkeletonHorse.class, new MultiTextureLivingRenderer(this));
      this.renderers.put(Mule.class, new MultiTextureLivingRenderer(this, 0.92F));
      this.renderers.put(Villager2.class, new MultiTextureLivingRenderer(this, 0.87F));
      this.renderers.put(FuelSource.class, new VariantRenderer(this));
      this.renderers.put(ThrownProjectile.class, new HeldItemRenderer2(this));
      this.renderers.put(RainbowEntity.class, new ShadowRenderer2(this));
      this.renderers.put(TypedEntity.class, new MachineRenderer(this));
      this.renderers.put(Villager.class, new DefaultEntityRenderer(this));
      this.renderers.put(SpawnableEntity.class, new DefaultEntityRenderer(this));
      // The primed TNT variants and SettingsHolder reuse ShadowRenderer3 like PrimedTnt, and the
      // TNT entity variants below reuse PulseRenderer like ProjectileEntity.
      this.renderers.put(CopperPrimedTnt.class, new ShadowRenderer3(this));
      this.renderers.put(BronzePrimedTnt.class, new ShadowRenderer3(this));
      this.renderers.put(CobaltPrimedTnt.class, new ShadowRenderer3(this));
      this.renderers.put(TinPrimedTnt.class, new ShadowRenderer3(this));
      this.renderers.put(SettingsHolder.class, new ShadowRenderer3(this));
      this.renderers.put(WatcherMob.class, new DefaultEntityRenderer(this));
      this.renderers.put(EquippedMob.class, new DefaultEntityRenderer(this));
      this.renderers.put(Creeper.class, new DefaultEntityRenderer(this));
      this.renderers.put(GuardMob.class, new DefaultEntityRenderer(this));
      this.renderers.put(ReinforcedMob.class, new DefaultEntityRenderer(this));
      this.renderers.put(GlowingEntity.class, new DefaultEntityRenderer(this));
      this.renderers.put(MovingEntity.class, new DefaultEntityRenderer(this));
      this.renderers.put(ThrownItemEntity.class, new MachineItemRenderer(this, iconRenderer));
      this.renderers.put(CopperTntEntity.class, new PulseRenderer(this));
      this.renderers.put(BronzeTntEntity.class, new PulseRenderer(this));
      this.renderers.put(CobaltTntEntity.class, new PulseRenderer(this));
      this.renderers.put(TinTntEntity.class, new PulseRenderer(this));
      this.renderers.put(MeteorTntEntity.class, new PulseRenderer(this));
      this.renderers.put(MapMarkerEntity.class, new DefaultEntityRenderer(this));
      // Created after the class map is full. It is also the renderer getEntityRenderer returns for
      // remote players whose model name has no entry.
      this.defaultRenderer = new RenderPlayer(this);
      // Both name keys are decoded from the string table; the second entry is a separate
      // RenderPlayer built with the true flag.
      this.renderersByName.put(decryptString(2791, -20022), this.defaultRenderer);
      this.renderersByName.put(decryptString(2785, 19493), new RenderPlayer(this, true));
      // OverlayRenderer receives the name map itself, so anything it adds is seen by later
      // getEntityRenderer calls.
      OverlayRenderer.registerListeners(this.renderersByName);
      Reflector.Hook key = Attributes.KEY;
      // When the hook is absent the constructor ends here, with all registration already done.
      // Otherwise the hook gets this context and the live class map.
      if(!key.exists()) {
         return;
      }

      Attributes.invoke(Attributes.KEY, new Object[]{this, this.renderers});
   }

   /**
    * Sets the origin that later render calls subtract. Call it before rendering entities in a
    * frame, because the values persist until the next call.
    */
   public void setRenderPosition(double x, double y, double z) {
      this.renderPosX = x;
      this.renderPosY = y;
      this.renderPosZ = z;
   }

   /**
    * Example: for a class that extends Zombie and has no entry, the first get misses and the call
    * recurses with Zombie. That finds Zombie's DefaultEntityRenderer, which is then stored under
    * the subclass, so its next lookup is a single map hit.
    */
   public ModelRenderBase getRenderer(Class type) {
      ModelRenderBase renderer = (ModelRenderBase)this.renderers.get(type);
      // unknown subclasses inherit and cache the renderer of their nearest registered superclass
      if(renderer == null && type != Entity2.class) {
         renderer = this.getRenderer(type.getSuperclass());
         this.renderers.put(type, renderer);
      }

      return renderer;
   }

   /**
    * Remote players are routed by model name. A missing or unknown name yields defaultRenderer, so
    * that branch always returns a renderer. All other entities go through the class lookup.
    */
   @Nullable
   public ModelRenderBase getEntityRenderer(Entity2 entity) {
      if(entity instanceof AbstractRemotePlayer) {
         String modelName = ((AbstractRemotePlayer)entity).getModelName();
         RenderPlayer renderer = (RenderPlayer)this.renderersByName.get(modelName);
         return renderer != null ? renderer : this.defaultRenderer;
      }

      return this.getRenderer(entity.getClass());
   }

   /**
    * Call once per frame before rendering entities. It stores the world, settings, view and camera
    * entities and font renderer, then derives playerYaw, playerPitch and interpX..interpZ from the
    * view entity.
    */
   public void preRender(World world, FontRenderer fontRenderer, Entity2 viewEntity, Entity2 cameraEntity, GameSettings settings, float partialTicks) {
      this.level = world;
      this.settings = settings;
      this.renderViewEntity = viewEntity;
      this.cameraEntity = cameraEntity;
      this.fontRenderer = fontRenderer;
      // When the view entity is an Entity with hasBlockBelow, the view angle comes from the block
      // at its position instead of its rotation. The BED_CHECK hook is asked first, then the block
      // is compared with Blocks.BED. If neither matches, playerYaw and playerPitch keep their
      // previous values.
      if(viewEntity instanceof Entity && ((Entity)viewEntity).hasBlockBelow()) {
         BlockState state = world.getBlockState(new BlockPos2(viewEntity));
         Block block = state.getBlock();
         if(Attributes.invokeBoolean(block, Attributes.BED_CHECK, new Object[]{state, world, new BlockPos2(viewEntity), (Entity)viewEntity})) {
            Direction2 facing = (Direction2)Attributes.invokeObject(block, Attributes.BED_FACING, new Object[]{state, world, new BlockPos2(viewEntity)});
            int horizontalIndex = facing.getHorizontalIndex();
            // Horizontal index to yaw: 0 gives 180, 1 gives 270, 2 gives 360 and 3 gives 450. The
            // result is not wrapped into 0..360.
            this.playerYaw = horizontalIndex * 90 + 180;
            this.playerPitch = 0.0F;
         } else if(block == Blocks.BED) {
            int horizontalIndex = state.getValue(BaseProcessor.FACING).getHorizontalIndex();
            this.playerYaw = horizontalIndex * 90 + 180;
            this.playerPitch = 0.0F;
         }
      } else {
         // Linear interpolation between the previous and current tick. With prevRotationYaw 10,
         // rotationYaw 20 and partialTicks 0.25, the yaw is 12.5.
         this.playerYaw = viewEntity.prevRotationYaw + (viewEntity.rotationYaw - viewEntity.prevRotationYaw) * partialTicks;
         this.playerPitch = viewEntity.prevRotationPitch + (viewEntity.rotationPitch - viewEntity.prevRotationPitch) * partialTicks;
      }

      // A thirdPersonView of 2 turns the yaw by half a turn. This applies after either branch
      // above, including the bed cases.
      if(settings.thirdPersonView == 2) {
         this.playerYaw += 180.0F;
      }

      // The position uses the same partialTicks, so getDistanceSq matches the view position of the
      // frame being drawn.
      this.interpX = viewEntity.prevPosX + (viewEntity.posX - viewEntity.prevPosX) * partialTicks;
      this.interpY = viewEntity.prevPosY + (viewEntity.posY - viewEntity.prevPosY) * partialTicks;
      this.interpZ = viewEntity.prevPosZ + (viewEntity.posZ - viewEntity.prevPosZ) * partialTicks;
   }

   /**
    * The value holds only until the next preRender recomputes it.
    */
   public void setPlayerYaw(float yaw) {
      this.playerYaw = yaw;
   }

   public boolean getShadows() {
      return this.shadows;
   }

   public void setShadows(boolean shadows) {
      this.shadows = shadows;
   }

   public void setRenderDebugBoxes(boolean renderDebugBoxes) {
      this.renderDebugBoxes = renderDebugBoxes;
   }

   public boolean getRenderDebugBoxes() {
      return this.renderDebugBoxes;
   }

   public boolean isEntityVisible(Entity2 entity) {
      return this.getEntityRenderer(entity).isVisible();
   }

   /**
    * Returns false when no renderer exists. Otherwise the renderer's shouldRender decides, using
    * the frustum and the given camera position.
    */
   public boolean isEntityInView(Entity2 entity, Frustum3 frustum, double x, double y, double z) {
      ModelRenderBase renderer = this.getEntityRenderer(entity);
      if(renderer == null) {
         return false;
      }

      if(!renderer.shouldRender(entity, frustum, x, y, z)) {
         return false;
      } else {
         return true;
      }
   }

   /**
    * Prepares position, yaw and light, then calls doRenderEntity with coordinates relative to the
    * render position. hideDebugBox lets the caller suppress the debug hitbox for this one entity.
    */
   public void renderEntity(Entity2 entity, float partialTicks, boolean hideDebugBox) {
      // On an entity's first tick, the previous position is set to the current one so
      // interpolation cannot start from an older position. This writes to the entity itself.
      if(entity.ticksExisted == 0) {
         entity.prevPosX = entity.posX;
         entity.prevPosY = entity.posY;
         entity.prevPosZ = entity.posZ;
      }

      // Example: prevPosX 10, posX 12 and partialTicks 0.5 give x = 11.
      double x = entity.prevPosX + (entity.posX - entity.prevPosX) * partialTicks;
      double y = entity.prevPosY + (entity.posY - entity.prevPosY) * partialTicks;
      double z = entity.prevPosZ + (entity.posZ - entity.prevPosZ) * partialTicks;
      float yaw = entity.prevRotationYaw + (entity.rotationYaw - entity.prevRotationYaw) * partialTicks;
      int light = entity.getBrightnessForRender();
      // A burning entity ignores its world light and uses a fixed packed value instead.
      if(entity.isBurning()) {
         light = 15728880;
      }

      // The packed light holds one coordinate in its low 16 bits and one above them. 15728880
      // splits into 240 and 240, because 240 * 65536 + 240 equals it.
      int lightU = light % 65536;
      int lightV = light / 65536;
      GL.setLightmapCoords(GL.lightmapUnit, lightU, lightV);
      // Resets the current color to opaque white so a tint left by earlier drawing does not carry
      // into this entity.
      GlStateManager.color4f(1.0F, 1.0F, 1.0F, 1.0F);
      // Example: x = 105.5 with renderPosX 100 reaches the renderer as 5.5.
      this.doRenderEntity(entity, x - this.renderPosX, y - this.renderPosY, z - this.renderPosZ, yaw, partialTicks, hideDebugBox);
   }

   /**
    * Uses the same first-tick, interpolation and lighting steps as renderEntity, but calls
    * renderLabel instead of the full render path. There is no crash-report wrapping and no debug
    * box.
    */
   public void renderEntityInView(Entity2 entity, float partialTicks) {
      if(entity.ticksExisted == 0) {
         entity.prevPosX = entity.posX;
         entity.prevPosY = entity.posY;
         entity.prevPosZ = entity.posZ;
      }

      double x = entity.prevPosX + (entity.posX - entity.prevPosX) * partialTicks;
      double y = entity.prevPosY + (entity.posY - entity.prevPosY) * partialTicks;
      double z = entity.prevPosZ + (entity.posZ - entity.prevPosZ) * partialTicks;
      float yaw = entity.prevRotationYaw + (entity.rotationYaw - entity.prevRotationYaw) * partialTicks;
      int light = entity.getBrightnessForRender();
      if(entity.isBurning()) {
         light = 15728880;
      }

      int lightU = light % 65536;
      int lightV = light / 65536;
      GL.setLightmapCoords(GL.lightmapUnit, lightU, lightV);
      GlStateManager.color4f(1.0F, 1.0F, 1.0F, 1.0F);
      ModelRenderBase renderer = this.getEntityRenderer(entity);
      // Nothing is drawn without a renderer or without a texture manager in context.
      if(renderer == null || this.context == null) {
         return;
      }

      renderer.renderLabel(entity, x - this.renderPosX, y - this.renderPosY, z - this.renderPosZ, yaw, partialTicks);
   }

   /**
    * Draws in the same relative space as the renderer, with depth writes, texturing, lighting and
    * face culling turned off. These are turned back on at the end only after every draw has run.
    */
   private void renderDebugHitbox(Entity2 entity, double x, double y, double z, float yaw, float partialTicks) {
      GlStateManager.depthMask(false);
      GlStateManager.disableTexture();
      GlStateManager.disableLighting();
      GlStateManager.disableCullFace();
      GlStateManager.disableBlend();
      float halfWidth = entity.width / 2.0F;
      BoundingBox box = entity.getBoundingBox();
      // Bounding-box corners are world coordinates. Subtracting posX and adding x moves them into
      // the relative frame the renderer used, and the box is drawn in white.
      Renderer.renderBox(box.minX - entity.posX + x, box.minY - entity.posY + y, box.minZ - entity.posZ + z, box.maxX - entity.posX + x, box.maxY - entity.posY + y, box.maxZ - entity.posZ + z, 1.0F, 1.0F, 1.0F, 1.0F);
      Entity2[] parts = entity.getParts();
      if(parts != null) {
         for(Entity2 part : parts) {
            // Each extra part has its own box, placed relative to renderPos and shifted by its
            // movement since the last tick scaled by partialTicks. Part boxes are drawn in a green
            // tone.
            double offsetX = (part.posX - part.lastTickPosX) * partialTicks;
            double offsetY = (part.posY - part.lastTickPosY) * partialTicks;
            double offsetZ = (part.posZ - part.lastTickPosZ) * partialTicks;
            BoundingBox partBox = part.getBoundingBox();
            Renderer.renderBox(partBox.minX - this.renderPosX + offsetX, partBox.minY - this.renderPosY + offsetY, partBox.minZ - this.renderPosZ + offsetZ, partBox.maxX - this.renderPosX + offsetX, partBox.maxY - this.renderPosY + offsetY, partBox.maxZ - this.renderPosZ + offsetZ, 0.25F, 1.0F, 0.0F, 1.0F);
         }
      }

      // Entities of type Entity also get a thin red slab at eye height, as wide as the entity and
      // extending 0.01 above and below. The long literal is the float 0.01 widened to double.
      if(entity instanceof Entity) {
         float offset = 0.01F;
         Renderer.renderBox(x - halfWidth, y + entity.getEyeHeight() - 0.009999999776482582D, z - halfWidth, x + halfWidth, y + entity.getEyeHeight() + 0.009999999776482582D, z + halfWidth, 1.0F, 0.0F, 0.0F, 1.0F);
      }

      // A blue line runs two units from the eye point along the look vector. The shared buffer is
      // released after its two vertices.
      BufferHolder holder = BufferHolder.getShared();
      BufferBuilder buffer = holder.getBuffer();
      Vec3 look = entity.getLookVec(partialTicks);
      buffer.begin(3, DrawMode.LINE_STRIP);
      buffer.pos(x, y + entity.getEyeHeight(), z).color(0, 0, 255, 255).endVertex();
      buffer.pos(x + look.xCoord * 2.0D, y + entity.getEyeHeight() + look.yCoord * 2.0D, z + look.zCoord * 2.0D).color(0, 0, 255, 255).endVertex();
      holder.release();
      GlStateManager.enableTexture();
      GlStateManager.enableLighting();
      GlStateManager.enableCullFace();
      GlStateManager.disableBlend();
      GlStateManager.depthMask(true);
   }

   /**
    * Three guarded stages run in order: the body via render, decorations via renderDecorations,
    * then the debug hitbox. Each stage wraps its own failure in an ErrorWrapper with its own
    * report title. The outer catch then wraps whatever escaped, including those wrappers, in a new
    * report that adds the entity's crash details, the renderer, location, yaw and partialTicks.
    */
   public void doRenderEntity(Entity2 entity, double x, double y, double z, float yaw, float partialTicks, boolean hideDebugBox) {
      ModelRenderBase renderer = null;

      try {
         renderer = this.getEntityRenderer(entity);
         // Returns without drawing when no renderer is found or the texture manager is null.
         if(renderer == null || this.context == null) {
            return;
         }

         try {
            // Set before render so the renderer knows, for this call, whether hitboxes are on.
            renderer.setHitboxRendering(this.hitboxesEnabled);
            // While ConfigFlags is on, every call overwrites hoveredEntity and lastRenderer. After
            // a pass they hold the last entity drawn.
            if(ConfigFlags.isEnabled()) {
               this.hoveredEntity = entity;
               this.lastRenderer = renderer;
            }

            renderer.render(entity, x, y, z, yaw, partialTicks);
         } catch (Throwable t) {
            throw new ErrorWrapper(ErrorReport.create(t, decryptString(2787, -10628)));
         }

         try {
            // Decorations are skipped while hitboxes are enabled.
            if(!this.hitboxesEnabled) {
               renderer.renderDecorations(entity, x, y, z, yaw, partialTicks);
            }
         } catch (Throwable t) {
            throw new ErrorWrapper(ErrorReport.create(t, decryptString(2788, -15100)));
         }

         // The debug hitbox needs all four conditions: this context's flag set, a visible entity,
         // no hideDebugBox from the caller, and the client's own debug-box setting off.
         if(this.renderDebugBoxes && !entity.isInvisible() && !hideDebugBox && !GameClient.getInstance().isDebugBoxesEnabled()) {
            try {
               this.renderDebugHitbox(entity, x, y, z, yaw, partialTicks);
            } catch (Throwable t) {
               throw new ErrorWrapper(ErrorReport.create(t, decryptString(2795, -32036)));
            }
         }
      } catch (Throwable t) {
         // renderer is assigned inside the try, so the renderer detail is null when the failure
         // came from the lookup itself.
         ErrorReport report = ErrorReport.create(t, decryptString(2787, -10628));
         ReportCategory entityCategory = report.makeCategory(decryptString(2790, -9267));
         entity.addEntityCrashInfo(entityCategory);
         ReportCategory rendererCategory = report.makeCategory(decryptString(2784, -23830));
         rendererCategory.addDetail(decryptString(2786, 20693), renderer);
         // The location recorded is the relative x, y, z passed in, not the entity's world
         // position.
         rendererCategory.addDetail(decryptString(2789, -18918), ReportCategory.formatLocation(x, y, z));
         rendererCategory.addDetail(decryptString(2792, -29930), Float.valueOf(yaw));
         rendererCategory.addDetail(decryptString(2794, -20439), Float.valueOf(partialTicks));
         throw new ErrorWrapper(report);
      }
   }

   /**
    * Clearing the world also clears renderViewEntity. The camera entity and the other per-frame
    * fields keep their values until the next preRender.
    */
   public void setWorld(@Nullable World world) {
      this.level = world;
      if(world == null) {
         this.renderViewEntity = null;
      }

   }

   /**
    * Returns the squared distance from the interpolated view position of the last preRender, with
    * no square root, so callers compare it against squared limits. Example: an offset of (3, 4, 0)
    * gives 25.
    */
   public double getDistanceSq(double x, double y, double z) {
      double dx = x - this.interpX;
      double dy = y - this.interpY;
      double dz = z - this.interpZ;
      return dx * dx + dy * dy + dz * dz;
   }

   /**
    * Returns the font renderer stored by preRender, which is null before the first call.
    */
   public FontRenderer getRenderWorld() {
      return this.fontRenderer;
   }

   /**
    * doRenderEntity reads this on every call: it is forwarded to the renderer and, when true,
    * decorations are skipped.
    */
   public void setHitboxesEnabled(boolean hitboxesEnabled) {
      this.hitboxesEnabled = hitboxesEnabled;
   }

   /**
    * Returns the live map, not a copy. Changes made through it affect every later lookup, and
    * getRenderer adds cached subclass entries to it.
    */
   public Map getRenderers() {
      return this.renderers;
   }

   static {
      // decodes the two packed string tables, part by part
      String[] values = new String[11];
      // count is the next free slot in values. Parts from both tables fill it in order.
      int count = 0;
      String data = "";
      int dataLength = "".length();
      // The first part's length is seeded here: 17 for the first table, and later 32 for the
      // second, written as ' '. Every following part's length is read from the single character
      // just before that part.
      char partLength = '\u0011';
      // position starts at -1 because each pass first steps over a length character. The key is
      // 119 for the first table and 87 for the second.
      int position = -1;
      int key = 119;
      boolean secondTable = false;

      while(true) {
         ++position;
         char[] chars = data.substring(position, position + partLength).toCharArray();
         int index = 0;

         do {
            int mask;
            // The mask cycles through seven values by character position, and each character is
            // XORed with key ^ mask. Equal characters at different positions therefore produce
            // different output.
            switch(index % 7) {
            case 0:
               mask = 123;
               break;
            case 1:
               mask = 76;
               break;
            case 2:
               mask = 30;
               break;
            case 3:
               mask = 23;
               break;
            case 4:
               mask = 109;
               break;
            case 5:
               mask = 6;
               break;
            default:
               mask = 77;
            }

            chars[index] = (char)(chars[index] ^ (key ^ mask));
            ++index;
         } while(index < chars.length);

         values[count++] = new String(chars).intern();
         // After a part, position moves to its length character. When no data remains, the first
         // table's end switches to the second table and the second table's end stops the loop.
         if((position += partLength) < dataLength) {
            partLength = data.charAt(position);
         } else {
            if(secondTable) {
               break;
            }

            data = "";
            dataLength = "".length();
            partLength = ' ';
            position = -1;
            key = 87;
            secondTable = true;
         }
      }

      encryptedStrings = values;
      // The decoded cache starts empty; decryptString fills each entry the first time it is
      // requested.
      decryptedStrings = new String[11];
   }

   /**
    * Decodes entry id ^ 2786 on first request and returns the cached string afterwards. Example:
    * id 2791 selects index 5 and id 2794 selects index 8. Every id passed in this class, from 2784
    * to 2795, maps to an index from 0 to 10, within the eleven entries.
    */
   private static String decryptString(int id, int key) {
      int index = (id ^ 2786) & '\uffff';
      if(decryptedStrings[index] == null) {
         char[] chars = encryptedStrings[index].toCharArray();
         int base;
         // The low byte of the first character picks a base from a fixed 256-entry table. The same
         // base is then subtracted from both key bytes below.
         switch(chars[0] & 255) {
         case 0:
            base = 138;
            break;
         case 1:
            base = 68;
            break;
         case 2:
            base = 196;
            break;
         case 3:
            base = 247;
            break;
         case 4:
            base = 120;
            break;
         case 5:
            base = 67;
            break;
         case 6:
            base = 149;
            break;
         case 7:
            base = 11;
            break;
         case 8:
            base = 80;
            break;
         case 9:
            base = 114;
            break;
         case 10:
            base = 183;
            break;
         case 11:
            base = 159;
            break;
         case 12:
            base = 143;
            break;
         case 13:
            base = 215;
            break;
         case 14:
            base = 204;
            break;
         case 15:
            base = 94;
            break;
         case 16:
            base = 160;
            break;
         case 17:
            base = 195;
            break;
         case 18:
            base = 89;
            break;
         case 19:
            base = 82;
            break;
         case 20:
            base = 2;
            break;
         case 21:
            base = 235;
            break;
         case 22:
            base = 88;
            break;
         case 23:
            base = 118;
            break;
         case 24:
            base = 37;
            break;
         case 25:
            base = 245;
            break;
         case 26:
            base = 246;
            break;
         case 27:
            base = 155;
            break;
         case 28:
            base = 36;
            break;
         case 29:
            base = 251;
            break;
         case 30:
            base = 33;
            break;
         case 31:
            base = 194;
            break;
         case 32:
            base = 162;
            break;
         case 33:
            base = 119;
            break;
         case 34:
            base = 218;
            break;
         case 35:
            base = 253;
            break;
         case 36:
            base = 77;
            break;
         case 37:
            base = 5;
            break;
         case 38:
            base = 236;
            break;
         case 39:
            base = 243;
            break;
         case 40:
            base = 242;
            break;
         case 41:
            base = 166;
            break;
         case 42:
            base = 167;
            break;
         case 43:
            base = 188;
            break;
         case 44:
            base = 117;
            break;
         case 45:
            base = 179;
            break;
         case 46:
            base = 248;
            break;
         case 47:
            base = 132;
            break;
         case 48:
            base = 98;
            break;
         case 49:
            base = 44;
            break;
         case 50:
            base = 125;
            break;
         case 51:
            base = 182;
            break;
         case 52:
            base = 206;
            break;
         case 53:
            base = 73;
            break;
         case 54:
            base = 24;
            break;
         case 55:
            base = 115;
            break;
         case 56:
            base = 187;
            break;
         case 57:
            base = 130;
            break;
         case 58:
            base = 220;
            break;
         case 59:
            base = 214;
            break;
         case 60:
            base = 226;
            break;
         case 61:
            base = 12;
            break;
         case 62:
            base = 27;
            break;
         case 63:
            base = 237;
            break;
         case 64:
            base = 232;
            break;
         case 65:
            base = 106;
            break;
         case 66:
            base = 76;
            break;
         case 67:
            base = 19;
            break;
         case 68:
            base = 122;
            break;
         case 69:
            base = 78;
            break;
         case 70:
            base = 71;
            break;
         case 71:
            base = 172;
            break;
         case 72:
            base = 57;
            break;
         case 73:
            base = 254;
            break;
         case 74:
            base = 39;
            break;
         case 75:
            base = 161;
            break;
         case 76:
            base = 63;
            break;
         case 77:
            base = 222;
            break;
         case 78:
            base = 157;
            break;
         case 79:
            base = 74;
            break;
         case 80:
            base = 110;
            break;
         case 81:
            base = 18;
            break;
         case 82:
            base = 252;
            break;
         case 83:
            base = 53;
            break;
         case 84:
            base = 29;
            break;
         case 85:
            base = 32;
            break;
         case 86:
            base = 34;
            break;
         case 87:
            base = 216;
            break;
         case 88:
            base = 38;
            break;
         case 89:
            base = 147;
            break;
         case 90:
            base = 8;
            break;
         case 91:
            base = 26;
            break;
         case 92:
            base = 6;
            break;
         case 93:
            base = 205;
            break;
         case 94:
            base = 145;
            break;
         case 95:
            base = 16;
            break;
         case 96:
            base = 49;
            break;
         case 97:
            base = 93;
            break;
         case 98:
            base = 178;
            break;
         case 99:
            base = 153;
            break;
         case 100:
            base = 61;
            break;
         case 101:
            base = 223;
            break;
         case 102:
            base = 21;
            break;
         case 103:
            base = 20;
            break;
         case 104:
            base = 233;
            break;
         case 105:
            base = 136;
            break;
         case 106:
            base = 152;
            break;
         case 107:
            base = 144;
            break;
         case 108:
            base = 139;
            break;
         case 109:
            base = 134;
            break;
         case 110:
            base = 174;
            break;
         case 111:
            base = 193;
            break;
         case 112:
            base = 181;
            break;
         case 113:
            base = 255;
            break;
         case 114:
            base = 47;
            break;
         case 115:
            base = 102;
            break;
         case 116:
            base = 97;
            break;
         case 117:
            base = 141;
            break;
         case 118:
            base = 28;
            break;
         case 119:
            base = 52;
            break;
         case 120:
            base = 209;
            break;
         case 121:
            base = 151;
            break;
         case 122:
            base = 154;
            break;
         case 123:
            base = 84;
            break;
         case 124:
            base = 10;
            break;
         case 125:
            base = 156;
            break;
         case 126:
            base = 30;
            break;
         case 127:
            base = 171;
            break;
         case 128:
            base = 105;
            break;
         case 129:
            base = 191;
            break;
         case 130:
            base = 198;
            break;
         case 131:
            base = 99;
            break;
         case 132:
            base = 79;
            break;
         case 133:
            base = 168;
            break;
         case 134:
            base = 95;
            break;
         case 135:
            base = 210;
            break;
         case 136:
            base = 211;
            break;
         case 137:
            base = 208;
            break;
         case 138:
            base = 219;
            break;
         case 139:
            base = 108;
            break;
         case 140:
            base = 9;
            break;
         case 141:
            base = 203;
            break;
         case 142:
            base = 22;
            break;
         case 143:
            base = 40;
            break;
         case 144:
            base = 90;
            break;
         case 145:
            base = 244;
            break;
         case 146:
            base = 13;
            break;
         case 147:
            base = 69;
            break;
         case 148:
            base = 150;
            break;
         case 149:
            base = 17;
            break;
         case 150:
            base = 56;
            break;
         case 151:
            base = 241;
            break;
         case 152:
            base = 48;
            break;
         case 153:
            base = 170;
            break;
         case 154:
            base = 50;
            break;
         case 155:
            base = 59;
            break;
         case 156:
            base = 175;
            break;
         case 157:
            base = 137;
            break;
         case 158:
            base = 234;
            break;
         case 159:
            base = 240;
            break;
         case 160:
            base = 121;
            break;
         case 161:
            base = 101;
            break;
         case 162:
            base = 207;
            break;
         case 163:
            base = 224;
            break;
         case 164:
            base = 42;
            break;
         case 165:
            base = 197;
            break;
         case 166:
            base = 225;
            break;
         case 167:
            base = 250;
            break;
         case 168:
            base = 75;
            break;
         case 169:
            base = 7;
            break;
         case 170:
            base = 128;
            break;
         case 171:
            base = 85;
            break;
         case 172:
            base = 91;
            break;
         case 173:
            base = 3;
            break;
         case 174:
            base = 65;
            break;
         case 175:
            base = 249;
            break;
         case 176:
            base = 111;
            break;
         case 177:
            base = 103;
            break;
         case 178:
            base = 31;
            break;
         case 179:
            base = 131;
            break;
         case 180:
            base = 184;
            break;
         case 181:
            base = 221;
            break;
         case 182:
            base = 148;
            break;
         case 183:
            base = 173;
            break;
         case 184:
            base = 45;
            break;
         case 185:
            base = 123;
            break;
         case 186:
            base = 66;
            break;
         case 187:
            base = 228;
            break;
         case 188:
            base = 60;
            break;
         case 189:
            base = 100;
            break;
         case 190:
            base = 190;
            break;
         case 191:
            base = 180;
            break;
         case 192:
            base = 41;
            break;
         case 193:
            base = 177;
            break;
         case 194:
            base = 87;
            break;
         case 195:
            base = 158;
            break;
         case 196:
            base = 165;
            break;
         case 197:
            base = 43;
            break;
         case 198:
            base = 202;
            break;
         case 199:
            base = 230;
            break;
         case 200:
            base = 64;
            break;
         case 201:
            base = 109;
            break;
         case 202:
            base = 126;
            break;
         case 203:
            base = 46;
            break;
         case 204:
            base = 200;
            break;
         case 205:
            base = 113;
            break;
         case 206:
            base = 227;
            break;
         case 207:
            base = 212;
            break;
         case 208:
            base = 169;
            break;
         case 209:
            base = 186;
            break;
         case 210:
            base = 112;
            break;
         case 211:
            base = 176;
            break;
         case 212:
            base = 189;
            break;
         case 213:
            base = 127;
            break;
         case 214:
            base = 116;
            break;
         case 215:
            base = 4;
            break;
         case 216:
            base = 164;
            break;
         case 217:
            base = 107;
            break;
         case 218:
            base = 133;
            break;
         case 219:
            base = 185;
            break;
         case 220:
            base = 239;
            break;
         case 221:
            base = 1;
            break;
         case 222:
            base = 199;
            break;
         case 223:
            base = 140;
            break;
         case 224:
            base = 86;
            break;
         case 225:
            base = 81;
            break;
         case 226:
            base = 62;
            break;
         case 227:
            base = 51;
            break;
         case 228:
            base = 201;
            break;
         case 229:
            base = 23;
            break;
         case 230:
            base = 72;
            break;
         case 231:
            base = 124;
            break;
         case 232:
            base = 146;
            break;
         case 233:
            base = 192;
            break;
         case 234:
            base = 0;
            break;
         case 235:
            base = 83;
            break;
         case 236:
            base = 25;
            break;
         case 237:
            base = 15;
            break;
         case 238:
            base = 104;
            break;
         case 239:
            base = 135;
            break;
         case 240:
            base = 213;
            break;
         case 241:
            base = 14;
            break;
         case 242:
            base = 129;
            break;
         case 243:
            base = 92;
            break;
         case 244:
            base = 238;
            break;
         case 245:
            base = 96;
            break;
         case 246:
            base = 217;
            break;
         case 247:
            base = 55;
            break;
         case 248:
            base = 58;
            break;
         case 249:
            base = 231;
            break;
         case 250:
            base = 163;
            break;
         case 251:
            base = 70;
            break;
         case 252:
            base = 142;
            break;
         case 253:
            base = 35;
            break;
         case 254:
            base = 229;
            break;
         default:
            base = 54;
         }

         // The low byte of key seeds the even-position key, and the next byte seeds the odd one.
         // Each is wrapped into 0..255. Example: key -20022 masks to 45514, whose bytes are 202
         // and 177, so evenKey is 202 minus base, plus 256 if that is negative.
         int evenKey = (key & 255) - base;
         if(evenKey < 0) {
            evenKey += 256;
         }

         int oddKey = ((key & '\uffff') >>> 8) - base;
         if(oddKey < 0) {
            oddKey += 256;
         }

         // even and odd positions use separate rolling keys fed by the decoded characters
         for(int i = 0; i < chars.length; ++i) {
            if(i % 2 == 0) {
               chars[i] = (char)(chars[i] ^ evenKey);
               // After each step, the key is rotated right by three within eight bits and XORed
               // with the character just decoded. Each output therefore depends on every earlier
               // character of the same parity.
               evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 255;
            } else {
               chars[i] = (char)(chars[i] ^ oddKey);
               oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 255;
            }
         }

         // Interned and cached, so repeated calls with the same id return the same String instance
         // without decoding again.
         decryptedStrings[index] = new String(chars).intern();
      }

      return decryptedStrings[index];
   }
}
