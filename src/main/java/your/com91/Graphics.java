/*
 * Adapts an Android Canvas to a MIDP-style drawing API, in which callers set colour, font and clip
 * and then draw with integer coordinates and anchor flags. Most draw methods add
 * gameShowManage.currentGlobleDrawOffsetX/Y to their positions and draw with the shared mPaint, so
 * a style or effect set for one call stays on that paint until something changes it. The image
 * methods turn anchors into pixel offsets and apply transforms with a Matrix. They bracket each
 * bitmap draw with paired set and reset calls to gameShowManage effects, chosen by gameCanvas
 * flags. The clip fields record the last setClip rectangle with the offset included, and
 * clipPush/clipPop save and restore that rectangle on a static stack.
 */
package your.com91;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;

import java.util.Stack;

public class Graphics {
	public static int h;
	public static int w;
    public android.graphics.Canvas mCanvas = null;
    public android.graphics.Canvas oldCanvas = null;
    
    /**
     * Shared by every instance and used only by drawRegion2; each recognised transform there
     * starts it again with reset, setRotate or setScale before translations are added.
     */
    static Matrix m = new Matrix();

    /**
     * Holds SOLID or DOTTED as checked by setStrokeStyle; the drawing code shown never reads it.
     */
    private byte mStrokeStyle;

    private Font mFont;
    /**
     * One-element buffer so that drawChar can pass a single char to drawChars without allocating
     * an array on each call.
     */
    private char[] mTempChars;

    /**
     * Colour without alpha, 0xRRGGBB, kept separately because mPaint stores the colour with full
     * alpha forced on.
     */
    private int mRGB;

    /**
     * Running totals of translate() calls, kept in step with the translation applied to mCanvas.
     */
    private int mTranslateY;
    private int mTranslateX;

    public Paint mPaint;
    private RectF mTempRect;
    private Path mTempPath;

    /**
     * Transform codes in MIDP's order; drawRegion and drawRegion2 switch on these values.
     */
    final int TRANS_NONE = 0;
    final int TRANS_MIRROR_ROT180 = 1;
    final int TRANS_MIRROR = 2;
    final int TRANS_ROT180 = 3;
    final int TRANS_MIRROR_ROT270 = 4;
    final int TRANS_ROT90 = 5;
    final int TRANS_ROT270 = 6;
    final int TRANS_MIRROR_ROT90 = 7;

    /**
     * Int tags that setupPaint uses to pick the paint style and anti-aliasing.
     */
    private static final class Mode {
        public static final int FILL = 0;
        public static final int STROKE = 1;
        public static final int TEXT = 2;

        private Mode(String name, int ordinal) {
        }
    }

    /**
     * The clip starts as the whole canvas with mClipX/mClipY at 0. The paint starts with 1-pixel
     * square-capped strokes and anti-aliasing, which setupPaint later switches per mode.
     */
    public Graphics(android.graphics.Canvas canvas) {
        mCanvas = canvas;

        mClipWidth = canvas.getWidth();
        mClipHeight = canvas.getHeight();

        mPaint = new Paint();

        mPaint.setStrokeWidth(1.0f);
        mPaint.setStrokeCap(Paint.Cap.SQUARE);
        mPaint.setAntiAlias(true);

        mFont = Font.getDefaultFont();

        mTempChars = new char[1];
        mTempRect = new RectF();
        mTempPath = new Path();
    }

    /**
     * A null canvas is ignored. Otherwise the previous canvas goes to oldCanvas, the clip size
     * resets to the new canvas, and the stroke settings are restored; the clip origin and
     * translate totals are left as they were.
     */
    public void setCanvas(android.graphics.Canvas canvas) {
        try {
            if (canvas != null) {
                oldCanvas = mCanvas;
                mCanvas = canvas;
                mClipWidth = canvas.getWidth();
                mClipHeight = canvas.getHeight();
                mPaint.setStrokeWidth(1.0f);
                mPaint.setStrokeCap(Paint.Cap.SQUARE);
            }
        } catch (Exception e) {
            System.out.println(e.toString());
        }
    }

    /**
     * Draws the outline of an arc with useCenter true, so the two radii to the centre are stroked
     * as well. The bounding box is shifted by the global draw offset.
     */
    public void drawArc(int x, int y, int width, int height,
            int startAngle, int arcAngle) {
        if (mCanvas != null) {
            mPaint.setStyle(Paint.Style.STROKE);

            RectF arcRect = new RectF(x
            		+gameShowManage.currentGlobleDrawOffsetX, 
            		y+gameShowManage.currentGlobleDrawOffsetY, 
            		x+width+gameShowManage.currentGlobleDrawOffsetX, y+height+gameShowManage.currentGlobleDrawOffsetY);
            mCanvas.drawArc(arcRect, startAngle, arcAngle, true, mPaint);
        }
    }
    
