/*
 * Submits Enterprise Manager jobs that import software library components into OVM storage
 * repositories or Exalogic zones, records each repository import as a row through
 * ImportedComponentsDAO, and answers questions about where components were imported. Zone imports
 * are routed by the kind of the first zone: non-Exalogic zones go to a generic zone job, and
 * Exalogic zones go to a job with one target per zone. Repository imports write a SCHEDULING row
 * for each new component before the job exists, then stamp each row with the execution ID and mark
 * it SCHEDULED. Zone lookups go from imported repositories to their presented servers, then to
 * server-pool names, and then through VT_VSP_ZONE_ASSOC to the parent zone names. Several methods
 * refuse to run without a VirtualizationContext, and failures in the job and lookup methods
 * surface as VirtualizationException.
 */
package oracle.sysman.vt.service.provisioning.ovmresources.impl;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.common.api.EMJobInfoBean;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.repository.api.VtStorageRepositoryManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.repository.api.VtStorageRepositoryManagerFactory;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.Server;
import oracle.sysman.emInternalSDK.vt.service.job.util.VtJobManager;
import oracle.sysman.emInternalSDK.vt.service.provisioning.component.api.VtSwlibComponentType;
import oracle.sysman.emInternalSDK.vt.service.provisioning.ovmresources.api.ImportedSwlibComponent;
import oracle.sysman.emInternalSDK.vt.service.provisioning.ovmresources.api.VtImportManager;
import oracle.sysman.emInternalSDK.vt.service.provisioning.ovmresources.api.VtOvmComponentsManagerFactory;
import oracle.sysman.emInternalSDK.vt.service.target.EMTarget;
import oracle.sysman.emInternalSDK.vt.service.target.VtTargetUtil;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.job.model.Job;
import oracle.sysman.emSDK.job.model.JobTarget;
import oracle.sysman.emSDK.job.model.JobVariable;
import oracle.sysman.emSDK.job.model.Target;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.UrnException;
import oracle.sysman.emSDK.swlib.component.Component;
import oracle.sysman.emSDK.swlib.component.ComponentException;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.component.ComponentSummary;
import oracle.sysman.emSDK.swlib.context.ProvisionContext;
import oracle.sysman.emSDK.swlib.context.ProvisionContextException;
import oracle.sysman.emSDK.swlib.context.ProvisioningRequest;
import oracle.sysman.emSDK.util.logging.Level;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationContext;

/**
 * Holds no instance state; each call reads the thread's VirtualizationContext or
 * EMExecutionContext. The DAO does the SQL for import rows, and this class adds job submission and
 * zone resolution on top of it.
 */
public class VtImportManagerImpl implements VtImportManager
{
    /**
     * Shared by all instances. Every entry this class logs is at SEVERE level, including the two
     * non-fatal notes about an empty zone list or a null first zone.
     */
    private   static  Logger    logger  =
        Logger.getLogger("oracle.sysman.vt.service.provisioning.ovmresources.impl.VtImportManagerImpl");


