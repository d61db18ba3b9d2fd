/*
 * Maps one project row to typed Java accessors over the ADF Business Components attribute store,
 * and fills in a new row's id, owner, audit fields and defaults when it is created. Each attribute
 * has an index constant taken from the nested AttributesEnum, and every typed getter and setter
 * reads or writes through getAttributeInternal or setAttributeInternal at that index. Generic
 * access by index is routed back through the enum to the same typed methods, so the date handling
 * in the timestamp accessors applies there too. Several end, creation and modification dates pass
 * through SdkModelNLSUtil on the way in or out, while the analysis dates are stored and returned
 * as given. The entity definition is looked up once and shared by all instances.
 */
package oracle.sysman.sdkImpl.core.lm.model.entity;

import oracle.jbo.AttributeList;
import oracle.jbo.Key;
import oracle.jbo.RowIterator;
import oracle.jbo.domain.Number;
import oracle.jbo.domain.Raw;
import oracle.jbo.domain.Timestamp;
import oracle.jbo.server.AttributeDefImpl;
import oracle.jbo.server.EntityDefImpl;
import oracle.jbo.server.SequenceImpl;
import oracle.jbo.server.TransactionEvent;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.adfext.bc.EMEntityDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMEntityImpl;
import oracle.sysman.eml.ecm.lm.project.ProjectStatus;
import oracle.sysman.sdkImpl.core.lm.model.util.SdkModelNLSUtil;

public class ProjectEOImpl extends EMEntityImpl {
  /**
   * Each index constant is firstIndex plus the enum ordinal; with firstIndex 0, ID is 0, TASK is
   * 26 and PROJECTRESREF is 27, so reordering the enum constants shifts every constant here.
   */
  public static final int TASK = AttributesEnum.Task.index();
  /**
   * Filled on the first call to getDefinitionObject and then shared by every instance of this
   * class.
   */
  private static EMEntityDefImpl mDefinitionObject;
  public static final int ID = AttributesEnum.Id.index();
  public static final int NAME = AttributesEnum.Name.index();
  public static final int DESCRIPTION = AttributesEnum.Description.index();
  public static final int OWNER = AttributesEnum.Owner.index();
  public static final int PRIORITY = AttributesEnum.Priority.index();
  public static final int STATUS = AttributesEnum.Status.index();
  public static final int SCHEDULEDENDDATE =
    AttributesEnum.ScheduledEndDate.index();
  public static final int ESTIMATEDENDDATE =
    AttributesEnum.EstimatedEndDate.index();
  public static final int ACTUALENDDATE = AttributesEnum.ActualEndDate.index();
  public static final int STARTANALYSISDATE =
    AttributesEnum.StartAnalysisDate.index();
  public static final int ENDANALYSISDATE =
    AttributesEnum.EndAnalysisDate.index();
  public static final int CREATEDBY = AttributesEnum.CreatedBy.index();
  public static final int CREATEDDATE = AttributesEnum.CreatedDate.index();
  public static final int LASTMODIFIEDBY =
    AttributesEnum.LastModifiedBy.index();
  public static final int LASTMODIFIEDDATE =
    AttributesEnum.LastModifiedDate.index();
  public static final int CALCENDDATEINTERVAL =
    AttributesEnum.CalcEndDateInterval.index();
  public static final int CALCENDDATETYPE =
    AttributesEnum.CalcEndDateType.index();
  public static final int ENTITYTYPE = AttributesEnum.EntityType.index();
  public static final int ACTIVATIONJOBID =
    AttributesEnum.ActivationJobId.index();
  public static final int ACTIVATIONSTAGE =
    AttributesEnum.ActivationStage.index();
  public static final int TASKASSIGNMENTPROPERTY =
    AttributesEnum.TaskAssignmentProperty.index();
  public static final int TASKASSIGNMENTTYPE =
    AttributesEnum.TaskAssignmentType.index();
  public static final int PROJECTSTATISTICS =
    AttributesEnum.ProjectStatistics.index();
  public static final int ANNOTATION = AttributesEnum.Annotation.index();
  public static final int TASKWORKITEM = AttributesEnum.TaskWorkItem.index();
  public static final int PROJECTHISTORY =
    AttributesEnum.ProjectHistory.index();
  public static final int PROJECTRESREF =
    AttributesEnum.ProjectResRef.index();

