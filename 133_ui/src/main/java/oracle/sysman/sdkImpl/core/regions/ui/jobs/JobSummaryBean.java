/*
 * Abstract backing bean for a job summary region. The constructor reads targetName and targetType
 * from page flow scope through getParameter, which turns blank values into null. The getters
 * expose these values alongside fixed job status codes as strings, and subclasses supply the
 * status data through getTgtData.
 */
package oracle.sysman.sdkImpl.core.regions.ui.jobs;

import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.eml.jobs.JobUtil;
import oracle.sysman.eml.jobs.hpage.JobStatusBean;

public abstract class JobSummaryBean
{
  private String m_targetName;
  private String m_targetType;
  
  private static final String RENDER_REGION = "render_region";
  
  public JobSummaryBean()
  {
    initialize();
  }

  protected void initialize()
  {
    m_targetName = getParameter("pageFlowScope.targetName");
    m_targetType = getParameter("pageFlowScope.targetType");
  }

  public boolean isRenderInstrnMsg()
  {
    boolean b = false;
    b = (((m_targetName != null) && (m_targetName.trim().length() > 0)));
    return b;
  }

  public String getTargetName()
  {
    return m_targetName;
  }

  public String getTargetType()
  {
    return m_targetType;
  }

  public String getSuspendedCode()
  {
    return Integer.toString(-6);
  }
  
  public String getActionRequiredCode()
  {
    return Integer.toString(-22);
  }

  public String getProblemsCode()
  {
    // The problems code switches from -4 to 4 when JobUtil says to navigate to the new activity
    // UI.
    if (JobUtil.isNavigateToNewActivityUi())
    {
      return Integer.toString(4);
    }
    return Integer.toString(-4);
  }
  
  public String getScheduledCode()
  {
    return Integer.toString(-1);
  }
  
  public String getRunningCode()
  {
    return Integer.toString(-2);
  }

  protected String getParameter(String paramName)
  {
    String param = (String)AdfUtil.resolveVariable(paramName);
    // For example, "  " becomes null, while "host1" is returned unchanged.
    param = ((param != null) && (param.trim().length() > 0)) ? param : null;
    return param;
  }

  public abstract JobStatusBean getTgtData();
}
