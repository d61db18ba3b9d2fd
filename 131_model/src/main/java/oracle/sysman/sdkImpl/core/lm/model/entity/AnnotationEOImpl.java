package oracle.sysman.sdkImpl.core.lm.model.entity;

import oracle.jbo.Key;
import oracle.jbo.domain.Timestamp;
import oracle.jbo.server.AttributeDefImpl;
import oracle.jbo.server.EntityDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMEntityDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMEntityImpl;
import oracle.sysman.sdkImpl.core.lm.model.util.SdkModelNLSUtil;
import oracle.sysman.sdkImpl.core.lm.model.util.SdkModelUtil;

public class AnnotationEOImpl extends  EMEntityImpl {
  private static EMEntityDefImpl mDefinitionObject;

  public AnnotationEOImpl() {
      super();
  }

  /**
   * The definition is looked up by name once and cached. The method is synchronized so that
   * concurrent first callers cannot race on the shared static field.
   */
  public static synchronized EntityDefImpl getDefinitionObject() {    
    if (mDefinitionObject == null) {
      // The cast requires the definition registered under this name to be an EMEntityDefImpl; any
      // other type throws a ClassCastException here.
      mDefinitionObject =  
          (EMEntityDefImpl)EntityDefImpl.findDefObject("oracle.sysman.sdkImpl.core.lm.model.entity.AnnotationEO");
    }
    return mDefinitionObject;
  }


