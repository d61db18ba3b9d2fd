/*
 * Carries the descriptors that define which service preferences exist, kept in a sorted set with a
 * canonical link. JSON output is written by ServicePreferencesMetadataSerializer.
 */
package oracle.sysman.ssa.cloudapi.pojo.userpreferences;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.SortedSet;
import java.util.TreeSet;

import javax.xml.bind.annotation.XmlRootElement;

import oracle.sysman.emInternalSDK.cloud.value.ValueDescriptor;
import oracle.sysman.ssa.cloudapi.pojo.common.SSAResourceAttrs;
import oracle.sysman.ssa.cloudapi.serializers.ServicePreferencesMetadataSerializer;

@JsonSerialize (using = ServicePreferencesMetadataSerializer.class)
@XmlRootElement (name = "servicePreferencesMetadata")
public class ServicePreferencesMetadata extends SSAResourceAttrs {

    // The default TreeSet orders descriptors by their natural ordering. A set passed to the
    // constructor or setter replaces it and keeps its own ordering.
    private SortedSet<ValueDescriptor> metadata = new TreeSet<ValueDescriptor> ();

    /**
     * Constructor
     * @param metadata      Service preference metadata.
     * @param canonicalLink Canonical link.
     */
    public ServicePreferencesMetadata (SortedSet<ValueDescriptor> metadata, String canonicalLink) {
        this.metadata = metadata;
        this.setCanonicalLink (canonicalLink);
    }

    public void setMetadata (SortedSet<ValueDescriptor> metadata) {
        this.metadata = metadata;
    }

    public SortedSet<ValueDescriptor> getMetadata () {
        return this.metadata;
    }
    
}
