/*
 * Holds one row of a view object with eleven attributes, each read and written by integer index
 * through getAttributeInternal and setAttributeInternal. The nested AttributesEnum gives each
 * attribute its index from declaration order and ties it to the typed getter and setter. The
 * generated getAttrInvokeAccessor and setAttrInvokeAccessor use that enum to route index-based
 * access to those accessors. Every accessor here passes its value straight through with a cast and
 * none transforms it.
 */
package oracle.sysman.sdkImpl.core.regions.model.gccompliance.console.view;

import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;

public class PopupCsCritViolVORowImpl extends EMViewRowImpl {
    /**
     * AttributesEnum: generated enum for identifying attributes and accessors. DO NOT MODIFY.
     */
    public static enum AttributesEnum {
        /**
         * Declaration order sets the index: this first constant is 0 and each later one is one
         * higher, so reordering constants shifts every index derived from them.
         */
        RootCsGuid
        {
            @Override
            public Object get(PopupCsCritViolVORowImpl obj)
            {
                return obj.getRootCsGuid();
            }

            // A value of the wrong type fails the Raw cast with ClassCastException; null passes
            // the cast and is stored as null.
            @Override
            public void put(PopupCsCritViolVORowImpl obj, Object value)
            {
                obj.setRootCsGuid((oracle.jbo.domain.Raw)value);
            }

        }
        ,
        /**
         * The order differs from ICSTargetViolsVORowImpl: TargetName is index 1 here but 9 there,
         * so index constants can't be shared between the two row classes.
         */
        TargetName
        {
            @Override
            public Object get(PopupCsCritViolVORowImpl obj)
            {
                return obj.getTargetName();
            }

            @Override
            public void put(PopupCsCritViolVORowImpl obj, Object value)
            {
                obj.setTargetName((String)value);
            }

        }
        ,
        /**
         * Number-typed, like Severity and SumTotalViolations below.
         */
        CritViolations
        {
            @Override
            public Object get(PopupCsCritViolVORowImpl obj)
            {
                return obj.getCritViolations();
            }

            @Override
            public void put(PopupCsCritViolVORowImpl obj, Object value)
            {
                obj.setCritViolations((oracle.jbo.domain.Number)value);
            }

        }
        ,
        RootTargetGuid
        {
            @Override
            public Object get(PopupCsCritViolVORowImpl obj)
            {
                return obj.getRootTargetGuid();
            }

            @Override
            public void put(PopupCsCritViolVORowImpl obj, Object value)
            {
                obj.setRootTargetGuid((oracle.jbo.domain.Raw)value);
            }

        }
        ,
        RootTargetType
        {
            @Override
            public Object get(PopupCsCritViolVORowImpl obj)
            {
                return obj.getRootTargetType();
            }

            @Override
            public void put(PopupCsCritViolVORowImpl obj, Object value)
            {
                obj.setRootTargetType((String)value);
            }

        }
        ,
        TargetGuid
        {
            @Override
            public Object get(PopupCsCritViolVORowImpl obj)
            {
                return obj.getTargetGuid();
            }

            @Override
            public void put(PopupCsCritViolVORowImpl obj, Object value)
            {
                obj.setTargetGuid((oracle.jbo.domain.Raw)value);
            }

        }
        ,
        RootTargetName
        {
            @Override
            public Object get(PopupCsCritViolVORowImpl obj)
            {
                return obj.getRootTargetName();
            }

            @Override
            public void put(PopupCsCritViolVORowImpl obj, Object value)
            {
                obj.setRootTargetName((String)value);
            }

        }
        ,
        CsGuid
        {
            @Override
            public Object get(PopupCsCritViolVORowImpl obj)
            {
                return obj.getCsGuid();
            }

            @Override
            public void put(PopupCsCritViolVORowImpl obj, Object value)
            {
                obj.setCsGuid((oracle.jbo.domain.Raw)value);
            }

        }
        ,
        RqsGuid
        {
            @Override
            public Object get(PopupCsCritViolVORowImpl obj)
            {
                return obj.getRqsGuid();
            }

            @Override
            public void put(PopupCsCritViolVORowImpl obj, Object value)
            {
                obj.setRqsGuid((oracle.jbo.domain.Raw)value);
            }

        }
        ,
        Severity
        {
            @Override
            public Object get(PopupCsCritViolVORowImpl obj)
            {
                return obj.getSeverity();
            }

            @Override
            public void put(PopupCsCritViolVORowImpl obj, Object value)
            {
                obj.setSeverity((oracle.jbo.domain.Number)value);
            }

        }
        ,
        /**
         * Last constant, ordinal 10, so count() returns 11 and valid indexes are 0 to 10.
         */
        SumTotalViolations
        {
            @Override
            public Object get(PopupCsCritViolVORowImpl obj)
            {
                return obj.getSumTotalViolations();
            }

            @Override
            public void put(PopupCsCritViolVORowImpl obj, Object value)
            {
                obj.setSumTotalViolations((oracle.jbo.domain.Number)value);
            }

        }
        ;
        /**
         * Filled lazily by staticValues() and reused, so values() doesn't copy the array on every
         * lookup.
         */
        private static AttributesEnum[] vals = null;
        /**
         * Zero offset, so each index equals the constant's ordinal.
         */
        private static int firstIndex = 0;
        
