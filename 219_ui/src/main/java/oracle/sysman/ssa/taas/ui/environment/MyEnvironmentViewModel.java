/*
 * View model behind a home-page tab that lists the current user's environment and test driver
 * instances and lets the user search, select and share them. initializeData loads every instance,
 * warns when no OVM manager is configured, and builds the quick-query descriptor. Every backend
 * call is wrapped in TaasContext.setContext and clearContext, so the connection and client locale
 * are set on the context only for that call. The query methods clear and refill the shared
 * myDeploymentInstances list. processQuery either reloads the list by type or reloads all
 * instances and then prunes the list by name, source or owner. The selected instance drives
 * sharing, the user-role selector and the selected appliance.
 */
package oracle.sysman.ssa.taas.ui.environment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.adf.view.rich.event.QueryEvent;
import oracle.adf.view.rich.model.AttributeCriterion;
import oracle.adf.view.rich.model.AttributeDescriptor;
import oracle.adf.view.rich.model.QueryDescriptor;
import oracle.sysman.emSDK.core.sec.userrole.EMUserRolePrincipal;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.taas.model.common.TaasContext;
import oracle.sysman.ssa.taas.model.common.instance.AbstractInstance;
import oracle.sysman.ssa.taas.model.common.instance.InstanceAccessManager;
import oracle.sysman.ssa.taas.model.environment.EnvironmentAppliance;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriverInstance;
import oracle.sysman.ssa.taas.ui.common.TaasUserRoleSelectorParam;
import oracle.sysman.ssa.taas.ui.common.quickquery.AbstractQueryDescriptorBuilder;
import oracle.sysman.ssa.taas.ui.common.quickquery.QueryDescriptorDirector;
import oracle.sysman.ssa.taas.ui.environment.appliance.ApplianceRetriever;
import oracle.sysman.ssa.taas.ui.environment.appliance.SelectedAppliance;
import oracle.sysman.ssa.taas.ui.home.HomeContainerTabViewModel;
import oracle.sysman.ssa.taas.ui.util.MatchUtil;
import oracle.sysman.ssa.taas.ui.util.MessageUtil;
import oracle.sysman.ssa.taas.ui.util.StringUtil;

public class MyEnvironmentViewModel  implements HomeContainerTabViewModel {
	private static Logger LOGGER = Logger.getLogger(MyEnvironmentViewModel.class);
	private final static String QUERY_BY_NAME  = "name";
	private final static String QUERY_BY_TYPE = "type";
	private final static String QUERY_BY_SOURCE = "source";
	private final static String QUERY_BY_OWNER = "owner";
	private final static String QUERY_BY_TYPE_FOR_ENV_INS = "EnvironmentInstance";
	private final static String QUERY_BY_TYPE_FOR_TD_INS = "TestDriverInstance";
	
	private final static String TAAS_INSTANCE_TYPE_ENV_INS = "TAAS_INSTANCE_TYPE_ENV_INS";
	private final static String TAAS_INSTANCE_TYPE_TD_INS = "TAAS_INSTANCE_TYPE_TD_INS";
	
	private final static String TAAS_MYENV_SEARCH_BY_NAME_LABEL = "TAAS_MYENV_SEARCH_BY_NAME_LABEL";
	private final static String TAAS_MYENV_SEARCH_BY_TYPE_LABEL = "TAAS_MYENV_SEARCH_BY_TYPE_LABEL";
	private final static String TAAS_MYENV_SEARCH_BY_SOURCE_LABEL = "TAAS_MYENV_SEARCH_BY_SOURCE_LABEL";
	private final static String TAAS_MYENV_SEARCH_BY_OWNER_LABEL = "TAAS_MYENV_SEARCH_BY_OWNER_LABEL";
	private final static String EMT_TOP_INLINE_MESSAGE_COMP_ID = "emT:inlineMsgView";
	
