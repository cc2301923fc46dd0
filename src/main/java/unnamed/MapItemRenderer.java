/*
 * Keeps a 128×128 pixel array in step with a map state's color bytes and draws it as a textured
 * quad with decoration icons on top. The constructor creates a dynamic texture, registers it with
 * the context owner under a name built from the state's map name, and clears its pixels.
 * updateColors fills the pixels and uploads them, so it has to run before renderMap shows current
 * colors. renderMap binds the registered texture for the map quad, then binds the shared icon
 * texture for the decorations. The static helpers give other classes in the package access to the
 * private members.
 */
package unnamed;

import java.util.Collection;

class MapItemRenderer {
   private static final String texturePrefix = "".intern();

   private final Handle mapState;
   private final DynamicTexture texture;
   private final NamespacedId textureHandle;
   private final int[] pixels;
   /**
    * Its owner both registers the map texture and binds textures while drawing.
    */
   final DataCache renderContext;

   private MapItemRenderer(DataCache context, Handle state) {
      this.renderContext = context;
      boolean active = Flags.primaryFlag();
      this.mapState = state;
      this.texture = new DynamicTexture(128, 128);
      this.pixels = this.texture.getTextureData();
      // Registration needs the texture created above, and the returned handle is what renderMap
      // binds later.
      this.textureHandle = this.renderContext.owner.registerTexture(texturePrefix + state.mapName, this.texture);

      for(int index = 0; index < this.pixels.length; ++index) {
         this.pixels[index] = 0;
         if(!active) {
            break;
         }
      }

   }

   private void updateColors() {
      boolean skip = Flags.secondaryFlag();

      // 16384 is 128 × 128, one step for each pixel of the texture.
      for(int index = 0; index < 16384; ++index) {
         // Masking makes the signed byte unsigned, so the value runs from 0 to 255.
         int color = this.mapState.colors[index] & 255;
         // with the flag set nothing is written and the texture is not uploaded
         if(skip) {
            return;
         }

         if(color / 4 == 0) {
            // Base color zero gets a checkerboard with no color: (index + row) & 1 gives 0 or 1,
            // so alpha is 16 or 24. Index 0 gives 16 << 24, index 1 gives 24 << 24, and index 128
            // (row 1) gives 24 << 24.
            this.pixels[index] = (index + index / 128 & 1) * 8 + 16 << 24;
         } else {
            // The upper six bits pick the palette entry and the low two bits pick the shade, so 45
            // gives entry 11 with shade 1.
            this.pixels[index] = ColorPalette.BY_ID[color / 4].shade(color & 3);
         }
      }

      this.texture.uploadTexture();
   }

   private void renderMap(boolean inFrame) {
      int u = 0;
      int v = 0;
      BufferHolder tessellator = BufferHolder.getShared();
      BufferBuilder buffer = tessellator.getBuffer();
      boolean active = Flags.primaryFlag();
      float inset = 0.0F;
      this.renderContext.owner.bindTexture(this.textureHandle);
      GlStateManager.enableBlend();
      GlStateManager.blendFuncSeparate(SourceFactor.COLOR_SOURCE, DestFactor.COLOR_DEST, SourceFactor.ALPHA_SOURCE, DestFactor.ALPHA_DEST);
      GlStateManager.disableAlphaTest();
      buffer.begin(7, DrawMode.POSITION_TEX);
      // The quad spans 0–128 with texture coordinates 0–1, so it shows the whole texture at z
      // −0.01, behind the icons at −0.02.
      buffer.pos((double)(0.0F + inset), (double)(128.0F - inset), -0.009999999776482582D).tex((double)u, (double)v + 1.0D).endVertex();
      buffer.pos((double)(128.0F - inset), (double)(128.0F - inset), -0.009999999776482582D).tex((double)u + 1.0D, (double)v + 1.0D).endVertex();
      buffer.pos((double)(128.0F - inset), (double)(0.0F + inset), -0.009999999776482582D).tex((double)u + 1.0D, (double)v).endVertex();
      buffer.pos((double)(0.0F + inset), (double)(0.0F + inset), -0.009999999776482582D).tex((double)u, (double)v).endVertex();
      tessellator.release();
      GlStateManager.enableAlphaTest();
      GlStateManager.disableBlend();
      boolean decorationsActive = active;
      this.renderContext.owner.bindTexture(DataCache.sharedKey);
      int depth = 0;

      for(MapDecoration decoration : (Collection<MapDecoration>)this.mapState.decorations.values()) {
         // with the flag cleared the first decoration ends rendering
         if(!decorationsActive) {
            return;
         }

         if(!inFrame || decoration.rendersOnFrame()) {
            GlStateManager.pushMatrix();
            // Halving the decoration position and adding 64 centers it on the map, so x = −128
            // lands at 0 and x = 0 lands at 64.
            GlStateManager.translate(0.0F + (float)decoration.getX() / 2.0F + 64.0F, 0.0F + (float)decoration.getY() / 2.0F + 64.0F, -0.02F);
            // Rotation is counted in sixteenths of a turn, so 4 gives 90 degrees.
            GlStateManager.rotate((float)(decoration.getRotation() * 360) / 16.0F, 0.0F, 0.0F, 1.0F);
            GlStateManager.scale(4.0F, 4.0F, 3.0F);
            GlStateManager.translate(-0.125F, 0.125F, 0.0F);
            int icon = decoration.getIconIndex();
            // The icon index picks a cell in a 4×4 atlas, so icon 6 is column 2, row 1, with U
            // from 0.5 to 0.75 and V from 0.25 to 0.5.
            float minU = (float)(icon % 4 + 0) / 4.0F;
            float minV = (float)(icon / 4 + 0) / 4.0F;
            float maxU = (float)(icon % 4 + 1) / 4.0F;
            float maxV = (float)(icon / 4 + 1) / 4.0F;
            buffer.begin(7, DrawMode.POSITION_TEX);
            float depthStep = -0.001F;
            // depth grows with each icon drawn, so every later icon sits 0.001 further along
            // negative z.
            buffer.pos(-1.0D, 1.0D, (double)((float)depth * -0.001F)).tex((double)minU, (double)minV).endVertex();
            buffer.pos(1.0D, 1.0D, (double)((float)depth * -0.001F)).tex((double)maxU, (double)minV).endVertex();
            buffer.pos(1.0D, -1.0D, (double)((float)depth * -0.001F)).tex((double)maxU, (double)maxV).endVertex();
            buffer.pos(-1.0D, -1.0D, (double)((float)depth * -0.001F)).tex((double)minU, (double)maxV).endVertex();
            tessellator.release();
            GlStateManager.popMatrix();
            ++depth;
            if(!active) {
               break;
            }
         }
      }

      GlStateManager.pushMatrix();
      GlStateManager.translate(0.0F, 0.0F, -0.04F);
      GlStateManager.scale(1.0F, 1.0F, 1.0F);
      GlStateManager.popMatrix();
   }

   static void updateColorsOf(MapItemRenderer renderer) {
      renderer.updateColors();
   }

   static void renderMapOf(MapItemRenderer renderer, boolean inFrame) {
      renderer.renderMap(inFrame);
   }

   MapItemRenderer(DataCache context, Handle state, Void marker) {
      this(context, state);
   }

   static NamespacedId getTextureHandle(MapItemRenderer renderer) {
      return renderer.textureHandle;
   }

   static Handle getMapState(MapItemRenderer renderer) {
      return renderer.mapState;
   }
}
