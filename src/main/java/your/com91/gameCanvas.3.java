package your.com91;

import javax.microedition.lcdui.Image;

/**
 * Static holder for the in-game scene state and its UI images and animations. gotoGameCanvas
 * resets most of this state each time the game screen is entered.
 */
public class gameCanvas {
	static Image imgShouChong=null;
	static Image imgX=null;
	static boolean isNoBombAttack = false;
	static Image imgChongzhi=null;
	static ANI_MAP anibattleAni=null;
	static int currentScenceID;
	static int initMapID;
	static short initX;
	static short initY;
	static byte initDir;
	static BASEOBJ mainMan;
	static byte currentDir;
	static Image imgNpcBg=null;
	static ANI_MAP hintEffectAni=null;
	static int tdlqSec=0;
	static Image imgLittleHint=null;
	static ANI_MAP landAni=null;
	static byte moveSpeed;
	static Image hintQueshuiImg=null;
	static Image hintChongHaiImg=null;
	static Image hintChuCaoImg=null;
	static Image hintShougeImg=null;
	static Image hintStealImg=null;
	static byte isGiveUpMSG=0;
	
	static ANI_MAP ani_new_kuang1;
	static ANI_MAP ani_roll_line;
	static ANI_MAP ani_select_luang;
	static ANI_MAP ani_xiaokuang_sel;
	static int face_heigth;
	static int face_width;
	static Image imgAnswer;
	static Image imgAnswerNum;
	static Image imgCancle;
	static Image imgConfirm;
	static Image imgCreateNum1;
	static Image imgCreateNum2;
	static Image imgHongKuang;
	static Image imgItem;
	static Image imgLeveFB;
	static Image imgRoll_bz;
	static Image imgRoll_jt_down;
	static Image imgRoll_jt_up;
	static Image imgRoll_line;
	static Image imgSmallWindow;
	static Image imgStudy;
	static Image imgWaitBack;
	static Image imgWaitPoint;
	static Image imgXiaoKuang;
	public static Image img_gjIcon;
	static boolean isStudy;
	static String itemTypeImgPath;
	static T_Vector shenXianMonsterVec;
	static SHOW_PLAYER_OBJ[] showPlayerArray=null;
	static String[] occupationIntroArray=null;
	static int gyUserID=-1;
	static int gyPlayerID=-1;
	static Image fightMonsterIcon=null;
	static Image junhengMonsterIcon=null;
	static Image shejiMonsterIcon=null;
	static int currentFollowIndex=-1;
	static int currentFollowT=0;
	static byte needFindAll=0;
	static ANI_MAP npcModelAni=null;
	static byte isHaveTips=0;
	static byte isLeitaiIntro=0;
	static long tipsTime=0L;
	static String needHintOnNormal=null;
	static int chenghaoLevel=0;
	static int chatBottomHeight=0;
	static ANI_MAP hintAni=null;
	static Image imgShine=null;
	static Image imgNumber=null;
	static Image imgBox=null;
	static Image imgFuhao=null;
	static Image imgEmotion=null;
	static T_Vector hintStrInGameVec=null;
	static String hintInGameStr=null;
	static byte isAutoHintInGame=0;
	static String[] hintStrInGameArray=null;
	/**
	 * 999 is the idle value of the hint frame counter. releaseAutoHintInGame restores it, so keep
	 * the two in step.
	 */
	static int hintStrInGameFrame=999;
	static Map map=new Map();
	static T_Vector checkCanFinishTaskVec=null;
	static byte isAllReadyIn=0;
	static T_Vector nowDowVec=null;
	static byte isEvent=0;
	static byte isDrawMainMan=0;
	static byte isMaxLevelHint=0;
	static int fightOverGoEvent=0;
	static boolean readyToGuaji=false;
	static int hintFinishTaskID=-1;
	
	//文本框图片/////////////////////////////////
	
	static Image img_inforBox;
	static Image img_attInforBox;
	
	static Image imgfight_xiaoxi=null;
	static byte gameOverRobotOl2=0;
	
