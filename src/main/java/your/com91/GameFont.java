package your.com91;

import java.io.DataInputStream;
import java.io.InputStream;

/**
 * 自定义点阵位图字库
 * 字计算
 * 画文字
 */
public class GameFont {

	
	//------- 自定义字库文——————————————————————————
	static final String ZK_PATH = "/myFont.bin";				//点阵位图资源文件路径
	/**
	 * Glyphs are square, NUM_OF_DOTS by NUM_OF_DOTS. With the device font this holds the font
	 * height cast to a byte.
	 */
	static byte NUM_OF_DOTS ;									//位图点的个数
	static int NUM_OF_CHAR ;									//字符个数
	static int fontCode[];										//字符编码表(有序)
	static byte fontShapeCode[];								//所有字符的点阵数据
	
	/**
	 * 渐变字每一行的颜色
	 */
	final static int[] colorfulValue = {
		0xbbff00,
		0xaaff11,
		0x99ff22,
		0x88ff33,
		0x77ff44,
		0x66ff55,
		0x55ff66,
		0x44ff77,
		0x33ff88,
		0x22ff99,
		0x11ffaa,
		0x00ffbb,
		};

	/**
	 * 初始化字库
	 * <br/>   计算字的点
	 * <br/>   如果isMyFont 是false那么就是设备字库
	 * <br/>   如果isMyFont 是true那么就是程序自定义字库
	 */
	static void initFontByte()
	{
		// Device font: only the height is recorded here and no glyph data is loaded, so fontCode
		// and fontShapeCode stay unset.
		if(!Game.isMyFont){			//isMyFont 是false那么就是设备字库
			NUM_OF_DOTS = (byte)Game.font.getHeight();
		}
		else if(Game.isMyFont){		//isMyFont 是true那么就是程序自定义字库
			InputStream is;
			try {
				is = Tool.getFileInputStream(ZK_PATH);
				DataInputStream dis = new DataInputStream(is);
				// File layout: one byte for the dot count, one int for the char count, that many
				// int codes, then the glyph bytes in the same order as the codes.
				NUM_OF_DOTS = dis.readByte();			//读取位图点的个数
				NUM_OF_CHAR = dis.readInt();			//读取字符个数
				// The codes must be in ascending order because getFontShapeCodeOffSet
				// binary-searches them.
				fontCode = new int[NUM_OF_CHAR];	
				for(int i=0;i<NUM_OF_CHAR;i++){
					fontCode[i] = (int)dis.readInt();
				}
				// Each row is padded to whole bytes. For example, 12 dots give 2 bytes per row and
				// 24 bytes per glyph, and 16 dots give 32 bytes per glyph.
				int oneCharMSize = NUM_OF_DOTS*(((NUM_OF_DOTS-1)>>3)+1);		//每个字的所有点需要多少个字节
				int allSize = oneCharMSize*NUM_OF_CHAR;		//所有字需要的字节
				fontShapeCode = new byte[allSize];
				dis.readFully(fontShapeCode, 0, allSize);
				dis.close();
			} catch (Exception e) {
				e.printStackTrace();
				fontCode = new int[0];
				fontShapeCode = null;
			}
		}
	}
	
	/**
	 * 计算字符串的长度
	 * <br/>如果isMyFont 是false那么就是设备字库
	 * <br/>如果isMyFont 是true那么就是程序自定义字库
	 * @param string 字符串
	 * @return 字符串的长度
	 */
	static int stringWidth(String string)
	{
		int stringWidth = 0;										//字符串的长度
		if(!Game.isMyFont){											//如果不是游戏自己的字库 类似与使用设备的字
			if(Tool.g1!=null&&Tool.g1.getFont()!=null){				//字库不为空
				stringWidth = Tool.g1.getFont().stringWidth(string);//获取字符串的长度
			}
		}
		else{														//其他字库
			int tempSW = 0;
			if(string != null)										//不为空
			{
				if(string!=null&&string.length()!=0)				//不为空
				{
					// The custom font is fixed-width, so every char is NUM_OF_DOTS wide. For
					// example, "ab" with 12 dots measures 24. A null or empty string measures 0.
					tempSW += string.length()*NUM_OF_DOTS;
				}
				stringWidth = tempSW;
			}																
		}
		return stringWidth;
	}
	
	/**
	 * 获取字体的高度
	 * <br/>如果isMyFont 是false那么就是设备字库
	 * <br/>如果isMyFont 是true那么就是程序自定义字库
	 * @return 字体的高度
	 */
	static int getHeight()
	{
		return Game.isMyFont?NUM_OF_DOTS:Game.font.getHeight();
	}
	
