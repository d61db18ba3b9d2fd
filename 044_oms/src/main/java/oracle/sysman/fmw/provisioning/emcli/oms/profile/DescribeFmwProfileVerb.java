package oracle.sysman.fmw.provisioning.emcli.oms.profile;

import java.io.IOException;
import java.sql.Connection;
import java.util.List;

import oracle.sysman.emSDK.emCLI.CommandOptions;
import oracle.sysman.emSDK.emCLI.verb.tableprinter.CellView;
import oracle.sysman.emSDK.emCLI.verb.tableprinter.ColumnHeader;
import oracle.sysman.emSDK.emCLI.verb.tableprinter.RowView;
import oracle.sysman.emSDK.emCLI.verb.tableprinter.TablePrinter;
import oracle.sysman.emSDK.emCLI.verb.tableprinter.TablePrinterFactory;
import oracle.sysman.emSDK.emCLI.verb.tableprinter.TablePrinterKey;
import oracle.sysman.emSDK.emCLI.verb.tableprinter.TableView;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.component.Component;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emas.fmw.provcommon.model.util.FmwProvCommonUtil;
import oracle.sysman.emas.fmw.provcommon.model.util.FmwProvcommonSwlibManager;
import oracle.sysman.fmw.provisioning.emcli.oms.BaseFmwProvisioningVerb;
import oracle.sysman.fmw.provisioning.model.common.bean.FmwOracleHome;
import oracle.sysman.fmw.provisioning.model.common.bean.JdbcDataSource;
import oracle.sysman.fmw.provisioning.model.common.bean.JmsServer;
import oracle.sysman.fmw.provisioning.model.common.bean.LdapAuthenticator;
import oracle.sysman.fmw.provisioning.model.common.bean.VirtualTarget;
import oracle.sysman.fmw.provisioning.model.common.bean.WebLogicServer;
import oracle.sysman.fmw.provisioning.model.partition.profile.impl.FmwPartitionProfileReader;
import oracle.sysman.fmw.provisioning.model.profile.FmwProfileComponent;
import oracle.sysman.fmw.provisioning.model.profile.api.BaseFmwProfileReader;
import oracle.sysman.fmw.provisioning.model.profile.bean.InstallMediaNode;
import oracle.sysman.fmw.provisioning.model.profile.bean.SwlibAttachment;
import oracle.sysman.fmw.provisioning.model.profile.bean.SwlibNote;
import oracle.sysman.fmw.provisioning.model.profile.state.ViewProfileState;

/**
 *  <B>Purpose:</B><br> Verb implementation to get full print information of a profile
 */

/* <pre>
 *
 *   Command option:
 *
 *      -location="profile_loc"
 *  
 *  </pre> <br>
 */
public class DescribeFmwProfileVerb extends BaseFmwProvisioningVerb {
  /** location of profile */
  private String location = null;

  /** view profile state. */
  private ViewProfileState vps = null;

  /** profile component. */
  private FmwProfileComponent comp = null;
  /** FMW profile */
  private BaseFmwProfileReader profile = null;
  /** column */
  private ColumnHeader col = null;
  /** row */
  private RowView row = null;
  /** cell */
  private CellView cell = null;
  /** table */
  private TableView t = null;
  /** table printer */
  private TablePrinter tp = null;

  /** The command-line key for supplying location. */
  private final String LOCATION = "location";

  /** The command-line options string. */
  private final String optionSpec =   
    LOCATION + "=s";
    
  /** The logger. */
  private final Logger logger = Logger.getLogger(DescribeFmwProfileVerb.class);

  /**
   * Constructor.
   *
   * @param conn
   *            connection
   * @param user
   *            emcli user
   *            
   */
  public DescribeFmwProfileVerb(final Connection conn, final String user) {
    super(conn, user);
    // A single pretty table printer is created for every table this verb prints. Its second
    // argument is the newline string it uses.
    tp =
      TablePrinterFactory.getTablePrinterInstance(new TablePrinterKey(TablePrinterFactory.TPNAME_PRETTY, "\n"));
  }

  // ----------------------------------------------------------
  // METHODS
  // ----------------------------------------------------------