  /**
   * Synchronized so that concurrent first calls perform only one lookup; the result is cast to
   * EMEntityDefImpl, so a definition of another type would throw ClassCastException on that first
   * call.
   */
  public static synchronized EntityDefImpl getDefinitionObject() {
    if (mDefinitionObject == null) {
      mDefinitionObject =
          (EMEntityDefImpl)EntityDefImpl.findDefObject("oracle.sysman.sdkImpl.core.lm.model.entity.ProjectEO");
    }
    return mDefinitionObject;
  }

  public Number getId() {
    // The cast throws ClassCastException if the stored value is not a Number; each typed getter
    // below behaves the same way with its own type.
    return (Number)getAttributeInternal(ID);
  }

  public void setId(Number value) {
    setAttributeInternal(ID, value);
  }

  public String getName() {
    return (String)getAttributeInternal(NAME);
  }

  public void setName(String value) {
    setAttributeInternal(NAME, value);
  }

  public String getDescription() {
    return (String)getAttributeInternal(DESCRIPTION);
  }

  public void setDescription(String value) {
    setAttributeInternal(DESCRIPTION, value);
  }

  public String getOwner() {
    return (String)getAttributeInternal(OWNER);
  }

  public void setOwner(String value) {
    setAttributeInternal(OWNER, value);
  }

  public String getPriority() {
    return (String)getAttributeInternal(PRIORITY);
  }

  public void setPriority(String value) {
    setAttributeInternal(PRIORITY, value);
  }

  public String getStatus() {
    return (String)getAttributeInternal(STATUS);
  }

  public void setStatus(String value) {
    setAttributeInternal(STATUS, value);
  }

  public Timestamp getScheduledEndDate() {
    // A null stored date is returned as null without calling the helper; any other value is
    // returned as getClientTimestamp transforms it, not as stored.
    Timestamp ts = (Timestamp)getAttributeInternal(SCHEDULEDENDDATE);
    if (ts != null) {
      return SdkModelNLSUtil.getClientTimestamp(ts);
    }
    return ts;
  }

  public void setScheduledEndDate(Timestamp value) {
    Timestamp ts = value;
    if (ts != null) {
      // Non-null input is replaced by the result of getEndOfDay before storing, so the stored
      // value can differ from the argument; null is stored as null and clears the date, which
      // create relies on.
      ts = SdkModelNLSUtil.getEndOfDay(value);
    }
    setAttributeInternal(SCHEDULEDENDDATE, ts);
  }

  public Timestamp getEstimatedEndDate() {
    Timestamp ts = (Timestamp)getAttributeInternal(ESTIMATEDENDDATE);
    // Unlike getScheduledEndDate, a null stored value is handed to the helper unchanged, so the
    // helper's own null handling decides what is returned.
    return SdkModelNLSUtil.getClientTimestamp(ts);
  }

  public void setEstimatedEndDate(Timestamp value) {
    // The value is stored exactly as given; only the getter applies getClientTimestamp.
    setAttributeInternal(ESTIMATEDENDDATE, value);
  }

  public Timestamp getActualEndDate() {
    Timestamp ts = (Timestamp)getAttributeInternal(ACTUALENDDATE);
    return SdkModelNLSUtil.getClientTimestamp(ts);
  }

  public void setActualEndDate(Timestamp value) {
    setAttributeInternal(ACTUALENDDATE, value);
  }

  public Timestamp getStartAnalysisDate() {
    // Both analysis dates bypass SdkModelNLSUtil on read and on write.
    return (Timestamp)getAttributeInternal(STARTANALYSISDATE);
  }

  public void setStartAnalysisDate(Timestamp value) {
    setAttributeInternal(STARTANALYSISDATE, value);
  }

