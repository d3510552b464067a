/*
 * Callbacks that root's setMode raises when the play mode actually changes to NORMAL or GAME.
 */
package bll;

public interface EventListener
{
  void  onWordChanged ();
  void  onSetModeGame ();
  void  onSetModeNormal ();
}
