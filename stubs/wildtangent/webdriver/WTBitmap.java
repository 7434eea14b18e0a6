// Stand-in for the 3D web driver's bitmap: it keeps its size and what it is told.
package wildtangent.webdriver;

public class WTBitmap extends WTObject
{
  public int      width, height;
  public int[]    color;
  public boolean  translucent, destroyed;
  public WTBitmap mask;

  WTBitmap(int width, int height)
  {
    this.width = width;
    this.height = height;
  }

  public int getWidth()
  {
    return width;
  }

  public int getHeight()
  {
    return height;
  }

  public void setColor(int r, int g, int b)
  {
    color = new int[] {r, g, b};
  }

  public void enableTextureTranslucency(boolean tf)
  {
    translucent = tf;
  }

  public void setTextureOpacityMask(WTBitmap alpha)
  {
    mask = alpha;
  }

  public void destroy()
  {
    destroyed = true;
  }
}
