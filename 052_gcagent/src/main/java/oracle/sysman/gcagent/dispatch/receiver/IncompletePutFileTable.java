package oracle.sysman.gcagent.dispatch.receiver;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeMap;

import oracle.sysman.emSDK.agent.config.Config;
import oracle.sysman.emSDK.agent.config.ConfigProperty;
import oracle.sysman.emSDK.agent.logging.Logger;
import oracle.sysman.emSDK.diagkit.ColTypes;
import oracle.sysman.gcagent.common.ScheduleUtils;
import oracle.sysman.gcagent.metadata.FetchWriter;
import oracle.sysman.gcagent.metadata.MetricColDefn;
import oracle.sysman.gcagent.metadata.MetricProjection;
import oracle.sysman.gcagent.state.StateMgr;
import oracle.sysman.gcagent.util.logging.LoggingManager;

public class IncompletePutFileTable extends TreeMap<PutFileName, ResumablePutFileEntry>
{
    /**
     * Finer-grained put file entry object that can expire, or be serialized to our state table.
     *
     */
    public class CachedPutFileEntry extends ResumablePutFileEntry
    {
        /**
         * Create cached entry with a given expiration period.
         *
         * @param fileName
         *            file name
         * @param blockSize
         *            block size to use, specified by user
         * @param fullChecksum
         *            full checksum to use
         * @param expiry
         *            expiration interval, in milliseconds. If less than 1, no expiration is scheduled
         * @param isDirty
         *            if true, the entry is marked as needing serialization of its state
         */
        public CachedPutFileEntry(PutFileName fileName, String owner, int blockSize, long fullChecksum, int expiry, boolean isDirty)
        {
            // ResumablePutFileEntry's constructor takes an expiration time, not interval. We compute the
            // former ourselves from 'expiry' interval parameter.
            super(fileName, blockSize, fullChecksum, expiry <= 0 ? expiry : System.currentTimeMillis() + expiry);

            setOwner(owner);
            m_dirty = isDirty;

            if (willExpire()) {
                s_log.debug("Desired expiration at " + ScheduleUtils.getDateTimeComponent(new Date(getExpirationTime())));
            }
            else {
                s_log.debug("No expiration specified");
            }
        }

        /**
         * Create cached entry with the given expiration interval, using the configured default block size.
         *
         * @param fileName
         * @param fullChecksum
         * @param expiry
         * @param isDirty
         */
        public CachedPutFileEntry(PutFileName fileName, String owner, long fullChecksum, int expiry, boolean isDirty)
        {
            this(fileName, owner, ResumablePutFileReceiver.getInstance().getDefaultBlockSize(), fullChecksum,
                    expiry, isDirty);
        }

        public CachedPutFileEntry(PutFileName fileName, String owner, long fullChecksum, boolean isDirty)
        {
            this(fileName, owner, ResumablePutFileReceiver.getInstance().getDefaultBlockSize(), fullChecksum, 
                    ResumablePutFileReceiver.getInstance().getDefaultExpiry(), isDirty);
        }

        /**
         * Set the blocks received. Marks the entry as needing serialization.
         *
         * @param blocksReceived
         */
        @Override
        public void setBlocksReceived(int blocksReceived)
        {
            super.setBlocksReceived(blocksReceived);
            m_dirty = true;
        }

        /**
         * Set incremental checksum. Marks the entry as needing serialization.
         *
         * @param incrementalChecksum
         */
        @Override
        public void setIncrementalChecksum(long incrementalChecksum)
        {
            super.setIncrementalChecksum(incrementalChecksum);
            m_dirty = true;
        }

        @Override
        public synchronized void incrementBlocksReceived(int increment, long incrementalChecksum)
        {
            super.incrementBlocksReceived(increment, incrementalChecksum);
            m_dirty = true;
            int updateIncrementKB = STATE_UPDATE_INCREMENT.get().intValue();
            int blocksReceived = getBlocksReceived();
            long updtCtr = 0L;
            long prevUpdtCtr = 0L;
            if (updateIncrementKB != 0) {
                // The product is computed in long, so blocksReceived * blockSize does not
                // overflow past about 2 GB received. Example: increment 1024 KB,
                // block size 64 KB, 20 blocks gives 1310720 / 1048576 = 1, and the previous 16
                // blocks give 0, so the counters differ.
                updtCtr = (long) blocksReceived * getBlockSize() / (updateIncrementKB * 1024L);
                prevUpdtCtr = (long) (blocksReceived - increment) * getBlockSize() / (updateIncrementKB * 1024L);
            }
            // Serialize whenever the received byte count crosses an update increment boundary
            boolean shouldSer = updateIncrementKB <= 0 || updtCtr != prevUpdtCtr;
            if (s_log.isDebugEnabled()) {
                s_log.debug(String
                        .format("In incrementBlocksReceived, updateIncrement=%d,blocksReceived=%d,prevUpdtCtr=%d,updtCtr=%d,shouldSerialize=%b",
                                updateIncrementKB, blocksReceived, prevUpdtCtr, updtCtr, shouldSer));
            }
            if (shouldSer) {
                serialize();
            }
        }

