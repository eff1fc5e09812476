/*
 * A plain stand-in for the game's server, not the server itself: social: the guild and its storage, nearby players, mail, friends and the blacklist, chat.
 * Reached from GameServer's dispatch; every reply is built from the request and the stand-in's
 * state, fields in the order the client's handler reads them.
 */
package your.com91.server;

import java.io.IOException;

final class Social extends GameServer.Area {
    Social(GameServer server) {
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
