/*
 * Serves a group of virtual servers as a REST resource, addressed either by a provisioning request
 * ID or by a tier ID. processRequest sets up the virtualization and provisioning contexts and
 * works out from the request URI which of the two IDs applies. It then fills attributes on GET, or
 * on PUT reads a requested count and resizes a tier through an AssemblyScalar. All attributes live
 * in the inherited attributeToValue map, and each member server is built as a VM whose container
 * is this group. Package constructors build groups directly for embedding in other resources,
 * without an HTTP request.
 */
package oracle.sysman.ssa.cloudapi;

import java.net.URI;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emInternalSDK.ssa.cloudapi.json.JsonObject;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.HttpConstant;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.MessageResource;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.Resourceable;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestResponse;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestServletException;
import oracle.sysman.emInternalSDK.vt.service.VtServiceException;
import oracle.sysman.emInternalSDK.vt.service.VtServiceUtil;
import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.AssemblyScalar;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestSummary;
import oracle.sysman.emInternalSDK.vt.service.target.EMTarget;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.swlib.context.ProvisioningRequest;
import oracle.sysman.ssa.cloudapi.library.LibraryProvisionContext;

/**************************************************************************
 | Description:                                                           |
 | This class represents a group of servers created together as a unit,   |
 |                                                                        |
 **************************************************************************/
public class ScalabilityGroup extends AbstractCloudResource
{
  /**
   * Localized default texts come from the SSA log resource bundle. DEFAULT_NAME is suffixed with
   * the request ID to name request-scoped groups; the other two fill the description for
   * request-scoped and tier-scoped groups.
   */
  private static final String DEFAULT_NAME = ResourceBundle
      .getBundle("oracle.sysman.sdkImpl.ssa.logging.rb.SSALogRBMsg")
      .getString("EM-03629-1");
  private static final String DEFAULT_DESCRIPTION = ResourceBundle
      .getBundle("oracle.sysman.sdkImpl.ssa.logging.rb.SSALogRBMsg")
      .getString("EM-03629-2");
  
  private static final String DEFAULT_TIER_DESCRIPTION = ResourceBundle
      .getBundle("oracle.sysman.sdkImpl.ssa.logging.rb.SSALogRBMsg")
      .getString("EM-03629-3");

  /**
   * After determineURIScope only one of requestID and tierID is set; populateAttributes and
   * processScalingOperation branch on which one is non-null.
   */
  private String requestID = null;

  private String tierID = null;

  /**
   * Set only by the embedding constructor; used as the group name in simplified tier views, which
   * skips the AssemblyScalar lookup.
   */
  private String tierNAME = null;

  /**
   * Created while a tier is populated and reused by a PUT to resize that tier; stays null for
   * request-scoped groups.
   */
  private AssemblyScalar assemblyScalar = null;

  /**
   * Constant names double as attribute keys: a PUT body's count is read under the name of count,
   * and resource_state is read back by name to pick the response code.
   */
  enum Attr {

    // The URL path for addressing this group
    uri,

    // A human supplied name for the group
    name,

    // Description
    description,

    // The member servers
    nodes,

    /**** Informational Attributes *************/

    // The Media Type of the member servers
    type,

    /**
     * Number of member servers, 0 when none are known; a PUT compares the requested count against
     * it.
     */
    count,

    // The URI of the container of which this group is a part of
    contained_in,

    // The Media Type of this group's container
    container_type,

    status,

    // User defined tags
    tags,

    resource_state,

    // Created date of the group
    created,

    // Maximum number of nodes.
    max,

    // Minimum number of nodes.
    min,
    
    // VNets
    vnets,
    
    // Based on
    based_on,
    
    /**
     * Set to true whenever member servers are populated, as every node is built as a VM.
     */
    homogenous
  }

  /**
   * These hooks hand the base class this resource's attribute enum, its uri key and its
   * resource_state key.
   */
  protected Object[] getAttributeValues()
  {
    return Attr.values();
  }

