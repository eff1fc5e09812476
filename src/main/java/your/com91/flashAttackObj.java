/*
 * Holds one entry of a flash attack list (action and frame ids, offsets, a second action and frame
 * pair, a wait) and parses such lists from the shared network buffer.
 */
package your.com91;

import java.util.Vector;

public class flashAttackObj {
	int actID = -1;
	int frameID = -1;
	int offsetX = 0;
	int offsetY = 0;

	int flashActID = -1;
	int flashFrameID = -1;
	int waitFrame = 0;

	/**
	 * Reads one byte count, then seven 32-bit ints per entry in field order, from genData.saveData
	 * at genData.pindex bounded by nt.len. A count of 0 yields an empty Vector, and entries are
	 * kept in the order they were read.
	 */
	static Vector readFlashAttackObjVec(NET_DATA nt) {
		Vector flashAttackObjVec = new Vector();
		int size = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		for (int i = 0; i < size; i++) {
			int actID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			int frameID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			int offsetX = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			int offsetY = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			int flashActID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			int flashFrameID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			int waitFrame = Tool.readInt32(genData.saveData, genData.pindex, nt.len);

			flashAttackObj obj = new flashAttackObj();
			obj.actID = actID;
			obj.frameID = frameID;
			obj.offsetX = offsetX;
			obj.offsetY = offsetY;
			obj.flashActID = flashActID;
			obj.flashFrameID = flashFrameID;
			obj.waitFrame = waitFrame;

			flashAttackObjVec.addElement(obj);
		}
		return flashAttackObjVec;
	}
}
