package oracle.sysman.oci.rest.impl.client;

import oracle.sysman.emInternalSDK.cloud.rest.RestProviderType;

/**
 * 
 * This class provide the singleton impl of the REST Client factory
 * 
 *
 */
public enum RestClientFactory {

	REST_CLIENT_FACTORY;

	public OCIRestClient getRestClient(RestProviderType type) {

		OCIRestClient client = null;

		switch (type) {

		case OCI:
			client = new OCIRestClient();
			break;
		default:
			break;
		}

		return client;

	}
}
