/*
 * A plain stand-in for the game's server, not the server itself: combat: battles, watching fights, auto-farming, PK duels, the ring, the arena, dungeons.
 * Reached from GameServer's dispatch; every reply is built from the request and the stand-in's
 * state, fields in the order the client's handler reads them.
 */
package your.com91.server;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

final class Combat extends GameServer.Area {
    /** Slots of a fight side (two columns of five); the hero stands mid front, enemies in front. */
    static final int SLOTS = 10;
    static final int HERO_SLOT = 2;
    static final int MAX_ROUNDS = 30;
    /** Farming maps (ids above 999 share map file id % 1000): name, monster level, monster name. */
    static final int[] FARM_MAPS = {1001, 2001};
    static final String[] FARM_NAMES = {"Meadow", "Cave"};
    static final int[] FARM_LEVELS = {1, 30};
    static final String[] FARM_MONSTERS = {"Slime", "Cave Slime"};
    /** The monster table's id of the slime (monster@monster.txt) and its plain animation. */
    static final int MONSTER_ID = 1;
    static final String MONSTER_ANI = "npc.ani";
    /**
     * The arena's rivals by rank (1 the best): name and level; the role enters below them, at
     * ARENA_ENTRY. A day gives ARENA_FIGHTS fights; ARENA_AWARD_FIGHTS fought earn the award
     * (672: money and prestige).
     */
    static final String[] RIVALS = {"Champion", "Blademaster", "Swordsman", "Squire", "Page"};
    static final int[] RIVAL_LEVELS = {12, 8, 4, 2, 1};
    static final int ARENA_ENTRY = RIVALS.length + 1;
    static final int ARENA_FIGHTS = 5;
    static final int ARENA_AWARD_FIGHTS = 1;
    static final int ARENA_AWARD_MONEY = 50;
    static final int ARENA_PRESTIGE = 10;

    /**
     * The dungeon (its map shares map file id % 1000): id (the client indexes its pictures by it),
     * map, name, monster level.
     */
    static final int DUNGEON = 0;
    static final int DUNGEON_MAP = 3001;
    static final String DUNGEON_NAME = "Slime Den";
    static final int DUNGEON_LEVEL = 3;
    /** The dungeon's spirit energy (天地灵气): seconds a stay lasts, shown on the HUD (609). */
    static final int DUNGEON_SECONDS = 600;
    /** When each role's stay in the dungeon ends (ms), by player id. */
    private final Map<Integer, Long> dungeonEnds = new HashMap<>();

    /** Attack types of msg 50 / reply 193: met while walking, a duel; msg 50's ring challenge. */
    static final int MET = 0;
    static final int DUEL = 1;
    static final int RING = 2;
    /** The ring's levels (list pages) and slots per level; a level's fee to challenge or set up. */
    static final int RING_LEVELS = 3;
    static final int RING_SLOTS = 6;
    static final int RING_FEE = 20;

    /** One side's fighter: a hero (its role) or a monster. */
    static final class Fighter {
        GameServer.Role role;
        int index;
        int slot;
        String name;
        int level;
        int hp;
        int maxHp;
        int atk;
        int def;
        int mana;
        int maxMana;
        /** Guarding this round (防御: half the damage, the Guard state shown). */
        boolean guard;

        Fighter(int index, int slot, String name, int level, int maxHp, int atk, int def) {
            this.index = index;
            this.slot = slot;
            this.name = name;
            this.level = level;
            this.maxHp = maxHp;
            this.hp = maxHp;
            this.atk = atk;
            this.def = def;
        }
    }

    /**
     * A running fight: two sides (0: the role that started it, 1: the monsters or the other
     * role); each role sees its own side as ours.
     */
    static final class Fight {
        int type;
        final List<List<Fighter>> sides = List.of(new ArrayList<>(), new ArrayList<>());
        int roundsLeft = MAX_ROUNDS;
        int nextObj = 1;
        /** The winning side, -1 while it runs. */
        int winner = -1;
        /** The role that started it fled (183 kind 7): it ends with neither side's win. */
        boolean fled;
        /** Escapes tried and failed: each makes the next likelier. */
        int tries;
        /** Roles watching, and the side each watches from (that of the role it asked for). */
        final Map<GameServer.Role, Integer> watchers = new HashMap<>();

        /** The side a role fights on. */
        int side(GameServer.Role r) {
            return sides.get(0).get(0).role == r ? 0 : 1;
        }
    }

    private final Map<Integer, Fight> fights = new HashMap<>();
    /** The hero's life between fights, by player id (full when absent). */
    private final Map<Integer, Integer> life = new HashMap<>();
    private final Random dice = new Random();

    /** A role's place in the arena: rank, fights left today and fought, streak, prestige, award taken. */
    static final class Arena {
        int rank = ARENA_ENTRY;
        int left = ARENA_FIGHTS;
        int fought;
        int streak;
        int prestige;
        boolean awarded;
    }

    private final Map<Integer, Arena> arenas = new HashMap<>();
    /** Arena fights running: the role's id to the rank it challenged. */
    private final Map<Integer, Integer> challenged = new HashMap<>();
    /** Duels asked for: the challenged role's id to the challenger's. */
    private final Map<Integer, Integer> duels = new HashMap<>();
    /** Roles whose hero fell and goes back to town when its result closes. */
    private final Set<Integer> fallen = new HashSet<>();

    /** A ring set up: its owner, the stake put up, its wins. */
    static final class Ring {
        GameServer.Role owner;
        int money;
        int wins;
    }

    /** The rings of each list: single rings' levels, then team rings' (多人擂台) levels. */
    private final Ring[][] rings = new Ring[2 * RING_LEVELS][RING_SLOTS];
    /** The ring list each role looked at last (121, 206: kind × RING_LEVELS + level), by player id. */
    private final Map<Integer, Integer> ringLevels = new HashMap<>();
    /** Ring fights running: the challenger's id to the ring. */
    private final Map<Integer, Ring> ringFights = new HashMap<>();

    /** The five-fold exp pill (item 27000, which 使用五倍 looks for in the bag) and the minutes it gives. */
    static final int PILL = 27000;
    static final int PILL_MINUTES = 60;
    /** Five-fold exp by player id: {minutes left, 1 on or 2 frozen}; each fight won with it on uses a minute. */
    private final Map<Integer, int[]> fiveFold = new HashMap<>();

    /** The Warden's place in town (StubWorld.NPC_PLACES): he leads to the fields and the fights. */
    static final int NPC_PLACE = 7;

    Combat(GameServer server) {
        super(server);
        World w = server.world;
        w.npc("Warden", StubWorld.NPC_MODELS[0], StubWorld.START_MAP, StubWorld.NPC_PLACES[NPC_PLACE][0],
                StubWorld.NPC_PLACES[NPC_PLACE][1], w.script().say("Monsters roam the fields beyond the town.")
                        .choose("Where to?", FARM_NAMES[0], w.script().changeMap(FARM_MAPS[0], StubWorld.SPAWN_X,
                                StubWorld.SPAWN_Y), FARM_NAMES[1], w.script().changeMap(FARM_MAPS[1],
                                StubWorld.SPAWN_X, StubWorld.SPAWN_Y), "Arena", w.script().serverEvent((r, f) ->
                                f.add(670, arena(r))), "Dungeons", w.script().serverEvent((r, f) ->
                                f.add(464, dungeons(r))), "Ring", w.script().event(90), "Five-fold pill",
                                w.script().serverEvent((r, f) -> server.items.give(r, PILL, 1))));
    }

