/*
 * Wraps one OFTScriptStepResultDetails as a row of a result tree table. Each getter reads through
 * to the loaded details and returns a fallback until loadResultDetails has been called. Children
 * are added by callers through the list that getChildren returns.
 */
package oracle.sysman.ssa.taas.ui.trialhome.oft;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.ssa.taas.model.report.oft.pojo.OFTScriptStepResultDetails;
import oracle.sysman.ssa.taas.ui.util.TrialResultUtil;

/**
 * Tree Table Node class representing each node in the Tree Table
 */
public class OFTResultDetailTreeTableNode
{
  private OFTScriptStepResultDetails resultDetails;

  /**
   * Raw, mutable list handed out as is by getChildren, so callers build the tree by adding nodes
   * to it directly.
   */
  private final List children = new ArrayList();

  public void loadResultDetails(OFTScriptStepResultDetails resultDetails)
  {
    this.resultDetails = resultDetails;
  }
  
  public List getChildren()
  {
    return children;
  }

  public long getStepId()
  {
    // An unloaded node reports step id 0.
    return resultDetails != null ? resultDetails.getStepId() : 0;
  }
  
  public String getExecutionId()
  {
    return resultDetails != null ? resultDetails.getExecutionId() : null;
  }
  
  public String getStepName()
  {
    return resultDetails != null ? resultDetails.getStepName() : null;
  }

  public String getDuration()
  {
    // Duration and response time are turned into display strings by
    // TrialResultUtil.formatTimeValue.
    return resultDetails != null ? TrialResultUtil.formatTimeValue(resultDetails.getDuration()) : null;
  }

  public String getResponseTime()
  {
    return resultDetails != null ? TrialResultUtil.formatTimeValue(resultDetails.getResponseTime()) : null;
  }
  
  public String getSummary()
  {
    return resultDetails != null ? resultDetails.getSummary() : null;
  }
  
  public String getScreenShotPath()
  {
    return resultDetails != null ? resultDetails.getScreenShotPath() : null;
  }
  
  public String getContentPath()
  {
    return resultDetails != null ? resultDetails.getContentPath() : null;
  }

  public String getStepGuid()
  {
    return resultDetails != null ? resultDetails.getStepGuid() : null;
  }

  public String getParentStepGuid()
  {
    return resultDetails != null ? resultDetails.getParentStepGuid() : null;
  }

  public String getResult()
  {
    return resultDetails != null ? resultDetails.getResult().getLocalizedString() : null;
  }
  
  public String getResultColor()
  {
    // Unlike the text getters, color and icon fall back to an empty string rather than null.
    String color = "";
    if (resultDetails != null)
    {
      color = TrialResultUtil.getResultColor(resultDetails.getResult());
    }
    return color;
  }

  public String getResultIcon()
  {
    String icon = "";
    if (resultDetails != null)
    {
      icon = TrialResultUtil.getResultIcon(resultDetails.getResult());
    }
    return icon;
  }
}
