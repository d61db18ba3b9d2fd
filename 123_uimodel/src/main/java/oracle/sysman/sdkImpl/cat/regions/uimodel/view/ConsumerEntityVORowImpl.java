package oracle.sysman.sdkImpl.cat.regions.uimodel.view;

import java.math.BigDecimal;

import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;
import oracle.sysman.sdkImpl.cat.regions.uimodel.utility.CbaUiModelUtil;

/**
 * Row with eleven attributes, indexes 0 to 10 in enum order. The index constants and the accessor
 * dispatch both depend on that order matching the view definition.
 */
public class ConsumerEntityVORowImpl extends EMViewRowImpl {

	/**
	 * This enum defines accessors by the index
	 * of the attribute in the row object. The main purpose is to
	 * expose a simple indexing scheme and provide a convenient way to
	 * identify attributes.
	 */
	public static enum AttributesEnum {
		ConsumerId {
			public Object get(ConsumerEntityVORowImpl obj) {
				return obj.getConsumerId();
			}

			public void put(ConsumerEntityVORowImpl obj, Object value) {
				obj.setConsumerId((BigDecimal)value);
			}
		},
		ConsumerName {
			public Object get(ConsumerEntityVORowImpl obj) {
				return obj.getConsumerName();
			}

			public void put(ConsumerEntityVORowImpl obj, Object value) {
				obj.setConsumerName((String)value);
			}
		},
		ParentId {
			public Object get(ConsumerEntityVORowImpl obj) {
				return obj.getParentId();
			}

			public void put(ConsumerEntityVORowImpl obj, Object value) {
				obj.setParentId((BigDecimal)value);
			}
		},
		CatTargetGuid {
			public Object get(ConsumerEntityVORowImpl obj) {
				return obj.getCatTargetGuid();
			}

			public void put(ConsumerEntityVORowImpl obj, Object value) {
				obj.setCatTargetGuid((String)value);
			}
		},
		TargetName {
			public Object get(ConsumerEntityVORowImpl obj) {
				return obj.getTargetName();
			}

			public void put(ConsumerEntityVORowImpl obj, Object value) {
				obj.setTargetName((String)value);
			}
		},
		TargetType {
			public Object get(ConsumerEntityVORowImpl obj) {
				return obj.getTargetType();
			}

			public void put(ConsumerEntityVORowImpl obj, Object value) {
				obj.setTargetType((String)value);
			}
		},
		UsageModeId {
			public Object get(ConsumerEntityVORowImpl obj) {
				return obj.getUsageModeId();
			}

			public void put(ConsumerEntityVORowImpl obj, Object value) {
				obj.setUsageModeId((BigDecimal)value);
			}
		},
		UsageModeDisplayName {
			public Object get(ConsumerEntityVORowImpl obj) {
				return obj.getUsageModeDisplayName();
			}

			public void put(ConsumerEntityVORowImpl obj, Object value) {
				obj.setUsageModeDisplayName((String)value);
			}
		},
		OriginalTargetGuid {
            public Object get(ConsumerEntityVORowImpl obj) {
                return obj.getOriginalTargetGuid();
            }

            public void put(ConsumerEntityVORowImpl obj, Object value) {
                obj.setOriginalTargetGuid((String)value);
            }
        },
        ParentTargetGuid {
            public Object get(ConsumerEntityVORowImpl obj) {
                return obj.getParentTargetGuid();
            }

            public void put(ConsumerEntityVORowImpl obj, Object value) {
                obj.setParentTargetGuid((String)value);
            }
        },
        TargetTypeDisplayName {
            public Object get(ConsumerEntityVORowImpl obj) {
                return obj.getTargetTypeDisplayName();
            }

            public void put(ConsumerEntityVORowImpl obj, Object value) {
                obj.setTargetTypeDisplayName((String)value);
            }
        };
        
        /**
         * Lazily cached values(); firstIndex is final here and 0, so the index equals the ordinal.
         */
        private static AttributesEnum[] vals = null;
        private static final int firstIndex = 0;

