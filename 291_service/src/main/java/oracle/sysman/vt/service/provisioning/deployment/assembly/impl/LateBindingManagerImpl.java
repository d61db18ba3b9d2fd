package oracle.sysman.vt.service.provisioning.deployment.assembly.impl;

import java.util.List;

import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.VirtualSystemConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMConfig;

/**
 * Hands out the late-binding configuration that fits a product class: the virtual-machine manager's for the Linux product
 * class "com.oracle.linux", the assembly builder's for the "com.oracle.ovab" product classes.
 */
public class LateBindingManagerImpl
{
  private static final String OVM_PRODUCT_CLASS = "com.oracle.linux";

  private static final String OVAB_PRODUCT_CLASS_PREFIX = "com.oracle.ovab";

  private static final LateBindingManagerImpl INSTANCE = new LateBindingManagerImpl();

  public static LateBindingManagerImpl getInstance()
  {
    return INSTANCE;
  }

  /**
   * The configuration for a product class, not bound to a virtual machine; null for a class no
   * late binding knows.
   */
  public LateBindingPropertyConfiguration getLateBindingConfigurationObjectForProductClass(String productClass)
  {
    if (OVM_PRODUCT_CLASS.equals(productClass))
    {
      return new OVMLateBindingPropertyConfiguration();
    }
    if (productClass != null && productClass.startsWith(OVAB_PRODUCT_CLASS_PREFIX))
    {
      return new OVABLateBindingPropertyConfiguration();
    }
    return null;
  }

  /**
   * The configuration for a virtual machine of an assembly, chosen by the first late-binding
   * product class of its node; null when the machine has none.
   */
  public LateBindingPropertyConfiguration getLateBindingConfigurationObject(String gvmName, VirtualSystemConfig vmConfig)
    throws Exception
  {
    if (vmConfig == null || vmConfig.getBackendObject() == null)
    {
      return null;
    }
    List<String> productClasses = vmConfig.getBackendObject().getProductClasses();
    if (productClasses != null)
    {
      for (String productClass : productClasses)
      {
        if (OVM_PRODUCT_CLASS.equals(productClass))
        {
          return new OVMLateBindingPropertyConfiguration(productClass, gvmName, vmConfig);
        }
        if (productClass != null && productClass.startsWith(OVAB_PRODUCT_CLASS_PREFIX))
        {
          return new OVABLateBindingPropertyConfiguration(productClass, gvmName, vmConfig);
        }
      }
    }
    return null;
  }

  /**
   * A template's virtual machine is configured as the assembly builder configures templates.
   */
  public LateBindingPropertyConfiguration getLateBindingConfigurationObject(String gvmName, VMConfig vmConfig)
    throws Exception
  {
    return new OVABLateBindingPropertyConfiguration(gvmName, vmConfig);
  }
}
