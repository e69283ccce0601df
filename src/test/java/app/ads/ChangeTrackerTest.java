/*
 * Exercises DispatchRunnable task 13 as a refresh over an in-memory SQLite database: flagged rows
 * of room_table_modification_log are read and reset, and observers get the changed set, while
 * pendingRefresh, an open transaction and a closed database decide whether it runs.
 */
package app.ads;

import static org.junit.Assert.*;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import database.*;

import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ChangeTrackerTest {
	private final SQLiteDatabase db = SQLiteDatabase.create(null);
	private final ChangeTracker tracker = new ChangeTracker(new DatabaseCore(db));

	/**
	 * Rows come as table_id, invalidated pairs, so flagged(1, 1, 2, 0, 3, 1) flags tables 1 and 3
	 * only; ensureInitialized runs first so the log table exists.
	 */
	private ChangeTracker flagged(Object... rows) {
		tracker.ensureInitialized();
		for (int i = 0; i < rows.length; i += 2) {
			db.execSQL("INSERT INTO room_table_modification_log (table_id, invalidated) VALUES (?, ?)", new Object[] {rows[i], rows[i + 1]});
		}
		tracker.pendingRefresh.set(true);
		return tracker;
	}

	private long stillFlagged() {
		return DatabaseUtils.queryNumEntries(db, "room_table_modification_log", "invalidated = 1");
	}

	@Test
	public void refreshReadsAndResetsTheFlaggedTables() {
		DispatchRunnable refresh = new DispatchRunnable(13, flagged(1, 1, 2, 0, 3, 1));
		// Only rows with invalidated = 1 come back, and reading them also clears them, so no
		// flagged row remains.
		assertEquals(Set.of(1, 3), refresh.queryInvalidatedTables());
		assertEquals(0, stillFlagged());

		db.execSQL("UPDATE room_table_modification_log SET invalidated = 1 WHERE table_id = ?", new Object[] {2});
		List seen = new ArrayList();
		ObserverEntry observer = seen::add;
		tracker.observers.addAll(List.of(Map.entry(1, observer), Map.entry(2, observer)));
		refresh.run();
		// Both entries, including the one keyed by table 1, receive {2}, so these observers get
		// the whole changed set rather than only their own table.
		assertEquals(List.of(Set.of(2), Set.of(2)), seen);
		assertEquals(0, stillFlagged());
		assertFalse(tracker.pendingRefresh.get());
	}

	@Test
	public void refreshSkipsWithoutARequestOrInsideATransactionAndRunsInOneWithWriteAheadLogging() {
		flagged(1, 1).pendingRefresh.set(false);
		new DispatchRunnable(13, tracker).run();
		assertEquals(1, stillFlagged());

		tracker.pendingRefresh.set(true);
		db.beginTransaction();
		// Inside an open transaction the run skips the reset but still consumes the request, as
		// the check after endTransaction shows.
		new DispatchRunnable(13, tracker).run();
		assertEquals(1, stillFlagged());
		db.endTransaction();
		assertFalse(tracker.pendingRefresh.get());

		tracker.database.writeAheadLogging = true;
		tracker.pendingRefresh.set(true);
		// With writeAheadLogging the refresh clears the row and leaves no transaction open.
		new DispatchRunnable(13, tracker).run();
		assertEquals(0, stillFlagged());
		assertFalse(db.inTransaction());
	}

	@Test
	public void closedDatabaseIsLoggedAndTheLockReleased() {
		flagged();
		db.close();
		new DispatchRunnable(13, tracker).run();
		assertTrue(ShadowLog.getLogsForTag("ROOM").get(0).msg.startsWith("Cannot run invalidation tracker"));
		assertEquals(0, tracker.database.closeLock.getReadLockCount());
	}
}
