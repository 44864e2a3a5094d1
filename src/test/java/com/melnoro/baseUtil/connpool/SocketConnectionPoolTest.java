package com.melnoro.baseUtil.connpool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Properties;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class SocketConnectionPoolTest {

    private static ServerSocket server;
    private static final AtomicInteger heartbeats = new AtomicInteger();

    /** Line server on 127.0.0.1: counts "HB" lines, answers any other line with "ECHO:" + line. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        daemon(new Runnable() {
            public void run() {
                while (!server.isClosed()) {
                    try {
                        final Socket s = server.accept();
                        daemon(new Runnable() {
                            public void run() {
                                serve(s);
                            }
                        });
                    } catch (Exception e) {
                        return;
                    }
                }
            }
        });
    }

    private static void serve(Socket s) {
        try {
            BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), "ISO-8859-1"));
            OutputStream out = s.getOutputStream();
            for (String line; (line = in.readLine()) != null; ) {
                if ("HB".equals(line)) {
                    heartbeats.incrementAndGet();
                } else {
                    out.write(("ECHO:" + line + "\n").getBytes("ISO-8859-1"));
                    out.flush();
                }
            }
        } catch (Exception e) {
            // connection closed
        }
    }

    private static void daemon(Runnable r) {
        Thread t = new Thread(r);
        t.setDaemon(true);
        t.start();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.close();
    }

    @Test
    public void shortPoolLendsReturnsLimitsAndDestroys() throws Exception {
        SocketConnectionManager.init("127.0.0.1", server.getLocalPort(), 2, 1, 1, 2, null);
        SocketConnectionPool pool = SocketConnectionManager.getInstance(false).getSocketConnectionPool();
        SocketConnection a = pool.getConnection();
        assertEquals(6, a.sendData("hello\n"));
        assertEquals("ECHO:hello\n", new String(a.receiveData(11), "ISO-8859-1"));
        assertEquals(7, a.sendData("你好\n")); // sent as UTF-8, every byte kept
        assertEquals("ECHO:你好\n", new String(a.receiveData(12), "UTF-8"));
        SocketConnection b = pool.getConnection();
        assertNotNull(b);
        assertNotSame(a, b);
        assertNull("pool is at MAX_SIZE, so the caller times out", pool.getConnection());
        FutureTask<SocketConnection> waiting = new FutureTask<SocketConnection>(pool::getConnection);
        new Thread(waiting).start();
        Thread.sleep(200);
        assertTrue(pool.returnConnection(a)); // while that caller waits
        assertSame(a, waiting.get(1, TimeUnit.SECONDS));
        pool.destory();
        assertNull(pool.getConnection());
        assertFalse(a.isAlive());
    }

    @Test
    public void longPoolFromPropertiesSendsHeartbeats() throws Exception {
        Properties p = new Properties();
        p.setProperty("SERVER_HOST", "127.0.0.1");
        p.setProperty("SERVER_PORT", String.valueOf(server.getLocalPort()));
        p.setProperty("MAX_SIZE", "1");
        p.setProperty("MIN_SIZE", "1");
        p.setProperty("KEEP_ALIVE", "TRUE");
        p.setProperty("HEARTBEAT_TIME", "1");
        p.setProperty("HEARTBEAT_DATA", "HB\n");
        int before = heartbeats.get();
        SocketConnectionPool pool = new GenericSocketConnectionPoolFactory().createConnectionPool(p);
        SocketConnection conn = pool.getConnection();
        conn.sendData("x\n".getBytes("ISO-8859-1"));
        assertEquals("ECHO:x\n", new String(conn.receiveData(7), "ISO-8859-1"));
        long deadline = System.currentTimeMillis() + 3000;
        while (heartbeats.get() - before < 2 && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
        }
        pool.destory();
        assertTrue("one heartbeat at connect, one a second later", heartbeats.get() - before >= 2);
    }
}
