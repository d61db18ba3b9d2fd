package oracle.sysman.sdkImpl.core.regions.uimodel.services.sla.summary;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleResultSet;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.compositeapp.CompositeAppUtil;
import oracle.sysman.emSDK.model.corrChart.StateAttributes;
import oracle.sysman.emSDK.model.corrChart.StateChange;
import oracle.sysman.emSDK.pagemodel.ContextObject;
import oracle.sysman.emSDK.pagemodel.EMContext;
import oracle.sysman.emSDK.tgt.Target;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.sdkImpl.core.regions.model.services.sla.data.SlmStateAttributes;
import oracle.sysman.sdkImpl.core.regions.model.services.sla.data.SloData;
import oracle.sysman.sdkImpl.core.regions.model.services.sla.util.SlmUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * Page-flow-scoped model for the SLA summary region. When no target is passed, it can derive one
 * from a service, system or composite-application context that has SLAs.
 */
public class SlaRegionUiModel
{
  
  /**
   * Expression key under which this bean is looked up in pageFlowScope, so it must stay in step
   * with the bean's registration.
   */
  public static final String BEAN_ID = "pageFlowScope.sdkImpl_core_regions_uimodel_services_sla_summary_SlaRegionUiModel";
  private static Logger s_log = Logger.getLogger(SlaRegionUiModel.class);
 
  private String m_targetName;
  private String m_targetType;
  private String m_slaName;
  private String m_duration;

  private String m_regionHeaderText;
  private String m_relatedTargets;
  
  private List<StateChange> m_slaStateChanges;
  private StateAttributes m_slaStateAttributes;

  private List<SloData> m_sloData;
  private Date m_durationStart;
  private Date m_durationEnd;
  private boolean m_regionRender;
  
  private int m_satisfiedCount;
  private int m_warningCount;
  private int m_breachedCount;
   
  private int messageIndex;

  /**
   * This is the entry point for the model that initializes this region
   * 
   * @param targetName - String containing the name of the target
   * @param targetType - String containing the type of target
   * @param slaName - String containing the SLA name
   * @param duration - String containing time range for the VO
   * @param regionHeaderText - String containing the region header text
   * @return 'initializeSummaryVO' on success
   *         'notConfigured' on failure
   */
  public String initialize (String targetName, 
                            String targetType, 
                            String slaName, 
                            String duration,
                            String regionHeaderText)
  {
    setTargetName (targetName);
    setTargetType (targetType);
    setSlaName (slaName);
    setDuration (duration);
    setRegionHeaderText (regionHeaderText);
    setMessageIndex(0);

    // Every later step depends on this check passing. On failure nothing else is set up and
    // "notConfigured" is returned.
    m_regionRender = checkRegionParameters();
    if (m_regionRender)
    {
      if (m_duration != null)
      {
        if (m_duration.trim().length() != 0)
        {
          String s = m_duration;
          
          // Duration is expected as "<start date> - <end date>". If there is no '-', index is -1,
          // substring throws, and the catch falls back to the default week.
          int index = s.indexOf(" - ");
          index = (index < 0) ? s.indexOf('-') : index + 1;
          
          try
          {
                     
            String start = s.substring(0, index);
            String end = s.substring((index + 1), s.length());                       
            end = end.trim();
      
            Locale locale = NLSUtil.getClientLocale();
      
            // Parsed in the client locale's MEDIUM date style. A parse failure after the start
            // date is set still ends in the one-week default below.
            m_durationStart = DateFormat.getDateInstance(DateFormat.MEDIUM, locale).parse(start);     
            m_durationEnd = DateFormat.getDateInstance(DateFormat.MEDIUM, locale).parse(end);                      
          }
          catch (Exception e)
          {
            s_log.warning("SLA Region : Invalid parameter Duration", e);
            
            m_duration = null;
          }
        }
        else
        {
          m_duration = null;
        }
      }
      // Default range is the last 7 days ending now: 7 * 24 * 60 * 60 * 1000 = 604,800,000 ms. The
      // long literal keeps the product from overflowing int.
      if (m_duration == null)
      {
        setDurationEnd(new Date (System.currentTimeMillis()));                     
        long now = System.currentTimeMillis();
        //set it to 1 week back
        long start = now - 7 * 24 * 60 * 60 * 1000L;
        setDurationStart(new Date (start));        
      }
      return "initializeSummaryVO";
    }
    else
    {
      return "notConfigured";
    }
  }