  protected Class getAttributeClass()
  {
    return Attr.class;
  }

  protected Object getUriAttribute()
  {
    return Attr.uri;
  }

  protected Object getResourceStateAttribute()
  {
    return Attr.resource_state;
  }

  public String getContentType()
  {
    return CloudMediaType.ScalabilityGroup.getMediaType();
  }

  private void determineURIScope() throws RestServletException
  {

    String guid = null;

    // relativize returns its argument unchanged when it does not lie under the request-group URI.
    // A different result therefore means the path is request-scoped, and the remainder becomes
    // requestID, e.g. 42 for the request-group URI plus /42. Otherwise the raw request URI is
    // taken as a tier ID.
    URI resolved = URI.create(baseURI.toString() + "/" + requestURI.toString())
        .normalize();
    if (!resolved.equals(CloudUriSpace.scalabilityGroupRequestURI
        .relativize(resolved)))
      requestID = CloudUriSpace.scalabilityGroupRequestURI.relativize(resolved)
          .toString();
    else
      tierID = requestURI.toString();
  }

  public RestResponse processRequest(HttpServletRequest request)
      throws RestServletException
  {
    // Initialize virtualization context
    initVirtualizationContext(request);

    EMSecurityContext securityContext = getSecurityContext(request);

    // The provisioning context is bound to the caller's security context before any group lookup
    // runs below.
    ProvisioningRequest.setContext(new LibraryProvisionContext(
        securityContext));

    determineURIScope();

    // Based on the request Method
    switch (requestMethod)
    {
    case GET:
      populateAttributes();
      break;
    case PUT:
      processTierChanges(request);
      break;
    default:
      break;
    }

    // Compose response based on the new or updated attributes
    //
    HttpConstant.Code code = HttpConstant.Code.C200;
    // 200 is kept unless a resource state was recorded, e.g. by a submitted scaling request, in
    // which case that state chooses the code for this method.
    ResourceState resourceState = (ResourceState) getAttributeValue(Attr.resource_state
        .toString());
    if (resourceState != null)
      code = resourceState.getProbableResponseCode(requestMethod);

    return RestResponse.createResponse(code, null, this, this,
        null);
  }

  // Get the target from VT target
  //
  private void populateAttributes() throws RestServletException
  {
    if (tierID != null)
      populateAttributesBasedOnTierID(false);
    else if (requestID != null)
      populateAttributesBasedOnRequestID(false);
  }

  private void populateAttributesBasedOnRequestID(boolean simplify)
      throws RestServletException
  {
    URI locationURI = URI.create(
        CloudUriSpace.scalabilityGroupRequestURI.toString()
            + "/" + requestID).normalize();
    attributeToValue.put(Attr.uri, locationURI.toString());
    attributeToValue.put(Attr.name, DEFAULT_NAME + requestID);
    if (!simplify)
    {
      attributeToValue.put(Attr.description, DEFAULT_DESCRIPTION);

      List<String[]> servers;
      try
      {

        servers = VtServiceUtil
            .getGVMTargetsBasedOnRequestId(requestID);

        // The reason for this is we do not know if the
        // request was indeed erroneous
        if (servers == null)
        {
          String requestURIString = "<empty>";
          if (requestURI != null)
            requestURIString = requestURI.toString();
          String msg1 = MessageFormat.format(_ssaBundle
              .getString("EM-03627-63"), CloudMediaType.VM.getMediaType(),
              getContentType(), requestID, requestURIString);
          // A null server list yields 400 naming the VM and group media types; this exception is
          // not caught by the VtServiceException handler below.
          throw new RestServletException(HttpConstant.Code.C400, msg1);
        }

        populateServers(requestID, servers, simplify);
        // Request-scoped groups refuse resizing in processScalingOperation, so min and max both
        // equal the current server count, e.g. 3 and 3 for three servers.
        attributeToValue.put(Attr.min, servers.size());
        attributeToValue.put(Attr.max, servers.size());
      }
      catch (VtServiceException exception)
      {
        String msg1 = MessageFormat.format(_ssaBundle
            .getString("EM-03627-62"), getContentType(), requestID);
        throw new RestServletException(HttpConstant.Code.C400, msg1, exception);
      }

    }

  }

