/*
 * Gives typed read and write access to the 51 attributes of one view row and to four of the entity
 * rows behind it. Each attribute has an enum constant whose declaration position, added to a base
 * of zero, is the integer index passed to the framework's getAttributeInternal and
 * setAttributeInternal. The public int constants capture those indexes once, when the class loads.
 * When the framework reads or writes an attribute by number, the two dispatch overrides at the end
 * look up the matching constant and call its get or put, which calls the typed getter or setter.
 * The only shared mutable state is a static cache of the enum's values, filled on first use.
 */
package oracle.sysman.sdkImpl.core.lm.model.task.view;

import oracle.jbo.domain.Raw;
import oracle.jbo.domain.Timestamp;
import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMEntityImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;
import oracle.sysman.sdkImpl.core.lm.model.entity.TaskEOImpl;

/**
 * Row type whose attributes are addressed by the index constants below. It declares no instance
 * fields of its own, so every value lives in the row storage reached through the inherited
 * getAttributeInternal and setAttributeInternal.
 */
public class AllTasksVORowImpl extends EMViewRowImpl
{
    /**
     * Maps each attribute index to a pair of accessors. Declaration order is the contract: the
     * constant at position n answers for index firstIndex()+n. Inserting, removing or reordering a
     * constant shifts the index of every constant after it, and of every int constant computed
     * from it.
     */
    public enum AttributesEnum
    {
        /**
         * Declared first, so its ordinal is 0 and its index is 0; TASKWORKITEMID is therefore 0.
         */
        TaskWorkItemId
        {
            // Called from getAttrInvokeAccessor with the row being read. It returns whatever the
            // typed getter returns, null included.
            public Object get(AllTasksVORowImpl obj)
            {
                return obj.getTaskWorkItemId();
            }

            // Called from setAttrInvokeAccessor. The cast accepts null and any
            // oracle.jbo.domain.Number. A value of another class, such as a String, fails here
            // with ClassCastException before anything is stored.
            public void put(AllTasksVORowImpl obj, Object value)
            {
                obj.setTaskWorkItemId((oracle.jbo.domain.Number)value);
            }
        },
        /**
         * Ordinal 1, so its index is 1 and TASKID equals 1.
         */
        TaskId
        {
            public Object get(AllTasksVORowImpl obj)
            {
                return obj.getTaskId();
            }

            public void put(AllTasksVORowImpl obj, Object value)
            {
                obj.setTaskId((oracle.jbo.domain.Number)value);
            }
        },
        /**
         * Ordinal 2; like the two before it, this attribute is carried as
         * oracle.jbo.domain.Number.
         */
        ProjectId
        {
            public Object get(AllTasksVORowImpl obj)
            {
                return obj.getProjectId();
            }

            public void put(AllTasksVORowImpl obj, Object value)
            {
                obj.setProjectId((oracle.jbo.domain.Number)value);
            }
        },
        /**
         * Ordinal 3. Values are read and written as Raw, and put casts to Raw, so a value of any
         * other class is rejected with ClassCastException.
         */
        TargetGuid
        {
            public Object get(AllTasksVORowImpl obj)
            {
                return obj.getTargetGuid();
            }

            public void put(AllTasksVORowImpl obj, Object value)
            {
                obj.setTargetGuid((Raw)value);
            }
        },
        /**
         * Ordinal 4, the second Raw-typed attribute in the sequence.
         */
        TaskSourceId
        {
            public Object get(AllTasksVORowImpl obj)
            {
                return obj.getTaskSourceId();
            }

            public void put(AllTasksVORowImpl obj, Object value)
            {
                obj.setTaskSourceId((Raw)value);
            }
        },
        /**
         * Ordinal 5, the first String-typed attribute in the sequence; put casts the incoming
         * Object to String.
         */
        TaskName
        {
            public Object get(AllTasksVORowImpl obj)
            {
                return obj.getTaskName();
            }

            public void put(AllTasksVORowImpl obj, Object value)
            {
                obj.setTaskName((String)value);
            }
        },
        /**
         * Ordinal 6; a String attribute whose typed accessors are getAssignee and setAssignee.
         */
        Assignee
        {
            public Object get(AllTasksVORowImpl obj)
            {
                return obj.getAssignee();
            }

            public void put(AllTasksVORowImpl obj, Object value)
            {
                obj.setAssignee((String)value);
            }
        },
        /**
         * Ordinal 7. A framework read of index 7 reaches getAttrInvokeAccessor, which picks
         * staticValues()[7 - 0], this constant. Its get calls getStatus, which reads
         * getAttributeInternal(STATUS), and STATUS equals 7.
         */
        Status
        {
            public Object get(AllTasksVORowImpl obj)
            {
                return obj.getStatus();
            }

            public void put(AllTasksVORowImpl obj, Object value)
            {
                obj.setStatus((String)value);
            }
        },
        /**
         * Ordinal 8; a String attribute read through getTargetName.
         */
        TargetName
        {
            public Object get(AllTasksVORowImpl obj)
            {
                return obj.getTargetName();
            }

            public void put(AllTasksVORowImpl obj, Object value)
            {
                obj.setTargetName((String)value);
            }
        },
        TargetType
        {
            public Object get(AllTasksVORowImpl obj)
            {
                return obj.getTargetType();
            }

            public void put(AllTasksVORowImpl obj, Object value)
            {
                obj.setTargetType((String)value);
            }
        },
        /**
         * Ordinal 10; carried as oracle.jbo.domain.Number, so a String passed to put fails the
         * cast.
         */
        TargetPlatformId
        {
            public Object get(AllTasksVORowImpl obj)
            {
                return obj.getTargetPlatformId();
            }

            public void put(AllTasksVORowImpl obj, Object value)
            {
                obj.setTargetPlatformId((oracle.jbo.domain.Number)value);
            }
        },
        TargetVersion
        {
            public Object get(AllTasksVORowImpl obj)
            {
                return obj.getTargetVersion();
            }

            public void put(AllTasksVORowImpl obj, Object value)
            {
                obj.setTargetVersion((String)value);
            }
        },
        /**
         * Ordinal 12. Date-time attributes here use oracle.jbo.domain.Timestamp, and put casts to
         * that type, so a java.util.Date value is not accepted.
         */
        ScheduledEndDate
        {
            public Object get(AllTasksVORowImpl obj)
            {
                return obj.getScheduledEndDate();
            }

            public void put(AllTasksVORowImpl obj, Object value)
            {
                obj.setScheduledEndDate((Timestamp)value);
            }
        },
        /**
         * Ordinal 13, the first of the String attributes whose typed accessors carry the Project
         * prefix.
         */
        ProjectName
        {
            public Object get(AllTasksVORowImpl obj)
            {
                return obj.getProjectName();
            }

            public void put(AllTasksVORowImpl obj, Object value)
            {
                obj.setProjectName((String)value);
            }
        },
        ProjectOwner
        {
            public Object get(AllTasksVORowImpl obj)
            {
                return obj.getProjectOwner();
            }

            public void put(AllTasksVORowImpl obj, Object value)
            {
                obj.setProjectOwner((String)value);
            }
        },
        ProjectStatus
        {
            public Object get(AllTasksVORowImpl obj)
            {
                return obj.getProjectStatus();
            }

            public void put(AllTasksVORowImpl obj, Object value)
            {
                obj.setProjectStatus((String)value);
            }
        },
        /**
         * Ordinal 16; a Timestamp attribute, cast to Timestamp on write.
         */
        ProjectCreatedDate
        {
            public Object get(AllTasksVORowImpl obj)
            {
                return obj.getProjectCreatedDate();
            }

            public void put(AllTasksVORowImpl obj, Object value)
            {
                obj.setProjectCreatedDate((Timestamp)value);
            }
        },
        /**
         * Ordinal 17; a Timestamp attribute placed between ProjectCreatedDate and
         * ProjectScheduledEndDate, which gives it index 17.
         */
        StartAnalysisDate
        {
            public Object get(AllTasksVORowImpl obj)
            {
                return obj.getStartAnalysisDate();
            }

            public void put(AllTasksVORowImpl obj, Object value)
            {
                obj.setStartAnalysisDate((Timestamp)value);
            }
        },
        ProjectScheduledEndDate
        {
            public Object get(AllTasksVORowImpl obj)
            {
                return obj.getProjectScheduledEndDate();
            }

            public void put(AllTasksVORowImpl obj, Object value)
            {
                obj.setProjectScheduledEndDate((Timestamp)value);
            }
        },
        /**
         * Ordinal 19; its index, 19, is later than ScheduledEndDate's 12 even though the names
         * pair up, because only declaration order counts.
         */
        ScheduledStartDate
        {
            public Object get(AllTasksVORowImpl obj)
            {
                return obj.getScheduledStartDate();
            }

            public void put(AllTasksVORowImpl obj, Object value)
            {
                obj.setScheduledStartDate((Timestamp)value);
            }
        },
        ActualStartDate
        {
            public Object get(AllTasksVORowImpl obj)
            {
                return obj.getActualStartDate();
            }

            public void put(AllTasksVORowImpl obj, Object value)
            {
                obj.setActualStartDate((Timestamp)value);
            }
        },
        ActualEndDate
        {
            public Object get(AllTasksVORowImpl obj)
            {
                return obj.getActualEndDate();
            }

            public void put(AllTasksVORowImpl obj, Object value)
            {
                obj.setActualEndDate((Timestamp)value);
            }
        },
        /**
         * Ordinal 22; LASTMODIFIEDDATE is 22, and LastModifiedBy right after it is 23.
         */
        LastModifiedDate
        {
            public Object get(AllTasksVORowImpl obj)
            {
                return obj.getLastModifiedDate();
            }

            public void put(AllTasksVORowImpl obj, Object value)
            {
                obj.setLastModifiedDate((Timestamp)value);
            }
        },
        LastModifiedBy
        {
            public Object get(AllTasksVORowImpl obj)
            {
                return obj.getLastModifiedBy();
            }

            public void put(AllTasksVORowImpl obj, Object value)
            {
                obj.setLastModifiedBy((String)value);
            }
        },
        /**
         * Ordinal 24. The typed getMonitorId and setMonitorId sit later in the class than their
         * neighbours here. Dispatch goes through the constant, not through source order, so where
         * those methods sit has no effect on the index.
         */
        MonitorId
        {
            public Object get(AllTasksVORowImpl obj)
            {
                return obj.getMonitorId();
            }

            public void put(AllTasksVORowImpl obj, Object value)
            {
                obj.setMonitorId((Raw)value);
            }
        },
        /**
         * Ordinal 25; a String attribute read through getActionText.
         */
        ActionText
        {
            public Object get(AllTasksVORowImpl obj)
            {
                return obj.getActionText();
            }

            public void put(AllTasksVORowImpl obj, Object value)
            {
                obj.setActionText((String)value);
            }
        },
        ActionType
        {
            public Object get(AllTasksVORowImpl obj)
            {
                return obj.getActionType();
            }

            public void put(AllTasksVORowImpl obj, Object value)
            {
                obj.setActionType((String)value);
            }
        },
        /**
         * Ordinal 27; a Raw attribute, so put rejects anything that is not Raw or null.
         */
        MonitorRuleId
        {
            public Object get(AllTasksVORowImpl obj)
            {
                return obj.getMonitorRuleId();
            }

            public void put(AllTasksVORowImpl obj, Object value)
            {
                obj.setMonitorRuleId((Raw)value);
            }
        },
        MonitorStdId
        {
            public Object get(AllTasksVORowImpl obj)
            {
                return obj.getMonitorStdId();
            }

            public void put(AllTasksVORowImpl obj, Object value)
            {
                obj.setMonitorStdId((Raw)value);
            }
        },
        MonitorType
        {
            public Object get(AllTasksVORowImpl obj)
            {
                return obj.getMonitorType();
            }

            public void put(AllTasksVORowImpl obj, Object value)
            {
                obj.setMonitorType((String)value);
            }
        },
        /**
         * Ordinal 30; TASKTYPE is 30.
         */
        TaskType
        {
            public Object get(AllTasksVORowImpl obj)
            {
                return obj.getTaskType();
            }

            public void put(AllTasksVORowImpl obj, Object value)
            {
                obj.setTaskType((String)value);
            }
        },
        TaskEntityType
        {
            public Object get(AllTasksVORowImpl obj)
            {
                return obj.getTaskEntityType();
            }

            public void put(AllTasksVORowImpl obj, Object value)
            {
                obj.setTaskEntityType((String)value);
            }
        },
        /**
         * Ordinal 32. Flags such as this one carry oracle.jbo.domain.Number rather than Boolean
         * values, so put casts to Number.
         */
        OverdueFlag
        {
            public Object get(AllTasksVORowImpl obj)
            {
                return obj.getOverdueFlag();
            }

            public void put(AllTasksVORowImpl obj, Object value)
            {
                obj.setOverdueFlag((oracle.jbo.domain.Number)value);
            }
        },
        DueSoonFlag
        {
            public Object get(AllTasksVORowImpl obj)
            {
                return obj.getDueSoonFlag();
            }

            public void put(AllTasksVORowImpl obj, Object value)
            {
                obj.setDueSoonFlag((oracle.jbo.domain.Number)value);
            }
        },
        /**
         * Ordinal 34, the last of three consecutive Number-typed flags starting at 32.
         */
        ExceptionFlag
        {
            public Object get(AllTasksVORowImpl obj)
            {
                return obj.getExceptionFlag();
            }

            public void put(AllTasksVORowImpl obj, Object value)
            {
                obj.setExceptionFlag((oracle.jbo.domain.Number)value);
            }
        },
        /**
         * Ordinal 35. Unlike the flags around it, this attribute holds a java.lang.Boolean, and
         * put casts to Boolean, so a Number passed in fails with ClassCastException.
         */
        IsWritable
        {
            public Object get(AllTasksVORowImpl obj)
            {
                return obj.getIsWritable();
            }

            public void put(AllTasksVORowImpl obj, Object value)
            {
                obj.setIsWritable((Boolean)value);
            }
        },
        /**
         * Ordinal 36; back to oracle.jbo.domain.Number after the Boolean at 35.
         */
        IsOutOfOrderCompletion
        {
            public Object get(AllTasksVORowImpl obj)
            {
                return obj.getIsOutOfOrderCompletion();
            }

            public void put(AllTasksVORowImpl obj, Object value)
            {
                obj.setIsOutOfOrderCompletion((oracle.jbo.domain.Number)value);
            }
        },
        IsPendingDependency
        {
            public Object get(AllTasksVORowImpl obj)
            {
                return obj.getIsPendingDependency();
            }

            public void put(AllTasksVORowImpl obj, Object value)
            {
                obj.setIsPendingDependency((oracle.jbo.domain.Number)value);
            }
        },
        IsUnassigned
        {
            public Object get(AllTasksVORowImpl obj)
            {
                return obj.getIsUnassigned();
            }

            public void put(AllTasksVORowImpl obj, Object value)
            {
                obj.setIsUnassigned((oracle.jbo.domain.Number)value);
            }
        },
        /**
         * Ordinal 39; a Number attribute, like the other Is-prefixed members except IsWritable.
         */
        IsGroup
        {
            public Object get(AllTasksVORowImpl obj)
            {
                return obj.getIsGroup();
            }

            public void put(AllTasksVORowImpl obj, Object value)
            {
                obj.setIsGroup((oracle.jbo.domain.Number)value);
            }
        },
        /**
         * Ordinal 40. The constant named Ordinal is a different member from the lowercase
         * Enum.ordinal(). index() calls the inherited lowercase method, which returns 40 for this
         * constant.
         */
        Ordinal
        {
            public Object get(AllTasksVORowImpl obj)
            {
                return obj.getOrdinal();
            }

            public void put(AllTasksVORowImpl obj, Object value)
            {
                obj.setOrdinal((oracle.jbo.domain.Number)value);
            }
        },
        /**
         * Ordinal 41. Its typed accessors getActionId and setActionId appear at the very end of
         * the class, after getMonitorName.
         */
        ActionId
        {
            public Object get(AllTasksVORowImpl obj)
            {
                return obj.getActionId();
            }

            public void put(AllTasksVORowImpl obj, Object value)
            {
                obj.setActionId((Raw)value);
            }
        },
        /**
         * Ordinal 42; carried as oracle.jbo.domain.Number.
         */
        SourceCount
        {
            public Object get(AllTasksVORowImpl obj)
            {
                return obj.getSourceCount();
            }

            public void put(AllTasksVORowImpl obj, Object value)
            {
                obj.setSourceCount((oracle.jbo.domain.Number)value);
            }
        },
        SourceName
        {
            public Object get(AllTasksVORowImpl obj)
            {
                return obj.getSourceName();
            }

            public void put(AllTasksVORowImpl obj, Object value)
            {
                obj.setSourceName((String)value);
            }
        },
        /**
         * Ordinal 44; a String attribute read through getPlanType.
         */
        PlanType
        {
            public Object get(AllTasksVORowImpl obj)
            {
                return obj.getPlanType();
            }

            public void put(AllTasksVORowImpl obj, Object value)
            {
                obj.setPlanType((String)value);
            }
        },
        ActionName
        {
            public Object get(AllTasksVORowImpl obj)
            {
                return obj.getActionName();
            }

            public void put(AllTasksVORowImpl obj, Object value)
            {
                obj.setActionName((String)value);
            }
        },
        ActionOwnerName
        {
            public Object get(AllTasksVORowImpl obj)
            {
                return obj.getActionOwnerName();
            }

            public void put(AllTasksVORowImpl obj, Object value)
            {
                obj.setActionOwnerName((String)value);
            }
        },
        /**
         * Ordinal 47, the first of three attributes whose accessors carry the WorkItemAction
         * prefix.
         */
        WorkItemActionName
        {
            public Object get(AllTasksVORowImpl obj)
            {
                return obj.getWorkItemActionName();
            }

            public void put(AllTasksVORowImpl obj, Object value)
            {
                obj.setWorkItemActionName((String)value);
            }
        },
        WorkItemActionStatus
        {
            public Object get(AllTasksVORowImpl obj)
            {
                return obj.getWorkItemActionStatus();
            }

            public void put(AllTasksVORowImpl obj, Object value)
            {
                obj.setWorkItemActionStatus((String)value);
            }
        },
        /**
         * Ordinal 49; this one is a Number, while its two WorkItemAction neighbours are Strings.
         */
        WorkItemActionHadProblem
        {
            public Object get(AllTasksVORowImpl obj)
            {
                return obj.getWorkItemActionHadProblem();
            }

            public void put(AllTasksVORowImpl obj, Object value)
            {
                obj.setWorkItemActionHadProblem((oracle.jbo.domain.Number)value);
            }
        },
        /**
         * Last constant, with ordinal 50, so count() is 51 and the valid dispatch indexes run from
         * 0 to 50.
         */
        MonitorName
        {
            public Object get(AllTasksVORowImpl obj)
            {
                return obj.getMonitorName();
            }

            public void put(AllTasksVORowImpl obj, Object value)
            {
                obj.setMonitorName((String)value);
            }
        }; 
        
