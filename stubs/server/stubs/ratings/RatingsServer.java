/*
 * Nothing is written back to jokes.txt, store.txt or anywhere else, so unlike the live service
 * each start returns to the files' contents and a stop loses every change.
 */
package stubs.ratings;

import static com.appspot.swisscodemonkeys.client.Ratings$StoreResponse$BuyFailedReason.DUPLICATE_BUY;
import static com.appspot.swisscodemonkeys.client.Ratings$StoreResponse$BuyFailedReason.ITEM_NOT_AVAILABLE;
import static com.appspot.swisscodemonkeys.client.Ratings$StoreResponse$BuyFailedReason.NOT_ENOUGH_CREDITS;
import static com.appspot.swisscodemonkeys.client.Ratings$StoreResponse$BuyFailedReason.UNKNOWN_ITEM;

import com.appspot.swisscodemonkeys.client.Ratings$AddJokesRequest;
import com.appspot.swisscodemonkeys.client.Ratings$AddJokesResponse;
import com.appspot.swisscodemonkeys.client.Ratings$Blurb$Builder;
import com.appspot.swisscodemonkeys.client.Ratings$Blurb;
import com.appspot.swisscodemonkeys.client.Ratings$BlurbDetails$Builder;
import com.appspot.swisscodemonkeys.client.Ratings$BlurbDetails;
import com.appspot.swisscodemonkeys.client.Ratings$BlurbList$Builder;
import com.appspot.swisscodemonkeys.client.Ratings$BlurbList;
import com.appspot.swisscodemonkeys.client.Ratings$ChangeStateRequest;
import com.appspot.swisscodemonkeys.client.Ratings$ChangeStateResponse;
import com.appspot.swisscodemonkeys.client.Ratings$GcmRegisterRequest;
import com.appspot.swisscodemonkeys.client.Ratings$GcmRegisterResponse;
import com.appspot.swisscodemonkeys.client.Ratings$GetJokesRequest;
import com.appspot.swisscodemonkeys.client.Ratings$GetJokesResponse$Builder;
import com.appspot.swisscodemonkeys.client.Ratings$GetJokesResponse;
import com.appspot.swisscodemonkeys.client.Ratings$PurchaseDetails;
import com.appspot.swisscodemonkeys.client.Ratings$JokeEvent;
import com.appspot.swisscodemonkeys.client.Ratings$JokeEventType;
import com.appspot.swisscodemonkeys.client.Ratings$RecentActivityRequest;
import com.appspot.swisscodemonkeys.client.Ratings$RecentActivityResponse;
import com.appspot.swisscodemonkeys.client.Ratings$StoreItem;
import com.appspot.swisscodemonkeys.client.Ratings$StoreRequest;
import com.appspot.swisscodemonkeys.client.Ratings$StoreResponse$Builder;
import com.appspot.swisscodemonkeys.client.Ratings$StoreResponse$BuyFailedReason;
import com.appspot.swisscodemonkeys.client.Ratings$StoreResponse;
import com.appspot.swisscodemonkeys.client.Ratings$StoreTransaction;
import com.appspot.swisscodemonkeys.client.Ratings$UserItems$Builder;
import com.appspot.swisscodemonkeys.client.Ratings$UserItems;
import com.appspot.swisscodemonkeys.client.Ratings$UserProfile$Builder;
import com.appspot.swisscodemonkeys.client.Ratings$UserProfile$Gender;
import com.appspot.swisscodemonkeys.client.Ratings$UserProfile;
import com.appspot.swisscodemonkeys.client.Ratings$UserProfileRequest;
import com.appspot.swisscodemonkeys.client.Ratings$UserProfileResponse;
import com.appspot.swisscodemonkeys.login.proto.LoginRequest;
import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SplittableRandom;
import java.util.UUID;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import scm.rpc.proto.Params;

