package oracle.sysman.gcagent.jobs;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import oracle.sysman.emSDK.agent.Message;
import oracle.sysman.emSDK.agent.client.exception.TMInternalError;
import oracle.sysman.emSDK.agent.comm.protocol.JobReceiverProtocol;
import oracle.sysman.emSDK.agent.config.Config;
import oracle.sysman.emSDK.agent.config.ConfigProperty;
import oracle.sysman.gcagent.comm.TMAttachment;
import oracle.sysman.gcagent.comm.agent.http.JobReceiverProtocolClient;
import oracle.sysman.gcagent.common.Holder;
import oracle.sysman.gcagent.common.Limitation;
import oracle.sysman.gcagent.common.StringUtils;
import oracle.sysman.gcagent.common.streams.ByteSequenceMatcher;
import oracle.sysman.gcagent.common.streams.ProgressObserver;
import oracle.sysman.gcagent.task.SimpleTaskName;
import oracle.sysman.gcagent.task.Task;
import oracle.sysman.gcagent.task.TaskCancellationException;
import oracle.sysman.gcagent.task.TaskName;
import oracle.sysman.gcagent.task.executor.CurrentThreadExecutor;
import oracle.sysman.gcagent.task.scheduler.FixedPeriodSchedule;
import oracle.sysman.gcagent.task.scheduler.ScheduledTask;
import oracle.sysman.gcagent.task.scheduler.TaskSchedulers;
import oracle.sysman.gcagent.tmmain.AgentStatus;
import oracle.sysman.gcagent.tmmain.execution.LongOpManager;
import oracle.sysman.gcagent.util.logging.Logger;
import oracle.sysman.gcagent.util.logging.LoggingManager;

