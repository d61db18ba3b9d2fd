package oracle.sysman.si.extension.model.host;

/**
 * Value class for CPU frequency (state) component.
 */
public class CPUFrequencyStateInfo {

  private String frequencyInMhz = null;
  private Number pctTime = null;

  /**
   * Constructor
   */
  public CPUFrequencyStateInfo(Number f, Number pct) {
    if (f != null) {
      this.frequencyInMhz = f.toString();
      this.pctTime = pct;
    }
  }

  /**
   * @return the frequencyInMhz
   */
  public String getFrequencyInMhz() {
    return this.frequencyInMhz;
  }

  /** 
   * @return the Percentage
   */
  public Number getPctTime() {
    return this.pctTime;
  }
}
