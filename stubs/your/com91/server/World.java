/*
 * A plain stand-in for the game's server, not the server itself: the world: NPCs and their scripts, tasks, map changes, the world map, the assistant, other players and the feature open-flags.
 * Reached from GameServer's dispatch; every reply is built from the request and the stand-in's
 * state, fields in the order the client's handler reads them.
 */
package your.com91.server;

import java.io.IOException;

final class World extends GameServer.Area {
    World(GameServer server) {
        super(server);
    }

    /** The role's tasks in reply 19: none yet. */
    void tasks(GameServer.Out p, GameServer.Role r) throws IOException {
        p.writeInt(0);
    }

    @Override
    void enter(GameServer.Role r, GameServer.Frames f) throws IOException {
        GameServer.Out hints = new GameServer.Out(); // the hero's task hints (531), none yet
        hints.writeInt(0);
        f.add(531, hints);
    }

    @Override
    boolean serve(GameServer.Msg m, GameServer.Frames f) throws IOException {
        switch (m.id) {
            default:
                return false;
        }
    }
}