  /**
   * Executes the emcli verb.
   * 
   * @return 0 for success; 254 for error.
   */
  @Override
  protected int execute() {
    final FmwProvcommonSwlibManager mgr = FmwProvcommonSwlibManager.getInstance();

    try {
      // The context must be set before any software library lookup or ViewProfileState call below.
      // Those steps depend on it.
      mgr.setProvisionContext(connection, emUser);
      final ComponentManager cmptMgr = ComponentManagerFactory.getInstance().getComponentManager();

      // The location given on the command line is an internal software library path. It is
      // resolved to a URN first, and the component is then fetched by that URN.
      final URN urn = cmptMgr.getURNForInternalPath(location);
      final Component compo = cmptMgr.getComponent(urn);
      final String subType = compo.getSubtype().getInternalName();
      String type = null;
      
      // Partition profiles are the only subtype given an explicit type for ViewProfileState. Every
      // other subtype is passed a null type.
      if ("PartitionProfile".equals(subType)) {
        type = "weblogic_domain_partition";
      }
      vps = new ViewProfileState(locale, location, type);
      vps.initialize();
      comp = vps.getProfileComponent();
      profile = comp.getProfile();
      printLabelValue("LOCATION", profile.getCompLocation());
      printLabelValue("DESCRIPTION", profile.getDesc());
      printLabelValue("CREATED_BY", profile.getOwner());
      printLabelValue("CREATED_ON", profile.getCreatedOn());
      printLabelValue("URN", profile.getComp().getUrn().toString());

      printNotes();
      printAttachments();

      //  output first batch of information
      if ("PartitionProfile".equals(subType)) {
        printLabelValue("TYPE", rb.getString("PARTITION_PROFILE"));
      } else {
        printLabelValue("SOURCE", comp.getProfileType());
      }

      // Install media profiles print product, platform, version and a file list. Every other
      // profile type falls through to the domain-oriented sections.
      switch (comp.getType()) {
      case INSTALL_MEDIA:
        printLabelValue("PRODUCT", vps.getProduct());
        printLabelValue("PLATFORM", profile.getPlatform());
        printLabelValue("VERSION", profile.getVersion());
        printInstMediaFiles();
        break;
      default:
        // The MWH and NM inclusion flags are printed only when the profile contains a domain
        // component.
        if (profile.isDomainCompPresent()) {
          printLabelValue("MWH_INCLUDED", vps.getMwhIncluded());
          printLabelValue("NM_INCLUDED", profile.isNmHomeCompPresent() ? rb.getString("YES") : rb.getString("NO"));
        }
        
        printLabelValue("PLATFORM", profile.getPlatform());
        printLabelValue("VERSION", profile.getVersion());
        printOracleHomes();
        // The partition and virtual target sections are printed only for partition profiles. They
        // come after the Oracle homes and before the domain section, so they appear in that order
        // in the output.
        if ("PartitionProfile".equals(subType)) {
          printPartition();
          printVirtualTargets();
        }
        printDomain();
        printServers();
        printDataSources();
        printJmsServers();
        printAuthenticators();
        printLabelValue("OPSS_LDAP_URL", profile.getOpssLdapUrl());
        break;
      }
    } catch (Exception e) {
      err.println(e.getMessage());
      logger.severe("Error occurred while fetching profile info. " + e.getMessage(), e);

      // 0xfe is 254, which is the error code this verb returns.
      return 0xfe;
    } finally {
      mgr.removeProvisionContext();
    }

    return 0;
  }

  /**
   * Parses the command line options and argument.
   * 
   * @return always 0.
   */
  @Override
  protected int parseCommandLineArguments() {
    CommandOptions opt = null;

    // The spec declares "location" as a string-valued option, from the LOCATION and optionSpec
    // fields.
    opt = new CommandOptions(optionSpec);
    // Options are read with the caller's locale. Only the location key is taken from them.
    opt.readOptions(cmd.getOptions(), locale);
    location = opt.getStringArg(LOCATION);

    return 0;
  }

