/*
 * A plain stand-in for the game's server, not the server itself: activities: daily activities and
 * sign-in, welfare, online rewards, the board task, mini-games, the system menu, updates.
 * Reached from GameServer's dispatch; every reply is built from the request and the stand-in's
 * state, fields in the order the client's handler reads them.
 */
package your.com91.server;

import java.io.IOException;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeSet;

final class Activities extends GameServer.Area {
    /** The eleven game options (players, names, top marks, icons, auto-fight, PK, friends, team, teacher, marriage, friend hints). */
    private static final int OPTIONS = 11;
    /** Help topics (113): each topic's name, its entries, and the text of each entry (114). */
    private static final String[] HELP_TOPICS = {"Moving", "Fighting"};
    private static final String[][] HELP_ENTRIES = {{"Walking", "The map"}, {"Monsters"}};
    private static final String[][] HELP_TEXTS = {
            {"Tap the map and the hero walks there.", "The corner map opens the world map."},
            {"Walking in the wild meets monsters; a fight starts."}};

    /** Each role's options, by player id; all on until the role sets them (172). */
    private final Map<Integer, byte[]> options = new HashMap<>();

    /** Award types of readOneAwardBin that the stand-in hands out: copper (value), an item (id, count). */
    static final int COPPER = 0;
    static final int ITEM = 2;

    /** Online rewards (591/592): stage by stage, the minutes online each waits, then its awards. */
    private static final int[] ONLINE_MINUTES = {0, 10, 30};
    private static final int[][][] ONLINE_AWARDS = {
            {{COPPER, 200}, {ITEM, Items.RED_POTION, 2}},
            {{COPPER, 500}},
            {{ITEM, Items.BLUE_POTION, 5}}};

    /** Each role's online-reward stage, when its wait began (ms) and the hint last sent (590), by player id. */
    private final Map<Integer, long[]> online = new HashMap<>();

    /** Daily activities (484): id, name, time, times a day, activeness a time, tab (0 or 1). */
    /** Each counts when it is done: signing in (488), the errand handed in (World), a fight won (Combat); all of them make 100. */
    private static final int SIGN_IN = 1;
    private static final int ELDER = 2;
    private static final int TRAINING = 3;
    private static final int[] ACTIVITY_IDS = {SIGN_IN, ELDER, TRAINING};
    private static final String[] ACTIVITY_NAMES = {"Sign in", "The Elder's errand", "Training"};
    private static final String[] ACTIVITY_TIMES = {"all day", "all day", "all day"};
    private static final String[] ACTIVITY_TEXTS = {"Sign in on the calendar tab once a day.",
            "The Elder in Town has an errand every day.", "Win fights: the Warden shows the way to the fields."};
    private static final int[] ACTIVITY_TIMES_A_DAY = {1, 3, 3};
    private static final int[] ACTIVITY_POINTS = {10, 10, 20};
    /** The Elder's errand: World's task of the old well. */
    private static final int ERRAND_TASK = 1;
    private static final int[] ACTIVITY_TABS = {0, 0, 1};
    /** Where an activity's 传送 goes (485/487): map, x, y, facing; -1 where it has no place (the errand: by the Elder). */
    private static final int[][] ACTIVITY_PLACES = {{-1, 0, 0, 0},
            {StubWorld.START_MAP, StubWorld.NPC_PLACES[0][0] - 48, StubWorld.NPC_PLACES[0][1], StubWorld.SPAWN_DIR},
            {-1, 0, 0, 0}};
    /** Activeness awards (486), the four the screen has: the activeness each needs, and the award. */
    private static final int[] ACTIVENESS_NEEDED = {10, 30, 60, 100};
    private static final int[][] ACTIVENESS_AWARDS = {{COPPER, 100}, {ITEM, Items.BLUE_POTION, 2}, {COPPER, 500},
            {COPPER, 1000}};
    /** Late sign-in (490): what it costs in gold, silver and copper. */
    private static final int[] LATE_COST = {0, 0, 50};
    /** Sign-in awards (488, 612): the signed days of the month each needs, and the award. */
    private static final int[] SIGN_DAYS_NEEDED = {1, 3, 7};
    private static final int[][] SIGN_AWARDS = {{COPPER, 100}, {ITEM, Items.RED_POTION, 3}, {COPPER, 1000}};
    /** Level awards (610/611): the level each needs, and the award. */
    private static final int[] LEVEL_NEEDED = {1, 2, 10};
    private static final int[][] LEVEL_AWARDS = {{COPPER, 100}, {ITEM, Items.RED_POTION, 3}, {COPPER, 2000}};

    /** A role's day: activities done today, activeness awards and level awards taken, days signed. */
    static final class Daily {
        LocalDate day;
        final int[] done = new int[ACTIVITY_IDS.length];
        final boolean[] activenessTaken = new boolean[ACTIVENESS_NEEDED.length];
        final boolean[] levelTaken = new boolean[LEVEL_NEEDED.length];
        final TreeSet<LocalDate> signed = new TreeSet<>();
        int teleports;
        /** Login days (338/301): the last day the role entered the world, days in a row, the day the award was taken. */
        LocalDate lastLogin;
        int loginDays;
        LocalDate loginTaken;
    }

