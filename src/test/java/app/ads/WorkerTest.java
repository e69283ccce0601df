/*
 * Tests the Worker stub's future and ConstraintTrackingWorker's choice between running a delegate,
 * failing and retrying. Job throws when its input holds fail, Broken throws from startWork, and
 * tracking can store a WorkRecord saying whether the work needs a network. Runnable::run executors
 * make work run on the calling thread, so get returns without waiting.
 */
package app.ads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import androidx.work.*;
import androidx.work.impl.workers.ConstraintTrackingWorker;
import futures.PendingResult;
import model.WorkRecord;
import runtime.WorkRuntime;
import work.*;

import java.util.*;
import java.util.concurrent.ExecutionException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class WorkerTest {
	private final Context context = RuntimeEnvironment.getApplication();

	public static class Job extends Worker {
		public Job(Context context, WorkerParameters parameters) {
			super(context, parameters);
		}

		@Override
		public WorkResult doWork() {
			if (getInputData().getString("fail") != null) {
				throw new IllegalStateException("failed");
			}
			return new WorkResult();
		}
	}

	public static class Broken extends ListenableWorker {
		public Broken(Context context, WorkerParameters parameters) {
			super(context, parameters);
		}

		@Override
		public PendingResult startWork() {
			throw new IllegalStateException("broken");
		}
	}

	private WorkerParameters parameters(String className, boolean fail) {
		Map<String, String> input = new HashMap<>();
		input.put("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME", className);
		// When fail is false a null is stored, so getString("fail") gives null and Job succeeds.
		input.put("fail", fail ? "yes" : null);
		return new WorkerParameters(UUID.randomUUID(), new Data(input), new WorkerFactory(), Runnable::run, Runnable::run);
	}

	private ConstraintTrackingWorker tracking(String className, boolean fail, Boolean storedNeedingNetwork) {
		WorkerParameters parameters = parameters(className, fail);
		if (storedNeedingNetwork != null) {
			// The record is keyed by the work id as a string, the same id the tracking worker is
			// given.
			WorkRuntime.getInstance(context).workDatabase.specs().put(parameters.id.toString(), new WorkRecord(parameters.id.toString(), storedNeedingNetwork));
		}
		return new ConstraintTrackingWorker(context, parameters);
	}

	private Class<?> outcome(String className, Boolean storedNeedingNetwork) throws Exception {
		return tracking(className, false, storedNeedingNetwork).startWork().get().getClass();
	}

	@Test
	public void workerResultCompletesItsFutureAndAThrowFailsIt() throws Exception {
		assertEquals(WorkResult.class, new Job(context, parameters("", false)).startWork().get().getClass());
		// The exception thrown by doWork comes back as the cause of the ExecutionException from
		// get.
		ExecutionException failed = assertThrows(ExecutionException.class, () -> new Job(context, parameters("", true)).startWork().get());
		assertEquals("failed", failed.getCause().getMessage());
	}

	@Test
	public void constraintTrackingWorkerDelegatesWhenConstraintsAreMet() throws Exception {
		// A stored record needing a network, with Robolectric's default active network, lets the
		// delegate run and return its own result; a failing delegate's exception also reaches get.
		assertEquals(WorkResult.class, outcome(Job.class.getName(), true));
		assertThrows(ExecutionException.class, () -> tracking(Job.class.getName(), true, false).startWork().get());
	}

	@Test
	public void constraintTrackingWorkerRetriesOrFailsWithoutADelegateToRun() throws Exception {
		// An empty or unknown class name, a missing record, or a delegate whose startWork throws
		// each give FailureResult.
		assertEquals(FailureResult.class, outcome("", false));
		assertEquals(FailureResult.class, outcome("no.such.Worker", false));
		assertEquals(FailureResult.class, outcome(Job.class.getName(), null));
		assertEquals(FailureResult.class, outcome(Broken.class.getName(), false));
		ConstraintTrackingWorker unmetEarlier = tracking(Broken.class.getName(), false, false);
		// With constraintsUnmet already set, the same Broken delegate yields RetryResult instead.
		unmetEarlier.constraintsUnmet = true;
		assertEquals(RetryResult.class, unmetEarlier.startWork().get().getClass());

		// With no active network, a record that needs one gives RetryResult.
		shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		assertEquals(RetryResult.class, outcome(Job.class.getName(), true));
	}
}
