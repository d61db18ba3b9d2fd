package oracle.sysman.vt.service.provisioning.deployment.assembly.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyDeploymentRequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.VirtualSystemConfig;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestConfigData;
import oracle.sysman.vt.ovm.integration.beans.deployment.VMProductConfigurationBean;
import oracle.sysman.vt.service.provisioning.assembly.impl.elements.ProductImpl;

/**
 * The late-binding properties handed to a guest VM being configured: the virtual-machine manager and assembly builder
 * subclasses fill configProperties (in the order the guest reads them), naming the secret ones
 * in secretPropertySet and each interface's pre-assigned host name in
 * configSpecifiedInterfaceHostNameMap.
 */
public abstract class LateBindingPropertyConfiguration
{
  protected LinkedHashMap<String, String> configProperties = new LinkedHashMap<String, String>();

  /** Keys of configProperties whose values are secret. */
  protected List<String> secretPropertySet = new ArrayList<String>();

  /** Interface name to the host name the request gives it (null for DHCP). */
  protected Map<String, String> configSpecifiedInterfaceHostNameMap = new HashMap<String, String>();

  protected String gvmName;

  protected VirtualSystemConfig vmConfig;

  /** Set by the assembly builder's configuration, which encrypts secret values with it. */
  protected String encryptionKey;

  private String rootPassword;

  private String logLocation;

  LateBindingPropertyConfiguration()
  {
  }

  LateBindingPropertyConfiguration(String productClass, String gvmName, VirtualSystemConfig vmConfig)
  {
    this.gvmName = gvmName;
    this.vmConfig = vmConfig;
  }

  public abstract boolean hasProductConfigMode();

  public abstract LinkedHashMap<String, String> createNetworkProperties(RequestConfigData configData) throws Exception;

  public abstract LinkedHashMap<String, String> createProductProperties(AssemblyDeploymentRequestConfigData configData) throws Exception;

  public abstract void updateNetworkAndProductInfoRetrievalType(VMProductConfigurationBean productConfigBean) throws Exception;

  public abstract boolean addConfigurableInterfacesFromProduct(ProductImpl product, List<String> configurableNICs,
      Map<String, String> nicToNameMapping);

  /** A value given as another type (as some platform getters hand it) is kept as its text. */
  protected void addProperty(String key, Object value)
  {
    addProperty(key, value == null ? null : value.toString(), false);
  }

  protected void addProperty(String key, String value, boolean secret)
  {
    configProperties.put(key, value);
    if (secret && !secretPropertySet.contains(key))
    {
      secretPropertySet.add(key);
    }
  }

  /** Marks the bean's product properties that are secret here as secret. */
  public void updateSecretPropertySet(VMProductConfigurationBean productConfigBean)
  {
    Map<String, String> productProps = productConfigBean.getProductConfigurationProps();
    for (String key : secretPropertySet)
    {
      if (productProps != null && productProps.containsKey(key))
      {
        productConfigBean.setProductConfigProperty(key, productProps.get(key), true);
      }
    }
  }

  /** The expiry handed with a generated one-time agent password: no file gives one, so none. */
  protected Object getExpDate()
  {
    return null;
  }

  public String getRootPassword()
  {
    return rootPassword;
  }

  protected void setRootPassword(String rootPassword)
  {
    this.rootPassword = rootPassword;
  }

  public String getLogLocation()
  {
    return logLocation;
  }

  protected void setLogLocation(String logLocation)
  {
    this.logLocation = logLocation;
  }
}
