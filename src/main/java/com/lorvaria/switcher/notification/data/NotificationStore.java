/*
 * Persists notification items in the SQLite table notification_data, one row per switch type
 * holding its name, whether it is shown in the bar and its position there. A nested
 * SQLiteOpenHelper creates and seeds the table on first open and adds rows on upgrade. loadItems
 * turns rows into NotificationItem objects with icon ids looked up by type, and updateItem writes
 * one item back, matched by its type.
 */
package com.lorvaria.switcher.notification.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lorvaria.switcher.notification.IconResources;
import com.lorvaria.switcher.notification.bean.NotificationItem;

import java.util.ArrayList;

public final class NotificationStore {
	private NotificationDbHelper dbHelper;
	private Context context;
	
	
	
	final class NotificationDbHelper extends SQLiteOpenHelper {
		public NotificationDbHelper(Context context, String str) {
			// Schema version 2. Opening a database with a lower version triggers onUpgrade with
			// the old and new numbers.
			super(context, str, null, 2);
		}

		@Override
		public final void onCreate(SQLiteDatabase db) {
			String createTable = "create table if not exists"
					+ " "
					+ "notification_data"
					+ "(id INTEGER primary key autoincrement,"
					+ "item_name TEXT,item_type INTEGER,item_index_in_bar INTEGER,item_select INTEGER);";
			db.execSQL(createTable);
			
			// Values go in column order: id (null so autoincrement assigns it), name, type, index
			// in bar, select flag.
			String insertRow = "insert into notification_data values (?,?,?,?,?);";
			
			// Unselected rows use Integer.MAX_VALUE as their index, the marker ItemClickListener
			// skips when closing gaps.
			db.execSQL(insertRow, new Object[] { null, "Airplane"+"\n"+ "Mode", 1, Integer.MAX_VALUE, 0 });
			
			db.execSQL(insertRow, new Object[] { null, "Auto Rotate", 6, Integer.MAX_VALUE, 0 });
			
			// Five rows are seeded as selected (Lock Screen 0, Bluetooth 1, Display 2, Torch 3,
			// Wi-Fi 4), which already fills the five-item limit.
			db.execSQL(insertRow, new Object[] { null, "Bluetooth", 7, 1, 1 });
			
			db.execSQL(insertRow, new Object[] { null, "DATA", 2, Integer.MAX_VALUE, 0 });
			
			db.execSQL(insertRow, new Object[] { null, "Display", 10, 2, 1 });
			
			db.execSQL(insertRow, new Object[] { null, "GPS", 8, Integer.MAX_VALUE, 0 });
			
			db.execSQL(insertRow, new Object[] { null, "HotPot", 5, Integer.MAX_VALUE, 0 });
			
			db.execSQL(insertRow, new Object[] { null, "Ringing", 4, Integer.MAX_VALUE, 0 });
			
			db.execSQL(insertRow, new Object[] { null, "Torch", 9, 3, 1 });
			
			db.execSQL(insertRow, new Object[] { null, "Volume", 11, Integer.MAX_VALUE, 0 });
			
			db.execSQL(insertRow, new Object[] { null, "Wi-Fi", 3, 4, 1 });
			
			db.execSQL(insertRow, new Object[] { null, "Lock Screen", 14, 0, 1 });
		}

		@Override
		public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
			// Applies each version step after the old one in turn. A fresh install at version 2
			// runs only onCreate, which already inserts the Lock Screen row.
			for (int i = oldVersion + 1; i <= newVersion; i++) {
				switch(i){
				case 2:
					// Version 2 adds the Lock Screen row unselected, leaving the existing
					// selection and indices untouched.
					database.execSQL("insert into notification_data values (?,?,?,?,?);", new Object[] { null, "Lock Screen", 14, Integer.MAX_VALUE, 0 });
				}
			}
		}
	}

	public NotificationStore(Context context) {
		this.context = context;
		this.dbHelper = new NotificationDbHelper(this.context, "notification_data");
	}

	public final ArrayList<NotificationItem> loadItems() {
		ArrayList<NotificationItem> items = new ArrayList<NotificationItem>();
		if (this.context != null) {
			Cursor cursor = null;
			// Any exception while opening, querying or reading is swallowed, leaving the rows read
			// so far, possibly none. The finally block closes the cursor either way.
			try {
				SQLiteDatabase database = this.dbHelper.getReadableDatabase();
				// No ORDER BY is given, so rows come back in no guaranteed order, not sorted by
				// bar index.
				cursor = database.query("notification_data", null, null, null, null, null, null);
				if(cursor != null && cursor.moveToFirst()){
					do{
						NotificationItem item = parseFrom(cursor);
						if(item != null)
						{
							items.add(item);
						}
					}while(cursor.moveToNext());
				}
			}
			catch (Exception e) { 
			} finally {
				if (cursor != null) {
					cursor.close();
				}
			}
		}
		return items;
	}

	private NotificationItem parseFrom(Cursor cursor) {
		NotificationItem item = null;
		if (cursor == null) {
			return item;
		}
		item = new NotificationItem();
		// Columns are found by name, so their position in the table doesn't matter here.
		item.setName(cursor.getString(cursor.getColumnIndex("item_name")));
		item.setType(cursor.getInt(cursor.getColumnIndex("item_type")));
		item.setSelectState(cursor.getInt(cursor.getColumnIndex("item_select")));
		item.setIndex(cursor.getInt(cursor.getColumnIndex("item_index_in_bar")));
		
		// Icon resource ids come from IconResources tables keyed by item type.
		item.setIconDrawableOn(IconResources.onIcons.get(item.getType()));
		item.setIconDrawableOff(IconResources.offIcons.get(item.getType()));
		item.setIconDrawableOthers(IconResources.otherIcons.get(item.getType()));
		return item;
	}
	
	
	public final long updateItem(NotificationItem item) {
		if ((item != null) && (this.context != null)) {
			try {
				ContentValues value = convertTo(item);
				SQLiteDatabase database = this.dbHelper.getWritableDatabase();
				// Matched by item_type, so every row of that type gets these values. Icons and the
				// live state are not stored.
				database.update("notification_data", value, "item_type= ?", new String[] { String.valueOf(item.getType()) });
			} catch (Exception e){
			}
		}
		// Callers get -1 in every case.
		return -1;
	}
	
	private ContentValues convertTo(NotificationItem item){
		if (item == null) {
			return null;
		}
		ContentValues values = new ContentValues();
		values.put("item_name", item.getName());
		values.put("item_type", Integer.valueOf(item.getType()));
		values.put("item_select", Integer.valueOf(item.getSelectState()));
		values.put("item_index_in_bar", Integer.valueOf(item.getIndex()));
		return values;
	}
}
