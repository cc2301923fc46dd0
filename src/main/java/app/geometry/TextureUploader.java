/*
 * Manages groups of three OpenGL 2D textures per source texture, a base layer plus normal and
 * specular layers, whose names are kept together in a TextureIds record cached on the texture and
 * in a shared map keyed by GL id. Pixel data moves from images or atlas sprites into a shared int
 * array holding three consecutive layers, then through a shared direct IntBuffer into glTexImage2D
 * or glTexSubImage2D, with a bind before each layer's upload. Binding helpers attach the normal
 * and specular layers to texture units 2 and 3 while unit 0 holds the base. Atlas uploads depend
 * on call order: loadTextureInto records the target and its ids, setTexturePath records the path,
 * and uploadMipmaps reads both. Missing companion layers fall back to fixed fill values, and extra
 * mip levels are built by averaging 2x2 pixel blocks.
 */
package app.geometry;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.IntBuffer;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

import app.core.ModLog;
import unnamed.Log;
import unnamed.TextureManager;
import unnamed.GlStateManager;
import unnamed.NamespacedId;
import unnamed.GameClient;
import unnamed.ConfigSource;
import unnamed.DynamicTexture;
import unnamed.AbstractTexture;
import unnamed.ResourcePack2;
import unnamed.Sprite;
import unnamed.Finder2;
import unnamed.Texture;
import unnamed.GlDraw;
import unnamed.RectPacker;

/**
 * All members are static, so the staging buffers, pixel cache, map and "current" fields are shared
 * by every caller; the GL calls need the thread holding the current GL context, and the shared
 * buffers have no locking.
 */
public class TextureUploader {
    /**
     * Direct native buffer from BufferUtils, 4194304 bytes at start; intBuffer is its int view, so
     * the two must be replaced together, as ensureIntBuffer does.
     */
    public static ByteBuffer byteBuffer;
    /**
     * Staging buffer for every upload; its capacity in ints is a quarter of the byte size, 1048576
     * at start.
     */
    public static IntBuffer intBuffer;

    /**
     * Raw map from a texture's GL id (boxed Integer) to its TextureIds, so two AbstractTexture
     * objects reporting the same GL id share one set of layer textures; deleteTexture removes
     * entries by baseId.
     */
    public static Map textureMap;
    /**
     * Atlas being filled, set by loadTextureInto; loadMipmapPixels resolves companion image
     * locations against it, so it must be set before uploadMipmaps runs.
     */
    public static ConfigSource currentTarget;
    public static Sprite currentFrame;
    /**
     * Layer ids of the atlas set by loadTextureInto; uploadMipmaps and loadMipmapPixels bind its
     * textures, and it stays null until the first loadTextureInto call.
     */
    public static TextureIds boundTexture;
    /**
     * Last ids passed to setBoundTexture, recorded whether or not the extra units were actually
     * bound.
     */
    public static TextureIds lastBoundTexture;
    /**
     * Inside uploadMipmaps and uploadTextureData the name pendingUnit refers to a boolean
     * parameter that shadows this field.
     */
    public static int pendingUnit;
    /**
     * Shared staging array of three stacked layers returned by ensurePixelArray; each processImage
     * call overwrites it, so no caller may keep its contents across uploads.
     */
    public static int[] pixelCache;
    /**
     * Base resource path set by setTexturePath; uploadMipmaps appends a suffix to it to find each
     * companion layer image.
     */
    public static String texturePath;
    /**
     * Finder last passed to openResource; resourceLocation holds the location from the same call.
     */
    public static Finder2 resourcePack;

    static NamespacedId resourceLocation;
    /**
     * Inside uploadMipmaps and uploadTextureData the name pendingFlags refers to a boolean
     * parameter that shadows this field.
     */
    static int pendingFlags;

    public TextureUploader() {
    }

    /**
     * Grows the staging buffer only when it holds fewer ints than needed, rounding up to a power
     * of two; e.g. size 1500000 exceeds 1048576 and becomes 2097152 ints, an 8388608-byte buffer.
     * Old contents are not carried over, and a buffer larger than needed is kept as is.
     */
    public static IntBuffer ensureIntBuffer(int size) {
        if (intBuffer.capacity() < size) {
            int newSize = nextPowerOfTwo(size);
            byteBuffer = BufferUtils.createByteBuffer(newSize * 4);
            intBuffer = byteBuffer.asIntBuffer();
        }
        return intBuffer;
    }

    /**
     * Lazily creates or grows the shared pixel cache and returns the same array until a larger
     * request arrives; growth allocates a fresh zeroed array of the next power of two, dropping
     * earlier contents. Example: processImage of a 1024x512 image asks for 1572864 ints, above
     * 1048576, giving a 2097152-int array.
     */
    public static int[] ensurePixelArray(int minSize) {
        if (pixelCache == null) {
            pixelCache = new int[1048576];
        }
        int currentSize = pixelCache.length;
        if (currentSize < minSize) {
            int newSize = nextPowerOfTwo(minSize);
            int[] newArray = new int[newSize];
            pixelCache = newArray;
        }
        return pixelCache;
    }

    /**
     * Rounds up to the nearest power of two by decrementing, copying the highest set bit into
     * every lower bit with shifts of 1, 2, 4, 8 and 16, then adding one; the decrement keeps exact
     * powers unchanged. Example: 100 becomes 99 (0b1100011), then 127, then 128, while 64 goes to
     * 63 and back to 64. An input of 0 gives 0, and any input above 1073741824 overflows to
     * Integer.MIN_VALUE.
     */
    public static int nextPowerOfTwo(int value) {
        value--;
        value |= value >> 1;
        value |= value >> 2;
        value |= value >> 4;
        value |= value >> 8;
        value |= value >> 16;
        value++;
        return value;
    }

    /**
     * Resolves layer ids in two tiers: the ids stored on the texture object, then textureMap keyed
     * by the texture's GL id; only when both miss are two new GL texture names generated, which
     * needs a current GL context. The result is written back to texture.location so later calls on
     * the same object skip the map lookup.
     */
    public static TextureIds getOrCreateTexture(AbstractTexture texture) {
        TextureIds ids = texture.location;
        if (ids == null) {
            int key = texture.getGlTextureId();
            ids = (TextureIds) textureMap.get(key);
            if (ids == null) {
                int primaryId = GL11.glGenTextures();
                int bottomId = GL11.glGenTextures();
                ids = new TextureIds(key, primaryId, bottomId);
                textureMap.put(key, ids);
            }
            texture.location = ids;
        }
        return ids;
    }