	/**
	 * Shared result list that all query, refresh and filter methods work on. queryAllInstances and
	 * refreshInstances replace this field with whatever refreshInstance returns, so later clear,
	 * addAll and remove calls act on that returned list.
	 */
	private List<AbstractInstance> myDeploymentInstances = new ArrayList<AbstractInstance>();
	private AbstractInstance selectedIns;
	private TaasUserRoleSelectorParam m_userRoleSelParam = null;
	/**
	 * Replaced with a fresh list on each initializeData call and null before the first one, so
	 * callers of getInitExceptions must allow for null.
	 */
	private List<Throwable> initExceptions;
	private ApplianceRetriever applianceRetriever = new ApplianceRetriever();
	private QueryDescriptor queryDescriptor = null;
	/**
	 * Set only inside initializeData's try block, so it stays false if setting the context throws
	 * before the check.
	 */
	private boolean isOvmConfigured = false;
	/**
	 * Cached appliance selection, created on the first getSelectedAppliance call made while an
	 * instance is selected. Only setSelectedAppliance replaces it; setSelectedEnvIns leaves it as
	 * it is.
	 */
	private SelectedAppliance selectedAppliance;
	
	@Override
	public void initializeData() {
		// A new list per initialization keeps errors from an earlier load from being shown again.
		initExceptions = new ArrayList<Throwable>();
		try {
			// queryAllInstances sets and clears the context itself, so after it returns the
			// context is already cleared and the finally block clears it a second time.
			TaasContext.setContext(EMSecurityContext.getConnection(), NLSUtil.getClientLocale());

			isOvmConfigured = InstanceAccessManager.hasOvmConfigured();
			// Only a warning is shown here; instance loading still goes ahead without an OVM
			// manager.
			if (!isOvmConfigured) //show warning message
				AdfUtil.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.WARNING, 
						MessageUtil.getDefaultBundleString("TAAS_MYENV_NO_OVM_MANAGER_CONFIGURED", null), 
						null, true, EMT_TOP_INLINE_MESSAGE_COMP_ID);
			
			queryAllInstances();
		} catch (Exception e) {
			// The first failure ends the rest of the loading; the exception is kept for display
			// below rather than thrown.
			initExceptions.add(e);
		} finally {
			TaasContext.clearContext();
		}
		
		// This runs outside the try block so the search panel is still built when loading failed.
		initializeQueryDescriptor();
		
