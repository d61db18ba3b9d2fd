/*
 * Loads the environment list from the EnvironmentManager singleton at construction and on each
 * query, then narrows it to one application when the page-flow input filterApplicationId is
 * positive. The query type decides whether a non-empty input searches by name or by application,
 * and an empty input reloads the full list. Errors during construction are caught and stored in
 * initExceptions instead of being thrown, so the view can show them.
 */
package oracle.sysman.ssa.taas.ui.environment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.taas.model.environment.Environment;
import oracle.sysman.ssa.taas.model.environment.EnvironmentManager;
import oracle.sysman.ssa.taas.ui.util.StringUtil;

/*! The <code>EnvironmentSelectorViewModel</code> provides the model to the View class to display the list of environments. 
 * The model uses the list of Environment objects as returned by the environment manager class.  It includes the logic 
 * to process the query input to further filter the results shown in the table.
 * 
 **/
public class EnvironmentSelectorViewModel {

	private static final String INPUT_PARAM_FILTER_APP_ID =  "pageFlowScope.filterApplicationId";
	private static final String INPUT_PARAM_FILTER_MULTI_SEL_SUPPORTED =  "pageFlowScope.isMultiSelectSupported";

	/**
	 * Name search is the default query type, set by initializeData.
	 */
	private static String QUERY_TYPE_NAME = "name";
	private static String QUERY_TYPE_APPLICATION = "application";

	private List<Environment> envList;
	private String queryType;
	private Long filterApplicationId;
	
	private List<Throwable> initExceptions;

	public EnvironmentSelectorViewModel() {
		initializeData();
	}
	
	/**
	 * The error list is created fresh on each call, so it holds only errors from the latest load.
	 */
	public void initializeData()
	{
		queryType = QUERY_TYPE_NAME;
		initExceptions = new ArrayList<Throwable>();
		try {
			queryAllEnvironmentList();
		} catch (Exception e) {
			initExceptions.add(e);
		}
	}

	public void setEnvList(List<Environment> envList) {
		this.envList = envList;
	}

	public List<Environment> getEnvList() {
		return envList;
	}

	public void queryAllEnvironmentList() throws Exception {
		envList = EnvironmentManager.getInstance().listEnvironments();
		filterEnvListByApplication();
	}

	public void setQueryType(String queryType) {
		this.queryType = queryType;
	}

	public String getQueryType() {
		return queryType;
	}


	/**
	 * With an application filter of 7, a name query returns the name matches and then keeps only
	 * those in application 7. An application query leaves envList unchanged while the filter is
	 * set, as does any query type other than the two known ones.
	 */
	public void queryEnvironment(String queryInput) throws Exception {
		EnvironmentManager em = EnvironmentManager.getInstance();
		if (StringUtil.isNullOrEmpty(queryInput)) {
			envList = em.listEnvironments();
			filterEnvListByApplication();
		} else {
			if (queryType.equals(QUERY_TYPE_NAME)) {
				envList = em.listEnvironmentbyName(queryInput);
				filterEnvListByApplication();
			} else if (queryType.equals(QUERY_TYPE_APPLICATION)) {
				if (!isFilterApplicationIdSet()) { // will not perform this when 
					//filtering is set via pageFlowScope.filterApplicationId
					envList = em.listEnvironmentbyApplication(queryInput);
				}
			}
		}
	}
	
	/**
	 * Removes entries in place through the iterator, so the list returned by the manager must
	 * support removal; for a filter of 7 and environments in applications 7, 3 and 7, two remain.
	 */
	private void filterEnvListByApplication() {
		if (!isFilterApplicationIdSet()) {
			return;
		}
		if (envList == null) {
			return;
		}
		int appId = getInputFilterApplicationId().intValue();
		Iterator<Environment> itr = envList.iterator();
		while (itr.hasNext()) {
			Environment env = itr.next();
			if (env.getEnvironmentApp().getID()!=appId) {
				itr.remove();
			}
		}
	}
	
	public boolean isFilterApplicationIdSet() {
		Long filterApplicationId =getInputFilterApplicationId();
		// A null, zero or negative id means no filter is applied.
		return (filterApplicationId!=null && filterApplicationId>0L);
	}
	
	public List<Throwable> getInitExceptions() {
		return initExceptions;
	}
	
	private Long getInputFilterApplicationId() {
		return (Long) AdfUtil.resolveVariable(INPUT_PARAM_FILTER_APP_ID);
	}
	
	/**
	 * Read from the page-flow input on each call; null when the caller did not pass it.
	 */
	public Boolean getIsMultiSelectionSupported()
	{
		return (Boolean)AdfUtil.resolveVariable(INPUT_PARAM_FILTER_MULTI_SEL_SUPPORTED);
	}
}
