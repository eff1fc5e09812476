/*
 * Shows a grid menu of action labels for another player and turns the chosen label into a client
 * action or a server request. drawNetNpcSelHint sizes and centres the grid and hands drawing to
 * drawSelectRect22, which lays labels out three per row. drawSelectRect22 reads and writes one of
 * many module-owned selection indices, chosen by a code. keyPressedNetNpcHintSel moves a selection
 * index picked by a different code. On confirm it passes the selected label to doNetNpcHintSel,
 * which matches it against fixed labels and acts on the target held in the static operate fields,
 * so those fields must be set before an action is chosen.
 */
package your.com91;

public class ncpOperateMenu
{
	/**
	 * Selection index for this class's own list; keyPressedNetNpcHintSel uses it for listKind 4
	 * and drawSelectRect22 uses it for t_cs 12.
	 */
	static int netNpcHintSel = 0;
	/**
	 * Shared copy of the labels. The draw and key methods take their own array parameter of the
	 * same name, which hides this field, so only releaseNetNpcHintSel touches it.
	 */
	static String[] netNpcHintSelArray = null;
	
	/**
	 * Target of the chosen action: doNetNpcHintSel passes these IDs, the name and the sex into
	 * requests and screens, so they must describe the player the menu was opened for.
	 */
	static int operateUserID = 0;
	static int operatePlayerID = 0;
	static String operateName = "";
	static byte operateSex = 0;
	
	/**
	 * Draws a dimmed title panel with a centred prompt that inserts operateName, the two soft-key
	 * buttons and the label grid, and skips the buttons and grid while robotol_init.wy_button_01
	 * is null. selType is forwarded as drawSelectRect22's t_cs, whose numbering differs from
	 * keyPressedNetNpcHintSel's listKind.
	 */
	static void drawNetNpcSelHint(String[] netNpcHintSelArray, int selType)
	{
		String temp = strDo.StrAddStrNoMalloc(strDo.StrAddStrNoMalloc("你要对", operateName), "做些什么");
		
		int w = Tool.myTextWidthHeight(temp, 0, 0);
		int fontHeight = Game.S_font_h;
		
		int titleHeight = fontHeight + gameCanvas.temp_size;

		gameCanvas.drawTranChatTitle(0, 5, Tool.getScreenWidth(), Tool.getScreenHeight());
		
		// The prompt is centred by subtracting its measured width from the screen width and
		// halving the rest.
		Tool.myDrawText2(temp, (Tool.getScreenWidth() - w) / 2, gameCanvas.temp_size/2 + 5, 0, 0, 255, 255, 255, 1, 0);
		
		w = Tool.myTextWidthHeight("他的状态很好", 0, 0);
		int stateFontHeight = Game.S_font_h;
		
		int stateWidth = w + 8 * 5;
		
		if (robotol_init.wy_button_01 != null)
		{
			int allWidth = robotol_init.wy_button_01.getWidth() * 3;
			int allHeight;
			
			int temp_size_ = Tool.getArrayCount(netNpcHintSelArray, 0);
			
			// Height is the full rows plus two button heights, plus extra for a partial last row,
			// with h the button height and integer division. For example, 5 labels give (1+2)h+h =
			// 4h, 4 labels give (1+2)h+h/2 = 3.5h, and 6 labels give (2+2)h = 4h.
			if (temp_size_ % 3 == 2)
			{
				allHeight = (temp_size_ / 3 + 2) * robotol_init.wy_button_01.getHeight() + robotol_init.wy_button_01.getHeight();
			}
			else if (temp_size_ % 3 == 1)
			{
				allHeight = (temp_size_ / 3 + 2) * robotol_init.wy_button_01.getHeight() + (robotol_init.wy_button_01.getHeight() / 2);
			}
			else
			{
				allHeight = (temp_size_ / 3 + 2) * robotol_init.wy_button_01.getHeight();
			}
			
			// The grid is centred on screen and shifted 5 pixels left.
			int sx = (Tool.getScreenWidth() - allWidth) / 2 - 5;
			
			int sy = (Tool.getScreenHeight() - allHeight) / 2;
			
			Tool.drawTextButton("确定", 255, 255, 255, 5, 5);
			Tool.drawTextButton("返回", 255, 255, 255, 6, 6);

			drawSelectRect22(netNpcHintSelArray, sx, sy, allWidth, allHeight, selType);
		}
	}
	
