/*
 * Looks up the charge plan ID for a target by calling a database function over JDBC and returns
 * the ID as a string. fetchPlanIdForTargetAsSysman wraps that lookup in SsaChargePlanWork and runs
 * it as the SYSMAN user through the security context. The work builds a second DAO on the
 * context's connection and calls fetchPlanIdForGivenTarget. A null or blank target name or type
 * yields an empty string without any database call.
 */
package oracle.sysman.ssa.dbaas.model.home.dao;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.core.util.misc.EMWork;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.jdk.NLSUtil;

public class SsaDbaasUserHomeDao {

  private Connection m_conn=null;
  /**
   * Takes one NUMERIC return value and three inputs: target name, target type and a date.
   */
  private static final String GET_PLAN_ID_FOR_TGT = "{? = call GP_EMCT_CBA_CHARGE.get_target_charge_plan_ID(?, ?, ?)}";
  
  public SsaDbaasUserHomeDao(Connection conn) {
    this.m_conn = conn;
  }

  public void setConnection(Connection conn) {
    this.m_conn = conn;
  }

  public Connection getConnection() {
    return this.m_conn;
  }
  
  public String fetchPlanIdForTargetAsSysman(String targetName, String targetType) throws Exception
  {
    String planId = "";
    EMSecurityContext sc = EMSecurityContext.getSecurityContext();
    
    SsaChargePlanWork work = null;
        
    if ((targetName != null) && !(targetName.trim().isEmpty()) && (targetType != null) && !(targetType.trim().isEmpty()))
    {
      work = new SsaChargePlanWork(targetName, targetType);
      // The plan ID is read back from the work object once doWorkAsUser returns.
      sc.doWorkAsUser("SYSMAN", work);
      planId = work.getPlanId();
    }
    
    return planId;
  }  
  
  public String fetchPlanIdForGivenTarget (String targetName, String targetType) throws Exception {
    CallableStatement call = null;
    String planId = "";
    
    try {
      if ((targetName != null) && !(targetName.trim().isEmpty()) && (targetType != null) && !(targetType.trim().isEmpty())) 
      {
          call = m_conn.prepareCall(GET_PLAN_ID_FOR_TGT);
         
          call.registerOutParameter(1, java.sql.Types.NUMERIC);
          call.setString(2, targetName);
          call.setString(3, targetType);

          // Today's date is bound through a calendar in the NLS default time zone, so the driver
          // converts the date in that zone rather than in the JVM's zone.
          final Calendar cal = new GregorianCalendar(
              TimeZone.getTimeZone(NLSUtil.getDefaultTimeZone()), Locale.US);
          call.setDate(4, new Date(System.currentTimeMillis()), cal);
          call.execute();
          // Under JDBC a SQL NULL result reads as 0 here, so the method then returns "0" rather
          // than an empty string.
          int plan = call.getInt(1);
          planId = plan + "";
      }

    } finally {
       JDBCUtil.close(call);
    }

    return planId;
  }  
  
  public class SsaChargePlanWork implements EMWork {

    private String planId = null;
    private String targetName;
    private String targetType;
    
    public SsaChargePlanWork(String tName, String tType)
    {
      this.targetName = tName;
      this.targetType = tType;
    }
      
    public void doWork() throws Exception {
      
      EMSecurityContext.getSecurityContext();
      // Uses the connection that the security context supplies, not the outer DAO's m_conn.
      Connection conn = EMSecurityContext.getConnection();
      SsaDbaasUserHomeDao dao = new SsaDbaasUserHomeDao(conn);
      this.planId = dao.fetchPlanIdForGivenTarget(this.targetName, this.targetType);
        
    }
    
    public String getPlanId(){
      return this.planId;
    }
  }
}
