/*
 * Defines the PowerOffGvm admin job, which takes no parameters and runs against one target given
 * by name and type.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.ovm.admin;

import java.util.Map;

import oracle.sysman.emSDK.job.dtd.Target;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.sdkImpl.vt.service.target.jobs.AbstractVTAdminJob;

import org.xml.sax.SAXException;

public class PowerOffGvmJob extends AbstractVTAdminJob {
  public static final String JOB_TYPE = "PowerOffGvm";

  public PowerOffGvmJob() {
    m_sJobType = JOB_TYPE;
  }

  /**
   * The input map is ignored, so this job is defined by its type and target alone.
   */
  @Override
  protected void populateParameters(Map m) {

  }

  @Override
  public void setOJobTargets(String targetName, String targetType) throws VirtualizationException {
    // Always a one-element array; SAXException is rewrapped as VirtualizationException.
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
