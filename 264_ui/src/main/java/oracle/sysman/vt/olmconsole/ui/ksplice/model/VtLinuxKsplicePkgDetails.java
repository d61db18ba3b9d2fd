/*
 * Holds a key and a description with plain accessors. toString joins them as "Key: k, Description:
 * d" and prints "null" for any field that is unset.
 */
package oracle.sysman.vt.olmconsole.ui.ksplice.model;

public class VtLinuxKsplicePkgDetails {
	
	private String m_key;
	private String m_description;
	
	public void setKey(String key){
		m_key = key;
	}
	
	public String getKey(){
		return m_key;
	}
		
	public void setDescription(String description){
		m_description = description;
	}
	
	public String getDescription(){
		return m_description;
	}
	
	@Override
	public String toString(){
		return "Key: "+m_key+", Description: "+m_description;
	}
}