    // This is no longer applicable. Please use importComponentsToTargetZones
    @Deprecated
    public String importComponentsToGivenZones(String jobName, String jobDescription, Schedule schedule,
                                             List<String> zonesTargetNames, List<String> componentUrns) 
    throws VirtualizationException
    {
        Job    importJob = null;
        String jobId  = null;
        
        VirtualizationContext context = VirtualizationContext.getContext();
		
        try
        {
            // The context check and the parameter checks all sit inside the try. The catch below
            // therefore logs each of them and wraps it in a second VirtualizationException, so
            // callers see the original message only as the cause.
            if (context != null)
            {
                // Check the parameters
                if (zonesTargetNames == null || zonesTargetNames.isEmpty())
                {
                    throw new VirtualizationException("Zone Target Names cannot be empty");
                }
                
                if (componentUrns == null || componentUrns.isEmpty())
                {
                    throw new VirtualizationException("Component URN strings cannot be empty");
                }
                
                // Job type ImportComponentToZones receives zone names and URNs as string-array
                // variables. No job target is attached here, unlike the repository and Exalogic
                // jobs.
                importJob = Job.createForNew(jobName, "ImportComponentToZones", jobDescription);
                importJob.addVariable( new JobVariable("zone_target_names", zonesTargetNames.toArray(new String[0])) );
                importJob.addVariable( new JobVariable("comp_urns", componentUrns.toArray(new String[0])) );
                importJob.setSchedule(schedule);
                VtJobManager.submitJob(importJob, true);
                // This is the job ID, not the execution ID that the other submit methods put in an
                // EMJobInfoBean.
                jobId = importJob.getJobId();
            }
            else
            {
                throw new VirtualizationException("Context not set");
            }     
        }
        catch(Exception ex)
        {
            logger.log(Level.SEVERE, "Job submission for importing components to zones failed", ex);
            throw new VirtualizationException(ex);
        }
        
        return jobId;
    }
    
    
    /**
     * Imports Virtual Software Assemblies to given zones
     *
     * @param jobName jobname
     * @param jobDescription job description
     * @param schedule Schedule
     * @param zonesTargetNames Target zone names
     * @param componentUrns Software Library URNs of the VSAs (as Strings)
     * @return Job ID
     */
    public String importComponentsToTargetZones(String jobName, String jobDescription, Schedule schedule,
            List<EMTarget> zonesTargetNames, List<String> componentUrns) throws VirtualizationException 
    {
        Job    importJob = null;
        String jobId  = null;

        List<String> zones = new ArrayList<String>();

        // Defaults to false, so an empty list or a null first zone falls through to the generic
        // zone job.
        boolean isExalogicTargets = false;
        try {
            Connection conn = EMExecutionContext.getExecutionContext().getConnection();
            // Only the first zone is probed, and the whole list is routed on its kind, so every
            // zone in the list is sent to the same job type.
            if (zonesTargetNames != null && zonesTargetNames.size() > 0) {
                EMTarget firstZone = zonesTargetNames.get(0);

                if (firstZone != null) {
                    isExalogicTargets = VtTargetUtil.isExalogic(firstZone.getType(), firstZone.getName(), conn);
                } else {
                    logger.log(Level.SEVERE, "Method : importComponentsToTargetZones. The first zone in the zone list is null.", new Object[0]);
                }
            } else {
                logger.log(Level.SEVERE, "Method : importComponentsToTargetZones. The zone list is empty or null.", new Object[0]);
            }
        } catch (Exception e) {
            logger.log(Level.SEVERE, "Unable to find if the zone is an Exalogic zone.", new Object[0]);
            // The caught exception is neither logged nor attached; only this fixed message reaches
            // the caller.
            throw new VirtualizationException("Unable to find if the zone is an Exalogic zone.");
        }


        // convert EMTarget list to list of string
        for (EMTarget target : zonesTargetNames) 
        {
            zones.add(target.getName());   
        }

        if (!isExalogicTargets) 
        {
            return importComponentsToGivenZones(jobName, jobDescription, schedule, zones, componentUrns);
        } else 
        {
            // The Exalogic path returns the execution ID held in the bean, which is null if the
            // job reported none.
            EMJobInfoBean exaImportBean = importExalogicCompToRepository(jobName, jobDescription, schedule, zones, componentUrns);
            jobId = exaImportBean.getJobID();
            return jobId;
        }
    }

    
    /**
     * Submits the jobs to import OVM components to repositories and inserts the import information records
     * @param repositoryList
     * @param componentSummaryList
     * @param ovm_manager_target_name
     * @param targetStorageArray
     * @param jobName_prefix
     * @param jobDescription
     * @param schedule
     * @param componentType
     * @throws VirtualizationException
     */
    public List<EMJobInfoBean> importCompToRepository(List<String> repositoryList, List<ComponentSummary> componentSummaryList,
                String ovm_manager_target_name,String targetStorageArray, String jobName_prefix,String jobDescription, Schedule schedule,
                VtSwlibComponentType componentType) throws VirtualizationException {

        VirtualizationContext context = VirtualizationContext.getContext();
        if (context == null) {
            throw new VirtualizationException("Context not set");
        }

        List<EMJobInfoBean> emJobInfoBeansList = new ArrayList<EMJobInfoBean>();

        try{
            
            EntityManager em = EntityManager.instance();

            //Construct manageable entity for the given OVM Manager target name 
            ManageableEntity ovmManager = new ManageableEntity("oracle_vm_manager" , ovm_manager_target_name);

            //get OVM Manager target guid from OMR
            String ovmManagerGuid = em.getEntityGuid(context.getConnection(), ovmManager);

            // Suffix appended to the job name of each submitted job
            int suffixIndex = 0;

            // For each repository construct the import information record
            for (String repository : repositoryList) {

                // Sized for all components, but only the first count slots are filled, in step
                // with componentUrns. Skipped components leave null slots at the end of the array
                // that is passed as import_ids.
                String[] importIds = new String[componentSummaryList.size()];
                int count = 0;
                List<String> componentUrns = new ArrayList<String>();

                // For each Component, insert an import information record

                for (ComponentSummary componentSummary : componentSummaryList) {

                    String componentUrn = componentSummary.getUrn().toString();

                    // If a component is already imported into a given repository, we shouldn't try to import again      
                    if (isComponentImportedToRepository(componentUrn, repository)) continue;

                    // Each row starts as SCHEDULING with execution ID 0, and its generated ID is
                    // what the job receives. The row therefore exists before the job does.
                    int importId = insertImportInformation(repository, ovmManagerGuid, componentSummary.getUrn().toString(), ImportedSwlibComponent.ImportStatus.SCHEDULING.getValue(),"0");

                    importIds[count] = Integer.toString(importId);
                    componentUrns.add(componentUrn);
                    count++;
                }

                // If all chosen components are already imported to this repository, then skip to import to next repository
                if (componentUrns.size() == 0)
                    continue;

                Job importTemplateToReposJob = null;
                String jobName = jobName_prefix + "_" + suffixIndex;
                suffixIndex++;

                importTemplateToReposJob = Job.createForNew(jobName , "ImportComponentToRepos" , jobDescription);

                String[] a_urn = new String[componentUrns.size()];
                // comp_urns and import_ids line up by index, so entry i of each refers to the same
                // component.
                importTemplateToReposJob.addVariable(new JobVariable("comp_urns", componentUrns.toArray(a_urn))) ;
                importTemplateToReposJob.addVariable(new JobVariable("repository_name" , repository));
                importTemplateToReposJob.addVariable(new JobVariable("import_ids" , importIds));
                // The storage array variable is added only when one is given; otherwise the job
                // gets no such variable.
                if(null != targetStorageArray)
                importTemplateToReposJob.addVariable(new JobVariable("target_storage_array" , targetStorageArray));
                importTemplateToReposJob.setSchedule(schedule);

                // The job runs against the OVM manager target, and the repository travels only as
                // a variable.
                importTemplateToReposJob.addTarget(new JobTarget(ovm_manager_target_name , "oracle_vm_manager")) ;

                EMSecurityContext.getConnection();
                VtJobManager.submitJob(importTemplateToReposJob, true);
                String executionId = importTemplateToReposJob.getExecutionId();

                // A null execution ID adds no bean, and the rows for that repository stay at
                // SCHEDULING with execution ID 0.
                if (executionId != null) {
                    EMJobInfoBean emJobInfoBean = new EMJobInfoBean();
                    emJobInfoBean.setJobID(executionId);
                    emJobInfoBean.setJobName(jobName);
                    emJobInfoBeansList.add(emJobInfoBean);
                }

                // Record the job execution and mark the imports as scheduled
                if (executionId != null) {
                    // Walks only the filled slots. Each row first gets the execution ID and is
                    // then moved to SCHEDULED.
                    for (int i = 0; i < count; i++) {
                        int sentinelImportId = Integer.parseInt(importIds[i]);
                        ImportedComponentsDAO.updateJobInformation(executionId, sentinelImportId);
                        ImportedComponentsDAO.updateImportStatus(ImportedSwlibComponent.ImportStatus.SCHEDULED.getValue(), sentinelImportId);
                    }
                }
            }

        } catch (SQLException sqe) {
            // SQL failures are logged before they are wrapped. Other failures, including a
            // VirtualizationException from the imported check, are wrapped without logging. Rows
            // already inserted are not removed here.
            logger.log(Level.SEVERE, "Job failed", sqe);
            throw new VirtualizationException(sqe);
        } catch (Exception e) {
            throw new VirtualizationException(e);
        }

        return emJobInfoBeansList;
    }

    

