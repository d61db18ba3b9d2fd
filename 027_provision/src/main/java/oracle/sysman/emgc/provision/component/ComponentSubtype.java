package oracle.sysman.emgc.provision.component;

import oracle.sysman.emgc.provision.component.spi.ComponentSubtypeManager;
import oracle.sysman.emgc.provision.component.spi.ComponentSubtypeManagerFactory;
import oracle.sysman.emgc.provision.util.Enumerated;
import oracle.sysman.emgc.provision.util.ResourceKey;

/**
* Defines the different subtypes that a given Component may possess.
**/
@Deprecated
public class ComponentSubtype extends Enumerated
{
  /**
   * The factory is fetched once per class; the subtype manager is asked for on every metadata
   * lookup.
   */
  private static final ComponentSubtypeManagerFactory FACTORY = ComponentSubtypeManagerFactory.getInstance();
  private final ComponentType _type;

  /**
  *@param type
  *  Non-null.  The type of component this subtype definies.
  *@param subtypeCode
  *  Unique subtype code within the specified type.
  *@param subtypeKey
  *  Non-null.  Unique within a language and component type.
  *  Identifies the subtype name when displayed to the user.
  **/
  public ComponentSubtype(final ComponentType type, final int subtypeCode, final ResourceKey subtypeKey)
  {
    // The code and key are handed to Enumerated; the type is kept here so equal codes under
    // different types stay apart.
    super(subtypeCode, subtypeKey);
    this._type = type;
  }

  /**
  * Gets the type of the subtype definition.
  **/
  public final ComponentType getType()
  {
    return this._type;
  }

  /**
  * Gets the metadata for the subtype definition.
  *
  *@throws ComponentException
  *  If an error occurs.
  **/
  public final ComponentTypeMetadata getMetadata() throws ComponentException
  {
    final ComponentSubtypeManager mgr = ComponentSubtype.FACTORY.getSubtypeManager();

    // Metadata is looked up each time it is needed rather than stored, so it reflects whatever the
    // manager returns now.
    return mgr.getSubtypeMetadata(this);
  }
}
