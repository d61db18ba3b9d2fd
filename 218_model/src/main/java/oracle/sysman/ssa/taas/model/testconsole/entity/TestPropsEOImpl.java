package oracle.sysman.ssa.taas.model.testconsole.entity;

import oracle.jbo.Key;
import oracle.jbo.domain.BlobDomain;
import oracle.jbo.domain.ClobDomain;
import oracle.jbo.domain.Number;
import oracle.jbo.server.AttributeDefImpl;
import oracle.jbo.server.EntityDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMEntityDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMEntityImpl;
import oracle.sysman.emSDK.core.uifwk.model.domain.common.EMDate;

/**
 * Entity row for TestPropsEO; attributes are read and written by index through AttributesEnum, in
 * the order of the TestPropsEO definition.
 */
public class TestPropsEOImpl extends EMEntityImpl
{

    /**
     * Each constant's position is its attribute index; reordering, inserting or removing a
     * constant shifts every index after it along with the constants built from them.
     */
    public static enum AttributesEnum
    {
        TestId()
        {
            public Object get(TestPropsEOImpl obj)
            {
                return obj.getTestId();
            }

            public void put(TestPropsEOImpl obj, Object value)
            {
                obj.setTestId((Number) value);
            }
        }
        ,
        PropName()
        {
            public Object get(TestPropsEOImpl obj)
            {
                return obj.getPropName();
            }

            public void put(TestPropsEOImpl obj, Object value)
            {
                obj.setPropName((String) value);
            }
        }
        ,
        PropType()
        {
            public Object get(TestPropsEOImpl obj)
            {
                return obj.getPropType();
            }

            public void put(TestPropsEOImpl obj, Object value)
            {
                obj.setPropType((Number) value);
            }
        }
        ,
        PropValueStr()
        {
            public Object get(TestPropsEOImpl obj)
            {
                return obj.getPropValueStr();
            }

            public void put(TestPropsEOImpl obj, Object value)
            {
                obj.setPropValueStr((String) value);
            }
        }
        ,
        PropValueDate()
        {
            public Object get(TestPropsEOImpl obj)
            {
                return obj.getPropValueDate();
            }

            public void put(TestPropsEOImpl obj, Object value)
            {
                obj.setPropValueDate((EMDate) value);
            }
        }
        ,
        PropValueNumber()
        {
            public Object get(TestPropsEOImpl obj)
            {
                return obj.getPropValueNumber();
            }

            public void put(TestPropsEOImpl obj, Object value)
            {
                obj.setPropValueNumber((Number) value);
            }
        }
        ,
        PropValueClob()
        {
            public Object get(TestPropsEOImpl obj)
            {
                return obj.getPropValueClob();
            }

            public void put(TestPropsEOImpl obj, Object value)
            {
                obj.setPropValueClob((ClobDomain) value);
            }
        }
        ,
        PropValueBlob()
        {
            public Object get(TestPropsEOImpl obj)
            {
                return obj.getPropValueBlob();
            }

            public void put(TestPropsEOImpl obj, Object value)
            {
                obj.setPropValueBlob((BlobDomain) value);
            }
        }
        ,
        Encrypted()
        {
            public Object get(TestPropsEOImpl obj)
            {
                return obj.getEncrypted();
            }

            public void put(TestPropsEOImpl obj, Object value)
            {
                obj.setEncrypted((Number) value);
            }
        }
        ,
        /**
         * Test is an association accessor that holds a TestEOImpl row, not a column value; its put
         * casts to TestEOImpl and throws ClassCastException for any other type.
         */
        Test()
        {
            public Object get(TestPropsEOImpl obj)
            {
                return obj.getTest();
            }

            public void put(TestPropsEOImpl obj, Object value)
            {
                obj.setTest((TestEOImpl) value);
            }
        };

        public abstract Object get(TestPropsEOImpl object);

        public abstract void put(TestPropsEOImpl object, Object value);

