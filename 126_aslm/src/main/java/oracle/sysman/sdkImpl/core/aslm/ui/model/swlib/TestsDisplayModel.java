/*
 * Backs the page that lists software-library tests and lets the user delete or open them.
 * updateEntityList turns the search bean into name and type filters and asks ServiceLibraryMgr for
 * matching entities. It then looks up target associations for their URNs and refills
 * testEntityDataList with TestEntityData rows. deleteEntity and hasEditSwlibPriv check
 * component-manager privileges per entity, while the constructor caches the user's create
 * permission. The supported-type list and the configured flag are static, so they are loaded once
 * and shared by every instance.
 */
package oracle.sysman.sdkImpl.core.aslm.ui.model.swlib;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.aslm.AslmException;
import oracle.sysman.emSDK.core.aslm.swlib.ServiceLibraryEntityData;
import oracle.sysman.emSDK.core.aslm.swlib.ServiceLibraryMgr;
import oracle.sysman.emSDK.core.aslm.swlib.ServiceLibraryTestTypeEnum;
import oracle.sysman.emSDK.core.target.NVPair;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.sec.authz.EMAuthzService;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.sec.authz.perms.EMPermission;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.context.ProvisioningRequest;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.sdkImpl.core.aslm.data.TestEntityData;
import oracle.sysman.sdkImpl.core.aslm.swlib.ServiceProvisionContext;
import oracle.sysman.sdkImpl.core.aslm.ui.util.ServiceUtil;
import oracle.sysman.sdkImpl.core.aslm.ui.util.SvcLibUtil;
import oracle.sysman.sdkImpl.core.aslm.ui.view.swlib.SwlibSearchCriteriaBean;
import oracle.sysman.sdkImpl.core.aslm.util.AslmImplUtil;
import oracle.sysman.sdkImpl.core.aslm.util.JDKUtil;

public class TestsDisplayModel {
	private static final Logger                m_log = Logger.getLogger(TestsDisplayModel.class);

  	private TestEntityData selectedTestEntityData = null;
	private String testViewMode = null;

	/**
	 * Rows shown on the page. updateEntityList clears and refills this same list, and deleteEntity
	 * removes the committed entry from it.
	 */
	private List<TestEntityData> testEntityDataList = new ArrayList<TestEntityData>();
	//This is set true if supportedEntityTypes (loaded in initializeSwlibSetup) is not empty.
	private static boolean swlibConfigured = false;
	
	/**
	 * Static, so one list is shared by all instances. Once initializeSwlibSetup fills it, its
	 * first pair is the "ALL" entry.
	 */
	private static List<NVPair> supportedEntityTypes = new ArrayList<NVPair>();
	
	/**
	 * Read once in the constructor through prepareLoggedInUserSwlibPriv. It is not refreshed
	 * unless that method or the setter is called again.
	 */
	private boolean createSwlibPriv = false;
		
	public TestsDisplayModel()
	{
		prepareLoggedInUserSwlibPriv();
	}

