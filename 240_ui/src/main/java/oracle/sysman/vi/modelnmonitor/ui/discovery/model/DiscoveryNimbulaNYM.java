/*
 * Holds one node of a target tree for the discovery page: a target's name, type, display names,
 * agent name and parent name and type as strings, plus flags and a list of child nodes. The
 * Target-based constructor copies these values from the target, looks up the type's display name
 * through ViDiscoveryUtil, and sets the site or cluster flag from the target's runtime class. The
 * no-argument constructor leaves every string empty so setters can fill them. The agent URL is not
 * stored here; it is read from and written to the wrapped Target, so a target must be set first.
 */
package oracle.sysman.vi.modelnmonitor.ui.discovery.model;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emInternalSDK.vi.service.discovery.api.ClusterTarget;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.SiteTarget;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.Target;
import oracle.sysman.vi.modelnmonitor.ui.discovery.ViDiscoveryUtil;

/**
 * This class represents the node in the select targets page for discovering targets.
 *
 */
public class DiscoveryNimbulaNYM {

   private String targetName                    = "";
   private String targetType                    = "";
   private String targetDisplayName             = "";
   private String targetTypeDisplayName         = "";
   private String emAgentTargetName             = "";
   /**
    * Not initialised, so a new node is writable (false) until setReadOnly is called.
    */
   boolean readOnly;
   boolean isCluster                            = false;
   boolean isSite							    = false;
   private String parentTargetName              = "";
   private String parentTargetType              = "";
   /**
    * Backing target for the agent URL accessors; it stays null after the no-argument constructor
    * until setTarget is called.
    */
   private Target target;
   
   /**
    * Every string field stays "" and both flags stay false, with no target attached.
    */
   public DiscoveryNimbulaNYM() {
      super();
   }

   public DiscoveryNimbulaNYM(Target target, String emAgentName) throws SQLException {
      this.targetName              = target.getName();
      this.targetType              = target.getType();
      this.emAgentTargetName       = emAgentName;
      // The display name of the type is looked up rather than read from the target; this call is
      // the step the declared SQLException belongs to.
      this.targetTypeDisplayName   = ViDiscoveryUtil.getTargetTypeDisplayName(target.getType());
      this.targetDisplayName       = target.getDisplayName();
      this.target                  = target;
      // SiteTarget is tested first, so a target that is both a site and a cluster is marked only
      // as a site; a target that is neither keeps both flags false.
      if(target instanceof SiteTarget)
    	  setIsSite(true);
      else if(target instanceof ClusterTarget)
    	  setIsCluster(true);
   }
   
   public void setTarget(Target target) {
	   this.target = target;
   }

   public Target getTarget() {
      return this.target;
   }
   
   /**
    * Writes straight through to the wrapped Target, so it throws NullPointerException when no
    * target has been set.
    */
   public void setAgentUrl(String agentUrl) {
	   this.target.setAgentUrl(agentUrl);
   }   
   
   public String getAgentUrl() {
	   return this.target.getAgentUrl();
   }
   
   /**
    * Starts as an empty list so addChild works on a fresh node; getChildren hands out this same
    * list, not a copy.
    */
   private List<DiscoveryNimbulaNYM> children = new ArrayList<DiscoveryNimbulaNYM>();

   /**
    * Replaces the list reference, so later addChild calls add to the caller's list.
    */
   public void setChildren(List<DiscoveryNimbulaNYM> children) {
      this.children = children;
   }

   public List<DiscoveryNimbulaNYM> getChildren() {
      return children;
   }
   
   public void addChild(DiscoveryNimbulaNYM nym) {
      children.add(nym);
   }

   public void setTargetName(String m_targetName) {
      this.targetName = m_targetName;
   }

   public String getTargetName() {
      return targetName;
   }

   public void setTargetType(String m_targetType) {
      this.targetType = m_targetType;
   }

   public String getTargetType() {
      return targetType;
   }

   public void setTargetDisplayName(String m_targetDisplayName) {
      this.targetDisplayName = m_targetDisplayName;
   }

   public String getTargetDisplayName() {
      return targetDisplayName;
   }

   public void setEmAgentTargetName(String m_emAgentTargetName) {
      this.emAgentTargetName = m_emAgentTargetName;
   }

   public String getEmAgentTargetName() {
      return emAgentTargetName;
   }

   public void setReadOnly(boolean m_readOnly) {
      this.readOnly = m_readOnly;
   }

   public boolean isReadOnly() {
      return readOnly;
   }

   public void setIsCluster(boolean m_isCluster) {
      this.isCluster = m_isCluster;
   }

   public boolean isIsCluster() {
      return isCluster;
   }

   public void setParentTargetName(String m_parentTargetName) {
      this.parentTargetName = m_parentTargetName;
   }

   public String getParentTargetName() {
      return parentTargetName;
   }

   public void setParentTargetType(String m_parentTargetType) {
      this.parentTargetType = m_parentTargetType;
   }

   public String getParentTargetType() {
      return parentTargetType;
   }

   public void setTargetTypeDisplayName(String m_targetTypeDisplayName) {
      this.targetTypeDisplayName = m_targetTypeDisplayName;
   }

   public String getTargetTypeDisplayName() {
      return targetTypeDisplayName;
   }

   public void setIsSite(boolean isSite) {
      this.isSite = isSite;
   }

   public boolean isIsSite() {
      return isSite;
   }
}
