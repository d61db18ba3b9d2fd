package oracle.sysman.sdkImpl.core.lm.model.project.view;

import oracle.jbo.RowIterator;
import oracle.jbo.RowSet;
import oracle.jbo.domain.Raw;
import oracle.jbo.domain.Timestamp;
import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;
import oracle.sysman.sdkImpl.core.lm.model.entity.ProjectEOImpl;

/**
 * View row for the project view object; each attribute is read and written by a fixed integer
 * index taken from AttributesEnum, so the enum order has to match the attribute order that the
 * view definition declares.
 */
public class ProjectVORowImpl extends EMViewRowImpl {
  
    /**
     * The S_ constants hold the attribute names as strings, which is what name-based lookups use;
     * the integer constants further down serve index-based access, and each name has to stay
     * spelled the same as its enum constant.
     */
    public static final String S_ID = "Id";
    public static final String S_NAME = "Name";
    public static final String S_DESCRIPTION = "Description";
    public static final String S_OWNER = "Owner";
    public static final String S_PRIORITY = "Priority";
    public static final String S_STATUS = "Status";
    public static final String S_SCHEDULEDENDDATE = "ScheduledEndDate";
    public static final String S_ESTIMATEDENDDATE = "EstimatedEndDate";
    public static final String S_ACTUALENDDATE = "ActualEndDate";
    public static final String S_STARTANALYSISDATE = "StartAnalysisDate";
    public static final String S_ENDANALYSISDATE = "EndAnalysisDate";
    public static final String S_CREATEDBY = "CreatedBy";
    public static final String S_CREATEDDATE = "CreatedDate";
    public static final String S_LASTMODIFIEDBY = "LastModifiedBy";
    public static final String S_LASTMODIFIEDDATE = "LastModifiedDate";
    public static final String S_CALCENDDATEINTERVAL = "CalcEndDateInterval";
    public static final String S_CALCENDDATETYPE = "CalcEndDateType";
    public static final String S_ENTITYTYPE = "EntityType";
    public static final String S_ACTIVATIONJOBID = "ActivationJobId";
    public static final String S_DISPLAYPRIORITY = "DisplayPriority";
    public static final String S_TASKASSIGNMENTPROPERTY = "TaskAssignmentProperty";
    public static final String S_TASKASSIGNMENTTYPE = "TaskAssignmentType";

