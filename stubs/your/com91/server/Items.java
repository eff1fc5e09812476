/*
 * A plain stand-in for the game's server, not the server itself: items: the bag and equipment, identifying and gems, the NPC sell shop, the warehouse, refining, treasure and ghosts.
 * Reached from GameServer's dispatch; every reply is built from the request and the stand-in's
 * state, fields in the order the client's handler reads them.
 *
 * Other areas give and take items with server.items.give(role, itemID, count) (adds to the bag and
 * pushes 27 to the role, which adds it to the client's bag), take(role, index, count) and
 * takeID(role, itemID, count) (the stand-in's bag only: the caller's own reply tells the client,
 * as each client handler removes the item itself; restack(role, item) pushes a used stack's new count, or its leaving),
 * count(role, itemID), find(role, index) and write(p, item, role) (an item as netDeal.readItem
 * reads it). Hero.record adds the worn weapon's attributes (worn(role, record)); Combat tells of a
 * won fight (fightWon) for the ghost hunt.
 */
package your.com91.server;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

final class Items extends GameServer.Area {
    /** Item ids of the shipped itemType data (id / 1000 = type). */
    static final int RED_POTION = 0;
    static final int BLUE_POTION = 1;
    static final int WOOD_SWORD = 1000;
    static final int IRON_SWORD = 1001;
    static final int STONE = 2000;
    static final int CRYSTAL = 2001;
    static final int RUBY = 3000;
    static final int JADE = 3001;
    static final int TREASURE_MAP = 30000;
    static final int CHEST = 50000;
    /** Types whose items stack in one bag entry: potions, materials, gems, scrolls, chests. */
    private static final int[] STACKING = {0, 2, 3, 4, 50};
    static final int IDENTIFY_SCROLL = 4016;
    /** What a gem adds to its attribute. */
    static final int GEM_VALUE = 5;
    /** Identify price by the number of locked slots: rows of (locks, price). */
    private static final int[][] IDENTIFY_PRICES = {{0, 10}, {1, 30}, {2, 60}};
    /** Attribute ids (ITEM.getItemKName) an identify roll or a gem may add. */
    private static final int[] ATTRIBUTES = {0, 1, 2, 3};

    /** One item a role holds: the fields of netDeal.readItem the stand-in keeps. */
    static final class Item {
        int index;
        int itemID;
        int count;
        int maxCount;
        int price;
        byte quality;
        boolean bound;
        int minAtt;
        int maxAtt;
        /** Identify slots: null none; 0 not yet identified, else the attribute's value. */
        int[] identified;
        int[] identifiedAtt;
        /** A second identify roll (226) waiting for its confirmation (227). */
        int[] rolled;
        int[] rolledAtt;
        /** A treasure map's spot: map, x, y; null until it is first read. */
        int[] spot;
        /** Gem item ids set into the piece, and how many it can take. */
        final List<Integer> gems = new ArrayList<>();
        int maxGems;
        /** Its price in a player's shop (Trade): copper and gold, 0 when not on sale there. */
        int shopPrice;
        int shopGold;

        boolean usable() {
            return itemID / 1000 == 0 || itemID / 1000 == CHEST / 1000;
        }
    }

    /** A role's items: the bag, the hero's weapon, the six outfit slots and the warehouse. */
    static final class Bag {
        final List<Item> items = new ArrayList<>();
        Item weapon;
        final Item[] outfit = new Item[6];
        final List<Item> warehouse = new ArrayList<>();
    }

    private final Map<Integer, Bag> bags = new HashMap<>();
    private final Random dice = new Random();
    private int nextIndex = 1;

    /** The Keeper (the Items area's NPC, place 2 of the start map): sell shop, warehouse, crafting. */
    static final int NPC_PLACE = 2;

    Items(GameServer server) {
        super(server);
        World w = server.world;
        w.npc("Keeper", StubWorld.NPC_MODELS[0], StubWorld.START_MAP, StubWorld.NPC_PLACES[NPC_PLACE][0],
                StubWorld.NPC_PLACES[NPC_PLACE][1], w.script().say("Goods kept, bought and made here.")
                        .choose("What do you need?", "Sell", w.script().event(118), "Storage", w.script().ui("仓库"),
                                "Crafting", w.script().choose("Which craft?", "Forge", w.script().serverEvent(
                                        (r, f) -> f.add(449, recipes(r, 0, FORGE_TABS[0], false))), "Refine",
                                        w.script().serverEvent((r, f) -> f.add(448,
                                                recipes(r, 1, REFINE_TABS[0], false)))),
                                "Ghost hunt", w.script().serverEvent(this::ghostTask)));
    }

    /** The ghost-catching task (470/471): its id, name and hint. */
    static final int GHOST_TASK = 9001;
    /** Roles hunting a ghost (by player id). */
    private final Set<Integer> hunting = new HashSet<>();

    /** The Keeper's "Ghost hunt": pushes the task (470: name, hint, id, index, where it was seen). */
    private void ghostTask(GameServer.Role r, GameServer.Frames f) throws IOException {
        hunting.add(r.playerID);
        GameServer.Out p = new GameServer.Out();
        p.writeUTF("Ghost hunt");
        p.writeUTF("A ghost haunts the fields: win a fight there to catch it (30 money).");
        p.writeInt(GHOST_TASK);
        p.writeInt(0);
        p.writeByte(3); // where it was seen: map, x, y
        p.writeInt(StubWorld.START_MAP);
        p.writeInt(StubWorld.SPAWN_X);
        p.writeInt(StubWorld.SPAWN_Y);
        f.add(470, p);
    }