    /**
     * Filled form of drawArc; useCenter true gives a pie wedge rather than a chord.
     */
    public void fillArc(int x, int y, int width, int height,
            int startAngle, int arcAngle) {
        if (mCanvas != null) {
            mPaint.setStyle(Paint.Style.FILL);

            RectF arcRect = new RectF(x+gameShowManage.currentGlobleDrawOffsetX, 
            		y+gameShowManage.currentGlobleDrawOffsetY, 
            		x+width+gameShowManage.currentGlobleDrawOffsetX, y+height+gameShowManage.currentGlobleDrawOffsetY);
            mCanvas.drawArc(arcRect, startAngle, arcAngle, true, mPaint);
        }
    }

    /**
     * Skips silently when the image or its bitmap is null, and passes the image's needSpecial flag
     * through as the effect switch.
     */
    public void drawImage(Image img, float x, float y, int anchor) {
    	if(img !=null && img.getBitmap()!=null)
    	drawImage(img.getBitmap(), x, y, anchor, img.needSpecial);
    }
    
    /**
     * Anchor flags become offsets from the image size. RIGHT is tested after HCENTER, so it wins
     * if both are set. Example: a 40x20 bitmap with HCENTER|VCENTER at (100,50) is drawn at
     * (80,40) plus the global offset.
     */
    public void drawImage(Bitmap img, float x, float y, int anchor,boolean needSpecialShow) {
        int ofsx = 0;
        int ofsy = 0;

        if (mCanvas != null) {
            if ((anchor & HCENTER) > 0) {
                ofsx = img.getWidth() >> 1;
            }
            if ((anchor & RIGHT) > 0) {
                ofsx = img.getWidth();
            }
            if ((anchor & VCENTER) > 0) {
                ofsy = img.getHeight() >> 1;
            }
            if ((anchor & BOTTOM) > 0) {
                ofsy = img.getHeight();
            }

            //需要特殊显示时设置特效画笔
            if(needSpecialShow){
            	gameShowManage.setMPaintSpecialDraw(mPaint);
            }
            //全局设置LV
            if(gameCanvas.isGlobleDrawLv){
            	gameShowManage.setAlphaDraw(mPaint);
            }
            
            if(gameCanvas.isDrawGray){
            	gameShowManage.setDrawGray(mPaint);
            }
            // Exceptions from drawBitmap are swallowed so that the reset calls below still run and
            // mPaint does not keep the effect for later draws.
            try{
            mCanvas.drawBitmap(img, x - ofsx+gameShowManage.currentGlobleDrawOffsetX , 
            		y - ofsy+gameShowManage.currentGlobleDrawOffsetY , mPaint);
			}catch (Exception e) {
		 	}

            if(gameCanvas.isDrawGray){
            	gameShowManage.reSetDrawGray(mPaint);
            }
            if(needSpecialShow){
            	gameShowManage.resetMPaintSpecialDraw(mPaint);
            }
            //全局设置LV
            if(gameCanvas.isGlobleDrawLv){
            	gameShowManage.resetAlphaDraw(mPaint);
            }
        }
    }

    /**
     * Uses a fresh Paint with the given alpha, so mPaint's alpha and effects are left alone. The
     * global gray and alpha flags of gameCanvas are not applied here; only the special effect is,
     * when needShow is true.
     */
    public void drawAlphaImage(Bitmap img, float x, float y, int anchor,int alpha,boolean needShow) {
        int ofsx = 0;
        int ofsy = 0;

    	if (mCanvas != null) {
            if ((anchor & HCENTER) > 0) {
                ofsx = img.getWidth() >> 1;
            }
            if ((anchor & RIGHT) > 0) {
                ofsx = img.getWidth();
            }
            if ((anchor & VCENTER) > 0) {
                ofsy = img.getHeight() >> 1;
            }
            if ((anchor & BOTTOM) > 0) {
                ofsy = img.getHeight();
            }

            Paint vPaint = new Paint();
            vPaint.setStyle(Paint.Style.STROKE);
            vPaint.setAlpha(alpha);
            if(needShow){
            	gameShowManage.setMPaintSpecialDraw(vPaint);
            }
            mCanvas.drawBitmap(img, x - ofsx+gameShowManage.currentGlobleDrawOffsetX , 
            		y - ofsy+gameShowManage.currentGlobleDrawOffsetY , vPaint);
            if(needShow){
            	gameShowManage.resetMPaintSpecialDraw(vPaint);
            }
            
    		
    	}
    }

    /**
     * Builds a new Bitmap on each call. ARGB_8888 keeps the per-pixel alpha when processAlpha is
     * true; RGB_565 drops it. setPixels reads width*height values starting at offset, with
     * scanlength values per row.
     */
    public
    void drawRGB(int[] rgbData, int offset, int scanlength,
            int x, int y, int width, int height,
            boolean processAlpha) {
        if (mCanvas != null) {
            Bitmap bitmap = Bitmap.createBitmap(width, height,
                    processAlpha ?
                            Bitmap.Config.ARGB_8888 :
                            Bitmap.Config.RGB_565);

            bitmap.setPixels(rgbData, offset, scanlength, 0, 0, width, height);
            mCanvas.drawBitmap(bitmap, x+gameShowManage.currentGlobleDrawOffsetX, 
            		y+gameShowManage.currentGlobleDrawOffsetY, mPaint);
        }
    }

