/*
 * Loads compliance and disaster-recovery data for one fusion_apps_instance target and holds it for
 * a page region. At construction, initializeData reads a problem count, the per-subgroup violation
 * totals and the target's DR association. The per-rule violation rows are queried later, once,
 * when fetchViolationsListener fires, and are then attached to the subgroups. The two filter
 * handlers narrow those cached rows through TableQueryBean and put the narrowed list into the
 * matching subgroup, so the full lists stay intact for the next filter. Every SQL query here binds
 * getTargetName() as its only parameter and uses a connection from getConnection().
 */
package oracle.sysman.emfa.model.region;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.faces.component.UIComponent;
import javax.faces.event.ActionEvent;

import oracle.adf.view.rich.event.QueryEvent;
import oracle.adf.view.rich.model.QueryDescriptor;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.EMASObject;
import oracle.sysman.emSDK.app.exception.EMSystemException;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.events.EventAccessManager;
import oracle.sysman.emSDK.util.logging.Logger;

import org.apache.myfaces.trinidad.context.RequestContext;

public class InstanceSummaryRegionModel extends EMASObject
{
    public static final String BEAN_NAME = "pageFlowScope.InstanceSummaryRegionModel";
    private static Logger s_log = Logger.getLogger(InstanceSummaryRegionModel.class);

    /**
     * Subgroup display name that receives the configuration violations; every other subgroup gets
     * the patch recommendation rows.
     */
    private static final String TECH_CONFIG_NAME = "Configuration";
    private static final String PATCH_REC_NAME   = "Patch Recommendations";

    /**
     * Sums total_violations per subgroup of the CF_FusionApps standard group for the bound
     * instance, giving one (name, violations) row per subgroup display name; because every join is
     * an inner join, a subgroup with no evaluation rows for the target yields no row at all.
     */
    private static final String TOTAL_VIOLATIONS_QUERY = 
        "SELECT sg.subgroup_dname  AS name, " +
        "  SUM(e.total_violations) AS violations " +
        "FROM mgmt$cs_eval_summary e, " +
        "  mgmt$csg_hierarchy h, " +
        "  mgmt$csg_subgroup sg, " +
        "  mgmt$compliance_standard_group g " +
        "WHERE h.parent_guid = sg.subgroup_guid " +
        "AND g.csg_guid      = sg.csg_guid " +
        "AND h.child_guid    = e.cs_guid " +
        "AND e.target_name   = ? " +
        "AND e.target_type   = 'fusion_apps_instance' " +
        "AND g.csg_iname     = 'CF_FusionApps' " +
        "GROUP BY sg.subgroup_dname";
        
    /**
     * s1 gives the standard, rule and message of each current violation of the instance, falling
     * back to the rule's message when the violation has none; s2 pairs the config_name and value
     * context rows of the same violation (column names compared in lower case) and joins the
     * BASE_TARGET_GUID context row to the target it names. A violation lacking any of these
     * context rows is dropped by the inner joins.
     */
    private static final String TECH_CONFIG_QUERY =
        "select " +
          "s1.parent_cs_name, s1.parent_cs_iname, " +
          "s1.parent_cs_author, s1.parent_cs_version, " +
          "s1.rule_name, " +
          "s2.target_name, s2.display_name, s2.target_type, " +
          "s2.type_display_name, s2.param_name, s2.value, " +
          "s1.message " +
        "from " +
        "(   " +
          "select v.violation_guid, e.parent_cs_name, e.parent_cs_iname, e.parent_cs_author,   " +
            "e.parent_cs_version, e.rule_name, nvl(v.message, r.message) as message   " +
          "from mgmt$cs_rule_eval_summary e, mgmt$csr_current_violation v, mgmt$compliance_standard_rule r   " +
          "where e.rule_guid = v.rule_guid and e.target_guid = v.target_guid and v.rule_guid = r.rule_guid   " +
          "and e.target_name = ? and e.target_type= 'fusion_apps_instance' " +
        ") s1, " +
        "(   " +
          "select s21.violation_guid, s21.param_name, s21.value, s22.target_name,   " +
            "s22.display_name, s22.target_type, s22.type_display_name   " +
          "from   " +
          "(     " +
            "select c1.violation_guid, c1.column_str_value as param_name,     " +
            "c2.column_str_value as value     " +
            "from mgmt$csr_violation_context c1, mgmt$csr_violation_context c2     " +
            "where c1.violation_guid = c2.violation_guid     " +
            "and lower(c1.column_name) = 'config_name' and lower(c2.column_name) = 'value'   " +
          ") s21,   " +
          "(     " +
            "select c.violation_guid, t.target_name, t.display_name,     " +
            "t.target_type, t.type_display_name     " +
            "from mgmt$csr_violation_context c, mgmt_targets t     " +
            "where c.column_name = 'BASE_TARGET_GUID' and c.column_str_value = t.target_guid   " +
          ") s22   " +
          "where     " +
            "s21.violation_guid = s22.violation_guid " +
        ") s2 where   " +
          "s1.violation_guid = s2.violation_guid";
          
