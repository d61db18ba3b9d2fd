package oracle.sysman.sdkImpl.cat.regions.uimodel.view;

import java.math.BigDecimal;
import java.sql.Date;

import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;
import oracle.sysman.sdkImpl.cat.regions.uimodel.utility.CbaUiModelUtil;

public class EntityVORowImpl extends EMViewRowImpl {
  public static enum AttributesEnum {
    /**
     * Constant order fixes the attribute indexes 0 to 7 and must stay in step with the view
     * object's attribute list; reordering shifts every index after the change.
     */
    CatTargetGuid {
      public Object get(EntityVORowImpl obj) {
        return obj.getCatTargetGuid();
      }

      public void put(EntityVORowImpl obj, Object value) {
        obj.setCatTargetGuid((String)value);
      }
    }
,    TargetName {
      public Object get(EntityVORowImpl obj) {
        return obj.getTargetName();
      }

      public void put(EntityVORowImpl obj, Object value) {
        obj.setTargetName((String)value);
      }
    }
,    TargetType {
      public Object get(EntityVORowImpl obj) {
        return obj.getTargetType();
      }

      public void put(EntityVORowImpl obj, Object value) {
        obj.setTargetType((String)value);
      }
    }
,    DeactivatedDate {
      public Object get(EntityVORowImpl obj) {
        return obj.getDeactivatedDate();
      }

      public void put(EntityVORowImpl obj, Object value) {
        // Values must be java.sql.Date, the type imported here, or null; a java.util.Date that is
        // not a java.sql.Date fails the cast.
        obj.setDeactivatedDate((Date)value);
      }
    }
,    UsageModeId {
      public Object get(EntityVORowImpl obj) {
        return obj.getUsageModeId();
      }

      public void put(EntityVORowImpl obj, Object value) {
        obj.setUsageModeId((BigDecimal)value);
      }
    }
,    UsageModeDispNlsId {
      public Object get(EntityVORowImpl obj) {
        return obj.getUsageModeDispNlsId();
      }

      public void put(EntityVORowImpl obj, Object value) {
        obj.setUsageModeDispNlsId((String)value);
      }
    }
,    UsageModeDisplayName {
      public Object get(EntityVORowImpl obj) {
        return obj.getUsageModeDisplayName();
      }

      public void put(EntityVORowImpl obj, Object value) {
        obj.setUsageModeDisplayName((String)value);
      }
    }
,    UsageModeDisplayName1_1 {
      public Object get(EntityVORowImpl obj) {
        return obj.getUsageModeDisplayName1_1();
      }

      public void put(EntityVORowImpl obj, Object value) {
        obj.setUsageModeDisplayName1_1((String)value);
      }
    }
;
    /**
     * Lazily cached values() array, so the accessor dispatch does not allocate a new array on each
     * call.
     */
    private static EntityVORowImpl.AttributesEnum[] vals = null;
    private static final int firstIndex = 0;

    public abstract Object get(EntityVORowImpl object);

    public abstract void put(EntityVORowImpl object, Object value);

    public int index() {
      return EntityVORowImpl.AttributesEnum.firstIndex() + ordinal();
    }

    /**
     * Always returns the literal 0, so the firstIndex field is never read.
     */
    public static final int firstIndex() {
      return 0;
    }

    /**
     * 0 + 8 = 8; index 8 and above go to the superclass.
     */
    public static int count() {
      return EntityVORowImpl.AttributesEnum.firstIndex() + EntityVORowImpl.AttributesEnum.staticValues().length;
    }

    public static final EntityVORowImpl.AttributesEnum[] staticValues() {
      if (vals == null) {
        vals = EntityVORowImpl.AttributesEnum.values();
      }
      return vals;
    }
  }
  /**
   * Indexes follow declaration order, e.g. DeactivatedDate is 3 and UsageModeDisplayName1_1 is 7.
   */
  public static final int CATTARGETGUID = AttributesEnum.CatTargetGuid.index();
  public static final int TARGETNAME = AttributesEnum.TargetName.index();
  public static final int TARGETTYPE = AttributesEnum.TargetType.index();
  public static final int DEACTIVATEDDATE = AttributesEnum.DeactivatedDate.index();
  public static final int USAGEMODEID = AttributesEnum.UsageModeId.index();
  public static final int USAGEMODEDISPNLSID = AttributesEnum.UsageModeDispNlsId.index();
  public static final int USAGEMODEDISPLAYNAME = AttributesEnum.UsageModeDisplayName.index();
  public static final int USAGEMODEDISPLAYNAME1_1 = AttributesEnum.UsageModeDisplayName1_1.index();
  
  /**
   * This is the default constructor.
   */
  public EntityVORowImpl() {
  }

  /**
   * Gets the attribute value for CatTargetGuid using the alias name CatTargetGuid.
   * @return the CatTargetGuid
   */
  public String getCatTargetGuid() {
    return (String)getAttributeInternal(CATTARGETGUID);
  }

  /**
   * Sets <code>value</code> as the attribute value for CatTargetGuid using the alias name CatTargetGuid.
   */
  public void setCatTargetGuid(String value) {
    setAttributeInternal(CATTARGETGUID, value);
  }

  /**
   * Gets the attribute value for TargetName using the alias name TargetName.
   * @return the TargetName
   */
  public String getTargetName() {
    return (String)getAttributeInternal(TARGETNAME);
  }

