package oracle.sysman.sdkImpl.vt.service.target.jobs;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.job.dtd.Target;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;

import org.xml.sax.SAXException;

/**
 * Base for admin jobs on a single target: a subclass sets its job type and adds its job
 * parameters to the list from the caller's map.
 */
public abstract class AbstractVTAdminJob
{

  protected Target[] m_oJobTargets                 = null;
  protected List<Parameter> m_oJobParameterList    = new ArrayList<Parameter>();
  protected String m_sJobType                      = null;

  public AbstractVTAdminJob()
  {
    // Starts with an empty target array rather than null, as AbstractVTJob does.
    m_oJobTargets = new Target[0];
  }

  /**
   * Default adds no job parameters; subclasses override to append entries to m_oJobParameterList.
   */
  protected void populateParameters(Map m)
  {

  }

  public void setOJobTargets(String targetName, String targetType)
      throws VirtualizationException
  {
    // Replaces any previous targets, so the job always runs against exactly this one target.
    m_oJobTargets = new Target[1];
    try
    {
      m_oJobTargets[0] = new Target();
      m_oJobTargets[0].setType(targetType);
      m_oJobTargets[0].setName(targetName);
    }
    catch (SAXException saxe)
    {
      throw new VirtualizationException("Error setting Job target info.", saxe);
    }
  }

}
