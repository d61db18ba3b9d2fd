/*
 * View row over one application property record, exposing its attributes by fixed index through
 * typed getters and setters. The nested AttributesEnum maps each index to a getter and setter
 * pair. getAttrInvokeAccessor and setAttrInvokeAccessor send framework access for indices in that
 * range through the enum and pass other indices to the superclass. The public index constants are
 * derived from the enum ordinals, so the enum order and the attribute order must agree.
 */
package oracle.sysman.ssa.taas.model.setup.vo;

import java.sql.Timestamp;

import oracle.jbo.Row;
import oracle.jbo.domain.BlobDomain;
import oracle.jbo.domain.ClobDomain;
import oracle.jbo.domain.Number;
import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;
import oracle.sysman.ssa.taas.model.setup.eo.ApplicationPropertyEOImpl;
import oracle.sysman.ssa.taas.model.setup.vo.common.ApplicationPropertyVORow;

// ---------------------------------------------------------------------
// ---    View row for a single application property.
// ---------------------------------------------------------------------
public class ApplicationPropertyVORowImpl extends EMViewRowImpl 
  implements ApplicationPropertyVORow
{

  public ApplicationPropertyEOImpl getApplicationPropertyEO()
  {
    // The row is based on a single entity, and entity 0 is its ApplicationPropertyEO.
    return (ApplicationPropertyEOImpl)getEntity(0);
  }
  
  public Number getEnvAppId()
  {
    return (Number)getAttributeInternal(ENVAPPID);
  }

  public void setEnvAppId(Number value)
  {
    setAttributeInternal(ENVAPPID, value);
  }

  public String getPropName()
  {
    return (String)getAttributeInternal(PROPNAME);
  }

  public void setPropName(String value)
  {
    setAttributeInternal(PROPNAME, value);
  }

  public Number getPropType()
  {
    return (Number)getAttributeInternal(PROPTYPE);
  }

  public void setPropType(Number value)
  {
    setAttributeInternal(PROPTYPE, value);
  }

  public String getPropValueStr()
  {
    return (String)getAttributeInternal(PROPVALUESTR);
  }

  public void setPropValueStr(String value)
  {
    setAttributeInternal(PROPVALUESTR, value);
  }

  /**
   * The clob, blob and encryption attributes have no index in AttributesEnum and are not stored by
   * this row. Their getters return null or zero, and their setters discard the argument.
   */
  public ClobDomain getPropValueClob()
  {
    return null;
  }

  public void setPropValueClob(ClobDomain value)
  {
  
  }
  
  public BlobDomain getPropValueBlob()
  {
    return null;
  }

  public void setPropValueBlob(BlobDomain value)
  {
  
  }

  public Number getEncrypted()
  {
    return new Number(0);
  }

  public void setEncrypted(Number value)
  {

  }

  public Timestamp getPropValueDate()
  {
    return (Timestamp)getAttributeInternal(PROPVALUEDATE);
  }

  public void setPropValueDate(Timestamp value)
  {
    setAttributeInternal(PROPVALUEDATE, value);
  }

  public Number getPropValueNumber()
  {
    return (Number)getAttributeInternal(PROPVALUENUMBER);
  }

  public void setPropValueNumber(Number value)
  {
    setAttributeInternal(PROPVALUENUMBER, value);
  }

  /**
   * Integer values share the PROPVALUENUMBER slot with getPropValueNumber, so a type-2 value
   * written through setPropValueInt can be read back by either getter. This getter reads through
   * getAttribute rather than getAttributeInternal.
   */
  public Number getPropValueInt()
  {
    return (Number)getAttribute(PROPVALUENUMBER);
  }
  public void setPropValueInt(Number value)
  {
    setAttributeInternal(PROPVALUENUMBER, value);
  }
  
  public Row getApplication()
  {
    return (Row)getAttributeInternal(APPLICATION);
  }

  public void setApplication(Row value)
  {
    setAttributeInternal(APPLICATION, value);
  }
  
  protected Object getAttrInvokeAccessor(int index, AttributeDefImpl attrDef) throws Exception {
    // With firstIndex 0 the handled range is 0 to 6. For example, index 5 maps to
    // staticValues()[5], which is PropValueNumber, and so reaches getPropValueNumber.
    if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
        return AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
    }
    return super.getAttrInvokeAccessor(index, attrDef);
}

