package your.com91;

import java.util.Vector;

public class gameAttack {
	 static int selMax;

	 static int selMin;
	 static int secondScreemSel;
	 static int myActionSel;
	 static int myPetIndex = -1;
	 static Vector tempAttackBackVecVec = new Vector();

	 static int currentJDL = 0;//总行动力

	 static Vector myActionObjVec = null;
	 static Vector attackMenuVec = null;//攻击菜单的容器
	 
	 static boolean isPlayerSel = true;
	 
	 static byte currentAttackHuihe = 0;//当前攻击回合

	 /**
	  * True when both result queues are null or empty.
	  */
	 static boolean isAttackScreenDoingOver(){
		return (attackBackVec == null || attackBackVec.size() <= 0) && (
				tempAttackBackVecVec == null || tempAttackBackVecVec.size() <= 0);
	}
	/**
	 * Ignored while an auto request is already being sent. The round sent is currentAttackHuihe
	 * minus one, and isSaveAuto goes out as 1 or 0.
	 */
	static void gotAotoAttack(boolean isSaveAuto){
		if (isSendingAuto) {
			return;
	}
		attackScreenState = 6;
		exitAttackMenuSelect();
		robotol_init.saveOldState();
		netDeal.sendMakeFriendAnswer(568,
				currentAttackHuihe - 1, isSaveAuto ? 1 : 0);
		gameCanvas.haveSelectAutoAttack = true;
	}
    static int getRandomEnemyIndex(){
    	int count = gameCanvas.ourFightBin.monsterArray.length;
    	int index = 0;
    	int sel = selMax - selMin;
    	if (sel == 0) {
			index = selMin;
		}else {
		index = Tool.getRandom(sel) + selMin;
		// This retries until the slot is occupied on the enemy side. A range of width zero returns
		// selMin without checking it.
		while (gameCanvas.enemyFightBin.monsterArray[index % count] == null) {
			index = Tool.getRandom(selMax - selMin) + selMin;
		}
		}
    	return index;
    }
    static boolean isFrontHaveMan(FIGHT_BIN fb,MONSTER m){
    	return false;
    }
    static void gotoATTACK_SCREEN_TARGETSEL(int type, int isOur,
 			byte isRandom, byte isLimit) {
 		int ourCount = Tool.getArrayCount(gameCanvas.ourFightBin.monsterArray,
 				0);// 得到有多少个人
 		robotol_init.saveOldState();
 		robotol_init.currentState = 46;
 		currentTargetSel = ourCount;

 		tsType = (byte) type;

 		if (isOur!=0) {
				selMin = 0;
				selMax = ourCount;
    					}else {

                  int maxSel = getCurrentCanAttackMaxSel(gameCanvas.enemyFightBin);// 先获得这个pk方最多能
                  // 有多少个单位能操作

                  int line = getLineIndex(maxSel);
                  selMin = line * 5 + ourCount;
                  selMax = line * 5 + ourCount + 5 - 0;
				
				if (tsType == 4) { 
 					MAN_MONSTER_TEC mt = monsterState.monsterTecArray[gameCanvas
							.getFightTecObjArray()[secondScreemSel].tecID];
 					if (mt.isAll == 1
 							|| isLimit == 1) {
 						selMin = ourCount;
 						selMax = Tool.getArrayCount(
 								gameCanvas.enemyFightBin.monsterArray, 0)
 								+ ourCount;// 设置轮动的下限和上限
 					}
 				} else if (tsType == 0
 						&& !isFrontHaveMan(gameCanvas.ourFightBin,
 								gameCanvas.ourMonster)) {// 简单攻击
 					selMin = ourCount;
					selMax = Tool.getArrayCount(
							gameCanvas.enemyFightBin.monsterArray,
							0)
							+ ourCount;// 设置轮动的下限和上限
				}
	   	}
		if (isRandom==0) {
			currentTargetSel = selMin;
			}else {                   // 是随机目标?
                currentTargetSel = getRandomEnemyIndex() + ourCount;
				}
			// This moves the chosen target off an empty or dead slot, staying inside
			// selMin..selMax, before the target list is built from it.
			checkCurrentMonsterSel(1, 1, selMin, selMax);

			currentTargetType = 0;
			if (tsType == 4) {
 				MAN_MONSTER_TEC tec = monsterState.monsterTecArray[gameCanvas
						.getFightTecObjArray()[secondScreemSel].tecID];
 				currentTargetType = gameCanvas.getFightTecObjArray()[secondScreemSel].targetSelID;
 			}
	   // This must follow the final currentTargetSel, because the target list is built from that
	   // index and its side.
	   currentTargetArray = getTargetArray(currentTargetSel, currentTargetType,
	   getCurrentFightBin(currentTargetSel).side); // 如果是技能，获得目标列表
				setAttackScreenState(3);
				}

