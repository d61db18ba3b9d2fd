/*
 * Represents one IaaS cloud request as a REST resource, built from a request id, a request summary
 * or explicit fields, and fills its attributes by name on demand in populateRequestInfo. Attribute
 * values come from two lazily loaded, cached sources: a row of SSA_REQUEST_SUMMARY held in
 * requestInfo, and a RequestSummary from RequestManager held in requestSummary and
 * artifactRequest. For the creator and dates, the SQL row is preferred and the summary is the
 * fallback. Service instances and operated-on targets come from target-table queries turned into
 * AssemblyInstance, VM or provider service instances, and artifacts come only from successful
 * save-as-template or clone requests. Two static helpers join and split a two-part description
 * around a fixed delimiter, capped at 768 characters.
 */
package oracle.sysman.ssa.cloudapi.iaas;

import java.net.URI;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import oracle.sysman.emInternalSDK.ssa.cloudapi.CloudCommonMediaType;
import oracle.sysman.emInternalSDK.ssa.cloudapi.CloudRequest;
import oracle.sysman.emInternalSDK.ssa.cloudapi.CloudResource;
import oracle.sysman.emInternalSDK.ssa.cloudapi.CollectionAttribute;
import oracle.sysman.emInternalSDK.ssa.cloudapi.ServiceInstance;
import oracle.sysman.emInternalSDK.ssa.cloudapi.json.JsonObject;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.HttpConstant;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestHelper;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestServletException;
import oracle.sysman.emInternalSDK.ssa.cloudapi.util.SoftwareLibraryExplorer;
import oracle.sysman.emInternalSDK.vt.service.provisioning.save.gvm.api.SaveGuestVMAsTemplateConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.save.gvm.api.SaveGuestVMAsTemplateRequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestManager;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestSummary;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.ssa.cloudapi.logging.rb.IaasLogRBMsg;

public class IaasCloudRequest extends CloudRequest
{

  /**
   * Creates a simplified request from the given guid, name, status and type
   * and populates its attributes.
   */
  public static IaasCloudRequest GenerateSimplifiedRequest(String id, String name, String status, String type, EMSecurityContext securityContext, IaasServiceProvider provider) throws RestServletException
  {
    // Unlike the provider/id constructor, this path does no RequestManager lookup, so an unknown
    // id is not detected here.
    IaasCloudRequest request = new IaasCloudRequest(id, name, status, type, securityContext, provider);
    request.simplified();
    request.populateAttributes();
    return request;
  }

  /**
   * Supplies the URL space, the service family type and the factory for child service instances.
   */
  private IaasServiceProvider provider;
  /**
   * Either handed in by the summary constructor or fetched lazily by getRequestSummary; once set
   * it is reused and not fetched again.
   */
  private RequestSummary requestSummary = null;
  /**
   * When fetched from RequestManager this is the same object stored in requestSummary, so either
   * load serves both fields.
   */
  private Request artifactRequest = null;
  /**
   * First row of REQUEST_INFO, indexed in select order: 1 request_type, 3 created_by, 4
   * creation_date, 6 begin_date, 7 end_date.
   */
  private Object[] requestInfo;


  /**
   * Bind order is entity type, then request id; the IN clause matches both spellings of the
   * request id property.
   */
  private static final String SERVICE_INSTANCES_QUERY = "select a.target_guid from mgmt_target_properties a, gc_manageable_entities b where a.property_name in ('RequestId', 'request_id') and a.target_guid = b.entity_guid and b.entity_type=? and a.property_value=?";

  /**
   * Takes the request id as the only bind value and returns name, type and guid, the order
   * getOperatedOn reads them.
   */
  private static final String OPERATED_TARGET_BY_REQUEST = "select a.entity_name, a.entity_type, a.entity_guid from gc_manageable_entities a, gp_vt_request_summary_view b, gp_vt_request_dest_tgts_view c where a.entity_guid = c.dest_target_guid and b.request_id = c.request_id and b.request_id = ?";

  /**
   * The column order here fixes the indices that populateRequestInfo reads from requestInfo.
   */
  private static final String REQUEST_INFO = "select request_name, request_type, description, created_by, creation_date, status, begin_date, end_date, memory, cpus, vms, static_ips, storage from SSA_REQUEST_SUMMARY where request_id = ?";
   
  /**
   * Twenty characters in total: a newline, eighteen equals signs and a newline.
   */
  private static final String DESCRIPTION_DELIMITER = "\n==================\n";

