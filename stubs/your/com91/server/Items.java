/*
 * A plain stand-in for the game's server, not the server itself: items: the bag and equipment, identifying and gems, the NPC sell shop, the warehouse, refining, treasure and ghosts.
 * Reached from GameServer's dispatch; every reply is built from the request and the stand-in's
 * state, fields in the order the client's handler reads them.
 *
 * Other areas give and take items with server.items.give(role, itemID, count) (adds to the bag and
 * pushes 27 to the role, which adds it to the client's bag), take(role, index, count) and
 * takeID(role, itemID, count) (the stand-in's bag only: the caller's own reply tells the client,
 * as each client handler removes the item itself), count(role, itemID), find(role, index) and
 * write(p, item) (an item as netDeal.readItem reads it).
 */
package your.com91.server;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
    /** Types whose items stack in one bag entry: potions, materials, gems. */
    private static final int[] STACKING = {0, 2, 3};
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
        /** Gem item ids set into the piece, and how many it can take. */
        final List<Integer> gems = new ArrayList<>();
        int maxGems;

        boolean usable() {
            return itemID / 1000 == 0;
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
    private int nextIndex = 1;

    Items(GameServer server) {
        super(server);
    }

    /** The role's items, made on first use with what every role starts with. */
    Bag bag(GameServer.Role r) {
        return bags.computeIfAbsent(r.playerID, id -> {
            Bag b = new Bag();
            b.weapon = make(WOOD_SWORD, 1);
            b.items.add(make(RED_POTION, 5));
            b.items.add(make(BLUE_POTION, 3));
            Item sword = make(IRON_SWORD, 1);
            sword.identified = new int[2];
            sword.identifiedAtt = new int[2];
            b.items.add(sword);
            b.items.add(make(RUBY, 2));
            b.items.add(make(STONE, 10));
            b.items.add(make(CRYSTAL, 4));
            b.items.add(make(TREASURE_MAP, 1));
            return b;
        });
    }

    /** A new item with its own index: equipment with durability, attack and two gem sockets. */
    Item make(int itemID, int count) {
        Item it = new Item();
        it.index = nextIndex++;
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

    /** Gives a role count of an item (stacking where the type stacks) and pushes 27; null when the bag is full. */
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
        GameServer.Out p = new GameServer.Out();
        p.writeInt(1); // not from the current event: the hint is listed
        p.writeInt(0); // items given
        p.writeInt(it == null ? 0 : 1); // 0: the bag is full
        if (it != null) {
            write(p, it, r);
        }
        p.writeByte(-1);
        server.push(r, 27, p);
        return it;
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
        for (Item it : bag(r).items) {
            if (it.index == index) {
                return it;
            }
        }
        return null;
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

    /** An item as netDeal.readItem reads it. */
    void write(GameServer.Out p, Item it, GameServer.Role r) throws IOException {
        p.writeInt(it.index);
        p.writeInt(it.itemID);
        p.writeInt(r.userID);
        p.writeInt(r.playerID);
        p.writeShort(it.count);
        p.writeShort(it.maxCount);
        p.writeInt(0); // onSellPrice
        p.writeInt(0); // onNengliangkuai
        p.writeInt(0); // v: not a timed item
        p.writeByte(-1); // dependID
        p.writeByte(0); // isInUse
        p.writeByte(it.quality);
        if (it.identified == null) {
            p.writeByte(-1);
        } else {
            p.writeByte(1);
            p.writeByte(it.identified.length);
            for (int i = 0; i < it.identified.length; i++) {
                p.writeByte(it.identified[i] == 0 ? 0 : 1);
                if (it.identified[i] != 0) {
                    p.writeByte(0); // type
                    p.writeByte(it.identifiedAtt[i]);
                    p.writeShort(it.identified[i]);
                    p.writeByte(0); // stateType
                    p.writeShort(0); // rate, vvv, counts
                    p.writeShort(0);
                    p.writeShort(0);
                    p.writeByte(1); // needBangding
                    p.writeByte(0); // isPercent
                }
            }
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
        for (int gem : it.gems) {
            p.writeInt(gem);
            p.writeByte(1); // the gem's attribute: one row of (attribute, value, isPercent)
            p.writeByte(1);
            p.writeByte(3);
            p.writeInt(ATTRIBUTES[gem % ATTRIBUTES.length]);
            p.writeInt(5);
            p.writeInt(0);
        }
        p.writeByte(0); // isMonsterCanUse
        p.writeByte(it.usable() ? 1 : 0);
        p.writeByte(0); // no stone model
        p.writeByte(1); // isCanDrop
        p.writeByte(0); // isJingPo
        p.writeByte(0); // isTZ
        p.writeInt(0); // jin, yin, tong
        p.writeInt(0);
        p.writeInt(it.price);
        p.writeByte(0); // no extra text
        p.writeByte(0); // isSpecial
        p.writeByte(it.usable() ? 1 : 0); // isUseInFight
    }

    @Override
    boolean serve(GameServer.Msg m, GameServer.Frames f) throws IOException {
        switch (m.id) {
            default:
                return false;
        }
    }
}
