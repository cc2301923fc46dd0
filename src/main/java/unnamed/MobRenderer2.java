/*
 * Renders a Wolf entity with a TotemModel, choosing one of sixteen textures by the entity's collar
 * dye color index. While the anger time is positive and the entity has a home, the drawn position
 * slides from the cached home toward the home position, and the visibility test also accepts a box
 * spanning those two positions. Rotations add a variant-specific translate and rotate, and the
 * model is scaled uniformly by 0.999. The generic overrides cast to Wolf and forward to the typed
 * methods, so every render path ends in renderAt.
 */
package unnamed;

public class MobRenderer2 extends FishingLineRenderer {
   /**
    * Entry i is built from a permuted slot of the decoded strings (textures[1] comes from
    * strings[4]), so this order, not the decode order, is what the dye index selects.
    */
   public static final NamespacedId[] textures;

   static {
      // Decodes the two packed groups of texture names.
      String[] strings = new String[16];
      int count = 0;
      String pack = "";
      // The first chunk has a length of 41, the char value of ')'. After each chunk, the char that
      // follows it gives the next chunk's length, and the pos++ at the top of the loop steps past
      // that length char.
      int packLength = pack.length();
      int chunkLength = ')';
      int pos = -1;
      int key = 91;
      boolean secondPack = false;
      while (true) {
         pos++;
         String chunk = pack.substring(pos, pos + chunkLength);
         char[] chars = chunk.toCharArray();
         int index = 0;
         do {
            int mask;
            switch (index % 7) {
               case 0:
                  mask = 89;
                  break;
               case 1:
                  mask = 114;
                  break;
               case 2:
                  mask = 79;
                  break;
               case 3:
                  mask = 86;
                  break;
               case 4:
                  mask = 67;
                  break;
               case 5:
                  mask = 6;
                  break;
               default:
                  mask = 26;
                  break;
            }
            // Each char is XORed with key ^ mask, where the mask cycles through seven values by
            // position. Because XOR undoes itself, encoding a name uses the same step.
            chars[index] = (char)(chars[index] ^ (key ^ mask));
            index++;
         } while (index < chars.length);
         strings[count++] = new String(chars).intern();
         pos += chunkLength;
         if (pos < packLength) {
            chunkLength = pack.charAt(pos);
            continue;
         }
         if (secondPack) {
            break;
         }
         // Switches to the second pack, which has its own first length of 40 ('(') and key 28. The
         // secondPack flag then ends the loop after that pack instead of repeating it.
         pack = "";
         packLength = pack.length();
         chunkLength = '(';
         pos = -1;
         key = 28;
         secondPack = true;
      }
      textures = new NamespacedId[]{new NamespacedId(strings[0]), new NamespacedId(strings[4]), new NamespacedId(strings[8]), new NamespacedId(strings[1]), new NamespacedId(strings[13]), new NamespacedId(strings[14]), new NamespacedId(strings[11]), new NamespacedId(strings[15]), new NamespacedId(strings[6]), new NamespacedId(strings[12]), new NamespacedId(strings[10]), new NamespacedId(strings[5]), new NamespacedId(strings[9]), new NamespacedId(strings[7]), new NamespacedId(strings[2]), new NamespacedId(strings[3])};
   }

   public MobRenderer2(RenderContext context) {
      super(context, new TotemModel(), 0.0F);
      // Registers one extra layer, which is given this renderer and null.
      this.addLayer(new ModelRenderer3(this, null));
   }

   public TotemModel getRenderModel() {
      return (TotemModel)super.getMainModel();
   }

   public void renderAt(Wolf entity, double x, double y, double z, float entityYaw, float partialTicks) {
      int angerTime = entity.getAngerTime();
      if (angerTime > 0 && entity.hasHome()) {
         BlockPos2 homePos = entity.getHomePos();
         BlockPos2 cachedHome = entity.getCachedHome();
         // Offset the render position toward the previous position while the timer runs down
         double progress = (angerTime - partialTicks) / 6.0D;
         progress *= progress;
         double offsetX = (homePos.getX() - cachedHome.getX()) * progress;
         double offsetY = (homePos.getY() - cachedHome.getY()) * progress;
         double offsetZ = (homePos.getZ() - cachedHome.getZ()) * progress;
         // Calls the superclass version because this class overrides renderEntityOverride to call
         // renderAt, so calling it on this object would recurse.
         super.renderEntityOverride(entity, x - offsetX, y - offsetY, z - offsetZ, entityYaw, partialTicks);
         return;
      }
      super.renderEntityOverride(entity, x, y, z, entityYaw, partialTicks);
   }

