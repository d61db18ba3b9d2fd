package oracle.sysman.etl.objectstore;

import java.net.URL;
import java.nio.file.FileSystems;
import java.nio.file.Path;

import org.apache.commons.lang3.builder.CompareToBuilder;
import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Object name class incorporates namespace, bucket and path to provide a unique key within an OCI region.  There are
 * two strings that represent a path.  One is based on the system local path separator character(s) while the other
 * uses the OCI `/` path separator.
 */
public class ObjectName implements Comparable
{
    private final static String OCI_SEPARATOR = "/";
    private final static String LOCAL_SEPARATOR = FileSystems.getDefault().getSeparator();
    // The object path relative to root of the bucket.
    private final Path path;
    // The bucket portion of the key.
    private final String bucket;
    // The namespace containing the bucket.
    private final String namespace;
    // UUID assigned to this object name. This is used to uniquely identify the object name.
    private String uuid;
    // The objects name in OCI where we replace the system local separator with the OCI separator. For example, on
    // windows this member would be file/separator/paths/as/below.txt.  getName() returns this member.
    private final String ociName;

    /**
     * Constructor
     *
     * @param namespace the namespace of the object
     * @param bucket the bucket of the object
     * @param p the path of the object
     */
    protected ObjectName(String namespace, String bucket, Path p) {
        this.namespace = namespace;
        this.bucket = bucket;
        this.path = p;
        this.uuid = null;
        // The separator is taken once from the default file system when the class loads.
        String sep = LOCAL_SEPARATOR;
        if (sep.equals("\\")) {
            sep = "\\\\";
        }
        // replaceAll takes a regex, so a lone backslash separator is escaped above; on a "/"
        // system the name equals p.toString(). Example: a\b\c.txt on Windows becomes a/b/c.txt.
        this.ociName = p.toString().replaceAll(sep, OCI_SEPARATOR);
    }

    URL toURL() {
        // Not supported; always returns null
        return null;
    }

    /**
     * Get the filename portion (ie. last element) of the path
     *
     * @return Path of the filename portion
     */
    public Path getFileName() {
        return path.getFileName();
    }

    /**
     * Returns the string representation of the object.
     *
     * @return String representation of the object
     */
    @Override
    public String toString()
    {
        // Throws NullPointerException if the path is null, because the constructor would already
        // have failed on p.toString().
        return "path=" + this.getPath().toString() + ",ociname=" + this.getName() + ",bucket=" + this.bucket
                + ",namespace=" + this.namespace;
    }

    /**
     * Get the path
     *
     * @return path
     */
    public Path getPath() {
        return this.path;
    }

    /**
     * namespace
     *
     * @return namespace
     */
    public String getNamespace() {
        return this.namespace;
    }

    /**
     * getBucket
     *
     * @return bucket
     */
    public String getBucket() {
        return this.bucket;
    }

    /**
     * getName
     *
     * @return string representation of OCI object's name which always uses OCI path separator
     */
    public String getName() {
        return ociName;
    }

    /**
     * The hash code is based on the namespace, bucket plus the path of the object to provide uniqueness.
     *
     * @return int hash code
     */
    @Override
    public int hashCode() {
        // Uses the same three fields as equals(), so equal names hash alike; uuid and ociName are
        // left out because ociName follows from path and uuid can change after construction.
        return new HashCodeBuilder()
                .append(this.path)
                .append(this.namespace)
                .append(this.bucket)
                .toHashCode();
    }

    /**
     * Are two objects equal?
     *
     * @param other the object to check for equality
     * @return true if equal otherwise false
     */
    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ObjectName)) {
            return false;
        }
        ObjectName rhs = (ObjectName) other;
        // The uuid is not compared, so two names for the same key are equal whether or not a uuid
        // has been set.
        return new EqualsBuilder()
                .append(this.path, rhs.path)
                .append(this.namespace, rhs.namespace)
                .append(this.bucket, rhs.bucket)
                .isEquals();
    }

    /**
     * Get the uuid for this object
     *
     * @return string representation of the uuid
     */
    public String getUUID() {
        return this.uuid;
    }

    /**
     * Allow package access to set of the uuid for the object
     *
     * @param uuid the uuid to assign
     */
    void setUUID(String uuid) {
        // Package-private, so only code in this package can assign the uuid; it stays null until
        // then.
        this.uuid = uuid;
    }

    /**
     * Compare two objects by their paths
     *
     * @param other the object to compare to
     * @return a negative value if this object is less than other, 0 if they are equal, and a positive value otherwise.
     */
    @Override
    public int compareTo(Object other) {
        // Throws ClassCastException for a non-ObjectName argument. Only the path is compared, so
        // names in different buckets or namespaces with the same path compare as 0 while equals()
        // is false; a sorted set or map would keep just one of them.
        ObjectName rhs = (ObjectName) other;
        return new CompareToBuilder()
                .append(this.path, rhs.path)
                .toComparison();
    }
}