    /**
     * The declaration order here sets each attribute's index, with Id at 0 and AllTargetTypesLOVVO
     * at 25. Inserting, removing or reordering a constant shifts every later index and sends reads
     * and writes to the wrong slots.
     */
    public enum AttributesEnum {
        Id {
                public Object get(ProjectVORowImpl obj) { return obj.getId(); }
                public void put(ProjectVORowImpl obj, Object value) { obj.setId((oracle.jbo.domain.Number)value); }
            },
            Name {
                public Object get(ProjectVORowImpl obj) { return obj.getName(); }
                public void put(ProjectVORowImpl obj, Object value) { obj.setName((String)value); }
            },
            Description {
                public Object get(ProjectVORowImpl obj) { return obj.getDescription(); }
                public void put(ProjectVORowImpl obj, Object value) { obj.setDescription((String)value); }
            },
            Owner {
                public Object get(ProjectVORowImpl obj) { return obj.getOwner(); }
                public void put(ProjectVORowImpl obj, Object value) { obj.setOwner((String)value); }
            },
            Priority {
                public Object get(ProjectVORowImpl obj) { return obj.getPriority(); }
                public void put(ProjectVORowImpl obj, Object value) { obj.setPriority((String)value); }
            },
            Status {
                public Object get(ProjectVORowImpl obj) { return obj.getStatus(); }
                public void put(ProjectVORowImpl obj, Object value) { obj.setStatus((String)value); }
            },
            ScheduledEndDate {
                public Object get(ProjectVORowImpl obj) { return obj.getScheduledEndDate(); }
                public void put(ProjectVORowImpl obj, Object value) { obj.setScheduledEndDate((Timestamp)value); }
            },
            EstimatedEndDate {
                public Object get(ProjectVORowImpl obj) { return obj.getEstimatedEndDate(); }
                public void put(ProjectVORowImpl obj, Object value) { obj.setEstimatedEndDate((Timestamp)value); }
            },
            ActualEndDate {
                public Object get(ProjectVORowImpl obj) { return obj.getActualEndDate(); }
                public void put(ProjectVORowImpl obj, Object value) { obj.setActualEndDate((Timestamp)value); }
            },
            StartAnalysisDate {
                public Object get(ProjectVORowImpl obj) { return obj.getStartAnalysisDate(); }
                public void put(ProjectVORowImpl obj, Object value) { obj.setStartAnalysisDate((Timestamp)value); }
            },
            EndAnalysisDate {
                public Object get(ProjectVORowImpl obj) { return obj.getEndAnalysisDate(); }
                public void put(ProjectVORowImpl obj, Object value) { obj.setEndAnalysisDate((Timestamp)value); }
            },
            CreatedBy {
                public Object get(ProjectVORowImpl obj) { return obj.getCreatedBy(); }
                public void put(ProjectVORowImpl obj, Object value) { obj.setCreatedBy((String)value); }
            },
            CreatedDate {
                public Object get(ProjectVORowImpl obj) { return obj.getCreatedDate(); }
                public void put(ProjectVORowImpl obj, Object value) { obj.setCreatedDate((Timestamp)value); }
            },
            LastModifiedBy {
                public Object get(ProjectVORowImpl obj) { return obj.getLastModifiedBy(); }
                public void put(ProjectVORowImpl obj, Object value) { obj.setLastModifiedBy((String)value); }
            },
            LastModifiedDate {
                public Object get(ProjectVORowImpl obj) { return obj.getLastModifiedDate(); }
                public void put(ProjectVORowImpl obj, Object value) { obj.setLastModifiedDate((Timestamp)value); }
            },
            CalcEndDateInterval {
                public Object get(ProjectVORowImpl obj) { return obj.getCalcEndDateInterval(); }
                public void put(ProjectVORowImpl obj, Object value) { obj.setCalcEndDateInterval((oracle.jbo.domain.Number)value); }
            },
            CalcEndDateType {
                public Object get(ProjectVORowImpl obj) { return obj.getCalcEndDateType(); }
                public void put(ProjectVORowImpl obj, Object value) { obj.setCalcEndDateType((String)value); }
            },
            EntityType {
                public Object get(ProjectVORowImpl obj) { return obj.getEntityType(); }
                public void put(ProjectVORowImpl obj, Object value) { obj.setEntityType((String)value); }
            },
            ActivationJobId {
                public Object get(ProjectVORowImpl obj) { return obj.getActivationJobId(); }
                public void put(ProjectVORowImpl obj, Object value) { obj.setActivationJobId((Raw)value); }
            },
            DisplayPriority {
                public Object get(ProjectVORowImpl obj) { return obj.getDisplayPriority(); }
                public void put(ProjectVORowImpl obj, Object value) { obj.setDisplayPriority((String)value); }
            },
            TaskAssignmentProperty {
                public Object get(ProjectVORowImpl obj) { return obj.getTaskAssignmentProperty(); }
                public void put(ProjectVORowImpl obj, Object value) { obj.setTaskAssignmentProperty((String)value); }
            },
            TaskAssignmentType {
                public Object get(ProjectVORowImpl obj) { return obj.getTaskAssignmentType(); }
                public void put(ProjectVORowImpl obj, Object value) { obj.setTaskAssignmentType((String)value); }
            },
            /**
             * The last four constants are view accessors rather than stored values. They have
             * getters but no typed setters, so put writes the raw value straight into the slot at
             * this constant's own index.
             */
            Task {
                public Object get(ProjectVORowImpl obj) { return obj.getTask(); }
                public void put(ProjectVORowImpl obj, Object value) { obj.setAttributeInternal(index(), value); }
            },
            ProjectResRef {
                public Object get(ProjectVORowImpl obj) { return obj.getProjectResRef(); }
                public void put(ProjectVORowImpl obj, Object value) { obj.setAttributeInternal(index(), value); }
            },
            TargetTypeVO1 {
                public Object get(ProjectVORowImpl obj) { return obj.getTargetTypeVO1(); }
                public void put(ProjectVORowImpl obj, Object value) { obj.setAttributeInternal(index(), value); }
            },
            AllTargetTypesLOVVO {
                public Object get(ProjectVORowImpl obj) { return obj.getAllTargetTypesLOVVO(); }
                public void put(ProjectVORowImpl obj, Object value) { obj.setAttributeInternal(index(), value); }
            };
        /**
         * Filled lazily by staticValues so that values(), which returns a new array on each call,
         * runs only once. Two threads arriving together may each build an array, but both arrays
         * hold the same constants.
         */
        private static AttributesEnum[] vals = null;
        /**
         * Offset added to every ordinal, always 0 in this class, so an attribute's index equals
         * its ordinal.
         */
        private static int firstIndex = 0;

