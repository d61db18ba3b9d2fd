/*
 * Backs a home selector page: after construction it reads the in* parameters, turns them into an
 * initial filter, and loads clonable homes from a manager obtained through CloneOhCompFactory.
 * Every fetched home is kept in ohBeanList, and the subset shown is kept in ohBeanDispList. If the
 * total number of homes exceeds maxRowsLimit, nothing is fetched and only emptyResultText is set.
 * fetchFilteredOhDispList fetches again from the manager only when the cached list was narrowed by
 * a different column or value, and otherwise filters the cached list in memory. Failures are
 * logged and rethrown as EMSystemException.
 */
package oracle.sysman.sdkImpl.core.clonecomponents.ui.model;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.annotation.PostConstruct;

import oracle.sysman.emInternalSDK.core.clonecomponents.service.api.CloneOhCompFactory;
import oracle.sysman.emInternalSDK.core.clonecomponents.service.api.CloneOhCompManager;
import oracle.sysman.emInternalSDK.core.clonecomponents.service.entity.CloneOhCompBean;
import oracle.sysman.emInternalSDK.core.clonecomponents.service.entity.CloneOhCompSubTypesEnum;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.app.exception.EMSystemException;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.sdkImpl.core.clonecomponents.ui.util.CloneOhCompUiUtil;

public class CloneOhSelectorModel {

	private CloneOhCompSubTypesEnum inProductType;

	private String inHostedOn;

	private String inPlatform;

	private String inHomeLocation;

	private CloneOhCompBean selectedOhCompBean = null;

	private List<CloneOhCompBean> ohBeanList = null;

	private List<CloneOhCompBean> ohBeanDispList = null;

	private String selectedFilterColumn = null;

	private String filterValue = null;

	/**
	 * True when an in* parameter seeded the filter, which routes the first load through
	 * fetchFilteredOhDispList; cleared when the user empties the filter.
	 */
	private boolean onLoadFilterSet = false;

	private boolean prodTypeFilterOn = false;

	/**
	 * Ceiling on the total home count; if getTotalNumberOfOracleHomes returns 171, loading stops
	 * before any fetch and ohBeanDispList stays null.
	 */
	private int maxRowsLimit = 170;

	private int totalNumberOfHomes = 0;

	private String emptyResultText = null;

	/**
	 * Column and value that the last manager fetch was narrowed by; both stay null when that fetch
	 * used only the product type or no filter, and fetchFilteredOhDispList compares them to decide
	 * whether to fetch again.
	 */
	private String fetchedFilterColumn = null;

	private String fetchedFilterValue = null;

	private static Logger m_log =
		Logger.getLogger(
				CloneOhSelectorModel.class.getName(),
				"oracle.sysman.emInternalSDK.core.clonecomponents.logging.rb.cloneCompsLogRBMsg");

	/**
	 * Runs once after construction and injection, so the in* setters must already have been called
	 * for setInFilters to see their values.
	 */
	@PostConstruct
	public void initializeData() {
		processOnLoadData();
	}

	/**
	   	 * processOnLoadData method loads the required data on input parameters
	   	 */
	private void processOnLoadData() {
		EMExecutionContext emCtx = null;
		Connection conn = null;
		Locale locale = null;
		String emUser = null;
		CloneOhCompManager cloneMgr = null;

		try {
			emCtx = EMExecutionContext.getExecutionContext();
			conn = emCtx.getConnection();
			locale = emCtx.getLocale();
			emUser = emCtx.getEMUser();
			// The factory context must be set before getCloneOhCompManager is called, since the
			// manager is obtained right after from the factory.
			CloneOhCompFactory.setCloneOhCompContext(conn, locale, emUser);
			cloneMgr = CloneOhCompFactory.getCloneOhCompManager();
			setInFilters();

			// With no in* parameter given, host name becomes the default column while filterValue
			// stays unset.
			if (CloneOhCompUiUtil.isEmptyString(selectedFilterColumn)) {
				selectedFilterColumn = CloneOhCompUiUtil.HOST_NAME_COL;
			}

			totalNumberOfHomes = cloneMgr.getTotalNumberOfOracleHomes();
			// Over the limit, the method returns before fetchOnLoadOhDispList, so ohBeanList and
			// ohBeanDispList are left null.
			if (totalNumberOfHomes > maxRowsLimit) {
				emptyResultText = getLocalizedText("SERCH_RESULT_EXCEEDED_LIMIT_TEXT");
				return;
			}
			fetchOnLoadOhDispList();
		} catch (Exception exp) {
			String msg =
				"An exception has occurred while loading Oracle Home Selector page. Please check the log for more details:"
					+ exp.getMessage();
			m_log.severe("EM-03252", exp);
			throw new EMSystemException(MessageType.ERROR, new LocalizedMessage(
					msg), null, exp);
		}
	}

	public void setInProductType(CloneOhCompSubTypesEnum inProductType) {
		this.inProductType = inProductType;
	}

	public CloneOhCompSubTypesEnum getInProductType() {
		return inProductType;
	}

