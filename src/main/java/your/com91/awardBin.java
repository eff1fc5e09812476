package your.com91;

public class awardBin {

	//表示奖励的类型信息
	int    awardType=0;
	
	int    imgID=0;  //用来显示奖励的图标
	
	//显示物品，技能等需要用到到
	//宠物蛋只有在打怪时候才可以使用到，使用到monster
	ITEM       it=null;;
	MONSTER    m =null;
	
	//显示数字，金钱用到的
	int  value=0;
	
}