        abstract public Object get(ProjectVORowImpl object);
        abstract public void put(ProjectVORowImpl object, Object value);

        /**
         * Index of this attribute in the row: firstIndex plus ordinal, so Name gives 0 + 1 = 1.
         */
        public int index() {
            return AttributesEnum.firstIndex() + ordinal();
        }

        public static int firstIndex() {
            return firstIndex;
        }

        /**
         * One past the highest index. With firstIndex 0 and 26 constants the result is 26, and
         * valid indexes run from 0 to 25.
         */
        public static int count() {
            return AttributesEnum.firstIndex() + AttributesEnum.staticValues().length;
        }

        public static AttributesEnum[] staticValues() {
            if (vals == null) {
                vals = AttributesEnum.values();
            }
            return vals;
        }
    }
    /**
     * Computed once when the class loads. The getters and setters below depend on these values, so
     * every one of them moves if the enum order changes.
     */
    public static final int ID = AttributesEnum.Id.index();
    public static final int NAME = AttributesEnum.Name.index();
    public static final int DESCRIPTION = AttributesEnum.Description.index();
    public static final int OWNER = AttributesEnum.Owner.index();
    public static final int PRIORITY = AttributesEnum.Priority.index();
    public static final int STATUS = AttributesEnum.Status.index();
    public static final int SCHEDULEDENDDATE = AttributesEnum.ScheduledEndDate.index();
    public static final int ESTIMATEDENDDATE = AttributesEnum.EstimatedEndDate.index();
    public static final int ACTUALENDDATE = AttributesEnum.ActualEndDate.index();
    public static final int STARTANALYSISDATE = AttributesEnum.StartAnalysisDate.index();
    public static final int ENDANALYSISDATE = AttributesEnum.EndAnalysisDate.index();
    public static final int CREATEDBY = AttributesEnum.CreatedBy.index();
    public static final int CREATEDDATE = AttributesEnum.CreatedDate.index();
    public static final int LASTMODIFIEDBY = AttributesEnum.LastModifiedBy.index();
    public static final int LASTMODIFIEDDATE = AttributesEnum.LastModifiedDate.index();
    public static final int CALCENDDATEINTERVAL = AttributesEnum.CalcEndDateInterval.index();
    public static final int CALCENDDATETYPE = AttributesEnum.CalcEndDateType.index();
    public static final int ENTITYTYPE = AttributesEnum.EntityType.index();
    public static final int ACTIVATIONJOBID = AttributesEnum.ActivationJobId.index();
    public static final int DISPLAYPRIORITY = AttributesEnum.DisplayPriority.index();
    public static final int TASKASSIGNMENTPROPERTY = AttributesEnum.TaskAssignmentProperty.index();
    public static final int TASKASSIGNMENTTYPE = AttributesEnum.TaskAssignmentType.index();
    public static final int TASK = AttributesEnum.Task.index();
    public static final int PROJECTRESREF = AttributesEnum.ProjectResRef.index();
    public static final int TARGETTYPEVO1 = AttributesEnum.TargetTypeVO1.index();
    public static final int ALLTARGETTYPESLOVVO = AttributesEnum.AllTargetTypesLOVVO.index();


