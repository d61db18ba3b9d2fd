package oracle.sysman.sdkImpl.core.lm.model.entity;

import oracle.jbo.JboException;
import oracle.jbo.Key;
import oracle.jbo.domain.Number;
import oracle.jbo.server.AttributeDefImpl;
import oracle.jbo.server.EntityDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMEntityDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMEntityImpl;

import org.apache.log4j.Category;

/**
 * Task Reference Entity Object Implementation
 */
public class TaskResRefEOImpl extends EMEntityImpl
{

  /**
   * A row with an empty name or URL is rejected with a JboException before the framework's entity
   * validation runs; a null name or URL throws NullPointerException here.
   */
  @Override
  public void validateEntity()
  {
    // Do not allow a row where either the Task Resource Name or Task Resource Url are empty
    if (getName().isEmpty() || getUrl().isEmpty())
      throw new JboException("Task Resource Name and Task Resource Url must not be empty");
    else
      super.validateEntity();
  }
  
  /**
   * Accessor for attributes 
   */  
  public enum AttributesEnum
  {
    TaskId
    {
      public Object get(TaskResRefEOImpl obj)
      {
        return obj.getTaskId();
      }

      public void put(TaskResRefEOImpl obj, Object value)
      {
        obj.setTaskId((Number)value);
      }

    },
    Name
    {
      public Object get(TaskResRefEOImpl obj)
      {
        return obj.getName();
      }

      public void put(TaskResRefEOImpl obj, Object value)
      {
        obj.setName((String)value);
      }

    },
    Url
    {
      public Object get(TaskResRefEOImpl obj)
      {
        return obj.getUrl();
      }

      public void put(TaskResRefEOImpl obj, Object value)
      {
        obj.setUrl((String)value);
      }

    },
    Task
    {
      public Object get(TaskResRefEOImpl obj)
      {
        return obj.getTask();
      }

      public void put(TaskResRefEOImpl obj, Object value)
      {
        obj.setTask((TaskEOImpl)value);
      }

    };
    public abstract Object get(TaskResRefEOImpl object);
    public abstract void put(TaskResRefEOImpl object, Object value);

    public int index()
    {
      // The attribute index is firstIndex plus the declaration position, so reordering the
      // constants changes TASKID, NAME, URL and TASK.
      return firstIndex() + ordinal();
    }

    public static int firstIndex()
    {
      return mFirstIndex;
    }

    public static int count()
    {
      // Gives the index one past the last attribute; with firstIndex 0 and four constants it is 4.
      return (firstIndex() + staticValues().length);
    }

    public static AttributesEnum[] staticValues()
    {
      // Caches values() so later calls avoid a fresh array copy; this is not synchronized, so two
      // threads may each build one.
      if (mVals == null)
      {
        mVals = AttributesEnum.values();
      }
      return mVals;
    }

    private static AttributesEnum[] mVals = null;
    private static int mFirstIndex = 0;
  };

  /**
   * These are computed when the class loads, from the enum order above.
   */
  public static final int TASKID = AttributesEnum.TaskId.index();
  public static final int NAME = AttributesEnum.Name.index();
  public static final int URL = AttributesEnum.Url.index();
  public static final int TASK = AttributesEnum.Task.index();  
  
  /**
   * Gets id of the task owning the attachment
   * 
   * @return Number
   */
  public Number getTaskId()
  {
    return (Number)getAttributeInternal(TASKID);
  }


  /**
   * Sets id of the task owning the attachment
   * 
   * @param value
   */
  public void setTaskId(Number value)
  {
    setAttributeInternal(TASKID, value);
  }


  /**
   * Gets name of the attachment
   * 
   * @return String
   */
  public String getName()
  {
    return (String)getAttributeInternal(NAME);
  }


  /**
   * Sets name of the attachment
   * 
   * @param value
   */
  public void setName(String value)
  {
	  // Surrounding whitespace is trimmed before storing, so "  a " is stored as "a"; null is
	  // passed through.
	  value = (value != null)?value.trim():value;
	  try {
		  setAttributeInternal(NAME, value);
	  }
	  catch (JboException se) {
		  s_log.warn("Found duplicate attachment Name : "+ value);
		  s_log.warn( se.getMessage());
		  throw se;
	  }
  }


  /**
   * Gets Url of the attachment
   * 
   * @return String
   */
  public String getUrl()
  {
    return (String)getAttributeInternal(URL);
  }


  /**
   * Sets Url of the attachment
   * 
   * @param value
   */
  public void setUrl(String value)
  {
    setAttributeInternal(URL, value);
  }


  /**
   * @param index
   * @param attrDef
   * @return Object
   * @throws Exception
   */
  protected Object getAttrInvokeAccessor(int index, AttributeDefImpl attrDef) throws Exception
  {
    // Only indexes from firstIndex up to count, exclusive, belong to this class; any other index
    // goes to the superclass accessor.
    if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count()))
    {
      // Converts the framework index back to an enum slot; with firstIndex 0, index 2 selects Url.
      return AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
    }
    else
    {
      return super.getAttrInvokeAccessor(index, attrDef);
    }
  }


  /**
   * @param index
   * @param value
   * @param attrDef
   * @return void
   * @throws Exception
   */
  protected void setAttrInvokeAccessor(int index, Object value, AttributeDefImpl attrDef) throws Exception
  {
    // Same range check as the getter; an index in range is written only through the typed setter,
    // never through the superclass.
    if ((index >= AttributesEnum.firstIndex())&& (index < AttributesEnum.count()))
    {
      AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
      return;
    }
    else
    {
      super.setAttrInvokeAccessor(index, value, attrDef);
    }
  }


  /**
   * Gets the task corresponding to this attachment.
   * 
   * @return TaskEOImpl
   */
  public TaskEOImpl getTask()
  {
    return (TaskEOImpl)getAttributeInternal(TASK);
  }


  /**
   * Sets the task corresponding to this attachment.
   * 
   * @param value
   */
  public void setTask(TaskEOImpl value)
  {
    setAttributeInternal(TASK, value);
  }


  /**
   * @param taskId id of the task owning the attachment
   * @param attachmentName name of the attachment
   * @return Key
   */
  public static Key createPrimaryKey(Number taskId, String attachmentName)
  {
    // Key order must be task id, then attachment name, matching the composite key of the entity.
    return new Key(new Object[] {taskId, attachmentName});
  }


  /**
   * 
   * @return EntityDefImpl
   * 
   **/
  public static synchronized EntityDefImpl getDefinitionObject()
  {
    // The definition is looked up once and cached; the synchronized method keeps concurrent first
    // calls from racing.
    if (mDefinitionObject == null)
    {
      mDefinitionObject =
        (EMEntityDefImpl)EntityDefImpl.findDefObject("oracle.sysman.sdkImpl.core.lm.model.entity.TaskResRefEO");
    }
    return mDefinitionObject;
  }
  private static EMEntityDefImpl mDefinitionObject;
  private static final Category s_log = Category.getInstance(TaskResRefEOImpl.class.getName());
}
