package your.com91;

import javax.microedition.lcdui.Image;

/**
 * Static state for the current scene: the map, its objects and the main character. Drawing and the
 * walk handlers below all read and change it.
 */
public class gameCanvas {
    static boolean isBackEvent = false;
    static short attackWaitFrame = (short) 0;
    static BASEOBJ mainMan = null;
    static byte moveSpeed;
    static BASEOBJ[] npcArray = null;
    static int currentScenceID = 0;
    static boolean isGlobleDrawLv = false;
    static int gardenMapID = 0;
    static ANI_MAP landAni = null;
    static Image imgEmotion = null;
    /**
     * Shake offset. It is added only to objects whose objID is above 100.
     */
    static int quakeX = 0;
    static int quakeY = 0;
    static int updateFrame = 0;
    static int startX = 0;
    static int startY = 0;
    static Map map = new Map();
    static BASEOBJ[] tempObjArrayGloble = null;
    /**
     * Nonzero once the main character has been drawn. Later entries for mainMan are then skipped
     * until it is cleared.
     */
    static byte isDrawMainMan = (byte) 0;

    /**
     * Draws the objects in sortObjArray order. _tempcount stays -1 when npcArray is null;
     * otherwise it counts the objects that were not deleted and passes that count to
     * drawNPCBaseObj.
     */
    static void drawObjs2() {
        int width = Tool.getScreenWidth();
        int height = Tool.getScreenHeight();
        int _tempcount = -1;
        int offsetX = map.getOffsetForMapX();
        int offsetY = map.getOffsetForMapY();
        int i;
        // Once this counter is nonzero it climbs by one per call and returns to 0 after passing 5.
        // Starting from 1, it clears on the fifth call.
        if (gameAttack.tby_isCanAttack > (byte) 0) {
            gameAttack.tby_isCanAttack = (byte) (gameAttack.tby_isCanAttack + 1);
            if (gameAttack.tby_isCanAttack > (byte) 5) {
                gameAttack.tby_isCanAttack = (byte) 0;
            }
        }
        if (npcArray != null) {
            BASEOBJ[] tempObjArray = (BASEOBJ[]) null;
            _tempcount = 0;
            // The global array is built on first use only. The sorted copy is made again on every
            // call.
            if (tempObjArrayGloble == null) {
                gettempObjArrayGloble();
            }
            if (tempObjArrayGloble != null) {
                tempObjArray = sortObjArray(tempObjArrayGloble);
            }
            int count1 = Tool.getArrayCount(tempObjArray, 0);
            // In the garden, land tiles go under every plant first, so no plant can end up beneath
            // another plant's tile.
            if (currentScenceID == gardenMapID) {
                for (i = 0; i < count1; i++) {
                    BASEOBJ npc = tempObjArray[i];
                    if (npc.isPlant > 0) {
                        int oXPix2 = npc.currentX;
                        int oYPix2 = npc.currentY;
                        int x = oXPix2 - offsetX;
                        int y = oYPix2 - offsetY;
                        ANI_MAP.draw(landAni, x, y, 0, 0, 0);
                    }
                }
            }
            for (i = 0; i < count1; i++) {
                int[] array = null;
                ANI_MAP _ani = null;
                int[] frameArray = (int[]) array;
                BASEOBJ npc = tempObjArray[i];
                if (npc.image != null) {
                    map.lxsmap.drawCoverMapImg(npc.image);
                } else {
                    if (npc.sprite != null) {
                        map.drawSprite(Tool.g1, npc.sprite);
                    } else {
                        // A running resettime counts up once per draw. When it passes 100 (100
                        // calls when started at 1), the object snaps back to its saved position
                        // and direction.
                        if (npc.resettime > 0) {
                            npc.resettime++;
                            if (npc.resettime > 100) {
                                npc.resettime = 0;
                                npc.currentX = npc.oldx;
                                npc.currentY = npc.oldy;
                                NPC.setDirection(npc, npc.olddir);
                                npc.currentWalkFrame = 0;
                            }
                        }
                        // An object is skipped only when both coordinates are negative.
                        if (npc.currentX >= 0 || npc.currentY >= 0) {
                            // Objects of type 3 or below always update; others update only while
                            // the state is 20.
                            if (npc.objType <= (byte) 3 || robotol_init.currentState == 20) {
                                NPC.updateNPC(npc);
                            }
                            int oXPix = npc.currentX;
                            int oYPix = npc.currentY;
                            _ani = getMapManAni(npc);
                            if (_ani != null) {
                                // the main character is drawn only once per pass
                                if (npc == mainMan && isDrawMainMan != (byte) 0) {
                                    continue;
                                }
                                // The flag is set before the off-screen test. A culled main
                                // character still counts as drawn.
                                if (npc == mainMan) {
                                    isDrawMainMan = (byte) 1;
                                }
                                array = ANI_MAP.getFrameWidthHeight(_ani, npc.actionID, npc.frameID);
                                // Culling uses the frame width and height as a margin on each side
                                // of the anchor point.
                                if (array[0] + oXPix <= offsetX || oXPix - array[0] >= offsetX + width || array[1] + oYPix <= offsetY || oYPix - array[1] >= offsetY + height) {
                                    continue;
                                }
                                int oX = 0;
                                int oY = 0;
                                if (!(npc.isDel == 1 || npc.isMapDel == 1 || npc.disappearFrames > 0)) {
                                    if (npc.objID > 100) {
                                        oX = quakeX;
                                        oY = quakeY;
                                    }
                                    if (LXSMap.isRectLapping(new RECT2(oXPix + oX - (_ani.allfrm_widthheight[0][0] / 2), oYPix + oY - _ani.allfrm_widthheight[0][1], _ani.allfrm_widthheight[0][0], _ani.allfrm_widthheight[0][1]), new RECT2(map.lxsmap.currentScreenXPix, map.lxsmap.currentScreenYPix, Tool.getScreenWidth(), Tool.getScreenHeight()))) {
                                        // The global flag stays true only for this one draw call.
                                        if (npc.isNeedLV) {
                                            isGlobleDrawLv = true;
                                        }
                                        drawNPCBaseObj(npc, (oXPix - offsetX) + oX, (oYPix - offsetY) + oY, _ani, _tempcount);
                                        isGlobleDrawLv = false;
                                    }
                                    // This counts every object that is not deleted, even when its
                                    // rectangle missed the screen.
                                    _tempcount++;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    static void drawTou(BASEOBJ obj, int x, int y, int i) {
    }

    /**
     * Picks cell currentMotion of 16x15 from imgEmotion. The cell bobs up one pixel every 3
     * frames: updateFrame 0-2 gives offset 0, 3-5 gives 1.
     */
    static void drawNPCMotion(BASEOBJ npc, int x, int y) {
        if (npc.currentMotion >= 0) {
            Tool.cutImage(imgEmotion, x, (y - 10) - ((updateFrame / 3) % 2), 16, 15, (int) npc.currentMotion);
            // Only objID 1 clears its emotion by itself, once motionFrame passes 30.
            if (npc.objID == 1 && npc.motionFrame > 30) {
                npc.currentMotion = (short) -1;
            }
        }
    }

    /**
     * Scrolls the map from the old point to the new one in steps of 4. Order: x up, y up, y down,
     * x down. Direction codes as used here: 3 is +x, 2 is -x, 1 is +y, 0 is -y.
     */
    static void reSetMapPosition(int oldX, int oldY, int newX, int newY) {
        int ttt;
        if (oldX < newX) {
            do {
                map.move(3, 4);
                oldX += 4;
                // An overshoot is undone with a move back, so the loop always ends exactly on the
                // target. Example: from 0 to 10, the steps reach 12, then 2 is moved back.
                if (oldX > newX) {
                    ttt = oldX - newX;
                    map.move(2, ttt);
                    oldX = newX;
                }
            } while (oldX != newX);
        }
        if (oldY < newY) {
            do {
                map.move(1, 4);
                oldY += 4;
                if (oldY > newY) {
                    ttt = oldY - newY;
                    map.move(0, ttt);
                    oldY = newY;
                }
            } while (oldY != newY);
        }
        if (oldY > newY) {
            do {
                map.move(0, 4);
                oldY -= 4;
                if (oldY < newY) {
                    ttt = newY - oldY;
                    map.move(1, ttt);
                    oldY = newY;
                }
            } while (oldY != newY);
        }
        if (oldX > newX) {
            do {
                map.move(2, 4);
                oldX -= 4;
                if (oldX < newX) {
                    ttt = newX - oldX;
                    map.move(3, ttt);
                    oldX = newX;
                }
            } while (oldX != newX);
        }
    }

    static void goDOWN() {
        isBackEvent = false;
        attackWaitFrame = (short) (attackWaitFrame + 1);
        NPC.setDirection(mainMan, 2);
        NPC.setMove(mainMan);
        NPC.updateNPCFrame(mainMan);
        // A result of 99 blocks the move. A result of 0 allows the plain move. Anything else tries
        // the sideways slides below.
        int temp = map.ckManMove(2, moveSpeed, mainMan.currentX, mainMan.currentY, mainMan);
        if (temp != 99) {
            if (temp == 0) {
                int _oX = LXSMap.currentX;
                int _oY = LXSMap.currentY;
                map.move(1, moveSpeed);
                // The character moves by how far LXSMap.currentX/Y actually changed during
                // map.move, not by moveSpeed.
                mainMan.currentX += _oX - LXSMap.currentX;
                mainMan.currentY += LXSMap.currentY - _oY;
                // After each step, either the follower's trail is extended or the team vector is
                // refreshed.
                if (teamManage.isAddMovePosition()) {
                    addPositionRobot(mainMan, mainMan.currentX, mainMan.currentY, 2);
                } else {
                    updateTeamVec(0, teamManage.myTeamVec, null);
                }
            } else {
                RECT2 r = ANI_MAP.getCollision(getMapManAni(mainMan), mainMan.actionID, mainMan.frameID);
                int wid = map.getTileWidth();
                if (map.ckManMove(2, moveSpeed, mainMan.currentX, mainMan.currentY, mainMan) == 0) {
                    int _oX2 = LXSMap.currentX;
                    int _oY2 = LXSMap.currentY;
                    map.move(2, moveSpeed);
                    mainMan.currentX -= _oX2 - LXSMap.currentX;
                    mainMan.currentY += LXSMap.currentY - _oY2;
                    if (teamManage.isAddMovePosition()) {
                        addPositionRobot(mainMan, mainMan.currentX, mainMan.currentY, 2);
                    } else {
                        updateTeamVec(0, teamManage.myTeamVec, null);
                    }
                } else if (map.ckManMove(2, moveSpeed, ((((mainMan.currentX + r.startX) + r.width) / wid) * wid) - r.startX, mainMan.currentY, mainMan) == 0) {
                    int _oX = LXSMap.currentX;
                    int _oY = LXSMap.currentY;
                    map.move(3, moveSpeed);
                    mainMan.currentX += LXSMap.currentX - _oX;
                    mainMan.currentY += LXSMap.currentY - _oY;
                    if (teamManage.isAddMovePosition()) {
                        addPositionRobot(mainMan, mainMan.currentX, mainMan.currentY, 2);
                    } else {
                        updateTeamVec(0, teamManage.myTeamVec, null);
                    }
                }
            }
        }
    }

    /**
     * Only the first entry in robotVec follows the trail.
     */
    static void addPositionRobot(BASEOBJ obj, int x, int y, int direction) {
        if (obj.robotVec != null) {
            BASEOBJ robotObj = (BASEOBJ) T_Vector.vec_elementAt(obj.robotVec, 0);
            addPosition(obj, x, y, direction, robotObj);
        }
    }

    static void addPosition(BASEOBJ obj, int x, int y, int direction, BASEOBJ robotObj) {
        POSITION_BEAN bin = new POSITION_BEAN();
        bin.x = x;
        // The recorded point sits one pixel above the leader.
        bin.y = y - 1;
        bin.direction = direction;
        if (obj.positionVec == null) {
            obj.positionVec = T_Vector.vec_create();
        }
        T_Vector.vec_addElement(obj.positionVec, bin);
        // While the wait count is positive, points only queue up. The follower therefore stays
        // that many steps behind.
        if (robotObj.robotWaitFrame > 0) {
            robotObj.robotWaitFrame--;
            return;
        }
        int oldX = robotObj.currentX;
        int oldY = robotObj.currentY;
        // After the wait, one point is taken per point added, in FIFO order, so the lag stays
        // constant.
        bin = (POSITION_BEAN) T_Vector.vec_elementAt(obj.positionVec, 0);
        T_Vector.vec_removeElementAt(obj.positionVec, 0);
        robotObj.currentX = bin.x;
        robotObj.currentY = bin.y;
        NPC.setDirection(robotObj, bin.direction);
        // A popped point equal to the current position makes the follower stand instead of walk.
        if (oldX == bin.x && oldY == bin.y) {
            NPC.setStand(robotObj);
        } else {
            NPC.setMove(robotObj);
        }
    }

    static void goUP() {
        isBackEvent = false;
        attackWaitFrame = (short) (attackWaitFrame + 1);
        NPC.setDirection(mainMan, 0);
        NPC.setMove(mainMan);
        NPC.updateNPCFrame(mainMan);
        int temp = map.ckManMove(0, moveSpeed, mainMan.currentX, mainMan.currentY, mainMan);
        if (temp != 99) {
            int _oX;
            int _oY;
            int wid;
            if (temp == 0) {
                _oX = LXSMap.currentX;
                _oY = LXSMap.currentY;
                map.move(0, moveSpeed);
                mainMan.currentX += _oX - LXSMap.currentX;
                mainMan.currentY -= _oY - LXSMap.currentY;
                if (teamManage.isAddMovePosition()) {
                    addPositionRobot(mainMan, mainMan.currentX, mainMan.currentY, 0);
                } else {
                    updateTeamVec(0, teamManage.myTeamVec, null);
                }
            } else {
                RECT2 r = ANI_MAP.getCollision(getMapManAni(mainMan), mainMan.actionID, mainMan.frameID);
                wid = map.getTileWidth();
                // First slide: the left edge of the collision box is snapped down to a tile
                // boundary, moving left. Example: currentX 37, startX -8, tile 16 gives
                // (29/16)*16+8 = 24.
                if (map.ckManMove(0, moveSpeed, (((mainMan.currentX + r.startX) / wid) * wid) - r.startX, mainMan.currentY, mainMan) == 0) {
                    _oX = LXSMap.currentX;
                    _oY = LXSMap.currentY;
                    map.move(2, moveSpeed);
                    mainMan.currentX -= _oX - LXSMap.currentX;
                    mainMan.currentY -= _oY - LXSMap.currentY;
                    if (teamManage.isAddMovePosition()) {
                        addPositionRobot(mainMan, mainMan.currentX, mainMan.currentY, 0);
                    } else {
                        updateTeamVec(0, teamManage.myTeamVec, null);
                    }
                } else if (map.ckManMove(0, moveSpeed, ((((mainMan.currentX + r.startX) + r.width) / wid) * wid) - r.startX, mainMan.currentY, mainMan) == 0) {
                    _oX = LXSMap.currentX;
                    _oY = LXSMap.currentY;
                    map.move(3, moveSpeed);
                    mainMan.currentX += LXSMap.currentX - _oX;
                    mainMan.currentY -= _oY - LXSMap.currentY;
                    if (teamManage.isAddMovePosition()) {
                        addPositionRobot(mainMan, mainMan.currentX, mainMan.currentY, 0);
                    } else {
                        updateTeamVec(0, teamManage.myTeamVec, null);
                    }
                }
            }
        }
    }

    static void goLEFT() {
        isBackEvent = false;
        attackWaitFrame = (short) (attackWaitFrame + 1);
        NPC.setDirection(mainMan, -1);
        NPC.setMove(mainMan);
        NPC.updateNPCFrame(mainMan);
        int temp = map.ckManMove(-1, moveSpeed, mainMan.currentX, mainMan.currentY, mainMan);
        if (temp != 99) {
            int _oX;
            int _oY;
            int hei;
            if (temp == 0) {
                _oX = LXSMap.currentX;
                _oY = LXSMap.currentY;
                map.move(2, moveSpeed);
                mainMan.currentX -= _oX - LXSMap.currentX;
                mainMan.currentY += LXSMap.currentY - _oY;
                if (teamManage.isAddMovePosition()) {
                    addPositionRobot(mainMan, mainMan.currentX, mainMan.currentY, -1);
                } else {
                    updateTeamVec(0, teamManage.myTeamVec, null);
                }
            } else {
                RECT2 r = ANI_MAP.getCollision(getMapManAni(mainMan), mainMan.actionID, mainMan.frameID);
                hei = map.getTileHeight();
                // Blocked leftward, this tries the top edge of the collision box snapped to a tile
                // row, moving up. Next it tries the bottom edge, moving down.
                if (map.ckManMove(-1, moveSpeed, mainMan.currentX, (((mainMan.currentY + r.startY) / hei) * hei) - r.startY, mainMan) == 0) {
                    _oX = LXSMap.currentX;
                    _oY = LXSMap.currentY;
                    map.move(0, moveSpeed);
                    mainMan.currentX += _oX - LXSMap.currentX;
                    mainMan.currentY -= _oY - LXSMap.currentY;
                    if (teamManage.isAddMovePosition()) {
                        addPositionRobot(mainMan, mainMan.currentX, mainMan.currentY, -1);
                    } else {
                        updateTeamVec(0, teamManage.myTeamVec, null);
                    }
                } else if (map.ckManMove(-1, moveSpeed, mainMan.currentX, ((((mainMan.currentY + r.startY) + r.height) / hei) * hei) - r.startY, mainMan) == 0) {
                    _oX = LXSMap.currentX;
                    _oY = LXSMap.currentY;
                    map.move(1, moveSpeed);
                    mainMan.currentX += _oX - LXSMap.currentX;
                    mainMan.currentY += LXSMap.currentY - _oY;
                    if (teamManage.isAddMovePosition()) {
                        addPositionRobot(mainMan, mainMan.currentX, mainMan.currentY, -1);
                    } else {
                        updateTeamVec(0, teamManage.myTeamVec, null);
                    }
                }
            }
        }
    }
}