  /**
   * Gets the attribute value for Id, using the alias name Id.
   * @return the value of Id
   */
  public oracle.jbo.domain.Number getId() {
    return 
        (oracle.jbo.domain.Number)getAttributeInternal(ID);
  }
  /**
   * Sets <code>value</code> as attribute value for Id, using the alias name Id.
   * @param value value to set the ID
   */
  public void setId(oracle.jbo.domain.Number value) {
    setAttributeInternal(ID, 
                         value);
  }
  /**
   * Gets the attribute value for ProjectId, using the alias name ProjectId.
   * @return the value of ProjectId
   */
  public oracle.jbo.domain.Number getProjectId() {
    return 
        (oracle.jbo.domain.Number)getAttributeInternal(PROJECTID);
  }
  /**
   * Sets <code>value</code> as attribute value for ProjectId, using the alias name ProjectId.
   * @param value value to set the PROJECTID
   */
  public void setProjectId(oracle.jbo.domain.Number value) {
    setAttributeInternal(PROJECTID, 
                         value);
  }
  /**
   * Gets the attribute value for TaskWorkItemId, using the alias name TaskWorkItemId.
   * @return the value of TaskWorkItemId
   */
  public oracle.jbo.domain.Number getTaskWorkItemId() {
    return 
        (oracle.jbo.domain.Number)getAttributeInternal(TASKWORKITEMID);
  }
  /**
   * Sets <code>value</code> as attribute value for TaskWorkItemId, using the alias name TaskWorkItemId.
   * @param value value to set the TASKWORKITEMID
   */
  public void setTaskWorkItemId(oracle.jbo.domain.Number value) {
    setAttributeInternal(TASKWORKITEMID, 
                         value);
  }
  /**
   * Gets the attribute value for Type, using the alias name Type.
   * @return the value of Type
   */
  public String getType() {
    return 
        (String)getAttributeInternal(TYPE);
  }
  /**
   * Sets <code>value</code> as attribute value for Type, using the alias name Type.
   * @param value value to set the TYPE
   */
  public void setType(String value) {
    setAttributeInternal(TYPE, 
                         value);
  }
  /**
   * Gets the attribute value for AnnotatedBy, using the alias name AnnotatedBy.
   * @return the value of AnnotatedBy
   */
  public String getAnnotatedBy() {
    return (String)getAttributeInternal(ANNOTATEDBY);
  }
  /**
   * Sets <code>value</code> as attribute value for AnnotatedBy, using the alias name AnnotatedBy.
   * @param value value to set the ANNOTATEDBY
   */
  public void setAnnotatedBy(String value) {
    setAttributeInternal(ANNOTATEDBY, 
                         value);
  }
  /**
   * Gets the attribute value for AnnotatedOn, using the alias name AnnotatedOn.
   * @return the value of AnnotatedOn
   */
  public Timestamp getAnnotatedOn() {
    // The stored value is treated as UTC and converted for the client on every read.
    // setAnnotatedOn stores its argument unchanged, so writing back a value obtained from this
    // getter stores the client-converted time.
    Timestamp utc = (Timestamp)getAttributeInternal(ANNOTATEDON);
    return SdkModelNLSUtil.getClientTimestamp(utc);
  }
  /**
   * Sets <code>value</code> as attribute value for AnnotatedOn, using the alias name AnnotatedOn.
   * @param value value to set the ANNOTATEDON
   */
  public void setAnnotatedOn(Timestamp value) {
    setAttributeInternal(ANNOTATEDON, 
                         value);
  }
  /**
   * Gets the attribute value for Message, using the alias name Message.
   * @return the value of Message
   */
  public String getMessage() {
    return 
        (String)getAttributeInternal(MESSAGE);
  }
  /**
   * Sets <code>value</code> as attribute value for Message, using the alias name Message.
   * @param value value to set the MESSAGE
   */
  public void setMessage(String value) {
    setAttributeInternal(MESSAGE, 
                         value);
  }
  /**
   * Gets the attribute value for MessageNlsid, using the alias name MessageNlsid.
   * @return the value of MessageNlsid
   */
  public String getMessageNlsid() {
    return 
        (String)getAttributeInternal(MESSAGENLSID);
  }
  /**
   * Sets <code>value</code> as attribute value for MessageNlsid, using the alias name MessageNlsid.
   * @param value value to set the MESSAGENLSID
   */
  public void setMessageNlsid(String value) {
    setAttributeInternal(MESSAGENLSID, 
                         value);
  }
  /**
   * Gets the attribute value for MessageNlsparams, using the alias name MessageNlsparams.
   * @return the value of MessageNlsparams
   */
  public String getMessageNlsparams() {
    return 
        (String)getAttributeInternal(MESSAGENLSPARAMS);
  }
  /**
   * Sets <code>value</code> as attribute value for MessageNlsparams, using the alias name MessageNlsparams.
   * @param value value to set the MESSAGENLSPARAMS
   */
  public void setMessageNlsparams(String value) {
    setAttributeInternal(MESSAGENLSPARAMS, 
                         value);
  }
  /**
   * Gets the attribute value for MessageResbundle, using the alias name MessageResbundle.
   * @return the value of MessageResbundle
   */
  public String getMessageResbundle() {
    return 
        (String)getAttributeInternal(MESSAGERESBUNDLE);
  }
  /**
   * Sets <code>value</code> as attribute value for MessageResbundle, using the alias name MessageResbundle.
   * @param value value to set the MESSAGERESBUNDLE
   */
  public void setMessageResbundle(String value) {
    setAttributeInternal(MESSAGERESBUNDLE, 
                         value);
  }
  
  /**
   * Gets the attribute value for DisplayMessage, using the alias name DisplayMessage
   * After getting the value, it checks if it is null or empty. If so, it gets the appropriate message 
   * from message store with the help of NLS id, res bundle and NLS parameter. Then it calls setDisplayMessage
   * to store the annotation message in the DisplayMessage attribute
   * @return the value of DisplayMessage
   */
  public String getDisplayMessage() {
    // A null or zero-length stored value both count as not yet resolved. In either case the text
    // is rebuilt from the message, NLS id, resource bundle and NLS parameters, then cached through
    // setDisplayMessage. Because that cache write goes through setAttributeInternal, the first
    // read of an unresolved row stores a value into the entity.
    String msg = (String)getAttributeInternal(DISPLAYMESSAGE);
    if(msg == null || msg.length() == 0)
    {
      msg  = SdkModelNLSUtil.getAnnotation(getMessage(),getMessageNlsid(),getMessageResbundle(),getMessageNlsparams());
      // If the lookup itself returns an empty string, the cache stays empty, so the next read
      // repeats the lookup.
      setDisplayMessage(msg);
    }
    return msg;
    
  }
 