    /**
     * oh_info pairs each violation's dest_target_name and dest_target_type context rows and
     * left-joins them to installed homes; each patch_id context row is then joined to that home's
     * target. Because both outer joins are left joins, a violation whose destination matches no
     * home still appears, with null home_location, target_name and target_type.
     */
    private static final String PATCH_REC_QUERY =
        "select " + 
          "s1.parent_cs_name, s1.parent_cs_iname, " + 
          "s1.parent_cs_author, s1.parent_cs_version, " + 
          "s1.rule_name, " + 
          "s2.patch_id, s2.target_name, s2.target_type, s2.home_location " + 
        "from (   " + 
          "select v.violation_guid, e.parent_cs_name, e.parent_cs_iname,   " + 
            "e.parent_cs_author, e.parent_cs_version, e.rule_name   " + 
          "from mgmt$cs_rule_eval_summary e, mgmt$csr_current_violation v   " + 
          "where e.rule_guid = v.rule_guid and e.target_guid = v.target_guid   " + 
          "and e.target_name = ?  and e.target_type= 'fusion_apps_instance' " + 
        ") s1, " + 
        "(   " + 
          "with oh_info as   " + 
          "(     " + 
            "select c1.violation_guid, oh.home_location, oh.oh_target_guid     " + 
            "from mgmt$csr_violation_context c1       " + 
              "inner join mgmt$csr_violation_context c2 on c1.violation_guid = c2.violation_guid       " + 
              "left outer join mgmt$oh_installed_targets oh     " +
            "on c1.column_str_value = oh.inst_target_name and c2.column_str_value = oh.inst_target_type     " +
            "where c1.column_name = 'dest_target_name' and c2.column_name = 'dest_target_type'  " +
          ")   " + 
          "select c.violation_guid, c.column_str_value as patch_id,   " + 
            "oh_info.home_location, t.target_name, t.target_type   " + 
            "from oh_info     " + 
            "inner join mgmt$csr_violation_context c on c.violation_guid = oh_info.violation_guid     " + 
            "left outer join mgmt_targets t on oh_info.oh_target_guid = t.target_guid   " + 
            "where c.column_name = 'patch_id' " + 
        ") s2 where   " + 
        "s1.violation_guid = s2.violation_guid";
        
     /**
      * Finds data_protected_by associations in which the instance is either source or destination,
      * reporting the source as primary and the destination as secondary. The left join adds the
      * name of the fusion_apps_dr_system that contains the primary through app_composite_contains,
      * or null when none does.
      */
     private static final String DR_SYS_QUERY = 
        " select PRIMARY_TGT_NAME, SECNDRY_TGT_NAME, DR_SYS_NAME " + 
        "   from " + 
        "     (select aip.source_me_guid AS FA_INST_GUID, ts.target_name as PRIMARY_TGT_NAME, " + 
        "       td.target_name AS SECNDRY_TGT_NAME " + 
        "        from gc_assoc_instances aip, mgmt_targets ts, mgmt_targets td, mgmt_targets ct " + 
        "       where ct.target_name = ? and ct.target_type = 'fusion_apps_instance' " + 
        "        and aip.ASSOC_TYPE = 'data_protected_by' " + 
        "       and (aip.SOURCE_ME_GUID = ct.target_guid OR aip.DEST_ME_GUID = ct.target_guid ) " + 
        "        and ts.target_guid = aip.source_me_guid and td.target_guid = aip.dest_me_guid) prot " + 
        "   left outer join " + 
        "      (select td.target_guid as CUR_TGT_GUID, t.target_name as DR_SYS_NAME " + 
        "         from gc_assoc_instances ai, mgmt_targets td, mgmt_targets t " + 
        "         where t.target_type = 'fusion_apps_dr_system' " + 
        "       and ai.assoc_type = 'app_composite_contains' " + 
        "       and ai.dest_me_guid = td.target_guid " + 
        "          and t.target_guid = ai.source_me_guid) drsys " + 
        "   on (prot.FA_INST_GUID = drsys.CUR_TGT_GUID) ";

