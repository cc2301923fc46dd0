/*
 * Animates an owner's item so that it slides sideways over 600 ms phases, tracking a start time
 * and the current Phase. update runs once per frame with a slot position. On its first call it
 * records the start time and starts the phase. Each call then shifts the drawing by up to 160
 * units of eased progress, lets the owner render and pick the next phase, and rebases the timing
 * when the phase changes.
 */
package unnamed;

class TimedTransition
{
    private final Owner owner;
    private long startTime;
    private long lastTime;
    private Phase state;
    final Engine host;
    
    private TimedTransition(final Engine host, final Owner owner) {
        this.host = host;
        // -1 marks an animation that has not started; the first update replaces it.
        this.startTime = -1L;
        this.lastTime = -1L;
        this.state = Phase.SHOW;
        this.owner = owner;
    }
    
    public Owner getOwner() {
        return this.owner;
    }
    
    private float easedProgress(final long time) {
        // Elapsed time over 600 ms is clamped to [0,1] and squared; 300 ms gives 0.5, then 0.25,
        // which is a 40-unit shift.
        final float progress = MathUtil2.clampFloat((time - this.startTime) / 600.0f, 0.0f, 1.0f);
        final boolean reverse = Flags.allowReverse();
        final float squared = progress * progress;
        if (reverse && this.state == Phase.HIDE) {
            return 1.0f - squared;
        }
        return squared;
    }
    
    public boolean update(final int x, final int y) {
        final boolean flag = Flags.bypass();
        final long now = GameClient.getSystemTime();
        if (flag) {
            // with the flag set the current phase is started again, once per update
            while (true) {
                this.state.onStart(this.host.client.getSoundHandler());
                break;
            }
        }
        if (this.startTime == -1L) {
            this.startTime = now;
            this.state.onStart(this.host.client.getSoundHandler());
        }
        // lastTime only follows now during the first 600 ms of SHOW, so the age given to render
        // then counts from the end of that slide.
        if (this.state == Phase.SHOW && now - this.startTime <= 600L) {
            this.lastTime = now;
        }
        GlStateManager.pushMatrix();
        GlStateManager.translate(x - 160.0f * this.easedProgress(now), y * 32, 500 + y);
        final Phase next = this.owner.render(this.host, now - this.lastTime);
        GlStateManager.popMatrix();
        if (next != this.state) {
            // keeps the visible offset continuous when the phase flips mid-animation
            this.startTime = now - (int)((1.0f - this.easedProgress(now)) * 600.0f);
            // For example, eased progress 0.5625 gives (1 - 0.5625) * 600 = 262.5, cut to 262, so
            // the new phase begins as if 262 ms had passed.
            this.state = next;
            this.state.onStart(this.host.client.getSoundHandler());
        }
        // Reports completion only once HIDE has run more than 600 ms.
        return this.state == Phase.HIDE && now - this.startTime > 600L;
    }
}
