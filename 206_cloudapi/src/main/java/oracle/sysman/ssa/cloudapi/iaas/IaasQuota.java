/*
 * Exposes the calling user's IaaS quota as a REST resource. It has a fixed URI, name and
 * description from the provider, plus the save-as-template and software library flags and a
 * collection of per-resource quotas. On a GET with the quota media type, populateAttributes loads
 * a UserQuota through GetUserQuota and copies each requested attribute from it, and other methods
 * or accept types get a 400. GetUserQuota merges the stored quota definition with current usage
 * figures and normalises the two storage usage strings. getAttributes appends the four quota
 * attribute names to the inherited list so they can be requested.
 */
package oracle.sysman.ssa.cloudapi.iaas;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emInternalSDK.ssa.cloudapi.CloudResource;
import oracle.sysman.emInternalSDK.ssa.cloudapi.CloudServiceProvider;
import oracle.sysman.emInternalSDK.ssa.cloudapi.CollectionAttribute;
import oracle.sysman.emInternalSDK.ssa.cloudapi.ResourceInteraction;
import oracle.sysman.emInternalSDK.ssa.cloudapi.ResourceQuota;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.HttpConstant;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestResponse;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestServletException;
import oracle.sysman.emInternalSDK.ssa.pojo.service.SSARequestDataStore;
import oracle.sysman.emInternalSDK.ssa.pojo.service.SSAServiceException;
import oracle.sysman.emInternalSDK.ssa.pojo.service.UserQuota;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.ssa.cloudapi.logging.rb.IaasLogRBMsg;
import oracle.sysman.ssa.console.service.QuotaManager;
import oracle.sysman.ssa.console.service.SSAUserQuota;

public class IaasQuota extends CloudResource
{
  // Quota Attributes
  private static String Attr_allowedSaveAsTemplate = "allowedSaveAsTemplate";
  private static String Attr_allowedSaveToSwlib = "allowedSaveToSwlib";
  private static String Attr_allowedSaveToSwlibOnExpiry = "allowedSaveToSwlibOnExpiry";
  private static String Attr_resourceQuotas = "resourceQuotas";
  /**
   * Instance aliases of the static names. default_attributes collects them as the quota-specific
   * list that getAttributes appends.
   */
  public final String SAVEASTEMPLATE = Attr_allowedSaveAsTemplate;
  public final String SAVETOSWLIB = Attr_allowedSaveToSwlib;
  public final String SAVETOSWLIBONEXPIRY = Attr_allowedSaveToSwlibOnExpiry;
  public final String RESOURCEQUOTAS = Attr_resourceQuotas;
  private String[] default_attributes = {SAVEASTEMPLATE, SAVETOSWLIB, SAVETOSWLIBONEXPIRY, RESOURCEQUOTAS};

  private IaasServiceProvider provider = null;

  public IaasQuota (IaasServiceProvider provider, java.net.URI uri, EMSecurityContext context) throws RestServletException
  {
    // we really use the IaasServiceProvider's URI
    provider.getRelative (uri, IaasServiceProvider.UriSpace.uIaasQuota);
    // Unlike the other constructor, this one populates no quota attributes; they are filled when
    // processRequest handles a GET.
    init (provider, context);
  }

  public IaasQuota (IaasServiceProvider provider, boolean simplified, EMSecurityContext context) throws RestServletException
  {
    // Narrows the attribute set when asked, then populates at once, so construction can fail with
    // the same 400 errors as a GET.
    this.init (provider, context);
    if (simplified == true) { // generate simplified
      this.simplified ();
    }
    this.populateAttributes(context);
  }

  protected void init (IaasServiceProvider provider, EMSecurityContext context) throws RestServletException
  {
    this.provider = provider;
    this.setServiceType (provider.getType ());
    this.setMediaType (IaasServiceProvider.MediaType.mIaasQuota.getMediaType ("json"));

    // The URI is the provider's URL space for this class with dot segments normalised, and it is
    // the same for every user.
    this.setAttribute (RESOURCE_URI, java.net.URI.create (provider.getCompleteUrlSpace (IaasQuota.class).toString ()).normalize ().toString ());
    this.setAttribute (NAME, provider.getType () + " Quota");
    this.setAttribute (DESCRIPTION, provider.getType () + " Quota");
  }

