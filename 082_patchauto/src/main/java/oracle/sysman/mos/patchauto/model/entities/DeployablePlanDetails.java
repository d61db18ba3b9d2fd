/*
 * Holds the data a deployable plan carries: a map from targets to patch lists, the plan deployer,
 * deployment options, impacted targets, plan privileges, credential rows and region info,
 * per-target backup status, deployment info, tip strings, a privilege string and a target set.
 * Each accessor stores or returns the reference it is given, so collections are shared with
 * callers rather than copied. After the no-argument constructor, every field declared here is null
 * except listTargetCrdentialRegInfo, which starts as an empty ArrayList. The two-argument
 * constructor also sets the target-to-patch map and the deployer.
 */
package oracle.sysman.mos.patchauto.model.entities;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.mos.fwk.model.MosObject;
import oracle.sysman.emInternalSDK.core.patch.common.DeploymentOption;
import oracle.sysman.emInternalSDK.core.patch.common.FwkTargetCredentialRegionInfo;
import oracle.sysman.emInternalSDK.core.patch.common.FwkTargetCredentialTableRow;
import oracle.sysman.emInternalSDK.core.patch.common.Patch;
import oracle.sysman.emInternalSDK.core.patch.common.Target;
import oracle.sysman.emInternalSDK.core.patch.deploy.PlanDeployer;
import oracle.sysman.emInternalSDK.core.patch.util.BackupStatus;

public class DeployablePlanDetails extends MosObject {
	private static final long serialVersionUID = 1L;
	private Map<Target, List<Patch>> existingTargetToPatch;
	private PlanDeployer planDeployer;
	private DeploymentOption deploymentOptions;
	private List<Target> impactedTargets;
	private List<PrivUser> planPrivileges;
	private List<FwkTargetCredentialTableRow> fwkTargetCredentials;
	/**
	 * Keyed by Target, so lookups depend on Target's equals and hashCode.
	 */
	private Map<Target, BackupStatus> backupTargets;
	private DeploymentInfo deploymentInfo;
	private List<String> deploymentTip;

	public DeployablePlanDetails() {
	}

	public DeployablePlanDetails(
			Map<Target, List<Patch>> existingTargetToPatch,
			PlanDeployer planDeployer) {
		this.existingTargetToPatch = existingTargetToPatch;
		this.planDeployer = planDeployer;
	}

	/**
	 * Has no access modifier, so classes in this package can read or replace it directly as well
	 * as through the accessors. Its initializer runs in both constructors before their bodies,
	 * even though it sits after them in the source, so a new instance never starts with null here.
	 */
	List<FwkTargetCredentialRegionInfo> listTargetCrdentialRegInfo = new ArrayList<FwkTargetCredentialRegionInfo>();

	private String userPlanPrivilege;
	
	/**
	 * Explicitly null, the same as the default, so getTargetForCredList returns null until
	 * setTargetForCredList is called.
	 */
	private Set<Target> targetForCredList = null;
	
	public void setPlanDeployer(PlanDeployer planDeployer) {
		this.planDeployer = planDeployer;
	}

	public PlanDeployer getPlanDeployer() {
		return this.planDeployer;
	}

	public void setExistingTargetToPatch(
			Map<Target, List<Patch>> existingTargetToPatch) {
		this.existingTargetToPatch = existingTargetToPatch;
	}

	public Map<Target, List<Patch>> getExistingTargetToPatch() {
		return this.existingTargetToPatch;
	}

	public void setDeploymentOptions(DeploymentOption deploymentOptions) {
		this.deploymentOptions = deploymentOptions;
	}

	public DeploymentOption getDeploymentOptions() {
		return this.deploymentOptions;
	}

	public void setImpactedTargets(List<Target> impactedTargets) {
		this.impactedTargets = impactedTargets;
	}

	public List<Target> getImpactedTargets() {
		return this.impactedTargets;
	}

	public void setPlanPrivileges(List<PrivUser> planPrivileges) {
		this.planPrivileges = planPrivileges;
	}

	public List<PrivUser> getPlanPrivileges() {
		return this.planPrivileges;
	}

	public void setBackupTargets(Map<Target, BackupStatus> backupTargets) {
		this.backupTargets = backupTargets;
	}

	public Map<Target, BackupStatus> getBackupTargets() {
		return this.backupTargets;
	}

	public void setDeploymentInfo(DeploymentInfo deploymentInfo) {
		this.deploymentInfo = deploymentInfo;
	}

	public DeploymentInfo getDeploymentInfo() {
		return this.deploymentInfo;
	}

	public void setListTargetCrdentialRegInfo(List<FwkTargetCredentialRegionInfo> listTargetCrdentialRegInfo) {
		this.listTargetCrdentialRegInfo = listTargetCrdentialRegInfo;
	}

	public List<FwkTargetCredentialRegionInfo> getListTargetCrdentialRegInfo() {
		return listTargetCrdentialRegInfo;
	}

	public void setFwkTargetCredentials(List<FwkTargetCredentialTableRow> fwkTargetCredentials) {
		this.fwkTargetCredentials = fwkTargetCredentials;
	}

	public List<FwkTargetCredentialTableRow> getFwkTargetCredentials() {
		return fwkTargetCredentials;
	}

	public void setDeploymentTip(List<String> deploymentTip) {
		this.deploymentTip = deploymentTip;
	}

	public List<String> getDeploymentTip() {
		return deploymentTip;
	}

	public void setUserPlanPrivilege(String userPlanPrivilege) {
		this.userPlanPrivilege = userPlanPrivilege;
	}

	public String getUserPlanPrivilege() {
		return userPlanPrivilege;
	}

	public void setTargetForCredList(Set<Target> targetForCredList) {
		this.targetForCredList = targetForCredList;
	}

	public Set<Target> getTargetForCredList() {
		return targetForCredList;
	}
}
