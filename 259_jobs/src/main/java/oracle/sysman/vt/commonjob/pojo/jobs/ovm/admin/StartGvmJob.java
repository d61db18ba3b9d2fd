/*
 * Defines the StartGvm admin job. It fixes the job type, optionally passes a server name as a
 * parameter, and sets one target by name and type.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.ovm.admin;

import java.util.Map;

import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.job.dtd.Target;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.sdkImpl.vt.service.target.jobs.AbstractVTAdminJob;

import org.xml.sax.SAXException;

public class StartGvmJob extends AbstractVTAdminJob {
  public static final String JOB_TYPE = "StartGvm";

  public StartGvmJob() {
    m_sJobType = JOB_TYPE;
  }

  @Override
  protected void populateParameters(Map m) {

    String vsName = (String) m.get("serverName");
    // The server name is added only when it is non-null and not blank after trimming; "  " is
    // skipped, while " vs1 " is added untrimmed as " vs1 ".
    if (null != vsName && !vsName.trim().equals("")) {
      m_oJobParameterList.add(new Parameter("serverName", vsName));
    }
  }

  @Override
  public void setOJobTargets(String targetName, String targetType) throws VirtualizationException {
    // One-element target array; SAXException becomes VirtualizationException.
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
