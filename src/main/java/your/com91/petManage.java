/*
 * Runs the pet picker, which serves three purposes selected by state. gotoSELECT_PET_STATE sets
 * the purpose, copies the player's monsters into patlist and resets the scroll and selection.
 * drawSELECT_PET_STATE draws the list each frame, turns a tap on a row into patListSel and
 * selPatIndex, and routes the close and "插入" buttons. For CHAT_PET those buttons go to doCHAT_PET,
 * which puts a pet tag into the chat form. The other two purposes go through
 * keyPressedSELECT_PET_STATE and doSELECT_PET_STATE. There the chosen monster is moved into a mail
 * attachment list or into a HECHENG_PET slot.
 */
package your.com91;

import java.util.Vector;

public class petManage 
{
    /**
     * Values for state. They decide what confirming a selection does.
     */
    final static int MAIL_PET = 0;
    final static int CHAT_PET=1;
    final static int HECHENG_PET = 2;
    
    /**
     * Set only by gotoSELECT_PET_STATE. It is read by the key handler, the confirm logic and both
     * buttons in the draw code.
     */
    static int state = 0;
    /**
     * Index into patlist, -1 when nothing is selected. doSELECT_PET_STATE reads patlist at
     * this index.
     */
    static int patListSel;//patlist中的索引
    /**
     * indexID of the monster in the row last tapped. CHAT_PET embeds it in the inserted tag.
     */
    static int selPatIndex;
    /**
     * Frame 0 is drawn centred as the box title. Frames 1 and 2 are the row marker for unselected
     * and selected rows.
     */
    static ANI_MAP ani_petSelect = null;
    /**
     * Rows are drawn in this vector's order, so a row number is also an index into it.
     */
    static Vector patlist = null;
    
    /**
     * Order matters here: the selection is cleared before the list is rebuilt, so no stale index
     * points into the new list.
     */
    static void gotoSELECT_PET_STATE(int _state)
    {
        petManage.state = _state;

        patListSel = -1;
        patlist = new Vector();
        //取得所有的精灵
        int i;
        for (i = 0; i < gameCanvas.allMonsterVec.size(); i++)
        {
            MONSTER monster = (MONSTER) T_Vector.vec_elementAt(gameCanvas.allMonsterVec, i);
            if (monster != null)
            {
                patlist.addElement(monster);
            }
        }
        patlist = new Vector();
        for (i = 0; i < gameCanvas.allMonsterVec.size(); i++)
        {
            MONSTER monster = (MONSTER) T_Vector.vec_elementAt(gameCanvas.allMonsterVec, i);
            if (monster != null)
            {
                patlist.addElement(monster);
            }
        }
        
        petManage.ani_petSelect = ANI_MAP.loadAni(petManage.ani_petSelect, "pet_select.ani");
        // Resets the drag and scroll-bar offsets so the list opens at the top.
        gameCanvas.Sx_offY = 0;
        gameCanvas.Sx_text_y = 0;

        gameCanvas.hk_offY = 0;
        gameCanvas.hk_text_y = 0;
        gameCanvas.isRoll = false;
        gameCanvas.roll_hk = 0;
                
        // CHAT_PET only raises gameCanvas.isInsertPet and keeps the current state. The other
        // purposes save the current state and switch to state 623, so robotol_init.goBack can
        // return to it later.
        if (petManage.state == petManage.CHAT_PET)
            gameCanvas.isInsertPet = true;
        else {
            robotol_init.saveOldState();
            robotol_init.currentState = 623;
        }


    }

    static void releaseSELECT_PET_STATE() {
    }

    //-7(取消),-5(插入聊天窗口)
    static void doCHAT_PET(int KeyCode)
    {
        switch (KeyCode)
        {
            case -7:
                robotol_init.cleanPoint();
                gameCanvas.isInsertPet = false;
                myForm.isInsert = true;
                myForm.gotoMyForm(null, 0, 50, 0);
                break;
            case -5:
                // With selPatIndex 57 the tag is "<M:57>". It is built first but used only after
                // the selection check passes.
                String str_insert = "<M:" + selPatIndex + ">";
                // With no row chosen, a hint is shown and the picker stays open.
                if (patListSel < 0) {
                    gameCanvas.addAutoHintInGame("请先选择宠物！");
                    break;
                }
                myForm.InsertString(str_insert);
                robotol_init.cleanPoint();
                gameCanvas.isInsertPet = false;
                myForm.isInsert = true;
                myForm.gotoMyForm(null, 0, 50, 0);
                break;
            default:
                break;
        }
    }
    