        @Override
        public synchronized boolean clearBlocksReceived()
        {
            boolean changed = super.clearBlocksReceived();
            // Uses |= so that an entry already dirty from earlier updates stays dirty even when
            // clearing changed nothing; the serialize call then writes any pending state.
            m_dirty |= changed; // Remember to serialize
            serialize();
            return changed;
        }

        /**
         * Set the expiration time. Triggers serialization.
         *
         * @param expirationTime
         *            new expiration time
         */
        @Override
        public void setExpirationTime(long expirationTime)
        {
            super.setExpirationTime(expirationTime);
            m_dirty = true;
            serialize();
        }

        public synchronized boolean isDirty()
        {
            return m_dirty;
        }

        public synchronized boolean isInProgress()
        {
            return m_inProgress;
        }

        /**
         * Set the in-progress status of this entry.
         *
         * @param isinprogress
         */
        public synchronized void setInProgress(boolean isinprogress)
        {
            m_inProgress = isinprogress;
        }

        public synchronized boolean isExpired()
        {
            // A null task means either no expiration was ever scheduled or it was cancelled or has
            // fired; callers rely on unscheduleExpiration() nulling the field.
            return m_expirationTask == null;
        }

        /**
         * Writes to the state table only when something changed since the last write, then clears
         * the flag so repeated calls are cheap.
         */
        synchronized void serialize()
        {
            if (m_dirty) {
                StateMgr.getInstance().upsertStateEntry(getStateKey(), marshalToStateValue());
                m_dirty = false;
            }
        }

        /**
         * Cause this entry to be removed from the state table, e.g. on cancel, completion or expiration.
         */
        synchronized void unserialize()
        {
            StateMgr.getInstance().deleteStateEntry(getStateKey());
        }

        synchronized void scheduleExpiration()
        {
            // Cancels any earlier task first, so rescheduling never leaves two timers pending for
            // the same entry.
            unscheduleExpiration();
            if (willExpire()) {
                m_expirationTask = new ResumablePutFileEntryExpiration(this);
                Date expirationDate = new Date(getExpirationTime());
                s_log.debug("Expiration scheduled for " + ScheduleUtils.getDateTimeComponent(expirationDate));
                // The task runs on the table's single shared Timer thread and calls back into
                // onEntryExpired, which takes the table lock.
                m_expirationTimer.schedule(m_expirationTask, expirationDate);
            }
            else {
                s_log.warn("Scheduling expiration for resumable put file of " + getFileName());
            }
        }

        synchronized void unscheduleExpiration()
        {
            if (!isExpired()) {
                m_expirationTask.cancel();
            }
            m_expirationTask = null;
        }

        /**
         * Field order is file name, owner, full checksum, bytes received, incremental checksum,
         * expiration time, joined by STATEVALUE_SEPARATOR. A null owner yields an empty field, so
         * the field count stays fixed.
         */
        String marshalToStateValue()
        {
            StringBuffer stateValue = new StringBuffer();

            stateValue.append(getFileName()).append(STATEVALUE_SEPARATOR);
            if (getOwner() != null) {
                stateValue.append(getOwner());
            }
            stateValue.append(STATEVALUE_SEPARATOR).append(
                    Long.toString(getFullChecksum())).append(STATEVALUE_SEPARATOR).append(
                    Long.toString(getBytesReceived())).append(STATEVALUE_SEPARATOR).append(
                    Long.toString(getIncrementalChecksum())).append(STATEVALUE_SEPARATOR).append(
                    Long.toString(getExpirationTime()));

            return stateValue.toString();
        }

        /**
         * Get key for this entry to use in state table.
         */
        private StateMgr.StateKey getStateKey()
        {
            // The key is built lazily once and reused, so the same entry always maps to the same
            // state row.
            if (m_stateKey == null) {
                m_stateKey = new StateMgr.StateKey("rpf",
                        ResumablePutFileReceiver.generateFileNameStateKey(getFileName()), false);
            }
            return m_stateKey;
        }

        private boolean m_dirty = true;
        private boolean m_inProgress = false;
        private TimerTask m_expirationTask;
        private StateMgr.StateKey m_stateKey;

    }

    public class ResumablePutFileEntryExpiration extends TimerTask
    {
        ResumablePutFileEntryExpiration(CachedPutFileEntry entry)
        {
            if (entry == null) {
                throw new IllegalArgumentException("entry == null");
            }
            m_entry = entry;
        }

        @Override
        public void run()
        {
            onEntryExpired(m_entry);
            // Drops the reference after the callback so the timer task does not keep the expired
            // entry reachable.
            m_entry = null;
        }

        public CachedPutFileEntry m_entry;
    }

