package unnamed;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Nullable;

import net.sylafen.icon.ConfigEntry;
import net.sylafen.icon.Graphics2;
import net.sylafen.icon.Icon;
import net.sylafen.icon.Segment;
import net.sylafen.ui.Palette;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.opengl.GL11;

public class ChatGui extends GuiRenderer
{
	private static final Logger logger;

	private final GameClient client;

	private final List<String> sentHistory = Lists.newArrayList();

	private final List<ChatLine> chatLines = Lists.newArrayList();

	private final List<ChatLine> visibleLines = Lists.newArrayList();

	private int scrollOffset;

	private boolean wasScrolled;

	private String channel;

	private static final String[] encodedStrings;

	private static final String[] decodedStrings;


	public ChatGui(GameClient client)
	{
		this.client = client;
		channel = client.gameSettings.channelSessions.keySet().iterator().next();
	}

	public void drawChat(int updateCounter)
	{
		if (client.gameSettings.chatVisibility == ChatVisibility.HIDDEN)
		{
			return;
		}

		int linesPerWindow = getVisibleLineCount();
		int visibleLinesSize = visibleLines.size();

		float textOpacity = client.gameSettings.textOpacity * 0.9F + 0.1F;
		float backgroundOpacity = client.gameSettings.backgroundOpacity * 0.9F + 0.1F;
		boolean chatOpen = isChatOpen();

		if (visibleLinesSize > 0)
		{
			float scale = getScale();
			int chatWidth = MathUtil.ceil(getChatWidth() / scale);
			GlStateManager.pushMatrix();
			GlStateManager.translate(2F, 8F, 0F);
			GlStateManager.scale(scale, scale, 1F);


			int numFadedLines = 0;
			int totalRenderedLines = 0;
			int i;
			for (i = 0; i + scrollOffset < visibleLines.size() && i < linesPerWindow; ++i)
			{
				ChatLine line = visibleLines.get(i + scrollOffset);
				if (line != null)
				{
					int timeSinceAdded = updateCounter - line.getCreatedTick();
					if (timeSinceAdded < 200 || chatOpen)
					{
						double fade = timeSinceAdded / 200.0D;
						fade = 1.0D - fade;
						fade *= 10.0D;
						fade = MathUtil.clamp(fade, 0.0D, 1.0D);
						fade *= fade;
						int textAlpha = (int) (255.0D * fade);
						if (chatOpen)
						{
							textAlpha = 255;
						}

						textAlpha = (int) (textAlpha * textOpacity);
						int alpha = (int) (textAlpha * backgroundOpacity);

						numFadedLines++;
						if (textAlpha > 3 || alpha > 3)
						{
							int yOffset = -i * 10;
							int y = yOffset - 4;
							drawColoredRect(-2, y - 10, 0 + chatWidth + 4, y, alpha / 2 << 24);
							// the newest line gets a separator and an accent line below it
							if (i == 0)
							{
								drawColoredRect(-2, y, 0 + chatWidth + 4, y + 3, alpha / 2 << 24);
								int top = y + 3;
								int right = 0 + chatWidth + 4;
								int bottom = y + 4;
								drawColoredRect(-2, top, right, bottom, Palette.accentRed + ((chatOpen ? 255 : alpha) << 24));
							}

							String line1 = line.getComponent().getPlainText();
							GlStateManager.enableBlend();
							client.fontRenderer.drawString(line1, 0F, y - 8, 16777215 + (textAlpha << 24));
							Packet2 component = line.getComponent();

							if (component instanceof ErrorWithMessage)
							{
								ErrorWithMessage withMessage = (ErrorWithMessage) component;
								for (Object sibling : withMessage.getSiblings())
								{
									if (sibling instanceof Segment)
									{
										Segment segment = (Segment) sibling;
										drawLine(segment.getOffsetX() - 1, i, segment.getOffsetY(), line, chatOpen, scrollOffset, visibleLines, y - 10, textAlpha);
									}
								}
							}

							totalRenderedLines++;
							GlStateManager.popAlphaState();
							GlStateManager.disableBlend();
						}
					}
				}
			}

			if (chatOpen)
			{
				int fontHeight = client.fontRenderer.fontHeight;
				GlStateManager.translate(-3.0F, 0.0F, 0.0F);
				int totalHeight = visibleLinesSize * fontHeight + visibleLinesSize;
				int drawnHeight = numFadedLines * fontHeight + numFadedLines;
				int barY = scrollOffset * drawnHeight / visibleLinesSize;
				int barHeight = drawnHeight * drawnHeight / totalHeight;

				if (totalHeight != drawnHeight)
				{
					int alphaAmount = barY > 0 ? 170 : 96;
					int color = wasScrolled ? 13382451 : 3355562;
					drawColoredRect(0, -barY, 2, -barY - barHeight, color + (alphaAmount << 24));
					drawColoredRect(2, -barY, 1, -barY - barHeight, 13421772 + (alphaAmount << 24));
				}
			}
			GlStateManager.popMatrix();
			return;
		}

		//Empty chat: draw only the header bar while the chat is open
		if (chatOpen)
		{
			float scale = getScale();
			int chatWidth = MathUtil.ceil(getChatWidth() / scale);
			GlStateManager.pushMatrix();
			GlStateManager.translate(2F, 8F, 0F);
			GlStateManager.scale(scale, scale, 1F);
			drawColoredRect(-2, -10 - 1, 0 + chatWidth + 4, -1, ((int) (backgroundOpacity * 255) / 2) << 24);
			drawColoredRect(-2, -1, 0 + chatWidth + 4, 0, Palette.accentRed);
			GlStateManager.popMatrix();
		}
	}