    /**
     * Detaches the ids from the texture and from the shared map before deleting GL textures, so a
     * later getOrCreateTexture for the same key generates fresh names instead of returning deleted
     * ones. Whenever ids exist, both extra layer textures are deleted; a texture that never had
     * ids is left alone.
     */
    public static void deleteTexture(AbstractTexture texture, int newId) {
        TextureIds ids = texture.location;
        if (ids != null) {
            texture.location = null;
            textureMap.remove(ids.baseId);
            GlStateManager.deleteTexture(ids.normalId);
            GlStateManager.deleteTexture(ids.specularId);
            // the base texture is kept when it is the one still in use
            if (ids.baseId != newId) {
                // Logs the old base id and newId between pieces of decoded message text before the
                // base texture is deleted.
                ModLog.warn(decodeString(-23031, -26286) + ids.baseId + decodeString(-23032, -27921) + newId);
                GlStateManager.deleteTexture(ids.baseId);
            }
        }
    }

    /**
     * Attaches two texture names to GL_TEXTURE2 (33986) and GL_TEXTURE3 (33987), but only when
     * extra units are enabled and GL_TEXTURE0 (33984) is the active unit; with any other unit
     * active the call does nothing.
     */
    public static void bindTextureUnits(int primaryId, int bottomId) {
        if (!ResourceUtil.extraUnitsEnabled) {
            return;
        }
        int savedUnit = GlStateManager.getActiveTextureUnit();
        if (savedUnit != 33984) {
            return;
        }
        GlStateManager.setActiveTexture(33986);
        GlStateManager.bindTexture(primaryId);
        GlStateManager.setActiveTexture(33987);
        GlStateManager.bindTexture(bottomId);
        // Reactivating unit 0 matters: without it the next plain bindTexture would replace the
        // texture on unit 3 instead of the base on unit 0.
        GlStateManager.setActiveTexture(33984);
    }

    /**
     * Binds only the two extra layers of ids; whatever is bound on unit 0 stays as it was.
     */
    public static void bindTexture(TextureIds ids) {
        bindTextureUnits(ids.normalId, ids.specularId);
    }

    /**
     * Unlike bindTexture, this honors the normal and specular flags separately and finishes by
     * binding the base id, so one call sets all three layers.
     */
    public static void setBoundTexture(TextureIds ids) {
        lastBoundTexture = ids;
        // extra layers are only bound while texture unit 0 is active
        if (ResourceUtil.extraUnitsEnabled && GlStateManager.getActiveTextureUnit() == 33984) {
            if (ResourceUtil.normalMapEnabled) {
                GlStateManager.setActiveTexture(33986);
                GlStateManager.bindTexture(ids.normalId);
            }
            if (ResourceUtil.specularMapEnabled) {
                GlStateManager.setActiveTexture(33987);
                GlStateManager.bindTexture(ids.specularId);
            }
            GlStateManager.setActiveTexture(33984);
        }
        // Runs even when the extra-unit branch is skipped, so the base layer is bound on whichever
        // unit is active.
        GlStateManager.bindTexture(ids.baseId);
    }

    /**
     * Prepares and binds a texture, then, only while unit 0 is active, publishes its atlas size to
     * ResourceUtil and notifies sizeListener when that size changed. Example: binding a 512x256
     * ConfigSource after another of the same size fires nothing; binding a plain texture next sets
     * width and height to 0 and fires once.
     */
    public static void applyTexture(Texture texture) {
        texture.prepare();
        setBoundTexture(texture.getTextureIds());
        int savedUnit = GlStateManager.getActiveTextureUnit();
        if (savedUnit != 33984) {
            return;
        }
        // The previous size is saved so the listener is called only on a real change rather than
        // on every bind.
        int savedMapX = ResourceUtil.atlasWidth;
        int savedMapY = ResourceUtil.atlasHeight;
        if (texture instanceof ConfigSource) {
            ResourceUtil.atlasWidth = ((ConfigSource) texture).width;
            ResourceUtil.atlasHeight = ((ConfigSource) texture).height;
        } else {
            ResourceUtil.atlasWidth = 0;
            ResourceUtil.atlasHeight = 0;
        }
        if (ResourceUtil.atlasWidth != savedMapX || ResourceUtil.atlasHeight != savedMapY) {
            ResourceUtil.sizeListener.setValue(ResourceUtil.atlasWidth, ResourceUtil.atlasHeight);
        }
    }

    /**
     * Prepares a DynamicTexture's data array as three stacked layers of width*height ints and runs
     * the same allocation, filtering and clamping calls on each layer texture, ending with the
     * base bound. Example: a 16x16 texture has pixelCount 256; indices 256 to 511 get 0xFF7F7FFF,
     * 512 to 767 get 0, and 0 to 255 keep their values. The array must hold three layers or
     * Arrays.fill throws.
     */
    public static void drawTexturePreview(int paddedWidth, int textureWidth, int textureHeight, DynamicTexture texture) {
        TextureIds ids = texture.getTextureIds();
        int[] pixels = texture.getTextureData();
        int pixelCount = textureWidth * textureHeight;
        Arrays.fill(pixels, pixelCount, pixelCount * 2, -8421377);
        Arrays.fill(pixels, pixelCount * 2, pixelCount * 3, 0);
        GlDraw.allocateTexture(ids.baseId, textureWidth, textureHeight);
        GlDraw.setFiltering(false, false);
        GlDraw.setClamped(false);
        GlDraw.allocateTexture(ids.normalId, textureWidth, textureHeight);
        GlDraw.setFiltering(false, false);
        GlDraw.setClamped(false);
        GlDraw.allocateTexture(ids.specularId, textureWidth, textureHeight);
        GlDraw.setFiltering(false, false);
        GlDraw.setClamped(false);
        GlStateManager.bindTexture(ids.baseId);
    }

    /**
     * Uploads the three stacked layers of pixels into the three textures at offset 0,0, choosing
     * each layer with depth 0, 1 and 2. The bind before each upload is required because
     * glTexSubImage2D writes into whatever texture is bound; a layer the array is too short for is
     * skipped.
     */
    public static void drawTextureLayers(int previewSize, int[] pixels, int width, int height, DynamicTexture texture) {
        TextureIds ids = texture.getTextureIds();
        GlStateManager.bindTexture(ids.baseId);
        uploadSubTexture(pixels, width, height, 0, 0, 0);
        GlStateManager.bindTexture(ids.normalId);
        uploadSubTexture(pixels, width, height, 0, 0, 1);
        GlStateManager.bindTexture(ids.specularId);
        uploadSubTexture(pixels, width, height, 0, 0, 2);
        GlStateManager.bindTexture(ids.baseId);
    }

