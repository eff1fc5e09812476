package your.com91;

import java.util.Vector;

/**
 * Static state for map events, NPC lists and per-NPC drawing; every member is shared and not
 * synchronized.
 */
public class gameCanvas {
    static int currentEventID = 0;
    static T_Vector currentEventVec = null;
    static T_Vector doingEventVec2 = null;
    static T_Vector doingEventVec = null;
    static Image img_mapPoint = null;
    static BASEOBJ mainMan = null;
    static ANI_MAP anibattleAni = null;
    static boolean isBackEvent = false;
    static int nextJumpID = -1;
    static Image imgCheng = null;
    static BASEOBJ currentDoBaseObj2 = null;
    static BASEOBJ currentDoBaseObj = null;
    static Image imgSmallIcon = null;
    static FRIEND_OBJ_NET_NPC currentNetNpc = null;
    static byte isNetNpcOpen = 1;
    static Image imgStar = null;
    static BASEOBJ[] npcArray;
    static int updateFrame = 0;
    static Map map = new Map();
    public static byte isGuaJi = 0;
    static ANI_MAP xunluoAni = null;
    static byte isAutoMove = 0;
    static BASEOBJ eventPressOBJ = null;
    static BASEOBJ[] tempObjArrayGloble = null;

    // Returns 0 only while the current event is still running.
    static byte updateNextEventVec() {
        byte isHaveEvent = 0;
        // A pending jump takes precedence over the event queue, and clearing it after the send
        // means the script request goes out once.
        if (nextJumpID != -1) {
            currentDoBaseObj = currentDoBaseObj2;
            netDeal.sendGetEventScript(currentDoBaseObj2, nextJumpID);
            nextJumpID = -1;
            isHaveEvent = 1;
        } else if (currentEventVec == null) {
            currentEventVec = getCurrentEventVec();
            isHaveEvent = 1;
        } else if (isEventOff(currentEventVec) == 0) {
            isHaveEvent = 0;
        } else if (ckBigEventHint(1) != 0) {
            isHaveEvent = 1;
        } else {
            doingEventVec = doingEventVec2;
            // Past the last entry (or with no list), the event chain ends and control returns to
            // normal play or, under auto-move, to state 256.
            if (doingEventVec == null || currentEventID >= T_Vector.vec_getSize(doingEventVec)) {
                doingEventVec = null;
                currentEventVec = null;
                if (isAutoMove == 0) {
                    gotoGcNormalState();
                } else {
                    robotol_init.currentState = 256;
                }
                isHaveEvent = 1;
            } else {
                // Clearing first makes getCurrentEventVec fetch the next entry rather than return
                // the finished one.
                currentEventVec = null;
                currentEventVec = getCurrentEventVec();
                doEventVec(currentEventVec);
                isHaveEvent = 1;
            }
        }
        return isHaveEvent;
    }

    static int getNetNpcVecSize(T_Vector vec) {
        int size = 0;
        int vecSize = T_Vector.vec_getSize(vec);
        for (int i = 0; i < vecSize; i++) {
            FRIEND_OBJ_NET_NPC np = (FRIEND_OBJ_NET_NPC) T_Vector.vec_elementAt(vec, i);
            size++;
            if (np.teamPlayerVec != null) {
                size += T_Vector.vec_getSize(np.teamPlayerVec);
            }
        }
        return size;
    }

    static BASEOBJ[] addNetNpcToNpcArray(BASEOBJ[] npcArray, MapImage[][] mapImageArray) {
        int npcSize = Tool.getArrayCount(npcArray, 0);
        int imageSize = 0;
        int temp_j = 0;
        if (mapImageArray == null || mapImageArray[mapImageArray.length - 1] == null) {
            return null;
        }
        for (int i = 0; i < mapImageArray[mapImageArray.length - 1].length; i++) {
            MapImage spimg = mapImageArray[mapImageArray.length - 1][i];
            if (spimg != null) {
                imageSize++;
            }
        }
        MapImage[] tempSpimg = new MapImage[imageSize];
        for (int i2 = 0; i2 < mapImageArray[mapImageArray.length - 1].length; i2++) {
            MapImage spimg2 = mapImageArray[mapImageArray.length - 1][i2];
            if (spimg2 != null) {
                tempSpimg[temp_j] = spimg2;
                temp_j++;
            }
        }
        int newSize = npcSize + imageSize;
        BASEOBJ[] newNpcArray = new BASEOBJ[newSize];
        for (int i3 = 0; i3 < npcSize; i3++) {
            newNpcArray[i3] = npcArray[i3];
            // This clears the image on the caller's own NPC objects, not on copies.
            newNpcArray[i3].image = null;
        }
        int i4 = npcSize;
        for (int j = 0; i4 < newSize && j < imageSize; j++) {
            newNpcArray[i4] = new BASEOBJ();
            newNpcArray[i4].image = new MapImage();
            newNpcArray[i4].image = tempSpimg[j];
            i4++;
        }
        return newNpcArray;
    }

