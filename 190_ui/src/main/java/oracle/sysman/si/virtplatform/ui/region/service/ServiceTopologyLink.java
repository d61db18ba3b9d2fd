/*
 * Immutable edge between two topology nodes, built only through the static factories from
 * ServiceTopologyNode instances. It keeps the two node ids, a PROVIDE or CONSUME direction, an
 * UP/DOWN state taken from one node's operational status, and optional service names that
 * getHTMLLabel renders. Equality and hashing use only source id, destination id and type, so links
 * that differ only in state or service names count as the same link.
 */
package oracle.sysman.si.virtplatform.ui.region.service;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import oracle.sysman.si.extension.model.virt.VirtualService;

/**
 * POJO to represent of Service Topology Link
 */
public class ServiceTopologyLink implements Serializable {

	private static final long serialVersionUID = 1L;

	// Types

	public static enum TYPE {
		PROVIDE, CONSUME;

		private static final long serialVersionUID = 1L;
	}

	public static enum STATE {
		UP, DOWN;

		private static final long serialVersionUID = 1L;

		/**
		 * Only the exact, case-sensitive string "STARTED" gives UP; null, "started" or any other
		 * status gives DOWN.
		 */
		public static STATE toState(String operationalStatus) {
			if (operationalStatus == null) {
				return STATE.DOWN;
			}
			return "STARTED".equals(operationalStatus) ? UP : DOWN;
		}
	}

	// POJO

	private final String sourceNodeId;
	private final String destinationNodeId;
	private final TYPE type;
	private final STATE state;
	private final List<String> serviceNames;

	// Constructor

	private ServiceTopologyLink(String sourceNodeId, String destinationNodeId, TYPE type, List<String> serviceNames,
			STATE state) {
		this.sourceNodeId = Objects.requireNonNull(sourceNodeId, "sourceNodeId == null");
		this.destinationNodeId = Objects.requireNonNull(destinationNodeId, "destinationNodeId == null");
		this.type = Objects.requireNonNull(type, "destinationNodeId == null");
		this.serviceNames = Objects.requireNonNull(serviceNames, "serviceNames == null");
		// State is not null-checked, but every factory passes the result of toState, which never
		// returns null, so getState always has a value to call name() on.
		this.state = state;
	}

	/**
	 * Used for links that carry no service names; they get the shared empty list, so getHTMLLabel
	 * returns an empty string.
	 */
	private ServiceTopologyLink(String sourceNodeId, String destinationNodeId, TYPE type, STATE state) {
		this(sourceNodeId, destinationNodeId, type, Collections.emptyList(), state);
	}

	// GETTERS

	public String getSourceNodeId() {
		return sourceNodeId;
	}

	public String getDestinationNodeId() {
		return destinationNodeId;
	}

	public String getType() {
		return type.name();
	}

	public String getState() {
		return state.name();
	}

	public List<String> getServiceNames() {
		return serviceNames;
	}

	/**
	 * Each name is prefixed with a line break, so ["a", "b"] gives "<br>a<br>b" and the label
	 * starts with a break.
	 */
	public String getHTMLLabel() {
		StringBuilder label = new StringBuilder();
		for (String serviceName : serviceNames) {
			label.append("<br>").append(serviceName);
		}
		return label.toString();
	}

	// ROUTINES

	/**
	 * @return a link representing a provider, providing multiple services to a
	 *         consumer
	 */
	public static ServiceTopologyLink toProvideLink(ServiceTopologyNode provider, ServiceTopologyNode consumer,
			List<VirtualService> services) {
		Objects.requireNonNull(provider, "provider == null");
		Objects.requireNonNull(consumer, "consumer == null");
		Objects.requireNonNull(services, "services == null");
		// Keeps the services' order; a service with a null name adds a null entry, which
		// getHTMLLabel appends as "null".
		List<String> serviceNames = new ArrayList<>(services.size());
		for (VirtualService service : services) {
			serviceNames.add(service.getName());
		}
		// The state of a multi-service link follows the provider's status, not the consumer's.
		return new ServiceTopologyLink(provider.getId(), consumer.getId(), TYPE.PROVIDE, serviceNames,
				STATE.toState(provider.getOperationalStatus()));
	}

	/**
	 * @return a link representing a provider providing a service
	 */
	public static ServiceTopologyLink toProvideLink(ServiceTopologyNode provider, ServiceTopologyNode service) {
		Objects.requireNonNull(provider, "provider == null");
		Objects.requireNonNull(service, "service == null");
		// The source is the provider and the destination is the service node; the state comes from
		// the provider.
		return new ServiceTopologyLink(provider.getId(), service.getId(), TYPE.PROVIDE,
				STATE.toState(provider.getOperationalStatus()));
	}

	/**
	 * @return a link representing a consumer consuming a service
	 */
	public static ServiceTopologyLink toConsumeLink(ServiceTopologyNode consumer, ServiceTopologyNode service) {
		Objects.requireNonNull(consumer, "consumer == null");
		Objects.requireNonNull(service, "service == null");
		// The source is the consumer, but the state comes from the service node's status, which
		// for service nodes is their provider's status.
		return new ServiceTopologyLink(consumer.getId(), service.getId(), TYPE.CONSUME,
				STATE.toState(service.getOperationalStatus()));
	}

	/**
	 * State and service names are ignored here, so two links between the same nodes in the same
	 * direction are equal whatever their state.
	 */
	@Override
	public boolean equals(Object object) {
		if (this == object) {
			return true;
		}
		if (!(object instanceof ServiceTopologyLink)) {
			return false;
		}
		ServiceTopologyLink other = (ServiceTopologyLink) object;
		if (this.sourceNodeId == null ? other.sourceNodeId != null : !this.sourceNodeId.equals(other.sourceNodeId)) {
			return false;
		}
		if (this.destinationNodeId == null ? other.destinationNodeId != null
				: !this.destinationNodeId.equals(other.destinationNodeId)) {
			return false;
		}
		if (this.type == null ? other.type != null : !this.type.equals(other.type)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// Hashes the same three fields that equals compares, which keeps the two consistent for
		// hash-based collections.
		final int PRIME = 37;
		int result = 1;

		result = PRIME * result + (this.sourceNodeId == null ? 0 : this.sourceNodeId.hashCode());
		result = PRIME * result + (this.destinationNodeId == null ? 0 : this.destinationNodeId.hashCode());
		result = PRIME * result + (this.type == null ? 0 : this.type.hashCode());
		return result;
	}
}
