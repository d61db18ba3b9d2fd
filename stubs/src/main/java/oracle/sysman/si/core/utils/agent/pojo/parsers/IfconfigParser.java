// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.si.core.utils.agent.pojo.parsers;

public class IfconfigParser {
    public IfconfigParser() {}
    public static class Ifconfig {
        public Ifconfig() {}
        public java.lang.String getName() { return null; }
    }
    public static class Linux {
        public Linux() {}
        public java.util.List<oracle.sysman.si.core.utils.agent.pojo.parsers.IfconfigParser.Ifconfig> parse(java.lang.String ifcOut) { return new java.util.ArrayList<>(); }
    }
}
