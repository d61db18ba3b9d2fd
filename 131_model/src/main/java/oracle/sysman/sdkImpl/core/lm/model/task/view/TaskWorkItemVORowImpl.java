/*
 * Gives typed access to the ten attributes of one task work item view row, each kept in a numbered
 * attribute slot read by getAttributeInternal and written by setAttributeInternal. AttributesEnum
 * pairs each slot index with a getter and a setter. The index constants below are taken from the
 * enum when the class loads. When getAttrInvokeAccessor or setAttrInvokeAccessor is called with an
 * index from 0 to 9, the enum routes it into the typed methods, so getDisplayStatus's fallback
 * applies there too. Any other index goes to the superclass.
 */
package oracle.sysman.sdkImpl.core.lm.model.task.view;

import oracle.jbo.domain.Raw;
import oracle.jbo.domain.Timestamp;
import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMEntityImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;

public class TaskWorkItemVORowImpl extends EMViewRowImpl
{
  /**
   * A constant's position fixes its slot index: index() adds the ordinal to firstIndex, which is
   * 0, so TaskWorkItemId is 0 and DisplayStatus is 9. Reordering or inserting a constant shifts
   * the index of every later one, so the order must match the attribute order that
   * getAttributeInternal indexes into.
   */
  public enum AttributesEnum
  {
    TaskWorkItemId {
      public Object get(TaskWorkItemVORowImpl obj)
      {
        return obj.getTaskWorkItemId();
      }

      // The cast throws ClassCastException when value is not an oracle.jbo.domain.Number; every
      // put casts to its setter's parameter type the same way.
      public void put(TaskWorkItemVORowImpl obj, Object value)
      {
        obj.setTaskWorkItemId((oracle.jbo.domain.Number)value);
      }
    }
    ,
    TaskId {
      public Object get(TaskWorkItemVORowImpl obj)
      {
        return obj.getTaskId();
      }

      public void put(TaskWorkItemVORowImpl obj, Object value)
      {
        obj.setTaskId((oracle.jbo.domain.Number)value);
      }
    }
    ,
    EntityGuid {
      public Object get(TaskWorkItemVORowImpl obj)
      {
        return obj.getEntityGuid();
      }

      public void put(TaskWorkItemVORowImpl obj, Object value)
      {
        obj.setEntityGuid((Raw)value);
      }
    }
    ,
    ProjectId {
      public Object get(TaskWorkItemVORowImpl obj)
      {
        return obj.getProjectId();
      }

      public void put(TaskWorkItemVORowImpl obj, Object value)
      {
        obj.setProjectId((oracle.jbo.domain.Number)value);
      }
    }
    ,
    Assignee {
      public Object get(TaskWorkItemVORowImpl obj)
      {
        return obj.getAssignee();
      }

      public void put(TaskWorkItemVORowImpl obj, Object value)
      {
        obj.setAssignee((String)value);
      }
    }
    ,
    ActionId {
      public Object get(TaskWorkItemVORowImpl obj)
      {
        return obj.getActionId();
      }

      public void put(TaskWorkItemVORowImpl obj, Object value)
      {
        obj.setActionId((Raw)value);
      }
    }
    ,
    ScheduledStartDate {
      public Object get(TaskWorkItemVORowImpl obj)
      {
        return obj.getScheduledStartDate();
      }

      public void put(TaskWorkItemVORowImpl obj, Object value)
      {
        obj.setScheduledStartDate((Timestamp)value);
      }
    }
    ,
    ScheduledEndDate {
      public Object get(TaskWorkItemVORowImpl obj)
      {
        return obj.getScheduledEndDate();
      }

      public void put(TaskWorkItemVORowImpl obj, Object value)
      {
        obj.setScheduledEndDate((Timestamp)value);
      }
    }
    ,
    Status {
      public Object get(TaskWorkItemVORowImpl obj)
      {
        return obj.getStatus();
      }

      public void put(TaskWorkItemVORowImpl obj, Object value)
      {
        obj.setStatus((String)value);
      }
    }
    ,
    DisplayStatus {
      public Object get(TaskWorkItemVORowImpl obj)
      {
        return obj.getDisplayStatus();
      }

      // Goes through getDisplayStatus, so a read by index also gets the status while no display
      // status is set.
      public void put(TaskWorkItemVORowImpl obj, Object value)
      {
        obj.setDisplayStatus((String)value);
      }
    };

    public abstract Object get(TaskWorkItemVORowImpl object);

    public abstract void put(TaskWorkItemVORowImpl object, Object value);

    public int index()
    {
      return firstIndex() + ordinal();
    }

    public static int firstIndex()
    {
      return firstIndex;
    }

    /**
     * Returns one past the last index, not just the number of constants: with firstIndex 0 and ten
     * constants it returns 10, the exclusive upper bound used by the accessor dispatch below.
     */
    public static int count()
    {
      return firstIndex() + staticValues().length;
    }

    /**
     * Caches the array from values(), which builds a new copy on each call, so index lookups reuse
     * one array.
     */
    public static AttributesEnum[] staticValues()
    {
      if (vals == null)
      vals = values();
      return vals;
    }
    private static AttributesEnum[] vals = null;
    private static int firstIndex = 0;
  }

