/*
 * Holds CPU and memory usage for display. Each value starts at -1, meaning not known. The
 * two-argument constructor sets only the percentages and passes -1 for the CPU count and memory
 * size, so callers must check for -1 before showing or summing them.
 */
package oracle.sysman.vi.cloudem.pojo;

public class Capacity {
  int cpuPercent=-1;
  int cpuCount=-1;
  int memPercent=-1;
  /**
   * A double, so memory sizes such as 1.5 GB are kept; -1 marks the size as unknown.
   */
  double memSizeGB=-1;
  
  public Capacity() {
  }

  public Capacity(int cpuPercent, int memPercent) {
    this(cpuPercent, memPercent, -1, -1);
  }

  public Capacity(int cpuPercent, int memPercent, int cpuCount, double memSizeGB) {
    this.cpuPercent = cpuPercent;
    this.cpuCount = cpuCount;
    this.memPercent = memPercent;
    this.memSizeGB = memSizeGB;
  }

  public void setCpuPercent(int cpuPercent) {
    this.cpuPercent = cpuPercent;
  }

  public int getCpuPercent() {
    return cpuPercent;
  }

  public void setCpuCount(int cpuCount) {
    this.cpuCount = cpuCount;
  }

  public int getCpuCount() {
    return cpuCount;
  }

  public void setMemPercent(int memPercent) {
    this.memPercent = memPercent;
  }

  public int getMemPercent() {
    return memPercent;
  }

  public void setMemSizeGB(double memSizeGB) {
    this.memSizeGB = memSizeGB;
  }

  public double getMemSizeGB() {
    return memSizeGB;
  }
}