	/**
	 * The list is cleared before the search, so when an exception is thrown it is left empty or
	 * partly filled. The URNs of all found entities are collected into one array so that a single
	 * association lookup covers them all.
	 */
	public void updateEntityList(SwlibSearchCriteriaBean swlibSearchBean) throws AslmException, IllegalArgumentException
	{
		ServiceLibraryMgr svcLibMgr = null;
		Connection conn = null;
		try
		{
			conn = EMExecutionContext.getExecutionContext().getConnection();
			svcLibMgr = ServiceLibraryMgr.getInstance();
			this.getTestEntityDataList().clear();
			Map<String, String> entityProps = populateSearchCriteraiaFromBean(swlibSearchBean);
			ServiceLibraryTestTypeEnum[] typeFilter = populateTypeSearchCriteraiaFromBean(swlibSearchBean);
			List<ServiceLibraryEntityData> entities = svcLibMgr.searchEntities(conn, typeFilter, null, entityProps, false);			
			String[] urnArray = new String[entities.size()];
			int i = 0;
			for (ServiceLibraryEntityData urnEnt : entities)
			{
				urnArray[i++] = urnEnt.getStrURN();
			}
			String targetNameFilter = swlibSearchBean.getTargetName();
			// A blank target name or a lone "%" counts as no filter. With a filter, only entities
			// whose URN is a key in the returned map are listed, so a test with no matching target
			// is left out.
			if(JDKUtil.isNotEmpty(targetNameFilter) && !"%".equals(targetNameFilter.trim()))
			{
				HashMap<String, ArrayList<NVPair>> matchingEntities = SvcLibUtil.getTargetsAssociatedWithURNs(urnArray, targetNameFilter, null, conn);
				//Check again for entities associated to targets
				for (ServiceLibraryEntityData entity : entities)
				{
					ArrayList<NVPair> tgtTestPair = null;
					tgtTestPair = matchingEntities.get(entity.getStrURN());
					if(null != tgtTestPair)
					{
						// The display type is the bundle text keyed by the entity type's value
						// string.
						TestEntityData tempTestEntityData = new TestEntityData(entity, ServiceUtil.getSdkcoreAslmPublicUiMsgBundle().getString(entity.getEntityType().value()),tgtTestPair);
						this.getTestEntityDataList().add(tempTestEntityData);
					}				
				}
			}
			else
			{
				// Without a target filter every found entity is listed. An entity with no
				// associations gets an empty pair list rather than null.
				HashMap<String, ArrayList<NVPair>> matchingEntities = SvcLibUtil.getTargetsAssociatedWithURNs(urnArray, null, null, conn);
				for (ServiceLibraryEntityData entity : entities)
				{
					ArrayList<NVPair> tgtTestPair = null;			
					tgtTestPair = matchingEntities.get(entity.getStrURN());
					tgtTestPair = null == tgtTestPair ? new ArrayList<NVPair>() : tgtTestPair;
					TestEntityData tempTestEntityData = new TestEntityData(entity, ServiceUtil.getSdkcoreAslmPublicUiMsgBundle().getString(entity.getEntityType().value()),tgtTestPair);
					this.getTestEntityDataList().add(tempTestEntityData);
				}
			}
		}
		catch(SQLException ex)
		{
			// Only SQLException is wrapped here; other exceptions propagate unchanged, and the
			// connection is closed in either case.
			AslmImplUtil.logSevereException(m_log, "SQL exception occurred while trying to fetch the list of tests", ex);
			throw new AslmException("Error occurred while searching the list of tests in software library", ex);
		}
		finally
		{
			JDBCUtil.close(conn);
		}
	}

	/**
	 * A null argument does nothing. The order is privilege check, in-use check, delete, then
	 * commit. The first two checks throw AslmException before any change is made. The finally
	 * block rolls back whenever success was not reached and then closes the connection.
	 */
	public void deleteEntity (TestEntityData deletedEntity) throws AslmException 
	{
		ServiceLibraryMgr svcLibMgr = null;
		Connection conn = null;
		boolean success = false;
		if(deletedEntity != null){
			try
			{
				conn = EMExecutionContext.getExecutionContext().getConnection();
				// check the priv of the loggedIn user
				ServiceProvisionContext m_ServiceProvisionContext = new ServiceProvisionContext(conn); 
                ProvisioningRequest.setContext(m_ServiceProvisionContext); 
                if(!ComponentManagerFactory.getInstance().getComponentManager().hasDeletePriv(URN.fromString(deletedEntity.getEntity().getStrURN())))
                {
                  throw new AslmException(20221);
                }
                // A test whose URN is still in use is refused with a message from the bundle
                // instead of being deleted.
                if(SvcLibUtil.isSwlibURNInUse(deletedEntity.getEntity().getStrURN(), conn))
                {
                	throw new AslmException(-4,ServiceUtil.getSdkcoreAslmPublicUiMsgBundle().getString("SWLIBURN_TEST_ASSOC_MSG"));
                }				
				svcLibMgr = ServiceLibraryMgr.getInstance();
				svcLibMgr.deleteEntity(conn, deletedEntity.getEntity());
				// The entry leaves the list only after the commit has succeeded.
				conn.commit();
				this.getTestEntityDataList().remove(deletedEntity);
				success = true;
			}
			catch(AslmException ex)
			{
				throw ex;
			}
			catch(Exception ex)
			{
				AslmImplUtil.logSevereException(m_log, "Exception occurred while trying to delete a test", ex);
				throw new AslmException("Error occurred while deleting a test from software library", ex);
			}
			finally
			{
				// If the rollback itself fails, that SQLException becomes the cause of the thrown
				// AslmException, and the inner finally still closes the connection.
				try
				{
					if(!success && null != conn)
					{
						conn.rollback();
					}
				}
				catch(SQLException ex)
				{
					AslmImplUtil.logSevereException(m_log, "Error occurred while doing the rollover after trying to delete a test", ex);
					throw new AslmException("Error occurred while deleting a test from software library", ex);
				}
				finally
				{
					JDBCUtil.close(conn);
				}
			}
		}
	}

