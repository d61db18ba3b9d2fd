/*
 * Lists the two endpoint kinds a context can target, each pairing a string name with the property
 * name under which its URL is looked up and a ResourceManager.Type.
 */
package oracle.sysman.vi.nimbulaintegration.pojo;

import oracle.sysman.emInternalSDK.vi.webservice.consumer.ResourceManager;

public enum NimbulaEndpointType {
	NIMBULA_WEB_SERVICE("NIMBULA_WEB_SERVICE", "NimbulaEndpointUrl", ResourceManager.Type.Nimbula),
	OVAB_WEB_SERVICE("OVAB_WEB_SERVICE", "OvabdEndpointUrl", ResourceManager.Type.Ovabd);
	
	private String name;
	private String endPointURLPropertyName;
	private ResourceManager.Type resourceManagerType;
	
	private NimbulaEndpointType(String name, String endPointURLPropertyName, ResourceManager.Type resourceManagerType) {
		this.name = name;
		this.endPointURLPropertyName = endPointURLPropertyName;
		this.resourceManagerType = resourceManagerType;
	}
	
	@Override
	public String toString() {
		// Each name matches its constant's identifier, so fromString(x.toString()) returns x for
		// both constants.
		return name;
	}
	
	/**
	 * Matching is exact and case-sensitive; null, unknown or differently cased input falls back to
	 * NIMBULA_WEB_SERVICE, so "ovab_web_service" yields NIMBULA_WEB_SERVICE.
	 */
	public static NimbulaEndpointType fromString(String typeName) {
		if(NimbulaEndpointType.NIMBULA_WEB_SERVICE.toString().equals(typeName)) {
			return NimbulaEndpointType.NIMBULA_WEB_SERVICE;
		}
		else if(NimbulaEndpointType.OVAB_WEB_SERVICE.toString().equals(typeName)) {
			return NimbulaEndpointType.OVAB_WEB_SERVICE;
		}
		else {
			return NimbulaEndpointType.NIMBULA_WEB_SERVICE;
		}
	}

	public String getEndPointURLPropertyName() {
		return endPointURLPropertyName;
	}

	public ResourceManager.Type getResourceManagerType() {
		return resourceManagerType;
	}
}
