/*
 * Holds one sprite of a texture atlas: its tile size, where it sits in the atlas, its inset UV
 * edges, and a list of pages, each an array of mip levels of ARGB pixels. Loading runs readFrom
 * (reset and tile size), then loadFrames (read the image and slice it into pages by timeline
 * metadata), then bakeFrames (mip data). After that, layout places the sprite and computes its
 * UVs. advanceFrame ticks the animation and uploads changed or blended pixels. An optional parent
 * sprite receives most of these calls: tile size, page list, reset, layout and loading. Overlay
 * and underlay variants take this sprite's geometry through copyFrom.
 */
package unnamed;

import app.geometry.Guard;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.function.Function;

public class Sprite {
   /**
    * Filled once by the static initializer; decodeString reads a slot here and caches the decoded
    * form at the same index of decodedStrings.
    */
   private static final String[] encryptedStrings;
   /**
    * Cache of the same length, 22; a slot stays null until decodeString first decodes it, and
    * later calls return the interned string.
    */
   private static final String[] decodedStrings;
   private final String name;
   /**
    * Raw list whose elements are int[][] pages (one int[] per mip level) or null, where ensurePage
    * padded a gap; setPages shares the same list object with the parent.
    */
   protected List pages;
   /**
    * Scratch buffer reused by blendFrames across ticks so blending does not allocate each time.
    */
   protected int[][] pixels;
   /**
    * Null means not animated, and advanceFrame then returns at once; reset clears it and
    * loadFrames sets it.
    */
   private Timeline timeline;
   protected boolean repeat;
   /**
    * layout stores the x and y offset it is given here, not a size; uploads pass width and height
    * as the destination position.
    */
   protected int width;
   protected int height;
   protected int tileWidth;
   protected int tileHeight;
   /**
    * Normalised atlas UV edges from layout, each pulled inward by a hundredth of a texel.
    */
   private float left;
   private float right;
   private float top;
   private float bottom;
   /**
    * Position in the timeline's frame list, and ticks spent on it; both are zeroed by reset and by
    * each frame change.
    */
   protected int currentIndex;
   protected int elapsedTicks;
   /**
    * -1 means unassigned; syncDepth fills it once and copyFrom copies it except from the atlas
    * default sprite.
    */
   private int depth;
   public float minX;
   public float minY;
   public int sourceWidth;
   public int sourceHeight;
   /**
    * -1 means no GL texture yet; uploadTexture allocates one lazily and deleteTexture restores -1.
    */
   public int textureId = -1;
   /**
    * Created only when Log.isParentSpriteEnabled is true at construction; it is built with the
    * private constructor, so it never has a parent of its own.
    */
   public Sprite parent = null;
   public boolean animated = false;
   public int order = 0;
   public Sprite overlay = null;
   public Sprite underlay = null;
   /**
    * Set on overlay and underlay sprites; loadFrames returns right after slicing for them.
    */
   public boolean derived = false;
   public boolean dirty = false;
   public boolean locked = false;
   public Sprite previous = null;

   /**
    * Builds a parent sprite; unlike the protected constructor it creates no parent, so the chain
    * is one level deep, and it sets animated, which advanceFrame later passes as flipY.
    */
   private Sprite(String name, boolean animated) {
      this.pages = Lists.newArrayList();
      this.depth = -1;
      this.name = name;
      this.animated = animated;
   }

   protected Sprite(String name) {
      this.pages = Lists.newArrayList();
      this.depth = -1;
      this.name = name;
      // The parent's name is this sprite's name plus a decoded suffix.
      if (Log.isParentSpriteEnabled()) {
         this.parent = new Sprite(this.getName() + decodeString(27062, 29922), true);
      }

   }

   protected static Sprite fromName(NamespacedId id) {
      return new Sprite(id.toString());
   }

   /**
    * Stores the atlas offset and computes UVs for the current tileWidth and tileHeight, so the
    * tile size must be set first. Example with a 256x256 atlas, x=16, y=32 and a 16x16 tile: padU
    * = 0.01/256 ≈ 0.000039, so left ≈ 0.062539, right ≈ 0.124961, top ≈ 0.125039 and bottom ≈
    * 0.187461.
    */
   public void layout(int atlasWidth, int atlasHeight, int x, int y, boolean rep) {
      this.width = x;
      this.height = y;
      this.repeat = rep;

      // 0.009999999776482582 is the float 0.01 widened to double; dividing by the atlas size turns
      // it into a hundredth of one texel.
      float padU = (float)(0.009999999776482582 / (double)atlasWidth);
      float padV = (float)(0.009999999776482582 / (double)atlasHeight);
      this.left = (float)x / (float)atlasWidth + padU;
      this.right = (float)(x + this.tileWidth) / (float)atlasWidth - padU;
      this.top = (float)y / (float)atlasHeight + padV;
      this.bottom = (float)(y + this.tileHeight) / (float)atlasHeight - padV;
      // With a positive tile size, right exceeds left and bottom exceeds top, so these equal left
      // and top.
      this.minX = Math.min(this.left, this.right);
      this.minY = Math.min(this.top, this.bottom);

      // The parent is laid out as if its own texture were exactly one tile at the origin, so its
      // UVs span nearly 0 to 1.
      if(this.parent != null) {
         this.parent.layout(this.tileWidth, this.tileHeight, 0, 0, false);
      }

      // Variants follow every relayout of this sprite, because they take their geometry only by
      // copying.
      if(this.overlay != null) {
         this.overlay.copyFrom(this);
      }

      if(this.underlay != null) {
         this.underlay.copyFrom(this);
      }

   }

