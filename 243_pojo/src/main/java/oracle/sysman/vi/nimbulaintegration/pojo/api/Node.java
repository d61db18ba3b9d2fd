/*
 * Wraps a compute node resource whose endpoint address, hostname, uuid, MAC and ILOM address are
 * string keys in its JSON source. The names of its instances are read as a string list from that
 * same source. Full Instance objects are kept separately, in an in-memory list that addInstance
 * fills.
 */
package oracle.sysman.vi.nimbulaintegration.pojo.api;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emInternalSDK.vi.webservice.consumer.ResourceObject;
import oracle.sysman.vi.nimbulaintegration.pojo.api.exception.IntegrationException;

public class Node extends BaseObject {

	//attributes
	public static final String MODEL_NAME = "Node";
	/**
	 * Stored under the key "endpoint", which getHostName also uses as its fallback.
	 */
	public static final String IP_ADDRESS = "endpoint";
	public static final String HOST_NAME  = "hostname";
	public static final String UUID		  = "uuid";
	public static final String MAC			= "mac";
	public static final String INSTANCES  = "instances";
	public static final String ILOM_IP    = "ipmi_ip";
 
	protected String getModelName(){
		 return MODEL_NAME;
	}

	//objects
	private List<Instance> m_oInstances = new ArrayList<Instance>();

	public Node() throws IntegrationException {
		super();
	}

	public Node(ResourceObject object) throws IntegrationException {
		super(object);
	}

	public String getIpAddress() throws IntegrationException {
		return this.getAttribute(IP_ADDRESS);
	}
	public String setIpAddress(String ipAddress) throws IntegrationException {
		return this.setAttribute(IP_ADDRESS, ipAddress);
	}
	/**
	 * When the hostname reads as null, including when no backing object exists yet, the endpoint
	 * address is returned instead, and that may itself be null.
	 */
	public String getHostName() throws IntegrationException {
      String hostname = getAttribute(HOST_NAME);
      return ((hostname != null) ? hostname : getIpAddress());
	}
	public String setHostname(String hostName) throws IntegrationException {
		return this.setAttribute(HOST_NAME, hostName);
	}
	public String getUuid() throws IntegrationException {
		return this.getAttribute(UUID);
	}
	public String setUuid(String uuid) throws IntegrationException {
		return this.setAttribute(UUID, uuid);
	}
	public String getMac() throws IntegrationException {
		return this.getAttribute(MAC);
	}
	public String setMac(String mac) throws IntegrationException {
		return this.setAttribute(MAC, mac);
	}
	/**
	 * Returns the live list, so callers and addInstance change the same collection.
	 */
	public List<Instance> getInstances() {
		return m_oInstances;
	}
	public void addInstance(Instance instance){
		getInstances().add(instance);
	}
	/**
	 * Read from the JSON source, independently of the Instance list; returns null when no backing
	 * object exists.
	 */
	public List<String> getInstanceNames() throws IntegrationException {
		return getListOfStrings(INSTANCES);
	}
	public String setIlomIp(String ipmi_ip) throws IntegrationException {
		return this.setAttribute(ILOM_IP, ipmi_ip);
	}
	public String getIlomIp() throws IntegrationException {
		return this.getAttribute(ILOM_IP);
	}
	public String toString(){
		return "{" + this.getClass().getName() + "=>" + super.toString() + ", instances=>" + m_oInstances + "}";
	}
}