  /**
   * Prints profile notes.
   * 
   * @throws IOException
   *             IOException
   */
  private void printNotes() throws IOException {
    // When there are no notes, nothing is printed, not even the NOTES label. A null list and an
    // empty list are handled the same way.
    if ((vps.getNotes() == null) || vps.getNotes().isEmpty()) {
      return;
    }

    printLabel("NOTES");
    // Set the header names
    t = new TableView();

    // note
    col = new ColumnHeader("NOTE", rb, "NOTE");
    col.setMaxWidth(100);
    t.addHeader(col);
    col = new ColumnHeader("ADDED_BY", rb, "ADDED_BY");
    col.setMaxWidth(15);
    t.addHeader(col);
    // addedOn
    col = new ColumnHeader("ADDED_ON", rb, "ADDED_ON");
    col.setMaxWidth(20);
    t.addHeader(col);

    final int size = t.getHeaders().size();

    // Add horizontal underlines
    row = new RowView(size);
    row.add(new CellView("----"));
    row.add(new CellView("--------"));
    row.add(new CellView("--------"));

    // Add the row to the table object.
    t.addRow(row);

    // Add rows with data
    for (SwlibNote note : vps.getNotes()) {
      row = new RowView(size);
      // Add columns.
      row.add(new CellView(note.getText()));
      row.add(new CellView(note.getCreator()));
      row.add(new CellView(note.getDateString()));

      // Add the row to the table object
      t.addRow(row);
    }

    // This fills in the table information into a string and prints it
    // to the stream specified.
    tp.printTableString(t, out);
  }

  /**
   * Prints profile attachments.
   * 
   * @throws IOException
   *             IOException
   */
  private void printAttachments() throws IOException {
    // When there are no attachments, the ATTACHMENTS label and table are both skipped. A null list
    // counts as empty.
    if ((vps.getAttachments() == null) || vps.getAttachments().isEmpty()) {
      return;
    }

    printLabel("ATTACHMENTS");
    // Set the header names
    t = new TableView();

    // name
    col = new ColumnHeader("NAME", rb, "NAME");
    col.setMaxWidth(25);
    t.addHeader(col);
    // fileSize
    col = new ColumnHeader("SIZE", rb, "SIZE");
    col.setMaxWidth(15);
    // Justification 1 is applied both to this header and to each size cell below, so the column
    // lines up in the same way.
    col.setJustification(1);
    t.addHeader(col);
    // contentType
    col = new ColumnHeader("CONTENT_TYPE", rb, "CONTENT_TYPE");
    col.setMaxWidth(15);
    t.addHeader(col);
    // creator
    col = new ColumnHeader("ADDED_BY", rb, "ADDED_BY");
    col.setMaxWidth(15);
    t.addHeader(col);
    // addedOn
    col = new ColumnHeader("ADDED_ON", rb, "ADDED_ON");
    col.setMaxWidth(20);
    t.addHeader(col);

    final int size = t.getHeaders().size();

    // Add horizontal underlines
    row = new RowView(size);
    row.add(new CellView("----"));
    row.add(new CellView("----"));
    row.add(new CellView("------------"));
    row.add(new CellView("--------"));
    row.add(new CellView("--------"));

    // Add the row to the table object.
    t.addRow(row);

    // Add rows with data
    for (SwlibAttachment attach : vps.getAttachments()) {
      row = new RowView(size);

      // Add columns.
      row.add(new CellView(attach.getFileName()));
      cell = new CellView(attach.getSizeString());
      cell.setJustification(1);
      row.add(cell);
      row.add(new CellView(attach.getContentType()));
      row.add(new CellView(attach.getCreator()));
      row.add(new CellView(attach.getDateString()));

      // Add the row to the table object
      t.addRow(row);
    }

    // This fills in the table information into a string and prints it
    // to the stream specified.
    tp.printTableString(t, out);

    // This blank line separates the attachments table from the labels that follow.
    out.println("");
  }