    /** Called by Combat when a role wins a fight: a hunted ghost is caught, the result's close jumps (622). */
    void fightWon(GameServer.Role r, GameServer.Frames f) throws IOException {
        if (hunting.contains(r.playerID)) {
            f.add(622, new GameServer.Out());
        }
    }

    /**
     * 622: i32 0, sent when the result of the fight that caught the ghost closes. The task ends
     * (471) with its reward (30) and the hero jumps back to town (210).
     */
    private String ghostCaught(GameServer.Msg m, GameServer.Out p, GameServer.Role r) throws IOException {
        if (!hunting.remove(r.playerID)) {
            return "No ghost to catch";
        }
        GameServer.Out done = new GameServer.Out();
        done.writeInt(GHOST_TASK);
        server.push(r, 471, done);
        r.money += 30;
        money(r);
        r.map = StubWorld.START_MAP; // the jump: back to town (210: map, x, y, facing)
        r.x = StubWorld.SPAWN_X;
        r.y = StubWorld.SPAWN_Y;
        GameServer.Out jump = new GameServer.Out();
        jump.writeInt(r.map);
        jump.writeInt(r.x);
        jump.writeInt(r.y);
        jump.writeByte(r.dir);
        server.push(r, 210, jump);
        return PUSHED;
    }

    /**
     * Recipes: craft (0 forging, 449; 1 refining, 448), tab (the type icon), id, price, result,
     * count; then the materials (id, count).
     */
    private static final int[][][] RECIPES = {
            {{0, 0, 1, 20, IRON_SWORD, 1}, {STONE, 3}, {CRYSTAL, 1}},
            {{0, 0, 2, 5, WOOD_SWORD, 1}, {STONE, 2}},
            {{1, 3, 3, 10, RUBY, 1}, {CRYSTAL, 1}}};
    /** The type icons (GONGHUI.aniIcon: 0 weapons ... 3 gems) each craft's screen offers. */
    private static final int[] FORGE_TABS = {0};
    private static final int[] REFINE_TABS = {3};

    /**
     * 448/449 (and 456): the craft's screen: its type icons, then each recipe of the tab (only those
     * the bag has the materials for when asked): id, coin type, price, materials (rows of id,
     * count, quality), the result's id and count and the result as an item.
     */
    private GameServer.Out recipes(GameServer.Role r, int craft, int tab, boolean makeable) throws IOException {
        GameServer.Out p = new GameServer.Out();
        int[] tabs = craft == 0 ? FORGE_TABS : REFINE_TABS;
        p.writeByte(tabs.length);
        for (int t : tabs) {
            p.writeByte(t);
        }
        List<int[][]> shown = new ArrayList<>();
        for (int[][] rc : RECIPES) {
            if (rc[0][0] == craft && rc[0][1] == tab && (!makeable || sets(r, rc) > 0)) {
                shown.add(rc);
            }
        }
        p.writeInt(shown.size());
        for (int[][] rc : shown) {
            p.writeInt(rc[0][2]);
            p.writeInt(0); // coin type: money
            p.writeInt(rc[0][3]);
            p.writeInt(rc.length - 1);
            p.writeInt(3);
            for (int i = 1; i < rc.length; i++) {
                p.writeInt(rc[i][0]);
                p.writeInt(rc[i][1]);
                p.writeInt(0);
            }
            p.writeInt(rc[0][4]);
            p.writeInt(rc[0][5]);
            write(p, preview(rc[0][4], rc[0][5]), r);
        }
        return p;
    }

    /** How many times the bag's materials make the recipe. */
    private int sets(GameServer.Role r, int[][] rc) {
        int n = Integer.MAX_VALUE;
        for (int i = 1; i < rc.length; i++) {
            n = Math.min(n, count(r, rc[i][0]) / rc[i][1]);
        }
        return n;
    }

    /** The role's items, made on first use with what every role starts with. */
    Bag bag(GameServer.Role r) {
        return bags.computeIfAbsent(r.playerID, id -> {
            Bag b = new Bag();
            b.weapon = make(WOOD_SWORD, 1);
            b.weapon.count = 80;
            b.items.add(make(RED_POTION, 5));
            b.items.add(make(BLUE_POTION, 3));
            Item sword = make(IRON_SWORD, 1);
            sword.identified = new int[2];
            sword.identifiedAtt = new int[2];
            sword.count = 60;
            b.items.add(sword);
            b.items.add(make(RUBY, 2));
            b.items.add(make(IDENTIFY_SCROLL, 3));
            b.items.add(make(STONE, 10));
            b.items.add(make(CRYSTAL, 4));
            b.items.add(make(TREASURE_MAP, 1));
            b.items.add(make(CHEST, 3));
            b.warehouse.add(make(JADE, 1));
            return b;
        });
    }

    /** A new item with its own index: equipment with durability, attack and two gem sockets. */
    Item make(int itemID, int count) {
        Item it = preview(itemID, count);
        it.index = nextIndex++;
        return it;
    }

    /** An item as shown before anyone holds it (index 0). */
    private static Item preview(int itemID, int count) {
        Item it = new Item();
        it.itemID = itemID;
        it.count = count;
        it.maxCount = count;
        it.price = 5 + itemID % 1000 * 5 + itemID / 1000 * 3;
        if (itemID / 1000 == 1) {
            it.count = it.maxCount = 100;
            it.minAtt = 5 + 5 * (itemID % 1000);
            it.maxAtt = it.minAtt + 5;
            it.maxGems = 2;
        }
        return it;
    }

    /** The bag in reply 19: count, items. */
    void bag(GameServer.Out p, GameServer.Role r) throws IOException {
        List<Item> items = bag(r).items;
        p.writeInt(items.size());
        for (Item it : items) {
            write(p, it, r);
        }
    }

