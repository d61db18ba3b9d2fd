/*
 * Holds the inputs gathered for the discovery prerequisites: a list of schematic files, the agent
 * URL and the discovery host derived from it, a switch host prefill, rack and network flags, and
 * two credential segment beans built in the constructor. The schematic-file helpers keep the first
 * list entry tied to the discovery agent's host, apply one credential to every file, and return
 * host names and agent URLs in list order. isRootCredRequired combines the super cluster flag, the
 * discovery host and each file's first credential attribute. fillDiscHostName reads the stored
 * agent URL, so it must run after setPrereqEmdUrl for that check to see the agent's host.
 */
package oracle.sysman.xa.dbmdiscovery.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.xa.common.DbMachineUtil;
import oracle.sysman.xa.common.DbmDiscoveryTargetsCredSegmentBean;
import oracle.sysman.xa.dbmdiscovery.model.pojo.SchematicFile;

/**
 * This class contains the inputs provided by user. The members of this class are data read by GUI and set by the controller
 * to hold the user provided information.
 */
public class PrereqInputs 
{

	/**
	 * Starts empty. setSchematicFiles swaps in the caller's list itself, so later add and remove
	 * calls change that same list.
	 */
	private ArrayList<SchematicFile> m_schematicFiles = new ArrayList<SchematicFile>(0);
	private String m_prereqEmdUrl = "";
	/**
	 * Starts as an empty string, so the equals call in isRootCredRequired has a non-null receiver
	 * before fillDiscHostName or setDiscHostname runs.
	 */
	private String m_discHostname = "";
	private String m_ibSwitchHostnamePrefill = "";
	private Locale m_locale;
	private ResourceBundle m_msgBundle;

	private boolean remoteAgentDisc = false;
	private boolean losRack = false;
	private boolean x7Rack = false;
	private boolean x8Rack = false;
	private boolean superClusterDisc = false;
	private boolean ipv6Setup=false;
	private boolean isROCENetwork = false;
	private String selectedDBMName = null;
	
	private DbmDiscoveryTargetsCredSegmentBean m_ibSwitchIlomCredsSegmentBean = null;
	private DbmDiscoveryTargetsCredSegmentBean m_computeNodeCredsSegmentBean = null;

  private boolean isAgentVersionOk = true;
	/**
	 * Both switch lists start empty, and their setters replace the reference. The getters hand out
	 * the stored list itself, so changes a caller makes are seen here.
	 */
	private List<String> roceSwList= new ArrayList<String>();

	private List<String> adminSwList= new ArrayList<String>();

	// flag to indicate there are prereq errors
  private boolean isPrereqErrors = false;
	

	public List<String> getRoceSwList()
	{
		return roceSwList;
	}

	public void setRoceSwList(List<String> list)
	{
		this.roceSwList = list;
	}

	/**
	 * Each credential bean is created here and has setApplyInputChanges called on it before use.
	 * The compute node bean gets an empty first argument and the host type; the switch bean gets
	 * the ILOM credential name and the switch type.
	 */
	public PrereqInputs(Locale _locale, ResourceBundle msgBundle) 
	{
		m_locale = _locale;
		m_msgBundle = msgBundle;
		m_ibSwitchIlomCredsSegmentBean = new DbmDiscoveryTargetsCredSegmentBean("IBSwitchILOMMonCreds", "oracle_si_switch_oracle_ib");
		m_ibSwitchIlomCredsSegmentBean.setApplyInputChanges();
		
		m_computeNodeCredsSegmentBean = new DbmDiscoveryTargetsCredSegmentBean("", "host");
		m_computeNodeCredsSegmentBean.setApplyInputChanges();
	}

	public void setPrereqEmdUrl(String m_prereqEmdUrl) {
		this.m_prereqEmdUrl = m_prereqEmdUrl;
	}

	public String getPrereqEmdUrl() {
		return m_prereqEmdUrl;
	}

	public void removeSchematicFile(SchematicFile file)
	{
		m_schematicFiles.remove(file);
	}

	public void addSchematicFile(SchematicFile file)
	{
		m_schematicFiles.add(file);
	}

	public void setIsROCENetwork(boolean isROCE)
	{
		this.isROCENetwork =  isROCE;
	}

	public boolean isROCENetwork()
	{
		return this.isROCENetwork;
	}

	public void setIsX8Rack(boolean x8Rack)
	{
		this.x8Rack = x8Rack;
	}

	public boolean isx8Rack()
	{
		return this.x8Rack;
	}
	
