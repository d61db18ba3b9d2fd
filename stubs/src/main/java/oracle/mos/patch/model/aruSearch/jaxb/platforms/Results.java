// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it is bound to the <results> document with <platform> children (the form 029's EmMosPatchPlatformsCacheLoader selects) and keeps its platforms.
package oracle.mos.patch.model.aruSearch.jaxb.platforms;

@javax.xml.bind.annotation.XmlRootElement(name = "results")
@javax.xml.bind.annotation.XmlAccessorType(javax.xml.bind.annotation.XmlAccessType.FIELD)
public class Results {
    private java.util.List<oracle.mos.patch.model.aruSearch.jaxb.platforms.BugdbField> platform = new java.util.ArrayList<>();
    public Results() {}
    public java.util.List<oracle.mos.patch.model.aruSearch.jaxb.platforms.BugdbField> getPlatform() { return platform; }
}
