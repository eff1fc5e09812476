package your.com91;

/**
 * A monster on sale in the market, in short form.
 */
public class SYMBLE_MONSTER {
	int index;
	int ownerUserID;
	int ownerPlayerID;
	int monsterID;
	int occID;
	String monsterName;
	int level;
	int star;
	int onSell;
	int onNengliangkuai;
	byte isOnline;
	int upAtt;
	int getTecAtt;
}
