/*
 * Identifies one object in an object store by namespace, bucket and path. The OCI-style name is
 * derived once from the path by swapping the local separator for "/". Equality and hashing use
 * path, namespace and bucket, while ordering uses the path alone. The uuid is mutable and plays no
 * part in identity.
 */
package oracle.sysman.etl.objectstore;

import java.net.URL;
import java.nio.file.FileSystems;
import java.nio.file.Path;

import org.apache.commons.lang3.builder.CompareToBuilder;
import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class ObjectName implements Comparable {

    private static final String LOCAL_SEPARATOR = FileSystems.getDefault().getSeparator();
    private static final String OCI_SEPARATOR = "/";

    private final Path path;
    private final String bucket;
    private final String namespace;

    /**
     * Set only through the package-private setUUID and starts as null; it is ignored by equals,
     * hashCode and compareTo.
     */
    private String uuid;
    private final String ociName;

    /**
     * A null objectPath fails here with a NullPointerException from toString. A null namespace or
     * bucket is accepted.
     */
    protected ObjectName(String namespace, String bucket, Path objectPath) {
        this.namespace = namespace;
        this.bucket = bucket;
        this.path = objectPath;
        this.uuid = null;
        // replace treats the separator as a literal string, so both the forward slash and
        // the Windows backslash are matched as written.
        this.ociName = objectPath.toString().replace(LOCAL_SEPARATOR, OCI_SEPARATOR);
    }

    /**
     * Always returns null.
     */
    URL toURL() {
        //not implemented
        return null;
    }

    public Path getFileName() {
        return path.getFileName();
    }

    @Override
    public String toString() {
        return "path=" + this.getPath().toString() + ",ociname=" + this.getName() + ",bucket=" + bucket + ",namespace=" + namespace;
    }

    public Path getPath() {
        return path;
    }

    public String getNamespace() {
        return namespace;
    }

    public String getBucket() {
        return bucket;
    }

    public String getName() {
        return ociName;
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder().append(path).append(namespace).append(bucket).toHashCode();
    }

    @Override
    public boolean equals(final Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ObjectName)) {
            return false;
        }

        ObjectName rhs = ((ObjectName) other);
        // Two names are equal only when all three of path, namespace and bucket match, which is
        // what distinct() in Filters relies on.
        return new EqualsBuilder().append(path, rhs.path).append(namespace, rhs.namespace).append(bucket, rhs.bucket).isEquals();
    }

    public String getUUID() {
        return this.uuid;
    }

    void setUUID(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public int compareTo(Object other) {
        ObjectName rhs = ((ObjectName) other);
        // Ordering compares paths only, so objects with the same path in different buckets compare
        // as 0 while not being equal. A non-ObjectName argument fails the cast with a
        // ClassCastException.
        return new CompareToBuilder().append(path, rhs.path).toComparison();
    }

}
