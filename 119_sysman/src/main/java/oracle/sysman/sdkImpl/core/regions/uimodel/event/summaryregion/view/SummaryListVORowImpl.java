package oracle.sysman.sdkImpl.core.regions.uimodel.event.summaryregion.view;

import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

import oracle.jbo.domain.Date;
import oracle.jbo.domain.Number;
import oracle.jbo.domain.Raw;
import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.core.common.events.metadata.EventMetadataManager;
import oracle.sysman.core.common.events.metadata.PriorityCode;
import oracle.sysman.core.common.events.metadata.ResolutionState;
import oracle.sysman.core.common.events.model.util.EventMessageUtil;
import oracle.sysman.core.common.events.model.util.EventUtility;
import oracle.sysman.emInternalSDK.core.common.events.metadata.SeverityCode;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.emSDK.util.tgt.TargetUtil;
import oracle.sysman.eml.swb.framework.mos.MosUtil;

public class SummaryListVORowImpl extends EMViewRowImpl
{
  private static final String DASH_FOR_NULL_VALUE = "-";

  private static final String NOT_APPLICABLE = "n/a";

  private static final String PROBLEM_TYPE = "PROBLEM";

  private static final String INCIDENT_TYPE = "INCIDENT";

  private static final long MILISECS_A_DAY = 86400000;

  private static final long MILISECS_A_HOUR = 3600000;

  public static final String RCA_CAUSE_LABEL = "ROOT_CAUSE_LABEL";

  public static final String RCA_SYMPTOM_LABEL = "SYMPTOM_LABEL";

  public static final String CONSOLE_UI_NLS_BUNDLE = "oracle.sysman.core.event.ui.CoreEventUiMsg";

  /**
   * This is the default constructor
   */
  public SummaryListVORowImpl()
  {
  }

  /**
   * Gets the attribute value for Type using the alias name Type
   */
  public String getType()
  {
    return (String) getAttributeInternal(TYPE);
  }

  /**
   * Gets the attribute value for IssueId using the alias name IssueId
   */
  public Raw getIssueId()
  {
    return (Raw) getAttributeInternal(ISSUEID);
  }

  /**
   * Gets the attribute value for LastUpdatedDate using the alias name
   * LastUpdatedDate
   */
  public Date getLastUpdatedDate()
  {
    return (Date) getAttributeInternal(LASTUPDATEDDATE);
  }

  /**
   * Gets the attribute value for EscalatedLevel using the alias name
   * EscalatedLevel
   */
  public Number getEscalatedLevel()
  {
    return (Number) getAttributeInternal(ESCALATEDLEVEL);
  }

  /**
   * Gets the attribute value for Priority using the alias name Priority
   */
  public Number getPriority()
  {
    return (Number) getAttributeInternal(PRIORITY);
  }

  /**
   * Gets the attribute value for Owner using the alias name Owner
   */
  public String getOwner()
  {
    String owner = (String) getAttributeInternal(OWNER);
    // A blank or "<SYSTEM>" owner is shown as a dash, the same as a missing owner.
    if (owner == null || owner.trim().length() <= 0 || owner.equals("<SYSTEM>")) {
      owner = DASH_FOR_NULL_VALUE;
    }
    return owner;
  }

  /**
   * Gets the attribute value for CreationDate using the alias name
   * CreationDate
   */
  public Date getCreationDate()
  {
    return (Date) getAttributeInternal(CREATIONDATE);
  }

  /**
   * Gets the attribute value for IsAck using the alias name IsAck
   */
  public Number getIsAck()
  {
    return (Number) getAttributeInternal(ISACK);
  }

  /**
   * Gets the attribute value for ResolutionState using the alias name
   * ResolutionState
   */
  public String getResolutionState()
  {
    return (String) getAttributeInternal(RESOLUTIONSTATE);
  }

  /**
   * Gets the attribute value for Severity using the alias name Severity
   */
  public Number getSeverity()
  {
    return (Number) getAttributeInternal(SEVERITY);
  }

  /**
   * Gets the attribute value for IsSuppressed using the alias name
   * IsSuppressed
   */
  public Number getIsSuppressed()
  {
    return (Number) getAttributeInternal(ISSUPPRESSED);
  }

  /**
   * Gets the attribute value for DisplayTz using the alias name DisplayTz
   */
  public String getDisplayTz()
  {
    return (String) getAttributeInternal(DISPLAYTZ);
  }

  /**
   * Gets the attribute value for MemberCount using the alias name MemberCount
   */
  public Number getMemberCount()
  {
    return (Number) getAttributeInternal(MEMBERCOUNT);
  }

  /**
   * Gets the attribute value for IsAdrAware using the alias name IsAdrAware
   */
  public Boolean getIsAdrAware()
  {
    Boolean value = (Boolean) getAttributeInternal(ISADRAWARE);
    // A null value is reported as FALSE, never as null.
    return value != null ? value : Boolean.FALSE;
  }

  /**
   * Gets the attribute value for TargetName using the alias name TargetName
   */
  public String getTargetName()
  {
    return (String) getAttributeInternal(TARGETNAME);
  }

  /**
   * Gets the attribute value for TargetType using the alias name TargetType
   */
  public String getTargetType()
  {
    return (String) getAttributeInternal(TARGETTYPE);
  }

  /**
   * Gets the attribute value for TargetGuid using the alias name TargetGuid
   */
  public Raw getTargetGuid()
  {
    return (Raw) getAttributeInternal(TARGETGUID);
  }

