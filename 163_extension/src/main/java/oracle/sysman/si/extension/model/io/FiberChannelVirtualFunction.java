/*
 * Models a Fibre Channel virtual function with its bandwidth share and node and port world-wide
 * names, filled by populateFromVirtualFunctionFCConfig after construction.
 */
package oracle.sysman.si.extension.model.io;

import oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.VirtualFunctionFCConfig;

public class FiberChannelVirtualFunction extends VirtualFunction {
	private double bandWidthPercentage;
	private String nodeWWName;
	private String portWWName;

	public FiberChannelVirtualFunction(String name, String path) {
		super(name, path);

	}

	public void populateFromVirtualFunctionFCConfig(VirtualFunctionFCConfig FCconfig) {
		if (FCconfig == null) throw new IllegalArgumentException("FCconfig == null");
		new FiberChannelVirtualFunction (FCconfig.getName(),
				FCconfig.getParentMetricVirtualFunctionConfig().getParentMetricIoDeviceConfig().getDevicePath());
		// Copies the bandwidth percent, node WWN and port WWN from the given config into this
		// object.
		bandWidthPercentage= FCconfig.getBandwidthPercent().doubleValue();
		nodeWWName = FCconfig.getNodeWwn();
		portWWName = FCconfig.getPortWwn();
	}

	public double getBandWidthPercentage() {
		return bandWidthPercentage;
	}

	public String getNodeWWName() {
		return nodeWWName;
	}

	public String getPortWWName() {
		return portWWName;
	}
	

}
