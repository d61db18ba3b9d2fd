/*
 * Runs a streamed operation request as a spawned job task and pipes bytes between the dispatcher's
 * attachments and that process. _call decides between two paths using the notification id. On the
 * synchronous path it spawns the process and then reports the response. On the asynchronous path
 * it either spawns right away, or reports the response first and hands spawning and streaming to a
 * small shared thread pool. After the spawn, streamResults registers the running operation as a
 * step proxy and lets the JobRequestDriver copy output and deliver exit packets through a
 * synchronous or an asynchronous exit packet writer. m_runningOperation is set by executeOperation
 * and read by streaming and abort handling, so a spawn must precede streamResults, which
 * dereferences it.
 */
package oracle.sysman.gcagent.dispatch.cxl;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import oracle.sysman.emSDK.agent.TargetID;
import oracle.sysman.emSDK.agent.auth.TMAuthScheme;
import oracle.sysman.emSDK.agent.client.TMExchangeException;
import oracle.sysman.emSDK.agent.client.exception.JobReceiverNotNotifiedException;
import oracle.sysman.emSDK.agent.client.exception.TMInternalError;
import oracle.sysman.emSDK.agent.jobs.InternalCommandType;
import oracle.sysman.emSDK.agent.logging.Logger;
import oracle.sysman.gcagent.comm.TMAttachment;
import oracle.sysman.gcagent.common.FileUtils;
import oracle.sysman.gcagent.common.Limitation;
import oracle.sysman.gcagent.common.ScheduleUtils;
import oracle.sysman.gcagent.common.streams.Packet;
import oracle.sysman.gcagent.common.streams.PacketWriter;
import oracle.sysman.gcagent.common.streams.StreamUtils;
import oracle.sysman.gcagent.cxl.LaunchCommandRequest;
import oracle.sysman.gcagent.cxl.PerformOperationRequestBase;
import oracle.sysman.gcagent.cxl.PerformStreamedOperationRequest;
import oracle.sysman.gcagent.cxl.PerformStreamedOperationRequestBase;
import oracle.sysman.gcagent.cxl.PerformStreamedOperationResponse;
import oracle.sysman.gcagent.cxl.TMRequest;
import oracle.sysman.gcagent.cxl.TMResponse;
import oracle.sysman.gcagent.dispatch.CancellationContext;
import oracle.sysman.gcagent.dispatch.DispatchCoordinator;
import oracle.sysman.gcagent.dispatch.NmocatOperation;
import oracle.sysman.gcagent.dispatch.OngoingRequestEntry;
import oracle.sysman.gcagent.dispatch.ProcessAbortableRequestAction;
import oracle.sysman.gcagent.dispatch.RequestActionStepProxy;
import oracle.sysman.gcagent.dispatch.RequestActionStepProxyImpl;
import oracle.sysman.gcagent.jobs.AsynchronousJobDispatchTiming;
import oracle.sysman.gcagent.jobs.AsynchronousJobTaskAttachment;
import oracle.sysman.gcagent.jobs.CmdJobDetails;
import oracle.sysman.gcagent.jobs.JobDetails;
import oracle.sysman.gcagent.jobs.JobRequestDriver;
import oracle.sysman.gcagent.jobs.JobRequestException;
import oracle.sysman.gcagent.jobs.JobStartupNotifier;
import oracle.sysman.gcagent.jobs.JobTaskExitPacket;
import oracle.sysman.gcagent.jobs.JobTaskProxy;
import oracle.sysman.gcagent.target.interaction.execution.JobExecutionMgr;
import oracle.sysman.gcagent.target.interaction.execution.JobID;
import oracle.sysman.gcagent.task.Action;
import oracle.sysman.gcagent.task.CurrentTask;
import oracle.sysman.gcagent.task.SingleActionTask;
import oracle.sysman.gcagent.util.jobs.ExitCodeTranslator;
import oracle.sysman.gcagent.util.jobs.InternalCommand;
import oracle.sysman.gcagent.util.jobs.JobTypes;
import oracle.sysman.gcagent.util.jobs.NmocatExitCodeTranslator;
import oracle.sysman.gcagent.util.logging.LoggingManager;
import oracle.sysman.gcagent.util.streams.BytePacketInputStream;

/**
 * Request action for PerformStreamedOperationRequestBase requests; implementing NmocatOperation
 * lets exit packets be checked as nmocat results when the request's command is nmocat.
 */
public class PerformStreamedOperationAction extends ProcessAbortableRequestAction<PerformStreamedOperationRequestBase> implements NmocatOperation {
	
  /**
   * Job task proxy that adds the spawned JobExecutionMgr.JobTask and the wall-clock time at which
   * this wrapper was built; startOperation builds it right after executeJobTask returns.
   */
  public static class RunningOperation extends JobTaskProxy {
  	protected final JobExecutionMgr.JobTask m_jobTask;
  	RunningOperation(final JobRequestDriver jobRequestDriver,
  					 final JobID jobId,
  					 final JobExecutionMgr.JobTask jobTask) {
  		super(jobRequestDriver, jobId);
  		this.m_jobTask = jobTask;
  	}
  	
