package oracle.sysman.ssa.taas.model.testconsole.view;

import oracle.jbo.domain.Number;
import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;
import oracle.sysman.emSDK.core.uifwk.model.domain.common.EMDate;
import oracle.sysman.ssa.taas.model.testconsole.entity.TrialMetricValsEOImpl;
import oracle.sysman.ssa.taas.model.testconsole.view.common.TrialMetricValsVORow;

/**
 * View row over a single TrialMetricValsEO usage with three attributes at indexes 0 to 2.
 */
public class TrialMetricValsVORowImpl extends EMViewRowImpl implements TrialMetricValsVORow {

  /**
   * AttributesEnum: generated enum for identifying attributes and accessors. DO NOT MODIFY.
   */
  public enum AttributesEnum {
    /**
     * Constant order sets the attribute indexes: CollectionTimeUtc 0, MetricValue 1, TrialMetricId
     * 2.
     */
    CollectionTimeUtc {
      public Object get(TrialMetricValsVORowImpl obj) {
        return obj.getCollectionTimeUtc();
      }

      public void put(TrialMetricValsVORowImpl obj, Object value) {
        obj.setCollectionTimeUtc((EMDate) value);
      }
    }

, MetricValue {
      public Object get(TrialMetricValsVORowImpl obj) {
        return obj.getMetricValue();
      }

      public void put(TrialMetricValsVORowImpl obj, Object value) {
        obj.setMetricValue((oracle.jbo.domain.Number) value);
      }
    }

, TrialMetricId {
      public Object get(TrialMetricValsVORowImpl obj) {
        return obj.getTrialMetricId();
      }

      public void put(TrialMetricValsVORowImpl obj, Object value) {
        obj.setTrialMetricId((oracle.jbo.domain.Number) value);
      }
    }

;
    /**
     * Cached once; values() would otherwise allocate a new array on every dispatch.
     */
    private static AttributesEnum[] vals = null;
    private static int firstIndex = 0;

    public abstract Object get(TrialMetricValsVORowImpl object);
    public abstract void put(TrialMetricValsVORowImpl object, Object value);

    public int index() {
      return AttributesEnum.firstIndex() + ordinal();
    }

    public static int firstIndex() {
      return firstIndex;
    }

    public static int count() {
      // With firstIndex 0 and three constants, count() is 3 and valid indexes are 0, 1 and 2.
      return AttributesEnum.firstIndex() + AttributesEnum.staticValues().length;
    }

    public static AttributesEnum[] staticValues() {
      if (vals == null) {
        vals = AttributesEnum.values();
      }
      return vals;
    }
  }

  public static final int COLLECTIONTIMEUTC = AttributesEnum.CollectionTimeUtc.index();

  public static final int METRICVALUE = AttributesEnum.MetricValue.index();

  public static final int TRIALMETRICID = AttributesEnum.TrialMetricId.index();

  /**This is the default constructor (do not remove).
   */
  public TrialMetricValsVORowImpl() {
  }

  /**
   * Gets TrialMetricValsEO entity object.
   * @return the TrialMetricValsEO
   */
  public TrialMetricValsEOImpl getTrialMetricValsEO() {
    // Usage index 0 is the only entity usage of this row.
    return (TrialMetricValsEOImpl) getEntity(0);
  }

  /**
   * Gets the attribute value for COLLECTIONTIMEUTC using the alias name CollectionTimeUtc.
   * @return the COLLECTIONTIMEUTC
   */
  public EMDate getCollectionTimeUtc() {
    return (EMDate) getAttributeInternal(COLLECTIONTIMEUTC);
  }

  /**
   * Sets <code>value</code> as attribute value for COLLECTIONTIMEUTC using the alias name CollectionTimeUtc.
   * @param value value to set the COLLECTIONTIMEUTC
   */
  public void setCollectionTimeUtc(EMDate value) {
    setAttributeInternal(COLLECTIONTIMEUTC, value);
  }

  /**
   * Gets the attribute value for METRICVALUE using the alias name MetricValue.
   * @return the METRICVALUE
   */
  public Number getMetricValue() {
    return (Number) getAttributeInternal(METRICVALUE);
  }

  /**
   * Sets <code>value</code> as attribute value for METRICVALUE using the alias name MetricValue.
   * @param value value to set the METRICVALUE
   */
  public void setMetricValue(Number value) {
    setAttributeInternal(METRICVALUE, value);
  }

  /**
   * Gets the attribute value for TRIALMETRICID using the alias name TrialMetricId.
   * @return the TRIALMETRICID
   */
  public Number getTrialMetricId() {
    return (Number) getAttributeInternal(TRIALMETRICID);
  }

  /**
   * Sets <code>value</code> as attribute value for TRIALMETRICID using the alias name TrialMetricId.
   * @param value value to set the TRIALMETRICID
   */
  public void setTrialMetricId(Number value) {
    setAttributeInternal(TRIALMETRICID, value);
  }

  /**
   * getAttrInvokeAccessor: generated method. 
   */
  protected Object getAttrInvokeAccessor(int index, AttributeDefImpl attrDef) throws Exception {
    // Only indexes 0 to 2 are handled here; any other index is left to the superclass.
    if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
      return AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
    }
    return super.getAttrInvokeAccessor(index, attrDef);
  }

  /**
   * setAttrInvokeAccessor: generated method. 
   */
  protected void setAttrInvokeAccessor(int index, Object value, AttributeDefImpl attrDef) throws Exception {
    if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
      AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
      // Returns so the superclass setter is not also run for an attribute already set.
      return;
    }
    super.setAttrInvokeAccessor(index, value, attrDef);
  }
}