  /**
   * Prints installation media files.
   * 
   * @throws IOException
   *             IOException
   */
  private void printInstMediaFiles() throws IOException {
    printLabel("FILES");
    // Set the header names
    t = new TableView();

    // PRODUCT
    col = new ColumnHeader("PRODUCT", rb, "PRODUCT");
    col.setMaxWidth(25);
    t.addHeader(col);
    // FILE
    col = new ColumnHeader("FILE", rb, "FILE");
    col.setMaxWidth(25);
    t.addHeader(col);
    // SIZE
    col = new ColumnHeader("SIZE", rb, "SIZE");
    col.setMaxWidth(15);
    col.setJustification(1);
    t.addHeader(col);

    final int size = t.getHeaders().size();

    // Add horizontal underlines
    row = new RowView(size);
    row.add(new CellView("-------"));
    row.add(new CellView("----"));
    row.add(new CellView("----"));
    // Add the row to the table object.
    t.addRow(row);

    // Each product root gets a row with an empty FILE cell. Its files follow on rows with an empty
    // PRODUCT cell, which produces a two-level listing.
    for (InstallMediaNode prod : vps.getRoots()) {
      row = new RowView(size);

      // Add columns.
      row.add(new CellView(prod.getDisplayValue()));
      row.add(new CellView(""));
      cell = new CellView(prod.getSizeString());
      cell.setJustification(1);
      row.add(cell);
      t.addRow(row);

      for (InstallMediaNode file : prod.getFiles()) {
        row = new RowView(size);
        row.add(new CellView(""));
        row.add(new CellView(file.getId()));
        cell = new CellView(file.getSizeString());
        cell.setJustification(1);
        row.add(cell);
        t.addRow(row);
      }
    }

    // This fills in the table information into a string and prints it
    // to the stream specified.
    tp.printTableString(t, out);

    // This blank line ends the install media file table.
    out.println("");
  }

  /**
   * Prints Oracle Home information.
   * 
   * @throws IOException
   *             IOException
   */
  private void printOracleHomes() throws IOException {
    // The whole section is skipped only when there is no middleware home and no Oracle homes at
    // all. If either one is present, the ORACLE_HOMES label is printed.
    if (!profile.isMwHomeCompPresent() &&
        ((profile.getOracleHomes() == null) || profile.getOracleHomes().isEmpty())) {
      return;
    }

    printLabel("ORACLE_HOMES");
    // The size line is printed only when a middleware home component is present.
    if (profile.isMwHomeCompPresent()) {
      printLabelValue("SIZE", vps.getMwSize());
    }

    // A middleware home with no Oracle homes prints the label and the size, but no table.
    if ((profile.getOracleHomes() == null) || profile.getOracleHomes().isEmpty()) {
      return;
    }

    // Set the header names
    t = new TableView();

    // PRODUCT
    col = new ColumnHeader("PRODUCT", rb, "PRODUCT");
    col.setMaxWidth(25);
    t.addHeader(col);
    // VERSION
    col = new ColumnHeader("VERSION", rb, "VERSION");
    col.setMaxWidth(10);
    t.addHeader(col);

    final int size = t.getHeaders().size();

    // Add horizontal underlines
    row = new RowView(size);
    // product
    row.add(new CellView("-------"));
    // version
    row.add(new CellView("-------"));
    // Add the row to the table object.
    t.addRow(row);

    // Add rows with data
    for (FmwOracleHome oh : profile.getOracleHomes()) {
      row = new RowView(size);

      // Add columns.
      row.add(new CellView(oh.getDisplayValue()));
      row.add(new CellView(oh.getVersion()));
      // Add the row to the table object
      t.addRow(row);
    }

    // This fills in the table information into a string and prints it
    // to the stream specified.
    tp.printTableString(t, out);
  }

  /**
   * Prints partition data
   */
  private void printPartition() {
    // This cast relies on the caller having confirmed the PartitionProfile subtype. Any other
    // reader type would throw a ClassCastException here.
    String partition = ((FmwPartitionProfileReader)profile).getPartitionName();
    // A missing partition name means the profile was taken from a whole domain. In that case the
    // source is reported as a domain with its name, instead of as a partition.
    if (partition == null) {
      final String domain = profile.getDomainName();
      printLabelValue("SOURCE", rb.getString("WEBLOGIC_DOMAIN"));
      printLabelValue("DOMAIN_NAME", domain);
    } else {
      printLabelValue("SOURCE", rb.getString("WEBLOGIC_DOMAIN_PARTITION"));
      printLabelValue("PARTITION_NAME", partition);
    }
  }
  
