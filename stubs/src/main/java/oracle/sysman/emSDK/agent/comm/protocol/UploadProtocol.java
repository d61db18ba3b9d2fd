// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.agent.comm.protocol;

public class UploadProtocol {
    public static final java.lang.Object AGENT_KEY_HEADER = null;
    public static final java.lang.Object AGENT_URL_HEADER = null;
    public static final java.lang.Object AGENT_VERSION_PARAM = null;
    public static final java.lang.Object EMD_URL_PARAM = null;
    public static final java.lang.Object STREAM_ID_PARAM = null;
    public static final java.lang.Object TRACKING_KEY_PARAM = null;
    public static final oracle.sysman.gcagent.common.comm.ProtocolHeader UPLOAD_ALERT_ERROR_INFO = new oracle.sysman.gcagent.common.comm.ProtocolHeader();
    public static final oracle.sysman.gcagent.common.comm.ProtocolHeader UPLOAD_BACKOFF_REASON = new oracle.sysman.gcagent.common.comm.ProtocolHeader();
    public static final java.lang.Object UPLOAD_CHANNEL_PARAM = null;
    public static final java.lang.Object UPLOAD_COMPRESSED = null;
    public static final oracle.sysman.gcagent.common.comm.ProtocolHeader UPLOAD_MUTED_CHANNELS = new oracle.sysman.gcagent.common.comm.ProtocolHeader();
    public static final oracle.sysman.gcagent.common.comm.ProtocolHeader UPLOAD_MUTE_REASON = new oracle.sysman.gcagent.common.comm.ProtocolHeader();
    public static final oracle.sysman.gcagent.common.comm.ProtocolHeader UPLOAD_NOTIFICATION = new oracle.sysman.gcagent.common.comm.ProtocolHeader();
    public static final oracle.sysman.gcagent.common.comm.ProtocolHeader UPLOAD_NOTIF_CONFIG_ERRORS = new oracle.sysman.gcagent.common.comm.ProtocolHeader();
    public static final oracle.sysman.gcagent.common.comm.ProtocolHeader UPLOAD_POST_LOAD = new oracle.sysman.gcagent.common.comm.ProtocolHeader();
    public static final oracle.sysman.gcagent.common.comm.ProtocolHeader UPLOAD_PROCESSING_TIME = new oracle.sysman.gcagent.common.comm.ProtocolHeader();
    public static final java.lang.Object UPLOAD_TYPE_PARAM = null;
    public UploadProtocol() {}
    public static oracle.sysman.emSDK.agent.comm.protocol.UploadProtocol getInstance() { return new oracle.sysman.emSDK.agent.comm.protocol.UploadProtocol(); }
    public oracle.sysman.gcagent.common.comm.ProtocolHeader[] getRequestHeaders() { return new oracle.sysman.gcagent.common.comm.ProtocolHeader[0]; }
    public oracle.sysman.gcagent.common.comm.ProtocolParameter[] getRequestParameters() { return new oracle.sysman.gcagent.common.comm.ProtocolParameter[0]; }
    public oracle.sysman.gcagent.common.comm.ProtocolHeader[] getResponseHeaders() { return new oracle.sysman.gcagent.common.comm.ProtocolHeader[0]; }
}