    /** The login-days award (338/301), from the second day in a row: copper for each day, up to a week. */
    private static final int LOGIN_COPPER = 50;
    private static final int LOGIN_DAYS_MAX = 7;
    /** Days the stand-in's calendar runs ahead of the machine's ({@link GameServer#nextDay}), and minutes its clock does. */
    private int dayOffset;
    private int minuteOffset;
    /** The random gift (165): minutes online it waits, copper a point of its dice (1-10); when each role's is due (ms). */
    private static final int GIFT_MINUTES = 30;
    private static final int GIFT_COPPER = 10;
    private final Map<Integer, Long> gifts = new HashMap<>();

    private final Map<Integer, Daily> daily = new HashMap<>();

    /** Card flip (459/460): nine cards; free flips a day, then flips for a copper fee, up to a number a day. */
    private static final int[][] CARD_AWARDS = {{COPPER, 10}, {COPPER, 20}, {COPPER, 50}, {COPPER, 100},
            {ITEM, Items.RED_POTION, 1}, {ITEM, Items.BLUE_POTION, 1}, {COPPER, 10}, {COPPER, 30}, {COPPER, 200}};
    private static final int FREE_FLIPS = 1;
    private static final int FLIPS_A_DAY = 3;
    private static final int FLIP_FEE = 50;

    /** A role's card board: the awards in the order the dice laid them, which are open, flips today. */
    static final class Cards {
        final int[][] awards = new int[CARD_AWARDS.length][];
        final boolean[] open = new boolean[CARD_AWARDS.length];
        int flips;
    }

    private final Map<Integer, Cards> cards = new HashMap<>();

    /** Whack-a-mole (497/498): the time in ticks, mole types (id, score), waves (start, stop, speed, type and count). */
    private static final int MOLE_TIME = 28; // the screen's time bar has 28 steps
    private static final int[][] MOLE_SCORES = {{0, 10}, {1, 20}, {2, 30}};
    private static final int[][] MOLE_WAVES = {{0, 14, 10}, {14, 28, 20}};
    private static final int[][][] MOLE_COUNTS = {{{0, 3}, {1, 2}}, {{1, 2}, {2, 2}}};
    /** Roles playing whack-a-mole, by player id. */
    private final java.util.Set<Integer> moles = new java.util.HashSet<>();

    /** The board task (267-273, 603): its name, the deposit it takes, the prize at its end. */
    private static final String BOARD_NAME = "Jester's board";
    private static final int BOARD_DEPOSIT = 20;
    private static final int BOARD_PRIZE = 100;
    /** The board: 4 rows of 3 cells (the client's keys move within them), copper on each cell; -1 the start, -2 the end. */
    private static final int[][] BOARD_COPPER = {{-1, 10, 0}, {20, 0, 30}, {0, 40, 0}, {10, 0, -2}};
    /** Where a cell's point is drawn on the board (533x320): x = left + row * step, y = top + column * step. */
    private static final int[] BOARD_POINTS = {100, 110, 80, 80};

    /** A role's board: each cell's script (-1 passed, -2 the end), the hero's cell, whether it reached the end. */
    static final class Board {
        final int[][] cells = new int[BOARD_COPPER.length][BOARD_COPPER[0].length];
        int x;
        int y;
        boolean atEnd;
    }

    private final Map<Integer, Board> boards = new HashMap<>();
    /** The scripts of the board's cells (each ends with event 105, no time window: msg 272): copper found, nothing found, a cell passed, the end. */
    private final Map<Integer, World.Script> copperCells = new HashMap<>();
    private World.Script emptyCell;
    private World.Script passedCell;
    private World.Script boardEnd;

    Activities(GameServer server) {
        super(server);
        World.Script flip = server.world.script().serverEvent(this::openCards);
        World.Script mole = server.world.script().serverEvent(this::openMoles);
        World.Script board = server.world.script().checkMoney(BOARD_DEPOSIT,
                server.world.script().serverEvent(this::enterBoard),
                server.world.script().say("The board takes a deposit of " + BOARD_DEPOSIT + " copper."));
        server.world.npc("Jester", StubWorld.NPC_MODELS[0], StubWorld.START_MAP, StubWorld.NPC_PLACES[8][0],
                StubWorld.NPC_PLACES[8][1], server.world.script().say("Games for the brave!")
                        .choose("Which game?", "Card flip", flip, "Whack-a-mole", mole, "Board game", board,
                                "Leave", null));
        for (int[] row : BOARD_COPPER) {
            for (int c : row) {
                if (c > 0 && !copperCells.containsKey(c)) {
                    copperCells.put(c, server.world.script().say("You find " + c + " copper.").event(105, -1));
                }
            }
        }
        emptyCell = server.world.script().say("Nothing here.").event(105, -1);
        passedCell = server.world.script().event(105, -1);
        boardEnd = server.world.script().say("The end! Leave the board for your deposit and "
                + BOARD_PRIZE + " copper.").event(105, -1);
        server.world.npc("Board", StubWorld.NPC_MODELS[0], StubWorld.BOARD_MAP, 48, 48,
                server.world.script().say("Step from cell to cell."));
    }

    /** The Jester's board game (after the deposit check): a new board for the deposit, or the one left; 267 its name. */
    private void enterBoard(GameServer.Role r, GameServer.Frames f) throws IOException {
        if (!boards.containsKey(r.playerID)) {
            Board b = new Board();
            for (int i = 0; i < b.cells.length; i++) {
                for (int j = 0; j < b.cells[i].length; j++) {
                    int c = BOARD_COPPER[i][j];
                    b.cells[i][j] = c < 0 ? c : c == 0 ? emptyCell.id : copperCells.get(c).id;
                }
            }
            boards.put(r.playerID, b);
            r.money -= BOARD_DEPOSIT;
            f.add(70, server.hero.money(r));
        }
        GameServer.Out p = new GameServer.Out();
        p.writeUTF(BOARD_NAME);
        f.add(267, p);
    }

