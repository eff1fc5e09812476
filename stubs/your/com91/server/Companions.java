/*
 * A plain stand-in for the game's server, not the server itself: companions: pets, mechas, immortals, the pet zoo, mercenaries.
 * Reached from GameServer's dispatch; every reply is built from the request and the stand-in's
 * state, fields in the order the client's handler reads them.
 */
package your.com91.server;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Companions extends GameServer.Area {
    /** Pet slots open when a role starts, and how many there are (15: fuzhuMonsterBagMax). */
    static final int START_SLOTS = 4;
    static final int MAX_SLOTS = 8;

    /** A role's companions: its pets and mechas (one list, as the client keeps them). */
    static final class State {
        final List<GameServer.Monster> pets = new ArrayList<>();
        int fighting = -1;
        int following = -1;
        int slots = START_SLOTS;
        int nextIndex = 1;
        /** The mecha that fights in battles (参战), -1 for none. */
        int battle = -1;
        /** Handbook entries the role has activated (monster ids). */
        final List<Integer> activated = new ArrayList<>();
        /** Immortals (神仙), each altar's draws today and minutes until it is free again. */
        final List<GameServer.Monster> immortals = new ArrayList<>();
        final int[] draws = new int[ALTARS.length];
        final int[] rest = {0, 0, REST};
        /** The immortals' formation: three places holding an index or -1. */
        final int[] formation = {-1, -1, -1};
        int xianyuan;
        /** The immortal that 515 chose to evolve. */
        int evolving = -1;
        /** Whether the Tamer has handed the role its gifts (first talk). */
        boolean gifts;
        /** Each pet's trained aptitudes (644) waiting to be kept (645), by pet index. */
        final Map<Integer, int[]> trained = new HashMap<>();
        /** Each pet's souls (精魄, by pet index), four at most. */
        final Map<Integer, List<Items.Item>> souls = new HashMap<>();
        /** Each pet's engravings (纹, by pet index): three places, null where empty. */
        final Map<Integer, Items.Item[]> engravings = new HashMap<>();
        /** Each learnt skill's exp (by pet or immortal index and skill id, "index:skill"). */
        final Map<String, Integer> skillExp = new HashMap<>();
        /** Mercenaries hired: player id of the role hired, minutes left. */
        final Map<Integer, Integer> hired = new HashMap<>();
    }

    /** The draw altars (509): immortal kind (monster id), price in coins, free draws a day; their level icons. */
    static final int[][] ALTARS = {{101, 20, 1}, {102, 60, 3}, {103, 500, 0}};
    static final byte[][] ALTAR_LEVELS = {{0, 1}, {1, 2}, {2, 3}};
    static final String[] KINDS = {"Crane", "Fox", "Dragon"};
    /** The attribute ids an immortal's record carries (the evolution screen shows them). */
    static final int[] IMMORTAL_ATTS = {100, 101, 102, 106, 107, 109, 110};
    /** Minutes an altar rests once its free draws are used. */
    static final int REST = 1440;
    private final java.util.Random dice = new java.util.Random();

    /** The handbook's kinds of pet: monster id, name, handbook tab (0-3), the item and count that activate it. */
    static final int[][] SPECIES = {{1, 0, Items.CRYSTAL, 2}, {2, 0, Items.RUBY, 5}, {3, 1, Items.STONE, 3}};
    static final String[] SPECIES_NAMES = {"Slime", "Sprite", "Golem"};
    /** A pet's aptitudes (the info tab lists 13) and the highest value of each. */
    static final int APTITUDES = 13;
    static final int MAX_APTITUDE = 30;

    private final Map<Integer, State> states = new HashMap<>();

    /** A pet left in another role's zoo: its owner, the pet, minutes it stays. */
    static final class Stay {
        GameServer.Role owner;
        GameServer.Monster pet;
        int minutes = ZOO_MINUTES;
    }

    /** Each role's zoo (动物园): level, exp, and its places, null where empty. */
    static final class Zoo {
        int level = 1;
        int exp;
        final Stay[] places = new Stay[ZOO_SIZE];
    }

    static final int ZOO_SIZE = 4;
    static final int ZOO_MINUTES = 480;
    private final Map<Integer, Zoo> zoos = new HashMap<>();

    /** A mercenary's hire: minutes it serves, and its price in money per level of the one hired. */
    static final int HIRE_MINUTES = 60;
    static final int HIRE_PRICE = 10;

    Companions(GameServer server) {
        super(server);
        World w = server.world;
        World.Script mechas = w.script().ui("机甲2");
        World.Script hire = w.script().event(100);
        World.Script offered = w.script().serverEvent(this::offerMercenaries);
        // 上交机甲: event 98 (x, y: the scripts after a pick and after none; the kind asked for) opens the
        // mecha list to pick one of that kind; the pick asks for the first script, whose server event takes it
        World.Script handedIn = w.script().serverEvent(this::handIn); // 36 ends the event (a say after it is skipped)
        World.Script handIn = w.script().event(98, handedIn.id, w.script().say("Keep it, then.").id, HAND_IN_KIND);
        w.npc("Tamer", StubWorld.NPC_MODELS[0], StubWorld.START_MAP, StubWorld.NPC_PLACES[4][0],
                StubWorld.NPC_PLACES[4][1], w.script().serverEvent(this::gifts).say("Mechas, mercenaries and pets: I keep them all.")
                        .choose("What do you need?", "上交机甲", handIn, "机甲", mechas, "雇佣兵", hire, "随从", offered, "动物园",
                                w.script().serverEvent(this::openZoo), "灵兽炼化",
                                w.script().serverEvent((r, f) -> f.add(576, new GameServer.Out()))));
    }

    /**
     * The Tamer's first talk: Evolve Crystals (机甲进化), engravings (a pet's 纹), Training Pills, a
     * soul, a snack, an immortal's and a pet's skill books.
     */
    private void gifts(GameServer.Role r, GameServer.Frames f) throws IOException {
        State s = state(r);
        if (!s.gifts) {
            s.gifts = true;
            server.items.give(r, EVOLVE_CRYSTAL, 2);
            server.items.give(r, ENGRAVINGS[0], 1);
            server.items.give(r, ENGRAVINGS[0], 1);
            server.items.give(r, ENGRAVINGS[0], 1); // the third for 吞噬白装 (653)
            server.items.give(r, TRAINING_PILL, 10);
            server.items.give(r, SOUL, 1);
            server.items.give(r, PET_SNACK, 1);
            server.items.give(r, SKILL_BOOK, 1);
            server.items.give(r, SKILL_BOOK, 1); // the second feeds the learnt skill (668)
            server.items.give(r, PET_BOOK, 1);
            server.items.give(r, PET_BOOK, 1);
            server.items.give(r, PET_BOOK, 1); // the third is chosen beside it, then put back (666)
        }
    }

    /** The role's companions, made on first use: two pets and a mecha. */
    State state(GameServer.Role r) {
        State s = states.get(r.playerID);
        if (s == null) {
            s = new State();
            states.put(r.playerID, s);
            add(s, "Lucky", 1, 3, "Pet");
            add(s, "Nimbus", 2, 2, "Pet");
            add(s, "Iron Ox", 3, 4, "Mecha").hurt = 60; // back from a fight
            immortal(s, 0, 2);
        }
        return s;
    }

    private static GameServer.Monster add(State s, String name, int monsterID, int level, String kind) {
        GameServer.Monster m = new GameServer.Monster();
        m.indexID = s.nextIndex++;
        m.name = name;
        m.monsterID = monsterID;
        m.level = level;
        m.kind = kind;
        m.model = StubWorld.NPC_MODELS[0];
        m.shouming = 100;
        m.zhongcheng = 80;
        m.carryLevel = 1;
        m.peiyang = TRAININGS;
        m.zizhi = new int[APTITUDES][];
        for (int i = 0; i < APTITUDES; i++) {
            m.zizhi[i] = new int[] {i, 8 + (i + level) % 7};
        }
        s.pets.add(m);
        return m;
    }

    /** A new immortal of an altar's kind. */
    private static GameServer.Monster immortal(State s, int altar, int level) {
        GameServer.Monster m = new GameServer.Monster();
        m.indexID = s.nextIndex++;
        m.monsterID = ALTARS[altar][0];
        m.name = KINDS[altar];
        m.shenxian = KINDS[altar] + "仙";
        m.level = level;
        m.model = StubWorld.NPC_MODELS[0];
        m.kind = "Immortal";
        m.nextColorExp = 100;
        m.attIds = IMMORTAL_ATTS;
        s.immortals.add(m);
        return m;
    }

    private static GameServer.Monster find(State s, int indexID) {
        return find(s.pets, indexID);
    }

    /** A pet or an immortal (their indexes are one sequence). */
    private static GameServer.Monster companion(State s, int indexID) {
        return find(s, indexID) != null ? find(s, indexID) : find(s.immortals, indexID);
    }

    private static GameServer.Monster find(List<GameServer.Monster> list, int indexID) {
        for (GameServer.Monster m : list) {
            if (m.indexID == indexID) {
                return m;
            }
        }
        return null;
    }

    /** The pets in reply 19: each with its equipment, as readMonsterHaveItem reads it. */
    void pets(GameServer.Out p, GameServer.Role r) throws IOException {
        State s = state(r);
        p.writeInt(s.pets.size());
        for (GameServer.Monster m : s.pets) {
            p.writeInt(-1); // no weapon (and no armour types)
            for (Items.Item it : engravings(s, m)) {
                p.writeInt(it == null ? -1 : 1);
                if (it != null) {
                    server.items.write(p, it, r);
                }
            }
            GameServer.record(p, m);
        }
    }

    /** What the Tamer pays for a mecha handed in (上交机甲), and the kind he asks for (the client lets only it be picked). */
    static final int HAND_IN_PRICE = 100;
    static final int HAND_IN_KIND = 2;

    /**
     * The mecha picked (event 98) is handed in: no request names the pick (the client keeps its
     * selBackMonsterIndex), so one of the kind asked for leaves the list; 36 (the client drops the
     * one it picked), the price (30).
     */
    private void handIn(GameServer.Role r, GameServer.Frames f) throws IOException {
        State s = state(r);
        GameServer.Monster mecha = null;
        for (GameServer.Monster m : s.pets) {
            mecha = mecha == null && m.monsterID == HAND_IN_KIND ? m : mecha;
        }
        if (mecha == null || s.pets.size() == 1) {
            f.error((byte) 3, "没有可以上交的机甲");
            return;
        }
        s.pets.remove(mecha);
        s.following = s.following == mecha.indexID ? -1 : s.following;
        f.add(36, new GameServer.Out());
        server.world.pay(r, f, HAND_IN_PRICE);
    }

    /** Open pet slots (reply 19's helper-monster bag count). */
    int slots(GameServer.Role r) {
        return state(r).slots;
    }

    @Override
    void enter(GameServer.Role r, GameServer.Frames f) throws IOException {
        State s = state(r);
        f.add(405, index(s.fighting));
        GameServer.Out open = new GameServer.Out(); // 543: the item that opens each pet slot
        open.writeByte(MAX_SLOTS);
        for (int i = 0; i < MAX_SLOTS; i++) {
            open.writeInt(Items.CRYSTAL);
        }
        f.add(543, open);
        GameServer.Out xian = new GameServer.Out(); // 508: the immortals
        xian.writeInt(s.immortals.size());
        for (GameServer.Monster m : s.immortals) {
            GameServer.record(xian, m);
        }
        f.add(508, xian);
        if (s.following != -1) { // the client starts with none following
            f.add(483, index(s.following));
        }
    }

    private static GameServer.Out index(int i) throws IOException {
        GameServer.Out p = new GameServer.Out();
        p.writeInt(i);
        return p;
    }

    @Override
    boolean serve(GameServer.Msg m, GameServer.Frames f) throws IOException {
        GameServer.Role r = server.ownRole(m);
        if (r == null) {
            return false;
        }
        State s = state(r);
        switch (m.id) {
            case 406:
                setFighting(m, s, f);
                return true;
            case 482:
                setFollowing(m, s, f);
                return true;
            case 115:
                rename(m, s, f);
                return true;
            case 36:
                release(m, s, f);
                return true;
            case 651:
                releaseHint(m, s, f);
                return true;
            case 204:
                setBattle(m, s, f);
                return true;
            case 544:
                openSlot(r, s, f);
                return true;
            case 476:
                fusionCost(m, s, f);
                return true;
            case 477:
                fuse(m, r, s, f);
                return true;
            case 179:
                heal(m, r, s, f);
                return true;
            case 93:
                evolve(m, r, s, f);
                return true;
            case 408:
            case 409:
                engrave(m, r, s, f);
                return true;
            case 479:
            case 653:
                devour(m, r, s, f);
                return true;
            case 578:
            case 579:
                soul(m, r, s, f);
                return true;
            case 664:
                learnBook(m, r, s, f);
                return true;
            case 587:
            case 665:
            case 666:
            case 668:
                learnt(m, r, s, f);
                return true;
            case 669:
                openSkillSlot(m, r, s, f);
                return true;
            case 644:
                train(m, r, s, f);
                return true;
            case 645:
                keepTraining(m, s, f);
                return true;
            case 407:
                sacrifice(m, s, f);
                return true;
            case 646:
                maxAptitudes(m, f);
                return true;
            case 472:
                handbook(m, s, f);
                return true;
            case 478:
                activate(m, r, s, f);
                return true;
            case 198:
                skills(m, f);
                return true;
            case 245:
                mercenaries(m, r, s, f);
                return true;
            case 414:
                f.add(414, zooList(r));
                return true;
            case 415:
                petStays(r, s, f);
                return true;
            case 416:
                leaveInZoo(m, r, s, f);
                return true;
            case 417:
                driveAway(m, r, f);
                return true;
            case 418:
                takeBack(m, r, f);
                return true;
            case 73:
                petInfo(m, f);
                return true;
            case 246:
                hireMercenary(m, r, s, f);
                return true;
            case 509:
                altars(s, f);
                return true;
            case 507:
            case 510:
                draw(m, r, s, f);
                return true;
            case 546:
                immortalList(s, f);
                return true;
            case 511:
                immortalFight(m, s, f);
                return true;
            case 518:
            case 519:
                places(m, s, f);
                return true;
            case 512:
                xianyuanIntro(m, s, f);
                return true;
            case 513:
                sendAway(m, s, f);
                return true;
            case 514:
                xianyuanPoints(s, f);
                return true;
            case 515:
                evolutionList(m, s, f);
                return true;
            case 516:
                evolve(m, s, f);
                return true;
            default:
                return false;
        }
    }

    /** 406: i32 pet index, -1 to call the fighting pet back. Replies 406, then 405 the index. */
    private void setFighting(GameServer.Msg m, State s, GameServer.Frames f) throws IOException {
        int index = m.readInt();
        if (index != -1 && find(s, index) == null) {
            f.error((byte) 3, "没有这只宠物");
            return;
        }
        s.fighting = index;
        f.add(406, new GameServer.Out());
        f.add(405, index(index));
    }

    /** 482: i32 pet index. Toggles it following the hero: 482 the flag and a hint, 483 the index. */
    private void setFollowing(GameServer.Msg m, State s, GameServer.Frames f) throws IOException {
        GameServer.Monster pet = find(s, m.readInt());
        if (pet == null) {
            f.error((byte) 3, "没有这只宠物");
            return;
        }
        boolean follow = s.following != pet.indexID;
        s.following = follow ? pet.indexID : -1;
        GameServer.Out p = new GameServer.Out();
        p.writeByte(follow ? 1 : 0);
        p.writeUTF(follow ? pet.name + "跟随你了" : pet.name + "不再跟随");
        f.add(482, p);
        f.add(483, index(s.following));
    }

    /** 115: i32 pet index, utf name. An empty or too long name is refused. The reply reads nothing. */
    private void rename(GameServer.Msg m, State s, GameServer.Frames f) throws IOException {
        GameServer.Monster pet = find(s, m.readInt());
        String name = m.readUTF().trim();
        if (pet == null || name.isEmpty() || name.length() > 8) {
            f.error((byte) 3, pet == null ? "没有这只宠物" : "名字不能为空或超过8个字");
            return;
        }
        pet.name = name;
        f.add(115, new GameServer.Out());
    }

    /** 36: i32 pet index. Releases the pet (not the fighting one); the reply reads nothing. */
    private void release(GameServer.Msg m, State s, GameServer.Frames f) throws IOException {
        GameServer.Monster pet = find(s, m.readInt());
        if (pet == null || pet.indexID == s.fighting) {
            f.error((byte) 3, pet == null ? "没有这只宠物" : "出战的宠物不能放生");
            return;
        }
        s.pets.remove(pet);
        if (s.following == pet.indexID) {
            s.following = -1;
        }
        f.add(36, new GameServer.Out());
    }

    /** 651: i32 pet index. The question the client asks before releasing it (yes/no hint). */
    private void releaseHint(GameServer.Msg m, State s, GameServer.Frames f) throws IOException {
        GameServer.Monster pet = find(s, m.readInt());
        if (pet == null || pet.indexID == s.fighting) {
            f.error((byte) 3, pet == null ? "没有这只宠物" : "出战的宠物不能放生");
            return;
        }
        GameServer.Out p = new GameServer.Out();
        p.writeUTF("放生" + pet.name + "（" + pet.level + "级）后将不会回来，确定放生吗？");
        f.add(651, p);
    }

    /**
     * 407: i32 pet index, i32 index of the pet given up. The given pet's level and aptitudes go
     * into the first; the reply is the first's record, and the client drops the given one.
     */
    private void sacrifice(GameServer.Msg m, State s, GameServer.Frames f) throws IOException {
        GameServer.Monster pet = find(s, m.readInt());
        GameServer.Monster given = find(s, m.readInt());
        if (pet == null || given == null || given == pet || given.indexID == s.fighting) {
            f.error((byte) 3, "不能祭献这只宠物");
            return;
        }
        s.pets.remove(given);
        pet.level += given.level;
        for (int i = 0; i < pet.zizhi.length; i++) {
            pet.zizhi[i][1] = Math.min(MAX_APTITUDE, pet.zizhi[i][1] + given.zizhi[i][1] / 4);
        }
        GameServer.Out p = new GameServer.Out();
        GameServer.record(p, pet);
        f.add(407, p);
    }

    /** The engraving item of each of a pet's three places (the client's item types 43, 47, 48). */
    static final int[] ENGRAVINGS = {43000, 47000, 48000};

    private static Items.Item[] engravings(State s, GameServer.Monster pet) {
        return s.engravings.computeIfAbsent(pet.indexID, i -> new Items.Item[ENGRAVINGS.length]);
    }

    /**
     * 408: i32 pet, i32 bag item, i8 place: the engraving goes on (one there goes back to the bag);
     * 409: i32 pet, i8 place: it comes off to the bag. The pet's record, then 1 when one went back.
     */
    private void engrave(GameServer.Msg m, GameServer.Role r, State s, GameServer.Frames f) throws IOException {
        GameServer.Monster pet = find(s, m.readInt());
        Items.Item it = m.id == 408 ? server.items.find(r, m.readInt()) : null;
        int place = m.readByte();
        if (pet == null || place < 0 || place >= ENGRAVINGS.length
                || (m.id == 408 && (it == null || it.itemID / 1000 != ENGRAVINGS[place] / 1000))) {
            f.error((byte) 3, "不能装备这个雕纹");
            return;
        }
        Items.Item[] places = engravings(s, pet);
        Items.Item old = places[place];
        if (it != null) {
            server.items.bag(r).items.remove(it);
        }
        if (old != null) {
            server.items.bag(r).items.add(old);
        }
        places[place] = it;
        GameServer.Out p = new GameServer.Out();
        GameServer.record(p, pet);
        p.writeByte(old == null ? 0 : 1);
        f.add(m.id, p);
    }

    /**
     * 479: i32 bag item, i32 pet, i32 engraving: the engraving devours the item; 653: i32 pet,
     * i32 engraving, i8 quality: it devours every bag engraving of its place's type of that quality.
     * Each item devoured adds its attack and 1 to the engraving's and leaves the bag; the engraving,
     * then a hint. (No 28: its goBack after the reply's own would close the pet screen.)
     */
    private void devour(GameServer.Msg m, GameServer.Role r, State s, GameServer.Frames f) throws IOException {
        Items.Item food = m.id == 479 ? server.items.find(r, m.readInt()) : null;
        GameServer.Monster pet = find(s, m.readInt());
        int index = m.readInt();
        Items.Item engraving = null;
        for (Items.Item it : pet == null ? new Items.Item[0] : engravings(s, pet)) {
            engraving = it != null && it.index == index ? it : engraving;
        }
        List<Items.Item> eaten = new ArrayList<>();
        if (food != null) {
            eaten.add(food);
        } else if (m.id == 653 && engraving != null) {
            byte quality = m.readByte();
            for (Items.Item it : server.items.bag(r).items) {
                if (it.itemID / 1000 == engraving.itemID / 1000 && it.quality == quality) {
                    eaten.add(it);
                }
            }
        }
        if (engraving == null || eaten.isEmpty()) {
            f.error((byte) 3, engraving == null ? "没有这个雕纹" : "没有可吞噬的物品");
            return;
        }
        for (Items.Item it : eaten) {
            server.items.bag(r).items.remove(it);
            used(it, f);
            engraving.minAtt += it.minAtt + 1;
            engraving.maxAtt += it.maxAtt + 1;
        }
        GameServer.Out p = new GameServer.Out();
        server.items.write(p, engraving, r);
        p.writeUTF("雕纹吞噬了" + eaten.size() + "件物品，攻击" + engraving.minAtt + "-" + engraving.maxAtt);
        f.add(m.id, p);
    }

    /** The training pill (培养丹) the aptitude training (647) uses, and the trainings a pet has. */
    static final int TRAINING_PILL = 45002;
    static final int TRAININGS = 20;
    static final int TRAINED = 5;

    /**
     * 644: i8 times (1 or 10), i32 pet. Uses a pill a time: each of the five body aptitudes (体质,
     * 力量, 智力, 敏捷, 元气: the screen's rows) rolled again by up to 2 either way for each. The new values wait for 645 (which
     * uses one of the pet's trainings, so one must be left); the pills left (27, or 232 when used up); the reply: each
     * aptitude's id, new and old value, then 1 (back from the wait).
     */
    private void train(GameServer.Msg m, GameServer.Role r, State s, GameServer.Frames f) throws IOException {
        int times = m.readByte();
        GameServer.Monster pet = find(s, m.readInt());
        Items.Item pills = null;
        for (Items.Item it : server.items.bag(r).items) {
            pills = it.itemID == TRAINING_PILL ? it : pills;
        }
        if (pet == null || times < 1 || pet.peiyang < 1 || pills == null || pills.count < times) {
            f.error((byte) 3, pet == null ? "没有这只宠物" : pet.peiyang < 1 ? "培养次数不足" : "培养丹不足");
            return;
        }
        pills.count -= times;
        if (pills.count == 0) {
            server.items.bag(r).items.remove(pills);
        }
        server.items.restack(r, pills);
        int[] rolled = new int[TRAINED];
        GameServer.Out p = new GameServer.Out();
        p.writeByte(TRAINED);
        for (int i = 0; i < TRAINED; i++) {
            rolled[i] = pet.zizhi[i][1];
            for (int t = 0; t < times; t++) {
                rolled[i] = Math.max(1, Math.min(MAX_APTITUDE, rolled[i] + dice.nextInt(5) - 2));
            }
            p.writeInt(pet.zizhi[i][0]);
            p.writeInt(rolled[i]);
            p.writeInt(pet.zizhi[i][1]);
        }
        p.writeByte(1);
        s.trained.put(pet.indexID, rolled);
        f.add(644, p);
    }

    /** 645: i32 pet. Keeps its trained aptitudes for one of its trainings: the trainings left (647), a hint. */
    private void keepTraining(GameServer.Msg m, State s, GameServer.Frames f) throws IOException {
        GameServer.Monster pet = find(s, m.readInt());
        int[] rolled = pet == null ? null : s.trained.remove(pet.indexID);
        if (rolled == null) {
            f.error((byte) 3, "没有培养结果");
            return;
        }
        for (int i = 0; i < TRAINED; i++) {
            pet.zizhi[i][1] = rolled[i];
        }
        pet.peiyang--;
        GameServer.Out left = index(pet.indexID);
        left.writeInt(pet.peiyang);
        f.add(647, left);
        GameServer.Out p = new GameServer.Out();
        p.writeUTF("培养结果已保留");
        f.add(645, p);
    }

    /** The pets' item (the pet screen's 道具 lists it, Items marks it isMonsterCanUse) and the exp it gives. */
    static final int PET_SNACK = 49000;
    static final int SNACK_EXP = 300;

    static boolean petFood(int itemID) {
        return itemID == PET_SNACK;
    }

    /**
     * 75 (Items hands a pet's item over): the pet takes a snack and its exp (levels up as the exp
     * reaches 100 a level). Writes the reply: 1, the pet's index and record, then the hint; or
     * returns the refusal.
     */
    String feed(GameServer.Role r, Items.Item it, int monster, GameServer.Out p) throws IOException {
        GameServer.Monster pet = find(state(r), monster);
        if (pet == null) {
            return "没有这只宠物";
        }
        server.items.take(r, it.index, 1);
        pet.exp += SNACK_EXP;
        while (pet.exp >= 100L * pet.level) {
            pet.exp -= 100L * pet.level;
            pet.level++;
        }
        p.writeByte(1);
        p.writeInt(pet.indexID);
        GameServer.record(p, pet);
        p.writeInt(0);
        p.writeUTF(pet.name + "吃下了宠物零食，等级" + pet.level);
        return null;
    }

    /** The soul item (精魄: the items Items marks as souls, kept apart in the client's second bag). */
    static final int SOUL = 44000;
    static final int SOULS = 4;

    static boolean soul(int itemID) {
        return itemID / 1000 == SOUL / 1000;
    }

    /**
     * 578: i32 bag item, i32 pet: the soul goes into the pet; 579: i32 soul, i32 pet: it comes out to
     * the bag. The reply (empty), then the pet's record with its souls (340).
     */
    private void soul(GameServer.Msg m, GameServer.Role r, State s, GameServer.Frames f) throws IOException {
        int index = m.readInt();
        GameServer.Monster pet = find(s, m.readInt());
        List<Items.Item> held = pet == null ? null : s.souls.computeIfAbsent(pet.indexID, i -> new ArrayList<>());
        Items.Item it = held == null ? null : m.id == 578 ? server.items.find(r, index) : null;
        for (Items.Item h : held == null || m.id == 578 ? List.<Items.Item>of() : held) {
            it = h.index == index ? h : it;
        }
        if (it == null || !soul(it.itemID) || (m.id == 578 && held.size() >= SOULS)) {
            f.error((byte) 3, it == null ? "没有这个精魄" : "精魄栏已满");
            return;
        }
        (m.id == 578 ? server.items.bag(r).items : held).remove(it);
        (m.id == 578 ? held : server.items.bag(r).items).add(it);
        List<byte[]> written = new ArrayList<>();
        for (Items.Item h : held) {
            GameServer.Out p = new GameServer.Out();
            server.items.write(p, h, r);
            written.add(p.bytes());
        }
        pet.souls = written;
        f.add(m.id, new GameServer.Out());
        GameServer.Out record = index(pet.indexID);
        GameServer.record(record, pet);
        f.add(340, record);
    }

    /** An immortal's skill book (the client's item type 39), a pet's (type 46: state 400 lists them), the skill one teaches. */
    static final int SKILL_BOOK = 39000;
    static final int PET_BOOK = 46000;
    static final int BOOK_SKILL = 1;

    /** The kind of skill book a pet or an immortal learns. */
    private static int bookOf(State s, GameServer.Monster c) {
        return s.pets.contains(c) ? PET_BOOK : SKILL_BOOK;
    }

    /**
     * 664: i32 pet or immortal, i32 bag item. The book is used up in an open skill-book slot: it
     * learns the book's skill. A hint, then its record (340).
     */
    private void learnBook(GameServer.Msg m, GameServer.Role r, State s, GameServer.Frames f) throws IOException {
        GameServer.Monster c = companion(s, m.readInt());
        Items.Item book = server.items.find(r, m.readInt());
        if (c == null || book == null || book.itemID / 1000 != bookOf(s, c) / 1000 || c.bookSkills.length >= c.tecBooks) {
            f.error((byte) 3, c == null || book == null ? "没有这本技能书" : "没有空的技能书栏位");
            return;
        }
        server.items.take(r, book.index, 1);
        used(book, f);
        int id = BOOK_SKILL + c.bookSkills.length;
        c.bookSkills = java.util.Arrays.copyOf(c.bookSkills, c.bookSkills.length + 1);
        c.bookSkills[c.bookSkills.length - 1] = id;
        c.skills = java.util.Arrays.copyOf(c.skills, c.skills.length + 1);
        c.skills[c.skills.length - 1] = new int[] {id, 1, 2, 10, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        GameServer.Out p = new GameServer.Out();
        p.writeUTF(c.name + "学会了技能" + id);
        f.add(664, p);
        GameServer.Out record = index(c.indexID);
        GameServer.record(record, c);
        f.add(340, record);
    }

    /** The exp a skill book gives a learnt skill (668), and the exp a skill needs a level. */
    static final int BOOK_EXP = 60;
    static final int SKILL_LEVEL_EXP = 100;

    /** The learnt skill's row (id, level, ...) in the pet's or immortal's record, or null. */
    private static int[] bookSkill(GameServer.Monster c, int id) {
        for (int k = 0; c != null && k < c.skills.length; k++) {
            for (int b : c.bookSkills) {
                if (b == id && c.skills[k][0] == id) {
                    return c.skills[k];
                }
            }
        }
        return null;
    }

    /** A learnt skill: its screen (587), taking it off (665), its exp (666, 668). */
    private void learnt(GameServer.Msg m, GameServer.Role r, State s, GameServer.Frames f) throws IOException {
        if (m.id == 587) {
            skillIntro(m, s, f);
        } else if (m.id == 665) {
            takeOffBook(m, r, s, f);
        } else {
            bookExp(m, r, s, f);
        }
    }

    /** 587: i32 skill, i32 level. The skill's intro and name (the skill screen, isW 2), from the pet or immortal that learnt it. */
    private void skillIntro(GameServer.Msg m, State s, GameServer.Frames f) throws IOException {
        int id = m.readInt();
        int level = m.readInt();
        String intro = "等级" + level;
        for (List<GameServer.Monster> list : List.of(s.pets, s.immortals)) {
            for (GameServer.Monster c : list) {
                if (bookSkill(c, id) != null) {
                    intro = c.name + "由技能书习得，等级" + level + "，经验" + s.skillExp.getOrDefault(c.indexID + ":" + id, 0)
                            + "/" + SKILL_LEVEL_EXP * level + "。可摘除（技能书回到背包）或以技能书强化。";
                }
            }
        }
        GameServer.Out p = new GameServer.Out();
        p.writeUTF(intro);
        p.writeUTF("技能" + id);
        f.add(587, p);
    }

    /** 665: i32 pet or immortal, i32 skill. The learnt skill is taken off, its book back in the bag: a hint, the record (340). */
    private void takeOffBook(GameServer.Msg m, GameServer.Role r, State s, GameServer.Frames f) throws IOException {
        GameServer.Monster c = companion(s, m.readInt());
        int id = m.readInt();
        int[] row = bookSkill(c, id);
        if (row == null || server.items.give(r, bookOf(s, c), 1) == null) {
            f.error((byte) 3, row == null ? "没有这个技能" : "背包已满");
            return;
        }
        c.bookSkills = java.util.Arrays.stream(c.bookSkills).filter(b -> b != id).toArray();
        c.skills = java.util.Arrays.stream(c.skills).filter(k -> k != row).toArray(int[][]::new);
        s.skillExp.remove(c.indexID + ":" + id);
        GameServer.Out p = new GameServer.Out();
        p.writeUTF(c.name + "摘除了技能" + id + "，技能书回到背包");
        f.add(665, p);
        GameServer.Out record = index(c.indexID);
        GameServer.record(record, c);
        f.add(340, record);
    }

    /**
     * 666: i32 pet or immortal, i32 skill: the skill's level, exp, next level's exp, this and the next
     * level's intro, then the bag's skill books and the exp each gives. 668: the same, then i8
     * count and i32 bag items: the books are used up for exp (a level up at 100 a level); a hint
     * and the record (340), after which the client asks 666 again.
     */
    private void bookExp(GameServer.Msg m, GameServer.Role r, State s, GameServer.Frames f) throws IOException {
        GameServer.Monster c = companion(s, m.readInt());
        int id = m.readInt();
        int[] row = bookSkill(c, id);
        if (row == null) {
            f.error((byte) 3, "没有这个技能");
            return;
        }
        String key = c.indexID + ":" + id;
        GameServer.Out p = new GameServer.Out();
        if (m.id == 668) {
            int fed = 0;
            for (int n = m.readByte(); n > 0; n--) {
                Items.Item book = server.items.find(r, m.readInt());
                if (book != null && book.itemID / 1000 == bookOf(s, c) / 1000 && server.items.take(r, book.index, 1)) {
                    used(book, f);
                    fed++;
                }
            }
            int exp = s.skillExp.getOrDefault(key, 0) + fed * BOOK_EXP;
            while (exp >= SKILL_LEVEL_EXP * row[1]) {
                exp -= SKILL_LEVEL_EXP * row[1]++;
            }
            s.skillExp.put(key, exp);
            p.writeUTF("技能" + id + "吸收了" + fed + "本技能书，等级" + row[1]);
            f.add(668, p);
            GameServer.Out record = index(c.indexID);
            GameServer.record(record, c);
            f.add(340, record);
            return;
        }
        p.writeInt(row[1]);
        p.writeInt(s.skillExp.getOrDefault(key, 0));
        p.writeInt(SKILL_LEVEL_EXP * row[1]);
        p.writeUTF("等级" + row[1] + "：伤害+" + 10 * row[1] + "%");
        p.writeUTF("等级" + (row[1] + 1) + "：伤害+" + 10 * (row[1] + 1) + "%");
        List<Items.Item> books = new ArrayList<>();
        for (Items.Item it : server.items.bag(r).items) {
            if (it.itemID / 1000 == bookOf(s, c) / 1000) {
                books.add(it);
            }
        }
        p.writeByte(1); // read2DArray: rows (bag item, exp)
        p.writeByte(books.size());
        p.writeByte(books.isEmpty() ? 0 : 2);
        for (Items.Item it : books) {
            p.writeInt(it.index);
            p.writeInt(BOOK_EXP);
        }
        f.add(666, p);
    }

    /** 232: an item used up (a book, an engraving devoured) leaves the client's bag (index, no hint, all of it, count 0). */
    private static void used(Items.Item it, GameServer.Frames f) throws IOException {
        GameServer.Out p = index(it.index);
        p.writeByte(0);
        p.writeByte(1);
        p.writeShort(0);
        f.add(232, p);
    }

    /** A skill-book slot's price (reply 15 names it) and the slots a pet or an immortal can open. */
    static final int SKILL_SLOT_PRICE = 50;
    static final int SKILL_SLOTS = 4;

    /** 669: i32 pet or immortal. Opens its next skill-book slot for money (30): a hint, its record (340). */
    private void openSkillSlot(GameServer.Msg m, GameServer.Role r, State s, GameServer.Frames f) throws IOException {
        int index = m.readInt();
        GameServer.Monster c = companion(s, index);
        String refused = c == null ? "没有这只宠物" : c.tecBooks >= SKILL_SLOTS ? "技能书栏位已全部解锁"
                : server.items.pay(r, SKILL_SLOT_PRICE);
        if (refused != null) {
            f.error((byte) 3, refused);
            return;
        }
        c.tecBooks++;
        GameServer.Out p = new GameServer.Out();
        p.writeUTF("解锁成功：技能书栏位" + c.tecBooks + "个");
        f.add(669, p);
        GameServer.Out record = index(c.indexID);
        GameServer.record(record, c);
        f.add(340, record);
    }

    /** 646: i32 monster id. The highest value of each aptitude of that kind of pet. */
    private void maxAptitudes(GameServer.Msg m, GameServer.Frames f) throws IOException {
        m.readInt();
        GameServer.Out p = new GameServer.Out();
        p.writeByte(APTITUDES);
        for (int i = 0; i < APTITUDES; i++) {
            p.writeInt(MAX_APTITUDE);
        }
        f.add(646, p);
    }

    /**
     * 472: i32 monster id (-1: by tab), i32 tab, i32 page (-1: the first), i32 per page. The
     * handbook page: max page, page, entries, the tab shown.
     */
    private void handbook(GameServer.Msg m, State s, GameServer.Frames f) throws IOException {
        int monsterID = m.readInt();
        int tab = m.readInt();
        int page = m.readInt() + 1;
        int perPage = Math.max(1, m.readInt());
        for (int[] sp : SPECIES) {
            tab = sp[0] == monsterID ? sp[1] : tab;
        }
        List<Integer> shown = new ArrayList<>();
        for (int i = 0; i < SPECIES.length; i++) {
            if (SPECIES[i][1] == tab) {
                shown.add(i);
            }
        }
        int from = Math.min(shown.size(), page * perPage);
        int to = Math.min(shown.size(), from + perPage);
        GameServer.Out p = new GameServer.Out();
        p.writeInt(Math.max(1, (shown.size() + perPage - 1) / perPage));
        p.writeInt(page);
        p.writeInt(to - from);
        for (int i : shown.subList(from, to)) {
            species(p, s, i);
        }
        p.writeInt(tab);
        f.add(472, p);
    }

    /** 478: i32 monster id. Activates its handbook entry, taking the items it needs; replies the entry. */
    private void activate(GameServer.Msg m, GameServer.Role r, State s, GameServer.Frames f) throws IOException {
        int monsterID = m.readInt();
        for (int i = 0; i < SPECIES.length; i++) {
            if (SPECIES[i][0] != monsterID) {
                continue;
            }
            if (s.activated.contains(monsterID) || !server.items.takeID(r, SPECIES[i][2], SPECIES[i][3])) {
                f.error((byte) 3, s.activated.contains(monsterID) ? "图鉴已经激活" : "激活条件未达成");
                return;
            }
            s.activated.add(monsterID);
            GameServer.Out p = new GameServer.Out();
            species(p, s, i);
            f.add(478, p);
            return;
        }
        f.error((byte) 3, "没有这个图鉴");
    }

    /** A handbook entry (readTujianInfoObj): id, name, model, no skills, activation, its cost, aptitudes. */
    private static void species(GameServer.Out p, State s, int i) throws IOException {
        p.writeInt(SPECIES[i][0]);
        p.writeUTF(SPECIES_NAMES[i]);
        p.writeUTF(StubWorld.NPC_MODELS[0]);
        p.writeByte(0);
        boolean on = s.activated.contains(SPECIES[i][0]);
        p.writeByte(on ? 1 : 0);
        if (on) {
            p.writeInt(1); // jihuoLev
            array(p, new int[][] {{0, 5 * (i + 1), 0}, {1, 5, 1}}); // attribute, bonus, 1 = per cent
        }
        p.writeByte(1); // needs items
        array(p, new int[][] {{SPECIES[i][2], SPECIES[i][3]}});
        p.writeByte(1);
        p.writeInt(4);
        for (int z = 0; z < 4; z++) {
            p.writeInt(z);
            p.writeInt(MAX_APTITUDE - 5 * i);
        }
    }

    /** A 2D array as read2DArray reads it: a flag, rows, columns, the ints. */
    static void array(GameServer.Out p, int[][] a) throws IOException {
        p.writeByte(1);
        p.writeByte(a.length);
        p.writeByte(a[0].length);
        for (int[] row : a) {
            for (int v : row) {
                p.writeInt(v);
            }
        }
    }

    /**
     * 198: i32 count, (i32 skill, i32 level) each. The skills' names and kinds (getTEC_ARRAY), by
     * skill id (the client reads monsterTecArray[id]): up to the ids asked and the skill books' (a
     * book learnt on the pet screen, 664, is drawn from the table its 纹 tab asked for).
     */
    private void skills(GameServer.Msg m, GameServer.Frames f) throws IOException {
        Map<Integer, Integer> levels = new HashMap<>();
        int count = BOOK_SKILL + SKILL_SLOTS;
        for (int i = m.readInt(); i > 0; i--) {
            int id = m.readInt();
            levels.put(id, m.readInt());
            count = Math.max(count, id + 1);
        }
        GameServer.Out p = new GameServer.Out();
        p.writeInt(count);
        for (int id = 0; id < count; id++) {
            int level = levels.getOrDefault(id, 1);
            p.writeUTF("技能" + id + " Lv" + level);
            p.writeInt(0); // image type, image
            p.writeInt(0);
            p.writeByte(0); // job
            p.writeByte(1); // isZhu, isAttack, isAll
            p.writeByte(1);
            p.writeByte(0);
            p.writeByte(-1); // no equipment kinds
            p.writeByte(1);
            p.writeUTF("Level " + level);
        }
        f.add(198, p);
    }

    /** 509: no fields. The altars: kind, level icons, price, minutes to rest, draws today, free a day. */
    private void altars(State s, GameServer.Frames f) throws IOException {
        GameServer.Out p = new GameServer.Out();
        p.writeInt(ALTARS.length);
        for (int i = 0; i < ALTARS.length; i++) {
            p.writeInt(ALTARS[i][0]);
            p.writeByte(ALTAR_LEVELS[i].length);
            p.write(ALTAR_LEVELS[i]);
            p.writeInt(ALTARS[i][1]);
            p.writeInt(s.rest[i]);
            p.writeByte(s.draws[i]);
            p.writeByte(ALTARS[i][2]);
        }
        f.add(509, p);
    }

    /**
     * 507 (free) / 510 (paid): i32 altar kind. A free draw needs one left today; a paid one takes
     * the price. The altar's immortal joins (507: a hint and its record), 535 the free draws left.
     */
    private void draw(GameServer.Msg m, GameServer.Role r, State s, GameServer.Frames f) throws IOException {
        int kind = m.readInt();
        int a = 0;
        while (a < ALTARS.length && ALTARS[a][0] != kind) {
            a++;
        }
        if (a == ALTARS.length) {
            f.error((byte) 3, "没有这个神坛");
            return;
        }
        if (m.id == 507) {
            if (s.rest[a] > 0 || s.draws[a] >= Math.max(1, ALTARS[a][2])) {
                f.error((byte) 3, "今天的免费次数已用完");
                return;
            }
            s.draws[a]++;
            if (ALTARS[a][2] <= 1) {
                s.rest[a] = REST;
            }
        } else {
            String refusal = server.items.pay(r, ALTARS[a][1]);
            if (refusal != null) {
                f.error((byte) 3, refusal);
                return;
            }
        }
        GameServer.Monster got = immortal(s, a, 1 + dice.nextInt(3));
        GameServer.Out p = new GameServer.Out();
        p.writeUTF("供奉成功，" + got.name + "（" + got.level + "级）来到你身边");
        GameServer.record(p, got);
        f.add(507, p);
        int free = 0;
        for (int i = 0; i < ALTARS.length; i++) {
            free += s.rest[i] > 0 ? 0 : Math.max(0, ALTARS[i][2] - s.draws[i]);
        }
        f.add(535, index(free));
    }

    /** 546: no fields. The immortals in their order, each with whether another of its kind can evolve it. */
    private void immortalList(State s, GameServer.Frames f) throws IOException {
        GameServer.Out p = new GameServer.Out();
        p.writeInt(s.immortals.size());
        for (GameServer.Monster x : s.immortals) {
            p.writeInt(x.indexID);
            p.writeByte(sameKind(s, x).isEmpty() ? 0 : 1);
        }
        f.add(546, p);
    }

    private static List<GameServer.Monster> sameKind(State s, GameServer.Monster x) {
        List<GameServer.Monster> same = new ArrayList<>();
        for (GameServer.Monster o : s.immortals) {
            if (o != x && o.monsterID == x.monsterID) {
                same.add(o);
            }
        }
        return same;
    }

    /** 511: i32 immortal, i8 fight. Puts it in the formation's first free place, or takes it out. */
    private void immortalFight(GameServer.Msg m, State s, GameServer.Frames f) throws IOException {
        GameServer.Monster x = find(s.immortals, m.readInt());
        boolean fight = m.readByte() == 1;
        int place = x == null ? -1 : placeOf(s, fight ? -1 : x.indexID);
        if (x == null || place == -1) {
            f.error((byte) 3, x == null ? "没有这个神仙" : "阵上已经没有空位");
            return;
        }
        s.formation[place] = fight ? x.indexID : -1;
        x.fight = (byte) (fight ? 1 : 0);
        GameServer.Out p = new GameServer.Out();
        p.writeUTF(x.name + (fight ? "已出战" : "已休息"));
        f.add(511, p);
    }

    private static int placeOf(State s, int indexID) {
        for (int i = 0; i < s.formation.length; i++) {
            if (s.formation[i] == indexID) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 518: no fields; 519: i32 immortal in the formation (-1: none), i32 immortal to put in its
     * place. The formation's places, no formation name, the carry limit by level.
     */
    private void places(GameServer.Msg m, State s, GameServer.Frames f) throws IOException {
        if (m.id == 519) {
            int out = m.readInt();
            GameServer.Monster in = find(s.immortals, m.readInt());
            int place = placeOf(s, out);
            if (in == null || place == -1 || placeOf(s, in.indexID) != -1) {
                f.error((byte) 3, "不能这样换位");
                return;
            }
            s.formation[place] = in.indexID;
        }
        GameServer.Out p = new GameServer.Out();
        p.writeByte(1);
        p.writeByte(s.formation.length);
        for (int i : s.formation) {
            p.writeInt(i);
        }
        p.writeByte(0); // no formation
        p.writeByte(1); // carry limit: levels 1-100 carry 3
        p.writeInt(1);
        p.writeInt(100);
        p.writeInt(s.formation.length);
        f.add(m.id, p);
    }

    /** 512: i32 immortal. Its xianyuan (仙缘) text; no relations listed. */
    private void xianyuanIntro(GameServer.Msg m, State s, GameServer.Frames f) throws IOException {
        GameServer.Monster x = find(s.immortals, m.readInt());
        if (x == null) {
            f.error((byte) 3, "没有这个神仙");
            return;
        }
        GameServer.Out p = new GameServer.Out();
        p.writeUTF(x.shenxian + "：与同类神仙结缘可增强属性");
        p.writeByte(0);
        f.add(512, p);
    }

    /** 513: i32 count, i32 immortal each. Sends them away for their xianyuan points (not those in the formation). */
    private void sendAway(GameServer.Msg m, State s, GameServer.Frames f) throws IOException {
        int count = m.readInt();
        List<GameServer.Monster> gone = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            GameServer.Monster x = find(s.immortals, m.readInt());
            if (x == null || placeOf(s, x.indexID) != -1) {
                f.error((byte) 3, "出战的神仙不能送走");
                return;
            }
            gone.add(x);
        }
        int points = 0;
        for (GameServer.Monster x : gone) {
            points += 10 * x.level;
            s.immortals.remove(x);
        }
        s.xianyuan += points;
        GameServer.Out p = new GameServer.Out();
        p.writeUTF("获得仙缘值" + points);
        f.add(513, p);
    }

    /** 514: no fields. Each immortal's xianyuan points, and the role's total as text. */
    private void xianyuanPoints(State s, GameServer.Frames f) throws IOException {
        GameServer.Out p = new GameServer.Out();
        p.writeInt(s.immortals.size());
        for (GameServer.Monster x : s.immortals) {
            p.writeInt(x.indexID);
            p.writeInt(10 * x.level);
        }
        p.writeUTF("当前仙缘值：" + s.xianyuan);
        f.add(514, p);
    }

    /**
     * 515: i32 kind (monster id). The immortals of that kind that can be given up (index, exp),
     * the one they evolve (the highest level), no attribute table.
     */
    private void evolutionList(GameServer.Msg m, State s, GameServer.Frames f) throws IOException {
        int kind = m.readInt();
        GameServer.Monster target = null;
        for (GameServer.Monster x : s.immortals) {
            target = x.monsterID == kind && (target == null || x.level > target.level) ? x : target;
        }
        List<GameServer.Monster> given = target == null ? new ArrayList<>() : sameKind(s, target);
        if (given.isEmpty()) {
            f.error((byte) 3, "没有可以进化的同类神仙");
            return;
        }
        s.evolving = target.indexID;
        GameServer.Out p = new GameServer.Out();
        p.writeByte(given.size());
        for (GameServer.Monster x : given) {
            p.writeInt(x.indexID);
            p.writeInt(100 * x.level);
        }
        p.writeInt(target.indexID);
        p.writeByte(1); // the attributes after one more evolution level: (id, value) rows
        p.writeByte(1);
        p.writeByte(IMMORTAL_ATTS.length);
        p.writeByte(2);
        for (int id : IMMORTAL_ATTS) {
            p.writeInt(id);
            p.writeInt(10 * target.level + 5 * (target.colorLevel + 1));
        }
        f.add(515, p);
    }

    /** 516: i32 immortal given up. Its exp goes to the one 515 chose, whose evolution level rises: its record, a hint. */
    private void evolve(GameServer.Msg m, State s, GameServer.Frames f) throws IOException {
        GameServer.Monster given = find(s.immortals, m.readInt());
        GameServer.Monster target = find(s.immortals, s.evolving);
        if (given == null || target == null || given == target || given.monsterID != target.monsterID
                || placeOf(s, given.indexID) != -1) {
            f.error((byte) 3, "不能用这个神仙进化");
            return;
        }
        s.immortals.remove(given);
        target.colorExp += 100 * given.level;
        while (target.colorExp >= target.nextColorExp) {
            target.colorExp -= target.nextColorExp;
            target.colorLevel++;
        }
        GameServer.Out p = new GameServer.Out();
        GameServer.record(p, target);
        p.writeUTF(target.name + "进化到" + (target.colorLevel + 1) + "级");
        p.writeByte(0);
        f.add(516, p);
    }

    /** The other roles a role may hire, in its level band of ten (band -1: its own level's). */
    private List<GameServer.Role> hireable(GameServer.Role r, int band) {
        List<GameServer.Role> list = new ArrayList<>();
        for (GameServer.Role o : server.roles().values()) {
            if (o != r && o.level / 10 == band) {
                list.add(o);
            }
        }
        return list;
    }

    /**
     * 245: i32 level band (-1: the role's own). The band and the roles in it: ids, name, level,
     * times hired, then minutes left if this role hired it, else minutes, prices and hires.
     */
    private void mercenaries(GameServer.Msg m, GameServer.Role r, State s, GameServer.Frames f) throws IOException {
        int band = m.readInt();
        band = band < 0 ? r.level / 10 : band;
        GameServer.Out p = new GameServer.Out();
        p.writeByte(band);
        List<GameServer.Role> list = hireable(r, band);
        p.writeInt(list.size());
        for (GameServer.Role o : list) {
            p.writeInt(o.userID);
            p.writeInt(o.playerID);
            p.writeUTF(o.name);
            p.writeInt(o.level);
            p.writeInt(hires(o));
            Integer left = s.hired.get(o.playerID);
            p.writeByte(left == null ? 0 : 1);
            if (left != null) {
                p.writeInt(left);
            } else {
                hireTerms(p, o);
            }
        }
        f.add(245, p);
    }

    /** How many roles have hired o. */
    private int hires(GameServer.Role o) {
        int n = 0;
        for (State st : states.values()) {
            n += st.hired.containsKey(o.playerID) ? 1 : 0;
        }
        return n;
    }

    /** Minutes, money, energy and score prices, hires so far, the most hires at once. */
    private void hireTerms(GameServer.Out p, GameServer.Role o) throws IOException {
        p.writeInt(HIRE_MINUTES);
        p.writeInt(HIRE_PRICE * o.level);
        p.writeInt(0);
        p.writeInt(0);
        p.writeInt(hires(o));
        p.writeInt(3);
    }

    /** 246: i32 user, i32 player, utf name. Hires that role for its price in money; the reply names it. */
    private void hireMercenary(GameServer.Msg m, GameServer.Role r, State s, GameServer.Frames f) throws IOException {
        m.readInt();
        GameServer.Role o = server.roles().get(m.readInt());
        if (o == null || o == r || s.hired.containsKey(o.playerID) || hires(o) >= 3) {
            f.error((byte) 3, o == null || o == r ? "没有这个雇佣兵" : "不能再雇佣此雇佣兵");
            return;
        }
        String refusal = server.items.pay(r, HIRE_PRICE * o.level);
        if (refusal != null) {
            f.error((byte) 3, refusal);
            return;
        }
        s.hired.put(o.playerID, HIRE_MINUTES);
        GameServer.Out p = new GameServer.Out();
        p.writeInt(o.userID);
        p.writeInt(o.playerID);
        f.add(246, p);
    }

    /** The NPC's 随从 (server event): 428, the roles of the hero's band offered for hire (state 465). */
    private void offerMercenaries(GameServer.Role r, GameServer.Frames f) throws IOException {
        List<GameServer.Role> list = hireable(r, r.level / 10);
        GameServer.Out p = new GameServer.Out();
        p.writeByte(list.size());
        for (GameServer.Role o : list) {
            p.writeInt(o.userID);
            p.writeInt(o.playerID);
            GameServer.model(p, o);
            p.writeUTF(o.name);
            p.writeInt(o.level);
            p.writeInt(hires(o));
            hireTerms(p, o);
            p.writeInt(-1); // no item needed
            p.writeInt(0);
        }
        f.add(428, p);
    }

    private Zoo zoo(GameServer.Role r) {
        return zoos.computeIfAbsent(r.playerID, id -> new Zoo());
    }

    /** Where a pet stays: the zoo owner's player id and the place, or null. */
    private int[] stayOf(GameServer.Monster pet) {
        for (Map.Entry<Integer, Zoo> e : zoos.entrySet()) {
            for (int i = 0; i < ZOO_SIZE; i++) {
                if (e.getValue().places[i] != null && e.getValue().places[i].pet == pet) {
                    return new int[] {e.getKey(), i};
                }
            }
        }
        return null;
    }

    /** The Tamer's 动物园 (server event): the role's zoo (414, state 460). */
    private void openZoo(GameServer.Role r, GameServer.Frames f) throws IOException {
        f.add(414, zooList(r));
    }

    /**
     * 414: the zoo: level, exp, next exp, places; each empty (-1) or the pet left there: index,
     * its owner's ids, level, kind, MONSTERATT, owner's name, minutes stayed, minutes it may stay.
     */
    private GameServer.Out zooList(GameServer.Role r) throws IOException {
        Zoo z = zoo(r);
        GameServer.Out p = new GameServer.Out();
        p.writeByte(z.level);
        p.writeInt(z.exp);
        p.writeInt(100 * z.level);
        p.writeByte(ZOO_SIZE);
        for (Stay st : z.places) {
            p.writeByte(st == null ? -1 : 1);
            if (st != null) {
                p.writeInt(st.pet.indexID);
                p.writeInt(st.owner.userID);
                p.writeInt(st.owner.playerID);
                p.writeInt(st.pet.level);
                p.writeInt(st.pet.monsterID);
                p.writeInt(1);
                p.writeUTF(st.pet.name);
                p.writeInt(st.pet.manType);
                p.writeUTF(st.pet.model);
                p.writeByte(0);
                p.writeUTF(st.owner.name);
                p.writeInt(ZOO_MINUTES - st.minutes);
                p.writeInt(ZOO_MINUTES);
            }
        }
        return p;
    }

    /** 415: no fields. Each of the role's pets: -1, or where it stays (index, zoo owner's ids and name, minutes left). */
    private void petStays(GameServer.Role r, State s, GameServer.Frames f) throws IOException {
        GameServer.Out p = new GameServer.Out();
        p.writeByte(s.pets.size());
        for (GameServer.Monster pet : s.pets) {
            int[] at = stayOf(pet);
            p.writeByte(at == null ? -1 : 1);
            if (at != null) {
                GameServer.Role owner = server.roles().get(at[0]);
                p.writeInt(pet.indexID);
                p.writeInt(owner.userID);
                p.writeInt(owner.playerID);
                p.writeUTF(owner.name);
                p.writeInt(zoos.get(at[0]).places[at[1]].minutes);
            }
        }
        f.add(415, p);
    }

    /** 416: i32 pet index. Leaves the pet in the first other role's zoo with a free place (not the fighting pet). */
    private void leaveInZoo(GameServer.Msg m, GameServer.Role r, State s, GameServer.Frames f) throws IOException {
        GameServer.Monster pet = find(s, m.readInt());
        if (pet == null || pet.indexID == s.fighting || stayOf(pet) != null) {
            f.error((byte) 3, pet == null ? "没有这只宠物" : "这只宠物不能寄放");
            return;
        }
        for (GameServer.Role o : server.roles().values()) {
            Zoo z = o == r ? null : zoo(o);
            for (int i = 0; z != null && i < ZOO_SIZE; i++) {
                if (z.places[i] == null) {
                    Stay st = new Stay();
                    st.owner = r;
                    st.pet = pet;
                    z.places[i] = st;
                    z.exp += 10;
                    GameServer.Out p = new GameServer.Out();
                    p.writeUTF(pet.name + "寄放在" + o.name + "的动物园");
                    p.writeInt(pet.indexID);
                    p.writeInt(o.userID);
                    p.writeInt(o.playerID);
                    p.writeUTF(o.name);
                    p.writeInt(st.minutes);
                    f.add(416, p);
                    return;
                }
            }
        }
        f.error((byte) 3, "没有可以寄放的动物园");
    }

    /** 417: i32 place. Drives the pet left there out of the role's zoo; it goes back to its owner. */
    private void driveAway(GameServer.Msg m, GameServer.Role r, GameServer.Frames f) throws IOException {
        int place = m.readInt();
        Zoo z = zoo(r);
        if (place < 0 || place >= ZOO_SIZE || z.places[place] == null) {
            f.error((byte) 3, "这里没有宠物");
            return;
        }
        Stay st = z.places[place];
        z.places[place] = null;
        GameServer.Out p = new GameServer.Out();
        p.writeUTF("已赶走" + st.owner.name + "的" + st.pet.name);
        f.add(417, p);
    }

    /** 418: i32 pet index. Takes the role's pet back from the zoo it stays in. */
    private void takeBack(GameServer.Msg m, GameServer.Role r, GameServer.Frames f) throws IOException {
        GameServer.Monster pet = find(state(r), m.readInt());
        int[] at = pet == null ? null : stayOf(pet);
        if (at == null) {
            f.error((byte) 3, "这只宠物没有寄放");
            return;
        }
        zoos.get(at[0]).places[at[1]] = null;
        GameServer.Out p = new GameServer.Out();
        p.writeUTF(pet.name + "已收回");
        f.add(418, p);
    }

    /** 73: i32 user, i32 player, i32 pet index. That role's pet as readMonster reads it (state 462). */
    private void petInfo(GameServer.Msg m, GameServer.Frames f) throws IOException {
        m.readInt();
        GameServer.Role o = server.roles().get(m.readInt());
        GameServer.Monster pet = o == null ? null : find(state(o), m.readInt());
        if (pet == null) {
            f.error((byte) 3, "没有这只宠物");
            return;
        }
        GameServer.Out p = new GameServer.Out();
        GameServer.record(p, pet);
        f.add(73, p);
    }

    /** The price in money of healing a mecha: one per life point lost. */
    static final int HEAL_PRICE = 1;

    /** 204: i32 mecha index. It fights in battles (参战): the one before and it, each index and record. */
    private void setBattle(GameServer.Msg m, State s, GameServer.Frames f) throws IOException {
        GameServer.Monster mecha = find(s, m.readInt());
        if (mecha == null || !mecha.alive) {
            f.error((byte) 3, "这个机甲不能参战");
            return;
        }
        GameServer.Monster old = find(s, s.battle);
        old = old == null ? mecha : old;
        s.battle = mecha.indexID;
        GameServer.Out p = new GameServer.Out();
        p.writeInt(old.indexID);
        GameServer.record(p, old);
        p.writeInt(mecha.indexID);
        GameServer.record(p, mecha);
        f.add(204, p);
    }

    /** 179: i32 mecha index, i8 all. Heals its life (恢复生命) for money: its record, no items used. */
    private void heal(GameServer.Msg m, GameServer.Role r, State s, GameServer.Frames f) throws IOException {
        GameServer.Monster mecha = find(s, m.readInt());
        m.readByte();
        if (mecha == null || mecha.hurt == 0) {
            f.error((byte) 3, mecha == null ? "没有这个机甲" : "生命已满");
            return;
        }
        String refusal = server.items.pay(r, HEAL_PRICE * mecha.hurt);
        if (refusal != null) {
            f.error((byte) 3, refusal);
            return;
        }
        mecha.hurt = 0;
        mecha.alive = true;
        GameServer.Out p = new GameServer.Out();
        GameServer.record(p, mecha);
        p.writeInt(0);
        f.add(179, p);
    }

    /** The item a mecha's evolution (机甲进化) uses up: the client's getJinhuaItemID for its first steps. */
    static final int EVOLVE_CRYSTAL = 4010;

    /** 93: i32 mecha index. Evolves it (a star more, attributes half again) for a crystal: its record, the crystal's bag index. */
    private void evolve(GameServer.Msg m, GameServer.Role r, State s, GameServer.Frames f) throws IOException {
        GameServer.Monster mecha = find(s, m.readInt());
        Items.Item crystal = null;
        for (Items.Item it : server.items.bag(r).items) {
            crystal = it.itemID == EVOLVE_CRYSTAL ? it : crystal;
        }
        if (mecha == null || crystal == null) {
            f.error((byte) 3, mecha == null ? "没有这个机甲" : "没有进化水晶");
            return;
        }
        server.items.take(r, crystal.index, 1);
        mecha.star++;
        int[] att = new int[7];
        for (int i = 0; i < att.length; i++) {
            att[i] = (mecha.att == null ? 10 * mecha.level : mecha.att[i]) * 3 / 2;
        }
        mecha.att = att;
        GameServer.Out p = new GameServer.Out();
        GameServer.record(p, mecha);
        p.writeInt(crystal.index);
        f.add(93, p);
    }

    /**
     * 544: no fields. Opens the next pet slot for the item 543 names (a Crystal, taken from the
     * bag): a hint, then 260 the bag counts with the slots now open.
     */
    private void openSlot(GameServer.Role r, State s, GameServer.Frames f) throws IOException {
        if (s.slots >= MAX_SLOTS || !server.items.takeID(r, Items.CRYSTAL, 1)) {
            f.error((byte) 3, s.slots >= MAX_SLOTS ? "宠物栏已全部解锁" : "没有解锁所需的物品");
            return;
        }
        s.slots++;
        GameServer.Out p = new GameServer.Out();
        p.writeUTF("宠物栏已解锁，现在可带" + s.slots + "只宠物");
        f.add(544, p);
        GameServer.Out counts = new GameServer.Out(); // as reply 19 has them, the pet slots now open
        counts.writeInt(8);
        counts.writeByte(s.slots);
        counts.writeByte(StubWorld.BAG_SIZE);
        counts.writeInt(8);
        counts.writeByte(StubWorld.BAG_SIZE);
        counts.writeByte(StubWorld.BAG_SIZE);
        f.add(260, counts);
    }

    /** What fusing two pets (灵兽炼化) takes: Stones. */
    static final int FUSION_ITEM = Items.STONE;
    static final int FUSION_COUNT = 2;

    /** 476: i32 pet, i32 pet. The items fusing them takes: a flag, then rows of (item, count). */
    private void fusionCost(GameServer.Msg m, State s, GameServer.Frames f) throws IOException {
        GameServer.Monster a = find(s, m.readInt());
        GameServer.Monster b = find(s, m.readInt());
        if (a == null || b == null || a == b) {
            f.error((byte) 3, "请选择两只宠物");
            return;
        }
        GameServer.Out p = new GameServer.Out();
        p.writeByte(1);
        p.writeByte(1);
        p.writeByte(2);
        p.writeInt(FUSION_ITEM);
        p.writeInt(FUSION_COUNT);
        f.add(476, p);
    }

    /**
     * 477: i32 pet, i32 pet. Fuses them into a new pet (the higher level and the better of each
     * aptitude) for the Stones, in a free slot; the two stay. The reply is the new pet's record.
     */
    private void fuse(GameServer.Msg m, GameServer.Role r, State s, GameServer.Frames f) throws IOException {
        GameServer.Monster a = find(s, m.readInt());
        GameServer.Monster b = find(s, m.readInt());
        if (a == null || b == null || a == b || s.pets.size() >= s.slots) {
            f.error((byte) 3, a == null || b == null || a == b ? "请选择两只宠物" : "宠物栏已满");
            return;
        }
        if (!server.items.takeID(r, FUSION_ITEM, FUSION_COUNT)) {
            f.error((byte) 3, "合成材料不足");
            return;
        }
        GameServer.Monster n = add(s, a.name + "·" + b.name, a.monsterID, Math.max(a.level, b.level), "Pet");
        for (int i = 0; i < APTITUDES; i++) {
            n.zizhi[i][1] = Math.max(a.zizhi[i][1], b.zizhi[i][1]);
        }
        GameServer.Out p = new GameServer.Out();
        GameServer.record(p, n);
        f.add(477, p);
    }
}
