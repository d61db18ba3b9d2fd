package oracle.sysman.sdkImpl.core.lm.model.project.view;

import oracle.jbo.domain.Raw;
import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;
import oracle.sysman.sdkImpl.core.lm.model.util.SdkModelNLSUtil;

/**
 * View row for a list of values of systems or groups. Attribute indexes come from AttributesEnum,
 * whose order must match the attribute order in the view definition.
 */
public class SystemOrGroupLOVVORowImpl extends EMViewRowImpl {

    /**
     * Declaration order fixes the indexes, from TargetGuid at 0 to DisplayLabel at 5, so count()
     * returns 6. Reordering the constants moves every index after the change.
     */
    public enum AttributesEnum {
        TargetGuid {
                public Object get(SystemOrGroupLOVVORowImpl obj) { return obj.getTargetGuid(); }
                public void put(SystemOrGroupLOVVORowImpl obj, Object value) { obj.setTargetGuid((Raw)value); }
            },
            TargetName {
                public Object get(SystemOrGroupLOVVORowImpl obj) { return obj.getTargetName(); }
                public void put(SystemOrGroupLOVVORowImpl obj, Object value) { obj.setTargetName((String)value); }
            },
            TargetType {
                public Object get(SystemOrGroupLOVVORowImpl obj) { return obj.getTargetType(); }
                public void put(SystemOrGroupLOVVORowImpl obj, Object value) { obj.setTargetType((String)value); }
            },
            MeClass {
                public Object get(SystemOrGroupLOVVORowImpl obj) { return obj.getMeClass(); }
                public void put(SystemOrGroupLOVVORowImpl obj, Object value) { obj.setMeClass((String)value); }
            },
            TypeDisplayName {
                public Object get(SystemOrGroupLOVVORowImpl obj) { return obj.getTypeDisplayName(); }
                public void put(SystemOrGroupLOVVORowImpl obj, Object value) { obj.setTypeDisplayName((String)value); }
            },
            DisplayLabel {
                public Object get(SystemOrGroupLOVVORowImpl obj) { return obj.getDisplayLabel(); }
                public void put(SystemOrGroupLOVVORowImpl obj, Object value) { obj.setDisplayLabel((String)value); }
            };
        /**
         * Caches values() on first use so the array is not copied again on each call. A race at
         * that point only builds an equal array twice.
         */
        private static AttributesEnum[] vals = null;
        private static int firstIndex = 0;

        abstract public Object get(SystemOrGroupLOVVORowImpl object);
        abstract public void put(SystemOrGroupLOVVORowImpl object, Object value);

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
    }
    /**
     * Index constants derived from the enum when the class loads; they stay valid only as long as
     * the enum order matches the view definition.
     */
    public static final int TARGETGUID = AttributesEnum.TargetGuid.index();
    public static final int TARGETNAME = AttributesEnum.TargetName.index();
    public static final int TARGETTYPE = AttributesEnum.TargetType.index();
    public static final int MECLASS = AttributesEnum.MeClass.index();
    public static final int TYPEDISPLAYNAME = AttributesEnum.TypeDisplayName.index();
    public static final int DISPLAYLABEL = AttributesEnum.DisplayLabel.index();

    /**This is the default constructor (do not remove).*/
    public SystemOrGroupLOVVORowImpl() {
    }


    /**Gets the view attribute value for TargetGuid, using the alias name TargetGuid.*/
    public Raw getTargetGuid() {
        return (Raw)getAttributeInternal(TARGETGUID);
    }

    /**Sets <code>value</code> as attribute value for TargetGuid using the alias name TargetGuid.*/
    public void setTargetGuid(Raw value) {
        setAttributeInternal(TARGETGUID, value);
    }

    /**Gets the view attribute value for TargetName, using the alias name TargetName.*/
    public String getTargetName() {
        return (String)getAttributeInternal(TARGETNAME);
    }

    /**Sets <code>value</code> as attribute value for TargetName using the alias name TargetName.*/
    public void setTargetName(String value) {
        setAttributeInternal(TARGETNAME, value);
    }

    /**Gets the view attribute value for TargetType, using the alias name TargetType.*/
    public String getTargetType() {
        return (String)getAttributeInternal(TARGETTYPE);
    }

    /**Sets <code>value</code> as attribute value for TargetType using the alias name TargetType.*/
    public void setTargetType(String value) {
        setAttributeInternal(TARGETTYPE, value);
    }

    /**Gets the view attribute value for MeClass, using the alias name MeClass.*/
    public String getMeClass() {
        return (String)getAttributeInternal(MECLASS);
    }

    /**Sets <code>value</code> as attribute value for MeClass using the alias name MeClass.*/
    public void setMeClass(String value) {
        setAttributeInternal(MECLASS, value);
    }

    /**Gets the view attribute value for TypeDisplayName, using the alias name TypeDisplayName.*/
    public String getTypeDisplayName() {
        return (String)getAttributeInternal(TYPEDISPLAYNAME);
    }

    /**Sets <code>value</code> as attribute value for TypeDisplayName using the alias name TypeDisplayName.*/
    public void setTypeDisplayName(String value) {
        setAttributeInternal(TYPEDISPLAYNAME, value);
    }

    /**Gets the attribute value for the calculated attribute DisplayLabel.*/
    public String getDisplayLabel() {
        String targetType = getTargetType();
        String typeDisplayname = getTypeDisplayName();
        // The translated type is built from both the internal type and its display name.
        String displayTargetTtype = SdkModelNLSUtil.getTranslatedTargetType(targetType,typeDisplayname);
        // Concatenating with + writes a null name or null translated type as the text "null", not
        // an empty string, and raises no exception.
        return getTargetName()+" ("+displayTargetTtype+")";
    }

    /**Sets <code>value</code> as the attribute value for the calculated attribute DisplayLabel.*/
    public void setDisplayLabel(String value) {
        setAttributeInternal(DISPLAYLABEL, value);
    }

    /**
     * Get by index. An index from firstIndex up to count is routed to the typed getter, so
     * DisplayLabel is computed here as well; any other index goes to the superclass.
     */
    protected Object getAttrInvokeAccessor(int index, AttributeDefImpl attrDef) throws Exception {
        if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
            return AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
        }
        return super.getAttrInvokeAccessor(index, attrDef);
    }

    /**
     * Set by index. In range, the value is cast to the setter's type, and a wrong type throws
     * ClassCastException. Out of range the call goes to the superclass.
     */
    protected void setAttrInvokeAccessor(int index, Object value, AttributeDefImpl attrDef) throws Exception {
        if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())){
            AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
            return;
        }
        super.setAttrInvokeAccessor(index, value, attrDef);
    }
}