    /**
     * Draws a region of src by mapping the whole bitmap through the shared matrix m and clipping
     * to the destination rectangle. The clip is computed with getallin and set for the draw, then
     * restored. x_src/y_src are moved into the transformed bitmap's coordinate space, so the final
     * translation lines the region up with (x_dest,y_dest).
     */
    public void drawRegion2(Image src,
            int x_src, int y_src,
            int width, int height,
            int transform,
            int x_dest, int y_dest,
            int anchor) {
        if (mCanvas != null) {
        	int dW = width;
            int dH = height;
            switch (transform) {
                case TRANS_NONE:
            	m.reset();
                    break;
                
                case TRANS_ROT180:
                    m.setRotate(180);
                    m.postTranslate(src.getWidth(), src.getHeight()); 
                    // Example: a 100-wide source with x_src 10 and width 30 gives x_src 60 after
                    // the 180° turn, which is where the region's left edge lands in the rotated
                    // bitmap.
                    x_src = src.getWidth() - (x_src + width);
                    y_src = src.getHeight() - (y_src + height);
                    break;

                case TRANS_MIRROR:
                    x_src = src.getWidth() - (x_src + width);
                    m.setScale(-1, 1);
                    m.postTranslate(src.getWidth(), 0);
                    break;

                case TRANS_MIRROR_ROT180: //垂直翻转
                    m.setScale(-1, 1);
                    m.postRotate(180);
                    m.postTranslate(0, src.getHeight());
                    y_src = src.getHeight() - (y_src + height);
                   
                    break;

                case TRANS_MIRROR_ROT270:
                    m.setScale(-1, 1);  
                    m.postRotate(270);
                    // Three XORs swap x_src and y_src in place, because rotating by 270 after
                    // mirroring exchanges the axes.
                    x_src=x_src^y_src;
                    y_src=y_src^x_src;
                    x_src=x_src^y_src;
                    dW = height;
                    dH = width;
                    break;
                    
                case TRANS_MIRROR_ROT90: //垂直翻转 顺时针旋转90 
                   
                	 m.setScale(-1, 1);  
                     m.postRotate(90);
                     m.postTranslate(src.getHeight(), src.getWidth());
                     // Both source coordinates are remapped from the original values, so y_src is
                     // saved before x_src is overwritten.
                     int temp = y_src;
                     y_src = src.getWidth() - (x_src + width);
                     x_src = src.getHeight() - (temp + height);
                     dW = height;
                     dH = width;
                    break;
                    
                case TRANS_ROT90: //顺时针旋转90
                    m.setRotate(90);
                    m.postTranslate(src.getHeight(), 0);
                    // After these two XORs y_src holds the old x_src, and x_src ^ y_src gives back
                    // the old y_src. The net result is x_src = srcHeight - (oldY + height) and
                    // y_src = oldX.
                    x_src=x_src^y_src;
                    y_src=y_src^x_src;
                    x_src=src.getHeight() -((x_src^y_src)+height);
                    dW = height;
                    dH = width;
                    break;
                    
                case TRANS_ROT270://逆时针旋转90
                    m.setRotate(270);
                    m.postTranslate(0, src.getWidth());
                    // Same XOR trick with the roles swapped: x_src becomes the old y_src and y_src
                    // becomes srcWidth - (oldX + width).
                    y_src=y_src^x_src;
                    x_src=x_src^y_src;
                    y_src=src.getWidth() -((y_src^x_src)+width);
                    dW = height;
                    dH = width;                   
                    break;
                    

                default:

                    break;
            }

	        // Anchors use dW/dH, the width and height after rotation, so a 90° turn of a 30x10
	        // region centres on 10x30.
	        if ((anchor & HCENTER) > 0) {
	            x_dest -= (dW >> 1);
	        }
	        if ((anchor & RIGHT) > 0) {
	            x_dest -= dW;
	        }
	        if ((anchor & VCENTER) > 0) {
	            y_dest -= (dH >> 1);
	        }
	        if ((anchor & BOTTOM) > 0) {
	            y_dest -= dH;
	        }
            
	        // Moves the transformed bitmap so that the region's corner (x_src,y_src) falls on the
	        // anchored destination, plus the global offset.
	        m.postTranslate(x_dest - x_src + gameShowManage.currentGlobleDrawOffsetX, y_dest - y_src + gameShowManage.currentGlobleDrawOffsetY);        
	        
	        //裁减处理
	        int xx,yy,ww,hh;
	        // Saves the current clip with the global offset taken back out. The setClip call at
	        // the end adds it again, which restores mClipX/mClipY to their present values.
	        xx = mClipX - gameShowManage.currentGlobleDrawOffsetX;
	        yy = mClipY - gameShowManage.currentGlobleDrawOffsetY;
	        ww = mClipWidth;
	        hh = mClipHeight;
	        int[] cliparea;
	        
	        // Example: a clip of (0,0,480,320) and a destination of (460,300,40,40) give
	        // (460,300,20,20). If the two do not overlap, getallin returns all zeros, which hides
	        // the draw.
	        cliparea = getallin(xx,yy,mClipWidth,mClipHeight,x_dest,y_dest,dW,dH);
	        setClip(cliparea[0],cliparea[1],cliparea[2],cliparea[3]);
	        
			//需要特殊显示时设置特效画笔
	    	if(src.needSpecial){
	    		gameShowManage.setMPaintSpecialDraw(mPaint);
	    	}
			//全局设置LV
			if(gameCanvas.isGlobleDrawLv){
				gameShowManage.setAlphaDraw(mPaint);
			}
			
			if(gameCanvas.isDrawGray){
				gameShowManage.setDrawGray(mPaint);
			}
			try{
            mCanvas.drawBitmap(src.getBitmap(), m, mPaint);
			}catch (Exception e) {
		 	}
				if(gameCanvas.isDrawGray){
					gameShowManage.reSetDrawGray(mPaint);
				}
			if(src.needSpecial){
				gameShowManage.resetMPaintSpecialDraw(mPaint);
			}
			//全局设置LV
			if(gameCanvas.isGlobleDrawLv){
				gameShowManage.resetAlphaDraw(mPaint);
			}

	        
	        // Restores the clip saved above so that later draws are not limited to this region.
	        setClip(xx, yy, ww, hh);
        }
    }
    