    /** The six outfit slots and the hero's equipment (weapon, armour slots) in reply 19. */
    void equipment(GameServer.Out p, GameServer.Role r) throws IOException {
        Bag b = bag(r);
        for (Item it : b.outfit) {
            slot(p, it, r);
        }
        slot(p, b.weapon, r);
        for (int i = 0; i < StubWorld.ARMOUR_TYPES.length; i++) {
            p.writeByte(0);
        }
    }

    /** The hero record's weapon, armour and carving slots (i32 -1 = empty, else a flag and the item). */
    void worn(GameServer.Out p, GameServer.Role r) throws IOException {
        Item w = bag(r).weapon;
        p.writeInt(w == null ? -1 : 1);
        if (w != null) {
            write(p, w, r);
        }
        for (int i = 0; i < StubWorld.ARMOUR_TYPES.length + 3; i++) {
            p.writeInt(-1);
        }
    }

    private void slot(GameServer.Out p, Item it, GameServer.Role r) throws IOException {
        p.writeByte(it == null ? 0 : 1);
        if (it != null) {
            write(p, it, r);
        }
    }

    /**
     * Gives a role count of an item (stacking where the type stacks) and pushes 27 (with 504 for
     * equipment: the HUD's item pop-up); null when the bag is full.
     */
    Item give(GameServer.Role r, int itemID, int count) throws IOException {
        Bag b = bag(r);
        Item it = stacks(itemID) ? byID(b.items, itemID) : null;
        if (it != null) {
            it.count += count;
            it.maxCount = Math.max(it.maxCount, it.count);
        } else if (b.items.size() < StubWorld.BAG_SIZE) {
            it = make(itemID, count);
            b.items.add(it);
        }
        added(r, it);
        if (it != null && itemID / 1000 == WOOD_SWORD / 1000) { // equipment: the HUD's pop-up offers it
            GameServer.Out hint = new GameServer.Out();
            hint.writeInt(itemID);
            hint.writeInt(it.index);
            server.push(r, 504, hint);
        }
        return it;
    }

    /**
     * Pushes a stack some of which was used: what is left (27 replaces the client's stack), or, used
     * up, its leaving the bag (232: index, no hint, all of it, count 0).
     */
    void restack(GameServer.Role r, Item used) throws IOException {
        if (bag(r).items.contains(used)) {
            added(r, used);
            return;
        }
        GameServer.Out p = new GameServer.Out();
        p.writeInt(used.index);
        p.writeByte(0);
        p.writeByte(1);
        p.writeShort(0);
        server.push(r, 232, p);
    }

    /** Pushes 27 (the item into the client's bag, with its hint); null: the bag is full. */
    void added(GameServer.Role r, Item it) throws IOException {
        GameServer.Out p = new GameServer.Out();
        p.writeInt(1); // not from the current event: the hint is listed
        p.writeInt(0); // items given
        p.writeInt(it == null ? 0 : 1); // 0: the bag is full
        if (it != null) {
            write(p, it, r);
        }
        p.writeByte(-1);
        server.push(r, 27, p);
    }

    /** Takes count of the bag item with that index (all of it when count reaches it); false when missing or too few. */
    boolean take(GameServer.Role r, int index, int count) {
        Item it = find(r, index);
        if (it == null || it.count < count) {
            return false;
        }
        it.count -= count;
        if (it.count <= 0 || !stacks(it.itemID)) {
            bag(r).items.remove(it);
        }
        return true;
    }

    /** Takes count of an item id from the bag's stacks; false (nothing taken) when the bag holds fewer. */
    boolean takeID(GameServer.Role r, int itemID, int count) {
        if (count(r, itemID) < count) {
            return false;
        }
        for (Item it : new ArrayList<>(bag(r).items)) {
            if (it.itemID == itemID && count > 0) {
                int n = Math.min(count, stacks(itemID) ? it.count : 1);
                count -= n;
                take(r, it.index, stacks(itemID) ? n : it.count);
            }
        }
        return true;
    }

    /** How many of an item id the bag holds. */
    int count(GameServer.Role r, int itemID) {
        int n = 0;
        for (Item it : bag(r).items) {
            if (it.itemID == itemID) {
                n += stacks(itemID) ? it.count : 1;
            }
        }
        return n;
    }

    /** The bag item with that index, or null. */
    Item find(GameServer.Role r, int index) {
        return byIndex(bag(r).items, index);
    }

    private static Item byID(List<Item> items, int itemID) {
        for (Item it : items) {
            if (it.itemID == itemID) {
                return it;
            }
        }
        return null;
    }

    static boolean stacks(int itemID) {
        for (int t : STACKING) {
            if (itemID / 1000 == t) {
                return true;
            }
        }
        return false;
    }

    /** Identify slots as readJiandingVec reads them: count, then per slot 0 (not identified) or 1 and its fields. */
    static void identified(GameServer.Out p, int[] values, int[] atts) throws IOException {
        p.writeByte(values.length);
        for (int i = 0; i < values.length; i++) {
            p.writeByte(values[i] == 0 ? 0 : 1);
            if (values[i] != 0) {
                p.writeByte(0); // type: an attribute
                p.writeByte(atts[i]);
                p.writeShort(values[i]);
                p.writeByte(0); // stateType
                p.writeShort(0); // rate, effect, counts
                p.writeShort(0);
                p.writeShort(0);
                p.writeByte(1); // needBangding
                p.writeByte(0); // isPercent
            }
        }
    }

