// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; Mode.getMode finds a mode by its name (any case), null for another; the rest does no real work.
package oracle.sysman.emInternalSDK.vi.service.resource;

public class Provider {
    public Provider() {}
    public oracle.sysman.emInternalSDK.vi.service.resource.QueryResult getResource(oracle.sysman.emInternalSDK.vi.service.resource.ResourceQuery query) { return new oracle.sysman.emInternalSDK.vi.service.resource.QueryResult(); }
    public enum Mode {
        Direct, Remote;
        public static oracle.sysman.emInternalSDK.vi.service.resource.Provider.Mode getMode(java.lang.String mode) {
            for (Mode m : values()) if (m.name().equalsIgnoreCase(mode)) return m;
            return null;
        }
    }
    public enum Type {
        Graphite, Nimbula, Ovabd;
        public static class Nimbula {
            public Nimbula() {}
        }
        public static class Ovabd {
            public Ovabd() {}
        }
    }
}
