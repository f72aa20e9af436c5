/*
 * Runs work on a shared thread pool and returns its result on the main thread. execute calls
 * onPreExecute on the calling thread, submits doInBackground to the pool, then posts onPostExecute
 * through a main-looper handler.
 */
package cmn;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Runs doInBackground on a worker thread and hands its result to onPostExecute on the UI thread.
 */
public abstract class BackgroundTask<P, G, R> {
  /**
   * A cached pool shared by every task: idle threads are reused, and new ones are made when all
   * are busy.
   */
  private static final ExecutorService executor = Executors.newCachedThreadPool();
  private static final Handler handler = new Handler(Looper.getMainLooper());

  public final AtomicBoolean cancelled = new AtomicBoolean();
  public Future<?> future;

  protected void onPreExecute() {
  }

  protected abstract R doInBackground(P... params);

  protected void onPostExecute(R result) {
  }

  @SafeVarargs
  public final BackgroundTask<P, G, R> execute(final P... params) {
    onPreExecute();
    future = executor.submit(new Runnable() {
      @Override
      public void run() {
        // If doInBackground throws, the Future holds the exception and onPostExecute is never
        // posted.
        final R result = doInBackground(params);
        handler.post(new Runnable() {
          @Override
          public void run() {
            onPostExecute(result);
          }
        });
      }
    });
    return this;
  }

  @SafeVarargs
  public final BackgroundTask<P, G, R> executeTask(P... params) {
    return execute(params);
  }
}
