// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.common.streams;

public class ByteSequenceMatcher {
    public oracle.sysman.gcagent.jobs.PrefixMatch m_start;
    public ByteSequenceMatcher() {}
    public int getSearchLength() { return 0; }
    public int indexOf(byte[] buf, int currOffset, int currLength) { return 0; }
    public int indexOf(byte[] m_heldOverPiece, int heldOverLength, byte[] buf, int offset, int length) { return 0; }
}
