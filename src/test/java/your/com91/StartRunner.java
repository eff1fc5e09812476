package your.com91;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import your.com91.server.GameServer;

/**
 * The start: hosts GameMidlet in Robolectric as Android would, against the stand-in game server,
 * and plays an input script, one command a line:
 * wait MS | tap X Y | key NAME | form FIELD=TEXT ... ok|cancel | until STATE [MS] | bar | shot NAME |
 * other NAME | other ID [name|N] | other shelve PRICE | other say NAME TEXT [TASK...] | other-ints ID INT... | pick FILE | camera FILE | click ID.
 * Its times are the game's: wait MS lasts MS/40 of the frames the game draws (Game.Rate), a tap's
 * press and release each wait for frames drawn after them, until waits for the state's screen to
 * be drawn, and form for the form (or, with no field, a dialog) to show; input lands between two
 * frames (betweenFrames); so a script plays alike on a slow machine and a fast one.
 * It does the host's part Robolectric lacks: a canvas for Game's surface, the surface callbacks,
 * launching the activities the game starts, and running the main looper.
 */
class StartRunner {
	final GameServer server;
	final List<String> served = new ArrayList<>();
	final List<String> shown = new ArrayList<>();
	/** The intents the game started for other apps (install, gallery, camera). */
	final List<Intent> started = new ArrayList<>();
	ActivityController<GameMidlet> midletController;
	GameMidlet midlet;
	ActivityController<? extends Activity> formController;
	Activity form;
	Game game;
	BitmapHolder holder;
	int lastState = Integer.MIN_VALUE;
	/** The frame count when the runner last saw the state change or the game's surface come back. */
	long changedAt;
	Dialog lastDialog;
	int toasts;
	OtherPlayer other;

