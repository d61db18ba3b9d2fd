/*
 * Enumerates the two ways of choosing a component version: all versions or only the latest one.
 * Each constant pairs an index and a resource key, which go to Enumerated, with a version string,
 * and ALL_TYPES backs both the string and the key lookups.
 */
package oracle.sysman.emgc.provision.ui.model.component;

import oracle.sysman.emgc.provision.util.Enumerated;
import oracle.sysman.emgc.provision.util.ResourceKey;

public class VersionSelectionType extends Enumerated
{
  /**
   * Carries a null version string, so getVersionString returns null for this choice.
   */
  public static final VersionSelectionType ALL_VERSIONS =
    new VersionSelectionType( 0, CompModelRsrc.ALL_VERSIONS, null );

  public static final VersionSelectionType LATEST_VERSION =
    new VersionSelectionType( 1, CompModelRsrc.CURRENT_VERSION, "LATEST_MATCHING" );

  private static final VersionSelectionType[] ALL_TYPES =
    { ALL_VERSIONS, LATEST_VERSION };

  private String _versionString;

  private VersionSelectionType( int index, ResourceKey key, String versionString )
  {
    super( index, key );
    _versionString = versionString;
  }

  public String getVersionString()
  {
    return _versionString;
  }

  public static VersionSelectionType[] getAllTypes()
  {
    return ALL_TYPES;
  }

  public static final VersionSelectionType fromString( String name )
  {
    return (VersionSelectionType) Enumerated.fromString( ALL_TYPES, name );
  }

  public static final VersionSelectionType fromKey( String key )
  {
    return (VersionSelectionType) Enumerated.fromRsrcKey( ALL_TYPES, key );
  }
}
