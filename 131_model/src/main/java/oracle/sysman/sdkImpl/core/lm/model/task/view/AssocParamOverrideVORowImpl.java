/*
 * Holds one row of parameter data in a view with seven attributes: a parameter name, its name ID,
 * a numeric type, a value, a value override and two raw GUIDs. The framework reads and writes
 * attributes by integer index through getAttrInvokeAccessor and setAttrInvokeAccessor. Those two
 * methods map the index onto an AttributesEnum constant, and that constant calls the matching
 * typed getter or setter. The typed accessors store values through getAttributeInternal and
 * setAttributeInternal, using index constants computed from the enum's ordinals when the class
 * loads. The order of the enum constants therefore fixes every index in the class.
 */
package oracle.sysman.sdkImpl.core.lm.model.task.view;

import oracle.jbo.domain.Raw;
import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;

public class AssocParamOverrideVORowImpl extends EMViewRowImpl 
{

  // ********************************************************************************************************************************************
  // Static Constants representing the names of the attributes of the view object right down here! 
  // ********************************************************************************************************************************************
  public static final String S_PARAMNAME = "ParamName";
  /**
   * Each string equals the name of an AttributesEnum constant, so a constant renamed in one place
   * has to be renamed in the other.
   */
  public static final String S_PARAMNAMENLSID = "ParamNameNlsid";
  public static final String S_PARAMTYPE = "ParamType";
  public static final String S_VALUE = "Value";
  public static final String S_RULEGUID = "RuleGuid";
  public static final String S_POLICYGUID = "PolicyGuid";
  public static final String S_VALUEOVERRIDE = "ValueOverride";

  // ********************************************************************************************************************************************
  // AttributesEnum Section - Do NOT modify this
  // ********************************************************************************************************************************************
  public enum AttributesEnum
  {
    /**
     * Each constant's get calls the row's typed getter, and its put casts the incoming Object to
     * that attribute's type before calling the setter. A value of the wrong type throws
     * ClassCastException instead of being stored.
     */
    ParamName {
      public Object get(AssocParamOverrideVORowImpl obj) {
        return obj.getParamName();
      }

      public void put(AssocParamOverrideVORowImpl obj, Object value) {
        obj.setParamName((String)value);
      }
    }
    ,ParamNameNlsid {
      public Object get(AssocParamOverrideVORowImpl obj) {
        return obj.getParamNameNlsid();
      }

      public void put(AssocParamOverrideVORowImpl obj, Object value) {
        obj.setParamNameNlsid((String)value);
      }
    }
    ,ParamType {
      public Object get(AssocParamOverrideVORowImpl obj) {
        return obj.getParamType();
      }

      public void put(AssocParamOverrideVORowImpl obj, Object value) {
        // The cast is to oracle.jbo.domain.Number, not java.lang.Number, so a plain Integer or
        // Long passed here fails the cast.
        obj.setParamType((oracle.jbo.domain.Number)value);
      }
    }
    ,Value {
      public Object get(AssocParamOverrideVORowImpl obj) {
        return obj.getValue();
      }

      public void put(AssocParamOverrideVORowImpl obj, Object value) {
        obj.setValue((String)value);
      }
    }
    ,RuleGuid {
      public Object get(AssocParamOverrideVORowImpl obj) {
        return obj.getRuleGuid();
      }

      public void put(AssocParamOverrideVORowImpl obj, Object value) {
        // Both GUID attributes must arrive as oracle.jbo.domain.Raw instances.
        obj.setRuleGuid((oracle.jbo.domain.Raw)value);
      }
    }
    ,PolicyGuid {
      public Object get(AssocParamOverrideVORowImpl obj) {
        return obj.getPolicyGuid();
      }

      public void put(AssocParamOverrideVORowImpl obj, Object value) {
        obj.setPolicyGuid((oracle.jbo.domain.Raw)value);
      }
    }
    ,ValueOverride {
      public Object get(AssocParamOverrideVORowImpl obj) {
        return obj.getValueOverride();
      }

      public void put(AssocParamOverrideVORowImpl obj, Object value) {
        obj.setValueOverride((String)value);
      }
    }
    /**
     * The declaration order sets each constant's ordinal and so its attribute index: inserting or
     * moving a constant shifts the indexes of every constant after it.
     */
    ;
    
    /**
     * Each constant must implement both methods, so adding an attribute means writing its own get
     * and put bodies.
     */
    public abstract Object get(AssocParamOverrideVORowImpl object);
    public abstract void put(AssocParamOverrideVORowImpl object, Object value);

