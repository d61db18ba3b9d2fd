package oracle.sysman.ssa.taas.model.testconsole.view;

import oracle.jbo.domain.Number;
import oracle.jbo.domain.Raw;
import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;

/**
 * View row with no entity accessor shown, holding nine attributes at indexes 0 to 8.
 */
public class TrialMetricsSummaryVORowImpl extends EMViewRowImpl {

  /**
   * AttributesEnum: generated enum for identifying attributes and accessors. DO NOT MODIFY.
   */
  public enum AttributesEnum {
    /**
     * Constant order sets the attribute indexes: TrialId is 0 and EntityType is 8, so reordering
     * shifts every constant index.
     */
    TrialId {
      public Object get(TrialMetricsSummaryVORowImpl obj) {
        return obj.getTrialId();
      }

      public void put(TrialMetricsSummaryVORowImpl obj, Object value) {
        obj.setTrialId((oracle.jbo.domain.Number) value);
      }
    }

, TrialGuid {
      public Object get(TrialMetricsSummaryVORowImpl obj) {
        return obj.getTrialGuid();
      }

      public void put(TrialMetricsSummaryVORowImpl obj, Object value) {
        obj.setTrialGuid((oracle.jbo.domain.Raw) value);
      }
    }

, TrialStatus {
      public Object get(TrialMetricsSummaryVORowImpl obj) {
        return obj.getTrialStatus();
      }

      public void put(TrialMetricsSummaryVORowImpl obj, Object value) {
        obj.setTrialStatus((oracle.jbo.domain.Number) value);
      }
    }

, MetricColumnId {
      public Object get(TrialMetricsSummaryVORowImpl obj) {
        return obj.getMetricColumnId();
      }

      public void put(TrialMetricsSummaryVORowImpl obj, Object value) {
        obj.setMetricColumnId((oracle.jbo.domain.Number) value);
      }
    }

, TargetGuid {
      public Object get(TrialMetricsSummaryVORowImpl obj) {
        return obj.getTargetGuid();
      }

      public void put(TrialMetricsSummaryVORowImpl obj, Object value) {
        obj.setTargetGuid((oracle.jbo.domain.Raw) value);
      }
    }

, TrialMetricId {
      public Object get(TrialMetricsSummaryVORowImpl obj) {
        return obj.getTrialMetricId();
      }

      public void put(TrialMetricsSummaryVORowImpl obj, Object value) {
        obj.setTrialMetricId((oracle.jbo.domain.Number) value);
      }
    }

, MetricColumnLabel {
      public Object get(TrialMetricsSummaryVORowImpl obj) {
        return obj.getMetricColumnLabel();
      }

      public void put(TrialMetricsSummaryVORowImpl obj, Object value) {
        obj.setMetricColumnLabel((String) value);
      }
    }

, MetricColumnLabelNlsid {
      public Object get(TrialMetricsSummaryVORowImpl obj) {
        return obj.getMetricColumnLabelNlsid();
      }

      public void put(TrialMetricsSummaryVORowImpl obj, Object value) {
        obj.setMetricColumnLabelNlsid((String) value);
      }
    }

, EntityType {
      public Object get(TrialMetricsSummaryVORowImpl obj) {
        return obj.getEntityType();
      }

      public void put(TrialMetricsSummaryVORowImpl obj, Object value) {
        obj.setEntityType((String) value);
      }
    }

;
    /**
     * Filled on first call to staticValues and reused after that.
     */
    private static AttributesEnum[] vals = null;
    private static int firstIndex = 0;

    public abstract Object get(TrialMetricsSummaryVORowImpl object);
    public abstract void put(TrialMetricsSummaryVORowImpl object, Object value);

    public int index() {
      return AttributesEnum.firstIndex() + ordinal();
    }

    public static int firstIndex() {
      return firstIndex;
    }

    public static int count() {
      // With nine constants and firstIndex 0 this returns 9, the exclusive upper bound.
      return AttributesEnum.firstIndex() + AttributesEnum.staticValues().length;
    }

    public static AttributesEnum[] staticValues() {
      if (vals == null) {
        vals = AttributesEnum.values();
      }
      return vals;
    }
  }

  /**
   * Each index constant is read from the enum at class load, so it tracks the enum order.
   */
  public static final int TRIALID = AttributesEnum.TrialId.index();

  public static final int TRIALGUID = AttributesEnum.TrialGuid.index();

  public static final int TRIALSTATUS = AttributesEnum.TrialStatus.index();

  public static final int METRICCOLUMNID = AttributesEnum.MetricColumnId.index();

  public static final int TARGETGUID = AttributesEnum.TargetGuid.index();

  public static final int TRIALMETRICID = AttributesEnum.TrialMetricId.index();

  public static final int METRICCOLUMNLABEL = AttributesEnum.MetricColumnLabel.index();

  public static final int METRICCOLUMNLABELNLSID = AttributesEnum.MetricColumnLabelNlsid.index();

  public static final int ENTITYTYPE = AttributesEnum.EntityType.index();

  /**This is the default constructor (do not remove).
   */
  public TrialMetricsSummaryVORowImpl() {
  }