    /** Whether two cells (row, column) are next to each other on the board. */
    private static boolean linked(int x1, int y1, int x2, int y2) {
        return Math.abs(x1 - x2) + Math.abs(y1 - y2) == 1;
    }

    /**
     * 268: utf board name. The board map's scene (139) with the board: cells, the end's event, name,
     * the hero's cell, in control, no fight, each cell's point and the cells linked to it.
     */
    private boolean boardScene(GameServer.Role r, String name, GameServer.Out p, GameServer.Frames f)
            throws IOException {
        Board b = boards.get(r.playerID);
        if (b == null || !name.equals(BOARD_NAME)) {
            f.error((byte) 3, "没有格子任务");
            return true;
        }
        server.world.mapNpcs(StubWorld.BOARD_MAP, p);
        p.writeByte(0);
        Companions.array(p, b.cells);
        p.writeInt(boardEnd.id);
        p.writeUTF(BOARD_NAME);
        p.writeByte(b.x);
        p.writeByte(b.y);
        p.writeByte(1); // isGeziControl
        p.writeByte(0); // not back from a fight
        p.writeByte(0); // no path from the server
        int cols = b.cells[0].length;
        int[][] points = new int[b.cells.length * cols][];
        for (int i = 0; i < points.length; i++) {
            int x = i / cols;
            int y = i % cols;
            int[][] next = {{x + 1, y}, {x, y + 1}, {x - 1, y}, {x, y - 1}};
            points[i] = new int[] {BOARD_POINTS[0] + x * BOARD_POINTS[1], BOARD_POINTS[2] + y * BOARD_POINTS[3],
                    -1, -1, -1, -1, 0};
            for (int k = 0; k < next.length; k++) {
                boolean on = next[k][0] >= 0 && next[k][0] < b.cells.length && next[k][1] >= 0 && next[k][1] < cols;
                points[i][2 + k] = on ? next[k][0] * cols + next[k][1] : -1;
            }
        }
        Companions.array(p, points);
        f.add(139, p);
        return true;
    }

    /**
     * 270: i32 row, i32 column (-1 -1: the end reached), i32 objID, i32 the cell's event, objType,
     * task, taskState, eTask, eTaskState. The hero steps to a cell next to his: its copper (70), the
     * cell passed (271) and its event (138).
     */
    private boolean boardStep(GameServer.Role r, GameServer.Msg m, GameServer.Out p, GameServer.Frames f)
            throws IOException {
        int x = m.readInt();
        int y = m.readInt();
        int obj = m.readInt();
        Board b = boards.get(r.playerID);
        boolean end = x == -1 && y == -1;
        int[] to = end ? endCell(b) : new int[] {x, y};
        if (b == null || to == null || to[0] < 0 || to[0] >= b.cells.length || to[1] < 0
                || to[1] >= b.cells[0].length || !linked(b.x, b.y, to[0], to[1])) {
            f.error((byte) 3, "不可通行");
            return true;
        }
        b.x = to[0];
        b.y = to[1];
        int cell = b.cells[b.x][b.y];
        World.Script s = end ? boardEnd : cell == -1 ? passedCell : emptyCell;
        b.atEnd = end;
        if (!end) {
            int copper = BOARD_COPPER[b.x][b.y];
            if (cell >= 0 && copper > 0) {
                r.money += copper;
                s = copperCells.get(copper);
                f.add(70, server.hero.money(r));
            }
            b.cells[b.x][b.y] = -1;
            GameServer.Out u = new GameServer.Out();
            for (int v : new int[] {b.x, b.y, -1, b.x, b.y}) {
                u.writeInt(v);
            }
            f.add(271, u);
        }
        server.world.scriptReply(r, s, obj, p);
        f.add(138, p);
        return true;
    }

    /** The board's end cell (row, column). */
    private static int[] endCell(Board b) {
        for (int i = 0; b != null && i < b.cells.length; i++) {
            for (int j = 0; j < b.cells[i].length; j++) {
                if (b.cells[i][j] == -2) {
                    return new int[] {i, j};
                }
            }
        }
        return null;
    }

    /**
     * 269: i32 1 leaving at the end (the deposit back and the prize), 0 giving up (the deposit
     * lost); 603: i32 0, leaving the board for now (it waits at the Jester). Both go back to where the
     * start leaves the hero in town (269: i8 map, i32 x, i32 y, i8 facing).
     */
    private boolean leaveBoard(GameServer.Role r, int id, int atEnd, GameServer.Out p, GameServer.Frames f)
            throws IOException {
        Board b = boards.get(r.playerID);
        if (b == null) {
            f.error((byte) 3, "没有格子任务");
            return true;
        }
        if (id == 269 && atEnd == 1 && !b.atEnd) {
            f.error((byte) 3, "还没有到达终点");
            return true;
        }
        if (id == 269) {
            boards.remove(r.playerID);
            r.money += atEnd == 1 ? BOARD_DEPOSIT + BOARD_PRIZE : 0;
        }
        r.map = StubWorld.START_MAP;
        r.x = StubWorld.HOME_X;
        r.y = StubWorld.HOME_Y;
        p.writeByte(r.map);
        p.writeInt(r.x);
        p.writeInt(r.y);
        p.writeByte(StubWorld.SPAWN_DIR);
        f.add(269, p);
        f.add(70, server.hero.money(r));
        return true;
    }

