/*
 * Represents a virtual data center built over one zone and serves it as a REST resource.
 * processRequest stores the request and resolves the zone from the request URI. It then either
 * builds the full representation for GET, or deploys a VM, assembly instance or database platform
 * instance for POST. initCompleteVDCInformation loads networks, servers, scalability groups,
 * assemblies and database instances into the list fields, and only then wraps those lists as
 * collection attributes in attributeToValue. Lookup failures from the virtualization service are
 * recorded as messages, while database and zone errors are thrown as RestServletException.
 */
package oracle.sysman.ssa.cloudapi;

import java.net.URI;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emInternalSDK.core.provbmp.bmp.api.admin.NetworkProfile;
import oracle.sysman.emInternalSDK.ssa.cloudapi.json.JsonObject;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.HttpConstant;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.HttpConstant.Code;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestHelper;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestResponse;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestServletException;
import oracle.sysman.emInternalSDK.vt.service.VtServiceException;
import oracle.sysman.emInternalSDK.vt.service.VtServiceUtil;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;

public class VDC extends AbstractCloudResource {
  /**
   * Handles GET and POST requests on a VDC.
   */
  public RestResponse processRequest(HttpServletRequest request) throws RestServletException {
    // Kept for initVDCDbPlatformInstancesAssociation, which builds its security context from it;
    // VDCs created through the other constructors never set this field.
    this._httpRequest = request;
    initProcessRequest(request);

    // A null URI is reported as the text "null" and an empty one as "<empty>" in the 405 message.
    if (requestURI == null || requestURI.toString().length() == 0) {
      String requestURIString = "null";
      if (requestURI != null) {
        requestURIString = "<empty>";
      }
      String errMsg = MessageFormat.format(_ssaBundle.getString("EM-03627-4"), requestURIString);
      throw new RestServletException(Code.C405, errMsg);
    }

    // The zone is resolved before dispatch so that both the GET representation and the deployment
    // helpers, which receive this VDC as container, can rely on it.
    initVDCZoneAssociation();
    if (requestMethod == HttpConstant.Method.GET) {
      return populateVDCInformation(request);
    } else if (requestMethod == HttpConstant.Method.POST) {
      return processPostRequest(request);
    } else {
      // Any method other than GET or POST is rejected with 405, naming the method and the VDC
      // media type.
      String errMsg = MessageFormat.format(_ssaBundle.getString("EM-03625-19"), requestMethod, getContentType());
      String msg = MessageFormat.format(_ssaBundle.getString("EM-03625"), errMsg);
      throw new RestServletException(Code.C405, msg);
    }
  }