        public int index()
        {
            // With firstIndex 0, the index equals the ordinal: for example Encrypted, the ninth
            // constant, gets index 8.
            return AttributesEnum.firstIndex() + ordinal();
        }

        public static int firstIndex()
        {
            return firstIndex;
        }

        public static int count()
        {
            // One past the last valid index: 0 plus 10 constants gives 10, so valid indexes are 0
            // through 9.
            return (AttributesEnum.firstIndex() + AttributesEnum.staticValues().length);
        }

        public static AttributesEnum[] staticValues()
        {
            // The values() array is cached to avoid a copy on each dispatch; the check is not
            // synchronized, so two threads may each build an equal array.
            if(vals == null)
            {
                vals = AttributesEnum.values();
            }
            return vals;
        }

        private static AttributesEnum[] vals = null;
        private static int firstIndex = 0;
    }

    /**
     * These constants are computed from enum ordinals when the class loads, so they change
     * whenever the enum order changes.
     */
    public static final int TESTID = AttributesEnum.TestId.index();
    public static final int PROPNAME = AttributesEnum.PropName.index();
    public static final int PROPTYPE = AttributesEnum.PropType.index();
    public static final int PROPVALUESTR = AttributesEnum.PropValueStr.index();
    public static final int PROPVALUEDATE = AttributesEnum.PropValueDate.index();
    public static final int PROPVALUENUMBER = AttributesEnum.PropValueNumber.index();
    public static final int PROPVALUECLOB = AttributesEnum.PropValueClob.index();
    public static final int PROPVALUEBLOB = AttributesEnum.PropValueBlob.index();
    public static final int ENCRYPTED = AttributesEnum.Encrypted.index();
    public static final int TEST = AttributesEnum.Test.index();

    /**
     * This is the default constructor.
     */
    public TestPropsEOImpl()
    {
    }

    /**
     * Gets defAccessor instance for TestPropsEO entity object.
     */
    public static synchronized EntityDefImpl getDefinitionObject()
    {
        // The definition is looked up once by its full name and cached; synchronization keeps
        // concurrent first calls to a single lookup.
        if (mDefinitionObject == null)
        {
            mDefinitionObject =
                    (EMEntityDefImpl) EntityDefImpl.findDefObject("oracle.sysman.ssa.taas.model.testconsole.entity.TestPropsEO");
        }
        return mDefinitionObject;
    }

    /**
     * Gets the attribute value for the Number using the alias name TestId.
     */
    public Number getTestId()
    {
        return (Number) getAttributeInternal(TESTID);
    }

    /**
     * Sets <code>value</code> as the attribute value for the Number using the alias name TestId.
     */
    public void setTestId(Number value)
    {
        setAttributeInternal(TESTID, value);
    }

    /**
     * Gets the attribute value for the String using the alias name PropName.
     */
    public String getPropName()
    {
        return (String) getAttributeInternal(PROPNAME);
    }

    /**
     * Sets <code>value</code> as the attribute value for the String using the alias name PropName.
     */
    public void setPropName(String value)
    {
        setAttributeInternal(PROPNAME, value);
    }

    /**
     * Gets the attribute value for the Number using the alias name PropType.
     */
    public Number getPropType()
    {
        return (Number) getAttributeInternal(PROPTYPE);
    }

    /**
     * Sets <code>value</code> as the attribute value for the Number using the alias name PropType.
     */
    public void setPropType(Number value)
    {
        setAttributeInternal(PROPTYPE, value);
    }

    /**
     * Gets the attribute value for the String using the alias name PropValueStr.
     */
    public String getPropValueStr()
    {
        return (String) getAttributeInternal(PROPVALUESTR);
    }

    /**
     * Sets <code>value</code> as the attribute value for the String using the alias name PropValueStr.
     */
    public void setPropValueStr(String value)
    {
        setAttributeInternal(PROPVALUESTR, value);
    }

