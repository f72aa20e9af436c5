package stubs.ratings;

import com.appspot.swisscodemonkeys.login.proto.AccountState;
import com.appspot.swisscodemonkeys.login.proto.LoginRequest;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

/**
 * The ratings server's accounts: signing in issues an account (one per sign-in token) with a
 * secure and an insecure signature, and each signed request must carry the signature of its
 * transport.
 */
final class Accounts {
  private final Map<String, Account> byId = new HashMap<String, Account>();
  private final Map<String, Account> byToken = new HashMap<String, Account>();
  private final SecureRandom random = new SecureRandom();

  static final class Account {
    String id;
    String secureSignature;
    String insecureSignature;
  }

  /** The token's account, made on its first sign-in. */
  AccountState signIn(LoginRequest request) throws RatingsServer.RpcError {
    if (request.accessToken.isEmpty()) {
      throw new RatingsServer.RpcError("Sign-in failed");
    }
    Account account = byToken.get(request.accessToken);
    if (account == null) {
      account = new Account();
      account.id = Integer.toString(byId.size() + 1);
      account.secureSignature = Long.toHexString(random.nextLong());
      account.insecureSignature = Long.toHexString(random.nextLong());
      byId.put(account.id, account);
      byToken.put(request.accessToken, account);
    }
    AccountState state = new AccountState();
    state.bitField0_ = 1;
    state.accountId_ = account.id;
    state.secureSignature_ = account.secureSignature;
    state.insecureSignature_ = account.insecureSignature;
    state.accountStatus_.valid_ = true;
    return state;
  }

  /** Refuses a signature (an AccountSignature: field 1 the id, 2 the signature) it didn't issue. */
  void check(ByteString signature, boolean secure)
      throws IOException, RatingsServer.RpcError {
    CodedInputStream in = signature.newCodedInput();
    String id = null;
    String value = null;
    for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
      if (tag == 10) {
        id = in.readString();
      } else if (tag == 18) {
        value = in.readString();
      } else {
        in.skipField(tag);
      }
    }
    Account account = byId.get(id);
    if (account == null
        || !(secure ? account.secureSignature : account.insecureSignature).equals(value)) {
      throw new RatingsServer.RpcError("Invalid signature");
    }
  }
}
