package oracle.sysman.platform.events.repository.model.impl;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sql.ARRAY;
import oracle.sql.Datum;
import oracle.sql.STRUCT;
import oracle.sysman.platform.events.model.EventMetadataManager;
import oracle.sysman.platform.events.model.EventSource;
import oracle.sysman.platform.events.model.PriorityCode;
import oracle.sysman.platform.events.model.SeverityCode;
import oracle.sysman.platform.events.model.TargetInfo;
import oracle.sysman.platform.events.model.TicketInfo;
import oracle.sysman.platform.events.model.UserDefTargetProp;
import oracle.sysman.platform.events.model.impl.TargetInfoImpl;
import oracle.sysman.platform.events.model.impl.TicketInfoImpl;
import oracle.sysman.platform.events.repository.model.Incident;

/**
 * Concrete implementation of the Incident interface
 *
 */
public class IncidentImpl extends IssueImpl implements Incident
{
  // SEVERITY_CODE
  private SeverityCode severityCode;
  // id
  private String id;
  // num
  private int    num;
  // summary
  private String summary;
  // summary NLS Id
  private String summaryNLSId;
  // summary NLS Params
  private String summaryNLSParams;
  // summary Resource Bundle
  private String summaryResBundle;
  // untranslated Message
  private String untranslatedMessage;
  // TargetInfo
  private List<TargetInfo> targetInfoList;
  // lifecycle status of the last target read
  private String lifeCycleStatus;
  // CONTACT
  private String contact;
  // COST_CENTER
  private String costCenter;
  // PRIORITY
  private PriorityCode priorityCode;
  // STATUS
  private String status;
  // TIME_CREATED
  private String timeCreated;
  // TIME_UPDATED
  private String timeUpdated;
  // OWNER
  private String owner;
  // IS_OPEN
  private int isOpen;
  // IS_DIAGNOSTIC_INCIDENT
  private int isDiagnosticIncident;
  // IS_ACKNOWLEDGED
  private int isAcknowledged;
  // IS_ESCALATED
  private int isEscalated;
  // CATEGORY
  private List<String> categoryList;

  // Ticket Info - The reference to track the issue
  private TicketInfo ticketInfo;

  // IS_AUTOCLOSED
  private int isAutoClosed;

  // IS_SUPPRESSED
  private int isSuppressed;
  
  // SUPPRESSION_TYPE
  private int suppressionType;
  
  // SUPPRESS_UNTIL
  private String suppressUntil;
  
  // CREATED_BY_RULE_ID
  private String createdByRuleId;

  // ESCALATED_LEVEL
  private int escalatedLevel;

  // SOURCE_ID
  private String sourceObjId;
  // SOURCE_TYPE
  private String sourceObjType;
  // SOURCE_NAME
  private String sourceObjName;
  // SOURCE_SUB_TYPE
  private String sourceObjSubType;
      
  // Previous Severity Code
  private SeverityCode previousSeverityCode;

  //totalEvents
  private Integer totalEventsCount;

  //symptomEvents
  private Integer symptomEventsCount;

  //causeEvents
  private Integer causeEventsCount;
  
  //groupingId
  private String groupingId;

  //GroupingAttributes
  private HashMap<String, String> groupingAttributes;
  
  private Integer problemDisplayId;
  private String problemId;
  private String executionContextId;
  private String firstEventSequenceId;
  
  /**
   * Gets the Severity Code value of this Incident
   * @return the Severity Code
   * @see oracle.sysman.platform.events.model.SeverityCode
   */
  public SeverityCode getSeverityCode()
  {
    return severityCode;
  }

  /**
   * Gets the ID of this Incident.
   * @return the id
   */
  public String getId()
  {
    return this.id;
  }
  
  /**
   * Gets the num of this Incident.
   * @return the num
   */
  public int getNum()
  {
    return this.num;
  }

  /**
   * Gets the Summary message of this Incident
   * @return the Summary message
   */
  public String getSummary()
  {
    return summary;
  }

  /**
   * Gets the summaryId of this Incident
   * @return the summary NLS Id
   */
  public String getSummaryNLSId()
  {
    return summaryNLSId;
  }
  
