package oracle.sysman.sdkImpl.core.lm.model.entity;

import oracle.jbo.AttributeList;
import oracle.jbo.Key;
import oracle.jbo.RowIterator;
import oracle.jbo.domain.Raw;
import oracle.jbo.server.AttributeDefImpl;
import oracle.jbo.server.EntityDefImpl;
import oracle.jbo.server.SequenceImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMEntityDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMEntityImpl;

/**
 * Entity row for a task. Each attribute is reached by a fixed integer index, and that index comes
 * from where its constant sits in AttributesEnum.
 */
public class TaskEOImpl extends EMEntityImpl
{

  /**
   * The order of these constants sets the attribute indexes. The position of each constant must
   * match the position of its attribute in the TaskEO definition. Reordering, inserting or
   * removing a constant shifts every index after it.
   */
  public enum AttributesEnum
  {
    ParentId
    {
      public Object get(TaskEOImpl obj)
      {
        return obj.getParentId();
      }

      public void put(TaskEOImpl obj, Object value)
      {
        obj.setParentId((oracle.jbo.domain.Number)value);
      }
    }
    ,
    Ordinal
    {
      public Object get(TaskEOImpl obj)
      {
        return obj.getOrdinal();
      }

      public void put(TaskEOImpl obj, Object value)
      {
        obj.setOrdinal((oracle.jbo.domain.Number)value);
      }
    }
    ,
    Id
    {
      public Object get(TaskEOImpl obj)
      {
        return obj.getId();
      }

      public void put(TaskEOImpl obj, Object value)
      {
        obj.setId((oracle.jbo.domain.Number)value);
      }
    }
    ,
    Name
    {
      public Object get(TaskEOImpl obj)
      {
        return obj.getName();
      }

      public void put(TaskEOImpl obj, Object value)
      {
        obj.setName((String)value);
      }
    }
    ,
    Type
    {
      public Object get(TaskEOImpl obj)
      {
        return obj.getType();
      }

      public void put(TaskEOImpl obj, Object value)
      {
        obj.setType((String)value);
      }
    }
    ,
    ProjectId
    {
      public Object get(TaskEOImpl obj)
      {
        return obj.getProjectId();
      }

      public void put(TaskEOImpl obj, Object value)
      {
        obj.setProjectId((oracle.jbo.domain.Number)value);
      }
    }
    ,
    SourceId
    {
      public Object get(TaskEOImpl obj)
      {
        return obj.getSourceId();
      }

      public void put(TaskEOImpl obj, Object value)
      {
        obj.setSourceId((Raw)value);
      }
    }
    ,
    EntityType
    {
      public Object get(TaskEOImpl obj)
      {
        return obj.getEntityType();
      }

      public void put(TaskEOImpl obj, Object value)
      {
        obj.setEntityType((String)value);
      }
    }
    ,
    EntityPlatformId
    {
      public Object get(TaskEOImpl obj)
      {
        return obj.getEntityPlatformId();
      }

      public void put(TaskEOImpl obj, Object value)
      {
        obj.setEntityPlatformId((oracle.jbo.domain.Number)value);
      }
    }
    ,
    EntityVersion
    {
      public Object get(TaskEOImpl obj)
      {
        return obj.getEntityVersion();
      }

      public void put(TaskEOImpl obj, Object value)
      {
        obj.setEntityVersion((String)value);
      }
    }
    ,
    MonitorType
    {
      public Object get(TaskEOImpl obj)
      {
        return obj.getMonitorType();
      }

      public void put(TaskEOImpl obj, Object value)
      {
        obj.setMonitorType((String)value);
      }
    }
    ,
    MonitorId
    {
      public Object get(TaskEOImpl obj)
      {
        return obj.getMonitorId();
      }

      public void put(TaskEOImpl obj, Object value)
      {
        obj.setMonitorId((Raw)value);
      }
    }
    ,
    MonitorRuleId
    {
      public Object get(TaskEOImpl obj)
      {
        return obj.getMonitorRuleId();
      }

      public void put(TaskEOImpl obj, Object value)
      {
        obj.setMonitorRuleId((Raw)value);
      }
    }
    ,
    MonitorStdId
    {
      public Object get(TaskEOImpl obj)
      {
        return obj.getMonitorStdId();
      }

      public void put(TaskEOImpl obj, Object value)
      {
        obj.setMonitorStdId((Raw)value);
      }
    }
    ,
    ActionType
    {
      public Object get(TaskEOImpl obj)
      {
        return obj.getActionType();
      }

      public void put(TaskEOImpl obj, Object value)
      {
        obj.setActionType((String)value);
      }
    }
    ,
    ActionText
    {
      public Object get(TaskEOImpl obj)
      {
        return obj.getActionText();
      }

      public void put(TaskEOImpl obj, Object value)
      {
        obj.setActionText((String)value);
      }
    }
    ,
    /**
     * TaskWorkItem has no public setter, so put writes the raw value by its index.
     */
    TaskWorkItem
    {
      public Object get(TaskEOImpl obj)
      {
        return obj.getTaskWorkItem();
      }

      public void put(TaskEOImpl obj, Object value)
      {
        obj.setAttributeInternal(index(), value);
      }
    }
    ,
    Project
    {
      public Object get(TaskEOImpl obj)
      {
        return obj.getProject();
      }

      public void put(TaskEOImpl obj, Object value)
      {
        obj.setProject((ProjectEOImpl)value);
      }
    }
    ,
    /**
     * TaskEntity has no public setter, so put writes the raw value by its index.
     */
    TaskEntity
    {
      public Object get(TaskEOImpl obj)
      {
        return obj.getTaskEntity();
      }

      public void put(TaskEOImpl obj, Object value)
      {
        obj.setAttributeInternal(index(), value);
      }
    }
    ,
    AruPlatform
    {
      public Object get(TaskEOImpl obj)
      {
        return obj.getAruPlatform();
      }

      public void put(TaskEOImpl obj, Object value)
      {
        obj.setAruPlatform((EMEntityImpl)value);
      }
    }
    ,
    /**
     * EmLmTaskResRef has no public setter, so put writes the raw value by its index.
     */
    EmLmTaskResRef
    {
      public Object get(TaskEOImpl obj)
      {
        return obj.getEmLmTaskResRef();
      }

      public void put(TaskEOImpl obj, Object value)
      {
        obj.setAttributeInternal(index(), value);
      }
    }
    ,
    /**
     * EmLmTaskRuleParamOvr has no public setter, so put writes the raw value by its index.
     */
    EmLmTaskRuleParamOvr
    {
      public Object get(TaskEOImpl obj)
      {
        return obj.getEmLmTaskRuleParamOvr();
      }

      public void put(TaskEOImpl obj, Object value)
      {
        obj.setAttributeInternal(index(), value);
      }
    }
    ,
    TaskParentEntity
    {
      public Object get(TaskEOImpl obj)
      {
        return obj.getTaskParentEntity();
      }

      public void put(TaskEOImpl obj, Object value)
      {
        obj.setTaskParentEntity((TaskEOImpl)value);
      }
    }
    ,
    /**
     * TaskChildEntity has no public setter, so put writes the raw value by its index.
     */
    TaskChildEntity
    {
      public Object get(TaskEOImpl obj)
      {
        return obj.getTaskChildEntity();
      }

      public void put(TaskEOImpl obj, Object value)
      {
        obj.setAttributeInternal(index(), value);
      }
    }
    ,
    VisibleProjects
    {
      public Object get(TaskEOImpl obj)
      {
        return obj.getVisibleProjects();
      }

      public void put(TaskEOImpl obj, Object value)
      {
        obj.setVisibleProjects((EMEntityImpl)value);
      }
    }
    ,
    /**
     * TaskDepRef has no public setter, so put writes the raw value by its index.
     */
    TaskDepRef
    {
      public Object get(TaskEOImpl obj)
      {
        return obj.getTaskDepRef();
      }

      public void put(TaskEOImpl obj, Object value)
      {
        obj.setAttributeInternal(index(), value);
      }
    }
    ;
    /**
     * Holds the values() array after first use, so repeated lookups do not allocate a new copy
     * each time. No lock guards it, but two threads racing here would only build equal arrays.
     */
    private static AttributesEnum[] vals=null;
    /**
     * Every index is offset from this base. With 0 as the base, ParentId is 0 and TaskDepRef is
     * 25.
     */
    private static int firstIndex=0;
    public abstract Object get(TaskEOImpl object);
    public abstract void put(TaskEOImpl object, Object value);
    /**
     * Absolute attribute index, equal to the base plus the enum position. For example, MonitorId
     * is 0 + 11 = 11.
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
     * One past the last index this enum owns. With a base of 0 and 26 constants, this returns 26,
     * so valid indexes are 0 through 25.
     */
    public static int count()
    {
      return AttributesEnum.firstIndex() + AttributesEnum.staticValues().length;
    }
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
   * These constants are fixed when the class initializes, and every getter and setter below relies
   * on them. They change only when the enum order changes.
   */
  public static final int PARENTID=AttributesEnum.ParentId.index();
  public static final int ORDINAL=AttributesEnum.Ordinal.index();
  public static final int ID=AttributesEnum.Id.index();
  public static final int NAME=AttributesEnum.Name.index();
  public static final int TYPE=AttributesEnum.Type.index();
  public static final int PROJECTID=AttributesEnum.ProjectId.index();
  public static final int SOURCEID=AttributesEnum.SourceId.index();
  public static final int ENTITYTYPE=AttributesEnum.EntityType.index();
  public static final int ENTITYPLATFORMID=AttributesEnum.EntityPlatformId.index();
  public static final int ENTITYVERSION=AttributesEnum.EntityVersion.index();
  public static final int MONITORTYPE=AttributesEnum.MonitorType.index();
  public static final int MONITORID=AttributesEnum.MonitorId.index();
  public static final int MONITORRULEID=AttributesEnum.MonitorRuleId.index();
  public static final int MONITORSTDID=AttributesEnum.MonitorStdId.index();
  public static final int ACTIONTYPE=AttributesEnum.ActionType.index();
  public static final int ACTIONTEXT=AttributesEnum.ActionText.index();
  public static final int TASKWORKITEM=AttributesEnum.TaskWorkItem.index();
  public static final int PROJECT=AttributesEnum.Project.index();
  public static final int TASKENTITY=AttributesEnum.TaskEntity.index();
  public static final int ARUPLATFORM=AttributesEnum.AruPlatform.index();
  public static final int EMLMTASKRESREF=AttributesEnum.EmLmTaskResRef.index();
  public static final int EMLMTASKRULEPARAMOVR=AttributesEnum.EmLmTaskRuleParamOvr.index();
  public static final int TASKPARENTENTITY=AttributesEnum.TaskParentEntity.index();
  public static final int TASKCHILDENTITY=AttributesEnum.TaskChildEntity.index();
  public static final int VISIBLEPROJECTS=AttributesEnum.VisibleProjects.index();
  public static final int TASKDEPREF=AttributesEnum.TaskDepRef.index();

