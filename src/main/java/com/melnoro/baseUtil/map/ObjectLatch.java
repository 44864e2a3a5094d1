/*
 * Hands one value from a setting thread to any number of getting threads. The first set() stores
 * the value and opens a one-count latch, and getters wait on that latch before reading. Later
 * set() calls leave the stored value untouched and return it.
 */
package com.melnoro.baseUtil.map;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * ObjectLatch<R>，在不同线程间传递一个泛型为R的对象。
 * 过程：
 * 线程1调用latch.set(object)方法填充数据，并将latch内的count递减，触发latch的countDown()方法。
 * 线程2通过get方法，获得数据
 */
class ObjectLatch<R> {

    private volatile R object = null;
    private final CountDownLatch latch = new CountDownLatch(1);
    private final ReadWriteLock setLock = new ReentrantReadWriteLock();

    public boolean isAvailable() {
        setLock.readLock().lock();
        try {
            return latch.getCount() == 0;
        } finally {
            setLock.readLock().unlock();
        }
    }

    public R set(R object) {
        setLock.writeLock().lock();
        try {
            // The write lock makes the check and the store one step. ReentrantReadWriteLock lets
            // the write-lock holder also take the read lock inside isAvailable().
            if (!this.isAvailable()) {
                this.object = object;
                this.latch.countDown();
                return null;
            } else {
                return this.object;
            }
        } finally {
            setLock.writeLock().unlock();
        }
    }

    public R getImmediately() throws InterruptedException {
        // A negative timeout makes await return at once, true only if the latch is already open,
        // so this never blocks.
        if (this.latch.await(Integer.MIN_VALUE, TimeUnit.NANOSECONDS)) {
            return this.object;
        } else {
            return null;
        }
    }

    public R get() throws InterruptedException {
        this.latch.await(Integer.MAX_VALUE, TimeUnit.DAYS);
        return this.object;
    }

    public R get(long timeout, TimeUnit unit) throws InterruptedException {
        // The await result is ignored, so a timeout cannot be told apart from a stored null.
        this.latch.await(timeout, unit);
        return this.object;
    }
}
