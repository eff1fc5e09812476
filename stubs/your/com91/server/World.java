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
 * (msg 138 with its id). Places that a tap reaches on the start map: {@link StubWorld#NPC_PLACES}.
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

        /** Server event (msg 280): the stand-in answers 280, then the handler's push frames. */
        Script serverEvent(Event handler) {
            return add(280, (p, npc) -> p.writeInt(1), handler);
        }
    }

    private final List<Npc> npcs = new ArrayList<>();
    private final Map<Integer, Script> scripts = new HashMap<>();
    /** The script last sent to each role (by player id), which its msg 280 refers to. */
    private final Map<Integer, Script> running = new HashMap<>();
    private int nextScript = 1;

    World(GameServer server) {
        super(server);
        Script hello = script().say("Welcome to " + StubWorld.START_MAP_NAME + ", traveller.");
        npc(StubWorld.NPC_NAMES[0], StubWorld.NPC_MODELS[0], StubWorld.START_MAP,
                StubWorld.NPC_PLACES[0][0], StubWorld.NPC_PLACES[0][1], hello);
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

    /** The role's tasks in reply 19: none yet. */
    void tasks(GameServer.Out p, GameServer.Role r) throws IOException {
        p.writeInt(0);
    }

    @Override
    void enter(GameServer.Role r, GameServer.Frames f) throws IOException {
        GameServer.Out hints = new GameServer.Out(); // the hero's task hints (531), none yet
        hints.writeInt(0);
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
                mapNpcs(m, p);
                break;
            case 138:
                if (!eventScript(m, p, f)) {
                    return true;
                }
                break;
            case 280:
                serverEvent(m, f);
                return true;
            default:
                return false;
        }
        f.add(m.id, p);
        return true;
    }

    /** 139: i32 map, i32 next event, i32 npc. The map's scene info, its NPCs; no event areas. */
    private void mapNpcs(GameServer.Msg m, GameServer.Out p) throws IOException {
        int map = m.readInt();
        p.writeByte(0);
        p.writeUTF("@name=" + StubWorld.mapName(map) + "\r\n@placeID=" + map + "\r\n");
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
        p.writeInt(0); // event areas
        p.writeInt(-1); // no start event
        p.writeByte(-1); // no grid task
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
        return true;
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
}