   /**
    * Copies geometry, UVs, texture id and order, but not pages, timeline, name or parent; it then
    * relays out its own parent with the copied tile size.
    */
   public void copyFrom(Sprite source) {
      this.width = source.width;
      this.height = source.height;
      this.tileWidth = source.tileWidth;
      this.tileHeight = source.tileHeight;
      this.repeat = source.repeat;
      this.left = source.left;
      this.right = source.right;
      this.top = source.top;
      this.bottom = source.bottom;
      // An identity comparison: depth is copied from any source except the atlas default sprite,
      // and this sprite keeps its own depth in that case.
      boolean isDefault = source == Log.getAtlas().getDefaultSprite();
      if(!isDefault) {
         this.depth = source.depth;
      }

      this.minX = source.minX;
      this.minY = source.minY;
      this.sourceWidth = source.sourceWidth;
      this.sourceHeight = source.sourceHeight;
      this.textureId = source.textureId;
      this.order = source.order;
      if(this.parent != null) {
         this.parent.layout(this.tileWidth, this.tileHeight, 0, 0, false);
      }

   }

   public int getWidth() {
      return this.width;
   }

   public int getHeight() {
      return this.height;
   }

   public int getTileWidth() {
      return this.tileWidth;
   }

   public int getTileHeight() {
      return this.tileHeight;
   }

   public float getLeft() {
      return this.left;
   }

   public float getRight() {
      return this.right;
   }

   /**
    * Maps a 0–16 coordinate linearly onto left..right; with left 0.0625, right 0.125 and t = 8 the
    * result is 0.09375. unlerpX is the inverse.
    */
   public float lerpX(double t) {
      float span = this.right - this.left;
      return this.left + span * (float)t / 16.0F;
   }

   public float unlerpX(float v) {
      float span = this.right - this.left;
      return (v - this.left) / span * 16.0F;
   }

   public float getTop() {
      return this.top;
   }

   public float getBottom() {
      return this.bottom;
   }

   /**
    * The vertical counterpart of lerpX on top..bottom; unlerpY inverts it.
    */
   public float lerpY(double t) {
      float span = this.bottom - this.top;
      return this.top + span * (float)t / 16.0F;
   }

   public float unlerpY(float v) {
      float span = this.bottom - this.top;
      return (v - this.top) / span * 16.0F;
   }

   public String getName() {
      return this.name;
   }

   /**
    * Called once per tick. When elapsedTicks reaches the current entry's frame time, it moves to
    * the next entry and uploads that entry's page. Between frame changes it blends if the timeline
    * interpolates. Example with frame times 2 and entries [0, 1]: the first call makes elapsed 1
    * and may blend; the second reaches 2, moves to entry 1 and uploads page 1.
    */
   public void advanceFrame() {
      if(this.timeline == null) {
         return;
      }

      ++this.elapsedTicks;
      if(this.elapsedTicks >= this.timeline.getFrameTime(this.currentIndex)) {
         int previousPage = this.timeline.getFrameIndex(this.currentIndex);
         // a frame count of zero means one frame per page
         int total = this.timeline.getFrameCount() == 0 ? this.pages.size() : this.timeline.getFrameCount();
         // Wraps to entry 0 after the last one; if total is zero, the modulo throws
         // ArithmeticException.
         this.currentIndex = (this.currentIndex + 1) % total;
         this.elapsedTicks = 0;
         int newPage = this.timeline.getFrameIndex(this.currentIndex);
         boolean linear = false;
         // animated is true for sprites made by the private constructor, so parent sprites upload
         // flipped.
         boolean flipY = this.animated;
         // The upload is skipped when two consecutive entries show the same page, or when the page
         // index lies outside the page list.
         if(previousPage != newPage && newPage >= 0 && newPage < this.pages.size()) {
            GlDraw.uploadTextureMipmap((int[][])this.pages.get(newPage), this.tileWidth, this.tileHeight, this.width, this.height, linear, flipY);
         }
      } else if(this.timeline.isInterpolate()) {
         this.blendFrames();
      }
   }