  /**
   * Sets <code>value</code> as attribute value for DisplayMessage, using the alias name DisplayMessage.
   * @param value value to set the DISPLAYMESSAGE
   */
  public void setDisplayMessage(String value) {
    setAttributeInternal(DISPLAYMESSAGE, 
                         value);
  }
  
  
 
  
  /**
   * Gets the attribute value for DisplayType, using the alias name DisplayType
   * After getting the value, it checks if it is null or not. If null, annotation type is retrieved
   * and converted into display type with the help of getTranslatedAnnotationType method
   * Then it calls setDisplayType to store it in the DisplayType attribute
   * @return the value of DisplayType
   */
  public String getDisplayType() {
    String displayType = (String)getAttributeInternal(DISPLAYTYPE);
    // Unlike getDisplayMessage, only null triggers the lookup here. An empty string that is
    // already stored is returned as it is.
    if(displayType == null)
    {
      String type = getType();
      // The annotation type is passed as a char derived from the Type string, not as the string
      // itself.
      displayType = SdkModelNLSUtil.getTranslatedAnnotationType(SdkModelUtil.getCharFromString(type));
      setDisplayType(displayType);
    }
    return displayType;
  }
  /**
   * Sets <code>value</code> as attribute value for DisplayType, using the alias name DisplayType.
   * @param value value to set the DISPLAYTYPE
   */
  public void setDisplayType(String value) {
    setAttributeInternal(DISPLAYTYPE, 
                         value);
  }

  /**
   * Reads an attribute of this entity through its typed getter.
   * @param index index of the attribute
   */
  protected Object getAttrInvokeAccessor(int index, 
                                         AttributeDefImpl attrDef) throws Exception {
    // Only indexes inside [firstIndex, count) are served by AttributesEnum. Anything outside that
    // range falls through to the framework's default accessor.
    if (index >= AttributesEnum.firstIndex() && 
        index < AttributesEnum.count()) {
      // The index is shifted by firstIndex() before the array lookup. With firstIndex 0, index 11
      // selects DisplayType, so reading it runs getDisplayType and its lazy fill, not a raw
      // attribute read.
      return AttributesEnum.staticValues()[index - 
                         AttributesEnum.firstIndex()].get(this);
    }
    return super.getAttrInvokeAccessor(index, 
                                       attrDef);
  }

  /**
   * Writes an attribute of this entity through its typed setter.
   * @param index index of the attribute
   */
  protected void setAttrInvokeAccessor(int index, 
                                       Object value,
                                       AttributeDefImpl attrDef) throws Exception {
    // This is the same range check as the getter. Inside it, the write goes through the typed
    // setter, so a value of the wrong type fails at that setter's cast with a ClassCastException.
    if (index >= AttributesEnum.firstIndex() && 
        index < AttributesEnum.count()) {
      AttributesEnum.staticValues()[index - 
                         AttributesEnum.firstIndex()].put(this, 
                                                          value);
      // This return is needed so that a handled index is not also written a second time by the
      // superclass.
      return;
    }
    super.setAttrInvokeAccessor(index, 
                                value, 
                                attrDef);
  }

    /**
     * Project, Project1 and Project2 are separate attributes, each with its own index. Each
     * accessor must use its own constant, because the enum entries and their ordinals are what tie
     * each one to its slot.
     */
    public ProjectEOImpl getProject() {
        return (ProjectEOImpl)getAttributeInternal(PROJECT);
    }

    public void setProject(ProjectEOImpl value) {
        setAttributeInternal(PROJECT, value);
    }

    /**
     * The TaskWorkItem accessors are typed only as EMEntityImpl, so callers must cast the result
     * themselves to reach any more specific type.
     */
    public EMEntityImpl getTaskWorkItem() {
        return (EMEntityImpl)getAttributeInternal(TASKWORKITEM);
    }

    public void setTaskWorkItem(EMEntityImpl value) {
        setAttributeInternal(TASKWORKITEM, value);
    }

    public ProjectEOImpl getProject1() {
        return (ProjectEOImpl)getAttributeInternal(PROJECT1);
    }

    public void setProject1(ProjectEOImpl value) {
        setAttributeInternal(PROJECT1, value);
    }