    /**
     * Copies one layer out of a stacked array into the staging buffer and writes it into the bound
     * GL_TEXTURE_2D (3553) as GL_BGRA (32993) with GL_UNSIGNED_INT_8_8_8_8_REV (33639), so each
     * int is read as 0xAARRGGBB. Example: width 4, height 2, depth 2 starts at index 16 and needs
     * at least 24 ints, otherwise nothing is uploaded.
     */
    public static void uploadSubTexture(int[] pixels, int width, int height, int xOffset, int yOffset, int depth) {
        int pixelCount = width * height;
        IntBuffer buffer = ensureIntBuffer(pixelCount);
        buffer.clear();
        int startIndex = depth * pixelCount;
        // Returning here avoids the IndexOutOfBoundsException that put would throw for a layer
        // reaching past the end of the array.
        if (pixels.length < startIndex + pixelCount) {
            return;
        }
        // position(0) and limit(pixelCount) make GL read exactly this layer from the buffer start,
        // however large the buffer's capacity is.
        buffer.put(pixels, startIndex, pixelCount).position(0).limit(pixelCount);
        GL11.glTexSubImage2D(3553, 0, xOffset, yOffset, width, height, 32993, 33639, buffer);
        buffer.clear();
    }

    /**
     * Builds a 1x1 DynamicTexture whose only pixel is -1, that is 0xFFFFFFFF with every channel at
     * 255, and uploads it before returning.
     */
    public static Texture createBlankTexture() {
        DynamicTexture texture = new DynamicTexture(1, 1);
        int[] pixels = texture.getTextureData();
        pixels[0] = -1;
        texture.uploadTexture();
        return texture;
    }

    /**
     * Starts an atlas upload: records target as currentTarget, stores upZ and leftX as its width
     * and height, resolves or creates its layer ids into boundTexture, and calls
     * GlDraw.allocateTexture for the base and each enabled extra layer with the same three size
     * arguments. It ends by binding the GL name given as upX. uploadMipmaps relies on the state
     * set here.
     */
    public static void loadTextureInto(int upX, int upY, int upZ, int leftX, RectPacker packer, ConfigSource target) {
        // Logs decoded text followed by the three size arguments joined with empty strings.
        ModLog.info(decodeString(-23026, -9032) + upY + "" + upZ + "" + leftX + "");
        currentTarget = target;
        target.width = upZ;
        target.height = leftX;
        TextureIds ids = getOrCreateTexture(target);
        boundTexture = ids;
        GlDraw.allocateTexture(ids.baseId, upY, upZ, leftX);
        if (ResourceUtil.normalMapEnabled) {
            GlDraw.allocateTexture(ids.normalId, upY, upZ, leftX);
        }
        if (ResourceUtil.specularMapEnabled) {
            GlDraw.allocateTexture(ids.specularId, upY, upZ, leftX);
        }
        GlStateManager.bindTexture(upX);
    }

    /**
     * Stores the frame in a shared field and returns the same reference, so the call can wrap an
     * expression.
     */
    public static Sprite setCurrentFrame(Sprite frame) {
        currentFrame = frame;
        return frame;
    }

    /**
     * Records the path that uploadMipmaps builds companion image names from and returns it
     * unchanged; call it before uploadMipmaps for the intended texture.
     */
    public static String setTexturePath(String path) {
        texturePath = path;
        return path;
    }

    /**
     * Uploads the given mip chain to the currently bound texture; then, for each enabled extra
     * layer, it loads a companion image named texturePath plus a decoded suffix, builds as many
     * mip levels as the base chain has, and uploads them to that layer with identical parameters.
     * boundTexture must already be set by loadTextureInto, or the final bind throws a
     * NullPointerException.
     */
    public static void uploadMipmaps(int[][] mipmaps, int min, int max, int mag, int upZ, boolean pendingUnit, boolean pendingFlags) {
        GlDraw.uploadTextureMipmap(mipmaps, min, max, mag, upZ, pendingUnit, pendingFlags);
        // flag is passed as hasDepth, so companion images here must match the base width exactly
        // and no rows are trimmed.
        boolean flag = false;
        if (ResourceUtil.normalMapEnabled) {
            String pathSuffix = decodeString(-23025, -23103);
            String fullPath = texturePath + pathSuffix;
            // min and max become the width and height of level 0; a missing or mis-sized image
            // yields levels filled with 0xFF7F7FFF.
            int[][] sMips = loadMipmapPixels(fullPath, min, max, mipmaps.length, flag, -8421377);
            GlStateManager.bindTexture(boundTexture.normalId);
            GlDraw.uploadTextureMipmap(sMips, min, max, mag, upZ, pendingUnit, pendingFlags);
        }
        if (ResourceUtil.specularMapEnabled) {
            String pathSuffix2 = decodeString(-23027, 25029);
            String fullPath2 = texturePath + pathSuffix2;
            // For this layer the fallback fill is 0, every channel zero.
            int[][] eMips = loadMipmapPixels(fullPath2, min, max, mipmaps.length, flag, 0);
            GlStateManager.bindTexture(boundTexture.specularId);
            GlDraw.uploadTextureMipmap(eMips, min, max, mag, upZ, pendingUnit, pendingFlags);
        }
        GlStateManager.bindTexture(boundTexture.baseId);
    }

    /**
     * Builds a chain of maxX levels whose level 0 is xPos*yPos pixels read from an image resolved
     * through currentTarget, or fillValue when the image is absent or does not fit. Higher levels
     * come from generateMipmaps using xPos alone, so level 0 is assumed square with a power-of-two
     * side. Example: xPos 64, yPos 64, maxX 5 gives levels of 64, 32, 16, 8 and 4 pixels per side.
     */
    public static int[][] loadMipmapPixels(String baseName, int xPos, int yPos, int maxX, boolean hasDepth, int fillValue) {
        int[][] result = new int[maxX][];
        int[] firstLevelPixels = new int[xPos * yPos];
        result[0] = firstLevelPixels;
        NamespacedId id = currentTarget.resolveLocation(new NamespacedId(baseName));
        BufferedImage image = readImage(id);
        boolean loaded = false;
        if (image != null) {
            int imageWidth = image.getWidth();
            int imageHeight = image.getHeight();
            // rows is how many image rows are copied; with hasDepth it is 16 fewer than yPos.
            int rows = yPos - (hasDepth ? 16 : 0);
            // with hasDepth the image is expected to be 16 pixels narrower and shorter than xPos and yPos; a taller one gives its top rows
            if (imageWidth + (hasDepth ? 16 : 0) == xPos && imageHeight >= rows) {
                // Only the first imageWidth*rows entries are written; the rest of firstLevelPixels
                // keeps its zero initial values.
                image.getRGB(0, 0, imageWidth, rows, firstLevelPixels, 0, imageWidth);
                loaded = true;
            }
        }
        // A uniform level 0 lets mip generation and upload proceed even without a companion image.
        if (!loaded) {
            Arrays.fill(firstLevelPixels, fillValue);
        }
        GlStateManager.bindTexture(boundTexture.specularId);
        result = generateMipmaps(result.length - 1, xPos, result);
        return result;
    }

