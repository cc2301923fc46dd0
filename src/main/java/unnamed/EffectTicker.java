package unnamed;

import com.google.common.collect.Sets;

import java.util.Iterator;
import java.util.Set;

public class EffectTicker implements RenderListener {

    private static final Set triggerTypes;
    private static final Packet2 titleText;
    private static final Packet2 subtitleText;

    static {
        // Decodes the packed string table; every chunk after the first is prefixed by its length
        String[] strings = new String[3];
        int index = 0;
        String string = "";
        int n = string.length();
        char s = 6;
        int i = -1;
        while (true) {
            ++i;
            char[] charArray = string.substring(i, i + s).toCharArray();
            int n3 = 0;
            do {
                char c2;
                switch (n3 % 7) {
                    case 0: {
                        c2 = '#';
                        break;
                    }
                    case 1: {
                        c2 = 'R';
                        break;
                    }
                    case 2: {
                        c2 = 'q';
                        break;
                    }
                    case 3: {
                        c2 = 'G';
                        break;
                    }
                    case 4: {
                        c2 = '\u000b';
                        break;
                    }
                    case 5: {
                        c2 = 'q';
                        break;
                    }
                    default: {
                        c2 = '.';
                        break;
                    }
                }
                charArray[n3] = (char) (charArray[n3] ^ (18 ^ c2));
                ++n3;
            } while (n3 < charArray.length);
            strings[index++] = new String(charArray).intern();
            if ((i += s) < n) {
                s = string.charAt(i);
                continue;
            }
            break;
        }
        triggerTypes = Sets.newHashSet(Blocks.LOG, Blocks.LOG2);
        titleText = new ChatComponentTranslation(strings[2], new Object[0]);
        subtitleText = new ChatComponentTranslation(strings[1], new Object[] { DelegatingHolder.newFailure(strings[0]) });
    }

    private final DelegatingHolder holder;
    private ProgressBarPanel overlay;
    private int tickCount, matchCount;

    public EffectTicker(final DelegatingHolder holder) {
        this.holder = holder;
    }

    @Override
    public void update() {
        int n = Flags.isActive() ? 1 : 0;
        ++this.tickCount;
        if (n != 0) {
            if (this.holder.getHeaders() != GameMode.DEFAULT) {
                this.holder.swapBackend(HostAction.ABORT);
                return;
            }
            if (this.tickCount == 1) {
                final EntityPlayer player = this.holder.getParent().player;
                if (player != null) {
                    Iterator iterator = EffectTicker.triggerTypes.iterator();
                    while (iterator.hasNext()) {
                        Block flags = (Block) iterator.next();
                        if (player.inventory.hasItemStack(new ItemStack(flags))) {
                            this.holder.swapBackend(HostAction.ITEM_FOUND);
                            return;
                        }
                    }
                    if (TaskScheduler2.hasMatchingTarget(player)) {
                        this.holder.swapBackend(HostAction.ITEM_FOUND);
                        return;
                    }
                }
            }
            if (this.tickCount < 600 && this.matchCount <= 3) {
                return;
            }
            if (this.overlay != null) {
                return;
            }
            this.overlay = new ProgressBarPanel(PanelIcon.MAIN, EffectTicker.titleText, EffectTicker.subtitleText, true);
        }
        this.holder.getParent().getToasts().add(this.overlay);
    }

    @Override
    public void close() {
        int n = Flags.isBypassed() ? 1 : 0;
        if (n == 0 && this.overlay == null) {
            return;
        }
        this.overlay.complete();
        this.overlay = null;
    }

    @Override
    public void handleBlock(final World levelRenderer, final BlockPos2 ge, final BlockState bd, final float n) {
        final int n3 = Flags.isActive() ? 1 : 0;
        final boolean b = EffectTicker.triggerTypes.contains(bd.getBlock());
        if (n3 == 0) {
            while (true) {
                this.overlay.setTargetValue(n);
                if (!(n >= 1.0f)) {
                    return;
                }
                this.holder.swapBackend(HostAction.PROGRESS_COMPLETE);
            }
        }
        if (b && n > 0.0f) {
            if (this.overlay != null) {
                this.overlay.setTargetValue(n);
            }
            if (n >= 1.0f) {
                this.holder.swapBackend(HostAction.PROGRESS_COMPLETE);
            }
            return;
        }
        if (this.overlay != null) {
            this.overlay.setTargetValue(0.0f);
            return;
        }
        if (b) {
            ++this.matchCount;
        }
    }

    @Override
    public void handleItem(final ItemStack itemStack) {
        final int n = Flags.isActive() ? 1 : 0;
        final Iterator iterator = EffectTicker.triggerTypes.iterator();
        while (iterator.hasNext()) {
            final Block flags = (Block) iterator.next();
            if (n == 0) {
                return;
            }
            if (itemStack.getItem() == Item.fromFlags(flags)) {
                this.holder.swapBackend(HostAction.ITEM_FOUND);
                return;
            }
        }
    }
}
