/*
 * Wraps the ratings RPC calls in a static singleton that initialize creates once and getInstance
 * returns. Each call builds a protobuf request, usually with device info attached, sends it
 * through callRpc to the RpcClient using the request class's simple name as the path, and unwraps
 * one field of the typed response. On a ServiceException or IOException the original CallResult
 * goes to CallResult.wrap in place of a value. Several fields are assigned straight on builders,
 * with presence bits written by hand that differ per message type.
 */
package com.appspot.swisscodemonkeys.client;

import android.content.Context;
import android.util.Pair;

import appbrain.internal.dc;

import cmn.AppState;
import cmn.CallResult;

import java.io.IOException;

import app.ads.ServiceException;

import scm.rpc.RpcClient;

public class RatingsService {
    private static final String TAG = RatingsService.class.getSimpleName();
    /**
     * Set once by initialize; both static accessors are synchronized on the class, so the null
     * check and the assignment cannot interleave.
     */
    private static RatingsService instance;

    /**
     * Copied at construction, so a later change to the account's session key is not reflected
     * here.
     */
    private final String sessionKey;
    private final AppState session;
    public String host;
    public String badgePath;
    public String bigBadgePath;
    public String jokesWebHost;
    private String cachedHost;
    private RpcClient rpcClient;
    private dc appBrain;

    private RatingsService(Context context, RpcClient rpcClient) {
        session = AppState.getInstance(context);
        sessionKey = session.account.sessionKey;
        this.rpcClient = rpcClient;

        com.appbrain.w settings = com.appbrain.g.a();
        com.zalnonex.login.LoginManager.get(context);
        host = settings.a("host", "http://api.example");
        // The badge path defaults are built from host, so host must be resolved first; with host H
        // the default badge path is H/badges/ and the big one H/badges/big/.
        badgePath = com.appbrain.g.a().a("badgepath", host + "/badges/");
        bigBadgePath = com.appbrain.g.a().a("bigbadgepath", host + "/badges/big/");
        cachedHost = com.appbrain.g.a().a("cachedhost", "http://backup.example");
        appBrain = dc.a(context);
        settings = com.appbrain.g.a();
        com.zalnonex.login.LoginManager.get(context);
        jokesWebHost = settings.a("jokeswebhost", "http://www.site.example");
    }

    /**
     * Throws until initialize has run; there is no lazy creation.
     */
    public static synchronized RatingsService getInstance() {
        if (instance == null) {
            throw new IllegalStateException("RatingsService not initialized!");
        }
        return instance;
    }

    /**
     * May be called only once; a second call throws even with the same arguments.
     */
    public static synchronized void initialize(
            Context context, RpcClient rpcClient) {
        if (instance != null) {
            throw new IllegalStateException("RatingsService already initialized!");
        }
        instance = new RatingsService(context, rpcClient);
    }

    /**
     * Starts a UserProfileRequest with device info; the field is assigned directly with bit 0x10
     * ored in by hand, and a null device info throws before any RPC.
     */
    private Ratings$UserProfileRequest$Builder newUserProfileRequest() {
        Ratings$UserProfileRequest$Builder request =
                Ratings$UserProfileRequest.newBuilder();
        scm.e.DeviceInfo deviceInfo = appBrain.a();
        if (deviceInfo == null) {
            throw new NullPointerException();
        }
        request.deviceInfo = deviceInfo;
        request.bitField |= 0x10;
        return request;
    }

    /**
     * Sends a check-only recent activity request for count items and returns only the response's
     * hasNew flag.
     */
    public final CallResult<Boolean> fetchRecentActivity(int count) {
        Ratings$RecentActivityRequest$Builder request =
                Ratings$RecentActivityRequest.newBuilder();
        request.setCheckOnly(true);
        request.setCount(count);
        // The RPC path is the request class's simple name, so renaming the class changes the path
        // sent.
        CallResult<Ratings$RecentActivityResponse> response = callRpc(request.build(),
                Ratings$RecentActivityRequest.class.getSimpleName(),
                Ratings$RecentActivityResponse.getDefaultInstance());
        try {
            Ratings$RecentActivityResponse value = response.get();
            return CallResult.wrap(value.hasNew);
        } catch (ServiceException e) {
            // Both failure branches pass the original response to CallResult.wrap in place of a
            // value; the other methods follow the same pattern.
            return CallResult.wrap(response);
        } catch (IOException e) {
            return CallResult.wrap(response);
        }
    }

    /**
     * A null category or afterJoke leaves that field unset; details are always turned off.
     */
    public final CallResult<Ratings$BlurbList> fetchJokes(
            int max, String category, String afterJoke) {
        Ratings$GetJokesRequest$Builder request = newJokesRequest();
        if (afterJoke != null) {
            request.setAfterJoke(afterJoke);
        }
        if (category != null) {
            request.setCategory(category);
        }
        request.setMax(max);
        request.setIncludeDetails(false);
        return callJokes(request);
    }

