package oracle.sysman.sdkImpl.core.lm.model.task.view;

import oracle.jbo.RowIterator;
import oracle.jbo.RowSet;
import oracle.jbo.domain.Raw;
import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMEntityImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;
import oracle.sysman.eml.ecm.lm.task.TaskActionType;
import oracle.sysman.sdkImpl.core.lm.model.entity.TaskEOImpl;
import oracle.sysman.sdkImpl.core.lm.model.entity.TaskEntityEOImpl;
import oracle.sysman.sdkImpl.core.lm.model.entity.TaskResRefEOImpl;
import oracle.sysman.sdkImpl.core.lm.model.task.TaskNLSUtils;

public class TaskVORowImpl extends EMViewRowImpl 
{
  /**
   * These name constants cover only some attributes; MonitorId, ActionOwnerName, MonitorName and
   * the accessor attributes have none.
   */
  public static final String S_TASKID   = "TaskId";
  public static final String S_PROJECTID   = "ProjectId";
  public static final String S_TYPE   = "Type";
  public static final String S_NAME   = "Name";
  public static final String S_SOURCEID   = "SourceId";
  public static final String S_ACTIONTEXT   = "ActionText";
  public static final String S_ACTIONTYPE   = "ActionType";
  public static final String S_ENTITYPLATFORMID   = "EntityPlatformId";
  public static final String S_PLATFORMID   = "PlatformId";
  public static final String S_PLATFORMNAME   = "PlatformName";
  public static final String S_ENTITYTYPE   = "EntityType";
  public static final String S_ENTITYVERSION   = "EntityVersion";
  public static final String S_MONITORRULEID   = "MonitorRuleId";
  public static final String S_MONITORSTDID   = "MonitorStdId";
  public static final String S_MONITORTYPE   = "MonitorType";
  public static final String S_ORDINAL   = "Ordinal";
  public static final String S_PARENTID   = "ParentId";
  public static final String S_ACTIONNAME   = "ActionName";
  public static final String S_DISPLAYDEPENDENCY   = "DisplayDependency";
  public static final String S_ATTACHMENTCOUNT   = "AttachmentCount";
  public static final String S_DEPENDENCYID   = "DependencyId";
  public static final String S_TARGETCOUNT   = "TargetCount";
  public static final String S_DISPLAYTYPE  = "DisplayType";
  public static final String S_DISPLAYENTITYTYPE   = "DisplayEntityType";
 