    /** The five-fold exp state when the role enters the world (649, 529). */
    @Override
    void enter(GameServer.Role r, GameServer.Frames f) throws IOException {
        if (fiveFold.containsKey(r.playerID)) {
            fiveFoldState(r, f);
        }
    }

    /** 649 (0 none, 1 on, 2 frozen) and 529 (minutes left), into f or pushed when f is null. */
    private void fiveFoldState(GameServer.Role r, GameServer.Frames f) throws IOException {
        int[] ff = fiveFold.get(r.playerID);
        GameServer.Out p = new GameServer.Out();
        p.writeByte(ff[0] > 0 ? ff[1] : 0);
        GameServer.Out q = new GameServer.Out();
        q.writeInt(ff[0]);
        if (f == null) {
            server.push(r, 649, p);
            server.push(r, 529, q);
        } else {
            f.add(649, p);
            f.add(529, q);
        }
    }

    /** 75 of the pill (Items hands it here): one is taken, five-fold exp is on for its minutes (649: 1, 529); the hint. */
    String usePill(GameServer.Role r, Items.Item it, GameServer.Out p) throws IOException {
        server.items.take(r, it.index, 1);
        int[] ff = fiveFold.computeIfAbsent(r.playerID, k -> new int[2]);
        ff[0] += PILL_MINUTES;
        ff[1] = 1;
        p.writeByte(-1);
        p.writeInt(0);
        p.writeUTF("Five-fold exp: " + ff[0] + " minutes");
        fiveFoldState(r, null);
        return null;
    }

    /** 650: i8 1 freezes the five-fold exp, 0 turns it on again: the state (649) and its hint (650). */
    private void fiveFoldToggle(GameServer.Msg m, GameServer.Role r, GameServer.Frames f) throws IOException {
        boolean freeze = m.readByte() == 1;
        int[] ff = r == null ? null : fiveFold.get(r.playerID);
        if (ff == null || ff[0] <= 0) {
            f.error((byte) 3, "No five-fold exp to use");
            return;
        }
        ff[1] = freeze ? 2 : 1;
        fiveFoldState(r, f);
        GameServer.Out p = new GameServer.Out();
        p.writeUTF(freeze ? "Five-fold exp frozen" : "Five-fold exp on");
        f.add(650, p);
    }

    /** Extra base info of a map in reply 139: monsters appear on the farming maps and in the dungeon. */
    String mapBase(int map) {
        return farm(map) >= 0 || map == DUNGEON_MAP ? "@appearEnemy\r\n" : "";
    }

    private static int farm(int map) {
        for (int i = 0; i < FARM_MAPS.length; i++) {
            if (FARM_MAPS[i] == map) {
                return i;
            }
        }
        return -1;
    }

    @Override
    boolean serve(GameServer.Msg m, GameServer.Frames f) throws IOException {
        GameServer.Role r = server.ownRole(m);
        switch (m.id) {
            case 527:
                farmMaps(m, f);
                return true;
            case 528:
                gotoFarm(m, r, f);
                return true;
            case 50:
                startFight(m, r, f);
                return true;
            case 419:
                actions(m, r, f);
                return true;
            case 183:
                doNothing(m, r, f);
                return true;
            case 195:
                if (r != null && fights.get(r.playerID) != null) {
                    round(fights.get(r.playerID), r, f, new int[] {ATTACK, -1, 0});
                }
                return true;
            case 568:
                auto(m, r, f);
                return true;
            case 656:
                stopAuto(m, f);
                return true;
            case 630:
                stateIntro(m, f);
                return true;
            case 650:
                fiveFoldToggle(m, r, f);
                return true;
            case 51:
                exitFight(m, r, f);
                return true;
            case 628:
                wake(m, r, f);
                return true;
            case 670:
                m.readInt();
                if (r != null) {
                    f.add(670, arena(r));
                }
                return true;
            case 671:
                arenaFight(m, r, f);
                return true;
            case 672:
                arenaAward(m, r, f);
                return true;
            case 465:
                dungeon(m, f);
                return true;
            case 466:
                enterDungeon(m, r, f);
                return true;
            case 608:
                leaveDungeon(m, r, f);
                return true;
            case 424:
                watch(m, r, f);
                return true;
            case 57:
                challenge(m, r, f);
                return true;
            case 58:
                acceptDuel(m, r, f);
                return true;
            case 244:
                return refuseDuel(m, r, f);
            case 121:
                int level = Math.min(m.readByte(), RING_LEVELS - 1);
                ringLevels.put(r.playerID, level + RING_LEVELS * Math.min(m.readByte(), 1));
                f.add(121, new GameServer.Out());
                f.add(206, ringList(r, 1));
                return true;
            case 206:
                ringLevels.put(r.playerID, ringLevels.getOrDefault(r.playerID, 0) / RING_LEVELS * RING_LEVELS
                        + Math.floorMod(m.readInt(), RING_LEVELS));
                f.add(206, ringList(r, 0));
                return true;
            case 205:
                setUpRing(m, r, f);
                return true;
            case 207:
                withdrawRing(m, r, f);
                return true;
            default:
                return false;
        }
    }

    // ----------------------------------------------------------------------------- auto-farming

    /** 527: i32 4. The farming maps: suitable flag, name, id, level hint, monster picture; 5x minutes. */
    private void farmMaps(GameServer.Msg m, GameServer.Frames f) throws IOException {
        m.readInt();
        GameServer.Role r = server.ownRole(m);
        GameServer.Out p = new GameServer.Out();
        p.writeByte(FARM_MAPS.length);
        for (int i = 0; i < FARM_MAPS.length; i++) {
            p.writeByte(r != null && Math.abs(r.level - FARM_LEVELS[i]) <= 5 ? 1 : 0);
            p.writeUTF(FARM_NAMES[i]);
            p.writeInt(FARM_MAPS[i]);
            p.writeUTF("Lv " + FARM_LEVELS[i]);
            p.writeUTF(MONSTER_ANI);
        }
        p.writeInt(0);
        f.add(527, p);
    }

    /** 528: i32 map. Puts the hero on the farming map, where it starts farming. */
    private void gotoFarm(GameServer.Msg m, GameServer.Role r, GameServer.Frames f) throws IOException {
        int map = m.readInt();
        if (r == null || farm(map) < 0) {
            f.error((byte) 3, "No such map");
            return;
        }
        r.map = map;
        r.farming = true;
        place(r, f, StubWorld.SPAWN_X, StubWorld.SPAWN_Y);
    }

    /** 628: i32 0, sent when a lost fight's result closes. The fallen hero wakes in town, where the start leaves it, healed. */
    private void wake(GameServer.Msg m, GameServer.Role r, GameServer.Frames f) throws IOException {
        m.readInt();
        if (r == null || !fallen.remove(r.playerID)) {
            f.error((byte) 3, "Nothing to do");
            return;
        }
        r.map = StubWorld.START_MAP;
        life.remove(r.playerID); // healed in town
        place(r, f, StubWorld.HOME_X, StubWorld.HOME_Y);
    }

    /** Puts the hero at (x, y) of its map (210: map, x, y, facing). */
    private static void place(GameServer.Role r, GameServer.Frames f, int x, int y) throws IOException {
        r.x = x;
        r.y = y;
        GameServer.Out p = new GameServer.Out();
        p.writeInt(r.map);
        p.writeInt(r.x);
        p.writeInt(r.y);
        p.writeByte(r.dir);
        f.add(210, p);
    }

