package oracle.sysman.ssa.taas.model.tdm.view;

import oracle.jbo.RowIterator;
import oracle.jbo.domain.DBSequence;
import oracle.jbo.domain.Number;
import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMEntityImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;

// ---------------------------------------------------------------------
// ---    Object Oriented Business Components Business Object
// ---------------------------------------------------------------------
public class TestDriverParamVORowImpl extends EMViewRowImpl {
    /**
     * Ordinal order defines the indexes ParamId 0 through TestDriverParamProps 5. Any constant
     * that is added or moved must stay in step with the index constants below.
     */
    public static enum AttributesEnum {
        ParamId {
            public Object get(TestDriverParamVORowImpl obj) {
                return obj.getParamId();
            }

            public void put(TestDriverParamVORowImpl obj, Object value) {
                // ParamId is typed DBSequence here, unlike the Number-typed ParamId of the
                // property rows, so the cast rejects a Number value.
                obj.setParamId((DBSequence)value);
            }
        }
        ,
        TestDrvTypeId {
            public Object get(TestDriverParamVORowImpl obj) {
                return obj.getTestDrvTypeId();
            }

            public void put(TestDriverParamVORowImpl obj, Object value) {
                obj.setTestDrvTypeId((Number)value);
            }
        }
        ,
        ParamName {
            public Object get(TestDriverParamVORowImpl obj) {
                return obj.getParamName();
            }

            public void put(TestDriverParamVORowImpl obj, Object value) {
                obj.setParamName((String)value);
            }
        }
        ,
        ParamLabel {
            public Object get(TestDriverParamVORowImpl obj) {
                return obj.getParamLabel();
            }

            public void put(TestDriverParamVORowImpl obj, Object value) {
                obj.setParamLabel((String)value);
            }
        }
        ,
        ParamType {
            public Object get(TestDriverParamVORowImpl obj) {
                return obj.getParamType();
            }

            public void put(TestDriverParamVORowImpl obj, Object value) {
                obj.setParamType((Number)value);
            }
        }
        ,
        TestDriverParamProps {
            public Object get(TestDriverParamVORowImpl obj) {
                return obj.getTestDriverParamProps();
            }

            // Has no typed setter; the value is written straight into slot index(), which is 5.
            public void put(TestDriverParamVORowImpl obj, Object value) {
                obj.setAttributeInternal(index(), value);
            }
        }
        ;
        /**
         * Cached after the first call so dispatch reuses a single array; the array must not be
         * modified.
         */
        private static AttributesEnum[] vals = null;
        private static int firstIndex = 0;

        public abstract Object get(TestDriverParamVORowImpl object);

        public abstract void put(TestDriverParamVORowImpl object, Object value);

        public int index() {
            return AttributesEnum.firstIndex() + ordinal();
        }

        public static int firstIndex() {
            return firstIndex;
        }

                /**
                 * firstIndex 0 plus six constants gives 6 as the exclusive upper bound for
                 * dispatch.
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
     * Resolved once from the enum order, at class initialization.
     */
    public static final int PARAMID = AttributesEnum.ParamId.index();
    public static final int TESTDRVTYPEID = AttributesEnum.TestDrvTypeId.index();
    public static final int PARAMNAME = AttributesEnum.ParamName.index();
    public static final int PARAMLABEL = AttributesEnum.ParamLabel.index();
    public static final int PARAMTYPE = AttributesEnum.ParamType.index();
    public static final int TESTDRIVERPARAMPROPS = AttributesEnum
            .TestDriverParamProps.index();

    /**
     * This is the default constructor (do not remove)
     */
    public TestDriverParamVORowImpl() {
    }

    /**
     * Gets TestDriverParamEO entity object.
     * @return the TestDriverParamEO
     */
    public EMEntityImpl getTestDriverParamEO() {
        // Single entity usage, so position 0 is the only one.
        return (EMEntityImpl)getEntity(0);
    }
    
    /**
     * Gets the attribute value for PARAM_ID using the alias name ParamId.
     * @return the PARAM_ID
     */
    public DBSequence getParamId() {
        return (DBSequence)getAttributeInternal(PARAMID);
    }

