/*
 * Holds the state behind the self-service setup page for virtualization assemblies: role names,
 * published assemblies, the selected assembly, import rules and the result of the last submitted
 * job. initializeData must run first, because it fills the role lists and loads the published
 * assemblies, import rules, storage flag and zone label that the other methods read. Several
 * reloads compare selectedRoleNames with allRoleNames and fetch every published assembly when they
 * match, or only those for the selected roles otherwise. Changes go through SsaSetupUtilDao on the
 * execution-context connection, are committed, and some then re-query the SsaSharedAssemblies1
 * view object. Job submission returns a name/id array that processJobData turns into a job
 * activity URL and a confirmation message.
 */
package oracle.sysman.ssa.console.ui.setup;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import javax.faces.context.FacesContext;
import javax.servlet.ServletContext;

import oracle.jbo.ViewObject;
import oracle.sysman.emInternalSDK.vt.service.target.EMTarget;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.app.exception.EMApplicationException;
import oracle.sysman.emSDK.app.exception.EMApplicationExceptionMessage;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.core.swlib.pojo.AdvanceSearchContext;
import oracle.sysman.emSDK.core.swlib.pojo.BasicSearchContext;
import oracle.sysman.emSDK.core.swlib.pojo.ColumnDescriptor;
import oracle.sysman.emSDK.core.swlib.pojo.EntitySelParam;
import oracle.sysman.emSDK.core.swlib.pojo.UIFilter;
import oracle.sysman.emSDK.job.ui.JobSearchFields;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.model.tgtsel.TargetSelectorTarget;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.component.ComponentSubtype;
import oracle.sysman.emSDK.swlib.component.ComponentSummary;
import oracle.sysman.emSDK.swlib.component.ComponentType;
import oracle.sysman.emSDK.swlib.component.StateType;
import oracle.sysman.emSDK.swlib.component.search.ANDFilter;
import oracle.sysman.emSDK.swlib.component.search.BasicPropertiesEnum;
import oracle.sysman.emSDK.swlib.component.search.Filter;
import oracle.sysman.emSDK.swlib.component.search.SearchManager;
import oracle.sysman.emSDK.swlib.component.search.SearchProperty;
import oracle.sysman.emSDK.swlib.context.ProvisioningRequest;
import oracle.sysman.emSDK.swlib.storage.StorageException;
import oracle.sysman.emSDK.swlib.storage.StorageManager;
import oracle.sysman.emSDK.swlib.storage.StorageManagerFactory;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.console.model.SSAPublishedAssemblyData;
import oracle.sysman.ssa.console.model.applicationModule.common.SsaConsoleModelAM;
import oracle.sysman.ssa.console.model.dao.SsaSetupUtilDao;
import oracle.sysman.ssa.console.model.pojo.SSAEMAgentConfigBean;
import oracle.sysman.ssa.console.model.pojo.SsaUserRoleBean;
import oracle.sysman.ssa.console.service.SSAServiceHelper;
import oracle.sysman.ssa.console.service.SsaImportRuleData;
import oracle.sysman.ssa.console.service.SwlibProvisionContextImpl;
import oracle.sysman.ssa.console.ui.setup.pojo.SSAConfigEMAgentUIBean;
import oracle.sysman.ssa.console.ui.setup.pojo.SsaRole;
import oracle.sysman.ssa.console.ui.util.SSAModelUtil;

@SuppressWarnings( { "serial", "rawtypes", "unchecked", "PMD.AvoidDuplicateLiterals" })
public class SSAAssembliesSetupModelBean extends EMObject
{

    private static Logger logger =
        Logger.getLogger(SSAAssembliesSetupModelBean.class);

    // Null until prepareAssemblyRoleSelectorParams runs, which replaces it with a new instance on
    // each call.
    private SSAAssemblyRoleSelectorParam   assemblyRoleSelectorParam;
    // Null until prepareConfigureEMAgentParam builds it around the currently selected assembly.
    private SSAConfigEMAgentUIBean   configEMAgentInputParam;
     // Every SSA role name, filled by populateAllRoleNames; List.equals against selectedRoleNames
     // (order-sensitive) decides whether reloads need a role filter.
     private List<String> allRoleNames = new ArrayList<String>();
     // Starts with the same names in the same order as allRoleNames, so the "all roles selected"
     // comparison holds until the UI replaces it.
     private List<String> selectedRoleNames = new ArrayList<String>();
    // Replaced by each reload; revokeAndreloadPageData instead removes the revoked entry in place.
    private List<SSAPublishedAssemblyData> publishedComponents;
    // Must be set before EDIT-mode role preparation, EM agent config removal, revoke and import
    // job submission; revoke resets it to null.
    private SSAPublishedAssemblyData       seldComponent;

