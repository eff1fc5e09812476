/*
 * A plain stand-in for the game's server, not the server itself: activities: daily activities and sign-in, welfare, online rewards, the board task, mini-games, the system menu, updates.
 * Reached from GameServer's dispatch; every reply is built from the request and the stand-in's
 * state, fields in the order the client's handler reads them.
 */
package your.com91.server;

import java.io.IOException;

final class Activities extends GameServer.Area {
    Activities(GameServer server) {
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
