/*
 * Binds the JSON body of the generate-script endpoint: a script type, the backup choices and
 * optional script settings, each mapped by Jackson through its JsonProperty key. The endpoint
 * checks the script type itself. It calls validateBackupParams only for type backup, before it
 * reads the backup choices.
 */
package oracle.sysman.ha.restfulapi.schedulebackup;

import oracle.sysman.ha.restfulapi.common.util.HaRestUtil;

import org.codehaus.jackson.annotate.JsonProperty;

public class HaBackupRmanScriptRequest {

	@JsonProperty("rmanScriptType")
	String rmanScriptType;

	@JsonProperty("backupParams")
	HaBackupParams backupParams;

	@JsonProperty("rmanScriptParams")
	HaBackupRmanScriptParams rmanScriptParams;

	public void setRmanScriptType(String rmanScriptType) {
		this.rmanScriptType = rmanScriptType;
	}

	public String getRmanScriptType() {
		return rmanScriptType;
	}

	public void setBackupParams(HaBackupParams backupParams) {
		this.backupParams = backupParams;
	}

	public HaBackupParams getBackupParams() {
		return backupParams;
	}

	public void setRmanScriptParams(HaBackupRmanScriptParams rmanScriptParams) {
		this.rmanScriptParams = rmanScriptParams;
	}

	public HaBackupRmanScriptParams getRmanScriptParams() {
		return rmanScriptParams;
	}

	/**
	 * A missing backupParams object is reported as a missing required parameter.
	 */
	public void validateBackupParams() throws oracle.sysman.ha.restfulapi.common.exception.IllegalArgumentException {

		HaRestUtil.validateRequiredParameter("backupParams", backupParams);
		// The null check on backupParams has to stay first, because this line and the next
		// dereference it.
		HaRestUtil.validateRequiredParameter("destinationMediaType", backupParams.getDestinationMediaType());
		HaRestUtil.validateRequiredParameter("backupStrategy", backupParams.getBackupStrategy());
	}
}
