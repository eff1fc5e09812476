/*
 * A plain stand-in for the game's server, not the server itself: combat: battles, watching fights, auto-farming, PK duels, the ring, the arena, dungeons.
 * Reached from GameServer's dispatch; every reply is built from the request and the stand-in's
 * state, fields in the order the client's handler reads them.
 */
package your.com91.server;

import java.io.IOException;

final class Combat extends GameServer.Area {
    Combat(GameServer server) {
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
