package oracle.sysman.ssa.taas.model.setup.eo;

import oracle.jbo.Key;
import oracle.jbo.RowIterator;
import oracle.jbo.server.AttributeDefImpl;
import oracle.jbo.server.EntityDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMEntityDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMEntityImpl;

// ---------------------------------------------------------------------
// ---    Entity Object Implementation File
// ---------------------------------------------------------------------
public class ApplicationEOImpl extends EMEntityImpl 
{
    /**
     * Maps each attribute to its accessor; the declaration order fixes each attribute index, so
     * reordering constants changes ENVAPPID and the other index fields.
     */
    public enum AttributesEnum 
    {
        EnvAppId {
            public Object get(ApplicationEOImpl obj) {
                return obj.getEnvAppId();
            }
            public void put(ApplicationEOImpl obj, Object value) {
                obj.setEnvAppId((oracle.jbo.domain.Number)value);

            }
        }
        ,
        EnvAppName {
            public Object get(ApplicationEOImpl obj) {
                return obj.getEnvAppName();
            }
            public void put(ApplicationEOImpl obj, Object value) {
                obj.setEnvAppName((String)value);

            }
        }
        ,
        Status {
            public Object get(ApplicationEOImpl obj) {
                return obj.getStatus();
            }
            public void put(ApplicationEOImpl obj, Object value) {
                obj.setStatus((oracle.jbo.domain.Number)value);

            }
        }
        ,
        ApplicationProperty {
            public Object get(ApplicationEOImpl obj) {
                return obj.getApplicationProperty();
            }
            public void put(ApplicationEOImpl obj, Object value) {
                // The property rows are an association accessor with no typed setter, so the value
                // is stored by index directly.
                obj.setAttributeInternal(index(), value);
            }
        }
        ;
    private static AttributesEnum[] vals = null;
    private static int firstIndex = 0;

        public abstract Object get(ApplicationEOImpl object);

        public abstract void put(ApplicationEOImpl object, Object value);

        public int index() {
            // With firstIndex 0, EnvAppId is 0, EnvAppName 1, Status 2 and ApplicationProperty 3.
            return AttributesEnum.firstIndex() + ordinal();
        }

        public static int firstIndex() {
            return firstIndex;
        }

        public static int count() {
            // Upper bound, exclusive, of the indexes handled here; with four attributes it is 4.
            return (AttributesEnum.firstIndex() + (AttributesEnum.staticValues().length));
        }

        public static AttributesEnum[] staticValues() {
            // Caches values() so repeated lookups do not copy the array each time; the
            // unsynchronized check can at worst build the array twice.
            if (vals == null) {
                vals = AttributesEnum.values();
            }
            return vals;
        }
    }
public static final int ENVAPPID = AttributesEnum.EnvAppId.index();
    public static final int ENVAPPNAME = AttributesEnum.EnvAppName.index();
    public static final int STATUS = AttributesEnum.Status.index();
    public static final int APPLICATIONPROPERTY = AttributesEnum.ApplicationProperty.index();

    private static EMEntityDefImpl mDefinitionObject;

    /**
     * This is the default constructor.
     */
    public ApplicationEOImpl() {
    }

    /**
     * @return the definition object for this instance class.
     */
    public static synchronized EntityDefImpl getDefinitionObject() {
        // Looked up once by the entity definition name and cached; the method is synchronized so
        // only one lookup stores the field.
        if (mDefinitionObject == null) {
            mDefinitionObject = (EMEntityDefImpl)EntityDefImpl.findDefObject("oracle.sysman.ssa.taas.model.setup.eo.ApplicationEO");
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
     * Gets the attribute value for EnvAppName, using the alias name EnvAppName.
     * @return the value of EnvAppName
     */
    public String getEnvAppName() {
        return (String)getAttributeInternal(ENVAPPNAME);
    }

    /**
     * Sets <code>value</code> as attribute value for EnvAppName.
     * @param value value to set the EnvAppName
     */
    public void setEnvAppName(String value) {
        setAttributeInternal(ENVAPPNAME, value);
    }

    /**
     * Gets the attribute value for Status, using the alias name Status.
     * @return the value of Status
     */
    public oracle.jbo.domain.Number getStatus() {
        return (oracle.jbo.domain.Number)getAttributeInternal(STATUS);
    }

    /**
     * Sets <code>value</code> as attribute value for Status.
     * @param value value to set the Status
     */
    public void setStatus(oracle.jbo.domain.Number value) {
        setAttributeInternal(STATUS, value);
    }

    /**
     * @param index index of the attribute whose value is to be retrieved
     * @return the attribute value
     * @throws Exception
     */
    @Override
    protected Object getAttrInvokeAccessor(int index, AttributeDefImpl attrDef) throws Exception {
        // Indexes inside the enum range go to the typed accessors; others fall through to the
        // superclass.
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
        if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
            AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
            return;
        }
        super.setAttrInvokeAccessor(index, value, attrDef);
    }

    /**
     * Gets the associated ApplicationProperty rows.
     */
    public RowIterator getApplicationProperty() {
        return (RowIterator)getAttributeInternal(APPLICATIONPROPERTY);
    }

    /**
     * @param envAppId key constituent

     * @return a Key object based on given key constituents.
     */
    public static Key createPrimaryKey(oracle.jbo.domain.Number envAppId) {
        // The primary key is the application id alone.
        return new Key(new Object[] { envAppId });
    }


    

}