    /** 459: the role's card board, laid out anew by the dice: fee type, fee, free flips left, the cards. */
    private void openCards(GameServer.Role r, GameServer.Frames f) throws IOException {
        Cards c = cards.computeIfAbsent(r.playerID, id -> new Cards());
        java.util.List<int[]> deck = new java.util.ArrayList<>(java.util.Arrays.asList(CARD_AWARDS));
        java.util.Collections.shuffle(deck, server.random());
        deck.toArray(c.awards);
        java.util.Arrays.fill(c.open, false);
        GameServer.Out p = new GameServer.Out();
        flipFee(p, c);
        p.writeByte(c.awards.length);
        for (int[] a : c.awards) {
            p.writeByte(0);
            award(p, r, a);
        }
        f.add(459, p);
    }

    /** Fee type (0 copper, -1 none left today), the fee, free flips left: as 459 and 460 end. */
    private void flipFee(GameServer.Out p, Cards c) throws IOException {
        boolean more = c.flips < FLIPS_A_DAY;
        p.writeByte(more ? 0 : -1);
        p.writeInt(more ? FLIP_FEE : -1);
        p.writeByte(Math.max(0, FREE_FLIPS - c.flips));
    }

    /** 460: opens a card (i32 index): its award into money or bag; i32 index, the award, a hint, flips left, fee. */
    private boolean flipCard(GameServer.Role r, int i, GameServer.Out p, GameServer.Frames f) throws IOException {
        Cards c = cards.get(r.playerID);
        int fee = c == null || c.flips < FREE_FLIPS ? 0 : FLIP_FEE;
        if (c == null || i < 0 || i >= c.awards.length || c.open[i]) {
            f.error((byte) 3, "这张牌不能翻");
        } else if (c.flips >= FLIPS_A_DAY) {
            f.error((byte) 3, "今日翻拍次数已满");
        } else if (r.money < fee) {
            f.error((byte) 3, "铜不足" + fee);
        } else if (!give(r, c.awards[i])) {
            f.error((byte) 3, "背包已满");
        } else {
            r.money -= fee;
            c.flips++;
            c.open[i] = true;
            p.writeInt(i);
            award(p, r, c.awards[i]);
            p.writeUTF("获得 " + awardText(c.awards[i]));
            p.writeByte(Math.max(0, FREE_FLIPS - c.flips));
            boolean more = c.flips < FLIPS_A_DAY;
            p.writeByte(more ? 0 : -1);
            p.writeInt(more ? FLIP_FEE : -1);
            f.add(460, p);
            f.add(70, server.hero.money(r));
        }
        return true;
    }

    /** 497: whack-a-mole opens: the time, the mole types and scores, the waves with their moles. */
    private void openMoles(GameServer.Role r, GameServer.Frames f) throws IOException {
        moles.add(r.playerID);
        GameServer.Out p = new GameServer.Out();
        p.writeInt(MOLE_TIME);
        p.writeInt(MOLE_SCORES.length);
        for (int[] t : MOLE_SCORES) {
            p.writeInt(t[0]);
            p.writeInt(t[1]);
        }
        p.writeInt(MOLE_WAVES.length);
        for (int i = 0; i < MOLE_WAVES.length; i++) {
            for (int v : MOLE_WAVES[i]) {
                p.writeInt(v);
            }
            p.writeByte(0); // a table follows: rows of (type, count)
            p.writeByte(MOLE_COUNTS[i].length);
            p.writeByte(2);
            for (int[] row : MOLE_COUNTS[i]) {
                p.writeInt(row[0]);
                p.writeInt(row[1]);
            }
        }
        f.add(497, p);
    }

    /** The most a round can score: every mole hit, each at double score. */
    private static int moleMaxScore() {
        int max = 0;
        for (int[][] wave : MOLE_COUNTS) {
            for (int[] row : wave) {
                for (int[] t : MOLE_SCORES) {
                    max += t[0] == row[0] ? 2 * t[1] * row[1] : 0;
                }
            }
        }
        return max;
    }

    /** 498: the round ends (i32 score, i32 extra score): the score in copper; utf the result. */
    private boolean closeMoles(GameServer.Role r, int score, int extra, GameServer.Out p, GameServer.Frames f)
            throws IOException {
        if (!moles.remove(r.playerID)) {
            f.error((byte) 3, "没有在打地鼠");
        } else if (score < 0 || extra < 0 || score + extra > moleMaxScore()) {
            f.error((byte) 3, "分数无效");
        } else {
            r.money += score + extra;
            p.writeUTF("得分 " + (score + extra) + "，获得 铜 " + (score + extra));
            f.add(498, p);
            f.add(70, server.hero.money(r));
        }
        return true;
    }

    private byte[] options(GameServer.Role r) {
        return options.computeIfAbsent(r.playerID, id -> {
            byte[] all = new byte[OPTIONS];
            java.util.Arrays.fill(all, (byte) 1);
            return all;
        });
    }

    /** The options in reply 19: count, then each option as 172 last set it. */
    void options(GameServer.Out p, GameServer.Role r) throws IOException {
        byte[] o = options(r);
        p.writeByte(o.length);
        p.write(o);
    }

    /** The role's online-reward stage, the time its wait began and the hint last sent; the wait begins on entering. */
    private long[] online(GameServer.Role r) {
        return online.computeIfAbsent(r.playerID, id -> new long[] {0, now(), 0});
    }

