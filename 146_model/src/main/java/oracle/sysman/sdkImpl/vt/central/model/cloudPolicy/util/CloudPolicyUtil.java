package oracle.sysman.sdkImpl.vt.central.model.cloudPolicy.util;

import java.util.ArrayList;
import java.util.List;

import oracle.jbo.domain.Array;

public class CloudPolicyUtil
{
  /**
   * Create a collection jbo.domain.Array from a List<>
   * @param l List instance
   * @return jbo.domain.Array instance containing the elements of l, or null if l is null or empty
   */
  public static Array createArray(final List<? extends Object> l)
  {
    // A null or empty list both give null, so callers cannot tell them apart. Downstream, null
    // means no filter on that column.
    if ( ( l != null ) && ( l.size() > 0 ) )
    {
        return new Array(l);
    }
    else
    {
      return null;
    }
  }

  /**
   * Creates a jbo.domain.Array that contains a single value (""). It is passed
   * in to a where clause for 'IN' to ensure that no rows get returned
   * @return a Array instance containing only the defult value ("")
   */
  public static Array createDefaultStringArray()
  {
    List<String> l = new ArrayList<String>();
    // A single empty-string element makes an IN clause match no rows, unlike null, which drops the
    // filter entirely.
    l.add("");
    return createArray(l);
  }

  /**
   * Create a collection jbo.domain.Array from a List<>
   * @param l List of Strings
   * @param isCreateDefaultIfNeeded If l is null or empty and this is true, this will return an Array containing a single string element "",
   *             otherwise it will return null
   * @return jbo.domain.Array instance
   */
  public static Array createStringArray(final List<String> l, boolean isCreateDefaultIfNeeded)
  {
    Array newArray = createArray(l);
    // With the flag off, null or empty input still yields null, exactly as createArray does.
    if (isCreateDefaultIfNeeded)
    {
        if (newArray == null)
        {
            newArray = createDefaultStringArray();
        }
    }
    return newArray;
  }
}
