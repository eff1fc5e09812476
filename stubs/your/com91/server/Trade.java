/*
 * A plain stand-in for the game's server, not the server itself: trade and money: the mall, the auction house, player shops and the old market, recharge and VIP, rankings.
 * Reached from GameServer's dispatch; every reply is built from the request and the stand-in's
 * state, fields in the order the client's handler reads them.
 *
 * Recharge: nothing is ever paid (the channel's pay stand-in, qudaoManage, answers unpaid), so
 * every role stays a first payer at VIP 0 and a VIP award above that level is refused.
 */
package your.com91.server;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

final class Trade extends GameServer.Area {
    /** Recharge tiles: the price in fen, the gold it buys, the gold added on top. */
    private static final int[][] RECHARGE = {{1000, 100, 0}, {3000, 300, 15}, {5000, 500, 50},
            {10000, 1000, 150}, {20000, 2000, 400}, {50000, 5000, 1250}};
    /** VIP levels 1..MAX_VIP: the recharged gold each needs. */
    private static final int[] VIP_EXP = {0, 100, 500, 1000, 3000, 10000};
    private static final int MAX_VIP = VIP_EXP.length - 1;
    /** Award types of an award list (netDeal.readOneAwardBin): copper, gold, silver. */
    private static final byte COPPER = 0;
    private static final byte GOLD = 4;
    private static final byte SILVER = 5;
    private static final byte ITEM = 2;
    /** Coin types of a shop's prices (shopScreen.gotoBuy): copper (the role's money), silver, gold. */
    private static final byte BY_COPPER = 0;
    private static final byte BY_GOLD = 2;

    /** A shop list (one row of the shop's left bar): its name, icon frame and wares. */
    static final class Ware {
        final int itemID;
        final int price;
        final byte coin;

        Ware(int itemID, int price, byte coin) {
            this.itemID = itemID;
            this.price = price;
            this.coin = coin;
        }
    }

    /** A shop of the shop screen: its tabs and the lists each shows, its lists and their wares. */
    static final class Shop {
        final String[] tabs;
        final byte[][] tabLists;
        final String[] lists;
        final Ware[][] wares;

        Shop(String[] tabs, byte[][] tabLists, String[] lists, Ware[][] wares) {
            this.tabs = tabs;
            this.tabLists = tabLists;
            this.lists = lists;
            this.wares = wares;
        }
    }

    /** Coins of the arena's and the immortals' shops (shopScreen: 5 仙缘值, 6 声望), which roles earn none of here. */
    private static final byte BY_XIANYUAN = 5;
    private static final byte BY_FAME = 6;
    /** The shops by the file name the client asks for: the mall, the arena's fame shop, the immortals' shop. */
    private static final Map<String, Shop> SHOPS = Map.of(
        "normalShop.txt", new Shop(new String[] {"道具", "宝石"}, new byte[][] {{0, 2}, {1}},
            new String[] {"药品", "宝石", "材料"}, new Ware[][] {
                {new Ware(Items.BLUE_POTION, 30, BY_COPPER), new Ware(Items.RED_POTION, 20, BY_COPPER)},
                {new Ware(Items.RUBY, 200, BY_COPPER), new Ware(Items.JADE, 5, BY_GOLD)},
                {new Ware(Items.STONE, 10, BY_COPPER), new Ware(Items.CRYSTAL, 50, BY_COPPER),
                    new Ware(Items.TREASURE_MAP, 100, BY_COPPER)}}),
        "ShengwangShop.txt", new Shop(new String[] {"声望"}, new byte[][] {{0}}, new String[] {"声望商品"},
            new Ware[][] {{new Ware(Items.CRYSTAL, 20, BY_FAME), new Ware(Items.RUBY, 50, BY_FAME)}}),
        "XianyuanShop.txt", new Shop(new String[] {"仙缘"}, new byte[][] {{0}}, new String[] {"仙缘商品"},
            new Ware[][] {{new Ware(Items.JADE, 30, BY_XIANYUAN), new Ware(Items.TREASURE_MAP, 10, BY_XIANYUAN)}}));
    /** The shop each role opened last (player id -> file), whose lists its buying (53) names. */
    private final Map<Integer, String> openShops = new HashMap<>();

    /** A role's money matters: VIP level and exp (recharged gold), the VIP awards claimed. */
    static final class Purse {
        int vip;
        int vipExp;
        final Set<Integer> claimed = new HashSet<>();
    }

    private final Map<Integer, Purse> purses = new HashMap<>();

    /** The auction house's fee in percent, taken from what a sale brings the seller. */
    private static final int FEE = 5;
    /** Hours a listing stays up (its time left, shown in minutes). */
    private static final int LISTING_MINUTES = 24 * 60;
    /** The search menu's first row: everything, then the item types of the client's itemType data. */
    private static final String ALL = "全部";
    /** The search menu's second row: the pets on the auction (a search lists pets or items, not both). */
    private static final String PETS = "宠物";

    /** An item (or a pet: type 1) on the auction: its seller, the item or pet, coin, prices (-1 none), the leading bidder. */
    static final class Listing {
        GameServer.Role seller;
        Items.Item item;
        GameServer.Monster pet;
        int coin;
        int onePrice;
        int bid;
        GameServer.Role bidder;
        final long since = System.currentTimeMillis();
    }

    private final List<Listing> auction = new ArrayList<>();

    /** The rankings: board ids and names, each ranking every role by level or by money. */
    private static final String[] BOARDS = {"等级榜", "财富榜"};
    /** The ranks named in the base data (reply 15), whose label asks 178: the richest roles. */
    private static final String[] RANKS = {"富豪榜"};

    /** Slots of a player's shop. */
    private static final int SHOP_SLOTS = 12;
    /** What each role has on sale in its own shop (player id -> items, their prices set). */
    private final Map<Integer, List<Items.Item>> shops = new HashMap<>();
    /** A companion (the mecha shop lists every one the role keeps) on sale in its owner's shop, at one price. */
    static final class MechaSale {
        final GameServer.Role owner;
        final GameServer.Monster mecha;
        final int price;
        final int gold;

