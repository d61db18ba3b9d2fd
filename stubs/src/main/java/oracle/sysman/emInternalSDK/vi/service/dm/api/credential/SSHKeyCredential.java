// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vi.service.dm.api.credential;

public interface SSHKeyCredential {
    default char[] getPassPhrase() { return new char[0]; }
    default java.lang.String getSshPrivateKey() { return null; }
    default java.lang.String getSshPublicKey() { return null; }
}
