/*
 * Holds one selected request's name, numeric id and status as a plain value object. Name and
 * status start as empty strings and the id as null until they are set.
 */
package oracle.sysman.vt.central.ui.request.region;

public class VtRequestBean
{
  private String reqName = "";
  private Integer reqId;
  private String reqStatus = "";  
  public VtRequestBean()
  {
  }

  /**
   * The arguments come in the order name, id, status, and each one is stored as given.
   */
  public VtRequestBean(String reqName, Integer reqId, String reqStatus)
  {
    this.reqId = reqId;
    this.reqStatus = reqStatus;
    this.reqName = reqName;
  }

  public void setReqName(String reqName)
  {
    this.reqName = reqName;
  }

  public String getReqName()
  {
    return reqName;
  }

  public void setReqId(Integer reqId)
  {
    this.reqId = reqId;
  }

  public Integer getReqId()
  {
    return reqId;
  }

  public void setReqStatus(String reqStatus)
  {
    this.reqStatus = reqStatus;
  }

  public String getReqStatus()
  {
    return reqStatus;
  }
}
