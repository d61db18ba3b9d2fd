package oracle.sysman.ssa.cloudapi.dbaas;

import java.util.List;

import oracle.sysman.emInternalSDK.ssa.cloudapi.CloudResource;

/**
 * A set of named values of a database instance (a cluster node's summary, a measurable attribute, a
 * backup, the parameters an instance request may set): its attributes are the names it is made
 * with.
 */
public class DbaasInstanceConfigParams extends CloudResource {

    private final String[] attributes;

    public DbaasInstanceConfigParams(List<String> attributes) {
        this.attributes = attributes.toArray(new String[attributes.size()]);
    }

    @Override
    protected String[] getAttributes() {
        return attributes;
    }
}
