/*
 * Displays one blurb's text, author image, vote count, note and published flag, and wires buttons
 * that rate, favorite, delete, highlight and share it through separate listener and task classes.
 * setup must run first. It stores the activity, author and blurb, looks up the favorite button and
 * starts LoadDetailsTask, and the static helpers and setFavorited then read that state. The
 * network helpers here switch on the activity's indeterminate progress indicator before starting
 * their task. The rating dialog is built once per view and reused, and the details field, once
 * non-null, adds a link to share intents.
 */
package com.appspot.swisscodemonkeys.pickup;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import chooser.ShareActivity;

import com.appspot.swisscodemonkeys.client.Author;
import com.appspot.swisscodemonkeys.client.Ratings$Blurb;
import com.appspot.swisscodemonkeys.client.Ratings$Blurb$Builder;
import com.appspot.swisscodemonkeys.client.Ratings$BlurbDetails;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * A view that displays the details of a given blurb.
 */
public class BlurbDetailsView extends LinearLayout {

    /**
     * Set by setup; the rate, delete and favorite helpers take it from here for the progress
     * indicator and as the task's parent.
     */
    Activity activity;

    Author author;
    Ratings$Blurb blurb;
    /**
     * Null until details are stored; while null, createShareIntent adds no REPL_URL extra and
     * getDetails returns null.
     */
    Ratings$BlurbDetails details = null;

    boolean favorited;
    /**
     * Assigned in setup, so setFavorited and changeFavorite may only be called after setup has
     * run.
     */
    ImageButton favoriteButton;

    public BlurbDetailsView(Context context) {
        super(context);
        inflateLayout(context);
    }