     /**
      * Only one previous state is kept, so backAttackScreenState undoes just the most recent
      * change.
      */
     static void setAttackScreenState(int state){
    	oldAttackScreenState = attackScreenState;
    	attackScreenState = state;
    }

    static void backAttackScreenState(){
    	attackScreenState = oldAttackScreenState;
    }

    static byte isEscape = 0;
    /**
     * 当选择技能时
     *
     * @param tecName
     * @param tecLevel
     * @param isAll
     * @param isAttack
     * @param magCost
     * @param lifeCost
     * @param fromKey
     *            是否从快捷操作触发
     */
    static void doSelTec(String tecName, int tecID, int tecLevel, byte isAll, byte isAttack,
    		int magCost, int lifeCost, int lifeCostPer, byte fromKey) {
    	// Skills with an energy cost are refused when energy (attribute 101) is below that cost.
    	if (magCost > 0
    			&& MONSTER.getMonsterAtt(
                    	gameCanvas.ourMonster,
                    		101, 3) < magCost) {
    		gameCanvas
    				.addAutoHintInGame("能量不够，不能使用此技能！");
    		return;
    	}
    	if(lifeCost > 0){
            int life = lifeCost;
            // When lifeCostPer is 1, the cost is a percentage of max life (attribute 100). Max
            // life 250 at 10 gives 25. Max life 5 at 10 rounds down to 0 and is refused.
            if (lifeCostPer == 1) {
                int maxLife = MONSTER.getMonsterAtt(
                        gameCanvas.ourMonster,
                        100, 3);
                life = maxLife * lifeCost / 100;
            }
            if (life <= 0){
                gameCanvas.addAutoHintInGame("生命不够，不能使用此技能！");
                return;
            }
        }

        isFromFastKey = fromKey;
        // isAttack 1 targets the enemy side (isOur 0); any other value targets our own side.
        if (isAttack == 1) {
            if (isAll == 0) {
                gotoATTACK_SCREEN_TARGETSEL(
                                    4, 0,
                                    (byte) 0, (byte) 0);
            } else {
                gotoATTACK_SCREEN_TARGETSEL(
                        4, 0,
                        (byte) 0, (byte) 0);
            }
        } else {
            if (isAll == 0) {
                gotoATTACK_SCREEN_TARGETSEL(
                        4, 1,
                        (byte) 0, (byte) 0);
            } else {
                gotoATTACK_SCREEN_TARGETSEL(
                        4, 1,
                        (byte) 0, (byte) 0);
            }
        }
    }

    /**
     * 获得某个技能或者操作消耗的行动力
     *
     * @param name
     * @return
     */
    static int getAttackJDL(String name) {
        // Names outside these three cost 0 action power.
        byte type = -1;
        if (Tool.mrc_strcmp(name, "攻击") == 0) {
            type = 0;
        } else if (Tool.mrc_strcmp(name, "前后换位") == 0) {
            type = 1;
        } else if (Tool.mrc_strcmp(name, "背包物品") == 0) {
            type = 3;
        }

        int jdl = 0;
        if (type != -1) {
            jdl = getActionJDL(type, -1);
        }
        return jdl;
    }