	public void setTestViewMode (String testViewMode) {
		this.testViewMode = testViewMode;
	}
	
	public String getTestViewMode () {
		return this.testViewMode;
	}	
		
	public void setTestEntityDataList (List<TestEntityData> entityList) {
		this.testEntityDataList = entityList;
	}
	
	public List<TestEntityData> getTestEntityDataList () {
		return this.testEntityDataList;
	}
	
	//Convenience methods
	private HashMap<String, String> populateSearchCriteraiaFromBean(SwlibSearchCriteriaBean swlibSearchBean)
	{
		HashMap<String, String> schCrt = new HashMap<String, String> ();		
		// create criteria hash map for the test name property
		if(null != swlibSearchBean && JDKUtil.isNotEmpty(swlibSearchBean.getTestName()) && !"%".equals(swlibSearchBean.getTestName().trim()))
		{
			schCrt.put("name", swlibSearchBean.getTestName().trim());
		}
		return schCrt;
	}
	
	/**
	 * Returns an empty array unless the trimmed type equals the ATS or SELENIUM value string
	 * exactly. Because of the if/else chain, at most one type is returned.
	 */
	private ServiceLibraryTestTypeEnum[] populateTypeSearchCriteraiaFromBean(SwlibSearchCriteriaBean swlibSearchBean)
	{
		List<ServiceLibraryTestTypeEnum> typeFilter = new ArrayList<ServiceLibraryTestTypeEnum>();
		if(null != swlibSearchBean && JDKUtil.isNotEmpty(swlibSearchBean.getTestType()))
		{
			if(swlibSearchBean.getTestType().trim().equals(ServiceLibraryTestTypeEnum.ATS.value()))
			{
				typeFilter.add(ServiceLibraryTestTypeEnum.ATS);
			}
			else if(swlibSearchBean.getTestType().trim().equals(ServiceLibraryTestTypeEnum.SELENIUM.value()))
			{
				typeFilter.add(ServiceLibraryTestTypeEnum.SELENIUM);
			}
		}
		return typeFilter.toArray(new ServiceLibraryTestTypeEnum[]{});
	}
	
