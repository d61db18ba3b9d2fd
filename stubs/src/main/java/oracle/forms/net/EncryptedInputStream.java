// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.forms.net;

public class EncryptedInputStream {
    public EncryptedInputStream() {}
    public EncryptedInputStream(oracle.sysman.forms.recorder.CircularBufferIn a0) {}
    public void read(byte[] temp) {}
    public void setEncryptKey(byte[] encryptKey) {}
}
