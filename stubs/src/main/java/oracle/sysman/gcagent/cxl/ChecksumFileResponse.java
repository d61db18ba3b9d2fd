// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.cxl;

public class ChecksumFileResponse extends oracle.sysman.gcagent.cxl.TMResponse {
    public ChecksumFileResponse() {}
    public long getFullChecksum() { return 0; }
}
