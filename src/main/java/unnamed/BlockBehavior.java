/*
 * Describes how a kind of block behaves and renders: each instance pairs a ColorPalette entry with
 * flags for opacity, dynamic light, collision, ambient occlusion and a render layer. The shared
 * constants are built once, during class initialization, by chaining the setters, each of which
 * changes the instance and returns it, so every flag has to be set in that chain. Subclasses can
 * change the answers of the overridable queries such as isFullCube and isSolidBlock.
 * shouldRenderFace combines the noCollision flag with isSolidBlock.
 */
package unnamed;

public class BlockBehavior {
   /**
    * The constants are shared instances, and setDynamicLight is public, so calling it on a
    * constant later changes that constant for every holder.
    */
   public static final BlockBehavior OPAQUE_SIMPLE = new IdleTask(ColorPalette.COLOR_0);
   public static final BlockBehavior SOLID_PLAIN = new BlockBehavior(ColorPalette.COLOR_1);
   public static final BlockBehavior SOLID_MAPPED = new BlockBehavior(ColorPalette.COLOR_10);
   public static final BlockBehavior FOLIAGE_OPAQUE = (new BlockBehavior(ColorPalette.COLOR_13)).setOpaque();
   public static final BlockBehavior GLASS_TINTED = (new BlockBehavior(ColorPalette.COLOR_11)).disableAmbientOcclusion();
   public static final BlockBehavior ICE_CLEAR = (new BlockBehavior(ColorPalette.COLOR_6)).disableAmbientOcclusion();
   public static final BlockBehavior ICE_PACKED_CLEAR = (new BlockBehavior(ColorPalette.COLOR_6)).disableAmbientOcclusion().setLayerCutout();
   /**
    * SimpleBlockBehavior's constructor already sets dynamic light and the SOLID layer, so
    * setLayerSolid here repeats a value the instance already has.
    */
   public static final BlockBehavior SLAB_WOOD = (new SimpleBlockBehavior(ColorPalette.COLOR_12)).setLayerSolid();
   public static final BlockBehavior SLAB_STONE = (new SimpleBlockBehavior(ColorPalette.COLOR_4)).setLayerSolid();
   public static final BlockBehavior LEAVES_SOLID = (new BlockBehavior(ColorPalette.COLOR_7)).setOpaque().enableNoCollision().setLayerSolid();
   public static final BlockBehavior WATER_FLOW = (new DisabledGoal(ColorPalette.COLOR_7)).setLayerSolid();
   public static final BlockBehavior WATER_STILL = (new DisabledGoal(ColorPalette.COLOR_7)).setOpaque().setLayerSolid().setDynamicLight();
   /** The material of water (the blue liquid one), as Blocks.WATER is made of it. */
   public static final BlockBehavior WATER = SLAB_WOOD;
   public static final BlockBehavior TORCH_LIGHT = new BlockBehavior(ColorPalette.COLOR_18);
   public static final BlockBehavior GLOWSTONE_PANE = (new BlockBehavior(ColorPalette.COLOR_3)).setOpaque();
   public static final BlockBehavior FLUID_BASE = (new IdleTask(ColorPalette.COLOR_0)).setLayerSolid();
   public static final BlockBehavior SAND_FALLING = new BlockBehavior(ColorPalette.COLOR_2);
   public static final BlockBehavior FLUID_OVERLAY = (new DisabledGoal(ColorPalette.COLOR_0)).setLayerSolid();
   public static final BlockBehavior PISTON_HEAD = (new DisabledGoal(ColorPalette.COLOR_3)).setOpaque();
   public static final BlockBehavior STAIR_PLAIN = (new BlockBehavior(ColorPalette.COLOR_0)).enableNoCollision().setDropsLight();
   public static final BlockBehavior TRAPDOOR_OPEN = (new BlockBehavior(ColorPalette.COLOR_0)).setDropsLight();
   public static final BlockBehavior SNOW_LAYER = (new BlockBehavior(ColorPalette.COLOR_4)).setOpaque().enableNoCollision();
   public static final BlockBehavior NETHER_BRICK = (new BlockBehavior(ColorPalette.COLOR_7)).setLayerSolid();
   public static final BlockBehavior PORTAL_FRAME = (new BlockBehavior(ColorPalette.COLOR_5)).enableNoCollision().setDropsLight();
   public static final BlockBehavior CAULDRON_WATER = (new BlockBehavior(ColorPalette.COLOR_5)).setDropsLight();
   public static final BlockBehavior CRAFTING_BENCH = (new DisabledGoal(ColorPalette.COLOR_8)).setDynamicLight().enableNoCollision().disableAmbientOcclusion().setLayerSolid();
   public static final BlockBehavior CHEST_BOX = (new BlockBehavior(ColorPalette.COLOR_8)).disableAmbientOcclusion();
   public static final BlockBehavior STAINED_GLASS = (new BlockBehavior(ColorPalette.COLOR_7)).enableNoCollision().setLayerSolid();
   public static final BlockBehavior FENCE_GATE = new BlockBehavior(ColorPalette.COLOR_9);
   public static final BlockBehavior FARM_SOIL = (new BlockBehavior(ColorPalette.COLOR_7)).setLayerSolid();
   public static final BlockBehavior TALL_GRASS = (new BlockBehavior(ColorPalette.COLOR_7)).setLayerSolid();
   public static final BlockBehavior SPECIAL_CUTOUT = (new InertEntity(ColorPalette.COLOR_0)).setLayerCutout();
   public static final BlockBehavior BUSH_LEAF = (new BlockBehavior(ColorPalette.COLOR_0)).setLayerSolid();
   public static final BlockBehavior CARPET_MAT = (new InertEntity(ColorPalette.COLOR_3)).disableAmbientOcclusion().setLayerSolid();
   public static final BlockBehavior BED_BLOCK = (new BlockBehavior(ColorPalette.COLOR_11)).setLayerCutout();
   public static final BlockBehavior SIGN_WALL = (new BlockBehavior(ColorPalette.COLOR_0)).disableAmbientOcclusion().setLayerCutout();
   public static final BlockBehavior FIRE_CUBE = new IdleTask(ColorPalette.COLOR_0);
   private boolean opaque;
   private boolean dynamicLight;
   private boolean noCollision;
   private final ColorPalette material;
   /**
    * Ambient occlusion starts enabled, and disableAmbientOcclusion is the only way to turn it off.
    */
   private boolean ambientOcclusion = true;
   /**
    * Starts as PushReaction.DEFAULT in the constructor; setLayerSolid and setLayerCutout overwrite
    * it, so the last of them called in a chain wins.
    */
   private PushReaction renderLayer;
   private boolean dropsLight;

