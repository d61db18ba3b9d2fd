package oracle.sysman.ssa.taas.model.tdm.view;

import oracle.jbo.RowIterator;
import oracle.jbo.domain.DBSequence;
import oracle.jbo.domain.Number;
import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMEntityImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;
import oracle.sysman.emSDK.core.uifwk.model.domain.common.EMDate;

/**
 * View row for test drivers, built over two entity usages (index 0 and 1). Attribute reads and
 * writes by index are dispatched through AttributesEnum to the typed accessors below.
 */
public class TestDriverVORowImpl extends EMViewRowImpl {
    // enum of attributes, generic accessors
    public enum AttributesEnum {
        TestDrvId {
                public Object get(TestDriverVORowImpl obj) {
                    return obj.getTestDrvId();
                }
    

                public void put(TestDriverVORowImpl obj, Object value) {
                    // A value of the wrong type fails here with ClassCastException. A null passes
                    // the cast and is stored.
                    obj.setTestDrvId((DBSequence) value);
                    return;
                }
            }
        ,
        TestDrvTypeId {
                public Object get(TestDriverVORowImpl obj) {
                    return obj.getTestDrvTypeId();
                }
    

                public void put(TestDriverVORowImpl obj, Object value) {
                    obj.setTestDrvTypeId((Number) value);
                    return;
                }
            }
        ,
        TestDrvName {
                public Object get(TestDriverVORowImpl obj) {
                    return obj.getTestDrvName();
                }
    

                public void put(TestDriverVORowImpl obj, Object value) {
                    obj.setTestDrvName((String) value);
                    return;
                }
            }
        ,
        CreatedBy {
                public Object get(TestDriverVORowImpl obj) {
                    return obj.getCreatedBy();
                }
    

                public void put(TestDriverVORowImpl obj, Object value) {
                    obj.setCreatedBy((String) value);
                    return;
                }
            }
        ,
        CreationDate {
                public Object get(TestDriverVORowImpl obj) {
                    return obj.getCreationDate();
                }
    

                public void put(TestDriverVORowImpl obj, Object value) {
                    obj.setCreationDate((EMDate) value);
                    return;
                }
            }
        ,
        GUID {
                public Object get(TestDriverVORowImpl obj) {
                    return obj.getGUID();
                }
    

                public void put(TestDriverVORowImpl obj, Object value) {
                    obj.setGUID((String) value);
                    return;
                }
            }
        ,
        Status {
                public Object get(TestDriverVORowImpl obj) {
                    return obj.getStatus();
                }
    

                public void put(TestDriverVORowImpl obj, Object value) {
                    obj.setStatus((Number) value);
                    return;
                }
            }
        ,
        TestDrvTypeName {
                public Object get(TestDriverVORowImpl obj) {
                    return obj.getTestDrvTypeName();
                }
    

                public void put(TestDriverVORowImpl obj, Object value) {
                    obj.setTestDrvTypeName((String) value);
                    return;
                }
            }
        ,
        /**
         * Holds a DBSequence, while TestDrvTypeId holds a Number. Values set through put must
         * match the type of the attribute being written.
         */
        TestDrvTypeId1 {
                public Object get(TestDriverVORowImpl obj) {
                    return obj.getTestDrvTypeId1();
                }
    

                public void put(TestDriverVORowImpl obj, Object value) {
                    obj.setTestDrvTypeId1((DBSequence) value);
                    return;
                }
            }
        ,
        TestDrvTypeStatus {
                public Object get(TestDriverVORowImpl obj) {
                    return obj.getTestDrvTypeStatus();
                }
    

                public void put(TestDriverVORowImpl obj, Object value) {
                    obj.setTestDrvTypeStatus((Number) value);
                    return;
                }
            }
        ,
        TestDriverProperty {
                public Object get(TestDriverVORowImpl obj) {
                    return obj.getTestDriverProperty();
                }
    

                // Has no typed setter, so put writes the slot directly by its enum index.
                public void put(TestDriverVORowImpl obj, Object value) {
                    obj.setAttributeInternal(index(), value);
                    return;
                }
            }
        ,
        TestDriverInst {
                public Object get(TestDriverVORowImpl obj) {
                    return obj.getTestDriverInst();
                }
    

                // Has no typed setter, so put writes the slot directly by its enum index.
                public void put(TestDriverVORowImpl obj, Object value) {
                    obj.setAttributeInternal(index(), value);
                    return;
                }
            }
        ;
        public abstract Object get(TestDriverVORowImpl object);
        public abstract void put(TestDriverVORowImpl object, Object value);