	public void resetLines(boolean keepHistory)
	{
		visibleLines.clear();
		chatLines.clear();
		if (keepHistory)
		{
			sentHistory.clear();
		}
	}

	public void addMessage(Packet2 component)
	{
		printMessage(Session.CHAT, component);
	}

	public void addMessage(Packet2 component, int id)
	{
		printMessage(Session.CHAT, component, id);
	}

	private void insertLine(Session session, Packet2 component, int id, int updateCounter, boolean isSilent)
	{
		if (id != 0)
		{
			removeLinesWithId(id);
		}

		if (client.gameSettings.channelSessions.get(channel).contains(session))
		{
			int width = MathUtil.floor(getChatWidth() / getScale());

			List components = TextWrapper.wrapLines(component, width, client.fontRenderer, false, false);
			boolean chatOpen = isChatOpen();

			for (Packet2 line : (List<Packet2>) components)
			{
				try
				{
					line = splitLine(line);
				}
				catch (Exception e)
				{
					// keep the line without icons
				}
				if (chatOpen && scrollOffset > 0)
				{
					wasScrolled = true;
					scroll(1);
				}
				visibleLines.add(0, new ChatLine(session, updateCounter, line, id));
			}

			while (visibleLines.size() > 100)
			{
				visibleLines.remove(visibleLines.size() - 1);
			}
		}

		if (!isSilent)
		{
			chatLines.add(0, new ChatLine(session, updateCounter, component, id));
			long chatLinesCount = chatLines.stream().filter(line -> line.getSession().equals(session)).count();
			if (chatLinesCount > 100)
			{
				chatLines.stream().filter(line -> line.getSession().equals(session)).skip(100).findAny().ifPresent(chatLines::remove);
			}
		}
	}

	public void refresh()
	{
		visibleLines.clear();
		resetScroll();
		chatLines.stream().filter(line -> client.gameSettings.channelSessions.get(channel).contains(line.getSession())).limit(100).collect(Collectors.toCollection(LinkedList::new)).descendingIterator().forEachRemaining(line -> insertLine(line.getSession(), line.getComponent(), line.getId(), line.getCreatedTick(), true));
	}

	public List getSentHistory()
	{
		return this.sentHistory;
	}

	public void addToHistory(String msg)
	{
		boolean empty = sentHistory.isEmpty();
		boolean lastEqualsText = false;
		if (!empty)
		{
			lastEqualsText = sentHistory.get(sentHistory.size() - 1).equals(msg);
		}
		if (empty || (!lastEqualsText))
		{
			sentHistory.add(msg);
		}
	}

	public void resetScroll()
	{
		scrollOffset = 0;
		wasScrolled = false;
	}

	public void scroll(int by)
	{
		scrollOffset += by;

		int maxOffset = visibleLines.size();
		if (scrollOffset > maxOffset - getVisibleLineCount())
		{
			scrollOffset = maxOffset - getVisibleLineCount();
		}
		if (scrollOffset <= 0)
		{
			scrollOffset = 0;
			wasScrolled = false;
		}
	}