  /*
   * Process POST requests for VDC
   */
  RestResponse processPostRequest(HttpServletRequest request)
      throws RestServletException {
    // Set explicitly because populateVDCInformation derives the response code from the resource
    // state for this method when the caller asks for the VDC back.
    requestMethod = HttpConstant.Method.POST;
    String content_type = RestHelper.getHeader(request, HttpConstant.Header.ContentType, true);

    String accept = RestHelper.getHeader(request, HttpConstant.Header.Accept, false);
    // Without an Accept header the client is taken to want the same media type it posted.
    if (accept == null || accept.equals("")) {
      accept = content_type;
    }

    String content_type_M = getMediaTypeStringFromString(content_type);
    String accept_M = getMediaTypeStringFromString(accept);
    CloudMediaType contentType = CloudMediaType.getType(content_type_M);
    CloudMediaType acceptType = CloudMediaType.getType(accept_M);
    // Only VM, AssemblyInstance and DbPlatformInstance bodies can be posted to a VDC; any other
    // type is rejected with 415.
    if (contentType != CloudMediaType.AssemblyInstance && contentType != CloudMediaType.VM && contentType != CloudMediaType.DbPlatformInstance) {
      String errMsg = MessageFormat.format(_ssaBundle.getString("EM-03627-23"), contentType.toString(), requestMethod, getContentType(), CloudMediaType.AssemblyInstance + "," + CloudMediaType.VM);
      throw new RestServletException(HttpConstant.Code.C415, errMsg);
    }
    // The response may be either the VDC itself or the posted type; e.g. posting a VM with Accept
    // set to the VDC or VM media type passes, while Accept of AssemblyInstance fails with 406.
    if ((acceptType != CloudMediaType.VDC) && (acceptType != contentType)) {
      String errMsg = MessageFormat.format(_ssaBundle.getString("EM-03627-24"), acceptType.toString(), requestMethod, getContentType(), contentType + "," + CloudMediaType.VDC);
      throw new RestServletException(HttpConstant.Code.C406, errMsg);
    }

    JsonObject object = getJsonObjectFromRequest(request);

    AbstractCloudResource postedResource = null;
    // Depending on the contentType, determine where to go next
    switch (contentType) {
    case VM:
      postedResource = deployVM(object, request);
      break;
    case AssemblyInstance:
      postedResource = deployAssembly(object, request);
      break;
    case DbPlatformInstance:
      postedResource = deployDbPlatformInstance(object, request);
      break;
    }

    // A null result from the deployment helper is reported as 406, citing the request URI and the
    // accepted type.
    if (postedResource == null) {
      String errMsg = MessageFormat.format(_ssaBundle.getString("EM-03627-25"), requestMethod, requestURI.toString(), acceptType.toString());
      throw new RestServletException(HttpConstant.Code.C406, errMsg);
    } else {
      // When the VDC was requested, the whole VDC is loaded and returned instead of the new
      // resource; otherwise the new resource goes back with its own response code.
      if (acceptType == CloudMediaType.VDC) {
        return populateVDCInformation(request);
      }

      return RestResponse.createResponse(postedResource.getResponseCode(), null, postedResource, postedResource, null);
    }
  }

  private VM deployVM(JsonObject object, HttpServletRequest request)
      throws RestServletException {
    return VM.generateVMFromDeployment(object, this, request);
  }

  private AssemblyInstance deployAssembly(JsonObject object, HttpServletRequest request) throws RestServletException {
    return AssemblyInstance.generateAssemblyInstanceFromDeployment(object, this, request);
  }

  private DbPlatformInstance deployDbPlatformInstance(JsonObject object, HttpServletRequest request) throws RestServletException {
    return DbPlatformInstance.generateDbPlatformInstanceFromDeployment(object, this, request);
  }

  /**
   * Fills up the VDC, limited to the attributes named in the query, and returns it as the response.
   */
  private RestResponse populateVDCInformation(HttpServletRequest request)
      throws RestServletException {
    Map<String, String> queryParameters = RestHelper.getQueryParameters(request);
    // Only query keys naming a VDC attribute narrow what gets fetched; an empty list means every
    // collection is loaded.
    List<Attr> limitAttributes = determineLimitingAttributes(queryParameters);
    initCompleteVDCInformation(limitAttributes);
    Code code = HttpConstant.Code.C200;
    // populateVDCAttributes(false) always stores a READY state, so the code normally comes from
    // READY for the current method; the 200 default applies only if no state is stored.
    ResourceState resourceState = (ResourceState) getAttributeValue(Attr.resource_state.toString());
    if (resourceState != null) {
      code = resourceState.getProbableResponseCode(requestMethod);
    }
    return RestResponse.createResponse(code, null, this, this, null);
  }

  /**
   * Collects the VDC attributes named by query keys whose value is exactly the marker literal;
   * e.g. keys vnets and foo both carrying the marker yield only Attr.vnets, because foo is not an
   * Attr constant and the IllegalArgumentException from valueOf is swallowed. Keys with any other
   * value are ignored.
   */
  private List<Attr> determineLimitingAttributes(Map<String, String> queryParameters) {
    List<Attr> limitedAttributes = new ArrayList<Attr>();

    Set<String> keys = queryParameters.keySet();
    for (String key : keys) {
      String value = queryParameters.get(key);
      if (value != null && value.equals("&&==NULL==&&")) {
        try {
          Attr attr = Enum.valueOf(Attr.class, key);
          limitedAttributes.add(attr);
        } catch (IllegalArgumentException iae) {
          // Not a VDC attribute, so let it pass on
        }
      }
    }

    return limitedAttributes;
  }

