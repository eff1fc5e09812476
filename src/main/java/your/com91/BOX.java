/*
 * A treasure box at a map point, identified by boxID and holding one item.
 */
package your.com91;

public class BOX {
	int boxID;
	int x;
	int y;
	ITEM item; // 该宝箱中所藏有的道具
}