        /**
         * Cache for values(). Each call to values() builds a fresh array, so keeping one avoids an
         * allocation on every index lookup. It starts null and is filled by the first
         * staticValues() call.
         */
        private static AttributesEnum[] vals = null;
        /**
         * Base added to each ordinal to form an attribute index. It is 0 and is never reassigned
         * in this class, so index equals ordinal for every constant.
         */
        private static int firstIndex = 0;
        
        /**
         * Each constant supplies its own body, calling exactly one typed getter on the given row.
         */
        public abstract Object get(AllTasksVORowImpl object);
        /**
         * Each constant's body casts value to its attribute's Java type before calling the typed
         * setter.
         */
        public abstract void put(AllTasksVORowImpl object, Object value);
        
        /**
         * Example: ScheduledEndDate has ordinal 12, so this returns 0 + 12 = 12.
         */
        public int index()
        {
            return firstIndex() + ordinal();
        }
        
        /**
         * Lower bound of the range the dispatch methods handle; indexes below it go to the
         * superclass.
         */
        public static int firstIndex()
        {
            return firstIndex;
        }
        
        /**
         * Exclusive upper bound of the handled range, computed as 0 + 51 = 51. An index of 51 or
         * higher falls through to the superclass.
         */
        public static int count()
        {
            return firstIndex() + staticValues().length;
        }
        