   public boolean shouldRender(Wolf entity, Frustum3 frustum, double camX, double camY, double camZ) {
      // Uses the superclass check because the override below routes back into this method.
      if (super.isVisibleOverride(entity, frustum, camX, camY, camZ)) {
         return true;
      }
      if (entity.getAngerTime() > 0 && entity.hasHome()) {
         BlockPos2 cachedHome = entity.getCachedHome();
         BlockPos2 homePos = entity.getHomePos();
         Vec3 homeVec = new Vec3(homePos.getX(), homePos.getY(), homePos.getZ());
         Vec3 cachedVec = new Vec3(cachedHome.getX(), cachedHome.getY(), cachedHome.getZ());
         // The box corners are the two block positions' integer coordinates, so the entity is kept
         // visible while the path it slides along is in the frustum.
         return frustum.isVisible(new BoundingBox(cachedVec.xCoord, cachedVec.yCoord, cachedVec.zCoord, homeVec.xCoord, homeVec.yCoord, homeVec.zCoord));
      }
      return false;
   }

   protected NamespacedId getEntityTexture(Wolf entity) {
      // getIndex must return a value from 0 to 15, or the array access throws.
      return textures[entity.getCollarDyeColor().getIndex()];
   }

   protected void applyRotations(Wolf entity, float ageInTicks, float rotationYaw, float partialTicks) {
      super.applyRotations(entity, ageInTicks, rotationYaw, partialTicks);
      // Runs after the base rotations, so each translate and rotate pair is applied in the
      // already-rotated frame. Case 1 and the default add nothing.
      switch (ModelSwitchMap.variantCases[entity.getVariant().ordinal()]) {
         case 1:
            break;
         case 2:
            GlStateManager.translate(0.5F, 0.5F, 0.0F);
            GlStateManager.rotate(90.0F, 1.0F, 0.0F, 0.0F);
            GlStateManager.rotate(90.0F, 0.0F, 0.0F, 1.0F);
            break;
         case 3:
            GlStateManager.translate(-0.5F, 0.5F, 0.0F);
            GlStateManager.rotate(90.0F, 1.0F, 0.0F, 0.0F);
            GlStateManager.rotate(-90.0F, 0.0F, 0.0F, 1.0F);
            break;
         case 4:
            GlStateManager.translate(0.0F, 0.5F, -0.5F);
            GlStateManager.rotate(90.0F, 1.0F, 0.0F, 0.0F);
            break;
         case 5:
            GlStateManager.translate(0.0F, 0.5F, 0.5F);
            GlStateManager.rotate(90.0F, 1.0F, 0.0F, 0.0F);
            GlStateManager.rotate(180.0F, 0.0F, 0.0F, 1.0F);
            break;
         case 6:
            // Lifts the model by one unit and then flips it 180 degrees about X, so it is drawn
            // upside down in the same space.
            GlStateManager.translate(0.0F, 1.0F, 0.0F);
            GlStateManager.rotate(180.0F, 1.0F, 0.0F, 0.0F);
            break;
         default:
            break;
      }
   }

   protected void scale(Wolf entity, float partialTicks) {
      float scale = 0.999F;
      GlStateManager.scale(scale, scale, scale);
   }

   @Override
   public void doRender(Entity3 entity, double x, double y, double z, float entityYaw, float partialTicks) {
      this.renderAt((Wolf)entity, x, y, z, entityYaw, partialTicks);
   }

   @Override
   public boolean isVisibleThrough(Entity3 entity, Frustum3 frustum, double camX, double camY, double camZ) {
      return this.shouldRender((Wolf)entity, frustum, camX, camY, camZ);
   }

   @Override
   protected void render(Entity entity, float partialTicks) {
      // The scale step runs on this hook.
      this.scale((Wolf)entity, partialTicks);
   }

   @Override
   protected void applyRotations(Entity entity, float ageInTicks, float rotationYaw, float partialTicks) {
      this.applyRotations((Wolf)entity, ageInTicks, rotationYaw, partialTicks);
   }

   @Override
   public void renderEntityOverride(Entity entity, double x, double y, double z, float entityYaw, float partialTicks) {
      this.renderAt((Wolf)entity, x, y, z, entityYaw, partialTicks);
   }

   @Override
   public ModelBase getMainModel() {
      return this.getRenderModel();
   }

   @Override
   protected NamespacedId getTexture(Entity2 entity) {
      return this.getEntityTexture((Wolf)entity);
   }

   @Override
   public void renderOverride(Entity2 entity, double x, double y, double z, float entityYaw, float partialTicks) {
      this.renderAt((Wolf)entity, x, y, z, entityYaw, partialTicks);
   }

   @Override
   public boolean isVisibleOverride(Entity2 entity, Frustum3 frustum, double camX, double camY, double camZ) {
      return this.shouldRender((Wolf)entity, frustum, camX, camY, camZ);
   }
}
