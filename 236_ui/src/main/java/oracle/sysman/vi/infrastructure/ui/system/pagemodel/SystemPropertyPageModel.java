package oracle.sysman.vi.infrastructure.ui.system.pagemodel;

import java.util.ArrayList;
import java.util.List;

import oracle.adf.view.rich.event.QueryEvent;
import oracle.sysman.emInternalSDK.vi.service.ViServiceException;
import oracle.sysman.emInternalSDK.vi.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vi.service.common.EMTarget;
import oracle.sysman.emInternalSDK.vi.service.common.ViCredential;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.system.api.SystemProperty;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.system.api.SystemPropertyManager;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.system.api.SystemPropertyManagerFactory;
import oracle.sysman.emInternalSDK.vi.service.privilege.api.PrivilegeException;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.pagemodel.ContextObject;
import oracle.sysman.emSDK.pagemodel.EMContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.infrastructure.ui.UIUtils;
import oracle.sysman.vi.infrastructure.ui.util.CustomQueryDescriptor;
import oracle.sysman.vi.infrastructure.ui.util.TableSearchFilter;
import oracle.sysman.vi.infrastructure.ui.util.ViInfraUtil;

public class SystemPropertyPageModel {
	private static final Logger _logger = Logger.getLogger(SystemPropertyPageModel.class); 
	
	/**
	 * The name of target on which the operations are targeted
	 */
    private String targetName;
    
    /**
     * The target type of 'targetName'
     */
    private String targetType;
    
    /**
     * SystemPropertyManager instance
     */
    private SystemPropertyManager spmMgr;
    
    /**
     * Collection of system property associated with system target
     */
    private List<SystemProperty> systemProperties;
    
    
    /**
     * Maintain the results of filter if apply
     */
    private List<SystemProperty> filteredSystemProperties;
	
	/**
	 * The target instance which is been passed to other API calls
	 */
	private EMTarget nimbulaSiteTarget;
	
	/**
	 * The vi credential of current Site
	 */
	private ViCredential viCred;
	
	/**
	 * The context object that has target info and credential needed by API invocation.
	 */
	private VirtualizationContext viContext;
    
	/**
	 * The implementation of QBE
	 */
	private TableSearchFilter<SystemProperty> qbeImpl;
	
	/**
     * The query descriptor for custom query
     */
    private CustomQueryDescriptor queryDescriptor;
    

	/**
	 * Initializes the target, the filter helpers and the list of system properties
	 * of the current Nimbula site.
	 */
	public void initializeData(){
        
        // A target name set through setTargetName before this call is kept; only a null name is
        // read from the page context.
        if(targetName == null){
            EMContext emContext = EMContext.getCurrentEMContext();
            ContextObject pageContext = emContext.getPageContext();
            targetName = pageContext.getName();
        }
        // The target type is always overwritten here, so a value given through setTargetType
        // before initialization does not survive it.
        this.targetType = "oracle_nimbula_site"; 
        
        //Create target instance for Nimbula Site
        nimbulaSiteTarget = new EMTarget(targetName, targetType);
        
        // The filter helpers are created before the try block, so they exist even when loading the
        // properties fails.
        qbeImpl=new TableSearchFilter<SystemProperty>();
        queryDescriptor=new CustomQueryDescriptor();
        try {
        	
        	// getCredential returns null after showing its own dialog when no credential is found,
        	// and the context is then built with that null credential.
        	viCred = ViInfraUtil.getCredential(targetName, targetType);
        	//Create the virtualization context
        	viContext = new VirtualizationContext(EMExecutionContext.getExecutionContext().getConnection(), nimbulaSiteTarget, viCred);
        	
        	//Get the system property manager
        	spmMgr = SystemPropertyManagerFactory.instance().newSystemPropertyManager();
        	
			// On an empty or null result, or on any exception, systemProperties stays null and the
			// table gets a null list.
			List<SystemProperty> properties = spmMgr.listSystemProperties(viContext, null);
			if(properties!=null && !properties.isEmpty())
			{
				// The service result is copied into a new list, so later changes to
				// systemProperties do not touch the list the manager returned.
				systemProperties = new ArrayList<SystemProperty>(properties.size());
				systemProperties.addAll(properties);
			}
		} catch (PrivilegeException e) {
			// Privilege failures get their own message; every other failure falls through to the
			// generic load-failure dialog.
			_logger.severe(e.getMessage(), e);
			UIUtils.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR, 
					"oracle.sysman.vi.infrastructure.ui.ViInfrastructureUiMsg", "NO_PRIVILEGE_FAILURE", "NO_PRIVILEGE_FAILURE_DETAIL");
		} 
        catch (Exception e) {
        	_logger.severe(e.getMessage(), e);
        	UIUtils.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR, 
					"oracle.sysman.vi.infrastructure.ui.ViInfrastructureUiMsg", "GET_ALL_SYSTEM_PROPERTY_FAILURE", "GET_ALL_SYSTEM_PROPERTY_FAILURE_DETAIL");
		}		
	}

	/**
	 * Requires initializeData to have run; otherwise spmMgr and viContext are null. The created
	 * property is not added to systemProperties.
	 */
	public SystemProperty createSystemProperty(String propertyName, String propertyDescription) throws ViServiceException {
		return spmMgr.createSystemProperty(viContext, propertyName, propertyDescription);
	}
	
	
    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public String getTargetName() {
        return targetName;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    public String getTargetType() {
        return targetType;
    }
    
    public void setQueryDescriptor(CustomQueryDescriptor queryDescriptor) {
		this.queryDescriptor = queryDescriptor;
	}

	public CustomQueryDescriptor getQueryDescriptor() {
		return queryDescriptor;
	}

	public void processTableFilter(QueryEvent event) {
		// A null filter result falls back to the full list, so the table always shows either a
		// filtered subset or everything.
		filteredSystemProperties = qbeImpl.processQuery(event, systemProperties);
		if(null==filteredSystemProperties){
			filteredSystemProperties=systemProperties;
		}
	}

	public void setSpmMgr(SystemPropertyManager spmMgr) {
		this.spmMgr = spmMgr;
	}

	public SystemPropertyManager getSpmMgr() {
		return spmMgr;
	}
	
	public void setSystemProperties(List<SystemProperty> systemProperties) {
		this.systemProperties = systemProperties;
	}

	/**
	 * @return the filtered system properties, or all of them if no filter was applied
	 */
	public List<SystemProperty> getSystemProperties() {
		// Until a filter runs, the table is backed by the unfiltered list itself. After that, a
		// later setSystemProperties is not seen here until the next filter.
		if(null==filteredSystemProperties)
			filteredSystemProperties=systemProperties;
		return filteredSystemProperties;
	}

	public void setFilteredSystemProperties(List<SystemProperty> filteredSystemProperties) {
		this.filteredSystemProperties = filteredSystemProperties;
	}

	public List<SystemProperty> getFilteredSystemProperties() {
		return filteredSystemProperties;
	}
}
