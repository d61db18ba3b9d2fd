/*
 * Carries the database databanks of a test asset as the oftDatabaseDatabankCollection XML
 * document. It pairs a list of OftScriptDbDatabankEntity items with uri and id strings for the
 * asset and its script details. The class validates nothing and derives nothing: JAXB marshals
 * whatever the setters stored, in propOrder sequence.
 */
package oracle.sysman.ssa.taascloudapi.pojo.collection.oft;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import oracle.sysman.ssa.taascloudapi.pojo.entity.oft.OftScriptDbDatabankEntity;

@XmlRootElement(name="oftDatabaseDatabankCollection")
@XmlType(propOrder={"uri","testAssetContextId","testAssetUri","scriptDetailsUri","databaseDatabanks"})
public class DbDatabankCollection {

  private String uri;
  private String testAssetContextId;
  private String testAssetUri;
  private String scriptDetailsUri;
  private List<OftScriptDbDatabankEntity> databaseDatabanks;

  public void setUri(String url) {
    this.uri = url;
  }

  public String getUri() {
    return uri;
  }

  public void setScriptDetailsUri(String scriptDetailsUri) {
    this.scriptDetailsUri = scriptDetailsUri;
  }

  public String getScriptDetailsUri() {
    return scriptDetailsUri;
  }

  // The list reference is stored as given, not copied, so the caller's later edits show in the
  // output. A null or empty list writes no databaseDatabanks elements.
  public void setDatabaseDatabanks(List<OftScriptDbDatabankEntity> databaseDatabanks) {
    this.databaseDatabanks = databaseDatabanks;
  }

  public List<OftScriptDbDatabankEntity> getDatabaseDatabanks() {
    return databaseDatabanks;
  }

  public void setTestAssetContextId(String testAssetContextId) {
    this.testAssetContextId = testAssetContextId;
  }

  public String getTestAssetContextId() {
    return testAssetContextId;
  }

  public void setTestAssetUri(String testAssetUri) {
    this.testAssetUri = testAssetUri;
  }

  public String getTestAssetUri() {
    return testAssetUri;
  }
}
