package oracle.sysman.ssa.taas.model.setup.eo;

import java.sql.Timestamp;

import oracle.jbo.Key;
import oracle.jbo.server.AttributeDefImpl;
import oracle.jbo.server.EntityDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMEntityDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMEntityImpl;

// ---------------------------------------------------------------------
// ---    Entity Object Implementation File
// ---------------------------------------------------------------------
public class ApplicationPropertyEOImpl extends EMEntityImpl 
{
    /**
     * Attribute order fixes the indexes: EnvAppId 0, PropName 1, PropType 2, PropValueStr 3,
     * PropValueDate 4, PropValueNumber 5, Application 6; reordering changes the index fields
     * below.
     */
    public enum AttributesEnum 
    {
      EnvAppId {
          public Object get(ApplicationPropertyEOImpl obj) {
              return obj.getEnvAppId();
          }
          public void put(ApplicationPropertyEOImpl obj, Object value) {
              obj.setEnvAppId((oracle.jbo.domain.Number)value);
          }
      }
      ,
      PropName {
          public Object get(ApplicationPropertyEOImpl obj) {
              return obj.getPropName();
          }
          public void put(ApplicationPropertyEOImpl obj, Object value) {
              obj.setPropName((String)value);
          }
      }
      ,
      PropType {
          public Object get(ApplicationPropertyEOImpl obj) {
              return obj.getPropType();
          }
          public void put(ApplicationPropertyEOImpl obj, Object value) {
              obj.setPropType((oracle.jbo.domain.Number)value);
          }
      }
      ,
      /**
       * Only one of the three value attributes is expected to match PropType, using the Constants
       * property type codes.
       */
      PropValueStr {
          public Object get(ApplicationPropertyEOImpl obj) {
              return obj.getPropValueStr();
          }
          public void put(ApplicationPropertyEOImpl obj, Object value) {
              obj.setPropValueStr((String)value);
          }
      }
      ,
      PropValueDate {
          public Object get(ApplicationPropertyEOImpl obj) {
              return obj.getPropValueDate();
          }
          public void put(ApplicationPropertyEOImpl obj, Object value) {
              obj.setPropValueDate((Timestamp)value);
          }
      }
      ,
      PropValueNumber {
          public Object get(ApplicationPropertyEOImpl obj) {
              return obj.getPropValueNumber();
          }
          public void put(ApplicationPropertyEOImpl obj, Object value) {
              obj.setPropValueNumber((oracle.jbo.domain.Number)value);
          }
      }
      ,
      /**
       * Accessor to the owning application entity; setting it links this property to that
       * application.
       */
      Application {
          public Object get(ApplicationPropertyEOImpl obj) {
              return obj.getApplication();
          }
          public void put(ApplicationPropertyEOImpl obj, Object value) {
              obj.setApplication((ApplicationEOImpl)value);
          }
      }
      ;
    private static AttributesEnum[] vals = null;
    private static int firstIndex = 0;

        public abstract Object get(ApplicationPropertyEOImpl object);

        public abstract void put(ApplicationPropertyEOImpl object, Object value);

        public int index() {
            return AttributesEnum.firstIndex() + ordinal();
        }

        public static int firstIndex() {
            return firstIndex;
        }

        public static int count() {
            // With seven attributes and firstIndex 0 this returns 7, the exclusive upper bound for
            // the dispatch checks.
            return (AttributesEnum.firstIndex() + (AttributesEnum.staticValues().length));
        }

        public static AttributesEnum[] staticValues() {
            // Caches values() to avoid copying the array on each dispatch.
            if (vals == null) {
                vals = AttributesEnum.values();
            }
            return vals;
        }
    }
public static final int ENVAPPID = AttributesEnum.EnvAppId.index();
    public static final int PROPNAME = AttributesEnum.PropName.index();
    public static final int PROPTYPE = AttributesEnum.PropType.index();
    public static final int PROPVALUESTR = AttributesEnum.PropValueStr.index();
    public static final int PROPVALUEDATE = AttributesEnum.PropValueDate.index();
    public static final int PROPVALUENUMBER = AttributesEnum.PropValueNumber.index();
    public static final int APPLICATION = AttributesEnum.Application.index();

    private static EMEntityDefImpl mDefinitionObject;

    /**
     * This is the default constructor.
     */
    public ApplicationPropertyEOImpl() {
    }

    /**
     * @return the definition object for this instance class.
     */
    public static synchronized EntityDefImpl getDefinitionObject() {
        // Looked up once and cached under the class lock.
        if (mDefinitionObject == null) {
            mDefinitionObject = (EMEntityDefImpl)EntityDefImpl.findDefObject("oracle.sysman.ssa.taas.model.setup.eo.ApplicationPropertyEO");
        }
        return mDefinitionObject;
    }

