/*
 * Represents a lifecycle job execution as a cloud request resource whose type comes from JobType.
 * Its id is the job type, job name and execution id, each URL-encoded and joined with "~".
 * Instances come from a job execution wrapper, from a JobRun/JobExecution pair, or from parsing an
 * id taken from a URL. The parsed form finds its JobExecution later by searching the caller's job
 * runs. The JobRun and JobExecution found are cached in fields and supply the status and the
 * lazily filled created-by, start, end and operated-on attributes, while operated-on VMs are read
 * by a database query.
 */
package oracle.sysman.ssa.cloudapi.iaas;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emInternalSDK.ssa.cloudapi.CloudCommonMediaType;
import oracle.sysman.emInternalSDK.ssa.cloudapi.CloudRequest;
import oracle.sysman.emInternalSDK.ssa.cloudapi.CloudResource;
import oracle.sysman.emInternalSDK.ssa.cloudapi.CloudServiceProvider;
import oracle.sysman.emInternalSDK.ssa.cloudapi.CollectionAttribute;
import oracle.sysman.emInternalSDK.ssa.cloudapi.ServiceInstance;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.HttpConstant;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestHelper;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestServletException;
import oracle.sysman.emInternalSDK.vt.service.VtServiceUtil;
import oracle.sysman.emSDK.job.JobManager;
import oracle.sysman.emSDK.job.model.JobExecution;
import oracle.sysman.emSDK.job.model.JobRun;
import oracle.sysman.emSDK.job.model.SearchFilter;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.ssa.cloudapi.logging.rb.IaasLogRBMsg;

public class IaasJobRequest extends CloudRequest
{
  /**
   * Raw, decoded parts of the request id. Every construction path fills all three and rejects null
   * or empty values before they are used for lookups.
   */
  private String jobType = null;
  private String jobName = null;
  private String executionId = null;

  /**
   * Cached run and execution. For an id-parsed request they stay null until
   * determineJobRunExecution finds them, and later attribute lookups skip the search once
   * jobExecution is set.
   */
  private JobRun jobRun = null;
  private JobExecution jobExecution = null;
  private IaasServiceProvider provider;

  // broad enough to afford a class of job-types for simplifying the interpretation.
  public enum JobType
  {
    DeleteGvm ("DELETE"),
    StartGvm ("START"),
    StopGvm ("STOP"),
    SuspendGvm ("SUSPEND"),
    ResumeGvm ("RESUME"),
    RestartGvm ("RESTART"),
    Unknown ("UNKNOWN");

    private String lifecycleType;

    JobType (String type)
    {
      this.lifecycleType = type;
    }

    public String getLifecycleType ()
    {
      return this.lifecycleType;
    }

    /**
     * Matches the enum constant name, not the lifecycle string, ignoring case. "startgvm" gives
     * StartGvm with lifecycle type "START", while "START", null or anything else gives Unknown, so
     * request_type is never null.
     */
    public static JobType GetJobType (String jobType)
    {
      for (JobType type : JobType.values ()) {
        if (type.toString ().equalsIgnoreCase (jobType)) {
          return type;
        }
      }
      return Unknown;
    }
  }

  public static IaasJobRequest GenerateSimplifiedRequest (VtServiceUtil.JobExecutionWrapper execution, EMSecurityContext context, IaasServiceProvider provider) throws RestServletException
  {
    // The order matters: the constructor already looks up the status, then simplified runs before
    // populateAttributes fills attributes.
    IaasJobRequest request = new IaasJobRequest (execution, context, provider);
    request.simplified ();
    request.populateAttributes ();
    return request;
  }

  protected String getRequestURI (String request_id)
  {
    // normalize removes "." and ".." segments from the joined path.
    java.net.URI uri = java.net.URI.create (provider.getCompleteUrlSpace (IaasJobRequest.class) + "/" + request_id).normalize ();
    return uri.toString ();
  }

  public IaasJobRequest (VtServiceUtil.JobExecutionWrapper execution, EMSecurityContext context, IaasServiceProvider provider) throws RestServletException
  {
    // constructJobRequestId must run before getExecutionStatus because it fills jobType, jobName
    // and executionId, which the status lookup checks and searches with.
    this.request_guid = constructJobRequestId (execution);
    this.request_name = execution.getJobName ();
    this.request_type = JobType.GetJobType (execution.getJobType ()).getLifecycleType ();
    this.request_status = getExecutionStatus (context);
    this.provider = provider;
    this.securityContext = context;
  }

