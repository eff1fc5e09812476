/*
 * Records one monster's death in battle, with its side and slot index.
 */
package your.com91;

public class DEAD_BIN {
	MONSTER m;
	byte changeVecIndex;				// 用来处理状态的
	fightIndexBin arrayIndexBin;
	byte side;
}
