/*
 * Runs the game's Android drawing surface: the constructor starts a game thread, and the run loop
 * repeatedly repaints and updates the game at a target of one frame per Rate milliseconds while
 * isPause is false. Each repaint first paints the game into the off-screen trueCanvasBmp through
 * paint(gg), then drawScreenCanvas copies it onto the locked surface canvas using one of four
 * scaling modes and draws overlays in client units. resetScreenSize derives the true drawing size,
 * centering offsets and ScaleX/ScaleY that both drawing and touch mapping depend on. Surface
 * create/destroy callbacks reload or drop bitmaps and music through tempInitRes and tempRelaseRes.
 */
package your.com91;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.util.Random;

public class Game extends Canvas {
	/**
	 * Starts true so the run loop only sleeps until surfaceCreated or surfaceChanged clears it.
	 */
	public static   boolean isPause = true;
	/**
	 * Cleared in surfaceDestroyed; while false, initTrueCanvas neither creates nor resizes the
	 * off-screen bitmap.
	 */
	static boolean isShowGame=true;
	public static Font font; 
	static Font smallFont,bigFont;
	static Font boldFont;
	public static boolean isMyFont;
	public static int off_gx;
	public static int off_h;
	public static int off_w;
	static Graphics gg;
	static Graphics my_g;
	static Thread gThread = null;
	/**
	 * Off-screen frame the game paints into each repaint; it is composited onto the surface
	 * afterwards, and drawScreenCanvas does nothing while this or trueCn is null.
	 */
	static Bitmap trueCanvasBmp=null;
	static android.graphics.Canvas trueCn=null;
	// 真实宽高
	static int trueh, truew;
	// 客户端游戏宽高
	static int S_width, S_height;
	static FormActivity formActivity;
	static GameMidlet gameMidlet; 
	
	//客户端 与 真实分辨率 的比例
	static float ScaleX ; 
	/**
	 * True pixels per client unit, set in resetScreenSize; drawScreenCanvas scales by these, so
	 * overlays drawn afterwards use client coordinates.
	 */
	static float ScaleY;
	public static Random rnd;
	/**
	 * Target frame time in milliseconds; at 40 ms the loop aims for 25 frames per second.
	 */
	public static final int Rate = 40;
	public static int S_font_w; 				// 字宽度
	public static int S_font_h;  				// 字高度
	robotol_init g_main;
	/**
	 * Scale applied to the surface canvas when drawing trueCanvasBmp; each branch of
	 * drawScreenCanvas divides offsets by it so the bitmap still lands at the device-pixel offset.
	 */
	static float currentScaleX=1f; 
	static float currentScaleY=1f; 
	/**
	 * Factor of the last scale() call on the surface canvas, not the cumulative scale.
	 */
	static float saveScaleX=1f; 
	static float saveScaleY=1f; 
	/**
	 * Frames-per-second estimate from the last loop pass.
	 */
	static long zhenFrame=0;
	static int waitFrame=0;
	static boolean needTempRelease=true;
	static boolean test=false;
	public static MGE_AStar AStar_mge;
	public Thread thread;
	public boolean threadcontrol = true;
	private GestureDetector gd1;
	boolean isActionMove;
	int pointerCount1;
	boolean t_isGrapgics=false;
	private final int TIME = 30;
	