   private void blendFrames() {
      // t is the weight of the current frame: it is 1 at zero elapsed ticks and falls toward 0
      // near the frame time. With frame time 4 and elapsed 1, t = 0.75, so a channel going from
      // 200 to 100 becomes 0.75·200 + 0.25·100 = 175.
      double t = 1.0D - (double)this.elapsedTicks / this.timeline.getFrameTime(this.currentIndex);
      int current = this.timeline.getFrameIndex(this.currentIndex);
      int size = this.timeline.getFrameCount() == 0 ? this.pages.size() : this.timeline.getFrameCount();
      int nextPage = this.timeline.getFrameIndex((this.currentIndex + 1) % size);
      if(current != nextPage && nextPage >= 0 && nextPage < this.pages.size()) {
         int[][] fromFrame = (int[][])this.pages.get(current);
         int[][] toFrame = (int[][])this.pages.get(nextPage);
         // The outer buffer is rebuilt only when the number of mip levels changes; existing level
         // arrays are kept and reused.
         if(this.pixels == null || this.pixels.length != fromFrame.length) {
            this.pixels = new int[fromFrame.length][];
         }

         for(int i = 0; i < fromFrame.length; ++i) {
            if(this.pixels[i] == null) {
               this.pixels[i] = new int[fromFrame[i].length];
            }

            // only mip levels of matching size are blended
            if(i < toFrame.length && toFrame[i].length == fromFrame[i].length) {
               // Levels that fail the size check keep whatever the buffer held from an earlier
               // blend.
               for(int j = 0; j < fromFrame[i].length; ++j) {
                  int fromPixel = fromFrame[i][j];
                  int toPixel = toFrame[i][j];
                  int red = this.blendChannel(t, fromPixel >> 16 & 255, toPixel >> 16 & 255);
                  int green = this.blendChannel(t, fromPixel >> 8 & 255, toPixel >> 8 & 255);
                  int blue = this.blendChannel(t, fromPixel & 255, toPixel & 255);
                  // The mask -16777216 is 0xFF000000, so alpha comes unchanged from the current
                  // frame and only RGB is blended.
                  this.pixels[i][j] = fromPixel & -16777216 | red << 16 | green << 8 | blue;
               }
            }
         }

         // Blended pixels always upload with linear and flipY false, whatever animated says.
         GlDraw.uploadTextureMipmap(this.pixels, this.tileWidth, this.tileHeight, this.width, this.height, false, false);
      }
   }

   /**
    * Linear mix truncated toward zero; for t in [0,1] and channels in 0..255 the result stays
    * within 0..255.
    */
   private int blendChannel(double t, int from, int to) {
      return (int)(t * (double)from + (1.0D - t) * (double)to);
   }

   /**
    * Throws for an index outside the list, and returns null for a slot padded by ensurePage.
    */
   public int[][] getPage(int index) {
      return (int[][])this.pages.get(index);
   }

   public int getPageCount() {
      return this.pages.size();
   }

   /**
    * Also forwards the size to the parent, so both keep one tile size.
    */
   public void setTileWidth(int value) {
      this.tileWidth = value;
      if(this.parent != null) {
         this.parent.setTileWidth(this.tileWidth);
      }
   }

   public void setTileHeight(int value) {
      this.tileHeight = value;
      if(this.parent != null) {
         this.parent.setTileHeight(this.tileHeight);
      }
   }

   /**
    * Starts from reset, so the timeline, pages and counters of this sprite and its parent are
    * cleared. With keepFrames the tile is forced square at data.width, so a tall image can later
    * be cut into square frames. Without it, a non-square size throws RuntimeException.
    */
   public void readFrom(SpriteData data, boolean keepFrames) throws IOException {
      this.reset();
      this.tileWidth = data.width;
      this.tileHeight = data.height;
      if(keepFrames) {
         this.tileHeight = this.tileWidth;
      } else if(data.height != data.width) {
         throw new RuntimeException(decodeString(27046, 18504));
      }

      // Writes the parent's fields directly rather than through the setters; the parent has no
      // parent, so nothing is lost.
      if(this.parent != null) {
         this.parent.tileWidth = this.tileWidth;
         this.parent.tileHeight = this.tileHeight;
      }

   }

