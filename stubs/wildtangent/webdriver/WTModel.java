// Stand-in for the 3D web driver's model: it keeps its texture, colour and one UV quad a point.
package wildtangent.webdriver;

public class WTModel
{
  public WTBitmap    texture;
  public int[]       color;
  public float[][][] uv;

  WTModel(int pointsX, int pointsY)
  {
    uv = new float[pointsX][pointsY][];
  }

  public void setMaterial(int r, int g, int b, float power, int specularR, int specularG,
                          int specularB)
  {
  }

  public void setTexture(WTBitmap bitmap)
  {
    texture = bitmap;
  }

  public void removeTexture()
  {
    texture = null;
  }

  public void setColor(int r, int g, int b)
  {
    color = new int[] {r, g, b};
  }

  public void setPatchTileUV(int pointX, int pointY, float... corners)
  {
    uv[pointX][pointY] = corners;
  }
}