    static BASEOBJ[] addNetNpcToNpcArray(BASEOBJ[] npcArray, T_Vector vec) {
        BASEOBJ[] newNpcArray = null;
        int npcSize = Tool.getArrayCount(npcArray, 0);
        int size = T_Vector.vec_getSize(vec);
        int netNpcSize = getNetNpcVecSize(vec);
        if (netNpcSize > 0) {
            int newSize = npcSize + netNpcSize;
            newNpcArray = new BASEOBJ[newSize];
            for (int i = 0; i < npcSize; i++) {
                newNpcArray[i] = npcArray[i];
            }
            int temp = npcSize;
            for (int i2 = 0; i2 < size; i2++) {
                FRIEND_OBJ_NET_NPC np = (FRIEND_OBJ_NET_NPC) T_Vector.vec_elementAt(vec, i2);
                newNpcArray[temp] = np.bObj;
                temp++;
                if (np.teamPlayerVec != null) {
                    int aaa = T_Vector.vec_getSize(np.teamPlayerVec);
                    for (int k = 0; k < aaa; k++) {
                        FRIEND_OBJ_NET_NPC ttt = (FRIEND_OBJ_NET_NPC) T_Vector.vec_elementAt(np.teamPlayerVec, k);
                        newNpcArray[temp] = ttt.bObj;
                        temp++;
                    }
                }
            }
        }
        return newNpcArray;
    }

    static BASEOBJ[] addSpriteToNpcArray(BASEOBJ[] npcArray, Vector spriteVec) {
        MySprite tempS;
        int spriteSize = spriteVec.size();
        if (npcArray == null) {
            npcArray = new BASEOBJ[0];
        }
        int npcSize = npcArray.length;
        int allSize = spriteSize + npcSize;
        BASEOBJ[] nnn = new BASEOBJ[allSize];
        for (int i = 0; i < npcSize; i++) {
            nnn[i] = npcArray[i];
        }
        for (int i2 = npcSize; i2 < allSize; i2++) {
            tempS = (MySprite) spriteVec.elementAt(i2 - npcSize);
            nnn[i2] = new BASEOBJ();
            nnn[i2].sprite = tempS;
        }
        return nnn;
    }

    static BASEOBJ[] sortObjArrayAndImg(BASEOBJ[] objs) {
        if (objs != null) {
            int size = Tool.getArrayCount(objs, 0);
            BASEOBJ tempArray = new BASEOBJ();
            for (int i = 0; i < size - 1; i++) {
                if (objs[i].image != null) {
                    objs[i].currentY = objs[i].image.y;
                }
                if (objs[i].sprite != null) {
                    objs[i].currentY = objs[i].sprite.y;
                }
                for (int j = i + 1; j < size; j++) {
                    if (objs[j].image != null) {
                        objs[j].currentY = objs[j].image.y;
                    }
                    if (objs[j].sprite != null) {
                        objs[j].currentY = objs[j].sprite.y;
                    }
                    if (objs[i].currentY > objs[j].currentY) {
                        tempArray = objs[i];
                        objs[i] = objs[j];
                        objs[j] = tempArray;
                    }
                }
            }
            return objs;
        }
        objs = null;
        return objs;
    }

