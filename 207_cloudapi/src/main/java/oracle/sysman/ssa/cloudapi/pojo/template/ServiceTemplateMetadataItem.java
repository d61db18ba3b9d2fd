/*
 * Describes one kind of service template for metadata output: display name, description, service
 * family and type, executable payload options and payload descriptors. The canonical link is
 * stored through the inherited setter. The constructor fills everything except the payload set,
 * and plain getters and setters expose each field.
 */
package oracle.sysman.ssa.cloudapi.pojo.template;

import java.util.Set;

import oracle.sysman.emInternalSDK.cloud.value.ExecutablePayloadOptionsVD;
import oracle.sysman.emInternalSDK.cloud.value.ValueDescriptor;
import oracle.sysman.ssa.cloudapi.pojo.common.SSAResourceAttrs;

public class ServiceTemplateMetadataItem extends SSAResourceAttrs {
	private String displayName;
	private String description;
	private String serviceFamily;
	private String serviceType;

	/**
	 * Taken as-is from the constructor and returned unchanged by its getter.
	 */
	private ExecutablePayloadOptionsVD execOptionsVD;

	/**
	 * Null until setPayloads is called, because the constructor does not take it.
	 */
	private Set<ValueDescriptor> payloads;
	
	public ServiceTemplateMetadataItem(final String displayName, final String description,
			final String serviceFamily, final String serviceType, 
			final ExecutablePayloadOptionsVD execOptionsVD, final String canonicalLink) {
		this.displayName = displayName;
		this.description = description;
		this.serviceFamily = serviceFamily;
		this.serviceType = serviceType;

		this.execOptionsVD = execOptionsVD;

		// Calls the inherited setter, so the link is held by the base class rather than by a field
		// of this class.
		this.setCanonicalLink(canonicalLink);
		
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getDescription() {
		return description;
	}

	public void setServiceFamily(String serviceFamily) {
		this.serviceFamily = serviceFamily;
	}

	public String getServiceFamily() {
		return serviceFamily;
	}

	public void setServiceType(String serviceType) {
		this.serviceType = serviceType;
	}

	public String getServiceType() {
		return serviceType;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setExecOptionsVD(ExecutablePayloadOptionsVD execOptionsVD) {
		this.execOptionsVD = execOptionsVD;
	}

	public ExecutablePayloadOptionsVD getExecOptionsVD() {
		return execOptionsVD;
	}

	public void setPayloads(Set<ValueDescriptor> payloads) {
		this.payloads = payloads;
	}

	public Set<ValueDescriptor> getPayloads() {
		return payloads;
	}
}
