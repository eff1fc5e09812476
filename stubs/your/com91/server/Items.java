/*
 * A plain stand-in for the game's server, not the server itself: items: the bag and equipment, identifying and gems, the NPC sell shop, the warehouse, refining, treasure and ghosts.
 * Reached from GameServer's dispatch; every reply is built from the request and the stand-in's
 * state, fields in the order the client's handler reads them.
 */
package your.com91.server;

import java.io.IOException;

final class Items extends GameServer.Area {
    Items(GameServer server) {
        super(server);
    }

    /** The bag in reply 19: no items yet. */
    void bag(GameServer.Out p, GameServer.Role r) throws IOException {
        p.writeInt(0);
    }

    /** The hero's six equipment slots and the pet's armour slots in reply 19: all empty. */
    void equipment(GameServer.Out p, GameServer.Role r) throws IOException {
        for (int i = 0; i < 6; i++) {
            p.writeByte(0);
        }
        for (int i = 0; i <= StubWorld.ARMOUR_TYPES.length; i++) {
            p.writeByte(0);
        }
    }

    @Override
    boolean serve(GameServer.Msg m, GameServer.Frames f) throws IOException {
        switch (m.id) {
            default:
                return false;
        }
    }
}
