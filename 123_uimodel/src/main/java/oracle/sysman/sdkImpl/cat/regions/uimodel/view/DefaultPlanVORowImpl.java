package oracle.sysman.sdkImpl.cat.regions.uimodel.view;

import java.math.BigDecimal;

import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;
import oracle.sysman.sdkImpl.cat.regions.uimodel.summary.SummaryHelper;
import oracle.sysman.sdkImpl.cat.regions.uimodel.utility.CbaUiModelUtil;

/**
 * Row with six attributes, indexes 0 to 5 in enum order. TypeDisplayName and DefaultPlanName are
 * computed on read.
 */
public class DefaultPlanVORowImpl extends EMViewRowImpl {
    /**
     * This enum defines accessors by the index
     * of the attribute in the row object. The main purpose is to
     * expose a simple indexing scheme and provide a convenient way to
     * identify attributes.
     */
    public static enum AttributesEnum {
        EntityType {
            public Object get(DefaultPlanVORowImpl obj) {
                return obj.getEntityType();
            }

            public void put(DefaultPlanVORowImpl obj, Object value) {
                obj.setEntityType((String)value);
            }
        },
        EmEntityType {
            public Object get(DefaultPlanVORowImpl obj) {
                return obj.getEmEntityType();
            }

            public void put(DefaultPlanVORowImpl obj, Object value) {
                obj.setEmEntityType((String)value);
            }
        },
        TypeDisplayName {
            public Object get(DefaultPlanVORowImpl obj) {
                return obj.getTypeDisplayName();
            }

            public void put(DefaultPlanVORowImpl obj, Object value) {
                obj.setTypeDisplayName((String)value);
            }
        },
        DisplayNameNlsid {
            public Object get(DefaultPlanVORowImpl obj) {
                return obj.getDisplayNameNlsid();
            }

            public void put(DefaultPlanVORowImpl obj, Object value) {
                obj.setDisplayNameNlsid((String)value);
            }
        },
        DefaultPlanId {
            public Object get(DefaultPlanVORowImpl obj) {
                return obj.getDefaultPlanId();
            }

            public void put(DefaultPlanVORowImpl obj, Object value) {
                obj.setDefaultPlanId((BigDecimal)value);
            }
        },
        DefaultPlanName {
            public Object get(DefaultPlanVORowImpl obj) {
                return obj.getDefaultPlanName();
            }

            public void put(DefaultPlanVORowImpl obj, Object value) {
                obj.setDefaultPlanName((String)value);
            }
        };

        /**
         * Lazily cached values() array used by the dispatch; firstIndex 0 makes index equal to
         * ordinal.
         */
        private static AttributesEnum[] vals = null;
        private static int firstIndex = 0;

        public abstract Object get(DefaultPlanVORowImpl object);
        public abstract void put(DefaultPlanVORowImpl object, Object value);

        /**
         * For example, DefaultPlanName is ordinal 5, so its index is 5.
         */
        public int index() {
            return AttributesEnum.firstIndex() + ordinal();
        }

        public static int firstIndex() {
            return firstIndex;
        }

        /**
         * 0 + 6 = 6; indexes 0 to 5 are handled here.
         */
        public static int count() {
            return firstIndex() + staticValues().length;
        }

        public static AttributesEnum[] staticValues() {
            if (vals == null) {
                vals = AttributesEnum.values();
            }
            return vals;
        }
    }
    /**
     * Fixed at class load from enum ordinals; changing the enum order changes these and must match
     * the view definition.
     */
    public static final int ENTITYTYPE = AttributesEnum.EntityType.index();
    public static final int EMENTITYTYPE = AttributesEnum.EmEntityType.index();
    public static final int TYPEDISPLAYNAME = AttributesEnum.TypeDisplayName.index();
    public static final int DISPLAYNAMENLSID = AttributesEnum.DisplayNameNlsid.index();
    public static final int DEFAULTPLANID = AttributesEnum.DefaultPlanId.index();
    public static final int DEFAULTPLANNAME = AttributesEnum.DefaultPlanName.index();
    
    /**
     * This is the default constructor.
     */
    public DefaultPlanVORowImpl() {
    }

    /**
     * Gets the attribute value for the calculated attribute EntityType.
     * @return the EntityType
     */
    public String getEntityType() {
        return (String)getAttributeInternal(ENTITYTYPE);
    }

    /**
     * Sets <code>value</code> as attribute value for the calculated attribute EntityType.
     * @param value value to set the EntityType
     */
    public void setEntityType(String value) {
        setAttributeInternal(ENTITYTYPE, value);
    }