  /**
   * Attribute positions follow the declaration order of these constants, and index() is firstIndex
   * plus ordinal. Inserting, removing or reordering a constant shifts every index after it, so the
   * order must match the attribute order of the view definition.
   */
  public enum AttributesEnum 
  {
    TaskId 
    {
      public Object get(TaskVORowImpl obj)     { return obj.getTaskId();                   }
      public void   put(TaskVORowImpl obj, Object value) { obj.setTaskId((oracle.jbo.domain.Number )value); }
    },
    ProjectId 
    {
      public Object get(TaskVORowImpl obj)     { return obj.getProjectId();                   }
      public void   put(TaskVORowImpl obj, Object value) { obj.setProjectId((oracle.jbo.domain.Number)value); }
    },
    Type 
    {
      public Object get(TaskVORowImpl obj)     { return obj.getType();                   }
      public void   put(TaskVORowImpl obj, Object value) { obj.setType((String)value); }
    },
    Name 
    {
      public Object get(TaskVORowImpl obj)     { return obj.getName();                   }
      public void   put(TaskVORowImpl obj, Object value) { obj.setName((String)value); }
    },
    SourceId 
    {
      public Object get(TaskVORowImpl obj)     { return obj.getSourceId();                   }
      public void   put(TaskVORowImpl obj, Object value) { obj.setSourceId((oracle.jbo.domain.Raw)value); }
    },
    MonitorId 
    {
      public Object get(TaskVORowImpl obj)     { return obj.getMonitorId();                   }
      public void   put(TaskVORowImpl obj, Object value) { obj.setMonitorId((oracle.jbo.domain.Raw)value); }
    },
    ActionText 
    {
      public Object get(TaskVORowImpl obj)     { return obj.getActionText();                   }
      public void   put(TaskVORowImpl obj, Object value) { obj.setActionText((String)value); }
    },
    ActionType 
    {
      public Object get(TaskVORowImpl obj)     { return obj.getActionType();                   }
      public void   put(TaskVORowImpl obj, Object value) { obj.setActionType((String)value); }
    },
    EntityPlatformId 
    {
      public Object get(TaskVORowImpl obj)     { return obj.getEntityPlatformId();                   }
      public void   put(TaskVORowImpl obj, Object value) { obj.setEntityPlatformId((oracle.jbo.domain.Number) value); }
    },
    PlatformId 
    {
      public Object get(TaskVORowImpl obj)     { return obj.getPlatformId();                   }
      public void   put(TaskVORowImpl obj, Object value) { obj.setPlatformId((oracle.jbo.domain.Number) value); }
    },
    PlatformName 
    {
      public Object get(TaskVORowImpl obj)     { return obj.getPlatformName();                   }
      public void   put(TaskVORowImpl obj, Object value) { obj.setPlatformName((String) value); }
    },
    EntityType 
    {
      public Object get(TaskVORowImpl obj)     { return obj.getEntityType();                   }
      public void   put(TaskVORowImpl obj, Object value) { obj.setEntityType((String)value); }
    },
    EntityVersion 
    {
      public Object get(TaskVORowImpl obj)     { return obj.getEntityVersion();                   }
      public void   put(TaskVORowImpl obj, Object value) { obj.setEntityVersion((String)value); }
    },
    MonitorRuleId 
    {
      public Object get(TaskVORowImpl obj)     { return obj.getMonitorRuleId();                   }
      public void   put(TaskVORowImpl obj, Object value) { obj.setMonitorRuleId((oracle.jbo.domain.Raw) value); }
    },
    MonitorStdId 
    {
      public Object get(TaskVORowImpl obj)     { return obj.getMonitorStdId();                   }
      public void   put(TaskVORowImpl obj, Object value) { obj.setMonitorStdId((oracle.jbo.domain.Raw) value); }
    },
    MonitorType 
    {
      public Object get(TaskVORowImpl obj)     { return obj.getMonitorType();                   }
      public void   put(TaskVORowImpl obj, Object value) { obj.setMonitorType((String)value); }
    },
    Ordinal 
    {
      public Object get(TaskVORowImpl obj)     { return obj.getOrdinal();                   }
      public void   put(TaskVORowImpl obj, Object value) { obj.setOrdinal((oracle.jbo.domain.Number) value); }
    },
    ParentId 
    {
      public Object get(TaskVORowImpl obj)     { return obj.getParentId();                   }
      public void   put(TaskVORowImpl obj, Object value) { obj.setParentId((oracle.jbo.domain.Number) value); }
    },
    ActionName 
    {
      public Object get(TaskVORowImpl obj)     { return obj.getActionName();                   }
      public void   put(TaskVORowImpl obj, Object value) { obj.setActionName((String)value); }
    },
    ActionOwnerName 
    {
      public Object get(TaskVORowImpl obj)     { return obj.getActionOwnerName();                   }
      public void   put(TaskVORowImpl obj, Object value) { obj.setActionOwnerName((String)value); }
    },    
    DisplayDependency 
    {
      public Object get(TaskVORowImpl obj)     { return obj.getDisplayDependency();                   }
      public void   put(TaskVORowImpl obj, Object value) { obj.setDisplayDependency((String)value); }
    },
    AttachmentCount 
    {
      public Object get(TaskVORowImpl obj)     { return obj.getAttachmentCount();                   }
      public void   put(TaskVORowImpl obj, Object value) { obj.setAttachmentCount((oracle.jbo.domain.Number)value); }
    },
    DependencyId 
    {
      public Object get(TaskVORowImpl obj)     { return obj.getDependencyId();                   }
      public void   put(TaskVORowImpl obj, Object value) { obj.setDependencyId((oracle.jbo.domain.Number)value); }
    },
    MonitorName 
    {
      public Object get(TaskVORowImpl obj)     { return obj.getMonitorName();                   }
      public void   put(TaskVORowImpl obj, Object value) { obj.setMonitorName((String)value); }
    },
    TargetCount 
    {
      public Object get(TaskVORowImpl obj)     { return obj.getTargetCount();                   }
      public void   put(TaskVORowImpl obj, Object value) { obj.setTargetCount((oracle.jbo.domain.Number)value); }
    },
    DisplayType 
    {
      public Object get(TaskVORowImpl obj)     { return obj.getDisplayType();                   }
      public void   put(TaskVORowImpl obj, Object value) { obj.setDisplayType((String)value); }
    },
    DisplayEntityType 
    {
      public Object get(TaskVORowImpl obj)     { return obj.getDisplayEntityType();                   }
      public void   put(TaskVORowImpl obj, Object value) { obj.setDisplayEntityType((String)value); }
    },
    TaskWorkItem 
    {
      public Object get(TaskVORowImpl obj)              { return obj.getTaskWorkItem();             }
      // Accessor attributes have no typed setter, so put stores the value directly at this
      // constant's own index.
      public void   put(TaskVORowImpl obj, Object value){ obj.setAttributeInternal(index(), value); }
    },
    TaskEntity 
    {
      public Object get(TaskVORowImpl obj)              { return obj.getTaskEntity();               }
      public void   put(TaskVORowImpl obj, Object value){ obj.setAttributeInternal(index(), value); }
    },
    TaskChildView 
    {
      public Object get(TaskVORowImpl obj)              { return obj.getTaskChildView();            }
      public void   put(TaskVORowImpl obj, Object value){ obj.setAttributeInternal(index(), value); }
    },
    TaskResRef 
    {
      public Object get(TaskVORowImpl obj)               { return obj.getTaskResRef();               }
      public void   put(TaskVORowImpl obj, Object value) { obj.setAttributeInternal(index(), value); }
    },
    TaskDepRef 
    {
      public Object get(TaskVORowImpl obj)               { return obj.getTaskDepRef();               }
      public void   put(TaskVORowImpl obj, Object value) { obj.setAttributeInternal(index(), value); }
    },
    TaskRuleParamOvr 
    {
      public Object get(TaskVORowImpl obj)               { return obj.getTaskRuleParamOvr();               }
      public void   put(TaskVORowImpl obj, Object value) { obj.setAttributeInternal(index(), value); }
    },
    TargetTypeVO1 
    {
      public Object get(TaskVORowImpl obj)              { return obj.getTargetTypeVO1();            }
      public void   put(TaskVORowImpl obj, Object value){ obj.setAttributeInternal(index(), value); }
    };
 
