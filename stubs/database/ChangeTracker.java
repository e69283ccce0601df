// Stand-in for the data library's table change tracker.
package database;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class ChangeTracker {
	public final DatabaseCore database;
	public final AtomicBoolean pendingRefresh = new AtomicBoolean();
	public final ArrayList<Map.Entry> observers = new ArrayList<>();
	public SQLiteStatement cleanupStatement;

	public ChangeTracker(DatabaseCore database) {
		this.database = database;
	}

	public boolean ensureInitialized() {
		SQLiteDatabase db = database.openHelper.getDatabase().delegate;
		if (cleanupStatement == null) {
			if (!db.isOpen()) {
				return false;
			}
			db.execSQL("CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)");
			cleanupStatement = db.compileStatement("UPDATE room_table_modification_log SET invalidated = 0 WHERE invalidated = 1");
		}
		return true;
	}
}