    /** 590's value: -2 when every stage is claimed, -1 when the stage can be claimed, else the minutes left. */
    private long onlineLeft(long[] o) {
        if (o[0] >= ONLINE_MINUTES.length) {
            return -2;
        }
        long left = ONLINE_MINUTES[(int) o[0]] - (now() - o[1]) / 60000;
        return left <= 0 ? -1 : left;
    }

    /** 590: i32 the hint's value (the client keeps it until the next 590). */
    private GameServer.Out onlineHint(GameServer.Role r) throws IOException {
        long[] o = online(r);
        o[2] = onlineLeft(o);
        GameServer.Out p = new GameServer.Out();
        p.writeInt((int) o[2]);
        return p;
    }

    /** On the role's keep-alive (8): 590 again once its hint has changed (a minute passed, the stage due). */
    void onlineDue(GameServer.Role r) throws IOException {
        long[] o = r == null ? null : online.get(r.playerID);
        if (o != null && onlineLeft(o) != o[2]) {
            server.push(r, 590, onlineHint(r));
        }
    }

    /** One award as readOneAwardBin reads it: its type, then the value, or the item and its count. */
    void award(GameServer.Out p, GameServer.Role r, int[] a) throws IOException {
        p.writeByte(a[0]);
        if (a[0] == ITEM) {
            server.items.write(p, server.items.make(a[1], a[2]), r);
            p.writeInt(a[2]);
        } else {
            p.writeInt(a[1]);
        }
    }

    /** Hands an award to the role: copper into its money, an item into its bag (false when the bag is full). */
    boolean give(GameServer.Role r, int[] a) throws IOException {
        if (a[0] == ITEM) {
            return server.items.give(r, a[1], a[2]) != null;
        }
        r.money += a[1];
        return true;
    }

    /** The role's day; a new day clears what was done and taken the day before. */
    private Daily daily(GameServer.Role r) {
        Daily d = daily.computeIfAbsent(r.playerID, id -> new Daily());
        LocalDate today = LocalDate.now().plusDays(dayOffset);
        if (!today.equals(d.day)) {
            d.day = today;
            java.util.Arrays.fill(d.done, 0);
            java.util.Arrays.fill(d.activenessTaken, false);
            d.teleports = 0;
        }
        return d;
    }

    /** A task handed in (World, 43): the Elder's errand done once more today. */
    void taskHandedIn(GameServer.Role r, int task) {
        if (task == ERRAND_TASK) {
            done(r, ELDER);
        }
    }

    /** A fight won (Combat, 51): the day's training done once more. */
    void fightWon(GameServer.Role r) {
        done(r, TRAINING);
    }

    /** An activity done: it counts for the day's activeness up to its times a day. */
    private void done(GameServer.Role r, int id) {
        Daily d = daily(r);
        int a = activityIndex(id);
        d.done[a] = Math.min(d.done[a] + 1, ACTIVITY_TIMES_A_DAY[a]);
    }

    private int activeness(Daily d) {
        int sum = 0;
        for (int i = 0; i < ACTIVITY_IDS.length; i++) {
            sum += d.done[i] * ACTIVITY_POINTS[i];
        }
        return sum;
    }

    private int signedThisMonth(Daily d) {
        int n = 0;
        for (LocalDate day : d.signed) {
            n += day.getMonth() == d.day.getMonth() && day.getYear() == d.day.getYear() ? 1 : 0;
        }
        return n;
    }

    /** 614: one mark per award the role can take now: 1 a level award, 0 today's sign-in. */
    private GameServer.Out welfareHint(GameServer.Role r) throws IOException {
        Daily d = daily(r);
        GameServer.Out p = new GameServer.Out();
        java.util.List<Integer> marks = new java.util.ArrayList<>();
        for (int i = 0; i < LEVEL_NEEDED.length; i++) {
            if (!d.levelTaken[i] && r.level >= LEVEL_NEEDED[i]) {
                marks.add(1);
            }
        }
        if (!d.signed.contains(d.day)) {
            marks.add(0);
        }
        p.writeByte(marks.size());
        for (int mark : marks) {
            p.writeByte(mark);
        }
        return p;
    }

    private void awards(GameServer.Out p, GameServer.Role r, int[]... list) throws IOException {
        p.writeByte(list.length);
        for (int[] a : list) {
            award(p, r, a);
        }
    }

    /** What an award says in a hint. */
    private static String awardText(int[] a) {
        return a[0] == ITEM ? "物品 x" + a[2] : "铜 " + a[1];
    }

    /** A day passes on the stand-in's calendar. */
    void nextDay() {
        dayOffset++;
    }

    /** Minutes pass on the stand-in's clock (online rewards, the random gift). */
    void passMinutes(int minutes) {
        minuteOffset += minutes;
    }

    private long now() {
        return System.currentTimeMillis() + minuteOffset * 60000L;
    }

    /** remainTime in reply 19: the whole minutes until the role's random gift (165), its wait beginning on entering. */
    int giftMinutes(GameServer.Role r) {
        long due = gifts.computeIfAbsent(r.playerID, id -> now() + GIFT_MINUTES * 60000L);
        return (int) Math.max(1, (due - now() + 59999) / 60000);
    }

    /** 165: nothing. The gift once its time has come: copper from the dice (30); i32 the minutes to the next (or still left). */
    private void randomGift(GameServer.Role r, GameServer.Out p, GameServer.Frames f) throws IOException {
        if (now() >= gifts.computeIfAbsent(r.playerID, id -> now() + GIFT_MINUTES * 60000L)) {
            server.world.pay(r, f, GIFT_COPPER * (1 + server.random().nextInt(10)));
            gifts.put(r.playerID, now() + GIFT_MINUTES * 60000L);
        }
        p.writeInt(giftMinutes(r));
        f.add(165, p);
    }

