/*
 * Holds one shared SoundPool and the sound ID loaded into it. initMusic must run before
 * playHisMusic, which uses both, and releaseSound frees the pool at the end.
 */
package your.com91;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.SoundPool;

public class soundManage{
	static int hitMusic;//打怪物声音
	static int tecReadyMusic;//技能就绪声音
	static int hurtMusic;//受伤声音
	static SoundPool sp;//声音池
	static void playHisMusic(){
		// Plays the loaded hit sound at half volume on both channels, with priority 0, no loop and
		// normal rate.
		sp.play(hitMusic, 0.5f, 0.5f, 0, 0, 1);
	}
	static void playTecReadyMusic(){
	}
	static void playHurtSound(){
	}
	static void releaseSound(){
		sp.release();
	}
	/**
	 * Loads DEFEAT.WAV from the app assets into the pool. Any failure is swallowed, so hitMusic
	 * may keep its previous value.
	 */
	static void initMusic(){
		try {
			initSoundPool();
			String filePath = "DEFEAT.WAV";
			AssetManager am = MIDlet_C.res.getAssets();
			AssetFileDescriptor afd = am.openFd(filePath);
			hitMusic = sp.load(afd, 1);
			afd.close();
		} catch (Exception e) {
			
		}
	}
	/*
	 * 生成一个SoundPool实例
	 */
	static void initSoundPool(){
		// The first argument lets at most three sounds play at the same time.
		sp = new SoundPool(3, 1, 1);
	}
}