  /**
   * Returns a simplified VDC for the given zone
   */
  static VDC getDefaultSimpleZoneVDC(Zone zone) {
    // The simplified VDC carries only the uri and name attributes.
    VDC vdc = new VDC(zone, true);
    return vdc;
  }

  /**
   * Request-driven constructor; the zone stays null until initVDCZoneAssociation resolves it from
   * the request URI.
   */
  VDC(URI base, URI request, HttpConstant.Method method) throws RestServletException {
    super();
    initRequest(base, request, method);
  }

  private HttpServletRequest _httpRequest;
  private Zone zone = null;

  /**
   * Filled by the init*Association methods and wrapped as collection attributes by
   * populateVDCAttributes; the initial empty lists are what a VDC shows before any load.
   */
  private List<VNet> vnets = new ArrayList<VNet>();
  private List<Server> servers = new ArrayList<Server>();
  private List<AssemblyInstance> assemblies = new ArrayList<AssemblyInstance>();
  private List<ScalabilityGroup> scalability_groups = new ArrayList<ScalabilityGroup>();
  private List<DbPlatformInstance> dbplatform_instances = new ArrayList<DbPlatformInstance>();

  /**
   * Name prefix and description text come from the SSA log message bundle and are loaded once per
   * class.
   */
  private static final String DEFAULT_VDC_NAME_PREFIX = ResourceBundle.getBundle("oracle.sysman.sdkImpl.ssa.logging.rb.SSALogRBMsg").getString("EM-03629-6");
  private static final String DEFAULT_VDC_DESCRIPTION = ResourceBundle.getBundle("oracle.sysman.sdkImpl.ssa.logging.rb.SSALogRBMsg").getString("EM-03629-7");

  /**
   * Takes the zone directly, so initVDCZoneAssociation later skips URI parsing; with simplified
   * false the collection attributes wrap the still-empty lists.
   */
  VDC(Zone vdczone, boolean simplified) {
    super();
    this.zone = vdczone;
    populateBasicVDCAttributes();
    populateVDCAttributes(simplified);
  }

  /**
   * This method returns zone associated with the VDC
   */
  Zone getZone() {
    return zone;
  }

  private void populateBasicVDCAttributes() {
    // The URI is the default VDC URI plus the zone ID, normalized; the name is the bundle prefix,
    // a space and the zone name, so a zone must be set first.
    URI locationURI = URI.create(CloudUriSpace.defaultVDCURI.toString() + "/" + zone.getID()).normalize();
    attributeToValue.put(Attr.uri, locationURI.toString());
    attributeToValue.put(Attr.name, DEFAULT_VDC_NAME_PREFIX + " " + zone.getName());
  }

  private void populateVDCAttributes(boolean simplified) {
    URI locationURI = URI.create(CloudUriSpace.defaultVDCURI.toString() + "/" + zone.getID()).normalize();
    // Simplified VDCs get nothing more here; full ones get READY state, the description, the zone
    // location and one collection per list, each linked by the VDC URI plus a query naming that
    // collection.
    if (!simplified) {
      attributeToValue.put(Attr.resource_state, new ResourceState(ResourceState.State.READY));
      attributeToValue.put(Attr.description, DEFAULT_VDC_DESCRIPTION);
      attributeToValue.put(Attr.zone, zone.getContentLocation());
      if (vnets != null) {
        attributeToValue.put(Attr.vnets, new CollectionResource(CloudMediaType.VNet, vnets, locationURI.toString() + "?vnets"));
      }
      if (servers != null) {
        attributeToValue.put(Attr.servers, new CollectionResource(CloudMediaType.Server, servers, locationURI.toString() + "?servers"));
      }
      if (assemblies != null) {
        attributeToValue.put(Attr.assembly_instances, new CollectionResource(CloudMediaType.AssemblyInstance, assemblies, locationURI.toString() + "?assemblies"));
      }
      if (scalability_groups != null) {
        attributeToValue.put(Attr.scalability_groups, new CollectionResource(CloudMediaType.ScalabilityGroup, scalability_groups, locationURI.toString() + "?scalability_groups"));
      }
      if (dbplatform_instances != null) {
        attributeToValue.put(Attr.dbplatform_instances, new CollectionResource(CloudMediaType.DbPlatformInstance, dbplatform_instances, locationURI.toString() + "?dbplatform_instances"));
      }
    }
  }

