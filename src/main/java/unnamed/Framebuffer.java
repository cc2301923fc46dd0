/*
 * Wraps an OpenGL framebuffer object that has a colour texture and an optional depth renderbuffer,
 * so callers can render off-screen and then draw the result as a textured quad. The constructor
 * calls initialize. initialize frees any earlier objects through destroy, then create allocates
 * and attaches new ones, checkStatus checks completeness, and the default framebuffer is bound
 * again. Most methods first test GL.isSupported() and, when it is false, do nothing or only record
 * sizes. Each id field uses -1 to mean "not allocated", and destroy relies on that. The error
 * messages for incomplete framebuffers come from a string table that the static initializer
 * unpacks and decodeString decodes on first use, caching the result.
 */
package unnamed;

public class Framebuffer
{
      /**
       * Size of the allocated texture storage. create sets it equal to width, so the uMax ratio in
       * renderFramebuffer is 1.0 unless this field is changed elsewhere.
       */
      public int texWidth;
      public int texHeight;
      /**
       * Logical size of the buffer. bindFramebuffer(true) uses it for the viewport, and
       * renderFramebuffer divides it by texWidth or texHeight to get the texture coordinate range.
       */
      public int width;
      public int height;
      /**
       * Decides whether create allocates and attaches a depth renderbuffer, and whether
       * clearFramebuffer also clears depth.
       */
      public boolean useDepth;
      /**
       * Set to -1 when nothing is allocated. initialize tests it to decide whether old objects
       * must be deleted first.
       */
      public int framebufferId;
      public int colorTextureId;
      public int depthBufferId;
      /**
       * RGBA clear colour with components in 0..1. clearFramebuffer reads it, and
       * setFramebufferColor overwrites it in place.
       */
      public float[] clearColor;
      /**
       * Holds the last mode applied by setFilteringMode. It is only updated when GL is supported.
       */
      public int filterMode;
      /**
       * Holds five encoded entries filled by the static initializer. decodeString indexes into it.
       */
      private static final String[] encodedStrings;
      /**
       * Cache parallel to encodedStrings. A null slot means that entry has not been decoded yet.
       */
      private static final String[] decodedStrings;

   public Framebuffer(final int width, final int height, final boolean useDepth) {
            this.useDepth = useDepth;
            // The ids are set to -1 before initialize runs. Otherwise their int default of 0 would
            // pass the framebufferId >= 0 test and destroy would try to delete object 0.
            this.framebufferId = -1;
            this.colorTextureId = -1;
            this.depthBufferId = -1;
            // The default clear colour is white with alpha 0.
            this.clearColor = new float[] { 1.0f, 1.0f, 1.0f, 0.0f };
         this.initialize(width, height);
   }
   
   /**
    * (Re)allocates the GL objects at the given size. When GL is unsupported it only stores width
    * and height and leaves texWidth, texHeight and every id untouched.
    */
   public void initialize(final int width, final int height) {
      if (!GL.isSupported()) {
                  this.width = width;
                  this.height = height;
                  return;
      }
      // The depth test is switched on globally and is left enabled after this method returns.
      GlStateManager.enableDepthTest();
      // On a resize or second initialization the previous framebuffer, texture and renderbuffer
      // are deleted before create replaces their ids. Without this step the old GL objects would
      // never be freed.
      if (this.framebufferId >= 0) {
                  this.destroy();
      }
         this.create(width, height);
      // checkStatus throws a RuntimeException for any status other than complete. In that case the
      // rebind below is skipped.
      this.checkStatus();
      // Leaves the default framebuffer bound, so later drawing goes to the screen until
      // bindFramebuffer is called.
      GL.bindFramebuffer(GL.FRAMEBUFFER, 0);
   }
   
   /**
    * Releases every GL object this instance owns. It first unbinds the texture and the
    * framebuffer, then deletes the depth renderbuffer, the colour texture and the framebuffer, in
    * that order. Each id is reset to -1, so a second call deletes nothing.
    */
   public void destroy() {
      if (!GL.isSupported()) {
                  return;
      }
            this.unbindFramebufferTexture();
      this.unbindFramebuffer();
      if (this.depthBufferId > -1) {
                  GL.deleteRenderbuffer(this.depthBufferId);
                  this.depthBufferId = -1;
      }
      if (this.colorTextureId > -1) {
                  GlDraw.deleteTexture(this.colorTextureId);
                  this.colorTextureId = -1;
      }
      if (this.framebufferId > -1) {
                  // Binds framebuffer 0 before the delete so the object being deleted is not the
                  // current binding.
                  GL.bindFramebuffer(GL.FRAMEBUFFER, 0);
                  GL.deleteFramebuffer(this.framebufferId);
                  this.framebufferId = -1;
      }
   }
   
