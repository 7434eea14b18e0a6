/*
 * Drives Main through driver objects that only record what they are told, then checks what ended
 * up in the scene group and in each patch's stored UV quads. Texture checks read the recorded
 * bitmap's colour, size, translucency and mask. JUnit builds a fresh Main from "Hi you" for each
 * test, so a test may alter patches freely.
 */
import static org.junit.Assert.*;

import java.util.List;
import org.junit.Test;
import wildtangent.webdriver.WTBitmap;
import wildtangent.webdriver.WTContainer;
import wildtangent.webdriver.WTModel;

public class MainTest
{
  Main main = new Main("Hi you");

  // Each letter's tile is its cell of the 8 by 8 grid that starts at code 32.
  static void assertTile(WTModel model, int x, int y, char c)
  {
    // Integer division picks the row before scaling. For 'H', code 72 less 32 is 40, giving column
    // 0 and row 5, so u is 0 and v is 0.625.
    float u = (c - 32) % 8 * 0.125f, v = (c - 32) / 8 * 0.125f;
    assertArrayEquals(new float[] {u, v, u + 0.125f, v, u + 0.125f, v + 0.125f, u, v + 0.125f},
                      model.uv[x][y], 0f);
  }

  // A blank 128x128 bitmap of one colour, translucent, masked by the letter grid, on the model.
  static void assertMasked(WTModel model, WTBitmap mask, int... color)
  {
    assertArrayEquals(color, model.texture.color);
    assertEquals(128, model.texture.width);
    assertTrue(model.texture.translucent);
    assertSame(mask, model.texture.mask);
  }

  @Test
  public void startPutsEveryPatchInTheSceneAndSpellsTheMessage()
  {
    List<WTContainer> objects = main.scene.MainGroup.objects;
    // The count is the forty patches plus the message patch and the effect plane, so nothing else
    // may join the group.
    assertEquals(main.codePatches.length + 2, objects.size());
    assertMasked(main.codePatches[0].Model, main.scene.LetterAlphaMask, 0, 255, 0);

    for (textPlaneClass patch : main.codePatches) {
      assertTrue(objects.contains(patch.Container));
      assertSame(main.scene.LetterTexture, patch.Model.texture);
    }

    assertTrue(objects.contains(main.messagePatch.Container));
    assertTrue(objects.contains(main.effectPlane.Container));
    String spelled = "HI YOU";

    for (int i = 0; i < spelled.length(); i++) {
      assertTile(main.messagePatch.Model, i, 0, spelled.charAt(i));
    }
  }

  @Test
  public void frameMovesRespawnsRefillsAndRepositionsTheEffect()
  {
    // near has a high limit, so it only moves and its cleared tile stays empty. far starts at
    // -9.45 and one 0.1 step takes it to -9.55, past -9.5, so it respawns at Z 8. due's limit of
    // 0.5 is passed when its timer reaches 1, so its cleared tile is refilled.
    textPlaneClass near = main.codePatches[0], far = main.codePatches[1], due = main.codePatches[2];
    near.Z = 0.0f;
    near.maxTime = 100.0f;
    near.Model.uv[0][0] = null;
    far.Z = -9.45f;
    due.timer = 0.0f;
    due.maxTime = 0.5f;
    due.Model.uv[1][9] = null;
    main.stepFrame();

    assertArrayEquals(new float[] {near.X, near.Y, -main.forwardMotionSpeed}, near.Container.position, 1e-6f);
    assertNull(near.Model.uv[0][0]);
    assertEquals(8.0f, far.Container.position[2], 0f);
    assertNotNull(due.Model.uv[1][9]);

    // The effect must land within 2 of the centre on x and y, at Z -4, with every colour channel
    // from 0 to 254.
    float half = Constants.halfTheSceneWidthInWorldUnits / 2;
    float[] at = main.effectPlane.Container.position;
    assertTrue(at[0] >= -half && at[0] < half && at[1] >= -half && at[1] < half);
    assertEquals(-4.0f, at[2], 0f);

    for (int channel : main.effectPlane.Texture.color) {
      assertTrue(channel >= 0 && channel <= 254);
    }
  }

