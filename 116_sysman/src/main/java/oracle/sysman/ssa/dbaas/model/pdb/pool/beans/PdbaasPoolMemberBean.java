/*
 * Holds one pool member target's identity, its parent target and parent host details, its status,
 * owner and active status, plus a list of child members, so members can form a tree. Children are
 * added through addChildTarget, which marks the list as unsorted. getChildTarget sorts the list in
 * place with PdbaasPoolMemberComparator only when it is marked, then clears the mark, so repeated
 * reads skip re-sorting until the next add. getActiveStatusLabel turns the active status into a
 * label from a resource bundle for the client locale, and gives an empty label for unrecognized or
 * empty values.
 */
package oracle.sysman.ssa.dbaas.model.pdb.pool.beans;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.gis.constants.GIConstants;
import oracle.sysman.ssa.dbaas.model.pdb.pool.impl.PdbaasPoolMemberComparator;

public class PdbaasPoolMemberBean {
	private String targetName ;
	private String targetType ;
	private String targetGuid ;
	private String parentTargetName;
	private String parentTargetType;
	private String parentTargetGuid;
	private String targetStatus;
	private String parentHostName;
	private String parentHostStatus;
	private String parentHostType;
	/**
	 * No constructor assigns this, the copy constructor included, so it stays null until
	 * setTargetTypeNLS is called.
	 */
	private String targetTypeNLS;
	private boolean ssaPdb;
	private String owner;
	/**
	 * Compared case-insensitively against the GIConstants.PoolStatus values in
	 * getActiveStatusLabel; the twelve-argument constructor sets it to an empty string.
	 */
	private String activeStatus;
	
	/**
	 * These three keys are looked up in the bundle named by DBAAS_UI_PROPERTIES_FILE, one key for
	 * each recognized pool status.
	 */
	private static final String SSA_DBAAS_POOL_CREATION_TARGETS_STATUS_ACTIVE = "SSA_DBAAS_POOL_CREATION_TARGETS_STATUS_ACTIVE";
	private static final String SSA_DBAAS_POOL_CREATION_TARGETS_STATUS_INACTIVE = "SSA_DBAAS_POOL_CREATION_TARGETS_STATUS_INACTIVE";
	private static final String SSA_DBAAS_POOL_CREATION_TARGETS_STATUS_PASSIVE = "SSA_DBAAS_POOL_CREATION_TARGETS_STATUS_PASSIVE";
	private static final String DBAAS_UI_PROPERTIES_FILE = "oracle.sysman.ssa.dbaas.ui.SsaDbaasUiMsg";

	/**
	 * Returns the internal list itself, not a copy. Elements added directly to it do not set
	 * ifSortList, so they stay in insertion order until addChildTarget is called again.
	 */
	public List<PdbaasPoolMemberBean> getChildTarget() {
		if (ifSortList) {
			Collections.sort(childTarget, new PdbaasPoolMemberComparator());
			ifSortList = false;
		}
		return childTarget;
	}
	
	private List<PdbaasPoolMemberBean> childTarget = new ArrayList<PdbaasPoolMemberBean>();
	/**
	 * Starts true, so the first getChildTarget call sorts; sorting an empty list does nothing.
	 */
	private boolean ifSortList = true;
	
	/**
	 * activeStatus defaults to an empty string, so getActiveStatusLabel returns an empty label for
	 * members built here.
	 */
	public PdbaasPoolMemberBean(String targetName, String targetType, String targetGuid,
		String parentTargetName, String parentTargetType, String parentTargetGuid, String parentHostName, String parentHostType, String parentHostStatus, String targetStatus, boolean isSsaPdb, String owner) 
	{
		this.targetName=targetName;
		this.targetType=targetType;
		this.targetGuid=targetGuid;
		this.parentTargetName=parentTargetName;
		this.parentTargetType=parentTargetType;
		this.parentTargetGuid=parentTargetGuid;
		this.parentHostName=parentHostName;
		this.parentHostType=parentHostType;
		this.parentHostStatus=parentHostStatus;
		this.targetStatus = targetStatus;
		this.ssaPdb = isSsaPdb;
		this.owner = owner;
		this.activeStatus = "";
	}
	
	public PdbaasPoolMemberBean(String targetName, String targetType, String targetGuid,
			String parentTargetName, String parentTargetType, String parentTargetGuid, String parentHostName, String parentHostType, String parentHostStatus, String targetStatus, boolean isSsaPdb, String owner, String activeStatus) 
		{
			this.targetName=targetName;
			this.targetType=targetType;
			this.targetGuid=targetGuid;
			this.parentTargetName=parentTargetName;
			this.parentTargetType=parentTargetType;
			this.parentTargetGuid=parentTargetGuid;
			this.parentHostName=parentHostName;
			this.parentHostType=parentHostType;
			this.parentHostStatus=parentHostStatus;
			this.targetStatus = targetStatus;
			this.ssaPdb = isSsaPdb;
			this.owner = owner;
			this.activeStatus = activeStatus;
		}
	
