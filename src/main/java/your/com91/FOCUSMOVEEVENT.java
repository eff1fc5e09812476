/*
 * Plain record of a focus move: stop point, speed, main-target flag, parent GAMEEVENT.
 */
package your.com91;

public class FOCUSMOVEEVENT  {
  short stopX,stopY;
  GAMEEVENT father;
  byte isMainTarget;
  short speed;
}
