package oracle.sysman.emfa.model.scaleOut;

import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.ui.EMCredsSegmentBean;

public class ServerInfo {
    private String adminOverridePort;
    private String agentPassword;
    private String agentUserName;
    private String destHostPw;
    private String destHostUser;
    private String destHostWorkDir;
    private String domainLocation;
    private String fusionMiddlewareHome;
    private String host;
    private EMCredsSegmentBean hostCredsSegmentBean;
    private String jmsFileStoreLocation;
    private double maxHeapSize;
    private String name;
    private String nodeManagerAddress;
    private String nodeManagerPort;
    private int port;
    private EMCredentialReference selectedEMCredentialReference;
    private String serverListenAddress;
    private String serverTargetName;
    private String sslPort;
    private String usePreferredCredentials4DestHost;
    private String weblogicMachine;
    private String weblogicMachineOption;
    private String weblogicMachineSelect;
    private boolean enableSSLPort;
    private boolean isMigration;
    private boolean useAgentCredentials4DestHost;
    private int indexInList;
    private boolean sourceServerMigratable;
    private Integer status;

    public ServerInfo() {
    }

    public ServerInfo(String name, double maxHeapSize) {
        this.name = name;
        this.maxHeapSize = maxHeapSize;
    }

    public String getAdminOverridePort() {
        return adminOverridePort;
    }

    public String getAgentPassword() {
        return agentPassword;
    }

    public String getAgentUserName() {
        return agentUserName;
    }

    public String getDestHostPw() {
        return destHostPw;
    }

    public String getDestHostUser() {
        return destHostUser;
    }

    public String getDestHostWorkDir() {
        return destHostWorkDir;
    }

    public String getDomainLocation() {
        return domainLocation;
    }

    public String getFusionMiddlewareHome() {
        return fusionMiddlewareHome;
    }

    public String getHost() {
        return host;
    }

    public EMCredsSegmentBean getHostCredsSegmentBean() {
        return hostCredsSegmentBean;
    }

    public String getJmsFileStoreLocation() {
        return jmsFileStoreLocation;
    }

    public double getMaxHeapSize() {
        return maxHeapSize;
    }

    public String getName() {
        return name;
    }

    public String getNodeManagerAddress() {
        return nodeManagerAddress;
    }

    public String getNodeManagerPort() {
        return nodeManagerPort;
    }

    public int getPort() {
        return port;
    }

    public EMCredentialReference getSelectedEMCredentialReference() {
        return selectedEMCredentialReference;
    }

    public String getServerListenAddress() {
        return serverListenAddress;
    }

    public String getServerTargetName() {
        return serverTargetName;
    }

    public String getSslPort() {
        return sslPort;
    }

    public String getUsePreferredCredentials4DestHost() {
        return usePreferredCredentials4DestHost;
    }

    public String getWeblogicMachine() {
        return weblogicMachine;
    }

    public String getWeblogicMachineOption() {
        return weblogicMachineOption;
    }

    public String getWeblogicMachineSelect() {
        return weblogicMachineSelect;
    }

    public boolean isEnableSSLPort() {
        return enableSSLPort;
    }

    public boolean isIsMigration() {
        return isMigration;
    }

    public boolean isUseAgentCredentials4DestHost() {
        return useAgentCredentials4DestHost;
    }

    public void setAdminOverridePort(String adminOverridePort) {
        this.adminOverridePort = adminOverridePort;
    }

    public void setAgentPassword(String agentPassword) {
        this.agentPassword = agentPassword;
    }

    public void setAgentUserName(String agentUserName) {
        this.agentUserName = agentUserName;
    }

    public void setDestHostPw(String destHostPw) {
        this.destHostPw = destHostPw;
    }

    public void setDestHostUser(String destHostUser) {
        this.destHostUser = destHostUser;
    }

    public void setDestHostWorkDir(String destHostWorkDir) {
        this.destHostWorkDir = destHostWorkDir;
    }

    public void setDomainLocation(String domainLocation) {
        this.domainLocation = domainLocation;
    }

    public void setEnableSSLPort(boolean enableSSLPort) {
        this.enableSSLPort = enableSSLPort;
    }

    public void setFusionMiddlewareHome(String fusionMiddlewareHome) {
        this.fusionMiddlewareHome = fusionMiddlewareHome;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setHostCredsSegmentBean(EMCredsSegmentBean hostCredsSegmentBean) {
        this.hostCredsSegmentBean = hostCredsSegmentBean;
    }

    public void setIndexInList(int indexInList) {
        this.indexInList = indexInList;
    }

    public void setIsMigration(boolean isMigration) {
        this.isMigration = isMigration;
    }

    public void setJmsFileStoreLocation(String jmsFileStoreLocation) {
        this.jmsFileStoreLocation = jmsFileStoreLocation;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNodeManagerAddress(String nodeManagerAddress) {
        this.nodeManagerAddress = nodeManagerAddress;
    }

    public void setNodeManagerPort(String nodeManagerPort) {
        this.nodeManagerPort = nodeManagerPort;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public void setSelectedEMCredentialReference(EMCredentialReference selectedEMCredentialReference) {
        this.selectedEMCredentialReference = selectedEMCredentialReference;
    }

    public void setServerListenAddress(String serverListenAddress) {
        this.serverListenAddress = serverListenAddress;
    }

    public void setServerTargetName(String serverTargetName) {
        this.serverTargetName = serverTargetName;
    }

    public void setSourceServerMigratable(boolean sourceServerMigratable) {
        this.sourceServerMigratable = sourceServerMigratable;
    }

    public void setSslPort(String sslPort) {
        this.sslPort = sslPort;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setUseAgentCredentials4DestHost(boolean useAgentCredentials4DestHost) {
        this.useAgentCredentials4DestHost = useAgentCredentials4DestHost;
    }

    public void setUsePreferredCredentials4DestHost(String usePreferredCredentials4DestHost) {
        this.usePreferredCredentials4DestHost = usePreferredCredentials4DestHost;
    }

    public void setWeblogicMachine(String weblogicMachine) {
        this.weblogicMachine = weblogicMachine;
    }

    public void setWeblogicMachineOption(String weblogicMachineOption) {
        this.weblogicMachineOption = weblogicMachineOption;
    }

    public void setWeblogicMachineSelect(String weblogicMachineSelect) {
        this.weblogicMachineSelect = weblogicMachineSelect;
    }
}