    // ----------------------------------------------------------------------------- the arena

    private Arena arenaOf(GameServer.Role r) {
        return arenas.computeIfAbsent(r.playerID, k -> new Arena());
    }

    /**
     * The arena (670, opened by the Warden; asked again (msg 670) after an arena fight): award
     * state, fights still needed for it, when fights renew, prestige, fights left, the role's name,
     * streak, prestige, rank and its words, then the cards from the first rank to the role's: rank,
     * the rival (user, player, mine, name, look, level, sect); no prestige wait.
     */
    private GameServer.Out arena(GameServer.Role r) throws IOException {
        Arena a = arenaOf(r);
        GameServer.Out p = new GameServer.Out();
        p.writeByte(a.awarded ? 2 : a.fought >= ARENA_AWARD_FIGHTS ? 1 : 0);
        p.writeByte(Math.max(0, ARENA_AWARD_FIGHTS - a.fought));
        p.writeUTF("00:00");
        p.writeInt(a.prestige);
        p.writeInt(a.left);
        p.writeUTF(r.name);
        p.writeInt(a.streak);
        p.writeInt(a.prestige);
        p.writeInt(a.rank);
        p.writeUTF("Rank " + a.rank);
        int last = Math.max(a.rank, RIVALS.length);
        p.writeInt(last);
        for (int rank = 1; rank <= last; rank++) {
            p.writeInt(rank);
            p.writeByte(1);
            boolean mine = rank == a.rank;
            p.writeInt(mine ? r.userID : -1);
            p.writeInt(mine ? r.playerID : -rank);
            p.writeByte(mine ? 1 : 0);
            p.writeUTF(mine ? r.name : rival(a, rank));
            p.writeUTF(mine ? r.model : StubWorld.HERO_ANI + "," + StubWorld.BODY[0] + "," + StubWorld.HEAD_IDS[0]
                    + "," + StubWorld.FACE_IDS[0]);
            p.writeInt(mine ? r.level : RIVAL_LEVELS[rivalIndex(a, rank)]);
            p.writeUTF(StubWorld.SECT_NAME);
        }
        p.writeInt(0);
        return p;
    }

    /** The rival at a rank other than the role's: ranks below it shift up by one. */
    private static int rivalIndex(Arena a, int rank) {
        return rank > a.rank ? rank - 2 : rank - 1;
    }

    private static String rival(Arena a, int rank) {
        return RIVALS[rivalIndex(a, rank)];
    }

    /** 671: i32 rank. A fight (193) with the rival ranked above the role there, if it has fights left. */
    private void arenaFight(GameServer.Msg m, GameServer.Role r, GameServer.Frames f) throws IOException {
        int rank = m.readInt();
        Arena a = r == null ? null : arenaOf(r);
        if (a == null || rank < 1 || rank >= a.rank) {
            f.error((byte) 3, "Only a rank above yours can be challenged");
            return;
        }
        if (a.left <= 0) {
            f.error((byte) 3, "No arena fights left today");
            return;
        }
        a.left--;
        int level = RIVAL_LEVELS[rivalIndex(a, rank)];
        Fight fight = new Fight();
        fight.type = MET;
        fight.sides.get(0).add(hero(r));
        fight.sides.get(0).get(0).hp = fight.sides.get(0).get(0).maxHp; // the arena fights at full life
        fight.sides.get(1).add(new Fighter(2000 + rank, HERO_SLOT, rival(a, rank), level, 60 + 20 * level,
                8 + 4 * level, 2 + 2 * level));
        fights.put(r.playerID, fight);
        challenged.put(r.playerID, rank);
        opens(fight, r, f);
    }

    /** An arena fight's end: fought, a win takes the rival's rank with prestige, a loss ends the streak. */
    private void arenaOver(GameServer.Role r, boolean won) {
        Integer rank = challenged.remove(r.playerID);
        if (rank == null) {
            return;
        }
        Arena a = arenaOf(r);
        a.fought++;
        a.streak = won ? a.streak + 1 : 0;
        if (won) {
            a.rank = Math.min(a.rank, rank);
            a.prestige += ARENA_PRESTIGE;
        }
    }

    /** 672: i32 0. The award of the day's fights: money and prestige, once. */
    private void arenaAward(GameServer.Msg m, GameServer.Role r, GameServer.Frames f) throws IOException {
        m.readInt();
        Arena a = r == null ? null : arenaOf(r);
        if (a == null || a.awarded || a.fought < ARENA_AWARD_FIGHTS) {
            f.error((byte) 3, "No award to take");
            return;
        }
        a.awarded = true;
        a.prestige += ARENA_PRESTIGE;
        server.world.pay(r, f, ARENA_AWARD_MONEY);
        f.add(672, new GameServer.Out());
    }

    // ----------------------------------------------------------------------------- the ring

    /**
     * The ring list the role looks at (206; single or team rings): levels, whether it opens the
     * list, the level, the fee, no energy, prestige, no extra, the level's name; per slot -1 (empty) or the
     * ring: owner (user, player, name, level, sex), one member, wins, stake, no energy, not
     * fighting, the member (user, player, name, level, sect).
     */
    private GameServer.Out ringList(GameServer.Role r, int open) throws IOException {
        int list = ringLevels.getOrDefault(r.playerID, 0);
        int level = list % RING_LEVELS;
        GameServer.Out p = new GameServer.Out();
        p.writeByte(RING_LEVELS);
        p.writeByte(open);
        p.writeByte(level);
        p.writeInt(RING_FEE * (level + 1));
        p.writeInt(0);
        p.writeInt(ARENA_PRESTIGE);
        p.writeInt(0);
        p.writeUTF((list < RING_LEVELS ? "Ring " : "Team ring ") + (level + 1));
        p.writeInt(RING_SLOTS);
        for (Ring g : rings[list]) {
            p.writeInt(g == null ? -1 : 0);
            if (g != null) {
                GameServer.Role o = g.owner;
                p.writeInt(o.userID);
                p.writeInt(o.playerID);
                p.writeUTF(o.name);
                p.writeInt(o.level);
                p.writeByte(o.sex);
                p.writeByte(1);
                p.writeInt(g.wins);
                p.writeInt(g.money);
                p.writeInt(0);
                p.writeByte(0);
                p.writeByte(1);
                p.writeInt(o.userID);
                p.writeInt(o.playerID);
                p.writeUTF(o.name);
                p.writeInt(o.level);
                p.writeByte(0);
            }
        }
        return p;
    }

    /** The ring a role has set up, or null. */
    private Ring ringOf(GameServer.Role r) {
        for (Ring[] level : rings) {
            for (Ring g : level) {
                if (g != null && g.owner == r) {
                    return g;
                }
            }
        }
        return null;
    }

    /** Takes a ring down from its level; its owner's HUD drops the ring hint (132: -1). */
    private void takeDown(Ring g) throws IOException {
        for (Ring[] level : rings) {
            java.util.Arrays.asList(level).replaceAll(x -> x == g ? null : x);
        }
        GameServer.Out p = new GameServer.Out();
        p.writeByte(-1);
        server.push(g.owner, 132, p);
    }

