package your.com91;

public class netDeal
{

	static TASK readTask(NET_DATA nt)
	{
		int index = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		int taskID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		byte maxCount = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		byte currentCount = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		int finishState = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		int needIndexID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		int taskSw = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		int taskIsZhu = Tool.readInt32(genData.saveData, genData.pindex, nt.len);

		taskTerm[] t = netDeal.readTaskTermArray(nt);

		int size = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		for (int k = 0; k < size; k++)
		{
			int allReadyCount = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			if (t != null && k < t.length && t[k] != null)
				t[k].allReadyCount = allReadyCount;
		}

		int[][] award_array = readTaskAward(nt);

		String taskName = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
		byte isHaveSelAward = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		byte isMeiri = Tool.readInt8(genData.saveData, genData.pindex, nt.len);

		TASK task = new TASK();
		task.index = index;
		task.taskID = taskID;
		task.isMeiri = isMeiri;
		task.awardArray = award_array;
		task.sw = taskSw;
		task.isZhu = (byte) taskIsZhu;
		task.taskName = taskName;
		task.needHint = 1;
		task.termArray = t;
		task.isHaveSelAward = isHaveSelAward;
		task.maxGetCount = maxCount;
		task.currentGetCount = currentCount;

		switch (finishState)
		{
		case 1:
			task.isFinish = 0;
			task.isAllFinish = 0;
			break;
		case 2:
			task.isFinish = 1;
			task.isAllFinish = 0;
			break;
		case 3:
			task.isAllFinish = 1;
			task.isFinish = 1;
			break;
		}

		task.needIndexID = needIndexID;

		return task;
	}

	private static int checkCount(int count, NET_DATA nt)
	{
		if (count < 0 || count > nt.len)
			return 0;
		return count;
	}

	static MONSTERATT readMonsterAtt(NET_DATA nt)
	{
		MONSTERATT mAtt = new MONSTERATT();

		mAtt.manCount = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		mAtt.monsterName = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
		mAtt.monsterImgObj = readMAPMANOBJ(nt);

		return mAtt;
	}