    /**
     * 当选择ｏｋ操作菜单时
     * @param menuName
     */
    static void doAttackMenu(String menuName) {
    	int mIndex = gameCanvas.ourFightBin.myIndex;
    	if (!isPlayerSel) {
			mIndex = myPetIndex;
		}
        // This is checked before the fixed menu names, so an entry that matches the last used
        // skill reuses its saved parameters and counts as a fast-key use.
        if (lastSelTecName != null
                        && Tool.mrc_strcmp(lastSelTecName, menuName) == 0) {
        	doSelTec(lastSelTecName, lastSelTecID, lastSelTecLevel,
                            lastSelIsAll, lastSelIsAttack, lastSelMagCost,
                            lastSelLifeCost, lastSelLifeCostPer, (byte) 1);
        } else if (Tool.mrc_strcmp(menuName, "攻击") == 0) {
        	gotoATTACK_SCREEN_TARGETSEL(0, 0,
                            (byte) 0, (byte) 0);
        } else if (Tool.mrc_strcmp(menuName, "前后换位") == 0) {
            addChangePosActionDo(true, mIndex);
        } else if (Tool.mrc_strcmp(menuName, "完成选择") == 0) {
            doActionSelOver();
        } else if (Tool.mrc_strcmp(menuName, "技能") == 0) {
            if (gameCanvas.get_ATTACK_TEC_count() > 0) {
                gameCanvas.gotoSEL_ATTACK_TEC_STATE();
            }
        } else if (Tool.mrc_strcmp(menuName, "背包物品") == 0) {
            gotoPacInFight();
        } else if (Tool.mrc_strcmp(menuName, "查看") == 0) {
        	isShowTecTips = 0;
        	currentMonsterSel = gameCanvas.ourFightBin.myIndex; 
        	currentTargetArray = getTargetArray(currentMonsterSel, 0,
        			getCurrentFightBin(currentMonsterSel).side);
                        setAttackScreenState(2);
        } else if (Tool.mrc_strcmp(menuName, "防御") == 0) {
        	if (!isPlayerSel) {
				mIndex = myPetIndex;
		}
            doDefend(mIndex);
        } else if (Tool.mrc_strcmp(menuName, "逃跑") == 0) {
            // Escape takes two calls. The first shows the confirm hint, and the next call with
            // isOk set clears it and sends the escape.
            if (gameCanvas.isOk == 0) {
                gameCanvas.gotoHint("是否确定逃跑？");
            } else {
                gameCanvas.isOk = 0;
                isEscape = 1;
                exitAttackMenuSelect();
                robotol_init.saveOldState();
                netDeal.sendATTACK_SCREEN_DO_NOTHING(7);
            }
        } else if (Tool.mrc_strcmp(menuName, "自动战斗") == 0) {
            gotAotoAttack(true);
        } else if (Tool.mrc_strcmp(menuName, "取消") == 0) {
            // This assumes myActionSel indexes an existing queued action. The action's cost goes
            // back to currentJDL; skills (type 2) refund the amount stored on the action.
            ACTION_OBJ obj = (ACTION_OBJ)myActionObjVec.elementAt(myActionSel);
            int jdl = getActionJDL(obj.actionType, -1);
            if (obj.actionType == 2) {
                jdl = obj.jdl;
            }
            currentJDL += jdl;
            myActionObjVec.removeElementAt(myActionSel);
            if (myActionSel >= myActionObjVec.size()) {
                myActionSel = myActionObjVec.size() - 1;
                if (myActionSel < 0) {
                    myActionSel = 0;
                }
            }
            // Items go back to the bag. A stackable item raises the count of a matching stack, or
            // is re-added if no stack exists. Other actions return to the menu.
            if (obj.actionType == 3) {
                if (obj.it.isVecItem == 0) {
                    ITEM.addItemToBag(obj.it, (byte)1,
                    		gameCanvas.itemVectors, 0);
                }else {
                    ITEM oldit = ITEM.getItemByItemIDByVec(
                    		gameCanvas.itemVectors[ITEM.
                            getItemType(obj.it.itemID)],
                		 obj.it.itemID);
                    if (oldit != null) {
                        oldit.useCount += 1;
                    }else {
                        ITEM.addItemToBag(obj.it, (byte)1,
                        		gameCanvas.itemVectors, 0);
                    }
				}
			}else {
                attackMenuVec.addElement(obj);
			}
		}
	}

