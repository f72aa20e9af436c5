/*
 * Lets the user report a blurb, or the user behind it, by choosing one reason from a radio list.
 * The two static starters check whether the account is locked. If it is not, they pass either the
 * blurb's protobuf bytes with an origin, or a bare user id, as intent extras. onCreate reads those
 * extras back into the fields and builds the list. Each radio id is the reason value itself: item
 * reasons take 0 to 4 and user reasons follow at 5 and 6. The submit button can therefore hand the
 * checked id straight to sendFlag, which logs an event and runs a FlagTask behind a progress
 * dialog.
 */
package com.appspot.swisscodemonkeys.pickup;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cmn.ThemeUtils;

import com.appspot.swisscodemonkeys.client.Ratings$Blurb;
import com.appspot.swisscodemonkeys.client.Ratings$JokeEventType;
import com.appspot.swisscodemonkeys.pickup.fragments.AccountLockedDialog;
import com.appspot.swisscodemonkeys.res.Attrs;
import com.appspot.swisscodemonkeys.res.Ids;
import com.appspot.swisscodemonkeys.res.Layouts;
import com.appspot.swisscodemonkeys.res.Strings;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Activity that allows users to flag blurbs or users.
 */
public class FlagActivity extends PickupActivity {

  FlagOrigin origin;
  Ratings$Blurb blurb = null;
  long userId;

  /**
   * Starts the FlagActivity for flagging the entire user.
   *
   * @param activity the calling activity.
   * @param userId the user id.
   */
  static public void startForUser(FragmentActivity activity, long userId) {
    // When showIfLocked reports true, nothing is started and the caller's screen stays as it is.
    if (AccountLockedDialog.showIfLocked(activity.getSupportFragmentManager())) {
      return;
    }
    Intent intent = new Intent(activity, FlagActivity.class);
    intent.putExtra("user_id", userId);
    activity.startActivity(intent);
  }

  /**
   * Starts the FlagActivity for flagging a blurb.
   *
   * @param activity the calling activity.
   * @param blurb the blurb that should be flagged.
   * @param origin the flag origin.
   */
  static public void startForBlurb(
      FragmentActivity activity, Ratings$Blurb blurb, FlagOrigin origin) {
    if (AccountLockedDialog.showIfLocked(activity.getSupportFragmentManager())) {
      return;
    }
    Intent intent = new Intent(activity, FlagActivity.class);
    // The blurb travels as its serialized protobuf bytes; onCreate turns them back into a
    // Ratings$Blurb with parseFrom.
    intent.putExtra("blurb", blurb.toByteArray());
    intent.putExtra("origin", origin);
    activity.startActivity(intent);
  }

  /**
   * The order matters: index i becomes radio id i, and so the reason value that is sent. The array
   * length also offsets every user reason id.
   */
  static final int[] itemReasonIds = {
    // Categories regard the joke/flagged entity.
    Strings.flagReasonItem1,
    Strings.flagReasonItem2,
    Strings.flagReasonItem3,
    Strings.flagReasonItem4,
    Strings.flagReasonItem5,
  };

  /**
   * User reason ids start after the item reasons. With five item reasons, the first user reason
   * gets id 5 and the second gets id 6.
   */
  private static final int[] userReasonIds = {
    // Categories regard the person who posted it.
    Strings.flagReasonUser1,
    Strings.flagReasonUser2
  };

  private TextView createHeaderView() {
    TextView header = new TextView(this);
    header.setTextSize(24);
    header.setTextColor(Color.WHITE);
    return header;
  }

  /**
   * Tracks the flag event and sends the flag with the given reason.
   */
  private void sendFlag(int reason) {
    // blurb is non-null only when the blurb extra parsed. Otherwise the flag goes against userId,
    // which stays 0 if no user_id extra was given either.
    if (blurb != null) {
      EventTracker.getInstance(this).trackEvent(Ratings$JokeEventType.ITEM_FLAG,
          blurb.id, Double.valueOf(reason), origin);
    } else {
      EventTracker.getInstance(this).trackEvent(Ratings$JokeEventType.USER_FLAG,
          userId, Double.valueOf(reason), null);
    }
    // FlagTask receives the same reason value; runWithProgress shows an indeterminate spinner
    // while it runs.
    runWithProgress(this, new FlagTask(this, reason), new Void[0]);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(Layouts.flagActivity);
    findViewById(Ids.flagRoot).setBackgroundColor(ThemeUtils.getColor(getTheme(),
        Attrs.flagBackground, Color.BLACK));

    Bundle extras = getIntent().getExtras();
    if (extras != null) {
      if (extras.containsKey("blurb")) {
        byte[] blurbBytes = extras.getByteArray("blurb");
        try {
          // If parsing throws, blurb stays null and userId keeps its default. Only the user
          // reasons are then shown, although origin is still read below.
          blurb = Ratings$Blurb.parseFrom(blurbBytes);
          userId = blurb.userId;
        } catch (InvalidProtocolBufferException e) {
          // We can't read the blurb - just continue.
        }
        origin = (FlagOrigin) extras.getSerializable("origin");
      } else if (extras.containsKey("user_id")) {
        userId = extras.getLong("user_id");
      }
    }

    final RadioGroup reasonGroup = (RadioGroup) findViewById(Ids.flagReasonGroup);
    // The item header and the item reasons appear only for a blurb that parsed; the user section
    // below is always added.
    if (blurb != null) {
      TextView header = createHeaderView();
      header.setText(Strings.flagItemHeader);
      reasonGroup.addView(header, new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
      for (int i = 0; i < itemReasonIds.length; i++) {
        RadioButton radio = new RadioButton(this);
        radio.setText(itemReasonIds[i]);
        // The radio id is the index into itemReasonIds, so it doubles as the reason code.
        radio.setId(i);
        reasonGroup.addView(radio);
      }
    }
    TextView header = createHeaderView();
    header.setText(Strings.flagUserHeader);
    reasonGroup.addView(header, new ViewGroup.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    for (int i = 0; i < userReasonIds.length; i++) {
      RadioButton radio = new RadioButton(this);
      radio.setText(userReasonIds[i]);
      // For example, with five item reasons, i = 1 gives radio id 5 + 1 = 6.
      radio.setId(itemReasonIds.length + i);
      reasonGroup.addView(radio);
    }
    final Button submitButton = (Button) findViewById(Ids.flagSubmitButton);
    // The button stays disabled until the first check, so sendFlag always receives an id that
    // belongs to an added radio rather than -1.
    submitButton.setEnabled(false);
    submitButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        sendFlag(reasonGroup.getCheckedRadioButtonId());
      }
    });
    reasonGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup group, int checkedId) {
        submitButton.setEnabled(true);
      }
    });
    findViewById(Ids.flagCancelButton).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
  }

}
