/*
 * Static helpers that drive a map NPC held in a BASEOBJ. updateNPC runs once per tick: it counts
 * down disappearFrames, syncs the frame to the global update counter, advances motionFrame, then
 * dispatches on currentState. State 1 wanders, 4 waits standing and 10 plays the appear effect.
 * setAppear and gotoWaitingStand save oldState and the event; exitAppear and updateWaitingStand
 * restore that state, end the event through gameCanvas and refresh its event queue. Directions are
 * -1 (-X), 0 (-Y), 1 (+X) and 2 (+Y).
 */
package your.com91;

public class NPC {
   static void gotoWaitingStand(BASEOBJ npc, int waitFrame,
      GAMEEVENT e) {
      // oldState is saved only when not already waiting, so a repeat call cannot store 4 as the
      // state to return to.
      if (npc.currentState != 4) {
         npc.oldState = npc.currentState;
      }
      // The byte cast wraps values above 127, so 200 becomes -56, which updateWaitingStand treats
      // as already expired.
      npc.waitingFrame = (byte) waitFrame;
      npc.currentState = 4;
      if (e != null) {
         npc.currentEvent = e;
      }
   }

   static void setMotion(BASEOBJ npc, int motionID) {
      npc.currentMotion = motionID;
      npc.motionFrame = 0;
   }

   static void exitAppear(BASEOBJ npc) {
      npc.currentState = npc.oldState;
      gameCanvas.shanGuangAni = null;
      if (npc.currentEvent != null) {
         gameCanvas.setEventEnd(npc.currentEvent);
         npc.currentEvent = null;
         gameCanvas.updateNextEventVec();
      }
   }

   static void updateWaitingStand(BASEOBJ npc) {
      if (npc.waitingFrame > 0) {
         npc.waitingFrame--;
      } else {
         npc.currentState = npc.oldState;
         if (npc.currentEvent != null) {
            gameCanvas.setEventEnd(npc.currentEvent);
            // A nonzero needR also detaches the event's son, and needR is reset.
            if (gameCanvas.needR != 0) {
               npc.currentEvent.son = null;
               npc.currentEvent = null;
               gameCanvas.needR = 0;
            }

            npc.currentEvent = null;
            gameCanvas.updateNextEventVec();

         }
      }
   }

   static void setDirection(BASEOBJ npc, int dir) {
      if (dir != npc.currentDirection) {
         // oldDir2 takes the previous oldDir only when that was horizontal.
         if (npc.oldDir == -1 || npc.oldDir == 1) {
            npc.oldDir2 = npc.oldDir;
         }
         npc.oldDir = npc.currentDirection;

         npc.currentDirection = (byte) dir;

      }
   }

   static void updateNPC(BASEOBJ npc) {
      if (npc.disappearFrames > 0) {
         npc.disappearFrames--;
      }
      updateNPCFrame(npc);
      if (npc.currentMotion >= 0) {
         npc.motionFrame++;
         // This keeps motionFrame bounded: at 1001 it drops back to 4.
         if (npc.motionFrame > 3 && npc.motionFrame > 1000) {
            npc.motionFrame = 4;
         }
      }
      switch (npc.currentState) {
         case 1:
            if (robotol_init.currentState == 22 || robotol_init.currentState == 38) {
               break;
            }

            // A negative counter is a pause; it counts up to 0 without moving.
            if (npc.currentWalkFrame < 0) {
               npc.currentWalkFrame++;
               break;
            }

            npc.currentWalkFrame++;
            if (npc.currentWalkFrame == 3000) {
               npc.currentWalkFrame = 0;
            }

            // Walking ends on odd multiples of walkFrame. With walkFrame 20, the counter moves
            // through 1..19 and stops at 20. It then stands, picks a random facing and pauses for
            // getRandom(100)+10 ticks.
            if (npc.currentWalkFrame / npc.walkFrame % 2 == 1) {
               setStand(npc);
               npc.currentWalkFrame = (Tool.getRandom(100) + 10) * -1;

               //不规则移动
               int randomDir = Tool.getRandom(4);

               switch (randomDir) {
                  case 0:
                     setDirection(npc, 0);
                     break;
                  case 1:
                     setDirection(npc, 2);
                     break;
                  case 2:
                     setDirection(npc, -1);
                     break;
                  case 3:

                     setDirection(npc, 1);
                     break;

               }
               break;
            }

            normalMove(npc, npc.moveSpeed); //move

            //转向
            if (npc.currentX < npc.oldx - npc.walkFrame) {
               setDirection(npc, 1);
            } else if (npc.currentX > npc.oldx + npc.walkFrame) {
               setDirection(npc, -1);
            } else if (npc.currentY < npc.oldy - npc.walkFrame) {
               setDirection(npc, 2);
            } else if (npc.currentY > npc.oldy + npc.walkFrame) {
               setDirection(npc, 0);
            }

            BASEOBJ.updateIsNeedLv(npc);

            break;
         case 4:
            updateWaitingStand(npc);
            break;
         case 10:
            //显示状态的特效
            if (robotol_init.update % 2 == 0) {
               npc.shanGuangFrame++;
            } else {
               break;
            }
            ANI_MAP shanGuangAni = gameCanvas.getShanGuangAni();
            // The frame starts at -1 from setAppear and ends once it exceeds action 0's frame
            // count.
            if (npc.shanGuangFrame > ANI_MAP.getActionFrames(shanGuangAni, 0)) { //显示结束
               exitAppear(npc);

               // autoMoveState 1 becomes 2: the main man is hidden and a focus move starts toward
               // movePath[1] times 24. State 3 becomes 4 and makes him visible again.
               if (gameCanvas.autoMoveState == 1) {
                  gameCanvas.autoMoveState = 2;
                  gameCanvas.mainMan.isCanSee = 0;
                  gameCanvas.gotoAutoFocusMove(gameCanvas.movePath[1][0] * 24,
                     gameCanvas.movePath[1][1] * 24,
                     null);
               }else if(gameCanvas.autoMoveState==3){
                  gameCanvas.mainMan.isCanSee = 1;
                  gameCanvas.autoMoveState = 4;
                  }

            }
      }

   }