	static void doATTACK_SCREEN_DO_CHANGEPOS2(ATTACK_BACK_OBJ obj) {
        FIGHT_BIN cfb = getFightBin(obj.side);
        int index = obj.indexBin.index;
        int oldManIndex = obj.oldManIndex;
        int oldPetIndex = obj.oldPetIndex;
        int newManIndex = obj.newManIndex;
        int newPetIndex = obj.newPetIndex;
        // The player entry moves from oldManIndex to newManIndex. Every per-slot array below is
        // swapped between oldManIndex and oldPetIndex, and all of them must stay in step.
        cfb.playerArray[newManIndex] = cfb.playerArray[oldManIndex];
        cfb.playerArray[oldManIndex] = null;

        MONSTER tempMonster = cfb.monsterArray[oldManIndex];
        cfb.monsterArray[oldManIndex] = cfb.monsterArray[oldPetIndex];
        cfb.monsterArray[oldPetIndex] = tempMonster;

        T_Vector tempMonsterVec = cfb.monsterVecArray[oldManIndex];
        cfb.monsterVecArray[oldManIndex] = cfb.monsterVecArray[oldPetIndex];
        cfb.monsterVecArray[oldPetIndex] = tempMonsterVec;

        byte tempV = cfb.offsetArray[oldManIndex];
        cfb.offsetArray[oldManIndex] = cfb.offsetArray[oldPetIndex];
        cfb.offsetArray[oldPetIndex] = tempV;

        short tempValue = cfb.xArray[oldManIndex];
        cfb.xArray[oldManIndex] = cfb.xArray[oldPetIndex];
        cfb.xArray[oldPetIndex] = tempValue;

        tempValue = cfb.yArray[oldManIndex];
        cfb.yArray[oldManIndex] = cfb.yArray[oldPetIndex];
        cfb.yArray[oldPetIndex] = tempValue;

        XIAOGUO tempXiaoguo = cfb.manXiaoguoArray[oldManIndex];
        cfb.manXiaoguoArray[oldManIndex]
        			= cfb.manXiaoguoArray[oldPetIndex];
        cfb.manXiaoguoArray[oldPetIndex] = tempXiaoguo;

        tempXiaoguo = cfb.monsterXiaoguoArray[oldManIndex];
        cfb.monsterXiaoguoArray[oldManIndex]
        			= cfb.monsterXiaoguoArray[oldPetIndex];
        cfb.monsterXiaoguoArray[oldPetIndex] = tempXiaoguo;

        T_Vector tempVec = cfb.manXiaoguoVectorArray[oldManIndex];
        cfb.manXiaoguoVectorArray[oldManIndex]
        			= cfb.manXiaoguoVectorArray[oldPetIndex];
        cfb.manXiaoguoVectorArray[oldPetIndex] = tempVec;

        tempVec = cfb.monsterXiaoguoVectorArray[oldManIndex];
        cfb.monsterXiaoguoVectorArray[oldManIndex]
        			= cfb.monsterXiaoguoVectorArray[oldPetIndex];
        cfb.monsterXiaoguoVectorArray[oldPetIndex] = tempVec;

        // Only our own side tracks myIndex, so it follows the moved player only there.
        if (cfb == gameCanvas.ourFightBin) {
            if (cfb.myIndex == oldManIndex)
                cfb.myIndex = newManIndex;
		}
        isCanDoNext = 1;
	}

