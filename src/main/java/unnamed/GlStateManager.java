package unnamed;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

import javax.annotation.Nullable;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL14;
import org.lwjgl.util.vector.Quaternion;

public class GlStateManager
{
    private static final FloatBuffer matrixBuffer = BufferUtils.createFloatBuffer(16);
    private static final FloatBuffer colorBuffer = BufferUtils.createFloatBuffer(4);
    private static final AlphaTestHolder colorState;
    private static final GlToggle lightingCap;
    private static final GlToggle[] lightCaps;
    private static final SessionBuffer colorMaterialState;
    private static final Scratch blendState;
    private static final Config depthState;
    private static final FogStateHolder fogState;
    private static final Defaults cullState;
    private static final ScrollState polygonOffsetState;
    private static final LogicOpCache logicOpState;
    private static final TexGenHolder texGenState;
    private static final ScaledBox clearState;
    private static final ColorMaskHolder colorMaskState;
    private static final GlToggle normalizeCap;
    private static int activeTextureIndex;
    private static final TextureUnit[] textureUnits;
    private static int shadeModelValue;
    private static final GlToggle rescaleNormalCap;
    private static final Abilities alphaState;
    private static final ClearColorHolder clearColorState;
    public static boolean shouldClear;
    private static ReferenceCounter alphaTestEnabled;
    private static AlphaState alphaTestState;
    private static ReferenceCounter clientStateEnabled;
    private static ClientState clientState;
    
    /**
     * Passes a fixed mask; only the attribute groups in that mask are saved, and popAttrib
     * restores them without touching the caches here.
     */
    public static void pushAttrib() {
        GL11.glPushAttrib(8256);
    }
    
    public static void popAttrib() {
        GL11.glPopAttrib();
    }
    
    public static void disableAlphaTest() {
        FlowFlags.forced();
        if (GlStateManager.alphaTestEnabled.isHeld()) {
            GlStateManager.alphaTestState.disable();
            return;
        }
        GlStateManager.colorState.toggle.disable();
    }
    
    public static void enableAlphaTest() {
        FlowFlags.forced();
        if (GlStateManager.alphaTestEnabled.isHeld()) {
            GlStateManager.alphaTestState.enable();
            return;
        }
        GlStateManager.colorState.toggle.enable();
    }
    
    public static void alphaFunc(int func, final float ref) {
        if (FlowFlags.active()) {
            // While an alpha state is pushed, changes go only into the held AlphaState and reach
            // GL on popAlphaState.
            if (GlStateManager.alphaTestEnabled.isHeld()) {
                GlStateManager.alphaTestState.set(func, ref);
                return;
            }
            if (func != GlStateManager.colorState.func || ref != GlStateManager.colorState.ref) {
                GlStateManager.colorState.func = func;
                GlStateManager.colorState.ref = ref;
                GL11.glAlphaFunc(func, ref);
            }
        }
    }
    
    public static void enableLighting() {
        GlStateManager.lightingCap.enable();
    }
    
    public static void disableLighting() {
        GlStateManager.lightingCap.disable();
    }
    
    /**
     * Light index must be in 0 to 7; lightCaps has eight entries.
     */
    public static void enableLight(final int light) {
        GlStateManager.lightCaps[light].enable();
    }
    
    public static void disableLight(final int light) {
        GlStateManager.lightCaps[light].disable();
    }
    
    public static void enableColorMaterial() {
        GlStateManager.colorMaterialState.buffer.enable();
    }
    
    public static void disableColorMaterial() {
        GlStateManager.colorMaterialState.buffer.disable();
    }
    
    public static void colorMaterial(final int face, final int mode) {
        if (FlowFlags.active() && (face != GlStateManager.colorMaterialState.sizeY || mode != GlStateManager.colorMaterialState.sizeX)) {
            GlStateManager.colorMaterialState.sizeY = face;
            GlStateManager.colorMaterialState.sizeX = mode;
            GL11.glColorMaterial(face, mode);
        }
    }
    
    public static void light(final int light, final int pname, final FloatBuffer params) {
        GL11.glLight(light, pname, params);
    }
    
    public static void lightModel(final int pname, final FloatBuffer params) {
        GL11.glLightModel(pname, params);
    }
    
    public static void normal3f(final float nx, final float ny, final float nz) {
        GL11.glNormal3f(nx, ny, nz);
    }
    
    public static void disableDepthTest() {
        GlStateManager.depthState.table.disable();
    }
    
    public static void enableDepthTest() {
        GlStateManager.depthState.table.enable();
    }
    