  public IaasJobRequest (JobRun jRun, JobExecution jExecution, EMSecurityContext context, IaasServiceProvider provider) throws RestServletException
  {
    // jobExecution is supplied here, so getExecutionStatus reads its status directly without any
    // job search.
    this.jobRun = jRun;
    this.jobExecution = jExecution;
    this.request_guid = constructJobRequestId (jRun, jExecution);
    this.request_name = this.jobRun.getName ();
    this.request_type = JobType.GetJobType (this.jobRun.getType ()).getLifecycleType ();
    this.request_status = getExecutionStatus (context);
    this.provider = provider;
    this.securityContext = context;
  }

  /**
   * Returns the name of the execution's status, searching for the execution first when none is
   * cached. It throws 500 if any key part is missing, and passes on the 404 or 500 from a failed
   * search.
   */
  private String getExecutionStatus (EMSecurityContext context) throws RestServletException
  {
    checkNotNullNorEmpty (this.jobType, "job type");
    checkNotNullNorEmpty (this.jobName, "job name");
    checkNotNullNorEmpty (this.executionId, "execution id");
    if (this.jobExecution == null) {  // do we need to determine a JobExecution ?
      determineJobRunExecution (context, this.jobName, this.jobType, this.executionId);
    }
    return this.jobExecution.getStatus ().getName ();
  }

  /**
   * With no cached run, it searches the user's job runs filtered by name and type and scans each
   * run's executions for the id, caching both run and execution. With a cached run, it scans only
   * that run's executions. A match returns early.
   */
  private void determineJobRunExecution (EMSecurityContext context, String jName, String jType, String jExecutionId) throws RestServletException
  {
    if (this.jobRun == null) {
      SearchFilter filter = new SearchFilter ();
      filter.setJobNameFilter (jName);
      filter.setJobTypeFilter (jType);

      try {
        List<JobRun> userJobs = JobManager.instance ().getUserJobRuns (EMSecurityContext.getConnection (), filter);

        for (JobRun userJob : userJobs) {
          List<JobExecution> executions = userJob.getExecutions ();

          if (executions != null) {
            for (JobExecution execution : executions) {
              // Calling equals on jExecutionId keeps a null id on an execution from throwing.
              if (jExecutionId.equals (execution.getExecutionId ())) {
                this.jobExecution = execution;
                this.jobRun = userJob;
                // I don't have to continue the search
                return;
              }
            }
          }
        }
      }
      catch (Throwable exception) {
        // Catching Throwable turns any failure of the job search or scan into a 500 carrying the
        // name, type and execution id.
        throw new RestServletException (HttpConstant.Code.C500, IaasLogRBMsg.GETRBMSG ("IAAS-00140", jName, jType, jExecutionId), exception);
      }
    }
    else if (this.jobExecution == null) {
      // do I already have a jobRun ? And now really looking for the execution?
      List<JobExecution> executions = this.jobRun.getExecutions ();
      if (executions != null) {
        for (JobExecution execution : executions) {
          if (jExecutionId.equals (execution.getExecutionId ())) {
            this.jobExecution = execution;
            return;
          }
        }
      }
    }
    // Reached when no execution matched. It sits outside the try block, so the not-found case
    // stays a 404 rather than being wrapped as a 500.
    throw new RestServletException (HttpConstant.Code.C404, IaasLogRBMsg.GETRBMSG ("IAAS-00142", jName, jType, jExecutionId));
  }

  @Override
  public void setupResource (HttpServletRequest request) throws RestServletException
  {
    super.setupResource (request);

    // there isn't a persistent store we're getting this data from and
    // as such... just confirm our limited data.
    this.securityContext = CloudServiceProvider.GetSecurityContext (request);
    // Re-reads the status with this HTTP request's security context. For an id-parsed request this
    // can be where the job search first runs.
    this.request_status = getExecutionStatus (this.securityContext);
  }

  /**
   * Builds the id type~name~executionId. URLEncoder turns "~" into %7E and a space into "+", so
   * type StartGvm, name "web 1" and execution E1 give "StartGvm~web+1~E1", and splitting on "~"
   * later yields exactly three parts.
   */
  private String constructJobRequestId (VtServiceUtil.JobExecutionWrapper execution) throws RestServletException
  {
    this.jobType = execution.getJobType ();
    this.jobName = execution.getJobName ();
    this.executionId = execution.getJobExecutionID ();

    checkNotNullNorEmpty (this.jobType, "job type");
    checkNotNullNorEmpty (this.jobName, "job name");
    checkNotNullNorEmpty (this.executionId, "execution id");

    try {
      return java.net.URLEncoder.encode (this.jobType, "UTF-8") + "~"
             + java.net.URLEncoder.encode (this.jobName, "UTF-8") + "~"
             + java.net.URLEncoder.encode (this.executionId, "UTF-8");
    }
    catch (Throwable exception) {
      throw new RestServletException (HttpConstant.Code.C500, IaasLogRBMsg.GETRBMSG ("IAAS-00141"), exception);
    }
  }

