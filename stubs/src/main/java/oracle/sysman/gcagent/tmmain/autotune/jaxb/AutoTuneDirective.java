// Stand-in for a class of the project's own package gcagent.tmmain.autotune.jaxb (part 052) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.tmmain.autotune.jaxb;

public class AutoTuneDirective {
    public AutoTuneDirective() {}
    public static class JaxbAutoTuneDirective {
        public JaxbAutoTuneDirective() {}
        public oracle.sysman.gcagent.tmmain.autotune.jaxb.HeapSize getHeapSize() { return new oracle.sysman.gcagent.tmmain.autotune.jaxb.HeapSize(); }
        public java.lang.Iterable<oracle.sysman.gcagent.tmmain.autotune.jaxb.AutoTuneDirective.JaxbAutoTuneDirective.JaxbTypes> getTypes() { return new java.util.ArrayList<>(); }
        public static class JaxbTypes {
            public JaxbTypes() {}
            public java.lang.Integer getCount() { return null; }
            public java.lang.String getType() { return null; }
        }
    }
}