    public EMEntityImpl getTaskWorkItem2() {
        return (EMEntityImpl)getAttributeInternal(TASKWORKITEM2);
    }

    public void setTaskWorkItem2(EMEntityImpl value) {
        setAttributeInternal(TASKWORKITEM2, value);
    }

    public EMEntityImpl getTaskWorkItem1() {
        return (EMEntityImpl)getAttributeInternal(TASKWORKITEM1);
    }

    public void setTaskWorkItem1(EMEntityImpl value) {
        setAttributeInternal(TASKWORKITEM1, value);
    }

    public ProjectEOImpl getProject2() {
        return (ProjectEOImpl)getAttributeInternal(PROJECT2);
    }

    public void setProject2(ProjectEOImpl value) {
        setAttributeInternal(PROJECT2, value);
    }


  /**
   * @param id key constituent

   * @return Key object based on given key constituents.
   */
  public static Key createPrimaryKey(oracle.jbo.domain.Number id) {
    // The primary key has a single part, the Id value. It must match how the entity definition
    // declares its key.
    return new Key(new Object[]{id});
  }

  /**
   * Maps each attribute to its typed getter and setter. Declaration order is the attribute index:
   * index() is firstIndex() plus ordinal(), so Id is 0, Type is 3 and Project2 is 18. Reordering
   * or inserting a constant shifts every index constant below, and they must keep matching the
   * attribute order of the entity definition.
   */
  public static enum AttributesEnum {
    Id {
      public Object get(AnnotationEOImpl obj) { return obj.getId(); }
      public void put(AnnotationEOImpl obj, Object value) { obj.setId((oracle.jbo.domain.Number)value); }
    }
    ,ProjectId {
      public Object get(AnnotationEOImpl obj) { return obj.getProjectId(); }
      public void put(AnnotationEOImpl obj, Object value) { obj.setProjectId((oracle.jbo.domain.Number)value); }
    }
    ,TaskWorkItemId {
      public Object get(AnnotationEOImpl obj) { return obj.getTaskWorkItemId(); }
      public void put(AnnotationEOImpl obj, Object value) { obj.setTaskWorkItemId((oracle.jbo.domain.Number)value); }
    }
    ,Type {
      public Object get(AnnotationEOImpl obj) { return obj.getType(); }
      public void put(AnnotationEOImpl obj, Object value) { obj.setType((String)value); }
    }
    ,AnnotatedBy {
      public Object get(AnnotationEOImpl obj) { return obj.getAnnotatedBy(); }
      public void put(AnnotationEOImpl obj, Object value) { obj.setAnnotatedBy((String)value); }
    }
    ,AnnotatedOn {
      public Object get(AnnotationEOImpl obj) { return obj.getAnnotatedOn(); }
      public void put(AnnotationEOImpl obj, Object value) { obj.setAnnotatedOn((Timestamp)value); }
    }
    ,Message {
      public Object get(AnnotationEOImpl obj) { return obj.getMessage(); }
      public void put(AnnotationEOImpl obj, Object value) { obj.setMessage((String)value); }
    }
    ,MessageNlsid {
      public Object get(AnnotationEOImpl obj) { return obj.getMessageNlsid(); }
      public void put(AnnotationEOImpl obj, Object value) { obj.setMessageNlsid((String)value); }
    }
    ,MessageNlsparams {
      public Object get(AnnotationEOImpl obj) { return obj.getMessageNlsparams(); }
      public void put(AnnotationEOImpl obj, Object value) { obj.setMessageNlsparams((String)value); }
    }
    ,MessageResbundle {
      public Object get(AnnotationEOImpl obj) { return obj.getMessageResbundle(); }
      public void put(AnnotationEOImpl obj, Object value) { obj.setMessageResbundle((String)value); }
    }
    ,DisplayMessage {
      public Object get(AnnotationEOImpl obj) { return obj.getDisplayMessage(); }
      public void put(AnnotationEOImpl obj, Object value) { obj.setDisplayMessage((String)value); }
    }
    ,DisplayType {
      public Object get(AnnotationEOImpl obj) { return obj.getDisplayType(); }
      public void put(AnnotationEOImpl obj, Object value) { obj.setDisplayType((String)value); }
    }
    ,Project {
      public Object get(AnnotationEOImpl obj) { return obj.getProject(); }
      public void put(AnnotationEOImpl obj, Object value) { obj.setProject((ProjectEOImpl)value); }
    }
    ,TaskWorkItem {
      public Object get(AnnotationEOImpl obj) { return obj.getTaskWorkItem(); }
      public void put(AnnotationEOImpl obj, Object value) { obj.setTaskWorkItem((EMEntityImpl)value); }
    }
    ,TaskWorkItem1 {
      public Object get(AnnotationEOImpl obj) { return obj.getTaskWorkItem1(); }
      public void put(AnnotationEOImpl obj, Object value) { obj.setTaskWorkItem1((EMEntityImpl)value); }
    }
    ,Project1 {
      public Object get(AnnotationEOImpl obj) { return obj.getProject1(); }
      public void put(AnnotationEOImpl obj, Object value) { obj.setProject1((ProjectEOImpl)value); }
    }
    ,TaskWorkItem2 {
      public Object get(AnnotationEOImpl obj) { return obj.getTaskWorkItem2(); }
      public void put(AnnotationEOImpl obj, Object value) { obj.setTaskWorkItem2((EMEntityImpl)value); }
    }
    ,Project2 {
      public Object get(AnnotationEOImpl obj) { return obj.getProject2(); }
      public void put(AnnotationEOImpl obj, Object value) { obj.setProject2((ProjectEOImpl)value); }
    }
    ;
    /**
     * The values() array is cached here because each call to values() allocates a fresh copy. The
     * null check is not synchronized, but at worst two threads each build an identical array.
     */
    private static AttributesEnum[] vals = null;
    private static int firstIndex = 0;
    
