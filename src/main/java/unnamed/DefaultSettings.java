/*
 * A setup whose init creates the body and fallback humanoid armor models, which differ only in
 * their first argument.
 */
package unnamed;

public class DefaultSettings extends GlowSetup {

  public DefaultSettings(Conf config) {
    super(config);
  }

  @Override
  protected void init() {
    this.bodyModel = new HumanoidArmorModel(0.5F, 0.0F, true);
    this.fallbackModel = new HumanoidArmorModel(1.0F, 0.0F, true);
  }

}
