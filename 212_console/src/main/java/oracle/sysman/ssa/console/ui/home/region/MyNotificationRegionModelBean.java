package oracle.sysman.ssa.console.ui.home.region;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.UrnException;
import oracle.sysman.emSDK.swlib.component.ComponentException;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.component.ComponentSummary;
import oracle.sysman.emSDK.swlib.component.search.Filter;
import oracle.sysman.emSDK.swlib.component.search.SearchManager;
import oracle.sysman.emSDK.swlib.context.ProvisioningRequest;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.console.service.SwlibProvisionContextImpl;
import oracle.sysman.ssa.service.notifications.datastore.SsaRequestNotifyDataStore;
import oracle.sysman.ssa.service.notifications.entity.SsaRequestNotifyBean;

/**
 * Region model holding the current user's soon-to-expire VMs and the URNs of published assemblies
 * for the notification counts and links.
 */
public class MyNotificationRegionModelBean {
	private static String SSA_CONSOLE_UI_PROPERTIES_FILE = "oracle.sysman.ssa.console.ui.SsaConsoleUiMsg";

	private static Logger s_logger = Logger.getLogger(MyNotificationRegionModelBean.class);

	private List<SsaRequestNotifyBean> vmsAbtToExpire;

	private List<String> urnsOfAssembliesPublished;

	/**
	 * Entry point into the model.
	 * @return the region outcome
	 */
	public String regionPreTask() {
		try {
			vmsAbtToExpire = null;
			EMExecutionContext emCtx = EMExecutionContext.getExecutionContext();
			String userName = emCtx.getEMUser();

			/**
			 * Get the list of VM's about to expire which belonged to user whose name is "userName"
			 */
			SsaRequestNotifyDataStore dataStore = new SsaRequestNotifyDataStore(emCtx.getConnection());
			// The argument 7 is passed to both datastore lookups for this user.
			vmsAbtToExpire = dataStore.fetchVmsAbtToExpireForUser(userName, 7);

			urnsOfAssembliesPublished = dataStore.fetchAssemblysUrnAbtToExpireForUser(userName, 7);

			// Keep only the URNs that the software library search still returns.
			if (urnsOfAssembliesPublished != null && !urnsOfAssembliesPublished.isEmpty()) {
				SearchManager sm = getSwlibSearchManager();
				Filter publishedUrnFilter = createURNFilter(sm, urnsOfAssembliesPublished);
				ComponentSummary[] compSummaryArr = sm.search(publishedUrnFilter, false);
				// The list is emptied and refilled in place with the search results, so URNs that
				// the software library no longer returns are dropped.
				urnsOfAssembliesPublished.clear();
				for (ComponentSummary componentSummary : compSummaryArr) {
					urnsOfAssembliesPublished.add(componentSummary.getUrn().toString());
				}
			}

		} catch (Throwable t) {
			s_logger.severe("MyNotificationRegionModelBean : regionPreTask", t);
			if (vmsAbtToExpire == null) {
				vmsAbtToExpire = new ArrayList<SsaRequestNotifyBean>();
			}
			urnsOfAssembliesPublished = new ArrayList<String>();
		}

		return "myNotificationRegion";
	}

	/**
	 * Returns the count of servers about to expire for the current user.
	 *
	 * @return noOfVms count of servers which are about to expire for this current user.
	 */
	public int getServersAbtToExpireForUser() {
		if(vmsAbtToExpire != null && !vmsAbtToExpire.isEmpty()) {
			return vmsAbtToExpire.size();
		}
		else {
			return 0;
		}
	}

	public boolean isServerExpireLinkEnabled(){
		return (vmsAbtToExpire != null && !vmsAbtToExpire.isEmpty());
	}

	/**
	 * Returns the count of assemblies published for the current user.
	 *
	 * @return noOfAssemblies count of assemlies published for this current user.
	 */
	public int getAssembliesPublishedForUser() {
		if(urnsOfAssembliesPublished != null && !urnsOfAssembliesPublished.isEmpty()) {
			return urnsOfAssembliesPublished.size();
		}
		else {
			return 0;
		}
	}

	public boolean isAssemblyPublishLinkEnabled(){
		return (urnsOfAssembliesPublished != null && !urnsOfAssembliesPublished.isEmpty());
	}

	/**
	 * Returns the list of assemblies URN's published by the current user.
	 * @return assemblyUrns - List of URN's of assemblies which belong to the current user.
	 */
	public List<String> getUrnsOfAssembliesPublished()
	{
		return urnsOfAssembliesPublished;
	}

	public SearchManager getSwlibSearchManager() throws ComponentException, SQLException{
		// This replaces the ProvisioningRequest context for the current request before the search
		// manager is fetched.
		ProvisioningRequest.setContext(SwlibProvisionContextImpl.createNewInstance());
		return ComponentManagerFactory.getInstance().getSearchManager();
	}

	/**
	 * Throws UrnException as soon as a string fails to parse, and the caller then resets the
	 * assembly URN list to empty.
	 */
	private Filter createURNFilter(SearchManager sm, List<String> urnsOfAssembliesPublished)throws UrnException{
		List<URN> urnList = new ArrayList<URN>();
		for(String urn : urnsOfAssembliesPublished) {
			urnList.add(URN.fromString(urn));
		}
		return sm.createUrnFilter(urnList, true);
	}
}