  /**
   * The validity of the parameters is checked here. A false value is returned
   * in case Target information or SLA information is not passed. 
   * Generally Target information and SLA info is passed to the model from a 
   * context and hence should always be present
   * 
   * @return true if everything necessary is configured 
   *         false if some value is missing
   */
  private boolean checkRegionParameters ()
  {
    String targetName = null;
    String targetType = null;

    String contextName = null;
    String contextType = null;

    Connection conn = null;
    boolean isSystem = false;
    boolean isService = false;
    
    // Unlike the dashboard model, the context's name and type are read whatever its context type
    // is.
    ContextObject contextObject = EMContext.getCurrentEMContext().getPageContext();
    contextName = contextObject.getName();
    contextType = contextObject.getType();

    try
    {
      conn = EMExecutionContext.getExecutionContext().getConnection();

      // Any failure here is only logged. isSystem and isService stay false, and conn may be left
      // null for the lookups below.
      Map isSystemAndIsService = SlmUtil.isSystemAndIsService (conn, contextType);

      if (isSystemAndIsService != null)
      {
        //Check if it is system type
        Boolean value = (Boolean)isSystemAndIsService.get("is_system");
        // A missing or null map entry counts as false.
        isSystem = (value == null) ? false : value.booleanValue();
      
        //Check if it is service type
        value = (Boolean)isSystemAndIsService.get("is_service");
        isService = (value == null) ? false : value.booleanValue();
      }
    }
    catch (SQLException sqe)
    {
      s_log.severe("SLA Summary Region : ", sqe);
    }
    catch (Exception e)
    {
      s_log.severe("SLA Summary Region : ", e);
    }

    // Lookups run only when the caller left the target name or type unset. An explicitly passed
    // target is kept as it is.
    if ((getTargetName () == null) || (getTargetType () == null))
    {   
      //In case the context is service then check if there are any SLAs on the service
      //If there are any SLAs on the service then set the target name and type to that of the service
      if (isService)
      {
        if (contextName != null)
        {
          PreparedStatement ps = null;
          OracleResultSet rs = null;
          String query = null;
          try
          {
            int flag = 0;
            // Lists every target that has at least one SLA, ordered by name. The context target is
            // then searched for in Java.
            query = "SELECT DISTINCT TARGET_NAME, TARGET_TYPE FROM MGMT_TARGETS targets, EM_SLM_SLAS slas " + 
                    "WHERE targets.TARGET_GUID = slas.TARGET_GUID " + 
                    "ORDER BY TARGET_NAME";

            ps = conn.prepareStatement(query);
            rs = (OracleResultSet) ps.executeQuery();

            while (rs!=null && rs.next())
            {
              String tn = rs.getString("TARGET_NAME");
              String tp = rs.getString("TARGET_TYPE");

              // A match is stored straight into the fields. If there is no match, message index 3
              // is set and the fields stay null, so the checks below fail.
              if (contextName.equals(tn) && contextType.equals(tp))
              {
                setTargetName(tn);
                setTargetType(tp);
                flag = 1;
                break;
              }
            }
            if (flag == 0)
              setMessageIndex(3);
          }
          catch (SQLException sqe)
          {
            s_log.warning("SLA Summary Region: ", sqe);
          }
          catch (Exception e)
          {
            s_log.warning("SLA Summary Region: ", e);
          }
          finally
          {
            JDBCUtil.close(ps, rs);
          }
        }
      }
      //If it is a group then check if there are any SLAs on the services inside the group
      //Find one SLA, set the target name and type to that of the service
      if ("composite_application_system".equals (contextType))
      {
        if (contextName != null)
        {
          List<Target> targets = null;
          PreparedStatement ps = null;
          OracleResultSet rs = null;
          CompositeAppUtil compositeAppUtil = new CompositeAppUtil();
          Iterator iter = null;
       
          try
          {
            targets = compositeAppUtil.getServices (conn, contextName, contextType);
            String query = "SELECT DISTINCT TARGET_NAME, TARGET_TYPE FROM MGMT_TARGETS targets, EM_SLM_SLAS slas " + 
                            "WHERE targets.TARGET_GUID = slas.TARGET_GUID " +
                            "ORDER BY TARGET_NAME";

            ps = conn.prepareStatement (query);
            rs = (OracleResultSet) ps.executeQuery();

            int flag = 0;
            while (rs!=null && rs.next())
            {
              String tn = rs.getString("TARGET_NAME");
              String tp = rs.getString("TARGET_TYPE");

              if (targets != null)
              {
                iter = targets.iterator();
                while (iter.hasNext())
                {
                  Target tgt = (Target) iter.next();
                  // Picks the first SLA-bearing target, in TARGET_NAME order, that is one of the
                  // group's services. It goes into locals that are applied after the lookup.
                  if (tgt.getName().equals(tn) && tgt.getType().equals(tp))
                  {
                    targetName = tn;
                    targetType = tp;
                    flag = 1;
                    break;
                  }
                }
                // Leaves the outer row loop once a match is found in the inner member loop.
                if (flag == 1)
                  break;
              }
            }
            // With no match, message index 2 is set and the fields are cleared so that validation
            // fails.
            if (flag == 0)
            {
              if ("composite_application_system".equals(contextType))
                setMessageIndex(2);
              setTargetName(null);
              setTargetType(null);
            }
          }
          catch (SQLException sqe)
          {
            s_log.warning("SLA Summary Region: ", sqe);
          }
          catch (Exception e)
          {
            s_log.warning("SLA Summary Region: ", e);
          }
          finally
          {
            JDBCUtil.close(ps, rs);
          }
        }
      }
      //If it is a system then check if there are any SLAs on the services inside the system
      //Find one SLA, set the target name and type to that of the service
      else if (isSystem)
      {
        if (contextName != null)

        {
          List<Target> targets = null;
          PreparedStatement ps = null;
          OracleResultSet rs = null;
          Iterator iter = null;

          try
          {
            // getServicesForSystem returns an empty list, never null, even when its call fails. In
            // that case no SLA row matches and message index 1 is set.
            targets = getServicesForSystem(contextName, contextType);
            String query = "SELECT DISTINCT TARGET_NAME, TARGET_TYPE FROM MGMT_TARGETS targets, EM_SLM_SLAS slas " + 
                           "WHERE targets.TARGET_GUID = slas.TARGET_GUID " +
                           "ORDER BY TARGET_NAME";

            ps = conn.prepareStatement (query);
            rs = (OracleResultSet) ps.executeQuery();
          
            int flag = 0;
            while (rs!=null && rs.next())
            {
              String tn = rs.getString("TARGET_NAME");
              String tp = rs.getString("TARGET_TYPE");

              if (targets != null)
              {
                iter = targets.iterator();
                while (iter.hasNext())
                {
                  Target tgt = (Target) iter.next();
                  if (tgt.getName().equals(tn) && tgt.getType().equals(tp))
                  {
                    targetName = tn;
                    targetType = tp;
                    flag = 1;
                    break;
                  }
                }
                if (flag == 1)
                  break;
              }
            }
            if (flag == 0)
            {
              if (isSystem)
                setMessageIndex(1);
              setTargetName(null);
              setTargetType(null);
            }
          }
          catch (SQLException sqe)
          {
            s_log.warning("SLA Summary Region: ", sqe);
          }
          catch (Exception e)
          {
            s_log.warning("SLA Summary Region: ", e);
          }
          finally
          {
            JDBCUtil.close(ps, rs);
          }
        }
      }
    }//if ((getTargetName () == null) || (getTargetType () == null))

    // A derived target is applied only when the field is still null, so a name or type that was
    // passed explicitly is not replaced.
    if (getTargetName () == null)
    {
      if (targetName == null)
      {
        s_log.warning("SLA Region: Invalid parameter: Target Name");
        return false;
      }
      else
      {
        setTargetName (targetName);
      }
    }
    if (getTargetType () == null)
    {
      if (targetType == null)
      {
        s_log.warning("SLA Region: Invalid parameter: Target Type");
        return false;
      }
      else
      {
        setTargetType (targetType);
      }
    }    

    // The setters never store blank values, so these "" checks and the SLA check only reject
    // values set some other way. A null SLA name passes.
    if (!getTargetName ().equals ("") && !getTargetType ().equals (""))
    {
      if ("".equals (getSlaName ()))
      {
        s_log.warning("SLA Region: Invalid parameter: SLA");
        return false;
      }
    }
    else
    {
      s_log.warning("SLA Region: Target Name or Target Type not set");
      return false;
    }

    return true;
  }
  
