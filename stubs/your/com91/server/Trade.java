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
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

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

    /** The mall (normalShop.txt): list names, icons and wares; tabs name the lists they show. */
    private static final String[] MALL_LISTS = {"药品", "宝石", "材料"};
    private static final Ware[][] MALL_WARES = {
        {new Ware(Items.BLUE_POTION, 30, BY_COPPER), new Ware(Items.RED_POTION, 20, BY_COPPER)},
        {new Ware(Items.RUBY, 200, BY_COPPER), new Ware(Items.JADE, 5, BY_GOLD)},
        {new Ware(Items.STONE, 10, BY_COPPER), new Ware(Items.CRYSTAL, 50, BY_COPPER),
            new Ware(Items.TREASURE_MAP, 100, BY_COPPER)}};
    private static final String[] MALL_TABS = {"道具", "宝石"};
    private static final byte[][] MALL_TAB_LISTS = {{0, 2}, {1}};

    /** A role's money matters: VIP level and exp (recharged gold), the VIP awards claimed. */
    static final class Purse {
        int vip;
        int vipExp;
        final Set<Integer> claimed = new HashSet<>();
    }

    private final Map<Integer, Purse> purses = new HashMap<>();

    Trade(GameServer server) {
        super(server);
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
                firstPayAwards(f);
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

    /** 643: no fields. The first recharge's awards: gold worth the first tile, silver, copper. */
    private void firstPayAwards(GameServer.Frames f) throws IOException {
        GameServer.Out p = new GameServer.Out();
        int[][] awards = {{GOLD, RECHARGE[0][1]}, {SILVER, 500}, {COPPER, 2000}};
        p.writeByte(awards.length);
        for (int[] a : awards) {
            p.writeByte(a[0]);
            p.writeInt(a[1]);
        }
        f.add(643, p);
    }

    /**
     * 501: i32 VIP level to show (the role's own, 0 before any). The level's page: what it needs,
     * its award, and its claim button (0) or claimed (1); 502 checks the level.
     */
    private void vipInfo(GameServer.Msg m, GameServer.Role r, GameServer.Frames f) throws IOException {
        int level = Math.max(1, Math.min(MAX_VIP, m.readInt()));
        Purse u = r == null ? new Purse() : purse(r);
        int state = u.claimed.contains(level) ? 1 : 0;
        GameServer.Out p = new GameServer.Out();
        p.writeUTF("VIP" + u.vip);
        p.writeInt(u.vipExp);
        p.writeInt(VIP_EXP[Math.min(MAX_VIP, u.vip + 1)]);
        p.writeInt(level);
        p.writeUTF("VIP" + level + "：累计充值" + VIP_EXP[level] + "金");
        p.writeInt(state);
        p.writeUTF("VIP" + level + "奖励：金" + 100 * level + "，银" + 1000 * level);
        p.writeInt(MAX_VIP);
        p.writeByte(2);
        p.writeByte(GOLD);
        p.writeInt(100 * level);
        p.writeByte(SILVER);
        p.writeInt(1000 * level);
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
        if (r == null || !name.equals("normalShop.txt")) {
            f.error((byte) 3, "商店暂未开放");
            return;
        }
        GameServer.Out p = new GameServer.Out();
        p.writeByte(MALL_TABS.length);
        for (int t = 0; t < MALL_TABS.length; t++) {
            p.writeUTF(MALL_TABS[t]);
            p.writeByte(0);
            p.writeByte(MALL_TAB_LISTS[t].length);
            p.write(MALL_TAB_LISTS[t]);
        }
        p.writeByte(-1);
        p.writeByte(MALL_LISTS.length);
        for (int i = 0; i < MALL_LISTS.length; i++) {
            p.writeByte(i);
            p.writeByte(i);
            p.writeUTF(MALL_LISTS[i]);
        }
        f.add(302, p);
        for (int i = 0; i < MALL_LISTS.length; i++) {
            GameServer.Out w = new GameServer.Out();
            w.writeByte(i);
            w.writeUTF(MALL_LISTS[i]);
            w.writeShort(MALL_WARES[i].length);
            for (Ware ware : MALL_WARES[i]) {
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
        Ware ware = null;
        for (Ware w : list >= 0 && list < MALL_WARES.length ? MALL_WARES[list] : new Ware[0]) {
            ware = w.itemID == itemID ? w : ware;
        }
        if (r == null || ware == null || count < 1) {
            f.error((byte) 3, "没有这件商品");
            return;
        }
        long cost = (long) ware.price * count;
        if (ware.coin != BY_COPPER || cost > r.money) {
            f.error((byte) 3, ware.coin == BY_COPPER ? "铜币不够！" : "金币不够！");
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
}