  /**
   * Gets the Summary NLS Params of this Incident
   * @return the Summary NLS Params
   */
  public String getSummaryNLSParams()
  {
    return summaryNLSParams;
  }
  
  /**
   * Gets the Resource Bundle of this Incident
   * @return the summary resource bundle.
   */
  public String getSummaryResBundle()
  {
    return summaryResBundle;
  }

 /**
   * Gets the untranslated message of this Incident
   * @return the untranslated message.
   */
  public String getUntranslatedMessage()
  {
    return untranslatedMessage;
  }
  
  /**
   * Gets the target info list for this Incident
   * @return target info list 
   */
  public List<TargetInfo> getTargetInfoList()
  {
   return this.targetInfoList;
  }

  /**
   * Gets the life cycle status of the last target read for this incident. May not be very meaningful 
   * if there are more than 1 target
   * @return life cycle status of the last target
   */
  public String getLifeCycleStatus()
  {
   return this.lifeCycleStatus;
  }
  
  /**
   * Gets the point of contact for this Incident
   * @return the contact
   */
  public String getContact()
  {
    return contact;
  }

  /**
   * Gets the Cost Center for this Incident
   * @return the cost center
   */
  public String getCostCenter()
  {
    return costCenter;
  }

  /**
   * Gets the Priority of this Incident
   * @return the priority.
   */
  public PriorityCode getPriorityCode()
  {
    return priorityCode;
  }

  /**
   * Gets the Status of this Incident
   * @return the status
   */
  public String getStatus()
  {
    return status;
  }

  /**
   * Gets the Time Created of this Incident
   * @return the time created.
   */
  public String getTimeCreated()
  {
    return timeCreated;
  }
  
  /**
   * Gets the Time Last Updated
   * @return the time last updated.
   */
  public String getTimeUpdated()
  {
    return timeUpdated;
  }

  /**
   * Gets the Incident owner.
   * @return the owner.
   */
  public String getOwner()
  {
    return owner;
  }

  /**
   * Check if this Incident is acknowledged
   * @return 1 if acknowledged
   */
  public int getIsAcknowledged()
  {
    return this.isAcknowledged;
  }

  /**
   * Check if this Incident is escalated
   * @return 1 if escalated
   */
  public int getIsEscalated()
  {
    return this.isEscalated;
  }

  /**
   * Gets the source object id.
   * @return sourceObjId
   */
  public String getSourceObjId()
  {
    return this.sourceObjId;
  }

  /**
   * Gets the source object type.
   * @return sourceObjType
   */
  public String getSourceObjType()
  {
    return this.sourceObjType;
  }

  /**
   * Gets the source object name.
   * @return sourceObjName
   */
  public String getSourceObjName()
  {
    return this.sourceObjName;
  }

  /**
   * Gets the source object subtype.
   * @return sourceObjSubType
   */
  public String getSourceObjSubType()
  {
    return this.sourceObjSubType;
  }

  /**
   * Gets the Categories for this Incident
   * @return the category.
   */
  public List<String> getCategoryList()
  {
    return this.categoryList;
  }

  /**
   * Gets the Ticket Info of the external tracking system 
   * @return Ticket Info
   */
  public TicketInfo getTicketInfo()
  {
    return this.ticketInfo;
  }

  /**
   * Gets the total events count of this Incident.
   * @return the totalEventsCount
   */
  public Integer getTotalEventsCount()
  {
    return totalEventsCount;
  }

  /**
   * Gets the cause events count of this Incident.
   * @return the causeEventsCount
   */
  public Integer getCauseEventsCount()
  {
    return causeEventsCount;
  }
  
  /**
   * Gets the symptom events count of this Incident.
   * @return the symptomEventsCount
   */
  public Integer getSymptomEventsCount()
  {
    return symptomEventsCount;
  }
  
  /**
   * Gets EVENT_SEQUENCE_ID of this Incident's first Event
   * @return firstEventSequenceId
   */
  public String getFirstEventSequenceId()
  {
    return this.firstEventSequenceId;
  }
  
