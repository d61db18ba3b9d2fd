/*
 * Declares accessors for a provision operation: a long imageId, a string type, and one parameters
 * child whose nested ParametersType exposes the list of parameter entries.
 */
package oracle.sysman.pp.common.config.xml.jaxb;

import java.util.List;

public abstract interface ProvisionOperationType
{
  public abstract void setImageId(long imageId);
  
  public abstract long getImageId();
  
  public abstract void setType(String type);
  
  public abstract String getType();
  
  public abstract void setParameters(ParametersType parameters);
  
  public abstract ParametersType getParameters();
  
  public static abstract interface ParametersType
  {
    public abstract List getParameter();
  }
}