    // Loaded at init, appended to by scheduleJobForImportRule, entry-swapped by
    // reScheduleJobForImportRule and fully refetched after a removal.
    private List<SsaImportRuleData> importRulesData;
    private SsaImportRuleData       seldImportRuleData;
    // Reset to an SsaImportRuleData built from two nulls on every initializeData call.
    private SsaImportRuleData       inputImportRuleData;

    //Flag to determine the Swlib configuration status
    private boolean                 swlibStorageConfigured;

    // The zones the selected assembly has been imported to.
    private List<EMTarget> compUrnImportedToZones = null;

    // Only stored and returned by this class.
    private String importAction;

    // Nls string for "Oracle VM zone" target
	private String zoneTargetTypeNlsStr;

    // Both this and jobUrl are written by processJobData and read back by the page through the
    // getters.
    private String jobConfMsg;
	private String jobUrl;

    public void setSelectedRoleNames(List<String> selectedRoleNames)
    {
        this.selectedRoleNames = selectedRoleNames;
    }

    public List<String> getSelectedRoleNames()
    {
        return this.selectedRoleNames;
    }

    public void setPublishedComponents(List<SSAPublishedAssemblyData> publishedComponents)
    {
        this.publishedComponents = publishedComponents;
    }

    public List<SSAPublishedAssemblyData> getPublishedComponents()
    {
        return publishedComponents;
    }

    public void setSeldComponent(SSAPublishedAssemblyData seldComponent)
    {
        this.seldComponent = seldComponent;
    }

    public SSAPublishedAssemblyData getSeldComponent()
    {
        return seldComponent;
    }

    public SSAAssemblyRoleSelectorParam getAssemblyRoleSelectorParam()
    {
        return assemblyRoleSelectorParam;
    }

    public SSAConfigEMAgentUIBean getConfigEMAgentInputParam()
    {
        return configEMAgentInputParam;
    }

     // Replaces the reference list used in the "all roles selected" comparison, so setting it out
     // of step with selectedRoleNames switches reloads to role-filtered fetches.
     public void setAllRoleNames(List<String> selectedRoleNames)
     {
         this.allRoleNames = selectedRoleNames;
     }

     public List<String> getAllRoleNames()
     {
         return allRoleNames;
     }


     // True only when at least one role name is loaded; a null or empty list gives false.
     public boolean isRoleSelectionRequired()
        {
            boolean isRequired = false;
            if(allRoleNames != null && !allRoleNames.isEmpty())
                isRequired = true;
            return isRequired;
        }


    public List<SsaImportRuleData> getImportRulesData()
    {
        return importRulesData;
    }

    public void setSeldImportRuleData(SsaImportRuleData seldImportRuleData)
    {
        this.seldImportRuleData = seldImportRuleData;
    }

    public SsaImportRuleData getSeldImportRuleData()
    {
        return seldImportRuleData;
    }

    public void setImportAction(String importAction)
    {
        this.importAction = importAction;
    }

    public String getImportAction()
    {
        return importAction;
    }

    public void setSwlibStorageConfigured(boolean swlibStorageConfigured)
    {
        this.swlibStorageConfigured = swlibStorageConfigured;
    }

    public boolean isSwlibStorageConfigured()
    {
        return swlibStorageConfigured;
    }

    public void setCompUrnImportedToZones(List<EMTarget> compUrnImportedToZones) {
		this.compUrnImportedToZones = compUrnImportedToZones;
	}

	public List<EMTarget> getCompUrnImportedToZones() {
		return compUrnImportedToZones;
	}

	public String getZoneTargetTypeNlsStr() {
		return zoneTargetTypeNlsStr;
	}

	// Loads all page data in order: roles first, so the role-list comparison later has both lists
	// filled, then assemblies, rules, storage flag and zone label. Any Throwable, including
	// runtime errors, is wrapped in an EMApplicationException whose summary is
	// SSA_SETUP_ERR_VT_PARAM and whose detail is the cause's localized message.
	public void initializeData() 
    {
        try 
        {
            inputImportRuleData = new SsaImportRuleData(null, null);
            
            SsaSetupUtilDao dao = new SsaSetupUtilDao(EMExecutionContext.getExecutionContext().getConnection());
            populateAllRoleNames(dao);

            
            publishedComponents = dao.fetchSsaPublisedAssemblies();
            importRulesData = dao.fetchSsaImportRuleData();
            // This check installs a fresh ProvisioningRequest context as a side effect, which the
            // software library search later relies on as well.
            swlibStorageConfigured = isSwlibWriteableStroageConfigured();
			loadZoneTargetTypeNlsStr();
        }
        
        catch (Throwable ex)
        {
            LocalizedMessage summaryMsg =
                new LocalizedMessage(SSASetupViewHelper.getSsaUiRscBundleMsgFromId("SSA_SETUP_ERR_VT_PARAM"));
            LocalizedMessage detailMsg = new LocalizedMessage(ex.getLocalizedMessage());
            EMApplicationExceptionMessage emAppExMsg =
                new EMApplicationExceptionMessage(MessageType.ERROR, summaryMsg, detailMsg);
            EMApplicationException emAppEx = new EMApplicationException(emAppExMsg, ex);
            throw emAppEx;
        }

    }


