/*
 * Carries the details for an install operation on one host: its name and GUID, the operation, a
 * version, a staging location, and the GUIDs of the host and repository credentials. Every field
 * is a plain string with a matching getter and setter, and nothing is validated. Unlike the
 * AHFPayload classes it holds no AHFTarget and defines no toString of its own.
 */
package oracle.sysman.xa.common.restfulapi.pojo;

/**
 * Payload for an install operation on a host.
 */
public class AHFInstallConfig {
	
	private String hostName;
	private String hostGuid;
	private String operation;
	/**
	 * The explicit null is the same as the default, so an unset version reads back as null like
	 * the other fields.
	 */
	private String ahfVersion = null;
	private String staginglocation;
	private String installHostcredentialGUID;
	private String repoCredentialGUID;
	
    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public String getHostName() {
        return hostName;
    }

	public void setStaginglocation(String staginglocation) {
		this.staginglocation = staginglocation;
	}

	public String getStaginglocation() {
		return staginglocation;
	}

	public void setInstallHostcredentialGUID(String installHostcredentialGUID) {
		this.installHostcredentialGUID = installHostcredentialGUID;
	}

	public String getInstallHostcredentialGUID() {
		return installHostcredentialGUID;
	}

	public void setRepoCredentialGUID(String repoCredentialGUID) {
		this.repoCredentialGUID = repoCredentialGUID;
	}

	public String getRepoCredentialGUID() {
		return repoCredentialGUID;
	}
	
	public void setHostGuid(String hostGuid) {
		this.hostGuid = hostGuid;
	}

	public String getHostGuid() {
		return hostGuid;
	}
	
	public void setAhfVersion(String ahfVersion) {
		this.ahfVersion = ahfVersion;
	}

	public String getAhfVersion() {
		return ahfVersion;
	}
	
	public void setOperation(String operation) {
		this.operation = operation;
	}

	public String getOperation() {
		return operation;
	}

}
