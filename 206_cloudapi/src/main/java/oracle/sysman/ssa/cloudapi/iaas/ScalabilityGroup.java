/*
 * Exposes a scaling tier of a deployed assembly, loaded as an AssemblyScalar keyed by the context
 * id, as a REST service instance. GET fills in missing attributes from the tier, and PUT can
 * change how many VMs run by submitting a scaling request, with a quota check when the count
 * grows. The tier is loaded once by initTierInfo and cached in a field that populateAttributes and
 * processTierChanges share. Every path that reads it calls initTierInfo first. Failures on single
 * attributes are recorded as messages on the resource instead of failing the request.
 */
package oracle.sysman.ssa.cloudapi.iaas;

import java.net.URI;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emInternalSDK.ssa.cloudapi.CloudServiceProvider;
import oracle.sysman.emInternalSDK.ssa.cloudapi.CollectionAttribute;
import oracle.sysman.emInternalSDK.ssa.cloudapi.ResourceInteraction;
import oracle.sysman.emInternalSDK.ssa.cloudapi.ResourceState;
import oracle.sysman.emInternalSDK.ssa.cloudapi.ServiceInstance;
import oracle.sysman.emInternalSDK.ssa.cloudapi.json.JsonMaker;
import oracle.sysman.emInternalSDK.ssa.cloudapi.json.JsonObject;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.HttpConstant;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.MessageResource;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestHelper;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestResponse;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestServletException;
import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.AssemblyScalar;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestSummary;
import oracle.sysman.emInternalSDK.vt.service.target.EMTarget;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.ssa.cloudapi.logging.rb.IaasLogRBMsg;
import oracle.sysman.ssa.console.service.QuotaManager;

public class ScalabilityGroup extends ServiceInstance
{
  // ------------------ ATTRIBUTES --------------------
  public final String                  NODES       = Attr_nodes;
  public final String                  COUNT       = Attr_count;
  public final String                  MAX         = Attr_max;
  public final String                  MIN         = Attr_min;
  public final String                  HOMOGENOUS  = Attr_homogenous;


  private static final String          Attr_nodes       = "nodes";
  private static final String          Attr_count       = "count";
  private static final String          Attr_max         = "max";
  private static final String          Attr_min         = "min";
  private static final String          Attr_homogenous  = "homogenous";

  /**
   * Own attribute names, which getAttributes appends after the inherited ones.
   */
  private static final String[]        attributes       = {
    Attr_nodes,
    Attr_count,
    Attr_max, Attr_min,
    Attr_homogenous
  };

  private IaasServiceProvider          provider;
  /**
   * Null until initTierInfo first succeeds, then reused for the rest of this instance's life.
   */
  private AssemblyScalar               tier = null;

  // -----------------
  // CONSTRUCTORS
  // -----------------
  public ScalabilityGroup(IaasServiceProvider provider, String contextId)
  {
    this.provider = provider;
    // Only stores the id; no tier lookup happens until a request needs it.
    setContextId(contextId);
  }

  // -------------------------------- processRequest
  // ------------------------------------
  @Override
  public RestResponse processRequest(HttpServletRequest request) throws RestServletException
  {
    ResourceInteraction ri = CloudServiceProvider.DescribeResourceInteraction(request);

    switch (ri.getMethod())
    {
      case GET:
      {
        populateAttributes(CloudServiceProvider.GetSecurityContext(request));
        return RestResponse.createResponse(this);
      }
      case PUT:
      {
        //Put is allowed only to change the count of VM's
        JsonObject reqObj = RestHelper.getJsonObjectFromRequest(request);

        // Attributes are filled before the change so the response, and the messages copied into a
        // returned cloud request, reflect the tier as read.
        populateAttributes(CloudServiceProvider.GetSecurityContext(request));
        boolean returnRequest = false;
        //return the cloud request only if that media type is accepted
        if(ri.getAcceptType() != null)
        {
          IaasServiceProvider.MediaType acceptType = IaasServiceProvider.MediaType.getType(ri.getAcceptType());
          // A missing accept type leaves returnRequest false, so the group itself is returned.
          returnRequest = (acceptType == IaasServiceProvider.MediaType.mCloudRequest);
        }

        return processTierChanges(reqObj, CloudServiceProvider.GetSecurityContext(request), returnRequest);
      }
      default:
      {
        throw new RestServletException(HttpConstant.Code.C400,
            IaasLogRBMsg.GETRBMSG("IAAS-00002", ri.getMethod(), IaasServiceProvider.MediaType.mScalabilityGroup.getMediaType()));
      }
    }
  }

