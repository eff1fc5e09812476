/*
 * Holds two vectors, two object references and two saved coordinate pairs; no methods.
 */
package your.com91;

import java.util.Vector;

public class tecShowManage {

	Vector disAppearVec = null;

	ATTACK_BACK_OBJ tecShowBackObj = null;

	Vector doingTecShowObjVec = null;

	int saveOldX = 0;
	int saveOldY = 0;

	int initMonsterX = 0;
	int initMonsterY = 0;

	tecShowObj moveBackObj = null;

}