  /**
   * Calls em_aggsvc_ui.get_services_for_system and converts the returned cursor into Target
   * objects. Errors are only logged, and the list collected so far is returned.
   */
  public ArrayList<Target> getServicesForSystem (String targetName, String targetType) 
  {
    OracleCallableStatement ps = null;
    OracleResultSet rs = null;
    ArrayList<Target> targets = new ArrayList<Target>();

    try
    {
      Connection conn =  EMExecutionContext.getExecutionContext().getConnection();
      
      String query = "begin em_aggsvc_ui.get_services_for_system(?,?,?); end;";
        
      ps = (OracleCallableStatement) conn.prepareCall (query);

      int index = 1;
      ps.setString(index++, targetName);
      ps.setString(index++, targetType);
      ps.registerOutParameter(index++, OracleTypes.CURSOR);
      ps.execute();
      // The cursor is the third bind parameter, registered above as the OUT parameter.
      index = 3;
      rs = (OracleResultSet) ps.getCursor (index);

      while (rs!=null && rs.next())
      {
        String tn = rs.getString("target_name");
        String tp = rs.getString("target_type");

        Target target = new Target();
        target.setName(tn);
        target.setType(tp);
        targets.add(target);
      }
    }
    catch (SQLException sqe)
    {
      s_log.warning("SLA Summary Region : ", sqe);
    }
    catch (Exception e )
    {
      s_log.warning("SLA Summary Region : ", e);
    }
    finally
    {
      JDBCUtil.close(ps, rs);
    }
    return targets;
  }