    /**
     * Return new cached put file entry, using default expiration period, put it in our table, and serialize our state.
     *
     * @param fileName
     * @param fullChecksum
     * @param dirty
     *            if true, will trigger a state serialization
     */
    public synchronized ResumablePutFileEntry put(PutFileName fileName, String owner, long fullChecksum, boolean dirty)
    {
        if (fileName == null) {
            throw new IllegalArgumentException("fileName == null");
        }
        CachedPutFileEntry cachedEntry = new CachedPutFileEntry(fileName, owner, fullChecksum, dirty);
        // Replacing an existing entry for the same name drops the old entry without cancelling its
        // timer or deleting its state row; only remove() does that cleanup.
        super.put(fileName, cachedEntry);
        // Serialized after insertion so the state table reflects the new entry; with dirty false
        // nothing is written.
        cachedEntry.serialize();
        return cachedEntry;
    }

    public synchronized ResumablePutFileEntry put(PutFileName fileName, String owner, long fullChecksum, int expiry, boolean dirty)
    {
        if (fileName == null) {
            throw new IllegalArgumentException("fileName == null");
        }
        CachedPutFileEntry cachedEntry = new CachedPutFileEntry(fileName, owner, fullChecksum, expiry, dirty);
        super.put(fileName, cachedEntry);
        cachedEntry.serialize();
        return cachedEntry;
    }

    @Override
    public synchronized ResumablePutFileEntry remove(Object key)
    {
        // Only CachedPutFileEntry instances own a timer task and a state row, so plain entries are
        // removed from the map only.
        ResumablePutFileEntry entry = super.remove(key);
        if (entry instanceof CachedPutFileEntry) {
            // Locks the entry so the cancel and the state deletion cannot interleave with a
            // concurrent serialize on the same entry.
            synchronized (entry) {
                CachedPutFileEntry cachedEntry = (CachedPutFileEntry) entry;

                cachedEntry.unscheduleExpiration();
                cachedEntry.unserialize();
            }
        }
        return entry;
    }

    private static final MetricColDefn[] INCOMPLETE_PUT_FILE_COLUMNS =
            { new MetricColDefn("FileName", ColTypes.COLTYPES.STRING_TYPE.getInstance()),
                    new MetricColDefn("Owner", ColTypes.COLTYPES.STRING_TYPE.getInstance()),
                    new MetricColDefn("FullChecksum", ColTypes.COLTYPES.LONG_TYPE.getInstance()),
                    new MetricColDefn("ExpirationTime", ColTypes.COLTYPES.DATE_TYPE.getInstance()),
                    new MetricColDefn("BytesReceived", ColTypes.COLTYPES.LONG_TYPE.getInstance()),
                    new MetricColDefn("IncrementalChecksum", ColTypes.COLTYPES.LONG_TYPE.getInstance()) };

    class IncompletePutFileMetric extends MetricProjection
    {
        @Override
        public String metricName()
        {
            return "IncompletePutFiles";
        }

        @Override
        public String metricComment()
        {
            return "This gives the current state for every resumable put file that is not yet completed.";
        }

        @Override
        public MetricColDefn[] metricColumnNames()
        {
            return INCOMPLETE_PUT_FILE_COLUMNS;
        }

        @Override
        public void metricValues(FetchWriter fetch)
        {
            // Holds the table lock for the whole iteration so puts, removes and expirations cannot
            // modify the TreeMap while rows are written.
            synchronized (IncompletePutFileTable.this) {
                for (ResumablePutFileEntry entry : IncompletePutFileTable.this.values()) {
                    // Values must be filled in the same order as INCOMPLETE_PUT_FILE_COLUMNS.
                    Object[] values = new Object[INCOMPLETE_PUT_FILE_COLUMNS.length];
                    int i = 0;

                    values[i++] = entry.getFileName();
                    values[i++] = entry.getOwner();
                    values[i++] = entry.getFullChecksum();
                    // Expiration time is undefined if 0 or less
                    long expirationTime = entry.getExpirationTime();
                    // A non-positive expiration time means no expiration was set, so a placeholder
                    // string is reported instead of a date.
                    values[i++] = expirationTime <= 0 ? "N/A" : new Date(expirationTime);
                    values[i++] = entry.getBytesReceived();
                    values[i++] = entry.getIncrementalChecksum();

                    fetch.row(values);
                }
            }
        }
    }

    /**
     * Call-back from ResumablePutFileEntry expiration timer.
     * 
     * @param entry
     *            expired entry
     */
    synchronized void onEntryExpired(ResumablePutFileEntry entry)
    {
        // Goes through remove() so the expired entry's timer is cleared and its state row deleted
        // along with the map entry.
        if (get(entry.getPutFileName()) == entry) {
            remove(entry.getPutFileName());
        }
    }

    /**
     * Create the metric projection for incomplete put files.
     * 
     * @return metric projection
     */
    MetricProjection getIncompletePutFileMetric()
    {
        return new IncompletePutFileMetric();
    }

    private static final ConfigProperty<Integer> STATE_UPDATE_INCREMENT = Config.newIntProperty(
            "_resumablePutFileStateUpdateIncrementKB", 1024);

    /**
     * One Timer thread per table serves every entry's expiration.
     */
    private final Timer m_expirationTimer = new Timer();
    private static final Logger s_log = LoggingManager.getLogger(IncompletePutFileTable.class);

    static final char STATEVALUE_SEPARATOR = '|';
}
