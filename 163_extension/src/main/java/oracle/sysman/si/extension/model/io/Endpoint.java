package oracle.sysman.si.extension.model.io;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.IoDeviceConfig;

/**
 * An endpoint on a bus whose children are physical functions; the inserted device type is set only
 * for occupied endpoints.
 */
public class Endpoint extends IODevice {


	/** an enum for endpoint types */

	public enum EndPointType {

		INFINIBAND, FIBRE_CHANNEL, SCSI, NETWORK, UNKNOWN;
	    private static final long serialVersionUID = 0L;
	    public String getStrName() {
	        return name();
	    }
	}


	/** true if this endpoint is occupied */
	private boolean occupied = false;

	/** I/O device type  if one is inserted here */
	private EndPointType insertedDeviceType;
	/** Physical functions associated with this end point */
	private List<PhysicalFunction>  physicalFunctions;

	/**
	 * Constructor for an endpoint without a known inserted device type
	 * @param name
	 * @param path
	 */
	public Endpoint(String name, String path, boolean isOccupied) {
		super(name, path);
		this.occupied = isOccupied;

	}

	/**
	 * Constructor  for an occupied endpoint
	 * @param insertedType  type of inserted device
	 * @param name
	 * @param path
	 * @param isOccupied
	 */
	public Endpoint(EndPointType insertedType, String name, String path, boolean isOccupied) {
		this(name, path, isOccupied);
		this.insertedDeviceType = insertedType;

	}

	public boolean isOccupied() {
		return occupied;
	}

	/**
	 * Throws for an unoccupied endpoint instead of returning a type; an occupied one built with
	 * the three-argument constructor returns null.
	 */
	public EndPointType getInsertedDeviceType() {
		if(!isOccupied()) throw new IllegalStateException("endpoint is not occupied");
		return insertedDeviceType;
	}

	@Override
	public int getChildDeviceCount() {
		return getPhysicalFunctions().size();
	}

	public void setPhysicalFunctions(List<PhysicalFunction>  PFs) {
		Objects.requireNonNull(PFs, "PFs cannot be null");
		this.physicalFunctions = PFs;
	}

	/**
	 * Never returns null; without physical functions an empty immutable list is returned.
	 */
	public List<PhysicalFunction>  getPhysicalFunctions(){
		if(physicalFunctions == null) {
			return Collections.emptyList();
		}
		return physicalFunctions;
	}

	public void addPhysicalFunction(PhysicalFunction pf) {
		if (pf == null) throw new IllegalArgumentException("pf == null");
		if(physicalFunctions == null) {
			physicalFunctions = new ArrayList<PhysicalFunction>(10);
		}
		physicalFunctions.add(pf);
	}
  
	/**
	 * A null config throws NullPointerException here; only the status "OCCUPIED" marks the
	 * endpoint occupied.
	 */
	public static Endpoint fromIoDeviceConfig(IoDeviceConfig idc) {

		Endpoint newEP = null;
		newEP = new Endpoint(idc.getName(), idc.getDevicePath(), "OCCUPIED".equals(idc.getStatus()) ? true : false);
		if("OCCUPIED".equals(idc.getStatus())) {
			// Occupied endpoints with a null or unmapped device class get UNKNOWN, so
			// getInsertedDeviceType never returns null for them.
			EndPointType epType = EndPointType.UNKNOWN;
			if (idc.getDeviceClass() != null) {
				switch (idc.getDeviceClass()) {
				case FIBRE_CHANNEL:
					epType = EndPointType.FIBRE_CHANNEL;
					break;
				case INFINIBAND:
					epType = EndPointType.INFINIBAND;
					break;
				case NETWORK:
					epType = EndPointType.NETWORK;
					break;
				case SCSI:
					epType = EndPointType.SCSI;
					break;
				default:
					//ex UNKNOWN - do nothing
					break;
				}
			}
			// Replaces the unoccupied-style instance built above with one carrying the device
			// type.
			newEP = new Endpoint(epType, idc.getName(), idc.getDevicePath(), "OCCUPIED".equals(idc.getStatus()));
		}
		return newEP;
	}

	@Override
	public String toString() {
		return "Endpoint{" +
				"type=" + insertedDeviceType +
				", isOccupied=" + occupied +
				" " + super.toString() +
				'}';
	}

}
