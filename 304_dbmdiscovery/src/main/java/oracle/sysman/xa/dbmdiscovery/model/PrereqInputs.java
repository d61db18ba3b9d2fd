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
 * Holds the inputs of the discovery prerequisite step.
 */
public class PrereqInputs {

    /*
     * List of schematic files
     */
    private ArrayList<SchematicFile> m_schematicFiles = new ArrayList<SchematicFile>(
	    0);

    /*
     * EMD URL input user selected
     */
    private String m_prereqEmdUrl = "";

    /*
     * Discovery host name, derived from the EMD URL
     */
    private String m_discHostname = "";

    /*
     * Prefilled IB switch host name.
     */
    private String m_ibSwitchHostnamePrefill = "";

    /*
     * Locale for page
     */
    private Locale m_locale;

    /*
     * ResourceBundle for messages
     */
    private ResourceBundle m_msgBundle;

    /*
     * boolean denoting whether remote agent discovery; default value false
     */
    private boolean remoteAgentDisc = false;

    /*
     * boolean denoting whether LOS Rack; default value false
     */
    private boolean losRack = false;

    /*
     * boolean denoting whether X7Rack; default value false
     */
    private boolean x7Rack = false;

    /*
     * boolean denoting whether X8Rack; default value false
     */
    private boolean x8Rack = false;

    /*
     * boolean denoting whether super cluster discovery; default value false
     */
    private boolean superClusterDisc = false;

    /*
     * boolean denoting whether IPV6 Setup; default value false
     */
    private boolean ipv6Setup = false;

    /*
     * boolean denoting whether ROCE network; default value false.
     */
    private boolean isROCENetwork = false;
    /*
     * Selected DBM Name; default value null.
     */
    private String selectedDBMName = null;

    /*
     * Credentials details
     */
    private DbmDiscoveryTargetsCredSegmentBean m_ibSwitchIlomCredsSegmentBean = null;
    private DbmDiscoveryTargetsCredSegmentBean m_computeNodeCredsSegmentBean = null;

    /*
     * boolean denoting whether the agent version is ok; default value true
     */
    private boolean isAgentVersionOk = true;

    /*
     * list of RoCE switch in the current rack
     */
    private List<String> roceSwList = new ArrayList<String>();

    /*
     * List of Admin switch names
     */
    private List<String> adminSwList = new ArrayList<String>();

    public PrereqInputs(Locale locale, ResourceBundle msgBundle) {
	m_locale = locale;
	m_msgBundle = msgBundle;
	// init ILOM and compute node creds
	m_ibSwitchIlomCredsSegmentBean = new DbmDiscoveryTargetsCredSegmentBean(
		"IBSwitchILOMMonCreds",
		"oracle_si_switch_oracle_ib");
	// Input changes are applied on both beans at construction so later edits to the credential
	// fields take effect.
	m_ibSwitchIlomCredsSegmentBean.setApplyInputChanges();
	m_computeNodeCredsSegmentBean = new DbmDiscoveryTargetsCredSegmentBean(
		"", "host");
	m_computeNodeCredsSegmentBean.setApplyInputChanges();
    }

    public List<String> getRoceSwList() {
	return roceSwList;
    }

    public void setRoceSwList(List<String> list) {
	// Stores the caller's list as is, and a null list replaces the default empty one.
	this.roceSwList = list;
    }

    public void setPrereqEmdUrl(String prereqEmdUrl) {
	m_prereqEmdUrl = prereqEmdUrl;
    }

    public String getPrereqEmdUrl() {
	return m_prereqEmdUrl;
    }

    public void removeSchematicFile(SchematicFile file) {
	m_schematicFiles.remove(file);
    }

    public void addSchematicFile(SchematicFile file) {
	m_schematicFiles.add(file);
    }

    /**
     * @param b
     */
    public void setIsROCENetwork(boolean b) {
	isROCENetwork = b;
    }

