/*
 * A 150 by 20 slider that keeps its state as a position from 0 to 1 and maps it linearly onto the
 * range given at construction. A mouse press starts a drag and sets the position from the cursor;
 * while dragging, each draw recomputes it, rebuilds the label and notifies the listener, until
 * mouse release ends the drag. The label comes from the formatter when one is set, otherwise from
 * the translated key, the suffix and the value.
 */
package unnamed;

public class SliderButton extends Button {

	private static final String suffix;
	/**
	 * Fraction of the range; for min 0 and max 10, a value of 2.5 is stored as 0.25 and getValue
	 * returns 2.5.
	 */
	private float sliderPosition;
	public boolean dragging;
	private final String messageKey;
	private final float minValue;
	private final float maxValue;
	private final SliderListener option;
	private Formatter formatter;

	static {
		// Decodes the obfuscated text when the class is loaded.
		final char[] chars = "".toCharArray();
		int index = 0;
		do {
			int mask;
			switch (index % 7) {
				case 0:
					mask = 45;
					break;
				case 1:
					mask = 64;
					break;
				case 2:
					mask = 51;
					break;
				case 3:
					mask = 53;
					break;
				case 4:
					mask = 89;
					break;
				case 5:
					mask = 62;
					break;
				default:
					mask = 82;
					break;
			}
			chars[index] = (char) (chars[index] ^ (37 ^ mask));
			index++;
		} while (index < chars.length);
		suffix = new String(chars).intern();
	}

	public SliderButton(final SliderListener option, final int id, final int x, final int y, final String messageKey,
	                    final float minValue, final float maxValue, final float value, final Formatter formatter) {
		super(id, x, y, 150, 20, "");
		this.sliderPosition = 1.0F;
		this.messageKey = messageKey;
		this.minValue = minValue;
		this.maxValue = maxValue;
		// minValue and maxValue must differ, or this float division yields NaN or infinity.
		this.sliderPosition = (value - minValue) / (maxValue - minValue);
		this.formatter = formatter;
		this.option = option;
		this.label = this.buildDisplayString();
	}

	public float getValue() {
		return this.minValue + (this.maxValue - this.minValue) * this.sliderPosition;
	}

	/**
	 * Converts a range value to a position without clamping; the listener hears of it only when
	 * notify is true.
	 */
	public void setValueAndNotify(final float value, final boolean notify) {
		this.sliderPosition = (value - this.minValue) / (this.maxValue - this.minValue);
		this.label = this.buildDisplayString();
		if (notify) {
			this.option.onValueChanged(this.id, this.getValue());
		}
	}

	public float getSliderPosition() {
		return this.sliderPosition;
	}

	private String buildDisplayString() {
		return this.formatter != null ?
				this.formatter.format(this.id, I18n.translate(this.messageKey, new Object[0]), this.getValue())
				: I18n.translate(this.messageKey, new Object[0]) + suffix + this.getValue();
	}

	@Override
	protected int getHoverState(final boolean mouseOver) {
		return 0;
	}

	@Override
	protected void drawContent(final GameClient client, final int mouseX, final int mouseY) {
		if (!this.visible) {
			return;
		}

		if (this.dragging) {
			// The knob track starts 4 pixels in and spans width minus 8; with width 150 and mouseX
			// at x plus 75, the position is 71 / 142 = 0.5.
			this.sliderPosition = (float) (mouseX - (this.x + 4)) / (this.width - 8);
			if (this.sliderPosition < 0.0F) {
				this.sliderPosition = 0.0F;
			}

			if (this.sliderPosition > 1.0F) {
				this.sliderPosition = 1.0F;
			}

			this.label = this.buildDisplayString();
			this.option.onValueChanged(this.id, this.getValue());
		}

		GlStateManager.color4f(1.0F, 1.0F, 1.0F, 1.0F);
		// The 8-pixel knob is drawn as two 4-pixel halves taken from the left and right ends of
		// the texture strip, with its left edge at position times (width - 8), 71 pixels for 0.5.
		this.drawTexturedModalRect(this.x + (int) (this.sliderPosition * (this.width - 8)), this.y, 0, 66, 4, 20);
		this.drawTexturedModalRect(this.x + (int) (this.sliderPosition * (this.width - 8)) + 4, this.y, 196, 66, 4, 20);
	}

	/**
	 * Takes a raw position rather than a range value and, unlike the mouse paths, does not clamp
	 * it.
	 */
	public void setValue(final float position) {
		this.sliderPosition = position;
		this.label = this.buildDisplayString();
		this.option.onValueChanged(this.id, this.getValue());
	}

	@Override
	public boolean mousePressed(final GameClient client, final int mouseX, final int mouseY) {
		if (!super.mousePressed(client, mouseX, mouseY)) {
			return false;
		}

		this.sliderPosition = (float) (mouseX - (this.x + 4)) / (this.width - 8);
		if (this.sliderPosition < 0.0F) {
			this.sliderPosition = 0.0F;
		}

		if (this.sliderPosition > 1.0F) {
			this.sliderPosition = 1.0F;
		}

		this.label = this.buildDisplayString();
		this.option.onValueChanged(this.id, this.getValue());
		this.dragging = true;
		return true;
	}

	@Override
	public void mouseReleased(final int mouseX, final int mouseY) {
		this.dragging = false;
	}
}