    /**
     * Sets <code>value</code> as attribute value for PARAM_ID using the alias name ParamId.
     * @param value value to set the PARAM_ID
     */
    public void setParamId(DBSequence value) {
        setAttributeInternal(PARAMID, value);
    }

    /**
     * Gets the attribute value for TEST_DRV_TYPE_ID using the alias name TestDrvTypeId.
     * @return the TEST_DRV_TYPE_ID
     */
    public Number getTestDrvTypeId() {
        return (Number)getAttributeInternal(TESTDRVTYPEID);
    }

    /**
     * Sets <code>value</code> as attribute value for TEST_DRV_TYPE_ID using the alias name TestDrvTypeId.
     * @param value value to set the TEST_DRV_TYPE_ID
     */
    public void setTestDrvTypeId(Number value) {
        setAttributeInternal(TESTDRVTYPEID, value);
    }

    /**
     * Gets the attribute value for PARAM_NAME using the alias name ParamName.
     * @return the PARAM_NAME
     */
    public String getParamName() {
        return (String)getAttributeInternal(PARAMNAME);
    }

    /**
     * Sets <code>value</code> as attribute value for PARAM_NAME using the alias name ParamName.
     * @param value value to set the PARAM_NAME
     */
    public void setParamName(String value) {
        setAttributeInternal(PARAMNAME, value);
    }

    /**
     * Gets the attribute value for PARAM_LABEL using the alias name ParamLabel.
     * @return the PARAM_LABEL
     */
    public String getParamLabel() {
        return (String)getAttributeInternal(PARAMLABEL);
    }

    /**
     * Sets <code>value</code> as attribute value for PARAM_LABEL using the alias name ParamLabel.
     * @param value value to set the PARAM_LABEL
     */
    public void setParamLabel(String value) {
        setAttributeInternal(PARAMLABEL, value);
    }

    /**
     * Gets the attribute value for PARAM_TYPE using the alias name ParamType.
     * @return the PARAM_TYPE
     */
    public Number getParamType() {
        return (Number)getAttributeInternal(PARAMTYPE);
    }

    /**
     * Sets <code>value</code> as attribute value for PARAM_TYPE using the alias name ParamType.
     * @param value value to set the PARAM_TYPE
     */
    public void setParamType(Number value) {
        setAttributeInternal(PARAMTYPE, value);
    }

    /**
     * Gets the attribute value for the calculated attribute TestDriverParamProps.
     * @return the TestDriverParamProps
     */
    public RowIterator getTestDriverParamProps() {
        // The cast succeeds only when the slot holds a RowIterator or null; no setter is offered
        // for this attribute.
        return (RowIterator)getAttributeInternal(TESTDRIVERPARAMPROPS);
    }

    /**
     * getAttrInvokeAccessor: generated method. Do not modify.
     * @param index the index identifying the attribute
     * @param attrDef the attribute
     * @return the attribute value
     * @throws Exception
     */
    protected Object getAttrInvokeAccessor(int index,
                                           AttributeDefImpl attrDef) throws Exception {
        // Indexes 0 to 5 are dispatched through the enum; all others go to the superclass.
        if ((index >= AttributesEnum.firstIndex()) &&
            (index < AttributesEnum.count())) {
            return AttributesEnum.staticValues()[index -
                    AttributesEnum.firstIndex()].get(this);
        }
        return super.getAttrInvokeAccessor(index, attrDef);
    }

    /**
     * setAttrInvokeAccessor: generated method. Do not modify.
     * @param index the index identifying the attribute
     * @param value the value to assign to the attribute
     * @param attrDef the attribute
     * @throws Exception
     */
    protected void setAttrInvokeAccessor(int index, Object value,
                                         AttributeDefImpl attrDef) throws Exception {
        if ((index >= AttributesEnum.firstIndex()) &&
            (index < AttributesEnum.count())) {
            // Position equals the index minus firstIndex; index 5 reaches TestDriverParamProps,
            // whose put writes to the slot directly.
            AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this,
                                                                                   value);
            return;
        }
        super.setAttrInvokeAccessor(index, value, attrDef);
    }
}
