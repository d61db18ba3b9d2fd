// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.mos.km.cache.accessor;

public class KmDocumentsCacheAccessor {
    public KmDocumentsCacheAccessor() {}
    public static java.lang.String getKmInitData() { return null; }
    public static java.lang.String getKmKnowlegeLinksDocText() { return null; }
    public static java.lang.String getKnowledgeNote() { return null; }
    public static oracle.mos.km.model.searchTips.RedirectRulesHolder getRedirectRulesHolder() { return new oracle.mos.km.model.searchTips.RedirectRulesHolder(); }
    public static oracle.mos.km.model.searchTips.RedirectRulesHolder getSRRedirectRulesHolder() { return new oracle.mos.km.model.searchTips.RedirectRulesHolder(); }
    public static oracle.mos.km.model.searchTips.SearchTipsHolder getSearchTipsHolder() { return new oracle.mos.km.model.searchTips.SearchTipsHolder(); }
}