		// If there was any problems during data retrival:
		if(initExceptions != null && initExceptions.size() > 0 ){
			// Only the first recorded error is logged and shown inline, with its localized
			// message.
			Throwable e = initExceptions.get(0);		
			LOGGER.severe("initializeData", e);			
			MessageUtil.displayTopInlineMessage(AdfUtil.MESSAGE_TYPE.ERROR,
					 e.getLocalizedMessage(), null);
		}
	}
	
	public AbstractInstance getSelectedInsWrapper() {
		return selectedIns;
	}
	
	public void setSelectedEnvIns(AbstractInstance selectedIns){
		this.selectedIns = selectedIns;
	}
	
	public void setEnvInstances(List<AbstractInstance> myEnvInstances) {
		this.myDeploymentInstances = myEnvInstances; 
	}
	
	public List<AbstractInstance> getEnvInstances() {
		return this.myDeploymentInstances; 
	}
	
	/**
	 * Environment instances are added first, then test driver instances, and the combined list
	 * goes through refreshInstance last. Any exception reaches the caller after the context is
	 * cleared.
	 */
	public void queryAllInstances() throws Exception {		
		myDeploymentInstances.clear();
		try {
			TaasContext.setContext(EMSecurityContext.getConnection(), NLSUtil.getClientLocale());
			myDeploymentInstances.addAll(InstanceAccessManager.listEnvironmentInstances(null));
			myDeploymentInstances.addAll(InstanceAccessManager.listTestDriverInstances(null));
			myDeploymentInstances = InstanceAccessManager.refreshInstance(myDeploymentInstances);
		} finally {
			TaasContext.clearContext();
		}
	}
	
	/**
	 * Unlike queryAllInstances, this skips refreshInstance and returns the listed environment
	 * instances as they are.
	 */
	public void queryAllEnvironmentInstances() throws Exception {
		myDeploymentInstances.clear();
		try {
			TaasContext.setContext(EMSecurityContext.getConnection(), NLSUtil.getClientLocale());
			myDeploymentInstances.addAll(InstanceAccessManager.listEnvironmentInstances(null));
		} finally {
			TaasContext.clearContext();
		}
		
	}
	/**
	 * As with the environment variant, there is no refreshInstance pass here.
	 */
	public void queryAllTestDriverInstances() throws Exception {
		myDeploymentInstances.clear();
		try {
			TaasContext.setContext(EMSecurityContext.getConnection(), NLSUtil.getClientLocale());
			myDeploymentInstances.addAll(InstanceAccessManager.listTestDriverInstances(null));
		} finally {
			TaasContext.clearContext();
		}
		
	}
	
	/**
	 * The same name is passed to both list calls. The list is cleared only after the context is
	 * set, so if setContext throws, the current contents are kept.
	 */
	public void queryEnvTdInstanceByInsName(String name) throws Exception {
		try {
			TaasContext.setContext(EMSecurityContext.getConnection(), NLSUtil.getClientLocale());
			myDeploymentInstances.clear();
			myDeploymentInstances.addAll(InstanceAccessManager.listEnvironmentInstances(name));
			myDeploymentInstances.addAll(InstanceAccessManager.listTestDriverInstances(name));
		} finally {
			TaasContext.clearContext();
		}
	}
	
	/**
	 * Wraps the retriever call in the TAAS context. Problems the retriever records are read
	 * through getApplianceListExceptions.
	 */
	public List<EnvironmentAppliance> getEnvironmentApplianceListForTestDriverInstance(TestDriverInstance tdIns) throws Exception {
		try {
			TaasContext.setContext(EMSecurityContext.getConnection(), NLSUtil.getClientLocale());
			return applianceRetriever.getEnvironmentApplianceListForTestDriverInstance(tdIns);
		} finally {
			TaasContext.clearContext();
		}
	}
	
	public List<Throwable> getApplianceListExceptions() {
		return applianceRetriever.getApplianceListExceptions();
	}
	
	/**
	 * Builds a new parameter object on each call. Grantees are filled in only when an instance is
	 * selected and at least one shared user or role comes back. Errors are logged and swallowed,
	 * and setShowUsers(true) is applied in every case.
	 */
	public TaasUserRoleSelectorParam getUserRoleSelParam() {
		m_userRoleSelParam = new TaasUserRoleSelectorParam();
		try {
			AbstractInstance insWrapper = this.getSelectedInsWrapper();
			if (insWrapper != null) {
				TaasContext.setContext(EMSecurityContext.getConnection(), NLSUtil.getClientLocale());
				List<EMUserRolePrincipal> userRoleSelInputList = InstanceAccessManager.getSharedUserRole(insWrapper);
				if (userRoleSelInputList != null && userRoleSelInputList.size() > 0) {
					m_userRoleSelParam.setUserRoleSelInputList(userRoleSelInputList);
				}
			}
		} catch (Exception ex) {
			LOGGER.severe("getUserRoleSelParam", ex); 
		} finally {
			// This also runs when nothing is selected and no context was set.
			TaasContext.clearContext();
		}
		m_userRoleSelParam.setShowUsers(true);
		return m_userRoleSelParam;
	}
	
	/**
	 * Does nothing when no instance is selected. Failures are logged and rethrown to the caller.
	 */
	public void shareSelectedObjectToGrantees(List<EMUserRolePrincipal> selectedUserRolesList) throws Exception{
		try {
			AbstractInstance insWrapper = this.getSelectedInsWrapper();
			if (insWrapper != null) {
				TaasContext.setContext(EMSecurityContext.getConnection(), NLSUtil.getClientLocale());
				InstanceAccessManager.shareInstance(insWrapper, selectedUserRolesList);
			}
		} catch (Exception e) {
			LOGGER.severe("shareSelectedObjectToGrantees", e);
			throw e;
		} finally {
			TaasContext.clearContext();
		}
	}
	
	/**
	 * As with sharing, failures here are logged and rethrown to the caller.
	 */
	public void unShareSelectedObjectToGrantees(List<EMUserRolePrincipal> selectedUserRolesList) throws Exception{
		try {
			AbstractInstance insWrapper = this.getSelectedInsWrapper();
			if (insWrapper != null) {
				TaasContext.setContext(EMSecurityContext.getConnection(), NLSUtil.getClientLocale());
				InstanceAccessManager.unShareInstance(insWrapper, selectedUserRolesList);
			}
		} catch (Exception e) {
			LOGGER.severe("unShareSelectedObjectToGrantees", e);
			throw e;
		} finally {
			TaasContext.clearContext();
		}
	}
	
	/**
	 * Returns true only when the selected instance has at least one grantee. It returns false when
	 * nothing is selected or the lookup fails, and the failure is only logged.
	 */
	public boolean isSelectedObjectShared() {
		boolean canShared = false;
		try {
			AbstractInstance insWrapper = this.getSelectedInsWrapper();
			if (insWrapper != null) {
				TaasContext.setContext(EMSecurityContext.getConnection(), NLSUtil.getClientLocale());
				List<EMUserRolePrincipal> userRoleSelInputList = InstanceAccessManager.getSharedUserRole(insWrapper);
				canShared = (userRoleSelInputList != null && userRoleSelInputList.size() > 0);
			}
		} catch (Exception e) {
			LOGGER.severe("isSelectedObjectShared", e);
		} finally {
			TaasContext.clearContext();
		}
		return canShared;
	}

	public String getSelectedObjectName() {
		String name = null;
		AbstractInstance insWrapper = this.getSelectedInsWrapper();
		if (insWrapper != null) {
			name = insWrapper.getName();
		}
		return name;
	}
		
	public List<Throwable> getInitExceptions() {
	    return initExceptions;
	}

	/**
	 * The anonymous builder defines four search fields in this order: name, type, source, owner.
	 * The director then builds them into the descriptor kept for the page.
	 */
	private void initializeQueryDescriptor() {
		QueryDescriptorDirector qdd = new QueryDescriptorDirector();
		qdd.setBuilder(new AbstractQueryDescriptorBuilder() {
			@Override
			public void defineSearchFields() {
				String label = MessageUtil.getDefaultBundleString(TAAS_MYENV_SEARCH_BY_NAME_LABEL);
				addSearchFieldDef(QUERY_BY_NAME, label, String.class, AttributeDescriptor.ComponentType.inputText);
				
				label = MessageUtil.getDefaultBundleString(TAAS_MYENV_SEARCH_BY_TYPE_LABEL);
				// types and labels are parallel arrays. Index 0 pairs an empty value with an empty
				// label as the blank choice. The other two pair the type strings tested in
				// processQuery with their localized labels.
				String[] types = {"", QUERY_BY_TYPE_FOR_ENV_INS, QUERY_BY_TYPE_FOR_TD_INS};
				String[] labels = {"", TaasContext.getStringFromResourceBundle(TAAS_INSTANCE_TYPE_ENV_INS, NLSUtil.getClientLocale()), 
						TaasContext.getStringFromResourceBundle(TAAS_INSTANCE_TYPE_TD_INS, NLSUtil.getClientLocale())};
				addSearchFieldDef(QUERY_BY_TYPE, label, String.class, AttributeDescriptor.ComponentType.selectOneChoice, true, types, labels);
				
				label = MessageUtil.getDefaultBundleString(TAAS_MYENV_SEARCH_BY_SOURCE_LABEL);
				addSearchFieldDef(QUERY_BY_SOURCE, label, String.class, AttributeDescriptor.ComponentType.inputText);
				
				label = MessageUtil.getDefaultBundleString(TAAS_MYENV_SEARCH_BY_OWNER_LABEL);
				addSearchFieldDef(QUERY_BY_OWNER, label, String.class, AttributeDescriptor.ComponentType.inputText);
			}
		});
		qdd.buildDescriptor();		
		queryDescriptor =  qdd.getQueryDescriptor();
	}

	public QueryDescriptor getQueryDescriptor() {
		return this.queryDescriptor;
	}
	
	public void setQueryDescriptor(QueryDescriptor descriptor) {
		this.queryDescriptor = descriptor;
	}
	
	/**
	 * Only the first value of the current criterion is read. For example, type
	 * "TestDriverInstance" loads only test driver instances and returns without filtering. Type ""
	 * falls through, reloads everything and returns at the empty-value check. Name "db" reloads
	 * everything, then keeps instances matching "%db%".
	 */
	public void processQuery(QueryEvent event) throws Exception {
		QueryDescriptor qd = event.getDescriptor();
		AttributeCriterion criterion = qd.getCurrentCriterion();
		String queryName = criterion.getAttribute().getName();
		Object value = criterion.getValues().get(0);
		
		if (QUERY_BY_TYPE.equals(queryName)) {
			if (QUERY_BY_TYPE_FOR_ENV_INS.equals(value)) {
				queryAllEnvironmentInstances();
				return;
			} else if (QUERY_BY_TYPE_FOR_TD_INS.equals(value)) {
				queryAllTestDriverInstances();
				return;
			}
		}
		queryAllInstances();
		
		// A null or empty reload leaves nothing to filter.
		if (myDeploymentInstances == null || myDeploymentInstances.isEmpty()) {
			return;
		}
		// A criterion value that is not a String leaves the full reloaded list.
		if (!(value instanceof String)) 
			return;
		String queryValue = (String) value;
		
		if (StringUtil.isNullOrEmpty(queryValue)) 
			return;
		
		if (QUERY_BY_NAME.equals(queryName)) {
			filterInstancesByName(queryValue);
		} else if (QUERY_BY_SOURCE.equals(queryName)) {
			filterInstancesBySource(queryValue);
		} else if (QUERY_BY_OWNER.equals(queryName)) {
			filterInstancesByOwner(queryValue);
		}
	}

	public boolean isOvmConfigured() {
		return this.isOvmConfigured;
	}
	
	/**
	 * Prunes the shared list in place instead of querying again, so it must run after a reload.
	 */
	private void filterInstancesByName(String name) {
		if (myDeploymentInstances == null || StringUtil.isNullOrEmpty(name))
			return;
		// The search text is wrapped in % on both sides before it is handed to
		// MatchUtil.isLikeIgnoreCase with each instance name, so "db" becomes "%db%".
		String pattern = "%" + name + "%";
		Iterator<AbstractInstance> itr = myDeploymentInstances.iterator();
		while (itr.hasNext()) {
			AbstractInstance instc = itr.next();
			String instcName = instc.getName();
			if (!MatchUtil.isLikeIgnoreCase(instcName, pattern)) {
				// Removing through the iterator avoids the ConcurrentModificationException that a
				// list remove during iteration would raise.
				itr.remove();
			}
		}
	}

	/**
	 * Same pruning as filterInstancesByName, applied to each instance's source.
	 */
	private void filterInstancesBySource(String source) {
		if (myDeploymentInstances == null || StringUtil.isNullOrEmpty(source))
			return;
		String pattern = "%" + source + "%";
		Iterator<AbstractInstance> itr = myDeploymentInstances.iterator();
		while (itr.hasNext()) {
			AbstractInstance instc = itr.next();
			String sourceName = instc.getSource();
			if (!MatchUtil.isLikeIgnoreCase(sourceName, pattern)) {
				itr.remove();
			}
		}
	}

	
	/**
	 * Same pruning, applied to each instance's owner.
	 */
	private void filterInstancesByOwner(String owner) {
		if (myDeploymentInstances == null || StringUtil.isNullOrEmpty(owner))
			return;
		String pattern = "%" + owner + "%";
		Iterator<AbstractInstance> itr = myDeploymentInstances.iterator();
		while (itr.hasNext()) {
			AbstractInstance instc = itr.next();
			String ownerName = instc.getOwner();
			if (!MatchUtil.isLikeIgnoreCase(ownerName, pattern)) {
				itr.remove();
			}
		}
	}

	/**
	 * Repeats the queryAllInstances load, but logs errors instead of throwing them. After a
	 * failure the list may be empty or hold only the instances added before the failure.
	 */
	public void refreshInstances() {
		try {
			myDeploymentInstances.clear();
			TaasContext.setContext(EMSecurityContext.getConnection(), NLSUtil.getClientLocale());
			myDeploymentInstances.addAll(InstanceAccessManager.listEnvironmentInstances(null));
			myDeploymentInstances.addAll(InstanceAccessManager.listTestDriverInstances(null));
			myDeploymentInstances = InstanceAccessManager.refreshInstance(myDeploymentInstances); 
		} catch (Exception e) {
			LOGGER.severe("refreshInstances", e);
		} finally {
			TaasContext.clearContext();
		}
	}
	/**
	 * Returns null when nothing is selected. Otherwise it builds the appliance from the selected
	 * instance the first time and returns the cached one after that.
	 */
	public SelectedAppliance getSelectedAppliance() {
		AbstractInstance selected = this.getSelectedInsWrapper();
		if (selected != null) {
			if (this.selectedAppliance == null) {
				this.setSelectedAppliance(selected);
			}
			return this.selectedAppliance;
		}
		return null;
	}
	/**
	 * The caller must pass a non-null instance, since its id and instance type are read at once.
	 * The instance type is turned into the appliance's item type through
	 * SelectedAppliance.getItemType.
	 */
	public void setSelectedAppliance(AbstractInstance selected) {
		this.selectedAppliance = new SelectedAppliance();
		this.selectedAppliance.setSelectedItemId(selected.getId());
		this.selectedAppliance.setSelectedItemType(SelectedAppliance.getItemType(selected.getInstanceType()));
	}
}
