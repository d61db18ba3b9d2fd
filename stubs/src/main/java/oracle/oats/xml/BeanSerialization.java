// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.oats.xml;

public class BeanSerialization {
    public BeanSerialization() {}
    public static class XmlSerializer {
        public XmlSerializer() {}
        public static java.lang.Object load(java.lang.String xmlScenarioReport) { return null; }
    }
}
