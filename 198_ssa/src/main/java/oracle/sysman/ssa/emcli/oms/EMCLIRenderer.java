/*
 * Prints a Renderable as a two-column key/value table on a PrintStream. render asks the object for
 * a map built for the given locale. It sets up a table with two blank headers capped at widths 30
 * and 65. printMapTable then adds one row per map entry and prints the table with the pretty table
 * printer, followed by a blank line.
 */
package oracle.sysman.ssa.emcli.oms;

import java.io.IOException;
import java.io.PrintStream;
import java.util.Locale;
import java.util.Map;

import oracle.sysman.emInternalSDK.cloud.xaas.Renderable;
import oracle.sysman.emInternalSDK.cloud.xaas.Renderer;
import oracle.sysman.emSDK.emCLI.verb.tableprinter.CellView;
import oracle.sysman.emSDK.emCLI.verb.tableprinter.ColumnHeader;
import oracle.sysman.emSDK.emCLI.verb.tableprinter.RowView;
import oracle.sysman.emSDK.emCLI.verb.tableprinter.TablePrinter;
import oracle.sysman.emSDK.emCLI.verb.tableprinter.TablePrinterFactory;
import oracle.sysman.emSDK.emCLI.verb.tableprinter.TablePrinterKey;
import oracle.sysman.emSDK.emCLI.verb.tableprinter.TableView;

public class EMCLIRenderer implements Renderer<PrintStream>{
	
	@Override
	public void render(Renderable r, PrintStream out, Locale locale) throws Exception{

		Map<String,String> objMap = r.toMap(locale);
	
			TableView t = new TableView();
	        // Init column headers
	        ColumnHeader kc =  new ColumnHeader("");
	        kc.setMaxWidth(30);
	        t.addHeader(kc); 
	        ColumnHeader nc = new ColumnHeader("");
	        nc.setMaxWidth(65);
	        t.addHeader(nc);
	        printMapTable(objMap,t,out);


	}
	
	/**
	 * A null map prints nothing, not even the trailing blank line. Rows follow the map's key
	 * iteration order, so a HashMap gives no fixed order.
	 */
	private void printMapTable(Map<String,String> printableMap, TableView t, PrintStream out) throws IOException {

		if (printableMap != null) {
			RowView r = null;
			for (String key : printableMap.keySet()) {
				r = new RowView(2);
				r.add(new CellView(key));
				String value = printableMap.get(key);
				r.add(new CellView(value));
				t.addRow(r);
			}

	        TablePrinter tp = TablePrinterFactory.getTablePrinterInstance(
	        		new TablePrinterKey(TablePrinterFactory.TPNAME_PRETTY,"\n"));

	        tp.printTableString(t, out);
			out.println("");
		}
	}
	
}
