package oracle.sysman.sdkImpl.core.regions.model.gccompliance.view;

import oracle.jbo.domain.Date;
import oracle.jbo.domain.Number;
import oracle.jbo.domain.Raw;
import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;

/**
 * Row class for a compliance trend line graph; each attribute is reached by a fixed slot index
 * derived from the enum below.
 */
public class CSLineGraphTrendsVORowImpl extends EMViewRowImpl {
  /**
   * 
   * This enum defines the view row attributes. 
   */
  public enum AttributesEnum {
    /**
     * The declaration order of these constants is the attribute index order, so reordering them
     * changes every slot constant and must match the view definition.
     */
    RootCsGuid {
      public Object get(CSLineGraphTrendsVORowImpl obj) {
        return obj.getRootCsGuid();
      }

      public void put(CSLineGraphTrendsVORowImpl obj, Object value) {
        obj.setRootCsGuid((Raw) value);
      }
    },
    RqsGuid {
      public Object get(CSLineGraphTrendsVORowImpl obj) {
        return obj.getRqsGuid();
      }

      public void put(CSLineGraphTrendsVORowImpl obj, Object value) {
        obj.setRqsGuid((Raw) value);
      }
    },
    CsGuid {
      public Object get(CSLineGraphTrendsVORowImpl obj) {
        return obj.getCsGuid();
      }

      public void put(CSLineGraphTrendsVORowImpl obj, Object value) {
        obj.setCsGuid((Raw) value);
      }
    },
    SnapshotTs {
      public Object get(CSLineGraphTrendsVORowImpl obj) {
        return obj.getSnapshotTs();
      }

      public void put(CSLineGraphTrendsVORowImpl obj, Object value) {
        obj.setSnapshotTs((Date) value);
      }
    },
    AvgComplianceScore {
      public Object get(CSLineGraphTrendsVORowImpl obj) {
        return obj.getAvgComplianceScore();
      }

      public void put(CSLineGraphTrendsVORowImpl obj, Object value) {
        obj.setAvgComplianceScore((Number) value);
      }
    },
    AvgNumViolations {
      public Object get(CSLineGraphTrendsVORowImpl obj) {
        return obj.getAvgNumViolations();
      }

      public void put(CSLineGraphTrendsVORowImpl obj, Object value) {
        obj.setAvgNumViolations((Number) value);
      }
    },
    NumTargets {
      public Object get(CSLineGraphTrendsVORowImpl obj) {
        return obj.getNumTargets();
      }

      public void put(CSLineGraphTrendsVORowImpl obj, Object value) {
        obj.setNumTargets((Number) value);
      }
    };
    /**
     * Cached copy of values() so lookups do not clone the array on every call; filled lazily on
     * first use.
     */
    private static AttributesEnum[] vals = null;
    /**
     * Zero means this row class owns slots from index 0 with no inherited attributes before them.
     */
    private static int firstIndex = 0;

    public abstract Object get(CSLineGraphTrendsVORowImpl object);

    public abstract void put(CSLineGraphTrendsVORowImpl object, Object value);

    /**
     * Slot index is firstIndex plus ordinal, so with firstIndex 0 SnapshotTs (fourth constant) is
     * slot 3.
     */
    public int index() {
      return AttributesEnum.firstIndex() + ordinal();
    }

    public static int firstIndex() {
      return firstIndex;
    }

    /**
     * One past the last slot: with firstIndex 0 and seven constants this is 7, so valid slots are
     * 0 to 6.
     */
    public static int count() {
      return AttributesEnum.firstIndex() + AttributesEnum.staticValues().length;
    }

    /**
     * The lazy fill is unsynchronized; concurrent first calls may each assign values(), which
     * yields equal arrays either way.
     */
    public static AttributesEnum[] staticValues() {
      if (vals == null) {
        vals = AttributesEnum.values();
      }
      return vals;
    }
  }
  /**
   * Computed once at class load from the enum, so these constants follow the enum order rather
   * than being fixed numbers.
   */
  public static final int ROOTCSGUID = AttributesEnum.RootCsGuid.index();
  public static final int RQSGUID = AttributesEnum.RqsGuid.index();
  public static final int CSGUID = AttributesEnum.CsGuid.index();
  public static final int SNAPSHOTTS = AttributesEnum.SnapshotTs.index();
  public static final int AVGCOMPLIANCESCORE = AttributesEnum.AvgComplianceScore.index();
  public static final int AVGNUMVIOLATIONS = AttributesEnum.AvgNumViolations.index();
  public static final int NUMTARGETS = AttributesEnum.NumTargets.index();

