package oracle.sysman.sdkImpl.core.lm.model.project.view;

import oracle.jbo.RowIterator;
import oracle.jbo.domain.Number;
import oracle.jbo.domain.Raw;
import oracle.jbo.domain.Timestamp;
import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;
import oracle.sysman.eml.ecm.lm.project.ProjectCalcEndDateType;
import oracle.sysman.eml.ecm.lm.project.ProjectStatus;
import oracle.sysman.sdkImpl.core.lm.model.project.Project;
import oracle.sysman.sdkImpl.core.lm.model.project.ProjectNLSUtils;
import oracle.sysman.sdkImpl.core.lm.model.util.AlertSeverity;
import oracle.sysman.sdkImpl.core.lm.model.util.SdkModelNLSUtil;
import oracle.sysman.sdkImpl.core.lm.model.util.SdkModelUtil;

/**
 * Contains the logic for display and transient attributes needed to support the
 * logic of the VO
 */
public class AllProjectsVORowImpl extends EMViewRowImpl
{
    /**
     * Returns true is the project resulted from a failed activation.
     * @return true if status is FAILED_ACTIVATION, otherwise false
     */
    private boolean failedInActivation()
    {
        boolean failed = false;
        // The status code is taken from the status string before lookup. An unrecognised code
        // gives no match, and the result is false.
        ProjectStatus status = ProjectStatus.valueOfId(SdkModelUtil.getCharFromString(getStatus()));
        if (ProjectStatus.FAILED_ACTIVATION.equals(status))
        {
            failed = true;
        }
        return failed;
    }
    
    /**
     * Gets the severity flag for the given flags.
     *
     * @return Alert severity based on the flags.
     */
    private AlertSeverity getSeverity()
    {
        // A failed activation is CRITICAL before any flag is read, so the flag columns may be null
        // for such a row without causing an error.
        if (failedInActivation())
        {
            return AlertSeverity.CRITICAL;
        }

        // Any positive value counts as set. A null flag throws a NullPointerException.
        boolean isOverdue = getOverdueFlag().intValue() > 0;
        boolean isDueSoon = getDueSoonFlag().intValue() > 0;
        boolean hasUnassignedTask = getUnassignedTaskFlag().intValue() > 0;
        boolean hasOverdueTask = getOverdueTaskFlag().intValue() > 0;
        boolean hasExceptionTask = getExceptionTaskFlag().intValue() > 0;

        // The order of these arguments differs from the order of the local variables above, so
        // keep the parameter order of getProjectSeverity when editing this call.
        return SdkModelUtil.getProjectSeverity(isOverdue, hasOverdueTask, hasUnassignedTask, isDueSoon, hasExceptionTask);
    }

    /**
     * Gets whether or not the user has permissions to write to the project.
     * 
     * @return Whether or not the user can write the project.
     */
    public Boolean isWriteAllowed()
    {
        Boolean  writeAllowed = Boolean.FALSE;
        String statusStr = getStatus();
        // A row with no status is never writable. The owner is not consulted in that case.
        if (statusStr == null)
        {
            return writeAllowed;            
        }
                
        ProjectStatus status = ProjectStatus.valueOfId(SdkModelUtil.getCharFromString(statusStr));
        // Write access depends on both the owner and the status. The decision itself is made by
        // Project.isWriteAllowed.
        writeAllowed = Project.isWriteAllowed(getOwner(), status);                                

        return writeAllowed;
    }

    public static final String S_ID_ATTR = "Id";
    public static final String S_ONE_DAY_NLSID = "ONE_DAY_AFTER_ACTIVATION";
    public static final String S_ONE_WEEK_NLSID = "ONE_WEEK_AFTER_ACTIVATION";
    public static final String S_ONE_MONTH_NLSID = "ONE_MONTH_AFTER_ACTIVATION";
    public static final String S_DAYS_NLSID = "DAYS_AFTER_ACTIVATION";
    public static final String S_WEEKS_NLSID = "WEEKS_AFTER_ACTIVATION";
    public static final String S_MONTHS_NLSID = "MONTHS_AFTER_ACTIVATION";
    
    /**
     * Attention flag values: 1 means the project requires attention and 0 means it does not.
     */
    private static final Number S_REQUIRES_ATTENTION = new Number(1);
    private static final Number S_DOES_NOT_REQUIRE_ATTENTION = new Number(0);