  @Override
  protected String getRequestURI(String id)
  {
    // normalize resolves "." and ".." segments in the joined URL space plus id.
    URI newUri = URI.create(provider.getCompleteUrlSpace(IaasCloudRequest.class) + "/" + id).normalize();
    return newUri.toString();
  }

  public IaasCloudRequest(String id, String name, String status, String type, EMSecurityContext securityContext, IaasServiceProvider provider)
  {
    super(id, name, status, type, securityContext);
    this.provider = provider;
    this.securityContext = securityContext;
  }

  public IaasCloudRequest(IaasServiceProvider provider, String id, EMSecurityContext securityContext) throws RestServletException
  {
    // The summary lookup in the delegated constructor does not use securityContext, so assigning
    // it afterwards is enough.
    this(provider, id);
    this.securityContext = securityContext;
  }

  public IaasCloudRequest(IaasServiceProvider provider, String id) throws RestServletException
  {
    // The id becomes the context id that later queries bind; RequestManager lookups parse it as an
    // Integer, so it must be numeric.
    request_guid = id;
    setContextId(id);
    this.provider = provider;
    // Throws RestServletException when the request cannot be loaded, so construction fails instead
    // of producing an empty request.
    getRequestSummary();
    request_name = requestSummary.getRequestName();
    request_status = requestSummary.getStatus().toString();
    if (requestSummary.getRequestType() != null) {
      request_type = requestSummary.getRequestType().getValue();
    }
    else {
      request_type = "UNKNOWN";
    }
  }

  /**
   * Construct from request summary
   * @param requestSummary
   * @param provider
   * @throws RestServletException
   */
  public IaasCloudRequest(RequestSummary requestSummary, IaasServiceProvider provider)
    throws RestServletException
  {
    // The summary must carry an id, status and request type; this path applies no UNKNOWN fallback
    // for the type.
    this(
            requestSummary.getRequestId().toString(), requestSummary.getRequestName(),
            requestSummary.getStatus()
                          .toString(), requestSummary.getRequestType()
                                                     .getValue(),
            null, provider);
    this.requestSummary = requestSummary;
    this.provider = provider;
    // Resource state comes straight from the supplied summary, with no RequestManager call.
    setAttribute(RESOURCE_STATE,
                 IaasServiceProvider.ResourceStateBasedOnRequestSummary(requestSummary));
  }

  protected List<ServiceInstance> getServiceInstances()
    throws RestServletException
  {
    List<ServiceInstance> instances =
        new ArrayList<ServiceInstance>();
    // Assembly instances tagged with this request id are looked up first; when any exist, VMs are
    // not queried at all.
    List<Object[]> results =
      ExecuteQuery(securityContext, IaasCloudRequest.SERVICE_INSTANCES_QUERY,
                   new Object[]{ "oracle_assembly_instance", getContextId() });

    if ((results != null) && (results.size() > 0)) {
      // service is having assembly instances
      for (Object[] result : results) {
        AssemblyInstance ai = new AssemblyInstance(provider, (String)result[0]);
        ai.simplified();
        ai.populateAssemblyInstanceAttributes(securityContext);
        instances.add(ai);
      }
      return instances;
    }

    // Reached only when no assembly instance matched, so a request yields assembly instances or
    // VMs, never both.
    results =
        ExecuteQuery(securityContext, IaasCloudRequest.SERVICE_INSTANCES_QUERY,
                     new Object[]{ "oracle_vm_guest", getContextId() });
    if ((results != null) && (results.size() > 0)) {
      for (Object[] result : results) {
        VM vm = new VM(provider, (String)result[0]);
        vm.simplified();
        vm.populateVMAttributesByEntityId((String)result[0], securityContext);
        instances.add(vm);
      }
    }
    // Returns an empty list, not null, when neither query finds anything.
    return instances;
  }

