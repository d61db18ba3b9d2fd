/*
 * Holds summary values in a HashMap together with a separate key list. SummarySerializer writes
 * the entries in the order of that list, since a HashMap keeps no order. A map entry whose key is
 * not in the list is never written.
 */
package oracle.sysman.ha.gds.ui.webservice.pojo;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.ArrayList;
import java.util.HashMap;

@JsonSerialize(using=SummarySerializer.class)
public class Summary {
	
	private HashMap<String, Object> summary = new HashMap<String, Object>();
	private ArrayList<String> keys = new ArrayList<String>();
	
	public void setSummary(HashMap<String, Object> summary){
		this.summary = summary;
	}
	
	public HashMap<String, Object> getSummary()
	{
		return summary;
	}
	
	public void setKeys(ArrayList<String> keys)
	{
		this.keys = keys;
	}
	
	public ArrayList<String> getKeys()
	{
		return keys;
	}

}
