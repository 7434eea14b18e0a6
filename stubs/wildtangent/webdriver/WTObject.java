// Stand-in for the 3D web driver's object: everything is loaded as soon as it is made.
package wildtangent.webdriver;

public class WTObject
{
  public boolean isLoaded()
  {
    return true;
  }
}