    /**
     * Works like MIDP drawRegion. The canvas is saved, clipped to the destination rectangle and
     * translated; then the whole bitmap is drawn through a rotate/mirror matrix and the canvas is
     * restored. alpha -1 means the shared mPaint is used; any other value gets a fresh Paint with
     * that alpha.
     */
    public void drawRegion(Image img,
            int x_src, int y_src,
            int width, int height,
            int transform,
            int x_dest, int y_dest,
            int anchor,int alpha) {

    	if (mCanvas != null) {
    		
    		// The global offset is added before the anchor is applied, so the anchor shifts act on
    		// screen coordinates.
    		x_dest += gameShowManage.currentGlobleDrawOffsetX;
    		y_dest += gameShowManage.currentGlobleDrawOffsetY;

        // A region that reaches outside the image, or has a negative size or origin, draws nothing
        // and raises no error.
        if (x_src + width > img.getWidth()
                || y_src + height > img.getHeight()
                || width < 0 || height < 0
                || x_src < 0 || y_src < 0) {
        	return;
        }

        if (img == null) {
            throw new NullPointerException();
        }

        Matrix matrix = new Matrix();

        int x_offset;
        int y_offset;

        int dW = width;
        int dH = height;
 
        switch (transform) {
            case TRANS_NONE :
            // Each x_offset/y_offset moves the point (x_src,y_src) of the rotated or mirrored
            // bitmap to the origin of the clipped destination. For example, the 180° case adds
            // dW+x_src because the rotation maps the image into negative coordinates.
            x_offset = -x_src;
            y_offset = -y_src;
            break;

            case TRANS_ROT90 :
            matrix.preRotate(90);
            dW = height;
            dH = width;
            x_offset = dW+y_src;
            y_offset = -x_src;
            break;

            case TRANS_ROT180 :
            matrix.preRotate(180);
            x_offset = dW+x_src;
            y_offset = dH+y_src;
            break;

            case TRANS_ROT270 :
            matrix.preRotate(270);
            dW = height;
            dH = width;
            x_offset =  -y_src;
            y_offset = dH+x_src;
            break;

            case TRANS_MIRROR :
            matrix.preScale(-1, 1);
            x_offset = dW+x_src;
            y_offset = -y_src;
            break;

            case TRANS_MIRROR_ROT90 :
            matrix.preScale(-1, 1);
            matrix.preRotate(-90);
            dW = height;
            dH = width;
            x_offset = dW+y_src;
            y_offset = dH+x_src;
            break;

            case TRANS_MIRROR_ROT180 :
            matrix.preScale(-1, 1);
            matrix.preRotate(-180);
            
            x_offset = -x_src;
            y_offset = dH+y_src;
            break;

            case TRANS_MIRROR_ROT270 : 
            matrix.preScale(-1, 1);
            matrix.preRotate(-270);
            dW = height;
            dH = width;   
            x_offset = -y_src;
            y_offset = -x_src;
            
            break;

            default :
            throw new IllegalArgumentException("Bad transform");
        }

        // Zero means TOP|LEFT, as in MIDP. Exactly one vertical and one horizontal flag must be
        // set, and BASELINE is rejected for images.
        if (anchor == 0) {
            anchor = TOP | LEFT;
        }

        boolean badAnchor = false;
        if ((anchor & BASELINE) != 0) {
            badAnchor = true;
        }

        if ((anchor & TOP) == TOP) {
            if ((anchor & (VCENTER | BOTTOM)) != 0) {
                badAnchor = true;
            }
        } else if ((anchor & BOTTOM) == BOTTOM) {
            if ((anchor & VCENTER) != 0) {
                badAnchor = true;
            } else {
                // Uses dH-1 rather than dH, so with dH 20 the destination moves up 19; VCENTER
                // below moves it (20-1)>>>1 = 9.
                y_dest -= (dH - 1);
            }
        } else if ((anchor & VCENTER) != 0) {
            y_dest -= (dH - 1) >>> 1;
        } else {
            badAnchor = true;
        }

        if ((anchor & LEFT) != 0) {
            if ((anchor & (HCENTER | RIGHT)) != 0) {
                badAnchor = true;
            }
        } else if ((anchor & RIGHT) != 0) {
            if ((anchor & HCENTER) != 0) {
                badAnchor = true;
            } else {
                x_dest -= (dW - 1);
            }
        } else  if ((anchor & HCENTER) != 0) {
            x_dest -= (dW - 1) >>> 1;
        } else {
            badAnchor = true;
        }
        
        if(badAnchor) {
            throw new IllegalArgumentException("Bad Anchor");
        }
        Paint vPaint;
        if(alpha == -1){
        	vPaint = mPaint; 	
        }else{
        	vPaint = new Paint();
        	vPaint.setStyle(Paint.Style.STROKE);
        	vPaint.setAlpha(alpha);  
        }

        // save/restore brackets the clip and translate so they do not leak into later draws.
        mCanvas.save();
        mCanvas.clipRect(x_dest, y_dest, x_dest + dW, y_dest + dH);
        mCanvas.translate(x_dest + x_offset, y_dest + y_offset);
		//需要特殊显示时设置特效画笔
    	if(img.needSpecial){
    		gameShowManage.setMPaintSpecialDraw(vPaint);
    	}
		//全局设置LV
		if(gameCanvas.isGlobleDrawLv){
			gameShowManage.setAlphaDraw(vPaint);
		}
		
		if(gameCanvas.isDrawGray){
			gameShowManage.setDrawGray(vPaint);
		}
		try{
        mCanvas.drawBitmap(img.getBitmap(), matrix, 
        		vPaint);
		}catch (Exception e) {
	 	}
			if(gameCanvas.isDrawGray){
				gameShowManage.reSetDrawGray(mPaint);
			}
		if(img.needSpecial){
			gameShowManage.resetMPaintSpecialDraw(vPaint);
		}
		//全局设置LV
		if(gameCanvas.isGlobleDrawLv){
			gameShowManage.resetAlphaDraw(vPaint);
		}
        
        mCanvas.restore();
    	}
    }


