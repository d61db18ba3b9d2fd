/*
 * Keeps a single, process-wide table of file uploads that have not finished and can be resumed,
 * and runs the remote internal commands behind them (truncate, seek-put, remove) as
 * JobRequestDriver jobs. A client calls prepare first. It registers a new entry, or it resumes an
 * existing one by truncating the partial file to a block boundary and reading back the file's size
 * and incremental checksum. executePutFile then starts the seek-put job at the next block. The
 * sync or async stream method pushes the content, moves the entry forward one block for each long
 * value the job writes back, and drops the entry when the upload succeeds. stateElement rebuilds
 * entries from persisted state records. All reads and writes of m_incomplete in this class lock on
 * m_incomplete itself, and entry updates around serialization lock on the entry.
 */
package oracle.sysman.gcagent.dispatch.receiver;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.StringTokenizer;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import oracle.sysman.emSDK.agent.TargetID;
import oracle.sysman.emSDK.agent.auth.TMAuthScheme;
import oracle.sysman.emSDK.agent.auth.TMAuthSchemeType;
import oracle.sysman.emSDK.agent.auth.TMNativeAgentAuthScheme;
import oracle.sysman.emSDK.agent.auth.TMSSHAuthScheme;
import oracle.sysman.emSDK.agent.auth.TMSSHHostInfo;
import oracle.sysman.emSDK.agent.client.exception.FileOperationException;
import oracle.sysman.emSDK.agent.client.exception.PerformOperationException;
import oracle.sysman.emSDK.agent.client.exception.UnpreparedPutFileException;
import oracle.sysman.emSDK.agent.config.Config;
import oracle.sysman.emSDK.agent.config.ConfigProperty;
import oracle.sysman.emSDK.agent.jobs.InternalCommandType;
import oracle.sysman.emSDK.agent.logging.Logger;
import oracle.sysman.gcagent.common.HardcodedMessage;
import oracle.sysman.gcagent.common.Holder;
import oracle.sysman.gcagent.common.StringUtils;
import oracle.sysman.gcagent.common.streams.PacketWriter;
import oracle.sysman.gcagent.dispatch.cxl.PerformOperationAction;
import oracle.sysman.gcagent.jobs.CmdJobDetails;
import oracle.sysman.gcagent.jobs.JobRequestDriver;
import oracle.sysman.gcagent.jobs.JobRequestException;
import oracle.sysman.gcagent.jobs.JobResult;
import oracle.sysman.gcagent.jobs.JobTaskExitPacket;
import oracle.sysman.gcagent.metadata.MetricProjection;
import oracle.sysman.gcagent.state.StateMgr;
import oracle.sysman.gcagent.util.jobs.InternalCommand;
import oracle.sysman.gcagent.util.jobs.InternalCommands;
import oracle.sysman.gcagent.util.jobs.JobTypes;
import oracle.sysman.gcagent.util.jobs.NmocatException;
import oracle.sysman.gcagent.util.jobs.NmocatExitCodeTranslator;
import oracle.sysman.gcagent.util.logging.LoggingManager;
import oracle.sysman.gcagent.util.streams.BytePacketInputStream;

/**
 * Acts as a StateMgr.StateCallback, so persisted upload records are handed to stateElement one
 * key/value pair at a time.
 */
