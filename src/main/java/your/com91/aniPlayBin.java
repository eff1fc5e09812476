package your.com91;

/**
 * An animation queued to play once; its event ends when the last frame has shown. A position
 * of -1 centres it on screen.
 */
public class aniPlayBin{
	ANI_MAP aniPlay;
	String aniPath;
	int aniPlayActID;
	int aniPlayFrameID = 0;//从第0帧开始播
	short aniPlayX;
	short aniPlayY;
	boolean isFreeBg;
	GAMEEVENT currentEvent = null;//执行的动作
}
