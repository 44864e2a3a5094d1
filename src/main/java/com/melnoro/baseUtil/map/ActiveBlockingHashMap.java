package com.melnoro.baseUtil.map;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.TimeUnit;

/**
 * 工作状态的BlockingMap：每个key一个ObjectLatch，take在latch上等待。
 * clear()放行所有等待者（得到null）。
 */
public class ActiveBlockingHashMap<K, V> extends AbstractMap<K, V> implements BlockingMap<K, V> {

    private final ConcurrentMap<Object, ObjectLatch<V>> latches = new ConcurrentHashMap<Object, ObjectLatch<V>>();

    private ObjectLatch<V> latch(Object key) {
        ObjectLatch<V> latch = latches.get(key);
        if (latch == null) {
            ObjectLatch<V> created = new ObjectLatch<V>();
            latch = latches.putIfAbsent(key, created);
            if (latch == null) {
                latch = created;
            }
        }
        return latch;
    }

    @Override
    public boolean isKeyAvailable(K key) {
        ObjectLatch<V> latch = latches.get(key);
        return latch != null && latch.isAvailable();
    }

    @Override
    public boolean containsKey(Object key) {
        ObjectLatch<V> latch = latches.get(key);
        return latch != null && latch.isAvailable();
    }

    @Override
    public V get(Object key) {
        ObjectLatch<V> latch = latches.get(key);
        return latch != null && latch.isAvailable() ? valueOf(latch) : null;
    }

    /** 已放行的latch的值（不等待） */
    private static <V> V valueOf(ObjectLatch<V> latch) {
        try {
            return latch.getImmediately();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return null;
        }
    }

    /** 放入值，放行等待该key的take；已有值时覆盖并返回旧值 */
    @Override
    public synchronized V put(K key, V value) {
        ObjectLatch<V> latch = latch(key);
        if (!latch.isAvailable()) {
            latch.set(value);
            return null;
        }
        ObjectLatch<V> replaced = new ObjectLatch<V>();
        replaced.set(value);
        latches.put(key, replaced);
        return valueOf(latch);
    }

    @Override
    public synchronized V offer(K key, V value) {
        return latch(key).set(value);
    }

    @Override
    public V offer(K key, V value, long timeout, TimeUnit unit) {
        return offer(key, value);
    }

    @Override
    public V take(Object key) throws InterruptedException {
        ObjectLatch<V> latch = latch(key);
        V value = latch.get();
        latches.remove(key, latch);
        return value;
    }

    @Override
    public V take(Object key, long timeout, TimeUnit unit) throws InterruptedException {
        ObjectLatch<V> latch = latch(key);
        V value = latch.get(timeout, unit);
        if (latch.isAvailable()) {
            latches.remove(key, latch);
        }
        return value;
    }

    @Override
    public synchronized V remove(Object key) {
        ObjectLatch<V> latch = latches.get(key);
        if (latch == null || !latch.isAvailable()) {
            return null;
        }
        latches.remove(key, latch);
        return valueOf(latch);
    }

    @Override
    public synchronized void clear() {
        for (ObjectLatch<V> latch : latches.values()) {
            latch.set(null);
        }
        latches.clear();
    }

    /** 已有值的项的快照 */
    @Override
    @SuppressWarnings("unchecked")
    public Set<Map.Entry<K, V>> entrySet() {
        Map<K, V> snapshot = new HashMap<K, V>();
        for (Map.Entry<Object, ObjectLatch<V>> e : latches.entrySet()) {
            if (e.getValue().isAvailable()) {
                snapshot.put((K) e.getKey(), valueOf(e.getValue()));
            }
        }
        return Collections.unmodifiableMap(snapshot).entrySet();
    }
}
