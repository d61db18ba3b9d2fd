package oracle.sysman.vt.central.model.home.view;

import java.util.List;

import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;

/**
 * View row exposed as a VTTarget; each attribute is stored in the row and reached by an index
 * derived from AttributesEnum.
 */
public class OVMManagerVORowImpl extends EMViewRowImpl implements VTTarget {
    /**
     * Constant order fixes attribute indexes: with firstIndex 0, TargetName is 0 and
     * ParentTargetType is 6. Reordering or inserting constants shifts every index, so the order
     * must match the row's attribute definitions.
     */
    public static enum AttributesEnum {
        TargetName {
            public Object get(OVMManagerVORowImpl obj) {
                return obj.getTargetName();
            }
            public void put(OVMManagerVORowImpl obj, Object value) {
                obj.setTargetName((String)value);
            }
        }
        ,
        TargetGuid {
            public Object get(OVMManagerVORowImpl obj) {
                return obj.getTargetGuid();
            }
            public void put(OVMManagerVORowImpl obj, Object value) {
                obj.setTargetGuid((String)value);
            }
        }
        ,
        TargetType {
            public Object get(OVMManagerVORowImpl obj) {
                return obj.getTargetType();
            }
            public void put(OVMManagerVORowImpl obj, Object value) {
                obj.setTargetType((String)value);
            }
        }
        ,
        Status {
            public Object get(OVMManagerVORowImpl obj) {
                return obj.getStatus();
            }
            public void put(OVMManagerVORowImpl obj, Object value) {
                obj.setStatus((String)value);
            }
        }
        ,
        ParentTargetName {
            public Object get(OVMManagerVORowImpl obj) {
                return obj.getParentTargetName();
            }
            public void put(OVMManagerVORowImpl obj, Object value) {
                obj.setParentTargetName((String)value);
            }
        }
        ,
        ParentTargetGuid {
            public Object get(OVMManagerVORowImpl obj) {
                return obj.getParentTargetGuid();
            }
            public void put(OVMManagerVORowImpl obj, Object value) {
                obj.setParentTargetGuid((String)value);
            }
        }
        ,
        ParentTargetType {
            public Object get(OVMManagerVORowImpl obj) {
                return obj.getParentTargetType();
            }
            public void put(OVMManagerVORowImpl obj, Object value) {
                obj.setParentTargetType((String)value);
            }
        }
        ;
        /**
         * Cache of values(), so the array is not copied on every lookup; it is filled lazily in
         * staticValues.
         */
        private static AttributesEnum[] vals = null;;
        private static int firstIndex = 0;

        public abstract Object get(OVMManagerVORowImpl object);
        public abstract void put(OVMManagerVORowImpl object, Object value);

        /**
         * Index is firstIndex plus ordinal, so Status at ordinal 3 gives 3.
         */
        public int index() {
            return AttributesEnum.firstIndex() + ordinal();
        }

        public static int firstIndex() {
            return firstIndex;
        }

        /**
         * One past the last index; with seven constants and firstIndex 0 this is 7, the exclusive
         * bound used in the accessor range checks.
         */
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
	 * Derived on each call from the stored Status string, so it follows later setStatus calls.
	 */
	@Override
	public VTTargetStatus getTargetStatus() {
		return VTTargetStatus.getTargetStatus(getStatus());
	}

	/**
	 * This row never carries children and always returns null.
	 */
	@Override
	public List<VTTarget> getChildTarget() {
		return null;
	}

	/**
	 * Writes through the same PARENTTARGETNAME slot as the enum put, so both paths stay in step.
	 */
	public void setParentTargetName(String value) {
		  setAttributeInternal(PARENTTARGETNAME, value);
	}

	/**
	 * Fixed values: no platform state is kept for this row, and it is never reported as Exalogic.
	 */
	@Override
	public VTTargetStatus getVtPlatformState() {
		return null;
	}

	@Override
	public boolean isIsExalogic() {
		return false;
	}
	
    // TargetName
    public static final int TARGETNAME = AttributesEnum.TargetName.index();
    // TargetGuid
    public static final int TARGETGUID = AttributesEnum.TargetGuid.index();
    // TargetType
    public static final int TARGETTYPE = AttributesEnum.TargetType.index();
    // Status
    public static final int STATUS = AttributesEnum.Status.index();
    // ParentTargetName
    public static final int PARENTTARGETNAME = AttributesEnum.ParentTargetName.index();
    // ParentTargetGuid
    public static final int PARENTTARGETGUID = AttributesEnum.ParentTargetGuid.index();
    // ParentTargetType
    public static final int PARENTTARGETTYPE = AttributesEnum.ParentTargetType.index();

