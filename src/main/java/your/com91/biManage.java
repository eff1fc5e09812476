/*
 * Keeps the pen IDs last received from the network and draws a looping pen animation at a position
 * when a given ID is among them.
 */
package your.com91;

import java.util.Vector;

public class biManage {

	//NPCINFO 上面的全部PENID的信息；
	static  Vector  penIDVec=new Vector();	
	
	static  final  int  FIGHT_TEC=1;
	static  final  int  FIGHT_AUTO=2;
	static  final  int  NORMALSTATE_TASKHINT=0;
	
	
	//更新PENID信息
    static void doUPDATE_PENID_OL(NET_DATA  nt){
    	
    	//读取PENID的个数
    	byte  len=Tool.readInt8(genData.saveData, genData.pindex,nt.len);
    	// Each update replaces the whole list: a one-byte count followed by that many one-byte
    	// IDs.
    	penIDVec=new Vector();
    	for(int  i=0;i<len;i++){
    	
	    	int  t=  Tool.readInt8(genData.saveData, genData.pindex,nt.len);
	    	Integer  it=new Integer(t);
	    	
	    	penIDVec.addElement(it);
	    	
    	}	 	
    }
	
    //画出宠物笔的动画标示
    static ANI_MAP biAni=null;
    static void drawPenID(int penID,int x,int  y){
    	
    	if(biAni==null){
    		// The animation is loaded once, on first draw, and then reused.
    		biAni=ANI_MAP.loadAni(biAni, "show_bi.ani");
    	}
    	
    	boolean  ck=isHavePenID(penID);
    	if(ck==true){
    		int  frameCount=ANI_MAP.getActionFrames(biAni, 0);
    		// The frame index wraps the global frame counter, so the animation loops on its first
    		// action.
    		ANI_MAP.draw(biAni, x, y, 0, gameCanvas.updateFrame%frameCount, 0);
    	}
    }

    //判断宠物的PenID是否有数据
    static  boolean  isHavePenID(int  penID){
    	if(penIDVec!=null){
    		int  size=penIDVec.size();
    		for(int i=0;i<size;i++){
    			Integer  it=(Integer)penIDVec.elementAt(i);
    			if(it.intValue()==penID)return  true;
    		}
    	}
    	return  false;
    }
}