  private void populateAttributesBasedOnTierID(boolean simplify)
      throws RestServletException
  {
    String msg1;
    URI locationURI = URI.create(
        CloudUriSpace.scalabilityGroupURI.toString() + "/"
            + tierID).normalize();
    attributeToValue.put(Attr.uri, locationURI.toString());
    // Only a simplified view with a known tier name skips the lookup. Otherwise the scalar is
    // built from tierID, its target becomes the name, and a service failure returns 400.
    if (tierNAME != null && simplify == true)
      attributeToValue.put(Attr.name, tierNAME);
    else
      try
      {
        assemblyScalar = new AssemblyScalar(tierID);
        attributeToValue.put(Attr.name, assemblyScalar.getTarget());
      }
      catch (VtServiceException exception)
      {
        msg1 = MessageFormat.format(_ssaBundle
            .getString("EM-03627-62"), getContentType(), tierID);
        throw new RestServletException(HttpConstant.Code.C400, msg1, exception);
      }

    if (!simplify)
    {
      attributeToValue.put(Attr.description, DEFAULT_TIER_DESCRIPTION);
      // Failures while reading VM counts or node limits are only added to the messages, so the GET
      // still answers with the attributes already set.
      if (assemblyScalar != null)
      {
        try
        {
          attributeToValue.put(Attr.count, new Integer(assemblyScalar
              .getCurrentVMs().size()));
          attributeToValue.put(Attr.min, new Integer(assemblyScalar.getMinNodes()));
          attributeToValue.put(Attr.max, new Integer(assemblyScalar.getMaxNodes()));
          // Each current VM becomes a name and ID pair, the shape populateServers expects; it is
          // passed a null request ID.
          List<String[]> servers = new ArrayList<String[]>();
          for (EMTarget emTarget : assemblyScalar.getCurrentVMs())
          {
              servers.add(new String[]
              { emTarget.getName(), emTarget.getId() });
          }
          populateServers(null, servers, false);
        }
        catch (VtServiceException exception)
        {
          msg1 = MessageFormat.format(_ssaBundle
              .getString("EM-03627-62"), getContentType(), tierID);
          addExceptionToMessages(msg1, exception);
        }
      }
    }
  }

  // This resource is now asynchronous

  private void processTierChanges(HttpServletRequest request)
      throws RestServletException
  {

    JsonObject object = getJsonObjectFromRequest(request);

    // Attributes are filled first so the existing count and, for tiers, the AssemblyScalar are in
    // place before the requested count is compared.
    populateAttributes();

    Object count = object.getAttributeValue(Attr.count.toString());
    processScalingOperation(count, request);

  } // End of process resource operation