    // Enum to store the attributes of AllProjectsVO
    public static enum AttributesEnum
    {
        Id {
            public Object get(AllProjectsVORowImpl obj)
            {
                return obj.getId();
            }

            public void put(AllProjectsVORowImpl obj, Object value)
            {
                obj.setId((Number)value);
            }
        },
        Name {
            public Object get(AllProjectsVORowImpl obj)
            {
                return obj.getName();
            }

            public void put(AllProjectsVORowImpl obj, Object value)
            {
                obj.setName((String)value);
            }
        },
        Description {
            public Object get(AllProjectsVORowImpl obj)
            {
                return obj.getDescription();
            }

            public void put(AllProjectsVORowImpl obj, Object value)
            {
                obj.setDescription((String)value);
            }
        },
        Owner {
            public Object get(AllProjectsVORowImpl obj)
            {
                return obj.getOwner();
            }

            public void put(AllProjectsVORowImpl obj, Object value)
            {
                obj.setOwner((String)value);
            }
        },
        Priority {
            public Object get(AllProjectsVORowImpl obj)
            {
                return obj.getPriority();
            }

            public void put(AllProjectsVORowImpl obj, Object value)
            {
                obj.setPriority((String)value);
            }
        },
        Status {
            public Object get(AllProjectsVORowImpl obj)
            {
                return obj.getStatus();
            }

            public void put(AllProjectsVORowImpl obj, Object value)
            {
                obj.setStatus((String)value);
            }
        },
        ScheduledEndDate {
            public Object get(AllProjectsVORowImpl obj)
            {
                return obj.getScheduledEndDate();
            }

            public void put(AllProjectsVORowImpl obj, Object value)
            {
                obj.setScheduledEndDate((Timestamp)value);
            }
        },
        EstimatedEndDate {
            public Object get(AllProjectsVORowImpl obj)
            {
                return obj.getEstimatedEndDate();
            }

            public void put(AllProjectsVORowImpl obj, Object value)
            {
                obj.setEstimatedEndDate((Timestamp)value);
            }
        },
        ActualEndDate {
            public Object get(AllProjectsVORowImpl obj)
            {
                return obj.getActualEndDate();
            }

            public void put(AllProjectsVORowImpl obj, Object value)
            {
                obj.setActualEndDate((Timestamp)value);
            }
        },
        CreatedBy {
            public Object get(AllProjectsVORowImpl obj)
            {
                return obj.getCreatedBy();
            }

            public void put(AllProjectsVORowImpl obj, Object value)
            {
                obj.setCreatedBy((String)value);
            }
        },
        CreatedDate {
            public Object get(AllProjectsVORowImpl obj)
            {
                return obj.getCreatedDate();
            }

            public void put(AllProjectsVORowImpl obj, Object value)
            {
                obj.setCreatedDate((Timestamp)value);
            }
        },
        LastModifiedBy {
            public Object get(AllProjectsVORowImpl obj)
            {
                return obj.getLastModifiedBy();
            }

            public void put(AllProjectsVORowImpl obj, Object value)
            {
                obj.setLastModifiedBy((String)value);
            }
        },
        LastModifiedDate {
            public Object get(AllProjectsVORowImpl obj)
            {
                return obj.getLastModifiedDate();
            }

            public void put(AllProjectsVORowImpl obj, Object value)
            {
                obj.setLastModifiedDate((Timestamp)value);
            }
        },
        OverdueFlag {
            public Object get(AllProjectsVORowImpl obj)
            {
                return obj.getOverdueFlag();
            }

            public void put(AllProjectsVORowImpl obj, Object value)
            {
                obj.setOverdueFlag((Number)value);
            }
        },
        DueSoonFlag {
            public Object get(AllProjectsVORowImpl obj)
            {
                return obj.getDueSoonFlag();
            }

            public void put(AllProjectsVORowImpl obj, Object value)
            {
                obj.setDueSoonFlag((Number)value);
            }
        },
        ExceptionTaskFlag {
            public Object get(AllProjectsVORowImpl obj)
            {
                return obj.getExceptionTaskFlag();
            }

            public void put(AllProjectsVORowImpl obj, Object value)
            {
                obj.setExceptionTaskFlag((Number)value);
            }
        },
        UnassignedTaskFlag {
            public Object get(AllProjectsVORowImpl obj)
            {
                return obj.getUnassignedTaskFlag();
            }

            public void put(AllProjectsVORowImpl obj, Object value)
            {
                obj.setUnassignedTaskFlag((Number)value);
            }
        },
        OverdueTaskFlag {
            public Object get(AllProjectsVORowImpl obj)
            {
                return obj.getOverdueTaskFlag();
            }

            public void put(AllProjectsVORowImpl obj, Object value)
            {
                obj.setOverdueTaskFlag((Number)value);
            }
        },
        DueSoonTaskFlag {
            public Object get(AllProjectsVORowImpl obj)
            {
                return obj.getDueSoonTaskFlag();
            }

            public void put(AllProjectsVORowImpl obj, Object value)
            {
                obj.setDueSoonTaskFlag((Number)value);
            }
        },
        ProgressPercent {
            public Object get(AllProjectsVORowImpl obj)
            {
                return obj.getProgressPercent();
            }

            public void put(AllProjectsVORowImpl obj, Object value)
            {
                obj.setProgressPercent((Number)value);
            }
        },
        EntityType {
            public Object get(AllProjectsVORowImpl obj)
            {
                return obj.getEntityType();
            }

            public void put(AllProjectsVORowImpl obj, Object value)
            {
                obj.setEntityType((String)value);
            }
        },
        ActivationJobId {
            public Object get(AllProjectsVORowImpl obj)
            {
                return obj.getActivationJobId();
            }

            public void put(AllProjectsVORowImpl obj, Object value)
            {
                obj.setActivationJobId((Raw)value);
            }
        },
        CalcEndDateInterval {
            public Object get(AllProjectsVORowImpl obj)
            {
                return obj.getCalcEndDateInterval();
            }

            public void put(AllProjectsVORowImpl obj, Object value)
            {
                obj.setCalcEndDateInterval((Number)value);
            }
        },
        CalcEndDateType {
            public Object get(AllProjectsVORowImpl obj)
            {
                return obj.getCalcEndDateType();
            }

            public void put(AllProjectsVORowImpl obj, Object value)
            {
                obj.setCalcEndDateType((String)value);
            }
        },
        SortEndDate {
            public Object get(AllProjectsVORowImpl obj)
            {
                return obj.getSortEndDate();
            }

            public void put(AllProjectsVORowImpl obj, Object value)
            {
                obj.setSortEndDate((Timestamp)value);
            }
        },
        ActivationDate {
            public Object get(AllProjectsVORowImpl obj)
            {
                return obj.getActivationDate();
            }

            public void put(AllProjectsVORowImpl obj, Object value)
            {
                obj.setActivationDate((Timestamp)value);
            }
        },
        DisplayStatus {
            public Object get(AllProjectsVORowImpl obj)
            {
                return obj.getDisplayStatus();
            }

            public void put(AllProjectsVORowImpl obj, Object value)
            {
                obj.setDisplayStatus((String)value);
            }
        },
        DisplayPriority {
            public Object get(AllProjectsVORowImpl obj)
            {
                return obj.getDisplayPriority();
            }

            public void put(AllProjectsVORowImpl obj, Object value)
            {
                obj.setDisplayPriority((String)value);
            }
        },
        OrderPriority {
            public Object get(AllProjectsVORowImpl obj)
            {
                return obj.getOrderPriority();
            }

            public void put(AllProjectsVORowImpl obj, Object value)
            {
                obj.setOrderPriority((Integer)value);
            }
        },
        OrderStatus {
            public Object get(AllProjectsVORowImpl obj)
            {
                return obj.getOrderStatus();
            }

            public void put(AllProjectsVORowImpl obj, Object value)
            {
                obj.setOrderStatus((Integer)value);
            }
        },
        RequiresAttentionFlag {
            public Object get(AllProjectsVORowImpl obj)
            {
                return obj.getRequiresAttentionFlag();
            }

            public void put(AllProjectsVORowImpl obj, Object value)
            {
                obj.setRequiresAttentionFlag((Number)value);
            }
        },
        RequiresAttentionIcon {
            public Object get(AllProjectsVORowImpl obj)
            {
                return obj.getRequiresAttentionIcon();
            }

            public void put(AllProjectsVORowImpl obj, Object value)
            {
                obj.setRequiresAttentionIcon((String)value);
            }
        },
        RequiresAttentionTooltip {
            public Object get(AllProjectsVORowImpl obj)
            {
                return obj.getRequiresAttentionTooltip();
            }

            public void put(AllProjectsVORowImpl obj, Object value)
            {
                obj.setRequiresAttentionTooltip((String)value);
            }
        },
        RequiresAttentionOrder {
            public Object get(AllProjectsVORowImpl obj)
            {
                return obj.getRequiresAttentionOrder();
            }

            public void put(AllProjectsVORowImpl obj, Object value)
            {
                obj.setRequiresAttentionOrder((Number)value);
            }
        },
        DisplayTargetType {
            public Object get(AllProjectsVORowImpl obj)
            {
                return obj.getDisplayTargetType();
            }

            public void put(AllProjectsVORowImpl obj, Object value)
            {
                obj.setDisplayTargetType((String)value);
            }
        },
        DisplayEndDate {
            public Object get(AllProjectsVORowImpl obj)
            {
                return obj.getDisplayEndDate();
            }

            public void put(AllProjectsVORowImpl obj, Object value)
            {
                obj.setDisplayEndDate((String)value);
            }
        },
        ProjectMessages {
            public Object get(AllProjectsVORowImpl obj)
            {
                return obj.getProjectMessages();
            }

            // No typed setter exists, so the value is stored directly
            public void put(AllProjectsVORowImpl obj, Object value)
            {
                // This writes straight into the attribute slot. It does not go back through
                // setAttrInvokeAccessor, which would dispatch to this same put again.
                obj.setAttributeInternal(index(), value);
            }
        };
        public abstract Object get(AllProjectsVORowImpl object);
        public abstract void put(AllProjectsVORowImpl object, Object value);

