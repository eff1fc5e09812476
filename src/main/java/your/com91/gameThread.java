/*
 * A Runnable whose run passes Game.gThread to the stored Game's run.
 */
package your.com91;

public class gameThread implements Runnable{
	Game game = null;
	public gameThread(Game _g){
		game = _g;
	}
	public void run() {
			game.run(Game.gThread);

	}

}
