/*
 * Holds a wizard's step list and zero-based current position. It exposes them to navigation
 * components through selectValue as one-based numbers plus a data set of the steps.
 */
package oracle.sysman.emgc.provision.ui.model;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.sysman.emgc.provision.util.Enumerated;

public class NavigationContext implements DataObject, Cloneable
{
  public static final  String SOUREC_NAME = "Navigation";

  private static final String MIN_VALUE_KEY = "minValue";
  private static final String MAX_VALUE_KEY = "maxValue";
  public  static final String VALUE_KEY     = "value";
  private static final String NAME_KEY      = "name";
  private static final String STEPS_KEY     = "steps";

  private Enumerated[] _steps;
  private int _minValue;
  private int _maxValue;
  private int _value;
  
  public NavigationContext(Enumerated[] steps)
  {
    _steps = steps;
    _minValue = 0;
    _maxValue = steps.length - 1;
    _value = 0;
  }
  
  public NavigationContext(NavigationContext other)
  {
    // A copy shares the steps array but tracks its position separately.
    _steps = other._steps;
    _minValue = other._minValue;
    _maxValue = other._maxValue;
    _value = other._value;
  }

  public Object clone()
  {
    return new NavigationContext(this);
  }

  /**
   * Replacing the steps updates the last index but keeps the current index, which must still fall
   * inside the new array.
   */
  public void setSteps(Enumerated[] steps)
  {
    _steps = steps;
    _maxValue = steps.length - 1;
  }

  public Enumerated getStep()
  {
    // Precondition: the current index lies in 0..steps.length-1, and nothing in this class
    // enforces it.
    return _steps[_value];
  }

  public int getStepIndex()
  {
    return _value;
  }

  public void setStepIndex(int stepIndex)
  {
    _value = stepIndex;
  }
  
  public boolean isLastStep() 
  {
    // Compared with the cached last index, which the constructor and setSteps derive from the
    // array length.
    return _value == _maxValue;
  }
  
  public Object selectValue(RenderingContext rc, Object key)
  {
    rc.getLocaleContext().getLocale();
    
    Object result = null;
    try
    {
      if (MIN_VALUE_KEY.equals(key))
      {
        // Renderer values are one-based: with three steps at index 0, min is 1, max is 3 and value
        // is 1.
        result = new Integer(_minValue+1);
      }
      else if (MAX_VALUE_KEY.equals(key))
      {
        result = new Integer(_maxValue+1);
      }
      else if (VALUE_KEY.equals(key))
      {
        result = new Integer(_value+1);
      }
      else if (NAME_KEY.equals(key))
      {
        result = SOUREC_NAME;
      }
      else if (STEPS_KEY.equals(key))
      {
        result = EnumeratedDataObject.toDataObjects(_steps);
      }
    }
    catch (Exception err)
    {
      rc.getErrorLog().logError(err);
    }
    
    return result;
  }
}