        MechaSale(GameServer.Role owner, GameServer.Monster mecha, int price, int gold) {
            this.owner = owner;
            this.mecha = mecha;
            this.price = price;
            this.gold = gold;
        }
    }

    /** Open slots of a mecha shop (drawSellMeche: the first five). */
    private static final int MECHA_SLOTS = 5;
    /** The mecha market's search menu after everything: below level 10, level 10 and above. */
    private static final String[] LEVELS = {"1-9级", "10级以上"};
    private final List<MechaSale> mechaSales = new ArrayList<>();
    /** Item type and item names from the itemType data the client reads: id -> name. */
    private final Map<Integer, String> typeNames = new TreeMap<>();
    private final Map<Integer, String> itemNames = new HashMap<>();

    Trade(GameServer server) {
        super(server);
        World w = server.world;
        w.npc("Trader", StubWorld.NPC_MODELS[0], StubWorld.START_MAP, StubWorld.NPC_PLACES[3][0],
                StubWorld.NPC_PLACES[3][1], w.script().say("Buy and sell among players here.")
                        .choose("Where to?", "我的物品商铺", w.script().ui("物品商铺"), "物品淘宝",
                                w.script().ui("物品淘宝"), "排行榜", w.script().serverEvent(this::boards),
                                RANKS[0], w.script().ui(RANKS[0]), "机甲", w.script().choose("Mechas?", "我的机甲商铺",
                                        w.script().ui("机甲商铺"), "机甲淘宝", w.script().ui("机甲淘宝"), "稀有机甲",
                                        w.script().ui("稀有机甲")), "Farewell", null));
    }

    Purse purse(GameServer.Role r) {
        return purses.computeIfAbsent(r.playerID, id -> new Purse());
    }

    /** On entering: the first-pay flag (640) and the VIP level (354). */
    @Override
    void enter(GameServer.Role r, GameServer.Frames f) throws IOException {
        Purse p = purse(r);
        GameServer.Out first = new GameServer.Out();
        first.writeByte(p.vipExp == 0 ? 1 : 0);
        f.add(640, first);
        GameServer.Out vip = new GameServer.Out();
        vip.writeByte(p.vip);
        vip.writeInt(p.vipExp);
        f.add(354, vip);
    }

    @Override
    boolean serve(GameServer.Msg m, GameServer.Frames f) throws IOException {
        GameServer.Role r = server.ownRole(m);
        switch (m.id) {
            case 635:
                rechargeList(m, f);
                return true;
            case 643:
                firstPayAwards(r, f);
                return true;
            case 501:
                vipInfo(m, r, f);
                return true;
            case 502:
                vipAward(m, r, f);
                return true;
            case 463:
                payIntro(f);
                return true;
            case 302:
                shop(m, r, f);
                return true;
            case 431:
                auctionMenu(f);
                return true;
            case 67:
                ownShop(m, f);
                return true;
            case 65:
                shelve(m, r, f);
                return true;
            case 68:
                unshelve(m, r, f);
                return true;
            case 69:
                buyFromShop(m, r, f);
                return true;
            case 290:
                market(m, f);
                return true;
            case 296:
                marketSearch(m, f);
                return true;
            case 71:
                mechaShop(m, f);
                return true;
            case 66:
                shelveMecha(m, r, f);
                return true;
            case 72:
                unshelveMecha(m, r, f);
                return true;
            case 74:
                buyMecha(m, r, f);
                return true;
            case 291:
                mechaMarket(m, f);
                return true;
            case 292:
                mechaInfo(m, f);
                return true;
            case 295:
                marketSearch(m, f);
                return true;
            case 177:
                rareMechas(f);
                return true;
            case 500:
                ranking(m, r, f);
                return true;
            case 178:
                rank(m, f);
                return true;
            case 432:
                putUp(m, r, f);
                return true;
            case 433:
                search(m, f);
                return true;
            case 435:
                takeDown(m, r, f);
                return true;
            case 436:
            case 439:
                mine(m, r, f);
                return true;
            case 437:
                bid(m, r, f);
                return true;
            case 438:
                buyOut(m, r, f);
                return true;
            case 53:
                buy(m, r, f);
                return true;
            default:
                return false;
        }
    }

    /** 635: utf channel tag. The recharge tiles: count, then price, gold, bonus gold. */
    private void rechargeList(GameServer.Msg m, GameServer.Frames f) throws IOException {
        m.readUTF();
        GameServer.Out p = new GameServer.Out();
        p.writeByte(RECHARGE.length);
        for (int[] tile : RECHARGE) {
            p.writeInt(tile[0]);
            p.writeInt(tile[1]);
            p.writeInt(tile[2]);
        }
        f.add(635, p);
    }

    /** 643: no fields. The first recharge's awards: two jades, gold worth the first tile, silver, copper. */
    private void firstPayAwards(GameServer.Role r, GameServer.Frames f) throws IOException {
        if (r == null) {
            f.error((byte) 3, "请重新登录");
            return;
        }
        GameServer.Out p = new GameServer.Out();
        int[][] awards = {{GOLD, RECHARGE[0][1]}, {SILVER, 500}, {COPPER, 2000}};
        p.writeByte(awards.length + 1);
        award(p, r, Items.JADE, 2);
        for (int[] a : awards) {
            p.writeByte(a[0]);
            p.writeInt(a[1]);
        }
        f.add(643, p);
    }

    /** An item award (netDeal.readOneAwardBin type 2): the item, how many. */
    private void award(GameServer.Out p, GameServer.Role r, int itemID, int count) throws IOException {
        p.writeByte(ITEM);
        server.items.write(p, server.items.make(itemID, count), r);
        p.writeInt(count);
    }

