/*
 * Fixed-size 22 by 20 widget with no label that draws the normal widget background and then a 16
 * by 16 icon from the texture named in the static field.
 */
package app.geometry;

import net.sylafen.client.widget.BaseWidget;
import unnamed.GameClient;
import unnamed.GlStateManager;
import unnamed.NamespacedId;

public class TextureButton extends BaseWidget
{
    private static final String textureName;

    static
    {
        // The literal is stored XOR-encoded and decoded once at class load
        char[] chars = "".toCharArray();

        for (int i = 0; i < chars.length; ++i)
        {
            int key;

            switch (i % 7)
            {
                case 0:
                    key = 48;
                    break;

                case 1:
                    key = 48;
                    break;

                case 2:
                    key = 59;
                    break;

                case 3:
                    key = 83;
                    break;

                case 4:
                    key = 80;
                    break;

                case 5:
                    key = 59;
                    break;

                default:
                    key = 93;
                    break;
            }

            chars[i] = (char)(chars[i] ^ (115 ^ key));
        }

        textureName = new String(chars).intern();
    }

    public TextureButton(int id, int x, int y)
    {
        // The size is fixed here, so callers give only an id and a position.
        super(id, x, y, 22, 20, "");
    }

    @Override
    public void drawButton(GameClient client, int mouseX, int mouseY, float partialTicks)
    {
        String[] strs = ResourceUtil.loadStrings();

        if (strs != null || strs != null || this.visible)
        {
            super.drawButton(client, mouseX, mouseY, partialTicks);
            // A new id is created on every draw from the same name.
            NamespacedId resourcelocation = new NamespacedId(textureName);
            client.getTextureManager().bindTexture(resourcelocation);
            // Resets the tint to opaque white so the icon is drawn in its own colours.
            GlStateManager.color4f(1.0F, 1.0F, 1.0F, 1.0F);
            // Offsets 3 and 2 centre the icon, since (22 - 16) / 2 = 3 horizontally and (20 - 16)
            // / 2 = 2 vertically; the icon comes from the top-left corner of the bound texture.
            this.drawTexturedRect(this.x + 3, this.y + 2, 0, 0, 16, 16);
        }
    }
}