    public abstract Object get(TaskVORowImpl obj);
    public abstract void   put(TaskVORowImpl obj, Object value);

    public int index() {
      // Example: with firstIndex 0, TaskId is index 0, and MonitorId, the sixth constant, is index
      // 5.
      return AttributesEnum.firstIndex() + ordinal();
    }

    public static int firstIndex() {
      return firstIndex;
    }

    public static int count() {
      // This is one past the last valid index: firstIndex plus the number of constants, 34 with
      // firstIndex 0. It is used as an exclusive upper bound.
      return (firstIndex() + AttributesEnum.staticValues().length);
    }

    public static AttributesEnum[] staticValues() {
      // The values array is built lazily and then cached; Java's values() returns a new copy on
      // each call. Two threads racing here each build an equal array, so either result is usable.
      if (vals == null) {
        vals = AttributesEnum.values();
      }
      return vals;
    }
    private static AttributesEnum[] vals = null;;
    private static int firstIndex = 0;
  };

  
  /**
   * These constants are computed once at class load from the enum order and are used as the slot
   * numbers by every getter and setter below.
   */
  public static final int TASKID = AttributesEnum.TaskId.index();
  public static final int PROJECTID = AttributesEnum.ProjectId.index();
  public static final int TYPE = AttributesEnum.Type.index();
  public static final int NAME = AttributesEnum.Name.index();
  public static final int SOURCEID = AttributesEnum.SourceId.index();
  public static final int MONITORID = AttributesEnum.MonitorId.index();
  public static final int ACTIONTEXT = AttributesEnum.ActionText.index();
  public static final int ACTIONTYPE = AttributesEnum.ActionType.index();
  public static final int ENTITYPLATFORMID = AttributesEnum.EntityPlatformId.index();
  public static final int PLATFORMID = AttributesEnum.PlatformId.index();
  public static final int PLATFORMNAME = AttributesEnum.PlatformName.index();
  public static final int ENTITYTYPE = AttributesEnum.EntityType.index();
  public static final int ENTITYVERSION = AttributesEnum.EntityVersion.index();
  public static final int MONITORRULEID = AttributesEnum.MonitorRuleId.index();
  public static final int MONITORSTDID = AttributesEnum.MonitorStdId.index();
  public static final int MONITORTYPE = AttributesEnum.MonitorType.index();
  public static final int ORDINAL = AttributesEnum.Ordinal.index();
  public static final int PARENTID = AttributesEnum.ParentId.index();
  public static final int ACTIONNAME = AttributesEnum.ActionName.index();
  public static final int ACTIONOWNERNAME = AttributesEnum.ActionOwnerName.index();
  public static final int DISPLAYDEPENDENCY = AttributesEnum.DisplayDependency.index();
  public static final int ATTACHMENTCOUNT = AttributesEnum.AttachmentCount.index();
  public static final int DEPENDENCYID = AttributesEnum.DependencyId.index();
  public static final int MONITORNAME = AttributesEnum.MonitorName.index();
  public static final int TARGETCOUNT = AttributesEnum.TargetCount.index();
  public static final int DISPLAYTYPE = AttributesEnum.DisplayType.index();
  public static final int DISPLAYENTITYTYPE = AttributesEnum.DisplayEntityType.index();
  public static final int TASKWORKITEM = AttributesEnum.TaskWorkItem.index();
  public static final int TASKENTITY = AttributesEnum.TaskEntity.index();
  public static final int TASKCHILDVIEW = AttributesEnum.TaskChildView.index();
  public static final int TASKRESREF = AttributesEnum.TaskResRef.index();
  public static final int TASKDEPREF = AttributesEnum.TaskDepRef.index();
  public static final int TASKRULEPARAMOVR = AttributesEnum.TaskRuleParamOvr.index();
  public static final int TARGETTYPEVO1 = AttributesEnum.TargetTypeVO1.index();

