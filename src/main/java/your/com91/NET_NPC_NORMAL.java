/*
 * Plain record of one character's profile with package-access fields: identity, level and
 * experience, counts, a current monster, and monster, equipment and item arrays. The empty
 * constructor leaves references null.
 */
package your.com91;

public class NET_NPC_NORMAL {
   int userID;
   byte sex;
   String name;
   int playerID;
   String intro;
   int money;
   int sw;
   int doubleExpTime;

   String menpaiName;
   CHENGHAO2[] chenghao2Array;
   int lianmengIndex;
   String lianmengName;
   byte lianmengZhiwei;
   short days;
   int pkWin, pkLose;
   byte tudiCount;
   byte friendCount;
   byte occID;
   int chenghaoLevel;
   int playerLevel;
   long currentExp;
   long nextExp;
   int minLevel;
   int maxLevel;
   byte mSex;
   int mPlayerID;
   int mUserID;
   String mName;
   int ltScore;
   int tecPoint;
   int monsterViewCount;
   MONSTER[] monsterArray; //宠物列表
   MONSTER currentMonster;
   byte isOnline;
   ITEM[] equipArray;
   ITEM[] itemArray;
   MAN_MONSTER_TEC_OBJ[] manTecObjArray;
   MAPMANOBJ manTypeObj;
   int monsterCount;

   /**
    * vip and vipV start at 0 until assigned.
    */
   byte vip = 0;

   int vipV = 0;

   public NET_NPC_NORMAL() {
   }

}