    /** Each gem set into the piece: its id and its attribute, one row of (attribute, value, isPercent). */
    static void gems(GameServer.Out p, Item it) throws IOException {
        for (int gem : it.gems) {
            p.writeInt(gem);
            p.writeByte(1);
            p.writeByte(1);
            p.writeByte(3);
            p.writeInt(ATTRIBUTES[gem % ATTRIBUTES.length]);
            p.writeInt(GEM_VALUE);
            p.writeInt(0);
        }
    }

    /** An item as netDeal.readItem reads it. */
    void write(GameServer.Out p, Item it, GameServer.Role r) throws IOException {
        p.writeInt(it.index);
        p.writeInt(it.itemID);
        p.writeInt(r.userID);
        p.writeInt(r.playerID);
        p.writeShort(it.count);
        p.writeShort(it.maxCount);
        p.writeInt(it.shopPrice); // onSellPrice
        p.writeInt(it.shopGold); // onNengliangkuai
        p.writeInt(0); // v: not a timed item
        p.writeByte(-1); // dependID
        p.writeByte(0); // isInUse
        p.writeByte(it.quality);
        if (it.identified == null) {
            p.writeByte(-1);
        } else {
            p.writeByte(1);
            identified(p, it.identified, it.identifiedAtt);
        }
        p.writeByte(it.bound ? 1 : 0);
        p.writeByte(0); // xqCount, xqType, xqIsBao, xqValue
        p.writeByte(0);
        p.writeByte(0);
        p.writeInt(0);
        p.writeByte(-1); // no extra attributes
        p.writeByte(0); // isTimeItem
        p.writeInt(0); // itemLevel, currentExp, LevelUpExp
        p.writeInt(0);
        p.writeInt(-1);
        p.writeByte(-1); // menpaiID: any sect
        p.writeInt(it.minAtt);
        p.writeInt(it.maxAtt);
        p.writeByte(it.gems.size());
        p.writeByte(it.maxGems);
        gems(p, it);
        p.writeByte(Companions.petFood(it.itemID) ? 1 : 0); // isMonsterCanUse
        p.writeByte(it.usable() || it.itemID / 1000 == Relations.SEED_TYPE ? 1 : 0); // isUSE: seeds are sown
        p.writeByte(0); // no stone model
        p.writeByte(1); // isCanDrop
        p.writeByte(Companions.soul(it.itemID) ? 1 : 0); // isJingPo: a pet's soul (精魄), with its two icons
        if (Companions.soul(it.itemID)) {
            p.writeByte(0);
            p.writeByte(0);
        }
        p.writeByte(0); // isTZ
        p.writeInt(0); // jin, yin, tong: no cost to use
        p.writeInt(0);
        p.writeInt(0);
        p.writeByte(0); // no extra text
        p.writeByte(Companions.soul(it.itemID) ? 1 : 0); // isSpecial: souls are kept apart (bagTowVec)
        p.writeByte(it.usable() ? 1 : 0); // isUseInFight
    }

    /** What an answer returns when pushes alone answer the request (no reply of its own id). */
    private static final String PUSHED = "";

    /** A request's answer: writes the reply into p, or returns the reason it is refused. */
    private interface Answer {
        String write(GameServer.Msg m, GameServer.Out p, GameServer.Role r) throws IOException;
    }

    private final Map<Integer, Answer> answers = new HashMap<>();

    {
        on(this::use, 75);
        on(this::openAll, 652);
        on(this::drop, 28);
        on(this::equip, 38);
        on(this::unequip, 39);
        on(this::bind, 238);
        on(this::repair, 278, 279);
        on(this::repairAll, 553, 554);
        on(this::compare, 595);
        on(this::toIdentify, 521);
        on(this::identify, 522);
        on(this::reroll, 226, 227);
        on(this::gemList, 523);
        on(this::setGem, 524, 248);
        on(this::removeGem, 526);
        on(this::sellPrice, 174);
        on(this::sell, 54);
        on(this::storage, 376);
        on(this::store, 377);
        on(this::fetch, 378);
        on(this::discard, 379);
        on(this::craftTab, 448, 449);
        on(this::filter, 456);
        on(this::craft, 442);
        on(this::treasureSpot, 467);
        on(this::dig, 468);
        on(this::ghostCaught, 622);
    }

    private void on(Answer a, int... ids) {
        for (int id : ids) {
            answers.put(id, a);
        }
    }

    @Override
    boolean serve(GameServer.Msg m, GameServer.Frames f) throws IOException {
        GameServer.Role r = server.ownRole(m);
        Answer a = answers.get(m.id);
        if (r == null || a == null) {
            return false;
        }
        GameServer.Out p = new GameServer.Out();
        String refusal = a.write(m, p, r);
        if (refusal != null && refusal != PUSHED) {
            f.error((byte) 3, refusal);
        } else if (refusal == null) {
            f.add(m.id, p);
        }
        return true;
    }

    /**
     * 75: i32 item index, i32 monster index. Uses one (a chest opens): no monster update, the hint;
     * the client counts it down.
     */
    private String use(GameServer.Msg m, GameServer.Out p, GameServer.Role r) throws IOException {
        Item it = find(r, m.readInt());
        int monster = m.readInt();
        if (it != null && Companions.petFood(it.itemID)) { // a pet's item: the pet takes it
            return server.companions.feed(r, it, monster, p);
        }
        if (it != null && it.itemID == Combat.PILL) {
            return server.combat.usePill(r, it, p);
        }
        if (it == null || !it.usable()) {
            return "This item cannot be used";
        }
        take(r, it.index, 1);
        p.writeByte(-1);
        p.writeInt(0);
        p.writeUTF(it.itemID == CHEST ? open(r, 1) : name(it.itemID) + (it.itemID == RED_POTION ? ": life restored"
                : ": mana restored"));
        return null;
    }