    private static int loginCopper(Daily d) {
        return LOGIN_COPPER * Math.min(d.loginDays, LOGIN_DAYS_MAX);
    }

    @Override
    void enter(GameServer.Role r, GameServer.Frames f) throws IOException {
        f.add(590, onlineHint(r));
        f.add(614, welfareHint(r));
        Daily d = daily(r);
        if (!d.day.equals(d.lastLogin)) {
            d.loginDays = d.day.minusDays(1).equals(d.lastLogin) ? d.loginDays + 1 : 1;
            d.lastLogin = d.day;
        }
    }

    /** After the tips (129) of a role in its second day in a row or more, until taken: 338, the award's words. */
    void loginDays(GameServer.Role r) throws IOException {
        Daily d = r == null ? null : daily(r);
        if (d != null && d.loginDays >= 2 && !d.day.equals(d.loginTaken)) {
            GameServer.Out p = new GameServer.Out();
            p.writeUTF("连续登录" + d.loginDays + "天，可领取 铜 " + loginCopper(d));
            server.push(r, 338, p);
        }
    }

    /** 301: i32 0. Takes the day's login-days award: the money (30), then 285 (i8 1: back). */
    private boolean loginAward(GameServer.Role r, GameServer.Out p, GameServer.Frames f) throws IOException {
        Daily d = daily(r);
        if (d.loginDays < 2 || d.day.equals(d.loginTaken)) {
            f.error((byte) 3, "今天没有可领取的登录奖励");
            return true;
        }
        d.loginTaken = d.day;
        server.world.pay(r, f, loginCopper(d));
        p.writeByte(1);
        f.add(285, p);
        return true;
    }

    @Override
    boolean serve(GameServer.Msg m, GameServer.Frames f) throws IOException {
        GameServer.Out p = new GameServer.Out();
        GameServer.Role r = server.ownRole(m);
        if (r == null) {
            return false;
        }
        switch (m.id) {
            case 172: // options: i8 count, the options; the reply reads nothing
                int count = m.readByte();
                byte[] o = options(r);
                for (int i = 0; i < count && i < o.length; i++) {
                    o[i] = m.readByte();
                }
                break;
            case 113: // help list: i32 page, i32 page size (the whole list); each topic and its entries
                p.writeInt(HELP_TOPICS.length);
                for (int i = 0; i < HELP_TOPICS.length; i++) {
                    p.writeUTF(HELP_TOPICS[i]);
                    p.writeByte(HELP_ENTRIES[i].length);
                    for (String e : HELP_ENTRIES[i]) {
                        p.writeUTF(e);
                    }
                }
                break;
            case 114: // help text: i32 topic, i32 entry; as an item's text (91) ends: no task text, isCF
                int topic = m.readInt();
                int entry = m.readInt();
                if (topic < 0 || topic >= HELP_TEXTS.length || entry < 0 || entry >= HELP_TEXTS[topic].length) {
                    f.error((byte) 3, "没有这条帮助");
                    return true;
                }
                p.writeUTF(HELP_TEXTS[topic][entry]);
                p.writeByte(-1); // no task text
                p.writeByte(0); // isCF
                break;
            case 591: // the online reward of the role's stage
                int stage = (int) Math.min(online(r)[0], ONLINE_AWARDS.length - 1);
                p.writeByte(ONLINE_AWARDS[stage].length);
                for (int[] a : ONLINE_AWARDS[stage]) {
                    award(p, r, a);
                }
                break;
            case 592: // claim the stage's awards once its time has passed; then the next stage waits
                return claimOnline(r, p, f);
            case 484: // today's activities of a tab (i8: -2 all, -1 ..1 a tab), activeness and its awards
                activities(r, m.readByte(), p);
                break;
            case 485: // an activity's text and place (i32 activity id)
                int a = activityIndex(m.readInt());
                if (a < 0) {
                    f.error((byte) 3, "没有这个活动");
                    return true;
                }
                p.writeUTF(ACTIVITY_TEXTS[a]);
                for (int v : ACTIVITY_PLACES[a]) {
                    p.writeInt(v);
                }
                break;
            case 487: // teleport to an activity's place (i32 activity id): the server's move (235)
                return activityTeleport(r, m.readInt(), f);
            case 486: // take an activeness award (i32 index)
                return activenessAward(r, m.readInt(), p, f);
            case 488: // sign in today
                return signIn(r, daily(r).day, m.id, p, f);
            case 490: // sign in late: the last day of this month not signed, for the late fee
                return signInLate(r, p, f);
            case 489: // the calendar of a month (i32 year, i32 month; -1 the current one)
                calendar(r, m.readInt(), m.readInt(), p);
                break;
            case 491: // a calendar day's event (i32 year, month, day)
                int y = m.readInt();
                int mo = m.readInt();
                int day = m.readInt();
                p.writeUTF(dayEvent(LocalDate.of(y, mo, day)));
                break;
            case 165: // the random gift, asked when remainTime (reply 19) has run out
                randomGift(r, p, f);
                return true;
            case 301: // the login-days award: i32 0
                m.readInt();
                return loginAward(r, p, f);
            case 268: // the board's scene (139): utf board name
                return boardScene(r, m.readUTF(), p, f);
            case 270: // a step on the board
                return boardStep(r, m, p, f);
            case 272: // a cell's event is over (event 105, i32 0): back on the board
                if (!boards.containsKey(r.playerID)) {
                    f.error((byte) 3, "没有格子任务");
                    return true;
                }
                break;
            case 269: // the board ends: i32 1 at its end, 0 given up
            case 603: // leave the board for now: i32 0
                return leaveBoard(r, m.id, m.readInt(), p, f);
            case 460: // open a card of the board
                return flipCard(r, m.readInt(), p, f);
            case 498: // whack-a-mole ends with the score
                return closeMoles(r, m.readInt(), m.readInt(), p, f);
            case 610: // level awards: taken or not, the level needed, the awards
                Daily d = daily(r);
                p.writeByte(LEVEL_NEEDED.length);
                for (int i = 0; i < LEVEL_NEEDED.length; i++) {
                    p.writeByte(d.levelTaken[i] ? 1 : 0);
                    p.writeInt(LEVEL_NEEDED[i]);
                    awards(p, r, LEVEL_AWARDS[i]);
                }
                break;
            case 611: // take a level award (i32 row)
                return levelAward(r, m.readInt(), p, f);
            case 612: // sign-in awards: id, taken, can sign in for it today, the award
                Daily dd = daily(r);
                p.writeByte(SIGN_DAYS_NEEDED.length);
                for (int i = 0; i < SIGN_DAYS_NEEDED.length; i++) {
                    p.writeByte(i);
                    p.writeByte(signedThisMonth(dd) >= SIGN_DAYS_NEEDED[i] ? 1 : 0);
                    p.writeByte(dd.signed.contains(dd.day) ? 0 : 1);
                    p.writeByte(1);
                    awards(p, r, SIGN_AWARDS[i]);
                }
                break;
            default:
                return false;
        }
        f.add(m.id, p);
        return true;
    }

