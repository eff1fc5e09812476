/*
 * One title a player can hold: its name, type and image ids, and description. It also holds owned
 * and equipped flags, plus the bottom text, colour and top animation shown with it.
 */
package your.com91;

public class ChengHao {

	String chenghaoName;

	byte equipmentchenghao;

	byte chenghaoImageid;

	byte chenghaoTypeid;

	int chenghaoid;

	String chenghaoInf;


	

	

    
    
   
    
    
	byte isHave; // 是否拥有此称号
	byte isEquip; // 是否装备
	String bottomStr; // 底下的字
	short bottomRed;
	short bottomGreen;
	short bottomBlue;
	ANI_MAP topAni;

	String topAniPath;


	
	}
