/*
 * Builds a group icon from the player infos that the client connection knows for the group's
 * members. It draws a tinted background square and the face of a randomly chosen member. Its
 * stream is an error message carrying the group's display name, and it is active only when at
 * least one member was found.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;
import java.util.Random;

class RandomEntryIcon implements Controller {
  private final NamespacedId skin;
  private final List<PlayerInfo> infos;
  private final Group group;
  final Owner owner;

  public RandomEntryIcon(final Owner owner, final Group group) {
    this.owner = owner;
    this.group = group;
    this.infos = Lists.newArrayList();
    // Names without player info are skipped, so infos holds only the members that the connection
    // knows.
    Iterator iterator = group.getNames().iterator();

    while (iterator.hasNext()) {
      String name = (String) iterator.next();
      PlayerInfo info = GameClient.getInstance().getConnection().getPlayerInfo(name);
      if (info != null) {
        this.infos.add(info);
      }
    }

    if (!this.infos.isEmpty()) {
      // Show the skin of a randomly chosen online member
      PlayerInfo chosen = this.infos.get((new Random()).nextInt(this.infos.size()));
      String playerName = chosen.getProfile().getName();
      this.skin = AbstractRemotePlayer.getSkinResourceFor(playerName);
      AbstractRemotePlayer.loadSkinTexture(this.skin, playerName);
    } else {
      // With no known members the default skin is used, and isActive reports false.
      this.skin = SkinManager.defaultSkin();
    }

  }

  @Override
  public void handle(final Hotbar hotbar) {
    hotbar.send(new PlayerListPacket(this.infos));
  }

  @Override
  public Packet2 getStream() {
    return new ErrorWithMessage(this.group.getDisplayName());
  }

  @Override
  public void setSpeed(final float brightness, final int alpha) {
    String title = FontRenderer.formatText(this.group.getTitle());
    int color = -1;
    // The character after the leading formatting marker selects the background colour
    if (title.length() >= 2) {
      color = GameClient.getInstance().fontRenderer.getCharWidth(title.charAt(1));
    }

    if (color >= 0) {
      // Unpacks RGB from the looked-up value, each channel then scaled by brightness; for example,
      // 0xFF8000 gives red 1.0, green 128/255 ≈ 0.50 and blue 0.
      float red = (float) (color >> 16 & 255) / 255.0F;
      float green = (float) (color >> 8 & 255) / 255.0F;
      float blue = (float) (color & 255) / 255.0F;
      // Alpha is shifted into the top byte of the packed colour.
      GuiRenderer.drawRect(1, 1, 15, 15, MathUtil2.packColor(red * brightness, green * brightness, blue * brightness) | alpha << 24);
    }

    GameClient.getInstance().getTextureManager().bindTexture(this.skin);
    GlStateManager.color4f(brightness, brightness, brightness, (float) alpha / 255.0F);
    // Face layer, then the hat layer on top
    GuiRenderer.drawTexturedRect(2, 2, 8.0F, 8.0F, 8, 8, 12, 12, 64.0F, 64.0F);
    GuiRenderer.drawTexturedRect(2, 2, 40.0F, 8.0F, 8, 8, 12, 12, 64.0F, 64.0F);
  }

  @Override
  public boolean isActive() {
    return !this.infos.isEmpty();
  }
}
