/*
 * Parses a discovery XML query set into a SiebelEnterprise tree, adding its own enterprise and
 * component-group parsing to RepositoryParser. parseEnterprise walks the enterprise element's
 * children, building servers and the DB store through the inherited parsers and remembering the
 * gateway element. It then keeps the enterprise parameters in m_params1 and passes them, with
 * m_params2, to SetGatewayObject, which assembles the gateway's connection properties.
 */
package oracle.sysman.siebel.discovery.enterprise;

import java.util.Map;
import java.util.Properties;

import oracle.sysman.siebel.management.emagent.discovery.RepositoryParser;
import oracle.sysman.siebel.management.emagent.discovery.SiebelCompGroup;
import oracle.sysman.siebel.management.emagent.discovery.SiebelComponent;
import oracle.sysman.siebel.management.emagent.discovery.SiebelDBStore;
import oracle.sysman.siebel.management.emagent.discovery.SiebelEnterprise;
import oracle.sysman.siebel.management.emagent.discovery.SiebelGateway;
import oracle.sysman.siebel.management.emagent.discovery.SiebelServer;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class DiscoveryParser extends RepositoryParser
{
	
	public SiebelEnterprise parseEnterprise(Node p_queryset)
	{
		Node l_gatewayNode = null;
		String l_enterpriseName = null;
		
		//Get the enterprise name
		l_enterpriseName = getNameAttribute(p_queryset, "siebel_enterprise");
		SiebelEnterprise l_enterprise = new SiebelEnterprise(null, l_enterpriseName);

		// Element names are matched case-insensitively and other children are ignored; servers are
		// keyed by name, so a duplicate name keeps the later one, and with several gateway or DB
		// store elements the last one wins.
		NodeList l_nodes = p_queryset.getChildNodes();
		for (int i = 0; i < l_nodes.getLength(); i++)
		{
			Node l_node = l_nodes.item(i);

			if (l_node.getNodeType() == Node.ELEMENT_NODE && "siebelserver".equalsIgnoreCase(l_node.getNodeName()))
			{
				SiebelServer l_server = parseSiebelServer(l_enterprise, l_node);
				l_enterprise.getServers().put(l_server.getName(), l_server);
			}
			if (l_node.getNodeType() == Node.ELEMENT_NODE && "siebelgateway".equalsIgnoreCase(l_node.getNodeName()))
			{
				l_gatewayNode = l_node;		
			}
			if (l_node.getNodeType() == Node.ELEMENT_NODE && "siebeldbstore".equalsIgnoreCase(l_node.getNodeName()))
			{
				SiebelDBStore l_sdb = parseSiebelDBStore(l_enterprise, l_node);
				l_enterprise.setSiebelDBStore(l_sdb);
			}

		}
		
		//get enterprise parameters, password , and gateway node will be stored here 
		m_params1 = getParameters(l_nodes);
		m_params1.put("gatewayNode", l_gatewayNode);
		l_enterprise.getParameters().putAll(m_params1);
		//create the gateway
		SiebelGateway l_sw = SetGatewayObject(m_params2, m_params1, l_enterprise);
		l_enterprise.setGateway(l_sw);
		return l_enterprise;
	}

	
	
	public SiebelCompGroup parseSiebelCompGroup(SiebelServer p_server, Node p_node)
	{
		// Builds a component group marked enabled, with components keyed by name and parameters
		// taken from its child nodes.
		String l_name = null;
		l_name = getNameAttribute(p_node, "Siebel_CompGroup");
		SiebelCompGroup l_cg = new SiebelCompGroup(p_server, l_name);
		l_cg.getAttributes().put("enable state", "enabled"); 

		NodeList l_nodes = p_node.getChildNodes();
		for (int i = 0; i < l_nodes.getLength(); i++)
		{
			Node l_node = l_nodes.item(i);

			if (l_node.getNodeType() == Node.ELEMENT_NODE && "component".equalsIgnoreCase(l_node.getNodeName()))
			{
				SiebelComponent l_comp = parseSiebelComponent(l_cg, l_node);
				l_cg.getComponents().put(l_comp.getName(), l_comp);
			}
		}

		Map l_params = getParameters(l_nodes);
		l_cg.getParameters().putAll(l_params);
		return l_cg;
	}

	
	private SiebelGateway SetGatewayObject(Map p_serverMap, Map p_entMap,SiebelEnterprise p_ent)
	{
		// Reads gateway, enterprise and user from p_serverMap, the password and gateway element
		// from p_entMap, and bin dir, port, install dir and name-server backup from the gateway
		// element's parameters; any missing value or a non-numeric port throws inside the try,
		// which prints the trace and returns null, leaving the enterprise without a gateway.
		SiebelGateway l_sw = null;
		
		String l_gateway = null;
		String l_enterprise = null;
		String l_user = null;
		
		String l_pwd = null;
		
		try{
			l_gateway = p_serverMap.get("SIEBEL_GATEWAY").toString();
			l_enterprise = p_serverMap.get("SIEBEL_ENTERPRISE").toString();
			l_user = p_serverMap.get("SIEBEL_USER").toString();
			
			l_pwd = p_entMap.get("password").toString();

			Node gatewayNode = (Node)p_entMap.get("gatewayNode");
			Map l_gatewayProp = getParameters(gatewayNode.getChildNodes());
			String l_binDir = l_gatewayProp.get("SIEBEL_BINDIR").toString();
			// The port is parsed and written back as text, so a value such as 02320 is stored as
			// 2320.
			int l_port =Integer.parseInt(l_gatewayProp.get("SIEBEL_PORT").toString());
			
			String l_installDir = l_gatewayProp.get("filesystem:installdir").toString();
			String l_nsBackup = l_gatewayProp.get("SIEBEL_NSBACKUP").toString();
		
			Properties l_serverprops = new Properties();
			l_serverprops.put("SIEBEL_GATEWAY", l_gateway);
			l_serverprops.put("SIEBEL_ENTERPRISE", l_enterprise);
			l_serverprops.put("SIEBEL_USER", l_user);
			l_serverprops.put("SIEBEL_PASSWORD", l_pwd);
			
			// l_serverprops act as defaults for lookups, but each of their keys is also set
			// directly below.
			Properties l_gateWayProps = new Properties(l_serverprops);
			l_gateWayProps.put("SIEBEL_ENTERPRISE", l_enterprise);
			l_gateWayProps.put("SIEBEL_USER", l_user);
			l_gateWayProps.put("SIEBEL_BINDIR", l_binDir);
			l_gateWayProps.put("SIEBEL_GATEWAY", l_gateway);
			l_gateWayProps.put("filesystem:installdir",l_installDir);
			l_gateWayProps.put("SIEBEL_PASSWORD", l_pwd);
			l_gateWayProps.put("SIEBEL_PORT", new Integer(l_port).toString());
			l_gateWayProps.put("SIEBEL_NSBACKUP", l_nsBackup);
			l_sw = new SiebelGateway(p_ent, l_enterprise, l_gateWayProps);

			}catch(Exception e)
			{
				e.printStackTrace();
			}	
		return l_sw;
	}
	
}
