/*
 * Keeps insertion-ordered effect entries keyed by UUID, updated from ObjectState messages, and
 * draws them as stacked bars with centred titles near the top of the screen. onEffectUpdate adds,
 * removes or refreshes one entry per call. render walks the entries, binds the shared texture and
 * draws each bar through renderEntry. The three has-any queries scan the same entries for hidden,
 * persistent or reactive flags, and several branches depend on Flags checks read at the start of
 * each method.
 */
package unnamed;

import com.google.common.collect.Maps;

import java.util.Iterator;
import java.util.Map;

public class StatusEffectHud extends GuiRenderer
{
    private static final NamespacedId texture;
    private final GameClient client;
    /**
     * LinkedHashMap keeps arrival order, which is also the top-to-bottom draw order.
     */
    private final Map entries = Maps.newLinkedHashMap();

    public StatusEffectHud(GameClient gameclient)
    {
        client = gameclient;
    }

    public void render()
    {
        boolean flag = Flags.isDisabled();
        if(entries.isEmpty())
        {
            return;
        }
        TileGrid scaledresolution = new TileGrid(client);
        int i = scaledresolution.getGridX();
        int l = 12;
        for(Iterator iterator = entries.values().iterator(); iterator.hasNext();)
        {
            EffectEntryWrapper entry = (EffectEntryWrapper)iterator.next();
            // Bars are 182 pixels wide and start 91 pixels left of centre, so each bar is centred;
            // for example, a grid width of 320 places the bar at x=69.
            int i1 = i / 2 - 91;
            int j1 = l;
            GlStateManager.color4f(1.0F, 1.0F, 1.0F, 1.0F);
            client.getTextureManager().bindTexture(texture);
            renderEntry(i1, j1, entry);
            String s = entry.getBase().getFormattedText();
            // The title is centred on the same axis, drawn 9 pixels above its bar in white.
            client.fontRenderer.drawString(s, (float)(i / 2 - client.fontRenderer.getStringWidth(s) / 2), (float)(j1 - 9), 0xffffff);
            // Each row advances by 10 plus the font height; with a 9-pixel font, rows sit at y=12,
            // 31, 50 and so on.
            l += 10 + client.fontRenderer.fontHeight;
            // When flag is false, drawing stops once the next row reaches a third of the grid
            // height. When flag is true, only the first entry is drawn.
            if(l >= scaledresolution.getGridY() / 3 && !flag)
            {
                break;
            }
            if(flag)
            {
                break;
            }
        }

    }

    private void renderEntry(int offsetX, int offsetY, AttributeInstance attribute)
    {
        boolean flag = Flags.isDisabled();
        // The background strip comes from a texture row picked by the operation's ordinal at 10
        // pixels per row; for example, ordinal 2 reads v=20.
        drawTexturedModalRect(offsetX, offsetY, 0, 10 * (attribute.getOperation().ordinal()), 182, 5);
        if(!flag && attribute.getHolder() != Holder2.NONE)
        {
            // Holder overlay rows start at v=80, one row per holder ordinal, so ordinal 1 uses
            // v=80 and ordinal 3 uses v=100.
            drawTexturedModalRect(offsetX, offsetY, 0, 80 + ((attribute.getHolder().ordinal() - 1) * 10), 182, 5);
        }
        // The fill length is the value scaled by 183 and truncated, so 0.5 fills 91 pixels; each
        // fill row sits 5 pixels below its background row.
        int allenabledstringlength = (int)(attribute.getValue() * 183F);
        if(!flag)
        {
            // With flag false, a zero or negative fill returns before either fill pass is drawn.
            if(allenabledstringlength <= 0)
            {
                return;
            }
            drawTexturedModalRect(offsetX, offsetY, 0, 10 * (attribute.getOperation().ordinal()) + 5, allenabledstringlength, 5);
        }
        if(attribute.getHolder() != Holder2.NONE)
        {
            drawTexturedModalRect(offsetX, offsetY, 0, 80 + ((attribute.getHolder().ordinal() - 1) * 10) + 5, allenabledstringlength, 5);
        }
    }