  /*
   * This method will fill up the VDC information
   */
  private void initCompleteVDCInformation(List<Attr> limitingAttributes) throws RestServletException {
    // First get the basic/required attributes
    populateBasicVDCAttributes();

    // Fill up the zone associated with the VDC
    initVDCZoneAssociation();

    // Virtual Networks associated
    if (limitingAttributes == null || limitingAttributes.size() == 0 || limitingAttributes.contains(Attr.vnets)) {
      // A null or empty limit list loads every collection; otherwise only the collections named in
      // it are fetched.
      initVDCVnetsAssociation();
    }

    // Servers and Scalability groups
    if (limitingAttributes == null || limitingAttributes.size() == 0 || limitingAttributes.contains(Attr.servers) || limitingAttributes.contains(Attr.scalability_groups)) {
      // Servers and scalability groups come from one VM query, so either attribute triggers it,
      // and the limit list is passed on to decide which of the two to build.
      initVDCServersAssociation(limitingAttributes);
    }

    // Assemblies
    if (limitingAttributes == null || limitingAttributes.size() == 0 || limitingAttributes.contains(Attr.assembly_instances)) {
      initVDCAssembliesAssociation();
    }

    // Database Instances
    Zone vdcZone = getZone();
    // Database instances are loaded only for database zones and regardless of the limit list. The
    // collection attributes are built after all loads because the init methods replace the list
    // fields with new lists that populateVDCAttributes must pick up.
    if (vdcZone.getType().equals(Zone.ORACLE_DB_ZONE_TYPE)) {
      initVDCDbPlatformInstancesAssociation();
    }

    // Populate the attributes of the VDC
    populateVDCAttributes(false);
  }

  /**
   * This method fills up the VDC representation with networks associated with the VDC
   */
  private void initVDCVnetsAssociation() {
    try {
      // The list is replaced only after the service call succeeds; on failure the previous vnets
      // list stays, a message is recorded and the VDC is still returned.
      List<NetworkProfile> networkProfiles = VtServiceUtil.getNetworkProfilesById(zone.getID());
      vnets = new ArrayList<VNet>();
      for (NetworkProfile networkProfile : networkProfiles) {
        vnets.add(new VNet(networkProfile, zone, true));
      }
    } catch (VtServiceException exception) {
      String errMsg = MessageFormat.format(_ssaBundle.getString("EM-03627-6"), zone.getID());
      addExceptionToMessages(errMsg, exception);
    }
  }