        /**
         * Slot of this attribute in the row. With firstIndex 0, TestDrvName (ordinal 2) maps to
         * index 2 and TestDriverInst (ordinal 11) maps to index 11.
         */
        public int index() {
            return firstIndex() + ordinal();
        }

        public static int firstIndex() {
            return firstIndex;
        }

        /**
         * Exclusive upper bound for this row's own attribute indexes: 0 + 12 constants gives 12.
         * Valid indexes are 0 to 11.
         */
        public static int count() {
            return (firstIndex() + (staticValues()).length);
        }

        /**
         * Caches values() so the array is cloned only once, not on every indexed access. The check
         * is unsynchronized. Concurrent first calls each store an equal array, so any of them
         * gives the same lookups.
         */
        public static AttributesEnum[] staticValues() {
            if (vals == null) {
                vals = AttributesEnum.values();
            }
            return vals;
        }

        /**
         * Filled in by the first call to staticValues().
         */
        static private AttributesEnum[] vals = null;
        ;
        /**
         * Attributes start at slot 0. Raising this shifts every index and the range checked in the
         * invoke-accessor overrides.
         */
        static private int firstIndex = 0;
    }

    /**
     * Computed once at class initialization from the enum ordinals. Setters and getters depend on
     * these matching the view definition's attribute positions.
     */
    public static final int TESTDRVID = AttributesEnum.TestDrvId.index();
    public static final int TESTDRVTYPEID = AttributesEnum.TestDrvTypeId.index();
    public static final int TESTDRVNAME = AttributesEnum.TestDrvName.index();
    public static final int CREATEDBY = AttributesEnum.CreatedBy.index();
    public static final int CREATIONDATE = AttributesEnum.CreationDate.index();
    public static final int GUID = AttributesEnum.GUID.index();
    public static final int STATUS = AttributesEnum.Status.index();
    public static final int TESTDRVTYPENAME = AttributesEnum.TestDrvTypeName.index();
    public static final int TESTDRVTYPEID1 = AttributesEnum.TestDrvTypeId1.index();
    public static final int TESTDRVTYPESTATUS = AttributesEnum.TestDrvTypeStatus.index();
    public static final int TESTDRIVERPROPERTY = AttributesEnum.TestDriverProperty.index();
    public static final int TESTDRIVERINST = AttributesEnum.TestDriverInst.index();

    public TestDriverVORowImpl() {
        super();
    }

    // Accessor - this is used to simplify access to underlying Entity Objects
    public EMEntityImpl getTestDriverEO() {
        // Entity usage at position 0 of this row. The cast fails if that entity is not an
        // EMEntityImpl.
        return (EMEntityImpl) getEntity(0);
    }

    // Accessor - this is used to simplify access to underlying Entity Objects
    public EMEntityImpl getTestDriverTypeEO() {
        // Entity usage at position 1 of this row. Its order follows the view's entity usages, not
        // the attribute order.
        return (EMEntityImpl) getEntity(1);
    }


    /**
     * Gets the attribute value for Test Driver Id using the alias name TestDrvId
     * @return the Test Driver Id
     */
    public DBSequence getTestDrvId() {
        return (DBSequence) getAttributeInternal(TESTDRVID);
    }

    /**
     * Sets <code>value</code> as the attribute value for Test Driver Id using the alias name TestDrvId
     * @param value value to set the Test Driver Id
     */
    public void setTestDrvId(DBSequence value) {
        setAttributeInternal(TESTDRVID, value);
    }

    /**
     * Gets the attribute value for Test Driver Type Id using the alias name TestDrvTypeId
     * @return the Test Driver Type Id
     */
    public Number getTestDrvTypeId() {
        return (Number) getAttributeInternal(TESTDRVTYPEID);
    }

    /**
     * Sets <code>value</code> as the attribute value for Test Driver Type Id using the alias name TestDrvTypeId
     * @param value value to set the Test Driver Type Id
     */
    public void setTestDrvTypeId(Number value) {
        setAttributeInternal(TESTDRVTYPEID, value);
    }

    /**
     * Gets the attribute value for Test Driver Name using the alias name TestDrvName
     * @return the Test Driver Name
     */
    public String getTestDrvName() {
        return (String) getAttributeInternal(TESTDRVNAME);
    }

    /**
     * Sets <code>value</code> as the attribute value for Test Driver Name using the alias name TestDrvName
     * @param value value to set the Test Driver Name
     */
    public void setTestDrvName(String value) {
        setAttributeInternal(TESTDRVNAME, value);
    }

    /**
     * Gets the attribute value for Created By using the alias name CreatedBy
     * @return the Created By
     */
    public String getCreatedBy() {
        return (String) getAttributeInternal(CREATEDBY);
    }

