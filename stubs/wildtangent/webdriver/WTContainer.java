// Stand-in for the 3D web driver's container: it keeps its model, position, visibility and group.
package wildtangent.webdriver;

public class WTContainer
{
  public WTModel model;
  public float[] position;
  public boolean visible = true;
  public WTGroup group;

  public void attach(WTModel m)
  {
    model = m;
  }

  public void detach()
  {
    group.objects.remove(this);
    group = null;
  }

  public void setRotation(float x, float y, float z, float angle)
  {
  }

  public void setPosition(float x, float y, float z)
  {
    position = new float[] {x, y, z};
  }

  public void setVisible(boolean tf)
  {
    visible = tf;
  }
}
