package your.com91;

import android.graphics.Bitmap;

/***
 *    这个类表示每次绘图会把原始的图片裁剪倒内部分为n的小bitmap点 
 */

public class bmpClipBin {

	Bitmap clipBmp=null;
	android.graphics.Canvas clipCn=null;
	boolean  needDraw=false; //是否需要画
	int   drawX=0;   //画的时候的所在块 x
	int   drawY=0;   //画的时候的所在块 y
	
}