        public int index()
        {
            // The index is the position of the constant after firstIndex. With firstIndex 0, Id is
            // 0, Name is 1 and ProjectMessages is 36. The static int constants below are computed
            // from this, so they change whenever the enum order changes.
            return firstIndex() + ordinal();
        }

        public static int firstIndex()
        {
            return firstIndex;
        }

        public static int count()
        {
            return firstIndex() + staticValues().length;
        }

        public static AttributesEnum[] staticValues()
        {
            // The values array is created once and reused, because values() returns a new copy on
            // every call and this runs on every attribute access. Concurrent first calls may each
            // build an array, but they hold the same constants, so either result works.
            if (vals == null)
            {
                vals = AttributesEnum.values();
            }
            return vals;
        }

        private static AttributesEnum[] vals = null;
        private static int firstIndex = 0;
    };

    public static final int ID = AttributesEnum.Id.index();
    public static final int NAME = AttributesEnum.Name.index();
    public static final int DESCRIPTION = AttributesEnum.Description.index();
    public static final int OWNER = AttributesEnum.Owner.index();
    public static final int PRIORITY = AttributesEnum.Priority.index();
    public static final int STATUS = AttributesEnum.Status.index();
    public static final int SCHEDULEDENDDATE = AttributesEnum.ScheduledEndDate.index();
    public static final int ESTIMATEDENDDATE = AttributesEnum.EstimatedEndDate.index();
    public static final int ACTUALENDDATE = AttributesEnum.ActualEndDate.index();
    public static final int CREATEDBY = AttributesEnum.CreatedBy.index();
    public static final int CREATEDDATE = AttributesEnum.CreatedDate.index();
    public static final int LASTMODIFIEDBY = AttributesEnum.LastModifiedBy.index();
    public static final int LASTMODIFIEDDATE = AttributesEnum.LastModifiedDate.index();
    public static final int OVERDUEFLAG = AttributesEnum.OverdueFlag.index();
    public static final int DUESOONFLAG = AttributesEnum.DueSoonFlag.index();
    public static final int EXCEPTIONTASKFLAG = AttributesEnum.ExceptionTaskFlag.index();
    public static final int UNASSIGNEDTASKFLAG = AttributesEnum.UnassignedTaskFlag.index();
    public static final int OVERDUETASKFLAG = AttributesEnum.OverdueTaskFlag.index();
    public static final int DUESOONTASKFLAG = AttributesEnum.DueSoonTaskFlag.index();
    public static final int PROGRESSPERCENT = AttributesEnum.ProgressPercent.index();
    public static final int ENTITYTYPE = AttributesEnum.EntityType.index();
    public static final int ACTIVATIONJOBID = AttributesEnum.ActivationJobId.index();
    public static final int CALCENDDATEINTERVAL = AttributesEnum.CalcEndDateInterval.index();
    public static final int CALCENDDATETYPE = AttributesEnum.CalcEndDateType.index();
    public static final int SORTENDDATE = AttributesEnum.SortEndDate.index();
    public static final int ACTIVATIONDATE = AttributesEnum.ActivationDate.index();
    public static final int DISPLAYSTATUS = AttributesEnum.DisplayStatus.index();
    public static final int DISPLAYPRIORITY = AttributesEnum.DisplayPriority.index();
    public static final int ORDERPRIORITY = AttributesEnum.OrderPriority.index();
    public static final int ORDERSTATUS = AttributesEnum.OrderStatus.index();
    public static final int REQUIRESATTENTIONFLAG = AttributesEnum.RequiresAttentionFlag.index();
    public static final int REQUIRESATTENTIONICON = AttributesEnum.RequiresAttentionIcon.index();
    public static final int REQUIRESATTENTIONTOOLTIP = AttributesEnum.RequiresAttentionTooltip.index();
    public static final int REQUIRESATTENTIONORDER = AttributesEnum.RequiresAttentionOrder.index();
    public static final int DISPLAYTARGETTYPE = AttributesEnum.DisplayTargetType.index();
    public static final int DISPLAYENDDATE = AttributesEnum.DisplayEndDate.index();
    public static final int PROJECTMESSAGES = AttributesEnum.ProjectMessages.index();

