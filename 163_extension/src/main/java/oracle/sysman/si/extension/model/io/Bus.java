/*
 * Models an I/O bus whose children are endpoints. The endpoint list is created lazily by
 * addEndpoint or replaced by setEndpoints. Until one of them is called, getEnpoints and the child
 * count report an empty list.
 */
package oracle.sysman.si.extension.model.io;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.IoDeviceConfig;

public class Bus extends IODevice {

	/** end points attached to this bus, possibly null */

	private List<Endpoint> endpoints = null;


	public Bus(String name, String path) {
		super(name, path);
	}

	public void addEndpoint(Endpoint pciEndpoint) {
		Objects.requireNonNull(pciEndpoint, "endpoint  cannot be null");
		// The list is created on first add, so a bus with no endpoints keeps a null field.
		if(endpoints == null) {
			endpoints = new ArrayList<Endpoint>();
		}
		endpoints.add(pciEndpoint);
	}

	public void setEndpoints(List<Endpoint> pciEndpoints) {
		Objects.requireNonNull(pciEndpoints, "endpoint list cannot be null");
		// Stores the caller's list itself, so later addEndpoint calls append to that same list.
		endpoints = pciEndpoints;
	}

	public List<Endpoint> getEnpoints() {
		if(endpoints == null) {
			// Returns an immutable empty list when no endpoints are set.
			return Collections.emptyList();
		}
		return endpoints;
	}

	@Override
	public String toString() {
		return "Bus{" +
				super.toString() +
				'}';
	}

	@Override
	public int getChildDeviceCount() {
		return getEnpoints().size();
	}

	public static Bus fromIoDeviceConfig(IoDeviceConfig idc) {
		if (idc == null) throw new IllegalArgumentException("idc == null");
		// Copies only the name and device path; endpoints are attached separately.
		return new Bus(idc.getName() , idc.getDevicePath());
	}
}