  @Override
  protected void populateRequestInfo(String attribute)
    throws RestServletException
  {
    // Creator and date attributes are filled only while still unset; the other branches recompute
    // their value on every call.
    if (attribute.equals(SERVICE_FAMILY_TYPE)) {
      setAttribute(SERVICE_FAMILY_TYPE, provider.getType());
    }
    else if (attribute.equals(SERVICE_INSTANCES)) {
      setAttribute(SERVICE_INSTANCES, new CollectionAttribute(null, getServiceInstances()));
    }
    else if (attribute.equals(CREATED_BY) &&
             (getAttributeValue(attribute) == null)) {
      // If the query finds no row, requestInfo stays null and the query runs again on the next
      // attribute that needs it.
      if (requestInfo == null) {
        getIaasRequestInfo();
      }
      // Index 3 is created_by; the string concatenation turns a null column into the text "null".
      if (requestInfo != null) {
        // Use Iaas data when can be found.
        //
        setAttribute(CREATED_BY, requestInfo[3] + "");
      }
      else {
        // Fallback when SSA_REQUEST_SUMMARY has no row for this id.
        if (requestSummary == null) {
          getRequestSummary();
        }
        setAttribute(CREATED_BY, requestSummary.getCreatedBy());
      }
    }
    else if (attribute.equals(CREATED) &&
             (getAttributeValue(attribute) == null)) {
      if (requestInfo == null) {
        getIaasRequestInfo();
      }
      // Index 4 is creation_date.
      if (requestInfo != null) {
        // Use Iaas data when can be found.
        //
        setAttribute(CREATED,
                     RestHelper.formateISO8601DateToUtcString((Date)requestInfo[4]));
      }
      else {
        if (requestSummary == null) {
          getRequestSummary();
        }
        setAttribute(CREATED,
                     RestHelper.formateISO8601DateToUtcString(requestSummary.getCreationTime()));
      }
    }
    else if (attribute.equals(START_DATE) &&
             (getAttributeValue(attribute) == null)) {
      if (requestInfo == null) {
        getIaasRequestInfo();
      }
      // Index 6 is begin_date.
      if (requestInfo != null) {
        // Use Iaas data when can be found.
        //
        setAttribute(START_DATE,
                     RestHelper.formateUtcDateToUtcString((Date)requestInfo[6]));
      }
      else {
        if (requestSummary == null) {
          getRequestSummary();
        }
        setAttribute(START_DATE,
                     RestHelper.formateISO8601UTCDate(requestSummary.getStartJobBeginDate()));
      }
    }
    else if (attribute.equals(END_DATE) &&
             (getAttributeValue(attribute) == null)) {
      if (requestInfo == null) {
        getIaasRequestInfo();
      }
      // Index 7 is end_date.
      if (requestInfo != null) {
        // Use Iaas data when can be found.
        //
        setAttribute(END_DATE,
                     RestHelper.formateUtcDateToUtcString((Date)requestInfo[7]));
      }
      else {
        if (requestSummary == null) {
          getRequestSummary();
        }
        setAttribute(END_DATE,
                     RestHelper.formateISO8601UTCDate(requestSummary.getStartJobFinishDate()));
      }
    }
    else if (attribute.equals(PARENT_REQUEST)) {
      if (requestSummary == null) {
        getRequestSummary();
      }
      // A null parent id or "0" means no parent, and PARENT_REQUEST is then left unset.
      if (requestSummary.getParentRequestID() != null &&
          !"0".equals(requestSummary.getParentRequestID().toString())) {
        // This constructor loads the parent's summary, so a parent id that cannot be found makes
        // this attribute fail.
        IaasCloudRequest parentRequest =
            new IaasCloudRequest(provider, requestSummary.getParentRequestID().toString(), securityContext);
        parentRequest.simplified();
        parentRequest.populateAttributes();
        setAttribute(PARENT_REQUEST, parentRequest);
      }
    }
    else if (attribute.equals(LIFECYCLE_TYPE)) {
      RequestType requestTypeEnum = null;
      // request_type is normally set by every constructor; the else branch tries the SQL row's
      // column 1, then the summary's type.
      if (request_type != null) {
        requestTypeEnum = RequestType.fromString(request_type);
      }
      else {
        if (requestInfo == null) {
          getIaasRequestInfo();
        }
        if (requestInfo != null) {
          // Use Iaas data when can be found.
          //
          request_type = requestInfo[1] + "";
          requestTypeEnum = RequestType.fromString(request_type);
        }
        if (requestTypeEnum == null) {
          if (requestSummary == null) {
            getRequestSummary();
          }
          requestTypeEnum = requestSummary.getRequestType();
        }
      }
      // Any type that cannot be resolved to an enum is reported as UNKNOWN.
      if (requestTypeEnum == null) {
        setAttribute(LIFECYCLE_TYPE, "UNKNOWN");
      }

      // Deployment request types map to the CREATE lifecycle type; all other
      // types use their own value.
      //
      else {
        // For example, TEMPLATE_DEPLOYMENT yields "CREATE", while CLONE_GVM yields its own
        // getValue().
        switch (requestTypeEnum) {
        case ASSEMBLY_DEPLOYMENT:
        case TEMPLATE_DEPLOYMENT:
        case ISO_DEPLOYMENT:
        case PXE_DEPLOYMENT:
          setAttribute(LIFECYCLE_TYPE, "CREATE");
          break;
        default:
          setAttribute(LIFECYCLE_TYPE, requestTypeEnum.getValue());
        }
      }
    }
    else if (attribute.equals(OPERATED_ON)) {
      List<ServiceInstance> operatedOns = getOperatedOn();
      // OPERATED_ON stays unset when no target is found.
      if (operatedOns != null && operatedOns.size() > 0) {
        setAttribute(OPERATED_ON,
                   new CollectionAttribute(CloudCommonMediaType.ServiceInstance.getMediaType("json"),
                                           operatedOns));
      }
    }
    else {
      super.populateRequestInfo(attribute);
    }
  }

