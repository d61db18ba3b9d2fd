package oracle.sysman.ssa.console.model.pojo;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.ProcedureInfo;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.ProcedureType;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfigurationInfo;
import oracle.sysman.emSDK.core.job.procedure.exception.PAFException;
import oracle.sysman.emSDK.core.job.procedure.lifecycle.ProcedureLifecycleManager;
import oracle.sysman.emSDK.core.job.procedure.metadata.ProcedureMetadataManager;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;

/**
 * Looks up and deletes the DBAAS and SCHAAS service templates.
 */

public class ServiceTemplateManager
{
    private static final String EMPTY_STRING = "";
  
    /**
     * Only configurations whose procedure type matches one of these names, ignoring case, are
     * listed as templates.
     */
    private static final String[] procedureTypes ={"DBAAS","SCHAAS"};

    /**
     * check if the service template configuration is done in this site
     * 
     * @return true if the config is done. 
     */
    public boolean isSSADpServiceTemplateSetupDone()
    {
           // This runs the whole lookup and throws away the list. Lookup errors are thrown
           // to the caller.
           return !getTemplates().isEmpty() ;
    }
    
    /**
     *  delete the given service templates.
     *
     * @param serviceTemplates templates to delete.
     */
    public void deleteServiceTemplates(List<ServiceTemplate> serviceTemplates)
    {
      Connection conn = null;
      try
      {
        conn = EMExecutionContext.getExecutionContext().getConnection();
        ProcedureManagerFactory factory = ProcedureManagerFactory.instance(conn);
        ProcedureLifecycleManager mgr = factory.getLifecycleManager();
        
        // A failed delete stops the loop. Nothing is committed, the deletes are rolled back
        // and the failure is passed to the caller.
        for(ServiceTemplate template : serviceTemplates)
        {
          mgr.deleteProcedureConfiguration(template.getGUID());
        }
        conn.commit();
      }
      catch(Exception e)
      {
        e.printStackTrace();
        if(conn != null)
        {
          JDBCUtil.forceTransactionRollback(conn);
        }
        throw (e instanceof RuntimeException) ? (RuntimeException)e : new RuntimeException(e);
      }
    }


    /**
     * Return an empty list if none was found.
     * 
     * @return the service templates
     */
    public List<ServiceTemplate> getTemplates()
    {
      List<ServiceTemplate> model = new ArrayList<ServiceTemplate>();
      Connection conn;

      try
      {
        conn = EMExecutionContext.getExecutionContext().getConnection();
        ProcedureManagerFactory pmf = ProcedureManagerFactory.instance(conn);
        ProcedureMetadataManager pmm = pmf.getMetadataManager();
        // Empty strings are passed in place of null for the last two filters, so their meaning
        // comes from the metadata manager.
        List<ProcedureConfigurationInfo> infos = pmm.getProcedureConfigurationInfos(null, null, EMPTY_STRING, EMPTY_STRING);
        ListIterator iter = infos.listIterator();

        while(iter.hasNext())
        {
          ProcedureConfigurationInfo cdpInfo =(ProcedureConfigurationInfo)iter.next();
          //Add the Template if the procedure type is one of the known types and the CDP is of type template as well. 
          for(String type: procedureTypes)
          {
            // A null entry, procedure info or type gives a null name, which equalsIgnoreCase
            // treats as no match. So such entries are skipped.
            ProcedureInfo dpInfo = cdpInfo!=null?cdpInfo.getProcedureInfo():null;
            ProcedureType t = dpInfo!=null?dpInfo.getProcedureType():null;
            String name = t!=null?t.getName():null;
            
            // The two type names differ, so each configuration is added at most once.
            if(type.equalsIgnoreCase(name) && SsaServiceTemplateUtils.isTemplateCDp(pmm, cdpInfo))
            {
              model.add(new ServiceTemplate(cdpInfo.getGUID()));
            }
          }
        }
      }
      catch(SQLException e)
      {
        e.printStackTrace();
        throw new RuntimeException(e);
      }
      catch(PAFException e)
      {
        e.printStackTrace();
        throw new RuntimeException(e);
      }

      return model;
    }

}
