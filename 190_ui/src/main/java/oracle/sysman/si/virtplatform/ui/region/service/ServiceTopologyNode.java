/*
 * Immutable vertex of the service topology, made by one of two factories: from a guest server,
 * with type GUEST and its target GUID as id, or from a virtual service, with a type mapped from
 * the service type and a synthesized id. The operational status is kept as the enum constant's
 * name, which ServiceTopologyLink.STATE.toState reads to decide UP or DOWN. Equality and hashing
 * use only the id.
 */
package oracle.sysman.si.virtplatform.ui.region.service;

import java.io.Serializable;
import java.util.Objects;

import oracle.sysman.si.extension.model.virt.VirtualService;
import oracle.sysman.si.extension.model.virt.XVirtualServer;

/**
 * POJO to represent a Service Topology Node
 */
public class ServiceTopologyNode implements Serializable {

	private static final long serialVersionUID = 1L;

	// POJO
	private final String id;
	private final String label;
	private final TYPE type;
	private final String operationalStatus;

	@Override
	public boolean equals(Object object) {
		if (this == object) {
			return true;
		}
		if (!(object instanceof ServiceTopologyNode)) {
			return false;
		}
		ServiceTopologyNode other = (ServiceTopologyNode) object;
		// Label, type and status take no part in equality, so nodes with the same id are
		// interchangeable as map keys, for example inside ServiceEndpointsKey.
		if (this.id == null ? other.id != null : !this.id.equals(other.id)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		final int PRIME = 37;
		int result = 1;

		result = PRIME * result + (this.id == null ? 0 : this.id.hashCode());
		return result;
	}

	// Types
	public static enum TYPE {
		GUEST, LDOM_VSW, LDOM_VCC, LDOM_VLDC, LDOM_VDS;

		private static final long serialVersionUID = 1L;
	}

	private ServiceTopologyNode(String id, String label, TYPE type,
			XVirtualServer.VirtualServerOperationalStatus operationalStatus) {
		this.id = Objects.requireNonNull(id, "id == null");
		this.label = Objects.requireNonNull(label, "label == null");
		this.type = Objects.requireNonNull(type, "type == null");
		// Storing the name keeps the field a plain string; a missing status stays null, which
		// toState maps to DOWN.
		this.operationalStatus = operationalStatus != null ? operationalStatus.name() : null;
	}

	// GETTERS

	public String getId() {
		return id;
	}

	public String getLabel() {
		return label;
	}

	public String getType() {
		return type.name();
	}

	public String getOperationalStatus() {
		return operationalStatus;
	}

	// Routines

	/**
	 * @return a consumer topology node from a guest
	 */
	public static ServiceTopologyNode toServiceTopologyNode(XVirtualServer guest) {
		Objects.requireNonNull(guest, "guest == null");
		// The guest's target GUID and guest name must both be non-null, or the constructor throws.
		return new ServiceTopologyNode(guest.getTargetGuid(), guest.getGuestName(), TYPE.GUEST,
				guest.getOperationalStatus());
	}

	/**
	 * @return a provider topology node from a service
	 */
	public static ServiceTopologyNode toServiceTopologyNode(VirtualService service) {
		Objects.requireNonNull(service, "service == null");
		// Any service type other than the four LDOM cases leaves type null, and the constructor
		// then throws NullPointerException with "type == null".
		TYPE type = null;
		switch (service.getType()) {
		case LDOM_VCC:
			type = TYPE.LDOM_VCC;
			break;
		case LDOM_VSW:
			type = TYPE.LDOM_VSW;
			break;
		case LDOM_VDS:
			type = TYPE.LDOM_VDS;
			break;
		case LDOM_VLDC:
			type = TYPE.LDOM_VLDC;
			break;
		default:
			break;
		}
		// The id is the service's hashCode, then "@", then the provider's target GUID; with no
		// provider, string concatenation gives something like "12345@null". The label is the
		// service name, which must be non-null, and the status is the provider's, or null when
		// there is none.
		return new ServiceTopologyNode(
				service.hashCode() + "@"
						+ (service.getProvider() != null ? service.getProvider().getTargetGuid() : null),
				service.getName(), type, service.getProvider() != null ? service.getProvider().getOperationalStatus()
				                                                    : null);
	}
}