  /**
   * Cached on first call to getDefinitionObject and shared by all instances.
   */
  private static EMEntityDefImpl mDefinitionObject;

  /**
   * This is the default constructor (do not remove).
   */
  public TaskEOImpl()
  {
  }

  /**
   * @return the definition object for this instance class.
   */
  public static synchronized EntityDefImpl getDefinitionObject()
  {
    // The lookup by full definition name happens once. The method is synchronized, so concurrent
    // first callers cannot both assign the field.
    if (mDefinitionObject == null)
    {
      mDefinitionObject = (EMEntityDefImpl)EntityDefImpl.findDefObject("oracle.sysman.sdkImpl.core.lm.model.entity.TaskEO");
    }
    return mDefinitionObject;
  }

  /**
   * Gets the attribute value for ParentId using the alias name ParentId.
   * @return the parentId
   */
  public oracle.jbo.domain.Number getParentId()
  {
    return (oracle.jbo.domain.Number)getAttributeInternal(PARENTID);
  }

  /**
   * Sets <code>value</code> as the attribute value for ParentId.
   * @param value value to set the ParentId
   */
  public void setParentId(oracle.jbo.domain.Number value)
  {
    setAttributeInternal(PARENTID, value);
  }

  /**
   * Gets the attribute value for Ordinal using the alias name Ordinal.
   * @return the ordinal
   */
  public oracle.jbo.domain.Number getOrdinal()
  {
    return (oracle.jbo.domain.Number)getAttributeInternal(ORDINAL);
  }