    /**
     * 501: i32 VIP level to show (the role's own, 0 before any). The level's page: what it needs,
     * its award, and its claim button (0) or claimed (1); 502 checks the level.
     */
    private void vipInfo(GameServer.Msg m, GameServer.Role r, GameServer.Frames f) throws IOException {
        int level = Math.max(1, Math.min(MAX_VIP, m.readInt()));
        if (r == null) {
            f.error((byte) 3, "请重新登录");
            return;
        }
        Purse u = purse(r);
        int state = u.claimed.contains(level) ? 1 : 0;
        GameServer.Out p = new GameServer.Out();
        p.writeUTF("VIP" + u.vip);
        p.writeInt(u.vipExp);
        p.writeInt(VIP_EXP[Math.min(MAX_VIP, u.vip + 1)]);
        p.writeInt(level);
        p.writeUTF("VIP" + level + "：累计充值" + VIP_EXP[level] + "金");
        p.writeInt(state);
        p.writeUTF("VIP" + level + "奖励：红宝石" + level + "，水晶" + 5 * level);
        p.writeInt(MAX_VIP);
        p.writeByte(2);
        award(p, r, Items.RUBY, level);
        award(p, r, Items.CRYSTAL, 5 * level);
        p.writeByte(state);
        f.add(501, p);
    }

    /** 502: i32 VIP level. Claims that level's award; refused above the role's VIP level or twice. */
    private void vipAward(GameServer.Msg m, GameServer.Role r, GameServer.Frames f) throws IOException {
        int level = m.readInt();
        Purse u = r == null ? null : purse(r);
        if (u == null || level < 1 || level > u.vip) {
            f.error((byte) 3, "VIP等级不足，不能领取");
            return;
        }
        if (!u.claimed.add(level)) {
            f.error((byte) 3, "已经领取过了");
            return;
        }
        GameServer.Out p = new GameServer.Out();
        p.writeUTF("VIP" + level);
        f.add(502, p);
    }

    /** 463: no fields. The text of how paying works. */
    private void payIntro(GameServer.Frames f) throws IOException {
        GameServer.Out p = new GameServer.Out();
        p.writeUTF("充值：选一档，经渠道支付。每充值1金得1点VIP经验，VIP1需要" + VIP_EXP[1] + "点。");
        f.add(463, p);
    }

    /**
     * 302: utf shop file. The shop's tabs (name, no time limit, the lists they show), no coin
     * restriction, its lists (type, icon, name), then each list's wares as 303 (list, name, count,
     * item id, price, coin, the count one buy takes, the item).
     */
    private void shop(GameServer.Msg m, GameServer.Role r, GameServer.Frames f) throws IOException {
        String name = m.readUTF();
        Shop shop = SHOPS.get(name);
        if (r == null || shop == null) {
            f.error((byte) 3, "商店暂未开放");
            return;
        }
        openShops.put(r.playerID, name);
        GameServer.Out p = new GameServer.Out();
        p.writeByte(shop.tabs.length);
        for (int t = 0; t < shop.tabs.length; t++) {
            p.writeUTF(shop.tabs[t]);
            p.writeByte(0);
            p.writeByte(shop.tabLists[t].length);
            p.write(shop.tabLists[t]);
        }
        p.writeByte(-1);
        p.writeByte(shop.lists.length);
        for (int i = 0; i < shop.lists.length; i++) {
            p.writeByte(i);
            p.writeByte(i);
            p.writeUTF(shop.lists[i]);
        }
        f.add(302, p);
        for (int i = 0; i < shop.lists.length; i++) {
            GameServer.Out w = new GameServer.Out();
            w.writeByte(i);
            w.writeUTF(shop.lists[i]);
            w.writeShort(shop.wares[i].length);
            for (Ware ware : shop.wares[i]) {
                w.writeInt(ware.itemID);
                w.writeInt(ware.price);
                w.writeByte(ware.coin);
                w.writeByte(1);
                server.items.write(w, server.items.make(ware.itemID, 1), r);
            }
            f.add(303, w);
        }
    }

    /**
     * 53: i32 item id, i32 count, i8 list, i8 from an event, i8 pingzhi. Takes the price times the
     * count from the role's money and gives the items (Items pushes 27 with them); the reply lists
     * none itself. Refused for a ware not on the list, a coin the role has none of, too little money.
     */
    private void buy(GameServer.Msg m, GameServer.Role r, GameServer.Frames f) throws IOException {
        int itemID = m.readInt();
        int count = m.readInt();
        int list = m.readByte();
        Shop shop = r == null ? null : SHOPS.get(openShops.getOrDefault(r.playerID, ""));
        Ware ware = null;
        for (Ware w : shop != null && list >= 0 && list < shop.wares.length ? shop.wares[list] : new Ware[0]) {
            ware = w.itemID == itemID ? w : ware;
        }
        if (r == null || ware == null || count < 1) {
            f.error((byte) 3, "没有这件商品");
            return;
        }
        long cost = (long) ware.price * count;
        if (ware.coin != BY_COPPER || cost > r.money) {
            f.error((byte) 3, ware.coin == BY_COPPER ? "铜币不够！" : ware.coin == BY_FAME ? "声望不够"
                    : ware.coin == BY_XIANYUAN ? "仙缘值不够" : "金币不够！");
            return;
        }
        if (server.items.give(r, itemID, count) == null) {
            f.error((byte) 3, "背包已满");
            return;
        }
        r.money -= cost;
        GameServer.Out p = new GameServer.Out();
        p.writeByte(-1);
        p.writeByte(0);
        p.writeInt(0);
        f.add(53, p);
        f.add(70, server.hero.money(r));
    }

    /** Reads the type and item names of the itemType data once (the client shows the same). */
    private void names() throws IOException {
        if (!typeNames.isEmpty()) {
            return;
        }
        for (String line : Files.readAllLines(Paths.get("src/main/assets/itemType@itemType.txt"))) {
            Map<Integer, String> into = line.startsWith("@itemType|") ? typeNames
                    : line.startsWith("@itemDetail|") ? itemNames : null;
            int id = line.indexOf("|@id="), name = line.indexOf("|@name=");
            if (into != null && id > 0 && name > 0) {
                into.put(Integer.parseInt(line.substring(id + 5, line.indexOf('|', id + 1))),
                        line.substring(name + 7, line.indexOf('|', name + 1)));
            }
        }
    }