     /**
      * Returns the overlap of rectangle 1 (the clip) and rectangle 2 (the draw) as {x,y,w,h}. If 2
      * lies inside 1, 2 is returned; if 2 strictly covers 1, 1 is returned; otherwise the overlap
      * is computed from max of the left/top edges and min of the right/bottom edges. Rectangles
      * that do not overlap leave the array at {0,0,0,0}.
      */
     private int[] getallin(int x1, int y1, int w1, int h1, int x2, int y2, int w2, int h2)
     {
	   int[] rect = new int[4];
	   
	   if ((x1 <= x2) && (x1 + w1 >= x2 + w2) && (y1 <= y2) && (y1 + h1 >= y2 + h2))
 	{
	   rect = setrect(x2,y2,w2,h2);
 	}
	   else if((x1 < x2 + w2)
		 && (x1 + w1 > x2)
		 && (y1 < y2 + h2)
		 && (y1 + h1 > y2))//相交
 	{
	   if((x2 < x1) && (x2 + w2 > x1 + w1) && (y2 < y1) && (y2 + h2 > y1 + h1))
	   {
		rect = setrect(x1,y1,w1,h1);
	   }
	   else
	   {
		int tempx,tempy,tempw,temph;
		tempx = (x1>x2)?x1:x2;
		tempy = (y1>y2)?y1:y2;
		tempw = ((x1+w1) < (x2+w2) ? (x1+w1) : (x2+w2)) - tempx;
		temph = ((y1+h1) < (y2+h2) ? (y1+h1) : (y2+h2)) - tempy;
		rect = setrect(tempx,tempy,tempw,temph);
	   }
 	}
	return rect;
     }
     
    
    int[] setrect(int x,int y,int w,int h)
    {
    	int[] rect = {x,y,w,h};
    	return rect;
    }
    /**
     * Both points are swapped when needed so the line always runs downward. The 0.5 shift centres
     * the 1-pixel stroke on the pixel grid.
     */
    public void drawLine(int x1, int y1, int x2, int y2) {
        if (mCanvas != null) {
            Paint p;
            p = setupPaint(Mode.STROKE);


            int tmp;
			/* set y1 <= y2 */	
            if (y1 > y2) {
                tmp = y1;
                y1 = y2;
                y2 = tmp;

                tmp = x1;
                x1 = x2;
                x2 = tmp;
            }

            mCanvas.drawLine(x1+0.5f+gameShowManage.currentGlobleDrawOffsetX, 
            		y1+0.5f+gameShowManage.currentGlobleDrawOffsetY, 
            		x2+0.5f+gameShowManage.currentGlobleDrawOffsetX, 
            		y2+0.5f+gameShowManage.currentGlobleDrawOffsetY, p);
        }
    }

