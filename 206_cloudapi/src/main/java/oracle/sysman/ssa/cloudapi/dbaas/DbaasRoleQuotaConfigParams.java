package oracle.sysman.ssa.cloudapi.dbaas;

import java.util.List;

import oracle.sysman.emInternalSDK.ssa.cloudapi.CloudResource;

/**
 * Quota of one role, as listed by the DBaaS quota resource; its attributes are the names it is made
 * with, in their order.
 */
public class DbaasRoleQuotaConfigParams extends CloudResource {

    private String[] attributes;

    public DbaasRoleQuotaConfigParams(List<String> attributes) {
        this.attributes = attributes.toArray(new String[attributes.size()]);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String[] getAttributes() {
        return attributes;
    }
}