    /** 592: the stage's awards into money and bag; utf hint, i8 1 while a stage is left (the client asks 591 again). */
    private boolean claimOnline(GameServer.Role r, GameServer.Out p, GameServer.Frames f) throws IOException {
        long[] o = online(r);
        if (o[0] >= ONLINE_MINUTES.length) {
            f.error((byte) 3, "在线奖励已全部领取");
            return true;
        }
        long left = ONLINE_MINUTES[(int) o[0]] - (now() - o[1]) / 60000;
        if (left > 0) {
            f.error((byte) 3, "还需在线" + left + "分钟才能领取");
            return true;
        }
        for (int[] a : ONLINE_AWARDS[(int) o[0]]) {
            if (!give(r, a)) {
                f.error((byte) 3, "背包已满");
                return true;
            }
        }
        o[0]++;
        o[1] = now();
        p.writeUTF("领取成功");
        p.writeByte(o[0] < ONLINE_MINUTES.length ? 1 : 0);
        f.add(592, p);
        f.add(590, onlineHint(r));
        f.add(70, server.hero.money(r));
        return true;
    }

    private static int activityIndex(int id) {
        for (int i = 0; i < ACTIVITY_IDS.length; i++) {
            if (ACTIVITY_IDS[i] == id) {
                return i;
            }
        }
        return -1;
    }

    /** 484: the tab's activities (id, name, time, done, a day, activeness each, still open), activeness, awards, teleports. */
    private void activities(GameServer.Role r, int tab, GameServer.Out p) throws IOException {
        Daily d = daily(r);
        java.util.List<Integer> shown = new java.util.ArrayList<>();
        for (int i = 0; i < ACTIVITY_IDS.length; i++) {
            if (tab < 0 || ACTIVITY_TABS[i] == tab) {
                shown.add(i);
            }
        }
        p.writeInt(shown.size());
        for (int i : shown) {
            p.writeInt(ACTIVITY_IDS[i]);
            p.writeUTF(ACTIVITY_NAMES[i]);
            p.writeUTF(ACTIVITY_TIMES[i]);
            p.writeInt(d.done[i]);
            p.writeInt(ACTIVITY_TIMES_A_DAY[i]);
            p.writeInt(ACTIVITY_POINTS[i]);
            p.writeByte(d.done[i] < ACTIVITY_TIMES_A_DAY[i] ? 1 : 0);
        }
        p.writeInt(activeness(d));
        p.writeInt(ACTIVENESS_NEEDED[ACTIVENESS_NEEDED.length - 1]);
        p.writeInt(ACTIVENESS_NEEDED.length);
        for (int i = 0; i < ACTIVENESS_NEEDED.length; i++) {
            awards(p, r, ACTIVENESS_AWARDS[i]);
            p.writeInt(ACTIVENESS_NEEDED[i]);
            p.writeByte(d.activenessTaken[i] ? 1 : 0);
        }
        p.writeInt(d.teleports); // teleports used today
        p.writeInt(-1); // no item needed to teleport
    }

    /** 487: i32 activity id. The hero goes to the activity's place (235), a teleport of the day. */
    private boolean activityTeleport(GameServer.Role r, int id, GameServer.Frames f) throws IOException {
        int a = activityIndex(id);
        if (a < 0 || ACTIVITY_PLACES[a][0] < 0) {
            f.error((byte) 3, "这个活动不能传送");
            return true;
        }
        daily(r).teleports++;
        int[] at = ACTIVITY_PLACES[a];
        server.world.teleport(r, at[0], at[1], at[2], at[3], f);
        return true;
    }