        // Clears both lists, then appends each role name to both in the DAO's order, so afterwards
        // allRoleNames.equals(selectedRoleNames) is true and every role counts as selected. A null
        // or empty DAO result leaves both lists empty, which still compares equal.
        private void populateAllRoleNames(SsaSetupUtilDao dao) throws Exception
        {
            List<SsaUserRoleBean> roleBeans = null;
            String roleName = null;
            allRoleNames.clear();
            selectedRoleNames.clear();
            
            roleBeans = dao.fetchAllSsaRoles();
            if(roleBeans != null && !roleBeans.isEmpty())
            {
                for (SsaUserRoleBean roleBean : roleBeans)
                {
                    roleName  = roleBean.getName();
                    selectedRoleNames.add(roleName);
                    allRoleNames.add(roleName);
                }
            }
        }
    // With all roles selected, collects the URN of each published assembly that has a component
    // summary, skipping those without one, and returns null when no assemblies are loaded.
    // Otherwise asks the DAO to fill a new list with shared assemblies, so the result there is
    // never null. Feeds the optional URN filter in createEntitySelectorParam.
    private List<URN> getPublishedUrns() throws Exception
    {
        List<URN> urns = null;
        ComponentSummary compSumm = null;
        if(this.allRoleNames.equals(this.selectedRoleNames))
        {
            if(publishedComponents != null && !publishedComponents.isEmpty())
            {
                urns = new ArrayList<URN>();
                for (SSAPublishedAssemblyData comp : publishedComponents)
                {
                    compSumm = comp.getComponentSummary();
                    if(compSumm != null)
                    {
                        urns.add(compSumm.getUrn());
                    }
                }
            }
         }
        else
        {
            // Uses the repository connection of the ProvisioningRequest context, which
            // createEntitySelectorParam installs before calling this method.
            SsaSetupUtilDao dao = new SsaSetupUtilDao(ProvisioningRequest.getContext().getRepositoryConnection());
            urns = new ArrayList<URN>();
            dao.fetchSsaSharedAssemblies(urns, true);
        }
        return urns;
    }