	@Nullable
	public Packet2 getChatComponentAt(int mouseX, int mouseY)
	{
		if (!isChatOpen())
		{
			return null;
		}

		TileGrid grid = new TileGrid(client);
		int zoomFactor = grid.getZoom();

		float scale = getScale();
		int clickX = (mouseX / zoomFactor) - 2;
		int clickY = (mouseY / zoomFactor) - 40;

		clickX = MathUtil.floor(clickX / scale);
		clickY = MathUtil.floor(clickY / scale);

		if (clickX < 0 || clickY < 0)
		{
			return null;
		}

		int lines = Math.min(getVisibleLineCount(), visibleLines.size());
		int chatW = MathUtil.floor(getChatWidth() / getScale());
		int chatH = client.fontRenderer.fontHeight * lines + lines;
		if (clickX > chatW || clickY >= chatH)
		{
			return null;
		}

		int component = clickY / (client.fontRenderer.fontHeight + 1) + scrollOffset;

		if (component < 0 || component >= visibleLines.size())
		{
			return null;
		}

		ChatLine chatline = visibleLines.get(component);
		int length = 0;
		for (Packet2 component1 : chatline.getComponent())
		{
			if (component1 instanceof ErrorWithMessage)
			{
				length += client.fontRenderer.getStringWidth(TextWrapper.normalizeText(((ErrorWithMessage) component1).getText(), false));
				if (length > clickX)
				{
					return component1;
				}
			}
		}

		return null;
	}

	public boolean isChatOpen()
	{
		return client.currentScreen instanceof BaseScreen;
	}

	public void removeLinesWithId(int id)
	{
		Iterator<ChatLine> iterator = visibleLines.iterator();
		while (iterator.hasNext())
		{
			ChatLine line = iterator.next();
			if (line.getId() == id)
			{
				iterator.remove();
			}
		}
	}

	public int getChatWidth()
	{
		return getWidthForScale(client.gameSettings.chatWidth);
	}

	public int getChatWidthScaled()
	{
		if (!isChatOpen())
		{
			return getHeightForScale(client.gameSettings.unfocusedSize);
		}
		else
		{
			return getHeightForScale(client.gameSettings.focusedSize);
		}
	}

	public float getScale()
	{
		return client.gameSettings.chatScale;
	}

	public static int getWidthForScale(float scale)
	{
		int widthMax = 320;
		int widthMin = 40;
		return MathUtil.floor(scale * (float) (widthMax - widthMin) + (float) widthMin);
	}

	public static int getHeightForScale(float scale)
	{
		int heightMax = 180;
		int heightMin = 20;
		return MathUtil.floor(scale * (float) (heightMax - heightMin) + (float) heightMin);
	}

	public int getVisibleLineCount()
	{
		return getChatWidthScaled() / 9;
	}

	public void setChannel(String newChannel)
	{
		channel = newChannel;
		refresh();
		if (isChatOpen())
		{
			((BaseScreen) client.currentScreen).onChannelChanged();
		}
	}

	public String getChannel()
	{
		return channel;
	}

	public void printMessage(Session session, Packet2 component)
	{
		printMessage(session, component, 0);
	}

	public void printMessage(Session session, Packet2 component, int id)
	{
		insertLine(session, component, id, client.ingameHud.getUpdateCounter(), false);
		logger.info(encodeString(-27578, 13051), component.getFormattedText().replaceAll("\r", encodeString(-27577, -11285)).replaceAll("\n", encodeString(-27581, 1148)));
	}

	private boolean isLineVisible(int y, int lineIndex, int scrollOffset, boolean focused)
	{
		float adjusted = y - (GameClient.getInstance().gameSettings.focusedSize - 1.0F);
		y = (int) adjusted;
		y *= 9;
		y += lineIndex;
		float chatScale;
		var gameSettings = GameClient.getInstance().gameSettings;
		if (focused)
		{
			chatScale = gameSettings.focusedSize;
		}
		else
		{
			chatScale = gameSettings.unfocusedSize;
		}
		float range = chatScale * 180.0F;
		if (y < 0)
		{
			return false;
		}
		float lineY = y + (focused ? 0 : -9);
		return lineY < range;
	}

