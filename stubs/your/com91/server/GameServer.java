/*
 * A plain stand-in for the game's server, not the server itself: it answers the client's start
 * path (version check, register and login, server list, roles, entering and standing in the
 * world) on a loopback port, keeping accounts, roles and the hero's position in memory for the
 * run. Every reply is built from the request and that state, in the order the client reads it.
 *
 * Transport as the client speaks it: HTTP POST to "/", body = int server index + gzip(batch of
 * messages: int length, message bytes, 2 pad bytes); reply = int (4 + n) + n bytes of gzip(frames:
 * int length (2 + payload), short id, payload, 1 trailer byte). Big-endian; strings as writeUTF.
 */
package your.com91.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Consumer;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class GameServer {

    /** Requests that carry only their id before the fields; all others carry user, role, session. */
    private static final int[] NO_HEAD = {3, 5, 6, 9, 11, 14, 15, 16, 17, 20, 96, 249, 250, 588, 589,
            604, 605, 634, 674};
    private static final int ERROR = 7;
    /** Error type 3: the client shows the text and goes back to the screen that asked. */
    private static final byte ERROR_BACK = 3;
    /** Error type 1: the client shows the text and returns to the main menu. */
    private static final byte ERROR_MENU = 1;

    private final HttpServer http;
    private volatile Consumer<String> log = System.out::println;
    private final Random random = new Random();
    /** Where the files the client downloads (3) are taken from: the assets it ships. */
    private volatile Path files = Paths.get("src/main/assets");
    /** A folder whose files are offered as a data update (5, 3); none by default. */
    private volatile Path update;
    /** A new client (the APK file) offered as a game update (588, 604, 605); none by default. */
    private volatile Path apk;

    private final Map<String, Account> accounts = new HashMap<>();
    private final Map<Integer, Account> accountsById = new HashMap<>();
    private final Map<Integer, Role> roles = new HashMap<>();
    private int nextUserID = 1001;
    private int nextPlayerID = 1;

    /** The areas of the game, one file each; a request none of the start's ids answers goes to them. */
    final World world = new World(this);
    final Hero hero = new Hero(this);
    final Items items = new Items(this);
    final Trade trade = new Trade(this);
    final Companions companions = new Companions(this);
    final Social social = new Social(this);
    final Relations relations = new Relations(this);
    final Combat combat = new Combat(this);
    final Activities activities = new Activities(this);
    private final Area[] areas = {world, hero, items, trade, companions, social, relations, combat,
            activities};

    /** An area of the game: the requests it answers, and what it pushes when a role enters the world. */
    abstract static class Area {
        final GameServer server;

        Area(GameServer server) {
            this.server = server;
        }

        /** Writes the replies of a request of this area into f; false when the id is not the area's. */
        abstract boolean serve(Msg m, Frames f) throws IOException;

        /** Frames sent along with reply 19 when the role enters the world. */
        void enter(Role r, Frames f) throws IOException {
        }
    }

    static final class Account {
        int userID;
        String name;
        String password;
        String key;
        int lastServer = -1;
        final List<Role> roles = new ArrayList<>();
    }

    static final class Role {
        int playerID;
        int userID;
        String name;
        byte sex;
        byte job;
        String model;
        int map = StubWorld.START_MAP;
        int x = StubWorld.SPAWN_X;
        int y = StubWorld.SPAWN_Y;
        int dir = StubWorld.SPAWN_DIR;
        int money = StubWorld.START_MONEY;
        /** The hero walks and fights on its own (auto-farming: msg 8's idle flag). */
        boolean farming;
        int level = 1;
        long exp = Hero.START_EXP;
        /** Frames pushed to this role by others' requests; they go out with its next reply. */
        final List<Object[]> pending = new ArrayList<>();
    }

    /** Queues a frame for a role; it rides on the role's next reply (the client polls every 2 s). */
    void push(Role r, int id, Out payload) {
        r.pending.add(new Object[] {id, payload});
    }

    /** The stand-in's dice. */
    Random random() {
        return random;
    }

    /** Every role, by player id. */
    Map<Integer, Role> roles() {
        return roles;
    }

    private GameServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::exchange);
    }

    /** Starts a server on the loopback port given (0 = a free one); {@link #port()} tells which. */
    public static GameServer start(int port) throws IOException {
        GameServer server = new GameServer(port);
        server.http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Where the served ids are reported, one line per request ("588 -> [588]"); stdout by default. */
    public void setLog(Consumer<String> log) {
        this.log = log;
    }

    /** Sets the folder whose files answer download requests (3); src/main/assets by default. */
    public void setFiles(Path files) {
        this.files = files;
    }

    /**
     * Offers the files of a folder as a data update: reply 6 names a data version newer than a
     * fresh client's, 5 lists the folder's files and 3 serves them before the shipped ones.
     */
    public void setUpdate(Path dir) {
        update = dir;
    }

    /** A day passes on the stand-in's calendar (daily activities, sign-in, login days). */
    public void nextDay() {
        activities.nextDay();
    }

    /** Minutes pass on the stand-in's clock (online rewards, the random gift). */
    public void passMinutes(int minutes) {
        activities.passMinutes(minutes);
    }

    /**
     * Offers a new client: reply 588 names a game version newer than any client's, and the APK
     * file is downloaded in pieces (604, 605) as xd.apk.
     */
    public void setUpdateApk(Path file) {
        apk = file;
    }

    /** Arguments: the port, then optionally a folder whose files are offered as a data update. */
    public static void main(String[] args) throws IOException {
        GameServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        if (args.length > 1) {
            server.setUpdate(Paths.get(args[1]));
        }
        System.out.println("game server stand-in on 127.0.0.1:" + server.port());
    }

    // ----------------------------------------------------------------------------- transport

    private void exchange(HttpExchange ex) throws IOException {
        byte[] reply;
        try {
            DataInputStream body = new DataInputStream(ex.getRequestBody());
            int serverIndex = body.readInt();
            byte[] batch = new GZIPInputStream(body).readAllBytes();
            Frames frames = new Frames();
            DataInputStream in = new DataInputStream(new ByteArrayInputStream(batch));
            while (in.available() >= 4) {
                int len = in.readInt();
                if (len < 2 || len > in.available()) {
                    break;
                }
                byte[] msg = new byte[len];
                in.readFully(msg);
                in.skipBytes(2);
                serve(new Msg(msg, serverIndex), frames);
            }
            ByteArrayOutputStream gz = new ByteArrayOutputStream();
            try (GZIPOutputStream zip = new GZIPOutputStream(gz)) {
                zip.write(frames.bytes());
            }
            ByteArrayOutputStream all = new ByteArrayOutputStream();
            new DataOutputStream(all).writeInt(4 + gz.size());
            gz.writeTo(all);
            reply = all.toByteArray();
        } catch (IOException | RuntimeException e) {
            log.accept("bad request: " + e);
            ex.sendResponseHeaders(400, -1);
            return;
        } finally {
            ex.getRequestBody().close();
        }
        ex.sendResponseHeaders(200, reply.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply);
        }
    }

    /** One request message: its id, the user/role/session head where it has one, then fields. */
    static final class Msg extends DataInputStream {
        final int id;
        final int serverIndex;
        int userID = -1;
        int playerID = -1;
        int sessionID = -1;

        Msg(byte[] data, int serverIndex) throws IOException {
            super(new ByteArrayInputStream(data));
            this.serverIndex = serverIndex;
            id = readShort();
            boolean head = true;
            for (int n : NO_HEAD) {
                head &= n != id;
            }
            if (head) {
                userID = readInt();
                playerID = readInt();
                sessionID = readInt();
            }
        }
    }

    /** A reply payload, written with the DataOutput calls that match the client's Tool.read*. */
    static final class Out extends DataOutputStream {
        Out() {
            super(new ByteArrayOutputStream());
        }

        byte[] bytes() {
            return ((ByteArrayOutputStream) out).toByteArray();
        }
    }

    /** The frames of one HTTP reply and the ids they carry. */
    static final class Frames {
        private final Out all = new Out();
        final List<Integer> ids = new ArrayList<>();

        void add(int id, Out payload) throws IOException {
            byte[] p = payload.bytes();
            all.writeInt(2 + p.length);
            all.writeShort(id);
            all.write(p);
            all.writeByte(1);
            ids.add(id);
        }

        void error(byte type, String text) throws IOException {
            Out p = new Out();
            p.writeByte(type);
            p.writeUTF(text);
            add(ERROR, p);
        }

        byte[] bytes() {
            return all.bytes();
        }
    }

    private synchronized void serve(Msg m, Frames frames) throws IOException {
        int before = frames.ids.size();
        boolean known = dispatch(m, frames);
        for (int i = 0; !known && i < areas.length; i++) {
            known = areas[i].serve(m, frames);
        }
        Role r = roles.get(m.playerID);
        if (r != null && known && m.userID == r.userID) {
            for (Object[] push : r.pending) {
                frames.add((Integer) push[0], (Out) push[1]);
            }
            r.pending.clear();
        }
        List<Integer> sent = frames.ids.subList(before, frames.ids.size());
        log.accept(m.id + " -> " + (known ? sent.isEmpty() ? "(none)" : sent : "unknown, not answered"));
    }

    // ----------------------------------------------------------------------------- requests

    /** Writes the reply of a known id; false for an id the stand-in does not know. */
    private boolean dispatch(Msg m, Frames f) throws IOException {
        Out p = new Out();
        boolean answer = true;
        switch (m.id) {
            case 588: // game version: i32 client version; with a new client offered, a newer one
                m.readInt();
                p.writeByte(1);
                p.writeInt(apk != null ? StubWorld.UPDATE_GAME_VERSION : StubWorld.GAME_VERSION);
                p.writeInt(0);
                p.writeUTF(apk != null ? "发现新版本，请更新后进入游戏" : "");
                break;
            case 604: // a file's pieces for the multi-thread download: utf name, i32 free memory, utf channel
                answer = pieces(m, p, f);
                break;
            case 605: // one piece: utf name, i32 start, i32 stop, i32 index, utf channel
                answer = piece(m, p, f);
                break;
            case 249:
                answer = register(m, p, f);
                break;
            case 250:
                answer = login(m, p, f);
                break;
            case 6: // data version: the first two ints are not read by the client
                p.writeInt(StubWorld.GAME_VERSION);
                p.writeInt(0);
                p.writeInt(update != null ? StubWorld.UPDATE_DATA_VERSION : StubWorld.DATA_VERSION);
                break;
            case 3:
                answer = download(m, p, f);
                break;
            case 5: // update-file list: each file of the update (name, folder, size, version), then -1
            case 12:
                updateList(p);
                break;
            case 14:
                serverList(m, p);
                break;
            case 96: // player count: one state per listed server
                p.writeInt(StubWorld.SERVER_IDS.length);
                for (int i = 0; i < StubWorld.SERVER_IDS.length; i++) {
                    p.writeByte(StubWorld.SERVER_OPEN);
                }
                break;
            case 15:
                answer = serverNotice(m, p, f);
                break;
            case 16:
                answer = roleList(m, p, f);
                break;
            case 275:
                randomRole(m, p);
                break;
            case 658:
                p.writeUTF(freeName());
                break;
            case 17:
                answer = createRole(m, p, f);
                break;
            case 18:
                answer = deleteRole(m, f);
                break;
            case 19:
                if (enterWorld(m, p, f)) {
                    f.add(m.id, p);
                    for (Area a : areas) {
                        a.enter(ownRole(m), f);
                    }
                }
                answer = false;
                break;
            case 8:
                keepPosition(m, p);
                activities.onlineDue(ownRole(m)); // the online reward's hint (590) as its wait runs
                break;
            case 129:
                tips(m, p);
                activities.loginDays(ownRole(m)); // the login-days award (338) follows the tip
                break;
            case 64: // keep-alives: no in-game download (-1)
            case 80:
                p.writeInt(-1);
                break;
            case 20: // leave the game: i32 userID, i32 playerID; the reply reads nothing
                world.leave(m.readInt(), m.readInt());
                break;
            default:
                return false;
        }
        if (answer) {
            f.add(m.id, p);
        }
        return true;
    }

    /** 249: utf name, utf password, i32 -1. A name already taken gets the error frame. */
    private boolean register(Msg m, Out p, Frames f) throws IOException {
        String name = m.readUTF();
        String password = m.readUTF();
        if (name.isEmpty() || accounts.containsKey(name)) {
            f.error(ERROR_BACK, "该帐号已被注册");
            return false;
        }
        Account a = new Account();
        a.userID = nextUserID++;
        a.name = name;
        a.password = password;
        accounts.put(name, a);
        accountsById.put(a.userID, a);
        p.writeUTF(name);
        p.writeUTF(password);
        return true;
    }

    /** 250: utf name, utf password, i32 last server. An unknown name or a wrong password fails. */
    private boolean login(Msg m, Out p, Frames f) throws IOException {
        Account a = accounts.get(m.readUTF());
        if (a == null || !a.password.equals(m.readUTF())) {
            f.error(ERROR_BACK, "帐号或密码错误");
            return false;
        }
        a.key = Integer.toHexString(random.nextInt());
        p.writeInt(a.userID);
        p.writeInt(0); // nengliangKuai
        p.writeUTF(a.key);
        return true;
    }

    /** Most bytes one reply to 3 carries; a bigger file goes in several chunks. */
    private static final int CHUNK = 4096;

    /**
     * 3: utf file name, utf server folder, i32 start (-1: from the first byte), i32 stop. The
     * file's next chunk from start: size, first, last, length, bytes, done (1 with the last chunk,
     * else the client asks for the rest from the byte after it).
     */
    private boolean download(Msg m, Out p, Frames f) throws IOException {
        String name = m.readUTF();
        m.readUTF();
        int start = Math.max(0, m.readInt());
        Path file = update != null && Files.isRegularFile(update.resolve(name)) ? update.resolve(name)
                : files.resolve(name);
        byte[] data = Files.isRegularFile(file) ? Files.readAllBytes(file) : world.mapFile(name);
        if (data == null) {
            f.error(ERROR_MENU, "文件不存在: " + name);
            return false;
        }
        int stop = Math.min(data.length, start + CHUNK) - 1;
        p.writeInt(data.length);
        p.writeInt(start);
        p.writeInt(stop);
        p.writeInt(stop + 1 - start);
        p.write(data, start, stop + 1 - start);
        p.writeByte(stop == data.length - 1 ? 1 : 0);
        return true;
    }

    /** Size of one piece of a multi-thread download (605). */
    private static final int PIECE = 64 * 1024;

    /** 604: i32 size, then one thread with every piece: i32 count, each i32 index, start, stop, version. */
    private boolean pieces(Msg m, Out p, Frames f) throws IOException {
        String name = m.readUTF();
        if (apk == null || !name.equals("xd.apk")) {
            f.error(ERROR_MENU, "文件不存在: " + name);
            return false;
        }
        int size = (int) Files.size(apk);
        int count = (size + PIECE - 1) / PIECE;
        p.writeInt(size);
        p.writeInt(1);
        p.writeInt(count);
        for (int i = 0; i < count; i++) {
            p.writeInt(i);
            p.writeInt(i * PIECE);
            p.writeInt(Math.min(size, (i + 1) * PIECE) - 1);
            p.writeInt(StubWorld.UPDATE_GAME_VERSION);
        }
        return true;
    }

    /** 605: the bytes from start to stop: i32 length, the bytes, i32 version, i32 index. */
    private boolean piece(Msg m, Out p, Frames f) throws IOException {
        String name = m.readUTF();
        int start = m.readInt();
        int stop = m.readInt();
        int index = m.readInt();
        if (apk == null || !name.equals("xd.apk")) {
            f.error(ERROR_MENU, "文件不存在: " + name);
            return false;
        }
        byte[] data = Files.readAllBytes(apk);
        int from = Math.max(0, Math.min(start, data.length));
        int to = Math.max(from, Math.min(stop + 1, data.length));
        p.writeInt(to - from);
        p.write(data, from, to - from);
        p.writeInt(StubWorld.UPDATE_GAME_VERSION);
        p.writeInt(index);
        return true;
    }

    /** 5: the update's files, each as a user id (not -1), name, server folder, size, version; -1 ends it. */
    private void updateList(Out p) throws IOException {
        if (update != null) {
            try (java.util.stream.Stream<Path> list = Files.list(update)) {
                for (Path file : (Iterable<Path>) list.filter(Files::isRegularFile).sorted()::iterator) {
                    p.writeInt(0);
                    p.writeUTF(file.getFileName().toString());
                    p.writeUTF("");
                    p.writeInt((int) Files.size(file));
                    p.writeInt(StubWorld.UPDATE_DATA_VERSION);
                }
            }
        }
        p.writeInt(-1);
    }

    /** 14: i32 userID. The account's last server, then each server's id, name, state and tag. */
    private void serverList(Msg m, Out p) throws IOException {
        Account a = accountsById.get(m.readInt());
        p.writeInt(a == null ? -1 : a.lastServer);
        p.writeInt(StubWorld.SERVER_IDS.length);
        for (int i = 0; i < StubWorld.SERVER_IDS.length; i++) {
            p.writeInt(StubWorld.SERVER_IDS[i]);
            p.writeUTF(StubWorld.SERVER_NAMES[i]);
            p.writeByte(StubWorld.SERVER_OPEN);
            p.writeUTF(StubWorld.SERVER_TAGS[i]);
        }
    }

    /**
     * 15: i32 userID, i32 session, ... (the server index is the chosen server). Sends the account
     * to its role list (player -1), then the base data block of doReceiveGetServerNoice.
     */
    private boolean serverNotice(Msg m, Out p, Frames f) throws IOException {
        Account a = accountsById.get(m.readInt());
        int session = m.readInt();
        if (a == null) {
            f.error(ERROR_MENU, "请重新登录");
            return false;
        }
        a.lastServer = m.serverIndex;
        p.writeInt(a.userID);
        p.writeInt(-1); // no role chosen: the client asks for the role list
        p.writeInt(session);
        p.writeInt(StubWorld.IN_GAME_DOWN2_VERSION);
        p.writeInt(0); // nengliangKuai
        p.writeInt(10); // maxLevelUp
        p.writeInt(-1); // no in-game download list
        p.writeUTF(""); // motd
        p.writeByte(StubWorld.JOB_NAMES.length);
        for (int i = 0; i < StubWorld.JOB_NAMES.length; i++) {
            p.writeUTF(StubWorld.JOB_NAMES[i]);
            p.writeUTF(StubWorld.JOB_INTROS[i]);
        }
        // base data: map versions (index = map id % 1000), titles, bags, ranks ...
        int maps = StubWorld.BOARD_MAP % 1000 + 1;
        p.writeInt(maps);
        for (int i = 0; i < maps; i++) {
            p.writeShort(StubWorld.MAP_VERSION);
        }
        p.writeInt(1); // titles; role title level 0 indexes it
        p.writeUTF("");
        p.writeInt(0); // kuangOneValue
        p.writeInt(0); // kuangOnePrice
        p.writeInt(0); // robot image paths
        p.writeUTF(StubWorld.TITLE_IMG); // title, hero skill and pet skill images
        p.writeUTF(StubWorld.MAN_SKILL_IMG);
        p.writeUTF(StubWorld.PET_SKILL_IMG);
        p.writeInt(StubWorld.BAG_SIZE); // oneBagMax
        p.writeInt(8); // monsterBagMax
        p.writeInt(Companions.MAX_SLOTS); // fuzhuMonsterBagMax
        p.writeInt(StubWorld.BAG_SIZE); // onSellBagMax
        p.writeInt(8); // onSellMonsterBagMax
        p.writeInt(5); // fujianItemMax
        p.writeInt(1); // fujianMonsterMax
        p.writeInt(StubWorld.ARMOUR_TYPES.length);
        for (int t : StubWorld.ARMOUR_TYPES) {
            p.writeInt(t);
        }
        trade.rankNames(p);
        p.writeInt(30000); // attackTimeCount, ms
        p.writeByte(StubWorld.START_MAP); // leitai map, x, y, dir
        p.writeInt(StubWorld.SPAWN_X);
        p.writeInt(StubWorld.SPAWN_Y);
        p.writeByte(StubWorld.SPAWN_DIR);
        p.writeByte(StubWorld.JOB_NAMES.length); // job names of the skill shops' skills
        for (String job : StubWorld.JOB_NAMES) {
            p.writeUTF(job);
        }
        p.writeByte(1); // equip types: 0, the weapon, worn by every job
        p.writeUTF("武器");
        p.writeByte(4);
        for (int job = 0; job < 4; job++) {
            p.writeByte(job);
        }
        p.writeByte(-1); // it excludes no other type
        p.writeByte(0); // inlay rates
        p.writeUTF(StubWorld.STATE_IMG);
        Combat.states(p); // the fight states
        p.writeInt(StubWorld.START_MAP); // default position: map, place, x, y, facing
        p.writeShort(StubWorld.START_MAP);
        p.writeInt(StubWorld.SPAWN_X);
        p.writeInt(StubWorld.SPAWN_Y);
        p.writeUTF(StubWorld.SPAWN_DIR_NAME);
        p.writeByte(StubWorld.MOVE_SPEED);
        p.writeByte(1); // touchRate
        p.writeByte(40); // aW: steps before a monster can be met
        p.writeByte(5); // attackMaxMan
        p.writeByte(10); // allAttackMaxMan
        p.writeByte(100); // maxLevel
        p.writeByte(100); // maxManLevel
        p.writeByte(0); // task type names
        p.writeByte(StubWorld.MAN_TYPES.length); // show frames of the man types
        for (int i = 0; i < StubWorld.MAN_TYPES.length; i++) {
            p.writeInt(StubWorld.MAN_TYPES[i]);
            for (int v : StubWorld.SHOW_FRAME) {
                p.writeInt(v);
            }
            p.writeByte(i);
            p.writeUTF(modelPath(i));
        }
        p.writeByte(30); // maxAttackHuihe
        p.writeShort(Social.TERRITORY_MAP); // alliance maps min, max
        p.writeShort(Social.TERRITORY_MAP);
        p.writeByte(5); // monsterJICHA
        p.writeShort(Social.BATTLEFIELD_MAP); // zhanchangMapID
        p.writeByte(1); // sects: the one every role starts in (menpaiID 0), named where roles are listed
        p.writeByte(0);
        p.writeUTF(StubWorld.SECT_NAME);
        p.writeInt(Relations.HOME_MAP); // house maps min, max
        p.writeInt(Relations.HOME_MAP);
        p.writeByte(Relations.MAX_PHOTOS); // MAX_PHOTO_COUNT
        p.writeInt(Relations.HOME_MAP); // gardenMapID
        p.writeInt(0); // zooMapID
        p.writeInt(0); // normalAttackJDL, changePetPositionJDL, useItemJDL
        p.writeInt(0);
        p.writeInt(0);
        p.writeByte(0); // treasure items
        p.writeUTF(StubWorld.JINGPO_IMG1);
        p.writeUTF(StubWorld.JINGPO_IMG2);
        p.writeByte(0); // big maps
        p.writeByte(1); // image paths: the skill icons (type 0) of a fight's skill ring
        p.writeUTF(StubWorld.MAN_SKILL_IMG);
        p.writeByte(Companions.SKILL_SLOT_PRICE); // openPetTecPrice
        p.writeByte(Companions.SKILL_SLOT_PRICE); // openShenxianTecPrice
        p.writeShort(0); // offlineMin
        return true;
    }

    /** 16: i32 userID, i32 session. The roles, one pet flag each (-1: none), nengliangKuai. */
    private boolean roleList(Msg m, Out p, Frames f) throws IOException {
        Account a = accountsById.get(m.readInt());
        if (a == null) {
            f.error(ERROR_MENU, "请重新登录");
            return false;
        }
        p.writeInt(a.roles.size());
        for (Role r : a.roles) {
            p.writeInt(r.playerID);
            p.writeUTF(r.name);
            model(p, r);
            p.writeInt(r.money);
            p.writeInt(0); // sw
            p.writeInt(0); // monsterViewCount
            p.writeInt(0); // chenghaoLevel
            p.writeByte(r.sex);
            p.writeInt(r.level);
            p.writeInt(0); // ltScore
            p.writeUTF(StubWorld.mapName(r.map));
            p.writeByte(r.job);
            p.writeInt(-1); // no alliance
            p.writeByte(0);
            p.writeByte(0); // monsterVip
            p.writeByte(0); // menpaiID
        }
        for (int i = 0; i < a.roles.size(); i++) {
            p.writeByte(-1);
        }
        p.writeInt(0);
        return true;
    }

    /** MAPMANOBJ of a role: man type (by sex), model path, no head image. */
    static void model(Out p, Role r) throws IOException {
        p.writeInt(StubWorld.MAN_TYPES[r.sex == 0 ? 0 : 1]);
        p.writeUTF(r.model);
        p.writeByte(0);
    }

    /**
     * 275: i32 t, 0 when the creation screen opens, 1 for a new look on it. A free name and the
     * mounts; for 0 also the creation table of the four jobs (flag 1), which 1 keeps.
     */
    private void randomRole(Msg m, Out p) throws IOException {
        int t = m.readInt();
        p.writeUTF(freeName());
        p.writeInt(t);
        p.writeByte(StubWorld.MOUNTS.length);
        for (String mount : StubWorld.MOUNTS) {
            p.writeUTF(mount);
        }
        if (t != 0) {
            return;
        }
        p.writeByte(1);
        p.writeByte(StubWorld.JOB_NAMES.length);
        for (int i = 0; i < StubWorld.JOB_NAMES.length; i++) {
            p.writeByte(i);
            p.writeUTF(StubWorld.JOB_NAMES[i]);
            p.writeByte(1);
            p.writeUTF(modelPath(0));
            p.writeByte(1);
            p.writeUTF(modelPath(1));
            for (int sex = 0; sex < 2; sex++) {
                ints(p, StubWorld.HEAD_IDS);
                ints(p, StubWorld.FACE_IDS);
            }
            p.writeUTF(StubWorld.JOB_INTROS[i]);
            p.writeByte(StubWorld.WEAPONS.length);
            for (String w : StubWorld.WEAPONS) {
                p.writeUTF(w);
            }
        }
    }

    /** The model of a sex: "role.ani,body,head,face" (sex 0 the first head and face, 1 the second). */
    private static String modelPath(int sex) {
        return StubWorld.HERO_ANI + "," + StubWorld.BODY[sex] + "," + StubWorld.HEAD_IDS[sex] + ","
                + StubWorld.FACE_IDS[sex];
    }

    private static void ints(Out p, int[] values) throws IOException {
        p.writeByte(values.length);
        for (int v : values) {
            p.writeInt(v);
        }
    }

    private String freeName() {
        String[] a = {"Ah", "Bo", "Chen", "Da", "Fei", "Li", "Mo", "Yun"};
        String[] b = {"an", "er", "ke", "lu", "xi", "zi"};
        while (true) {
            String name = a[random.nextInt(a.length)] + b[random.nextInt(b.length)];
            if (!nameTaken(name)) {
                return name;
            }
            name += random.nextInt(10);
            if (!nameTaken(name)) {
                return name;
            }
        }
    }

    private boolean nameTaken(String name) {
        for (Role r : roles.values()) {
            if (r.name.equals(name)) {
                return true;
            }
        }
        return false;
    }

    /** 17: i32 userID, i32 session, utf name, i8 sex, i8 job, utf model. A taken name fails. */
    private boolean createRole(Msg m, Out p, Frames f) throws IOException {
        Account a = accountsById.get(m.readInt());
        m.readInt();
        String name = m.readUTF();
        if (a == null) {
            f.error(ERROR_MENU, "请重新登录");
            return false;
        }
        if (name.isEmpty() || nameTaken(name)) {
            f.error(ERROR_BACK, "该名字已被使用");
            return false;
        }
        Role r = new Role();
        r.playerID = nextPlayerID++;
        r.userID = a.userID;
        r.name = name;
        r.sex = m.readByte();
        r.job = m.readByte();
        r.model = m.readUTF();
        a.roles.add(r);
        roles.put(r.playerID, r);
        p.writeInt(r.playerID);
        return true;
    }

    Role ownRole(Msg m) {
        Role r = roles.get(m.playerID);
        return r != null && r.userID == m.userID ? r : null;
    }

    /** 18: head names the role to delete. The reply reads nothing; the client asks for 16 again. */
    private boolean deleteRole(Msg m, Frames f) throws IOException {
        Role r = ownRole(m);
        if (r == null) {
            f.error(ERROR_BACK, "角色不存在");
            return false;
        }
        roles.remove(r.playerID);
        accountsById.get(r.userID).roles.remove(r);
        return true;
    }

    /** 19: head names the role, i8 isFastGo. The role's details as the client reads them. */
    private boolean enterWorld(Msg m, Out p, Frames f) throws IOException {
        Role r = ownRole(m);
        byte fastGo = m.readByte();
        if (r == null) {
            f.error(ERROR_MENU, "角色不存在");
            return false;
        }
        p.writeInt(r.map);
        p.writeInt(r.x);
        p.writeInt(r.y);
        p.writeInt(r.dir);
        model(p, r);
        p.writeUTF(r.name);
        p.writeUTF(r.model.substring(r.model.indexOf(',') + 1)); // base parts of the model
        p.writeInt(r.money);
        p.writeInt(0); // sw
        p.writeInt(0); // leitaiScore
        p.writeUTF("0"); // no deleted events
        p.writeInt(0); // deleted roles
        p.writeInt(0); // deleted boxes
        items.bag(p, r);
        items.equipment(p, r);
        companions.pets(p, r);
        world.tasks(p, r);
        p.writeByte(0); // unread mail
        p.writeInt(0); // chenghaoLevel
        p.writeInt(0); // nengliangKuai
        p.writeByte(r.sex);
        p.writeByte(0); // myAttackCount
        p.writeInt(0); // allOnlineTime
        p.writeInt(activities.giftMinutes(r)); // remainTime: minutes until the random gift (165)
        p.writeByte(-1); // no follower
        p.writeByte(1); // bag sizes
        p.writeByte(StubWorld.BAG_SIZE);
        p.writeByte(8); // monster, helper monster (the open pet slots) and on-sale monster bags
        p.writeByte(companions.slots(r));
        p.writeByte(8);
        activities.options(p, r);
        p.writeByte(fastGo);
        relations.marriage(p, r);
        p.writeByte(r.job);
        p.writeInt(0); // tecPoint
        p.writeShort(r.level);
        p.writeByte(-1); // no grid task
        p.writeByte(-1); // no kept pets
        p.writeByte(0); // needHintDaysJL
        p.writeByte(StubWorld.BAG_SIZE); // allBagMaxCount, currentBagCount, currentOnSellBagCount
        p.writeByte(StubWorld.BAG_SIZE);
        p.writeByte(StubWorld.BAG_SIZE);
        p.writeByte(StubWorld.BAG_SIZE); // storage max, current
        p.writeByte(StubWorld.BAG_SIZE);
        p.writeInt(-1); // no alliance
        p.writeInt(0);
        p.writeByte(1); // the hero's combat record
        hero(p, r);
        p.writeInt(0); // second bag
        return true;
    }

    /** The hero as a monster with its equipment (Items: weapon, armour, 3 carvings), record. */
    private void hero(Out p, Role r) throws IOException {
        items.worn(p, r);
        record(p, hero.record(r));
    }

    /** The hero's monster record (readMonster), also sent when its equipment changes. */
    static Monster heroRecord(Role r) {
        Monster h = new Monster();
        h.name = r.name;
        h.job = r.job;
        h.level = r.level;
        h.manType = StubWorld.MAN_TYPES[r.sex == 0 ? 0 : 1];
        h.model = r.model;
        h.fight = 1;
        return h;
    }

    /** A monster record as readMonster reads it: the hero (monster id 0), a pet, a mecha. */
    static final class Monster {
        int indexID;
        String name;
        int monsterID;
        byte star;
        byte job;
        int level = 1;
        long exp;
        boolean alive = true;
        int manType;
        String model;
        int shouming;
        int zhongcheng;
        int carryLevel;
        String kind = "";
        /** Aptitudes: rows of (id, value); null for none. */
        int[][] zizhi;
        byte fight;
        byte monsterType;
        int peiyang;
        int tecPoint;
        /** The 7 attribute values (the hero's 5 body values first); null: 10 per level each. */
        int[] att;
        /** Max life and mana; 0: by level. */
        int maxLife;
        int maxMana;
        /** Skills: rows of readMONSTER_TEC_OBJ's 13 fields (id, level, kind, mana, life, ...). */
        int[][] skills = {};
        /** An immortal's kind (its shenxian type name); null for others. */
        String shenxian;
        /** The 7 attribute ids (an immortal's are its fight values, 100-110); null: 0-6. */
        int[] attIds;
        /** Life lost in fights, until it is healed. */
        int hurt;
        /** An immortal's evolution (colour) level, its exp and the exp of the next level. */
        int colorLevel;
        int colorExp;
        int nextColorExp;
        /** Skill-book slots opened (669). */
        byte tecBooks;
        /** Skill ids learnt from skill books (664). */
        int[] bookSkills = {};
        /** Its souls (精魄) as Items writes them (Companions keeps them). */
        List<byte[]> souls = List.of();

        int life() {
            return maxLife > 0 ? maxLife : 100 + 20 * level;
        }

        int mana() {
            return maxMana > 0 ? maxMana : 50 + 10 * level;
        }
    }

    /** A monster with its (empty) equipment: weapon, armour, 3 carvings, then its record. */
    static void monster(Out p, Monster m) throws IOException {
        for (int i = 0; i < 1 + StubWorld.ARMOUR_TYPES.length + 3; i++) {
            p.writeInt(-1);
        }
        record(p, m);
    }

    /** A monster's record without its equipment, as readMonster reads it. */
    static void record(Out p, Monster m) throws IOException {
        int life = m.alive ? m.life() - m.hurt : 0;
        int mana = m.mana();
        p.writeInt(m.indexID);
        p.writeByte(1);
        p.writeUTF(m.name);
        p.writeInt(m.monsterID);
        p.writeByte(m.star);
        p.writeByte(m.job);
        p.writeInt(0); // upAtt
        p.writeInt(0); // getTecAtt
        p.writeInt(m.level);
        p.writeLong(m.exp); // exp, next exp
        p.writeLong(100L * m.level);
        p.writeByte(m.alive ? 1 : 0);
        p.writeInt(100); // maxLevel
        p.writeByte(0); // isCanJin
        p.writeInt(0); // onSell
        p.writeInt(0); // onNengliangkuai
        p.writeInt(m.tecPoint);
        p.writeInt(m.skills.length);
        for (int[] k : m.skills) {
            skill(p, k);
        }
        p.writeByte(1); // attributes: 7 rows of (id, extra, value), life and mana
        p.writeByte(7);
        p.writeByte(3);
        for (int i = 0; i < 7; i++) {
            p.writeInt(m.attIds == null ? i : m.attIds[i]);
            p.writeInt(0);
            p.writeInt(m.att == null ? 10 * m.level : m.att[i]);
        }
        p.writeInt(life);
        p.writeInt(m.life());
        p.writeInt(m.life());
        p.writeInt(mana);
        p.writeInt(mana);
        p.writeInt(mana);
        p.writeInt(1); // MONSTERATT: count, name, model (type, path, no head)
        p.writeUTF(m.name);
        p.writeInt(m.manType);
        p.writeUTF(m.model);
        p.writeByte(0);
        p.writeByte(-1); // no offsets
        p.writeByte(0); // isCanCatch
        p.writeByte(0); // attRate
        p.writeInt(m.shouming);
        p.writeInt(m.zhongcheng);
        p.writeInt(m.carryLevel);
        p.writeUTF(m.kind); // petType
        p.writeByte(m.zizhi == null ? 0 : 1);
        if (m.zizhi != null) {
            p.writeInt(m.zizhi.length);
            for (int[] z : m.zizhi) {
                p.writeInt(z[0]);
                p.writeInt(z[1]);
            }
        }
        p.writeByte(m.fight); // isFight
        p.writeByte(1); // isPhysic
        p.writeByte(0); // colour type, level, exp, next exp
        p.writeByte(m.colorLevel);
        p.writeInt(m.colorExp);
        p.writeInt(m.nextColorExp);
        p.writeByte(0); // xianyuan
        p.writeByte(0); // innate skills
        p.writeByte(m.bookSkills.length); // learnt skills (from skill books)
        for (int id : m.bookSkills) {
            p.writeInt(id);
        }
        p.writeByte(0); // needAttackMove, stand, move, attack, be-hit actions
        p.writeByte(0);
        p.writeByte(1);
        p.writeByte(2);
        p.writeByte(3);
        p.writeByte(m.souls.size()); // jingpo items
        for (byte[] soul : m.souls) {
            p.write(soul);
        }
        p.writeInt(life); // lastHp
        p.writeByte(m.shenxian == null ? 0 : 1); // an immortal's kind
        if (m.shenxian != null) {
            p.writeUTF(m.shenxian);
        }
        p.writeInt(0); // targetOffsetX
        p.writeByte(m.monsterType);
        p.writeInt(m.peiyang); // peiyangCount
        int sum = 0;
        for (int i = 0; m.zizhi != null && i < m.zizhi.length; i++) {
            sum += m.zizhi[i][1];
        }
        p.writeInt(sum); // zongzizhi
        p.writeByte(m.tecBooks); // tecBookEquipCount
    }

    /** A skill (readMONSTER_TEC_OBJ): id, level, kind, mana, life, life %, JDL, target, 5 images. */
    static void skill(Out p, int[] k) throws IOException {
        p.writeInt(k[0]);
        p.writeInt(k[1]);
        p.writeByte(k[2]);
        p.writeShort(k[3]);
        p.writeShort(k[4]);
        p.writeByte(k[5]);
        p.writeInt(k[6]);
        p.writeInt(k[7]);
        for (int i = 8; i < 13; i++) {
            p.writeByte(k[i]);
        }
    }

    /**
     * 8: i32 download version, i32 map, i16 x, i16 y, i16 dir, i16 cost, i8 init, i8 idle. Keeps
     * the position; replies: no download, the other roles on the map (World), not in a PvP area.
     */
    private void keepPosition(Msg m, Out p) throws IOException {
        m.readInt();
        int map = m.readInt();
        short x = m.readShort();
        short y = m.readShort();
        short dir = m.readShort();
        short cost = m.readShort();
        Role r = ownRole(m);
        if (r != null) {
            r.map = map;
            r.x = x;
            r.y = y;
            r.dir = dir;
            r.money -= cost;
            boolean init = m.readByte() == 1;
            boolean idle = m.readByte() == 1;
            r.farming = init ? r.farming : idle; // a new scene's first report comes before farming resumes
        }
        p.writeInt(-1);
        world.players(p, r);
        p.writeByte(0);
    }

    /** 129: i8 gotoState. One tip naming the hero's map, with the state the client asked for. */
    private void tips(Msg m, Out p) throws IOException {
        p.writeByte(m.readByte());
        Role r = ownRole(m);
        p.writeInt(1);
        p.writeUTF("Tip");
        p.writeUTF("Welcome to " + StubWorld.mapName(r == null ? StubWorld.START_MAP : r.map) + ".");
    }
}
