/*
 * Reports whether an item ID appears in a static ID list; a null list matches nothing.
 */
package your.com91;

public class baozangManage {

	//特殊物品的情况信息
	static  int  []  baozangItemIDArray=null;
	
	
	//判断是否是宝藏的物品
	static  boolean  isBaozangItem(int  itemID){
		if(baozangItemIDArray!=null){
			for(int i=0;i<baozangItemIDArray.length;i++){
				if(baozangItemIDArray[i]==itemID){
					return  true;
				}
			}
		}
		return  false;
	}
	
	
}
