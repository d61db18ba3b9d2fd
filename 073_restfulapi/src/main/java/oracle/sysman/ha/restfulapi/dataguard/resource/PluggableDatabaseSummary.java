/*
 * Carries five pluggable database counts: a total plus counts by role, real-time query and
 * unprotected state. Each count is stored and returned as given.
 */
package oracle.sysman.ha.restfulapi.dataguard.resource;

public class PluggableDatabaseSummary {
  /**
   * The int fields read zero until set, so an unset count looks like a real zero.
   */
  int allPluggableDatabasesCount;
  int primaryPluggableDatabasesCount;
  int physicalStandbyPluggableDatabasesCount;
  /**
   * A separate count; nothing here keeps it within the physical standby count.
   */
  int physicalStandbyWithRealTimeQueryPluggableDatabasesCount;
  int unprotectedPluggableDatabasesCount;

  /**
   * Leaves all counts at zero. No method checks that the counts are non-negative or that the parts
   * fit within the total.
   */
  public PluggableDatabaseSummary() {
    super();
  }


  public void setAllPluggableDatabasesCount(int total) {
    this.allPluggableDatabasesCount = total;
  }

  public int getAllPluggableDatabasesCount() {
    return allPluggableDatabasesCount;
  }

  public void setPrimaryPluggableDatabasesCount(int primary) {
    this.primaryPluggableDatabasesCount = primary;
  }

  public int getPrimaryPluggableDatabasesCount() {
    return primaryPluggableDatabasesCount;
  }

  public void setPhysicalStandbyPluggableDatabasesCount(int physicalStandby) {
    this.physicalStandbyPluggableDatabasesCount = physicalStandby;
  }

  public int getPhysicalStandbyPluggableDatabasesCount() {
    return physicalStandbyPluggableDatabasesCount;
  }

  public void setUnprotectedPluggableDatabasesCount(int unprotected) {
    this.unprotectedPluggableDatabasesCount = unprotected;
  }

  public int getUnprotectedPluggableDatabasesCount() {
    return unprotectedPluggableDatabasesCount;
  }

  public void setPhysicalStandbyWithRealTimeQueryPluggableDatabasesCount(int physicalStandbyWithRealTimeQueryPluggableDatabasesCount) {
    this.physicalStandbyWithRealTimeQueryPluggableDatabasesCount =
        physicalStandbyWithRealTimeQueryPluggableDatabasesCount;
  }

  public int getPhysicalStandbyWithRealTimeQueryPluggableDatabasesCount() {
    return physicalStandbyWithRealTimeQueryPluggableDatabasesCount;
  }

}