  /**
   * Computed once at class initialization from the enum, so each constant equals its enum's index;
   * TASKWORKITEMID is 0 and DISPLAYSTATUS is 9.
   */
  public static final int TASKWORKITEMID = AttributesEnum.TaskWorkItemId.index();
  public static final int TASKID = AttributesEnum.TaskId.index();
  public static final int ENTITYGUID = AttributesEnum.EntityGuid.index();
  public static final int PROJECTID = AttributesEnum.ProjectId.index();
  public static final int ASSIGNEE = AttributesEnum.Assignee.index();
  public static final int ACTIONID = AttributesEnum.ActionId.index();
  public static final int SCHEDULEDSTARTDATE = AttributesEnum.ScheduledStartDate.index();
  public static final int SCHEDULEDENDDATE = AttributesEnum.ScheduledEndDate.index();
  public static final int STATUS = AttributesEnum.Status.index();
  public static final int DISPLAYSTATUS = AttributesEnum.DisplayStatus.index();
  public EMEntityImpl getTaskWorkItemEO()
  {
    // Returns entity usage 0 of this row, cast to EMEntityImpl; the cast throws if that usage has
    // another type.
    return (EMEntityImpl)(EMEntityImpl)getEntity(0);
  }

  public oracle.jbo.domain.Number getTaskWorkItemId()
  {
    // Each getter and setter goes straight to its slot by the constant index; only
    // getDisplayStatus adds logic of its own.
    return (oracle.jbo.domain.Number)getAttributeInternal(TASKWORKITEMID);
  }

  public void setTaskWorkItemId(oracle.jbo.domain.Number value)
  {
    setAttributeInternal(TASKWORKITEMID, value);
  }

  public oracle.jbo.domain.Number getTaskId()
  {
    return (oracle.jbo.domain.Number)getAttributeInternal(TASKID);
  }

  public void setTaskId(oracle.jbo.domain.Number value)
  {
    setAttributeInternal(TASKID, value);
  }

  public Raw getEntityGuid()
  {
    return (Raw)getAttributeInternal(ENTITYGUID);
  }

  public void setEntityGuid(Raw value)
  {
    setAttributeInternal(ENTITYGUID, value);
  }

  public oracle.jbo.domain.Number getProjectId()
  {
    return (oracle.jbo.domain.Number)getAttributeInternal(PROJECTID);
  }

  public void setProjectId(oracle.jbo.domain.Number value)
  {
    setAttributeInternal(PROJECTID, value);
  }

  public String getAssignee()
  {
    return (String)getAttributeInternal(ASSIGNEE);
  }

  public void setAssignee(String value)
  {
    setAttributeInternal(ASSIGNEE, value);
  }

  public Raw getActionId()
  {
    return (Raw)getAttributeInternal(ACTIONID);
  }

  public void setActionId(Raw value)
  {
    setAttributeInternal(ACTIONID, value);
  }

  public Timestamp getScheduledStartDate()
  {
    return (Timestamp)getAttributeInternal(SCHEDULEDSTARTDATE);
  }

  public void setScheduledStartDate(Timestamp value)
  {
    setAttributeInternal(SCHEDULEDSTARTDATE, value);
  }

  public Timestamp getScheduledEndDate()
  {
    return (Timestamp)getAttributeInternal(SCHEDULEDENDDATE);
  }

  public void setScheduledEndDate(Timestamp value)
  {
    setAttributeInternal(SCHEDULEDENDDATE, value);
  }

  public String getStatus()
  {
    return (String)getAttributeInternal(STATUS);
  }

  public void setStatus(String value)
  {
    setAttributeInternal(STATUS, value);
  }

  /**
   * This getter reads the DISPLAYSTATUS slot, the one setDisplayStatus writes; while that slot is
   * empty it gives the status.
   */
  public String getDisplayStatus()
  {
    String displayStatus = (String)getAttributeInternal(DISPLAYSTATUS);
    return (displayStatus != null) ? displayStatus : (String)getAttributeInternal(STATUS);
  }

  /**
   * Setting null makes getDisplayStatus fall back to the status again.
   */
  public void setDisplayStatus(String value)
  {
    setAttributeInternal(DISPLAYSTATUS, value);
  }

  protected Object getAttrInvokeAccessor(int index, AttributeDefImpl attrDef) throws Exception {
    // Example: index 9 passes the test 0 <= 9 < 10, so staticValues()[9 - 0] is DisplayStatus and
    // its get calls getDisplayStatus; index 10 or above falls through to the superclass.
    if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
      return AttributesEnum.staticValues()[(index - AttributesEnum.firstIndex())].get(this);
    }
    return super.getAttrInvokeAccessor(index, attrDef);
  }

  protected void setAttrInvokeAccessor(int index, Object value, AttributeDefImpl attrDef) throws Exception {
    // Same range test as the read path; returning right after the enum's put keeps the superclass
    // from setting the value a second time.
    if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
      AttributesEnum.staticValues()[(index - AttributesEnum.firstIndex())].put(this, value);
      return;
    }
    super.setAttrInvokeAccessor(index, value, attrDef);
  }
}
