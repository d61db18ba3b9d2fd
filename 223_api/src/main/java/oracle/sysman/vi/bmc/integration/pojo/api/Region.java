/*
 * Represents a region target, the top of the hierarchy among these classes. It holds the service,
 * auth and identity endpoint URLs, the region name, both API versions and the tenant OCID as
 * string properties. It keeps its compartments in a list, and each compartment in turn lists its
 * instances and load balancers.
 */
package oracle.sysman.vi.bmc.integration.pojo.api;

import java.util.ArrayList;
import java.util.List;

public class Region extends BaseTarget {

	/**
	 * Target type of the region itself; the compartment, instance and load-balancer types each use
	 * a different string.
	 */
	private static final String	TARGET_TYPE			    = "oracle_bmc";
	private static final String	ENDPOINT_URL		    = "endpoint_url";
	private static final String	AUTH_ENDPOINT_URL	    = "auth_endpoint_url";
	private static final String	REGION_NAME			    = "region_name";
	private static final String	IDENTITY_ENDPOINT_URL	= "identity_endpoint_url";
	private static final String	API_VERSION	            = "api_version";
	/**
	 * Kept apart from api_version so the two versions can be set and read independently.
	 */
	private static final String LBAAS_API_VERSION       = "lbaas_api_version";
	private static final String TENANT_OCID             = "tenant_ocid";

	/**
	 * Never null; getCompartments returns this live list, so callers that add to it change the
	 * region.
	 */
	private List<Compartment> compartments = new ArrayList<Compartment>();

	@Override
	public String getTargetType() {
		return TARGET_TYPE;
	}

	public List<Compartment> getCompartments() {
		return compartments;
	}

	public void addCompartment(Compartment compartment) {
		compartments.add(compartment);
	}

	/**
	 * Appends rather than replaces, so repeated calls accumulate compartments, duplicates
	 * included.
	 */
	public void setCompartments(List<Compartment> compartments) {
		this.compartments.addAll(compartments);
	}

	public String getEndpointUrl() {
		return getProperty(ENDPOINT_URL);
	}

	public void setEndpointUrl(String endpointUrl) {
		setProperty(ENDPOINT_URL, endpointUrl);
	}

	public String getAuthEndpointUrl() {
		return getProperty(AUTH_ENDPOINT_URL);
	}

	public void setAuthEndpointUrl(String authEndpointUrl) {
		setProperty(AUTH_ENDPOINT_URL, authEndpointUrl);
	}

	public String getIdentityEndpointUrl() {
		return getProperty(IDENTITY_ENDPOINT_URL);
	}

	/**
	 * Stores its argument under identity_endpoint_url only; the auth endpoint property is left
	 * unchanged.
	 */
	public void setIdentityEndpointUrl(String authEndpointUrl) {
		setProperty(IDENTITY_ENDPOINT_URL, authEndpointUrl);
	}

	public String getRegionName() {
		return getProperty(REGION_NAME);
	}

	public void setRegionName(String regionName) {
		setProperty(REGION_NAME, regionName);
	}
	
	public String getApiVersion() {
		return getProperty(API_VERSION);
	}
	
	public void setApiVersion(String apiVersion) {
		setProperty(API_VERSION, apiVersion);
	}
	
	public String getLbaasApiVersion() {
		return getProperty(LBAAS_API_VERSION);
	}
	
	public void setLbaasApiVersion(String lbaasApiVersion) {
        setProperty(LBAAS_API_VERSION, lbaasApiVersion);
    }
	
	public String getTenantOcid() {
        return getProperty(TENANT_OCID);
    }
	
	public void setTenantOcid(String tenantOcid) {
        setProperty(TENANT_OCID, tenantOcid);
    }

}
