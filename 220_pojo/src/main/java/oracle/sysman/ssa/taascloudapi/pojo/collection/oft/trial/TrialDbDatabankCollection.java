/*
 * Wraps the database databanks of one trial execution for the oftTrialDatabaseDatabankCollection
 * XML document. It pairs the list of DbDatabankEntity items with the trial and execution context
 * ids and uris and the collection's own uri. Each setter stores its argument as given and each
 * getter returns it, with no checks in between.
 */
package oracle.sysman.ssa.taascloudapi.pojo.collection.oft.trial;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import oracle.sysman.ssa.taascloudapi.pojo.entity.oft.trial.DbDatabankEntity;

@XmlRootElement(name="oftTrialDatabaseDatabankCollection")
@XmlType(propOrder={"uri","trialContextId","trialUri","executionContextId","executionUri","dbDatabanks"})
  public class TrialDbDatabankCollection {

  private String uri;
  private String trialContextId;
  private String trialUri;
  private String executionContextId;
  private String executionUri;
  private List<DbDatabankEntity> dbDatabanks;

  public void setUri(String uri) {
    this.uri = uri;
  }

  public String getUri() {
    return uri;
  }

  public void setTrialContextId(String trialContextId) {
    this.trialContextId = trialContextId;
  }

  public String getTrialContextId() {
    return trialContextId;
  }

  public void setTrialUri(String trialUri) {
    this.trialUri = trialUri;
  }

  public String getTrialUri() {
    return trialUri;
  }

  public void setExecutionContextId(String executionContextId) {
    this.executionContextId = executionContextId;
  }

  public String getExecutionContextId() {
    return executionContextId;
  }

  public void setExecutionUri(String executionUri) {
    this.executionUri = executionUri;
  }

  public String getExecutionUri() {
    return executionUri;
  }

  // The list reference is stored as given, not copied. A null or empty list produces no
  // dbDatabanks elements.
  public void setDbDatabanks(List<DbDatabankEntity> dbDatabanks) {
    this.dbDatabanks = dbDatabanks;
  }

  public List<DbDatabankEntity> getDbDatabanks() {
    return dbDatabanks;
  }
}
