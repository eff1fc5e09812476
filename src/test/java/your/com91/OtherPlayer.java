package your.com91;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * The other player's side in a test (job-work.md §2): another client's role on the same stand-in,
 * played by sending that client's requests as netDeal writes them (short id, the user/role/session
 * head, the fields, the trailing byte) and reading the frames that come back.
 */
class OtherPlayer {
	/** What a request writes after its id (and head). */
	interface Fields {
		void write(DataOutputStream out) throws IOException;
	}

	/** One reply frame: its id and payload. */
	static final class Frame extends DataInputStream {
		final int id;

		Frame(int id, byte[] payload) {
			super(new ByteArrayInputStream(payload));
			this.id = id;
		}
	}

	final int port;
	int userID = -1, playerID = -1, session;
	/** Every frame received so far, pushes included. */
	final List<Frame> received = new ArrayList<>();

	OtherPlayer(int port) {
		this.port = port;
	}

	/** Registers and logs in an account, creates a role named role and enters the world with it. */
	static OtherPlayer enter(int port, String account, String role) throws IOException {
		OtherPlayer o = new OtherPlayer(port);
		o.send(249, false, out -> { out.writeUTF(account); out.writeUTF("pw"); out.writeInt(-1); });
		o.userID = o.send(250, false, out -> { out.writeUTF(account); out.writeUTF("pw"); out.writeInt(-1); })
				.get(0).readInt();
		o.send(15, false, out -> { out.writeInt(o.userID); out.writeInt(0); out.writeInt(-1); out.writeInt(1);
			out.writeByte(0); out.writeInt(533); out.writeInt(320); out.writeUTF(""); });
		o.playerID = o.send(17, false, out -> { out.writeInt(o.userID); out.writeInt(0); out.writeUTF(role);
			out.writeByte(0); out.writeByte(0); out.writeUTF("role.ani,0,1000,2000"); }).get(0).readInt();
		o.send(19, true, out -> out.writeByte(1));
		return o;
	}

	/** The keep-alive 8 at a place of a map: it reports the position and brings the pushes. */
	List<Frame> keepAlive(int map, int x, int y) throws IOException {
		return send(8, true, out -> { out.writeInt(-1); out.writeInt(map); out.writeShort(x); out.writeShort(y);
			out.writeShort(2); out.writeShort(0); out.writeByte(0); out.writeByte(0); });
	}

	/** Frames of the given id among all received so far. */
	List<Frame> frames(int id) {
		List<Frame> l = new ArrayList<>();
		for (Frame f : received)
			if (f.id == id)
				l.add(f);
		return l;
	}

	/** Sends one message (head: the user, role and session ids after the id) and returns its reply frames. */
	List<Frame> send(int id, boolean head, Fields fields) throws IOException {
		ByteArrayOutputStream msg = new ByteArrayOutputStream();
		DataOutputStream m = new DataOutputStream(msg);
		m.writeShort(id);
		if (head) {
			m.writeInt(userID);
			m.writeInt(playerID);
			m.writeInt(session);
		}
		fields.write(m);
		m.writeByte(1);
		ByteArrayOutputStream zipped = new ByteArrayOutputStream();
		try (DataOutputStream z = new DataOutputStream(new GZIPOutputStream(zipped))) {
			z.writeInt(msg.size());
			msg.writeTo(z);
			z.writeShort(0);
		}
		HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + port + "/").openConnection();
		c.setDoOutput(true);
		c.setRequestMethod("POST");
		try (OutputStream out = c.getOutputStream()) {
			new DataOutputStream(out).writeInt(userID < 0 ? 0 : 1);
			zipped.writeTo(out);
		}
		List<Frame> frames = new ArrayList<>();
		try (InputStream in = c.getInputStream()) {
			DataInputStream d = new DataInputStream(in);
			d.readInt();
			DataInputStream all = new DataInputStream(new ByteArrayInputStream(new GZIPInputStream(d).readAllBytes()));
			while (all.available() >= 4) {
				byte[] frame = new byte[all.readInt()];
				all.readFully(frame);
				all.readByte();
				byte[] payload = java.util.Arrays.copyOfRange(frame, 2, frame.length);
				frames.add(new Frame(((frame[0] & 0xff) << 8) | (frame[1] & 0xff), payload));
			}
		}
		received.addAll(frames);
		return frames;
	}
}
