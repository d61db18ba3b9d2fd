/*
 * Carries one zone's administrative state as an immutable value: its target and zone names, its
 * zone type, whether it is the global zone and its availability. Values are made only through the
 * nested Builder. Start with target(), then call zone() and state() in either order, then build().
 * The private constructor rejects any null, so build() fails unless all three steps ran.
 */
package oracle.sysman.si.virt.model;

import java.util.Objects;

import oracle.sysman.emSDK.target.AvailState;

public class ZoneAdminState {

    public enum TYPE {
        ZONE_WHOLE, ZONE_SPARSE, ZONE_BRANDED_S8, ZONE_BRANDED_S9, ZONE_BRANDED_S10, ZONE_BRANDED_LINUX, ZONE_KERNEL, UNKNOWN
    }

    public static class Builder {

        public static Builder target(String targetName) {
            Builder b = new Builder();
            b.targetName = Objects.requireNonNull(targetName);
            return b;
        }

        public Builder zone(String zoneName, String zoneType) {
            this.zoneName = Objects.requireNonNull(zoneName);
            try {
                // valueOf is case-sensitive and throws on a null or unmatched name, and either
                // failure maps to UNKNOWN; "ZONE_WHOLE" gives ZONE_WHOLE, while "zone_whole" or
                // null gives UNKNOWN.
                this.zoneType = TYPE.valueOf(zoneType);
            } catch (Exception ex) {
                this.zoneType = TYPE.UNKNOWN;
            }
            // Only an exact, case-sensitive match counts, so a zone named "Global" is not treated
            // as the global zone.
            this.global = "global".equals(zoneName);
            return this;
        }

        public Builder state(AvailState availState) {
            this.availState = Objects.requireNonNull(availState);
            return this;
        }

        public ZoneAdminState build() {
            return new ZoneAdminState(targetName, zoneName, zoneType, global, availState);
        }
        private String targetName;
        private String zoneName;
        private TYPE zoneType;
        private boolean global;
        private AvailState availState;
    }
    public final String targetName;
    public final String zoneName;
    public final TYPE zoneType;
    public final boolean global;
    public final AvailState availState;

    private ZoneAdminState(String targetName, String zoneName, TYPE zoneType, boolean global, AvailState availState) {
        this.targetName = Objects.requireNonNull(targetName);
        this.zoneName = Objects.requireNonNull(zoneName);
        this.zoneType = Objects.requireNonNull(zoneType);
        this.global = global;
        this.availState = Objects.requireNonNull(availState);
    }
}