  /**
   * Gets the attribute value for TicketId using the alias name TicketId
   */
  public String getTicketId()
  {
    return (String) getAttributeInternal(TICKETID);
  }
  
  /**
   * Gets the attribute value for TicketType using the alias name TicketType
   */
  public String getTicketType()
  {
    return (String) getAttributeInternal(TICKETTYPE);
  }

  /**
   * Sets <code>value</code> as attribute value for TicketType using the alias
   * name TicketType
   */
  public void setTicketType(String value)
  {
    setAttributeInternal(TICKETTYPE, value);
  }

  /**
   * Gets the attribute value for TicketStatus using the alias name TicketStatus
   */
  public String getTicketStatus()
  {
    return (String) getAttributeInternal(TICKETSTATUS);
  }

  /**
   * Gets the attribute value for SrId using the alias name SrId
   */
  public String getSrId()
  {
    return (String) getAttributeInternal(SRID);
  }

  /**
   * Gets the attribute value for CatBitSet using the alias name CatBitSet
   */
  public Number getCatBitSet()
  {
    return (Number) getAttributeInternal(CATBITSET);
  }

  /**
   * Gets the attribute value for SummaryMsg using the alias name SummaryMsg
   */
  public String getSummaryMsg()
  {
    return (String) getAttributeInternal(SUMMARYMSG);
  }

  /**
   * Gets the attribute value for SummaryNlsid using the alias name
   * SummaryNlsid
   */
  public String getSummaryNlsid()
  {
    return (String) getAttributeInternal(SUMMARYNLSID);
  }

  /**
   * Gets the attribute value for SummaryNlsparams using the alias name
   * SummaryNlsparams
   */
  public String getSummaryNlsparams()
  {
    return (String) getAttributeInternal(SUMMARYNLSPARAMS);
  }

  /**
   * Gets the attribute value for SummaryResbundle using the alias name
   * SummaryResbundle
   */
  public String getSummaryResbundle()
  {
    return (String) getAttributeInternal(SUMMARYRESBUNDLE);
  }

  /**
   * Gets the attribute value for NvlIncCauseEventCount0 using the alias name
   * NvlIncCauseEventCount0
   */
  public Number getNvlIncCauseEventCount0()
  {
    return (Number) getAttributeInternal(NVLINCCAUSEEVENTCOUNT0);
  }

  /**
   * Gets the attribute value for NvlIncSymptomEventCount0 using the alias name
   * NvlIncSymptomEventCount0
   */
  public Number getNvlIncSymptomEventCount0()
  {
    return (Number) getAttributeInternal(NVLINCSYMPTOMEVENTCOUNT0);
  }

  /**
   * Gets the attribute value for NvlIncNeitherEventCount0 using the alias name
   * NvlIncNeitherEventCount0
   */
  public Number getNvlIncNeitherEventCount0()
  {
    return (Number) getAttributeInternal(NVLINCNEITHEREVENTCOUNT0);
  }

  /**
   * Gets the attribute value for CauseEventCount using the alias name
   * CauseEventCount
   */
  public Number getCauseEventCount()
  {
    // The three event counts fall back to 0 when null, so the RCA label and sort logic can call
    // intValue() without null checks.
    Number num = (Number) getAttributeInternal(CAUSEEVENTCOUNT);
    return num != null ? num : new Number(0);
  }

  /**
   * Gets the attribute value for SymptomEventCount using the alias name
   * SymptomEventCount
   */
  public Number getSymptomEventCount()
  {
    Number num = (Number) getAttributeInternal(SYMPTOMEVENTCOUNT);
    return num != null ? num : new Number(0);
  }

  /**
   * Gets the attribute value for NeitherEventCount using the alias name
   * NeitherEventCount
   */
  public Number getNeitherEventCount()
  {
    Number num = (Number) getAttributeInternal(NEITHEREVENTCOUNT);
    return num != null ? num : new Number(0);
  }

  /**
   * Gets the attribute value for LastUpdatedDateLocalized using the alias name
   * LastUpdatedDateLocalized
   */
  public String getLastUpdatedDateLocalized()
  {
    // The stored timestamp is converted from GMT to the server default zone before it is formatted
    // for the row's display zone. Throws if LastUpdatedDate is null.
    return NLSUtil.getFormattedDateWithTZ(NLSUtil.getClientLocale(),
      NLSUtil.getConvertedTimestamp(getLastUpdatedDate().getValue(), "GMT", TimeZone.getDefault().getID()),
      getDisplayTz());
  }

  /**
   * Gets the attribute value for EscalatedLevelLabel using the alias name
   * EscalatedLevelLabel
   */
  public String getEscalatedLevelLabel()
  {
    // An escalation level of 0 is shown as a dash; any other value is shown as its number. Throws
    // if EscalatedLevel is null.
    if (getEscalatedLevel().intValue() == 0) {
      return DASH_FOR_NULL_VALUE;
    }
    return getEscalatedLevel().toString();
  }

  /**
   * Gets the attribute value for SummaryMsgLocalized using the alias name
   * SummaryMsgLocalized
   */
  public String getSummaryMsgLocalized()
  {
    return EventMessageUtil.getLocalizedEventMessage(EMExecutionContext.getExecutionContext().getLocale(),
        getSummaryNlsid(), getSummaryResbundle(), getSummaryNlsparams(), getSummaryMsg());
  }

