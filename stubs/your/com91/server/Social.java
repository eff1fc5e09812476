/*
 * A plain stand-in for the game's server, not the server itself: social: the guild and its storage, nearby players, mail, friends and the blacklist, chat.
 * Reached from GameServer's dispatch; every reply is built from the request and the stand-in's
 * state, fields in the order the client's handler reads them.
 */
package your.com91.server;

import java.io.IOException;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;

final class Social extends GameServer.Area {
    /** Chat channels as the client numbers them: all, world, team, guild, private, area, system. */
    static final int CHANNELS = 7, WORLD = 1, TEAM = 2, GUILD = 3, PRIVATE = 4, AREA = 5;

    /** A line of chat: who said it on which channel, and where it may be read. */
    static final class Line {
        int type, userID, playerID, sex, map, targetPlayerID = -1;
        byte laba;
        String nick, text, time;
    }

    /** Every line said since the stand-in started, oldest first. */
    private final List<Line> lines = new ArrayList<>();

    Social(GameServer server) {
        super(server);
    }

    @Override
    boolean serve(GameServer.Msg m, GameServer.Frames f) throws IOException {
        GameServer.Role r = server.ownRole(m);
        switch (m.id) {
            case 289:
                chatList(m, r, f);
                return true;
            case 11:
                say(m, f);
                return true;
            default:
                return false;
        }
    }

    // ----------------------------------------------------------------------------- chat

    /** 289: i32 channel. The lines the role may read, all channels (the client keeps each list). */
    private void chatList(GameServer.Msg m, GameServer.Role r, GameServer.Frames f) throws IOException {
        m.readInt();
        GameServer.Out p = new GameServer.Out();
        p.writeByte(CHANNELS);
        for (int channel = 0; channel < CHANNELS; channel++) {
            List<Line> seen = new ArrayList<>();
            for (Line l : lines) {
                if ((channel == 0 || l.type == channel) && r != null && reads(r, l)) {
                    seen.add(l);
                }
            }
            p.writeInt(seen.size());
            for (Line l : seen) {
                line(p, l);
            }
        }
        f.add(289, p);
    }

    /**
     * 11 (its own head): i8 speaker, i16 channel, i32 userID, i32 playerID, i32 session, utf nick,
     * utf text, linked item, pet and task indexes, i32 guild link, [i32 i32 target], i8 guild flag.
     * The line goes to every role that may read it as reply 182, the speaker's own too.
     */
    private void say(GameServer.Msg m, GameServer.Frames f) throws IOException {
        Line l = new Line();
        l.laba = m.readByte();
        l.type = m.readShort();
        l.userID = m.readInt();
        l.playerID = m.readInt();
        m.readInt();
        l.nick = m.readUTF();
        l.text = m.readUTF();
        for (int list = 0; list < 3; list++) {
            for (int n = m.readInt(); n > 0; n--) {
                m.readInt();
            }
        }
        m.readInt();
        if (l.type == PRIVATE) {
            m.readInt();
            l.targetPlayerID = m.readInt();
        }
        GameServer.Role r = server.roles().get(l.playerID);
        if (r == null || r.userID != l.userID) {
            f.error((byte) 3, "角色不存在");
            return;
        }
        if (l.text.trim().isEmpty()) {
            f.error((byte) 3, "聊天内容不能为空");
            return;
        }
        if (l.laba == 1) {
            f.error((byte) 3, "没有扬声器");
            return;
        }
        if (l.type == PRIVATE && !server.roles().containsKey(l.targetPlayerID)) {
            f.error((byte) 3, "对方不存在");
            return;
        }
        l.sex = r.sex;
        l.map = r.map;
        l.time = LocalTime.now().withNano(0).toString();
        lines.add(l);
        GameServer.Out done = new GameServer.Out();
        done.writeInt(-1); // no speaker item used
        f.add(11, done);
        for (GameServer.Role other : server.roles().values()) {
            if (reads(other, l)) {
                GameServer.Out p = new GameServer.Out();
                p.writeInt(1);
                line(p, l);
                if (other == r) {
                    f.add(182, p);
                } else {
                    server.push(other, 182, p);
                }
            }
        }
    }

    /** Whether a role may read a line: world and system for all, area on its map, the rest to its parties. */
    private boolean reads(GameServer.Role r, Line l) {
        switch (l.type) {
            case AREA:
                return r.map == l.map;
            case PRIVATE:
                return r.playerID == l.playerID || r.playerID == l.targetPlayerID;
            case TEAM:
            case GUILD:
                return r.playerID == l.playerID;
            default:
                return true;
        }
    }

    /** A chat line as readChatInfo reads it: no linked items, pets or tasks; no guild. */
    private void line(GameServer.Out p, Line l) throws IOException {
        p.writeShort(l.type);
        p.writeByte(l.laba);
        p.writeInt(l.userID);
        p.writeInt(l.playerID);
        p.writeUTF(l.nick);
        p.writeUTF(l.text);
        p.writeUTF(l.time);
        p.writeInt(0);
        p.writeInt(0);
        p.writeInt(0);
        p.writeInt(-1); // lmIndex
        p.writeByte(l.sex);
        p.writeByte(0);
    }
}