    /**
     * Returns the decoded image, or null when the resource is reported absent, its stream is null,
     * ImageIO finds no reader for the data, or an IOException occurs; callers treat null as a
     * signal to use the fill value.
     */
    public static BufferedImage readImage(NamespacedId location) {
        try {
            if (!Log.hasResource(location)) {
                return null;
            }
            // hasResource was checked first, so an absent resource returns null before find is
            // reached.
            InputStream stream = Log.getResourceManager().find(location).getInputStream();
            if (stream == null) {
                return null;
            }
            BufferedImage image = ImageIO.read(stream);
            stream.close();
            return image;
        } catch (IOException error) {
            return null;
        }
    }

    /**
     * Builds a companion location in the same namespace: splits the path by a decoded separator,
     * keeps the text before its first match, and appends layerSuffix and that same decoded text.
     * String.split treats the separator as a regular expression. A null location yields null,
     * which loadFrameInto treats as not found.
     */
    public static NamespacedId resolveSiblingLocation(NamespacedId location, String layerSuffix) {
        if (location == null) {
            return null;
        }
        String registryLocationSelector = location.getPath();
        String[] pathParts = registryLocationSelector.split(decodeString(-23028, -3343));
        String modsPathSegment = pathParts[0];
        String fileSuffix = decodeString(-23028, -3343);
        String newFileName = modsPathSegment + "" + layerSuffix + fileSuffix;
        return new NamespacedId(location.getNamespace(), newFileName);
    }

    /**
     * Fills each missing level from 1 to count by averaging 2x2 blocks of the level above with
     * averageColor; levels already present are kept. Level side length is limit >> level, so
     * levels are assumed square with a power-of-two limit. Example: with limit 16, level 1 is 8x8
     * read with stride 16, and its pixel at y 1, i 2 averages source indices 36, 37, 52 and 53.
     */
    public static int[][] generateMipmaps(int count, int limit, int[][] levels) {
        int[][] levels2 = levels;
        for (int level = 1; level <= count; level++) {
            if (levels2[level] == null) {
                int levelSize = limit >> level;
                // newStride is the row width of the level above, twice this level's width; once
                // limit >> level reaches 0 the level becomes an empty array.
                int newStride = levelSize * 2;
                int[] sourcePixels = levels2[level - 1];
                int[] destPixels = new int[levelSize * levelSize];
                levels2[level] = destPixels;
                int y = 0;
                while (y < levelSize) {
                    for (int i = 0; i < levelSize; i++) {
                        int sourceIndex = (2 * y * newStride) + 2 * i;
                        int rgba = averageColor(sourcePixels[sourceIndex], sourcePixels[sourceIndex + 1], sourcePixels[sourceIndex + newStride], sourcePixels[sourceIndex + newStride + 1]);
                        destPixels[(y * levelSize) + i] = rgba;
                    }
                    y++;
                }
            }
        }
        return levels2;
    }

    /**
     * Averages each 8-bit channel of four ARGB pixels separately, adding 2 before dividing by 4 so
     * that halves round up instead of being truncated. Example: alphas 255, 255, 0, 0 sum to 510,
     * and (510 + 2) / 4 = 128 rather than 127. The unsigned shift keeps alpha within 0 to 255 for
     * pixels with the top bit set.
     */
    public static int averageColor(int rgb1, int rgb2, int rgb3, int rgb4) {
        int[] alpha = {rgb1 >>> 24, rgb2 >>> 24, rgb3 >>> 24, rgb4 >>> 24};
        int[] red = {rgb1 >>> 16 & 255, rgb2 >>> 16 & 255, rgb3 >>> 16 & 255, rgb4 >>> 16 & 255};
        int[] green = {rgb1 >>> 8 & 255, rgb2 >>> 8 & 255, rgb3 >>> 8 & 255, rgb4 >>> 8 & 255};
        int[] blue = {rgb1 >>> 0 & 255, rgb2 >>> 0 & 255, rgb3 >>> 0 & 255, rgb4 >>> 0 & 255};
        int alphaAvg = (alpha[0] + alpha[1] + alpha[2] + alpha[3] + 2) / 4;
        int redAvg = (red[0] + red[1] + red[2] + red[3] + 2) / 4;
        int greenAvg = (green[0] + green[1] + green[2] + green[3] + 2) / 4;
        int blueAvg = (blue[0] + blue[1] + blue[2] + blue[3] + 2) / 4;
        return (alphaAvg << 24) | (redAvg << 16) | (greenAvg << 8) | (blueAvg << 0);
    }

