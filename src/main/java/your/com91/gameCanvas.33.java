package your.com91;

public class gameCanvas {
	static int[] autoIDArray = null;
	static int Player_Chice = 0;
	static byte isOk = 0;
	static String hintStr = null;

	static int chenghao_state;
	static int npn_state = 0;
	static int npnSel = 0;
	static int maxNpnCounts = 0;
	static ITEM currentViewItemDetail = null;
	static int currentViewItemDetailID;
	static String[] viewItemDetailIntroArray = null;
	static int viewItemDetailSel;
	static String[] InformationArray;
	static int InformationSel;
	static byte manTecShopState;
	static int confirmState;
	static NET_NPC_NORMAL netNpcNomalInfo;
	static int ywSel;
	static int isW;
	static MONSTER mainMonster;
	static int ui_sel = 0;
	static int ui_second_sel;
	static int skill_sel;
	static TEC_PRICE[] tecPriceArray = null;
	static int tecShopPercent = 0;
	static int tecMonsterIndex = 0;
	static ChengHao currentChengHao;
	static int Mecha_sort;
	static int Mecha_sort_state;
	static byte mantecshop_state;
	static int manTecState;
	static int shop_select;

	static int monster_tec_type;
	static int[][] manTecArray_All;
	static int ismyshop_choise;
	static int ismyshop_Shelves;
	static int setPSel;
	static int setPrice = 0;
	static int setNengliangkuai;

