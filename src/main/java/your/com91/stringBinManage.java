/*
 * Queues text that must appear above everything else drawn in a frame. saveStringBin scales each
 * position by Game.saveScaleX/Y when it is queued, and drawStringBinVec draws the whole queue with
 * Game.gg's paint, then empties it.
 */
package your.com91;

import java.util.Vector;

public class stringBinManage{
	static Vector stringBinVec = new Vector();//储存需要显示的字符串,保证显示在最上层
	//强制在上层显示字符串,用vec来保存现在需要显示的字符串
	static void drawStringBinVec(android.graphics.Canvas c){
		int size = stringBinVec.size();
		stringBin st = null;
		for(int i=0; i<size; i++){
			st = (stringBin)stringBinVec.elementAt(i);
			Game.gg.setFont(st.font);
			Game.gg.setColor(st.color);
			c.drawText(st.drawStr, st.drawX, st.drawY, Game.gg.mPaint);
		}
		// The queue is cleared after drawing, so each saved string appears in one frame only and
		// must be saved again for the next.
		stringBinVec.removeAllElements();
	}
	static void saveStringBin(String str, int x, int y, int color, Font font){
		x = (int)(x*Game.saveScaleX);
		y = (int)(y*Game.saveScaleY);
		stringBin st = new stringBin();
		st.color = color;
		st.drawStr = str;
		st.drawX = x;
		st.drawY = y;
		st.font = font;
		stringBinVec.addElement(st);
	}
}