  public Timestamp getEndAnalysisDate() {
    return (Timestamp)getAttributeInternal(ENDANALYSISDATE);
  }

  public void setEndAnalysisDate(Timestamp value) {
    setAttributeInternal(ENDANALYSISDATE, value);
  }

  public String getCreatedBy() {
    return (String)getAttributeInternal(CREATEDBY);
  }

  public void setCreatedBy(String value) {
    setAttributeInternal(CREATEDBY, value);
  }

  public Timestamp getCreatedDate() {
    Timestamp ts = (Timestamp)getAttributeInternal(CREATEDDATE);
    return SdkModelNLSUtil.getClientTimestamp(ts);
  }

  public void setCreatedDate(Timestamp value) {
    // Writes go through getUtcTimestamp and reads through getClientTimestamp, so what is stored is
    // the helper's result rather than the argument; LastModifiedDate follows the same pattern, and
    // null is passed to the helper unchanged.
    Timestamp ts = SdkModelNLSUtil.getUtcTimestamp(value);
    setAttributeInternal(CREATEDDATE, ts);
  }

  public String getLastModifiedBy() {
    return (String)getAttributeInternal(LASTMODIFIEDBY);
  }

  public void setLastModifiedBy(String value) {
    setAttributeInternal(LASTMODIFIEDBY, value);
  }

  public Timestamp getLastModifiedDate() {
    Timestamp ts = (Timestamp)getAttributeInternal(LASTMODIFIEDDATE);
    return SdkModelNLSUtil.getClientTimestamp(ts);
  }

  public void setLastModifiedDate(Timestamp value) {
    Timestamp ts = SdkModelNLSUtil.getUtcTimestamp(value);
    setAttributeInternal(LASTMODIFIEDDATE, ts);
  }

  public Number getCalcEndDateInterval() {
    return (Number)getAttributeInternal(CALCENDDATEINTERVAL);
  }

  public void setCalcEndDateInterval(Number value) {
    setAttributeInternal(CALCENDDATEINTERVAL, value);
  }

  public String getCalcEndDateType() {
    return (String)getAttributeInternal(CALCENDDATETYPE);
  }

  public void setCalcEndDateType(String value) {
    setAttributeInternal(CALCENDDATETYPE, value);
  }

  public String getEntityType() {
    return (String)getAttributeInternal(ENTITYTYPE);
  }

  public void setEntityType(String value) {
    setAttributeInternal(ENTITYTYPE, value);
  }

  public Raw getActivationJobId() {
    return (Raw)getAttributeInternal(ACTIVATIONJOBID);
  }

  public void setActivationJobId(Raw value) {
    setAttributeInternal(ACTIVATIONJOBID, value);
  }

  public String getActivationStage() {
    return (String)getAttributeInternal(ACTIVATIONSTAGE);
  }

  public void setActivationStage(String value) {
    setAttributeInternal(ACTIVATIONSTAGE, value);
  }

  public String getTaskAssignmentProperty() {
    return (String)getAttributeInternal(TASKASSIGNMENTPROPERTY);
  }

  public void setTaskAssignmentProperty(String value) {
    setAttributeInternal(TASKASSIGNMENTPROPERTY, value);
  }

  public String getTaskAssignmentType() {
    return (String)getAttributeInternal(TASKASSIGNMENTTYPE);
  }

  public void setTaskAssignmentType(String value) {
    setAttributeInternal(TASKASSIGNMENTTYPE, value);
  }

  protected Object getAttrInvokeAccessor(int index,
                                         AttributeDefImpl attrDef) throws Exception {
    // With firstIndex 0 and count 28, indices 0 through 27 are handled here and any other index
    // falls through to the superclass.
    if ((index >= AttributesEnum.firstIndex()) &&
        (index < AttributesEnum.count())) {
      // The index minus firstIndex selects the enum constant; for example, index 6 selects
      // ScheduledEndDate and so runs getScheduledEndDate with its null check and conversion.
      return AttributesEnum.staticValues()[index -
                                           AttributesEnum.firstIndex()].get(this);
    }
    return super.getAttrInvokeAccessor(index, attrDef);
  }