  protected List<ServiceInstance> getOperatedOn()
    throws RestServletException
  {
    // The context id is converted to an Integer for the bind, so a non-numeric id raises
    // NumberFormatException out of this method.
    List<Object[]> result =
      ExecuteQuery(securityContext,
                   OPERATED_TARGET_BY_REQUEST,
                   new Object[] { new Integer(getContextId()) });
    List<ServiceInstance> serviceInstances = new ArrayList<ServiceInstance>();
    if (result != null) {
      if (result.size() > 0) {
        for (Object[] info : result) {
          try {
            // Arguments are guid, name and type, read from columns 2, 0 and 1.
            ServiceInstance instance =
              provider.getServiceInstance(info[2] + "", info[0] + "", info[1] + "", true, securityContext);
            serviceInstances.add(instance);
          } catch (Throwable e) {         
            //for specific instance , we skip to log error and ignore it.

          }
        }
      }
    }
    return serviceInstances;
  }
  @Override
  protected List<CloudResource> getArtifacts()
    throws RestServletException
  {
    RequestType requestTypeEnum = null;
    try {
      // Cached so repeated calls reuse one RequestManager fetch, which also becomes the cached
      // summary.
      if (artifactRequest == null) {
        artifactRequest = RequestManager.getInstance().getRequest(new Integer(getContextId()));
        requestSummary = artifactRequest;
      }
      // Requests in any other status, and success types other than the two below, fall through to
      // the null return.
      if (artifactRequest.getStatus() == Request.RequestStatus.PARTIAL_SUCCEEDED ||
          artifactRequest.getStatus() == Request.RequestStatus.SUCCESS) {
        requestTypeEnum = artifactRequest.getRequestType();
        switch (requestTypeEnum) {
          case SAVE_GVM_AS_TEMPLATE:
            return getSaveAsTemplateArtifacts(artifactRequest);
          case CLONE_GVM:
            return getCloneGvmArtifacts(artifactRequest);
          default:
        }
      }
    }
    catch (Throwable exception) {
      // Any failure is recorded as a message rather than thrown; requestTypeEnum is still null if
      // the failure came before the type was read.
      addExceptionToMessages(IaasLogRBMsg.GETRBMSG("IAAS-00098",
                                           getContextId(),
                                           requestTypeEnum, exception.getMessage()),
                             exception);
    }
    // Null, not an empty list, signals that there are no artifacts.
    return null;
  }

  private List<CloudResource> getCloneGvmArtifacts(Request request)
      throws Exception {
    List<CloudResource> cloudResources = new ArrayList<CloudResource>();
    // The clone's artifact is a VMRequest for this same request id.
    VMRequest vmrequest =
        new VMRequest(provider, request.getRequestId() + "");
    vmrequest.simplified();
    cloudResources.add(vmrequest);
    return cloudResources;
  }

  private List<CloudResource> getSaveAsTemplateArtifacts(Request request)
    throws Exception
  {
    List<CloudResource> cloudResources = new ArrayList<CloudResource>();
    SaveGuestVMAsTemplateConfig requestConfig =
      ((SaveGuestVMAsTemplateRequestConfigData)request.getRequestConfigData()).getGuestVMConfig();
    if (requestConfig != null &&
         "true".equals(requestConfig.getIfSaveToSwlib())) {
      String folderPath = requestConfig.getSwlibFolder();
      String templateName = requestConfig.getTemplateName();
      // For example, folder "Templates" and template "web" give the internal path "Templates/web".
      URN componentURN =
          SoftwareLibraryExplorer.GetComponentUrnByInternalPath(securityContext,
                                                                folderPath +
                                                                '/' +
                                                                templateName);

      VMTemplate vmTemplate = new VMTemplate(provider);
      vmTemplate.setComponentSummary(SoftwareLibraryExplorer.SearchComponentSummary(securityContext, componentURN.toString()));
      vmTemplate.simplified();
      vmTemplate.populateAttributes(securityContext);
      cloudResources.add(vmTemplate);
    }
    return cloudResources;
  }

