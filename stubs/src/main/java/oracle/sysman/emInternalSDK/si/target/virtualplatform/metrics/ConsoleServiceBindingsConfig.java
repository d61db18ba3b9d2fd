// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the columns set on it (as the entity manager loads the metric row) and answers them (nothing set: null), and does no other work.
package oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics;

public class ConsoleServiceBindingsConfig {
    private java.lang.String consumerDomainName;
    private java.lang.Integer portNumber;
    public ConsoleServiceBindingsConfig() {}
    public java.lang.String getConsumerDomainName() { return consumerDomainName; }
    public java.lang.Integer getPortNumber() { return portNumber; }
    public void setConsumerDomainName(java.lang.String consumerDomainName) { this.consumerDomainName = consumerDomainName; }
    public void setPortNumber(java.lang.Integer portNumber) { this.portNumber = portNumber; }
}
