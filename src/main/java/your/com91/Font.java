/*
 * Measures text for a small set of face, style and size choices using one shared Android Paint. A
 * static block builds eight typefaces, one per combination of bold, italic and monospace. For each
 * typeface it also records which of the requested bold or italic bits the typeface lacks. Before
 * each measurement, setupPaint writes the font's typeface, text size and fake bold/skew settings
 * onto that Paint. Each Font caches its height and baseline once, in its constructor.
 */
package your.com91;

import android.graphics.Paint;
import android.graphics.Typeface;

public class Font {

	public static int FACE_MONOSPACE = 32;

	public static int FACE_PROPORTIONAL = 64;
	public static int FACE_SYSTEM = 0;
	public static int FONT_INPUT_TEXT = 1;

	public static int FONT_STATIC_TEXT = 0;

	public static int SIZE_LARGE =  16;
    public static int SIZE_MEDIUM = 0 ;
    public static int SIZE_SMALL = 8 ;
    
	public static int STYLE_BOLD = 1;

	public static int STYLE_ITALIC = 2;

	public static int STYLE_PLAIN = 0;
	public static int STYLE_UNDERLINED = 4;

	/**
	 * Indexed by size constant shifted right by 3: MEDIUM 0 gives 14, SMALL 8 gives 11, LARGE 16
	 * gives 18.
	 */
	private static float sTextSize[] = { 14, 11, 18 }; // medium, small, large

	static Paint sPaint;

	private static byte[] sAlphaStyle = new byte[8]; // 0-1: BOLD | ITALIC not provided by the typeface, "bold" by fake bold, "italic" by skew[0.25]

	private static Font sDefaultFont;

	private static Typeface[] sTypeface = new Typeface[8]; // 0-1: BOLD | ITALIC, 2: MONOSPACE

	static {
		// Index bit 4 selects the monospace family and bits 1 and 2 select bold and italic,
		// matching the index that setupPaint builds.
		int i = 0;
		for (i = 0; i < 8; ++i) {
			Font.sTypeface[i] = Typeface.create(
					(i & Font.STYLE_UNDERLINED) != 0 ? "monospace" : null,	  // Fallback FACE
					i & (Font.STYLE_BOLD | Font.STYLE_ITALIC));               // Android style.BOLD | Android style.ITALIC; 
			// Keeps only the requested bold or italic bits the created typeface did not deliver;
			// setupPaint simulates those with fake bold or skew.
			Font.sAlphaStyle[i] = (byte) ((i & (Font.STYLE_BOLD | Font.STYLE_ITALIC)) 
					& ~Font.sTypeface[i].getStyle());
		}
		Font.sPaint = new Paint();
		Font.sPaint.setAntiAlias(true);
		Font.sDefaultFont = new Font(FACE_SYSTEM, STYLE_PLAIN, SIZE_MEDIUM);
	}
	
	private Font(int face, int style, int size) {
		this.mFace = (byte) face;
		this.mStyle = (byte) style;
		this.mSize = (byte) size;

		// Locks the shared Paint so another constructor cannot change its settings between setup
		// and reading the metrics.
		synchronized (Font.sPaint) {
			Paint paint = this.setupPaint();

			int ascent = Math.round(paint.ascent()), descent = Math
					.round(paint.descent());

			// ascent is negative, so for example ascent -13 and descent 4 give height 17 and
			// baseline 13.
			this.mHeight = (byte) (descent - ascent);
			this.mBaseline = (byte) -ascent;
		}
	}

/**
 * 获取字符数组的宽度大小
 */	
	public int charsWidth(char[] ch, int offset, int length) {
		Paint paint = sPaint;

		// Reconfigures the shared Paint for this font on every call, then rounds the measured
		// float width.
		return Math.round(this.setupPaint().measureText(ch, offset, length));
	}

/**
 * 获取字符的宽度大小
 */
	public int charWidth(char ch) {
		// The one-char buffer is allocated on first use and then reused by later calls on the same
		// font.
		if (this.mTempChars == null) {
			this.mTempChars = new char[1];
		}
		this.mTempChars[0] = ch;

		return this.charsWidth(this.mTempChars, 0, 1);
	}

/**
 * 获取文字基线位置
 */
	public int getBaselinePosition() {
		return this.mBaseline;
	}

/**
 * 获取该类中默认的字体对象
 */
	public static Font getDefaultFont() {
		return Font.sDefaultFont;
	}

/**
 * 获取面值
 */
	public int getFace() {
		return this.mFace;
	}