    public int insertImportInformation(String storageRepUUID, String ovmManagerGuid, String swLibComponentUrn, String status, String jobExecId) throws Exception
    {
        // Thin pass-through; importCompToRepository uses the returned int as the new row's import
        // ID and hands it to the job.
        return ImportedComponentsDAO.insertImportInformation(storageRepUUID, ovmManagerGuid, swLibComponentUrn, status, jobExecId);
    }
    
	public int insertExalogicImportInformation(String exalogicStorageURL, String repositoryCompName,String zoneGuid,String zoneName,
            String swLibComponentUrn,int swLibRepoVersion, String status, String jobExecId) throws Exception
	{
		// Pass-through for Exalogic rows, which carry a storage URL, zone GUID and name, and a
		// software library repository version in place of an OVM manager GUID.
		return ImportedComponentsDAO.insertExalogicImportInformation(exalogicStorageURL, repositoryCompName, zoneGuid, zoneName,
        			swLibComponentUrn, swLibRepoVersion,  status,  jobExecId);
	}
	
    public void updateImportStatus(String status, int importId) throws VirtualizationException
    {
        try
        {
            // Any DAO failure becomes a VirtualizationException with a fixed message and no cause
            // attached.
            ImportedComponentsDAO.updateImportStatus(status, importId);
        }
        catch(Exception e)
        {
            throw new VirtualizationException("Error updating status");
        }
    }
    
    public List<String> getStorageRepositoriesForSwlibComponent(String swlibCompUrn) throws VirtualizationException
    {
        try
        {
            // The caller gets only a fixed message on failure; the DAO exception is discarded.
            return ImportedComponentsDAO.getStorageRepositoriesForSwlibComponent(swlibCompUrn);
        }
        catch(Exception e)
        {
            throw new VirtualizationException("Error returning repositories on which the component was imported successfully");
        }
    }
    
