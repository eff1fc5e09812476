/*
 * A plain stand-in for the game's server, not the server itself: combat: battles, watching fights, auto-farming, PK duels, the ring, the arena, dungeons.
 * Reached from GameServer's dispatch; every reply is built from the request and the stand-in's
 * state, fields in the order the client's handler reads them.
 */
package your.com91.server;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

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
    /** Attack types of msg 50 / reply 193: met while walking, a duel, the ring. */
    static final int MET = 0;

    /** One side's fighter: the hero or a monster. */
    static final class Fighter {
        int index;
        int slot;
        String name;
        int level;
        int hp;
        int maxHp;
        int atk;
        int def;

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

    /** A running fight of one role. */
    static final class Fight {
        int type;
        Fighter hero;
        final List<Fighter> enemies = new ArrayList<>();
        int roundsLeft = MAX_ROUNDS;
        int nextObj = 1;
        /** 0 running, 1 won, 2 lost. */
        int over;
        int exp;
        int money;
    }

    private final Map<Integer, Fight> fights = new HashMap<>();
    /** The hero's life between fights, by player id (full when absent). */
    private final Map<Integer, Integer> life = new HashMap<>();
    private final Random dice = new Random();
    /** Roles whose hero fell and goes back to town when its result closes. */
    private final java.util.Set<Integer> fallen = new java.util.HashSet<>();

    Combat(GameServer server) {
        super(server);
    }

    /** Extra base info of a map in reply 139: monsters appear on the farming maps. */
    String mapBase(int map) {
        return farm(map) >= 0 ? "@appearEnemy\r\n" : "";
    }

    private static int farm(int map) {
        for (int i = 0; i < FARM_MAPS.length; i++) {
            if (FARM_MAPS[i] == map) {
                return i;
            }
        }
        return -1;
    }

    /**
     * On entering: the client takes index 0 (the hero's) as its fighting pet until told (405);
     * Companions tells it only of a pet, so with none fighting it is told none (-1) here.
     */
    @Override
    void enter(GameServer.Role r, GameServer.Frames f) throws IOException {
        if (server.companions.state(r).fighting == -1) {
            GameServer.Out p = new GameServer.Out();
            p.writeInt(-1);
            f.add(405, p);
        }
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
                round(r, f, -1);
                return true;
            case 568:
                auto(m, r, f);
                return true;
            case 656:
                stopAuto(m, f);
                return true;
            case 51:
                exitFight(m, r, f);
                return true;
            case 628:
                wake(m, r, f);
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
        place(r, f);
    }

    /** 628: i32 0, sent when a lost fight's result closes. The fallen hero wakes in town. */
    private void wake(GameServer.Msg m, GameServer.Role r, GameServer.Frames f) throws IOException {
        m.readInt();
        if (r == null || !fallen.remove(r.playerID)) {
            f.error((byte) 3, "Nothing to do");
            return;
        }
        r.map = StubWorld.START_MAP;
        place(r, f);
    }

    /** Puts the hero at the spawn point of its map (210: map, x, y, facing). */
    private static void place(GameServer.Role r, GameServer.Frames f) throws IOException {
        r.x = StubWorld.SPAWN_X;
        r.y = StubWorld.SPAWN_Y;
        GameServer.Out p = new GameServer.Out();
        p.writeInt(r.map);
        p.writeInt(r.x);
        p.writeInt(r.y);
        p.writeByte(r.dir);
        f.add(210, p);
    }

    // ----------------------------------------------------------------------------- battles

    /** 50: i32 attack type (0: met while walking). Opens the fight with the map's monsters (193). */
    private void startFight(GameServer.Msg m, GameServer.Role r, GameServer.Frames f) throws IOException {
        int type = m.readInt();
        int i = r == null ? -1 : farm(r.map);
        if (type != MET || i < 0) {
            f.error((byte) 3, "No monsters here");
            return;
        }
        Fight fight = new Fight();
        fight.type = type;
        fight.hero = hero(r);
        int count = 1 + dice.nextInt(3);
        for (int k = 0; k < count; k++) {
            int level = Math.max(1, FARM_LEVELS[i] + dice.nextInt(3) - 1);
            fight.enemies.add(new Fighter(1000 + k, k * 2 % 5, FARM_MONSTERS[i], level, 10 + 8 * level,
                    3 + 2 * level, 2 * level));
        }
        fights.put(r.playerID, fight);
        GameServer.Out p = new GameServer.Out();
        p.writeByte(type);
        ourSide(p, r, fight);
        enemySide(p, fight);
        p.writeByte(fight.roundsLeft - 1);
        p.writeByte(MAX_ROUNDS);
        p.writeByte(0); // not forced to auto-fight
        f.add(193, p);
    }

    /**
     * The hero as a fighter from its record (Hero): its life, attack from level and strength (the
     * worn weapon's included), defence from level and constitution; the life left after its last
     * fight.
     */
    private Fighter hero(GameServer.Role r) {
        GameServer.Monster h = server.hero.record(r);
        Fighter f = new Fighter(h.indexID, HERO_SLOT, r.name, r.level, h.life(), 4 * r.level + h.att[1],
                2 * r.level + h.att[0] / 2);
        f.hp = Math.min(f.maxHp, life.getOrDefault(r.playerID, f.maxHp));
        return f;
    }

    /** FIGHT_BIN of the hero's side: no formation, ours, the hero's slot, its player, its record. */
    private void ourSide(GameServer.Out p, GameServer.Role r, Fight fight) throws IOException {
        p.writeByte(0);
        p.writeByte(1);
        p.writeInt(HERO_SLOT);
        p.writeByte(r.farming ? 1 : 0); // a farming hero fights on its own
        p.writeInt(SLOTS);
        for (int i = 0; i < SLOTS; i++) {
            p.writeInt(i == HERO_SLOT ? 1 : -1);
            if (i == HERO_SLOT) {
                p.writeInt(r.userID);
                p.writeInt(r.playerID);
                GameServer.model(p, r);
                p.writeUTF(r.name);
                p.writeInt(-1); // no pet
                p.writeByte(0); // sect
            }
        }
        for (int i = 0; i < SLOTS; i++) { // the hero's own record (index 0) with its life
            p.writeInt(i == HERO_SLOT ? 1 : -1);
            if (i == HERO_SLOT) {
                p.writeInt(1);
                p.writeInt(fight.hero.index);
                p.writeInt(fight.hero.hp);
            }
        }
        for (int i = 0; i < SLOTS; i++) {
            p.writeInt(i == HERO_SLOT ? 1 : -1);
            if (i == HERO_SLOT) {
                p.writeInt(fight.hero.index);
            }
        }
    }

    /** FIGHT_BIN of the monsters: no players, one monster record per taken slot. */
    private void enemySide(GameServer.Out p, Fight fight) throws IOException {
        p.writeByte(0);
        p.writeByte(0);
        p.writeInt(SLOTS);
        for (int i = 0; i < SLOTS; i++) {
            p.writeInt(-1);
        }
        for (int i = 0; i < SLOTS; i++) {
            Fighter e = at(fight.enemies, i);
            p.writeInt(e == null ? -1 : 1);
            if (e != null) {
                p.writeInt(1);
                monster(p, e);
            }
        }
        for (int i = 0; i < SLOTS; i++) {
            Fighter e = at(fight.enemies, i);
            p.writeInt(e == null ? -1 : 1);
            if (e != null) {
                p.writeInt(e.index);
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

    /** A monster in a fight: no equipment, name, table id, level, attributes, look, actions, life. */
    private static void monster(GameServer.Out p, Fighter e) throws IOException {
        for (int i = 0; i < 1 + StubWorld.ARMOUR_TYPES.length + 3; i++) {
            p.writeInt(-1);
        }
        p.writeInt(e.index);
        p.writeInt(1);
        p.writeUTF(e.name);
        p.writeInt(MONSTER_ID);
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
        p.writeInt(100 + e.index);
        p.writeUTF(MONSTER_ANI);
        p.writeByte(0);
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

    /**
     * 419: i8 count, per action i8 type, i8 own slot, then type 0: i32 target slot; 2: i8 own side,
     * i32 n, n x i8 target, i32 skill; 3: i8 own side, i8 target, i32 item. The hero's first
     * attack picks its target; the round follows (183, 184).
     */
    private void actions(GameServer.Msg m, GameServer.Role r, GameServer.Frames f) throws IOException {
        int count = m.readByte();
        int target = -1;
        for (int i = 0; i < count; i++) {
            int type = m.readByte();
            m.readByte();
            if (type == 0) {
                int t = m.readInt();
                target = target < 0 ? t : target;
            } else if (type == 2) {
                m.readByte();
                int n = m.readInt();
                for (int k = 0; k < n; k++) {
                    int t = m.readByte();
                    target = target < 0 ? t : target;
                }
                m.readInt();
            } else if (type == 3) {
                m.readByte();
                m.readByte();
                m.readInt();
            }
        }
        if (fights.get(r == null ? -1 : r.playerID) == null) {
            f.error((byte) 3, "Not in a fight");
            return;
        }
        f.add(183, new GameServer.Out());
        round(r, f, target);
    }

    /** 183: i32 action (1: nothing, the rounds ran out; 7: escape), then its fields. */
    private void doNothing(GameServer.Msg m, GameServer.Role r, GameServer.Frames f) throws IOException {
        int action = m.readInt();
        if (r == null || fights.get(r.playerID) == null) {
            f.error((byte) 3, "Not in a fight");
            return;
        }
        f.add(183, new GameServer.Out());
        round(r, f, action == 1 ? -1 : -2);
    }

    /**
     * 568: i32 round, i32 keep auto. Acknowledged (568: 0, not a resend), kept on for the fight
     * (599) when asked; the hero fights on its own.
     */
    private void auto(GameServer.Msg m, GameServer.Role r, GameServer.Frames f) throws IOException {
        m.readInt();
        int keep = m.readInt();
        if (r == null || fights.get(r.playerID) == null) {
            f.error((byte) 3, "Not in a fight");
            return;
        }
        GameServer.Out p = new GameServer.Out();
        p.writeByte(0);
        p.writeByte(0);
        f.add(568, p);
        if (keep == 1) {
            f.add(599, new GameServer.Out());
        }
        round(r, f, -1);
    }

    /** 656: i32 0. Auto-fight ends: the hint the client shows. */
    private void stopAuto(GameServer.Msg m, GameServer.Frames f) throws IOException {
        m.readInt();
        GameServer.Out p = new GameServer.Out();
        p.writeUTF("Auto-fight ends after this round");
        f.add(656, p);
    }

    /**
     * One round (184): the hero strikes its target (or the first living monster when target < 0;
     * target -2 does nothing), then each living monster strikes the hero. Damage is the attack
     * less half the defence, times a dice roll of 80..120%, a critical hit (1 in 10) one and a
     * half times. When a side falls the round ends with its win or loss.
     */
    private void round(GameServer.Role r, GameServer.Frames f, int target) throws IOException {
        Fight fight = r == null ? null : fights.get(r.playerID);
        if (fight == null || fight.over != 0) {
            return;
        }
        GameServer.Out objs = new GameServer.Out();
        int n = 0;
        if (target != -2) {
            Fighter t = at(fight.enemies, target);
            if (t == null || t.hp <= 0) {
                t = alive(fight.enemies);
            }
            n += strike(objs, fight, fight.hero, -1, t, 1);
        }
        for (Fighter e : fight.enemies) {
            if (e.hp > 0 && fight.hero.hp > 0) {
                n += strike(objs, fight, e, 1, fight.hero, -1);
            }
        }
        fight.roundsLeft--;
        if (alive(fight.enemies) == null) {
            fight.over = 1;
        } else if (fight.hero.hp <= 0 || fight.roundsLeft <= 0) {
            fight.over = 2;
        }
        if (fight.over != 0) {
            objs.writeInt(fight.over == 1 ? 5 : 6);
            objs.writeByte(-1);
            objs.writeByte(HERO_SLOT);
            objs.writeByte(0);
            objs.writeInt(fight.nextObj++);
            n++;
        }
        GameServer.Out p = new GameServer.Out();
        p.writeByte(-1);
        p.writeInt(n);
        p.write(objs.bytes());
        f.add(184, p);
    }

    private static Fighter alive(List<Fighter> side) {
        for (Fighter e : side) {
            if (e.hp > 0) {
                return e;
            }
        }
        return null;
    }

    /** A normal attack (0) and its hit (17) on the target; the count of objects written. */
    private int strike(GameServer.Out o, Fight fight, Fighter a, int side, Fighter t, int tSide)
            throws IOException {
        if (t == null) {
            return 0;
        }
        boolean bomb = dice.nextInt(10) == 0;
        int dmg = Math.max(1, (a.atk - t.def / 2) * (80 + dice.nextInt(41)) / 100);
        dmg = bomb ? dmg * 3 / 2 : dmg;
        t.hp = Math.max(0, t.hp - dmg);
        int attack = fight.nextObj++;
        o.writeInt(0);
        o.writeByte(side);
        o.writeByte(a.slot);
        o.writeByte(0);
        o.writeInt(attack);
        o.writeByte(tSide);
        o.writeByte(t.slot);
        o.writeByte(0);
        o.writeByte(1); // the blow: 1 x (value, critical)
        o.writeByte(1);
        o.writeByte(2);
        o.writeInt(dmg);
        o.writeInt(bomb ? 1 : 0);
        for (int i = 0; i < 5; i++) {
            o.writeByte(0); // no counter, no chain
        }
        o.writeInt(-1); // father, next, own and target objects
        o.writeInt(-1);
        o.writeInt(-1);
        o.writeInt(-1);
        o.writeInt(17);
        o.writeByte(tSide);
        o.writeByte(t.slot);
        o.writeByte(0);
        o.writeInt(fight.nextObj++);
        o.writeInt(dmg);
        o.writeByte(0); // not a recovery
        o.writeByte(bomb ? 1 : 0);
        o.writeByte(1); // life
        o.writeByte(t.hp <= 0 ? 1 : 0);
        o.writeByte(0);
        o.writeInt(attack);
        return 2;
    }

    /**
     * 51: i8 how the fight ended (1 won, 2 lost). The result (185): no hints, won: exp, money,
     * no skill points or fame, the hero's new exp, no items or task kills, exp left and money
     * right; the role keeps them. A lost fight leaves the hero 1 life.
     */
    private void exitFight(GameServer.Msg m, GameServer.Role r, GameServer.Frames f) throws IOException {
        m.readByte();
        Fight fight = r == null ? null : fights.remove(r.playerID);
        if (fight == null) {
            f.add(51, new GameServer.Out());
            return;
        }
        GameServer.Out p = new GameServer.Out();
        p.writeByte(0);
        p.writeByte(fight.over == 1 ? 1 : 0);
        if (fight.over == 1) {
            int exp = 0;
            int money = 0;
            for (Fighter e : fight.enemies) {
                exp += 10 * e.level + dice.nextInt(5);
                money += 5 * e.level + dice.nextInt(5);
            }
            r.exp += exp;
            r.money += money;
            life.put(r.playerID, fight.hero.hp);
            p.writeInt(exp);
            p.writeInt(money);
            p.writeInt(0);
            p.writeInt(0);
            p.writeByte(1); // the hero's exp
            p.writeInt(1);
            p.writeInt(fight.hero.index);
            p.writeLong(r.exp);
            p.writeByte(0); // items
            p.writeInt(0); // task kills
            p.writeByte(1);
            p.writeByte(10);
            p.writeInt(exp);
            p.writeByte(1);
            p.writeByte(0);
            p.writeInt(money);
        } else {
            life.put(r.playerID, 1);
        }
        f.add(185, p);
        if (fight.over == 1) {
            server.items.fightWon(r, f);
        }
        if (fight.over == 2) { // the fallen hero goes to town once the result closes (628)
            fallen.add(r.playerID);
            f.add(628, new GameServer.Out());
        }
    }
}
