/*
 * Holds four CPU power state percentages, operating, halt, stop clock and sleep, set once by the
 * constructor and read through getters.
 */
package oracle.sysman.si.extension.model.host;

/**
 * Value class
 */
public class CPUPowerStateInfo {

  /**
   * These fields are package-private, so code in this package can change them.
   */
  double operatingStatePct;
  double haltPct;
  double stopClockPct;
  double sleepPct;

  /**
   * Constructor
   */
  public CPUPowerStateInfo (double opr, double hlt, double stk, double slp){
    this.operatingStatePct = opr;
    this.haltPct = hlt;
    this.stopClockPct = stk;
    this.sleepPct = slp;
  }

  public double getOperatingStatePct(){
    return operatingStatePct;
  }
   
  public double getHaltPct(){
    return haltPct;
  }

  public double getStopClockPct(){
    return stopClockPct;
  }

  public double getSleepPct(){
    return sleepPct;
  }

}
