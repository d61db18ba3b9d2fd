package oracle.sysman.vt.central.model.home.view;

import java.util.List;

import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;

/**
 * Row of a zone view object that also serves as a VTTarget; a zone row has no children, no
 * platform state and is never Exalogic.
 */
public class Zone4OVMManagerVORowImpl extends EMViewRowImpl implements VTTarget{

    @Override
    public VTTargetStatus getTargetStatus(){
        // The status column holds a raw string; VTTargetStatus.getTargetStatus maps it to the enum
        // used by the rest of the region code.
        return VTTargetStatus.getTargetStatus(this.getStatus()); 
    }
    
    @Override
    public List<VTTarget> getChildTarget(){
        // Returns null, not an empty list, so callers walking children must check for null.
        return null;
    }
    
    @Override
    public VTTargetStatus getVtPlatformState(){
        return null;
    }

    @Override
    public boolean isIsExalogic(){
        return false;
    }   
    
    
    
/**
 * Gets the attribute value for TARGET_NAME using the alias name TargetName
 */
@Override
public String getTargetName() {
    return (String)getAttributeInternal(TARGETNAME);
}


/**
 * Sets <code>value</code> as the attribute value for TARGET_NAME using the alias name TargetName
 */
public void setTargetName(String value) {
    setAttributeInternal(TARGETNAME, value);
}

/**
 * Gets the attribute value for TARGET_GUID using the alias name TargetGuid
 */
@Override
public String getTargetGuid() {
    return (String)getAttributeInternal(TARGETGUID);
}


/**
 * Sets <code>value</code> as the attribute value for TARGET_GUID using the alias name TargetGuid
 */
public void setTargetGuid(String value) {
    setAttributeInternal(TARGETGUID, value);
}


/**
 * Gets the attribute value for TARGETTYPE using the alias name TargetType
 */
@Override
public String getTargetType() {
    return (String)getAttributeInternal(TARGETTYPE);
}


/**
 * Sets <code>value</code> as the attribute value for TARGETTYPE using the alias name TargetType
 */
public void setTargetType(String value) {
    setAttributeInternal(TARGETTYPE, value);
}


/**
 * Gets the attribute value for STATUS using the alias name Status
 */
public String getStatus() {
    return (String)getAttributeInternal(STATUS);
}


/**
 * Sets <code>value</code> as the attribute value for STATUS using the alias name Status
 */
public void setStatus(String value) {
    setAttributeInternal(STATUS, value);
}


/**
 * Gets the attribute value for PARENTTARGETGUID using the alias name ParentTargetGuid
 */
@Override
public String getParentTargetGuid() {
    return (String)getAttributeInternal(PARENTTARGETGUID);
}


/**
 * Sets <code>value</code> as the attribute value for PARENTTARGETGUID using the alias name ParentTargetGuid
 */
public void setParentTargetGuid(String value) {
    setAttributeInternal(PARENTTARGETGUID, value);
}


/**
 * Gets the attribute value for PARENTTARGETNAME using the alias name ParentTargetName
 */
@Override
public String getParentTargetName() {
    return (String)getAttributeInternal(PARENTTARGETNAME);
}


/**
 * Sets <code>value</code> as the attribute value for PARENTTARGETNAME using the alias name ParentTargetName
 */
public void setParentTargetName(String value) {
    setAttributeInternal(PARENTTARGETNAME, value);
}


/**
 * Gets the attribute value for PARENTTARGETTYPE using the alias name ParentTargetType
 */
@Override
public String getParentTargetType() {
    return (String)getAttributeInternal(PARENTTARGETTYPE);
}


/**
 * Sets <code>value</code> as the attribute value for PARENTTARGETTYPE using the alias name ParentTargetType
 */
public void setParentTargetType(String value) {
    setAttributeInternal(PARENTTARGETTYPE, value);
}

/**
 * getAttrInvokeAccessor: generated method. Do not modify.
 */
@Override
protected Object getAttrInvokeAccessor(int index,
                                    AttributeDefImpl attrDef) throws Exception {
    // Only indexes inside this enum's range go to the typed accessors; any other index falls
    // through to the superclass.
    if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
        // The array position is the index minus firstIndex; with firstIndex 0, STATUS (index 3)
        // maps to staticValues()[3].
        return AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
    }
    return super.getAttrInvokeAccessor(index, attrDef);
}

