package com.melnoro.baseUtil.map;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * 清空后的BlockingMap：始终为空，放入的值被丢弃，take立即返回null
 */
public class PassiveHashMap<K, V> extends AbstractMap<K, V> implements BlockingMap<K, V> {

    @SuppressWarnings("rawtypes")
    private static final PassiveHashMap INSTANCE = new PassiveHashMap();

    @SuppressWarnings("unchecked")
    public static <K, V> PassiveHashMap<K, V> getInstance() {
        return (PassiveHashMap<K, V>) INSTANCE;
    }

    private PassiveHashMap() {
    }

    @Override
    public boolean isKeyAvailable(K key) {
        return false;
    }

    @Override
    public V put(K key, V value) {
        return null;
    }

    @Override
    public V take(Object key) {
        return null;
    }

    @Override
    public V take(Object key, long timeout, TimeUnit unit) {
        return null;
    }

    @Override
    public V offer(K key, V value) {
        return null;
    }

    @Override
    public V offer(K key, V value, long timeout, TimeUnit unit) {
        return null;
    }

    @Override
    public Set<Entry<K, V>> entrySet() {
        return Collections.emptySet();
    }
}
