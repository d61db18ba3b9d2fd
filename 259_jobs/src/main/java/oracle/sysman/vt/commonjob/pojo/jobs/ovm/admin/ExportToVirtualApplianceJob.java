/*
 * Defines the ExportToVirtualAppliance admin job. The constructor fixes the job type, and
 * populateParameters turns the input map into parameters for guest VMs, an appliance name and a
 * repository UUID. setOJobTargets sets the single target the job runs against.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.ovm.admin;

import java.util.List;
import java.util.Map;

import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.job.dtd.Target;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.sdkImpl.vt.service.target.jobs.AbstractVTAdminJob;

import org.xml.sax.SAXException;

public class ExportToVirtualApplianceJob extends AbstractVTAdminJob {
  public static final String JOB_TYPE = "ExportToVirtualAppliance";

  public ExportToVirtualApplianceJob() {
    m_sJobType = JOB_TYPE;
  }

  @Override
  protected void populateParameters(Map m) {
    {
      // A null or empty list adds no parameter; otherwise the list becomes an array in list order,
      // so ["vm1", "vm2"] gives one guest_vm_uuids parameter holding both.
      List<String> t_gvm_uuids = (List<String>) m.get("guest_vm_uuids");
      if (null != t_gvm_uuids && t_gvm_uuids.size() > 0) {
        String[] gvmUuids = t_gvm_uuids.toArray(new String[] {});
        m_oJobParameterList.add(new Parameter("guest_vm_uuids", gvmUuids));
      }

    }
    {
      List<String> t_gvm_names = (List<String>) m.get("guest_vm_names");
      if (null != t_gvm_names && t_gvm_names.size() > 0) {
        String[] gvmNames = t_gvm_names.toArray(new String[] {});
        m_oJobParameterList.add(new Parameter("guest_vm_names", gvmNames));
      }
    }
    {
      // Unlike the two lists, the appliance name and repository UUID are added unconditionally, so
      // a missing key still yields a parameter built from null.
      String virtualApplianceName = (String) m.get("virtual_appliance_name");
      m_oJobParameterList.add(new Parameter("virtual_appliance_name", virtualApplianceName));
    }
    {
      String target_repo_uuid = (String) m.get("target_repo_uuid");
      m_oJobParameterList.add(new Parameter("target_repo_uuid", target_repo_uuid));
    }
  }

  @Override
  public void setOJobTargets(String targetName, String targetType) throws VirtualizationException {
    // Replaces any earlier targets with a one-element array; a SAXException from building the
    // Target is rethrown as a VirtualizationException with a fixed message.
    m_oJobTargets = new Target[1];
    try {
      m_oJobTargets[0] = new Target();
      m_oJobTargets[0].setType(targetType);
      m_oJobTargets[0].setName(targetName);
    }
    catch (SAXException e) {
      throw new VirtualizationException("Error setting Job target info.");
    }
  }
}
