package oracle.sysman.sdkImpl.core.regions.uimodel.services.sla.dashboard;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import oracle.sysman.emSDK.model.corrChart.StateAttributes;
import oracle.sysman.emSDK.model.corrChart.StateChange;
import oracle.sysman.emSDK.pagemodel.ContextObject;
import oracle.sysman.emSDK.pagemodel.EMContext;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.sdkImpl.core.regions.model.services.sla.data.SliAvailData;
import oracle.sysman.sdkImpl.core.regions.model.services.sla.data.SlmStateAttributes;
import oracle.sysman.sdkImpl.core.regions.model.services.sla.data.SloData;

/**
 * Page-flow-scoped model behind the SLA dashboard region. initialize() fills the target, SLA and
 * date range, and the other fields hold data supplied by callers through the setters.
 */
public class SlaDashboardRegionUiModel
{
  
  /**
   * Expression key under which this bean is looked up in pageFlowScope, so it must stay in step
   * with the bean's registration.
   */
  public static final String BEAN_ID = "pageFlowScope.sdkImpl_core_regions_uimodel_services_sla_dashboard_SlaDashboardRegionUiModel";
  private static Logger s_log = Logger.getLogger(SlaDashboardRegionUiModel.class);
 
  private String m_targetName;
  private String m_targetType;
  private String m_slaName;
  private String m_duration;

  private String m_regionHeaderText;
  
  private List<StateChange> m_slaStateChanges;
  private StateAttributes m_slaStateAttributes;
  private Date m_durationStart;
  private String m_durationStartLabel;
  private Date m_durationEnd;
  private String m_durationEndLabel;

  private boolean m_regionRender;
  
  private List<SliAvailData> m_sliAvailData;
  private int m_satisfiedCount;
  private int m_warningCount;
  private int m_breachedCount;
   
  private List<SloData> m_sloStatusHistory;
  
  private List m_tabularDataList;
  private int m_messageIndex;

