/*
 * Checks zipManage's gzip helpers against the two wire framings. A request is an int server index
 * followed by gZip output, which the server reads with readInt and then a GZIPInputStream. A reply
 * is an int length that counts its own four bytes, followed by gzip bytes that unGZip must restore
 * exactly.
 */
package your.com91;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Random;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.junit.Test;

public class zipManageTest {
	private static byte[] readAll(java.io.InputStream in) throws Exception {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		byte[] buf = new byte[1000];
		// The loop stops when read returns -1 at the end of the stream.
		for (int n; (n = in.read(buf)) > 0; ) {
			b.write(buf, 0, n);
		}
		return b.toByteArray();
	}

	private static byte[] batch(int size) {
		byte[] b = new byte[size];
		// Seeding with the size makes each batch repeatable, and random bytes barely compress, so
		// the gzip data is far larger than one read buffer.
		new Random(size).nextBytes(b);
		return b;
	}

	/** A request body as NewTheard.sendConnection writes it: int server index, then gZip(batch). */
	@Test
	public void requestBodyUnzipsAtTheServerToTheBatch() throws Exception {
		byte[] sent = batch(70000);
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(body);
		out.writeInt(7);
		out.write(zipManage.gZip(sent));

		DataInputStream server = new DataInputStream(new ByteArrayInputStream(body.toByteArray()));
		assertEquals(7, server.readInt());
		// The GZIPInputStream wraps the same stream after readInt, so it starts exactly at the
		// gzip header.
		assertArrayEquals(sent, readAll(new GZIPInputStream(server)));
	}

	/** A reply as the server frames it: int length counting itself, then the gzip bytes. */
	@Test
	public void replyFrameUnzipsToWhatTheServerSent() throws Exception {
		byte[] reply = batch(70000);
		ByteArrayOutputStream gz = new ByteArrayOutputStream();
		GZIPOutputStream zip = new GZIPOutputStream(gz);
		zip.write(reply);
		zip.close();
		ByteArrayOutputStream frame = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(frame);
		// The length counts its own header, so N gzip bytes give N + 4, and the reader subtracts 4
		// to size the packet.
		out.writeInt(gz.size() + 4);
		out.write(gz.toByteArray());

		DataInputStream in = new DataInputStream(new ByteArrayInputStream(frame.toByteArray()));
		byte[] packet = new byte[in.readInt() - 4];
		in.readFully(packet);
		assertArrayEquals(reply, zipManage.unGZip(packet));
	}
}
