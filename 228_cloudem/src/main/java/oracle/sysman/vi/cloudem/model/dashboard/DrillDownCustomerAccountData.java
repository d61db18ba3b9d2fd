/*
 * Holds the state of a customer-account drill-down: the selected accounts, the full account list,
 * and two flags for an unplanned outage and for showing outage controls. It is a plain bean with
 * no logic. The lists are stored exactly as passed and start null, and both flags start false.
 */
package oracle.sysman.vi.cloudem.model.dashboard;

import java.util.List;

import oracle.sysman.vi.cloudem.pojo.CustomerAccount;

public class DrillDownCustomerAccountData {
	
	private List<CustomerAccount> selectedAccounts;
	private List<CustomerAccount> allCustomerAccounts;
	/**
	 * These flags are package-private, unlike the account lists, so other classes in this package
	 * can read and write them directly.
	 */
	boolean unplannedOutage = false;
	boolean showOutageCrontrols = false;

	public DrillDownCustomerAccountData() {}
	
	public void setSelectedAccounts(List<CustomerAccount> selectedAccounts) {
		this.selectedAccounts = selectedAccounts;
	}
	public List<CustomerAccount> getSelectedAccounts() {
		return selectedAccounts;
	}
	
	public void setAllCustomerAccounts(List<CustomerAccount> allCustomerAccounts) {
		this.allCustomerAccounts = allCustomerAccounts;
	}
	public List<CustomerAccount> getAllCustomerAccounts() {
		return allCustomerAccounts;
	}

	public void setUnplannedOutage(boolean unplannedOutage) {
		this.unplannedOutage = unplannedOutage;
	}
	public boolean isUnplannedOutage() {
		return unplannedOutage;
	}
	public void setShowOutageCrontrols(boolean showOutageCrontrols) {
		this.showOutageCrontrols = showOutageCrontrols;
	}
	public boolean isShowOutageCrontrols() {
		return showOutageCrontrols;
	}
}
