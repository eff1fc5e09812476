package your.com91;

/**
 * One animation of a technique show: where it is and goes, whom it hits, and the action and
 * frame it shows. frameID 9999 marks it played out.
 */
public class aniBin {
	ANI_MAP aniObj;
	int actionID;
	int frameID;
	int currentX, currentY;
	int targetX, targetY;
	int moveSpeed;
	int offsetX, offsetY;
	int fromSide, targetSide, side;
	int waitFrame;
	byte isAlwaysShow;
	FIGHT_BIN fb;
	fightIndexBin bin;

	/**
	 * Steps one frame every second tick, as moving bins do. At the end of its action a bullet
	 * (currentActionID 0) goes on to its flying action 1; anything else ends with frameID 9999.
	 */
	void updateAniFrame(int currentActionID) {
		if (frameID == 9999 || gameCanvas.updateFrame % 2 != 0) {
			return;
		}
		frameID++;
		if (frameID >= ANI_MAP.getActionFrames(aniObj, actionID)) {
			if (currentActionID == 0 && actionID == 0) {
				actionID = 1;
				frameID = 0;
			} else {
				frameID = 9999;
			}
		}
	}
}