    /**
     * Gets the attribute value for EnvAppId, using the alias name EnvAppId.
     * @return the value of EnvAppId
     */
    public oracle.jbo.domain.Number getEnvAppId() {
        return (oracle.jbo.domain.Number)getAttributeInternal(ENVAPPID);
    }

    /**
     * Sets <code>value</code> as attribute value for EnvAppId.
     * @param value value to set the EnvAppId
     */
    public void setEnvAppId(oracle.jbo.domain.Number value) {
        setAttributeInternal(ENVAPPID, value);
    }

    /**
     * Gets the attribute value for PropName, using the alias name PropName.
     * @return the value of PropName
     */
    public String getPropName() {
        return (String)getAttributeInternal(PROPNAME);
    }

    /**
     * Sets <code>value</code> as attribute value for PropName.
     * @param value value to set the PropName
     */
    public void setPropName(String value) {
        setAttributeInternal(PROPNAME, value);
    }

    /**
     * Gets the attribute value for PropType, using the alias name PropType.
     * @return the value of PropType
     */
    public oracle.jbo.domain.Number getPropType() {
        return (oracle.jbo.domain.Number)getAttributeInternal(PROPTYPE);
    }

    /**
     * Sets <code>value</code> as attribute value for PropType.
     * @param value value to set the PropType
     */
    public void setPropType(oracle.jbo.domain.Number value) {
        setAttributeInternal(PROPTYPE, value);
    }

    /**
     * Gets the attribute value for PropValueStr, using the alias name PropValueStr.
     * @return the value of PropValueStr
     */
    public String getPropValueStr() {
        return (String)getAttributeInternal(PROPVALUESTR);
    }

    /**
     * Sets <code>value</code> as attribute value for PropValueStr.
     * @param value value to set the PropValueStr
     */
    public void setPropValueStr(String value) {
        setAttributeInternal(PROPVALUESTR, value);
    }

    /**
     * Gets the attribute value for PropValueDate, using the alias name PropValueDate.
     * @return the value of PropValueDate
     */
    public Timestamp getPropValueDate() {
        return (Timestamp)getAttributeInternal(PROPVALUEDATE);
    }

    /**
     * Sets <code>value</code> as attribute value for PropValueDate.
     * @param value value to set the PropValueDate
     */
    public void setPropValueDate(Timestamp value) {
        setAttributeInternal(PROPVALUEDATE, value);
    }

    /**
     * Gets the attribute value for PropValueNumber, using the alias name PropValueNumber.
     * @return the value of PropValueNumber
     */
    public oracle.jbo.domain.Number getPropValueNumber() {
        return (oracle.jbo.domain.Number)getAttributeInternal(PROPVALUENUMBER);
    }

    /**
     * Sets <code>value</code> as attribute value for PropValueNumber.
     * @param value value to set the PropValueNumber
     */
    public void setPropValueNumber(oracle.jbo.domain.Number value) {
        setAttributeInternal(PROPVALUENUMBER, value);
    }

    /**
     * @param index index of the attribute whose value is to be retrieved
     * @return the attribute value
     * @throws Exception
     */
    @Override
    protected Object getAttrInvokeAccessor(int index, AttributeDefImpl attrDef) throws Exception {
        // Indexes 0 to 6 go to the typed getters; any other index goes to the superclass.
        if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
            return AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
        }
        return super.getAttrInvokeAccessor(index, attrDef);
    }

    /**
     * @param index index of the attribute whose value is to be set
     * @param value value to be set for the attribute
     * @throws Exception
     */
    @Override
    protected void setAttrInvokeAccessor(int index, Object value, AttributeDefImpl attrDef) throws Exception {
        // Setting through the enum keeps the typed casts, so a value of the wrong class throws
        // ClassCastException here.
        if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
            AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
            return;
        }
        super.setAttrInvokeAccessor(index, value, attrDef);
    }

    /**
     * Gets the associated ApplicationEOImpl.
     */
    public ApplicationEOImpl getApplication() {
        return (ApplicationEOImpl)getAttributeInternal(APPLICATION);
    }

    /**
     * Sets <code>value</code> as the associated ApplicationEOImpl.
     */
    public void setApplication(ApplicationEOImpl value) {
        setAttributeInternal(APPLICATION, value);
    }

    /**
     * @param envAppId key constituent
     * @param propName key constituent
     * @return a Key object based on given key constituents.
     */
    public static Key createPrimaryKey(oracle.jbo.domain.Number envAppId, String propName) {
        // A property is keyed by application id and name together, so one application cannot hold
        // two properties with the same name.
        return new Key(new Object[] { envAppId, propName });
    }


    

}