    public static void depthFunc(final int depthFunc) {
        // When FlowFlags.forced() is true the call always reaches GL and refreshes the cache, even if
        // the value is unchanged.
        if (FlowFlags.forced() || depthFunc != GlStateManager.depthState.level) {
            GlStateManager.depthState.level = depthFunc;
            GL11.glDepthFunc(depthFunc);
        }
    }
    
    public static void depthMask(final boolean flagIn) {
        if (FlowFlags.forced() || flagIn != GlStateManager.depthState.enabled) {
            GlStateManager.depthState.enabled = flagIn;
            GL11.glDepthMask(flagIn);
        }
    }
    
    public static void disableBlend() {
        FlowFlags.forced();
        if (GlStateManager.clientStateEnabled.isHeld()) {
            GlStateManager.clientState.disableAll();
            return;
        }
        GlStateManager.blendState.buffer.disable();
    }
    
    public static void enableBlend() {
        FlowFlags.forced();
        if (GlStateManager.clientStateEnabled.isHeld()) {
            GlStateManager.clientState.enableAll();
            return;
        }
        GlStateManager.blendState.buffer.enable();
    }
    
    /** Sets up the render state of the preset. */
    public static void setProfile(final GlProfile profile) {
        profile.apply();
    }

    public static void blendFunc(final SourceFactor sfactor, final DestFactor dfactor) {
        blendFunc(sfactor.value, dfactor.value);
    }
    
    public static void blendFunc(final int srcFactor, final int dstFactor) {
        if (FlowFlags.active()) {
            // While a client state is pushed, blend changes go into the held ClientState instead
            // of GL; they reach GL when popClientState restores it.
            if (GlStateManager.clientStateEnabled.isHeld()) {
                GlStateManager.clientState.set(srcFactor, dstFactor);
                return;
            }
            // Both the colour pair and the alpha pair of the cache are compared and written. After
            // a separate blend function the alpha pair may differ, and this call must still reach
            // GL to make all four factors equal again.
            if (srcFactor != GlStateManager.blendState.width || dstFactor != GlStateManager.blendState.height || srcFactor != GlStateManager.blendState.scale || dstFactor != GlStateManager.blendState.offset) {
                GlStateManager.blendState.width = srcFactor;
                GlStateManager.blendState.height = dstFactor;
                GlStateManager.blendState.scale = srcFactor;
                GlStateManager.blendState.offset = dstFactor;
                GL11.glBlendFunc(srcFactor, dstFactor);
            }
        }
    }
    
    public static void blendFuncSeparate(final SourceFactor srcFactor, final DestFactor dstFactor, final SourceFactor srcFactorAlpha, final DestFactor dstFactorAlpha) {
        blendFuncSeparate(srcFactor.value, dstFactor.value, srcFactorAlpha.value, dstFactorAlpha.value);
    }
    
    public static void blendFuncSeparate(final int srcFactor, final int dstFactor, final int srcFactorAlpha, final int dstFactorAlpha) {
        if (FlowFlags.active()) {
            if (GlStateManager.clientStateEnabled.isHeld()) {
                GlStateManager.clientState.set(srcFactor, dstFactor, srcFactorAlpha, dstFactorAlpha);
                return;
            }
            // Stores the four factors in the same slots blendFunc uses, so the two methods share
            // one cache and neither skips a call the other made necessary.
            if (srcFactor != GlStateManager.blendState.width || dstFactor != GlStateManager.blendState.height || srcFactorAlpha != GlStateManager.blendState.scale || dstFactorAlpha != GlStateManager.blendState.offset) {
                GlStateManager.blendState.width = srcFactor;
                GlStateManager.blendState.height = dstFactor;
                GlStateManager.blendState.scale = srcFactorAlpha;
                GlStateManager.blendState.offset = dstFactorAlpha;
                GL.blendFuncSeparate(srcFactor, dstFactor, srcFactorAlpha, dstFactorAlpha);
            }
        }
    }
    
    public static void blendEquation(final int blendEquationIn) {
        GL14.glBlendEquation(blendEquationIn);
    }
    
    /**
     * The packed int is ARGB but the buffer is filled R, G, B, A. For example, 0x80FF0000 gives
     * red 1.0, green 0, blue 0 and alpha 128/255, about 0.502. The shared colorBuffer is
     * overwritten on each call.
     */
    public static void setTexEnvColor(final int color) {
        GlStateManager.colorBuffer.put(0, (color >> 16 & 0xFF) / 255.0f);
        GlStateManager.colorBuffer.put(1, (color >> 8 & 0xFF) / 255.0f);
        GlStateManager.colorBuffer.put(2, (color >> 0 & 0xFF) / 255.0f);
        GlStateManager.colorBuffer.put(3, (color >> 24 & 0xFF) / 255.0f);
        texEnv(8960, 8705, GlStateManager.colorBuffer);
        texEnvi(8960, 8704, 34160);
        texEnvi(8960, 34161, 7681);
        texEnvi(8960, 34176, 34166);
        texEnvi(8960, 34192, 768);
        texEnvi(8960, 34162, 7681);
        texEnvi(8960, 34184, 5890);
        texEnvi(8960, 34200, 770);
    }
    
