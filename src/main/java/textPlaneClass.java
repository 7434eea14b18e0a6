/*
 * Draws text on a grid patch whose tiles each show one cell of an 8 by 8 character sheet, and
 * moves the patch toward the viewer. When codePatch is false, the patch gets its own red bitmap
 * masked by a loaded grid image. When it is true, the patch uses the scene's shared letter texture
 * and every tile starts with a random character. insertStringIntoPatch overwrites tiles with the
 * characters of a string. stepForward moves the container along Z each call and respawns it far
 * away once it passes a limit. destroyPatch releases only the bitmaps this object created.
 */
import wildtangent.webdriver.WTBitmap;
import wildtangent.webdriver.WTContainer;
import wildtangent.webdriver.WTModel;

class textPlaneClass implements Constants
{
  WTModel     Model;
  WTContainer Container;
  WTBitmap    LetterTexture;
  WTBitmap    LetterAlphaMask;
  float       X                        = 0f,
              Y                        = 0f,
              Z                        = 0f,
              distanceBetweenPatchPoints = 0.25f;
  boolean     codePatch                = true, visible = true;
  float       timer                    = 0.0f,
              maxTime                  = 0.0f;
  private int numberOfPatchPointsX     = 2, numberOfPatchPointsY = 10;

  private void createCharacterImageUV(int pointX, int pointY, char character)
  {
    //Find the row and column of the character in the letter bitmap grid
    int   r = (character - decimalCodeOfFirstCharacter) / numberOfLettersInBitmapRow,
          c = character - decimalCodeOfFirstCharacter - r * numberOfLettersInBitmapRow;
    createCharacterImageUV(pointX, pointY, r, c);
  }

  private void createCharacterImageUV(int pointX, int pointY)
  {
    // The random index runs from 0 to 63, covering every cell of the grid, which holds codes 32 to
    // 95.
    int character = (int)Math.floor(Math.random() * 64.0) + decimalCodeOfFirstCharacter;
    int   r = (character - decimalCodeOfFirstCharacter) / numberOfLettersInBitmapRow,
          c = character - decimalCodeOfFirstCharacter - r * numberOfLettersInBitmapRow;
    createCharacterImageUV(pointX, pointY, r, c);
  }

  private void createCharacterImageUV(int pointX, int pointY, int r, int c)
  {
    // Cells are square, so letterWidth sizes them both ways; for r = 4 and c = 1 the cell spans u
    // 0.125 to 0.25 and v 0.5 to 0.625.
    float row = r * letterWidth, column = c * letterWidth;
    // The corners go top-left, top-right, bottom-right, bottom-left.
    Model.setPatchTileUV(pointX, pointY, column, row, column + letterWidth, row, column + letterWidth,
                         row + letterWidth, column, row + letterWidth);
  }

  public void destroyPatch()
  {
    Model.removeTexture();
    Container.detach();

    if (LetterTexture != null) {
      LetterTexture.destroy();
      LetterTexture = null;
    }

    if (LetterAlphaMask != null) {
      LetterAlphaMask.destroy();
      LetterAlphaMask = null;
    }

    Model = null;
    Container = null;
  }

  /**
   * Eight cells of 0.125 make up exactly one texture width.
   */
  private final int numberOfLettersInBitmapRow = 8, decimalCodeOfFirstCharacter = 32;
  private final float letterWidth = 0.125f;