   static void setStopXY(BASEOBJ npc, int x, int y) {
      npc.stopX = x;
      npc.stopY = y;
   }

   /**
    * 正常状态下移动
    */
   static byte normalMove(BASEOBJ npc, int moveSpeed) {
      byte ck;
      // The NPC stored as currentNPC stays standing and reports 1.
      if (gameCanvas.currentNPC == npc) {
         setStand(npc);
         ck = 1;
      } else {
         setMove(npc);

         ck = 1;
         // Returns 0 when ckManMove rejects the step or isCanMove reports 0 for the target. A
         // direction outside -1..2 moves nothing and returns 1.
         switch (npc.currentDirection) {
            case -1: {
               byte rt = gameCanvas.map.ckManMove(-1, moveSpeed, npc.currentX, npc.currentY, npc);
               if (rt == 0 && gameCanvas.map.isCanMove(npc.currentX - moveSpeed, npc.currentY) != 0) {
                  npc.currentX -= moveSpeed;
                  // needFocus scrolls the map along with the NPC. Directions map to map codes
                  // -1→2, 0→0, 1→3 and 2→1.
                  if (npc.needFocus != 0) {
                     gameCanvas.map.move(2, moveSpeed);
                  }

               } else {
                  ck = 0;
               }
               break;
            }
            case 0: {
               byte rt = gameCanvas.map.ckManMove(0, moveSpeed, npc.currentX, npc.currentY, npc);
               if (rt == 0 && gameCanvas.map.isCanMove(npc.currentX, npc.currentY - moveSpeed) != 0) {
                  npc.currentY -= moveSpeed;
                  if (npc.needFocus != 0) {
                     gameCanvas.map.move(0, moveSpeed);
                  }

               } else {
                  ck = 0;
               }
               break;
            }
            case 1: {
               byte rt = gameCanvas.map.ckManMove(1, moveSpeed, npc.currentX, npc.currentY, npc);
               if (rt == 0 && gameCanvas.map.isCanMove(npc.currentX + moveSpeed, npc.currentY) != 0) {
                  npc.currentX += moveSpeed;
                  if (npc.needFocus != 0) {
                     gameCanvas.map.move(3, moveSpeed);
                  }

               } else {
                  ck = 0;
               }
               break;
            }
            case 2: {
               byte rt = gameCanvas.map.ckManMove(2, moveSpeed, npc.currentX, npc.currentY, npc);
               if (rt == 0 && gameCanvas.map.isCanMove(npc.currentX, npc.currentY + moveSpeed) != 0) {
                  npc.currentY += moveSpeed;
                  if (npc.needFocus != 0) {
                     gameCanvas.map.move(1, moveSpeed);
                  }

               } else {
                  ck = 0;
               }
               break;
            }
         }
      }
      return ck;
   }

   static void setStand(BASEOBJ npc) {
      // Any exception is printed, so the tick carries on.
      try {

         // Stand actions are 3 for either horizontal facing, 0 for facing 0 and 1 for facing 2.
         switch (npc.currentDirection) {
            case -1:
            case 1:
               BASEOBJ.setActionID(npc, 3, gameCanvas.getMapManAni(npc));
               break;
            case 0:
               BASEOBJ.setActionID(npc, 0, gameCanvas.getMapManAni(npc));
               break;
            case 2:
               BASEOBJ.setActionID(npc, 1, gameCanvas.getMapManAni(npc));
               break;
         }
         gameCanvas.setRobotStand(npc);
         BASEOBJ.updateIsNeedLv(npc);
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   static void updateNPCFrame(BASEOBJ npc) {
      ANI_MAP ani = gameCanvas.getMapManAni(npc);
      if (ani != null) {
         int count = Tool.getArrayCount(ani.actions_frm, 0);
         if (npc.actionID < count) {
            int count2 = ANI_MAP.getActionFrames(ani, npc.actionID);
            // All NPCs on the same action show the same frame in lockstep; update 103 with 4
            // frames gives frame 3.
            npc.frameID = (byte) (robotol_init.update % count2);
         } else {
            // An action index at or past the count taken from actions_frm resets to action 0,
            // frame 0.
            npc.actionID = 0;
            npc.frameID = 0;
         }
      }

   }

   static void setMove(BASEOBJ npc) {
      // Walk actions are 7 for either horizontal facing, 4 for facing 0 and 5 for facing 2.
      switch (npc.currentDirection) {
         case -1:
         case 1:
            BASEOBJ.setActionID(npc, 7, gameCanvas.getMapManAni(npc));
            break;
         case 0:
            BASEOBJ.setActionID(npc, 4, gameCanvas.getMapManAni(npc));
            break;
         case 2:
            BASEOBJ.setActionID(npc, 5, gameCanvas.getMapManAni(npc));
            break;
      }
      BASEOBJ.updateIsNeedLv(npc);
   }

   static void setAppear(BASEOBJ npc, GAMEEVENT e) {
      // At -1, the first even tick brings the effect to frame 0.
      npc.shanGuangFrame = -1;
      // Unlike gotoWaitingStand, this always overwrites oldState.
      npc.oldState = npc.currentState;
      npc.currentState = 10;

      if (e != null) {
         npc.currentEvent = e;
      }
   }
}
