/*
 * Carries counts of incidents in four severity groups (fatal, critical, warning and escalated) for
 * display. The counts are zero until set, either through the four-argument constructor or the
 * setters.
 */
package oracle.sysman.vi.cloudem.pojo;

public class Incidents {

  private int fatalCount;
  private int criticalCount;
  private int warningCount;
  private int escalatedCount;

  public Incidents() {
  }

  /**
   * Takes the counts in the order fatal, critical, warning, escalated, all ints, so callers must
   * keep that order when passing values.
   */
  public Incidents(int fatalCount, int criticalCount, int warningCount, int escalatedCount) {
    this.fatalCount = fatalCount;
    this.criticalCount = criticalCount;
    this.warningCount = warningCount;
    this.escalatedCount = escalatedCount;
  }

  public void setFatalCount(int fatalCount) {
    this.fatalCount = fatalCount;
  }

  public int getFatalCount() {
    return fatalCount;
  }

  public void setCriticalCount(int criticalCount) {
    this.criticalCount = criticalCount;
  }

  public int getCriticalCount() {
    return criticalCount;
  }

  public void setWarningCount(int warningCount) {
    this.warningCount = warningCount;
  }

  public int getWarningCount() {
    return warningCount;
  }

  public void setEscalatedCount(int escalatedCount) {
    this.escalatedCount = escalatedCount;
  }

  public int getEscalatedCount() {
    return escalatedCount;
  }
}
