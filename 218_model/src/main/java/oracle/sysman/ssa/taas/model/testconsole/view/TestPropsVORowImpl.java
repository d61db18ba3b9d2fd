package oracle.sysman.ssa.taas.model.testconsole.view;

import oracle.jbo.domain.BlobDomain;
import oracle.jbo.domain.ClobDomain;
import oracle.jbo.domain.Number;
import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;
import oracle.sysman.emSDK.core.uifwk.model.domain.common.EMDate;
import oracle.sysman.ssa.taas.model.base.IPropertyRow;
import oracle.sysman.ssa.taas.model.testconsole.entity.TestPropsEOImpl;

/**
 * Row of the test properties view; each property keeps its value in one of several typed columns
 * (string, date, number, CLOB, BLOB) beside PropType and an Encrypted flag.
 */
public class TestPropsVORowImpl extends EMViewRowImpl implements IPropertyRow
{
  /**
   * AttributesEnum: enum for identifying attributes and accessors.
   */
  public static enum AttributesEnum {
    TestId {
    public Object get(TestPropsVORowImpl obj) { return obj.getTestId(); }
    public void put(TestPropsVORowImpl obj, Object value) { obj.setTestId((Number)value); }
    }    ,
    PropName {
    public Object get(TestPropsVORowImpl obj) { return obj.getPropName(); }
    public void put(TestPropsVORowImpl obj, Object value) { obj.setPropName((String)value); }
    }    ,
    PropType {
    public Object get(TestPropsVORowImpl obj) { return obj.getPropType(); }
    public void put(TestPropsVORowImpl obj, Object value) { obj.setPropType((Number)value); }
    }    ,
    PropValueStr {
    public Object get(TestPropsVORowImpl obj) { return obj.getPropValueStr(); }
    public void put(TestPropsVORowImpl obj, Object value) { obj.setPropValueStr((String)value); }
    }    ,
    PropValueDate {
    public Object get(TestPropsVORowImpl obj) { return obj.getPropValueDate(); }
    public void put(TestPropsVORowImpl obj, Object value) { obj.setPropValueDate((EMDate)value); }
    }    ,
    PropValueNumber {
    public Object get(TestPropsVORowImpl obj) { return obj.getPropValueNumber(); }
    public void put(TestPropsVORowImpl obj, Object value) { obj.setPropValueNumber((Number)value); }
    }    ,
    PropValueClob {
    public Object get(TestPropsVORowImpl obj) { return obj.getPropValueClob(); }
    public void put(TestPropsVORowImpl obj, Object value) { obj.setPropValueClob((ClobDomain)value); }
    }    ,
    PropValueBlob {
    public Object get(TestPropsVORowImpl obj) { return obj.getPropValueBlob(); }
    public void put(TestPropsVORowImpl obj, Object value) { obj.setPropValueBlob((BlobDomain)value); }
    }    ,
    Encrypted {
    public Object get(TestPropsVORowImpl obj) { return obj.getEncrypted(); }
    public void put(TestPropsVORowImpl obj, Object value) { obj.setEncrypted((Number)value); }
    }    ;
    public abstract Object get(TestPropsVORowImpl object);
    public abstract void put(TestPropsVORowImpl object, Object value);
    /**
     * Attribute index is firstIndex plus declaration order, so with firstIndex 0 TestId is 0 and
     * Encrypted is 8; reordering constants shifts every index and must match the view definition's
     * attribute order.
     */
    public int index() { return AttributesEnum.firstIndex() + ordinal(); }
    public static int firstIndex() { return firstIndex; }
    /**
     * One past the last index owned here: firstIndex 0 plus 9 constants gives 9, so valid indexes
     * are 0 through 8.
     */
    public static int count() { return AttributesEnum.firstIndex() + AttributesEnum.staticValues().length; }
    /**
     * values() returns a fresh copy on each call, so the array is cached on first use; the
     * unsynchronized check may let two threads each build an equal copy.
     */
    public static AttributesEnum[] staticValues() { if (vals == null) { vals = AttributesEnum.values(); } return vals; }
    private static AttributesEnum[] vals = null;
    /**
     * Zero because this row class declares the view's first attributes itself; a nonzero value
     * would offset every index constant by that amount.
     */
    private static int firstIndex = 0;
  }
  /**
   * Index constants are computed once at class load from enum order and are the keys passed to
   * getAttributeInternal and setAttributeInternal.
   */
  public static final int TESTID = AttributesEnum.TestId.index();
  public static final int PROPNAME = AttributesEnum.PropName.index();
  public static final int PROPTYPE = AttributesEnum.PropType.index();
  public static final int PROPVALUESTR = AttributesEnum.PropValueStr.index();
  public static final int PROPVALUEDATE = AttributesEnum.PropValueDate.index();
  public static final int PROPVALUENUMBER = AttributesEnum.PropValueNumber.index();
  public static final int PROPVALUECLOB = AttributesEnum.PropValueClob.index();
  public static final int PROPVALUEBLOB = AttributesEnum.PropValueBlob.index();
  public static final int ENCRYPTED = AttributesEnum.Encrypted.index();

