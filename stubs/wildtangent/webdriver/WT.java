// Stand-in for the 3D web driver, a renderer that is not rebuilt: nothing is drawn, and each
// object only keeps what it is told.
package wildtangent.webdriver;

import java.awt.image.BufferedImage;
import java.io.File;
import javax.imageio.ImageIO;

public class WT
{
  public WTModel createPlane(float width, float height)
  {
    return new WTModel(1, 1);
  }

  public WTModel createPatch(int pointsX, int pointsY, float spacingX, float spacingY,
                             float offsetX, float offsetY)
  {
    return new WTModel(pointsX, pointsY);
  }

  public WTContainer createContainer()
  {
    return new WTContainer();
  }

  public WTGroup createGroup()
  {
    return new WTGroup();
  }

  // Loads at once; a file that can't be read would otherwise leave its callers waiting for ever.
  public WTBitmap createBitmap(String file)
  {
    try {
      BufferedImage image = ImageIO.read(new File(file));
      return new WTBitmap(image.getWidth(), image.getHeight());
    } catch (Exception e) {
      throw new IllegalArgumentException("can't read " + file, e);
    }
  }

  public WTBitmap createBlankBitmap(int width, int height)
  {
    return new WTBitmap(width, height);
  }

  public void sleep(int ms)
  {
    try {
      Thread.sleep(ms);
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
    }
  }
}
