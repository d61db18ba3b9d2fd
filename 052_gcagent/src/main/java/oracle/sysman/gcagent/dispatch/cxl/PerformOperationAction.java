/*
 * Runs a synchronous, non-streaming operation request as an agent job task and turns the job's
 * output, exit value and message ID into a response. satisfyRequest rejects a request with no auth
 * scheme, builds a JobRequestDriver from job details chosen by request subtype, launches it
 * through executeJobTask, and then either answers an abort with the standard abort result or
 * blocks for the results through a JobTaskProxy. The static helpers are shared: the two
 * getJobDetails overloads map plain and streamed request types to job details, and executeJobTask
 * turns launch failures into PerformOperationException subtypes. checkNmocatResult and
 * isNmocatCommand interpret NMOCAT exit packets and commands, and waitForever handles a finished
 * job that has no result.
 */
package oracle.sysman.gcagent.dispatch.cxl;

import oracle.sysman.emSDK.agent.client.TMExchangeException;
import oracle.sysman.emSDK.agent.client.exception.AgentOperationMsgID;
import oracle.sysman.emSDK.agent.client.exception.AuthenticationFailureException;
import oracle.sysman.emSDK.agent.client.exception.ExchangeErrorMsgID;
import oracle.sysman.emSDK.agent.client.exception.JobsQuiescingException;
import oracle.sysman.emSDK.agent.client.exception.NmoRootPermissionException;
import oracle.sysman.emSDK.agent.client.exception.PerformOperationException;
import oracle.sysman.emSDK.agent.client.exception.TMInternalError;
import oracle.sysman.emSDK.agent.client.exception.TooManyConcurrentOperationsException;
import oracle.sysman.emSDK.agent.jobs.InternalCommandType;
import oracle.sysman.gcagent.comm.agent.http.HTTPListener;
import oracle.sysman.gcagent.common.HardcodedMessage;
import oracle.sysman.gcagent.common.StringUtils;
import oracle.sysman.gcagent.common.TranslatedMessage;
import oracle.sysman.gcagent.cxl.LaunchCommandRequest;
import oracle.sysman.gcagent.cxl.PerformOCIRestOperationRequest;
import oracle.sysman.gcagent.cxl.PerformOperationRequest;
import oracle.sysman.gcagent.cxl.PerformOperationRequestBase;
import oracle.sysman.gcagent.cxl.PerformOperationResponse;
import oracle.sysman.gcagent.cxl.PerformSqlOperationRequest;
import oracle.sysman.gcagent.cxl.PerformStreamedOCIRestOperationRequest;
import oracle.sysman.gcagent.cxl.PerformStreamedOperationRequest;
import oracle.sysman.gcagent.cxl.PerformStreamedOperationRequestBase;
import oracle.sysman.gcagent.cxl.PerformStreamedSqlOperationRequest;
import oracle.sysman.gcagent.cxl.TMResponse;
import oracle.sysman.gcagent.dispatch.NmocatOperation;
import oracle.sysman.gcagent.dispatch.ProcessAbortableRequestAction;
import oracle.sysman.gcagent.jobs.CmdJobDetails;
import oracle.sysman.gcagent.jobs.ConcurrentJobRequestException;
import oracle.sysman.gcagent.jobs.JobDetails;
import oracle.sysman.gcagent.jobs.JobRequestDriver;
import oracle.sysman.gcagent.jobs.JobRequestException;
import oracle.sysman.gcagent.jobs.JobResult;
import oracle.sysman.gcagent.jobs.JobTaskExitPacket;
import oracle.sysman.gcagent.jobs.JobTaskProxy;
import oracle.sysman.gcagent.jobs.OCIRestJobDetails;
import oracle.sysman.gcagent.jobs.SqlJobDetails;
import oracle.sysman.gcagent.target.interaction.execution.JobExecutionMgr;
import oracle.sysman.gcagent.target.interaction.execution.JobID;
import oracle.sysman.gcagent.util.auth.AuthException;
import oracle.sysman.gcagent.util.jobs.JobTypes;
import oracle.sysman.gcagent.util.jobs.NmocatException;
import oracle.sysman.gcagent.util.logging.Logger;
import oracle.sysman.gcagent.util.logging.LoggingManager;

