/*
 * Plays one looping background track at a time through a single shared MediaPlayer, mapping type
 * constants to asset files with getFilePath. startPlayerMusic stops and resets the player before
 * it loads a new track. pauseMusic records the paused type so that resumeMusic knows it may
 * restart, and stopMusic clears both trackers.
 */
package your.com91;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;

import java.io.FileDescriptor;

public class musicManage {

	final static int MAIN_MENU = 0;

	final static int STAGE_NORMAL = 1;

	final static int STAGE_FIGHT = 2;
	
	final static int FIGHT_MUSIC = 3;
	
	final static int CARTOONSHOW_MUSIC = 4;

	
	static MediaPlayer mMediaPlayer = new MediaPlayer();

	static int lastMusicType = -1;

	static int currentMusicType = -1;
	
	static int saveMusicType = -1;

	static boolean useingMusic = true;
	
	/**
	 * Set even when music is off, so the last requested type is known.
	 */
	static int requestedMusicType = -1;
	

	/**
	 * An unknown type gives an empty name.
	 */
	static String getFilePath(int musicType) {
		String fileName = "";
		switch (musicType) {
		case MAIN_MENU:
			fileName = "mainMenu.ogg";
			break;
		case STAGE_NORMAL:
			fileName = "normalStage.mid";
			break;
		case STAGE_FIGHT:
			fileName = "fightStage.mid";
			break;
		case FIGHT_MUSIC:
			fileName = "fight.ogg";
			break;
			
		case CARTOONSHOW_MUSIC:
			fileName = "cartoonShow.mid";
			break;	
		
		}
		return fileName;
	}

	static void stopMusic() {
		if (mMediaPlayer.isPlaying()) {
			mMediaPlayer.stop();
		}
		mMediaPlayer.reset();
		currentMusicType = -1;
		lastMusicType = -1;
	}

	static void resumeMusic() {
		// Restarts only if pauseMusic recorded a type; the record is cleared either way.
		if (lastMusicType != -1) {
			mMediaPlayer.start();
		}
		lastMusicType = -1;

	}

	static void pauseMusic() {
		if (mMediaPlayer.isPlaying()) {
			mMediaPlayer.pause();
			lastMusicType = currentMusicType;
		}
	}

	static void startPlayerMusic(int musicType) {
		try {
			if (musicType == currentMusicType) //如果是现在正在播放的音乐，就直接不管直接OK了
			{
				return;
			}
			
			if (mMediaPlayer.isPlaying()) //如果是正在播放，就直接停止
			{
				mMediaPlayer.stop();
			}
		
			mMediaPlayer.reset();

			if (musicType == -1) // 不做播放操作，直接退出
			{
				return;
			}

			requestedMusicType = musicType;
			
			// With music off the player is left reset and currentMusicType keeps its old value.
			if (!useingMusic)
				return;

			currentMusicType = musicType;
			saveMusicType = musicType;
			String filePath = getFilePath(musicType);
			
			AssetManager am = MIDlet_C.res.getAssets();
			AssetFileDescriptor afd = am.openFd(filePath);

			FileDescriptor fd = afd.getFileDescriptor();
			mMediaPlayer.setDataSource(fd, afd.getStartOffset(),
					afd.getLength());
			afd.close();

			mMediaPlayer.setLooping(true);
			mMediaPlayer.prepare();
			mMediaPlayer.start();
		} catch (Exception e) {
			System.out.println(e.toString());
		}
	}
}
