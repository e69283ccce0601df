// Stand-in for the data library's connection over a framework SQLiteDatabase.
package sqlite;

import android.database.sqlite.SQLiteDatabase;

public class DatabaseConnection {
	public final SQLiteDatabase delegate;

	public DatabaseConnection(SQLiteDatabase delegate) {
		this.delegate = delegate;
	}

	public void beginTransaction() {
		delegate.beginTransaction();
	}

	public void setTransactionSuccessful() {
		delegate.setTransactionSuccessful();
	}

	public void endTransaction() {
		delegate.endTransaction();
	}
}
