/*
 * Describes a stored report entry and keeps a formatted text copy of its modified date for
 * display. The constructors chain from the three-argument form. The ones taking a date set both
 * the added and modified dates from it, so lastModified is filled from the start. With the
 * no-argument or three-argument constructor, lastModified stays null until setModifiedDate is
 * called.
 */
package oracle.sysman.vi.cloudem.pojo;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ReportItem {
  private int recordId;
  private String name;
  private String uri;
  private String comment;
  private Date addDate;
  private Date modifiedDate;
  private String lastModified;   
  
  public ReportItem(int recordId, String name, String uri){
    this.recordId = recordId;
    this.name = name;
    this.uri = uri;
  }
  
  public ReportItem(int recordId, String name, Date addDate, String uri){
    this(recordId, name, uri);  
    setAddDate(addDate);
    setModifiedDate(addDate);
  }
  
  public ReportItem(int recordId, String name, Date addDate, String uri, String comment){
    this(recordId, name, addDate, uri);  
    this.comment = comment;
  }
  
  public void setRecordId(int recordId) {
    this.recordId = recordId;
  }

  public int getRecordId() {
    return recordId;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }

  public void setUri(String uri) {
    this.uri = uri;
  }

  public String getUri() {
    return uri;
  }

  public ReportItem() {
  }

  public void setComment(String comment) {
    this.comment = comment;
  }

  public String getComment() {
    return comment;
  }

  public void setAddDate(Date addDate) {
    this.addDate = addDate;
  }

  public Date getAddDate() {
    return addDate;
  }

  public void setModifiedDate(Date modifiedDate) {
    this.modifiedDate = modifiedDate;
    
    // Formatting happens here rather than in getLastModified, so the text always matches the last
    // date set. A new formatter is built on each call and uses the default time zone and locale.
    DateFormat df = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
    lastModified = df.format(modifiedDate);
  }

  public Date getModifiedDate() {
    return modifiedDate;
  }

  public String getLastModified() {
    return lastModified;
  }
}