    /**This is the default constructor (do not remove).*/
    public ProjectVORowImpl() {
    }
    /**
     * Returns entity usage 0 cast to ProjectEOImpl, so the view must list that entity first; any
     * other first entity makes the cast throw ClassCastException.
     */
    public ProjectEOImpl getProjectEO() {
        return (ProjectEOImpl)getEntity(0);
    }

    /**Gets the attribute value for Id.*/
    public oracle.jbo.domain.Number getId() {
        // The casts in the getters require the stored value to have exactly the declared domain
        // type, otherwise a ClassCastException is thrown. A null value passes through as null.
        return (oracle.jbo.domain.Number)getAttributeInternal(ID);
    }

    /**Sets <code>value</code> as the attribute value for Id.*/
    public void setId(oracle.jbo.domain.Number value) {
        setAttributeInternal(ID, value);
    }

    /**Gets the view attribute value for Name, using the alias name Name.*/
    public String getName() {
        return (String)getAttributeInternal(NAME);
    }

    /**Sets <code>value</code> as attribute value for Name using the alias name Name.*/
    public void setName(String value) {
        setAttributeInternal(NAME, value);
    }

    /**Gets the view attribute value for Description, using the alias name Description.*/
    public String getDescription() {
        return (String)getAttributeInternal(DESCRIPTION);
    }

    /**Sets <code>value</code> as attribute value for Description using the alias name Description.*/
    public void setDescription(String value) {
        setAttributeInternal(DESCRIPTION, value);
    }

    /**Gets the view attribute value for Owner, using the alias name Owner.*/
    public String getOwner() {
        return (String)getAttributeInternal(OWNER);
    }

    /**Sets <code>value</code> as attribute value for Owner using the alias name Owner.*/
    public void setOwner(String value) {
        setAttributeInternal(OWNER, value);
    }

    /**Gets the view attribute value for EntityType, using the alias name EntityType.*/
    public String getEntityType() {
        return (String)getAttributeInternal(ENTITYTYPE);
    }

    /**Sets <code>value</code> as attribute value for EntityType using the alias name EntityType.*/
    public void setEntityType(String value) {
        setAttributeInternal(ENTITYTYPE, value);
    }

    /**Gets the view attribute value for Priority, using the alias name Priority.*/
    public String getPriority() {
        return (String)getAttributeInternal(PRIORITY);
    }

    /**Sets <code>value</code> as attribute value for Priority using the alias name Priority.*/
    public void setPriority(String value) {
        setAttributeInternal(PRIORITY, value);
    }

    /**Gets the view attribute value for Status, using the alias name Status.*/
    public String getStatus() {
        return (String)getAttributeInternal(STATUS);
    }

    /**Sets <code>value</code> as attribute value for Status using the alias name Status.*/
    public void setStatus(String value) {
        setAttributeInternal(STATUS, value);
    }

    /**Gets the view attribute value for CalcEndDateInterval, using the alias name CalcEndDateInterval.*/
    public oracle.jbo.domain.Number getCalcEndDateInterval() {
        return (oracle.jbo.domain.Number)getAttributeInternal(CALCENDDATEINTERVAL);
    }

    /**Sets <code>value</code> as attribute value for CalcEndDateInterval using the alias name CalcEndDateInterval.*/
    public void setCalcEndDateInterval(oracle.jbo.domain.Number value) {
        setAttributeInternal(CALCENDDATEINTERVAL, value);
    }

    /**Gets the view attribute value for CalcEndDateType, using the alias name CalcEndDateType.*/
    public String getCalcEndDateType() {
        return (String)getAttributeInternal(CALCENDDATETYPE);
    }