    /**
     * Requests a single blurb by id with the blurb included and returns the first listed blurb
     * paired with the response's details.
     */
    public final CallResult<Pair<Ratings$Blurb, Ratings$BlurbDetails>>
    fetchJoke(long jokeId) {
        Ratings$GetJokesRequest$Builder request = newJokesRequest();
        request.setBlurbId(jokeId);
        request.setIncludeBlurb(true);
        CallResult<Ratings$GetJokesResponse> response =
                callRpc(request.build(),
                        Ratings$GetJokesRequest.class.getSimpleName(),
                        Ratings$GetJokesResponse.getDefaultInstance());
        try {
            Ratings$GetJokesResponse value = response.get();
            // An empty blurb list makes getBlurbs(0) throw, which neither catch clause handles.
            Ratings$Blurb joke = value.blurbs.getBlurbs(0);
            Ratings$BlurbDetails details = response.get().details;
            return CallResult.wrap(Pair.create(joke, details));
        } catch (ServiceException e) {
            return CallResult.wrap(response);
        } catch (IOException e) {
            return CallResult.wrap(response);
        }
    }

    /**
     * Returns the profile field as is; if the response lacked field 1 this is the UserProfile
     * default instance set by initFields.
     */
    public final CallResult<Ratings$UserProfile> fetchUserProfile(
            long userId, boolean includeImage) {
        Ratings$UserProfileRequest$Builder request = newUserProfileRequest();
        request.setUserId(userId);
        request.setIncludeImage(includeImage);
        CallResult<Ratings$UserProfileResponse> response = callUserProfile(request);
        try {
            Ratings$UserProfileResponse value = response.get();
            return CallResult.wrap(value.profile);
        } catch (ServiceException e) {
            return CallResult.wrap(response);
        } catch (IOException e) {
            return CallResult.wrap(response);
        }
    }

    /**
     * Asks for one blurb id without setting includeBlurb and keeps only the details.
     */
    public final CallResult<Ratings$BlurbDetails> fetchBlurbDetails(Ratings$Blurb joke) {
        Ratings$GetJokesRequest$Builder request = newJokesRequest();
        request.setBlurbId(joke.id);
        CallResult<Ratings$GetJokesResponse> response =
                callRpc(request.build(),
                        Ratings$GetJokesRequest.class.getSimpleName(),
                        Ratings$GetJokesResponse.getDefaultInstance());
        try {
            Ratings$GetJokesResponse value = response.get();
            return CallResult.wrap(value.details);
        } catch (ServiceException e) {
            return CallResult.wrap(response);
        } catch (IOException e) {
            return CallResult.wrap(response);
        }
    }

    /**
     * Mutates the caller's builder, adding device info under bit 0x400, then reports the
     * response's enabledNow flag.
     */
    public final CallResult<Boolean> callChangeState(Ratings$ChangeStateRequest$Builder request) {
        scm.e.DeviceInfo deviceInfo = appBrain.a();
        if (deviceInfo == null) {
            throw new NullPointerException();
        }
        request.deviceInfo = deviceInfo;
        request.bitField |= 0x400;
        CallResult<Ratings$ChangeStateResponse> response =
                callRpc(request.build(), Ratings$ChangeStateRequest.class.getSimpleName(),
                        Ratings$ChangeStateResponse.getDefaultInstance());
        try {
            Ratings$ChangeStateResponse value = response.get();
            return CallResult.wrap(value.enabledNow);
        } catch (ServiceException e) {
            return CallResult.wrap(response);
        } catch (IOException e) {
            return CallResult.wrap(response);
        }
    }

    /**
     * Returns only the blurb list; a builder from newJokesRequest already carries device info, one
     * made elsewhere may not.
     */
    public final CallResult<Ratings$BlurbList> callJokes(Ratings$GetJokesRequest$Builder request) {
        CallResult<Ratings$GetJokesResponse> response =
                callRpc(request.build(),
                        Ratings$GetJokesRequest.class.getSimpleName(),
                        Ratings$GetJokesResponse.getDefaultInstance());
        try {
            Ratings$GetJokesResponse value = response.get();
            return CallResult.wrap(value.blurbs);
        } catch (ServiceException e) {
            return CallResult.wrap(response);
        } catch (IOException e) {
            return CallResult.wrap(response);
        }
    }

    /**
     * Sends a profile request carrying device info and the image under bit 8; device info is
     * fetched before the image null check.
     */
    public final CallResult<Boolean> updateImage(Ratings$Image image) {
        Ratings$UserProfileRequest$Builder request = newUserProfileRequest();
        if (image == null) {
            throw new NullPointerException();
        }
        request.image = image;
        request.bitField |= 8;
        CallResult<Ratings$UserProfileResponse> response = callUserProfile(request);
        try {
            Ratings$UserProfileResponse value = response.get();
            // The response's enabled flag is taken as success; if the server omits field 2 it
            // stays false from initFields.
            boolean success = value.enabled;
            return CallResult.wrap(success);
        } catch (ServiceException e) {
            return CallResult.wrap(response);
        } catch (IOException e) {
            return CallResult.wrap(response);
        }
    }

