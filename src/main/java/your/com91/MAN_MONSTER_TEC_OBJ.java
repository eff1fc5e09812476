/*
 * Holds per-level cost and image ids; frameImgID starts at -1.
 */
package your.com91;

public class MAN_MONSTER_TEC_OBJ
{
    int tecID;
    String tecName;
    String tecIntro;
    int tecLevel;
    int lifeCost;
    int lifeCostPer;
    int magCost;
    int JDL;
    byte isZhu;
    int targetSelID;		// 目标类型id
    int imgID;
    int imgTypeID;
    int imgInAttackID;
    int imgInAttackTypeID;
    byte frameImgID = -1;
}
