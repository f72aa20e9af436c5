/*
 * Mutable builder for Ratings$UserProfileResponse holding a profile and an enabled flag, with
 * bitField recording which were set. Setters and mergeFrom update values and bits; buildPartial
 * copies both into a new message through its char constructor, and build adds the isInitialized
 * check. Stream input is parsed whole by the message's PARSER and folded in through mergeFrom.
 */
package com.appspot.swisscodemonkeys.client;

public  final class Ratings$UserProfileResponse$Builder extends com.google.protobuf.GeneratedMessageLite.Builder<Ratings$UserProfileResponse,
        Ratings$UserProfileResponse$Builder>
    implements Ratings$UserProfileResponseOrBuilder {
  // Construct using com.appspot.swisscodemonkeys.client.Ratings$UserProfileResponse.newBuilder()
  Ratings$UserProfileResponse$Builder() {}

  static Ratings$UserProfileResponse$Builder create() {
    return new Ratings$UserProfileResponse$Builder();
  }

  /**
   * Bit 1 marks profile as set, bit 2 marks enabled as set.
   */
  private int bitField;

  private Ratings$UserProfile profile = Ratings$UserProfile.getDefaultInstance();

  private boolean enabled;

  /**
   * Replaces any earlier profile outright, unlike mergeFrom, which combines profiles.
   */
  public Ratings$UserProfileResponse$Builder setProfile(Ratings$UserProfile value) {
    bitField |= 1;
    profile = value;
    return this;
  }

  public Ratings$UserProfileResponse$Builder setEnabled(boolean value) {
    bitField |= 2;
    enabled = value;
    return this;
  }

  @Override
  public Ratings$UserProfileResponse getDefaultInstanceForType() {
    return Ratings$UserProfileResponse.getDefaultInstance();
  }

  /**
   * If parsing fails, the finally block still merges the partly read message before the exception
   * propagates.
   */
  private Ratings$UserProfileResponse$Builder mergeFromStream(com.google.protobuf.CodedInputStream $input, com.google.protobuf.ExtensionRegistryLite $extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    Ratings$UserProfileResponse $parsedMessage = null;
    try {
      $parsedMessage = Ratings$UserProfileResponse.PARSER.parsePartialFrom($input, $extensionRegistry);
    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
      $parsedMessage = (Ratings$UserProfileResponse) e.getUnfinishedMessage();
      throw e;
    } finally {
      if ($parsedMessage != null) {
        mergeFrom($parsedMessage);
      }
    }
    return this;
  }

  /**
   * The copy gets the same bits and shares the profile reference with this builder.
   */
  private Ratings$UserProfileResponse$Builder buildCopy() {
    return new Ratings$UserProfileResponse$Builder().mergeFrom(buildPartial());
  }

  @Override
  public Ratings$UserProfileResponse buildPartial() {
    Ratings$UserProfileResponse $result = new Ratings$UserProfileResponse('\0');
    int bitField = this.bitField;
    int $toBitField = 0;
    // Values are copied even when unset; only the bits mark presence. Example: after only
    // setEnabled(true), bitField is 2, so the result has bitField 2 and the default profile.
    if ((bitField & 1) == 1) {
      $toBitField |= 1;
    }
    $result.profile = profile;
    if ((bitField & 2) == 2) {
      $toBitField |= 2;
    }
    $result.enabled = enabled;
    $result.bitField = $toBitField;
    return $result;
  }

  public Ratings$UserProfileResponse$Builder mergeFrom(Ratings$UserProfileResponse other) {
    // The default instance has no bits set, so merging it would change nothing.
    if (other == Ratings$UserProfileResponse.getDefaultInstance()) {
      return this;
    }
    if (other.hasProfile()) {
      Ratings$UserProfile otherValue = other.profile;
      // A set, non-default profile here is merged field by field with the incoming one; otherwise
      // the incoming reference is taken as is.
      if ((bitField & 1) == 1
           && profile != Ratings$UserProfile.getDefaultInstance()) {
        profile =
          Ratings$UserProfile.newBuilder(profile).mergeFrom(otherValue)
            .buildPartial();
      } else {
        profile = otherValue;
      }
      bitField |= 1;
    }
    // The message has no hasEnabled accessor, so its bit 2 is read directly; the incoming value
    // overwrites this one.
    if ((other.bitField & 2) == 2) {
      boolean otherValue = other.enabled;
      bitField |= 2;
      enabled = otherValue;
    }
    return this;
  }

  @Override
  public Ratings$UserProfileResponse$Builder mergeFrom(com.google.protobuf.CodedInputStream $input, com.google.protobuf.ExtensionRegistryLite $extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
    return mergeFromStream($input, $extensionRegistry);
  }

  @Override
  public boolean isInitialized() {
    // Only a set profile can fail the check.
    return ((bitField & 1) == 1)
      ? profile.isInitialized()
      : true;
  }

  @Override
  public Ratings$UserProfileResponse$Builder clone() {
    return buildCopy();
  }

  @Override
  public Ratings$UserProfileResponse build() {
    Ratings$UserProfileResponse $result = buildPartial();
    // Unlike buildPartial(), build() rejects a result whose set profile fails its own isInitialized() check.
    if (!$result.isInitialized()) {
      throw new com.google.protobuf.UninitializedMessageException($result);
    }
    return $result;
  }
}
