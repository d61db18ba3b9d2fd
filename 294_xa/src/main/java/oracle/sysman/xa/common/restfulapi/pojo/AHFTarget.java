/*
 * Identifies where an operation runs: a host, a dbm and a cluster, with their target type,
 * environment type and install type, plus a credential, its owner and a credential set. The
 * payload classes embed it and splice its toString into their own output. For that reason the text
 * begins with the key "target": instead of an opening brace, and it forms valid JSON only inside
 * an enclosing object.
 */
package oracle.sysman.xa.common.restfulapi.pojo;

/**
 * This is Target class for all WS payload. This is plain JSON POJO.
 */
public class AHFTarget {
	
	private String host;
	private String dbm;
	private String cluster;
	private String targetType;
	private String envType;
	private String installType;
	private String credential;
	private String credentialOwnerName;
	private String credentialSet;
	
	/**
	 * No-argument constructor; all fields start null and are filled through setters.
	 */
	public AHFTarget(){
	}
	
	public String getHost() {
		return host;
	}
	
	public void setHost(String host) {
		this.host = host;
	}
	
	public String getDbm() {
		return dbm;
	}


	public void setDbm(String dbm) {
		this.dbm = dbm;
	}


	public String getCluster() {
		return cluster;
	}


	public void setCluster(String cluster) {
		this.cluster = cluster;
	}


	public String getTargetType() {
		return targetType;
	}


	public void setTargetType(String targetType) {
		this.targetType = targetType;
	}


	public String getCredential() {
		return credential;
	}


	public void setCredential(String credential) {
		this.credential = credential;
	}


	public String getCredentialOwnerName() {
		return credentialOwnerName;
	}
	

	public void setCredentialOwnerName(String credentialOwnerName) {
		this.credentialOwnerName = credentialOwnerName;
	}
	
	public String getCredentialSet() {
		return credentialSet;
	}
	
	public void setCredentialSet(String credentialSet) {
		this.credentialSet = credentialSet;
	}

	public String getEnvType() {
		return envType;
	}

	public void setEnvType(String envType) {
		this.envType = envType;
	}

	public String getInstallType() {
		return installType;
	}

	public void setInstallType(String installType) {
		this.installType = installType;
	}

	@Override
	public String toString(){
		// Writes host, dbm, cluster, targetType, credential, credentialOwnerName and
		// credentialSet; envType and installType are not written. A null field is written as the
		// quoted text "null".
		return "\"" + "target\": {\"host\":\"" + host + "\", \"dbm\":\"" + dbm + "\", \"cluster\":\""
						+ cluster + "\", \"targetType\":\""
						+ targetType + "\", \"credential\":\"" + credential + "\", \"credentialOwnerName\":\""
						+ credentialOwnerName + "\", \"credentialSet\":\"" + credentialSet + "\""
						+ "}";
	}

}
