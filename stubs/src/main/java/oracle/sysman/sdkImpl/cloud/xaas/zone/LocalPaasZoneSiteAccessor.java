// Stand-in for a class of the project's own package sdkImpl.cloud.xaas.zone (part 125) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.sdkImpl.cloud.xaas.zone;

public class LocalPaasZoneSiteAccessor {
    public LocalPaasZoneSiteAccessor() {}
}
