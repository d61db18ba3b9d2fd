package oracle.sysman.vt.olvintegration.pojo.api;

import java.util.List;

import oracle.sysman.vt.olvintegration.pojo.beans.network.VirtualNetwork;
import oracle.sysman.vt.olvintegration.pojo.beans.network.VirtualNic;

public interface NetworkManager extends IntegrationManager{
	/**
	 * Forms part of the service lookup key together with the context mode.
	 */
	final public static String MANAGER_ID = "network";

	/**
	 * List the available networks.
	 * @return List of VirtualNetwork objects
	 * @throws EMOLVCommunicationServiceException
	 */
	public List<VirtualNetwork> getListOfNetwork()  throws EMOLVCommunicationServiceException;

	/**
	 * List the virtual NICs.
	 * @return List of VirtualNic objects
	 * @throws EMOLVCommunicationServiceException
	 */
	public List<VirtualNic> getListOfVnic() throws EMOLVCommunicationServiceException;

}//eoi
