/*
 * Drains the shared inbound queue genData.receiveDataVec one NET_DATA message at a time and routes
 * each message to a handler chosen by its netType. Before each dispatch the payload bytes are
 * wrapped in the static streams Tool.t_inbyte and Tool.t_data, and they are closed afterwards, so
 * only one payload is open at a time. Handlers run while their message is still at the head of the
 * queue. Six message types are not handled at all but parked in askManualHintDataVec. Along the
 * way the method reads and writes shared flags in genData, gameCanvas and robotol_init: send
 * flags, a gate that lets only type 80 through during a fight, and a per-pass rule that holds
 * robotol_init.currentState at 46.
 */
package your.com91;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.Vector;

/**
 * Has only static members: the dispatcher below and the one queue it fills. All other state it
 * touches lives in genData, gameCanvas, robotol_init and the module classes it calls.
 */
public class netDeal {
    /**
     * Raw Vector that receives the whole NET_DATA object, not its decoded contents, for netType
     * 58, 108, 191, 218, 230 and 567. The entries are the same objects that were in
     * genData.receiveDataVec, since addElement stores the reference. This method only appends to
     * it and never removes, so it grows across calls until other code takes entries out.
     */
    static Vector askManualHintDataVec = new Vector();

    /**
     * Works through the messages already queued when it is called, then returns; it never waits
     * for new data. Each iteration removes exactly one entry from the head, whether that entry is
     * handled, dropped because a fight needs to go back, or is the null/error entry that ends the
     * pass. So no more than the starting count of entries is consumed per call, apart from the
     * give-up clear. If a handler throws, the current message stays at the head, because removal
     * happens only after the switch returns.
     */
    static void doDataReceive() {
        // Taken once, before the loop. Entries added to the queue during this pass are not counted
        // and wait for the next call.
        int size = T_Vector.vec_getSize(genData.receiveDataVec);
        // Counts iterations against size. The drop branch cancels its own increment and lowers
        // size instead. Example with size 3: dropping the first entry leaves i 0 and size 2;
        // handling the next makes i 1; handling the third makes i 2 and the loop ends after three
        // removals.
        int i = 0;
        // Holds the robotol_init.currentState seen after the previous message of this pass,
        // starting at -1. Once it has captured 46, every later message in the same pass that
        // leaves currentState at another value has it forced back to 46. Types 7 and 185 reset it
        // to -1 first, which exempts them from that rule.
        int askInit = -1;
        while (i < size) {
            // Always index 0, because the previous iteration removed its entry, so the head is the
            // next unprocessed message. The cast assumes every queued element is a NET_DATA or
            // null.
            NET_DATA nowND = (NET_DATA) T_Vector.vec_elementAt(genData.receiveDataVec, 0);
            // Ends the whole pass on a null entry, or when robotol_init.currentState is 68 and
            // other.errorStateType is 0, 1 or 2. Other errorStateType values in state 68 are
            // dispatched normally.
            if (nowND == null || (robotol_init.currentState == 68 && (other.errorStateType == 0 || other.errorStateType == 1 || other.errorStateType == 2))) {
                // The offending head is still removed, so the next call does not stop on the same
                // entry again.
                T_Vector.vec_removeElementAt(genData.receiveDataVec, 0);
                // Sets genData.isCanSending to 1 before leaving. The fight-drop branch and the
                // give-up clear do the same, so every path that discards queued data leaves this
                // flag at 1.
                genData.isCanSending = 1;
                // This break is not inside the switch, so it leaves the while loop. Entries behind
                // the removed one stay queued for the next call, and the askInit bookkeeping at
                // the bottom is skipped.
                break;
            }
            // While gameCanvas.inAttackNeedBack is 1, only netType 80 is dispatched. Every other
            // message takes the else branch and is discarded without its payload being wrapped or
            // read. Because 80 shares its handler with 64, that path keeps working in this mode.
            if (gameCanvas.inAttackNeedBack != 1 || nowND.netType == 80) {
                // Tool.myCloseInputStream is called before Tool.t_inbyte and Tool.t_data are
                // replaced, and again after the switch, so the stream pair is bracketed around
                // each single dispatch.
                Tool.myCloseInputStream();
                // The stream wraps nowND.data itself. Both Tool fields are static, so any handler
                // reading through Tool.t_data during this dispatch sees this message's bytes from
                // the start.
                Tool.t_inbyte = new ByteArrayInputStream(nowND.data);
                Tool.t_data = new DataInputStream(Tool.t_inbyte);
                // There is no default branch. An unlisted netType still has its streams opened and
                // closed and is removed from the queue, with no other effect. Several handlers
                // serve more than one type; they still receive nowND, whose netType field tells
                // the types apart, and some are also passed nowND.netType explicitly.
                switch (nowND.netType) {
                    case 3:
                        doDOWN_FILE_EVENT(nowND);
                        break;
                    case 5:
                    // Types 5 and 12 fall through to the same update-file-list handler.
                    case 12:
                        doReceiveGetUpdateFileList(nowND);
                        break;
                    case 6:
                        doGetNowVersion(nowND);
                        break;
                    case 7:
                        // Clearing askInit before this handler exempts the message from the
                        // state-46 hold at the bottom of the loop. Whatever state
                        // doGetErrorStateEvent leaves is recorded in askInit instead of being
                        // overwritten back to 46.
                        askInit = -1;
                        doGetErrorStateEvent(nowND);
                        break;
                    case 8:
                    // Types 8 and 10 share the position update. Type 10 also performs a stage
                    // change.
                    case 10:
                        // Runs first for both types, before genData.canSendAgain is set and before
                        // any stage change.
                        doUpdateCuttrentManPos(nowND);
                        // Set for both types right after the position update, before the optional
                        // stage change and scene reset.
                        genData.canSendAgain = 1;
                        if (nowND.netType == 10) {
                            // Type 10 only: the stage change uses whatever genData.nextSMapID,
                            // nextSX, nextSY and nextSDir hold at this moment; this message's
                            // payload is not passed to it.
                            gameCanvas.doStageChangeEvent2(genData.nextSMapID, genData.nextSX, genData.nextSY, genData.nextSDir);
                            // Called right after the stage change, with argument 0, only for type
                            // 10.
                            robotol_init.keyReleased(0);
                        }
                        // Runs for both types. When gameCanvas.isInitScene2 is 1, the flag is
                        // cleared before the canvas returns to its normal state and is refreshed,
                        // so a second position message in the same pass does not repeat the reset.
                        if (gameCanvas.isInitScene2 == 1) {
                            gameCanvas.isInitScene2 = 0;
                            gameCanvas.gotoGcNormalState();
                            robotol_init.refresh2();
                            // This break, and the one below it, only end the switch case; both
                            // paths continue to the stream close and head removal.
                            break;
                        }
                        break;
                    case 9:
                        doLoginEvent(nowND);
                        break;
                    case 11:
                        doSendChatInfo(nowND);
                        break;
                    case 14:
                        doReceiveGetServerList(nowND);
                        break;
                    case 15:
                        doReceiveGetServerNoice(nowND);
                        break;
                    case 16:
                        doReceiveGetPlayerList(nowND);
                        break;
                    case 17:
                        doReceiveAddNewPlayerEvent(nowND);
                        break;
                    case 18:
                        doReceiveDelPlayerEvent(nowND);
                        break;
                    case 19:
                        doReceiveGetPlayerDetailInfoEvent(nowND);
                        break;
                    case 20:
                        doReceivePlayerExitEvent(nowND);
                        break;
                    case 21:
                        doReceiveGetPlayerNormalInfoEvent(nowND);
                        break;
                    case 22:
                        doReceiveMakeFriendApply(nowND);
                        break;
                    case 23:
                        doMakeFriend(nowND);
                        break;
                    case 24:
                        doReceiveNetHint(nowND);
                        break;
                    case 25:
                    // Type 399 shares this handler, and the netType is passed so
                    // friendManage.doGET_MY_FRIEND_LIST can tell the two requests apart.
                    case 399:
                        friendManage.doGET_MY_FRIEND_LIST(nowND, nowND.netType);
                        break;
                    case 26:
                        // Types 26 and 401 go to the same friendManage handler and differ only in
                        // the fixed message text passed to it.
                        friendManage.doReceiveDelFriendEvent(nowND, "已经删除好友！");
                        break;
                    case 27:
                        doReceiveAddItemEvent(nowND);
                        break;
                    case 28:
                        doReceiveDelItemEvent(nowND);
                        break;
                    case 29:
                        doReceiveUpdateItemUseCountEvent(nowND);
                        break;
                    case 30:
                        doReceivePlusMoneyEvent(nowND);
                        break;
                    case 31:
                        doReceiveIsHaveEnoughMoneyOl(nowND);
                        break;
                    case 32:
                        doReceiveDelEventOl(nowND);
                        break;
                    case 33:
                        doReceiveDelItemEventOneAllOl(nowND);
                        break;
                    case 35:
                        doReceiveAddMonsterEventOl(nowND);
                        break;
                    case 36:
                        doReceiveDelMonsterEventOl(nowND);
                        break;
                    case 38:
                        doReceiveEquipItemEventOl(nowND);
                        break;
                    case 39:
                        doReceiveUnEquipItemEventOl(nowND);
                        break;
                    case 41:
                        doReceiveAddTaskEventOl(nowND);
                        break;
                    case 42:
                        doReceiveDelTaskEventOl(nowND);
                        break;
                    case 43:
                        doReceiveUpdateTaskEventOl(nowND);
                        break;
                    case 44:
                        doReceiveIsHaveLevelMonsterEventOl(nowND);
                        break;
                    case 46:
                        doReceiveAddSwEventOl(nowND);
                        break;
                    case 47:
                        doReceiveIsHaveEnoughSwEventOl(nowND);
                        break;
                    case 48:
                        doReceiveDelRoleEventOl(nowND);
                        break;
                    case 49:
                        doReceiveRecoverRoleEventOl(nowND);
                        break;
                    case 50:
                        doReceiveGotoAttackEventOl(nowND);
                        break;
                    case 51:
                        doReceiveGotoExitAttackEventOl(nowND);
                        break;
                    case 53:
                        doReceiveBuyItemEventOl(nowND);
                        break;
                    case 54:
                        doReceiveSellItemEventOl(nowND);
                        break;
                    case 57:
                        doReceivePkApplyOl(nowND);
                        break;
                    case 58:
                        // Not handled now: the whole message is parked in askManualHintDataVec.
                        // Its payload streams are still opened and closed around this case, and it
                        // still leaves genData.receiveDataVec below. Types 108, 191, 218, 230 and
                        // 567 are parked the same way.
                        askManualHintDataVec.addElement(nowND);
                        break;
                    case 63:
                        doReceiveGotoBigMapOl(nowND);
                        break;
                    case 64:
                    // Types 64 and 80 share doRT, and both set genData.canSendAgain afterwards.
                    // Type 80 is also the only type that passes the gate while
                    // gameCanvas.inAttackNeedBack is 1.
                    case 80:
                        doRT(nowND);
                        genData.canSendAgain = 1;
                        break;
                    case 65:
                        doReceivePutImteOnSellOl(nowND);
                        break;
                    case 66:
                        doReceivePutMonsterOnSellOl(nowND);
                        break;
                    case 67:
                        doReceiveGetItemOwnerShopOl(nowND);
                        break;
                    case 68:
                        doReceivePutItemOffSetOl(nowND);
                        break;
                    case 69:
                        doReceiveBuyOnwerItemOl(nowND);
                        break;
                    case 70:
                        doReceiveUpdateMoneyOl(nowND);
                        break;
                    case 71:
                        doReceiveGetMonsterOwnerShopOl(nowND);
                        break;
                    case 72:
                        doReceivePutMonsterOffsetOl(nowND);
                        break;
                    case 73:
                        doGET_MONSTER_INFO_OL(nowND);
                        break;
                    case 74:
                        doReceiveBuyOwnerMonsterOl(nowND);
                        break;
                    case 75:
                        doReceiveDoUseItemOl(nowND);
                        break;
                    case 88:
                    // Types 88 and 89 share one handler.
                    case 89:
                        doReceiveIsPkWinCount(nowND);
                        break;
                    case 90:
                        doReceiveGetGoodListOl(nowND);
                        break;
                    case 91:
                    case 92:
                    // Types 91, 92 and 114 share one handler, which is also told the netType
                    // explicitly.
                    case 114:
                        doReceiveGetGoodDetailOl(nowND, nowND.netType);
                        break;
                    case 93:
                        doCONVERT_OL(nowND);
                        break;
                    case 94:
                        doReceiveDelItemEventCountOl(nowND);
                        break;
                    // Type 95 decides between two restore paths according to
                    // gameCanvas.currentEvent.
                    case 95:
                        // gameCanvas.currentEvent is read right after ckCurrentEvent returns. When
                        // it is null, the full path runs: goBack, allAlive, an in-game hint with a
                        // fixed text, and nback set to 1. Otherwise the current event is handed to
                        // doAllAliveEvent2 and nothing else happens.
                        ckCurrentEvent();
                        if (gameCanvas.currentEvent == null) {
                            robotol_init.goBack();
                            gameCanvas.allAlive();
                            gameCanvas.addAutoHintInGame("队伍已经恢复到最佳状态");
                            // nback is set only on the null-event path, after the hint has been
                            // added.
                            gameCanvas.nback = 1;
                            break;
                        } else {
                            // The else path does not go back, does not add a hint and does not
                            // touch nback.
                            gameCanvas.doAllAliveEvent2(gameCanvas.currentEvent);
                            break;
                        }
                    case 96:
                        doReceiveUpdateServerPlayerCount(nowND);
                        break;
                    case 105:
                        doReceiveGetCurrentMapPlayerOl(nowND);
                        break;
                    case 106:
                    // Types 106 and 109 share a handler that is passed the netType.
                    case 109:
                        doReceiveGetMyFriendList(nowND, nowND.netType);
                        break;
                    case 107:
                        doReceiveInviteAddTeamApply(nowND);
                        break;
                    case 108:
                        // Parked for later handling in askManualHintDataVec, like type 58.
                        askManualHintDataVec.addElement(nowND);
                        break;
                    case 111:
                        doKICK_TEAMOUT_OL(nowND);
                        break;
                    case 113:
                        doGET_HELP_LIST_OL(nowND);
                        break;
                    case 115:
                        doReceiveRobotNameOl(nowND);
                        break;
                    case 116:
                        mailModle.doGET_MAIL_LIST_OL(nowND);
                        break;
                    case 117:
                        mailModle.doReceiveSendMailOl(nowND);
                        break;
                    case 118:
                        mailModle.doGET_NEW_MAIL_HINT_OL(nowND);
                        break;
                    case 119:
                        mailModle.doDEL_MAIL_OL(nowND);
                        break;
                    case 120:
                        mailModle.doReceiveReadMailOl(nowND);
                        break;
                    case 121:
                        doReceiveGetPkListOl(nowND);
                        break;
                    case 127:
                        doBACKADD_MONSTER_OL(nowND);
                        break;
                    case 129:
                        // Tips are processed only when gameCanvas.isInStudy is 0. Otherwise the
                        // message is consumed and dropped without being read here.
                        if (gameCanvas.isInStudy == 0) {
                            doReceiveGetTipsOl(nowND);
                            break;
                        }
                        break;
                    case 130:
                        doReceiveIsHaveFriendEventOl(nowND);
                        break;
                    case 131:
                        // This handler takes the netType as its first argument and the message
                        // second, the reverse of the other two-argument handlers.
                        doReceiveUpdateIsInTeamHintol(nowND.netType, nowND);
                        break;
                    case 132:
                        doUPDATA_ISLEITAI_HINT_OL(nowND);
                        break;
                    case 133:
                        doReceiveUpdateGetExpEventOl(nowND);
                        break;
                    case 134:
                        doEQUIP_ALL_EVENT_OL(nowND);
                        break;
                    case 135:
                        doUNEQUIP_ALL_EVENT_OL(nowND);
                        break;
                    case 138:
                        doReceiveGetEventScript(nowND);
                        break;
                    case 139:
                        doReceiveGetNpcAreaOl(nowND);
                        break;
                    case 140:
                        doSYSTEM_INFO_OL(nowND);
                        break;
                    case 141:
                        doGetShopMonsterOl(nowND);
                        break;
                    case 144:
                        doUPDATE_ITEM_ISINUSE_OL(nowND);
                        break;
                    case 145:
                        doADD_CHENGHAO2_OL(nowND);
                        break;
                    case 146:
                        doTOUXIAN_LEVELUP_OL(nowND);
                        break;
                    case 149:
                        doFIND_PATH_OL(nowND);
                        break;
                    case 150:
                        doFIND_ONE_MAP_PATH_OL(nowND);
                        break;
                    case 156:
                        doGET_MONSTER_INTRO_OL(nowND);
                        break;
                    case 164:
                        mailModle.doGET_MAIL_FUJIAN_OL(nowND);
                        break;
                    case 165:
                        doGET_RANDOM_LIBAO_OL(nowND);
                        break;
                    case 166:
                        doGET_TASK_INTRO_OL(nowND);
                        break;
                    case 167:
                        doGET_CHENGHAO_INTRO_OL(nowND);
                        break;
                    case 168:
                        doSET_FOLLOWMONSTER_OL(nowND);
                        break;
                    case 169:
                        mailModle.doDEL_ALL_MAIL_OL(nowND);
                        break;
                    case 170:
                        mailModle.doGET_NEW_MAIL_OL(nowND);
                        break;
                    case 171:
                        doReceiveUpdateNengliangkuaiOl(nowND);
                        break;
                    case 172:
                        // Handled entirely here by calling robotol_init.goBack. The payload is
                        // opened but never read in this method. Types 305, 413, 468 and 681 do the
                        // same.
                        robotol_init.goBack();
                        break;
                    case 173:
                        doGET_MONSTERATT_LIST_OL(nowND);
                        break;
                    case 174:
                        doGET_SELL_PRICE_OL(nowND);
                        break;
                    case 175:
                    case 176:
                        // Types 175 and 176 share one handler.
                        doVIEW_MANATT_INFO_OL(nowND);
                        break;
                    case 177:
                        doGET_ROBOT_RANK_OL(nowND);
                        break;
                    case 178:
                        doGET_PLAYER_RANK_OL(nowND);
                        break;
                    case 179:
                        doUSE_ITEM_ALL_ALIVE(nowND);
                        break;
                    case 182:
                        doGET_CHAT_INFO(nowND);
                        break;
                    case 183:
                        doATTACK_SCREEN_DO_OL(nowND);
                        break;
                    case 184:
                        doATTACK_SCREEN_BACK_OL(nowND);
                        break;
                    case 185:
                        askInit = -1;
                        doFIGHT_OVER_OL(nowND);
                        break;
                    case 186:
                        doSET_TEAM_POSITION(nowND);
                        break;
                    case 187:
                        doINVITE_ADDTEAM_ANSWER_OK(nowND);
                        break;
                    case 188:
                        doEXIT_TEAM_SERVERBACK_OL(nowND);
                        break;
                    case 189:
                        doEXIT_TEAM_OL(nowND);
                        break;
                    case 190:
                        doAPPLY_ADDTEAM_APPLY(nowND);
                        break;
                    case 191:
                        // Parked in askManualHintDataVec, like type 58.
                        askManualHintDataVec.addElement(nowND);
                        break;
                    case 192:
                        doAPPLY_ADDTEAM_ANSWER_OK(nowND);
                        break;
                    case 193:
                        doGOTO_ATTACK_OK_OL(nowND);
                        // Besides its handler, type 193 sets genData.isCanSending to 1. It is the
                        // only dispatched type in this switch that does so.
                        genData.isCanSending = 1;
                        break;
                    case 197:
                        doUPDATE_PLAYER_ISLOST(nowND);
                        break;
                    case 198:
                        doGET_MONSTER_TEC_OL(nowND);
                        break;
                    case 200:
                        doGET_MAN_TEC_OL(nowND);
                        break;
                    case 204:
                        doSET_GO_ATTACK_OL(nowND);
                        break;
                    case 205:
                        doADD_PKDATA_OL(nowND);
                        break;
                    case 206:
                        doUPDATE_PK_LIST_OL(nowND);
                        break;
                    case 207:
                        doDEL_PKDATA_OL(nowND);
                        break;
                    case 208:
                        doGOTO_LEITAISTATE_OL(nowND);
                        break;
                    case 210:
                        doEXIT_LEITAI_EVENT_OL(nowND);
                        break;
                    case 215:
                        doUPDATE_BIGMAPARRAY_OL(nowND);
                        break;
                    case 217:
                    // Types 217 and 229 reuse the same handler as type 190.
                    case 229:
                        doAPPLY_ADDTEAM_APPLY(nowND);
                        break;
                    case 218:
                        // Parked in askManualHintDataVec, like type 58.
                        askManualHintDataVec.addElement(nowND);
                        break;
                    case 219:
                        doADD_TEACHER_ANSWER_OK(nowND);
                        break;
                    case 220:
                        doVIEW_SHITU_OL(nowND);
                        break;
                    case 221:
                        doDEL_TEACHER_OL(nowND);
                        break;
                    case 222:
                        doDEL_TUDI_OL(nowND);
                        break;
                    case 223:
                        doGET_PERSONAL_INTRO_OL(nowND);
                        break;
                    case 224:
                        doSET_PERSONAL_INTRO_OL(nowND);
                        break;
                    case 226:
                        doREVIEW_JIANDING_OL(nowND);
                        break;
                    case 227:
                        doJIANDING_OK_OL(nowND);
                        break;
                    case 230:
                        // Parked in askManualHintDataVec, like type 58.
                        askManualHintDataVec.addElement(nowND);
                        break;
                    case 231:
                        doDO_MARRY_ANSWER_OK_OL(nowND);
                        break;
                    case 232:
                        doDEL_ITEM_BACKGROUND_OL(nowND);
                        break;
                    case 233:
                        doUPDATE_MARRAY_DATA_OL(nowND);
                        break;
                    case 234:
                        doGET_PEIOU_INFO_OL(nowND);
                        break;
                    case 235:
                        doFLY_TO_PEIOU_OL(nowND);
                        break;
                    case 236:
                        doDO_GEN_EVENT_OL(nowND);
                        break;
                    case 237:
                        doDO_LIHUN_OL(nowND);
                        break;
                    case 238:
                        doBANGDING_ITEM_OL(nowND);
                        break;
                    case 239:
                    // Types 239 and 452 share one handler.
                    case 452:
                        doGET_TEC_PRICE_LIST_OL(nowND);
                        break;
                    case 240:
                    // Types 240 and 621 share one handler.
                    case 621:
                        doBUY_TEC_OL(nowND);
                        break;
                    case 241:
                        doGET_SEL_AWARD_LIST_OL(nowND);
                        break;
                    case 243:
                        doGET_MAN_EXP_OL(nowND);
                        break;
                    case 245:
                        doGET_FOOTMEN_LIST_OL(nowND);
                        break;
                    case 246:
                        doBUY_FOOTMEN_OL(nowND);
                        break;
                    case 247:
                        doADD_SCORE_EVENT_OL(nowND);
                        break;
                    case 248:
                        doXQ_EQUIP_OL(nowND);
                        break;
                    case 249:
                        doREGISTER_GAME_OL(nowND);
                        break;
                    case 250:
                        doLOGIN_GAME_OL(nowND);
                        break;
                    case 251:
                        doUPDATE_MANLEVEL_OL(nowND);
                        break;
                    case 260:
                        doUPDATE_BAG_COUNT_OL(nowND);
                        break;
                    case 261:
                        doUPDATE_MONSTER_ITEM_USECOUNT_OL(nowND);
                        break;
                    case 262:
                    // Types 262 and 297 share a handler that is passed the netType.
                    case 297:
                        doGET_MONSTERTEC_INTRO_OL(nowND, nowND.netType);
                        break;
                    case 263:
                        doGET_UNGET_TASK_OL(nowND);
                        break;
                    case 264:
                        doALL_MONSTER_ALIVE_OL(nowND);
                        break;
                    case 265:
                        doGET_ITEM_BACKGROUND_OL(nowND);
                        break;
                    case 267:
                        doENTER_GEZITASK_OL(nowND);
                        break;
                    case 269:
                        doEXIT_GEZITASK_OL(nowND);
                        break;
                    case 271:
                        doUPDATE_GEZI_OL(nowND);
                        break;
                    case 272:
                        doMY_UPDATE_GEZI_OL(nowND);
                        break;
                    case 273:
                        doUPDATE_CURRENTEVENTID_OL(nowND);
                        break;
                    case 275:
                        doGET_RANDOM_NAME_OL(nowND);
                        break;
                    case 276:
                        doGET_ALLREPAIR_PRICE_OL(nowND);
                        break;
                    case 277:
                        doDO_ALLREPAIR_OL(nowND);
                        break;
                    case 278:
                        doGET_ONEREPAIR_PRICE_OL(nowND);
                        break;
                    case 279:
                        doDO_ONEREPAIR_OL(nowND);
                        break;
                    case 280:
                        doDO_OL_EVENT_OL(nowND);
                        break;
                    case 281:
                        doASK_PAY_MANUAL_EVENT_OL(nowND);
                        break;
                    case 282:
                        // Goes back only when robotol_init.currentState is 267. In any other state
                        // the message has no effect.
                        if (robotol_init.currentState == 267) {
                            robotol_init.goBack();
                            break;
                        }
                        break;
                    case 283:
                        doDEL_MONSTER_BACK_OL(nowND);
                        break;
                    case 285:
                        doNOTHING_OL(nowND);
                        break;
                    case 286:
                        doTASK_CANFINISH_HINT_OL(nowND);
                        break;
                    case 287:
                        doUPDATE_ITEM_V_OL(nowND);
                        break;
                    case 288:
                        // isBigEvent is set before ckBigEventHint(0) runs, so that call already
                        // sees the flag at 1.
                        gameCanvas.isBigEvent = 1;
                        gameCanvas.ckBigEventHint(0);
                        break;
                    case 289:
                        doGET_CHATINFO_LIST_OL(nowND);
                        break;
                    case 290:
                        doGET_ITEMTAOBAO_LIST_OL(nowND);
                        break;
                    case 291:
                        doGET_MONSTERTAOBAO_LIST_OL(nowND);
                        break;
                    case 292:
                        doREAD_TAOBAOMONSTER_OL(nowND);
                        break;
                    case 293:
                        doADD_DREAMMONSTER_EVENT_OL(nowND);
                        break;
                    case 294:
                        doDEL_DREAMMONSTER_EVENT_OL(nowND);
                        break;
                    case 295:
                    // Types 295 and 296 share a handler that is passed the netType.
                    case 296:
                        doGET_MONSTERTAOBAO_SEARCH_INFO(nowND, nowND.netType);
                        break;
                    case 299:
                        doUPDATE_AUTOTECID_OL(nowND);
                        break;
                    case 300:
                        doUPDATE_INITMONSTER_VEC_OL(nowND);
                        break;
                    case 302:
                        doGET_SHOP_LIST_OL(nowND);
                        break;
                    case 303:
                        doGET_SHOP_TYPE_DETAIL_OL(nowND);
                        break;
                    case 304:
                    // Types 304 and 441 share one handler.
                    case 441:
                        LianMengModule.doGET_LIANMENG_LIST_OL(nowND);
                        break;
                    case 305:
                        robotol_init.goBack();
                        break;
                    case 306:
                        LianMengModule.doDEL_LIANMENG_OL(nowND);
                        break;
                    case 307:
                        doUPDATE_MYLIANMENGDATA_OL(nowND);
                        break;
                    case 311:
                        LianMengModule.doGET_LIANMENG_DETAIL_OL(nowND);
                        break;
                    case 312:
                        LianMengModule.doGET_LIANMENGMEMBER_OL(nowND);
                        break;
                    case 313:
                        LianMengModule.doGET_TEMPLMMEMBER_LIST_OL(nowND);
                        break;
                    case 314:
                    case 315:
                        doNEWMEMBER_OL(nowND);
                        break;
                    case 316:
                        // This handler takes no argument; the payload stream is still opened and
                        // closed around it. Types 370, 422, 423, 426, 620 and 622 are handled the
                        // same way.
                        LianMengModule.doKICK_LIANMENGMEMBER_OL();
                        break;
                    case 319:
                        LianMengModule.doTUICHU_LIANMENG_OL(nowND);
                        break;
                    case 320:
                        LianMengModule.doUPDATE_LMGONGGAO_OL(nowND);
                        break;
                    case 321:
                    // Types 321, 345 and 371 all go to the same handler.
                    case 345:
                    case 371:
                        LianMengModule.doENTER_LIANMENG_OL(nowND);
                        break;
                    case 322:
                        LianMengModule.doGET_LIANMENGJZ_OL(nowND);
                        break;
                    case 323:
                        LianMengModule.doLIANMENGJZ_LEVELUP_OL(nowND);
                        break;
                    case 324:
                        LianMengModule.doLIANMENG_JUANZENG_OL(nowND);
                        break;
                    case 325:
                        LianMengModule.doCAIJI_OL(nowND);
                        break;
                    case 328:
                        doUPDATE_PLAYER_ATTACK_COUNT(nowND);
                        break;
                    case 331:
                        // goBack runs before the three fields below are reset, so anything goBack
                        // does still sees their old values. Afterwards gameCanvas.addLianmengName
                        // and LianMengModule.str_lianMeng_content are null and LianMengModule.isW
                        // is 1.
                        robotol_init.goBack();
                        gameCanvas.addLianmengName = null;
                        LianMengModule.str_lianMeng_content = null;
                        LianMengModule.isW = 1;
                        break;
                    case 332:
                        doGET_ADD_LIANMENINTRO_OL(nowND);
                        break;
                    case 333:
                        doRELEASE_MONSTER_ITEM_OL(nowND);
                        break;
                    case 338:
                        doGET_OLDAYS_JL_HINT_OL(nowND);
                        break;
                    case 339:
                        doCALL_OPEN_MONSTER_OL(nowND);
                        break;
                    case 340:
                        doUPDATE_MONSTER_OL(nowND);
                        break;
                    case 344:
                        doLOSE_TEC_OL(nowND);
                        break;
                    case 346:
                        doUPDATE_ZHANCHANGSORE_OL(nowND);
                        break;
                    case 347:
                        doGET_SORTLM_LIST_OL(nowND);
                        break;
                    case 349:
                        LianMengModule.doSET_LMINFO_OTHER_OL(nowND);
                        break;
                    case 354:
                        doUPDATE_VIP_OL(nowND);
                        break;
                    case 361:
                        mailModle.doReceiveGetMailBoxOl(nowND);
                        break;
                    case 362:
                        doUPDATE_MAPOBJPATH_OL(nowND);
                        break;
                    case 363:
                        doEQUIP_MODLE_ITEM_OL(nowND);
                        break;
                    case 364:
                    // Types 364 and 368 share one handler.
                    case 368:
                        doUNEQUIP_MODLE_ITEM_OL(nowND);
                        break;
                    case 365:
                        doEQUIP_PLAYER_ITEM_OL(nowND);
                        break;
                    case 366:
                        doUNEQUIP_PLAYER_ITEM_OL(nowND);
                        break;
                    case 367:
                        doEQUIP_CAR_ITEM_OL(nowND);
                        break;
                    case 369:
                        doVIEW_OL_MONSTERINFO_OL(nowND);
                        break;
                    case 370:
                        otherUiModule.doUPDATE_MARRAYSTR_OL();
                        break;
                    case 372:
                        houseManage.doGET_HOUSEELEMENT_LIST_OL(nowND);
                        break;
                    case 373:
                        houseManage.doDEL_HOUSEELEMENT_OL(nowND);
                        break;
                    case 375:
                        doDEL_NPC_OL(nowND);
                        break;
                    case 376:
                        doGET_CANGKU_ITEM_LIST_OL(nowND);
                        break;
                    case 377:
                        doADD_CANGKU_ITEM_OL(nowND);
                        break;
                    case 378:
                        doREMOVE_CANGKU_ITEM_OL(nowND);
                        break;
                    case 379:
                        doDEL_CANGKU_ITEM_OL(nowND);
                        break;
                    case 380:
                        doGET_CHENGHAO_LIST_OL(nowND);
                        break;
                    case 381:
                        doGET_CHENGJIU_LIST_OL(nowND);
                        break;
                    case 382:
                    // Types 382 and 383 share one handler.
                    case 383:
                        doGET_TYPE_CHENGJIU_LIST_OL(nowND);
                        break;
                    case 384:
                    // Types 384 and 385 share one handler.
                    case 385:
                        doEQUIP_CHENGHAO_OL(nowND);
                        break;
                    case 386:
                        doGET_CHENGHAO_OL(nowND);
                        break;
                    case 387:
                        doGET_ALL_CANGETCHENGHAO_OL(nowND);
                        break;
                    case 388:
                        photoManage.doVIEW_PHOTO_LIST_OL(nowND);
                        break;
                    case 389:
                        photoManage.doREAD_PHOTO_DATA_OL(nowND);
                        break;
                    case 390:
                        photoManage.doGET_PHOTOGRAPH_LIST_OL(nowND);
                        break;
                    case 391:
                    // Types 391 and 392 share one handler.
                    case 392:
                        photoManage.doADD_PHOTO_OL(nowND);
                        break;
                    case 393:
                        photoManage.doVIEW_PHOTO_REVIEW_OL(nowND);
                        break;
                    case 394:
                        photoManage.doADD_PHOTO_REVIEW_OL(nowND);
                        break;
                    case 395:
                        photoManage.doDEL_PHOTO_REVIEW_OL(nowND);
                        break;
                    case 396:
                    case 397:
                    // Types 396, 397 and 398 all go to the same handler.
                    case 398:
                        photoManage.doDO_GOOD_OL(nowND);
                        break;
                    case 400:
                        doAddBlackName(nowND);
                        break;
                    case 401:
                        // Same handler as type 26, with a different fixed message text.
                        friendManage.doReceiveDelFriendEvent(nowND, "已经从黑名单中删除");
                        break;
                    case 403:
                        houseManage.doUPDATE_MYHOUSE_ELEMENTID_OL(nowND);
                        break;
                    case 404:
                        houseManage.doREFRESH_MAP_OL(nowND);
                        break;
                    case 405:
                        doUPDATE_CURRENT_PET_OL(nowND);
                        break;
                    case 406:
                        doSET_CURRENT_PET_OL(nowND);
                        break;
                    case 407:
                        doJIPIN_OL(nowND);
                        break;
                    case 408:
                        doEQUIP_DIAOWEN_OL(nowND);
                        break;
                    case 409:
                        doUNEQUIP_DIAOWEN_OL(nowND);
                        break;
                    case 411:
                        doUPDATE_NPC_OL(nowND);
                        break;
                    case 412:
                        doSELECT_ZHONGZI_OL(nowND);
                        break;
                    case 413:
                        robotol_init.goBack();
                        break;
                    case 414:
                        doGet_VIEW_MY_ZOO_LIST(nowND);
                        break;
                    case 415:
                        doGet_VIEW_MY_PET_ZOOINFO_OL(nowND);
                        break;
                    case 416:
                        doGet_FIND_ZOO_OL(nowND);
                        break;
                    case 417:
                        doGet_ZOO_DRIVE_AWAY_OLL(nowND);
                        break;
                    case 418:
                        doGet_ZOO_GET_BACK_OL(nowND);
                        break;
                    case 420:
                        LianMengModule.doUPDATE_LIANMENG_ZHIWEI_OL(nowND);
                        break;
                    case 421:
                        LianMengModule.doUPDATE_LIANMENG_NAME_OL(nowND);
                        break;
                    case 422:
                        LianMengModule.doZHUANRANG_LIANMENG_OL();
                        break;
                    case 423:
                        LianMengModule.doGOTO_VIEW_LMJZ_OL();
                        break;
                    case 424:
                        ViewAttackScreen.doVIEW_FIGHT_OL(nowND);
                        break;
                    case 426:
                        ViewAttackScreen.doEXIT_VIEW_FIGHT_OL();
                        break;
                    case 427:
                        // Type 427 is applied through the same handler as type 184, but only while
                        // ViewAttackScreen.isInViewFight is true. Otherwise it is discarded.
                        if (ViewAttackScreen.isInViewFight) {
                            doATTACK_SCREEN_BACK_OL(nowND);
                            break;
                        }
                        break;
                    case 428:
                        doGET_XD_FOOTMEN_LIST_OL(nowND);
                        break;
                    case 429:
                        doUPDATE_TASK_ALLREADYCOUNT_OL(nowND);
                        break;
                    case 430:
                        doCALL_WAIT_STATE_OL(nowND);
                        break;
                    case 431:
                        doGET_NEW_TAOBAO_MENU_LIST_OL(nowND);
                        break;
                    case 432:
                        doPUT_NEW_TAOBAO_ON_SELL(nowND);
                        break;
                    case 433:
                        doSEARCH_NEW_TAOBAO_OL(nowND);
                        break;
                    case 435:
                        doPUT_NEW_TAOBAO_OFF_SELL_OL(nowND);
                        break;
                    case 436:
                        doVIEW_MY_SELL_OL(nowND);
                        break;
                    case 437:
                        doBUY_PAIMAI_OL(nowND);
                        break;
                    case 438:
                        doBUY_ONEPRICE_OL(nowND);
                        break;
                    case 439:
                        doVIEW_MY_PAIMAI_OL(nowND);
                        break;
                    case 440:
                        houseManage.doUPDATE_CURRENTMAPELEMENTVECARRAY_OL(nowND);
                        break;
                    case 442:
                        doITEM_HECHENG_OL(nowND);
                        break;
                    case 443:
                        doGET_HD_LIST_OL(nowND);
                        break;
                    case 444:
                        doGET_HD_CONTENT_OL(nowND);
                        break;
                    case 447:
                        houseManage.doADD_NPC_OL(nowND);
                        break;
                    case 448:
                    case 449:
                    // Types 448, 449 and 456 all go to the same handler.
                    case 456:
                        doGET_JINGLIAN_OL(nowND);
                        break;
                    case 450:
                        doREINIT_SCENCE_OL(nowND);
                        break;
                    case 451:
                        doDEL_TASK_FROM_HINTVEC_OL(nowND);
                        break;
                    case 453:
                        playerZongheInfoManage.doGET_PLAYER_INFO_OL(nowND);
                        break;
                    case 454:
                        doUPDATE_ATTPOINT_OL(nowND);
                        break;
                    case 455:
                        doUPDATE_ADD_ATTPOINT_OL(nowND);
                        break;
                    case 457:
                        doGET_DZJL_SHAIXUANMENU_OL(nowND);
                        break;
                    case 459:
                        doVIEW_FFL_AWARD_LIST_OL(nowND);
                        break;
                    case 460:
                        doDO_OPEN_FFL_OL(nowND);
                        break;
                    case 463:
                        doGET_PAY_INTRO_OL(nowND);
                        break;
                    case 464:
                        doGET_FUBEN_LIST_OL(nowND);
                        break;
                    case 465:
                        doGET_FUBEN_DETAIL_OL(nowND);
                        break;
                    case 467:
                    // Types 467 and 469 share one handler.
                    case 469:
                        doGET_BAOZHANG_POS_OL(nowND);
                        break;
                    case 468:
                        robotol_init.goBack();
                        break;
                    case 470:
                        doGET_ZHUAGUI_TASK_OL(nowND);
                        break;
                    case 471:
                        doDEL_ZHUAGUI_TASK_OL(nowND);
                        break;
                    case 472:
                        doGET_TUJIAN_LIST_OL(nowND);
                        break;
                    case 473:
                        doGET_JINGJIE_INFO_OL(nowND);
                        break;
                    case 474:
                        doSET_JINGJIE_EXP_OL(nowND);
                        break;
                    case 476:
                        doGET_PETHECHENG_ITEMIDARRAY_OL(nowND);
                        break;
                    case 477:
                        doDO_PETHECHENG_OL(nowND);
                        break;
                    case 478:
                        doADD_TUJIANLEVEL_OL(nowND);
                        break;
                    case 479:
                        doDIAOWEN_TUNSHI_OL(nowND);
                        break;
                    case 480:
                    // Types 480 and 481 share one handler.
                    case 481:
                        doGOTO_USEPETITEMU_OL(nowND);
                        break;
                    case 482:
                        doSET_FOLLOW_MONSTER_OL(nowND);
                        break;
                    case 483:
                        doUPDATE_FOLLOW_MONSTER_INDEX_OL(nowND);
                        break;
                    case 484:
                        doGET_HD_LIST_XD_OL(nowND);
                        break;
                    case 485:
                        doGET_HD_CONTENT_XD_OL(nowND);
                        break;
                    case 486:
                        doGET_HYD_AWARD_OL(nowND);
                        break;
                    case 488:
                    // Types 488 and 490 share one handler.
                    case 490:
                        doDO_QIANDAO_OL(nowND);
                        break;
                    case 489:
                        doGET_DATE_LIST_OL(nowND);
                        break;
                    case 491:
                        doVIEW_RILIHD_OL(nowND);
                        break;
                    case 492:
                        doVIEW_LMCANGKU_LIST_OL(nowND);
                        break;
                    case 493:
                        doPUT_ONSELL_INTO_LMCANGKU_OL(nowND);
                        break;
                    case 494:
                        doPUT_OFFSELL_FROM_LMCANGKU_OL(nowND);
                        break;
                    case 495:
                        doBUY_LMCANGKU_OL(nowND);
                        break;
                    case 496:
                        doDO_LEVELUP_OL(nowND);
                        break;
                    case 497:
                        doOPEN_DADISHU_OL(nowND);
                        break;
                    case 498:
                        doCLOSE_DADISHU_OL(nowND);
                        break;
                    case 499:
                        doGET_RANK_ID_LIST_OL(nowND);
                        break;
                    case 500:
                        doGET_RANK_PLAYER_LIST_OL(nowND);
                        break;
                    case 501:
                        doGET_VIP_LEVEL_INFO_OL(nowND);
                        break;
                    case 502:
                        doGET_VIP_AWARD_OL(nowND);
                        break;
                    case 503:
                        doSYS_ADD_BODY_POINT_OL(nowND);
                        break;
                    case 504:
                        doADD_ITEM_HINT_OL(nowND);
                        break;
                    case 505:
                        doDEL_ITEM_HINT_OL(nowND);
                        break;
                    case 506:
                        doUPDATE_ALL_ITEMHINTID_OL(nowND);
                        break;
                    case 507:
                        doDO_FREE_CHOUQIAN_OL(nowND);
                        break;
                    case 508:
                        doINIT_SHENXIANMONSTER_VEC_OL(nowND);
                        break;
                    case 509:
                        doGET_CHOUAIQNINFO_OL(nowND);
                        break;
                    case 511:
                        doSET_SHENXIAN_FIGHT_OL(nowND);
                        break;
                    case 512:
                        doGET_MONSTER_XIANYUAN_INTRO_OL(nowND);
                        break;
                    case 513:
                        doDEL_SHENXIAN_OL(nowND);
                        break;
                    case 514:
                        doGET_MONSTER_XIANYUANPOINT_OL(nowND);
                        break;
                    case 515:
                        doGET_SHENXIAN_JINHUA_LIST_OL(nowND);
                        break;
                    case 516:
                        doD0_SHENXIAN_JINHUA_OL(nowND);
                        break;
                    case 517:
                        doUPDATE_MONSTER_XIUWEI_OL(nowND);
                        break;
                    case 518:
                    // Types 518 and 519 share one handler.
                    case 519:
                        doGET_SHENXIANPOS_OL(nowND);
                        break;
                    case 521:
                        doGOTO_JIANDING_OL(nowND);
                        break;
                    case 522:
                        doDO_JIANDING_OL(nowND);
                        break;
                    case 523:
                        doGET_CAN_ADD_STONE_OL(nowND);
                        break;
                    case 524:
                        doDO_XQ_OL(nowND);
                        break;
                    case 525:
                        doUPDATE_ITEM_XQINFO_OL(nowND);
                        break;
                    case 526:
                        doPUT_OFF_STONE_OL(nowND);
                        break;
                    case 527:
                        doGET_GUJIA_MAPID_INFO_OL(nowND);
                        break;
                    case 529:
                        doUPDATE_5BEIEXP_MIN_OL(nowND);
                        break;
                    case 530:
                        doUPDATE_PLAYER_MENPAIID_OL(nowND);
                        break;
                    case 531:
                        doINIT_MINI_TASK_HINT_OL(nowND);
                        break;
                    case 532:
                        doUPDATE_MINI_TASK_HINT_OL(nowND);
                        break;
                    case 533:
                        doDEL_MINI_TASK_HINT_OL(nowND);
                        break;
                    case 534:
                        doUPDATE_NEW_MAIL_COUNT_OL(nowND);
                        break;
                    case 535:
                        doUPDATE_GET_SHENXIAN_COUNT_OL(nowND);
                        break;
                    case 538:
                        doDO_MAP_JUMP_OL(nowND);
                        break;
                    case 539:
                        doGET_CURRENT_BIGMAP_XY_OL(nowND);
                        break;
                    case 540:
                        doUPDATE_PLAYERPHYSICAL_OL(nowND);
                        break;
                    case 541:
                        doUPDATE_DEL_TASK_OL(nowND);
                        break;
                    case 542:
                        doUPDATE_OWNCHAT_COUNT_OL(nowND);
                        break;
                    case 543:
                        doINIT_OPEN_PET_POS_ITEMID_OL(nowND);
                        break;
                    case 544:
                        doDO_OPEN_PET_POS_OL(nowND);
                        break;
                    case 545:
                        doGET_WHATTODO_OL(nowND);
                        break;
                    case 546:
                        doGET_SHENXIAN_SORT_LIST_OL(nowND);
                        break;
                    case 547:
                        doVIEW_CHAT_TASK_OL(nowND);
                        break;
                    case 548:
                        doSTART_TIME_COUNT_DOWN_OL(nowND);
                        break;
                    case 549:
                        doVIEW_GET_TASK_DETAIL_XD_OL(nowND);
                        break;
                    case 550:
                        doUPDATE_NEWFRIENDCOUNT_OL(nowND);
                        break;
                    case 551:
                        mailModle.doVIEW_HAVE_SEND_MAIL_OL(nowND);
                        break;
                    case 552:
                        mailModle.doGET_ALL_MAIL_FUJIAN_OL(nowND);
                        break;
                    case 553:
                        doGET_ALL_REPAIR_PRICE_XD_OL(nowND);
                        break;
                    case 554:
                        doDO_ALL_REPAIR_XD_OL(nowND);
                        break;
                    case 555:
                        funOpenManage.doUPDATE_FUN_OPEN_OL(nowND);
                        break;
                    case 557:
                        photoManage.doREAD_BIG_PHOTO_DATA_OL(nowND);
                        break;
                    case 558:
                        doUPDATE_FUMENPAI_NAME_OL(nowND);
                        break;
                    case 559:
                        teamManage.doUPDATE_INTEAM_INFO_OL(nowND);
                        break;
                    case 560:
                    case 562:
                    case 563:
                    // Types 560 and 562 to 566 all end in teamManage.doLEAVE_TEAM_XD_OL; type 561
                    // between them takes its own path.
                    case 564:
                    case 565:
                    case 566:
                        teamManage.doLEAVE_TEAM_XD_OL(nowND);
                        break;
                    case 561:
                        // Handled here with a single call, passing the fixed argument 20; the
                        // payload is not read in this method.
                        gameCanvas.goBackAll(20);
                        break;
                    case 567:
                        askManualHintDataVec.addElement(nowND);
                        break;
                    case 568:
                        // goBack runs before any field is read. The fields below are read with
                        // Tool.readInt8 and Tool.readInt32 from genData.saveData at
                        // genData.pindex, bounded by nowND.len, not from Tool.t_data.
                        robotol_init.goBack();
                        // The first value read is discarded; only the second byte, State, decides
                        // the branch.
                        Tool.readInt8(genData.saveData, genData.pindex, nowND.len);
                        byte State = Tool.readInt8(genData.saveData, genData.pindex, nowND.len);
                        // Any State other than 1 hands the same message to doATTACK_SCREEN_DO_OL,
                        // the handler type 183 uses.
                        if (State != 1) {
                            doATTACK_SCREEN_DO_OL(nowND);
                            break;
                        } else {
                            // oldHuihe is compared with currentAttackHuihe - 1. Example: with
                            // currentAttackHuihe 5 and oldHuihe 4 they match, so nothing more
                            // happens. With oldHuihe 2, the old state is saved, currentAttackHuihe
                            // becomes 3, and sendMakeFriendAnswer(568, 2, zidong) is sent.
                            int oldHuihe = Tool.readInt32(genData.saveData, genData.pindex, nowND.len);
                            byte zidong = Tool.readInt8(genData.saveData, genData.pindex, nowND.len);
                            if (oldHuihe != gameAttack.currentAttackHuihe - 1) {
                                // The old state is saved before the counter is changed, and only
                                // when there is a mismatch.
                                robotol_init.saveOldState();
                                // The cast keeps only the low 8 bits, so an oldHuihe of 127 gives
                                // -128.
                                gameAttack.currentAttackHuihe = (byte) (oldHuihe + 1);
                                // The value sent is the new currentAttackHuihe minus 1, which
                                // equals oldHuihe whenever oldHuihe + 1 fits in a byte. zidong is
                                // passed on unchanged.
                                sendMakeFriendAnswer(568, gameAttack.currentAttackHuihe - 1, zidong);
                            }
                            break;
                        }
                    case 569:
                        doGET_MY_ZHENFALIST_OL(nowND);
                        break;
                    case 570:
                        doGET_NEXTLEVEL_ZHENFAATT_OL(nowND);
                        break;
                    case 571:
                        doUSE_ZHENFA_OL(nowND);
                        break;
                    case 572:
                        doCLOSE_ZHENFA_OL(nowND);
                        break;
                    case 573:
                        doDO_ZHENFA_LEVEL_UP_OL(nowND);
                        break;
                    case 575:
                        doADD_JINGJIE_ATT_OL(nowND);
                        break;
                    case 576:
                        doENTER_PETHECHENG_OL(nowND);
                        break;
                    case 577:
                        doUPDATE_TAOBAOPER_OL(nowND);
                        break;
                    case 578:
                        doEQUIP_JINGPO_ITEM_OL(nowND);
                        break;
                    case 579:
                        doPUTOFF_JINGPO_ITEM_OL(nowND);
                        break;
                    case 580:
                        doUPDATE_PLAYERNAMEINFO_OL(nowND);
                        break;
                    case 581:
                        doUPDATE_ITEM_TZGETCOUNT_OL(nowND);
                        break;
                    case 582:
                        doUPDATE_HINTEFFECT_OL(nowND);
                        break;
                    case 583:
                        doGET_XDCHENGHAO_LIST_OL(nowND);
                        break;
                    case 584:
                        doEQUIP_XDCHENGHAO_OL(nowND);
                        break;
                    case 585:
                        doUNEQUIP_XDCHENGHAO_OL(nowND);
                        break;
                    case 586:
                        doGET_MYXL_LIST_OL(nowND);
                        break;
                    case 587:
                        doGET_SHENXIANTEC_INTROL_OL(nowND);
                        break;
                    case 588:
                        doGET_GAMEVERSION_OL(nowND);
                        break;
                    case 589:
                        doDOWN_APK_OL(nowND);
                        break;
                    case 590:
                        doUPDATE_ZXJL_HINT_OL(nowND);
                        break;
                    case 591:
                        doGET_ZXJL_SHOW_OL(nowND);
                        break;
                    case 592:
                        doGET_ZXJL_OL(nowND);
                        break;
                    case 593:
                        doGET_XL_SHOP_OL(nowND);
                        break;
                    case 594:
                        doBUY_XL_SHOP_OL(nowND);
                        break;
                    case 595:
                        doGET_ITEM_COMPAIR_OL(nowND);
                        break;
                    case 596:
                        doSHOW_GETAWARD_EFFECT_OL(nowND);
                        break;
                    case 597:
                        doGET_UNROTATEANIPATHARRAY_OL(nowND);
                        break;
                    case 599:
                        doSET_AUTO_FIGHT_OL(nowND);
                        break;
                    case 600:
                        doUPDATE_ZHENFANAME_OL(nowND);
                        break;
                    case 601:
                        doUPDATE_FIGHT_WINLOSE_NPCINFO(nowND);
                        break;
                    case 604:
                        multyThreadDownFile.doGET_DOWN_FILE_INFO(nowND);
                        break;
                    case 606:
                        doSET_IN_FUBEN_MAP(nowND);
                        break;
                    case 607:
                        doDEL_ALL_MINITASK_OL(nowND);
                        break;
                    case 609:
                        doUPDATE_TDLQ_TIME_OL(nowND);
                        break;
                    case 610:
                        doGET_LEVEL_AWARDLIST_OL(nowND);
                        break;
                    case 611:
                        doDO_GET_LEVELAWARD_OL(nowND);
                        break;
                    case 612:
                        doGET_QIANDAO_AWARDLIST_OL(nowND);
                        break;
                    case 613:
                        doGET_SHENGHUO_INFO_OL(nowND);
                        break;
                    case 614:
                        doUPDATE_FULI_HINT_OL(nowND);
                        break;
                    case 617:
                        biManage.doUPDATE_PENID_OL(nowND);
                        break;
                    case 618:
                        gameAttack.doUPDATE_PLAYER_FIGHT_STATE_OL(nowND);
                        break;
                    case 619:
                        funOpenManage.doSHOW_OPENFUN_OL(nowND);
                        break;
                    case 620:
                        // Called without the message; the streams are still opened and closed
                        // around it.
                        doCANCLE_AUTO_OL();
                        break;
                    case 622:
                        doNEED_FINISH_ZHUAGUI_JUMP_OL();
                        break;
                    case 623:
                        // Only a flag is set; the payload is ignored. Type 628 below works the
                        // same way with gameCanvas.pkJump.
                        gameCanvas.isTaskOver = true;
                        break;
                    case 624:
                        doUPDATE_CHI_OL(nowND);
                        break;
                    case 627:
                        doEXP_UP_SHOW_OL(nowND);
                        break;
                    case 628:
                        gameCanvas.pkJump = true;
                        break;
                    case 629:
                        doINIT_CANNOT_OWNER_USE_TECIDARRAY(nowND);
                        break;
                    case 630:
                        doGET_STATE_INTRO_OL(nowND);
                        break;
                    case 631:
                        doSEND_SYS_MAIL_OL(nowND);
                        break;
                    case 632:
                        doNORMAL_SYS_INFO_OL(nowND);
                        break;
                    case 633:
                        doBACK_GET_SHENXIAN_OL(nowND);
                        break;
                    case 635:
                        doGET_CHONGZHI_LIST_OL(nowND);
                        break;
                    case 636:
                        doUPDATE_SHENXIAN_ISCANJINHUA_OL(nowND);
                        break;
                    case 637:
                        doUPDATE_HIGHERMEMBER_INFO_OL(nowND);
                        break;
                    case 639:
                        doUPDATE_LIANMENGINFO_OL(nowND);
                        break;
                    case 640:
                        doUPDATE_ISFIRSTPAY_OL(nowND);
                        break;
                    case 641:
                        LianMengModule.doBANGHUI_PLAYER_RANK_LIST_OL(nowND);
                        break;
                    case 642:
                        doUPDATE_ISNOBOMBATTACK_OL(nowND);
                        break;
                    case 643:
                        doGET_SHOUCHONG_AWARDLIST_OL(nowND);
                        break;
                    case 644:
                        doUSE_PEIYANGDAN_OL(nowND);
                        break;
                    case 645:
                        doOK_PEIYANGDANUSE_OL(nowND);
                        break;
                    case 646:
                        doGET_ZIZHIMAXVALUE_OL(nowND);
                        break;
                    case 647:
                        doUPDATE_PEIYANGDAN_USECOUNT_OL(nowND);
                        break;
                    case 648:
                        doUPDATE_CANADD_STONE_OL(nowND);
                        break;
                    case 649:
                        doUPDATE_WUBEIJINGYANDAN_ISUSEING_OL(nowND);
                        break;
                    case 650:
                        doUPDATE_WUBEIJINGYANDAN_STATE_OL(nowND);
                        break;
                    case 651:
                        doGET_DEL_MONSTER_HINT_OL(nowND);
                        break;
                    case 652:
                        doONE_OPEN_ALL_OL(nowND);
                        break;
                    case 653:
                        doTUNSHI_ALL_OL(nowND);
                        break;
                    case 654:
                        doUPDATE_TIME_COUNTDOWN_OL(nowND);
                        break;
                    case 655:
                        gameAttack.doTELL_DO_FAST_OL(nowND);
                        break;
                    case 656:
                        gameAttack.doSTOP_AUTO_FIGHT_OL(nowND);
                        break;
                    case 657:
                        gameAttack.doUPDATE_SERVERAUTOFIGHT_OL(nowND);
                        break;
                    case 658:
                        doGET_NEWPLAYERNAME_OL(nowND);
                        break;
                    case 659:
                        doUPDATE_FOLLOW_MONSTER_NAME(nowND);
                        break;
                    case 660:
                        doUPDATE_ZHUDONGMONSTERTECINFO_OL(nowND);
                        break;
                    case 661:
                        doUPDATE_ISHAVEUSEZHIZUN_OL(nowND);
                        break;
                    case 662:
                        doINIT_CURRENT_MUSIC_TYPE_OL(nowND);
                        break;
                    case 664:
                    // Types 664 and 665 share one handler.
                    case 665:
                        doPUT_ON_TECBOOK_OL(nowND);
                        break;
                    case 666:
                        doGET_TECBOOK_INFOLIST_OL(nowND);
                        break;
                    case 668:
                        doADD_TECBOOK_EXP_OL(nowND);
                        break;
                    case 669:
                        doOPEN_MONSTER_TECBOOK_OL(nowND);
                        break;
                    case 670:
                        doGET_ARENA_LIST_INFO_OL(nowND);
                        break;
                    case 672:
                        doGET_TEN_FIGHT_AWARD_OL(nowND);
                        break;
                    case 673:
                        doADD_XL_EXP_OL(nowND);
                        break;
                    case 675:
                        doUPDATE_SIMPLE_MONSTER_OL(nowND);
                        break;
                    case 677:
                        qudaoManage.doUPDATE_ORDERID_OL(nowND);
                        break;
                    case 679:
                        qudaoManage.doLOGIN_GAME_360_OL(nowND);
                        break;
                    case 680:
                        doUPDATE_TECINTRO_BACK_OL(nowND);
                        break;
                    case 681:
                        robotol_init.goBack();
                        break;
                    case 682:
                        doDEL_FRIEND_OR_BLACK_BACK_OL(nowND);
                        break;
                }
                // Runs after every dispatched message, including types the switch does not list,
                // so the stream pair never outlives a single dispatch.
                Tool.myCloseInputStream();
                // The head is removed only after the handler returns, so handlers run while their
                // own message is still at index 0 of genData.receiveDataVec.
                T_Vector.vec_removeElementAt(genData.receiveDataVec, 0);
                // If gameCanvas.isGiveUpMSG is 1 at this point, everything still queued behind the
                // current message is discarded. The flag is then reset to 0, so it takes effect
                // once per setting, and genData.isCanSending is set to 1 as on the other discard
                // paths.
                if (gameCanvas.isGiveUpMSG == 1) {
                    T_Vector.vec_removeAllElements(genData.receiveDataVec);
                    gameCanvas.isGiveUpMSG = 0;
                    genData.isCanSending = 1;
                }
                // Example: if the first message leaves currentState at 46, askInit becomes 46. If
                // the second message's handler then moves currentState to 20, this branch sets it
                // back to 46. Had the second message been type 7 or 185, askInit would have been
                // reset to -1 and would simply record 20.
                if (askInit != 46) {
                    askInit = robotol_init.currentState;
                } else if (robotol_init.currentState != 46) {
                    // Restored only when it actually differs, so a pass that stays in state 46
                    // writes nothing here.
                    robotol_init.currentState = 46;
                }
            } else {
                // during a fight that needs to go back, drop everything except type 80
                genData.canSendAgain = 1;
                // Like genData.canSendAgain just above, isCanSending is set to 1 for every dropped
                // message, even though nothing is read from it.
                genData.isCanSending = 1;
                // The dropped message is removed right away, without its payload ever being
                // wrapped in the Tool streams.
                T_Vector.vec_removeElementAt(genData.receiveDataVec, 0);
                // i-- cancels the i++ at the bottom while size-- accounts for the removed entry,
                // so the remaining iterations still match the remaining entries that were queued
                // at the start.
                i--;
                size--;
            }
            // Shared step for both branches; in the drop branch it only restores the value i had
            // before the i-- above.
            i++;
        }
    }

}
