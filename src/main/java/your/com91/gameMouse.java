/*
 * Runs a whack-a-mole minigame as static state that is drawn and updated once per frame.
 * gotoGameMouse loads the images and animations, keeps the wave tables it is given, and fills
 * mouseVec with every scheduled mole, each with a random hole and a random start second inside its
 * wave. drawGameMouse is called every frame. It raises and lowers the moles whose start second has
 * passed, using isE to let only one mole hold a hole at a time. It turns taps into hammer strikes,
 * scores a strike when the hammer animation ends, advances the clock and the special-effect timer,
 * and sends the scores once time is up and every hole is empty. releaseGameMouse frees the assets,
 * and getMapXY must run before anything sizes or indexes by weiziCount.
 */
package your.com91;

import java.util.Vector;

public class gameMouse {
    /**
     * Four mole animations indexed by mole type 0 to 3, looked up through getMouseAni.
     */
    public static ANI_MAP mouseAni[];
    public static Image img_mouse_map, img_mouse_num, img_mouse_blood;
    public static ANI_MAP mapAni, boomZiAni, hammerAni, mapDAni, mouseUiAni;
    /**
     * Rows of {type, score}; getTypeScore scans all rows, so the last matching row wins.
     */
    public static int mouseTypeScore[][]; // 每种老鼠分数
    /**
     * Indexed [wave][entry] = {type, count}; gotoGameMouse creates count moles of that type for
     * each entry.
     */
    public static int dishuCountArray[][][]; // 每个时间段的老鼠: type,count
    /**
     * One row per wave: {start second, stop second, speed}; it needs at least as many rows as
     * dishuCountArray has waves.
     */
    public static int shijianduanAcrray[][]; // 时间段: 开始,结束,速度
    public static int time; // 游戏总时间
    public static int currentTime; //当前时间秒数
    public static int weiziCount; // 位置数量
    public static int weizi_xy[][]; // 位置上平中下y
    public static int currentScore; // 获得打地鼠分数
    public static int shiJianDuan; // 多少时间段
    public static int sjd_sel;
    public static Vector mouseVec;
    public static Vector vec;
    /**
     * For each hole, the id of the mole that currently holds it, or -1 when it is free; a mole
     * takes the hole while rising and frees it when fully sunk.
     */
    public static int[] isE;
    public static int row = 3;
    public static int col = 3;

    /**
     * Length of a special effect, counted in drawGameMouse calls, since specialTime drops by one
     * per call. It is also used as a span of clock seconds when extra moles are scheduled.
     */
    public static int specialMaxTime = 300;
    public static int specialTime; // 减速，双倍要显示时间
    /**
     * Divisor applied to mole speed (2 halves rise and sink steps). It also limits the stay
     * countdown and the clock to frames where specialTime is even.
     */
    public static int slowAction; // 1为不减速
    public static int doubleScore; // 1为不双倍
    /**
     * Base score of hits landed under the double effect, plus the scores of moles added by the
     * extra-batch special; it is sent along with currentScore.
     */
    public static int exScore; // 当时不双倍但又被双倍的积分

    /**
     * Hole under the hammer (starts at 7), hammer action (0 idle, 1 striking) and the current
     * frame of that action.
     */
    public static int hammer_weizhi_id, hammer_actID, hammer_frameID; // 锤子