	/**
	 * Adds the schematic file if the list is empty; otherwise replaces the first
	 * entry with the new file when it belongs to a different host.
	 */
	public void addSchematicFileForDiscoveryAgent(SchematicFile file)
	{
		if (m_schematicFiles.size() < 1)
		{
			m_schematicFiles.add(file);
		}
		else if (!file.getHostName().equals(m_schematicFiles.get(0).getHostName()))
		{
			// A file for the same host as entry 0 is dropped without being added. A different host
			// replaces only index 0. For example, [hostA, hostB] plus a file for hostC becomes
			// [hostC, hostB].
			m_schematicFiles.remove(0);
			m_schematicFiles.add(0, file);
			AdfUtil.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.INFORMATION,m_msgBundle.getString("FIRST_ROW_CHANGE"), null);
		}
	}

	/**
	 * If either argument is null, no file is changed. Otherwise the same display text and
	 * reference are written onto every file, overwriting any credential set on a file before.
	 */
	public void setAllSchematicHostCred(String credToDisp, EMCredentialReference credRef)
	{
		if (credToDisp == null || credRef == null)
		{
			return;
		}

		for (SchematicFile f : m_schematicFiles)
		{
			f.setCredToDisp(credToDisp);
			f.setCredRef(credRef);

		}
	}
	
	/**
	 * Returns a new list with one host per schematic file, in file order; duplicates are kept.
	 */
	public ArrayList<String> getAllSchematicFileHost()
	{
		ArrayList<String> hostList = new ArrayList<String>();
		
		for (SchematicFile f : m_schematicFiles)
		{
			hostList.add(f.getHostName());
		}	
		
		return hostList;

	}
	
	public ArrayList<String> getAllSchematicFileEmdUrl()
	{
		ArrayList<String> urlList = new ArrayList<String>();
		
		for (SchematicFile f : m_schematicFiles)
		{
			urlList.add(f.getEmdUrl());
		}	
		
		return urlList;
	}
	
	/**
	 * Returns false outside super cluster discovery. Otherwise it returns true unless a file on
	 * the discovery host has "root" as its first credential attribute. For example, with discovery
	 * host h1, files (h1, oracle) and (h2, root) give true, and adding (h1, root) gives false.
	 */
	public boolean isRootCredRequired()
	{
		if(!isSuperClusterDisc())
			return false;

		ArrayList<SchematicFile> schematicFiles = getSchematicFiles();
		String sfPath="", sfHost="";
		for(int i=0;i<schematicFiles.size();i++)
		{
			sfPath = schematicFiles.get(i).getFullFileName();
			sfHost = schematicFiles.get(i).getHostName();
			String[] sfCredAttrValues = schematicFiles.get(i).getAttrValues();

			// Because of the short-circuit, the attribute at index 0 is read only for files whose
			// host matches the discovery host.
			if(getDiscHostname().equals(sfHost) && "root".equals(sfCredAttrValues[0]))
			{
				//at least one discovery folder is specified with root user for the discHost. no need of explicit root creds in return					
				return false;
			}
		}		
		return true;


	}
	
	
	/**
	 * Overwrites any host set earlier through setDiscHostname with the host taken from the current
	 * agent URL.
	 */
	public void fillDiscHostName()
	{
		this.m_discHostname = DbMachineUtil.getEmdHostName(this.m_prereqEmdUrl);
	}
	
	public void fillSwitchHostnamePre(String ibHostName)
	{
		this.m_ibSwitchHostnamePrefill =  ibHostName;
	}
	
	public void setSchematicFiles(ArrayList<SchematicFile> m_schematicFiles) {
		this.m_schematicFiles = m_schematicFiles;
	}

	public ArrayList<SchematicFile> getSchematicFiles() {
		return m_schematicFiles;
	}

	public void setDiscHostname(String m_discHostname) {
		this.m_discHostname = m_discHostname;
	}

	public String getDiscHostname() {
		return m_discHostname;
	}
	public void setIbSwitchIlomCredsSegmentBean(DbmDiscoveryTargetsCredSegmentBean m_ibSwitchIlomCredsSegmentBean) {
		this.m_ibSwitchIlomCredsSegmentBean = m_ibSwitchIlomCredsSegmentBean;
	}

	public DbmDiscoveryTargetsCredSegmentBean getIbSwitchIlomCredsSegmentBean() {
		return m_ibSwitchIlomCredsSegmentBean;
	}

	public void setComputeNodeCredsSegmentBean(DbmDiscoveryTargetsCredSegmentBean m_computeNodeCredsSegmentBean) {
		this.m_computeNodeCredsSegmentBean = m_computeNodeCredsSegmentBean;
	}

	public DbmDiscoveryTargetsCredSegmentBean getComputeNodeCredsSegmentBean() {
		return m_computeNodeCredsSegmentBean;
	}

	public void setIbSwitchHostnamePrefill(String m_ibSwitchHostnamePrefill)
	{
		this.m_ibSwitchHostnamePrefill = m_ibSwitchHostnamePrefill;
	}

	public String getIbSwitchHostnamePrefill()
	{
		return m_ibSwitchHostnamePrefill;
	}


	public void setRemoteAgentDisc(boolean remoteAgentDisc)
	{
		this.remoteAgentDisc = remoteAgentDisc;
	}


	public boolean isRemoteAgentDisc()
	{
		return remoteAgentDisc;
	}

	public void setLOSRack(boolean isLos)
	{
		this.losRack  = isLos;
	}


	public boolean isLOSRack()
	{
		return losRack;
	}

	public void setSuperClusterDisc(boolean superClusterDisc) {
		this.superClusterDisc = superClusterDisc;
	}

	public boolean isSuperClusterDisc() {
		return superClusterDisc;
	}

	public void setIPV6Setup(boolean isIpv6)
	{
		this.ipv6Setup = isIpv6;
	}

	public boolean isIPV6Setup()
	{
		return ipv6Setup;
	}

	public void setSelectedDBMName(String selectedDBMName)
	{
		this.selectedDBMName = selectedDBMName;
	}

	public String getSelectedDBMName()
	{
		return this.selectedDBMName;
	}

	public void setIsAgentVersionOk(boolean isAgentVersionOk) {
		this.isAgentVersionOk = isAgentVersionOk;
	}

	public boolean isAgentVersionOk() {
		return isAgentVersionOk;
	}

	public void setX7Rack(boolean x7Rack)
	{
		this.x7Rack = x7Rack;
	}

	public boolean isX7Rack()
	{
		return this.x7Rack;
	}

	public void setAdminSwList(List<String> adminSwList) {
		this.adminSwList = adminSwList;
	}

	public List<String> getAdminSwList() {
		return adminSwList;
	}

	public void setIsPrereqErrors(boolean prereqErrors) {
		this.isPrereqErrors = prereqErrors;
	}

	// Getter to identify there have been prereq errors
	public boolean isPrereqErrors() {
		return isPrereqErrors;
	}
}
