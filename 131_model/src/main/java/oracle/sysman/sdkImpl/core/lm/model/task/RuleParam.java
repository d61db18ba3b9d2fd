/*
 * Holds one parameter of a task as a task id, name and value, each of which may be null. Instances
 * can be serialized and cloned. equals and hashCode compare all three fields with null-aware
 * checks, so equal params behave as one key in hash sets and maps.
 */
package oracle.sysman.sdkImpl.core.lm.model.task;

import java.io.Serializable;

/**
 * This represents a task parameter
 *
 * @see WorkItem
 */
public class RuleParam implements Cloneable, Serializable
{
  /** Must be updated each time a change is made that would cause previous instances to fail when deserialized */
  private static final long serialVersionUID = 1L;

  private oracle.jbo.domain.Number  m_taskId;
  private String          m_name;
  private String          m_value;

  public RuleParam()
  {
  }

  /**
   * Goes through the setters, and any argument may be null.
   */
  public RuleParam(oracle.jbo.domain.Number tid, String name, String value)
  {
    setTaskId(tid);
    setName(name);
    setValue(value);
  }

  public void setName(String name)
  {
    m_name = name;
  }

  public String getName()
  {
    return m_name;
  }

  public void setTaskId(oracle.jbo.domain.Number m_taskId)
  {
    this.m_taskId = m_taskId;
  }

  public oracle.jbo.domain.Number getTaskId()
  {
    return m_taskId;
  }

  public void setValue(String value)
  {
    m_value = value;
  }

  public String getValue()
  {
    return m_value;
  }

  /**
   * Object.clone makes a shallow copy that shares the field objects. The catch is never reached
   * because the class implements Cloneable.
   */
  public Object clone()
  {
    try
    {
      return super.clone();
    }
    catch (CloneNotSupportedException e)
    {

    }

    return null;
  }

  public boolean equals(Object otherObj)
  {
    if (this == otherObj) {
        return true;
    }
    if (!(otherObj instanceof RuleParam)) {
        return false;
    }

    RuleParam otherRp = (RuleParam)otherObj;

    // Equal on task id, name and value; hashCode uses the same fields.
    return areEqual(getTaskId(), otherRp.getTaskId()) &&
           areEqual(getName(), otherRp.getName()) &&
           areEqual(getValue(), otherRp.getValue());
  }

  public int hashCode()
  {
    // With all three fields null, each step adds 0, so the result is 17*31*31*31 = 506447.
    int result = 17;
    result = 31 * result + (getTaskId() == null ? 0 : getTaskId().hashCode());
    result = 31 * result + (getName() == null ? 0 : getName().hashCode());
    result = 31 * result + (getValue() == null ? 0 : getValue().hashCode());
    return result;
  }

  /**
   * Two nulls count as equal, but null never equals a non-null value.
   */
  private boolean areEqual(Object a, Object b)
  {
    return (a == null ? b == null : a.equals(b));
  }
}