   /**
    * Needs readFrom first for tileWidth, and frameCount of at least 1, because frames[0] is
    * written. frameCount sets the number of mip slots per page, but only level 0 is filled here.
    * Later levels stay null, and sliceFrame skips them.
    */
   public void loadFrames(ResourcePack2 source, int frameCount) throws IOException {
      BufferedImage atlasImage = GlDraw.readBufferedImage(source.getInputStream());
      // The image is rescaled to the tile width, so slicing below can rely on rows of exactly
      // tileWidth pixels.
      if(this.tileWidth != atlasImage.getWidth()) {
         atlasImage = TextureHelper.scaleToWidth(atlasImage, this.tileWidth);
      }

      Timeline timeline = (Timeline)source.getMetadata(decodeString(27053, 3810));
      int[][] frames = new int[frameCount][];
      frames[0] = new int[atlasImage.getWidth() * atlasImage.getHeight()];
      atlasImage.getRGB(0, 0, atlasImage.getWidth(), atlasImage.getHeight(), frames[0], 0, atlasImage.getWidth());
      // Without animation metadata, the whole image becomes the only page.
      if(timeline == null) {
         this.pages.add(frames);
      } else {
         // The number of square frames stacked vertically; for example a 16x64 image with
         // tileWidth 16 gives 4.
         int frameSize = atlasImage.getHeight() / this.tileWidth;
         // Explicit frame list: each referenced index must be below frameSize or a
         // RuntimeException carries the index. Pages are stored at their frame index, so indices
         // never referenced stay null, and a repeated index just rewrites the same slice.
         if(timeline.getFrameCount() > 0) {
            Iterator frameIndices = timeline.getFrameIndexSet().iterator();

            while(frameIndices.hasNext()) {
               int frameIndex = (Integer)frameIndices.next();
               if(frameIndex >= frameSize) {
                  throw new RuntimeException(decodeString(27061, 4314) + frameIndex);
               }

               this.ensurePage(frameIndex);
               this.pages.set(frameIndex, sliceFrame(frames, this.tileWidth, this.tileWidth, frameIndex));
            }

            this.timeline = timeline;
         } else {
            // No frame list: every stacked frame becomes a page in order, and a new timeline lists
            // each once using the metadata's default frame time and interpolate flag.
            List newPages = Lists.newArrayList();

            for(int i = 0; i < frameSize; ++i) {
               this.pages.add(sliceFrame(frames, this.tileWidth, this.tileWidth, i));
               newPages.add(new FrameRef(i, -1));
            }

            this.timeline = new Timeline(newPages, this.tileWidth, this.tileHeight, timeline.getDefaultFrameTime(), timeline.isInterpolate());
         }
      }

      // Derived variants stop here: no variant lookup, no colour fill, no parent loading.
      if(this.derived) {
         return;
      }

      if(Log.isVariantLoadingEnabled()) {
         this.loadVariants();
      }

      // Every non-null level of each page gets the transparent-pixel fill, except for sprites
      // whose name starts with a decoded prefix; at this point only level 0 is non-null.
      for(int pageIndex = 0; pageIndex < this.pages.size(); ++pageIndex) {
         int[][] pageFrames = (int[][])this.pages.get(pageIndex);
         if(pageFrames != null && !this.name.startsWith(decodeString(27051, 20105))) {
            for(int level = 0; level < pageFrames.length; ++level) {
               int[] row = pageFrames[level];
               this.averageColor(row);
            }
         }
      }

      // The parent loads from the resource that the resource manager finds for this source's pack
      // type, with the same frameCount; since it has no parent, the recursion stops there.
      if(this.parent != null) {
         ResourcePack2 parentSource = Log.getResourceManager().find(source.getPackType());
         this.parent.loadFrames(parentSource, frameCount);
      }
   }

   /**
    * Replaces each page with generated mip data for mipmapLevels levels. Null pages are not
    * carried over, so later pages move down one index per gap. A failure is wrapped in an
    * ErrorReport, naming the page index and a snapshot, and rethrown as ErrorWrapper.
    */
   public void bakeFrames(int mipmapLevels) {
      List newPages = Lists.newArrayList();

      for(int i = 0; i < this.pages.size(); ++i) {
         int[][] page = (int[][])this.pages.get(i);
         if(page != null) {
            try {
               newPages.add(GlDraw.generateMipmapData(mipmapLevels, this.tileWidth, page));
            } catch (Throwable t) {
               ErrorReport report = ErrorReport.create(t, decodeString(27060, -9200));
               ReportCategory category = report.makeCategory(decodeString(27043, -13060));
               category.addDetail(decodeString(27042, 16418), Integer.valueOf(i));
               category.addDetail(decodeString(27048, 11752), new PageSnapshot(this, page));
               throw new ErrorWrapper(report);
            }
         }
      }

      // setPages first hands this new list to the parent, so parent.bakeFrames then builds from
      // the already baked pages.
      this.setPages(newPages);
      if(this.parent != null) {
         this.parent.bakeFrames(mipmapLevels);
      }

   }

   /**
    * Pads with nulls through index inclusive; with size 1 and index 3, three nulls are added,
    * giving size 4. The parent is padded to match.
    */
   private void ensurePage(int index) {
      for(int i = this.pages.size(); i <= index; ++i) {
         this.pages.add((Object)null);
      }

      if(this.parent != null) {
         this.parent.ensurePage(index);
      }

   }

   /**
    * For each mip level i the slice holds (srcWidth>>i)·(srcHeight>>i) ints starting at offset
    * times that size. With 16x16 and offset 2, level 0 copies 256 ints from 512 and level 1 copies
    * 64 ints from 128. Null levels stay null.
    */
   private static int[][] sliceFrame(int[][] source, int srcWidth, int srcHeight, int offset) {
      int[][] result = new int[source.length][];

      for(int i = 0; i < source.length; ++i) {
         int[] row = source[i];
         if(row != null) {
            result[i] = new int[(srcWidth >> i) * (srcHeight >> i)];
            System.arraycopy(row, offset * result[i].length, result[i], 0, result[i].length);
         }
      }

      return result;
   }

   /**
    * Empties the list in place; since setPages shares list objects with the parent, the parent's
    * call may be clearing that same list again.
    */
   public void clearPages() {
      this.pages.clear();
      if(this.parent != null) {
         this.parent.clearPages();
      }

   }

   public boolean hasTimeline() {
      return this.timeline != null;
   }

