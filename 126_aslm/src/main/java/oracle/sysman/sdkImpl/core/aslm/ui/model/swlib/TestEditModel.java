/*
 * Backs the page for creating or editing one software-library test. The edited TestEntityData is
 * set on the model, and saveTest reads the view mode from the SvcLibraryBean in page-flow scope.
 * That mode decides whether to create the entity or, after an edit-privilege check, update it; the
 * work is committed on success and rolled back otherwise. The model also supplies type choices for
 * a selector: supportedTypes is built lazily as a list of value/display maps, and typeMapping,
 * filled in the constructor, maps type value strings to enum constants.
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
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.context.ProvisioningRequest;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.sdkImpl.core.aslm.data.TestEntityData;
import oracle.sysman.sdkImpl.core.aslm.swlib.ServiceProvisionContext;
import oracle.sysman.sdkImpl.core.aslm.ui.util.ServiceUtil;
import oracle.sysman.sdkImpl.core.aslm.util.AslmImplUtil;

public class TestEditModel {
	private TestEntityData testEntityData = null;
	private String entityType = null;
	private static final Logger m_log = Logger.getLogger(TestEditModel.class);
	/**
	 * Each map holds one selectable type under the TYPE_VALUE and TYPE_DISPLAY keys. The field
	 * stays null until getSupportedTypes builds it or the setter supplies it.
	 */
	private List<Map<String, String>> supportedTypes = null;
	private Map<String, ServiceLibraryTestTypeEnum> typeMapping = null;
	private static final String TYPE_VALUE = "type_value";
	private static final String TYPE_DISPLAY = "type_display";
	public TestEditModel()
	{
		populateTypeMapping();
	}
	
	/**
	 * Keys are the enum value strings, so a string coming back from the UI can be turned into its
	 * constant. Only ATS and SELENIUM are added.
	 */
	private void populateTypeMapping()
	{
		typeMapping = new HashMap<String, ServiceLibraryTestTypeEnum>();
		typeMapping.put(ServiceLibraryTestTypeEnum.ATS.value(), ServiceLibraryTestTypeEnum.ATS);
		typeMapping.put(ServiceLibraryTestTypeEnum.SELENIUM.value(), ServiceLibraryTestTypeEnum.SELENIUM);
	}
	
	/**
	 * Replaces any earlier list with a single ATS entry. Its display text is looked up in the
	 * public UI bundle, using the ATS value string as the key. SELENIUM is not offered here even
	 * though typeMapping holds it.
	 */
	public void populateSupportedTypes()
	{
		Map<String, String> type = new HashMap<String, String>();
		supportedTypes = new ArrayList();
		type.put(TYPE_VALUE, ServiceLibraryTestTypeEnum.ATS.value()); 
		type.put(TYPE_DISPLAY, ServiceUtil.getSdkcoreAslmPublicUiMsgBundle().getString(ServiceLibraryTestTypeEnum.ATS.value()));
		supportedTypes.add(type);
	}
	
	public void saveTest() throws AslmException
	{
		Connection conn = null;
		ServiceLibraryMgr svcLibMgr = null;
		// The view mode is read from the page-flow bean, not from this model. If it matches
		// neither "create" nor "edit", no entity call is made, but the commit below still runs.
		SvcLibraryBean bean = (SvcLibraryBean)ServiceUtil.getBean("pageFlowScope.svcLibBean");
		boolean success = false;
		try
		{
			conn = EMExecutionContext.getExecutionContext().getConnection();
			svcLibMgr = ServiceLibraryMgr.getInstance();
			if("create".equals(bean.getTestViewMode()))
			{
				svcLibMgr.createEntity(conn, testEntityData.getEntity());
			}
			else if("edit".equals(bean.getTestViewMode()))
			{
				// The provisioning context is installed on this connection before the hasEditPriv
				// check, which is made against the entity's URN. Without the privilege an
				// AslmException is thrown and the finally block rolls back.
				ServiceProvisionContext m_ServiceProvisionContext = new ServiceProvisionContext(conn); 
				ProvisioningRequest.setContext(m_ServiceProvisionContext); 
				if(!ComponentManagerFactory.getInstance().getComponentManager().hasEditPriv(URN.fromString(testEntityData.getEntity().getStrURN())))
				{
				  throw new AslmException(20221);
				}				
				svcLibMgr.updateEntity(conn, testEntityData.getEntity());
			}
			conn.commit();
			success = true;
		}
		catch(AslmException ex)
		{
			// An AslmException passes through unchanged so its code reaches the caller; any other
			// exception is logged and wrapped.
			throw ex;
		}
		catch(Exception ex)
		{
			AslmImplUtil.logSevereException(m_log, "exception occurred while saving the test in the software library", ex);
			throw new AslmException("Error occurred while saving the test in the software library", ex);
		}
		finally
		{
			// success is set only after the commit, so any earlier exit rolls back. The connection
			// is closed in the inner finally even if the rollback throws. An SQLException from
			// either step is wrapped as an AslmException.
			try
			{
				if(conn != null)
				{
					try
					{
						if(!success)
						{
							conn.rollback();
						}
					}
					finally
					{
						JDBCUtil.close(conn);
					}
				}
			}
			catch(SQLException ex)
			{
				AslmImplUtil.logSevereException(m_log, "SQL exception occurred while saving the test in the software library", ex);
				throw new AslmException("Error occurred while saving the test in the software library", ex);
			}
		}
	}
	
	public void setEntityType (String entityType) {
		this.entityType = entityType;		
	}
	
	public String getEntityType () {
		// On first read with nothing set, the type defaults to the ATS value and is stored.
		if (this.entityType == null) { 
			setEntityType (ServiceLibraryTestTypeEnum.ATS.value());
		}
		return this.entityType;		
	}
	
	public void setSupportedTypes (List<Map<String,String>> supportedTypes) {
		this.supportedTypes = supportedTypes;		
	}
	
	public List<Map<String, String>> getSupportedTypes () {
		if (this.supportedTypes == null) { 
			populateSupportedTypes ();
		}
		return this.supportedTypes;		
	}
	
	public void setTypeMapping (Map<String, ServiceLibraryTestTypeEnum> typeMapping) {
		this.typeMapping = typeMapping;		
	}
	
	public Map<String, ServiceLibraryTestTypeEnum> getTypeMapping () {
		return this.typeMapping;		
	}	
	
	//Check if the test's main file is present or not. If the main file input stream is present, the main file is present.
	public boolean isMainFilePresent(ServiceLibraryEntityData entity)
	{
		boolean valid = false;
		if(null != entity && null != entity.getMainFileData() && null != entity.getMainFileData().getFileInputStream())
		{
			valid = true;
		}
		return valid;	
	}
	public void setTestEntityData(TestEntityData testEntityData) {
		this.testEntityData = testEntityData;
	}

	public TestEntityData getTestEntityData() {
		return this.testEntityData;
	}
}
