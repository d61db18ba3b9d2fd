/*
 * Defines the StartMaintenanceVS admin job. Unlike most of these jobs, it forwards the whole input
 * map as scalar parameters, one per key, and then sets one target by name and type.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.ovm.admin;

import java.util.Map;

import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.job.dtd.Target;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.sdkImpl.vt.service.target.jobs.AbstractVTAdminJob;

import org.xml.sax.SAXException;

public class StartMaintenanceVirtualServerJob extends AbstractVTAdminJob {
  public static final String JOB_TYPE = "StartMaintenanceVS";

  public StartMaintenanceVirtualServerJob() {
    m_sJobType = JOB_TYPE;
  }

  /**
   * Copies every map entry into the job as a scalar parameter; failures are ignored.
   */
  @Override
  protected void populateParameters(Map m) {
    try {
      // Entries follow the map's key iteration order; if a cast fails partway, the parameters
      // already added stay in the list and the rest are dropped.
      for (Object o : m.keySet()) {
        Parameter param = new Parameter();
        param.setName((String) o);
        param.setScalarValue((String) m.get(o));
        m_oJobParameterList.add(param);
      }
    }
    catch (Exception e) {

    }
  }

  @Override
  public void setOJobTargets(String targetName, String targetType) throws VirtualizationException {
    // Replaces the targets with a single entry; a SAXException is rethrown as a
    // VirtualizationException.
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