  /**
   * Gets the grouping attributes of this incident
   * @return a map of the grouping criteria and their values
 */
  public HashMap<String, String> getGroupingAttributes()
  {
    return this.groupingAttributes;
  }
  
  /**
   * Gets the previous severity code of this incident
   * @return previous severity code of incident
   */
  public SeverityCode getPreviousSeverityCode()
  {
    return this.previousSeverityCode;
  }
  /**
   * Gets the problem Display Id associated with the incident
   * @return problemDisplayId
   */
  public Integer getProblemDisplayId()
  {
    return this.problemDisplayId;
  }
  
  /**
   * Gets the problem Id associated with this incident
   * @return problemId
   */
  public String getProblemId()
  {
    return this.problemId;
  }

  /**
   * Gets the execution context Id associated with the incident.
   * @return executionContextId
   */
  public String getExecutionContextId()
  {
    return this.executionContextId;
  }
  
  /**
   * Gets the IS_AUTOCLOSED
   * @return IS_AUTOCLOSED
   */
  public int getIsAutoClosed()
  {
    return this.isAutoClosed;
  }

  /**
   * Gets the IS_SUPPRESSED
   * @return IS_SUPPRESSED
   */
  public int getIsSuppressed()
  {
    return this.isSuppressed;
  }
  
  /**
   * Gets the SUPPRESSION_TYPE
   * @return SUPPRESSION_TYPE
   */
  public int getSuppressionType()
  {
    return this.suppressionType;
  }
  
  /**
   * Gets the SUPPRESS_UNTIL
   * @return SUPPRESS_UNTIL
   */
  public String getSuppressUntil()
  {
    return this.suppressUntil;
  }
  
  /**
   * Gets the CREATED_BY_RULE_ID
   * @return CREATED_BY_RULE_ID
   */
  public String getCreatedByRuleId()
  {
    return this.createdByRuleId;
  }

  /**
   * Gets the escalated level
   * @return the escalated level.
   */
  public int getEscalatedLevel()
  {
    return escalatedLevel;
  }

  /**
   * Sets the Severity Code for this Incident
   * @param severityCode The Severity Code value.
   * @see oracle.sysman.platform.events.model.SeverityCode
   */
  public void setSeverityCode(SeverityCode severityCode)
  {
    this.severityCode = severityCode;
  }
  
  /**
   * Sets the ID for this Incident
   * @param id The ID
   */
  public void setId(String id)
  {
    this.id = id;
  }
  
  /**
   * Sets the Internal Num Id for this Incident
   * @param num The num
   */
  public void setNum(int num)
  {
    this.num = num;
  }

  /**
   * Sets the Escalated Level for this Incident
   * @param escalatedLevel The Escalated Level
   */
  public void setEscalatedLevel(int escalatedLevel)
  {
    this.escalatedLevel = escalatedLevel;
  }
  
  /**
   * Sets the Summary message for this Incident
   * @param summary The Summary message
   */
  public void setSummary(String summary)
  {
    this.summary = summary;
  }

  /**
   * Sets the summary NLS Id for this Incident
   * @param summaryNLSId the summary NLS Id.
   */
  public void setSummaryNLSId(String summaryNLSId)
  {
    this.summaryNLSId = summaryNLSId;
  }
  
  /**
   * Sets the Summary NLS Params for this Incident
   * @param summaryNLSParams the Summary NLS Params.
   */
  public void setSummaryNLSParams(String summaryNLSParams)
  {
    this.summaryNLSParams = summaryNLSParams;
  }
  
  /**
   * Sets the summary resource bundle for this Incident
   * @param summaryResBundle the summary resource bundle.
   */
  public void setSummaryResBundle(String summaryResBundle)
  {
    this.summaryResBundle = summaryResBundle;
  }
  
  /**
   * Sets the untranslated message for this Incident
   * @param untranslatedMessage the untranslated message.
   */
  public void setUntranslatedMessage(String untranslatedMessage)
  {
    this.untranslatedMessage = untranslatedMessage;
  }
  
  /**
   * Adds the target info for this Incident
   * @param targetInfo to be added
   */
  public void addTargetInfo(TargetInfo targetInfo)
  {
    if (this.targetInfoList == null) {
      this.targetInfoList = new ArrayList<TargetInfo>();
    }
    this.targetInfoList.add(targetInfo);
  }