  /**
   * Gets the attribute value for CategoryLabel using the alias name
   * CategoryLabel
   */
  public String getCategoryLabel()
  {
    // Use the category label instead of the bitset
    return EventUtility.getCategoryLabel(getCatBitSet().intValue(), EMExecutionContext.getExecutionContext().getLocale());

  }

  /**
   * Gets the attribute value for TargetTypeLabel using the alias name
   * TargetTypeLabel
   */
  public String getTargetTypeLabel()
  {
    return TargetMetricUtil.getLocalizedTargetTypeLabel(getTargetType());
  }

  /**
   * Gets the attribute value for PriorityLabel using the alias name
   * PriorityLabel
   */
  public String getPriorityLabel()
  {
    String label = null;
    // Returns null when the priority code is unknown, and throws if Priority is null.
    PriorityCode pr = PriorityCode.getPriorityCode(getPriority().intValue());
    if (pr != null) {
      label = pr.getLocalizedLabel(EMExecutionContext.getExecutionContext().getLocale());
    }
    return label;
  }

  /**
   * Gets the attribute value for CreatedDateLocalized using the alias name
   * CreatedDateLocalized
   */
  public String getCreatedDateLocalized()
  {
    // Uses the same GMT-to-server-zone conversion as getLastUpdatedDateLocalized, applied to the
    // creation date.
    return NLSUtil.getFormattedDateWithTZ(NLSUtil.getClientLocale(),
      NLSUtil.getConvertedTimestamp(getCreationDate().getValue(), "GMT", TimeZone.getDefault().getID()), getDisplayTz());
  }

  /**
   * Gets the attribute value for AckLabel using the alias name AckLabel
   */
  public Boolean getAckLabel()
  {
    // Any positive value counts as acknowledged; 0 and negative values do not.
    return getIsAck().intValue() > 0 ? true : false;
  }

  /**
   * Gets the attribute value for ResStateLabel using the alias name
   * ResStateLabel
   */
  public String getResStateLabel()
  {
    String label = "";
    // Falls back to an empty label, not a dash, when the state is not found.
    ResolutionState rs = EventMetadataManager.getInstance().getResolutionState(getResolutionState());
    if (rs != null) {
      label = rs.getLabel(EMExecutionContext.getExecutionContext().getLocale());
    }
    return label;
  }

  /**
   * Gets the attribute value for SeverityLabel using the alias name
   * SeverityLabel
   */
  public String getSeverityLabel()
  {

    // This null check covers only this label; getSeverityImage() has no such check and calls
    // intValue() directly.
    if (getSeverity() == null) {
      return DASH_FOR_NULL_VALUE;
    }

    String label = null;
    SeverityCode sev = SeverityCode.getSeverityCode(getSeverity().intValue());
    if (sev != null) {
      return sev.getLocalizedLabel(EMExecutionContext.getExecutionContext().getLocale());

    }
    // An unknown severity code gives null here, not a dash.
    return null;
  }

  /**
   * Gets the attribute value for TimeSinceLastUpdate using the alias name
   * TimeSinceLastUpdate
   */
  public String getTimeSinceLastUpdate()
  {
    Locale locale = EMExecutionContext.getExecutionContext().getLocale();

    // The calendar built here is given the locale and a UTC zone but is not used in the
    // calculation below; elapsed time comes only from millisecond differences.
    GregorianCalendar gdt = new GregorianCalendar(locale);
    gdt.setTimeZone(TimeZone.getTimeZone("UTC"));
    java.util.Date dt = EventUtility.getJavaDate(getLastUpdatedDate().getValue());

    java.util.Date cdt = new java.util.Date();

    // Whole days elapsed between the last update and now, with the remainder dropped by integer
    // division; 1.5 days (129600000 ms) gives 1 day.
    long noDays = (cdt.getTime() - dt.getTime()) / MILISECS_A_DAY;
    // Whole hours left after the days are taken out; 129600000 ms leaves 43200000 ms, which gives
    // 12 hours.
    long noHrs = ((cdt.getTime() - dt.getTime()) % MILISECS_A_DAY) / MILISECS_A_HOUR;
    // A last-update time in the future makes both parts negative or zero; days are shown as they
    // are, but a negative hour count is shown as 0. Hours carry a leading space, which the message
    // format receives as it is.
    String[] params = { "" + (int) noDays, " " + (noHrs > 0 ? noHrs : 0) };
    return EventMessageUtil.getLocalizedLabel(EMExecutionContext.getExecutionContext().getLocale(),
        "EVT_DURATION_DAYS_AND_HOURS", "oracle.sysman.sdkImpl.core.regions.view.SdkcoreRegionsPublicUiMsg", params, "");
  }

  /**
   * Gets the attribute value for SeverityImage using the alias name
   * SeverityImage
   */
  public String getSeverityImage()
  {
    return getSeverityImage(getSeverity().intValue());
  }

  /**
   * Gets the attribute value for TypeLabel using the alias name TypeLabel
   */
  public String getTypeLabel()
  {
    // Anything other than "INCIDENT", including "PROBLEM", is labelled "Problem". The comparison
    // throws if Type is null.
    return getType().equals(INCIDENT_TYPE) ? "Incident" : "Problem";
  }

  /**
   * Gets the attribute value for IssueIdStr using the alias name IssueIdStr
   */
  public String getIssueIdStr()
  {
    return getIssueId().stringValue();
  }