    /**
     * Boxed Float version of drawLine. The global offset is added before the swap, and the 0.5
     * pixel shift is applied at the end.
     */
    public void drawLine(Float x1, Float y1, Float x2, Float y2) {
        if (mCanvas != null) {
            Float ox1 = x1 + gameShowManage.currentGlobleDrawOffsetX;
            Float oy1 = y1 + gameShowManage.currentGlobleDrawOffsetY;
            Float ox2 = x2 + gameShowManage.currentGlobleDrawOffsetX;
            Float oy2 = y2 + gameShowManage.currentGlobleDrawOffsetY;
           
        	Paint p;
            p = setupPaint(Mode.STROKE);

			/* set y1 <= y2 */	
            if (oy1 > oy2) {
            	Float tmp;
                tmp = oy1;
                oy1 = oy2;
                oy2 = tmp;
                tmp = ox1;
                ox1 = ox2;
                ox2 = tmp;
            }
            mCanvas.drawLine(ox1+0.5f, oy1+0.5f, ox2+0.5f, oy2+0.5f, p);
        }
    }
    
    public void drawRect(int x, int y, int width, int height) {
        // (width|height) >= 0 holds only when neither value is negative, because OR keeps either
        // sign bit. A 0x0 rectangle draws one pixel, and a zero width or height draws a line.
        if (mCanvas != null && (width | height) >= 0) {
            if ((width | height) == 0) {
                fillRect(x, y, 1, 1);
            } else if (width == 0) {
                drawLine(x, y, x, y + height);
            } else if (height == 0) {
                drawLine(x, y, x + width, y);
            } else {
            	x += gameShowManage.currentGlobleDrawOffsetX;
            	y += gameShowManage.currentGlobleDrawOffsetY;
                mCanvas.drawRect(x + 0.5f, y + 0.5f, x + width + 0.5f, y + height + 0.5f, setupPaint(Mode.STROKE));
            }
        }
    }

    /**
     * No size check, and the edges are not shifted by 0.5, so the fill covers exactly width x
     * height pixels from (x,y).
     */
    public void fillRect(int x, int y, int width, int height) {
        if (mCanvas != null) {
        	x += gameShowManage.currentGlobleDrawOffsetX;
        	y += gameShowManage.currentGlobleDrawOffsetY;        
            mCanvas.drawRect(x, y, x + width, y + height, setupPaint(Mode.FILL));
        }
    }

    /**
     * Reuses mTempPath; lineTo ends at the third point and the fill closes the shape back to the
     * first.
     */
    public void fillTriangle(int x1, int y1, int x2, int y2, int x3, int y3) {
        if (mCanvas != null) {
            Path path = mTempPath;
            path.reset();
            path.moveTo(x1, y1);
            path.lineTo(x2, y2);
            path.lineTo(x3, y3);
            mCanvas.drawPath(path, setupPaint(Mode.FILL));
        }
    }

    /**
     * arcWidth and arcHeight are passed straight to drawRoundRect as its x and y corner radii.
     */
    public void drawRoundRect(int x, int y, int width, int height,
            int arcWidth, int arcHeight) {
        if (mCanvas != null) {
            mPaint.setStyle(Paint.Style.STROKE);

        	x += gameShowManage.currentGlobleDrawOffsetX;
        	y += gameShowManage.currentGlobleDrawOffsetY;  
            
        	RectF rect = new RectF(
                    x, y, x+width, y+height);

            mCanvas.drawRoundRect(rect, arcWidth, arcHeight, mPaint);
        }
    }

    public void fillRoundRect(int x, int y, int width, int height,
            int arcWidth, int arcHeight) {
        if (mCanvas != null) {
        	x += gameShowManage.currentGlobleDrawOffsetX;
        	y += gameShowManage.currentGlobleDrawOffsetY;  
            mPaint.setStyle(Paint.Style.FILL);

            RectF rect = new RectF(
                    x, y, x+width, y+height);

            mCanvas.drawRoundRect(rect, arcWidth, arcHeight, mPaint);
        }
    }

    /**
     * Stroke style and anchor constants use MIDP values. The anchor flags are single bits, so they
     * can be combined with OR and tested with AND.
     */
    public static final int DOTTED = 0x00000001;
    public static final int SOLID = 0x00000000;
    public static final int HCENTER = 0x00000001;
    public static final int VCENTER = 0x00000002;
    public static final int LEFT = 0x00000004;
    public static final int RIGHT = 0x00000008;
    public static final int TOP = 0x00000010;
    public static final int BOTTOM = 0x00000020;
    public static final int BASELINE = 0x00000040;

