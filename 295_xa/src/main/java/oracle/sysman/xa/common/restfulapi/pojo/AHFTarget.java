/*
 * Holds ten string fields that describe a target, among them host, dbm, cluster, target type,
 * environment and install type, plus three credential fields, each with its own getter and setter.
 * The no-arg constructor leaves every field null until a setter fills it, and toString renders the
 * fields as a JSON-style member keyed "target".
 */
package oracle.sysman.xa.common.restfulapi.pojo;

/**
    * Pojo class for ahf target inputs
  */
public class AHFTarget {
	private String host;
	private String dbm;
	private String dbmType;
	private String cluster;
	private String targetType;
	private String envType;
	private String installType;
	private String credential;
	private String credentialOwnerName;
	private String credentialSet;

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

	public String getDbmType() {
		return dbmType;
	}

	public void setDbmType(String dbmType) {
		this.dbmType = dbmType;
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
	public String toString() {
        // Builds a "target" member rather than a whole object, since there are no outer braces.
        // Each value goes between quotes without escaping, and a null field prints as "null"
        // inside quotes. envType and installType are not written. For example, with host "h1" and
        // the rest unset, the output begins "target": {"host":"h1", "dbm":"null".
        return  "\"target\": {\"host\":\""+host+
                    "\", \"dbm\":\""+dbm+
                    "\", \"dbmType\":\""+dbmType+
                    "\", \"cluster\":\""+cluster+
                    "\", \"targetType\":\""+targetType+
                    "\", \"credential\":\""+credential+
                    "\", \"credentialOwnerName\":\""+credentialOwnerName+
                    "\", \"credentialSet\":\""+credentialSet+"\"}";
	}

}
