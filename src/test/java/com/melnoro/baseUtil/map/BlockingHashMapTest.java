/*
 * Tests BlockingHashMap, whose take waits for a key until another thread offers it. takeLater runs
 * take on a cached thread pool and returns a Future, so the test thread can offer a value and then
 * check what the waiter received. The @After method shuts the pool down with shutdownNow, which
 * interrupts any taker still blocked.
 */
package com.melnoro.baseUtil.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;

public class BlockingHashMapTest {

    /**
     * JUnit builds a new instance for each test, so each test gets its own executor.
     */
    private final ExecutorService pool = Executors.newCachedThreadPool();

    @After
    public void stop() {
        pool.shutdownNow();
    }

    private Future<String> takeLater(final BlockingHashMap<String, String> map, final String key) {
        return pool.submit(new Callable<String>() {
            public String call() throws Exception {
                return map.take(key);
            }
        });
    }

    @Test
    public void takeWaitsForTheKeyFromAnotherThread() throws Exception {
        BlockingHashMap<String, String> map = new BlockingHashMap<String, String>();
        Future<String> reply = takeLater(map, "req-1");
        // The sleep gives the taker time to start waiting, so isDone being false shows that take
        // actually blocks.
        Thread.sleep(100);
        assertFalse(reply.isDone());
        assertNull(map.offer("req-1", "answer"));
        assertEquals("answer", reply.get(2, TimeUnit.SECONDS));
        assertFalse("take removes the value", map.containsKey("req-1"));

        assertNull(map.offer("k", "first"));
        // offer keeps the value already there and returns it, while put replaces it and returns
        // the old one.
        assertEquals("offer keeps the first value", "first", map.offer("k", "second"));
        assertEquals("put replaces it", "first", map.put("k", "third"));
        assertEquals("third", map.get("k"));
        assertNull("timed take gives up", map.take("missing", 50, TimeUnit.MILLISECONDS));
    }

    @Test
    public void clearReleasesWaitersAndTurnsPassive() throws Exception {
        BlockingHashMap<String, String> map = new BlockingHashMap<String, String>();
        map.put("a", "1");
        Future<String> waiter = takeLater(map, "b");
        Thread.sleep(100);
        // clear wakes the blocked taker with null; afterwards put stores nothing and take returns
        // null at once, as the following asserts show.
        map.clear();
        assertNull(waiter.get(2, TimeUnit.SECONDS));
        map.put("c", "3");
        assertTrue(map.isEmpty());
        assertNull("no longer blocks", map.take("c"));
    }
}
