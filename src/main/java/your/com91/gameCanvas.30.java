package your.com91;

import java.util.Vector;

public class gameCanvas{

	static Image imgStateBack=null;
	static ANI_MAP aniNetNpcNormal=null;
	static BASEOBJ mainMan=null;
	static MONSTER mainMonster=null;
	static int menpaiID=0;
	public static Vector achieveVec=new Vector();//成就列表
	public static Vector chenghaoVec=new Vector();//称号列表
	static int[] shuxingAddArray=null;//属性加点
	static String myLianmengName=null;//联盟名称
	static String[] menpaiNameArray=null;
	static String fuMenpaiName=null;//副门派
	static int shuxingPoint=0;//剩余属性点
	static int currentSXpoint=0;//当前属性点
	static String hintStr=null;//提示信息
	static int isW=0;//是否显示属性提示
	static Image img_num_shuxing=null;
	static int Sx_offY=0,Sx_offY2=0;
	static int Sx_text_y=0,Sx_text_y2=0;
	static int hk_offY=0,hk_offY2=0;
	static int hk_text_y=0,hk_text_y2=0;
	static boolean isRoll=false,isRoll2=false;
	static int roll_hk=0;
	static int roll_hk2=0;
	static int updateFrame=0;
	static ANI_MAP[] aniUIicon=new ANI_MAP[8];
	static int ui_sel=0;//UI选择
	static int ui_second_sel=0;//二级ui选择
	static int state_ID=0; 
	/**
	 * Frame indices into aniNetNpcNormal. state_ti_red and state_ti_green start five-frame runs.
	 */
	static int state_ti_red=1;
	static int state_ti_green=6;
	static int state_zi_jd=11;
	static int state_levBack=12;
	static int state_stateBack=13;
	static int state_HpBlood=14;
	static int state_MpBlood=15;
	static int state_ExpBlood=16;
	static int state_BloodBack=17;
	static int state_LevelUp=18;
	static int state_Confirm=19;
	static int state_zi_HP=20;
	static int state_zi_MP=21;
	static int state_zi_EX=22;
	static int state_zi_shuxing=23;
	static int state_shuxing_back=24;
	static int state_add_plus_short=25;
	static int state_add_plus_long=26;
	static int state_zi_level=32;
	static int stateSel=0;//当前状态属性选择
	static int confirmState=0;//确定框状态
	static int nextSel=0;
	static int chenghaoSel=0;//称号选择 


