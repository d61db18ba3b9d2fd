/*
 * Wraps a cluster resource whose only stored attribute is its subnet. Its Node objects are kept in
 * an in-memory list beside the JSON source rather than inside it.
 */
package oracle.sysman.vi.nimbulaintegration.pojo.api;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emInternalSDK.vi.webservice.consumer.ResourceObject;
import oracle.sysman.vi.nimbulaintegration.pojo.api.exception.IntegrationException;

public class Cluster extends BaseObject {

	//attributes
	public static final String SUBNET    = "subnet";

	//model identifier
	public static final String MODEL_NAME = "Cluster";

	protected String getModelName(){
		return "Cluster";
	}
	
	//objects
	private List<Node> m_oNodes = new ArrayList<Node>();

	//constructers
	public Cluster() throws IntegrationException {
		super();
	}

	public Cluster(ResourceObject object) throws IntegrationException {
		super(object);
	}
	
	/**
	 * this() loads the model, then the subnet setter creates the backing object and writes into
	 * it.
	 */
	public Cluster(String subnet) throws IntegrationException {
		this();
		this.setSubnet(subnet);
	}

	//properties
	public String setSubnet(String subnet) throws IntegrationException {
		return this.setAttribute(SUBNET, subnet);
	}
	public String getSubnet() throws IntegrationException {
		return this.getAttribute(SUBNET);
	}
	/**
	 * Returns the live list, so callers and addNode change the same collection.
	 */
	public List<Node> getNodes() {
		return m_oNodes;
	}
	public void addNode(Node node) {
		this.getNodes().add(node);
	}
	public String toString(){
		return "{" + this.getClass().getName() + "=>" + super.toString() + ", nodes=>" + m_oNodes + "}";
	}
}