    /**
     * 431: no fields. The search menu: no icon, the row names (line -1), the first row's choices
     * (line 0: everything, the pets, the item types); then the fee in percent (577).
     */
    private void auctionMenu(GameServer.Frames f) throws IOException {
        names();
        GameServer.Out p = new GameServer.Out();
        p.writeByte(0);
        p.writeByte(2);
        p.writeByte(-1);
        p.writeByte(0);
        p.writeByte(0);
        p.writeByte(1);
        p.writeUTF("类别");
        p.writeByte(0);
        p.writeByte(0);
        p.writeByte(0);
        p.writeByte(0);
        p.writeByte(2 + typeNames.size());
        p.writeUTF(ALL);
        p.writeByte(0);
        p.writeUTF(PETS);
        p.writeByte(0);
        for (String t : typeNames.values()) {
            p.writeUTF(t);
            p.writeByte(0);
        }
        f.add(431, p);
        GameServer.Out fee = new GameServer.Out();
        fee.writeByte(FEE);
        f.add(577, fee);
    }

    /**
     * 432: i32 type (0 an item, 1 a pet), i32 bag or pet index, i32 count, i32 coin, i32 buy-out
     * price, i32 starting bid (-1: none). Takes the count from the bag (or the pet from the role's
     * companions) onto the auction; the reply reads nothing. Refused for an item not in the bag or
     * bound, a pet not held or fighting, no price, a buy-out not above the bid.
     */
    private void putUp(GameServer.Msg m, GameServer.Role r, GameServer.Frames f) throws IOException {
        int type = m.readInt();
        int index = m.readInt();
        int count = m.readInt();
        int coin = m.readInt();
        int one = m.readInt();
        int start = m.readInt();
        Items.Item it = r == null || type != 0 ? null : server.items.find(r, index);
        Companions.State st = r == null || type != 1 ? null : server.companions.state(r);
        GameServer.Monster pet = null;
        for (GameServer.Monster c : st == null ? new ArrayList<GameServer.Monster>() : st.pets) {
            pet = c.indexID == index ? c : pet;
        }
        String refusal = it == null && pet == null ? "没有这件物品" : pet != null ? (index == st.fighting
                || index == st.battle ? "参战中不能拍卖" : null) : it.bound ? "已绑定物品不能拍卖"
                : count < 1 || count > it.count ? "数量不对" : null;
        refusal = refusal != null ? refusal : one <= 0 && start <= 0 ? "请先选择要拍卖的价格"
                : one > 0 && start > 0 && one <= start ? "一口价必需高于起始价" : null;
        if (refusal != null) {
            f.error((byte) 3, refusal);
            return;
        }
        Listing l = new Listing();
        l.seller = r;
        if (pet != null) {
            st.pets.remove(pet);
            l.pet = pet;
        } else {
            l.item = count == it.count || !Items.stacks(it.itemID) ? it : server.items.make(it.itemID, count);
            server.items.take(r, index, count);
        }
        l.coin = coin;
        l.onePrice = one > 0 ? one : -1;
        l.bid = start > 0 ? start : -1;
        auction.add(l);
        f.add(432, new GameServer.Out());
    }

    /**
     * 433: i8 count, utf criteria (a type name or everything), i8 has keyword, utf keyword, i32
     * page (-1 the first), i32 page size. The listings of those types whose name holds the keyword.
     */
    private void search(GameServer.Msg m, GameServer.Frames f) throws IOException {
        names();
        List<String> criteria = new ArrayList<>();
        for (int n = m.readByte(); n > 0; n--) {
            criteria.add(m.readUTF());
        }
        String key = m.readByte() == 1 ? m.readUTF() : "";
        boolean pets = criteria.contains(PETS);
        List<Listing> found = new ArrayList<>();
        for (Listing l : auction) {
            String type = l.pet != null ? PETS : typeNames.get(l.item.itemID / 1000);
            String name = l.pet != null ? l.pet.name : itemNames.getOrDefault(l.item.itemID, "");
            if ((l.pet != null) == pets && (criteria.contains(ALL) || criteria.contains(type)) && name.contains(key)) {
                found.add(l);
            }
        }
        GameServer.Out p = new GameServer.Out();
        List<Listing> page = page(p, found, m.readInt(), m.readInt());
        p.writeByte(pets ? 1 : 0);
        for (Listing l : page) {
            listing(p, l, true, l.bidder != null ? 3 : l.bid > 0 ? 4 : 2);
        }
        f.add(433, p);
    }

    /** Writes max page, current page and count of one page of the list, and returns that page. */
    private static List<Listing> page(GameServer.Out p, List<Listing> all, int page, int size) throws IOException {
        size = Math.max(1, size);
        int pages = (all.size() + size - 1) / size;
        page = Math.max(0, Math.min(page, pages - 1));
        List<Listing> l = all.subList(Math.min(all.size(), page * size), Math.min(all.size(), page * size + size));
        p.writeInt(pages);
        p.writeInt(page);
        p.writeInt(l.size());
        return l;
    }

    /** One listing: the item (its seller's), the sell time where asked, coin, prices, minutes left, state. */
    private void listing(GameServer.Out p, Listing l, boolean time, int state) throws IOException {
        if (l.pet != null) { // a pet: index, kind, seller's user and role, name, sell time, 0
            p.writeInt(l.pet.indexID);
            p.writeInt(l.pet.monsterID);
            p.writeInt(l.seller.userID);
            p.writeInt(l.seller.playerID);
            p.writeUTF(l.pet.name);
        } else {
            server.items.write(p, l.item, l.seller);
        }
        if (time || l.pet != null) {
            p.writeUTF(String.format("%tF %<tR", l.since));
        }
        if (l.pet != null) {
            p.writeInt(0);
        }
        p.writeInt(l.coin);
        p.writeInt(l.onePrice);
        p.writeInt(l.bid);
        p.writeInt((int) Math.max(0, LISTING_MINUTES - (System.currentTimeMillis() - l.since) / 60000));
        if (l.pet != null) {
            p.writeUTF(l.pet.model);
        }
        p.writeByte(state);
    }

    /** The listing a request names: i32 type, i32 index, i32 seller's user, i32 seller's role. */
    private Listing listing(GameServer.Msg m) throws IOException {
        int type = m.readInt();
        int index = m.readInt();
        m.readInt();
        return listing(type, index, server.roles().get(m.readInt()));
    }

    /** The seller's listing of that type (0 an item, 1 a pet) and index, or null. */
    private Listing listing(int type, int index, GameServer.Role seller) {
        for (Listing l : auction) {
            if (l.seller == seller && (type == 1 ? l.pet != null && l.pet.indexID == index
                    : l.item != null && l.item.index == index)) {
                return l;
            }
        }
        return null;
    }