    /** 205: i32 stake, i32 slot. Sets up the role's ring at its list's slot; the stake is taken (30), the HUD's ring hint (132: 1, single or team, 0). */
    private void setUpRing(GameServer.Msg m, GameServer.Role r, GameServer.Frames f) throws IOException {
        int money = m.readInt();
        int slot = m.readInt();
        int list = ringLevels.getOrDefault(r.playerID, 0);
        Ring[] level = rings[list];
        if (slot < 0 || slot >= RING_SLOTS || level[slot] != null || ringOf(r) != null) {
            f.error((byte) 3, "No ring can be set up there");
            return;
        }
        if (money <= 0 || money > r.money) {
            f.error((byte) 3, "Not enough money for the stake");
            return;
        }
        Ring g = new Ring();
        g.owner = r;
        g.money = money;
        level[slot] = g;
        server.world.pay(r, f, -money);
        f.add(205, new GameServer.Out());
        GameServer.Out p = new GameServer.Out();
        p.writeByte(1);
        p.writeByte(list / RING_LEVELS);
        p.writeByte(0);
        f.add(132, p);
    }

    /** 207: i32 0. The role's ring is taken down and its stake given back (30). */
    private void withdrawRing(GameServer.Msg m, GameServer.Role r, GameServer.Frames f) throws IOException {
        m.readInt();
        Ring g = ringOf(r);
        if (g == null) {
            f.error((byte) 3, "You have no ring");
            return;
        }
        takeDown(g);
        server.world.pay(r, f, g.money);
        f.add(207, new GameServer.Out());
    }

    /** 50 with type 2: the ring of the level the role looks at is challenged: its owner's hero fights (193). */
    private void ringFight(GameServer.Role r, GameServer.Frames f) throws IOException {
        Ring g = null;
        for (Ring x : rings[ringLevels.getOrDefault(r.playerID, 0)]) {
            g = g == null && x != null && x.owner != r ? x : g;
        }
        if (g == null) {
            f.error((byte) 3, "No ring to challenge here");
            return;
        }
        Fight fight = new Fight();
        fight.type = DUEL;
        fight.sides.get(0).add(hero(r));
        fight.sides.get(1).add(hero(g.owner));
        fights.put(r.playerID, fight);
        ringFights.put(r.playerID, g);
        opens(fight, r, f);
    }

    /** A ring fight's end: a win takes the stake and the ring comes down; a loss pays the fee to its owner. */
    private void ringOver(GameServer.Role r, boolean won, GameServer.Frames f) throws IOException {
        Ring g = ringFights.remove(r.playerID);
        if (g == null || ringOf(g.owner) != g) {
            return;
        }
        int fee = RING_FEE * (ringLevels.getOrDefault(r.playerID, 0) % RING_LEVELS + 1);
        if (won) {
            takeDown(g);
            server.world.pay(r, f, g.money);
        } else {
            g.wins++;
            g.owner.money += fee;
            server.world.pay(r, f, -fee);
        }
    }

    // ----------------------------------------------------------------------------- the dungeon

    /** The dungeons (464, opened by the Warden): open to the role, id, name, picture, levels, words. */
    private GameServer.Out dungeons(GameServer.Role r) throws IOException {
        GameServer.Out p = new GameServer.Out();
        p.writeByte(1);
        p.writeByte(1);
        p.writeInt(DUNGEON);
        p.writeUTF(DUNGEON_NAME);
        p.writeUTF("fb_5.png");
        p.writeInt(1);
        p.writeInt(10);
        p.writeUTF("Slimes crowd the den; its keeper hoards crystals.");
        return p;
    }

    /** The loot each difficulty of the dungeon shows: the first one Crystal, the second six things. */
    static final String[][] DUNGEON_LOOT = {{"Crystal"},
            {"Crystal", "Ruby", "Jade", "Red Potion", "Blue Potion", "Iron Sword"}};

    /**
     * 465: i32 dungeon. Its difficulties, each: map, stamina (none), open, the loot shown (colour,
     * name, picture, no icon).
     */
    private void dungeon(GameServer.Msg m, GameServer.Frames f) throws IOException {
        if (m.readInt() != DUNGEON) {
            f.error((byte) 3, "No such dungeon");
            return;
        }
        GameServer.Out p = new GameServer.Out();
        p.writeInt(DUNGEON_LOOT.length);
        for (String[] loot : DUNGEON_LOOT) {
            p.writeInt(DUNGEON_MAP);
            p.writeInt(0);
            p.writeByte(1);
            p.writeInt(loot.length);
            for (String name : loot) {
                p.writeInt(255);
                p.writeInt(255);
                p.writeInt(255);
                p.writeUTF(name);
                p.writeUTF("money!13!14.png");
                p.writeInt(-1);
            }
        }
        f.add(465, p);
    }

    /** 466: i32 dungeon, i32 difficulty. In the dungeon (606: 1) at its map's entry (210), its time (609). */
    private void enterDungeon(GameServer.Msg m, GameServer.Role r, GameServer.Frames f) throws IOException {
        int id = m.readInt();
        m.readInt();
        if (r == null || id != DUNGEON) {
            f.error((byte) 3, "No such dungeon");
            return;
        }
        r.map = DUNGEON_MAP;
        inDungeon(f, 1);
        place(r, f, StubWorld.SPAWN_X, StubWorld.SPAWN_Y);
        dungeonEnds.put(r.playerID, System.currentTimeMillis() + DUNGEON_SECONDS * 1000L);
        dungeonTime(r, f);
    }

    /** 609: the seconds of the role's stay in the dungeon left (0 out of it). */
    private void dungeonTime(GameServer.Role r, GameServer.Frames f) throws IOException {
        Long ends = dungeonEnds.get(r.playerID);
        GameServer.Out p = new GameServer.Out();
        p.writeInt(ends == null ? 0 : (int) Math.max(0, (ends - System.currentTimeMillis()) / 1000));
        f.add(609, p);
    }

    /** 608: the tracker's leave button. Out of the dungeon (606: 0, 609: 0), back where the start leaves the hero. */
    private void leaveDungeon(GameServer.Msg m, GameServer.Role r, GameServer.Frames f) throws IOException {
        if (r == null || r.map != DUNGEON_MAP) {
            f.error((byte) 3, "Not in a dungeon");
            return;
        }
        r.map = StubWorld.START_MAP;
        inDungeon(f, 0);
        place(r, f, StubWorld.HOME_X, StubWorld.HOME_Y);
        dungeonEnds.remove(r.playerID);
        dungeonTime(r, f);
    }

    private static void inDungeon(GameServer.Frames f, int in) throws IOException {
        GameServer.Out p = new GameServer.Out();
        p.writeByte(in);
        f.add(606, p);
    }

    // ----------------------------------------------------------------------------- watching

    /**
     * 424: i32 user, i32 player. Watching that role's fight: rounds left, the most, its side, the
     * other side (424); its rounds follow (427), and its end (426).
     */
    private void watch(GameServer.Msg m, GameServer.Role r, GameServer.Frames f) throws IOException {
        m.readInt();
        GameServer.Role t = server.roles().get(m.readInt());
        Fight fight = t == null ? null : fights.get(t.playerID);
        if (r == null || fight == null || fight.winner >= 0) {
            f.error((byte) 3, "That player is not fighting");
            return;
        }
        int v = fight.side(t);
        fight.watchers.put(r, v);
        GameServer.Out p = new GameServer.Out();
        p.writeByte(fight.roundsLeft - 1);
        p.writeByte(MAX_ROUNDS);
        side(p, fight.sides.get(v), null);
        side(p, fight.sides.get(1 - v), null);
        f.add(424, p);
    }

    // ----------------------------------------------------------------------------- duels

