/*
 * Carries a social network access token as field 1 of a protobuf message. writeTo always writes
 * the token, even when it is empty. The parser keeps the last field-1 value it sees and falls back
 * to an empty token when there is none.
 */
package com.appspot.swisscodemonkeys.login.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * Asks the server for the account of a social network sign-in: field 1 is the network's access
 * token. The answer is an {@link AccountState}.
 */
public final class LoginRequest extends LoginMessage {
  public static final Parser<LoginRequest> PARSER = new Reader<LoginRequest>() {
    @Override
    LoginRequest read(CodedInputStream input) throws IOException {
      String token = "";
      for (int tag = input.readTag(); tag != 0; tag = input.readTag()) {
        if (tag == 10) {
          token = input.readString();
        } else {
          input.skipField(tag);
        }
      }
      return new LoginRequest(token);
    }
  };

  public final String accessToken;

  public LoginRequest(String accessToken) {
    this.accessToken = accessToken;
  }

  @Override
  public void writeTo(CodedOutputStream output) throws IOException {
    output.writeString(1, accessToken);
  }

  @Override
  public int getSerializedSize() {
    // Must match writeTo: one tag byte, a length varint and the UTF-8 bytes. For example, a
    // five-character ASCII token gives 1 + 1 + 5 = 7.
    return CodedOutputStream.computeStringSize(1, accessToken);
  }

  @Override
  public Parser<LoginRequest> getParserForType() {
    return PARSER;
  }

  @Override
  public LoginRequest getDefaultInstanceForType() {
    // Returns a new empty-token request on each call rather than sharing one instance.
    return new LoginRequest("");
  }
}