    /**
     * Puts back the texture environment values that setTexEnvColor replaced.
     */
    public static void resetTexEnv() {
        texEnvi(8960, 8704, 8448);
        texEnvi(8960, 34161, 8448);
        texEnvi(8960, 34162, 8448);
        texEnvi(8960, 34176, 5890);
        texEnvi(8960, 34184, 5890);
        texEnvi(8960, 34192, 768);
        texEnvi(8960, 34200, 770);
    }
    
    public static void enableFog() {
        GlStateManager.fogState.toggle.enable();
    }
    
    public static void disableFog() {
        GlStateManager.fogState.toggle.disable();
    }
    
    public static void setFogMode(final FogModeState val) {
        setFogModeValue(val.value);
    }
    
    private static void setFogModeValue(final int param) {
        if (FlowFlags.forced() || param != GlStateManager.fogState.mode) {
            GlStateManager.fogState.mode = param;
            GL11.glFogi(2917, param);
        }
    }
    
    public static void fogStart(final float param) {
        if (FlowFlags.forced() || param != GlStateManager.fogState.start) {
            GlStateManager.fogState.start = param;
            GL11.glFogf(2914, param);
        }
    }
    
    public static void fogEnd(final float param) {
        if (FlowFlags.forced() || param != GlStateManager.fogState.end) {
            GlStateManager.fogState.end = param;
            GL11.glFogf(2915, param);
        }
    }
    
    public static void fogDensity(final float param) {
        // Unlike fogStart and fogEnd, this is skipped when FlowFlags.active() is false, even if the
        // value changed.
        if (FlowFlags.active() && param != GlStateManager.fogState.density) {
            GlStateManager.fogState.density = param;
            GL11.glFogf(2916, param);
        }
    }
    
    public static void fog(final int pname, final FloatBuffer param) {
        GL11.glFog(pname, param);
    }
    
    public static void fogi(final int pname, final int param) {
        GL11.glFogi(pname, param);
    }
    
    public static void enableCullFace() {
        GlStateManager.cullState.buffer.enable();
    }
    
    public static void disableCullFace() {
        GlStateManager.cullState.buffer.disable();
    }
    
    public static void setCullFace(final CullFaceState val) {
        setCullFaceMode(val.value);
    }
    
    private static void setCullFaceMode(final int param) {
        if (FlowFlags.forced() || param != GlStateManager.cullState.capacity) {
            GlStateManager.cullState.capacity = param;
            GL11.glCullFace(param);
        }
    }
    
    public static void enablePolygonOffset() {
        GlStateManager.polygonOffsetState.primaryBuffer.enable();
    }
    
    public static void disablePolygonOffset() {
        GlStateManager.polygonOffsetState.primaryBuffer.disable();
    }
    
    public static void polygonOffset(final float factor, final float units) {
        if (FlowFlags.active() && (factor != GlStateManager.polygonOffsetState.scaleX || units != GlStateManager.polygonOffsetState.scaleY)) {
            GlStateManager.polygonOffsetState.scaleX = factor;
            GlStateManager.polygonOffsetState.scaleY = units;
            GL11.glPolygonOffset(factor, units);
        }
    }
    
    public static void enableLogicOp() {
        GlStateManager.logicOpState.toggle.enable();
    }
    
    public static void disableLogicOp() {
        GlStateManager.logicOpState.toggle.disable();
    }
    
    public static void setLogicOp(final LogicOpState val) {
        logicOp(val.value);
    }
    
    public static void logicOp(final int opcode) {
        if (FlowFlags.active() && opcode != GlStateManager.logicOpState.op) {
            GlStateManager.logicOpState.op = opcode;
            GL11.glLogicOp(opcode);
        }
    }
    
    public static void enableTexGen(final Kind2 texGen) {
        getTexGenState(texGen).buffer.enable();
    }
    
    public static void disableTexGen(final Kind2 texGen) {
        getTexGenState(texGen).buffer.disable();
    }
    
    public static void texGeni(final Kind2 tex, final int scale) {
        final TrackedSlot texgencoord = getTexGenState(tex);
        // Only the value set through this method is cached, per coordinate; texGen with a
        // FloatBuffer is not tracked.
        if (FlowFlags.forced() || scale != texgencoord.lastTick) {
            texgencoord.lastTick = scale;
            GL11.glTexGeni(texgencoord.slot, 9472, scale);
        }
    }
    
