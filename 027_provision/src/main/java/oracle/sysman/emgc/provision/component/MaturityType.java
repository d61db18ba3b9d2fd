package oracle.sysman.emgc.provision.component;

import oracle.sysman.emgc.provision.util.Enumerated;
import oracle.sysman.emgc.provision.util.ResourceKey;

/**
 * This class represents the different maturity levels supported.
 * 
 */
/**
 * @deprecated
 */
public class MaturityType extends Enumerated
{
  private static final MaturityType UNTESTED = 
    new MaturityType(0, ComponentRsrc.MAT_UNTESTED);
  private static final MaturityType BETA =
    new MaturityType(1, ComponentRsrc.MAT_BETA);
  private static final MaturityType PRODUCTION =
    new MaturityType(2, ComponentRsrc.MAT_PRODUCTION);

  /**
   * Ordered from lowest to highest maturity; isHighest, getNextHighest and getNextLowest depend on
   * each code equalling its index here.
   */
  private static final MaturityType[] ALL_TYPES =
  {
    UNTESTED, BETA, PRODUCTION
  };

  public static MaturityType[] getAllTypes()
  {
    return ALL_TYPES;
  }
  
  /**
   * Gets the minimum (initial) maturity type for an installed component.
   * 
   * @return The lowest maturity type for an installed component.
   */
  public static final MaturityType getLowest()
  {
    return UNTESTED;
  }

  /**
   * Gets the maximum (final) maturity level for an installed component.
   * 
   * @return The highest maturity type for an installed component.
   */
  public static final MaturityType getHighest()
  {
    return PRODUCTION;
  }

  public static final MaturityType fromKeyString(String key)
  {
    return (MaturityType)Enumerated.fromRsrcKey(ALL_TYPES, key);
  }

  public static final MaturityType fromString(String str)
  {
    return (MaturityType)Enumerated.fromString(ALL_TYPES, str);
  }

  public static final MaturityType fromCode(int code)
  {
    return (MaturityType)Enumerated.fromCode(ALL_TYPES, code);
  }

  public final boolean isHighest()
  {
    // With three levels, only code 2 (PRODUCTION) is highest.
    return (this._code == (ALL_TYPES.length - 1));
  }
  
  public final boolean isLowest()
  {
    return (this._code == 0);
  }
  
  /**
   * Stops at the top: PRODUCTION returns itself, and BETA returns PRODUCTION.
   */
  public final MaturityType getNextHighest()
  {
    if (this._code < (ALL_TYPES.length - 1))
      return ALL_TYPES[this._code+1];
    
    return ALL_TYPES[ALL_TYPES.length - 1];
  }

  /**
   * Stops at the bottom: UNTESTED returns itself.
   */
  public final MaturityType getNextLowest()
  {
    if (this._code > 0)
      return ALL_TYPES[this._code-1];
    
    return ALL_TYPES[0];
  }

  private MaturityType(int code, ResourceKey key)
  {
    super(code, key);
  }
  
  /**
   * Maps a deserialized copy back to the shared constant with the same code, so identity
   * comparisons keep working.
   */
  protected Object readResolve()
  {
    return fromCode(this._code);
  }

  public int getCode()
  {
    return _code;
  }
}
