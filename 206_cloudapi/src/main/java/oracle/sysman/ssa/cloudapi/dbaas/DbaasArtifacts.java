/*
 * Serves a REST resource that lists reserved artifacts on GET and deletes them on DELETE. The
 * constructor checks that the URI maps to the artifacts URI space, then keeps the provider for
 * later request handling. processRequest rejects any Accept type other than the artifacts media
 * type, then dispatches by HTTP method. GET reads query parameters and stores the matching
 * artifacts under the "artifacts" attribute. DELETE reads a JSON body, removes rows by type and
 * name or by request id, and reports the outcome through the message field, which the remove
 * helpers write and deleteReservedArtifact reads last. The response code comes from the
 * resource_state attribute when one is present.
 */
package oracle.sysman.ssa.cloudapi.dbaas;

import java.net.URI;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emInternalSDK.ssa.cloudapi.CloudCommonMediaType;
import oracle.sysman.emInternalSDK.ssa.cloudapi.CloudResource;
import oracle.sysman.emInternalSDK.ssa.cloudapi.CloudServiceException;
import oracle.sysman.emInternalSDK.ssa.cloudapi.CloudServiceProvider;
import oracle.sysman.emInternalSDK.ssa.cloudapi.ResourceInteraction;
import oracle.sysman.emInternalSDK.ssa.cloudapi.ResourceState;
import oracle.sysman.emInternalSDK.ssa.cloudapi.json.JsonObject;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.HttpConstant;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.MessageResource;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestHelper;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestResponse;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestServletException;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.cloudapi.dbaas.utils.DbaasUtils;
import oracle.sysman.ssa.dbaas.model.common.util.SsaDbaasCommonUtil;
import oracle.sysman.ssa.dbaas.model.dbprov.request.beans.DbaasRequestArtifacts;

/**
 * DBaaS REST resource that lists (GET) and deletes (DELETE) reserved artifacts
 * of DBaaS, SchaaS and PDBaaS requests.
 **/

public class DbaasArtifacts extends CloudResource
{

  /**
   * Attribute key read in processRequest; when its value is a ResourceState, that state picks the
   * response code for the method.
   */
  public static final String RESOURCE_STATE = "resource_state";
  /**
   * These three keys name the GET query parameters and the DELETE JSON body attributes alike.
   */
  private static String AttrArtifactsName = "name";
  private static String AttrArtifactsType = "type";
  private static String AttrArtifactsRequestId = "requestId";
  private static Logger s_log = Logger.getLogger(DbaasArtifacts.class);

  /**
   * Resource bundle keys for the message text returned after a DELETE request.
   */
  private static final String DBAAS_API_EX_ARTIFACTS_DELETED_BY_TYPE = "DBAAS_API_EX_ARTIFACTS_DELETED_BY_TYPE";
  private static final String DBAAS_API_EX_ARTIFACTS_DELETED_BY_REQUEST_ID = "DBAAS_API_EX_ARTIFACTS_DELETED_BY_REQ_ID";
  private static final String DBAAS_API_EX_NO_OPTIONS_SELECTED = "DBAAS_API_EX_NO_OPTIONS_SELECTED";
  private static final String DBAAS_API_EX_UNSUPPORTED_OPERATION = "DBAAS_API_EX_UNSUPPORTED_OPERATION";
  private static final String DBAAS_API_EX_ARTIFACTS_NO_RECORDS_FOUND = "DBAAS_API_EX_ARTIFACTS_NO_RECORDS_FOUND";

  private static final String ARTIFACTS = "artifacts";

  private DbaasServiceProvider serviceProvider;

  private EMSecurityContext securityContext;
  /**
   * Message text for the current DELETE call: cleared at its start, set by exactly one branch,
   * then wrapped in a MessageResource.
   */
  private String message;