    /**
     * Resolves zone names through the repositories the component was imported to, and covers OVM
     * repository imports only, not Exalogic ones. Returns null, not an empty list, when there are
     * no import rows or no server pools.
     */
    @Deprecated
    // Please use getTargetZonesForSwlibComponent
    public List<String> getZoneNamesForSwlibComponent(String swlibCompUrn) throws VirtualizationException
	{
    	
        List<String>   zoneTgts = null;
        Map<String, Set<String>> ovmToImportedRepos = null; 
        Set<String>    ovmMgrs  = null;
        Set<String>    repoKeys = null;
        VtStorageRepositoryManagerFactory  repoFactory  = null;
        VtStorageRepositoryManager  storageRepoMgr      = null;
        List<Server>               presentedServers     = null;
        Set<String>    serverPools = null;
        VirtualizationContext ctx = VirtualizationContext.getContext();
        Connection             conn = null;
        
		try
		{
            // Keyed by OVM manager, with the set of repository keys that hold the component under
            // each manager.
            ovmToImportedRepos = ImportedComponentsDAO.getOvmMgrAndStorageRepositoriesForSwlibComponent(swlibCompUrn);
            
            // ctx is not checked for null here; a missing context surfaces through the catch as a
            // VirtualizationException.
            conn = ctx.getConnection();
		    
		    if(ovmToImportedRepos != null && !ovmToImportedRepos.isEmpty())
		    {
		        ovmMgrs = ovmToImportedRepos.keySet();
		        
		        if(ovmMgrs != null && !ovmMgrs.isEmpty())
		        {
		            repoFactory = VtStorageRepositoryManagerFactory.getFactoryInstance();
		            // A set, so a pool shared by several repositories or managers appears only
		            // once in the query below.
		            serverPools = new HashSet<String>();
		            
		            for(String ovmMgr : ovmMgrs)
		            {
		                repoKeys = ovmToImportedRepos.get(ovmMgr);
		                
		                if(repoKeys != null && !repoKeys.isEmpty())
		                {
		                    // The read context is switched per manager before the repository
		                    // manager is obtained, so each lookup of presented servers runs under
		                    // the manager that owns those repository keys.
		                    EMOVMIntegrationContext.setOMSReadContext(ovmMgr, "oracle_vm_manager");
		                    storageRepoMgr = repoFactory.getVtStorageRepositoryManager();
		                    
		                    for(String repoKey: repoKeys)
		                    {
							    presentedServers = storageRepoMgr.getPresentedServers(repoKey);
							    
							    if(presentedServers!= null && !presentedServers.isEmpty())
							    {
							        for(Server s: presentedServers)
							            serverPools.add(s.getServerPoolName());
							    }
		                    }
		                }
		            }
		            
		            // An empty pool set, for example when no repository has presented servers,
		            // makes this return null.
		            zoneTgts = getZoneTargetsFromPools(serverPools);
		        }
		    }
            
            return zoneTgts;
		}
		catch(Exception e)
		{
		    // The cause is folded into the message text by string concatenation rather than
		    // chained.
		    throw new VirtualizationException("Error while fetching the Zone targets to which the comonent is imported" + e);
		}
	}
	
	
    /**
     * Maps server-pool names to parent zone names through VT_VSP_ZONE_ASSOC. Returns null for a
     * null or empty set; otherwise it returns a list, possibly empty, with one entry per matching
     * row, since the query has no DISTINCT.
     */
    private List<String>  getZoneTargetsFromPools(Set<String>  serverPools) throws SQLException
    {
        List<String>  zonetgts = null;
        String  delim = "";
        VirtualizationContext ctx = VirtualizationContext.getContext();
        Connection   conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        StringBuffer  sql = new StringBuffer("select PARENT_TARGET_NAME from VT_VSP_ZONE_ASSOC where TARGET_NAME in (");
        
        try
        {
            if(serverPools != null && !serverPools.isEmpty())
            {
                // Builds one placeholder per pool. Example: three pools give "in (? ,? ,? )", and
                // the names are bound as parameters rather than spliced into the SQL.
                for(String serverPool: serverPools)
                {
                    sql.append(delim + "? ");
                    delim = ",";
                }
                
                sql.append(")");
                conn = ctx.getConnection();
                
                ps = conn.prepareStatement(sql.toString());
                
                int i = 1;
                
                // Binds in the set's iteration order starting at index 1. Order does not matter
                // for IN; only the count must match the placeholders.
                for(String serverPool: serverPools)
                {
                    ps.setString(i, serverPool);
                    i++;
                }
                
                rs = ps.executeQuery();
                
                zonetgts = new ArrayList<String>();
                
                while (rs.next())
                {
                    zonetgts.add(rs.getString("PARENT_TARGET_NAME"));  
                }
            }
        }
        finally
        {
            // Runs on success and on failure. The connection comes from the context and is not
            // closed here.
            JDBCUtil.close(ps, rs);
        }
        
        return zonetgts;
    }
	
	
	public List<ImportedSwlibComponent> getImportedSwlibComponents(String storageRepositoryName)
    throws VirtualizationException
    {
        try
        {
            // Pass-through keyed by storage repository name; on failure the caller gets a fixed
            // message with no cause.
            return ImportedComponentsDAO.getImportedSwlibComponents(storageRepositoryName);
        }
        catch(Exception e)
        {
            throw new VirtualizationException("Error returning imported software library components");
        }
    }