	/**
	 * Clears the current net NPC and the shared label array; the '返回' path calls it when the
	 * screen state matches none of the listed list states.
	 */
	static void releaseNetNpcHintSel()
	{
		gameCanvas.currentNetNpc = null;
		netNpcHintSelArray = null;
		
	}
	
	/**
	 * Handles one key for a label list. listKind picks which module's selection index is loaded
	 * and stored back: 0 leitaiModule.pkListHintSel, 1 chatModule.chatListManHintSel, 2
	 * mailModle.msgHintSel, 3 otherUiModule.friendListHintSel and 4 netNpcHintSel. Any other
	 * listKind starts from 0 and stores nothing.
	 */
	static void keyPressedNetNpcHintSel(int keyCode, String[] netNpcHintSelArray, int listKind)
	{
		int selIndex = 0;
		switch(listKind)
		{
			case 0:
			{
				selIndex = leitaiModule.pkListHintSel;
			}
			break;
			
			case 1:
			{
				selIndex = chatModule.chatListManHintSel;
			}
			break;

			case 2:
			{
				selIndex = mailModle.msgHintSel;
			}
			break;
			
			case 3:
			{
				selIndex = otherUiModule.friendListHintSel;
			}
			break;
			
			case 4:
			{
				selIndex = netNpcHintSel;
			}

			break;
			
		}
		// count stays 0 for a null array, so forward movement then lands on 0.
		int count = 0;
		
		if (netNpcHintSelArray != null)
		{
			count = netNpcHintSelArray.length;
		}
		
		switch (keyCode)
		{
			// These two codes move forward; only the friend list steps by a whole row.
			case -2:
			case 32768:
			{
				// the friend list is laid out three per row
				if (listKind == 3)
				{
					selIndex+=3;
					// On overflow the wrap keeps the column and goes to the top row.
					// With 7 entries, index 6 goes to 0, index 5 goes to 2, and index 4 goes to 1.
					if (selIndex >= count)
					{
						selIndex = selIndex % 3;
					}
				}
				else
				{
					// Single-step wrap: with 3 entries, index 2 becomes 3 and then goes back to 0.
					selIndex++;
					if (selIndex >= count)
					{
						selIndex = 0;
					}
				}
			}
			break;
			
			case -1:
			case 512:
			{
				if (listKind == 3)
				{
					selIndex-=3;
					
					// The wrap goes to the last entry in the same column. With 7 entries, index 2
					// goes to 5, index 1 goes to 4, and index 0 goes to 6.
					if (selIndex < 0)
					{
						selIndex += 3 + ((count - 4 - selIndex) / 3) * 3;
					}
				}
				else
				{
					selIndex--;
					if (selIndex < 0)
					{
						selIndex = count - 1;
					}
				}
				
			}
			break;
			
			// These two pairs step by one in every list kind, the three-column friend list
			// included, and wrap at both ends.
			case -3:
			case 2048:
			{
				selIndex--;
				if (selIndex < 0)
				{
					selIndex = count - 1;
				}
			}
			break;
			
			case -4:
			case 8192:
			{
				selIndex++;
				if (selIndex >= count)
				{
					selIndex = 0;
				}
			}
			break;
			
			// Confirm runs the label under the selection as a menu action (isFromMenu true), so
			// branches that check it close the menu themselves.
			case -5:
			case -6:
			{
				String str = netNpcHintSelArray[selIndex];
				doNetNpcHintSel(str, true);
			}
			break;
			
			// Back restores the scroll offsets and roll state saved in otherUiModule's old_
			// fields, then leaves through the '返回' branch with isFromMenu false.
			case -7:
			{
				{
					gameCanvas.Sx_offY = otherUiModule.old_Sx_offY;
					gameCanvas.Sx_text_y = otherUiModule.old_Sx_text_y;
					gameCanvas.hk_offY = otherUiModule.old_hk_offY;
					gameCanvas.hk_text_y = otherUiModule.old_hk_text_y;
					
					gameCanvas.isRoll = false;
					gameCanvas.roll_hk = otherUiModule.old_roll_hk;
					
					
				}
				
				doNetNpcHintSel("返回", false);
			}
			break;
		}
		
		// Stores the moved index into the same field it was loaded from; confirm and back leave
		// the index unchanged.
		switch(listKind)
		{
			case 0:
			{
				leitaiModule.pkListHintSel = selIndex;
			}
			break;
			
			case 1:
			{
				chatModule.chatListManHintSel = selIndex;
			}
			break;

			case 2:
			{
				mailModle.msgHintSel = selIndex;
			}
			break;
			
			case 3:
			{
				otherUiModule.friendListHintSel = selIndex;
			}
			break;
			
			case 4:
			{
				netNpcHintSel = selIndex;
			}

			break;
			
		}
	}
	