/**
 * Stand-in for the ratings server: serves the app's rpc calls on 127.0.0.1 over HTTP and HTTPS,
 * in the app's wire format (a POST of a serialized Params to .../?type=RequestType; the reply is
 * the serialized response, or status 400 with the error text). It keeps real state in memory: a
 * joke store that starts from jokes.txt, one user per session key, favourites, follows, profiles
 * and images, activity, push registrations per device, and the store (credits, items,
 * transactions). Run standalone with: main [httpPort [httpsPort]].
 */
public final class RatingsServer {
  static final String DIR = "stubs/server/stubs/ratings/";
  /** The keystore that holds the HTTPS certificate; clients trust it through this setting. */
  public static final String KEYSTORE = DIR + "localhost.p12";
  public static final String KEYSTORE_PASSWORD = "localhost";

  private final HttpServer http;
  private final HttpsServer https;
  final List<Joke> jokes = new ArrayList<Joke>();
  private final Map<String, User> sessions = new HashMap<String, User>();
  private final Map<Long, User> users = new HashMap<Long, User>();
  private final Map<String, Long> devicesSeen = new HashMap<String, Long>();
  private final Map<String, String> gcmIds = new HashMap<String, String>();
  private final Map<String, Ratings$StoreItem> catalogue =
      new LinkedHashMap<String, Ratings$StoreItem>();
  private final Set<String> unavailable = new HashSet<String>();
  private final Map<String, Integer> creditPacks = new HashMap<String, Integer>();
  private int startCredits;
  private final List<long[]> events = new ArrayList<long[]>();
  private final Accounts accounts = new Accounts();
  private final List<String> flags = new ArrayList<String>();
  private long lastJokeId;
  private long lastUserId;
  private int lastEvent;

  static final class Joke {
    long id;
    String text;
    String category;
    long userId;
    String link;
    int pageId;
    boolean published = true;
    final Map<Long, Integer> votes = new HashMap<Long, Integer>();

    int stars() {
      int stars = 0;
      for (int vote : votes.values()) {
        stars += vote;
      }
      return stars;
    }
  }

  static final class User {
    long id;
    String nickname;
    String description;
    int age = -1;
    Ratings$UserProfile$Gender gender;
    ByteString image;
    final Set<Long> follows = new HashSet<Long>();
    final Set<Long> favourites = new HashSet<Long>();
    final Set<Long> blocked = new HashSet<Long>();
    int credits;
    final Set<String> owned = new HashSet<String>();
    final List<String> chosen = new ArrayList<String>();
    final Set<String> tokens = new HashSet<String>();
    final List<Ratings$StoreTransaction> transactions = new ArrayList<Ratings$StoreTransaction>();
  }

  /** An error that goes back to the app as the ServiceException message. */
  static final class RpcError extends Exception {
    RpcError(String message) {
      super(message);
    }
  }

  /** Starts serving on the given ports of 127.0.0.1; 0 picks a free port. */
  public RatingsServer(int httpPort, int httpsPort, String jokesFile) throws Exception {
    for (String line : Files.readAllLines(Paths.get(jokesFile), StandardCharsets.UTF_8)) {
      String[] parts = line.split("\\|", 3);
      if (!line.startsWith("#") && parts.length == 3) {
        addJoke(parts[2], parts[0], author(parts[1]), null);
      }
    }
    for (String line : Files.readAllLines(Paths.get(jokesFile).resolveSibling("store.txt"))) {
      String[] parts = line.split("\\|");
      if (parts[0].equals("credits")) {
        startCredits = Integer.parseInt(parts[1]);
      } else if (parts[0].equals("pack")) {
        creditPacks.put(parts[1], Integer.parseInt(parts[2]));
      } else if (parts[0].equals("item")) {
        addItem(parts[1], parts[2], Integer.parseInt(parts[3]));
        if (parts.length > 4) {
          unavailable.add(parts[1]);
        }
      }
    }
    http = HttpServer.create(new InetSocketAddress("127.0.0.1", httpPort), 0);
    https = HttpsServer.create(new InetSocketAddress("127.0.0.1", httpsPort), 0);
    https.setHttpsConfigurator(new HttpsConfigurator(sslContext(true)));
    for (HttpServer server : new HttpServer[] {http, https}) {
      server.createContext("/", this::handle);
      server.createContext("/api/jokewidget/", new JokeWidgetApi(this));
      server.start();
    }
  }