    /**
     * Returns a map whose "isGeneratedBySavingTemplate" entry tells whether the component was generated
     * by a saving template operation; if so, "savedTemplateUuid" holds the saved template.
     */
    @Override
    public Map isSwlibComponentGeneratedBySavingTemplate(String swlibUrn) throws VirtualizationException {
        Map rtnVal = new HashMap();
        try
        {
            // Registers the provisioning context first; setSwLibContext builds it from the current
            // execution context, which the component manager lookup below runs under.
            setSwLibContext();
            ComponentManagerFactory componentManagerFactory = ComponentManagerFactory.getInstance();
            ComponentManager manager = componentManagerFactory.getComponentManager();
            Component component = manager.getComponent(URN.fromString(swlibUrn));
            // Only a component without a file set is checked against import rows; any component
            // with a file set gets false.
            if(component.getFileSet() == null) {
                // The VirtualizationContext is reset to the execution connection with an English
                // locale before the DAO is called.
                VirtualizationContext.setContext(EMExecutionContext.getExecutionContext().getConnection(),"VT",Locale.ENGLISH);
                List<ImportedSwlibComponent> swlibComps = ImportedComponentsDAO.getImportInformationBySwlibUrn(swlibUrn);
                if(swlibComps != null  && swlibComps.size() > 0) {
                    for(ImportedSwlibComponent comp : swlibComps) {
                        // Later matching rows overwrite earlier ones, so savedTemplateUuid holds
                        // the last match. If nothing matches, the map stays empty and has no
                        // isGeneratedBySavingTemplate key at all.
                        if(comp.getStatus().equals(ImportedSwlibComponent.ImportStatus.SUCCESS) && comp.getRepElementName() != null) {
                            rtnVal.put("isGeneratedBySavingTemplate", true);
                            rtnVal.put("savedTemplateUuid", comp.getRepElementName());
                        }
                    }
                 }
            } else {
                 rtnVal.put("isGeneratedBySavingTemplate", false);
            }
        }
        catch(Exception e)
        {
            throw new VirtualizationException("Error while checking the software library template component is generated by saveing template operation.", e);
        }

        return rtnVal;
    }
    
    public boolean isComponentImportedToRepository(String swlibUrn, String storageRepositoryName) throws VirtualizationException
    {
        try
        {
            // Per-repository check; importCompToRepository relies on it to skip components already
            // present.
            return ImportedComponentsDAO.isSwlibComponentImportedToRepository(swlibUrn, storageRepositoryName);
        }
        catch(Exception e)
        {
            throw new VirtualizationException("Error in finding if component is imported to repository");
        }
        
    }
    
    public boolean isComponentImported(String swlibUrn) throws VirtualizationException
    {
        try
        {
            // Logs the cause before wrapping, unlike the repository check above.
            return ImportedComponentsDAO.isComponentImported(swlibUrn);
        }
        catch(Exception e)
        {
            logger.log(Level.SEVERE, "Error in finding out whether the software library component is successfully imported into at least one repository", e);
            throw new VirtualizationException("Error in finding out whether the software library component is successfully imported into at least one repository");
        }
    }
    
    
    /**
     * Returns list of Software media URNs (out of those received as input) that are 
     * imported into at least one server repository
     * 
     * @param swlibUrns
     * @return Set of Software Media URNs that were found to be already imported at least once in to repositories
     * @throws VirtualizationException
     */
    public Set<String>  getImportedSwlibComponentUrns(List<String> swlibUrns) throws VirtualizationException
    {
        try
        {
            // The DAO picks which of the given URNs are imported, so the result is at most the
            // input URNs.
            return ImportedComponentsDAO.getImportedSwlibComponentUrns(swlibUrns);
        }
        catch(Exception e)
        {
            logger.log(Level.SEVERE, "Error in getting successfully imported swlib component urns from the list", e);
            throw new VirtualizationException("Error in getting successfully imported swlib component urns from the list");
        }
    }


    /**
     * Gets ALL software media URNs that are imported into at least one server repository
     */
    public Set<String>   getAllImportedSwlibComponentUrns()
    throws VirtualizationException
    {
        try
        {
            return ImportedComponentsDAO.getAllImportedSwlibComponentUrns();
        }
        catch(Exception e)
        {
            logger.log(Level.SEVERE, "Error in finding all imported swlib component urns", e);
            throw new VirtualizationException("Error in finding all imported swlib component urns");
        }
    }

    
    /**
     * Get all import information about a particular software description URN
     */
    public List<ImportedSwlibComponent>  getImportInformationBySwlibUrn(String swlibCompUrn)
    throws VirtualizationException
    {
        try
        {
            // On failure only a fixed message is raised; the DAO exception is not attached.
            return ImportedComponentsDAO.getImportInformationBySwlibUrn(swlibCompUrn);
        }
        catch(Exception e)
        {
            throw new VirtualizationException("Error in finding component's import information");
        }
    }

    public List<String> importTemplatesToTargets(List<String> targetList, List<ComponentSummary> componentSummaryList,
            String ovm_manager_target_name, String jobName, String jobDescription, Schedule schedule) throws VirtualizationException
    {
        // Not implemented; always returns an empty list
        return new ArrayList<String>();
    }