    public static void texGen(final Kind2 texGen, final int param, final FloatBuffer scale) {
        GL11.glTexGen(getTexGenState(texGen).slot, param, scale);
    }
    
    /**
     * Any Kind2 that maps to none of 1 to 4 falls back to the first coordinate rather than
     * failing.
     */
    private static TrackedSlot getTexGenState(final Kind2 texGen) {
        switch (KindOrdinalMap.ordinals[texGen.ordinal()]) {
            case 1: {
                return GlStateManager.texGenState.firstCoord;
            }
            case 2: {
                return GlStateManager.texGenState.secondCoord;
            }
            case 3: {
                return GlStateManager.texGenState.thirdCoord;
            }
            case 4: {
                return GlStateManager.texGenState.fourthCoord;
            }
        }
        return GlStateManager.texGenState.firstCoord;
    }
    
    public static void setActiveTexture(final int texture) {
        // The cache holds an index, not the GL enum: the unit passed minus
        // GL.textureBase. For example, textureBase + 3 is stored as 3. The index is later
        // used on textureUnits, which has 32 slots, so a unit below the base or 32 or more past it
        // makes enableTexture, disableTexture, bindTexture and getBoundTexture throw.
        if (FlowFlags.active() && GlStateManager.activeTextureIndex != texture - GL.textureBase) {
            GlStateManager.activeTextureIndex = texture - GL.textureBase;
            GL.setActiveTexture(texture);
        }
    }
    
    public static void enableTexture() {
        GlStateManager.textureUnits[activeTextureIndex].toggle.enable();
    }
    
    public static void disableTexture() {
        GlStateManager.textureUnits[activeTextureIndex].toggle.disable();
    }
    
    public static void texEnv(final int target, final int parameterName, final FloatBuffer parameters) {
        GL11.glTexEnv(target, parameterName, parameters);
    }
    
    public static void texEnvi(final int target, final int parameterName, final int parameter) {
        GL11.glTexEnvi(target, parameterName, parameter);
    }
    
    public static void texParameterf(final int target, final int parameterName, final float parameter) {
        GL11.glTexParameterf(target, parameterName, parameter);
    }
    
    public static void texParameteri(final int target, final int parameterName, final int parameter) {
        GL11.glTexParameteri(target, parameterName, parameter);
    }
    
    public static int getTexLevelParameteri(final int target, final int level, final int parameterName) {
        return GL11.glGetTexLevelParameteri(target, level, parameterName);
    }
    
    public static int genTexture() {
        return GL11.glGenTextures();
    }
    
    /**
     * The cache is cleared only when the id is non-zero, right after the GL delete.
     */
    public static void deleteTexture(final int texture) {
        // Id 0 is never passed to GL here and never touches the cache, so deleting 0 does nothing.
        if (texture != 0) {
            GL11.glDeleteTextures(texture);
            // Every unit whose cached binding names the deleted id is reset to 0. Otherwise a
            // later bindTexture with the same id, which GL may hand out again from genTexture,
            // would match the stale cache and skip the real bind.
            for (final TextureUnit gpustatemanager$texturestate : GlStateManager.textureUnits) {
                if (gpustatemanager$texturestate.boundTexture == texture) {
                    gpustatemanager$texturestate.boundTexture = 0;
                }
            }
        }
    }
    
    public static void bindTexture(final int texture) {
        // The cache is per texture unit and is only updated through this method. A bind made
        // directly through GL leaves it stale, and the next call with the cached id is then
        // skipped; bindActiveTexture re-issues the bind unconditionally for that case.
        if (texture != GlStateManager.textureUnits[activeTextureIndex].boundTexture) {
            GlStateManager.textureUnits[activeTextureIndex].boundTexture = texture;
            GL11.glBindTexture(3553, texture);
        }
    }
    
    public static void texImage2D(final int target, final int level, final int internalFormat, final int width, final int height, final int border, final int format, final int type, @Nullable final IntBuffer pixels) {
        GL11.glTexImage2D(target, level, internalFormat, width, height, border, format, type, pixels);
    }
    
    public static void texSubImage2D(final int target, final int level, final int offsetX, final int offsetY, final int width, final int height, final int format, final int type, final IntBuffer pixels) {
        GL11.glTexSubImage2D(target, level, offsetX, offsetY, width, height, format, type, pixels);
    }
    
    public static void getTexImage(final int target, final int level, final int format, final int type, final IntBuffer pixels) {
        GL11.glGetTexImage(target, level, format, type, pixels);
    }
    
