package your.com91.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Drives the stand-in server over HTTP, framed the way the client frames its batches. */
public class GameServerTest {

    private GameServer server;

    @Before
    public void start() throws IOException {
        server = GameServer.start(0);
        server.setLog(line -> { });
    }

    @After
    public void stop() {
        server.stop();
    }

    /** One message as the client writes it: i16 id, the fields, the trailing byte 1. */
    private static final class Msg extends DataOutputStream {
        Msg(int id) throws IOException {
            super(new ByteArrayOutputStream());
            writeShort(id);
        }

        Msg head(int userID, int playerID) throws IOException {
            writeInt(userID);
            writeInt(playerID);
            writeInt(77);
            return this;
        }

        byte[] bytes() throws IOException {
            writeByte(1);
            return ((ByteArrayOutputStream) out).toByteArray();
        }
    }

    /** Sends one batch and returns the reply frames, each as a stream over its payload. */
    private List<DataInputStream> post(Msg... msgs) throws IOException {
        ByteArrayOutputStream batch = new ByteArrayOutputStream();
        DataOutputStream b = new DataOutputStream(batch);
        for (Msg m : msgs) {
            byte[] data = m.bytes();
            b.writeInt(data.length);
            b.write(data);
            b.writeShort(0x0101);
        }
        byte[] raw = batch.toByteArray();
        raw[raw.length - 1] = 10;
        raw[raw.length - 2] = 10;
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/")
                .openConnection();
        c.setDoOutput(true);
        try (DataOutputStream out = new DataOutputStream(c.getOutputStream())) {
            out.writeInt(0);
            GZIPOutputStream zip = new GZIPOutputStream(out);
            zip.write(raw);
            zip.finish();
        }
        assertEquals(200, c.getResponseCode());
        DataInputStream in = new DataInputStream(c.getInputStream());
        byte[] gz = new byte[in.readInt() - 4];
        in.readFully(gz);
        DataInputStream frames = new DataInputStream(new ByteArrayInputStream(
                new GZIPInputStream(new ByteArrayInputStream(gz)).readAllBytes()));
        List<DataInputStream> result = new ArrayList<>();
        while (frames.available() > 0) {
            byte[] frame = new byte[frames.readInt()];
            frames.readFully(frame);
            assertEquals(1, frames.readByte());
            result.add(new DataInputStream(new ByteArrayInputStream(frame)));
        }
        c.disconnect();
        return result;
    }

    private DataInputStream one(int expectedId, Msg m) throws IOException {
        List<DataInputStream> frames = post(m);
        assertEquals(1, frames.size());
        DataInputStream f = frames.get(0);
        assertEquals(expectedId, f.readShort());
        return f;
    }

    private Msg account(int id, String name, String password) throws IOException {
        Msg m = new Msg(id);
        m.writeUTF(name);
        m.writeUTF(password);
        m.writeInt(-1);
        return m;
    }

    private int login(String name, String password) throws IOException {
        one(249, account(249, name, password));
        DataInputStream f = one(250, account(250, name, password));
        return f.readInt();
    }

    private Msg createRole(int userID, String name) throws IOException {
        Msg m = new Msg(17);
        m.writeInt(userID);
        m.writeInt(77);
        m.writeUTF(name);
        m.writeByte(1);
        m.writeByte(3);
        m.writeUTF("role.ani,1,1001,2001,3000");
        return m;
    }

    @Test
    public void takenNamesAreRefused() throws IOException {
        DataInputStream f = one(249, account(249, "amy", "pw"));
        assertEquals("amy", f.readUTF());
        assertEquals("pw", f.readUTF());
        assertEquals(3, one(7, account(249, "amy", "other")).readByte());

        int userID = one(250, account(250, "amy", "pw")).readInt();
        int bob = login("bob", "pw");
        one(17, createRole(userID, "Lin"));
        assertEquals(3, one(7, createRole(bob, "Lin")).readByte());
        one(17, createRole(bob, "Lin2"));
    }

    @Test
    public void loginNeedsTheRightPassword() throws IOException {
        int userID = login("amy", "secret");
        assertEquals(3, one(7, account(250, "amy", "wrong")).readByte());
        one(7, account(250, "nobody", "secret"));
        DataInputStream f = one(250, account(250, "amy", "secret"));
        assertEquals(userID, f.readInt());
        f.readInt();
        assertNotEquals("", f.readUTF());
    }

    @Test
    public void roleGoesFromCreationToListToWorld() throws IOException {
        int userID = login("amy", "pw");
        int playerID = one(17, createRole(userID, "Lin")).readInt();

        Msg list = new Msg(16);
        list.writeInt(userID);
        list.writeInt(77);
        DataInputStream f = one(16, list);
        assertEquals(1, f.readInt());
        assertEquals(playerID, f.readInt());
        assertEquals("Lin", f.readUTF());
        f.readInt();
        assertEquals("role.ani,1,1001,2001,3000", f.readUTF());

        // the position the keep-alive reports is where the role enters next time
        Msg pos = new Msg(8).head(userID, playerID);
        pos.writeInt(-1);
        pos.writeInt(StubWorld.START_MAP);
        pos.writeShort(48);
        pos.writeShort(72);
        pos.writeShort(1);
        pos.writeShort(0);
        pos.writeByte(1);
        pos.writeByte(0);
        Msg enter = new Msg(19).head(userID, playerID);
        enter.writeByte(0);
        List<DataInputStream> frames = post(pos, enter);
        assertEquals(3, frames.size()); // 8, 19 and the task hints pushed with it
        assertEquals(8, frames.get(0).readShort());
        f = frames.get(1);
        assertEquals(19, f.readShort());
        assertEquals(StubWorld.START_MAP, f.readInt());
        assertEquals(48, f.readInt());
        assertEquals(72, f.readInt());
        assertEquals(1, f.readInt());
        f.readInt();
        assertEquals("role.ani,1,1001,2001,3000", f.readUTF());
        f.readByte();
        assertEquals("Lin", f.readUTF());

        // another account cannot enter with this role
        int other = login("bob", "pw");
        enter = new Msg(19).head(other, playerID);
        enter.writeByte(0);
        one(7, enter);
    }
}