    /**
     * Same flow as updateImage, but sets the profile under bit 4 instead of an image.
     */
    public final CallResult<Boolean> updateUserProfile(Ratings$UserProfile user) {
        Ratings$UserProfileRequest$Builder request = newUserProfileRequest();
        if (user == null) {
            throw new NullPointerException();
        }
        request.profile = user;
        request.bitField |= 4;
        CallResult<Ratings$UserProfileResponse> response = callUserProfile(request);
        try {
            Ratings$UserProfileResponse value = response.get();
            boolean success = value.enabled;
            return CallResult.wrap(success);
        } catch (ServiceException e) {
            return CallResult.wrap(response);
        } catch (IOException e) {
            return CallResult.wrap(response);
        }
    }

    /**
     * Single route to the RpcClient; the default instance fixes the response type T by inference.
     */
    public final <T extends com.google.protobuf.MessageLite> CallResult<T> callRpc(
            com.google.protobuf.GeneratedMessageLite request, String path, T responseDefaultInstance) {
        return rpcClient.call(request, path, responseDefaultInstance);
    }

    private CallResult<Ratings$UserProfileResponse> callUserProfile(Ratings$UserProfileRequest$Builder request) {
        return callRpc(request.build(), Ratings$UserProfileRequest.class.getSimpleName(),
                Ratings$UserProfileResponse.getDefaultInstance());
    }

    /**
     * joke and user are required and throw on null before any RPC, source is optional, and
     * confirmed is always true; the raw CallResult is returned without unwrapping.
     */
    public final CallResult<Ratings$AddJokesResponse> addJokes(
            String joke, String user, String source) {
        Ratings$AddJokesRequest$Builder request = Ratings$AddJokesRequest.newBuilder();
        scm.e.DeviceInfo deviceInfo = appBrain.a();
        if (deviceInfo == null) {
            throw new NullPointerException();
        }
        request.deviceInfo = deviceInfo;
        request.bitField |= 0x10;
        if (joke == null) {
            throw new NullPointerException();
        }
        request.bitField |= 1;
        request.joke = joke;
        if (user == null) {
            throw new NullPointerException();
        }
        request.bitField |= 2;
        request.user = user;
        request.setConfirmed(true);
        if (source != null) {
            request.bitField |= 4;
            request.source = source;
        }
        return callRpc(request.build(),
                Ratings$AddJokesRequest.class.getSimpleName(),
                Ratings$AddJokesResponse.getDefaultInstance());
    }

    /**
     * gcmId is optional under bit 1, device info goes under bit 4, and the result is the
     * response's enabledNow flag.
     */
    public final CallResult<Boolean> registerGcm(
            String gcmId, boolean enableGcm, long blurbJustSeen) {
        Ratings$GcmRegisterRequest$Builder request = Ratings$GcmRegisterRequest.newBuilder();
        if (gcmId != null) {
            request.bitField |= 1;
            request.gcmId = gcmId;
        }
        scm.e.DeviceInfo deviceInfo = appBrain.a();
        if (deviceInfo == null) {
            throw new NullPointerException();
        }
        request.deviceInfo = deviceInfo;
        request.bitField |= 4;
        request.setEnableGcm(enableGcm);
        request.setBlurbJustSeen(blurbJustSeen);
        CallResult<Ratings$GcmRegisterResponse> response =
                callRpc(request.build(),
                        Ratings$GcmRegisterRequest.class.getSimpleName(),
                        Ratings$GcmRegisterResponse.getDefaultInstance());
        try {
            Ratings$GcmRegisterResponse value = response.get();
            return CallResult.wrap(value.enabledNow);
        } catch (ServiceException e) {
            return CallResult.wrap(response);
        } catch (IOException e) {
            return CallResult.wrap(response);
        }
    }

    /**
     * Always requests state true for the blurb's id; device info is added by callChangeState.
     */
    public final CallResult<Boolean> changeBlurbState(Ratings$Blurb blurb) {
        Ratings$ChangeStateRequest$Builder request = Ratings$ChangeStateRequest.newBuilder();
        request.setBlurbId(blurb.id);
        request.setState(true);
        return callChangeState(request);
    }

    /**
     * Public so callers can add filters and pass the builder to callJokes; device info goes in
     * under bit 0x800.
     */
    public final Ratings$GetJokesRequest$Builder newJokesRequest() {
        Ratings$GetJokesRequest$Builder request = Ratings$GetJokesRequest.newBuilder();
        scm.e.DeviceInfo deviceInfo = appBrain.a();
        if (deviceInfo == null) {
            throw new NullPointerException();
        }
        request.deviceInfo = deviceInfo;
        request.bitField |= 0x800;
        return request;
    }
}
