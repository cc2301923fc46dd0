/*
 * Task that, when called, returns the settings' session id converted to text with String.valueOf.
 */
package unnamed;

class ValueCallable2 implements CallableTask<String> {
  final PlayerSettings settings;

  ValueCallable2(PlayerSettings settings) {
    this.settings = settings;
  }

  public String getValue() throws Exception {
    return String.valueOf(this.settings.getSessionId());
  }

  @Override
  public String call() throws Exception {
    return this.getValue();
  }
}