  /**
   * Sets <code>value</code> as the attribute value for Ordinal.
   * @param value value to set the Ordinal
   */
  public void setOrdinal(oracle.jbo.domain.Number value)
  {
    setAttributeInternal(ORDINAL, value);
  }

  /**
   * Gets the attribute value for Id using the alias name Id.
   * @return the id
   */
  public oracle.jbo.domain.Number getId()
  {
    return (oracle.jbo.domain.Number)getAttributeInternal(ID);
  }

  /**
   * Sets <code>value</code> as the attribute value for Id.
   * @param value value to set the Id
   */
  public void setId(oracle.jbo.domain.Number value)
  {
    setAttributeInternal(ID, value);
  }

  /**
   * Gets the attribute value for Name using the alias name Name.
   * @return the name
   */
  public String getName()
  {
    return (String)getAttributeInternal(NAME);
  }

  /**
   * Sets <code>value</code> as the attribute value for Name.
   * @param value value to set the Name
   */
  public void setName(String value)
  {
    setAttributeInternal(NAME, value);
  }

  /**
   * Gets the attribute value for Type using the alias name Type.
   * @return the type
   */
  public String getType()
  {
    return (String)getAttributeInternal(TYPE);
  }

  /**
   * Sets <code>value</code> as the attribute value for Type.
   * @param value value to set the Type
   */
  public void setType(String value)
  {
    setAttributeInternal(TYPE, value);
  }