  /**
   * Instantiates a new reserved artifacts resource.
   * 
   * @param provider
   *          the provider
   * @param uri
   *          the root URI of this resource
   * @param context
   *          the secruity context of the actor
   * @throws CloudServiceException
   *           the cloud service exception
   */
  public DbaasArtifacts(DbaasServiceProvider provider, URI uri,
                        EMSecurityContext context) throws CloudServiceException
  {

    this.setServiceType(provider.getType());
    // Builds the resource URI from the provider's URL space for this class; normalize drops
    // redundant "." and ".." segments before it is stored.
    this.setAttribute(RESOURCE_URI, URI.create(provider.getCompleteUrlSpace(DbaasArtifacts.class).toString()).normalize().toString());
    this.setAttribute(NAME, "Reserved Artifacts");
    this.setAttribute(DESCRIPTION, "Reserved Artifacts of Dbaas, SchaaS and PDBaaS.");
    this.setMediaType(MediaType.DBAAS_ARTIFACTS.getMediaType("json"));

    // Verify that the URI being requested is a cohesive hit for this resource
    DbaasUriSpace space = provider.getUriSpace(uri);
    // Any URI that does not resolve to the artifacts space fails with 500 before the provider is
    // stored.
    if (space == null || space != DbaasUriSpace.DBAAS_ARTIFACTS) {
      throw new CloudServiceException(HttpConstant.Code.C500,
                                      SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_API_EX_INVALID_DBAASURI"));
    }

    // Store the components from the request handler level
    this.serviceProvider = provider;
    this.securityContext = context;

  }


  @Override
  public void simplified()
  {

    // The simplified view keeps only the descriptive attributes, so the artifacts list is left
    // out.
    this.setAttributesSubset( new String[] { RESOURCE_URI, MEDIA_TYPE, NAME, DESCRIPTION, SERVICE_TYPE } );

  }


  @Override
  public RestResponse processRequest(HttpServletRequest request) throws RestServletException
  {

    // Extracts the HTTP method and Accept type that drive the checks and the dispatch below.
    ResourceInteraction ri = CloudServiceProvider.DescribeResourceInteraction (request, this.serviceProvider);

    CloudCommonMediaType commonType = CloudCommonMediaType.getType(ri.getAcceptType());
    // The same Accept string is looked up twice: the DBaaS lookup must match artifacts or the
    // request gets a 400, while the common lookup may be null.
    MediaType dbaasType = MediaType.getType(ri.getAcceptType());

    if (dbaasType != MediaType.DBAAS_ARTIFACTS) {
      throw new RestServletException(HttpConstant.Code.C400,
                                     SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_API_EX_INVALID_MEDIATYPE"));
    }

    // Methods other than GET and DELETE change nothing and still get a response built from the
    // current attributes.
    switch (ri.getMethod()) {
      case GET:
        populateAttributes(request);
        break;
      case DELETE:
        deleteReservedArtifact(request);
        break;
      default:
        // Catch all excluding POST for root resource and PUT
        break;
    }

    // When the Accept type also maps to a common media type, the response switches to that type's
    // json form.
    if (commonType != null) {
      this.setMediaType(commonType.getMediaType("json"));
    }

    // By default, at this point try and determine response code
    HttpConstant.Code code = HttpConstant.Code.C200;
    ResourceState resourceState = (ResourceState) this.getAttributeValue(RESOURCE_STATE);
    if (resourceState != null) {
      // Without a state attribute the code stays 200; otherwise the state maps the method to its
      // likely code.
      code = resourceState.getProbableResponseCode(ri.getMethod());
    }

    // The resource itself is passed as the response content, so its attributes, including
    // artifacts after a GET, form the body.
    return RestResponse.createResponse(code, null, this, this, null);

  }

  public void populateAttributes(HttpServletRequest request) throws RestServletException
  {

    // GET takes its filters from the query parameters, not from a body; an invalid type fails
    // later, inside getReservedArtifacts.
    String type = request.getParameter(AttrArtifactsType);
    String requestId = request.getParameter(AttrArtifactsRequestId);
    this.setAttribute(ARTIFACTS, getReservedArtifacts(type, requestId));
  }


  @Override
  protected String[] getAttributes()
  {
    // A null parent list counts as empty, e.g. parent [a, b] gives [a, b, artifacts] and null
    // gives [artifacts].
    String[] inherents = super.getAttributes();
    if (inherents == null) {
      inherents = new String[0];
    }
    String[] own = { ARTIFACTS };

    String[] sends = Arrays.copyOf(inherents, inherents.length + own.length);
    System.arraycopy(own, 0, sends, inherents.length, own.length);
    return sends;
  }


  /**
   * Delete reserved artifacts either by artifact type and name, or by request id
   * @param request
   * @throws RestServletException
   */
  private void deleteReservedArtifact(HttpServletRequest request) throws RestServletException
  {
    this.message = null;

    // check if the user is admin or not
    if (!DbaasUtils.isAdmin(EMExecutionContext.getExecutionContext().getEMUser())) {
      throw new RestServletException(HttpConstant.Code.C400,
                                     SsaDbaasCommonUtil.getStringFromResourceBundle(DBAAS_API_EX_UNSUPPORTED_OPERATION));
    }

    HashMap<String, String> inputParams = extractInput(request);
    String artifactsType = null;
    String type = inputParams.get(AttrArtifactsType);
    // An unknown type raises a 400 here, before any deletion; a missing or empty type leaves
    // artifactsType null.
    if (type != null && !type.isEmpty()) {
      DbaasRequestArtifacts.ArtifactsTypes artTypeEnum = null;
      artTypeEnum = validateArtifactType(type);
      artifactsType = artTypeEnum.toString();
    }

    String value = inputParams.get(AttrArtifactsName);
    String requestId = inputParams.get(AttrArtifactsRequestId);
    try {
      // Type plus name takes precedence over request id. An empty request id counts as not given.
      if (!this.isEmpty(artifactsType) && !this.isEmpty(value)) {
        removeArtifactsByType(artifactsType, value);
      }
      else if (!this.isEmpty(requestId)) {
        removeArtifactsByRequestId(requestId);
      }
      else {
        // Nothing is deleted here, yet the call still completes and returns this message to the
        // caller.
        this.message = SsaDbaasCommonUtil.getStringFromResourceBundle(DBAAS_API_EX_NO_OPTIONS_SELECTED, null);
      }
    }
    catch (SQLException e) {
      s_log.severe("Exception while deleting reserved artifacts.", e);
      // On a database error the failure becomes a 400 carrying the driver's text, and no message
      // resource is added.
      throw new RestServletException(HttpConstant.Code.C400, e.getMessage());
    }
    // The local variable shadows the field; the text comes from the field set by the branch above.
    MessageResource message = new MessageResource();
    message.setAttribute(MessageResource.Attr.text, this.message);
    addMessage(message, ResourceState.State.READY);
  }

  private boolean isEmpty(String str)
  {
    return (str == null || str.isEmpty());
  }


  /**
   * Get the list of reserved artifacts
   * @param type
   * @param requestId
   * @return
   * @throws RestServletException
   */
  private List<DbaasReservedArtifact> getReservedArtifacts(String type, String requestId) throws RestServletException
  {
    List<DbaasReservedArtifact> dbaasReservedArtifacts = new ArrayList<DbaasReservedArtifact>();
    String artifactsType = null;
    try {
      Connection conn = EMExecutionContext.getExecutionContext().getConnection();
      // The type is checked first, so an invalid type fails with 400 even when a request id is
      // given.
      DbaasRequestArtifacts.ArtifactsTypes typeEnum = validateArtifactType(type);
      if (typeEnum != null) {
        artifactsType = typeEnum.toString();
      }

      List<DbaasRequestArtifacts> dbaasReservedArtifactsData = new ArrayList<DbaasRequestArtifacts>();

      // Filter order: a valid type wins, then a non-empty request id, and with neither every
      // reserved artifact is returned.
      if (artifactsType != null && !artifactsType.isEmpty()) {
        dbaasReservedArtifactsData = SsaDbaasCommonUtil.getReservedArtifactsByType(conn, artifactsType);
      }
      else if (requestId != null && !requestId.isEmpty()) {
        dbaasReservedArtifactsData = SsaDbaasCommonUtil.getReservedArtifactsByRequestId(conn, requestId);
      }
      else {
        dbaasReservedArtifactsData = SsaDbaasCommonUtil.getAllReservedArtifacts(conn);
      }

      // with reserved artifacts ,each dbaasRequestArtifact object will have all the details
      // of request id, artifact type
      DbaasReservedArtifact artifactAttribute = null;
      // Each row is copied into a name, type and request id triple; with no rows the list stays
      // empty rather than null.
      for (DbaasRequestArtifacts artifact : dbaasReservedArtifactsData) {
        artifactAttribute = new DbaasReservedArtifact(artifact.getArtifactName(),
                                                      artifact.getArtifactType(), artifact.getAssociatedRequestID());
        dbaasReservedArtifacts.add(artifactAttribute);
      }
    }
    catch (SQLException e) {
      // A query failure is logged and returned as 400 carrying the driver's message text.
      s_log.severe("Exception while retrieving reserved artifacts.", e);
      throw new RestServletException(HttpConstant.Code.C400, e.getMessage());
    }
    return dbaasReservedArtifacts;
  }

  /**
   * @param request
   * @return
   * @throws RestServletException
   */
  private HashMap<String, String> extractInput(HttpServletRequest request) throws RestServletException
  {
    HashMap<String, String> inputParams = new HashMap<String, String>();

    JsonObject requestObject = RestHelper.getJsonObjectFromRequest(request);

    // Each body attribute is cast to String, so the JSON must carry these three values as strings.
    inputParams.put(AttrArtifactsName, (String) requestObject.getAttributeValue(AttrArtifactsName));
    inputParams.put(AttrArtifactsType, (String) requestObject.getAttributeValue(AttrArtifactsType));
    inputParams.put(AttrArtifactsRequestId, (String) requestObject.getAttributeValue(AttrArtifactsRequestId));

    return inputParams;
  }

  /**
   * @param type
   * @throws RestServletException
   */
  private DbaasRequestArtifacts.ArtifactsTypes validateArtifactType(String type) throws RestServletException
  {
    // A null or empty type means no filter and returns null without error.
    if (type != null && !type.isEmpty()) {
      DbaasRequestArtifacts.ArtifactsTypes archType = DbaasRequestArtifacts.ArtifactsTypes.getArtifactsEnumByUsersInput(type);
      if (archType == null) {
        // Builds the accepted inputs as a comma-separated list, e.g. three types give "x, y, z",
        // shown with the rejected value in the 400 message.
        StringBuffer types = new StringBuffer("");
        for (DbaasRequestArtifacts.ArtifactsTypes typeEnum : DbaasRequestArtifacts.ArtifactsTypes.values()) {
          if (types.length() > 0) {
            types.append(", ");
          }
          types.append(typeEnum.getUserInput());
        }
        String msg = SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_API_EX_INVALID_ARTIFACT_TYPE",
                                                             new Object[] { type, types });
        throw new RestServletException(HttpConstant.Code.C400, msg);
      }
      return archType;
    }

    return null;
  }

  /**
   * @param artifactsType
   * @param value
   * @throws SQLException
   */
  private void removeArtifactsByType(String artifactsType, String value) throws SQLException
  {

    Connection conn = EMExecutionContext.getExecutionContext().getConnection();

    // Finds rows by both type and name; when none match, nothing is removed and the no-records
    // message is set.
    List<DbaasRequestArtifacts> artifacts = SsaDbaasCommonUtil.getReservedArtifactByType(conn, artifactsType, value);
    if (artifacts == null || artifacts.size() == 0) {
      message = SsaDbaasCommonUtil.getStringFromResourceBundle(DBAAS_API_EX_ARTIFACTS_NO_RECORDS_FOUND, null);
    }
    else {
      for (DbaasRequestArtifacts artifact : artifacts) {
        // Each matched row is removed using its own stored type together with the requested name.
        SsaDbaasCommonUtil.removeArtifactTableEntry(conn, artifact.getArtifactType(), value);
      }
      message = SsaDbaasCommonUtil.getStringFromResourceBundle(DBAAS_API_EX_ARTIFACTS_DELETED_BY_TYPE,
                                                        new Object[] { value, artifactsType });
    }

  }


  private void removeArtifactsByRequestId(String requestId) throws SQLException
  {

    Connection conn = EMExecutionContext.getExecutionContext().getConnection();
    // No lookup comes before this removal, so unlike the type path this path never sets the
    // no-records message.
    SsaDbaasCommonUtil.removeArtifactTableEntry(conn, requestId);
    message = SsaDbaasCommonUtil.getStringFromResourceBundle(DBAAS_API_EX_ARTIFACTS_DELETED_BY_REQUEST_ID,
                                                      new Object[] { requestId });
  }

}