    /**
     * Ignores its argument and returns the shared default font.
     */
    public static Font getFont(int fontSpecifier){
        return Font.sDefaultFont;
    }

/**
 * 获取定制字体对象
 */
	public static Font getFont(int face, int style, int size) {
		// Only SYSTEM face with plain style and medium size returns the shared default. Every
		// other valid combination gets a new instance.
		if (face == FACE_SYSTEM) {
			if (style == 0 && size == 0) {
				return Font.sDefaultFont;
			}
		}
		else if (face != FACE_MONOSPACE && face != FACE_PROPORTIONAL) {
			throw new IllegalArgumentException();
		}

		// Any style bit other than BOLD, including ITALIC and UNDERLINED, is rejected.
		if ((style & ~STYLE_BOLD) != 0) {
			throw new IllegalArgumentException();
		}

		if (!(size == SIZE_SMALL || size == SIZE_MEDIUM || size == SIZE_LARGE)) {
			throw new IllegalArgumentException();
		}

		// Each call creates a new Font and recomputes its metrics; nothing is cached.
		return new Font(face, style, size);
	}

	public int getHeight() {
		return this.mHeight;
	}

/**
 * 获取文字大小
 */
	public int getSize() {
		return this.mSize;
	}

/**
 * 获取文字类型
 */
	public int getStyle() {
		return this.mStyle;
	}

/**
 * 文字类型是否是黑体
 */
	public boolean isBold() {
		return (this.mStyle & STYLE_BOLD) != 0;
	}

/**
 * 文字类型是否是斜体
 */
	public boolean isItalic() {
		return (this.mStyle & STYLE_ITALIC) != 0;
	}

/**
 * 测试是否是默认的纯文本模式
 */
	public boolean isPlain() {
		return this.mStyle == STYLE_PLAIN;
	}

/**
 * 测试是否是下划线模式
 */
	public boolean isUnderlined() {
		return (this.mStyle & STYLE_UNDERLINED) != 0;
	}

/**
 * 获取字符串宽度
 */
	public int stringWidth(String str) {
		// A null string measures as 0 instead of failing.
		return str != null ? this.substringWidth(str, 0, str.length()) : 0;
	}

/**
 * 获取sub字符串宽度
 */
	public int substringWidth(String str, int offset, int len) {
		Paint paint = sPaint;

		return Math.round(this.setupPaint().measureText(str, offset, len));
	}

	/**
	 * Stored as bytes, so these assume metrics that fit in a byte.
	 */
	private byte mBaseline, mHeight; // Cached metrics

	private byte mFace, mStyle, mSize;

	private char[] mTempChars;

	private Paint setupPaint() {
		return this.setupPaint(sPaint);
	}

	Paint setupPaint(Paint paint) {
		// style bits (BOLD | ITALIC) | monospace bit
		int index = this.mStyle & (STYLE_BOLD | STYLE_ITALIC) | ((this.mFace & FACE_MONOSPACE) >> 3);
		byte alpha = Font.sAlphaStyle[index];

		paint.setTypeface(Font.sTypeface[index]);
		paint.setTextSize(Font.sTextSize[this.mSize >> 3]);

		// These are set on every call because the Paint is shared and may still hold the previous
		// font's settings.
		paint.setFakeBoldText((alpha & 1) != 0);
		paint.setTextSkewX((alpha & 2) == 0 ? 0 : 0.25f);

		return paint;
	}
}
