/*
 * Wraps Enumerated values as renderer data objects, so a list of them can be bound by display
 * text, resource key or numeric code.
 */
package oracle.sysman.emgc.provision.ui.model;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.ArrayDataSet;
import oracle.cabo.ui.data.DataObject;
import oracle.sysman.emgc.provision.util.Enumerated;

public class EnumeratedDataObject implements DataObject
{
  private static final String DISPLAY_VALUE_KEY = "displayValueKey";
  private static final String MESSAGE_KEY_KEY = "messageKeyKey";
  private static final String CODE_KEY = "codeKey";
  private final Enumerated _enum;

  public static ArrayDataSet toDataObjects(Enumerated[] enums)
  {
    // One wrapper is made per element, in the same order; an empty array gives an empty data set.
    EnumeratedDataObject[] dataObjs = new EnumeratedDataObject[enums.length];
    for (int i = 0; i < enums.length; i++)
    {
      dataObjs[i] = new EnumeratedDataObject(enums[i]);
    }
    return new ArrayDataSet(dataObjs);
  }

  private EnumeratedDataObject(Enumerated myenum)
	{
		_enum = myenum;
	}

  public Object selectValue(RenderingContext rc, Object key)
  {
    Object result = null;
    
    if (DISPLAY_VALUE_KEY.equals(key))
    {
      result = _enum.toString(rc.getLocaleContext().getLocale());
    }
    else if (MESSAGE_KEY_KEY.equals(key))
    {
      result = _enum.getKey().toString();
    }
    else if (CODE_KEY.equals(key))
    {
      // The code is returned as a decimal string, so code 3 becomes "3"; any unrecognised key
      // yields null.
      result = Integer.toString(_enum.getCode());
    }
    
    return result;
  }

}