public class PerformOperationAction extends ProcessAbortableRequestAction<PerformOperationRequestBase> implements NmocatOperation
{
    private static final Logger s_log = LoggingManager.getLogger(PerformOperationAction.class);

    /**
     * True only for a plain command request whose command is one of the file commands accepted by
     * isNmocatCommand; SQL and OCI REST requests always give false.
     */
    public boolean isPerformingNmocat() {
      PerformOperationRequestBase request = getRequest();

      if (request instanceof PerformOperationRequest)
        return isNmocatCommand(((PerformOperationRequest) request).getCommand());
      else
        return false; // does not perform NMOCAT
    }

    /**
     * Order matters here: the auth scheme is checked before anything is built, and abort is
     * checked both before and after the launch. An abort seen after the launch terminates the
     * launched task and is returned as a normal response rather than thrown.
     */
    protected TMResponse satisfyRequest() throws TMExchangeException {
        PerformOperationRequestBase request = getRequest();
        PerformOperationResponse response = new PerformOperationResponse();

        // Rejecting a missing scheme here means no driver is built and no job is launched.
        if (request.getAuthScheme() == null)
            throw new TMExchangeException(new HardcodedMessage("Authentication Scheme is not specified"));

        InternalCommandType internalCmdType = null;
        // NST stays the job type unless the request is a LaunchCommandRequest that maps to an
        // internal command, in which case that command's own job type is used.
        JobTypes jobType = JobTypes.NST; // default job type

        if (getRequest() instanceof LaunchCommandRequest) {
            internalCmdType = PerformStreamedOperationAction.transformWithInternalCommand((LaunchCommandRequest)getRequest());
            if (internalCmdType != null)
                jobType = JobTypes.toJobTypes(internalCmdType); // internal commands use their own job type
        }

        // The kept-alive flag goes both to the driver and, further down, to the proxy, so both see
        // the same setting.
        JobRequestDriver jrd = new JobRequestDriver(getJobDetails(request), request.getAuthScheme(), request.getTargetId(),
                                                    request.getPluginId(), request.isAllowingUnsafe(), jobType, request.isKeptAlive());
        JobID jobId = null;
        // Without a client ID, jobId stays null and the proxy is created with null; with one, the
        // ID is set on the driver before launch so the executed step carries it.
        if (request.getJobId() != null) {
            // Job ID was supplied by client.
            jobId = JobID.generateID(request.getJobId(), "Client-specified operation");
            jrd.setJobID(jobId.getJobID());
        }

        // This check is outside any try, so an abort found before launch propagates to the caller
        // and no job is started.
        checkAborted();

        // PerformOperationException subtypes from the launch propagate unchanged; no proxy exists
        // yet.
        JobExecutionMgr.JobTask jobTask = executeJobTask(jrd);

        JobTaskProxy jobTaskProxy = null;
        try {
            // Any TMExchangeException from this check or from injectUnchecked is handled as an
            // abort of an already launched task.
            checkAborted();
            injectUnchecked();
        }
        catch (TMExchangeException tmxx) {
            // Termination uses the driver's auth scheme; a failure is only logged at info level so
            // that the abort response is still returned.
            if (jobTask != null) {
                // Job task was launched.  Terminate it.
                try {
                    jobTask.terminate(jrd.getAuthScheme());
                }
                catch (Exception ex) {
                    s_log.info("job task termination failed", ex);
                }
            }

            // The TMXX is an abort exception, which just means the
            // request was aborted, not that the server is shutting down.
            JobResult jr = JobRequestDriver.getAbortJobResult();

            // Same field copying as for a real result, with exceptionCheck told whether the
            // request was mapped to an internal command.
            response.setError(jr.getStrStderr());
            response.setOutput(jr.getStrStdout());
            response.setExitCode(jr.getExitValue());
            response.setStatusId(jr.getMsgID());
            response.exceptionCheck(internalCmdType != null);

            return response;
        }

        try {
            // The proxy is built and registered with addStepProxy before the blocking
            // syncNonStreamResults call.
            jobTaskProxy = new JobTaskProxy(jrd, jobId);
            jobTaskProxy.setKeptAlive(request.isKeptAlive());
            addStepProxy(jobTaskProxy);

            // synchronous interface
            String input = null;

            // Only plain command requests carry input; SQL and OCI REST requests are run with null
            // input.
            if (request instanceof PerformOperationRequest)
                input = ((PerformOperationRequest)request).getInput();

            JobResult jr = jrd.syncNonStreamResults(input);
            // onComplete runs before the null check, so the proxy is completed even when no result
            // comes back.
            jobTaskProxy.onComplete();

            // A null result leaves the response unfilled. waitForever either blocks until
            // interrupted or throws TMInternalError, and after an interrupt the connection is
            // dropped and the empty response is returned.
            if (jr == null)
            {
               // A null return from syncNonStreamResults means no job result
               // is available; wait until the agent's shutdown interrupts us.
               try {
                  waitForever();
               }
               catch (InterruptedException ix) {
                  // Interrupted while the agent is shutting down.
                  if (s_log.isDebugEnabled())
                     s_log.debug("Synchronous (non-streaming) job task is" +
                                 " proceeding, although the agent is shutting down.");
                  // Control then falls through to return the response with none of its fields set.
                  getDispatchCoordinatorCallbacks().disconnect();
               }
            }
            else
            {
               response.setError(jr.getStrStderr());
               response.setOutput(jr.getStrStdout());
               response.setExitCode(jr.getExitValue());
               response.setStatusId(jr.getMsgID());
               response.exceptionCheck(internalCmdType != null);
            }

            return response;
        }
        catch (RuntimeException rx) {
            if (jobTaskProxy != null)
                jobTaskProxy.onException(rx);
            throw rx;
        }
        catch (Error e) {
            if (jobTaskProxy != null)
                jobTaskProxy.onException(new TMExchangeException(new HardcodedMessage(e.toString())));
            throw e;
        }
    }