  // private method that handles changes of the count in the tier
  private RestResponse processTierChanges(JsonObject reqObj,
                                          EMSecurityContext context,
                                          boolean returnRequest) throws RestServletException
  {
    initTierInfo(context);

    try
    {
      // currentCount counts every current VM, and currentUpCount only started ones. Example: with
      // 3 VMs of which 2 are started, a count of 2 only adds a message; 3 submits a scaling
      // request without a quota check; 4 submits one after checking quota.
      int currentCount = tier.getCurrentVMs().size();
      int currentUpCount = tier.getNumCurrentStartedVMs();

      Object countobj = reqObj.getAttributeValue(COUNT);
      // Without a count attribute nothing changes and the group is returned as is.
      if(countobj != null)
      {
        // The value is read as its text (a JSON number too). A non-numeric string is caught below
        // and becomes a 500.
        int count = Integer.parseInt((String)reqObj.getAttributeValue(COUNT));
        //negative
        if(count < 0)
        {
          throw new RestServletException(HttpConstant.Code.C400, IaasLogRBMsg.GETRBMSG("IAAS-00081", COUNT, "" + count));
        }
        else if(count == currentUpCount)
        {
          addMessage(IaasLogRBMsg.GETRBMSG("IAAS-00041", currentUpCount, tier.getTarget()));
        }
        else
        {
          // The desired count must be set before the request is created so the request carries it.
          tier.setDesiredNumberOfNodes(count);
          Request scalingRequest = tier.createScalingRequest("SSA",  "oracle.sysman.ssa.console.service.SSARequestCallBackImpl");

          //check quota if needed
          if(count > currentCount)
          {
            QuotaManager qm = new QuotaManager();
            try
            {
              // Validates the resource usage the scaling request would add; any exception from
              // validation is rethrown as IAAS-00108.
              qm.validateResourceRequest(null, scalingRequest.getResourceUsageSummary(), null, null, null);
            }
            catch(Exception e)
            {
              throw new RestServletException(HttpConstant.Code.C400, IaasLogRBMsg.GETRBMSG("IAAS-00108"));
            }
          }

          RequestSummary rs = tier.submitRequest(scalingRequest);
          // The group's resource state follows the submitted request's summary.
          setAttribute(RESOURCE_STATE, IaasServiceProvider.ResourceStateBasedOnRequestSummary(rs));
          if(rs != null && returnRequest)
          {
            IaasCloudRequest cr = new IaasCloudRequest(rs, provider);
            cr.populateAttributes();

            //if there were some messages with the tier, then copy them over to the request
            ResourceState reqRS = ((ResourceState)cr.getAttributeValue("resource_state"));
            ResourceState tierRS = (ResourceState)getAttributeValue(getResourceStateAttribute());
            // Messages gathered on the group's resource state are copied onto the request's state
            // so a client receiving only the request still sees them; entries that are not
            // MessageResource are skipped.
            if(tierRS != null && reqRS != null)
            {
              Object messages = tierRS.getAttributeValue("messages");
              if(messages != null && messages instanceof List)
              {
                for(Object ob: (List)messages)
                {
                  if(ob instanceof MessageResource)
                  {
                    reqRS.addMessage((MessageResource)ob);
                  }
                }
              }
            }

            return RestResponse.createResponse(cr);
          }
        }
      }
    }
    catch(Exception e)
    {
      // Any exception inside the change is wrapped as a 500 naming PUT and this group's context
      // id.
      throw new RestServletException(HttpConstant.Code.C500, IaasLogRBMsg.GETRBMSG("IAAS-00004", "PUT",
          IaasServiceProvider.MediaType.mScalabilityGroup.getMediaType(), getContextId()), e);
    }

    // Reached when no count was given, the count matched the started VMs, or no cloud request was
    // to be returned.
    return RestResponse.createResponse(this);
  }