	static Image imgShadow60=null;
	static Image imgShadow85=null;
	static Image imgShadow6085=null;
	static ANI_MAP aniFuLiUI=null;
	static ANI_MAP aniFightUI=null;
	
	
	static ANI_MAP aniSmallPack=null;
	static ANI_MAP aniSmallPack_zi=null;
	static ANI_MAP ani_itemUseBox=null;
	
	static ANI_MAP ani_Study=null;
	static Image imgExp=null;
	static Image imgSmallDownArrow=null;
	static Image imgSmallUpArrow=null;
	static Image imgText2=null;
	static Image imgSmallIcon=null;
	static Image imgCheng=null;
	static Image imgFastIcon=null;
	static byte firstAttack=0;
	
	static void initImage()
	{
		// Every resource is assigned from Tool.createImage or ANI_MAP.loadAni with its current
		// value passed in, so this method can run again on each scene entry.
		imgShouChong=Tool.createImage(imgShouChong, "shouchong1.png");
		imgX=Tool.createImage(imgX, "x.png");
		imgChongzhi=Tool.createImage(imgChongzhi, "chongzhi2.png");
		imgNpcBg=Tool.createImage(imgNpcBg, "npcbg.png");
		imgAnswer=Tool.createImage(imgAnswer, "answer.png");
		imgAnswerNum=Tool.createImage(imgAnswerNum, "answerNum.png");
		imgLeveFB=Tool.createImage(imgLeveFB, "leaveFuBen.png");
		imgStudy=Tool.createImage(imgStudy, "study.png");
		ani_Study=ANI_MAP.loadAni(ani_Study, "study_jt.ani");
		imgLittleHint=Tool.createImage(imgLittleHint, "littlehint.png");
		imgShadow60=Tool.createImage(imgShadow60, "shadow60.png");
		imgShadow85=Tool.createImage(imgShadow85, "shadow85.png");
		imgShadow6085=Tool.createImage(imgShadow6085, "shadow6085.png");
		hintEffectAni=ANI_MAP.loadAni(hintEffectAni, "effect.ani");
		landAni=ANI_MAP.loadAni(landAni, "land_01.ani");
		hintQueshuiImg=Tool.createImage(hintQueshuiImg, "plant_queshui.png");
		hintChongHaiImg=Tool.createImage(hintChongHaiImg, "plant_chonghai.png");
		hintChuCaoImg=Tool.createImage(hintChuCaoImg, "plant_chucao.png");
		hintStealImg=Tool.createImage(hintStealImg, "plant_steal.png");
		hintShougeImg=Tool.createImage(hintShougeImg, "plant_get.png");
		hintAni=ANI_MAP.loadAni(hintAni, "zhizhen.ani");
		
		
		imgShine=Tool.createImage(imgShine, "shine!27!9.bmp");
		imgNumber=Tool.createImage(imgNumber, "lchars!96!9.bmp");
		imgBox=Tool.createImage(imgBox, "box!48!16.bmp");
		img_inforBox=Tool.createImage(img_inforBox, "infoBox.png");
		img_attInforBox=Tool.createImage(img_attInforBox, "att_infoBox.png");
		initMonsterIcon();
		imgFuhao=Tool.createImage(imgFuhao, "fuhao!40!16.bmp");
		imgEmotion=Tool.createImage(imgEmotion, "emotion!112!15.bmp");
		imgItemFrame=Tool.createImage(imgItemFrame, "frame!16!16.bmp");
		// itemTypeImgPath must be set before initImage runs, because this load takes its path from
		// that field.
		aniWeaponIcon=ANI_MAP.loadAni(aniWeaponIcon, itemTypeImgPath);
		imgExp=Tool.createImage(imgExp, "exp!14!9.bmp");
		
		imgSmallDownArrow=Tool.createImage(imgSmallDownArrow, "downArrow!14!9.bmp");
		imgSmallUpArrow=Tool.createImage(imgSmallUpArrow, "upArrow!14!9.bmp");
		imgText2=Tool.createImage(imgText2, "text2!36!12.bmp");
		
		imgSmallIcon=Tool.createImage(imgSmallIcon, "smallicon!140!20.bmp");
		imgCheng=Tool.createImage(imgCheng, "cheng!8!8.bmp");
		imgFastIcon=Tool.createImage(imgFastIcon, "fasticon!105!15.bmp");
		
		aniFuLiUI=ANI_MAP.loadAni(aniFuLiUI, "fuli_ui.ani");
		aniFightUI=ANI_MAP.loadAni(aniFightUI, "fight_ui.ani");
		
		imgCreateNum1=Tool.createImage(imgCreateNum1, "create_num1.png");
		imgCreateNum2=Tool.createImage(imgCreateNum2, "create_num2.png");
		
		imgfight_xiaoxi=Tool.createImage(imgfight_xiaoxi, "fight_xiaoxi.png");
		img_gjIcon=Tool.createImage(img_gjIcon, "guajiIcon.png");
		
		// The count images are numbered from 1, so slot i gets setCount_(i+1).png; the array
		// length decides how many are loaded.
		for(int i=0;i<robotol_init.item_count.length;i++){
			robotol_init.item_count[i]=Tool.createImage(robotol_init.item_count[i], "setCount_"+(i+1)+".png");
		}
		imgSmallWindow=Tool.createImage(imgSmallWindow, "wy_small_window.png");
		robotol_init.wy_small_kuang=Tool.createImage(robotol_init.wy_small_kuang, "wy_sk.png");
		
		imgCancle=Tool.createImage(imgCancle, "wy_cancle.png");
		imgConfirm=Tool.createImage(imgConfirm, "wy_confirm.png");
		
		
		imgRoll_jt_up=Tool.createImage(imgRoll_jt_up, "ui_jt_up.png");
		imgRoll_jt_down=Tool.createImage(imgRoll_jt_down, "ui_jt_down.png");
		imgRoll_line=Tool.createImage(imgRoll_line, "ui_roll_line.png");
		imgRoll_bz=Tool.createImage(imgRoll_bz, "ui_roll_bz.png");
		
		robotol_init.im_ch=Tool.createImage(robotol_init.im_ch, "img_ch.png");
		robotol_init.im_jin=Tool.createImage(robotol_init.im_jin, "img_jin.png");
		robotol_init.im_yin=Tool.createImage(robotol_init.im_yin, "img_yin.png");
		robotol_init.im_tong=Tool.createImage(robotol_init.im_tong, "img_tong.png");
		
		robotol_init.im_petexp=Tool.createImage(robotol_init.im_petexp, "img_petexp.png");
		robotol_init.im_manexp=Tool.createImage(robotol_init.im_manexp, "img_manexp.png");
		
		robotol_init.im_tp=Tool.createImage(robotol_init.im_tp, "img_tp.png");
		robotol_init.im_rp=Tool.createImage(robotol_init.im_rp, "img_ry.png");
		robotol_init.im_cp=Tool.createImage(robotol_init.im_cp, "img_cp.png");
		
		robotol_init.im_manlvup=Tool.createImage(robotol_init.im_manlvup, "img_manlvup.png");
		robotol_init.im_petlvup=Tool.createImage(robotol_init.im_petlvup, "img_petlvup.png");
		
		robotol_init.jinyanNum20=Tool.createImage(robotol_init.jinyanNum20, "jingyanzhishuzi20.png");
		
		// The VIP badges are numbered from 0, so the six slots load img_vip_0.png to
		// img_vip_5.png.
		robotol_init.im_vip=new Image[6];
		for(int i=0;i<robotol_init.im_vip.length;i++){
			robotol_init.im_vip[i]=Tool.createImage(robotol_init.im_vip[i], "img_vip_"+i+".png");
		}
		robotol_init.ani_face=ANI_MAP.loadAni(robotol_init.ani_face, "face_cut.ani");
		// If face_cut.ani fails to load, off stays {0, 0} and face_width and face_heigth become 0
		// instead of keeping older values.
		int[] off=new int[2];
		if(robotol_init.ani_face!=null){
			off=ANI_MAP.getFrameWidthHeight(robotol_init.ani_face, 0, 0);
		}
		face_width=off[0];
		face_heigth=off[1];
		
		robotol_init.im_item=Tool.createImage(robotol_init.im_item, "item_cut.png");
		robotol_init.chat_ani=ANI_MAP.loadAni(robotol_init.chat_ani, "chat.ani");
		
		aniSmallPack=ANI_MAP.loadAni(aniSmallPack, "smallPack.ani");
		aniSmallPack_zi=ANI_MAP.loadAni(aniSmallPack_zi, "smallPack_zi.ani");
		
		ani_itemUseBox=ANI_MAP.loadAni(ani_itemUseBox, "tishi.ani");
		
		imgItem=Tool.createImage(imgItem, "wy_item.png");
		
		imgHongKuang=Tool.createImage(imgHongKuang, "hongkuang.png");
		otherUiModule.aniTeam=ANI_MAP.loadAni(otherUiModule.aniTeam, "team.ani");
		
		imgXiaoKuang=Tool.createImage(imgXiaoKuang, "xiaokuang.png");
		ani_xiaokuang_sel=ANI_MAP.loadAni(ani_xiaokuang_sel, "xiaokuang_sel.ani");
		ani_roll_line=ANI_MAP.loadAni(ani_roll_line, "roll_line.ani");
		ani_select_luang=ANI_MAP.loadAni(ani_select_luang, "select_luang.ani");
		ani_new_kuang1=ANI_MAP.loadAni(ani_new_kuang1, "new_kuang1.ani");
		
	}
	
	
	static void initMonsterIcon()
	{
		fightMonsterIcon=Tool.createImage(fightMonsterIcon, "monstergedou!48!16.bmp");
		junhengMonsterIcon=Tool.createImage(junhengMonsterIcon, "monsterquanneng!48!16.bmp");
		shejiMonsterIcon=Tool.createImage(shejiMonsterIcon, "monstersheji!48!16.bmp");
	}
	