	/**
	 * The game thread starts here with isPause true, so it idles in the run loop until a surface
	 * callback unpauses it. Both font metrics come from GameFont.getHeight(), so S_font_w equals
	 * S_font_h.
	 */
	public Game(Context context, int scrren_w, int scrren_h,GameMidlet _gameMidlet) { // 构造函数
		super(context);
		setScreenSize(scrren_w, scrren_h);
		robotol_init.initIsBigMember();
		formActivity = new FormActivity();
		gd1 = new GestureDetector(context,
				new LearnGestureListener());
		gameMidlet = _gameMidlet;
		S_width = 533;
		S_height = 320;
		font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,Font.SIZE_MEDIUM);
		smallFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,Font.SIZE_SMALL);
		bigFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,Font.SIZE_LARGE);
		boldFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,Font.SIZE_MEDIUM);
		GameFont.initFontByte();
		S_font_w = GameFont.getHeight();
		S_font_h = GameFont.getHeight();
		rnd=new Random();
		gameThread gameRunner = new gameThread(this);
		gThread = new Thread(gameRunner);
		isPause = true;
		gThread.start();
		
		Activity activity = (Activity) context;        
		activity.getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
	}
	
	/**
	 * Reads a whole file in 1024-byte chunks into memory and decodes it as UTF-8. A null stream or
	 * any exception yields the empty string; the read loop also stops on a zero-length read, not
	 * only at end of stream.
	 */
	public static String getTextByUTF(String name){
		String strReturn="";
		ByteArrayOutputStream baos=new ByteArrayOutputStream();
		DataOutputStream dos=new DataOutputStream(baos);
		byte[] buffer=new byte[1024];
		try {
			InputStream in=Tool.getFileInputStream(name); 
			if(in!=null)
	        for(int bytesRead; (bytesRead = in.read(buffer)) > 0; ) {
	        	dos.write(buffer, 0, bytesRead);
			} 
			byte[] myData=baos.toByteArray();
			strReturn=new String(myData,"UTF-8"); 
			try{
				dos.close();
				baos.close();
				in.close();	
			}catch (Exception e) {
			}   
		} catch (Exception e) {
		}	
		return strReturn;
	}

	void refreshScreen(){
	}
	
	/**
	 * The first Graphics passed in is stored once in Tool.g1; later frames only refresh my_g and
	 * its font before delegating to g_main.paint(), which does nothing until run() has created
	 * g_main.
	 */
	void paint(Graphics g) {
		if(!t_isGrapgics){
			Tool.g1=g;
			t_isGrapgics=true;
		}
		my_g=g;
		my_g.setFont(font);
		
		if (g_main != null){
			g_main.paint();
		}
	}
	
	/**
	 * Paints the game into trueCanvasBmp, then composites it onto drawCanvas. In every branch the
	 * canvas is scaled so the bitmap is drawn, then rescaled so the total scale equals ScaleX,
	 * then overlays are drawn through drawInAll in client units, and finally scaled back to
	 * identity. Example with mode scale 1.5 and ScaleX 2: 1.5, then 2/1.5 = 1.333, then
	 * 1/(1.333*1.5) = 0.5, leaving a net scale of 1.
	 */
	public void drawScreenCanvas(android.graphics.Canvas drawCanvas){
		if(trueCanvasBmp==null || trueCn==null){
			return;
		}
		saveScaleX=1.0f;
		saveScaleY=1.0f;
		// Overlay offsets stay zero except while drawInAll runs inside a branch, which is why each
		// branch resets them afterwards.
		gameShowManage.currentGlobleDrawOffsetX=0;
		gameShowManage.currentGlobleDrawOffsetY=0;
		if( (gameShowManage.needDrawGloble()||gameShowManage.needDrawGlobe2()) && !chatModule.isInChatInserState()){
 
		}else if(gameShowManage.isInGlobleUi){
			gameShowManage.isInGlobleUi=false;
			frontUi.drawFrontUi();
		}
		
		 // The game paint goes to the off-screen canvas; in MM screen state that canvas is swapped
		 // before painting and restored after.
		 gg.setCanvas(trueCn);
			boolean ddd=mmScreenManage.isMMScreenState();
			if(ddd)  {
				mmScreenManage.setMMScreenCanvas();		
			}
			paint(gg); 
			if(ddd){
				mmScreenManage.reSetCanvas();
			}

 
			
			// Global-UI mode: the global UI is drawn straight onto the surface first, then the
			// game bitmap at the current scale left over from an earlier frame, then the front UI
			// bitmap or second global UI in client units.
			if( (gameShowManage.needDrawGloble()||gameShowManage.needDrawGlobe2()) && !chatModule.isInChatInserState()){
				gg.setCanvas(drawCanvas);
				gameShowManage.drawGlobleUi();
				drawCanvas.scale(currentScaleX, currentScaleY);
				saveScaleX=currentScaleX;
				saveScaleY=currentScaleY;
				drawCanvas.drawBitmap(trueCanvasBmp, (gameShowManage.globleOffsetX)/currentScaleX, gameShowManage.globleOffsetY/currentScaleY, gg.mPaint);
				
				float newScaleX=ScaleX/currentScaleX;
				float newScaleY=ScaleY/currentScaleY;
				drawCanvas.scale(newScaleX, newScaleY);
				saveScaleX=newScaleX;
				saveScaleY=newScaleY;
				
				// Converts the device-pixel centering offset to client units; since
				// newScaleX*currentScaleX equals ScaleX, an offset of 100 with ScaleX 2 becomes
				// 50.
				gameShowManage.currentGlobleDrawOffsetX=(int)(gameShowManage.globleOffsetX/newScaleX/currentScaleX);
				gameShowManage.currentGlobleDrawOffsetY=(int)(gameShowManage.globleOffsetY/newScaleY/currentScaleY);
				
				if(gameShowManage.needDrawGloble()){
								drawCanvas.drawBitmap(frontUi.frontUiBmp, gameShowManage.currentGlobleDrawOffsetX,gameShowManage.currentGlobleDrawOffsetY, gg.mPaint);
				}else if(gameShowManage.needDrawGlobe2()){
					gameShowManage.drawGlobleUi2();
				}
				gameShowManage.drawInAll();
				
				gameShowManage.currentGlobleDrawOffsetX=0;
				gameShowManage.currentGlobleDrawOffsetY=0;
				float bbbX=1.0f/newScaleX/currentScaleX;
				float bbbY=1.0f/newScaleY/currentScaleY;
				drawCanvas.scale(bbbX, bbbY);
				saveScaleX=bbbX;
				saveScaleY=bbbY;
				gameShowManage.fillBlackRec(false);
				
				
			}else	if( ddd&&!chatModule.isInChatInserState()){// 分辨率有大有小，不同分辨率 按不同方式显示
				drawCanvas.scale(mmScreenManage.mmScreenScaleX, mmScreenManage.mmScreenScaleY);
				currentScaleX=mmScreenManage.mmScreenScaleX;
				currentScaleY=mmScreenManage.mmScreenScaleY;
				saveScaleX=mmScreenManage.mmScreenScaleX;
				saveScaleY=mmScreenManage.mmScreenScaleY;
				
				drawCanvas.drawBitmap(trueCanvasBmp, (gameShowManage.globleOffsetX)/currentScaleX, gameShowManage.globleOffsetY/currentScaleY, gg.mPaint);
				
				gg.setCanvas(drawCanvas);
				float newScaleX=ScaleX/mmScreenManage.mmScreenScaleX;
				float newScaleY=ScaleY/mmScreenManage.mmScreenScaleY;
				drawCanvas.scale(newScaleX, newScaleY);
				saveScaleX=newScaleX;
				saveScaleY=newScaleY;
				
				gameShowManage.currentGlobleDrawOffsetX=(int)(gameShowManage.globleOffsetX/newScaleX/currentScaleX);
				gameShowManage.currentGlobleDrawOffsetY=(int)(gameShowManage.globleOffsetY/newScaleY/currentScaleY);
				
				gameShowManage.drawInAll();
				
				gameShowManage.currentGlobleDrawOffsetX=0;
				gameShowManage.currentGlobleDrawOffsetY=0;
				float bbbX=1.0f/newScaleX/mmScreenManage.mmScreenScaleX;
				float bbbY=1.0f/newScaleY/mmScreenManage.mmScreenScaleY;
				drawCanvas.scale(bbbX, bbbY);
				saveScaleX=bbbX;
				saveScaleY=bbbY;
				gameShowManage.fillBlackRec(true);
				
			}else if(gameShowManage.isGameShowState()&&!chatModule.isInChatInserState()){
				drawCanvas.scale(gameShowManage.GShowScaleX, gameShowManage.GShowScaleY);
				saveScaleX=gameShowManage.GShowScaleX;
				saveScaleY=gameShowManage.GShowScaleY;
				currentScaleX=gameShowManage.GShowScaleX;
				currentScaleY=gameShowManage.GShowScaleY;
				
				drawCanvas.drawBitmap(trueCanvasBmp, (gameShowManage.globleOffsetX)/currentScaleX, gameShowManage.globleOffsetY/currentScaleY, gg.mPaint);
				
				gg.setCanvas(drawCanvas);
				float newScaleX=ScaleX/gameShowManage.GShowScaleX;
				float newScaleY=ScaleY/gameShowManage.GShowScaleY;
				drawCanvas.scale(newScaleX, newScaleY);
				saveScaleX=newScaleX;
				saveScaleY=newScaleY;
				gameShowManage.currentGlobleDrawOffsetX=(int)(gameShowManage.globleOffsetX/newScaleX/currentScaleX);
				gameShowManage.currentGlobleDrawOffsetY=(int)(gameShowManage.globleOffsetY/newScaleY/currentScaleY);
				
				gameShowManage.drawInAll();
				
				gameShowManage.currentGlobleDrawOffsetX=0;
				gameShowManage.currentGlobleDrawOffsetY=0;
				float bbbX=1.0f/newScaleX/gameShowManage.GShowScaleX;
				float bbbY=1.0f/newScaleY/gameShowManage.GShowScaleY;
				drawCanvas.scale(bbbX, bbbY);
				saveScaleX=bbbX;
				saveScaleY=bbbY;
				gameShowManage.fillBlackRec(false);
			}else{
				drawCanvas.scale(ScaleX, ScaleY);
				currentScaleX=ScaleX;
				currentScaleY=ScaleY;
				saveScaleX=ScaleX;
				saveScaleY=ScaleY;
				
				drawCanvas.drawBitmap(trueCanvasBmp, (gameShowManage.globleOffsetX)/currentScaleX, gameShowManage.globleOffsetY/currentScaleY, gg.mPaint);
				
				gg.setCanvas(drawCanvas);
				
				gameShowManage.currentGlobleDrawOffsetX=(int)(gameShowManage.globleOffsetX/ScaleX);
				gameShowManage.currentGlobleDrawOffsetY=(int)(gameShowManage.globleOffsetY/ScaleY);
				gameShowManage.drawInAll();
				gameShowManage.currentGlobleDrawOffsetX=0;
				gameShowManage.currentGlobleDrawOffsetY=0;
				float bbbX=1.0f/ScaleX;
				float bbbY=1.0f/ScaleY;
				drawCanvas.scale(bbbX, bbbY);
				saveScaleX=bbbX;
				saveScaleY=bbbY;
				gameShowManage.fillBlackRec(false);
			}
		
	}
	/**
	 * Sizes the off-screen frame from the MM or GShow dimensions, falling back to 655x370 when
	 * either is zero. It creates the bitmap when missing and rebuilds it only when the size
	 * changed and no global UI currently needs the old one.
	 */
	static void initTrueCanvas(boolean needCJC){ 
		if(isShowGame){
			int cnW;
			int cnH;
			
			if(mmScreenManage.isMMScreenState()){
				cnW=mmScreenManage.currentMMWidth;
				cnH=mmScreenManage.currentMMheight;
			}else{
				cnW=gameShowManage.currentGShowWidth; 
				cnH=gameShowManage.currentGShowHeight;
				
			}
			if(cnW==0||cnH==0){
				cnW=655;
				cnH=370;
			}

			if(trueCanvasBmp==null){
				trueCanvasBmp = Bitmap.createBitmap(cnW, cnH, Bitmap.Config.ARGB_8888);  
				trueCn = new android.graphics.Canvas(trueCanvasBmp);
				if(needCJC){
					trueCn.setDrawFilter(new PaintFlagsDrawFilter(0,
							Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
				}
			}else if (!gameShowManage.needDrawGloble()&&!gameShowManage.needDrawGlobe2() 
					&&	(trueCanvasBmp.getWidth()!=cnW||trueCanvasBmp.getHeight()!=cnH)) {
			 
				 {
					// Loading images are dropped and the collector is asked to run before the new
					// ARGB_8888 bitmap is allocated; the fresh frame is cleared to black.
					trueCanvasBmp=null;
					trueCn=null;
					gg.oldCanvas=null;
					gg.mCanvas=null;
					robotol_init.loading_backgroud=null;
					robotol_init.jiazai_backgroud=null;
					robotol_init.imgLoadingbar=null;
					System.gc();
					trueCanvasBmp = Bitmap.createBitmap(cnW, cnH, Bitmap.Config.ARGB_8888);  
					trueCn = new android.graphics.Canvas(trueCanvasBmp);
					if(needCJC){
					trueCn.setDrawFilter(new PaintFlagsDrawFilter(0,
							Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
					}
					gg.setCanvas(trueCn);
					gg.setColor(0,0,0);
					gg.fillRect(0,0,cnW, cnH);
				}  
			}
		}
	}
	
	/**
	 * Returns early without a surface holder. If lockCanvas yields null during a thread call, it
	 * sleeps 100 ms before giving up on this frame. The finally block posts any locked canvas and
	 * clears gg.mCanvas so the released surface canvas is not kept.
	 */
	public void repaint(Thread t) {
		if(surfaceHolder==null){
			return;
		}
		if(gameShowManage.currentGShowWidth==0||gameShowManage.currentGShowHeight==0){
			gameShowManage.initGameShow();
		}
		try {
			canvas = surfaceHolder.lockCanvas();
			if (canvas == null && t != null) {
				try {
				Thread.sleep(100);
				} catch (Exception e) {
				}
				}
			if (canvas != null) {
				if(gg==null){
					// gg is created on the first locked canvas and reused afterwards with the new
					// canvas swapped in.
					gg=new Graphics(canvas);
					gg.setCanvas(canvas);
					gg.setFont(font);
				}else{
					gg.setCanvas(canvas);
				}
 
				boolean needCJC=true;
				initTrueCanvas(needCJC);
				if(needCJC){
					// Anti-aliasing and bitmap filtering are turned on for the surface canvas, so
					// the scaled frame is drawn smoothed.
					canvas.setDrawFilter(new PaintFlagsDrawFilter(0,
							Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
				} 
				drawScreenCanvas(canvas);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (canvas != null) {
				surfaceHolder.unlockCanvasAndPost(canvas);
			}
			if(gg!=null){
				gg.mCanvas=null;
			}
		}
	}
	
	
	/**
	 * Keeps the RGB channels and replaces the alpha; for example 0xFF336699 with alpha 128 gives
	 * 0x80336699.
	 */
	private int alphaColor(int color, int alpha){
		int red = Color.red(color);
		int green = Color.green(color);
		int blue = Color.blue(color);
		int newColor12 = Color.argb(alpha, red, green, blue);
		return newColor12;
	}
	/**
	 * Creates the game root and path finder on first call, then loops forever. While unpaused, it
	 * repaints unless an SDK screen is active, runs one game update, and sleeps the rest of the
	 * Rate period. While paused, it polls every 100 ms.
	 */
	public void run(Thread t) {

		if (g_main == null) {
			g_main = new robotol_init();
			g_main.init();
			AStar_mge = new MGE_AStar();
		}
		while (true) {
				if (!isPause) {
					long st = System.currentTimeMillis();
 
						if( !robotol_init.isInSDK){ 
							// A zero true size means no layout has happened yet, so the size is
							// recomputed before drawing.
							if(truew==0||trueh==0)
								resetScreenSize();
								repaint(t);
						}
					

				if (g_main != null) {
					try {
						// The width of one wide character is measured once, after a Graphics
						// exists, and cached for later text layout.
						if(robotol_init.tby_font_w==0){
							robotol_init.tby_font_w=Tool.myTextWidthHeight("宽", 0, 0);
						}
						robotol_init.gameupdate();
						
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				
				// Frame time includes the repaint and update. For example, 20 ms gives zhenFrame
				// 50 and a 20 ms sleep; 0 ms is treated as 1000 fps to avoid dividing by zero.
				long dff=System.currentTimeMillis() - st;
				if(dff==0)
					zhenFrame=1000;
				else
					zhenFrame=1000/dff;
				if ( dff < Rate) {
					try {
						Thread.sleep(Rate - dff);
					} catch (InterruptedException e) {
					}
				}
				
				} else {
					try {
						Thread.sleep(100);
					} catch (Exception e) {
					}
				}
			 
			}
 

	}
 
	@Override
	public void surfaceCreated(SurfaceHolder holder) {
 		this.resetScreenSize();
 		if(!robotol_init.isInSDK){ 
 			isPause=false;
 			isShowGame=true;
 			tempInitRes();
 			needTempRelease=true;
 		}
	}
	
	
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,int height) {
		 this.resetScreenSize();
 
		 
		 
		// A pending front UI is flagged for redraw because the surface size may have changed.
		if(frontUi.needDrawFrontUi()){
			gameCanvas.needRedrawFrontUi=true;
		}
		isPause = false;
		super.surfaceChanged(holder, format, width, height);
	 
	}
	/**
	 * Caps the drawing area at MAX_PHONE_WIDTH/HEIGHT and centers it. A device smaller than
	 * MAX_PHONE_WIDTH2/HEIGHT2 in both dimensions instead sets the max width to its own width,
	 * keeping the max aspect ratio. For example, a 1280x720 screen with a 1066x640 cap gets
	 * offsets (1280-1066)/2 = 107 and (720-640)/2 = 40.
	 */
	public void resetScreenSize() {
		truew = this.getWidth();
		trueh = this.getHeight(); 
		gameShowManage.realPhoneWidth=truew;
		gameShowManage.realPhoneHeight=trueh;
		gameShowManage.initMAX_PHONE_WIDTHHEIGHT();
		if(truew<gameShowManage.MAX_PHONE_WIDTH2&&trueh<gameShowManage.MAX_PHONE_HEIGHT2){
			float ddd=(float)gameShowManage.MAX_PHONE_WIDTH/(float)gameShowManage.MAX_PHONE_HEIGHT;
			gameShowManage.MAX_PHONE_WIDTH=truew;
			gameShowManage.MAX_PHONE_HEIGHT=(int)(gameShowManage.MAX_PHONE_WIDTH/ddd);
		}
		if(truew>gameShowManage.MAX_PHONE_WIDTH)
			truew=gameShowManage.MAX_PHONE_WIDTH;
		if(trueh>gameShowManage.MAX_PHONE_HEIGHT)
			trueh=gameShowManage.MAX_PHONE_HEIGHT;
		gameShowManage.globleOffsetX = (gameShowManage.realPhoneWidth - truew)/ 2; // X轴的偏移
		gameShowManage.globleOffsetY = (gameShowManage.realPhoneHeight - trueh)/ 2; // Y轴的偏移
		 
		// ScaleX/ScaleY are taken against screenWidth/screenHeight as they stand right after
		// setScreenSize(533, 320).
		setScreenSize(533, 320);
		ScaleX = (float) truew / screenWidth;
		ScaleY = (float) trueh / screenHeight;
		setScreenSize(screenWidth, screenHeight);
 
		// The display managers are reinitialized last because they rely on the offsets and scales
		// just computed.
		gameShowManage.initGameShow();
		mmScreenManage.initMMScreen();
		
		
	}
	
	
	
	/**
	 * Undoes tempRelaseRes: it resumes music and, when in game, rebuilds the map buffer and
	 * reloads the fight animations. During a fight, the map buffer is rebuilt only if it is
	 * missing.
	 */
	static void tempInitRes(){
		musicManage.resumeMusic();
		if(needTempRelease){
			if(robotol_init.isInGame==1){
			
				if(gameCanvas.isFighting==1){
					if(LXSMap.imgMapBuffer==null){
						gameCanvas.map.lxsmap.createBufferBitmap();
						gameCanvas.releaseMap(0);
					}
					gameCanvas.fightAni=ANI_MAP.loadAni(gameCanvas.fightAni,"fightIcon.ani");
				}else{
						 gameCanvas.map.lxsmap.createBufferBitmap();
						 
				}
				gameCanvas.aniFightUI=ANI_MAP.loadAni(gameCanvas.aniFightUI, "fight_ui.ani");
			}
			
			
			
		}
	}
	
	
	/**
	 * Pauses music and, when needTempRelease is set, drops large bitmaps so they can be collected
	 * while the surface is gone. The off-screen frame is kept while a global UI still draws it.
	 */
	static void tempRelaseRes(){
		
		musicManage.pauseMusic();
		if(needTempRelease){
 
			
			if(!gameShowManage.needDrawGloble()&&!gameShowManage.needDrawGlobe2()){
					 trueCanvasBmp=null;
					trueCn=null;	 
			}
			robotol_init.loading_backgroud=null;
			robotol_init.jiazai_backgroud=null;
			
			if(robotol_init.isInGame==1){
				gameCanvas.releaseNPC();
				MONSTER.releaseAllMonsterAni();
				 gameCanvas.releaseMap(1);
				modleDo.releaseAllModleImage();
				gameCanvas.aniFightUI=null;
				frontUi.frontUiBmp=null;frontUi.frontUiCn=null;
				attackScreenUi.atkBgBmp=null;attackScreenUi.atkBgCn=null;
				 gameCanvas.fightAni=null;
			}
			
			System.gc();
		}
	}
	
	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Resources are released before isShowGame is cleared, so no new off-screen frame is
		// created afterwards.
		tempRelaseRes(); 
		isShowGame=false;
		hideNotify();
		super.surfaceDestroyed(holder);
	}

	public void onDraw(Canvas canvas) {
	}

	/**
	 * Key codes are translated to game codes and posted as event 13; releases are posted as event
	 * 14 and also passed to keyreleased.
	 */
	protected void keyPressed(int keyCode, KeyEvent event) {
		keyCode = getMyKeyCode(keyCode, event);
		robotol_init.MRC_EVENT(13, keyCode, 0);
	}

	protected void keyReleased(int keyCode, KeyEvent event) {
		keyCode = getMyKeyCode(keyCode, event);
		robotol_init.MRC_EVENT(14, keyCode, 0);
		robotol_init.keyreleased(keyCode);
	}

	public void startthread() {
		threadcontrol = true;
	}

	/**
	 * The flag is left set while editID is positive.
	 */
	public void stopthread() {
		if(gameCanvas.editID>0){
			
		}else
			threadcontrol = false;
	}

	/**
	 * Releases sound and the SDK, then terminates the process; any exception along the way is
	 * ignored.
	 */
	public static void exit() {
		try {
			soundManage.releaseSound();
			qudaoManage.exitQudaoSdk();
			System.exit(0);
		} catch (Exception e) {
		}
	}

	public void hideNotify() {
		robotol_init.hideNotify();
	}

	/**
	 * Converts a touch from device pixels to 533x320 client coordinates by removing the centering
	 * offset and then scaling. For example, with truew 1066, an offset of 107 and a raw x of 600:
	 * (600-107)*0.5 gives 246. The event is then also fed to the gesture detector, whose result is
	 * returned.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int x = (int) event.getX();
		int y = (int) event.getY();
		float temp;
		
		x= (int) (x-gameShowManage.globleOffsetX);
		y= (int) (y-gameShowManage.globleOffsetY);
		
		// 真实坐标换算到 533x320 的客户端坐标
		temp = 533.0f/truew;
		// The cast to short truncates the scaled value toward zero.
		x = (short) (x *temp);
		temp = 320.0f/trueh;
		y = (short) (y*temp);
		if(event.getAction()==MotionEvent.ACTION_UP) {
			pointerReleased(x, y);
		} else if (event.getAction()==MotionEvent.ACTION_DOWN) {
			pointerPressed2(x, y);
		}else if(event.getAction()==MotionEvent.ACTION_MOVE){
			GameMidlet.game.pointerDragged(x, y);
		}
		 
		if (gd1.onTouchEvent(event)) {
			return true;
		}
		return false;
	}

	protected void pointerPressed(int x, int y) {
		robotol_init.point_x = x;
		robotol_init.point_y = y;
		robotol_init.MRC_EVENT(15, x, y);
	}
	
	
	/**
	 * Unlike pointerPressed, this posts no event 15. It sets currentPointX1/Y1 to MM-scaled
	 * coordinates before updateInQudaoLogin and to raw client coordinates before updateInChongzhi,
	 * then leaves the game-show-scaled coordinates in place for later readers.
	 */
	protected void pointerPressed2(int x, int y) {
		robotol_init.point_x = x;
		robotol_init.point_y = y;
		int aaaX=x ,aaaY=y ;
		int[]newXY= frontUi.getNewXYFromMMScreenScale(x, y);
		aaaX=newXY[0];
		aaaY=newXY[1];
		robotol_init.currentPointX1=aaaX;
		robotol_init.currentPointY1=aaaY;
		qudaoManage.updateInQudaoLogin();
		aaaX=x;aaaY=y;
		robotol_init.currentPointX1=aaaX;
		robotol_init.currentPointY1=aaaY;
		qudaoManage.updateInChongzhi();
		//点全屏幕
		newXY= frontUi.getNewXYFromGameShowScale(x, y);
		robotol_init.currentPointX1=newXY[0];
		robotol_init.currentPointY1=newXY[1];
		
	}
 
	
	protected void pointerReleased(int x, int y) {
		robotol_init.MRC_EVENT(16, x, y);
	}

	protected void pointerDragged(int x, int y) {
		robotol_init.MRC_EVENT(20, x, y);
	}
	
	/**
	 * -999 means no key is held; onKeyUp restores it.
	 */
	int lastekey=-999;
	
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean retrunBool=false;; 
		// A key-down with the same code as the previous one, before its key-up, is dropped, which
		// filters out auto-repeat. The superclass receives -1, not the real code.
		if(lastekey==keyCode){
			retrunBool=false;
		}else{
			lastekey=keyCode;
			this.keyPressed(keyCode, event);
			int keyCode2=-1;
			 retrunBool=super.onKeyDown( keyCode2, event);
		}
	 
		return retrunBool;
	}

	/**
	 * Resetting lastekey lets the next press of the same key through onKeyDown.
	 */
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		lastekey=-999;
		this.keyReleased(keyCode, event);
		 
		return super.onKeyUp(keyCode, event);
	}

	public boolean onKeyMultiple(int keyCode, int repeatCount, KeyEvent event) {
	 
		 return super.onKeyMultiple(keyCode, repeatCount, event);
	}

	
	/**
	 * D-pad keys map to bit values 1, 2, 4, 8 and 16. The codes -21/-6 map to 32 and -22/-7 map to
	 * 64. Anything else goes to Tool.getKeyCode.
	 */
	public int getMyKeyCode(int keycode,KeyEvent event){
	int mykey = -999;
	switch (keycode) {
	case KeyEvent.KEYCODE_DPAD_UP: // 上键
		mykey = 1;
		break;
	case KeyEvent.KEYCODE_DPAD_DOWN: // 下键
		mykey = 2;
		break;
	case KeyEvent.KEYCODE_DPAD_LEFT: // 左键
		mykey = 4;
		break;
	case KeyEvent.KEYCODE_DPAD_RIGHT: // 右键
		mykey = 8;
		break;
	case KeyEvent.KEYCODE_DPAD_CENTER: // 确定键	
		mykey = 16;		
		break;

	}
	// 左右软键
	if(mykey==-999){
			if(keycode==KeyEvent.KEYCODE_DPAD_LEFT||keycode==-21||keycode==-6)
			{
				mykey=32;
			}else 	if(keycode==KeyEvent.KEYCODE_DPAD_RIGHT||keycode==-22||keycode==-7)
			{
				mykey=64;
			}
	}
	if(mykey == -999){	
		mykey = Tool.getKeyCode(keycode, event);
	}	
		
	return mykey;
	}
}
