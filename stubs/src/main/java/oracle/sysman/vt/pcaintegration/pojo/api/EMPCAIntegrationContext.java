// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.vt.pcaintegration.pojo.api;

public class EMPCAIntegrationContext {
    public EMPCAIntegrationContext() {}
    public static oracle.sysman.vt.pcaintegration.pojo.api.EMPCAIntegrationContext getContext() { return new oracle.sysman.vt.pcaintegration.pojo.api.EMPCAIntegrationContext(); }
    public java.lang.Object getMode() { return null; }
    public java.lang.String getTargetName() { return null; }
    public java.lang.String getTargetType() { return null; }
    public static void removeContext() {}
    public static void setEMAgentReadContext(java.lang.String pcaTargetName, java.lang.String pcaUuid) {}
    public static void setEMAgentWriteContext(java.lang.String pcaTargetName, java.lang.String pcaUuid) {}
    public void setIsAgentAsyncMode(boolean a0) {}
    public static void setOMSReadContext(java.lang.String targetName, java.lang.String targetType) {}
    public void setPcaJobShortRunningTimeout(int pcaJobShortRunningTimeout) {}
    public enum EMPCACommunicationMode {
        EM_AGENT_READ, EM_AGENT_WRITE, OMS_WRITE, OMS_WRITE_ASYNC
    }
}
