// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it is bound to the <results> document with <language> children (the form of 029's EmMosPatchOfflineCacheSQL.GET_ARU_LANGUAGE_SQL, which EmMosPatchLanguagesCacheLoader reads) and keeps its languages.
package oracle.mos.patch.model.aruSearch.jaxb.languages;

@javax.xml.bind.annotation.XmlRootElement(name = "results")
@javax.xml.bind.annotation.XmlAccessorType(javax.xml.bind.annotation.XmlAccessType.FIELD)
public class Results {
    private java.util.List<oracle.mos.patch.model.aruSearch.jaxb.languages.Language> language = new java.util.ArrayList<>();
    public Results() {}
    public java.util.List<oracle.mos.patch.model.aruSearch.jaxb.languages.Language> getLanguage() { return language; }
}
