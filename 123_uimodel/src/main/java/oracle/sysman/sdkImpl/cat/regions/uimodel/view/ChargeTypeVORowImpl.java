package oracle.sysman.sdkImpl.cat.regions.uimodel.view;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;
import oracle.sysman.sdkImpl.cat.regions.uimodel.summary.SummaryHelper;

/**
 * Same layout as the config variant, three attributes indexed by enum ordinal starting at 0, but
 * with a different display lookup.
 */
public class ChargeTypeVORowImpl extends EMViewRowImpl {
    /**
     * This enum defines accessors by the index
     * of the attribute in the row object. The main purpose is to
     * expose a simple indexing scheme and provide a convenient way to
     * identify attributes.
     */
    public static enum AttributesEnum {
        ChargeType {
            public Object get(ChargeTypeVORowImpl obj) {
                return obj.getChargeType();
            }

            public void put(ChargeTypeVORowImpl obj, Object value) {
                obj.setChargeType((String)value);
            }
        },
        RowOrder {
            public Object get(ChargeTypeVORowImpl obj) {
                return obj.getRowOrder();
            }

            public void put(ChargeTypeVORowImpl obj, Object value) {
                obj.setRowOrder((BigDecimal)value);
            }
        },
        ChargeTypeDisplay {
            public Object get(ChargeTypeVORowImpl obj) {
                return obj.getChargeTypeDisplay();
            }
            
            public void put(ChargeTypeVORowImpl obj, Object value) {
                obj.setChargeTypeDisplay((String)value);
            }
        };
        
        private static AttributesEnum[] vals = null;
        private static int firstIndex = 0;

        public abstract Object get(ChargeTypeVORowImpl object);
        public abstract void put(ChargeTypeVORowImpl object, Object value);

        public int index() {
            return AttributesEnum.firstIndex() + ordinal();
        }

        public static int firstIndex () {
            return firstIndex;
        }

        public static int count() {
            return firstIndex() + staticValues().length;
        }

        /**
         * Caches values() so that each dispatch does not allocate a new array. The cache is
         * unsynchronized, but a racing fill only stores an equal array.
         */
        public static AttributesEnum[] staticValues() {
            if (vals == null) {
                vals = AttributesEnum.values();
            }
            return vals;
        }
    }
    /**
     * Index constants resolved at class load from enum ordinals; keep the enum order aligned with
     * the view definition.
     */
    public static final int CHARGETYPE = AttributesEnum.ChargeType.index();
    public static final int ROWORDER = AttributesEnum.RowOrder.index();
    public static final int CHARGETYPEDISPLAY = AttributesEnum.ChargeTypeDisplay.index();
    
    /**
     * This is the default constructor.
     */
    public ChargeTypeVORowImpl() {
    }

    /**
     * Gets the attribute value for the calculated attribute ChargeType.
     * @return the ChargeType
     */
    public String getChargeType() {
        return (String)getAttributeInternal(CHARGETYPE);
    }

    /**
     * Sets <code>value</code> as attribute value for the calculated attribute ChargeType.
     * @param value value to set the ChargeType
     */
    public void setChargeType(String value) {
        setAttributeInternal(CHARGETYPE, value);
    }

    /**
     * Gets the attribute value for the calculated attribute RowOrder.
     * @return the RowOrder
     */
    public BigDecimal getRowOrder() {
        return (BigDecimal)getAttributeInternal(ROWORDER);
    }

    /**
     * Sets <code>value</code> as attribute value for the calculated attribute RowOrder.
     * @param value value to set the RowOrder
     */
    public void setRowOrder(BigDecimal value) {
        setAttributeInternal(ROWORDER, value);
    }
    
    /**
     * Derived on every call from ChargeType; the stored ChargeTypeDisplay attribute is ignored on
     * read.
     */
    public String getChargeTypeDisplay() {
        // Unlike the config variant, the map values are already translated messages built for
        // every call. That translated text is returned directly as the display value.
        final Map<String, String> chargeTypeNLSMap = new HashMap<String, String>() {
            {
                put("Usage", SummaryHelper.getCatCbaRegionsUiModelMsg("EP_USAGE"));
                put("Flat", SummaryHelper.getCatCbaRegionsUiModelMsg("EP_FLAT"));
            }
        };
        String chargeType = (String)getAttributeInternal(CHARGETYPE);
        // An unmapped or null ChargeType gives a null display.
        String chargeTypeDisplay = chargeTypeNLSMap.get(chargeType);
        
        return chargeTypeDisplay;
    }

    public void setChargeTypeDisplay(String value) {
        setAttributeInternal(CHARGETYPEDISPLAY, value);
    }

    /**
     * @param index the index identifying the attribute
     * @return the attribute value
     * @see oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl#getAttrInvokeAccessor
     */
    protected Object getAttrInvokeAccessor(int index, AttributeDefImpl attrDef) throws Exception {
        // Routes indexes 0 to 2 through the enum so the computed display getter is used for reads.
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
        // Writes for indexes 0 to 2 go through the typed setters. A value of the wrong type fails
        // with ClassCastException in the enum put.
        if (index >= AttributesEnum.firstIndex() && index < AttributesEnum.count()) {
            AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
            return;
        }
        super.setAttrInvokeAccessor(index, value, attrDef);
    }
    
}