	static FIGHT_BIN readFightBin(NET_DATA nt)
	{
		int i;
		int currentIndex = 0;
		byte isOur;
		int temp;
		FIGHT_BIN fb = new FIGHT_BIN();
		fb.monsterArray = null;
		fb.monsterVecArray = null;
		fb.playerArray = null;

		byte zz = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		if (zz == 1)
		{
			String zhenfaAniPath = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
			fb.zhenfaAniPath = zhenfaAniPath;
		}

		isOur = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		fb.isOur = isOur;
		if (isOur == 1)
		{
			currentIndex = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			fb.myIndex = currentIndex;
			gameAttack.isAutoFightFromServer = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		}

		int count = checkCount(Tool.readInt32(genData.saveData, genData.pindex, nt.len), nt);
		fb.monsterArray = new MONSTER[count];
		fb.monsterVecArray = new T_Vector[count];
		fb.playerArray = new FRIEND_OBJ_NET_NPC[count];
		fb.manXiaoguoArray = new XIAOGUO[count];
		fb.monsterXiaoguoArray = new XIAOGUO[count];
		fb.manXiaoguoVectorArray = new T_Vector[count];
		fb.monsterXiaoguoVectorArray = new T_Vector[count];

		for (i = 0; i < count; i++)
		{
			temp = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			if (temp != -1)
			{
				int uID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
				int pID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
				MAPMANOBJ manTypeObj = readMAPMANOBJ(nt);
				String name = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
				int petMonsterIndex = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
				byte menpaiID = Tool.readInt8(genData.saveData, genData.pindex, nt.len);

				FRIEND_OBJ_NET_NPC nn = new FRIEND_OBJ_NET_NPC();
				nn.userID = uID;
				nn.playerID = pID;
				nn.name = name;
				nn.manTypeObj = manTypeObj;
				nn.petMonsterIndex = petMonsterIndex;
				nn.menpaiID = menpaiID;

				nn.fightStateStr = "准备中";
				fb.playerArray[i] = nn;
			}
			else
			{
				fb.playerArray[i] = null;
			}
		}

		for (i = 0; i < count; i++)
		{
			temp = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			if (temp == -1)
			{
				fb.monsterVecArray[i] = null;
			}
			else
			{
				int size = checkCount(Tool.readInt32(genData.saveData, genData.pindex, nt.len), nt);
				fb.monsterVecArray[i] = T_Vector.vec_create();
				for (int j = 0; j < size; j++)
				{
					MONSTER m;
					if (isOur == 1 && i == currentIndex)
					{
						int monsterIndex = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
						m = gameAttack.getMonsterFromIndexVec(gameCanvas.allMonsterVec, monsterIndex);
						m.lastHp = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
					}
					else
					{						
						m = netDeal.readMonsterHaveItemFirstInFight(nt);
					}
					if (m != null)
					{
						m.isCanAttack = 1;
						m.isAction = 0;
						gameAttack.releaseMonsterStateObjVec(m);

						if (fb.playerArray[i] != null)
							m.manTypeObj = fb.playerArray[i].manTypeObj;
						else
							m.manTypeObj = null;

						m.playerBin = fb.playerArray[i];
						T_Vector.vec_addElement(fb.monsterVecArray[i], m);
					}
				}
			}
		}

		for (i = 0; i < count; i++)
		{
			temp = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			if (temp == -1)
			{
				fb.monsterArray[i] = null;
			}
			else
			{
				int monsterIndex = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
				MONSTER m = gameAttack.getMonsterFromIndexVec(fb.monsterVecArray[i], monsterIndex);
				fb.monsterArray[i] = m;
			}
		}

		fb.offsetArray = new byte[count];
		for (i = 0; i < count; i++)
		{
			fb.offsetArray[i] = 0;
		}
		fb.xArray = new short[count];
		fb.yArray = new short[count];

		if (isOur == 1)
		{
			fb.side = 1;
		}
		else
		{
			fb.side = -1;
		}

		if (isOur == 1)
		{
			if (gameCanvas.mainPatIndex != -1)
			{
				boolean ck = false;
				for (i = 0; i < fb.monsterArray.length; i++)
				{
					if (fb.monsterArray[i] != null)
					{
						if (fb.monsterArray[i].indexID == gameCanvas.mainPatIndex)
						{
							gameAttack.myPetIndex = i;
							ck = true;
							break;
						}
					}
				}
				if (ck == false)
					gameAttack.myPetIndex = -1;
			}
			else
			{
				gameAttack.myPetIndex = -1;
			}
		}

		return fb;
	}

	static MAN_MONSTER_TEC_OBJ readMONSTER_TEC_OBJ(NET_DATA nt)
	{
		MAN_MONSTER_TEC_OBJ obj = new MAN_MONSTER_TEC_OBJ();
		obj.tecID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		obj.tecLevel = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		obj.isZhu = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		obj.magCost = Tool.readInt16(genData.saveData, genData.pindex, nt.len);
		obj.lifeCost = Tool.readInt16(genData.saveData, genData.pindex, nt.len);
		obj.lifeCostPer = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		obj.JDL = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		obj.targetSelID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		obj.imgTypeID = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		obj.imgID = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		obj.imgInAttackTypeID = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		obj.imgInAttackID = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		obj.frameImgID = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		return obj;
	}

	static MONSTER readMonsterSimpleInFight(NET_DATA nt, MONSTER nowM)
	{
		int currentLife = 0, baseLife = 0, maxLife = 0, currentMag = 0, baseMag = 0, maxMag = 0;

		int indexID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);

