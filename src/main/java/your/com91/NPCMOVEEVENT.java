/*
 * Holds one NPC move: parent event, the NPC, two flags, stop point.
 */
package your.com91;

public class NPCMOVEEVENT {
    GAMEEVENT father;
    BASEOBJ npc;
    byte isFocusMove, isMainTarget;
    short stopX, stopY;
}
