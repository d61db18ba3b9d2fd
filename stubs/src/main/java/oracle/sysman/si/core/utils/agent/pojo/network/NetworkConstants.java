// Stand-in for a class of the project's own package si.core.utils.agent.pojo.network (part 154) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.si.core.utils.agent.pojo.network;

public class NetworkConstants {
    public NetworkConstants() {}
    public static class DataLinkClass {
        public static final oracle.sysman.si.core.utils.agent.pojo.network.NetworkConstants.DataLinkClass PHYS = new oracle.sysman.si.core.utils.agent.pojo.network.NetworkConstants.DataLinkClass();
        public DataLinkClass() {}
        public static java.lang.Object getValue() { return null; }
    }
    public static class MediaType {
        public static final oracle.sysman.si.core.utils.agent.pojo.network.NetworkConstants.MediaType INFINIBAND = new oracle.sysman.si.core.utils.agent.pojo.network.NetworkConstants.MediaType();
        public MediaType() {}
        public static java.lang.Object getValue() { return null; }
    }
    public static class PortType {
        public static final oracle.sysman.si.core.utils.agent.pojo.network.NetworkConstants.PortType PHYSICAL = new oracle.sysman.si.core.utils.agent.pojo.network.NetworkConstants.PortType();
        public PortType() {}
        public static java.lang.Object name() { return null; }
    }
}