  /**
   * Gets the attribute value for ProjectId using the alias name ProjectId.
   * @return the projectId
   */
  public oracle.jbo.domain.Number getProjectId()
  {
    return (oracle.jbo.domain.Number)getAttributeInternal(PROJECTID);
  }

  /**
   * Sets <code>value</code> as the attribute value for ProjectId.
   * @param value value to set the ProjectId
   */
  public void setProjectId(oracle.jbo.domain.Number value)
  {
    setAttributeInternal(PROJECTID, value);
  }

  /**
   * Gets the attribute value for SourceId using the alias name SourceId.
   * @return the sourceId
   */
  public Raw getSourceId()
  {
    return (Raw)getAttributeInternal(SOURCEID);
  }

  /**
   * Sets <code>value</code> as the attribute value for SourceId.
   * @param value value to set the SourceId
   */
  public void setSourceId(Raw value)
  {
    setAttributeInternal(SOURCEID, value);
  }

  /**
   * Gets the attribute value for EntityType using the alias name EntityType.
   * @return the entityType
   */
  public String getEntityType()
  {
    return (String)getAttributeInternal(ENTITYTYPE);
  }

  /**
   * Sets <code>value</code> as the attribute value for EntityType.
   * @param value value to set the EntityType
   */
  public void setEntityType(String value)
  {
    setAttributeInternal(ENTITYTYPE, value);
  }

  /**
   * Gets the attribute value for EntityPlatformId using the alias name EntityPlatformId.
   * @return the entityPlatformId
   */
  public oracle.jbo.domain.Number getEntityPlatformId()
  {
    return (oracle.jbo.domain.Number)getAttributeInternal(ENTITYPLATFORMID);
  }

  /**
   * Sets <code>value</code> as the attribute value for EntityPlatformId.
   * @param value value to set the EntityPlatformId
   */
  public void setEntityPlatformId(oracle.jbo.domain.Number value)
  {
    setAttributeInternal(ENTITYPLATFORMID, value);
  }

  /**
   * Gets the attribute value for EntityVersion using the alias name EntityVersion.
   * @return the entityVersion
   */
  public String getEntityVersion()
  {
    return (String)getAttributeInternal(ENTITYVERSION);
  }

