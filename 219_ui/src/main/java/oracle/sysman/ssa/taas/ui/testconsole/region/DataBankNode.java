package oracle.sysman.ssa.taas.ui.testconsole.region;

import java.util.List;

public class DataBankNode{
	private String m_Name = null;
	private String m_Type = null;	
	/**
	 * Read by DataBankTreeModel through the "childNode" property; null or empty means the node has
	 * no children. Renaming the getter or setter breaks that lookup.
	 */
	private List<DataBankNode>  childNode = null;

	
	public DataBankNode(String name,String type){
		setName(name);
		setType(type);
	}
	
	/**
	 * @return the name
	 */
	public String getName() {
		return m_Name;
	}
	/**
	 * @param text the name to set
	 */
	public void setName(String text) {
		this.m_Name = text;
	}

	/**
	 * @return the type
	 */
	public String getType() {
		return m_Type;
	}

	/**
	 * @param Type the type to set
	 */
	public void setType(String Type) {
		this.m_Type = Type;
	}
	
	public List getChildNode() {
		return childNode;
	}
	
	public void setChildNode(List childenode) {
		this.childNode = childenode;
	}

}
