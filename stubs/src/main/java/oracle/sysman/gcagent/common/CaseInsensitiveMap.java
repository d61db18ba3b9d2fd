// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; a map whose text keys match whatever their case (051's DiagEventsManager looks its pairs up lower-cased).
package oracle.sysman.gcagent.common;

@SuppressWarnings("unchecked")
public class CaseInsensitiveMap<T1, T2> extends java.util.TreeMap<T1, T2> {
    public CaseInsensitiveMap() { super((java.util.Comparator<? super T1>) java.lang.String.CASE_INSENSITIVE_ORDER); }
}