					static void keyPressGetMyShopIsShelvesState(int keyCode){
						// With both values 0, keys drive the item list instead of this two-option
						// menu. Stepping the choice back to 0 while shelves is 0 hands the next
						// key to the list.
						if(gameCanvas.ismyshop_choise==0&&ismyshop_Shelves==0){
							shopScreen.itemSelKeyPressed(keyCode);
						}else{
						 switch (keyCode) {
						case -6:
						case -5:
						case 4096:
								switch(ismyshop_choise){
								case 0:
									// Only shelves state 1 can arrive here with choice 0, because
									// the 0/0 case was routed to the item list above.
									switch(ismyshop_Shelves){
									case 1:
							            myForm.gotoMyForm(null,1, 6, 323);
							            break;
							        default:
							            break;
									}
								    break;
							        case 1:
									robotol_init.saveOldState();
									robotol_init.currentState = 322;
							       break;
								default:
									break;
								}
							break;
						case -7:
							robotol_init.goBack();
							break;

							case -2:
							case 32768:
								ismyshop_choise++;
								ismyshop_choise = (ismyshop_choise > 1 ? 0 : ismyshop_choise);
							    break;
						case -1:
						case 512:
							ismyshop_choise--;
							ismyshop_choise = (ismyshop_choise >= 0 ? ismyshop_choise : 1);
							 break;
							default:
								break;
								 }

							}
			}
			static void keyPressMonsterCoumperhensiveStrength(int keyCode){
				 switch (keyCode) {
					case -7:
						robotol_init.goBack();
						break;
					default:
						break;
					}
				  }
			static void keyPressShopOlSelect(int keyCode){
				switch (keyCode) {
				case -7:
					robotol_init.goBack();
					break;
				case -6:
				case -5:
				case 4096:
					switch(shop_select){
					case 0:
						  shopScreen.shop_screen_state = 1;
	       		          // Switches the shop screen to state 1, then replays the confirm key into
	       		          // it so the choice acts at once.
	       		          shopScreen.equipStateKeyPressed(4096);
						break;
					case 1:
						robotol_init.saveOldState();
						robotol_init.currentState = 307;
						break;
						default:
							break;
					}

					break;
				case -2:
				case 32768:
					shop_select++;
					shop_select = (shop_select > 1 ? 0 : shop_select);
				    break;
				case -1:
				case 512:
					shop_select--;
					shop_select = (shop_select >= 0 ? shop_select : 1);
			    break;
				default:
					break;
				}

			}
			static void keyPressShopOlSelectDetail(int keyCode){
				 switch (keyCode) {
					case -7:
					case -6:
					case -5:
					case 4096:
						robotol_init.goBack();
						shopScreen.itemIntroArray = null;
						break;
					default:
						break;
				  }

			}
			static void keyPressManTecShopDetailState(int keyCode){
				switch (keyCode) {
					case -7:
						robotol_init.goBack();
						break;
					case -6:
					case -5:
					case 4096:
						robotol_init.goBack();
						break;
					default:
						break;
				  }
			}
			static void keyPressIsMyshopShelvesState(int keyCode){
				 switch (keyCode) {
				case -7:
					robotol_init.goBack();
					break;
				case -6:
				case -5:
				case 4096:
					robotol_init.goBack();
					break;
				default:
					break;
				  }

			}
			static void keyPressInformationArrayState(int keyCode){
				int len = 0;
				if (InformationArray != null) {
					len = InformationArray.length;
				}
				switch (keyCode) {
				case -7:
					robotol_init.goBack();
					break;
				case -6:
				case -5:
				case 4096:
					doSelectedInformation(InformationArray[InformationSel]);
					break;
				case -2:
				case 32768:
					InformationSel++;
					InformationSel = (InformationSel > len - 1 ? 0 : InformationSel);
					break;
				case -1:
				case 512:
					InformationSel--;
					InformationSel = (InformationSel < 0 ? len - 1 : InformationSel);
					break;
				default:
					break;
				}
			}
			static  void keyPressManTecShopState(int keyCode){
				switch (keyCode) {
				case -7:
					robotol_init.goBack();
					break;
				case -6:
				case -5:
				case 4096:
					switch(mantecshop_state){
					case 0:
							robotol_init.saveOldState();
						       robotol_init.currentState = 309;
						       break;
					case 1:
						// Option 1 sets the list state and forwards a confirm key so the skill
						// list responds immediately.
						gameCanvas.manTecShopState = 1;
				          gameCanvas.keypressedTEC_LIST_STATE(4096);
						break;
						default:
							break;
					}
					break;
				case -2:
				case 32768:
					mantecshop_state++;
							// mantecshop_state is a byte, so both branches are cast to byte to
							// keep it in 0..1.
							mantecshop_state = (mantecshop_state > 1 ? ((byte) 0) : mantecshop_state);
					break;
				case -1:
				case 512:
					mantecshop_state--;
							mantecshop_state = (mantecshop_state >= 0 ? mantecshop_state
										: ((byte) 1));
					break;
				default:
					break;
				}
			}
			static  void keyPressedMechaSortState(int keyCode){
				// netNpcNomalInfo must be non-null before any key, including back, because the
				// length is read first.
				int len = netNpcNomalInfo.monsterArray.length;
				switch (keyCode) {
				case -7:
					robotol_init.goBack();
					break;
				case -6:
				case -5:
				case 4096:
					// 0: swap with the first, 1: move up one, 2: move down one, 3: swap with the last
					switch (Mecha_sort_state) {
					case 0:
						// Both moves toward the front need Mecha_sort > 0, so the first entry is
						// never swapped. The two moves toward the back below need Mecha_sort < len
						// - 1.
						if (len > 1 && Mecha_sort > 0) {
							MONSTER temp_monsterArray = netNpcNomalInfo.monsterArray[0];
							netNpcNomalInfo.monsterArray[0] = netNpcNomalInfo.monsterArray[Mecha_sort];
							netNpcNomalInfo.monsterArray[Mecha_sort] = temp_monsterArray;
						}
						break;
					case 1:
						if (len > 1 && Mecha_sort > 0) {
							MONSTER temp_monsterArray = netNpcNomalInfo.monsterArray[Mecha_sort - 1];
							netNpcNomalInfo.monsterArray[Mecha_sort - 1] = netNpcNomalInfo.monsterArray[Mecha_sort];
							netNpcNomalInfo.monsterArray[Mecha_sort] = temp_monsterArray;
						}
						break;
					case 2:
						if (len > 1 && Mecha_sort < len - 1) {
							MONSTER temp_monsterArray = netNpcNomalInfo.monsterArray[Mecha_sort];
							netNpcNomalInfo.monsterArray[Mecha_sort] = netNpcNomalInfo.monsterArray[Mecha_sort + 1];
							netNpcNomalInfo.monsterArray[Mecha_sort + 1] = temp_monsterArray;
						}
						break;
					case 3:
						if (len > 1 && Mecha_sort < len - 1) {
							MONSTER temp_monsterArray = netNpcNomalInfo.monsterArray[Mecha_sort];
							netNpcNomalInfo.monsterArray[Mecha_sort] = netNpcNomalInfo.monsterArray[len - 1];
							netNpcNomalInfo.monsterArray[len - 1] = temp_monsterArray;
						}
						break;
					default:
									break;
							}
							// Whichever operation was chosen, or none if its guard failed, the
							// sort menu is always left after confirming.
							robotol_init.goBack();
					break;
				case -2:
				case 32768:
					Mecha_sort_state++;
							if (Mecha_sort_state > 3) {
								Mecha_sort_state = 0;
							}
					break;
				case -1:
				case 512:
					Mecha_sort_state--;
							if (Mecha_sort_state < 0) {
								Mecha_sort_state = 3;
							}
					break;
				default:
					break;
						}
					}

