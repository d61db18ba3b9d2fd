// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emdrep.emprereqkit.rsc;

public class ResourceLoader {
    public ResourceLoader() {}
    public java.lang.ClassLoader getResourceLoader(java.io.File[] jarFiles) { return null; }
}
