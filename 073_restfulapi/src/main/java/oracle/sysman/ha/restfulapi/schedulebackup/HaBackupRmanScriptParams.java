package oracle.sysman.ha.restfulapi.schedulebackup;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Request body for RMAN script generation. isEncryptionRequested maps to a primitive and reads
 * false when absent, while the string fields stay null.
 */
public class HaBackupRmanScriptParams {
  String crosscheckArchivelog;
  String deleteArchivelog;
  String rmanScript;
  /**
   * The JSON name keeps the "is" prefix, which Jackson would otherwise strip from the accessor
   * name.
   */
  @JsonProperty("isEncryptionRequested") boolean encryptionRequested;
  String encryptionAlgorithm;
/**
 * @param crosscheckArchivelog the crosscheckArchivelog to set
 */
public void setCrosscheckArchivelog(String crosscheckArchivelog) {
	this.crosscheckArchivelog = crosscheckArchivelog;
}
/**
 * @return the crosscheckArchivelog
 */
public String getCrosscheckArchivelog() {
	return crosscheckArchivelog;
}
/**
 * @param deleteArchivelog the deleteArchivelog to set
 */
public void setDeleteArchivelog(String deleteArchivelog) {
	this.deleteArchivelog = deleteArchivelog;
}
/**
 * @return the deleteArchivelog
 */
public String getDeleteArchivelog() {
	return deleteArchivelog;
}
/**
 * @param rmanScript the rmanScript to set
 */
public void setRmanScript(String rmanScript) {
	this.rmanScript = rmanScript;
}
/**
 * @return the rmanScript
 */
public String getRmanScript() {
	return rmanScript;
}
/**
 * @param encryptionRequested the encryptionRequested to set
 */
public void setEncryptionRequested(boolean encryptionRequested) {
	this.encryptionRequested = encryptionRequested;
}
/**
 * @return the encryptionRequested
 */
public boolean isEncryptionRequested() {
	return encryptionRequested;
}
/**
 * @param encryptionAlgorithm the encryptionAlgorithm to set
 */
public void setEncryptionAlgorithm(String encryptionAlgorithm) {
	this.encryptionAlgorithm = encryptionAlgorithm;
}
/**
 * @return the encryptionAlgorithm
 */
public String getEncryptionAlgorithm() {
	return encryptionAlgorithm;
}


  
}