    public static void enableNormalize() {
        GlStateManager.normalizeCap.enable();
    }
    
    public static void disableNormalize() {
        GlStateManager.normalizeCap.disable();
    }
    
    public static void shadeModel(final int mode) {
        if (FlowFlags.active() && mode != GlStateManager.shadeModelValue) {
            GlStateManager.shadeModelValue = mode;
            GL11.glShadeModel(mode);
        }
    }
    
    public static void enableRescaleNormal() {
        GlStateManager.rescaleNormalCap.enable();
    }
    
    public static void disableRescaleNormal() {
        GlStateManager.rescaleNormalCap.disable();
    }
    
    public static void viewport(final int x, final int y, final int width, final int height) {
        GL11.glViewport(x, y, width, height);
    }
    
    public static void colorMask(final boolean red, final boolean green, final boolean blue, final boolean alpha) {
        // Either a forced flag or any changed channel sends all four channels to GL together.
        if (FlowFlags.forced() || red != GlStateManager.alphaState.invulnerable || green != GlStateManager.alphaState.mayFly || blue != GlStateManager.alphaState.instabuild || alpha != GlStateManager.alphaState.mayBuild) {
            GlStateManager.alphaState.invulnerable = red;
            GlStateManager.alphaState.mayFly = green;
            GlStateManager.alphaState.instabuild = blue;
            GlStateManager.alphaState.mayBuild = alpha;
            GL11.glColorMask(red, green, blue, alpha);
        }
    }
    
    public static void clearDepth(final double depth) {
        // Exact double comparison against the cached clear depth.
        if (FlowFlags.active() && depth != GlStateManager.clearState.scale) {
            GlStateManager.clearState.scale = depth;
            GL11.glClearDepth(depth);
        }
    }
    
    public static void clearColor(final float red, final float green, final float blue, final float alpha) {
        if (FlowFlags.forced() || red != GlStateManager.clearState.bounds.red || green != GlStateManager.clearState.bounds.green || blue != GlStateManager.clearState.bounds.blue || alpha != GlStateManager.clearState.bounds.alpha) {
            GlStateManager.clearState.bounds.red = red;
            GlStateManager.clearState.bounds.green = green;
            GlStateManager.clearState.bounds.blue = blue;
            GlStateManager.clearState.bounds.alpha = alpha;
            GL11.glClearColor(red, green, blue, alpha);
        }
    }
    
    public static void clear(final int mask) {
        // Skipped unless shouldClear is true or FlowFlags.forced() is true; shouldClear starts true.
        if (FlowFlags.forced() || GlStateManager.shouldClear) {
            GL11.glClear(mask);
        }
    }
    
    public static void matrixMode(final int mode) {
        GL11.glMatrixMode(mode);
    }
    
    public static void loadIdentity() {
        GL11.glLoadIdentity();
    }
    
    public static void pushMatrix() {
        GL11.glPushMatrix();
    }
    
    public static void popMatrix() {
        GL11.glPopMatrix();
    }
    
    public static void getFloat(final int pname, final FloatBuffer params) {
        GL11.glGetFloat(pname, params);
    }
    
    public static void ortho(final double left, final double right, final double bottom, final double top, final double zNear, final double zFar) {
        GL11.glOrtho(left, right, bottom, top, zNear, zFar);
    }
    
    public static void rotate(final float angle, final float x, final float y, final float z) {
        GL11.glRotatef(angle, x, y, z);
    }
    
    public static void scale(final float x, final float y, final float z) {
        GL11.glScalef(x, y, z);
    }
    
    public static void scaled(final double x, final double y, final double z) {
        GL11.glScaled(x, y, z);
    }
    
    public static void translate(final float x, final float y, final float z) {
        GL11.glTranslatef(x, y, z);
    }
    
    public static void translated(final double x, final double y, final double z) {
        GL11.glTranslated(x, y, z);
    }
    
    public static void multMatrix(final FloatBuffer matrix) {
        GL11.glMultMatrix(matrix);
    }
    
    public static void multQuaternion(final Quaternion quaternion) {
        // Reuses the single static matrixBuffer, so concurrent calls from more than one thread
        // would overwrite each other's matrix.
        multMatrix(quaternionToMatrix(GlStateManager.matrixBuffer, quaternion));
    }
    