  /**
   * @param m_targetName the target name to set
   */
  public void setTargetName (String m_targetName)
  {
    // Blank or whitespace-only input is stored as null. The lookup code relies on this to tell
    // when a target is still missing.
    if (m_targetName!=null && m_targetName.trim().length()!=0)
    {
      this.m_targetName = m_targetName;
    }
    else 
    {
      this.m_targetName = null;
    }	
 }

  /**
   * @return the m_targetName
   */
  public String getTargetName ()
  {
    return m_targetName;
  }
  
  /**
   * @param m_targetType the target type to set
   */
  public void setTargetType (String m_targetType)
  {
    if (m_targetType!=null && m_targetType.trim().length()!=0)
    {
      this.m_targetType = m_targetType;
    }
    else 
    {
      this.m_targetType = null;
    }	
 }

  /**
   * @return the m_targetType
   */
  public String getTargetType ()
  {
    return m_targetType;
  }
  
  
  /**
   * @param m_slaName the SLA name to set
   */
  public void setSlaName(String m_slaName)
  {
    if (m_slaName!=null && m_slaName.trim().length()!=0)
    {
      this.m_slaName = m_slaName;
    }
    else 
    {
      this.m_slaName = null;
    }	
 }

  /**
   * @return the slaname
   */
  public String getSlaName()
  {
    return m_slaName;
  }
  
