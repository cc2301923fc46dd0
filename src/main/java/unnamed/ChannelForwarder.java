/*
 * Adapts animator callbacks onto one world's border: each listener method ignores its Animator
 * argument and passes its numbers straight to a single border setter, so the animator drives the
 * size, centre, warnings and damage of target's border.
 */
package unnamed;

class ChannelForwarder implements AnimationListener {
    /**
     * Every callback reads the border afresh from this world rather than holding on to it.
     */
    final ServerWorld target;
    
    ChannelForwarder(ServerWorld target) {
        this.target = target;
    }

    @Override
    public void setDoubleValue(Animator animator, double value) {
        this.target.getWorldBorder().setDiameter(value);
    }

    @Override
    public void setRange(Animator animator, double startValue, double endValue, long duration) {
        this.target.getWorldBorder().setDiameterOverTime(startValue, endValue, duration);
    }

    @Override
    public void setPair(Animator animator, double firstValue, double secondValue) {
        this.target.getWorldBorder().setCenter(firstValue, secondValue);
    }

    @Override
    public void setIntValue(Animator animator, int value) {
        this.target.getWorldBorder().setWarningTime(value);
    }

    /**
     * The int and double record callbacks feed warning distance, damage amount and damage buffer,
     * in that order.
     */
    @Override
    public void recordInt(Animator animator, int x) {
        this.target.getWorldBorder().setWarningDistance(x);
    }

    @Override
    public void recordDoubleAt(Animator animator, double x) {
        this.target.getWorldBorder().setDamageAmount(x);
    }

    @Override
    public void recordDouble(Animator animator, double x) {
        this.target.getWorldBorder().setDamageBuffer(x);
    }
}
