/*
 * Loads the service instances that use one load balancer configuration and returns them as rows
 * for display. A caller sets the id with setLbrId and then reads getMemberRows, which reruns
 * initializeProps on every call, so each read queries the database again. initializeProps runs
 * SERVICE_INSTANCE_QUERY and reads the enableLoadBalancer variable from each row's procedure
 * configuration, keeping only the rows where it is 1. Any exception is logged, and memberRows
 * keeps whatever rows were added before the failure.
 */
package oracle.sysman.emas.mwc.common.ui.poolHome;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfigurationManager;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.Variable;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emas.mwc.common.model.poolHome.MwcAdminHomeDataStore;
import oracle.sysman.emas.mwc.common.model.poolHome.MwcServiceInstanceInfo;

/**
 * 
 *         Contains members for storing information about the service instances using the
 *         Load Balancer Configuration.
 *         
 */
public class LbrServiceInstanceInfoViewModel
{
  private int lbrId;
  private List<MwcServiceInstanceInfo> memberRows;
  private static final Logger logger = Logger.getLogger(LbrServiceInstanceInfoViewModel.class);
  public static final String ENABLE_LBR_PARAM = "enableLoadBalancer";
  
  /**
   * Joins instances to their templates and provisioning purpose rows, keeping instances whose
   * resource provider is the parent of a pool mapped to the given LBR_ID. The single placeholder
   * is the load balancer id, and initializeProps reads columns 1 to 7 by position, so the select
   * order must stay as written.
   */
  public static final String SERVICE_INSTANCE_QUERY  = 
      "select SI.INSTANCE_NAME, SI.INSTANCE_STATUS, SI.SVC_TEMPLATE_NAME," 
    + " SI.INST_END_DATE_UTC, SI.CREATE_REQ_ID, T.EXECUTABLE_INST_GUID, T.TEMPLATE_GUID from" 
    + " GP_CFW_SVC_INSTANCES SI, GP_CFW_SERVICE_TEMPLATES T, GP_CFW_TMPL_RSC_PROV_PURPOSE TPI where" 
    + " SI.ST_GUID = T.TEMPLATE_GUID and SI.ST_GUID = TPI.TEMPLATE_GUID and TPI.PARENT_RSC_PROV_TGT_GUID"
    + " = SI.RSC_PROV_GUID and TPI.RSC_PROV_TGT_GUID in" 
    + " (select POOL_GUID from MWC_LBR_TARGET_MAPPING where LBR_ID = ? and POOL_GUID is not null)";

  public LbrServiceInstanceInfoViewModel()
  {
  }

  public void initializeProps() {
    try {
      this.memberRows = new ArrayList<MwcServiceInstanceInfo>();
      PreparedStatement pStmt = null;
      ResultSet rSet = null;
      try {
      // Passing a UTC calendar to getDate makes INST_END_DATE_UTC be read as a UTC date rather
      // than in the JVM's default zone.
      final Calendar cal = new GregorianCalendar(TimeZone.getTimeZone("UTC"), Locale.US);
      Connection con = EMSecurityContext.getConnection();
      pStmt = con.prepareStatement(SERVICE_INSTANCE_QUERY);
      pStmt.setInt(1, this.lbrId);
      rSet = pStmt.executeQuery();
      
      ProcedureConfigurationManager procedureConfigManager =
        ProcedureManagerFactory.instance(con).getConfigurationManager();
      while (rSet.next()) {
        String siName = rSet.getString(1);
        // The numeric status is kept as text, so a stored 3 becomes "3".
        String status = Integer.toString(rSet.getInt(2));
        String stName = rSet.getString(3);
        java.sql.Date expDate = rSet.getDate(4, cal);
        int requestId = rSet.getInt(5);
        String stRef = rSet.getString(6);
        String stGuid = rSet.getString(7);
        // check if the instance is part of the LBR completely or not
        int isLbrEnabled = 0;
        // The executable instance GUID from column 6 is the key used to look up the procedure
        // configuration.
        ConfigData outerCdpData =
          procedureConfigManager.getConfiguration(stRef).getConfigData();
        if (null != outerCdpData) {
          Variable v = outerCdpData.getVar(ENABLE_LBR_PARAM);
          if (null != v) {
            String val = ((ScalarValue)v.getValue()).getActualValue();
            if (val != null && val.trim().length() != 0) {
              // Only a parsed value of exactly 1 keeps the row. A blank or missing value leaves 0,
              // and a non-numeric value throws NumberFormatException, which ends the whole loop
              // through the outer catch.
              isLbrEnabled = Integer.parseInt(val);
            }
          }
        }
        // add to the rows only if enable lbr is true
        if (isLbrEnabled == 1) {
          MwcServiceInstanceInfo member = new MwcServiceInstanceInfo();
          member.setInstanceName(siName);
          member.setStatus(status);
          member.setTemplateName(stName);
          member.setExpirationDate(expDate);
          // Oracle homes are looked up per kept instance from its create request id, which adds
          // one more lookup per row.
          member.setOracleHomes(MwcAdminHomeDataStore.getOracleHomeList(con, requestId));
          member.setTemplateGuid(stGuid);
          this.memberRows.add(member);
        }
      }
      } finally {
      // Closes the statement and result set even if reading fails; the connection comes from
      // EMSecurityContext and is not closed here.
      JDBCUtil.close(pStmt, rSet);
      }
    } catch (Exception e) {
      logger.severe("Error occurred while getting service instances using the Load Balancer Configuration.",
                    e);
    }
  }

  public List<MwcServiceInstanceInfo> getMemberRows() {

    // The list is rebuilt on every call, so each read shows current rows but costs a full query.
    initializeProps();
    return this.memberRows;
  }

  public void setLbrId(int lbrId) {
    this.lbrId = lbrId;
  }

  public int getLbrId() {
    return lbrId;
  }

}