    /** 436 my sales / 439 my bids: i32 page, i32 page size. The role's listings, or those it leads the bidding on. */
    private void mine(GameServer.Msg m, GameServer.Role r, GameServer.Frames f) throws IOException {
        List<Listing> mine = new ArrayList<>();
        for (Listing l : auction) {
            if (r != null && (m.id == 436 ? l.seller : l.bidder) == r) {
                mine.add(l);
            }
        }
        GameServer.Out p = new GameServer.Out();
        for (Listing l : page(p, mine, m.readInt(), m.readInt())) {
            if (m.id == 436) {
                p.writeInt(l.pet != null ? 1 : 0);
                listing(p, l, false, l.bidder != null ? 3 : 2);
            } else {
                p.writeByte(l.pet != null ? 1 : 0);
                listing(p, l, true, 1);
            }
        }
        f.add(m.id, p);
    }

    /** 435: i32 type, i32 index. The seller takes the item back (the leading bid goes back to its bidder). */
    private void takeDown(GameServer.Msg m, GameServer.Role r, GameServer.Frames f) throws IOException {
        Listing l = listing(m.readInt(), m.readInt(), r);
        if (l == null) {
            f.error((byte) 3, "没有这件拍卖品");
            return;
        }
        auction.remove(l);
        refund(l, r);
        GameServer.Out p = new GameServer.Out();
        p.writeByte(1);
        p.writeByte(l.pet != null ? 1 : 0);
        handOver(p, l, r);
        f.add(435, p);
    }

    /**
     * 437: i32 coin, i32 bid, i32 type, i32 index, i32 seller's user, i32 seller's role. Holds the
     * bid from the role's money and gives the last bidder's back; a bid not above the current one,
     * on one's own item, or above the role's money is refused.
     */
    private void bid(GameServer.Msg m, GameServer.Role r, GameServer.Frames f) throws IOException {
        m.readInt();
        int price = m.readInt();
        Listing l = listing(m);
        String refusal = l == null || r == null ? "拍卖品已不在" : l.seller == r ? "不能竞拍自己的物品"
                : l.coin != 0 ? "您当前的金数量不够" : price <= l.bid || l.bid <= 0 ? "出价须高于当前价"
                : price > r.money ? "您当前的铜数量不够" : null;
        if (refusal != null) {
            f.error((byte) 3, refusal);
            return;
        }
        refund(l, r);
        r.money -= price;
        l.bid = price;
        l.bidder = r;
        f.add(437, new GameServer.Out());
        f.add(70, server.hero.money(r));
    }

    /**
     * 438: i32 type, i32 index, i32 seller's user, i32 seller's role. The buyer pays the buy-out
     * price, the seller gets it less the fee (70 pushed), the leading bid goes back, the item
     * moves into the buyer's bag or the pet among his companions (in the reply).
     */
    private void buyOut(GameServer.Msg m, GameServer.Role r, GameServer.Frames f) throws IOException {
        Listing l = listing(m);
        String refusal = l == null || r == null ? "拍卖品已不在" : l.seller == r ? "不能购买自己的物品"
                : l.onePrice <= 0 ? "此物品没有一口价" : l.coin != 0 ? "您当前的金数量不够"
                : l.onePrice > r.money + (l.bidder == r ? l.bid : 0) ? "您当前的铜数量不够" : null;
        if (refusal != null) {
            f.error((byte) 3, refusal);
            return;
        }
        auction.remove(l);
        refund(l, r);
        r.money -= l.onePrice;
        l.seller.money += l.onePrice - l.onePrice * FEE / 100;
        server.push(l.seller, 70, server.hero.money(l.seller));
        GameServer.Out p = new GameServer.Out();
        p.writeByte(1);
        p.writeInt(l.pet != null ? 1 : 0);
        handOver(p, l, r);
        f.add(438, p);
        f.add(70, server.hero.money(r));
    }

    /** Gives a listing's item (into the bag) or pet (among its companions, under a new index) to a role, and writes it. */
    private void handOver(GameServer.Out p, Listing l, GameServer.Role r) throws IOException {
        if (l.pet == null) {
            server.items.write(p, toBag(r, l.item), r);
            return;
        }
        Companions.State st = server.companions.state(r);
        l.pet.indexID = r == l.seller ? l.pet.indexID : st.nextIndex++;
        st.pets.add(l.pet);
        GameServer.record(p, l.pet);
    }

    /** Gives the leading bid back to its bidder (70 pushed, unless the bidder is asking: its reply tells it). */
    private void refund(Listing l, GameServer.Role asking) throws IOException {
        if (l.bidder != null) {
            l.bidder.money += l.bid;
            if (l.bidder != asking) {
                server.push(l.bidder, 70, server.hero.money(l.bidder));
            }
            l.bidder = null;
        }
    }

    /** Puts an item into a role's bag as the client does with a returned one: onto its stack, else as it is. */
    private Items.Item toBag(GameServer.Role r, Items.Item it) {
        for (Items.Item held : server.items.bag(r).items) {
            if (Items.stacks(it.itemID) && held.itemID == it.itemID) {
                held.count += it.count;
                return it;
            }
        }
        server.items.bag(r).items.add(it);
        return it;
    }

    private List<Items.Item> shop(GameServer.Role r) {
        return shops.computeIfAbsent(r.playerID, id -> new ArrayList<>());
    }

    /** 67: i32 owner's user, i32 owner's role. The shop: its page counts, the items on sale, its slots. */
    private void ownShop(GameServer.Msg m, GameServer.Frames f) throws IOException {
        m.readInt();
        GameServer.Role owner = server.roles().get(m.readInt());
        if (owner == null) {
            f.error((byte) 3, "商铺不存在");
            return;
        }
        List<Items.Item> items = shop(owner);
        GameServer.Out p = new GameServer.Out();
        p.writeInt(1);
        p.writeInt(items.size());
        p.writeInt(items.size());
        for (Items.Item it : items) {
            server.items.write(p, it, owner);
        }
        p.writeByte(SHOP_SLOTS);
        f.add(67, p);
    }