        public abstract Object get(ConsumerEntityVORowImpl object);
        public abstract void put(ConsumerEntityVORowImpl object, Object value);

        /**
         * For example, TargetTypeDisplayName is ordinal 10, so its index is 10.
         */
        public int index() {
            return AttributesEnum.firstIndex() + ordinal();
        }

        public static final int firstIndex() {
            return firstIndex;
        }

        /**
         * 0 + 11 = 11; valid indexes handled by this class are 0 to 10.
         */
        public static int count() {
            return firstIndex() + staticValues().length;
        }

        public static final AttributesEnum[] staticValues() {
            if (vals == null) {
                vals = AttributesEnum.values();
            }
            return vals;
        }
	}

	/**
	 * Computed once at class load. Inserting an enum constant shifts every later constant, and
	 * must be matched in the view definition.
	 */
	public static final int CONSUMERID = AttributesEnum.ConsumerId.index();
	public static final int CONSUMERNAME = AttributesEnum.ConsumerName.index();
	public static final int PARENTID = AttributesEnum.ParentId.index();
	public static final int CATTARGETGUID = AttributesEnum.CatTargetGuid.index();
	public static final int TARGETNAME = AttributesEnum.TargetName.index();
	public static final int TARGETTYPE = AttributesEnum.TargetType.index();
	public static final int USAGEMODEID = AttributesEnum.UsageModeId.index();
	public static final int USAGEMODEDISPLAYNAME = AttributesEnum.UsageModeDisplayName.index();
    public static final int ORIGINALTARGETGUID = AttributesEnum.OriginalTargetGuid.index();
    public static final int PARENTTARGETGUID = AttributesEnum.ParentTargetGuid.index();
    public static final int TARGETTYPEDISPLAYNAME = AttributesEnum.TargetTypeDisplayName.index();

	/**
	 * This is the default constructor.
	 */
	public ConsumerEntityVORowImpl() {
	}

	/**
	 * Gets the attribute value for the calculated attribute ConsumerId.
	 * @return the ConsumerId
	 */
	public BigDecimal getConsumerId() {
		return (BigDecimal)getAttributeInternal(CONSUMERID);
	}

	/**
	 * Sets <code>value</code> as attribute value for the calculated attribute ConsumerId.
	 * @param value value to set the ConsumerId
	 */
	public void setConsumerId(BigDecimal value) {
		setAttributeInternal(CONSUMERID, value);
	}

	/**
	 * Gets the attribute value for the calculated attribute ConsumerName.
	 * @return the ConsumerName
	 */
	public String getConsumerName() {
		return (String)getAttributeInternal(CONSUMERNAME);
	}

	/**
	 * Sets <code>value</code> as attribute value for the calculated attribute ConsumerName.
	 * @param value value to set the ConsumerName
	 */
	public void setConsumerName(String value) {
		setAttributeInternal(CONSUMERNAME, value);
	}

	/**
	 * Gets the attribute value for the calculated attribute ParentId.
	 * @return the ParentId
	 */
	public BigDecimal getParentId() {
		return (BigDecimal)getAttributeInternal(PARENTID);
	}

	/**
	 * Sets <code>value</code> as attribute value for the calculated attribute ParentId.
	 * @param value value to set the ParentId
	 */
	public void setParentId(BigDecimal value) {
		setAttributeInternal(PARENTID, value);
	}

	/**
	 * Gets the attribute value for the calculated attribute CatTargetGuid.
	 * @return the CatTargetGuid
	 */
	public String getCatTargetGuid() {
		return (String)getAttributeInternal(CATTARGETGUID);
	}

	/**
	 * Sets <code>value</code> as attribute value for the calculated attribute CatTargetGuid.
	 * @param value value to set the CatTargetGuid
	 */
	public void setCatTargetGuid(String value) {
		setAttributeInternal(CATTARGETGUID, value);
	}

	/**
	 * Gets the attribute value for the calculated attribute TargetName.
	 * @return the TargetName
	 */
	public String getTargetName() {
		return (String)getAttributeInternal(TARGETNAME);
	}

