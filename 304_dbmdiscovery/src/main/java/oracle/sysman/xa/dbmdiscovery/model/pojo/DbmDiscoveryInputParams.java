/*
 * Bundles the inputs that later steps read: a locale and message bundle, a machine target and a
 * grid target, and paired lists of selected and selected-new cells, InfiniBand switches, Ethernet
 * switches, KVMs and PDUs. It also holds two compute-node lists, rack targets, an agent map,
 * prerequisite inputs and four SNMP/ASR subscription flags. Instances come only from the nested
 * Builder: its chained calls fill the Builder's own fields, then build() hands them all, by
 * position, to the private constructor. After build(), setters can change only the two
 * compute-node lists and the two compute-node flags. All other values are read back through
 * getters. Lists and the map are kept by reference, not copied.
 */
package oracle.sysman.xa.dbmdiscovery.model.pojo;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.target.properties.TargetPropertiesBean;
import oracle.sysman.xa.dbmdiscovery.model.AgentInfo;
import oracle.sysman.xa.dbmdiscovery.model.PrereqInputs;

public class DbmDiscoveryInputParams {
	private Locale m_locale;
	private ResourceBundle m_msgBundle;
	private DiscoveredDbMachineTarget m_discDbmTarget;
	private DiscoveredExadataGridTarget m_discGridTarget;
	/**
	 * Each device kind has two lists of the same element type. The constructor receives them as
	 * neighbouring arguments of identical type, so if they are swapped the code still compiles and
	 * the wrong list is silently stored.
	 */
	private List<DiscoveredCellTarget> m_selectedCells;
	private List<DiscoveredCellTarget> m_selectedNewCells;
	private List<DiscoveredIbSwitchSiTarget> m_selectedIbSwitches;
	private List<DiscoveredIbSwitchSiTarget> m_selectedNewIbSwitches;
	private List<DiscoveredEthernetSwitchSiTarget> m_selectedEthernetSwitches;
	private List<DiscoveredEthernetSwitchSiTarget> m_selectedNewEthernetSwitches;
	private List<DiscoveredKvmTarget> m_selectedKvms;
	private List<DiscoveredKvmTarget> m_selectedNewKvms;
	private List<DiscoveredPduSiTarget> m_selectedPdus;
	private List<DiscoveredPduSiTarget> m_selectedNewPdus;
	private TargetPropertiesBean m_targetPropertiesBean;
	private List<DiscoveredComputeNodeTarget> m_selectedComputeNodes;
	private List<DiscoveredComputeNodeTarget> m_selectedCompNodesToBePromoted;
	/**
	 * The same HashMap instance the Builder was given. Entries the caller adds or removes after
	 * build() are therefore visible through getAgentCredentialMap.
	 */
	private HashMap<String, AgentInfo> m_agentCredentialMap;
	private List<DiscoveredRackTarget> m_rackTargets;
	private boolean m_isVirtualExadata;
	private PrereqInputs m_prereqInputs;
	
	/**
	 * These four flags stay false unless set on the Builder. Only the two compute-node flags have
	 * setters on this class; the other two are fixed once build() runs.
	 */
	private boolean m_selectSNMPSubscription;
	private boolean m_setupASRSubscription;
	private boolean m_selectComputeNodeSNMPSubscription;
	private boolean m_setupComputeNodeASRSubscription;
	