  /**
   * This is the default constructor.
   */
  public TaskVORowImpl() 
  {
  }

  /**
   * Gets TaskEO entity object.
   */
  public TaskEOImpl getTaskEO() 
  {
    // Entity usages are looked up by position in the view row: 0 for the task, 1 for the task
    // entity, 2 for the resource reference and 3 for the dependency reference. If the usage order
    // in the view definition changes, these casts fail.
    return (TaskEOImpl)getEntity(0);
  }

  /**
   * Gets TaskEntityEO entity object.
   */
  public TaskEntityEOImpl getTaskEntityEO() 
  {
    return (TaskEntityEOImpl)getEntity(1);
  }

  /**
   * Gets TaskResRefEO entity object.
   */
  public TaskResRefEOImpl getTaskResRefEO() 
  {
    return (TaskResRefEOImpl)getEntity(2);
  }

  /**
   * Gets TaskDepRefEO entity object.
   */
  public EMEntityImpl getTaskDepRefEO() 
  {
    // The dependency reference usage is returned only as the general EMEntityImpl type, so callers
    // must cast it themselves when they need more specific methods.
    return (EMEntityImpl)getEntity(3);
  }

  /**
   * Gets the attribute value for TaskId using the alias name TaskId
   */
  public oracle.jbo.domain.Number getTaskId() 
  {
    return (oracle.jbo.domain.Number)getAttributeInternal(TASKID);
  }