  	public JobRequestDriver getJobRequestDriver() { 
  		// Returns the driver field held by JobTaskProxy, which the super call stored from the
  		// constructor argument.
  		return this.m_jobRequestDriver; 
  	}
  	
  	public JobExecutionMgr.JobTask getJobTask() {
  		return m_jobTask;
  	}
  	
  	public long getSpawnTime() {
  		return m_spawnTime;
  	}
  	
  	/**
  	 * Initialised when the object is constructed, so the value is the wall-clock millisecond just
  	 * after the spawn; the async path copies it onto the response attachment with
  	 * setProcessSpawnTime.
  	 */
  	private final long m_spawnTime = System.currentTimeMillis();
  }

  /**
   * A notification id of -1 selects the synchronous path; any other value, such as 0 or 42,
   * selects the asynchronous path both here and in streamResults.
   */
  public static boolean isRequestSynchronous(final PerformStreamedOperationRequestBase request) {
    return request.getNotificationId() == -1;
  }

  
  /**
	 * Forwards asynchronous job task exit packets and completes the step proxies.
	 * <p>
	 * When a timeout is given, the step proxies are cancelled once it elapses
	 * without an exit packet having been written.
	 */
	class AsynchronousJobTaskExitPacketWriter extends TimerTask implements PacketWriter<JobTaskExitPacket> {
		/**
		 * The deadline is measured from the current task's begin time, not from construction: a
		 * task that began at T with timeout 30 fires at T + 30000 ms, and immediately if that
		 * moment has already passed. A timeout of 0 or less leaves m_timeoutTimer null, so no
		 * timeout applies.
		 */
		AsynchronousJobTaskExitPacketWriter(final PacketWriter<JobTaskExitPacket> packetWriter, final RequestActionStepProxy localStepProxy, final int timeout) {
			assert packetWriter != null;
			assert localStepProxy != null;
			m_packetWriter = packetWriter;
			m_localStepProxy = localStepProxy;
			if (timeout > 0)
			{
				// determine timeout time
				final java.util.Date startTime = CurrentTask.getFuture().getBeginTime();
				long taskStartTime = startTime.getTime();
				long taskTimeoutTime = taskStartTime + TimeUnit.SECONDS.toMillis( timeout ); 
			    m_timeoutTimer = new Timer();
				// Schedules this object itself as the task, on a Timer created for this writer
				// alone.
				m_timeoutTimer.schedule(this, new Date(taskTimeoutTime));

			}
		}

		// PacketWriter<JobTaskExitPacket>
		public synchronized void writePacket(final JobTaskExitPacket packet) throws IOException {
			s_log.debug("job request driver writing async. job task exit packet: ".concat(packet.toString()));
			// The timer is cancelled by the first packet of any kind, including one with no exit
			// code that is dropped below.
			if (m_timeoutTimer != null)
			{
		      // exit packet arrived, the timeout no longer applies
		      m_timeoutTimer.cancel();
			  m_timeoutTimer = null;
			}
			// packets without an exit code are not forwarded
			if (!packet.isExitCodeAvailable()) {
				if (s_log.isDebugEnabled()) {
					s_log.debug("ignoring job task exit packet with no exit code available");
				}
				return;
			}
			try {
				m_packetWriter.writePacket(packet);
				if (null != m_localStepProxy) {
					// For nmocat the packet is checked after forwarding; a failed check sends
					// onException to the local proxy, while the peer proxy still gets onComplete.
					if (isPerformingNmocat()) {
						try {
							PerformOperationAction.checkNmocatResult(packet);
							m_localStepProxy.onComplete();
						} catch (Exception x) {
							m_localStepProxy.onException(x);
						}
					} else {
						m_localStepProxy.onComplete();
					}
				}
				if (null != m_peerStepProxy) {
					m_peerStepProxy.onComplete();
				}
			} catch (java.io.IOException x) {
				if (null != m_localStepProxy) {
					m_localStepProxy.onException(x);
				}
				if (null != m_peerStepProxy) {
					m_peerStepProxy.onException(x);
				}
				// I/O failures are both reported to the proxies and rethrown; any other Throwable
				// is logged and reported to the proxies as a failure.
				throw x;
			} catch (Throwable t) {
				s_log.info("unexpected error encountered", t);
				final Exception x = (t instanceof Exception) ? (Exception) t : new Exception(t);
				if (null != m_localStepProxy) {
					m_localStepProxy.onException(x);
				}
				if (null != m_peerStepProxy) {
					m_peerStepProxy.onException(x);
				}
				return;
			} finally {
				// Clearing both proxies means each proxy is notified at most once per writer;
				// later packets are still forwarded but reach no proxy.
				m_localStepProxy = null;
				m_peerStepProxy = null;
			}
		}

		// TimerTask
		public synchronized void run()
		{
			// this method is not expected to be called unless timeout was specified
			// and job task is taking more time than expected
			s_log.info("asynchronous job task timing out");
		    if(m_localStepProxy != null)
		    {
		    	m_localStepProxy.cancel();
		    	m_localStepProxy = null;
		    }
		    
		    if (null != m_peerStepProxy) {
		    	m_peerStepProxy.cancel();
		    	m_peerStepProxy = null;
		    }
		}