    // Builds the software library selector used to pick assemblies to publish: hidden filters
    // limit results to the Virtualization type, Template and Assembly subtypes, READY status and,
    // when available, a URN filter, while name, description and owner are offered as searchable
    // fields. Multi-select is on and the search runs on load.
    private EntitySelParam createEntitySelectorParam() throws Exception
    {
        // A new provisioning context must be in place before the search manager is used and before
        // getPublishedUrns reads its repository connection.
        ProvisioningRequest.setContext(SwlibProvisionContextImpl.createNewInstance());
        List<UIFilter> filters = new ArrayList<UIFilter>();
        SearchManager sm = ComponentManagerFactory.getInstance().getSearchManager();
        
        ComponentType vtComponentType=ComponentType.fromInternalName("Virtualization");


        // Configure Hidden Type filter for VT component
        final Filter typeFilter = sm.createTypeFilter(Arrays.asList(vtComponentType));
        
        // Configure Hidden Sub Type filter for VT component sub type as Template
        final ComponentSubtype templateSubType =
            vtComponentType.getSubtypeFromInternalName("Template");
        // Configure Hidden Sub Type filter for VT component sub type as Assembly
        final ComponentSubtype templateSubType1 =
            vtComponentType.getSubtypeFromInternalName("Assembly");
        final Filter subTypeFilter =
            sm.createSubTypeFilter(Arrays.asList(templateSubType, templateSubType1));
        

        List<StateType> statusTypes=new ArrayList<StateType>();
        statusTypes.add(StateType.READY);
        Filter statusFitler=sm.createStatusFilter(statusTypes);
                
        // All hidden filters are ANDed, so a component must match type, subtype and status
        // together, plus the URN filter when one is added.
        ANDFilter hiddenFilters = sm.createANDFilter();
        hiddenFilters.addFilter(typeFilter);
        hiddenFilters.addFilter(subTypeFilter);
        hiddenFilters.addFilter(statusFitler);
        List<URN> pubUrns = getPublishedUrns();
        // With a null or empty URN list no URN filter is added, so the type, subtype and status
        // filters alone decide the results.
        if(pubUrns != null && !pubUrns.isEmpty())
        {
            Filter urnFilter = sm.createUrnFilter(pubUrns, false);
            hiddenFilters.addFilter(urnFilter);
        }

        SearchProperty sp = sm.createSearchProperty(BasicPropertiesEnum.NAME);
        // Each searchable field gets a matches filter created with no value; the same list backs
        // both the basic and advanced search contexts.
        Filter f = sm.createMatchesFilter(sp, null, false);
        UIFilter uf = new UIFilter(f);
        filters.add(uf);
        
        //setting descripiption as serchable attribute

        sp = sm.createSearchProperty(BasicPropertiesEnum.DESCRIPTION);
        f = sm.createMatchesFilter(sp, null, false);
        filters.add(new UIFilter(f));
        
        sp = sm.createSearchProperty(BasicPropertiesEnum.OWNER);
        f = sm.createMatchesFilter(sp, null, false);
        filters.add(new UIFilter(f));
        
        BasicSearchContext basicContext = new BasicSearchContext(filters);
        AdvanceSearchContext advContext = new AdvanceSearchContext(filters);
        EntitySelParam entitySelectorParam = new EntitySelParam(basicContext, advContext);
        
        // Looks the title up with the client locale; a missing bundle or key throws
        // MissingResourceException, which prepareAssemblyRoleSelectorParams wraps.
        ResourceBundle resourceBundle = ResourceBundle.getBundle("oracle.sysman.ssa.console.ui.SsaConsoleUiMsg",NLSUtil.getClientLocale());
        String swlilDlgHdr = resourceBundle.getString("SSA_SETUP_ASSEMBLY_SWLIB_SELECTOR_DIALOG_TITLE");
        entitySelectorParam.setPageTitle(swlilDlgHdr);

        entitySelectorParam.setExecuteOnLoad(true);
        entitySelectorParam.setMultiSelect(true);
        entitySelectorParam.setHiddenFilters(hiddenFilters, true);
        entitySelectorParam.hideTitleField(true);
        
        entitySelectorParam.setRowsColumns(1, 2);
        
        // Keys and values are the same descriptors; these seven columns are passed to the selector
        // as its column set.
        Map<ColumnDescriptor, ColumnDescriptor> columnsToBeShown =
            new HashMap<ColumnDescriptor, ColumnDescriptor>();
        columnsToBeShown.put(ColumnDescriptor.DESCRIPTION, ColumnDescriptor.DESCRIPTION);
        columnsToBeShown.put(ColumnDescriptor.SUBTYPE, ColumnDescriptor.SUBTYPE);
        columnsToBeShown.put(ColumnDescriptor.FOLDER, ColumnDescriptor.FOLDER);
        columnsToBeShown.put(ColumnDescriptor.REVISION, ColumnDescriptor.REVISION);
        columnsToBeShown.put(ColumnDescriptor.STATUS, ColumnDescriptor.STATUS);
        columnsToBeShown.put(ColumnDescriptor.MATURITY, ColumnDescriptor.MATURITY);
        columnsToBeShown.put(ColumnDescriptor.OWNER, ColumnDescriptor.OWNER);

        entitySelectorParam.setColumnDescriptors(columnsToBeShown);

        return entitySelectorParam;
    }

    // Replaces the ProvisioningRequest context before asking the storage manager; SQL or storage
    // failures propagate to initializeData's handler.
    private boolean isSwlibWriteableStroageConfigured() throws SQLException, StorageException {
        ProvisioningRequest.setContext(SwlibProvisionContextImpl.createNewInstance());
        final StorageManager storageMgr =
                StorageManagerFactory.getInstance().getStorageManager();
        return storageMgr.isWriteableStorageConfigured();
    }



