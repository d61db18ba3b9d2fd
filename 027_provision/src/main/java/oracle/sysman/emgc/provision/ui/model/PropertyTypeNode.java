/*
 * Tree node wrapping one NamedChildType for the renderer. selectValue supplies the child's name,
 * type code, initial value and an event URL for expand and collapse. The node also tracks its own
 * expand state and a selection flag.
 */
package oracle.sysman.emgc.provision.ui.model;

import java.util.Hashtable;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.sysman.emgc.provision.component.properties.NamedChildType;

public class PropertyTypeNode implements DataObject, Cloneable
{
	private static final String CHILD_NAME_KEY = "childName";
	private static final String CHILD_TYPE_KEY = "childType";
	private static final String INITIAL_VALUE_KEY = "initialValue";

	private static final String EXPAND_DESTINATION_KEY = "expandDestination";
	private static final String COLLAPSE_DESTINATION_KEY = "collapseDestination";

	private final NamedChildType _childType;
	private final PropertyTypeNode _parent;
	private PropertyTypeNode[] _children;

	private String _isExpanded;  // "no" -> no children, "collapsed" -> children exist not displayed, "expanded" children exist and are displayed
	private boolean _isSelected;

	public PropertyTypeNode(PropertyTypeNode parent, NamedChildType childType)
	{
		_parent = parent;
		_childType = childType;
	}

	public String getName()
	{
		return _childType.getName();
	}

	/**
	 * Returns true only when an expanded node is collapsed. The state starts null, so the first
	 * call, like a call on "collapsed", sets "expanded" and returns false; "no" never changes.
	 */
	public boolean toggleExpandCollapse()
	{
		if ("no".equals(_isExpanded))
		{
			return false;
		}
		else if ("expanded".equals(_isExpanded))
		{
			_isExpanded = "collapsed";
			return true;
		}
		else
		{
			_isExpanded = "expanded";
			return false;
		}
	}

	public final void toggleSelection()
	{
		_isSelected = !_isSelected;
	}
  public final boolean isSelected()
  {
    return _isSelected;
  }


  public Object selectValue(RenderingContext rc, Object key)
  {
    Object result = null;
    try
    {
      // Each matched key returns at once. A key that matches nothing, or initialValue when the
      // child has none, yields null.
      if (CHILD_NAME_KEY.equals(key))
      {
        result = _childType.getName();
        return result;
      }
      if (CHILD_TYPE_KEY.equals(key))
      {
        result = _childType.getType().getTypeCode().toString();
        return result;
      }
      if (INITIAL_VALUE_KEY.equals(key) && null != _childType.getInitialValue())
      {
        result = _childType.getInitialValue().toString();
        return result;
      }
      // both expand and collapse destinations use the "expand" event URL
      if (EXPAND_DESTINATION_KEY.equals(key) || COLLAPSE_DESTINATION_KEY.equals(key))
      {
        // The URL carries the event name "expand" with an empty parameter table, so no node name
        // or other parameter is added.
        BajaContext bc = BajaRenderingContext.getBajaContext(rc);

        Hashtable dict = new Hashtable();
        return bc.getPageEncoder().encodeEventURL("expand", dict);
      }
    }
    catch (Exception err)
    {
      // Errors are logged to the render error log, and the lookup returns null.
      rc.getErrorLog().logError(err);
    }

    return result;
  }

}