	/**
	 * Only the references are dropped; calling initMonsterIcon again loads the three icons anew.
	 */
	static void releaseMonsterIcon()
	{
		fightMonsterIcon=null;
		junhengMonsterIcon=null;
		shejiMonsterIcon=null;
	}
	static T_Vector allMonsterVec;
	static MONSTER currentFollowMonster=null;
	/**
	 * A negative currentFollowIndex means there is no follower. An index with no monster behind it
	 * is treated the same way. currentFollowT is passed on as the follower's robot id.
	 */
	static void createMainRobotObj()
	{
		if(currentFollowIndex<0)
			currentFollowMonster=null;
		else
		{
			MONSTER m=gameAttack.getMonsterFromIndexVec(allMonsterVec, currentFollowIndex);
			if(m==null)
			{
				currentFollowMonster=null;
			}
			else
			{
				currentFollowMonster=m;
				createRobotObj(mainMan,currentFollowT,MONSTER.getMonsterName(m.monsterID,m),m.monsterAtt.monsterImgObj);
			}
		}
	}
	static SHOW_PLAYER_OBJ mainManShowPlayer=null;
	/** 得到当前主角显示所需要的参数 */
	static void getCurrentMainShowPlayer(BASEOBJ main)
	{
		int count=Tool.getArrayCount(showPlayerArray, 0);
		for(int i=0;i<count;i++)
		{
			SHOW_PLAYER_OBJ sObj=showPlayerArray[i];
			if(sObj.manTypeID==main.manTypeObj.mapManID)
			{
				mainManShowPlayer=sObj;
				break;
			}
		}
	}
	/**
	 * mapID_ 9999 means the position is taken from the jx fields instead of the arguments. A scene
	 * id of 0 or less, from either source, falls back to initMapID, initX, initY and initDir
	 * further down.
	 */
	static void gotoGameCanvas(int mapID_,int currentX_,int currentY_,int currentDir_,MAPMANOBJ manTypeObj)
	{
		isEvent=0;
		musicManage.stopMusic();
		initTDLQImg();
		shopScreen.itemSpecArray=null;
		isGiveUpMSG=0;
		friendManage.sendGetFriendListInsert=false;
		chatModule.getChatInfoListOlInsert=false;
		isDrawMainMan=0;
		readyToGuaji=false;
		gyUserID=-1;
		gyPlayerID=-1;
		fightOverGoEvent=0;
		isNoBombAttack=false;
		NewMainMenu.aniM=null;
		NewMainMenu.imgM1=null;
		mainMenu.list_background=null;
		mainMenu.ani_fwq_create=null;
		mainMenu.ani_serverstate=null;
		mainMenu.releaseAddNewPlayerState();
		tdlqSec=0;
		gameAttack.setAutoFight=false;
		chatModule.isGotoChatState=true;
		friendManage.isGotoFriendState=true;
		teamManage.initMyTeamInfo(true);
		anibattleAni=ANI_MAP.loadAni(anibattleAni, "battle_npc.ani");
		isStudy=false;
		shenXianMonsterVec=new T_Vector();
		needFindAll=0;
		chatModule.addSysInGame=1;
		netDeal.ltHintT=-1;
		netDeal.sellItem=null;
		hintFinishTaskID=-1;
		otherUiModule.isRank=0;
		isMaxLevelHint=0;
		friendManage.selectFriendState=0;
		gameOverRobotOl2=0;
		chatModule.initChatVecArray();
		// The tips flag is cleared only when netDeal.isFastGo is 0; otherwise the earlier tips
		// state carries over.
		if(netDeal.isFastGo==0)
			isHaveTips=0;
		if(checkCanFinishTaskVec!=null)
		{
			T_Vector.vec_removeAllElements(checkCanFinishTaskVec);
			checkCanFinishTaskVec=null;
		}
		// nowDowVec is created once and then kept, unlike checkCanFinishTaskVec, which is emptied
		// and dropped on every entry.
		if(nowDowVec==null)
			nowDowVec=T_Vector.vec_create();
		NewMainMenu.releaseMainMenuPic();
		imgWaitPoint=Tool.createImage(imgWaitPoint, "wait_point.png");
		imgWaitBack=Tool.createImage(imgWaitBack, "wait_back.png");
		isLeitaiIntro=0;
		robotol_init.isInGame=1;
		needHintOnNormal=null;
		occupationIntroArray=null;
		// The playable height shrinks by chatBottomHeight to leave room for the chat strip at the
		// bottom.
		robotol_init.reSetScreenHeight(robotol_init.originalHeight-chatBottomHeight);
		if(mapID_==9999)
		{
			currentScenceID=jx.currentS;
			currentPlace=(short)jx.currentP;
			map.lxsmap.currentX=jx.cx;
			map.lxsmap.currentY=jx.cy;
			currentDir=(byte)jx.cdir;
		}
		else
		{
			currentScenceID=mapID_;
			map.lxsmap.currentX=currentX_;
			map.lxsmap.currentY=currentY_;
			currentDir=(byte)currentDir_;
		}
		isAllReadyIn=1;
		if(isHaveTips==0)
		{
			tipsTime=Tool.mrc_getUptime();
		}
		// init and initImage run before the main character is created, so createNpc and the later
		// scene setup see loaded resources.
		init();
		initImage();
		firstAttack=1;
		// The main character is built from map.lxsmap.currentX and currentY, which the branch
		// above has just set.
		mainMan=createNpc(map.lxsmap.currentX, map.lxsmap.currentY, 0, moveSpeed, 1, 1, 2);
		mainMan.name=genData.loginInfo.playerName;
		mainMan.npcName=strDo.StrAddStr("自己", "");
		NPC.setDirection(mainMan, currentDir);
		mainMan.chenghaoID=chenghaoLevel;
		// The main character's objID is the negated mapManID. For example, a mapManID of 12 gives
		// objID -12.
		mainMan.objID=manTypeObj.mapManID*(-1);
		mainMan.manTypeObj=manTypeObj;
		// This lookup uses manTypeObj, so it must come after manTypeObj is assigned.
		getCurrentMainShowPlayer(mainMan);
		initMapManAniObjArray((byte)1);
		initMapManAniObjArray((byte)0);
		robotol_init.releaseAllGoBack();
		if(currentScenceID<=0)
		{
			currentScenceID=initMapID;
			map.lxsmap.currentX=initX;
			map.lxsmap.currentY=initY;
			currentDir=initDir;
		}
		robotol_init.releaseAllGoBack();
		// map.acculateX and map.acculateY convert the stored position before initScene uses it,
		// and this happens after the fallback to the init position.
		initScene(currentScenceID,map.acculateX(map.lxsmap.currentX),map.acculateY(map.lxsmap.currentY),currentDir);
	}
	
