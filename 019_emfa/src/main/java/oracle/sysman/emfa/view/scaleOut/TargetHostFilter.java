/*
 * Target selector filter that passes only targets of type "host" whose host name is not already in
 * the selected-hosts list, which callers supply through setSelectedHosts.
 */
package oracle.sysman.emfa.view.scaleOut;

import java.util.List;

import oracle.sysman.emSDK.model.tgtsel.TargetSelectorTarget;
import oracle.sysman.emSDK.model.tgtsel.filter.AbstractJavaTargetFilter;

/**
 * Build on AbstractJavaTargetFilter
 */

public class TargetHostFilter extends AbstractJavaTargetFilter {
	
	private List<String> selectedHosts;

	public boolean accept(TargetSelectorTarget target) {
		if (!"host".equals(target.getTargetType())) {	//$NON-NLS-1$
			return false;
		}
		// A null or empty list excludes nothing beyond the type check, so every host target
		// passes.
		if (selectedHosts != null && !selectedHosts.isEmpty()) {
			if (selectedHosts.contains(target.getHostName())) {
				return false;
			}
			return true;
		}
		return true;
	}
	
	public void setSelectedHosts(List<String> selectedHosts) {
		this.selectedHosts = selectedHosts;
	}
	
	public List<String> getSelectedHosts() {
		return this.selectedHosts;
	}

}