	/**
	 * Sets <code>value</code> as attribute value for the calculated attribute TargetName.
	 * @param value value to set the TargetName
	 */
	public void setTargetName(String value) {
		setAttributeInternal(TARGETNAME, value);
	}

	/**
	 * Gets the attribute value for the calculated attribute TargetType.
	 * @return the TargetType
	 */
	public String getTargetType() {
		return (String)getAttributeInternal(TARGETTYPE);
	}

	/**
	 * Sets <code>value</code> as attribute value for the calculated attribute TargetType.
	 * @param value value to set the TargetType
	 */
	public void setTargetType(String value) {
		setAttributeInternal(TARGETTYPE, value);
	}

	/**
	 * Gets the attribute value for the calculated attribute UsageModeId.
	 * @return the UsageModeId
	 */
	public BigDecimal getUsageModeId() {
		return (BigDecimal)getAttributeInternal(USAGEMODEID);
	}

	/**
	 * Sets <code>value</code> as attribute value for the calculated attribute UsageModeId.
	 * @param value value to set the UsageModeId
	 */
	public void setUsageModeId(BigDecimal value) {
		setAttributeInternal(USAGEMODEID, value);
	}

	/**
	 * Gets the attribute value for the calculated attribute UsageModeDisplayName.
	 * @return the UsageModeDisplayName
	 */
	public String getUsageModeDisplayName() {
		return (String)getAttributeInternal(USAGEMODEDISPLAYNAME);
	}

	/**
	 * Sets <code>value</code> as attribute value for the calculated attribute UsageModeDisplayName.
	 * @param value value to set the UsageModeDisplayName
	 */
	public void setUsageModeDisplayName(String value) {
		setAttributeInternal(USAGEMODEDISPLAYNAME, value);
	}

	/**
     * Gets the attribute value for the calculated attribute OriginalTargetGuid.
     * @return the OriginalTargetGuid
     */
    public String getOriginalTargetGuid() {
        return (String)getAttributeInternal(ORIGINALTARGETGUID);
    }

    /**
     * Sets <code>value</code> as attribute value for the calculated attribute OriginalTargetGuid.
     * @param value value to set the OriginalTargetGuid
     */
    public void setOriginalTargetGuid(String value) {
        setAttributeInternal(ORIGINALTARGETGUID, value);
    }

    /**
     * Gets the attribute value for the calculated attribute ParentTargetGuid.
     * @return the ParentTargetGuid
     */
    public String getParentTargetGuid() {
        return (String)getAttributeInternal(PARENTTARGETGUID);
    }

    /**
     * Sets <code>value</code> as attribute value for the calculated attribute ParentTargetGuid.
     * @param value value to set the ParentTargetGuid
     */
    public void setParentTargetGuid(String value) {
        setAttributeInternal(PARENTTARGETGUID, value);
    }
    
    /**
     * Computed from TargetType on each read, so the stored TargetTypeDisplayName attribute is
     * never returned. What happens when TargetType is null depends on getEntityTypeDisplayName.
     */
    public String getTargetTypeDisplayName() {
        return CbaUiModelUtil.getEntityTypeDisplayName(getTargetType());
    }

    /**
     * The stored value is not seen by getTargetTypeDisplayName.
     */
    public void setTargetTypeDisplayName(String value) {
        setAttributeInternal(TARGETTYPEDISPLAYNAME, value);
    }
	
	/**
	 * @param index the index identifying the attribute
	 * @return the attribute value
	 * @see oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl#getAttrInvokeAccessor
	 */
	@Override
	protected Object getAttrInvokeAccessor(int index,
			AttributeDefImpl attrDef) throws Exception {
		// Indexes 0 to 10 are served by the enum getters, including the computed
		// TargetTypeDisplayName. Others go to the superclass.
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
		// Indexes 0 to 10 are written through the typed setters; a value of the wrong type throws
		// ClassCastException.
		if (index >= AttributesEnum.firstIndex() && index < AttributesEnum.count()) {
			AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
			return;
		}
		super.setAttrInvokeAccessor(index, value, attrDef);
	}
}
