package your.com91;

/**
 * A player model to show: its type, sex, path and frame rectangle.
 */
public class SHOW_PLAYER_OBJ {
	int manTypeID;
	byte sex;
	String path;
	int nx, ny, nw, nh;
}