  /**
   * Sets the lifecycle status of the target 
   * @param lifeCycleStatus is the status of the target
   */
  public void setLifeCycleStatus(String lifeCycleStatus)
  {
    this.lifeCycleStatus = lifeCycleStatus;
  }

  /**
   * Sets the contact for this Incident
   * @param contact the contact
   */
  public void setContact(String contact)
  {
    this.contact = contact;
  }

  /**
   * Sets the Cost Center for this Incident
   * @param costCenter the Cost Center.
   */
  public void setCostCenter(String costCenter)
  {
    this.costCenter = costCenter;
  }

  /**
   * Sets the Priority for this Incident
   * @param priorityCode the Priority.
   */
  public void setPriorityCode(PriorityCode priorityCode)
  {
    this.priorityCode = priorityCode;
  }

  /**
   * Sets the Status for this Incident
   * @param status the Status.
   */
  public void setStatus(String status)
  {
    this.status = status;
  }

  /**
   * Sets the time when this Incident was last updated
   * @param timeUpdated the time last updated
   */
  public void setTimeUpdated(String timeUpdated)
  {
    this.timeUpdated = timeUpdated;
  }  
  
  /**
   * Sets the Owner of this Incident
   * @param owner the owner
   */
  public void setOwner(String owner)
  {
    this.owner = owner;
  }

  /**
   * Set 1 if this Incident is acknowledged
   * @param isAcknowledged 1 if acknowledged
   */
  public void setIsAcknowledged(int isAcknowledged)
  {
    this.isAcknowledged = isAcknowledged;
  }

  /**
   * Set 1 if this Incident is escalated
   * @param isEscalated 1 if escalated
   */
  public void setIsEscalated(int isEscalated)
  {
    this.isEscalated = isEscalated;
  }
  
  /**
   * Sets the category list for this Incident
   * @param categoryList the category list
   */
  public void setCategory(List<String> categoryList)
  {
    this.categoryList = categoryList;
  }
  
  /**
   * Sets the previous severity code of the incident
   * @param previousSeverityCode previous severity code of the incident
   */
  public void setPreviousSeverityCode(SeverityCode previousSeverityCode)
  {
    this.previousSeverityCode = previousSeverityCode;
  }

  /**
   * Sets the totalEventsCount for this Incident
   * @param totalEventsCount the total no of events, associated with this incident
   */
  public void setTotalEventsCount(Integer totalEventsCount)
  {
    this.totalEventsCount = totalEventsCount;
  }

  /**
   * Sets the symptomEventsCount for this Incident
   * @param symptomEventsCount the number of symptom events, associated with this incident
   */
  public void setSymptomEventsCount(Integer symptomEventsCount)
  {
    this.symptomEventsCount = symptomEventsCount;
  }

  /**
   * Sets the causeEventsCount for this Incident
   * @param causeEventsCount the number of cause events, associated with this incident
   */
  public void setCauseEventsCount(Integer causeEventsCount)
  {
    this.causeEventsCount = causeEventsCount;
  }

  /**
   * Sets the grouping attributes for this Incident
   * @param groupingAttributes the grouping criteria and their values
   */
  public void setGroupingAttributes(HashMap<String,String> groupingAttributes)
  {
    this.groupingAttributes = groupingAttributes;
  }

  /**
   * Sets the FirstEventSequenceId for this Incident
   * @param firstEventSequenceId the eventSequenceId of the first event of the incident
   */
  public void setFirstEventSequenceId(String firstEventSequenceId)
  {
    this.firstEventSequenceId = firstEventSequenceId;
  }

  /**
   * Sets the TicketInfo for this Incident
   * @param ticketInfo the id and status of the ticket generated in external tracking system
   */
  public void setTicketInfo(TicketInfo ticketInfo)
  {
    this.ticketInfo = ticketInfo;
  }

  /**
   * Sets the IS_AUTOCLOSED
   * @param isAutoClosed
   */
  public void setIsAutoClosed(int isAutoClosed)
  {
    this.isAutoClosed = isAutoClosed;
  }

