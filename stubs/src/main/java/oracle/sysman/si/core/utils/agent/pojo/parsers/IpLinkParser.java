// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.si.core.utils.agent.pojo.parsers;

public class IpLinkParser {
    public IpLinkParser() {}
    public static java.util.List<oracle.sysman.si.core.utils.agent.pojo.parsers.IpLinkParser.IpLinkShow> parse(java.lang.String iplOut) { return new java.util.ArrayList<>(); }
    public static class IpLinkShow {
        public IpLinkShow() {}
        public java.lang.String getName() { return null; }
    }
}
