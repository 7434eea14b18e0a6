interface Constants
{
  // Patches spread over [-4, 4) and the effect over [-2, 2), which stays in view from Z 8 to -9.5.
  float halfTheSceneWidthInWorldUnits = 4.0f;
}
