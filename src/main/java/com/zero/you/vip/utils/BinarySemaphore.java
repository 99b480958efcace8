/*
 * Makes acquire wait until the flag is clear and then set it; release clears it and wakes all
 * waiters so they check again.
 */
package com.zero.you.vip.utils;

public class BinarySemaphore {

    private boolean locked = false;

    public synchronized void acquire() throws InterruptedException {
        while (locked){
            wait();
        }
        locked = true;
    }

    public synchronized void release(){
        locked = false;
        notifyAll();
    }
}
