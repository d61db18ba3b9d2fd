/*
 * Base for the Kubernetes cluster admin jobs: the constructor records the subclass's job type
 * name, setOJobTargets sets exactly one target, and subclasses override populateParameters to add
 * their parameters.
 */
package oracle.sysman.vt.pcajobs.pojo.jobs;

import java.util.Map;

import oracle.sysman.emSDK.job.dtd.Target;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.sdkImpl.vt.service.target.jobs.AbstractVTAdminJob;

import org.xml.sax.SAXException;

public abstract class AbstractVTKubeAdminJob extends AbstractVTAdminJob
{
  public AbstractVTKubeAdminJob()
  {
    super();
    // Runs the subclass override during construction, before subclass instance fields are set, so
    // it must not depend on them; the shown overrides return static constants.
    m_sJobType = getJobTypeName();
  }

  protected void populateParameters(Map jobPara)
  {
    // Empty implementation
  }

  /***********************************************************************************
   * setOJobTargets
   *
   * @param targetName
   * @param targetType
   * @throws VirtualizationException
   **********************************************************************************/
  public void setOJobTargets(String targetName, String targetType) throws VirtualizationException
  {
    // Each call replaces any earlier targets with a single new one.
    m_oJobTargets = new Target[1];
    try {
      m_oJobTargets[0] = new Target();
      m_oJobTargets[0].setType(targetType);
      m_oJobTargets[0].setName(targetName);
    }
    catch (SAXException saxe) {
      throw new VirtualizationException("Error setting Job target info.", saxe);
    }
  }

  protected abstract String getJobTypeName();
}