        /**
         * Returns the shared array, not a copy, so every caller sees the same instance.
         */
        public static AttributesEnum[] staticValues()
        {
            // Fills the cache without locking. If two threads see null together, each stores its
            // own values() array. Both arrays hold the same constants in the same order, so
            // lookups give the same result.
            if (vals == null)
            {
                vals = AttributesEnum.values();
            }
            return vals;
        }
        
    } 
    
    /**
     * The int constants are filled once, at class initialisation, by calling index() on each enum
     * constant, so they follow the enum order automatically; TASKWORKITEMID is 0.
     */
    public static final int TASKWORKITEMID = AttributesEnum.TaskWorkItemId.index();
    public static final int TASKID = AttributesEnum.TaskId.index();
    public static final int PROJECTID = AttributesEnum.ProjectId.index();
    public static final int TARGETGUID = AttributesEnum.TargetGuid.index();
    public static final int TASKSOURCEID = AttributesEnum.TaskSourceId.index();
    public static final int TASKNAME = AttributesEnum.TaskName.index();
    public static final int ASSIGNEE = AttributesEnum.Assignee.index();
    /**
     * STATUS is 7, matching Status's position in the enum.
     */
    public static final int STATUS = AttributesEnum.Status.index();
    public static final int TARGETNAME = AttributesEnum.TargetName.index();
    public static final int TARGETTYPE = AttributesEnum.TargetType.index();
    public static final int TARGETPLATFORMID = AttributesEnum.TargetPlatformId.index();
    public static final int TARGETVERSION = AttributesEnum.TargetVersion.index();
    public static final int SCHEDULEDENDDATE = AttributesEnum.ScheduledEndDate.index();
    public static final int PROJECTNAME = AttributesEnum.ProjectName.index();
    public static final int PROJECTOWNER = AttributesEnum.ProjectOwner.index();
    public static final int PROJECTSTATUS = AttributesEnum.ProjectStatus.index();
    public static final int PROJECTCREATEDDATE = AttributesEnum.ProjectCreatedDate.index();
    public static final int STARTANALYSISDATE = AttributesEnum.StartAnalysisDate.index();
    public static final int PROJECTSCHEDULEDENDDATE = AttributesEnum.ProjectScheduledEndDate.index();
    public static final int SCHEDULEDSTARTDATE = AttributesEnum.ScheduledStartDate.index();
    public static final int ACTUALSTARTDATE = AttributesEnum.ActualStartDate.index();
    public static final int ACTUALENDDATE = AttributesEnum.ActualEndDate.index();
    public static final int LASTMODIFIEDDATE = AttributesEnum.LastModifiedDate.index();
    public static final int LASTMODIFIEDBY = AttributesEnum.LastModifiedBy.index();
    /**
     * MONITORID is 24 even though its getter appears much later in the class.
     */
    public static final int MONITORID = AttributesEnum.MonitorId.index();
    public static final int ACTIONTEXT = AttributesEnum.ActionText.index();
    public static final int ACTIONTYPE = AttributesEnum.ActionType.index();
    public static final int MONITORRULEID = AttributesEnum.MonitorRuleId.index();
    public static final int MONITORSTDID = AttributesEnum.MonitorStdId.index();
    public static final int MONITORTYPE = AttributesEnum.MonitorType.index();
    public static final int TASKTYPE = AttributesEnum.TaskType.index();
    public static final int TASKENTITYTYPE = AttributesEnum.TaskEntityType.index();
    public static final int OVERDUEFLAG = AttributesEnum.OverdueFlag.index();
    public static final int DUESOONFLAG = AttributesEnum.DueSoonFlag.index();
    public static final int EXCEPTIONFLAG = AttributesEnum.ExceptionFlag.index();
    /**
     * ISWRITABLE is 35, the index of the one Boolean-typed attribute.
     */
    public static final int ISWRITABLE = AttributesEnum.IsWritable.index();
    public static final int ISOUTOFORDERCOMPLETION = AttributesEnum.IsOutOfOrderCompletion.index();
    public static final int ISPENDINGDEPENDENCY = AttributesEnum.IsPendingDependency.index();
    public static final int ISUNASSIGNED = AttributesEnum.IsUnassigned.index();
    public static final int ISGROUP = AttributesEnum.IsGroup.index();
    public static final int ORDINAL = AttributesEnum.Ordinal.index();
    /**
     * ACTIONID is 41.
     */
    public static final int ACTIONID = AttributesEnum.ActionId.index();
    public static final int SOURCECOUNT = AttributesEnum.SourceCount.index();
    public static final int SOURCENAME = AttributesEnum.SourceName.index();
    public static final int PLANTYPE = AttributesEnum.PlanType.index();
    public static final int ACTIONNAME = AttributesEnum.ActionName.index();
    public static final int ACTIONOWNERNAME = AttributesEnum.ActionOwnerName.index();
    public static final int WORKITEMACTIONNAME = AttributesEnum.WorkItemActionName.index();
    public static final int WORKITEMACTIONSTATUS = AttributesEnum.WorkItemActionStatus.index();
    public static final int WORKITEMACTIONHADPROBLEM = AttributesEnum.WorkItemActionHadProblem.index();
    /**
     * MONITORNAME is 50, the highest index in the range handled by the dispatch methods.
     */
    public static final int MONITORNAME = AttributesEnum.MonitorName.index();
    