  /**
   * Sets the IS_SUPPRESSED
   * @param isSuppressed
   */
  public void setIsSuppressed(int isSuppressed)
  {
    this.isSuppressed = isSuppressed;
  }

  /**
   * Sets the SUPPRESSION_TYPE
   * @param suppressionType
   */
  public void setSuppressionType(int suppressionType)
  {
    this.suppressionType = suppressionType;
  }
  
  /**
   * Sets the SUPPRESS_UNTIL
   * @param suppressUntil
   */
  public void setSuppressUntil(String suppressUntil)
  {
    this.suppressUntil = suppressUntil;
  }
  
  /**
   * Sets the CREATED_BY_RULE_ID
   * @param createdByRuleId
   */
  public void setCreatedByRuleId(String createdByRuleId)
  {
    this.createdByRuleId = createdByRuleId;
  }
 /**
   * Sets the source object id for this incident.
   * @param sourceObjId Source Object Id
   */
  public void setSourceObjId(String sourceObjId)
  {
    this.sourceObjId = sourceObjId;
  }

 /**
   * Sets the source object type for this incident.
   * @param sourceObjType Source Object Type
   */
  public void setSourceObjType(String sourceObjType)
  {
    this.sourceObjType = sourceObjType;
  }

 /**
   * Sets the source object name for this incident.
   * @param sourceObjName Source Object Name
   */
  public void setSourceObjName(String sourceObjName)
  {
    this.sourceObjName = sourceObjName;
  }

 /**
   * Sets the source object subtype for this incident.
   * @param sourceObjSubType Source Object SubType
   */
  public void setSourceObjSubType(String sourceObjSubType)
  {
    this.sourceObjSubType = sourceObjSubType;
  }
  /**
   * Constructor
   */
  public IncidentImpl()
  {
  }


