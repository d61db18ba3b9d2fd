package oracle.sysman.gcagent.sshclient;

import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * This class mimics java.util.concurrent.Semaphore with the additional feature of dynamically resizing
 * the allowable permits. While resizing, it takes into account <em>inuse</em> permits when sizing
 * the replacement semaphore.
 *
 */
public class ResizablePermit
{

  /**
   * Current semaphore; replaced with a new one on resize
   */
  private final AtomicReference<Semaphore> semaphoreRef;

  /**
   * Permit operations share the read lock, resize takes the write lock
   */
  private final ReentrantReadWriteLock     lock = new ReentrantReadWriteLock();

  /**
   * Shadow holding for total permits stored
   */
  private int                              totalPermits;

  /**
   * Creates a Resizable permit used as a component for Resizable ssh channel pool
   *
   * @param permits     - maximum number of permits allowed
   * @param fair        - if set to true, permits are granted to threads in FIFO order
   */
  public ResizablePermit(final int permits, final boolean fair)
  {
    totalPermits = permits;
    semaphoreRef = new AtomicReference<Semaphore>(new Semaphore(permits, fair));
  }

  /**
   * Timeout is in milliseconds.
   */
  public boolean tryAcquire(final long timeout) throws InterruptedException
  {
    // The current semaphore is read under the read lock, but the timed wait runs outside it so a
    // blocked caller does not hold up resize or other permit operations.
    final Semaphore semaphore;
    lock.readLock().lock();
    try
    {
      semaphore = semaphoreRef.get();
    }
    finally
    {
      lock.readLock().unlock();
    }
    return semaphore.tryAcquire(timeout, TimeUnit.MILLISECONDS);
  }

  public boolean tryAcquire()
  {
    lock.readLock().lock();
    try
    {
      return semaphoreRef.get().tryAcquire();
    }
    finally
    {
      lock.readLock().unlock();
    }
  }

  public void release()
  {
    lock.readLock().lock();
    try
    {
      // A permit taken before a resize is returned to the new semaphore, which is why resize
      // subtracts in-use permits from the new size.
      semaphoreRef.get().release();
    }
    finally
    {
      lock.readLock().unlock();
    }
  }

  public int availablePermits()
  {
    lock.readLock().lock();
    try
    {
      return semaphoreRef.get().availablePermits();
    }
    finally
    {
      lock.readLock().unlock();
    }
  }

  public int totalPermits()
  {
    // Read without the lock, so a concurrent resize may not be visible yet.
    return (totalPermits);
  }

  /**
   * A caller blocked in tryAcquire(timeout) on the old semaphore keeps waiting on it and is not
   * woken by the resize.
   */
  public void resize(final int newPermitCount)
  {
    lock.writeLock().lock();
    try
    {
      final Semaphore existingSemaphore = semaphoreRef.get();
      // In-use count inferred from the old semaphore, e.g. total 10 with 3 available means 7 used.
      // The old semaphore is drained, so a caller still waiting on it cannot take a permit that
      // the new semaphore does not count.
      final int used = (totalPermits - existingSemaphore.drainPermits());
      // Shrinking below usage gives a negative balance, e.g. new size 5 with 7 used gives -2, so
      // no acquire succeeds until two releases occur.
      final int balance = newPermitCount - used;
      
      // Fairness carries over from the replaced semaphore.
      final Semaphore newSemaphore = new Semaphore(balance, existingSemaphore.isFair());
      semaphoreRef.set(newSemaphore);
      totalPermits = newPermitCount;
    }
    finally
    {
      lock.writeLock().unlock();
    }
  }

}