    /**
     * This is the default constructor (do not remove).
     */
    public AllTasksVORowImpl()
    {
    }

    /**
     * Gets Task entity object.
     */
    public TaskEOImpl getTaskEO()
    {
        // Entity slot 0 is cast to TaskEOImpl. If that slot holds another class, the cast throws
        // ClassCastException. A null from getEntity is returned as null.
        return (TaskEOImpl)getEntity(0);
    }

    /**
     * Gets MgmtTargets entity object.
     */
    public EMEntityImpl getMgmtTargets()
    {
        // Slot 1 is returned only as the generic EMEntityImpl, so callers get no subtype-specific
        // methods from it.
        return (EMEntityImpl) getEntity(1);
    }

    /**
     * Gets TaskWorkItem entity object.
     */
    public EMEntityImpl getTaskWorkItemEO()
    {
        // Slot numbers are positional, so this accessor and the next depend on the order of the
        // row's entity usages; this one reads slot 3.
        return (EMEntityImpl) getEntity(3);
    }
    
    /**
     * Gets VisibleProjects entity object.
     */
    public EMEntityImpl getVisibleProjectsEO()
    {
        // Reads slot 4 and casts it to EMEntityImpl, the same way as the slot 1 and slot 3
        // accessors.
        return (EMEntityImpl) getEntity(4);
    }
    