  /**
   * Sets &lt;attribute&gt; using the alias name TaskId
   */
  public void setTaskId(oracle.jbo.domain.Number value) 
  {
    setAttributeInternal(TASKID, value);
  }

  /**
   * Gets the attribute value for ProjectId using the alias name ProjectId
   */
  public oracle.jbo.domain.Number getProjectId() 
  {
    return (oracle.jbo.domain.Number)getAttributeInternal(PROJECTID);
  }

  /**
   * Sets &lt;attribute&gt; using the alias name ProjectId
   */
  public void setProjectId(oracle.jbo.domain.Number value) 
  {
    setAttributeInternal(PROJECTID, value);
  }

  /**
   * Gets the attribute value for Type using the alias name Type
   */
  public String getType() 
  {
    return (String)getAttributeInternal(TYPE);
  }

  /**
   * Sets &lt;attribute&gt; using the alias name Type
   */
  public void setType(String value) 
  {
    setAttributeInternal(TYPE, value);
  }

  /**
   * Gets the attribute value for Name using the alias name Name
   */
  public String getName() 
  {
    return (String)getAttributeInternal(NAME);
  }

  /**
   * Sets &lt;attribute&gt; using the alias name Name
   */
  public void setName(String value) 
  {
    setAttributeInternal(NAME, value);
  }
  
  /**
   * Gets the attribute value for SourceId using the alias name SourceId
   */
  public Raw getSourceId() 
  {
    return (Raw)getAttributeInternal(SOURCEID);
  }

  /**
   * Sets &lt;attribute&gt; using the alias name SourceId
   */
  public void setSourceId(Raw value) 
  {
    setAttributeInternal(SOURCEID, value);
  }
  
  /**
   * Gets the attribute value for ActionText using the alias name ActionText
   */
  public String getActionText() 
  {
    return (String)getAttributeInternal(ACTIONTEXT);
  }

  /**
   * Sets &lt;attribute&gt; using the alias name ActionText
   */
  public void setActionText(String value) 
  {
    setAttributeInternal(ACTIONTEXT, value);
  }
  
  /**
   * Gets the attribute value for ActionType using the alias name ActionType
   */
  public String getActionType() 
  {
    return (String)getAttributeInternal(ACTIONTYPE);
  }

  /**
   * Sets &lt;attribute&gt; using the alias name ActionType
   */
  public void setActionType(String value) 
  {
    setAttributeInternal(ACTIONTYPE, value);
  }
  
  /**
   * Gets the attribute value for EntityPlatformId using the alias name EntityPlatformId
   */
  public oracle.jbo.domain.Number getEntityPlatformId() 
  {
    return (oracle.jbo.domain.Number)getAttributeInternal(ENTITYPLATFORMID);
  }

  /**
   * Sets &lt;attribute&gt; using the alias name EntityPlatformId
   */
  public void setEntityPlatformId(oracle.jbo.domain.Number value) 
  {
    setAttributeInternal(ENTITYPLATFORMID, value);
  }

  /**
   * Gets the attribute value for PlatformId using the alias name PlatformId
   */
  public oracle.jbo.domain.Number getPlatformId() 
  {
    return (oracle.jbo.domain.Number)getAttributeInternal(PLATFORMID);
  }

  /**
   * Sets &lt;attribute&gt; using the alias name PlatformId
   */
  public void setPlatformId(oracle.jbo.domain.Number value) 
  {
    setAttributeInternal(PLATFORMID, value);
  } 

  /**
   * Gets the attribute value for PlatformName using the alias name PlatformName
   */
  public String getPlatformName() 
  {
    return (String)getAttributeInternal(PLATFORMNAME);
  }

