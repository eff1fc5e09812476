/*
 * Picks which text input window to show by setting iszhuce, stores the pending type, size and
 * state in robotol_init, and opens FormActivity. The other screen reads these static fields, so
 * they are set before the activity starts. InsertString appends to formDate up to a cap.
 */
package your.com91;

import android.content.Intent;

public class myForm {
	static boolean isOwner;
	static int checkedId;
	public static boolean isInsert;

	public static final int LENGTHMAX = 10;
	public static final int LENGTHMIN = 1;

	public static String formDate;

	public static byte iszhuce = 0; // 0:textbox 1:注册窗口 2:TiShiDialog 3:送金币和精力 4:魔王和开战 5：泡妞谈话
	// 6:物品序号 7:评论

	public static int lastSelectChoice = -1;

	static void createTextBox(String Hint, int Type) // 普通的文本框
	{
		iszhuce = 0;
	}

	static void createPingLunBox(String Hint, int Type) // 评论的文本框
	{
		iszhuce = 7;
	}

	static void createItemIndex(String Hint, int Type) // 物品序号的文本框
	{
		iszhuce = 6;
	}

	static void createNameOrId(String Hint, int Type) // 魔王和开战的文本框
	{
		iszhuce = 4;
		myForm.checkedId = -1;
	}

	static void createTalk(String Hint, int Type) // 泡妞的编辑窗口
	{
		iszhuce = 5;
	}

	static void createGoldAndEnergy(String Hint, int Type) // 赠送金币和精力的窗口
	{
		iszhuce = 3;
	}

	static void gotoMyForm(String Hint, int Type, int size, int stateID) {
		robotol_init.nextType = Type;
		robotol_init.nextSize = size;

		robotol_init.nextStateID = stateID;

		robotol_init.isEditWindow = 1;
		gameCanvas.editID = 1;
		genData.canSendAgain = 1;

		// States 9, 10, 12 and 323 fall through to the gold and energy window (3); states outside
		// the list get the plain text box (0).
		if (9 == robotol_init.nextStateID || 10 == robotol_init.nextStateID
				|| 12 == robotol_init.nextStateID
				|| 323 == robotol_init.nextStateID
				|| 26 == robotol_init.nextStateID
				|| 0 == robotol_init.nextStateID
				|| 27 == robotol_init.nextStateID
				|| 28 == robotol_init.nextStateID) {
			if (robotol_init.nextStateID == 26) // 开战的编辑窗口
			{
				createNameOrId(Hint, Type);
			}else if(robotol_init.nextStateID == 28) // 物品序号的编辑窗口
			{
				createItemIndex(Hint, Type);
			} else if (robotol_init.nextStateID == 0) {
				createTalk("", Type);
			} else if (robotol_init.nextStateID == 27) {
				createPingLunBox(Hint, Type);
			} else {
				createGoldAndEnergy(Hint, Type);
			}
		} else {
			createTextBox(Hint, Type);
		}

		// Whatever branch ran, checkedId leaves this method as 0.
		myForm.checkedId = 0;

		Game.needTempRelease = false;
		Intent intent = new Intent();

		intent.setClass(Game.gameMidlet, FormActivity.class);
		Game.gameMidlet.startActivity(intent);
	}

	static void releaseMyForm() {

	}

	static void addItemZhuce() {

	}

	static void createFormZhuce(String title) {
		myForm.iszhuce = 1;
	}

	static void releaseMyFormZhuce() {

		robotol_init.goBack();
	}

	static void TiShiMyForm(String title) {
		myForm.iszhuce = 2;
	}

	static void AlertMyForm(String title) {

	}

	static void doMyFormZhuceOK() {

	}

	/**
	 * The total is capped at 50 characters: with 45 stored, a 6-character string gives 51 and is
	 * refused with a hint.
	 */
	static void InsertString(String str) {
		if (myForm.formDate.length() + str.length() > 50) {
			gameCanvas.addAutoHintInGame("字数已满，不能插入");
			return;
		}
		myForm.formDate += str;
	}
}