   /**
    * The parent receives the same list object, not a copy, so later additions through either
    * sprite are seen by both.
    */
   public void setPages(List newPages) {
      this.pages = newPages;
      if(this.parent != null) {
         this.parent.setPages(newPages);
      }

   }

   /**
    * Drops the timeline and swaps in a fresh empty list, then zeroes the animation counters; the
    * parent's reset then installs its own separate empty list.
    */
   private void reset() {
      this.timeline = null;
      this.setPages(Lists.newArrayList());
      this.currentIndex = 0;
      this.elapsedTicks = 0;
      if(this.parent != null) {
         this.parent.reset();
      }

   }

   /**
    * Joins the name, page count, repeat flag, offset, tile size and UV edges, each after a decoded
    * label.
    */
   @Override
   public String toString() {
      return decodeString(27045, -22369) + this.name + '\'' + decodeString(27063, 25344) + this.pages.size() + decodeString(27044, -4418) + this.repeat + decodeString(27055, 23650) + this.width + decodeString(27050, -22272) + this.height + decodeString(27040, 29316) + this.tileHeight + decodeString(27041, -15556) + this.tileWidth + decodeString(27054, -11484) + this.left + decodeString(27052, -21216) + this.right + decodeString(27057, -6004) + this.top + decodeString(27049, 13018) + this.bottom + '}';
   }

   /**
    * Always false here; canHandleWith always returns true and children is always empty, whatever
    * the arguments.
    */
   public boolean canHandle(Finder2 node, NamespacedId id) {
      return false;
   }

   public boolean canHandleWith(Finder2 node, NamespacedId id, Function fn) {
      return true;
   }

   public Collection children() {
      return ImmutableList.of();
   }

   public int getDepth() {
      return this.depth;
   }

   public void setDepth(int value) {
      this.depth = value;
   }

   /**
    * Assigns the counter's next value only while depth is negative, so repeated calls keep the
    * first value; setDepth(-1) allows a new one.
    */
   public void syncDepth(SequenceCounter counter) {
      if(this.depth >= 0) {
         return;
      }

      this.depth = counter.next();
   }

   // Replaces (nearly) transparent pixels with the average colour of the visible ones.
   private void averageColor(int[] row) {
      if(row == null) {
         return;
      }

      long sumR = 0L;
      long sumG = 0L;
      long sumB = 0L;
      long count = 0L;

      for(int i = 0; i < row.length; ++i) {
         int pixel = row[i];
         int alpha = pixel >> 24 & 255;
         if(alpha >= 16) {
            int red = pixel >> 16 & 255;
            int green = pixel >> 8 & 255;
            int blue = pixel & 255;
            sumR += (long)red;
            sumG += (long)green;
            sumB += (long)blue;
            ++count;
         }
      }

      if(count <= 0L) {
         return;
      }

      // Integer division truncates each channel, and the alpha byte is left 0, so filled pixels
      // stay fully transparent.
      int average = (int)(sumR / count) << 16 | (int)(sumG / count) << 8 | (int)(sumB / count);

      for(int i = 0; i < row.length; ++i) {
         int pixel = row[i];
         int alpha = pixel >> 24 & 255;
         if(alpha < 16) {
            row[i] = average;
         }
      }
   }

   /**
    * The same mapping as unlerpX, computed in float and only then widened to double.
    */
   public double fractionX(float v) {
      float span = this.right - this.left;
      return (double)((v - this.left) / span * 16.0F);
   }

   public double fractionY(float v) {
      float span = this.bottom - this.top;
      return (double)((v - this.top) / span * 16.0F);
   }

   /**
    * Generates and allocates a texture only on the first call; every call then binds it, so
    * callers may call this repeatedly.
    */
   public void uploadTexture() {
      if(this.textureId < 0) {
         this.textureId = GlDraw.genTexture();
         GlDraw.allocateTexture(this.textureId, this.order, this.tileWidth, this.tileHeight);
         TextureHelper.initTextureParameters();
      }

      TextureHelper.bindTexture(this.textureId);
   }

   /**
    * A no-op when no texture exists; restoring -1 makes the next uploadTexture allocate anew.
    */
   public void deleteTexture() {
      if(this.textureId < 0) {
         return;
      }

      GlDraw.deleteTexture(this.textureId);
      this.textureId = -1;
   }

   /**
    * Shifts by minX, then scales by sourceWidth/tileWidth; with minX 0.0625, v 0.09375,
    * sourceWidth 32 and tileWidth 16 the result is 0.03125·2 = 0.0625.
    */
   public float toLocalX(float v) {
      v -= this.minX;
      float scale = (float)this.sourceWidth / (float)this.tileWidth;
      v *= scale;
      return v;
   }

   public float toLocalY(float v) {
      v -= this.minY;
      float scale = (float)this.sourceHeight / (float)this.tileHeight;
      v *= scale;
      return v;
   }

   /**
    * A new list over the same page arrays, so the list can change independently but the pixels
    * cannot.
    */
   public List copyPages() {
      List copy = new ArrayList();
      copy.addAll(this.pages);
      return copy;
   }

   public Timeline getTimeline() {
      return this.timeline;
   }

   public void setTimeline(Timeline value) {
      this.timeline = value;
   }

