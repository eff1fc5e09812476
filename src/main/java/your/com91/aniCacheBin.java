package your.com91;

import android.graphics.Bitmap;

/**
 * One frame of an animation drawn once into caheBmp, then drawn as a single bitmap until the
 * action, frame or mirroring asked for changes. The frame's origin lies at offsetX, offsetY in
 * the bitmap.
 */
public class aniCacheBin {
	Bitmap caheBmp;
	int offsetX;
	int offsetY;
	/** The action, frame and mirroring caheBmp was drawn for. */
	private int action, frame, mirror;

	static boolean isNeedReInitCache(aniCacheBin bin, int action, int frame, int mirror) {
		return bin.caheBmp == null || bin.action != action || bin.frame != frame || bin.mirror != mirror;
	}

	static void initCahce(aniCacheBin bin, int action, int frame, int mirror, ANI_MAP ani) {
		cache(bin, action, frame, mirror, ani, null, false);
	}

	static void initModleCache(aniCacheBin bin, int action, int frame, int mirror, ANI_MAP ani, int[] modleIDArray) {
		cache(bin, action, frame, mirror, ani, modleIDArray, true);
	}

	/**
	 * Draws the frame into a clear bitmap wide enough for each of its modules in any rotation or
	 * mirroring. Game.gg points at the bitmap, with no global offset, only while it is drawn.
	 */
	private static void cache(aniCacheBin bin, int action, int frame, int mirror, ANI_MAP ani, int[] modleIDArray, boolean isModle) {
		bin.action = action;
		bin.frame = frame;
		bin.mirror = mirror;
		int a = action >= ANI_MAP.getActionCounts(ani) ? 0 : action;
		int f = frame > ani.actions_frm[a].length - 1 ? 0 : frame;
		short[][] mods = ani.frames_mod[ani.actions_frm[a][f]];
		int minX = 0, minY = 0, maxX = 1, maxY = 1;
		for (int i = 0; i < mods.length; i++) {
			short[] mod = ani.modules[mods[i][ANI_MAP.FRM_MOD_ID]];
			int s = Math.max(mod[ANI_MAP.MOD_W], mod[ANI_MAP.MOD_H]);
			int px = Math.abs(mods[i][ANI_MAP.FRM_MOD_X]);
			int py = mods[i][ANI_MAP.FRM_MOD_Y];
			minX = Math.min(minX, -px - 2 * s);
			maxX = Math.max(maxX, px + 2 * s);
			minY = Math.min(minY, py - s);
			maxY = Math.max(maxY, py + s);
		}
		bin.caheBmp = Bitmap.createBitmap(maxX - minX, maxY - minY, Bitmap.Config.ARGB_8888);
		bin.offsetX = -minX;
		bin.offsetY = -minY;

		android.graphics.Canvas canvas = Game.gg.mCanvas;
		android.graphics.Canvas oldCanvas = Game.gg.oldCanvas;
		int drawOffsetX = gameShowManage.currentGlobleDrawOffsetX;
		int drawOffsetY = gameShowManage.currentGlobleDrawOffsetY;
		Game.gg.setCanvas(new android.graphics.Canvas(bin.caheBmp));
		gameShowManage.currentGlobleDrawOffsetX = 0;
		gameShowManage.currentGlobleDrawOffsetY = 0;
		// The draw calls would take this pending cache again, so it is handed back afterwards.
		if (isModle) {
			ANI_MAP.gModleBin = null;
			ANI_MAP.drawModleAni(ani, bin.offsetX, bin.offsetY, action, frame, mirror, modleIDArray);
			ANI_MAP.gModleBin = bin;
		} else {
			ANI_MAP.globleCacheBin = null;
			ANI_MAP.draw(ani, bin.offsetX, bin.offsetY, action, frame, mirror);
			ANI_MAP.globleCacheBin = bin;
		}
		Game.gg.setCanvas(canvas);
		Game.gg.oldCanvas = oldCanvas;
		gameShowManage.currentGlobleDrawOffsetX = drawOffsetX;
		gameShowManage.currentGlobleDrawOffsetY = drawOffsetY;
	}
}
