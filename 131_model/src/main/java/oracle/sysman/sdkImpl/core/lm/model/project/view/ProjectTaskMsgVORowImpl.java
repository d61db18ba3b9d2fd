package oracle.sysman.sdkImpl.core.lm.model.project.view;

import oracle.jbo.domain.Number;
import oracle.jbo.domain.Timestamp;
import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;
import oracle.sysman.sdkImpl.core.lm.model.util.SdkModelNLSUtil;
import oracle.sysman.sdkImpl.core.lm.model.util.SdkModelUtil;

/**
 * The ADF enabled implementation class for ProjectTaskMsgVO.
 * ---------------------------------------------------------------
 */
public class ProjectTaskMsgVORowImpl extends EMViewRowImpl {

    /**
     * AttributesEnum: enum for identifying attributes.
     * ---------------------------------------------------------------
     */
    public enum AttributesEnum {
        /**
         * The constant order must match the attribute order of the view definition, because
         * index() derives each attribute's position from ordinal(). Inserting or reordering a
         * constant shifts every index after it.
         */
        ProjectId {
            public Object get(ProjectTaskMsgVORowImpl obj) {return obj.getProjectId();}
            public void put(ProjectTaskMsgVORowImpl obj, Object value) {obj.setProjectId((Number)value);}
        }
        ,
        TaskWorkItemId {
            public Object get(ProjectTaskMsgVORowImpl obj) {return obj.getTaskWorkItemId();}
            public void put(ProjectTaskMsgVORowImpl obj, Object value) {obj.setTaskWorkItemId((Number)value);}
        }
        ,
        Type {
            public Object get(ProjectTaskMsgVORowImpl obj) {return obj.getType();}
            public void put(ProjectTaskMsgVORowImpl obj, Object value) {obj.setType((String)value);}
        }
        ,
        AnnotatedBy {
            public Object get(ProjectTaskMsgVORowImpl obj) {return obj.getAnnotatedBy();}
            public void put(ProjectTaskMsgVORowImpl obj, Object value) {obj.setAnnotatedBy((String)value);}
        }
        ,
        AnnotatedOn {
            public Object get(ProjectTaskMsgVORowImpl obj) {return obj.getAnnotatedOn();}
            public void put(ProjectTaskMsgVORowImpl obj, Object value) {obj.setAnnotatedOn((Timestamp)value);}
        }
        ,
        Message {
            public Object get(ProjectTaskMsgVORowImpl obj) {return obj.getMessage();}
            public void put(ProjectTaskMsgVORowImpl obj, Object value) {obj.setMessage((String)value);}
        }
        ,
        MessageResbundle {
            public Object get(ProjectTaskMsgVORowImpl obj) {return obj.getMessageResbundle();}
            public void put(ProjectTaskMsgVORowImpl obj, Object value) {obj.setMessageResbundle((String)value);}
        }
        ,
        MessageNlsid {
            public Object get(ProjectTaskMsgVORowImpl obj) {return obj.getMessageNlsid();}
            public void put(ProjectTaskMsgVORowImpl obj, Object value) {obj.setMessageNlsid((String)value);}
        }
        ,
        MessageNlsparams {
            public Object get(ProjectTaskMsgVORowImpl obj) {return obj.getMessageNlsparams();}
            public void put(ProjectTaskMsgVORowImpl obj, Object value) {obj.setMessageNlsparams((String)value);}
        }
        ,
        EntityName {
            public Object get(ProjectTaskMsgVORowImpl obj) {return obj.getEntityName();}
            public void put(ProjectTaskMsgVORowImpl obj, Object value) {obj.setEntityName((String)value);}
        }
        ,
        TaskName {
            public Object get(ProjectTaskMsgVORowImpl obj) {return obj.getTaskName();}
            public void put(ProjectTaskMsgVORowImpl obj, Object value) {obj.setTaskName((String)value);}
        }
        ,
        EntityType {
            public Object get(ProjectTaskMsgVORowImpl obj) {return obj.getEntityType();}
            public void put(ProjectTaskMsgVORowImpl obj, Object value) {obj.setEntityType((String)value);}
        }
        ,
        DisplayMessage {
            public Object get(ProjectTaskMsgVORowImpl obj) {return obj.getDisplayMessage();}
            public void put(ProjectTaskMsgVORowImpl obj, Object value) {obj.setDisplayMessage((String)value);}
        }
        ,
        DisplayType {
            public Object get(ProjectTaskMsgVORowImpl obj) {return obj.getDisplayType();}
            public void put(ProjectTaskMsgVORowImpl obj, Object value) {obj.setDisplayType((String)value);}
        }
        ,
        DisplayTargetType {
            public Object get(ProjectTaskMsgVORowImpl obj) {return obj.getDisplayTargetType();}
            public void put(ProjectTaskMsgVORowImpl obj, Object value) {obj.setDisplayTargetType((String)value);}
        }
        ;
        /**
         * This cache is filled lazily and never cleared, so staticValues() hands out the same
         * array each time. Callers must not modify it.
         */
        private static AttributesEnum[] vals = null;
        /**
         * This is zero, so the index of each attribute equals its ordinal: ProjectId is 0 and
         * DisplayTargetType is 14.
         */
        private static int firstIndex = 0;