    /** What chests hold: two Red Potions (27) and 20 money (30) each. The hint. */
    private String open(GameServer.Role r, int chests) throws IOException {
        give(r, RED_POTION, 2 * chests);
        r.money += 20 * chests;
        money(r);
        return chests + " chest(s) opened: " + 2 * chests + " Red Potions and " + 20 * chests + " money";
    }

    /**
     * 652: i32 chest index. Opens every chest of the stack: the hint; the chests leave the client's
     * bag by 28 (its delete, which also closes the bag).
     */
    private String openAll(GameServer.Msg m, GameServer.Out p, GameServer.Role r) throws IOException {
        Item it = find(r, m.readInt());
        if (it == null || it.itemID != CHEST) {
            return "This is not a chest";
        }
        bag(r).items.remove(it);
        p.writeUTF(open(r, it.count));
        GameServer.Out gone = new GameServer.Out();
        gone.writeInt(1);
        gone.writeInt(it.index);
        server.push(r, 28, gone);
        return null;
    }

    /** 28: i32 item index, i32 count (0: all). The dropped indexes. */
    private String drop(GameServer.Msg m, GameServer.Out p, GameServer.Role r) throws IOException {
        Item it = find(r, m.readInt());
        if (it == null) {
            return "No such item";
        }
        bag(r).items.remove(it);
        p.writeInt(1);
        p.writeInt(it.index);
        return null;
    }

    /** 38: i32 item index, i32 equip type. The hero's record, then 1: the weapon it replaces goes back to the bag. */
    private String equip(GameServer.Msg m, GameServer.Out p, GameServer.Role r) throws IOException {
        Item it = find(r, m.readInt());
        m.readInt();
        if (it == null || it.itemID / 1000 != 1) {
            return "This item cannot be equipped";
        }
        if (it.count <= 0) {
            return "This weapon is broken: repair it first";
        }
        Bag b = bag(r);
        b.items.remove(it);
        if (b.weapon != null) {
            b.items.add(b.weapon);
        }
        b.weapon = it;
        GameServer.record(p, server.hero.record(r));
        p.writeByte(1);
        return null;
    }

    /** 39: i32 item index. The index, 1 (back into the bag), the hero's record. */
    private String unequip(GameServer.Msg m, GameServer.Out p, GameServer.Role r) throws IOException {
        int index = m.readInt();
        Bag b = bag(r);
        if (b.weapon == null || b.weapon.index != index) {
            return "This item is not worn";
        }
        if (b.items.size() >= StubWorld.BAG_SIZE) {
            return "The bag is full";
        }
        b.items.add(b.weapon);
        b.weapon = null;
        p.writeInt(index);
        p.writeByte(1);
        GameServer.record(p, server.hero.record(r));
        return null;
    }

    /** Adds what the worn weapon gives to the hero: strength by its attack, its identify and gem attributes. */
    void worn(GameServer.Role r, GameServer.Monster h) {
        Item w = bag(r).weapon;
        if (w != null) {
            h.att[1] += w.maxAtt / 5;
            for (int i = 0; w.identified != null && i < w.identified.length; i++) {
                h.att[w.identifiedAtt[i]] += w.identified[i];
            }
            for (int gem : w.gems) {
                h.att[ATTRIBUTES[gem % ATTRIBUTES.length]] += GEM_VALUE;
            }
        }
    }

    /** 238: i32 item index. Binds it: the index. */
    private String bind(GameServer.Msg m, GameServer.Out p, GameServer.Role r) throws IOException {
        Item it = find(r, m.readInt());
        if (it == null) {
            return "No such item";
        }
        it.bound = true;
        p.writeInt(it.index);
        return null;
    }

    /** 278 asks the price of mending one piece (i32 index): the price; 279 mends it: index, durability. */
    private String repair(GameServer.Msg m, GameServer.Out p, GameServer.Role r) throws IOException {
        int index = m.readInt();
        Item it = find(r, index);
        if (it == null && bag(r).weapon != null && bag(r).weapon.index == index) {
            it = bag(r).weapon;
        }
        if (it == null || it.itemID / 1000 != 1) {
            return "This item cannot be repaired";
        }
        String refusal = mend(List.of(it), m.id == 278, p, r);
        if (refusal == null && m.id == 279) {
            p.writeInt(it.index);
            p.writeInt(it.count);
        }
        return refusal;
    }

    /**
     * 553 asks the price of mending what the hero wears (一键修理 on the equipment panel; a carried
     * piece is mended alone, 279): the price; 554 mends it: the hint, and the worn pieces' new
     * durability pushed as 261 (the hero's index 0, the weapon's, each armour slot's).
     */
    private String repairAll(GameServer.Msg m, GameServer.Out p, GameServer.Role r) throws IOException {
        Item w = bag(r).weapon;
        int money = r.money;
        String refusal = mend(w == null ? List.of() : List.of(w), m.id == 553, p, r);
        if (refusal == null && m.id == 554) {
            p.writeUTF("All equipment repaired for " + (money - r.money));
            GameServer.Out worn = new GameServer.Out();
            worn.writeInt(0);
            worn.writeShort(w == null ? -1 : w.count);
            for (int i = 0; i < StubWorld.ARMOUR_TYPES.length; i++) {
                worn.writeShort(-1);
            }
            server.push(r, 261, worn);
        }
        return refusal;
    }

