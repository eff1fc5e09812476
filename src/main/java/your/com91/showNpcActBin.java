package your.com91;

public class showNpcActBin{
	int actID;
	BASEOBJ npc;
	/**
	 * Playback position inside the action; it starts at frame 0.
	 */
	int frameID = 0;//从第0帧开始播
	GAMEEVENT currentEvent = null;//执行的动作
}
