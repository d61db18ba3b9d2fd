/*
 * Wraps one SaveGuestVMAsTemplateConfig as the config data of a save-as-template request.
 * SaveGVMAsTemplateRequestImpl creates it empty, and the handler later reads the VM config from it
 * to decide which job variables to add. It reports no resource usage: an empty details array and a
 * summary with nothing set.
 */
package oracle.sysman.vt.service.provisioning.save.gvm.impl;

import oracle.sysman.emInternalSDK.vt.service.provisioning.save.gvm.api.SaveGuestVMAsTemplateConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.save.gvm.api.SaveGuestVMAsTemplateRequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.request.api.DataFormat;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.vt.service.request.impl.RequestConfigDataImpl;
import oracle.sysman.vt.service.request.impl.RequestImpl;
import oracle.sysman.vt.service.request.impl.ResourceUsageDetailsImpl;

public class SaveGVMAsTemplateRequestConfigDataImpl extends RequestConfigDataImpl
  implements SaveGuestVMAsTemplateRequestConfigData {

  private SaveGuestVMAsTemplateConfig vmConfig;

  public void setGuestVMConfig(SaveGuestVMAsTemplateConfig vmConfig) {
    this.vmConfig = vmConfig;
  }

  public SaveGuestVMAsTemplateConfig getGuestVMConfig() {
    return this.vmConfig;
  }

  @Override
  public String toString(DataFormat dataFormat) {
    return null;
  }

  @Override
  public ResourceUsageDetailsImpl[] getResourceUsageDetails() {
    // Returns a zero-length array rather than null, so callers can loop over the result without a
    // null check.
    return new ResourceUsageDetailsImpl[0];
  }

  /**
   * SaveGVMAsTemplateRequestImpl.getResourceUsageSummary delegates here and returns a freshly
   * built summary with no values filled in.
   */
  public Request.ResourceUsageSummary generateResourceUsageSummary() {
    RequestImpl.ResourceUsageSummaryImpl summary = new RequestImpl.ResourceUsageSummaryImpl();

    return summary;
  }
}
