/*
 * Base for tags holding a number, which each tag gives through its six abstract conversion
 * methods.
 */
package unnamed;

/**
 * Parent type for number tags.
 */
abstract class NumberTag extends Tag {

  protected NumberTag() {
  }

  public abstract long asLong();

  public abstract int asInt();

  public abstract short asShort();

  public abstract byte asByte();

  public abstract double asDouble();

  public abstract float asFloat();
}
