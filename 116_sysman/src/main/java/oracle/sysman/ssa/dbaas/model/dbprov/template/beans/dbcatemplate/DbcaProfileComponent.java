package oracle.sysman.ssa.dbaas.model.dbprov.template.beans.dbcatemplate;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

import oracle.sysman.emInternalSDK.core.provapp.datahandler.exception.ProvAppMissingDataException;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.component.ComponentException;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.util.SsaSwlibManager;
import oracle.sysman.ssa.dbaas.model.dbprov.SsaDbProvisioningFactory;
import oracle.sysman.ssa.dbaas.model.dbprov.dbcreate.template.DBParameter;
import oracle.sysman.ssa.dbaas.model.dbprov.dbcreate.template.InitParameters;
import oracle.sysman.ssa.dbaas.model.dbprov.template.api.DataProvComponent;

/**
 * This a component class for DBCA profile/
 * Contains all details of the profile used to create the DB of this type.
 *
 */
public class DbcaProfileComponent extends DataProvComponent
{

  
   /**
    * Storage type starts as ASM and stays so unless a caller sets it; profile extraction never
    * changes it.
    */
   private String dbStorageType ="ASM";
   private String dataFileLocation;
   private String redoLogLocation;
   /**
    * Archive mode is kept as a string, not a boolean, and starts as "false" until a caller sets
    * it.
    */
   private String archiveMode ="false"; // defaults to false
   private Logger m_Logger = Logger.getLogger(DbcaProfileComponent.class);

  /**
   * Constructor for the class
   * @param profileUrn : URN of the profile for which data is to be extracted
   */
   public DbcaProfileComponent(URN profileUrn)
   {
     super(profileUrn);
   }

  /**
   * Method to extract all the database profile information sepcific to this profile type
   */
   @Override
   public void extractInputDataFromProfile()
   {
     // ctxSet is assigned but not read; the finally block removes the provision context whatever
     // the set call returned.
     boolean ctxSet=false;
     SsaSwlibManager swlibManager=new SsaSwlibManager();
   
     try
      {
        // The software library context is bound to the current execution connection and EM user so
        // component lookups run as that user.
        ctxSet = swlibManager.setProvisionContext(EMExecutionContext.getExecutionContext().getConnection(), EMExecutionContext.getExecutionContext().getEMUser());
       
        ComponentManager cmgr = ComponentManagerFactory.getInstance().getComponentManager();
        
        // extract compotible version from init parameters
        InitParameters initParams = new SsaDbProvisioningFactory().getInitParametersFromTemplate(getProfileUrn(), cmgr, null);
        
        // A template with no init parameters, or without a "compatible" entry, leaves the database
        // version unchanged.
        if (null!=initParams)
        {
          Map<String, DBParameter> initdbParams = initParams.getInitParameters();
          if (null!=initdbParams && initdbParams.containsKey("compatible"))
          {
            // The "compatible" init parameter value becomes the database version of this profile.
            setDbVersion(initdbParams.get("compatible").getValue());
          }
        }
       
      }
     catch (IOException e)
     {
       // Each failure is only logged, so callers get no exception and the database version may
       // stay unset.
       m_Logger.severe("Exception during extraction of input data from profile",e); // TBD : Handle these
     }
     catch (ProcedureException e)
     {
       m_Logger.severe("Exception during extraction of input data from profile",e); // TBD : Handle these
     }
     catch (SQLException e)
     {
       m_Logger.severe("Exception during extraction of input data from profile",e); // TBD : Handle these
     }
     catch (ProvAppMissingDataException e)
     {
       m_Logger.severe("Exception during extraction of input data from profile",e); // TBD : Handle these
     }
     catch (ComponentException e)
     {
       m_Logger.severe("Exception during extraction of input data from profile",e); // TBD : Handle these
     }
     finally
     {
       // Runs on success and on every caught failure, so the context never outlives this call.
       swlibManager.removeProvisionContext();
     }
   }

   
   /**
    * Method to set db storage type
    * @param dbStorageType
    */
   public void setDbStorageType(String dbStorageType)
   {
     this.dbStorageType = dbStorageType;
   }

   /**
    * Method to get db storage type
    * @return db storage type
    */
   public String getDbStorageType()
   {
     return dbStorageType;
   }

   
   /**
    * Method to set datafile location.
    * @param dataFileLocation
    */
   public void setDataFileLocation(String dataFileLocation)
   {
     this.dataFileLocation = dataFileLocation;
   }

   /**
    * Method to get datafile location.
    * @return datafile location
    */
   public String getDataFileLocation()
   {
     return dataFileLocation;
   }

   
   /**
    * Method to set redo log location.
    * @param redoLogLocation
    */
   public void setRedoLogLocation(String redoLogLocation)
   {
     this.redoLogLocation = redoLogLocation;
   }

   /**
    * Method to get redo log location.
    * @return redo log location
    */
   public String getRedoLogLocation()
   {
     return redoLogLocation;
   }

   /**
    * Method to set archive mode
    * @param archiveMode
    */
   public void setArchiveMode(String archiveMode)
   {
     this.archiveMode = archiveMode;
   }

   /**
    * Method to get  archive mode
    * @return
    */
   public String getArchiveMode()
   {
     return archiveMode;
   }

   /**
    * Verifies if old profile can be replaces by the prfile passed as parameter
    * @param    - URN of to be replaces profile
    * @return   - farlse if new profile cannot replace old ,true otherwise
    */
   @Override
   public boolean verifyProfileChange(URN oldUrn)
   {
     // Any profile is accepted as a replacement, whatever the old URN is.
     boolean validProfiles=true;

     return validProfiles;
   }
}
