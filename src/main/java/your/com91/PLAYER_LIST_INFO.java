/*
 * Field holder for one player list entry, with no behaviour of its own.
 */
package your.com91;

public class PLAYER_LIST_INFO {
	int playerID,money,lianmengIndex,sw,chenghaoLevel,monsterViewCount;
	int ltScore,playerLevel;
	byte occID,sex,lianmengZhiwei,monsterVip,isHaveGonghui,menpaiID;
	String name,lianmengName,mapName;
	MONSTER mecheMonster;
	int manImgID;
	MAPMANOBJ manTypeObj;

}