    /** The price of mending the pieces (one coin a point of durability): written when asking, else paid and mended. */
    private String mend(List<Item> pieces, boolean asking, GameServer.Out p, GameServer.Role r) throws IOException {
        int price = 0;
        for (Item it : pieces) {
            price += it.itemID / 1000 == 1 ? it.maxCount - it.count : 0;
        }
        if (asking) {
            p.writeInt(price);
            return null;
        }
        String refusal = pay(r, price);
        for (Item it : pieces) {
            if (refusal == null && it.itemID / 1000 == 1) {
                it.count = it.maxCount;
            }
        }
        return refusal;
    }

    /** Takes money from the role and pushes the new sum (30); the refusal when it has too little. */
    String pay(GameServer.Role r, int price) throws IOException {
        if (r.money < price) {
            return "Not enough money";
        }
        r.money -= price;
        money(r);
        return null;
    }

    /** 595: i32 item index. The piece against the worn weapon, as text. */
    private String compare(GameServer.Msg m, GameServer.Out p, GameServer.Role r) throws IOException {
        Item it = find(r, m.readInt());
        Item w = bag(r).weapon;
        if (it == null) {
            return "No such item";
        }
        p.writeUTF(name(it.itemID) + " attack " + it.minAtt + "-" + it.maxAtt + "&" + (w == null ? "Nothing worn"
                : "Worn: " + name(w.itemID) + " attack " + w.minAtt + "-" + w.maxAtt));
        return null;
    }

    /** 521: i32 item index. The identify scroll's id, how many the bag holds, the price by locks. */
    private String toIdentify(GameServer.Msg m, GameServer.Out p, GameServer.Role r) throws IOException {
        Item it = find(r, m.readInt());
        if (it == null || it.identified == null) {
            return "This item cannot be identified";
        }
        p.writeInt(IDENTIFY_SCROLL);
        p.writeInt(count(r, IDENTIFY_SCROLL));
        p.writeByte(1);
        p.writeByte(IDENTIFY_PRICES.length);
        p.writeByte(2);
        for (int[] row : IDENTIFY_PRICES) {
            p.writeInt(row[0]);
            p.writeInt(row[1]);
        }
        return null;
    }

    /**
     * 522: i32 item index, i8 locks, the locked slots (i8 each). Takes a scroll (the scrolls left
     * pushed as 27, or 232) and the price, rolls the slots not locked: the index, the new slots, the old ones.
     */
    private String identify(GameServer.Msg m, GameServer.Out p, GameServer.Role r) throws IOException {
        Item it = find(r, m.readInt());
        int locks = m.readByte();
        boolean[] locked = new boolean[it == null || it.identified == null ? 0 : it.identified.length];
        for (int i = 0; i < locks; i++) {
            int slot = m.readByte();
            if (slot >= 0 && slot < locked.length) {
                locked[slot] = true;
            }
        }
        if (locked.length == 0) {
            return "This item cannot be identified";
        }
        Item scroll = byID(bag(r).items, IDENTIFY_SCROLL);
        String refusal = scroll(r, IDENTIFY_PRICES[Math.min(locks, IDENTIFY_PRICES.length - 1)][1]);
        if (refusal != null) {
            return refusal;
        }
        restack(r, scroll);
        int[] old = it.identified.clone();
        int[] oldAtt = it.identifiedAtt.clone();
        for (int i = 0; i < locked.length; i++) {
            if (!locked[i]) {
                roll(it.identified, it.identifiedAtt, i);
            }
        }
        p.writeInt(it.index);
        identified(p, it.identified, it.identifiedAtt);
        identified(p, old, oldAtt);
        return null;
    }

    /** Takes an identify scroll and the price; the refusal when either is missing. */
    private String scroll(GameServer.Role r, int price) throws IOException {
        if (count(r, IDENTIFY_SCROLL) == 0) {
            return "No identify scroll in the bag";
        }
        String refusal = pay(r, price);
        if (refusal == null) {
            takeID(r, IDENTIFY_SCROLL, 1);
        }
        return refusal;
    }

    private void roll(int[] values, int[] atts, int i) {
        atts[i] = ATTRIBUTES[dice.nextInt(ATTRIBUTES.length)];
        values[i] = 1 + dice.nextInt(10);
    }

    /**
     * 226: i32 item index. Rolls every slot anew with a scroll: the rolled slots and the scroll's
     * index. 227 (the same field) keeps that roll: the item.
     */
    private String reroll(GameServer.Msg m, GameServer.Out p, GameServer.Role r) throws IOException {
        Item it = find(r, m.readInt());
        if (it == null || it.identified == null || m.id == 227 && it.rolled == null) {
            return "This item cannot be identified";
        }
        if (m.id == 227) {
            it.identified = it.rolled;
            it.identifiedAtt = it.rolledAtt;
            it.rolled = null;
            write(p, it, r);
            return null;
        }
        Item scroll = byID(bag(r).items, IDENTIFY_SCROLL);
        String refusal = scroll(r, 0);
        if (refusal != null) {
            return refusal;
        }
        it.rolled = new int[it.identified.length];
        it.rolledAtt = new int[it.identified.length];
        for (int i = 0; i < it.rolled.length; i++) {
            roll(it.rolled, it.rolledAtt, i);
        }
        identified(p, it.rolled, it.rolledAtt);
        p.writeInt(scroll.index);
        return null;
    }

    /** 523: i32 item index. The gems of the bag that can go into it (i8 count, their indexes). */
    private String gemList(GameServer.Msg m, GameServer.Out p, GameServer.Role r) throws IOException {
        Item it = find(r, m.readInt());
        if (it == null || it.maxGems == 0) {
            return "This item has no sockets";
        }
        gemIndexes(p, r);
        return null;
    }

