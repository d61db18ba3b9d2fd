// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emas.model.wsmmt.discovery.cache;

public class ISourceCache {
    public ISourceCache() {}
    public void deregisterSource(oracle.sysman.emas.model.wsmmt.discovery.SourceInfo src, javax.management.MBeanServerConnection mbcon) {}
    public oracle.sysman.emas.model.wsmmt.discovery.SourceInfo getSourceByName(java.lang.String srcname) { return new oracle.sysman.emas.model.wsmmt.discovery.SourceInfo(); }
    public void refreshCache(java.lang.String domainName, java.lang.String targetName, java.lang.String targetType, javax.management.MBeanServerConnection mbcon) {}
    public void saveSourceFile(org.apache.myfaces.trinidad.model.UploadedFile file, java.lang.String filename, java.lang.String domainName) {}
    public void saveSources(java.util.List<oracle.sysman.emas.model.wsmmt.discovery.SourceInfo> tmplist, javax.management.MBeanServerConnection mbcon) {}
    public void updateSource(oracle.sysman.emas.model.wsmmt.discovery.SourceInfo inf, javax.management.MBeanServerConnection mbcon) {}
}
