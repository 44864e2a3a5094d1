package com.melnoro.baseUtil.map;

import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 可按key阻塞等待的Map：take(key)一直等到该key被放入值，然后取走（删除）该值
 */
public interface BlockingMap<K, V> extends Map<K, V> {

    /** 该key已有值 */
    boolean isKeyAvailable(K key);

    /** 等待key有值后取走 */
    V take(Object key) throws InterruptedException;

    /** 最多等待timeout，超时返回null */
    V take(Object key, long timeout, TimeUnit unit) throws InterruptedException;

    /** key尚无值时放入并返回null，已有值时不覆盖并返回已有值 */
    V offer(K key, V value) throws InterruptedException;

    V offer(K key, V value, long timeout, TimeUnit unit) throws InterruptedException;
}
