/*
 * Plays a frame animation for one sprite from the ANI_MAP that mapAniObj.getAni(obj) returns, and
 * draws it relative to the LXSMap screen origin. logic() runs runAni, which steps FrameID and
 * handles loop counting and chaining to nextActionID. render advances FrameID on its own, with a
 * plain wrap to 0, before drawing. Both return early while obj or its animation is null.
 */
package your.com91;


public class MySprite extends AbstractPanel implements IElement {

   //动作的下标
   int ActionID;
   //每个动作的帧下标
   int FrameID;

   public int layer;

   boolean isHorrior = false;
   /**当前播放帧的速度*/
   byte Fspeed = 4;
   /**速度*/
   byte speed = Fspeed;
   private int offsetForMapX;
   private int offsetForMapY;

   public void updateOffsetForMap(int x, int y) {
      offsetForMapX = x;
      offsetForMapY = y;
   }

   /**循环的次数 -1为无限循环*/
   int loop = 1;
   int nextActionID = -1;
   int nextloop = -1;
   /**
    * Set at construction, while ActionID and FrameID are still 0; runAni refreshes both whenever
    * the action or frame has changed.
    */
   int oldActionID = ActionID;
   int oldFrameID = FrameID;

   public int getFrame() {
      return FrameID;
   }

   public int getAction() {
      return ActionID;
   }

   /**
    * Restarting at frame 0 keeps FrameID within the new action's frame count.
    */
   public void setAction(int actionid) {
      ActionID = actionid;
      FrameID = 0;
   }

   public final int getActionCounts() {
      return ANI_MAP.getActionCounts(mapAniObj.getAni(obj));

   }

   public int getActionFrames(int actionIndex) {
      return ANI_MAP.getActionFrames(mapAniObj.getAni(obj), actionIndex);
   }

   public int[] getFrameWidthHeight(int aIndex, int fIndex) {
      return ANI_MAP.getFrameWidthHeight(mapAniObj.getAni(obj), aIndex, fIndex);
   }

   //得到动作的攻击区域
   static RECT2 getACollision(ANI_MAP ani, int aIndex, int fIndex) {
      return ANI_MAP.getACollision(ani, aIndex, fIndex);

   }

   //得到动作的被攻击区域
   public static RECT2 getCollision(ANI_MAP ani, int aIndex, int fIndex) {
      return ANI_MAP.getCollision(ani, aIndex, fIndex);
   }

   /**
    * 显示帧
    */
   protected void runAni() {

      if (obj == null || mapAniObj.getAni(obj) == null) {
         return;
      }
      if (oldActionID != ActionID || oldFrameID != FrameID || isfirstRun) {
         oldActionID = ActionID;
         oldFrameID = FrameID;
         isfirstRun = false;
      }

      if (FrameID < ANI_MAP.getActionFrames(mapAniObj.getAni(obj), ActionID) - 1) {
         FrameID++;
      } else {
         // lastFrameStop holds the last frame and skips loop counting entirely.
         if (lastFrameStop) {
            FrameID = ANI_MAP.getActionFrames(mapAniObj.getAni(obj), ActionID) - 1;
         } else {
            if (loop != -1) {
               loop--;
            }
            if (loop == 0) {
               if (nextActionID == -1) {
                  // With no queued action, a non-negative index folds into 0..3, so 6 becomes 2;
                  // loop stays 0, so the next end pass drops it to -1 and the action then repeats
                  // endlessly.
                  ActionID %= 4;
                  loop = 0;
               } else {
                  ActionID = nextActionID;
                  nextActionID = -1;
                  loop = nextloop;
               }
            }
            FrameID = 0;
         }
      }
   }
   boolean isfirstRun = true;
   boolean lastFrameStop = false;

   @Override
   public void logic() {
      runAni();
   }

   @Override
   public boolean initResource(int index) {
      return false;
   }

   @Override
   public void destroy() {

   }

   mapAniObj obj = null;

   @Override
   public void render(Graphics g) {
      int flip = 0;
      if (obj == null || mapAniObj.getAni(obj) == null) {
         return;
      }

      //逐帧循环播放
      if (FrameID < ANI_MAP.getActionFrames(mapAniObj.getAni(obj), ActionID) - 1) {
         FrameID++;
      } else {
         FrameID = 0;
      }

      // World x, y minus the screen pixel origin gives screen coordinates; isHorrior forces flip
      // mode 1, otherwise 0 is passed.
      ANI_MAP.draw(mapAniObj.getAni(obj), x - LXSMap.currentScreenXPix, y - LXSMap.currentScreenYPix, ActionID, FrameID, isHorrior ? 1 : flip);

   }
}