	/**
	 * This starts the swap animations and sets isCanDoNext to 0 so the next result waits.
	 * doATTACK_SCREEN_DO_CHANGEPOS2 finishes the swap and sets it back to 1.
	 */
	static void doATTACK_SCREEN_DO_CHANGEPOS(ATTACK_BACK_OBJ obj) {
        FIGHT_BIN cfb = getFightBin(obj.side);
        int index = obj.indexBin.index;
        int oldManIndex = obj.oldManIndex;
        int oldPetIndex = obj.oldPetIndex;
        int newManIndex = obj.newManIndex;
        int newPetIndex = obj.newPetIndex;
        MONSTER manMonster = getMonsterByFightIndexBin(cfb, new fightIndexBin(oldManIndex));
        MONSTER petMonster = getMonsterByFightIndexBin(cfb, new fightIndexBin(oldPetIndex));

        isCanDoNext = 0;
        MONSTER.gotoCHANGE_AWARD_STATE(manMonster, obj, oldManIndex, newManIndex);
        MONSTER.gotoCHANGE_AWARD_STATE(petMonster, obj, oldPetIndex, newPetIndex);

    }

    static byte isCanDoNext = 0;
    static void doATTACK_SCREEN_DO_HINT(ATTACK_BACK_OBJ obj) {
        String hintStr = obj.hintStr;
        int hintType = obj.hintType;
        byte isHintAll = obj.isHintAll;
        FIGHT_BIN cfb = getFightBin(obj.side);
        int index = obj.indexBin.index;

        // A hint reaches everyone when isHintAll is 1; otherwise it shows only when it targets our
        // own player's slot.
        if ((isHintAll == 0 && (cfb == gameCanvas.ourFightBin && index == gameCanvas.ourFightBin.myIndex))
                    || (isHintAll == 1)) {
            // Type 0 hints hold the queue (isCanDoNext 0) for 8 hint frames.
            if (hintType == 0) {
                gameCanvas.addAutoHintInGame(hintStr);
                gameCanvas.maxAutoHintFrame = 8;
                isCanDoNext = 0;
            } else {
                gameCanvas.addAutoHintInGame(hintStr);
            }
        }
    }

    static FRIEND_OBJ_NET_NPC getCurrentSelNetNPC(int sel) {
        int count = Tool.getArrayCount(gameCanvas.ourFightBin.monsterArray, 0);// 得到有多少个人
        FIGHT_BIN cfb = getCurrentFightBin(sel);
        int cindex = sel % count;
        return cfb.playerArray[cindex];
    }

    static ATTACK_BACK_OBJ currentAttackXGObj = null;
    /**
     * Animations load once per effect index and are cached on currentAttackXGObj, which must be
     * set before this call.
     */
    static ANI_MAP getXiaoguoAni(XIAOGUO xiaoguo) {
        int arrayIndex = xiaoguo.xgArrayIndex;
        String path = currentAttackXGObj.xgPathArray[arrayIndex];
        if (currentAttackXGObj.xgAniArray[arrayIndex] == null){
        	currentAttackXGObj.xgAniArray[arrayIndex] = ANI_MAP.loadAni(
            		currentAttackXGObj.xgAniArray[arrayIndex],
            		path);
        }
        return currentAttackXGObj.xgAniArray[arrayIndex];
    }

    /**
     * A selection index packs side and slot: sel / count picks the side (0 is ours, anything else
     * the enemy) and sel % count the slot. With count 5, sel 7 is enemy slot 2.
     */
    static FIGHT_BIN getCurrentFightBin(int sel) {
    	int count = Tool.getArrayCount(gameCanvas.ourFightBin.monsterArray,
    			0);// 得到有多少个人
    	int c = sel / count;// 得到是哪一方
    	FIGHT_BIN cfb;
    	if (c == 0) {
    		cfb = gameCanvas.ourFightBin;
    	}else {
    		cfb = gameCanvas.enemyFightBin;
    	}
    	return cfb;
    }

    static MONSTER getCurrentSelMonster(int sel) {
        int count = Tool.getArrayCount(gameCanvas.ourFightBin.monsterArray, 0);// 得到有多少个人
        FIGHT_BIN cfb = getCurrentFightBin(sel);
        int cindex = sel % count;
        // Returns null when the slot falls outside the side's array.
        return ((sel % count) >= 0
                && (sel % count) < cfb.monsterArray.length)
                ? cfb.monsterArray[cindex]
                : null;

    }