    public boolean isROCENetwork() {
	return isROCENetwork;
    }

    public void setIsX8Rack(boolean b) {
	x8Rack = b;
    }

    public boolean isx8Rack() {
	return x8Rack;
    }

    /**
     * Adds the schematic file of the discovery agent.
     * 
     * @param file
     */
    public void addSchematicFileForDiscoveryAgent(SchematicFile file) {
	// The first row holds the discovery agent's host. A file from a
	// different host replaces the first row and the user is informed.
	if (m_schematicFiles.size() < 1) {
	    // An empty list takes the file as the discovery agent's row directly.
	    m_schematicFiles.add(file);
	} else if (!(file.getHostName())
		.equals(m_schematicFiles.get(0).getHostName())) {
	    // Replacing rather than inserting keeps a single discovery agent row at index 0; the rest
	    // of the list is untouched.
	    m_schematicFiles.remove(0);
	    m_schematicFiles.add(0, file);
	    // Shown only when the host changed; a file from the same host as row 0 is silently ignored
	    // and not added.
	    AdfUtil.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.INFORMATION,
		    m_msgBundle.getString("FIRST_ROW_CHANGE"), null);
	}
    }

    /**
     * @param credToDisp
     * @param credRef
     */
    public void setAllSchematicHostCred(String credToDisp,
	    EMCredentialReference credRef) {
	// Both values must be present; if either is null no file is changed, so partial credentials
	// never overwrite existing ones.
	if ((credToDisp != null) && (credRef != null)) {
	    for (SchematicFile f : m_schematicFiles) {
		f.setCredToDisp(credToDisp);
		f.setCredRef(credRef);
	    }
	}
    }

    public ArrayList<String> getAllSchematicFileHost() {
	ArrayList<String> hostList = new ArrayList<String>();
	for (SchematicFile f : m_schematicFiles) {
	    hostList.add(f.getHostName());
	}
	return hostList;
    }

    public ArrayList<String> getAllSchematicFileEmdUrl() {
	ArrayList<String> urlList = new ArrayList<String>();
	for (SchematicFile f : m_schematicFiles) {
	    urlList.add(f.getEmdUrl());
	}
	return urlList;
    }

    /**
     * Returns whether root credentials is required or not
     * @return
     */
    public boolean isRootCredRequired() {
	// Root credentials are only considered for super cluster discovery; any other discovery never
	// needs them.
	if(!isSuperClusterDisc()) return false;
	ArrayList<SchematicFile> schematicFiles = this.getSchematicFiles();
	String sfPath = "";
	String sfHost = "";
	for (int i = 0; i < schematicFiles.size(); i++) {
	    sfPath = schematicFiles.get(i).getFullFileName();
	    sfHost = schematicFiles.get(i).getHostName();
	    String[] sfCredAttrValues = schematicFiles.get(i).getAttrValues();
	    // Root is not needed once a schematic file on the discovery host already carries "root" as
	    // its first credential attribute; an empty list therefore returns true. The first
	    // attribute value is read without a length check.
	    if (
		    this.getDiscHostname().equals(sfHost) &&
		    "root".equals(sfCredAttrValues[0]))
	    	return false;
	    
	}
	// No file on the discovery host has root as its first attribute, so root must still be
	// supplied.
	return true;
    }

    /*
     * Fills DiscHostname with EMD URL
     */
    public void fillDiscHostName() {
	// Must run after the EMD URL is set; otherwise the host is derived from the empty default URL,
	// and isRootCredRequired compares against that result.
	this.m_discHostname = DbMachineUtil.getEmdHostName(m_prereqEmdUrl);
    }

    /**
     * Fill switch host name
     * 
     * @param ibHostName
     */
    public void fillSwitchHostnamePre(String ibHostName) {
	this.m_ibSwitchHostnamePrefill = ibHostName;
    }

    /*
     * setter/getter methods
     */
    public void setSchematicFiles(ArrayList<SchematicFile> schematicFiles) {
	// The given list is stored by reference, so later changes by the caller show up here.
	m_schematicFiles = schematicFiles;
    }

    public ArrayList<SchematicFile> getSchematicFiles() {
	// Returns the internal list itself; callers that modify it change the stored files.
	return m_schematicFiles;
    }

    public void setDiscHostname(String discHostname) {
	m_discHostname = discHostname;
    }

    public String getDiscHostname() {
	return m_discHostname;
    }

    public void setIbSwitchIlomCredsSegmentBean(
	    DbmDiscoveryTargetsCredSegmentBean ibSwitchIlomCredsSegmentBean) {
	this.m_ibSwitchIlomCredsSegmentBean = ibSwitchIlomCredsSegmentBean;
    }

    public DbmDiscoveryTargetsCredSegmentBean getIbSwitchIlomCredsSegmentBean() {
	return m_ibSwitchIlomCredsSegmentBean;
    }

    public void setComputeNodeCredsSegmentBean(
	    DbmDiscoveryTargetsCredSegmentBean computeNodeCredsSegmentBean) {
	this.m_computeNodeCredsSegmentBean = computeNodeCredsSegmentBean;
    }

    public DbmDiscoveryTargetsCredSegmentBean getComputeNodeCredsSegmentBean() {
	return m_computeNodeCredsSegmentBean;
    }

    /**
     * @param ibSwitchHostnamePrefill
     *            the m_ibSwitchHostnamePrefill to set
     */
    public void setIbSwitchHostnamePrefill(String ibSwitchHostnamePrefill) {
	this.m_ibSwitchHostnamePrefill = ibSwitchHostnamePrefill;
    }

    /**
     * @return the m_ibSwitchHostnamePrefill
     */
    public String getIbSwitchHostnamePrefill() {
	return m_ibSwitchHostnamePrefill;
    }

    /**
     * @param remoteAgentDisc
     *            the remoteAgentDisc to set
     */
    public void setRemoteAgentDisc(boolean remoteAgentDisc) {
	this.remoteAgentDisc = remoteAgentDisc;
    }

    /**
     * @return the remoteAgentDisc
     */
    public boolean isRemoteAgentDisc() {
	return remoteAgentDisc;
    }

    /**
     * @param isLos
     */
    public void setLOSRack(boolean isLos) {
	losRack = isLos;
    }

    public boolean isLOSRack() {
	return losRack;
    }

    /**
     * @param superClusterDisc
     *            the superClusterDisc to set
     */
    public void setSuperClusterDisc(boolean superClusterDisc) {
	this.superClusterDisc = superClusterDisc;
    }

    /**
     * @return the superClusterDisc
     */
    public boolean isSuperClusterDisc() {
	return superClusterDisc;
    }

    /**
     * @param isIpv6
     */
    public void setIPV6Setup(boolean isIpv6) {
	ipv6Setup = isIpv6;

    }

    public boolean isIPV6Setup() {
	return ipv6Setup;
    }

    /**
     * @param selectedDBMName
     */
    public void setSelectedDBMName(String selectedDBMName) {
	this.selectedDBMName = selectedDBMName;

    }

    public String getSelectedDBMName() {
	return selectedDBMName;
    }

    public void setIsAgentVersionOk(boolean isAgentVersionOk) {
	this.isAgentVersionOk = isAgentVersionOk;
    }

    public boolean isAgentVersionOk() {
	return this.isAgentVersionOk;
    }

    /**
     * @param b
     */
    public void setX7Rack(boolean b) {
	this.x7Rack = b;

    }

    public boolean isX7Rack() {
	return x7Rack;
    }

    /**
     * @param adminSwList
     */
    public void setAdminSwList(List<String> adminSwList) {
	// Stores the given list by reference; null replaces the default empty list.
	this.adminSwList = adminSwList;

    }

    public List<String> getAdminSwList() {
	return adminSwList;
    }
}