    public BlurbDetailsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context);
    }

    private void inflateLayout(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is true, so the inflated views become children of this LinearLayout and
        // findViewById on this view reaches them.
        inflater.inflate(LayoutIds.blurb_details_view, this, true);
    }

    public static void fetchDetails(Author author, Ratings$Blurb blurb,
            Activity parent, int rating) {
        // The progress indicator goes on before the task starts, and the rating travels with the
        // request.
        parent.setProgressBarIndeterminateVisibility(true);
        new FetchDetailsTask(author, blurb, rating, parent).execute();
    }

    /**
     * The rating goes to the details fetch, which sends it as a vote first.
     */
    static void rate(BlurbDetailsView view, int rating) {
        // Needs setup to have run, since author, blurb and activity all come from the view's
        // fields.
        fetchDetails(view.author, view.blurb, view.activity, rating);
    }

    static void deleteBlurb(BlurbDetailsView view, Ratings$Blurb blurb) {
        view.activity.setProgressBarIndeterminateVisibility(true);
        new DeleteBlurbTask(view, blurb).execute();
    }

    /**
     * Disables the favorite button while the new favorite state is sent.
     */
    static void changeFavorite(BlurbDetailsView view, boolean favorite) {
        view.activity.setProgressBarIndeterminateVisibility(true);
        view.favoriteButton.setEnabled(false);
        new FavoriteTask(view, favorite).execute();
    }

    /**
     * Shows the published checkbox once the loaded details provide it.
     */
    protected final void showDetails(Ratings$BlurbDetails details) {
        // Without a published field the checkbox and label stay hidden, as setup left them. The
        // listener is attached after setChecked, so applying the loaded value is not reported to
        // it as a change.
        if (details.hasPublished()) {
            CheckBox published = (CheckBox) findViewById(ViewIds.published_checkbox);
            published.setVisibility(VISIBLE);
            findViewById(ViewIds.published_label).setVisibility(VISIBLE);
            published.setChecked(details.getPublished());
            published.setOnCheckedChangeListener(new PublishedChangeListener(this));
        }
    }

    /**
     * Shows a simple dialog that confirms the deletion of the blurb.
     */
    protected final void confirmDelete() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(getContext());
        // Only the positive button gets a listener; cancel passes null, which just dismisses the
        // dialog.
        DialogInterface.OnClickListener listener = new DeleteDialogListener(this);

        dialog.setTitle(StringIds.delete_title)
                .setMessage(StringIds.delete_message)
                .setPositiveButton(StringIds.delete, listener)
                .setNegativeButton(StringIds.cancel, null)
                .setIcon(android.R.drawable.ic_delete)
                .create()
                .show();
    }

    protected final Intent createShareIntent(int defaultSubject, int defaultFooter,
            String text, String urlPrefix, String appUrl) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // A saved preference overrides the resource default for both subject and footer.
        String subject = prefs.getString("subject",
                getResources().getString(defaultSubject));
        String footer = prefs.getString("footer",
                getResources().getString(defaultFooter));
        // A blank footer adds nothing. Otherwise it is trimmed and set off by a blank line, e.g. "
        // Sent with love " is appended as two newlines then "Sent with love".
        if (footer == null || footer.trim().length() == 0) {
            footer = "";
        } else {
            footer = "\n\n" + footer.trim();
        }
        shareIntent.putExtra(Intent.EXTRA_TEXT, text + footer);
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        // The REPL_URL extra joins the prefix to the details' URL id, so it can only be added once
        // details are present.
        if (details != null) {
            shareIntent.putExtra("REPL_URL",
                    urlPrefix + details.getUrlId());
        }
        shareIntent.putExtra("app_url", appUrl);
        shareIntent.setType("text/plain");

        // The send intent is not launched directly; it rides as EXTRA_INTENT inside an intent
        // addressed to ShareActivity.
        Intent chooserIntent = new Intent(getContext(), ShareActivity.class);
        chooserIntent.putExtra(Intent.EXTRA_INTENT, shareIntent);
        return chooserIntent;
    }

    /**
     * Preset onto the rating bar each time the dialog opens; at 0 the label falls back to the
     * first rating label.
     */
    float rating = 0;
    private Dialog dialog;

    protected final void showRatingDialog() {
        // Built once and cached, so later calls reuse the same dialog, bar and listeners.
        if (dialog == null) {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext());
            LayoutInflater inflater = LayoutInflater.from(getContext());
            View dialogView = inflater.inflate(
                    LayoutIds.rating_dialog,
                    null);

            final RatingBar ratingBar = (RatingBar)
                    dialogView.findViewById(ViewIds.rating_bar);
            final TextView ratingView = (TextView) dialogView
                    .findViewById(ViewIds.rating_label);

            ratingBar.setOnTouchListener(new RatingTouchListener(this, ratingBar, ratingView));

            DialogInterface.OnClickListener listener = new RatingDialogListener(this, ratingBar);

            dialog = dialogBuilder.setTitle(StringIds.rating_title)
                    .setView(dialogView)
                .setNegativeButton(getContext().getString(StringIds.cancel), null)
                .setPositiveButton(getContext().getString(StringIds.vote), listener)
                .setIcon(android.R.drawable.btn_star_big_on)
                .create();
        }
        dialog.show();
        // Looked up through the dialog because on reuse the local references from the build branch
        // do not exist; the bar is reset to the stored rating and the label refreshed to match.
        RatingBar ratingBar = (RatingBar) dialog.findViewById(ViewIds.rating_bar);
        ratingBar.setRating(rating);
        updateRatingLabel(
                ratingBar,
                (TextView) dialog.findViewById(ViewIds.rating_label));
    }

    public void setFavorited(boolean favorited) {
        this.favorited = favorited;
        if (favorited) {
            favoriteButton.setImageResource(ThemeDrawables.favorite_on);
        } else {
            favoriteButton.setImageResource(ThemeDrawables.favorite_off);
        }
    }

    /**
     * Binds the view to the blurb passed in the intent extras.
     */
    public final void setup(Activity activity, Author author, Intent intent) {
        this.activity = activity;
        this.author = author;

        Bundle extras = intent.getExtras();
        // A missing extra or unparsable bytes leave blurb unchanged rather than failing setup.
        if (extras != null && extras.containsKey("blurb")) {
            byte[] blurbBytes = extras.getByteArray("blurb");
            try {
                blurb = Ratings$Blurb.parseFrom(blurbBytes);
            } catch (InvalidProtocolBufferException e) {
                // Ignored -- this means we'll set the blurb to
                // empty.
            }
        }
        // Falls back to an empty-text blurb so the text, note and vote lookups below always have
        // an object to read.
        if (blurb == null) {
            Ratings$Blurb$Builder blurbBuilder = Ratings$Blurb.newBuilder().setText("");
            blurb = blurbBuilder.build();
        }

        ((TextView) findViewById(ViewIds.blurb_text)).setText(blurb
                .getText());

        ImageView authorImage = (ImageView) findViewById(ViewIds.author_image);
        AuthorImageLoader.load(blurb, authorImage);

        authorImage.setOnClickListener(new AuthorImageClickListener(this, activity));

        String votes = BlurbListWidget.formatVotes(getResources(), blurb);
        ((TextView) findViewById(ViewIds.votes)).setText(votes);

        favoriteButton = (ImageButton) BlurbDetailsView.this
                .findViewById(ViewIds.favorite_button);
        favoriteButton.setOnClickListener(new FavoriteClickListener(this));

        ImageButton highlightButton = (ImageButton) BlurbDetailsView.this
                .findViewById(ViewIds.highlight_button);
        highlightButton.setOnClickListener(new HighlightClickListener(this));

        // With a note, its text is shown and the extra line cleared; without one, the whole note
        // section is removed from layout.
        if (blurb.hasNote()) {
            ((TextView) BlurbDetailsView.this.findViewById(ViewIds.note_text))
                    .setText(blurb.getNote());
            ((TextView) BlurbDetailsView.this
                    .findViewById(ViewIds.note_extra))
                    .setText("");
        } else {
            findViewById(ViewIds.note_section).setVisibility(GONE);
        }

        // hidden until the details have loaded.
        findViewById(ViewIds.published_checkbox)
                .setVisibility(View.GONE);
        findViewById(ViewIds.published_label).setVisibility(
                View.GONE);

        ImageButton shareButton = (ImageButton) findViewById(ViewIds.share_button);
        shareButton.setOnClickListener(new ShareClickListener(this));

        // Started only after all views and listeners above are in place.
        new LoadDetailsTask(this, blurb).execute();
    }

    /**
     * Five labels, indexed by star count minus one.
     */
    private static final int[] ratingLabels = new int[] { StringIds.rating_label_1, StringIds.rating_label_2,
            StringIds.rating_label_3, StringIds.rating_label_4, StringIds.rating_label_5, };

    static void updateRatingLabel(RatingBar ratingBar,
            TextView ratingView) {
        // Truncates the rating, then shifts it to a zero-based index: 3.5 stars gives (int)3.5 - 1
        // = 2, the third label; 0 stars gives -1, clamped to 0; anything above 5 is clamped to
        // index 4.
        int index = (int) ratingBar.getRating() - 1;
        if (index < 0) {
            index = 0;
        }
        
        if (index >= ratingLabels.length) {
            index = ratingLabels.length - 1;
        }
        ratingView.setText(ratingLabels[index]);
    }

    public final Ratings$Blurb getBlurb() {
        return blurb;
    }

    public final Ratings$BlurbDetails getDetails() {
        return details;
    }
}
