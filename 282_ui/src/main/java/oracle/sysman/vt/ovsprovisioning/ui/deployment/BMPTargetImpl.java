/*
 * Mutable BMPTarget holding a target's configuration properties, status and job GUID through plain
 * accessors. The fields are protected, so subclasses and classes in the same package can also
 * reach them directly.
 */
package oracle.sysman.vt.ovsprovisioning.ui.deployment;

import oracle.sysman.emInternalSDK.core.provbmp.common.api.BMPTarget;
import oracle.sysman.emSDK.swlib.component.properties.PropertySetter;

public class BMPTargetImpl implements BMPTarget {
  
  protected PropertySetter properties;
  protected String status;
  protected String jobGuid;

  public PropertySetter getProperties() {
    return properties;
  }

  public String getStatus() {
    return status;
  }

  public void setProperties(PropertySetter inProperties) {
    properties = inProperties;
  }

  public void setStatus(String inStatus) {
    status = inStatus;
  }

  public void setJobGuid(String jobGuid) {
    this.jobGuid = jobGuid;
  }

  public String getJobGuid() {
    return jobGuid;
  }
}