    /**
     * Sets <code>value</code> as the attribute value for Created By using the alias name CreatedBy
     * @param value value to set the Created By
     */
    public void setCreatedBy(String value) {
        setAttributeInternal(CREATEDBY, value);
    }

    /**
     * Gets the attribute value for Creation Date using the alias name CreationDate
     * @return the Creation Date
     */
    public EMDate getCreationDate() {
        return (EMDate) getAttributeInternal(CREATIONDATE);
    }

    /**
     * Sets <code>value</code> as the attribute value for Creation Date using the alias name CreationDate
     * @param value value to set the Creation Date
     */
    public void setCreationDate(EMDate value) {
        setAttributeInternal(CREATIONDATE, value);
    }

    /**
     * Gets the attribute value for GUID using the alias name GUID
     * @return the GUID
     */
    public String getGUID() {
        return (String) getAttributeInternal(GUID);
    }

    /**
     * Sets <code>value</code> as the attribute value for GUID using the alias name GUID
     * @param value value to set the GUID
     */
    public void setGUID(String value) {
        setAttributeInternal(GUID, value);
    }

    /**
     * Gets the attribute value for Status using the alias name Status
     * @return the Status
     */
    public Number getStatus() {
        return (Number) getAttributeInternal(STATUS);
    }

    /**
     * Sets <code>value</code> as the attribute value for Status using the alias name Status
     * @param value value to set the Status
     */
    public void setStatus(Number value) {
        setAttributeInternal(STATUS, value);
    }

    /**
     * Gets the attribute value for Test Driver Type Name using the alias name TestDrvTypeName
     * @return the Test Driver Type Name
     */
    public String getTestDrvTypeName() {
        return (String) getAttributeInternal(TESTDRVTYPENAME);
    }

    /**
     * Sets <code>value</code> as the attribute value for Test Driver Type Name using the alias name TestDrvTypeName
     * @param value value to set the Test Driver Type Name
     */
    public void setTestDrvTypeName(String value) {
        setAttributeInternal(TESTDRVTYPENAME, value);
    }

    /**
     * Gets the attribute value for Test Driver Type Id using the alias name TestDrvTypeId1
     * @return the Test Driver Type Id
     */
    public DBSequence getTestDrvTypeId1() {
        return (DBSequence) getAttributeInternal(TESTDRVTYPEID1);
    }

    /**
     * Sets <code>value</code> as the attribute value for Test Driver Type Id using the alias name TestDrvTypeId1
     * @param value value to set the Test Driver Type Id
     */
    public void setTestDrvTypeId1(DBSequence value) {
        setAttributeInternal(TESTDRVTYPEID1, value);
    }

    /**
     * Gets the attribute value for Test Driver Type Status using the alias name TestDrvTypeStatus
     * @return the Test Driver Type Status
     */
    public Number getTestDrvTypeStatus() {
        return (Number) getAttributeInternal(TESTDRVTYPESTATUS);
    }

    /**
     * Sets <code>value</code> as the attribute value for Test Driver Type Status using the alias name TestDrvTypeStatus
     * @param value value to set the Test Driver Type Status
     */
    public void setTestDrvTypeStatus(Number value) {
        setAttributeInternal(TESTDRVTYPESTATUS, value);
    }

    /**
     * Gets the view accessor <code>RowIterator</code> TestDriverProperty.
     */
    public RowIterator getTestDriverProperty() {
        // The value is a row iterator produced by the view accessor, not a stored column.
        return (RowIterator) getAttributeInternal(TESTDRIVERPROPERTY);
    }

    /**
     * Gets the view accessor <code>RowIterator</code> TestDriverInst.
     */
    public RowIterator getTestDriverInst() {
        // The value is a row iterator produced by the view accessor, not a stored column.
        return (RowIterator) getAttributeInternal(TESTDRIVERINST);
    }

    /**
     * Routes reads of this row's own attributes through the typed accessors.
     */
    protected Object getAttrInvokeAccessor(int index, AttributeDefImpl attrDef) throws Exception {
        // Only indexes inside this row's own range go through the enum. Any other index falls
        // through to the superclass unchanged.
        if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
            // Subtracts firstIndex so that the array position equals the ordinal, for example
            // index 5 maps to GUID.
            return AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
        }
        return super.getAttrInvokeAccessor(index, attrDef);
    }

    /**
     * Routes writes of this row's own attributes through the typed accessors.
     */
    protected void setAttrInvokeAccessor(int index, Object value,
        AttributeDefImpl attrDef) throws Exception {
        // Applies the same range rule as reads, so indexes outside 0 to 11 reach the superclass
        // setter.
        if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
            AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
            // Returns early so the superclass does not also apply the value.
            return;
        }
        super.setAttrInvokeAccessor(index, value, attrDef);
    }
}
