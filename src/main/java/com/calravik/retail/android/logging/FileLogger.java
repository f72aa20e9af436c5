/*
 * Appends timestamped lines to one text file per calendar day. Each file is named from a prefix,
 * the day as yyyy-MM-dd and a suffix. The three report methods each map to a fixed severity label
 * and call writeLog. writeLog reads the current date from the injected Clock, picks that day's
 * file and, when the file does not exist yet, deletes the files for 7 through 36 days back before
 * creating it. A throwable attached to an event has its stack trace written after the line. I/O
 * failures are not thrown to the caller; they only set loggingFailed.
 */
package com.calravik.retail.android.logging;

import android.content.Context;

import com.calravik.retail.android.contracts.Clock;
import com.calravik.retail.android.contracts.Marker;
import com.calravik.retail.android.contracts.Reporter;
import com.calravik.retail.android.util.Option;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class FileLogger implements Reporter, Marker
{
    private final Clock   clock;
    private final Context context;
    private final String  filePrefix;
    private final String  fileSuffix;

    /**
     * Becomes true after the first failed file creation or write and is never set back to false.
     */
    private boolean loggingFailed = false;

    public FileLogger(final Clock clock,
                      final Context context,
                      final String filePrefix,
                      final String fileSuffix)
    {
        // fileSuffix is not checked, so a null suffix is concatenated as the text null at the end
        // of every file name.
        if (clock == null || context == null || filePrefix == null)
        {
            throw new IllegalArgumentException();
        }

        this.clock = clock;
        this.context = context;
        this.filePrefix = filePrefix;
        this.fileSuffix = fileSuffix;
    }

    /**
     * Steps back one fixed 86400000 ms day at a time for i from 7 to 36, deleting each matching
     * daily file that exists. For example, i = 7 subtracts 604800000 ms. Files from the six days
     * before the event are kept, and files older than 36 days are not reached by this loop.
     */
    private void deleteOldLogs(final Date date)
    {
        for (int i = 7; i < 37; ++i)
        {
            final Date d = new Date(date.getTime() - 86400000L * i);
            final File file = logFileFor(d);
            if (file.exists())
            {
                file.delete();
            }
        }
    }

    private File logFileFor(final Date date)
    {
        // A new formatter is built on each call, so no SimpleDateFormat instance is shared between
        // calls or threads. The day is formatted in the default time zone.
        final SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        // The path is prefix, underscore, day, suffix; prefix log and suffix .txt give log_
        // followed by the day and .txt.
        return new File(filePrefix + "_" + df.format(date) + fileSuffix);
    }

    private void writeLog(final String severity,
                          final String message,
                          final Option<Throwable> exception)
    {
        // One clock reading supplies both the timestamp in the line and the day that selects the
        // file, so both always agree for a given event.
        final Date eventTime = clock.currentDate();
        // The line holds the locale-dependent date and time, one space, the severity, two spaces,
        // then the message.
        final String text = DateFormat.getDateTimeInstance().format(eventTime) + " " + severity +
                            "  "
                            + message;
        final File logFile = logFileFor(eventTime);
        // Pruning runs only when today's file is missing, which ties cleanup to the first event of
        // a day rather than to every write.
        if (!logFile.exists())
        {
            deleteOldLogs(eventTime);
            try
            {
                logFile.createNewFile();
            }
            catch (IOException e)
            {
                if (!loggingFailed)
                {
                    loggingFailed = true;
                }
                // A failed create drops this event without writing it; the next call tries to
                // create the file again.
                return;
            }
        }

        // Opened in append mode so earlier lines of the same day are kept, and closed on a failed
        // write too.
        try (final BufferedWriter fw = new BufferedWriter(new FileWriter(logFile, true)))
        {
            fw.append(text);
            fw.newLine();
            // The stack trace goes through a PrintWriter over the same buffered writer, so it
            // follows the message line and is flushed when fw is closed.
            if (!exception.isEmpty())
            {
                final PrintWriter printWriter = new PrintWriter(fw);
                exception.get().printStackTrace(printWriter);
                fw.newLine();
            }
        }
        catch (IOException e2)
        {
            if (!loggingFailed)
            {
                loggingFailed = true;
            }
        }
    }

    /**
     * Only the message and exception reach the file; the tag is ignored. reportEvent is written as
     * DEBUG.
     */
    @Override
    public final void reportEvent(final String tag,
                                  final String message,
                                  final Option<Throwable> exception)
    {
        writeLog("DEBUG", message, exception);
    }

    /**
     * reportSession is written as WARN.
     */
    @Override
    public final void reportSession(final String tag,
                                    final String message,
                                    final Option<Throwable> exception)
    {
        writeLog("WARN", message, exception);
    }

    /**
     * reportInstall is written as ERROR.
     */
    @Override
    public final void reportInstall(final String tag,
                                    final String message,
                                    final Option<Throwable> exception)
    {
        writeLog("ERROR", message, exception);
    }
}