    /**
     * Filled at construction; each subgroup's violation list stays null until the detail rows are
     * fetched.
     */
    private List<SubgroupInfo> m_subgroups = null;
    /**
     * Unfiltered rows from the two detail queries; the filter handlers always read from these, so
     * each filter starts from the full set rather than from the previous result.
     */
    private List<ViolationInfo> m_techConfigViols = null;
    private List<ViolationInfo> m_patchRecViols = null;
    /**
     * Set only after initializeViolations returns normally, so a failed load is retried on the
     * next fetch.
     */
    private boolean m_violationsInitialized;
    private TableQueryBean m_tableQueryBean = null; 
    /**
     * Stays -1 when the problem count cannot be read, because that failure is only logged.
     */
    private int m_swbProblems = -1;
    public int getSwbProblems() {
      return m_swbProblems;
    }
    
    //DR System status
    private boolean m_inDrSystem = false;
    /**
     * Cleared after the DR lookup unless a partner instance name was found.
     */
    private String m_drSystemName = null;
    /**
     * Only one partner name is recorded, depending on role: a primary instance fills
     * m_secondaryInst, any other fills m_primaryInst.
     */
    private boolean m_isDrPrimaryInst = false;
    private String m_primaryInst = null;
    private String m_secondaryInst = null;


    /**
     * Resets the lazy-load flag and builds a fresh TableQueryBean before loading. The problem
     * count is optional: any error leaves it at -1 and is logged only when fine logging is on.
     * Subgroup and DR loading are required: any failure is logged at severe and rethrown as
     * EMSystemException carrying the exception's localized message as both messages.
     */
    @Override
    @PostConstruct
    public void initializeData()
    {
      m_tableQueryBean = new TableQueryBean();
      m_violationsInitialized = false;

      try
      {
        m_swbProblems = EventAccessManager.getProblemCounts(getTargetName(), getTargetType(), 0, getConnection());
      }
      catch(Exception ex) 
      {
        if (s_log.isFineEnabled())
          s_log.fine("Error getting Support Workbench Problems count for target: " + getTargetName(), ex);
      }

      try
      {
        initializeSubgroups();
        // Runs only if the subgroup query succeeded.
        initializeDisasterRecovery();
      }
      catch(Exception ex)
      {
        s_log.severe( "Error in initializeData()", ex);
        String msg = ex.getLocalizedMessage();
        throw new EMSystemException(MessageType.ERROR, new LocalizedMessage(msg), new LocalizedMessage(msg),
                                    ex);
      }
    }

    /**
     * Replaces m_subgroups with a new list before querying, so after an SQL error it holds only
     * the rows read before the failure. A NULL sum reads as 0 through getInt.
     */
    private void initializeSubgroups() throws SQLException
    {
      Connection         connection = null;
      PreparedStatement  ps         = null;
      ResultSet          rs         = null;

      m_subgroups = new ArrayList<SubgroupInfo>();

      try
      {
        final String fiTargetName = getTargetName();
        connection = getConnection();
        ps = connection.prepareStatement(TOTAL_VIOLATIONS_QUERY);
        ps.setString(1, fiTargetName);

        rs = ps.executeQuery();

        while (rs.next())
        {
          final String name = rs.getString("name");
          final int numViols = rs.getInt("violations");
          // The violation list is attached later by initializeViolations.
          final SubgroupInfo sgInfo = new SubgroupInfo(name, numViols, null);
          m_subgroups.add(sgInfo);
        }

      }
      catch(SQLException sqlEx)
      {
        s_log.severe("Error executing the query in initializeSubgroups", sqlEx);
        throw sqlEx;
      }
      finally
      {
        JDBCUtil.close(ps, rs);
      }

    }

