/*
 * Wraps an Android Bitmap and builds it from asset files, encoded bytes, a blank size or a pixel
 * array. Asset loading runs createImage, then getImageFromAssetFile, then
 * getInputStreamFromAssets, which reads through MIDlet_C.res, so onCreate must have run first. The
 * asset and byte-array createImage overloads return null on failure instead of throwing. Each
 * constructor call sets needSpecial from gameShowManage for the given path.
 */
package your.com91;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public class Image {

    /**
     * Each call builds a new Canvas on the shared bitmap, so drawing through any returned Graphics
     * changes this image's pixels.
     */
    public Graphics getGraphics()
    {
        // Bitmaps decoded by BitmapFactory are immutable by default, so asset and byte-array
        // images throw here; createImage(w, h) gives a mutable one.
        if ( !  bitmap.isMutable() ) 
            throw new IllegalStateException();
        
        android.graphics.Canvas     mCanvas = new android.graphics.Canvas();
        
        mCanvas.setBitmap(bitmap);
        
        Graphics g = new Graphics( mCanvas );
        
        return g;
    }

    
    
	Bitmap bitmap;
	boolean needSpecial = false;
    
    public Image(Bitmap _bitmap, String path)
    {
        bitmap = _bitmap;
        
        needSpecial = gameShowManage.needImgSpecialShow( path );
    }
    
    public int getWidth()
    {
        // A null bitmap reports a size of 0.
        return bitmap == null? 0 : bitmap.getWidth();
    }
    
    public int getHeight()
    {
        return bitmap == null? 0 : bitmap.getHeight();
    }
    
    public Bitmap getBitmap()
    {
        return bitmap;
    }
	
	public static Image createImage(Image img, String path)
	{
	    // an already loaded image is kept as it is
	    if ( img != null )
	    	return img;
	    
	    try
	    {
	    	// A true result skips loading and gives null.
	    	if ( Tool.isHaveThisFileName( path ) )
	    		return null;
	    		
	        Bitmap bitmap = getImageFromAssetFile(path);
			if( bitmap == null)
	            return null;
			
	        img = new Image(bitmap, path);
	    }
	    catch(Exception ex)
	    {
	        return null;
	    }
	    
	    return img;
	}
	
	public static Image createImage(byte[] data, int offset, int length, String path)
	{
		try
		{
	
			// Only bytes from offset to offset + length are decoded; undecodable data gives null.
			Bitmap bitmap = BitmapFactory.decodeByteArray(data, offset, length);

			if (bitmap == null)
				return null;
			
			Image img = new Image(bitmap, path);
			
			return img;
		}
		catch(Exception ex)
		{
		}
		
		return null;
	}
	
	/**
	 * A missing asset gives a null stream, and is.close() in the finally block then throws, so the
	 * outer catch returns null.
	 */
	public static Bitmap getImageFromAssetFile(String fileName )
    {
		try
		{
	        Bitmap image = null;
	        InputStream is = getInputStreamFromAssets(fileName);
	        try
	        {
	        // When the memory check fails no decoding happens, but the finally block still closes
	        // the stream.
	        if ( ! Tool.checkMemoryEnoughByDis(is))
	        	return null;
	        
	        image = BitmapFactory.decodeStream(is);
	        }
	        finally
	        {
	        is.close();
	        }
	        
	        return image;
		}
		catch(Exception ex)
		{
		}
		
		return null;
    }
	
	/**
	 * Returns null when the asset cannot be opened; the caller owns and must close a non-null
	 * stream.
	 */
	public static InputStream getInputStreamFromAssets(String _fileName)
    {
        InputStream is = null;
        
        String fileName = _fileName;
        
        // When the name starts with "/", the first character is dropped, so "/a.png" opens as
        // "a.png".
        if ( fileName.startsWith("/") )
        {
            fileName = _fileName.substring(1);
        }
        
        try
        {
            AssetManager am = MIDlet_C.res.getAssets();
            is = am.open(fileName);
        }
        catch(IOException ioexception) { }
        
        return is;
    }

	
	/**
	 * The bitmap is ARGB_8888 and mutable, 4 bytes per pixel, so 100 by 50 takes 20,000 bytes; w
	 * and h must be positive or createBitmap throws.
	 */
	public static Image createImage(int w, int h)
	{
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		
		Image img = new Image(bitmap, null);
		
		return img;
	}

	/**
	 * vout must hold at least off + (h - 1) * scanlen + w ints; with w 10, h 2, scanlen 10 and off
	 * 0 that is 20.
	 */
	public void getRGB(int vout[], int off, int scanlen, int x, int y, int w, int h)
	{
		bitmap.getPixels(vout, off, scanlen, x, y, w, h);
	}
	
	public static Image createRGBImage(int rgb[], int w, int h, boolean processAlpha, String path)
	{
		// rgb needs at least w * h entries; with processAlpha false RGB_565 drops alpha, and the
		// result is immutable, so getGraphics rejects it.
		return new Image ( Bitmap.createBitmap(rgb, w, h, processAlpha? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565), path );
	}
}
