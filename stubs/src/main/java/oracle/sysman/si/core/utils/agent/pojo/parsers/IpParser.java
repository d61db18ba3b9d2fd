// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.si.core.utils.agent.pojo.parsers;

public class IpParser {
    public IpParser() {}
    public static class IpAddressInfo {
        public IpAddressInfo() {}
        public long getCarrier() { return 0; }
        public long getCollsns() { return 0; }
        public oracle.sysman.si.core.utils.agent.pojo.parsers.Flags getFlags() { return new oracle.sysman.si.core.utils.agent.pojo.parsers.Flags(); }
        public java.lang.String getName() { return null; }
        public java.lang.Number getRxByt() { return null; }
        public long getRxDrp() { return 0; }
        public long getRxErr() { return 0; }
        public java.lang.Number getRxPkt() { return null; }
        public long getRxRun() { return 0; }
        public java.lang.Number getTxByt() { return null; }
        public long getTxDrp() { return 0; }
        public long getTxErr() { return 0; }
        public java.lang.Number getTxPkt() { return null; }
    }
    public static class Linux {
        public Linux() {}
        public static java.util.List<oracle.sysman.si.core.utils.agent.pojo.parsers.IpParser.IpAddressInfo> parseIpAddress(java.util.Properties requestEnv) { return new java.util.ArrayList<>(); }
    }
}
