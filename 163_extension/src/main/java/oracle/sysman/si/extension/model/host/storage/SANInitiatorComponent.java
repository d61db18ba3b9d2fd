/*
 * Holds one SAN initiator of a host. It pairs the initiator's name and protocol with iSCSI timing
 * values, Fibre Channel port details, and counts of connected targets and attached devices. All
 * nine values are set once by the constructor into final fields and returned unchanged by the
 * getters.
 */
package oracle.sysman.si.extension.model.host.storage;

public class SANInitiatorComponent {
	private final String identifier;
	private final String name;
	private final String protocol;
	private final Number iSCSISessionResponseTime;
	private final Number iSCSIMaxConnRetryTime;
	private final String fcPortId;
	private final String fcPortState;
	private final Number targetConnected;
	private final Number deviceAttached;

	/**
	 * No argument is checked or converted, so each getter returns exactly what was passed, null
	 * included. The timing values keep whatever Number subtype the caller supplied.
	 */
	public SANInitiatorComponent(String identifier, String name, String protocol, Number iSCSISessionResponseTime,
			Number iSCSIMaxConnRetryTime, String fcPortId, String fcPortState, Number targetConnected,
			Number deviceAttached) {
		this.identifier = identifier;
		this.name = name;
		this.protocol = protocol;
		this.iSCSISessionResponseTime = iSCSISessionResponseTime;
		this.iSCSIMaxConnRetryTime = iSCSIMaxConnRetryTime;
		this.fcPortId = fcPortId;
		this.fcPortState = fcPortState;
		this.targetConnected = targetConnected;
		this.deviceAttached = deviceAttached;
	}

	/**
	 * @return the identifier
	 */
	public String getIdentifier() {
		return identifier;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @return the protocol
	 */
	public String getProtocol() {
		return protocol;
	}

	/**
	 * @return the iSCSISessionResponseTime
	 */
	public Number getISCSISessionResponseTime() {
		// The getter name capitalizes the leading i. Because the first two letters are then upper
		// case, bean-property lookups see this value as ISCSISessionResponseTime.
		return iSCSISessionResponseTime;
	}

	/**
	 * @return the iSCSIMaxConnRetryTime
	 */
	public Number getISCSIMaxConnRetryTime() {
		return iSCSIMaxConnRetryTime;
	}

	/**
	 * @return the fcPortId
	 */
	public String getFcPortId() {
		return fcPortId;
	}

	/**
	 * @return the fcPortState
	 */
	public String getFcPortState() {
		return fcPortState;
	}

	/**
	 * @return the targetConnected
	 */
	public Number getTargetConnected() {
		return targetConnected;
	}

	/**
	 * @return the deviceAttached
	 */
	public Number getDeviceAttached() {
		return deviceAttached;
	}

}
