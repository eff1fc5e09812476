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
            default:
                return false;
        }
        f.add(m.id, p);
        return true;
    }
}