    /**
     * Runs both detail queries in turn, each into its own new list, then attaches a list to every
     * subgroup. Any SQL error is wrapped in EMSystemException and ends the method before the
     * subgroups are touched, so they keep their earlier lists.
     */
    private void initializeViolations()
    {
      Connection         connection = null;
      PreparedStatement  ps         = null;
      ResultSet          rs         = null;

      m_techConfigViols = new ArrayList<ViolationInfo>();
      m_patchRecViols   = new ArrayList<ViolationInfo>();

      try
      {
        connection = getConnection();
        ps = connection.prepareStatement(TECH_CONFIG_QUERY);
        ps.setString(1, getTargetName());

        rs = ps.executeQuery();

        while (rs.next())
        {
          final String cs = rs.getString("parent_cs_name"); 
          final String rule = rs.getString("rule_name");
          final String targetName = rs.getString("target_name");
          final String displayName = rs.getString("display_name");
          final String targetType = rs.getString("target_type");
          final String typeDisplayName = rs.getString("type_display_name");
          final String param = rs.getString("param_name");
          final String message = rs.getString("message");
          final String value = rs.getString("value");
          
          final String iName = rs.getString("parent_cs_iname");
          final String author = rs.getString("parent_cs_author");
          final String version = rs.getString("parent_cs_version");

          // Twelve-argument form for configuration rows; the patch rows below use a nine-argument
          // form, so argument order must follow each constructor when columns are added.
          final ViolationInfo violationInfo = new ViolationInfo(
            cs,
            iName,
            author,
            version,
            rule,
            targetName,
            displayName,
            targetType,
            typeDisplayName,
            param,
            message,
            value
            );

          m_techConfigViols.add(violationInfo);
        }

      }
      catch(SQLException sqlEx)
      {
        s_log.severe("Error executing the query in initializeViolations", sqlEx);
        String msg = sqlEx.getLocalizedMessage();
        throw new EMSystemException(MessageType.ERROR, 
                                    new LocalizedMessage(msg), 
                                    new LocalizedMessage(msg),
                                    sqlEx);
      }
      finally
      {
        JDBCUtil.close(ps, rs);
      }
      
      // Reuses the same locals; the finally block above has already closed the first statement and
      // result set.
      try
      {
        connection = getConnection();
        ps = connection.prepareStatement(PATCH_REC_QUERY);
        ps.setString(1, getTargetName());

        rs = ps.executeQuery();

        while (rs.next())
        {
          final String cs = rs.getString("parent_cs_name"); 
          final String rule = rs.getString("rule_name");
          final String patchId = rs.getString("patch_id");
          // Here target_name is the home's target from the left join and may be null, unlike the
          // configuration query, where it is the violating base target.
          final String ohTargetName = rs.getString("target_name");
          final String targetType = rs.getString("target_type");
          final String homeLoc = rs.getString("home_location");
          
          final String iName = rs.getString("parent_cs_iname");
          final String author = rs.getString("parent_cs_author");
          final String version = rs.getString("parent_cs_version");

          final ViolationInfo violationInfo = new ViolationInfo(
            cs,
            iName,
            author,
            version,
            rule,
            patchId,
            ohTargetName,
            targetType,
            homeLoc
            );

          m_patchRecViols.add(violationInfo);
        }

      }
      catch(SQLException sqlEx)
      {
        s_log.severe("Error executing the query in initializeViolations", sqlEx);
        String msg = sqlEx.getLocalizedMessage();
        throw new EMSystemException(MessageType.ERROR, 
                                    new LocalizedMessage(msg), 
                                    new LocalizedMessage(msg),
                                    sqlEx);
      }
      finally
      {
        JDBCUtil.close(ps, rs);
      }

      // Example: with subgroups Configuration and Patch Recommendations, the first gets
      // m_techConfigViols and the second m_patchRecViols; a subgroup under any other name also
      // gets the patch list, since only an exact match on Configuration is tested.
      for (SubgroupInfo sgInfo : m_subgroups) 
      {
        if (TECH_CONFIG_NAME.equals(sgInfo.getName()))
        {
          sgInfo.setViolations(m_techConfigViols);
        }
        else
        {
          sgInfo.setViolations(m_patchRecViols);
        }
      }
        
    }
    
