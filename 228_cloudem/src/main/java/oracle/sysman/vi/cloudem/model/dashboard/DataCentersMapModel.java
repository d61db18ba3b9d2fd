/*
 * Data center model for the map view. It returns empty account and customer conditions and an
 * empty set of selected infrastructure target names, and limits the infrastructure selection to
 * compute.
 */
package oracle.sysman.vi.cloudem.model.dashboard;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DataCentersMapModel extends DataCentersModel {
	
	
	public DataCentersMapModel(boolean uiTest, boolean jUnit) {
		super( uiTest, jUnit );
	}
	
	public DataCentersMapModel() {
		super();
	}
	
	@Override
	public String getAccountCondition() {
		return "";
	}
	@Override
	public String getCustomerCondition() {
		return "";
	}
	@Override
	public Set<String> getSelectedInfraTargetsName() {
		return new HashSet<String>();
	}
	
	@Override
	public List<Integer> getSelectedInfra() {
		// A new list on each call, holding only the COMPUTE ordinal.
		List<Integer> selectedInfra = new ArrayList<Integer>();
		selectedInfra.add(Tab.InfraType.COMPUTE.ordinal());
		return selectedInfra;
	}

	
	
}
