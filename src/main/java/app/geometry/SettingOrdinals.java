/*
 * Builds two lookup tables that map an enum constant's ordinal to a fixed case number, 1 to 4 for
 * render layers and 1 to 18 for shader settings. Each array is sized to the enum's
 * values().length, so every ordinal is a valid index, and any constant not listed keeps the
 * default 0. Both tables are filled once, in the static initializer, when the class is first
 * loaded. Because the fields are package-private, only classes in app.geometry can read them.
 */
package app.geometry;

import unnamed.BlockRenderLayer;

class SettingOrdinals
{
	static final int[] renderModeOrdinals;
	static final int[] shaderSettingOrdinals;

	static
	{
		renderModeOrdinals = new int[BlockRenderLayer.values().length];

		// Each store sits in its own try block, so a NoSuchFieldError for one missing constant
		// skips only that entry and leaves it 0; it does not stop the rest of the table from being
		// filled.
		try
		{
			renderModeOrdinals[BlockRenderLayer.SOLID.ordinal()] = 1;
		}
		catch (NoSuchFieldError e)
		{
		}

		try
		{
			renderModeOrdinals[BlockRenderLayer.CUTOUT.ordinal()] = 2;
		}
		catch (NoSuchFieldError e)
		{
		}

		try
		{
			// If CUTOUT_MIPPED had ordinal 2, slot 2 would hold 3, and a lookup would then select
			// case 3.
			renderModeOrdinals[BlockRenderLayer.CUTOUT_MIPPED.ordinal()] = 3;
		}
		catch (NoSuchFieldError e)
		{
		}

		try
		{
			renderModeOrdinals[BlockRenderLayer.TRANSLUCENT.ordinal()] = 4;
		}
		catch (NoSuchFieldError e)
		{
		}

		// The numbers follow the order of the blocks below, not the enum's declaration order, so
		// adding a constant to ShaderSetting leaves its slot 0 until a block for it is added here.
		shaderSettingOrdinals = new int[ShaderSetting.values().length];

		try
		{
			shaderSettingOrdinals[ShaderSetting.ANTIALIASING.ordinal()] = 1;
		}
		catch (NoSuchFieldError e)
		{
		}

		try
		{
			shaderSettingOrdinals[ShaderSetting.NORMAL_MAP.ordinal()] = 2;
		}
		catch (NoSuchFieldError e)
		{
		}

		try
		{
			shaderSettingOrdinals[ShaderSetting.SPECULAR_MAP.ordinal()] = 3;
		}
		catch (NoSuchFieldError e)
		{
		}

		try
		{
			shaderSettingOrdinals[ShaderSetting.RENDER_RES_MUL.ordinal()] = 4;
		}
		catch (NoSuchFieldError e)
		{
		}

		try
		{
			shaderSettingOrdinals[ShaderSetting.SHADOW_RES_MUL.ordinal()] = 5;
		}
		catch (NoSuchFieldError e)
		{
		}

		try
		{
			shaderSettingOrdinals[ShaderSetting.HAND_DEPTH_MUL.ordinal()] = 6;
		}
		catch (NoSuchFieldError e)
		{
		}

		try
		{
			shaderSettingOrdinals[ShaderSetting.CLOUD_SHADOW.ordinal()] = 7;
		}
		catch (NoSuchFieldError e)
		{
		}

		try
		{
			shaderSettingOrdinals[ShaderSetting.OLD_HAND_LIGHT.ordinal()] = 8;
		}
		catch (NoSuchFieldError e)
		{
		}

		try
		{
			shaderSettingOrdinals[ShaderSetting.OLD_LIGHTING.ordinal()] = 9;
		}
		catch (NoSuchFieldError e)
		{
		}

		try
		{
			shaderSettingOrdinals[ShaderSetting.SHADER_PACK.ordinal()] = 10;
		}
		catch (NoSuchFieldError e)
		{
		}

		try
		{
			shaderSettingOrdinals[ShaderSetting.TWEAK_BLOCK_DAMAGE.ordinal()] = 11;
		}
		catch (NoSuchFieldError e)
		{
		}

		try
		{
			shaderSettingOrdinals[ShaderSetting.SHADOW_CLIP_FRUSTRUM.ordinal()] = 12;
		}
		catch (NoSuchFieldError e)
		{
		}

		try
		{
			shaderSettingOrdinals[ShaderSetting.TEX_MIN_FIL_B.ordinal()] = 13;
		}
		catch (NoSuchFieldError e)
		{
		}

		try
		{
			shaderSettingOrdinals[ShaderSetting.TEX_MIN_FIL_N.ordinal()] = 14;
		}
		catch (NoSuchFieldError e)
		{
		}

		try
		{
			shaderSettingOrdinals[ShaderSetting.TEX_MIN_FIL_S.ordinal()] = 15;
		}
		catch (NoSuchFieldError e)
		{
		}

		try
		{
			shaderSettingOrdinals[ShaderSetting.TEX_MAG_FIL_B.ordinal()] = 16;
		}
		catch (NoSuchFieldError e)
		{
		}

		try
		{
			shaderSettingOrdinals[ShaderSetting.TEX_MAG_FIL_N.ordinal()] = 17;
		}
		catch (NoSuchFieldError e)
		{
		}

		try
		{
			shaderSettingOrdinals[ShaderSetting.TEX_MAG_FIL_S.ordinal()] = 18;
		}
		catch (NoSuchFieldError e)
		{
		}
	}
}