protected void setAttrInvokeAccessor(int index, Object value, AttributeDefImpl attrDef) throws Exception {
  if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
      AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
      return;
  }
  super.setAttrInvokeAccessor(index, value, attrDef);
}

/**
 * Ordinal order sets each attribute index: EnvAppId 0, PropName 1, PropType 2, PropValueStr 3,
 * PropValueDate 4, PropValueNumber 5, Application 6. Inserting or reordering constants shifts
 * every index after them.
 */
public static enum AttributesEnum {
  EnvAppId {
    public Object get(ApplicationPropertyVORowImpl obj) {
        return obj.getEnvAppId();
    }
    public void put(ApplicationPropertyVORowImpl obj, Object value) {
        obj.setEnvAppId((Number) value);
    }
  },
  PropName {
    public Object get(ApplicationPropertyVORowImpl obj) {
        return obj.getPropName();
    }
    public void put(ApplicationPropertyVORowImpl obj, Object value) {
        obj.setPropName((String) value);
    }
  },
  PropType {
    public Object get(ApplicationPropertyVORowImpl obj) {
        return obj.getPropType();
    }
    public void put(ApplicationPropertyVORowImpl obj, Object value) {
        obj.setPropType((Number) value);
    }
  },
  PropValueStr {
    public Object get(ApplicationPropertyVORowImpl obj) {
        return obj.getPropValueStr();
    }
    public void put(ApplicationPropertyVORowImpl obj, Object value) {
        obj.setPropValueStr((String) value);
    }
  },
  PropValueDate {
    public Object get(ApplicationPropertyVORowImpl obj) {
        return obj.getPropValueDate();
    }
    public void put(ApplicationPropertyVORowImpl obj, Object value) {
        obj.setPropValueDate((java.sql.Timestamp) value);
    }
  },
  PropValueNumber {
    public Object get(ApplicationPropertyVORowImpl obj) {
        return obj.getPropValueNumber();
    }
    public void put(ApplicationPropertyVORowImpl obj, Object value) {
        obj.setPropValueNumber((Number) value);
    }
  },
  Application {
    public Object get(ApplicationPropertyVORowImpl obj) {
        return obj.getApplication();
    }
    public void put(ApplicationPropertyVORowImpl obj, Object value) {
      // Writes the slot directly by its own index, with the same effect as setApplication.
      obj.setAttributeInternal(index(), value);
    }
  };
  public abstract Object get(ApplicationPropertyVORowImpl object);
  public abstract void put(ApplicationPropertyVORowImpl object, Object value);
  public int index() {
      return firstIndex() + ordinal();
  }
  public static int firstIndex() {
      return firstIndex;
  }
  public static int count() {
      // One past the last index: 0 plus 7 values gives 7, the exclusive upper bound used in the
      // accessor range checks.
      return firstIndex() + staticValues().length;
  }
  public static AttributesEnum[] staticValues() {
      // values() returns a fresh array on each call, so the array is cached lazily for repeated
      // accessor dispatch.
      if (vals == null) {
          vals = AttributesEnum.values();
      }
      return vals;
  }

  private static AttributesEnum[] vals = null;
  private static int firstIndex = 0;
}
/**
 * Computed once when the class is initialized, from the enum ordinals, so these constants always
 * match the constant order.
 */
public static final int ENVAPPID = AttributesEnum.EnvAppId.index();
public static final int PROPNAME = AttributesEnum.PropName.index();
public static final int PROPTYPE = AttributesEnum.PropType.index();
public static final int PROPVALUESTR = AttributesEnum.PropValueStr.index();
public static final int PROPVALUEDATE = AttributesEnum.PropValueDate.index();
public static final int PROPVALUENUMBER = AttributesEnum.PropValueNumber.index();
public static final int APPLICATION = AttributesEnum.Application.index();
}
