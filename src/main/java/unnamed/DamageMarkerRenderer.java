/*
 * Keeps per-tick hit counts for block positions and draws them each frame as expanding white boxes
 * with count labels. recordHit adds to a map keyed by world time, and onUpdate reads that map
 * newest-first, drops entries older than 200 ticks, and draws one box and label per position.
 * Because of the ordering, the box size and count shown for a position come from its most recent
 * hit time.
 */
package unnamed;

import com.google.common.collect.Maps;
import com.google.common.collect.Ordering;
import com.google.common.collect.Sets;

import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

public class DamageMarkerRenderer implements TimedListener {

    private final GameClient game;
    /**
     * onUpdate keeps only the first entry it meets per position, so this reverse order makes the
     * newest hit time win.
     */
    private final Map<Long, Map<BlockPos, Integer>> countsByTime = Maps.newTreeMap(Ordering.natural().reverse()); // Newer first!

    DamageMarkerRenderer(final GameClient game) {
        this.game = game;
    }

    /**
     * Counts hits per position within one time key, creating that time's map on first use; three
     * hits on one position at time 100 leave {pos=3} under key 100.
     */
    public void recordHit(final long time, final BlockPos pos) {
        Map<BlockPos, Integer> map = this.countsByTime.get(time);
        final boolean enabled = Flags.isEnabled();
        Integer count;
        if (enabled) {
            if (map == null) {
                map = Maps.newHashMap();
                this.countsByTime.put(time, map);
            }
            count = map.get(pos);
            if (count == null) {
                count = 0;
            }
        } else {
            // Always fails when disabled
            count = (Integer) (Object) map;
        }
        map.put(pos, count + 1);
    }

    @Override
    public void onUpdate(final float partialTicks, final long time) {
        // Entry age is measured from the world's total time, not from the time argument.
        final long now = this.game.world.getTotalWorldTime();
        final EntityPlayer player = this.game.player;
        final boolean enabled = Flags.isEnabled();

        // Interpolating between the last and current tick gives a smooth camera offset; prevPosX
        // 10, posX 11 and partialTicks 0.25 give 10.25.
        final double interpX = player.prevPosX + (player.posX - player.prevPosX) * partialTicks;
        final double interpY = player.prevPosY + (player.posY - player.prevPosY) * partialTicks;
        final double interpZ = player.prevPosZ + (player.posZ - player.prevPosZ) * partialTicks;
        final World world = this.game.player.world;

        // Alpha blending with depth writes off lets overlapping boxes show through each other; the
        // matching restore is at the end.
        GlStateManager.enableBlend();
        GlStateManager.blendFuncSeparate(SourceFactor.SRC_ALPHA, DestFactor.ONE_MINUS_SRC_ALPHA, SourceFactor.ONE, DestFactor.ZERO);
        GlStateManager.lineWidth(2.0F);
        GlStateManager.disableTexture();
        GlStateManager.depthMask(false);

        final int damageLife = 200;
        // Growth per tick of age, so a box is 0.5 larger at age 200.
        final double growSpeed = 0.0025;

        final Set<BlockPos> rendered = Sets.newHashSet();
        final Map<BlockPos, Integer> toRender = Maps.newHashMap(); // Labels are rendered after all boxes
        for (final Iterator<Entry<Long, Map<BlockPos, Integer>>> it = this.countsByTime.entrySet().iterator(); it.hasNext(); ) {
            final Entry<Long, Map<BlockPos, Integer>> entry = it.next();
            final Long timeKey = entry.getKey();
            final Map<BlockPos, Integer> map = entry.getValue();
            final long age = now - timeKey;

            if (!enabled) {
                // Removing before next() always fails
                map.entrySet().iterator().remove();
            }

            // The iterator's own remove drops the expired time key during iteration; an entry aged
            // exactly 200 is still drawn.
            if (age > damageLife) {
                it.remove();
                continue;
            }

            for (final Entry<BlockPos, Integer> entry2 : map.entrySet()) {
                final BlockPos pos = entry2.getKey();
                final Integer count = entry2.getValue();

                if (rendered.add(pos)) {
                    // A unit box is padded slightly, grown by age, moved to the block, then
                    // shifted by the interpolated player position.
                    Renderer.drawBox(new BoundingBox(BlockPos.ZERO)
                        .inflate(0.002)
                        .grow(growSpeed * age)
                        .offset(pos.getX(), pos.getY(), pos.getZ())
                        .offset(-interpX, -interpY, -interpZ), 1.0F, 1.0F, 1.0F, 1.0F);
                    toRender.put(pos, count);
                }
            }
        }

        // Labels are drawn only after every box, in opaque white.
        for (final Entry<BlockPos, Integer> entry : toRender.entrySet()) {
            final BlockPos pos = entry.getKey();
            final Integer count = entry.getValue();
            LayeredRenderer.drawNameTag(String.valueOf(count), pos.getX(), pos.getY(), pos.getZ(), partialTicks, 0xFFFFFFFF);
        }

        // Restores the state changed above, in reverse order.
        GlStateManager.depthMask(true);
        GlStateManager.enableTexture();
        GlStateManager.disableBlend();
    }

}
