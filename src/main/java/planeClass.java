/*
 * Builds one flat textured plane in the scene and lets it be recoloured and moved at random. The
 * constructor creates the plane model, wraps it in a container added to the scene's main group and
 * blocks until its bitmap has loaded. repositionEffect recolours the texture and moves the
 * container. destroyPlane releases the bitmaps through destroyTexture and then detaches the
 * container, after which Model and Container are null and the object must not be used again.
 */
import wildtangent.webdriver.WTBitmap;
import wildtangent.webdriver.WTContainer;
import wildtangent.webdriver.WTModel;

class planeClass implements Constants
{
  WTModel     Model;
  WTContainer Container;
  WTBitmap    Texture;
  WTBitmap    AlphaTexture;
  boolean     visible = true;

  public void destroyPlane()
  {
    destroyTexture();
    Container.detach();
    Model = null;
    Container = null;
  }

  planeClass(Main Parent, float width, float height, String textureName, String alphaName)
  {
    Model = Parent.wt.createPlane(width, height);
    Model.setMaterial(0, 0, 0, 0.1f, 50, 50, 50);
    Container = Parent.wt.createContainer();
    Container.attach(Model);
    Parent.scene.MainGroup.addObject(Container);
    // Turns the plane half a turn about the Y axis.
    Container.setRotation(0.0f, 1.0f, 0.0f, -180.0f);

    // An empty alphaName selects a single loaded texture; otherwise the loaded bitmap serves only
    // as an opacity mask.
    if (alphaName.equals("")) {
      Texture = Parent.wt.createBitmap(textureName);

      // The constructor blocks here, polling every 100 ms until the bitmap reports it has loaded.
      while (!Texture.isLoaded()) {
        Parent.wt.sleep(100);
      }
    } else {
      AlphaTexture = Parent.wt.createBitmap(alphaName);

      while (!AlphaTexture.isLoaded()) {
        Parent.wt.sleep(100);
      }

      // The blank texture takes the mask's size so the mask covers it exactly; its colour is what
      // shows through the mask.
      Texture = Parent.wt.createBlankBitmap(AlphaTexture.getWidth(), AlphaTexture.getHeight());
      Texture.setColor(255, 255, 255);
      Texture.enableTextureTranslucency(true);
      Texture.setTextureOpacityMask(AlphaTexture);
    }

    Model.setTexture(Texture);
  }

  public void destroyTexture()
  {
    // The texture is taken off the model before the bitmaps are destroyed; the null checks let
    // this run more than once.
    Model.removeTexture();

    if (Texture != null) {
      Texture.destroy();
      Texture = null;
    }

    if (AlphaTexture != null) {
      AlphaTexture.destroy();
      AlphaTexture = null;
    }
  }

  public void repositionEffect()
  {
    // Each channel is floor(random * 255), so it falls between 0 and 254.
    Texture.setColor((int)Math.floor(Math.random() * 255), (int)Math.floor(Math.random() * 255),
                     (int)Math.floor(Math.random() * 255));
    // X and Y are random * h - h/2, so with h = 4 each falls in [-2, 2); Z is fixed at -4.
    Container.setPosition((float)(Math.random() * halfTheSceneWidthInWorldUnits -
                                  halfTheSceneWidthInWorldUnits / 2), (float)(Math.random() * halfTheSceneWidthInWorldUnits -
                                            halfTheSceneWidthInWorldUnits / 2), -4.0f);
  }
}
