/*
 * Carries one data center, status and count triple for a bar graph of infrastructure targets. The
 * constructor taking a code and a numeric status turns both into display text: a code naming a
 * REGION constant becomes its display name followed by the code in brackets, and the status number
 * is mapped through Tab.TargetStatus.
 */
package oracle.sysman.vi.cloudem.pojo;

import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vi.cloudem.model.ViCEMConstants;
import oracle.sysman.vi.cloudem.model.dashboard.Tab;

/**
 * Infra target counts objects.
 * 
 */
public class InfraTargetStatus {
  private String dataCenter;
  private String status;
  private Double count;
  private final static Logger logger = Logger.getLogger(InfraTargetStatus.class);

  public InfraTargetStatus() {
  }

  public InfraTargetStatus(final String dataCenter, final String status,
    final Double count) {
    this.dataCenter = dataCenter;
    this.status = status;
    this.count = count;
  }

  public InfraTargetStatus(final String dcCode, final int status,
    final Double count) {
    ViCEMConstants.REGION dc = null;
    try {
      // An unknown code throws IllegalArgumentException, which is only logged, so the raw code is
      // kept as the data center; a null code throws NullPointerException, which this block does
      // not catch.
      dc = ViCEMConstants.REGION.valueOf(dcCode);
    } catch (IllegalArgumentException e) {
      logger.fine(e.getMessage(), e);
    }

    if (dc != null) {
      dataCenter = dc.getDisplayName() + " [" + dcCode + "]";
    } else {
      dataCenter = dcCode;
    }

    this.status = Tab.TargetStatus.getStatus(status).getDisplayName();
    this.count = count;
  }

  public InfraTargetStatus(final InfraTargetStatus its) {
    dataCenter = its.getDataCenter();
    status = its.getStatus();
    count = its.getCount();
  }

  /**
   * Provides a convenience structure for lower level routines to use.
   */
  public Object[] getBarGraphData() {
    // A new array is built on each call, so later setter calls do not change arrays already handed
    // out.
    final Object[] barData = { dataCenter, status, count };

    return barData;
  }
  
  /*
   * Various routine definitions
   */
  public void setDataCenter(String dataCenter){
    this.dataCenter = dataCenter;
  }
  
  public String getDataCenter(){
    return dataCenter;
  }
  
  public void setStatus(String status){
    this.status = status;
  }
  
  public String getStatus(){
    return status;
  }
  
  public void setCount(Double count){
    this.count = count;
  }
  
  public Double getCount(){
    return count;
  }

}