  /**
   * Sets <code>value</code> as the attribute value for EntityVersion.
   * @param value value to set the EntityVersion
   */
  public void setEntityVersion(String value)
  {
    setAttributeInternal(ENTITYVERSION, value);
  }

  /**
   * Gets the attribute value for MonitorType using the alias name MonitorType.
   * @return the monitorType
   */
  public String getMonitorType()
  {
    return (String)getAttributeInternal(MONITORTYPE);
  }

  /**
   * Sets <code>value</code> as the attribute value for MonitorType.
   * @param value value to set the MonitorType
   */
  public void setMonitorType(String value)
  {
    setAttributeInternal(MONITORTYPE, value);
  }

  /**
   * Gets the attribute value for MonitorRuleId using the alias name MonitorRuleId.
   * @return the monitorRuleId
   */
  public Raw getMonitorRuleId()
  {
    return (Raw)getAttributeInternal(MONITORRULEID);
  }

  /**
   * Sets <code>value</code> as the attribute value for MonitorRuleId.
   * @param value value to set the MonitorRuleId
   */
  public void setMonitorRuleId(Raw value)
  {
    setAttributeInternal(MONITORRULEID, value);
  }

  /**
   * Gets the attribute value for MonitorStdId using the alias name MonitorStdId.
   * @return the monitorStdId
   */
  public Raw getMonitorStdId()
  {
    return (Raw)getAttributeInternal(MONITORSTDID);
  }

  /**
   * Sets <code>value</code> as the attribute value for MonitorStdId.
   * @param value value to set the MonitorStdId
   */
  public void setMonitorStdId(Raw value)
  {
    setAttributeInternal(MONITORSTDID, value);
  }

  /**
   * Gets the attribute value for ActionType using the alias name ActionType.
   * @return the actionType
   */
  public String getActionType()
  {
    return (String)getAttributeInternal(ACTIONTYPE);
  }

  /**
   * Sets <code>value</code> as the attribute value for ActionType.
   * @param value value to set the ActionType
   */
  public void setActionType(String value)
  {
    setAttributeInternal(ACTIONTYPE, value);
  }

  /**
   * Gets the attribute value for ActionText using the alias name ActionText.
   * @return the actionText
   */
  public String getActionText()
  {
    return (String)getAttributeInternal(ACTIONTEXT);
  }

  /**
   * Sets <code>value</code> as the attribute value for ActionText.
   * @param value value to set the ActionText
   */
  public void setActionText(String value)
  {
    setAttributeInternal(ACTIONTEXT, value);
  }

  /**
   * Gets the attribute value for MonitorId using the alias name MonitorId.
   * @return the monitorId
   */
  public Raw getMonitorId()
  {
    return (Raw)getAttributeInternal(MONITORID);
  }

