package oracle.sysman.ha.restfulapi.schedulebackup;

import com.fasterxml.jackson.annotation.JsonProperty;

import oracle.sysman.ha.restfulapi.common.util.HaRestUtil;

/**
 * Wrapper deserialized from the JSON body; the nested objects are null when their keys are absent.
 */
public class HaBackupRmanScriptRequest {
  @JsonProperty("rmanScriptType") String rmanScriptType;
  @JsonProperty("backupParams") HaBackupParams backupParams;
  @JsonProperty("rmanScriptParams") HaBackupRmanScriptParams rmanScriptParams;
/**
 * @param rmanScriptType the rmanScriptType to set
 */
public void setRmanScriptType(String rmanScriptType) {
	this.rmanScriptType = rmanScriptType;
}
/**
 * @return the rmanScriptType
 */
public String getRmanScriptType() {
	return rmanScriptType;
}
/**
 * @param backupParams the backupParams to set
 */
public void setBackupParams(HaBackupParams backupParams) {
	this.backupParams = backupParams;
}
/**
 * @return the backupParams
 */
public HaBackupParams getBackupParams() {
	return backupParams;
}
/**
 * @param rmanScriptParams the rmanScriptParams to set
 */
public void setRmanScriptParams(HaBackupRmanScriptParams rmanScriptParams) {
	this.rmanScriptParams = rmanScriptParams;
}
/**
 * @return the rmanScriptParams
 */
public HaBackupRmanScriptParams getRmanScriptParams() {
	return rmanScriptParams;
}
  
  /**
   * A missing backupParams object is reported as a missing required parameter.
   */
  public void validateBackupParams() throws oracle.sysman.ha.restfulapi.common.exception.IllegalArgumentException {
      HaRestUtil.validateRequiredParameter("backupParams",  backupParams);
      HaRestUtil.validateRequiredParameter("destinationMediaType",  backupParams.getDestinationMediaType());
      HaRestUtil.validateRequiredParameter("backupStrategy",  backupParams.getBackupStrategy());
  }
}