  textPlaneClass(Main Parent, int pointsWide, int pointsHigh, float size, boolean cpatch)
  {
    // Counts below 2 keep the defaults of 2 by 10 points.
    if (pointsWide >= 2) {
      numberOfPatchPointsX = pointsWide;
    }

    if (pointsHigh >= 2) {
      numberOfPatchPointsY = pointsHigh;
    }

    distanceBetweenPatchPoints = size;
    codePatch = cpatch;

    // The offsets centre the patch: with 2 by 10 points at 0.25, they are -0.25 and 1.25.
    Model = Parent.wt.createPatch(numberOfPatchPointsX, numberOfPatchPointsY,
                                  distanceBetweenPatchPoints, distanceBetweenPatchPoints,
                                  -(numberOfPatchPointsX * distanceBetweenPatchPoints) / 2.0f,
                                  (numberOfPatchPointsY * distanceBetweenPatchPoints) / 2.0f);

    Container = Parent.wt.createContainer();
    Container.attach(Model);
    Parent.scene.MainGroup.addObject(Container);
    Model.setColor(255, 255, 255);
    Container.setRotation(1.0f, 0.0f, 0.0f, -90.0f);

    if (codePatch == false) {
      LetterTexture = Parent.wt.createBlankBitmap(128, 128);
      LetterTexture.setColor(255, 0, 0);
      LetterAlphaMask = Parent.wt.createBitmap("images/textgrid.wpg");

      while (!LetterAlphaMask.isLoaded()) {
        Parent.wt.sleep(100);
      }

      LetterTexture.enableTextureTranslucency(true);
      LetterTexture.setTextureOpacityMask(LetterAlphaMask);
      Model.setTexture(LetterTexture);
    } else {
      // The shared texture is left in the scene's hands, so LetterTexture stays null and
      // destroyPatch does not destroy it.
      Model.setTexture(Parent.scene.LetterTexture);
      randomCharacterPatchFill();
    }

    // The start X and Y are whole numbers in [-2h, ...) wait—no: X and Y are whole numbers in [-h,
    // h), and Z is a whole number from -8 to 0.
    X = (float)(Math.floor(Math.random() * (halfTheSceneWidthInWorldUnits * 2)) -
                halfTheSceneWidthInWorldUnits);
    Y = (float)(Math.floor(Math.random() * (halfTheSceneWidthInWorldUnits * 2)) -
                halfTheSceneWidthInWorldUnits);
    Z = (float)Math.floor(Math.random() * -8.0);
    Container.setPosition(X, Y, Z);
  }

  public void setVisible(boolean tf)
  {
    visible = tf;
    Container.setVisible(visible);
  }

  public void stepForward(Main Parent, float speed)
  {
    // The speed argument is not read; the step comes from Parent.forwardMotionSpeed.
    Z -= Parent.forwardMotionSpeed;

    // Once Z reaches -9.5 the patch respawns at Z 8 with new fractional X and Y.
    if (Z <= -9.5f) {
      X = (float)(Math.random() * (halfTheSceneWidthInWorldUnits * 2) -
                  halfTheSceneWidthInWorldUnits);
      Y = (float)(Math.random() * (halfTheSceneWidthInWorldUnits * 2) -
                  halfTheSceneWidthInWorldUnits);
      Z = 8.0f;
    }

    Container.setPosition(X, Y, Z);
  }

  public void randomCharacterPatchFill()
  {
    for (byte pointX = 0; pointX < numberOfPatchPointsX; pointX++)
      for (byte pointY = 0; pointY < numberOfPatchPointsY; pointY++) {
        createCharacterImageUV(pointX, pointY);
      }
  }

  public void insertStringIntoPatch(int pointX, int pointY, String message,
                                    boolean horizontal)
  {
    // Upper-casing keeps letters within the grid's codes 32 to 95.
    message = message.toUpperCase();

    for (int i = 0; i < message.length(); i++) {
      // Tile indices run to points minus 2, so with 4 points across a horizontal run wraps from x
      // 3 back to x 0 on the next row.
      if (pointX >= numberOfPatchPointsX - 1) {
        pointY += 1;
        pointX = 0;
      }

      // A vertical run wraps the same way into the next column.
      if (pointY >= numberOfPatchPointsY - 1) {
        pointX += 1;
        pointY = 0;
      }

      createCharacterImageUV(pointX, pointY, message.charAt(i));

      if (horizontal) {
        pointX++;
      } else {
        pointY++;
      }
    }
  }
}