	//Default values for SNMP and ASR are false
	private DbmDiscoveryInputParams(Locale m_locale, ResourceBundle m_msgBundle, DiscoveredDbMachineTarget m_discDbmTarget, DiscoveredExadataGridTarget m_discGridTarget,
			List<DiscoveredCellTarget> m_selectedCells, List<DiscoveredCellTarget> m_selectedNewCells,List<DiscoveredIbSwitchSiTarget> m_selectedIbSwitches, List<DiscoveredIbSwitchSiTarget> m_selectedNewIbSwitches,
			List<DiscoveredEthernetSwitchSiTarget> m_selectedEthernetSwitches, List<DiscoveredEthernetSwitchSiTarget> m_selectedNewEthernetSwitches, List<DiscoveredKvmTarget> m_selectedKvms, List<DiscoveredKvmTarget> m_selectedNewKvms,
			List<DiscoveredPduSiTarget> m_selectedPdus, List<DiscoveredPduSiTarget> m_selectedNewPdus, List<DiscoveredComputeNodeTarget> m_selectedComputeNodes, List<DiscoveredComputeNodeTarget> m_selectedCompNodesToBePromoted,
			HashMap<String, AgentInfo> m_agentCredentialMap, List<DiscoveredRackTarget> m_rackTargets, boolean selectSNMPSubscription, boolean setupASRSubscription, 
			boolean selectComputeNodeSNMPSubscription, boolean setupComputeNodeASRSubscription, TargetPropertiesBean m_targetPropertiesBean, PrereqInputs m_prereqInputs) {
		// Plain assignment with no null checks or copying. Any value never set on the Builder
		// arrives here as null, and every list is shared with whoever built it.
		this.m_locale = m_locale;
		this.m_msgBundle= m_msgBundle;
		this.m_discDbmTarget= m_discDbmTarget;
		this.m_discGridTarget= m_discGridTarget;
		this.m_selectedCells= m_selectedCells;
		this.m_selectedNewCells= m_selectedNewCells;
		this.m_selectedIbSwitches=m_selectedIbSwitches;
		this.m_selectedNewIbSwitches=m_selectedNewIbSwitches;
		this.m_selectedEthernetSwitches= m_selectedEthernetSwitches;
		this.m_selectedNewEthernetSwitches=m_selectedNewEthernetSwitches;
		this.m_selectedKvms= m_selectedKvms;
		this.m_selectedNewKvms=m_selectedNewKvms;
		this.m_selectedPdus= m_selectedPdus;
		this.m_selectedNewPdus= m_selectedNewPdus;
		this.m_selectedComputeNodes= m_selectedComputeNodes;
		this.m_selectedCompNodesToBePromoted= m_selectedCompNodesToBePromoted;
		this.m_agentCredentialMap= m_agentCredentialMap;
		this.m_rackTargets= m_rackTargets;
		this.m_selectSNMPSubscription= selectSNMPSubscription;
		this.m_setupASRSubscription= setupASRSubscription;
		this.m_selectComputeNodeSNMPSubscription= selectComputeNodeSNMPSubscription;
		this.m_setupComputeNodeASRSubscription= setupComputeNodeASRSubscription;
		this.m_targetPropertiesBean= m_targetPropertiesBean;
		this.m_prereqInputs= m_prereqInputs;
		
	}

	public TargetPropertiesBean getTargetPropertiesBean() {
		return m_targetPropertiesBean;
	}
	
	/**
	 * Declared to return DiscoveredTarget although the field is a DiscoveredDbMachineTarget.
	 * Callers that need members of the narrower type must cast the result.
	 */
	public DiscoveredTarget getDiscDbmTarget() {
		return m_discDbmTarget;
	}

	public DiscoveredExadataGridTarget getDiscGridTarget() {
		return m_discGridTarget;
	}

	public List<DiscoveredCellTarget> getSelectedNewCells() {
		return m_selectedNewCells;
	}

	public List<DiscoveredCellTarget> getSelectedCells() {
		return m_selectedCells;
	}

	public List<DiscoveredIbSwitchSiTarget> getSelectedNewIbSwitches() {
		return m_selectedNewIbSwitches;
	}

	public List<DiscoveredEthernetSwitchSiTarget> getSelectedNewEthernetSwitches() {
		return m_selectedNewEthernetSwitches;
	}

	public List<DiscoveredKvmTarget> getSelectedNewKvms() {
		return m_selectedNewKvms;
	}

	public List<DiscoveredPduSiTarget> getSelectedNewPdus() {
		return m_selectedNewPdus;
	}