	/**
	 * Acts on one label. Branches are tried in order and the first match wins; some accept the
	 * keyword anywhere in str (indexOf not -1), others only at the start (indexOf 0) or as a
	 * Tool.mrc_strcmp result of 0. A label that matches nothing does nothing. Many branches call
	 * robotol_init.keyPressed2(-7) first when isFromMenu is true, and many call saveOldState
	 * before sending a request.
	 */
	static void doNetNpcHintSel(String str, boolean isFromMenu)
	{
		if (Tool.mrc_strcmp(str, "返回") == 0)
		{
			// Back depends on the screen state. For the four listed states, the matching module
			// releases its hint and then goBack runs; otherwise goBack runs first and this class's
			// own state is cleared after.
			if (robotol_init.currentState == 209)
			{
				otherUiModule.releaseViewFriendListHintSel();
				robotol_init.goBack();
			}
			else if (robotol_init.currentState == 216)
			{
				chatModule.releaseViewChatListManHintSel();
				robotol_init.goBack();
			}
			else if (robotol_init.currentState == 239)
			{
				mailModle.releaseMessageHintSel();
				robotol_init.goBack();
			}
			else if (robotol_init.currentState == 242)
			{
				leitaiModule.releasePkListHintSel();
				robotol_init.goBack();
			}
			else
			{
				robotol_init.goBack();
				releaseNetNpcHintSel();
			}
				
		}
		
		
		else if (strDo.indexOf("观战", str, 0) != -1)
		{
			// Spectating and the home request send without the menu-closing key press, even when
			// isFromMenu is true.
			robotol_init.saveOldState();
			ViewAttackScreen.sendVIEW_FIGHT_OL(operateUserID, operatePlayerID);
		}
		else if (strDo.indexOf("家园", str, 0) != -1)
		{
			robotol_init.saveOldState();

			netDeal.sendMakeFriendAnswer(371, operateUserID, operatePlayerID);
		}
		else if (strDo.indexOf("相册", str, 0) != -1)
		{
			// The synthetic -7 key press runs only for menu-driven calls.
			if (isFromMenu)
				robotol_init.keyPressed2(-7);
			
			photoManage.gotoVIEW_NET_NPC_PHOTO(operateUserID, operatePlayerID);
		}
		else if (strDo.indexOf("召回队员", str, 0) != -1)
		{
			if (isFromMenu)
				robotol_init.keyPressed2(-7);
			
			robotol_init.saveOldState();
			// These team commands send a fixed 0 argument rather than the target; the kick and
			// leader-change branches send the operate IDs instead.
			netDeal.sendAddChenghao2Ol(562, 0);
		}
		else if (strDo.indexOf("回归队伍", str, 0) != -1)
		{
			if (isFromMenu)
				robotol_init.keyPressed2(-7);
			
			robotol_init.saveOldState();
			netDeal.sendAddChenghao2Ol(561, 0);
		}
		else if (strDo.indexOf("解散队伍", str, 0) != -1)
		{
			if (isFromMenu)
				robotol_init.keyPressed2(-7);
			
			robotol_init.saveOldState();
			netDeal.sendAddChenghao2Ol(563, 0);
		}
		else if (strDo.indexOf("踢出队伍", str, 0) != -1)
		{
			if (isFromMenu)
				robotol_init.keyPressed2(-7);
			
			robotol_init.saveOldState();
			netDeal.sendMakeFriendAnswer(565, operateUserID, operatePlayerID);
		}
		else if (strDo.indexOf("更换队长", str, 0) != -1)
		{
			if (isFromMenu)
				robotol_init.keyPressed2(-7);
			
			robotol_init.saveOldState();
			netDeal.sendMakeFriendAnswer(566, operateUserID, operatePlayerID);
		}
		else if (strDo.indexOf("退出队伍", str, 0) != -1)
		{
			if (isFromMenu)
				robotol_init.keyPressed2(-7);
			
			robotol_init.saveOldState();
			netDeal.sendAddChenghao2Ol(560, 0);
		}
		else if (strDo.indexOf("暂离队伍", str, 0) != -1)
		{
			if (isFromMenu)
				robotol_init.keyPressed2(-7);
			
			robotol_init.saveOldState();
			netDeal.sendAddChenghao2Ol(564, 0);
		}
		else if (strDo.indexOf("私聊", str, 0) == 0)
		{
			if (isFromMenu)
				robotol_init.keyPressed2(-7);

			// Private chat initialises chat, adds the target to the recent chat list and then
			// opens the conversation, in that order.
			chatModule.initChat();
			chatModule.addNewChatFriendObjToLastChatVec(operateUserID, operatePlayerID, operateName);
			chatModule.gotoFriendChat(operateUserID, operatePlayerID, operateName);
		}
		
		else if (strDo.indexOf("查看任务5", str, 0) == 0)
		{
			// In state 216 the first task attached to the selected chat entry is requested, and
			// nothing is sent when there is none. In other states the main menu's '任务' entry opens
			// instead.
			if (robotol_init.currentState == 216)
			{
				CHAT_INFO cf = (CHAT_INFO)T_Vector.vec_elementAt(chatModule.currentChatList, chatModule.currentViewChatListSel);
				TASK t = (TASK)T_Vector.vec_elementAt(cf.talkTask, 0);
				if (t != null)
				{
					robotol_init.saveOldState();
					netDeal.sendVIEW_CHAT_TASK_OL(operateUserID, operatePlayerID, t.taskID);
				}
			}
			else
			{
				gameCanvas.doMainMenu("任务");
			}
			
		}
		
		else if (strDo.indexOf("查看小屋6", str, 0) != 0
				&& 
				strDo.indexOf("屏蔽8", str, 0) != 0)
		{
				if (strDo.indexOf("查看9", str, 0) == 0)
				{
					gameCanvas.doMainMenu("");
				}
				
				else if (Tool.mrc_strcmp(str, "查看擂主") == 0)
				{
					// Acts only while a PK record is loaded; Summary_skills is set before the info
					// request is sent.
					if (leitaiModule.currentPkData != null)
					{
						robotol_init.keyPressed2(-7);
						robotol_init.saveOldState();
						gameCanvas.Summary_skills = "概览1";
						netDeal.sendGetPlayerNormalInfo(operateUserID,  operatePlayerID);
					}
					
				}
				
				else if (Tool.mrc_strcmp(str, "查看联盟") == 0)
				{
					// The alliance index is -1 unless the state is 216, where it comes from the
					// selected chat entry.
					int lmIndex = -1;
					if (robotol_init.currentState == 216)
					{
						CHAT_INFO cf = (CHAT_INFO)T_Vector.vec_elementAt(chatModule.currentChatList, chatModule.currentViewChatListSel);
						lmIndex = cf.lmIndex;
					}
					
					robotol_init.keyPressed2(-7);
					robotol_init.saveOldState();
					netDeal.sendAddChenghao2Ol(311, lmIndex);
					
				}
				
				else if (Tool.mrc_strcmp(str, "打擂台") == 0)
				{
					// The four arena labels hand off to leitaiModule, with no menu closing or
					// state saving here.
					leitaiModule.doFightLeitai();
				}
				
				else if (Tool.mrc_strcmp(str, "撤销擂台") == 0)
				{
					leitaiModule.doDelLeitai();
				}
				
				else if (Tool.mrc_strcmp(str, "公开挑衅") == 0)
				{
					leitaiModule.doTiaoxing();
				}
				
				else if (Tool.mrc_strcmp(str, "摆擂台") == 0)
				{
					leitaiModule.doBaiLeiTai();
				}
				
				else if (Tool.mrc_strcmp(str, "阅读邮件") == 0)
				{
					if (mailModle.currentMessage != null)
					{
						// The mail index is read before the menu-closing key press and is sent as
						// the request argument.
						int mailIndex = mailModle.currentMessage.index;
						if (isFromMenu)
							robotol_init.keyPressed2(-7);
						
						robotol_init.saveOldState();
						netDeal.sendDelMailOl(mailIndex, 120);
						
					}
				}
				else if (Tool.mrc_strcmp(str, "回复邮件") == 0)
				{
					if (mailModle.currentMessage != null)
					{
						// The flag and the saved copy of mailContent are set before the writer
						// opens in mode 0, addressed to the sender. writeMailSel is set after the
						// open call, so it holds 2 once the call returns.
						mailModle.isGotoEmail3 = true;
						mailModle.saveMailContent = mailModle.mailContent;
						if (mailModle.currentMessage != null)
						{
							if (isFromMenu)
								robotol_init.keyPressed2(-7);
							
							mailModle.gotoVIEW_SOCIAL_WRITEMAIL(mailModle.currentMessage.sendUserID, mailModle.currentMessage.sendPlayerID, mailModle.currentMessage.sendName, 0);
							mailModle.writeMailSel = 2;
						}
					}
					else
					{
						// Shown only when no message is current.
						gameCanvas.addAutoHintInGame("没有邮件");
					}
				}
				else if (Tool.mrc_strcmp(str, "提取附件") == 0)
				{
					if (mailModle.currentMessage != null)
					{
						// Acts only on mail with a nonzero attachment flag: it closes the menu,
						// resets okIndex and readFujianSel to -1, then replays key -5 through
						// robotol_init.keyPressed2.
						if (mailModle.currentMessage.isHaveFujian != 0)
						{
							robotol_init.keyPressed2(-7);
							
							mailModle.okIndex = -1;
							mailModle.readFujianSel = -1;

							robotol_init.keyPressed2(-5);
						}
					}
				}
				else if (Tool.mrc_strcmp(str, "删除所有邮件") == 0)
				{
					robotol_init.keyPressed2(-7);
					robotol_init.saveOldState();
					
					// Sends the current mail type selection, not a mail index.
					netDeal.sendDelMailOl(mailModle.mailTypeSel, 169);
				}
				else if (Tool.mrc_strcmp(str, "删除邮件") == 0)
				{
					if (mailModle.currentMessage != null)
					{
						int mailIndex = mailModle.currentMessage.index;
						robotol_init.keyPressed2(-7);
						robotol_init.saveOldState();
						netDeal.sendDelMailOl(mailIndex, 119);
					}

				}
				else if (strDo.indexOf("写邮件", str, 0) == 0)
				{
					robotol_init.keyPressed2(-7);
					
					mailModle.gotoVIEW_SOCIAL_WRITEMAIL(operateUserID, operatePlayerID, operateName, 0);
				}
				else if (Tool.mrc_strcmp(str, "邮件交易") == 0)
				{
					// Trade mail records the target as the sell target first, then opens the
					// writer in mode 1 instead of mode 0.
					gameCanvas.sellTargetUserID = operateUserID;
					gameCanvas.sellTargetPlayerID = operatePlayerID;
					
					mailModle.gotoVIEW_SOCIAL_WRITEMAIL(operateUserID, operatePlayerID, operateName, 1);
					
				}
				else if (strDo.indexOf("查看人物", str, 0) == 0)
				{
					// Summary_skills is set to '对方' before the player info request is sent.
					gameCanvas.Summary_skills = "对方";
					if (isFromMenu)
						robotol_init.keyPressed2(-7);
					
					robotol_init.saveOldState();
					netDeal.sendGetPlayerNormalInfo(operateUserID, operatePlayerID);
				}
				else if (strDo.indexOf("观察人物2", str, 0) == 0)
				{
					// Same steps as the '查看人物' branch.
					gameCanvas.Summary_skills = "对方";
					if (isFromMenu)
						robotol_init.keyPressed2(-7);
					
					robotol_init.saveOldState();
					netDeal.sendGetPlayerNormalInfo(operateUserID, operatePlayerID);
				}
				else if (Tool.mrc_strcmp(str, "聊天") == 0)
				{
					if (isFromMenu)
						robotol_init.keyPressed2(-7);

					chatModule.gotoSanString(0, 4, operateUserID, operatePlayerID, operateName);
					
				}
				else if (strDo.indexOf("查看附件", str, 0) == 0)
				{
					// Acts only in state 216: it loads the chat item list and switches
					// currentState straight to 454 without sending a request.
					if (robotol_init.currentState == 216)
					{
						robotol_init.saveOldState();
						chatModule.initItemList();
						robotol_init.currentState = 454;
					}
				}
				else if (strDo.indexOf("拜师*", str, 0) == 0)
				{
					if (isFromMenu)
						robotol_init.keyPressed2(-7);
					
					robotol_init.saveOldState();
					netDeal.sendMakeFriendAnswer(217, operateUserID, operatePlayerID);
				}
				
				else if (Tool.mrc_strcmp(str, "求婚") == 0)
				{
					// Needs the item from gameCanvas.getMarryItemID(); without it the menu closes
					// regardless of isFromMenu, a hint is shown and nothing is sent.
					ITEM it = ITEM.getItemByItemID(gameCanvas.getMarryItemID(), 1, 0);
					
					if (it == null)
					{
						robotol_init.keyPressed2(-7);
						gameCanvas.addAutoHintInGame("没有求婚戒指，不能求婚。请前往商城购买！");
						return;
					}
					
					if (isFromMenu)
						robotol_init.keyPressed2(-7);
					
					robotol_init.saveOldState();
					netDeal.sendMakeFriendAnswer(229, operateUserID, operatePlayerID);
				}
				
				else if (strDo.indexOf("加为好友", str, 0) == 0)
				{
					// sendMakeFriendApply takes no arguments, so the target must be copied into
					// netDeal's fields before the call; the team invite and PK branches below
					// follow the same pattern.
					netDeal.makeFriendUserID = operateUserID;
					netDeal.makeFriendPlayerID = operatePlayerID;
					if (isFromMenu)
						robotol_init.keyPressed2(-7);
					
					robotol_init.saveOldState();
					netDeal.sendMakeFriendApply();
				}
				else if (Tool.mrc_strcmp(str, "申请入队") == 0)
				{
					if (isFromMenu)
						robotol_init.keyPressed2(-7);
					
					robotol_init.saveOldState();
					
					netDeal.sendMakeFriendAnswer(190, operateUserID, operatePlayerID);
				}
				else if (Tool.mrc_strcmp(str, "邀请组队") == 0)
				{
					netDeal.inviteAddTeamUserID = operateUserID;
					netDeal.inviteAddTeamPlayerID = operatePlayerID;
					if (isFromMenu)
						robotol_init.keyPressed2(-7);
					
					robotol_init.saveOldState();
					netDeal.sendInviteTeamApply();
				}
				else if (Tool.mrc_strcmp(str, "PK") == 0)
				{
					netDeal.pkUserID = operateUserID;
					netDeal.pkPlayerID = operatePlayerID;
					if (isFromMenu)
						robotol_init.keyPressed2(-7);
					
					robotol_init.saveOldState();
					netDeal.sendPkApplyOl(1);
				}
				else if (Tool.mrc_strcmp(str, "删除好友") == 0)
				{
					if (isFromMenu)
						robotol_init.keyPressed2(-7);
					
					robotol_init.saveOldState();
					
					netDeal.sendDelFriendEvent(26, operateUserID, operatePlayerID);
				}

				else if (Tool.mrc_strcmp(str, "黑名单删除") == 0)
				{
					// These two actions read the listed entry at friendManage.friendSel rather than the
					// operate fields. Only its index is sent.
					FRIEND_OBJ_NET_NPC fo = friendManage.getListedFriend(friendManage.friendSel);
					int userID = fo.userID;
					int index = fo.index;
					if (isFromMenu)
						robotol_init.keyPressed2(-7);
					
					robotol_init.saveOldState();
					
					netDeal.sendDelBlackNameEvent(401, index);
				}

				else if (Tool.mrc_strcmp(str, "重新加好友") == 0)
				{
					FRIEND_OBJ_NET_NPC fo = friendManage.getListedFriend(friendManage.friendSel);
					int userID = fo.userID;
					int index = fo.index;
					if (isFromMenu)
						robotol_init.keyPressed2(-7);
					
					robotol_init.saveOldState();
					
					// Same lookup as the blacklist removal branch; only the event code differs.
					netDeal.sendDelBlackNameEvent(681, index);
				}

				else if (Tool.mrc_strcmp(str, "黑名单") == 0)
				{
					if (isFromMenu)
						robotol_init.keyPressed2(-7);
					
					robotol_init.saveOldState();
					
					// Unlike the two branches above, this one uses the operate fields rather than
					// the friendManage entry.
					netDeal.sendADD_BLACK_NAME_OL(operateUserID, operatePlayerID, operateName, (byte)operateSex);
				}
		}
	}
	