  /**
   * Sets <code>value</code> as the attribute value for TargetName using the alias name TargetName.
   */
  public void setTargetName(String value) {
    setAttributeInternal(TARGETNAME, value);
  }

  /**
   * Gets the attribute value for TargetType using the alias name TargetType.
   * @return the TargetType
   */
  public String getTargetType() {
    return (String)getAttributeInternal(TARGETTYPE);
  }

  /**
   * Sets <code>value</code> as the attribute value for TargetType using the alias name TargetType.
   */
  public void setTargetType(String value) {
    setAttributeInternal(TARGETTYPE, value);
  }

  /**
   * Gets the attribute value for DeactivatedDate using the alias name DeactivatedDate.
   * @return the DeactivatedDate
   */
  public Date getDeactivatedDate() {
    return (Date)getAttributeInternal(DEACTIVATEDDATE);
  }

  /**
   * Sets <code>value</code> as the attribute value for DeactivatedDate using the alias name DeactivatedDate.
   */
  public void setDeactivatedDate(Date value) {
    setAttributeInternal(DEACTIVATEDDATE, value);
  }

  /**
   * Gets the attribute value for UsageModeId using the alias name UsageModeId.
   * @return the UsageModeId
   */
  public BigDecimal getUsageModeId() {
    return (BigDecimal)getAttributeInternal(USAGEMODEID);
  }

  /**
   * Sets <code>value</code> as the attribute value for UsageModeId using the alias name UsageModeId.
   */
  public void setUsageModeId(BigDecimal value) {
    setAttributeInternal(USAGEMODEID, value);
  }

  /**
   * Gets the attribute value for UsageModeDispNlsId using the alias name UsageModeDispNlsId.
   * @return the UsageModeDispNlsId
   */
  public String getUsageModeDispNlsId() {
    return (String)getAttributeInternal(USAGEMODEDISPNLSID);
  }

  /**
   * Sets <code>value</code> as the attribute value for UsageModeDispNlsId using the alias name UsageModeDispNlsId.
   */
  public void setUsageModeDispNlsId(String value) {
    setAttributeInternal(USAGEMODEDISPNLSID, value);
  }

  /**
   * Gets the display label for the usage mode, resolved from TargetType,
   * UsageModeDispNlsId and the stored UsageModeDisplayName; falls back to
   * the stored value if the lookup fails.
   * @return the UsageModeDisplayName label
   */
  public String getUsageModeDisplayName() {
	  // Starts from the stored value so it is still returned if the lookup throws.
	  String s=(String)getAttributeInternal(USAGEMODEDISPLAYNAME);
	  
	  try
	  {
	  // The getters read TargetType and UsageModeDispNlsId directly; the stored display name goes
	  // in as the third argument.
	  s=  CbaUiModelUtil.getEntityDisplayLabel(this.getTargetType(), this.getUsageModeDispNlsId(), s);
	  
	  }
	  catch ( Exception e)
	  {
		  // The exception is swallowed after its trace is printed, so callers never see the
		  // failure and get the stored value, which may be null.
		  e.printStackTrace();
	  }
	  
	  return s;
  }

  /**
   * Sets <code>value</code> as the attribute value for UsageModeDisplayName using the alias name UsageModeDisplayName.
   */
  public void setUsageModeDisplayName(String value) {
    setAttributeInternal(USAGEMODEDISPLAYNAME, value);
  }

  /**
   * Gets the attribute value for UsageModeDisplayName1_1 using the alias name UsageModeDisplayName1_1.
   * @return the UsageModeDisplayName1_1
   */
  public String getUsageModeDisplayName1_1() {
    return (String)getAttributeInternal(USAGEMODEDISPLAYNAME1_1);
  }

  /**
   * Sets <code>value</code> as the attribute value for UsageModeDisplayName1_1 using the alias name UsageModeDisplayName1_1.
   */
  public void setUsageModeDisplayName1_1(String value) {
    setAttributeInternal(USAGEMODEDISPLAYNAME1_1, value);
  }

  /**
   * getAttrInvokeAccessor: generated method. Do not modify.
   * @param index the index identifying the attribute
   * @param attrDef the attribute definition for validation
   */
  protected Object getAttrInvokeAccessor(int index,
                                         AttributeDefImpl attrDef) throws Exception {
    // Index translation is the same as in EntityTypeVORowImpl: with firstIndex at 0, the index is
    // the ordinal.
    if (index >= EntityVORowImpl.AttributesEnum.firstIndex() && index < EntityVORowImpl.AttributesEnum.count()) {
      return EntityVORowImpl.AttributesEnum.staticValues()[index - EntityVORowImpl.AttributesEnum.firstIndex()].get(this);
    }
    return super.getAttrInvokeAccessor(index, attrDef);
  }

  /**
   * setAttrInvokeAccessor: generated method. Do not modify.
   * @param index the index identifying the attribute
   * @param value the value to assign to the attribute
   * @param attrDef the attribute definition for validation
   */
  protected void setAttrInvokeAccessor(int index, Object value,
                                       AttributeDefImpl attrDef) throws Exception {
    if (index >= EntityVORowImpl.AttributesEnum.firstIndex() && index < EntityVORowImpl.AttributesEnum.count()) {
      EntityVORowImpl.AttributesEnum.staticValues()[index - EntityVORowImpl.AttributesEnum.firstIndex()].put(this, value);
      return;
    }
    super.setAttrInvokeAccessor(index, value, attrDef);
  }
}
