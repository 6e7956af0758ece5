/*
 * A TrackStore backend that holds a raw HashMap and the read lock of a ReentrantReadWriteLock
 * created in its constructor.
 */
package com.welvelix.common.track.handler;

import java.util.HashMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class LockedMapHolder implements TrackStore.Backend {
    public final Lock readLock;
    public final HashMap map;

    public LockedMapHolder() {
        ReadWriteLock readWriteLock = new ReentrantReadWriteLock();
        this.readLock = readWriteLock.readLock();
        readWriteLock.writeLock();
        this.map = new HashMap();
    }
}
