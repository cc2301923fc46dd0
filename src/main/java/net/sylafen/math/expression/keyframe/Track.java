package net.sylafen.math.expression.keyframe;

/**
 * One running keyframe: the time elapsed of its duration, and the values it moves between.
 */
public class Track {
    /**
     * Boxed Doubles: any field may be null, and unboxing a null one throws.
     */
    public Double time;
    public Double duration;
    public Double start;
    public Double end;
    public Keyframe keyframe;

    public Track(Double time, Double duration, Double start, Double end, Keyframe keyframe) {
        this.time = time;
        this.duration = duration;
        this.start = start;
        this.end = end;
        this.keyframe = keyframe;
    }
}