	/**
	 * Submits one job per repository to import content from an external
	 * location into that repository
	 */
	public List<EMJobInfoBean> importExternalURLToRepository(List<String> repositoryList, String externalLoc, String compName,
	        String ovm_manager_target_name, String targetStorageArray, String jobName_prefix, String jobDescription,
	        Schedule schedule, VtSwlibComponentType componentType) throws VirtualizationException {

		VirtualizationContext context = VirtualizationContext.getContext();
		if (context == null) {
			throw new VirtualizationException("Context not set");
		}

		List<EMJobInfoBean> emJobInfoBeansList = new ArrayList<EMJobInfoBean>();

		try {
			int jobName_suffix = 0;

			// Unlike importCompToRepository, nothing is checked or recorded: every repository gets
			// a job, and the suffix grows for each one. Example: prefix ext with two repositories
			// gives ext_0 and ext_1.
			for (String repository : repositoryList) {

				Job importTemplateToReposJob = null;
				String jobName = jobName_prefix + "_" + jobName_suffix;
				jobName_suffix++;

				importTemplateToReposJob = Job.createForNew(jobName, "ImportExtUrlToRepos", jobDescription);
				importTemplateToReposJob.addVariable(new JobVariable("ext_url", externalLoc));
				// The component type reaches the job as its value string.
				importTemplateToReposJob.addVariable(new JobVariable("comp_type", componentType.getValue()));
				importTemplateToReposJob.addVariable(new JobVariable("repository_name", repository));
				importTemplateToReposJob.addVariable(new JobVariable("comp_name", compName));
				if (null != targetStorageArray)
					importTemplateToReposJob.addVariable(new JobVariable("target_storage_array", targetStorageArray));
				importTemplateToReposJob.addTarget(new JobTarget(ovm_manager_target_name, "oracle_vm_manager"));
				importTemplateToReposJob.setSchedule(schedule);
				EMSecurityContext.getConnection();
				VtJobManager.submitJob(importTemplateToReposJob, true);
				String executionId = importTemplateToReposJob.getExecutionId();

				// Only jobs that report an execution ID are returned, so the list can be shorter
				// than repositoryList.
				if (executionId != null) {
					EMJobInfoBean emJobInfoBean = new EMJobInfoBean();
					emJobInfoBean.setJobID(executionId);
					emJobInfoBean.setJobName(jobName);
					emJobInfoBeansList.add(emJobInfoBean);
				}

			}

		} catch (SQLException sqe) {
			logger.log(Level.SEVERE, "Job failed", sqe);
			// Here the cause's message is copied into the wrapper and the cause is chained.
			throw new VirtualizationException(sqe.getMessage(), sqe);
		} catch (Exception e) {
			throw new VirtualizationException(e.getMessage(), e);
		}

		return emJobInfoBeansList;
	}	
	
	/**
	 * Returns, for each given component URN, the OVM Managers and storage
	 * repositories it was imported to
	 */
	public Map<String, Map<String, List<String>>> getOvmMgrAndSrsForGivenComponents(List<String> compUrns)
	        throws VirtualizationException {

		Map<String, Map<String, List<String>>> urnToOvmMgrAndSrs = null;

		// The context is checked before the DAO call, and the DAO's map is returned as it is.
		VirtualizationContext context = VirtualizationContext.getContext();
		if (context == null) {
			throw new VirtualizationException("Context not set");
		}

		try {
			urnToOvmMgrAndSrs = ImportedComponentsDAO.getOvmMgrAndSrsForGivenComponents(compUrns);
		} catch (Exception exp) {
			logger.log(Level.SEVERE, "failed to fetch data from VT_IMPRTED_COMPONENTS table for given compurns", exp);
			throw new VirtualizationException(exp.getMessage(), exp);
		}

		return urnToOvmMgrAndSrs;
	}
	
	/**
	 * Returns the names of the zones whose server pools are presented to the
	 * given storage repository
	 */
	public List<String> getAssociatedZonesNamesForGivenSr(String srUUID, String ovmManagerTargetName)
	        throws VirtualizationException {

		VtStorageRepositoryManagerFactory repoFactory = null;
		VtStorageRepositoryManager storageRepoMgr = null;
		List<Server> presentedServers = null;
		Set<String> serverPools = null;
		List<String> zoneTgtNames = null;
		Connection conn = null;
		
		VirtualizationContext ctx = VirtualizationContext.getContext();
		if (ctx == null) {
			throw new VirtualizationException("Context not set");
		}

		try {
			conn = ctx.getConnection();
			// The read context is switched to the given manager before the repository manager is
			// obtained, in the same order as the component-based lookups.
			EMOVMIntegrationContext.setOMSReadContext(ovmManagerTargetName, "oracle_vm_manager");
			repoFactory = VtStorageRepositoryManagerFactory.getFactoryInstance();
			storageRepoMgr = repoFactory.getVtStorageRepositoryManager();
			presentedServers = storageRepoMgr.getPresentedServers(srUUID);

			// Stays empty when no servers are presented, and getZoneTargetsFromPools then returns
			// null.
			serverPools = new HashSet<String>();

			if (presentedServers != null && !presentedServers.isEmpty()) {
				for (Server s : presentedServers)
					serverPools.add(s.getServerPoolName());
			}

			zoneTgtNames = getZoneTargetsFromPools(serverPools);

		} catch (Exception exp) {
			logger.log(Level.SEVERE, "failed to fetch data from VT_IMPRTED_COMPONENTS table for given compurns", exp);
			throw new VirtualizationException(exp.getMessage(), exp);
		}

		return zoneTgtNames;
	}
	