  public static void main(String[] args) throws Exception {
    RatingsServer server = new RatingsServer(args.length > 0 ? Integer.parseInt(args[0]) : 0,
        args.length > 1 ? Integer.parseInt(args[1]) : 0, DIR + "jokes.txt");
    System.out.println("insecureRpcServer " + server.httpUrl());
    System.out.println("secureRpcServer " + server.httpsUrl());
  }

  /** Starts on free ports, with the jokes file that sits beside this class. */
  public static RatingsServer start() throws Exception {
    return new RatingsServer(0, 0, DIR + "jokes.txt");
  }

  public String httpUrl() {
    return "http://127.0.0.1:" + http.getAddress().getPort();
  }

  public String httpsUrl() {
    return "https://127.0.0.1:" + https.getAddress().getPort();
  }

  public void stop() {
    http.stop(0);
    https.stop(0);
  }

  /**
   * Makes this JVM's HTTPS connections trust the stand-in's certificate (the same as starting it
   * with -Djavax.net.ssl.trustStore=KEYSTORE).
   */
  public static void trustCertificate() throws Exception {
    HttpsURLConnection.setDefaultSSLSocketFactory(sslContext(false).getSocketFactory());
  }

  private static SSLContext sslContext(boolean server) throws Exception {
    KeyStore keyStore = KeyStore.getInstance("PKCS12");
    try (InputStream in = new FileInputStream(KEYSTORE)) {
      keyStore.load(in, KEYSTORE_PASSWORD.toCharArray());
    }
    SSLContext context = SSLContext.getInstance("TLS");
    if (server) {
      KeyManagerFactory keys = KeyManagerFactory.getInstance("SunX509");
      keys.init(keyStore, KEYSTORE_PASSWORD.toCharArray());
      context.init(keys.getKeyManagers(), null, null);
    } else {
      TrustManagerFactory trust = TrustManagerFactory.getInstance("PKIX");
      trust.init(keyStore);
      context.init(null, trust.getTrustManagers(), null);
    }
    return context;
  }

  private void handle(HttpExchange exchange) throws IOException {
    int status = 200;
    byte[] reply;
    try {
      String path = exchange.getRequestURI().getPath();
      if (path.startsWith("/image/")) {
        reply = image(Long.parseLong(path.replaceAll("^/image/|=s\\d+$", "")));
      } else {
        String query = URLDecoder.decode(exchange.getRequestURI().getRawQuery(), "UTF-8");
        String type = query.substring(query.indexOf("type=") + "type=".length());
        Params params = Params.PARSER.parseFrom(readAll(exchange.getRequestBody()));
        synchronized (this) {
          reply = call(type.substring(type.lastIndexOf('$') + 1), params,
              exchange instanceof HttpsExchange).toByteArray();
        }
      }
    } catch (RpcError e) {
      status = 400;
      reply = e.getMessage().getBytes(StandardCharsets.UTF_8);
    } catch (RuntimeException e) {
      status = 500;
      reply = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
    }
    exchange.sendResponseHeaders(status, reply.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(reply);
    }
  }

  private synchronized byte[] image(long userId) throws RpcError {
    User user = users.get(userId);
    if (user == null || user.image == null) {
      throw new RpcError("No image");
    }
    return user.image.toByteArray();
  }