    private void gemIndexes(GameServer.Out p, GameServer.Role r) throws IOException {
        List<Item> gems = new ArrayList<>();
        for (Item g : bag(r).items) {
            if (g.itemID / 1000 == RUBY / 1000) {
                gems.add(g);
            }
        }
        p.writeByte(gems.size());
        for (Item g : gems) {
            p.writeInt(g.index);
        }
    }

    /**
     * 524: i32 item index, i32 gem index. Sets the gem into a free socket: the hint; pushes the
     * gem's stack left (27, or 232 when used up), the item's gems (525) and the gems left (648). 248 (the same fields)
     * answers with the item and the gem's index.
     */
    private String setGem(GameServer.Msg m, GameServer.Out p, GameServer.Role r) throws IOException {
        Item it = find(r, m.readInt());
        Item gem = find(r, m.readInt());
        if (it == null || gem == null || gem.itemID / 1000 != RUBY / 1000) {
            return "Choose a piece of equipment and a gem";
        }
        if (it.gems.size() >= it.maxGems) {
            return "No free socket";
        }
        take(r, gem.index, 1);
        it.gems.add(gem.itemID);
        if (m.id == 248) {
            write(p, it, r);
            p.writeInt(gem.index);
            return null;
        }
        restack(r, gem);
        p.writeUTF(name(gem.itemID) + " set into " + name(it.itemID));
        gemsChanged(r, it);
        return null;
    }

    /** 526: i32 item index, i32 socket. Takes the gem out into the bag: the hint; pushes 525 and 648. */
    private String removeGem(GameServer.Msg m, GameServer.Out p, GameServer.Role r) throws IOException {
        Item it = find(r, m.readInt());
        int slot = m.readInt();
        if (it == null || slot < 0 || slot >= it.gems.size()) {
            return "No gem in that socket";
        }
        if (give(r, it.gems.get(slot), 1) == null) {
            return "The bag is full";
        }
        int gem = it.gems.remove(slot);
        p.writeUTF(name(gem) + " taken out of " + name(it.itemID));
        gemsChanged(r, it);
        return null;
    }

    /** Pushes the piece's gems (525: index, count, gems) and the gems the bag still holds (648). */
    private void gemsChanged(GameServer.Role r, Item it) throws IOException {
        GameServer.Out p = new GameServer.Out();
        p.writeInt(it.index);
        p.writeByte(it.gems.size());
        gems(p, it);
        server.push(r, 525, p);
        GameServer.Out list = new GameServer.Out();
        gemIndexes(list, r);
        server.push(r, 648, list);
    }

    /** 174: i32 item index. What the shop pays for it (the whole stack); bound items are not bought. */
    private String sellPrice(GameServer.Msg m, GameServer.Out p, GameServer.Role r) throws IOException {
        Item it = find(r, m.readInt());
        if (it == null) {
            return "No such item";
        }
        if (it.bound) {
            return "Bound items cannot be sold";
        }
        p.writeInt(worth(it));
        return null;
    }

    private static int worth(Item it) {
        return it.price * (stacks(it.itemID) ? it.count : 1);
    }

    /** 54: i32 item index. Sells it: the money now, the sold indexes. */
    private String sell(GameServer.Msg m, GameServer.Out p, GameServer.Role r) throws IOException {
        Item it = find(r, m.readInt());
        if (it == null || it.bound) {
            return it == null ? "No such item" : "Bound items cannot be sold";
        }
        bag(r).items.remove(it);
        r.money += worth(it);
        p.writeInt(r.money);
        p.writeInt(1);
        p.writeInt(it.index);
        return null;
    }

    /** 376: the warehouse (i8 count, items). */
    private String storage(GameServer.Msg m, GameServer.Out p, GameServer.Role r) throws IOException {
        List<Item> kept = bag(r).warehouse;
        p.writeByte(kept.size());
        for (Item it : kept) {
            write(p, it, r);
        }
        return null;
    }

    /** 377: i32 item index. Moves it from the bag into the warehouse; the reply reads nothing. */
    private String store(GameServer.Msg m, GameServer.Out p, GameServer.Role r) throws IOException {
        Item it = find(r, m.readInt());
        if (it == null) {
            return "No such item";
        }
        if (bag(r).warehouse.size() >= StubWorld.BAG_SIZE) {
            return "The warehouse is full";
        }
        bag(r).items.remove(it);
        bag(r).warehouse.add(it);
        return null;
    }

    /** 378: i32 item index, i32 item id. Moves it back into the bag (pushed to the client as 27). */
    private String fetch(GameServer.Msg m, GameServer.Out p, GameServer.Role r) throws IOException {
        Item it = byIndex(bag(r).warehouse, m.readInt());
        if (it == null) {
            return "No such item";
        }
        if (bag(r).items.size() >= StubWorld.BAG_SIZE) {
            return "The bag is full";
        }
        bag(r).warehouse.remove(it);
        bag(r).items.add(it);
        added(r, it);
        return null;
    }

    /** 379: i32 item index. Throws it out of the warehouse; the reply reads nothing. */
    private String discard(GameServer.Msg m, GameServer.Out p, GameServer.Role r) throws IOException {
        Item it = byIndex(bag(r).warehouse, m.readInt());
        if (it == null) {
            return "No such item";
        }
        bag(r).warehouse.remove(it);
        return null;
    }

    private static Item byIndex(List<Item> items, int index) {
        for (Item it : items) {
            if (it.index == index) {
                return it;
            }
        }
        return null;
    }

