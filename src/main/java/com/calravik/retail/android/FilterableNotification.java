/*
 * A notification candidate that can be passed in intents as a Parcelable. Equality and hashing use
 * id, message and data only. customNotification is written to the parcel, but equals, hashCode and
 * toString ignore it, so two notifications that differ only in it compare equal.
 */
package com.calravik.retail.android;

import android.app.Notification;
import android.os.Parcel;
import android.os.Parcelable;

/** A notification about to be shown: its trigger id, message and data. */
public final class FilterableNotification implements Parcelable {
  public final String id;
  public String message;
  public String data;
  /** When set, shown instead of the notification built from the message. */
  public Notification customNotification;

  public FilterableNotification(String id, String message, String data) {
    this.id = id;
    this.message = message;
    this.data = data;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    // The fields are written as id, message, data, then customNotification, and createFromParcel
    // must read them back in that same order.
    out.writeString(id);
    out.writeString(message);
    out.writeString(data);
    out.writeParcelable(customNotification, flags);
  }

  public static final Creator<FilterableNotification> CREATOR =
      new Creator<FilterableNotification>() {
        @Override
        public FilterableNotification createFromParcel(Parcel in) {
          // Java evaluates arguments left to right, so the three reads fill id, message and data
          // in the order they were written.
          FilterableNotification n =
              new FilterableNotification(in.readString(), in.readString(), in.readString());
          // Notification's class loader lets the nested parcelable be rebuilt. A null that was
          // written reads back as null.
          n.customNotification = in.readParcelable(Notification.class.getClassLoader());
          return n;
        }

        @Override
        public FilterableNotification[] newArray(int size) {
          return new FilterableNotification[size];
        }
      };

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof FilterableNotification)) {
      return false;
    }
    FilterableNotification n = (FilterableNotification) o;
    return java.util.Objects.equals(id, n.id)
        && java.util.Objects.equals(message, n.message)
        && java.util.Objects.equals(data, n.data);
  }

  @Override
  public int hashCode() {
    return java.util.Objects.hash(id, message, data);
  }

  @Override
  public String toString() {
    return "FilterableNotification{id='" + id + "', message='" + message + "', data='" + data + "'}";
  }
}