        public abstract Object get(PopupCsCritViolVORowImpl object);
        public abstract void put(PopupCsCritViolVORowImpl object, Object value);
        
        /**
         * Example: CritViolations has ordinal 2, so index() returns 0 + 2 = 2, the value of
         * CRITVIOLATIONS.
         */
        public int index()
        {
            return AttributesEnum.firstIndex() + ordinal();
        }
        
        public static int firstIndex()
        {
            return firstIndex;
        }
        
        /**
         * Exclusive upper bound for the dispatch range checks: 0 + 11 = 11.
         */
        public static int count()
        {
            return AttributesEnum.firstIndex() + AttributesEnum.staticValues().length;
        }
        
        /**
         * The first call stores the result of values(); later calls return that same shared array.
         */
        public static AttributesEnum[] staticValues()
        {
            if (vals == null)
            {
                vals = AttributesEnum.values();
            }
            return vals;
        } 
    }
	
	/**
     * This is the default constructor (do not remove).
     */
    public PopupCsCritViolVORowImpl() {
    }
	/**
	 * Computed from the enum at class initialization, so each constant follows declaration order
	 * rather than a hand-kept number.
	 */
	public static final int ROOTCSGUID = AttributesEnum.RootCsGuid.index();
    public static final int TARGETNAME = AttributesEnum.TargetName.index();
    public static final int CRITVIOLATIONS = AttributesEnum.CritViolations.index();
    public static final int ROOTTARGETGUID = AttributesEnum.RootTargetGuid.index();
    public static final int ROOTTARGETTYPE = AttributesEnum.RootTargetType.index();
    public static final int TARGETGUID = AttributesEnum.TargetGuid.index();
    public static final int ROOTTARGETNAME = AttributesEnum.RootTargetName.index();
    public static final int CSGUID = AttributesEnum.CsGuid.index();
    public static final int RQSGUID = AttributesEnum.RqsGuid.index();
    public static final int SEVERITY = AttributesEnum.Severity.index();
    public static final int SUMTOTALVIOLATIONS = AttributesEnum.SumTotalViolations.index();

    /**
     * Each getter reads its slot by index and casts it to the declared type, so a stored value of
     * another type would fail the cast.
     */
    public oracle.jbo.domain.Raw getRootCsGuid() {
        return (oracle.jbo.domain.Raw)getAttributeInternal(ROOTCSGUID);
    }

    /**
     * Each setter passes its value straight to setAttributeInternal under its own index.
     */
    public void setRootCsGuid(oracle.jbo.domain.Raw value) {
        setAttributeInternal(ROOTCSGUID, value);
    }