   /**
    * Allocates the framebuffer at exactly width by height, with the texture the same size. With GL
    * unsupported it still records sizes and calls clearFramebuffer, whose bind and unbind steps
    * return early but whose clear calls still run.
    */
   public void create(final int width, final int height) {
            this.width = width;
            this.height = height;
            this.texWidth = width;
            this.texHeight = height;
            if (!GL.isSupported()) {
                  this.clearFramebuffer();
                  return;
            }
            // The framebuffer and texture ids are created before any binding, because
            // setFilteringMode and the attachment calls below need colorTextureId.
            this.framebufferId = GL.genFramebuffer();
            this.colorTextureId = GlDraw.genTexture();
      if (this.useDepth) {
                        // The renderbuffer id is only generated when depth is requested. Otherwise
                        // depthBufferId stays -1 and destroy skips it.
                        this.depthBufferId = GL.genRenderbuffer();
      }
      // 9728 is GL_NEAREST, so a new buffer starts with nearest-neighbour sampling.
      // setFilteringMode binds texture 0 on exit, which is why the texture is bound again on the
      // next line.
      this.setFilteringMode(9728);
      GlStateManager.bindTexture(this.colorTextureId);
      // Allocates storage for the bound GL_TEXTURE_2D (3553): mip level 0, internal format
      // GL_RGBA8 (32856), source format GL_RGBA (6408) and GL_UNSIGNED_BYTE (5121). The null data
      // pointer leaves the contents undefined until the clear below.
      GlStateManager.texImage2D(3553, 0, 32856, this.texWidth, this.texHeight, 0, 6408, 5121, null);
      GL.bindFramebuffer(GL.FRAMEBUFFER, this.framebufferId);
      // Attaches mip level 0 of the colour texture as colour attachment 0 of the framebuffer bound
      // just above.
      GL.framebufferTexture2D(GL.FRAMEBUFFER, GL.COLOR_ATTACHMENT0, 3553, this.colorTextureId, 0);
      if (this.useDepth) {
                        GL.bindRenderbuffer(GL.RENDERBUFFER, this.depthBufferId);
                        // 33190 is GL_DEPTH_COMPONENT24. The depth storage matches the texture
                        // size, which the attachments need in order to be used together.
                        GL.renderbufferStorage(GL.RENDERBUFFER, 33190, this.texWidth, this.texHeight);
                        GL.framebufferRenderbuffer(GL.FRAMEBUFFER, GL.DEPTH_ATTACHMENT, GL.RENDERBUFFER, this.depthBufferId);
      }
      // Fills the new buffer with clearColor, and depth 1.0 when useDepth is set. clearFramebuffer
      // ends by binding framebuffer 0.
      this.clearFramebuffer();
            this.unbindFramebufferTexture();
   }
   
   /**
    * Applies filterMode to both the minification (10241) and magnification (10240) filters of the
    * colour texture. It also sets wrap S (10242) and wrap T (10243) to GL_CLAMP (10496).
    */
   public void setFilteringMode(final int filterMode) {
      if (!GL.isSupported()) {
                  return;
      }
      this.filterMode = filterMode;
      GlStateManager.bindTexture(this.colorTextureId);
      GlStateManager.texParameteri(3553, 10241, filterMode);
      GlStateManager.texParameteri(3553, 10240, filterMode);
      GlStateManager.texParameteri(3553, 10242, 10496);
      GlStateManager.texParameteri(3553, 10243, 10496);
      // Leaves texture 0 bound, so any texture that was bound before this call is no longer bound.
      GlStateManager.bindTexture(0);
   }
   
