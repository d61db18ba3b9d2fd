// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; a request keeps the lifetime set on it (none until set), a RequestLifeTime the start, end and time zone it is made with; its Storage sums disk sizes by disk UUID (a disk counted once); a request status's value is its name (the value the repository's STATUS column holds) and fromValue answers the status of a value (null for none); a source binary keeps the type and identifier it is made with (equal by both), a source binary type answers its name (TYPE_SWLIB, TYPE_IMPORTED, the SOURCE_BINARY_TYPE value) from name() as from toString and fromString reads a name back (null for none); the rest does no real work.
package oracle.sysman.emInternalSDK.vt.service.request.api;

public interface Request extends oracle.sysman.emInternalSDK.vt.service.request.api.RequestSummary {
    default java.lang.String getEndJobGUID() { return null; }
    default oracle.sysman.emInternalSDK.vt.service.request.api.Request.RequestLifeTime getLifeTime() { return Kept.LIFETIMES.get(this); }
    default java.lang.String getOvmManagerGUID() { return null; }
    default java.lang.String getRequestCallbackClass() { return null; }
    default oracle.sysman.emInternalSDK.vt.service.request.api.RequestConfigData getRequestConfigData() { return null; }
    default java.lang.String getRequestingApplication() { return null; }
    default oracle.sysman.emInternalSDK.vt.service.request.api.Request.ResourceUsageSummary getResourceUsageSummary() { return null; }
    default oracle.sysman.emInternalSDK.vt.service.request.api.Request.SourceBinary getSourceBinary() { return new oracle.sysman.emInternalSDK.vt.service.request.api.Request.SourceBinary(); }
    default void setLifeTime(oracle.sysman.emInternalSDK.vt.service.request.api.Request.RequestLifeTime newLifeTime) { Kept.LIFETIMES.put(this, newLifeTime); }
    /** The lifetime set on each request (the tree's request classes keep none of their own). */
    final class Kept {
        private static final java.util.Map<Request, RequestLifeTime> LIFETIMES = java.util.Collections.synchronizedMap(new java.util.WeakHashMap<>());
        private Kept() {}
    }
    default void setRequestCallbackClass(java.lang.String a0) {}
    /** A request's start, end (null: none) and time zone region, as given, or as the start and end schedules hold them (a start schedule without a start time, an immediate one, starts now). */
    public static class RequestLifeTime {
        private java.sql.Date startDate;
        private java.sql.Date endDate;
        private java.lang.String timezoneRegion;
        public RequestLifeTime() {}
        public java.sql.Date getEndDate() { return endDate; }
        public static oracle.sysman.emInternalSDK.vt.service.request.api.Request.RequestLifeTime getInstance(oracle.sysman.emSDK.sch.Schedule startDateTime, oracle.sysman.emSDK.sch.Schedule endDateTime) {
            java.util.Date start = startDateTime.getStartTime() != null ? startDateTime.getStartTime() : new java.util.Date();
            return getInstance(start, endDateTime == null ? null : endDateTime.getStartTime(), startDateTime.getTimeZoneInfo() == null ? null : startDateTime.getTimeZoneInfo().getTimezoneRegion());
        }
        public static oracle.sysman.emInternalSDK.vt.service.request.api.Request.RequestLifeTime getInstance(java.util.Date requestStartDate, java.util.Date requestEndDate, java.lang.String timezoneRegion) {
            oracle.sysman.emInternalSDK.vt.service.request.api.Request.RequestLifeTime lifeTime = new oracle.sysman.emInternalSDK.vt.service.request.api.Request.RequestLifeTime();
            lifeTime.startDate = requestStartDate == null ? null : new java.sql.Date(requestStartDate.getTime());
            lifeTime.endDate = requestEndDate == null ? null : new java.sql.Date(requestEndDate.getTime());
            lifeTime.timezoneRegion = timezoneRegion;
            return lifeTime;
        }
        public java.sql.Date getStartDate() { return startDate; }
        public java.lang.String getTimezoneRegion() { return timezoneRegion; }
    }
    public enum RequestStatus {
        CANCELED, ENDED, ENDING, ERROR_ENDING, ERROR_SCHEDULING, EXECUTING, EXECUTION_ERROR, INCOMPLETE, PARTIAL_SUCCEEDED, SCHEDULED, SCHEDULING, SUCCESS;
        public static oracle.sysman.emInternalSDK.vt.service.request.api.Request.RequestStatus fromValue(java.lang.String reqStatus) {
            for (oracle.sysman.emInternalSDK.vt.service.request.api.Request.RequestStatus status : values()) if (status.name().equals(reqStatus)) return status;
            return null;
        }
        public java.lang.String getDisplayName(java.util.Locale locale) { return null; }
        public java.lang.String getValue() { return name(); }
    }
    public interface ResourceUsageSummary {
        default java.lang.Integer getAmtDiskSpace() { return null; }
        default java.lang.Integer getAmtMemory() { return null; }
        default java.lang.Integer getNumCPUs() { return null; }
        default java.lang.Integer getNumGuestVMs() { return null; }
        default java.lang.Integer getNumStaticIPs() { return null; }
        default oracle.sysman.emInternalSDK.vt.service.request.api.Request.Storage getStorage() { return new oracle.sysman.emInternalSDK.vt.service.request.api.Request.Storage(); }
        default java.lang.Long getTotDiskSpace() { return null; }
    }
    /** A source binary keeps its type and identifier as given, and equals another of the same type and identifier. */
    public static class SourceBinary extends oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.clonevm.api.SourceBinary {
        private oracle.sysman.emInternalSDK.vt.service.request.api.Request.SourceBinary.Type type;
        private java.lang.String identifier;
        public SourceBinary() {}
        public static oracle.sysman.emInternalSDK.vt.service.request.api.Request.SourceBinary getInstance(java.lang.Object type, java.lang.String guid) {
            oracle.sysman.emInternalSDK.vt.service.request.api.Request.SourceBinary binary = new oracle.sysman.emInternalSDK.vt.service.request.api.Request.SourceBinary();
            binary.type = (oracle.sysman.emInternalSDK.vt.service.request.api.Request.SourceBinary.Type) type;
            binary.identifier = guid;
            return binary;
        }
        public oracle.sysman.emInternalSDK.vt.service.request.api.Request.SourceBinary.Type getType() { return type; }
        @Override public java.lang.String getIdentifier() { return identifier; }
        @Override public boolean equals(java.lang.Object o) { return o instanceof SourceBinary && java.util.Objects.equals(type, ((SourceBinary) o).type) && java.util.Objects.equals(identifier, ((SourceBinary) o).identifier); }
        @Override public int hashCode() { return java.util.Objects.hash(type, identifier); }
        /** A type answers its name (the repository's SOURCE_BINARY_TYPE value), and fromString the type of a name (null for none); read back from a stream, a named type is that constant again. */
        public static class Type implements java.io.Serializable {
            public static final oracle.sysman.emInternalSDK.vt.service.request.api.Request.SourceBinary.Type TYPE_IMPORTED = new oracle.sysman.emInternalSDK.vt.service.request.api.Request.SourceBinary.Type("TYPE_IMPORTED");
            public static final oracle.sysman.emInternalSDK.vt.service.request.api.Request.SourceBinary.Type TYPE_SWLIB = new oracle.sysman.emInternalSDK.vt.service.request.api.Request.SourceBinary.Type("TYPE_SWLIB");
            private java.lang.String name;
            public Type() {}
            private Type(java.lang.String name) { this.name = name; }
            @Override public java.lang.String toString() { return name; }
            private java.lang.Object readResolve() { return name == null ? this : fromString(name); }
            public static java.lang.Object fromString(java.lang.String srcBinaryType) {
                for (Type type : new Type[] {TYPE_IMPORTED, TYPE_SWLIB}) if (type.name.equals(srcBinaryType)) return type;
                return null;
            }
            public java.lang.String name() { return name; }
        }
    }
    /** Disk sizes (MB) by disk UUID: a disk added again under the same UUID, such as a shared disk, counts once. */
    public static class Storage {
        private final java.util.Map<java.lang.String, java.lang.Double> disks = new java.util.LinkedHashMap<>();
        public Storage() {}
        public Storage(oracle.sysman.emInternalSDK.vt.service.request.api.Request.Storage other) { addStorage(other); }
        public void addStorage(oracle.sysman.emInternalSDK.vt.service.request.api.Request.Storage other) {
            if (other != null) disks.putAll(other.disks);
        }
        public void addStorage(boolean isShared, java.lang.String uuid, double size) { disks.put(uuid, size); }
        public int getTotalStorageSize() {
            double total = 0;
            for (double size : disks.values()) total += size;
            return (int) total;
        }
    }
}