  private MessageLite call(String type, Params params, boolean secure)
      throws IOException, RpcError {
    if (!params.hasSessionKey() || !params.hasDeviceId()) {
      throw new RpcError("Session key and device id are required");
    }
    User user = sessions.get(params.sessionKey);
    if (user == null) {
      user = newUser(null);
      sessions.put(params.sessionKey, user);
    }
    if ((params.bitField & 0x4) != 0) {
      accounts.check(params.signature, secure);
    }
    switch (type) {
      case "LoginRequest":
        return accounts.signIn(LoginRequest.PARSER.parseFrom(params.request));
      case "GetJokesRequest":
        return getJokes(user, Ratings$GetJokesRequest.PARSER.parseFrom(params.request));
      case "AddJokesRequest":
        return addJokes(user, Ratings$AddJokesRequest.PARSER.parseFrom(params.request));
      case "ChangeStateRequest":
        return changeState(user, Ratings$ChangeStateRequest.PARSER.parseFrom(params.request));
      case "UserProfileRequest":
        return userProfile(user, Ratings$UserProfileRequest.PARSER.parseFrom(params.request));
      case "RecentActivityRequest":
        return recentActivity(user,
            Ratings$RecentActivityRequest.PARSER.parseFrom(params.request));
      case "GcmRegisterRequest":
        return gcmRegister(params.deviceId,
            Ratings$GcmRegisterRequest.PARSER.parseFrom(params.request));
      case "JokeEvent":
        return jokeEvent(user, Ratings$JokeEvent.PARSER.parseFrom(params.request));
      case "StoreRequest":
        return store(user, Ratings$StoreRequest.PARSER.parseFrom(params.request));
      case "PurchaseDetails":
        return validate(user, Ratings$PurchaseDetails.PARSER.parseFrom(params.request));
      default:
        throw new RpcError("Unknown request type " + type);
    }
  }

  private User newUser(String nickname) {
    User user = new User();
    user.id = ++lastUserId;
    user.credits = startCredits;
    user.nickname = nickname;
    users.put(user.id, user);
    return user;
  }

  private User author(String nickname) {
    for (User user : users.values()) {
      if (nickname.equals(user.nickname)) {
        return user;
      }
    }
    return newUser(nickname);
  }

  private Joke addJoke(String text, String category, User author, String link) {
    Joke joke = new Joke();
    joke.id = ++lastJokeId;
    joke.text = text;
    joke.category = category;
    joke.userId = author.id;
    joke.link = link;
    joke.pageId = event(joke.id, author.id);
    jokes.add(joke);
    return joke;
  }

  /** Records activity on a joke by a user; returns its sequence number. */
  private int event(long jokeId, long actorId) {
    events.add(new long[] {++lastEvent, jokeId, actorId});
    return lastEvent;
  }

  private Joke joke(long id) throws RpcError {
    for (Joke joke : jokes) {
      if (joke.id == id) {
        return joke;
      }
    }
    throw new RpcError("No such joke: " + id);
  }

  Ratings$Blurb blurb(Joke joke) {
    Ratings$Blurb$Builder blurb = Ratings$Blurb.newBuilder().setId(joke.id).setText(joke.text)
        .setUserId(joke.userId).setCategory(joke.category).setPageId(joke.pageId);
    String nickname = users.get(joke.userId).nickname;
    if (nickname != null) {
      blurb.setAuthorNickname(nickname);
    }
    if (joke.link != null) {
      blurb.setLink(joke.link);
    }
    return blurb.setVotes(joke.votes.size(), joke.stars()).build();
  }