	/**
	 * 画字符串
	 * <br/>如果isMyFont 是false那么就是设备字库
	 * <br/>如果isMyFont 是true那么就是程序自定义字库
	 * @param g 画布
	 * @param string 字符串
	 * @param x x坐标
	 * @param y y坐标
	 */
	static void drawString(Graphics g,String string,int x,int y)
	{
		if(Game.isMyFont){
			// The font loads lazily on first draw. If the load fails, it is tried again on the
			// next draw.
			if(fontShapeCode == null){
				initFontByte();
			}
			int curWidth = 0;								//当前字符的横向偏移
			int allWidth = stringWidth(string);
			// One row-major ARGB buffer, allWidth wide and NUM_OF_DOTS tall, for the whole string.
			// Pixels left at 0 have zero alpha, so drawRGB with alpha skips them.
			int [] rgb = new int[allWidth*NUM_OF_DOTS];
			int topLength = (NUM_OF_DOTS-1)/8+1;			//每行占用的字节数
			for(int i=0;i<string.length();i++){
				//──计算下一个字的坐标──
				if(i == 0){
					curWidth = 0;
				}
				else{
					// Every earlier char advances the pen by a full cell, including chars that had
					// no glyph, so a missing glyph leaves a blank gap.
					curWidth+= stringWidth(string.substring(i-1, i));
				}
				
				//──计算该字的编码在数据的偏移量──
				int fontShapeCodeOffset = getFontShapeCodeOffSet(string.charAt(i));
				if(fontShapeCodeOffset == -1){						//未查找到该字，不显示该字
					continue;
				}
				for(int lineIndex = 0;lineIndex<NUM_OF_DOTS;lineIndex++){
					// Rows index colorfulValue, which has 12 entries, so this overload needs
					// NUM_OF_DOTS of at most 12.
					int color = getPixal(colorfulValue[lineIndex]);
					for(int valueIndex = 0;valueIndex<topLength;valueIndex++){
						// The byte offset is glyph start + row * bytes per row + byte in row.
						// Within a byte, 0x80 is the leftmost pixel.
						int allOffSet = lineIndex*topLength+fontShapeCodeOffset+valueIndex;
						int curPos = lineIndex*allWidth + curWidth + valueIndex*8;
						for(int notePos = 0;notePos<8;notePos++){
							// Padding bits past NUM_OF_DOTS in a row's last byte are ignored.
							if(valueIndex*8+notePos>=NUM_OF_DOTS){
								break;
							}
							if((fontShapeCode[allOffSet]&(0x80>>notePos))!=0){
								rgb[curPos+notePos]= color;
							}
						}
					}
				}
			}
			drawFontShape(g,rgb,0, allWidth, x, y, allWidth, NUM_OF_DOTS);
		}
		else{
			g.drawString(string, x, y,0);
		}
	}
	
	/**
	 * 获取像素(无透明度时补上不透明)
	 * @param color 颜色
	 * @return 像素
	 */
	static int getPixal(int color){
		// A color with a zero alpha byte becomes opaque. For example, 0xbbff00 becomes 0xffbbff00.
		// Any nonzero alpha is kept as given.
		int rstColor = ((color&0xff000000)==0)?(color|0xff000000):color;
		return rstColor;
	}
	
	/**
	 * 画字符串
	 * <br/>如果isMyFont 是false那么就是设备字库
	 * <br/>如果isMyFont 是true那么就是程序自定义字库
	 * @param g 画布
	 * @param string 字符串
	 * @param x x坐标
	 * @param y y坐标
	 * @param color 颜色
	 */
	static void drawString(Graphics g,String string,int x,int y,int color){
		if(!Game.isMyFont){
			g.setColor(color);
			g.drawString(string, x, y,0);
			return;
		}
		
		if(fontShapeCode == null){
			initFontByte();
		}
		int curWidth = 0;								//当前字符的横向偏移
		int allWidth = stringWidth(string);
		int [] rgb = new int[allWidth*NUM_OF_DOTS];
		int fontPixal = getPixal(color);
		int topLength = (NUM_OF_DOTS-1)/8+1;
		// In this overload a null string draws nothing. stringWidth(null) is 0, so the buffer
		// above is empty.
		if (null != string)
		{
			for(int i=0;i<string.length();i++){
				//──计算下一个字的坐标──
				if(i == 0){
					curWidth = 0;
				}
				else{
					curWidth+= stringWidth(string.substring(i-1, i));
				}
				
				//──计算该字的编码在数据的偏移量──
				int fontShapeCodeOffset = getFontShapeCodeOffSet(string.charAt(i));
				if(fontShapeCodeOffset == -1){						//未查找到该字，不显示该字
					continue;
				}
				for(int lineIndex = 0;lineIndex<NUM_OF_DOTS;lineIndex++){
					for(int valueIndex = 0;valueIndex<topLength;valueIndex++){
						int allOffSet = lineIndex*topLength+fontShapeCodeOffset+valueIndex;
						int curPos = lineIndex*allWidth + curWidth + valueIndex*8;
						for(int notePos = 0;notePos<8;notePos++){
							if(valueIndex*8+notePos>=NUM_OF_DOTS){
								break;
							}
							if((fontShapeCode[allOffSet]&(0x80>>notePos))!=0){
								rgb[curPos+notePos]= fontPixal;
							}
						
						}
					}
				}
			}
			drawFontShape(g,rgb,0, allWidth, x, y, allWidth, NUM_OF_DOTS);
		}
		
	}
	