  protected void setAttrInvokeAccessor(int index, Object value,
                                       AttributeDefImpl attrDef) throws Exception {
    // Uses the same range test as the getter; a matching index goes to the enum's put, which casts
    // the value to the setter's type and throws ClassCastException on a mismatch, and then returns
    // without calling super.
    if ((index >= AttributesEnum.firstIndex()) &&
        (index < AttributesEnum.count())) {
      AttributesEnum.staticValues()[index -
                                    AttributesEnum.firstIndex()].put(this, value);
      return;
    }
    super.setAttrInvokeAccessor(index, value, attrDef);
  }

  /** Gets the associated entity ProjectStatistics.
   */
  public EMEntityImpl getProjectStatistics() {
    return (EMEntityImpl)getAttributeInternal(PROJECTSTATISTICS);
  }

  /** Sets the associated entity ProjectStatistics.
   */
  public void setProjectStatistics(EMEntityImpl value) {
    // Accepts any EMEntityImpl; the enum's put casts to that type before calling here.
    setAttributeInternal(PROJECTSTATISTICS, value);
  }

  /** Gets the associated Annotation rows.
   */
  public RowIterator getAnnotation() {
    // Returns the child rows as a RowIterator; there is no typed setter, so the enum writes this
    // attribute directly by its index.
    return (RowIterator)getAttributeInternal(ANNOTATION);
  }

  /** Gets the associated TaskWorkItem rows.
   */
  public RowIterator getTaskWorkItem() {
    return (RowIterator)getAttributeInternal(TASKWORKITEM);
  }

  /** Gets the associated entity ProjectHistory.
   */
  public EMEntityImpl getProjectHistory() {
    return (EMEntityImpl)getAttributeInternal(PROJECTHISTORY);
  }

  /** Sets the associated entity ProjectHistory.
   */
  public void setProjectHistory(EMEntityImpl value) {
    setAttributeInternal(PROJECTHISTORY, value);
  }

  /** Gets the associated Task rows.
   */
  public RowIterator getTask() {
    return (RowIterator)getAttributeInternal(TASK);
  }

  /** Gets the associated ProjectResRef rows.
   */
  public RowIterator getProjectResRef() {
    return (RowIterator)getAttributeInternal(PROJECTRESREF);
  }

  /**
   * Creates the primary key for the given id.
   */
  public static Key createPrimaryKey(Number id) {
    // Wraps the id as the single key value, so the key identifies a project by Id alone.
    return new Key(new Object[] { id });
  }


  /**
   * index() adds the ordinal to firstIndex, so the declaration order here fixes every index
   * constant of the outer class and the dispatch in the two accessor hooks.
   */
  public enum AttributesEnum { 
    Id {
      // Each constant's get and put call the typed accessors, so generic reads and writes pass
      // through the same conversions and casts.
      public Object get(ProjectEOImpl obj) { return obj.getId(); }
      public void put(ProjectEOImpl obj, Object value) { obj.setId((Number)value); }
}
,

    Name {
      public Object get(ProjectEOImpl obj) { return obj.getName(); }
      public void put(ProjectEOImpl obj, Object value) { obj.setName((String)value); }
}
,

    Description {
      public Object get(ProjectEOImpl obj) { return obj.getDescription(); }
      public void put(ProjectEOImpl obj, Object value) { obj.setDescription((String)value); }
}
,

    Owner {
      public Object get(ProjectEOImpl obj) { return obj.getOwner(); }
      public void put(ProjectEOImpl obj, Object value) { obj.setOwner((String)value); }
}
,

    Priority {
      public Object get(ProjectEOImpl obj) { return obj.getPriority(); }
      public void put(ProjectEOImpl obj, Object value) { obj.setPriority((String)value); }
}
,

    Status {
      public Object get(ProjectEOImpl obj) { return obj.getStatus(); }
      public void put(ProjectEOImpl obj, Object value) { obj.setStatus((String)value); }
}
,