    /**
     * Gets the attribute value for the attribute TaskWorkItemId.
     */
    public oracle.jbo.domain.Number getTaskWorkItemId()
    {
        // Reads slot TASKWORKITEMID (0) and casts it to Number; a null stored value comes back as
        // null.
        return (oracle.jbo.domain.Number)getAttributeInternal(TASKWORKITEMID);
    }

    /**
     * Stores into the same slot 0 that the getter reads, through setAttributeInternal. The
     * TaskWorkItemId constant's put reaches this same call.
     */
    public void setTaskWorkItemId(oracle.jbo.domain.Number value)
    {
        setAttributeInternal(TASKWORKITEMID, value);
    }
    
    /**
     * Gets the attribute value for the attribute TaskId.
     */
    public oracle.jbo.domain.Number getTaskId()
    {
        return (oracle.jbo.domain.Number)getAttributeInternal(TASKID);
    }

    /**
     * Writes index 1. The parameter type already matches, so unlike the enum's put, no cast is
     * needed here.
     */
    public void setTaskId(oracle.jbo.domain.Number value)
    {
        setAttributeInternal(TASKID, value);
    }
    
    /**
     * Gets the attribute value for the attribute ProjectId.
     */
    public oracle.jbo.domain.Number getProjectId()
    {
        return (oracle.jbo.domain.Number)getAttributeInternal(PROJECTID);
    }

    public void setProjectId(oracle.jbo.domain.Number value)
    {
        setAttributeInternal(PROJECTID, value);
    }
    
    /**
     * Gets the attribute value for the attribute TargetGuid.
     */
    public Raw getTargetGuid()
    {
        // Index 3, cast to Raw.
        return (Raw)getAttributeInternal(TARGETGUID);
    }

    public void setTargetGuid(Raw value)
    {
        setAttributeInternal(TARGETGUID, value);
    }
    
    /**
     * Gets the attribute value for the attribute TaskSourceId.
     */
    public Raw getTaskSourceId()
    {
        return (Raw)getAttributeInternal(TASKSOURCEID);
    }

    public void setTaskSourceId(Raw value)
    {
        setAttributeInternal(TASKSOURCEID, value);
    }
    
    /**
     * Gets the attribute value for the attribute TaskName.
     */
    public String getTaskName()
    {
        // Index 5, cast to String.
        return (String)getAttributeInternal(TASKNAME);
    }

    public void setTaskName(String value)
    {
        setAttributeInternal(TASKNAME, value);
    }
    