    // Creates fresh selector parameters for the given mode. In EDIT mode it also preselects the
    // roles the selected assembly is already published to, each with its description copied from
    // the matching SSA role. The inner handler's EMApplicationException (SSA_SETUP_ROLES_DLG_ERR)
    // is itself caught by the outer Throwable handler and wrapped again under
    // SSA_SETUP_ERR_ENTITY_SEL_PARAM.
    public void prepareAssemblyRoleSelectorParams(String mode)
    {
        try 
        {
            EntitySelParam entitySelectorParam = createEntitySelectorParam();
            assemblyRoleSelectorParam = new SSAAssemblyRoleSelectorParam();
            assemblyRoleSelectorParam.setEntitySelectorParam(entitySelectorParam);
            assemblyRoleSelectorParam.setMode(mode);

            if("EDIT".equals(mode))
            {
                // EDIT mode reads seldComponent directly, so a selection must exist; a failure
                // here is reported through the outer handler.
                ComponentSummary compSum = seldComponent.getComponentSummary();
                SsaSetupUtilDao dao = new SsaSetupUtilDao(EMExecutionContext.getExecutionContext().getConnection());
                List<String> pubRoles = dao.fetchPublishedRolesForComp(compSum);

                List<SsaRole> pubSsaRoles = null;
                // Get the published roles for components and set them as
                //pre-selected roles for assembly role selector dialog

                if(pubRoles != null && !pubRoles.isEmpty())
                {
                    pubSsaRoles = new ArrayList<SsaRole>();
                    for (String roleName : pubRoles)
                    {
                        pubSsaRoles.add(new SsaRole(roleName));
                    }
                }

                List<ComponentSummary> compSumms =
                    new ArrayList<ComponentSummary>();
                compSumms.add(compSum);
                assemblyRoleSelectorParam.setSelectedComponents(compSumms);
				// The dialog's role list is set to the assembly's published roles, not to every
				// SSA role.
				assemblyRoleSelectorParam.setAllRoleNames(pubRoles);
				List<SsaUserRoleBean> useRoleBeans = null;
				try 
				{
					useRoleBeans = dao.fetchAllSsaRoles();
					//for description
					if(useRoleBeans != null && !useRoleBeans.isEmpty() && pubSsaRoles != null && !pubSsaRoles.isEmpty())
					{
						// Matches by exact name; for published roles [A, B] and all roles [A, C],
						// only A gets a description and B keeps none.
						for (SsaRole roleName : pubSsaRoles)
						{
							for(SsaUserRoleBean useRoleName : useRoleBeans)
							{
								if(roleName.getRoleName().equals(useRoleName.getName()))
								{
									roleName.setDescription(useRoleName.getDesc());
								}
							}
						}
					}
					assemblyRoleSelectorParam.setSelectedRoleNames(pubSsaRoles);
				}
				catch(Exception exp)
				{
					logger.severe("Error fetching ssa roles for assembly publish case", exp);
					String sumErrMsg = SSASetupViewHelper.getSsaUiRscBundleMsgFromId("SSA_SETUP_ROLES_DLG_ERR");
					String detErrMsg = sumErrMsg;
					LocalizedMessage summExp = new LocalizedMessage(sumErrMsg);
					LocalizedMessage detExp = new LocalizedMessage(detErrMsg);
					EMApplicationExceptionMessage emAppExMsg = new EMApplicationExceptionMessage(MessageType.ERROR, summExp, detExp);
					EMApplicationException emAppEx = new EMApplicationException(emAppExMsg);
					throw emAppEx;					
				}
            }
        }
        catch (Throwable ex)
        {
            LocalizedMessage summaryMsg = new LocalizedMessage(SSASetupViewHelper.getSsaUiRscBundleMsgFromId("SSA_SETUP_ERR_ENTITY_SEL_PARAM"));
            LocalizedMessage detailMsg = new LocalizedMessage(SSASetupViewHelper.getSsaUiRscBundleMsgFromId("SSA_SETUP_UNEXPECTED_ERR_MSG"));
            EMApplicationExceptionMessage emAppExMsg = new EMApplicationExceptionMessage(MessageType.ERROR, summaryMsg, detailMsg);
            EMApplicationException emAppEx = new EMApplicationException(emAppExMsg, ex);
            logger.warning("Error while loading Entity Selector Params:", ex);
            throw emAppEx;
        }

    }
    
    // Builds a new bean on every call, so earlier dialog input is discarded.
    public void prepareConfigureEMAgentParam()
    {
        configEMAgentInputParam = new SSAConfigEMAgentUIBean();
        configEMAgentInputParam.setSsaPublishedAssemblyData(getSeldComponent());
    }

    // Publishes the chosen assemblies to the chosen roles, reloads the list with the current role
    // filter, commits, and then re-queries the view object. The reload runs before the commit on
    // the same connection, so it reads this transaction's writes. Returns the DAO's map of
    // assemblies to role names that failed; exceptions propagate with no rollback here.
    public Map<ComponentSummary, List<String>> publishAndreloadPageData(List<ComponentSummary> seldComps, Set<String> seldRoles) throws Exception
    {

        Connection con = EMExecutionContext.getExecutionContext().getConnection();
        SsaSetupUtilDao dao = new SsaSetupUtilDao(con);
        Map<ComponentSummary, List<String>> failedToPUblishComp = dao.publishComponentsToGivenRoles(seldComps, seldRoles);
        if(this.allRoleNames.equals(this.selectedRoleNames))
        {
            publishedComponents = dao.fetchSsaPublisedAssemblies();
        }
        else
        {
            publishedComponents = dao.fetchSsaPublisedCompsForGivenRoles(this.selectedRoleNames);
        }

        //Commit the transaction
        dao.commitData();
        refreshAssembliesBcData();
        return failedToPUblishComp;
    }

