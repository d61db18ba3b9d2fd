// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package com.ibm.websphere.management.configservice;

public class ConfigServiceProxy extends com.ibm.websphere.management.configservice.ConfigService {
    public ConfigServiceProxy() {}
    public ConfigServiceProxy(com.ibm.websphere.management.AdminClient adminClient) {}
}
