/*
 * Shows a short-lived list of named entries, each tied to a world position, stacked above the
 * grid's reference point, with an arrow on the side of entries the camera is not facing.
 * updateEntry, reached through the listener registration that render manages, adds an entry or
 * refreshes the one with the same name. render drops entries three seconds old, measures the
 * widest name and draws one row per remaining entry. The entries list is the only state the two
 * paths share, and entries are pruned only while rendering.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;

public class EntryOverlay extends GuiRenderer implements Listener {
   private final GameClient client;
   /**
    * Holds TimedEntry objects, at most one per name, in arrival order; the first is drawn on the
    * lowest row.
    */
   private final List entries = Lists.newArrayList();
   /**
    * True while registered with the sound handler; render keeps it in step with
    * options.overlayEnabled so that each change registers or unregisters once.
    */
   private boolean visible;

   public EntryOverlay(GameClient client) {
      this.client = client;
   }

   public void render(TileGrid grid) {
      boolean blocked = Flags.isBlocked();
      boolean skip;
      if (blocked) {
         skip = this.visible;
      } else {
         // register or unregister as listener when the option changes
         if (!this.visible) {
            if (this.client.options.overlayEnabled) {
               this.client.getSoundHandler().register(this);
               this.visible = true;
            }
         } else if (!this.client.options.overlayEnabled) {
            this.client.getSoundHandler().unregister(this);
            this.visible = false;
         }

         if (!this.visible) {
            return;
         }

         skip = this.entries.isEmpty();
      }

      if (!skip) {
         GlStateManager.pushMatrix();
         GlStateManager.enableBlend();
         GlStateManager.blendFuncSeparate(SourceFactor.SRC_ALPHA, DestFactor.ONE_MINUS_SRC_ALPHA, SourceFactor.ONE, DestFactor.ZERO);
         Vec3 eyePos = new Vec3(this.client.getRenderViewEntity().posX, this.client.getRenderViewEntity().posY + this.client.getRenderViewEntity().getEyeHeight(), this.client.getRenderViewEntity().posZ);
         // Pitch and yaw are in degrees, so they are scaled by pi/180 before rotating the base
         // forward (0,0,-1) and up (0,1,0) vectors; their cross product gives the sideways axis.
         Vec3 forward = (new Vec3(0.0D, 0.0D, -1.0D)).rotatePitch(-this.client.getRenderViewEntity().rotationPitch * 0.017453292F).rotateY(-this.client.getRenderViewEntity().rotationYaw * 0.017453292F);
         Vec3 up = (new Vec3(0.0D, 1.0D, 0.0D)).rotatePitch(-this.client.getRenderViewEntity().rotationPitch * 0.017453292F).rotateY(-this.client.getRenderViewEntity().rotationYaw * 0.017453292F);
         Vec3 right = forward.cross(up);
         int row = 0;
         int maxWidth = 0;

         // drop entries older than three seconds and measure the widest name
         Iterator iterator = this.entries.iterator();
         while (iterator.hasNext()) {
            TimedEntry entry = (TimedEntry)iterator.next();
            if (blocked) {
               maxWidth = Math.max(maxWidth, this.client.fontRenderer.getStringWidth(entry.getName()));
               break;
            }

            // An entry lives 3000 ms from its timestamp, so one stamped at 1000 is removed on the
            // first frame at or after 4000; removal goes through the iterator because the list is
            // being traversed.
            if (entry.getTimestamp() + 3000L <= GameClient.getSystemTime()) {
               iterator.remove();
            } else {
               maxWidth = Math.max(maxWidth, this.client.fontRenderer.getStringWidth(entry.getName()));
            }
         }

         // Leaves room for an arrow and a space on each side of the widest name, so every row's
         // box has the same width.
         maxWidth += this.client.fontRenderer.getStringWidth("<") + this.client.fontRenderer.getStringWidth(" ") + this.client.fontRenderer.getStringWidth(">") + this.client.fontRenderer.getStringWidth(" ");

         for (TimedEntry entry : (List<TimedEntry>)this.entries) {
            int alpha = 255;
            String name = entry.getName();
            Vec3 direction = entry.getValue().subtract(eyePos).normalize();
            // Both dot products are negated; front above 0.5 counts as in view and gets no arrow,
            // and the sign of side picks the arrow, with exactly 0 drawing none.
            double side = -right.dot(direction);
            double front = -forward.dot(direction);
            if (blocked) {
               return;
            }

            boolean inView = front > 0.5D;
            int halfWidth = maxWidth / 2;
            int lineHeight = this.client.fontRenderer.fontHeight;
            int halfHeight = lineHeight / 2;
            float scale = 1.0F;
            int nameWidth = this.client.fontRenderer.getStringWidth(name);
            // fades from white to grey over the entry's lifetime
            int shade = MathUtil2.floor(MathUtil2.lerp(255.0D, 75.0D, (GameClient.getSystemTime() - entry.getTimestamp()) / 3000.0F));
            int color = shade << 16 | shade << 8 | shade;
            GlStateManager.pushMatrix();
            // Rows climb by lineHeight+1 from 30 pixels above the grid's y, so with a 9-pixel font
            // row 2 sits at gridY-50.
            GlStateManager.translate(grid.getGridX() - halfWidth * 1.0F - 2.0F, grid.getGridY() - 30 - row * (lineHeight + 1) * 1.0F, 0.0F);
            GlStateManager.scale(scale, scale, scale);
            this.drawColoredRect(-halfWidth - 1, -halfHeight - 1, halfWidth + 1, halfHeight + 1, -872415232);
            GlStateManager.enableBlend();
            // arrow towards entries that are outside the view
            if (!inView) {
               if (side > 0.0D) {
                  // Subtracting 16777216 (0x01000000) from a colour whose top byte is zero wraps
                  // that byte to 0xFF, making the text fully opaque.
                  this.client.fontRenderer.drawString(">", halfWidth - this.client.fontRenderer.getStringWidth(">"), -halfHeight, color - 16777216);
               } else if (side < 0.0D) {
                  this.client.fontRenderer.drawString("<", -halfWidth, -halfHeight, color - 16777216);
               }
            }

            this.client.fontRenderer.drawString(name, -nameWidth / 2, -halfHeight, color - 16777216);
            GlStateManager.popMatrix();
            ++row;
         }

         GlStateManager.disableBlend();
         GlStateManager.popMatrix();
      }
   }

   /**
    * Updates without a packet are ignored; the packet's unformatted text becomes the entry name
    * and the source's coordinates its position.
    */
   @Override
   public void updateEntry(SettingsSource source, EntityUpdate update) {
      boolean blocked = Flags.isBlocked();
      Packet2 packet = update.getPacket();
      if (!blocked) {
         if (packet == null) {
            return;
         }

         packet = update.getPacket();
      }

      String name = packet.getUnformattedText();
      boolean empty = this.entries.isEmpty();
      if (blocked) {
         return;
      }

      if (!empty) {
         for (TimedEntry entry : (List<TimedEntry>)this.entries) {
            // A name already present gets the new position and a fresh timestamp (setValue), so it
            // shows for another three seconds.
            if (entry.getName().equals(name)) {
               entry.setValue(new Vec3(source.getX(), source.getY(), source.getZ()));
               return;
            }
         }
      }

      // A name not yet listed is appended, which places it on the top row at the next frame.
      this.entries.add(new TimedEntry(this, name, new Vec3(source.getX(), source.getY(), source.getZ())));
   }
}
