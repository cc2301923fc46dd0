/*
 * Sets up and tears down fixed-function lighting through GlStateManager. configureLighting
 * switches on two lights and colour material and gives each light a fixed direction and fixed
 * colours, and disableLights switches the same four things off. Colours and directions are passed
 * through colorBuffer, which reuses one shared four-float buffer.
 */
package unnamed;

import java.nio.FloatBuffer;

public class RenderHelper {
   /**
    * Shared by every colorBuffer call, so a returned buffer holds its values only until the next
    * call and must not be filled from several threads at once.
    */
   private static final FloatBuffer buffer = BufferUtil.createFloatBuffer(4);
   /**
    * The two directions mirror each other in x and z and are normalized once, when the class
    * loads.
    */
   private static final Vec3 light0Position = (new Vec3(0.20000000298023224D, 1, -0.699999988079071D)).normalize();
   private static final Vec3 light1Position = (new Vec3(-0.20000000298023224D, 1, 0.699999988079071D)).normalize();

   public static void disableLights() {
      GlStateManager.disableLighting();
      GlStateManager.disableLight(0);
      GlStateManager.disableLight(1);
      GlStateManager.disableColorMaterial();
   }

   /** Ends the item lighting that setupView began: the name the item and particle drawers call disableLights by. */
   public static void enableLights() {
      disableLights();
   }

   public static void configureLighting() {
      GlStateManager.enableLighting();
      GlStateManager.enableLight(0);
      GlStateManager.enableLight(1);
      GlStateManager.enableColorMaterial();
      GlStateManager.colorMaterial(1032, 5634);
      // Each light gets its normalized direction with a fourth component of 0, then three colour
      // settings: 0.6 grey and two black.
      GlStateManager.light(16384, 4611, colorBuffer(light0Position.xCoord, light0Position.yCoord, light0Position.zCoord, 0.0D));
      float diffuse = 0.6F;
      GlStateManager.light(16384, 4609, colorBuffer(0.6F, 0.6F, 0.6F, 1.0F));
      GlStateManager.light(16384, 4608, colorBuffer(0.0F, 0.0F, 0.0F, 1.0F));
      GlStateManager.light(16384, 4610, colorBuffer(0.0F, 0.0F, 0.0F, 1.0F));
      GlStateManager.light(16385, 4611, colorBuffer(light1Position.xCoord, light1Position.yCoord, light1Position.zCoord, 0.0D));
      GlStateManager.light(16385, 4609, colorBuffer(0.6F, 0.6F, 0.6F, 1.0F));
      GlStateManager.light(16385, 4608, colorBuffer(0.0F, 0.0F, 0.0F, 1.0F));
      GlStateManager.light(16385, 4610, colorBuffer(0.0F, 0.0F, 0.0F, 1.0F));
      GlStateManager.shadeModel(7424);
      float ambient = 0.4F;
      GlStateManager.lightModel(2899, colorBuffer(0.4F, 0.4F, 0.4F, 1.0F));
   }

   private static FloatBuffer colorBuffer(double x, double y, double z, double w) {
      return colorBuffer((float)x, (float)y, (float)z, (float)w);
   }

   public static FloatBuffer colorBuffer(float x, float y, float z, float w) {
      // Clear then flip leaves position 0 and limit 4, so the reader sees exactly the four values
      // just put.
      buffer.clear();
      buffer.put(x).put(y).put(z).put(w);
      buffer.flip();
      return buffer;
   }

   public static void setupView() {
      GlStateManager.pushMatrix();
      // The two rotations (−30° about y, then 165° about x) apply only while configureLighting
      // runs; popMatrix then restores the caller's matrix.
      GlStateManager.rotate(-30.0F, 0.0F, 1.0F, 0.0F);
      GlStateManager.rotate(165.0F, 1.0F, 0.0F, 0.0F);
      configureLighting();
      GlStateManager.popMatrix();
   }
}