  private void getIaasRequestInfo()
    throws RestServletException
  {
    List<Object[]> query =
      ExecuteQuery(securityContext, REQUEST_INFO,
                   new Object[] { getContextId() });
    if (query != null && query.size() > 0) {
      // Only the first row is kept; later rows, if any, are ignored.
      requestInfo = query.get(0);
    }
  }

  private void getRequestSummary()
    throws RestServletException
  {
    // An already loaded summary only refreshes RESOURCE_STATE and is not fetched again.
    if (requestSummary != null) {
      setAttribute(RESOURCE_STATE,
                   IaasServiceProvider.ResourceStateBasedOnRequestSummary(requestSummary));
    }
    else {
      // Runs before the RequestManager call on every fresh lookup.
      IaasServiceProvider.InitVirtualizationContext();
      try {
        artifactRequest = RequestManager.getInstance().getRequest(new Integer(getContextId()));
        requestSummary = artifactRequest;
        if (requestSummary == null) {
          // Because this throw sits inside the try, the catch below rewraps it as a 500 with
          // IAAS-00009, carrying this exception as the cause.
          throw new RestServletException(HttpConstant.Code.C400,
                                         IaasLogRBMsg.GETRBMSG("IAAS-00003",
                                                               CloudCommonMediaType.Request.getMediaType(),
                                                               getContextId()));
        }
        setAttribute(RESOURCE_STATE,
                     IaasServiceProvider.ResourceStateBasedOnRequestSummary(requestSummary));
      }
      catch (Throwable exception) {
        throw new RestServletException(HttpConstant.Code.C500,
                                       IaasLogRBMsg.GETRBMSG("IAAS-00009",
                                                             CloudCommonMediaType.Request.getMediaType(),
                                                             getContextId()), exception);
      }
    }
  }

  /**
   * Returns existingDescription unchanged, possibly null, when the input object or member is
   * absent; otherwise appends the delimiter and the member's text, then truncates to 768
   * characters.
   */
  public static String GetCombinedRequestDescription(JsonObject inputObject,
                                                     String inputMemberName,
                                                     String existingDescription)
  {
    // Only need to do something when the input is not null and there is a
    // value present with the input member name.
    //
    if (inputObject != null && inputObject.getAttributeValue(inputMemberName) != null) {
      // When the existing description is null then set it to an empty
      // string to ensure that the length calculation always works.
      //
      if (existingDescription == null) {
        existingDescription = "";
      }

      // Append the input to the existing description.  Ensure that the full
      // value is not more than 768 characters.
      //
      String inputDescription = inputObject.getAttributeValue(inputMemberName) + "";
      // For example, existing "abc" and input "xyz" give "abc", the delimiter, then "xyz";
      // non-string input values are converted by concatenation.
      existingDescription += DESCRIPTION_DELIMITER + inputDescription;
      // Truncation can cut through the delimiter: with a 760-character existing text only 8
      // delimiter characters survive, so SplitCombinedRequestDescription will not find it.
      existingDescription =
          existingDescription.substring(0, Math.min(768,
                                                    existingDescription.length()));
    }
    return existingDescription;
  }

  /**
   * Always returns a two-element array with no null entries, splitting at the first delimiter
   * only.
   */
  public static String[] SplitCombinedRequestDescription(String value)
  {
    String[] descriptions = new String[2];
    if (value == null) {
      // Ensure that the description values are not null when there is no
      // input value.
      //
      descriptions[0] = "";
      descriptions[1] = "";
    }
    else {
      int i = value.indexOf(DESCRIPTION_DELIMITER);
      if (i >= 0) {
        descriptions[0] = value.substring(0, i);
        // For example, "a", the delimiter, then "b" gives ["a", "b"]; any later delimiter stays
        // inside the second part.
        descriptions[1] =
            value.substring(i + DESCRIPTION_DELIMITER.length(), value.length());
      }
      else {
        // Without a delimiter, the whole value is treated as the first description.
        descriptions[0] = value;
        descriptions[1] = "";
      }
    }
    return descriptions;
  }
}