    static void doSELECT_PET_STATE() {
        switch (petManage.state) {
            case MAIL_PET:
                if (petManage.patListSel < 0) {
                    gameCanvas.addAutoHintInGame("请先选择宠物！");
                    break;
                }

                // At most 3 pets can be attached. At that limit a hint is shown and nothing moves.
                if (T_Vector.vec_getSize(mailModle.monsterFujianVec) >= 3) {
                    String hintStr = "附件宠物已满";
                    gameCanvas.addAutoHintInGame(hintStr);
                } else {
                    // The pet is inserted at the front of the attachments and taken out of both
                    // allMonsterVec and patlist. otherUiModule.currentMonster is cleared when it
                    // has the same indexID, so it never refers to a pet that has been given away.
                    MONSTER petMonster = (MONSTER) petManage.patlist.elementAt(petManage.patListSel);
                    T_Vector.vec_insertElementAt(mailModle.monsterFujianVec, petMonster, 0);
                    gameCanvas.removeMonster(gameCanvas.allMonsterVec, petMonster);
                    petManage.patlist.removeElement(petMonster);
                    if(otherUiModule.currentMonster!=null&&otherUiModule.currentMonster.indexID==petMonster.indexID)
                        otherUiModule.currentMonster=null;
                }
                // Cleared after both the move and the full-list hint, because removing an element
                // shifts the later rows down.
                petManage.patListSel = -1;               
                break;
            case HECHENG_PET:
                if (petManage.patListSel < 0) {
                    gameCanvas.addAutoHintInGame("请先选择宠物！");
                    break;
                }
                MONSTER petMonster = (MONSTER) petManage.patlist.elementAt(petManage.patListSel);
                // The pet fills the slot at otherUiModule.currentSelPos, overwriting whatever was
                // there.
                otherUiModule.selPatlist[otherUiModule.currentSelPos] = petMonster;
                gameCanvas.removeMonster(gameCanvas.allMonsterVec, petMonster);
                break;
            default:
                break;
        }
    }

    /**
     * Only MAIL_PET and HECHENG_PET are handled here. Key -7 closes without changes; key -6
     * confirms and then closes.
     */
    static void keyPressedSELECT_PET_STATE(int keyCode) 
    {
        if (state != CHAT_PET) 
        {
            if(state==MAIL_PET||state==HECHENG_PET)
            {
                switch (keyCode) {
                    case -7:
                        releaseSELECT_PET_STATE();
                        robotol_init.goBack();
                        break;                   
                    case -6:
                        doSELECT_PET_STATE();
                        releaseSELECT_PET_STATE();
                        robotol_init.goBack();
                        // goBack runs before saveOldState, so the state saved for the server reply
                        // is the one that was returned to. The request goes out only once both
                        // HECHENG_PET slots hold a pet, and it sends their two indexIDs.
                        if (state == HECHENG_PET&&otherUiModule.selPatlist[0]!=null&&otherUiModule.selPatlist[1]!=null)
                        {
                            robotol_init.saveOldState();
                            netDeal.sendGET_PETHECHENG_ITEMIDARRAY_OL(otherUiModule.selPatlist[0].indexID, otherUiModule.selPatlist[1].indexID);
                        }
                        break; 
                    default:
                        break;
                }
                   
            }
            
        }
    }
    