  // ---------------------------------------- populateAttributes
  // ------------------------------------------
  public void populateAttributes(EMSecurityContext context) throws RestServletException
  {
    // Most branches fill an attribute only while it is still null, so values already set stay
    // unchanged; only those needing tier data trigger initTierInfo.
    List<String> ats = getAttributesToPopulate();

    for (String attrName : ats)
    {
      if (attrName.equals(MEDIA_TYPE))
      {
        setAttribute(MEDIA_TYPE, IaasServiceProvider.MediaType.mScalabilityGroup.getMediaType("json"));
      }
      else if (attrName.equals(SERVICE_TYPE))
      {
        setAttribute(SERVICE_TYPE, provider.getType());
      }
      else if (attrName.equals(RESOURCE_URI))
      {
        try
        {
          // The context id is URL-encoded so it forms a single path segment under this type's URL
          // space.
          URI uri = URI.create(provider.getCompleteUrlSpace(ScalabilityGroup.class).toString() + "/" + URLEncoder.encode(getContextId(), "UTF-8"));
          setAttribute(RESOURCE_URI, uri.toString());
        }
        catch (Exception e)
        {
          throw new RestServletException(HttpConstant.Code.C500, IaasLogRBMsg.GETRBMSG("IAAS-00006", IaasServiceProvider.MediaType.mScalabilityGroup.getMediaType(),
              getContextId()), e);
        }
      }
      else if (attrName.equals(NAME) && getAttributeValue(NAME) == null)
      {
        initTierInfo(context);
        setAttribute(NAME, tier.getTarget());
      }
      else if (attrName.equals(COUNT) && getAttributeValue(COUNT) == null)
      {        
        initTierInfo(context);
        try
        {
          // The count reports started VMs only, matching what PUT compares against.
          setAttribute(COUNT, "" + tier.getNumCurrentStartedVMs());
        }
        catch(Exception e)
        {
          // On failure the attribute stays unset and the error is kept as a message.
          addExceptionToMessages(IaasLogRBMsg.GETRBMSG("IAAS-00007", new Object[]{COUNT, 
              IaasServiceProvider.MediaType.mScalabilityGroup.getMediaType(), getContextId()}), e);
        }
      }
      else if (attrName.equals(MIN) && getAttributeValue(MIN) == null)
      {
        initTierInfo(context);
        try
        {
          setAttribute(MIN, "" + tier.getMinNodes());          
        }
        catch(Exception e)
        {
          addExceptionToMessages(IaasLogRBMsg.GETRBMSG("IAAS-00007", new Object[]{MIN,
              IaasServiceProvider.MediaType.mScalabilityGroup.getMediaType(), getContextId()}), e);
        }
      }
      else if (attrName.equals(REFERENCE) && getAttributeValue(REFERENCE) == null)
      {
        initTierInfo(context);
        try
        {
          //A scalabilityGroup may be linked to a tier in a deployed assembly. Populate that information
          //if available
          String ovfId = tier.getOvfElementId();
          // A reference is set only for tiers linked to an OVF element, as {"ovf:id": id}.
          if (ovfId != null)
          {
            Map<String, String> m = new HashMap<String, String>();
            m.put("ovf:id", ovfId);
            setAttribute(REFERENCE, JsonMaker.constructJsonObject(m));
          }
        }
        catch (Exception e)
        {
          addExceptionToMessages(IaasLogRBMsg.GETRBMSG("IAAS-00007", new Object[]{REFERENCE,
              IaasServiceProvider.MediaType.mScalabilityGroup.getMediaType(), getContextId()}), e);
        }
      }
      else if (attrName.equals(MAX) && getAttributeValue(MAX) == null)
      {
        initTierInfo(context);
        try
        {
          setAttribute(MAX, "" + tier.getMaxNodes());
        }
        catch(Exception e)
        {
          addExceptionToMessages(IaasLogRBMsg.GETRBMSG("IAAS-00007", new Object[]{MAX,
              IaasServiceProvider.MediaType.mScalabilityGroup.getMediaType(), getContextId()}), e);
        }
      }
      else if (attrName.equals(HOMOGENOUS))
      {
        setAttribute(HOMOGENOUS, new Boolean(true));
      }
      else if (attrName.equals(Attr_nodes) && getAttributeValue(Attr_nodes) == null)
      {
        initTierInfo(context);
        try
        {
          List<VM> vms = new ArrayList<VM>();
          for (EMTarget vm : tier.getCurrentVMs())
          {
            try
            {
              
              // Each VM is built in simplified form, with name and HOST_NAME taken first from the
              // EMTarget ("unknown" when no host name is known) before entity lookup may fill in
              // more. A VM whose lookup throws RestServletException is left out with a message,
              // and the others are still listed.
              VM vnode = new VM(provider, vm.getId());
              vnode.simplified();
              vnode.setVMStatus(tier.getKnownVMStatus(vm));
              //populate with info from the EMTarget construct first in case they are not available in EM
              vnode.setAttribute(vnode.NAME, vm.getName());
              String hostname = vm.getProperty("HOST_NAME");
              if(hostname == null)
                hostname = "unknown";
              vnode.setAttribute(vnode.HOSTNAME, hostname);
              
              vnode.populateVMAttributesByEntityId(vm.getId(), context);
              vms.add(vnode);
            }
            catch(RestServletException ex)
            {
              //capture the message and move on
              addExceptionToMessages(IaasLogRBMsg.GETRBMSG("IAAS-00009",
                  IaasServiceProvider.MediaType.mVM.getMediaType(), vm.getName() + ":" + vm.getId()), ex);
            }
          }
          // The VM list is wrapped as a collection tagged with the VM media type.
          setAttribute(Attr_nodes, new CollectionAttribute(IaasServiceProvider.MediaType.mVM.getMediaType("json"), vms));
        }
        catch(Exception e)
        {
          addExceptionToMessages(IaasLogRBMsg.GETRBMSG("IAAS-00007", new Object[]{Attr_nodes,
              IaasServiceProvider.MediaType.mScalabilityGroup.getMediaType(), getContextId()}), e);
        }
      }
    }
  }