    /**
     * Uploads a stacked three-layer array into the three textures of ids with glTexImage2D at
     * level 0 as GL_RGBA (6408) storage, reading ints as BGRA with GL_UNSIGNED_INT_8_8_8_8_REV,
     * then sets the same filter and wrap parameters on each layer. The array must hold
     * 3*width*height ints. Example: 16x16 gives pixelCount 256, and the layers start at indices 0,
     * 256 and 512.
     */
    public static void uploadTextureData(TextureIds ids, int[] pixels, int width, int height, boolean pendingUnit, boolean pendingFlags) {
        // true selects GL_LINEAR (9729) and false GL_NEAREST (9728), used for both minification
        // and magnification; pendingUnit and pendingFlags here are the boolean parameters, not the
        // static fields.
        int minFilter = pendingUnit ? 9729 : 9728;
        // true selects GL_CLAMP_TO_EDGE (33071) and false GL_REPEAT (10497), applied to both S and
        // T.
        int wrap = pendingFlags ? 33071 : 10497;
        int pixelCount = width * height;
        IntBuffer buffer = ensureIntBuffer(pixelCount);
        buffer.clear();
        buffer.put(pixels, 0, pixelCount).position(0).limit(pixelCount);
        GlStateManager.bindTexture(ids.baseId);
        GL11.glTexImage2D(3553, 0, 6408, width, height, 0, 32993, 33639, buffer);
        // 10241 and 10240 are GL_TEXTURE_MIN_FILTER and GL_TEXTURE_MAG_FILTER, 10242 and 10243
        // GL_TEXTURE_WRAP_S and GL_TEXTURE_WRAP_T; they apply only to the texture bound just
        // above, so each layer needs its own set.
        GL11.glTexParameteri(3553, 10241, minFilter);
        GL11.glTexParameteri(3553, 10240, minFilter);
        GL11.glTexParameteri(3553, 10242, wrap);
        GL11.glTexParameteri(3553, 10243, wrap);
        // put starts at the position 0 left by the previous layer and fits within the limit
        // pixelCount set there, so this layer replaces the last one in the buffer.
        buffer.put(pixels, pixelCount, pixelCount).position(0).limit(pixelCount);
        GlStateManager.bindTexture(ids.normalId);
        GL11.glTexImage2D(3553, 0, 6408, width, height, 0, 32993, 33639, buffer);
        GL11.glTexParameteri(3553, 10241, minFilter);
        GL11.glTexParameteri(3553, 10240, minFilter);
        GL11.glTexParameteri(3553, 10242, wrap);
        GL11.glTexParameteri(3553, 10243, wrap);
        buffer.put(pixels, pixelCount * 2, pixelCount).position(0).limit(pixelCount);
        GlStateManager.bindTexture(ids.specularId);
        GL11.glTexImage2D(3553, 0, 6408, width, height, 0, 32993, 33639, buffer);
        GL11.glTexParameteri(3553, 10241, minFilter);
        GL11.glTexParameteri(3553, 10240, minFilter);
        GL11.glTexParameteri(3553, 10242, wrap);
        GL11.glTexParameteri(3553, 10243, wrap);
        // Leaves the base layer bound for the caller.
        GlStateManager.bindTexture(ids.baseId);
    }

    /**
     * Fills layers 1 and 2 of dest, at offsets width*height and 2*width*height, from companion
     * images found through finder, falling back to 0xFF7F7FFF and 0 respectively; a layer whose
     * flag is off is not written and keeps whatever dest already held.
     */
    public static void loadTextureAndMipmaps(Finder2 finder, NamespacedId location, int width, int height, int[] dest) {
        if (ResourceUtil.normalMapEnabled) {
            int fillMask = -8421377;
            fillFrame(finder, resolveSiblingLocation(location, ""), width, height, dest, width * height, fillMask);
        }
        if (ResourceUtil.specularMapEnabled) {
            fillFrame(finder, resolveSiblingLocation(location, ""), width, height, dest, width * height * 2, 0);
        }
    }

    /**
     * Writes exactly width*height ints starting at offset, taken from the image when it loads and
     * matches, otherwise set to the fill value.
     */
    private static void fillFrame(Finder2 finder, NamespacedId location, int width, int height, int[] dest, int offset, int fillValue) {
        if (!loadFrameInto(finder, location, width, height, dest, offset)) {
            Arrays.fill(dest, offset, offset + (width * height), fillValue);
        }
    }

    /**
     * Succeeds only when the image decodes and its size equals width and height exactly; a null
     * location, an undecodable image or an IOException returns false so the caller fills the layer
     * instead. Example: requesting 16x16 with a 16x32 image returns false.
     */
    private static boolean loadFrameInto(Finder2 finder, NamespacedId location, int width, int height, int[] dest, int offset) {
        if (location == null) {
            return false;
        }
        try {
            ResourcePack2 pack = finder.find(location);
            // ImageIO.read returns null when no registered reader accepts the data, which is
            // handled like a missing file.
            BufferedImage image = ImageIO.read(pack.getInputStream());
            if (image == null) {
                return false;
            }
            int imageWidth = image.getWidth();
            if (imageWidth != width) {
                return false;
            }
            int imageHeight = image.getHeight();
            if (imageHeight != height) {
                return false;
            }
            // Writes rows of width ints starting at offset, so the image lands in the layer slot
            // that offset names in the stacked array.
            image.getRGB(0, 0, width, height, dest, offset, width);
            return true;
        } catch (IOException error) {
            return false;
        }
    }

    /**
     * Uploads a base image and its companion layers: the base goes into layer 0 of the shared
     * cache, companions into layers 1 and 2, and all three into the textures of ids, using linear
     * filtering when priority is true and edge clamping when cmd is true. Example: a 32x32 image
     * needs 3072 ints. The unit argument is returned unchanged.
     */
    public static int processImage(int unit, BufferedImage image, boolean priority, boolean cmd, Finder2 finder, NamespacedId location, TextureIds ids) {
        int imageWidth = image.getWidth();
        int imageHeight = image.getHeight();
        int layerSize = imageWidth * imageHeight;
        int[] uploadPixels = ensurePixelArray(layerSize * 3);
        image.getRGB(0, 0, imageWidth, imageHeight, uploadPixels, 0, imageWidth);
        loadTextureAndMipmaps(finder, location, imageWidth, imageHeight, uploadPixels);
        uploadTextureData(ids, uploadPixels, imageWidth, imageHeight, priority, cmd);
        return unit;
    }

    /**
     * Applies configured min and mag filters to each layer of the block atlas, indexing
     * minFilterModes and magFilterModes with per-layer settings from ResourceUtil; nothing happens
     * when that atlas is not registered. It binds 0 at the end, so callers must rebind what they
     * need.
     */
    static void setupTextureFilters() {
        TextureManager textureManager = GameClient.getInstance().getTextureManager();
        Texture postEffectTexture = textureManager.getTexture(ConfigSource.BLOCKS_TEXTURE);
        if (postEffectTexture == null) {
            return;
        }
        TextureIds ids = postEffectTexture.getTextureIds();
        GlStateManager.bindTexture(ids.baseId);
        GL11.glTexParameteri(3553, 10241, ResourceUtil.minFilterModes[ResourceUtil.baseMinFilter]);
        GL11.glTexParameteri(3553, 10240, ResourceUtil.magFilterModes[ResourceUtil.baseMagFilter]);
        GlStateManager.bindTexture(ids.normalId);
        GL11.glTexParameteri(3553, 10241, ResourceUtil.minFilterModes[ResourceUtil.normalMinFilter]);
        GL11.glTexParameteri(3553, 10240, ResourceUtil.magFilterModes[ResourceUtil.normalMagFilter]);
        GlStateManager.bindTexture(ids.specularId);
        GL11.glTexParameteri(3553, 10241, ResourceUtil.minFilterModes[ResourceUtil.specularMinFilter]);
        GL11.glTexParameteri(3553, 10240, ResourceUtil.magFilterModes[ResourceUtil.specularMagFilter]);
        GlStateManager.bindTexture(0);
    }

