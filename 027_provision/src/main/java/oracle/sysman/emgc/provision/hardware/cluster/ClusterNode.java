/*
 * Adds a cluster membership status to a hardware server, read as a ClusterNodeStatusType and able
 * to fail with HardwareException.
 */
package oracle.sysman.emgc.provision.hardware.cluster;

import oracle.sysman.emgc.provision.hardware.HardwareException;
import oracle.sysman.emgc.provision.hardware.HardwareServer;

/**
 * cluster node interface
 */
public interface ClusterNode extends HardwareServer
{
	public ClusterNodeStatusType getNodeStatus() throws HardwareException;
}