	private void drawIcon(int x, int y, int width, int height, double scale)
	{
		float boxSize = 33;

		float diff = (width);
		double pixelRatio = diff / boxSize;
		if (pixelRatio * boxSize > diff)
		{
			pixelRatio = diff / boxSize;
		}

		double x1 = x + (width / 2 - diff / 2f);
		double y1 = y + (height / 2 - diff / 2f);

		GL11.glPushMatrix();
		GL11.glBlendFunc(770, 771);
		GL11.glColor4d(1, 1, 1, scale);
		GL11.glTranslated(x1, y1, 0);
		GL11.glScaled(pixelRatio, pixelRatio, 1);

		Graphics2.drawQuad(0.0F, 0.0F, 0.0D, 0.0D, boxSize, boxSize);

		GL11.glScaled(1 / pixelRatio, 1 / pixelRatio, 1);
		GL11.glPopMatrix();
	}

	public void drawLine(double offsetX, int id, Icon icon, ChatLine line, boolean drawShadow, int scroll, List indexList, double start, int bufferOffset)
	{
		int age = GameClient.getInstance().ingameHud.getUpdateCounter() - line.getCreatedTick();
		FontRenderer fontRender = client.fontRenderer;
		line.getComponent().reset();
		if (!isLineVisible(id, 0, scroll, drawShadow))
		{
			return;
		}
		if (age >= 200 && !drawShadow)
		{
			return;
		}
		client.getTextureManager().bindTexture(icon.getTexture());
		drawIcon((int) offsetX + 1, (int) start + 1, 10, 10, Math.max(0.0D, Math.min(1.0D, bufferOffset / 255.0D)));
	}

	// Replaces icon names in the text with a placeholder and records where each icon is drawn
	private Packet2 splitLine(Packet2 component)
	{
		FontRenderer fontRenderer = client.fontRenderer;
		String identifier = "";
		if (identifier.length() == 2)
		{
			identifier = identifier.substring(1);
		}
		int searchFrom = 0;
		String plainText = component.getPlainText();
		String actualText = plainText;
		String[] results = plainText.split(encodeString(-27580, -27047) + identifier + encodeString(-27582, -3712));
		int iconCount = 0;
		String matchingChunk = null;
		ArrayList<Segment> segments = new ArrayList<>();

		for (int i = 0; i < results.length; i++)
		{
			int currentIndex = actualText.indexOf(results[i], searchFrom);
			int totalOffset = 0;
			searchFrom = currentIndex;
			String prefix = results[i];

			if (!identifier.isEmpty())
			{
				while (prefix.startsWith(identifier))
				{
					prefix = prefix.substring(2);
					totalOffset += 2;
				}

				while (prefix.contains(identifier))
				{
					prefix = prefix.substring(0, prefix.lastIndexOf(identifier));
				}
			}

			Icon icon = ConfigEntry.find(prefix);
			if (icon != null)
			{
				if (!prefix.equals(matchingChunk) && iconCount <= 1)
				{
					iconCount++;
					matchingChunk = prefix;
					actualText = actualText.substring(0, currentIndex + totalOffset) + encodeString(-27579, 20196) + actualText.substring(currentIndex + results[i].length());
					segments.add(new Segment(icon, fontRenderer.getStringWidth(actualText.substring(0, currentIndex)) - 2));
				}
				else
				{
					actualText = actualText.substring(0, currentIndex + totalOffset) + actualText.substring(currentIndex + results[i].length());
				}
			}
		}

		if (segments.size() <= 0)
		{
			return component;
		}

		Packet2 result = new ErrorWithMessage(actualText);
		for (Segment segment : segments)
		{
			result.addSegment(segment);
		}
		return result;
	}