    /**
     * Writes a 4x4 rotation matrix in column-major order into 16 floats from the buffer's start,
     * then rewinds so GL reads from index 0. The buffer needs room for 16 floats. The input is not
     * normalized; the identity quaternion (0, 0, 0, 1) gives the identity matrix, and a non-unit
     * quaternion adds scaling.
     */
    public static FloatBuffer quaternionToMatrix(final FloatBuffer buffer, final Quaternion quaternionIn) {
        buffer.clear();
        final float f = quaternionIn.x * quaternionIn.x;
        final float f2 = quaternionIn.x * quaternionIn.y;
        final float f3 = quaternionIn.x * quaternionIn.z;
        final float f4 = quaternionIn.x * quaternionIn.w;
        final float f5 = quaternionIn.y * quaternionIn.y;
        final float f6 = quaternionIn.y * quaternionIn.z;
        final float f7 = quaternionIn.y * quaternionIn.w;
        final float f8 = quaternionIn.z * quaternionIn.z;
        final float f9 = quaternionIn.z * quaternionIn.w;
        buffer.put(1.0f - 2.0f * (f5 + f8));
        buffer.put(2.0f * (f2 + f9));
        buffer.put(2.0f * (f3 - f7));
        buffer.put(0.0f);
        buffer.put(2.0f * (f2 - f9));
        buffer.put(1.0f - 2.0f * (f + f8));
        buffer.put(2.0f * (f6 + f4));
        buffer.put(0.0f);
        buffer.put(2.0f * (f3 + f7));
        buffer.put(2.0f * (f6 - f4));
        buffer.put(1.0f - 2.0f * (f + f5));
        buffer.put(0.0f);
        buffer.put(0.0f);
        buffer.put(0.0f);
        buffer.put(0.0f);
        buffer.put(1.0f);
        buffer.rewind();
        return buffer;
    }
    
    public static void color4f(final float red, final float green, final float blue, final float alpha) {
        // Skipped when all four channels equal the cached ones. Comparison is exact float
        // equality, so 0.1f and a computed 0.1000001f count as different.
        if (FlowFlags.active() && (red != GlStateManager.clearColorState.red || green != GlStateManager.clearColorState.green || blue != GlStateManager.clearColorState.blue || alpha != GlStateManager.clearColorState.alpha)) {
            GlStateManager.clearColorState.red = red;
            GlStateManager.clearColorState.green = green;
            GlStateManager.clearColorState.blue = blue;
            GlStateManager.clearColorState.alpha = alpha;
            GL11.glColor4f(red, green, blue, alpha);
        }
    }
    
    public static void color3f(final float red, final float green, final float blue) {
        // Alpha is fixed at 1.0, so this also overwrites any alpha set earlier by color4f.
        color4f(red, green, blue, 1.0f);
    }
    
    public static void texCoord2f(final float sn, final float tn) {
        GL11.glTexCoord2f(sn, tn);
    }
    
    public static void vertex3f(final float x, final float y, final float z) {
        GL11.glVertex3f(x, y, z);
    }
    
    /**
     * Sets the cached colour to -1 in every channel so the next color4f with any channel other
     * than -1 reaches GL even if it equals what GL already holds. Use after GL colour was changed
     * behind this class.
     */
    public static void resetColor() {
        GlStateManager.clearColorState.red = -1.0f;
        GlStateManager.clearColorState.green = -1.0f;
        GlStateManager.clearColorState.blue = -1.0f;
        GlStateManager.clearColorState.alpha = -1.0f;
    }
    
    public static void normalPointer(final int type, final int stride, final ByteBuffer buffer) {
        GL11.glNormalPointer(type, stride, buffer);
    }
    
    public static void texCoordPointer(final int size, final int type, final int stride, final int offset) {
        GL11.glTexCoordPointer(size, type, stride, offset);
    }
    
    public static void texCoordPointerBuffer(final int size, final int type, final int stride, final ByteBuffer buffer) {
        GL11.glTexCoordPointer(size, type, stride, buffer);
    }
    
    public static void vertexPointer(final int size, final int type, final int stride, final int offset) {
        GL11.glVertexPointer(size, type, stride, offset);
    }
    
    public static void vertexPointerBuffer(final int size, final int type, final int stride, final ByteBuffer buffer) {
        GL11.glVertexPointer(size, type, stride, buffer);
    }
    
    public static void colorPointer(final int size, final int type, final int stride, final int offset) {
        GL11.glColorPointer(size, type, stride, offset);
    }
    
    public static void colorPointerBuffer(final int size, final int type, final int stride, final ByteBuffer buffer) {
        GL11.glColorPointer(size, type, stride, buffer);
    }
    
    public static void disableClientState(final int cap) {
        GL11.glDisableClientState(cap);
    }
    
    public static void enableClientState(final int cap) {
        GL11.glEnableClientState(cap);
    }
    
    public static void begin(final int mode) {
        GL11.glBegin(mode);
    }
    