    public static void gotoGameMouse(int allMin, int mouseType[][],
            int dishucountArray[][][], int shijianduanacrray[][]) {
        // Effect and score state is reset here because these statics outlive a single game.
        specialTime = 0;
        slowAction = 1;
        doubleScore = 1;
        exScore = 0;
        currentScore = 0;
        hammer_weizhi_id = 7;
        hammer_actID = 0;
        hammer_frameID = 0;

        //加载地鼠
        mouseAni = new ANI_MAP[4];
        for (int i = 0; i < 4; i++) {
            mouseAni[i] = ANI_MAP.loadAni(mouseAni[i],
                    "mouse" + (i + 1) + ".ani");
        }
        img_mouse_map = Tool.createImage(img_mouse_map, "gameMouseMap.png");
        img_mouse_num = Tool.createImage(img_mouse_num, "gameMouseNum.png");
        img_mouse_blood = Tool.createImage(img_mouse_blood,
                "gameMouseBlood.png");
        mapAni = ANI_MAP.loadAni(mapAni, "mapD.ani"); // 加载地图
        boomZiAni = ANI_MAP.loadAni(boomZiAni, "boom_zi.ani");
        hammerAni = ANI_MAP.loadAni(hammerAni, "hammer.ani"); // 锤子
        mapDAni = ANI_MAP.loadAni(mapDAni, "mapD.ani"); // 加载地图
        mouseUiAni = ANI_MAP.loadAni(mouseUiAni, "mouseUI.ani");
        mouseTypeScore = mouseType;
        dishuCountArray = dishucountArray;
        shijianduanAcrray = shijianduanacrray;
        // Called for its side effect of setting weiziCount to 12, which isE and the random hole
        // choice in addMouse depend on, so it must come before both.
        getMapXY(0);// 获得位置数量

        time = allMin;
        shiJianDuan = 4;
        isE = new int[weiziCount];
        for (int i = 0; i < weiziCount; i++) {
            isE[i] = -1;
        }
        mouseVec = new Vector();
        vec = new Vector();
        // Example: a wave with entries {{0,5},{1,2}} and timing {10,40,6} yields seven moles, five
        // of type 0 and two of type 1, each with speed 6 and a start second drawn by
        // Tool.getRandomInt(10, 40).
        int size = dishuCountArray.length;
        for (int i = 0; i < size; i++) { // 波
            int count = dishuCountArray[i].length;
            int startTime = shijianduanAcrray[i][0];
            int stopTime = shijianduanAcrray[i][1];
            int speed = shijianduanAcrray[i][2];

            for (int k = 0; k < count; k++) { // 类型
                int a = dishuCountArray[i][k][1];
                for (int j = 0; j < a; j++) { // 每种数量
                    addMouse(1, dishuCountArray[i][k][0], speed, startTime,
                            stopTime, -1);
                }
            }
        }

        // Switches the application into the minigame state, after which drawGameMouse runs every
        // frame.
        robotol_init.currentState = 608;
    }

    /**
     * Appends count moles to both vec and mouseVec. Ids continue from vec.size(), and both vectors
     * are created and filled together in this class, so a mole's id is also its index in mouseVec.
     * Passing type -1 picks a type with Tool.getRandom(3), and weizhiID -1 picks a random hole.
     */
    public static void addMouse(int count, int type, int speed, int time1,
            int time2, int weizhiID) {
        int currentMouseCount = vec.size();
        for (int i = 0; i < count; i++) {
            MouseObj mobj = new MouseObj();
            mobj.type = type;
            if (type == -1) {
                mobj.type = Tool.getRandom(3);
            }
            mobj.id = currentMouseCount + i;
            mobj.speed = speed;
            // Faster moles stay up for fewer frames; speed 6 gives a stayTime of 44.
            mobj.stayTime = 50 - mobj.speed;
            if (weizhiID == -1) {
                mobj.weizi_id = Tool.getRandom(weiziCount); // 位置
            } else {
                mobj.weizi_id = weizhiID;
            }
            mobj.time = Tool.getRandomInt(time1, time2); // 开始时间
            // The score is looked up from the type argument, so a mole created with type -1 takes
            // the score of -1 rather than of its randomly chosen type.
            mobj.score = getTypeScore(type);
            mobj.isLive = 0; // 1已打死
            mobj.ani = getMouseAni(mobj.type);
            int action = 0;
            // Special moles (type above 2) pick one of three effects, and that effect also selects
            // their animation action.
            if (mobj.type > 2) {
                mobj.specialId = Tool.getRandom(3);
                action = mobj.specialId;
            }
            // off_y starts at the full frame height, so the mole begins hidden below the hole and
            // rises as off_y falls toward 0.
            mobj.off_y = ANI_MAP
                    .getFrameWidthHeight(mobj.ani, action, 0)[1];
            vec.addElement(mobj);
            mouseVec.addElement(mobj); // 加入总类中
        }
    }

    public static int getTypeScore(int type) {
        int score = 0;
        int size = mouseTypeScore.length;
        for (int i = 0; i < size; i++) {
            if (type == mouseTypeScore[i][0]) {
                score = mouseTypeScore[i][1];
            }
        }

        // Special types always score -1. drawGameMouse then skips drawing a floating number for
        // them and shows the boom_zi effect frame instead.
        if (type > 2) {
            score = -1;
        }
        return score;
    }

