/*
 * A plain stand-in for the game's server, not the server itself: activities: daily activities and
 * sign-in, welfare, online rewards, the board task, mini-games, the system menu, updates.
 * Reached from GameServer's dispatch; every reply is built from the request and the stand-in's
 * state, fields in the order the client's handler reads them.
 */
package your.com91.server;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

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

    /** Each role's online-reward stage and when its wait began (ms), by player id. */
    private final Map<Integer, long[]> online = new HashMap<>();

    Activities(GameServer server) {
        super(server);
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

    /** The role's online-reward stage and the time its wait began; the wait begins on entering. */
    private long[] online(GameServer.Role r) {
        return online.computeIfAbsent(r.playerID, id -> new long[] {0, System.currentTimeMillis()});
    }

    /** 590: -2 when every stage is claimed, -1 when the stage can be claimed, else the minutes left. */
    private GameServer.Out onlineHint(GameServer.Role r) throws IOException {
        long[] o = online(r);
        GameServer.Out p = new GameServer.Out();
        if (o[0] >= ONLINE_MINUTES.length) {
            p.writeInt(-2);
        } else {
            long left = ONLINE_MINUTES[(int) o[0]] - (System.currentTimeMillis() - o[1]) / 60000;
            p.writeInt(left <= 0 ? -1 : (int) left);
        }
        return p;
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

    @Override
    void enter(GameServer.Role r, GameServer.Frames f) throws IOException {
        f.add(590, onlineHint(r));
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
            case 114: // help text: i32 topic, i32 entry
                int topic = m.readInt();
                int entry = m.readInt();
                if (topic < 0 || topic >= HELP_TEXTS.length || entry < 0 || entry >= HELP_TEXTS[topic].length) {
                    f.error((byte) 3, "没有这条帮助");
                    return true;
                }
                p.writeUTF(HELP_TEXTS[topic][entry]);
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
        long left = ONLINE_MINUTES[(int) o[0]] - (System.currentTimeMillis() - o[1]) / 60000;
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
        o[1] = System.currentTimeMillis();
        p.writeUTF("领取成功");
        p.writeByte(o[0] < ONLINE_MINUTES.length ? 1 : 0);
        f.add(592, p);
        f.add(590, onlineHint(r));
        f.add(70, server.hero.money(r));
        return true;
    }
}