    // Does nothing when compSumm is null or when the chosen role set equals the published set
    // (Set.equals ignores order, e.g. {A,B} vs {B,A}). Unlike publishAndreloadPageData, it does
    // not re-query the view object.
    public void republishedComponentToRolesAndReloadData(ComponentSummary compSumm, Set<String> seldRoles, Set<String> publishedRoles) throws Exception
    {

        String roleName = "";

        if(compSumm != null && !seldRoles.equals(publishedRoles))
        {
        Connection con = EMExecutionContext.getExecutionContext().getConnection();
        SsaSetupUtilDao dao = new SsaSetupUtilDao(con);

            dao.republishComponentToRoles(compSumm, seldRoles);
            if(this.allRoleNames != null && this.allRoleNames.equals(this.selectedRoleNames))
            {
                publishedComponents = dao.fetchSsaPublisedAssemblies();
            }
            else
            {
                publishedComponents = dao.fetchSsaPublisedCompsForGivenRoles(this.selectedRoleNames);
            }

            //Commit the transaction
            dao.commitData();
        }
    }
    

    // Failures are only logged, leaving the previously loaded list in place.
    public void reloadPublishedAssembly()
    {
        

        try
        {
            Connection con = EMExecutionContext.getExecutionContext().getConnection();
            SsaSetupUtilDao dao = new SsaSetupUtilDao(con);
            if(this.allRoleNames != null && this.allRoleNames.equals(this.selectedRoleNames))
            {
                publishedComponents = dao.fetchSsaPublisedAssemblies();
            }
            else
            {
                publishedComponents = dao.fetchSsaPublisedCompsForGivenRoles(this.selectedRoleNames);
            }
        }
        catch (Exception e)
        {
            logger.warning("Error while loading reloadPublishedAssembly:", e);
        }

    }
    

    // Reads the agent config before deleting it, so the password credential id is still known when
    // the credential is removed afterwards. A failed credential deletion is only logged and the
    // commit still happens; any other failure rolls back and rethrows. With a null component URN,
    // only the lookup runs and nothing is deleted or committed.
    public void removeEMAgentConfigAndreloadPageData() throws Exception
    {
        Connection con = null;
        String methodName = "removeEMAgentConfigAndreloadPageData";
        try 
        {
            con = EMExecutionContext.getExecutionContext().getConnection();
            SsaSetupUtilDao dao = new SsaSetupUtilDao(con);
            SSAEMAgentConfigBean configBean = dao.getEMAgentConfigForSWEntity(this.seldComponent.getComponentUrn());


            if (this.seldComponent.getComponentUrn() != null)
            {

                dao.deleteSSAEMAgentConfigForSWEntity(this.seldComponent.getComponentUrn());
                dao.deleteSSAEMAgentConfigNodeForSWEntity(this.seldComponent.getComponentUrn());
                

                try 
                {
                    if(configBean != null && configBean.getAgentUserPasswordGuid() != null && !configBean.getAgentUserPasswordGuid().isEmpty())
                    {
                        SSAServiceHelper.deleteCredentialInfo(configBean.getAgentUserPasswordGuid());
                    }
                }
                catch (Exception e)
                {
                    logger.severe("Failed to delete password",e);
                }
                // Commits on the connection directly, then marks the in-memory assembly as
                // unconfigured and re-queries the view object.
                con.commit();
                this.seldComponent.setEmAgentConfigured(false);
                refreshAssembliesBcData();
            }
        }
        catch (Exception exp)
        {
            logger.severe("Exception encountered in method : " + methodName, exp);
            SSAModelUtil.performRollback(con, methodName);
            throw exp;
        }
    }

