package oracle.sysman.ssa.dbaas.model.home.beans;

import java.sql.Timestamp;
import java.util.Date;

/**
* Bean class of a RMAN Data.
*   
**/
public class SSADbRMANDataBean {

	private String key=null;
	private String tag=null;
	private String completionTime=null;
	private String contents=null;
	private String status=null;
	private Timestamp completionDateTimeStamp=null;
	private Timestamp startDateTimeStamp=null;
  private String localCompletionTime=null;
  private Date localCompletionDate=null;


	/**
	 * Get the Key.
	 * @return key
	 */
	public String getKey() {
	  return key;
	}
  
	/**
	 * Get the TAG.
	 * @return tag
	 */
	public String getTag() {
	  return tag;
	}
  /**
   * Gets the completionTime.
   * @return completionTime.
   */
	public String getCompletionTime() {
	  return completionTime;
	}

  /**
   * Get the Contents.
   * @return contents
   */
	public String getContents() {
	  return contents;
	}

  /**
   * Get the Status.
   * @return status
   */
	public String getStatus() {
	  return status;
	}
  /**
   * Get the completionDate.
   * @return completionDate
   */
	public Date getCompletionDate() {
	  // Throws NullPointerException if setCompletionDate was never called with a non-null value.
	  return new Date(completionDateTimeStamp.getTime());
	}
  /**
   * Get the  StartDate.
   * @return startDate
   */
	public Date getStartDate() {
	  
	  // Throws NullPointerException if setStartDate was never called with a non-null value.
	  return new Date(startDateTimeStamp.getTime());
	}
  /**
   * Sets the key.
   * @param key.
   */
	public void setKey(String key) {
	  this.key = key;
	}
  /**
   * Sets the TAG.
   * @param tag.
   */
	public void setTag(String tag) {
	  this.tag = tag;
	}
  /**
   * Sets the completionTime.
   * @param completionTime completionTime.
   */
	public void setCompletionTime(String completionTime) {
	  this.completionTime = completionTime;
	}
  /**
   * Sets the contents.
   * @param contents.
   */
	public void setContents(String contents) {
	  this.contents = contents;
	}
  /**
   * Sets the status.
   * @param status.
   */
	public void setStatus(String status) {
	  this.status = status;
	}
  /**
   * Sets the completionDate.
   * @param completionDate completionDate
   */
	public void setCompletionDate(Timestamp completionDate) {
	  // The Timestamp reference is stored, not copied, so later changes to it show through.
	  completionDateTimeStamp = completionDate;
	}
  /**
   * Sets the startDate.
   * @param startDate startDate.
   */
	public void setStartDate(Timestamp startDate) {
	  startDateTimeStamp = startDate;
	}
  /**
   * Sets the localCompletionTime.
   * @param localCompletionTime localCompletionTime.
   */
  public void setLocalCompletionTime(String localCompletionTime) {
    this.localCompletionTime = localCompletionTime;
  }
  /**
   * Gets the localCompletionTime.
   * @return localCompletionTime.
   */
  public String getLocalCompletionTime() {
    return localCompletionTime;
  }
  /**
   * Sets the localCompletionDate.
   * @param localCompletionDate localCompletionDate.
   */
  public void setLocalCompletionDate(Date localCompletionDate) {
    // The Date reference is kept as given and returned as is by the getter.
    this.localCompletionDate = localCompletionDate;
  }
  /**
   * Gets the localCompletionDate.
   * @return localCompletionDate.
   */
  public Date getLocalCompletionDate() {
    return localCompletionDate;
  }
	
}
