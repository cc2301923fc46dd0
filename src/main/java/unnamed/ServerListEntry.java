/*
 * Draws one row of a multiplayer server list and handles clicks on it, for a ServerData record
 * shown by a ServerSelectionScreen. The first drawEntry call for a server not yet pinged marks it
 * pinged and hands a ServerPingTask to a shared pool of daemon threads; later frames read the
 * ping, motd, population and version fields of the ServerData to pick the text, signal icon and
 * tooltips. When the server's icon data string changes, loadIcon turns it into a 64x64 image in a
 * DynamicTexture registered under a per-address id, and the screen then saves the list. canMove
 * turns a click into join, move up, move down, select or double-click join. Fixed strings come
 * from decrypt, whose tables the static block fills before the static fields that call it.
 */
package unnamed;

import com.google.common.util.concurrent.ThreadFactoryBuilder;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.Unpooled;
import io.netty.handler.codec.base64.Base64;

import java.awt.image.BufferedImage;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;

import org.apache.commons.lang3.Validate;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ServerListEntry implements MovementListener {
    /**
     * Receives the error logged when a server's icon data cannot be decoded or has the wrong size.
     */
    private static final Logger LOGGER;
    /**
     * Shared by every entry. The pool keeps five core threads, so at most five pings run at once
     * and further tasks wait in its queue. The threads are daemons, so they do not keep the JVM
     * alive.
     */
    private static final ThreadPoolExecutor EXECUTOR;
    /**
     * Drawn in the icon slot while this entry has no icon texture of its own.
     */
    private static final NamespacedId DEFAULT_ICON;
    /**
     * Bound before the join and move buttons are drawn over the icon of a selected entry; all
     * three button images come from this one sheet.
     */
    private static final NamespacedId OVERLAY_ICON;
    /**
     * Package-visible, so same-package code such as the ServerPingTask built with this entry can
     * reach it. drawEntry and canMove use it for tooltips, selection, moves, joining and saving
     * the list.
     */
    final ServerSelectionScreen screen;
    private final GameClient game;
    /**
     * Package-visible like screen. The ping fields on it are written here when a ping starts and
     * read on every frame.
     */
    final ServerData server;
    /**
     * Texture id made of a fixed prefix, the server address and a fixed suffix. Entries for the
     * same address therefore share one texture slot in the texture manager.
     */
    private final NamespacedId iconLocation;
    /**
     * Despite its name, this holds the icon data string last passed to loadIcon. drawEntry
     * compares it with the current icon data so the image is decoded only when the string changes.
     */
    private String cachedMotd;
    /**
     * Null when no icon is loaded. loadIcon creates it on the first good icon and reuses it
     * afterwards. drawIcon falls back to DEFAULT_ICON while it is null.
     */
    private DynamicTexture iconTexture;
    /**
     * Time of the last click that did not hit a button, used for double-click detection. It starts
     * at 0.
     */
    private long lastUpdateTime;
    /**
     * Filled once by the static block, with 13 slots. decrypt reads a slot only the first time
     * that slot is asked for.
     */
    private static final String[] encryptedStrings;
    /**
     * Lazily filled cache with the same 13 slots as encryptedStrings. A slot stays null until
     * decrypt first resolves it.
     */
    private static final String[] decryptedStrings;

    protected ServerListEntry(ServerSelectionScreen screen, ServerData server) {
        this.screen = screen;
        this.server = server;
        this.game = GameClient.getInstance();
        // decrypt(-25479, …) and decrypt(-25476, …) resolve to table slots 6 and 3. The address
        // sits between those two strings, so the id differs for each server address.
        this.iconLocation = new NamespacedId(decrypt(-25479, -2548) + server.address + decrypt(-25476, -7555));
        // Reuses a texture already registered under this id, for example by an earlier entry for
        // the same address, so the icon need not be decoded again. If this is null, the default
        // icon is drawn until loadIcon runs.
        this.iconTexture = (DynamicTexture) this.game.getTextureManager().getTexture(this.iconLocation);
    }

    /**
     * Called for each visible row on each frame. It starts the ping once, draws the name, motd,
     * status text and signal icon, refreshes and draws the server icon, and sets the tooltip for
     * whichever hot area the mouse is over. When the entry is selected or touchscreen mode is on,
     * it also draws the button overlay. Here x and y are the row's top-left corner, and all hit
     * areas are measured from them.
     */
    @Override
    public void drawEntry(int slotIndex, int x, int y, int listWidth, int slotHeight, int mouseX, int mouseY, boolean isSelected, float partialTicks) {
        // pinged is set before the task is submitted, so later frames never submit a second task
        // for the same server. A ping of -2 marks the ping as in progress. The ping branch below
        // treats that value as "still pinging", and the animation is drawn until the task replaces
        // it.
        if (!this.server.pinged) {
            this.server.pinged = true;
            this.server.ping = -2L;
            this.server.motd = "";
            this.server.populationInfo = "";
            EXECUTOR.submit(new ServerPingTask(this));
        }

        // Only protocol 340 counts as compatible. Whether the value is higher or lower only
        // decides which of two translated tooltip keys is shown.
        boolean outdatedServer = this.server.protocolVersion > 340;
        boolean veryOutdatedServer = this.server.protocolVersion < 340;
        boolean incompatible = outdatedServer || veryOutdatedServer;
        // Text starts at x + 35: 32 pixels of icon plus a 3-pixel gap. 16777215 is 0xFFFFFF, so
        // the name is drawn in white.
        this.game.fontRenderer.drawString(this.server.name, x + 32 + 3, y + 1, 16777215);
        // Wrap width is the row width minus the 32-pixel icon and 2 more pixels. For listWidth 220
        // that is 186 pixels.
        List<String> lines = this.game.fontRenderer.wrapText(this.server.motd, listWidth - 32 - 2);

        // Only the first two wrapped lines are drawn, one fontRenderer.lineHeight apart, starting
        // 12 pixels below the row top. Any further lines are dropped. The colour 8421504 is
        // 0x808080, a grey.
        for (int line = 0; line < Math.min(lines.size(), 2); ++line) {
            this.game.fontRenderer.drawString(lines.get(line), x + 32 + 3, y + 12 + this.game.fontRenderer.lineHeight * line, 8421504);
        }

        // An incompatible server shows its version string behind the warning prefix instead of the
        // player counts.
        String status = incompatible ? ChatFormat.WARNING + this.server.gameVersion : this.server.populationInfo;
        int statusWidth = this.game.fontRenderer.getStringWidth(status);
        // The status text is right-aligned so that it ends 17 pixels left of the row's right edge:
        // 15 pixels for the signal icon and a 2-pixel gap. With listWidth 220 and a 40-pixel text
        // it starts at x + 163.
        this.game.fontRenderer.drawString(status, x + listWidth - statusWidth - 15 - 2, y + 1, 8421504);
        int iconColumn = 0;
        String playersTooltip = null;
        int iconRow;
        String statusTooltip;

        // Picks the signal icon's row and column and both tooltips. There are three cases: an
        // incompatible server, a finished ping (ping is no longer -2), or a ping still in
        // progress.
        if (incompatible) {
            iconRow = 5;
            statusTooltip = I18n.translate(outdatedServer ? decrypt(-25485, 20539) : decrypt(-25474, 30829), new Object[0]);
            // Incompatible servers still show the player list tooltip.
            playersTooltip = this.server.playerList;
        } else if (this.server.pinged && this.server.ping != -2L) {
            // pick the signal strength row from the measured ping
            if (this.server.ping < 0L) {
                // A negative ping other than -2 means the ping failed. It uses row 5, the same row
                // as an incompatible server.
                iconRow = 5;
            } else if (this.server.ping < 150L) {
                // The ping is in milliseconds and the bars fall as it grows. For example, 420 ms
                // fails the 150 and 300 tests and passes the 600 test, giving row 2.
                iconRow = 0;
            } else if (this.server.ping < 300L) {
                iconRow = 1;
            } else if (this.server.ping < 600L) {
                iconRow = 2;
            } else if (this.server.ping < 1000L) {
                iconRow = 3;
            } else {
                iconRow = 4;
            }

            // A failed ping gets a translated error tooltip and leaves playersTooltip null, so
            // hovering the status text gives no player list.
            if (this.server.ping < 0L) {
                statusTooltip = I18n.translate(decrypt(-25483, 24551), new Object[0]);
            } else {
                // The tooltip is the ping number followed by a fixed suffix string from table slot
                // 8.
                statusTooltip = this.server.ping + decrypt(-25481, -23928);
                playersTooltip = this.server.playerList;
            }
        } else {
            // animated icon while the ping is still running
            iconColumn = 1;
            // & binds looser than +, so the frame is (time / 100 + slotIndex * 2) & 7, giving 0 to
            // 7 and stepping every 100 ms. Adding slotIndex * 2 offsets neighbouring rows so their
            // animations are out of step. Example: time 1230 and slot 1 give 12 + 2 = 14, and 14 &
            // 7 = 6.
            iconRow = (int) (GameClient.getSystemTime() / 100L + slotIndex * 2 & 7L);
            // Values 5 to 7 fold back to 3 to 1, so the frame sweeps 0 to 4 and back. In the
            // example above, 6 becomes 8 - 6 = 2.
            if (iconRow > 4) {
                iconRow = 8 - iconRow;
            }

            statusTooltip = I18n.translate(decrypt(-25477, -22311), new Object[0]);
        }

        // Resets the tint to opaque white so an earlier colour call does not tint the icon.
        GlStateManager.color4f(1.0F, 1.0F, 1.0F, 1.0F);
        this.game.getTextureManager().bindTexture(GuiRenderer.TEXTURE_TERTIARY);
        // Cuts a 10x8 cell out of a 256x256 sheet: column iconColumn * 10, row 176 + iconRow * 8.
        // For row 2 of the still column the cell starts at (0, 192). Column 1 holds the animation
        // frames.
        GuiRenderer.drawScaledTexture(x + listWidth - 15, y, iconColumn * 10, 176 + iconRow * 8, 10, 8, 256.0F, 256.0F);

        // The icon is reloaded only when the icon data is non-null and differs from the last
        // string loaded. The list is saved after loadIcon even when loadIcon rejected the image.
        // In that case loadIcon has already called setIconData(null), and that cleared value is
        // what gets saved. A null icon data string never reaches loadIcon from here.
        if (this.server.getIconData() != null && !this.server.getIconData().equals(this.cachedMotd)) {
            this.cachedMotd = this.server.getIconData();
            this.loadIcon();
            this.screen.getServerList().save();
        }

        // Falls back to the shared default image while this entry has no texture.
        this.drawIcon(x, y, this.iconTexture == null ? DEFAULT_ICON : this.iconLocation);

        // Hit areas are tested in row coordinates. The signal icon spans 15 to 5 pixels left of
        // the right edge. The status text spans from its own left end to 17 pixels left of the
        // right edge. Both cover rows 0 to 8.
        int relativeX = mouseX - x;
        int relativeY = mouseY - y;
        if (relativeX >= listWidth - 15 && relativeX <= listWidth - 5 && relativeY >= 0 && relativeY <= 8) {
            this.screen.setHoveringText(statusTooltip);
        } else if (relativeX >= listWidth - statusWidth - 15 - 2 && relativeX <= listWidth - 15 - 2 && relativeY >= 0 && relativeY <= 8) {
            // playersTooltip is null while the ping runs or after it fails, and that null is
            // passed on as is.
            this.screen.setHoveringText(playersTooltip);
        }

        // Touchscreen mode shows the buttons on every row, not just the selected one. The
        // rectangle covers the 32x32 icon with a translucent fill before the buttons are drawn on
        // top.
        if (this.game.settings.touchscreen || isSelected) {
            this.game.getTextureManager().bindTexture(OVERLAY_ICON);
            GuiRenderer.drawColoredRect(x, y, x + 32, y + 32, -1601138544);
            GlStateManager.color4f(1.0F, 1.0F, 1.0F, 1.0F);
            // Every button cell on the sheet is 32x32. The top half (v = 0) holds the normal
            // images and the bottom half (v = 32) the hovered ones. Join is at u = 0, move down at
            // u = 64 and move up at u = 96.
            int hoverX = mouseX - x;
            int hoverY = mouseY - y;

            if (this.isAvailable()) {
                // The join button lights up over the right half of the icon, 16 < x < 32. This
                // matches the area canMove treats as a join click.
                if (hoverX < 32 && hoverX > 16) {
                    GuiRenderer.drawScaledTexture(x, y, 0.0F, 32.0F, 32, 32, 256.0F, 256.0F);
                } else {
                    GuiRenderer.drawScaledTexture(x, y, 0.0F, 0.0F, 32, 32, 256.0F, 256.0F);
                }
            }

            if (this.screen.canMoveUp(this, slotIndex)) {
                // Move up lights up over the top-left quarter and move down over the bottom-left
                // quarter. The line x = 16 or y = 16 belongs to neither, as in canMove.
                if (hoverX < 16 && hoverY < 16) {
                    GuiRenderer.drawScaledTexture(x, y, 96.0F, 32.0F, 32, 32, 256.0F, 256.0F);
                } else {
                    GuiRenderer.drawScaledTexture(x, y, 96.0F, 0.0F, 32, 32, 256.0F, 256.0F);
                }
            }

            if (this.screen.canMoveDown(this, slotIndex)) {
                if (hoverX < 16 && hoverY > 16) {
                    GuiRenderer.drawScaledTexture(x, y, 64.0F, 32.0F, 32, 32, 256.0F, 256.0F);
                } else {
                    GuiRenderer.drawScaledTexture(x, y, 64.0F, 0.0F, 32, 32, 256.0F, 256.0F);
                }
            }
        }
    }

    /**
     * Draws a server icon as a 32x32 square at the row's left edge, with blending switched on for
     * this one draw so transparent pixels in the image show the row behind. The region size and
     * texture size passed are both 32, so the call covers the whole bound texture, including the
     * 64x64 icons from loadIcon.
     */
    protected void drawIcon(int x, int y, NamespacedId texture) {
        this.game.getTextureManager().bindTexture(texture);
        GlStateManager.enableBlend();
        GuiRenderer.drawScaledTexture(x, y, 0.0F, 0.0F, 32, 32, 32.0F, 32.0F);
        GlStateManager.disableBlend();
    }

    /**
     * Always true, so the join button is always drawn and a click on the right half of the icon
     * always joins.
     */
    private boolean isAvailable() {
        return true;
    }

    /**
     * Turns the server's Base64 icon string into pixels in iconTexture. A null string removes the
     * texture and clears the field. Otherwise the string is decoded with Netty's Base64, read as
     * an image, and must be exactly 64x64. Any failure logs the server's name and address, clears
     * the server's icon data, and returns, leaving any previous texture in place. On success the
     * pixels are copied into the texture and uploaded.
     */
    private void loadIcon() {
        String iconData = this.server.getIconData();
        if (iconData == null) {
            this.game.getTextureManager().deleteTexture(this.iconLocation);
            this.iconTexture = null;
        } else {
            // The string is copied into a fresh heap buffer that this method owns, so it must be
            // released once decoding is done.
            ByteBuf encoded = Unpooled.copiedBuffer(iconData, StandardCharsets.UTF_8);
            ByteBuf decoded = null;
            BufferedImage image;

            try {
                decoded = Base64.decode(encoded);
                image = GlDraw.readImage(new ByteBufInputStream(decoded));
                // Validate.validState throws IllegalStateException on a wrong width or height. The
                // catch below handles that the same way as a Base64 or image-reading failure.
                Validate.validState(image.getWidth() == 64, decrypt(-25482, -12025), new Object[0]);
                Validate.validState(image.getHeight() == 64, decrypt(-25475, -24898), new Object[0]);
            } catch (Throwable t) {
                LOGGER.error(decrypt(-25480, -13592), this.server.name, this.server.address, t);
                // Clearing the icon data keeps the same bad string from being decoded again.
                // drawEntry then skips reloading while the data is null.
                this.server.setIconData((String) null);
                return;
            } finally {
                // The finally block also runs before the early return in the catch block, so both
                // buffers are released on failure as well as success. decoded is still null if
                // Base64.decode itself threw.
                encoded.release();
                if (decoded != null) {
                    decoded.release();
                }
            }

            // The texture is created and registered only once per entry. Every accepted image is
            // 64x64, so later icons fit the same pixel array and simply overwrite it.
            if (this.iconTexture == null) {
                this.iconTexture = new DynamicTexture(image.getWidth(), image.getHeight());
                this.game.getTextureManager().loadTexture(this.iconLocation, this.iconTexture);
            }

            // getRGB writes the image row by row as ARGB ints into the texture's own array, with a
            // scan width equal to the image width. A 64x64 image fills 4096 ints.
            image.getRGB(0, 0, image.getWidth(), image.getHeight(), this.iconTexture.getTextureData(), 0, image.getWidth());
            // The pixels reach the GPU only with this upload. Without it the new icon would not
            // appear on screen.
            this.iconTexture.uploadTexture();
        }
    }

    /**
     * Handles a click on this row. relativeX and relativeY are measured from the row's top-left
     * corner, and the screen only sees the returned value. Clicks inside the 32-pixel icon can hit
     * join (right half), move up (top-left quarter) or move down (bottom-left quarter), and each
     * of these returns true. Every other click, including a click on a move button that cannot
     * move, selects the row and returns false.
     */
    @Override
    public boolean canMove(int slotIndex, int mouseX, int mouseY, int mouseEvent, int relativeX, int relativeY) {
        if (relativeX <= 32) {
            // The screen selects the row first so that connectToSelected joins this server.
            if (relativeX < 32 && relativeX > 16 && this.isAvailable()) {
                this.screen.selectServer(slotIndex);
                this.screen.connectToSelected();
                return true;
            }

            if (relativeX < 16 && relativeY < 16 && this.screen.canMoveUp(this, slotIndex)) {
                // Holding Shift is passed on to the screen's move call with the move.
                this.screen.moveUp(this, slotIndex, Screen.isShiftDown());
                return true;
            }

            if (relativeX < 16 && relativeY > 16 && this.screen.canMoveDown(this, slotIndex)) {
                this.screen.moveDown(this, slotIndex, Screen.isShiftDown());
                return true;
            }
        }

        // Button clicks return before reaching here, so they never count towards a double click.
        this.screen.selectServer(slotIndex);
        // a second click within 250 ms joins the server
        if (GameClient.getSystemTime() - this.lastUpdateTime < 250L) {
            this.screen.connectToSelected();
        }

        this.lastUpdateTime = GameClient.getSystemTime();
        return false;
    }

    /**
     * Nothing to do when the row moves; this no-op satisfies MovementListener.
     */
    @Override
    public void updatePosition(int slotIndex, int x, int y, float partialTicks) {
    }

    /**
     * Mouse release has no effect on a server entry; only the press in canMove matters.
     */
    @Override
    public void mouseReleased(int slotIndex, int x, int y, int mouseEvent, int relativeX, int relativeY) {
    }

    public ServerData getServerData() {
        return this.server;
    }

    /**
     * Returns the string in table slot (sid ^ -25473) & 0xFFFF, working it out on first use and
     * caching it. The two negative numbers XOR to a small index: -25479 ^ -25473 equals 25478 ^
     * 25472, which is 6. Every call in this class uses a slot from 0 to 12, within both 13-slot
     * tables. The seed provides the two starting keys.
     */
    private static String decrypt(int sid, int seed) {
        int li = sid ^ -25473;
        li = li & '\uffff';
        String[] decryptedStrings = ServerListEntry.decryptedStrings;
        // The work below is done only once per slot. Later calls return the cached string.
        if (decryptedStrings[li] == null) {
            char[] chars = ServerListEntry.encryptedStrings[li].toCharArray();
            // The low byte of the first stored character picks a starting offset through the
            // switch. A low byte of 255 falls to the default case.
            int offset = chars[0] & 255;
            switch(offset) {
                case 0:
                    offset = 95;
                    break;
                case 1:
                    offset = 105;
                    break;
                case 2:
                    offset = 213;
                    break;
                case 3:
                    offset = 241;
                    break;
                case 4:
                    offset = 97;
                    break;
                case 5:
                    offset = 144;
                    break;
                case 6:
                    offset = 125;
                    break;
                case 7:
                    offset = 85;
                    break;
                case 8:
                    offset = 199;
                    break;
                case 9:
                    offset = 221;
                    break;
                case 10:
                    offset = 243;
                    break;
                case 11:
                    offset = 80;
                    break;
                case 12:
                    offset = 196;
                    break;
                case 13:
                    offset = 171;
                    break;
                case 14:
                    offset = 3;
                    break;
                case 15:
                    offset = 70;
                    break;
                case 16:
                    offset = 22;
                    break;
                case 17:
                    offset = 103;
                    break;
                case 18:
                    offset = 60;
                    break;
                case 19:
                    offset = 227;
                    break;
                case 20:
                    offset = 209;
                    break;
                case 21:
                    offset = 179;
                    break;
                case 22:
                    offset = 154;
                    break;
                case 23:
                    offset = 180;
                    break;
                case 24:
                    offset = 152;
                    break;
                case 25:
                    offset = 137;
                    break;
                case 26:
                    offset = 126;
                    break;
                case 27:
                    offset = 233;
                    break;
                case 28:
                    offset = 41;
                    break;
                case 29:
                    offset = 203;
                    break;
                case 30:
                    offset = 139;
                    break;
                case 31:
                    offset = 245;
                    break;
                case 32:
                    offset = 170;
                    break;
                case 33:
                    offset = 145;
                    break;
                case 34:
                    offset = 159;
                    break;
                case 35:
                    offset = 55;
                    break;
                case 36:
                    offset = 211;
                    break;
                case 37:
                    offset = 8;
                    break;
                case 38:
                    offset = 220;
                    break;
                case 39:
                    offset = 62;
                    break;
                case 40:
                    offset = 240;
                    break;
                case 41:
                    offset = 146;
                    break;
                case 42:
                    offset = 239;
                    break;
                case 43:
                    offset = 165;
                    break;
                case 44:
                    offset = 147;
                    break;
                case 45:
                    offset = 111;
                    break;
                case 46:
                    offset = 107;
                    break;
                case 47:
                    offset = 249;
                    break;
                case 48:
                    offset = 157;
                    break;
                case 49:
                    offset = 127;
                    break;
                case 50:
                    offset = 76;
                    break;
                case 51:
                    offset = 166;
                    break;
                case 52:
                    offset = 155;
                    break;
                case 53:
                    offset = 184;
                    break;
                case 54:
                    offset = 173;
                    break;
                case 55:
                    offset = 65;
                    break;
                case 56:
                    offset = 0;
                    break;
                case 57:
                    offset = 7;
                    break;
                case 58:
                    offset = 118;
                    break;
                case 59:
                    offset = 25;
                    break;
                case 60:
                    offset = 101;
                    break;
                case 61:
                    offset = 202;
                    break;
                case 62:
                    offset = 58;
                    break;
                case 63:
                    offset = 81;
                    break;
                case 64:
                    offset = 108;
                    break;
                case 65:
                    offset = 177;
                    break;
                case 66:
                    offset = 72;
                    break;
                case 67:
                    offset = 112;
                    break;
                case 68:
                    offset = 34;
                    break;
                case 69:
                    offset = 29;
                    break;
                case 70:
                    offset = 178;
                    break;
                case 71:
                    offset = 218;
                    break;
                case 72:
                    offset = 191;
                    break;
                case 73:
                    offset = 164;
                    break;
                case 74:
                    offset = 21;
                    break;
                case 75:
                    offset = 99;
                    break;
                case 76:
                    offset = 89;
                    break;
                case 77:
                    offset = 102;
                    break;
                case 78:
                    offset = 44;
                    break;
                case 79:
                    offset = 69;
                    break;
                case 80:
                    offset = 161;
                    break;
                case 81:
                    offset = 149;
                    break;
                case 82:
                    offset = 195;
                    break;
                case 83:
                    offset = 39;
                    break;
                case 84:
                    offset = 186;
                    break;
                case 85:
                    offset = 100;
                    break;
                case 86:
                    offset = 192;
                    break;
                case 87:
                    offset = 228;
                    break;
                case 88:
                    offset = 84;
                    break;
                case 89:
                    offset = 46;
                    break;
                case 90:
                    offset = 115;
                    break;
                case 91:
                    offset = 223;
                    break;
                case 92:
                    offset = 122;
                    break;
                case 93:
                    offset = 66;
                    break;
                case 94:
                    offset = 88;
                    break;
                case 95:
                    offset = 248;
                    break;
                case 96:
                    offset = 168;
                    break;
                case 97:
                    offset = 119;
                    break;
                case 98:
                    offset = 208;
                    break;
                case 99:
                    offset = 185;
                    break;
                case 100:
                    offset = 110;
                    break;
                case 101:
                    offset = 31;
                    break;
                case 102:
                    offset = 35;
                    break;
                case 103:
                    offset = 128;
                    break;
                case 104:
                    offset = 51;
                    break;
                case 105:
                    offset = 175;
                    break;
                case 106:
                    offset = 151;
                    break;
                case 107:
                    offset = 150;
                    break;
                case 108:
                    offset = 142;
                    break;
                case 109:
                    offset = 47;
                    break;
                case 110:
                    offset = 83;
                    break;
                case 111:
                    offset = 63;
                    break;
                case 112:
                    offset = 13;
                    break;
                case 113:
                    offset = 116;
                    break;
                case 114:
                    offset = 236;
                    break;
                case 115:
                    offset = 254;
                    break;
                case 116:
                    offset = 219;
                    break;
                case 117:
                    offset = 11;
                    break;
                case 118:
                    offset = 124;
                    break;
                case 119:
                    offset = 132;
                    break;
                case 120:
                    offset = 188;
                    break;
                case 121:
                    offset = 212;
                    break;
                case 122:
                    offset = 140;
                    break;
                case 123:
                    offset = 68;
                    break;
                case 124:
                    offset = 30;
                    break;
                case 125:
                    offset = 94;
                    break;
                case 126:
                    offset = 120;
                    break;
                case 127:
                    offset = 91;
                    break;
                case 128:
                    offset = 75;
                    break;
                case 129:
                    offset = 9;
                    break;
                case 130:
                    offset = 96;
                    break;
                case 131:
                    offset = 198;
                    break;
                case 132:
                    offset = 246;
                    break;
                case 133:
                    offset = 129;
                    break;
                case 134:
                    offset = 28;
                    break;
                case 135:
                    offset = 214;
                    break;
                case 136:
                    offset = 53;
                    break;
                case 137:
                    offset = 32;
                    break;
                case 138:
                    offset = 16;
                    break;
                case 139:
                    offset = 172;
                    break;
                case 140:
                    offset = 92;
                    break;
                case 141:
                    offset = 181;
                    break;
                case 142:
                    offset = 215;
                    break;
                case 143:
                    offset = 54;
                    break;
                case 144:
                    offset = 134;
                    break;
                case 145:
                    offset = 6;
                    break;
                case 146:
                    offset = 43;
                    break;
                case 147:
                    offset = 24;
                    break;
                case 148:
                    offset = 190;
                    break;
                case 149:
                    offset = 1;
                    break;
                case 150:
                    offset = 238;
                    break;
                case 151:
                    offset = 231;
                    break;
                case 152:
                    offset = 131;
                    break;
                case 153:
                    offset = 23;
                    break;
                case 154:
                    offset = 109;
                    break;
                case 155:
                    offset = 193;
                    break;
                case 156:
                    offset = 74;
                    break;
                case 157:
                    offset = 194;
                    break;
                case 158:
                    offset = 156;
                    break;
                case 159:
                    offset = 253;
                    break;
                case 160:
                    offset = 52;
                    break;
                case 161:
                    offset = 138;
                    break;
                case 162:
                    offset = 10;
                    break;
                case 163:
                    offset = 121;
                    break;
                case 164:
                    offset = 234;
                    break;
                case 165:
                    offset = 18;
                    break;
                case 166:
                    offset = 98;
                    break;
                case 167:
                    offset = 67;
                    break;
                case 168:
                    offset = 93;
                    break;
                case 169:
                    offset = 104;
                    break;
                case 170:
                    offset = 50;
                    break;
                case 171:
                    offset = 87;
                    break;
                case 172:
                    offset = 182;
                    break;
                case 173:
                    offset = 158;
                    break;
                case 174:
                    offset = 250;
                    break;
                case 175:
                    offset = 148;
                    break;
                case 176:
                    offset = 17;
                    break;
                case 177:
                    offset = 79;
                    break;
                case 178:
                    offset = 251;
                    break;
                case 179:
                    offset = 117;
                    break;
                case 180:
                    offset = 247;
                    break;
                case 181:
                    offset = 37;
                    break;
                case 182:
                    offset = 2;
                    break;
                case 183:
                    offset = 237;
                    break;
                case 184:
                    offset = 136;
                    break;
                case 185:
                    offset = 235;
                    break;
                case 186:
                    offset = 114;
                    break;
                case 187:
                    offset = 5;
                    break;
                case 188:
                    offset = 61;
                    break;
                case 189:
                    offset = 82;
                    break;
                case 190:
                    offset = 48;
                    break;
                case 191:
                    offset = 42;
                    break;
                case 192:
                    offset = 176;
                    break;
                case 193:
                    offset = 59;
                    break;
                case 194:
                    offset = 189;
                    break;
                case 195:
                    offset = 187;
                    break;
                case 196:
                    offset = 15;
                    break;
                case 197:
                    offset = 206;
                    break;
                case 198:
                    offset = 57;
                    break;
                case 199:
                    offset = 222;
                    break;
                case 200:
                    offset = 64;
                    break;
                case 201:
                    offset = 123;
                    break;
                case 202:
                    offset = 224;
                    break;
                case 203:
                    offset = 36;
                    break;
                case 204:
                    offset = 217;
                    break;
                case 205:
                    offset = 14;
                    break;
                case 206:
                    offset = 38;
                    break;
                case 207:
                    offset = 197;
                    break;
                case 208:
                    offset = 106;
                    break;
                case 209:
                    offset = 216;
                    break;
                case 210:
                    offset = 113;
                    break;
                case 211:
                    offset = 77;
                    break;
                case 212:
                    offset = 163;
                    break;
                case 213:
                    offset = 153;
                    break;
                case 214:
                    offset = 162;
                    break;
                case 215:
                    offset = 252;
                    break;
                case 216:
                    offset = 73;
                    break;
                case 217:
                    offset = 40;
                    break;
                case 218:
                    offset = 56;
                    break;
                case 219:
                    offset = 12;
                    break;
                case 220:
                    offset = 230;
                    break;
                case 221:
                    offset = 169;
                    break;
                case 222:
                    offset = 225;
                    break;
                case 223:
                    offset = 4;
                    break;
                case 224:
                    offset = 45;
                    break;
                case 225:
                    offset = 204;
                    break;
                case 226:
                    offset = 226;
                    break;
                case 227:
                    offset = 49;
                    break;
                case 228:
                    offset = 71;
                    break;
                case 229:
                    offset = 207;
                    break;
                case 230:
                    offset = 255;
                    break;
                case 231:
                    offset = 78;
                    break;
                case 232:
                    offset = 174;
                    break;
                case 233:
                    offset = 232;
                    break;
                case 234:
                    offset = 141;
                    break;
                case 235:
                    offset = 205;
                    break;
                case 236:
                    offset = 27;
                    break;
                case 237:
                    offset = 210;
                    break;
                case 238:
                    offset = 86;
                    break;
                case 239:
                    offset = 183;
                    break;
                case 240:
                    offset = 90;
                    break;
                case 241:
                    offset = 19;
                    break;
                case 242:
                    offset = 160;
                    break;
                case 243:
                    offset = 201;
                    break;
                case 244:
                    offset = 135;
                    break;
                case 245:
                    offset = 133;
                    break;
                case 246:
                    offset = 33;
                    break;
                case 247:
                    offset = 20;
                    break;
                case 248:
                    offset = 143;
                    break;
                case 249:
                    offset = 244;
                    break;
                case 250:
                    offset = 229;
                    break;
                case 251:
                    offset = 242;
                    break;
                case 252:
                    offset = 167;
                    break;
                case 253:
                    offset = 130;
                    break;
                case 254:
                    offset = 26;
                    break;
                default:
                    offset = 200;
            }

            // Both keys are a seed byte minus the offset, wrapped into 0 to 255. For example, seed
            // & 255 = 12 with offset 100 gives 12 - 100 + 256 = 168. oddKey does the same with the
            // second byte of the seed's low 16 bits.
            int evenKey = (seed & 255) - offset;
            if (evenKey < 0) {
                evenKey += 256;
            }

            int oddKey = ((seed & '\uffff') >>> 8) - offset;
            if (oddKey < 0) {
                oddKey += 256;
            }

            // even and odd characters use separate rolling keys
            for(int index = 0; index < chars.length; ++index) {
                if (index % 2 == 0) {
                    chars[index] = (char)(chars[index] ^ evenKey);
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[index]) & 255;
                } else {
                    chars[index] = (char)(chars[index] ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[index]) & 255;
                }
            }

            // The result is interned and cached, so repeated calls for one slot return the same
            // String instance.
            decryptedStrings[li] = (new String(chars)).intern();
        }

        return decryptedStrings[li];
    }

    static {
        // unpack the two encoded string tables that decrypt reads from
        String[] strings = new String[13];
        // Counts the parts stored so far across both tables, which share the one 13-slot array.
        int count = 0;
        String packed = "";
        int packedLength = "".length();
        // The first part's length is fixed at 32, the code of ' '. Each later part's length is
        // read from the character just before that part.
        char partLength = ' ';
        // Starts at -1 because the loop increments it before reading. The first part therefore
        // begins at index 0, and later parts begin just after their length character.
        int position = -1;
        // The first table is read with key 100 and the second with key 74.
        int key = 100;
        boolean secondTable = false;

        while (true) {
            ++position;
            char[] chars = packed.substring(position, position + partLength).toCharArray();
            int index = 0;
            // a part of at most one character is decoded before its length is checked
            boolean checkLength = chars.length > 1;

            while (!checkLength || index < chars.length) {
                int mask;
                // The mask cycles through seven fixed values by character index. Combined with the
                // table key, it gives the value each character is XORed with.
                switch (index % 7) {
                    case 0:
                        mask = 90;
                        break;
                    case 1:
                        mask = 80;
                        break;
                    case 2:
                        mask = 54;
                        break;
                    case 3:
                        mask = 14;
                        break;
                    case 4:
                        mask = 32;
                        break;
                    case 5:
                        mask = 71;
                        break;
                    default:
                        mask = 120;
                }

                // Because key ^ mask is a byte-sized value, only the low byte of each character
                // changes.
                chars[index] = (char)(chars[index] ^ (key ^ mask));
                ++index;
                checkLength = true;
            }

            strings[count++] = new String(chars).intern();
            // Moves position past the part just read. If data remains, the character there is the
            // next part's length, and the loop's increment then steps over it.
            if ((position += partLength) < packedLength) {
                partLength = packed.charAt(position);
            } else if (!secondTable) {
                packed = "";
                packedLength = "".length();
                partLength = '\u0011';
                position = -1;
                key = 74;
                secondTable = true;
            } else {
                // Ends the loop after the second table is used up.
                break;
            }
        }

        // Both tables are assigned before any static field below calls decrypt. Moving those
        // fields above this point would make decrypt read arrays that do not exist yet.
        encryptedStrings = strings;
        decryptedStrings = new String[13];
        LOGGER = LogManager.getLogger();
        // ThreadFactoryBuilder names each thread from the format string in slot 11 and marks it as
        // a daemon.
        EXECUTOR = new ScheduledThreadPoolExecutor(5, (new ThreadFactoryBuilder()).setNameFormat(decrypt(-25484, -13363)).setDaemon(true).build());
        // DEFAULT_ICON and OVERLAY_ICON are fixed resource ids from slots 0 and 5, built once and
        // shared by all entries.
        DEFAULT_ICON = new NamespacedId(decrypt(-25473, 16466));
        OVERLAY_ICON = new NamespacedId(decrypt(-25478, 28432));
    }
}
