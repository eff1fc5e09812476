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
}