  /**
   * Sets &lt;attribute&gt; using the alias name PlatformName
   */
  public void setPlatformName(String value) 
  {
    setAttributeInternal(PLATFORMNAME, value);
  }
  
  /**
   * Gets the attribute value for EntityType using the alias name EntityType
   */
  public String getEntityType() 
  {
    return (String)getAttributeInternal(ENTITYTYPE);
  }

  /**
   * Sets &lt;attribute&gt; using the alias name EntityType
   */
  public void setEntityType(String value) 
  {
    setAttributeInternal(ENTITYTYPE, value);
  }
  
  /**
   * Gets the attribute value for EntityVersion using the alias name EntityVersion
   */
  public String getEntityVersion() 
  {
    return (String)getAttributeInternal(ENTITYVERSION);
  }

  /**
   * Sets &lt;attribute&gt; using the alias name EntityVersion
   */
  public void setEntityVersion(String value) 
  {
    setAttributeInternal(ENTITYVERSION, value);
  }
  

  /**
   * Gets the attribute value for MonitorRuleId using the alias name MonitorRuleId
   */
  public Raw getMonitorRuleId() 
  {
    return (Raw)getAttributeInternal(MONITORRULEID);
  }

  /**
   * Sets &lt;attribute&gt; using the alias name MonitorRuleId
   */
  public void setMonitorRuleId(Raw value) 
  {
    setAttributeInternal(MONITORRULEID, value);
  }

  /**
   * Gets the attribute value for MonitorStdId using the alias name MonitorStdId
   */
  public Raw getMonitorStdId() 
  {
    return (Raw)getAttributeInternal(MONITORSTDID);
  }

  /**
   * Sets &lt;attribute&gt; using the alias name MonitorStdId
   */
  public void setMonitorStdId(Raw value) 
  {
    setAttributeInternal(MONITORSTDID, value);
  }

  /**
   * Gets the attribute value for MonitorType using the alias name MonitorType
   */
  public String getMonitorType() 
  {
    return (String)getAttributeInternal(MONITORTYPE);
  }

  /**
   * Sets &lt;attribute&gt; using the alias name MonitorType
   */
  public void setMonitorType(String value) 
  {
    setAttributeInternal(MONITORTYPE, value);
  }

  /**
   * Gets the attribute value for Ordinal using the alias name Ordinal
   */
  public oracle.jbo.domain.Number getOrdinal() 
  {
    return (oracle.jbo.domain.Number)getAttributeInternal(ORDINAL);
  }

  /**
   * Sets &lt;attribute&gt; using the alias name Ordinal
   */
  public void setOrdinal(oracle.jbo.domain.Number value) 
  {
    setAttributeInternal(ORDINAL, value);
  }

  /**
   * Gets the attribute value for ParentId using the alias name ParentId
   */
  public oracle.jbo.domain.Number getParentId() 
  {
    return (oracle.jbo.domain.Number)getAttributeInternal(PARENTID);
  }

  /**
   * Sets &lt;attribute&gt; using the alias name ParentId
   */
  public void setParentId(oracle.jbo.domain.Number value) 
  {
    setAttributeInternal(PARENTID, value);
  }

  /**
   * Gets the attribute value for ActionName using the alias name ActionName
   */
  public String getActionName() 
  {
    return (String)getAttributeInternal(ACTIONNAME);
  }

  /**
   * Sets &lt;attribute&gt; using the alias name ActionName
   */
  public void setActionName(String value) 
  {
    setAttributeInternal(ACTIONNAME, value);
  }
  
  /**
   * Gets the attribute value for ActionOwnerName using the alias name ActionOwnerName
   */
  public String getActionOwnerName() 
  {
    return (String)getAttributeInternal(ACTIONOWNERNAME);
  }

  /**
   * Sets &lt;attribute&gt; using the alias name ActionOwnerName
   */
  public void setActionOwnerName(String value) 
  {
    setAttributeInternal(ACTIONOWNERNAME, value);
  }
  
