package oracle.sysman.emmos.mos.test.fwk.foundation.cache;

import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import oracle.mos.fwk.foundation.cache.CacheStatus;
import oracle.mos.fwk.foundation.cache.CacheUnavailableException;
import oracle.sysman.emmos.mos.fwk.foundation.cache.MosKmCache;

import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Every test shares one static MosKmCache instance, so state written by one test (entries, lock
 * status, cache status) is visible to the others.
 */
public class QAMosJocCache {

	private static MosKmCache cache;
	
	private static final String cacheName1 = "basic.test.cache.1";
	private static final String cacheName2 = "basic.test.cache.2";
	
	@BeforeClass
	public static void init() throws Exception{
		cache = MosKmCache.instance();
	}


	/**
	 * this tests only put/get/clear of jcache
	 * @throws Exception
	 */
	@Test
    public void testBasicOperations() throws Exception {
		String key1 = "k1";
		String value1 = "v1";
		cache.put(cacheName1, key1, value1);
		
		
		String key2 = "k2";
		String value2 = "v2";
		cache.put(cacheName2, key2, value2);
		
		
		// retrieve data from cache, and validate
		String valueRead1 = (String) cache.get(cacheName1, key1);
		String valueRead2 = (String) cache.get(cacheName2, key2);
		
		Assert.assertEquals(value1, valueRead1);
		Assert.assertEquals(value2, valueRead2);

		// get only if the cache name is right, aka other cache specific data
		valueRead1 = (String) cache.get(cacheName2, key1);
		// Entries are scoped by cache name: the key written under cacheName1 must not be found
		// under cacheName2.
		Assert.assertEquals(null, valueRead1);
		
		
		// check if data gets over written properly in jcache
		value1 = "v11";
		cache.put(cacheName1, key1, value1);
		valueRead1 = (String) cache.get(cacheName1, key1);
		Assert.assertEquals(value1, valueRead1);
		
		
		// test clearing the cache
		cache.clear(cacheName1);
		valueRead1 = (String) cache.get(cacheName1, key1);
		// After clear, a previously stored key must read back as null.
		Assert.assertEquals(null, valueRead1);
	}
	
	/**
	 * this tests basic lock/unlock locks
	 * @throws Exception
	 */
	@Test
	public void testLocking1() throws Exception {
		final String cache = "mos.km.documents";
		
		boolean locked = false;
		
		// aquire write lock
		locked = QAMosJocCache.cache.lock(cache, "write", 5L);
		// The lock is acquired with a 5L argument on the real "mos.km.documents" cache, so it must
		// be released at the end or later tests on that cache may block.
		Assert.assertEquals(true, locked);
		
		// create a thread, try unlocking from that other thread
		Runnable r1 =  new Runnable() {
			@Override
			public void run() {
				boolean unlocked = QAMosJocCache.cache.unlock(cache, "write");
				// A lock held by one thread must not be releasable by another thread, so unlock
				// from the worker has to return false.
				Assert.assertEquals(false, unlocked);
			}
		};
		
		// this submits the unlocking thread, and waits for it to finish
		ExecutorService executor = Executors.newSingleThreadExecutor();
        // An assertion failure inside the worker surfaces here as an ExecutionException from
        // f.get().
        Future f = executor.submit(r1);
        executor.shutdown();
		try{
        	f.get(); // just wait for the thread
        } finally{
        	// then release the lock in this thread
        	boolean unlocked = QAMosJocCache.cache.unlock(cache, "write");
        	// The finally block releases the lock even if the worker check fails, and only the
        	// owning thread may unlock it.
        	Assert.assertEquals(true, unlocked);
        }
		
	}

	class LockThread implements Runnable {
		String lockType = "";
		public LockThread(String lockType){
			this.lockType = lockType;
		}
		public void run() {

			// aquire lock
			boolean locked = false;
			try {
				// Blocks until the lock is granted. A checked CacheUnavailableException is wrapped
				// so it can be thrown from run().
				locked = QAMosJocCache.cache.lock("mos.km.documents", this.lockType);
			} catch (CacheUnavailableException e) {
				throw new RuntimeException(e);
			}
			Assert.assertEquals(true, locked);

			// unlock
			boolean unlocked = false;
			unlocked = QAMosJocCache.cache.unlock("mos.km.documents", this.lockType);
			Assert.assertEquals(true, unlocked);

		}
	}

	@Test
	public void testLocking2() throws Exception {
		
		// aquire and release read lock
		Runnable r1 = new QAMosJocCache.LockThread("read");
		
		// aquire and release read lock, can still aquire this when it holds a read lock
		Runnable r2 = new QAMosJocCache.LockThread("read");
		
		// Two concurrent read locks must both succeed. The executor is shut down after both tasks
		// are submitted, so its threads end once the tasks finish.
		ExecutorService executor = Executors.newFixedThreadPool(2);
        Future f1 = executor.submit(r1);
        Future f2 = executor.submit(r2);
        executor.shutdown();
		
        f1.get(); // just wait for the thread
        f2.get(); // just wait for the thread
        
	}
	
	@Test
	public void testLocking3() throws Exception {
		
		// aquire and release read lock
		Runnable r1 = new QAMosJocCache.LockThread("read");
		
		// aquire and release write lock
		Runnable r2 = new QAMosJocCache.LockThread("write");
		
		// The read and write tasks may run in either order; each releases its lock before ending,
		// so both finish unless one of them blocks.
		ExecutorService executor = Executors.newFixedThreadPool(2);
        Future f1 = executor.submit(r1);
        Future f2 = executor.submit(r2);
        executor.shutdown();
		
        f1.get(); // just wait for the thread
        f2.get(); // just wait for the thread
        
	}
	
	
	@Test
	public void testCacheStatus() throws Exception {
		final String cache = "mos.km.documents";
		CacheStatus cacheStatus = QAMosJocCache.cache.getCacheStatus(cache);	
		
		Assert.assertEquals(cache, cacheStatus.getCacheName());
		Date date = new Date();
		cacheStatus.setFirstLoadedTime(date);
		// The status is written back explicitly; the check below reads it fresh from the cache
		// rather than reusing the local object.
		QAMosJocCache.cache.setCacheStatus(cacheStatus);
		
		cacheStatus = QAMosJocCache.cache.getCacheStatus(cache);
		Assert.assertEquals(date, cacheStatus.getFirstLoadedTime());	
	}
}