public class ResumablePutFileReceiver
        extends StateMgr.StateCallback
{

    /**
     * Double-checked lazy creation. s_instance is volatile, so other threads see only a fully
     * built instance.
     */
    public static ResumablePutFileReceiver getInstance()
    {
        if (s_instance == null) {
            synchronized (ResumablePutFileReceiver.class)
            {
                if (s_instance == null) {
                    s_instance = new ResumablePutFileReceiver();
                }
            }
        }
        return s_instance;
    }

    /**
     * The value is in seconds and defaults to 2 days, which is 172800. getDefaultExpiry turns it
     * into int milliseconds, so the property must stay at or below 2147483 seconds for the product
     * to fit in an int.
     */
    private static final ConfigProperty<Integer> DEFAULT_EXPIRATION_LENGTH = Config.newIntProperty("_resumablePutFileExpiration", (int) TimeUnit.SECONDS.convert(2, TimeUnit.DAYS));

    public int getDefaultExpiry()
    {
        // With the default, 172800 * 1000 gives 172800000 ms.
        return DEFAULT_EXPIRATION_LENGTH.get() * 1000; // convert to millis
    }

    /**
     * The block size in bytes is the unit for every block index in this class: truncation
     * boundaries, nextBlock for seek-put, and block counts rebuilt from byte counts. Changing it
     * while entries are persisted shifts how stored byte counts map to blocks.
     */
    private static final ConfigProperty<Integer> DEFAULT_BLOCK_SIZE = Config.newIntProperty("_resumablePutFileBlockSize", 8192);

    public int getDefaultBlockSize()
    {
        return DEFAULT_BLOCK_SIZE.get();
    }

    /**
     * Parses one persisted record,
     * fileName|owner|fullChecksum|bytesReceived|incrementalChecksum|expirationTime, into an
     * in-memory entry that keeps the time it has left. A record whose absolute expiration has
     * already passed is deleted from the state store instead of being loaded. Bad records are
     * logged and skipped, so one corrupt record does not stop the others from loading.
     */
    @Override
    public void stateElement(StateMgr.StateKey key, String attrValue)
    {
        if (key == null || attrValue == null) {
            s_log.debug("null key or null attrValue");
            return;
        }

        String fileNameDigest = key.getAttrName();
        if (fileNameDigest == null) return;

        // StringTokenizer treats adjacent '|' delimiters as one and never returns empty tokens, so
        // any empty field brings the count below 6 and the record is rejected.
        StringTokenizer tokenizer = new StringTokenizer(attrValue, new String(new char[]{'|'}));
        if (tokenizer.countTokens() != 6) {
            s_log.warn("unable to tokenize state for file " + fileNameDigest + "; value: \"" + attrValue + '"');
            return;
        }

        try {
            String fileName = tokenizer.nextToken();
            String owner = tokenizer.nextToken();
            if (owner != null && owner.isEmpty()) owner = null;
            long fullChecksum = Long.parseLong(tokenizer.nextToken());
            long bytesReceived = Long.parseLong(tokenizer.nextToken());
            long incrementalChecksum = Long.parseLong(tokenizer.nextToken());
            long expirationTime = Long.parseLong(tokenizer.nextToken());

            // The entry's lifetime is the time left until the stored absolute expiration. For
            // example, a record expiring 3600000 ms from now is put with an expiry of 3600000.
            long now = System.currentTimeMillis();
            if (expirationTime > now) {
                ResumablePutFileEntry entry = null;
                synchronized (m_incomplete)
                {
                    entry = m_incomplete.put(new PutFileName(fileName), owner, fullChecksum, (int) (expirationTime - now), false);
                }
                // A partial trailing block is dropped. With 8192-byte blocks, 20000 bytes received
                // gives block 2, so the sender resends from byte 16384.
                long blocksReceived = bytesReceived / getDefaultBlockSize();
                // If the block count would not fit in an int, the entry keeps its default count
                // rather than a wrapped value.
                if (blocksReceived < Integer.MAX_VALUE) {
                    entry.setBlocksReceived((int) blocksReceived);
                }
                entry.setIncrementalChecksum(incrementalChecksum);
                if (entry instanceof IncompletePutFileTable.CachedPutFileEntry) {
                    ((IncompletePutFileTable.CachedPutFileEntry) entry).scheduleExpiration();
                }
            } else {
                s_log.debug("expired entry for file " + fileName + "; value: \"" + attrValue + '"');
                StateMgr.getInstance().deleteStateEntry(key);
            }
        }
        catch (Exception x) {
            s_log.warn("unable to parse state for file " + fileNameDigest + "; value: \"" + attrValue + '"');
            // continue on.
        }
    }

    public ResumablePutFileEntry prepare(String fileName, long fullChecksum, TMAuthScheme authScheme)
            throws PerformOperationException, FileOperationException
    {
        return prepare(fileName, fullChecksum, authScheme, getDefaultExpiry());
    }

    /**
     * The owner is recorded only for native-agent authentication; for other schemes it stays null.
     * There are three cases. An unknown file gets a fresh entry. A known file with a different
     * fullChecksum is rebuilt and its remote partial file removed. A known file with the same
     * checksum gets its expiry extended and is truncated remotely so that the entry matches what
     * is actually on disk.
     */
    public ResumablePutFileEntry prepare(String fileName, long fullChecksum, TMAuthScheme authScheme, int expiry)
            throws PerformOperationException, FileOperationException
    {
        if (fileName == null) {
            throw new IllegalArgumentException("fileName == null");
        }
        if (authScheme == null) {
            throw new IllegalArgumentException("authScheme == null");
        }
        String owner = null;
        if (authScheme.getType() == TMAuthSchemeType.NATIVE_AGENT) {
            owner = ((TMNativeAgentAuthScheme) authScheme).getUsername();
        }
        PutFileName putFileName = new PutFileName(fileName);
        ResumablePutFileEntry entry = null;

        synchronized (m_incomplete)
        {
            // The lookup and any replacement run in one m_incomplete block, so two concurrent
            // prepares of the same name cannot both create entries. The remote remove or truncate
            // below also runs while this lock is held.
            entry = m_incomplete.get(putFileName);
            if (entry == null) {
                entry = m_incomplete.put(putFileName, owner, fullChecksum, expiry, true);
            } else {
                // Unscheduling first keeps the entry from expiring and being dropped while the
                // remote truncate, which may be slow, is in progress.
                if (entry instanceof IncompletePutFileTable.CachedPutFileEntry) {
                    // expiration will be rescheduled below after resuming operation
                    ((IncompletePutFileTable.CachedPutFileEntry) entry).unscheduleExpiration();
                }
                if (fullChecksum != entry.getFullChecksum()) {
                    // pointless to checksum again.  just delete and reconstruct.
                    m_incomplete.remove(putFileName);
                    entry = m_incomplete.put(putFileName, owner, fullChecksum, expiry, true);
                    try {
                        // Deletes the stale partial file so that the rebuilt entry, which starts
                        // at block 0, matches an empty target.
                        remove(fileName, authScheme);
                    }
                    catch (NmocatException nx) {
                        throw new FileOperationException(new HardcodedMessage("unable to remove partial file"), nx);
                    }
                } else {
                    // The expiry counts from now, not from when the entry was first created.
                    entry.setExpirationTime(System.currentTimeMillis() + expiry);
                    // in-memory state is only updated by upload operations.  however, upload operations
                    // can be interrupted.  prepare() acts as the arbiter here; that is, it executes
                    // (further down in this method) a truncate nmocat command, which sends back the new size
                    // and the incremental checksum of the file after it performs the truncate.
                    final List<Long> values = new LinkedList<Long>();
                    // Collects the long values the truncate command writes to its output stream.
                    // Exactly two are expected, in order: the file size after truncation, then the
                    // incremental checksum of the retained content.
                    IncrementalPutFileEntryUpdate update = new IncrementalPutFileEntryUpdate()
                    {
                        public void onLongValue(long value)
                        {
                            values.add(value);
                        }
                    };
                    try {
                        truncate(fileName, authScheme, getDefaultBlockSize(), update);
                    }
                    catch (NmocatException nx) {
                        throw new FileOperationException(new HardcodedMessage("unable to truncate existing file"), nx);
                    }
                    if (values.size() != 2) {
                        throw new IllegalStateException("truncate internal command did not write fileSize and initial checksum");
                    }
                    // The file size is turned into the next block to send. For example, 24576 /
                    // 8192 gives block 3, so the sender resumes at byte 24576 with the returned
                    // checksum as its starting value.
                    int nextBlock = (int) (values.get(0) / getDefaultBlockSize());
                    long incrementalChecksum = values.get(1);
                    entry.setBlocksReceived(nextBlock);
                    entry.setIncrementalChecksum(incrementalChecksum);

                    if (s_log.isDebugEnabled()) {
                        s_log.debug(String.format("[block:%d] checksum=%d", nextBlock, incrementalChecksum));
                    }
                }
                if (entry instanceof IncompletePutFileTable.CachedPutFileEntry) {
                    ((IncompletePutFileTable.CachedPutFileEntry) entry).scheduleExpiration();
                }
            }
        }
        // Runs for new entries too, so a first-time prepare is also persisted and gets its
        // expiration timer. The entry's monitor keeps this from interleaving with executePutFile's
        // update of the same entry.
        if (entry instanceof IncompletePutFileTable.CachedPutFileEntry) {
            synchronized (entry) {
                IncompletePutFileTable.CachedPutFileEntry cachedEntry = (IncompletePutFileTable.CachedPutFileEntry) entry;
                // perform this even if it is the first time prepare is called for a file.
                cachedEntry.serialize();
                cachedEntry.scheduleExpiration();
            }
        }
        return entry;
    }

    /**
     * Only checks that prepare was called for the name; it does not check ownership or expiry.
     */
    public ResumablePutFileEntry getPreparedEntry(String fileName)
            throws UnpreparedPutFileException
    {
        PutFileName putFileName = new PutFileName(fileName);
        ResumablePutFileEntry entry = null;
        synchronized (m_incomplete)
        {
            entry = m_incomplete.get(putFileName);
        }
        if (entry == null) {
            throw new UnpreparedPutFileException(fileName);
        }
        return entry;
    }

    /**
     * Needs a prior prepare for fileName, or UnpreparedPutFileException is thrown. The entry is
     * set to the client's resume point and persisted before the job starts, so a crash after this
     * point resumes from there. The in-progress flag stays set after a successful return; the
     * stream methods clear it when streaming ends.
     */
    public JobRequestDriver executePutFile(String fileName, TMAuthScheme authScheme, long fileSize, long bytesNotSent, long initialChecksum, String jobId)
            throws PerformOperationException, UnpreparedPutFileException
    {
        if (fileName == null) {
            throw new IllegalArgumentException("fileName == null");
        }
        if (authScheme == null) {
            throw new IllegalArgumentException("authScheme == null");
        }
        PutFileName putFileName = new PutFileName(fileName);
        ResumablePutFileEntry entry = null;

        synchronized (m_incomplete)
        {
            entry = m_incomplete.get(putFileName);
        }
        if (entry == null) {
            throw new UnpreparedPutFileException(fileName);
        }
        int nextBlock;
        synchronized (entry)
        {
            if (entry instanceof IncompletePutFileTable.CachedPutFileEntry) {
                ((IncompletePutFileTable.CachedPutFileEntry) entry).setInProgress(true);
            }
            int blockSize = getDefaultBlockSize();
            // The byte offset becomes a block index by integer division. For example, 16384 / 8192
            // gives nextBlock 2. Any bytes past the last whole block are not counted.
            nextBlock = (int) (bytesNotSent / blockSize);
            entry.setBlocksReceived(nextBlock);
            entry.setIncrementalChecksum(initialChecksum);
            if (entry instanceof IncompletePutFileTable.CachedPutFileEntry) {
                ((IncompletePutFileTable.CachedPutFileEntry) entry).serialize();
            }
        }
        JobRequestDriver jrd;
        try {
            // If starting the job fails, the in-progress flag is cleared before rethrowing, so the
            // entry can still expire or be resumed.
            jrd = spawnSeekPut(fileName, authScheme, fileSize, getDefaultBlockSize(), nextBlock, initialChecksum, jobId);
        }
        catch (PerformOperationException px) {
            if (entry instanceof IncompletePutFileTable.CachedPutFileEntry) {
                ((IncompletePutFileTable.CachedPutFileEntry) entry).setInProgress(false);
            }
            throw px;
        }
        if (entry instanceof IncompletePutFileTable.CachedPutFileEntry) {
            ((IncompletePutFileTable.CachedPutFileEntry) entry).setInProgress(true);
        }

        return jrd;
    }

    public JobRequestDriver executePutFile(String fileName, TMAuthScheme authScheme, long fileSize, long bytesNotSent, long initialChecksum)
            throws PerformOperationException, UnpreparedPutFileException
    {
        return executePutFile(fileName, authScheme, fileSize, bytesNotSent, initialChecksum, null);
    }

    /**
     * Sets how many per-block acknowledgments pass between debug log lines. A value of 0 or less
     * turns this logging off.
     */
    private static final ConfigProperty<Integer> DEFAULT_LOG_FREQUENCY = Config.newIntProperty("_resumablePutReceiverLogFrequency", 1000);

    /**
     * Blocks until the seek-put job started by executePutFile has taken all of fileContent. Each
     * long the job writes back adds one block to the entry, with that value as the new incremental
     * checksum. The entry leaves the table only when streaming finishes without an exception.
     * Otherwise it stays, so the upload can be prepared and resumed again.
     */
    public void syncStreamPutFile(final JobRequestDriver jrd, final String fileName, InputStream fileContent)
            throws UnpreparedPutFileException, PerformOperationException, FileOperationException
    {
        if (jrd == null) {
            throw new IllegalArgumentException("jrd == null");
        }
        if (fileName == null) {
            throw new IllegalArgumentException("fileName == null");
        }
        if (fileContent == null) {
            throw new IllegalArgumentException("fileContent == null");
        }

        PutFileName putFileName = new PutFileName(fileName);

        // Holds the entry so the anonymous update object can reach it, because the local variable
        // entry is not final.
        final AtomicReference<ResumablePutFileEntry> entryRef = new AtomicReference<ResumablePutFileEntry>();

        ResumablePutFileEntry entry = null;
        synchronized (m_incomplete)
        {
            entry = m_incomplete.get(putFileName);
            entryRef.set(entry);
        }
        if (entry == null) {
            throw new UnpreparedPutFileException(fileName);
        }

        // for a cached file entry, the inProgress flag has already been set in executePutFile.
        // if we receive an exception, we just throw and allow clients to manage this exception.

        IncrementalPutFileEntryUpdate update = new IncrementalPutFileEntryUpdate()
        {

            public void onLongValue(long value)
            {
                ResumablePutFileEntry entry = entryRef.get();
                entry.incrementBlocksReceived(1, value);
                // The && operators evaluate left to right and stop early, so m_receipts only
                // increments when logging is enabled by frequency. With 1000, lines are logged at
                // the 1000th, 2000th, and so on acknowledgments.
                if (m_logFreq > 0 &&
                        ++m_receipts % m_logFreq == 0 &&
                        s_log.isDebugEnabled()) {
                    s_log.debug(String.format("[block:%d] checksum=%d", entry.getBlocksReceived(), value));
                }
            }

            private final int m_logFreq = DEFAULT_LOG_FREQUENCY.get();
            private int m_receipts;
        };

        try {
            streamSeekPut(jrd, fileContent, update);
            synchronized (m_incomplete)
            {
                m_incomplete.remove(putFileName);
            }
        }
        catch (NmocatException nx) {
            throw new FileOperationException(new HardcodedMessage("unable to seek-put file"), nx);
        }
        finally {
            // Clears the in-progress flag on success and on failure alike, so the entry can be
            // expired or prepared again.
            if (entry instanceof IncompletePutFileTable.CachedPutFileEntry) {
                ((IncompletePutFileTable.CachedPutFileEntry) entry).setInProgress(false);
            }
        }
    }

    /**
     * Returns right away, and completion is reported through exitPacketWriter. The wrapping
     * allDoneWriter handles cleanup for both normal completion and a failed start. The entry is
     * removed only for exit code 0, so a failed upload can still be resumed.
     */
    public void asyncStreamPutFile(JobRequestDriver jrd, final ResumablePutFileEntry entry, final String fileName, InputStream fileContent, final PacketWriter<JobTaskExitPacket> exitPacketWriter)
    {
        if (jrd == null) {
            throw new IllegalArgumentException("jrd == null");
        }
        if (entry == null) {
            throw new IllegalArgumentException("entry == null");
        }
        if (fileName == null) {
            throw new IllegalArgumentException("fileName == null");
        }
        if (fileContent == null) {
            throw new IllegalArgumentException("fileContent == null");
        }

        IncrementalPutFileEntryUpdate update = new IncrementalPutFileEntryUpdate()
        {
            public void onLongValue(long value)
            {
                entry.incrementBlocksReceived(1, value);
                if (m_logFreq > 0 &&
                        ++m_receipts % m_logFreq == 0 &&
                        s_log.isDebugEnabled()) {
                    s_log.debug(String.format("[block:%d] checksum=%d", entry.getBlocksReceived(), value));
                }
            }

            private final int m_logFreq = DEFAULT_LOG_FREQUENCY.get();
            private int m_receipts;
        };
        final PutFileName putFileName = new PutFileName(fileName);
        PacketWriter<JobTaskExitPacket> allDoneWriter = new PacketWriter<JobTaskExitPacket>()
        {
            // Forwarding comes first, and cleanup runs in finally, so the entry is released even
            // if the caller's writer throws.
            public void writePacket(JobTaskExitPacket packet) throws IOException
            {
                try {
                    exitPacketWriter.writePacket(packet);
                }
                finally {
                    if (packet.getExitCode() == 0) {
                        synchronized (m_incomplete)
                        {
                            m_incomplete.remove(putFileName);
                        }
                    }
                    if (entry instanceof IncompletePutFileTable.CachedPutFileEntry) {
                        ((IncompletePutFileTable.CachedPutFileEntry) entry).setInProgress(false);
                    }
                }
            }
        };
        try {
            streamSeekPut(jrd, fileContent, update, allDoneWriter);
        }
        catch (JobRequestException jrx) {
            try {
                // If streaming cannot even start, a synthetic failure packet with exit code 1 goes
                // through the same writer, so the caller is still notified and the in-progress
                // flag is still cleared.
                allDoneWriter.writePacket(new JobTaskExitPacket(1, jrx.toString(), -1));
            }
            catch (IOException iox) {
                s_log.error("unable to send job failure: " + jrx, iox);
            }
        }
    }

    /**
     * Runs the executePutFile and syncStreamPutFile steps back to back on the calling thread;
     * prepare must already have been called.
     */
    public void putFile(String fileName, InputStream fileContent, TMAuthScheme authScheme, long fileSize, long bytesNotSent, long initialChecksum)
            throws Exception
    {
        final JobRequestDriver jrd = executePutFile(fileName, authScheme, fileSize, bytesNotSent, initialChecksum);
        syncStreamPutFile(jrd, fileName, fileContent);
    }

    /**
     * Returns false, and touches nothing remote, when no entry exists for the name. Otherwise the
     * entry is dropped first, and the remote file is removed after the lock is released.
     */
    public boolean abandon(String fileName, TMAuthScheme authScheme)
            throws PerformOperationException, FileOperationException
    {
        if (fileName == null) {
            throw new IllegalArgumentException("fileName == null");
        }
        if (authScheme == null) {
            throw new IllegalArgumentException("authScheme == null");
        }
        PutFileName putFileName = new PutFileName(fileName);
        boolean abandoned;
        synchronized (m_incomplete)
        {
            ResumablePutFileEntry entry = m_incomplete.get(putFileName);
            abandoned = (entry != null);
            if (abandoned) {
                m_incomplete.remove(putFileName);
            }
        }
        if (abandoned) {
            try {
                remove(fileName, authScheme);
            }
            catch (NmocatException nx) {
                throw new FileOperationException(new HardcodedMessage("exception removing file"), nx);
            }
        }

        return abandoned;
    }


    /**
     * Runs the TRUNCATE_FILE internal command with fileName and blockSize and waits for it. Values
     * the command writes are passed to update. When an exit packet arrives, it is checked with
     * checkNmocatResult; if none arrives, no exit check happens.
     */
    public void truncate(String fileName, TMAuthScheme authScheme, int blockSize, OutputStream update)
            throws PerformOperationException, NmocatException
    {
        if (fileName == null) {
            throw new IllegalArgumentException("fileName == null");
        }
        if (authScheme == null) {
            throw new IllegalArgumentException("authScheme == null");
        }
        if (s_log.isDebugEnabled()) {
            s_log.debug(String.format("truncate file %s on block boundary [blockSize=%d]",
                    fileName, blockSize));
        }

        InternalCommand cmd = getInternalCommand(authScheme, InternalCommandType.TRUNCATE_FILE);
        java.util.List<String> args = new LinkedList<String>();
        args.add(fileName);
        args.add(Integer.toString(blockSize));
        TargetID targetId = null;
        // With SSH authentication, the job targets the remote host; otherwise targetId stays null.
        if (!StringUtils.isEmpty(cmd.getRemoteHost())) {
            targetId = TargetID.generateID("host", cmd.getRemoteHost());
        }
        JobRequestDriver jrd;
        try {
            jrd = new JobRequestDriver(
                    new CmdJobDetails(cmd.getCommand(), cmd.getArguments(args)),
                    authScheme, targetId, null, false, JobTypes.TF, false
            );
        }
        catch (RuntimeException rx) {
            // Unchecked exceptions are rethrown unchanged, and checked ones from the constructor
            // become IllegalStateException.
            throw rx;
        }
        catch (Exception x) {
            // this really shouldn't happen, so if it does, it's not recoverable.
            throw new IllegalStateException(x);
        }

        // The job must be started before syncStreamResults can read its output.
        PerformOperationAction.executeJobTask(jrd);

        // execute local exit code writer to get the last JobTaskExitPacket that is received from nmocat
        final Holder<JobTaskExitPacket> exitPacket = new Holder<JobTaskExitPacket>();
        PacketWriter<JobTaskExitPacket> exitCodeWriter = new PacketWriter<JobTaskExitPacket>()
        {
            public void writePacket(JobTaskExitPacket packet) throws IOException
            {
                exitPacket.set(packet);
            }
        };
        // The input is null because truncate sends no content; only the update output and the exit
        // packet are read.
        jrd.syncStreamResults(null, update, exitCodeWriter);

        JobTaskExitPacket jtxPacket;
        // check exitCode
        if ((jtxPacket = exitPacket.get()) != null) {
            if (s_log.isDebugEnabled()) {
                s_log.debug(String.format("truncate(%s) received %s", fileName, jtxPacket));
            }
            PerformOperationAction.checkNmocatResult(jtxPacket);
        }
    }

    /**
     * Starts a seek-put and streams content in one call, without touching the incomplete-upload
     * table, so no entry is updated or removed.
     */
    public void seekPut(String fileName, InputStream fileContent, TMAuthScheme authScheme, long fileSize, int blockSize, int nextBlock, long initialChecksum, OutputStream update, String jobId)
            throws Exception
    {
        if (fileContent == null) {
            throw new IllegalArgumentException("fileContent == null");
        }
        final JobRequestDriver jrd = spawnSeekPut(fileName, authScheme, fileSize, blockSize, nextBlock, initialChecksum, jobId);
        streamSeekPut(jrd, fileContent, update);
    }

    public void seekPut(String fileName, InputStream fileContent, TMAuthScheme authScheme, long fileSize, int blockSize, int nextBlock, long initialChecksum, OutputStream update)
            throws Exception
    {
        seekPut(fileName, fileContent, authScheme, fileSize, blockSize, nextBlock, initialChecksum, update, null);
    }

    /**
     * Runs the REMOVE_FILE internal command with fileName as its only argument and waits for a
     * result that is not streamed. A nonzero exit value is raised as NmocatException carrying that
     * value.
     */
    public void remove(String fileName, TMAuthScheme authScheme)
            throws PerformOperationException, NmocatException
    {
        if (fileName == null) {
            throw new IllegalArgumentException("fileName == null");
        }
        if (authScheme == null) {
            throw new IllegalArgumentException("authScheme == null");
        }
        // delete/remove file remotely

        InternalCommand cmd = getInternalCommand(authScheme, InternalCommandType.REMOVE_FILE);
        TargetID targetId = null;
        if (!StringUtils.isEmpty(cmd.getRemoteHost())) {
            targetId = TargetID.generateID("host", cmd.getRemoteHost());
        }
        JobRequestDriver jrd;
        try {
            jrd = new JobRequestDriver(
                    new CmdJobDetails(cmd.getCommand(), cmd.getArguments(Collections.singletonList(fileName))),
                    authScheme, targetId, null, false, JobTypes.RF, false
            );
        } catch (RuntimeException rx) {
            throw rx;
        } catch (Exception x) {
            // this really shouldn't happen, so if it does, it's not recoverable.
            throw new IllegalStateException(x);
        }
        PerformOperationAction.executeJobTask(jrd);
        JobResult jr = jrd.syncNonStreamResults(null);
        // The assert is checked only when the JVM runs with assertions enabled.
        assert jr != null;
        if (jr.getExitValue() != 0) {
            throw new NmocatException(jr.getExitValue());
        }
    }

    /**
     * Returns the hex MD5 digest of the file name. A JVM without MD5 is treated as unrecoverable.
     */
    public static String generateFileNameStateKey(String fileName)
    {
        try {
            return StringUtils.md5ToHex(fileName);
        } catch (NoSuchAlgorithmException x) {
            throw new IllegalStateException("MD5 support is required");
        }
    }

    public MetricProjection getIncompletePutFileMetric()
    {
        return m_incomplete.getIncompletePutFileMetric();
    }

    /**
     * The seek-put command takes its arguments in this order: file name, total file size, block
     * size, starting block, and starting checksum. Its exit codes are interpreted in PUT mode. The
     * job is started but its results are not read, so the caller must pass the returned driver to
     * a streamSeekPut overload.
     */
    private JobRequestDriver spawnSeekPut(String fileName, TMAuthScheme authScheme, long fileSize, int blockSize, int nextBlock, long initialChecksum, String jobId)
            throws PerformOperationException
    {
        if (fileName == null) {
            throw new IllegalArgumentException("fileName == null");
        }
        if (authScheme == null) {
            throw new IllegalArgumentException("authScheme == null");
        }

        // logic for this method kind of resembles that for truncate.

        if (s_log.isDebugEnabled()) {
            s_log.debug(String.format("seek in file %s to block %d [blockSize=%d,initialChecksum=%d] to start putting bits",
                    fileName, nextBlock, blockSize, initialChecksum));
        }
        InternalCommand cmd = getInternalCommand(authScheme, InternalCommandType.SEEKPUT_FILE);
        java.util.List<String> args = new LinkedList<String>();

        args.add(fileName);
        args.add(Long.toString(fileSize));
        args.add(Integer.toString(blockSize));
        args.add(Integer.toString(nextBlock));
        args.add(Long.toString(initialChecksum));
        TargetID targetId = null;
        if (!StringUtils.isEmpty(cmd.getRemoteHost())) {
            targetId = TargetID.generateID("host", cmd.getRemoteHost());
        }
        JobRequestDriver jrd;
        try {
            jrd = new JobRequestDriver(
                    new CmdJobDetails(cmd.getCommand(), cmd.getArguments(args)),
                    authScheme, targetId, null, false, JobTypes.SPF, false,
                    new NmocatExitCodeTranslator(NmocatExitCodeTranslator.FileTransferMode.PUT)
            );
        }
        catch (RuntimeException rx) {
            throw rx;
        }
        catch (Exception x) {
            // this really shouldn't happen, so if it does, it's not recoverable.
            throw new IllegalStateException(x);
        }
        // A job id supplied by the caller replaces the driver's own id.
        if (jobId != null) {
            jrd.setJobID(jobId);
        }

        PerformOperationAction.executeJobTask(jrd);
        return jrd;
    }

    /**
     * Starts streaming and returns without waiting. exitPacketWriter is called later, when the job
     * ends.
     */
    private void streamSeekPut(final JobRequestDriver jrd, InputStream fileContent, OutputStream update, PacketWriter<JobTaskExitPacket> exitPacketWriter)
            throws JobRequestException
    {
        BytePacketInputStream bpis = new BytePacketInputStream(fileContent);
        jrd.asyncStreamResults(bpis, update, exitPacketWriter);
    }

    /**
     * Keeps only the last exit packet from the job and checks it after streaming ends, turning a
     * failing exit into an exception from checkNmocatResult.
     */
    private void streamSeekPut(final JobRequestDriver jrd, InputStream fileContent, OutputStream update)
            throws PerformOperationException, NmocatException
    {
        // execute local exit code writer to get the last JobTaskExitPacket that is received from nmocat
        final Holder<JobTaskExitPacket> exitPacket = new Holder<JobTaskExitPacket>();
        PacketWriter<JobTaskExitPacket> exitWriter = new PacketWriter<JobTaskExitPacket>()
        {
            public void writePacket(JobTaskExitPacket packet) throws IOException
            {
                exitPacket.set(packet);
            }
        };
        BytePacketInputStream bpis = new BytePacketInputStream(fileContent);
        jrd.syncStreamResults(bpis, update, exitWriter);

        JobTaskExitPacket jtxPacket;
        // check exitCode
        if ((jtxPacket = exitPacket.get()) != null) {
            if (s_log.isDebugEnabled()) {
                s_log.debug(String.format("streamSeekPut received %s", jtxPacket));
            }
            PerformOperationAction.checkNmocatResult(jtxPacket);
        }
    }

    /**
     * Sets the command's remote host to the SSH host name when the scheme is SSH with host info,
     * and to null otherwise. Callers read null as "no TargetID".
     */
    private static InternalCommand getInternalCommand(TMAuthScheme authScheme, InternalCommandType commandType)
    {
        String remoteHost = null;
        InternalCommand command = InternalCommands.getInstance().getInternalCommand(commandType);
        if (authScheme instanceof TMSSHAuthScheme) {
            TMSSHHostInfo sshHostInfo = ((TMSSHAuthScheme) authScheme).getSshHostInfo();
            if (sshHostInfo != null) {
                remoteHost = sshHostInfo.getHostname();
            }
        }
        command.setRemoteHost(remoteHost);
        return command;
    }

    private static final Logger s_log = LoggingManager.getLogger(ResumablePutFileReceiver.class);

    public static final String LAYER = "rpf";

    /**
     * The incomplete-upload table, keyed by PutFileName. Every get, put and remove in this class
     * locks on this object.
     */
    private IncompletePutFileTable m_incomplete = new IncompletePutFileTable();
    private static volatile ResumablePutFileReceiver s_instance;
}