    /**
     * Gets the attribute value for the calculated attribute EmEntityType.
     * @return the EmEntityType
     */
    public String getEmEntityType() {
        return (String)getAttributeInternal(EMENTITYTYPE);
    }

    /**
     * Sets <code>value</code> as attribute value for the calculated attribute EmEntityType.
     * @param value value to set the EmEntityType
     */
    public void setEmEntityType(String value) {
        setAttributeInternal(EMENTITYTYPE, value);
    }

    /**
     * Gets the attribute value for the calculated attribute TypeDisplayName.
     * @return the TypeDisplayName
     */
    public String getTypeDisplayName() {
        // The raw stored values of EntityType, DisplayNameNlsid and TypeDisplayName are read
        // through getAttributeInternal. Going through getTypeDisplayName instead would recurse.
        String entityType = (String)getAttributeInternal(ENTITYTYPE);
        String dispNameNlsId = (String)getAttributeInternal(DISPLAYNAMENLSID);
        String dispName = (String)getAttributeInternal(TYPEDISPLAYNAME);
        // The label is chosen by getEntityDisplayLabel from the type, the message id and the
        // stored name. Any of them may be null here.
        String typeDispName = CbaUiModelUtil.getEntityDisplayLabel(entityType, dispNameNlsId, dispName);
        
        return typeDispName;
    }

    /**
     * Sets <code>value</code> as attribute value for the calculated attribute TypeDisplayName.
     * @param value value to set the TypeDisplayName
     */
    public void setTypeDisplayName(String value) {
        setAttributeInternal(TYPEDISPLAYNAME, value);
    }

    /**
     * Gets the attribute value for the calculated attribute DisplayNameNlsid.
     * @return the DisplayNameNlsid
     */
    public String getDisplayNameNlsid() {
        return (String)getAttributeInternal(DISPLAYNAMENLSID);
    }

    /**
     * Sets <code>value</code> as attribute value for the calculated attribute DisplayNameNlsid.
     * @param value value to set the DisplayNameNlsid
     */
    public void setDisplayNameNlsid(String value) {
        setAttributeInternal(DISPLAYNAMENLSID, value);
    }

    /**
     * Gets the attribute value for the calculated attribute DefaultPlanId.
     * @return the DefaultPlanId
     */
    public BigDecimal getDefaultPlanId() {
        return (BigDecimal)getAttributeInternal(DEFAULTPLANID);
    }

    /**
     * Sets <code>value</code> as attribute value for the calculated attribute DefaultPlanId.
     * @param value value to set the DefaultPlanId
     */
    public void setDefaultPlanId(BigDecimal value) {
        setAttributeInternal(DEFAULTPLANID, value);
    }

    /**
     * Gets the attribute value for the calculated attribute DefaultPlanName.
     * @return the DefaultPlanName
     */
    public String getDefaultPlanName() {
        // The stored name is the default; planId is read raw so that a null id keeps it.
        String planName = (String)getAttributeInternal(DEFAULTPLANNAME);
        BigDecimal planId = (BigDecimal)getAttributeInternal(DEFAULTPLANID);
        // A plan id of 1 replaces the stored name with the BP_PLAN_NAME message. intValue drops
        // any fraction, so an id such as 1.5 also matches.
        if (planId != null && planId.intValue() == 1) {
            planName = SummaryHelper.getCatCbaRegionsUiModelMsg("BP_PLAN_NAME");
        }
        return planName;
    }

    /**
     * Sets <code>value</code> as attribute value for the calculated attribute DefaultPlanName.
     * @param value value to set the DefaultPlanName
     */
    public void setDefaultPlanName(String value) {
        setAttributeInternal(DEFAULTPLANNAME, value);
    }

    /**
     * @param index the index identifying the attribute
     * @return the attribute value
     * @see oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl#getAttrInvokeAccessor
     */
    protected Object getAttrInvokeAccessor(int index, AttributeDefImpl attrDef) throws Exception {
        // Indexes 0 to 5 read through the enum getters, so the computed names are used.
        if (index >= AttributesEnum.firstIndex() && index < AttributesEnum.count()) {
            return AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
        }
        return super.getAttrInvokeAccessor(index, attrDef);
    }

    /**
     * @param index the index identifying the attribute
     * @param value the attribute value
     * @see oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl#setAttrInvokeAccessor
     */
    protected void setAttrInvokeAccessor(int index, Object value, AttributeDefImpl attrDef) throws Exception {
        // Indexes 0 to 5 are written through the typed setters; a value of the wrong type throws
        // ClassCastException.
        if (index >= AttributesEnum.firstIndex() && index < AttributesEnum.count()) {
            AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
            return;
        }
        super.setAttrInvokeAccessor(index, value, attrDef);
    }
}
