// Stand-in for a class of the project's own package gcagent.cxl (part 052) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.cxl;

public class ChecksumFileRequest {
    public static final long TIME_TO_COMPLETION = 4L;
    public ChecksumFileRequest() {}
}