		/**
		 * Optional second proxy that is completed, failed or cancelled alongside the local one;
		 * the constructor does not set it.
		 */
		void setPeerStepProxy(RequestActionStepProxy peerStepProxy)
		{
			m_peerStepProxy = peerStepProxy;
		}

		private final PacketWriter<JobTaskExitPacket> m_packetWriter;
		private RequestActionStepProxy m_localStepProxy;
		private RequestActionStepProxy m_peerStepProxy;
		private Timer m_timeoutTimer;
	}

  /**
   * Exit packet writer for the synchronous path. Packets with an exit code pass straight through.
   * A packet without one blocks the calling thread first.
   */
  private class SynchronousJobTaskExitPacketWriter implements PacketWriter<JobTaskExitPacket> {
    final PacketWriter<JobTaskExitPacket> m_wrapped;
    public SynchronousJobTaskExitPacketWriter(final PacketWriter<JobTaskExitPacket> wrapped) {
      if (wrapped == null) {
        throw new IllegalArgumentException("wrapped == null");
      }
      m_wrapped = wrapped;
    }

    // PacketWriter<JobTaskExitPacket>
    public void writePacket(final JobTaskExitPacket packet) throws IOException {
      if (!packet.isExitCodeAvailable()) {
        try {
          // Blocks in PerformOperationAction.waitForever. If interrupted, the dispatcher
          // connection is dropped; in both cases the packet is then forwarded.
          PerformOperationAction.waitForever();
        } catch (InterruptedException ix) {
          if (s_log.isDebugEnabled()) {
            s_log.debug(/* NOI18N */ "Synchronous (streaming) job task is proceeding, although the agent is shutting down.");
          }
          getDispatchCoordinatorCallbacks().disconnect();
        }
      }
      m_wrapped.writePacket(packet);
    }
  }

  // NmocatOperation
  public boolean isPerformingNmocat() {
  	// Only a PerformStreamedOperationRequest carries a command to test; every other request
  	// subclass yields false.
  	final PerformStreamedOperationRequestBase request = getRequest();
  	return request instanceof PerformStreamedOperationRequest && PerformOperationAction.isNmocatCommand(((PerformStreamedOperationRequest)request).getCommand());
  }

  /**
   * Static test on job details, used by startOperation to choose the nmocat exit code translator;
   * anything other than CmdJobDetails yields false.
   */
  private static boolean isPerformingNmocat(JobDetails jd) {
  	if(jd instanceof CmdJobDetails) {
  		CmdJobDetails d = (CmdJobDetails) jd;
  		return PerformOperationAction.isNmocatCommand(d.getCommand());
  	}
  	else {
  		return false;
  	}
  }
  /**
   * Performs a streamed operation.
   * 
   * @return true
   * @throws IOException
   */
  @Override
  protected boolean _call() throws IOException {
    // Fetched before validation so the exchange-failure path below can report and close streams
    // through it.
    final DispatchCoordinator.Callback dispatcherCallback = getDispatchCoordinatorCallbacks();
    _validateStreamedOperationRequest();
    final PerformStreamedOperationRequestBase request = getRequest();
    TMAttachment<? extends Packet> responseAttachment = null;
    try {
      // Spawns (unless deferred) and sends the response; this is where m_runningOperation gets
      // set.
      responseAttachment = satisfyRequestAndReportResponse();
      // No running operation means nothing was spawned on this thread. That covers a deferred
      // spawn, where the pool task does the streaming, so this thread stops once the response is
      // out.
      if (m_runningOperation == null) {
      	return true;
      }
      if (request.isDeferringSpawn()) {
      	return true;
      }
    } catch (TMExchangeException tmxx) {
      dispatcherCallback.reportException(request, tmxx);
      InputStream is = dispatcherCallback.getInputStream(request);
      is.close();
      OutputStream os = dispatcherCallback.getOutputStream(request);
      os.close();
      if (null != m_runningOperation && null != m_runningOperation.getJobTask()) {
        try {
          m_runningOperation.getJobTask().terminate(m_runningOperation.getJobRequestDriver().getAuthScheme()); // we probably sent the request to the target
        } catch (Exception ex) {
          s_log.info("job task termination failed", ex);
        }
      }
      return true;
    }
    // Abort is checked after the spawn, so an aborted request still terminates its job task and
    // closes streams inside checkWhetherAborted.
    if (checkWhetherAborted()) {
      return true;
    }
    final InputStream is = prepareInputStream();
    // Output limit and UTF-8 conversion are applied to the response attachment's stream here.
    final OutputStream os = getOutputStream(responseAttachment);
    _setObserverOutputStream(is, os);
    // The response attachment doubles as the exit packet sink.
    final PacketWriter<JobTaskExitPacket> exitPacketWriter = prepareExitPacketWriter(responseAttachment);
    try {
      streamResults(is, os, exitPacketWriter);
    } catch (JobRequestException jrx) {
      // Driver failures surface as an agent-tier internal error.
      throw new TMInternalError(TMInternalError.Tier.AGENT, jrx);
    }
    // Closes the dispatcher's output stream for the request once streaming has returned.
    final OutputStream os2 = dispatcherCallback.getOutputStream(request);
    os2.close();
    return true;
  }