    public static void end() {
        GL11.glEnd();
    }
    
    public static void drawArrays(final int mode, final int first, final int count) {
        GL11.glDrawArrays(mode, first, count);
    }
    
    public static void lineWidth(final float width) {
        GL11.glLineWidth(width);
    }
    
    public static void callList(final int list) {
        GL11.glCallList(list);
    }
    
    public static void callLists(final IntBuffer lists) {
        GL11.glCallLists(lists);
    }
    
    public static void deleteLists(final int list, final int range) {
        GL11.glDeleteLists(list, range);
    }
    
    public static void newList(final int list, final int mode) {
        GL11.glNewList(list, mode);
    }
    
    public static void endList() {
        GL11.glEndList();
    }
    
    public static int genLists(final int range) {
        return GL11.glGenLists(range);
    }
    
    public static void pixelStore(final int name, final int value) {
        GL11.glPixelStorei(name, value);
    }
    
    public static void readPixels(final int x, final int y, final int width, final int height, final int format, final int type, final IntBuffer data) {
        GL11.glReadPixels(x, y, width, height, format, type, data);
    }
    
    public static int getError() {
        return GL11.glGetError();
    }
    
    public static String getString(final int name) {
        return GL11.glGetString(name);
    }
    
    public static void getInteger(final int pname, final IntBuffer params) {
        GL11.glGetInteger(pname, params);
    }
    
    public static int getIntegerValue(final int pname) {
        return GL11.glGetInteger(pname);
    }
    
    public static void deactivateState(final CullMode groupIn) {
        // The given object does the work; nothing is cached here.
        groupIn.deactivate();
    }
    
    public static void activateState(final CullMode groupIn) {
        groupIn.activate();
    }
    
    public static int getActiveTextureUnit() {
        // Inverse of the subtraction in setActiveTexture, giving back the GL unit value rather
        // than the array index.
        return GL.textureBase + activeTextureIndex;
    }
    
    /**
     * Always calls GL, ignoring whether the cache already matches, so the driver is brought back
     * in line with the cached binding of the active unit.
     */
    public static void bindActiveTexture() {
        GL11.glBindTexture(3553, GlStateManager.textureUnits[activeTextureIndex].boundTexture);
    }
    
    public static int getBoundTexture() {
        return GlStateManager.textureUnits[activeTextureIndex].boundTexture;
    }
    
    /**
     * Rewinds before and after so the whole buffer is read from the start and is left ready for
     * reuse. Zero entries are skipped by deleteTexture.
     */
    public static void deleteTextures(final IntBuffer textures) {
        textures.rewind();
        while (textures.position() < textures.limit()) {
            deleteTexture(textures.get());
        }
        textures.rewind();
    }
    
    public static boolean isFogEnabled() {
        // Reads the cached toggle, not GL, so a change made directly through GL is not seen.
        return GlToggle.isEnabled(GlStateManager.fogState.toggle);
    }
    
    public static void setFogEnabled(final boolean enabled) {
        GlStateManager.fogState.toggle.setEnabled(enabled);
    }
    
    /**
     * Order matters: the current state is first captured into alphaTestState and the new one
     * applied to GL, and only then is the counter acquired. Acquiring first would make
     * restoreAlphaState write into the holder instead of GL. A second push while one is held does
     * nothing, so pushes do not nest.
     */
    public static void pushAlphaState(final AlphaState state) {
        if (!FlowFlags.forced() && !GlStateManager.alphaTestEnabled.isHeld()) {
            applyAlphaState(GlStateManager.alphaTestState);
            restoreAlphaState(state);
            GlStateManager.alphaTestEnabled.acquire();
        }
    }
    
    /**
     * When release reports true, the state saved by pushAlphaState is put back through
     * restoreAlphaState.
     */
    public static void popAlphaState() {
        if (GlStateManager.alphaTestEnabled.release()) {
            restoreAlphaState(GlStateManager.alphaTestState);
        }
    }
    
    /**
     * Reads from the held AlphaState while a push is active, otherwise from the live cache of
     * enable flag, function and reference.
     */
    public static void applyAlphaState(final AlphaState state) {
        if (FlowFlags.active()) {
            if (GlStateManager.alphaTestEnabled.isHeld()) {
                state.copyFrom(GlStateManager.alphaTestState);
            }
            else {
                state.copyFrom(GlToggle.isEnabled(GlStateManager.colorState.toggle), GlStateManager.colorState.func, GlStateManager.colorState.ref);
            }
        }
    }
    
