/*
 * Bean holding a target name and type and that target's component list from
 * TargetUtil.getAllEntComponents. The list is loaded on the first getDeleteList call and cached,
 * so setTarget and setTargetType must be called before it.
 */
package oracle.sysman.pa.siebel.uimodel.siebelhome;

import java.util.List;

import oracle.sysman.pa.siebel.model.TargetUtil;

public class SiebelDeleteUiModel
{
  public static final String BEAN_NAME = "viewScope.pa_siebel_sblDeleteUiModel";
  private String m_target;
  private String m_targetType;
  private List m_deleteList;

  public SiebelDeleteUiModel()
  {
  }

  public void init()
  {
  }

  public List getDeleteList()
  {
    if (m_deleteList == null)
    {
      m_deleteList = TargetUtil.getAllEntComponents(m_target, m_targetType);
    }
    return m_deleteList;
  }
  
  public void setTarget(String target)
  {
    this.m_target = target;
  }

  public String getTarget()
  {
    return m_target;
  }

  public void setTargetType(String targetType)
  {
    this.m_targetType = targetType;
  }

  public String getTargetType()
  {
    return m_targetType;
  }
  
}
