// Stand-in for the 3D web driver's group: it keeps the containers added to it.
package wildtangent.webdriver;

import java.util.ArrayList;
import java.util.List;

public class WTGroup
{
  public List<WTContainer> objects = new ArrayList<>();

  public void addObject(WTContainer c)
  {
    objects.add(c);
    c.group = this;
  }
}
