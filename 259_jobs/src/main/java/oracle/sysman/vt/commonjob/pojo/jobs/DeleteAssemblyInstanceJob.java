/*
 * Admin job of type DeleteAssemblyInstance that passes a target's name and type both as job
 * parameters and as its single job target.
 */
package oracle.sysman.vt.commonjob.pojo.jobs;

import java.util.Map;

import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.job.dtd.Target;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;

import org.xml.sax.SAXException;

public class DeleteAssemblyInstanceJob extends AbstractVTAdminJob
{

  private final static String JOB_TYPE = "DeleteAssemblyInstance";

  @Override
  protected String getJobTypeName()
  {
    return JOB_TYPE;
  }

  /**
   * Reads targetName and targetType from the map; a missing key yields a parameter with a null
   * value, and a non-String value throws ClassCastException. Each call appends, so calling twice
   * duplicates both parameters.
   */
  @Override
   protected void populateParameters(final Map jobPara)
   {
     final String targetName = (String) jobPara.get("targetName");
     final String targetType = (String) jobPara.get("targetType");
     final Parameter p = new Parameter("targetName", targetName);
     final Parameter p1 = new Parameter("targetType", targetType);
     m_oJobParameterList.add(p);
     m_oJobParameterList.add(p1);
   }

  @Override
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
    catch (final SAXException e)
    {
      // Only the message is kept; the SAXException is not attached as the cause.
      throw new VirtualizationException("Error setting Job target info.");
    }
  }

}
