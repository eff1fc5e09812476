/*
 * A plain stand-in for the game's server, not the server itself: companions: pets, mechas, immortals, the pet zoo, mercenaries.
 * Reached from GameServer's dispatch; every reply is built from the request and the stand-in's
 * state, fields in the order the client's handler reads them.
 */
package your.com91.server;

import java.io.IOException;

final class Companions extends GameServer.Area {
    Companions(GameServer server) {
        super(server);
    }

    /** The pets in reply 19: none yet. */
    void pets(GameServer.Out p, GameServer.Role r) throws IOException {
        p.writeInt(0);
    }

    @Override
    boolean serve(GameServer.Msg m, GameServer.Frames f) throws IOException {
        switch (m.id) {
            default:
                return false;
        }
    }
}