	public HashMap<String, AgentInfo> getAgentCredentialMap() {
		return m_agentCredentialMap;
	}

	public List<DiscoveredRackTarget> getRackTargets() {
		return m_rackTargets;
	}

	public boolean isIsVirtualExadata() {
		return m_isVirtualExadata;
	}

	public PrereqInputs getPrereqInputs() {
		return m_prereqInputs;
	}

	public Locale getLocale() {
		return m_locale;
	}

	public ResourceBundle getMsgBundle() {
		return m_msgBundle;
	}

	/**
	 * Replaces the list reference that came from the Builder. There is no copy and no null check,
	 * so passing null makes getSelectedComputeNodes return null.
	 */
	public void setSelectedComputeNodes(
			List<DiscoveredComputeNodeTarget> m_selectedComputeNodes) {
		this.m_selectedComputeNodes = m_selectedComputeNodes;
	}

	public List<DiscoveredComputeNodeTarget> getSelectedComputeNodes() {
		return m_selectedComputeNodes;
	}
	
	/**
	 * Like setSelectedComputeNodes, this swaps the stored reference outright. Later changes the
	 * caller makes to the passed list show through getSelectedCompNodesToBePromoted.
	 */
	public void setSelectedCompNodesToBePromoted(
			List<DiscoveredComputeNodeTarget> m_selectedCompNodesToBePromoted) {
		this.m_selectedCompNodesToBePromoted = m_selectedCompNodesToBePromoted;
	}

	public List<DiscoveredComputeNodeTarget> getSelectedCompNodesToBePromoted() {
		return m_selectedCompNodesToBePromoted;
	}

	public List<DiscoveredIbSwitchSiTarget> getSelectedIbSwitches() {
		return m_selectedIbSwitches;
	}

	public List<DiscoveredEthernetSwitchSiTarget> getSelectedEthernetSwitches() {
		return m_selectedEthernetSwitches;
	}

	public List<DiscoveredKvmTarget> getSelectedKvms() {
		return m_selectedKvms;
	}

	public List<DiscoveredPduSiTarget> getSelectedPdus() {
		return m_selectedPdus;
	}

	public boolean isSelectSNMPSubscription() {
		return m_selectSNMPSubscription;
	}

	public boolean isSetupASRSubscription() {
		return m_setupASRSubscription;
	}

	/**
	 * One of only two flags that can still change after build(). It overwrites whatever the
	 * Builder's setSelectComputeNodeSNMPSubscription supplied.
	 */
	public void setSelectComputeNodeSNMPSubscription(
			boolean m_selectComputeNodeSNMPSubscription) {
		this.m_selectComputeNodeSNMPSubscription = m_selectComputeNodeSNMPSubscription;
	}

	public boolean isSelectComputeNodeSNMPSubscription() {
		return m_selectComputeNodeSNMPSubscription;
	}
	
	/**
	 * Despite "Select" in its name, this writes m_setupComputeNodeASRSubscription. That is the
	 * same field the Builder's setSetupComputeNodeASRSubscription fills and
	 * isSelectComputeNodeASRSubscription reads.
	 */
	public void setSelectComputeNodeASRSubscription(
			boolean m_setupComputeNodeASRSubscription) {
		this.m_setupComputeNodeASRSubscription = m_setupComputeNodeASRSubscription;
	}

	public boolean isSelectComputeNodeASRSubscription() {
		return m_setupComputeNodeASRSubscription;
	}
	
