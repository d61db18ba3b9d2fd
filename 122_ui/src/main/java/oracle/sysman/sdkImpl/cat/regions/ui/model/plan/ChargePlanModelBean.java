/*
 * Carries one target's charge plan assignment for the page: plan identity and name, target type
 * and name, start date, filter types and the plan info object. The numeric plan ID doubles as a
 * state code that the is-predicates read, and setPlanInfo copies the ID and name out of the plan
 * info.
 */
package oracle.sysman.sdkImpl.cat.regions.ui.model.plan;

import java.sql.Date;
import java.util.ArrayList;

import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ChargePlanInfo;

public class ChargePlanModelBean
{
  private long m_planID;
  private String m_planName;
  private String m_targetType;

  private String m_targetName;
  private Date m_startDate;
  private ArrayList<String> m_filterTypes;
  private ChargePlanInfo m_planInfo;

  public void setPlanID(long m_planID)
  {
    this.m_planID = m_planID;
  }

  public long getPlanID()
  {
    return m_planID;
  }

  public void setPlanName(String m_planName)
  {
    this.m_planName = m_planName;
  }

  public String getPlanName()
  {
    return m_planName;
  }

  /**
   * The ID 1 marks the base plan and any larger ID marks an extended plan; -1 and -2 mark the two
   * unassigned states. An ID of 0, as set from a null Long, makes all four predicates false.
   */
  public boolean isBasePlan()
  {
    if (m_planID == 1L)
    {
      return true;
    }

    return false;
  }

  public boolean isExtendedPlan()
  {
    if (m_planID > 1L)
    {
      return true;
    }

    return false;
  }


  public boolean isNotAssociatedWithPlan()
  {
    if (m_planID == -1L)
    {
      return true;
    }

    return false;
  }


  public boolean isNotConfiguredForPlan()
  {
    if (m_planID == -2L)
    {
      return true;
    }

    return false;
  }


  public void setTargetType(String m_targetType)
  {
    this.m_targetType = m_targetType;
  }

  public String getTargetType()
  {
    return m_targetType;
  }

  public void setTargetName(String m_targetName)
  {
    this.m_targetName = m_targetName;
  }

  public String getTargetName()
  {
    return m_targetName;
  }

  public void setStartDate(Date m_startDate)
  {
    this.m_startDate = m_startDate;
  }

  public Date getStartDate()
  {
    return m_startDate;
  }

  public void setFilterTypes(ArrayList<String> m_filterTypes)
  {
    this.m_filterTypes = m_filterTypes;
  }

  public ArrayList<String> getFilterTypes()
  {
    return m_filterTypes;
  }


  /**
   * Copies the list into a new String array, casting each element to String; returns null, not an
   * empty array, when no list is set.
   */
  public String[] getFilterTypesArray()
  {
    String[] filterTypes = null;

    if (m_filterTypes != null)
    {
      Object[] objs = m_filterTypes.toArray();
      filterTypes = new String[objs.length];
      for (int i = 0; i < objs.length; i++)
      {
        filterTypes[i] = (String)objs[i];
      }
    }

    return filterTypes;
  }

  public void setPlanIDObj(Long planID)
  {
    // if planID is null, set it to 0
    if (planID == null)
    {
      m_planID = 0L;
    }
    else
    {
      m_planID = planID.longValue();
    }
  }

  /**
   * Needs a non-null plan info, and overwrites any ID or name set earlier.
   */
  public void setPlanInfo(ChargePlanInfo planInfo)
  {
    this.m_planInfo = planInfo;
    setPlanID(planInfo.getPlanID());
    setPlanName(planInfo.getPlanName());
  }

  public ChargePlanInfo getPlanInfo()
  {
    return m_planInfo;
  }
}
