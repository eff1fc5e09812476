package your.com91;

public class awardShowBin {

	int  itemID;

	//当前的位置
	int currentX=0;
	int currentY=0;
	
	//目标所在位置
	int targetX=0;
	int targetY=0;
	
	//奖励的类型
	int  awardType=0;
	
	//表示移动的速度为1,代表可以每桢移动1个单位的像素
	int  speed=1;
	
	//用来表示当前等待
	int  waitFrame=0;
	
}