    /** 448 (refining) / 449 (forging): i32 the tab picked on the screen. The recipes of that tab. */
    private String craftTab(GameServer.Msg m, GameServer.Out p, GameServer.Role r) throws IOException {
        int craft = m.id == 448 ? 1 : 0;
        int[] tabs = craft == 0 ? FORGE_TABS : REFINE_TABS;
        int sel = m.readInt();
        p.write(recipes(r, craft, tabs[Math.max(0, Math.min(sel, tabs.length - 1))], false).bytes());
        return null;
    }

    /** 456: i32 craft, i32 tab, i8 only what can be made, the attribute filters. The recipes it keeps. */
    private String filter(GameServer.Msg m, GameServer.Out p, GameServer.Role r) throws IOException {
        int craft = m.readInt();
        int tab = m.readInt();
        boolean makeable = m.readByte() == 1;
        p.write(recipes(r, craft, tab, makeable).bytes());
        return null;
    }

    /**
     * 442: i32 craft, i32 recipe, the equipment chosen as materials (i32 count, indexes), i32 how
     * many. Takes the materials (their stacks left: 27, or 232 when used up) and the price, gives the
     * results (27); the reply reads nothing.
     */
    private String craft(GameServer.Msg m, GameServer.Out p, GameServer.Role r) throws IOException {
        m.readInt();
        int id = m.readInt();
        for (int i = m.readInt(); i > 0; i--) {
            m.readInt();
        }
        int times = m.readInt();
        int[][] rc = null;
        for (int[][] c : RECIPES) {
            rc = c[0][2] == id ? c : rc;
        }
        if (rc == null || times < 1) {
            return "No such recipe";
        }
        if (sets(r, rc) < times) {
            return "Too few materials";
        }
        String refusal = pay(r, rc[0][3] * times);
        if (refusal != null) {
            return refusal;
        }
        for (int i = 1; i < rc.length; i++) {
            Item used = byID(bag(r).items, rc[i][0]);
            takeID(r, rc[i][0], rc[i][1] * times);
            restack(r, used);
        }
        for (int i = 0; i < (stacks(rc[0][4]) ? 1 : times); i++) {
            give(r, rc[0][4], stacks(rc[0][4]) ? rc[0][5] * times : rc[0][5]);
        }
        return null;
    }

    /** How far (pixels) from its spot a map's treasure is dug, and where a new spot lies from the hero. */
    static final int DIG_REACH = 48;
    static final int SPOT_OFFSET = -72;

    /** 467: i32 map index. Where its treasure lies (a hint). */
    private String treasureSpot(GameServer.Msg m, GameServer.Out p, GameServer.Role r) throws IOException {
        Item map = find(r, m.readInt());
        if (map == null || map.itemID / 1000 != TREASURE_MAP / 1000) {
            return "This is not a treasure map";
        }
        p.writeUTF(whereIs(map, r));
        return null;
    }

    /** The spot's hint, laying a spot near the hero when the map has none. */
    private static String whereIs(Item map, GameServer.Role r) {
        if (map.spot == null) {
            map.spot = new int[] {r.map, r.x + SPOT_OFFSET, r.y};
        }
        int dx = map.spot[1] - r.x;
        int dy = map.spot[2] - r.y;
        return "The treasure lies at (" + map.spot[1] + ", " + map.spot[2] + ") in " + StubWorld.mapName(map.spot[0])
                + ": " + Math.abs(dx) / 24 + " steps " + (dx < 0 ? "west" : "east") + ", " + Math.abs(dy) / 24
                + " steps " + (dy < 0 ? "north" : "south") + " of you.";
    }

    /**
     * 468: i32 map index, i32 x, i32 y (where the hero digs). At the spot: a Ruby (27) and 50
     * money (30), the map shows its next treasure; the reply reads nothing. Elsewhere: 469, where
     * the treasure lies.
     */
    private String dig(GameServer.Msg m, GameServer.Out p, GameServer.Role r) throws IOException {
        Item map = find(r, m.readInt());
        int x = m.readInt();
        int y = m.readInt();
        if (map == null || map.itemID / 1000 != TREASURE_MAP / 1000) {
            return "This is not a treasure map";
        }
        r.x = x;
        r.y = y;
        if (map.spot == null || map.spot[0] != r.map || Math.abs(map.spot[1] - x) > DIG_REACH
                || Math.abs(map.spot[2] - y) > DIG_REACH) {
            GameServer.Out hint = new GameServer.Out();
            hint.writeUTF("Nothing here. " + whereIs(map, r));
            server.push(r, 469, hint);
            return PUSHED;
        }
        map.spot = null;
        give(r, RUBY, 1);
        r.money += 50;
        money(r);
        return null;
    }

    /** Pushes 30: the role's money now (the client shows what it gained or lost). */
    void money(GameServer.Role r) throws IOException {
        GameServer.Out p = new GameServer.Out();
        p.writeInt(1); // not from the current event: the hint is listed
        p.writeInt(r.money);
        p.writeByte(-1);
        server.push(r, 30, p);
    }

    /** An item's name as the shipped data names it. */
    static String name(int itemID) {
        switch (itemID) {
            case RED_POTION:
                return "Red Potion";
            case BLUE_POTION:
                return "Blue Potion";
            case WOOD_SWORD:
                return "Wood Sword";
            case IRON_SWORD:
                return "Iron Sword";
            case STONE:
                return "Stone";
            case CRYSTAL:
                return "Crystal";
            case RUBY:
                return "Ruby";
            case JADE:
                return "Jade";
            case IDENTIFY_SCROLL:
                return "Identify Scroll";
            case CHEST:
                return "Treasure Chest";
            default:
                return itemID == TREASURE_MAP ? "Treasure Map" : "Item " + itemID;
        }
    }
}