				/**
				 * Mecha_sort picks the entry to move and wraps within 0..len-1. Confirming opens
				 * the sort-operation menu at state 315.
				 */
				static void keyPressedMechaSort(int keyCode){
				int len = netNpcNomalInfo.monsterArray.length;

				switch (keyCode) {
				case -7:
					robotol_init.goBack();
					break;
				case -6:
				case -5:
				case 4096:
					robotol_init.saveOldState();
					robotol_init.currentState = 315;
					break;
				case -2:
				case 32768:
					Mecha_sort++;
					Mecha_sort = (Mecha_sort >= len ? 0 : Mecha_sort);
					break;
				case -1:
				case 512:
					Mecha_sort--;
					Mecha_sort = (Mecha_sort < 0 ? len - 1 : Mecha_sort);
					break;
				default:
					break;
				}
			}

			static void keyPressedViewNetNpcNormalInfo(int key) {
		        // Every key clears the cached intro texts and restarts the display timer, so they
		        // are rebuilt for the new selection.
		        shopScreen.itemIntroArray = null;
		        int n = 6;
		        shopScreen.oldDisplayTime = Tool.mrc_getUptime();
		        viewItemDetailIntroArray = null;
		        switch (key) {
		            case -7: {
		                // With isW 0, back resets this screen's states, releases its data and
		                // jumps straight to state 20 instead of goBack. Otherwise it only clears
		                // isW and stays here.
		                switch (isW) {
		                    case 0: {
		                        gameCanvas.npn_state = 0;
		                        gameCanvas.Player_Chice = 0;
		                        gameCanvas.chenghao_state = 0;
		                        gameCanvas.releaseViewNetNpcNormal();
		                        robotol_init.currentState = 20;
		                        break;
		                    }
		                    default: {
		                        isW = 0;
		                        break;
		                    }
		                }
		                break;
		            }
		            case -6: {
		                switch (npn_state) {
		                    case 0: {
		                        robotol_init.saveOldState();
		                        netDeal.sendAddChenghao2Ol(175, npnSel);
		                        break;
		                    }
		                    case 1: {
		                        if (maxNpnCounts > 0) {
		                            byte ck = -1;
		                            // for the player's own skills of this kind: 0 if already in the auto list, otherwise 1
		                            if (netNpcNomalInfo.playerID == genData.loginInfo.playerID
		                                    && netNpcNomalInfo.manTecObjArray[npnSel].isZhu == 2) {
		                                int index = isInArray(autoIDArray, netNpcNomalInfo.manTecObjArray[npnSel].tecID);
		                                if (index >= 0) {
		                                    ck = 0;
		                                } else {
		                                    ck = 1;
		                                }
		                            }
		                            gotoTEC_OPERATE_STATE(0, -1, netNpcNomalInfo.manTecObjArray[npnSel].tecID, ck);
		                        }
		                        break;
		                    }
		                    case 2: {
		                        // ywSel indexes the two abandon options, so it must be 0 or 1.
		                        if (isW == 1) {
		                            String[] arrayOfString = {"放弃一级", "完全放弃"};
		                            doTecSel(arrayOfString[ywSel]);
		                            break;
		                        }
		                        TEC_PRICE tecPrice = tecPriceArray[ui_second_sel];
		                        robotol_init.saveOldState();
		                        // skill_sel 0 buys the selected price entry; any other value sends
		                        // request 621 with the entry id.
		                        if (skill_sel == 0) {
		                            netDeal.sendBUY_TEC_OL(tecPrice.id, tecPrice.money, tecPrice.nengliangkuai, tecPrice.tecPoint, tecPrice.type, tecShopPercent, tecMonsterIndex, tecPrice.score, -1, (byte)1);
		                            break;
		                        }
		                        netDeal.sendAddChenghao2Ol(621, tecPrice.id);
		                        break;
		                    }
		                    case 3: {
		                        if (maxNpnCounts > 0) {
		                            robotol_init.saveOldState();
		                            netDeal.sendAddChenghao2Ol(167, netNpcNomalInfo.chenghao2Array[npnSel].id);
		                        }
		                        break;
		                    }
		                }
		                break;
		            }
		            case 4096:
		            case -5: {
		                switch (ui_sel) {
		                    case 0: 
		                        switch (confirmState) {
		                          
		                            case 0: 
		                                // Two-press confirmation: while isOk is 0 only the hint is
		                                // shown. The request goes out only once isOk is nonzero,
		                                // and isOk is reset first so the next press asks again.
		                                if (isOk == 0) {
		                                    gotoHint("是否现在升级？");
		                                    break;
		                                }
		                                isOk = 0;
		                                robotol_init.saveOldState();
		                                netDeal.sendAMessage(496);
		                                break;
		                            

		                          
		                            case 1: 
		                                if (isOk == 0) {
		                                    gotoHint("是否确定使用系统加点？");
		                                    break;
		                                }
		                                isOk = 0;
		                                robotol_init.saveOldState();
		                                netDeal.sendAMessage(503);
		                                break;
		                            
		                        }
		                        break;
		          
		                    case 2: {
		                        if (isW == 1) {
		                            String[] arrayOfString = {"放弃一级", "完全放弃"};
		                            doTecSel(arrayOfString[ywSel]);
		                            break;
		                        }
		                        TEC_PRICE tecPrice = tecPriceArray[ui_second_sel];
		                        robotol_init.saveOldState();
		                        if (skill_sel == 0) {
		                            netDeal.sendBUY_TEC_OL(tecPrice.id, tecPrice.money, tecPrice.nengliangkuai, tecPrice.tecPoint, tecPrice.type, tecShopPercent, tecMonsterIndex, tecPrice.score, -1, (byte)1);
		                            break;
		                        }
		                        netDeal.sendAddChenghao2Ol(621, tecPrice.id);
		                        break;
		                    }
		                    case 4: {
		                        // Toggles the current title: an equipped one (isEquip 1) is
		                        // unequipped, anything else is equipped.
		                        if (gameCanvas.currentChengHao.isEquip == 1) {
		                            robotol_init.saveOldState();
		                            netDeal.sendUnequipChengHaoOl();
		                            break;
		                        }
		                        robotol_init.saveOldState();
		                        netDeal.sendEquipChengHaoOl(gameCanvas.currentChengHao.chenghaoid);
		                        break;
		                    
		                    }
		                    case 6: {
		                       
		                        // isChallenge 0 means the experience-transfer prompt; any other
		                        // value means the challenge prompt.
		                        if (mainMonster.isChallenge == 0) {
		                            if (isOk == 0) {	
		                            	// The copper cost is truncated to int, e.g. add_exp 100
		                            	// with oneMoney 2.5 shows 250.
		                            	String str="消耗人物经验"+otherUiModule.add_exp+"和"+(int)(otherUiModule.add_exp*mainMonster.oneMoney)+"铜来增加境界经验，是否确认?";                            
		                                gotoHint(str);
		                                break;
		                            }
		                            isOk = 0;
		                            robotol_init.saveOldState();
		                            netDeal.sendSET_JINGJIE_EXP_OL(((int) otherUiModule.add_exp));
		                            break;
		                        }
		                        if (isOk == 0) {
		                            gotoHint("是否进入挑战?");
		                            break;
		                        }
		                        isOk = 0;
		                        robotol_init.saveOldState();
		                        netDeal.sendGET_JINGJIE_INFO_OL(475);
		                        break;
		                    }
		                }
		                break;
		            }
		            // The six entries form a 3-row by 2-column grid, index = row * 2 + column, so
		            // even indices are the left column and odd the right. Every move wraps within
		            // its own row or column.
		            case -4:
		            case 8192: {
		                // Stepping right from an odd index gives an even one, and taking 2 off
		                // returns to the left cell of the same row, e.g. 1 -> 2 -> 0 and 5 -> 6 ->
		                // 4.
		                npnSel = (++npnSel % 2 == 0) ? (npnSel - 2) : npnSel;
                        // Clamps any result past n - 1 back into the last row, e.g. 6 -> 7 -> 5.
                        npnSel = (npnSel >= n) ? (npnSel - 2) : npnSel;
		                break;
		            }
		            case -3:
		            case 2048: {
		                // Stepping left from an even index wraps to the right cell of the same
		                // row, e.g. 2 -> 1 -> 3 and 0 -> -1 -> 1.
		                if (--npnSel < 0) {
		                	npnSel = 1;
		                } else if (npnSel % 2 == 1) {
		                	npnSel = npnSel + 2;
		                }
                        break;
		            }
		            case -2:
		            case 32768: {
		                // Moving a full row keeps the column; past the bottom, left-column 4 -> 6
		                // wraps to 0 and right-column 5 -> 7 wraps to 1.
		                npnSel += 2;
		                if(npnSel == n){
		                	npnSel = 0;
		                }else if(npnSel > n){
		                	npnSel = 1;
		                }
		                
		                break;
		            }
		            case -1:
		            case 512: {
		                // Past the top, 0 -> -2 wraps to 4 and 1 -> -1 wraps to 5, keeping the
		                // column.
		                npnSel -= 2;
		                if(npnSel == -1){
		                	npnSel = 5;
		                }else if(npnSel == -2){
		                	npnSel = 4;
		                }
		                break;
		            }
		        }

					
			}
			static void keyPressViewNetNpcSkillsInfo(int keyCode){
				int manTecArrayLen = 0;
				if (manTecArray_All != null) {
					manTecArrayLen = manTecArray_All.length;
				}
				switch (keyCode) {
				case -7:
					// Back from the detail view (manTecState 1) only returns to the list; back
					// from the list leaves the screen.
					if (manTecState == 0) {
						robotol_init.goBack();
					} else {
						manTecState = 0;
					}
					break;
				case -6:
				case -5:
				case 4096: //确定
					manTecState = 1;
					break;
				case -2:
				case 32768:
					monsterState.monsterAttSel++;
					monsterState.monsterAttSel = (monsterState.monsterAttSel > manTecArrayLen - 1 ? 0: monsterState.monsterAttSel);
					break;
				case -1:
				case 512:
					monsterState.monsterAttSel--;
					monsterState.monsterAttSel = (monsterState.monsterAttSel < 0 ? manTecArrayLen - 1: monsterState.monsterAttSel);
					break;
				case -4:
				case 8192:
					gameCanvas.monster_tec_type++;
					gameCanvas.monster_tec_type = ((gameCanvas.monster_tec_type > 2) ? 0: gameCanvas.monster_tec_type);
					// The three skill types have lists of different lengths, so the row selection
					// is reset to 0 on every type change.
					monsterState.monsterAttSel=0;
					break;
				case -3:
				case 2048:
					gameCanvas.monster_tec_type--;
					gameCanvas.monster_tec_type = (gameCanvas.monster_tec_type >= 0 ? gameCanvas.monster_tec_type: 2);
					 monsterState.monsterAttSel=0;
					break;
				default:
					break;
				}
			}
			
		
    static void drawViewItemDetailState() {
        String intro;
        int frameWidth = Tool.getScreenWidth() - 80;
        int fontHeight = Game.S_font_h;
        int showWidth = frameWidth - 20;
        // The wrapped intro is cached across frames. A null array rebuilds it and resets the
        // scroll row to 0.
        if (gameCanvas.viewItemDetailIntroArray == null) {
            intro = ITEM.getItemIntro(gameCanvas.currentViewItemDetail);
            gameCanvas.viewItemDetailIntroArray = Tool.getStringArray(intro, showWidth);
            gameCanvas.viewItemDetailSel = 0;
        } else {
            intro = ITEM.getItemIntro(gameCanvas.currentViewItemDetail);
        }
        String[] introArray = gameCanvas.viewItemDetailIntroArray;
        // Each wrapped line takes the font height plus 2 pixels, plus 40 for padding, e.g. 5 lines
        // at font height 16 give 5 * 18 + 40 = 130.
        int frameHeight = introArray.length * (fontHeight + 2) + 40;
        // Subtraction binds tighter than >>, so this is (screen - frame) / 2. On a 240-wide screen
        // the frame is 160, sx is 40, and the right edge (240 + 160) >> 1 is 200.
        int sx = Tool.getScreenWidth() - frameWidth >> 1;
        int sy = Tool.getScreenHeight() - frameHeight >> 1;
        gameCanvas.drawColorLine(8, sx, sy, Tool.getScreenWidth() + frameWidth >> 1, sy, frameWidth, frameHeight, 1644825, 2368548, 3947580, 658186);
        Tool.drawStringRandColor(intro, sx + 10, sy + 20, sx + 10, GameFont.stringWidth(intro), showWidth, 0, "FFFFFF");
        Tool.drawTextButton("\u7ee7\u7eed", 255, 255, 255, 5, 5);
        Tool.drawTextButton("\u8fd4\u56de", 255, 255, 255, 6, 6);
    }

    
    