	public void setInHostedOn(String inHostedOn) {
		this.inHostedOn = inHostedOn;
	}

	public String getInHostedOn() {
		return inHostedOn;
	}

	public void setInPlatform(String inPlatform) {
		this.inPlatform = inPlatform;
	}

	public String getInPlatform() {
		return inPlatform;
	}

	public void setInHomeLocation(String inHomeLocation) {
		this.inHomeLocation = inHomeLocation;
	}

	public String getInHomeLocation() {
		return inHomeLocation;
	}

	public void setSelectedOhCompBean(CloneOhCompBean selectedOhCompBean) {
		this.selectedOhCompBean = selectedOhCompBean;
	}

	public CloneOhCompBean getSelectedOhCompBean() {
		return selectedOhCompBean;
	}

	public void setOhBeanList(List<CloneOhCompBean> ohBeanList) {
		this.ohBeanList = ohBeanList;
	}

	public List<CloneOhCompBean> getOhBeanList() {
		return ohBeanList;
	}

	public void setOhBeanDispList(List<CloneOhCompBean> ohBeanDispList) {
		this.ohBeanDispList = ohBeanDispList;
	}

	public List<CloneOhCompBean> getOhBeanDispList() {
		return ohBeanDispList;
	}

	public void setSelectedFilterColumn(String selectedFilterColumn) {
		this.selectedFilterColumn = selectedFilterColumn;
	}

	public String getSelectedFilterColumn() {
		return selectedFilterColumn;
	}

	/**
	 * A null value is ignored and the previous filter is kept; any other value is stored trimmed,
	 * so "  h1 " becomes "h1".
	 */
	public void setFilterValue(String filterValue) {
	    if(null != filterValue)
	    {
	        this.filterValue = filterValue.trim();
	    }
	}

	public String getFilterValue() {
		return filterValue;
	}

	/**
	 * copySameHost method filters homes with given host,
	 */
	private void copySameHost() {
		// Appends to ohBeanDispList without clearing it, so the caller must supply a fresh list;
		// the copy methods below work the same way.
		for (CloneOhCompBean bean : ohBeanList) {
			if (bean.isLikeSameHost(filterValue)) {
				ohBeanDispList.add(bean);
			}
		}
	}

	/**
	 * copySamePlatform method filters homes with given platform,
	 */
	private void copySamePlatform() {
		for (CloneOhCompBean bean : ohBeanList) {
			if (bean.isLikeSamePlatform(filterValue)) {
				ohBeanDispList.add(bean);
			}
		}
	}

	/**
	 * copySameHomeLoc method filters homes with given home location,
	 */
	private void copySameHomeLoc() {
		for (CloneOhCompBean bean : ohBeanList) {
			if (bean.isLikeSameHomeLocation(filterValue)) {
				ohBeanDispList.add(bean);
			}
		}
	}

	/**
	 * copySameHomeName method filters homes with given home name
	 */
	private void copySameHomeName() {
		for (CloneOhCompBean bean : ohBeanList) {
			if (bean.isLikeSameHomeName(filterValue)) {
				ohBeanDispList.add(bean);
			}
		}
	}

	/**
	 * setInFilters method sets the filters passed as input parameters
	 */
	private void setInFilters() {
		// Only one in* value becomes the column filter, in the order host, home location,
		// platform; with both host and platform given, host is used and platform is ignored.
		if (inProductType != null) {
			prodTypeFilterOn = true;
		}

		if (!CloneOhCompUiUtil.isEmptyString(inHostedOn)) {
			selectedFilterColumn = CloneOhCompUiUtil.HOST_NAME_COL;
			filterValue = inHostedOn;
			onLoadFilterSet = true;
		} else if (!CloneOhCompUiUtil.isEmptyString(inHomeLocation)) {
			selectedFilterColumn = CloneOhCompUiUtil.HOME_LOC_COL;
			filterValue = inHomeLocation;
			onLoadFilterSet = true;
		} else if (!CloneOhCompUiUtil.isEmptyString(inPlatform)) {
			selectedFilterColumn = CloneOhCompUiUtil.PLATFORM_COL;
			filterValue = inPlatform;
			onLoadFilterSet = true;
		}
	}