	//查看网络NPC属性
	static void drawViewNetNpcNormalInfo(){
		// Any exception while drawing is printed and ends this frame's drawing, so the panel is
		// redrawn in full next frame.
		try{
			Tool.tby_drawpic(robotol_init.wy_backgroud, robotol_init.wy_int_backgruod,0, 0,0,robotol_init.wy_backgroud.getWidth(),robotol_init.wy_backgroud.getHeight(),0);
			Tool.tby_drawpic(robotol_init.wy_backClose,Tool.getScreenWidth()-robotol_init.wy_backClose.getWidth()-7,7,0,0,robotol_init.wy_backClose.getWidth(),robotol_init.wy_backClose.getHeight(), 0);
			if(robotol_init.isPointIn(Tool.getScreenWidth()-robotol_init.wy_backClose.getWidth()-7,7,robotol_init.wy_backClose.getWidth(),robotol_init.wy_backClose.getHeight())==1){
				soundManage.playHisMusic();
				robotol_init.setKeyPoint(6,Tool.getScreenWidth()-robotol_init.wy_backClose.getWidth()-7, 7, robotol_init.wy_backClose.getWidth(), robotol_init.wy_backClose.getHeight());
				robotol_init.cleanPoint();
			}
			int[] off=null;
			for(int i=0;i<aniUIicon.length;i++){
				int id=1;
				if(ui_sel==i){
					id=0;
				}
				off=ANI_MAP.getFrameWidthHeight(aniUIicon[i], id, 0);
				// The eight icons sit 50 px apart, centred at x = 38, 88, ... 388 and y = 38. The
				// selected one uses frame 0.
				ANI_MAP.draw(aniUIicon[i], 38-off[0]/2+i*50, 38-off[1]/2, id, 0, 0);
				if(robotol_init.isPointIn(38-off[0]/2+i*50, 38-off[1]/2, off[0], off[1])==1){
					soundManage.playHisMusic();
					isW=0;
					// While tab 6 has add_exp above 0, clicking another tab goes through
					// keyPressed2(-5) instead of switching.
					if(ui_sel==6&&i!=6&&otherUiModule.add_exp>0){
						robotol_init.keyPressed2(-5);
					}else{

						doNetNpcNormalInfo(i);
						robotol_init.cleanPoint();
					}
				}
			}

			switch(ui_sel){
			case 0:
				drawNpcState();
				break;
			case 1:
				drawNpcShuXing();
				break;
			case 2:
				drawViewNetNpcSkillsInfo();
				break;
			case 3:
				drawNpcTianFu();
				break;
			case 4:
				drawNpcChengHao();
				break;
			case 5:
				otherUiModule.drawNpcChengJiu();
				break;
			case 6:
				otherUiModule.drawNpcJingJie();
				break;
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
	}

	//UI点击
	static void doNetNpcNormalInfo(int i){
		// Every tab click resets the scroll state of both lists, so a new tab never opens
		// scrolled.
		ui_second_sel=0;
		Sx_offY=0;
		Sx_text_y=0;
		hk_offY=0;
		hk_text_y=0;
		isRoll=false;
		roll_hk=0;
		
		Sx_offY2=0;
		Sx_text_y2=0;
		hk_offY2=0;
		hk_text_y2=0;
		isRoll2=false;
		roll_hk2=0;
		switch(i){
		case 0://状态
			// Entering the status tab starts a fresh allocation. drawNpcState indexes
			// shuxingAddArray[0..4], so the array must exist before case 0 is drawn.
			currentSXpoint=shuxingPoint;
			shuxingAddArray=new int[5];
			ui_sel=i;
			break;
		case 1://属性
			ui_sel=i;
			break;
		case 2://技能
			// Skills and talents leave ui_sel unchanged. Only nextSel is stored while the data is
			// requested.
			nextSel=i;
			robotol_init.saveOldState();
			netDeal.sendGET_NEW_TEC_LIST_OL();
			break;
		case 3://天赋
			nextSel=i;
			robotol_init.saveOldState();
			netDeal.sendAMessage(586);
			break;
		case 4://称号
			ui_sel=i;
			chenghaoSel=0;
			// The list is emptied before the request, so entries from an earlier view never mix
			// with the reply.
			chenghaoVec.removeAllElements();
			robotol_init.saveOldState();
			netDeal.sendAMessage(583);
			break;
		case 5://成就
			ui_sel=i;
			otherUiModule.achieveSel=0;
			achieveVec.removeAllElements();
			robotol_init.saveOldState();
			netDeal.sendGetChengJiuListOl(-1, genData.loginInfo.userID, genData.loginInfo.playerID);
			break;
		case 6://境界
			robotol_init.saveOldState();
			netDeal.sendGET_JINGJIE_INFO_OL(473);
			break;
		case 7://家园
			doMainMenu("家园");
			robotol_init.cleanPoint();
			break;
		}
	}

	//玩家状态
	static void drawNpcState(){
		Tool.tby_drawpic(imgStateBack, 85-imgStateBack.getWidth()/2, 135-imgStateBack.getHeight()/2, 0,0,imgStateBack.getWidth(),imgStateBack.getHeight(), 0);
		// In team mode the model drawn is oldMainMan, not mainMan.
		if(teamManage.myTeamVec!=null&&teamManage.oldMainMan!=null){
			//队伍模式下
			ANI_MAP tmpAni=getMapManAni(teamManage.oldMainMan);
			int actID=modleDo.getBaseObjActID(teamManage.oldMainMan.manTypeObj.modleIDArray, 0);
			// Taking the modulo of the frame count loops the idle action.
			ANI_MAP.drawModleAni(tmpAni, 85, 155, actID, updateFrame%ANI_MAP.getActionFrames(tmpAni,actID), 0,teamManage.oldMainMan.manTypeObj.modleIDArray);
		}else{
			//单人模式下
			ANI_MAP tmpAni=getMapManAni(mainMan);
			int actID=modleDo.getBaseObjActID(mainMan.manTypeObj.modleIDArray, 0);
			ANI_MAP.drawModleAni(tmpAni, 85, 155, actID, updateFrame%ANI_MAP.getActionFrames(tmpAni,actID), 0,mainMan.manTypeObj.modleIDArray);
		}

		int[] off=ANI_MAP.getFrameWidthHeight(aniNetNpcNormal, state_ID, 0);
		ANI_MAP.draw(aniNetNpcNormal, 16, 194, state_ID, 0, 0);
		// Each text line is centred in the frame width minus 24 px, shifted right by 40.
		Tool.myDrawText(""+genData.loginInfo.playerID, (off[0]-24-GameFont.stringWidth(""+genData.loginInfo.playerID))/2+40, 205, 0xff, 235, 2, 0, 0);
		Tool.myDrawText(mainMonster.name, (off[0]-24-GameFont.stringWidth(mainMonster.name))/2+40, 232, 0xff, 235, 2, 0, 0);
		String menpaiName=menpaiNameArray[menpaiID];
		// The sub-school is appended in brackets unless it equals "无".
		if(Tool.mrc_strcmp(fuMenpaiName, "无")!=0){
			menpaiName+="("+fuMenpaiName+")";
		}
		Tool.myDrawText(menpaiName, (off[0]-24-GameFont.stringWidth(menpaiName))/2+40, 260, 0xff, 235, 2, 0, 0);
		String banghuiName=myLianmengName;
		if(Tool.isStrNull(banghuiName)){
			banghuiName="暂无帮会";
		}
		Tool.myDrawText(banghuiName, (off[0]-24-GameFont.stringWidth(banghuiName))/2+40, 286, 0xff, 235, 2, 0, 0);

		int box_x=151;
		int box_y=72;
		int box_w=360;
		int box_h=232;
		Tool.drawmenubox1(box_x, box_y, box_w, box_h, 0, 0, true);

		box_x=160;
		box_y=81;
		box_w=148;
		box_h=214;
		Tool.drawRecKuang(box_x, box_y, box_w, box_h, 0);
		box_x=163;
		box_y=84;
		box_w=142;
		box_h=208;
		Tool.drawRecKuang(box_x, box_y, box_w, box_h, 0);

		off=ANI_MAP.getFrameWidthHeight(aniNetNpcNormal, state_levBack, 0);
		ANI_MAP.draw(aniNetNpcNormal, box_x+(box_w-off[0])/2,88, state_levBack, 0, 0);
		ANI_MAP.draw(aniNetNpcNormal, (box_w-off[0])/2+box_x+9, 89, state_zi_level, 0, 0);
		int[] off1=ANI_MAP.getFrameWidthHeight(aniNetNpcNormal, state_zi_level, 0);
		Tool.myDrawText(""+mainMonster.level, (box_w-off[0])/2+box_x+13+off1[0], 90+(off1[1]-GameFont.getHeight())/2, 16184998,7209395);

		off=ANI_MAP.getFrameWidthHeight(aniNetNpcNormal, state_stateBack, 0);
		for(int i=0;i<3;i++){
			ANI_MAP.draw(aniNetNpcNormal, 168,112+i*50, state_stateBack, 0, 0);
			int[] off11=ANI_MAP.getFrameWidthHeight(aniNetNpcNormal, state_BloodBack, 0);
			ANI_MAP.draw(aniNetNpcNormal, 168+(off[0]-off11[0])/2,112+19+i*50, state_BloodBack, 0, 0);
			if(i==0){
				off11=ANI_MAP.getFrameWidthHeight(aniNetNpcNormal, state_zi_HP, 0);
				ANI_MAP.draw(aniNetNpcNormal, 168+(off[0]-off11[0])/2,112+2+i*50, state_zi_HP, 0, 0);
				long currentHP=MONSTER.getMonsterAtt(mainMonster,100,3);
				long maxHP=MONSTER.getMonsterAtt(mainMonster,100, 2);
				off11=ANI_MAP.getFrameWidthHeight(aniNetNpcNormal, state_HpBlood, 0);
				int hp_x=168+(off[0]-off11[0])/2;
				// Bar width scales the frame width by current/max. For example, a 100 px frame
				// with 30/120 HP draws 25 px. A max of 0 throws ArithmeticException, which the
				// caller's catch absorbs, so the rest of the panel is skipped that frame.
				int hpL=(int) (off11[0]*currentHP/maxHP);
				ANI_MAP.draw(aniNetNpcNormal, hp_x,112+21+i*50,0,0,hpL,-1, state_HpBlood, 0, 0);
				String num=currentHP+"/"+maxHP;
				GameFont.drawString(Tool.g1, num, 168+(off[0]-GameFont.stringWidth(num))/2, 112+33+i*50, 0xffffff);
			}
			if(i==1){
				off11=ANI_MAP.getFrameWidthHeight(aniNetNpcNormal, state_zi_MP, 0);
				ANI_MAP.draw(aniNetNpcNormal, 168+(off[0]-off11[0])/2,112+2+i*50, state_zi_MP, 0, 0);
				long currentMP=MONSTER.getMonsterAtt(mainMonster,101,3);
				long maxMP=MONSTER.getMonsterAtt(mainMonster,101, 2);
				off11=ANI_MAP.getFrameWidthHeight(aniNetNpcNormal, state_MpBlood, 0);
				int mp_x=168+(off[0]-off11[0])/2;
				int mpL=(int) (off11[0]*currentMP/maxMP);
				ANI_MAP.draw(aniNetNpcNormal, mp_x,112+21+i*50,0,0,mpL,-1, state_MpBlood, 0, 0);
				String num=currentMP+"/"+maxMP;
				GameFont.drawString(Tool.g1, num, 168+(off[0]-GameFont.stringWidth(num))/2, 112+33+i*50, 0xffffff);
			}
			if(i==2){
				off11=ANI_MAP.getFrameWidthHeight(aniNetNpcNormal, state_zi_EX, 0);
				ANI_MAP.draw(aniNetNpcNormal, 168+(off[0]-off11[0])/2,112+2+i*50, state_zi_EX, 0, 0);
				long currentExp=mainMonster.currentExp;
				long nextExp=mainMonster.nextExp;
				off11=ANI_MAP.getFrameWidthHeight(aniNetNpcNormal, state_ExpBlood, 0);
				int exp_x=168+(off[0]-off11[0])/2;
				int expL=(int) (off11[0]*currentExp/nextExp);
				ANI_MAP.draw(aniNetNpcNormal, exp_x,112+21+i*50,0,0,expL,-1, state_ExpBlood, 0, 0);
				String num=currentExp+"/"+nextExp;
				GameFont.drawString(Tool.g1, num, 168+(off[0]-GameFont.stringWidth(num))/2, 112+33+i*50, 0xffffff);
			}
		}
		off1=ANI_MAP.getFrameWidthHeight(aniNetNpcNormal, state_LevelUp, 0);
		ANI_MAP.draw(aniNetNpcNormal, 168+(off[0]-off1[0])/2, 262, state_LevelUp, 0, 0);
		int aniID=0;
		// The level-up button only proceeds when current exp has reached the next-level threshold.
		// Otherwise it shows a hint.
		if(mainMonster.currentExp>=mainMonster.nextExp){
			aniID=1;
		}
		if(robotol_init.isPointIn(168+(off[0]-off1[0])/2,262,off1[0],off1[1])==1){
			soundManage.playHisMusic();
			if(aniID==1){
				confirmState=0;//确定升级
				robotol_init.keyPressed2(-5);
			}else{
				addAutoHintInGame("升级经验不足");
			}
			robotol_init.cleanPoint();
		}
		box_x=311;
		box_y=81;
		box_w=191;
		box_h=214;
		Tool.drawRecKuang(box_x, box_y, box_w, box_h, 0);
		box_x=314;
		box_y=84;
		box_w=185;
		box_h=208;
		Tool.drawRecKuang(box_x, box_y, box_w, box_h, 0);

		ANI_MAP.draw(aniNetNpcNormal, 351, 86, state_zi_shuxing, 0, 0);
		ANI_MAP.draw(aniNetNpcNormal, 428, 85, state_shuxing_back, 0, 0);
		off=ANI_MAP.getFrameWidthHeight(aniNetNpcNormal, state_shuxing_back, 0);
		Tool.myDrawText(""+currentSXpoint, (off[0]-GameFont.stringWidth(""+currentSXpoint))/2+428, 85+(off[1]-GameFont.getHeight())/2, 16184998,7209395);
		for(int i=0;i<5;i++){
			// Frames state_ti_green+i (6..10) show untouched rows and state_ti_red+i (1..5) show
			// rows with pending points, so both ranges need five consecutive frames.
			int id=state_ti_green+i;
			if(shuxingAddArray[i]>0){
				id=state_ti_red+i;
			}
			off=ANI_MAP.getFrameWidthHeight(aniNetNpcNormal, id, 0);
			ANI_MAP.draw(aniNetNpcNormal, 319,112+i*31,id,0,0);
			if(robotol_init.isPointIn(319, 112+i*31, off[0], off[1])==1){
				soundManage.playHisMusic();
				otherUiModule.strArray=null;
				// Clicking the same row while its tip is shown hides it. Any other row shows that
				// row's tip.
				if(stateSel==i&&isW==1){
					isW=0;
				}else{
					isW=1;
				}
				stateSel=i;
				robotol_init.cleanPoint();
			}
			id=state_add_plus_long;
			// Even rows use the short plus bar and odd rows the long one.
			if(i%2==0){
				id=state_add_plus_short;
			}
			off=ANI_MAP.getFrameWidthHeight(aniNetNpcNormal, id, 0);
			ANI_MAP.draw(aniNetNpcNormal, 370+(123-off[0])/2,112+4+i*31, id, 0, 0);
			//显示数值
			int length=0;
			// Counts decimal digits to centre the number, at 6 px per digit. For example, 123
			// gives length 3, so x = 368+(123-18)/2 = 420. A value of 0 yields no loop passes, so
			// length is forced to 1.
			long BodyAtt=mainMonster.myAttArray[i][2]+shuxingAddArray[i];
			while(BodyAtt>0){
				BodyAtt/=10;
				length++;
			}
			if(length==0){
				length=1;
			}
			drawNumber2(mainMonster.myAttArray[i][2]+shuxingAddArray[i], 0, 368+(123-length*6)/2, 117+4+i*31, img_num_shuxing,6, 11);
			//加减按钮
			if(shuxingAddArray[i]>0){
				// The left 30 px of the bar is the minus zone and the right 30 px is the plus
				// zone. Minus needs a point in this slot and plus needs a spare point, so the
				// slots plus currentSXpoint always sum to the value they started from.
				if(robotol_init.isPointIn(370+(123-off[0])/2, 112+4+i*31, 30, off[1])==1){
					soundManage.playHisMusic();
					shuxingAddArray[i]--;
					currentSXpoint++;
					robotol_init.cleanPoint();
				}
			}
			if(currentSXpoint>0){
				if(robotol_init.isPointIn(370+(123-off[0])/2+off[0]-30,112+4+i*31, 30, off[1])==1){
					soundManage.playHisMusic();
					shuxingAddArray[i]++;
					currentSXpoint--;
					robotol_init.cleanPoint();
				}
			}
		}
		//洗点
		ANI_MAP.draw(aniNetNpcNormal, 318, 264, state_zi_jd, 0, 0);
		off=ANI_MAP.getFrameWidthHeight(aniNetNpcNormal, state_zi_jd,0);
		if(robotol_init.isPointIn(318, 264, off[0], off[1])==1){
			soundManage.playHisMusic();
			// Reset returns every pending point and sets confirmState=1 before keyPressed2(-5).
			// The level-up button sets 0 on the same path, so the two are told apart only by this
			// value.
			currentSXpoint=shuxingPoint;
			shuxingAddArray=new int[5];
			confirmState=1;//洗点
			robotol_init.keyPressed2(-5);
			robotol_init.cleanPoint();
		}
		//确定
		ANI_MAP.draw(aniNetNpcNormal, 416, 263, state_Confirm, 0, 0);
		off=ANI_MAP.getFrameWidthHeight(aniNetNpcNormal, state_Confirm,0);
		if(robotol_init.isPointIn(416, 263, off[0], off[1])==1){
			soundManage.playHisMusic();
			robotol_init.saveOldState();
			// Sends the pending per-row additions. currentSXpoint and the array are left as they
			// are here.
			netDeal.sendUPDATE_ADD_ATTPOINT_OL(shuxingAddArray);
			robotol_init.cleanPoint();
		}

		//绘制属性提示
		if(isW==1){
			int sw=160;
			int sh=100;
			int sx=319-sw;
			int sy=stateSel*31+112;
			// Keeps the 100 px tip inside the screen bottom. x is fixed at 319-160 = 159, left of
			// the rows.
			if(sy+sh>Tool.getScreenHeight()){
				sy=Tool.getScreenHeight()-sh;
			}

			String hintStr[]=new String[5];
			hintStr[0]="体质：大量增加生命和物理防御、少量增加格挡。";
			hintStr[1]="力量：大量增加物理穿透、少量增加物理攻击力和生命。";
			hintStr[2]="智力：大量增加法术攻击力和法术穿透、少量增加法力。";
			hintStr[3]="敏捷：大量增加物理攻击、少量增加身手、命中和闪避。";
			hintStr[4]="元气：大量增加法力和法术防御、少量增加法术攻击力。";
			otherUiModule.drawTips(hintStr[stateSel],sx,sy,sw,sh);
		}

	}


}