  /**
   * This method fills up the VDC representation with Servers and Scalability Groups
   */
  private void initVDCServersAssociation(List<Attr> limitingAttributes) throws RestServletException {
    try {
      // Contact VtService to get basic information
      List<String[]> basicInfos = VtServiceUtil.getDirectBasicVMInfoByZoneID(zone.getID());

      // Now, based on the <target_id>, split up the VMs; if target_id is
      // absent, then the VM is a "Server"
      // while others are members of the Scalability Group, and if the target_id
      // is same for 2 or more VMs, they are members of
      // the same Scalability Group
      Map<String, List<String[]>> serverOrganization = new HashMap<String, List<String[]>>();
      // Example: VMs A with no target_id, B and C with target_id T1, and D with T2 give
      // standalones [A] and groups {T1:[B,C], T2:[D]}; below, A and D become servers and T1
      // becomes one scalability group.
      List<String[]> standalones = new ArrayList<String[]>();
      for (String[] basicInfo : basicInfos) {
        // Each of the basic info is a three size array; element 2 is the
        // target_id, which may be <empty> or <null>
        if ((basicInfo[2] == null) || (basicInfo[2].length() == 0)) {
          standalones.add(basicInfo);
        } else {
          List<String[]> serversToRequest = serverOrganization.get(basicInfo[2]);
          if (serversToRequest == null) {
            serversToRequest = new ArrayList<String[]>();
            serverOrganization.put(basicInfo[2], serversToRequest);
          }
          serversToRequest.add(basicInfo);
        }
      }

      // The servers list is rebuilt only when servers are wanted; a target_id shared by a single
      // VM counts as a server and is passed to the three-argument VM constructor with that
      // target_id.
      if (limitingAttributes == null || limitingAttributes.size() == 0 || limitingAttributes.contains(Attr.servers)) {
        // Whether filling up the servers is needed, or servers will be within a
        // scalability group
        servers = new ArrayList<Server>();
        for (String[] basicInfo : standalones) {
          VM vm = new VM(basicInfo[0], basicInfo[1]);
          vm.setContainer(this);
          servers.add(vm);
        }
        Collection<String> requests = serverOrganization.keySet();
        for (String request : requests) {
          List<String[]> serversToRequest = serverOrganization.get(request);
          if (serversToRequest.size() == 1) {
            // This is where only one VM is part of a target id, in this case we
            // treat it as servers; if more than one then it is a scalability
            // group
            String[] basicInfo = serversToRequest.get(0);
            VM vm = new VM(basicInfo[0], basicInfo[1], basicInfo[2]);
            vm.setContainer(this);
            servers.add(vm);
          }
        }
      }

      // Only target_ids shared by two or more VMs become scalability groups, each built from its
      // target_id and its member rows.
      if (limitingAttributes == null || limitingAttributes.size() == 0 || limitingAttributes.contains(Attr.scalability_groups)) {
        Collection<String> requests = serverOrganization.keySet();
        for (String request : requests) {
          List<String[]> serversToRequest = serverOrganization.get(request);
          if (serversToRequest.size() > 1) {
            // This is where more than one VM is part of a target id, in this
            // case we treat it as a scalability group
            ScalabilityGroup scalability_group = new ScalabilityGroup(request, serversToRequest, true);
            scalability_group.setContainer(this);
            scalability_groups.add(scalability_group);
          }
        }
      }
    } catch (VtServiceException exception) {
      // Service failure is recorded as a message rather than thrown, so the VDC is returned
      // without these collections being refreshed.
      String errMsg = MessageFormat.format(_ssaBundle.getString("EM-03627-7"), zone.getID());
      addExceptionToMessages(errMsg, exception);
    }
  }

  /**
   * This method fills up the VDC representation with Assemblies
   */
  private void initVDCAssembliesAssociation() throws RestServletException {
    try {
      // Each row has three elements passed straight to AssemblyInstance; on service failure the
      // previous list stays and a message is recorded.
      List<String[]> basicInfos = VtServiceUtil.getBasicAssemblyInfoByZoneID(zone.getID());
      assemblies = new ArrayList<AssemblyInstance>();
      for (String[] basicInfo : basicInfos) {
        // Each of the basic info is a three size array
        AssemblyInstance ai = new AssemblyInstance(basicInfo[0], basicInfo[1], basicInfo[2]);
        ai.setContainer(this);
        assemblies.add(ai);
      }
    } catch (VtServiceException exception) {
      String errMsg = MessageFormat.format(_ssaBundle.getString("EM-03627-8"), zone.getID());
      addExceptionToMessages(errMsg, exception);
    }
  }

  /**
   * This method fills up the VDC representation with Zone associated with the VDC
   */
  private void initVDCZoneAssociation() throws RestServletException {
    // Runs only while no zone is set, so a zone given to the constructor or resolved by an earlier
    // call is kept.
    if (zone == null) {
      // Resolve the zone ID from the request URI
      try {
        URI resolved = URI.create(baseURI.toString() + "/" + requestURI.toString()).normalize();
        String zoneID = requestURI.toString();
        // The request URI is resolved against the base URI; if it lies under the default VDC URI
        // the remaining path is the zone ID, e.g. <default-vdc-uri>/Z1 gives Z1, otherwise
        // relativize returns it unchanged and the raw request URI text is used.
        if (!resolved.equals(CloudUriSpace.defaultVDCURI.relativize(resolved))) {
          zoneID = CloudUriSpace.defaultVDCURI.relativize(resolved).toString();
        }
        zone = new Zone(zoneID, true);
      } catch (RestServletException exception) {
        String errMsg = MessageFormat.format(_ssaBundle.getString("EM-03627-5"), requestURI.toString());
        throw new RestServletException(Code.C405, errMsg, exception);
      }
    }
  }

