/*
 * Renders a forest animal with a spider model, a shadow size of 1.0 and an eyes layer. One fixed
 * texture is decoded once when the class loads and returned for every entity.
 */
package unnamed;

public class SimpleMobRenderer
  extends FishingLineRenderer
{
  private static final NamespacedId TEXTURE;
  
  static
  {
    // Decodes the resource path
    char[] chars = "".toCharArray();
    int index = 0;
    do
    {
      int key;
      switch (index % 7)
      {
      case 0: 
        key = 32;
        break;
      case 1: 
        key = 126;
        break;
      case 2: 
        key = 79;
        break;
      case 3: 
        key = 114;
        break;
      case 4: 
        key = 51;
        break;
      case 5: 
        key = 49;
        break;
      default: 
        key = 81;
        break;
      }
      // Each character is XORed with 2 ^ key, where key cycles through seven constants by position
      // modulo 7.
      chars[index] = (char)(chars[index] ^ (2 ^ key));
      index++;
    } while (index < chars.length);
    // Interning means equal paths share one String instance.
    TEXTURE = new NamespacedId(new String(chars).intern());
  }
  
  public SimpleMobRenderer(RenderContext dispatch)
  {
    super(dispatch, new SpiderModel(), 1.0F);
    addLayer(new EyesLayer(this));
  }
  
  protected float getBaseHeight(ForestAnimal entity)
  {
    return 180.0F;
  }
  
  protected NamespacedId getTexture(ForestAnimal entity)
  {
    return TEXTURE;
  }
  
  protected float getRenderScale(Entity3 entity)
  {
    // Casts to ForestAnimal and returns the constant base height, so the result is 180 for every
    // entity.
    return getBaseHeight((ForestAnimal)entity);
  }
  
  @Override
  protected NamespacedId getTexture(Entity2 entity)
  {
    return getTexture((ForestAnimal)entity);
  }
}