	/**
	 * Hook for subclasses; it is called before any request is read, and this base version accepts
	 * every request.
	 */
	protected void _validateStreamedOperationRequest() {
		// nothing to do
	}

	/**
	 * Hook for subclasses, called with the final input and output streams just before streaming,
	 * on both the caller's thread and the deferred pool thread.
	 */
	protected void _setObserverOutputStream(InputStream is, OutputStream os) {
		// nothing to do
	}
	
  /**
   * Synchronous order: satisfyRequest spawns the process (setting m_runningOperation) before the
   * response is reported, and the attachment returned is the one tied to that response.
   */
  protected TMAttachment<? extends Packet> _syncSatisfyRequestAndReportResponse(final PerformStreamedOperationRequestBase request)
      throws TMExchangeException, IOException {
    final DispatchCoordinator.Callback dispatcherCallback = getDispatchCoordinatorCallbacks();
    final PerformStreamedOperationResponse response = (PerformStreamedOperationResponse) satisfyRequest();
    dispatcherCallback.reportResponse(request, response);
    return dispatcherCallback.getAttachment(response);
  }

  /**
   * Deferred spawn and streaming, run on the shared pool. It registers itself as a step proxy of
   * the ongoing request so completion or failure of the deferred work is reported on that entry.
   */
  private class ExecuteOperationAction extends RequestActionStepProxyImpl implements Action<Void> {
  	ExecuteOperationAction(final PerformStreamedOperationRequestBase request, final InputStream is, final AsynchronousJobTaskAttachment responseAttachment) {
  		m_request = request;
  		// The whole request input is copied into memory on the dispatching thread. The
  		// dispatcher's streams are closed right after this object is queued, so reading them later
  		// would fail.
  		final ByteArrayOutputStream baos = new ByteArrayOutputStream();
  		try {
  			StreamUtils.pipeStreams(is, baos);
  		} catch (IOException iox) {
  			s_log.error("unable to retrieve bytes", iox);
  			// A read failure is kept and thrown from call, so it is reported through this proxy
  			// instead of from the constructor.
  			m_inputFailure = iox;
  		}
  		finally
  		{
  		  FileUtils.silentClose(is);
  		}
  		// After a failed read the buffer holds only the bytes copied before the failure, but call
  		// throws before using it.
  		m_is = new ByteArrayInputStream(baos.toByteArray());
  		m_responseAttachment = responseAttachment;
  		m_entry = getOngoingRequestEntry();
  		m_entry.addStepProxy(this);
  	}
  	
  	// Action<Void>
  	
    public Void call() throws Exception {
    	try {
    		RequestActionStepProxyImpl.handoff(m_entry);
    		if (null != m_inputFailure) {
    			// The stored input failure is raised only after handoff has been given the entry.
    			throw m_inputFailure;
    		}
   			executeOperation();
    		// executeOperation sets the outer m_runningOperation. If it stays null, only a warning
    		// with the notification id is logged and the step still completes normally.
    		if (null == m_runningOperation) {
    			s_log.warn(String.format("process for job step [id: %d] failed to launch", m_request.getNotificationId()));
    		} else {
        	  m_responseAttachment.setProcessSpawnTime(m_runningOperation.getSpawnTime());

        	  final OutputStream os = getOutputStream(m_responseAttachment);
              _setObserverOutputStream(m_is, os);

              final PacketWriter<JobTaskExitPacket> exitPacketWriter = prepareExitPacketWriter(m_responseAttachment);
              // Streams from the in-memory copy of the input, since the original request stream is
              // already closed.
              streamResults(m_is, os, exitPacketWriter);
    		}
    		onComplete();
    	} catch (Exception x) {
    	  onException(x);
    	  throw x;
    	}
    	return null;
    }

    /**
     * Neither interruption nor cancellation is honoured: doCancel below always returns false.
     */
    public boolean isInterruptible() {
      return false;
    }

    public String getId() {
      return m_request.getJobId();
    }
    
    // RequestActionStepProxyImpl
    
	@Override
	protected boolean doCancel(final CancellationContext<?> context) throws Exception {
		return false;
	}
  	
  	private final PerformStreamedOperationRequestBase m_request;
  	private final ByteArrayInputStream m_is;
  	private IOException m_inputFailure;
  	private final AsynchronousJobTaskAttachment m_responseAttachment;
  	private final OngoingRequestEntry m_entry;
  }
  
  /**
   * Task named by the notification id. prepareInputStream runs in the constructor, on the
   * dispatching thread, before the request's streams are closed.
   */
  private class AsyncExecuteOperationTask extends SingleActionTask<Void> {
  	AsyncExecuteOperationTask(final PerformStreamedOperationRequestBase request, final AsynchronousJobTaskAttachment responseAttachment) throws IOException {
  		super(Long.toString(request.getNotificationId()), new ExecuteOperationAction(request, prepareInputStream(), responseAttachment));
  	}
  }
  