  /**
   * Prints virtual target information for partition profiles.
   * 
   * @throws IOException
   *             IOException
   */
  private void printVirtualTargets() throws IOException {
    // When there are no virtual targets, the label and table are both skipped. A null list counts
    // as empty.
    if ((profile.getVirtualTargets() == null) || profile.getVirtualTargets().isEmpty()) {
      return;
    }

    printLabel("VIRTUAL_TARGETS");
    
    // Set the header names
    t = new TableView();

    // name
    col = new ColumnHeader("NAME", rb, "NAME");
    col.setMaxWidth(45);
    t.addHeader(col);
    
    // uriPrefix
    col = new ColumnHeader("URI_PREFIX", rb, "URI_PREFIX");
    col.setMaxWidth(25);
    t.addHeader(col);
    
    // hostName
    col = new ColumnHeader("HOST_NAMES", rb, "HOST_NAME");
    col.setMaxWidth(25);
    t.addHeader(col);
    
    // target
    col = new ColumnHeader("TARGET", rb, "TARGET");
    col.setMaxWidth(20);
    t.addHeader(col);

    final int size = t.getHeaders().size();

    // Add horizontal underlines
    row = new RowView(size);
    row.add(new CellView("----"));
    row.add(new CellView("----------"));
    row.add(new CellView("----------"));
    row.add(new CellView("------"));
    
    // Add the row to the table object.
    t.addRow(row);

    // Add rows with data
    for (VirtualTarget vt : profile.getVirtualTargets()) {
      row = new RowView(size);
      // Add columns.
      row.add(new CellView(vt.getDisplayValue()));
      // A null URI prefix or null host names is shown as an empty cell.
      row.add(new CellView(vt.getUriPrefix() == null ? "" : vt.getUriPrefix()));
      row.add(new CellView(vt.getHostNames() == null ? "" : vt.getHostNames()));
      row.add(new CellView(vt.getTarget()));
      
      // Add the row to the table object
      t.addRow(row);
    }

    // This fills in the table information into a string and prints it
    // to the stream specified.
    tp.printTableString(t, out);
  }

  /**
   * Prints domain information.
   */
  private void printDomain() {
    // Without a domain component, this section prints nothing at all.
    if (profile.isDomainCompPresent()) {
      printLabel("WEBLOGIC_DOMAIN");
      printLabelValue("DOMAIN_NAME", profile.getDomainName());
      printLabelValue("SIZE", vps.getDomainSize());
      // Product names are joined with a comma and a space, so the list "A", "B" becomes "A, B".
      printLabelValue("PRODUCTS", FmwProvCommonUtil.implodeList(profile.getProductNames(), ", "));
    }
  }

  /**
   * Prints WebLogic server information.
   * 
   * @throws IOException
   *             IOException
   */
  private void printServers() throws IOException {
    // The emptiness check reads the server list from the profile, but the rows below are built
    // from the view profile state's server list.
    if ((profile.getServers() == null) || profile.getServers().isEmpty()) {
      return;
    }

    printLabel("SERVERS");
    // Set the header names
    t = new TableView();

    // id
    col = new ColumnHeader("NAME", rb, "NAME");
    col.setMaxWidth(20);
    t.addHeader(col);
    
    // hostName
    col = new ColumnHeader("HOST", rb, "HOST");
    col.setMaxWidth(25);
    t.addHeader(col);
    
    // listenAddress
    col = new ColumnHeader("LISTEN_ADDRESS", rb, "LISTEN_ADDRESS");
    col.setMaxWidth(25);
    t.addHeader(col);
    
    // listenPort
    col = new ColumnHeader("PORT", rb, "PORT");
    col.setMaxWidth(5);
    col.setJustification(1);
    t.addHeader(col);
    
    // machine
    col = new ColumnHeader("MACHINE", rb, "MACHINE");
    col.setMaxWidth(15);
    t.addHeader(col);
    
    // cluster
    col = new ColumnHeader("CLUSTER", rb, "CLUSTER");
    col.setMaxWidth(20);
    t.addHeader(col);
    
    // maxHeap
    col = new ColumnHeader("MAX_HEAP", rb, "MAX_HEAP");
    col.setMaxWidth(15);
    t.addHeader(col);
    
    // avgCpuUsage
    col = new ColumnHeader("AVG_CPU_USAGE", rb, "AVG_CPU_USAGE");
    col.setMaxWidth(20);
    t.addHeader(col);

    final int size = t.getHeaders().size();

    // Add horizontal underlines
    row = new RowView(size);
    row.add(new CellView("----"));
    row.add(new CellView("----"));
    row.add(new CellView("--------------"));
    row.add(new CellView("----"));
    row.add(new CellView("-------"));
    row.add(new CellView("-------"));
    row.add(new CellView("------------"));
    row.add(new CellView("-----------------"));
    
    // Add the row to the table object.
    t.addRow(row);

    // Add rows with data
    for (WebLogicServer server : vps.getServers()) {
      row = new RowView(size);
      // Add columns.
      row.add(new CellView(server.getId()));
      row.add(new CellView(server.getHost()));
      row.add(new CellView(server.getListenAddress()));
      // The PORT column shows the plain listen port when that port is enabled, and the SSL listen
      // port otherwise. Only one of the two ports is ever printed.
      cell =
        new CellView(server.isListenPortEnabled() ? String.valueOf(server.getListenPort()) :
                     String.valueOf(server.getSslListenPort()));
      cell.setJustification(1);
      row.add(cell);
      // A null machine or cluster is shown as an empty cell instead of being passed through.
      row.add(new CellView((server.getMachine() != null) ? server.getMachine() : ""));
      row.add(new CellView((server.getCluster() != null) ? server.getCluster() : ""));
      // Heap and CPU values are turned into strings with String.valueOf, so every server prints a
      // value for them.
      row.add(new CellView(String.valueOf(server.getMaxHeap())));
      row.add(new CellView(String.valueOf(server.getAvgCpuUsage())));
      // Add the row to the table object
      t.addRow(row);
    }

    // This fills in the table information into a string and prints it
    // to the stream specified.
    tp.printTableString(t, out);

  }

