/*
 * Pairs a provider node with a consumer node so the pair can act as a value key: two keys are
 * equal when both the provider and the consumer nodes are equal, which for topology nodes means
 * equal ids.
 */
package oracle.sysman.si.virtplatform.ui.region.service;

import java.util.Objects;

/**
 * Class to provide a key for a given provider and consumer nodes
 */
public class ServiceEndpointsKey {

	public final ServiceTopologyNode provider;
	public final ServiceTopologyNode consumer;

	/**
	 * Both nodes are required up front, so equals and hashCode never need null checks.
	 */
	public ServiceEndpointsKey(ServiceTopologyNode provider, ServiceTopologyNode consumer) {
		this.provider = Objects.requireNonNull(provider, "provider == null");
		this.consumer = Objects.requireNonNull(consumer, "consumer == null");
	}

	@Override
	public boolean equals(Object other) {
		if (this == other)
			return true;

		if (!(other instanceof ServiceEndpointsKey))
			return false;

		ServiceEndpointsKey key = (ServiceEndpointsKey) other;

		return this.consumer.equals(key.consumer) && this.provider.equals(key.provider);
	}

	@Override
	public int hashCode() {
		// XOR is symmetric, so (A, B) and (B, A) hash alike; equals still tells them apart because
		// it compares each role on its own.
		return this.provider.hashCode() ^ this.consumer.hashCode();
	}
}