    /**
     * Any key leaves the detail view.
     */
    static void keyPressedViewItemDetailState(int keyState) {
        gameCanvas.exitViewItemDetailState();
    }

    static void exitViewItemDetailState() {
        // Clearing the cache makes the next item view rewrap its own intro.
        gameCanvas.viewItemDetailIntroArray = null;
        ITEM.releaseAllWeapon();
        robotol_init.goBack();
    }

    static void gotoViewItemDetailState(ITEM it, int itemID) {
        // The current state is saved before switching to 217 so goBack returns to the caller's
        // screen.
        robotol_init.saveOldState();
        gameCanvas.viewItemDetailIntroArray = null;
        gameCanvas.viewItemDetailSel = 0;
        robotol_init.currentState = 217;
        gameCanvas.currentViewItemDetailID = itemID;
        gameCanvas.currentViewItemDetail = it;
    }
    
    static void drawSetPrice()
    {
      String str = null;
      int i = 25;
      int setY = 30;
      int w = Tool.getScreenWidth();
      int h = Tool.getScreenHeight() - i;
      int x, y;
      Tool.mrc_clearScreen(0, 0, 0);

      Tool.drawTopRect(0, 0, w, i);

      // States 265 and 218 ask for an item price, 219 and 266 for a mecha price.
      switch (robotol_init.currentState) {
      case 265:
      case 218:
        str = "请输入此物品价格:";
        break;
      case 219:
      case 266:
        str = "请输入此机甲价格:";
        break;
      }
      int strw = Tool.myTextWidthHeight(str, 0, 0);
      int strh = Game.S_font_h;
      Tool.myDrawText(str, (Tool.getScreenWidth() - strw) / 2, 5, 255, 255, 255, 0, 0);

      x = 10;
      y = i + 4;
	  	for(int idx = 0; idx < 2; idx++)
      {
      		x = 10;
      	if(idx == 0)
      		str = "金币 :";
       	else
       		str = "能量块:";
        Tool.drawBlueRect(0, y - 4, Tool.getScreenWidth(), setY);

        // The first touch on a row selects it; touching the already selected row registers key
        // point 4 for that row.
        if (robotol_init.isPointIn(0, y - 4, Tool.getScreenWidth(), setY) == 1) {
          soundManage.playHisMusic();
          if (setPSel == idx) {
            robotol_init.setKeyPoint(4, 0, y - 4, Tool.getScreenWidth(), setY);
          }
          else {
            setPSel = idx;
          }
          // The touch is consumed here so the same point is not handled again this frame.
          robotol_init.cleanPoint();
        }
        if (idx == setPSel)
        {
          drawAllReadySelectRect(0, y - 4, Tool.getScreenWidth(), setY);
        }
        Tool.myDrawText(str, x, y, 255, 255, 255, 0, 0);

        strw = Tool.myTextWidthHeight(str, 0, 0);
        strh = Game.S_font_h;
        // The input box starts 15 pixels past the label's width.
        x = strw + 5 + 10;
        Tool.drawInputRect(x, y, 100, 20);
        if (idx == 0)
          str = strDo.intToStr(setPrice);
    	else
          str = strDo.intToStr(setNengliangkuai);
        Tool.myDrawText2(str, x + 5, y + 3, 0, 0, 0, 0, 200, 0, 0);
        y += setY;
      }

      Tool.drawButton(1, 1);
    }

    static void releaseItemFromVec(T_Vector vec, int itemIndex) {
        int size = T_Vector.vec_getSize(vec);
        for (int i = 0; i < size; ++i) {
            ITEM it = (ITEM)T_Vector.vec_elementAt(vec, i);
            if (it.index != itemIndex) continue;
            // Stops after the first match: removal shifts later elements down and leaves size
            // stale. If no element has that index the vector is unchanged.
            T_Vector.vec_removeElementAt(vec, i);
            break;
        }
    }
}
