/*
 * Base for admin jobs that records the subclass's job type at construction and points the job at
 * one target by name and type; it adds no parameters unless populateParameters is overridden.
 */
package oracle.sysman.vt.commonjob.pojo.jobs;

import java.util.Map;

import oracle.sysman.emSDK.job.dtd.Target;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;

import org.xml.sax.SAXException;

public abstract class AbstractVTAdminJob extends
        oracle.sysman.sdkImpl.vt.service.target.jobs.AbstractVTAdminJob
{

  public AbstractVTAdminJob()
  {
    // Runs the subclass override before subclass instance fields are set, so overrides return
    // static constants.
    m_sJobType = getJobTypeName();
  }

  protected abstract String getJobTypeName();

  protected void populateParameters(final Map map)
  {

  }

  public void setOJobTargets(final String targetName, final String targetType)
      throws VirtualizationException
  {
    m_oJobTargets = new Target[1];
    try
    {
      m_oJobTargets[0] = new Target();
      m_oJobTargets[0].setType(targetType);
      m_oJobTargets[0].setName(targetName);
    }
    catch (final SAXException saxe)
    {
      throw new VirtualizationException("Error setting Job target info.", saxe);
    }

  }

}
