/*
 * Wraps an ILOM resource, storing its uuid and node_ip as string keys in the JSON source through
 * the base attribute methods.
 */
package oracle.sysman.vi.nimbulaintegration.pojo.api;

import oracle.sysman.emInternalSDK.vi.webservice.consumer.ResourceObject;
import oracle.sysman.vi.nimbulaintegration.pojo.api.exception.IntegrationException;

public class ILOM extends BaseObject 
{
	//MODEL IDENTIFIER
	public static final String MODEL_NAME = "Ilom";

	public static final String UUID = "uuid";
	public static final String NODE_IP = "node_ip";

	protected String getModelName()
	{
		return MODEL_NAME;
	}

	public ILOM() throws IntegrationException
	{
		super();
	}

	public ILOM(ResourceObject resourceObject) throws IntegrationException
	{
		super(resourceObject);
	}

	public String getUuid() throws IntegrationException
	{
	   return this.getAttribute(UUID);
	}

	public String setUuid(String uuid) throws IntegrationException
	{
		return this.setAttribute(UUID, uuid);
	}

	public String setNodeIp(String node_ip) throws IntegrationException
	{
		return this.setAttribute(NODE_IP, node_ip);
	}

	/**
	 * Reads the node_ip key written by setNodeIp; this class has no other address key.
	 */
	public String getIlomIp() throws IntegrationException
	{
		return this.getAttribute(NODE_IP);
	}
}
