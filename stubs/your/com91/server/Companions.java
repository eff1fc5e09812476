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
        /** Handbook entries the role has activated (monster ids). */
        final List<Integer> activated = new ArrayList<>();
    }

    /** The handbook's kinds of pet: monster id, name, handbook tab (0-3), the item and count that activate it. */
    static final int[][] SPECIES = {{1, 0, Items.CRYSTAL, 2}, {2, 0, Items.RUBY, 5}, {3, 1, Items.STONE, 3}};
    static final String[] SPECIES_NAMES = {"Slime", "Sprite", "Golem"};
    /** Highest value of each of the four aptitudes. */
    static final int MAX_APTITUDE = 30;

    private final Map<Integer, State> states = new HashMap<>();

    Companions(GameServer server) {
        super(server);
    }

    /** The role's companions, made on first use: two pets and a mecha. */
    State state(GameServer.Role r) {
        State s = states.get(r.playerID);
        if (s == null) {
            s = new State();
            states.put(r.playerID, s);
            add(s, "Lucky", 1, 3, "Pet");
            add(s, "Nimbus", 2, 2, "Pet");
            add(s, "Iron Ox", 3, 4, "Mecha");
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
        m.zizhi = new int[][] {{0, 10 + level}, {1, 12}, {2, 8}, {3, 9}};
        s.pets.add(m);
        return m;
    }

    private static GameServer.Monster find(State s, int indexID) {
        for (GameServer.Monster m : s.pets) {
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
            GameServer.monster(p, m);
        }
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

    /** 646: i32 monster id. The highest value of each aptitude of that kind of pet. */
    private void maxAptitudes(GameServer.Msg m, GameServer.Frames f) throws IOException {
        m.readInt();
        GameServer.Out p = new GameServer.Out();
        p.writeByte(4);
        for (int i = 0; i < 4; i++) {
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
    private static void array(GameServer.Out p, int[][] a) throws IOException {
        p.writeByte(1);
        p.writeByte(a.length);
        p.writeByte(a[0].length);
        for (int[] row : a) {
            for (int v : row) {
                p.writeInt(v);
            }
        }
    }
}
