/*
 * Checks list behaviour through the game code that rests on it: the y-order sort of drawable
 * objects, a monster replaced in place in the shared monster list, and the event queue feeding the
 * current event. Each test sets the static gameCanvas list it uses, because these lists are
 * shared.
 */
package your.com91;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The vector rules the game's lists rest on, through the code that uses them: inserting at an
 * index shifts the rest up, removing shifts them down, and indexOf finds the slot.
 */
@RunWith(RobolectricTestRunner.class)
public class T_VectorTest {
	/**
	 * The sort reads only currentY, so the helper sets nothing else.
	 */
	private static BASEOBJ obj(int y) {
		BASEOBJ o = new BASEOBJ();
		o.currentY = y;
		return o;
	}

	@Test
	public void sortObjArrayInsertsEachObjectBeforeTheFirstWithAnEqualOrGreaterY() {
		BASEOBJ a5 = obj(5), b3 = obj(3), c5 = obj(5), d1 = obj(1);
		BASEOBJ[] sorted = gameCanvas.sortObjArray(new BASEOBJ[] { a5, b3, c5, d1 });
		// Each object goes before the first with an equal or greater y, so ties come out in
		// reverse: a5 gives [a5], b3 gives [b3, a5], c5 lands before a5, and d1 goes first.
		assertArrayEquals(new BASEOBJ[] { d1, b3, c5, a5 }, sorted);
	}

	@Test
	public void anUpdatedMonsterTakesTheOldOnesSlot() {
		MONSTER a = new MONSTER(), old = new MONSTER(), c = new MONSTER(), updated = new MONSTER();
		old.dfdItem = new ITEM[0];
		updated.dfdItem = new ITEM[0];
		gameCanvas.allMonsterVec = T_Vector.vec_create();
		T_Vector.vec_addElement(gameCanvas.allMonsterVec, a);
		T_Vector.vec_addElement(gameCanvas.allMonsterVec, old);
		T_Vector.vec_addElement(gameCanvas.allMonsterVec, c);
		gameCanvas.updateMonsterToVec(updated, old);
		// The replacement keeps index 1 between a and c, and the length stays three.
		assertArrayEquals(new Object[] { a, updated, c }, gameCanvas.allMonsterVec.vec.toArray());
	}

	@Test
	public void queuedEventsBecomeCurrentOldestFirst() {
		GAMEEVENT first = new GAMEEVENT(), second = new GAMEEVENT();
		gameCanvas.nowDowVec = T_Vector.vec_create();
		T_Vector.vec_addElement(gameCanvas.nowDowVec, first);
		T_Vector.vec_addElement(gameCanvas.nowDowVec, second);
		// Each call makes the oldest queued event current. Once the queue is empty, a further call
		// leaves currentEvent as it was.
		netDeal.ckCurrentEvent();
		assertSame(first, gameCanvas.currentEvent);
		netDeal.ckCurrentEvent();
		assertSame(second, gameCanvas.currentEvent);
		netDeal.ckCurrentEvent();
		assertSame(second, gameCanvas.currentEvent);
	}
}
