/*
 * Shows one of several input forms picked by the static myForm.iszhuce and passes what the user
 * enters into shared static game state before closing. Confirm handlers copy the text into
 * robotol_init.inputTxt and nowEditTxt, and may also set groupChoice or talkTxt, then call
 * robotol_init.doFormOk. Cancel handlers call doFormCancel. The account dialog writes to
 * genData.loginInfo and NewMainMenu instead. Each handler that closes the form goes through
 * releaseFormActivity, which resets the edit flags and finishes the activity. The chat and message
 * forms save their draft in myForm.formDate before leaving for an insert picker, and restore it on
 * the next open when myForm.isInsert is set.
 */
package your.com91;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Vector;

public class FormActivity extends Activity {
	/**
	 * Set to this in onCreate and back to null in releaseFormActivity, so other code can reach the
	 * open form through the class.
	 */
	static FormActivity ff = null; // 当前窗口实例
	private Button m_ButtonOk = null;// 确定按钮
	private Button m_ButtonCancel = null;// 取消按钮
	private Button m_ButtonFace = null;// 插入表情
	private Button m_ButtonItem = null;// 插入物品
	private Button m_ButtonTask = null;// 插入任务
	private Button m_ButtonPat = null;// 插入宠物
	private Button m_ButtonUnion = null;// 插入帮派
	private RadioGroup m_RadioGroup = null;// 单选框
	private RadioButton m_Radio1 = null;// 按姓名查找
	private RadioButton m_Radio2 = null;// 按ID查找
	private RadioButton m_Radio3 = null;
	private RadioButton m_Radio4 = null;
	private String s1 = "";
	private String s2 = "";
	/**
	 * Holds the chat form's four option buttons in layout order; index i of this array is the same
	 * index used in robotol_init.groupChoice and myForm.lastSelectChoice.
	 */
	private RadioButton m_Radio[] = new RadioButton[4];
	private EditText z_EditText = null;
	private EditText m_EditText = null;
	private TextView m_TextView = null;
	/**
	 * Set true when the chat form lists recent recipients (chatModule.currentChatListState is 4)
	 * and false when it lists channels.
	 */
	private boolean isOwner = false;// 聊天窗口成员权限
	/**
	 * Makes the draft restore and radio setup in the chat and message forms run once per activity
	 * instance.
	 */
	private boolean isFirst = true;// 是否首次初始化窗口内容

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ff = this;
		// Must come before setContentView, because Android rejects window feature requests once
		// content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Picks the layout from myForm.iszhuce: cases 0, 1, 4, 5 and 7 each build one form; 3 and 6
		// use case 0's box. Any other value leaves the activity with no content view and no handlers.
		switch (myForm.iszhuce) {
		case 3: // 送金币和精力: the box is the gold amount
		case 6: // 物品序号
		case 0: // 框1 输入文字框,或数字框
			// This layout holds a single text box plus OK and Cancel; it serves cases 0, 3 and 6.
			setContentView(R.layout.main2);
			m_ButtonOk = (Button) findViewById(R.id.ButtonOk);
			m_ButtonCancel = (Button) findViewById(R.id.ButtonCancel);
			m_ButtonOk.setText("确定");// 修改按钮显示文字属性
			m_ButtonCancel.setText("取消");
			m_ButtonOk.setWidth(100);// 修改按钮组件属性
			m_ButtonCancel.setWidth(100);
			m_ButtonOk.setTextSize(20);
			m_ButtonCancel.setTextSize(20);

			z_EditText = (EditText) findViewById(R.id.EditTextBox);
			// 修改输入内容属性
			if (robotol_init.nextType == 1)// 判断是不是数字框
				// 纯数字
				z_EditText.setInputType(InputType.TYPE_CLASS_NUMBER);
			else

				// 文字
				z_EditText.setInputType(InputType.TYPE_CLASS_TEXT);
			m_ButtonOk.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					// inputTxt keeps the full entry, while nowEditTxt is cut to nextSize
					// characters; for example, with nextSize 6, "abcdefgh" becomes "abcdef".
					robotol_init.inputTxt = z_EditText.getText().toString();

					robotol_init.nowEditTxt = robotol_init.inputTxt;

					if (robotol_init.inputTxt.length() > robotol_init.nextSize)

						robotol_init.nowEditTxt = robotol_init.inputTxt
								.substring(0, robotol_init.nextSize);// 取字符串的子集字符串

					if ((robotol_init.nowEditTxt.equals(""))
							|| (robotol_init.nowEditTxt == null))

						DisplayToast("内容不能为空");

					else
					{
						if (myForm.iszhuce == 3) // no energy box: its amount stays 0
							robotol_init.nowEditTxt = "";
						// doFormOk runs only for non-empty input, and the form closes right after,
						// so a rejected entry leaves the box open for correction.
						robotol_init.doFormOk();
						releaseFormActivity();// 释放
					}
				}
			});
			// Cancel skips all validation and reports the cancel before closing.
			m_ButtonCancel.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					robotol_init.doFormCancel();
					releaseFormActivity();// 释放
				}
			});
			break;
		case 1:
			// This case sets no content view; it shows only an AlertDialog inflated from
			// R.layout.dialog with username and password fields. NewMainMenu.isZhuceOrDenglu set
			// to 0 picks register, and any other value picks login.
			LayoutInflater factory = LayoutInflater.from(this);

				if (NewMainMenu.isZhuceOrDenglu==0) {// 注册账号
					final View textEntryView = factory.inflate(R.layout.dialog,
							null);
					String kuangName = "注册框";
					AlertDialog dlg = new AlertDialog.Builder(this)
							.setTitle(kuangName)
							.setView(textEntryView)
							.setPositiveButton("确定",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog,
												int whichButton) {
											// The fields are looked up inside the click handler,
											// so they read what was typed at the moment of
											// confirming.
											z_EditText = (EditText) textEntryView
													.findViewById(R.id.username);
											m_EditText = (EditText) textEntryView
													.findViewById(R.id.password);
											genData.loginInfo.userName = z_EditText
													.getText().toString();
											genData.loginInfo.passWord = m_EditText
													.getText().toString();
											NewMainMenu.isQieHuan=0;
											// Sends isZhuceOrDenglu, which is 0 in this branch,
											// with the name, password and mainMenu.oldSel before
											// closing.
											netDeal.sendREGISTER_OR_LOGIN_GAME_OL(
													NewMainMenu.isZhuceOrDenglu, genData.loginInfo.userName,
													genData.loginInfo.passWord,
													mainMenu.oldSel);

											releaseFormActivity();// 释放窗口
										}
									})
							.setNegativeButton("取消",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog,
												int whichButton) {
											releaseFormActivity();// 释放窗口
										}
									}).create();
					dlg.show();
				} else {// 登录账号

					final View textEntryView = factory.inflate(R.layout.dialog,
							null);

					String kuangName = "登录框";
					AlertDialog dlg = new AlertDialog.Builder(this)
							.setTitle(kuangName)
							.setView(textEntryView)
							.setPositiveButton("确定",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog,
												int whichButton) {
											z_EditText = (EditText) textEntryView
													.findViewById(R.id.username);
											m_EditText = (EditText) textEntryView
													.findViewById(R.id.password);

											// The login branch sends nothing here; it only stores
											// the credentials and sets isQieHuan to 0 and
											// isHavePlayerData to 1.
											genData.loginInfo.userName = z_EditText
													.getText().toString();
											genData.loginInfo.passWord = m_EditText
													.getText().toString();
											NewMainMenu.isQieHuan=0;
											NewMainMenu.isHavePlayerData=1;

											releaseFormActivity();// 释放
										}
									})
							.setNegativeButton("取消",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog,
												int whichButton) {
											releaseFormActivity();// 释放窗口
										}
									}).create();
					dlg.show();
				}

			break;
		case 4:// 发送邮件
			setContentView(R.layout.sendemail01);
			m_ButtonOk = (Button) findViewById(R.id.ButtonOk);
			m_ButtonCancel = (Button) findViewById(R.id.ButtonCancel);
			m_ButtonOk.setText("确定");
			m_ButtonCancel.setText("取消");
			m_ButtonOk.setWidth(100);
			m_ButtonCancel.setWidth(100);
			m_ButtonOk.setTextSize(20);
			m_ButtonCancel.setTextSize(20);

			// The radio choice decides whether the box holds a name or a numeric ID;
			// myForm.checkedId records it, and -1 means nothing is chosen yet.
			m_RadioGroup = (RadioGroup) findViewById(R.id.RadioGroupNameOrId);
			m_Radio1 = (RadioButton) findViewById(R.id.RadioButtonName);
			m_Radio2 = (RadioButton) findViewById(R.id.RadioButtonId);
			z_EditText = (EditText) findViewById(R.id.editNameOrId);
			m_RadioGroup
					.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
						public void onCheckedChanged(RadioGroup group,
								int checkedId) {

							if (checkedId == m_Radio1.getId())

							{// 点 按姓名查找
								// Switching kinds clears the box so a name typed under one mode is
								// not carried into the numeric field; reselecting the same kind
								// keeps the text.
								if (myForm.checkedId != checkedId) {
									z_EditText.setText("");
								}
								z_EditText.setInputType(InputType.TYPE_CLASS_TEXT);

							} else if (checkedId == m_Radio2.getId()) {// 点 按ID查找
								if (myForm.checkedId != checkedId) {
									z_EditText.setText("");
								}
								z_EditText.setInputType(InputType.TYPE_CLASS_NUMBER);

							}
							myForm.checkedId = checkedId;
						}
					});
			m_ButtonOk.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					String content = z_EditText.getText().toString();
					// The checks run in order: no kind chosen, then name chosen with an empty box,
					// then accept if the kind is not ID or the box has text. The last else is
					// therefore only reached when ID is chosen and the box is empty.
					if (myForm.checkedId == -1) {
						DisplayToast("请选择类型");
					} else if (myForm.checkedId == m_Radio1.getId()
							&& (content == null || Tool.mrc_strcmp(content, "") == 0)) {
						DisplayToast("请输入姓名");
					} else if (myForm.checkedId != m_Radio2.getId()
							|| content != null && Tool.mrc_strcmp(content, "") != 0) {
						// Encodes the kind as a one-hot pair; choosing ID, for example, gives
						// groupChoice {false, true}.
						int id = -1;
						if (myForm.checkedId == m_Radio1.getId())
							id = 0;
						else if (myForm.checkedId == m_Radio2.getId())
							id = 1;
						robotol_init.groupChoice = new boolean[2];
						for (int i = 0; i < robotol_init.groupChoice.length; i += 1) {
							if (i == id)
								robotol_init.groupChoice[i] = true;
							else
								robotol_init.groupChoice[i] = false;
						}
						robotol_init.inputTxt = z_EditText.getText().toString();
						robotol_init.nowEditTxt = robotol_init.inputTxt;
						robotol_init.doFormOk();

						releaseFormActivity();// 释放
					} else {
						DisplayToast("请输入ID");
					}
				}
			});
			m_ButtonCancel.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					robotol_init.doFormCancel();
					releaseFormActivity();// 释放
				}
			});

			break;
		case 5:// 聊天窗口

			setContentView(R.layout.chattalk);
			m_RadioGroup = (RadioGroup) findViewById(R.id.RadioGroupChatTalk);

			m_Radio[0] = (RadioButton) findViewById(R.id.RadioButton01);
			m_Radio[1] = (RadioButton) findViewById(R.id.RadioButton02);
			m_Radio[2] = (RadioButton) findViewById(R.id.RadioButton03);
			m_Radio[3] = (RadioButton) findViewById(R.id.RadioButton04);

			z_EditText = (EditText) findViewById(R.id.editChatTalk);
			// Counts the option buttons that get a label; it stays 0 if nothing is listed, and
			// then no button is checked.
			int size = 0;
			if (isFirst) {
				// Restores the draft saved by an insert button and puts the cursor at its end;
				// clearing isInsert makes the restore happen once.
				if (myForm.isInsert) {
					z_EditText.setText(myForm.formDate);
					myForm.isInsert = false;
					if(!Tool.isStrNull(myForm.formDate))
						z_EditText.setSelection(myForm.formDate.length());
				}
				// Builds the channel list: world and region always, guild when lianmengIndex is
				// not -1, and team when a team exists. Being in a guild without a team, for
				// example, gives 世界, 帮会, 区域 with size 3.
				if (chatModule.currentChatListState != 4) {
					m_TextView = (TextView) findViewById(R.id.chatRadioText);
					m_TextView.setText("请选择发送频道");
					Vector vec = new Vector();
					vec.addElement("世界");

					if (gameCanvas.lianmengIndex != -1) {
						vec.addElement("帮会");
					}
					vec.addElement("区域");
					if (teamManage.isHaveTeam()) {
						vec.addElement("队伍");
					}
					size = vec.size();
					for (int j = 0; j < size; j += 1) {
						String name = (String) vec.elementAt(j);
						m_Radio[j].setText(name);
					}
					isOwner = false;
				} else {
					// Recipient mode labels one button with the name of each FRIEND_OBJ_NET_NPC in
					// chatModule.lastChatVec.
					isOwner = true;
					if (chatModule.lastChatVec != null) {
						size = chatModule.lastChatVec.size();
						if (size > 0) {
							m_TextView = (TextView) findViewById(R.id.chatRadioText);
							m_TextView.setText("请选择发送人");
							for (int j = 0; j < size; j += 1) {

								FRIEND_OBJ_NET_NPC ob = (FRIEND_OBJ_NET_NPC) chatModule.lastChatVec
										.elementAt(j);
								m_Radio[j].setText(ob.name);
							}
							// A remembered choice outside 0..size-1 falls back to the first entry.
							if (myForm.lastSelectChoice < 0
									|| myForm.lastSelectChoice >= size) {
								m_Radio[0].setChecked(true);
								myForm.lastSelectChoice = 0;
								myForm.checkedId = m_Radio[0].getId();
							} else {
								m_Radio[myForm.lastSelectChoice]
										.setChecked(true);
								myForm.checkedId = m_Radio[myForm.lastSelectChoice]
										.getId();
							}
						}
					}
				}
				// Hides the unused buttons; with size 3, only m_Radio[3] is hidden.
				if (size < 4) {
					for (int j = size; j < 4; j += 1) {
						m_Radio[j].setVisibility(View.GONE);
					}
				}
				// The group listener is attached later, so setChecked here does not fire it;
				// checkedId and lastSelectChoice are set by hand to stay in step with the checked
				// button.
				if (size > 0) {
					if (myForm.lastSelectChoice < 0
							|| myForm.lastSelectChoice >= size) {
						m_Radio[0].setChecked(true);
						myForm.lastSelectChoice = 0;
						myForm.checkedId = m_Radio[0].getId();
					} else {
						m_Radio[myForm.lastSelectChoice].setChecked(true);
						myForm.checkedId = m_Radio[myForm.lastSelectChoice]
								.getId();
					}
				}
				isFirst = false;
			}

			m_ButtonOk = (Button) findViewById(R.id.ButtonOk);
			m_ButtonCancel = (Button) findViewById(R.id.ButtonCancel);
			m_ButtonFace = (Button) findViewById(R.id.ButtonFace);
			m_ButtonItem = (Button) findViewById(R.id.ButtonItem);
			m_ButtonTask = (Button) findViewById(R.id.ButtonTask);
			m_ButtonUnion = (Button) findViewById(R.id.ButtonUnion);
			m_ButtonPat = (Button) findViewById(R.id.ButtonPat);

			m_ButtonOk.setText("发送");
			m_ButtonCancel.setText("返回");
			m_ButtonFace.setText("插入表情");
			m_ButtonItem.setText("插入物品");
			m_ButtonTask.setText("插入任务");
			m_ButtonUnion.setText("插入帮派");
			m_ButtonPat.setText("插入宠物");
			m_ButtonOk.setWidth(100);
			m_ButtonCancel.setWidth(100);
			m_ButtonOk.setTextSize(20);
			m_ButtonCancel.setTextSize(20);
			m_ButtonFace.setTextSize(15);
			m_ButtonItem.setTextSize(15);
			m_ButtonTask.setTextSize(15);
			m_ButtonUnion.setTextSize(15);
			m_ButtonPat.setTextSize(15);

			m_RadioGroup
					.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
						public void onCheckedChanged(RadioGroup group,
								int checkedId) {

							// Records both the view id and the button's index, so the next opening
							// of the form can check the same position again.
							myForm.checkedId = checkedId;
							for (int i = 0; i < m_Radio.length; i++) {
								if (m_Radio[i] != null) {
									if (checkedId == m_Radio[i].getId()) {
										myForm.lastSelectChoice = i;
									}
								}
							}
						}
					});
			m_ButtonOk.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					String content = z_EditText.getText().toString();
					robotol_init.inputTxt = content;
					if (content == null || Tool.mrc_strcmp(content, "") == 0) {
						DisplayToast("请输入内容");
					} else {
						// groupChoice becomes one-hot over the four buttons, and talkTxt takes the
						// label of the checked one.
						robotol_init.groupChoice = new boolean[4];
						int count = 0;
						for (int i = 0; i < 4; i += 1) {
							robotol_init.groupChoice[i] = false;
						}
						for (int i = 0; i < m_Radio.length; i += 1) {
							if (myForm.checkedId == m_Radio[i].getId()) {
								robotol_init.groupChoice[i] = true;
								robotol_init.talkTxt = (String) m_Radio[i]
										.getText();
								count += 1;
							}
						}
						// If checkedId matches no button, for example when nothing was listed, the
						// first button's index and label are used.
						if (count == 0) {
							robotol_init.groupChoice[0] = true;
							robotol_init.talkTxt = (String) m_Radio[0].getText();
						}

						robotol_init.nowEditTxt = z_EditText.getText()
								.toString();
						System.out.println("robotol_init.nowEditTxt = "+robotol_init.nowEditTxt);
						robotol_init.doFormOk();
						releaseFormActivity();// 释放
					}
				}
			});
			m_ButtonCancel.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					robotol_init.doFormCancel();
					releaseFormActivity();// 释放
				}
			});
			// Saves the draft, starts the face picker and closes the form; this saved draft is
			// what the restore step shows if the form is reopened with myForm.isInsert set.
			m_ButtonFace.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					myForm.formDate = z_EditText.getText().toString();
					chatModule.initInsertFace();
					gameCanvas.isInsertFace = true;
					releaseFormActivity();// 释放
				}
			});
			m_ButtonItem.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					myForm.formDate = z_EditText.getText().toString();
					chatModule.initInsertItem();
					gameCanvas.isInserItem = true;
					releaseFormActivity();// 释放
				}
			});
			m_ButtonTask.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					myForm.formDate = z_EditText.getText().toString();
					chatModule.initInsertTask();
					// Clears any previous task description before the task picker opens.
					gameCanvas.taskDetailIntro = null;
					gameCanvas.isInsertTask = true;
					releaseFormActivity();// 释放
				}
			});
			m_ButtonPat.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					myForm.formDate = z_EditText.getText().toString();
					// The pet picker is started through petManage.gotoSELECT_PET_STATE(1) rather
					// than a canvas flag.
					petManage.gotoSELECT_PET_STATE(1);
					releaseFormActivity();// 释放
				}
			});
			// Unlike the other insert buttons, this one keeps the form open and appends a guild
			// tag to the text in place; with lianmengIndex 12, for example, "<P:12>" is added at
			// the end.
			m_ButtonUnion.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					if (gameCanvas.lianmengIndex == -1) {
						DisplayToast("您暂未加入任何帮派");
					} else {
						myForm.formDate = z_EditText.getText().toString();
						String str_insert = "<P:" + gameCanvas.lianmengIndex
								+ ">";
						myForm.formDate = myForm.formDate + str_insert;
						z_EditText.setText(myForm.formDate);
					}

				}
			});

			break;
		case 7:// 留言
			
			// The message form uses the same draft restore and nextSize truncation as the chat and
			// single-box forms, but offers only face insertion and has no numeric mode.
			setContentView(R.layout.pinglun);
			
			m_ButtonOk = (Button) findViewById(R.id.ButtonOk);
			m_ButtonCancel = (Button) findViewById(R.id.ButtonCancel);
			m_ButtonOk.setText("确定");
			m_ButtonCancel.setText("取消");
			m_ButtonOk.setWidth(100);
			m_ButtonCancel.setWidth(100);
			m_ButtonOk.setTextSize(20);
			m_ButtonCancel.setTextSize(20);
			z_EditText = (EditText) findViewById(R.id.EditTextBox);
			if(isFirst){
				if (myForm.isInsert)
				{
					z_EditText.setText(myForm.formDate);
					myForm.isInsert = false;
					if(!Tool.isStrNull(myForm.formDate))
						z_EditText.setSelection(myForm.formDate.length());
				}
				isFirst = false;
			}
			m_ButtonFace = (Button) findViewById(R.id.ButtonFace);
			m_ButtonFace.setText("插入表情");
			m_ButtonFace.setTextSize(15);
			m_ButtonFace.setOnClickListener(new OnClickListener()
			{
				public void onClick(View v)
				{
					myForm.formDate = z_EditText.getText().toString();
					chatModule.initInsertFace();
					gameCanvas.isInsertFace = true;
					releaseFormActivity();//释放
				}
			});
			m_ButtonOk.setOnClickListener(new OnClickListener()
			{
				public void onClick(View v)
				{
					robotol_init.inputTxt = z_EditText.getText().toString();
					robotol_init.nowEditTxt = robotol_init.inputTxt;
					if(robotol_init.inputTxt.length() > robotol_init.nextSize)
						robotol_init.nowEditTxt = robotol_init.inputTxt.substring(0,  robotol_init.nextSize);
					if ((robotol_init.nowEditTxt.equals("")) || (robotol_init.nowEditTxt == null))
						DisplayToast("内容不能为空");
					else
					{
						robotol_init.doFormOk();
						releaseFormActivity();// 释放
					}
				}
			});
			m_ButtonCancel.setOnClickListener(new OnClickListener()
			{
				public void onClick(View v)
				{
					robotol_init.doFormCancel();
					releaseFormActivity();// 释放
				}
			});
			break;
		}

	}

	// 显示提示信息
	public void DisplayToast(String str) {
		// Uses a long toast placed near the top of the screen with a 220-pixel vertical offset, so
		// it is not hidden by the keyboard area.
		Toast toast = Toast.makeText(this, str, Toast.LENGTH_LONG);

		toast.setGravity(Gravity.TOP, 0, 220);

		toast.show();
	}

	/**
	 * Pauses the game loop flag, clears the edit-window and edit-id markers and allows a new send
	 * before finishing. Callers rely on this single path to leave the shared state consistent
	 * whichever form closed.
	 */
	void releaseFormActivity() {
		Game.isPause = true;
		robotol_init.isEditWindow = 0;
		gameCanvas.editID = 0;
		genData.canSendAgain = 1;
		FormActivity.this.finish();// 释放
		ff = null;
		System.gc();
	}
}