    /**Sets <code>value</code> as attribute value for CalcEndDateType using the alias name CalcEndDateType.*/
    public void setCalcEndDateType(String value) {
        setAttributeInternal(CALCENDDATETYPE, value);
    }

    /**Gets the view attribute value for ScheduledEndDate, using the alias name ScheduledEndDate.*/
    public Timestamp getScheduledEndDate() {
        return (Timestamp)getAttributeInternal(SCHEDULEDENDDATE);
    }

    /**Sets <code>value</code> as attribute value for ScheduledEndDate using the alias name ScheduledEndDate.*/
    public void setScheduledEndDate(Timestamp value) {
        setAttributeInternal(SCHEDULEDENDDATE, value);
    }

    /**Gets the view attribute value for EstimatedEndDate, using the alias name EstimatedEndDate.*/
    public Timestamp getEstimatedEndDate() {
        return (Timestamp)getAttributeInternal(ESTIMATEDENDDATE);
    }

    /**Sets <code>value</code> as attribute value for EstimatedEndDate using the alias name EstimatedEndDate.*/
    public void setEstimatedEndDate(Timestamp value) {
        setAttributeInternal(ESTIMATEDENDDATE, value);
    }

    /**Gets the view attribute value for ActualEndDate, using the alias name ActualEndDate.*/
    public Timestamp getActualEndDate() {
        return (Timestamp)getAttributeInternal(ACTUALENDDATE);
    }

    /**Sets <code>value</code> as attribute value for ActualEndDate using the alias name ActualEndDate.*/
    public void setActualEndDate(Timestamp value) {
        setAttributeInternal(ACTUALENDDATE, value);
    }

    /**Gets the view attribute value for StartAnalysisDate, using the alias name StartAnalysisDate.*/
    public Timestamp getStartAnalysisDate() {
        return (Timestamp)getAttributeInternal(STARTANALYSISDATE);
    }

    /**Sets <code>value</code> as attribute value for StartAnalysisDate using the alias name StartAnalysisDate.*/
    public void setStartAnalysisDate(Timestamp value) {
        setAttributeInternal(STARTANALYSISDATE, value);
    }

    /**Gets the view attribute value for EndAnalysisDate, using the alias name EndAnalysisDate.*/
    public Timestamp getEndAnalysisDate() {
        return (Timestamp)getAttributeInternal(ENDANALYSISDATE);
    }

    /**Sets <code>value</code> as attribute value for EndAnalysisDate using the alias name EndAnalysisDate.*/
    public void setEndAnalysisDate(Timestamp value) {
        setAttributeInternal(ENDANALYSISDATE, value);
    }

    /**Gets the view attribute value for CreatedBy, using the alias name CreatedBy.*/
    public String getCreatedBy() {
        return (String)getAttributeInternal(CREATEDBY);
    }

    /**Sets <code>value</code> as attribute value for CreatedBy using the alias name CreatedBy.*/
    public void setCreatedBy(String value) {
        setAttributeInternal(CREATEDBY, value);
    }

    /**Gets the view attribute value for CreatedDate, using the alias name CreatedDate.*/
    public Timestamp getCreatedDate() {
        return (Timestamp)getAttributeInternal(CREATEDDATE);
    }

    /**Sets <code>value</code> as attribute value for CreatedDate using the alias name CreatedDate.*/
    public void setCreatedDate(Timestamp value) {
        setAttributeInternal(CREATEDDATE, value);
    }

    /**Gets the view attribute value for LastModifiedBy, using the alias name LastModifiedBy.*/
    public String getLastModifiedBy() {
        return (String)getAttributeInternal(LASTMODIFIEDBY);
    }

    /**Sets <code>value</code> as attribute value for LastModifiedBy using the alias name LastModifiedBy.*/
    public void setLastModifiedBy(String value) {
        setAttributeInternal(LASTMODIFIEDBY, value);
    }

    /**Gets the view attribute value for LastModifiedDate, using the alias name LastModifiedDate.*/
    public Timestamp getLastModifiedDate() {
        return (Timestamp)getAttributeInternal(LASTMODIFIEDDATE);
    }

