/*
 * Creates an OpenGL 2D texture filled with deterministic RGB noise. The constructor generates the
 * pixels, uploads them, sets wrapping and filtering, then unbinds. reset deletes the texture and
 * zeroes the id that getCount reports. getOrder always returns 15.
 */
package app.geometry;

import java.nio.ByteBuffer;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

import unnamed.GlStateManager;

public class GlTexture implements Resettable {

    public GlTexture(int dimension, int maxOffset) {
        int id = GL11.glGenTextures();
        this.textureId = id;
        this.mipLevels = 15;
        byte[] data = generatePixels(dimension, maxOffset);
        ByteBuffer buffer = BufferUtils.createByteBuffer(data.length);
        buffer.put(data);
        buffer.flip();
        GlStateManager.bindTexture(id);
        // Uploads level 0 of GL_TEXTURE_2D (3553) as GL_RGB (6407) with GL_UNSIGNED_BYTE (5121)
        // data, which is three bytes per pixel as generatePixels writes.
        GL11.glTexImage2D(3553, 0, 6407, dimension, maxOffset, 0, 6407, 5121, buffer);
        // Both axes use GL_REPEAT and both filters use GL_LINEAR, so the noise tiles and is
        // smoothly interpolated.
        GL11.glTexParameteri(3553, 10242, 10497);
        GL11.glTexParameteri(3553, 10243, 10497);
        GL11.glTexParameteri(3553, 10240, 9729);
        GL11.glTexParameteri(3553, 10241, 9729);
        // Binding 0 afterwards leaves no texture bound for later GL calls.
        GlStateManager.bindTexture(0);
    }

    @Override
    public void reset() {
        GlStateManager.deleteTexture(this.textureId);
        this.textureId = 0;
    }

    private int scramble(int seed) {
        // This is xorshift mixing. The >> is arithmetic, so negative values keep their sign, and
        // scramble(0) returns 0.
        seed ^= seed << 13;
        seed ^= seed >> 17;
        seed ^= seed << 5;
        return seed;
    }

    private byte hashSample(int plane, int angle, int channel) {
        int lane = this.scramble(plane);
        int angleSeed = this.scramble(angle * 19);
        int channelSeed = this.scramble(channel * 23);
        int product = (lane + angleSeed) * channelSeed;
        int mixed = product - channel;
        int result = this.scramble(mixed);
        // Java's % keeps the dividend's sign, so the value lies in -127..127. For example, -1 %
        // 128 = -1, which reads as 255 when treated as an unsigned byte.
        return (byte) (result % 128);
    }

    private byte[] generatePixels(int width, int height) {
        byte[] bytes = new byte[width * height * 3];
        int index = 0;
        for (int y = 0; y < height; ++y) {
            for (int x = 0; x < width; ++x) {
                int channels = 4;
                // c runs from 1 to 3, which gives three bytes per pixel in row order and matches
                // the RGB upload.
                for (int c = 1; c < channels; ++c) {
                    bytes[index++] = this.hashSample(x, y, c);
                }
            }
        }
        return bytes;
    }

    @Override
    public int getCount() {
        return this.textureId;
    }

    @Override
    public int getOrder() {
        return this.mipLevels;
    }

    private int textureId;
    private int mipLevels;
}