    /**
     * Records finder and location in static fields before the lookup, so they describe the last
     * attempt even when find throws an IOException, which reaches the caller.
     */
    public static ResourcePack2 openResource(Finder2 resourcePack, NamespacedId location) throws IOException {
        TextureUploader.resourcePack = resourcePack;
        resourceLocation = location;
        return resourcePack.find(location);
    }

    /**
     * Returns one of six cached strings; (index ^ 0xFFFFA60C) & 0xFFFF selects the slot, e.g.
     * -23031, which is 0xFFFFA609, gives slot 5. On first use the stored text is decoded with two
     * 8-bit keys and interned, and later calls return the cached string.
     */
    private static String decodeString(int index, int salt) {
        if (decodedStrings[(index ^ 0xFFFFA60C) & 0xFFFF] == null) {
            char[] payload = encodedStrings[(index ^ 0xFFFFA60C) & 0xFFFF].toCharArray();
            int baseKey = 0;
            // The low byte of the first stored character picks a base key from this table; that
            // character is then decoded along with the rest.
            switch (payload[0] & 0xFF) {
                case 0:
                    baseKey = 189;
                    break;
                case 1:
                    baseKey = 11;
                    break;
                case 2:
                    baseKey = 18;
                    break;
                case 3:
                    baseKey = 123;
                    break;
                case 4:
                    baseKey = 88;
                    break;
                case 5:
                    baseKey = 205;
                    break;
                case 6:
                    baseKey = 99;
                    break;
                case 7:
                    baseKey = 118;
                    break;
                case 8:
                    baseKey = 179;
                    break;
                case 9:
                    baseKey = 34;
                    break;
                case 10:
                    baseKey = 50;
                    break;
                case 11:
                    baseKey = 224;
                    break;
                case 12:
                    baseKey = 45;
                    break;
                case 13:
                    baseKey = 246;
                    break;
                case 14:
                    baseKey = 29;
                    break;
                case 15:
                    baseKey = 61;
                    break;
                case 16:
                    baseKey = 234;
                    break;
                case 17:
                    baseKey = 67;
                    break;
                case 18:
                    baseKey = 155;
                    break;
                case 19:
                    baseKey = 90;
                    break;
                case 20:
                    baseKey = 13;
                    break;
                case 21:
                    baseKey = 12;
                    break;
                case 22:
                    baseKey = 180;
                    break;
                case 23:
                    baseKey = 75;
                    break;
                case 24:
                    baseKey = 146;
                    break;
                case 25:
                    baseKey = 156;
                    break;
                case 26:
                    baseKey = 250;
                    break;
                case 27:
                    baseKey = 121;
                    break;
                case 28:
                    baseKey = 198;
                    break;
                case 29:
                    baseKey = 94;
                    break;
                case 30:
                    baseKey = 203;
                    break;
                case 31:
                    baseKey = 218;
                    break;
                case 32:
                    baseKey = 175;
                    break;
                case 33:
                    baseKey = 56;
                    break;
                case 34:
                    baseKey = 73;
                    break;
                case 35:
                    baseKey = 86;
                    break;
                case 36:
                    baseKey = 129;
                    break;
                case 37:
                    baseKey = 153;
                    break;
                case 38:
                    baseKey = 178;
                    break;
                case 39:
                    baseKey = 148;
                    break;
                case 40:
                    baseKey = 10;
                    break;
                case 41:
                    baseKey = 102;
                    break;
                case 42:
                    baseKey = 235;
                    break;
                case 43:
                    baseKey = 159;
                    break;
                case 44:
                    baseKey = 147;
                    break;
                case 45:
                    baseKey = 58;
                    break;
                case 46:
                    baseKey = 110;
                    break;
                case 47:
                    baseKey = 44;
                    break;
                case 48:
                    baseKey = 136;
                    break;
                case 49:
                    baseKey = 16;
                    break;
                case 50:
                    baseKey = 200;
                    break;
                case 51:
                    baseKey = 72;
                    break;
                case 52:
                    baseKey = 23;
                    break;
                case 53:
                    baseKey = 214;
                    break;
                case 54:
                    baseKey = 227;
                    break;
                case 55:
                    baseKey = 98;
                    break;
                case 56:
                    baseKey = 109;
                    break;
                case 57:
                    baseKey = 80;
                    break;
                case 58:
                    baseKey = 170;
                    break;
                case 59:
                    baseKey = 255;
                    break;
                case 60:
                    baseKey = 209;
                    break;
                case 61:
                    baseKey = 71;
                    break;
                case 62:
                    baseKey = 2;
                    break;
                case 63:
                    baseKey = 144;
                    break;
                case 64:
                    baseKey = 55;
                    break;
                case 65:
                    baseKey = 107;
                    break;
                case 66:
                    baseKey = 126;
                    break;
                case 67:
                    baseKey = 92;
                    break;
                case 68:
                    baseKey = 81;
                    break;
                case 69:
                    baseKey = 119;
                    break;
                case 70:
                    baseKey = 141;
                    break;
                case 71:
                    baseKey = 9;
                    break;
                case 72:
                    baseKey = 48;
                    break;
                case 73:
                    baseKey = 133;
                    break;
                case 74:
                    baseKey = 145;
                    break;
                case 75:
                    baseKey = 25;
                    break;
                case 76:
                    baseKey = 95;
                    break;
                case 77:
                    baseKey = 150;
                    break;
                case 78:
                    baseKey = 105;
                    break;
                case 79:
                    baseKey = 236;
                    break;
                case 80:
                    baseKey = 78;
                    break;
                case 81:
                    baseKey = 158;
                    break;
                case 82:
                    baseKey = 139;
                    break;
                case 83:
                    baseKey = 64;
                    break;
                case 84:
                    baseKey = 104;
                    break;
                case 85:
                    baseKey = 3;
                    break;
                case 86:
                    baseKey = 70;
                    break;
                case 87:
                    baseKey = 161;
                    break;
                case 88:
                    baseKey = 31;
                    break;
                case 89:
                    baseKey = 191;
                    break;
                case 90:
                    baseKey = 14;
                    break;
                case 91:
                    baseKey = 201;
                    break;
                case 92:
                    baseKey = 51;
                    break;
                case 93:
                    baseKey = 254;
                    break;
                case 94:
                    baseKey = 135;
                    break;
                case 95:
                    baseKey = 93;
                    break;
                case 96:
                    baseKey = 60;
                    break;
                case 97:
                    baseKey = 164;
                    break;
                case 98:
                    baseKey = 176;
                    break;
                case 99:
                    baseKey = 53;
                    break;
                case 100:
                    baseKey = 52;
                    break;
                case 101:
                    baseKey = 162;
                    break;
                case 102:
                    baseKey = 182;
                    break;
                case 103:
                    baseKey = 127;
                    break;
                case 104:
                    baseKey = 113;
                    break;
                case 105:
                    baseKey = 28;
                    break;
                case 106:
                    baseKey = 41;
                    break;
                case 107:
                    baseKey = 62;
                    break;
                case 108:
                    baseKey = 49;
                    break;
                case 109:
                    baseKey = 130;
                    break;
                case 110:
                    baseKey = 26;
                    break;
                case 111:
                    baseKey = 217;
                    break;
                case 112:
                    baseKey = 124;
                    break;
                case 113:
                    baseKey = 151;
                    break;
                case 114:
                    baseKey = 106;
                    break;
                case 115:
                    baseKey = 111;
                    break;
                case 116:
                    baseKey = 160;
                    break;
                case 117:
                    baseKey = 241;
                    break;
                case 118:
                    baseKey = 152;
                    break;
                case 119:
                    baseKey = 143;
                    break;
                case 120:
                    baseKey = 112;
                    break;
                case 121:
                    baseKey = 230;
                    break;
                case 122:
                    baseKey = 221;
                    break;
                case 123:
                    baseKey = 8;
                    break;
                case 124:
                    baseKey = 219;
                    break;
                case 125:
                    baseKey = 195;
                    break;
                case 126:
                    baseKey = 222;
                    break;
                case 127:
                    baseKey = 210;
                    break;
                case 128:
                    baseKey = 239;
                    break;
                case 129:
                    baseKey = 188;
                    break;
                case 130:
                    baseKey = 216;
                    break;
                case 131:
                    baseKey = 193;
                    break;
                case 132:
                    baseKey = 65;
                    break;
                case 133:
                    baseKey = 89;
                    break;
                case 134:
                    baseKey = 186;
                    break;
                case 135:
                    baseKey = 125;
                    break;
                case 136:
                    baseKey = 47;
                    break;
                case 137:
                    baseKey = 220;
                    break;
                case 138:
                    baseKey = 132;
                    break;
                case 139:
                    baseKey = 213;
                    break;
                case 140:
                    baseKey = 242;
                    break;
                case 141:
                    baseKey = 22;
                    break;
                case 142:
                    baseKey = 223;
                    break;
                case 143:
                    baseKey = 66;
                    break;
                case 144:
                    baseKey = 137;
                    break;
                case 145:
                    baseKey = 157;
                    break;
                case 146:
                    baseKey = 85;
                    break;
                case 147:
                    baseKey = 115;
                    break;
                case 148:
                    baseKey = 42;
                    break;
                case 149:
                    baseKey = 192;
                    break;
                case 150:
                    baseKey = 87;
                    break;
                case 151:
                    baseKey = 194;
                    break;
                case 152:
                    baseKey = 208;
                    break;
                case 153:
                    baseKey = 212;
                    break;
                case 154:
                    baseKey = 114;
                    break;
                case 155:
                    baseKey = 134;
                    break;
                case 156:
                    baseKey = 37;
                    break;
                case 157:
                    baseKey = 101;
                    break;
                case 158:
                    baseKey = 6;
                    break;
                case 159:
                    baseKey = 24;
                    break;
                case 160:
                    baseKey = 204;
                    break;
                case 161:
                    baseKey = 79;
                    break;
                case 162:
                    baseKey = 187;
                    break;
                case 163:
                    baseKey = 38;
                    break;
                case 164:
                    baseKey = 68;
                    break;
                case 165:
                    baseKey = 174;
                    break;
                case 166:
                    baseKey = 228;
                    break;
                case 167:
                    baseKey = 76;
                    break;
                case 168:
                    baseKey = 165;
                    break;
                case 169:
                    baseKey = 168;
                    break;
                case 170:
                    baseKey = 244;
                    break;
                case 171:
                    baseKey = 183;
                    break;
                case 172:
                    baseKey = 181;
                    break;
                case 173:
                    baseKey = 247;
                    break;
                case 174:
                    baseKey = 154;
                    break;
                case 175:
                    baseKey = 7;
                    break;
                case 176:
                    baseKey = 190;
                    break;
                case 177:
                    baseKey = 117;
                    break;
                case 178:
                    baseKey = 97;
                    break;
                case 179:
                    baseKey = 225;
                    break;
                case 180:
                    baseKey = 249;
                    break;
                case 181:
                    baseKey = 74;
                    break;
                case 182:
                    baseKey = 96;
                    break;
                case 183:
                    baseKey = 199;
                    break;
                case 184:
                    baseKey = 171;
                    break;
                case 185:
                    baseKey = 140;
                    break;
                case 186:
                    baseKey = 237;
                    break;
                case 187:
                    baseKey = 5;
                    break;
                case 188:
                    baseKey = 243;
                    break;
                case 189:
                    baseKey = 35;
                    break;
                case 190:
                    baseKey = 69;
                    break;
                case 191:
                    baseKey = 207;
                    break;
                case 192:
                    baseKey = 36;
                    break;
                case 193:
                    baseKey = 211;
                    break;
                case 194:
                    baseKey = 142;
                    break;
                case 195:
                    baseKey = 252;
                    break;
                case 196:
                    baseKey = 91;
                    break;
                case 197:
                    baseKey = 238;
                    break;
                case 198:
                    baseKey = 20;
                    break;
                case 199:
                    baseKey = 32;
                    break;
                case 200:
                    baseKey = 57;
                    break;
                case 201:
                    baseKey = 240;
                    break;
                case 202:
                    baseKey = 82;
                    break;
                case 203:
                    baseKey = 19;
                    break;
                case 204:
                    baseKey = 173;
                    break;
                case 205:
                    baseKey = 253;
                    break;
                case 206:
                    baseKey = 39;
                    break;
                case 207:
                    baseKey = 63;
                    break;
                case 208:
                    baseKey = 21;
                    break;
                case 209:
                    baseKey = 177;
                    break;
                case 210:
                    baseKey = 77;
                    break;
                case 211:
                    baseKey = 184;
                    break;
                case 212:
                    baseKey = 232;
                    break;
                case 213:
                    baseKey = 1;
                    break;
                case 214:
                    baseKey = 30;
                    break;
                case 215:
                    baseKey = 233;
                    break;
                case 216:
                    baseKey = 231;
                    break;
                case 217:
                    baseKey = 166;
                    break;
                case 218:
                    baseKey = 202;
                    break;
                case 219:
                    baseKey = 149;
                    break;
                case 220:
                    baseKey = 172;
                    break;
                case 221:
                    baseKey = 84;
                    break;
                case 222:
                    baseKey = 103;
                    break;
                case 223:
                    baseKey = 167;
                    break;
                case 224:
                    baseKey = 196;
                    break;
                case 225:
                    baseKey = 163;
                    break;
                case 226:
                    baseKey = 43;
                    break;
                case 227:
                    baseKey = 116;
                    break;
                case 228:
                    baseKey = 122;
                    break;
                case 229:
                    baseKey = 226;
                    break;
                case 230:
                    baseKey = 83;
                    break;
                case 231:
                    baseKey = 27;
                    break;
                case 232:
                    baseKey = 131;
                    break;
                case 233:
                    baseKey = 108;
                    break;
                case 234:
                    baseKey = 215;
                    break;
                case 235:
                    baseKey = 120;
                    break;
                case 236:
                    baseKey = 248;
                    break;
                case 237:
                    baseKey = 197;
                    break;
                case 238:
                    baseKey = 33;
                    break;
                case 239:
                    baseKey = 54;
                    break;
                case 240:
                    baseKey = 229;
                    break;
                case 241:
                    baseKey = 59;
                    break;
                case 242:
                    baseKey = 245;
                    break;
                case 243:
                    baseKey = 4;
                    break;
                case 244:
                    baseKey = 17;
                    break;
                case 245:
                    baseKey = 251;
                    break;
                case 246:
                    baseKey = 206;
                    break;
                case 247:
                    baseKey = 46;
                    break;
                case 248:
                    baseKey = 138;
                    break;
                case 249:
                    baseKey = 40;
                    break;
                case 250:
                    baseKey = 128;
                    break;
                case 251:
                    baseKey = 15;
                    break;
                case 252:
                    baseKey = 185;
                    break;
                case 253:
                    baseKey = 0;
                    break;
                case 254:
                    baseKey = 169;
                    break;
                default:
                    baseKey = 100;
            }
            // max comes from the lowest byte of salt and mean from its second byte, each minus the
            // base key and wrapped into 0 to 255 by adding 256 when negative; e.g. a byte of 10
            // with base key 30 gives 236.
            int min = baseKey;
            int max = (((salt ^ 0xFFFF0000) & 0xFF) - min) < 0 ? ((((salt ^ 0xFFFF0000) & 0xFF) - min) + 256) : (((salt ^ 0xFFFF0000) & 0xFF) - min);
            int mean = ((((salt ^ 0xFFFF0000) & 0xFFFF) >>> 8) - min) < 0 ? (((((salt ^ 0xFFFF0000) & 0xFFFF) >>> 8) - min) + 256) : ((((salt ^ 0xFFFF0000) & 0xFFFF) >>> 8) - min);
            // Even positions are XORed with max and odd positions with mean; after each use that
            // key is rotated right by 3 within 8 bits and mixed with the decoded character, so
            // each character depends on earlier ones of the same parity.
            for (int i = 0; i < payload.length; i++) {
                payload[i] = (char) ((i % 2) == 0 ? (payload[i] ^ max) : (payload[i] ^ mean));
                max = (i % 2) == 0 ? (((max >>> 3) | (max << 5)) ^ payload[i]) & 0xFF : max;
                mean = (i % 2) == 1 ? (((mean >>> 3) | (mean << 5)) ^ payload[i]) & 0xFF : mean;
            }
            // Interning lets equal strings share one instance, and the slot keeps it so decoding
            // happens once per slot.
            decodedStrings[(index ^ 0xFFFFA60C) & 0xFFFF] = new String(payload).intern();
        }
        return decodedStrings[(index ^ 0xFFFFA60C) & 0xFFFF];
    }