	/**
	 * The static flag stays false until a load succeeds, so each call retries initializeSwlibSetup
	 * while it is false. Once the flag is true, the call returns without any database work.
	 */
	public static boolean isSwlibConfigured() 
	{
		if (! swlibConfigured) {
			initializeSwlibSetup();
		}
		return swlibConfigured;
	}
	/**
	 * Synchronized on the class so that concurrent first calls do not both fill the shared list.
	 * Loading happens only while the list is empty; if it already holds entries, for example from
	 * the setter, the flag is left as it is.
	 */
	private static synchronized void initializeSwlibSetup() 
	{
		ServiceLibraryMgr svcLibMgr = null;
		Connection conn = null;
		// supported types are loaded only once
		if(TestsDisplayModel.supportedEntityTypes.size() == 0)
		{
			try {
				if(null == conn)
				{
					conn = EMExecutionContext.getExecutionContext().getConnection();
				} 
				if(null == svcLibMgr)
				{
					svcLibMgr = ServiceLibraryMgr.getInstance();
				}
				// Each type becomes a pair whose first element is a display name and whose second
				// is the enum value. ATS keeps its enum name as is, while the other types are
				// converted with JDKUtil.toTitleCase.
				List<ServiceLibraryTestTypeEnum> entityTypes = svcLibMgr.getSupportedEntityTypeNames(conn);
				for (ServiceLibraryTestTypeEnum type : entityTypes) 
				{
					//ATS Tests need no conversion, while other need a conversion
					if(ServiceLibraryTestTypeEnum.ATS.name().equalsIgnoreCase(type.name()))
					{
						supportedEntityTypes.add(new NVPair(type.name(), type.value()));
					}
					else
					{
						//Convert the type name to a title case value.
						supportedEntityTypes.add(new NVPair(JDKUtil.toTitleCase(type.name()), type.value()));
					}
				}
				if(supportedEntityTypes.size() > 0)
				{
					// The "ALL" pair is inserted at index 0 only when at least one real type was
					// found. An empty result leaves the list empty, so the next isSwlibConfigured
					// call tries to load again.
					supportedEntityTypes.add(0, new NVPair("ALL", "ALL"));
					swlibConfigured = true;
				}
				else
				{
					swlibConfigured = false;					
				}
			} catch (Exception ex) {
				// Any failure is logged and leaves the flag false rather than propagating to the
				// caller.
				swlibConfigured = false;
				AslmImplUtil.logSevereException(m_log, "Error occurred while fetching supported entity types and swlibConfigured.", ex);
			}
		}
		// conn is assigned only inside the load branch, so the close runs only after a load
		// attempt.
		if (null != conn) 
		{
			JDBCUtil.close(conn);
		}
	}
	/**
	 * This instance setter writes the static list, so it changes the types seen by every instance.
	 */
	public void setSupportedEntityTypes(List<NVPair> supportedEntityTypes) {
		TestsDisplayModel.supportedEntityTypes = supportedEntityTypes;
	}

	public List<NVPair> getSupportedEntityTypes() {
		return supportedEntityTypes;
	}
	public void setSelectedTestEntityData(TestEntityData selectedTestEntityData) {
		this.selectedTestEntityData = selectedTestEntityData;
	}

	public TestEntityData getSelectedTestEntityData() {
		return selectedTestEntityData;
	}
		
	public void prepareLoggedInUserSwlibPriv()
	{
		//check the priv of the loggedIn user for create Swlib priv
		EMSecurityContext secContext = EMSecurityContext.getSecurityContext(); 
		EMAuthzService auth = secContext.getEMAuthzService(); 
		createSwlibPriv = auth.checkEMFunctionalPermission(new EMPermission("SWLIB_CREATE_ANY_ENTITY")); 
	}
	
	public void setCreateSwlibPriv(boolean createSwlibPriv) {
		this.createSwlibPriv = createSwlibPriv;
	}

	public boolean isCreateSwlibPriv() {
		return createSwlibPriv;
	}

	/**
	 * Returns true or throws. A missing edit privilege surfaces as AslmException 20221 rather than
	 * as false, and any other failure is logged and wrapped. The connection is used only for the
	 * provisioning context and is closed afterwards.
	 */
	public boolean hasEditSwlibPriv (TestEntityData testEntityData) throws AslmException {
		Connection conn = null;
		try
		{
			conn = EMExecutionContext.getExecutionContext().getConnection();
			// check the priv of the loggedIn user
			ServiceProvisionContext m_ServiceProvisionContext = new ServiceProvisionContext(conn); 
			ProvisioningRequest.setContext(m_ServiceProvisionContext); 
			if(!ComponentManagerFactory.getInstance().getComponentManager().hasEditPriv(URN.fromString(testEntityData.getEntity().getStrURN())))
			{
				throw new AslmException(20221);
			}
			return true;
		}
		catch(AslmException ex)
		{
			throw ex;
		}
		catch(Exception ex)
		{
			AslmImplUtil.logSevereException(m_log, "Exception occurred while trying to delete a test", ex);
			throw new AslmException("Error occurred while deleting a test from software library", ex);
		}
		finally
		{
			JDBCUtil.close(conn);
		}
	}
}