  /**
   * Gets the attribute value for PrioritySort using the alias name PrioritySort
   */
  public Number getPrioritySort()
  {
    // Throws if Priority is null, because intValue() is called on the value without a check.
    int priority = getPriority().intValue();

    // set priority 0 to -99 so that it sorts last
    priority = (priority == 0) ? -99 : -1 * priority;

    return new Number(priority);
  }

  /**
   * Gets the attribute value for RCAStatusLabel using the alias name
   * RCAStatusLabel
   */
  public String getRCAStatusLabel()
  {
    String nlsId = null;
    String label = "-";

    // The branches are checked in order, so any cause event wins over neither and symptom events;
    // with 0 cause and 2 neither events the result is the "-" fallback, regardless of symptom
    // events.
    if (getCauseEventCount().intValue() > 0) {
      // For target types accepted by isSourceForCompositeContains, the cause label comes from the
      // event model bundle in the execution context locale and is returned directly, bypassing the
      // console bundle lookup below.
      if (TargetUtil.isSourceForCompositeContains(getTargetType())) {
        Locale locale = EMExecutionContext.getExecutionContext().getLocale();
        return EventMessageUtil.getLocalizedLabel(locale, "RCA_RC_CLS_DOWN_STATUS", EventUtility.EVT_MODEL_RES_BUNDLE_CLASS,
            null, "Cause (Cluster Down)");
      }
      nlsId = RCA_CAUSE_LABEL;
    } else if ((getCauseEventCount().intValue() == 0) && (getNeitherEventCount().intValue() > 0)) {
      // Neither events alone show no RCA status, so the label stays "-".
      nlsId = null;
    } else if ((getCauseEventCount().intValue() == 0) && (getNeitherEventCount().intValue() == 0)
        && (getSymptomEventCount().intValue() > 0)) {

      nlsId = RCA_SYMPTOM_LABEL;
    } else if ((getCauseEventCount().intValue() == 0) && (getNeitherEventCount().intValue() == 0)
        && (getSymptomEventCount().intValue() == 0)) {

      // When all three counts are zero, the result is "n/a" and no bundle lookup takes place.
      label = NOT_APPLICABLE;
    }

    if (nlsId != null) {
      String[] nlsParams = new String[0];

      // use the client locale while retrieving the label
      Locale locale = NLSUtil.getClientLocale();

      // If the key is not found, the current label ("-") is passed as the default value.
      label = EventMessageUtil.getLocalizedLabel(locale, nlsId, CONSOLE_UI_NLS_BUNDLE, nlsParams, label);
    }
    return label;
  }

  /**
   * Gets the attribute value for RCAStatusSort using the alias name
   * RCAStatusSort
   */
  public Number getRCAStatusSort()
  {
    // Sort key: 2 means a cause, 1 means neither or nothing at all, and 0 means symptoms only. The
    // all-zero case keeps the initial 1, so it sorts together with the neither case even though
    // RCAStatusLabel shows "n/a" for it.
    int sortValue = 1;

    if (getCauseEventCount().intValue() > 0) {
      sortValue = 2;
    } else if ((getCauseEventCount().intValue() == 0) && (getNeitherEventCount().intValue() > 0)) {
      sortValue = 1;
    } else if ((getCauseEventCount().intValue() == 0) && (getNeitherEventCount().intValue() == 0)
        && (getSymptomEventCount().intValue() > 0)) {

      sortValue = 0;
    }

    return new Number(sortValue);
  }

  /**
   * Gets the attribute value for SrUrl using the alias name SrUrl
   */
  public String getSrUrl()
  {
    String srId = getSrId();
    if (srId == null) {
      return "";
    }
    // use a partial path so it works on any context; remove /em from the
    // beginning of the URL
    String viewSrUrl = MosUtil.getViewSrUrl(srId);
    // Only a leading "/em" is removed, so a path beginning "/emx" would lose those three
    // characters too. A null SrId gives an empty string, not null.
    if (viewSrUrl.startsWith("/em")) {
      viewSrUrl = viewSrUrl.substring(3);
    }

    return viewSrUrl;
  }

  /**
   * Gets the attribute value for TicketTypeValue using the alias name
   * TicketTypeValue
   */
  public String getTicketTypeValue()
  {
    String ticketType = getTicketType();

    // A null ticket type gives null, and the localized label lookup is not called.
    if (ticketType == null) {
      return null;
    }

    return EventUtility.getTicketTypeLocalizedLabel(ticketType);
  }

  /**
   * Sets <code>value</code> as attribute value for TicketTypeValue using the
   * alias name TicketTypeValue
   */
  public void setTicketTypeValue(String value)
  {
    setAttributeInternal(TICKETTYPEVALUE, value);
  }

  /**
   * Gets the attribute value for TicketURL using the alias name
   * TicketURL
   */
  public String getTicketURL()
  {
    // For JIRA tickets the URL is built from the ticket id each time it is read, ignoring the
    // stored TicketURL; for any other type, including null, the stored value is returned.
    if ("JIRA".equals(getTicketType())) {
      return EventUtility.constructURLFromJIRAID(this.getTicketId());
    }
    return (String) getAttributeInternal(TICKETURL);
  }

  /**
   * Sets <code>value</code> as attribute value for TicketURL using the alias
   * name TicketURL
   */
  public void setTicketURL(String value)
  {
    setAttributeInternal(TICKETURL, value);
  }