  // ------------------------ initTierInfo ----------------------
  public void initTierInfo(EMSecurityContext context) throws RestServletException
  {
    // Early return keeps a single AssemblyScalar per instance across repeated calls.
    if(this.tier != null)
      return;
    // The virtualization context is initialized before the AssemblyScalar is built from the
    // context id.
    IaasServiceProvider.InitVirtualizationContext();
    try
    {
      tier = new AssemblyScalar(getContextId());
    }
    catch(Exception e)
    {
      throw new RestServletException(HttpConstant.Code.C500,
            IaasLogRBMsg.GETRBMSG("IAAS-00009", IaasServiceProvider.MediaType.mScalabilityGroup.getMediaType(),
                                  getContextId()), e);
    }
    return;
  }

  // ---------------------------------------- getSimplifiedAttributes
  // ----------------------------------------------
  @Override
  public String[] getSimplifiedAttributes()
  {
    return new String[]
    {
      RESOURCE_URI,
      MEDIA_TYPE,
      NAME
    };
  }

  @Override
  protected String[] getAttributes()
  {
    // Same append as in other resources: inherited names first, then nodes, count, max, min and
    // homogenous; a null inherited array counts as empty.
    String[] inherents = super.getAttributes();
    if (inherents == null)
      inherents = new String[0];
    int l_inh = inherents.length;
    String[] own = attributes;
    int l_own = own.length;
    inherents = Arrays.copyOf(inherents, l_inh + l_own);
    System.arraycopy(attributes, 0, inherents, l_inh, l_own);
    return inherents;
  }
}
