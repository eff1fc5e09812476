/*
 * A plain stand-in for the game's server, not the server itself: relations: the team, marriage, master and apprentice, the signature, the photo album, home and garden.
 * Reached from GameServer's dispatch; every reply is built from the request and the stand-in's
 * state, fields in the order the client's handler reads them.
 */
package your.com91.server;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Relations extends GameServer.Area {
    static final int TEAM_SIZE = 5;
    /** Photos an album holds (reply 15's MAX_PHOTO_COUNT). */
    static final int MAX_PHOTOS = 6;
    private static final byte[] PNG = {(byte) 0x89, 'P', 'N', 'G'};
    /** The homes' map (reply 15's house maps and garden): the stand-in's Field, each home at one place of it. */
    static final int HOME_MAP = StubWorld.FIELD_MAP;
    static final int[] HOME_PLACE = {360, 360};
    /** The furniture a home starts with: element id (its group of map sprites) and name. */
    private static final int[] FURNITURE_IDS = {1, 2, 3};
    private static final String[] FURNITURE = {"Table", "Chair", "Lamp"};
    /** Seeds are items of type 33 (the bag's seed picker); every role gets a few flower seeds. */
    static final int SEED_TYPE = 33;
    static final int FLOWER_SEED = 33000;
    /** The divorce paper's item id (gameCanvas.getLihunItemID); divorcing uses one. */
    static final int DIVORCE_PAPER = 4018;

    /** A team: its members, the leader first, and those who left it for a while. */
    static final class Team {
        final List<GameServer.Role> members = new ArrayList<>();
        final Set<GameServer.Role> away = new HashSet<>();
    }

    /** The team of each member, by player id. */
    final Map<Integer, Team> teams = new HashMap<>();
    /** Open team invitations (invitee -> inviter) and applications (leader -> applicant), by player id. */
    private final Map<Integer, Integer> invites = new HashMap<>();
    private final Map<Integer, Integer> applies = new HashMap<>();

    /** Each role's signature, spouse, declaration (shared by the couple) and teacher, by player id. */
    private final Map<Integer, String> signatures = new HashMap<>();
    private final Map<Integer, Integer> spouses = new HashMap<>();
    private final Map<Integer, String> declarations = new HashMap<>();
    private final Map<Integer, Integer> teachers = new HashMap<>();
    /** Open proposals (the proposed -> the proposer) and apprentice requests (teacher -> student). */
    private final Map<Integer, Integer> proposals = new HashMap<>();
    private final Map<Integer, Integer> pupils = new HashMap<>();

    /** A photo: its index, owner, picture and preview (PNG), the name it is asked for by, the day it came. */
    static final class Photo {
        int index;
        GameServer.Role owner;
        byte[] picture;
        byte[] preview;
        String path;
        String day;
    }

    /** A comment on an album: its index, author, day and text. */
    static final class Comment {
        int index;
        GameServer.Role author;
        String day;
        String text;
    }

    /** A role's album: photos, votes (good, bad, love) and comments. */
    static final class Album {
        final List<Photo> photos = new ArrayList<>();
        final int[] votes = new int[3];
        final List<Comment> comments = new ArrayList<>();
    }

    private final Map<Integer, Album> albums = new HashMap<>();
    /** Each role's home furniture (element ids), and whose home each visitor is in, by player id. */
    private final Map<Integer, List<Integer>> homes = new HashMap<>();
    private final Map<Integer, GameServer.Role> visiting = new HashMap<>();
    private int nextPhoto = 1;

    Relations(GameServer server) {
        super(server);
        World w = server.world;
        World.Script choices = w.script().choose("What brings you to the matchmaker?",
                "Signature", w.script().say("Tell the world who you are.").ui("个性签字2"),
                "Marriage", w.script().say("Love is patient.").ui("婚姻7"),
                "Master and apprentice", w.script().say("A good teacher is a treasure.").ui("师徒6"),
                "Divorce paper", w.script().serverEvent(this::paper), "Nothing", null);
        World.Script butler = w.script().choose("Welcome home.",
                "Furniture", w.script().serverEvent((r, f) -> furniture(r, visiting.get(r.playerID), 0, f)),
                "Garden", w.script().serverEvent((r, f) -> f.add(412, new GameServer.Out())), "Nothing", null);
        w.npc("Butler", StubWorld.NPC_MODELS[0], HOME_MAP, HOME_PLACE[0] + 48, HOME_PLACE[1] - 24, butler);
        w.npc("Matchmaker", StubWorld.NPC_MODELS[0], StubWorld.START_MAP, StubWorld.NPC_PLACES[6][0],
                StubWorld.NPC_PLACES[6][1], choices);
    }

    /** The flower seeds every role has for its garden, given (27) when it first enters the world. */
    @Override
    void enter(GameServer.Role r, GameServer.Frames f) throws IOException {
        if (homes.get(r.playerID) == null) {
            home(r);
            server.items.give(r, FLOWER_SEED, 3);
        }
    }

    @Override
    boolean serve(GameServer.Msg m, GameServer.Frames f) throws IOException {
        GameServer.Role r = server.ownRole(m);
        if (r == null) {
            return false;
        }
        switch (m.id) {
            case 107:
                invite(m, r, f);
                return true;
            case 108:
                acceptInvite(m, r, f);
                return true;
            case 244: // a refused request: a team invitation (kind 3) is this area's
                m.mark(12);
                int inviter = skipInt(m);
                if (m.readInt() != 3) {
                    m.reset();
                    return false;
                }
                refuseInvite(inviter, r);
                return true;
            case 190:
                apply(m, r, f);
                return true;
            case 191:
                acceptApply(m, r, f);
                return true;
            case 560:
            case 561:
            case 562:
            case 563:
            case 564:
                m.readInt();
                teamAction(m.id, r, null, f);
                return true;
            case 565:
            case 566:
                teamAction(m.id, r, server.roles().get(skipInt(m)), f);
                return true;
            case 189: // i8 1 dissolve / 0 leave, i32 x, i32 y
                teamAction(m.readByte() == 1 ? 563 : 560, r, null, f);
                return true;
            case 223:
            case 224:
                signature(m, r, f);
                return true;
            case 229:
            case 217:
                ask(m.id, server.roles().get(skipInt(m)), r, f);
                return true;
            case 230:
            case 218:
                answer(m.id, server.roles().get(skipInt(m)), r, f);
                return true;
            case 234:
            case 235:
            case 237:
            case 370:
                marriage(m, r, f);
                return true;
            case 220:
            case 221:
            case 222:
                shitu(m, r, f);
                return true;
            case 388:
            case 389:
            case 557:
            case 390:
            case 391:
            case 392:
                photos(m, r, f);
                return true;
            case 371:
                enterHome(server.roles().get(skipInt(m)), r, f);
                return true;
            case 372:
                GameServer.Role owner = server.roles().get(skipInt(m));
                furniture(r, owner, m.readInt(), f);
                return true;
            case 373:
            case 413:
                homeAction(m, r, f);
                return true;
            case 393:
            case 394:
            case 395:
            case 396:
            case 397:
            case 398:
                reviews(m, r, f);
                return true;
            default:
                return false;
        }
    }

    private static int skipInt(GameServer.Msg m) throws IOException {
        m.readInt();
        return m.readInt();
    }

    // ----------------------------------------------------------------------------- team

    /** 107: i32 userID, i32 playerID of the invitee. It gets 108 (the inviter) to answer. */
    private void invite(GameServer.Msg m, GameServer.Role r, GameServer.Frames f) throws IOException {
        GameServer.Role t = server.roles().get(skipInt(m));
        Team mine = teams.get(r.playerID);
        String refusal = t == null || t == r ? "对方不在线" : teams.containsKey(t.playerID) ? "对方已经有队伍了"
                : mine != null && mine.members.get(0) != r ? "只有队长才能邀请"
                : mine != null && mine.members.size() >= TEAM_SIZE ? "队伍已满" : null;
        if (refusal != null) {
            f.error((byte) 3, refusal);
            return;
        }
        invites.put(t.playerID, r.playerID);
        server.push(t, 108, asker(r));
        f.add(107, new GameServer.Out());
    }

    /** 108: i32 userID, i32 playerID, utf name of the inviter; the invitee joins its team. */
    private void acceptInvite(GameServer.Msg m, GameServer.Role r, GameServer.Frames f) throws IOException {
        int inviter = skipInt(m);
        if (invites.get(r.playerID) == null || invites.remove(r.playerID) != inviter) {
            f.error((byte) 3, "邀请已失效");
            return;
        }
        join(server.roles().get(inviter), r, 187, r, f);
    }

    /** 244: i32 userID, i32 playerID of the inviter, i32 3: the invitation refused; the inviter hears it (24). */
    private void refuseInvite(int inviter, GameServer.Role r) throws IOException {
        GameServer.Role a = server.roles().get(inviter);
        if (invites.remove(r.playerID, inviter) && a != null) {
            server.push(a, 24, server.social.hint(r.name + "拒绝了你的组队邀请", false));
        }
    }

    /** 190: i32 userID, i32 playerID of a player; its team's leader gets 191 (the applicant). */
    private void apply(GameServer.Msg m, GameServer.Role r, GameServer.Frames f) throws IOException {
        GameServer.Role t = server.roles().get(skipInt(m));
        Team theirs = t == null ? null : teams.get(t.playerID);
        GameServer.Role leader = theirs == null ? t : theirs.members.get(0);
        String refusal = t == null || t == r ? "对方不在线" : teams.containsKey(r.playerID) ? "你已经有队伍了"
                : theirs != null && theirs.members.size() >= TEAM_SIZE ? "队伍已满" : null;
        if (refusal != null) {
            f.error((byte) 3, refusal);
            return;
        }
        applies.put(leader.playerID, r.playerID);
        server.push(leader, 191, asker(r));
        f.add(190, new GameServer.Out());
    }

    /** 191: i32 userID, i32 playerID, utf name of the applicant; it joins the leader's team. */
    private void acceptApply(GameServer.Msg m, GameServer.Role r, GameServer.Frames f) throws IOException {
        int applicant = skipInt(m);
        GameServer.Role a = server.roles().get(applicant);
        if (applies.get(r.playerID) == null || applies.remove(r.playerID) != applicant || a == null
                || teams.containsKey(applicant)) {
            f.error((byte) 3, "申请已失效");
            return;
        }
        join(r, a, 192, r, f);
    }

    /** Who asks (108, 191): user, player, name, level, sect. */
    private static GameServer.Out asker(GameServer.Role r) throws IOException {
        GameServer.Out p = new GameServer.Out();
        p.writeInt(r.userID);
        p.writeInt(r.playerID);
        p.writeUTF(r.name);
        p.writeInt(r.level);
        p.writeInt(0);
        return p;
    }

    /** The newcomer joins the leader's team (a new one when it has none); ok is the asker's reply id. */
    private void join(GameServer.Role leader, GameServer.Role newcomer, int ok, GameServer.Role asker,
            GameServer.Frames f) throws IOException {
        Team t = teams.get(leader.playerID);
        if (t == null) {
            t = new Team();
            t.members.add(leader);
            teams.put(leader.playerID, t);
        }
        if (t.members.size() >= TEAM_SIZE) {
            f.error((byte) 3, "队伍已满");
            return;
        }
        t.members.add(newcomer);
        teams.put(newcomer.playerID, t);
        f.add(ok, new GameServer.Out());
        tell(t, asker, f);
    }

    /**
     * 560 leave, 561 come back, 562 call the away back, 563 dissolve, 564 leave for a while (each
     * i32 0); 565 kick, 566 make leader (i32 userID, i32 playerID of the member). Each answers with
     * its hint (561 reads nothing); the members' views follow (186, 188, 559).
     */
    private void teamAction(int id, GameServer.Role r, GameServer.Role target, GameServer.Frames f)
            throws IOException {
        Team t = teams.get(r.playerID);
        boolean leader = t != null && t.members.get(0) == r;
        String refusal = t == null ? "你没有队伍" : !leader && id >= 562 && id != 564 ? "只有队长才能这样做"
                : id == 564 && leader ? "队长不能暂离队伍" : id == 561 && !t.away.contains(r) ? "你没有暂离队伍"
                : id >= 565 && (target == null || target == r || !t.members.contains(target)) ? "对方不在队伍中"
                : null;
        if (refusal != null) {
            f.error((byte) 3, refusal);
            return;
        }
        GameServer.Out p = new GameServer.Out();
        List<GameServer.Role> out = new ArrayList<>();
        switch (id) {
            case 560:
                out.add(r);
                p.writeUTF("你离开了队伍");
                break;
            case 561:
                t.away.remove(r);
                break;
            case 562:
                for (GameServer.Role a : t.away) {
                    server.push(a, 567, new GameServer.Out());
                }
                p.writeUTF(t.away.isEmpty() ? "没有暂离的队员" : "已召回暂离的队员");
                break;
            case 563:
                out.addAll(t.members);
                p.writeUTF("队伍已解散");
                break;
            case 564:
                t.away.add(r);
                p.writeUTF("你暂时离开了队伍");
                break;
            case 565:
                out.add(target);
                p.writeUTF(target.name + "被踢出了队伍");
                break;
            default:
                t.members.remove(target);
                t.members.add(0, target);
                p.writeUTF(target.name + "成为了队长");
        }
        f.add(id, p);
        if (id == 564) {
            away(r, f, true);
        }
        for (GameServer.Role o : out) {
            t.members.remove(o);
            t.away.remove(o);
            teams.remove(o.playerID);
            away(o, f, o == r);
        }
        if (t.members.size() == 1) {
            GameServer.Role last = t.members.remove(0);
            teams.remove(last.playerID);
            away(last, f, last == r);
        }
        if (!t.members.isEmpty()) {
            tell(t, r, f);
        }
    }

    /** A role walks alone again (188) and sees its team, or none (559). */
    private void away(GameServer.Role o, GameServer.Frames f, boolean own) throws IOException {
        send(o, 188, noPlace(), f, own);
        Team t = teams.get(o.playerID);
        send(o, 559, t == null ? noTeam() : teamInfo(t, o), f, own);
    }

    /** Every member sees the team: those walking with it their places (186), all the list (559). */
    private void tell(Team t, GameServer.Role asker, GameServer.Frames f) throws IOException {
        boolean alone = t.members.size() - t.away.size() < 2;
        for (GameServer.Role o : t.members) {
            if (!t.away.contains(o)) {
                send(o, alone ? 188 : 186, alone ? noPlace() : places(t), f, o == asker);
            }
            send(o, 559, teamInfo(t, o), f, o == asker);
        }
    }

    private void send(GameServer.Role o, int id, GameServer.Out p, GameServer.Frames f, boolean own)
            throws IOException {
        if (own) {
            f.add(id, p);
        } else {
            server.push(o, id, p);
        }
    }

    /** 186: i32 count, each walking member as a map player (the leader first), i8 -1 no grid task. */
    private GameServer.Out places(Team t) throws IOException {
        GameServer.Out p = new GameServer.Out();
        List<GameServer.Role> walking = new ArrayList<>(t.members);
        walking.removeAll(t.away);
        p.writeInt(walking.size());
        if (walking.size() < 2) {
            return p;
        }
        for (GameServer.Role o : walking) {
            World.mapPlayer(p, o, true);
        }
        p.writeByte(-1);
        return p;
    }

    /** 559 for a member: i8 walking with it, i8 away, i8 leader, then the members (i8 1, i8 count, ...). */
    private static GameServer.Out teamInfo(Team t, GameServer.Role me) throws IOException {
        GameServer.Out p = new GameServer.Out();
        p.writeByte(t.away.contains(me) ? 0 : 1);
        p.writeByte(t.away.contains(me) ? 1 : 0);
        p.writeByte(t.members.get(0) == me ? 1 : 0);
        p.writeByte(1);
        p.writeByte(t.members.size());
        for (GameServer.Role o : t.members) {
            p.writeInt(o.userID);
            p.writeInt(o.playerID);
            p.writeUTF(o.name);
            p.writeByte(o.sex);
            p.writeByte(1); // online
            p.writeUTF(StubWorld.SECT_NAME);
            p.writeInt(o.level);
            p.writeInt(life(o));
            p.writeInt(mana(o));
            p.writeInt(life(o));
            p.writeInt(mana(o));
            p.writeByte(t.away.contains(o) ? 0 : 1);
            p.writeByte(t.away.contains(o) ? 1 : 0);
            p.writeByte(t.members.get(0) == o ? 1 : 0);
            p.writeByte(0); // menpaiID
        }
        return p;
    }

    /** 188: i8 0, the role stays where it is. */
    private static GameServer.Out noPlace() throws IOException {
        GameServer.Out p = new GameServer.Out();
        p.writeByte(0);
        return p;
    }

    /** 559 without a team. */
    private static GameServer.Out noTeam() throws IOException {
        GameServer.Out p = new GameServer.Out();
        p.write(new byte[] {0, 0, 0, 0});
        return p;
    }

    private static int life(GameServer.Role r) {
        return 100 + 20 * r.level;
    }

    private static int mana(GameServer.Role r) {
        return 50 + 10 * r.level;
    }

    // ----------------------------------------------------------------------------- signature, marriage, master and apprentice

    /** 223: i32 0; the signature (i8 -1 none, else 1 and utf). 224: utf, the new signature. */
    private void signature(GameServer.Msg m, GameServer.Role r, GameServer.Frames f) throws IOException {
        GameServer.Out p = new GameServer.Out();
        if (m.id == 224) {
            String text = m.readUTF().trim();
            if (text.isEmpty()) {
                f.error((byte) 3, "签名不能为空");
                return;
            }
            signatures.put(r.playerID, text);
        } else {
            String text = signatures.get(r.playerID);
            p.writeByte(text == null ? -1 : 1);
            if (text != null) {
                p.writeUTF(text);
            }
        }
        f.add(m.id, p);
    }

    /** The Matchmaker's Divorce paper (msg 280): a married role without one gets one (27). */
    private void paper(GameServer.Role r, GameServer.Frames f) throws IOException {
        if (!spouses.containsKey(r.playerID) || server.items.count(r, DIVORCE_PAPER) > 0) {
            f.error((byte) 3, spouses.containsKey(r.playerID) ? "已经有离婚协议书了" : "目前未婚");
            return;
        }
        server.items.give(r, DIVORCE_PAPER, 1);
    }

    /** 229 propose, 217 ask to become the other's apprentice: i32 userID, i32 playerID of the other, who gets 230 / 218. */
    private void ask(int id, GameServer.Role t, GameServer.Role r, GameServer.Frames f) throws IOException {
        boolean marry = id == 229;
        String refusal = t == null || t == r ? "对方不在线"
                : marry && (spouses.containsKey(r.playerID) || spouses.containsKey(t.playerID)) ? "已经结婚了"
                : !marry && teachers.containsKey(r.playerID) ? "你已经有师傅了"
                : !marry && teachers.get(t.playerID) != null && teachers.get(t.playerID) == r.playerID ? "对方是你的徒弟"
                : null;
        if (refusal != null) {
            f.error((byte) 3, refusal);
            return;
        }
        (marry ? proposals : pupils).put(t.playerID, r.playerID);
        server.push(t, id + 1, asker(r));
        f.add(id, new GameServer.Out());
    }

    /**
     * 230 accept a proposal, 218 accept an apprentice: i32 userID, i32 playerID, utf name of the
     * asker. The couple gets its marriage data (233), the answer 231; the teacher 219.
     */
    private void answer(int id, GameServer.Role a, GameServer.Role r, GameServer.Frames f) throws IOException {
        Integer asked = (id == 230 ? proposals : pupils).remove(r.playerID);
        if (a == null || asked == null || asked != a.playerID || id == 230 && spouses.containsKey(a.playerID)
                || id == 218 && teachers.containsKey(a.playerID)) {
            f.error((byte) 3, "请求已失效");
            return;
        }
        if (id == 218) {
            teachers.put(a.playerID, r.playerID);
            f.add(219, new GameServer.Out());
            return;
        }
        spouses.put(r.playerID, a.playerID);
        spouses.put(a.playerID, r.playerID);
        f.add(231, new GameServer.Out());
        GameServer.Out p = new GameServer.Out();
        marriage(p, r);
        f.add(233, p);
        p = new GameServer.Out();
        marriage(p, a);
        server.push(a, 233, p);
    }

    /** The marriage data of reply 19 and 233: i8 -1 unmarried, else 1, the spouse's user, player, name, i16 days. */
    void marriage(GameServer.Out p, GameServer.Role r) throws IOException {
        GameServer.Role s = spouse(r);
        p.writeByte(s == null ? -1 : 1);
        if (s != null) {
            p.writeInt(s.userID);
            p.writeInt(s.playerID);
            p.writeUTF(s.name);
            p.writeShort(0);
        }
    }

    private GameServer.Role spouse(GameServer.Role r) {
        Integer s = spouses.get(r.playerID);
        return s == null ? null : server.roles().get(s);
    }

    /**
     * 234 the spouse (i32 0): i8 1 and the spouse's map name, its model, i8 1 and the declaration
     * (0 none); 235 fly to the spouse (i32 0): map, x, y, i8 dir; 237 divorce (i32 0): the index of
     * the divorce paper used; 370 the declaration (utf): the reply reads nothing.
     */
    private void marriage(GameServer.Msg m, GameServer.Role r, GameServer.Frames f) throws IOException {
        GameServer.Role s = spouse(r);
        if (s == null) {
            f.error((byte) 3, "目前未婚");
            return;
        }
        int couple = Math.min(r.playerID, s.playerID);
        GameServer.Out p = new GameServer.Out();
        switch (m.id) {
            case 234:
                p.writeByte(1);
                p.writeUTF(StubWorld.mapName(s.map));
                p.writeUTF(s.model);
                p.writeByte(declarations.containsKey(couple) ? 1 : 0);
                if (declarations.containsKey(couple)) {
                    p.writeUTF(declarations.get(couple));
                }
                break;
            case 235:
                p.writeInt(s.map);
                p.writeInt(s.x);
                p.writeInt(s.y);
                p.writeByte(s.dir);
                r.map = s.map;
                r.x = s.x;
                r.y = s.y;
                break;
            case 237:
                Items.Item paper = null;
                for (Items.Item it : server.items.bag(r).items) {
                    paper = it.itemID == DIVORCE_PAPER ? it : paper;
                }
                if (paper == null) {
                    f.error((byte) 3, "您没有离婚协议书");
                    return;
                }
                p.writeInt(paper.index);
                server.items.take(r, paper.index, 1);
                spouses.remove(r.playerID);
                spouses.remove(s.playerID);
                declarations.remove(couple);
                GameServer.Out ex = new GameServer.Out();
                marriage(ex, s);
                server.push(s, 233, ex);
                f.add(237, p);
                p = new GameServer.Out();
                marriage(p, r);
                f.add(233, p);
                return;
            default:
                declarations.put(couple, m.readUTF());
        }
        f.add(m.id, p);
    }

    /**
     * 220 (i32 0): the teacher (i8 -1 none, else 1 and the friend record), i8 count and the
     * students; 221 leave the teacher (i32 0), 222 let a student go (i32 userID, i32 playerID): the
     * replies read nothing.
     */
    private void shitu(GameServer.Msg m, GameServer.Role r, GameServer.Frames f) throws IOException {
        int student = m.id == 222 ? skipInt(m) : m.readInt();
        GameServer.Out p = new GameServer.Out();
        if (m.id == 221 && teachers.remove(r.playerID) == null
                || m.id == 222 && !teachers.remove(student, r.playerID)) {
            f.error((byte) 3, "没有这个师徒关系");
            return;
        }
        if (m.id == 220) {
            Integer t = teachers.get(r.playerID);
            p.writeByte(t == null ? -1 : 1);
            if (t != null) {
                friend(p, server.roles().get(t));
            }
            List<GameServer.Role> students = new ArrayList<>();
            for (Map.Entry<Integer, Integer> e : teachers.entrySet()) {
                if (e.getValue() == r.playerID) {
                    students.add(server.roles().get(e.getKey()));
                }
            }
            p.writeByte(students.size());
            for (GameServer.Role o : students) {
                friend(p, o);
            }
        }
        f.add(m.id, p);
    }

    /** A friend record: index, sect, user, player, name, liking, level, online, sex, i8 1 and the map name, vip. */
    private static void friend(GameServer.Out p, GameServer.Role o) throws IOException {
        p.writeInt(o.playerID);
        p.writeByte(0);
        p.writeInt(o.userID);
        p.writeInt(o.playerID);
        p.writeUTF(o.name);
        p.writeInt(0);
        p.writeInt(o.level);
        p.writeByte(1);
        p.writeByte(o.sex);
        p.writeByte(1);
        p.writeUTF(StubWorld.mapName(o.map));
        p.writeByte(0);
    }

    // ----------------------------------------------------------------------------- photo album

    private Album album(GameServer.Role r) {
        return albums.computeIfAbsent(r.playerID, id -> new Album());
    }

    private Photo photo(String path) {
        for (Album a : albums.values()) {
            for (Photo ph : a.photos) {
                if (ph.path.equals(path)) {
                    return ph;
                }
            }
        }
        return null;
    }

    /**
     * 388 an album (i32 userID, i32 playerID): owner, name, votes, comment count, i8 count and the
     * photos (index, owner, path, day); 389 a preview, 557 a picture (utf path): i32 length, bytes;
     * 390 the albums with photos (i32 page, i32 per page): pages, page, each (i8 1, owner, name,
     * sex, good, bad), i8 -1; 391 delete a photo of one's own (i32 index); 392 add one (i32
     * length, picture, i32 length, preview): the replies 391/392 read nothing.
     */
    private void photos(GameServer.Msg m, GameServer.Role r, GameServer.Frames f) throws IOException {
        GameServer.Out p = new GameServer.Out();
        String refusal = null;
        if (m.id == 388) {
            GameServer.Role o = server.roles().get(skipInt(m));
            if (o == null) {
                refusal = "没有这个玩家";
            } else {
                Album a = album(o);
                p.writeInt(o.userID);
                p.writeInt(o.playerID);
                p.writeUTF(o.name + "的相册");
                for (int v : a.votes) {
                    p.writeInt(v);
                }
                p.writeInt(a.comments.size());
                p.writeByte(a.photos.size());
                for (Photo ph : a.photos) {
                    p.writeInt(ph.index);
                    p.writeInt(ph.owner.userID);
                    p.writeInt(ph.owner.playerID);
                    p.writeUTF(ph.path);
                    p.writeUTF(ph.day);
                }
            }
        } else if (m.id == 389 || m.id == 557) {
            Photo ph = photo(m.readUTF());
            byte[] b = ph == null ? null : m.id == 389 ? ph.preview : ph.picture;
            refusal = ph == null ? "照片不存在" : null;
            if (b != null) {
                p.writeInt(b.length);
                p.write(b);
            }
        } else if (m.id == 390) {
            int page = Math.max(0, m.readInt());
            int per = Math.max(1, m.readInt());
            List<GameServer.Role> owners = new ArrayList<>();
            for (Map.Entry<Integer, Album> e : albums.entrySet()) {
                GameServer.Role o = server.roles().get(e.getKey());
                if (o != null && !e.getValue().photos.isEmpty()) {
                    owners.add(o);
                }
            }
            p.writeInt(Math.max(1, (owners.size() + per - 1) / per));
            p.writeInt(page);
            for (GameServer.Role o : owners.subList(Math.min(page * per, owners.size()),
                    Math.min(page * per + per, owners.size()))) {
                p.writeByte(1);
                p.writeInt(o.userID);
                p.writeInt(o.playerID);
                p.writeUTF(o.name + "的相册");
                p.writeByte(o.sex);
                p.writeInt(album(o).votes[0]);
                p.writeInt(album(o).votes[1]);
            }
            p.writeByte(-1);
        } else if (m.id == 391) {
            int index = m.readInt();
            refusal = album(r).photos.removeIf(ph -> ph.index == index) ? null : "照片不存在";
        } else {
            byte[] picture = new byte[m.readInt()];
            m.readFully(picture);
            byte[] preview = new byte[m.readInt()];
            m.readFully(preview);
            refusal = album(r).photos.size() >= MAX_PHOTOS ? "相册已满"
                    : !png(picture) || !png(preview) ? "您选择的不是有效的图片" : null;
            if (refusal == null) {
                Photo ph = new Photo();
                ph.index = nextPhoto++;
                ph.owner = r;
                ph.picture = picture;
                ph.preview = preview;
                ph.path = "photo" + ph.index + ".png";
                ph.day = java.time.LocalDate.now().toString();
                album(r).photos.add(ph);
            }
        }
        if (refusal != null) {
            f.error((byte) 3, refusal);
            return;
        }
        f.add(m.id, p);
    }

    private static boolean png(byte[] b) {
        return b.length > PNG.length && java.util.Arrays.equals(java.util.Arrays.copyOf(b, PNG.length), PNG);
    }

    /**
     * 393 an album's comments (i32 userID, i32 playerID, i32 page (-1 the first), i32 per page):
     * count, pages, page, each (i8 1, index, author's user, player, name, day, text), i8 -1; 394
     * comment (i32 the owner's playerID, utf text); 395 delete a comment (i32 index): on one's own
     * album or one's own; 396 good, 397 bad, 398 love (i32 userID, i32 playerID of the owner). The
     * replies 394-398 read nothing.
     */
    private void reviews(GameServer.Msg m, GameServer.Role r, GameServer.Frames f) throws IOException {
        GameServer.Out p = new GameServer.Out();
        GameServer.Role o = m.id == 395 ? r : server.roles().get(m.id == 394 ? m.readInt() : skipInt(m));
        if (o == null) {
            f.error((byte) 3, "没有这个玩家");
            return;
        }
        Album a = album(o);
        if (m.id == 393) {
            int page = Math.max(0, m.readInt());
            int per = Math.max(1, m.readInt());
            p.writeInt(a.comments.size());
            p.writeInt(Math.max(1, (a.comments.size() + per - 1) / per));
            p.writeInt(page);
            for (Comment c : a.comments.subList(Math.min(page * per, a.comments.size()),
                    Math.min(page * per + per, a.comments.size()))) {
                p.writeByte(1);
                p.writeInt(c.index);
                p.writeInt(c.author.userID);
                p.writeInt(c.author.playerID);
                p.writeUTF(c.author.name);
                p.writeUTF(c.day);
                p.writeUTF(c.text);
            }
            p.writeByte(-1);
        } else if (m.id == 394) {
            Comment c = new Comment();
            c.index = nextPhoto++;
            c.author = r;
            c.day = java.time.LocalDate.now().toString();
            c.text = m.readUTF();
            a.comments.add(0, c);
        } else if (m.id == 395) {
            int index = m.readInt();
            boolean gone = false;
            for (Album any : albums.values()) {
                gone |= any.comments.removeIf(c -> c.index == index && (any == a || c.author == r));
            }
            if (!gone) {
                f.error((byte) 3, "评论不存在");
                return;
            }
        } else {
            a.votes[m.id - 396]++;
        }
        f.add(m.id, p);
    }

    // ----------------------------------------------------------------------------- home and garden

    private List<Integer> home(GameServer.Role r) {
        return homes.computeIfAbsent(r.playerID, id -> {
            List<Integer> l = new ArrayList<>();
            for (int e : FURNITURE_IDS) {
                l.add(e);
            }
            return l;
        });
    }

    /**
     * 371 (i32 userID, i32 playerID of the owner): the visitor goes to the home's map and place
     * (i32 map, x, y, dir), with the home's furniture (403) and no element groups of its own (440).
     */
    private void enterHome(GameServer.Role owner, GameServer.Role r, GameServer.Frames f) throws IOException {
        if (owner == null) {
            f.error((byte) 3, "没有这个玩家");
            return;
        }
        visiting.put(r.playerID, owner);
        r.map = HOME_MAP;
        r.x = HOME_PLACE[0];
        r.y = HOME_PLACE[1];
        GameServer.Out p = new GameServer.Out();
        p.writeInt(r.map);
        p.writeInt(r.x);
        p.writeInt(r.y);
        p.writeInt(StubWorld.SPAWN_DIR);
        f.add(371, p);
        f.add(403, elements(owner));
        p = new GameServer.Out();
        p.writeByte(-1);
        f.add(440, p);
    }

    /** 403: i32 count, the element ids of the home's furniture. */
    private GameServer.Out elements(GameServer.Role owner) throws IOException {
        GameServer.Out p = new GameServer.Out();
        p.writeInt(home(owner).size());
        for (int e : home(owner)) {
            p.writeInt(e);
        }
        return p;
    }

    /**
     * The furniture list (372, pushed by the Butler or asked with i32 userID, i32 playerID, i32
     * page, i32 per page): pages, page, count, each (element id, name, i32 minutes left), the owner.
     */
    private void furniture(GameServer.Role r, GameServer.Role owner, int page, GameServer.Frames f)
            throws IOException {
        if (owner == null) {
            f.error((byte) 3, "你不在家园中");
            return;
        }
        GameServer.Out p = new GameServer.Out();
        List<Integer> l = home(owner);
        p.writeInt(1);
        p.writeInt(Math.max(0, page));
        p.writeInt(l.size());
        for (int e : l) {
            p.writeInt(e);
            p.writeUTF(FURNITURE[e - 1]);
            p.writeInt(30); // minutes left
        }
        p.writeInt(owner.userID);
        p.writeInt(owner.playerID);
        f.add(372, p);
    }

    /**
     * 373 take away a piece of one's own furniture (i32 element id): the reply reads nothing, the
     * home's furniture (403) and the map (404) follow; 413 sow (i32 the seed's bag index), in a
     * garden: the seed is used (232) and a flower grows beside the role (447).
     */
    private void homeAction(GameServer.Msg m, GameServer.Role r, GameServer.Frames f) throws IOException {
        int id = m.readInt();
        Items.Item seed = m.id == 413 ? server.items.find(r, id) : null;
        String refusal = m.id == 373 ? (home(r).remove(Integer.valueOf(id)) ? null : "没有这个装饰")
                : r.map != HOME_MAP ? "只能在菜园里播种"
                : seed == null || seed.itemID / 1000 != SEED_TYPE ? "不是种子，无法播种" : null;
        if (refusal != null) {
            f.error((byte) 3, refusal);
            return;
        }
        f.add(m.id, new GameServer.Out());
        if (seed != null) { // the seed used (232: index, hint, all gone, count left)
            server.items.take(r, id, 1);
            GameServer.Out p = new GameServer.Out();
            p.writeInt(id);
            p.writeByte(1);
            p.writeByte(seed.count <= 0 ? 1 : 0);
            p.writeShort(seed.count);
            f.add(232, p);
            f.add(447, flower(server.world.npc("Flower", StubWorld.NPC_MODELS[0], r.map, r.x - 72, r.y,
                    server.world.script().say("A flower of " + r.name + "'s garden."))));
        }
        if (m.id == 373) {
            f.add(403, elements(r));
            f.add(404, new GameServer.Out());
        }
    }

    /**
     * 447: a flower as an NPC of the garden's map: id, name, model, its place, no event (task,
     * state, -1), no hint, not acting, no texts, listed. It stays an NPC of the World on that map,
     * so the map's NPCs (139), asked whenever the home is entered again, list it.
     */
    private GameServer.Out flower(World.Npc n) throws IOException {
        GameServer.Out p = new GameServer.Out();
        p.writeInt(n.id);
        p.writeUTF(n.name);
        p.writeInt(0);
        p.writeUTF(n.model);
        p.writeByte(0);
        p.writeUTF("@id=" + n.id + "\r\n@objID=" + n.id + "\r\n@x=" + n.x + "\r\n@y=" + n.y + "\r\n@dir=down\r\n");
        p.writeInt(-1);
        p.writeInt(-1);
        p.writeInt(-1);
        p.write(new byte[] {0, 0, 0, 0, 1});
        return p;
    }
}