  public void simplified ()
  {
    // Keeps only URI, media type, name and description, which drops the quota flags and resource
    // quotas.
    this.setAttributesSubset (new String[] { CloudResource.RESOURCE_URI, CloudResource.MEDIA_TYPE, CloudResource.NAME, DESCRIPTION });
  }

  public RestResponse processRequest (HttpServletRequest request) throws RestServletException
  {
    ResourceInteraction ri = CloudServiceProvider.DescribeResourceInteraction (request, this.provider);
    // Only GET is served. Any other method gets a 400 naming the method and the quota media type.
    if (ri.getMethod () == HttpConstant.Method.GET) {
      IaasServiceProvider.MediaType mediaType = IaasServiceProvider.MediaType.getType (ri.getAcceptType ());
      if (mediaType == IaasServiceProvider.MediaType.mIaasQuota) {
        // Repopulates with this HTTP request's security context, so each call reflects the
        // caller's current quota.
        this.populateAttributes(CloudServiceProvider.GetSecurityContext (request));
        if (mediaType != null) {
          this.setMediaType (mediaType.getMediaType ("json"));
        }
        return RestResponse.createResponse (this);
      }
      else {
        throw new RestServletException (HttpConstant.Code.C400, IaasLogRBMsg.GETRBMSG ("IAAS-00002", "GET", ri.getAcceptType ()));
      }
    }
    else {
      throw new RestServletException (HttpConstant.Code.C400, IaasLogRBMsg.GETRBMSG ("IAAS-00002", ri.getMethod (), IaasServiceProvider.MediaType.mIaasQuota.getMediaType ()));
    }
  }

  /**
   * Loads the user's quota once, then sets each requested attribute from it. A service failure
   * becomes a 400 with its message, and a user with no quota definition gets a 400 before any
   * attribute is set.
   */
  public void populateAttributes(EMSecurityContext context) throws RestServletException
  {
    List<String> attributesToPopulate = getAttributesToPopulate ();
    UserQuota uq = null;
    try{
      uq = GetUserQuota (context.getEMUser());
    }catch(oracle.sysman.emInternalSDK.ssa.pojo.service.SSAServiceException e){
      throw new RestServletException(HttpConstant.Code.C400,e.getMessage ());
    }
    if(!uq.isQuotaDefinedForUser ()){
      throw new RestServletException(HttpConstant.Code.C400, IaasLogRBMsg.GETRBMSG("IAAS-00107","Quota Definition",provider.getType ()));
    }
    for (String attribute : attributesToPopulate) {
      if (attribute.equals (SAVEASTEMPLATE)){
        this.setAttribute (SAVEASTEMPLATE, uq.getAllowedSaveAsTemplate ());
      }else if (attribute.equals (SAVETOSWLIB)){
        this.setAttribute (SAVETOSWLIB, uq.getAllowedSaveToSwlib ());
      }else if (attribute.equals (SAVETOSWLIBONEXPIRY)){
        this.setAttribute (SAVETOSWLIBONEXPIRY, uq.getAllowedSaveToSwlibOnExpiry ());
      }else if (attribute.equals (RESOURCEQUOTAS)) {
        try {
          this.setAttribute(RESOURCEQUOTAS, new CollectionAttribute(null,getResourceQuotas (context,uq)));
        } catch (RestServletException exception) {
          // A failure while building resource quotas is recorded in the resource's messages
          // instead of ending the response, so the other attributes are still returned.
          this.addExceptionToMessages(IaasLogRBMsg.GETRBMSG("IAAS-00104", RESOURCEQUOTAS, IaasServiceProvider.MediaType.mIaasQuota.getMediaType (), provider.getType ()), exception);
        }
      }
    }
  }

