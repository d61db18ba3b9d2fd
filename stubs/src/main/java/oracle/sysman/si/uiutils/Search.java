// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses. getSqlLikePattern reads the text as an SQL LIKE pattern ("%" any run of characters, "_" any one, the rest as it is): with the flag the pattern covers the whole text, as LIKE does (the callers passing true test whole names with matches()); without it the pattern is found anywhere (172's fabric members region passes false and find()s it in names). No text, no pattern (the callers then filter nothing).
package oracle.sysman.si.uiutils;

public class Search {
    public Search() {}
    public static java.util.regex.Pattern getSqlLikePattern(java.lang.String textFilter, boolean wholeText) {
        if (textFilter == null || textFilter.isEmpty()) return null;
        java.lang.StringBuilder regex = new java.lang.StringBuilder(wholeText ? "^" : "");
        for (char c : textFilter.toCharArray()) regex.append(c == '%' ? ".*" : c == '_' ? "." : java.util.regex.Pattern.quote(java.lang.String.valueOf(c)));
        return java.util.regex.Pattern.compile(regex.append(wholeText ? "$" : "").toString());
    }
}
