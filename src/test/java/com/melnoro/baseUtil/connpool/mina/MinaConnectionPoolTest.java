/*
 * Tests the MINA connection pool against an in-process TCP server that speaks a 4-byte-head
 * protocol. startServer binds a loopback socket on a free port and runs a daemon accept loop, and
 * each accepted connection gets its own daemon thread running serve. serve records every heartbeat
 * head in the static heartbeats queue and registers its output stream in clients, so a test can
 * push bytes to the pool's client unprompted. The short-pool test checks an echo round trip and
 * the one-connection limit. The long-pool test checks heartbeats in both directions and recovery
 * after a bad head, and it clears the shared static state first.
 */
package com.melnoro.baseUtil.connpool.mina;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class MinaConnectionPoolTest {

    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static ServerSocket server;
    /**
     * Heartbeat heads seen by the server from all connections, in arrival order; the state is
     * static and so survives from one test to the next.
     */
    private static final BlockingQueue<String> heartbeats = new LinkedBlockingQueue<String>();
    /**
     * Output streams of the accepted connections; every write to one is made while synchronized on
     * that stream, so bytes a test injects do not interleave with the server's own replies.
     */
    private static final List<OutputStream> clients = new CopyOnWriteArrayList<OutputStream>();

    /** 4-byte-head server on 127.0.0.1: records HBRQ/HBRS heads and answers HBRQ with HBRS, echoes packets as "ECHO:" + body. */
    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which the tests read back with getLocalPort;
        // the socket listens only on loopback with a backlog of 50.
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
                        // accept throws once stopServer closes the socket, which ends the accept
                        // loop.
                        return;
                    }
                }
            }
        });
    }

    private static void serve(Socket s) {
        try {
            DataInputStream in = new DataInputStream(s.getInputStream());
            OutputStream out = s.getOutputStream();
            clients.add(out);
            byte[] head = new byte[4];
            while (true) {
                // readFully blocks until all four head bytes have arrived and throws when the peer
                // closes, which leaves serve through the catch.
                in.readFully(head);
                String h = new String(head, UTF8);
                // The heartbeat response is the default reply, so an HBRQ head falls through and
                // is answered with HBRS.
                byte[] reply = "HBRS".getBytes(UTF8);
                if (h.startsWith("HB")) {
                    heartbeats.add(h);
                    // An HBRS from the client is recorded but gets no reply.
                    if (h.equals("HBRS")) {
                        continue;
                    }
                } else {
                    // Any other head is read as a decimal body length, so "0009" makes readFully
                    // wait for nine body bytes; a non-numeric head makes parseInt throw, and serve
                    // stops answering on that connection.
                    byte[] body = new byte[Integer.parseInt(h)];
                    in.readFully(body);
                    // The echo is framed by MsgPack with a 4-byte head, the same framing the
                    // tests' client writes use.
                    reply = new MsgPack(4, "ECHO:" + new String(body, UTF8)).getMsgBytes(UTF8);
                }
                // Locks the same stream monitor that the heartbeat test takes before injecting its
                // own bytes.
                synchronized (out) {
                    out.write(reply);
                    out.flush();
                }
            }
        } catch (Exception e) {
            // connection closed
        }
    }

    /**
     * Daemon threads do not keep the JVM alive once the tests finish, even though serve loops
     * until its connection closes.
     */
    private static void daemon(Runnable r) {
        Thread t = new Thread(r);
        t.setDaemon(true);
        t.start();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.close();
    }

    /** Test protocol: 4-digit length head; "HBRQ"/"HBRS" are the heartbeat request/response. */
    static class EchoProtocol implements IMsgProtocol {
        /**
         * Bodies the pool hands to onReceived, as UTF-8 strings; the tests poll with a timeout
         * because delivery happens on another thread.
         */
        final BlockingQueue<String> received = new LinkedBlockingQueue<String>();

        public String getCharset() {
            return "UTF-8";
        }

        public int getHeartbeatSize() {
            // Four bytes matches the width of both HBRQ and HBRS.
            return 4;
        }

        public byte[] getReqHeartbeat() {
            return "HBRQ".getBytes(UTF8);
        }

        public byte[] getResHeartbeat() {
            return "HBRS".getBytes(UTF8);
        }

        public boolean isReqHeartbeat(byte[] data) {
            return Arrays.equals(getReqHeartbeat(), data);
        }

        public boolean isResHeartbeat(byte[] data) {
            return Arrays.equals(getResHeartbeat(), data);
        }

        public MsgPack createMsgPack() {
            return new MsgPack();
        }

        public void onReceived(MsgPack msgPack) {
            // The decoded body arrives as a byte array and is turned back into text with UTF-8.
            received.add(new String((byte[]) msgPack.getMsgObject(), UTF8));
        }
    }

    @Test
    public void shortPoolExchangesPacketsAndLimitsConnections() throws Exception {
        EchoProtocol protocol = new EchoProtocol();
        MinaConnectionManager.init("127.0.0.1", server.getLocalPort(), 1, 1, 1, 3, 0);
        MinaConnectionPool pool = MinaConnectionManager.getInstance(false, protocol).getSocketConnectionPool();
        MinaSocketClient client = pool.getConnection();
        assertTrue(client.isAlive());
        client.write(new MsgPack(4, "你好 mina"));
        assertEquals("ECHO:你好 mina", protocol.received.poll(3, TimeUnit.SECONDS));
        assertNull("pool is at MAX_SIZE, so the caller times out", pool.getConnection());
        // Handing the client back frees the single slot, so the next getConnection returns the
        // same instance.
        assertTrue(pool.returnConnection(client));
        assertSame(client, pool.getConnection());
        // After destory the pool hands out nothing and the client it gave out is no longer alive.
        pool.destory();
        assertNull(pool.getConnection());
        assertFalse(client.isAlive());
    }

    @Test
    public void longPoolSendsAndAnswersHeartbeats() throws Exception {
        // Static server state is cleared so the entries and streams left by the other test cannot
        // satisfy these assertions.
        heartbeats.clear();
        clients.clear();
        MinaConnectionManager.init("127.0.0.1", server.getLocalPort(), 1, 1, 1, 3, 1);
        EchoProtocol protocol = new EchoProtocol();
        MinaConnectionPool pool = MinaConnectionManager.getInstance(true, protocol).getSocketConnectionPool();
        try {
            // idle for a second: the client sends its heartbeat request, the server answers HBRS
            assertEquals("HBRQ", heartbeats.poll(4, TimeUnit.SECONDS));
            // the answer is taken as a heartbeat, so the next packet still decodes
            MinaSocketClient client = pool.getConnection();
            client.write(new MsgPack(4, "after heartbeat"));
            assertEquals("ECHO:after heartbeat", protocol.received.poll(3, TimeUnit.SECONDS));
            // a heartbeat request from the server is answered with the response packet
            OutputStream out = clients.get(0);
            // clients.get(0) is the pool's connection because clients was emptied before this pool
            // connected.
            synchronized (out) {
                out.write("HBRQ".getBytes(UTF8));
                out.flush();
            }
            String answer;
            // The client may send more HBRQ heads while the test waits, so those are skipped until
            // the server records the HBRS answer.
            do {
                answer = heartbeats.poll(3, TimeUnit.SECONDS);
            } while ("HBRQ".equals(answer));
            assertEquals("HBRS", answer);
            // a head that gives no body length is dropped, and the next packet still decodes
            synchronized (out) {
                out.write("ABCD".getBytes(UTF8));
                out.flush();
            }
            // The pause gives the client time to read and drop the bad head before the next packet
            // is written.
            Thread.sleep(300);
            client.write(new MsgPack(4, "after a bad head"));
            assertEquals("ECHO:after a bad head", protocol.received.poll(3, TimeUnit.SECONDS));
        } finally {
            pool.destory();
        }
    }
}