  /**
   * @param m_duration the duration to set
   */
  public void setDuration (String m_duration)
  {
    if (m_duration!=null && m_duration.trim().length()!=0)
    {
      this.m_duration = m_duration;
    }
    else 
    {
      this.m_duration = null;
    }	
 }

  /**
   * @return the duration
   */
  public String getDuration()
  {
    return m_duration;
  }
  
  /**
   * @param m_regionHeaderText the region header text to set
   */
  public void setRegionHeaderText (String m_regionHeaderText)
  {
    // Unlike the other setters, this stores blank text as given instead of turning it into null.
    this.m_regionHeaderText = m_regionHeaderText;
 }

  /**
   * @return the regionheadertext
   */
  public String getRegionHeaderText ()
  {
    return m_regionHeaderText;
  }
    
  /**
   * @param m_relatedTargets the relatedTargets to set
   */
  public void setRelatedTargets (String m_relatedTargets)
  {
    this.m_relatedTargets = m_relatedTargets;
  }

  /**
   * @return the relatedTargets
   */
  public String getRelatedTargets ()
  {
    return m_relatedTargets;
  }
    
  /**
   * @param regionRender the regionRender to set
   */
  public void setRegionRender (boolean regionRender)
  {
    this.m_regionRender = regionRender;
  }

  /**
   * @return the m_regionRender
   */
  public boolean getRegionRender ()
  {
    return this.m_regionRender;
  }

  /**
   * @param durationStart the durationStart to set
   */
  public void setDurationStart (Date durationStart)
  {
    this.m_durationStart = durationStart;
  }

  /**
   * @return the durationStart
   */
  public Date getDurationStart ()
  {
    return this.m_durationStart;
  }

  /**
   * @param durationEnd the durationEnd to set
   */
  public void setDurationEnd (Date durationEnd)
  {
    this.m_durationEnd = durationEnd;
  }

  /**
   * @return the durationEnd
   */
  public Date getDurationEnd ()
  {
    return this.m_durationEnd;
  }
    
  /**
   * @param slaStateChanges the slaStateChanges to set
   */
  public void setSlaStateChanges (List<StateChange> slaStateChanges)
  {
    m_slaStateChanges = slaStateChanges;
  }
  
  /**
   * @return m_slaStateChanges
   */
  public List<StateChange> getSlaStateChanges ()
  {
    return m_slaStateChanges;
  }
  
  /**
   * @return m_slaStateAttributes
   */
  public StateAttributes getSlaStateAttributes()
  {
    // Created lazily on first access, so callers never receive null.
    if (m_slaStateAttributes == null)
      m_slaStateAttributes = new SlmStateAttributes();
    
    return m_slaStateAttributes;
  }

  public List<SloData> getSloData()
  {
    return m_sloData;
  }

  public void setSloData(List<SloData> sloData)
  {
    m_sloData = sloData;
  }

  
  public void setSatisfiedCount (int satisfied)
  {
    m_satisfiedCount = satisfied;
  }
  public int getSatisfiedCount ()
  {
    return m_satisfiedCount;
  }

  public void setWarningCount (int warning)
  {
    m_warningCount = warning;
  }
  public int getWarningCount ()
  {
    return m_warningCount;
  }

  public void setBreachedCount (int breached)
  {
    m_breachedCount = breached;
  }
  public int getBreachedCount ()
  {
    return m_breachedCount;
  }
  
  /**
   * Selects the page message. 1 means no SLA was found under a system, 2 under a composite
   * application, and 3 on the service itself. initialize() resets it to 0.
   */
  public void setMessageIndex (int message)
  {
    messageIndex = message;
  }
  public int getMessageIndex ()
  {
    return messageIndex;
  }  
}
