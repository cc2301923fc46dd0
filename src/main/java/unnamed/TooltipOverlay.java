/*
 * Draws a timed toast for the Tooltip held by its PageId: background, rarity label, title or
 * wrapped title lines, and icon. render is called repeatedly with the elapsed milliseconds l. It
 * hides once l reaches 5000 or when there is no data. hasShown lets the SPECIAL sound play only on
 * the first call with l above zero.
 */
package unnamed;

import java.util.List;

public class TooltipOverlay implements Owner
{

	private final PageId context;

	private boolean hasShown;

	private static final String keyPrefix;

	static
	{
		// XOR-decoded when the class loads
		char[] chars = "".toCharArray();
		int i = 0;
		do
		{
			int mask;
			switch (i % 7)
			{
				case 0:
					mask = 23;
					break;
				case 1:
					mask = 126;
					break;
				case 2:
					mask = 67;
					break;
				case 3:
					mask = 84;
					break;
				case 4:
					mask = 95;
					break;
				case 5:
					mask = 83;
					break;
				default:
					mask = 35;
					break;
			}
			chars[i] = (char) (chars[i] ^ (45 ^ mask));
			i++;
		}
		while (i < chars.length);
		keyPrefix = new String(chars).intern();
	}

	public TooltipOverlay(PageId a)
	{
		this.hasShown = false;
		this.context = a;
	}

	@Override
	public Phase render(TaskSlotPool s, long l)
	{
		int i = Flags.check() ? 1 : 0;
		s.getOwner().getRenderer().bind(TooltipOverlay.TEXTURE);
		GlStateManager.color(1.0F, 1.0F, 1.0F);
		Tooltip model = this.context.getData();
		if (i != 0)
		{
			s.drawTexture(0, 0, 0, 0, 160, 32);
			if (model == null) return Phase.HIDE;
		}
		// The title wraps at width 125; a single line fits beside the label, while more lines
		// trigger the timed swap below.
		List<String> list = s.getOwner().fontRenderer.split(model.getTitle().getText(), 125);
		// 16746751 is 0xFF88FF for SPECIAL, otherwise 16776960 is 0xFFFF00; alpha is ORed in when
		// drawn.
		int l2 = model.getRarity() == Rarity.SPECIAL ? 16746751 : 16776960;
		if (i == 0)
		{
			// never returns when the check fails
			while (true)
			{
			}
		}
		if (list.size() == 1)
		{
			s.getOwner().fontRenderer.drawString(I18n.format(TooltipOverlay.keyPrefix + model.getRarity().getName(), new Object[0]), 30, 7, l2 | 0xFF000000);
			s.getOwner().fontRenderer.drawString(model.getTitle().getText(), 30, 18, -1);
		}
		else if (l < 1500L)
		{
			// The label stays opaque to 1200 ms, then fades by 1500: at l=1350, 0.5*255=127.5
			// ceils to 128 in the alpha byte, and ORing 0x4000000 keeps that byte at least 4.
			int alpha = MathUtil2.ceil(MathUtil2.clamp((1500L - l) / 300.0F, 0.0F, 1.0F) * 255.0F) << 24 | 0x4000000;
			s.getOwner().fontRenderer.drawString(I18n.format(TooltipOverlay.keyPrefix + model.getRarity().getName(), new Object[0]), 30, 11, l2 | alpha);
		}
		else
		{
			// Lines fade in from 1500 to 1800 ms, peaking at 252; at l=1650, 0.5*252=126.
			int alpha = MathUtil2.ceil(MathUtil2.clamp((l - 1500L) / 300.0F, 0.0F, 1.0F) * 252.0F) << 24 | 0x4000000;
			// Centres the lines on y 16: two lines of height 9 start at 16 - 18/2 = 7.
			int y = 16 - list.size() * s.getOwner().fontRenderer.lineHeight / 2;
			for (String line : list)
			{
				s.getOwner().fontRenderer.drawString(line, 30, y, 0xFFFFFF | alpha);
				y += s.getOwner().fontRenderer.lineHeight;
			}
		}
		if (!this.hasShown && l > 0L)
		{
			this.hasShown = true;
			if (model.getRarity() == Rarity.SPECIAL)
			{
				s.getOwner().getSoundHandler().play(SoundEventFactory.create(SoundEvents.SPECIAL_TOAST, 1.0F, 1.0F));
			}
		}
		RenderHelper.enableGuiLighting();
		s.getOwner().getItemRenderer().renderIntoGui((Entity) null, model.getIcon(), 8, 8);
		// Stays shown until 5000 ms have elapsed.
		return l >= 5000L ? Phase.HIDE : Phase.SHOW;
	}
}
