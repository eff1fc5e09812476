/*
 * Holds a short x/y position, colour id and BASEOBJ reference.
 */
package your.com91;

public class MAPPOSXY
{
	short posx;
	short posy;
	byte colorID;
	BASEOBJ npc = null;
}