    /**
     * Gets ID attribute value.
     * @return the ID
     */
    public Number getId()
    {
        Number id = (Number)getAttributeInternal(ID);
                
        return id;
    }

    /**
     * Sets ID attribute value.
     * @param value value to set the  ID
     */
    public void setId(Number value)
    {
        setAttributeInternal(ID, value);
    }

    /**
     * Gets Name attribute value.
     * @return the Name
     */
    public String getName()
    {
        return (String)getAttributeInternal(NAME);
    }

    /**
     * Sets Name attribute value.
     * @param value value to set the  Name
     */
    public void setName(String value)
    {
        setAttributeInternal(NAME, value);
    }

    /**
     * Gets Description attribute value.
     * @return the Description
     */
    public String getDescription()
    {
        return (String)getAttributeInternal(DESCRIPTION);
    }

    /**
     * Sets Description attribute value.
     * @param value value to set the  Description
     */
    public void setDescription(String value)
    {
        setAttributeInternal(DESCRIPTION, value);
    }
    
    /**
     * Gets Owner attribute value.
     * @return the Owner
     */
    public String getOwner()
    {
        return (String)getAttributeInternal(OWNER);
    }

    /**
     * Sets Owner attribute value.
     * @param value value to set the  Owner
     */
    public void setOwner(String value)
    {
        setAttributeInternal(OWNER, value);
    }
    
    
    /**
     * Gets Priority attribute value.
     * @return the Priority
     */
    public String getPriority()
    {
        return (String)getAttributeInternal(PRIORITY);
    }

    /**
     * Sets Priority attribute value.
     * @param value value to set the  Priority
     */
    public void setPriority(String value)
    {
        setAttributeInternal(PRIORITY, value);
    }

    /**
     * Gets Status attribute value.
     * @return the Status
     */
    public String getStatus()
    {
        return (String)getAttributeInternal(STATUS);
    }

    /**
     * Sets Status attribute value.
     * @param value value to set the  Status
     */
    public void setStatus(String value)
    {
        setAttributeInternal(STATUS, value);
    }
    
    
    /**
     * Gets ScheduledEndDate attribute value.
     * @return the ScheduledEndDate
     */
    public Timestamp getScheduledEndDate()
    {
        // The stored value is UTC and is converted to client time on each read. The setter stores
        // whatever it receives without converting it back.
        Timestamp utcTimestamp = (Timestamp)getAttributeInternal(SCHEDULEDENDDATE);
        
        return SdkModelNLSUtil.getClientTimestamp(utcTimestamp);
    }

    /**
     * Sets ScheduledEndDate attribute value.
     * @param value value to set the  ScheduledEndDate
     */
    public void setScheduledEndDate(Timestamp value)
    {
        setAttributeInternal(SCHEDULEDENDDATE, value);
    }
    
    /**
     * Gets EstimatedEndDate attribute value.
     * @return the EstimatedEndDate
     */
    public Timestamp getEstimatedEndDate()
    {
        Timestamp utcTimestamp = (Timestamp)getAttributeInternal(ESTIMATEDENDDATE);
        
        return SdkModelNLSUtil.getClientTimestamp(utcTimestamp);
    }

    /**
     * Sets EstimatedEndDate attribute value.
     * @param value value to set the  EstimatedEndDate
     */
    public void setEstimatedEndDate(Timestamp value)
    {
        setAttributeInternal(ESTIMATEDENDDATE, value);
    }
    