   /**
    * Reads the completeness of whatever is currently bound to GL.FRAMEBUFFER. Unlike most methods
    * here it does not test GL.isSupported(). Each known incomplete status throws a
    * RuntimeException with its own message from decodeString.
    */
   public void checkStatus() {
      final int stat = GL.checkFramebufferStatus(GL.FRAMEBUFFER);
      if (stat == GL.FRAMEBUFFER_COMPLETE) {
                  return;
      }
      if (stat == GL.FRAMEBUFFER_INCOMPLETE_ATTACHMENT) {
                  // In each decodeString call the first argument picks the table slot and the
                  // second supplies the two key bytes for that slot.
                  throw new RuntimeException(decodeString(-13023, -32053));
      }
      if (stat == GL.FRAMEBUFFER_INCOMPLETE_MISSING_ATTACHMENT) {
                  throw new RuntimeException(decodeString(-13019, -31822));
      }
      if (stat == GL.FRAMEBUFFER_INCOMPLETE_DRAW_BUFFER) {
                  throw new RuntimeException(decodeString(-13018, -20648));
      }
      if (stat == GL.FRAMEBUFFER_UNSUPPORTED) {
                  throw new RuntimeException(decodeString(-13020, -31378));
      }
      // The fallback covers any status not listed above. It appends the raw status number to the
      // message through string concatenation.
      throw new RuntimeException(decodeString(-13017, 23801) + stat);
   }
   
   /**
    * Binds the colour texture so the next draw samples what was rendered into this buffer.
    * renderFramebuffer relies on this.
    */
   public void bindFramebufferTexture() {
      if (!GL.isSupported()) {
                  return;
      }
      GlStateManager.bindTexture(this.colorTextureId);
   }
   
   public void unbindFramebufferTexture() {
      if (!GL.isSupported()) {
                  return;
      }
      GlStateManager.bindTexture(0);
   }
   
   /**
    * Makes this buffer the render target. When setViewport is true the viewport becomes
    * 0,0,width,height, so drawing covers the buffer's logical area rather than any screen-sized
    * viewport set earlier.
    */
   public void bindFramebuffer(final boolean setViewport) {
      if (!GL.isSupported()) {
                  return;
      }
      GL.bindFramebuffer(GL.FRAMEBUFFER, this.framebufferId);
      if (setViewport) {
                  GlStateManager.viewport(0, 0, this.width, this.height);
      }
   }
   
   public void unbindFramebuffer() {
      if (!GL.isSupported()) {
                  return;
      }
      GL.bindFramebuffer(GL.FRAMEBUFFER, 0);
   }
   
   /**
    * Only changes the stored colour, with no GL call. The new colour takes effect at the next
    * clearFramebuffer.
    */
   public void setFramebufferColor(final float r, final float g, final float b, final float a) {
            this.clearColor[0] = r;
            this.clearColor[1] = g;
            this.clearColor[2] = b;
            this.clearColor[3] = a;
   }
   
   /**
    * Draws the buffer to a target of the given size with scaleToScreen set to true.
    */
   public void render(final int width, final int height) {
            this.renderFramebuffer(width, height, true);
   }
   
