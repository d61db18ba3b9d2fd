package oracle.sysman.ssa.cloud.model.admin.instance.view;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.DateFormat;
import java.util.Locale;
import java.util.TimeZone;

import oracle.jbo.RowSet;
import oracle.jbo.domain.Date;
import oracle.jbo.domain.Number;
import oracle.jbo.domain.Raw;
import oracle.jbo.server.AttributeDefImpl;
import oracle.jbo.server.ViewObjectImpl;
import oracle.sysman.emInternalSDK.cloud.rsc.util.LocalizeUtil;
import oracle.sysman.emInternalSDK.cloud.util.CloudDateUtil;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.cloud.model.admin.instance.ServiceInstance;
import oracle.sysman.ssa.cloud.model.util.TargetStatus;

/**
 * Row class for the service instance view. Most getters read stored attributes by index.
 * ServiceType, LabelStatus, the date display and time-zone values and the incident counts are
 * computed on every read, so their setters' stored values are never returned by these getters.
 */
public class ServiceInstanceVORowImpl extends EMViewRowImpl implements
                                                           ServiceInstance
{
  private static final Logger LOGGER = Logger.getLogger(ServiceInstanceVORowImpl.class);

  /**
   * AttributesEnum: identifies attributes and accessors.
   */
  public enum AttributesEnum
  {
    InstanceGuid {
      public Object get(ServiceInstanceVORowImpl obj)
      {
        return obj.getInstanceGuid();
      }

      public void put(ServiceInstanceVORowImpl obj, Object value)
      {
        obj.setInstanceGuid((Raw) value);
      }
    }
    ,
    InstanceName {
      public Object get(ServiceInstanceVORowImpl obj)
      {
        return obj.getInstanceName();
      }

      public void put(ServiceInstanceVORowImpl obj, Object value)
      {
        obj.setInstanceName((String) value);
      }
    }
    ,
    InstanceType {
      public Object get(ServiceInstanceVORowImpl obj)
      {
        return obj.getInstanceType();
      }

      public void put(ServiceInstanceVORowImpl obj, Object value)
      {
        obj.setInstanceType((String) value);
      }
    }
    ,
    StatusValue {
      public Object get(ServiceInstanceVORowImpl obj)
      {
        return obj.getStatusValue();
      }

      public void put(ServiceInstanceVORowImpl obj, Object value)
      {
        obj.setStatusValue((String) value);
      }
    }
    ,
    ServiceTypeName {
      public Object get(ServiceInstanceVORowImpl obj)
      {
        return obj.getServiceTypeName();
      }

      public void put(ServiceInstanceVORowImpl obj, Object value)
      {
        obj.setServiceTypeName((String) value);
      }
    }
    ,
    BeginDate {
      public Object get(ServiceInstanceVORowImpl obj)
      {
        return obj.getBeginDate();
      }

      public void put(ServiceInstanceVORowImpl obj, Object value)
      {
        obj.setBeginDate((Date) value);
      }
    }
    ,
    BeginTimeZone {
      public Object get(ServiceInstanceVORowImpl obj)
      {
        return obj.getBeginTimeZone();
      }

      public void put(ServiceInstanceVORowImpl obj, Object value)
      {
        obj.setBeginTimeZone((String) value);
      }
    }
    ,
    EndDate {
      public Object get(ServiceInstanceVORowImpl obj)
      {
        return obj.getEndDate();
      }

      public void put(ServiceInstanceVORowImpl obj, Object value)
      {
        obj.setEndDate((Date) value);
      }
    }
    ,
    EndTimeZone {
      public Object get(ServiceInstanceVORowImpl obj)
      {
        return obj.getEndTimeZone();
      }

      public void put(ServiceInstanceVORowImpl obj, Object value)
      {
        obj.setEndTimeZone((String) value);
      }
    }
    ,
    ZoneGuid {
      public Object get(ServiceInstanceVORowImpl obj)
      {
        return obj.getZoneGuid();
      }

      public void put(ServiceInstanceVORowImpl obj, Object value)
      {
        obj.setZoneGuid((Raw) value);
      }
    }
    ,
    ZoneName {
      public Object get(ServiceInstanceVORowImpl obj)
      {
        return obj.getZoneName();
      }

      public void put(ServiceInstanceVORowImpl obj, Object value)
      {
        obj.setZoneName((String) value);
      }
    }
    ,
    ZoneType {
      public Object get(ServiceInstanceVORowImpl obj)
      {
        return obj.getZoneType();
      }

      public void put(ServiceInstanceVORowImpl obj, Object value)
      {
        obj.setZoneType((String) value);
      }
    }
    ,
    ServiceTypeRscId {
      public Object get(ServiceInstanceVORowImpl obj)
      {
        return obj.getServiceTypeRscId();
      }

      public void put(ServiceInstanceVORowImpl obj, Object value)
      {
        obj.setServiceTypeRscId((String) value);
      }
    }
    ,
    ServiceTypeRscBundle {
      public Object get(ServiceInstanceVORowImpl obj)
      {
        return obj.getServiceTypeRscBundle();
      }

      public void put(ServiceInstanceVORowImpl obj, Object value)
      {
        obj.setServiceTypeRscBundle((String) value);
      }
    }
    ,
    IsDlf {
      public Object get(ServiceInstanceVORowImpl obj)
      {
        return obj.getIsDlf();
      }

      public void put(ServiceInstanceVORowImpl obj, Object value)
      {
        obj.setIsDlf((Number)value);
      }
    }
    ,
    Owner {
      public Object get(ServiceInstanceVORowImpl obj)
      {
        return obj.getOwner();
      }

      public void put(ServiceInstanceVORowImpl obj, Object value)
      {
        obj.setOwner((String) value);
      }
    }
    ,
    ServiceTemplateName {
      public Object get(ServiceInstanceVORowImpl obj)
      {
        return obj.getServiceTemplateName();
      }

      public void put(ServiceInstanceVORowImpl obj, Object value)
      {
        obj.setServiceTemplateName((String) value);
      }
    }
    ,
    ResourcePoolName {
      public Object get(ServiceInstanceVORowImpl obj)
      {
        return obj.getResourcePoolName();
      }

      public void put(ServiceInstanceVORowImpl obj, Object value)
      {
        obj.setResourcePoolName((String) value);
      }
    }
    ,
    ResourcePoolType {
      public Object get(ServiceInstanceVORowImpl obj)
      {
        return obj.getResourcePoolType();
      }

      public void put(ServiceInstanceVORowImpl obj, Object value)
      {
        obj.setResourcePoolType((String) value);
      }
    }
    ,
    CostCenter {
      public Object get(ServiceInstanceVORowImpl obj)
      {
        return obj.getCostCenter();
      }

      public void put(ServiceInstanceVORowImpl obj, Object value)
      {
        obj.setCostCenter((String) value);
      }
    }
    ,
    Version {
      public Object get(ServiceInstanceVORowImpl obj)
      {
        return obj.getVersion();
      }

      public void put(ServiceInstanceVORowImpl obj, Object value)
      {
        obj.setVersion((String) value);
      }
    }
    ,
    ServiceType {
      public Object get(ServiceInstanceVORowImpl obj)
      {
        return obj.getServiceType();
      }

      public void put(ServiceInstanceVORowImpl obj, Object value)
      {
        obj.setServiceType((String) value);
      }
    }
    ,
    LabelStatus {
      public Object get(ServiceInstanceVORowImpl obj)
      {
        return obj.getLabelStatus();
      }

      public void put(ServiceInstanceVORowImpl obj, Object value)
      {
        obj.setLabelStatus((String) value);
      }
    }
    ,
    BeginDateDisplayStr {
      public Object get(ServiceInstanceVORowImpl obj)
      {
        return obj.getBeginDateDisplayStr();
      }

      public void put(ServiceInstanceVORowImpl obj, Object value)
      {
        obj.setBeginDateDisplayStr((String) value);
      }
    }
    ,
    EndDateDisplayStr {
      public Object get(ServiceInstanceVORowImpl obj)
      {
        return obj.getEndDateDisplayStr();
      }

      public void put(ServiceInstanceVORowImpl obj, Object value)
      {
        obj.setEndDateDisplayStr((String) value);
      }
    }
    ,
    BeginDateWithTimeZone {
      public Object get(ServiceInstanceVORowImpl obj)
      {
        return obj.getBeginDateWithTimeZone();
      }

      public void put(ServiceInstanceVORowImpl obj, Object value)
      {
        obj.setBeginDateWithTimeZone((Date) value);
      }
    }
    ,
    EndDateWithTimeZone {
      public Object get(ServiceInstanceVORowImpl obj)
      {
        return obj.getEndDateWithTimeZone();
      }

      public void put(ServiceInstanceVORowImpl obj, Object value)
      {
        obj.setEndDateWithTimeZone((Date) value);
      }
    }
    ,
    IncidentFatalCount {
      public Object get(ServiceInstanceVORowImpl obj)
      {
        return obj.getIncidentFatalCount();
      }

      public void put(ServiceInstanceVORowImpl obj, Object value)
      {
        obj.setIncidentFatalCount((Number) value);
      }
    }
    ,
    IncidentCriticalCount {
      public Object get(ServiceInstanceVORowImpl obj)
      {
        return obj.getIncidentCriticalCount();
      }

      public void put(ServiceInstanceVORowImpl obj, Object value)
      {
        obj.setIncidentCriticalCount((Number) value);
      }
    }
    ,
    IncidentWarningCount {
      public Object get(ServiceInstanceVORowImpl obj)
      {
        return obj.getIncidentWarningCount();
      }

      public void put(ServiceInstanceVORowImpl obj, Object value)
      {
        obj.setIncidentWarningCount((Number) value);
      }
    }
    ,
    IncidentEscalatedCount {
      public Object get(ServiceInstanceVORowImpl obj)
      {
        return obj.getIncidentEscalatedCount();
      }

      public void put(ServiceInstanceVORowImpl obj, Object value)
      {
        obj.setIncidentEscalatedCount((Number) value);
      }
    }
    ,
    /**
     * The two accessor attributes at the end are master-detail row sets. put writes the slot
     * directly through setAttributeInternal because no typed setter exists for them.
     */
    TargetStatusVO1 {
      public Object get(ServiceInstanceVORowImpl obj)
      {
        return obj.getTargetStatusVO1();
      }

      public void put(ServiceInstanceVORowImpl obj, Object value)
      {
        obj.setAttributeInternal(index(), value);
      }
    }
    ,
    ServiceFamilyVO1 {
      public Object get(ServiceInstanceVORowImpl obj)
      {
        return obj.getServiceFamilyVO1();
      }

      public void put(ServiceInstanceVORowImpl obj, Object value)
      {
        obj.setAttributeInternal(index(), value);
      }
    };
    /**
     * Holds a cached copy of values(). Java's values() returns a fresh array on every call, and
     * dispatch reads this array on every attribute access.
     */
    private static AttributesEnum[] vals = null;
    /**
     * Stays 0 because this row declares its own attributes from the first slot. If attributes are
     * ever inherited ahead of these, this offset must become their count.
     */
    private static int firstIndex = 0;
    

    public abstract Object get(ServiceInstanceVORowImpl object);

    public abstract void put(ServiceInstanceVORowImpl object, Object value);

    /**
     * For example, with firstIndex 0, InstanceGuid maps to index 0 and ServiceFamilyVO1 maps to
     * index 32.
     */
    public int index()
    {
      return AttributesEnum.firstIndex() + ordinal();
    }

    public static int firstIndex()
    {
      return firstIndex;
    }

    /**
     * This is one past the last index owned by this enum, and it bounds the dispatch checks below.
     * With 33 constants and an offset of 0, the count is 33.
     */
    public static int count()
    {
      return (AttributesEnum.firstIndex() + AttributesEnum.staticValues().length);
    }

    /**
     * The lazy fill is not synchronized. A race only assigns an equal array twice, so every caller
     * still sees the same order.
     */
    public static AttributesEnum[] staticValues()
    {
      if (vals == null)
      {
        vals = AttributesEnum.values();
      }
      return vals;
    }
  }

  /**
   * These indexes are read once, when the class is initialised. They follow the enum order, so
   * they change together with it.
   */
  public static final int INSTANCEGUID = AttributesEnum.InstanceGuid.index();
  public static final int INSTANCENAME = AttributesEnum.InstanceName.index();
  public static final int INSTANCETYPE = AttributesEnum.InstanceType.index();
  public static final int STATUSVALUE = AttributesEnum.StatusValue.index();
  public static final int SERVICETYPENAME = AttributesEnum.ServiceTypeName.index();
  public static final int BEGINDATE = AttributesEnum.BeginDate.index();
  public static final int BEGINTIMEZONE = AttributesEnum.BeginTimeZone.index();
  public static final int ENDDATE = AttributesEnum.EndDate.index();
  public static final int ENDTIMEZONE = AttributesEnum.EndTimeZone.index();
  public static final int ZONEGUID = AttributesEnum.ZoneGuid.index();
  public static final int ZONENAME = AttributesEnum.ZoneName.index();
  public static final int ZONETYPE = AttributesEnum.ZoneType.index();
  public static final int SERVICETYPERSCID = AttributesEnum.ServiceTypeRscId.index();
  public static final int SERVICETYPERSCBUNDLE = AttributesEnum.ServiceTypeRscBundle.index();
  public static final int ISDLF = AttributesEnum.IsDlf.index();
  public static final int OWNER = AttributesEnum.Owner.index();
  public static final int SERVICETEMPLATENAME = AttributesEnum.ServiceTemplateName.index();
  public static final int RESOURCEPOOLNAME = AttributesEnum.ResourcePoolName.index();
  public static final int RESOURCEPOOLTYPE = AttributesEnum.ResourcePoolType.index();
  public static final int COSTCENTER = AttributesEnum.CostCenter.index();
  public static final int VERSION = AttributesEnum.Version.index();
  public static final int SERVICETYPE = AttributesEnum.ServiceType.index();
  public static final int LABELSTATUS = AttributesEnum.LabelStatus.index();
  public static final int BEGINDATEDISPLAYSTR = AttributesEnum.BeginDateDisplayStr.index();
  public static final int ENDDATEDISPLAYSTR = AttributesEnum.EndDateDisplayStr.index();
  public static final int BEGINDATEWITHTIMEZONE = AttributesEnum.BeginDateWithTimeZone.index();
  public static final int ENDDATEWITHTIMEZONE = AttributesEnum.EndDateWithTimeZone.index();
  public static final int INCIDENTFATALCOUNT = AttributesEnum.IncidentFatalCount.index();
  public static final int INCIDENTCRITICALCOUNT = AttributesEnum.IncidentCriticalCount.index();
  public static final int INCIDENTWARNINGCOUNT = AttributesEnum.IncidentWarningCount.index();
  public static final int INCIDENTESCALATEDCOUNT = AttributesEnum.IncidentEscalatedCount.index();
  public static final int TARGETSTATUSVO1 = AttributesEnum.TargetStatusVO1.index();
  public static final int SERVICEFAMILYVO1 = AttributesEnum.ServiceFamilyVO1.index();

  /**
   * Gets the attribute value for the calculated attribute InstanceGuid.
   * @return the InstanceGuid
   */
  public Raw getInstanceGuid()
  {
    return (Raw) getAttributeInternal(INSTANCEGUID);
  }

  /**
   * Sets <code>value</code> as attribute value for the calculated attribute InstanceGuid.
   * @param value value to set the InstanceGuid
   */
  public void setInstanceGuid(Raw value)
  {
    setAttributeInternal(INSTANCEGUID, value);
  }

  /**
   * Gets the attribute value for the calculated attribute InstanceName.
   * @return the InstanceName
   */
  public String getInstanceName()
  {
    return (String) getAttributeInternal(INSTANCENAME);
  }

  /**
   * Sets <code>value</code> as attribute value for the calculated attribute InstanceName.
   * @param value value to set the InstanceName
   */
  public void setInstanceName(String value)
  {
    setAttributeInternal(INSTANCENAME, value);
  }


  /**
   * Gets the attribute value for the calculated attribute BeginDate.
   * @return the BeginDate
   */
  public Date getBeginDate()
  {
     return (Date) getAttributeInternal(BEGINDATE);
  }

  /**
   * Sets <code>value</code> as attribute value for the calculated attribute BeginDate.
   * @param value value to set the BeginDate
   */
  public void setBeginDate(Date value)
  {
    setAttributeInternal(BEGINDATE, value);
  }

  /**
   * Gets the attribute value for the calculated attribute BeginTimeZone.
   * @return the BeginTimeZone
   */
  public String getBeginTimeZone()
  {
    return (String) getAttributeInternal(BEGINTIMEZONE);
  }

  /**
   * Sets <code>value</code> as attribute value for the calculated attribute BeginTimeZone.
   * @param value value to set the BeginTimeZone
   */
  public void setBeginTimeZone(String value)
  {
    setAttributeInternal(BEGINTIMEZONE, value);
  }

  /**
   * Gets the attribute value for the calculated attribute EndDate.
   * @return the EndDate
   */
  public Date getEndDate()
  {
      return (Date) getAttributeInternal(ENDDATE);
  }

  /**
   * Sets <code>value</code> as attribute value for the calculated attribute EndDate.
   * @param value value to set the EndDate
   */
  public void setEndDate(Date value)
  {
    setAttributeInternal(ENDDATE, value);
  }

  /**
   * Gets the attribute value for the calculated attribute EndTimeZone.
   * @return the EndTimeZone
   */
  public String getEndTimeZone()
  {
    return (String) getAttributeInternal(ENDTIMEZONE);
  }

  /**
   * Sets <code>value</code> as attribute value for the calculated attribute EndTimeZone.
   * @param value value to set the EndTimeZone
   */
  public void setEndTimeZone(String value)
  {
    setAttributeInternal(ENDTIMEZONE, value);
  }


  /**
   * Gets the attribute value for the calculated attribute ZoneName.
   * @return the ZoneName
   */
  public String getZoneName()
  {
    return (String) getAttributeInternal(ZONENAME);
  }

  /**
   * Sets <code>value</code> as attribute value for the calculated attribute ZoneName.
   * @param value value to set the ZoneName
   */
  public void setZoneName(String value)
  {
    setAttributeInternal(ZONENAME, value);
  }

  /**
   * Gets the attribute value for the calculated attribute CostCenter.
   * @return the CostCenter
   */
  public String getCostCenter()
  {
    return (String) getAttributeInternal(COSTCENTER);
  }

  /**
   * Sets <code>value</code> as attribute value for the calculated attribute CostCenter.
   * @param value value to set the CostCenter
   */
  public void setCostCenter(String value)
  {
    setAttributeInternal(COSTCENTER, value);
  }

  /**
   * Gets the attribute value for the calculated attribute Version.
   * @return the Version
   */
  public String getVersion()
  {
    return (String) getAttributeInternal(VERSION);
  }

  /**
   * Sets <code>value</code> as attribute value for the calculated attribute Version.
   * @param value value to set the Version
   */
  public void setVersion(String value)
  {
    setAttributeInternal(VERSION, value);
  }

  /**
   * Gets the attribute value for the calculated attribute Owner.
   * @return the Owner
   */
  public String getOwner()
  {
    return (String) getAttributeInternal(OWNER);
  }

  /**
   * Sets <code>value</code> as attribute value for the calculated attribute Owner.
   * @param value value to set the Owner
   */
  public void setOwner(String value)
  {
    setAttributeInternal(OWNER, value);
  }

  /**
   * Gets the attribute value for the calculated attribute ServiceTemplateName.
   * @return the ServiceTemplateName
   */
  public String getServiceTemplateName()
  {
    return (String) getAttributeInternal(SERVICETEMPLATENAME);
  }

  /**
   * Sets <code>value</code> as attribute value for the calculated attribute ServiceTemplateName.
   * @param value value to set the ServiceTemplateName
   */
  public void setServiceTemplateName(String value)
  {
    setAttributeInternal(SERVICETEMPLATENAME, value);
  }

  /**
   * Gets the attribute value for the calculated attribute ResourcePoolName.
   * @return the ResourcePoolName
   */
  public String getResourcePoolName()
  {
    return (String) getAttributeInternal(RESOURCEPOOLNAME);
  }

  /**
   * Sets <code>value</code> as attribute value for the calculated attribute ResourcePoolName.
   * @param value value to set the ResourcePoolName
   */
  public void setResourcePoolName(String value)
  {
    setAttributeInternal(RESOURCEPOOLNAME, value);
  }

  /**
   * Gets the attribute value for the calculated attribute ResourcePoolType.
   * @return the ResourcePoolType
   */
  public String getResourcePoolType()
  {
    return (String) getAttributeInternal(RESOURCEPOOLTYPE);
  }

  /**
   * Sets <code>value</code> as attribute value for the calculated attribute ResourcePoolType.
   * @param value value to set the ResourcePoolType
   */
  public void setResourcePoolType(String value)
  {
    setAttributeInternal(RESOURCEPOOLTYPE, value);
  }

  /**
   * Gets the localized service type name, falling back to ServiceTypeName.
   * @return the ServiceType display name
   */
  public String getServiceType()
  {

      String displayName = null;
      if ((getServiceTypeRscBundle() != null) && (getServiceTypeRscId() != null))
      {
        // A positive IsDlf means the text is read through a database connection, using the locale
        // of the current execution context. A null or non-positive value uses the plain bundle
        // lookup instead.
        if ((getIsDlf() != null) && (getIsDlf().intValue() > 0))
        {
          // Have to get the translated value from custom DB
          displayName = LocalizeUtil.getLocalizedString(getConnection(),
              EMExecutionContext.getExecutionContext().getLocale(),
              getServiceTypeRscId(),
              getServiceTypeRscBundle());
        }
        else
        {
          displayName = LocalizeUtil.getLocalizedString(
            getServiceTypeRscId(), getServiceTypeRscBundle());
        }
      }
      // Both null and an empty string count as "no translation". Either way the plain name is
      // shown rather than a blank cell.
      if ((displayName == null) || (displayName.length() == 0))
      {
        displayName = getServiceTypeName();
      }

      return displayName;
  }

  /**
   * Returns the connection object calling on DB transaction.
   * @return the connection object
   */
  private Connection getConnection()
  {
      Connection conn = null;
      Statement stmt = null;
      try
      {
        // The statement exists only to reach its connection. It is closed in the finally block
        // whether or not the lookup succeeds.
        stmt = getDBTransaction().createStatement(-1);
        conn = stmt.getConnection();
      }
      catch (SQLException sqle)
      {
        LOGGER.warning("Unable to retrieve connection from DBTransaction", sqle);
        return conn;

      }
      finally
      {
        JDBCUtil.close(stmt);
      }

      return conn;
  }

  /**
   * Sets <code>value</code> as attribute value for the calculated attribute ServiceType.
   * @param value value to set the ServiceType
   */
  public void setServiceType(String value)
  {
    setAttributeInternal(SERVICETYPE, value);
  }

  /**
   * Gets the attribute value for the calculated attribute LabelStatus.
   * @return the LabelStatus
   */
  public String getLabelStatus()
  {
    return getInstanceStatus().getLabel();
  }

  /**
   * Sets <code>value</code> as attribute value for the calculated attribute LabelStatus.
   * @param value value to set the LabelStatus
   */
  public void setLabelStatus(String value)
  {
    setAttributeInternal(LABELSTATUS, value);
  }

  /**
   * Gets the attribute value for the calculated attribute BeginDateDisplayStr.
   * @return the BeginDateDisplayStr
   */
  public String getBeginDateDisplayStr()
  {
       return formatDate(getBeginDate(), getBeginTimeZone());
  }

  /**
   * Sets <code>value</code> as attribute value for the calculated attribute BeginDateDisplayStr.
   * @param value value to set the BeginDateDisplayStr
   */
  public void setBeginDateDisplayStr(String value)
  {
    setAttributeInternal(BEGINDATEDISPLAYSTR, value);
  }

  /**
   * Gets the attribute value for the calculated attribute EndDateDisplayStr.
   * @return the EndDateDisplayStr
   */
  public String getEndDateDisplayStr()
  {
    return formatDate(getEndDate(), getEndTimeZone());
  }

  /**
   * Sets <code>value</code> as attribute value for the calculated attribute EndDateDisplayStr.
   * @param value value to set the EndDateDisplayStr
   */
  public void setEndDateDisplayStr(String value)
  {
    setAttributeInternal(ENDDATEDISPLAYSTR, value);
  }


  /**
   * Gets the attribute value for the calculated attribute BeginDateWithTimeZone.
   * @return the BeginDateWithTimeZone
   */
  public Date getBeginDateWithTimeZone()
  {
      return convertDateWithTimeZone(getBeginDate(), getBeginTimeZone());
  }

  /**
   * Sets <code>value</code> as attribute value for the calculated attribute BeginDateWithTimeZone.
   * @param value value to set the BeginDateWithTimeZone
   */
  public void setBeginDateWithTimeZone(Date value)
  {
    setAttributeInternal(BEGINDATEWITHTIMEZONE, value);
  }

  /**
   * Gets the attribute value for the calculated attribute EndDateWithTimeZone.
   * @return the EndDateWithTimeZone
   */
  public Date getEndDateWithTimeZone()
  {
      return convertDateWithTimeZone(getEndDate(), getEndTimeZone());
  }

  /**
   * Sets <code>value</code> as attribute value for the calculated attribute EndDateWithTimeZone.
   * @param value value to set the EndDateWithTimeZone
   */
  public void setEndDateWithTimeZone(Date value)
  {
    setAttributeInternal(ENDDATEWITHTIMEZONE, value);
  }


  /**
   * Gets the attribute value for the calculated attribute IncidentFatalCount.
   * @return the IncidentFatalCount
   */
  public Number getIncidentFatalCount()
  {
    Number fatalCount = new Number(0);

    // The cast assumes this row always belongs to a ServiceInstanceVOImpl. A different view object
    // class would make the cast fail at runtime.
    ServiceInstanceVOImpl voImpl = (ServiceInstanceVOImpl)getViewObject();
    if (voImpl != null)
    {
      fatalCount = (voImpl.getFatalCountForInstance(getInstanceGuid().toString()));
    }

    return fatalCount;
  }

  /**
   * Sets <code>value</code> as attribute value for the calculated attribute IncidentFatalCount.
   * @param value value to set the IncidentFatalCount
   */
  public void setIncidentFatalCount(Number value)
  {
    setAttributeInternal(INCIDENTFATALCOUNT, value);
  }

  /**
   * Gets the attribute value for the calculated attribute IncidentCriticalCount.
   * @return the IncidentCriticalCount
   */
  public Number getIncidentCriticalCount()
  {
    Number criticalCount = new Number(0);

    ServiceInstanceVOImpl voImpl = (ServiceInstanceVOImpl)getViewObject();
    if (voImpl != null)
    {
      criticalCount = (voImpl.getCriticalCountForInstance(getInstanceGuid().toString()));
    }
    
    return criticalCount;
  }

  /**
   * Sets <code>value</code> as attribute value for the calculated attribute IncidentCriticalCount.
   * @param value value to set the IncidentCriticalCount
   */
  public void setIncidentCriticalCount(Number value)
  {
    setAttributeInternal(INCIDENTCRITICALCOUNT, value);
  }

  /**
   * Gets the attribute value for the calculated attribute IncidentWarningCount.
   * @return the IncidentWarningCount
   */
  public Number getIncidentWarningCount()
  {
    Number warningCount = new Number(0);

    ServiceInstanceVOImpl voImpl = (ServiceInstanceVOImpl)getViewObject();
    if (voImpl != null)
    {
      warningCount = (voImpl.getWarningCountForInstance(getInstanceGuid().toString()));
    }
    
    return warningCount;
  }

  /**
   * Sets <code>value</code> as attribute value for the calculated attribute IncidentWarningCount.
   * @param value value to set the IncidentWarningCount
   */
  public void setIncidentWarningCount(Number value)
  {
    setAttributeInternal(INCIDENTWARNINGCOUNT, value);
  }

  /**
   * Gets the attribute value for the calculated attribute IncidentEscalatedCount.
   * @return the IncidentEscalatedCount
   */
  public Number getIncidentEscalatedCount()
  {
    Number escalatedCount = new Number(0);
    
    ServiceInstanceVOImpl voImpl = (ServiceInstanceVOImpl)getViewObject();
    if (voImpl != null)
    {
      escalatedCount = (voImpl.getEscalatedCountForInstance(getInstanceGuid().toString()));
    }
    
    return escalatedCount;
  }

  /**
   * Sets <code>value</code> as attribute value for the calculated attribute IncidentEscalatedCount.
   * @param value value to set the IncidentEscalatedCount
   */
  public void setIncidentEscalatedCount(Number value)
  {
    setAttributeInternal(INCIDENTESCALATEDCOUNT, value);
  }

  /**
   * Gets the attribute value for the calculated attribute InstanceType.
   * @return the InstanceType
   */
  public String getInstanceType()
  {
    return (String) getAttributeInternal(INSTANCETYPE);
  }

  /**
   * Sets <code>value</code> as attribute value for the calculated attribute InstanceType.
   * @param value value to set the InstanceType
   */
  public void setInstanceType(String value)
  {
    setAttributeInternal(INSTANCETYPE, value);
  }

  /**
   * Gets the attribute value for the calculated attribute ZoneGuid.
   * @return the ZoneGuid
   */
  public Raw getZoneGuid()
  {
    return (Raw) getAttributeInternal(ZONEGUID);
  }

  /**
   * Sets <code>value</code> as attribute value for the calculated attribute ZoneGuid.
   * @param value value to set the ZoneGuid
   */
  public void setZoneGuid(Raw value)
  {
    setAttributeInternal(ZONEGUID, value);
  }

  /**
   * Gets the attribute value for the calculated attribute ZoneType.
   * @return the ZoneType
   */
  public String getZoneType()
  {
    return (String) getAttributeInternal(ZONETYPE);
  }

  /**
   * Sets <code>value</code> as attribute value for the calculated attribute ZoneType.
   * @param value value to set the ZoneType
   */
  public void setZoneType(String value)
  {
    setAttributeInternal(ZONETYPE, value);
  }

  /**
   * Gets the attribute value for the calculated attribute ServiceTypeRscBundle.
   * @return the ServiceTypeRscBundle
   */
  public String getServiceTypeRscBundle()
  {
    return (String) getAttributeInternal(SERVICETYPERSCBUNDLE);
  }

  /**
   * Sets <code>value</code> as attribute value for the calculated attribute ServiceTypeRscBundle.
   * @param value value to set the ServiceTypeRscBundle
   */
  public void setServiceTypeRscBundle(String value)
  {
    setAttributeInternal(SERVICETYPERSCBUNDLE, value);
  }

  /**
   * Gets the attribute value for the calculated attribute IsDlf.
   * @return the IsDlf
   */
  public Number getIsDlf()
  {
    return (Number) getAttributeInternal(ISDLF);
  }

  /**
   * Sets <code>value</code> as attribute value for the calculated attribute IsDlf.
   * @param value value to set the IsDlf
   */
  public void setIsDlf(Number value)
  {
    setAttributeInternal(ISDLF, value);
  }

  /**
   * Gets the attribute value for the calculated attribute ServiceTypeRscId.
   * @return the ServiceTypeRscId
   */
  public String getServiceTypeRscId()
  {
    return (String) getAttributeInternal(SERVICETYPERSCID);
  }

  /**
   * Sets <code>value</code> as attribute value for the calculated attribute ServiceTypeRscId.
   * @param value value to set the ServiceTypeRscId
   */
  public void setServiceTypeRscId(String value)
  {
    setAttributeInternal(SERVICETYPERSCID, value);
  }

  /**
   * Gets the attribute value for the calculated attribute StatusValue.
   * @return the StatusValue
   */
  public String getStatusValue()
  {
    return (String) getAttributeInternal(STATUSVALUE);
  }

  /**
   * Sets <code>value</code> as attribute value for the calculated attribute StatusValue.
   * @param value value to set the StatusValue
   */
  public void setStatusValue(String value)
  {
    setAttributeInternal(STATUSVALUE, value);
  }

  /**
   *
   * @return status of the instance
   */
  public TargetStatus getInstanceStatus()
  {
     return TargetStatus.getStatus(getStatusValue());
  }

  /**
   * Gets the attribute value for the calculated attribute ServiceTypeName.
   * @return the ServiceTypeName
   */
  public String getServiceTypeName()
  {
      return (String) getAttributeInternal(SERVICETYPENAME);
  }

  /**
   * Sets <code>value</code> as attribute value for the calculated attribute ServiceTypeName.
   * @param value value to set the ServiceTypeName
   */
  public void setServiceTypeName(String value)
  {
     setAttributeInternal(SERVICETYPENAME, value);
  }

  /**
   * Gets the associated <code>RowIterator</code> using master-detail link TargetStatusVO1.
   */
  public RowSet getTargetStatusVO1()
  {
    return (RowSet) getAttributeInternal(TARGETSTATUSVO1);
  }

  /**
   * Gets the associated <code>RowIterator</code> using master-detail link ServiceFamilyVO1.
   */
  public RowSet getServiceFamilyVO1()
  {
    return (RowSet) getAttributeInternal(SERVICEFAMILYVO1);
  }

  /**
   * Dispatches attribute reads to the matching AttributesEnum accessor.
   */
  protected Object getAttrInvokeAccessor(int index,
                                         AttributeDefImpl attrDef) throws Exception
  {
    if ((index >= AttributesEnum.firstIndex()) &&
        (index < AttributesEnum.count()))
    {
      // Subtracting firstIndex turns the attribute index back into the enum ordinal. With an
      // offset of 0, index 5 resolves to BeginDate.
      return AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
    }
    else
     return super.getAttrInvokeAccessor(index, attrDef);
  }

  /**
   * Dispatches attribute writes to the matching AttributesEnum accessor.
   */
  protected void setAttrInvokeAccessor(int index, Object value,
                                       AttributeDefImpl attrDef) throws Exception
  {
    if ((index >= AttributesEnum.firstIndex()) &&
        (index < AttributesEnum.count()))
    {
      AttributesEnum.staticValues()[index -
          AttributesEnum.firstIndex()].put(this, value);
      return;
    }
    else
      super.setAttrInvokeAccessor(index, value, attrDef);
  }

  /**
   * Converts date to time in specified time zone.
   * @param dateSrc ADF date 
   * @param timeZoneStr time zone id 
   * @return converted date.
   */
  private Date convertDateWithTimeZone(Date dateSrc, String timeZoneStr)
  {
    // A missing date gives null here, while formatDate gives an empty string for the same input.
    if (dateSrc == null)
    {
      return null;
    }
    // Java's TimeZone.getTimeZone falls back to GMT for an unrecognised id. In that case a bad
    // zone string converts as GMT instead of failing.
    TimeZone timeZone = TimeZone.getTimeZone(timeZoneStr);
    java.util.Date date = CloudDateUtil.getTZAdjustedDate(dateSrc.getValue(), timeZone);
    // The adjusted instant is wrapped as a Timestamp, so the ADF Date keeps both time and date.
    java.sql.Timestamp dateWithTz = new java.sql.Timestamp(date.getTime());
    return new Date(dateWithTz);
  }
  
  /**
   * Format date into timezone string
   * @param dateSrc ADF date 
   * @param timeZoneStr time zone id
   * @return date string.
   */
  private String formatDate(Date dateSrc, String timeZoneStr) 
  {
    if (dateSrc == null)
      return "";
    // The locale comes from the DB transaction session of this row's view object. It does not come
    // from the execution context used by getServiceType.
    Locale locale = ((ViewObjectImpl)getViewObject()).getDBTransaction().getSession().getLocale();
    java.util.Date date = CloudDateUtil.getTZAdjustedDate(dateSrc.getValue(), TimeZone.getTimeZone(timeZoneStr));
    DateFormat sf = java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.MEDIUM,
                                                             java.text.DateFormat.LONG,
                                                             locale);
    // The instant has already been shifted for the stored zone, so it is printed in the JVM
    // default zone. Applying the stored zone again here would shift the time twice.
    sf.setTimeZone(TimeZone.getDefault());
    return sf.format(date);
  }

}