	StartRunner() throws Exception {
		// -Dport=N joins a stand-in already running there (GameServer's main); else a new one starts.
		String port = System.getProperty("port", "");
		server = port.isEmpty() ? GameServer.start(0) : null;
		// -Dupdate=DIR: the new stand-in offers the files in DIR as a data update.
		if (server != null && !System.getProperty("update", "").isEmpty())
			server.setUpdate(java.nio.file.Paths.get(System.getProperty("update")));
		// -Dupdate.apk=FILE: the new stand-in offers FILE as a new client (a game update).
		if (server != null && !System.getProperty("update.apk", "").isEmpty())
			server.setUpdateApk(java.nio.file.Paths.get(System.getProperty("update.apk")));
		if (server != null)
			server.setLog(line -> {
				synchronized (served) {
					served.add(line);
				}
				System.out.println("server: " + line);
			});
		// The device's storage is mounted, and the app's resources are there before its first class reads them.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// ... with room on it (Robolectric's storage reports no free blocks unless told).
		org.robolectric.shadows.ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 262144, 131072, 131072);
		MIDlet_C.res = RuntimeEnvironment.getApplication().getResources();
		// The device plays any sound file it is given (Robolectric's player asks what each is).
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		qudaoManage.lineIPArray = new String[] { "127.0.0.1" };
		qudaoManage.linePort = server != null ? server.port() : Integer.parseInt(port);
	}

	/** The start as the tests run it: a new stand-in server, the launch, then the script's lines. */
	static StartRunner start(String... script) throws Exception {
		StartRunner run = new StartRunner();
		run.launch().play(java.util.Arrays.asList(script));
		return run;
	}

	/** The start played from the README's start.txt up to the line `shot NAME`, taking no shots. */
	static StartRunner startUpTo(String shot) throws Exception {
		List<String> lines = java.nio.file.Files.readAllLines(java.nio.file.Paths.get("start.txt"));
		lines = new ArrayList<>(lines.subList(0, lines.indexOf("shot " + shot)));
		lines.removeIf(line -> line.startsWith("shot "));
		return start(lines.toArray(new String[0]));
	}

	/**
	 * The way into the world that the job tests share: the whole of start.txt, taking no shots, so
	 * that a job's script goes on from where start.txt ends (the second entry, the bottom bar open).
	 */
	static StartRunner world() throws Exception {
		List<String> lines = new ArrayList<>();
		for (String line : java.nio.file.Files.readAllLines(java.nio.file.Paths.get("start.txt"))) {
			String[] a = line.trim().split("\\s+");
			// no shots; a state waited for gets 40 s of the game's frames, and the pauses stay (a
			// screen's buttons exist only once it has been drawn)
			if (a[0].equals("shot"))
				continue;
			if (a[0].equals("until"))
				line = "until " + a[1] + " 40000";
			lines.add(line);
		}
		return start(lines.toArray(new String[0]));
	}

	/** Plays a script file (a job's script under scripts/) after what has been played, taking no shots. */
	StartRunner playScript(String path) throws Exception {
		List<String> lines = new ArrayList<>(java.nio.file.Files.readAllLines(java.nio.file.Paths.get(path)));
		lines.removeIf(line -> line.trim().startsWith("shot "));
		play(lines);
		return this;
	}

	/** Plays a script file as playScript does and hands back what the game printed to stderr meanwhile (still printed). */
	String playScriptErrors(String path) throws Exception {
		java.io.ByteArrayOutputStream err = new java.io.ByteArrayOutputStream();
		java.io.PrintStream was = System.err;
		System.setErr(new java.io.PrintStream(new java.io.OutputStream() {
			@Override
			public void write(int b) {
				err.write(b);
				was.write(b);
			}
		}, true));
		try {
			playScript(path);
		} finally {
			System.setErr(was);
		}
		return err.toString();
	}

	/** Launches GameMidlet (create, start, resume, visible) and gives Game its surface. */
	StartRunner launch() {
		midletController = Robolectric.buildActivity(GameMidlet.class);
		midlet = midletController.create().start().resume().visible().get();
		game = GameMidlet.game;
		int w = game.getWidth() > 0 ? game.getWidth() : 533;
		int h = game.getHeight() > 0 ? game.getHeight() : 320;
		holder = new BitmapHolder(w, h);
		game.surfaceHolder = holder;
		game.surfaceCreated(holder);
		game.surfaceChanged(holder, PixelFormat.RGBA_8888, w, h);
		return this;
	}

	void play(List<String> lines) throws Exception {
		for (String line : lines) {
			line = line.trim();
			if (line.isEmpty() || line.startsWith("#"))
				continue;
			System.out.println("> " + line);
			String[] a = line.split("\\s+");
			switch (a[0]) {
			case "wait":
				pump(Long.parseLong(a[1]));
				break;
			case "tap":
				tap(Integer.parseInt(a[1]), Integer.parseInt(a[2]));
				break;
			case "key":
				key(a[1]);
				break;
			case "drag":
				drag(Integer.parseInt(a[1]), Integer.parseInt(a[2]), Integer.parseInt(a[3]), Integer.parseInt(a[4]));
				break;
			case "form":
				form(a);
				break;
			case "bar":
				bar();
				break;
			case "until":
				// a script's time is what a person would wait, in the game's frames; at least 30 s of them
				if (!until(Integer.parseInt(a[1]), Math.max(30000, a.length > 2 ? Long.parseLong(a[2]) : 20000)))
					throw new AssertionError("state " + a[1] + " not reached, at " + robotol_init.currentState);
				break;
			case "shot":
				shot(a[1]);
				break;
			case "other":
				other(a);
				break;
			case "other-ints": // the other player sends msg a[1] carrying the ints that follow
				other.send(Integer.parseInt(a[1]), true, out -> {
					for (int i = 2; i < a.length; i++)
						out.writeInt(Integer.parseInt(a[i]));
				});
				break;
			case "day": // a day passes on the stand-in (the one the start runs)
				server.nextDay();
				break;
			case "minutes": // minutes pass on the stand-in's clock and the game's online-time count
				server.passMinutes(Integer.parseInt(a[1]));
				gameCanvas.oldSysTime -= Integer.parseInt(a[1]) * 60000;
				break;
			case "pick":
				pick(a[1]);
				break;
			case "camera":
				camera(a[1]);
				break;
			case "click":
				settle();
				betweenFrames(() -> {
					midlet.findViewById(midlet.getResources().getIdentifier(a[1], "id", midlet.getPackageName())).performClick();
					step();
				});
				pump(300);
				break;
			default:
				throw new IllegalArgumentException("unknown command: " + line);
			}
		}
	}

	/** Runs the main looper and reports what changed while the game draws ms of its frames (Game.Rate each). */
	void pump(long ms) {
		frames((int) ((ms + Game.Rate - 1) / Game.Rate));
	}

	/**
	 * Runs the main looper and reports what changed, once between each two of the game's frames,
	 * until the game has posted n more frames to its surface, however long they take; while the game
	 * is paused (it draws nothing) n frames' time passes.
	 */
	void frames(int n) {
		long target = holder.frames + n, start = System.currentTimeMillis();
		while (holder.frames < target) {
			if (!Game.isPause && !robotol_init.isInSDK) {
				betweenFrames(this::step);
				continue;
			}
			step();
			if (System.currentTimeMillis() - start >= n * (long) Game.Rate)
				return;
			SystemClock.sleep(0);
			try {
				Thread.sleep(Game.Rate);
			} catch (InterruptedException e) {
				return;
			}
		}
	}

	private void step() {
		shadowOf(Looper.getMainLooper()).idle();
		report();
		SystemClock.sleep(0);
	}

	/**
	 * Does what the runner does as the app's main thread (input, the main looper, the activities)
	 * between two of the game's frames: the game's thread waits at its next frame's start
	 * (lockCanvas) until it is done, so no input lands in a frame half drawn or half updated.
	 * A paused game (it draws nothing) is not waited for.
	 */
	void betweenFrames(Runnable work) {
		if (holder.hold) { // already between frames
			work.run();
			return;
		}
		try {
			synchronized (holder) {
				holder.hold = true;
				for (long end = System.currentTimeMillis() + 60000; !holder.held && !Game.isPause;) {
					if (System.currentTimeMillis() > end)
						throw new AssertionError("the game drew no frame for a minute, at " + robotol_init.currentState);
					holder.wait(Game.Rate);
				}
			}
			work.run();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		} finally {
			synchronized (holder) {
				holder.hold = false;
				holder.notifyAll();
			}
		}
	}

	/** Until the game is in state (at most ms of its frames), then until it has drawn that state's screen. */
	boolean until(int state, long ms) {
		for (long n = ms / Game.Rate; robotol_init.currentState != state; n--) {
			if (n <= 0)
				return false;
			frames(1);
		}
		settle();
		return true;
	}

	/** Until two frames have been posted since the state last changed or the surface came back: one drawn whole after it. */
	void settle() {
		long drawn = robotol_init.currentState != lastState ? holder.frames + 2 : changedAt + 2;
		while (holder.frames < drawn && !Game.isPause)
			frames(1);
	}

	private void report() {
		if (robotol_init.currentState != lastState) {
			lastState = robotol_init.currentState;
			changedAt = holder.frames;
			System.out.println("state " + lastState);
		}
		if (ShadowToast.shownToastCount() != toasts) {
			toasts = ShadowToast.shownToastCount();
			note("toast: " + ShadowToast.getTextOfLatestToast());
		}
		Dialog d = ShadowDialog.getLatestDialog();
		if (d != null && d != lastDialog && d.isShowing()) {
			lastDialog = d;
			TextView msg = d.findViewById(android.R.id.message);
			note("dialog: " + shadowOf(d).getTitle() + (msg != null ? " " + msg.getText() : ""));
		}
		Intent next = shadowOf(midlet).getNextStartedActivity();
		if (next != null && next.getComponent() == null) {
			started.add(next);
			note("intent: " + next.getAction() + " " + next.getType());
		}
		if (next != null && next.getComponent() != null) {
			// Another activity covers the game: the game's activity stops and its surface goes.
			try {
				midletController.pause();
				formController = Robolectric.buildActivity(
						Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
				form = formController.create().start().resume().visible().get();
				midletController.stop();
				game.surfaceDestroyed(holder);
				note("activity: " + form.getClass().getSimpleName());
			} catch (ClassNotFoundException e) {
				throw new IllegalStateException(e);
			}
		}
		if (form != null && form.isFinishing()) {
			// The covering activity finished: the game's activity comes back with a new surface.
			formController.pause().stop().destroy();
			form = null;
			midletController.restart().start().resume();
			game.surfaceCreated(holder);
			game.surfaceChanged(holder, PixelFormat.RGBA_8888, holder.w, holder.h);
			changedAt = holder.frames;
			note("activity: back to the game");
		}
	}

	private void note(String s) {
		shown.add(s);
		System.out.println(s);
	}

	/** A finger down and up at (x, y) of the game's 533x320: the view point that Game.onTouchEvent scales back to it. */
	void tap(int x, int y) {
		float vx = x * (float) Game.truew / 533 + gameShowManage.globleOffsetX;
		float vy = y * (float) Game.trueh / 320 + gameShowManage.globleOffsetY;
		settle();
		long t = SystemClock.uptimeMillis();
		betweenFrames(() -> game.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, vx, vy, 0)));
		// the press is handled in the game's next update and acts in the frame drawn after it; the
		// release at once
		frames(2);
		betweenFrames(() -> game.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, vx, vy, 0)));
		frames(2);
	}

	/**
	 * The world's bottom bar opened afresh, whatever the time: an open bar is folded first by its
	 * toggle (gameCanvas.isExtend, the client's own flag), then the toggle opens it; each slide is
	 * waited out (fight_x at rest), so the bar's own fold (robotol_init, 500 frames) is that far away.
	 */
	void bar() {
		if (gameCanvas.isExtend)
			slide(546);
		slide(0);
	}

	private void slide(int rest) {
		tap(511, 290);
		for (int n = 250; gameCanvas.fight_x != rest; n--) {
			if (n <= 0)
				throw new AssertionError("the bottom bar did not slide to " + rest + ", at " + robotol_init.currentState);
			frames(1);
		}
		frames(2);
	}

	/** A finger down at (x1, y1), moved in steps to (x2, y2) and lifted there (a list scrolled by drag). */
	void drag(int x1, int y1, int x2, int y2) {
		settle();
		long t = SystemClock.uptimeMillis();
		float sx = (float) Game.truew / 533, sy = (float) Game.trueh / 320;
		float ox = gameShowManage.globleOffsetX, oy = gameShowManage.globleOffsetY;
		betweenFrames(() -> game.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1 * sx + ox, y1 * sy + oy, 0)));
		pump(100);
		for (int i = 1; i <= 5; i++) {
			float x = x1 + (x2 - x1) * i / 5f, y = y1 + (y2 - y1) * i / 5f;
			long ti = t + 100 * i;
			betweenFrames(() -> game.dispatchTouchEvent(MotionEvent.obtain(t, ti, MotionEvent.ACTION_MOVE, x * sx + ox, y * sy + oy, 0)));
			pump(100);
		}
		betweenFrames(() -> game.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, x2 * sx + ox, y2 * sy + oy, 0)));
		pump(300);
	}

	void key(String name) {
		settle();
		int code = KeyEvent.keyCodeFromString("KEYCODE_" + name);
		betweenFrames(() -> midlet.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code)));
		frames(2);
		betweenFrames(() -> midlet.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code)));
		frames(2);
	}

	/**
	 * Fills the open form's (or its dialog's) fields by id and presses ok or cancel, once the form
	 * shows them; with no field, the showing dialog's (the form's or the game's own) or else the form's.
	 */
	void form(String[] a) {
		String first = a.length > 2 ? a[1].split("=", 2)[0] : null;
		for (int n = 1000; first != null ? formView(first) == null : form == null && dialog() == null; n--) {
			if (n <= 0)
				throw new AssertionError("no form or dialog showing " + first + ", at " + robotol_init.currentState);
			frames(1);
		}
		betweenFrames(() -> {
			Dialog d = dialog();
			for (int i = 1; i < a.length - 1; i++) {
				String[] kv = a[i].split("=", 2);
				((EditText) formView(kv[0])).setText(kv.length > 1 ? kv[1] : "");
			}
			boolean ok = a[a.length - 1].equals("ok");
			if (d != null)
				((AlertDialog) d).getButton(ok ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE).performClick();
			else
				formView(ok ? "ButtonOk" : "ButtonCancel").performClick();
			step(); // a form that finished gives the game its surface back before the game's next frame
		});
		pump(300);
	}

	/** The view of the open form (or of its dialog, where one shows) with that id name; null while none shows. */
	private View formView(String name) {
		if (form == null)
			return null;
		Dialog d = dialog();
		int id = form.getResources().getIdentifier(name, "id", form.getPackageName());
		return d != null ? d.findViewById(id) : form.findViewById(id);
	}

	/** The latest dialog, a form's or the game's own, while it shows; null otherwise. */
	private static Dialog dialog() {
		Dialog d = ShadowDialog.getLatestDialog();
		return d != null && d.isShowing() ? d : null;
	}

	/**
	 * other NAME: a second client's role NAME enters this stand-in's world; other ID [name]: that
	 * role sends request ID naming the hero (its user and player id, and with "name" its name, with a
	 * number N that int).
	 */
	void other(String[] a) throws Exception {
		if (a[1].equals("shelve") || a[1].equals("auction")) { // one of the first bag item (reply 19)
			// into its own shop at PRICE (65), or up for auction at a START bid and a BUYOUT price (432)
			java.io.DataInputStream d = other.frames(19).get(0);
			for (int i = 0; i < 5; i++)
				d.readInt(); // map, x, y, dir, man type
			d.readUTF(); // model, head image flag, name, base parts
			d.readByte();
			d.readUTF();
			d.readUTF();
			for (int i = 0; i < 3; i++)
				d.readInt(); // money, sw, ring score
			d.readUTF(); // deleted events, roles, boxes, bag count
			d.skipBytes(12);
			int index = d.readInt();
			int[] fields = a[1].equals("shelve") ? new int[] {Integer.parseInt(a[2]), 0, index, 1}
					: new int[] {0, index, 1, 0, Integer.parseInt(a[3]), Integer.parseInt(a[2])};
			other.send(a[1].equals("shelve") ? 65 : 432, true, out -> {
				for (int v : fields)
					out.writeInt(v);
			});
			return;
		}
		if (a[1].equals("say")) { // say NAME TEXT [TASK ...]: the role NAME's world line (11) linking its tasks
			other.send(11, false, out -> { out.writeByte(0); out.writeShort(1); out.writeInt(other.userID);
				out.writeInt(other.playerID); out.writeInt(other.session); out.writeUTF(a[2]); out.writeUTF(a[3]);
				out.writeInt(0); out.writeInt(0); out.writeInt(a.length - 4);
				for (int i = 4; i < a.length; i++)
					out.writeInt(Integer.parseInt(a[i]));
				out.writeInt(-1); out.writeByte(0); });
			return;
		}
		if (!a[1].matches("\\d+")) {
			other = OtherPlayer.enter(qudaoManage.linePort, "acc-" + a[1], a[1]);
			return;
		}
		int uid = genData.loginInfo.userID, pid = genData.loginInfo.playerID;
		String name = genData.loginInfo.playerName;
		other.send(Integer.parseInt(a[1]), true, out -> {
			out.writeInt(uid);
			out.writeInt(pid);
			if (a.length > 2 && a[2].matches("-?\\d+"))
				out.writeInt(Integer.parseInt(a[2]));
			else if (a.length > 2)
				out.writeUTF(name);
		});
	}

	/**
	 * pick FILE: the gallery the game asked for a picture (GameMidlet.sendPicture) hands back FILE,
	 * a file of the project, as the media store's entry of that path.
	 */
	void pick(String path) throws Exception {
		org.robolectric.shadows.ShadowActivity.IntentForResult asked = asked();
		android.net.Uri uri = android.net.Uri.parse("content://gallery/images/1");
		org.robolectric.fakes.RoboCursor cursor = new org.robolectric.fakes.RoboCursor();
		cursor.setColumnNames(java.util.Arrays.asList(android.provider.MediaStore.Images.Media.DATA));
		cursor.setResults(new Object[][] { { new File(path).getAbsolutePath() } });
		shadowOf(midlet.getContentResolver()).setCursor(uri, cursor);
		shadowOf(midlet.getContentResolver()).registerInputStreamSupplier(uri, () -> {
			try {
				return new java.io.FileInputStream(path);
			} catch (java.io.IOException e) {
				throw new IllegalStateException(e);
			}
		});
		betweenFrames(() -> shadowOf(midlet).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(uri)));
		pump(500);
	}

	/** The intent the game last started for a result. */
	org.robolectric.shadows.ShadowActivity.IntentForResult asked() {
		org.robolectric.shadows.ShadowActivity.IntentForResult asked = null;
		for (org.robolectric.shadows.ShadowActivity.IntentForResult i; (i = shadowOf(midlet).getNextStartedActivityForResult()) != null;)
			asked = i.requestCode >= 0 ? i : asked;
		return asked;
	}

	/**
	 * camera FILE: the camera the game started (GameMidlet.startPaiZhao) takes FILE: the media store
	 * entry it was given (EXTRA_OUTPUT) holds FILE's bytes, and it answers RESULT_OK without data.
	 */
	void camera(String path) throws Exception {
		org.robolectric.shadows.ShadowActivity.IntentForResult asked = asked();
		byte[] photo = java.nio.file.Files.readAllBytes(new File(path).toPath());
		android.net.Uri out = asked.intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
		shadowOf(midlet.getContentResolver()).registerInputStreamSupplier(out, () -> new java.io.ByteArrayInputStream(photo));
		betweenFrames(() -> shadowOf(midlet).receiveResult(asked.intent, Activity.RESULT_OK, null));
		pump(500);
	}

	/** Writes the frame last posted to the surface as target/shots/NAME.png. */
	File shot(String name) throws Exception {
		File f = new File("target/shots/" + name + ".png");
		f.getParentFile().mkdirs();
		Bitmap copy;
		synchronized (holder) {
			holder.keep = true;
		}
		frames(1);
		synchronized (holder) { // the frame kept; or, when the game draws none now, the last one drawn
			copy = (holder.keep ? holder.back : holder.bitmap).copy(Bitmap.Config.ARGB_8888, false);
			holder.keep = false;
		}
		try (FileOutputStream out = new FileOutputStream(f)) {
			copy.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("shot " + f.getPath());
		return f;
	}

	void stop() {
		if (server != null)
			server.stop();
	}

	/** The surface Robolectric lacks: lockCanvas hands out a canvas over a bitmap of the view's size. */
	static class BitmapHolder implements SurfaceHolder {
		final int w, h;
		final Bitmap bitmap;
		final Bitmap back;
		/** The frames posted so far: the game's clock for the runner. */
		volatile long frames;
		/** Set by a shot: the next frame posted is kept in bitmap. */
		boolean keep;
		/** Set while the runner works between frames; held while the game's thread waits for it in lockCanvas. */
		volatile boolean hold, held;

		BitmapHolder(int w, int h) {
			this.w = w;
			this.h = h;
			bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
			back = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		}

		public android.graphics.Canvas lockCanvas() {
			synchronized (this) {
				while (hold && Thread.currentThread() == Game.gThread) {
					held = true;
					notifyAll();
					try {
						wait();
					} catch (InterruptedException e) {
						break;
					}
				}
				held = false;
			}
			return new android.graphics.Canvas(back);
		}

		public android.graphics.Canvas lockCanvas(Rect dirty) {
			return lockCanvas();
		}

		public void unlockCanvasAndPost(android.graphics.Canvas canvas) {
			synchronized (this) {
				if (keep)
					new android.graphics.Canvas(bitmap).drawBitmap(back, 0, 0, null);
				keep = false;
				frames++;
				notifyAll();
			}
		}

		public Rect getSurfaceFrame() {
			return new Rect(0, 0, w, h);
		}

		public Surface getSurface() {
			return null;
		}

		public boolean isCreating() {
			return false;
		}

		public void addCallback(Callback callback) {
		}

		public void removeCallback(Callback callback) {
		}

		public void setType(int type) {
		}

		public void setFixedSize(int width, int height) {
		}

		public void setSizeFromLayout() {
		}

		public void setFormat(int format) {
		}

		public void setKeepScreenOn(boolean screenOn) {
		}
	}
}
