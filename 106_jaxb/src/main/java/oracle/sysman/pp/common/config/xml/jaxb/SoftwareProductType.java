/*
 * Declares accessors for a software product: the productVersion, description and type strings,
 * single parameters and provisionOperation children, and lists of patch and configuration
 * operations.
 */
package oracle.sysman.pp.common.config.xml.jaxb;

import java.util.List;

public abstract interface SoftwareProductType
{
  public abstract void setProductVersion(String productVersion);
  
  public abstract String getProductVersion();
  
  public abstract void setDescription(String description);
  
  public abstract String getDescription();
  
  public abstract void setType(String type);
  
  public abstract String getType();
  
  public abstract void setParameters(ParametersType parameters);
  
  public abstract ParametersType getParameters();
  
  public abstract void setProvisionOperation(ProvisionOperationType provisionOperation);
  
  public abstract ProvisionOperationType getProvisionOperation();
  
  public abstract List getPatchOperation();
  
  public abstract List getConfigurationOperation();
  
  /**
   * This ParametersType has the same shape as the ones in ProvisionOperationType and
   * PatchOperationType, but it is a separate type.
   */
  public static abstract interface ParametersType
  {
    public abstract List getParameter();
  }
}