    static BASEOBJ[] sortObjArray(BASEOBJ[] objs) {
        if (objs != null) {
            T_Vector newVec = T_Vector.vec_create();
            int count = Tool.getArrayCount(objs, 0);
            for (int i = 0; i < count; i++) {
                BASEOBJ e = objs[i];
                if (e != null) {
                    if (e.image != null) {
                        e.currentY = e.image.y;
                    }
                    if (e.sprite != null) {
                        e.currentY = e.sprite.y;
                    }
                    int k = T_Vector.vec_getSize(newVec);
                    byte ck = 0;
                    for (int j = 0; j < k; j++) {
                        BASEOBJ t = (BASEOBJ) T_Vector.vec_elementAt(newVec, j);
                        // Using <= inserts before the first equal Y, so equal keys come out
                        // reversed. For example, Y values [5a, 3, 5b] become [3, 5b, 5a].
                        if (e.currentY <= t.currentY) {
                            T_Vector.vec_insertElementAt(newVec, e, j);
                            ck = 1;
                        }
                        if (ck != 0) {
                            break;
                        }
                    }
                    if (ck == 0) {
                        T_Vector.vec_addElement(newVec, e);
                    }
                }
            }
            int count2 = T_Vector.vec_getSize(newVec);
            BASEOBJ[] newArray = new BASEOBJ[count2];
            for (int i2 = 0; i2 < count2; i2++) {
                newArray[i2] = (BASEOBJ) T_Vector.vec_elementAt(newVec, i2);
            }
            if (newVec != null) {
                T_Vector.vec_removeAllElements(newVec);
            }
            objs = newArray;
            return objs;
        }
        return objs;
    }

    static int drawStar(int x, int y, int w, int level) {
        int width = 0;
        if (level != 0) {
            // Up to 4 stars are drawn one per 8 px, centred in w when w > 0, otherwise centred on
            // x. For example, level 3 with w = 40 shifts x by (40 - 24) / 2 = 8 and returns 24.
            if (level <= 4) {
                if (w > 0) {
                    x += (w - (level * 8)) / 2;
                } else {
                    x += (-level) * 8 / 2;
                }
                int sx = x;
                int sy = y;
                for (int i = 0; i < level; i++) {
                    Tool.drawImage(imgStar, sx, sy, 0, 0, 8, 8, 0, 0);
                    sx += 8;
                }
                width = level * 8;
            } else {
                if (w > 0) {
                    x += (w - 24) / 2;
                } else {
                    x -= 12;
                }
                int sx2 = x;
                int sy2 = y;
                Tool.drawImage(imgStar, sx2, sy2, 0, 0, 8, 8, 0, 0);
                int sx3 = sx2 + 8;
                Tool.drawImage(imgCheng, sx3, sy2, 0, 0, 8, 8, 0, 0);
                Tool.cutImage(img_mapPoint, sx3 + 8, sy2, 6, 8, level);
                width = 24;
            }
        }
        return width;
    }

    static byte isMove(BASEOBJ obj) {
        return 0;
    }

    static void releaseNetNpcByIndex(T_Vector vec, int playerID) {
        if (vec != null) {
            int size = T_Vector.vec_getSize(vec);
            for (int i = 0; i < size; i++) {
                FRIEND_OBJ_NET_NPC n = (FRIEND_OBJ_NET_NPC) T_Vector.vec_elementAt(vec, i);
                if (n.playerID == playerID) {
                    if (n != currentNetNpc) {
                        T_Vector.vec_removeElementAt(vec, i);
                        return;
                    }
                    return;
                }
            }
        }
    }