  /**
   * Gets the attribute value for DisplayDependency using the alias name DisplayDependency
   */
  public String getDisplayDependency() 
  {
    return (String)getAttributeInternal(DISPLAYDEPENDENCY);
  }

  /**
   * Sets &lt;attribute&gt; using the alias name DisplayDependency
   */
  public void setDisplayDependency(String value) 
  {
    setAttributeInternal(DISPLAYDEPENDENCY, value);
  }
  
  /**
   * Gets the attribute value for AttachmentCount using the alias name AttachmentCount
   */
  public oracle.jbo.domain.Number getAttachmentCount() 
  {
    return (oracle.jbo.domain.Number)getAttributeInternal(ATTACHMENTCOUNT);
  }

  /**
   * Sets &lt;attribute&gt; using the alias name AttachmentCount
   */
  public void setAttachmentCount(oracle.jbo.domain.Number value) 
  {
    setAttributeInternal(ATTACHMENTCOUNT, value);
  }
  
  /**
   * Gets the attribute value for DependencyId using the alias name DependencyId
   */
  public oracle.jbo.domain.Number getDependencyId() 
  {
    return (oracle.jbo.domain.Number)getAttributeInternal(DEPENDENCYID);
  }

  /**
   * Sets &lt;attribute&gt; using the alias name DependencyId
   */
  public void setDependencyId(oracle.jbo.domain.Number value) 
  {
    setAttributeInternal(DEPENDENCYID, value);
  }
  
  /**
   * Gets the attribute value for MonitorName using the alias name MonitorName
   */
  public String getMonitorName() 
  {
    return (String)getAttributeInternal(MONITORNAME);
  }

  /**
   * Sets &lt;attribute&gt; using the alias name MonitorName
   */
  public void setMonitorName(String value) 
  {
    setAttributeInternal(MONITORNAME, value);
  }
  
  /**
   * Gets the attribute value for TargetCount using the alias name TargetCount
   */
  public oracle.jbo.domain.Number getTargetCount() 
  {
    // The stored TargetCount attribute is never read here; the value is always the current row
    // count of the TaskEntity accessor, and 0 when that accessor yields null. Example: three
    // linked entity rows give Number(3). Calling setTargetCount does not change what this getter
    // returns.
    int count = 0;
  
    // The accessor rows may be fetched on first access here, so reading TargetCount can trigger a
    // query.
    RowIterator iter = this.getTaskEntity();
    if (iter != null)
    {
      // getRowCount counts the rows of the accessor row set, not just the rows fetched so far.
      count = iter.getRowCount();
    }

    // The count is wrapped in a framework Number to match the declared attribute type.
    return new oracle.jbo.domain.Number(count);    
  }

  /**
   * Sets &lt;attribute&gt; using the alias name TargetCount
   */
  public void setTargetCount(oracle.jbo.domain.Number value) 
  {
    setAttributeInternal(TARGETCOUNT, value);
  }

  /**
   * Gets the attribute value for DisplayType using the alias name DisplayType
   */
  public String getDisplayType() 
  {   
    // DisplayType is derived from the raw ActionType attribute, not from the DisplayType slot, so
    // setDisplayType has no effect on what this getter returns. A null or empty ActionType is
    // returned unchanged, without translation.
    String type = (String)getAttributeInternal(ACTIONTYPE);
    if (type != null && type.length() > 0)
    {
      // Just get the first char as action type is string representation of chars
      type = TaskNLSUtils.getTranslatedActionType(TaskActionType.valueOfId(type.charAt(0)));
    }
    return type;
  }

  /**
   * Sets &lt;attribute&gt; using the alias name DisplayType
   */
  public void setDisplayType(String value) 
  {
    setAttributeInternal(DISPLAYTYPE, value);
  }
  
  /**
   * Gets the attribute value for DisplayEntityType using the alias name DisplayEntityType
   */
  public String getDisplayEntityType() 
  {
    // DisplayEntityType is always derived from EntityType and never from its own slot; the entity
    // type itself is passed as the second argument, so a null EntityType is handed to the
    // translation helper as is.
    String targetType = getEntityType();
    return TaskNLSUtils.getTranslatedTargetType(targetType, targetType);
  }