    /**
     * Default constructor.
     */
    public OVMManagerVORowImpl() {
    }

    /**
     * Gets the attribute value for the attribute TargetName.
     * @return the TargetName
     */
    public String getTargetName() {
        return (String)getAttributeInternal(TARGETNAME);
    }

    /**
     * Sets <code>value</code> as attribute value for the attribute TargetName.
     * @param value value to set the  TargetName
     */
    public void setTargetName(String value) {
        setAttributeInternal(TARGETNAME, value);
    }

    /**
     * Gets the attribute value for the attribute TargetGuid.
     * @return the TargetGuid
     */
    public String getTargetGuid() {
        return (String)getAttributeInternal(TARGETGUID);
    }

    /**
     * Sets <code>value</code> as attribute value for the attribute TargetGuid.
     * @param value value to set the  TargetGuid
     */
    public void setTargetGuid(String value) {
        setAttributeInternal(TARGETGUID, value);
    }

    /**
     * Gets the attribute value for the attribute TargetType.
     * @return the TargetType
     */
    public String getTargetType() {
        return (String)getAttributeInternal(TARGETTYPE);
    }

    /**
     * Sets <code>value</code> as attribute value for the attribute TargetType.
     * @param value value to set the  TargetType
     */
    public void setTargetType(String value) {
        setAttributeInternal(TARGETTYPE, value);
    }

    /**
     * Gets the attribute value for the attribute Status.
     * @return the Status
     */
    public String getStatus() {
        return (String)getAttributeInternal(STATUS);
    }

    /**
     * Sets <code>value</code> as attribute value for the attribute Status.
     * @param value value to set the  Status
     */
    public void setStatus(String value) {
        setAttributeInternal(STATUS, value);
    }

    /**
     * Gets the attribute value for the attribute ParentTargetName.
     * @return the ParentTargetName
     */
    public String getParentTargetName() {
        return (String)getAttributeInternal(PARENTTARGETNAME);
    }


    /**
     * Gets the attribute value for the attribute ParentTargetGuid.
     * @return the ParentTargetGuid
     */
    public String getParentTargetGuid() {
        return (String)getAttributeInternal(PARENTTARGETGUID);
    }

    /**
     * Sets <code>value</code> as attribute value for the attribute ParentTargetGuid.
     * @param value value to set the  ParentTargetGuid
     */
    public void setParentTargetGuid(String value) {
        setAttributeInternal(PARENTTARGETGUID, value);
    }

    /**
     * Gets the attribute value for the attribute ParentTargetType.
     * @return the ParentTargetType
     */
    public String getParentTargetType() {
        return (String)getAttributeInternal(PARENTTARGETTYPE);
    }

    /**
     * Sets <code>value</code> as attribute value for the attribute ParentTargetType.
     * @param value value to set the  ParentTargetType
     */
    public void setParentTargetType(String value) {
        setAttributeInternal(PARENTTARGETTYPE, value);
    }

    /**
     * Reads an attribute through its typed accessor in AttributesEnum.
     * @param index the index identifying the attribute
     * @param attrDef the attribute
     * @return the attribute value
     * @throws Exception
     */
    protected Object getAttrInvokeAccessor(int index, 
                                           AttributeDefImpl attrDef) throws Exception {
        // Indexes from firstIndex up to but not including count go to the typed enum accessor; any
        // other index falls back to the superclass.
        if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
            return AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
        }
        return super.getAttrInvokeAccessor(index, attrDef);
    }

    /**
     * Writes an attribute through its typed accessor in AttributesEnum.
     * @param index the index identifying the attribute
     * @param value the value to assign to the attribute
     * @param attrDef the attribute
     * @throws Exception
     */
    protected void setAttrInvokeAccessor(int index,
                                         Object value, 
                                         AttributeDefImpl attrDef) throws Exception {
        // Same range as the getter; the return stops the superclass from writing the value a
        // second time.
        if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
            AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
            return;
        }
        super.setAttrInvokeAccessor(index, value, attrDef);
    }
}
