// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; its equals filter on the name (a component's display name, as 209's profiles are named) or on an entity property (the initial value of that property in a component's entity property dictionary), its equals and not-equals filters ignoring case on the owner (the user who made a component), its in-directory filter (the GUID of the folder a component is kept in), its type filter (the type a component is made with, or one of its internal name), its subtype filter (by internal name), its status filter (a component's status), its latest-revision filter (each kept component is its one, latest revision) and its AND filter are evaluated, and a search answers a summary of each component the component manager keeps, from the root folder down, that passes the filter (every one when there is no filter); the rest does no real work.
package oracle.sysman.emSDK.swlib.component.search;

public class SearchManager {
    public SearchManager() {}
    public oracle.sysman.emSDK.swlib.component.search.ANDFilter createANDFilter() { return new oracle.sysman.emSDK.swlib.component.search.ANDFilter(); }
    public oracle.sysman.emSDK.swlib.component.search.Filter createBetweenFilter(oracle.sysman.emSDK.swlib.component.search.SearchProperty sp, double value1, double value2) { return new oracle.sysman.emSDK.swlib.component.search.Filter(); }
    public oracle.sysman.emSDK.swlib.component.search.Filter createEndWithFilter(oracle.sysman.emSDK.swlib.component.search.SearchProperty sp, java.lang.String value1, boolean a2) { return new oracle.sysman.emSDK.swlib.component.search.Filter(); }
    public oracle.sysman.emSDK.swlib.component.search.SearchProperty createEntityPropertySearchProperty(java.lang.String entityProperty) { oracle.sysman.emSDK.swlib.component.search.SearchProperty sp = new oracle.sysman.emSDK.swlib.component.search.SearchProperty(); sp.entityProperty = entityProperty; return sp; }
    public oracle.sysman.emSDK.swlib.component.search.Filter createEqualsFilter(oracle.sysman.emSDK.swlib.component.search.SearchProperty entProp, java.lang.Object value) {
        return new oracle.sysman.emSDK.swlib.component.search.Filter() {
            boolean accepts(oracle.sysman.emSDK.swlib.component.Component component, oracle.sysman.emSDK.swlib.component.ComponentCategory folder) { return value != null && (entProp.entityProperty != null ? value.equals(component.getEntityPropertyDictionary().getType(entProp.entityProperty).getInitialValue()) : entProp.property == oracle.sysman.emSDK.swlib.component.search.BasicPropertiesEnum.NAME && value.equals(component.getDisplayName())); }
        };
    }
    public oracle.sysman.emSDK.swlib.component.search.Filter createEqualsFilterIgnoreCase(oracle.sysman.emSDK.swlib.component.search.SearchProperty sp, java.lang.String value) {
        return new oracle.sysman.emSDK.swlib.component.search.Filter() {
            boolean accepts(oracle.sysman.emSDK.swlib.component.Component component, oracle.sysman.emSDK.swlib.component.ComponentCategory folder) { return sp.property == oracle.sysman.emSDK.swlib.component.search.BasicPropertiesEnum.OWNER && value != null && value.equalsIgnoreCase(component.getCreator()); }
        };
    }
    public oracle.sysman.emSDK.swlib.component.search.Filter createGreaterEqualFilter(oracle.sysman.emSDK.swlib.component.search.SearchProperty sp, java.lang.Object a1) { return new oracle.sysman.emSDK.swlib.component.search.Filter(); }
    public oracle.sysman.emSDK.swlib.component.search.Filter createGreaterFilter(oracle.sysman.emSDK.swlib.component.search.SearchProperty sp, double value1) { return new oracle.sysman.emSDK.swlib.component.search.Filter(); }
    public oracle.sysman.emSDK.swlib.component.search.Filter createInDirectoryFilter(java.lang.String guid, boolean a1) {
        return new oracle.sysman.emSDK.swlib.component.search.Filter() {
            boolean accepts(oracle.sysman.emSDK.swlib.component.Component component, oracle.sysman.emSDK.swlib.component.ComponentCategory folder) { return guid != null && guid.equals(folder.getUrn().getGuid()); }
        };
    }
    public oracle.sysman.emSDK.swlib.component.search.Filter createLatestRevisionFilter() {
        return new oracle.sysman.emSDK.swlib.component.search.Filter() {
            boolean accepts(oracle.sysman.emSDK.swlib.component.Component component, oracle.sysman.emSDK.swlib.component.ComponentCategory folder) { return true; }
        };
    }
    public oracle.sysman.emSDK.swlib.component.search.Filter createLessEqualFilter(oracle.sysman.emSDK.swlib.component.search.SearchProperty sp, double value1) { return new oracle.sysman.emSDK.swlib.component.search.Filter(); }
    public oracle.sysman.emSDK.swlib.component.search.Filter createLessFilter(oracle.sysman.emSDK.swlib.component.search.SearchProperty sp, double value1) { return new oracle.sysman.emSDK.swlib.component.search.Filter(); }
    public oracle.sysman.emSDK.swlib.component.search.Filter createMatchesFilter(oracle.sysman.emSDK.swlib.component.search.SearchProperty sp, java.lang.String profileType, boolean a2) { return new oracle.sysman.emSDK.swlib.component.search.Filter(); }
    public oracle.sysman.emSDK.swlib.component.search.Filter createMaturityFilter(java.util.List<oracle.sysman.emSDK.swlib.component.MaturityType> a0) { return new oracle.sysman.emSDK.swlib.component.search.Filter(); }
    public oracle.sysman.emSDK.swlib.component.search.Filter createNotBetweenFilter(oracle.sysman.emSDK.swlib.component.search.SearchProperty sp, double value1, double value2) { return new oracle.sysman.emSDK.swlib.component.search.Filter(); }
    public oracle.sysman.emSDK.swlib.component.search.Filter createNotEndWithFilter(oracle.sysman.emSDK.swlib.component.search.SearchProperty sp, java.lang.String value1, boolean a2) { return new oracle.sysman.emSDK.swlib.component.search.Filter(); }
    public oracle.sysman.emSDK.swlib.component.search.Filter createNotEqualsFilter(oracle.sysman.emSDK.swlib.component.search.SearchProperty sp, java.lang.Object value1) { return new oracle.sysman.emSDK.swlib.component.search.Filter(); }
    public oracle.sysman.emSDK.swlib.component.search.Filter createNotEqualsFilterIgnoreCase(oracle.sysman.emSDK.swlib.component.search.SearchProperty sp, java.lang.String value) {
        return new oracle.sysman.emSDK.swlib.component.search.Filter() {
            boolean accepts(oracle.sysman.emSDK.swlib.component.Component component, oracle.sysman.emSDK.swlib.component.ComponentCategory folder) { return sp.property == oracle.sysman.emSDK.swlib.component.search.BasicPropertiesEnum.OWNER && value != null && !value.equalsIgnoreCase(component.getCreator()); }
        };
    }
    public oracle.sysman.emSDK.swlib.component.search.Filter createNotMatchesFilter(oracle.sysman.emSDK.swlib.component.search.SearchProperty spui, java.lang.String a1, boolean a2) { return new oracle.sysman.emSDK.swlib.component.search.Filter(); }
    public oracle.sysman.emSDK.swlib.component.search.Filter createNotStartWithFilter(oracle.sysman.emSDK.swlib.component.search.SearchProperty sp, java.lang.String value1, boolean a2) { return new oracle.sysman.emSDK.swlib.component.search.Filter(); }
    public oracle.sysman.emSDK.swlib.component.search.ORFilter createORFilter() { return new oracle.sysman.emSDK.swlib.component.search.ORFilter(); }
    public oracle.sysman.emSDK.swlib.component.search.Filter createOracleOwnedFilter(boolean a0) { return new oracle.sysman.emSDK.swlib.component.search.Filter(); }
    public oracle.sysman.emSDK.swlib.component.search.SearchProperty createSearchProperty(oracle.sysman.emSDK.swlib.component.search.BasicPropertiesEnum property) { return new oracle.sysman.emSDK.swlib.component.search.SearchProperty(property); }
    public oracle.sysman.emSDK.swlib.component.search.Filter createStartWithFilter(oracle.sysman.emSDK.swlib.component.search.SearchProperty a0, java.lang.Object a1, boolean a2) { return new oracle.sysman.emSDK.swlib.component.search.Filter(); }
    public oracle.sysman.emSDK.swlib.component.search.Filter createStatusFilter(java.util.List statusTypes) {
        return new oracle.sysman.emSDK.swlib.component.search.Filter() {
            boolean accepts(oracle.sysman.emSDK.swlib.component.Component component, oracle.sysman.emSDK.swlib.component.ComponentCategory folder) { return statusTypes.contains(component.getStateType()); }
        };
    }
    public oracle.sysman.emSDK.swlib.component.search.Filter createStringInFilter(oracle.sysman.emSDK.swlib.component.search.SearchProperty sp, java.util.List<java.lang.String> stringValues) { return new oracle.sysman.emSDK.swlib.component.search.Filter(); }
    public oracle.sysman.emSDK.swlib.component.search.Filter createSubTypeFilter(java.util.List subtypes) {
        return new oracle.sysman.emSDK.swlib.component.search.Filter() {
            boolean accepts(oracle.sysman.emSDK.swlib.component.Component component, oracle.sysman.emSDK.swlib.component.ComponentCategory folder) {
                for (java.lang.Object subtype : subtypes) if (subtype instanceof oracle.sysman.emSDK.swlib.component.ComponentSubtype && component.getSubtype() != null && java.util.Objects.equals(((oracle.sysman.emSDK.swlib.component.ComponentSubtype) subtype).getInternalName(), component.getSubtype().getInternalName())) return true;
                return false;
            }
        };
    }
    public oracle.sysman.emSDK.swlib.component.search.Filter createTypeFilter(java.util.List<oracle.sysman.emSDK.swlib.component.ComponentType> types) {
        return new oracle.sysman.emSDK.swlib.component.search.Filter() {
            boolean accepts(oracle.sysman.emSDK.swlib.component.Component component, oracle.sysman.emSDK.swlib.component.ComponentCategory folder) {
                for (oracle.sysman.emSDK.swlib.component.ComponentType type : types) if (type == component.getType() || type != null && type.getInternalName() != null && component.getType() != null && type.getInternalName().equals(component.getType().getInternalName())) return true;
                return false;
            }
        };
    }
    public oracle.sysman.emSDK.swlib.component.search.Filter createUrnFilter(java.util.List urns, boolean a1) { return new oracle.sysman.emSDK.swlib.component.search.Filter(); }
    public oracle.sysman.emSDK.swlib.component.search.Filter createUserPrivilegeFilter(java.lang.String a0, java.lang.String a1) { return new oracle.sysman.emSDK.swlib.component.search.Filter(); }
    public oracle.sysman.emSDK.swlib.component.ComponentSummary[] search(oracle.sysman.emSDK.swlib.component.search.Filter m_joinedFilter, boolean a1) {
        java.util.List<oracle.sysman.emSDK.swlib.component.ComponentSummary> found = new java.util.ArrayList<>();
        collect(oracle.sysman.emSDK.swlib.component.ComponentManagerFactory.getInstance().getComponentManager().getRootCategory(), m_joinedFilter, found);
        return found.toArray(new oracle.sysman.emSDK.swlib.component.ComponentSummary[0]);
    }
    private static void collect(oracle.sysman.emSDK.swlib.component.ComponentCategory folder, oracle.sysman.emSDK.swlib.component.search.Filter filter, java.util.List<oracle.sysman.emSDK.swlib.component.ComponentSummary> found) {
        for (oracle.sysman.emSDK.swlib.component.Describeable child : folder.getChildren()) {
            if (child instanceof oracle.sysman.emSDK.swlib.component.ComponentCategory) collect((oracle.sysman.emSDK.swlib.component.ComponentCategory) child, filter, found);
            else if (filter == null || filter.accepts((oracle.sysman.emSDK.swlib.component.Component) child, folder)) found.add(new oracle.sysman.emSDK.swlib.component.ComponentSummary((oracle.sysman.emSDK.swlib.component.Component) child));
        }
    }
}
