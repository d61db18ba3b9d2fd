package oracle.sysman.si.discovery.model.task;

import oracle.sysman.emSDK.emd.comm.DiscoveryCategory;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;

/**
 * Mutable holder for discovery inputs; every field may be changed after construction through its
 * setter.
 */
public class SiDiscoveryTaskParameters
{
  private EMSecurityContext secCtx;
  private String pluginId;
  private String emdUrl;
  private DiscoveryCategory discCat;
  private boolean pushDiscContent;
  private int timeout;

  /**
   * Create an empty instance of the task parameters.
   */
  public SiDiscoveryTaskParameters()
  {
    // The empty instance has null references, pushDiscContent false and a timeout of -1, which
    // callers must treat as unset rather than as a real number of seconds.
    this(null, null, null, null, false, -1);
  }

  /**
   * Create an instance of the task parameters.
   * 
   * @param secCtx The security context, the executed sub-tasks have access to.
   * @param pluginId The plugin identifier.
   * @param emdUrl The agent emd url that will run the discovery.
   * @param discCat The discovery category.
   * @param publishDiscContent The publish content flag.
   * @param timeout The timeout in seconds.
   */
  public SiDiscoveryTaskParameters(EMSecurityContext secCtx, String pluginId, String emdUrl, DiscoveryCategory discCat,
                                   boolean publishDiscContent, int timeout)
  {
    this.secCtx = secCtx;
    this.pluginId = pluginId;
    this.emdUrl = emdUrl;
    this.discCat = discCat;
    // The constructor argument is named publishDiscContent but it sets the same flag read by
    // isPushDiscContent.
    this.pushDiscContent = publishDiscContent;
    this.timeout = timeout;
  }

  /**
   * Get the security context, the executed sub-tasks have access to.
   * 
   * @return The security context, the executed sub-tasks have access to.
   */
  public EMSecurityContext getSecurityContext()
  {
    return secCtx;
  }

  /**
   * Set the security context, the executed sub-tasks have access to.
   * 
   * @param securityContext The security context, the executed sub-tasks have access to.
   */
  public void setSecurityContext(EMSecurityContext securityContext)
  {
    this.secCtx = securityContext;
  }

  /**
   * Get the plugin identifier that the discovery task retrieves the discovery modules.
   * 
   * @return The plugin identifier that the discovery task retrieves the discovery modules.
   */
  public String getPluginId()
  {
    return pluginId;
  }

  /**
   * Set the plugin identifier that the discovery task retrieves the discovery modules.
   * 
   * @param pluginId The plugin identifier that the discovery task retrieves the discovery modules.
   */
  public void setPluginId(String pluginId)
  {
    this.pluginId = pluginId;
  }

  /**
   * Get the agent emdUrl that will run the discovery.
   * 
   * @return The agent emdUrl that will run the discovery.
   */
  public String getEmdUrl()
  {
    return emdUrl;
  }

  /**
   * Set the agent emdUrl that will run the discovery.
   * 
   * @param emdUrl The agent emdUrl that will run the discovery.
   */
  public void setEmdUrl(String emdUrl)
  {
    this.emdUrl = emdUrl;
  }

  /**
   * Get the discovery category that defines what is going to be discovered.
   * 
   * @return The discovery category that defines what is going to be discovered.
   */
  public DiscoveryCategory getDiscoveryCategory()
  {
    return discCat;
  }

  /**
   * Set the discovery category that defines what is going to be discovered.
   * 
   * @param discCat The discovery category that defines what is going to be discovered.
   */
  public void setDiscoveryCategory(DiscoveryCategory discCat)
  {
    this.discCat = discCat;
  }

  /**
   * Get an indicator of whether the discovery content will be published to the repository or not.
   * 
   * @return true or false
   */
  public boolean isPushDiscContent()
  {
    return pushDiscContent;
  }

  /**
   * Set an indicator of whether the discovery content will be published to the repository or not.
   * 
   * @param pushDiscContent true or false
   */
  public void setPushDiscContent(boolean pushDiscContent)
  {
    this.pushDiscContent = pushDiscContent;
  }

  /**
   * Get the discovery timeout in seconds.
   * 
   * @return The discovery timeout in seconds.
   */
  public int getTimeout()
  {
    return timeout;
  }

  /**
   * Set the discovery timeout in seconds.
   * 
   * @param timeoutSec The discovery timeout in seconds.
   */
  public void setTimeout(int timeoutSec)
  {
    this.timeout = timeoutSec;
  }
}