    /**
     * Gets the attribute value for the EMDate using the alias name PropValueDate.
     */
    public EMDate getPropValueDate()
    {
        return (EMDate) getAttributeInternal(PROPVALUEDATE);
    }

    /**
     * Sets <code>value</code> as the attribute value for the EMDate using the alias name PropValueDate.
     */
    public void setPropValueDate(EMDate value)
    {
        setAttributeInternal(PROPVALUEDATE, value);
    }

    /**
     * Gets the attribute value for the Number using the alias name PropValueNumber.
     */
    public Number getPropValueNumber()
    {
        return (Number) getAttributeInternal(PROPVALUENUMBER);
    }

    /**
     * Sets <code>value</code> as the attribute value for the Number using the alias name PropValueNumber.
     */
    public void setPropValueNumber(Number value)
    {
        setAttributeInternal(PROPVALUENUMBER, value);
    }

    /**
     * Gets the attribute value for the ClobDomain using the alias name PropValueClob.
     */
    public ClobDomain getPropValueClob()
    {
        return (ClobDomain) getAttributeInternal(PROPVALUECLOB);
    }

    /**
     * Sets <code>value</code> as the attribute value for the ClobDomain using the alias name PropValueClob.
     */
    public void setPropValueClob(ClobDomain value)
    {
        setAttributeInternal(PROPVALUECLOB, value);
    }

    /**
     * Gets the attribute value for the BlobDomain using the alias name PropValueBlob.
     */
    public BlobDomain getPropValueBlob()
    {
        return (BlobDomain) getAttributeInternal(PROPVALUEBLOB);
    }

    /**
     * Sets <code>value</code> as the attribute value for the BlobDomain using the alias name PropValueBlob.
     */
    public void setPropValueBlob(BlobDomain value)
    {
        setAttributeInternal(PROPVALUEBLOB, value);
    }

    /**
     * Gets the attribute value for the Number using the alias name Encrypted.
     */
    public Number getEncrypted()
    {
        return (Number) getAttributeInternal(ENCRYPTED);
    }

    /**
     * Sets <code>value</code> as the attribute value for the Number using the alias name Encrypted.
     */
    public void setEncrypted(Number value)
    {
        setAttributeInternal(ENCRYPTED, value);
    }

    /**
     * getAttrInvokeAccessor: dispatches reads of known attributes to their typed getters.
     */
    protected Object getAttrInvokeAccessor(int index, AttributeDefImpl attrDef) throws Exception
    {
        // Indexes outside [firstIndex, count) are not handled by this enum and go to the
        // superclass.
        if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count()))
        {
            // The offset is subtracted so that index firstIndex maps to array slot 0.
            return AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
        }

        return super.getAttrInvokeAccessor(index, attrDef);
    }

    /**
     * setAttrInvokeAccessor: dispatches writes of known attributes to their typed setters.
     */
    protected void setAttrInvokeAccessor(int index, Object value, AttributeDefImpl attrDef) throws Exception
    {
        // Same range check as the read path; other indexes go to the superclass.
        if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count()))
        {
            AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
            // Return here so the superclass does not set the attribute a second time.
            return;
        }

        super.setAttrInvokeAccessor(index, value, attrDef);
    }

    /**
     * Gets the association accessor <code>TestEOImpl</code> Test.
     */
    public TestEOImpl getTest()
    {
        return (TestEOImpl) getAttributeInternal(TEST);
    }

    /**
     * Sets <code>value</code> as the association accessor <code>TestEOImpl</code> Test.
     */
    public void setTest(TestEOImpl value)
    {
        setAttributeInternal(TEST, value);
    }

    /**
     * @return a Key object based on given key constituents.
     */
    public static Key createPrimaryKey(Number testId, String propName)
    {
        // This is a composite key, and the order testId then propName must match the entity's key
        // attribute order.
        return new Key(new Object[] { testId, propName });
    }

    private static EMEntityDefImpl mDefinitionObject;
}