  /**
   * Builds one ResourceQuota per entry of the usage map, in HashMap iteration order, which is not
   * fixed. An empty map gives an empty list.
   */
  public List<ResourceQuota> getResourceQuotas (EMSecurityContext context, UserQuota uq) throws RestServletException
  {
    List<ResourceQuota> collection = new ArrayList<>();
    HashMap<String,UserQuota.QuotaUsagePerResource> map = uq.getQuotaUsagePerResource();
    for(String key:map.keySet()){
    	UserQuota.QuotaUsagePerResource value = map.get(key);
      ResourceQuota rq = new ResourceQuota(value,context);
      collection.add(rq);
    }
    return collection;
  }

  @Override
  protected String[] getAttributes ()
  {
    // A null parent list counts as empty. The result is the parent names followed by the four
    // quota names, so three inherited names give seven.
    String[] inherents = super.getAttributes();
    if(inherents == null){
      inherents = new String[0];
    }
    String[] own = default_attributes;
    String[] attributes = Arrays.copyOf (inherents, inherents.length + own.length);
    System.arraycopy (own, 0, attributes, inherents.length, own.length);
    return attributes;
  }

    /**
     * The two steps are independent, and each loads only if data is stored for the user. A user
     * with usage but no definition gets a UserQuota whose defined flag stays false, and
     * populateAttributes rejects it.
     */
    public static UserQuota GetUserQuota(String userName) throws SSAServiceException {

        UserQuota userQuota = new UserQuota();

        //Step 1: get the quota definition
        if(SSARequestDataStore.quotaDefExistsForUser(userName)){
            userQuota.setQuotaDefinedForUser(true);
            SSARequestDataStore.getIaasUserQuota(userName, userQuota);
        }

        //Step 2: get the quota usage
        if(SSARequestDataStore.quotaUsageExistsForUser(userName)){
            userQuota.setQuotaUsageDefinedForUser(true);
            QuotaManager quotaManager = new QuotaManager();
            try {
                SSAUserQuota quotaUsage = quotaManager.getUserCurrentQuotaUsage(userName);
                // A null usage value leaves the UserQuota field as it was. Any failure in this
                // block is wrapped as an SSAServiceException.
                if(quotaUsage.getNoOfServersUsage() != null){
                    userQuota.setNoOfServersUsage(quotaUsage.getNoOfServersUsage());
                }
                if(quotaUsage.getNoOfVcpuUsage() != null){
                    userQuota.setNoOfVcpuUsage(quotaUsage.getNoOfVcpuUsage());
                }
                if(quotaUsage.getMemoryUsage() != null){
                    userQuota.setMemoryUsage(quotaUsage.getMemoryUsage());
                }
                // The storage usage string is divided by 1000: "2500" becomes "2.5", null or blank
                // becomes "0", and a non-numeric value becomes "-1".
                String localUsage = quotaUsage.getLocalStorageUsageSum();
                if((localUsage == null) || (localUsage.trim().length() == 0)){
                    localUsage = "0";
                }else{
                    try{
                        localUsage = (Double.valueOf(localUsage) / 1000) + "";
                    }catch(Throwable t){
                        localUsage = "-1";
                    }
                }
                userQuota.setLocalStorageUsage(localUsage);
                // External storage usage gets the same normalisation as local storage.
                String externalUsage = quotaUsage.getExternalStorageUsage();
                if((externalUsage == null) || (externalUsage.trim().length() == 0)){
                    externalUsage = "0";
                }else{
                    try{
                        externalUsage = (Double.valueOf(externalUsage) / 1000) + "";
                    }catch(Throwable t){
                        externalUsage = "-1";
                    }
                }
                userQuota.setExternalStorageUsage(externalUsage);
                if(quotaUsage.getSwlibStorageUsage() != null){
                    userQuota.setSwlibStorageUsage(quotaUsage.getSwlibStorageUsage());
                }
            } catch (Throwable t) {
                throw new SSAServiceException(IaasLogRBMsg.GETRBMSG("IAAS-00105","iaas"), t);
            }
        }
        return userQuota;
    }
}