    ScheduledEndDate {
      public Object get(ProjectEOImpl obj) { return obj.getScheduledEndDate(); }
      public void put(ProjectEOImpl obj, Object value) { obj.setScheduledEndDate((Timestamp)value); }
}
,

    EstimatedEndDate {
      public Object get(ProjectEOImpl obj) { return obj.getEstimatedEndDate(); }
      public void put(ProjectEOImpl obj, Object value) { obj.setEstimatedEndDate((Timestamp)value); }
}
,

    ActualEndDate {
      public Object get(ProjectEOImpl obj) { return obj.getActualEndDate(); }
      public void put(ProjectEOImpl obj, Object value) { obj.setActualEndDate((Timestamp)value); }
}
,

    StartAnalysisDate {
      public Object get(ProjectEOImpl obj) { return obj.getStartAnalysisDate(); }
      public void put(ProjectEOImpl obj, Object value) { obj.setStartAnalysisDate((Timestamp)value); }
}
,

    EndAnalysisDate {
      public Object get(ProjectEOImpl obj) { return obj.getEndAnalysisDate(); }
      public void put(ProjectEOImpl obj, Object value) { obj.setEndAnalysisDate((Timestamp)value); }
}
,

    CreatedBy {
      public Object get(ProjectEOImpl obj) { return obj.getCreatedBy(); }
      public void put(ProjectEOImpl obj, Object value) { obj.setCreatedBy((String)value); }
}
,

    CreatedDate {
      public Object get(ProjectEOImpl obj) { return obj.getCreatedDate(); }
      public void put(ProjectEOImpl obj, Object value) { obj.setCreatedDate((Timestamp)value); }
}
,

    LastModifiedBy {
      public Object get(ProjectEOImpl obj) { return obj.getLastModifiedBy(); }
      public void put(ProjectEOImpl obj, Object value) { obj.setLastModifiedBy((String)value); }
}
,

    LastModifiedDate {
      public Object get(ProjectEOImpl obj) { return obj.getLastModifiedDate(); }
      public void put(ProjectEOImpl obj, Object value) { obj.setLastModifiedDate((Timestamp)value); }
}
,

    CalcEndDateInterval {
      public Object get(ProjectEOImpl obj) { return obj.getCalcEndDateInterval(); }
      public void put(ProjectEOImpl obj, Object value) { obj.setCalcEndDateInterval((Number)value); }
}
,

    CalcEndDateType {
      public Object get(ProjectEOImpl obj) { return obj.getCalcEndDateType(); }
      public void put(ProjectEOImpl obj, Object value) { obj.setCalcEndDateType((String)value); }
}
,

    EntityType {
      public Object get(ProjectEOImpl obj) { return obj.getEntityType(); }
      public void put(ProjectEOImpl obj, Object value) { obj.setEntityType((String)value); }
}
,

    ActivationJobId {
      public Object get(ProjectEOImpl obj) { return obj.getActivationJobId(); }
      public void put(ProjectEOImpl obj, Object value) { obj.setActivationJobId((Raw)value); }
}
,

    ActivationStage {
      public Object get(ProjectEOImpl obj) { return obj.getActivationStage(); }
      public void put(ProjectEOImpl obj, Object value) { obj.setActivationStage((String)value); }
}
,

    TaskAssignmentProperty {
      public Object get(ProjectEOImpl obj) { return obj.getTaskAssignmentProperty(); }
      public void put(ProjectEOImpl obj, Object value) { obj.setTaskAssignmentProperty((String)value); }
}
,

    TaskAssignmentType {
      public Object get(ProjectEOImpl obj) { return obj.getTaskAssignmentType(); }
      public void put(ProjectEOImpl obj, Object value) { obj.setTaskAssignmentType((String)value); }
}
,

    ProjectStatistics {
      public Object get(ProjectEOImpl obj) { return obj.getProjectStatistics(); }
      public void put(ProjectEOImpl obj, Object value) { obj.setProjectStatistics((EMEntityImpl)value); }
}
,

