// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.bali.ewt.text;

public class MultiLineLabel extends java.awt.Component {
    public MultiLineLabel() {}
    public MultiLineLabel(java.lang.Object a0, java.lang.Object a1) {}
}
