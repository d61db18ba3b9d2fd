// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package org.dmtf.schemas.ovf.envelope._1;

public class Connection {
    public Connection() {}
    public org.dmtf.schemas.ovf.envelope._1.Get get(int a0) { return new org.dmtf.schemas.ovf.envelope._1.Get(); }
    public boolean isEmpty() { return false; }
}