   /**
    * Draws the colour texture as one quad filling a width by height target. The parameters are the
    * target size, not this buffer's size.
    */
   public void renderFramebuffer(final int width, final int height, final boolean scaleToScreen) {
      if (!GL.isSupported()) {
                  return;
      }
      // The alpha channel is masked off so the quad does not overwrite destination alpha. Depth
      // testing and depth writes are also turned off so the quad cannot be hidden by, or write
      // into, existing depth.
      GlStateManager.colorMask(true, true, true, false);
      GlStateManager.disableDepthTest();
      GlStateManager.depthMask(false);
      GlStateManager.matrixMode(5889);
      GlStateManager.loadIdentity();
      // The orthographic projection maps x from 0..width and y from height at the bottom to 0 at
      // the top. Near is 1000 and far is 3000.
      GlStateManager.ortho(0.0, width, height, 0.0, 1000.0, 3000.0);
      GlStateManager.matrixMode(5888);
      GlStateManager.loadIdentity();
      // Moving the modelview by -2000 on z puts the quad's z of 0 at distance 2000, which lies
      // between the near plane (1000) and the far plane (3000). Without this shift the quad would
      // be clipped.
      GlStateManager.translate(0.0f, 0.0f, -2000.0f);
      GlStateManager.viewport(0, 0, width, height);
      GlStateManager.enableTexture();
      GlStateManager.disableLighting();
      GlStateManager.disableAlphaTest();
      // The flag only disables blending and enables colour material. The quad size comes from
      // width and height in both cases.
      if (scaleToScreen) {
                  GlStateManager.disableBlend();
                  GlStateManager.enableColorMaterial();
      }
      GlStateManager.color4f(1.0f, 1.0f, 1.0f, 1.0f);
      this.bindFramebufferTexture();
      final float drawWidth = (float)width;
      final float drawHeight = (float)height;
      // Gives the fraction of the texture that holds content. For example, width 800 over texWidth
      // 800 gives 1.0, while 800 over a 1024 texture would give 0.78125 and sample only the used
      // part.
      final float uMax = this.width / (float)this.texWidth;
      final float vMax = this.height / (float)this.texHeight;
      final BufferHolder holder = BufferHolder.getShared();
      final BufferBuilder buffer = holder.getBuffer();
      // 7 is GL_QUADS. Four vertices are added, running from screen bottom-left to bottom-right,
      // then top-right, then top-left.
      buffer.begin(7, DrawMode.QUADS);
      // The screen's bottom edge (y = drawHeight) gets v = 0 and the top edge gets vMax. OpenGL
      // stores texture rows from the bottom up, so this mapping draws the image upright under the
      // top-down ortho above.
      buffer.pos(0.0, drawHeight, 0.0).tex(0.0, 0.0).color(255, 255, 255, 255).endVertex();
      buffer.pos((double)drawWidth, (double)drawHeight, 0.0).tex(uMax, 0.0).color(255, 255, 255, 255).endVertex();
      buffer.pos((double)drawWidth, 0.0, 0.0).tex(uMax, vMax).color(255, 255, 255, 255).endVertex();
      buffer.pos(0.0, 0.0, 0.0).tex(0.0, vMax).color(255, 255, 255, 255).endVertex();
      holder.release();
      this.unbindFramebufferTexture();
      // Only the depth mask and the colour mask are restored here. Depth testing, lighting, the
      // alpha test, blending and the matrices stay as this method set them.
      GlStateManager.depthMask(true);
      GlStateManager.colorMask(true, true, true, true);
   }
   
   /**
    * Clears this buffer and leaves framebuffer 0 bound. The viewport is left at this buffer's
    * size.
    */
   public void clearFramebuffer() {
            this.bindFramebuffer(true);
      // 16384 is GL_COLOR_BUFFER_BIT and 256 is GL_DEPTH_BUFFER_BIT. With useDepth true the mask
      // is 16640, otherwise 16384.
      final int clearMask = 16384 | (this.useDepth ? 256 : 0);
      GlStateManager.clearColor(this.clearColor[0], this.clearColor[1], this.clearColor[2], this.clearColor[3]);
      if (this.useDepth) {
                  // A depth of 1.0 is the far end of the default depth range. Anything drawn
                  // afterwards passes a less-than depth test against it.
                  GlStateManager.clearDepth(1.0);
      }
      GlStateManager.clear(clearMask);
            this.unbindFramebuffer();
   }
   
   static {
      // Unpacks the encoded string table: two packed strings, each made of length-prefixed segments
      final String[] strings = new String[5];
      // count is the next free slot in strings. The array has room for exactly five decoded
      // segments across both packed strings.
      int count = 0;
      String packed = "";
      int packedLength = packed.length();
      // The first segment's length comes from this literal character. Each later segment's length
      // is the character stored just before it in packed.
      char segmentLength = ',';
      // position starts at -1 because the loop increments it before cutting a segment. The same
      // step later skips each length character.
      int position = -1;
      // Each packed string has its own key, which is combined with the per-position mask below.
      int key = 94;
      boolean lastPart = false;
      while (true) {
         ++position;
         // Copies the current segment so its characters can be transformed in place.
         final char[] chars = packed.substring(position, position + segmentLength).toCharArray();
         int index = 0;
         do {
            int mask;
            // The mask cycles through seven fixed values by position within the segment. For
            // example, index 9 gives 9 % 7 = 2 and mask 113, so that character is XORed with key ^
            // 113.
            switch (index % 7) {
               case 0: {
                  mask = 78;
                  break;
               }
               case 1: {
                  mask = 24;
                  break;
               }
               case 2: {
                  mask = 113;
                  break;
               }
               case 3: {
                  mask = 36;
                  break;
               }
               case 4: {
                  mask = 62;
                  break;
               }
               case 5: {
                  mask = 67;
                  break;
               }
               default: {
                  mask = 86;
                  break;
               }
            }
            chars[index] = (char)(chars[index] ^ (key ^ mask));
            ++index;
         } while (index < chars.length);
         // Stores the transformed segment. The intern call makes equal results share a single
         // String instance.
         strings[count++] = new String(chars).intern();
         // Moves past the segment. If characters remain, the one now at position gives the next
         // segment's length, and the ++position at the top of the loop then skips it.
         if ((position += segmentLength) < packedLength) {
            segmentLength = packed.charAt(position);
            continue;
         }
         // The second packed string has been consumed, so unpacking ends.
         if (lastPart) {
            break;
         }
         // Switches to the second packed string with its own starting length and key. The count
         // keeps running, so its segments fill the slots after those of the first string.
         packed = "";
         packedLength = packed.length();
         segmentLength = '%';
         position = -1;
         key = 41;
         lastPart = true;
      }
      // Both arrays have five slots. decodeString reads encodedStrings and fills decodedStrings
      // one slot at a time.
      encodedStrings = strings;
      decodedStrings = new String[5];
   }
   
