package com.selbelor.utilities.tools;

import javax.microedition.rms.RecordStore;

/**
 * Saves short strings under a name in the phone's record store (one store per name, the value
 * in its first record), so they survive a restart.
 */
public class FileHandler {

	/**
	 * Returns the string saved under aName, or aDefault when none is.
	 */
	public static String ReadData(String aName, String aDefault) {
		String data = aDefault;
		try {
			// true creates a missing store, so a first read leaves an empty store and returns
			// aDefault.
			RecordStore store = RecordStore.openRecordStore(aName, true);
			if (store.getNumRecords() > 0) {
				// Record ids start at 1. The bytes are decoded with the platform encoding, as
				// WriteData encoded them.
				data = new String(store.getRecord(1));
			}
			store.closeRecordStore();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return data;
	}

	public static void WriteData(String aName, String aData) {
		try {
			RecordStore store = RecordStore.openRecordStore(aName, true);
			byte[] bytes = aData.getBytes();
			// Overwrites record 1, so each store keeps a single record.
			if (store.getNumRecords() > 0) {
				store.setRecord(1, bytes, 0, bytes.length);
			} else {
				store.addRecord(bytes, 0, bytes.length);
			}
			store.closeRecordStore();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
