/*
 * Serializable point that holds one Date and the number of new and deleted targets for that point.
 * The fields have package access, so code in the same package can read and write them without the
 * setters.
 */
package oracle.sysman.vt.central.model.home.view;

import java.io.Serializable;
import java.util.Date;

/**
 * Helper class to show the date points in trend graph
 */
public class TargetFluxInfo implements Serializable 

{
  Date m_date;
  int noOfNewTargets;
  int noOfDeletedTargets;
  public TargetFluxInfo()
  {
  }
  
  public void setDate(Date date)
  {
    // The caller's Date object is stored and returned as the same reference. Changing it outside
    // this class also changes this point.
    m_date = date;
  }

  public Date getDate()
  {
    return m_date;
  }

  public void setNoOfNewTargets(int newTargets)
  {
    noOfNewTargets = newTargets;
  }

  public int getNoOfNewTargets()
  {
    return noOfNewTargets;
  }

  public void setNoOfDeletedTargets(int deletedTargets)
  {
    noOfDeletedTargets = deletedTargets;
  }

  public int getNoOfDeletedTargets()
  {
    return noOfDeletedTargets;
  }
}