    /**
     * 57: i32 user, i32 player, i32 kind (1). A duel asked of another role in the world, not
     * fighting: the asker's wait ends (57), the other hears it (58: who, level, sect).
     */
    private void challenge(GameServer.Msg m, GameServer.Role r, GameServer.Frames f) throws IOException {
        m.readInt();
        GameServer.Role t = server.roles().get(m.readInt());
        m.readInt();
        if (r == null || t == null || t == r || t.map != r.map) {
            f.error((byte) 3, "That player is not here");
            return;
        }
        if (fights.containsKey(t.playerID) || fights.containsKey(r.playerID)) {
            f.error((byte) 3, "That player is fighting");
            return;
        }
        duels.put(t.playerID, r.playerID);
        f.add(57, new GameServer.Out());
        GameServer.Out p = new GameServer.Out();
        p.writeInt(r.userID);
        p.writeInt(r.playerID);
        p.writeUTF(r.name);
        p.writeInt(r.level);
        p.writeInt(0); // sect
        server.push(t, 58, p);
    }

    /**
     * 58: i32 user, i32 player of the challenger. The duel opens on both (193, attack type 1):
     * each hero by its record, the asker's side first.
     */
    private void acceptDuel(GameServer.Msg m, GameServer.Role r, GameServer.Frames f) throws IOException {
        m.readInt();
        int from = m.readInt();
        GameServer.Role a = server.roles().get(from);
        if (r == null || a == null || !Integer.valueOf(from).equals(duels.remove(r.playerID))) {
            f.error((byte) 3, "No duel was asked");
            return;
        }
        Fight fight = new Fight();
        fight.type = DUEL;
        fight.sides.get(0).add(hero(a));
        fight.sides.get(1).add(hero(r));
        fights.put(a.playerID, fight);
        fights.put(r.playerID, fight);
        opens(fight, a, null);
        opens(fight, r, f);
    }

    /** 244: i32 user, i32 player, i32 kind; kind 5, a duel refused: the challenger hears it (24). */
    private boolean refuseDuel(GameServer.Msg m, GameServer.Role r, GameServer.Frames f) throws IOException {
        m.readInt();
        int from = m.readInt();
        if (m.readInt() != 5) {
            return false;
        }
        GameServer.Role a = server.roles().get(from);
        if (r != null && a != null && Integer.valueOf(from).equals(duels.remove(r.playerID))) {
            GameServer.Out p = new GameServer.Out();
            p.writeByte(1); // into the chat too
            p.writeUTF(java.time.LocalTime.now().withNano(0).toString());
            p.writeUTF(r.name + " refused the duel");
            p.writeByte(1); // shown now
            p.writeByte(6);
            server.push(a, 24, p);
        }
        return true;
    }

    // ----------------------------------------------------------------------------- battles

    /** 50: i32 attack type (0: met while walking). Opens the fight with the map's monsters (193). */
    private void startFight(GameServer.Msg m, GameServer.Role r, GameServer.Frames f) throws IOException {
        int type = m.readInt();
        if (type == RING && r != null) {
            ringFight(r, f);
            return;
        }
        int i = r == null ? -1 : farm(r.map);
        if (type != MET || i < 0 && r.map != DUNGEON_MAP) {
            f.error((byte) 3, "No monsters here");
            return;
        }
        Fight fight = new Fight();
        fight.type = type;
        fight.sides.get(0).add(hero(r));
        int count = 2 + dice.nextInt(2); // two or three: one blow by hand never ends the fight
        for (int k = 0; k < count; k++) {
            int level = Math.max(1, (i < 0 ? DUNGEON_LEVEL : FARM_LEVELS[i]) + dice.nextInt(3) - 1);
            fight.sides.get(1).add(new Fighter(1000 + k, k * 2 % 5, i < 0 ? "Den Slime" : FARM_MONSTERS[i], level,
                    10 + 8 * level,
                    3 + 2 * level, 2 * level));
        }
        fights.put(r.playerID, fight);
        opens(fight, r, f);
    }

    /** Another area's fight (Hero's realm challenge, 475): the hero against one foe of a name and level (193). */
    void fight(GameServer.Role r, GameServer.Frames f, String name, int level) throws IOException {
        Fight fight = new Fight();
        fight.sides.get(0).add(hero(r));
        fight.sides.get(1).add(new Fighter(3000, HERO_SLOT, name, level, 60 + 20 * level, 8 + 4 * level, 2 + 2 * level));
        fights.put(r.playerID, fight);
        opens(fight, r, f);
    }

    /**
     * The hero as a fighter from its record (Hero): its life, attack from level and strength (the
     * worn weapon's included), defence from level and constitution; the life left after its last
     * fight.
     */
    private Fighter hero(GameServer.Role r) {
        GameServer.Monster h = server.hero.record(r);
        Fighter f = new Fighter(1000 + r.playerID, HERO_SLOT, r.name, r.level, h.life(), 4 * r.level + h.att[1],
                2 * r.level + h.att[0] / 2);
        f.role = r;
        f.hp = Math.min(f.maxHp, life.getOrDefault(r.playerID, f.maxHp));
        f.maxMana = h.mana();
        f.mana = f.maxMana;
        return f;
    }

    /**
     * The fight opens for role r, into f or pushed when f is null: its skill table (660) first, as
     * the client takes no other reply than 80 while a fight opens, then the fight (193).
     */
    private void opens(Fight fight, GameServer.Role r, GameServer.Frames f) throws IOException {
        if (f == null) {
            server.push(r, 660, skillTable());
            server.push(r, 193, open(fight, r));
        } else {
            f.add(660, skillTable());
            f.add(193, open(fight, r));
        }
    }

    /** 193 as role r sees the fight: type, its side, the other side, rounds left, the max, auto. */
    private GameServer.Out open(Fight fight, GameServer.Role r) throws IOException {
        int v = fight.side(r);
        GameServer.Out p = new GameServer.Out();
        p.writeByte(fight.type);
        side(p, fight.sides.get(v), r);
        side(p, fight.sides.get(1 - v), null);
        p.writeByte(fight.roundsLeft - 1);
        p.writeByte(MAX_ROUNDS);
        p.writeByte(0); // not forced to auto-fight
        return p;
    }

    /**
     * FIGHT_BIN: no formation; for the viewer's own side (me) its slot and auto flag (a farming
     * hero fights on its own); per slot the player, the fighters (the viewer's own hero by its
     * index 0 and life, any other in full), the one standing.
     */
    private void side(GameServer.Out p, List<Fighter> side, GameServer.Role me) throws IOException {
        p.writeByte(0);
        p.writeByte(me != null ? 1 : 0);
        if (me != null) {
            p.writeInt(HERO_SLOT);
            p.writeByte(me.farming ? 1 : 0);
        }
        p.writeInt(SLOTS);
        for (int i = 0; i < SLOTS; i++) {
            Fighter e = at(side, i);
            p.writeInt(e == null || e.role == null ? -1 : 1);
            if (e != null && e.role != null) {
                p.writeInt(e.role.userID);
                p.writeInt(e.role.playerID);
                GameServer.model(p, e.role);
                p.writeUTF(e.name);
                p.writeInt(-1); // no pet
                p.writeByte(0); // sect
            }
        }
        for (int i = 0; i < SLOTS; i++) {
            Fighter e = at(side, i);
            p.writeInt(e == null ? -1 : 1);
            if (e != null) {
                p.writeInt(1);
                if (e.role != null && e.role == me) {
                    p.writeInt(0);
                    p.writeInt(e.hp);
                } else {
                    monster(p, e);
                }
            }
        }
        for (int i = 0; i < SLOTS; i++) {
            Fighter e = at(side, i);
            p.writeInt(e == null ? -1 : 1);
            if (e != null) {
                p.writeInt(e.role != null && e.role == me ? 0 : e.index);
            }
        }
    }

