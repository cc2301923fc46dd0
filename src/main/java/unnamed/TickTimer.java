/*
 * Converts wall-clock time into game ticks. Each update measures the milliseconds since the last
 * call, turns them into fractional ticks, and splits the running total into whole ticks to run now
 * and a leftover fraction carried to the next call.
 */
package unnamed;

public class TickTimer {
    public int tickCount;
    public float elapsedTicks;
    public float deltaTicks;
    private long lastTime;
    private float msPerTick;
    public TickTimer(float ticksPerSecond){
        // For example, 20 ticks per second gives 50 ms per tick.
        this.msPerTick = 1000.0F / ticksPerSecond;
        this.lastTime = GameClient.getSystemTime();
    }
    public void update(){
        long now = GameClient.getSystemTime();
        long elapsed = now - this.lastTime;
        this.deltaTicks = (float)elapsed / this.msPerTick;
        this.lastTime = now;
        this.elapsedTicks += this.deltaTicks;
        // Example: 0.7 carried over plus 1.6 new gives 2.3, so tickCount is 2 and 0.3 carries
        // forward.
        this.tickCount = (int) this.elapsedTicks;
        this.elapsedTicks -= (float)this.tickCount;
    }
}