    /**
     * 65: i32 copper price, i32 gold price, i32 bag index, i32 count. Moves the count from the bag
     * into the role's shop at that price: the count taken and the bag index. Refused for a missing
     * or bound item, a full shop, no price or both prices.
     */
    private void shelve(GameServer.Msg m, GameServer.Role r, GameServer.Frames f) throws IOException {
        int price = m.readInt();
        int gold = m.readInt();
        int index = m.readInt();
        int count = Math.max(1, m.readInt());
        Items.Item it = r == null ? null : server.items.find(r, index);
        String refusal = it == null ? "没有这件物品" : it.bound ? "已绑定物品不能上架销售！"
                : shop(r).size() >= SHOP_SLOTS ? "商铺已满" : count > it.count ? "数量不对"
                : (price > 0) == (gold > 0) ? "只可以选择一种标价" : null;
        if (refusal != null) {
            f.error((byte) 3, refusal);
            return;
        }
        Items.Item sold = count == it.count || !Items.stacks(it.itemID) ? it : server.items.make(it.itemID, count);
        server.items.take(r, index, count);
        sold.shopPrice = Math.max(0, price);
        sold.shopGold = Math.max(0, gold);
        shop(r).add(sold);
        GameServer.Out p = new GameServer.Out();
        p.writeInt(count);
        p.writeInt(1);
        p.writeInt(index);
        f.add(65, p);
    }

    /** 68: i32 index in the role's shop. Takes it off the shelf back into the bag: the indexes taken off. */
    private void unshelve(GameServer.Msg m, GameServer.Role r, GameServer.Frames f) throws IOException {
        int index = m.readInt();
        Items.Item it = null;
        for (Items.Item held : r == null ? new ArrayList<Items.Item>() : shop(r)) {
            it = held.index == index ? held : it;
        }
        if (it == null) {
            f.error((byte) 3, "商铺里没有这件物品");
            return;
        }
        shop(r).remove(it);
        it.shopPrice = it.shopGold = 0;
        toBag(r, it);
        GameServer.Out p = new GameServer.Out();
        p.writeInt(1);
        p.writeInt(index);
        f.add(68, p);
    }

    /**
     * 69: i32 shop owner's user, i32 owner's role, i32 1, i32 item index, i8 from the market.
     * The buyer pays the price (70), the owner gets it (70 pushed), the item goes into the
     * buyer's bag (in the reply). One's own item, a gold price or too little money is refused.
     */
    private void buyFromShop(GameServer.Msg m, GameServer.Role r, GameServer.Frames f) throws IOException {
        m.readInt();
        GameServer.Role owner = server.roles().get(m.readInt());
        m.readInt();
        int index = m.readInt();
        byte market = m.readByte();
        Items.Item it = null;
        for (Items.Item held : owner == null ? new ArrayList<Items.Item>() : shop(owner)) {
            it = held.index == index ? held : it;
        }
        String refusal = it == null || r == null ? "商品已售出" : owner == r ? "不能购买自己的物品"
                : it.shopGold > 0 ? "金币不够！" : it.shopPrice > r.money ? "铜币不够！" : null;
        if (refusal != null) {
            f.error((byte) 3, refusal);
            return;
        }
        shop(owner).remove(it);
        r.money -= it.shopPrice;
        owner.money += it.shopPrice;
        server.push(owner, 70, server.hero.money(owner));
        it.shopPrice = 0;
        GameServer.Out p = new GameServer.Out();
        p.writeByte(market);
        p.writeInt(1);
        server.items.write(p, toBag(r, it), r);
        f.add(69, p);
        f.add(70, server.hero.money(r));
    }

    /**
     * 290: i32 page (-1 the first), i32 page size, then the search: i8 1 (everything: i8, i32,
     * i32), or i8 0 and i8 0 (two i32 ids, everything here) or i8 1 (i8 1 and a utf keyword or -1,
     * i8 count, the choice of each menu of 296: an item type or everything). The old market:
     * the shop items of every role that match, page by page, each with its seller (the item's
     * owner) and whether he is in the world; no search menu.
     */
    private void market(GameServer.Msg m, GameServer.Frames f) throws IOException {
        names();
        int page = m.readInt();
        int size = m.readInt();
        int[] type = {0};
        String key = keyword(m, type);
        List<Integer> types = new ArrayList<>(typeNames.keySet());
        List<Items.Item> all = new ArrayList<>();
        List<GameServer.Role> owners = new ArrayList<>();
        for (GameServer.Role o : server.roles().values()) {
            for (Items.Item it : shop(o)) {
                if ((type[0] == 0 || types.get(type[0] - 1) == it.itemID / 1000)
                        && itemNames.getOrDefault(it.itemID, "").contains(key)) {
                    all.add(it);
                    owners.add(o);
                }
            }
        }
        GameServer.Out p = new GameServer.Out();
        for (int i : marketPage(p, all.size(), page, size)) {
            p.writeByte(1);
            server.items.write(p, all.get(i), owners.get(i));
            p.writeByte(1);
        }
        p.writeByte(0);
        p.writeByte(-1);
        f.add(290, p);
    }

    /** The search of a market request (after page and size): its keyword, and the first menu's choice into choice[0] (0 everything). */
    private static String keyword(GameServer.Msg m, int[] choice) throws IOException {
        String key = "";
        if (m.readByte() == 0 && m.readByte() == 1) {
            key = m.readByte() == 1 ? m.readUTF() : "";
            choice[0] = m.readByte() > 0 ? m.readByte() : 0;
        }
        return key;
    }

    /** Writes a market list's pages and page (-1 the first) and returns the indexes of that page. */
    private static List<Integer> marketPage(GameServer.Out p, int count, int page, int size) throws IOException {
        size = Math.max(1, size);
        int pages = Math.max(1, (count + size - 1) / size);
        page = Math.max(0, Math.min(page, pages - 1));
        p.writeInt(pages);
        p.writeInt(page);
        List<Integer> on = new ArrayList<>();
        for (int i = page * size; i < Math.min(count, page * size + size); i++) {
            on.add(i);
        }
        return on;
    }