    private static Fighter at(List<Fighter> side, int slot) {
        for (Fighter e : side) {
            if (e.slot == slot) {
                return e;
            }
        }
        return null;
    }

    /**
     * A fighter in full: no equipment, name, table id (0: a hero), level, attributes, look,
     * actions, life.
     */
    private static void monster(GameServer.Out p, Fighter e) throws IOException {
        for (int i = 0; i < 1 + StubWorld.ARMOUR_TYPES.length + 3; i++) {
            p.writeInt(-1);
        }
        p.writeInt(e.index);
        p.writeInt(1);
        p.writeUTF(e.name);
        p.writeInt(e.role != null ? 0 : MONSTER_ID);
        p.writeInt(e.level);
        p.writeByte(1); // alive
        p.writeByte(1); // attributes: attack and defence rows, then life and mana
        p.writeByte(2);
        p.writeByte(3);
        p.writeInt(0);
        p.writeInt(0);
        p.writeInt(e.atk);
        p.writeInt(1);
        p.writeInt(0);
        p.writeInt(e.def);
        p.writeInt(e.hp);
        p.writeInt(e.maxHp);
        p.writeInt(e.maxHp);
        p.writeInt(0);
        p.writeInt(0);
        p.writeInt(0);
        p.writeInt(1); // MONSTERATT: count, name, look
        p.writeUTF(e.name);
        if (e.role != null) {
            GameServer.model(p, e.role);
        } else {
            p.writeInt(100 + e.index);
            p.writeUTF(MONSTER_ANI);
            p.writeByte(0);
        }
        p.writeByte(0); // colour
        p.writeByte(1); // runs to its target; stand, move, attack, be-hit actions
        p.writeByte(0);
        p.writeByte(0);
        p.writeByte(0);
        p.writeByte(0);
        p.writeInt(e.hp); // lastHp
        p.writeInt(0); // targetOffsetX
        p.writeByte(0); // monsterType
        p.writeInt(0); // no skills
    }

    /** What the acting role's hero does in a round: plan {kind, target slot (-1 any), skill id or item index}. */
    static final int ATTACK = 0;
    static final int SKILL = 1;
    static final int ITEM = 2;
    static final int DEFEND = 3;
    static final int IDLE = 4;
    static final int ESCAPE = 5;
    /**
     * The round's objects (184): a blow, a recovery (life or mana), an escape, the Guard state, a
     * skill's name, the hero's values after a skill's mana is spent.
     */
    static final int BLOW = 0;
    static final int RECOVER = 1;
    static final int FLEE = 2;
    static final int GUARD = 3;
    static final int NAME = 4;
    static final int SPENT = 5;
    /** The fight states of reply 19 (stateAttArray ids): name, picture, what it does (630). */
    static final String[][] STATES = {{"Guard", "0", "Takes half the damage this round."}};
    /** What a potion gives in a fight: the Red Potion life, the Blue Potion mana. */
    static final int POTION_LIFE = 60;
    static final int POTION_MANA = 30;

    /**
     * 419: i8 count, per action i8 type, i8 own slot, then type 0: i32 target slot; 2: i8 own side,
     * i32 n, n x i8 target, i32 skill; 3: i8 own side, i8 target, i32 item; 5 (defend): none. The
     * hero's first action is its plan; the round follows (183, 184).
     */
    private void actions(GameServer.Msg m, GameServer.Role r, GameServer.Frames f) throws IOException {
        int count = m.readByte();
        int[] plan = null;
        for (int i = 0; i < count; i++) {
            int type = m.readByte();
            m.readByte();
            int[] act = {type == 5 ? DEFEND : IDLE, -1, 0};
            if (type == 0) {
                act = new int[] {ATTACK, m.readInt(), 0};
            } else if (type == 2) {
                m.readByte();
                int n = m.readInt();
                for (int k = 0; k < n; k++) {
                    int t = m.readByte();
                    act[1] = act[1] < 0 ? t : act[1];
                }
                act = new int[] {SKILL, act[1], m.readInt()};
            } else if (type == 3) {
                m.readByte();
                m.readByte();
                act = new int[] {ITEM, -1, m.readInt()};
            }
            plan = plan == null ? act : plan;
        }
        acted(r, f, null, plan == null ? new int[] {ATTACK, -1, 0} : plan);
    }

    /** 183: i32 action (1: the turn's time ran out, the hero strikes; 7: escape; else nothing), then its fields. */
    private void doNothing(GameServer.Msg m, GameServer.Role r, GameServer.Frames f) throws IOException {
        int action = m.readInt();
        acted(r, f, null, new int[] {action == 1 ? ATTACK : action == 7 ? ESCAPE : IDLE, -1, 0});
    }

    /**
     * 568: i32 round, i32 keep auto. Acknowledged (568: 0, not a resend), kept on for the fight
     * (599) when asked; the hero fights on its own.
     */
    private void auto(GameServer.Msg m, GameServer.Role r, GameServer.Frames f) throws IOException {
        m.readInt();
        int keep = m.readInt();
        GameServer.Out p = new GameServer.Out();
        p.writeByte(0);
        p.writeByte(0);
        acted(r, f, p, new int[] {ATTACK, -1, 0});
        if (keep == 1 && fights.get(r.playerID) != null) {
            f.add(599, new GameServer.Out());
        }
    }

    /**
     * A role's action: refused outside a fight; else its answer (183 or ack), and the round. A fight
     * already decided (the client's turn clock may run out once more before it shows the end) is
     * answered with its end again.
     */
    private void acted(GameServer.Role r, GameServer.Frames f, GameServer.Out ack, int[] plan) throws IOException {
        Fight fight = r == null ? null : fights.get(r.playerID);
        if (fight == null) {
            f.error((byte) 3, "Not in a fight");
            return;
        }
        f.add(ack == null ? 183 : 568, ack == null ? new GameServer.Out() : ack);
        if (fight.winner < 0 && !fight.fled) {
            round(fight, r, f, plan);
        } else if (!fight.fled) {
            f.add(184, blows(fight, fight.side(r), new ArrayList<>(), fight.nextObj++));
        }
    }

    /** 656: i32 0. Auto-fight ends: the hint the client shows. */
    private void stopAuto(GameServer.Msg m, GameServer.Frames f) throws IOException {
        m.readInt();
        GameServer.Out p = new GameServer.Out();
        p.writeUTF("Auto-fight ends after this round");
        f.add(656, p);
    }

    /** 630: i32 state id. The state's name and what it does (the fight's state tip). */
    private void stateIntro(GameServer.Msg m, GameServer.Frames f) throws IOException {
        int id = m.readInt();
        if (id < 0 || id >= STATES.length) {
            f.error((byte) 3, "No such state");
            return;
        }
        GameServer.Out p = new GameServer.Out();
        p.writeUTF(STATES[id][0]);
        p.writeUTF(STATES[id][2]);
        f.add(630, p);
    }

    /** The fight states in reply 19: picture, name, no level or place shown, no animation, drawn in front. */
    static void states(GameServer.Out p) throws IOException {
        p.writeByte(STATES.length);
        for (String[] st : STATES) {
            p.writeByte(Integer.parseInt(st[1]));
            p.writeUTF(st[0]);
            p.writeInt(0);
            p.writeInt(0);
            p.writeByte(0);
            p.writeByte(0);
        }
    }

