/*
 * Holds the state of a form that links two virtual servers with a placement rule: the server list,
 * the two chosen server names, the chosen rule, and a shared nested map from first server to
 * second server to rule. The list getters build their select items lazily and preset the choices.
 * savevServerRelationship then files the current rule under the chosen pair.
 */
package oracle.sysman.vi.iaasconsole.ui.target.orchestration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.faces.model.SelectItem;

public class CreatevServerRelationshipModel
{
	/**
	 * Server names as used for select item values; set by the getVservers default and by the
	 * view's listeners.
	 */
	private String firstvServer;
	private String secondvServer;
	/**
	 * Holds one of the four labels offered by getRelationships.
	 */
	private String relationship;
	
	private List<SelectItem> vservers;
	private List<SelectItem> relationships;
	
	private List<OrchesVirServer> vserverNodes;
	
	// records the relationship between the first and the second vServer
	public void savevServerRelationship()
	{
		// The map must be set beforehand; the inner map for a first server is created the first
		// time that server is used.
		if(!vserverRelationshipMap.keySet().contains(firstvServer))
		{
			vserverRelationshipMap.put(firstvServer, new HashMap<String,String>());
		}
		// An existing entry for the pair wins, so choosing another rule for the same ordered pair
		// later keeps the first one. The pairs A to B and B to A are separate entries.
		if(!vserverRelationshipMap.get(firstvServer).keySet().contains(secondvServer))
		{
			vserverRelationshipMap.get(firstvServer).put(secondvServer, relationship);
		}
	}
	/**
	 * Keyed by first server name, then second server name, with the rule label as the value;
	 * changed in place.
	 */
	private Map<String, Map<String,String>> vserverRelationshipMap;
	
	public CreatevServerRelationshipModel()
	{
	}
	
	public void setFirstvServer(String firstvServer) {
		this.firstvServer = firstvServer;
	}

	public String getFirstvServer() {
		return firstvServer;
	}

	public void setSecondvServer(String secondvServer) {
		this.secondvServer = secondvServer;
	}

	public String getSecondvServer() {
		return secondvServer;
	}

	public void setRelationship(String relationship) {
		this.relationship = relationship;
	}

	public String getRelationship() {
		return relationship;
	}
	
	public void setVservers(List<SelectItem> vservers) {
		this.vservers = vservers;
	}

	public List<SelectItem> getVservers() {
		// Built once from name/display-name pairs, with both server choices preset to the first
		// node.
		if(vserverNodes != null && vservers == null)
		{
			vservers = new ArrayList<SelectItem>();
			for (Iterator it = vserverNodes.iterator(); it.hasNext();) {
				OrchesVirServer node = (OrchesVirServer) it.next();
				vservers.add(new SelectItem(node.getName(),node.getDisplayName()));
			}
			setFirstvServer(vserverNodes.get(0).getName());
			setSecondvServer(vserverNodes.get(0).getName());
		}
		return vservers;
	}

	public void setRelationships(List<SelectItem> relationships) {
		this.relationships = relationships;
	}

	public List<SelectItem> getRelationships() {
		if(relationships == null)
		{
			relationships = new ArrayList<SelectItem>();
			// The one-argument SelectItem uses the text as both value and label, so the stored
			// relationship is this exact text.
			relationships.add(new SelectItem("Deploy on the same cluster"));
			relationships.add(new SelectItem("Deploy on different cluster"));
			relationships.add(new SelectItem("Deploy on the same node"));
			relationships.add(new SelectItem("Deploy on different node"));

			// Default is applied only when the list is first built.
			setRelationship("Deploy on the same cluster");
		}
		return relationships;
	}

	public void setVserverNodes(List<OrchesVirServer> vserverNodes) {
		this.vserverNodes = vserverNodes;
	}

	public List<OrchesVirServer> getVserverNodes() {
		return vserverNodes;
	}

	public void setVserverRelationshipMap(Map<String, Map<String, String>> vserverRelationshipMap) {
		this.vserverRelationshipMap = vserverRelationshipMap;
	}

	public Map<String, Map<String, String>> getVserverRelationshipMap() {
		return vserverRelationshipMap;
	}
}
