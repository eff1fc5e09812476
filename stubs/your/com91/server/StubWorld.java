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
    /** Client version (588) while the stand-in offers a new client (GameServer.setUpdateApk). */
    static final int UPDATE_GAME_VERSION = 100000;
    /** Resource version (6) while the stand-in offers a data update (GameServer.setUpdate). */
    static final int UPDATE_DATA_VERSION = 2;
    /** Version of the second in-game download (15); the client asks once for its (empty) list. */
    static final int IN_GAME_DOWN2_VERSION = 1;

    /** Game servers offered in the list (14): id, name, tag; all of them open (state 1). */
    static final int[] SERVER_IDS = {1};
    static final String[] SERVER_NAMES = {"Server 1"};
    static final String[] SERVER_TAGS = {"new"};
    static final byte SERVER_OPEN = 1;

    /** The start map (map file 1@s1.map, 40 x 30 tiles of 24 px): id, name, version, spawn. */
    static final int START_MAP = 1;
    static final String START_MAP_NAME = "Town";
    /** -1: the version of a map the client ships (it has no .v file), so it keeps its own. */
    static final short MAP_VERSION = -1;
    static final int SPAWN_X = 480;
    static final int SPAWN_Y = 360;
    static final int SPAWN_DIR = 2;
    static final String SPAWN_DIR_NAME = "down";

    /**
     * Hero models (zxscript: model ani role.ani, id = part type * 1000 + n): the body of each sex,
     * the heads, faces, weapons and mounts offered at creation, the same for the four jobs.
     */
    static final String HERO_ANI = "role.ani";
    static final String SECT_NAME = "No sect";
    static final String[] JOB_NAMES = {"Warrior", "Mage", "Archer", "Monk"};
    static final String[] JOB_INTROS = {"Fights up close.", "Casts spells.", "Shoots from afar.",
            "Heals and guards."};
    static final int[] BODY = {0, 1};
    static final int[] HEAD_IDS = {1000, 1001};
    static final int[] FACE_IDS = {2000, 2001};
    static final String[] WEAPONS = {"3000", "3001"};
    static final String[] MOUNTS = {"3001"};
    /** Man type of each sex (the hero's mapManID), with its show frame for the role screens. */
    static final int[] MAN_TYPES = {1, 2};
    static final int[] SHOW_FRAME = {0, 0, 24, 64};

    /** The World area's NPCs of the start map: name, model (an .ani the client ships). */
    static final String[] NPC_NAMES = {"Elder"};
    static final String[] NPC_MODELS = {"npc.ani"};
    /**
     * Where the start (start.txt, StartRunner.world()) leaves the hero on the start map: the job
     * scripts begin here, and the World's map changes bring the hero back here.
     */
    static final int HOME_X = 336;
    static final int HOME_Y = 456;
    /**
     * Places on the start map (pixels, on 24 px tiles) where an NPC stands in view of the hero at
     * HOME, clear of the HUD, and the game's 533x320 point a tap on it takes while the hero stands
     * there: the first is the World area's Elder, the others are free for the areas (each area
     * takes its own index: 1 Hero, 2 Items, 3 Trade, 4 Companions, 5 Social, 6 Relations,
     * 7 Combat, 8 Activities). One NPC may offer several screens as choices.
     */
    static final int[][] NPC_PLACES = {{432, 456}, {432, 384}, {504, 384}, {504, 456}, {432, 528},
            {504, 528}, {240, 528}, {576, 456}, {240, 384}};
    static final int[][] NPC_TAPS = {{347, 140}, {347, 81}, {406, 81}, {406, 140}, {347, 199},
            {406, 199}, {191, 199}, {464, 140}, {191, 81}};
    /** Feature open-flags sent on entering the world (555): ids 0..16 of funOpenManage, all open. */
    static final int FEATURES = 17;

    /** Item type ids of the pet armour slots (15: dfdTypeID); the shipped item types have none. */
    static final int[] ARMOUR_TYPES = {};

    /** Images named in the base data of reply 15. */
    static final String TITLE_IMG = "chenghao_img.png";
    static final String MAN_SKILL_IMG = "man_tec.png";
    static final String PET_SKILL_IMG = "monster_tec.png";
    static final String STATE_IMG = "state_img.png";
    static final String JINGPO_IMG1 = "jingpo1.png";
    static final String JINGPO_IMG2 = "jingpo2.png";

    static final int START_MONEY = 100;
    static final byte MOVE_SPEED = 4;
    static final int BAG_SIZE = 30;

    /**
     * The second map (the World area's field), which the client does not ship: the stand-in makes
     * its file (2@s2.map, 30 x 20 tiles of 24 px, grass within a wall) when the client downloads it.
     */
    static final int FIELD_MAP = 2;
    static final String FIELD_MAP_NAME = "Field";
    static final int FIELD_W = 30;
    static final int FIELD_H = 20;
    static final String TILE_WALL = "tile_wall.png";
    static final String TILE_GRASS = "tile_grass.png";

    /** The board task's map, which the client loads on entering a board (267); laid out as the Field. */
    static final int BOARD_MAP = 98;

    static String mapName(int mapID) {
        return mapID == START_MAP ? START_MAP_NAME : mapID == FIELD_MAP ? FIELD_MAP_NAME : "Map " + mapID;
    }
}