  /**
   * Same id scheme as the wrapper variant, with the parts taken from the job run and its
   * execution.
   */
  private String constructJobRequestId (JobRun jRun, JobExecution jExecution) throws RestServletException
  {
    this.jobType = jRun.getType ();
    this.jobName = jRun.getName ();
    this.executionId = jExecution.getExecutionId ();

    checkNotNullNorEmpty (this.jobType, "job type");
    checkNotNullNorEmpty (this.jobName, "job name");
    checkNotNullNorEmpty (this.executionId, "execution id");

    try {
      return java.net.URLEncoder.encode (this.jobType, "UTF-8") + "~"
             + java.net.URLEncoder.encode (this.jobName, "UTF-8") + "~"
             + java.net.URLEncoder.encode (this.executionId, "UTF-8");
    }
    catch (Throwable exception) {
      throw new RestServletException (HttpConstant.Code.C500, IaasLogRBMsg.GETRBMSG ("IAAS-00141"), exception);
    }
  }

  /**
   * Missing key parts are reported as a server error (500), not a client error.
   */
  private void checkNotNullNorEmpty (String o, String display) throws RestServletException
  {
    if ((o == null) || (o.length () == 0)) {
      throw new RestServletException (HttpConstant.Code.C500, IaasLogRBMsg.GETRBMSG ("IAAS-00139", display));
    }
  }

  public IaasJobRequest (IaasServiceProvider provider, String id, EMSecurityContext context) throws RestServletException
  {
    // Parsing is left to the two-argument constructor, and the context attached here is the one
    // later job searches use.
    this (provider, id);
    this.securityContext = context;
  }

  /**
   * Rebuilds a request from an id found in a URL. No job lookup happens here, so the status and
   * job-based attributes wait for setupResource or populateRequestInfo.
   */
  public IaasJobRequest (IaasServiceProvider provider, String id) throws RestServletException
  {
    this.request_guid = id;
    this.setContextId (id);
    this.provider = provider;

    try {
      String[] splits = id.split ("~");
      // Any count other than three is forced into the generic catch below, which reports a 400
      // naming the id.
      if (splits.length != 3) {
        throw new IllegalArgumentException ("");
      }

      this.jobType = java.net.URLDecoder.decode (splits[0], "UTF-8");
      this.request_type = JobType.GetJobType (this.jobType).getLifecycleType ();
      this.setAttribute (CloudResource.MEDIA_TYPE, IaasServiceProvider.MediaType.mCloudRequest.getMediaType ("json"));

      this.jobName = java.net.URLDecoder.decode (splits[1], "UTF-8");
      this.request_name = this.jobName;

      this.executionId = java.net.URLDecoder.decode (splits[2], "UTF-8");

      // An id such as "a~~b" splits into three parts but has an empty name, and is rejected here
      // with a 500.
      checkNotNullNorEmpty (this.jobType, "job type");
      checkNotNullNorEmpty (this.jobName, "job name");
      checkNotNullNorEmpty (this.executionId, "execution id");

      // Re-encodes the decoded parts so the stored URI is in canonical form. For example, a name
      // sent as "web%201" decodes to "web 1" and comes back as "web+1".
      String uri = provider.getCompleteUrlSpace (IaasJobRequest.class) + "/" + java.net.URLEncoder.encode (this.jobType, "UTF-8") + "~"
                   + java.net.URLEncoder.encode (this.jobName, "UTF-8") + "~"
                   + java.net.URLEncoder.encode (this.executionId, "UTF-8");
      this.setAttribute (CloudResource.RESOURCE_URI, java.net.URI.create (uri).normalize ().toString ());
    }
    catch (RestServletException exception) {
      throw exception;
    }
    catch (Throwable exception) {
      throw new RestServletException (HttpConstant.Code.C400, IaasLogRBMsg.GETRBMSG ("IAAS-00006", IaasServiceProvider.MediaType.mCloudRequest.getMediaType (), id), exception);
    }
  }

  protected List<ServiceInstance> getServiceInstances () throws RestServletException
  {
    // No service instances are linked to a job request, so this returns an empty list.
    return new ArrayList<> ();
  }

