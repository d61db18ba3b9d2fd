package oracle.sysman.sdkImpl.core.regions.model.gccompliance.view;

import oracle.jbo.domain.Raw;
import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;
import oracle.sysman.sdkImpl.core.regions.model.gccompliance.view.common.SystemMemberTargetVORow;

/**
 * Row of the system member target view; attribute slots are addressed by AttributesEnum ordinal,
 * so enum order must match the attribute order of the view definition.
 */
public class SystemMemberTargetVORowImpl extends EMViewRowImpl 
  implements SystemMemberTargetVORow {

  /**
   * AttributesEnum: enum for identifying attributes and accessors.
   */
  public enum AttributesEnum {
    /**
     * Declaration order fixes each attribute's index: CritViolartions is 0 and MemberTargetType is
     * 7. Inserting or reordering constants shifts every index constant below.
     */
    CritViolartions {
      public Object get(SystemMemberTargetVORowImpl obj) {
        return obj.getCritViolartions();
      }

      public void put(SystemMemberTargetVORowImpl obj, Object value) {
        // Writes straight to the attribute slot; no typed setter exists for these attributes, so
        // this is the only mutation path through the enum.
        obj.setAttributeInternal(index(), value);
      }
    }
    ,
    WarnViolations {
      public Object get(SystemMemberTargetVORowImpl obj) {
        return obj.getWarnViolations();
      }

      public void put(SystemMemberTargetVORowImpl obj, Object value) {
        obj.setAttributeInternal(index(), value);
      }
    }
    ,
    MwarnViolations {
      public Object get(SystemMemberTargetVORowImpl obj) {
        return obj.getMwarnViolations();
      }

      public void put(SystemMemberTargetVORowImpl obj, Object value) {
        obj.setAttributeInternal(index(), value);
      }
    }
    ,
    ComplianceScore {
      public Object get(SystemMemberTargetVORowImpl obj) {
        return obj.getComplianceScore();
      }

      public void put(SystemMemberTargetVORowImpl obj, Object value) {
        obj.setAttributeInternal(index(), value);
      }
    }
    ,
    MemberTargetGuid {
      public Object get(SystemMemberTargetVORowImpl obj) {
        return obj.getMemberTargetGuid();
      }

      public void put(SystemMemberTargetVORowImpl obj, Object value) {
        obj.setAttributeInternal(index(), value);
      }
    }
    ,
    MemberTargetName {
      public Object get(SystemMemberTargetVORowImpl obj) {
        return obj.getMemberTargetName();
      }

      public void put(SystemMemberTargetVORowImpl obj, Object value) {
        obj.setAttributeInternal(index(), value);
      }
    }
    ,
    MemberTypeDisplayName {
      public Object get(SystemMemberTargetVORowImpl obj) {
        return obj.getMemberTypeDisplayName();
      }

      public void put(SystemMemberTargetVORowImpl obj, Object value) {
        obj.setAttributeInternal(index(), value);
      }
    }
    ,
    MemberTargetType {
      public Object get(SystemMemberTargetVORowImpl obj) {
        return obj.getMemberTargetType();
        }

      public void put(SystemMemberTargetVORowImpl obj, Object value) {
        obj.setAttributeInternal(index(), value);
      }
    };

    /**
     * Lazily filled copy of values(), so repeated dispatch does not allocate a fresh array each
     * call. Unsynchronized; concurrent first calls may each assign an equal array.
     */
    private static AttributesEnum[] cachedValues = null;
    private static final int firstIndex = 0;

    public abstract Object get(SystemMemberTargetVORowImpl object);
    public abstract void put(SystemMemberTargetVORowImpl object, Object value);

    /**
     * Index is the offset plus ordinal; with firstIndex 0, MwarnViolations (ordinal 2) maps to
     * index 2.
     */
    public int index() { return firstIndex() + ordinal(); }

    public static final int firstIndex() { return firstIndex; }

    /**
     * One past the last index this enum owns; with 8 constants and offset 0 this is 8, the
     * exclusive upper bound used in dispatch.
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
   * Computed once at class init from enum order, so these constants stay in step with
   * AttributesEnum automatically.
   */
  public static final int CRITVIOLARTIONS = 
  AttributesEnum.CritViolartions.index();
  public static final int WARNVIOLATIONS = 
  AttributesEnum.WarnViolations.index();
  public static final int MWARNVIOLATIONS = 
  AttributesEnum.MwarnViolations.index();
  public static final int COMPLIANCESCORE = 
  AttributesEnum.ComplianceScore.index();
  public static final int MEMBERTARGETGUID = 
  AttributesEnum.MemberTargetGuid.index();
  public static final int MEMBERTARGETNAME = 
  AttributesEnum.MemberTargetName.index();
  public static final int MEMBERTYPEDISPLAYNAME = 
  AttributesEnum.MemberTypeDisplayName.index();
  public static final int MEMBERTARGETTYPE = 
  AttributesEnum.MemberTargetType.index();

  /**
   * Gets the attribute value for the attribute CritViolartions.
   * @return the CritViolartions
   */
  public oracle.jbo.domain.Number getCritViolartions() {
    // The cast fails with ClassCastException if the slot holds anything other than a Number; a
    // null slot returns null.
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
   * Gets the attribute value for the attribute MemberTargetGuid.
   * @return the MemberTargetGuid
   */
  public Raw getMemberTargetGuid() {
    return (Raw)getAttributeInternal(MEMBERTARGETGUID);
  }

  /**
   * Gets the attribute value for the attribute MemberTargetName.
   * @return the MemberTargetName
   */
  public String getMemberTargetName() {
    return (String)getAttributeInternal(MEMBERTARGETNAME);
  }

  /**
   * Gets the attribute value for the attribute MemberTypeDisplayName.
   * @return the MemberTypeDisplayName
   */
  public String getMemberTypeDisplayName() {
    return (String)getAttributeInternal(MEMBERTYPEDISPLAYNAME);
  }

  /**
   * Gets the attribute value for the attribute MemberTargetType.
   * @return the MemberTargetType
   */
  public String getMemberTargetType() {
    return (String)getAttributeInternal(MEMBERTARGETTYPE);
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
    // Only indexes in [firstIndex, count) belong to this row class; anything else, including
    // negative values, falls through to the superclass.
    if ((index >= AttributesEnum.firstIndex()) && 
        (index < AttributesEnum.count())) {
      // Subtracting firstIndex turns the attribute index back into an array position in
      // staticValues.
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
    // Same range rule as the getter: indexes outside this enum's span are passed to the superclass
    // unchanged.
    if ((index >= AttributesEnum.firstIndex()) && 
        (index < AttributesEnum.count())) {
      AttributesEnum.staticValues()[index - 
                                    AttributesEnum.firstIndex()].put(this, value);
      // Return prevents the superclass from handling an index already written here.
      return;
    }
    super.setAttrInvokeAccessor(index, value, attrDef);
  }
}
