package oracle.sysman.ha.fabr.pojo.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import oracle.sysman.ha.fabr.pojo.backupSpecJaxb.BackupDataImpl;
import oracle.sysman.ha.fabr.pojo.backupSpecJaxb.BackupSpecImpl;
import oracle.sysman.ha.fabr.pojo.backupSpecJaxb.ObjectListImpl;
import oracle.sysman.ha.fabr.pojo.backupSpecJaxb.ObjectListType;
import oracle.sysman.ha.fabr.pojo.backupSpecJaxb.TargetItemImpl;
import oracle.sysman.ha.fabr.pojo.backupSpecJaxb.TargetItemType;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** Databases and files added to a backup specification land in its object list. */
public class FabrTargetDataTest {

    @Test
    public void additionalDatabaseAndFilesAreListed() {
        FabrTargetData data = new FabrTargetData((java.sql.Connection) null);
        BackupSpecImpl spec = new BackupSpecImpl();
        spec.setObjectList(new ObjectListImpl());
        data.setBackupSpec(spec);
        data.addAdditionalDBs("db1", "DB 1", "oracle_database", "Database", "host1", "/u01/db");
        data.addAdditionalFiles("extra", "/u01/extra", "host1");
        ObjectListType objects = data.getBackupSpec().getObjectList();
        TargetItemType item = (TargetItemType) objects.getTargetItem().get(0);
        assertEquals("db1", item.getTargetName());
        assertEquals(1, item.getBackupDataAndTargetItem().size());
        assertEquals(1, objects.getBackupData().size());
    }

    /** The databases of the specification become one database object each in the backup job's object list. */
    @Test
    public void eachExplicitDatabaseBecomesAnObjectToBackUp() throws Exception {
        FabrTargetData data = new FabrTargetData((Connection) null);
        BackupSpecImpl spec = new BackupSpecImpl();
        spec.setObjectList(new ObjectListImpl());
        data.setBackupSpec(spec);
        data.addAdditionalDBs("db1", "DB 1", "oracle_database", "Database", "host1", "/u01/db1");
        data.addAdditionalDBs("db2", "DB 2", "oracle_database", "Database", "host2", "/u01/db2");
        final ResultSet none = (ResultSet) Proxy.newProxyInstance(ResultSet.class.getClassLoader(), new Class<?>[] {ResultSet.class},
            (p, m, a) -> m.getReturnType() == boolean.class ? (Object) false : null);
        Connection repo = (Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(), new Class<?>[] {Connection.class},
            (p, m, a) -> !m.getName().equals("prepareStatement") ? null : Proxy.newProxyInstance(FabrTargetDataTest.class.getClassLoader(),
                new Class<?>[] {oracle.jdbc.OraclePreparedStatement.class}, (p2, m2, a2) -> m2.getName().equals("executeQuery") ? none : null));

        assertEquals(2, FabrTargetData.buildDatabaseObjectList(data.getBackupSpec(), "G1", "H1", repo).getObjectName().size());
    }

    /** Two chosen directories on a shared home, one name a text prefix of the other, are both backed up. */
    @Test
    public void siblingDirectoryWithPrefixNameStaysExplicitlyBackedUp() {
        FabrTargetData data = new FabrTargetData((Connection) null);
        BackupSpecImpl spec = new BackupSpecImpl();
        spec.setObjectList(new ObjectListImpl());
        TargetItemImpl item = new TargetItemImpl();
        BackupDataImpl app = fileEntry("app", "host1", "/u01/app");
        BackupDataImpl app2 = fileEntry("app2", "host1", "/u01/app2");
        item.getBackupDataAndTargetItem().add(app);
        item.getBackupDataAndTargetItem().add(app2);
        spec.getObjectList().getTargetItem().add(item);
        data.setBackupSpec(spec);
        data.setIsShared(true);
        List<FabrTargetData.PathData> paths = new ArrayList<FabrTargetData.PathData>();
        paths.add(data.new PathData("host1", "/u01/app"));
        paths.add(data.new PathData("host1", "/u01/app2"));

        data.refineBackupDataForPaths(paths);

        assertTrue("/u01/app backed up", app.isExplicitBackup());
        assertTrue("/u01/app2 backed up", app2.isExplicitBackup());
    }

    private static BackupDataImpl fileEntry(String name, String host, String path) {
        BackupDataImpl entry = new BackupDataImpl();
        entry.setName(name);
        entry.setHost(host);
        entry.setPath(path);
        return entry;
    }
}
