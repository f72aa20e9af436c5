/*
 * Connects the mediation custom-event banner and interstitial requests to MoPub objects. Each
 * request builds a new MoPub object, attaches a listener that wraps the caller's listener, and
 * keeps the object in a field so that onDestroy and showInterstitial can reach it later.
 * Interstitials need an Activity context, and any other context is refused at once. onDestroy
 * releases and clears both fields, while pause and resume do nothing.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import cmn.Proguard$KeepMembers;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.customevent.CustomEventBanner;
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitial;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubView;

public class MopubAdapter implements cmn.Proguard$KeepMembers, CustomEventBanner, CustomEventInterstitial {

  private static final String TAG = MopubAdapter.class.getSimpleName();
  MoPubView banner = null;
  private MoPubInterstitial interstitial;

  public MopubAdapter() {
  }

  /**
   * Only NO_FILL keeps its own code; every other MoPub error, such as a network failure, is
   * reported as an internal error.
   */
  static int getError(MoPubErrorCode err) {
    return err == MoPubErrorCode.NO_FILL ? AdRequest.ERROR_CODE_NO_FILL : AdRequest.ERROR_CODE_INTERNAL_ERROR;
  }

  @Override
  public void onDestroy() {
    // Setting the field to null after release makes a second onDestroy call do nothing.
    if (banner != null) {
      banner.d();
      banner = null;
    }
    if (interstitial != null) {
      interstitial.g();
      interstitial = null;
    }
  }

  @Override
  public void onPause() {
    // Call currently not supported
  }

  @Override
  public void onResume() {
    // Call currently not supported
  }

  @Override
  public void requestBannerAd(Context context,
      final CustomEventBannerListener couldBeNull,
      String adUnitId, AdSize mediationBannerSize,
      MediationAdRequest request, Bundle ignore)
  {
    banner = new MoPubView(context);
    banner.setAdUnitId(adUnitId);
    // The banner listener also receives this adapter, unlike the interstitial listener, which gets
    // only the caller's listener.
    banner.setBannerAdListener(new BannerListener(this, couldBeNull));
    banner.c();
  }

  @Override
  public void requestInterstitialAd(Context context,
      final CustomEventInterstitialListener couldBeNull,
      String adUnitId, MediationAdRequest mediationAdRequest,
      Bundle ignore)
  {
    // MoPubInterstitial needs an Activity; for any other context no ad is requested and the
    // listener is told the request failed.
    if (!(context instanceof Activity)) {
      couldBeNull.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
      return;
    }
    interstitial = new MoPubInterstitial((Activity) context, adUnitId);
    interstitial.b = new InterstitialListener(couldBeNull);
    interstitial.e();
  }

  @Override
  public void showInterstitial() {
    // Before a successful interstitial request, or after onDestroy, the field is null and nothing
    // is shown.
    if (interstitial != null) {
      interstitial.f();
    }
  }
}