    /**
     * Gets ActualEndDate attribute value.
     * @return the ActualEndDate
     */
    public Timestamp getActualEndDate()
    {
        Timestamp utcTimestamp = (Timestamp)getAttributeInternal(ACTUALENDDATE);
        
        return SdkModelNLSUtil.getClientTimestamp(utcTimestamp);
    }

    /**
     * Sets ActualEndDate attribute value.
     * @param value value to set the  ActualEndDate
     */
    public void setActualEndDate(Timestamp value)
    {
        setAttributeInternal(ACTUALENDDATE, value);
    }
    

    /**
     * Gets CreatedBy attribute value.
     * @return the CreatedBy
     */
    public String getCreatedBy()
    {
        return (String)getAttributeInternal(CREATEDBY);
    }

    /**
     * Sets CreatedBy attribute value.
     * @param value value to set the  CreatedBy
     */
    public void setCreatedBy(String value)
    {
        setAttributeInternal(CREATEDBY, value);
    }
    
    /**
     * Gets CreatedDate attribute value.
     * @return the CreatedDate
     */
    public Timestamp getCreatedDate()
    {
        Timestamp utcTimestamp = (Timestamp)getAttributeInternal(CREATEDDATE);
        
        return SdkModelNLSUtil.getClientTimestamp(utcTimestamp);
    }

    /**
     * Sets CreatedDate attribute value.
     * @param value value to set the  CreatedDate
     */
    public void setCreatedDate(Timestamp value)
    {
        setAttributeInternal(CREATEDDATE, value);
    }
    
    /**
     * Gets LastModifiedBy attribute value.
     * @return the LastModifiedBy
     */
    public String getLastModifiedBy()
    {
        return (String)getAttributeInternal(LASTMODIFIEDBY);
    }

    /**
     * Sets LastModifiedBy attribute value.
     * @param value value to set the  LastModifiedBy
     */
    public void setLastModifiedBy(String value)
    {
        setAttributeInternal(LASTMODIFIEDBY, value);
    }
    
    /**
     * Gets LastModifiedDate attribute value.
     * @return the LastModifiedDate
     */
    public Timestamp getLastModifiedDate()
    {
        Timestamp utcTimestamp = (Timestamp)getAttributeInternal(LASTMODIFIEDDATE);
        
        return SdkModelNLSUtil.getClientTimestamp(utcTimestamp);
    }

    /**
     * Sets LastModifiedDate attribute value.
     * @param value value to set the  LastModifiedDate
     */
    public void setLastModifiedDate(Timestamp value)
    {
        setAttributeInternal(LASTMODIFIEDDATE, value);
    }
    
    /**
     * Gets OverdueFlag attribute value.
     * @return the OverdueFlag
     */
    public Number getOverdueFlag()
    {
        return (Number)getAttributeInternal(OVERDUEFLAG);
    }

    /**
     * Sets OverdueFlag attribute value.
     * @param value value to set the  OverdueFlag
     */
    public void setOverdueFlag(Number value)
    {
        setAttributeInternal(OVERDUEFLAG, value);
    }
    
    /**
     * Gets DueSoonFlag attribute value.
     * @return the DueSoonFlag
     */
    public Number getDueSoonFlag()
    {
        return (Number)getAttributeInternal(DUESOONFLAG);
    }

    /**
     * Sets DueSoonFlag attribute value.
     * @param value value to set the  DueSoonFlag
     */
    public void setDueSoonFlag(Number value)
    {
        setAttributeInternal(DUESOONFLAG, value);
    }
    
    /**
     * Gets ExceptionTaskFlag attribute value.
     * @return the ExceptionTaskFlag
     */
    public Number getExceptionTaskFlag()
    {
        return (Number)getAttributeInternal(EXCEPTIONTASKFLAG);
    }

    /**
     * Sets ExceptionTaskFlag attribute value.
     * @param value value to set the  ExceptionTaskFlag
     */
    public void setExceptionTaskFlag(Number value)
    {
        setAttributeInternal(EXCEPTIONTASKFLAG, value);
    }
    
    /**
     * Gets UnassignedTaskFlag attribute value.
     * @return the UnassignedTaskFlag
     */
    public Number getUnassignedTaskFlag()
    {
        return (Number)getAttributeInternal(UNASSIGNEDTASKFLAG);
    }

    /**
     * Sets UnassignedTaskFlag attribute value.
     * @param value value to set the  UnassignedTaskFlag
     */
    public void setUnassignedTaskFlag(Number value)
    {
        setAttributeInternal(UNASSIGNEDTASKFLAG, value);
    }
    
    /**
     * Gets OverdueTaskFlag attribute value.
     * @return the OverdueTaskFlag
     */
    public Number getOverdueTaskFlag()
    {
        return (Number)getAttributeInternal(OVERDUETASKFLAG);
    }

    /**
     * Sets OverdueTaskFlag attribute value.
     * @param value value to set the  OverdueTaskFlag
     */
    public void setOverdueTaskFlag(Number value)
    {
        setAttributeInternal(OVERDUETASKFLAG, value);
    }
    
    /**
     * Gets DueSoonTaskFlag attribute value.
     * @return the DueSoonTaskFlag
     */
    public Number getDueSoonTaskFlag()
    {
        return (Number)getAttributeInternal(DUESOONTASKFLAG);
    }

    /**
     * Sets DueSoonTaskFlag attribute value.
     * @param value value to set the  DueSoonTaskFlag
     */
    public void setDueSoonTaskFlag(Number value)
    {
        setAttributeInternal(DUESOONTASKFLAG, value);
    }
    
