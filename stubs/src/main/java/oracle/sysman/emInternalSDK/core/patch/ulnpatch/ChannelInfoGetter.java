// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.patch.ulnpatch;

public class ChannelInfoGetter {
    public ChannelInfoGetter() {}
    public java.util.List<oracle.sysman.emInternalSDK.core.patch.ulnpatch.Channel> getChannels(java.lang.String a0) { return new java.util.ArrayList<>(); }
}
