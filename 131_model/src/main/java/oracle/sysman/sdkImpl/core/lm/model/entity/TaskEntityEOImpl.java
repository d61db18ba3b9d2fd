package oracle.sysman.sdkImpl.core.lm.model.entity;

import oracle.jbo.AttributeList;
import oracle.jbo.Key;
import oracle.jbo.domain.Raw;
import oracle.jbo.server.AttributeDefImpl;
import oracle.jbo.server.EntityDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMEntityDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMEntityImpl;

/**
 * Entity row that links an entity GUID to a task. The primary key is composite: EntityGuid, then
 * TaskId.
 */
public class TaskEntityEOImpl extends EMEntityImpl
{

  /**
   * The order of these constants sets the attribute indexes. Their positions must match the
   * TaskEntityEO definition, because reordering shifts every index after the moved constant.
   */
  public enum AttributesEnum
  {
    EntityGuid
    {
      public Object get(TaskEntityEOImpl obj)
      {
        return obj.getEntityGuid();
      }

      public void put(TaskEntityEOImpl obj, Object value)
      {
        obj.setEntityGuid((Raw)value);
      }
    }
    ,
    TaskId
    {
      public Object get(TaskEntityEOImpl obj)
      {
        return obj.getTaskId();
      }

      public void put(TaskEntityEOImpl obj, Object value)
      {
        obj.setTaskId((oracle.jbo.domain.Number)value);
      }
    }
    ,
    Task
    {
      public Object get(TaskEntityEOImpl obj)
      {
        return obj.getTask();
      }

      public void put(TaskEntityEOImpl obj, Object value)
      {
        obj.setTask((TaskEOImpl)value);
      }
    }
    ,
    MgmtTargets
    {
      public Object get(TaskEntityEOImpl obj)
      {
        return obj.getMgmtTargets();
      }

      public void put(TaskEntityEOImpl obj, Object value)
      {
        obj.setMgmtTargets((EMEntityImpl)value);
      }
    }
    ,
    /**
     * Task1 is a second accessor typed TaskEOImpl, separate from Task, and it has its own index of
     * 4.
     */
    Task1
    {
      public Object get(TaskEntityEOImpl obj)
      {
        return obj.getTask1();
      }

      public void put(TaskEntityEOImpl obj, Object value)
      {
        obj.setTask1((TaskEOImpl)value);
      }
    }
    ;
    /**
     * Holds the values() array after first use, so lookups do not allocate each time. A race here
     * only builds equal arrays.
     */
    private static AttributesEnum[] vals=null;
    private static int firstIndex=0;
    public abstract Object get(TaskEntityEOImpl object);
    public abstract void put(TaskEntityEOImpl object, Object value);
    /**
     * Absolute attribute index, equal to the base plus the enum position. With a base of 0,
     * EntityGuid is 0 and Task1 is 4.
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
     * With a base of 0 and 5 constants, this returns 5, so valid indexes are 0 through 4.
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
   * These constants are fixed at class initialization and follow the enum order.
   */
  public static final int ENTITYGUID=AttributesEnum.EntityGuid.index();
  public static final int TASKID=AttributesEnum.TaskId.index();
  public static final int TASK=AttributesEnum.Task.index();
  public static final int MGMTTARGETS=AttributesEnum.MgmtTargets.index();
  public static final int TASK1=AttributesEnum.Task1.index();

  private static EMEntityDefImpl mDefinitionObject;

  /**
   * This is the default constructor (do not remove).
   */
  public TaskEntityEOImpl()
  {
  }

  /**
   * @return the definition object for this instance class.
   */
  public static synchronized EntityDefImpl getDefinitionObject()
  {
    // The lookup by full definition name happens once, and the method is synchronized.
    if (mDefinitionObject == null)
    {
      mDefinitionObject = (EMEntityDefImpl)EntityDefImpl.findDefObject("oracle.sysman.sdkImpl.core.lm.model.entity.TaskEntityEO");
    }
    return mDefinitionObject;
  }

  /**
   * Gets the attribute value for EntityGuid using the alias name EntityGuid.
   * @return the entityGuid
   */
  public Raw getEntityGuid()
  {
    return (Raw)getAttributeInternal(ENTITYGUID);
  }

  /**
   * Sets <code>value</code> as the attribute value for EntityGuid.
   * @param value value to set the EntityGuid
   */
  public void setEntityGuid(Raw value)
  {
    setAttributeInternal(ENTITYGUID, value);
  }

  /**
   * Gets the attribute value for TaskId using the alias name TaskId.
   * @return the taskId
   */
  public oracle.jbo.domain.Number getTaskId()
  {
    return (oracle.jbo.domain.Number)getAttributeInternal(TASKID);
  }

  /**
   * Sets <code>value</code> as the attribute value for TaskId.
   * @param value value to set the TaskId
   */
  public void setTaskId(oracle.jbo.domain.Number value)
  {
    setAttributeInternal(TASKID, value);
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
    // Indexes 0 through 4 go to the enum's typed get. Any other index falls through to the
    // superclass.
    if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count()))
    {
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
    // Indexes 0 through 4 go to the enum's typed put. Any other index falls through to the
    // superclass.
    if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count()))
    {
      AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
      // Returning here stops the superclass from writing the same attribute a second time.
      return;
    }
    super.setAttrInvokeAccessor(index, value, attrDef);
  }

    /**
     * @return the task
     */
    public TaskEOImpl getTask()
    {
      return (TaskEOImpl)getAttributeInternal(TASK);
    }

    /**
     * Sets <code>value</code> as the attribute value for Task.
     * @param value value to set the Task
     */
    public void setTask(TaskEOImpl value)
    {
      setAttributeInternal(TASK, value);
    }

    /**
     * @return the mgmtTargets
     */
    public EMEntityImpl getMgmtTargets()
    {
      return (EMEntityImpl)getAttributeInternal(MGMTTARGETS);
    }

    /**
     * Sets <code>value</code> as the attribute value for MgmtTargets.
     * @param value value to set the MgmtTargets
     */
    public void setMgmtTargets(EMEntityImpl value)
    {
      setAttributeInternal(MGMTTARGETS, value);
    }

    /**
     * @return the task1
     */
    public TaskEOImpl getTask1()
    {
      return (TaskEOImpl)getAttributeInternal(TASK1);
    }

    /**
     * Sets <code>value</code> as the attribute value for Task1.
     * @param value value to set the Task1
     */
    public void setTask1(TaskEOImpl value)
    {
      setAttributeInternal(TASK1, value);
    }

  /**
   * Creates a Key object based on given key constituents.
   * @param entityGuid key constituent
   * @param taskId key constituent
   * @return a Key object based on given key constituents.
   */
  public static Key createPrimaryKey(Raw entityGuid, oracle.jbo.domain.Number taskId)
  {
    // The parts must be in primary key order, with entityGuid first and taskId second. Swapping
    // them builds a key that matches no row.
    return new Key(new Object[] { entityGuid, taskId });
  }

  /**
   * Unlike TaskEOImpl, no key value is generated here, so both key parts must come from the
   * caller.
   */
  @Override
  protected void create(AttributeList attributeList)
  {
    super.create(attributeList);
  }
}