    /**
     * Gets ProgressPercent attribute value.
     * @return the ProgressPercent
     */
    public Number getProgressPercent()
    {
        return (Number)getAttributeInternal(PROGRESSPERCENT);
    }

    /**
     * Sets ProgressPercent attribute value.
     * @param value value to set the  ProgressPercent
     */
    public void setProgressPercent(Number value)
    {
        setAttributeInternal(PROGRESSPERCENT, value);
    }
    
    /**
     * Gets EntityType attribute value.
     * @return the EntityType
     */
    public String getEntityType()
    {
        return (String)getAttributeInternal(ENTITYTYPE);
    }

    /**
     * Sets EntityType attribute value.
     * @param value value to set the  EntityType
     */
    public void setEntityType(String value)
    {
        setAttributeInternal(ENTITYTYPE, value);
    }
    
    /**
     * Gets ActivationJobId attribute value.
     * @return the ActivationJobId
     */
    public Raw getActivationJobId()
    {
        return (Raw)getAttributeInternal(ACTIVATIONJOBID);
    }

    /**
     * Sets ActivationJobId attribute value.
     * @param value value to set the  ActivationJobId
     */
    public void setActivationJobId(Raw value)
    {
        setAttributeInternal(ACTIVATIONJOBID, value);
    }
    
    /**
     * Gets CalcEndDateInterval attribute value.
     * @return the CalcEndDateInterval
     */
    public Number getCalcEndDateInterval()
    {
        return (Number)getAttributeInternal(CALCENDDATEINTERVAL);
    }

    /**
     * Sets CalcEndDateInterval attribute value.
     * @param value value to set the  CalcEndDateInterval
     */
    public void setCalcEndDateInterval(Number value)
    {
        setAttributeInternal(CALCENDDATEINTERVAL, value);
    }
    
    /**
     * Gets CalcEndDateType attribute value.
     * @return the CalcEndDateType
     */
    public String getCalcEndDateType()
    {
        return (String)getAttributeInternal(CALCENDDATETYPE);
    }

    /**
     * Sets CalcEndDateType attribute value.
     * @param value value to set the  CalcEndDateType
     */
    public void setCalcEndDateType(String value)
    {
        setAttributeInternal(CALCENDDATETYPE, value);
    }
    
    /**
     * Gets SortEndDate attribute value.
     * @return the SortEndDate
     */
    public Timestamp getSortEndDate()
    {
        // Unlike the other dates, this one is returned without client time conversion, so sorting
        // uses the stored value.
        return (Timestamp)getAttributeInternal(SORTENDDATE);
    }

    /**
     * Sets SortEndDate attribute value.
     * @param value value to set the  SortEndDate
     */
    public void setSortEndDate(Timestamp value)
    {
        setAttributeInternal(SORTENDDATE, value);
    }
    
    /**
     * Gets ActivationDate attribute value.
     * @return the ActivationDate
     */
    public Timestamp getActivationDate()
    {
        // The activation date is returned unconverted, unlike the scheduled and audit dates.
        return (Timestamp)getAttributeInternal(ACTIVATIONDATE);
    }

    /**
     * Sets ActivationDate attribute value.
     * @param value value to set the  ActivationDate
     */
    public void setActivationDate(Timestamp value)
    {
        setAttributeInternal(ACTIVATIONDATE, value);
    }    

    /**
     * Gets the translated status display value based on the status code
     * @return the translated status
     */
    public String getDisplayStatus()
    {
        // A null status maps to a blank character rather than failing. Only the first character is
        // used, and an empty string would throw here.
        char st = getStatus() != null ? getStatus().charAt(0) : ' ';            
        return ProjectNLSUtils.getTranslatedStatus(st);        
    }
    
    /**
     * Static status type set, cant use the regular interface
     * @param value
     */
    public void setDisplayStatus(String value)
    {
    }


    /**
     * Gets the translated priority display value based on the priority code
     * @return the translated priority
     */
     // used as a read only display col, no a key attr
    public String getDisplayPriority()
    {
        // A null priority maps to a blank character. Only the first character is used.
        char pr = getPriority() != null ? getPriority().charAt(0) : ' ';            
        return ProjectNLSUtils.getTranslatedPriority(pr);        
    }
    
    public void setDisplayPriority(String value)
    {
        // static priority, cant use regular interface 
    }
    

    /**
     * Gets the priority order column.
     *
     * @return The integer for the priority order.
     */
    public Integer getOrderPriority()
    {
        // The order comes from the priority code, so sorting by this column follows the order
        // given by ProjectNLSUtils rather than the alphabetical order of the code.
        char priority = SdkModelUtil.getCharFromString(getPriority());
        return ProjectNLSUtils.getPriorityOrder(priority);
    }

    /**
     * Empty as this is not a read write attribute.  Get order priority only.
     *
     * @param value Order priority.
     */
    public void setOrderPriority(Integer value)
    {
    }

    /**
     * Gets the status order column.
     *
     * @return The integer for the status order.
     */
    public Integer getOrderStatus()
    {
        // Sorting by status uses this numeric order rather than the translated display text.
        char status = SdkModelUtil.getCharFromString(getStatus());
        return ProjectNLSUtils.getStatusOrder(status);
    }

    /**
     * Empty as this is not a read write attribute.  Get order status only.
     *
     * @param value Order status.
     */
    public void setOrderStatus(Integer value)
    {
    }

    /**
     * Gets the Requires Attention Icon based on severity.
     *
     * @return The icon which has been computed by the view row.
     */
    public String getRequiresAttentionIcon()
    {
        // The icon is always derived from the current flags. Any value written through the setter
        // is ignored by this getter.
        AlertSeverity severity = getSeverity();
        return AlertSeverity.getSeverityIcon(severity);
    }