    static void drawNPCBaseObj(BASEOBJ npc, int x, int y, ANI_MAP ani, int sp_layer_cover) {
        // State 10 draws only the flash animation in place of the body, name and bubble.
        if (npc.currentState == 10) {
            // -1 marks a flash not yet started.
            if (npc.shanGuangFrame == -1) {
                npc.shanGuangFrame = 0;
            }
            ANI_MAP.draw(getShanGuangAni(), x, y, 0, npc.shanGuangFrame, 0);
        } else {
            byte isNPC = 0;
            if (npc.isCanSee != 0) {
                if (npc == mainMan) {
                    // Records whether the main man is in the upper half of the screen.
                    if (y < Tool.getScreenHeight() / 2) {
                        robotol_init.isDown = 1;
                    } else {
                        robotol_init.isDown = 0;
                    }
                }
                if (npc.isPlant == 0 && npc.isShadow) {
                    ANI_MAP.getFrameWidthHeight(ani, 0, 0);
                    Image imgSh = getNpcShadow(npc);
                    Tool.drawImage(imgSh, x - (imgSh.getWidth() / 2), y - (imgSh.getHeight() / 2), 0, 0, imgSh.getWidth(), imgSh.getHeight(), 0, 0);
                }
                if (npc.isPlant != 1) {
                    // Action 0 is replaced with the model's first action before drawing.
                    if (npc.actionID == 0 && npc.manTypeObj.modleIDArray != null && npc.manTypeObj.modleIDArray.length > 0) {
                        int actID = modleDo.getBaseObjActID(npc.manTypeObj.modleIDArray, 0);
                        npc.actionID = (byte) actID;
                    }
                    int drawActID = npc.actionID;
                    int drawFrameID = npc.frameID;
                    // The display override applies only when both its action and its frame are
                    // set.
                    if (npc.showNpcActID != -1 && npc.showNpcFrameID != -1) {
                        drawActID = npc.showNpcActID;
                        drawFrameID = npc.showNpcFrameID;
                    }
                    ANI_MAP.drawModleAni(ani, x, y, drawActID, drawFrameID, Tool.isHMirror2(npc.currentDirection, npc.oldDir, npc.oldDir2), npc.manTypeObj.modleIDArray);
                }
                drawNpcName(ani, npc, x, y, isNPC);
                if (npc.hintQiPaoStr != null && !npc.hintQiPaoStr.equals("")) {
                    ANI_MAP ani1 = getMapManAni(mainMan);
                    RECT2 r = ANI_MAP.getCollision(ani1, mainMan.actionID, mainMan.frameID);
                    // The bubble shows only outside back events, when the main man's collision box
                    // overlaps the NPC's box widened by 50 px on every side.
                    if (!isBackEvent) {
                        LXSMap lXSMap = map.lxsmap;
                        int i = LXSMap.currentX + r.startX;
                        LXSMap lXSMap2 = map.lxsmap;
                        if (isCollision(i, LXSMap.currentY + r.startY, r.width, r.height, npc.currentX - 50, npc.currentY - 50, npc.width + 100, npc.height + 100) != 0) {
                            int ani_height;
                            // The bubble height depends on whether the animation path contains
                            // "monster" or "man" at fixed offsets.
                            if (strDo.indexOf(ani.str_ani, "monster", 4) == -1 && strDo.indexOf(ani.str_ani, "monster", 5) == -1 && strDo.indexOf(ani.str_ani, "monster", 6) == -1) {
                                if (strDo.indexOf(ani.str_ani, "man", 0) != -1 || strDo.indexOf(ani.str_ani, "man", 2) != -1) {
                                    ani_height = 75;
                                } else {
                                    ani_height = 65;
                                }
                            } else {
                                ani_height = 70;
                            }
                            Tool.drawQiPaoKuang(1, npc.hintQiPaoStr, x, (y - ani_height) + 5);
                        }
                    }
                }
                if (eventPressOBJ != null && eventPressOBJ == npc) {
                    robotol_init.setKeyPoint(4, x - 10, y - 30, 20, 30);
                }
                if (npc.isFight == 1) {
                    Tool.cutImage(imgSmallIcon, x - 20, y - 20, 20, 20, (updateFrame / 3) % 2 + 5);
                }
            }
        }
        // Motion effects are drawn for visible NPCs even in state 10.
        if (npc.isCanSee != 0) {
            drawNPCMotion(npc, x - 8, y - 32);
        }
        // The patrol animation loads lazily for the real main man during auto-play and is released
        // once auto-play is off.
        if (npc == teamManage.getRealMainMan() && isGuaJi == 1) {
            xunluoAni = ANI_MAP.loadAni(xunluoAni, "xunluo.ani");
            ANI_MAP.draw(xunluoAni, x, y - 50, 0, updateFrame % ANI_MAP.getActionFrames(xunluoAni, 0), 0);
        }
        if (isGuaJi == 0 && xunluoAni != null) {
            xunluoAni = null;
        }
        if (npc.isActNPC == 1) {
            int offset = ANI_MAP.getFrameWidthHeight(ani, npc.actionID, 0)[1];
            // The battle marker's height offset is capped at 100 px.
            if (offset > 100) {
                offset = 100;
            }
            ANI_MAP.draw(anibattleAni, x, y - offset, 0, updateFrame % ANI_MAP.getActionFrames(anibattleAni, 0), 0);
        }
    }

    public static boolean isNpc(BASEOBJ npc) {
        return npc.name == null;
    }