    /**
     * Uses at most one association row. If that row's primary name equals this target, the
     * instance is primary and the secondary name is kept; otherwise the primary name is kept. With
     * no row, the DR fields are left unchanged and isInDrSystem stays false.
     */
    private void initializeDisasterRecovery() throws SQLException
    {
      Connection         connection = null;
      PreparedStatement  ps         = null;
      ResultSet          rs         = null;
      
      String thisTgtGuid = null;
      String primaryGuid = null;

      try
      {
        connection = getConnection();
        ps = connection.prepareStatement(DR_SYS_QUERY);
        ps.setString(1, getTargetName());
        rs = ps.executeQuery();

        // The query has no ORDER BY, so when several associations match, which row comes first is
        // up to the database.
        if (rs.next()) 
        {
          m_inDrSystem = true;
          m_drSystemName = rs.getString("DR_SYS_NAME");
          String primaryInst = rs.getString("PRIMARY_TGT_NAME");
          if (primaryInst.equals(getTargetName()))
          {
            m_isDrPrimaryInst = true;
            m_secondaryInst   = rs.getString("SECNDRY_TGT_NAME");
          }
          else
          {
            m_isDrPrimaryInst = false;
            m_primaryInst     = primaryInst;
          }
          
        }
      }
      catch(SQLException sqlEx)
      {
        s_log.severe("Error executing the DR_SYS_QUERY query in initializeDisasterRecovery", sqlEx);
        throw sqlEx;
      }
      finally
      {
        JDBCUtil.close(ps, rs);
      }
      
      // Example: a row naming this instance as primary with a null secondary name records no
      // partner, so the DR system name is cleared while m_inDrSystem stays true.
      if ((m_primaryInst == null) && (m_secondaryInst == null))
        m_drSystemName = null;
    }
    
    public List<SubgroupInfo> getSubgroups()
    {
      return m_subgroups;
    }

    /**
     * Both descriptors come from the TableQueryBean created in initializeData.
     */
    public QueryDescriptor getTechConfigQueryDescriptor()
    {
      return m_tableQueryBean.getTechConfigQueryDescriptor();
    }

    public QueryDescriptor getPatchRecQueryDescriptor()
    {
      return m_tableQueryBean.getPatchRecQueryDescriptor();
    }
    
    /**
     * Loads the detail rows on the first action only; later actions reuse the cache. The flag is
     * set after the load returns, so an EMSystemException from the load leaves it false and the
     * next action queries again.
     */
    public void fetchViolationsListener(ActionEvent actionEvent) 
    {
      if (!m_violationsInitialized) {
        initializeViolations();
        m_violationsInitialized = true;
      }
    }
    
    /**
     * Filters the unfiltered configuration rows and puts the result and its size into the first
     * subgroup whose name equals its getTechConfigName(). It then adds the event's source
     * component as a partial target so Trinidad re-renders it. Any exception is logged, not
     * rethrown.
     */
    public void processTechConfigTableFilter(QueryEvent event)
    {
      try
      {
        final List<ViolationInfo> newList = m_tableQueryBean.processViolTableFilter(event, m_techConfigViols);

        for (SubgroupInfo sgInfo : m_subgroups) {
          if (sgInfo.getName().equals(sgInfo.getTechConfigName()))
          {
            sgInfo.setViolations(newList);
            sgInfo.setViolCounts(newList.size());
            
            final UIComponent uiComp = (UIComponent)event.getSource();
            RequestContext r = RequestContext.getCurrentInstance();
            r.addPartialTarget(uiComp);
            
            break;
          }
        }

      }
      catch (Exception ex)
      {
        s_log.severe("Error in processTechConfigTableFilter()", ex);
      }
    }

    /**
     * Same filtering for patch rows, but every subgroup whose name equals its getPatchRecName() is
     * updated, no count is set and no partial target is added.
     */
    public void processPatchRecTableFilter(QueryEvent event)
    {
      try { 
       final List<ViolationInfo> newList = m_tableQueryBean.processViolTableFilter(event, m_patchRecViols);

        for (SubgroupInfo sgInfo : m_subgroups) {
          if (sgInfo.getName().equals(sgInfo.getPatchRecName()))
          {
            sgInfo.setViolations(newList);
          }
        }

      }
      catch(Exception ex)
      {
        s_log.severe("Error in processPatchRecTableFilter()", ex);
      }
    }
    
    public String getDrSystemName()
    {
      return m_drSystemName;
    }

    /**
     * False unless the first association row named this target as primary.
     */
    public boolean isIsDrPrimaryInst()
    {
      return m_isDrPrimaryInst;
    }

    /**
     * Null when this instance is primary or no association was found.
     */
    public String getPrimaryInst()
    {
      return m_primaryInst;
    }

    /**
     * Null unless this instance is primary, and may be null even then.
     */
    public String getSecondaryInst()
    {
      return m_secondaryInst;
    }

    public boolean isInDrSystem()
    {
      return m_inDrSystem;
    }
}
