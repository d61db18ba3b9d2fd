// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vi.service.archive.api;

public class ArchiveManagerFactory {
    public ArchiveManagerFactory() {}
    public oracle.sysman.emInternalSDK.vi.service.archive.api.ImageListManager getImageListManager() { return null; }
    public oracle.sysman.emInternalSDK.vi.service.archive.api.ImageManager getImageManager() { return null; }
    public static oracle.sysman.emInternalSDK.vi.service.archive.api.ArchiveManagerFactory getInstance() { return new oracle.sysman.emInternalSDK.vi.service.archive.api.ArchiveManagerFactory(); }
}
