/*
 * Turns warning and error reports into events of type "error" in the event store. Level, domain,
 * message and any exception text go into the event's extra map. reportSession logs at WARN and
 * reportInstall at ERROR through the shared log method, while reportEvent records nothing. After
 * each insert the store is trimmed to the newest maxEvents error rows, which keeps the stored
 * error history bounded.
 */
package com.calravik.retail.android.storage;

import android.util.Log;

import com.calravik.retail.android.contracts.BeaconStore;
import com.calravik.retail.android.contracts.Clock;
import com.calravik.retail.android.contracts.Identifiable;
import com.calravik.retail.android.contracts.Reporter;
import com.calravik.retail.android.util.Option;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

public final class ErrorLogger implements Reporter {
  private final BeaconStore dao;
  private final Identifiable idGenerator;
  private final Clock clock;
  /**
   * Cap on stored "error" events, fixed at 30 by the constructor, so the 31st report deletes the
   * oldest one.
   */
  private final int maxEvents;

  public ErrorLogger(BeaconStore dao, Identifiable idGenerator, Clock clock) {
    this.dao = dao;
    this.idGenerator = idGenerator;
    this.clock = clock;
    this.maxEvents = 30;
  }

  /**
   * The throwable option must be non-null; an empty option leaves the "exception" key out of the
   * map.
   */
  private void log(String level, String domain, String message, Option<Throwable> throwable) {
    try {
      Map<String, String> extra = new HashMap<String, String>(4);
      extra.put("level", level);
      extra.put("message", message);
      extra.put("domain", domain);

      if (!throwable.isEmpty()) {
        Throwable exception = throwable.get();
        // network failures only keep their message, other errors the full stack trace
        if (exception instanceof SocketException || exception instanceof UnknownHostException) {
          extra.put("exception", exception.getMessage());
        } else {
          StringWriter sw = new StringWriter();
          sw.write(exception.toString());
          sw.write("\n");
          exception.printStackTrace(new PrintWriter(sw));
          sw.flush();
          sw.close();
          extra.put("exception", sw.toString());
        }
      }

      // Every event gets a new id from the generator.
      dao.addEventWithData(idGenerator.getIdentifier(), "error", clock.currentDate(),
          extra);
      // Trimming runs after the insert so that the new event counts toward the cap.
      dao.keepNewestEvents("error", maxEvents);
    } catch (Exception e) {
      // Any failure, whether from the store or from formatting, is only written to the Android
      // log, so reporting never throws to its caller.
      Log.e("Plot/SqLiteEventLogDao", "Failed to log event in DB", e);
    }
  }

  @Override
  public void reportEvent(String domain, String message,
                          Option<Throwable> throwable) {
  }

  @Override
  public void reportSession(String domain, String message,
                            Option<Throwable> throwable) {
    log("WARN", domain, message, throwable);
  }

  @Override
  public void reportInstall(String domain, String message,
                            Option<Throwable> throwable) {
    log("ERROR", domain, message, throwable);
  }
}