/**
 * setAttrInvokeAccessor: generated method. Do not modify.
 */
@Override
protected void setAttrInvokeAccessor(int index, Object value,
                                  AttributeDefImpl attrDef) throws Exception {
    if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
        AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
        return;
    }
    else {
        super.setAttrInvokeAccessor(index, value, attrDef);
        return;
    }
}

/**
 * Declaration order fixes each attribute index through ordinal(), so reordering constants
 * renumbers TARGETGUID and the rest.
 */
public static enum AttributesEnum {
    TargetGuid {
        @Override
        public Object get(Zone4OVMManagerVORowImpl obj) {
            return obj.getTargetGuid();
        }

        @Override
        public void put(Zone4OVMManagerVORowImpl obj, Object value) {
            // The value is cast to String, so a non-String value raises ClassCastException.
            obj.setTargetGuid((String)value);
        }

    }
    ,
    TargetName {
        @Override
        public Object get(Zone4OVMManagerVORowImpl obj) {
            return obj.getTargetName();
        }

        @Override
        public void put(Zone4OVMManagerVORowImpl obj, Object value) {
            obj.setTargetName((String)value);
        }

    }
    ,
    TargetType {
        @Override
        public Object get(Zone4OVMManagerVORowImpl obj) {
            return obj.getTargetType();
        }

        @Override
        public void put(Zone4OVMManagerVORowImpl obj, Object value) {
            obj.setTargetType((String)value);
        }

    }
    ,
    Status {
        @Override
        public Object get(Zone4OVMManagerVORowImpl obj) {
            return obj.getStatus();
        }

        @Override
        public void put(Zone4OVMManagerVORowImpl obj, Object value) {
            obj.setStatus((String)value);
        }

    }
    ,
    ParentTargetGuid {
        @Override
        public Object get(Zone4OVMManagerVORowImpl obj) {
            return obj.getParentTargetGuid();
        }

        @Override
        public void put(Zone4OVMManagerVORowImpl obj, Object value) {
            obj.setParentTargetGuid((String)value);
        }

    }
    ,
    ParentTargetName {
        @Override
        public Object get(Zone4OVMManagerVORowImpl obj) {
            return obj.getParentTargetName();
        }

        @Override
        public void put(Zone4OVMManagerVORowImpl obj, Object value) {
            obj.setParentTargetName((String)value);
        }

    }
    ,
    ParentTargetType {
        @Override
        public Object get(Zone4OVMManagerVORowImpl obj) {
            return obj.getParentTargetType();
        }

        @Override
        public void put(Zone4OVMManagerVORowImpl obj, Object value) {
            obj.setParentTargetType((String)value);
        }

    }
    /**
     * Each constant reads and writes through the public getter and setter, so overriding them
     * changes the generic accessors as well.
     */
    ;
    private static AttributesEnum[] vals = null;
    private static int firstIndex = 0;

    public abstract Object get(Zone4OVMManagerVORowImpl object);

    public abstract void put(Zone4OVMManagerVORowImpl object, Object value);

    public int index() {
        // Index is firstIndex plus ordinal; TargetName has ordinal 1 and so index 1.
        return AttributesEnum.firstIndex() + ordinal();
    }

    public static int firstIndex() {
        return firstIndex;
    }

    public static int count() {
        // count() is one past the last index, which makes it an exclusive upper bound, as the
        // range checks above use it.
        return AttributesEnum.firstIndex() + AttributesEnum.staticValues().length;
    }

    public static AttributesEnum[] staticValues() {
        // Caches values() because each call to values() returns a fresh copy of the array.
        if (vals == null) {
            vals = AttributesEnum.values();
        }
        return vals;
    }

}

/**
 * These constants are computed from the enum at class load, so they always match the enum order.
 */
public static final int TARGETGUID = AttributesEnum.TargetGuid.index();

public static final int TARGETNAME = AttributesEnum.TargetName.index();

public static final int TARGETTYPE = AttributesEnum.TargetType.index();

public static final int STATUS = AttributesEnum.Status.index();

public static final int PARENTTARGETGUID = AttributesEnum.ParentTargetGuid.index();

public static final int PARENTTARGETNAME = AttributesEnum.ParentTargetName.index();

public static final int PARENTTARGETTYPE = AttributesEnum.ParentTargetType.index();

}
