package oracle.sysman.sdkImpl.core.regions.model.gccompliance.view;

import oracle.jbo.domain.Raw;
import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;
import oracle.sysman.sdkImpl.core.regions.model.gccompliance.view.common.SystemOverviewVORow;

/**
 * Row of the system overview view; the 13 attributes are indexed 0 to 12 by AttributesEnum
 * ordinal, matching the view definition order.
 */
public class SystemOverviewVORowImpl extends EMViewRowImpl 
  implements SystemOverviewVORow {

  /**
   * AttributesEnum: enum for identifying attributes and accessors.
   */
  public enum AttributesEnum {
    /**
     * CsGuid is index 0 and CsDnameNlsid is index 12; the order here must track the view's
     * attribute order.
     */
    CsGuid {
      public Object get(SystemOverviewVORowImpl obj) {
        return obj.getCsGuid();
      }

      public void put(SystemOverviewVORowImpl obj, Object value) {
        // Writes the slot directly by index; there are no typed setters in this row class.
        obj.setAttributeInternal(index(), value);
      }
    }
    ,
    CsDname {
      public Object get(SystemOverviewVORowImpl obj) {
        return obj.getCsDname();
      }

      public void put(SystemOverviewVORowImpl obj, Object value) {
        obj.setAttributeInternal(index(), value);
      }
    }
    ,
    CsIname {
      public Object get(SystemOverviewVORowImpl obj) {
        return obj.getCsIname();
      }

      public void put(SystemOverviewVORowImpl obj, Object value) {
        obj.setAttributeInternal(index(), value);
      }
    }
    ,
    Author {
      public Object get(SystemOverviewVORowImpl obj) {
        return obj.getAuthor();
      }

      public void put(SystemOverviewVORowImpl obj, Object value) {
        obj.setAttributeInternal(index(), value);
      }
    }
    ,
    Version {
      public Object get(SystemOverviewVORowImpl obj) {
        return obj.getVersion();
      }

      public void put(SystemOverviewVORowImpl obj, Object value) {
        obj.setAttributeInternal(index(), value);
      }
    }
    ,
    CritViolartions {
      public Object get(SystemOverviewVORowImpl obj) {
        return obj.getCritViolartions();
      }

      public void put(SystemOverviewVORowImpl obj, Object value) {
        obj.setAttributeInternal(index(), value);
      }
    }
    ,
    WarnViolations {
      public Object get(SystemOverviewVORowImpl obj) {
        return obj.getWarnViolations();
      }

      public void put(SystemOverviewVORowImpl obj, Object value) {
        obj.setAttributeInternal(index(), value);
      }
    }
    ,
    MwarnViolations {
      public Object get(SystemOverviewVORowImpl obj) {
        return obj.getMwarnViolations();
      }

      public void put(SystemOverviewVORowImpl obj, Object value) {
        obj.setAttributeInternal(index(), value);
      }
    }
    ,
    ComplianceScore {
      public Object get(SystemOverviewVORowImpl obj) {
        return obj.getComplianceScore();
      }

      public void put(SystemOverviewVORowImpl obj, Object value) {
        obj.setAttributeInternal(index(), value);
      }
    }
    ,
    TargetGuid {
      public Object get(SystemOverviewVORowImpl obj) {
        return obj.getTargetGuid();
      }

      public void put(SystemOverviewVORowImpl obj, Object value) {
        obj.setAttributeInternal(index(), value);
      }
    }
    ,
    TargetType {
      public Object get(SystemOverviewVORowImpl obj) {
        return obj.getTargetType();
      }

      public void put(SystemOverviewVORowImpl obj, Object value) {
        obj.setAttributeInternal(index(), value);
      }
    }
    ,
    TargetName {
      public Object get(SystemOverviewVORowImpl obj) {
        return obj.getTargetName();
      }

      public void put(SystemOverviewVORowImpl obj, Object value) {
        obj.setAttributeInternal(index(), value);
      }
    }
    ,
    CsDnameNlsid {
      public Object get(SystemOverviewVORowImpl obj) {
        return obj.getCsDnameNlsid();
      }

      public void put(SystemOverviewVORowImpl obj, Object value) {
        obj.setAttributeInternal(index(), value);
      }
    };

    /**
     * Cached copy of values() for dispatch; filled on first use without synchronization, harmless
     * since every fill is equal.
     */
    private static AttributesEnum[] cachedValues = null;
    private static final int firstIndex = 0;

    public abstract Object get(SystemOverviewVORowImpl object);
    public abstract void put(SystemOverviewVORowImpl object, Object value);

    public int index() { return firstIndex() + ordinal(); }

    public static final int firstIndex() { return firstIndex; }

    /**
     * With 13 constants and offset 0 this yields 13, the exclusive bound for dispatch.
     */
    public static int count() { return firstIndex() + staticValues().length; }

    public static final AttributesEnum[] staticValues() {
      if (null == cachedValues) {
        cachedValues = values();
      }
      return cachedValues;
    }
  }

  /**
   * Each constant is the enum index at class init; they must not be hard-coded since they follow
   * enum order.
   */
  public static final int CSGUID = AttributesEnum.CsGuid.index();
  public static final int CSDNAME = AttributesEnum.CsDname.index();
  public static final int CSINAME = AttributesEnum.CsIname.index();
  public static final int AUTHOR = AttributesEnum.Author.index();
  public static final int VERSION = AttributesEnum.Version.index();
  public static final int CRITVIOLARTIONS = 
  AttributesEnum.CritViolartions.index();
  public static final int WARNVIOLATIONS = 
  AttributesEnum.WarnViolations.index();
  public static final int MWARNVIOLATIONS = 
  AttributesEnum.MwarnViolations.index();
  public static final int COMPLIANCESCORE = 
  AttributesEnum.ComplianceScore.index();
  public static final int TARGETGUID = AttributesEnum.TargetGuid.index();
  public static final int TARGETTYPE = AttributesEnum.TargetType.index();
  public static final int TARGETNAME = AttributesEnum.TargetName.index();
  public static final int CSDNAMENLSID = AttributesEnum.CsDnameNlsid.index();

  /**
   * Gets the attribute value for the attribute CsGuid.
   * @return the CsGuid
   */
  public Raw getCsGuid() {
    return (Raw)getAttributeInternal(CSGUID);
  }

  /**
   * Gets the attribute value for the attribute CsDname.
   * @return the CsDname
   */
  public String getCsDname() {
    return (String)getAttributeInternal(CSDNAME);
  }

  /**
   * Gets the attribute value for the attribute CsIname.
   * @return the CsIname
   */
  public String getCsIname() {
    return (String)getAttributeInternal(CSINAME);
  }

  /**
   * Gets the attribute value for the attribute Author.
   * @return the Author
   */
  public String getAuthor() {
    return (String)getAttributeInternal(AUTHOR);
  }

  /**
   * Gets the attribute value for the attribute Version.
   * @return the Version
   */
  public oracle.jbo.domain.Number getVersion() {
    // Version is read as a Number; a value of another type in the slot causes a
    // ClassCastException.
    return (oracle.jbo.domain.Number)getAttributeInternal(VERSION);
  }

  /**
   * Gets the attribute value for the attribute CritViolartions.
   * @return the CritViolartions
   */
  public oracle.jbo.domain.Number getCritViolartions() {
    return (oracle.jbo.domain.Number)getAttributeInternal(CRITVIOLARTIONS);
  }

  /**
   * Gets the attribute value for the attribute WarnViolations.
   * @return the WarnViolations
   */
  public oracle.jbo.domain.Number getWarnViolations() {
    return (oracle.jbo.domain.Number)getAttributeInternal(WARNVIOLATIONS);
  }

  /**
   * Gets the attribute value for the attribute MwarnViolations.
   * @return the MwarnViolations
   */
  public oracle.jbo.domain.Number getMwarnViolations() {
    return (oracle.jbo.domain.Number)getAttributeInternal(MWARNVIOLATIONS);
  }

  /**
   * Gets the attribute value for the attribute ComplianceScore.
   * @return the ComplianceScore
   */
  public oracle.jbo.domain.Number getComplianceScore() {
    return (oracle.jbo.domain.Number)getAttributeInternal(COMPLIANCESCORE);
  }

  /**
   * Gets the attribute value for the attribute TargetGuid.
   * @return the TargetGuid
   */
  public Raw getTargetGuid() {
    // TargetGuid is held as a Raw; the cast fails for any other stored type.
    return (Raw)getAttributeInternal(TARGETGUID);
  }

  /**
   * Gets the attribute value for the attribute TargetType.
   * @return the TargetType
   */
  public String getTargetType() {
    return (String)getAttributeInternal(TARGETTYPE);
  }

  /**
   * Gets the attribute value for the attribute TargetName.
   * @return the TargetName
   */
  public String getTargetName() {
    return (String)getAttributeInternal(TARGETNAME);
  }

  /**
   * Gets the attribute value for the attribute CsDnameNlsid.
   * @return the CsDnameNlsid
   */
  public String getCsDnameNlsid() {
    return (String)getAttributeInternal(CSDNAMENLSID);
  }

  /**
   * getAttrInvokeAccessor: dispatches to the attribute's accessor.
   * @param index the index identifying the attribute
   * @param attrDef the attribute
   * @return the attribute value
   * @throws Exception
   */
  protected Object getAttrInvokeAccessor(int index, 
                                         AttributeDefImpl attrDef) throws Exception {
    // Indexes 0 to 12 are served by this enum; others go to the superclass accessor.
    if ((index >= AttributesEnum.firstIndex()) && 
        (index < AttributesEnum.count())) {
      // Array position is index minus firstIndex, e.g. index 9 selects TargetGuid.
      return AttributesEnum.staticValues()[index - 
                                           AttributesEnum.firstIndex()].get(this);
    }
    return super.getAttrInvokeAccessor(index, attrDef);
  }

  /**
   * setAttrInvokeAccessor: dispatches to the attribute's mutator.
   * @param index the index identifying the attribute
   * @param value the value to assign to the attribute
   * @param attrDef the attribute
   * @throws Exception
   */
  protected void setAttrInvokeAccessor(int index, Object value, 
                                       AttributeDefImpl attrDef) throws Exception {
    // Out-of-range indexes are delegated so the superclass handles them.
    if ((index >= AttributesEnum.firstIndex()) && 
        (index < AttributesEnum.count())) {
      AttributesEnum.staticValues()[index - 
                                    AttributesEnum.firstIndex()].put(this, value);
      // Stops the superclass from writing the same attribute again.
      return;
    }
    super.setAttrInvokeAccessor(index, value, attrDef);
  }
}