    // Revokes the selected assembly from all roles it was published to, removes its stored
    // credential (logging a failure only), drops it from the in-memory list, and commits. The view
    // object is re-queried only when the list becomes empty, and the selection is cleared at the
    // end. Other failures roll back and rethrow.
    public void revokeAndreloadPageData() throws Exception
    {
        Connection con = null;
        String methodName = "revokeAndreloadPageData";
        try 
        {
            con = EMExecutionContext.getExecutionContext().getConnection();
            SsaSetupUtilDao dao = new SsaSetupUtilDao(con);
            SSAEMAgentConfigBean configBean = dao.getEMAgentConfigForSWEntity(this.seldComponent.getComponentUrn());
            dao.revokeToAllPublishedRoles(this.seldComponent);
            
            try 
            {
                if(configBean != null && configBean.getAgentUserPasswordGuid() != null && !configBean.getAgentUserPasswordGuid().isEmpty())
                {
                    SSAServiceHelper.deleteCredentialInfo(configBean.getAgentUserPasswordGuid());
                }
            }
            catch (Exception e) 
            {
                logger.severe("Failed to delete password",e);
            }
            // Removal relies on SSAPublishedAssemblyData.equals to find the selected entry.
            publishedComponents.remove(this.seldComponent);                        
            dao.commitData();
            
            if(publishedComponents.isEmpty())
            {
                refreshAssembliesBcData();
            }
            this.seldComponent = null;
        }
        catch (Exception exp)
        {
            logger.severe("Exception encountered in method : " + methodName, exp);
            SSAModelUtil.performRollback(con, methodName);
            throw exp;
        }
    }
    
    // Removes the selected rule, refetches the rules and commits; failures propagate without a
    // rollback here.
    public void removeSelectedImportRuleAndReloadData() throws Exception
    {
        Connection con = EMExecutionContext.getExecutionContext().getConnection();
        SsaSetupUtilDao dao = new SsaSetupUtilDao(con);
        dao.removeImportRule(this.seldImportRuleData, true);
        importRulesData = dao.fetchSsaImportRuleData();
        dao.commitData();
    }

    // Returns null when no targets are given; otherwise submits one job that imports the single
    // selected assembly into the chosen zones. No commit is issued here.
    public String[] submitJobForImport(List<TargetSelectorTarget> seldTgts) throws Exception
    {
    String[] jobData = null;
    SsaSetupUtilDao dao = null;
    Connection con = null;
    ComponentSummary[] compSummArr = null;
    
    if(seldTgts != null && !seldTgts.isEmpty())
    {
        compSummArr = new ComponentSummary[1];
        compSummArr[0] = this.seldComponent.getComponentSummary();

        con = EMExecutionContext.getExecutionContext().getConnection();
        dao = new SsaSetupUtilDao(con);

        jobData = dao.submitJobToImportComponentsToZones(compSummArr, seldTgts);
    }
    return jobData;
    }

    // Submits a repeating job for a new rule, commits, then appends the rule to the in-memory
    // list, creating the list if none was loaded. A null rule returns null and changes nothing.
    public String[] scheduleJobForImportRule(SsaImportRuleData ruleData) throws Exception
    {

    SsaSetupUtilDao dao = null;
    Connection con = null;
    String[] jobData = null;
    
        if(ruleData != null) 
        {
            con = EMExecutionContext.getExecutionContext().getConnection();
            dao = new SsaSetupUtilDao(con);

            jobData = dao.submitRepeatingImportRuleJob(ruleData);

            //Commit the transaction
            dao.commitData();
            
            if (importRulesData == null)
            {
                importRulesData = new ArrayList<SsaImportRuleData>();
            }
            importRulesData.add(ruleData);
        }
        return jobData;
    }


    // Edits the rule's job and commits, then swaps the previously selected rule for the new one in
    // the in-memory list and makes the new one the selection.
    public String[] reScheduleJobForImportRule(SsaImportRuleData newRuleData) throws Exception
    {
    SsaSetupUtilDao dao = null;
    Connection con = null;
    String[] jobData = null;

    
        if(newRuleData != null)
        {
        con = EMExecutionContext.getExecutionContext().getConnection();
        dao = new SsaSetupUtilDao(con);

        jobData = dao.editImportRule(newRuleData);

        //Commit the transaction
        dao.commitData();
            importRulesData.remove(this.seldImportRuleData);
            importRulesData.add(newRuleData);
            this.seldImportRuleData = newRuleData;
        }
        
        return jobData;
    }

    // Clears the cache of the SsaSharedAssemblies1 view object and re-runs its query so bound UI
    // sees committed changes; does nothing if the application module has no such view object.
    private void refreshAssembliesBcData()
    {                
        SsaConsoleModelAM ssaAppModule = SSASetupViewHelper.getSSASetupApplicationModule();
        ViewObject ssaAssmbs = ssaAppModule.findViewObject("SsaSharedAssemblies1");
        if(ssaAssmbs != null)
        {
            ssaAssmbs.clearCache();
            ssaAssmbs.executeQuery();
        }

    }

    public void fetchZonesForSelectedComponents() throws Exception
    {
    // Loads the zones the selected assembly has been imported to.
    
        EMExecutionContext ctx = EMExecutionContext.getExecutionContext();
        SsaSetupUtilDao dao = new SsaSetupUtilDao (ctx.getConnection());
        // Reads seldComponent without a null check; the result replaces the previous zone list.
        this.compUrnImportedToZones = dao.fetchZonesForImportedComponents(seldComponent);
    }


