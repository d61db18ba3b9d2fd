package oracle.sysman.vt.central.model.request.view;

import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;

public class VtRequestTypeDropDownVORowImpl extends EMViewRowImpl
{

  /**
   * AttributesEnum: generated enum for identifying attributes and accessors. DO NOT MODIFY.
   */
  public enum AttributesEnum {
    RequestType {
      public Object get(VtRequestTypeDropDownVORowImpl obj) {
        return obj.getRequestType();
      }

      public void put(VtRequestTypeDropDownVORowImpl obj, Object value) {
        obj.setRequestType((String)value);
      }
    }
    ,
    RequestTypDisplay {
      public Object get(VtRequestTypeDropDownVORowImpl obj) {
        return obj.getRequestTypDisplay();
      }

      public void put(VtRequestTypeDropDownVORowImpl obj, Object value) {
        obj.setRequestTypDisplay((String)value);
      }
    }
    ;
    private static AttributesEnum[] vals = null; private static int firstIndex = 0;
    public abstract Object get(VtRequestTypeDropDownVORowImpl object); 
    public abstract void put(VtRequestTypeDropDownVORowImpl object, Object value); 
    public int index() { return AttributesEnum.firstIndex() + ordinal(); }
    public static int firstIndex() { return firstIndex; }
    public static int count() { return AttributesEnum.firstIndex() + AttributesEnum.staticValues().length; }
    public static AttributesEnum[] staticValues() { if (vals == null) { vals = AttributesEnum.values(); }return vals; }
  }

  public static final int REQUESTTYPE = AttributesEnum.RequestType.index();

  public static final int REQUESTTYPDISPLAY = AttributesEnum.RequestTypDisplay.index();

  /**
   * This is the default constructor (do not remove).
   */
  public VtRequestTypeDropDownVORowImpl() {
  }

  /**
   * Gets the attribute value for RequestType, using the alias name RequestType.
   * @return the RequestType
   */
  public String getRequestType() {
    return (String)getAttributeInternal(REQUESTTYPE);
  }

  /**
   * Sets <code>value</code> as attribute value for RequestType.
   * @param value value to set the RequestType
   */
  public void setRequestType(String value) {
    setAttributeInternal(REQUESTTYPE, value);
  }

  /**
   * Gets the attribute value for RequestTypDisplay.
   * @return the RequestTypDisplay
   */
  public String getRequestTypDisplay() {
    return (String)getAttributeInternal(REQUESTTYPDISPLAY);
  }

  /**
   * Sets <code>value</code> as attribute value for RequestTypDisplay.
   * @param value value to set the RequestTypDisplay
   */
  public void setRequestTypDisplay(String value) {
    setAttributeInternal(REQUESTTYPDISPLAY, value);
  }

  /**
   * getAttrInvokeAccessor: generated method to invoke getter/setter in an optimized manner. DO NOT MODIFY.
   * @param index the index identifying the attribute
   * @param attrDef the attribute
   * @return the attribute value
   * @throws Exception
   */
  protected Object getAttrInvokeAccessor(int index,
                                         AttributeDefImpl attrDef) throws Exception {
    if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
      return AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
    }
    return super.getAttrInvokeAccessor(index, attrDef);
  }

  /**
   * setAttrInvokeAccessor: generated method to invoke setter in an optimized manner. DO NOT MODIFY.
   * @param index the index identifying the attribute
   * @param value the value to assign to the attribute
   * @param attrDef the attribute
   * @throws Exception
   */
  protected void setAttrInvokeAccessor(int index, Object value,
                                       AttributeDefImpl attrDef) throws Exception {
    if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
      AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
      return;
    }
    super.setAttrInvokeAccessor(index, value, attrDef);
  }
}