	/**
	 * Each call sets one field and returns this same Builder, so calls can come in any order, and
	 * a repeated call for the same field keeps the last value. The Builder can be reused: every
	 * build() makes a new instance, but instances built from one Builder share its list, map and
	 * target references.
	 */
	public static class Builder{
		Locale m_locale;
		ResourceBundle m_msgBundle;
		DiscoveredDbMachineTarget m_discDbmTarget;
		DiscoveredExadataGridTarget m_discGridTarget;
		List<DiscoveredCellTarget> m_selectedCells;
		List<DiscoveredCellTarget> m_selectedNewCells;
		List<DiscoveredIbSwitchSiTarget> m_selectedIbSwitches;
		List<DiscoveredIbSwitchSiTarget> m_selectedNewIbSwitches;
		List<DiscoveredEthernetSwitchSiTarget> m_selectedEthernetSwitches;
		List<DiscoveredEthernetSwitchSiTarget> m_selectedNewEthernetSwitches;
		List<DiscoveredKvmTarget> m_selectedKvms;
		List<DiscoveredKvmTarget> m_selectedNewKvms;
		List<DiscoveredPduSiTarget> m_selectedPdus;
		List<DiscoveredPduSiTarget> m_selectedNewPdus;
		List<DiscoveredComputeNodeTarget> m_selectedComputeNodes;
		List<DiscoveredComputeNodeTarget> m_selectedCompNodesToBePromoted;
		HashMap<String, AgentInfo> m_agentCredentialMap;
		List<DiscoveredRackTarget> m_rackTargets;
		/**
		 * These explicit false values reach the constructor whenever the matching setter is never
		 * called. Unset reference fields likewise reach it as null.
		 */
		boolean m_selectSNMPSubscription=false;
		boolean m_setupASRSubscription=false;
		boolean m_selectComputeNodeSNMPSubscription=false;
		boolean m_setupComputeNodeASRSubscription=false;
		TargetPropertiesBean m_targetPropertiesBean;
		PrereqInputs m_prereqInputs;
		/**
		 * Example: new Builder().locale(l).rscBundle(b).selectedCells(cells).build() gives params
		 * whose getLocale, getMsgBundle and getSelectedCells return l, b and cells. Every other
		 * list, target, map and bean is null, and all four flags are false.
		 */
		public Builder locale(Locale locale){
			this.m_locale= locale;
			return this;
		}
		/**
		 * Fills m_msgBundle, which getMsgBundle returns. The Builder method name differs from the
		 * field name.
		 */
		public Builder rscBundle(ResourceBundle rscBundle){
			this.m_msgBundle=rscBundle;
			return this;
		}
		public Builder discoveredDbm(DiscoveredDbMachineTarget dbm){
			this.m_discDbmTarget= dbm;
			return this;
		}
		public Builder discoveredGrid(DiscoveredExadataGridTarget grid){
			this.m_discGridTarget=grid;
			return this;
		}
		public Builder selectedCells(List<DiscoveredCellTarget> selectedCells){
			this.m_selectedCells= selectedCells;
			return this;
		}
		public Builder selectedNewCells(List<DiscoveredCellTarget> selectedNewCells){
			this.m_selectedNewCells= selectedNewCells;
			return this;
		}
		public Builder selectedIbSwitches(List<DiscoveredIbSwitchSiTarget> selectedIbSwitches){
			this.m_selectedIbSwitches= selectedIbSwitches;
			return this;
		}
		public Builder selectedNewIbSwitches(List<DiscoveredIbSwitchSiTarget> selectedNewIbSwitches){
			this.m_selectedNewIbSwitches= selectedNewIbSwitches;
			return this;
		}
		public Builder selectedEthernetSwitches(List<DiscoveredEthernetSwitchSiTarget> selectedEthernetSwitches){
			this.m_selectedEthernetSwitches= selectedEthernetSwitches;
			return this;
		}
		public Builder selectedNewEthernetSwitches(List<DiscoveredEthernetSwitchSiTarget> selectedNewEthernetSwitches){
			this.m_selectedNewEthernetSwitches= selectedNewEthernetSwitches;
			return this;
		}
		public Builder selectedKvms(List<DiscoveredKvmTarget> selectedKvms){
			this.m_selectedKvms= selectedKvms;
			return this;
		}
		public Builder selectedNewKvms(List<DiscoveredKvmTarget> selectedNewKvms){
			this.m_selectedNewKvms= selectedNewKvms;
			return this;
		}
		public Builder selectedPdus(List<DiscoveredPduSiTarget> selectedPdus){
			this.m_selectedPdus= selectedPdus;
			return this;
		}
		public Builder selectedNewPdus(List<DiscoveredPduSiTarget> selectedNewPdus){
			this.m_selectedNewPdus= selectedNewPdus;
			return this;
		}
		public Builder selectedComputeNodes(List<DiscoveredComputeNodeTarget> computeNodeTargets){
			this.m_selectedComputeNodes= computeNodeTargets;
			return this;
		}
		public Builder selectedCompNodesToBePromoted(List<DiscoveredComputeNodeTarget> m_selectedCompNodesToBePromoted){
			this.m_selectedCompNodesToBePromoted= m_selectedCompNodesToBePromoted;
			return this;
		}
		public Builder discoveredRackTargets(List<DiscoveredRackTarget> rackTargets){
			this.m_rackTargets= rackTargets;
			return this;
		}
		/**
		 * Stores the caller's map itself, not a copy. Every instance built afterwards shares it.
		 */
		public Builder agentCredMap(HashMap<String, AgentInfo> agentCredentialMap){
			this.m_agentCredentialMap= agentCredentialMap;
			return this;
		}
		/**
		 * Unlike the other Builder methods, the flag and bean methods carry a set prefix, but they
		 * still return this so they can be chained.
		 */
		public Builder setSelectSNMPSubscription(
				boolean m_selectSNMPSubscription) {
			this.m_selectSNMPSubscription = m_selectSNMPSubscription;
			return this;
		}
		public Builder setSetupASRSubscription(boolean m_setupASRSubscription) {
			this.m_setupASRSubscription = m_setupASRSubscription;
			return this;
		}
		public Builder setSelectComputeNodeSNMPSubscription(
				boolean m_selectComputeNodeSNMPSubscription) {
			this.m_selectComputeNodeSNMPSubscription = m_selectComputeNodeSNMPSubscription;
			return this;
		}
		public Builder setSetupComputeNodeASRSubscription(
				boolean m_setupComputeNodeASRSubscription) {
			this.m_setupComputeNodeASRSubscription = m_setupComputeNodeASRSubscription;
			return this;
		}
		public Builder setTargetPropertiesBean(
				TargetPropertiesBean m_targetPropertiesBean) {
			this.m_targetPropertiesBean = m_targetPropertiesBean;
			return this;
		}
		public Builder setPrereqInputs(PrereqInputs m_prereqInputs1){
			this.m_prereqInputs= m_prereqInputs1;
			return this;
		}
		
