import wildtangent.webdriver.WT;
import wildtangent.webdriver.WTBitmap;
import wildtangent.webdriver.WTGroup;

class sceneClass
{
  WTGroup  MainGroup;
  WTBitmap LetterTexture;
  WTBitmap LetterAlphaMask;

  sceneClass(WT wt)
  {
    MainGroup = wt.createGroup();

    // Code patches share this green letter texture, built as a patch builds its own red one.
    LetterTexture = wt.createBlankBitmap(128, 128);
    LetterTexture.setColor(0, 255, 0);
    LetterAlphaMask = wt.createBitmap("images/textgrid.wpg");

    while (!LetterAlphaMask.isLoaded()) {
      wt.sleep(100);
    }

    LetterTexture.enableTextureTranslucency(true);
    LetterTexture.setTextureOpacityMask(LetterAlphaMask);
  }
}
