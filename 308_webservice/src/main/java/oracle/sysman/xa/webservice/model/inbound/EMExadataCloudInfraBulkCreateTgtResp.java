/*
 * Records what happened when one discovered entity was promoted to a managed target and linked to
 * other targets, in a shape returned as a REST response. promoteEntity builds a record from an
 * EMTarget and checks whether the entity is already a target. If not, it tries to promote it; in
 * each path it sets one of the managed, promoted or failed flags and appends a localized message,
 * and getDiscoveryStatus turns those flags into a status word. createAssoc works on a source and a
 * destination record, picks an association type from their entity types, then skips, creates or
 * reports failure, updating the destination's messages and counters, which getAssocCreation sums
 * up. Fields marked JsonIgnore hold this working state out of the JSON output.
 */
package oracle.sysman.xa.webservice.model.inbound;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.core.extensibility.plugin.deployment.EMPluginDeploymentException;
import oracle.sysman.emSDK.core.target.DuplicateEntityException;
import oracle.sysman.emSDK.core.target.InsufficientPrivilegesException;
import oracle.sysman.emSDK.core.target.InvalidEntityException;
import oracle.sysman.emSDK.core.target.InvalidPropertyException;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.xa.webservice.rsc.EMExadataRestMsg;

public class EMExadataCloudInfraBulkCreateTgtResp
{
  String targetName;
  String targetType;
  String typeDisplayName;
  String discoveryStatus;
  String assocCreation;
  /**
   * Messages appended by promoteEntity and createAssoc in the order those steps run; after
   * setMsgList swaps in a caller's list, appends go to that list.
   */
  List<EMDiscoveryMessage> msgList = new ArrayList<EMDiscoveryMessage>();
  /**
   * There is no setter, so callers fill this through the list returned by getMemberTargetInfo.
   */
  List<EMExadataCloudInfraBulkCreateTgtResp> memberTargetInfo = new ArrayList<EMExadataCloudInfraBulkCreateTgtResp>();
  
  /**
   * Jackson applies a JsonIgnore on a field to the whole property, so the target and the flag and
   * counter getters below stay out of the output; clients see their effect only through
   * getDiscoveryStatus and getAssocCreation.
   */
  @com.fasterxml.jackson.annotation.JsonIgnore  
  EMTarget target;  
  @com.fasterxml.jackson.annotation.JsonIgnore  
  Boolean promoted = Boolean.FALSE;
  @com.fasterxml.jackson.annotation.JsonIgnore  
  Boolean managed = Boolean.FALSE;
  @com.fasterxml.jackson.annotation.JsonIgnore  
  Boolean failed = Boolean.FALSE;
  @com.fasterxml.jackson.annotation.JsonIgnore  
  Boolean removed = Boolean.FALSE;
  /**
   * Counters start at zero and are read with intValue, so setting one to null makes
   * getAssocCreation throw a NullPointerException, as does createAssoc when this record is its
   * source.
   */
  @com.fasterxml.jackson.annotation.JsonIgnore  
  Integer failedAssocs = new Integer(0);
  @com.fasterxml.jackson.annotation.JsonIgnore  
  Integer succAssocs = new Integer(0);
  @com.fasterxml.jackson.annotation.JsonIgnore  
  Integer skippedAssocs = new Integer(0);  
  
  public EMExadataCloudInfraBulkCreateTgtResp()
  {
    super();
  }
  public void setTargetName(String targetName)
  {
    this.targetName = targetName;
  }

  public String getTargetName()
  {
    return targetName;
  }
  public void setPromoted(Boolean promoted)
  {
    this.promoted = promoted;
  }

  public Boolean getPromoted()
  {
    return promoted;
  }
  
  public List<EMExadataCloudInfraBulkCreateTgtResp> getMemberTargetInfo()
  {
    return memberTargetInfo;
  }
  
  /**
   * Also fills typeDisplayName from the localized label of the type, so an earlier
   * setTypeDisplayName is overwritten while a later one wins.
   */
  public void setTargetType(String targetType)
  {
    this.targetType = targetType;
    this.typeDisplayName = TargetMetricUtil.getLocalizedTargetTypeLabel(targetType);
  }

  public String getTargetType()
  {
    return targetType;
  }
  
  public void setManaged(Boolean managed)
  {
    this.managed = managed;
  }

  public Boolean getManaged()
  {
    return managed;
  }
  
  public void setFailed(Boolean failed)
  {
    this.failed = failed;
  }

  public Boolean getFailed()
  {
    return failed;
  }
  
  public void setMsgList(List<EMDiscoveryMessage> msgList)
  {
    this.msgList = msgList;
  }

  public List<EMDiscoveryMessage> getMsgList()
  {
    return msgList;
  }
  