  @Test
  public void messagesWrapAndLowercaseIsWrittenAsUppercase()
  {
    // A 3 by 3 point patch wraps after two letters. With true the text runs along x and then moves
    // to the next row; with false it runs down y first.
    textPlaneClass across = new textPlaneClass(main, 3, 3, 0.25f, false);
    across.insertStringIntoPatch(0, 0, "abcd", true);
    // 'a' is written as 'A': 65 less 32 is 33, giving column 1 and row 4, so u is 0.125 and v is
    // 0.5.
    assertArrayEquals(new float[] {0.125f, 0.5f, 0.25f, 0.5f, 0.25f, 0.625f, 0.125f, 0.625f},
                      across.Model.uv[0][0], 0f);
    assertTile(across.Model, 1, 0, 'B');
    assertTile(across.Model, 0, 1, 'C');
    assertTile(across.Model, 1, 1, 'D');

    textPlaneClass down = new textPlaneClass(main, 3, 3, 0.25f, false);
    down.insertStringIntoPatch(0, 0, "WXYZ", false);
    assertTile(down.Model, 0, 1, 'X');
    assertTile(down.Model, 1, 0, 'Y');
    assertTile(down.Model, 1, 1, 'Z');
  }

  @Test
  public void planeWearsAPlainTextureOrAWhiteOneMaskedByItsAlpha()
  {
    planeClass plain = new planeClass(main, 1.0f, 1.0f, "images/textgrid.wpg", "");
    assertNull(plain.AlphaTexture);
    assertSame(plain.Texture, plain.Model.texture);

    planeClass masked = new planeClass(main, 1.0f, 1.0f, "", "images/textgrid.wpg");
    assertSame(masked.Texture, masked.Model.texture);
    assertMasked(masked.Model, masked.AlphaTexture, 255, 255, 255);
  }

  @Test
  public void patchWithItsOwnLettersIsRedAndKeepsTheDefaultSize()
  {
    // Width 1 and height 0 give the default 2 by 10 points. The false flag gives the patch its own
    // red letter texture.
    textPlaneClass patch = new textPlaneClass(main, 1, 0, 0.25f, false);
    assertSame(patch.LetterTexture, patch.Model.texture);
    assertMasked(patch.Model, patch.LetterAlphaMask, 255, 0, 0);
    assertEquals(2, patch.Model.uv.length);
    assertEquals(10, patch.Model.uv[0].length);
  }

  @Test
  public void patchIsHiddenAndShown()
  {
    textPlaneClass patch = main.codePatches[0];
    patch.setVisible(false);
    assertFalse(patch.Container.visible);
    patch.setVisible(true);
    assertTrue(patch.Container.visible);
  }

  @Test
  public void tearingDownFreesOwnedBitmapsOnly()
  {
    planeClass plane = main.effectPlane;
    WTContainer container = plane.Container;
    WTBitmap texture = plane.Texture, alpha = plane.AlphaTexture;
    plane.destroyPlane();
    assertNull(container.group);
    assertTrue(texture.destroyed && alpha.destroyed);
    // Destroying a plane detaches it and frees both of its bitmaps; a second call throws.
    assertThrows(NullPointerException.class, plane::destroyPlane);

    textPlaneClass own = main.messagePatch;
    texture = own.LetterTexture;
    alpha = own.LetterAlphaMask;
    own.destroyPatch();
    assertTrue(texture.destroyed && alpha.destroyed);

    textPlaneClass shared = main.codePatches[0];
    container = shared.Container;
    // A code patch only borrows the scene's texture, so destroying it removes its container and
    // leaves that texture alive.
    shared.destroyPatch();
    assertFalse(main.scene.MainGroup.objects.contains(container));
    assertFalse(main.scene.LetterTexture.destroyed);
  }
}