   /**
    * For each variant whose Guard flag is on, it forms the name with a decoded suffix, resolves it
    * through the atlas and checks that the resource exists. It then builds a derived sprite,
    * copies this sprite's geometry and registers it with the atlas. A repeated call replaces an
    * earlier variant reference.
    */
   private void loadVariants() {
      if(Guard.overlayVariants) {
         String varName = this.name + decodeString(27056, -17134);
         NamespacedId texId = new NamespacedId(varName);
         texId = Log.getAtlas().resolveLocation(texId);
         if(Log.hasResource(texId)) {
            this.overlay = new Sprite(varName);
            this.overlay.derived = true;
            this.overlay.copyFrom(this);
            Log.getAtlas().registerSprite(Log.getResourceManager(), this.overlay);
         }
      }

      if(Guard.underlayVariants) {
         String varName = this.name + decodeString(27047, -25919);
         NamespacedId texId = new NamespacedId(varName);
         texId = Log.getAtlas().resolveLocation(texId);
         if(Log.hasResource(texId)) {
            this.underlay = new Sprite(varName);
            this.underlay.derived = true;
            this.underlay.copyFrom(this);
            Log.getAtlas().registerSprite(Log.getResourceManager(), this.underlay);
         }
      }
   }

   /**
    * (key ^ 0x69a5) & 0xffff picks the slot; the first decode of a slot fills the cache, later
    * calls return it directly.
    */
   private static String decodeString(int key, int seed) {
      int index = key ^ 0x69a5;
      index &= '\uffff';
      if(decodedStrings[index] == null) {
         char[] chars = encryptedStrings[index].toCharArray();
         int base;
         // The low byte of the first character picks a base value from this table; any other byte
         // falls to the default.
         switch(chars[0] & 255) {
         case 0:
            base = 234;
            break;
         case 1:
            base = 165;
            break;
         case 2:
            base = 194;
            break;
         case 3:
            base = 128;
            break;
         case 4:
            base = 27;
            break;
         case 5:
            base = 10;
            break;
         case 6:
            base = 151;
            break;
         case 7:
            base = 184;
            break;
         case 8:
            base = 125;
            break;
         case 9:
            base = 204;
            break;
         case 10:
            base = 108;
            break;
         case 11:
            base = 92;
            break;
         case 12:
            base = 180;
            break;
         case 13:
            base = 230;
            break;
         case 14:
            base = 98;
            break;
         case 15:
            base = 93;
            break;
         case 16:
            base = 228;
            break;
         case 17:
            base = 163;
            break;
         case 18:
            base = 1;
            break;
         case 19:
            base = 113;
            break;
         case 20:
            base = 83;
            break;
         case 21:
            base = 132;
            break;
         case 22:
            base = 166;
            break;
         case 23:
            base = 195;
            break;
         case 24:
            base = 7;
            break;
         case 25:
            base = 28;
            break;
         case 26:
            base = 101;
            break;
         case 27:
            base = 170;
            break;
         case 28:
            base = 21;
            break;
         case 29:
            base = 148;
            break;
         case 30:
            base = 88;
            break;
         case 31:
            base = 84;
            break;
         case 32:
            base = 36;
            break;
         case 33:
            base = 46;
            break;
         case 34:
            base = 171;
            break;
         case 35:
            base = 224;
            break;
         case 36:
            base = 247;
            break;
         case 37:
            base = 15;
            break;
         case 38:
            base = 183;
            break;
         case 39:
            base = 4;
            break;
         case 40:
            base = 172;
            break;
         case 41:
            base = 210;
            break;
         case 42:
            base = 154;
            break;
         case 43:
            base = 115;
            break;
         case 44:
            base = 217;
            break;
         case 45:
            base = 221;
            break;
         case 46:
            base = 35;
            break;
         case 47:
            base = 61;
            break;
         case 48:
            base = 11;
            break;
         case 49:
            base = 112;
            break;
         case 50:
            base = 56;
            break;
         case 51:
            base = 146;
            break;
         case 52:
            base = 169;
            break;
         case 53:
            base = 81;
            break;
         case 54:
            base = 114;
            break;
         case 55:
            base = 243;
            break;
         case 56:
            base = 213;
            break;
         case 57:
            base = 201;
            break;
         case 58:
            base = 124;
            break;
         case 59:
            base = 199;
            break;
         case 60:
            base = 65;
            break;
         case 61:
            base = 50;
            break;
         case 62:
            base = 225;
            break;
         case 63:
            base = 54;
            break;
         case 64:
            base = 164;
            break;
         case 65:
            base = 254;
            break;
         case 66:
            base = 160;
            break;
         case 67:
            base = 29;
            break;
         case 68:
            base = 130;
            break;
         case 69:
            base = 8;
            break;
         case 70:
            base = 251;
            break;
         case 71:
            base = 49;
            break;
         case 72:
            base = 208;
            break;
         case 73:
            base = 71;
            break;
         case 74:
            base = 147;
            break;
         case 75:
            base = 19;
            break;
         case 76:
            base = 140;
            break;
         case 77:
            base = 218;
            break;
         case 78:
            base = 20;
            break;
         case 79:
            base = 158;
            break;
         case 80:
            base = 94;
            break;
         case 81:
            base = 226;
            break;
         case 82:
            base = 219;
            break;
         case 83:
            base = 189;
            break;
         case 84:
            base = 212;
            break;
         case 85:
            base = 69;
            break;
         case 86:
            base = 143;
            break;
         case 87:
            base = 174;
            break;
         case 88:
            base = 198;
            break;
         case 89:
            base = 214;
            break;
         case 90:
            base = 62;
            break;
         case 91:
            base = 121;
            break;
         case 92:
            base = 246;
            break;
         case 93:
            base = 119;
            break;
         case 94:
            base = 188;
            break;
         case 95:
            base = 123;
            break;
         case 96:
            base = 209;
            break;
         case 97:
            base = 249;
            break;
         case 98:
            base = 202;
            break;
         case 99:
            base = 191;
            break;
         case 100:
            base = 153;
            break;
         case 101:
            base = 187;
            break;
         case 102:
            base = 104;
            break;
         case 103:
            base = 16;
            break;
         case 104:
            base = 97;
            break;
         case 105:
            base = 215;
            break;
         case 106:
            base = 168;
            break;
         case 107:
            base = 66;
            break;
         case 108:
            base = 149;
            break;
         case 109:
            base = 135;
            break;
         case 110:
            base = 60;
            break;
         case 111:
            base = 181;
            break;
         case 112:
            base = 200;
            break;
         case 113:
            base = 14;
            break;
         case 114:
            base = 173;
            break;
         case 115:
            base = 127;
            break;
         case 116:
            base = 105;
            break;
         case 117:
            base = 157;
            break;
         case 118:
            base = 91;
            break;
         case 119:
            base = 103;
            break;
         case 120:
            base = 18;
            break;
         case 121:
            base = 106;
            break;
         case 122:
            base = 68;
            break;
         case 123:
            base = 176;
            break;
         case 124:
            base = 17;
            break;
         case 125:
            base = 137;
            break;
         case 126:
            base = 241;
            break;
         case 127:
            base = 79;
            break;
         case 128:
            base = 82;
            break;
         case 129:
            base = 118;
            break;
         case 130:
            base = 248;
            break;
         case 131:
            base = 196;
            break;
         case 132:
            base = 150;
            break;
         case 133:
            base = 78;
            break;
         case 134:
            base = 95;
            break;
         case 135:
            base = 255;
            break;
         case 136:
            base = 232;
            break;
         case 137:
            base = 67;
            break;
         case 138:
            base = 13;
            break;
         case 139:
            base = 235;
            break;
         case 140:
            base = 145;
            break;
         case 141:
            base = 24;
            break;
         case 142:
            base = 52;
            break;
         case 143:
            base = 58;
            break;
         case 144:
            base = 86;
            break;
         case 145:
            base = 227;
            break;
         case 146:
            base = 136;
            break;
         case 147:
            base = 245;
            break;
         case 148:
            base = 175;
            break;
         case 149:
            base = 122;
            break;
         case 150:
            base = 252;
            break;
         case 151:
            base = 238;
            break;
         case 152:
            base = 34;
            break;
         case 153:
            base = 44;
            break;
         case 154:
            base = 57;
            break;
         case 155:
            base = 55;
            break;
         case 156:
            base = 42;
            break;
         case 157:
            base = 152;
            break;
         case 158:
            base = 162;
            break;
         case 159:
            base = 26;
            break;
         case 160:
            base = 5;
            break;
         case 161:
            base = 117;
            break;
         case 162:
            base = 211;
            break;
         case 163:
            base = 142;
            break;
         case 164:
            base = 74;
            break;
         case 165:
            base = 72;
            break;
         case 166:
            base = 190;
            break;
         case 167:
            base = 102;
            break;
         case 168:
            base = 70;
            break;
         case 169:
            base = 139;
            break;
         case 170:
            base = 220;
            break;
         case 171:
            base = 138;
            break;
         case 172:
            base = 37;
            break;
         case 173:
            base = 30;
            break;
         case 174:
            base = 96;
            break;
         case 175:
            base = 126;
            break;
         case 176:
            base = 216;
            break;
         case 177:
            base = 64;
            break;
         case 178:
            base = 253;
            break;
         case 179:
            base = 133;
            break;
         case 180:
            base = 45;
            break;
         case 181:
            base = 89;
            break;
         case 182:
            base = 111;
            break;
         case 183:
            base = 193;
            break;
         case 184:
            base = 129;
            break;
         case 185:
            base = 85;
            break;
         case 186:
            base = 134;
            break;
         case 187:
            base = 161;
            break;
         case 188:
            base = 3;
            break;
         case 189:
            base = 75;
            break;
         case 190:
            base = 110;
            break;
         case 191:
            base = 9;
            break;
         case 192:
            base = 53;
            break;
         case 193:
            base = 47;
            break;
         case 194:
            base = 32;
            break;
         case 195:
            base = 87;
            break;
         case 196:
            base = 0;
            break;
         case 197:
            base = 23;
            break;
         case 198:
            base = 167;
            break;
         case 199:
            base = 197;
            break;
         case 200:
            base = 206;
            break;
         case 201:
            base = 242;
            break;
         case 202:
            base = 231;
            break;
         case 203:
            base = 59;
            break;
         case 204:
            base = 12;
            break;
         case 205:
            base = 76;
            break;
         case 206:
            base = 109;
            break;
         case 207:
            base = 207;
            break;
         case 208:
            base = 22;
            break;
         case 209:
            base = 222;
            break;
         case 210:
            base = 51;
            break;
         case 211:
            base = 100;
            break;
         case 212:
            base = 155;
            break;
         case 213:
            base = 156;
            break;
         case 214:
            base = 41;
            break;
         case 215:
            base = 244;
            break;
         case 216:
            base = 80;
            break;
         case 217:
            base = 120;
            break;
         case 218:
            base = 159;
            break;
         case 219:
            base = 144;
            break;
         case 220:
            base = 107;
            break;
         case 221:
            base = 178;
            break;
         case 222:
            base = 205;
            break;
         case 223:
            base = 99;
            break;
         case 224:
            base = 239;
            break;
         case 225:
            base = 141;
            break;
         case 226:
            base = 177;
            break;
         case 227:
            base = 63;
            break;
         case 228:
            base = 33;
            break;
         case 229:
            base = 182;
            break;
         case 230:
            base = 2;
            break;
         case 231:
            base = 6;
            break;
         case 232:
            base = 116;
            break;
         case 233:
            base = 90;
            break;
         case 234:
            base = 186;
            break;
         case 235:
            base = 203;
            break;
         case 236:
            base = 39;
            break;
         case 237:
            base = 38;
            break;
         case 238:
            base = 31;
            break;
         case 239:
            base = 233;
            break;
         case 240:
            base = 179;
            break;
         case 241:
            base = 185;
            break;
         case 242:
            base = 223;
            break;
         case 243:
            base = 77;
            break;
         case 244:
            base = 240;
            break;
         case 245:
            base = 229;
            break;
         case 246:
            base = 25;
            break;
         case 247:
            base = 73;
            break;
         case 248:
            base = 236;
            break;
         case 249:
            base = 192;
            break;
         case 250:
            base = 131;
            break;
         case 251:
            base = 43;
            break;
         case 252:
            base = 48;
            break;
         case 253:
            base = 40;
            break;
         case 254:
            base = 250;
            break;
         default:
            base = 237;
         }

         // Two running keys start from the seed's low and high bytes minus the base, wrapped into
         // 0..255.
         int k1 = (seed & 255) - base;
         if(k1 < 0) {
            k1 += 256;
         }

         int k2 = ((seed & '\uffff') >>> 8) - base;
         if(k2 < 0) {
            k2 += 256;
         }

         // Even positions use k1 and odd ones k2. After each character, its key is rotated left by
         // 5 bits within a byte and mixed with the decoded character, so every output depends on
         // the ones before it.
         for(int j = 0; j < chars.length; ++j) {
            char c = chars[j];
            if(j % 2 == 0) {
               chars[j] = (char)(c ^ k1);
               k1 = (k1 << 5 | k1 >>> 3) ^ chars[j];
               k1 &= 255;
            } else {
               chars[j] = (char)(c ^ k2);
               k2 = (k2 << 5 | k2 >>> 3) ^ chars[j];
               k2 &= 255;
            }
         }

         // Interned, so repeated decodes of the same slot return one shared string.
         decodedStrings[index] = (new String(chars)).intern();
      }

      return decodedStrings[index];
   }

