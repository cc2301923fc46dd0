/*
 * A single keyframe, made of a time, a value and metadata, plus an easing that defaults to Linear
 * and a tag list that starts empty. The three constructors set the same core fields and differ
 * only in whether interpolation and tags are supplied. hashCode combines only time, value and
 * meta, so interpolation and tags have no effect on it.
 */
package net.sylafen.math.expression.keyframe;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.sylafen.easing.Easing;

public class Keyframe {
    private Double time;
    private java.lang.Object value;
    private java.lang.Object meta;
    public Easing interpolation = Easing.Linear;
    public List tags = new ArrayList();

    public Keyframe(Double time, java.lang.Object value, java.lang.Object meta) {
        this.time = time;
        this.value = value;
        this.meta = meta;
    }

    public Keyframe(Double time, java.lang.Object value, java.lang.Object meta, Easing interpolation) {
        this.time = time;
        this.value = value;
        this.meta = meta;
        this.interpolation = interpolation;
    }

    public Keyframe(Double time, java.lang.Object value, java.lang.Object meta, Easing interpolation, List tags) {
        this.time = time;
        this.value = value;
        this.meta = meta;
        this.interpolation = interpolation;
        // The given list is stored as a reference, so later changes the caller makes to it appear
        // in tags.
        this.tags = tags;
    }

    public Double getTime() {
        return time;
    }

    public java.lang.Object getValue() {
        return value;
    }

    public java.lang.Object getMeta() {
        return meta;
    }

    @Override
    public int hashCode() {
        return Objects.hash(time, value, meta);
    }

    @Override
    public boolean equals(java.lang.Object o) {
        return o instanceof Keyframe && hashCode() == o.hashCode();
    }
}