    /** 296 / 295: i32 0. The old market's search menus: one, the item types or the mechas' levels (everything first). */
    private void marketSearch(GameServer.Msg m, GameServer.Frames f) throws IOException {
        names();
        List<String> rows = new ArrayList<>(m.id == 296 ? typeNames.values() : List.of(LEVELS));
        GameServer.Out p = new GameServer.Out();
        p.writeInt(1);
        p.writeUTF(m.id == 296 ? "类别" : "等级");
        p.writeByte(1);
        p.writeInt(1 + rows.size());
        p.writeUTF(ALL);
        for (String t : rows) {
            p.writeUTF(t);
        }
        f.add(m.id, p);
    }

    /** The role's mecha on sale of that index, or null. */
    private MechaSale sale(GameServer.Role owner, int index) {
        for (MechaSale s : mechaSales) {
            if (s.owner == owner && s.mecha.indexID == index) {
                return s;
            }
        }
        return null;
    }

    /** 71: i32 owner's user, i32 owner's role. The mecha shop: its slots, then each mecha on sale (its record). */
    private void mechaShop(GameServer.Msg m, GameServer.Frames f) throws IOException {
        m.readInt();
        GameServer.Role owner = server.roles().get(m.readInt());
        if (owner == null) {
            f.error((byte) 3, "商铺不存在");
            return;
        }
        List<GameServer.Monster> on = new ArrayList<>();
        for (MechaSale s : mechaSales) {
            if (s.owner == owner) {
                on.add(s.mecha);
            }
        }
        GameServer.Out p = new GameServer.Out();
        p.writeInt(MECHA_SLOTS);
        p.writeInt(on.size());
        for (GameServer.Monster c : on) {
            GameServer.record(p, c);
        }
        f.add(71, p);
    }

    /**
     * 66: i32 copper price, i32 gold price, i32 mecha index. Moves it from the role's companions
     * into its mecha shop; the reply gives back what it wore (the stand-in's wear nothing). Refused
     * for one not held or fighting, a full shop, no price or both prices.
     */
    private void shelveMecha(GameServer.Msg m, GameServer.Role r, GameServer.Frames f) throws IOException {
        int price = m.readInt();
        int gold = m.readInt();
        int index = m.readInt();
        Companions.State st = r == null ? null : server.companions.state(r);
        GameServer.Monster mecha = null;
        for (GameServer.Monster c : st == null ? new ArrayList<GameServer.Monster>() : st.pets) {
            mecha = c.indexID == index ? c : mecha;
        }
        long on = mechaSales.stream().filter(s -> s.owner == r).count();
        String refusal = mecha == null ? "没有这台机甲" : index == st.battle || index == st.fighting ? "参战中不能上架"
                : on >= MECHA_SLOTS ? "商铺已满" : (price > 0) == (gold > 0) ? "只可以选择一种标价" : null;
        if (refusal != null) {
            f.error((byte) 3, refusal);
            return;
        }
        st.pets.remove(mecha);
        mechaSales.add(new MechaSale(r, mecha, Math.max(0, price), Math.max(0, gold)));
        GameServer.Out p = new GameServer.Out();
        p.writeByte(0);
        f.add(66, p);
    }

    /** 72: i32 mecha index. Takes it off the role's shop back to its companions: its record. */
    private void unshelveMecha(GameServer.Msg m, GameServer.Role r, GameServer.Frames f) throws IOException {
        MechaSale s = sale(r, m.readInt());
        if (s == null) {
            f.error((byte) 3, "商铺里没有这台机甲");
            return;
        }
        mechaSales.remove(s);
        server.companions.state(r).pets.add(s.mecha);
        GameServer.Out p = new GameServer.Out();
        GameServer.record(p, s.mecha);
        f.add(72, p);
    }

    /**
     * 74: i32 owner's user, i32 owner's role, i32 mecha index, i8 from the market. The buyer pays
     * (70), the owner gets it (70 pushed), the mecha joins the buyer's companions under a new
     * index: from the market, 1 and its record. One's own, a gold price or too little money is refused.
     */
    private void buyMecha(GameServer.Msg m, GameServer.Role r, GameServer.Frames f) throws IOException {
        m.readInt();
        MechaSale s = sale(server.roles().get(m.readInt()), m.readInt());
        byte market = m.readByte();
        String refusal = s == null || r == null ? "商品已售出" : s.owner == r ? "此为自己上架的商品，无法购买！"
                : s.gold > 0 ? "能量块不够！" : s.price > r.money ? "钱不够！" : null;
        if (refusal != null) {
            f.error((byte) 3, refusal);
            return;
        }
        mechaSales.remove(s);
        r.money -= s.price;
        s.owner.money += s.price;
        server.push(s.owner, 70, server.hero.money(s.owner));
        Companions.State st = server.companions.state(r);
        s.mecha.indexID = st.nextIndex++;
        st.pets.add(s.mecha);
        GameServer.Out p = new GameServer.Out();
        p.writeByte(market);
        p.writeInt(1);
        GameServer.record(p, s.mecha);
        f.add(74, p);
        f.add(70, server.hero.money(r));
    }

    /**
     * 291: as 290, the search's menu choice a level range of 295. The mecha market: every role's
     * mechas on sale that match, each: index, kind, level, 0, 0, star, seller's user and role,
     * name, job, prices, and that the seller is in the world; no search menu.
     */
    private void mechaMarket(GameServer.Msg m, GameServer.Frames f) throws IOException {
        int page = m.readInt();
        int size = m.readInt();
        int[] level = {0};
        String key = keyword(m, level);
        List<MechaSale> all = new ArrayList<>();
        for (MechaSale s : mechaSales) {
            if (s.mecha.name.contains(key) && (level[0] == 0 || (level[0] == 1) == (s.mecha.level < 10))) {
                all.add(s);
            }
        }
        GameServer.Out p = new GameServer.Out();
        for (int i : marketPage(p, all.size(), page, size)) {
            MechaSale s = all.get(i);
            p.writeByte(1);
            p.writeInt(s.mecha.indexID);
            p.writeInt(s.mecha.monsterID);
            p.writeInt(s.mecha.level);
            p.writeInt(0);
            p.writeInt(0);
            p.writeInt(s.mecha.star);
            p.writeInt(s.owner.userID);
            p.writeInt(s.owner.playerID);
            p.writeUTF(s.mecha.name);
            p.writeInt(s.mecha.job);
            p.writeInt(s.price);
            p.writeInt(s.gold);
            p.writeByte(1);
        }
        p.writeByte(0);
        p.writeByte(-1);
        f.add(291, p);
    }