    // Assigns an English default first, then replaces it with the ORACLE_VM_ZONE text from the
    // zone model bundle for the execution-context locale. ResourceBundle.getBundle and getString
    // throw MissingResourceException rather than returning null, and such an exception reaches
    // initializeData's handler.
    private void loadZoneTargetTypeNlsStr()
	{
		final String defZoneTargetTypeNLStr = "Oracle VM Zone";
		final String RSC_BUNDLE_FILE = "oracle.sysman.emInternalSDK.vt.central.model.VtCentralPublicModelMsg";
		
		this.zoneTargetTypeNlsStr = defZoneTargetTypeNLStr;

		final Locale locale = EMExecutionContext.getExecutionContext().getLocale();
		final ResourceBundle bundle = ResourceBundle.getBundle(RSC_BUNDLE_FILE, locale);
		if (bundle != null) {
			this.zoneTargetTypeNlsStr = bundle.getString("ORACLE_VM_ZONE");
		}
	}

    // Same role-filter choice as the other reloads, but exceptions propagate to the caller instead
    // of being logged.
    public void loadPublishedCompsForSeldRoles()  throws Exception
    {
    EMExecutionContext ctx = EMExecutionContext.getExecutionContext();
    SsaSetupUtilDao dao = new SsaSetupUtilDao (ctx.getConnection());
    
    if(this.allRoleNames.equals(this.selectedRoleNames))
    {
        publishedComponents = dao.fetchSsaPublisedAssemblies();
    }
    else
    {
        publishedComponents = dao.fetchSsaPublisedCompsForGivenRoles(this.selectedRoleNames);
    }
    }

    // Expects jobData to hold the job name at index 0 and the job id at index 1; null or empty
    // arrays leave the URL and message unchanged. Builds a job search for the current user, with
    // the zone target type for Exalogic assemblies and the targetless category otherwise, and
    // needs an active FacesContext to resolve the URL. The message is the bundle text followed
    // directly by the job name; importRule picks the edit-job wording.
    public void processJobData(String[] jobData, boolean importRule)
    {
        String jobName = null;
        String jobId = null;
        if(jobData != null && jobData.length != 0)
        {
        jobName = jobData[0];
        jobId = jobData[1];
        JobSearchFields jobSearch = new JobSearchFields();
        jobSearch.setJobName(jobName);
        if(getSeldComponent()!=null && getSeldComponent().isExalogicAssembly())
        {
            jobSearch.setTargetType("oracle_vm_zone");
        }
        else
        {
            jobSearch.setTargetType(Integer.valueOf(JobSearchFields.TARGETLESS_CATEGORY).toString());
        }
        
        jobSearch.setOwner(EMExecutionContext.getExecutionContext().getEMUser());
        jobSearch.setStatusCode(Integer.valueOf(-999).toString());
        
        FacesContext ctx = FacesContext.getCurrentInstance();
        ServletContext servletContext =
            (ServletContext)ctx.getExternalContext().getContext();
 
		jobUrl = jobSearch.getJobActivityPageURL(servletContext);

        if(importRule)
        {
            jobConfMsg = SSASetupViewHelper.getSsaUiRscBundleMsgFromId("SSA_SETUP_IMPORT_EDIT_JOB_MSG") + jobName;
        }
        else
        {
            jobConfMsg = SSASetupViewHelper.getSsaUiRscBundleMsgFromId("SSA_SETUP_IMPORT_JOB_MSG") + jobName;
        }

        }


    }

    public void setJobConfMsg(String jobConfMsg)
    {
        this.jobConfMsg = jobConfMsg;
    }

    public String getJobConfMsg()
    {
        return jobConfMsg;
    }

    public void setJobUrl(String jobUrl)
    {
        this.jobUrl = jobUrl;
    }

    public String getJobUrl()
    {
        return jobUrl;
    }

         public void setInputImportRuleData(SsaImportRuleData inputImportRuleData)
         {
             this.inputImportRuleData = inputImportRuleData;
         }

         public SsaImportRuleData getInputImportRuleData()
         {
             return inputImportRuleData;
         }
         
    
    // Formats the SSA_SETUP_ASSEMBLY_IMPORT_YES pattern with the view-locations text as its only
    // argument.
    public String getImportedMessage()
    {         
        final String viewLocations = SSAModelUtil.getStringFromResourceBundle("SSA_SETUP_ASSEMBLIES_VIEW_LOCATIONS");
        final String[] arg = {viewLocations};     
        final String message = SSAModelUtil.getStringFromResourceBundle("SSA_SETUP_ASSEMBLY_IMPORT_YES");
        return MessageFormat.format(message, arg);
    }
    


}
