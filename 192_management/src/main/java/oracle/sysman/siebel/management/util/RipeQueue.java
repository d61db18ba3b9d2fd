package oracle.sysman.siebel.management.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.TimerTask;
import java.util.TreeSet;
import java.util.prefs.Preferences;

import oracle.sysman.emSDK.util.logging.Logger;

/**
 * <code>RipeQueue</code> implements a task which asynchronously processes all objects
 * (instances of <code>AbstractRipe</code>) entered to it through the <code>enqueue</code>
 * method.
 */
public class RipeQueue implements Runnable {

    /**
     * The processing loop treats the first element as the one with the earliest ripe time, so it
     * stops at the first entry that is not yet ripe.
     */
    private TreeSet ripeOrder = new TreeSet();

    private Task task = null;

    /**
     * Used when the preference is absent: 29000 ms is 29 seconds.
     */
    private static final long defaultPeriod = 29000L;

    public static final String PROCESSING_PERIOD = "RipeProcessingPeriod";

    public static final Logger log = Logger.getLogger(RipeQueue.class.getName());

    /**
     * Starts to handle <code>RipeQueue</code>. A running processing task is stopped first.
     * @param period the processing period in milliseconds. A value of 0 means the period
     * configured in the system preferences, by default 29 seconds.
     */
    public void start(long period) {

        if (task != null) {
            stop();
        }

        // A period of 0 reads the preference instead, so the same value serves as both the initial
        // delay and the rate.
        if (period == 0L) {
            period = getPeriod();
        }

        log.config("RipeQueue", new Object[]{"start", "period=" + period});

        // The timer runs the inner Task, not this Runnable. The first run comes one full period
        // after start.
        Environment.getTimer().scheduleAtFixedRate( task = new Task(), period, period);

    }

    /**
     * Stops the <code>RipeQueue</code> from delivering <i>ripe</i> objects to their
     * asynchronous recipients. Objects passed to <code>enqueue</code> are nonetheless
     * still added to the <code>ripeOrder</code>.
     */
    public void stop() {

        if (task != null) {
            task.cancel();
            task = null;
            log.config("RipeQueue", new Object[]{"stop", "stopped"});
        }
    }

    /**
     * Enqueues the <code>AbstractRipe</code>.
     */
    public synchronized void enqueue(AbstractRipe ripe) {
        // The ripe is told it is enqueued before it joins the set. The re-insert in processRipe
        // repeats the same pair of calls.
        ripe.enqueue();
        ripeOrder.add(ripe);
    }

    protected long getPeriod() {
        return Preferences.systemRoot().getLong(PROCESSING_PERIOD, defaultPeriod);
    }

    /**
     * Forwards to <code>processRipe()</code>.
     * @see #processRipe()
     */
    @Override
    public void run() {
        processRipe();
    }

    /**
     * Implements the logic of the processing. First, the ordered set is traversed in order
     * to collect and remove all <i>ripe</i> AbstractRipe objects. This part is synchronized.
     * Second, without synchronization, the ripeAction of all collected <i>ripe</i>
     * instances is executed. Instances enqueued during this second part wait for the next run.
     */
    public void processRipe() {

        ArrayList riped = new ArrayList(); // holds the ripe entries
        long now = System.currentTimeMillis();

        synchronized (this) {

            // ripeTime starts at now, so the loop always looks at the first element when the set
            // is not empty.
            for (long ripeTime = now; ripeTime <= now && ripeOrder.size() > 0;) {

                AbstractRipe ripe = (AbstractRipe) ripeOrder.first();

                ripeTime = ripe.getRipeTime();

                // not time yet for this element -- stop here
                if (ripeTime > now) {
                    break;
                }
                // delete from beginning of TreeSet
                ripeOrder.remove(ripe);

                // An entry whose ripe time moved past now is put back for a later run and is not
                // acted on now.
                if (ripe.dequeue() || ripe.getRipeTime() <= now) {
                    riped.add(ripe);
                } else {
                    ripe.enqueue();
                    ripeOrder.add(ripe);
                }
            } // loop processing task objects
        } // end synchronized

        // process outside of synchronized block
        // don't let exceptions disturb worker thread
        for (Iterator i = riped.iterator(); i.hasNext();) {
            AbstractRipe ripe = (AbstractRipe) i.next();
            // Throwable is caught so one failing action does not stop the remaining collected
            // actions.
            try {
                ripe.ripeAction();
            } catch (Throwable e) {
                log.warning("RipeQueue", new Object[]{"processRipe", Intl.getCMSString("CMS_UTIL_EXCEPTION", ripe), e});
            }
        }
        riped.clear();

    } // end processRipe


    /**
     * A timer task which will execute the processRipe method when scheduled.
     */
    private class Task extends TimerTask {

        /**
         * True while this task is inside processRipe. A run that finds it set returns at once, so
         * runs never overlap.
         */
        private boolean in = false;

        /**
         * Synchronized state setter. Sets the state to <i>in</i> if it was <i>out</i>
         * (will return <code>true</code>), otherwise returns <code>false</code>.
         */
        private synchronized boolean goIn() {
            if (in) {
                return false;
            } else {
                in = true;
                return true;
            }
        }

        /**
         * Synchronized state setter. Sets the state to <i>out</i>.
         */
        private synchronized void goOut() {
            in = false;
        }

        @Override
        public void run() {
            // goIn, if other instance is running, just return
            if (goIn()) {
                try {
                    processRipe();
                } finally {
                    // In finally so an exception from processRipe cannot leave the task marked
                    // busy for every later run.
                    goOut(); // release busy state on execution within task
                }
            }
        }
    }
}