  private static final LinkedBlockingQueue<Runnable> s_queued = new LinkedBlockingQueue<Runnable>();
  /**
   * Shared by every instance. With an unbounded queue, ThreadPoolExecutor adds threads beyond the
   * core size only when the queue refuses a task, which never happens here, so deferred operations
   * run one at a time in FIFO order. For example, three deferred requests mean one runs while two
   * wait.
   */
  private static final ThreadPoolExecutor s_asyncExecutor = new ThreadPoolExecutor(1, 3, 1, TimeUnit.SECONDS, s_queued);
  /**
   * Null until executeOperation spawns a process; on a deferred spawn it is set later, on the pool
   * thread.
   */
  protected RunningOperation m_runningOperation;

  /**
   * Processes asynchronous streamed operation requests.
   * <p>
   * 
   * Asynchronous operations are streamed operations that can proceed in parallel with other agent requests.
   * Generally, a streamed operation is deemed to be asynchronous when the operation's notification ID is
   * something other than -1 -- e.g., is 0 or greater.
   */
  protected TMAttachment<? extends Packet> _asyncSatisfyRequestAndReportResponse(final PerformStreamedOperationRequestBase request)
      throws TMExchangeException, IOException {
  	// Registers the job id's timing breakdown so that startOperation can record the spawn duration
  	// against it.
  	AsynchronousJobDispatchTiming.getInstance().setCurrentBreakdown(request.getJobId());
    final DispatchCoordinator.Callback dispatcherCallback = getDispatchCoordinatorCallbacks();
    final boolean deferringSpawn = request.isDeferringSpawn();
    PerformStreamedOperationResponse response = null;
    // Deferred spawn: an empty response is built without running the process. A
    // LaunchCommandRequest is rewritten now so the response's internal flag matches the command
    // that will later run.
    if (deferringSpawn) {
       response = new PerformStreamedOperationResponse();
       InternalCommandType internalCommandType = null;
       if (getRequest() instanceof LaunchCommandRequest) {
           internalCommandType = transformWithInternalCommand((LaunchCommandRequest)getRequest()); 
     	   // Don't spawn now, spawn later after the response is sent
       } 
       response.setInternal(internalCommandType != null);
  	} else {
  	   response = (PerformStreamedOperationResponse) satisfyRequest(); // already spawned
  	}   
    dispatcherCallback.reportResponse(request, response);
    final TMAttachment<? extends Packet> attachment = dispatcherCallback.getAttachment(response);
    if (deferringSpawn) {
    	// The task is constructed, which buffers the input, before the two closes below, so the
    	// buffered bytes are captured while the stream is still open.
    	s_asyncExecutor.execute(new AsyncExecuteOperationTask(((PerformStreamedOperationRequestBase) getRequest()), ((AsynchronousJobTaskAttachment) attachment)));
    	// Make sure that inputstream and output stream are closed for the original request has we have sent the response.
    	FileUtils.silentClose(dispatcherCallback.getInputStream(request));
    	FileUtils.silentClose(dispatcherCallback.getOutputStream(request));
    } else if (attachment instanceof AsynchronousJobTaskAttachment && m_runningOperation != null) {
    	((AsynchronousJobTaskAttachment)attachment).setProcessSpawnTime(m_runningOperation.getSpawnTime());
    }
    return attachment;
  }

  @Override
  protected TMResponse satisfyRequest() throws TMExchangeException {
  	return executeOperation();
  }
  
  /**
   * The driver's synchronous streaming returns once output has been written; the running operation
   * is then completed here. On the async path, completion comes instead from the exit packet
   * writer.
   */
  protected void _syncStreamResults(final JobRequestDriver jrd, final BytePacketInputStream bpis, final OutputStream os, final PacketWriter<JobTaskExitPacket> writer) {
  	jrd.syncStreamResults(bpis, os,	new SynchronousJobTaskExitPacketWriter(writer));
  	m_runningOperation.onComplete();
  }

  protected void _asyncStreamResults(final JobRequestDriver jrd, final BytePacketInputStream bpis, final OutputStream os, final AsynchronousJobTaskExitPacketWriter writer) throws JobRequestException {
  	jrd.asyncStreamResults(bpis, os,	writer);
  	// Waits for the driver's input-writer thread to finish feeding the request input to the
  	// process, so callers close the output only after all input has been delivered.
  	try {
  		m_runningOperation.getJobRequestDriver().getJobThreads().getInputWriter()
  				.join();
  	} catch (InterruptedException ix) {
  		// Operation canceled?
  		// Client disconnected?
  		// Shutting Down?
  		final String JOBREADER_INTERRUPTION_LOGMESSAGE = /* NOI18N */
  				"interruption waiting for the JobReader to consume the input";
  		// Interruption is not rethrown. If the client aborted, the input is closed and the event
  		// logged at debug; otherwise it is logged as an error.
  		if (jrd.isAbortedByClient()) {
  			FileUtils.silentClose(bpis);
  			s_log.debug(JOBREADER_INTERRUPTION_LOGMESSAGE);
  		} else {
  			s_log.error(JOBREADER_INTERRUPTION_LOGMESSAGE);
  		}
  	}
  }
  