    /**
     * Gets the attribute value for the attribute Assignee.
     */
    public String getAssignee()
    {
        return (String)getAttributeInternal(ASSIGNEE);
    }

    public void setAssignee(String value)
    {
        setAttributeInternal(ASSIGNEE, value);
    }
    
    /**
     * Gets the attribute value for the attribute Status.
     */
    public String getStatus()
    {
        return (String)getAttributeInternal(STATUS);
    }

    public void setStatus(String value)
    {
        // Index 7; a write dispatched through AttributesEnum.Status ends here.
        setAttributeInternal(STATUS, value);
    }
    
    /**
     * Gets the attribute value for the attribute TargetName.
     */
    public String getTargetName()
    {
        return (String)getAttributeInternal(TARGETNAME);
    }

    public void setTargetName(String value)
    {
        setAttributeInternal(TARGETNAME, value);
    }
    
    /**
     * Gets the attribute value for the attribute TargetType.
     */
    public String getTargetType()
    {
        return (String)getAttributeInternal(TARGETTYPE);
    }

    public void setTargetType(String value)
    {
        setAttributeInternal(TARGETTYPE, value);
    }
    
    /**
     * Gets the attribute value for the attribute TargetPlatformId.
     */
    public oracle.jbo.domain.Number getTargetPlatformId()
    {
        // Index 10, cast to Number.
        return (oracle.jbo.domain.Number)getAttributeInternal(TARGETPLATFORMID);
    }

    public void setTargetPlatformId(oracle.jbo.domain.Number value)
    {
        setAttributeInternal(TARGETPLATFORMID, value);
    }
    
    /**
     * Gets the attribute value for the attribute TargetVersion.
     */
    public String getTargetVersion()
    {
        return (String)getAttributeInternal(TARGETVERSION);
    }

    public void setTargetVersion(String value)
    {
        setAttributeInternal(TARGETVERSION, value);
    }
    
    /**
     * Gets the attribute value for the attribute ScheduledEndDate.
     */
    public Timestamp getScheduledEndDate()
    {
        // Index 12; returns the stored Timestamp as is, with no conversion.
        return (Timestamp)getAttributeInternal(SCHEDULEDENDDATE);
    }

    public void setScheduledEndDate(Timestamp value)
    {
        setAttributeInternal(SCHEDULEDENDDATE, value);
    }
    
    /**
     * Gets the attribute value for the attribute ProjectName.
     */
    public String getProjectName()
    {
        return (String)getAttributeInternal(PROJECTNAME);
    }

    public void setProjectName(String value)
    {
        setAttributeInternal(PROJECTNAME, value);
    }
    
    /**
     * Gets the attribute value for the attribute ProjectOwner.
     */
    public String getProjectOwner()
    {
        return (String)getAttributeInternal(PROJECTOWNER);
    }

    public void setProjectOwner(String value)
    {
        setAttributeInternal(PROJECTOWNER, value);
    }
    
    /**
     * Gets the attribute value for the attribute ProjectStatus.
     */
    public String getProjectStatus()
    {
        return (String)getAttributeInternal(PROJECTSTATUS);
    }

    public void setProjectStatus(String value)
    {
        setAttributeInternal(PROJECTSTATUS, value);
    }
    
    /**
     * Gets the attribute value for the attribute ProjectCreatedDate.
     */
    public Timestamp getProjectCreatedDate()
    {
        return (Timestamp)getAttributeInternal(PROJECTCREATEDDATE);
    }

    public void setProjectCreatedDate(Timestamp value)
    {
        setAttributeInternal(PROJECTCREATEDDATE, value);
    }
    
    /**
     * Gets the attribute value for the attribute StartAnalysisDate.
     */
    public Timestamp getStartAnalysisDate()
    {
        return (Timestamp)getAttributeInternal(STARTANALYSISDATE);
    }

    public void setStartAnalysisDate(Timestamp value)
    {
        setAttributeInternal(STARTANALYSISDATE, value);
    }
    
    /**
     * Gets the attribute value for the attribute ProjectScheduledEndDate.
     */
    public Timestamp getProjectScheduledEndDate()
    {
        return (Timestamp)getAttributeInternal(PROJECTSCHEDULEDENDDATE);
    }

    public void setProjectScheduledEndDate(Timestamp value)
    {
        setAttributeInternal(PROJECTSCHEDULEDENDDATE, value);
    }
    
    /**
     * Gets the attribute value for the attribute ScheduledStartDate.
     */
    public Timestamp getScheduledStartDate()
    {
        return (Timestamp)getAttributeInternal(SCHEDULEDSTARTDATE);
    }

    public void setScheduledStartDate(Timestamp value)
    {
        setAttributeInternal(SCHEDULEDSTARTDATE, value);
    }
    
    /**
     * Gets the attribute value for the attribute ActualStartDate.
     */
    public Timestamp getActualStartDate()
    {
        return (Timestamp)getAttributeInternal(ACTUALSTARTDATE);
    }

    public void setActualStartDate(Timestamp value)
    {
        setAttributeInternal(ACTUALSTARTDATE, value);
    }
    
    /**
     * Gets the attribute value for the attribute ActualEndDate.
     */
    public Timestamp getActualEndDate()
    {
        return (Timestamp)getAttributeInternal(ACTUALENDDATE);
    }

    public void setActualEndDate(Timestamp value)
    {
        setAttributeInternal(ACTUALENDDATE, value);
    }
    
    /**
     * Gets the attribute value for the attribute LastModifiedDate.
     */
    public Timestamp getLastModifiedDate()
    {
        return (Timestamp)getAttributeInternal(LASTMODIFIEDDATE);
    }

    public void setLastModifiedDate(Timestamp value)
    {
        // Writes index 22, the slot LastModifiedDate maps to.
        setAttributeInternal(LASTMODIFIEDDATE, value);
    }
    
    /**
     * Gets the attribute value for the attribute LastModifiedBy.
     */
    public String getLastModifiedBy()
    {
        return (String)getAttributeInternal(LASTMODIFIEDBY);
    }

