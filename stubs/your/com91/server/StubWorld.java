/*
 * A plain stand-in for the game's server, not the server itself: the fixed world data that the
 * stand-in GameServer hands out. Every map, model and NPC named here must exist among the assets
 * the client ships, so the ids are kept together in this one place.
 */
package your.com91.server;

final class StubWorld {
    private StubWorld() {
    }

    /** Client version the server offers (588); not above the client's versionCode, so no update. */
    static final int GAME_VERSION = 1;
    /** Resource version (6): -1 is what a fresh client holds, so no update list is needed. */
    static final int DATA_VERSION = -1;
    /** Version of the second in-game download (15); the client asks once for its (empty) list. */
    static final int IN_GAME_DOWN2_VERSION = 1;

    /** Game servers offered in the list (14): id, name, tag; all of them open (state 1). */
    static final int[] SERVER_IDS = {1};
    static final String[] SERVER_NAMES = {"Server 1"};
    static final String[] SERVER_TAGS = {"new"};
    static final byte SERVER_OPEN = 1;

    /** The start map: id, name, version of its map file, spawn point in pixels, facing down. */
    static final int START_MAP = 1;
    static final String START_MAP_NAME = "Town";
    static final short MAP_VERSION = 1;
    static final int SPAWN_X = 120;
    static final int SPAWN_Y = 120;
    static final int SPAWN_DIR = 2;
    static final String SPAWN_DIR_NAME = "down";

    /** Hero models: the model ani, then per job (index 0..3) body ids, head and face ids, weapons. */
    static final String HERO_ANI = "hero.ani";
    static final String[] JOB_NAMES = {"Warrior", "Mage", "Archer", "Monk"};
    static final String[] JOB_INTROS = {"Fights up close.", "Casts spells.", "Shoots from afar.",
            "Heals and guards."};
    static final int[][] BOY_BODY = {{1001}, {1001}, {1001}, {1001}};
    static final int[][] GIRL_BODY = {{1002}, {1002}, {1002}, {1002}};
    static final int[] HEAD_IDS = {2001};
    static final int[] FACE_IDS = {3001};
    static final String[] WEAPONS = {"4001", "4001"};
    static final String[] MOUNTS = {"5001"};
    /** Man type of each sex (the hero's mapManID), with its show frame for the role screens. */
    static final int[] MAN_TYPES = {1, 2};
    static final int[] SHOW_FRAME = {0, 0, 48, 64};

    /** NPCs of the start map: name, model, tile position in pixels, facing. */
    static final String[] NPC_NAMES = {"Elder"};
    static final String[] NPC_MODELS = {"npc.ani"};
    static final int[][] NPC_POS = {{200, 120}};
    static final String[] NPC_DIRS = {"down"};

    /** Item type ids of the pet armour slots (15: dfdTypeID). */
    static final int[] ARMOUR_TYPES = {};

    static final int START_MONEY = 100;
    static final byte MOVE_SPEED = 4;
    static final int BAG_SIZE = 30;

    static String mapName(int mapID) {
        return mapID == START_MAP ? START_MAP_NAME : "Map " + mapID;
    }
}
