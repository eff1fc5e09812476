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
    }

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
            add(s, "Nimbus", 1, 2, "Pet");
            add(s, "Iron Ox", 0, 4, "Mecha");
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
        if (s.fighting != -1) { // the client starts with none fighting and none following
            f.add(405, index(s.fighting));
        }
        if (s.following != -1) {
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
}