    public void setRequiresAttentionIcon(String value)
    {
        setAttributeInternal(REQUIRESATTENTIONICON, value);
    }

    /**
     * Gets the Requires Attention tooltip based on the alert flags.
     */
    public String getRequiresAttentionTooltip()
    {
        // A failed activation overrides the other flags and gets its own message, matching the
        // CRITICAL severity and the attention flag of 1 used elsewhere.
        if (failedInActivation())
            return SdkModelNLSUtil.getString("FAILED_ACTIVATION"); 

        // Each flag counts as set when it is greater than zero. A null flag throws a
        // NullPointerException here, so these columns must always be populated when the status is
        // not a failed activation.
        boolean isOverdue = getOverdueFlag().intValue() > 0;
        boolean isDueSoon = getDueSoonFlag().intValue() > 0;
        boolean hasUnassignedTask = getUnassignedTaskFlag().intValue() > 0;
        boolean hasOverdueTask = getOverdueTaskFlag().intValue() > 0;
        boolean hasExceptionTask = getExceptionTaskFlag().intValue() > 0;
    
        boolean requiresAttention = isOverdue || isDueSoon || hasUnassignedTask || hasOverdueTask || hasExceptionTask; 
        if (!requiresAttention)
            return "";

        StringBuffer issues = new StringBuffer(500);
        int issueCnt = 0;

        // Overdue and due soon are exclusive in the text: when both are set, only overdue is
        // listed.
        if (isOverdue) {
            issues.append(SdkModelNLSUtil.getString("PROJECT_OVERDUE"));
            issueCnt++;
        } else if(isDueSoon) {
            issues.append(SdkModelNLSUtil.getString("PROJECT_DUE_SOON"));
            issueCnt++;
        }

        if (hasUnassignedTask) {
            // A separator is added only after an earlier issue, so the list never starts with a
            // comma. For example, overdue plus an unassigned task produces two entries joined by
            // ", ".
            if (issueCnt > 0)
                issues.append(", ");

            issues.append(SdkModelNLSUtil.getString("UNASSIGNED_TASK_FLAG"));
            issueCnt++;
        } 

        if (hasOverdueTask) {
            if (issueCnt > 0)
                issues.append(", ");

            issues.append(SdkModelNLSUtil.getString("OVERDUE_TASK_FLAG"));
            issueCnt++;
        } 
        if (hasExceptionTask) {
            if (issueCnt > 0)
                issues.append(", ");

            issues.append(SdkModelNLSUtil.getString("EXCEPTION_TASK_FLAG"));
            issueCnt++;
        }

        // The joined issue list becomes the single argument of the PROJECT_REQUIRES_ATTENTION
        // message from the public message bundle.
        String tooltip = SdkModelNLSUtil.getString("oracle.sysman.sdkImpl.core.lm.model.SdkcoreLmPublicModelMsg",
                                                   "PROJECT_REQUIRES_ATTENTION",
                                                   new Object[]{issues});

        return tooltip;
    }
    
    public void setRequiresAttentionTooltip(String value)
    {
        setAttributeInternal(REQUIRESATTENTIONTOOLTIP, value);
    }

   /**
     * Gets the Requires Attention flag based on the alert flags.  If any alert flag is on, or the
     * activation failed, then this will be set to 1.
     *
     * @return 1 if the project requires attention, otherwise 0.
     */
    public Number getRequiresAttentionFlag()
    {
        if (failedInActivation())
            return S_REQUIRES_ATTENTION;

        // These are the same flag tests as in getSeverity and the tooltip getter. The three must
        // stay in step, or the attention flag, icon and tooltip will disagree for the same row.
        boolean isOverdue = getOverdueFlag().intValue() > 0;
        boolean isDueSoon = getDueSoonFlag().intValue() > 0;
        boolean hasUnassignedTask = getUnassignedTaskFlag().intValue() > 0;
        boolean hasOverdueTask = getOverdueTaskFlag().intValue() > 0;
        boolean hasExceptionTask = getExceptionTaskFlag().intValue() > 0;
        
        boolean requiresAttention = isOverdue || isDueSoon || hasUnassignedTask || hasOverdueTask || hasExceptionTask;
        // Shared constant instances are returned instead of new Number objects on each call.
        return requiresAttention ? S_REQUIRES_ATTENTION : S_DOES_NOT_REQUIRE_ATTENTION;
    }

    public void setRequiresAttentionFlag(Number value)
    {
        setAttributeInternal(REQUIRESATTENTIONFLAG, value);
    }


    /**
     * Gets the order to use when sorting by the REQUIRESATTENTIONICON column.
     *
     * @return The order to use when sorting by the REQUIRESATTENTIONICON column
     * @see oracle.sysman.sdkImpl.core.lm.model.util.AlertSeverity#getId
     */
    public Number getRequiresAttentionOrder()
    {
        AlertSeverity severity = getSeverity();
        // Sorting by the attention icon uses the severity id, so rows with the same icon sort
        // together.
        return new Number(severity.getId());
    }

    public void setRequiresAttentionOrder(Number value)
    {
        setAttributeInternal(REQUIRESATTENTIONORDER, value);
    }

