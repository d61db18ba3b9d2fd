/*
 * Bundles what a client needs to reach one region: the target and region names, the service, auth
 * and identity endpoint URLs, the API versions, the tenant OCID and a BMCCredential. Everything
 * except the two timeouts and the tenant OCID is fixed at construction. The timeouts start at -1
 * and, like the tenant OCID, can be changed afterwards through setters.
 */
package oracle.sysman.vi.bmc.integration.pojo.api.conn.bmc;

public class BMCConnection {

	private String			endPointUrl;
	private String			authEndPointUrl;
	private String			identityEndPointUrl;
	private String			regionName;
	private String			targetName;
	private String			apiVersion;
	private String			lbaasApiVersion;
	/**
	 * Stays -1 unless setReadTimeout is called; connectionTimeout below behaves the same way with
	 * setConnectionTimeout.
	 */
	private int				readTimeout			= -1;
	private int				connectionTimeout	= -1;
	private String          tenantOcid;
	private BMCCredential	credential;

	/**
	 * @deprecated Use {@link #BMCConnection(String, String, String, String, String, String, String, String, BMCCredential)}
	 */
	@Deprecated
	public BMCConnection(String targetName, String regionName, String endPointUrl, String authEndPointUrl,
			String identityEndPointUrl, String apiVersion, BMCCredential credential) {
		// Leaves lbaasApiVersion and tenantOcid null. There is no setter for lbaasApiVersion, so a
		// connection built here keeps it null for its whole life.
		this.targetName = targetName;
		this.regionName = regionName;
		this.endPointUrl = endPointUrl;
		this.authEndPointUrl = authEndPointUrl;
		this.identityEndPointUrl = identityEndPointUrl;
		this.apiVersion = apiVersion;
		this.credential = credential;
	}
	
	/**
	 * @deprecated Use {@link #BMCConnection(String, String, String, String, String, String, String, String, BMCCredential)}
	 */
	@Deprecated
	public BMCConnection(String targetName, String regionName, String endPointUrl, String authEndPointUrl,
			String identityEndPointUrl, String apiVersion, String lbaasApiVersion, BMCCredential credential) {
		// Leaves tenantOcid null; it can still be filled in later through setTenantOcid.
		this.targetName = targetName;
		this.regionName = regionName;
		this.endPointUrl = endPointUrl;
		this.authEndPointUrl = authEndPointUrl;
		this.identityEndPointUrl = identityEndPointUrl;
		this.apiVersion = apiVersion;
		this.lbaasApiVersion = lbaasApiVersion;
		this.credential = credential;
	}
	
	/**
	 * Sets every field except the two timeouts; the credential is stored by reference, so later
	 * changes to that BMCCredential, such as setToken, are visible through getCredential.
	 */
	public BMCConnection(String targetName, String regionName, String endPointUrl, String authEndPointUrl,
            String identityEndPointUrl, String apiVersion, String lbaasApiVersion, String tenantOcid, BMCCredential credential) {
        this.targetName = targetName;
        this.regionName = regionName;
        this.endPointUrl = endPointUrl;
        this.authEndPointUrl = authEndPointUrl;
        this.identityEndPointUrl = identityEndPointUrl;
        this.apiVersion = apiVersion;
        this.lbaasApiVersion = lbaasApiVersion;
        this.credential = credential;
        this.tenantOcid = tenantOcid;
    }

	public String getEndPointUrl() {
		return endPointUrl;
	}

	public String getAuthEndPointUrl() {
		return authEndPointUrl;
	}

	public BMCCredential getCredential() {
		return credential;
	}

	public String getRegionName() {
		return regionName;
	}

	public String getTargetName() {
		return targetName;
	}

	public String getIdentityEndPointUrl() {
		return this.identityEndPointUrl;
	}

	public String getApiVersion() {
		return this.apiVersion;
	}
	
	public String getLbaasApiVersion() {
        return this.lbaasApiVersion;
    }

	/**
	 * Stores the value as given with no range check, so any int, including 0 or a negative, is
	 * accepted.
	 */
	public void setReadTimeout(int timeout) {
		this.readTimeout = timeout;
	}

	public int getReadTimeout() {
		return this.readTimeout;
	}

	public void setConnectionTimeout(int timeout) {
		this.connectionTimeout = timeout;
	}

	public int getConnectionTimeout() {
		return this.connectionTimeout;
	}
	
	public void setTenantOcid(String tenantOcid) {
        this.tenantOcid = tenantOcid;
    }
	
	public String getTenantOcid() {
        return this.tenantOcid;
    }

}
