/*
 * Wraps a swappable BlockingMap delegate, and every map and blocking operation forwards to
 * whatever the volatile state field currently holds. The delegate starts as an
 * ActiveBlockingHashMap. On the first clear() it is replaced by the shared PassiveHashMap instance
 * and is never set back, so every later call, including further clears, reaches that instance.
 */
package com.melnoro.baseUtil.map;

import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 实现了 BlockingMap 接口。
 * 初始状态是 ActiveBlockingHashMap
 * 当 clear() 调用之后，状态变成 PassiveHashMap
 */
public class BlockingHashMap<K, V> implements BlockingMap<K, V> {

    /**
     * Only the first clear() sets this. getAndSet lets exactly one caller perform the swap, even
     * when several threads clear at once.
     */
    private final AtomicBoolean cleared = new AtomicBoolean(false);
    /**
     * volatile so that a thread calling any method after the swap sees the new delegate rather
     * than a cached active one.
     */
    private volatile BlockingMap<K, V> state = new ActiveBlockingHashMap<K, V>();

    @Override
    public boolean isKeyAvailable(K key) {
        return state.isKeyAvailable(key);
    }

    @Override
    public boolean containsKey(Object key) {
        return state.containsKey(key);
    }

    @Override
    public V get(Object key) {
        return state.get(key);
    }

    @Override
    public V put(K key, V value) {
        return state.put(key, value);
    }

    @Override
    public V remove(Object key) {
        return state.remove(key);
    }

    @Override
    public V offer(K key, V value) throws InterruptedException {
        return state.offer(key, value);
    }

    @Override
    public V take(Object key) throws InterruptedException {
        return state.take(key);
    }

    @Override
    public V offer(K key, V value, long time, TimeUnit unit) throws InterruptedException {
        return state.offer(key, value, time, unit);
    }

    @Override
    public V take(Object key, long timeout, TimeUnit unit) throws InterruptedException {
        return state.take(key, timeout, unit);
    }

    @Override
    public void clear() {
        if (!this.cleared.getAndSet(true)) {
            // The old delegate is captured and the swap happens before it is cleared, so calls
            // arriving during the clear already reach the passive instance instead of the map
            // being emptied.
            BlockingMap<K, V> state = this.state;
            this.state = PassiveHashMap.<K, V>getInstance();
            state.clear();
        } else {
            this.state.clear();
        }
    }

    @Override
    public boolean containsValue(Object value) {
        return state.containsValue(value);
    }

    @Override
    public boolean isEmpty() {
        return state.isEmpty();
    }

    @Override
    public int size() {
        return state.size();
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        return state.entrySet();
    }

    @Override
    public Set<K> keySet() {
        return state.keySet();
    }

    @Override
    public Collection<V> values() {
        return state.values();
    }

    @Override
    public void putAll(Map<? extends K, ? extends V> t) {
        state.putAll(t);
    }

}
