/*
 * Names the settings of the shader options screen as plain constants; the code here gives them no
 * values or behaviour of their own.
 */
package app.geometry;

/**
 * The settings of the shader options screen.
 */
public enum ShaderSetting {
    ANTIALIASING,
    NORMAL_MAP,
    SPECULAR_MAP,
    RENDER_RES_MUL,
    SHADOW_RES_MUL,
    HAND_DEPTH_MUL,
    CLOUD_SHADOW,
    OLD_HAND_LIGHT,
    OLD_LIGHTING,
    SHADER_PACK,
    TWEAK_BLOCK_DAMAGE,
    SHADOW_CLIP_FRUSTRUM,
    TEX_MIN_FIL_B,
    TEX_MIN_FIL_N,
    TEX_MIN_FIL_S,
    TEX_MAG_FIL_B,
    TEX_MAG_FIL_N,
    TEX_MAG_FIL_S
}