    public String getTargetName() {
        return (String)getAttributeInternal(TARGETNAME);
    }

    public void setTargetName(String value) {
        setAttributeInternal(TARGETNAME, value);
    }

    public oracle.jbo.domain.Number getCritViolations() {
        return (oracle.jbo.domain.Number)getAttributeInternal(CRITVIOLATIONS);
    }

    public void setCritViolations(oracle.jbo.domain.Number value) {
        setAttributeInternal(CRITVIOLATIONS, value);
    }

    public oracle.jbo.domain.Raw getRootTargetGuid() {
        return (oracle.jbo.domain.Raw)getAttributeInternal(ROOTTARGETGUID);
    }

    public void setRootTargetGuid(oracle.jbo.domain.Raw value) {
        setAttributeInternal(ROOTTARGETGUID, value);
    }

    public String getRootTargetType() {
        return (String)getAttributeInternal(ROOTTARGETTYPE);
    }

    public void setRootTargetType(String value) {
        setAttributeInternal(ROOTTARGETTYPE, value);
    }

    public oracle.jbo.domain.Raw getTargetGuid() {
        return (oracle.jbo.domain.Raw)getAttributeInternal(TARGETGUID);
    }

    public void setTargetGuid(oracle.jbo.domain.Raw value) {
        setAttributeInternal(TARGETGUID, value);
    }

    public String getRootTargetName() {
        return (String)getAttributeInternal(ROOTTARGETNAME);
    }

    public void setRootTargetName(String value) {
        setAttributeInternal(ROOTTARGETNAME, value);
    }

    public oracle.jbo.domain.Raw getCsGuid() {
        return (oracle.jbo.domain.Raw)getAttributeInternal(CSGUID);
    }

    public void setCsGuid(oracle.jbo.domain.Raw value) {
        setAttributeInternal(CSGUID, value);
    }

    public oracle.jbo.domain.Raw getRqsGuid() {
        return (oracle.jbo.domain.Raw)getAttributeInternal(RQSGUID);
    }

    public void setRqsGuid(oracle.jbo.domain.Raw value) {
        setAttributeInternal(RQSGUID, value);
    }

    public oracle.jbo.domain.Number getSeverity() {
        return (oracle.jbo.domain.Number)getAttributeInternal(SEVERITY);
    }

    public void setSeverity(oracle.jbo.domain.Number value) {
        setAttributeInternal(SEVERITY, value);
    }

    public oracle.jbo.domain.Number getSumTotalViolations() {
        return (oracle.jbo.domain.Number)getAttributeInternal(SUMTOTALVIOLATIONS);
    }

    public void setSumTotalViolations(oracle.jbo.domain.Number value) {
        setAttributeInternal(SUMTOTALVIOLATIONS, value);
    }

    /**
     * getAttrInvokeAccessor: generated method. DO NOT MODIFY.
     */
    @Override
    protected Object getAttrInvokeAccessor(int index, AttributeDefImpl attrDef) throws Exception {
        // Indexes 0 through 10 are handled here. For example, index 10 selects staticValues()[10],
        // which is SumTotalViolations, and its get calls getSumTotalViolations().
        if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
            return AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
        }
        // Any other index is passed to the superclass.
        return super.getAttrInvokeAccessor(index, attrDef);
    }

    /**
     * setAttrInvokeAccessor: generated method. DO NOT MODIFY.
     */
    @Override
    protected void setAttrInvokeAccessor(int index, Object value, AttributeDefImpl attrDef) throws Exception {
        // Example: index 4 runs RootTargetType.put, which casts the value to String and calls
        // setRootTargetType.
        if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
            AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
            // Returning here keeps the superclass from handling an index this class already
            // applied.
            return;
        }
        // Indexes outside 0 to 10 fall through to the superclass setter.
        super.setAttrInvokeAccessor(index, value, attrDef);
    }
}
