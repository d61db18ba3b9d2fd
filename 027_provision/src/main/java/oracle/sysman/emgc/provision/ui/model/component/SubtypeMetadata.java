package oracle.sysman.emgc.provision.ui.model.component;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.sysman.emgc.provision.component.ComponentTypeMetadata;

/**
 * This class provides a means of handling selections on the Component Subtype
 * metadata level. That is,
 * {@link oracle.sysman.emgc.provision.ui.model.component.ComponentData} which
 * shows the selection of a Component Type instead.
 * This class is a simple wrapper around {@link oracle.sysman.emgc.provision.ui.model.component.ComponentData}
 * and provides properties for viewing and selecting which supported component
 * subtype is desired.  It's assumed that this object is to be wrapped in a
 * {@link oracle.cabo.ui.data.ListDataObjectList} or an {@link oracle.cabo.ui.data.ArrayDataSet}
 * and used in a Cabo list.
 */
public class SubtypeMetadata
    implements DataObject
{
  /** The property that should be used to get the name of the type. */
  private static final String DISPLAY_NAME_KEY = "displayName";


  /** The property that should be used to get the value of the type. */
  private static final String VALUE_KEY = "value";

  /** The property that should be used to get whether this object is selected. */
  private static final String SELECTED_KEY = "selected";

  /** The subtype metadata that this object presents. */
  private final ComponentTypeMetadata _subtype;

  /**
   * This is null when the one-argument constructor is used. In that case, selecting the "selected"
   * key fails with a NullPointerException.
   */
  private final ComponentData _referringComponentData;


  /**
   * Creates a new SubtypeMetadata object.
   *
   * @param subtype The metadata object that this object presents.
   */
  public SubtypeMetadata( ComponentTypeMetadata subtype )
  {
    _subtype = subtype;
    _referringComponentData = null;
  }

  /**
   * Creates a new SubtypeMetadata object.
   *
   * @param subtype The metadata object that this object presents.
   * @param referringComponentData The component data whose subtype decides the selection.
   */
  public SubtypeMetadata( ComponentTypeMetadata subtype,
                          ComponentData referringComponentData )
  {
    _subtype = subtype;
    _referringComponentData = referringComponentData;
  }

  /**
   * {@inheritDoc}
   */
  public Object selectValue( RenderingContext rc, Object key )
  {
    Object result = null;

    if ( DISPLAY_NAME_KEY.equals( key ) )
    {
      // The display name is the localized resource key of the subtype's identifier.
      result = _subtype.getIdentifier().getKey().localize( rc.getLocaleContext().getLocale() );
    }
    else if ( VALUE_KEY.equals( key ) )
    {
     // The value is the unlocalized key string, so it does not change with the user's locale.
     // Lookups back to the subtype rely on this.
     result = _subtype.getIdentifier().getKey().toString();
    }
    else if ( SELECTED_KEY.equals( key ) )
    {
      _referringComponentData.getState().getSubtype().toString();
      _subtype.getIdentifier().getKey().toString();
      // An entry counts as selected when its subtype key equals the current subtype key of the
      // referring component. At most one entry in a list of distinct subtypes will match.
      if ( _referringComponentData.getState().getSubtype().getKey().equals( _subtype.getIdentifier().getKey() ))
      {
        return true;
      }
      else 
      {
        return false;
      }
    }

    // Keys that are not recognised return null.
    return result;
  }
}