  /**
   * This is the entry point for the model that initializes this region
   * 
   * @param targetName - String containing the name of the target
   * @param targetType - String containing the type of target
   * @param slaName - String containing the SLA name
   * @param duration - String containing time range for the VO
   * @param regionHeaderText - String containing the region header text
   * @return 'initializeVO' on success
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
          // substring(0, -1) throws, and the catch falls back to the default week.
          int index = s.indexOf(" - ");
          index = (index < 0) ? s.indexOf('-') : index + 1;
          
          try
          {
                     
            // The start part keeps its trailing space. DateFormat.parse reads from the beginning
            // and ignores leftover text, so the space is harmless.
            String start = s.substring(0, index);
            String end = s.substring((index + 1), s.length());                       
            end = end.trim();
            
            // Dates are parsed and then re-formatted in the client locale's MEDIUM style. The
            // label is therefore the canonical form of what was parsed, not the raw input.
            m_durationStart = DateFormat.getDateInstance(DateFormat.MEDIUM, NLSUtil.getClientLocale()).parse(start);     
            m_durationStartLabel = DateFormat.getDateInstance(DateFormat.MEDIUM, NLSUtil.getClientLocale()).format(m_durationStart);

            
            m_durationEnd = DateFormat.getDateInstance(DateFormat.MEDIUM, NLSUtil.getClientLocale()).parse(end);
            m_durationEndLabel = DateFormat.getDateInstance(DateFormat.MEDIUM, NLSUtil.getClientLocale()).format(m_durationEnd);

          }
          catch (Exception e)
          {
            // Any parse failure drops the whole duration. Start or end values that were already
            // assigned are then overwritten by the one-week default below.
            s_log.warning("SLA Dashboard Region : Invalid parameter Duration", e);
            
            m_duration = null;
          }
        }
        else
        {
          m_duration = null;
        }
      }
      // Default range is the last 7 days ending now: 7 * 24 * 60 * 60 * 1000 = 604,800,000 ms. The
      // L suffix makes the product long. Labels are formatted from the default dates on this path.
      if (m_duration == null)
      {
        setDurationEnd(new Date (System.currentTimeMillis()));                     
        long now = System.currentTimeMillis();
        //set it to 1 week back
        long start = now - 7 * 24 * 60 * 60 * 1000L;
        setDurationStart(new Date (start));        
        m_durationStartLabel = DateFormat.getDateInstance(DateFormat.MEDIUM, NLSUtil.getClientLocale()).format(m_durationStart);
        m_durationEndLabel = DateFormat.getDateInstance(DateFormat.MEDIUM, NLSUtil.getClientLocale()).format(m_durationEnd);
      }
      return "initializeVO";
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
    ContextObject contextObject = EMContext.getCurrentEMContext().getPageContext();
    // Matches when getContextType() equals "target". Otherwise the context name and type are not
    // used.
    if ("target".equals(contextObject.getContextType()))
    {
      targetName = contextObject.getName();
      targetType = contextObject.getType();
    }    

    // Explicit parameters take precedence. The page context only fills in a target name or type
    // that was not passed.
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

    // The setters never store empty or blank strings, so these equals("") checks and the SLA check
    // only reject values that were set some other way. A null SLA name passes.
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
   * @param m_targetName the target name to set
   */
  public void setTargetName (String m_targetName)
  {
    // Blank or whitespace-only input is stored as null, so a missing value is always null rather
    // than "".
    if (m_targetName!=null && m_targetName.trim().length()!=0)
    {
      if(m_targetName instanceof String) 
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
      if(m_targetType instanceof String) 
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
      if(m_slaName instanceof String) 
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
      if(m_duration instanceof String) 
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
    if (m_regionHeaderText!=null && m_regionHeaderText.trim().length()!=0)
    {
      if(m_regionHeaderText instanceof String) 
          this.m_regionHeaderText = m_regionHeaderText;
    }
    else 
    {
      this.m_regionHeaderText = null;
    }	
 }

  /**
   * @return the regionheadertext
   */
  public String getRegionHeaderText ()
  {
    return m_regionHeaderText;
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
   * @return m_slaStateAttributes
   */
  public StateAttributes getSlaStateAttributes()
  {
    // Created lazily on first access, so callers never receive null.
    if (m_slaStateAttributes == null)
      m_slaStateAttributes = new SlmStateAttributes();
    
    return m_slaStateAttributes;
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
  
  public void setSliAvailData (List<SliAvailData> sliAvailData)
  {
    m_sliAvailData = sliAvailData;
  }

  public List<SliAvailData> getSliAvailData ()
  {
    return m_sliAvailData;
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
   * The ArrayList created here is replaced at once by the argument, so the field ends up holding
   * exactly what was passed, including null.
   */
  public void setTabularDataList (List tabularData)
  {
    if (m_tabularDataList == null)
      m_tabularDataList = new ArrayList();
    m_tabularDataList = tabularData;
  }
 
  public List getTabularDataList ()
  {
    return m_tabularDataList;
  }
   
  public void setSloStatusHistory (List<SloData> sloStatusHistory)
  {
    m_sloStatusHistory = sloStatusHistory;
  }

  public List<SloData> getSloStatusHistory ()
  {
    return m_sloStatusHistory;
  }

  /**
   * Index of the message the page shows. initialize() resets it to 0.
   */
  public void setMessageIndex (int message)
  {
    m_messageIndex = message;
  }
  public int getMessageIndex ()
  {
    return m_messageIndex;
  }
  
  public void setDurationStartLabel (String time)
  {
    m_durationStartLabel = time;
  }
  public String getDurationStartLabel ()
  {
    return m_durationStartLabel;
  }
  
  public void setDurationEndLabel (String time)
  {
    m_durationEndLabel = time;
  }
  public String getDurationEndLabel ()
  {
    return m_durationEndLabel;
  }
  
}
