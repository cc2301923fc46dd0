package unnamed;

class ChannelForwarder implements AnimationListener {
    final ChannelHost target;
    
    ChannelForwarder(ChannelHost target) {
        this.target = target;
    }

    @Override
    public void setDoubleValue(Animator animator, double value) {
        this.target.getChannel().setDoubleValue(value);
    }

    @Override
    public void setRange(Animator animator, double startValue, double endValue, long duration) {
        this.target.getChannel().setRange(startValue, endValue, duration);
    }

    @Override
    public void setPair(Animator animator, double firstValue, double secondValue) {
        this.target.getChannel().setPair(firstValue, secondValue);
    }

    @Override
    public void setIntValue(Animator animator, int value) {
        this.target.getChannel().setIntValue(value);
    }

    @Override
    public void recordInt(Animator animator, int x) {
        this.target.getChannel().recordInt(x);
    }

    @Override
    public void recordDoubleAt(Animator animator, double x) {
        this.target.getChannel().recordDoubleAt(x);
    }

    @Override
    public void recordDouble(Animator animator, double x) {
        this.target.getChannel().recordDouble(x);
    }
}
