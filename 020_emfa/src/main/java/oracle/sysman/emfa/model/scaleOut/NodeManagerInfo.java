/*
 * Describes one node manager endpoint (client type, listen address and port, home, shell command,
 * domain and credentials) and checks it live through the WebLogic NMClient. getStatus and
 * getVersion both call getVersionInternal, which builds a fresh client and queries the node
 * manager on every call, so both results reflect the moment of the call. getStatus reports success
 * as 1 and any failure as 0 after logging it; getVersion reports failure as an empty string
 * without logging.
 */
package oracle.sysman.emfa.model.scaleOut;

import java.io.IOException;

import javax.management.ObjectName;

import oracle.sysman.emSDK.sec.targetauth.emas.EMASConnectionFactory;

import weblogic.nodemanager.client.NMClient;

public class NodeManagerInfo {
    private ObjectName m_objectName;
    private String m_type;
    private String m_listenAddress;
    /**
     * Defaults to 0 until setListenPort runs, and that 0 is passed to the client as the port.
     */
    private int m_listenPort;
    private String m_nodeManagerHome;
    private String m_shellCommand;
    private boolean m_debugEnabled;
    private String m_notes;
    private String m_user;
    private String m_password;

    private String m_DomainName;

    public NodeManagerInfo() {
    }


    public void setType(String type) {
        this.m_type = type;
    }

    public String getType() {
        return m_type;
    }

    public void setListenAddress(String listenAddress) {
        this.m_listenAddress = listenAddress;
    }

    public String getListenAddress() {
        return m_listenAddress;
    }

    public void setListenPort(int listenPort) {
        this.m_listenPort = listenPort;
    }

    public int getListenPort() {
        return m_listenPort;
    }

    /**
     * Joins address and port with a colon; for example "host1" and 5556 give "host1:5556". A null
     * address gives "null:5556" through string concatenation.
     */
    public String getUrl() {
        return m_listenAddress + ":" + m_listenPort;
    }

    public void setNodeManagerHome(String nodeManagerHome) {
        this.m_nodeManagerHome = nodeManagerHome;
    }

    public String getNodeManagerHome() {
        return m_nodeManagerHome;
    }

    public void setShellCommand(String shellCommand) {
        this.m_shellCommand = shellCommand;
    }

    public String getShellCommand() {
        return m_shellCommand;
    }

    public void setDebugEnabled(boolean debugEnabled) {
        this.m_debugEnabled = debugEnabled;
    }

    public boolean isDebugEnabled() {
        return m_debugEnabled;
    }

    public void setObjectName(ObjectName objectName) {
        this.m_objectName = objectName;
    }

    public ObjectName getObjectName() {
        return m_objectName;
    }

    public void setNotes(String notes) {
        this.m_notes = notes;
    }

    public String getNotes() {
        return m_notes;
    }

    /**
     * Any exception, not only IOException, counts as down, so a misconfigured type or missing
     * credentials also yields 0.
     */
    public int getStatus() {
        try {
            getVersionInternal();
            return 1;
        } catch (Exception ex) {
            EMASConnectionFactory.logThrowable(ex);
            return 0;
        }
    }

    /**
     * Returns "" on failure, so callers cannot tell an unreachable node manager from one that
     * returned an empty version.
     */
    public String getVersion() {
        try {
            return getVersionInternal();
        } catch (Exception ex) {
            return "";
        }
    }

    /**
     * m_type picks the client implementation, and host, port, domain and credentials must all be
     * set before getVersion runs. Fields that are still null are passed through as is. The finally
     * block calls done even when getVersion throws, and any IOException from done is ignored so it
     * cannot replace the version result or the original exception.
     */
    private String getVersionInternal() throws IOException {
        NMClient nmc = NMClient.getInstance(m_type);
        nmc.setHost(m_listenAddress);
        nmc.setPort(m_listenPort);

        nmc.setDomainName(m_DomainName);
        nmc.setVerbose(true);

        nmc.setNMUser(m_user);
        nmc.setNMPass(m_password);

        try {
            return nmc.getVersion();
        } finally {
            try {
                nmc.done();
            } catch (IOException ignored) {
            }
        }
    }

    public void setPassword(String m_password) {
        this.m_password = m_password;
    }

    public String getPassword() {
        return m_password;
    }

    public void setUser(String m_user) {
        this.m_user = m_user;
    }

    public String getUser() {
        return m_user;
    }

    public void setDomainName(String m_DomainName) {
        this.m_DomainName = m_DomainName;
    }

    public String getDomainName() {
        return m_DomainName;
    }
}
