/*
 * Serializable holder for one day's counts of created and deleted targets, with a date and two
 * counts set through plain setters; no field is checked or derived.
 */
package oracle.sysman.vt.olvcentral.model.home.view;

import java.io.Serializable;
import java.util.Date;

public class OlvTargetFluxInfo implements Serializable {

  private static final long serialVersionUID = 7189786068602847797L;
  /**
   * These fields are package-private, so classes in this package can read and write them without
   * the accessors.
   */
  Date m_date;
  int noOfNewTargets;
  int noOfDeletedTargets;
  
  public OlvTargetFluxInfo() {
  }

  public void setDate(Date m_date) {
    this.m_date = m_date;
  }

  public Date getDate() {
    return m_date;
  }

  public void setNoOfNewTargets(int noOfNewTargets) {
    this.noOfNewTargets = noOfNewTargets;
  }

  public int getNoOfNewTargets() {
    return noOfNewTargets;
  }

  public void setNoOfDeletedTargets(int noOfDeletedTargets) {
    this.noOfDeletedTargets = noOfDeletedTargets;
  }

  public int getNoOfDeletedTargets() {
    return noOfDeletedTargets;
  }
}