    public void setLastModifiedBy(String value)
    {
        setAttributeInternal(LASTMODIFIEDBY, value);
    }
    
    /**
     * Gets the attribute value for the attribute ActionText.
     */
    public String getActionText()
    {
        return (String)getAttributeInternal(ACTIONTEXT);
    }

    public void setActionText(String value)
    {
        setAttributeInternal(ACTIONTEXT, value);
    }
    
    /**
     * Gets the attribute value for the attribute ActionType.
     */
    public String getActionType()
    {
        return (String)getAttributeInternal(ACTIONTYPE);
    }

    public void setActionType(String value)
    {
        setAttributeInternal(ACTIONTYPE, value);
    }
    
    /**
     * Gets the attribute value for the attribute MonitorRuleId.
     */
    public Raw getMonitorRuleId()
    {
        return (Raw)getAttributeInternal(MONITORRULEID);
    }

    public void setMonitorRuleId(Raw value)
    {
        setAttributeInternal(MONITORRULEID, value);
    }
    
    /**
     * Gets the attribute value for the attribute MonitorStdId.
     */
    public Raw getMonitorStdId()
    {
        return (Raw)getAttributeInternal(MONITORSTDID);
    }

    public void setMonitorStdId(Raw value)
    {
        setAttributeInternal(MONITORSTDID, value);
    }
    
    /**
     * Gets the attribute value for the attribute MonitorType.
     */
    public String getMonitorType()
    {
        return (String)getAttributeInternal(MONITORTYPE);
    }

    public void setMonitorType(String value)
    {
        setAttributeInternal(MONITORTYPE, value);
    }
    
    /**
     * Gets the attribute value for the attribute TaskType.
     */
    public String getTaskType()
    {
        // Index 30, cast to String.
        return (String)getAttributeInternal(TASKTYPE);
    }

    public void setTaskType(String value)
    {
        setAttributeInternal(TASKTYPE, value);
    }
    
    /**
     * Gets the attribute value for the attribute TaskEntityType.
     */
    public String getTaskEntityType()
    {
        return (String)getAttributeInternal(TASKENTITYTYPE);
    }

    public void setTaskEntityType(String value)
    {
        setAttributeInternal(TASKENTITYTYPE, value);
    }
    
    /**
     * Gets the attribute value for the attribute OverdueFlag.
     */
    public oracle.jbo.domain.Number getOverdueFlag()
    {
        // Index 32. The flag is returned as a Number, not a boolean, so callers must compare its
        // value themselves.
        return (oracle.jbo.domain.Number)getAttributeInternal(OVERDUEFLAG);
    }

    public void setOverdueFlag(oracle.jbo.domain.Number value)
    {
        setAttributeInternal(OVERDUEFLAG, value);
    }
    
    /**
     * Gets the attribute value for the attribute DueSoonFlag.
     */
    public oracle.jbo.domain.Number getDueSoonFlag()
    {
        return (oracle.jbo.domain.Number)getAttributeInternal(DUESOONFLAG);
    }

    public void setDueSoonFlag(oracle.jbo.domain.Number value)
    {
        setAttributeInternal(DUESOONFLAG, value);
    }
    
    /**
     * Gets the attribute value for the attribute ExceptionFlag.
     */
    public oracle.jbo.domain.Number getExceptionFlag()
    {
        return (oracle.jbo.domain.Number)getAttributeInternal(EXCEPTIONFLAG);
    }

    public void setExceptionFlag(oracle.jbo.domain.Number value)
    {
        setAttributeInternal(EXCEPTIONFLAG, value);
    }
    
    /**
     * Gets the attribute value for the attribute IsWritable.
     */
    public Boolean getIsWritable()
    {
        // Index 35. The cast to Boolean means the stored value must be a Boolean or null;
        // otherwise this getter throws ClassCastException.
        return (Boolean)getAttributeInternal(ISWRITABLE);
    }

    public void setIsWritable(Boolean value)
    {
        // Writes a Boolean at index 35, the one attribute of that type in the row.
        setAttributeInternal(ISWRITABLE, value);
    }
    
    /**
     * Gets the attribute value for the attribute IsOutOfOrderCompletion.
     */
    public oracle.jbo.domain.Number getIsOutOfOrderCompletion()
    {
        return (oracle.jbo.domain.Number)getAttributeInternal(ISOUTOFORDERCOMPLETION);
    }

    public void setIsOutOfOrderCompletion(oracle.jbo.domain.Number value)
    {
        setAttributeInternal(ISOUTOFORDERCOMPLETION, value);
    }
    
    /**
     * Gets the attribute value for the attribute IsPendingDependency.
     */
    public oracle.jbo.domain.Number getIsPendingDependency()
    {
        return (oracle.jbo.domain.Number)getAttributeInternal(ISPENDINGDEPENDENCY);
    }

    public void setIsPendingDependency(oracle.jbo.domain.Number value)
    {
        setAttributeInternal(ISPENDINGDEPENDENCY, value);
    }
    
    /**
     * Gets the attribute value for the attribute IsUnassigned.
     */
    public oracle.jbo.domain.Number getIsUnassigned()
    {
        return (oracle.jbo.domain.Number)getAttributeInternal(ISUNASSIGNED);
    }

    public void setIsUnassigned(oracle.jbo.domain.Number value)
    {
        setAttributeInternal(ISUNASSIGNED, value);
    }
    
    /**
     * Gets the attribute value for the attribute IsGroup.
     */
    public oracle.jbo.domain.Number getIsGroup()
    {
        return (oracle.jbo.domain.Number)getAttributeInternal(ISGROUP);
    }

    public void setIsGroup(oracle.jbo.domain.Number value)
    {
        setAttributeInternal(ISGROUP, value);
    }
    
    /**
     * Gets the attribute value for the attribute Ordinal.
     */
    public oracle.jbo.domain.Number getOrdinal()
    {
        // Index 40. This getter belongs to the attribute constant Ordinal, not to Enum.ordinal().
        return (oracle.jbo.domain.Number)getAttributeInternal(ORDINAL);
    }