   /**
    * Returns the exception it is given, unchanged.
    */
   private static RuntimeException unwrap(final RuntimeException paramRuntimeException) {
      return paramRuntimeException;
   }
   
   // Decodes the string at the index derived from the first argument and caches it
   private static String decodeString(final int paramInt1, final int paramInt2) {
      // The low 16 bits of the first argument, XORed with a fixed constant, give the slot index.
      // That index must land in 0..4 or the array access throws.
      int i = (paramInt1 ^ 0xFFFFCD25) & 0xFFFF;
      // A slot is decoded only once. Later calls with the same slot return the cached string
      // without reading paramInt2.
      if (decodedStrings[i] == null) {
         final char[] arrayOfChar = encodedStrings[i].toCharArray();
         int j;
         // The low byte of the first encoded character selects a base value j from a 256-entry
         // table. That character is then decoded along with the rest.
         switch (arrayOfChar[0] & 0xFF) {
            case 0: {
               j = 181;
               break;
            }
            case 1: {
               j = 10;
               break;
            }
            case 2: {
               j = 0;
               break;
            }
            case 3: {
               j = 200;
               break;
            }
            case 4: {
               j = 43;
               break;
            }
            case 5: {
               j = 85;
               break;
            }
            case 6: {
               j = 107;
               break;
            }
            case 7: {
               j = 50;
               break;
            }
            case 8: {
               j = 235;
               break;
            }
            case 9: {
               j = 9;
               break;
            }
            case 10: {
               j = 32;
               break;
            }
            case 11: {
               j = 23;
               break;
            }
            case 12: {
               j = 155;
               break;
            }
            case 13: {
               j = 185;
               break;
            }
            case 14: {
               j = 15;
               break;
            }
            case 15: {
               j = 136;
               break;
            }
            case 16: {
               j = 160;
               break;
            }
            case 17: {
               j = 239;
               break;
            }
            case 18: {
               j = 154;
               break;
            }
            case 19: {
               j = 188;
               break;
            }
            case 20: {
               j = 60;
               break;
            }
            case 21: {
               j = 55;
               break;
            }
            case 22: {
               j = 240;
               break;
            }
            case 23: {
               j = 19;
               break;
            }
            case 24: {
               j = 212;
               break;
            }
            case 25: {
               j = 51;
               break;
            }
            case 26: {
               j = 121;
               break;
            }
            case 27: {
               j = 177;
               break;
            }
            case 28: {
               j = 72;
               break;
            }
            case 29: {
               j = 115;
               break;
            }
            case 30: {
               j = 104;
               break;
            }
            case 31: {
               j = 194;
               break;
            }
            case 32: {
               j = 108;
               break;
            }
            case 33: {
               j = 106;
               break;
            }
            case 34: {
               j = 103;
               break;
            }
            case 35: {
               j = 206;
               break;
            }
            case 36: {
               j = 66;
               break;
            }
            case 37: {
               j = 146;
               break;
            }
            case 38: {
               j = 74;
               break;
            }
            case 39: {
               j = 153;
               break;
            }
            case 40: {
               j = 90;
               break;
            }
            case 41: {
               j = 14;
               break;
            }
            case 42: {
               j = 237;
               break;
            }
            case 43: {
               j = 70;
               break;
            }
            case 44: {
               j = 172;
               break;
            }
            case 45: {
               j = 211;
               break;
            }
            case 46: {
               j = 35;
               break;
            }
            case 47: {
               j = 96;
               break;
            }
            case 48: {
               j = 41;
               break;
            }
            case 49: {
               j = 34;
               break;
            }
            case 50: {
               j = 57;
               break;
            }
            case 51: {
               j = 144;
               break;
            }
            case 52: {
               j = 204;
               break;
            }
            case 53: {
               j = 203;
               break;
            }
            case 54: {
               j = 221;
               break;
            }
            case 55: {
               j = 48;
               break;
            }
            case 56: {
               j = 168;
               break;
            }
            case 57: {
               j = 226;
               break;
            }
            case 58: {
               j = 166;
               break;
            }
            case 59: {
               j = 248;
               break;
            }
            case 60: {
               j = 116;
               break;
            }
            case 61: {
               j = 171;
               break;
            }
            case 62: {
               j = 233;
               break;
            }
            case 63: {
               j = 253;
               break;
            }
            case 64: {
               j = 246;
               break;
            }
            case 65: {
               j = 125;
               break;
            }
            case 66: {
               j = 164;
               break;
            }
            case 67: {
               j = 199;
               break;
            }
            case 68: {
               j = 223;
               break;
            }
            case 69: {
               j = 241;
               break;
            }
            case 70: {
               j = 2;
               break;
            }
            case 71: {
               j = 69;
               break;
            }
            case 72: {
               j = 228;
               break;
            }
            case 73: {
               j = 36;
               break;
            }
            case 74: {
               j = 3;
               break;
            }
            case 75: {
               j = 197;
               break;
            }
            case 76: {
               j = 91;
               break;
            }
            case 77: {
               j = 122;
               break;
            }
            case 78: {
               j = 75;
               break;
            }
            case 79: {
               j = 163;
               break;
            }
            case 80: {
               j = 205;
               break;
            }
            case 81: {
               j = 220;
               break;
            }
            case 82: {
               j = 134;
               break;
            }
            case 83: {
               j = 26;
               break;
            }
            case 84: {
               j = 222;
               break;
            }
            case 85: {
               j = 202;
               break;
            }
            case 86: {
               j = 187;
               break;
            }
            case 87: {
               j = 157;
               break;
            }
            case 88: {
               j = 130;
               break;
            }
            case 89: {
               j = 119;
               break;
            }
            case 90: {
               j = 191;
               break;
            }
            case 91: {
               j = 112;
               break;
            }
            case 92: {
               j = 189;
               break;
            }
            case 93: {
               j = 159;
               break;
            }
            case 94: {
               j = 243;
               break;
            }
            case 95: {
               j = 1;
               break;
            }
            case 96: {
               j = 224;
               break;
            }
            case 97: {
               j = 89;
               break;
            }
            case 98: {
               j = 123;
               break;
            }
            case 99: {
               j = 8;
               break;
            }
            case 100: {
               j = 22;
               break;
            }
            case 101: {
               j = 44;
               break;
            }
            case 102: {
               j = 53;
               break;
            }
            case 103: {
               j = 142;
               break;
            }
            case 104: {
               j = 77;
               break;
            }
            case 105: {
               j = 161;
               break;
            }
            case 106: {
               j = 18;
               break;
            }
            case 107: {
               j = 208;
               break;
            }
            case 108: {
               j = 30;
               break;
            }
            case 109: {
               j = 11;
               break;
            }
            case 110: {
               j = 83;
               break;
            }
            case 111: {
               j = 219;
               break;
            }
            case 112: {
               j = 247;
               break;
            }
            case 113: {
               j = 252;
               break;
            }
            case 114: {
               j = 249;
               break;
            }
            case 115: {
               j = 110;
               break;
            }
            case 116: {
               j = 141;
               break;
            }
            case 117: {
               j = 73;
               break;
            }
            case 118: {
               j = 95;
               break;
            }
            case 119: {
               j = 88;
               break;
            }
            case 120: {
               j = 230;
               break;
            }
            case 121: {
               j = 156;
               break;
            }
            case 122: {
               j = 58;
               break;
            }
            case 123: {
               j = 242;
               break;
            }
            case 124: {
               j = 21;
               break;
            }
            case 125: {
               j = 97;
               break;
            }
            case 126: {
               j = 63;
               break;
            }
            case 127: {
               j = 113;
               break;
            }
            case 128: {
               j = 184;
               break;
            }
            case 129: {
               j = 65;
               break;
            }
            case 130: {
               j = 27;
               break;
            }
            case 131: {
               j = 29;
               break;
            }
            case 132: {
               j = 52;
               break;
            }
            case 133: {
               j = 216;
               break;
            }
            case 134: {
               j = 147;
               break;
            }
            case 135: {
               j = 148;
               break;
            }
            case 136: {
               j = 183;
               break;
            }
            case 137: {
               j = 152;
               break;
            }
            case 138: {
               j = 117;
               break;
            }
            case 139: {
               j = 151;
               break;
            }
            case 140: {
               j = 25;
               break;
            }
            case 141: {
               j = 17;
               break;
            }
            case 142: {
               j = 213;
               break;
            }
            case 143: {
               j = 109;
               break;
            }
            case 144: {
               j = 195;
               break;
            }
            case 145: {
               j = 100;
               break;
            }
            case 146: {
               j = 232;
               break;
            }
            case 147: {
               j = 64;
               break;
            }
            case 148: {
               j = 149;
               break;
            }
            case 149: {
               j = 31;
               break;
            }
            case 150: {
               j = 175;
               break;
            }
            case 151: {
               j = 99;
               break;
            }
            case 152: {
               j = 182;
               break;
            }
            case 153: {
               j = 165;
               break;
            }
            case 154: {
               j = 162;
               break;
            }
            case 155: {
               j = 54;
               break;
            }
            case 156: {
               j = 126;
               break;
            }
            case 157: {
               j = 215;
               break;
            }
            case 158: {
               j = 225;
               break;
            }
            case 159: {
               j = 94;
               break;
            }
            case 160: {
               j = 133;
               break;
            }
            case 161: {
               j = 67;
               break;
            }
            case 162: {
               j = 40;
               break;
            }
            case 163: {
               j = 158;
               break;
            }
            case 164: {
               j = 250;
               break;
            }
            case 165: {
               j = 254;
               break;
            }
            case 166: {
               j = 84;
               break;
            }
            case 167: {
               j = 92;
               break;
            }
            case 168: {
               j = 79;
               break;
            }
            case 169: {
               j = 102;
               break;
            }
            case 170: {
               j = 45;
               break;
            }
            case 171: {
               j = 61;
               break;
            }
            case 172: {
               j = 128;
               break;
            }
            case 173: {
               j = 236;
               break;
            }
            case 174: {
               j = 78;
               break;
            }
            case 175: {
               j = 6;
               break;
            }
            case 176: {
               j = 170;
               break;
            }
            case 177: {
               j = 244;
               break;
            }
            case 178: {
               j = 105;
               break;
            }
            case 179: {
               j = 218;
               break;
            }
            case 180: {
               j = 4;
               break;
            }
            case 181: {
               j = 98;
               break;
            }
            case 182: {
               j = 231;
               break;
            }
            case 183: {
               j = 193;
               break;
            }
            case 184: {
               j = 13;
               break;
            }
            case 185: {
               j = 192;
               break;
            }
            case 186: {
               j = 140;
               break;
            }
            case 187: {
               j = 179;
               break;
            }
            case 188: {
               j = 176;
               break;
            }
            case 189: {
               j = 7;
               break;
            }
            case 190: {
               j = 127;
               break;
            }
            case 191: {
               j = 174;
               break;
            }
            case 192: {
               j = 42;
               break;
            }
            case 193: {
               j = 101;
               break;
            }
            case 194: {
               j = 234;
               break;
            }
            case 195: {
               j = 87;
               break;
            }
            case 196: {
               j = 86;
               break;
            }
            case 197: {
               j = 251;
               break;
            }
            case 198: {
               j = 201;
               break;
            }
            case 199: {
               j = 190;
               break;
            }
            case 200: {
               j = 229;
               break;
            }
            case 201: {
               j = 16;
               break;
            }
            case 202: {
               j = 59;
               break;
            }
            case 203: {
               j = 186;
               break;
            }
            case 204: {
               j = 245;
               break;
            }
            case 205: {
               j = 114;
               break;
            }
            case 206: {
               j = 124;
               break;
            }
            case 207: {
               j = 47;
               break;
            }
            case 208: {
               j = 80;
               break;
            }
            case 209: {
               j = 137;
               break;
            }
            case 210: {
               j = 198;
               break;
            }
            case 211: {
               j = 255;
               break;
            }
            case 212: {
               j = 145;
               break;
            }
            case 213: {
               j = 68;
               break;
            }
            case 214: {
               j = 56;
               break;
            }
            case 215: {
               j = 138;
               break;
            }
            case 216: {
               j = 169;
               break;
            }
            case 217: {
               j = 37;
               break;
            }
            case 218: {
               j = 207;
               break;
            }
            case 219: {
               j = 214;
               break;
            }
            case 220: {
               j = 49;
               break;
            }
            case 221: {
               j = 217;
               break;
            }
            case 222: {
               j = 28;
               break;
            }
            case 223: {
               j = 131;
               break;
            }
            case 224: {
               j = 111;
               break;
            }
            case 225: {
               j = 93;
               break;
            }
            case 226: {
               j = 12;
               break;
            }
            case 227: {
               j = 139;
               break;
            }
            case 228: {
               j = 46;
               break;
            }
            case 229: {
               j = 210;
               break;
            }
            case 230: {
               j = 173;
               break;
            }
            case 231: {
               j = 33;
               break;
            }
            case 232: {
               j = 135;
               break;
            }
            case 233: {
               j = 129;
               break;
            }
            case 234: {
               j = 62;
               break;
            }
            case 235: {
               j = 5;
               break;
            }
            case 236: {
               j = 38;
               break;
            }
            case 237: {
               j = 150;
               break;
            }
            case 238: {
               j = 227;
               break;
            }
            case 239: {
               j = 20;
               break;
            }
            case 240: {
               j = 24;
               break;
            }
            case 241: {
               j = 120;
               break;
            }
            case 242: {
               j = 178;
               break;
            }
            case 243: {
               j = 143;
               break;
            }
            case 244: {
               j = 81;
               break;
            }
            case 245: {
               j = 39;
               break;
            }
            case 246: {
               j = 82;
               break;
            }
            case 247: {
               j = 118;
               break;
            }
            case 248: {
               j = 209;
               break;
            }
            case 249: {
               j = 76;
               break;
            }
            case 250: {
               j = 180;
               break;
            }
            case 251: {
               j = 132;
               break;
            }
            case 252: {
               j = 167;
               break;
            }
            case 253: {
               j = 71;
               break;
            }
            case 254: {
               j = 238;
               break;
            }
            default: {
               j = 196;
               break;
            }
         }
         final int k = j;
         // n comes from the low byte of paramInt2 minus j, wrapped into 0..255. For example, a low
         // byte of 10 with j = 30 gives -20, which becomes 236.
         int n = (paramInt2 & 0xFF) - k;
         if (n < 0) {
            n += 256;
         }
         // m does the same with the second byte of paramInt2, so even and odd positions start from
         // different keys.
         int high = (paramInt2 & 0xFFFF) >>> 8;
         int m = high - k;
         if (m < 0) {
            m += 256;
         }
         // Even positions are XORed with n and odd ones with m. After each use that key rotates
         // right by 3 bits within a byte and absorbs the character just produced, so each output
         // depends on every earlier one of the same parity. For example, rotating 0x81 gives 0x30.
         for (int i1 = 0; i1 < arrayOfChar.length; i1++) {
            int i2 = i1 % 2;
            if (i2 == 0) {
               arrayOfChar[i1] ^= n;
               n = (n >>> 3 | n << 5) & 0xFF;
               n ^= arrayOfChar[i1] & 0xFF;
            } else {
               arrayOfChar[i1] ^= m;
               m = (m >>> 3 | m << 5) & 0xFF;
               m ^= arrayOfChar[i1] & 0xFF;
            }
         }
         // Caches the interned result so the slot is not decoded again.
         decodedStrings[i] = new String(arrayOfChar).intern();
      }
      return decodedStrings[i];
   }
   
}
