/*
 * Models one particle: its motion, lifetime, collision with world boxes and drawing as a
 * four-vertex quad. The constructors seed a random size and lifetime and, given speeds, a
 * normalized random velocity with an upward bias. Each onUpdate saves the previous position, ages
 * the particle, applies gravity and drag, and calls move. move clips motion against world
 * collision boxes one axis at a time and then re-derives the position from the bounding box.
 * renderParticle blends previous and current position by partialTicks, relative to the shared
 * interp offset, and writes vertices into a BufferBuilder. Many branches depend on Flags.primary()
 * or Flags.secondary(), and message text comes from decodeString's lazily filled cache.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class Particle {
   /**
    * Shared degenerate box that each instance starts with; the constructor replaces it through
    * setSize and then setPosition.
    */
   private static final BoundingBox zeroBox;
   protected World world;
   /**
    * Copy of the position taken at the start of each onUpdate; renderParticle interpolates from
    * these values toward posX/posY/posZ.
    */
   protected double prevPosX;
   protected double prevPosY;
   protected double prevPosZ;
   /**
    * Position values derived from the bounding box by syncPositionFromBox after each move: centre
    * in x and z, bottom face in y.
    */
   protected double posX;
   protected double posY;
   protected double posZ;
   /**
    * Per-tick velocity, passed to move and then reduced by drag in onUpdate.
    */
   protected double motionX;
   protected double motionY;
   protected double motionZ;
   /**
    * The box is where the position really lives: move offsets it and posX/posY/posZ are then read
    * back from it.
    */
   private BoundingBox boundingBox = zeroBox;
   /**
    * Set by move when vertical motion was clipped; onUpdate then applies an extra 0.7 horizontal
    * friction.
    */
   protected boolean collided;
   /**
    * When false, move skips the collision query and offsets the box by the full motion.
    */
   protected boolean collides;
   protected boolean dead;
   /**
    * Defaults only until the constructor calls setSize with 0.2 by 0.2.
    */
   protected float width = 0.6F;
   protected float height = 1.8F;
   protected Random rand = new Random();
   /**
    * Cell in a 16 by 16 texture grid; renderParticle divides each by 16 to get the UV corner.
    */
   protected int texU;
   protected int texV;
   protected float jitterX;
   protected float jitterY;
   /**
    * age rises by one per onUpdate; once the value before the increment reaches maxAge the
    * particle is marked dead.
    */
   protected int age;
   protected int maxAge;
   /**
    * Multiplier for the quad size: renderParticle draws with half-extent 0.1 times scale.
    */
   protected float scale;
   /**
    * Scales a downward acceleration of 0.04 per tick; its default of zero means no gravity until a
    * value is assigned.
    */
   protected float gravity;
   protected float red;
   protected float green;
   protected float blue;
   protected float alpha = 1.0F;
   /**
    * When non-null, and Flags.primary() is true, its edges replace the grid UVs from texU/texV.
    */
   protected Sprite texture;
   /**
    * Angle applied around rotationAxis at render time, interpolated from prevRotation; zero skips
    * the rotation step.
    */
   protected float rotation;
   protected float prevRotation;
   /**
    * Shared origin subtracted from every interpolated position so vertices are written relative to
    * it.
    */
   public static double interpPosX;
   public static double interpPosY;
   public static double interpPosZ;
   /**
    * Shared axis for the quad rotation; it is read only when rotation is non-zero, and the
    * quaternion math assumes it has unit length.
    */
   public static Vec3 rotationAxis;
   /**
    * encodedStrings holds five packed entries filled by the static initializer; decodedStrings
    * caches decodeString results at the same indices.
    */
   private static final String[] encodedStrings;
   private static final String[] decodedStrings;

   static {
      // Unpacks the encoded string table; the first part uses key 90, the second key 32.
      String[] strings = new String[5];
      // count is the next free slot in strings; offset and chunkLength walk the packed text chunk
      // by chunk.
      int count = 0;
      String packed = "";
      int packedLength = packed.length();
      int chunkLength = 7;
      int offset = -1;
      int key = 90;
      boolean secondPart = false;
      while (true) {
         offset++;
         // Takes the current chunk; offset points at the chunk's first character because the
         // length character before it has already been read.
         char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
         int index = 0;
         do {
            int mask;
            // The mask cycles through seven values by position inside the chunk, and each is
            // combined with the part's key.
            switch (index % 7) {
            case 0:
               mask = 66;
               break;
            case 1:
               mask = 59;
               break;
            case 2:
               mask = 26;
               break;
            case 3:
               mask = 115;
               break;
            case 4:
               mask = 28;
               break;
            case 5:
               mask = 8;
               break;
            default:
               mask = 30;
               break;
            }

            // XOR with the same value is its own inverse, so this step both packs and unpacks.
            chars[index] = (char)(chars[index] ^ (key ^ mask));
            index++;
         } while (index < chars.length);

         strings[count++] = new String(chars).intern();
         offset += chunkLength;
         // The character just after a chunk gives the next chunk's length; when the packed text
         // runs out, the loop switches once to the second part and then stops.
         if (offset < packedLength) {
            chunkLength = packed.charAt(offset);
            continue;
         }

         if (secondPart) {
            break;
         }

         packed = "";
         packedLength = packed.length();
         chunkLength = 9;
         offset = -1;
         key = 32;
         secondPart = true;
      }

      // Only after both parts are stored are the table and an empty cache of the same size
      // published to the static fields.
      encodedStrings = strings;
      decodedStrings = new String[5];
      zeroBox = new BoundingBox(0.0, 0.0, 0.0, 0.0, 0.0, 0.0);
   }

   /**
    * The order matters: setSize sets the 0.2 size before setPosition centres the box. Copying the
    * start into prevPos keeps the first render from blending in from the origin. scale falls in
    * [1, 2). maxAge is 4 divided by a value in [0.1, 1.0), so it lies between 4 and 40; for
    * example, a random value of 0.5 gives 4 / 0.55 = 7.27, truncated to 7.
    */
   protected Particle(World world, double x, double y, double z) {
      this.world = world;
      this.setSize(0.2F, 0.2F);
      this.setPosition(x, y, z);
      this.prevPosX = x;
      this.prevPosY = y;
      this.prevPosZ = z;
      this.red = this.green = this.blue = 1.0F;
      this.jitterX = this.rand.nextFloat() * 3.0F;
      this.jitterY = this.rand.nextFloat() * 3.0F;
      this.scale = (this.rand.nextFloat() * 0.5F + 0.5F) * 2.0F;
      this.maxAge = (int)(4.0F / (this.rand.nextFloat() * 0.9F + 0.1F));
      this.age = 0;
      this.collides = true;
   }

   /**
    * Each requested speed gets up to 0.4 of random spread per axis; the vector is then normalized
    * and rescaled to a random magnitude. (random + random + 1) is in [1, 3), times 0.15 gives
    * [0.15, 0.45), times 0.4 gives [0.06, 0.18). Vertical motion also gets a fixed 0.1 upward
    * bias.
    */
   public Particle(World world, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
      this(world, x, y, z);
      this.motionX = xSpeed + (Math.random() * 2.0D - 1.0D) * (double)0.4F;
      this.motionY = ySpeed + (Math.random() * 2.0D - 1.0D) * (double)0.4F;
      this.motionZ = zSpeed + (Math.random() * 2.0D - 1.0D) * (double)0.4F;
      float speed = (float)(Math.random() + Math.random() + 1.0D) * 0.15F;
      float length = MathUtil2.sqrtDouble(this.motionX * this.motionX + this.motionY * this.motionY + this.motionZ * this.motionZ);
      this.motionX = this.motionX / (double)length * (double)speed * 0.4F;
      this.motionY = this.motionY / (double)length * (double)speed * 0.4F + (double)0.1F;
      this.motionZ = this.motionZ / (double)length * (double)speed * 0.4F;
   }

   /**
    * The 0.1 upward bias is taken off before scaling and added back, so only the random part
    * changes; for example, motionY 0.15 with factor 2 becomes (0.05 * 2) + 0.1 = 0.2.
    */
   public Particle scaleMotion(float factor) {
      this.motionX *= (double)factor;
      this.motionY = (this.motionY - (double)0.1F) * (double)factor + (double)0.1F;
      this.motionZ *= (double)factor;
      return this;
   }

   /**
    * The box size is set from the base 0.2, not the current size, but scale is multiplied
    * cumulatively; calling scaleSize(2) twice leaves width 0.4 and scale multiplied by 4.
    */
   public Particle scaleSize(float factor) {
      this.setSize(0.2F * factor, 0.2F * factor);
      this.scale *= factor;
      return this;
   }

   public void setColor(float red, float green, float blue) {
      this.red = red;
      this.green = green;
      this.blue = blue;
   }

   public void setAlpha(float alpha) {
      this.alpha = alpha;
   }

   /**
    * Returns false in this class regardless of dead.
    */
   public boolean isRemoved() {
      return false;
   }

   public float getRed() {
      return this.red;
   }

   public float getGreen() {
      return this.green;
   }

   public float getBlue() {
      return this.blue;
   }

   public void setMaxAge(int maxAge) {
      this.maxAge = maxAge;
   }

   /**
    * With Flags.primary() false, the particle only records its previous position and ages, and
    * from its second tick on damps horizontal motion by 0.7 without moving. Otherwise, reaching
    * maxAge marks it dead but it still moves this tick. For example, gravity 1 and motionY 0 gives
    * -0.04 before move and -0.0392 after the 0.98 drag.
    */
   public void onUpdate() {
      this.prevPosX = this.posX;
      boolean flag = Flags.primary();
      this.prevPosY = this.posY;
      this.prevPosZ = this.posZ;
      int previousAge = this.age++;
      if (!flag) {
         if (previousAge == 0) {
            return;
         }

         this.motionX *= (double)0.7F;
         this.motionZ *= (double)0.7F;
         return;
      }

      // previousAge holds the value before the increment, so a maxAge of 7 marks the particle dead
      // on its eighth update.
      if (previousAge >= this.maxAge) {
         this.setDead();
      }

      this.motionY -= 0.04D * (double)this.gravity;
      this.move(this.motionX, this.motionY, this.motionZ);
      this.motionX *= (double)0.98F;
      this.motionY *= (double)0.98F;
      this.motionZ *= (double)0.98F;
      // The extra 0.7 friction applies only after a clipped vertical move, slowing the particle as
      // it slides along a surface.
      if (!this.collided) {
         return;
      }

      this.motionX *= (double)0.7F;
      this.motionZ *= (double)0.7F;
   }

   /**
    * Draws the particle as a quad centred on its interpolated position. rotX, rotZ and rotYZ give
    * one edge direction and rotXY and rotXZ the other, each scaled by 0.1 times scale. Corners are
    * written in order with UVs (maxU,maxV), (maxU,minV), (minU,minV), (minU,maxV). With
    * Flags.primary() false, nothing is written to the buffer.
    */
   public void renderParticle(BufferBuilder buffer, Entity2 entity, float partialTicks, float rotX, float rotZ, float rotYZ, float rotXY, float rotXZ) {
      boolean flag = Flags.primary();
      float minU = (float)this.texU / 16.0F;
      // The UV span 0.0624375 is a little under 1/16 = 0.0625, which keeps sampling inside the
      // chosen cell and away from its neighbours.
      float maxU = minU + 0.0624375F;
      float minV = (float)this.texV / 16.0F;
      float maxV = minV + 0.0624375F;
      float size = 0.1F * this.scale;
      if (flag && this.texture != null) {
         minU = this.texture.getLeft();
         maxU = this.texture.getRight();
         minV = this.texture.getTop();
         maxV = this.texture.getBottom();
      }

      // Linear blend between the last two ticks; for example, prevPosX 10, posX 11 and
      // partialTicks 0.25 give 10.25 before interpX is subtracted.
      float renderX = (float)(this.prevPosX + (this.posX - this.prevPosX) * (double)partialTicks - interpPosX);
      float renderY = (float)(this.prevPosY + (this.posY - this.prevPosY) * (double)partialTicks - interpPosY);
      float renderZ = (float)(this.prevPosZ + (this.posZ - this.prevPosZ) * (double)partialTicks - interpPosZ);
      int brightness = this.getBrightnessForRender(partialTicks);
      // The packed light value is split into its upper and lower 16 bits for the lightmap; for
      // example, 0x00F000A0 gives 240 and 160.
      int lightHigh = brightness >> 16 & 0xffff;
      int lightLow = brightness & 0xffff;
      Vec3[] corners = new Vec3[]{new Vec3(-rotX * size - rotXY * size, -rotZ * size, -rotYZ * size - rotXZ * size), new Vec3(-rotX * size + rotXY * size, rotZ * size, -rotYZ * size + rotXZ * size), new Vec3(rotX * size + rotXY * size, rotZ * size, rotYZ * size + rotXZ * size), new Vec3(rotX * size - rotXY * size, -rotZ * size, rotYZ * size - rotXZ * size)};
      if (!flag) {
         return;
      }

      if (this.rotation != 0.0F) {
         // Rotates the corners around rotationAxis by the interpolated angle.
         float angle = this.prevRotation + (this.rotation - this.prevRotation) * partialTicks;
         // This is a quaternion with scalar part cosHalf and vector part axis; the loop applies p'
         // = 2(v·p)v + (w² − v·v)p + 2w(v×p), which turns each corner by the full angle.
         float cosHalf = MathUtil2.cos(angle * 0.5F);
         float axisX = MathUtil2.sin(angle * 0.5F) * (float)rotationAxis.xCoord;
         float axisY = MathUtil2.sin(angle * 0.5F) * (float)rotationAxis.yCoord;
         float axisZ = MathUtil2.sin(angle * 0.5F) * (float)rotationAxis.zCoord;
         Vec3 axis = new Vec3(axisX, axisY, axisZ);

         for(int i = 0; i < 4; ++i) {
            corners[i] = axis.scale(2.0D * corners[i].dot(axis)).add(corners[i].scale(cosHalf * cosHalf - axis.dot(axis))).add(axis.cross(corners[i]).scale((double)(2.0F * cosHalf)));
         }
      }

      buffer.pos(renderX + corners[0].xCoord, renderY + corners[0].yCoord, renderZ + corners[0].zCoord).tex(maxU, maxV).color(this.red, this.green, this.blue, this.alpha).lightmap(lightHigh, lightLow).endVertex();
      buffer.pos(renderX + corners[1].xCoord, renderY + corners[1].yCoord, renderZ + corners[1].zCoord).tex(maxU, minV).color(this.red, this.green, this.blue, this.alpha).lightmap(lightHigh, lightLow).endVertex();
      buffer.pos(renderX + corners[2].xCoord, renderY + corners[2].yCoord, renderZ + corners[2].zCoord).tex(minU, minV).color(this.red, this.green, this.blue, this.alpha).lightmap(lightHigh, lightLow).endVertex();
      buffer.pos(renderX + corners[3].xCoord, renderY + corners[3].yCoord, renderZ + corners[3].zCoord).tex(minU, maxV).color(this.red, this.green, this.blue, this.alpha).lightmap(lightHigh, lightLow).endVertex();
   }

   /**
    * Layer 0 here; setTexture and setTextureIndex check this value, so subclasses that report
    * another layer change which of those two calls is allowed.
    */
   public int getFXLayer() {
      return 0;
   }

   /**
    * Stores the sprite only when Flags.secondary() is false and the layer is 1; otherwise it
    * throws. With this class's layer 0 it throws, so only a subclass that reports layer 1 can
    * store a sprite.
    */
   public void setTexture(Sprite sprite) {
      boolean alternate = Flags.secondary();
      int layer = this.getFXLayer();
      if (!alternate && layer == 1) {
         this.texture = sprite;
         return;
      }

      throw new RuntimeException(decodeString(13179, 29292));
   }

   /**
    * Splits a grid index into column and row; for example, index 37 gives texU 5 and texV 2. With
    * Flags.secondary() false, a layer other than 0 throws before anything changes. With it true,
    * only texV is updated.
    */
   public void setTextureIndex(int index) {
      boolean alternate = Flags.secondary();
      if (!alternate) {
         if (this.getFXLayer() != 0) {
            throw new RuntimeException(decodeString(13182, 1934));
         }

         this.texU = index % 16;
      }

      this.texV = index / 16;
   }

   /**
    * Moves one cell right; texU is not wrapped at 16.
    */
   public void advanceTextureFrame() {
      ++this.texU;
   }

   @Override
   public String toString() {
      // Text pieces from decodeString separate the position, colour and age groups.
      return this.getClass().getSimpleName() + decodeString(13178, 8750) + this.posX + "" + this.posY + "" + this.posZ + decodeString(13177, 6494) + this.red + "" + this.green + "" + this.blue + "" + this.alpha + decodeString(13176, 28826) + this.age;
   }

   public void setDead() {
      this.dead = true;
   }

   /**
    * With Flags.primary() true, an unchanged size returns early; otherwise the new size is stored.
    * With it false, width and height are not stored, but the box is still rebuilt from the current
    * size. The box grows from its min corner rather than its centre; for example, min (1,2,3) with
    * 0.2 by 0.2 gives max (1.2,2.2,3.2). setPosition re-centres it.
    */
   protected void setSize(float width, float height) {
      boolean flag = Flags.primary();
      if (flag) {
         if (width == this.width && height == this.height) {
            return;
         }

         this.width = width;
         this.height = height;
      }

      BoundingBox box = this.getBoundingBox();
      this.setBoundingBox(new BoundingBox(box.minX, box.minY, box.minZ, box.minX + (double)this.width, box.minY + (double)this.height, box.minZ + (double)this.width));
   }

   /**
    * Builds a box centred on x and z with its bottom at y; for example, x 5 and width 0.2 give 4.9
    * to 5.1. The position fields are set directly, matching what syncPositionFromBox would derive.
    */
   public void setPosition(double x, double y, double z) {
      this.posX = x;
      this.posY = y;
      this.posZ = z;
      float halfWidth = this.width / 2.0F;
      float height = this.height;
      this.setBoundingBox(new BoundingBox(x - (double)halfWidth, y, z - (double)halfWidth, x + (double)halfWidth, y + (double)height, z + (double)halfWidth));
   }

   /**
    * Keeps the requested motion in original* so it can later tell which axes were clipped.
    */
   public void move(double x, double y, double z) {
      double originalX = x;
      boolean flag = Flags.primary();
      double originalY = y;
      double originalZ = z;
      if (flag && this.collides) {
         // The query region is the current box stretched by the whole motion, so every box the
         // particle could touch this tick is gathered once and reused for all three axes.
         List boxes = this.world.getCollisionBoxes((Entity2)null, this.getBoundingBox().expand(x, y, z));
         Iterator iterator = boxes.iterator();

         while(iterator.hasNext()) {
            BoundingBox box = (BoundingBox)iterator.next();
            // Y is resolved first and the box moved before X is tested, then X before Z; each
            // later axis is checked against the already shifted box, and changing this order
            // changes which surfaces stop the particle.
            y = box.calculateYOffset(this.getBoundingBox(), y);
         }

         this.setBoundingBox(this.getBoundingBox().offset(0.0D, y, 0.0D));
         iterator = boxes.iterator();

         while(iterator.hasNext()) {
            BoundingBox box = (BoundingBox)iterator.next();
            x = box.calculateXOffset(this.getBoundingBox(), x);
         }

         this.setBoundingBox(this.getBoundingBox().offset(x, 0.0D, 0.0D));
         iterator = boxes.iterator();

         while(iterator.hasNext()) {
            BoundingBox box = (BoundingBox)iterator.next();
            z = box.calculateZOffset(this.getBoundingBox(), z);
         }

         this.setBoundingBox(this.getBoundingBox().offset(0.0D, 0.0D, z));
      } else {
         this.setBoundingBox(this.getBoundingBox().offset(x, y, z));
      }

      // Position is re-read from the moved box so posX/posY/posZ always match the box after a
      // move.
      this.syncPositionFromBox();
      if (flag) {
         // collided is true only when downward motion was clipped, as in landing; a blocked upward
         // move does not count. A clipped horizontal axis has its velocity zeroed so the particle
         // stops pushing into the wall, while motionY is left to gravity.
         this.collided = originalY != y && originalY < 0.0D;
         if (originalX != x) {
            this.motionX = 0.0D;
         }

         if (originalZ != z) {
            this.motionZ = 0.0D;
         }
      } else {
         this.collided = originalY != y;
         // without the flag a blocked x movement clears the z motion
         if (originalX != x) {
            this.motionZ = 0.0D;
         }
      }
   }

   /**
    * Inverse of setPosition: centre in x and z, bottom face in y.
    */
   protected void syncPositionFromBox() {
      BoundingBox box = this.getBoundingBox();
      this.posX = (box.minX + box.maxX) / 2.0D;
      this.posY = box.minY;
      this.posZ = (box.minZ + box.maxZ) / 2.0D;
   }

   /**
    * Returns 0 when the block at the particle is not loaded. With Flags.secondary() true, it
    * returns 1 for a loaded block instead of a light value. Otherwise it returns the world's
    * combined light, which renderParticle splits into two 16-bit halves.
    */
   public int getBrightnessForRender(float partialTicks) {
      BlockPos2 pos = new BlockPos2(this.posX, this.posY, this.posZ);
      boolean alternate = Flags.secondary();
      boolean loaded = this.world.isBlockLoaded(pos);
      if (alternate) {
         return loaded ? 1 : 0;
      }

      if (!loaded) {
         return 0;
      }

      return this.world.getCombinedLight(pos, 0);
   }

   /**
    * With Flags.primary() true, it reports the inverse of the dead flag set by setDead.
    */
   public boolean isAlive() {
      boolean flag = Flags.primary();
      boolean dead = this.dead;
      if (!flag) {
         return dead;
      }

      return !dead;
   }

   public BoundingBox getBoundingBox() {
      return this.boundingBox;
   }

   /**
    * Only swaps the reference; posX/posY/posZ are not updated, which is why move calls
    * syncPositionFromBox afterward.
    */
   public void setBoundingBox(BoundingBox box) {
      this.boundingBox = box;
   }

   /**
    * Maps id to a table slot, decodes that entry once and caches the interned result, so later
    * calls with the same id return the same instance. For example, id 13179 (0x337B) XOR 0x337A
    * gives slot 1. The key argument seeds the two running keys, so the same slot decoded with
    * another key gives other text.
    */
   private static String decodeString(int id, int key) {
      int index = (id ^ 0x337a) & 0xffff;
      if (decodedStrings[index] == null) {
         char[] chars = encodedStrings[index].toCharArray();
         int base;
         // The low byte of the first packed character selects a base from a fixed 256-entry table;
         // that character is then decoded along with the rest.
         switch(chars[0] & 0xff) {
         case 0:
            base = 171;
            break;
         case 1:
            base = 74;
            break;
         case 2:
            base = 147;
            break;
         case 3:
            base = 97;
            break;
         case 4:
            base = 249;
            break;
         case 5:
            base = 222;
            break;
         case 6:
            base = 1;
            break;
         case 7:
            base = 128;
            break;
         case 8:
            base = 101;
            break;
         case 9:
            base = 254;
            break;
         case 10:
            base = 35;
            break;
         case 11:
            base = 247;
            break;
         case 12:
            base = 24;
            break;
         case 13:
            base = 42;
            break;
         case 14:
            base = 113;
            break;
         case 15:
            base = 241;
            break;
         case 16:
            base = 23;
            break;
         case 17:
            base = 197;
            break;
         case 18:
            base = 204;
            break;
         case 19:
            base = 102;
            break;
         case 20:
            base = 167;
            break;
         case 21:
            base = 182;
            break;
         case 22:
            base = 43;
            break;
         case 23:
            base = 226;
            break;
         case 24:
            base = 151;
            break;
         case 25:
            base = 136;
            break;
         case 26:
            base = 95;
            break;
         case 27:
            base = 119;
            break;
         case 28:
            base = 90;
            break;
         case 29:
            base = 250;
            break;
         case 30:
            base = 79;
            break;
         case 31:
            base = 127;
            break;
         case 32:
            base = 141;
            break;
         case 33:
            base = 55;
            break;
         case 34:
            base = 38;
            break;
         case 35:
            base = 191;
            break;
         case 36:
            base = 16;
            break;
         case 37:
            base = 229;
            break;
         case 38:
            base = 213;
            break;
         case 39:
            base = 238;
            break;
         case 40:
            base = 245;
            break;
         case 41:
            base = 246;
            break;
         case 42:
            base = 92;
            break;
         case 43:
            base = 123;
            break;
         case 44:
            base = 152;
            break;
         case 45:
            base = 186;
            break;
         case 46:
            base = 234;
            break;
         case 47:
            base = 150;
            break;
         case 48:
            base = 183;
            break;
         case 49:
            base = 207;
            break;
         case 50:
            base = 96;
            break;
         case 51:
            base = 178;
            break;
         case 52:
            base = 49;
            break;
         case 53:
            base = 121;
            break;
         case 54:
            base = 242;
            break;
         case 55:
            base = 64;
            break;
         case 56:
            base = 26;
            break;
         case 57:
            base = 78;
            break;
         case 58:
            base = 232;
            break;
         case 59:
            base = 173;
            break;
         case 60:
            base = 82;
            break;
         case 61:
            base = 73;
            break;
         case 62:
            base = 224;
            break;
         case 63:
            base = 131;
            break;
         case 64:
            base = 218;
            break;
         case 65:
            base = 22;
            break;
         case 66:
            base = 76;
            break;
         case 67:
            base = 44;
            break;
         case 68:
            base = 115;
            break;
         case 69:
            base = 162;
            break;
         case 70:
            base = 166;
            break;
         case 71:
            base = 50;
            break;
         case 72:
            base = 89;
            break;
         case 73:
            base = 62;
            break;
         case 74:
            base = 196;
            break;
         case 75:
            base = 48;
            break;
         case 76:
            base = 33;
            break;
         case 77:
            base = 66;
            break;
         case 78:
            base = 126;
            break;
         case 79:
            base = 144;
            break;
         case 80:
            base = 69;
            break;
         case 81:
            base = 103;
            break;
         case 82:
            base = 192;
            break;
         case 83:
            base = 149;
            break;
         case 84:
            base = 237;
            break;
         case 85:
            base = 216;
            break;
         case 86:
            base = 70;
            break;
         case 87:
            base = 8;
            break;
         case 88:
            base = 255;
            break;
         case 89:
            base = 203;
            break;
         case 90:
            base = 235;
            break;
         case 91:
            base = 51;
            break;
         case 92:
            base = 107;
            break;
         case 93:
            base = 122;
            break;
         case 94:
            base = 34;
            break;
         case 95:
            base = 53;
            break;
         case 96:
            base = 184;
            break;
         case 97:
            base = 193;
            break;
         case 98:
            base = 6;
            break;
         case 99:
            base = 12;
            break;
         case 100:
            base = 209;
            break;
         case 101:
            base = 56;
            break;
         case 102:
            base = 15;
            break;
         case 103:
            base = 46;
            break;
         case 104:
            base = 195;
            break;
         case 105:
            base = 67;
            break;
         case 106:
            base = 59;
            break;
         case 107:
            base = 219;
            break;
         case 108:
            base = 112;
            break;
         case 109:
            base = 134;
            break;
         case 110:
            base = 2;
            break;
         case 111:
            base = 201;
            break;
         case 112:
            base = 29;
            break;
         case 113:
            base = 21;
            break;
         case 114:
            base = 57;
            break;
         case 115:
            base = 45;
            break;
         case 116:
            base = 244;
            break;
         case 117:
            base = 87;
            break;
         case 118:
            base = 93;
            break;
         case 119:
            base = 188;
            break;
         case 120:
            base = 40;
            break;
         case 121:
            base = 205;
            break;
         case 122:
            base = 0;
            break;
         case 123:
            base = 52;
            break;
         case 124:
            base = 116;
            break;
         case 125:
            base = 72;
            break;
         case 126:
            base = 175;
            break;
         case 127:
            base = 145;
            break;
         case 128:
            base = 225;
            break;
         case 129:
            base = 99;
            break;
         case 130:
            base = 142;
            break;
         case 131:
            base = 105;
            break;
         case 132:
            base = 5;
            break;
         case 133:
            base = 140;
            break;
         case 134:
            base = 157;
            break;
         case 135:
            base = 118;
            break;
         case 136:
            base = 165;
            break;
         case 137:
            base = 10;
            break;
         case 138:
            base = 160;
            break;
         case 139:
            base = 124;
            break;
         case 140:
            base = 65;
            break;
         case 141:
            base = 32;
            break;
         case 142:
            base = 41;
            break;
         case 143:
            base = 36;
            break;
         case 144:
            base = 240;
            break;
         case 145:
            base = 68;
            break;
         case 146:
            base = 170;
            break;
         case 147:
            base = 221;
            break;
         case 148:
            base = 84;
            break;
         case 149:
            base = 83;
            break;
         case 150:
            base = 208;
            break;
         case 151:
            base = 200;
            break;
         case 152:
            base = 139;
            break;
         case 153:
            base = 181;
            break;
         case 154:
            base = 13;
            break;
         case 155:
            base = 202;
            break;
         case 156:
            base = 39;
            break;
         case 157:
            base = 61;
            break;
         case 158:
            base = 14;
            break;
         case 159:
            base = 174;
            break;
         case 160:
            base = 98;
            break;
         case 161:
            base = 133;
            break;
         case 162:
            base = 104;
            break;
         case 163:
            base = 117;
            break;
         case 164:
            base = 161;
            break;
         case 165:
            base = 71;
            break;
         case 166:
            base = 159;
            break;
         case 167:
            base = 37;
            break;
         case 168:
            base = 58;
            break;
         case 169:
            base = 243;
            break;
         case 170:
            base = 114;
            break;
         case 171:
            base = 179;
            break;
         case 172:
            base = 164;
            break;
         case 173:
            base = 4;
            break;
         case 174:
            base = 25;
            break;
         case 175:
            base = 214;
            break;
         case 176:
            base = 7;
            break;
         case 177:
            base = 230;
            break;
         case 178:
            base = 110;
            break;
         case 179:
            base = 227;
            break;
         case 180:
            base = 187;
            break;
         case 181:
            base = 9;
            break;
         case 182:
            base = 206;
            break;
         case 183:
            base = 28;
            break;
         case 184:
            base = 125;
            break;
         case 185:
            base = 212;
            break;
         case 186:
            base = 17;
            break;
         case 187:
            base = 60;
            break;
         case 188:
            base = 63;
            break;
         case 189:
            base = 27;
            break;
         case 190:
            base = 148;
            break;
         case 191:
            base = 129;
            break;
         case 192:
            base = 158;
            break;
         case 193:
            base = 220;
            break;
         case 194:
            base = 18;
            break;
         case 195:
            base = 169;
            break;
         case 196:
            base = 91;
            break;
         case 197:
            base = 248;
            break;
         case 198:
            base = 19;
            break;
         case 199:
            base = 111;
            break;
         case 200:
            base = 86;
            break;
         case 201:
            base = 132;
            break;
         case 202:
            base = 85;
            break;
         case 203:
            base = 81;
            break;
         case 204:
            base = 239;
            break;
         case 205:
            base = 143;
            break;
         case 206:
            base = 54;
            break;
         case 207:
            base = 154;
            break;
         case 208:
            base = 198;
            break;
         case 209:
            base = 253;
            break;
         case 210:
            base = 30;
            break;
         case 211:
            base = 177;
            break;
         case 212:
            base = 210;
            break;
         case 213:
            base = 11;
            break;
         case 214:
            base = 146;
            break;
         case 215:
            base = 155;
            break;
         case 216:
            base = 223;
            break;
         case 217:
            base = 138;
            break;
         case 218:
            base = 215;
            break;
         case 219:
            base = 47;
            break;
         case 220:
            base = 75;
            break;
         case 221:
            base = 231;
            break;
         case 222:
            base = 194;
            break;
         case 223:
            base = 251;
            break;
         case 224:
            base = 189;
            break;
         case 225:
            base = 109;
            break;
         case 226:
            base = 163;
            break;
         case 227:
            base = 77;
            break;
         case 228:
            base = 100;
            break;
         case 229:
            base = 130;
            break;
         case 230:
            base = 3;
            break;
         case 231:
            base = 252;
            break;
         case 232:
            base = 217;
            break;
         case 233:
            base = 106;
            break;
         case 234:
            base = 88;
            break;
         case 235:
            base = 135;
            break;
         case 236:
            base = 120;
            break;
         case 237:
            base = 211;
            break;
         case 238:
            base = 108;
            break;
         case 239:
            base = 168;
            break;
         case 240:
            base = 153;
            break;
         case 241:
            base = 94;
            break;
         case 242:
            base = 80;
            break;
         case 243:
            base = 236;
            break;
         case 244:
            base = 185;
            break;
         case 245:
            base = 228;
            break;
         case 246:
            base = 190;
            break;
         case 247:
            base = 199;
            break;
         case 248:
            base = 137;
            break;
         case 249:
            base = 20;
            break;
         case 250:
            base = 172;
            break;
         case 251:
            base = 176;
            break;
         case 252:
            base = 233;
            break;
         case 253:
            base = 156;
            break;
         case 254:
            base = 180;
            break;
         default:
            base = 31;
            break;
         }

         // Low byte of key minus base, wrapped into 0 to 255; for example, 10 minus 20 gives 246.
         int evenKey = (key & 0xff) - base;
         if (evenKey < 0) {
            evenKey += 256;
         }

         // The high byte of the 16-bit key, minus the same base and wrapped the same way, drives
         // the odd positions.
         int oddKey = ((key & 0xffff) >>> 8) - base;
         if (oddKey < 0) {
            oddKey += 256;
         }

         // Even and odd positions use separate running keys. After each use the key is rotated
         // right by 3 within 8 bits and XORed with the character just decoded, so each output
         // depends on all earlier characters of the same parity.
         for(int i = 0; i < chars.length; ++i) {
            if (i % 2 == 0) {
               chars[i] = (char)(chars[i] ^ evenKey);
               evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
            } else {
               chars[i] = (char)(chars[i] ^ oddKey);
               oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
            }
         }

         decodedStrings[index] = new String(chars).intern();
      }

      return decodedStrings[index];
   }
}
