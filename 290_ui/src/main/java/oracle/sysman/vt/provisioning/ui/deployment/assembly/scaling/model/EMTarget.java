/*
 * Holds a target's type and name, supplies a localized label for its type, and defines an ordering
 * so targets can be sorted.
 */
package oracle.sysman.vt.provisioning.ui.deployment.assembly.scaling.model;

import java.util.List;

import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;

public class EMTarget implements Comparable
{

  String name;
  String type;

  public EMTarget(String type, String name)
  {
    this();
    setName(name);
    setType(type);
  }

  public EMTarget()
  {
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }

  public void setType(String type) {
    this.type = type;
  }

  public String getType() {
    return type;
  }

  public String getTypeDisplayName() {
    return TargetMetricUtil.getLocalizedTargetTypeLabel(getType());
  }
  
  public List<EMTarget> getVms() {
    return null;
  }

  /**
   * Returns 0 only when both fields are the same references. Otherwise it orders by name when both
   * names are non-null and either differ by value or the types are the same reference, then by
   * type when both types are non-null and differ by reference, and else returns 1.
   */
  @Override
  public int compareTo(Object obj)
  {
    EMTarget o = (EMTarget)obj;
    if (name == o.name && type == o.type)
    {
      return 0;
    }
    else if (name != o.name && name != null && o.name != null && (!name.equals(o.name) || type == o.type))
    {
      return name.compareTo(o.name);
    }
    else if (type != o.type && type != null && o.type != null)
    {
      return type.compareTo(o.type);
    }
    else
    {
      return 1;
    }
  }
}
