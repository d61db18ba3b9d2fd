// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.sbrm.impl.parser.generated;

public class Getdblra {
    public Getdblra() {}
    public java.lang.Object getOamTargetName() { return null; }
    public java.lang.Object getVpcUserName() { return null; }
}
