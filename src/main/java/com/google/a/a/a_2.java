/*
 * Keeps a set of targeting values given once to the constructor (a date, a com.google.a.c value, a
 * keyword set, a boolean and a Location), most of which are read back through getters. a() derives
 * a whole-year age from the stored date and the current calendar.
 */
package com.google.a.a;

import android.location.Location;

import java.util.Calendar;
import java.util.Date;
import java.util.Set;

@Deprecated
public final class a_2 {

  private final Date a;
  private final com.google.a.c b;
  private final Set<String> c;
  private final boolean d;
  private final Location e;
  
  public a_2(Date birthday, com.google.a.c gender,
      Set<String> keywords, boolean testing, Location location) {
    this.a = birthday;
    this.b = gender;
    this.c = keywords;
    this.d = testing;
    this.e = location;
  }

  /**
   * Returns the age in full years as of today, or null if no date is set.
   */
  public final Integer a() {
    if (a == null) {
      return null;
    }
    Calendar now = Calendar.getInstance();
    Calendar dob = Calendar.getInstance();
    dob.setTime(a);
    int year = now.get(Calendar.YEAR) - dob.get(Calendar.YEAR);
    int month = now.get(Calendar.MONTH) - dob.get(Calendar.MONTH);
    int day = now.get(Calendar.DAY_OF_MONTH) - dob.get(Calendar.DAY_OF_MONTH);
    // Subtracts a year when this year's anniversary is still ahead. For example, with a year
    // difference of 24, the same month, and day 10 against day 20, month is 0 and day is -10, so
    // the result is 23.
    if (month < 0 || (month == 0 && day < 0)) {
      year--;
    }
    return year;
  }

  public final Date b() {
    return a;
  }

  public final com.google.a.c c() {
    return b;
  }
  
  public final Location d() {
    return e;
  }

  public final boolean e() {
    return d;
  }
}