  protected TMResponse executeOperation() throws TMExchangeException {
    // Asynchronous requests are refused with JobReceiverNotNotifiedException until the job startup
    // notifier reports the job receiver notified.
    if (!getRequest().isSynchronous()) {
      if (!JobStartupNotifier.getInstance().isJobReceiverNotified()) {
        throw new JobReceiverNotNotifiedException();
      }
    }
    PerformStreamedOperationResponse response = null;
    InternalCommandType internalCommandType = null;
    // An internal command fixes the job type through JobTypes.toJobTypes. Otherwise UNK is
    // resolved in satisfyPerformOperationRequest to SYN, ASY or NST.
    JobTypes executionJobType = JobTypes.UNK; // if still unknown, determined by satisfyPerformOperationRequest
    if (getRequest() instanceof LaunchCommandRequest) {
        internalCommandType = transformWithInternalCommand((LaunchCommandRequest)getRequest());    	
        if (internalCommandType != null) {
          executionJobType = JobTypes.toJobTypes(internalCommandType);
        }
    } 
  	m_runningOperation = satisfyPerformOperationRequest(getRequest(), executionJobType);	
  	// A null type (no internal command) passes this test and gets an empty response, so name()
  	// below is reached only for the two log-fetch commands. Those get a response from
  	// GetFileAction.readFileLength for the running operation.
  	if ((internalCommandType != InternalCommandType.FETCH_BEACON_LOGS) &&
  			(internalCommandType != InternalCommandType.FETCH_DISCOVERY_LOGS)) {
  		response = new PerformStreamedOperationResponse(); 		  			
  	} else {
        response = GetFileAction.readFileLength(m_runningOperation, internalCommandType.name());
  	}
  	response.setInternal(internalCommandType != null);
  	return response;
  }

  protected InputStream getInputStream() throws IOException {
    return getDispatchCoordinatorCallbacks().getAttachment(getRequest()).getInputStream();
  }

  /**
   * Applies the request's output limit when the attachment supports Limitation and the limit is 0
   * or more; a negative limit leaves the attachment unlimited.
   */
  protected OutputStream getOutputStream(final TMAttachment<? extends Packet> responseAttachment) throws IOException {
    final PerformStreamedOperationRequestBase request = getRequest();
    if (responseAttachment instanceof Limitation && request.getOutputLimit() >= 0) {
      @SuppressWarnings("unchecked")
	final
      Limitation<Long> limitation = (Limitation<Long>) responseAttachment;
      limitation.setLimit(request.getOutputLimit());
    }

    OutputStream os = responseAttachment.getOutputStream(); // could be null due to some limitations
    if (os == null) {
      // A missing stream is treated as an invalid argument rather than a silent no-op.
      throw new IllegalArgumentException("dispatcherCallback's write attachment does not return an OutputStream");
    }
    if (request.isCharacterOutput()) {
      // Character output is wrapped in a UTF-8 converter over the attachment stream.
      os = StreamUtils.getUTF8Converter().convertTo(os);
    }
    return os;
  }

  private TMAttachment<? extends Packet> satisfyRequestAndReportResponse() throws TMExchangeException, IOException {
    final PerformStreamedOperationRequestBase request = getRequest();
    final TMAttachment<? extends Packet> responseAttachment;
    // Chooses the path from the notification id, not from isSynchronous.
    if (isRequestSynchronous(request)) {
      responseAttachment = _syncSatisfyRequestAndReportResponse(request);
    } else {
      responseAttachment = _asyncSatisfyRequestAndReportResponse(request);
    }
    return responseAttachment;
  }

  private boolean checkWhetherAborted() {
    try {
      // checkAborted throws when the request has been aborted; that is the only case that returns
      // true.
      checkAborted();
    } catch (TMExchangeException tmxx) {
      final DispatchCoordinator.Callback dispatcherCallback = getDispatchCoordinatorCallbacks();
      PerformStreamedOperationRequestBase request = getRequest();
      // The task is terminated and the exception reported only when a spawn happened. Both request
      // streams are closed in every aborted case, and close failures are just logged.
      if (null != m_runningOperation) { // the job task has already been started
        try {
          m_runningOperation.getJobTask().terminate(m_runningOperation.getJobRequestDriver().getAuthScheme());
        } catch (Throwable t) {
          s_log.info("job task termination failed", t);
        }
        dispatcherCallback.reportException(request, tmxx);
      }
      try {
        InputStream is = dispatcherCallback.getInputStream(request);
        is.close();
      } catch (IOException iox) {
        s_log.info("failed to close aborted request's input stream: ".concat(iox.toString()));
      }
      OutputStream os;
      try {
        os = dispatcherCallback.getOutputStream(request);
        os.close();
      } catch (IOException iox) {
        s_log.info("failed to close aborted request's output stream: ".concat(iox.toString()));
      }
      return true;
    }
    return false;
  }

  private InputStream prepareInputStream() throws IOException {
    // Reads from the request's attachment. A null stream is rejected.
    InputStream is = getInputStream();
    if (is == null) {
      throw new IllegalArgumentException("dispatcherCallback's read attachment does not return an InputStream");
    }
    PerformStreamedOperationRequestBase request = getRequest();
    // Only PerformStreamedOperationRequest can ask for character input, which is decoded through
    // the UTF-8 converter.
    if (request instanceof PerformStreamedOperationRequest
        && ((PerformStreamedOperationRequest) request).isCharacterInput()) {
      is = StreamUtils.getUTF8Converter().convertFrom(is);
    }
    return is;
  }