  private Ratings$GetJokesResponse getJokes(User user, Ratings$GetJokesRequest request)
      throws RpcError {
    Ratings$GetJokesResponse$Builder response = Ratings$GetJokesResponse.newBuilder();
    Ratings$BlurbList$Builder list = Ratings$BlurbList.newBuilder();
    if (request.hasBlurbId()) {
      Joke joke = joke(request.blurbId);
      if (request.includeBlurb) {
        list.addBlurbs(blurb(joke));
      }
      if (!request.hasIncludeDetails() || request.includeDetails) {
        Ratings$BlurbDetails$Builder details = Ratings$BlurbDetails.newBuilder()
            .setUrlId(Long.toString(joke.id)).setOwnedByUser(joke.userId == user.id)
            .setFavorited(user.favourites.contains(joke.id));
        if (joke.userId == user.id) {
          details.setPublished(joke.published);
        }
        response.setDetails(details.build());
      }
      return response.setBlurbs(list.build()).build();
    }
    int max = request.max > 0 ? request.max : 20;
    long after = request.hasAfterJoke() ? Long.parseLong(request.afterJoke) : 0;
    Comparator<Joke> order = order(user, request);
    // The page goes on after the cursor joke's place in the order (0: from the start); a deleted
    // one keeps its id, with no votes.
    Joke cursor = new Joke();
    cursor.id = after;
    for (Joke joke : jokes) {
      cursor = joke.id == after ? joke : cursor;
    }
    // An author's jokes (user id 0: the user's own).
    long author = !request.hasUserId() ? -1 : request.userId == 0 ? user.id : request.userId;
    List<Joke> page = new ArrayList<Joke>();
    for (Joke joke : jokes) {
      if ((!joke.published && joke.userId != user.id) || user.blocked.contains(joke.userId)
          || (author != -1 && joke.userId != author)
          || (after != 0 && order.compare(joke, cursor) <= 0)) {
        continue;
      }
      if (request.recentOnly
          || (!request.hasCategory() || joke.category.equals(request.category))
          && (!request.favoritesOnly || user.favourites.contains(joke.id))) {
        page.add(joke);
      }
    }
    page.sort(order);
    for (Joke joke : page.subList(0, Math.min(max, page.size()))) {
      list.addBlurbs(blurb(joke));
    }
    return response.setBlurbs(list.build()).build();
  }

  /**
   * The order of a jokes list: the recent jokes newest first; a category's feed as the main
   * screen's tabs number them (0 newest first, -2 best rated first, -3 shuffled by the user's id,
   * so the same over the pages of a list); else oldest first.
   */
  private static Comparator<Joke> order(User user, Ratings$GetJokesRequest request)
      throws RpcError {
    Comparator<Joke> newest = Comparator.comparingLong(joke -> -joke.id);
    if (request.recentOnly || request.hasFeed() && request.feed == 0) {
      return newest;
    } else if (!request.hasFeed()) {
      return Comparator.comparingLong(joke -> joke.id);
    } else if (request.feed == -2) {
      // The higher average of stars first (no votes: 0), then the more votes.
      Comparator<Joke> average = (a, b) ->
          Long.compare((long) b.stars() * a.votes.size(), (long) a.stars() * b.votes.size());
      return average.thenComparingInt(joke -> -joke.votes.size()).thenComparing(newest);
    } else if (request.feed == -3) {
      return Comparator.comparingLong(
          (Joke joke) -> new SplittableRandom(user.id * 1000003 + joke.id).nextLong())
          .thenComparing(newest);
    }
    throw new RpcError("Unknown feed " + request.feed);
  }

  private Ratings$AddJokesResponse addJokes(User user, Ratings$AddJokesRequest request)
      throws RpcError {
    if (request.joke.trim().isEmpty()) {
      throw new RpcError("A joke needs some text.");
    }
    String link = request.hasSource() && request.source.startsWith("yt:")
        ? "https://www.youtube.com/watch?v=" + request.source.substring(3) : null;
    Joke joke = addJoke(request.joke, request.user, user, link);
    return Ratings$AddJokesResponse.newBuilder().setBlurb(blurb(joke)).build();
  }

  private Ratings$ChangeStateResponse changeState(User user, Ratings$ChangeStateRequest request)
      throws RpcError {
    Set<Long> states;
    long id;
    if (request.hasBlurbId()) {
      id = joke(request.blurbId).id;
      states = user.favourites;
      if (request.state && !states.contains(id)) {
        event(id, user.id);
      }
    } else if (request.hasUserId() && users.containsKey(request.userId)) {
      id = request.userId;
      states = user.follows;
    } else {
      throw new RpcError("Nothing to change");
    }
    if (request.state) {
      states.add(id);
    } else {
      states.remove(id);
    }
    return Ratings$ChangeStateResponse.newBuilder().setEnabledNow(states.contains(id)).build();
  }

