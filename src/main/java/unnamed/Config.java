/*
 * Holds a GL toggle, an enabled flag and a level; the map constructor ignores its argument.
 */
package unnamed;

class Config {
  public GlToggle table = new GlToggle(2929); // GL_DEPTH_TEST
  public boolean enabled = true;
  public int level = 513; // GL_LESS

  private Config() {
  }

  Config(KindOrdinalMap marker) {
    this();
  }
}
