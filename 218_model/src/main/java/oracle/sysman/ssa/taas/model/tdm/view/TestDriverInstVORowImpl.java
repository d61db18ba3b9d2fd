package oracle.sysman.ssa.taas.model.tdm.view;

import oracle.jbo.RowIterator;
import oracle.jbo.domain.DBSequence;
import oracle.jbo.domain.Number;
import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMEntityImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;
import oracle.sysman.emSDK.core.uifwk.model.domain.common.EMDate;

// ---------------------------------------------------------------------
// ---    Object Oriented Business Components Business Object
// ---------------------------------------------------------------------
public class TestDriverInstVORowImpl extends EMViewRowImpl {
    /**
     * Each constant maps one view attribute to its typed getter and setter. Declaration order is
     * the attribute index, because index() adds ordinal() to firstIndex, so reordering, inserting
     * or removing a constant shifts every index constant below and every slot read through
     * getAttributeInternal.
     */
    public static enum AttributesEnum {
        TestDrvInstId {
            public Object get(TestDriverInstVORowImpl obj) {
                return obj.getTestDrvInstId();
            }

            // The cast requires a DBSequence; any other non-null type fails here with
            // ClassCastException before the row is touched.
            public void put(TestDriverInstVORowImpl obj, Object value) {
                obj.setTestDrvInstId((DBSequence)value);
            }
        }
        ,
        TestDrvId {
            public Object get(TestDriverInstVORowImpl obj) {
                return obj.getTestDrvId();
            }

            public void put(TestDriverInstVORowImpl obj, Object value) {
                obj.setTestDrvId((Number)value);
            }
        }
        ,
        TestDrvInstName {
            public Object get(TestDriverInstVORowImpl obj) {
                return obj.getTestDrvInstName();
            }

            public void put(TestDriverInstVORowImpl obj, Object value) {
                obj.setTestDrvInstName((String)value);
            }
        }
        ,
        TestDrvStatus {
            public Object get(TestDriverInstVORowImpl obj) {
                return obj.getTestDrvStatus();
            }

            public void put(TestDriverInstVORowImpl obj, Object value) {
                obj.setTestDrvStatus((Number)value);
            }
        }
        ,
        DeployRequestId {
            public Object get(TestDriverInstVORowImpl obj) {
                return obj.getDeployRequestId();
            }

            public void put(TestDriverInstVORowImpl obj, Object value) {
                obj.setDeployRequestId((Number)value);
            }
        }
        ,
        CreatedBy {
            public Object get(TestDriverInstVORowImpl obj) {
                return obj.getCreatedBy();
            }

            public void put(TestDriverInstVORowImpl obj, Object value) {
                obj.setCreatedBy((String)value);
            }
        }
        ,
        CreationDate {
            public Object get(TestDriverInstVORowImpl obj) {
                return obj.getCreationDate();
            }

            public void put(TestDriverInstVORowImpl obj, Object value) {
                obj.setCreationDate((EMDate)value);
            }
        }
        ,
        TestDrvName {
            public Object get(TestDriverInstVORowImpl obj) {
                return obj.getTestDrvName();
            }

            public void put(TestDriverInstVORowImpl obj, Object value) {
                obj.setTestDrvName((String)value);
            }
        }
        ,
        /**
         * TestDrvId1 reads the same column name as TestDrvId but is typed DBSequence, not Number,
         * so values from one cannot be passed to the other's setter without a ClassCastException.
         */
        TestDrvId1 {
            public Object get(TestDriverInstVORowImpl obj) {
                return obj.getTestDrvId1();
            }

            public void put(TestDriverInstVORowImpl obj, Object value) {
                obj.setTestDrvId1((DBSequence)value);
            }
        }
        ,
        TestDriverGuid {
            public Object get(TestDriverInstVORowImpl obj) {
                return obj.getTestDriverGuid();
            }

            public void put(TestDriverInstVORowImpl obj, Object value) {
                obj.setTestDriverGuid((String)value);
            }
        }
        ,
        /**
         * The last constant, so its index equals count() minus one; with firstIndex 0 and eleven
         * constants that is 10.
         */
        TestDriverInstProperty {
            public Object get(TestDriverInstVORowImpl obj) {
                return obj.getTestDriverInstProperty();
            }

            // There is no typed setter for this attribute, so put writes straight into its slot
            // using this constant's own index().
            public void put(TestDriverInstVORowImpl obj, Object value) {
                obj.setAttributeInternal(index(), value);
            }
        }
        ;
        /**
         * Filled lazily on first use of staticValues(); if two threads race, both store an equal
         * copy of values(), so lookups stay correct.
         */
        private static AttributesEnum[] vals = null;
        /**
         * Every index is offset from this value; at 0, index() equals ordinal(), e.g.
         * TestDrvStatus is 0 + 3 = 3.
         */
        private static int firstIndex = 0;

