/*
 * Defines the base biome type: each instance holds terrain, climate and colour values read from a
 * StyleBuilder at construction, default spawn lists per creature category and a surface builder,
 * while static state holds the id and key registry that registerBiomes fills. Column generation
 * enters through generateBlocks, which hands off to the final replaceSurfaceBlocks to turn stone
 * in a chunk-local column into top and filler layers based on sea level, noise and
 * getHeightVariation. Colour and category queries derive from the same baseHeight and temperature
 * fields. Registration names come from a string table that the static initializer unpacks and
 * lookupString decodes lazily and caches, so that block must finish before registerBiomes runs,
 * which class initialization order ensures. Variant biomes are linked to their base through
 * biomeRegistry by display name, so a base must be registered before its variants.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.Collections;
import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public abstract class Biome {
   /**
    * Holds the 124 raw entries unpacked by the static initializer, in unpacking order;
    * lookupString decodes one on demand.
    */
   private static final String[] ENCODED_STRINGS;
   /**
    * Lazily filled cache parallel to ENCODED_STRINGS: a null slot means not yet decoded, and each
    * decoded value is interned and reused by later lookups.
    */
   private static final String[] DECODED_STRINGS;

   // Unpacks the encoded string table from two packed literals
   static {
      String[] decoded = new String[124];
      int count = 0;
      String packed = "";
      int packedLength = packed.length();
      // Only the first chunk uses this fixed length; each later chunk's length is the char just
      // before it. pos starts at -1 so the first pre-increment lands on index 0, and each later
      // increment steps over the length char.
      int chunkLength = 14;
      int pos = -1;
      // Mixed into every per-position mask; the second pass switches it, so each packed literal is
      // unmasked with its own values.
      int keyBase = 15;
      boolean secondPass = false;
      while (true) {
         pos++;
         char[] chars = packed.substring(pos, pos + chunkLength).toCharArray();
         int index = 0;
         do {
            int shift;
            // A char's mask depends on its position modulo 7 combined with keyBase, so the same
            // char code unmasks differently at different positions within a chunk.
            switch (index % 7) {
               case 0:
                  shift = 52;
                  break;
               case 1:
                  shift = 73;
                  break;
               case 2:
                  shift = 7;
                  break;
               case 3:
                  shift = 111;
                  break;
               case 4:
                  shift = 96;
                  break;
               case 5:
                  shift = 75;
                  break;
               default:
                  shift = 110;
                  break;
            }
            chars[index] = (char)(chars[index] ^ (keyBase ^ shift));
            index++;
         } while (index < chars.length);
         // Slot n is the n-th chunk across both literals taken in order, which is the slot
         // numbering lookupString indexes into.
         decoded[count++] = new String(chars).intern();
         // Stays in the current literal while pos is still inside it, reading the next chunk's
         // length from the char at pos.
         if ((pos += chunkLength) < packedLength) {
            chunkLength = packed.charAt(pos);
            continue;
         }
         // After the second literal the loop ends; after the first, all cursor state is reset for
         // the second literal with a different keyBase.
         if (secondPass) {
            break;
         }
         packed = "";
         packedLength = packed.length();
         chunkLength = 14;
         pos = -1;
         keyBase = 121;
         secondPass = true;
      }
      ENCODED_STRINGS = decoded;
      // The cache has the same size as the table, so every slot index valid for one is valid for
      // the other.
      DECODED_STRINGS = new String[124];
   }

   private static final Logger LOGGER = LogManager.getLogger();
   /**
    * Block states fetched once at class initialization; replaceSurfaceBlocks places and compares
    * these shared objects.
    */
   protected static final BlockState STONE = Blocks.STONE.getDefaultState();
   protected static final BlockState GRASS = Blocks.GRASS.getDefaultState();
   protected static final BlockState DIRT = Blocks.DIRT.getDefaultState();
   protected static final BlockState GRAVEL = Blocks.GRAVEL.getDefaultState();
   protected static final BlockState SAND = Blocks.SAND.getDefaultState();
   protected static final BlockState SANDSTONE = Blocks.SANDSTONE.getDefaultState();
   protected static final BlockState GRAVEL_UNDER = Blocks.GRAVEL_UNDER.getDefaultState();
   protected static final BlockState STONE_UNDER = Blocks.STONE_UNDER.getDefaultState();
   /**
    * A second name for STONE_UNDER that refers to the same state object.
    */
   protected static final BlockState stoneUnderState = STONE_UNDER;
   /**
    * Filled by registerBiome only for biomes with a display name, keyed by the variant biome and
    * holding the id of its base; getMutated reads it.
    */
   public static final IndexedObjectMap biomeRegistry = new IndexedObjectMap();
   /**
    * Seeded with a constant, so the noise is built from the same random sequence on every run;
    * being static, one instance serves all biomes.
    */
   protected static final OctaveNoise2 HEIGHT_NOISE = new OctaveNoise2(new Random(1234L), 1);
   protected static final OctaveNoise2 SECONDARY_NOISE = new OctaveNoise2(new Random(2345L), 1);
   protected static final PlantFeature CONFIG_NONE = new PlantFeature();
   /**
    * Shared carver instances created once per class load; pickRandomCarver hands out these same
    * objects to every caller.
    */
   protected static final CaveCarver CAVE_CARVER = new CaveCarver(false);
   protected static final CanyonCarver CANYON_CARVER = new CanyonCarver(false);
   protected static final NoCarver NO_CARVER = new NoCarver();
   /**
    * Main registry mapping numeric ids and namespaced keys to biomes; getBiome, getIdForBiome and
    * registerBiome all go through it.
    */
   public static final BiomeIdMap biomeIdMap = new BiomeIdMap();
   /**
    * Each of these final fields is set once in the constructor from the StyleBuilder; the
    * constructor shows which getter feeds each one.
    */
   private final String name;
   private final float depth;
   private final float scale;
   private final float baseHeight;
   private final float temperature;
   private final int waterColor;
   private final boolean rainy;
   private final boolean snowy;
   /**
    * Null for base biomes; when set it holds the key of the biome this one is linked to as a
    * variant.
    */
   @Nullable
   private final String displayName;
   /**
    * Public and mutable so the defaults can be replaced; replaceSurfaceBlocks reads both at the
    * start of each call and again when a surface lies near sea level.
    */
   public BlockState topBlock = Blocks.DEFAULT_TOP.getDefaultState();
   public BlockState fillerBlock = Blocks.DEFAULT_FILLER.getDefaultState();
   /**
    * Created by createSurfaceBuilder during construction; buildSurface delegates to it.
    */
   public SurfaceBuilder surfaceBuilder;
   /**
    * Live lists that getSpawns returns directly, so any change made through them changes this
    * biome's spawns.
    */
   protected List monsterSpawns = Lists.newArrayList();
   protected List creatureSpawns = Lists.newArrayList();
   protected List waterSpawns = Lists.newArrayList();
   protected List ambientSpawns = Lists.newArrayList();

   /**
    * Returns the id under which registerBiome stored the biome in biomeIdMap.
    */
   public static int getIdForBiome(Biome biome) {
      return biomeIdMap.getId(biome);
   }

   /**
    * Marked nullable: an id with no registration can yield null, which getBiomeOrDefault replaces
    * with its fallback.
    */
   @Nullable
   public static Biome getBiome(int id) {
      return (Biome)biomeIdMap.get(id);
   }

   /** The same as {@link #getBiome(int)}. */
   @Nullable
   public static Biome byId(int id) {
      return getBiome(id);
   }

   /** The id of biome, the same as {@link #getIdForBiome(Biome)}, under the name the biome layers call. */
   public static int getBiome(Biome biome) {
      return getIdForBiome(biome);
   }

   /**
    * Looks up biomeRegistry using this biome's own id; registerBiome only adds entries for biomes
    * that have a display name.
    */
   @Nullable
   public static Biome getMutated(Biome biome) {
      return (Biome)biomeRegistry.get(getIdForBiome(biome));
   }

   /**
    * Reads each field through StyleBuilder's static getters in a fixed pairing: name from
    * getLabel, depth from getBorderWidth, scale from getSpacing, baseHeight from getMaxScale,
    * temperature from getMinScale, waterColor from getColor, rainy from isFilled, snowy from
    * isBordered and displayName from getTooltip.
    */
   protected Biome(StyleBuilder properties) {
      this.name = StyleBuilder.getLabel(properties);
      this.depth = StyleBuilder.getBorderWidth(properties);
      this.scale = StyleBuilder.getSpacing(properties);
      this.baseHeight = StyleBuilder.getMaxScale(properties);
      this.temperature = StyleBuilder.getMinScale(properties);
      this.waterColor = StyleBuilder.getColor(properties);
      this.rainy = StyleBuilder.isFilled(properties);
      this.snowy = StyleBuilder.isBordered(properties);
      this.displayName = StyleBuilder.getTooltip(properties);
      // Runs before a subclass's own field initializers and constructor body, so an override of
      // createSurfaceBuilder must not depend on subclass instance state.
      this.surfaceBuilder = this.createSurfaceBuilder();
      // Every biome starts with these default entries; a subclass that wants different spawns has
      // to change the lists after this constructor returns.
      this.creatureSpawns.add(new ClassEntry(EntitySheep.class, 12, 4, 4));
      this.creatureSpawns.add(new ClassEntry(RabbitEntity.class, 10, 4, 4));
      this.creatureSpawns.add(new ClassEntry(FoxEntity.class, 10, 4, 4));
      this.creatureSpawns.add(new ClassEntry(BatEntity.class, 8, 4, 4));
      this.monsterSpawns.add(new ClassEntry(ForestAnimal.class, 100, 4, 4));
      this.monsterSpawns.add(new ClassEntry(CreeperEntity.class, 95, 4, 4));
      this.monsterSpawns.add(new ClassEntry(EntityMarker.class, 5, 1, 1));
      this.monsterSpawns.add(new ClassEntry(Horse2.class, 100, 4, 4));
      this.monsterSpawns.add(new ClassEntry(FuseMob.class, 100, 4, 4));
      this.monsterSpawns.add(new ClassEntry(Slime.class, 100, 4, 4));
      this.monsterSpawns.add(new ClassEntry(TeleportingMob.class, 10, 1, 4));
      this.monsterSpawns.add(new ClassEntry(WitchEntity.class, 5, 1, 1));
      this.waterSpawns.add(new ClassEntry(GhastEntity.class, 10, 4, 4));
      this.ambientSpawns.add(new ClassEntry(Arrow.class, 10, 8, 8));
   }

   protected SurfaceBuilder createSurfaceBuilder() {
      return new SurfaceBuilder();
   }

   /**
    * True exactly for biomes built with a tooltip, which registerBiome treats as variants.
    */
   public boolean hasDisplayName() {
      return this.displayName != null;
   }

   /**
    * nextInt(10) is 0 for one value in ten, so about 10% of calls return the canyon carver and the
    * rest the cave carver.
    */
   public Feature2 pickRandomCarver(Random random) {
      return random.nextInt(10) == 0 ? CANYON_CARVER : CAVE_CARVER;
   }

   /**
    * Ignores random and builds a new feature on every call.
    */
   public Feature3 createTreeFeature(Random random) {
      return new BlockPatchFeature(Identity.DEFAULT);
   }

   /**
    * nextInt(3) yields 0, 1 or 2, so COMMON comes back two times in three and RARE once.
    */
   public Category pickTreeType(Random random, BlockPos2 pos) {
      return random.nextInt(3) > 0 ? Category.COMMON : Category.RARE;
   }

   /** The biome's water colour. */
   public int getColor() {
      return this.waterColor;
   }

   /**
    * Divides by 3 and clamps to [-1, 1] before shifting hue and saturation. For example, value 1.5
    * becomes 0.5, giving hue 0.6222 - 0.025 = 0.5972 and saturation 0.55 at full value. Any input
    * of 3 or more clamps to the same colour as 3.
    */
   public int getTemperatureColor(float value) {
      value /= 3.0F;
      value = MathUtil2.clampFloat(value, -1.0F, 1.0F);
      return MathUtil2.hsvToRgb(0.62222224F - value * 0.05F, 0.5F + value * 0.1F, 1.0F);
   }

   /**
    * Returns the live list rather than a copy; categories other than the four listed get
    * Collections.emptyList, which rejects modification.
    */
   public List getSpawns(EnumCreatureType category) {
      switch(category) {
      case MONSTER:
         return this.monsterSpawns;
      case CREATURE:
         return this.creatureSpawns;
      case WATER_CREATURE:
         return this.waterSpawns;
      case AMBIENT:
         return this.ambientSpawns;
      default:
         return Collections.emptyList();
      }
   }

   /**
    * Decided by the rainy flag alone.
    */
   public boolean canSnowAt() {
      return this.isRainy();
   }

   /**
    * Because this needs the rainy flag off while canSnowAt needs it on, the two queries never both
    * return true.
    */
   public boolean canRain() {
      return !this.isRainy() && this.snowy;
   }

   /**
    * Strictly greater, so a temperature of exactly 0.85 is not hot.
    */
   public boolean isHot() {
      return this.getTemperature() > 0.85F;
   }

   public float getSpawnChance() {
      return 0.1F;
   }

   /**
    * Final, so every biome shares this falloff. At or below y 64 it returns baseHeight unchanged.
    * Above that, noise sampled at x/8, z/8 and scaled by 4 is added to the height above 64, and
    * the sum times 0.05/30 is subtracted. With baseHeight 0.8, y 94 and noise 0 the result is 0.8
    * - 30 * 0.05 / 30 = 0.75. There is no lower clamp here; the colour methods clamp.
    */
   public final float getHeightVariation(BlockPos pos) {
      if (pos.getY() > 64) {
         float noise = (float)(HEIGHT_NOISE.sample(pos.getX() / 8.0F, pos.getZ() / 8.0F) * 4.0D);
         return this.getBaseHeight() - (noise + (float)pos.getY() - 64.0F) * 0.05F / 30.0F;
      }

      return this.getBaseHeight();
   }

   /**
    * Passes this biome to the surface builder along with world, random and pos.
    */
   public void buildSurface(World world, Random random, BlockPos2 pos) {
      this.surfaceBuilder.decorate(world, random, this, pos);
   }

   /**
    * Clamps both inputs to [0, 1] before reading the colour map, so a negative height variation on
    * high ground reads the same as 0.
    */
   public int getGrassColorAt(BlockPos2 pos) {
      float heightVariation = MathUtil2.clampFloat(this.getHeightVariation(pos), 0.0F, 1.0F);
      float temperature = MathUtil2.clampFloat(this.getTemperature(), 0.0F, 1.0F);
      return ColorMap.getColor((double)heightVariation, (double)temperature);
   }

   /**
    * Same inputs and clamping as getGrassColorAt, but read from FoliageColorMap.
    */
   public int getFoliageColorAt(BlockPos2 pos) {
      float heightVariation = MathUtil2.clampFloat(this.getHeightVariation(pos), 0.0F, 1.0F);
      float temperature = MathUtil2.clampFloat(this.getTemperature(), 0.0F, 1.0F);
      return FoliageColorMap.getColor((double)heightVariation, (double)temperature);
   }

   /**
    * Overridable entry for column generation; since replaceSurfaceBlocks is final, an override can
    * add its own steps and still call it for the shared layering.
    */
   public void generateBlocks(World world, Random random, BlockStorage storage, int x, int z, double noise) {
      this.replaceSurfaceBlocks(world, random, storage, x, z, noise);
   }

   public final void replaceSurfaceBlocks(World world, Random random, BlockStorage storage, int x, int z, double noise) {
      BlockState top = this.topBlock;
      BlockState filler = this.fillerBlock;
      int runDepth = -1;
      // The int cast truncates toward zero. Noise 0 gives 3.0 to 3.25, so depth 3. Noise -9 gives
      // 0.0 to 0.25, so depth 0, which selects the GRASS/STONE pair below. This draw happens once
      // per call, before the per-height draws.
      int depth = (int)(noise / 3.0D + 3.0D + random.nextDouble() * 0.25D);
      // Masking keeps the low four bits, so world coordinates map to 0..15 inside their chunk even
      // when negative: x = -1 gives 15 and x = 17 gives 1.
      int localX = x & 15;
      int localZ = z & 15;
      int seaLevel = world.getSeaLevel();
      // Reused for every height lookup in the column instead of allocating a position per block.
      MutableBlockPos mutablePos = new MutableBlockPos();

      // Walks the column top-down; runDepth counts the filler layers still to place below the surface
      for(int y = 255; y >= 0; --y) {
         // nextInt(5) is drawn at every height, so y 0 always gets DIRT and y 1 to 4 get it by
         // chance. Reordering or removing these draws changes what a given seed produces.
         if (y <= random.nextInt(5)) {
            storage.setBlockState(localZ, y, localX, DIRT);
         } else {
            BlockState current = storage.getBlockState(localZ, y, localX);
            // A block of this material ends the current run, so the next stone below it is treated
            // as a new surface.
            if (current.getMaterial() == BlockBehavior.OPAQUE_SIMPLE) {
               runDepth = -1;
            } else if (current.getBlock() == Blocks.STONE) {
               // runDepth -1 means no run is active, so this stone is the first one below a break
               // and becomes the surface.
               if (runDepth == -1) {
                  // With positive depth outside the sea-level band, top and filler keep whatever
                  // the previous surface in this column set, starting from the biome's topBlock
                  // and fillerBlock.
                  if (depth <= 0) {
                     top = GRASS;
                     filler = STONE;
                  } else if (y >= seaLevel - 4 && y <= seaLevel + 1) {
                     top = this.topBlock;
                     filler = this.fillerBlock;
                  }

                  // Below sea level, a null or opaque-simple top is swapped: mutablePos takes the
                  // world x and z, not the chunk-local ones, and a height variation under 0.15
                  // picks GRAVEL_UNDER.
                  if (y < seaLevel && (top == null || top.getMaterial() == BlockBehavior.OPAQUE_SIMPLE)) {
                     if (this.getHeightVariation(mutablePos.setXyz(x, y, z)) < 0.15F) {
                        top = GRAVEL_UNDER;
                     } else {
                        top = STONE_UNDER;
                     }
                  }

                  // Starting the run at depth makes the next depth stone blocks below become
                  // filler.
                  runDepth = depth;
                  // With sea level 63 and depth 3: y 62 and up gets top, y below 53 gets GRAVEL
                  // and switches later surfaces in the column to GRASS/STONE, and y 53 to 61 gets
                  // filler.
                  if (y >= seaLevel - 1) {
                     storage.setBlockState(localZ, y, localX, top);
                  } else if (y < seaLevel - 7 - depth) {
                     top = GRASS;
                     filler = STONE;
                     storage.setBlockState(localZ, y, localX, GRAVEL);
                  } else {
                     storage.setBlockState(localZ, y, localX, filler);
                  }
               } else if (runDepth > 0) {
                  // Once runDepth reaches 0, further stone is left untouched until a break resets
                  // it to -1.
                  --runDepth;
                  storage.setBlockState(localZ, y, localX, filler);
                  // When the filler is loose sand and depth is above 1, a finished run is extended
                  // by 0 to 3 blocks plus the height above y 63 (at y 70 that adds 7 more). The
                  // filler then switches by its VARIANT property: SECONDARY gives SAND, anything
                  // else gives SANDSTONE. This 63 is a literal, not the world's sea level.
                  if (runDepth == 0 && filler.getBlock() == Blocks.LOOSE_SAND && depth > 1) {
                     runDepth = random.nextInt(4) + Math.max(0, y - 63);
                     if (filler.get(HeightmapType2.VARIANT) == BlockProperty.SECONDARY) {
                        filler = SAND;
                     } else {
                        filler = SANDSTONE;
                     }
                  }
               }
            }
         }
      }

   }

   /**
    * Returns the runtime subclass, not Biome itself.
    */
   public Class getBiomeClass() {
      return this.getClass();
   }

   /**
    * Decided by baseHeight, not temperature: below 0.2 is LOW, 0.2 up to but not including 1.0 is
    * MEDIUM, and 1.0 or more is HIGH. For example, 0.8 gives MEDIUM.
    */
   public TemperatureCategory getTempCategory() {
      if (this.getBaseHeight() < 0.2D) {
         return TemperatureCategory.LOW;
      } else {
         return this.getBaseHeight() < 1.0D ? TemperatureCategory.MEDIUM : TemperatureCategory.HIGH;
      }
   }

   @Nullable
   public static Biome getBiomeOrNull(int id) {
      // Same as getBiomeOrDefault with a null fallback.
      return getBiomeOrDefault(id, null);
   }

   public static Biome getBiomeOrDefault(int id, Biome fallback) {
      // A registered biome always wins; fallback is returned only when the id yields null.
      Biome biome = getBiome(id);
      return biome == null ? fallback : biome;
   }

   public boolean hasSpecialTerrain() {
      return false;
   }

   public final float getDepth() {
      return this.depth;
   }

   public final float getTemperature() {
      return this.temperature;
   }

   public final String getName() {
      return this.name;
   }

   public final float getScale() {
      return this.scale;
   }

   public final float getBaseHeight() {
      return this.baseHeight;
   }

   /**
    * Returns the same field as getColor.
    */
   public final int getWaterColor() {
      return this.waterColor;
   }

   public final boolean isRainy() {
      return this.rainy;
   }

   /**
    * Makes 62 registrations: base biomes at ids 0 to 39 and 127, then 21 variants from 129 to 167,
    * each at its base id plus 128 (129 for 1, 155 for 27, 167 for 39). Each variant's setTooltip
    * repeats the exact lookupString arguments of its base's key, and registerBiome uses that to
    * link the two. Bases therefore must come first, and a changed base key must also be changed in
    * its variant's tooltip.
    */
   public static void registerBiomes() {
      // Each registration takes its key and its StyleBuilder label from separate lookups; the
      // builder chain sets the values the constructor reads back.
      registerBiome(0, lookupString(-30489, -12770), new ModelPreset(new StyleBuilder(lookupString(-30492, 32700)).setBorderWidth(-1.0F).setSpacing(0.1F)));
      registerBiome(1, lookupString(-30586, 30487), new ForestBiome2(false, new StyleBuilder(lookupString(-30562, 21007)).setBorderWidth(0.125F).setSpacing(0.05F).setWidth(0.8F).setMinScale(0.4F)));
      registerBiome(2, lookupString(-30553, -30316), new TaigaBiome(new StyleBuilder(lookupString(-30522, -4806)).setBorderWidth(0.125F).setSpacing(0.05F).setWidth(2.0F).setMinScale(0.0F).disableBorder()));
      registerBiome(3, lookupString(-30543, -22750), new ForestBiome(new StyleBuilder(lookupString(-30584, -17096)).setBorderWidth(1.0F).setSpacing(0.5F).setWidth(0.2F).setMinScale(0.3F)));
      registerBiome(4, lookupString(-30469, -16896), new BiomeGenerator(SurfaceBuilderType.NORMAL, new StyleBuilder(lookupString(-30568, -3504)).setWidth(0.7F).setMinScale(0.8F)));
      registerBiome(5, lookupString(-30485, -31562), new JungleBiome(StoneType.NORMAL, new StyleBuilder(lookupString(-30573, 18839)).setBorderWidth(0.2F).setSpacing(0.2F).setWidth(0.25F).setMinScale(0.8F)));
      registerBiome(6, lookupString(-30501, -23854), new PlainsBiome(new StyleBuilder(lookupString(-30589, 17765)).setBorderWidth(-0.2F).setSpacing(0.1F).setWidth(0.8F).setMinScale(0.9F).setColor(14745518)));
      registerBiome(7, lookupString(-30592, 29527), new HillsBiome(new StyleBuilder(lookupString(-30537, -17124)).setBorderWidth(-0.5F).setSpacing(0.0F)));
      registerBiome(8, lookupString(-30526, -10499), new IceBiome(new StyleBuilder(lookupString(-30515, 21996)).setWidth(2.0F).setMinScale(0.0F).disableBorder()));
      registerBiome(9, lookupString(-30542, 28259), new TileEntityPreset(new StyleBuilder(lookupString(-30520, -6604)).disableBorder()));
      registerBiome(10, lookupString(-30554, 15763), new ModelPreset(new StyleBuilder(lookupString(-30560, -22094)).setBorderWidth(-1.0F).setSpacing(0.1F).setWidth(0.0F).setMinScale(0.5F).enableFill()));
      registerBiome(11, lookupString(-30519, -31428), new HillsBiome(new StyleBuilder(lookupString(-30541, 11088)).setBorderWidth(-0.5F).setSpacing(0.0F).setWidth(0.0F).setMinScale(0.5F).enableFill()));
      registerBiome(12, lookupString(-30532, -32465), new TreeDecorator(false, new StyleBuilder(lookupString(-30479, -10918)).setBorderWidth(0.125F).setSpacing(0.05F).setWidth(0.0F).setMinScale(0.5F).enableFill()));
      registerBiome(13, lookupString(-30466, 5361), new TreeDecorator(false, new StyleBuilder(lookupString(-30524, 1542)).setBorderWidth(0.45F).setSpacing(0.3F).setWidth(0.0F).setMinScale(0.5F).enableFill()));
      registerBiome(14, lookupString(-30565, -25538), new PlayerSpawnPreset(new StyleBuilder(lookupString(-30502, -28866)).setBorderWidth(0.2F).setSpacing(0.3F).setWidth(0.9F).setMinScale(1.0F)));
      registerBiome(15, lookupString(-30590, 1512), new PlayerSpawnPreset(new StyleBuilder(lookupString(-30525, -15807)).setBorderWidth(0.0F).setSpacing(0.025F).setWidth(0.9F).setMinScale(1.0F)));
      registerBiome(16, lookupString(-30580, 8978), new SnowBiome(new StyleBuilder(lookupString(-30544, -16602)).setBorderWidth(0.0F).setSpacing(0.025F).setWidth(0.8F).setMinScale(0.4F)));
      registerBiome(17, lookupString(-30566, 12523), new TaigaBiome(new StyleBuilder(lookupString(-30483, 21047)).setBorderWidth(0.45F).setSpacing(0.3F).setWidth(2.0F).setMinScale(0.0F).disableBorder()));
      registerBiome(18, lookupString(-30529, -18314), new BiomeGenerator(SurfaceBuilderType.NORMAL, new StyleBuilder(lookupString(-30521, -14406)).setBorderWidth(0.45F).setSpacing(0.3F).setWidth(0.7F).setMinScale(0.8F)));
      registerBiome(19, lookupString(-30465, 2278), new JungleBiome(StoneType.NORMAL, new StyleBuilder(lookupString(-30484, 11864)).setWidth(0.25F).setMinScale(0.8F).setBorderWidth(0.45F).setSpacing(0.3F)));
      registerBiome(20, lookupString(-30476, 12685), new ForestBiome(new StyleBuilder(lookupString(-30491, -926)).setBorderWidth(0.8F).setSpacing(0.3F).setWidth(0.2F).setMinScale(0.3F)));
      registerBiome(21, lookupString(-30504, 26094), new OreBiomeDecorator(false, new StyleBuilder(lookupString(-30567, 30625)).setWidth(0.95F).setMinScale(0.9F)));
      registerBiome(22, lookupString(-30474, -12658), new OreBiomeDecorator(false, new StyleBuilder(lookupString(-30494, -3124)).setBorderWidth(0.45F).setSpacing(0.3F).setWidth(0.95F).setMinScale(0.9F)));
      registerBiome(23, lookupString(-30582, 7114), new OreBiomeDecorator(true, new StyleBuilder(lookupString(-30511, -6152)).setWidth(0.95F).setMinScale(0.8F)));
      registerBiome(24, lookupString(-30495, -28646), new ModelPreset(new StyleBuilder(lookupString(-30467, -5958)).setBorderWidth(-1.8F).setSpacing(0.1F)));
      registerBiome(25, lookupString(-30561, 19779), new SavannaBiome(new StyleBuilder(lookupString(-30486, -10525)).setBorderWidth(0.1F).setSpacing(0.8F).setWidth(0.2F).setMinScale(0.3F)));
      registerBiome(26, lookupString(-30548, 9648), new SnowBiome(new StyleBuilder(lookupString(-30514, 20628)).setBorderWidth(0.0F).setSpacing(0.025F).setWidth(0.05F).setMinScale(0.3F).enableFill()));
      registerBiome(27, lookupString(-30518, 956), new BiomeGenerator(SurfaceBuilderType.BIRCH, new StyleBuilder(lookupString(-30578, 31585)).setWidth(0.6F).setMinScale(0.6F)));
      registerBiome(28, lookupString(-30482, 6845), new BiomeGenerator(SurfaceBuilderType.BIRCH, new StyleBuilder(lookupString(-30547, 13856)).setBorderWidth(0.45F).setSpacing(0.3F).setWidth(0.6F).setMinScale(0.6F)));
      registerBiome(29, lookupString(-30528, -31364), new BiomeGenerator(SurfaceBuilderType.ROOFED, new StyleBuilder(lookupString(-30500, 3890)).setWidth(0.7F).setMinScale(0.8F)));
      registerBiome(30, lookupString(-30468, -4331), new JungleBiome(StoneType.NORMAL, new StyleBuilder(lookupString(-30549, 11338)).setBorderWidth(0.2F).setSpacing(0.2F).setWidth(-0.5F).setMinScale(0.4F).enableFill()));
      registerBiome(31, lookupString(-30516, -13985), new JungleBiome(StoneType.NORMAL, new StyleBuilder(lookupString(-30513, 24019)).setBorderWidth(0.45F).setSpacing(0.3F).setWidth(-0.5F).setMinScale(0.4F).enableFill()));
      registerBiome(32, lookupString(-30559, 5228), new JungleBiome(StoneType.MEGA, new StyleBuilder(lookupString(-30545, 12008)).setWidth(0.3F).setMinScale(0.8F).setBorderWidth(0.2F).setSpacing(0.2F)));
      registerBiome(33, lookupString(-30481, 5403), new JungleBiome(StoneType.MEGA, new StyleBuilder(lookupString(-30535, 16147)).setBorderWidth(0.45F).setSpacing(0.3F).setWidth(0.3F).setMinScale(0.8F)));
      registerBiome(34, lookupString(-30499, 23414), new ForestBiome(new StyleBuilder(lookupString(-30581, 1015)).setBorderWidth(1.0F).setSpacing(0.5F).setWidth(0.2F).setMinScale(0.3F)));
      registerBiome(35, lookupString(-30572, -3028), new MesaBiome(new StyleBuilder(lookupString(-30487, -7140)).setBorderWidth(0.125F).setSpacing(0.05F).setWidth(1.2F).setMinScale(0.0F).disableBorder()));
      registerBiome(36, lookupString(-30478, -13786), new MesaBiome(new StyleBuilder(lookupString(-30480, -19953)).setBorderWidth(1.5F).setSpacing(0.025F).setWidth(1.0F).setMinScale(0.0F).disableBorder()));
      registerBiome(37, lookupString(-30564, -31046), new RiverBiome(false, false, new StyleBuilder(lookupString(-30475, -26199)).setWidth(2.0F).setMinScale(0.0F).disableBorder()));
      registerBiome(38, lookupString(-30477, 1649), new RiverBiome(false, true, new StyleBuilder(lookupString(-30534, 19161)).setBorderWidth(1.5F).setSpacing(0.025F).setWidth(2.0F).setMinScale(0.0F).disableBorder()));
      registerBiome(39, lookupString(-30539, -7368), new RiverBiome(false, false, new StyleBuilder(lookupString(-30591, -25001)).setBorderWidth(1.5F).setSpacing(0.025F).setWidth(2.0F).setMinScale(0.0F).disableBorder()));
      registerBiome(127, lookupString(-30583, -31946), new VoidBiome(new StyleBuilder(lookupString(-30472, -24874)).disableBorder()));
      registerBiome(129, lookupString(-30540, 13000), new ForestBiome2(true, new StyleBuilder(lookupString(-30509, 15600)).setTooltip(lookupString(-30586, 30487)).setBorderWidth(0.125F).setSpacing(0.05F).setWidth(0.8F).setMinScale(0.4F)));
      registerBiome(130, lookupString(-30552, 8015), new TaigaBiome(new StyleBuilder(lookupString(-30536, 24696)).setTooltip(lookupString(-30553, -30316)).setBorderWidth(0.225F).setSpacing(0.25F).setWidth(2.0F).setMinScale(0.0F).disableBorder()));
      registerBiome(131, lookupString(-30490, 11347), new ForestBiome(new StyleBuilder(lookupString(-30570, -7239)).setTooltip(lookupString(-30543, -22750)).setBorderWidth(1.0F).setSpacing(0.5F).setWidth(0.2F).setMinScale(0.3F)));
      registerBiome(132, lookupString(-30551, -1331), new BiomeGenerator(SurfaceBuilderType.FLOWER, new StyleBuilder(lookupString(-30569, -6952)).setTooltip(lookupString(-30469, -16896)).setSpacing(0.4F).setWidth(0.7F).setMinScale(0.8F)));
      registerBiome(133, lookupString(-30556, 15914), new JungleBiome(StoneType.NORMAL, new StyleBuilder(lookupString(-30523, 22567)).setTooltip(lookupString(-30485, -31562)).setBorderWidth(0.3F).setSpacing(0.4F).setWidth(0.25F).setMinScale(0.8F)));
      registerBiome(134, lookupString(-30588, 32215), new PlainsBiome(new StyleBuilder(lookupString(-30488, -1240)).setTooltip(lookupString(-30501, -23854)).setBorderWidth(-0.1F).setSpacing(0.3F).setWidth(0.8F).setMinScale(0.9F).setColor(14745518)));
      registerBiome(140, lookupString(-30512, 486), new TreeDecorator(true, new StyleBuilder(lookupString(-30576, 27654)).setTooltip(lookupString(-30532, -32465)).setBorderWidth(0.425F).setSpacing(0.45000002F).setWidth(0.0F).setMinScale(0.5F).enableFill()));
      registerBiome(149, lookupString(-30538, 691), new OreBiomeDecorator(false, new StyleBuilder(lookupString(-30503, 8546)).setTooltip(lookupString(-30504, 26094)).setBorderWidth(0.2F).setSpacing(0.4F).setWidth(0.95F).setMinScale(0.9F)));
      registerBiome(151, lookupString(-30530, -2452), new OreBiomeDecorator(true, new StyleBuilder(lookupString(-30550, -414)).setTooltip(lookupString(-30582, 7114)).setBorderWidth(0.2F).setSpacing(0.4F).setWidth(0.95F).setMinScale(0.8F)));
      registerBiome(155, lookupString(-30577, -9820), new RandomBiomeVariant(new StyleBuilder(lookupString(-30498, -4607)).setTooltip(lookupString(-30518, 956)).setBorderWidth(0.2F).setSpacing(0.4F).setWidth(0.6F).setMinScale(0.6F)));
      registerBiome(156, lookupString(-30493, -8346), new RandomBiomeVariant(new StyleBuilder(lookupString(-30471, 20012)).setTooltip(lookupString(-30482, 6845)).setBorderWidth(0.55F).setSpacing(0.5F).setWidth(0.6F).setMinScale(0.6F)));
      registerBiome(157, lookupString(-30558, -31668), new BiomeGenerator(SurfaceBuilderType.ROOFED, new StyleBuilder(lookupString(-30575, -765)).setTooltip(lookupString(-30528, -31364)).setBorderWidth(0.2F).setSpacing(0.4F).setWidth(0.7F).setMinScale(0.8F)));
      registerBiome(158, lookupString(-30497, 15761), new JungleBiome(StoneType.NORMAL, new StyleBuilder(lookupString(-30546, 17314)).setTooltip(lookupString(-30468, -4331)).setBorderWidth(0.3F).setSpacing(0.4F).setWidth(-0.5F).setMinScale(0.4F).enableFill()));
      registerBiome(160, lookupString(-30555, -526), new JungleBiome(StoneType.MEGA_SPRUCE, new StyleBuilder(lookupString(-30587, 31011)).setTooltip(lookupString(-30559, 5228)).setBorderWidth(0.2F).setSpacing(0.2F).setWidth(0.25F).setMinScale(0.8F)));
      registerBiome(161, lookupString(-30496, -95), new JungleBiome(StoneType.MEGA_SPRUCE, new StyleBuilder(lookupString(-30470, -27389)).setTooltip(lookupString(-30481, 5403)).setBorderWidth(0.2F).setSpacing(0.2F).setWidth(0.25F).setMinScale(0.8F)));
      registerBiome(162, lookupString(-30571, 4330), new ForestBiome(new StyleBuilder(lookupString(-30517, -1687)).setTooltip(lookupString(-30499, 23414)).setBorderWidth(1.0F).setSpacing(0.5F).setWidth(0.2F).setMinScale(0.3F)));
      registerBiome(163, lookupString(-30533, -19385), new ExtremeHillsBiome(new StyleBuilder(lookupString(-30527, -18003)).setTooltip(lookupString(-30572, -3028)).setBorderWidth(0.3625F).setSpacing(1.225F).setWidth(1.1F).setMinScale(0.0F).disableBorder()));
      registerBiome(164, lookupString(-30531, -5789), new ExtremeHillsBiome(new StyleBuilder(lookupString(-30585, -16672)).setTooltip(lookupString(-30478, -13786)).setBorderWidth(1.05F).setSpacing(1.2125001F).setWidth(1.0F).setMinScale(0.0F).disableBorder()));
      registerBiome(165, lookupString(-30473, -31748), new RiverBiome(true, false, new StyleBuilder(lookupString(-30563, -20809)).setTooltip(lookupString(-30564, -31046)).setWidth(2.0F).setMinScale(0.0F).disableBorder()));
      registerBiome(166, lookupString(-30579, -17531), new RiverBiome(false, true, new StyleBuilder(lookupString(-30574, -12006)).setTooltip(lookupString(-30477, 1649)).setBorderWidth(0.45F).setSpacing(0.3F).setWidth(2.0F).setMinScale(0.0F).disableBorder()));
      registerBiome(167, lookupString(-30557, 1322), new RiverBiome(false, false, new StyleBuilder(lookupString(-30510, 26729)).setTooltip(lookupString(-30539, -7368)).setBorderWidth(0.45F).setSpacing(0.3F).setWidth(2.0F).setMinScale(0.0F).disableBorder()));
   }

   /**
    * Registers under both the numeric id and a NamespacedId built from key. For a biome with a
    * display name, it finds the already registered biome whose key equals that name and stores
    * that biome's id against this one in biomeRegistry; for id 129 that is the id 1 biome.
    */
   private static void registerBiome(int id, String key, Biome biome) {
      biomeIdMap.register(id, new NamespacedId(key), biome);
      if (biome.hasDisplayName()) {
         biomeRegistry.put(biome, getIdForBiome((Biome)biomeIdMap.getByKey(new NamespacedId(biome.displayName))));
      }

   }

   // Decodes an entry of the string table on first use and caches it
   private static String lookupString(int id, int seed) {
      // Only the low 16 bits of id XOR the mask matter, and they give the table slot: id -30489 is
      // 0xFFFF88E7, which XORs to 0x4F, slot 79.
      int index = (id ^ 0xffff88a8) & 0xffff;
      // Decodes only on the first request for a slot; later calls return the cached string.
      if (DECODED_STRINGS[index] == null) {
         char[] chars = ENCODED_STRINGS[index].toCharArray();
         int key;
         // The starting key is chosen from the low byte of the first encoded char through a fixed
         // 256-way table.
         switch (chars[0] & 0xff) {
            case 0: key = 189; break;
            case 1: key = 35; break;
            case 2: key = 209; break;
            case 3: key = 183; break;
            case 4: key = 186; break;
            case 5: key = 248; break;
            case 6: key = 180; break;
            case 7: key = 121; break;
            case 8: key = 114; break;
            case 9: key = 201; break;
            case 10: key = 193; break;
            case 11: key = 6; break;
            case 12: key = 44; break;
            case 13: key = 177; break;
            case 14: key = 171; break;
            case 15: key = 140; break;
            case 16: key = 20; break;
            case 17: key = 202; break;
            case 18: key = 207; break;
            case 19: key = 197; break;
            case 20: key = 43; break;
            case 21: key = 136; break;
            case 22: key = 131; break;
            case 23: key = 109; break;
            case 24: key = 149; break;
            case 25: key = 182; break;
            case 26: key = 178; break;
            case 27: key = 19; break;
            case 28: key = 228; break;
            case 29: key = 51; break;
            case 30: key = 137; break;
            case 31: key = 233; break;
            case 32: key = 147; break;
            case 33: key = 110; break;
            case 34: key = 239; break;
            case 35: key = 95; break;
            case 36: key = 164; break;
            case 37: key = 243; break;
            case 38: key = 157; break;
            case 39: key = 105; break;
            case 40: key = 92; break;
            case 41: key = 38; break;
            case 42: key = 236; break;
            case 43: key = 241; break;
            case 44: key = 165; break;
            case 45: key = 113; break;
            case 46: key = 148; break;
            case 47: key = 60; break;
            case 48: key = 7; break;
            case 49: key = 169; break;
            case 50: key = 54; break;
            case 51: key = 5; break;
            case 52: key = 36; break;
            case 53: key = 134; break;
            case 54: key = 159; break;
            case 55: key = 104; break;
            case 56: key = 222; break;
            case 57: key = 174; break;
            case 58: key = 10; break;
            case 59: key = 251; break;
            case 60: key = 29; break;
            case 61: key = 204; break;
            case 62: key = 238; break;
            case 63: key = 155; break;
            case 64: key = 55; break;
            case 65: key = 219; break;
            case 66: key = 85; break;
            case 67: key = 246; break;
            case 68: key = 78; break;
            case 69: key = 223; break;
            case 70: key = 226; break;
            case 71: key = 0; break;
            case 72: key = 69; break;
            case 73: key = 49; break;
            case 74: key = 66; break;
            case 75: key = 203; break;
            case 76: key = 112; break;
            case 77: key = 126; break;
            case 78: key = 8; break;
            case 79: key = 74; break;
            case 80: key = 64; break;
            case 81: key = 252; break;
            case 82: key = 217; break;
            case 83: key = 14; break;
            case 84: key = 11; break;
            case 85: key = 212; break;
            case 86: key = 156; break;
            case 87: key = 195; break;
            case 88: key = 98; break;
            case 89: key = 50; break;
            case 90: key = 16; break;
            case 91: key = 81; break;
            case 92: key = 31; break;
            case 93: key = 9; break;
            case 94: key = 77; break;
            case 95: key = 173; break;
            case 96: key = 250; break;
            case 97: key = 67; break;
            case 98: key = 71; break;
            case 99: key = 255; break;
            case 100: key = 89; break;
            case 101: key = 79; break;
            case 102: key = 25; break;
            case 103: key = 128; break;
            case 104: key = 103; break;
            case 105: key = 62; break;
            case 106: key = 254; break;
            case 107: key = 47; break;
            case 108: key = 253; break;
            case 109: key = 237; break;
            case 110: key = 227; break;
            case 111: key = 111; break;
            case 112: key = 127; break;
            case 113: key = 75; break;
            case 114: key = 28; break;
            case 115: key = 32; break;
            case 116: key = 133; break;
            case 117: key = 135; break;
            case 118: key = 216; break;
            case 119: key = 220; break;
            case 120: key = 221; break;
            case 121: key = 59; break;
            case 122: key = 23; break;
            case 123: key = 3; break;
            case 124: key = 53; break;
            case 125: key = 63; break;
            case 126: key = 190; break;
            case 127: key = 45; break;
            case 128: key = 30; break;
            case 129: key = 138; break;
            case 130: key = 116; break;
            case 131: key = 118; break;
            case 132: key = 117; break;
            case 133: key = 39; break;
            case 134: key = 33; break;
            case 135: key = 175; break;
            case 136: key = 86; break;
            case 137: key = 170; break;
            case 138: key = 129; break;
            case 139: key = 41; break;
            case 140: key = 57; break;
            case 141: key = 88; break;
            case 142: key = 123; break;
            case 143: key = 230; break;
            case 144: key = 65; break;
            case 145: key = 206; break;
            case 146: key = 61; break;
            case 147: key = 225; break;
            case 148: key = 185; break;
            case 149: key = 4; break;
            case 150: key = 125; break;
            case 151: key = 120; break;
            case 152: key = 1; break;
            case 153: key = 48; break;
            case 154: key = 199; break;
            case 155: key = 68; break;
            case 156: key = 107; break;
            case 157: key = 142; break;
            case 158: key = 161; break;
            case 159: key = 200; break;
            case 160: key = 93; break;
            case 161: key = 218; break;
            case 162: key = 194; break;
            case 163: key = 229; break;
            case 164: key = 106; break;
            case 165: key = 46; break;
            case 166: key = 108; break;
            case 167: key = 40; break;
            case 168: key = 56; break;
            case 169: key = 168; break;
            case 170: key = 198; break;
            case 171: key = 181; break;
            case 172: key = 179; break;
            case 173: key = 122; break;
            case 174: key = 91; break;
            case 175: key = 160; break;
            case 176: key = 83; break;
            case 177: key = 13; break;
            case 178: key = 231; break;
            case 179: key = 244; break;
            case 180: key = 150; break;
            case 181: key = 192; break;
            case 182: key = 144; break;
            case 183: key = 70; break;
            case 184: key = 215; break;
            case 185: key = 249; break;
            case 186: key = 99; break;
            case 187: key = 26; break;
            case 188: key = 100; break;
            case 189: key = 2; break;
            case 190: key = 158; break;
            case 191: key = 87; break;
            case 192: key = 73; break;
            case 193: key = 163; break;
            case 194: key = 101; break;
            case 195: key = 90; break;
            case 196: key = 27; break;
            case 197: key = 240; break;
            case 198: key = 24; break;
            case 199: key = 172; break;
            case 200: key = 139; break;
            case 201: key = 145; break;
            case 202: key = 151; break;
            case 203: key = 119; break;
            case 204: key = 97; break;
            case 205: key = 242; break;
            case 206: key = 235; break;
            case 207: key = 196; break;
            case 208: key = 42; break;
            case 209: key = 176; break;
            case 210: key = 167; break;
            case 211: key = 21; break;
            case 212: key = 153; break;
            case 213: key = 34; break;
            case 214: key = 152; break;
            case 215: key = 162; break;
            case 216: key = 208; break;
            case 217: key = 94; break;
            case 218: key = 18; break;
            case 219: key = 245; break;
            case 220: key = 84; break;
            case 221: key = 211; break;
            case 222: key = 214; break;
            case 223: key = 22; break;
            case 224: key = 191; break;
            case 225: key = 143; break;
            case 226: key = 72; break;
            case 227: key = 188; break;
            case 228: key = 115; break;
            case 229: key = 247; break;
            case 230: key = 224; break;
            case 231: key = 124; break;
            case 232: key = 52; break;
            case 233: key = 234; break;
            case 234: key = 154; break;
            case 235: key = 96; break;
            case 236: key = 166; break;
            case 237: key = 82; break;
            case 238: key = 210; break;
            case 239: key = 15; break;
            case 240: key = 102; break;
            case 241: key = 213; break;
            case 242: key = 146; break;
            case 243: key = 76; break;
            case 244: key = 80; break;
            case 245: key = 232; break;
            case 246: key = 184; break;
            case 247: key = 130; break;
            case 248: key = 205; break;
            case 249: key = 187; break;
            case 250: key = 58; break;
            case 251: key = 141; break;
            case 252: key = 132; break;
            case 253: key = 37; break;
            case 254: key = 17; break;
            default: key = 12; break;
         }
         // Separate keys for even and odd positions start from the low and high bytes of the
         // 16-bit seed, each reduced by the table key and wrapped into 0..255. For example, a low
         // byte of 10 with key 20 gives 10 - 20 + 256 = 246.
         int evenKey = (seed & 0xff) - key;
         if (evenKey < 0) {
            evenKey += 256;
         }
         int oddKey = ((seed & 0xffff) >>> 8) - key;
         if (oddKey < 0) {
            oddKey += 256;
         }
         // Each parity carries its own rolling key. After a char is decoded, its key is rotated
         // right by 3 within 8 bits (1 becomes 32) and XORed with that decoded char, so every
         // char's mask depends on all earlier chars of the same parity.
         for (int i = 0; i < chars.length; i++) {
            if (i % 2 == 0) {
               chars[i] = (char)(chars[i] ^ evenKey);
               evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
            } else {
               chars[i] = (char)(chars[i] ^ oddKey);
               oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
            }
         }
         // Interned, so equal names share one instance with other interned strings.
         DECODED_STRINGS[index] = new String(chars).intern();
      }
      return DECODED_STRINGS[index];
   }
}