    /**
     * Any request subtype other than the three listed gives null, and that null is passed into the
     * JobRequestDriver constructor as is.
     */
    static JobDetails getJobDetails(PerformOperationRequestBase request)
    {
        JobDetails ret = null;

        // Only command requests carry an environment; SQL details get the SQL text and OCI REST
        // details the REST payload, and both get the arguments.
        if (request instanceof PerformOperationRequest)
        {
            PerformOperationRequest cor = (PerformOperationRequest) request;
            CmdJobDetails cjd = new CmdJobDetails();
            cjd.setCommand(cor.getCommand());
            cjd.setArguments(cor.getArguments());
            cjd.setEnvironment(cor.getEnvironment());
            ret = cjd;
        }
        else if (request instanceof PerformSqlOperationRequest)
        {
            PerformSqlOperationRequest sor = (PerformSqlOperationRequest) request;
            SqlJobDetails sjd = new SqlJobDetails();
            sjd.setSql(sor.getSql());
            sjd.setArguments(sor.getArguments());
            ret = sjd;
        }
        else if (request instanceof PerformOCIRestOperationRequest)
        {
           PerformOCIRestOperationRequest sor = (PerformOCIRestOperationRequest) request;
           OCIRestJobDetails sjd = new OCIRestJobDetails();
           sjd.setRestPayload(sor.getRestPayload());
           sjd.setArguments(sor.getArguments());
           ret = sjd;
        }

        return(ret);
    }

