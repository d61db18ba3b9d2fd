package oracle.sysman.sdkImpl.cat.regions.uimodel.view;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;
import oracle.sysman.sdkImpl.cat.regions.uimodel.summary.SummaryHelper;

/**
 * Row for a view with three attributes: ChargeType, RowOrder and ChargeTypeDisplay. Attribute
 * indexes come from the ordinal order of AttributesEnum, so that order must match the attribute
 * order of the view definition.
 */
public class ChargeTypeForConfigVORowImpl extends EMViewRowImpl {

	/**
	 * This enum defines accessors by the index
	 * of the attribute in the row object. The main purpose is to
	 * expose a simple indexing scheme and provide a convenient way to
	 * identify attributes.
	 */
	public static enum AttributesEnum {
		ChargeType {
			public Object get(ChargeTypeForConfigVORowImpl obj) {
				return obj.getChargeType();
			}

			public void put(ChargeTypeForConfigVORowImpl obj, Object value) {
				obj.setChargeType((String)value);
			}
		},
		RowOrder {
			public Object get(ChargeTypeForConfigVORowImpl obj) {
				return obj.getRowOrder();
			}

			public void put(ChargeTypeForConfigVORowImpl obj, Object value) {
				obj.setRowOrder((BigDecimal)value);
			}
		},
		ChargeTypeDisplay {
            public Object get(ChargeTypeForConfigVORowImpl obj) {
                return obj.getChargeTypeDisplay();
            }
            
            public void put(ChargeTypeForConfigVORowImpl obj, Object value) {
                obj.setChargeTypeDisplay((String)value);
            }
        };
        
        /**
         * Filled lazily on first use by staticValues; firstIndex stays 0, so enum ordinal and
         * attribute index are the same number.
         */
        private static AttributesEnum[] vals = null;
        private static int firstIndex = 0;

        public abstract Object get(ChargeTypeForConfigVORowImpl object);
        public abstract void put(ChargeTypeForConfigVORowImpl object, Object value);

        /**
         * Attribute index is firstIndex plus ordinal; with firstIndex 0, ChargeTypeDisplay is
         * index 2.
         */
        public int index() {
            return AttributesEnum.firstIndex() + ordinal();
        }

        public static int firstIndex () {
            return firstIndex;
        }

        /**
         * One past the last index handled here; with three constants and firstIndex 0 this is 3.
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
	 * These constants are fixed when the class loads, so reordering enum constants silently
	 * changes every index.
	 */
	public static final int CHARGETYPE = AttributesEnum.ChargeType.index();
	public static final int ROWORDER = AttributesEnum.RowOrder.index();
    public static final int CHARGETYPEDISPLAY = AttributesEnum.ChargeTypeDisplay.index();

	/**
	 * This is the default constructor.
	 */
	public ChargeTypeForConfigVORowImpl() {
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
     * Computed on each call from ChargeType rather than read from the stored attribute. A value
     * written through setChargeTypeDisplay is never returned here.
     */
    public String getChargeTypeDisplay() {
        // "Usage" maps to the EP_CONFIG message key in this view, not EP_USAGE. Any other
        // ChargeType, including null, gets a null key, and that null is passed straight to the
        // message lookup.
        final Map<String, String> chargeTypeNLSMap = new HashMap<String, String>() {
            {
                put("Usage", "EP_CONFIG");
                put("Flat", "EP_FLAT");
            }
        };
        String chargeType = (String)getAttributeInternal(CHARGETYPE);
        // The map holds message keys, so one lookup resolves the label.
        String chargeTypeDisplay = SummaryHelper.getCatCbaRegionsUiModelMsg(chargeTypeNLSMap.get(chargeType));
        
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
	@Override
	protected Object getAttrInvokeAccessor(int index,
			AttributeDefImpl attrDef) throws Exception {
		// Indexes in [firstIndex, count) go to the enum accessors, so computed getters such as
		// getChargeTypeDisplay are used. Anything else falls back to the superclass.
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
	@Override
	protected void setAttrInvokeAccessor(int index, Object value,
			AttributeDefImpl attrDef) throws Exception {
		// Setter counterpart of the range check above; return skips the superclass once the enum
		// has handled the value.
		if (index >= AttributesEnum.firstIndex() && index < AttributesEnum.count()) {
			AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
			return;
		}
		super.setAttrInvokeAccessor(index, value, attrDef);
	}
}