	/**
	 * Submits a job that imports the given software library components to the
	 * given Exalogic zones.
	 */
	public EMJobInfoBean importExalogicCompToRepository(String jobName, String jobDescription, Schedule schedule,
	        List<String> zonesTargetNames, List<String> componentUrns) throws VirtualizationException
	{
	    try
	    {
			Connection conn = EMExecutionContext.getExecutionContext().getConnection();
			// Sets the VirtualizationContext from the execution context's connection and locale
			// before anything else runs.
			VirtualizationContext.setContext(conn, "VT", EMExecutionContext.getExecutionContext().getLocale());
			VtOvmComponentsManagerFactory.getFactoryInstance();

			EMJobInfoBean emJobInfoBean = new EMJobInfoBean();
			// Only the first URN is looked up. An empty list throws here and is wrapped by the
			// outer catch.
			String componentUrn = componentUrns.get(0);
			Component cmp = null;
			setSwLibContext();
			ComponentManager compMgr = ComponentManagerFactory.getInstance().getComponentManager();
			// Lookup failures are logged and swallowed, so the job is still submitted for an
			// invalid or unknown URN.
			try {
				URN comPRN = URN.fromString(componentUrn);
				cmp = compMgr.getComponent(comPRN);
			} catch (ComponentException ce) {
				logger.log(Level.SEVERE, "Unable to get Software library component from URN.", ce);
			} catch (UrnException ue) {
				logger.log(Level.SEVERE, "Invalid URN.", ue);
			}
			Job importExalogicAssemblyToOVABJob = null;

			if (null == jobDescription)
				jobDescription = " ";

			// Job type ImportExaCompsToExaZones gets every URN as one array, and a single job
			// covers all zones. A null description has already been replaced by a single space.
			importExalogicAssemblyToOVABJob = Job.createForNew(jobName, "ImportExaCompsToExaZones", jobDescription);

			importExalogicAssemblyToOVABJob.addVariable( new JobVariable("comp_urns", componentUrns.toArray(new String[0])) );
			importExalogicAssemblyToOVABJob.setSchedule(schedule);
			List<Target> targetList = new ArrayList<Target>();
			// One oracle_vm_zone job target per zone name; names are used as given.
			for (String zoneName : zonesTargetNames) {
				targetList.add(new JobTarget(zoneName, "oracle_vm_zone"));
			}
			importExalogicAssemblyToOVABJob.addTargets(targetList);

			VtJobManager.submitJob(importExalogicAssemblyToOVABJob, true);
			String executionId = importExalogicAssemblyToOVABJob.getExecutionId();

			// With no execution ID, the bean comes back empty rather than null.
			if (executionId != null) {
				emJobInfoBean.setJobID(executionId);
				emJobInfoBean.setJobName(jobName);
			}
			return emJobInfoBean;

		} catch (SQLException sqe) {
			logger.log(Level.SEVERE, "Job failed", sqe);
			throw new VirtualizationException(sqe);
		} catch (Exception e) {
			throw new VirtualizationException(e);
		}
	}
	
	/**
	 * This function submits a job to delete an assembly from an Exalogic zone.
	 */
	public EMJobInfoBean deleteExalogicCompfromOVAB(String target_name, String assembly_name, String deployerURL,
	        String assemblyVersion) throws VirtualizationException {
		// Returned empty when the job reports no execution ID.
		EMJobInfoBean emJobInfoBean = new EMJobInfoBean();
		try {
			Job deleteExalogicAssemblyFromOVABJob = null;
			// Combines the assembly name with the current time in milliseconds, for example
			// Delete_app1_ followed by the milliseconds. Repeated deletions of one assembly
			// therefore get distinct names unless they fall in the same millisecond.
			String jobName = "Delete_" + assembly_name + "_" + System.currentTimeMillis();
			deleteExalogicAssemblyFromOVABJob = Job.createForNew(jobName, "DeleteExalogicCompFromOVAB", "");
			// Add variables for deletion of Exalogic Assembly from OVAB
			deleteExalogicAssemblyFromOVABJob.addVariable(new JobVariable("exalogic_assembly_name", assembly_name));
			deleteExalogicAssemblyFromOVABJob.addVariable(new JobVariable("exalogic_assembly_version", assemblyVersion));
			// The zone is the job target; the assembly's name and version travel as variables.
			deleteExalogicAssemblyFromOVABJob.addTarget(new JobTarget(target_name, "oracle_vm_zone"));

			VtJobManager.submitJob(deleteExalogicAssemblyFromOVABJob, true);
			String executionId = deleteExalogicAssemblyFromOVABJob.getExecutionId();

			if (executionId != null) {
				emJobInfoBean.setJobID(executionId);
				emJobInfoBean.setJobName(jobName);
			}

			return emJobInfoBean;

		} catch (SQLException sqe) {
			logger.log(Level.SEVERE, "Job failed", sqe);
			throw new VirtualizationException(sqe);
		} catch (Exception e) {
			throw new VirtualizationException(e);
		}
	}
    