   static {
      // Fills 22 slots from length-prefixed pieces: the character after each piece gives the next
      // piece's length. Each character is unmasked with the block mask XOR a key cycling through
      // seven values by position.
      String[] results = new String[22];
      int index = 0;
      String source = "";
      int length = source.length();
      char chunk = 25;
      int pos = -1;
      // the first block is masked with 81, the second one with 1
      int mask = 81;

      while(true) {
         ++pos;
         String piece = source.substring(pos, pos + chunk);
         char[] chars = piece.toCharArray();
         int k = 0;

         do {
            int key;
            switch(k % 7) {
            case 0:
               key = 113;
               break;
            case 1:
               key = 34;
               break;
            case 2:
               key = 95;
               break;
            case 3:
               key = 112;
               break;
            case 4:
               key = 125;
               break;
            case 5:
               key = 91;
               break;
            default:
               key = 7;
            }

            chars[k] = (char)(chars[k] ^ (mask ^ key));
            ++k;
         } while(k < chars.length);

         results[index++] = (new String(chars)).intern();
         pos += chunk;
         if(pos < length) {
            chunk = source.charAt(pos);
         } else if(mask == 81) {
            source = "";
            length = source.length();
            chunk = 5;
            pos = -1;
            mask = 1;
         } else {
            break;
         }
      }

      encryptedStrings = results;
      // Same size as the encoded table, with every slot null until decodeString first fills it.
      decodedStrings = new String[22];
   }
}