  /**
   * Applies the user's action on a joke (a vote; on one's own joke, publish or delete) or on a user
   * (block: their jokes leave this user's feeds); flags are kept for review.
   */
  private Ratings$GetJokesResponse jokeEvent(User user, Ratings$JokeEvent event) throws RpcError {
    switch (event.type) {
      case RATING:
        joke(event.id).votes.put(user.id, (int) event.value);
        break;
      case PUBLISH:
        ownJoke(user, event.id).published = event.value != 0;
        break;
      case DELETE:
        jokes.remove(ownJoke(user, event.id));
        break;
      case USER_BLOCK:
        user.blocked.add(event.id);
        break;
      default:
        flags.add(event.type + " " + event.id + " reason " + (int) event.value
            + (event.hasOrigin() ? " origin " + event.origin : ""));
    }
    return Ratings$GetJokesResponse.getDefaultInstance();
  }

  private Joke ownJoke(User user, long id) throws RpcError {
    Joke joke = joke(id);
    if (joke.userId != user.id) {
      throw new RpcError("Not your joke");
    }
    return joke;
  }

  /** The flags received, oldest first. */
  public synchronized List<String> flags() {
    return new ArrayList<String>(flags);
  }

  private Ratings$UserProfileResponse userProfile(User user, Ratings$UserProfileRequest request)
      throws RpcError {
    User target = user;
    if (request.hasProfile()) {
      Ratings$UserProfile profile = request.profile;
      user.nickname = profile.hasNickname() ? profile.nickname : user.nickname;
      user.description = profile.description.isEmpty() ? user.description : profile.description;
      user.age = profile.hasAge() ? profile.age : user.age;
      user.gender = profile.hasGender() ? profile.gender : user.gender;
    } else if (request.hasImage()) {
      user.image = request.image.data;
    } else if (request.hasUserId() && request.userId != 0) {
      target = users.get(request.userId);
      if (target == null) {
        throw new RpcError("No such user: " + request.userId);
      }
    }
    Ratings$UserProfile$Builder profile = Ratings$UserProfile.newBuilder().setUserId(target.id)
        .setFollowing(user.follows.contains(target.id)).setCanEdit(target == user);
    if (target.nickname != null) {
      profile.setNickname(target.nickname);
    }
    if (target.description != null) {
      profile.setDescription(target.description);
    }
    if (target.age >= 0) {
      profile.setAge(target.age);
    }
    if (target.gender != null) {
      profile.setGender(target.gender);
    }
    if (target.image != null && request.includeImage) {
      profile.setPhotoUrl(httpUrl() + "/image/" + target.id);
    }
    int blurbs = 0;
    for (Joke joke : jokes) {
      blurbs += joke.userId == target.id ? 1 : 0;
    }
    int followers = 0;
    for (User other : users.values()) {
      followers += other.follows.contains(target.id) ? 1 : 0;
    }
    return Ratings$UserProfileResponse.newBuilder().setEnabled(true)
        .setProfile(profile.setBlurbCount(blurbs).setFollowerCount(followers).build()).build();
  }

  /**
   * New activity is a favourite on one of the user's jokes by someone else, or a joke posted by
   * someone the user follows, after the activity numbered count.
   */
  private Ratings$RecentActivityResponse recentActivity(User user,
      Ratings$RecentActivityRequest request) throws RpcError {
    boolean hasNew = false;
    for (long[] event : events) {
      Joke joke = joke(event[1]);
      boolean onOwnJoke = joke.userId == user.id && event[2] != user.id;
      boolean byFollowed = joke.pageId == event[0] && user.follows.contains(event[2]);
      hasNew |= event[0] > request.count && (onOwnJoke || byFollowed);
    }
    return Ratings$RecentActivityResponse.newBuilder().setHasNew(hasNew).build();
  }