        public abstract Object get(TestDriverInstVORowImpl object);

        public abstract void put(TestDriverInstVORowImpl object, Object value);

        /**
         * The slot number passed to getAttributeInternal and setAttributeInternal, and the key
         * used by the accessor dispatch at the bottom of the class.
         */
        public int index() {
            return AttributesEnum.firstIndex() + ordinal();
        }

        public static int firstIndex() {
            return firstIndex;
        }

                /**
                 * One past the highest index this enum owns: 0 + 11 = 11 here. Dispatch treats
                 * indexes from firstIndex up to, not including, this value as its own.
                 */
                public static int count() {
                    return AttributesEnum.firstIndex() + AttributesEnum.staticValues().length;
                }
        /**
         * values() builds a new array on every call, so the array is cached and shared. Callers
         * must not write into it, since doing so would reroute dispatch for every row.
         */
        public static AttributesEnum[] staticValues() {
            if (vals == null) {
                vals = AttributesEnum.values();
            }
            return vals;
        }
    }
    /**
     * These constants are computed once, at class initialization, from the enum order, and stay
     * aligned with it as long as the enum is only changed together with them.
     */
    public static final int TESTDRVINSTID = AttributesEnum.TestDrvInstId.index();
    public static final int TESTDRVID = AttributesEnum.TestDrvId.index();
    public static final int TESTDRVINSTNAME = AttributesEnum.TestDrvInstName.index();
    public static final int TESTDRVSTATUS = AttributesEnum.TestDrvStatus.index();
    public static final int DEPLOYREQUESTID = AttributesEnum.DeployRequestId.index();
    public static final int CREATEDBY = AttributesEnum.CreatedBy.index();
    public static final int CREATIONDATE = AttributesEnum.CreationDate.index();
    public static final int TESTDRVNAME = AttributesEnum
            .TestDrvName.index();
    public static final int TESTDRVID1 = AttributesEnum.TestDrvId1.index();
    public static final int TESTDRIVERGUID = AttributesEnum
            .TestDriverGuid.index();
    public static final int TESTDRIVERINSTPROPERTY = AttributesEnum
            .TestDriverInstProperty.index();

    /**
     * This is the default constructor (do not remove)
     */
    public TestDriverInstVORowImpl() {
    }

    /**
     * Gets TestDriverInstEO entity object.
     * @return the TestDriverInstEO
     */
    public EMEntityImpl getTestDriverInstEO() {
        // Entity usage 0 is the first entity the view joins; getEntity(1) below is the second.
        // Both positions must match the order of entity usages in the view definition.
        return (EMEntityImpl)getEntity(0);
    }

    /**
     * Gets TestDriverEO entity object.
     * @return the TestDriverEO
     */
    public EMEntityImpl getTestDriverEO() {
        return (EMEntityImpl)getEntity(1);
    }

    /**
     * Gets the attribute value for TEST_DRV_INST_ID using the alias name TestDrvInstId.
     * @return the TEST_DRV_INST_ID
     */
    public DBSequence getTestDrvInstId() {
        return (DBSequence)getAttributeInternal(TESTDRVINSTID);
    }

    /**
     * Sets <code>value</code> as attribute value for TEST_DRV_INST_ID using the alias name TestDrvInstId.
     * @param value value to set the TEST_DRV_INST_ID
     */
    public void setTestDrvInstId(DBSequence value) {
        setAttributeInternal(TESTDRVINSTID, value);
    }

    /**
     * Gets the attribute value for TEST_DRV_ID using the alias name TestDrvId.
     * @return the TEST_DRV_ID
     */
    public Number getTestDrvId() {
        return (Number)getAttributeInternal(TESTDRVID);
    }

    /**
     * Sets <code>value</code> as attribute value for TEST_DRV_ID using the alias name TestDrvId.
     * @param value value to set the TEST_DRV_ID
     */
    public void setTestDrvId(Number value) {
        setAttributeInternal(TESTDRVID, value);
    }

    /**
     * Gets the attribute value for TEST_DRV_INST_NAME using the alias name TestDrvInstName.
     * @return the TEST_DRV_INST_NAME
     */
    public String getTestDrvInstName() {
        return (String)getAttributeInternal(TESTDRVINSTNAME);
    }

    /**
     * Sets <code>value</code> as attribute value for TEST_DRV_INST_NAME using the alias name TestDrvInstName.
     * @param value value to set the TEST_DRV_INST_NAME
     */
    public void setTestDrvInstName(String value) {
        setAttributeInternal(TESTDRVINSTNAME, value);
    }

    /**
     * Gets the attribute value for TEST_DRV_STATUS using the alias name TestDrvStatus.
     * @return the TEST_DRV_STATUS
     */
    public Number getTestDrvStatus() {
        return (Number)getAttributeInternal(TESTDRVSTATUS);
    }

