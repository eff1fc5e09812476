/*
 * A plain stand-in for the game's server, not the server itself: the hero: the character panel, viewing another player, skills, talent and alchemy, cultivation, formations.
 * Reached from GameServer's dispatch; every reply is built from the request and the stand-in's
 * state, fields in the order the client's handler reads them.
 */
package your.com91.server;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Hero extends GameServer.Area {
    /** The exp a new role starts with: enough for its first level-up on the panel, or a first realm stage. */
    static final long START_EXP = 200;
    /** Free attribute points of a new role, and those each level-up gives. */
    static final int START_POINTS = 5;
    static final int LEVEL_POINTS = 5;
    /** Titles: id, name, intro; a new role holds the first two. */
    static final String[][] TITLES = {{"1", "Newcomer", "Entered the world."},
            {"2", "Wanderer", "Walked the town."}, {"3", "Town Hero", "Helped the town."}};
    /** Achievements: name, points, date, intro, the title id it grants; a new role has made them. */
    static final String[][] ACHIEVEMENTS = {{"First steps", "10", "2026-12-16", "Enter the world.", "1"},
            {"Explorer", "20", "2026-12-16", "Walk the town.", "2"}};
    /**
     * The realm: its animation, the exp and money one stage needs, three attributes and their cap
     * (raised by each stage passed); three stages (初期, 中期, 后期) a realm, each passed by beating
     * its guardian.
     */
    static final String REALM_ANI = "jingjie.ani";
    static final int REALM_EXP = 200;
    static final int REALM_MONEY = 20;
    static final int REALM_ATT_MAX = 10;
    static final int REALM_STAGES = 3;
    static final String GUARDIAN = "Realm Guardian";
    /** Realm exp one realm attribute point takes. */
    static final int REALM_ATT_COST = 10;

    /**
     * The skills the hero learns (452/239): id, name, image, top level, price a level, mana,
     * intro, kind (the shop's tabs and the fight's list: 0 passive, 1 active). A player's skill
     * ids start at 5: the fight's skill ring puts one at (id - 5) % 7.
     */
    static final String[][] SKILLS = {{"5", "Slash", "0", "5", "40", "5", "A quick cut.", "1"},
            {"6", "Fire Palm", "1", "5", "300", "10", "Burns one foe.", "1"},
            {"7", "Iron Skin", "2", "3", "50", "0", "Hardens the body.", "0"}};

    /** Talents (586): id, image, name, usable (its name with 炼丹 opens alchemy), level, intro. */
    static final String[][] TALENTS = {{"1", "0", "炼丹", "1", "1", "Makes potions from stones."},
            {"2", "1", "Tough", "0", "1", "More life for each level."}};
    /** Alchemy recipes (613): id, name, level, price, the potion made, then (material, count) pairs. */
    static final int[][] RECIPES = {{1, 1, 20, Items.RED_POTION, Items.STONE, 2, Items.CRYSTAL, 1}};
    static final String[] RECIPE_NAMES = {"Red Potion"};
    /** Brewings a role may make (the client shows what is left). */
    static final int BREWS = 3;

    /** Cultivations (593): id, name, top level, money and guild points a try, exp a try, intro. */
    static final String[][] CULTIVATIONS = {{"1", "Inner Breath", "5", "10", "0", "30", "Trains the breath."},
            {"2", "Iron Bones", "5", "20", "0", "25", "Trains the bones."}};
    /** Exp a cultivation level needs (times its level + 1). */
    static final int CULTIVATION_EXP = 100;
    /** Formations (569): id, name, top level, the attribute it raises (ITEM.getItemKName id), its value a level. */
    static final int[][] FORMATIONS = {{1, 3, 0, 5}, {2, 3, 1, 4}};
    static final String[] FORMATION_NAMES = {"Dragon Array", "Tiger Array"};
    /** What a formation level takes: stones (and a crystal from the second level on). */
    static final int FORMATION_STONES = 2;

    /** The hero's panel data of one role. */
    static final class State {
        int points = START_POINTS;
        /** 体质, 力量, 智力, 敏捷, 元气. */
        final int[] body = {10, 10, 10, 10, 10};
        final List<Integer> titles = new ArrayList<>(List.of(1, 2));
        int title = -1;
        int realmID;
        int realmLevel;
        int realmExp;
        final int[] realmAtt = new int[3];
        /** Whether the role's fight is its realm challenge (475). */
        boolean challenging;
        /** Whether the client has a typed achievement list (383) to refresh on 386. */
        boolean typedList;
        /** Skill levels by id. */
        final Map<Integer, Integer> skills = new HashMap<>();
        int brews = BREWS;
        /** Cultivation levels and exp by id. */
        final Map<Integer, int[]> cultivations = new HashMap<>();
        /** Formation levels by id (absent: not activated), and the one in use (-1 none). */
        final Map<Integer, Integer> formations = new HashMap<>();
        int formation = -1;
    }

    private final Map<Integer, State> states = new HashMap<>();

    Hero(GameServer server) {
        super(server);
        World.Script cultivate = server.world.script().serverEvent((r, f) -> f.add(593, cultivation(r)));
        server.world.npc("Master", "npc.ani", StubWorld.START_MAP, StubWorld.NPC_PLACES[1][0],
                StubWorld.NPC_PLACES[1][1], server.world.script().say("Train with me, and grow.")
                        .choose("What will you train?", "Cultivation", cultivate, "Skills",
                                server.world.script().event(95, 0, 0, 100), "Leave", null));
    }

    State state(GameServer.Role r) {
        return states.computeIfAbsent(r.playerID, k -> new State());
    }

    static long nextExp(GameServer.Role r) {
        return 100L * r.level;
    }

    /** The hero's monster record (readMonster) with its body values, life, mana and skills. */
    GameServer.Monster record(GameServer.Role r) {
        State s = state(r);
        GameServer.Monster h = GameServer.heroRecord(r);
        h.exp = r.exp;
        h.att = new int[7];
        for (int i = 0; i < 7; i++) {
            h.att[i] = i < 5 ? s.body[i] : 10 * r.level;
        }
        h.maxLife = 100 + 20 * r.level + 5 * s.body[0];
        h.maxMana = 50 + 10 * r.level + 5 * s.body[4];
        h.skills = new int[s.skills.size()][];
        int i = 0;
        for (String[] k : SKILLS) {
            Integer level = s.skills.get(Integer.parseInt(k[0]));
            if (level != null) { // id, level, kind, mana, life, life %, JDL, target, images
                int mana = Integer.parseInt(k[5]) * level;
                int img = Integer.parseInt(k[2]);
                h.skills[i++] = new int[] {Integer.parseInt(k[0]), level, Integer.parseInt(k[7]), mana, 0, 0, 0, 0, 0, img, 0, img, 0};
            }
        }
        server.items.worn(r, h);
        return h;
    }

    /** 70: money, energy, ring score, skill points, -, guild points, attribute points, -, fame. */
    GameServer.Out money(GameServer.Role r) throws IOException {
        GameServer.Out p = new GameServer.Out();
        for (int v : new int[] {r.money, 0, 0, 0, 0, 0, state(r).points, 0, 0}) {
            p.writeInt(v);
        }
        return p;
    }

    /** On entering: the money and points (70), no second sect (558). */
    @Override
    void enter(GameServer.Role r, GameServer.Frames f) throws IOException {
        f.add(70, money(r));
        GameServer.Out sect = new GameServer.Out();
        sect.writeUTF("无"); // 558: no second sect
        f.add(558, sect);
    }

    @Override
    boolean serve(GameServer.Msg m, GameServer.Frames f) throws IOException {
        GameServer.Role r = server.ownRole(m);
        if (r == null) {
            return false;
        }
        switch (m.id) {
            case 455:
                addPoints(m, r, f);
                return true;
            case 496:
                levelUp(r, f);
                return true;
            case 503:
                autoPoints(r, f);
                return true;
            case 175:
                attributeInfo(m, r, f);
                return true;
            case 583:
                titles(r, f);
                return true;
            case 584:
                equipTitle(m, r, f);
                return true;
            case 585:
                state(r).title = -1;
                f.add(585, new GameServer.Out());
                return true;
            case 167:
                titleIntro(m, f);
                return true;
            case 381:
                achievements(m, r, f);
                return true;
            case 382:
            case 383:
                achievementTitles(m, r, f);
                return true;
            case 452:
            case 239:
                skillList(m, r, f);
                return true;
            case 240:
            case 621:
                learnSkill(m, r, f);
                return true;
            case 453:
                playerInfo(m, f);
                return true;
            case 586:
                talents(f);
                return true;
            case 613:
                m.readInt();
                f.add(613, alchemy(r));
                return true;
            case 616:
                brew(m, r, f);
                return true;
            case 673:
                cultivate(m, r, f);
                return true;
            case 569:
                f.add(569, formations(r));
                return true;
            case 570:
                nextFormation(m, r, f);
                return true;
            case 571:
            case 572:
                useFormation(m, r, f);
                return true;
            case 573:
                levelFormation(m, r, f);
                return true;
            case 473:
                f.add(473, realm(r, 1));
                return true;
            case 474:
                realmExp(m, r, f);
                return true;
            case 575:
                realmAttribute(m, r, f);
                return true;
            case 475:
                challenge(r, f);
                return true;
            default:
                return false;
        }
    }

    /** 455: i32 count, then (i32 attribute 0-4, i32 points). The points go on; the hero and a hint come back. */
    private void addPoints(GameServer.Msg m, GameServer.Role r, GameServer.Frames f) throws IOException {
        State s = state(r);
        int count = m.readInt();
        int[] add = new int[5];
        int sum = 0;
        for (int i = 0; i < count; i++) {
            int att = m.readInt();
            int n = m.readInt();
            if (att < 0 || att >= 5 || n <= 0) {
                f.error((byte) 3, "属性错误");
                return;
            }
            add[att] += n;
            sum += n;
        }
        if (sum == 0 || sum > s.points) {
            f.error((byte) 3, "属性点不足");
            return;
        }
        for (int i = 0; i < 5; i++) {
            s.body[i] += add[i];
        }
        s.points -= sum;
        f.add(70, money(r));
        GameServer.Out p = new GameServer.Out();
        GameServer.record(p, record(r));
        p.writeUTF("加点成功，剩余属性点" + s.points);
        f.add(455, p);
    }

    /** 496: no fields. Levels the hero up when its exp reaches the next level's. */
    private void levelUp(GameServer.Role r, GameServer.Frames f) throws IOException {
        if (r.exp < nextExp(r)) {
            f.error((byte) 3, "升级经验不足");
            return;
        }
        r.exp -= nextExp(r);
        r.level++;
        state(r).points += LEVEL_POINTS;
        GameServer.Out level = new GameServer.Out();
        level.writeShort(r.level);
        f.add(251, level);
        f.add(70, money(r));
        GameServer.Out p = new GameServer.Out();
        GameServer.record(p, record(r));
        f.add(496, p);
    }

    /** 503: no fields. The free points go round the five attributes in turn. */
    private void autoPoints(GameServer.Role r, GameServer.Frames f) throws IOException {
        State s = state(r);
        if (s.points == 0) {
            f.error((byte) 3, "没有可分配的属性点");
            return;
        }
        for (int i = 0; s.points > 0; i = (i + 1) % 5, s.points--) {
            s.body[i]++;
        }
        f.add(70, money(r));
        GameServer.Out p = new GameServer.Out();
        p.writeUTF("系统加点完成");
        f.add(503, p);
    }

    /** 175: i32 attribute row. Its value in words. */
    private void attributeInfo(GameServer.Msg m, GameServer.Role r, GameServer.Frames f) throws IOException {
        int row = m.readInt();
        State s = state(r);
        GameServer.Out p = new GameServer.Out();
        p.writeUTF(row >= 0 && row < 5 ? "Attribute " + row + ": " + s.body[row] : "Level " + r.level);
        f.add(175, p);
    }

    /** 583: no fields. Every title: held, worn, id, name, no bottom text, no top animation, intro. */
    private void titles(GameServer.Role r, GameServer.Frames f) throws IOException {
        State s = state(r);
        GameServer.Out p = new GameServer.Out();
        p.writeByte(TITLES.length);
        for (String[] t : TITLES) {
            int id = Integer.parseInt(t[0]);
            p.writeByte(s.titles.contains(id) ? 1 : 0);
            p.writeByte(s.title == id ? 1 : 0);
            p.writeInt(id);
            p.writeUTF(t[1]);
            p.writeByte(0);
            p.writeByte(0);
            p.writeUTF(t[2]);
        }
        f.add(583, p);
    }

    /** 584: i32 title id. Wears a title the role holds. */
    private void equipTitle(GameServer.Msg m, GameServer.Role r, GameServer.Frames f) throws IOException {
        int id = m.readInt();
        State s = state(r);
        if (!s.titles.contains(id)) {
            f.error((byte) 3, "尚未获得该称号");
            return;
        }
        s.title = id;
        f.add(584, new GameServer.Out());
        if (s.typedList) {
            f.add(386, new GameServer.Out()); // the client asks for its typed list again
        }
    }

    /** 167: i32 title id. Its intro. */
    private void titleIntro(GameServer.Msg m, GameServer.Frames f) throws IOException {
        int id = m.readInt();
        GameServer.Out p = new GameServer.Out();
        String intro = "?";
        for (String[] t : TITLES) {
            if (Integer.parseInt(t[0]) == id) {
                intro = t[1] + ": " + t[2];
            }
        }
        p.writeUTF(intro);
        f.add(167, p);
    }

    /**
     * 381: i32 userID, i32 playerID, i32 page, i32 page size. The points, pages and that page of
     * achievements (name, points, date, intro); then the titles the first one grants (383).
     */
    private void achievements(GameServer.Msg m, GameServer.Role r, GameServer.Frames f) throws IOException {
        m.readInt();
        m.readInt();
        int page = Math.max(0, m.readInt());
        int size = Math.max(1, m.readInt());
        int all = 0;
        for (String[] a : ACHIEVEMENTS) {
            all += Integer.parseInt(a[1]);
        }
        GameServer.Out p = new GameServer.Out();
        p.writeInt(all);
        p.writeInt((ACHIEVEMENTS.length + size - 1) / size);
        p.writeInt(page);
        int from = Math.min(page * size, ACHIEVEMENTS.length);
        int to = Math.min(from + size, ACHIEVEMENTS.length);
        p.writeInt(to - from);
        for (int i = from; i < to; i++) {
            p.writeUTF(ACHIEVEMENTS[i][0]);
            p.writeInt(Integer.parseInt(ACHIEVEMENTS[i][1]));
            p.writeUTF(ACHIEVEMENTS[i][2]);
            p.writeUTF(ACHIEVEMENTS[i][3]);
        }
        f.add(381, p);
        f.add(383, typedList(r, 0, page));
        state(r).typedList = true;
    }

    /**
     * 382: i32 page, i32 size (the titles to claim); 383: i8 achievement, i32 page, i32 size (the
     * titles it grants). One page: held flag and the title (name, image, type, id, intro).
     */
    private void achievementTitles(GameServer.Msg m, GameServer.Role r, GameServer.Frames f) throws IOException {
        int type = m.id == 383 ? m.readByte() : -1;
        f.add(m.id, typedList(r, type, m.readInt()));
    }

    /** A typed list: the titles achievement type grants, or (-1) those still to claim. */
    private GameServer.Out typedList(GameServer.Role r, int type, int page) throws IOException {
        State s = state(r);
        GameServer.Out p = new GameServer.Out();
        p.writeInt(1);
        p.writeInt(page);
        List<String[]> list = new ArrayList<>();
        for (int i = 0; i < ACHIEVEMENTS.length; i++) {
            int id = Integer.parseInt(ACHIEVEMENTS[i][4]);
            if (type == i || type == -1 && !s.titles.contains(id)) {
                list.add(TITLES[id - 1]);
            }
        }
        p.writeInt(list.size());
        for (String[] t : list) {
            int id = Integer.parseInt(t[0]);
            p.writeByte(s.titles.contains(id) ? 1 : 0);
            p.writeUTF(t[1]);
            p.writeByte(0);
            p.writeByte(type);
            p.writeInt(id);
            p.writeUTF(t[2]);
        }
        return p;
    }

    /** 452: no fields (the panel's skill tab); 239: i8 list, i32 pet, i8 job, i32 percent (a shop). */
    private void skillList(GameServer.Msg m, GameServer.Role r, GameServer.Frames f) throws IOException {
        GameServer.Out p = new GameServer.Out();
        p.writeInt(SKILLS.length);
        for (String[] k : SKILLS) {
            price(p, r, k);
        }
        f.add(m.id, p);
    }

    /**
     * A skill's price entry (readTEC_PRICE): name, id, image, the hero's level of it, the next
     * level's price (-999 at the top), energy, skill points, job, list, score, intro, kind.
     */
    private void price(GameServer.Out p, GameServer.Role r, String[] k) throws IOException {
        int level = state(r).skills.getOrDefault(Integer.parseInt(k[0]), 0);
        p.writeUTF(k[1]);
        p.writeInt(Integer.parseInt(k[0]));
        p.writeInt(Integer.parseInt(k[2]));
        p.writeInt(level);
        p.writeInt(level >= Integer.parseInt(k[3]) ? -999 : Integer.parseInt(k[4]));
        p.writeInt(0);
        p.writeInt(0);
        p.writeByte(r.job);
        p.writeByte(0);
        p.writeInt(0);
        p.writeByte(1);
        p.writeUTF(k[6] + " Lv " + level + "/" + k[3] + ", " + k[4] + " a level.");
        p.writeByte(Integer.parseInt(k[7]));
    }

    /**
     * 240: i32 skill, i32 money, i32 energy, i32 points, i8 list, i32 percent, i32 pet, i32 money2,
     * i32 coin, i8 price type: one level. 621: i32 skill: as many levels as the money pays, up to
     * the top. The money goes, the skill levels; its price entry and the hero come back.
     */
    private void learnSkill(GameServer.Msg m, GameServer.Role r, GameServer.Frames f) throws IOException {
        int id = m.readInt();
        String[] k = null;
        for (String[] s : SKILLS) {
            k = Integer.parseInt(s[0]) == id ? s : k;
        }
        if (k == null) {
            f.error((byte) 3, "没有这个技能");
            return;
        }
        State s = state(r);
        int level = s.skills.getOrDefault(id, 0);
        int top = Integer.parseInt(k[3]);
        int price = Integer.parseInt(k[4]);
        if (level >= top) {
            f.error((byte) 3, "技能已达最高等级");
            return;
        }
        if (r.money < price) {
            f.error((byte) 3, "铜钱不足");
            return;
        }
        do {
            r.money -= price;
            level++;
        } while (m.id == 621 && level < top && r.money >= price);
        s.skills.put(id, level);
        f.add(70, money(r));
        GameServer.Out p = new GameServer.Out();
        price(p, r, k);
        GameServer.record(p, record(r));
        f.add(m.id, p);
    }

    /**
     * 453: i32 userID, i32 playerID (the hero's own or another role's). Its sums: gold, silver,
     * copper, contribution, growth, honour, fights won and lost, duels won and lost, tasks,
     * friends, achievement points, titles held.
     */
    private void playerInfo(GameServer.Msg m, GameServer.Frames f) throws IOException {
        int userID = m.readInt();
        GameServer.Role o = server.roles().get(m.readInt());
        if (o == null || o.userID != userID) {
            f.error((byte) 3, "找不到该玩家");
            return;
        }
        int points = 0;
        for (String[] a : ACHIEVEMENTS) {
            points += Integer.parseInt(a[1]);
        }
        GameServer.Out p = new GameServer.Out();
        for (int v : new int[] {0, 0, o.money, 0, o.level, 0, 0, 0, 0, 0, 0, 0, points, state(o).titles.size()}) {
            p.writeInt(v);
        }
        f.add(453, p);
    }

    /** A role's titles as readNetNpcNormal reads them: count, then id, image, name of each held. */
    void heldTitles(GameServer.Out p, GameServer.Role o) throws IOException {
        State s = state(o);
        p.writeInt(s.titles.size());
        for (String[] t : TITLES) {
            if (s.titles.contains(Integer.parseInt(t[0]))) {
                p.writeInt(Integer.parseInt(t[0]));
                p.writeInt(0);
                p.writeUTF(t[1]);
            }
        }
    }

    /** A role's skills as readNetNpcNormal reads them: count, then each (readMONSTER_TEC_OBJ). */
    void heldSkills(GameServer.Out p, GameServer.Role o) throws IOException {
        int[][] skills = record(o).skills;
        p.writeInt(skills.length);
        for (int[] k : skills) {
            GameServer.skill(p, k);
        }
    }

    /** 586: no fields. The talent image, then each talent: id, image, name, usable, level, intro, frame. */
    private void talents(GameServer.Frames f) throws IOException {
        GameServer.Out p = new GameServer.Out();
        p.writeUTF(StubWorld.MAN_SKILL_IMG);
        p.writeByte(TALENTS.length);
        for (String[] t : TALENTS) {
            p.writeInt(Integer.parseInt(t[0]));
            p.writeByte(Integer.parseInt(t[1]));
            p.writeUTF(t[2]);
            p.writeByte(Integer.parseInt(t[3]));
            p.writeInt(Integer.parseInt(t[4]));
            p.writeUTF(t[5]);
            p.writeByte(0);
        }
        f.add(586, p);
    }

    /**
     * 613 (i32 talent): the alchemy screen: its name, then each recipe: name, intro, id, level,
     * price, materials (item, count, 0), the brewings left, frame.
     */
    private GameServer.Out alchemy(GameServer.Role r) throws IOException {
        GameServer.Out p = new GameServer.Out();
        p.writeUTF("炼丹");
        p.writeByte(RECIPES.length);
        for (int i = 0; i < RECIPES.length; i++) {
            int[] c = RECIPES[i];
            p.writeUTF(RECIPE_NAMES[i]);
            p.writeUTF("Brews a " + RECIPE_NAMES[i] + " for " + c[2] + " money.");
            p.writeInt(c[0]);
            p.writeInt(c[1]);
            p.writeInt(c[2]);
            p.writeByte((c.length - 4) / 2);
            for (int j = 4; j < c.length; j += 2) {
                p.writeInt(c[j]);
                p.writeInt(c[j + 1]);
                p.writeInt(0);
            }
            p.writeByte(state(r).brews);
            p.writeByte(0);
        }
        return p;
    }

    /**
     * 616: i32 recipe, i32 level, i32 talent, i32 count. Takes the materials and the money, gives
     * the potions (27 through Items), the money (70) and the alchemy screen again (613).
     */
    private void brew(GameServer.Msg m, GameServer.Role r, GameServer.Frames f) throws IOException {
        int id = m.readInt();
        m.readInt();
        m.readInt();
        int n = m.readInt();
        int[] c = null;
        for (int[] x : RECIPES) {
            c = x[0] == id ? x : c;
        }
        State s = state(r);
        if (c == null || n <= 0 || n > s.brews) {
            f.error((byte) 3, "今日炼丹的次数已满");
            return;
        }
        for (int j = 4; j < c.length; j += 2) {
            if (server.items.count(r, c[j]) < c[j + 1] * n) {
                f.error((byte) 3, "材料不足");
                return;
            }
        }
        if (r.money < c[2] * n) {
            f.error((byte) 3, "铜钱不足");
            return;
        }
        for (int j = 4; j < c.length; j += 2) {
            use(r, c[j], c[j + 1] * n, f);
        }
        r.money -= c[2] * n;
        s.brews -= n;
        server.items.give(r, c[3], n);
        f.add(70, money(r));
        f.add(613, alchemy(r));
    }

    /** Takes count of an item id from the role's stacks and tells the client each stack's new count (232). */
    private void use(GameServer.Role r, int itemID, int count, GameServer.Frames f) throws IOException {
        for (Items.Item it : new ArrayList<>(server.items.bag(r).items)) {
            if (it.itemID == itemID && count > 0) {
                int n = Math.min(count, it.count);
                count -= n;
                server.items.take(r, it.index, n);
                GameServer.Out p = new GameServer.Out();
                p.writeInt(it.index);
                p.writeByte(1); // the hint names what was used
                p.writeByte(it.count <= 0 ? 1 : 0); // take left the stack's new count
                p.writeShort(it.count);
                f.add(232, p);
            }
        }
    }

    /**
     * 593 (pushed by the Master's server event): the cultivation screen: its icon image, kind 0
     * (cultivation), then each cultivation (see cultivationEntry).
     */
    GameServer.Out cultivation(GameServer.Role r) throws IOException {
        GameServer.Out p = new GameServer.Out();
        p.writeUTF(StubWorld.MAN_SKILL_IMG);
        p.writeByte(0);
        p.writeByte(CULTIVATIONS.length);
        for (String[] c : CULTIVATIONS) {
            cultivationEntry(p, r, c);
        }
        return p;
    }

    /** A cultivation: id, top level, 1 + money and guild points a try, name, level, intro, the two lines, icon, exp, next. */
    private void cultivationEntry(GameServer.Out p, GameServer.Role r, String[] c) throws IOException {
        int[] lv = state(r).cultivations.getOrDefault(Integer.parseInt(c[0]), new int[2]);
        p.writeInt(Integer.parseInt(c[0]));
        p.writeInt(Integer.parseInt(c[2]));
        p.writeByte(1);
        p.writeInt(Integer.parseInt(c[3]));
        p.writeInt(Integer.parseInt(c[4]));
        p.writeUTF(c[1]);
        p.writeInt(lv[0]);
        p.writeUTF(c[6]);
        p.writeUTF(c[3] + " money a try");
        p.writeUTF("+" + c[5] + " exp a try");
        p.writeByte(0);
        p.writeInt(lv[1]);
        p.writeInt(CULTIVATION_EXP * (lv[0] + 1));
    }

    /** 673: i32 cultivation, i8 tries. Each try takes its money and adds its exp; a full bar is a level. */
    private void cultivate(GameServer.Msg m, GameServer.Role r, GameServer.Frames f) throws IOException {
        int id = m.readInt();
        int times = m.readByte();
        String[] c = null;
        for (String[] x : CULTIVATIONS) {
            c = Integer.parseInt(x[0]) == id ? x : c;
        }
        int[] lv = state(r).cultivations.computeIfAbsent(id, k -> new int[2]);
        if (c == null || times <= 0 || lv[0] >= Integer.parseInt(c[2])) {
            f.error((byte) 3, "已修炼到最高级");
            return;
        }
        int price = Integer.parseInt(c[3]) * times;
        if (r.money < price) {
            f.error((byte) 3, "铜钱不足");
            return;
        }
        r.money -= price;
        lv[1] += Integer.parseInt(c[5]) * times;
        while (lv[1] >= CULTIVATION_EXP * (lv[0] + 1) && lv[0] < Integer.parseInt(c[2])) {
            lv[1] -= CULTIVATION_EXP * (lv[0] + 1);
            lv[0]++;
        }
        f.add(70, money(r));
        GameServer.Out p = new GameServer.Out();
        cultivationEntry(p, r, c);
        f.add(673, p);
    }

    /**
     * 569: no fields. Each formation: id, in use, name, level (-1 not activated), the next level
     * (-1 at the top), what the next level takes (item, count), its attributes (id, value, %).
     */
    private GameServer.Out formations(GameServer.Role r) throws IOException {
        State s = state(r);
        GameServer.Out p = new GameServer.Out();
        p.writeInt(FORMATIONS.length);
        for (int i = 0; i < FORMATIONS.length; i++) {
            int[] z = FORMATIONS[i];
            int level = s.formations.getOrDefault(z[0], -1);
            int next = level + 1 >= z[1] ? -1 : level + 1;
            p.writeInt(z[0]);
            p.writeByte(s.formation == z[0] ? 1 : 0);
            p.writeUTF(FORMATION_NAMES[i]);
            p.writeInt(level);
            p.writeInt(next);
            p.writeByte(1);
            grid(p, next == -1 ? new int[0][] : cost(next));
            p.writeByte(1);
            grid(p, new int[][] {{z[2], z[3] * (Math.max(level, 0) + 1), 1}});
        }
        return p;
    }

    /** What a formation level takes: (item, count) rows. */
    private static int[][] cost(int level) {
        return level == 0 ? new int[][] {{Items.STONE, FORMATION_STONES}}
                : new int[][] {{Items.STONE, FORMATION_STONES}, {Items.CRYSTAL, level}};
    }

    /** read2DArray: a flag, rows, columns, the values. */
    private static void grid(GameServer.Out p, int[][] a) throws IOException {
        p.writeByte(0);
        p.writeByte(a.length);
        p.writeByte(a.length == 0 ? 0 : a[0].length);
        for (int[] row : a) {
            for (int v : row) {
                p.writeInt(v);
            }
        }
    }

    /** The formation with that id, or null. */
    private static int[] formation(int id) {
        int i = formationIndex(id);
        return i < 0 ? null : FORMATIONS[i];
    }

    private static int formationIndex(int id) {
        for (int i = 0; i < FORMATIONS.length; i++) {
            if (FORMATIONS[i][0] == id) {
                return i;
            }
        }
        return -1;
    }

    /** 570: i32 formation. The attributes of its next level. */
    private void nextFormation(GameServer.Msg m, GameServer.Role r, GameServer.Frames f) throws IOException {
        int[] z = formation(m.readInt());
        if (z == null) {
            f.error((byte) 3, "没有这个阵法");
            return;
        }
        int next = state(r).formations.getOrDefault(z[0], -1) + 1;
        GameServer.Out p = new GameServer.Out();
        grid(p, new int[][] {{z[2], z[3] * (next + 1), 1}});
        f.add(570, p);
    }

    /** 571: i32 formation: it goes into use; 572: none in use. A hint; the team screen's name (600). */
    private void useFormation(GameServer.Msg m, GameServer.Role r, GameServer.Frames f) throws IOException {
        State s = state(r);
        int id = m.id == 571 ? m.readInt() : -1;
        if (m.id == 571 && !s.formations.containsKey(id)) {
            f.error((byte) 3, "阵法尚未激活");
            return;
        }
        s.formation = id;
        GameServer.Out name = new GameServer.Out();
        name.writeByte(id == -1 ? 0 : 1);
        if (id != -1) {
            name.writeUTF(FORMATION_NAMES[formationIndex(id)]);
        }
        f.add(600, name);
        GameServer.Out p = new GameServer.Out();
        p.writeUTF(id == -1 ? "阵法已关闭" : "阵法已开启");
        f.add(m.id, p);
    }

    /** 573: i32 formation. Activates it or raises its level for the materials (232); the client asks for 569 again. */
    private void levelFormation(GameServer.Msg m, GameServer.Role r, GameServer.Frames f) throws IOException {
        int[] z = formation(m.readInt());
        State s = state(r);
        int next = z == null ? -1 : s.formations.getOrDefault(z[0], -1) + 1;
        if (z == null || next >= z[1]) {
            f.error((byte) 3, "该阵法已到最高级");
            return;
        }
        for (int[] c : cost(next)) {
            if (server.items.count(r, c[0]) < c[1]) {
                f.error((byte) 3, "材料不足");
                return;
            }
        }
        for (int[] c : cost(next)) {
            use(r, c[0], c[1], f);
        }
        s.formations.put(z[0], next);
        f.add(573, new GameServer.Out());
    }

    /**
     * 473 (t 1: the panel opens the realm tab; 0: an update): realm, stage, animation, hero exp,
     * money, exp and money a stage needs, realm exp, the realm attributes (id, cap, value), t,
     * whether the stage is full and waits for its challenge.
     */
    private GameServer.Out realm(GameServer.Role r, int t) throws IOException {
        State s = state(r);
        GameServer.Out p = new GameServer.Out();
        p.writeInt(s.realmID);
        p.writeInt(s.realmLevel);
        p.writeUTF(REALM_ANI);
        p.writeLong(r.exp);
        p.writeInt(r.money);
        p.writeInt(REALM_EXP);
        p.writeInt(REALM_MONEY);
        p.writeInt(s.realmExp);
        p.writeInt(s.realmAtt.length);
        for (int i = 0; i < s.realmAtt.length; i++) {
            p.writeInt(i);
            p.writeInt(cap(s));
            p.writeInt(s.realmAtt[i]);
        }
        p.writeByte(t);
        p.writeByte(s.realmExp >= REALM_EXP ? 1 : 0);
        return p;
    }

    /** 474: i32 exp. Turns hero exp (and its money) into realm exp. */
    private void realmExp(GameServer.Msg m, GameServer.Role r, GameServer.Frames f) throws IOException {
        int exp = m.readInt();
        State s = state(r);
        int cost = exp * REALM_MONEY / REALM_EXP;
        if (exp <= 0 || exp > r.exp || s.realmExp + exp > REALM_EXP) {
            f.error((byte) 3, "经验不足");
            return;
        }
        if (cost > r.money) {
            f.error((byte) 3, "铜钱不足");
            return;
        }
        r.exp -= exp;
        r.money -= cost;
        s.realmExp += exp;
        f.add(473, realm(r, 0));
        f.add(474, new GameServer.Out());
    }

    /** 575: i32 realm attribute. Raises it by one for realm exp, up to its cap. */
    private void realmAttribute(GameServer.Msg m, GameServer.Role r, GameServer.Frames f) throws IOException {
        int id = m.readInt();
        State s = state(r);
        if (id < 0 || id >= s.realmAtt.length || s.realmAtt[id] >= cap(s)) {
            f.error((byte) 3, "此属性已达最大值");
            return;
        }
        if (s.realmExp < REALM_ATT_COST) {
            f.error((byte) 3, "境界经验不足");
            return;
        }
        s.realmExp -= REALM_ATT_COST;
        s.realmAtt[id]++;
        f.add(473, realm(r, 0));
        f.add(575, new GameServer.Out());
    }

    /** A realm attribute's cap: REALM_ATT_MAX for each stage passed and the first. */
    private static int cap(State s) {
        return REALM_ATT_MAX * (1 + s.realmID * REALM_STAGES + s.realmLevel);
    }

    /** 475: no fields. A full stage's challenge: a fight with its guardian (Combat, 193). */
    private void challenge(GameServer.Role r, GameServer.Frames f) throws IOException {
        State s = state(r);
        if (s.realmExp < REALM_EXP) {
            f.error((byte) 3, "境界经验未满");
            return;
        }
        s.challenging = true;
        server.combat.fight(r, f, GUARDIAN, 1 + s.realmID * REALM_STAGES + s.realmLevel);
    }

    /**
     * The end of a role's fight (Combat, 51): a realm challenge won spends the stage's exp and
     * passes it (the last stage of a realm opens the next realm); the realm comes anew (473).
     */
    void fightOver(GameServer.Role r, boolean won, GameServer.Frames f) throws IOException {
        State s = state(r);
        if (!s.challenging) {
            return;
        }
        s.challenging = false;
        if (won) {
            s.realmExp -= REALM_EXP;
            s.realmLevel = (s.realmLevel + 1) % REALM_STAGES;
            s.realmID += s.realmLevel == 0 ? 1 : 0;
            f.add(473, realm(r, 0));
        }
    }
}