  /**
   * Constructor
   */
  private IncidentImpl(STRUCT incidentObj) throws SQLException
  {
    // Attribute positions follow the repository incident object type, so every index below is tied
    // to that type's layout. Adding or reordering attributes there shifts these reads and silently
    // loads the wrong fields.
    Datum[] members = incidentObj.getOracleAttributes();
    
    // These scratch variables are reused by the hints, grouping attribute and source info loops,
    // and each block resets them before use.
    Object[] elements = null;
    Datum[] fields = null;
    String key = null;
    String value = null;

    // Get summary message NLS info
    STRUCT evtMsgStruct = (STRUCT) members[0];
    // A null message struct leaves summary, NLS id, params and bundle all null. The four slots are
    // then read by position: text, NLS id, params, bundle.
    if(evtMsgStruct != null)
    {
      Datum[] evtMsgDatum  = evtMsgStruct.getOracleAttributes();
      
      if(evtMsgDatum[0] != null)
        this.summary = evtMsgDatum[0].stringValue();
      if(evtMsgDatum[1] != null)
        this.summaryNLSId = evtMsgDatum[1].stringValue();
      if(evtMsgDatum[2] != null)
        this.summaryNLSParams = evtMsgDatum[2].stringValue();
      if(evtMsgDatum[3] != null)
        this.summaryResBundle = evtMsgDatum[3].stringValue();
    }
    
    // These reads carry no null check. A null acknowledged, escalated, level, priority, owner or
    // open attribute throws a NullPointerException instead of defaulting.
    this.isAcknowledged = members[6].intValue();
    this.isEscalated = members[13].intValue();
    this.escalatedLevel = members[14].intValue();
    this.priorityCode = PriorityCode.getPriorityCode(members[7].intValue());
    this.owner = members[9].stringValue();        
    this.isOpen = members[1].intValue();
   
    // Status and both timestamps stay null when their attributes are null. Timestamps are kept as
    // strings formatted by EventsUtil, not as date objects.
    if(members[8] != null)
      this.status = members[8].stringValue();
    if(members[24] != null)
      this.timeUpdated = EventsUtil.getTimestamp(members[24].timestampValue());
    if(members[3] != null)
      this.timeCreated = EventsUtil.getTimestamp(members[3].timestampValue());

    // Get the category list
    ARRAY catArr = (ARRAY) members[25];
    // Each category goes through addCategory, so categoryList stays null when the array is null
    // and is created lazily otherwise. Null elements in the array are not guarded.
    if (catArr != null)
    {
      Datum[] catDatum = (Datum[]) catArr.getOracleArray();
      for (int i = 0; i < catDatum.length; i++)
      {
        addCategory(catDatum[i].stringValue());
      }
    }

    // SEVERITY_CODE
    if(members[36] != null)
      this.severityCode = SeverityCode.getSeverityCode(members[36].intValue());

    // P_SEVERITY
    if(members[37] != null)
      this.previousSeverityCode = SeverityCode.getSeverityCode(members[37].intValue());
    
    // get PROCESSING_HINTS
    ARRAY hintsArr = (ARRAY) members[39];
    // The hints map stays null when the attribute is null, and it is still passed to the
    // superclass. Callers such as getAssociatedRunBookInternalName must handle a null map.
    Map<String,String> hintsDataMap = null;
    key = null;
    value = null;
    if (hintsArr != null)
    {
      hintsDataMap = new HashMap<String, String>();
      elements = (Object[]) hintsArr.getArray();
      
      for (int i = 0; i < elements.length; i++)
      {
        // Clearing value each pass stops a null second field from inheriting the previous entry's
        // value. The key field has no null check, while a null value is stored as a null map
        // entry.
        key = value = null;
        fields = ((STRUCT) elements[i]).getOracleAttributes();
        key = fields[0].stringValue();
        if(fields[1] != null)
          value = fields[1].stringValue();
        // With duplicate keys, the later entry wins.
        hintsDataMap.put(key, value);
      }
    }
    
    super.setProcessingHints(hintsDataMap);
    
    // Id, num and first event sequence id are read without null checks, so a null in these slots
    // fails construction.
    this.id = members[41].stringValue();
    this.num = members[42].intValue();
    
    this.firstEventSequenceId= members[46].stringValue();    
    
    // Event Count Processing
    if(members[54] != null)
      this.causeEventsCount = members[54].intValue();
    if(members[55] != null)
      this.symptomEventsCount = members[55].intValue();
    
    // The problem display id stays null rather than 0 when absent, because the field is an
    // Integer.
    this.problemId = (members[43] != null) ? members[43].stringValue() : null; 
    if(members[44] != null)
      this.isAutoClosed = members[44].intValue();
    this.executionContextId = (members[50] != null) ? members[50].stringValue() : null;
    this.problemDisplayId = (members[52] != null) ? members[52].intValue() : null;
    
    // Ticket Attributes
    String ticketStatus = null;
    String ticketID = null;
    String ticketType = null;
    if(members[48] != null)  
         ticketStatus = members[48].stringValue();
    if(members[49] != null)
         ticketID = members[49].stringValue();
    if(members[59] != null)
         ticketType = members[59].stringValue();
    // Ticket info is built only when a status or an id is present. A ticket type alone does not
    // create one.
    if (ticketStatus != null || ticketID != null)
     ticketInfo = new TicketInfoImpl(ticketID, ticketStatus, ticketType);
 
    // This repeats the auto-closed read above with the same result, so removing either read leaves
    // the value unchanged.
    if(members[44]!=null)
      this.isAutoClosed = members[44].intValue();

    if(members[10]!=null)
      this.isSuppressed = members[10].intValue();

    if(members[11]!=null)
      this.suppressionType = members[11].intValue();

    if(members[12]!=null)
      this.suppressUntil = members[12].stringValue();

    // Counts left absent stay null instead of 0; callers must treat null as unknown.
    if(members[21]!=null)
      this.totalEventsCount = members[21].intValue();

    if(members[45]!=null)
      this.createdByRuleId = members[45].stringValue();
    
    if(members[57]!=null)
      this.groupingId = members[57].stringValue();
    
    // Grouping attributes are set only when the array is present, so otherwise the field keeps its
    // null default. Null elements are skipped, but a null key or value field inside an element is
    // not guarded.
    if(members[58]!=null)
    {
      ARRAY groupingAttr = (ARRAY) members[58];
      elements = null;
      fields = null;
      key = null;
      value = null;
      if(groupingAttr != null)
      {
        HashMap<String,String> groupCritMap = new HashMap<String,String>();
        elements = (Object[]) groupingAttr.getArray();
        for(int i = 0; i < elements.length; i++)
        {
          if(elements[i] != null)
          {
            fields = ((STRUCT) elements[i]).getOracleAttributes();
            key = fields[0].stringValue();
            value = fields[1].stringValue();
            groupCritMap.put(key, value);
          }
        }
        setGroupingAttributes(groupCritMap);
      }
    }

    //SOURCE_INFO
    ARRAY srcInfoArray = (ARRAY) members[26] ;
    List<EventSource> sourceInfoList = null;
    key = null;
    value = null;
    // sourceInfoList is built here but never populated or read. Each entry instead contributes to
    // targetInfoList and the source fields.
    if(srcInfoArray != null)
    {
      elements = (Object[]) srcInfoArray.getArray();
      sourceInfoList = new ArrayList<EventSource>();
      for(int i = 0; i < elements.length; i++)
      {
        String tgtGuid = null;
        String srcObjType = null;
        String srcObjId = null;
        String srcObjName = null;
        String srcObjOwner = null;
        String srcObjSubType = null;
        ARRAY attribArr = null;
        ARRAY propArr = null;
        ARRAY udtPropArr = null;

        // The source info slots are read by position: target guid, attributes, properties, user
        // defined props, source type, id, name, owner and subtype. The owner is read but not
        // stored on the incident.
        Datum[] srcInfoDatum = ((STRUCT) elements[i]).getOracleAttributes();
      
        //TARGET_GUID
        if(srcInfoDatum[0] != null)
          tgtGuid = srcInfoDatum[0].stringValue();
      
        //ATTRIBUTES
        if(srcInfoDatum[1] != null)
          attribArr = (ARRAY) srcInfoDatum[1];
      
        //PROPERTIES
        if(srcInfoDatum[2] != null)
          propArr = (ARRAY) srcInfoDatum[2];

        //USERDEF_PROPS
        if(srcInfoDatum[3] != null)
          udtPropArr = (ARRAY) srcInfoDatum[3];
      
        //SOURCE_TYPE
        if(srcInfoDatum[4] != null)
          srcObjType = srcInfoDatum[4].stringValue();
      
        //SOURCE_TARGET_GUID
        if(srcInfoDatum[5] != null)
          srcObjId = srcInfoDatum[5].stringValue(); 
      
        //SOURCE_TARGET_NAME
        if(srcInfoDatum[6] != null)
          srcObjName = srcInfoDatum[6].stringValue(); 
      
        //SOURCE_TARGET_OWNER
        if(srcInfoDatum[7] != null)
          srcObjOwner = srcInfoDatum[7].stringValue(); 
      
         //SOURCE_TARGET_SUBTYPE
        if(srcInfoDatum[8] != null)
          srcObjSubType = srcInfoDatum[8].stringValue(); 
      
        // Get target attributes
        Datum[] entryFields = null;
        String entryKey = null;  
        String entryValue = null;
        Object[] entryElements = null;
        Map<String, String> tgtAttribs = null;
        Map<String, String> tgtProps = null;

        if (attribArr != null) 
        {
          tgtAttribs = new HashMap<String, String>();
          entryElements = (Object[]) attribArr.getArray();

          for (int j = 0; j < entryElements.length; j++) {
            entryFields = ((STRUCT) entryElements[j]).getOracleAttributes();
            entryKey = entryFields[0].stringValue();
            // Resetting entryValue keeps a null value field from reusing the previous entry's
            // value, since the variable is shared across loops.
            entryValue = null;
            if (entryFields[1] != null)
              entryValue = entryFields[1].stringValue();
            tgtAttribs.put(entryKey, entryValue);
          }
        }

        // Get target properties
        if (propArr != null) 
        {
          tgtProps = new HashMap<String, String>();
          entryElements = (Object[]) propArr.getArray();

          for (int j = 0; j < entryElements.length; j++) 
          {
            entryFields = ((STRUCT) entryElements[j]).getOracleAttributes();
            entryKey = entryFields[0].stringValue();
            entryValue = null;
            if (entryFields[1] != null)
              entryValue =  entryFields[1].stringValue();
            tgtProps.put(entryKey, entryValue);
          }
        }

        // Get user defined properties
        List<UserDefTargetProp> udtPropList = null;
        if(udtPropArr != null) 
        {
          udtPropList = new ArrayList<UserDefTargetProp>();
          entryElements = (Object[]) udtPropArr.getArray();
          for(int j = 0; j < entryElements.length; j++)
          {
            entryFields = ((STRUCT) entryElements[j]).getOracleAttributes();

            // Every user defined property field may be null and is passed through as null. An
            // entry is created even when all four fields are empty.
            String name = null;
            String label = null;
            String nlsid = null;
            entryValue = null;

            if(entryFields[0] != null)        
              name = entryFields[0].stringValue();

            if(entryFields[1] != null)        
              entryValue = entryFields[1].stringValue();

            if(entryFields[2] != null)        
              label = entryFields[2].stringValue();

            if(entryFields[3] != null)        
              nlsid = entryFields[3].stringValue();

            UserDefTargetProp udtProp = new UserDefTargetProp(name, entryValue, label, nlsid);
            udtPropList.add(udtProp);
          } 
        }

        TargetInfoImpl target = null;

        //Create the target info object
        if (tgtGuid != null)
        {
          target = new TargetInfoImpl(tgtAttribs, tgtGuid, tgtProps, udtPropList);
          this.lifeCycleStatus = target.getLifecycleStatus();
          addTargetInfo(target);
        }

        // The source object is recorded only when it differs from the target itself. With several
        // qualifying entries, the last one wins, and its name, type and subtype replace earlier
        // ones even when null.
        if(srcObjId != null && !srcObjId.equals(tgtGuid))
        {
          this.sourceObjId = srcObjId;
          this.sourceObjName = srcObjName;
          this.sourceObjType = srcObjType;
          this.sourceObjSubType = srcObjSubType;
        }
      } // for sourceInfo
    } // if source info    
  } // Constructor