  /**
   * Prints JDBC data sources.
   * 
   * @throws IOException
   *             IOException
   */
  private void printDataSources() throws IOException {
    // When there are no data sources, the label and table are both skipped. A null list counts as
    // empty.
    if ((profile.getDataSources() == null) || profile.getDataSources().isEmpty()) {
      return;
    }

    printLabel("DATA_SOURCES");
    // Set the header names
    t = new TableView();

    // id
    col = new ColumnHeader("NAME", rb, "NAME");
    col.setMaxWidth(30);
    t.addHeader(col);
    
    // username
    col = new ColumnHeader("USERNAME", rb, "USERNAME");
    col.setMaxWidth(15);
    t.addHeader(col);
    
    // url
    col = new ColumnHeader("URL", rb, "URL");
    col.setMaxWidth(70);
    t.addHeader(col);

    // target
    col = new ColumnHeader("TARGETS", rb, "TARGETS");
    col.setMaxWidth(20);
    t.addHeader(col);

    final int size = t.getHeaders().size();

    // Add horizontal underlines
    row = new RowView(size);
    row.add(new CellView("----"));
    row.add(new CellView("--------"));
    row.add(new CellView("---"));
    row.add(new CellView("-------"));

    // Add the row to the table object.
    t.addRow(row);

    // Add rows with data; additional targets go on their own rows
    List<String> tgts = null;
    for (JdbcDataSource ds : profile.getDataSources()) {
      tgts = ds.getTargets();
      row = new RowView(size);

      // Add columns.
      row.add(new CellView(ds.getId()));
      row.add(new CellView(ds.getUsername()));
      row.add(new CellView(ds.getUrl()));
      // Only the first target goes on the data source's own row. Any further targets are placed
      // below it on rows whose other cells are blank, so one source with targets A, B and C takes
      // three rows.
      row.add(new CellView(((tgts == null) || tgts.isEmpty()) ? "" : tgts.get(0)));

      // Add the row to the table object
      t.addRow(row);
      // Targets from index 1 onward each get a continuation row. The NAME, USERNAME and URL cells
      // stay empty so the extra rows read as part of the source above.
      if ((tgts != null) && (tgts.size() > 1)) {
        for (int i = 1; i < tgts.size(); i++) {
          row = new RowView(size);
          // Add columns.
          row.add(new CellView(""));
          row.add(new CellView(""));
          row.add(new CellView(""));
          row.add(new CellView(tgts.get(i)));

          // Add the row to the table object
          t.addRow(row);

        }
      }
    }

    // This fills in the table information into a string and prints it
    // to the stream specified.
    tp.printTableString(t, out);
  }

