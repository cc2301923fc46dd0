/*
 * Draws Vehicle2 entities with an item model under OpenGL matrix state. Both drawing paths push a
 * matrix, lift the origin, apply yaw and swing rotation, call prepare, render the model and then
 * pop. renderWithEvent goes through renderWithTransform, which also tints with the tex-env color
 * when renderFlag is set and then hands off to the base class. render goes through renderItem,
 * which has no tint and no hand-off. A six-entry id table built once at class load maps each item
 * type's ordinal to a model id.
 */
package unnamed;

public class ItemRenderer extends ModelRenderBase {
  private static final NamespacedId[] models;
     /**
      * renderItem casts this field to ItemModel, so whatever is assigned here must be one before
      * render is called.
      */
     protected ModelBase model = new DefaultItemModel();

  static {
    String[] decoded = new String[6];
    int count = unpack("", 58, decoded, 0);
    unpack("", 86, decoded, count);
    // The order is rotated: ordinal 0 gets decoded[3], while decoded[0] to decoded[2] become
    // ordinals 3 to 5.
    models = new NamespacedId[] { new NamespacedId(decoded[3]), new NamespacedId(decoded[4]), new NamespacedId(decoded[5]),
        new NamespacedId(decoded[0]), new NamespacedId(decoded[1]), new NamespacedId(decoded[2]) };
  }

  // Splits a packed string into segments (the first 36 chars long, each later one prefixed by its length)
  // and decodes each one into out, starting at index start. Returns the next free index.
  private static int unpack(String packed, int key, String[] out, int start) {
    int count = start;
    int length = 36;
    int pos = 0;
    while (true) {
      out[count++] = decode(packed.substring(pos, pos + length), key);
      pos += length;
      if (pos >= packed.length()) {
        return count;
      }
      // Each later segment's length is the char's own value, read before the position skips past
      // it.
      length = packed.charAt(pos);
      pos++;
    }
  }

  private static String decode(String encoded, int key) {
    char[] chars = encoded.toCharArray();
    for (int index = 0; index < chars.length; index++) {
      int mask;
      switch (index % 7) {
        case 0:
          mask = 84;
          break;
        case 1:
          mask = 42;
          break;
        case 2:
          mask = 102;
          break;
        case 3:
          mask = 100;
          break;
        case 4:
          mask = 60;
          break;
        case 5:
          mask = 12;
          break;
        default:
          mask = 108;
          break;
      }
      chars[index] = (char) (chars[index] ^ (key ^ mask));
    }
    return new String(chars).intern();
  }

     public ItemRenderer(RenderContext manager) {
       super(manager);
       this.shadowSize = 0.5F;
     }

     public void renderWithTransform(Vehicle2 entity, double x, double y, double z, float entityYaw, float partialTicks) {
       GlStateManager.pushMatrix();
       this.translate(x, y, z);
       applyRotation(entity, entityYaw, partialTicks);

       this.prepare(entity);
       if (this.renderFlag) {
         GlStateManager.enableColorMaterial();
         GlStateManager.setTexEnvColor(this.getTexEnvColor(entity));
       }
       this.model.render(entity, partialTicks, 0f, -0.1f, 0.0f, 0.0f, 0.0625f);
       // Undoes the tint state set above so it does not carry over into later draws; the same flag
       // guards both blocks so they stay paired.
       if (this.renderFlag) {
         GlStateManager.resetTexEnv();
         GlStateManager.disableColorMaterial();
       }
       GlStateManager.popMatrix();
       // Calls the base version, not this.renderWithEvent, which would loop back into this method.
       // It runs after popMatrix, so it sees the untransformed matrix.
       super.renderWithEvent(entity, x, y, z, entityYaw, partialTicks);
     }

     public void applyRotation(Vehicle2 entity, float entityYaw, float partialTicks) {
       GlStateManager.rotate(180 - entityYaw, 0.0F, 1.0F, 0.0F);

       // Swing and tilt are both reduced by partialTicks. A negative tilt is clamped to zero,
       // while a non-positive swing skips the X tilt entirely.
       float swingAmount = entity.getSwingAmount() - partialTicks;
       float tiltAngle = entity.getTiltAngle() - partialTicks;

       float degrees = 0;

       if (tiltAngle < 0.0F) {
         tiltAngle = 0.0F;
       }
       if (swingAmount > 0.0F) {
         float sinSwing = MathUtil2.sin(swingAmount);
         // For example, swing 2, tilt 10, direction -1 and a sin result of 0.5 give 0.5*2*10/10*-1
         // = -1 degree about X.
         degrees = sinSwing * swingAmount * tiltAngle / 10.0F * entity.getSwingDirection();
         GlStateManager.rotate(degrees, 1.0F, 0.0F, 0.0f);
       }
       // Mirrors X and Y after the rotations, so the model is drawn flipped relative to the
       // rotated axes.
       GlStateManager.scale(-1.0F, -1.0F, 1.0F);
     }

     public void translate(double x, double y, double z) {
       // Raises the origin by 0.375 units and narrows each coordinate to float.
       GlStateManager.translate((float) x, (float) y + 0.375f, (float) z);
     }

     protected NamespacedId getModelFor(Vehicle2 itemVehicle) {
       // Item type ordinals must fall between 0 and 5; an ordinal of 6 or more would index past
       // the table.
       return models[itemVehicle.getItemType().ordinal()];
     }

     @Override
     public boolean shouldRenderInPass() {
       return true;
     }

     public void renderItem(Vehicle2 entity, double rx, double ry, double rz, float yaw, float partialTicks) {
       GlStateManager.pushMatrix();
       this.translate(rx, ry, rz);
       applyRotation(entity, yaw, partialTicks);

       this.prepare(entity);

       ((ItemModel) this.model).render(entity, partialTicks, 0f, -0.1f, 0.0f, 0.0f, 0.0625f);

       GlStateManager.popMatrix();
     }

     @Override
     public void render(Entity2 entity, double x, double y, double z, float entityYaw, float partialTicks) {
       // The cast requires entity to be a Vehicle2. This path draws without the tint and without
       // the base-class hand-off.
       this.renderItem((Vehicle2) entity, x, y, z, entityYaw, partialTicks);
     }

     @Override
     protected NamespacedId getModelForEntity(Entity2 entity) {
       return this.getModelFor((Vehicle2) entity);
     }

     @Override
     public void renderWithEvent(Entity2 entity, double x, double y, double z, float entityYaw, float partialTicks) {
       this.renderWithTransform((Vehicle2) entity, x, y, z, entityYaw, partialTicks);
     }
   }