    /** 486: the award once the day's activeness reaches it; utf hint. */
    private boolean activenessAward(GameServer.Role r, int i, GameServer.Out p, GameServer.Frames f)
            throws IOException {
        Daily d = daily(r);
        if (i < 0 || i >= ACTIVENESS_NEEDED.length) {
            f.error((byte) 3, "没有这个奖励");
        } else if (d.activenessTaken[i]) {
            f.error((byte) 3, "今天已经领取过了");
        } else if (activeness(d) < ACTIVENESS_NEEDED[i]) {
            f.error((byte) 3, "活跃度不足" + ACTIVENESS_NEEDED[i]);
        } else if (!give(r, ACTIVENESS_AWARDS[i])) {
            f.error((byte) 3, "背包已满");
        } else {
            d.activenessTaken[i] = true;
            p.writeUTF("领取成功：" + awardText(ACTIVENESS_AWARDS[i]));
            f.add(486, p);
            f.add(70, server.hero.money(r));
        }
        return true;
    }

    /** 488/490: signs a day; i32 days signed this month, the award reached (if any), the next one, the day, the late fee. */
    private boolean signIn(GameServer.Role r, LocalDate day, int id, GameServer.Out p, GameServer.Frames f)
            throws IOException {
        Daily d = daily(r);
        if (d.signed.contains(day)) {
            f.error((byte) 3, "今天已经签到过了");
            return true;
        }
        d.signed.add(day);
        if (id == 488) { // today's sign-in is one of today's activities
            done(r, SIGN_IN);
        }
        int count = signedThisMonth(d);
        int reached = -1;
        int next = -1;
        for (int i = SIGN_DAYS_NEEDED.length - 1; i >= 0; i--) {
            if (SIGN_DAYS_NEEDED[i] == count) {
                reached = i;
            }
            if (SIGN_DAYS_NEEDED[i] > count) {
                next = i;
            }
        }
        p.writeInt(count);
        p.writeByte(reached >= 0 && give(r, SIGN_AWARDS[reached]) ? 1 : 0);
        if (reached >= 0) {
            p.writeUTF("获得 " + awardText(SIGN_AWARDS[reached]));
        }
        p.writeByte(next >= 0 ? 1 : 0);
        if (next >= 0) {
            p.writeUTF("累计签到" + SIGN_DAYS_NEEDED[next] + "天可得 " + awardText(SIGN_AWARDS[next]));
        }
        p.writeInt(day.getDayOfMonth());
        for (int c : LATE_COST) {
            p.writeInt(c);
        }
        f.add(id, p);
        f.add(614, welfareHint(r));
        f.add(70, server.hero.money(r));
        return true;
    }

    /** 490: the last day of the month before today not signed, for the late fee in copper. */
    private boolean signInLate(GameServer.Role r, GameServer.Out p, GameServer.Frames f) throws IOException {
        Daily d = daily(r);
        LocalDate day = d.day.minusDays(1);
        while (day.isAfter(d.day.minusMonths(1)) && d.signed.contains(day)) {
            day = day.minusDays(1);
        }
        if (!day.isAfter(d.day.minusMonths(1))) {
            f.error((byte) 3, "没有可补签的日子");
        } else if (r.money < LATE_COST[2]) {
            f.error((byte) 3, "铜不足" + LATE_COST[2]);
        } else {
            r.money -= LATE_COST[2];
            return signIn(r, day, 490, p, f);
        }
        return true;
    }

    /** 489: the month's days (weekday, signed, has an event), today, the late fee. */
    private void calendar(GameServer.Role r, int year, int month, GameServer.Out p) throws IOException {
        Daily d = daily(r);
        LocalDate first = year < 0 || month < 1 ? d.day.withDayOfMonth(1) : LocalDate.of(year, month, 1);
        p.writeInt(first.getYear());
        p.writeInt(first.getMonthValue());
        p.writeInt(first.lengthOfMonth());
        for (LocalDate day = first; day.getMonth() == first.getMonth(); day = day.plusDays(1)) {
            p.writeByte(day.getDayOfWeek().getValue()); // Monday 1 to Sunday 7, as the calendar's columns
            p.writeByte(d.signed.contains(day) ? 1 : 0);
            p.writeByte(dayEvent(day).isEmpty() ? 0 : 1);
        }
        p.writeInt(d.day.getYear());
        p.writeInt(d.day.getMonthValue());
        p.writeInt(d.day.getDayOfMonth());
        for (int c : LATE_COST) {
            p.writeInt(c);
        }
    }

    /** A calendar day's event: weekends give double experience. */
    private static String dayEvent(LocalDate day) {
        return day.getDayOfWeek().getValue() >= 6 ? "周末双倍经验" : "";
    }

    /** 611: a level award once the role's level reaches it; i32 the row. */
    private boolean levelAward(GameServer.Role r, int i, GameServer.Out p, GameServer.Frames f) throws IOException {
        Daily d = daily(r);
        if (i < 0 || i >= LEVEL_NEEDED.length) {
            f.error((byte) 3, "没有这个奖励");
        } else if (d.levelTaken[i]) {
            f.error((byte) 3, "已经领取过了");
        } else if (r.level < LEVEL_NEEDED[i]) {
            f.error((byte) 3, "等级不足" + LEVEL_NEEDED[i]);
        } else if (!give(r, LEVEL_AWARDS[i])) {
            f.error((byte) 3, "背包已满");
        } else {
            d.levelTaken[i] = true;
            p.writeInt(i);
            f.add(611, p);
            f.add(614, welfareHint(r));
            f.add(70, server.hero.money(r));
        }
        return true;
    }
}