  /**
   * Used for converting an Oracle structure to a concrete instance of 
   * IncidentImpl
   */
  public static IncidentImpl createIncidentImpl(STRUCT incidentObj) throws SQLException
  {
    // This is the public way to build from a struct; the struct constructor is private.
    // SQLException from attribute access propagates unchanged.
    IncidentImpl incident = new IncidentImpl(incidentObj);
    return incident;
  }

  /**
   *  Adds the category to the category list.
   * 
   *  @param categoryName category to be added
   */
  public void addCategory(String categoryName)
  {
    // The returned instance is discarded. The call only forces EventMetadataManager initialization
    // before a category is added.
    EventMetadataManager.getInstance();
    
    // Duplicates are kept and insertion order is preserved. A null category name is added as a
    // null element.
    if(categoryList == null)
     categoryList = new ArrayList<String>();

    categoryList.add(categoryName);
  }  
  
  public int getIsOpen() {
    return isOpen;
  }

  public int getIsDiagnosticIncident()
  {
    return isDiagnosticIncident;
  }

  public void setTimeCreated(String timeCreated)
  {
    this.timeCreated = timeCreated;
  }

  public void setIsOpen(int isOpen)
  {
    this.isOpen = isOpen;
  }

  public void setIsDiagnosticIncident(int isDiagnosticIncident)
  {
    this.isDiagnosticIncident = isDiagnosticIncident;
  }

  public String getGroupingId()
  {
    return groupingId;
  }
  
  public void setGroupingId(String groupingId)
  {
    this.groupingId = groupingId;
  }
  @Override
  public String getAssociatedRunBookInternalName()
  {
    // The unchecked cast relies on setProcessingHints only accepting Map<String,String>. A null
    // hints map, meaning the incident was built without processing hints, yields null.
    Map<String, String> hintsMap = (Map<String, String>) getProcessingHints();
    if(null != hintsMap)
    {
      return  hintsMap.get("ASSOCIATED_RUNBOOK_NAME");
    }
    else
    {
      return null;
    }
  }
}