    public static void restoreAlphaState(final AlphaState state) {
        if (FlowFlags.active()) {
            if (GlStateManager.alphaTestEnabled.isHeld()) {
                GlStateManager.alphaTestState.copyFrom(state);
                return;
            }
            // Goes through alphaFunc so the redundant-call check and cache update apply here too.
            GlStateManager.colorState.toggle.setEnabled(state.getEnabled());
            alphaFunc(state.getFunc(), state.getRef());
        }
    }
    
    /**
     * Same ordering rule as pushAlphaState: snapshot into clientState, apply the given state to
     * GL, then acquire.
     */
    public static void pushClientState(final ClientState state) {
        if (FlowFlags.active() && !GlStateManager.clientStateEnabled.isHeld()) {
            applyClientState(GlStateManager.clientState);
            restoreClientState(state);
            GlStateManager.clientStateEnabled.acquire();
        }
    }
    
    /**
     * Restores the blend state captured by pushClientState when release reports true.
     */
    public static void popClientState() {
        if (GlStateManager.clientStateEnabled.release()) {
            restoreClientState(GlStateManager.clientState);
        }
    }
    
    /**
     * While held, the copy comes from the held ClientState, not from the live blend cache.
     */
    public static void applyClientState(final ClientState state) {
        if (FlowFlags.active()) {
            if (GlStateManager.clientStateEnabled.isHeld()) {
                state.copyFrom(GlStateManager.clientState);
            }
            else {
                state.copyFrom(GlToggle.isEnabled(GlStateManager.blendState.buffer), GlStateManager.blendState.width, GlStateManager.blendState.height, GlStateManager.blendState.scale, GlStateManager.blendState.offset);
            }
        }
    }
    
    public static void restoreClientState(final ClientState state) {
        FlowFlags.forced();
        if (GlStateManager.clientStateEnabled.isHeld()) {
            GlStateManager.clientState.copyFrom(state);
            return;
        }
        GlStateManager.blendState.buffer.setEnabled(state.getBuffer());
        // a separate alpha blend function uses all four factors
        if (state.isEnabled()) {
            blendFuncSeparate(state.getSize(), state.getType(), state.getStride(), state.getPointer());
        }
        else {
            blendFunc(state.getSize(), state.getType());
        }
    }
    
    public static void multiDrawArrays(final int mode, final IntBuffer first, final IntBuffer count) {
        GL14.glMultiDrawArrays(mode, first, count);
    }
    
    /**
     * Returns the exception it is given unchanged, so the static initializer can write "throw
     * wrapError(e)" and rethrow it as it is.
     */
    private static WrappedException wrapError(final WrappedException exception) {
        return exception;
    }
    
    static {
        colorState = new AlphaTestHolder(null);
        lightingCap = new GlToggle(2896);
        // One toggle per light; the capability id is a base plus the light index 0 to 7.
        lightCaps = new GlToggle[8];
        try {
            for (int i = 0; i < 8; ++i) {
                GlStateManager.lightCaps[i] = new GlToggle(16384 + i);
            }
        }
        catch (WrappedException wrappedexception) {
            throw wrapError(wrappedexception);
        }
        colorMaterialState = new SessionBuffer(null);
        blendState = new Scratch(null);
        depthState = new Config(null);
        fogState = new FogStateHolder(null);
        cullState = new Defaults(null);
        polygonOffsetState = new ScrollState(null);
        logicOpState = new LogicOpCache(null);
        texGenState = new TexGenHolder(null);
        clearState = new ScaledBox(null);
        colorMaskState = new ColorMaskHolder(null);
        normalizeCap = new GlToggle(2977);
        // Every one of the 32 units is filled before any method indexes it by activeTextureIndex,
        // which starts at 0.
        textureUnits = new TextureUnit[32];
        try {
            for (int j = 0; j < GlStateManager.textureUnits.length; ++j) {
                GlStateManager.textureUnits[j] = new TextureUnit(null);
            }
        }
        catch (WrappedException wrappedexception2) {
            throw wrapError(wrappedexception2);
        }
        // Starting cached value for shadeModel; a call with this same mode is skipped until
        // another mode is set.
        GlStateManager.shadeModelValue = 7425;
        rescaleNormalCap = new GlToggle(32826);
        alphaState = new Abilities(null);
        clearColorState = new ClearColorHolder();
        // Lets clear reach GL from the start.
        GlStateManager.shouldClear = true;
        // Counters and holders are created last; the push, pop, apply and restore methods need
        // them non-null.
        GlStateManager.alphaTestEnabled = new ReferenceCounter();
        GlStateManager.alphaTestState = new AlphaState();
        GlStateManager.clientStateEnabled = new ReferenceCounter();
        GlStateManager.clientState = new ClientState();
    }
}
