/*
 * Holds one damaged monster with its hit value, bomb, HP and recover flags, its side and its slot
 * index.
 */
package your.com91;

//攻击包处理过程--【被打部分】【参数包】
public class BEHIT_BIN {
	MONSTER m;
	int hitValue;
	byte isBomb;
	byte side;
	fightIndexBin arrayIndexBin ;
	byte isHp;
	byte isRecover;

}