  /**
   * Sets <code>value</code> as the attribute value for MonitorId.
   * @param value value to set the MonitorId
   */
  public void setMonitorId(Raw value)
  {
    setAttributeInternal(MONITORID, value);
  }
  /**
   * Reads the attribute at the given index through its accessor.
   * @param index index of the attribute
   * @param attrDef attribute definition
   * @return the attribute value
   */
  @Override
  protected Object getAttrInvokeAccessor(int index, 
                                         AttributeDefImpl attrDef) throws Exception
  {
    // Indexes this enum owns go to its typed get. Any other index falls through to the superclass.
    if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count()))
    {
      // Subtracting the base turns the absolute index into an array position. For example, index
      // 11 maps to MonitorId.
      return AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
    }
    return super.getAttrInvokeAccessor(index, attrDef);
  }

  /**
   * Writes the attribute at the given index through its accessor.
   * @param index index of the attribute
   * @param value value to set the attribute to
   * @param attrDef attribute definition
   */
  @Override
  protected void setAttrInvokeAccessor(int index, Object value, 
                                       AttributeDefImpl attrDef) throws Exception
  {
    // Indexes this enum owns go to its typed put. Any other index falls through to the superclass.
    if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count()))
    {
      // The put methods cast value to the attribute's type, so a value of the wrong type fails
      // here with a ClassCastException.
      AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
      // Returning here stops the superclass from writing the same attribute a second time.
      return;
    }
    super.setAttrInvokeAccessor(index, value, attrDef);
  }

    /**
     * @return the taskWorkItem
     */
    public RowIterator getTaskWorkItem()
    {
      return (RowIterator)getAttributeInternal(TASKWORKITEM);
    }


    /**
     * @return the project
     */
    public ProjectEOImpl getProject()
    {
      return (ProjectEOImpl)getAttributeInternal(PROJECT);
    }

    /**
     * Sets <code>value</code> as the attribute value for Project.
     * @param value value to set the Project
     */
    public void setProject(ProjectEOImpl value)
    {
      setAttributeInternal(PROJECT, value);
    }

    /**
     * @return the taskEntity
     */
    public RowIterator getTaskEntity()
    {
      return (RowIterator)getAttributeInternal(TASKENTITY);
    }


    /**
     * @return the aruPlatform
     */
    public EMEntityImpl getAruPlatform()
    {
      return (EMEntityImpl)getAttributeInternal(ARUPLATFORM);
    }

    /**
     * Sets <code>value</code> as the attribute value for AruPlatform.
     * @param value value to set the AruPlatform
     */
    public void setAruPlatform(EMEntityImpl value)
    {
      setAttributeInternal(ARUPLATFORM, value);
    }

    /**
     * @return the emLmTaskResRef
     */
    public RowIterator getEmLmTaskResRef()
    {
      return (RowIterator)getAttributeInternal(EMLMTASKRESREF);
    }


    /**
     * @return the emLmTaskRuleParamOvr
     */
    public RowIterator getEmLmTaskRuleParamOvr()
    {
      return (RowIterator)getAttributeInternal(EMLMTASKRULEPARAMOVR);
    }


    /**
     * @return the taskParentEntity
     */
    public TaskEOImpl getTaskParentEntity()
    {
      return (TaskEOImpl)getAttributeInternal(TASKPARENTENTITY);
    }

    /**
     * Sets <code>value</code> as the attribute value for TaskParentEntity.
     * @param value value to set the TaskParentEntity
     */
    public void setTaskParentEntity(TaskEOImpl value)
    {
      setAttributeInternal(TASKPARENTENTITY, value);
    }

    /**
     * @return the taskChildEntity
     */
    public RowIterator getTaskChildEntity()
    {
      return (RowIterator)getAttributeInternal(TASKCHILDENTITY);
    }


    /**
     * @return the visibleProjects
     */
    public EMEntityImpl getVisibleProjects()
    {
      return (EMEntityImpl)getAttributeInternal(VISIBLEPROJECTS);
    }

    /**
     * Sets <code>value</code> as the attribute value for VisibleProjects.
     * @param value value to set the VisibleProjects
     */
    public void setVisibleProjects(EMEntityImpl value)
    {
      setAttributeInternal(VISIBLEPROJECTS, value);
    }

    /**
     * @return the taskDepRef
     */
    public RowIterator getTaskDepRef()
    {
      return (RowIterator)getAttributeInternal(TASKDEPREF);
    }


  /**
   * Creates a Key object based on given key constituents.
   * @param id key constituent
   * @return a Key object based on given key constituents.
   */
  public static Key createPrimaryKey(oracle.jbo.domain.Number id)
  {
    // The key has a single part, the Id, which must be in the same position as in the definition's
    // primary key.
    return new Key(new Object[] {id});
  }

  /**
   * On create, the Id is always taken from EM_LM_TASK_SEQ, in the current transaction's database.
   */
  @Override
  protected void create(AttributeList attributeList)
  {
    // The base create runs first. The sequence value is assigned afterwards, so it replaces any Id
    // that arrived in attributeList.
    super.create(attributeList);
    SequenceImpl seq =
      new SequenceImpl("EM_LM_TASK_SEQ", getDBTransaction());
    // Each created row uses up one sequence value, even if the row is never committed.
    oracle.jbo.domain.Number seqNextval = seq.getSequenceNumber();
    setId(seqNextval);
  }
}
