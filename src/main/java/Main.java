/*
 * Builds a scene of forty moving letter patches, one patch that spells the command-line words, and
 * an effect plane. main then steps the scene forever, sleeping 30 ms between frames. Each frame
 * moves every patch forward and refills a patch's letters once its frame counter passes that
 * patch's own limit. It then repositions the effect plane.
 */
import wildtangent.webdriver.WT;

class Main
{
  WT               wt                 = new WT();
  sceneClass       scene              = new sceneClass(wt);
  float            forwardMotionSpeed = 0.1f;
  textPlaneClass[] codePatches        = new textPlaneClass[40];
  textPlaneClass   messagePatch;
  planeClass       effectPlane;

  Main(String message)
  {
    for (int i = 0; i < codePatches.length; i++) {
      codePatches[i] = new textPlaneClass(this, 2, 10, 0.25f, true);
      // Patches change their letters at different rates, counted in frames.
      codePatches[i].maxTime = (float)Math.floor(Math.random() * 30);
    }

    messagePatch = new textPlaneClass(this, message.length() + 1, 2, 0.25f, false);
    messagePatch.insertStringIntoPatch(0, 0, message, true);
    effectPlane = new planeClass(this, 1.0f, 1.0f, "", "images/textgrid.wpg");
  }

  void stepFrame()
  {
    for (textPlaneClass patch : codePatches) {
      patch.stepForward(this, forwardMotionSpeed);

      // With a limit of 0 the patch refills every frame; with 29 the count must reach 30 first.
      if (++patch.timer > patch.maxTime) {
        patch.timer = 0.0f;
        patch.randomCharacterPatchFill();
      }
    }

    effectPlane.repositionEffect();
  }

  public static void main(String[] args)
  {
    Main main = new Main(String.join(" ", args));

    while (true) {
      main.stepFrame();
      main.wt.sleep(30);
    }
  }
}