  public void setTypeDisplayName(String typeDisplayName )
  {
    this.typeDisplayName  = typeDisplayName ;
  }

  public String getTypeDisplayName ()
  {
    return typeDisplayName ;
  }
  
  public void setTarget(EMTarget  target)
  {
    this.target  = target ;
  }

  public EMTarget  getTarget ()
  {
    return target ;
  }
  
  /**
   * Links the source record's entity to the destination's and reports only on the destination:
   * true when the association already exists or was created, false when creation throws. Both
   * records must already hold a target, since every path dereferences
   * getTarget().getManageableEntity().
   */
  public static boolean createAssoc(EMExadataCloudInfraBulkCreateTgtResp srcResp,
                                    EMExadataCloudInfraBulkCreateTgtResp destResp
                                   )
  {
    Locale locale = NLSUtil.getClientLocale();
    ResourceBundle.getBundle(EMExadataRestMsg.class.getName(), locale);
    // Default association type; every type check below except one assigns this same value again.
    String assocType = "app_composite_contains";
    
    if("oracle_exadata_infrastructure".equals(srcResp.getTarget().getManageableEntity().getType()) &&
       "oracle_cloud_vm_cluster".equals(srcResp.getTarget().getManageableEntity().getType()))  
    {
      assocType = "app_composite_contains";
    }  
    
    if("oracle_exadata_infrastructure".equals(srcResp.getTarget().getManageableEntity().getType()) &&
       "oracle_exadata_grid".equals(destResp.getTarget().getManageableEntity().getType()) 
       )  
    {
      assocType = "app_composite_contains";
    }     
    
    if("oracle_cloud_vm_cluster".equals(srcResp.getTarget().getManageableEntity().getType()) &&
        "host".equals(destResp.getTarget().getManageableEntity().getType()) 
        )  
     {
         assocType = "app_composite_contains";
    }
    
    if("oracle_cloud_auto_vm_cluster".equals(srcResp.getTarget().getManageableEntity().getType()) )  
    {
      assocType = "app_composite_contains";
    }
    
    // The only check that changes the type: a source of oracle_exadata_grid with a destination of
    // oracle_exadata gives application_contains, while oracle_cloud_vm_cluster to host stays
    // app_composite_contains.
    if("oracle_exadata_grid".equals(srcResp.getTarget().getManageableEntity().getType()) &&
       "oracle_exadata".equals(destResp.getTarget().getManageableEntity().getType())
       )  
    {
      assocType = "application_contains";
    }    
    
    // An existing association is not created again; it is counted as skipped with an ASSOC_EXISTS
    // success message naming the source target.
    if(EMTarget.assocExists(srcResp.getTarget().getManageableEntity(),
                            destResp.getTarget().getManageableEntity(),
                            assocType))
    {
      String name = srcResp.getTarget().getName();
      EMDiscoveryMessage msg = EMDiscoveryMessage.composeSuccessMsg("ASSOC_EXISTS",
                                                                    EMExadataRestMsg.class.getName(), 
                                                                    locale, name);
      destResp.getMsgList().add(msg);
      destResp.setSkippedAssocs(srcResp.getSkippedAssocs().intValue() + 1);     
      return true;
    }    
    try
    {  
      // Any exception from creation, checked or not, is turned by the catch below into an
      // ASSOC_FAILED message carrying the exception text, so a failed creation returns false
      // instead of throwing.
      EMTarget.createAssoc(srcResp.getTarget().getManageableEntity(),
                           destResp.getTarget().getManageableEntity(),
                           assocType); 
      // This message names the source by its entity name, where the skip and failure messages use
      // the target's name.
      String name = srcResp.getTarget().getManageableEntity().getName();
      EMDiscoveryMessage msg = EMDiscoveryMessage.composeSuccessMsg("ASSOC_CREATED",
                                                                    EMExadataRestMsg.class.getName(), 
                                                                    locale, name);
      destResp.getMsgList().add(msg);
      destResp.setSuccAssocs(srcResp.getSuccAssocs().intValue() + 1);

      return true;
    } 
    catch(Exception e)
    {
      String name = srcResp.getTarget().getName();
      String message = e.getMessage();
      EMDiscoveryMessage msg = EMDiscoveryMessage.composeFailureMsg("ASSOC_FAILED",
                                                                    EMExadataRestMsg.class.getName(), 
                                                                    locale, name, message);
      destResp.getMsgList().add(msg);
      destResp.setFailedAssocs(srcResp.getFailedAssocs().intValue() + 1);

      return false;
    }
  }
  

  public void setRemoved(Boolean removed)
  {
    this.removed = removed;
  }

  public Boolean getRemoved()
  {
    return removed;
  }