		/**
		 * Copies every scalar field except targetTypeNLS, which stays null. The child list is not
		 * copied, so the new bean starts with an empty child list and ifSortList set to true.
		 */
		public PdbaasPoolMemberBean(PdbaasPoolMemberBean target) {
			this.setTargetName(target.getTargetName());
			this.setTargetType(target.getTargetType());
			this.setTargetGuid(target.getTargetGuid());
			this.setParentTargetGuid(target.getParentTargetGuid());
			this.setParentTargetName(target.getParentTargetName());
			this.setParentTargetType(target.getParentTargetType());
			this.setTargetStatus(target.getTargetStatus());
			this.setParentHostName(target.getParentHostName());
			this.setParentHostType(target.getParentHostType());
			this.setParentHostStatus(target.getParentHostStatus());
			this.setSsaPdb(target.isSsaPdb());
			this.setOwner(target.getOwner());
			this.setActiveStatus(target.getActiveStatus());
		}
	
	/**
	 * Appends without checking for duplicates, so the same bean can appear twice. Setting the flag
	 * makes the next getChildTarget call re-sort with the new element included.
	 */
	public void addChildTarget(PdbaasPoolMemberBean childTarget)
	{
		this.childTarget.add(childTarget);
		this.ifSortList = true;
	}
	
	public String getTargetName() {
		return targetName;
	}
	public String getTargetType() {
		return targetType;
	}
	public String getTargetGuid() {
		return targetGuid;
	}
	public String getParentTargetName() {
		return parentTargetName;
	}
	public String getParentTargetType() {
		return parentTargetType;
	}
	public String getParentTargetGuid() {
		return parentTargetGuid;
	}
	public String getTargetStatus() {
		return targetStatus;
	}
	public String getParentHostName() {
		return parentHostName;
	}
	public String getParentHostStatus() {
		return parentHostStatus;
	}
	public String getTargetTypeNLS()
	{
		return this.targetTypeNLS;
	}
	public boolean isSsaPdb() {
		return ssaPdb;
	}
	public String getParentHostType() {
		return parentHostType;
	}
	
	public void setTargetName(String targetName) {
		this.targetName = targetName;
	}
	public void setTargetType(String targetType) {
		this.targetType = targetType;
	}
	public void setTargetGuid(String targetGuid) {
		this.targetGuid = targetGuid;
	}
	public void setParentTargetName(String parentTargetName) {
		this.parentTargetName = parentTargetName;
	}
	public void setParentTargetType(String parentTargetType) {
		this.parentTargetType = parentTargetType;
	}
	public void setParentTargetGuid(String parentTargetGuid) {
		this.parentTargetGuid = parentTargetGuid;
	}
	public void setTargetStatus(String targetStatus) {
		this.targetStatus = targetStatus;
	}
	public void setParentHostName(String parentHostName) {
		this.parentHostName = parentHostName;
	}
	public void setParentHostStatus(String parentHostStatus) {
		this.parentHostStatus = parentHostStatus;
	}
	public void setParentHostType(String parentHostType) {
		this.parentHostType = parentHostType;
	}
	public void setTargetTypeNLS(String targetTypeNLS) {
		this.targetTypeNLS = targetTypeNLS;
	}
	public void setSsaPdb(boolean ssaPdb) {
		this.ssaPdb = ssaPdb;
	}
	
	public void setOwner(String owner) {
		this.owner = owner;
	}
	public String getOwner() {
		return owner;
	}

	public void setActiveStatus(String activeStatus) {
		this.activeStatus = activeStatus;
	}
	public String getActiveStatus() {
		return activeStatus;
	}
	
	/**
	 * Returns as soon as activeStatus is null or empty, so no bundle is loaded. Otherwise it
	 * checks ACTIVE, INACTIVE and PASSIVE in turn, comparing each toString() ignoring case. For
	 * example, if activeStatus equals PoolStatus.PASSIVE.toString() in lower case, the first two
	 * checks fail and the PASSIVE key is looked up. A value that matches none of the three falls
	 * through and returns "".
	 */
	public String getActiveStatusLabel() {
		String statusLabel = "";
		if(SsaCommonUtil.isNullOrEmpty(activeStatus))
		{
			return statusLabel;
		}
		
		if(GIConstants.PoolStatus.ACTIVE.toString().equalsIgnoreCase(activeStatus)) 
		{
			statusLabel = getResourceString(SSA_DBAAS_POOL_CREATION_TARGETS_STATUS_ACTIVE);
		} else if (GIConstants.PoolStatus.INACTIVE.toString().equalsIgnoreCase(activeStatus))
		{
			statusLabel = getResourceString(SSA_DBAAS_POOL_CREATION_TARGETS_STATUS_INACTIVE);
		} else if (GIConstants.PoolStatus.PASSIVE.toString().equalsIgnoreCase(activeStatus))
		{
			statusLabel = getResourceString(SSA_DBAAS_POOL_CREATION_TARGETS_STATUS_PASSIVE);
		}
		return statusLabel;
	}
	
	/**
	 * Loads the bundle again on each call, using the client locale at that moment, so labels
	 * follow the current request's locale. ResourceBundle.getBundle and getString throw
	 * MissingResourceException if the bundle or the key cannot be found.
	 */
	private static String getResourceString(String rbKey)
	{
		ResourceBundle resourceBundle = null;
		resourceBundle = ResourceBundle.getBundle(DBAAS_UI_PROPERTIES_FILE,
				NLSUtil.getClientLocale());
		return resourceBundle.getString(rbKey);
	}
}