    public int index()
    {
      // For example, with firstIndex 0, ValueOverride has ordinal 6 and so index 6.
      return AttributesEnum.firstIndex() + ordinal();
    }

    public static int firstIndex()
    {
      return firstIndex;
    }

    public static int count()
    {
      // Exclusive upper bound of the indexes this enum handles: 0 plus seven constants gives 7.
      return (AttributesEnum.firstIndex() + staticValues().length);
    }

    public static AttributesEnum[] staticValues()
    {
      // values() returns a new array on every call, so the array is built once and reused on later
      // lookups.
      if (vals == null)
      {
        vals = AttributesEnum.values();
      }
      return vals;
    }

    static private AttributesEnum[] vals = null;
    static private int firstIndex = 0;  // Should be set to the index of the first attribute after inherited attributes.
};

/**
 * These are computed once, at class initialisation, from the enum: PARAMNAME is 0, PARAMNAMENLSID
 * 1, and so on up to VALUEOVERRIDE at 6.
 */
public static final int PARAMNAME = AttributesEnum.ParamName.index();
public static final int PARAMNAMENLSID = AttributesEnum.ParamNameNlsid.index();
public static final int PARAMTYPE = AttributesEnum.ParamType.index();
public static final int VALUE = AttributesEnum.Value.index();
public static final int RULEGUID = AttributesEnum.RuleGuid.index();
public static final int POLICYGUID = AttributesEnum.PolicyGuid.index();
public static final int VALUEOVERRIDE = AttributesEnum.ValueOverride.index();


  // ********************************************************************************************************************************************
  // Getter, Setter and Method Section - Keep all the setters, getters and methods for the view object here !
  // ********************************************************************************************************************************************
	
  public String getParamName()
  {
    // The cast assumes the stored value is a String; a value of any other type throws
    // ClassCastException here.
    return (String)getAttributeInternal(PARAMNAME);
  }

  public void setParamName(String value)
  {
    setAttributeInternal(PARAMNAME, value);
  }

  public String getParamNameNlsid()
  {
    return (String)getAttributeInternal(PARAMNAMENLSID);
  }

  public void setParamNameNlsid(String value)
  {
    setAttributeInternal(PARAMNAMENLSID, value);
  }

  /**
   * The type is the framework's Number domain, matching the cast used in the enum's put.
   */
  public oracle.jbo.domain.Number getParamType()
  {
    return (oracle.jbo.domain.Number)getAttributeInternal(PARAMTYPE);
  }

  public void setParamType(oracle.jbo.domain.Number value)
  {
    setAttributeInternal(PARAMTYPE, value);
  }

  public String getValue()
  {
    return (String)getAttributeInternal(VALUE);
  }

  public void setValue(String value)
  {
    setAttributeInternal(VALUE, value);
  }

  public Raw getRuleGuid()
  {
    return (Raw)getAttributeInternal(RULEGUID);
  }

  public void setRuleGuid(Raw value)
  {
    setAttributeInternal(RULEGUID, value);
  }

  public Raw getPolicyGuid()
  {
    return (Raw)getAttributeInternal(POLICYGUID);
  }

  public void setPolicyGuid(Raw value)
  {
    setAttributeInternal(POLICYGUID, value);
  }

  public String getValueOverride()
  {
    return (String)getAttributeInternal(VALUEOVERRIDE);
  }

  public void setValueOverride(String value)
  {
    setAttributeInternal(VALUEOVERRIDE, value);
  }

	
  // ********************************************************************************************************************************************
	// Control Section - Do NOT modify anything below this line
  // ********************************************************************************************************************************************
  protected Object getAttrInvokeAccessor(int index, AttributeDefImpl attrDef) throws Exception
  {
    // Only indexes in [firstIndex, count), that is 0 to 6 here, are served by the enum. For
    // example, index 3 selects Value and calls getValue. Any other index falls through to the
    // superclass.
    if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) 
    {
      return AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
    }
    return super.getAttrInvokeAccessor(index, attrDef);
  }

  protected void setAttrInvokeAccessor(int index, Object value, AttributeDefImpl attrDef) throws Exception
  {
    if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) 
    {
      // The early return stops the superclass from also handling an index that the enum has
      // already set.
      AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
      return;
    }
    super.setAttrInvokeAccessor(index, value, attrDef);
  }


}
