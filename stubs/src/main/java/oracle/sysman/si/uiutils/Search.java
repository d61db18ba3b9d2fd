// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.si.uiutils;

public class Search {
    public Search() {}
    public static java.util.regex.Pattern getSqlLikePattern(java.lang.String textFilter, boolean a1) { return null; }
}