    /**
     * Sets <code>value</code> as attribute value for TEST_DRV_STATUS using the alias name TestDrvStatus.
     * @param value value to set the TEST_DRV_STATUS
     */
    public void setTestDrvStatus(Number value) {
        setAttributeInternal(TESTDRVSTATUS, value);
    }

    /**
     * Gets the attribute value for DEPLOY_REQUEST_ID using the alias name DeployRequestId.
     * @return the DEPLOY_REQUEST_ID
     */
    public Number getDeployRequestId() {
        return (Number)getAttributeInternal(DEPLOYREQUESTID);
    }

    /**
     * Sets <code>value</code> as attribute value for DEPLOY_REQUEST_ID using the alias name DeployRequestId.
     * @param value value to set the DEPLOY_REQUEST_ID
     */
    public void setDeployRequestId(Number value) {
        setAttributeInternal(DEPLOYREQUESTID, value);
    }

    /**
     * Gets the attribute value for CREATED_BY using the alias name CreatedBy.
     * @return the CREATED_BY
     */
    public String getCreatedBy() {
        return (String)getAttributeInternal(CREATEDBY);
    }

    /**
     * Sets <code>value</code> as attribute value for CREATED_BY using the alias name CreatedBy.
     * @param value value to set the CREATED_BY
     */
    public void setCreatedBy(String value) {
        setAttributeInternal(CREATEDBY, value);
    }

    /**
     * Gets the attribute value for CREATION_DATE using the alias name CreationDate.
     * @return the CREATION_DATE
     */
    public EMDate getCreationDate() {
        return (EMDate)getAttributeInternal(CREATIONDATE);
    }

    /**
     * Sets <code>value</code> as attribute value for CREATION_DATE using the alias name CreationDate.
     * @param value value to set the CREATION_DATE
     */
    public void setCreationDate(EMDate value) {
        setAttributeInternal(CREATIONDATE, value);
    }

    /**
     * Gets the attribute value for TEST_DRV_NAME using the alias name TestDrvName.
     * @return the TEST_DRV_NAME
     */
    public String getTestDrvName() {
        return (String)getAttributeInternal(TESTDRVNAME);
    }

    /**
     * Sets <code>value</code> as attribute value for TEST_DRV_NAME using the alias name TestDrvName.
     * @param value value to set the TEST_DRV_NAME
     */
    public void setTestDrvName(String value) {
        setAttributeInternal(TESTDRVNAME, value);
    }

    /**
     * Gets the attribute value for TEST_DRV_ID using the alias name TestDrvId1.
     * @return the TEST_DRV_ID
     */
    public DBSequence getTestDrvId1() {
        return (DBSequence)getAttributeInternal(TESTDRVID1);
    }

    /**
     * Sets <code>value</code> as attribute value for TEST_DRV_ID using the alias name TestDrvId1.
     * @param value value to set the TEST_DRV_ID
     */
    public void setTestDrvId1(DBSequence value) {
        setAttributeInternal(TESTDRVID1, value);
    }

    /**
     * Gets the attribute value for TEST_DRIVER_GUID using the alias name TestDriverGuid.
     * @return the TEST_DRIVER_GUID
     */
    public String getTestDriverGuid() {
        return (String)getAttributeInternal(TESTDRIVERGUID);
    }

    /**
     * Sets <code>value</code> as attribute value for TEST_DRIVER_GUID using the alias name TestDriverGuid.
     * @param value value to set the TEST_DRIVER_GUID
     */
    public void setTestDriverGuid(String value) {
        setAttributeInternal(TESTDRIVERGUID, value);
    }

    /**
     * Gets the attribute value for the calculated attribute TestDriverInstProperty.
     * @return the TestDriverInstProperty
     */
    public RowIterator getTestDriverInstProperty() {
        // No setter is generated; the only write path is the enum's put, which goes directly to
        // the attribute slot.
        return (RowIterator)getAttributeInternal(TESTDRIVERINSTPROPERTY);
    }

    /**
     * getAttrInvokeAccessor: generated method. Do not modify.
     * @param index the index identifying the attribute
     * @param attrDef the attribute
     * @return the attribute value
     * @throws Exception
     */
    protected Object getAttrInvokeAccessor(int index, AttributeDefImpl attrDef) throws Exception {
        // Indexes in [firstIndex, count()) dispatch by position through the enum; any other index
        // goes to the superclass. With count() at 11, index 11 is already outside the range.
        if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
            // Subtracting firstIndex turns the attribute index back into an array position; with
            // firstIndex 0 both are equal.
            return AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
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
    protected void setAttrInvokeAccessor(int index, Object value, AttributeDefImpl attrDef) throws Exception {
        if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
            // A value of the wrong type fails with ClassCastException in the constant's put before
            // any slot is written.
            AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
            // The return keeps the superclass from handling an index this enum has already set.
            return;
        }
        super.setAttrInvokeAccessor(index, value, attrDef);
    }
}