  /**
   * This is the default constructor (do not remove)
   */
  public CSLineGraphTrendsVORowImpl() {
  }

  /**
   * Gets the attribute value for RootCsGuid , using the alias name RootCsGuid
   * @return the value of RootCsGuid
   */
  public Raw getRootCsGuid() {
    return (Raw) getAttributeInternal(ROOTCSGUID);
  }

  /**
   * Sets <code>value</code> as attribute value for RootCsGuid
   */
  public void setRootCsGuid(Raw value) {
    setAttributeInternal(ROOTCSGUID, value);
  }

  /**
   * Gets the attribute value for RqsGuid , using the alias name RqsGuid
   * @return the value of RqsGuid
   */
  public Raw getRqsGuid() {
    return (Raw) getAttributeInternal(RQSGUID);
  }

  /**
   * Sets <code>value</code> as attribute value for RqsGuid
   */
  public void setRqsGuid(Raw value) {
    setAttributeInternal(RQSGUID, value);
  }

  /**
   * Gets the attribute value for CsGuid , using the alias name CsGuid
   * @return the value of CsGuid
   */
  public Raw getCsGuid() {
    return (Raw) getAttributeInternal(CSGUID);
  }

  /**
   * Sets <code>value</code> as attribute value for CsGuid
   */
  public void setCsGuid(Raw value) {
    setAttributeInternal(CSGUID, value);
  }

  /**
   * Gets the attribute value for SnapshotTs , using the alias name SnapshotTs
   * @return the value of SnapshotTs
   */
  public Date getSnapshotTs() {
    return (Date) getAttributeInternal(SNAPSHOTTS);
  }

  /**
   * Sets <code>value</code> as attribute value for SnapshotTs
   */
  public void setSnapshotTs(Date value) {
    setAttributeInternal(SNAPSHOTTS, value);
  }

  /**
   * Gets the attribute value for AvgComplianceScore , using the alias name AvgComplianceScore
   * @return the value of AvgComplianceScore
   */
  public Number getAvgComplianceScore() {
    return (Number) getAttributeInternal(AVGCOMPLIANCESCORE);
  }

  /**
   * Sets <code>value</code> as attribute value for AvgComplianceScore
   */
  public void setAvgComplianceScore(Number value) {
    setAttributeInternal(AVGCOMPLIANCESCORE, value);
  }

  /**
   * Gets the attribute value for AvgNumViolations , using the alias name AvgNumViolations
   * @return the value of AvgNumViolations
   */
  public Number getAvgNumViolations() {
    return (Number) getAttributeInternal(AVGNUMVIOLATIONS);
  }

  /**
   * Sets <code>value</code> as attribute value for AvgNumViolations
   */
  public void setAvgNumViolations(Number value) {
    setAttributeInternal(AVGNUMVIOLATIONS, value);
  }

  /**
   * Gets the attribute value for NumTargets , using the alias name NumTargets
   * @return the value of NumTargets
   */
  public Number getNumTargets() {
    return (Number) getAttributeInternal(NUMTARGETS);
  }

  /**
   * Sets <code>value</code> as attribute value for NumTargets
   */
  public void setNumTargets(Number value) {
    setAttributeInternal(NUMTARGETS, value);
  }

  /**
   * getAttrInvokeAccessor: generated method. Do not modify.
   */
  protected Object getAttrInvokeAccessor(int index,
                                         AttributeDefImpl attrDef) throws Exception {
    // Indexes inside the enum's range go to the typed getter; anything outside falls through to
    // the superclass.
    if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
      return AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
    }
    return super.getAttrInvokeAccessor(index, attrDef);
  }

  /**
   * setAttrInvokeAccessor: generated method. Do not modify.
   */
  protected void setAttrInvokeAccessor(int index, Object value,
                                       AttributeDefImpl attrDef) throws Exception {
    // Routes the put through the typed setter, so a value of the wrong type fails here with a
    // ClassCastException.
    if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
      AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
      return;
    }
    super.setAttrInvokeAccessor(index, value, attrDef);
  }

}
