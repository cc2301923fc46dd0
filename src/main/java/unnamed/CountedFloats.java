/*
 * Holds a float array with a revision counter that starts at 1 and is raised by bump.
 */
package unnamed;

public class CountedFloats
{
  private final float[] values;
  private int revision;
  
  public CountedFloats(float[] values)
  {
    this.values = values;
    revision = 1;
  }
  
  protected void bump() {
    revision += 1;
  }
  
  public float[] getValues() {
    return values;
  }
  
  public int getRevision() {
    return revision;
  }
}
