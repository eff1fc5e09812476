/*
 * A plain stand-in for the game's server, not the server itself: social: the guild, its storage, territory, buildings, exchange and battlefield, nearby players, mail, friends and the blacklist, chat.
 * Reached from GameServer's dispatch; every reply is built from the request and the stand-in's
 * state, fields in the order the client's handler reads them.
 */
package your.com91.server;

import java.io.IOException;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Social extends GameServer.Area {
    /** Chat channels as the client numbers them: all, world, team, guild, private, area, system. */
    static final int CHANNELS = 7, WORLD = 1, TEAM = 2, GUILD = 3, PRIVATE = 4, AREA = 5;

    /** A line of chat: who said it on which channel, and where it may be read. */
    static final class Line {
        int type, userID, playerID, sex, map, targetPlayerID = -1;
        byte laba;
        String nick, text, time;
        /** The speaker's bag items, pets and tasks the line links (<I:..>, <M:..>, <T:..>). */
        final List<Items.Item> items = new ArrayList<>();
        final List<GameServer.Monster> pets = new ArrayList<>();
        final List<World.Task> tasks = new ArrayList<>();
    }

    /** Every line said since the stand-in started, oldest first. */
    private final List<Line> lines = new ArrayList<>();

    /** Mail boxes as the client numbers them: receipts, players, tasks, recharge, system. */
    static final int RECEIPTS = 0, PLAYERS = 1, SYSTEM = 4, BOXES = 5;

    /** A mail: who sent it to whom, its box, text, attached items and money. */
    static final class Mail {
        int index, box, fromUser, fromPlayer, toPlayer, give, ask;
        String fromName, title, content, time;
        boolean read, taken;
        final List<Items.Item> items = new ArrayList<>();

        boolean attached() {
            return !items.isEmpty() || give > 0 || ask > 0;
        }
    }

    /** All mail still kept, by index; a role's boxes are the mails sent to it. */
    private final Map<Integer, Mail> mails = new HashMap<>();
    private int nextMail = 1;
    /** The roles that have had their welcome mail. */
    private final List<Integer> welcomed = new ArrayList<>();
    /** Each role's friends and blacklist (player ids, oldest first), the requests waiting for an answer, who is in the world. */
    private final Map<Integer, List<Integer>> friends = new HashMap<>(), blacklist = new HashMap<>(),
            asked = new HashMap<>();
    private final List<Integer> online = new ArrayList<>();
    /**
     * A guild: its name, intro, notice, level, construction (money), silver (given by members),
     * copper (exchanged from silver), its buildings' levels, the resources gathered, its battlefield
     * score and members (player id -> rank, contribution, joined).
     */
    static final class Guild {
        int index, level = 1, tax = 5, score;
        long money, silver, copper;
        final int[] buildings = new int[BUILDINGS.length], resources = new int[3];
        final List<Integer> gathered = new ArrayList<>(), fought = new ArrayList<>();
        String name, intro, notice = "", created;
        final Map<Integer, int[]> members = new java.util.LinkedHashMap<>();
        final Map<Integer, String> joined = new HashMap<>();
        final List<Integer> applicants = new ArrayList<>();
        /** The storage: items members put in, each with its contribution price and who put it in. */
        final List<Object[]> storage = new ArrayList<>();

        int leader() {
            for (Map.Entry<Integer, int[]> e : members.entrySet()) {
                if (e.getValue()[0] == LEADER) {
                    return e.getKey();
                }
            }
            return -1;
        }

        int max() {
            return 10 + 10 * level;
        }
    }

    /** Ranks (zhiwei) as the client names them: leader, vice leader, elder, elite, member. */
    static final int LEADER = 0, VICE = 1, MEMBER = 4;
    /** Where the guild's steward stands (StubWorld.NPC_PLACES): the storage and the player search. */
    static final int STEWARD_PLACE = 5;
    /** Guild storage slots. */
    static final int STORAGE_SIZE = 30;
    /** What founding a guild costs, and the least level. */
    static final int GUILD_PRICE = 50, GUILD_LEVEL = 1;
    private final Map<Integer, Guild> guilds = new java.util.TreeMap<>();
    private int nextGuild = 1;
    /** The territory and the battlefield: maps the client lacks, laid out as the Field (World.mapFile); where one arrives. */
    static final int TERRITORY_MAP = 96, BATTLEFIELD_MAP = 97;
    static final int[] ARRIVAL = {360, 360};
    /** The buildings of a territory (as the building screen lists them), their top level; copper a silver buys. */
    static final String[] BUILDINGS = {"聚义厅", "账房", "藏经阁", "民居", "炼器坊", "灵宝阁", "天工坊", "星月楼"};
    static final int BUILDING_TOP = 5, COPPER_PER_SILVER = 100;
    /** Whose territory each role stands in (player id -> guild index). */
    private final Map<Integer, Integer> visiting = new HashMap<>();

    /** Letters to customer service: role name and text. */
    final List<String> service = new ArrayList<>();

    Social(GameServer server) {
        super(server);
        on(this::chatList, 289);
        on(this::say, 11);
        on(this::chatTask, 547);
        on(this::mailList, 116, 551);
        on(this::readMail, 120);
        on(this::takeAttachments, 164);
        on(this::takeAllAttachments, 552);
        on(this::deleteMail, 119);
        on(this::deleteBox, 169);
        on(this::sendMail, 117);
        on(this::boxes, 361);
        on(this::serviceMail, 631);
        on(this::friendList, 25, 399);
        on(this::nearby, 105);
        on(this::findPlayers, 106);
        on(this::viewPlayer, 21);
        on(this::guildList, 304, 441);
        on(this::found, 332, 331, 305);
        on(this::guildDetail, 311);
        on(this::guildMembers, 312, 313, 641);
        on(this::join, 310, 314, 315);
        on(this::rank, 316, 317, 318, 420, 422);
        on(this::leave, 319, 306);
        on(this::runGuild, 320, 421, 349, 324);
        on(this::askFriend, 22);
        on(this::changeFriend, 26, 400, 401, 681);
        on(this::answerFriend, 23, 244);
        on(this::store, 493, 494, 495);
        on(this::territory, 321, 345);
        on(this::buildings, 322, 323, 325);
        on(this::exchange, 638);
        on(this::battleRanks, 347);
        int[] place = StubWorld.NPC_PLACES[STEWARD_PLACE];
        World.Script town = server.world.script().changeMap(StubWorld.START_MAP, StubWorld.HOME_X, StubWorld.HOME_Y);
        server.world.npc("Steward", StubWorld.NPC_MODELS[0], StubWorld.START_MAP, place[0], place[1],
                server.world.script().say("我是帮会管家。").choose("有什么需要?", "帮派仓库",
                        server.world.script().serverEvent(this::openStorage).say("帮派仓库里的东西用帮贡购买。"), "查找玩家",
                        server.world.script().ui("查找玩家8"), "联盟战场", server.world.script().serverEvent(this::battlefield), "离开", null));
        server.world.npc("Builder", StubWorld.NPC_MODELS[0], TERRITORY_MAP, ARRIVAL[0] + 48, ARRIVAL[1] - 24,
                server.world.script().choose("帮会领地", "回城", town, "离开", null));
        server.world.npc("Herald", StubWorld.NPC_MODELS[0], BATTLEFIELD_MAP, ARRIVAL[0] + 48, ARRIVAL[1] - 24,
                server.world.script().choose("联盟战场", "回城", town, "离开", null));
    }

    /** What a request of this area does: reads it, answers it, changes the state. */
    private interface Handler {
        void serve(GameServer.Msg m, GameServer.Role r, GameServer.Frames f) throws IOException;
    }

    private final Map<Integer, Handler> handlers = new HashMap<>();

    private void on(Handler h, int... ids) {
        for (int id : ids) {
            handlers.put(id, h);
        }
    }

    @Override
    boolean serve(GameServer.Msg m, GameServer.Frames f) throws IOException {
        if (m.id == 244) { // a refused request: only a friend's (kind 4) is this area's
            m.mark(12);
            m.skipBytes(8);
            int kind = m.readInt();
            m.reset();
            if (kind != 4) {
                return false;
            }
        }
        Handler h = handlers.get(m.id);
        if (h != null) {
            h.serve(m, server.ownRole(m), f);
        }
        return h != null;
    }

    /** On entering the world: a new role's welcome mail (a gift and money), the unread hint and counts. */
    @Override
    void enter(GameServer.Role r, GameServer.Frames f) throws IOException {
        if (!welcomed.contains(r.playerID)) {
            welcomed.add(r.playerID);
            Mail w = newMail(SYSTEM, null, r, "欢迎", "欢迎来到这个世界!附件请查收!");
            w.items.add(server.items.make(Items.RED_POTION, 3));
            w.give = 100;
        }
        f.add(118, unreadHint(r));
        f.add(534, unreadCounts(r));
        if (!online.contains(r.playerID)) {
            online.add(r.playerID);
        }
        if (guildOf(r) != null) {
            f.add(307, myGuild(r));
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
    private void say(GameServer.Msg m, GameServer.Role unused, GameServer.Frames f) throws IOException {
        Line l = new Line();
        l.laba = m.readByte();
        l.type = m.readShort();
        l.userID = m.readInt();
        l.playerID = m.readInt();
        m.readInt();
        l.nick = m.readUTF();
        l.text = m.readUTF();
        List<Integer> items = new ArrayList<>(), pets = new ArrayList<>(), tasks = new ArrayList<>();
        for (int list = 0; list < 3; list++) {
            for (int n = m.readInt(); n > 0; n--) {
                (list == 0 ? items : list == 1 ? pets : tasks).add(m.readInt());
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
        for (int index : items) {
            Items.Item it = server.items.find(r, index);
            if (it != null) {
                l.items.add(it);
            }
        }
        for (GameServer.Monster pet : server.companions.state(r).pets) {
            if (pets.contains(pet.indexID)) {
                l.pets.add(pet);
            }
        }
        for (int task : tasks) {
            if (server.world.tasksOf(r).containsKey(task)) {
                l.tasks.add(server.world.taskTypes.get(task));
            }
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

    /**
     * 547: i32 userID, i32 playerID, i32 task: a task linked in that role's line, as the role has it
     * (utf: its name, what to do now and whether it is done), from the World area's tasks.
     */
    private void chatTask(GameServer.Msg m, GameServer.Role r, GameServer.Frames f) throws IOException {
        m.readInt();
        GameServer.Role o = server.roles().get(m.readInt());
        int id = m.readInt();
        Integer state = o == null ? null : server.world.tasksOf(o).get(id);
        if (state == null) {
            f.error((byte) 3, "对方没有这个任务");
            return;
        }
        World.Task t = server.world.taskTypes.get(id);
        GameServer.Out p = new GameServer.Out();
        p.writeUTF(t.name + ": " + (state == 2 && t.doneText != null ? t.doneText : t.text) + (state == 2 ? " (已完成)" : " (进行中)"));
        f.add(547, p);
    }

    /** Whether a role may read a line: world and system for all, area on its map, the rest to its parties. */
    private boolean reads(GameServer.Role r, Line l) {
        switch (l.type) {
            case AREA:
                return r.map == l.map;
            case PRIVATE:
                return r.playerID == l.playerID || r.playerID == l.targetPlayerID;
            case GUILD:
                GameServer.Role speaker = server.roles().get(l.playerID);
                return guildOf(r) != null && guildOf(r) == guildOf(speaker);
            case TEAM:
                return r.playerID == l.playerID;
            default:
                return true;
        }
    }

    /** A chat line as readChatInfo reads it: the linked items, pets and tasks (index, id, name); the speaker's guild. */
    private void line(GameServer.Out p, Line l) throws IOException {
        p.writeShort(l.type);
        p.writeByte(l.laba);
        p.writeInt(l.userID);
        p.writeInt(l.playerID);
        p.writeUTF(l.nick);
        p.writeUTF(l.text);
        p.writeUTF(l.time);
        p.writeInt(l.items.size());
        for (Items.Item it : l.items) {
            server.items.write(p, it, server.roles().get(l.playerID));
        }
        p.writeInt(l.pets.size());
        for (GameServer.Monster pet : l.pets) {
            GameServer.record(p, pet);
        }
        p.writeInt(l.tasks.size());
        for (World.Task t : l.tasks) {
            p.writeInt(t.id); // index, id
            p.writeInt(t.id);
            p.writeUTF(t.name);
        }
        Guild g = guildOf(server.roles().get(l.playerID));
        p.writeInt(g == null ? -1 : g.index);
        p.writeByte(l.sex);
        p.writeByte(g == null ? 0 : 1);
        if (g != null) {
            p.writeUTF(g.name);
        }
    }

    // ----------------------------------------------------------------------------- mail

    private Mail newMail(int box, GameServer.Role from, GameServer.Role to, String title, String content) {
        Mail mail = new Mail();
        mail.index = nextMail++;
        mail.box = box;
        mail.fromUser = from == null ? -1 : from.userID;
        mail.fromPlayer = from == null ? -1 : from.playerID;
        mail.fromName = from == null ? "系统" : from.name;
        mail.toPlayer = to.playerID;
        mail.title = title;
        mail.content = content;
        mail.time = java.time.LocalDate.now().toString();
        mails.put(mail.index, mail);
        return mail;
    }

    /** The mails of a role's box, newest first; box -1 is the box of what it sent. */
    private List<Mail> box(GameServer.Role r, int box) {
        List<Mail> l = new ArrayList<>();
        for (Mail mail : mails.values()) {
            if (box < 0 ? mail.fromPlayer == r.playerID && mail.box == PLAYERS
                    : mail.toPlayer == r.playerID && mail.box == box) {
                l.add(mail);
            }
        }
        l.sort((a, b) -> b.index - a.index);
        return l;
    }

    /** 118: i8 whether the role has unread mail. */
    private GameServer.Out unreadHint(GameServer.Role r) throws IOException {
        GameServer.Out p = new GameServer.Out();
        int unread = 0;
        for (Mail mail : mails.values()) {
            unread += mail.toPlayer == r.playerID && !mail.read ? 1 : 0;
        }
        p.writeByte(unread > 0 ? 1 : 0);
        return p;
    }

    /** 534: i8 boxes, i32 unread mails of each. */
    private GameServer.Out unreadCounts(GameServer.Role r) throws IOException {
        GameServer.Out p = new GameServer.Out();
        p.writeByte(BOXES);
        for (int box = 0; box < BOXES; box++) {
            int unread = 0;
            for (Mail mail : box(r, box)) {
                unread += mail.read ? 0 : 1;
            }
            p.writeInt(unread);
        }
        return p;
    }

    /** A mail as netDeal.readMail reads it. */
    private void mail(GameServer.Out p, Mail mail) throws IOException {
        p.writeInt(mail.index);
        p.writeInt(mail.fromUser);
        p.writeInt(mail.fromPlayer);
        p.writeUTF(mail.fromName);
        p.writeUTF(mail.title);
        p.writeUTF(mail.time);
        p.writeByte(mail.taken ? 1 : 0);
        p.writeByte(mail.attached() ? 1 : 0);
        p.writeByte(mail.attached() && !mail.taken ? 1 : 0);
        p.writeByte(mail.read ? 1 : 0);
        p.writeByte(0); // isOn
        p.writeByte(30); // days it is kept
        p.writeInt(-1); // no task award
    }

    /** 116: i32 box, i32 page (-1 the first), i32 per page; 551 (the sent box): i32 page, i32 per page. */
    private void mailList(GameServer.Msg m, GameServer.Role r, GameServer.Frames f) throws IOException {
        int box = m.id == 116 ? m.readInt() : -1;
        int page = Math.max(0, m.readInt());
        int per = Math.max(1, m.readInt());
        if (r == null || box >= BOXES) {
            f.error((byte) 3, "没有这个邮箱");
            return;
        }
        List<Mail> l = box(r, box);
        int pages = Math.max(1, (l.size() + per - 1) / per);
        List<Mail> shown = l.subList(Math.min(l.size(), page * per), Math.min(l.size(), page * per + per));
        GameServer.Out p = new GameServer.Out();
        if (m.id == 116) {
            p.writeInt(box);
        }
        p.writeInt(pages);
        p.writeInt(page);
        p.writeInt(shown.size());
        for (Mail mail : shown) {
            mail(p, mail);
        }
        f.add(m.id, p);
    }

    /** The role's own mail or the one it sent, by index; null (and the error frame) when neither. */
    private Mail own(GameServer.Msg m, GameServer.Role r, GameServer.Frames f) throws IOException {
        Mail mail = mails.get(m.readInt());
        if (r == null || mail == null || mail.toPlayer != r.playerID && mail.fromPlayer != r.playerID) {
            f.error((byte) 3, "邮件不存在");
            return null;
        }
        return mail;
    }

    /** 120: i32 mail. Its text, items, no pets, money given and asked, no energy; it is read now. */
    private void readMail(GameServer.Msg m, GameServer.Role r, GameServer.Frames f) throws IOException {
        Mail mail = own(m, r, f);
        if (mail == null) {
            return;
        }
        if (mail.toPlayer == r.playerID) {
            mail.read = true;
        }
        boolean open = !mail.taken;
        GameServer.Out p = new GameServer.Out();
        p.writeUTF(mail.content);
        p.writeInt(open ? mail.items.size() : 0);
        for (int i = 0; open && i < mail.items.size(); i++) {
            server.items.write(p, mail.items.get(i), r);
        }
        p.writeInt(0);
        p.writeInt(open && mail.give > 0 ? mail.give : 0);
        p.writeInt(open && mail.ask > 0 ? mail.ask : 0);
        p.writeInt(0);
        p.writeInt(0);
        f.add(120, p);
        f.add(534, unreadCounts(r));
    }

    /**
     * Moves a mail's attachments to the role: items into its bag, money given added, money asked
     * paid to the sender (a receipt mail). False (and the error frame) when it cannot pay or the
     * bag is full.
     */
    private boolean take(Mail mail, GameServer.Role r, GameServer.Frames f, GameServer.Out pairs) throws IOException {
        Items.Bag bag = server.items.bag(r);
        if (mail.ask > r.money) {
            f.error((byte) 3, "金币不足,无法支付");
            return false;
        }
        if (bag.items.size() + mail.items.size() > StubWorld.BAG_SIZE) {
            f.error((byte) 3, "背包已满");
            return false;
        }
        pairs.writeInt(mail.items.size());
        for (Items.Item it : mail.items) {
            Items.Item stack = null;
            for (Items.Item b : bag.items) {
                stack = stack == null && Items.stacks(it.itemID) && b.itemID == it.itemID ? b : stack;
            }
            if (stack != null) {
                stack.count += it.count;
            } else {
                bag.items.add(it);
            }
            pairs.writeInt(stack != null ? -1 : it.index);
            pairs.writeInt(it.itemID);
        }
        r.money += Math.max(0, mail.give) - Math.max(0, mail.ask);
        GameServer.Role from = server.roles().get(mail.fromPlayer);
        if (mail.ask > 0 && from != null) {
            Mail receipt = newMail(RECEIPTS, r, from, "回执", r.name + "支付了" + mail.ask + "金币");
            receipt.give = mail.ask;
            server.push(from, 170, newMailFrame(receipt));
            server.push(from, 118, unreadHint(from));
        }
        mail.taken = true;
        mails.remove(mail.index);
        return true;
    }

    /** 30: i32 1 (not an event), i32 the role's money, i8 -1: the client sets its money. */
    private GameServer.Out money(GameServer.Role r) throws IOException {
        GameServer.Out p = new GameServer.Out();
        p.writeInt(1);
        p.writeInt(r.money);
        p.writeByte(-1);
        return p;
    }

    /** 164: i32 mail. The (index, itemID) pairs moved to the bag, no pets, the mail (now deleted). */
    private void takeAttachments(GameServer.Msg m, GameServer.Role r, GameServer.Frames f) throws IOException {
        Mail mail = own(m, r, f);
        if (mail == null) {
            return;
        }
        GameServer.Out p = new GameServer.Out();
        int money = r.money;
        if (mail.toPlayer != r.playerID || mail.taken || !mail.attached()) {
            f.error((byte) 3, "没有可提取的附件");
            return;
        }
        if (!take(mail, r, f, p)) {
            return;
        }
        p.writeInt(0);
        p.writeInt(mail.index);
        f.add(164, p);
        if (r.money != money) {
            f.add(30, money(r));
        }
    }

    /** 552: i32 box. Every attachment of the box moves to the role (items pushed as 27); the reply reads nothing. */
    private void takeAllAttachments(GameServer.Msg m, GameServer.Role r, GameServer.Frames f) throws IOException {
        int box = m.readInt();
        if (r == null) {
            f.error((byte) 3, "角色不存在");
            return;
        }
        List<Mail> open = new ArrayList<>();
        int items = 0, ask = 0, money = r.money;
        for (Mail mail : box(r, box)) {
            if (mail.attached() && !mail.taken) {
                open.add(mail);
                items += mail.items.size();
                ask += Math.max(0, mail.ask);
            }
        }
        if (server.items.bag(r).items.size() + items > StubWorld.BAG_SIZE || ask > r.money) {
            f.error((byte) 3, ask > r.money ? "金币不足,无法支付" : "背包已满");
            return;
        }
        for (Mail mail : open) {
            List<Items.Item> sent = new ArrayList<>(mail.items);
            mail.items.clear();
            take(mail, r, f, new GameServer.Out());
            for (Items.Item it : sent) {
                server.items.give(r, it.itemID, it.count);
            }
        }
        f.add(552, new GameServer.Out());
        if (r.money != money) {
            f.add(30, money(r));
        }
    }

    /**
     * 119: i32 mail. The recipient deletes it; the sender withdraws it, and what it carried comes
     * back to the sender as a receipt mail. The reply names the mail.
     */
    private void deleteMail(GameServer.Msg m, GameServer.Role r, GameServer.Frames f) throws IOException {
        Mail mail = own(m, r, f);
        if (mail == null) {
            return;
        }
        mails.remove(mail.index);
        if (mail.fromPlayer == r.playerID && mail.toPlayer != r.playerID && !mail.taken && mail.attached()) {
            Mail back = newMail(RECEIPTS, null, r, "退回", "撤销的邮件: " + mail.title);
            back.items.addAll(mail.items);
            back.give = mail.give;
        }
        GameServer.Out p = new GameServer.Out();
        p.writeInt(mail.index);
        f.add(119, p);
    }

    /** 169: i32 box. Every mail of the role's box is deleted, attachments with it; the reply reads nothing. */
    private void deleteBox(GameServer.Msg m, GameServer.Role r, GameServer.Frames f) throws IOException {
        int box = m.readInt();
        if (r == null) {
            f.error((byte) 3, "角色不存在");
            return;
        }
        for (Mail mail : box(r, box)) {
            mails.remove(mail.index);
        }
        f.add(169, new GameServer.Out());
    }

    /** 170: i32 box, the mail. */
    private GameServer.Out newMailFrame(Mail mail) throws IOException {
        GameServer.Out p = new GameServer.Out();
        p.writeInt(mail.box);
        mail(p, mail);
        return p;
    }

    /**
     * 117: utf title, utf text, i32 userID, i32 playerID, utf name (the recipient by ids or by
     * name), item block (0, index/count pairs, -1; or -1), pets (count, indexes; or -1), i32 money
     * given, money asked, energy given, energy asked (-1: none). The items and money leave the
     * sender; the recipient gets the mail (170), the unread hint (118) and counts (534).
     */
    private void sendMail(GameServer.Msg m, GameServer.Role r, GameServer.Frames f) throws IOException {
        String title = m.readUTF();
        String content = m.readUTF();
        m.readInt();
        int toID = m.readInt();
        String toName = m.readUTF();
        List<int[]> items = new ArrayList<>();
        if (m.readInt() == 0) {
            for (int index = m.readInt(); index != -1; index = m.readInt()) {
                items.add(new int[] {index, m.readInt()});
            }
        }
        int pets = m.readInt();
        for (int i = 0; i < pets; i++) {
            m.readInt();
        }
        int give = m.readInt();
        int ask = m.readInt();
        int energy = Math.max(m.readInt(), m.readInt());
        GameServer.Role to = server.roles().get(toID);
        for (GameServer.Role o : server.roles().values()) {
            to = to == null && o.name.equals(toName) ? o : to;
        }
        String refused = r == null ? "角色不存在" : to == null ? "收件人不存在" : to == r ? "不能给自己发邮件"
                : pets > 0 ? "宠物不能邮寄" : energy > 0 ? "能量块不能邮寄" : give > r.money ? "金币不足" : null;
        for (int i = 0; refused == null && i < items.size(); i++) {
            Items.Item it = server.items.find(r, items.get(i)[0]);
            refused = it == null || it.count < items.get(i)[1] ? "物品不足" : null;
        }
        if (refused != null) {
            f.error((byte) 3, refused);
            return;
        }
        Mail mail = newMail(PLAYERS, r, to, title, content);
        for (int[] it : items) {
            Items.Item sent = server.items.find(r, it[0]);
            server.items.take(r, it[0], it[1]);
            if (server.items.bag(r).items.contains(sent)) {
                sent = server.items.make(sent.itemID, it[1]);
            } else if (Items.stacks(sent.itemID)) {
                sent.count = it[1];
            }
            mail.items.add(sent);
        }
        mail.give = give;
        mail.ask = ask;
        r.money -= Math.max(0, give);
        server.push(to, 170, newMailFrame(mail));
        server.push(to, 118, unreadHint(to));
        server.push(to, 534, unreadCounts(to));
        GameServer.Out p = new GameServer.Out();
        p.writeInt(0); // no items come back
        f.add(117, p);
    }

    /** 361: i32 (unused). The received boxes: i8 count, i32 mails, i32 unread of each. */
    private void boxes(GameServer.Msg m, GameServer.Role r, GameServer.Frames f) throws IOException {
        m.readInt();
        if (r == null) {
            f.error((byte) 3, "角色不存在");
            return;
        }
        GameServer.Out p = new GameServer.Out();
        p.writeByte(BOXES);
        for (int box = 0; box < BOXES; box++) {
            List<Mail> l = box(r, box);
            int unread = 0;
            for (Mail mail : l) {
                unread += mail.read ? 0 : 1;
            }
            p.writeInt(l.size());
            p.writeInt(unread);
        }
        f.add(361, p);
    }

    /** 631: utf text, i32 the kind of question. The letter is kept; the reply thanks with its number. */
    private void serviceMail(GameServer.Msg m, GameServer.Role r, GameServer.Frames f) throws IOException {
        String text = m.readUTF();
        int kind = m.readInt();
        if (r == null || text.trim().isEmpty()) {
            f.error((byte) 3, "请输入内容");
            return;
        }
        service.add(r.name + " (" + kind + "): " + text);
        GameServer.Out p = new GameServer.Out();
        p.writeUTF("客服已收到您的第" + service.size() + "封来信");
        f.add(631, p);
    }

    // ----------------------------------------------------------------------------- friends

    private List<Integer> list(Map<Integer, List<Integer>> lists, GameServer.Role r) {
        return lists.computeIfAbsent(r.playerID, id -> new ArrayList<>());
    }

    /** The lists of players the nearby screen offers, as its menu names them (its team tab asks for 显示队长 and 单人玩家). */
    static final String[] PLAYER_LISTS = {"周围玩家", "显示队长", "单人玩家"};

    /**
     * 105: i32 map, i32 first (-1: the first page), i32 per page, i32 list (all, the team leaders,
     * those in no team: the Relations area's teams), i8 whether the client has the lists' menu. The other roles on that map: pages, page, count, each (ids, name,
     * level, robot, sex, fighting, team, leader, guild, vip, sect), the menu (-1 when the client
     * has it), the list shown.
     */
    private void nearby(GameServer.Msg m, GameServer.Role r, GameServer.Frames f) throws IOException {
        int map = m.readInt();
        int page = Math.max(0, m.readInt());
        int per = Math.max(1, m.readInt());
        int which = m.readInt();
        boolean hasMenu = m.readByte() == 1;
        if (r == null || which < 0 || which >= PLAYER_LISTS.length) {
            f.error((byte) 3, "没有这个列表");
            return;
        }
        List<GameServer.Role> here = new ArrayList<>();
        for (GameServer.Role o : server.roles().values()) {
            Relations.Team t = server.relations.teams.get(o.playerID);
            boolean fits = which == 0 || which == 1 && t != null && t.members.get(0) == o || which == 2 && t == null;
            if (o != r && o.map == map && online.contains(o.playerID) && fits) {
                here.add(o);
            }
        }
        List<GameServer.Role> shown = here.subList(Math.min(here.size(), page * per),
                Math.min(here.size(), page * per + per));
        GameServer.Out p = new GameServer.Out();
        p.writeInt(Math.max(1, (here.size() + per - 1) / per));
        p.writeInt(page);
        p.writeInt(shown.size());
        for (GameServer.Role o : shown) {
            p.writeInt(o.userID);
            p.writeInt(o.playerID);
            p.writeUTF(o.name);
            p.writeInt(o.level);
            p.writeByte(0); // not a robot
            p.writeByte(o.sex);
            p.writeByte(0); // not fighting
            Relations.Team t = server.relations.teams.get(o.playerID); // in a team, leading it
            p.writeByte(t == null ? 0 : 1);
            p.writeByte(t != null && t.members.get(0) == o ? 1 : 0);
            Guild g = guildOf(o);
            p.writeByte(g == null ? 0 : 1);
            if (g != null) {
                p.writeUTF(g.name);
            }
            p.writeByte(0); // vip
            p.writeByte(0); // menpaiID
        }
        p.writeByte(hasMenu ? -1 : PLAYER_LISTS.length);
        for (int i = 0; !hasMenu && i < PLAYER_LISTS.length; i++) {
            p.writeUTF(PLAYER_LISTS[i]);
        }
        p.writeInt(which);
        f.add(105, p);
    }

    /**
     * 21: i32 userID, i32 playerID. The role as readNetNpcNormal reads it: its monster record, ids,
     * name, record, money, look, level and exp, no pets, items or skills listed, no partner,
     * friends, job, guild, online, its six outfit slots and its weapon, its sect.
     */
    private void viewPlayer(GameServer.Msg m, GameServer.Role r, GameServer.Frames f) throws IOException {
        int userID = m.readInt();
        GameServer.Role o = server.roles().get(m.readInt());
        if (r == null || o == null || o.userID != userID) {
            f.error((byte) 3, "找不到该玩家");
            return;
        }
        GameServer.Out p = new GameServer.Out();
        p.writeByte(1); // the role as a monster
        GameServer.record(p, server.hero.record(o));
        p.writeInt(o.userID);
        p.writeInt(o.playerID);
        p.writeUTF(o.name);
        p.writeInt(0); // pk won, lost
        p.writeInt(0);
        p.writeInt(o.money);
        p.writeInt(0); // ltScore
        p.writeInt(StubWorld.MAN_TYPES[o.sex == 0 ? 0 : 1]);
        p.writeUTF(o.model);
        p.writeByte(0);
        p.writeInt(0); // sw, monsterViewCount, chenghaoLevel
        p.writeInt(0);
        p.writeInt(0);
        p.writeByte(-1); // no intro
        server.hero.heldTitles(p, o);
        p.writeByte(o.sex);
        p.writeInt(o.level);
        p.writeLong(o.exp);
        p.writeLong(100L * o.level);
        p.writeInt(0); // keyPoint
        p.writeInt(0); // pets
        p.writeInt(0); // items
        server.hero.heldSkills(p, o);
        p.writeByte(-1); // not married
        p.writeByte(0); // apprentices
        p.writeByte(list(friends, o).size());
        p.writeByte(o.job);
        Guild g = guildOf(o);
        p.writeInt(g == null ? -1 : g.index);
        p.writeByte(g == null ? 0 : g.members.get(o.playerID)[0]);
        if (g != null) {
            p.writeUTF(g.name);
        }
        p.writeByte(online.contains(o.playerID) ? 1 : 0);
        p.writeInt(0); // doubleExpTime
        p.writeByte(0); // vip
        p.writeInt(0);
        Items.Bag bag = server.items.bag(o);
        p.writeByte(bag.outfit.length);
        for (Items.Item it : bag.outfit) {
            p.writeByte(it == null ? 0 : 1);
            if (it != null) {
                server.items.write(p, it, o);
            }
        }
        p.writeByte(1);
        p.writeByte(bag.weapon == null ? -1 : 1);
        if (bag.weapon != null) {
            server.items.write(p, bag.weapon, o);
        }
        p.writeUTF(StubWorld.SECT_NAME);
        f.add(21, p);
    }

    /** 106: utf name. The roles whose names hold it: i16 count, readFriend each. */
    private void findPlayers(GameServer.Msg m, GameServer.Role r, GameServer.Frames f) throws IOException {
        String name = m.readUTF().trim();
        List<Integer> found = new ArrayList<>();
        for (GameServer.Role o : server.roles().values()) {
            if (!name.isEmpty() && o != r && o.name.contains(name)) {
                found.add(o.playerID);
            }
        }
        if (r == null || found.isEmpty()) {
            f.error((byte) 3, "没有找到该玩家");
            return;
        }
        GameServer.Out p = new GameServer.Out();
        p.writeShort(found.size());
        for (int id : found) {
            friend(p, server.roles().get(id), found);
        }
        f.add(106, p);
    }

    /** A role as readFriend reads it; its index and closeness come from its place in the list. */
    private void friend(GameServer.Out p, GameServer.Role o, List<Integer> ids) throws IOException {
        p.writeInt(o.playerID); // index: the player id
        p.writeByte(0); // menpaiID
        p.writeInt(o.userID);
        p.writeInt(o.playerID);
        p.writeUTF(o.name);
        p.writeInt(ids.size() - ids.indexOf(o.playerID)); // haogan: longest known first
        p.writeInt(o.level);
        p.writeByte(online.contains(o.playerID) ? 1 : 0);
        p.writeByte(o.sex);
        p.writeByte(0);
        p.writeUTF(StubWorld.mapName(o.map));
        p.writeByte(0); // vip
    }

    /** The other role a request names by its user and player ids; null (and the error frame) when there is none. */
    private GameServer.Role other(GameServer.Msg m, GameServer.Role r, GameServer.Frames f) throws IOException {
        int userID = m.readInt();
        GameServer.Role o = server.roles().get(m.readInt());
        if (r == null || o == null || o.userID != userID || o == r) {
            f.error((byte) 3, "找不到该玩家");
            return null;
        }
        return o;
    }

    /** 24: a line for the hint bar and the chat (system channel); goAuto leaves the wait screen. */
    GameServer.Out hint(String text, boolean goAuto) throws IOException {
        GameServer.Out p = new GameServer.Out();
        p.writeByte(1);
        p.writeUTF(LocalTime.now().withNano(0).toString());
        p.writeUTF(text);
        p.writeByte(goAuto ? 1 : 0);
        p.writeByte(6);
        return p;
    }

    /** 25 (friends) / 399 (blacklist): i32 page (-1 the first), i32 per page. Pages, page, count, readFriend each. */
    private void friendList(GameServer.Msg m, GameServer.Role r, GameServer.Frames f) throws IOException {
        int page = Math.max(0, m.readInt());
        int per = Math.max(1, m.readInt());
        if (r == null) {
            f.error((byte) 3, "角色不存在");
            return;
        }
        List<Integer> ids = list(m.id == 25 ? friends : blacklist, r);
        GameServer.Out p = new GameServer.Out();
        for (int id : page(ids, page, per, p)) {
            friend(p, server.roles().get(id), ids);
        }
        f.add(m.id, p);
    }

    /** 22: i32 userID, i32 playerID of the role asked. It gets the request as 23 (name, level, sect); the reply reads nothing. */
    private void askFriend(GameServer.Msg m, GameServer.Role r, GameServer.Frames f) throws IOException {
        GameServer.Role o = other(m, r, f);
        if (o == null) {
            return;
        }
        if (list(friends, r).contains(o.playerID) || list(blacklist, o).contains(r.playerID)) {
            f.error((byte) 3, list(friends, r).contains(o.playerID) ? "对方已经是你的好友" : "对方拒绝了你的请求");
            return;
        }
        list(asked, o).add(r.playerID);
        GameServer.Out p = new GameServer.Out();
        p.writeInt(r.userID);
        p.writeInt(r.playerID);
        p.writeUTF(r.name);
        p.writeInt(r.level);
        p.writeInt(0); // menpaiID
        server.push(o, 23, p);
        f.add(22, new GameServer.Out());
    }

    /**
     * 23: i32 userID, i32 playerID of who asked, i8 (1 after the hint, 0 answered without one):
     * both become friends. 244: the same ids and i32 the kind of request refused (4: a friend).
     * Either side hears it as 24; 23 leaves the answerer's wait screen.
     */
    private void answerFriend(GameServer.Msg m, GameServer.Role r, GameServer.Frames f) throws IOException {
        GameServer.Role o = other(m, r, f);
        if (o == null) {
            return;
        }
        m.skipBytes(m.id == 23 ? 1 : 4);
        if (!list(asked, r).remove((Integer) o.playerID)) {
            if (m.id == 23) {
                f.error((byte) 3, "该请求已失效");
            }
            return;
        }
        if (m.id == 244) {
            server.push(o, 24, hint(r.name + "拒绝了你的好友请求", false));
            return;
        }
        for (GameServer.Role[] pair : new GameServer.Role[][] {{r, o}, {o, r}}) {
            list(friends, pair[0]).remove((Integer) pair[1].playerID);
            list(friends, pair[0]).add(pair[1].playerID);
            list(blacklist, pair[0]).remove((Integer) pair[1].playerID);
        }
        f.add(24, hint("你和" + o.name + "成为了好友", true));
        server.push(o, 24, hint(r.name + "同意了你的好友请求", false));
        GameServer.Out count = new GameServer.Out();
        count.writeInt(list(friends, o).size());
        server.push(o, 550, count);
    }

    /**
     * 26: i32 userID, i32 playerID: the friend is deleted (on both sides). 400: i32 userID,
     * i32 playerID, utf name, i8 sex: the role goes to the blacklist (and leaves the friends).
     * 401: i32 index: leaves the blacklist. 681: i32 index: from the blacklist back to the
     * friends (682 names it). 26, 400 and 401 read nothing back.
     */
    private void changeFriend(GameServer.Msg m, GameServer.Role r, GameServer.Frames f) throws IOException {
        GameServer.Role o = m.id == 26 || m.id == 400 ? other(m, r, f) : server.roles().get(m.readInt());
        if (o == null || r == null || (m.id == 401 || m.id == 681) && !list(blacklist, r).contains(o.playerID)
                || m.id == 26 && !list(friends, r).contains(o.playerID)) {
            if (o != null) {
                f.error((byte) 3, "名单里没有该玩家");
            }
            return;
        }
        Integer id = o.playerID;
        list(friends, r).remove(id);
        list(blacklist, r).remove(id);
        if (m.id == 26) {
            list(friends, o).remove((Integer) r.playerID);
        } else if (m.id == 400) {
            m.readUTF();
            list(blacklist, r).add(id);
        } else if (m.id == 681) {
            list(friends, r).add(id);
        }
        f.add(m.id, new GameServer.Out());
        if (m.id == 681) {
            GameServer.Out p = new GameServer.Out();
            p.writeInt(id);
            f.add(682, p);
        }
    }

    // ----------------------------------------------------------------------------- guild

    /** The guild a role belongs to, or null. */
    Guild guildOf(GameServer.Role r) {
        for (Guild g : guilds.values()) {
            if (r != null && g.members.containsKey(r.playerID)) {
                return g;
            }
        }
        return null;
    }

    /** 307: i32 guild index (-1 none), i32 rank, i8 1 and the name (else 0). */
    private GameServer.Out myGuild(GameServer.Role r) throws IOException {
        Guild g = guildOf(r);
        GameServer.Out p = new GameServer.Out();
        p.writeInt(g == null ? -1 : g.index);
        p.writeInt(g == null ? MEMBER : g.members.get(r.playerID)[0]);
        p.writeByte(g == null ? 0 : 1);
        if (g != null) {
            p.writeUTF(g.name);
        }
        return p;
    }

    /** Writes i32 pages, page, count of a list's page (per to a page) and gives the page's entries. */
    private static <T> List<T> page(List<T> l, int page, int per, GameServer.Out p) throws IOException {
        List<T> shown = l.subList(Math.min(l.size(), page * per), Math.min(l.size(), page * per + per));
        p.writeInt(Math.max(1, (l.size() + per - 1) / per));
        p.writeInt(page);
        p.writeInt(shown.size());
        return shown;
    }

    /** A guild as readLianMeng reads it. */
    private void guild(GameServer.Out p, Guild g) throws IOException {
        GameServer.Role leader = server.roles().get(g.leader());
        p.writeInt(g.index);
        p.writeUTF(g.name);
        p.writeShort(g.level);
        p.writeShort(g.members.size());
        p.writeInt(leader == null ? -1 : leader.userID);
        p.writeInt(leader == null ? -1 : leader.playerID);
        p.writeUTF(leader == null ? "" : leader.name);
        p.writeInt((int) g.money); // developValue
        p.writeUTF(g.created);
        p.writeInt((int) g.money); // construction: what was given, against what the next level needs
        p.writeInt(1000 * g.level);
        p.writeLong(g.copper);
        p.writeLong(g.silver);
        p.writeShort(g.max());
        p.writeShort(g.tax);
    }

    /**
     * 304: i32 page (-1 the first), i32 per page. 441: i8 by name (1: utf name), utf kind, i32
     * page, i32 per page. The guilds (whose names hold the name): pages, page, count, readLianMeng each.
     */
    private void guildList(GameServer.Msg m, GameServer.Role r, GameServer.Frames f) throws IOException {
        String name = m.id == 441 && m.readByte() == 1 ? m.readUTF() : "";
        if (m.id == 441) {
            m.readUTF();
        }
        int page = Math.max(0, m.readInt());
        int per = Math.max(1, m.readInt());
        List<Guild> l = new ArrayList<>();
        for (Guild g : guilds.values()) {
            if (g.name.contains(name)) {
                l.add(g);
            }
        }
        GameServer.Out p = new GameServer.Out();
        for (Guild g : page(l, page, per, p)) {
            guild(p, g);
        }
        f.add(m.id, p);
    }

    /**
     * 332: i32 (unused): what founding costs (utf, shown as a yes/no hint). 331: i32 (unused): may
     * the role found one (the reply reads nothing; refused with the error frame). 305: utf name,
     * utf intro: the guild is founded with the role as its leader; the price is taken (30) and
     * the role hears its guild (307).
     */
    private void found(GameServer.Msg m, GameServer.Role r, GameServer.Frames f) throws IOException {
        String name = m.id == 305 ? m.readUTF().trim() : null;
        String intro = m.id == 305 ? m.readUTF() : null;
        if (m.id != 305) {
            m.readInt();
        }
        boolean taken = false;
        for (Guild g : guilds.values()) {
            taken |= g.name.equals(name);
        }
        String refused = r == null ? "角色不存在" : guildOf(r) != null ? "你已经有帮会了"
                : r.money < GUILD_PRICE ? "金币不足" + GUILD_PRICE : r.level < GUILD_LEVEL ? "等级不足"
                : name != null && name.length() < 3 ? "帮会名太短" : taken ? "该帮会名已被使用" : null;
        if (refused != null) {
            f.error((byte) 3, refused);
            return;
        }
        GameServer.Out p = new GameServer.Out();
        if (m.id == 332) {
            p.writeUTF("创建帮会需要" + GUILD_PRICE + "金币,等级" + GUILD_LEVEL + "级以上。是否创建?");
        } else if (m.id == 305) {
            Guild g = new Guild();
            g.index = nextGuild++;
            g.name = name;
            g.intro = intro;
            g.created = java.time.LocalDate.now().toString();
            g.members.put(r.playerID, new int[] {LEADER, 0});
            g.joined.put(r.playerID, g.created);
            guilds.put(g.index, g);
            r.money -= GUILD_PRICE;
            f.add(30, money(r));
            f.add(307, myGuild(r));
        }
        f.add(m.id, p);
    }

    /** The guild a request names by index; null (and the error frame) when there is none. */
    private Guild named(int index, GameServer.Role r, GameServer.Frames f) throws IOException {
        Guild g = guilds.get(index);
        if (g == null || r == null) {
            f.error((byte) 3, "帮会不存在");
        }
        return r == null ? null : g;
    }

    /** 311: i32 guild. readLIANMENG_INFO and the 12 exchange rates. */
    private void guildDetail(GameServer.Msg m, GameServer.Role r, GameServer.Frames f) throws IOException {
        Guild g = named(m.readInt(), r, f);
        if (g == null) {
            return;
        }
        GameServer.Out p = info(g);
        for (int i = 0; i < 12; i++) {
            p.writeShort(i % 2 == 0 ? 100 : 1); // amount, contribution it takes
        }
        f.add(311, p);
    }

    /** readLIANMENG_INFO: the guild, exp, record, notice, funds (silver is its score), resources, rates. */
    private GameServer.Out info(Guild g) throws IOException {
        GameServer.Out p = new GameServer.Out();
        guild(p, g);
        p.writeInt((int) g.money); // exp, next
        p.writeInt(1000 * g.level);
        p.writeShort(0); // battles won, lost
        p.writeShort(0);
        p.writeShort(g.max());
        p.writeUTF(g.notice.isEmpty() ? g.intro : g.notice);
        p.writeLong(g.money);
        p.writeLong(0); // energy
        p.writeLong(g.silver);
        for (int v : g.resources) {
            p.writeInt(v);
        }
        p.writeInt(g.tax); // buyPercent
        p.writeInt(0); // entry fees
        p.writeInt(0);
        p.writeByte(1); // duihuanPercent: contribution a silver given earns
        p.writeInt(COPPER_PER_SILVER); // s2cPercent
        return p;
    }

    /**
     * 312 (members) / 313 (applicants): i32 guild, i8 rank (-1 all), i32 page, i32 per page.
     * 641 (by contribution): i32 guild, i32 page, i32 per page. Pages, page, count, readLIANMENGMEMBER each.
     */
    private void guildMembers(GameServer.Msg m, GameServer.Role r, GameServer.Frames f) throws IOException {
        Guild g = named(m.readInt(), r, f);
        int rank = m.id == 641 ? -1 : m.readByte();
        int page = Math.max(0, m.readInt());
        int per = Math.max(1, m.readInt());
        if (g == null) {
            return;
        }
        List<Integer> ids = new ArrayList<>(m.id == 313 ? g.applicants : g.members.keySet());
        ids.removeIf(id -> m.id != 313 && rank >= 0 && g.members.get(id)[0] != rank);
        if (m.id == 641) {
            ids.sort((a, b) -> g.members.get(b)[1] - g.members.get(a)[1]);
        }
        GameServer.Out p = new GameServer.Out();
        for (int id : page(ids, page, per, p)) {
            GameServer.Role o = server.roles().get(id);
            int[] member = g.members.getOrDefault(id, new int[] {MEMBER, 0});
            p.writeInt(o.userID);
            p.writeInt(o.playerID);
            p.writeByte(o.sex);
            p.writeUTF(o.name);
            p.writeByte(member[0]);
            p.writeInt(member[1]);
            p.writeByte(g.joined.containsKey(id) ? 1 : -1);
            if (g.joined.containsKey(id)) {
                p.writeUTF(g.joined.get(id));
            }
            p.writeByte(online.contains(id) ? 1 : 0);
            p.writeInt(o.level);
        }
        f.add(m.id, p);
    }

    /** Whether the role may manage its guild's members: the leader and vice leaders. */
    private static boolean manages(Guild g, GameServer.Role r) {
        return g != null && g.members.containsKey(r.playerID) && g.members.get(r.playerID)[0] <= VICE;
    }

    /**
     * 310: i32 guild: the role applies (the reply has no reader: a line (24) leaves the wait).
     * 314 / 315: i32 guild, i32 player: a manager takes the applicant in (it hears 307 and 24) or
     * turns it away; the reply reads nothing.
     */
    private void join(GameServer.Msg m, GameServer.Role r, GameServer.Frames f) throws IOException {
        Guild g = named(m.readInt(), r, f);
        GameServer.Role o = m.id == 310 ? r : server.roles().get(m.readInt());
        if (g == null) {
            return;
        }
        String refused = m.id == 310 ? guildOf(r) != null ? "你已经有帮会了" : g.applicants.contains(r.playerID)
                ? "已经申请过了" : null : !manages(g, r) ? "没有权限" : o == null || !g.applicants.contains(o.playerID)
                ? "没有这个申请" : m.id == 314 && guildOf(o) != null ? "对方已经有帮会了"
                : m.id == 314 && g.members.size() >= g.max() ? "帮会人数已满" : null;
        if (refused != null) {
            f.error((byte) 3, refused);
            return;
        }
        if (m.id == 310) {
            g.applicants.add(r.playerID);
            f.add(24, hint("已向" + g.name + "提交申请,请等待", true));
            for (int id : g.members.keySet()) {
                if (manages(g, server.roles().get(id))) {
                    server.push(server.roles().get(id), 24, hint(r.name + "申请加入帮会", false));
                }
            }
            return;
        }
        g.applicants.remove((Integer) o.playerID);
        if (m.id == 314) {
            g.members.put(o.playerID, new int[] {MEMBER, 0});
            g.joined.put(o.playerID, java.time.LocalDate.now().toString());
            server.push(o, 307, myGuild(o));
        }
        server.push(o, 24, hint(m.id == 314 ? "你已加入帮会" + g.name : g.name + "拒绝了你的申请", false));
        f.add(m.id, new GameServer.Out());
    }

    /**
     * 316 kick, 317 promote, 318 demote: i32 player. 420: i32 player, i8 rank. 422: i32 userID,
     * i32 player: the leader hands the guild over. 316 and 422 read nothing back; 317/318 have no
     * reader (a line, 24); 420 names the new rank.
     */
    private void rank(GameServer.Msg m, GameServer.Role r, GameServer.Frames f) throws IOException {
        if (m.id == 422) {
            m.readInt();
        }
        GameServer.Role o = server.roles().get(m.readInt());
        int to = m.id == 420 ? m.readByte() : -1;
        Guild g = guildOf(r);
        int[] mine = g == null ? null : g.members.get(r.playerID);
        int[] his = g == null || o == null ? null : g.members.get(o.playerID);
        if (his != null) {
            to = m.id == 317 ? his[0] - 1 : m.id == 318 ? his[0] + 1 : m.id == 422 ? LEADER : to;
        }
        String refused = his == null || o == r ? "不是本帮成员" : mine[0] > VICE || mine[0] >= his[0]
                || (m.id == 422 || to <= VICE) && mine[0] != LEADER ? "没有权限"
                : m.id != 316 && (to < LEADER || to > MEMBER || to == LEADER && m.id != 422) ? "职位不能再变了" : null;
        if (refused != null) {
            f.error((byte) 3, refused);
            return;
        }
        if (m.id == 316) {
            g.members.remove(o.playerID);
        } else {
            his[0] = to;
        }
        if (m.id == 422) {
            mine[0] = MEMBER;
        }
        server.push(o, 307, myGuild(o));
        GameServer.Out p = new GameServer.Out();
        if (m.id == 420) {
            p.writeByte(to);
        }
        if (m.id == 317 || m.id == 318) {
            f.add(24, hint(o.name + "的职位现在是" + to, true));
        } else {
            f.add(m.id, p);
        }
        if (m.id == 422) {
            f.add(307, myGuild(r));
        }
    }

    /**
     * 319: i32 guild: the role leaves it (the leader may not). 306: i32 guild: the leader
     * dissolves it; every member hears it (307), the leader's reply is a line (utf).
     */
    private void leave(GameServer.Msg m, GameServer.Role r, GameServer.Frames f) throws IOException {
        Guild g = named(m.readInt(), r, f);
        if (g == null) {
            return;
        }
        boolean leader = g.leader() == r.playerID;
        if (!g.members.containsKey(r.playerID) || (m.id == 319) == leader) {
            f.error((byte) 3, m.id == 319 ? "帮主不能退出帮会" : "只有帮主能解散帮会");
            return;
        }
        if (m.id == 319) {
            g.members.remove(r.playerID);
            f.add(319, new GameServer.Out());
            return;
        }
        guilds.remove(g.index);
        for (int id : g.members.keySet()) {
            GameServer.Role o = server.roles().get(id);
            if (o != r) {
                server.push(o, 307, myGuild(o));
                server.push(o, 24, hint("帮会" + g.name + "已解散", false));
            }
        }
        GameServer.Out p = new GameServer.Out();
        p.writeUTF("帮会" + g.name + "已解散");
        f.add(306, p);
    }

    /**
     * 320: utf notice. 421: i32 guild, utf name, utf intro (the leader renames it). 349: i32
     * guild, i32 tax, i32 i32 entry fees (the leader sets the tax; i16 back). 324: i32 money,
     * energy, score and three resources a member gives: money only, which the guild keeps as
     * silver and construction (i64 silver, i32 contribution back).
     */
    private void runGuild(GameServer.Msg m, GameServer.Role r, GameServer.Frames f) throws IOException {
        Guild g = guildOf(r);
        if (m.id == 421 || m.id == 349) {
            m.readInt();
        }
        String text = m.id == 320 || m.id == 421 ? m.readUTF().trim() : null;
        String intro = m.id == 421 ? m.readUTF() : null;
        int[] amounts = new int[m.id == 349 ? 3 : m.id == 324 ? 6 : 0];
        for (int i = 0; i < amounts.length; i++) {
            amounts[i] = m.readInt();
        }
        int rank = g == null ? MEMBER + 1 : g.members.get(r.playerID)[0];
        String refused = g == null ? "你没有帮会" : (m.id == 320 ? rank > VICE : m.id != 324 && rank != LEADER) ? "没有权限"
                : m.id == 421 && text.length() < 3 ? "帮会名太短" : m.id == 349 && (amounts[0] < 0 || amounts[0] > 100)
                ? "税率须在0到100之间" : m.id == 324 && (amounts[0] <= 0 || amounts[0] > r.money) ? "金币不足"
                : m.id == 324 && (amounts[1] > 0 || amounts[2] > 0 || amounts[3] > 0 || amounts[4] > 0 || amounts[5] > 0)
                ? "只能捐献金币" : null;
        if (refused != null) {
            f.error((byte) 3, refused);
            return;
        }
        GameServer.Out p = new GameServer.Out();
        if (m.id == 320) {
            g.notice = text;
            p.writeUTF(text);
        } else if (m.id == 421) {
            g.name = text;
            g.intro = intro;
            for (int id : g.members.keySet()) {
                server.push(server.roles().get(id), 307, myGuild(server.roles().get(id)));
            }
        } else if (m.id == 349) {
            g.tax = amounts[0];
            p.writeShort(g.tax);
        } else {
            r.money -= amounts[0];
            g.money += amounts[0];
            g.silver += amounts[0];
            g.members.get(r.playerID)[1] += amounts[0];
            p.writeLong(g.silver);
            p.writeInt(g.members.get(r.playerID)[1]);
            f.add(30, money(r));
        }
        f.add(m.id, p);
    }

    // ----------------------------------------------------------------------------- guild storage

    /** The role's guild, or null (and the error frame) when it has none. */
    private Guild member(GameServer.Role r, GameServer.Frames f) throws IOException {
        Guild g = guildOf(r);
        if (g == null) {
            f.error((byte) 3, "你还没有帮会");
        }
        return g;
    }

    /** The steward's storage (a server event): 492 for a member, the error frame for anyone else. */
    private void openStorage(GameServer.Role r, GameServer.Frames f) throws IOException {
        Guild g = member(r, f);
        if (g != null) {
            f.add(492, storage(g, r));
        }
    }

    /** 492: i32 guild, i32 items stored, i32 count, each readItem, i32 contribution price, i8 whether the role may take it out. */
    private GameServer.Out storage(Guild g, GameServer.Role r) throws IOException {
        GameServer.Out p = new GameServer.Out();
        p.writeInt(g.index);
        p.writeInt(g.storage.size());
        p.writeInt(g.storage.size());
        for (Object[] s : g.storage) {
            server.items.write(p, (Items.Item) s[0], r);
            p.writeInt((Integer) s[1]);
            p.writeByte((Integer) s[2] == r.playerID ? 1 : 0);
        }
        return p;
    }

    /**
     * 493: i32 bag item, i32 contribution price: the item leaves the bag (232: index, no hint, all
     * of it, count 0) for the storage (readItem back). 494: i32 item: the one who put it in takes
     * it out (into the bag, 27; a line back).
     * 495: i32 item: a member buys it with contribution, which goes to the one who put it in; the
     * item comes by mail (170); the reply reads nothing.
     */
    private void store(GameServer.Msg m, GameServer.Role r, GameServer.Frames f) throws IOException {
        int index = m.readInt();
        int price = m.id == 493 ? m.readInt() : 0;
        Guild g = guildOf(r);
        Items.Item it = g == null || m.id != 493 ? null : server.items.find(r, index);
        Object[] stored = null;
        for (int i = 0; g != null && i < g.storage.size(); i++) {
            stored = ((Items.Item) g.storage.get(i)[0]).index == index ? g.storage.get(i) : stored;
        }
        int[] mine = g == null ? null : g.members.get(r.playerID);
        String refused = g == null ? "你还没有帮会" : m.id == 493 ? it == null ? "物品不存在" : price <= 0 ? "请输入价格"
                : g.storage.size() >= STORAGE_SIZE ? "帮派仓库已满" : null : stored == null ? "物品不存在"
                : m.id == 494 && (Integer) stored[2] != r.playerID ? "只能取出自己寄存的物品"
                : m.id == 495 && (Integer) stored[2] == r.playerID ? "不能购买自己的物品"
                : m.id == 495 && mine[1] < (Integer) stored[1] ? "帮贡不足" : null;
        if (refused != null) {
            f.error((byte) 3, refused);
            return;
        }
        GameServer.Out p = new GameServer.Out();
        if (m.id == 493) {
            int count = it.count;
            server.items.take(r, index, count);
            it.count = count;
            g.storage.add(new Object[] {it, price, r.playerID});
            GameServer.Out gone = new GameServer.Out();
            gone.writeInt(index);
            gone.writeByte(0);
            gone.writeByte(1);
            gone.writeShort(0);
            f.add(232, gone);
            server.items.write(p, it, r);
        } else if (m.id == 494) {
            g.storage.remove(stored);
            Items.Item back = (Items.Item) stored[0];
            server.items.give(r, back.itemID, back.count);
            p.writeUTF("已取出" + back.count + "件物品");
        } else {
            g.storage.remove(stored);
            mine[1] -= (Integer) stored[1];
            int[] seller = g.members.get((Integer) stored[2]);
            if (seller != null) {
                seller[1] += (Integer) stored[1];
            }
            Mail mail = newMail(SYSTEM, null, r, "帮派仓库", "您在帮派仓库购买的物品,附件请查收!");
            mail.items.add((Items.Item) stored[0]);
            server.push(r, 170, newMailFrame(mail));
            server.push(r, 534, unreadCounts(r));
        }
        f.add(m.id, p);
    }

    // ----------------------------------------------------------------------------- territory, buildings, battlefield

    /**
     * 321: i32 guild: the role goes to that guild's territory (no entry fees). 345: i32 0: a member
     * goes to the battlefield. Both answer i32 map, x, y, dir (doENTER_LIANMENG_OL loads the map).
     */
    private void territory(GameServer.Msg m, GameServer.Role r, GameServer.Frames f) throws IOException {
        Guild g = guilds.get(m.readInt());
        if (m.id == 345 || g == null || r == null) {
            if (m.id == 345) {
                battlefield(r, f);
            } else {
                f.error((byte) 3, "帮会不存在");
            }
            return;
        }
        visiting.put(r.playerID, g.index);
        f.add(321, arrive(r, TERRITORY_MAP));
    }

    /**
     * The battlefield (345, or the Steward's 联盟战场 as a server event pushing 345): a member's first
     * coming scores its guild 10, and everyone there hears the standings (346).
     */
    private void battlefield(GameServer.Role r, GameServer.Frames f) throws IOException {
        Guild g = member(r, f);
        if (g == null) {
            return;
        }
        f.add(345, arrive(r, BATTLEFIELD_MAP));
        if (!g.fought.contains(r.playerID)) {
            g.fought.add(r.playerID);
            g.score += 10;
        }
        for (GameServer.Role o : server.roles().values()) {
            if (o.map == BATTLEFIELD_MAP && guildOf(o) != null) {
                server.push(o, 346, standings(o));
            }
        }
    }

    /** The role arrives on a map: i32 map, x, y, dir. */
    private GameServer.Out arrive(GameServer.Role r, int map) throws IOException {
        r.map = map;
        r.x = ARRIVAL[0];
        r.y = ARRIVAL[1];
        GameServer.Out p = new GameServer.Out();
        for (int v : new int[] {map, r.x, r.y, StubWorld.SPAWN_DIR}) {
            p.writeInt(v);
        }
        return p;
    }

    /** The guilds that have scored on the battlefield, best first. */
    private List<Guild> ranked() {
        List<Guild> l = new ArrayList<>(guilds.values());
        l.removeIf(g -> g.score == 0);
        l.sort((a, b) -> b.score - a.score);
        return l;
    }

    /** 346: i32 the role's guild's place (from 1), i8 count, each i32 guild, i32 score, utf name. */
    private GameServer.Out standings(GameServer.Role r) throws IOException {
        List<Guild> l = ranked();
        GameServer.Out p = new GameServer.Out();
        p.writeInt(l.indexOf(guildOf(r)) + 1);
        p.writeByte(l.size());
        for (Guild g : l) {
            p.writeInt(g.index);
            p.writeInt(g.score);
            p.writeUTF(g.name);
        }
        return p;
    }

    /** 347: i32 page (-1 the first), i32 per page. Pages, page, count, each i32 guild, score, utf name, i32 members there. */
    private void battleRanks(GameServer.Msg m, GameServer.Role r, GameServer.Frames f) throws IOException {
        int page = Math.max(0, m.readInt());
        int per = Math.max(1, m.readInt());
        List<Guild> l = ranked();
        GameServer.Out p = new GameServer.Out();
        for (Guild g : page(l, page, per, p)) {
            int there = 0;
            for (int id : g.members.keySet()) {
                there += server.roles().get(id).map == BATTLEFIELD_MAP ? 1 : 0;
            }
            p.writeInt(g.index);
            p.writeInt(g.score);
            p.writeUTF(g.name);
            p.writeInt(there);
        }
        f.add(347, p);
    }

    /**
     * 322: i32 guild: its buildings: i8 id, utf name, i8 level, utf intro, i8 1 and the next
     * level's construction, silver, copper (0 at the top), i8 1 and the daily upkeep (0 unbuilt).
     * 323: i32 building: the leader or a vice leader raises it, paying from the guild (three ints
     * back: building, level, construction left). 325: i32 building: a member gathers its resource
     * once (i32 minutes to wait, i32 amount, i8 kind).
     */
    private void buildings(GameServer.Msg m, GameServer.Role r, GameServer.Frames f) throws IOException {
        int id = m.readInt();
        Guild g = m.id == 322 ? guilds.get(id) : guildOf(r);
        int level = g == null || id < 0 || id >= BUILDINGS.length ? -1 : g.buildings[id];
        String refused = g == null ? "你还没有帮会" : m.id == 322 ? null : level < 0 ? "没有这个建筑"
                : m.id == 323 ? !manages(g, r) ? "没有权限" : level >= BUILDING_TOP ? "该建筑已到最高级"
                : g.money < 10 * (level + 1) || g.silver < 10 * (level + 1) || g.copper < 50 * (level + 1) ? "帮会资金不足" : null
                : level == 0 ? "建筑还没有建造" : g.gathered.contains(id) ? "资源还没有长出来" : null;
        if (refused != null) {
            f.error((byte) 3, refused);
            return;
        }
        GameServer.Out p = new GameServer.Out();
        if (m.id == 322) {
            p.writeInt(BUILDINGS.length);
            for (int i = 0; i < BUILDINGS.length; i++) {
                int l = g.buildings[i];
                p.writeByte(i);
                p.writeUTF(BUILDINGS[i]);
                p.writeByte(l);
                p.writeUTF(BUILDINGS[i] + "越高,帮会越强。升级用帮会的建设度、银和铜,每日维护用铜。");
                p.writeByte(l < BUILDING_TOP ? 1 : 0);
                for (int cost = 0; l < BUILDING_TOP && cost < 3; cost++) {
                    p.writeInt((cost == 2 ? 50 : 10) * (l + 1));
                }
                p.writeByte(l > 0 ? 1 : 0);
                for (int cost = 0; l > 0 && cost < 3; cost++) {
                    p.writeInt(cost == 2 ? 5 * l : 0);
                }
            }
        } else if (m.id == 323) {
            g.money -= 10 * (level + 1);
            g.silver -= 10 * (level + 1);
            g.copper -= 50 * (level + 1);
            g.buildings[id]++;
            p.writeInt(id);
            p.writeInt(g.buildings[id]);
            p.writeInt((int) g.money);
        } else {
            g.gathered.add(id);
            g.resources[id % 3] += 10 * level;
            p.writeInt(60);
            p.writeInt(10 * level);
            p.writeByte(id % 3);
        }
        f.add(m.id, p);
    }

    /**
     * 638: i32 guild, i32 silver: the leader or a vice leader changes the guild's silver into copper
     * (COPPER_PER_SILVER each). The client reads no 638: the guild's new funds (639) and a line (24) answer.
     */
    private void exchange(GameServer.Msg m, GameServer.Role r, GameServer.Frames f) throws IOException {
        Guild g = named(m.readInt(), r, f);
        int silver = m.readInt();
        if (g == null) {
            return;
        }
        String refused = !manages(g, r) ? "没有权限" : silver <= 0 || silver > g.silver ? "帮会的银不足" : null;
        if (refused != null) {
            f.error((byte) 3, refused);
            return;
        }
        g.silver -= silver;
        g.copper += (long) silver * COPPER_PER_SILVER;
        f.add(639, info(g));
        f.add(24, hint("已兑换" + silver * COPPER_PER_SILVER + "铜", true));
    }
}
