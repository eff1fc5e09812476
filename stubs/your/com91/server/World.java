/*
 * A plain stand-in for the game's server, not the server itself: the world: NPCs and their scripts, tasks, map changes, the world map, the assistant, other players and the feature open-flags.
 * Reached from GameServer's dispatch; every reply is built from the request and the stand-in's
 * state, fields in the order the client's handler reads them.
 */
package your.com91.server;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The world's NPCs as data. An NPC stands on a map (reply 139) with its entry script; a tap on it
 * asks for that script (msg 138) and the client runs the events one after another. Every area adds
 * its own NPCs FROM ITS OWN FILE, in its constructor (World is built first):
 * <pre>
 *   World.Script open = server.world.script().ui("仓库");             // UI event 102 → doMainMenu
 *   World.Script push = server.world.script().serverEvent((role, f) -> { // msg 280 → reply 280, then
 *       GameServer.Out p = new GameServer.Out(); ...; f.add(464, p);  // the area's push frame
 *   });
 *   server.world.npc("Keeper", "npc.ani", StubWorld.START_MAP, 432, 300,
 *       server.world.script().say("Welcome.").choose("What do you need?", "Storage", open, "Deal", push));
 * </pre>
 * A choice, a money check (46 → msg 31) or a level check (47 → msg 44) leads to another script
 * (msg 138 with its id); giveTask/finishTask/handInTask (41/43), changeMap (event 5) and event
 * areas ({@link #area}) are there too. Places on the start map, each with the point a tap on it
 * takes from where the start leaves the hero: {@link StubWorld#NPC_PLACES}, NPC_TAPS. On the
 * choices screen the first row is preselected (one tap takes it); another row takes a tap to
 * select it and a second to take it (scripts/world-npc.txt).
 */
final class World extends GameServer.Area {
    /** What a server event (msg 280) does for the role: the push frames the area sends. */
    interface Event {
        void run(GameServer.Role r, GameServer.Frames f) throws IOException;
    }

    /** An NPC: its id on the map (objID, id2), name, model, map, place and entry script. */
    static final class Npc {
        int id;
        String name;
        String model;
        int map;
        int x;
        int y;
        Script entry;
    }

    /** One event of a script: its type and the fields readGAMEEVENT reads for it. */
    private interface Ev {
        void write(GameServer.Out p, int npc) throws IOException;
    }

    /** A script: events the client runs in order, each in a list of its own (reply 138). */
    final class Script {
        final int id;
        final List<Ev> events = new ArrayList<>();
        final List<Event> handlers = new ArrayList<>();

        Script(int id) {
            this.id = id;
        }

        private Script add(int type, Ev body, Event handler) {
            events.add((p, npc) -> {
                p.writeShort(type);
                p.writeByte(0); // t
                p.writeByte(0); // isSon: the fields follow
                body.write(p, npc);
            });
            handlers.add(handler);
            return this;
        }

        /** Dialogue (event 0, state 22). */
        Script say(String text) {
            return add(0, (p, npc) -> p.writeUTF(text), null);
        }

        /** Choices (event 51, state 53): a question, then label, script pairs (null closes). */
        Script choose(String question, Object... labelsAndScripts) {
            return add(51, (p, npc) -> {
                p.writeUTF(question);
                p.writeInt(npc);
                p.writeInt(0); // the speaker is an NPC
                p.writeByte(0);
                int n = labelsAndScripts.length / 2;
                p.writeByte(n);
                for (int i = 0; i < n; i++) {
                    p.writeUTF((String) labelsAndScripts[2 * i]);
                }
                p.writeByte(n);
                for (int i = 0; i < n; i++) {
                    Script s = (Script) labelsAndScripts[2 * i + 1];
                    p.writeInt(s == null ? -1 : s.id);
                }
            }, null);
        }

        /** UI event (102): gameCanvas.doMainMenu(label) opens the screen. */
        Script ui(String label) {
            return add(102, (p, npc) -> {
                p.writeByte(0); // isKeySelect
                p.writeUTF(label);
                p.writeByte(-1); // no parameters
                p.writeByte(-1); // no hint
            }, null);
        }

        /** An event with its int fields (none for e.g. 118, gameCanvas.doGotoSellShopEvent). */
        Script event(int type, int... fields) {
            return add(type, (p, npc) -> {
                for (int v : fields) {
                    p.writeInt(v);
                }
            }, null);
        }

        /** Server event (msg 280): the stand-in answers 280, then the handler's push frames. */
        Script serverEvent(Event handler) {
            return add(280, (p, npc) -> p.writeInt(1), handler);
        }

        /** Gives a task (event 12 → msg 41): it joins the task list and the tracker. */
        Script giveTask(int task) {
            return add(12, (p, npc) -> {
                p.writeInt(task);
                p.writeInt(-1); // a new task
                p.writeByte(0);
            }, null);
        }

        /** Marks a task done (event 19 → msg 43, state 2): it stays listed, done. */
        Script finishTask(int task) {
            return add(19, (p, npc) -> {
                p.writeInt(task);
                p.writeInt(0);
                p.writeByte(0);
            }, null);
        }

        /** Hands a done task in (event 16 → msg 43, state 3): it leaves the list. */
        Script handInTask(int task) {
            return add(16, (p, npc) -> {
                p.writeInt(task);
                p.writeInt(0);
                p.writeByte(0); // the server decides
            }, null);
        }

        /** Money check (event 46 → msg 31): at least money goes on with yes, else with no. */
        Script checkMoney(int money, Script yes, Script no) {
            return add(46, (p, npc) -> {
                p.writeInt(money);
                p.writeInt(yes.id);
                p.writeInt(no.id);
            }, null);
        }

        /** Level check (event 47 → msg 44): the hero at least at level goes on with yes, else no. */
        Script checkLevel(int level, Script yes, Script no) {
            return add(47, (p, npc) -> {
                p.writeInt(level);
                p.writeInt(yes.id);
                p.writeInt(no.id);
            }, null);
        }

        /** Map change (event 5): the client loads the map (downloading it with 3 if it lacks it). */
        Script changeMap(int map, int x, int y) {
            return add(5, (p, npc) -> {
                p.writeInt(map);
                p.writeShort(StubWorld.SPAWN_DIR);
                p.writeShort(x);
                p.writeShort(y);
            }, null);
        }
    }

    /** A task: id, name, what to do and where (the auto-path's target), then once it is done. */
    static final class Task {
        int id;
        String name;
        String text;
        int map;
        int x;
        int y;
        String doneText;
        int[] doneAt;
    }

    /** An event area: map, place and size in tiles; walking into it runs its script. */
    private static final class Area {
        int id;
        int map;
        int x;
        int y;
        int w;
        int h;
        Script script;
    }

    private final List<Npc> npcs = new ArrayList<>();
    private final Map<Integer, Script> scripts = new HashMap<>();
    /** The script last sent to each role (by player id), which its msg 280 refers to. */
    private final Map<Integer, Script> running = new HashMap<>();
    private int nextScript = 1;
    private final List<Area> areas = new ArrayList<>();
    /** The roles (by player id) in the world: entered (19), not left (20). */
    private final java.util.Set<Integer> inWorld = new java.util.HashSet<>();
    final Map<Integer, Task> taskTypes = new HashMap<>();
    /** Each role's tasks (by player id): task id → state (1 taken, 2 done). */
    private final Map<Integer, Map<Integer, Integer>> roleTasks = new HashMap<>();

    World(GameServer server) {
        super(server);
        int[] byElder = {StubWorld.START_MAP, StubWorld.NPC_PLACES[0][0] - 24, StubWorld.NPC_PLACES[0][1]};
        Task well = task(1, "The old well", "Find the old well in the Field; the Elder shows the way.",
                byElder[0], byElder[1], byElder[2]);
        well.doneText = "Tell the Elder of the well.";
        well.doneAt = byElder;
        Script back = script().say("Safe travels.");
        Script found = script().say("You find the old well. The Elder will want to hear of it.")
                .finishTask(well.id).changeMap(StubWorld.START_MAP, StubWorld.HOME_X, StubWorld.HOME_Y);
        area(StubWorld.FIELD_MAP, 528, 240, 2, 2, found);
        Script take = script().giveTask(well.id).say("Find the old well in the Field.");
        Script handIn = script().handInTask(well.id).serverEvent((r, f) -> pay(r, f, 100))
                .say("Thank you. Take these 100 gold.");
        Script charm = script().serverEvent((r, f) -> pay(r, f, -50)).say("Here is your charm.");
        Script poor = script().say("A charm costs 50 gold.");
        Script trial = script().say("The trial awaits you.");
        Script young = script().say("Come back when you reach level 5.");
        Script field = script().say("The Field lies beyond the gate.")
                .changeMap(StubWorld.FIELD_MAP, 240, 240);
        Script hello = script().say("Welcome to " + StubWorld.START_MAP_NAME + ", traveller.")
                .choose("How can I help?", "A task", take, "Hand in the task", handIn,
                        "A charm (50 gold)", script().checkMoney(50, charm, poor),
                        "The trial (level 5)", script().checkLevel(5, trial, young),
                        "To the Field", field, "Farewell", null);
        npc(StubWorld.NPC_NAMES[0], StubWorld.NPC_MODELS[0], StubWorld.START_MAP,
                StubWorld.NPC_PLACES[0][0], StubWorld.NPC_PLACES[0][1], hello);
        npc("Guard", StubWorld.NPC_MODELS[0], StubWorld.FIELD_MAP, 240, 168, back);
    }

    /** The role leaves the world (20: user, role): the others no longer see it. */
    void leave(int userID, int playerID) {
        GameServer.Role r = server.roles().get(playerID);
        if (r != null && r.userID == userID) {
            inWorld.remove(playerID);
        }
    }

    /**
     * The other roles in the world on the role's map, for keep-alive 8 (readMapPlayer records,
     * each after a 1, no team; a 0 ends them): a role is in the world from 19 until it leaves (20).
     */
    void players(GameServer.Out p, GameServer.Role me) throws IOException {
        for (GameServer.Role r : server.roles().values()) {
            if (me == null || r == me || r.map != me.map || !inWorld.contains(r.playerID)) {
                continue;
            }
            p.writeByte(1);
            mapPlayer(p, r, false);
            p.writeByte(-1); // no team
        }
        p.writeByte(0);
    }

    /** A role as a player on the map (readMapPlayer): ids, look, place, name, in a team, life and mana. */
    static void mapPlayer(GameServer.Out p, GameServer.Role r, boolean inTeam) throws IOException {
        int life = 100 + 20 * r.level;
        p.writeInt(r.userID);
        p.writeInt(r.playerID);
        p.writeByte(r.sex);
        p.writeByte(0); // vip
        p.writeInt(r.level);
        p.writeShort(r.map);
        p.writeShort(r.x);
        p.writeShort(r.y);
        p.writeShort(r.dir);
        GameServer.model(p, r);
        p.writeUTF(r.name);
        p.writeByte(0); // isRobot
        p.writeShort(0); // min
        p.writeInt(0); // rt
        p.writeInt(0); // chenghaoID
        p.writeByte(1); // isShow
        p.writeByte(0); // no alliance name
        p.writeByte(0); // no follower
        p.writeByte(inTeam ? 1 : 0); // isTerm
        p.writeInt(life);
        p.writeInt(life);
        p.writeInt(50 + 10 * r.level);
        p.writeInt(50 + 10 * r.level);
        p.writeByte(0); // no bottom text, no top animation
        p.writeByte(0);
    }

    /** Adds a task type: id, name, what to do, target map and place. */
    Task task(int id, String name, String text, int map, int x, int y) {
        Task t = new Task();
        t.id = id;
        t.name = name;
        t.text = text;
        t.map = map;
        t.x = x;
        t.y = y;
        taskTypes.put(id, t);
        return t;
    }

    /** Adds an event area: map, place (pixels), size in tiles, the script walking in runs. */
    void area(int map, int x, int y, int w, int h, Script script) {
        Area a = new Area();
        a.id = 500 + areas.size();
        a.map = map;
        a.x = x;
        a.y = y;
        a.w = w;
        a.h = h;
        a.script = script;
        areas.add(a);
    }

    /** Changes the role's money by delta and pushes the new sum (30: t 1, outside an event). */
    void pay(GameServer.Role r, GameServer.Frames f, int delta) throws IOException {
        r.money += delta;
        GameServer.Out p = new GameServer.Out();
        p.writeInt(1);
        p.writeInt(r.money);
        p.writeByte(-1);
        f.add(30, p);
    }

    Map<Integer, Integer> tasksOf(GameServer.Role r) {
        return roleTasks.computeIfAbsent(r.playerID, k -> new java.util.LinkedHashMap<>());
    }

    /** A new, empty script; add its events with say, choose, ui, serverEvent. */
    Script script() {
        Script s = new Script(nextScript++);
        scripts.put(s.id, s);
        return s;
    }

    /** Adds an NPC to a map: name, model (an .ani the client ships), place in pixels, entry script. */
    Npc npc(String name, String model, int map, int x, int y, Script entry) {
        Npc n = new Npc();
        n.id = 100 + npcs.size(); // ids 1 (the hero) and below are not NPCs
        n.name = name;
        n.model = model;
        n.map = map;
        n.x = x;
        n.y = y;
        n.entry = entry;
        npcs.add(n);
        return n;
    }

    /** The role's tasks in reply 19 (readTask): index, id, counts, state, ..., name. */
    void tasks(GameServer.Out p, GameServer.Role r) throws IOException {
        Map<Integer, Integer> mine = tasksOf(r);
        p.writeInt(mine.size());
        for (Map.Entry<Integer, Integer> e : mine.entrySet()) {
            Task t = taskTypes.get(e.getKey());
            p.writeInt(t.id); // index
            p.writeInt(t.id);
            p.writeByte(1); // maxCount, currentCount
            p.writeByte(0);
            p.writeInt(e.getValue()); // finishState
            p.writeInt(-1); // needIndexID
            p.writeInt(0); // sw
            p.writeInt(1); // a main task
            p.writeByte(0); // no terms
            p.writeByte(0);
            p.writeUTF(t.name);
            p.writeByte(0); // isHaveSelAward, isMeiri
            p.writeByte(0);
        }
    }

    /** A task's line in the tracker (531, 532): index, id, name, text, target map, x, y, ... */
    private void hint(GameServer.Out p, Task t, int state) throws IOException {
        boolean done = state == 2 && t.doneAt != null;
        p.writeInt(t.id);
        p.writeInt(t.id);
        p.writeUTF(t.name);
        p.writeUTF(done ? t.doneText : t.text);
        p.writeInt(done ? t.doneAt[0] : t.map);
        p.writeInt(done ? t.doneAt[1] : t.x);
        p.writeInt(done ? t.doneAt[2] : t.y);
        p.writeInt(StubWorld.SPAWN_DIR);
        p.writeInt(0); // needGuaji
        p.writeByte(0); // isFightTask
    }

    /** Pushes the tracker's line of a task taken (isNew 1) or changed (532). */
    private void hintChanged(GameServer.Frames f, Task t, int state, boolean isNew) throws IOException {
        GameServer.Out p = new GameServer.Out();
        p.writeByte(isNew ? 1 : 0);
        p.writeInt(t.id);
        hint(p, t, state);
        f.add(532, p);
    }

    @Override
    void enter(GameServer.Role r, GameServer.Frames f) throws IOException {
        inWorld.add(r.playerID);
        GameServer.Out hints = new GameServer.Out(); // the hero's task hints (531)
        hints.writeInt(tasksOf(r).size());
        for (Map.Entry<Integer, Integer> e : tasksOf(r).entrySet()) {
            hint(hints, taskTypes.get(e.getKey()), e.getValue());
        }
        f.add(531, hints);
        GameServer.Out open = new GameServer.Out(); // feature open-flags (555): every feature open
        open.writeByte(StubWorld.FEATURES);
        for (int i = 0; i < StubWorld.FEATURES; i++) {
            open.writeByte(1);
        }
        f.add(555, open);
    }

    @Override
    boolean serve(GameServer.Msg m, GameServer.Frames f) throws IOException {
        GameServer.Out p = new GameServer.Out();
        switch (m.id) {
            case 139:
                mapNpcs(m.readInt(), p);
                p.writeByte(-1); // no grid task
                break;
            case 138:
                if (!eventScript(m, p, f)) {
                    return true;
                }
                break;
            case 280:
                serverEvent(m, f);
                return true;
            case 41:
                addTask(m, p, f);
                return true;
            case 43:
                updateTask(m, p, f);
                return true;
            case 263:
                untakenTasks(m, p);
                break;
            case 549:
                if (!taskDetail(m, p, f)) {
                    return true;
                }
                break;
            case 149:
                findPath(m, p);
                break;
            case 42:
                giveUpTask(m, f);
                return true;
            case 539: // the hero's place on the world map: the place of its map, in the map's picture
                worldMapPlace(m, p);
                break;
            case 538:
                mapJump(m, f);
                return true;
            case 574: // teleport (the assistant): i32 map, x, y, facing
                teleport(server.ownRole(m), m.readInt(), m.readInt(), m.readInt(), m.readInt(), f);
                return true;
            case 536: // task fast move: i32 task; to its target's map (235), where the client paths on (149)
                taskMove(m, f);
                return true;
            case 602: // unstuck: i32 0; the hero goes to its map's safe place
                unstuck(m, f);
                return true;
            case 545:
                assistant(p);
                break;
            case 31: // money check: i32 money → i32 1 when the role has it
                p.writeInt(server.ownRole(m) != null && server.ownRole(m).money >= m.readInt() ? 1 : 0);
                break;
            case 44: // level check: i32 level → i32 1 when the hero has reached it
                p.writeInt(server.ownRole(m) != null && server.ownRole(m).level >= m.readInt() ? 1 : 0);
                break;
            default:
                return false;
        }
        f.add(m.id, p);
        return true;
    }

    /** 139: i32 map, i32 next event, i32 npc. The map's scene info, its NPCs and event areas; the grid task follows. */
    void mapNpcs(int map, GameServer.Out p) throws IOException {
        p.writeByte(0);
        p.writeUTF("@name=" + StubWorld.mapName(map) + "\r\n@placeID=" + map + "\r\n" + server.combat.mapBase(map));
        List<Npc> here = new ArrayList<>();
        for (Npc n : npcs) {
            if (n.map == map) {
                here.add(n);
            }
        }
        p.writeInt(here.size());
        for (Npc n : here) {
            p.writeByte(0); // isPlant
            p.writeUTF(n.name);
            p.writeInt(0); // MAPMANOBJ: id, model, no head
            p.writeUTF(n.model);
            p.writeByte(0);
            p.writeUTF("@id=" + n.id + "\r\n@objID=" + n.id + "\r\n@x=" + n.x + "\r\n@y=" + n.y
                    + "\r\n@dir=down\r\n");
            eventInfo(p, n.entry.id, 0);
            p.writeByte(0); // no bubble
            p.writeByte(0); // isActNPC
            p.writeByte(0); // no bottom text
            p.writeByte(0); // no top animation
            p.writeByte(1); // isShowInList
        }
        List<Area> inMap = new ArrayList<>();
        for (Area a : areas) {
            if (a.map == map) {
                inMap.add(a);
            }
        }
        p.writeInt(inMap.size());
        for (Area a : inMap) {
            p.writeUTF("@id=" + a.id + "\r\n@objID=" + a.id + "\r\n@x=" + a.x + "\r\n@y=" + a.y
                    + "\r\n@width=" + a.w + "\r\n@height=" + a.h + "\r\n@dir=all\r\n@noChange\r\n");
            eventInfo(p, a.script.id, 1);
        }
        p.writeInt(-1); // no start event
    }

    /** readEventInfo: no task, then the event the object starts (beid) and whether on touch. */
    private static void eventInfo(GameServer.Out p, int beid, int auto) throws IOException {
        p.writeInt(-1); // task, taskState
        p.writeInt(-1);
        p.writeInt(0); // has an event
        p.writeInt(beid);
        p.writeInt(auto); // autoEvent
        p.writeInt(0); // attack
        p.writeInt(0); // imgHint
        p.writeUTF(""); // sname
        p.writeInt(0); // soffsetX, soffsetY
        p.writeInt(0);
        p.writeInt(-1); // eTask, eTaskState
        p.writeInt(-1);
    }

    /**
     * 138: i32 objID, i32 event (beid, a choice's or a check's script), i32 objType, i32 task,
     * i32 taskState, i32 eTask, i32 eTaskState. The script as one game of one-event lists.
     */
    private boolean eventScript(GameServer.Msg m, GameServer.Out p, GameServer.Frames f)
            throws IOException {
        int obj = m.readInt();
        Script s = scripts.get(m.readInt());
        GameServer.Role r = server.ownRole(m);
        if (s == null || r == null) {
            f.error((byte) 3, "No such event");
            return false;
        }
        scriptReply(r, s, obj, p);
        return true;
    }

    /** Reply 138 for a script the role runs (an NPC's, or one another area starts), npc its objID. */
    void scriptReply(GameServer.Role r, Script s, int obj, GameServer.Out p) throws IOException {
        running.put(r.playerID, s);
        p.writeByte(0);
        p.writeInt(-1); // eventTask
        p.writeInt(0);
        p.writeByte(0); // the events follow: one game
        p.writeByte(1);
        p.writeShort(7 + s.events.size());
        p.writeUTF(String.valueOf(s.id)); // event id, not automatic, then five unused strings
        p.writeUTF("0");
        for (int i = 0; i < 5; i++) {
            p.writeUTF("0");
        }
        for (Ev e : s.events) {
            p.writeByte(1);
            e.write(p, obj);
        }
        p.writeInt(s.id); // beID
    }

    /** 280: i32 list index (7 + event), i32 index in the list. Ends the event, then its pushes. */
    private void serverEvent(GameServer.Msg m, GameServer.Frames f) throws IOException {
        int list = m.readInt() - 7;
        m.readInt();
        GameServer.Role r = server.ownRole(m);
        Script s = r == null ? null : running.get(r.playerID);
        if (s == null || list < 0 || list >= s.handlers.size() || s.handlers.get(list) == null) {
            f.error((byte) 3, "No such event");
            return;
        }
        GameServer.Out p = new GameServer.Out();
        p.writeByte(1);
        f.add(280, p);
        s.handlers.get(list).run(r, f);
    }

    /**
     * 41: i32 task, i32 index, i32 allID, i32 needID. The role takes the task: index, name, sw,
     * main, counts, no terms, flags, id, 0 (the script goes on).
     */
    private void addTask(GameServer.Msg m, GameServer.Out p, GameServer.Frames f) throws IOException {
        Task t = taskTypes.get(m.readInt());
        GameServer.Role r = server.ownRole(m);
        if (t == null || r == null || tasksOf(r).containsKey(t.id)) {
            f.error((byte) 3, t == null || r == null ? "No such task" : "You have this task already");
            return;
        }
        tasksOf(r).put(t.id, 1);
        p.writeInt(t.id);
        p.writeUTF(t.name);
        p.writeInt(0); // sw
        p.writeInt(1); // a main task
        p.writeByte(1); // maxCount, currentCount
        p.writeByte(0);
        p.writeByte(0); // no terms
        p.writeByte(0); // isHaveSel, isMeiri
        p.writeByte(0);
        p.writeInt(t.id);
        p.writeByte(0);
        f.add(41, p);
        hintChanged(f, t, 1, true);
    }

    /**
     * 43: i32 task, i32 index, i32 state (2 done, 3 handed in). The role's task changes; a task
     * handed in before it is done is refused. Reply: i32 task, 1 (the script goes on).
     */
    private void updateTask(GameServer.Msg m, GameServer.Out p, GameServer.Frames f)
            throws IOException {
        int id = m.readInt();
        m.readInt();
        int state = m.readInt();
        GameServer.Role r = server.ownRole(m);
        Integer now = r == null ? null : tasksOf(r).get(id);
        if (now == null || state == 3 && now != 2) {
            f.error((byte) 3, now == null ? "No such task" : "The task is not done yet");
            return;
        }
        p.writeInt(id);
        p.writeByte(1);
        f.add(43, p);
        GameServer.Out hint = new GameServer.Out();
        if (state == 3) {
            tasksOf(r).remove(id);
            server.activities.taskHandedIn(r, id); // the day's activeness (the Elder's errand)
            hint.writeInt(id); // the tracker drops it (533)
            f.add(533, hint);
        } else {
            tasksOf(r).put(id, state);
            hintChanged(f, taskTypes.get(id), state, false);
        }
    }

    /** Where a task leads in its state: map, x, y (the tracker's and the detail's target). */
    private static int[] target(Task t, int state) {
        return state == 2 && t.doneAt != null ? t.doneAt : new int[] {t.map, t.x, t.y};
    }

    /** 263: i32 tab. The tasks the role can take: id, name, flags, level, where to take them. */
    private void untakenTasks(GameServer.Msg m, GameServer.Out p) throws IOException {
        m.readInt();
        GameServer.Role r = server.ownRole(m);
        List<Task> open = new ArrayList<>();
        for (Task t : taskTypes.values()) {
            if (r != null && !tasksOf(r).containsKey(t.id)) {
                open.add(t);
            }
        }
        p.writeInt(open.size());
        for (Task t : open) {
            p.writeInt(t.id);
            p.writeUTF(t.name);
            p.writeByte(0); // isGonghuiShow
            p.writeShort(1); // level
            p.writeByte(1); // a main task
            p.writeInt(StubWorld.START_MAP); // the Elder gives it
            p.writeInt(StubWorld.NPC_PLACES[0][0]);
            p.writeInt(StubWorld.NPC_PLACES[0][1]);
            p.writeByte(0); // no terms
            p.writeByte(0); // isMeiri
        }
    }

    /**
     * 549: i32 task, i32 t (0 the role's tasks, 1 those still to take). The task's text, its target
     * (map, x, y, facing, no idling; a task still to take leads to the Elder, who gives it, as 263
     * says), and whether it may be given up (only one taken).
     */
    private boolean taskDetail(GameServer.Msg m, GameServer.Out p, GameServer.Frames f)
            throws IOException {
        int id = m.readInt();
        boolean untaken = m.readInt() == 1;
        GameServer.Role r = server.ownRole(m);
        Integer state = r == null ? null : tasksOf(r).get(id);
        Task t = taskTypes.get(id);
        if (r == null || t == null || state == null && !untaken) {
            f.error((byte) 3, "No such task");
            return false;
        }
        int[] at = state == null ? new int[] {StubWorld.START_MAP, StubWorld.NPC_PLACES[0][0], StubWorld.NPC_PLACES[0][1]}
                : target(t, state);
        p.writeUTF((state != null && state == 2 ? t.doneText : t.text) + " (" + StubWorld.mapName(at[0]) + ")");
        p.writeByte(1);
        p.writeByte(5);
        p.writeInt(at[0]);
        p.writeInt(at[1]);
        p.writeInt(at[2]);
        p.writeInt(StubWorld.SPAWN_DIR);
        p.writeInt(0);
        p.writeInt(0);
        p.writeByte(state == null ? 0 : 1); // may be given up
        return true;
    }

    /**
     * 149: i32 map, x, y, i32 target map, x, y (tiles). No maps to pass; a path of tiles (x
     * first, then y) to the target on this map (none to another map); then the facing.
     */
    private void findPath(GameServer.Msg m, GameServer.Out p) throws IOException {
        int map = m.readInt();
        int x = m.readInt();
        int y = m.readInt();
        boolean here = m.readInt() == map;
        int tx = here ? m.readInt() : x;
        int ty = here ? m.readInt() : y;
        p.writeInt(0); // world-map path, maps to pass, target maps
        p.writeInt(0);
        p.writeInt(0);
        p.writeByte(1);
        int steps = Math.abs(tx - x) + Math.abs(ty - y) + 1;
        p.writeInt(steps);
        p.writeInt(2);
        for (int i = 0; i < steps; i++) {
            int dx = Math.min(i, Math.abs(tx - x));
            p.writeInt(x + Integer.signum(tx - x) * dx);
            p.writeInt(y + Integer.signum(ty - y) * (i - dx));
        }
        p.writeInt(StubWorld.SPAWN_DIR);
    }

    /** 42: i32 index, i32 task. The role gives the task up: i32 index, 0; the tracker drops it (533). */
    private void giveUpTask(GameServer.Msg m, GameServer.Frames f) throws IOException {
        int index = m.readInt();
        int id = m.readInt();
        GameServer.Role r = server.ownRole(m);
        if (r == null || tasksOf(r).remove(id) == null) {
            f.error((byte) 3, "No such task");
            return;
        }
        GameServer.Out p = new GameServer.Out();
        p.writeInt(index);
        p.writeByte(0);
        f.add(42, p);
        GameServer.Out hint = new GameServer.Out();
        hint.writeInt(id);
        f.add(533, hint);
    }

    /** The world map's places (bigWorldMap@bigWorldMap.txt, in its order): the map of each. */
    private static final int[] PLACE_MAPS = {StubWorld.START_MAP, StubWorld.FIELD_MAP};
    /** Each place's picture rectangle on the world map (x, y, w, h), as that file gives it. */
    private static final int[][] PLACE_RECTS = {{100, 80, 40, 30}, {220, 120, 40, 30}};

    /** A map's safe place: where the start leaves the hero in town, the Field's gate. */
    private static int[] safePlace(int map) {
        return map == StubWorld.FIELD_MAP ? new int[] {240, 240} : new int[] {StubWorld.HOME_X, StubWorld.HOME_Y};
    }

    /** 539: nothing. The middle of the hero's map's place on the world map (x, y). */
    private void worldMapPlace(GameServer.Msg m, GameServer.Out p) throws IOException {
        GameServer.Role r = server.ownRole(m);
        int i = r != null && r.map == StubWorld.FIELD_MAP ? 1 : 0;
        p.writeInt(PLACE_RECTS[i][0] + PLACE_RECTS[i][2] / 2);
        p.writeInt(PLACE_RECTS[i][1] + PLACE_RECTS[i][3] / 2);
    }

    /** 538: i32 x, i32 y of the place tapped on the world map. A hint (538), then the move (235). */
    private void mapJump(GameServer.Msg m, GameServer.Frames f) throws IOException {
        int x = m.readInt();
        int y = m.readInt();
        for (int i = 0; i < PLACE_MAPS.length; i++) {
            if (PLACE_RECTS[i][0] == x && PLACE_RECTS[i][1] == y) {
                GameServer.Out p = new GameServer.Out();
                p.writeUTF("To " + StubWorld.mapName(PLACE_MAPS[i]));
                f.add(538, p);
                int[] at = safePlace(PLACE_MAPS[i]);
                teleport(server.ownRole(m), PLACE_MAPS[i], at[0], at[1], StubWorld.SPAWN_DIR, f);
                return;
            }
        }
        f.error((byte) 3, "No place there");
    }

    /**
     * Moves the role to a map and place and tells the client with the server's move (235: i32 map,
     * x, y, i8 facing; it leaves the wait screen and loads the map).
     */
    void teleport(GameServer.Role r, int map, int x, int y, int dir, GameServer.Frames f)
            throws IOException {
        if (r == null || map != StubWorld.START_MAP && map != StubWorld.FIELD_MAP) {
            f.error((byte) 3, "You cannot go there");
            return;
        }
        r.map = map;
        r.x = x;
        r.y = y;
        GameServer.Out p = new GameServer.Out();
        p.writeInt(map);
        p.writeInt(x);
        p.writeInt(y);
        p.writeByte(dir);
        f.add(235, p);
    }

    /** 536: i32 task. The hero goes to the safe place of the map of the task's target. */
    private void taskMove(GameServer.Msg m, GameServer.Frames f) throws IOException {
        int id = m.readInt();
        GameServer.Role r = server.ownRole(m);
        Integer state = r == null ? null : tasksOf(r).get(id);
        if (state == null) {
            f.error((byte) 3, "No such task");
            return;
        }
        int map = target(taskTypes.get(id), state)[0];
        int[] at = safePlace(map);
        teleport(r, map, at[0], at[1], StubWorld.SPAWN_DIR, f);
    }

    /** 602: i32 0. The hero goes to the safe place of the map it stands on. */
    private void unstuck(GameServer.Msg m, GameServer.Frames f) throws IOException {
        GameServer.Role r = server.ownRole(m);
        int map = r == null ? StubWorld.START_MAP : r.map;
        int[] at = safePlace(map);
        teleport(r, map, at[0], at[1], StubWorld.SPAWN_DIR, f);
    }

    /**
     * 545: nothing. What to do: name, kind (the screen it opens; 6 teleports to map, x, y,
     * facing with 574).
     */
    private void assistant(GameServer.Out p) throws IOException {
        Object[][] rows = {{"To the Field", 6, new int[] {StubWorld.FIELD_MAP, 240, 240, StubWorld.SPAWN_DIR}},
            {"To town", 6, new int[] {StubWorld.START_MAP, StubWorld.HOME_X, StubWorld.HOME_Y, StubWorld.SPAWN_DIR}},
            {"Tasks", 10, null}, {"Character", 0, null}, {"Mail", 5, null}};
        p.writeInt(rows.length);
        for (Object[] row : rows) {
            p.writeUTF((String) row[0]);
            p.writeInt((Integer) row[1]);
            int[] pos = (int[]) row[2];
            p.writeByte(pos == null ? 0 : 1);
            for (int i = 0; pos != null && i < pos.length; i++) {
                p.writeInt(pos[i]);
            }
        }
    }

    /** The file of a map the client lacks (3): the Field, grass within a wall; null for others. */
    byte[] mapFile(String name) throws IOException {
        int id = StubWorld.FIELD_MAP;
        int board = StubWorld.BOARD_MAP; // the board task's map, the guild territory and battlefield are laid out as the Field
        int land = Social.TERRITORY_MAP, war = Social.BATTLEFIELD_MAP;
        if (!name.equals(id + "@s" + id + ".map") && !name.equals(board + "@s" + board + ".map")
                && !name.equals(land + "@s" + land + ".map") && !name.equals(war + "@s" + war + ".map")) {
            return null;
        }
        GameServer.Out p = new GameServer.Out();
        p.writeInt(StubWorld.FIELD_W * 24);
        p.writeInt(StubWorld.FIELD_H * 24);
        p.writeInt(24);
        p.writeInt(24);
        p.writeShort(2); // pictures
        p.writeShort(1);
        p.writeUTF(StubWorld.TILE_WALL);
        p.writeShort(2);
        p.writeUTF(StubWorld.TILE_GRASS);
        p.writeShort(2); // tiles: 1 wall (blocked), 2 grass
        for (int i = 1; i <= 2; i++) {
            p.writeShort(i);
            p.writeShort(i);
            p.writeShort(0);
            p.writeShort(0);
            p.writeShort(24);
            p.writeShort(24);
            p.writeShort(0);
            p.writeShort(0);
        }
        p.writeShort(0); // sprites
        p.writeShort(1); // one tile layer
        p.writeShort(0);
        p.writeShort(1);
        p.writeShort(StubWorld.FIELD_W * StubWorld.FIELD_H);
        for (int x = 0; x < StubWorld.FIELD_W; x++) {
            for (int y = 0; y < StubWorld.FIELD_H; y++) {
                p.writeShort(x);
                p.writeShort(y);
                boolean edge = x == 0 || y == 0 || x == StubWorld.FIELD_W - 1 || y == StubWorld.FIELD_H - 1;
                p.writeShort(edge ? 1 : 2);
            }
        }
        p.writeByte(0); // no cover
        return p.bytes();
    }
}