		/**
		 * Passes 24 values in the constructor's order: the four flags come before the properties
		 * bean and prereq inputs. A new field must go into the matching slot in both argument
		 * lists. Same-typed neighbours, such as the two cell lists, would compile if swapped. No
		 * field is checked, so build() never fails on missing input.
		 */
		public DbmDiscoveryInputParams build(){
			DbmDiscoveryInputParams params= new DbmDiscoveryInputParams(this.m_locale, this.m_msgBundle, this.m_discDbmTarget, this.m_discGridTarget, this.m_selectedCells, this.m_selectedNewCells,
					this.m_selectedIbSwitches, this.m_selectedNewIbSwitches, this.m_selectedEthernetSwitches, this.m_selectedNewEthernetSwitches, this.m_selectedKvms, this.m_selectedNewKvms,
					this.m_selectedPdus, this.m_selectedNewPdus, this.m_selectedComputeNodes, this.m_selectedCompNodesToBePromoted, this.m_agentCredentialMap, this.m_rackTargets,
					this.m_selectSNMPSubscription, this.m_setupASRSubscription, this.m_selectComputeNodeSNMPSubscription, this.m_setupComputeNodeASRSubscription, this.m_targetPropertiesBean,
					this.m_prereqInputs);
			return params;
		}
		
		
	}
	
	
	
	
}