	/**
	 * 画字符串
	 * <br/>如果isMyFont 是false那么就是设备字库
	 * <br/>如果isMyFont 是true那么就是程序自定义字库
	 * @param g 画布
	 * @param string 字符串
	 * @param x x坐标
	 * @param y y坐标
	 * @param fontColor 颜色
	 * @param edgeColor 边框颜色
	 */
	static void drawString(Graphics g,String string,int x,int y,int fontColor,int edgeColor){
		if(Game.isMyFont){
			if(fontShapeCode == null){
				initFontByte();
			}
			int curWidth = 0;								//当前字符的横向偏移
			int allWidth = stringWidth(string);
			int [] rgb = new int[allWidth*NUM_OF_DOTS];
			int topLength = (NUM_OF_DOTS-1)/8+1;
			int fontPixal = getPixal(fontColor);
			int edgePixal = getPixal(edgeColor);
			for(int i=0;i<string.length();i++){
				//──计算下一个字的坐标──
				if(i == 0){
					curWidth = 0;
				}
				else{
					curWidth+= stringWidth(string.substring(i-1, i));
				}
				
				//──计算该字的编码在数据的偏移量──
				int fontShapeCodeOffset = getFontShapeCodeOffSet(string.charAt(i));
				if(fontShapeCodeOffset == -1){						//未查找到该字，不显示该字
					continue;
				}
				for(int lineIndex = 0;lineIndex<NUM_OF_DOTS;lineIndex++){
					// The outline is horizontal only, and beforeIsShow resets at the start of each
					// glyph row. An edge pixel goes just left of each run and on the first blank
					// pixel after it.
					boolean beforeIsShow = false;
					boolean curIsShow = false;
					for(int valueIndex = 0;valueIndex<topLength;valueIndex++){
						int allOffSet = lineIndex*topLength+fontShapeCodeOffset+valueIndex;
						int curPos = lineIndex*allWidth + curWidth + valueIndex*8;
						for(int notePos = 0;notePos<8;notePos++){
							if(valueIndex*8+notePos>=NUM_OF_DOTS){
								break;
							}
							curIsShow = (fontShapeCode[allOffSet]&(0x80>>notePos))==0?false:true;
							int curAdd = curPos+notePos;
							if(curIsShow){
								rgb[curAdd]= fontPixal;
								// At glyph column 0 no left edge is written, so the write never
								// reaches into the previous cell.
								if((valueIndex*8+notePos-1)>=0){
									if(!beforeIsShow){
											rgb[curAdd-1] = edgePixal;
									}
								}
							}
							else{
								if((valueIndex*8+notePos-1)>=0){
									if(beforeIsShow){
										rgb[curAdd]=edgePixal;
									}
								}
							}
							beforeIsShow = curIsShow;
						}
					}
				}
			}
			drawFontShape(g,rgb,0, allWidth, x, y, allWidth, NUM_OF_DOTS);
		}
		else{
			
			g.setColor(fontColor);
			g.drawString(string, x, y, 0);
		}
	}
	
	/**
	 * 将  rgbData数据画出
	 * @param g 画布
	 * @param rgbData 数据
	 * @param offset 偏移量
	 * @param scanlength 扫描长度
	 * @param x x坐标
	 * @param y y坐标
	 * @param width 宽度
	 * @param height 高度
	 */
	private static void drawFontShape(Graphics g,int[]rgbData,int offset,int scanlength, int x, int y, int width, int height){
		// This skips drawRGB for an empty string or zero height.
		if(width == 0||height == 0){
			return ;
		}
		g.drawRGB(rgbData, offset, scanlength, x, y, width, height, true);
	}
	
	/**
	 * 二分查找指定字符在点阵数据中的偏移量
	 * @param ch 字符
	 * @return 偏移量，未找到返回-1
	 */
	static int getFontShapeCodeOffSet(char ch){
		// The binary search compares the char's code value with fontCode, which must be ascending.
		int chNum =(ch);
		int startLine = 0;
		int endLine = fontCode.length-1;
		int findLine = -1;
		int curLineChar = 0;
		while(startLine<=endLine){
			findLine = (startLine+endLine)>>1;
			curLineChar = fontCode[findLine];
			if(curLineChar == chNum){
				break;
			}
			else if(curLineChar>chNum){
				endLine = findLine-1;
			}
			else if(curLineChar<chNum){
				startLine = findLine + 1;
			}
			// Resetting after each miss means -1 after the loop signals "not found". A hit breaks
			// out before this line.
			findLine = -1;
		}
		
		if(findLine != -1){
			int size = NUM_OF_DOTS*((NUM_OF_DOTS-1)/8+1);		//每个字的所有点需要多少个字节
			// Converts the index to a byte offset. For example, index 3 with 12 dots gives 3 * 24
			// = 72.
			findLine*=size;
		}
		return findLine;
	}
}
