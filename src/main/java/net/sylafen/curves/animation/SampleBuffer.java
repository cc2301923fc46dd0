/*
 * Stores one float for each of the channels 0 through 19 on behalf of an Animator. capture reads
 * them from a model through ChannelAccessor, and apply writes them to another model for each group
 * the animator accepts. The buffer starts empty, and the first apply only allocates it.
 */
package net.sylafen.curves.animation;

import unnamed.PlayerModel2;

public class SampleBuffer {

    float[] values;

    Animator animator;

    public SampleBuffer(Animator m) {
        values = new float[0];
        animator = m;
    }

    public void capture(PlayerModel2 source) {
        String[] ES = Animator.getStringTable();
        float[] tmp = new float[1];
        int i = 0;
        while (i < 20) {
            ChannelAccessor.INSTANCE.readChannel(source, i, tmp);
            values[i] = tmp[0];
            i++;
            if(ES != null) {
                break;
            }
        }
    }

    public void apply(PlayerModel2 target) {
        String[] ES = Animator.getStringTable();
        if (ES != null) {
            return;
        }
        // The first call only allocates the buffer.
        if (values.length == 0) {
            values = new float[20];
            return;
        }
        float[] tmp = new float[1];
        for (int i = 0; i < 20; i++) {
            tmp[0] = values[i];
            if(animator.accepts(i/3*3)) {
                ChannelAccessor.INSTANCE.writeChannel(target, i, tmp);
            }
        }
    }
}