  // DbPlatformInstances on the Zone
  static String DBPLATFORM_INSTANCES_FROM_ZONE_GUID = "SELECT Database.ENTITY_GUID FROM GC_MANAGEABLE_ENTITIES Database, SSA_REQUESTS Request," + "SSA_REQUEST_TARGETS Target, SSA_REQUEST_DEST_TARGETS Destination, GC_MANAGEABLE_ENTITIES Zone " + "WHERE Database.ENTITY_TYPE IN ('oracle_database', 'rac_database') AND " + "UPPER(Database.OWNER) = UPPER((SELECT MGMT_USER.GET_CURRENT_EM_USER FROM DUAL)) AND "
      + "Database.ENTITY_GUID = Target.TARGET_GUID AND Target.REQUEST_ID = Request.REQUEST_ID AND "
      + "Destination.REQUEST_ID = Request.REQUEST_ID AND Destination.DEST_TARGET_GUID = Zone.ENTITY_GUID AND " + "Destination.DEST_TARGET_GUID=hextoraw(?) ORDER BY Database.DISPLAY_NAME";

  /*
   * This method fills up the VDC representation with DbPlatform instances associated with the VDC (a zone of type ORACLE_DB)
   */
  private void initVDCDbPlatformInstancesAssociation() throws RestServletException {
    // The security context is built from the request saved in processRequest before the execution
    // context's connection is taken.
    getSecurityContext(_httpRequest);
    EMExecutionContext execContext = EMExecutionContext.getExecutionContext();
    Connection conn = null;
    PreparedStatement pstmt = null;
    ResultSet rs = null;

    try {
      conn = execContext.getConnection();
      // Without a connection the list stays empty and no error is raised.
      if (conn != null) {
        pstmt = conn.prepareStatement(DBPLATFORM_INSTANCES_FROM_ZONE_GUID);
        // The query selects oracle_database and rac_database entities owned by the current EM
        // user, compared case-insensitively, that are targets of a request whose destination is
        // this zone; the zone ID is bound as hex for hextoraw, and rows come ordered by display
        // name.
        pstmt.setString(1, this.zone.getID());
        rs = pstmt.executeQuery();

        while (rs.next()) {
          String targetGuid = rs.getString(1);
          DbPlatformInstance dbPlatformInstance = new DbPlatformInstance(targetGuid);
          // Each row's GUID becomes an instance appended to dbplatform_instances.
          dbplatform_instances.add(dbPlatformInstance);
        }
      }

    } catch (SQLException sqle) {
      String msg = MessageFormat.format(_ssaBundle.getString("EM-03630-16"), this.zone.getID());
      // SQL failures, unlike the service failures elsewhere in this class, abort the request with
      // 500.
      throw new RestServletException(HttpConstant.Code.C500, msg, sqle);

    } finally {
      JDBCUtil.close(pstmt, rs);
    }
  }

  /**
   * Constant names double as query keys in determineLimitingAttributes, so renaming one changes
   * which query parameter selects that collection.
   */
  enum Attr {
    uri,
    name,
    description,
    tags,
    scalability_groups,
    servers,
    volumes,
    vnets,
    zone,
    resource_state,
    created,
    params,
    assembly_instances,
    dbplatform_instances
  };

  /**
   * These overrides hand the VDC attribute set and its uri and resource_state keys to the base
   * class.
   */
  protected Object[] getAttributeValues() {
    return Attr.values();
  }

  protected Class getAttributeClass() {
    return Attr.class;
  }

  protected Object getUriAttribute() {
    return Attr.uri;
  }

  protected Object getResourceStateAttribute() {
    return Attr.resource_state;
  }

  public String getContentType() {
    return CloudMediaType.VDC.getMediaType();
  }
}
