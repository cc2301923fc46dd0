package unnamed;

import com.google.common.collect.Sets;

import java.util.List;
import java.util.Set;

/**
 * The animation section of a sprite's metadata: the frames in the order they play, the size of a
 * frame, the ticks a frame stays where it gives none, and whether frames blend into the next.
 */
public class Timeline implements PackMetadata {
    private final List<FrameRef> frames;
    private final int frameWidth;
    private final int frameHeight;
    private final int defaultFrameTime;
    private final boolean interpolate;

    public Timeline(List<FrameRef> frames, int frameWidth, int frameHeight, int defaultFrameTime, boolean interpolate) {
        this.frames = frames;
        this.frameWidth = frameWidth;
        this.frameHeight = frameHeight;
        this.defaultFrameTime = defaultFrameTime;
        this.interpolate = interpolate;
    }

    public int getFrameCount() {
        return this.frames.size();
    }

    public int getDefaultFrameTime() {
        return this.defaultFrameTime;
    }

    public boolean isInterpolate() {
        return this.interpolate;
    }

    /** The ticks the frame at this place of the order stays shown. */
    public int getFrameTime(int place) {
        // place must be from 0 to getFrameCount() - 1; List.get throws otherwise.
        FrameRef frame = this.frames.get(place);
        // Default 2: a frame that gives 5 stays 5 ticks, and one that gives none stays 2.
        return frame.hasTime() ? frame.getTime() : this.defaultFrameTime;
    }

    /** The page the frame at this place of the order shows. */
    public int getFrameIndex(int place) {
        return this.frames.get(place).getIndex();
    }

    /** Every page some frame shows. */
    public Set<Integer> getFrameIndexSet() {
        // A page shown at several places counts once: the order 0, 1, 0 gives {0, 1}.
        Set<Integer> indices = Sets.newHashSet();
        for (FrameRef frame : this.frames) {
            indices.add(frame.getIndex());
        }
        return indices;
    }
}