    /**
     * One round (184 to each role of the fight). The acting role's hero follows its plan first: a
     * guard of the last round ends; it flees by its chance (half, a quarter more for each failed
     * try, a tenth more or less per level against the strongest foe; fled, the round ends there),
     * drinks a potion from the bag (Items: life or mana back), or guards. Then the acting side
     * strikes, its hero (attacking, or with a skill) at its target or the first standing foe, and
     * the other side's fighters each strike a standing foe. Damage is the attack less half the
     * defence, times a dice roll of 80..120%, a critical hit (1 in 10) one and a half times, a
     * skill's percent, halved on a guard. When a side falls (or the rounds run out, lost to the
     * side that started) the round ends with its win or loss.
     */
    private void round(Fight fight, GameServer.Role r, GameServer.Frames f, int[] plan) throws IOException {
        int v = fight.side(r);
        List<int[]> blows = new ArrayList<>();
        Fighter me = null;
        for (Fighter e : fight.sides.get(v)) {
            me = e.role == r ? e : me;
        }
        if (me.guard) {
            me.guard = false;
            blows.add(new int[] {v, me.slot, me.slot, 0, 0, fight.nextObj++, 0, GUARD});
        }
        int pct = plan[0] == SKILL ? skill(r, me, plan[2]) : 0;
        if (pct > 0) {
            blows.add(new int[] {v, me.slot, me.slot, plan[2], 0, fight.nextObj++, 0, NAME});
            int[] att = server.hero.record(r).att;
            int[] spent = Arrays.copyOf(new int[] {v, me.slot, me.slot, me.hp, me.maxHp, fight.nextObj++, me.mana, SPENT,
                    me.maxMana}, 9 + att.length);
            System.arraycopy(att, 0, spent, 9, att.length);
            blows.add(spent);
        }
        if (plan[0] == ESCAPE) {
            int top = 1;
            for (Fighter e : fight.sides.get(1 - v)) {
                top = e.hp > 0 ? Math.max(top, e.level) : top;
            }
            fight.fled = dice.nextInt(100) < 50 + 25 * fight.tries++ + 10 * (me.level - top);
            blows.add(new int[] {v, me.slot, me.slot, fight.fled ? 1 : 0, 0, fight.nextObj++, 0, FLEE});
        } else if (plan[0] == ITEM) {
            drink(r, me, plan[2], v, fight, blows);
        } else if (plan[0] == DEFEND) {
            me.guard = true;
            blows.add(new int[] {v, me.slot, me.slot, 1, 0, fight.nextObj++, 0, GUARD});
        }
        for (int s : fight.fled ? new int[0] : new int[] {v, 1 - v}) {
            for (Fighter a : fight.sides.get(s)) {
                Fighter t = s == v && a.role == r ? at(fight.sides.get(1 - s), plan[1]) : null;
                t = t == null || t.hp <= 0 ? alive(fight.sides.get(1 - s)) : t;
                if (a.hp > 0 && t != null && (a.role != r || plan[0] == ATTACK || plan[0] == SKILL)) {
                    blows.add(strike(fight, s, a, t, a.role == r && pct > 0 ? pct : 100));
                }
            }
        }
        fight.roundsLeft--;
        if (fight.fled) {
            fight.winner = -1;
        } else if (alive(fight.sides.get(1)) == null) {
            fight.winner = 0;
        } else if (alive(fight.sides.get(0)) == null || fight.roundsLeft <= 0) {
            fight.winner = 1;
        }
        int end = fight.winner >= 0 ? fight.nextObj++ : -1;
        for (Map.Entry<GameServer.Role, Integer> w : fight.watchers.entrySet()) {
            server.push(w.getKey(), 427, blows(fight, w.getValue(), blows, end));
            if (end >= 0 || fight.fled) {
                server.push(w.getKey(), 426, new GameServer.Out());
            }
        }
        for (List<Fighter> side : fight.sides) {
            for (Fighter e : side) {
                if (e.role != null && fights.get(e.role.playerID) == fight) {
                    GameServer.Out p = blows(fight, fight.side(e.role), blows, end);
                    if (e.role == r) {
                        f.add(184, p);
                    } else {
                        server.push(e.role, 184, p);
                    }
                }
            }
        }
    }

    /**
     * 660: the skills a fight's skill ring reads by id (getTEC_ARRAY): Hero's skills at their ids
     * (name, picture, no job, active or passive, on a foe, one target, no equipment, the intro).
     */
    private static GameServer.Out skillTable() throws IOException {
        GameServer.Out p = new GameServer.Out();
        int size = 0;
        for (String[] k : Hero.SKILLS) {
            size = Math.max(size, Integer.parseInt(k[0]) + 1);
        }
        p.writeInt(size);
        for (int id = 0; id < size; id++) {
            String[] k = {"" + id, "-", "0", "0", "0", "0", "", "0"};
            for (String[] x : Hero.SKILLS) {
                k = Integer.parseInt(x[0]) == id ? x : k;
            }
            p.writeUTF(k[1]);
            p.writeInt(0);
            p.writeInt(Integer.parseInt(k[2]));
            p.writeByte(0);
            p.writeByte(Integer.parseInt(k[7]));
            p.writeByte(1);
            p.writeByte(0);
            p.writeByte(-1);
            p.writeByte(1);
            p.writeUTF(k[6]);
        }
        return p;
    }

    /**
     * The role's skill of that id (Hero's learnt skills) as its hero uses it: the damage in
     * percent (150, 10 more a level) and its mana spent; 0 (a plain blow) when not learnt, passive
     * or the mana is short.
     */
    private int skill(GameServer.Role r, Fighter me, int id) {
        Integer level = server.hero.state(r).skills.get(id);
        for (String[] k : Hero.SKILLS) {
            int cost = level == null ? 0 : Integer.parseInt(k[5]) * level;
            if (level != null && Integer.parseInt(k[0]) == id && k[7].equals("1") && cost <= me.mana) {
                me.mana -= cost;
                return 150 + 10 * level;
            }
        }
        return 0;
    }

    /** A potion from the bag drunk in the fight (Items takes one): the Red Potion's life or the Blue Potion's mana back. */
    private void drink(GameServer.Role r, Fighter me, int index, int v, Fight fight, List<int[]> blows) {
        Items.Item it = server.items.find(r, index);
        int id = it == null ? -1 : it.itemID;
        if ((id == Items.RED_POTION || id == Items.BLUE_POTION) && server.items.take(r, index, 1)) {
            boolean life = id == Items.RED_POTION;
            int gain = life ? Math.min(POTION_LIFE, me.maxHp - me.hp) : Math.min(POTION_MANA, me.maxMana - me.mana);
            me.hp += life ? gain : 0;
            me.mana += life ? 0 : gain;
            blows.add(new int[] {v, me.slot, me.slot, gain, life ? 1 : 0, fight.nextObj++, 0, RECOVER});
        }
    }

    private static Fighter alive(List<Fighter> side) {
        for (Fighter e : side) {
            if (e.hp > 0) {
                return e;
            }
        }
        return null;
    }