  /**
   * Prints JMS servers.
   * 
   * @throws IOException
   *             IOException
   */
  private void printJmsServers() throws IOException {
    // When there are no JMS servers, the label and table are both skipped. A null list counts as
    // empty.
    if ((profile.getJmsServers() == null) || profile.getJmsServers().isEmpty()) {
      return;
    }

    printLabel("JMS_SERVERS");
    // Set the header names
    t = new TableView();

    // id
    col = new ColumnHeader("NAME", rb, "NAME");
    col.setMaxWidth(30);
    t.addHeader(col);
    // persistentStore
    col = new ColumnHeader("PERSISTENT_STORE", rb, "PERSISTENT_STORE");
    col.setMaxWidth(30);
    t.addHeader(col);
    // directory
    col = new ColumnHeader("DIRECTORY", rb, "DIRECTORY");
    col.setMaxWidth(30);
    t.addHeader(col);
    // target
    col = new ColumnHeader("TARGET", rb, "TARGET");
    col.setMaxWidth(20);
    t.addHeader(col);

    final int size = t.getHeaders().size();

    // Add horizontal underlines
    row = new RowView(size);
    row.add(new CellView("----"));
    row.add(new CellView("----------------"));
    row.add(new CellView("---------"));
    row.add(new CellView("-----"));

    // Add the row to the table object.
    t.addRow(row);

    // Add rows with data
    for (JmsServer jms : profile.getJmsServers()) {
      row = new RowView(size);
      // Add columns.
      row.add(new CellView(jms.getId()));
      row.add(new CellView(jms.getPersistentStore()));
      row.add(new CellView(jms.getDirectory()));
      row.add(new CellView(jms.getTarget()));
      // Add the row to the table object
      t.addRow(row);
    }

    // This fills in the table information into a string and prints it
    // to the stream specified.
    tp.printTableString(t, out);
  }

  /**
   * Prints LDAP authenticators.
   * 
   * @throws IOException
   *             IOException
   */
  private void printAuthenticators() throws IOException {
    // When there are no authenticators, the label and table are both skipped. A null list counts
    // as empty.
    if ((profile.getAuthenticators() == null) || profile.getAuthenticators().isEmpty()) {
      return;
    }

    printLabel("AUTHENTICATORS");
    // Set the header names
    t = new TableView();

    // id
    col = new ColumnHeader("NAME", rb, "NAME");
    col.setMaxWidth(20);
    t.addHeader(col);
    // host
    col = new ColumnHeader("HOST", rb, "HOST");
    col.setMaxWidth(25);
    t.addHeader(col);
    // port
    col = new ColumnHeader("PORT", rb, "PORT");
    col.setMaxWidth(5);
    col.setJustification(1);
    t.addHeader(col);
    // admin
    col = new ColumnHeader("PRINCIPAL", rb, "PRINCIPAL");
    col.setMaxWidth(15);
    t.addHeader(col);
    // userBaseDN
    col = new ColumnHeader("USER_BASE_DN", rb, "USER_BASE_DN");
    col.setMaxWidth(35);
    t.addHeader(col);
    // groupBaseDN
    col = new ColumnHeader("GROUP_BASE_DN", rb, "GROUP_BASE_DN");
    col.setMaxWidth(35);
    t.addHeader(col);

    final int size = t.getHeaders().size();

    // Add horizontal underlines
    row = new RowView(size);
    row.add(new CellView("----"));
    row.add(new CellView("----"));
    row.add(new CellView("----"));
    row.add(new CellView("---------"));
    row.add(new CellView("------------"));
    row.add(new CellView("-------------"));

    // Add the row to the table object.
    t.addRow(row);

    // Add rows with data
    for (LdapAuthenticator auth : profile.getAuthenticators()) {
      row = new RowView(size);
      // Add columns.
      row.add(new CellView(auth.getId()));
      row.add(new CellView(auth.getHost()));
      // The numeric port is turned into a string and right-justified the same way as its header.
      cell = new CellView(String.valueOf(auth.getPort()));
      cell.setJustification(1);
      row.add(cell);
      row.add(new CellView(auth.getAdmin()));
      row.add(new CellView(auth.getUserBaseDN()));
      row.add(new CellView(auth.getGroupBaseDN()));
      // Add the row to the table object
      t.addRow(row);
    }

    // This fills in the table information into a string and prints it
    // to the stream specified.
    tp.printTableString(t, out);

    // This blank line separates the authenticators table from the OPSS LDAP URL line printed next.
    out.println("");
  }  
}