  private void processScalingOperation(Object count,
      HttpServletRequest request) throws RestServletException
  {
    // A body without count changes nothing.
    if (count != null)
    {
      Object existing = getAttributeValue(Attr.count.toString());
      int intCount = 0;
      int intExisting = 0;
      try
      {
        intCount = Integer.parseInt(count.toString());
        intExisting = Integer.parseInt(existing.toString());
        // Equal counts, e.g. 2 requested with 2 existing, submit nothing and only add a READY
        // message.
        if (intCount == intExisting)
        {
          MessageResource message = new MessageResource();
          String msg1 = MessageFormat.format(_ssaBundle
              .getString("EM-03627-59"),
              "" + intCount, "" + intExisting);
          message.setAttribute(MessageResource.Attr.text, msg1);
          addMessage(message, ResourceState.State.READY);
        }
        else
        {
          // Supported only for TIERS
          if (tierID == null)
          {
            MessageResource message = new MessageResource();
            String msg1 = _ssaBundle
                .getString("EM-03627-60");
            throw new RestServletException(HttpConstant.Code.C400, msg1);
          }
          else if (assemblyScalar != null)
          {
            // The desired node count must be set before the request is submitted; the returned
            // summary becomes the resource state that later sets the response code.
            assemblyScalar.setDesiredNumberOfNodes(intCount);
            RequestSummary requestSummary = assemblyScalar
                .submitRequest();
            attributeToValue.put(Server.Attr.resource_state,
                ResourceState
                    .getResourceStateBasedOnRequestSummary(requestSummary));

          }

        }
      }
      catch (VtServiceException exception)
      {
        String msg1 = MessageFormat.format(_ssaBundle
            .getString("EM-03627-61"),
            getAttributeValue(Attr.name.toString()), intExisting + "",
            intCount + "");
        throw new RestServletException(HttpConstant.Code.C500, msg1, exception);
      }
      catch (RestServletException exception)
      {
        throw exception;
      }
      catch (Exception exception)
      {
        MessageResource message = new MessageResource();
        String msg1 = MessageFormat.format(_ssaBundle
            .getString("EM-03627-58"),
            Number.class.getName(), count);
        message.setAttribute(MessageResource.Attr.text, msg1);
        addMessage(message, ResourceState.State.READY);
      }

    }
  }

  /**
   * Builds a resource for an incoming HTTP request; processRequest then fills it.
   */
  ScalabilityGroup(URI base, URI request, HttpConstant.Method method)
      throws RestServletException
  {
    initRequest(base, request, method);
  }

  /**
   * Builds a tier-scoped group for embedding in another resource; attributes are filled at once,
   * so a service failure throws here.
   */
  ScalabilityGroup(String tierName, String tierId, boolean simplify)
      throws RestServletException
  {
    this.tierID = tierId;
    this.tierNAME = tierName;
    populateAttributesBasedOnTierID(simplify);
  }

  /**
   * Builds a request-scoped group from a server list already in hand, with no service lookup; min
   * and max stay unset.
   */
  ScalabilityGroup(String requestId, List<String[]> serverInfos,
      boolean simplify)
  {
    URI locationURI = URI.create(CloudUriSpace.scalabilityGroupRequestURI
        .toString() + "/" + requestId).normalize();
    attributeToValue.put(Attr.uri, locationURI.toString());
    attributeToValue.put(Attr.name, DEFAULT_NAME + requestId);
    if (!simplify)
      attributeToValue.put(Attr.description, DEFAULT_DESCRIPTION);
    populateServers(requestId, serverInfos, simplify);
  }

  void populateServers(String requestId, List<String[]> serverInfos,
      boolean simplify)
  {
    // Null or empty lists only set count to 0, leaving nodes, type and homogenous unset.
    if (serverInfos != null && serverInfos.size() != 0)
    {
      attributeToValue.put(Attr.count, new Integer(serverInfos.size()));
      List<VM> servers = new ArrayList<VM>();
      for (String[] serverInfo : serverInfos)
      {
        // The first two elements of each entry go to the VM constructor, and each VM records this
        // group as its container.
        VM server = new VM(serverInfo[0], serverInfo[1], requestId);
        server.setContainer(this);
        servers.add(server);
      }
      // Nodes are exposed as a collection addressed by this group's location plus the nodes query.
      attributeToValue.put(Attr.nodes, new CollectionResource(servers,
          getContentLocation() + "?nodes"));
      attributeToValue.put(Attr.type, CloudMediaType.VM.getMediaType()
          + "+json");
      attributeToValue.put(Attr.homogenous, new Boolean(true));
    }
    else
      attributeToValue.put(Attr.count, new Integer(0));
  }

  void setContainer(Resourceable container)
  {
    // A null container is ignored; otherwise its location and its content type with a +json suffix
    // are recorded.
    if (container != null)
    {
      attributeToValue.put(Attr.contained_in, container.getContentLocation());
      attributeToValue.put(Attr.container_type, container.getContentType()
          + "+json");
    }

  }
}