  /**
   * Sets &lt;attribute&gt; using the alias name DisplayEntityType
   */
  public void setDisplayEntityType(String value) 
  {
    setAttributeInternal(DISPLAYENTITYTYPE, value);
  }
  /**
   * Gets the attribute value for MonitorId using the alias name MonitorId
   */
  public Raw getMonitorId() 
  {
    return (Raw)getAttributeInternal(MONITORID);
  }

  /**
   * Sets &lt;attribute&gt; using the alias name MonitorId
   */
  public void setMonitorId(Raw value) 
  {
    setAttributeInternal(MONITORID, value);
  }


  /**
   * Gets the view accessor &lt;name&gt; for the &lt;name&gt; attribute.
   */
  public RowIterator getTaskWorkItem() 
  {
    // Accessor attributes return the related rows for this task as a row iterator and are
    // read-only through the enum.
    return (RowIterator)getAttributeInternal(TASKWORKITEM);
  }

  /**
   * Gets the view accessor &lt;name&gt; for the &lt;name&gt; attribute.
   */
  public RowIterator getTaskEntity() 
  {
    return (RowIterator)getAttributeInternal(TASKENTITY);
  }

  /**
   * Gets the view accessor &lt;name&gt; for the &lt;name&gt; attribute.
   */
  public RowIterator getTaskChildView() 
  {
    return (RowIterator)getAttributeInternal(TASKCHILDVIEW);
  }

  /**
   * Gets the view accessor &lt;name&gt; for the &lt;name&gt; attribute.
   */
  public RowIterator getTaskResRef() 
  {
    return (RowIterator)getAttributeInternal(TASKRESREF);
  }

  /**
   * Gets the view accessor &lt;name&gt; for the &lt;name&gt; attribute.
   */
  public RowIterator getTaskDepRef() 
  {
    return (RowIterator)getAttributeInternal(TASKDEPREF);
  }

  /**
   * Gets the view accessor &lt;name&gt; for the &lt;name&gt; attribute.
   */
  public RowIterator getTaskRuleParamOvr() 
  {
    return (RowIterator)getAttributeInternal(TASKRULEPARAMOVR);
  }

  /**
   * Gets the view accessor &lt;name&gt; for the &lt;name&gt; attribute.
   */
  public RowSet getTargetTypeVO1() 
  {
    // Unlike the other accessors, this one is cast to RowSet, so its attribute must yield a row
    // set.
    return (RowSet)getAttributeInternal(TARGETTYPEVO1);
  }

  /**
   * getAttrInvokeAccessor: reads the attribute through its typed accessor.
   */
  protected Object getAttrInvokeAccessor(int index, AttributeDefImpl attrDef) throws Exception 
  {
    // Indexes inside [firstIndex, count) are dispatched through the enum, so a getter that
    // computes its value (TargetCount, DisplayType, DisplayEntityType) also applies when the
    // framework reads the attribute by index. Anything outside the range goes to the superclass.
    if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) 
    {
      // The array offset is index minus firstIndex; with firstIndex 0 the index of TaskId, 0,
      // selects staticValues()[0].
      return AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
    }
    return super.getAttrInvokeAccessor(index, attrDef);
  }

  /**
   * setAttrInvokeAccessor: writes the attribute through its typed accessor.
   */
  protected void setAttrInvokeAccessor(int index, Object value, AttributeDefImpl attrDef) throws Exception 
  {
    // Same range rule as the read path: an index inside the enum range is written through the
    // typed put, anything else is left to the superclass.
    if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) 
    {
      // The put casts value to the setter's declared type, so a value of the wrong type fails here
      // with a ClassCastException rather than being stored.
      AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
      return;
    }
    super.setAttrInvokeAccessor(index, value, attrDef);
  }
}