    public void setOrdinal(oracle.jbo.domain.Number value)
    {
        setAttributeInternal(ORDINAL, value);
    }
    
    /**
     * Gets the attribute value for the attribute SourceCount.
     */
    public oracle.jbo.domain.Number getSourceCount()
    {
        // Index 42, cast to Number.
        return (oracle.jbo.domain.Number)getAttributeInternal(SOURCECOUNT);
    }

    public void setSourceCount(oracle.jbo.domain.Number value)
    {
        setAttributeInternal(SOURCECOUNT, value);
    }
    
    /**
     * Gets the attribute value for the attribute SourceName.
     */
    public String getSourceName()
    {
        return (String)getAttributeInternal(SOURCENAME);
    }

    public void setSourceName(String value)
    {
        setAttributeInternal(SOURCENAME, value);
    }
    
    /**
     * Gets the attribute value for the attribute MonitorId.
     */
    public Raw getMonitorId()
    {
        // Index 24, though it sits here after SourceName. The index comes from the constant
        // MONITORID, not from where the method sits.
        return (Raw)getAttributeInternal(MONITORID);
    }

    public void setMonitorId(Raw value)
    {
        setAttributeInternal(MONITORID, value);
    }
    
    /**
     * Gets the attribute value for the attribute PlanType.
     */
    public String getPlanType()
    {
        return (String)getAttributeInternal(PLANTYPE);
    }

    public void setPlanType(String value)
    {
        setAttributeInternal(PLANTYPE, value);
    }
    
    /**
     * Gets the attribute value for the attribute ActionName.
     */
    public String getActionName()
    {
        return (String)getAttributeInternal(ACTIONNAME);
    }

    public void setActionName(String value)
    {
        setAttributeInternal(ACTIONNAME, value);
    }
    
    /**
     * Gets the attribute value for the attribute ActionOwnerName.
     */
    public String getActionOwnerName()
    {
        return (String)getAttributeInternal(ACTIONOWNERNAME);
    }

    public void setActionOwnerName(String value)
    {
        setAttributeInternal(ACTIONOWNERNAME, value);
    }
    
    /**
     * Gets the attribute value for the attribute WorkItemActionName.
     */
    public String getWorkItemActionName()
    {
        return (String)getAttributeInternal(WORKITEMACTIONNAME);
    }

    public void setWorkItemActionName(String value)
    {
        setAttributeInternal(WORKITEMACTIONNAME, value);
    }
    
    /**
     * Gets the attribute value for the attribute WorkItemActionStatus.
     */
    public String getWorkItemActionStatus()
    {
        return (String)getAttributeInternal(WORKITEMACTIONSTATUS);
    }

    public void setWorkItemActionStatus(String value)
    {
        setAttributeInternal(WORKITEMACTIONSTATUS, value);
    }
    
    /**
     * Gets the attribute value for the attribute WorkItemActionHadProblem.
     */
    public oracle.jbo.domain.Number getWorkItemActionHadProblem()
    {
        // Index 49, cast to Number.
        return (oracle.jbo.domain.Number)getAttributeInternal(WORKITEMACTIONHADPROBLEM);
    }

    public void setWorkItemActionHadProblem(oracle.jbo.domain.Number value)
    {
        setAttributeInternal(WORKITEMACTIONHADPROBLEM, value);
    }
    
    /**
     * Gets the attribute value for the attribute MonitorName.
     */
    public String getMonitorName()
    {
        // Index 50, the last slot reachable through the enum dispatch.
        return (String)getAttributeInternal(MONITORNAME);
    }

    public void setMonitorName(String value)
    {
        setAttributeInternal(MONITORNAME, value);
    }
    
    
    /**
     * Index 41, read as Raw. It sits at the end of the class but is dispatched from the ActionId
     * constant like any other.
     */
    public Raw getActionId() {
        return (Raw)getAttributeInternal(ACTIONID);
    }

    public void setActionId(Raw value) {
        // Writes index 41; reached from AttributesEnum.ActionId.put after its cast to Raw.
        setAttributeInternal(ACTIONID, value);
    }
    
    /**
     * Overrides the framework's hook for reading an attribute by number. Indexes inside
     * [firstIndex(), count()), here 0 to 50, go to the matching enum constant. Anything else, such
     * as 51 or -1, goes to the superclass along with attrDef, which the enum branch does not use.
     */
    protected Object getAttrInvokeAccessor(int index,
                                         AttributeDefImpl attrDef) throws Exception
    {
        // Both bounds are checked so the array index below stays within 0..50, and the lookup
        // cannot throw ArrayIndexOutOfBoundsException.
        if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count()))
        {
            // Subtracting firstIndex() turns the attribute index back into an ordinal. With a base
            // of 0, index 12 selects ScheduledEndDate and returns getScheduledEndDate().
            return AttributesEnum.staticValues()[index-AttributesEnum.firstIndex()].get(this);
        }
        else
        {
            // Indexes outside the enum's range keep the inherited behaviour.
            return super.getAttrInvokeAccessor(index, attrDef);
        }
    }
    
    /**
     * Write counterpart of getAttrInvokeAccessor, with the same range check and the same
     * index-to-constant mapping.
     */
    protected void setAttrInvokeAccessor(int index, Object value,
                                       AttributeDefImpl attrDef) throws Exception
    {
        // Same bounds as the read path: 0 inclusive to 51 exclusive.
        if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count()))
        {
            // The constant's put casts value to the attribute's type. For example, index 35 with a
            // Number value throws ClassCastException out of this method, which declares throws
            // Exception.
            AttributesEnum.staticValues()[index-AttributesEnum.firstIndex()].put(this, value);
            // Returns at once so the superclass is not also asked to store the value.
            return;
        }
        else
        {
            // Out-of-range indexes are written by the inherited implementation, which also
            // receives attrDef.
            super.setAttrInvokeAccessor(index, value, attrDef);
        }
    }
}
