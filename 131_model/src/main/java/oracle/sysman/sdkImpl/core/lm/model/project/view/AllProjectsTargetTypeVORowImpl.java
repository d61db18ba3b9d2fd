/*
 * Holds one view-row attribute, EntityType, as a String, and maps its numeric index to typed
 * accessors through the nested enum. getAttrInvokeAccessor and setAttrInvokeAccessor use that enum
 * for indexes in its range and defer every other index to the superclass.
 */
package oracle.sysman.sdkImpl.core.lm.model.project.view;

import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;

public class AllProjectsTargetTypeVORowImpl extends EMViewRowImpl {

  /**
   * This is the default constructor (do not remove).
   */
  public AllProjectsTargetTypeVORowImpl() {
  }




  //Declare typesafe enums for all attributes in this view row.
  public static enum AttributesEnum {
     EntityType {public Object get(AllProjectsTargetTypeVORowImpl obj) {return obj.getEntityType();}
                 public void put(AllProjectsTargetTypeVORowImpl obj, Object value) {obj.setEntityType((String)value);}
                 ;
     };

     /**
      * Caches the result of values() on the first staticValues call, so later lookups reuse one
      * array instead of copying a new one each time.
      */
     private static AttributesEnum[] vals = null;
     private static int firstIndex = 0;

     public abstract Object get(AllProjectsTargetTypeVORowImpl object);
     public abstract void put(AllProjectsTargetTypeVORowImpl object, Object value);

     public int index() {
         // The index is firstIndex plus the constant's position: with firstIndex 0, EntityType at
         // ordinal 0 gets index 0.
         return AttributesEnum.firstIndex() + ordinal();
     }

     public static int firstIndex() {
         return firstIndex;
     }

     public static int count() {
         // This is an exclusive upper bound: 0 + 1 constant = 1, so only index 0 falls in this
         // enum's range.
         return AttributesEnum.firstIndex() + AttributesEnum.staticValues().length;
     }

     public static AttributesEnum[] staticValues() {
         if (vals == null) {
             vals = AttributesEnum.values();
         }
         return vals;
     }

  };

  /**
   * Resolves to 0, the slot both typed accessors below pass to the internal attribute calls.
   */
  public static final int ENTITYTYPE = AttributesEnum.EntityType.index();
  
  public String getEntityType() {
      return (String)getAttributeInternal(ENTITYTYPE);
  }

  public void setEntityType(String value) {
      setAttributeInternal(ENTITYTYPE, value);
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
      // For index 0, staticValues()[0 - 0] is EntityType, whose get calls getEntityType; an index
      // of 1 or more goes to the superclass.
      if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
          return AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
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
  protected void setAttrInvokeAccessor(int index,
                                       Object value,
                                       AttributeDefImpl attrDef) throws Exception {
      if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
          // put casts the value to String, so a value of any other type throws ClassCastException
          // here.
          AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
          return;
      } else {
          super.setAttrInvokeAccessor(index, value, attrDef);
          return;
      }
  }
  

}
