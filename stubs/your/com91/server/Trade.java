/*
 * A plain stand-in for the game's server, not the server itself: trade and money: the mall, the auction house, player shops and the old market, recharge and VIP, rankings.
 * Reached from GameServer's dispatch; every reply is built from the request and the stand-in's
 * state, fields in the order the client's handler reads them.
 */
package your.com91.server;

import java.io.IOException;

final class Trade extends GameServer.Area {
    Trade(GameServer server) {
        super(server);
    }

    @Override
    boolean serve(GameServer.Msg m, GameServer.Frames f) throws IOException {
        switch (m.id) {
            default:
                return false;
        }
    }
}