    static boolean isSelOurFightBin(int sel) {
        FIGHT_BIN cfb = getCurrentFightBin(sel);
        return cfb == gameCanvas.ourFightBin;
    }

    /**
     * Walks from the current index until it reaches a live monster. A live slot from
     * getCanSelIndex on the same side wins at once; otherwise it steps up or down and wraps within
     * [min, max).
     */
    static void checkCurrentMonsterSel(int isDown, int isTarget, int min, int max) {
        int tb = 0;
        if (isTarget == 0) {
            tb = currentMonsterSel;
        }else if(isTarget == 1) {
            tb = currentTargetSel;
        }

        // Here the divisor is the array length, while getCurrentFightBin divides by the
        // Tool.getArrayCount result.
        int count = gameCanvas.ourFightBin.monsterArray.length;
        FIGHT_BIN cfb = getCurrentFightBin(tb);
        int cindex= tb % count;
        int group = tb / count;

        while (cfb.monsterArray[cindex] == null
                    || cfb.monsterArray[cindex].isAlive == 0) {
            int newIndex = getCanSelIndex(cindex, cfb.monsterArray);
            if (newIndex >= 0) {
                cindex = newIndex;
                tb = cindex + group * count;
                break;
            }
            if (isDown != 0) {
                tb++;
                if (tb >= max) {
                    tb = min;
                }
            }else {
                tb--;
                if (tb < min) {
                    tb = max - 1;
                }
            }

            cfb = getCurrentFightBin(tb);
            cindex = tb % count;
        }

        if (isTarget == 0) {
            currentMonsterSel = tb;
        }else if (isTarget == 1) {
            currentTargetSel = tb;
        }
    }

    /**
     * If the current slot is empty or dead, this falls back to savedSel without checking that one
     * again.
     */
    static void checkCurrentMonsterSel2(int savedSel, int isTarget, byte isLimit) {
        int count = Tool.getArrayCount(gameCanvas.ourFightBin.monsterArray, 0);// 得到有多少个人
        int tb = 0;
        int oldtb = savedSel;
        if (isTarget == 0) {
            tb = currentMonsterSel;
        }else if(isTarget == 1) {
            tb = currentTargetSel;
        }

        isFrontHaveMan(gameCanvas.ourFightBin, gameCanvas.ourMonster);
        count = gameCanvas.ourFightBin.monsterArray.length;
        FIGHT_BIN cfb = getCurrentFightBin(tb);
        int cindex= tb % count;

        if (cfb.monsterArray[cindex] == null
                    || cfb.monsterArray[cindex].isAlive == 0) {
            tb = oldtb;
        }

        if (isTarget == 0) {
            currentMonsterSel = tb;
        }else if (isTarget == 1) {
            currentTargetSel = tb;
        }
    }

    static byte isCurrentSelMine(int sel) {
        int count = Tool.getArrayCount(gameCanvas.ourFightBin.monsterArray, 0);// 得到有多少个人
        FIGHT_BIN cfb = getCurrentFightBin(sel);
        // % and * bind left to right, so this is (sel % count) * 2. With count 5, sel 6 compares
        // myIndex with 2.
        int cindex = sel % count * 2;
        return (cfb == gameCanvas.ourFightBin && cfb.myIndex == cindex) ? (byte) 1
                    : 0;
    }
    static byte tsType = 0;
    static byte isFromFastKey = 0;
	static int currentMonsterSel = 0;
    static boolean isSendingAuto = false;
	static int currentTargetType;
	static int currentTargetSel;
	static int[] currentTargetArray;
	static byte isShowTecTips;
	static byte lastSelIsAll;
	static byte lastSelTecLevel;
	static byte lastSelIsAttack;
	static int lastSelMagCost;
	static int lastSelLifeCost;
	static int lastSelLifeCostPer;
	static int lastSelTecID;
	static String lastSelTecName = null;// 上次使用的技能名
	static int attackScreenState = 0;
	static int oldAttackScreenState = 0;
	static T_Vector attackBackVec = null;// 攻击返回的容器
}