  /**
   * Gets the attribute value for TRIALID using the alias name TrialId.
   * @return the TRIALID
   */
  public Number getTrialId() {
    return (Number) getAttributeInternal(TRIALID);
  }

  /**
   * Sets <code>value</code> as attribute value for TRIALID using the alias name TrialId.
   * @param value value to set the TRIALID
   */
  public void setTrialId(Number value) {
    setAttributeInternal(TRIALID, value);
  }

  /**
   * Gets the attribute value for TRIALGUID using the alias name TrialGuid.
   * @return the TRIALGUID
   */
  public Raw getTrialGuid() {
    return (Raw) getAttributeInternal(TRIALGUID);
  }

  /**
   * Sets <code>value</code> as attribute value for TRIALGUID using the alias name TrialGuid.
   * @param value value to set the TRIALGUID
   */
  public void setTrialGuid(Raw value) {
    setAttributeInternal(TRIALGUID, value);
  }

  /**
   * Gets the attribute value for TRIALSTATUS using the alias name TrialStatus.
   * @return the TRIALSTATUS
   */
  public Number getTrialStatus() {
    return (Number) getAttributeInternal(TRIALSTATUS);
  }

  /**
   * Sets <code>value</code> as attribute value for TRIALSTATUS using the alias name TrialStatus.
   * @param value value to set the TRIALSTATUS
   */
  public void setTrialStatus(Number value) {
    setAttributeInternal(TRIALSTATUS, value);
  }

  /**
   * Gets the attribute value for METRICCOLUMNID using the alias name MetricColumnId.
   * @return the METRICCOLUMNID
   */
  public Number getMetricColumnId() {
    return (Number) getAttributeInternal(METRICCOLUMNID);
  }

  /**
   * Sets <code>value</code> as attribute value for METRICCOLUMNID using the alias name MetricColumnId.
   * @param value value to set the METRICCOLUMNID
   */
  public void setMetricColumnId(Number value) {
    setAttributeInternal(METRICCOLUMNID, value);
  }

  /**
   * Gets the attribute value for TARGETGUID using the alias name TargetGuid.
   * @return the TARGETGUID
   */
  public Raw getTargetGuid() {
    return (Raw) getAttributeInternal(TARGETGUID);
  }

  /**
   * Sets <code>value</code> as attribute value for TARGETGUID using the alias name TargetGuid.
   * @param value value to set the TARGETGUID
   */
  public void setTargetGuid(Raw value) {
    setAttributeInternal(TARGETGUID, value);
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
   * Gets the attribute value for METRICCOLUMNLABEL using the alias name MetricColumnLabel.
   * @return the METRICCOLUMNLABEL
   */
  public String getMetricColumnLabel() {
    return (String) getAttributeInternal(METRICCOLUMNLABEL);
  }

  /**
   * Sets <code>value</code> as attribute value for METRICCOLUMNLABEL using the alias name 
   * MetricColumnLabel.
   * @param value value to set the METRICCOLUMNLABEL
   */
  public void setMetricColumnLabel(String value) {
    setAttributeInternal(METRICCOLUMNLABEL, value);
  }

  /**
   * Gets the attribute value for METRICCOLUMNLABELNLSID using the alias name 
   * MetricColumnLabelNlsid.
   * @return the METRICCOLUMNLABELNLSID
   */
  public String getMetricColumnLabelNlsid() {
    return (String) getAttributeInternal(METRICCOLUMNLABELNLSID);
  }

  /**
   * Sets <code>value</code> as attribute value for METRICCOLUMNLABELNLSID using the alias name 
   * MetricColumnLabelNlsid.
   * @param value value to set the METRICCOLUMNLABELNLSID
   */
  public void setMetricColumnLabelNlsid(String value) {
    setAttributeInternal(METRICCOLUMNLABELNLSID, value);
  }

  /**
   * Gets the attribute value for ENTITYTYPE using the alias name EntityType.
   * @return the ENTITYTYPE
   */
  public String getEntityType() {
    return (String) getAttributeInternal(ENTITYTYPE);
  }

  /**
   * Sets <code>value</code> as attribute value for ENTITYTYPE using the alias name EntityType.
   * @param value value to set the ENTITYTYPE
   */
  public void setEntityType(String value) {
    setAttributeInternal(ENTITYTYPE, value);
  }

  /**
   * getAttrInvokeAccessor: generated method. 
   */
  protected Object getAttrInvokeAccessor(int index, AttributeDefImpl attrDef) throws Exception {
    // Indexes 0 to 8 go to the typed accessors; others are left to the superclass.
    if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
      // Example: index 6 maps to MetricColumnLabel, whose ordinal is 6.
      return AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
    }
    return super.getAttrInvokeAccessor(index, attrDef);
  }

  /**
   * setAttrInvokeAccessor: generated method. 
   */
  protected void setAttrInvokeAccessor(int index, Object value, AttributeDefImpl attrDef) throws Exception {
    if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
      // A value that does not match the attribute's Java type fails with a ClassCastException in
      // the enum's put.
      AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
      // Returns so the superclass does not handle an index this enum already handled.
      return;
    }
    super.setAttrInvokeAccessor(index, value, attrDef);
  }
}