    /** A blow of side s's fighter a on t: {side, slot, target slot, damage, critical, object, dead, BLOW}. */
    private int[] strike(Fight fight, int s, Fighter a, Fighter t, int pct) {
        boolean bomb = dice.nextInt(10) == 0;
        int dmg = Math.max(1, (a.atk - t.def / 2) * (80 + dice.nextInt(41)) / 100 * pct / 100);
        dmg = bomb ? dmg * 3 / 2 : dmg;
        dmg = t.guard ? Math.max(1, dmg / 2) : dmg;
        t.hp = Math.max(0, t.hp - dmg);
        int attack = fight.nextObj;
        fight.nextObj += 2;
        return new int[] {s, a.slot, t.slot, dmg, bomb ? 1 : 0, attack, t.hp <= 0 ? 1 : 0, BLOW};
    }

    /**
     * The round's objects (184) as side v sees them (its side -1, the other 1): each blow's
     * normal attack (0) and its hit (17); a recovery (17, life or mana); an escape (7); the Guard
     * state set or ended (13); a skill's name (29) and the hero's values after it (14); the win (5)
     * or loss (6) at the end.
     */
    private static GameServer.Out blows(Fight fight, int v, List<int[]> blows, int end) throws IOException {
        GameServer.Out o = new GameServer.Out();
        o.writeByte(-1);
        int count = end >= 0 ? 1 : 0;
        for (int[] b : blows) {
            count += b[7] == BLOW ? 2 : 1;
        }
        o.writeInt(count);
        for (int[] b : blows) {
            int side = b[0] == v ? -1 : 1;
            if (b[7] != BLOW) {
                o.writeInt(b[7] == RECOVER ? 17 : b[7] == FLEE ? 7 : b[7] == NAME ? 29 : b[7] == SPENT ? 14 : 13);
                o.writeByte(side);
                o.writeByte(b[1]);
                o.writeByte(0);
                o.writeInt(b[5]);
                if (b[7] == SPENT) { // the hero's attribute rows (as its record's), life and mana
                    o.writeInt(0);
                    o.writeInt(0);
                    o.writeByte(0);
                    o.writeByte(1);
                    o.writeByte(b.length - 9);
                    o.writeByte(3);
                    for (int i = 9; i < b.length; i++) {
                        o.writeInt(i - 9);
                        o.writeInt(0);
                        o.writeInt(b[i]);
                    }
                    for (int x : new int[] {b[3], b[4], b[4], b[6], b[8], b[8], 0}) {
                        o.writeInt(x);
                    }
                    continue;
                } else if (b[7] == RECOVER) {
                    o.writeInt(b[3]);
                    o.writeByte(1); // a recovery, not critical, of life (1) or mana (0), not dead, not rolled
                    o.writeByte(0);
                    o.writeByte(b[4]);
                    o.writeByte(0);
                    o.writeByte(0);
                } else if (b[7] == FLEE) {
                    o.writeByte(b[3]);
                } else if (b[7] == NAME) { // the skill's name over the hero, bound to no object
                    for (String[] k : Hero.SKILLS) {
                        if (Integer.parseInt(k[0]) == b[3]) {
                            o.writeUTF(k[1]);
                        }
                    }
                } else {
                    o.writeInt(0); // the Guard state, its picture, rounds left (0: it ends)
                    o.writeInt(Integer.parseInt(STATES[0][1]));
                    o.writeInt(b[3]);
                }
                o.writeInt(-1); // no father object
                continue;
            }
            o.writeInt(0);
            o.writeByte(side);
            o.writeByte(b[1]);
            o.writeByte(0);
            o.writeInt(b[5]);
            o.writeByte(-side);
            o.writeByte(b[2]);
            o.writeByte(0);
            o.writeByte(1); // the blow: 1 x (value, critical)
            o.writeByte(1);
            o.writeByte(2);
            o.writeInt(b[3]);
            o.writeInt(b[4]);
            for (int i = 0; i < 5; i++) {
                o.writeByte(0); // no counter, no chain
            }
            o.writeInt(-1); // father, next, own and target objects
            o.writeInt(-1);
            o.writeInt(-1);
            o.writeInt(-1);
            o.writeInt(17);
            o.writeByte(-side);
            o.writeByte(b[2]);
            o.writeByte(0);
            o.writeInt(b[5] + 1);
            o.writeInt(b[3]);
            o.writeByte(0); // not a recovery
            o.writeByte(b[4]);
            o.writeByte(1); // life
            o.writeByte(b[6]);
            o.writeByte(0);
            o.writeInt(b[5]);
        }
        if (end >= 0) {
            o.writeInt(fight.winner == v ? 5 : 6);
            o.writeByte(-1);
            o.writeByte(HERO_SLOT);
            o.writeByte(0);
            o.writeInt(end);
        }
        return o;
    }

    /**
     * 51: i8 how the fight ended (1 won, 2 lost, 3 fled). The result (185): no hints, fled (3), won: exp, money (none
     * in a duel), no skill points or fame, the hero's new exp, no items or task kills, exp left and
     * money right; the role keeps them. A hero fallen to monsters keeps 1 life and goes to town
     * once the result closes (628); an arena fight changes the arena, not the hero's life.
     */
    private void exitFight(GameServer.Msg m, GameServer.Role r, GameServer.Frames f) throws IOException {
        m.readByte();
        Fight fight = r == null ? null : fights.remove(r.playerID);
        if (fight == null) {
            f.add(51, new GameServer.Out());
            return;
        }
        int v = fight.side(r);
        boolean arena = challenged.containsKey(r.playerID);
        GameServer.Out p = new GameServer.Out();
        p.writeByte(0);
        p.writeByte(fight.fled ? 3 : fight.winner == v ? 1 : 0);
        if (fight.fled) { // fled: no win, the hero keeps its life
            life.put(r.playerID, at(fight.sides.get(v), HERO_SLOT).hp);
            f.add(185, p);
            arenaOver(r, false);
            ringOver(r, false, f);
            server.hero.fightOver(r, false, f);
            return;
        }
        if (fight.winner == v) {
            int exp = 0;
            int money = 0;
            for (Fighter e : fight.sides.get(1 - v)) {
                exp += 10 * e.level + dice.nextInt(5);
                money += e.role != null ? 0 : 5 * e.level + dice.nextInt(5);
            }
            int[] ff = fiveFold.get(r.playerID);
            if (ff != null && ff[0] > 0 && ff[1] == 1) { // five-fold exp: a minute of it used (649, 529 after the result)
                exp *= 5;
                ff[0]--;
                fiveFoldState(r, null);
            }
            r.exp += exp;
            r.money += money;
            if (!arena) {
                life.put(r.playerID, at(fight.sides.get(v), HERO_SLOT).hp);
            }
            p.writeInt(exp);
            p.writeInt(money);
            p.writeInt(0);
            p.writeInt(0);
            p.writeByte(1); // the hero's exp
            p.writeInt(1);
            p.writeInt(0);
            p.writeLong(r.exp);
            p.writeByte(0); // items
            p.writeInt(0); // task kills
            p.writeByte(1);
            p.writeByte(10);
            p.writeInt(exp);
            p.writeByte(1);
            p.writeByte(0);
            p.writeInt(money);
        } else if (!arena) {
            life.put(r.playerID, 1);
        }
        f.add(185, p);
        arenaOver(r, fight.winner == v);
        ringOver(r, fight.winner == v, f);
        if (fight.winner == v) {
            server.items.fightWon(r, f);
            server.activities.fightWon(r); // the day's activeness (training)
        }
        server.hero.fightOver(r, fight.winner == v, f);
        if (r.map == DUNGEON_MAP) {
            dungeonTime(r, f);
        }
        if (fight.winner != v && fight.type == MET && !arena) {
            fallen.add(r.playerID);
            f.add(628, new GameServer.Out());
        }
    }
}
