package your.com91;

public class ITEMINFO{
	int id;//道具种类ID
	String name;
	String intro;
	
	byte red;
	byte green;
	byte blue;
	byte isShopShow;		//是否在商城中显示，0表示不显示，1表示显示
	
	int imgID;
	int elementType;	//0金，1木，2水，3火，4土
	short price;			//出售价格
	short useLevel;		//使用级别
	int attackValue;	//攻击力
	/*魔法类型  0：四种宝石，1：攻击多少点生命（吸血），2：击打时自动回复多少生命，3：不让敌人吃药，
	    4：封人操作37秒，5：增加多少速度，6：增加多少魔法值，0:表示什么都不是，有些不加魔法值的魔法生效*/
	int magicType;
	int magicCost;      //魔法数值
	byte isStone;      //是否是宝石
	byte isServerDo;//这个道具哪个操作要通知服务器
	byte equipType; //装备类型，0不属于防具，1帽子，2护腕，3披风，4盾牌，5腰带，6鞋子，7戒指，8项链，9:时装，10:头像挂件
	byte mUse;		//使用一次消失
	byte isCanSell;	//0：不可以出售，1：可以出售
	/**
	 * -1 until it is set from data.
	 */
	byte pingzhi = -1;
	byte maxv;
	byte minv;
	short[][] myAtt;		//物品属性
	/**
	 * These flags default to true, so an item is usable in and out of fight, refillable and
	 * untradable until cleared.
	 */
	boolean fightUse = true;//能战斗使用
	boolean normalUse = true;//能非战斗使用
	boolean supply = true;//能补充
	boolean isLimit = true;//不能交易
	int npcID;//套装所属npc
	byte weaponImageID;	//武器的动图
	byte wingImageID;		//翅膀动图
	byte dongImageID;		//换装动图
	byte gunImageID;		//枪动图
	String boymodle = null;
	String girlmodle = null;
	
	int plantId;		//植物插槽ID
}
