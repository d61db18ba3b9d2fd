/*
 * Wraps a list of environment variable key/value pairs with self links, as a plain bean whose
 * setters store the references they are given.
 */
package oracle.sysman.ha.restfulapi.configbackup.pojo;

import java.util.List;

public class CrsEnvVariableCollection {
	private List<EnvVariableKeyValuePair> items;
	private HaSelfLinks links;

	public List<EnvVariableKeyValuePair> getItems() {
		return items;
	}

	public void setItems(List<EnvVariableKeyValuePair> items) {
		this.items = items;
	}

	public HaSelfLinks getLinks() {
		return links;
	}

	public void setLinks(HaSelfLinks links) {
		this.links = links;
	}
}
