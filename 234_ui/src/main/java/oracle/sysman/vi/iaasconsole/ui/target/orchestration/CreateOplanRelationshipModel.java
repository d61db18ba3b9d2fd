/*
 * Holds the state of a form that links two orchestration plans: the plans, the two names currently
 * chosen, and a shared map from each plan name to the names recorded against it. getOplanList
 * turns the plans into name/display-name select items once and points both choices at the first
 * plan. saveOplanRelationship then adds the second choice under the first choice's key.
 */
package oracle.sysman.vi.iaasconsole.ui.target.orchestration;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.faces.model.SelectItem;

public class CreateOplanRelationshipModel
{
	/**
	 * Plan names, which are the select item values; the view's change listeners update them.
	 */
	private String currentFirstOplan;
	private String currentSecondOplan;
	
	private List<OrchesOplan> oplans;
	
	private List<SelectItem> oplanList;
	
	/**
	 * Supplied from outside and changed in place by saveOplanRelationship; each value list holds a
	 * given name at most once.
	 */
	private Map<String, List<String>> oplanRelationshipMap;
	
	// records that the first oplan depends on the second one
	public void saveOplanRelationship()
	{
		List<String> oplanList = null;
		// The map must already have been given through setOplanRelationshipMap, since it is read
		// here without a null check.
		if(!oplanRelationshipMap.keySet().contains(currentFirstOplan))
		{
			oplanList = new ArrayList<String>();
			oplanList.add( currentSecondOplan );
			oplanRelationshipMap.put(currentFirstOplan, oplanList);
		}
		else 
		{
			oplanList = oplanRelationshipMap.get(currentFirstOplan);
			if(!oplanList.contains(currentSecondOplan))
			{
				oplanList.add(currentSecondOplan);
			}
		}
	}
	
	public CreateOplanRelationshipModel()
	{
	}

	public void setCurrentFirstOplan(String currentFirstOplan) {
		this.currentFirstOplan = currentFirstOplan;
	}

	public String getCurrentFirstOplan() {
		return currentFirstOplan;
	}

	public void setCurrentSecondOplan(String currentSecondOplan) {
		this.currentSecondOplan = currentSecondOplan;
	}

	public String getCurrentSecondOplan() {
		return currentSecondOplan;
	}

	public void setOplanList(List<SelectItem> oplanList) {
		this.oplanList = oplanList;
	}

	public List<SelectItem> getOplanList() {
		// Built only on the first call after oplans is set. A list passed to setOplanList, or one
		// already built, is returned unchanged even if oplans changes later.
		if( oplans != null && oplanList == null )
		{
			oplanList = new ArrayList<SelectItem>();
			for (Iterator it = oplans.iterator(); it.hasNext();) {
				OrchesOplan oplan = (OrchesOplan) it.next();
				oplanList.add(new SelectItem(oplan.getName(),oplan.getDisplayName()));
			}
			
			// Both choices default to the first plan, so until one is changed the two are equal,
			// which handleApply in the view rejects.
			setCurrentFirstOplan(oplans.get(0).getName());
			setCurrentSecondOplan(oplans.get(0).getName());
		}
		return oplanList;
	}

	public void setOplans(List<OrchesOplan> oplans) {
		this.oplans = oplans;
	}

	public List<OrchesOplan> getOplans() {
		return oplans;
	}

	public void setOplanRelationshipMap(Map<String, List<String>> oplanRelationshipMap)
	{
		this.oplanRelationshipMap = oplanRelationshipMap;
	}

	public Map<String, List<String>> getOplanRelationshipMap()
	{
		return oplanRelationshipMap;
	}
}
