package your.com91;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Gzip for the network: every request body is compressed with gZip and every reply is
 * expanded with unGZip (NewTheard, multyThread).
 */
public class zipManage {
	static byte[] gZip(byte[] data) throws IOException {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		GZIPOutputStream gz = new GZIPOutputStream(b);
		gz.write(data);
		gz.close();
		return b.toByteArray();
	}

	static byte[] unGZip(byte[] data) throws IOException {
		GZIPInputStream gz = new GZIPInputStream(new ByteArrayInputStream(data));
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		byte[] buf = new byte[8192];
		for (int n; (n = gz.read(buf)) > 0; ) {
			b.write(buf, 0, n);
		}
		gz.close();
		return b.toByteArray();
	}
}