	/**
	 * fetchOnLoadOhDispList method load the respective homes in to ohBeanDispList to be shown on UI
	 */
	private void fetchOnLoadOhDispList() throws SQLException {
		EMExecutionContext emCtx = null;
		Connection conn = null;
		Locale locale = null;
		String emUser = null;
		CloneOhCompManager cloneMgr = null;
		String searchCol = "";
		String searchVal = "";

		emCtx = EMExecutionContext.getExecutionContext();
		conn = emCtx.getConnection();
		locale = emCtx.getLocale();
		emUser = emCtx.getEMUser();
		CloneOhCompFactory.setCloneOhCompContext(conn, locale, emUser);
		cloneMgr = CloneOhCompFactory.getCloneOhCompManager();

		// The product type is used as the manager's search column only when no column filter
		// applies, because the block below overwrites searchCol and searchVal.
		if (prodTypeFilterOn) {
			searchCol = CloneOhCompUiUtil.PRODUCT_NAME_COL;
			searchVal =
				CloneOhCompUiUtil.getCloneProdNameFromSubTypeEnum(inProductType);
		}

		// Reset before each fetch so the recorded column and value always describe the list now
		// held in ohBeanList.
		fetchedFilterColumn = null;
		fetchedFilterValue = null;
		if (!CloneOhCompUiUtil.isEmptyString(selectedFilterColumn)
				&& !CloneOhCompUiUtil.isEmptyString(filterValue)) {
			searchCol = selectedFilterColumn;
			searchVal = filterValue;
			fetchedFilterColumn = selectedFilterColumn;
			fetchedFilterValue = filterValue;
		}

		ohBeanList = cloneMgr.getClonableHomes(searchCol, searchVal, false);

		// Removes homes whose products text does not match the requested type; homes with an empty
		// products value are kept. For DATABASE, a home whose products contain "Client" is also
		// kept.
		if (prodTypeFilterOn && ohBeanList != null) {
			Iterator iter = ohBeanList.iterator();
			while (iter.hasNext()) {
				CloneOhCompBean bean = (CloneOhCompBean) iter.next();
				String productName = bean.getProducts();
				if (!CloneOhCompUiUtil.isEmptyString(productName)) {
					boolean result =
						CloneOhCompUiUtil.isProductTheGivenType(inProductType,
								productName);

					if (!result) {
						iter.remove();
					}
				}
			}

		}
		// This call does not loop back here: filterValue is non-empty and fetchedFilterColumn and
		// fetchedFilterValue equal the selected filter, so fetchFilteredOhDispList filters in
		// memory without fetching again.
		if (onLoadFilterSet) {
			fetchFilteredOhDispList();
		} else {
			ohBeanDispList = new ArrayList<CloneOhCompBean>(ohBeanList);

			if (ohBeanDispList.size() == 0) {
				emptyResultText = getLocalizedText("SERCH_NO_RESULT_TEXT");
			}
		}
	}

	public String getEmptyResultText() {
		return emptyResultText;
	}

	/**
	 * Uses the client locale from NLSUtil, not the execution-context locale; a null key yields an
	 * empty string.
	 */
	private String getLocalizedText(String key) {
		Locale locale = NLSUtil.getClientLocale();
		String rb =
			CloneOhCompUiUtil.SDKCORE_CLONE_COMPS_PUBLIC_UI_RB;
		String localizedString = "";
		if (null != key) {
			localizedString =
				CloneOhCompUiUtil.getFormattedString(rb, key, null, locale);
		}
		return localizedString;
	}

	/**
	 * fetchFilteredOhDispList filters the loaded homes by the selected column and filter value
	 */
	public void fetchFilteredOhDispList() {
		try {

			// An empty filter clears onLoadFilterSet and fetches again, so the display list holds
			// every home that passes the product-type filter alone.
			if (CloneOhCompUiUtil.isEmptyString(filterValue)) {
				onLoadFilterSet = false;
				fetchOnLoadOhDispList();
			} else {
				// load the homes first if they have not been fetched yet or were narrowed by
				// a different filter
				if (null == ohBeanList
						|| (null != fetchedFilterColumn
								&& !(fetchedFilterColumn.equals(selectedFilterColumn)
										&& fetchedFilterValue.equals(filterValue)))) {
					fetchOnLoadOhDispList();
				}
				// Replaced with a new list on every filter so that the copy methods do not add to
				// results from an earlier filter.
				ohBeanDispList = new ArrayList<CloneOhCompBean>();
				// A column outside these four adds nothing, so the list stays empty and the
				// no-result text is set.
				if (CloneOhCompUiUtil.HOST_NAME_COL
						.equals(selectedFilterColumn)) {
					copySameHost();
				} else if (CloneOhCompUiUtil.HOME_LOC_COL
						.equals(selectedFilterColumn)) {
					copySameHomeLoc();
				} else if (CloneOhCompUiUtil.PLATFORM_COL
						.equals(selectedFilterColumn)) {
					copySamePlatform();
				} else if (CloneOhCompUiUtil.HOME_NAME_COL
						.equals(selectedFilterColumn)) {
					copySameHomeName();
				}

				if (ohBeanDispList.size() == 0) {
					// if search result doesn't contain any ohcomp list then set the message
					emptyResultText = getLocalizedText("SERCH_NO_RESULT_TEXT");
				}
			}
		} catch (Exception exp) {
			// The exception is logged before it is wrapped, so the full stack trace reaches the
			// log even though only its message is added to the text shown.
			m_log.severe("EM-03252", exp);
			String msg =
				"An exception has occurred while filtering homes in Oracle Home Selector page. Please check the log for more details:"
					+ exp.getMessage();
			throw new EMSystemException(MessageType.ERROR, new LocalizedMessage(
					msg), null, exp);
		}
	}
}