	// t_cs selects which selection index is read before drawing and written back afterwards
	static void drawSelectRect22(String[] str, int sX, int sY, int allWidth, int allHeight, int t_cs)
	{
		// t_cs 8 to 12 read the same fields as listKind 1, 0, 2, 3 and 4 in
		// keyPressedNetNpcHintSel. Any other t_cs leaves selValue at 0 and writes nothing back.
		int selValue = 0;
		switch(t_cs)
		{
			case 0:
			{
				selValue = gameAttack.attackMenuSel;
			}
			break;
			
			case 1:
			{
				selValue = mainMenu.cW;
			}
			break;
			
			case 2:
			{
				selValue = gameCanvas.cs;
			}
			break;
			
			case 3:
			{
				selValue = gameCanvas.cs2;
			}
			break;
			
			case 4:
			{
				selValue = mainMenu.cT;
			}
			break;
			
			case 5:
			{
				selValue = leitaiModule.leitaiSel;
			}
			break;
			
			case 6:
			{
				selValue = mainMenu.playerHintSel;
			}
			break;
			
			case 7:
			{
				selValue = shopScreen.sel;
			}
			break;
			
			case 8:
			{
				selValue = chatModule.chatListManHintSel;
			}
			break;
			
			case 9:
			{
				selValue = leitaiModule.pkListHintSel;
			}
			break;
			
			case 10:
			{
				selValue = mailModle.msgHintSel;
			}
			break;
			
			case 11:
			{
				selValue = otherUiModule.friendListHintSel;
			}
			break;
			
			case 12:
			{
				selValue = netNpcHintSel;
			}
			break;
			
			case 13:
			{
				selValue = otherUiModule.shituHintSel;
			}
			break;
			
			case 14:
			{
				selValue = gameCanvas.selAward;
			}
			break;
			
			
		}
		
		// Every call sets gameCanvas.isInSelRect to 1; nothing in this method resets it.
		gameCanvas.isInSelRect = 1;
		// Rows start 15 pixels below the box top.
		int currentY = sY + 8 + 7;
		
		Tool.drawmenubox1(sX, sY, allWidth, allHeight, 2, 0, true);
		
		for (int i = 0; i < str.length; i++)
		{
			
	    	if ( robotol_init.wy_button_01 != null)
	    	{
	    		// Labels go three per row. Column 0 sits at sX+8; column 1 sits one button width
	    		// right of sX plus 1 and half a button height lower; column 2 sits at two button
	    		// widths minus 6. For example, i = 4 is row 1, column 1, drawn at y = currentY + h
	    		// + h/2, with h the wy_button_02 height.
	    		if (i % 3 == 0)
	    		{
	    			gameCanvas.drawChatSelect(str[i], sX + 8, (i / 3) * robotol_init.wy_button_02.getHeight() + currentY, i, selValue);
	    		}
	    		else if (i % 3 == 1)
	    		{
	    			gameCanvas.drawChatSelect(str[i], (robotol_init.wy_button_02.getWidth() + sX + 1), (i / 3) * robotol_init.wy_button_02.getHeight() + currentY + (robotol_init.wy_button_02.getHeight() / 2), i, selValue);
	    		}
	    		else if (i % 3 == 2)
	    		{
	    			gameCanvas.drawChatSelect(str[i], robotol_init.wy_button_02.getWidth() * 2 + sX - 6, (i / 3) * robotol_init.wy_button_02.getHeight() + currentY, i, selValue);
	    		}
	    	}
	    	
		}
		
		// selValue is a local int that the drawing calls cannot change, so this stores back the
		// value read above.
		switch(t_cs)
		{
			case 0:
			{
				gameAttack.attackMenuSel = selValue;
			}
			break;
			
			case 1:
			{
				mainMenu.cW = selValue;
			}
			break;
			
			case 2:
			{
				gameCanvas.cs = selValue;
			}
			break;
			
			case 3:
			{
				gameCanvas.cs2 = selValue;
			}
			break;
			
			case 4:
			{
				mainMenu.cT = selValue;
			}
			break;
			
			case 5:
			{
				leitaiModule.leitaiSel = selValue;
			}
			break;
			
			case 6:
			{
				mainMenu.playerHintSel = selValue;
			}
			break;
			
			case 7:
			{
				shopScreen.sel = selValue;
			}
			break;
			
			case 8:
			{
				chatModule.chatListManHintSel = selValue;
			}
			break;
			
			case 9:
			{
				leitaiModule.pkListHintSel = selValue;
			}
			break;
			
			case 10:
			{
				mailModle.msgHintSel = selValue;
			}
			break;
			
			case 11:
			{
				otherUiModule.friendListHintSel = selValue;
			}
			break;
			
			case 12:
			{
				netNpcHintSel = selValue;
			}
			break;
			
			case 13:
			{
				otherUiModule.shituHintSel = selValue;
			}
			break;
			
			case 14:
			{
				gameCanvas.selAward = selValue;
			}
			break;
			
			
		}
		
	}

	

}