  private Ratings$GcmRegisterResponse gcmRegister(String deviceId,
      Ratings$GcmRegisterRequest request) {
    if (!request.enableGcm) {
      gcmIds.remove(deviceId);
    } else if (request.hasGcmId()) {
      gcmIds.put(deviceId, request.gcmId);
    }
    devicesSeen.put(deviceId, request.blurbJustSeen);
    return Ratings$GcmRegisterResponse.newBuilder()
        .setEnabledNow(gcmIds.containsKey(deviceId)).build();
  }

  private void addItem(String sku, String name, int price) {
    catalogue.put(sku, Ratings$StoreItem.newBuilder().setSku(sku).setName(name).setPrice(price)
        .build());
  }

  private Ratings$StoreResponse store(User user, Ratings$StoreRequest request) {
    Ratings$StoreResponse$Builder response = Ratings$StoreResponse.newBuilder();
    if (request.hasUserItems()) {
      boolean owned = user.owned.containsAll(request.userItems_.itemIds_);
      if (owned) {
        user.chosen.clear();
        user.chosen.addAll(request.userItems_.itemIds_);
      }
      response.setSuccess(owned).setUserItems(userItems(user));
    }
    if (request.hasBuySku()) {
      Ratings$StoreItem item = catalogue.get(request.buySku);
      Ratings$StoreResponse$BuyFailedReason failure = item == null ? UNKNOWN_ITEM
          : unavailable.contains(item.sku) ? ITEM_NOT_AVAILABLE
          : user.owned.contains(item.sku) ? DUPLICATE_BUY
          : user.credits < item.price ? NOT_ENOUGH_CREDITS
          : null;
      if (failure == null) {
        user.credits -= item.price;
        user.owned.add(item.sku);
        user.transactions.add(Ratings$StoreTransaction.newBuilder().setSku(item.sku)
            .setCredits(-item.price).setTime(System.currentTimeMillis()).build());
        response.setUserItems(userItems(user)).setCreditsBalance(user.credits);
      } else {
        response.setBuyFailedReason(failure);
      }
      response.setSuccess(failure == null);
    }
    if (request.includeCredits) {
      String token = UUID.randomUUID().toString();
      user.tokens.add(token);
      response.setCreditsBalance(user.credits).setTransactionToken(token)
          .setTransactionsPresent(true).transactions_.addAll(user.transactions);
    }
    if (request.includeItems) {
      response.setUserItems(userItems(user)).setFeaturedItemsPresent(true);
      for (Ratings$StoreItem item : catalogue.values()) {
        if (!unavailable.contains(item.sku)) {
          response.addFeaturedItems(item);
        }
      }
    }
    return response.build();
  }

  /** A billing purchase of a credit pack adds the pack's credits; any other SKU is refused. */
  private Ratings$StoreResponse validate(User user, Ratings$PurchaseDetails purchase) {
    Integer credits = creditPacks.get(purchase.sku);
    if (credits == null) {
      return Ratings$StoreResponse.newBuilder().setBuyFailedReason(UNKNOWN_ITEM).build();
    }
    user.credits += credits;
    user.transactions.add(Ratings$StoreTransaction.newBuilder().setSku(purchase.sku)
        .setCredits(credits).setTime(System.currentTimeMillis()).build());
    return Ratings$StoreResponse.newBuilder().setSuccess(true).setCreditsBalance(user.credits)
        .build();
  }

  private Ratings$UserItems userItems(User user) {
    Ratings$UserItems$Builder items = Ratings$UserItems.newBuilder();
    items.itemIds_.addAll(user.chosen);
    for (String sku : user.owned) {
      items.addItems(catalogue.get(sku));
    }
    return items.build();
  }

  private static byte[] readAll(InputStream in) throws IOException {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    byte[] buffer = new byte[4096];
    for (int n; (n = in.read(buffer)) != -1; ) {
      out.write(buffer, 0, n);
    }
    return out.toByteArray();
  }
}