    /**Sets <code>value</code> as attribute value for LastModifiedDate using the alias name LastModifiedDate.*/
    public void setLastModifiedDate(Timestamp value) {
        setAttributeInternal(LASTMODIFIEDDATE, value);
    }

    /**Gets the view attribute value for DisplayPriority, using the alias name DisplayPriority.*/
    public String getDisplayPriority() {
        return (String)getAttributeInternal(DISPLAYPRIORITY);
    }

    /**Sets <code>value</code> as attribute value for DisplayPriority using the alias name DisplayPriority.*/
    public void setDisplayPriority(String value) {
        setAttributeInternal(DISPLAYPRIORITY, value);
    }

    /**Gets the view attribute value for TaskAssignmentProperty, using the alias name TaskAssignmentProperty.*/
    public String getTaskAssignmentProperty() {
        return (String)getAttributeInternal(TASKASSIGNMENTPROPERTY);
    }

    /**Sets <code>value</code> as attribute value for TaskAssignmentProperty using the alias name TaskAssignmentProperty.*/
    public void setTaskAssignmentProperty(String value) {
        setAttributeInternal(TASKASSIGNMENTPROPERTY, value);
    }

    /**Gets the view attribute value for TaskAssignmentType, using the alias name TaskAssignmentType.*/
    public String getTaskAssignmentType() {
        return (String)getAttributeInternal(TASKASSIGNMENTTYPE);
    }

    /**Sets <code>value</code> as attribute value for TaskAssignmentType using the alias name TaskAssignmentType.*/
    public void setTaskAssignmentType(String value) {
        setAttributeInternal(TASKASSIGNMENTTYPE, value);
    }


    /**Gets the view attribute value for attribute ActivationJobId, using the alias name ActivationJobId.*/
    public Raw getActivationJobId() {
        return (Raw)getAttributeInternal(ACTIVATIONJOBID);
    }

    /**Sets <code>value</code> as attribute value for attribute ActivationJobId using the alias name ActivationJobId.*/
    public void setActivationJobId(Raw value) {
        setAttributeInternal(ACTIVATIONJOBID, value);
    }

    /**Gets the view accessor <code>RowIterator</code> Task.*/
    public RowIterator getTask() {
        return (RowIterator)getAttributeInternal(TASK);
    }

    /**Gets the view accessor <code>RowIterator</code> ProjectResRef.*/
    public RowIterator getProjectResRef() {
        return (RowIterator)getAttributeInternal(PROJECTRESREF);
    }

    /**Gets the view accessor <code>RowSet</code> TargetTypeVO1.*/
    public RowSet getTargetTypeVO1() {
        return (RowSet)getAttributeInternal(TARGETTYPEVO1);
    }

    /**Gets the view accessor <code>RowSet</code> AllTargetTypesLOVVO.*/
    public RowSet getAllTargetTypesLOVVO() {
        return (RowSet)getAttributeInternal(ALLTARGETTYPESLOVVO);
    }

    /**
     * Generic get by index. An index in the range from firstIndex up to count is routed to the
     * typed getter of the matching enum constant, so overridden getters also serve name-based
     * reads; any other index goes to the superclass.
     */
    protected Object getAttrInvokeAccessor(int index, AttributeDefImpl attrDef) throws Exception {
        if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
            // Subtracting firstIndex turns the row index back into an array position; with an
            // offset of 0 the two values are the same.
            return AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
        }
        return super.getAttrInvokeAccessor(index, attrDef);
    }

    /**
     * Generic set by index, routed like the get. In range it calls the constant's put, which casts
     * the value to the setter's parameter type, so a value of the wrong type fails with
     * ClassCastException. Out of range it goes to the superclass.
     */
    protected void setAttrInvokeAccessor(int index, Object value, AttributeDefImpl attrDef) throws Exception {
        if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())){
            AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
            return;
        }
        super.setAttrInvokeAccessor(index, value, attrDef);
    }
}
