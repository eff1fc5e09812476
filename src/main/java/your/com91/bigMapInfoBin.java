/*
 * Describes one large map split into a grid of equal-size image tiles.
 */
package your.com91;

public class bigMapInfoBin {

	int  mapID=0;
	String mapFileStr="";
	
	int  oneWidth=0;          //一份的宽度
	int  oneHeight=0;         //一份的高度
	
	int  widthCount=0;        //有多少份宽度
	int  heightCount=0;       //有多少份高度
	
	
}