    /**
     * Mirrors the overload above for the streamed request types and also gives null for any other
     * subtype.
     */
    static JobDetails getJobDetails(PerformStreamedOperationRequestBase request)
    {
        JobDetails ret = null;

        if (request instanceof PerformStreamedOperationRequest)
        {
            PerformStreamedOperationRequest cor = (PerformStreamedOperationRequest) request;
            CmdJobDetails cjd = new CmdJobDetails();
            cjd.setCommand(cor.getCommand());
            cjd.setArguments(cor.getArguments());
            cjd.setEnvironment(cor.getEnvironment());
            ret = cjd;
        }
        else if (request instanceof PerformStreamedSqlOperationRequest)
        {
            PerformStreamedSqlOperationRequest sor = (PerformStreamedSqlOperationRequest) request;
            SqlJobDetails sjd = new SqlJobDetails();
            sjd.setSql(sor.getSql());
            sjd.setArguments(sor.getArguments());
            ret = sjd;
        }
        else if (request instanceof PerformStreamedOCIRestOperationRequest)
        {
           PerformStreamedOCIRestOperationRequest sor = (PerformStreamedOCIRestOperationRequest) request;
           OCIRestJobDetails sjd = new OCIRestJobDetails();
           sjd.setRestPayload(sor.getRestPayload());
           sjd.setArguments(sor.getArguments());
           ret = sjd;
        }

        return(ret);
    }

    /**
     * Executes the job step of the specified driver, translating failures
     * into {@link PerformOperationException}s.
     *
     * @param jrd the job request driver
     * @return the launched job task
     * @throws PerformOperationException if the job step could not be executed
     */
    public static JobExecutionMgr.JobTask executeJobTask(JobRequestDriver jrd) throws PerformOperationException
    {
       // Catch clauses are tried in order, so the specific launch failures are matched before the
       // final catch of Exception, which wraps everything else.
       try
       {
          return(jrd.executeJobStep());
       }
       catch (ConcurrentJobRequestException cjrx)
       {
          // Carries the running-jobs value from the rejected request into the client-facing
          // exception.
          throw new TooManyConcurrentOperationsException(cjrx.getRunningJobs());
       }
       catch (JobRequestException jrx)
       {
          throw new PerformOperationException(new HardcodedMessage("job request failed"), jrx);
       }
       catch (JobExecutionMgr.JobSystemDisabled jsd)
       {
          throw new PerformOperationException(new HardcodedMessage("The job system is currently disabled at the agent."), jsd);
       }
       catch (JobExecutionMgr.JobExecutionException jex)
       {
          s_log.info("JobExecutionException in executeJobTask : " + jex, jex);
          
          JobDetails jd = jrd.getJobDetails();
          // The default code follows the detail type: CmdJobDetails gives PROCESS_LAUNCH,
          // SqlJobDetails gives SQL_LAUNCH, and OCI REST or null details give OTHER_LAUNCH.
          ExchangeErrorMsgID.Code code = ((jd instanceof CmdJobDetails) ? ExchangeErrorMsgID.Code.PROCESS_LAUNCH :
                                         ((jd instanceof SqlJobDetails) ? ExchangeErrorMsgID.Code.SQL_LAUNCH :
                                                                          ExchangeErrorMsgID.Code.OTHER_LAUNCH));

          PerformOperationException toThrow = null;
          boolean authException = false;
          // An authenticated execution exception replaces the default code only when its auth
          // message ID maps to a known code; a null mapping keeps the default.
          if (jex instanceof JobExecutionMgr.AuthenticatedJobExecutionException)
          {
            ExchangeErrorMsgID.Code codeFromException = ExchangeErrorMsgID.codeOf(((JobExecutionMgr.AuthenticatedJobExecutionException) jex).getAuthMessageID());
            if (codeFromException != null)
            {
              code = codeFromException;
            }
          }
          // The whole cause chain is walked, so an AuthException nested at any depth marks the
          // failure as an authentication failure.
          for (Throwable cause = jex.getCause(); cause != null; cause = cause.getCause())
          {
            if (cause instanceof AuthException)
            {
              authException = true;
              break;
            }
          }
          // NMO_ROOT is tested before the auth flag, so a root-permission code yields
          // NmoRootPermissionException even when the cause chain holds an AuthException.
          if (code == ExchangeErrorMsgID.Code.NMO_ROOT)
          {
            toThrow = new NmoRootPermissionException();
          }
          else if (authException)
          {
            toThrow = new AuthenticationFailureException(new TranslatedMessage(code, jex.getMessage()));
          }
          else
          {
            toThrow = new PerformOperationException(new TranslatedMessage(code, jex.getMessage()));
          }
          throw toThrow;
       }
       catch (JobExecutionMgr.JobsQuiescingException jqx)
       {
          // Quiescing on the execution side becomes the client-side JobsQuiescingException.
          throw new JobsQuiescingException("overrun-by-zombies");
       }
       catch (Exception x)
       {
          // Anything not matched above is wrapped with a fixed message and the original exception
          // as cause.
          throw new PerformOperationException(new HardcodedMessage("exception occurred executing job step"), x);
       }
    }

