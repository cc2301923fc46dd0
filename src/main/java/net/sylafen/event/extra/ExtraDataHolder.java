package net.sylafen.event.extra;

/**
 * Extra data handed along with a value that is set on a {@link net.sylafen.math.expression.Keyframer}.
 */
public interface ExtraDataHolder {
}