  /**This is the default constructor.
   */
  public TestPropsVORowImpl() {
  }

  /**Gets TestPropsEO entity object.
   */
  public TestPropsEOImpl getTestPropsEO() {
    // The row is backed by one entity at position 0; the cast fails if the view's first entity
    // usage is of another type.
    return (TestPropsEOImpl)getEntity(0);
  }
  
  /**Gets the attribute value for the attribute TestId
   */
  public Number getTestId() {
    return (Number)getAttributeInternal(TESTID);
  }

  /**Sets <code>value</code> as the attribute value for the attribute TestId
   */
  public void setTestId(Number value) {
    setAttributeInternal(TESTID, value);
  }

  /**Gets the attribute value for the attribute PropName
   */
  public String getPropName() {
    return (String)getAttributeInternal(PROPNAME);
  }

  /**Sets <code>value</code> as the attribute value for the attribute PropName
   */
  public void setPropName(String value) {
    setAttributeInternal(PROPNAME, value);
  }

  /**Gets the attribute value for the attribute PropType
   */
  public Number getPropType() {
    return (Number)getAttributeInternal(PROPTYPE);
  }

  /**Sets <code>value</code> as the attribute value for the attribute PropType
   */
  public void setPropType(Number value) {
    setAttributeInternal(PROPTYPE, value);
  }

  /**Gets the attribute value for the attribute PropValueStr
   */
  public String getPropValueStr() {
    return (String)getAttributeInternal(PROPVALUESTR);
  }

  /**Sets <code>value</code> as the attribute value for the attribute PropValueStr
   */
  public void setPropValueStr(String value) {
    setAttributeInternal(PROPVALUESTR, value);
  }

  /**Gets the attribute value for the attribute PropValueDate
   */
  public EMDate getPropValueDate() {
    return (EMDate)getAttributeInternal(PROPVALUEDATE);
  }

  /**Sets <code>value</code> as the attribute value for the attribute PropValueDate
   */
  public void setPropValueDate(EMDate value) {
    setAttributeInternal(PROPVALUEDATE, value);
  }

  /**Gets the attribute value for the attribute PropValueNumber
   */
  public Number getPropValueNumber() {
    return (Number)getAttributeInternal(PROPVALUENUMBER);
  }

  /**Sets <code>value</code> as the attribute value for the attribute PropValueNumber
   */
  public void setPropValueNumber(Number value) {
    setAttributeInternal(PROPVALUENUMBER, value);
  }

  /**Gets the attribute value for the attribute PropValueClob
   */
  public ClobDomain getPropValueClob() {
    return (ClobDomain)getAttributeInternal(PROPVALUECLOB);
  }

  /**Sets <code>value</code> as the attribute value for the attribute PropValueClob
   */
  public void setPropValueClob(ClobDomain value) {
    setAttributeInternal(PROPVALUECLOB, value);
  }

  /**Gets the attribute value for the attribute PropValueBlob
   */
  public BlobDomain getPropValueBlob() {
    return (BlobDomain)getAttributeInternal(PROPVALUEBLOB);
  }

  /**Sets <code>value</code> as the attribute value for the attribute PropValueBlob
   */
  public void setPropValueBlob(BlobDomain value) {
    setAttributeInternal(PROPVALUEBLOB, value);
  }

  /**Gets the attribute value for the attribute Encrypted
   */
  public Number getEncrypted() {
    return (Number)getAttributeInternal(ENCRYPTED);
  }

  /**Sets <code>value</code> as the attribute value for the attribute Encrypted
   */
  public void setEncrypted(Number value) {
    setAttributeInternal(ENCRYPTED, value);
  }

  /**getAttrInvokeAccessor: dispatches attribute reads to the typed getters.
   */
  protected Object getAttrInvokeAccessor(int index, 
                                         AttributeDefImpl attrDef) throws Exception {
    // Indexes in firstIndex..count-1 go to the enum accessor; any other index falls through to the
    // superclass.
    if (index >= AttributesEnum.firstIndex() && index < AttributesEnum.count()) {
      // Subtracting firstIndex turns the attribute index into an array position, e.g. index 3 with
      // firstIndex 0 selects PropValueStr.
      return AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
    } else {
      return super.getAttrInvokeAccessor(index, attrDef);
    }
  }

  /**setAttrInvokeAccessor: dispatches attribute writes to the typed setters.
   */
  protected void setAttrInvokeAccessor(int index, Object value, 
                                       AttributeDefImpl attrDef) throws Exception {
    // Same range test as reads, so writes to indexes outside this enum go to the superclass
    // unchanged.
    if (index >= AttributesEnum.firstIndex() && index < AttributesEnum.count()) {
      // The put casts the value to the attribute's type, so a value of the wrong class throws
      // ClassCastException here.
      AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
    } else {
      super.setAttrInvokeAccessor(index, value, attrDef);
    }
  }
  
}