		// skipped, not used here
		Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		byte rt = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		int[][] myAttArray = null;
		if (rt != -1)
		{
			byte x = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
			byte y = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
			myAttArray = new int[checkCount(x, nt)][checkCount(y, nt)];
			for (int i = 0; i < x; i++)
			{
				for (int j = 0; j < y; j++)
				{
					myAttArray[i][j] = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
				}
			}

			currentLife = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			baseLife = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			maxLife = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			currentMag = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			baseMag = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			maxMag = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		}

		// skipped, not used here
		Tool.readInt32(genData.saveData, genData.pindex, nt.len);

		if (nowM == null)
		{
			nowM = new MONSTER();
			MONSTER.initItem(nowM);
		}

		nowM.indexID = indexID;

		nowM.myAttArray = myAttArray;

		nowM.currentLife = currentLife;
		nowM.maxLife = maxLife;
		nowM.baseLife = baseLife;

		nowM.currentMag = currentMag;
		nowM.maxMag = maxMag;
		nowM.baseMag = baseMag;

		return nowM;
	}

	static MONSTER readMonsterFirstInFight(NET_DATA nt, MONSTER nowM)
	{
		int currentLife = 0, baseLife = 0, maxLife = 0, currentMag = 0, baseMag = 0, maxMag = 0;

		int indexID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		String name = "";
		int ttt = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		if (ttt == 1)
		{
			name = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
		}

		int monsterID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		int level = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		byte isAlive = Tool.readInt8(genData.saveData, genData.pindex, nt.len);

		byte rt = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		int[][] myAttArray = null;
		if (rt != -1)
		{
			byte x = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
			byte y = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
			myAttArray = new int[checkCount(x, nt)][checkCount(y, nt)];
			for (int i = 0; i < x; i++)
			{
				for (int j = 0; j < y; j++)
				{
					myAttArray[i][j] = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
				}
			}

			currentLife = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			baseLife = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			maxLife = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			currentMag = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			baseMag = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			maxMag = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		}

		MONSTERATT mAtt = readMonsterAtt(nt);

		byte curentColorType = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		byte needAttackMove = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		byte standActID = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		byte moveActID = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		byte attackActID = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		byte beHitActID = Tool.readInt8(genData.saveData, genData.pindex, nt.len);

		int lastHp = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		int targetOffsetX = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		byte monsterType = Tool.readInt8(genData.saveData, genData.pindex, nt.len);

		int size = checkCount(Tool.readInt32(genData.saveData, genData.pindex, nt.len), nt);
		MAN_MONSTER_TEC_OBJ[] tecObjArray = new MAN_MONSTER_TEC_OBJ[size];
		for (int i = 0; i < size; i++)
		{
			MAN_MONSTER_TEC_OBJ obj = readMONSTER_TEC_OBJ(nt);
			tecObjArray[i] = obj;
		}

		if (nowM == null)
		{
			nowM = new MONSTER();
			MONSTER.initItem(nowM);
		}

		nowM.indexID = indexID;
		nowM.name = name;
		nowM.monsterID = (short) monsterID;
		nowM.isAlive = isAlive;
		nowM.level = level;
		nowM.monsterType = monsterType;
		nowM.targetOffsetX = targetOffsetX;
		nowM.lastHp = lastHp;
		nowM.tempHp = 0;
		nowM.currentColorType = curentColorType;
		nowM.needAttackMove = needAttackMove;
		nowM.standAniActID = standActID;
		nowM.moveAniActID = moveActID;
		nowM.attackAniActID = attackActID;
		nowM.beHitAniActID = beHitActID;

		nowM.monsterAtt = mAtt;

		nowM.currentLife = currentLife;
		nowM.baseLife = baseLife;
		nowM.maxLife = maxLife;

		nowM.currentMag = currentMag;
		nowM.baseMag = baseMag;
		nowM.maxMag = maxMag;

		nowM.myAttArray = myAttArray;

		nowM.tecObjArray = tecObjArray;

		return nowM;
	}
}
