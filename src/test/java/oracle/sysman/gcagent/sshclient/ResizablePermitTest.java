package oracle.sysman.gcagent.sshclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class ResizablePermitTest {

    @Test
    public void permitsInUseSurviveGrowingThePool() throws Exception {
        ResizablePermit p = new ResizablePermit(2, true);
        assertTrue(p.tryAcquire());
        assertTrue(p.tryAcquire(10));
        assertFalse(p.tryAcquire(10));
        p.resize(3);
        assertEquals(3, p.totalPermits());
        assertEquals(1, p.availablePermits());
        assertTrue(p.tryAcquire());
        assertFalse(p.tryAcquire());
        p.release();
        p.release();
        p.release();
        assertEquals(3, p.availablePermits());
    }

    @Test
    public void shrinkingBelowUsageBlocksUntilEnoughReleases() {
        ResizablePermit p = new ResizablePermit(4, false);
        for (int i = 0; i < 3; i++) {
            assertTrue(p.tryAcquire());
        }
        p.resize(1);
        assertEquals(-2, p.availablePermits());
        p.release();
        p.release();
        assertFalse(p.tryAcquire());
        p.release();
        assertTrue(p.tryAcquire());
    }

    @Test
    public void resizeDoesNotWaitForABlockedAcquire() throws Exception {
        final ResizablePermit p = new ResizablePermit(1, false);
        assertTrue(p.tryAcquire());
        Thread waiter = new Thread(() -> {
            try {
                p.tryAcquire(3000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        waiter.start();
        while (waiter.getState() != Thread.State.TIMED_WAITING) {
            Thread.sleep(10);
        }
        long start = System.nanoTime();
        p.resize(2);
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);
        assertTrue("resize took " + tookMs + " ms", tookMs < 1000);
        assertTrue(p.tryAcquire());
        waiter.join();
    }
}