  /**
   * Fills one requested attribute lazily, and only while it is still unset. The job-based
   * attributes first resolve the execution, so they can raise the same 404 or 500 as the status
   * lookup. A null source value, such as a missing end time, leaves the attribute unset.
   */
  @Override
  protected void populateRequestInfo (String attribute) throws RestServletException
  {
    if (attribute.equals (CloudResource.SERVICE_FAMILY_TYPE)) {
      // Service family type is overwritten on every call, unlike the other attributes.
      this.setAttribute (CloudResource.SERVICE_FAMILY_TYPE, this.provider.getType ());
      return;
    }

    if ((attribute.equals (CREATED_BY) == true) && (this.getAttributeValue (attribute) == null)) {
      if (this.jobExecution == null) {
        determineJobRunExecution (this.securityContext, this.jobName, this.jobType, this.executionId);
      }

      if (this.jobRun != null) {
        this.setAttribute (CREATED_BY, this.jobRun.getOwner ());
      }
      return;
    }

    if ((attribute.equals (START_DATE) == true) && (this.getAttributeValue (attribute) == null)) {
      if (this.jobExecution == null) {
        determineJobRunExecution (this.securityContext, this.jobName, this.jobType, this.executionId);
      }

      if ((this.jobExecution != null) && (this.jobExecution.getStartTime () != null)) {
        this.setAttribute (START_DATE, RestHelper.formateUtcDateToUtcString (this.jobExecution.getStartTime ()));
      }
      return;
    }

    if ((attribute.equals (END_DATE) == true) && (this.getAttributeValue (attribute) == null)) {
      if (this.jobExecution == null) {
        determineJobRunExecution (this.securityContext, this.jobName, this.jobType, this.executionId);
      }

      if ((this.jobExecution != null) && (this.jobExecution.getEndTime () != null)) {
        this.setAttribute (END_DATE, RestHelper.formateUtcDateToUtcString (this.jobExecution.getEndTime ()));
      }
      return;
    }

    if ((attribute.equals (OPERATED_ON) == true) && (this.getAttributeValue (attribute) == null)) {
      if (this.jobExecution == null) {
        determineJobRunExecution (this.securityContext, this.jobName, this.jobType, this.executionId);
      }

      if (this.jobExecution != null) {
        List<ServiceInstance> operatedOns = this.getOperatedOn ();
        if ((operatedOns != null) && (operatedOns.size () > 0)) {
          this.setAttribute (OPERATED_ON, new CollectionAttribute (CloudCommonMediaType.ServiceInstance.getMediaType ("json"), operatedOns));
        }
      }
      return;
    }

    if ((attribute.equals (LIFECYCLE_TYPE) == true) && (this.getAttributeValue (attribute) == null)) {
      this.setAttribute (LIFECYCLE_TYPE, this.request_type);
    }
  }

  /**
   * Returns VM resources for the job's target only when the execution has exactly one target of
   * guest VM type. Every other case gives an empty list.
   */
  protected List<ServiceInstance> getOperatedOn () throws RestServletException
  {
    List<ServiceInstance> serviceInstances = new ArrayList<> ();

    // allow us to go truly ONE level of indirection here (the very basics).
    String name = this.jobExecution.getTargetName ();
    String type = this.jobExecution.getTargetType ();
    if ((this.jobExecution.getTargetCount () == 1) && ("oracle_vm_guest".equals (type) == true)) {
      // populate this VM status
      final String VM_INFO = "select a.current_status, b.entity_guid, c.property_value"
                             + " from mgmt_current_availability a, gc_manageable_entities b, mgmt_target_properties c"
                             + " where a.target_guid = b.entity_guid and b.entity_guid = c.target_guid(+) and c.property_name(+) = 'VMHostname' and c.property_type(+) = 'INSTANCE'"
                             + " and b.entity_type='oracle_vm_guest' and b.entity_name=?";
      // Columns are status, entity guid and hostname property. The property is outer-joined, so
      // column 2 can be null, and each entity with that name yields a row, so more than one VM can
      // be added.
      List<Object[]> query = ExecuteQuery (this.securityContext, VM_INFO, new Object[] { name });
      for (Object[] info : query) {
        VM vm = new VM (this.provider, (String) info[1]);
        vm.simplified ();
        vm.setAttribute (vm.NAME, name);
        vm.setVMStatus ((String) info[0]);
        String hostname = (String) info[2];
        if (hostname == null) {
          hostname = "unknown";
        }
        vm.setAttribute (vm.HOSTNAME, hostname);

        // populate others
        vm.populateVMAttributesByEntityId ((String) info[1],this.securityContext);

        serviceInstances.add (vm);
      }
    }
    return serviceInstances;
  }

  /**
   * Returns null rather than an empty list.
   */
  protected List<CloudResource> getArtifacts () throws RestServletException
  {
    // we don't carry artifacts
    return null;
  }
}
