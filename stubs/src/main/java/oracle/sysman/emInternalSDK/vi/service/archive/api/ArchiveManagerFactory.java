// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; the managers it hands out are the tree's own (251).
package oracle.sysman.emInternalSDK.vi.service.archive.api;

public class ArchiveManagerFactory {
    public ArchiveManagerFactory() {}
    public oracle.sysman.emInternalSDK.vi.service.archive.api.ImageListManager getImageListManager() { return new oracle.sysman.vi.service.archive.impl.ImageListManagerImpl(); }
    public oracle.sysman.emInternalSDK.vi.service.archive.api.ImageManager getImageManager() { return new oracle.sysman.vi.service.archive.impl.ImageManagerImpl(); }
    public static oracle.sysman.emInternalSDK.vi.service.archive.api.ArchiveManagerFactory getInstance() { return new oracle.sysman.emInternalSDK.vi.service.archive.api.ArchiveManagerFactory(); }
}