  private PacketWriter<JobTaskExitPacket> prepareExitPacketWriter(
      final TMAttachment<? extends Packet> responseAttachment) {
    PacketWriter<JobTaskExitPacket> exitPacketWriter = null;
    @SuppressWarnings("unchecked")
	final
    PacketWriter<JobTaskExitPacket> epw = (PacketWriter<JobTaskExitPacket>) responseAttachment; // downcast!
    exitPacketWriter = epw;
    return exitPacketWriter;
  }

  private void streamResults(final InputStream is, final OutputStream os,
                             final PacketWriter<JobTaskExitPacket> writer) throws JobRequestException {
    final JobRequestDriver jrd = m_runningOperation.getJobRequestDriver();
    BytePacketInputStream bpis = null;
    // A null input leaves bpis null and is handed to the driver as such.
    if (is != null) {
      bpis = new BytePacketInputStream(is);
    }
    // Registers the running operation as a step proxy of this request, so request-level handling
    // reaches the job task.
    addStepProxy(m_runningOperation);
    final PerformStreamedOperationRequestBase request = getRequest();
    // write the operation output
    if (isRequestSynchronous(request)) {
      _syncStreamResults(jrd, bpis, os, writer);
    } else { // Asynchronous
      // The running operation is the writer's local proxy, completed or failed on the exit packet
      // and cancelled on timeout.
      final AsynchronousJobTaskExitPacketWriter exitPacketWriter = new AsynchronousJobTaskExitPacketWriter(writer, m_runningOperation, getRequest().getTimeout());
      _asyncStreamResults(jrd,bpis,os,exitPacketWriter);
    }
  }
  
  
  
  /**
   * Builds job details, auth scheme and keep-alive from either request family; any other request
   * type is rejected with IllegalArgumentException.
   */
  static RunningOperation satisfyPerformOperationRequest(final TMRequest request, final JobTypes jobType)	throws TMExchangeException {
	JobDetails jd = null;
	List<String> arguments = null;
	Map<String, String> env = null;
	TMAuthScheme authScheme = null;
	boolean keepAlive = false;
	if (request instanceof PerformStreamedOperationRequestBase) {
		final PerformStreamedOperationRequestBase cmdRequest = (PerformStreamedOperationRequestBase) request;
		jd = PerformOperationAction.getJobDetails(cmdRequest);
		authScheme = cmdRequest.getAuthScheme();
		keepAlive = cmdRequest.isKeptAlive();
	} else if (request instanceof PerformOperationRequestBase) {
		final PerformOperationRequestBase cmdRequest = (PerformOperationRequestBase) request;
		jd = PerformOperationAction.getJobDetails(cmdRequest);
		authScheme = cmdRequest.getAuthScheme();
		keepAlive = cmdRequest.isKeptAlive();
	} else {
		throw new IllegalArgumentException("wrong request type: "	+ request.getClass().getName());
	}

	String jobId = null;
	TargetID targetId = null;
	String pluginId = null;
	boolean allowUnsafe = false;
	JobTypes executionJobType = jobType;
	if (request instanceof PerformStreamedOperationRequestBase) {
		jobId = ((PerformStreamedOperationRequestBase) request).getJobId();
		targetId = ((PerformStreamedOperationRequestBase) request).getTargetId();
		pluginId = ((PerformStreamedOperationRequestBase) request).getPluginId();
		allowUnsafe = ((PerformStreamedOperationRequestBase) request).isAllowingUnsafe();
		// An unresolved type becomes SYN or ASY for streamed requests, chosen by isSynchronous,
		// and NST for plain operation requests.
		if (executionJobType == JobTypes.UNK) {
			executionJobType = (((PerformStreamedOperationRequestBase) request)
					.isSynchronous()) ? JobTypes.SYN : JobTypes.ASY;
		}
	} else if (request instanceof PerformOperationRequestBase) {
		jobId = ((PerformOperationRequestBase) request).getJobId();
		targetId = ((PerformOperationRequestBase) request).getTargetId();
		pluginId = ((PerformOperationRequestBase) request).getPluginId();
		allowUnsafe = ((PerformOperationRequestBase) request).isAllowingUnsafe();
		if (executionJobType == JobTypes.UNK) {
			executionJobType = JobTypes.NST;
		}
	}
	// Checked only when assertions are enabled.
	assert jobId != null;
	// Passes no exit code translator, unlike the overloads that pick one from the job details.
	return startOperation(jd, authScheme, jobId, targetId, pluginId, allowUnsafe, executionJobType, keepAlive, null);
  }
  
  /**
   * You need to call onComplete or onException when the job is finished.
   */
  
  static RunningOperation startOperation(final JobDetails jd,
		                                 final TMAuthScheme authScheme,
		                                 final String jobID,  
		                                 final String pluginID,
		                                 final JobTypes type,
		                                 final boolean keepAlive) throws TMExchangeException {
	  // Chooses NmocatExitCodeTranslator when the details are a CmdJobDetails whose command is
	  // nmocat, and no translator otherwise.
	  return startOperation(jd, authScheme, jobID, pluginID, type, keepAlive, isPerformingNmocat(jd)? new NmocatExitCodeTranslator(): null);
  }
  