	private static String encodeString(int caesarKey, int xorKey)
	{
		int index = (caesarKey ^ 0xffff9447) & 0xFFFF;
		if (decodedStrings[index] == null)
		{
			char[] chunks = encodedStrings[index].toCharArray();
			int shift;
			switch (chunks[0] & 0xFF)
			{
				case 0:
					shift = 188;
					break;
				case 1:
					shift = 234;
					break;
				case 2:
					shift = 76;
					break;
				case 3:
					shift = 179;
					break;
				case 4:
					shift = 118;
					break;
				case 5:
					shift = 184;
					break;
				case 6:
					shift = 75;
					break;
				case 7:
					shift = 227;
					break;
				case 8:
					shift = 221;
					break;
				case 9:
					shift = 24;
					break;
				case 10:
					shift = 156;
					break;
				case 11:
					shift = 178;
					break;
				case 12:
					shift = 53;
					break;
				case 13:
					shift = 230;
					break;
				case 14:
					shift = 161;
					break;
				case 15:
					shift = 89;
					break;
				case 16:
					shift = 3;
					break;
				case 17:
					shift = 13;
					break;
				case 18:
					shift = 220;
					break;
				case 19:
					shift = 23;
					break;
				case 20:
					shift = 241;
					break;
				case 21:
					shift = 14;
					break;
				case 22:
					shift = 16;
					break;
				case 23:
					shift = 191;
					break;
				case 24:
					shift = 9;
					break;
				case 25:
					shift = 59;
					break;
				case 26:
					shift = 27;
					break;
				case 27:
					shift = 243;
					break;
				case 28:
					shift = 1;
					break;
				case 29:
					shift = 11;
					break;
				case 30:
					shift = 134;
					break;
				case 31:
					shift = 148;
					break;
				case 32:
					shift = 182;
					break;
				case 33:
					shift = 136;
					break;
				case 34:
					shift = 235;
					break;
				case 35:
					shift = 63;
					break;
				case 36:
					shift = 144;
					break;
				case 37:
					shift = 238;
					break;
				case 38:
					shift = 204;
					break;
				case 39:
					shift = 71;
					break;
				case 40:
					shift = 47;
					break;
				case 41:
					shift = 218;
					break;
				case 42:
					shift = 0;
					break;
				case 43:
					shift = 169;
					break;
				case 44:
					shift = 105;
					break;
				case 45:
					shift = 84;
					break;
				case 46:
					shift = 206;
					break;
				case 47:
					shift = 135;
					break;
				case 48:
					shift = 20;
					break;
				case 49:
					shift = 248;
					break;
				case 50:
					shift = 31;
					break;
				case 51:
					shift = 159;
					break;
				case 52:
					shift = 163;
					break;
				case 53:
					shift = 56;
					break;
				case 54:
					shift = 167;
					break;
				case 55:
					shift = 112;
					break;
				case 56:
					shift = 64;
					break;
				case 57:
					shift = 249;
					break;
				case 58:
					shift = 137;
					break;
				case 59:
					shift = 30;
					break;
				case 60:
					shift = 147;
					break;
				case 61:
					shift = 226;
					break;
				case 62:
					shift = 43;
					break;
				case 63:
					shift = 240;
					break;
				case 64:
					shift = 15;
					break;
				case 65:
					shift = 22;
					break;
				case 66:
					shift = 66;
					break;
				case 67:
					shift = 225;
					break;
				case 68:
					shift = 6;
					break;
				case 69:
					shift = 28;
					break;
				case 70:
					shift = 255;
					break;
				case 71:
					shift = 96;
					break;
				case 72:
					shift = 4;
					break;
				case 73:
					shift = 131;
					break;
				case 74:
					shift = 186;
					break;
				case 75:
					shift = 172;
					break;
				case 76:
					shift = 61;
					break;
				case 77:
					shift = 216;
					break;
				case 78:
					shift = 151;
					break;
				case 79:
					shift = 26;
					break;
				case 80:
					shift = 222;
					break;
				case 81:
					shift = 120;
					break;
				case 82:
					shift = 192;
					break;
				case 83:
					shift = 29;
					break;
				case 84:
					shift = 44;
					break;
				case 85:
					shift = 183;
					break;
				case 86:
					shift = 46;
					break;
				case 87:
					shift = 99;
					break;
				case 88:
					shift = 180;
					break;
				case 89:
					shift = 252;
					break;
				case 90:
					shift = 250;
					break;
				case 91:
					shift = 49;
					break;
				case 92:
					shift = 19;
					break;
				case 93:
					shift = 8;
					break;
				case 94:
					shift = 116;
					break;
				case 95:
					shift = 232;
					break;
				case 96:
					shift = 97;
					break;
				case 97:
					shift = 198;
					break;
				case 98:
					shift = 228;
					break;
				case 99:
					shift = 70;
					break;
				case 100:
					shift = 140;
					break;
				case 101:
					shift = 95;
					break;
				case 102:
					shift = 149;
					break;
				case 103:
					shift = 51;
					break;
				case 104:
					shift = 181;
					break;
				case 105:
					shift = 72;
					break;
				case 106:
					shift = 119;
					break;
				case 107:
					shift = 224;
					break;
				case 108:
					shift = 217;
					break;
				case 109:
					shift = 211;
					break;
				case 110:
					shift = 207;
					break;
				case 111:
					shift = 152;
					break;
				case 112:
					shift = 123;
					break;
				case 113:
					shift = 139;
					break;
				case 114:
					shift = 50;
					break;
				case 115:
					shift = 154;
					break;
				case 116:
					shift = 35;
					break;
				case 117:
					shift = 247;
					break;
				case 118:
					shift = 242;
					break;
				case 119:
					shift = 170;
					break;
				case 120:
					shift = 203;
					break;
				case 121:
					shift = 142;
					break;
				case 122:
					shift = 233;
					break;
				case 123:
					shift = 62;
					break;
				case 124:
					shift = 85;
					break;
				case 125:
					shift = 185;
					break;
				case 126:
					shift = 92;
					break;
				case 127:
					shift = 150;
					break;
				case 128:
					shift = 54;
					break;
				case 129:
					shift = 160;
					break;
				case 130:
					shift = 208;
					break;
				case 131:
					shift = 197;
					break;
				case 132:
					shift = 213;
					break;
				case 133:
					shift = 187;
					break;
				case 134:
					shift = 18;
					break;
				case 135:
					shift = 168;
					break;
				case 136:
					shift = 254;
					break;
				case 137:
					shift = 121;
					break;
				case 138:
					shift = 199;
					break;
				case 139:
					shift = 244;
					break;
				case 140:
					shift = 239;
					break;
				case 141:
					shift = 117;
					break;
				case 142:
					shift = 5;
					break;
				case 143:
					shift = 215;
					break;
				case 144:
					shift = 114;
					break;
				case 145:
					shift = 74;
					break;
				case 146:
					shift = 145;
					break;
				case 147:
					shift = 237;
					break;
				case 148:
					shift = 82;
					break;
				case 149:
					shift = 122;
					break;
				case 150:
					shift = 36;
					break;
				case 151:
					shift = 158;
					break;
				case 152:
					shift = 162;
					break;
				case 153:
					shift = 157;
					break;
				case 154:
					shift = 39;
					break;
				case 155:
					shift = 90;
					break;
				case 156:
					shift = 102;
					break;
				case 157:
					shift = 25;
					break;
				case 158:
					shift = 80;
					break;
				case 159:
					shift = 2;
					break;
				case 160:
					shift = 38;
					break;
				case 161:
					shift = 65;
					break;
				case 162:
					shift = 55;
					break;
				case 163:
					shift = 236;
					break;
				case 164:
					shift = 104;
					break;
				case 165:
					shift = 101;
					break;
				case 166:
					shift = 12;
					break;
				case 167:
					shift = 91;
					break;
				case 168:
					shift = 32;
					break;
				case 169:
					shift = 219;
					break;
				case 170:
					shift = 231;
					break;
				case 171:
					shift = 155;
					break;
				case 172:
					shift = 34;
					break;
				case 173:
					shift = 78;
					break;
				case 174:
					shift = 177;
					break;
				case 175:
					shift = 174;
					break;
				case 176:
					shift = 193;
					break;
				case 177:
					shift = 189;
					break;
				case 178:
					shift = 111;
					break;
				case 179:
					shift = 73;
					break;
				case 180:
					shift = 68;
					break;
				case 181:
					shift = 107;
					break;
				case 182:
					shift = 69;
					break;
				case 183:
					shift = 103;
					break;
				case 184:
					shift = 108;
					break;
				case 185:
					shift = 146;
					break;
				case 186:
					shift = 212;
					break;
				case 187:
					shift = 164;
					break;
				case 188:
					shift = 173;
					break;
				case 189:
					shift = 143;
					break;
				case 190:
					shift = 58;
					break;
				case 191:
					shift = 7;
					break;
				case 192:
					shift = 115;
					break;
				case 193:
					shift = 210;
					break;
				case 194:
					shift = 165;
					break;
				case 195:
					shift = 106;
					break;
				case 196:
					shift = 129;
					break;
				case 197:
					shift = 195;
					break;
				case 198:
					shift = 245;
					break;
				case 199:
					shift = 94;
					break;
				case 200:
					shift = 133;
					break;
				case 201:
					shift = 41;
					break;
				case 202:
					shift = 153;
					break;
				case 203:
					shift = 127;
					break;
				case 204:
					shift = 93;
					break;
				case 205:
					shift = 202;
					break;
				case 206:
					shift = 88;
					break;
				case 207:
					shift = 251;
					break;
				case 208:
					shift = 33;
					break;
				case 209:
					shift = 246;
					break;
				case 210:
					shift = 42;
					break;
				case 211:
					shift = 81;
					break;
				case 212:
					shift = 209;
					break;
				case 213:
					shift = 52;
					break;
				case 214:
					shift = 60;
					break;
				case 215:
					shift = 21;
					break;
				case 216:
					shift = 86;
					break;
				case 217:
					shift = 57;
					break;
				case 218:
					shift = 79;
					break;
				case 219:
					shift = 48;
					break;
				case 220:
					shift = 175;
					break;
				case 221:
					shift = 200;
					break;
				case 222:
					shift = 125;
					break;
				case 223:
					shift = 130;
					break;
				case 224:
					shift = 109;
					break;
				case 225:
					shift = 138;
					break;
				case 226:
					shift = 124;
					break;
				case 227:
					shift = 194;
					break;
				case 228:
					shift = 196;
					break;
				case 229:
					shift = 253;
					break;
				case 230:
					shift = 37;
					break;
				case 231:
					shift = 166;
					break;
				case 232:
					shift = 201;
					break;
				case 233:
					shift = 223;
					break;
				case 234:
					shift = 205;
					break;
				case 235:
					shift = 214;
					break;
				case 236:
					shift = 87;
					break;
				case 237:
					shift = 77;
					break;
				case 238:
					shift = 17;
					break;
				case 239:
					shift = 67;
					break;
				case 240:
					shift = 113;
					break;
				case 241:
					shift = 171;
					break;
				case 242:
					shift = 45;
					break;
				case 243:
					shift = 40;
					break;
				case 244:
					shift = 229;
					break;
				case 245:
					shift = 98;
					break;
				case 246:
					shift = 132;
					break;
				case 247:
					shift = 190;
					break;
				case 248:
					shift = 83;
					break;
				case 249:
					shift = 176;
					break;
				case 250:
					shift = 10;
					break;
				case 251:
					shift = 126;
					break;
				case 252:
					shift = 141;
					break;
				case 253:
					shift = 128;
					break;
				case 254:
					shift = 110;
					break;
				default:
					shift = 100;
					break;
			}
			int key1 = (xorKey & 0xFF) - shift;
			if (key1 < 0)
			{
				key1 += 256;
			}
			int key2 = ((xorKey & 0xFFFF) >>> 8) - shift;
			if (key2 < 0)
			{
				key2 += 256;
			}
			for (int i = 0; i < chunks.length; i++)
			{
				if (i % 2 == 0)
				{
					chunks[i] = (char) (chunks[i] ^ key1);
					key1 = ((key1 >>> 3 | key1 << 5) ^ chunks[i]) & 0xFF;
				}
				else
				{
					chunks[i] = (char) (chunks[i] ^ key2);
					key2 = ((key2 >>> 3 | key2 << 5) ^ chunks[i]) & 0xFF;
				}
			}
			decodedStrings[index] = new String(chunks).intern();
		}
		return decodedStrings[index];
	}