    Annotation {
      public Object get(ProjectEOImpl obj) { return obj.getAnnotation(); }
      // Annotation has no typed setter, so put writes straight through setAttributeInternal at
      // this constant's own index; TaskWorkItem, Task and ProjectResRef do the same.
      public void put(ProjectEOImpl obj, Object value) { obj.setAttributeInternal(index(), value); }
}
,

    TaskWorkItem {
      public Object get(ProjectEOImpl obj) { return obj.getTaskWorkItem(); }
      public void put(ProjectEOImpl obj, Object value) { obj.setAttributeInternal(index(), value); }
}
,

    ProjectHistory {
      public Object get(ProjectEOImpl obj) { return obj.getProjectHistory(); }
      public void put(ProjectEOImpl obj, Object value) { obj.setProjectHistory((EMEntityImpl)value); }
}
,

    Task {
      public Object get(ProjectEOImpl obj) { return obj.getTask(); }
      public void put(ProjectEOImpl obj, Object value) { obj.setAttributeInternal(index(), value); }
}
,

    ProjectResRef {
      public Object get(ProjectEOImpl obj) { return obj.getProjectResRef(); }
      public void put(ProjectEOImpl obj, Object value) { obj.setAttributeInternal(index(), value); }
}
;
    public abstract Object get(ProjectEOImpl object);
    public abstract void put(ProjectEOImpl object, Object value);
    /**
     * For example, Status has ordinal 5, so its index is 0 + 5 = 5, which matches STATUS.
     */
    public int index() { return AttributesEnum.firstIndex() + this.ordinal(); }
    public static int firstIndex() { return firstIndex; }
    /**
     * One past the last valid index: 0 + 28 = 28 for the 28 constants here.
     */
    public static int count() { return AttributesEnum.firstIndex() + AttributesEnum.staticValues().length; }
    /**
     * values() returns a new array on each call, so the first result is kept in vals and reused.
     */
    public static AttributesEnum[] staticValues() { if (vals == null) { vals = AttributesEnum.values(); } return vals; }
    private static AttributesEnum[] vals = null;;
    /**
     * The offset added to every ordinal; with 0, indices start at zero.
     */
    private static int firstIndex = 0;
  }

  /** Assigns the id from the project sequence and sets the default owner, audit, status and priority values. */

  protected void create(AttributeList attributeList) {

    // Runs first, so the values set below replace whatever the superclass creation step assigned
    // to these attributes.
    super.create(attributeList);
    // Each create draws the next value of the EM_LM_PROJECT_SEQ database sequence through the
    // current transaction, so the id is known before the row is posted.
    SequenceImpl seq = new SequenceImpl("EM_LM_PROJECT_SEQ", getDBTransaction());
    Number seqNextval = seq.getSequenceNumber();
    setId(seqNextval);
    // The current execution context's user becomes the owner, creator and last modifier alike.
    String emUser =
      EMExecutionContext.getExecutionContext().getEMUser();
    setOwner(emUser);
    setCreatedBy(emUser);
    setLastModifiedBy(emUser);
    // One timestamp serves both the modified and created dates, and both pass through
    // getUtcTimestamp, so a new row stores the same value for each.
    Timestamp ts = new Timestamp(System.currentTimeMillis());
    setLastModifiedDate(ts);
    // Passing null stores null, because the setter skips getEndOfDay when the value is null.
    setScheduledEndDate(null);
    setCreatedDate(ts);
    setTaskAssignmentType("N");
    // Status is stored as the decimal text of the enum's numeric id, not as the enum name.
    setStatus(
            String.valueOf(ProjectStatus.SPECIFICATION_IN_PROGRESS.getId()));
    setPriority("M");
  
  }

/**
 * Delegates directly to the superclass lock with no added behavior.
 */
public void lock(){
	super.lock();
}

/**
 * Passes every DML operation and its event to the superclass unchanged.
 */
protected void doDML(int operation, TransactionEvent e){    super.doDML(operation, e);
}

}
