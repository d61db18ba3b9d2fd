package oracle.sysman.sdkImpl.core.lm.model.entity;

import oracle.jbo.Key;
import oracle.jbo.domain.Number;
import oracle.jbo.server.AttributeDefImpl;
import oracle.jbo.server.EntityDefImpl;
import oracle.jbo.server.TransactionEvent;
import oracle.sysman.emSDK.core.adfext.bc.EMEntityDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMEntityImpl;

/**
 * Entity row linking a task to a task it depends on, keyed by TaskId and TaskDepId; attribute
 * access is routed through AttributesEnum by index.
 */
public class TaskDepRefEOImpl extends EMEntityImpl
{
  public enum AttributesEnum {
    TaskId {
      public Object get(TaskDepRefEOImpl obj) {
        return obj.getTaskId();
      }

      public void put(TaskDepRefEOImpl obj, Object value) {
        obj.setTaskId((Number)value);
      }
    },
    TaskDepId {
      public Object get(TaskDepRefEOImpl obj) {
        return obj.getTaskDepId();
      }

      public void put(TaskDepRefEOImpl obj, Object value) {
        obj.setTaskDepId((Number)value);
      }
    },
    Task {
      public Object get(TaskDepRefEOImpl obj) {
        return obj.getTask();
      }

      public void put(TaskDepRefEOImpl obj, Object value) {
        obj.setTask((TaskEOImpl)value);
      }
    };

    /**
     * The values() array is cached here because values() returns a fresh copy on every call.
     */
    private static AttributesEnum[] vals = null;

    private static int firstIndex = 0;

    public abstract Object get(TaskDepRefEOImpl obj);

    public abstract void put(TaskDepRefEOImpl obj, Object value);

    /**
     * Attribute index is firstIndex plus declaration order, so TaskId=0, TaskDepId=1, Task=2;
     * reordering constants shifts every index constant below.
     */
    public int index() {
      return firstIndex() + ordinal();
    }

    public static int firstIndex() {
      return firstIndex;
    }

    /**
     * One past the last handled index: with firstIndex 0 and three constants this is 3.
     */
    public static int count() {
      return (firstIndex() + staticValues().length);
    }

    public static AttributesEnum[] staticValues() {
      if (vals == null) {
        vals = AttributesEnum.values();
      }
      return vals;
    }
  }

  /**
   * These constants are computed when the class initialises and must line up with the attribute
   * order in the entity definition.
   */
  public static final int TASKID = AttributesEnum.TaskId.index();

  public static final int TASKDEPID = AttributesEnum.TaskDepId.index();

  public static final int TASK = AttributesEnum.Task.index();

  private static EMEntityDefImpl mDefinitionObject;

  /**This is the default constructor (do not remove)
   */
  public TaskDepRefEOImpl() 
  {
  }


  /**Gets the attribute value for TaskId
   * @return the TaskId
   */
  public Number getTaskId()
  {
    return (Number)getAttributeInternal(TASKID);
  }

  /**Sets <code>value</code> as attribute value for TaskId
   * @param value
   */
  public void setTaskId(Number value)
  {
    setAttributeInternal(TASKID, value);
  }

  /**Gets the attribute value for TaskDepId
   * @return the TaskDepId
   */
  public Number getTaskDepId()
  {
    return (Number)getAttributeInternal(TASKDEPID);
  }

  /**Sets <code>value</code> as attribute value for TaskDepId
   * @param value
   */
  public void setTaskDepId(Number value)
  {
    setAttributeInternal(TASKDEPID, value);
  }

  /**getAttrInvokeAccessor
   * @param index
   * @param attrDef
   * @return
   * @throws Exception
   */
  protected Object getAttrInvokeAccessor(int index,
                                         AttributeDefImpl attrDef) throws Exception {
    // Indexes in [firstIndex, count) map to an enum constant, e.g. index 1 resolves to TaskDepId;
    // anything outside falls through to the superclass.
    if ((index >= AttributesEnum.firstIndex()) && (index <
  AttributesEnum.count())) {
      return
  AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
    }
    return super.getAttrInvokeAccessor(index, attrDef);
  }


  /**setAttrInvokeAccessor
   * @param index
   * @param value
   * @param attrDef
   * @throws Exception
   */
  protected void setAttrInvokeAccessor(int index, Object value,
                                       AttributeDefImpl attrDef) throws Exception {
    if ((index >= AttributesEnum.firstIndex()) && (index <
                                                   AttributesEnum.count()))
    {
      // Values are cast to the attribute's type inside put, so a wrong type fails with
      // ClassCastException.
      AttributesEnum.staticValues()[index -
          AttributesEnum.firstIndex()].put(this, value);
      return;
    }
    super.setAttrInvokeAccessor(index, value, attrDef);
  }

  /**Gets the association accessor attribute Task
   * @return the Task
   */
  public TaskEOImpl getTask()
  {
    return (TaskEOImpl)getAttributeInternal(TASK);
  }

  /**Sets <code>value</code> as the association accessor attribute Task
   * @param value
   */
  public void setTask(TaskEOImpl value)
  {
    setAttributeInternal(TASK, value);
  }

  /**@return the definition object for this instance class. */

  public static synchronized EntityDefImpl getDefinitionObject() {
    // The definition is looked up once and cached; the method is synchronized so concurrent first
    // calls do not race on the cache.
    if (mDefinitionObject == null) {
      mDefinitionObject =
          (EMEntityDefImpl)EntityDefImpl.findDefObject("oracle.sysman.sdkImpl.core.lm.model.entity.TaskDepRefEO");
    }
    return mDefinitionObject;
  }


  /**Builds the primary key of this entity.
   * @param value TaskId attribute value
   * @param toTaskId TaskDepId attribute value
   * @return Constructed primary-key Object.
   */
  public static oracle.jbo.Key createPrimaryKey(Number value, Number
toTaskId)  {
    // Key element order is TaskId then TaskDepId; swapping the arguments refers to the reverse
    // dependency.
    return new Key(new Object[] {value, toTaskId});
  }

  /**
   * Delegates straight to the inherited lock behaviour.
   */
  public void lock()
  {
    super.lock();
  }

  /**doDML
   * @param operation
   * @param e
   */
  protected void doDML(int operation, TransactionEvent e) 
  {
    // Delegates straight to the inherited DML handling for every operation.
    super.doDML(operation, e);
  }
}