	static
	{
		String[] groups = new String[6];
		int groupIndex = 0;
		String encoded = "";
		int encodedLength = encoded.length();
		char chunkLength = '\u0003';
		int position = -1;
		int key = 89;
		boolean secondBlock = false;

		// each chunk is prefixed by its length, the first one has a fixed length of 3
		while (true)
		{
			position++;
			String chunk = encoded.substring(position, position + chunkLength);
			char[] chars = chunk.toCharArray();
			int i = 0;
			do
			{
				int mask;
				switch (i % 7)
				{
					case 0:
						mask = 40;
						break;
					case 1:
						mask = 36;
						break;
					case 2:
						mask = 89;
						break;
					case 3:
						mask = 101;
						break;
					case 4:
						mask = 91;
						break;
					case 5:
						mask = 14;
						break;
					default:
						mask = 45;
						break;
				}
				chars[i] = (char) (chars[i] ^ (key ^ mask));
				i++;
			}
			while (i < chars.length);

			groups[groupIndex++] = new String(chars).intern();

			if ((position += chunkLength) < encodedLength)
			{
				chunkLength = encoded.charAt(position);
				continue;
			}

			if (secondBlock)
			{
				break;
			}

			// the second block uses another key
			encoded = "";
			encodedLength = encoded.length();
			chunkLength = '\u0003';
			position = -1;
			key = 61;
			secondBlock = true;
		}

		encodedStrings = groups;
		decodedStrings = new String[6];
		logger = LogManager.getLogger();
	}

}