    /**
     * This is a display only attribute, translated from the entity type and cached once computed.
     * @return the translated target type
     */
    public String getDisplayTargetType()
    {
        
        // The translated target type is computed once and stored in the row's own attribute slot.
        // Later reads return the stored string without translating again. If EntityType changes
        // afterwards, the stored text is not refreshed.
        String displayType = (String)getAttributeInternal(DISPLAYTARGETTYPE);
        if (displayType == null)
        {
            String internalType = getEntityType();
            // The entity type is passed twice, the second time apparently as the fallback when no
            // translation is found.
            displayType = SdkModelNLSUtil.getTranslatedTargetType(internalType, internalType);
            setDisplayTargetType(displayType);
        }
        return displayType;
    }
    
    public void setDisplayTargetType(String value)
    {
        setAttributeInternal(DISPLAYTARGETTYPE, value);
    }


    /**
     * This is a display field only attribute to display the end date of the project
     * The end date is the scheduled end date if set, otherwise a message
     * based on the interval and calc type
     * 
     * @return a String representing a finally display date of the project
     */
    public String getDisplayEndDate()
    {
        // first, check if the column is cached, otherwise, do the calculation here
        String displayEndDate = (String)getAttributeInternal(DISPLAYENDDATE);
        // A stored non-null value is always returned as is. The computation below always stores a
        // non-null string, even an empty one, so it runs at most once per row unless the slot is
        // cleared with null. A row whose scheduled date or interval changes later keeps its old
        // text.
        if (displayEndDate != null)
        {
            // use the cache
            return  displayEndDate;
        }
        
        // do the calculation for the end date to be displayed
        
        displayEndDate  = "";
        
        // This goes through the getter, so the date shown is the client-side timestamp rather than
        // the raw stored value.
        Timestamp scheduledEndDate = getScheduledEndDate();
        
        if (scheduledEndDate != null)
        {
            // format it
            displayEndDate = SdkModelNLSUtil.getShortDisplayDate(scheduledEndDate);        
        }
        else // no schedule date, describe end date based on interval + type
        {
            String endDateTypeRaw = getCalcEndDateType();
            if (endDateTypeRaw == null)
                displayEndDate= ""; // no calculation could be done
            else
            {
                // The type code is read from the first character of the stored string. An
                // unrecognised code leaves endDateType matching neither DAYS nor MONTHS, so the
                // weeks message is used.
                ProjectCalcEndDateType endDateType = ProjectCalcEndDateType.valueOfId(SdkModelUtil.getCharFromString(endDateTypeRaw));
                Number intervalNum = getCalcEndDateInterval();
                
                // When there is no interval, the result stays empty even though a type is set, and
                // that empty string is still stored as the cached value.
                if (intervalNum != null)
                {
                    // Weeks is the default for any type other than DAYS or MONTHS. Only an
                    // interval of exactly 1 uses the singular message keys, which take no
                    // parameter.
                    String messageKey = S_ONE_WEEK_NLSID;
                    if (intervalNum.intValue() == 1)
                    {
                        if (ProjectCalcEndDateType.DAYS.equals(endDateType))
                        {
                            messageKey = S_ONE_DAY_NLSID;            
                        }
                        else if (ProjectCalcEndDateType.MONTHS.equals(endDateType))
                        {
                            messageKey = S_ONE_MONTH_NLSID;            
                        }                   
                                      
                        displayEndDate = SdkModelNLSUtil.getString(messageKey);                                    
                    }
                    else
                    {
                        messageKey = S_WEEKS_NLSID;
                        if (ProjectCalcEndDateType.DAYS.equals(endDateType))
                        {
                            messageKey = S_DAYS_NLSID;
                        }
                        else if (ProjectCalcEndDateType.MONTHS.equals(endDateType))
                        {
                            messageKey = S_MONTHS_NLSID;
                        }
                        
                        // The interval is passed as the only message argument. For example, an
                        // interval of 3 with the DAYS type uses DAYS_AFTER_ACTIVATION with 3 as
                        // its argument.
                        Object[] params = {intervalNum};
                        displayEndDate = SdkModelNLSUtil.getString(messageKey, params);                                            
                    }            
                }
            }          
        }
        
        // do caching for future display 
        setDisplayEndDate(displayEndDate);     
        return displayEndDate;
    }    
    
    public void setDisplayEndDate(String val)
    {
        setAttributeInternal(DISPLAYENDDATE, val);
    }


    /**
     * Gets the iterator for project messages.
     *
     * @return The iterator for the project messages.
     */
    public RowIterator getProjectMessages()
    {
        return (RowIterator)getAttributeInternal(PROJECTMESSAGES);
    }

    @Override
    protected Object getAttrInvokeAccessor(int index,
                                           AttributeDefImpl attrDef) throws Exception
    {
        // Only indexes inside the enum's range are dispatched locally; anything outside falls
        // through to the superclass accessor. The upper bound is firstIndex plus the number of
        // constants, e.g. 0 + 37 = 37, so index 36 (ProjectMessages) is the last one handled here.
        if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count()))
        {
            // The attribute index is turned back into an enum slot by subtracting firstIndex, so
            // the enum's declaration order must match the attribute order of the view definition.
            // Reordering, inserting or removing a constant shifts every later index and sends
            // reads to the wrong getter.
            return AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
        }
        return super.getAttrInvokeAccessor(index, attrDef);
    }

    @Override
    protected void setAttrInvokeAccessor(int index,
                                         Object value,
                                         AttributeDefImpl attrDef) throws Exception
    {
        if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count()))
        {
            // Writes from the framework are routed through the typed setters, so the casts in each
            // put apply. A value of the wrong type fails here with a ClassCastException instead of
            // being stored.
            AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
            return;
        }
        super.setAttrInvokeAccessor(index, value, attrDef);
    }


}
