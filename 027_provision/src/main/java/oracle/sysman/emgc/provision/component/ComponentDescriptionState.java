package oracle.sysman.emgc.provision.component;

import java.util.Date;

import oracle.sysman.emgc.provision.URN;

/**
 *  State for the description common to all components.  The URN, last-modified time, and
 *  last modifier cannot be changed through this object.
 *
 * @deprecated 
 */
public class ComponentDescriptionState
  implements Cloneable
{

  //---Constants and fields.---

  /**
   *  The URN of the component.
   */
  private final URN _urn;

  /**
   *  The last modified time of the component.
   */
  private final Date _lastModified;
  
  /**
   *  The last modifier of the component.
   */
  private final String _lastModifier;
  
  /**
   *  The parent of the category's URN.
   */
  private URN _parentUrn;
  
  /**
   *  The display name of the category.
   */
  private String _displayName;
  
  /**
   *  The description of the category.
   */
  private String _description;
  
  
  //---Constructors.---
  
  /**
   *  Create an empty instance of the <tt>ComponentDescriptionState</tt> object, with no URN,
   *  last-modified time, or last modifier.
   */
  public ComponentDescriptionState()
  {
    // The final fields are fixed as null here, so a state built this way has no URN, time or
    // modifier and cannot gain them later.
    _urn = null;
    _lastModified = null;
    _lastModifier = null;
  }

  /**
   *  Create an instance of the <tt>ComponentDescriptionState</tt> object for an existing
   *  component.
   *
   *  @param existingItem  The existing item from which to initialize the state.
   *
   *  @throws NullPointerException  if the parameter is <tt>null</tt>.
   */
  public ComponentDescriptionState
    (
      Describeable existingItem
    )
  {
    // The argument is checked up front so the failure names the parameter instead of surfacing at
    // the first getter call.
    if( null == existingItem )
    {
      throw new NullPointerException( "existingItem" );
    }
    // The URN, time and modifier are captured once and are final afterwards; only parent URN,
    // display name and description can change.
    _urn = existingItem.getUrn();
    _lastModified = existingItem.getLastModifiedTime();
    _lastModifier = existingItem.getLastModifier();
    _parentUrn = existingItem.getParentCategoryUrn();
    _displayName = existingItem.getDisplayName();
    _description = existingItem.getDescription();
  }  
  
  /**
   *  Create a copy of an existing object.
   */
  public ComponentDescriptionState
    (
      ComponentDescriptionState other
    )
  {
    // Copies share the same URN and Date objects as the original, so changing a Date through one
    // copy is seen by all of them.
    this._urn = other._urn;
    this._lastModified = other._lastModified;
    this._lastModifier = other._lastModifier;
    this._parentUrn = other._parentUrn;
    this._displayName = other._displayName;
    this._description = other._description;
  }
  

  //---Methods overriding the base class.---

  /**
   *  Get a copy of the object.
   *
   *  @return   The copy.
   */
  public Object clone()
  {
    // Uses the copy constructor instead of super.clone(), so no CloneNotSupportedException can
    // occur and the final fields are set by construction.
    ComponentDescriptionState state = new ComponentDescriptionState( this );
    return state;
  }
  
  //---Accessor methods.

  /**
   *  Get the URN of the component.
   *  @return The URN for this component.
   */
  public URN getUrn()
  {
    return _urn;
  }
  
  
  /**
   *  Get the parent URN of this description state.
   *
   *  @return  Parent URN of this description state.
   */
  public URN getParentUrn()
  {
    return _parentUrn;
  }
  
  
  /**
   *  Get the display name of this description state.
   *
   *  @return  Display name of this description state.
   */
  public String getDisplayName()
  {
    return _displayName;
  }
  
  
  /**
   *  Get the description of this description state.
   *
   *  @return  Description of this description state.
   */
  public String getDescription()
  {
    return _description;
  } 
  
  
  /**
   *  Get the last-modified time.
   *
   *  @return   The last-modified time.
   */
  public Date getLastModifiedTime()
  {
    // Returns the stored Date object itself, not a copy.
    return this._lastModified;
  }
  
  
  /**
   *  Get the last modifier.
   *
   *  @return   The last modifier.
   */
  public String getLastModifier()
  {
    return _lastModifier;
  }
  
  
  /**
   *  Set the parent URN of this description state.
   *
   *  @param  parentUrn   New parent URN of this description state.
   */
  public void setParentUrn(URN parentUrn)
  {
    this._parentUrn = parentUrn;
  }
  
  
  /**
   *  Set the display name of this description state.
   *
   *  @param displayName  New display name of this description state.
   */
  public void setDisplayName(String displayName)
  {
    this._displayName = displayName;
  }
  
  
  /**
   *  Set the description of this description state.
   *
   *  @param  description   New description of this description state.
   */
  public void setDescription(String description)
  {
    this._description = description;
  }
}
