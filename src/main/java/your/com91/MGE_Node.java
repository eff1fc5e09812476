/*
 * Holds row and column, three int scores, a parent link and eight child slots.
 */
package your.com91;

public class MGE_Node
{
	int f, g, h;
	int row, col;
	MGE_Node parent;
	MGE_Node child[] = new MGE_Node[8];
}