public class AsynchronousJobTaskAttachment 
  implements TMAttachment<JobTaskExitPacket>, Limitation<Long>
{
  private static final int MINIMUM_SEND_STATISTICS_PERIOD= 10;

  private static final int DEFAULT_SEND_STATISTICS_PERIOD= 300;

  private ConfigProperty<Integer> statPeriod= 
    Config.newIntProperty( 
      "JobSystemTaskSummary.period", DEFAULT_SEND_STATISTICS_PERIOD );
  
  /** The <code>JobReceiverConnection</code> shared by the job receiver
   *  statistics and notifier threads. */
  private final Holder<JobReceiverConnection> m_sharedJobRecvConnection=
    new Holder<JobReceiverConnection>();
  
  private static final String JOB_OUTPUT_NOTIFICATION_TASK_NAME= "Job Receiver Output Notification";
  private static final String JOB_COMMAND_NOTIFICATION_TASK_NAME= "Job Receiver Command Notification";
  private static final String JOB_ERROR_NOTIFICATION_TASK_NAME= "Job Receiver Error Notification";
  private static final String JOB_EXIT_NOTIFICATION_TASK_NAME= "Job Receiver Exit Notification";

  /** Base URL of the job receiver. */
  private final URL m_jobReceiverUrl;
  
  /** Step identifier. */
  private final long m_stepId;

  /** The next sequence number to assign to a request. */
  private volatile int m_nextSequenceNumber;
  
  /** The next sequence number that we are allowed to start
   *  server notification.
   *  @invariant my next sequence number <= m_sequenceNumberToSend */ 
  private final Holder<Integer> m_sequenceNumberToSend;

  /** The communication channel: <code>true</code> means that the
   *  attachment is supporting a command channel; <code>false</code>
   *  means plain output only. */
  private boolean m_commandChannel;

  /** An outgoing data count limit. Default is no limit ({@code < 0)}. */
  private long m_outputLimit= -1;
  
  private OutputStream m_os;
  
  /** The current state of the job receiver output stream -- which
   *  starts out open and progresses to a final state of closed;
   *  therefore, this holder is never reset to null. */
  private final Holder<OutputStreamState> m_osState= 
    new Holder<OutputStreamState>();

  /** States for asynchronous job receiver output streams. */ 
  static enum OutputStreamState
  {
    /** A newly-created stream. */
    OPEN, 
    /** A stream in the attempt to shut down. */
    CLOSING,
    /** A shutdown stream. */ 
    CLOSED
  }

  /** Exception thrown when a request for the job receiver output
   *  stream is made while that stream is closing or closed. */ 
  static class StreamClosedException
    extends IOException
  {
    public
    StreamClosedException(
      final String reason )
    {
      super(reason);
    }
  }

  private class JobReceiverOutputStream 
    extends java.io.OutputStream 
    implements ProgressObserver.ProgressTracker
  {
    /** ASCII representations for a command block's start tag. */
    private static final String COMMAND_START_TAG= "$$$--*$$";
    /** ASCII representations for a command block's finish tag. */
    private static final String COMMAND_FINISH_TAG= "$$$*--$$";
    /** Command tag length in 1-byte character encoding. */ 
    private static final int COMMAND_TAG_LENGTH= 8;
    
    /** the communication channel: <code>null</code> means that it is
     *  opaque (default); <code>TRUE</code> means that it
     *  is currently in a command block; <code>FALSE</code> means that
     *  it is supporting a command channel and it is not in a command
     *  block. */ 
    private Boolean m_inCommandBlock;

    public
    JobReceiverOutputStream(
      final boolean commandChannel )
    {
      // Are we a command channel?
      m_inCommandBlock= 
       commandChannel ? Boolean.FALSE : null;
      
      s_log.debug(commandChannel 
                  ? "COMMAND_CHANNEL: ->output" : "!COMMAND_CHANNEL");
      
      m_osState.set( OutputStreamState.OPEN );
      
      if ( s_log.isTraceEnabled() )
        s_log.trace(String.format(
          "JobReceiverOutputStream[stepId:%d] is %s", 
          m_stepId, m_osState.get()));
    }
    
    /**
     * Sets the remaining byte limit.
     *
     * @param remaining A number of bytes or -1 for no limit.
     */ 
    public void
    setRemaining(
      final long remaining )
    {
      m_remaining= remaining; 
    }
    
    /* implementation of ProgressObserver.ProgressTracker interfaces*/
    
    public void
    track(
      final int delta,
      final long timeNow )
      throws IOException
    {
      // bump the statistics counter
      m_jobTaskStats.onProcessOutputGenerated( delta );
      // notify the job receiver
      sendNotification(
        new JobReceiverProtocolClient.StatisticsRequest( 
              m_stepId, _nextSequenceNumber(),
              timeNow, delta ) );
    }
    
    /* implementation of ProgressObserver.ProgressTracker interfaces*/
    
    public boolean isTerminating(Exception ex)
    {
      // A request refused because the exit status was already sent counts as terminating for the
      // progress tracker.
      boolean ret = false;
      if (ex instanceof TMInternalError)
      {
        String msg = ex.getMessage();
        if (   msg != null 
            && msg.startsWith(NOT_SENT_LAST))
        {
          ret = true;
        }
      }
      return ret;
    }

    /** 
      * Writes all the contents of the specified bytes to this
      * stream.<p>
      *
      * @param  buf  the bytes to be written
      *
      * @exception  IOException  if an I/O error occurs
      * @see #write(byte[],int,int)
      */
    public void
    write(
      final byte[] buf )
      throws IOException
    {
      final boolean _dl= s_log.isDebugEnabled();
     
      if (_dl)
        s_log.debug( 
          String.format( 
            "Asynchronous Job Task [stepId:%d] Attachment receiving "
            + "%d output/command bytes for transmission to the job receiver",
            m_stepId, buf.length ) );
      try
      {
        if((isCommandChannel()))
        {
          writeCommandAndOutput(buf, 0, buf.length);
        }
        else
        {
          // The byte limit cuts the data down. Once m_remaining reaches 0, nothing more is sent
          // but writes still succeed. A negative m_remaining means no limit and is never
          // decremented.
          int sentLength= getBoundedLength(buf.length);

          if ( sentLength > 0 ) 
          {
            writeRequest( 
              new JobReceiverProtocolClient.
                  OutputRequest(
                    m_stepId, _nextSequenceNumber(),
                    buf, 0, sentLength));

            // m_remaining is only decremented while positive, so -1 (no limit) stays as it is.
            if(m_remaining > 0L) m_remaining -= sentLength;
          }
        }
       }
      catch ( IOException iox )
      {
        throw iox;
      }
      catch ( Exception x )
      {
        s_log.error( "unexpected error writing data", x );
        throw new IOException( x.getMessage() );
      }
      finally
      {
        // bump the statistics counter
        if (trackProcessGeneratedOutput)
          m_jobTaskStats.onProcessOutputGenerated(buf.length);
      }
    }

    /** 
      * Writes <code>len</code> bytes from the specified byte array 
      * starting at offset <code>off</code> to this output stream. <p>
      *
      * @param      buf  the data.
      * @param      off  the start offset in the data array <code>buf</code>.
      * @param      len  the number of bytes to write.
      *
      * @exception  IOException  if an I/O error occurs.
      * @see #write(int)
      */
    public void
    write(
      byte[] buf,
      int off,
      int len)
      throws IOException
    {
      final boolean _dl= s_log.isDebugEnabled();

      if (_dl)
        s_log.debug( 
          String.format( 
            "Asynchronous Job Task [stepId:%d] Attachment receiving "
            + "%d output/command bytes for transmission to the job receiver",
            m_stepId, len ) );
      try
      {
        if ( isCommandChannel() )
        {
          writeCommandAndOutput(buf, off, len);
        }
        else
        {
          int sentLength= getBoundedLength(len);

          if ( sentLength > 0 ) 
          {
            writeRequest(
              new JobReceiverProtocolClient.
                OutputRequest( 
                  m_stepId, _nextSequenceNumber(),
                  buf, off, sentLength));

            if(m_remaining > 0L) m_remaining -= sentLength;
          }
        }
      }
      catch ( IOException iox )
      {
        throw iox;
      }
      catch ( Exception x )
      {
        s_log.error( "unexpected error writing data", x );
        throw new IOException( x.getMessage() );
      }
      finally
      {
        // bump the statistics counter
        if ( trackProcessGeneratedOutput )
          m_jobTaskStats.onProcessOutputGenerated(len);
      }
    }
    
    /** 
      * Single-byte writes are not supported.<p>
      *
      * @exception  IOException  always.
      */
    public void
    write(
      final int b )
      throws IOException
    {
      // Output is sent as one request per write. Single bytes would each cost a full job receiver
      // request, so they are rejected.
      throw new IOException( "single-byte output messages are not tolerated" );
    }
  
    /**
     * Closes the stream, sending a pending command block if any.
     *
     * @exception IOException if an error occurs.
     */
    public void
    close()
      throws IOException
    {
      // The state moves OPEN to CLOSING under the lock, so only one caller can run the closing
      // body. Any later close returns without doing anything.
      synchronized(m_osState)
      {
        assert m_osState.get() != null;
        
        if ( m_osState.get() != OutputStreamState.OPEN ) 
        {
          if ( s_log.isDebugEnabled() )
            s_log.debug(String.format(
              "JobReceiverOutputStream[stepId:%d] is being closed redundantly",
              m_stepId));
          
          return;
        }

        m_osState.set( OutputStreamState.CLOSING );
        
        if( s_log.isTraceEnabled() ) 
          s_log.trace( String.format(
            "JobReceiverOutputStream[stepId:%d] is %s", 
            m_stepId, m_osState.get() ) );
      }
      
      try
      {
        if ( isCommandChannel() )  
        {
          // found the index of byte !=0
          int off= 0;
          // Counts the leading zero bytes. Whatever nonzero bytes follow are a partial tag that
          // never completed.
          for ( final byte b : m_heldOverPiece )
          {
            if(b != (byte)0) break;
            ++off;
          }
          
          // force the last command block
          if ( isInCommandBlock() && off <= m_heldOverPiece.length - 3 )
          {
            writeRequest(
                  new JobReceiverProtocolClient.CommandRequest(
                        m_stepId, 
                        _nextSequenceNumber(),
                        m_currentCommand.toString()));
          }

          clearHeldOverPiece(off);
        }

        // this really does nothing for us
        super.close();
      }
      finally
      {
        // CLOSED is set even when sending the last command fails. From then on, sendNotification
        // and checkShouldAttemptNotification reject output and command requests with
        // StreamClosedException.
        assert m_osState.get() == OutputStreamState.CLOSING;
        
        m_osState.set( OutputStreamState.CLOSED );
        
        if ( s_log.isTraceEnabled() ) 
          s_log.trace( String.format(
            "JobReceiverOutputStream[stepId:%d] is %s", 
            m_stepId, m_osState.get() ) );
      }
    }
    
    public void
    writeCommandAndOutput(
      final byte[] buf, 
      final int offset, 
      final int length)
      throws Exception
    {
      ByteSequenceMatcher tagMatcher= 
        isInCommandBlock() 
          ? s_finishTagMatcher
          : s_startTagMatcher;
        
      if ( s_log.isTraceEnabled() )
        s_log.trace( String.format( 
          "writeCommandANDOutput(buf[%d](0x%x), offset:%d, length:%d)", 
          buf.length, System.identityHashCode(buf), offset, length ) );

      // Write the data in between command tags and process tags.
      int currOffset= offset;
      int currLength= length;

      // Look for a broken tag held over at the end of
      // m_heldOverPiece.

      int heldIndex;
      
      // m_heldOverPiece is right-aligned. A tag fragment held over from the previous call fills
      // its last bytes and zeros fill the rest. Counting the trailing nonzero bytes gives the
      // fragment's length: 3 held bytes move currOffset to offset-3.
      for ( heldIndex= m_heldOverPiece.length - 1; 
            heldIndex >= 0; 
            --heldIndex )
      {
        if ( m_heldOverPiece[heldIndex] != (byte)0 )
          --currOffset;
        else
          break;
      }
      
      // we do have broken tags -- reconstruct them and process
      if( currOffset < offset )
      {
        // length of the held-over fragment
        int heldOverLength= offset-currOffset;
        // offset of the held-over fragment in m_heldOverPiece
        int heldOverOffset= COMMAND_TAG_LENGTH - heldOverLength;
        // look for a tag spanning the held-over fragment and the buffer
        int nextOffset= tagMatcher.indexOf( 
          m_heldOverPiece, heldOverLength, buf, offset, length) ;

        // no tag found: write out the held-over fragment and the buffer
        if ( nextOffset == currOffset - 1 ) 
        {
          writeCommandOrOutput(
            m_heldOverPiece, heldOverOffset, heldOverLength);
          writeCommandOrOutput(buf, offset, length);
          clearHeldOverPiece(heldOverOffset);

          // finished with this data
          return;
        }

        // the tag starts with the held-over fragment
        if ( nextOffset == currOffset )
        {
          clearHeldOverPiece(heldOverOffset);

          // eat the tag!
          nextOffset+= COMMAND_TAG_LENGTH;
          // toggle into the command block
          tagMatcher= toggleInCommandBlock();          
        }
        else if ( nextOffset+COMMAND_TAG_LENGTH > offset+length )
        {
          // A tag starts near the end of the buffer.  Write out
          // what precedes it and hold over the partial tag.
          
          writeCommandOrOutput(
                m_heldOverPiece, heldOverOffset, heldOverLength);
          writeCommandOrOutput(buf, offset, nextOffset-offset);
          clearHeldOverPiece( heldOverOffset );
          // The trailing partial tag is copied right-aligned into the held buffer. Example: 3
          // bytes left at the end go to m_heldOverPiece[5..7], so the next call can finish
          // matching the tag.
          System.arraycopy(
            buf, nextOffset, m_heldOverPiece, 
            COMMAND_TAG_LENGTH-(offset+length-nextOffset), 
            offset+length-nextOffset);

          // all done
          return;
        }
        else
        {
          // A whole tag was found inside the buffer.  Write out
          // what precedes it, then continue after the tag.
                    
          writeCommandOrOutput(m_heldOverPiece, heldOverOffset, heldOverLength);

          writeCommandOrOutput(buf, offset, nextOffset-offset);
          clearHeldOverPiece(heldOverOffset);

          nextOffset+= COMMAND_TAG_LENGTH;
          tagMatcher= toggleInCommandBlock();                    
        }

        // ready for the next command in the buffer
        assert( nextOffset > offset );
        currLength-= nextOffset-offset;
        currOffset= nextOffset;
      }
      
      while ( currLength > 0 )
      {
        int nextOffset= tagMatcher.indexOf( 
          buf, currOffset, currLength );
        
        // no tag found
        if ( nextOffset == currOffset - 1 )
        {
          writeCommandOrOutput(buf, currOffset, currLength);

          return;
        }

        // The tag would run past the end of the data. The bytes before it are written, and the
        // partial tag is held until the next write or close.
        if ( nextOffset+COMMAND_TAG_LENGTH > offset+length )
        {
          writeCommandOrOutput(buf, currOffset, nextOffset-currOffset);
          System.arraycopy(
            buf, nextOffset, m_heldOverPiece, 
            COMMAND_TAG_LENGTH-(offset+length-nextOffset), 
            offset+length-nextOffset);

          // all done
          return;          
        }
        else
        {
          if ( nextOffset > currOffset )
          {
            writeCommandOrOutput(buf, currOffset, nextOffset-currOffset);
          }

          // eat the tag!
          nextOffset+= COMMAND_TAG_LENGTH;
          
          // toggle it
          tagMatcher= toggleInCommandBlock();          
        }
        
        assert( nextOffset > currOffset );
        currLength-= nextOffset-currOffset;
        currOffset= nextOffset;
      }
    }

    /*
     * @return true this is a command channel attachment.
     */
    public boolean 
    isCommandChannel() 
    { 
      return m_inCommandBlock != null; 
    }    

    private String
    decodeUTF8(
      final byte[] utf8Bytes,
      final int off,
      final int len)
    {
      try
      {
        return new String( utf8Bytes, off, len, "UTF-8" );
      }
      catch (UnsupportedEncodingException x)
      {
        throw new Error("UTF-8 not supported");
      }      
    }
    //
    // Communication channel primitives
    //
    
    /** 
     * Clears the trailing segment of the temporary internal buffer
     * for storing a held-over fragment of a command tag.
     *
     * @param off the offest in m_heldOverPiece to start cleaning.
     */ 
    private void 
    clearHeldOverPiece(
      final int off)
    {
      for ( int pos= off; pos < m_heldOverPiece.length; ++pos )
        m_heldOverPiece[pos]= (byte)0;
    }

    /**
     * @param length The potential length to write out.
     * 
     * @return The bounded length or the original length if we are not limiting
     *         data.
     */
    private int getBoundedLength(final int length)
    {
      // A negative m_remaining means no limit. Otherwise the length is capped at the bytes still
      // allowed, so the int cast cannot overflow.
      return m_remaining < 0L ? length : (int) Math.min(length, m_remaining);
    }

    /**
     * @return {@code true} if we have just been through a command start tag.
     */
    public boolean isInCommandBlock()
    {
      return Boolean.TRUE.equals(m_inCommandBlock);
    }

    private ByteSequenceMatcher toggleInCommandBlock()
      throws Exception
    {
      // Leaving a block sends the command text gathered so far as a single CommandRequest.
      // Entering a block starts a new buffer. The return value is the matcher for the tag that
      // will end the new state.
      if ( m_inCommandBlock )
      {
        s_log.debug( "COMMAND_CHANNEL: command block->output" );

        writeRequest(
          new JobReceiverProtocolClient.CommandRequest(
            m_stepId, _nextSequenceNumber(),
            m_currentCommand.toString() ) );

        m_currentCommand= null;
      }
      else
      {
        m_currentCommand= new StringBuffer();

        s_log.debug( "COMMAND_CHANNEL: output->command block" );
      }

      m_inCommandBlock= !m_inCommandBlock;

      return m_inCommandBlock ? s_finishTagMatcher : s_startTagMatcher;
    }

    /** 
     * Writes a straightforwardly, command-free UTF8 series of bytes
     * to the command buffer if in a command block; otherwise, to the
     * output.
     *
     * @param buf A range of data
     * @param off The offset to start from
     * @param len The number of bytes to use.
     * @throws Exception 
     */
    private void
    writeCommandOrOutput(
      final byte[] buf,
      final int off,
      final int len)
      throws Exception
    {
      if ( s_log.isTraceEnabled() ) 
        s_log.trace(
          String.format(
            "writeCommandOROutput(buf[%d](0x%x), off:%d, len:%d)", 
            buf.length, System.identityHashCode(buf), off, len));

      if(isInCommandBlock())
        m_currentCommand.append(decodeUTF8(buf, off, len));
      else
      {
        // Honor the limit at this level.
        final byte[] toSend = new byte[getBoundedLength(len)];

        if (toSend.length > 0)
        {
          System.arraycopy(buf, off, toSend, 0, toSend.length);

          writeRequest(
            new JobReceiverProtocolClient.
              OutputRequest( m_stepId, _nextSequenceNumber(), toSend));

          if(m_remaining > 0L) m_remaining -= toSend.length;
        }
      }
    }

    private void
    writeRequest(
      final JobReceiverProtocolClient.Request request)
      throws StreamClosedException
    {
      assert isOutputOrCommand(request);

      // After one failed send, output and command requests are only logged and never retried, so a
      // stalled receiver cannot block the process's writes again.
      if (m_truncated)
        s_log.info( "Asynchronous Job Task [stepId:"+m_stepId
                    +"] has truncated output" );
      else
        m_truncated= !sendNotification(request);    
    }

    private final byte[] m_heldOverPiece= new byte[COMMAND_TAG_LENGTH];
    private StringBuffer m_currentCommand;
    private long m_remaining= -1L;
    private boolean m_truncated= false;
  }

  /**
   * Matches the command block start tag.
   */ 
  public static class CommandStartTagMatcher
    extends ByteSequenceMatcher
  {
    /** Final (accepting) state of the match. */
    private PrefixMatch m_goal;

    /** Default constructor. */ 
    public
    CommandStartTagMatcher()
    {
      byte[] COMMAND_START_TAG_BYTES= null;

      try
      {
        COMMAND_START_TAG_BYTES= JobReceiverOutputStream.COMMAND_START_TAG.getBytes( "UTF-8" );
      }
      catch ( UnsupportedEncodingException uex )
      {
        throw new IllegalStateException( "UTF8 encoding is required" );
      }

      // Each tag must be exactly 8 bytes in UTF-8. The held-over buffer and the offset arithmetic
      // assume this length.
      if ( JobReceiverOutputStream.COMMAND_TAG_LENGTH != COMMAND_START_TAG_BYTES.length ) 
      throw new IllegalStateException(
        "UTF8 encoding for start tag ["+JobReceiverOutputStream.COMMAND_START_TAG
        +"] has changed" );

      // build states and define them
      final PrefixMatch s0= 
        new PrefixMatch( 0 );
      final PrefixMatch s1= 
        new PrefixMatch( 1 );
      final PrefixMatch s2= 
        new PrefixMatch( 2 );
      final PrefixMatch s3= 
        new PrefixMatch( 3 );
      final PrefixMatch s4= 
        new PrefixMatch( 4 );
      final PrefixMatch s5= 
        new PrefixMatch( 5 );
      final PrefixMatch s6= 
        new PrefixMatch( 6 );
      final PrefixMatch s7= 
        new PrefixMatch( 7 );
      final PrefixMatch s8= 
        new PrefixMatch( 8 );

      final PrefixMatch[] prefixMatches= 
      {
        s0, s1, s2, s3, s4, s5, s6, s7, s8
      };

      m_start= s0;
      m_goal= s8;

      //building the transitions
      for ( int i= 0; i < JobReceiverOutputStream.COMMAND_TAG_LENGTH; ++i )
        prefixMatches[i].addNext( COMMAND_START_TAG_BYTES[i], prefixMatches[i+1] );

      // potential broken sequences in the middle of the byte stream
      s3.addNext( COMMAND_START_TAG_BYTES[2], s3 );
      s4.addNext( COMMAND_START_TAG_BYTES[0], s1 );
      s5.addNext( COMMAND_START_TAG_BYTES[0], s1 );
    }

    @Override public int 
    getSearchLength() 
    {
      return m_goal.getCardinality();
    }
  }

  public static class CommandFinishTagMatcher
    extends ByteSequenceMatcher
  {
    /** Final (accepting) state of the match. */
    private PrefixMatch m_goal;
    
    /** Default constructor. */
    public
    CommandFinishTagMatcher()
    {
      byte[] COMMAND_FINISH_TAG_BYTES= null;
      
      try
      {
        COMMAND_FINISH_TAG_BYTES= JobReceiverOutputStream.COMMAND_FINISH_TAG.getBytes( "UTF-8" );
      }
      catch ( UnsupportedEncodingException uex )
      {
        throw new IllegalStateException( "UTF8 encoding is required" );
      }

      if ( JobReceiverOutputStream.COMMAND_TAG_LENGTH != COMMAND_FINISH_TAG_BYTES.length )
        throw new IllegalStateException(
          "UTF8 encoding for end tag ["+JobReceiverOutputStream.COMMAND_FINISH_TAG
          +"] has changed" );

      final PrefixMatch s0= 
        new PrefixMatch( 0 );
      final PrefixMatch s1= 
        new PrefixMatch( 1 );
      final PrefixMatch s2= 
        new PrefixMatch( 2 );
      final PrefixMatch s3= 
        new PrefixMatch( 3 );
      final PrefixMatch s4= 
        new PrefixMatch( 4 );
      final PrefixMatch s5= 
        new PrefixMatch( 5 );
      final PrefixMatch s6= 
        new PrefixMatch( 6 );
      final PrefixMatch s7= 
        new PrefixMatch( 7 );
      final PrefixMatch s8= 
        new PrefixMatch( 8 );
      
      final PrefixMatch[] prefixMatches= 
      {
        s0, s1, s2, s3, s4, s5, s6, s7, s8
      };
      
      m_start= s0;
      m_goal= s8;
      
      //building the transitions
      for ( int i= 0; i < JobReceiverOutputStream.COMMAND_TAG_LENGTH; ++i )
        prefixMatches[i].addNext( COMMAND_FINISH_TAG_BYTES[i], prefixMatches[i+1] );
      
      // potential broken sequences in the middle of the byte stream
      s3.addNext( COMMAND_FINISH_TAG_BYTES[2], s3 );
      s4.addNext( COMMAND_FINISH_TAG_BYTES[0], s1 );
      s5.addNext( COMMAND_FINISH_TAG_BYTES[0], s1 );
    }

    public int 
    getSearchLength() 
    {
      return m_goal.getCardinality();
    }
  }

  private synchronized int
  _nextSequenceNumber()
  {
    // The increment runs under this object's lock, so callers on different threads each get a
    // distinct number.
    return m_nextSequenceNumber++;
  }

  /** 
   * Constructs an <code>AsynchronousJobTaskAttachment</code> with a request URL.
   *
   *  @param jobReceiverUrl the job receiver URL.
   *  @param notificationId A notification identifier for requests.
   *  @param commandChannel {@code true} for a command channel.
   *  @param unconvertedOutput not used.
   */
  public
  AsynchronousJobTaskAttachment(
    final URL jobReceiverUrl,
    final String notificationId, 
    final boolean commandChannel,
    final boolean unconvertedOutput )
  {      
    m_jobReceiverUrl= jobReceiverUrl;

    // notificationId must be a decimal number. Otherwise Long.valueOf throws
    // NumberFormatException.
    m_stepId= Long.valueOf( notificationId );
    m_nextSequenceNumber= 0;
    m_sequenceNumberToSend= 
      new Holder<Integer>( m_nextSequenceNumber );
    m_commandChannel= commandChannel;
  }

  public boolean 
  isStderrBoundToErrorMessage() { return m_os instanceof ByteArrayOutputStream; }
  
  public void
  setStderrBoundToErrorMessage(
    final boolean bound )
  {
    // Unbinding drops the buffer only if it is the stderr buffer. A job receiver stream already
    // handed out is kept.
    if ( bound )
      m_os= new ByteArrayOutputStream();
    else if ( isStderrBoundToErrorMessage() )
      m_os= null;
  }

  // implement the TMAttachment interface
  
  public byte 
  getMessageId() { return (byte)0; }

  public InputStream 
  getInputStream() { throw new UnsupportedOperationException(); }

  public JobTaskExitPacket 
  readPacket()
    throws IOException
  {
    throw new UnsupportedOperationException();
  }
  
  /**
   * Disables counting of process generated output in the job task
   * statistics.
   */ 
  public void
  disableGeneratedOutputTracking()
  {
    trackProcessGeneratedOutput= false;
  }

  public OutputStream
  getOutputStream()
  {
    // The stream is created lazily once and takes the output limit in force at that time. A later
    // setLimit does not reach an existing stream.
    if ( m_os == null )
    {
      final JobReceiverOutputStream jros= new JobReceiverOutputStream(m_commandChannel); 
      jros.setRemaining(m_outputLimit);
      m_os= jros;
    }

    return m_os;
  }

  /**
   * The output limit in bytes.
   * @return The limit or null if there is no limit.
   */
  @Override
  public Long getLimit()
  {
    return m_outputLimit < 0 ? null : Long.valueOf(m_outputLimit);
  }

  /**
   * Sets an optional limit on output (as in the case of truncation).
   * @param limit The limit or {@code null} for no limit.
   */
  @Override
  public void setLimit(Long limit)
  {
    // Any negative or null limit is stored as -1, which means unlimited.
    m_outputLimit = limit == null || limit < 0 ? -1 : limit;
  }

  // implements TMAttachment interface
  
  public void
  writePacket( 
    final JobTaskExitPacket packet )
    throws IOException
  {
    // No more streaming statistics. We are flushing out the last one.
    m_jobTaskStats.stopScheduling();
    m_jobTaskStats.setProcessExitTime(System.currentTimeMillis());
    
    // When stderr is collected in memory, it is added to the error message of the exit packet
    // instead of being streamed.
    if ( isStderrBoundToErrorMessage() )
      appendStderrToErrorMessage( m_os.toString(), packet );
    
    writePacket( packet, true );
  }

  public void 
  writeErrorPacket( final String cancelMessage )
  {
    try
    {
      writePacket( new JobTaskExitPacket( 0, cancelMessage, 0 ), false );
    }
    catch ( IOException iox ) { s_log.info( "error writing error-only message" ); }
  }

  public void 
  setProcessSpawnTime( final long processSpawnTime )
  {
    m_jobTaskStats.setProcesSpawnTime( processSpawnTime );
  }

  // implementation details

  private void
  writePacket( 
    final JobTaskExitPacket packet, 
    final boolean writeExitCode )
    throws IOException
  {
    s_log.debug( "Asynchronous Job Task [stepId:"+m_stepId
                 +"] Attachment receiving job task exit packet "
                 +"for transmission to the job receiver" );
    // The output stream is closed before the exit request so that a pending command block is sent
    // first. The error-only path leaves the stream open.
    if ( m_os != null && writeExitCode )
      m_os.close();
    
    final Message errorMessage= packet.getMessage();
    final int exitCode= packet.getExitCode();

    if ( errorMessage != null )
      sendNotification(
        new JobReceiverProtocolClient.
            ErrorRequest( m_stepId, _nextSequenceNumber(),
                          errorMessage.toString() ) );
    
    if ( writeExitCode )
    {
      final JobReceiverProtocolClient.
        ExitRequest exitRequest= 
          new JobReceiverProtocolClient.
              ExitRequest( m_stepId, _nextSequenceNumber(), exitCode );

      // Add statistics if possible
      if ( m_jobTaskStats.getProcessLifespan() >= 0 )
        exitRequest.
            attachStatistics(
              m_jobTaskStats.getProcessLifespan(),
              m_jobTaskStats.getProcessOutputVolume() );
    
      sendNotification(exitRequest);
    }

    // unbind the job receiver connection from the shared structure
    synchronized(m_sharedJobRecvConnection)
    {
      // The connection is shared by all notification tasks of this step. It is torn down once,
      // after the final packet, and the holder is cleared so a repeat call does nothing.
      if ( m_sharedJobRecvConnection.get( ) != null )
      {
        s_log.debug( "closing the job receiver connection for good") ;
        if ( !m_sharedJobRecvConnection.get().isDisconnected() )
          m_sharedJobRecvConnection.get().disconnect();

        m_sharedJobRecvConnection.set( null );
      }
    }
  }

  /** Job step notification Task. <code>JobStepNotificationTask</code>
   *  instances quit upon receiving an <code>InterruptedException</code> */
  private class JobStepNotificationTask
    extends JobReceiverNotification
  {
    public
    JobStepNotificationTask(
      final Holder<JobReceiverConnection> jobReceiverConnection,
      final JobReceiverProtocolClient.Request jobNotificationRequest )
    {
      super( taskNameOf(jobNotificationRequest), 
             m_jobReceiverUrl, 
             jobReceiverConnection,            
             jobNotificationRequest,
             m_jobTaskStats );
      
      m_jobTaskStats.setCurrentMessage( jobNotificationRequest );
      
      m_nextDelayInterval= 1;
    }

    protected void
    checkShouldAttemptNotification(
      final JobReceiverProtocolClient.Request jobNotificationRequest )
      throws IOException
    {
      if ( isOutputOrCommand(jobNotificationRequest) )
        synchronized(m_osState)
        {
          if ( m_osState.get() == OutputStreamState.CLOSED )
          {
            throw new StreamClosedException(
              String.format( 
                "JobReceiverOutputStream[stepId:%d] is %s", m_stepId, 
                m_osState.get() ) );
          }
        }
    }

    protected void
    checkShouldBackoff(
      final JobReceiverProtocolClient.Request jobNotificationRequest )
      throws IOException
    {
      // An acknowledged request skips the closed-stream check and the backoff.
      if (isNotified())
        return;
     
      if ( isOutputOrCommand( jobNotificationRequest ) )
      {
        synchronized(m_osState)
        {
          // Retries of output and command requests stop as soon as closing begins. The first
          // attempt is refused only once the stream is fully CLOSED.
          if (   m_osState.get() == OutputStreamState.CLOSING
              || m_osState.get() == OutputStreamState.CLOSED )
          {
            throw new StreamClosedException(
              String.format( 
                "JobReceiverOutputStream[stepId:%d] is %s", m_stepId, 
                m_osState.get() ) );
          }
        }
      }
    }

    protected void
    backoff()
    {
      if (isNotified())
        return;
      
      final boolean _dl= s_log.isDebugEnabled();        

      if ( _dl )
        s_log.debug( 
          String.format( "%s waiting %d seconds to make another attempt", 
                         getStepDetails(),
                         m_nextDelayInterval) );

      // After the delay doubles past 1,2,4,... up to 256 seconds, the shared connection is dropped
      // so the next attempt reconnects. The delay then stays at 256 seconds.
      if ( m_nextDelayInterval >= 256 )
        disconnectFromJobReceiver();

      try 
      {
        // Clears any leftover interrupt flag so the sleep actually waits instead of returning at
        // once.
        if ( Thread.interrupted() && _dl )
          s_log.debug( 
            String.format( "%s was left interrupted from previous attempt!", 
                           getStepDetails() ) );

        Thread.sleep( m_nextDelayInterval*1000L );
      }
      catch ( InterruptedException ix )
      {
        s_log.info( 
          String.format( 
            "%s inter-attempt delay cut short by interruption", 
            getStepDetails() ) );
      }

      if ( m_nextDelayInterval < 256 )
        m_nextDelayInterval*= 2;
    }
  }
  
  class Statistics
      extends AsynchronousJobTaskStatistics
  {
    private class SendStatisticsRequestTask
      implements Task<Void>
    {
      public TaskName
      getName()
      {
        return 
          SimpleTaskName.
            generateTaskName( 
              String.format(
                "SendJobTaskStatistics-%d", 
                getStepId() ) );
      }
      
      @Override
      public Void
      call() 
        throws Exception
      {
        // Being called means that we are scheduled.  Submit the
        // stats request and move on.

        final long processLifespan= getProcessLifespan();
        
        if ( processLifespan >= 0 )
        {
          // only send if there is valid data
          sendNotification(
            new JobReceiverProtocolClient.
              StatisticsRequest(
                m_stepId, _nextSequenceNumber(), 
                processLifespan, getProcessOutputVolume() ) );
        }
        
        return null;
      }
    
      public boolean 
      cancel()
      {
        if ( m_periodicSendTask != null )
          return m_periodicSendTask.cancel();
        else
          return true;
      }
      
      public LongOpManager.LONGOP_CATEGORY 
      getTaskCategory() { return LongOpManager.LONGOP_CATEGORY.GENERIC_TASK; }
      

      public Long getTimeout(TimeUnit unit){ return null; }
      public int getTotalSteps() { return 1; }
    }

    private ScheduledTask m_periodicSendTask;

    public Task<Void> 
    newTask() 
    { 
      return new SendStatisticsRequestTask(); 
    }
    
    protected long 
    getStepId() 
    { 
      return m_stepId; 
    }
    
    synchronized boolean
    isScheduled()
    {
      return m_periodicSendTask != null;
    }
    
    synchronized void
    startScheduling()
    {
      if ( !isScheduled() )
      {
        // The configured period is raised to at least 10 seconds. Example: a setting of 3 gives
        // 10, and the default is 300.
        final int effPeriod=
             Math.max( 
               MINIMUM_SEND_STATISTICS_PERIOD, statPeriod.get() );
          
        m_periodicSendTask= 
          TaskSchedulers.
            getTaskScheduler().schedule(
              m_jobTaskStats, 
              new FixedPeriodSchedule(
                effPeriod, effPeriod,
                TimeUnit.SECONDS));
      }
    }
    
    synchronized void
    stopScheduling()
    {
      if ( isScheduled() )
      {
        m_periodicSendTask.cancel();
        m_periodicSendTask= null;
      }
    }
  }
  
  static private String
  taskNameOf( 
    final JobReceiverProtocolClient.Request jobNotificationRequest )
  {
    if ( jobNotificationRequest == null )
      throw new IllegalArgumentException( "jobNotificationRequest == null" );
    
    switch ( jobNotificationRequest.getMessageType() )
    {
      case output: return JOB_OUTPUT_NOTIFICATION_TASK_NAME;

      case command: return JOB_COMMAND_NOTIFICATION_TASK_NAME;

      case error: return JOB_ERROR_NOTIFICATION_TASK_NAME;
                                 
      case status: return JOB_EXIT_NOTIFICATION_TASK_NAME;

      // A startup request has no notification task name, so it is rejected here.
      case startup: throw new 
          IllegalArgumentException( "jobNotificationRequest.getMessageType() == startup" );

      default: throw new 
          IllegalArgumentException( "jobNotificationRequest.getMessageType() is unknown" );
    }
  }
  
  /* Job receiver protocol messages allow for in-order delivery. To
   * implement this in multi-threaded environment, we assign sequence
   * numbers to all notifications, vend those numbers, and let each
   * sender wait until its number is the next one to be sent. */
  
  private boolean
  sendNotification( 
    final JobReceiverProtocolClient.Request request )
    throws StreamClosedException
  {
    final boolean isOutputRequest= 
      request.getMessageType( ) == JobReceiverProtocol.MessageType.output;
    
    // A false return reaches writeRequest, which then marks the stream truncated and drops all
    // later output and command requests.
    boolean notified= true;

    // Wait for other packets to be sent.
    waitMyTurn(request);
    boolean stopped= false;
    try
    {
      if ( isOutputOrCommand( request ) )
        synchronized(m_osState)
        {
          if ( m_osState.get() == OutputStreamState.CLOSED )
          {
            throw new StreamClosedException(
              String.format( 
                "JobReceiverOutputStream[stepId:%d] is %s", m_stepId, 
                m_osState.get() ) );
          }
        }

      // disable periodic statistics updates while data is flowing timely
      if ( isOutputRequest )
      {
        stopped= true;
        m_jobTaskStats.stopScheduling();
      }
      
      // run the notification on the current thread until it succeeds
      final JobStepNotificationTask  notificationTask= 
        new JobStepNotificationTask( m_sharedJobRecvConnection, request );

      final CurrentThreadExecutor executor = new CurrentThreadExecutor();
      
      do
      {
        try
        {
          executor.submit( notificationTask ).get();
        }
        catch ( ExecutionException ex )
        {
          // A closed output stream ends the retry loop and propagates. Any other failure is logged
          // and the attempt repeats.
          if (ex.getCause() instanceof StreamClosedException)
            throw (StreamClosedException) ex.getCause();
          
          processNotificationTaskException( notificationTask, ex );
        }
        catch (Throwable t)
        {
          processNotificationTaskException(notificationTask, t);
        }
        finally
        {
          // Only statistics requests and requests made while the agent is shutting down get a
          // single try. Every other request repeats until the job receiver acknowledges it.
          if (!notificationTask.isNotified())
          {
            // don't keep trying 
            if (   (   AgentStatus.SHUTTING_DOWN == AgentStatus.getCurrentStatus())
                || (request instanceof JobReceiverProtocolClient.StatisticsRequest)
            )
            {
              s_log.warn( "Asynchronous Job Task [stepId:"+m_stepId+"] failed sole chance at sending \""
                  +request.getMessageType() + "\" notification");
              notified = false;
              break;
            }
          }              
       }
      } while (!notificationTask.isNotified());
    }
    finally
    {
      // reenable periodic statistics updates
      if ( isOutputRequest && stopped )
        m_jobTaskStats.startScheduling();
      
      // Always advances the turn, even when sending failed or threw, so later senders are never
      // left waiting on this number. waitMyTurn runs before the try, so a throw from waitMyTurn
      // never reaches this call.
      doneWithMyTurn( request );
    }
    
    return notified;
  }

  // Ensure job receiver requests for a step are executed in order
  
  /**
   * Waits until a submitted job receiver request's sequence number
   * reaches an initial segment of the sent sequence numbers.
   *
   * @param requestToSend A request with a properly assigned sequence
   * number.
   * @throws TMInternalError if the request is not sent last or
   * out-of-order.
   * @assert m_sequenceNumberToSend <= requestToSend.getSequenceNumber() */
  private void
  waitMyTurn(
    final JobReceiverProtocolClient.Request requestToSend )
  {
    assert( requestToSend != null );
    
    // Blocks until this request's sequence number is the one allowed to send. Numbers are handed
    // out by _nextSequenceNumber, so each sender polls once a second until every earlier number
    // has finished. A negative number to send means a status (exit) request already went out, so
    // nothing may follow it. A number below the current one has already been passed.
    final int mySequenceNumber= requestToSend.getSequenceNumber();
    do
    {
      synchronized(m_sequenceNumberToSend)
      {
        final int sequenceNumberToSend=  m_sequenceNumberToSend.get();
        if (mySequenceNumber == sequenceNumberToSend)
          break;

        if ( sequenceNumberToSend < 0 )
          throw new TMInternalError(TMInternalError.Tier.AGENT, NOT_SENT_LAST + m_stepId);
        else if (mySequenceNumber < sequenceNumberToSend)
          throw new TMInternalError(TMInternalError.Tier.AGENT, OUT_OF_ORDER + m_stepId);
      }

      try
      {
        final long secondsToWait= 1L;
        if (s_log.isDebugEnabled())
        {
          s_log.debug(
            String.format(
                "waiting %d seconds for my turn : %s",
                secondsToWait, m_stepId));
        }
        
        // 1 second
        Thread.sleep(TimeUnit.SECONDS.toMillis(1));
      }
      catch ( InterruptedException ix )
      {
        s_log.warn( "potential spin--sleeping thread interrupted" );
      }
    }
    while(true);
  }
  
  /**
   * Bumps the request sequence number to set the next request waiting
   * to be set on its turn.
   *
   * @throws TMInternalError if the parameter is not the current
   * sequence number -- only valid sequence numbers can be held.
   */
  private void
  doneWithMyTurn( 
    final JobReceiverProtocolClient.Request requestToSend )
  {
    assert( requestToSend != null );

    final int mySequenceNumber= requestToSend.getSequenceNumber();
    synchronized(m_sequenceNumberToSend)
    {
      final int sequenceNumberToSend= m_sequenceNumberToSend.get();
      if ( mySequenceNumber != sequenceNumberToSend )
        throw new TMInternalError(TMInternalError.Tier.AGENT, 
          "finishing a sequence number which is not the current one for " + m_stepId);

      // A status request is final: setting -1 makes every later waitMyTurn throw NOT_SENT_LAST
      // instead of waiting. Any other request lets the next number through, for example 4 becomes
      // 5.
      m_sequenceNumberToSend.set(
        (requestToSend.getMessageType() == 
         JobReceiverProtocol.MessageType.status ) 
         ? -1 : sequenceNumberToSend+1 );
    }
  }
  
  private static boolean 
  isOutputOrCommand(
    final JobReceiverProtocolClient.Request jobNotificationRequest )
  {
    return jobNotificationRequest instanceof JobReceiverProtocolClient.OutputRequest
           || jobNotificationRequest instanceof JobReceiverProtocolClient.CommandRequest;
  }

  private static void 
  processNotificationTaskException( 
    final JobStepNotificationTask task, Throwable exception )
  {
    assert( task != null );
    assert( exception != null );

    // Try to see the real cause
    if ( exception instanceof ExecutionException )
    {
      final Throwable cause= ((ExecutionException)exception).getCause();
      if ( cause != null )
      {
        processNotificationTaskException( task, cause );
        return;
      }
    }
    else if ( exception instanceof TaskCancellationException )
    {
      final List<Throwable> reasons= ((TaskCancellationException) exception).getReasons();
      if ( !reasons.isEmpty() )
      {
        final Throwable primaryReason= reasons.get( 0 );
        if ( primaryReason != null )
        {
          processNotificationTaskException(task, primaryReason );
          return;
        }
      }
    }

    // Fall-through
    if ( exception instanceof InterruptedException )
      s_log.warn( 
        String.format( "unexpected interruption of %s", task ), exception );
    else if ( exception instanceof RuntimeException || exception instanceof Error )
      s_log.error( 
        String.format( 
          "unexpected error sending %s notification", task.getStepDetails() ), 
        exception );
    else if ( s_log.isDebugEnabled() )
      s_log.debug( 
        String.format(
          "%s notification task failed", task.getStepDetails() ), 
        exception );
  }
  
  /**
   * Appends stderr to the existing error message.
   * 
   * @param stderr The content of stderr trimed to {@code String}.
   * @param packet The packet containing the error message.
   */
  private static void 
  appendStderrToErrorMessage( 
    final String stderr,
    final JobTaskExitPacket packet )
  {
      if( !StringUtils.isEmpty(stderr) )
      {
        final String error= packet.getErrorMsg();
        packet.setErrorMsg( StringUtils.isEmpty(error) ? stderr : error+" "+stderr );   
      }
  }
  
  // Instance data

  private final Statistics m_jobTaskStats= new Statistics();
  private boolean trackProcessGeneratedOutput= true;

  // statically precompile the start/finish tag matchers
  
  /**
   * Start tag for command data (<tt>$$$--*$$</tt>).
   */
  public static final CommandStartTagMatcher s_startTagMatcher= new CommandStartTagMatcher();
  
  /**
   * Finish tag for command data (<tt>$$$*--$$</tt>).
   */
  public static final CommandFinishTagMatcher s_finishTagMatcher= new CommandFinishTagMatcher();
  
  /** Diagnostic message text used by {@code TMInternalError}. */
  public static final String NOT_SENT_LAST= "job receiver status request was not sent last for "; 
  
  /** Diagnostic message text used by {@code TMInternalError}. */
  public static final String OUT_OF_ORDER= "job receiver requests sent out of order  for "; 
  
  private static final Logger s_log= LoggingManager.getLogger( AsynchronousJobTaskAttachment.class );  
}