        public abstract Object get(ProjectTaskMsgVORowImpl object);
        public abstract void put(ProjectTaskMsgVORowImpl object, Object value);
        
        public int index() {
            // Example: TaskName has ordinal 10, so it maps to attribute index 0 + 10 = 10.
            return AttributesEnum.firstIndex() + ordinal();
        }
        
        public static int firstIndex() {
            return firstIndex;
        }
        
        public static int count() {
            // Fifteen constants with a first index of 0 give 15, an exclusive upper bound used by
            // the dispatch range checks.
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
     * These are computed once at class load from the enum order. They are the slots that
     * getAttributeInternal and setAttributeInternal read and write.
     */
    public static final int PROJECTID = AttributesEnum.ProjectId.index();
    public static final int TASKWORKITEMID = AttributesEnum.TaskWorkItemId.index();
    public static final int TYPE = AttributesEnum.Type.index();
    public static final int ANNOTATEDBY = AttributesEnum.AnnotatedBy.index();
    public static final int ANNOTATEDON = AttributesEnum.AnnotatedOn.index();
    public static final int MESSAGE = AttributesEnum.Message.index();
    public static final int MESSAGERESBUNDLE = AttributesEnum.MessageResbundle.index();
    public static final int MESSAGENLSID = AttributesEnum.MessageNlsid.index();
    public static final int MESSAGENLSPARAMS = AttributesEnum.MessageNlsparams.index();
    public static final int ENTITYNAME = AttributesEnum.EntityName.index();
    public static final int TASKNAME = AttributesEnum.TaskName.index();
    public static final int ENTITYTYPE = AttributesEnum.EntityType.index();
    public static final int DISPLAYMESSAGE = AttributesEnum.DisplayMessage.index();

    public static final int DISPLAYTYPE = AttributesEnum.DisplayType.index();
    public static final int DISPLAYTARGETTYPE = AttributesEnum.DisplayTargetType.index();
    
    /**
     * This is the default constructor.
     */
    public ProjectTaskMsgVORowImpl() {
    }


    /**
     * Gets the attribute value for the calculated attribute ProjectId.
     * @return the ProjectId
     */
    public Number getProjectId() {
        return (Number)getAttributeInternal(PROJECTID);
    }

    /**
     * Sets <code>value</code> as the attribute value for the calculated attribute ProjectId.
     * @param value value to set the ProjectId
     */
    public void setProjectId(Number value) {
        setAttributeInternal(PROJECTID, value);
    }
    /**
     * Gets the attribute value for the calculated attribute TaskWorkItemId.
     * @return the TaskWorkItemId
     */
    public Number getTaskWorkItemId() {
        return (Number)getAttributeInternal(TASKWORKITEMID);
    }

    /**
     * Sets <code>value</code> as the attribute value for the calculated attribute TaskWorkItemId.
     * @param value value to set the TaskWorkItemId
     */
    public void setTaskWorkItemId(Number value) {
        setAttributeInternal(TASKWORKITEMID, value);
    }
    /**
     * Gets the attribute value for the calculated attribute Type.
     * @return the Type
     */
    public String getType() {
        return (String)getAttributeInternal(TYPE);
    }

    /**
     * Sets <code>value</code> as the attribute value for the calculated attribute Type.
     * @param value value to set the Type
     */
    public void setType(String value) {
        setAttributeInternal(TYPE, value);
    }
    /**
     * Gets the attribute value for the calculated attribute AnnotatedBy.
     * @return the AnnotatedBy
     */
    public String getAnnotatedBy() {
        return (String)getAttributeInternal(ANNOTATEDBY);
    }

    /**
     * Sets <code>value</code> as the attribute value for the calculated attribute AnnotatedBy.
     * @param value value to set the AnnotatedBy
     */
    public void setAnnotatedBy(String value) {
        setAttributeInternal(ANNOTATEDBY, value);
    }
    /**
     * Gets the attribute value for the calculated attribute AnnotatedOn.
     * @return the AnnotatedOn
     */
    public Timestamp getAnnotatedOn() {
        // The stored value is treated as UTC and converted on every read. The setter stores its
        // argument unconverted, so a value read through this getter and written back is converted
        // twice.
        Timestamp utc = 
            (Timestamp)getAttributeInternal(ANNOTATEDON);
        return SdkModelNLSUtil.getClientTimestamp(utc);
    }

    /**
     * Sets <code>value</code> as the attribute value for the calculated attribute AnnotatedOn.
     * @param value value to set the AnnotatedOn
     */
    public void setAnnotatedOn(Timestamp value) {
        setAttributeInternal(ANNOTATEDON, value);
    }
    /**
     * Gets the attribute value for the calculated attribute Message.
     * @return the Message
     */
    public String getMessage() {
        return (String)getAttributeInternal(MESSAGE);
    }

    /**
     * Sets <code>value</code> as the attribute value for the calculated attribute Message.
     * @param value value to set the Message
     */
    public void setMessage(String value) {
        setAttributeInternal(MESSAGE, value);
    }
    /**
     * Gets the attribute value for the calculated attribute MessageResbundle.
     * @return the MessageResbundle
     */
    public String getMessageResbundle() {
        return (String)getAttributeInternal(MESSAGERESBUNDLE);
    }

    /**
     * Sets <code>value</code> as the attribute value for the calculated attribute MessageResbundle.
     * @param value value to set the MessageResbundle
     */
    public void setMessageResbundle(String value) {
        setAttributeInternal(MESSAGERESBUNDLE, value);
    }
    /**
     * Gets the attribute value for the calculated attribute MessageNlsid.
     * @return the MessageNlsid
     */
    public String getMessageNlsid() {
        return (String)getAttributeInternal(MESSAGENLSID);
    }

    /**
     * Sets <code>value</code> as the attribute value for the calculated attribute MessageNlsid.
     * @param value value to set the MessageNlsid
     */
    public void setMessageNlsid(String value) {
        setAttributeInternal(MESSAGENLSID, value);
    }
    /**
     * Gets the attribute value for the calculated attribute MessageNlsparams.
     * @return the MessageNlsparams
     */
    public String getMessageNlsparams() {
        return (String)getAttributeInternal(MESSAGENLSPARAMS);
    }

    /**
     * Sets <code>value</code> as the attribute value for the calculated attribute MessageNlsparams.
     * @param value value to set the MessageNlsparams
     */
    public void setMessageNlsparams(String value) {
        setAttributeInternal(MESSAGENLSPARAMS, value);
    }
    /**
     * Gets the attribute value for the calculated attribute EntityName.
     * @return the EntityName
     */
    public String getEntityName() {
        return (String)getAttributeInternal(ENTITYNAME);
    }

    /**
     * Sets <code>value</code> as the attribute value for the calculated attribute EntityName.
     * @param value value to set the EntityName
     */
    public void setEntityName(String value) {
        setAttributeInternal(ENTITYNAME, value);
    }
    /**
     * Gets the attribute value for the calculated attribute TaskName.
     * @return the TaskName
     */
    public String getTaskName() {
        return (String)getAttributeInternal(TASKNAME);
    }

    /**
     * Sets <code>value</code> as the attribute value for the calculated attribute TaskName.
     * @param value value to set the TaskName
     */
    public void setTaskName(String value) {
        setAttributeInternal(TASKNAME, value);
    }
    /**
     * Gets the attribute value for the calculated attribute EntityType.
     * @return the EntityType
     */
    public String getEntityType() {
        return (String)getAttributeInternal(ENTITYTYPE);
    }

    /**
     * Sets <code>value</code> as the attribute value for the calculated attribute EntityType.
     * @param value value to set the EntityType
     */
    public void setEntityType(String value) {
        setAttributeInternal(ENTITYTYPE, value);
    }
 
    /**
     * Gets the attribute value for the calculated attribute DisplayMessage.
     * @return the DisplayMessage
     */
    public String getDisplayMessage() {
        // Null means not yet computed. An empty string counts as already computed and is returned
        // unchanged.
        String msg = (String)getAttributeInternal(DISPLAYMESSAGE);
        if (msg == null){
            // The text is built from the raw message, the NLS id, the resource bundle and the
            // parameters, all read from this row.
            msg = SdkModelNLSUtil.getAnnotation(getMessage(), getMessageNlsid(), 
                                   getMessageResbundle(), getMessageNlsparams());                                       
            // Caching the result in the attribute means later changes to Message or its NLS fields
            // are not reflected until DisplayMessage is cleared to null.
            setDisplayMessage(msg);
        }
        return msg;
    }

    /**
     * Sets <code>value</code> as the attribute value for the calculated attribute DisplayMessage.
     * @param value value to set the DisplayMessage
     */
    public void setDisplayMessage(String value) {
        setAttributeInternal(DISPLAYMESSAGE, value);
    }
 
     /**
     * Gets the transient attribute value for the DisplayType.
     * @return the DisplayType
     */
    public String getDisplayType() {
        String displayType = (String)getAttributeInternal(DISPLAYTYPE);
        // Unlike DisplayMessage, an empty string also triggers recomputation, so an empty
        // translation is looked up again on each read.
        if (displayType == null || displayType.length() == 0){
            String type = getType();     
            // Only a character taken from Type is passed to the translation. How a null or empty
            // Type is handled depends on SdkModelUtil.getCharFromString.
            displayType = SdkModelNLSUtil.getTranslatedAnnotationType(SdkModelUtil.getCharFromString(type));
            setDisplayType(displayType);
        }
        return displayType;
    }

    /**
     * Sets <code>value</code> for the transient attribute DisplayType.
     * @param value value to set the DisplayType
     */
    public void setDisplayType(String value) {
        setAttributeInternal(DISPLAYTYPE, value);
    }
    
     /**
     * Gets the transient attribute value for the DisplayTargetType.
     * @return the DisplayTargetType
     */
    public String getDisplayTargetType() {
        String displayType = (String)getAttributeInternal(DISPLAYTARGETTYPE);
        if (displayType == null){
            // The empty string is the fallback when EntityType is null. It is cached, so later
            // reads return it without checking EntityType again.
            displayType = "";
            String targetType = getEntityType(); 
            if (targetType != null){
                // The raw target type is passed twice, the second time as the default, so an
                // untranslated type is shown as the stored value.
                displayType =  SdkModelNLSUtil.getTranslatedTargetType(targetType, targetType);
            }
            // The result is cached even when it is empty. Because of this, a null EntityType is
            // not looked at again until the attribute is reset to null.
            setDisplayTargetType(displayType);
        }
        return displayType;
    }

    /**
     * Sets <code>value</code> for the transient attribute DisplayTargetType.
     * @param value value to set the DisplayTargetType
     */
    public void setDisplayTargetType(String value) {
        setAttributeInternal(DISPLAYTARGETTYPE, value);
    }
 
    /**
     * getAttrInvokeAccessor: dispatches attribute reads to the accessors.
     * @param index the index identifying the attribute
     * @param attrDef the attribute
     * @return the attribute value
     * @throws Exception
     */
    protected Object getAttrInvokeAccessor(int index,
                                           AttributeDefImpl attrDef) throws Exception {
        // Indexes inside the enum range are routed through the typed getters, which include the
        // conversion and caching logic above. All other indexes fall back to the superclass.
        if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
            // This subtracts firstIndex to turn an attribute index into an enum ordinal.
            return AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
        }
        return super.getAttrInvokeAccessor(index, attrDef);
    }

    /**
     * setAttrInvokeAccessor: dispatches attribute writes to the accessors.
     * @param index the index identifying the attribute
     * @param value the value to assign to the attribute
     * @param attrDef the attribute
     * @throws Exception
     */
    protected void setAttrInvokeAccessor(int index, Object value,
                                         AttributeDefImpl attrDef) throws Exception {
        if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
            // The put methods cast the value without checking, so a value of the wrong type throws
            // ClassCastException here.
            AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
            return;
        }
        super.setAttrInvokeAccessor(index, value, attrDef);
    }
}
