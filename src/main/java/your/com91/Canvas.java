/*
 * Wraps an Android SurfaceView that registers itself as its own SurfaceHolder callback. The screen
 * size is kept in static fields shared by all instances. The key constants are single-bit masks,
 * so several can be combined in one int and tested with bitwise AND. The surface lifecycle
 * callbacks do nothing.
 */
package your.com91;

import android.content.Context;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class Canvas extends SurfaceView implements SurfaceHolder.Callback {

	/**
	 * A static drawing target shared by all instances, null until it is assigned.
	 */
	public static android.graphics.Canvas canvas = null;
	public SurfaceHolder surfaceHolder;
	
    /**
     * 上
     */
    public static final int MY_UP = 0x01;
 
    /**
     * 下
     */
    public static final int MY_DOWN = 0x02;
 
    /**
     * 左
     */
    public static final int MY_LEFT = 0x04;
 
    /**
     * 右
     */
    public static final int MY_RIGHT = 0x08;
 
    /**
     * 开火
     */
    public static final int MY_FIRE = 0x10;
    
    /**
     * 左软键
     */                         
    public static final int MY_SOFT_LEFT = 0x20;
    
    
    
    /**
     * 右软键
     */                         
    public static final int MY_SOFT_RIGHT = 0x40;
	
 
    /**
     * 定义键值
     */
    public static final int KEY_NUM0 = 0x0080; // 0
 
    /**
     * Each key constant is the next power of two after 0x0080; for example KEY_NUM1 = 0x0100 = 1
     * << 8.
     */
    public static final int KEY_NUM1 = 0x0100; // 1
 
    public static final int KEY_NUM2 = 0x0200; // 2
 
    public static final int KEY_NUM3 = 0x0400; // 3
 
    public static final int KEY_NUM4 = 0x0800; // 4
 
    public static final int KEY_NUM5 = 0x1000; // 5
 
    public static final int KEY_NUM6 = 0x2000; // 6
 
    public static final int KEY_NUM7 = 0x4000; // 7
 
    public static final int KEY_NUM8 = 0x8000; // 8
 
    public static final int KEY_NUM9 = 0x10000; // 9
 
    public static final int KEY_STAR = 0x20000; // *
 
    public static final int KEY_POUND = 0x40000; // #
    
	/**
	 * 游戏宽度
	 */
	public static int screenWidth ;

	/**
	 * 游戏高度
	 */
	public static int screenHeight ;
	
	public int getScreenWidth() {
		return screenWidth;
	}

	public int getScreenHeight() {
		return screenHeight;
	}
	

	public Canvas(Context context) {
		super(context);
		// Registering this object as the callback makes it receive surfaceCreated, surfaceChanged
		// and surfaceDestroyed.
		surfaceHolder = getHolder();
		surfaceHolder.addCallback(this);
		setFocusable(true);// 设置 可触摸聚焦
				 
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {

	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		
	}
	
	// 设置屏幕高度和宽度
	public void setScreenSize(int w,int h){
		
		// Because the fields are static, setting the size on one Canvas changes what
		// getScreenWidth and getScreenHeight return on every instance.
		screenWidth = w;
		screenHeight = h;
	}

}
