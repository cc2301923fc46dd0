/*
 * Callable task whose result is the texture sprite's string form, produced through loadTexture.
 */
package unnamed;

class TextureTask
  implements CallableTask
{
  final ConfigSource configSource;
  final Sprite texture;
  
  TextureTask(ConfigSource configSource, Sprite texture)
  {
    this.configSource = configSource;
    this.texture = texture;
  }
  
  public String loadTexture()
    throws Exception
  {
    return texture.toString();
  }
  
  @Override
  public Object call()
    throws Exception
  {
    return loadTexture();
  }
}
