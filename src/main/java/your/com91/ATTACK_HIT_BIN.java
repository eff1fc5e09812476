/*
 * Carries one hit: the attacker and target with their sides and slot indices, the base damage, the
 * bomb flag and the attack type.
 */
package your.com91;

//【处理被打部分】
public class ATTACK_HIT_BIN {
	MONSTER targetMonster; 
	MONSTER attackMonster; 
	fightIndexBin attackerArrayIndexBin; 
	int hitValue; //基本伤害
	byte isBomb; //是否间接爆击
	byte attackType; //攻击类型
	byte attackerSide;
	byte targetSide;
	fightIndexBin targetArrayIndexBin;
}
