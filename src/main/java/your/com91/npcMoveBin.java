/*
 * Walks an npc along a path of tile coordinates, one frame per call. updateNpcAutoMove hands the
 * main character to gameCanvas by copying the path and index into it, and steps any other npc with
 * npcAutoMove. It returns false while walking and true once the path is absent or finished, when
 * the npc is set standing.
 */
package your.com91;

public class npcMoveBin {
    BASEOBJ npc;
    int targetX;
    int targetY;

    /**
     * Rows are tile positions {x, y}; null makes updateNpcAutoMove report done at once.
     */
    int[][] movePath = null;

    int currentMoveIndex = 0;

    GAMEEVENT currentEvent = null;

    boolean updateNpcAutoMove() {
        boolean keepMoving = true;
        if (movePath == null) {
            return keepMoving;
        }
        if (currentMoveIndex < Tool.getArrayCount(movePath, 0)) {
            if (npc == teamManage.getRealMainMan()) {
                gameCanvas.movePath = movePath;
                gameCanvas.currentMoveIndex = currentMoveIndex;
                // A result of 1 means the tile is not yet reached, so the frame ends here.
                if (gameCanvas.mainManAutoMove() == 1) {
                    return false;
                }
            } else if (npcAutoMove() == 1) {
                return false;
            }
        }
        // Current tile reached, so move on to the next.
        currentMoveIndex++;
        if (currentMoveIndex >= Tool.getArrayCount(movePath, 0)) {
            gameCanvas.releaseAllPath();
            NPC.setStand(npc);
        } else {
            if (npc == teamManage.getRealMainMan()) {
                gameCanvas.movePath = movePath;
                gameCanvas.currentMoveIndex = currentMoveIndex;
                gameCanvas.mainManAutoMove();
            } else {
                npcAutoMove();
            }
            currentMoveIndex++;
            keepMoving = false;
        }
        return keepMoving;
    }

    // Steps the npc toward the current path tile; returns 1 while moving, 0 once it has arrived.
    byte npcAutoMove() {
        byte result = 1;
        int newMoveSpeed = gameCanvas.moveSpeed;
        int x = movePath[currentMoveIndex][0];
        int y = movePath[currentMoveIndex][1];
        // Tiles are 24 pixels and the target is the tile's horizontal centre and top edge: tile
        // (3,2) gives (84,48).
        int xA = (x * 24) + 12;
        int yA = y * 24;
        int nowX = npc.currentX;
        int nowY = npc.currentY;
        // X is settled before Y; clamping stops overshoot, e.g. x 80 at speed 6 lands on 84, not
        // 86.
        if (nowX < xA) {
            nowX += newMoveSpeed;
            if (nowX > xA) {
                nowX = xA;
            }
            npc.currentX = nowX;
            NPC.setDirection(npc, 1);
            NPC.setMove(npc);
            NPC.updateNPCFrame(npc);
        } else if (nowX > xA) {
            nowX -= newMoveSpeed;
            if (nowX < xA) {
                nowX = xA;
            }
            npc.currentX = nowX;
            NPC.setDirection(npc, -1);
            NPC.setMove(npc);
            NPC.updateNPCFrame(npc);
        } else if (nowY < yA) {
            nowY += newMoveSpeed;
            if (nowY > yA) {
                nowY = yA;
            }
            npc.currentY = nowY;
            // Direction codes: 1 for growing x, -1 shrinking x, 2 growing y, 0 shrinking y.
            NPC.setDirection(npc, 2);
            NPC.setMove(npc);
            NPC.updateNPCFrame(npc);
        } else if (nowY > yA) {
            nowY -= newMoveSpeed;
            if (nowY < yA) {
                nowY = yA;
            }
            npc.currentY = nowY;
            NPC.setDirection(npc, 0);
            NPC.setMove(npc);
            NPC.updateNPCFrame(npc);
        } else {
            result = 0;
        }
        return result;
    }
}