    /**
     * Stored texts, one per slot, filled by the static initializer and read by decodeString.
     */
    private static final String[] encodedStrings;
    /**
     * Cache parallel to encodedStrings; a null slot means that text has not been decoded yet.
     */
    private static final String[] decodedStrings;
    static {
        // Splits stored text into clauses over two passes: each clause is n characters, the
        // character after a clause gives the next clause's length, and every character is XORed
        // with mask combined with a salt cycling every seven positions. The first pass starts with
        // n 4 and mask 107, the second with n 9 and mask 58; clauses go into pieces in order.
        String[] pieces = new String[6];
        int pieceCount = 0;
        String code = "";
        int clauseBase = "".length();
        int n = 4;
        int pos = -1;
        int mask = 107;
        boolean secondPass = false;
        while (true) {
            pos++;
            char[] clause = code.substring(pos, pos + n).toCharArray();
            int j = 0;
            // each character is XORed with the pass key and a salt rotating over seven values
            do {
                int salt;
                switch (j % 7) {
                    case 0:
                        salt = 67;
                        break;
                    case 1:
                        salt = 48;
                        break;
                    case 2:
                        salt = 8;
                        break;
                    case 3:
                        salt = 3;
                        break;
                    case 4:
                        salt = 9;
                        break;
                    case 5:
                        salt = 93;
                        break;
                    default:
                        salt = 119;
                        break;
                }
                // mask ^ salt is the per-character key, and since XOR is its own inverse the same
                // step both produces and reverses the stored form.
                clause[j] = (char) (clause[j] ^ (mask ^ salt));
                j++;
            } while (j < clause.length);
            pieces[pieceCount++] = new String(clause).intern();
            pos += n;
            // More text remains in this pass, so the character at pos is read as the next clause
            // length.
            if (pos < clauseBase) {
                n = code.charAt(pos);
                continue;
            }
            // The loop ends after the second pass; otherwise the state is reset for pass two.
            if (secondPass) {
                break;
            }
            code = "";
            clauseBase = "".length();
            n = 9;
            pos = -1;
            mask = 58;
            secondPass = true;
        }
        encodedStrings = pieces;
        decodedStrings = new String[6];
        // The staging buffer starts at 4194304 bytes, 1048576 ints, so ensureIntBuffer grows only
        // for a layer above 1048576 pixels and ensurePixelArray only for a request above 1048576
        // ints.
        byteBuffer = BufferUtils.createByteBuffer(4194304);
        intBuffer = byteBuffer.asIntBuffer();
        pixelCache = new int[1048576];
        // Starts empty; getOrCreateTexture adds entries and deleteTexture removes them.
        textureMap = new HashMap();
    }
}