    public static void drawNpcName(ANI_MAP ani, BASEOBJ npc, int x, int y, int isNPC) {
        int actID = 0;
        String name = npc.name;
        // This overrides the caller's isNPC flag, so such names always get the NPC colour.
        if (name == null) {
            name = getName(npc);
            isNPC = 1;
        }
        int ani_height = ANI_MAP.getFrameWidthHeight(ani, 0, 0)[1];
        int sW = Tool.myTextWidthHeight(name, 0, 0);
        int sH = Game.S_font_h;
        if (name != null) {
            // The top animation is raised less when a mount model is present.
            if (npc.manTypeObj.modleIDArray != null) {
                boolean isHaveZuoqi = false;
                if (npc.manTypeObj.modleIDArray != null) {
                    int zuoqiModleID = modleDo.getZuoqiModleID(npc.manTypeObj.modleIDArray);
                    if (zuoqiModleID != -1) {
                        isHaveZuoqi = true;
                    }
                }
                if (isHaveZuoqi) {
                    ani_height -= 38;
                } else {
                    ani_height -= 65;
                }
            }
            int red = 204;
            int green = 250;
            int blue = 255;
            // Colour precedence runs main man, then action NPC, then plain NPC, then the default.
            if (npc == mainMan) {
                green = 255;
                blue = 255;
                red = 255;
            } else if (npc.isActNPC == 1) {
                green = 0;
                blue = 0;
                red = 255;
            } else if (isNPC == 1) {
                red = 249;
                green = 255;
                blue = 151;
            }
            Tool.myDrawText2(name, x - (sW / 2), y, 0, 0, red, green, blue, 1, 0);
        }
        if (!Tool.isStrNull(npc.bottomStr)) {
            int sW2 = GameFont.stringWidth(npc.bottomStr);
            Tool.myDrawText2(npc.bottomStr, x - (sW2 / 2), y + sH, 0, 0, npc.bottomRed, npc.bottomGreen, npc.bottomBlue, 1, 0);
        }
        if (!Tool.isStrNull(npc.topAniPath)) {
            npc.topAni = ANI_MAP.loadAni(npc.topAni, npc.topAniPath);
            int frameID = updateFrame % ANI_MAP.getActionFrames(npc.topAni, actID);
            int tempY = y - ani_height;
            ANI_MAP.draw(npc.topAni, x, tempY, actID, frameID, 0);
        }
    }

    static void initShowBaseObjArray() {
        tempObjArrayGloble = null;
    }

    static void gettempObjArrayGloble() {
        tempObjArrayGloble = null;
        BASEOBJ[] tempObjArray2 = null;
        if (isNetNpcOpen == 1) {
            tempObjArray2 = addNetNpcToNpcArray(npcArray, genData.netNpcVec);
        }
        if (teamManage.myTeamVec != null) {
            BASEOBJ[] ttt = tempObjArray2;
            if (ttt == null) {
                tempObjArray2 = addNetNpcToNpcArray(npcArray, teamManage.myTeamVec);
            } else {
                tempObjArray2 = addNetNpcToNpcArray(tempObjArray2, teamManage.myTeamVec);
            }
        }
        if (tempObjArray2 == null) {
            tempObjArray2 = npcArray;
        }
        if (tempObjArray2 != null) {
            int size = tempObjArray2.length;
            T_Vector vec = new T_Vector();
            for (int i = 0; i < size; i++) {
                BASEOBJ npc = tempObjArray2[i];
                // Every entry of the combined array must be non-null.
                if (npc.robotVec != null) {
                    BASEOBJ robnpc = (BASEOBJ) T_Vector.vec_elementAt(npc.robotVec, 0);
                    if (robnpc != null) {
                        T_Vector.vec_addElement(vec, robnpc);
                    }
                }
                T_Vector.vec_addElement(vec, npc);
            }
            int size2 = T_Vector.vec_getSize(vec);
            tempObjArray2 = new BASEOBJ[size2];
            for (int i2 = 0; i2 < size2; i2++) {
                BASEOBJ obj = (BASEOBJ) T_Vector.vec_elementAt(vec, i2);
                tempObjArray2[i2] = obj;
            }
        }
        tempObjArrayGloble = addSpriteToNpcArray(tempObjArray2, map.paintList);
    }
}