    public abstract Object get(AnnotationEOImpl object);
    public abstract void put(AnnotationEOImpl object, Object value);
    public int index() { return AttributesEnum.firstIndex() + ordinal(); }
    public static int firstIndex() { return firstIndex; }
    /**
     * count() is one past the last valid index. With 19 constants and firstIndex 0, it returns 19.
     */
    public static int count() { return AttributesEnum.firstIndex() + AttributesEnum.staticValues().length; }
    public static AttributesEnum[] staticValues() {
      if (vals == null) {
        vals = AttributesEnum.values();
      }
      return vals;
    }
  }

  /**
   * These constants are computed from enum ordinals when the class initialises. They are used by
   * every getter and setter above, so they depend on the enum order and must not be renumbered by
   * hand.
   */
  public static final int ID = AttributesEnum.Id.index();
   
  public static final int PROJECTID = AttributesEnum.ProjectId.index();
    
  public static final int TASKWORKITEMID = AttributesEnum.TaskWorkItemId.index();
    
  public static final int TYPE = AttributesEnum.Type.index();
    
  public static final int ANNOTATEDBY = AttributesEnum.AnnotatedBy.index();
    
  public static final int ANNOTATEDON = AttributesEnum.AnnotatedOn.index();
    
  public static final int MESSAGE = AttributesEnum.Message.index();
    
  public static final int MESSAGENLSID = AttributesEnum.MessageNlsid.index();
    
  public static final int MESSAGENLSPARAMS = AttributesEnum.MessageNlsparams.index();
    
  public static final int MESSAGERESBUNDLE = AttributesEnum.MessageResbundle.index();
    
  public static final int DISPLAYMESSAGE = AttributesEnum.DisplayMessage.index();
    
  public static final int DISPLAYTYPE = AttributesEnum.DisplayType.index();
    
  public static final int PROJECT = AttributesEnum.Project.index();
    
  public static final int TASKWORKITEM = AttributesEnum.TaskWorkItem.index();
    
  public static final int TASKWORKITEM1 = AttributesEnum.TaskWorkItem1.index();
    
  public static final int PROJECT1 = AttributesEnum.Project1.index();
    
  public static final int TASKWORKITEM2 = AttributesEnum.TaskWorkItem2.index();
    
  public static final int PROJECT2 = AttributesEnum.Project2.index();
    
}