    static void drawSELECT_PET_STATE() {
        int onePageCount = 4;//一屏幕有4个
        int box_w = 250;
        int box_h = 200;
        // The 250x200 box is centred. On a 480x320 screen, box_x is 115 and box_y is 60.
        int box_x = (Tool.getScreenWidth() - box_w) / 2;
        int box_y = (Tool.getScreenHeight() - box_h) / 2;

        Tool.drawSmallBox(box_x, box_y, box_w, box_h, 0);

        Tool.tby_drawpicFlip(gameCanvas.imgSmallPack_X, box_x + box_w - 10 - gameCanvas.imgSmallPack_X.getWidth(), box_y + 10, (gameCanvas.imgSmallPack_X.getWidth()), (gameCanvas.imgSmallPack_X.getHeight()), 0, 0, 0, Tool.MAKERGB(255, 0, 255));
        // The close button's hit area is 10 px larger than the icon, both wide and tall. CHAT_PET
        // closes directly. The other purposes register key point 6 over the same area.
        if (robotol_init.isPointIn(box_x + box_w - 10 - gameCanvas.imgSmallPack_X.getWidth(), box_y, gameCanvas.imgSmallPack_X.getWidth() + 10, gameCanvas.imgSmallPack_X.getHeight() + 10) == 1)
        {
            soundManage.playHisMusic();
            if(petManage.state == petManage.CHAT_PET)
                doCHAT_PET(-7);
            else
                robotol_init.setKeyPoint(6, box_x + box_w - 10 - gameCanvas.imgSmallPack_X.getWidth(), box_y, gameCanvas.imgSmallPack_X.getWidth() + 10, gameCanvas.imgSmallPack_X.getHeight() + 10);
            robotol_init.cleanPoint();
        }

        int[] off = ANI_MAP.getFrameWidthHeight(ani_petSelect, 0, 0);
        ANI_MAP.draw(ani_petSelect, ((box_w - off[0]) / 2) + box_x, box_y + 11, 0, 0, 0);

        /*宠物列表*/
        onePageCount = 4;
        int count = petManage.patlist.size();

        // Dragging inside the 208x101 list area moves Sx_offY by the drag offset. When the pointer
        // is released, Sx_text_y takes that value, so the next drag starts from there.
        if (robotol_init.isDragIn(box_x, box_y + 44, (221-7-6), 101) == 1)
        {
            gameCanvas.Sx_offY = gameCanvas.Sx_text_y + robotol_init.mouse_off_y;
        }
        if (robotol_init.isPointDown == false && gameCanvas.Sx_text_y != gameCanvas.Sx_offY)
        {
            gameCanvas.Sx_text_y = gameCanvas.Sx_offY;
        }
        // Returns the y of the first row after scrolling. Each row below it sits 26 px lower.
        int sx_y = Tool.drawRollLineOne(box_x + 213, box_y + 40, 77, count, onePageCount, box_y + 44, 23, 3);

        int hei = 92 + 9;

        Tool.g1.setClip(box_x, box_y + 44, (221-7-6), hei);
        for (int i = 0; i < petManage.patlist.size(); i++)
        {
            MONSTER monster = (MONSTER) petManage.patlist.elementAt(i);
            if (monster != null)
            {
                int id = 3;
                int ziId = 1;
                int col = 16777215;
                int col1 = 5556356;
                // The selected row uses frames 2 and 2 with other text colours. Every other row
                // uses marker frame 1 and box frame 3.
                if(petManage.patListSel == i)
                {
                    id = 2;
                    ziId = 2;
                    col = 14942131;
                    col1 = 11945519;
                }
                ANI_MAP.draw(petManage.ani_petSelect, box_x + 23, sx_y + i * 26, ziId, 0, 0);
                // The list clip is set again after each ANI_MAP.draw, so the next draw stays
                // inside the list area.
                Tool.g1.setClip(box_x, box_y + 44, (221-7-6), hei);

                ANI_MAP.draw(gameCanvas.ani_xiaokuang_sel, box_x+52, sx_y+1 + i * 26, id, 0, 0);
                Tool.g1.setClip(box_x, box_y + 44, (221-7-6), hei);

                ANI_MAP.draw(gameCanvas.ani_xiaokuang_sel, box_x+180, sx_y-4 + i * 26, 4, 0, 0);
                Tool.g1.setClip(box_x, box_y + 44, (221-7-6), hei);

                String name = MONSTER.getMonsterName(monster.monsterID,monster);
                GameFont.drawString(Tool.g1, name, box_x + 68, sx_y + 5 + i * 26, col);
                GameFont.drawString(Tool.g1, "等级", box_x + 154, sx_y + 5 + i * 26, 0xdcab00);  
                GameFont.drawString(Tool.g1, monster.level + "", box_x + 188, sx_y + 5 + i * 26,col1);           
                // The tap must fall inside both the row and the visible list area, so a row
                // scrolled out of view can't be picked.
                if (robotol_init.isPointIn(box_x + 23, i * 26 + sx_y, 181, 26) == 1 && robotol_init.isPointIn(box_x, box_y + 44, (221-7-6), hei) == 1)
                {
                    soundManage.playHisMusic();
                    petManage.patListSel = i;
                    petManage.selPatIndex = monster.indexID;
                    robotol_init.cleanPoint();
                }
            }
        }
        // Restores the full-screen clip before the confirm button is drawn.
        Tool.g1.setClip(0, 0, Tool.getScreenWidth(), Tool.getScreenHeight());

        off = ANI_MAP.getFrameWidthHeight(gameCanvas.ani_select_luang, 0, 0);
        ANI_MAP.draw(gameCanvas.ani_select_luang, box_x + ((box_w - off[0]) / 2), box_y+153, 0, 0, 0);
        GameFont.drawString(Tool.g1, "插入", box_x + ((box_w - GameFont.stringWidth("插入")) / 2), box_y + 153 + ((off[1] - GameFont.getHeight()) / 2), 0xffe0);
        // CHAT_PET inserts directly. The other purposes pass key -6 to robotol_init.keyPressed2.
        if (robotol_init.isPointIn(box_x + ((box_w - off[0]) / 2), box_y+153, off[0], off[1]) == 1) 
        {
            soundManage.playHisMusic();
            if (petManage.state == petManage.CHAT_PET)
                doCHAT_PET(-5);
            else
                robotol_init.keyPressed2(-6);
            robotol_init.cleanPoint();
        }
    }
}