    /**
     * Checks the specified {@link JobTaskExitPacket} for a non-OK result from NMOCAT
     * and throws a nice exception if it finds one.
     *
     * This method either throws an exception or returns silently.
     * A non-empty error message or a non-OK error code yields a
     * {@link PerformOperationException}; otherwise a non-zero exit code
     * yields a {@link NmocatException}.
     */
    public static void checkNmocatResult(JobTaskExitPacket jtxPacket) throws PerformOperationException, NmocatException
    {
      // The assert runs only with assertions enabled; otherwise a null packet fails at
      // getErrorMsg.
      assert jtxPacket != null;
      String error = jtxPacket.getErrorMsg();
      //The error code saved in JobTaskExitPacket is a code in AgentOperationMsgID, translation is required
      ExchangeErrorMsgID.Code errCode = ExchangeErrorMsgID.codeOf(AgentOperationMsgID.getAgentOperationMsgID(Integer.toString(jtxPacket.getErrorNLSID())));
      int exitCode = jtxPacket.getExitCode();

      // For example, an empty message with OK and exit 3 throws NmocatException(3), and with exit
      // 0 it returns; a message "x" throws PerformOperationException even with exit 0. A null
      // message is passed on as "".
      if (StringUtils.isEmpty(error) && (errCode == null || errCode == ExchangeErrorMsgID.Code.OK))
      {
        if (exitCode != 0)
          throw new NmocatException(exitCode);
        return;
      }

      // Throw exception for error or unknown state (neither empty error nor OK code).
      throw new PerformOperationException(exitCode, errCode, error == null ? "" : error);
    }

    /**
     * Determines whether the specified command is a command understood by NMOCAT.
     *
     * NMOCAT will check the syntax of the command options anyway.
     *
     * @param command the command to check
     */
    static boolean isNmocatCommand(String command)
    {
      // A string that names no internal command gives null and therefore false.
      InternalCommandType internalCmdType = InternalCommandType.getInternalCommandType(command);
      if (internalCmdType == null)
        return false;
      else
      {
        // The eight file commands listed return true; every other internal command returns false.
        switch (internalCmdType)
        {
          // Only list valid NMOCAT commands.
          case GET_FILE:
          case PUT_FILE:
          case COPY_FILE:
          case TRUNCATE_FILE:
          case SEEKGET_FILE:
          case SEEKPUT_FILE:
          case CHECKSUM_FILE:
          case REMOVE_FILE:
            return true;

          default:
            return false;
        }
      }
    }

    /**
     * Causes the calling thread to wait until it is interrupted, if the
     * {@link HTTPListener} reports a current stop action; otherwise the
     * missing job result is reported as an internal error.
     *
     * @throws InterruptedException if the wait is interrupted
     */
    static void waitForever() throws InterruptedException
    {
       // When a stop action is current, the thread waits on a fresh local object that no other
       // code can notify, so in practice only an interrupt ends the wait.
       if (HTTPListener.getInstance().checkCurrentStopAction())
       {
          Object forever = new Object();
          synchronized (forever)
          {
             forever.wait();
          }
       }
       else
       {
          // With no stop in progress, a missing exit code for a finished job is reported as an
          // agent-tier internal error instead of blocking.
          throw new TMInternalError(TMInternalError.Tier.AGENT,
                                    "The job step exit code is not available," +
                                    " but the job has finished.");
       }
    }
}
