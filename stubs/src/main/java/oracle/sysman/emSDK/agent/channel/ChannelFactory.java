// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.agent.channel;

public class ChannelFactory {
    public ChannelFactory() {}
    public static oracle.sysman.emSDK.agent.channel.ChannelFactory getChannelFactory() { return new oracle.sysman.emSDK.agent.channel.ChannelFactory(); }
    public oracle.sysman.emSDK.agent.channel.OSChannel newOSChannel() { return new oracle.sysman.emSDK.agent.channel.OSChannel(); }
    public oracle.sysman.emSDK.agent.channel.OSRemoteChannel newOSRemoteChannel() { return new oracle.sysman.emSDK.agent.channel.OSRemoteChannel(); }
    public oracle.sysman.emSDK.agent.channel.OSChannel newOSSecureChannel() { return new oracle.sysman.emSDK.agent.channel.OSSecureChannel(); }
    public java.lang.Object newSqlChannel() throws java.sql.SQLException { return null; }
}