	static void releaseMap(int type)
	{
		// Only type 1 also frees the map buffer image. The big map and map master images are
		// released for every type.
		if(type==1)
		{
			Tool.ReleaseS(map.lxsmap.imgMapBuffer);
			map.lxsmap.imgMapBuffer=null;
		}
		bigMapManage.releaseBigMapImg();
		mapMaster.releaseImg();
		System.gc();
	}
	
	static void releaseNPC(){
		releaseAllMapManAniObj((byte) 1);
		npcModelAni=null;
		releaseRobotImageAni();
	}
	static void createRobotObj(BASEOBJ owner,int robotID,String robotName,MAPMANOBJ monsterImgObj)
	{
		// nStr is the name used both when the follower is created and when its stored name is
		// compared later.
		String nStr=strDo.StrAddStr("", robotName);
		if(owner.robotVec==null)
		{
			// The follower starts one row above its owner (currentY - 1), faces the owner's
			// direction and starts with robotWaitFrame 6.
			BASEOBJ obj=createNpc(owner.currentX, owner.currentY, 0, 4, robotID, robotID, 3);
			owner.robotVec=T_Vector.vec_create();
			obj.id2=robotID;
			obj.objID=robotID;
			obj.isRobotNpc=1;
			NPC.setDirection(obj, owner.currentDirection);
			obj.currentX=owner.currentX;
			obj.currentY=owner.currentY-1;
			obj.robotWaitFrame=6;
			obj.name=nStr;
			obj.manTypeObj=monsterImgObj;
			T_Vector.vec_addElement(owner.robotVec, obj);
		}
		else
		{
			// The follower in slot 0 is reused rather than recreated. Fresh robotVec and
			// positionVec are made, so any stored trail of positions is cleared.
			BASEOBJ obj=(BASEOBJ) T_Vector.vec_elementAt(owner.robotVec, 0);
			// rebuild the follower only when its image or name has changed
			if(obj.manTypeObj.mapManID!=monsterImgObj.mapManID||!obj.name.equals(nStr))
			{
				owner.robotVec=null;
				owner.robotVec=T_Vector.vec_create();
				owner.positionVec=T_Vector.vec_create();
				obj.id2=robotID;
				obj.objID=robotID;
				obj.isRobotNpc=1;
				NPC.setDirection(obj, owner.currentDirection);
				obj.currentX=owner.currentX;
				obj.currentY=owner.currentY-1;
				obj.robotWaitFrame=6;
				obj.name=nStr;
				obj.manTypeObj=monsterImgObj;
				T_Vector.vec_addElement(owner.robotVec, obj);
			}
		}
	}
	static ANI_MAP aniWeaponIcon=null;
	static Image imgItemFrame=null;
	static short currentPlace=0;
	static void releaseAutoHintInGame()
	{
		// Returns every auto-hint field to the value it holds at class load, so the next hint
		// sequence starts from the beginning.
		hintInGameStr=null;
		hintStrInGameVec=null;
		hintStrInGameArray=null;
		isAutoHintInGame=0;
		hintStrInGameFrame=999;
		
	}
	static T_Vector jobVec;
	static void releaseJobVec(){
		int size=T_Vector.vec_getSize(jobVec);
		for(int i=0;i<size;i++){
			int[] data=(int[]) T_Vector.vec_elementAt(jobVec, i);
		}
		T_Vector.vec_removeAllElements(jobVec);
		
	}

}
