/*
 * Runs the zones step of the schema template flow on top of CommonZonesState, limiting pools to
 * the schaas_pool type and adding a shared dump file location. Loading decides from
 * CREATE_SCHEMA_OPTION whether the dump location is shown. Outside create mode it also copies the
 * model's zones and the stored SHARED_STAGE_LOCATION. Saving writes sharedLoc back to that
 * variable after the base save. initRfbSelector builds the RfbInputbean from the first zone's
 * credential and pool hosts plus sharedLoc, and populateDirectory sets sharedLoc from the first
 * selected location.
 */
package oracle.sysman.ssa.dbaas.model.sch.template.states;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.stateflow.api.StateRuntimeBean;
import oracle.sysman.ssa.common.model.stateflow.api.StateValidator;
import oracle.sysman.ssa.common.model.stateflow.exception.ProcedureVariableNotFoundException;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.common.beans.RfbInputbean;
import oracle.sysman.ssa.dbaas.model.common.beans.ZonesAndPools;
import oracle.sysman.ssa.dbaas.model.common.states.CommonZonesState;
import oracle.sysman.ssa.dbaas.model.sch.template.SchaasTemplateModel;
import oracle.sysman.ssa.dbaas.model.sch.template.rb.SchaasTemplateMsg;
import oracle.sysman.ssa.dbaas.model.sch.template.validator.SchaasZonesStateValidator;

/**
* Zones state of the schema template flow; handles the zone selection
* and the shared dump file location.
 */
public class SchaasTemplateZonesState extends CommonZonesState
{
  private RfbInputbean rfbInputBean = null;
  private String sharedLoc = null;
  private boolean dumpLocRendered = false;
  /**
   * Takes the pool target GUID as its single bind parameter and returns one host name per
   * associated database row.
   */
  private static final String HOSTS_FROM_POOL_QUERY = "select host_name from schaas_pool_db_assoc where pool_target_guid = ?";
  /**
   * Schema-specific validator returned by getValidator; the base class validator stays reachable
   * through getZonesValidator.
   */
  private StateValidator validator = null;
  private static final Logger logger = Logger.getLogger(SchaasTemplateZonesState.class);

  public SchaasTemplateZonesState(String stateId, Locale currentLocale)
  {
    super(stateId, currentLocale);

    validator = new SchaasZonesStateValidator(this,
    ResourceBundle.getBundle(SchaasTemplateMsg.class.getName(), currentLocale));
  }
  
  @Override
  public StateValidator getValidator()
  {
      return validator;
  }

  public StateValidator getZonesValidator()
  {
      return super.getValidator();
  }

  @Override
  public void saveStateData(StateRuntimeBean runtimeBean)
  throws LockedVariableException, ProcedureVariableNotFoundException
  {

    super.saveStateData(runtimeBean);

    // Saved after the base state, so SHARED_STAGE_LOCATION receives sharedLoc, which is null if
    // neither loading nor the user has set it.
    saveVariableValue(runtimeBean,
    "SHARED_STAGE_LOCATION", sharedLoc,
    false, false);
  }

  @Override
  public void loadData()
  {

    super.loadData();
    final List<String> targetTypes = new ArrayList<String>(1);
    // A single type, so only schaas_pool targets are offered as pools.
    targetTypes.add("schaas_pool");
    inputParam.setPoolTypes(targetTypes);
  }

  @Override
  public void loadDataFromProcedure(StateRuntimeBean runtimeBean)
  {
    super.loadDataFromProcedure(runtimeBean);
    try
    {
      // Comparing from the literal keeps a null option value false, and a missing variable is
      // logged while the flag keeps its previous value.
      dumpLocRendered = "SCHEMAS_FROM_PROFILE".equals(runtimeBean.getStringValue("CREATE_SCHEMA_OPTION"));
    }
    catch(ProcedureVariableNotFoundException e)
    {
      logger.severe("Unable to fetch schema option: " + e.getMessage(), e);
    }
    final SchaasTemplateModel schemaModel = (SchaasTemplateModel)runtimeBean.getCustomAttribute("SCHEMA_TEMPLATE_MODEL_BEAN");
    // Only create mode skips this, so editing restores both the zone list and the saved dump
    // location.
    if (!schemaModel.isCreate())
    {
       inputParam.setZoneList(new ArrayList<ZonesAndPools>(schemaModel.getZones()
       .size()));
       inputParam.getZoneList().addAll(schemaModel.getZones());
       try
       {
         sharedLoc = runtimeBean.getStringValue("SHARED_STAGE_LOCATION");
       }
       catch(ProcedureVariableNotFoundException e)
       {
         logger.severe("Unable to fetch data: " + e.getMessage(), e);
       }
     }
   }

   // Hosts of the databases in the zone's pool; null if there is no pool or the query fails.
   private Set<String> extractHosts(ZonesAndPools zone)
   {
     Set<String> dbHosts = null;
     if(zone != null && zone.getPoolId() != null)
     {
       PreparedStatement stmt = null;
       ResultSet rs = null;
       try
       {
         Connection conn = EMSecurityContext.getConnection();
         stmt = conn.prepareStatement(HOSTS_FROM_POOL_QUERY);
         stmt.setString(1, zone.getPoolId());
	 rs = stmt.executeQuery();
         // The set is created only after the query runs. A failure at prepare or execute therefore
         // returns null, while a failure while reading rows returns the hosts read so far.
         // Duplicate host names collapse into a single entry.
         dbHosts = new HashSet<String>();

         while (rs.next())
         {
           dbHosts.add(rs.getString(1));
         }
       }
       catch (SQLException e)
       {
         logger.severe("Exception while fetching pool data: " + e.getMessage(), e);
       }
       finally
       {
         // Closes the statement and result set whether or not the query succeeded.
         JDBCUtil.close(stmt, rs);
       }
     }
     return dbHosts;
   }

   public void initRfbSelector()
   {
     EMCredentialReference credRef = null;
     ZonesAndPools firstZone = null;
     try
     {
       // With no zones, firstZone and credRef stay null, so the bean gets null hosts and a null
       // credential.
       if(inputParam.getZoneList() != null && inputParam.getZoneList().size() != 0)
       {
         // Only the first zone is used, for both the credential lookup and the host list.
         firstZone = inputParam.getZoneList().get(0);
         credRef = SsaCommonUtil.getCredentialReferenceFromZone(
         		firstZone.getZoneName());
       }
     }
     catch(TargetException e)
     {
       logger.severe("Exception while fetching zone target info: " + e.getMessage(), e);
     }
     catch(EMCredentialException e)
     {
       logger.severe("Exception while fetching cred ref: " + e.getMessage(), e);
     }
     // Built even after a lookup exception, using whatever values were obtained before it.
     rfbInputBean = new RfbInputbean(
     extractHosts(firstZone),
     sharedLoc, credRef);
   }

   public void populateDirectory(List<Map<String, String>> selectedLocations)
   {
     // Null or empty selections leave sharedLoc unchanged.
     if (selectedLocations == null || selectedLocations.size() == 0)
       return;
     final Map<String, String> location = selectedLocations.get(0);
     // Path and name are joined with no separator added, so path /u01/dump/ and name exp give
     // /u01/dump/exp.
     sharedLoc = location.get("path") + location.get("name");
   }

   public void setSharedLoc(String sharedLoc)
   {
     this.sharedLoc = sharedLoc;
   }

   public String getSharedLoc()
   {
     return sharedLoc;
   }

   public RfbInputbean getRfbInputBean()
   {
     return rfbInputBean;
   }

   public boolean isDumpLocRendered()
   {
     return dumpLocRendered;
   }
}