  /**
   * With 1 failure and 2 successes this returns PARTIAL, with 1 failure and no successes FAILED,
   * with successes only SUCCESS, and with only skips, say 3, SKIPPED. Skips count only when
   * nothing succeeded or failed, and all counters at zero give an empty string.
   */
  public String getAssocCreation()
  {
    if(getFailedAssocs().intValue() > 0 && getSuccAssocs().intValue() > 0)
    {
      return "PARTIAL";
    }    
    if(getFailedAssocs().intValue() > 0 && getSuccAssocs().intValue() == 0)
    {
      return "FAILED";
    }
    if(getFailedAssocs().intValue() == 0 && getSuccAssocs().intValue() > 0)
    {
      return "SUCCESS";
    }
    if(getFailedAssocs().intValue() == 0 && getSuccAssocs().intValue() == 0 && getSkippedAssocs().intValue() > 0)
    {
      return "SKIPPED";
    }
    return "";
  }
  
  public void setFailedAssocs(Integer failedAssocs)
  {
    this.failedAssocs = failedAssocs;
  }

  public Integer getFailedAssocs()
  {
    return failedAssocs;
  }

  public void setSuccAssocs(Integer succAssocs)
  {
    this.succAssocs = succAssocs;
  }

  public Integer getSuccAssocs()
  {
    return succAssocs;
  }
  
  public void setSkippedAssocs(Integer skippedAssocs)
  {
    this.skippedAssocs = skippedAssocs;
  }

  public Integer getSkippedAssocs()
  {
    return skippedAssocs;
  }
  
  /**
   * Flags are checked in a fixed order and the first one set wins, so a record both promoted and
   * failed reports PROMOTED; with none set the result is UNKNOWN. A null flag reached in this
   * order throws a NullPointerException on unboxing.
   */
  public String getDiscoveryStatus()
  { 
    if(getPromoted())
    {
      return "PROMOTED";      
    }
    if(getFailed())
    {
      return "FAILED";      
    }   
    if(getManaged())
    {
      return "MANAGED";      
    }
    if(getRemoved())
    {
      return "REMOVED";      
    }      
    
    return "UNKNOWN";      
  }  
  
  /**
   * Promotion errors become a flag plus message rather than an exception; only calls made before
   * the try block, such as reading the entity or isEMTarget, can still throw out of this method.
   */
  public static EMExadataCloudInfraBulkCreateTgtResp promoteEntity(EMTarget t) throws Exception
  {
    EMExadataCloudInfraBulkCreateTgtResp tgtResp = new EMExadataCloudInfraBulkCreateTgtResp();
    tgtResp.setTargetName(t.getManageableEntity().getName());
    tgtResp.setTargetType(t.getManageableEntity().getType());
    tgtResp.setTarget(t); 
    Locale locale = NLSUtil.getClientLocale();
    ResourceBundle.getBundle(EMExadataRestMsg.class.getName(), locale);    
    
    // An entity that is already a target is not promoted again; it is marked managed with a
    // failure-level TARGET_ALREADY_EXISTS message.
    if(EMTarget.isEMTarget(t.getManageableEntity()))
    {
      EMDiscoveryMessage msg = EMDiscoveryMessage.composeFailureMsg("TARGET_ALREADY_EXISTS",EMExadataRestMsg.class.getName(),locale);
      tgtResp.getMsgList().add(msg);
      tgtResp.setManaged(true);
      return tgtResp;
    }   
    try
    {
      EMTarget.promoteEntities(t.getManageableEntity());
      EMDiscoveryMessage msg = EMDiscoveryMessage.composeSuccessMsg("TARGET_PROMOTED", EMExadataRestMsg.class.getName(), locale);
      tgtResp.getMsgList().add(msg);
      tgtResp.setPromoted(true);
      return tgtResp;
    } 
    catch (SQLException | InvalidEntityException | InvalidPropertyException | InsufficientPrivilegesException | EMPluginDeploymentException iErr)
    {
      EMDiscoveryMessage msg = EMDiscoveryMessage.composeFailureMsg("TARGET_PROMOTION_FAILED", EMExadataRestMsg.class.getName(), locale,iErr.getMessage());
      tgtResp.getMsgList().add(msg);
      tgtResp.setFailed(true);
    }
    catch (DuplicateEntityException dErr)
    {
      EMDiscoveryMessage msg = EMDiscoveryMessage.composeWarnMsg("TARGET_ALREADY_EXISTS", EMExadataRestMsg.class.getName(), locale);
      tgtResp.getMsgList().add(msg);
      tgtResp.setManaged(true);
    }
    catch(Exception e)
    {
      EMDiscoveryMessage msg = EMDiscoveryMessage.composeFailureMsg("TARGET_PROMOTION_FAILED", EMExadataRestMsg.class.getName(), locale,e.getMessage());
      tgtResp.getMsgList().add(msg);
      tgtResp.setFailed(true);
    }

    return tgtResp;
  }   
}