    /**
     * Called only when RIGHT or HCENTER is set. HCENTER moves x back by half the text width and
     * anything else moves it back by the full width; for example, width 50 centred at 100 starts
     * at 75.
     */
    private static int adjustTextX(int x, int textlen, int anchor) {
        if ((anchor & HCENTER) != 0) {
            return x - (textlen >> 1);
        } else {
            return x - textlen;
        }
    }

    /**
     * BASELINE leaves y as given; BOTTOM adds the font height minus the baseline position;
     * anything else subtracts the baseline position.
     */
    private static int adjustTextY(int y, Font font, int anchor) {
        int baseline = font.getBaselinePosition();
        if ((anchor & BASELINE) != 0) {
            return y;
        } else if ((anchor & BOTTOM) != 0) {
            return y + font.getHeight() - baseline;
        }
        return y - baseline;
    }

    public void drawChar(char ch, int x, int y, int anchor) {
        mTempChars[0] = ch;
        drawChars(mTempChars, 0, 1, x, y, anchor);
    }

    /**
     * Text width is measured only for RIGHT or HCENTER anchors, since LEFT needs no shift. The
     * final y goes to Canvas.drawText as its baseline.
     */
    public void drawChars(char[] ch, int offset, int length, int x, int y, int anchor) {
        if (mCanvas != null) {
            if ((anchor & (RIGHT | HCENTER)) != 0) {
                int textlen = mFont.charsWidth(ch, offset, length);
                x = adjustTextX(x, textlen, anchor);
            }
            y = adjustTextY(y, mFont, anchor);
            mCanvas.drawText(ch, offset, length,
            		x+gameShowManage.currentGlobleDrawOffsetX, 
            		y+gameShowManage.currentGlobleDrawOffsetY, setupPaint(Mode.TEXT));
        }
    }
    
	/**
	 * Maps only the listed anchor combinations to a Paint alignment; any other value, for example
	 * HCENTER|VCENTER, falls back to LEFT.
	 */
	public void setAlign(int align)
	{
		if(LEFT == align || (TOP|LEFT) == align || (BOTTOM | LEFT) == align){
			 mPaint.setTextAlign(Paint.Align.LEFT);
		}else if(HCENTER == align || (TOP | HCENTER) == align){
			mPaint.setTextAlign(Paint.Align.CENTER); 
		}else if(RIGHT == align || (TOP|RIGHT) == align){
			mPaint.setTextAlign(Paint.Align.RIGHT);
		}else{
			 mPaint.setTextAlign(Paint.Align.LEFT);
		}
	}
    
    /**
     * Horizontal placement comes from the paint's text alignment set by setAlign, not from
     * measuring the text. Vertical anchor bits are ignored; y is moved down by half the font
     * height plus 5 before it is used as the baseline. A null string draws nothing.
     */
    public void drawString(String str, int x, int y, int anchor) {
        if (mCanvas != null) {
        	setAlign(anchor);
            mPaint.setStyle(Paint.Style.FILL);

        	x += gameShowManage.currentGlobleDrawOffsetX;
        	y += gameShowManage.currentGlobleDrawOffsetY;        
        	if(str != null)
            mCanvas.drawText(str, x, y+(mFont.getHeight()/2)+5, mPaint); 

        }
    }

    /**
     * Works like drawChars but measures with substringWidth and draws only length characters from
     * offset.
     */
    public void drawSubstring(String str, int offset, int length, int x, int y, int anchor) {
        if (mCanvas != null) {
            if ((anchor & (RIGHT | HCENTER)) != 0) {
                int textlen = mFont.substringWidth(str, offset, length);
                x = adjustTextX(x, textlen, anchor);
            }
            y = adjustTextY(y, mFont, anchor);
            x += gameShowManage.currentGlobleDrawOffsetX;
            y += gameShowManage.currentGlobleDrawOffsetY;
            mCanvas.drawText(str, offset, length, x, y, setupPaint(Mode.TEXT));
        }
    }

    public int getColor() {
        return mRGB;
    }