    public static void releaseGameMouse() {
        // Only the clock is reset here; the mole vectors and scores stay until the next
        // gotoGameMouse rebuilds them.
        currentTime = 0;
        for (int i = 0; i < 4; i++) {
            ANI_MAP.release(mouseAni[i]);
            mouseAni[i] = null;
        }

        img_mouse_map = null;
        img_mouse_num = null;
        img_mouse_blood = null;
        ANI_MAP.release(mapAni); // 地鼠地图
        mapAni = null;
        ANI_MAP.release(boomZiAni);
        boomZiAni = null;
        ANI_MAP.release(hammerAni);
        hammerAni = null;
        ANI_MAP.release(mapDAni);
        mapDAni = null;
        ANI_MAP.release(mouseUiAni);
        mouseUiAni = null;
    }

    public static void drawGameMouse() {
        Tool.tby_drawpic(img_mouse_map, 0, 0, 0, 0, img_mouse_map.getWidth(),
                img_mouse_map.getHeight(), 0);

        // 规则
        if (robotol_init.isPointIn(Tool.getScreenWidth() - 68, 226, 68, 35) == 1) {
            soundManage.playHisMusic(); // 播放点击图标
            robotol_init.setKeyPoint(6, Tool.getScreenWidth() - 68, 226, 68, 35);
        }

        // The hole table is rebuilt on every frame, and this also sets weiziCount back to 12.
        int weizi[][] = getMapXY(0);
        // 地图
        for (int i = 0; i < weiziCount; i++) { // 位置数量
            // Action i of mapDAni is the back of hole i, drawn before any mole.
            ANI_MAP.draw(mapDAni, weizi[i][0], weizi[i][1], i, 0, 0);
        }

        // 只画正在的和要弹出的
        // 弹出 = 时间到 + 未打死 + 位置空闲
        int count = mouseVec.size();
        for (int i = 0; i < weiziCount; i++) { // 位置数量
            for (int j = 0; j < count; j++) { // 第j个老鼠
                MouseObj m = (MouseObj) mouseVec.elementAt(j);
                if (m.weizi_id == i) {
                    if (m.time < currentTime && m.isLive == 0
                            && (isE[m.weizi_id] == -1 || isE[m.weizi_id] == m.id)) {
                        // 这一种就直接进入上升和控制上升
                        int[] off = ANI_MAP.getFrameWidthHeight(mapDAni,
                                m.weizi_id, 0);
                        // Height of action 0, which is the depth a sinking mole must reach before
                        // it counts as gone.
                        int[] off1 = ANI_MAP.getFrameWidthHeight(m.ani, 0, 0);
                        int oy = 0;
                        // Type 2 moles are drawn 4 pixels higher; the same offset is repeated
                        // wherever score_y is computed.
                        if (m.type == 2) {
                            oy = 4;
                        }

                        if (m.type > 2) {
                            m.actionID = m.specialId;
                            off1 = ANI_MAP
                                    .getFrameWidthHeight(m.ani, m.actionID, 0);
                        }

                        // The mole is centred on the hole and drawn at the hole's baseline plus
                        // off_y. Its frame advances every third updateFrame and wraps at the frame
                        // count of its action.
                        ANI_MAP.draw(m.ani, weizi[m.weizi_id][0] + off[0] / 2,
                                weizi[m.weizi_id][2] - oy + m.off_y,
                                m.actionID, gameCanvas.updateFrame / 3
                                        % ANI_MAP.getActionFrames(m.ani,
                                                m.actionID), 0);
                        // After a hit the score floats up 3 pixels per frame until score_off_y
                        // reaches 30, so it shows for 10 frames (offsets 0 to 27). It is
                        // multiplied by whatever doubleScore is at that moment.
                        if (m.isCanBeat == 1) { // 被打后要飘起分数
                            if (m.score_off_y < 30) {
                                if (m.score > 0) { // 鼠 被打时
                                    gameCanvas.drawNumber2(
                                            m.score * doubleScore, 0,
                                            weizi[m.weizi_id][0] + off[0] / 2
                                                    - 6, m.score_y
                                                    - m.score_off_y - 16,
                                            img_mouse_num, 12, 16);
                                } else if (m.type > 2) { // 特殊老鼠
                                    int[] off2 = ANI_MAP.getFrameWidthHeight(
                                            boomZiAni, m.specialId, 0);
                                    ANI_MAP.draw(boomZiAni, weizi[m.weizi_id][0]
                                            + off[0] / 2,
                                            m.score_y - m.score_off_y
                                                    - off2[1] / 2,
                                            m.specialId, 0, 0);
                                }
                                m.score_off_y += 3;
                            }
                        }
                        // The hole is drawn again over the mole, so the part of it below the rim
                        // is hidden.
                        ANI_MAP.draw(mapDAni, weizi[m.weizi_id][0],
                                weizi[m.weizi_id][1], m.weizi_id, 0, 0);

                        // Movement is frozen while beatStayTime counts down after a hit.
                        if (m.beatStayTime == 0) {
                            if (m.isUp == 0) {
                                isE[m.weizi_id] = m.id;
                                if (m.off_y > 0) { // 上升
                                    m.off_y -= (m.speed / slowAction);
                                } else {
                                    m.off_y = 0;
                                }
                                if (m.off_y == 0) { // 上升完后停留
                                    // While the slow effect is active the stay only counts down on
                                    // frames where specialTime is even, so the mole stays up about
                                    // twice as long.
                                    if (m.stayTime > 0
                                            && (specialTime % slowAction == 0)) { // 停留中
                                        m.stayTime--;
                                    } else { // 停留结束，下降
                                        m.isUp = 1;
                                    }
                                }
                            } else {
                                if (m.off_y < off1[1]) {
                                    m.off_y += (m.speed / slowAction);
                                } else {
                                    // Fully sunk: the mole releases its hole and is marked
                                    // finished, so the draw condition above never selects it
                                    // again.
                                    m.off_y = off1[1]; // 第一个帧即没动画
                                    isE[m.weizi_id] = -1;
                                    m.isLive = 1;
                                }
                            }
                        } else {
                            m.beatStayTime--;
                            // A struck type 2 mole gets beatStayTime 15. It shows action 2 for
                            // five frames, then switches to action 1 at 10 and sinks at speed 12
                            // once the pause ends.
                            if (m.type == 2 && m.beatStayTime <= 10
                                    && m.actionID == 2) {
                                m.actionID = 1;
                                m.speed = 12;
                            }
                        }

                    } else if (m.isLive == 1) {
                        // A finished mole that is still recorded on its hole frees it here.
                        if (isE[m.weizi_id] == m.id) {
                            isE[m.weizi_id] = -1;
                        }
                    }
                }
            }
        }
        // Each hole's tap area reaches 15 pixels past either side of its frame width and 45 pixels
        // above the mole baseline. A tap starts the strike on that hole; if areas overlap, the
        // last matching hole wins.
        for (int i = 0; i < weiziCount; i++) { // 位置数量
            int[] off = ANI_MAP.getFrameWidthHeight(mapDAni, i, 0);
            if (robotol_init.isPointIn(weizi[i][0] - 15, weizi[i][2] - 45,
                    off[0] + 30, 45) == 1) {
                soundManage.playHisMusic(); // 播放点击图标
                hammer_actID = 1;
                hammer_weizhi_id = i;
                robotol_init.cleanPoint();
            }
        }

        // 锤子
        // 按下时就会知道点到哪
        // 播完就会知道有没老鼠--如果有就会提升自己分数 自己回到状态0
        ANI_MAP.draw(hammerAni, weizi[hammer_weizhi_id][0] - 10,
                weizi[hammer_weizhi_id][1], hammer_actID, hammer_frameID, 0);
        if (hammer_actID == 1) { // 锤子敲下
            // The strike only takes effect on the last frame of the hammer action, against
            // whichever mole holds the hole at that moment.
            if (hammer_frameID < ANI_MAP.getActionFrames(hammerAni, hammer_actID) - 1) {
                hammer_frameID++;
            } else { // 播完
                if (isE[hammer_weizhi_id] != -1) { // 有老鼠
                    for (int j = 0; j < count; j++) { // 第j个老鼠
                        MouseObj m = (MouseObj) mouseVec.elementAt(j);
                        if (m.id == isE[hammer_weizhi_id]
                                && m.isLive == 0) {
                            switch (m.type) {
                                // Type 0 falls to one hit. It moves to action 1, pauses 10 frames,
                                // scores, and then sinks at speed 12.
                                case 0: {
                                    if (m.isCanBeat == 0) { // 还没被打
                                        m.actionID += 1;
                                    }
                                    if (m.actionID == 1) {
                                        if (m.isCanBeat == 0) { // 表示刚被打
                                            m.isCanBeat = 1;
                                            m.beatStayTime = 10;
                                            m.isUp = 1;
                                            m.speed = 12;
                                            currentScore += (m.score * doubleScore);
                                            if (doubleScore == 2) {
                                                exScore += m.score;
                                            }

                                            int[] off1 = ANI_MAP
                                                    .getFrameWidthHeight(m.ani,
                                                            0, 0);
                                            int oy = 0;
                                            if (m.type == 2) {
                                                oy = 4;
                                            }
                                            // score_y is the top of the mole at the moment it is
                                            // hit (baseline minus offset plus off_y minus frame
                                            // height); the floating score rises from there.
                                            m.score_y = weizi[m.weizi_id][2]
                                                    - oy + m.off_y - off1[1];
                                        }
                                    }
                                }
                                    break;
                                // Type 1 needs two hits. The first moves it to action 1 and pauses
                                // it for 10 frames but leaves isCanBeat at 0. The second moves it
                                // to action 2, which marks it hit, scores it and sends it down.
                                case 1: {
                                    if (m.isCanBeat == 0) { // 还没被打
                                        m.actionID += 1;
                                        m.beatStayTime = 10;
                                    }
                                    if (m.actionID == 2) {
                                        if (m.isCanBeat == 0) { // 表示刚被打
                                            m.isCanBeat = 1;
                                            m.isUp = 1;
                                            m.speed = 12;
                                            currentScore += (m.score * doubleScore);
                                            if (doubleScore == 2) {
                                                exScore += m.score;
                                            }
                                            int[] off1 = ANI_MAP
                                                    .getFrameWidthHeight(m.ani,
                                                            0, 0);
                                            int oy = 0;
                                            if (m.type == 2) {
                                                oy = 4;
                                            }
                                            m.score_y = weizi[m.weizi_id][2]
                                                    - oy + m.off_y - off1[1];
                                        }
                                    }
                                }
                                    break;
                                case 2: {
                                    if (m.isCanBeat == 0 && m.actionID == 0) { // 还没被打
                                        m.actionID = 2;
                                    }
                                    if (m.actionID == 2) {
                                        if (m.isCanBeat == 0) { // 表示刚被打
                                            m.isCanBeat = 1;
                                            m.beatStayTime = 15;
                                            m.isUp = 1;
                                            currentScore += (m.score * doubleScore);
                                            if (doubleScore == 2) {
                                                exScore += m.score;
                                            }

                                            int[] off1 = ANI_MAP
                                                    .getFrameWidthHeight(m.ani,
                                                            0, 0);
                                            int oy = 0;
                                            if (m.type == 2) {
                                                oy = 4;
                                            }
                                            // The floating score for type 2 starts 10 pixels lower
                                            // than for the other types.
                                            m.score_y = weizi[m.weizi_id][2]
                                                    - oy + m.off_y - off1[1]
                                                    + 10;
                                        }
                                    }
                                }
                                    break;
                                case 3: {
                                    switch (m.specialId) {
                                        case 0: { // 减速
                                            if (m.isCanBeat == 0) {
                                                m.isCanBeat = 1;
                                                m.isUp = 1;
                                                int[] off1 = ANI_MAP
                                                        .getFrameWidthHeight(
                                                                m.ani,
                                                                m.actionID, 0);
                                                int oy = 0;
                                                if (m.type == 2) {
                                                    oy = 4;
                                                }
                                                m.score_y = weizi[m.weizi_id][2] - oy
                                                        + m.off_y - off1[1];
                                                m.speed = 12;

                                                specialTime = specialMaxTime;
                                                // Halving the step through slowAction also halves
                                                // the clock and stay countdowns, as noted above.
                                                slowAction = 2;
                                            }
                                        }
                                            break;
                                        case 1: { // 双倍
                                            if (m.isCanBeat == 0) {
                                                m.isCanBeat = 1;
                                                m.isUp = 1;
                                                int[] off1 = ANI_MAP
                                                        .getFrameWidthHeight(
                                                                m.ani,
                                                                m.actionID, 0);
                                                int oy = 0;
                                                if (m.type == 2) {
                                                    oy = 4;
                                                }
                                                m.score_y = weizi[m.weizi_id][2] - oy
                                                        + m.off_y - off1[1];
                                                m.speed = 12;
                                                specialTime = specialMaxTime;
                                                // Scores made while this is 2 are doubled, and their
                                                // base part is added to exScore.
                                                doubleScore = 2;
                                            }
                                        }
                                            break;
                                        case 2: { // 追加一批老鼠
                                            if (m.isCanBeat == 0) {
                                                m.isCanBeat = 1;
                                                m.isUp = 1;
                                                int[] off1 = ANI_MAP
                                                        .getFrameWidthHeight(
                                                                m.ani,
                                                                m.actionID, 0);
                                                int oy = 0;
                                                if (m.type == 2) {
                                                    oy = 4;
                                                }
                                                m.score_y = weizi[m.weizi_id][2] - oy
                                                        + m.off_y - off1[1];
                                                m.speed = 12;
                                                specialTime = specialMaxTime;

                                                // For each wave whose start second has been reached
                                                // (and whose start does not exceed its stop), one
                                                // random non-special entry is chosen. Its count of
                                                // moles is added with start seconds spread over the
                                                // next specialMaxTime seconds.
                                                int size = dishuCountArray.length;
                                                for (int i = 0; i < size; i++) { // 波
                                                    int count1 = dishuCountArray[i].length;
                                                    int startTime = shijianduanAcrray[i][0];
                                                    int stopTime = shijianduanAcrray[i][1];
                                                    int speed = shijianduanAcrray[i][2];
                                                    if (currentTime >= startTime
                                                            && startTime <= stopTime) { // 随机出一种
                                                        int a = Tool
                                                                .getRandom(count1);
                                                        int type = dishuCountArray[i][a][0];
                                                        while (type == 3) { // 不要特殊老鼠
                                                            a = Tool
                                                                    .getRandom(count1);
                                                            type = dishuCountArray[i][a][0];
                                                        }
                                                        int b = dishuCountArray[i][a][1];

                                                        // The new moles are appended past the count read
                                                        // before the loops, so this frame's scans do not see
                                                        // them. Their scores go straight into exScore.
                                                        for (int k = 0; k < b; k++) {
                                                            addMouse(1, type,
                                                                    speed,
                                                                    currentTime,
                                                                    currentTime
                                                                            + specialMaxTime,
                                                                    -1);
                                                            exScore += getTypeScore(type);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                            break;

                                    }

                                }
                                    break;
                            }

                        }
                    }
                }

                // The hammer goes back to idle once the strike is resolved, whether or not a mole
                // was hit.
                hammer_actID = 0;
                hammer_frameID = 0;
            }
        }

        // 计时
        if (currentTime < time && (specialTime % slowAction == 0)) {
            if (gameCanvas.updateFrame % 25 == 0) {
                currentTime++;
            }
        }

        // 移除所有效果
        if (specialTime > 0) {
            specialTime--;
        } else {
            slowAction = 1;
            doubleScore = 1;
            specialTime = 0;
        }

        // The game ends only once time is up and every hole has been freed, so moles already on
        // screen can finish their motion.
        boolean isQuit = true;// 是否退出UI
        for (int i = 0; i < weiziCount; i++) { // 位置数量
            if (isE[i] != -1) {
                isQuit = false;
            }
        }

        if (currentTime >= time && isQuit) {
            // The current state is saved before the score and exScore are sent.
            robotol_init.saveOldState();
            netDeal.sendCLOSE_DADISHU_OL(currentScore, exScore);
        }

        drawMouseUI();

    }

    /**
     * Draws the score, the game-time bar and the effect bar. The bar frames and fills come from
     * img_mouse_blood, using the MAKERGB(255, 0, 255) colour argument.
     */
    public static void drawMouseUI() {
        ANI_MAP.draw(mouseUiAni, 20, 10, 2, 0, 0);
        gameCanvas.drawNumber2(currentScore, 0, 118, 14, img_mouse_num, 12, 16);

        ANI_MAP.draw(mouseUiAni, 83, 273, 1, 0, 0);
        Tool.tby_drawpicFlip(img_mouse_blood, 120, 300, 14, 16, 2, 36, 28,
                Tool.MAKERGB(255, 0, 255));
        for (int i = 0; i < 26; i++) {
            Tool.tby_drawpicFlip(img_mouse_blood, 134 + i * 12, 300, 12, 16, 0,
                    0, 28, Tool.MAKERGB(255, 0, 255));
        }
        Tool.tby_drawpicFlip(img_mouse_blood, 446, 300, 14, 16, 0, 36, 28,
                Tool.MAKERGB(255, 0, 255));

        // Game-time fill in 12-pixel steps, capped at 28. Example: time 120 gives 120 / 28 = 4, so
        // at second 60 there are 15 steps.
        int blood_count = currentTime / (time / 28);
        if (blood_count > 28) {
            blood_count = 28;
        }
        for (int i = 0; i < blood_count; i++) {
            Tool.tby_drawpicFlip(img_mouse_blood, 122 + i * 12, 302, 12, 12, 0,
                    0, 0, Tool.MAKERGB(255, 0, 255));
        }

        // 效果时间条
        Tool.tby_drawpicFlip(img_mouse_blood, 148, 281, 14, 16, 2, 36, 28,
                Tool.MAKERGB(255, 0, 255));
        for (int i = 0; i < 17; i++) {
            Tool.tby_drawpicFlip(img_mouse_blood, 162 + i * 12, 281, 12, 16, 0,
                    0, 28, Tool.MAKERGB(255, 0, 255));
        }
        Tool.tby_drawpicFlip(img_mouse_blood, 366, 281, 14, 16, 0, 36, 28,
                Tool.MAKERGB(255, 0, 255));
        if (specialTime > 0) {
            // The effect bar fills as the effect runs out. Example: specialTime 150 gives (300 -
            // 150) / (300 / 19 = 15) = 10 steps, capped at 19.
            int value = (specialMaxTime - specialTime);
            blood_count = value / (specialMaxTime / 19);
            if (blood_count > 19) {
                blood_count = 19;
            }
            for (int i = 0; i < blood_count; i++) {
                Tool.tby_drawpicFlip(img_mouse_blood, 150 + i * 12, 283, 12, 12,
                        0, 0, 14, Tool.MAKERGB(255, 0, 255));
            }
        }

        ANI_MAP.draw(mouseUiAni, 388, 256, 0, 0, 0);
    }

    public static void keyPressedGameMouse(int keyCode) {
        // Key -7 first shows a confirmation hint. When gameCanvas.isOk is nonzero, it clears isOk
        // and ends the game with the current scores, as the timed end does.
        switch (keyCode) {
            case -7:
                if (gameCanvas.isOk == 0) {
                    gameCanvas.gotoHint("是否确定要结束打地鼠游戏吗？");
                } else {
                    gameCanvas.isOk = 0;
                    robotol_init.saveOldState();
                    netDeal.sendCLOSE_DADISHU_OL(currentScore, exScore);
                }
                break;

        }
    }

    /**
     * Returns one row per hole: x, the y used to draw the hole, and the baseline y where the mole
     * is drawn. Only map 0 is defined; any other id returns null and leaves weiziCount unchanged.
     */
    public static int[][] getMapXY(int mapID) {
        int xy[][] = null;
        switch (mapID) {
            case 0: {
                weiziCount = 12;
                xy = new int[weiziCount][3];
                xy[0][0] = 103;
                xy[0][1] = 84;
                xy[0][2] = 101;
                xy[1][0] = 216;
                xy[1][1] = 66;
                xy[1][2] = 78;
                xy[2][0] = 346;
                xy[2][1] = 84;
                xy[2][2] = 95;

                xy[3][0] = 31;
                xy[3][1] = 141;
                xy[3][2] = 157;
                xy[4][0] = 190;
                xy[4][1] = 130;
                xy[4][2] = 143;
                xy[5][0] = 311;
                xy[5][1] = 134;
                xy[5][2] = 150;

                xy[6][0] = 109;
                xy[6][1] = 186;
                xy[6][2] = 199;
                xy[7][0] = 221;
                xy[7][1] = 190;
                xy[7][2] = 200;
                xy[8][0] = 413;
                xy[8][1] = 177;
                xy[8][2] = 189;

                xy[9][0] = 297;
                xy[9][1] = 228;
                xy[9][2] = 239;
                xy[10][0] = 131;
                xy[10][1] = 257;
                xy[10][2] = 275;
                xy[11][0] = 356;
                xy[11][1] = 266;
                xy[11][2] = 278;
            }
                break;
        }
        return xy;
    }

    /**
     * Maps types 0 to 3 to the animations loaded in gotoGameMouse; any other type gets null.
     */
    public static ANI_MAP getMouseAni(int type) {
        ANI_MAP ani = null;
        switch (type) {
            case 0: {
                ani = mouseAni[0];
            }
                break;
            case 1: {
                ani = mouseAni[1];
            }
                break;
            case 2: {
                ani = mouseAni[2];
            }
                break;
            case 3: {
                ani = mouseAni[3];
            }
                break;
        }
        return ani;
    }
}