    public List<EMTarget> getTargetZonesForSwlibComponent(String swlibCompUrn) throws VirtualizationException
    {
        List<String>   zoneTgts = null;
        List<String>   exaZoneTgts = null;
        List<EMTarget> allTargets = new ArrayList<EMTarget>();
        Map<String, Set<String>> ovmToImportedRepos = null; 
        Set<String>    ovmMgrs  = null;
        Set<String>    repoKeys = null;
        VtStorageRepositoryManagerFactory  repoFactory  = null;
        VtStorageRepositoryManager  storageRepoMgr      = null;
        List<Server>               presentedServers     = null;
        Set<String>    serverPools = null;
        VirtualizationContext ctx = VirtualizationContext.getContext();
        Connection             conn = null;
        
        try
        {
            // Two sources feed the result: OVM repository imports, resolved through pools below,
            // and Exalogic zones read directly by URN.
            ovmToImportedRepos = ImportedComponentsDAO.getOvmMgrAndStorageRepositoriesForSwlibComponent(swlibCompUrn);
            // Lets get Exalogic zone targets.
            exaZoneTgts = ImportedComponentsDAO.getExalogicTargetZonesForSwlibURN(swlibCompUrn);

            // As in the deprecated variant, ctx is not null-checked; a missing context surfaces
            // through the catch.
            conn = ctx.getConnection();
            
            if(ovmToImportedRepos != null && !ovmToImportedRepos.isEmpty())
            {
                ovmMgrs = ovmToImportedRepos.keySet();
                
                if(ovmMgrs != null && !ovmMgrs.isEmpty())
                {
                    repoFactory = VtStorageRepositoryManagerFactory.getFactoryInstance();
                    serverPools = new HashSet<String>();
                    
                    for(String ovmMgr : ovmMgrs)
                    {
                        repoKeys = ovmToImportedRepos.get(ovmMgr);
                        
                        if(repoKeys != null && !repoKeys.isEmpty())
                        {
                            EMOVMIntegrationContext.setOMSReadContext(ovmMgr, "oracle_vm_manager");
                            storageRepoMgr = repoFactory.getVtStorageRepositoryManager();
                            
                            for(String repoKey: repoKeys)
                            {
                                presentedServers = storageRepoMgr.getPresentedServers(repoKey);
                                
                                if(presentedServers!= null && !presentedServers.isEmpty())
                                {
                                    for(Server s: presentedServers)
                                        serverPools.add(s.getServerPoolName());
                                }
                            }
                        }
                    }
                    
                    // Null when the pool set is empty; the check below treats that the same as no
                    // OVM zones.
                    zoneTgts = getZoneTargetsFromPools(serverPools);
                }
            }

            // Now convert the regular ovm zone targets and exalogic zone targets into EMTarget objects, with type set to "oracle_vm_zone" (common) 
            if (zoneTgts != null && !zoneTgts.isEmpty()) 
            {
                // Both kinds become oracle_vm_zone EMTargets. OVM zones come first, and a zone
                // found in both lists appears twice.
                for (String ovmZone : zoneTgts) 
                {
                    EMTarget target = new EMTarget("oracle_vm_zone", ovmZone);
                    allTargets.add(target);
                }
            }

            if (exaZoneTgts != null && !exaZoneTgts.isEmpty()) 
            {
                for (String exalogicZoneTarget : exaZoneTgts) 
                {
                    EMTarget target = new EMTarget("oracle_vm_zone", exalogicZoneTarget);
                    allTargets.add(target);
                }
            }

            // An empty list, never null, when no zones are found.
            return allTargets;
        }
        catch(Exception e)
        {
            throw new VirtualizationException("Error while fetching the Zone targets to which the comonent is imported" + e);
        }
    }

    /**
     * Registers a ProvisionContext for the software library API; this class calls it before each
     * ComponentManager lookup.
     */
    public static void setSwLibContext() 
	{
        // Set the context
        ProvisionContext provContext = new ProvisionContext() {
            // Captured once when the anonymous context is built, so later calls use that execution
            // context's connection and user.
            EMExecutionContext emContext = EMExecutionContext.getExecutionContext();

            public Connection getRepositoryConnection() throws ProvisionContextException
            {
                try 
                {
                    return emContext.getConnection();
                } 
                catch (SQLException e) 
                {
                    // Rewrapped because this method declares only ProvisionContextException.
                    throw new ProvisionContextException(e);
                }
            }

            public String getCallerUsername() 
            {
                // The caller name is the EM user of the captured execution context.
                return emContext.getEMUser();
            }

            public void setRollbackOnly() 
            {
            }
        };

        // Installs the context through ProvisioningRequest; each call replaces it with a new
        // instance.
        ProvisioningRequest.setContext(provContext);
    }
}