  /**
   * Main spawn routine: builds the driver, sets the job id, runs the job task and wraps the result
   * in a RunningOperation.
   */
  static RunningOperation startOperation(final JobDetails jd,
		                                 final TMAuthScheme authScheme,
		                                 final String jobID,
		                                 final TargetID targetId,
		                                 final String pluginID, 
		                                 final boolean allowUnsafe,
		                                 final JobTypes type,
		                                 final boolean keepAlive, 
		                                 final ExitCodeTranslator exitCodeTranslator) throws TMExchangeException {
	try {
	  JobRequestDriver jrd = new JobRequestDriver(jd, authScheme, targetId, pluginID, allowUnsafe, type, keepAlive, exitCodeTranslator);
	  String myJobId = jobID;
  	  // A null job id is replaced by the current thread's name, " -- " and the formatted current
  	  // date, for example "worker-3 -- " followed by the date.
  	  if(myJobId == null) {
  		StringBuffer sb = new StringBuffer(Thread.currentThread().getName()).append(" -- ").
  				append(ScheduleUtils.getDateFormat().format(new Date()));
  		myJobId = sb.toString();
  	  }
  	  jrd.setJobID(myJobId);

  	  final JobExecutionMgr.JobTask jobTask;
  	  final long startNanos = System.nanoTime();
  	  try {
  	    jobTask = PerformOperationAction.executeJobTask(jrd);
  	  } finally {
  	    final AsynchronousJobDispatchTiming.Breakdown timingBreakdown = AsynchronousJobDispatchTiming.getInstance().getCurrentBreakdown();
  	    if (timingBreakdown != null) {
  	      // Null if synchronous operation
  	      timingBreakdown.setProcessSpawn(System.nanoTime() - startNanos);
  	    }
  	  }

  	  String jobIDDesc = "Anonymous operation";
  	  // A null type keeps "Anonymous operation". ASY is asynchronous streaming; the file and log
  	  // transfer types listed count as synchronous streaming; all other types, such as SYN, NST or
  	  // UNK, count as synchronous non-streaming.
  	  if(type != null) {
  	    switch(type)  {
  		  case ASY:
  			jobIDDesc = "Asynchronous streaming operation";
  			break;
  		  case GF:
  		  case PF:
  		  case SGF:  
  		  case SPF: 
  		  case FBL:
  		  case FDL:
  		  case ADR:
  		  	jobIDDesc = "Synchronous streaming operation";
  		    break;
  		  default:
  		    jobIDDesc = "Synchronous non-streaming operation";
  			break;
  	    }
  	  }
   	  RunningOperation runningOp = new RunningOperation(jrd, JobID.generateID(myJobId, jobIDDesc), jobTask);
   	  runningOp.setKeptAlive(keepAlive);
  	  return runningOp;
	} catch (RuntimeException rx) {
	  throw rx;
	}
	catch(TMExchangeException tmxx) {
	  throw tmxx;
	} catch (Exception x) {
	 throw new TMExchangeException(x); 
  	}
  }
    
  static RunningOperation startOperation(final JobDetails jd,
      								     final TMAuthScheme authScheme,
      								     final String jobID,
      								     final String pluginID,
      								     final JobTypes type,
                                         final boolean keepAlive,
      								     final ExitCodeTranslator exitCodeTranslator) throws TMExchangeException {
	  // Convenience overload with no target id and unsafe execution disallowed.
	  return startOperation(jd, authScheme, jobID, null, pluginID, false, type, keepAlive, exitCodeTranslator);
  }
    
  static RunningOperation startOperation(final JobDetails jd,
		                                    final TMAuthScheme authScheme,
		                                    final String jobId, 
		                                    final JobTypes jobType,
		                                    final boolean keepAlive) throws TMExchangeException {
	  // Overload with no plugin id; the nmocat translator is chosen from the job details.
	  return startOperation(jd, authScheme, jobId, null, jobType, keepAlive);
  }
  
  static RunningOperation startOperation(final JobDetails jd,
		                                    final TMAuthScheme authScheme,
		                                    final String jobId, 
		                                    final JobTypes jobType,
		                                    final boolean keepAlive, final ExitCodeTranslator	exitCodeTranslator) throws TMExchangeException {
	  // Overload with no plugin id and a caller-supplied translator.
	  return startOperation(jd, authScheme, jobId, null, jobType, keepAlive, exitCodeTranslator);
  }
 
  
  
/**
 * Rewrites the request in place: when an internal command exists for the type derived from the
 * request's command, that command and its argument transformation replace the originals. The type
 * is returned even when no internal command was found.
 */
static InternalCommandType transformWithInternalCommand(final LaunchCommandRequest req) {
	  if(req == null) {
		  throw new IllegalArgumentException(/* NOI18N */"req == null");
	  }
      final InternalCommandType internalCmdType = InternalCommandType.getInternalCommandType(req.getCommand());
      InternalCommand internalCmd = getInternalCommand(req, internalCmdType);
 
      if(internalCmd != null) {
        req.setCommand(internalCmd.getCommand());
        req.setArguments(internalCmd.getArguments(req.getArguments()));
      } 
      return internalCmdType;
    }

  private static final Logger s_log = LoggingManager.getLogger(PerformStreamedOperationAction.class);
}