   /**
    * The base answer is false; SimpleBlockBehavior overrides it to true, and isLiquid reports the
    * same value.
    */
   public boolean isFullCube() {
      return false;
   }

   /** The same as {@link #isFullCube}, true for the liquids, under the name most callers ask it by. */
   public boolean isLiquid() {
      return this.isFullCube();
   }

   public boolean isSeeThrough() {
      return true;
   }

   public boolean hasSideFaces() {
      return true;
   }

   /**
    * Defaults to true; shouldRenderFace falls back to this, so a subclass that overrides it to
    * false, as SimpleBlockBehavior does, makes that method return false.
    */
   public boolean isSolidBlock() {
      return true;
   }

   public BlockBehavior(ColorPalette color) {
      this.renderLayer = PushReaction.DEFAULT;
      this.material = color;
   }

   /**
    * Private, so only the constants in this class can mark a behavior as having no collision; that
    * flag makes shouldRenderFace return false while Flags.enabled() is true.
    */
   private BlockBehavior enableNoCollision() {
      this.noCollision = true;
      return this;
   }

   protected BlockBehavior disableAmbientOcclusion() {
      this.ambientOcclusion = false;
      return this;
   }

   protected BlockBehavior setOpaque() {
      this.opaque = true;
      return this;
   }

   public boolean isOpaque() {
      return this.opaque;
   }

   public BlockBehavior setDynamicLight() {
      this.dynamicLight = true;
      return this;
   }

   public boolean hasDynamicLight() {
      return this.dynamicLight;
   }

   /**
    * With Flags.enabled() true, a noCollision behavior returns false before isSolidBlock is asked;
    * otherwise the result is isSolidBlock(). Example: LEAVES_SOLID has noCollision, so it yields
    * false while the flag is on and true while it is off. SLAB_WOOD yields false either way,
    * because SimpleBlockBehavior.isSolidBlock returns false.
    */
   public boolean shouldRenderFace() {
      int i = Flags.enabled() ? 1 : 0;
      BlockBehavior blockbehavior = this;
      if (i != 0) {
         if (this.noCollision) {
            return false;
         }

         blockbehavior = this;
      }

      return blockbehavior.isSolidBlock();
   }

   public boolean usesAmbientOcclusion() {
      return this.ambientOcclusion;
   }

   public PushReaction getRenderLayer() {
      return this.renderLayer;
   }

   protected BlockBehavior setLayerSolid() {
      this.renderLayer = PushReaction.SOLID;
      return this;
   }

   protected BlockBehavior setLayerCutout() {
      this.renderLayer = PushReaction.CUTOUT;
      return this;
   }

   protected BlockBehavior setDropsLight() {
      this.dropsLight = true;
      return this;
   }

   public ColorPalette getMaterial() {
      return this.material;
   }
}