    /**
     * Changes only mPaint's alpha; a later setColor call puts alpha back to 0xff.
     */
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
    }

    /**
     * Takes a full ARGB value and leaves mRGB unchanged, so getColor may not match what is being
     * drawn.
     */
    public void setARGBColor(int a) {
        mPaint.setColor(a);
    }

    /**
     * Example: 0x12345678 sets the paint to 0xff345678 and mRGB to 0x345678; the top byte of the
     * argument is discarded.
     */
    public void setColor(int rgb) {
        mPaint.setColor(0xff000000 | rgb);
        mRGB = rgb & 0xffffff;
    }

    public void setColor(int red, int green, int blue) {
        // Any component outside 0..255 leaves a bit set after the shift by 8. A negative value
        // keeps its sign bits, and 256 >> 8 is 1.
        if (((red | green | blue) >> 8) != 0 ) {
            throw new IllegalArgumentException();
        }
        mPaint.setColor(0xff000000 | (red << 16) | (green << 8) | blue);
        mRGB = (red << 16) | (green << 8) | blue;
    }

    public int getRedComponent() {
        return mRGB >> 16;
    }

    public int getGreenComponent() {
        return (mRGB >> 8) & 0xff;
    }

    public int getBlueComponent() {
        return mRGB & 0xff;
    }

    public int getDisplayColor() {
        return mRGB;
    }

    /**
     * Weights red, green and blue by 19661, 38666 and 7209, which sum to 65536, so >> 16 gives a
     * value in 0..255; white gives 255.
     */
    public int getGrayScale() {
        return (int)(((long)(getRedComponent() * 19661 + getGreenComponent()*38666 + getBlueComponent() * 7209))) >> 16;
    }

    public void setGrayScale( int value) {
        setColor(value, value, value);
    }

    public  Font getFont() {
        return mFont;
    }

    /**
     * A null font is replaced by the default font, and the font then configures mPaint for text.
     */
    public void setFont( Font font) {
    	if (font == null)
            font = Font.getDefaultFont();
        
        mFont = font;
        font.setupPaint(mPaint);
    }

    public int getSrokeStyle() {
        return mStrokeStyle;
    }

    public void setStrokeStyle(int style) {
        if (style != SOLID && style != DOTTED) {
            throw new IllegalArgumentException();
        }
        mStrokeStyle = (byte) style;
    }

    public int getTranslateX() {
        return mTranslateX;
    }

    public int getTranslateY() {
        return mTranslateY;
    }

    /**
     * Moves both the canvas and the stored totals. A call with x and y both zero is skipped.
     */
    public void translate(int x, int y) {
        if (mCanvas != null && (x | y) != 0) {
            mTranslateX += x;
            mTranslateY += y;    
            mCanvas.translate(x, y);
        }
    }

    public int getClipHeight() {
        return mClipHeight;
    }

    public int getClipWidth() {
        return mClipWidth;
    }

    public int getClipX() {
        return mClipX;
    }

    public int getClipY() {
        return mClipY;
    }
    
    /**
     * The stored clip includes the global offset, and the clip replaces the canvas clip rather
     * than intersecting it. A negative size is still stored but is not applied to the canvas.
     */
    public void setClip(int x, int y, int width, int height) {
        if (mCanvas != null) {
            // a full-screen clip is widened to the real screen size
        	if (x == 0 && y == 0 && width == Tool.getScreenWidth()
        			&& height == Tool.getScreenHeight()){
        		width = Game.truew;
        		height =Game.trueh;
        	}
        			
        	x += gameShowManage.currentGlobleDrawOffsetX;
        	y += gameShowManage.currentGlobleDrawOffsetY; 
        	
        	
            mClipX = x;
            mClipY = y;
            mClipWidth = width;
            mClipHeight = height;
            
            if (width < 0 || height < 0) {
                return;
            } else {
                mCanvas.clipRect(x, y, x + width, y + height,Region.Op.REPLACE);
            }
        }
    }

    /**
     * Intersects with the current canvas clip. If either size is negative, both become zero, which
     * leaves an empty clip. The mClip fields are not updated.
     */
    public void clipRect(int x, int y, int width, int height) {
        if (mCanvas != null) {
            if ((width | height) < 0) {
                width = 0;
                height = 0;
            }
        	x += gameShowManage.currentGlobleDrawOffsetX;
        	y += gameShowManage.currentGlobleDrawOffsetY; 
        	mCanvas.clipRect(x, y, x + width, y + height);

        }
    }

    /**
     * Changes the shared mPaint in place: anti-aliasing is on only for TEXT, and the style is
     * STROKE only for STROKE mode. Callers get back mPaint itself.
     */
    private Paint setupPaint(int mode) {
        Paint p = mPaint;

        p.setAntiAlias(mode == Mode.TEXT);
        p.setStyle(mode == Mode.STROKE ? Paint.Style.STROKE : Paint.Style.FILL);

        return p;
    }


    private int mClipY;
    private int mClipX;
    private int mClipWidth;
    private int mClipHeight;

    /**
     * One stack shared by all instances. Each clipPop must follow a matching clipPush, because pop
     * on an empty Stack throws EmptyStackException.
     */
    public static Stack mClipStack = new Stack();
    public static void clipPush(Graphics g) {
        mClipStack.push(new int[] { g.getClipX(), g.getClipY(), g.getClipWidth(), g.getClipHeight() });
    }
    
    /**
     * The saved values already include the global offset, and setClip adds it again when it
     * applies them.
     */
    public static void clipPop(Graphics g) {
    	int[] rect = (int[])mClipStack.pop();
    	g.setClip(rect[0], rect[1], rect[2], rect[3]);
    }
    
    /**
     * Passes straight to drawImage; x and y are widened to float and ss is used as the special
     * effect switch.
     */
    public void drawgif(Bitmap img, int x, int y, int anchor,boolean ss) {
    	drawImage(img, x, y, anchor,ss);
    }
    
}