    /** 292: i32 index, i32 seller's user, i32 seller's role. The record of a mecha on sale or a pet on the auction. */
    private void mechaInfo(GameServer.Msg m, GameServer.Frames f) throws IOException {
        int index = m.readInt();
        m.readInt();
        GameServer.Role seller = server.roles().get(m.readInt());
        MechaSale s = sale(seller, index);
        Listing l = listing(1, index, seller);
        GameServer.Monster c = s != null ? s.mecha : l != null ? l.pet : null;
        if (c == null) {
            f.error((byte) 3, "商品已售出");
            return;
        }
        GameServer.Out p = new GameServer.Out();
        GameServer.record(p, c);
        f.add(292, p);
    }

    /**
     * 177: i32 0. 稀有机甲: the kinds of mecha the roles hold or sell, the rarest (fewest held)
     * first: kind, name, the 7 attributes of the highest level held, its model.
     */
    private void rareMechas(GameServer.Frames f) throws IOException {
        Map<Integer, List<GameServer.Monster>> kinds = new TreeMap<>();
        List<GameServer.Monster> held = new ArrayList<>();
        for (GameServer.Role o : server.roles().values()) {
            held.addAll(server.companions.state(o).pets);
        }
        mechaSales.forEach(s -> held.add(s.mecha));
        for (GameServer.Monster c : held) {
            if ("Mecha".equals(c.kind)) {
                kinds.computeIfAbsent(c.monsterID, id -> new ArrayList<>()).add(c);
            }
        }
        List<List<GameServer.Monster>> rare = new ArrayList<>(kinds.values());
        rare.sort((a, b) -> Integer.compare(a.size(), b.size()));
        GameServer.Out p = new GameServer.Out();
        p.writeInt(rare.size());
        for (List<GameServer.Monster> kind : rare) {
            GameServer.Monster top = kind.stream().max((a, b) -> Integer.compare(a.level, b.level)).get();
            p.writeInt(top.monsterID);
            p.writeUTF(top.name);
            p.writeInt(7);
            for (int i = 0; i < 7; i++) {
                p.writeInt(top.att == null ? 10 * top.level : top.att[i]);
            }
            p.writeInt(top.manType);
            p.writeUTF(top.model);
            p.writeByte(0);
        }
        f.add(177, p);
    }

    /** The Trader's 排行榜 (msg 280): the boards (499: count, id and name each); the client asks the first (500). */
    private void boards(GameServer.Role r, GameServer.Frames f) throws IOException {
        GameServer.Out p = new GameServer.Out();
        p.writeInt(BOARDS.length);
        for (int i = 0; i < BOARDS.length; i++) {
            p.writeInt(i + 1);
            p.writeUTF(BOARDS[i]);
        }
        f.add(499, p);
    }

    /**
     * 500: i32 board id, i32 page (-1 the first), i32 page size. The board's page: the asker's
     * place (0-based, -1 none), three column names, the title, pages, then each role: user, role,
     * place, name, level or money, and the other of the two.
     */
    private void ranking(GameServer.Msg m, GameServer.Role r, GameServer.Frames f) throws IOException {
        int board = m.readInt();
        if (board < 1 || board > BOARDS.length) {
            f.error((byte) 3, "没有这个排行榜");
            return;
        }
        boolean byMoney = board == 2;
        List<GameServer.Role> ranked = new ArrayList<>(server.roles().values());
        ranked.sort((a, b) -> byMoney ? Integer.compare(b.money, a.money) : Integer.compare(b.level, a.level));
        int page = m.readInt();
        int size = Math.max(1, m.readInt());
        int pages = Math.max(1, (ranked.size() + size - 1) / size);
        page = Math.max(0, Math.min(page, pages - 1));
        GameServer.Out p = new GameServer.Out();
        p.writeInt(ranked.indexOf(r));
        for (String column : new String[] {"排名", "玩家", byMoney ? "金钱" : "等级"}) {
            p.writeByte(1);
            p.writeUTF(column);
        }
        p.writeByte(0);
        p.writeByte(1);
        p.writeUTF(BOARDS[board - 1]);
        p.writeInt(pages);
        p.writeInt(page);
        int end = Math.min(ranked.size(), page * size + size);
        p.writeInt(Math.max(0, end - page * size));
        for (int i = page * size; i < end; i++) {
            GameServer.Role o = ranked.get(i);
            p.writeByte(1);
            p.writeInt(o.userID);
            p.writeInt(o.playerID);
            p.writeInt(i + 1);
            p.writeUTF(o.name);
            p.writeInt(byMoney ? o.money : o.level);
            p.writeInt(byMoney ? o.level : o.money);
        }
        f.add(500, p);
    }

    /** The rank names of the base data (reply 15): count, names. */
    void rankNames(GameServer.Out p) throws IOException {
        p.writeInt(RANKS.length);
        for (String name : RANKS) {
            p.writeUTF(name);
        }
    }

    /**
     * 178: i32 rank (its index in the base data). The column's name, then every role by money:
     * a row flag, user, role, money, name, whether it is in the world, its VIP level.
     */
    private void rank(GameServer.Msg m, GameServer.Frames f) throws IOException {
        if (m.readInt() != 0) {
            f.error((byte) 3, "没有这个排行榜");
            return;
        }
        List<GameServer.Role> ranked = new ArrayList<>(server.roles().values());
        ranked.sort((a, b) -> Integer.compare(b.money, a.money));
        GameServer.Out p = new GameServer.Out();
        p.writeUTF("金钱");
        p.writeInt(ranked.size());
        for (GameServer.Role o : ranked) {
            p.writeByte(1);
            p.writeInt(o.userID);
            p.writeInt(o.playerID);
            p.writeInt(o.money);
            p.writeUTF(o.name);
            p.writeByte(1);
            p.writeByte(purse(o).vip);
        }
        f.add(178, p);
    }
}
