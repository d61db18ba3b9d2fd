package oracle.sysman.sdkImpl.core.lm.model.project.view;

import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;
import oracle.sysman.emSDK.core.me.model.entity.ManagementEntityPropEnumEOImpl;
import oracle.sysman.sdkImpl.core.lm.model.util.SdkModelNLSUtil;

/**
 * View row for LifecycleStatusLOVVO. Each row holds a status value, its NLS id and
 * its display value, which is looked up in the resource bundle from the NLS id.
 */
public class LifecycleStatusLOVVORowImpl extends EMViewRowImpl {

    /**
     * Resource bundle used to resolve PropertyValueNlsid into display text.
     */
    public static final String S_SYS_MSG_BUNDLE = "oracle.sysman.eml.rsc.target.EMSysMsg";
    
/**
 * Attribute order fixes the indexes: PropertyValue 0, PropertyValueNlsid 1, PropertyDisplayValue
 * 2.
 */
public enum AttributesEnum {
  PropertyValue {
    public Object get(LifecycleStatusLOVVORowImpl obj) {
      return obj.getPropertyValue();
    }

    public void put(LifecycleStatusLOVVORowImpl obj, Object value) {
      obj.setPropertyValue((String)value);
    }

    ;
  }
  , PropertyValueNlsid {
    public Object get(LifecycleStatusLOVVORowImpl obj) {
      return obj.getPropertyValueNlsid();
    }

    public void put(LifecycleStatusLOVVORowImpl obj, Object value) {
      obj.setPropertyValueNlsid((String)value);
    }

    ;
  }
  , PropertyDisplayValue {
    public Object get(LifecycleStatusLOVVORowImpl obj) {
      return obj.getPropertyDisplayValue();
    }

    public void put(LifecycleStatusLOVVORowImpl obj, Object value) {
      obj.setPropertyDisplayValue((String)value);
    }

    ;
  }
  ;

  private static AttributesEnum[] vals = null;
  private static int firstIndex = 0;


  public abstract Object get(LifecycleStatusLOVVORowImpl object);

  public abstract void put(LifecycleStatusLOVVORowImpl object, Object value);

  public int index() {
    return AttributesEnum.firstIndex() + ordinal();
  }

  public static int firstIndex() {
    return firstIndex;
  }

  public static int count() {
    return AttributesEnum.firstIndex() + AttributesEnum.staticValues().length;
  }

  public static AttributesEnum[] staticValues() {
    if (vals == null) {
      vals = AttributesEnum.values();
    }
    return vals;
  }


}public static final int PROPERTYVALUE = AttributesEnum.PropertyValue.index();public static final int PROPERTYVALUENLSID = AttributesEnum.PropertyValueNlsid.index();public static final int PROPERTYDISPLAYVALUE = AttributesEnum.PropertyDisplayValue.index();/**
   * This is the default constructor (do not remove).
   */
  public LifecycleStatusLOVVORowImpl() {
  }


/**
   * Gets the attribute value for PropertyValue using the alias name PropertyValue
   * @return the PropertyValue
   */
  public String getPropertyValue() {
    return (String)getAttributeInternal(PROPERTYVALUE);
  }

  /**
   * Sets <code>value</code> as attribute value for PropertyValue using the alias name PropertyValue
   * @param value value to set the PropertyValue
   */
  public void setPropertyValue(String value) {
    setAttributeInternal(PROPERTYVALUE, value);
  }

  /**
   * Gets the attribute value for PropertyValueNlsid using the alias name PropertyValueNlsid
   * @return the PropertyValueNlsid
   */
  public String getPropertyValueNlsid() {
    return (String)getAttributeInternal(PROPERTYVALUENLSID);
  }

  /**
   * Sets <code>value</code> as attribute value for PropertyValueNlsid using the alias name PropertyValueNlsid
   * @param value value to set the PropertyValueNlsid
   */
  public void setPropertyValueNlsid(String value) {
    setAttributeInternal(PROPERTYVALUENLSID, value);
  }

  /**
 * @return localized display value
 * 
 * gets the value from attribute cache. If this value is not set in cache,
 *  fetches these value from resource bundle based on the return NLSIds from  PropertyValueNlsid, 
 *   populates back in caches so that same can be directly fetched from single source.
 */
  public String getPropertyDisplayValue() {
      
      // A stored display value wins; the bundle lookup runs only while the attribute is null.
      String display = (String)getAttributeInternal(PROPERTYDISPLAYVALUE);
      if(display == null){
          // With no NLS id the display becomes "", which is stored, so the lookup is not repeated.
          display = "";
          String nlsID = getPropertyValueNlsid();
          if (nlsID != null) {
              display = SdkModelNLSUtil.getString(S_SYS_MSG_BUNDLE, nlsID); 
          }
          // Writing the result back into the attribute means later reads and bindings get the same
          // text without a second bundle lookup.
          setPropertyDisplayValue(display);
      }
      
      return display;

  }

  /**
   * Sets <code>value</code> as attribute value for PropertyDisplayValue using the alias name PropertyDisplayValue
   * @param value value to set the PropertyDisplayValue
   */
  public void setPropertyDisplayValue(String value) {
    setAttributeInternal(PROPERTYDISPLAYVALUE, value);
  }

  /**
   * getAttrInvokeAccessor: generated method. Do not modify.
   * @param index
   * @param attrDef
   * @return the attribute value
   * @throws Exception
   */
  protected Object getAttrInvokeAccessor(int index,
                                         AttributeDefImpl attrDef) throws Exception {
    // Indexes below count(), here 3, use the enum accessors, so a generic read of
    // PropertyDisplayValue also fills the cache.
    if ((index >= AttributesEnum.firstIndex()) &&
        (index < AttributesEnum.count())) {
      return AttributesEnum.staticValues()[index -
                                           AttributesEnum.firstIndex()].get(this);
    } else {
      return super.getAttrInvokeAccessor(index, attrDef);
    }
  }

  /**
   * setAttrInvokeAccessor: generated method. Do not modify.
   * @param index
   * @param value
   * @param attrDef
   * @throws Exception
   */
  protected void setAttrInvokeAccessor(int index, Object value,
                                       AttributeDefImpl attrDef) throws Exception {
    if ((index >= AttributesEnum.firstIndex()) &&
        (index < AttributesEnum.count())) {
      AttributesEnum.staticValues()[index -
                                    AttributesEnum.firstIndex()].put(this, value);
      return;
    } else {
      super.setAttrInvokeAccessor(index, value, attrDef);
      return;
    }
  }

  public ManagementEntityPropEnumEOImpl getManagementEntityPropEnumEO() {
      // The first entity usage of this row, cast to the property enum entity.
      return (ManagementEntityPropEnumEOImpl) this.getEntity(0);
  }

}