  private String getSeverityImage(int severity)
  {
    String img = "";
    SeverityCode sev = SeverityCode.getSeverityCode(severity);
    // A severity that getSeverityCode cannot map gives an empty image path. The checks are
    // independent, and only the four listed codes get an image; any other code gives "".
    if (sev == null) {
      return img;
    }
    if (sev.equals(SeverityCode.CRITICAL)) {
      img = "/images/error.png";
    }
    if (sev.equals(SeverityCode.WARNING)) {
      img = "/images/warning.png";
    }
    if (sev.equals(SeverityCode.FATAL)) {
      img = "/images/fatal_error_16x16.png";
    }
    if (sev.equals(SeverityCode.MINOR_WARNING)) {
      img = "/images/minor_warning_16x16.png";
    }
    return img;
  }

  /**
   * getAttrInvokeAccessor: generated method. Do not modify.
   */
  protected Object getAttrInvokeAccessor(int index, AttributeDefImpl attrDef) throws Exception
  {
    // Indexes in the range covered by the enum go through its getters, so derived attributes such
    // as labels and sort keys are computed here rather than read from stored values; any other
    // index goes to the superclass.
    if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
      // Subtracting the base offset turns the attribute index back into a position in the
      // constants array; with an offset of 0, index 5 maps to Owner.
      return AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
    }
    return super.getAttrInvokeAccessor(index, attrDef);
  }

  /**
   * setAttrInvokeAccessor: generated method. Do not modify.
   */
  protected void setAttrInvokeAccessor(int index, Object value, AttributeDefImpl attrDef) throws Exception
  {
    // Writes for enum-covered indexes go through put(), which for TicketType, TicketTypeValue and
    // TicketURL calls the public setters and for every other attribute stores the value directly.
    if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
      AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
      return;
    }
    super.setAttrInvokeAccessor(index, value, attrDef);
  }

  /**
   * Generated enum of attributes.
   */
  public enum AttributesEnum
  {
    Type {
      public Object get(SummaryListVORowImpl obj)
      {
        return obj.getType();
      }

      public void put(SummaryListVORowImpl obj, Object value)
      {
        obj.setAttributeInternal(index(), value);
      }
    }, IssueId {
      public Object get(SummaryListVORowImpl obj)
      {
        return obj.getIssueId();
      }

      public void put(SummaryListVORowImpl obj, Object value)
      {
        obj.setAttributeInternal(index(), value);
      }
    }, LastUpdatedDate {
      public Object get(SummaryListVORowImpl obj)
      {
        return obj.getLastUpdatedDate();
      }

      public void put(SummaryListVORowImpl obj, Object value)
      {
        obj.setAttributeInternal(index(), value);
      }
    }, EscalatedLevel {
      public Object get(SummaryListVORowImpl obj)
      {
        return obj.getEscalatedLevel();
      }

      public void put(SummaryListVORowImpl obj, Object value)
      {
        obj.setAttributeInternal(index(), value);
      }
    }, Priority {
      public Object get(SummaryListVORowImpl obj)
      {
        return obj.getPriority();
      }

      public void put(SummaryListVORowImpl obj, Object value)
      {
        obj.setAttributeInternal(index(), value);
      }
    }, Owner {
      public Object get(SummaryListVORowImpl obj)
      {
        return obj.getOwner();
      }

      public void put(SummaryListVORowImpl obj, Object value)
      {
        obj.setAttributeInternal(index(), value);
      }
    }, CreationDate {
      public Object get(SummaryListVORowImpl obj)
      {
        return obj.getCreationDate();
      }

      public void put(SummaryListVORowImpl obj, Object value)
      {
        obj.setAttributeInternal(index(), value);
      }
    }, IsAck {
      public Object get(SummaryListVORowImpl obj)
      {
        return obj.getIsAck();
      }

      public void put(SummaryListVORowImpl obj, Object value)
      {
        obj.setAttributeInternal(index(), value);
      }
    }, ResolutionState {
      public Object get(SummaryListVORowImpl obj)
      {
        return obj.getResolutionState();
      }

      public void put(SummaryListVORowImpl obj, Object value)
      {
        obj.setAttributeInternal(index(), value);
      }
    }, Severity {
      public Object get(SummaryListVORowImpl obj)
      {
        return obj.getSeverity();
      }

      public void put(SummaryListVORowImpl obj, Object value)
      {
        obj.setAttributeInternal(index(), value);
      }
    }, IsSuppressed {
      public Object get(SummaryListVORowImpl obj)
      {
        return obj.getIsSuppressed();
      }

      public void put(SummaryListVORowImpl obj, Object value)
      {
        obj.setAttributeInternal(index(), value);
      }
    }, DisplayTz {
      public Object get(SummaryListVORowImpl obj)
      {
        return obj.getDisplayTz();
      }

      public void put(SummaryListVORowImpl obj, Object value)
      {
        obj.setAttributeInternal(index(), value);
      }
    }, MemberCount {
      public Object get(SummaryListVORowImpl obj)
      {
        return obj.getMemberCount();
      }

      public void put(SummaryListVORowImpl obj, Object value)
      {
        obj.setAttributeInternal(index(), value);
      }
    }, IsAdrAware {
      public Object get(SummaryListVORowImpl obj)
      {
        return obj.getIsAdrAware();
      }

      public void put(SummaryListVORowImpl obj, Object value)
      {
        obj.setAttributeInternal(index(), value);
      }
    }, TargetName {
      public Object get(SummaryListVORowImpl obj)
      {
        return obj.getTargetName();
      }

      public void put(SummaryListVORowImpl obj, Object value)
      {
        obj.setAttributeInternal(index(), value);
      }
    }, TargetType {
      public Object get(SummaryListVORowImpl obj)
      {
        return obj.getTargetType();
      }

      public void put(SummaryListVORowImpl obj, Object value)
      {
        obj.setAttributeInternal(index(), value);
      }
    }, TargetGuid {
      public Object get(SummaryListVORowImpl obj)
      {
        return obj.getTargetGuid();
      }

      public void put(SummaryListVORowImpl obj, Object value)
      {
        obj.setAttributeInternal(index(), value);
      }
    }, TicketId {
      public Object get(SummaryListVORowImpl obj)
      {
        return obj.getTicketId();
      }

      public void put(SummaryListVORowImpl obj, Object value)
      {
        obj.setAttributeInternal(index(), value);
      }
    }, TicketType {
      public Object get(SummaryListVORowImpl obj)
      {
        return obj.getTicketType();
      }

      public void put(SummaryListVORowImpl obj, Object value)
      {
        // Routed through setTicketType, unlike most attributes, which are stored directly by
        // index.
        obj.setTicketType((String) value);
      }
    }, TicketStatus {
      public Object get(SummaryListVORowImpl obj)
      {
        return obj.getTicketStatus();
      }

      public void put(SummaryListVORowImpl obj, Object value)
      {
        obj.setAttributeInternal(index(), value);
      }
    }, SrId {
      public Object get(SummaryListVORowImpl obj)
      {
        return obj.getSrId();
      }

      public void put(SummaryListVORowImpl obj, Object value)
      {
        obj.setAttributeInternal(index(), value);
      }
    }, CatBitSet {
      public Object get(SummaryListVORowImpl obj)
      {
        return obj.getCatBitSet();
      }

      public void put(SummaryListVORowImpl obj, Object value)
      {
        obj.setAttributeInternal(index(), value);
      }
    }, SummaryMsg {
      public Object get(SummaryListVORowImpl obj)
      {
        return obj.getSummaryMsg();
      }

      public void put(SummaryListVORowImpl obj, Object value)
      {
        obj.setAttributeInternal(index(), value);
      }
    }, SummaryNlsid {
      public Object get(SummaryListVORowImpl obj)
      {
        return obj.getSummaryNlsid();
      }

      public void put(SummaryListVORowImpl obj, Object value)
      {
        obj.setAttributeInternal(index(), value);
      }
    }, SummaryNlsparams {
      public Object get(SummaryListVORowImpl obj)
      {
        return obj.getSummaryNlsparams();
      }

      public void put(SummaryListVORowImpl obj, Object value)
      {
        obj.setAttributeInternal(index(), value);
      }
    }, SummaryResbundle {
      public Object get(SummaryListVORowImpl obj)
      {
        return obj.getSummaryResbundle();
      }

      public void put(SummaryListVORowImpl obj, Object value)
      {
        obj.setAttributeInternal(index(), value);
      }
    }, CauseEventCount {
      public Object get(SummaryListVORowImpl obj)
      {
        return obj.getCauseEventCount();
      }

      public void put(SummaryListVORowImpl obj, Object value)
      {
        obj.setAttributeInternal(index(), value);
      }
    }, SymptomEventCount {
      public Object get(SummaryListVORowImpl obj)
      {
        return obj.getSymptomEventCount();
      }

      public void put(SummaryListVORowImpl obj, Object value)
      {
        obj.setAttributeInternal(index(), value);
      }
    }, NeitherEventCount {
      public Object get(SummaryListVORowImpl obj)
      {
        return obj.getNeitherEventCount();
      }

      public void put(SummaryListVORowImpl obj, Object value)
      {
        obj.setAttributeInternal(index(), value);
      }
    }, NvlIncCauseEventCount0 {
      public Object get(SummaryListVORowImpl obj)
      {
        return obj.getNvlIncCauseEventCount0();
      }

      public void put(SummaryListVORowImpl obj, Object value)
      {
        obj.setAttributeInternal(index(), value);
      }
    }, NvlIncSymptomEventCount0 {
      public Object get(SummaryListVORowImpl obj)
      {
        return obj.getNvlIncSymptomEventCount0();
      }

      public void put(SummaryListVORowImpl obj, Object value)
      {
        obj.setAttributeInternal(index(), value);
      }
    }, NvlIncNeitherEventCount0 {
      public Object get(SummaryListVORowImpl obj)
      {
        return obj.getNvlIncNeitherEventCount0();
      }

      public void put(SummaryListVORowImpl obj, Object value)
      {
        obj.setAttributeInternal(index(), value);
      }
    }, LastUpdatedDateLocalized {
      public Object get(SummaryListVORowImpl obj)
      {
        return obj.getLastUpdatedDateLocalized();
      }

      public void put(SummaryListVORowImpl obj, Object value)
      {
        obj.setAttributeInternal(index(), value);
      }
    }, EscalatedLevelLabel {
      public Object get(SummaryListVORowImpl obj)
      {
        return obj.getEscalatedLevelLabel();
      }

      public void put(SummaryListVORowImpl obj, Object value)
      {
        obj.setAttributeInternal(index(), value);
      }
    }, SummaryMsgLocalized {
      public Object get(SummaryListVORowImpl obj)
      {
        return obj.getSummaryMsgLocalized();
      }

      public void put(SummaryListVORowImpl obj, Object value)
      {
        obj.setAttributeInternal(index(), value);
      }
    }, CategoryLabel {
      public Object get(SummaryListVORowImpl obj)
      {
        return obj.getCategoryLabel();
      }

      public void put(SummaryListVORowImpl obj, Object value)
      {
        obj.setAttributeInternal(index(), value);
      }
    }, TargetTypeLabel {
      public Object get(SummaryListVORowImpl obj)
      {
        return obj.getTargetTypeLabel();
      }

      public void put(SummaryListVORowImpl obj, Object value)
      {
        obj.setAttributeInternal(index(), value);
      }
    }, PriorityLabel {
      public Object get(SummaryListVORowImpl obj)
      {
        return obj.getPriorityLabel();
      }

      public void put(SummaryListVORowImpl obj, Object value)
      {
        obj.setAttributeInternal(index(), value);
      }
    }, CreatedDateLocalized {
      public Object get(SummaryListVORowImpl obj)
      {
        return obj.getCreatedDateLocalized();
      }

      public void put(SummaryListVORowImpl obj, Object value)
      {
        obj.setAttributeInternal(index(), value);
      }
    }, AckLabel {
      public Object get(SummaryListVORowImpl obj)
      {
        return obj.getAckLabel();
      }

      public void put(SummaryListVORowImpl obj, Object value)
      {
        obj.setAttributeInternal(index(), value);
      }
    }, ResStateLabel {
      public Object get(SummaryListVORowImpl obj)
      {
        return obj.getResStateLabel();
      }

      public void put(SummaryListVORowImpl obj, Object value)
      {
        obj.setAttributeInternal(index(), value);
      }
    }, SeverityLabel {
      public Object get(SummaryListVORowImpl obj)
      {
        return obj.getSeverityLabel();
      }

      public void put(SummaryListVORowImpl obj, Object value)
      {
        obj.setAttributeInternal(index(), value);
      }
    }, TimeSinceLastUpdate {
      public Object get(SummaryListVORowImpl obj)
      {
        return obj.getTimeSinceLastUpdate();
      }

      public void put(SummaryListVORowImpl obj, Object value)
      {
        obj.setAttributeInternal(index(), value);
      }
    }, SeverityImage {
      public Object get(SummaryListVORowImpl obj)
      {
        return obj.getSeverityImage();
      }

      public void put(SummaryListVORowImpl obj, Object value)
      {
        obj.setAttributeInternal(index(), value);
      }
    }, TypeLabel {
      public Object get(SummaryListVORowImpl obj)
      {
        return obj.getTypeLabel();
      }

      public void put(SummaryListVORowImpl obj, Object value)
      {
        obj.setAttributeInternal(index(), value);
      }
    }, IssueIdStr {
      public Object get(SummaryListVORowImpl obj)
      {
        return obj.getIssueIdStr();
      }

      public void put(SummaryListVORowImpl obj, Object value)
      {
        obj.setAttributeInternal(index(), value);
      }
    }, PrioritySort {
      public Object get(SummaryListVORowImpl obj)
      {
        return obj.getPrioritySort();
      }

      public void put(SummaryListVORowImpl obj, Object value)
      {
        obj.setAttributeInternal(index(), value);
      }
    }, RCAStatusLabel {
      public Object get(SummaryListVORowImpl obj)
      {
        return obj.getRCAStatusLabel();
      }

      public void put(SummaryListVORowImpl obj, Object value)
      {
        obj.setAttributeInternal(index(), value);
      }
    }, RCAStatusSort {
      public Object get(SummaryListVORowImpl obj)
      {
        return obj.getRCAStatusSort();
      }

      public void put(SummaryListVORowImpl obj, Object value)
      {
        obj.setAttributeInternal(index(), value);
      }
    }, SrUrl {
      public Object get(SummaryListVORowImpl obj)
      {
        return obj.getSrUrl();
      }

      public void put(SummaryListVORowImpl obj, Object value)
      {
        obj.setAttributeInternal(index(), value);
      }
    }, TicketTypeValue {
      public Object get(SummaryListVORowImpl obj)
      {
        return obj.getTicketTypeValue();
      }

      public void put(SummaryListVORowImpl obj, Object value)
      {
        // Goes through setTicketTypeValue; the stored value has no effect on reads, because
        // getTicketTypeValue always derives its result from TicketType.
        obj.setTicketTypeValue((String) value);
      }
    }, TicketURL {
      public Object get(SummaryListVORowImpl obj)
      {
        return obj.getTicketURL();
      }

      public void put(SummaryListVORowImpl obj, Object value)
      {
        // Goes through setTicketURL; for JIRA tickets, reads still ignore the stored value.
        obj.setTicketURL((String) value);
      }
    };
    /**
     * Filled lazily by staticValues() and then reused, so the array from values() is only cloned
     * once; the fill is not synchronized, so two threads may each build one, and both arrays hold
     * the same constants in the same order.
     */
    private static AttributesEnum[] vals = null;
    private static int firstIndex = 0;

    public abstract Object get(SummaryListVORowImpl object);

    public abstract void put(SummaryListVORowImpl object, Object value);

    public int index()
    {
      // An attribute index is the base offset plus the ordinal, so the declaration order of the
      // constants is the attribute order; reordering, inserting or removing a constant shifts
      // every index constant below and every getAttributeInternal or setAttributeInternal call
      // that uses them.
      return AttributesEnum.firstIndex() + ordinal();
    }

    public static int firstIndex()
    {
      return firstIndex;
    }

    public static int count()
    {
      // The returned value is one past the last valid index, not the number of attributes, because
      // the base offset is added; with an offset of 0 and 51 constants it is 51.
      return AttributesEnum.firstIndex() + AttributesEnum.staticValues().length;
    }

    public static AttributesEnum[] staticValues()
    {
      if (vals == null) {
        vals = AttributesEnum.values();
      }
      return vals;
    }
  }

  /**
   * The index constants are declared after the enum and read from it during class initialization,
   * so each equals the base offset plus that constant's ordinal; their declaration order here does
   * not have to follow the enum's.
   */
  public static final int TYPE = AttributesEnum.Type.index();

  public static final int ISSUEID = AttributesEnum.IssueId.index();

  public static final int LASTUPDATEDDATE = AttributesEnum.LastUpdatedDate.index();

  public static final int ESCALATEDLEVEL = AttributesEnum.EscalatedLevel.index();

  public static final int PRIORITY = AttributesEnum.Priority.index();

  public static final int OWNER = AttributesEnum.Owner.index();

  public static final int CREATIONDATE = AttributesEnum.CreationDate.index();

  public static final int ISACK = AttributesEnum.IsAck.index();

  public static final int RESOLUTIONSTATE = AttributesEnum.ResolutionState.index();

  public static final int SEVERITY = AttributesEnum.Severity.index();

  public static final int ISSUPPRESSED = AttributesEnum.IsSuppressed.index();

  public static final int DISPLAYTZ = AttributesEnum.DisplayTz.index();

  public static final int MEMBERCOUNT = AttributesEnum.MemberCount.index();

  public static final int ISADRAWARE = AttributesEnum.IsAdrAware.index();

  public static final int TARGETNAME = AttributesEnum.TargetName.index();

  public static final int TARGETTYPE = AttributesEnum.TargetType.index();

  public static final int TARGETGUID = AttributesEnum.TargetGuid.index();

  public static final int TICKETID = AttributesEnum.TicketId.index();

  public static final int TICKETTYPE = AttributesEnum.TicketType.index();

  public static final int TICKETSTATUS = AttributesEnum.TicketStatus.index();

  public static final int SRID = AttributesEnum.SrId.index();

  public static final int CATBITSET = AttributesEnum.CatBitSet.index();

  public static final int SUMMARYMSG = AttributesEnum.SummaryMsg.index();

  public static final int SUMMARYNLSID = AttributesEnum.SummaryNlsid.index();

  public static final int SUMMARYNLSPARAMS = AttributesEnum.SummaryNlsparams.index();

  public static final int SUMMARYRESBUNDLE = AttributesEnum.SummaryResbundle.index();

  public static final int CAUSEEVENTCOUNT = AttributesEnum.CauseEventCount.index();

  public static final int SYMPTOMEVENTCOUNT = AttributesEnum.SymptomEventCount.index();

  public static final int NEITHEREVENTCOUNT = AttributesEnum.NeitherEventCount.index();

  public static final int NVLINCCAUSEEVENTCOUNT0 = AttributesEnum.NvlIncCauseEventCount0.index();

  public static final int NVLINCSYMPTOMEVENTCOUNT0 = AttributesEnum.NvlIncSymptomEventCount0.index();

  public static final int NVLINCNEITHEREVENTCOUNT0 = AttributesEnum.NvlIncNeitherEventCount0.index();

  public static final int LASTUPDATEDDATELOCALIZED = AttributesEnum.LastUpdatedDateLocalized.index();

  public static final int ESCALATEDLEVELLABEL = AttributesEnum.EscalatedLevelLabel.index();

  public static final int SUMMARYMSGLOCALIZED = AttributesEnum.SummaryMsgLocalized.index();

  public static final int CATEGORYLABEL = AttributesEnum.CategoryLabel.index();

  public static final int TARGETTYPELABEL = AttributesEnum.TargetTypeLabel.index();

  public static final int PRIORITYLABEL = AttributesEnum.PriorityLabel.index();

  public static final int CREATEDDATELOCALIZED = AttributesEnum.CreatedDateLocalized.index();

  public static final int ACKLABEL = AttributesEnum.AckLabel.index();

  public static final int RESSTATELABEL = AttributesEnum.ResStateLabel.index();

  public static final int SEVERITYLABEL = AttributesEnum.SeverityLabel.index();

  public static final int TIMESINCELASTUPDATE = AttributesEnum.TimeSinceLastUpdate.index();

  public static final int SEVERITYIMAGE = AttributesEnum.SeverityImage.index();

  public static final int TYPELABEL = AttributesEnum.TypeLabel.index();

  public static final int ISSUEIDSTR = AttributesEnum.IssueIdStr.index();

  public static final int PRIORITYSORT = AttributesEnum.PrioritySort.index();

  public static final int RCASTATUSLABEL = AttributesEnum.RCAStatusLabel.index();

  public static final int RCASTATUSSORT = AttributesEnum.RCAStatusSort.index();

  public static final int TICKETTYPEVALUE = AttributesEnum.TicketTypeValue.index();

  public static final int TICKETURL = AttributesEnum.TicketURL.index();

  public static final int SRURL = AttributesEnum.SrUrl.index();
}