    public void onEffectUpdate(ObjectState state)
    {
        boolean flag = Flags.isDisabled();
        if(flag)
        {
            if(state.getMode() == StateKind2.ADD)
            {
                entries.remove(state.getUuid());
            }
            while(true)
            {
                entries.get(state.getUuid());
            }
        }
        // ADD stores a fresh wrapper, replacing any existing entry under the same UUID.
        if(state.getMode() == StateKind2.ADD)
        {
            entries.put(state.getUuid(), new EffectEntryWrapper(state));
            return;
        }
        if(state.getMode() == StateKind2.REMOVE)
        {
            entries.remove(state.getUuid());
        } else
        {
            // Any other mode updates the existing entry in place, so that UUID must already have
            // been added.
            EffectEntryWrapper entry = (EffectEntryWrapper)entries.get(state.getUuid());
            entry.updateFrom(state);
        }
    }

    public void clear()
    {
        entries.clear();
    }

    public boolean hasAnyEffectRequiringPopup()
    {
        boolean flag = Flags.isEnabled();
        // With flag true, this returns true as soon as any entry is hidden, and false for an empty
        // map. With flag false, the first entry in insertion order decides the answer.
        if((!flag) || (!entries.isEmpty()))
        {
            AttributeInstance iinventory;

            for(Iterator iterator = entries.values().iterator(); iterator.hasNext();)
            {
                iinventory = (AttributeInstance)iterator.next();
                if(!flag)
                {
                    return iinventory.isHidden();
                }
                if(iinventory.isHidden())
                {
                    return true;
                }
            }

        }
        return false;
    }

    public boolean hasAnyVisibleEffect()
    {
        boolean flag = Flags.isEnabled();
        // Same scan pattern as the hidden check, testing isPersistent.
        if((!flag) || (!entries.isEmpty()))
        {
            AttributeInstance iinventory;

            for(Iterator iterator = entries.values().iterator(); iterator.hasNext();)
            {
                iinventory = (AttributeInstance)iterator.next();
                if(!flag)
                {
                    return iinventory.isPersistent();
                }
                if(iinventory.isPersistent())
                {
                    return true;
                }
            }

        }
        return false;
    }

    public boolean hasAnyActiveEffect()
    {
        boolean flag = Flags.isEnabled();
        // Same scan pattern again, testing isReactive.
        if((!flag) || (!entries.isEmpty()))
        {
            AttributeInstance iinventory;

            for(Iterator iterator = entries.values().iterator(); iterator.hasNext();)
            {
                iinventory = (AttributeInstance)iterator.next();
                if(!flag)
                {
                    return iinventory.isReactive();
                }
                if(iinventory.isReactive())
                {
                    return true;
                }
            }

        }
        return false;
    }

    /**
     * Builds the texture id at class load. Each character of the stored string is XORed with one
     * of seven keys picked by its index modulo 7, and the result is interned and wrapped in a
     * NamespacedId.
     */
    static
    {
        String s = "";
        char ac[] = s.toCharArray();
        int i = ac.length;
        int j = 0;
        // strings of at most one char are decoded once before the length is checked
        boolean decodeFirst = i <= 1;
        do
        {
            if(!decodeFirst && i <= j)
            {
                s = new String(ac).intern();
                break;
            }
            decodeFirst = false;
            char c = ac[j];
            // The keys repeat every seven characters, so index 8 uses the same key as index 1.
            switch(j % 7)
            {
            case 0: // '\0'
                c ^= 0x20;
                break;

            case 1: // '\001'
                c ^= 0x7b;
                break;

            case 2: // '\002'
                c ^= 0x0b;
                break;

            case 3: // '\003'
                c ^= 0x3d;
                break;

            case 4: // '\004'
                c ^= 0x1f;
                break;

            case 5: // '\005'
                c ^= 0x4f;
                break;

            default:
                c ^= 0x62;
                break;
            }
            ac[j] = c;
            j++;
        } while(true);
        texture = new NamespacedId(s);
    }
}
