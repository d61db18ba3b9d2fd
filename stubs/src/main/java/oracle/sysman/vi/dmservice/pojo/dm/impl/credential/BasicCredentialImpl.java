// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.vi.dmservice.pojo.dm.impl.credential;

public class BasicCredentialImpl implements oracle.sysman.emInternalSDK.vi.service.dm.api.credential.AccessCredential {
    public BasicCredentialImpl() {}
    public BasicCredentialImpl(boolean privilegedUser, java.lang.String a1, java.lang.String userName, java.lang.String password, java.lang.String a4) {}
}
