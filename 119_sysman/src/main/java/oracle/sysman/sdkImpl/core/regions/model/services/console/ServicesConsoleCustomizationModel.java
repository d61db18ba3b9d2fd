/*
 * Page model for the services console region. initializeModel first reads the page context and,
 * for a composite application or system context, loads that context's service targets; it then
 * loads watch list rows from the preferences. searchServices fills servicesList, and
 * filterServicesStatusDetails then narrows it to entries whose name and type match a context
 * target, so it depends on both earlier calls. Failures while fetching or searching are rethrown
 * as EMSystemException with the SVC_CONSOLE_DB_ERROR message, while context lookup errors are only
 * logged.
 */
package oracle.sysman.sdkImpl.core.regions.model.services.console;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.sysman.emSDK.app.exception.EMSystemException;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.compositeapp.CompositeAppUtil;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.pagemodel.ContextObject;
import oracle.sysman.emSDK.pagemodel.EMContext;
import oracle.sysman.emSDK.tgt.Target;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.sdkImpl.core.regions.model.services.console.vo.ServiceAvailabilityInfo;
import oracle.sysman.sdkImpl.core.regions.model.services.console.vo.UserPreference;
import oracle.sysman.sdkImpl.core.regions.model.services.sla.util.SlmUtil;

public class ServicesConsoleCustomizationModel extends EMObject
{
	public static final String MODEL_NAME = "pageFlowScope.sdkImpl_core_regions_model_services_console_ServicesConsoleCustomizationModel";

	private static Logger m_log = Logger
			.getLogger(ServicesConsoleCustomizationModel.class);

	private static final String ERROR_ID = "SVC_CONSOLE_DB_ERROR";

	private List<ServiceAvailabilityInfo> servicesList;

	private List<ServiceAvailabilityInfo> watchListServices;

	private UserPreference userPref;
	
	private String m_contextName;
	
	private String m_contextType;
	
	/**
	 * Stays null unless the context is a composite application or a system; while null,
	 * filterServicesStatusDetails leaves servicesList unchanged.
	 */
	private List<Target> m_targets = null;


	/**
	 * Default Constructor
	 */
	public ServicesConsoleCustomizationModel()
	{

	}

	/**
	 * Initializes the page context and loads the watch list of the given preferences.
	 */
	public void initializeModel(UserPreference pref)
	{
		//Fetch the context details here
		initializeContext();

		// The watch list is fetched only when non-empty; otherwise watchListServices is reset to
		// an empty list.
		userPref = pref;
		// The preference object is stored even when its watch list is empty, so getUserPref
		// returns it in every case.
		if (userPref != null && userPref.getWatchList() != null
				&& !userPref.getWatchList().isEmpty()) {

			fetchWatchListDetails(userPref);
		} else {
			watchListServices = new ArrayList<ServiceAvailabilityInfo>();
		}

	}

	/*
	 * Fetches the context details of system and application
	 */
	private void initializeContext(){
		ContextObject contextObject = EMContext.getCurrentEMContext().getPageContext();
		m_contextName = contextObject.getName();
		m_contextType = contextObject.getType();
		boolean isSystem = false;
		// Errors from the system check are only logged; isSystem then stays false, and only the
		// composite application branch can still set m_targets.
		try {
			isSystem = SlmUtil.isSystem(getConnection(), m_contextType);
		} catch (SQLException sqe) {
			m_log.severe("Services Console Region : ", sqe);
		} catch (Exception e) {
			m_log.severe("Services Console Region : ", e);
		}
		// The composite application type is tested first, so it takes the CompositeAppUtil path
		// even if SlmUtil also reports it as a system.
		if("composite_application_system".equals(m_contextType) && m_contextName != null)
		{
			m_targets = CompositeAppUtil.getServices(getConnection(),m_contextName,m_contextType);
		}
		else if(isSystem && m_contextName != null){
			m_targets = ServicesConsoleData.getServicesForSystem(getConnection(),m_contextName,m_contextType);
		}
	}

	/*
	 * filters list of services fetched on the basis of context (system or application)
	 */
	public void filterServicesStatusDetails(){
		Iterator targetIterator =null;
		Iterator serviceIterator=null;
		// The iterator is taken over the old list before servicesList is replaced by an empty one,
		// so matches are copied into the new list while the old one is walked; if either list is
		// null, the loop never runs and nothing changes.
		if(m_targets != null && servicesList != null){
			serviceIterator = servicesList.iterator();
			servicesList =new ArrayList<ServiceAvailabilityInfo>();
		}
		while(serviceIterator!=null && serviceIterator.hasNext()){
			ServiceAvailabilityInfo service = (ServiceAvailabilityInfo) serviceIterator.next();
			String tn = service.getTargetName();
			String tp = service.getTargetType();
			if(m_targets != null){
				targetIterator = m_targets.iterator();
				// Every service is compared with every target by name and type. For example, with
				// targets [(A,t)] and services [(A,t),(B,t)], the list becomes [(A,t)]; a service
				// matching two equal targets would be added twice.
				while(targetIterator.hasNext()){
					Target tgt = (Target)targetIterator.next();
					if(tgt.getName().equals(tn) && tgt.getType().equals(tp)){
						servicesList.add(service);
					}
				}
			}
		}
	}
	/**
	 * Fetches the details of the services in the watch list.
	 * @param userPref
	 */
	public void fetchWatchListDetails(UserPreference userPref) {
		try {
			Connection conn = getConnection();
			ServicesConsoleData dao = new ServicesConsoleData();
			// This replaces watchListServices wholesale with the DAO result for the listed
			// targets.
			watchListServices = dao.getWatchListDetails(conn, userPref
					.getWatchList());
		} catch (Exception ex) {
			String message = ex.getMessage();
			m_log.severe("Error getting watch list details : " + message);
			// Any failure, checked or not, is logged with its message and rethrown under ERROR_ID,
			// keeping the original exception as the cause.
			throw new EMSystemException(MessageType.ERROR,
					new LocalizedMessage(ERROR_ID), null, ex);
		}
	}

	/**
	 * Searches the services matching the given literal.
	 * @param searchLiteral
	 */
	public void searchServices(String searchLiteral) {
		try {
			Connection conn = getConnection();
			ServicesConsoleData dao = new ServicesConsoleData();
			// This replaces servicesList entirely, so any earlier context filtering is lost until
			// filterServicesStatusDetails runs again.
			servicesList = dao.searchServices(conn, searchLiteral);
		} catch (Exception ex) {
			String message = ex.getMessage();
			m_log.severe("Error searching services : " + message);
			throw new EMSystemException(MessageType.ERROR,
					new LocalizedMessage(ERROR_ID), null, ex);
		}
	}

	public List<ServiceAvailabilityInfo> getServicesList()
	{
		return servicesList;
	}

	public List<ServiceAvailabilityInfo> getWatchListServices()
	{
		return watchListServices;
	}

	public UserPreference getUserPref()
	{
		return userPref;
	}

}
