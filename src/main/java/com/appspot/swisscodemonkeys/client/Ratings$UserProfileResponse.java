/*
 * Protobuf lite message holding an optional nested Ratings$UserProfile (field 1) and a bool (field
 * 2), with presence tracked in bitField. Instances come from the static default instance, the
 * builder's char constructor, or the stream constructor reached through PARSER. isInitialized and
 * getSerializedSize memoize their results, so fields and bits must not change after either is
 * first called.
 */
package com.appspot.swisscodemonkeys.client;

import java.io.IOException;

public  final class Ratings$UserProfileResponse extends com.google.protobuf.GeneratedMessageLite
    implements Ratings$UserProfileResponseOrBuilder {
  // Use Ratings$UserProfileResponse.newBuilder() to construct.
  private Ratings$UserProfileResponse() {
    super();
  }
  /**
   * Leaves fields unset; the static block runs initFields on the default instance afterwards.
   */
  private Ratings$UserProfileResponse(byte noInit) {
  }
  /**
   * Used by the builder's buildPartial, which fills fields and bitField itself.
   */
  Ratings$UserProfileResponse(char unused) {
    this();
  }

  private static final Ratings$UserProfileResponse defaultInstance;
  public static Ratings$UserProfileResponse getDefaultInstance() {
    return defaultInstance;
  }
  @Override
  public Ratings$UserProfileResponse getDefaultInstanceForType() {
    return defaultInstance;
  }

  /**
   * Package-private, read directly by the builder and RatingsService; when absent it holds the
   * UserProfile default instance.
   */
  Ratings$UserProfile profile;

  boolean enabled;

  private void initFields() {
    profile = Ratings$UserProfile.getDefaultInstance();
    enabled = false;
  }

  /**
   * -1 means not yet computed, 0 false, 1 true.
   */
  private byte memoizedIsInitialized = -1;

  @Override
  public final boolean isInitialized() {
    byte $isInitialized = memoizedIsInitialized;
    if ($isInitialized != -1) return $isInitialized == 1;

    if (hasProfile()) {
      if (!profile.isInitialized()) {
        memoizedIsInitialized = 0;
        return false;
      }
    }
    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public final void writeTo(com.google.protobuf.CodedOutputStream $output) throws IOException {
    // Fills the memoized sizes before any bytes are written.
    getSerializedSize();
    // Only fields whose bit is set are written, in field-number order.
    if ((bitField & 1) == 1) {
      $output.writeMessage(1, profile);
    }
    if ((bitField & 2) == 2) {
      $output.writeBool(2, enabled);
    }
  }

  private int memoizedSerializedSize = -1;

  @Override
  public final int getSerializedSize() {
    int $size = memoizedSerializedSize;
    if ($size != -1) return $size;

    $size = 0;
    if ((bitField & 1) == 1) {
      // Counts the tag, the length prefix and the profile's own bytes.
      $size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(1, profile);
    }
    if ((bitField & 2) == 2) {
      // tag plus one byte for the bool value
      $size += com.google.protobuf.CodedOutputStream
        .computeTagSize(2) + 1;
    }
    memoizedSerializedSize = $size;
    return $size;
  }

  /**
   * Bit 1 means profile present, bit 2 means enabled present.
   */
  int bitField;

  @Override
  protected final Object writeReplace()
          throws java.io.ObjectStreamException {
    return super.writeReplace();
  }

  public boolean hasProfile() {
    return ((bitField & 1) == 1);
  }
  private Ratings$UserProfileResponse(com.google.protobuf.CodedInputStream $input, com.google.protobuf.ExtensionRegistryLite $extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    initFields();
    boolean done = false;
    while (!done) {
      try {
        // readTag returns 0 at end of input, which ends the loop.
        int $tag = $input.readTag();
        switch ($tag) {
          case 0:
            done = true;
            break;
          default: {
            // Other tags go to skipField(); a false return stops parsing.
            if (!$input.skipField($tag)) {
              done = true;
            }
            break;
          }
          // Tag 10 is field 1 with length-delimited wire type (1 << 3 | 2); a second occurrence is
          // merged onto the profile already read.
          case 10: {
            Ratings$UserProfile$Builder $x = null;
            if ((bitField & 1) == 1) {
              $x = profile.toBuilder();
            }
            profile = $input.readMessage(Ratings$UserProfile.PARSER, $extensionRegistry);
            if ($x != null) {
              $x.mergeFrom(profile);
              profile = $x.buildPartial();
            }
            bitField |= 1;
            break;
          }
          // Tag 16 is field 2 as a varint (2 << 3 | 0).
          case 16: {
            bitField |= 2;
            enabled = $input.readBool();
            break;
          }
        }
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // The attached partial message lets the builder's mergeFromStream keep the fields read so
        // far.
        e.setUnfinishedMessage(this);
        throw e;
      } catch (IOException e) {
        // Other I/O failures become an InvalidProtocolBufferException carrying the same partial
        // message.
        com.google.protobuf.InvalidProtocolBufferException $ex =
          new com.google.protobuf.InvalidProtocolBufferException(e.getMessage());
        $ex.setUnfinishedMessage(this);
        throw $ex;
      }
    }
  }

  Ratings$UserProfileResponse(com.google.protobuf.CodedInputStream $input, com.google.protobuf.ExtensionRegistryLite $extensionRegistry, byte unused)
      throws com.google.protobuf.InvalidProtocolBufferException {
    this($input, $extensionRegistry);
  }

  public static com.google.protobuf.Parser<Ratings$UserProfileResponse> PARSER =
    new UserProfileResponseParser();
  @Override
  public com.google.protobuf.Parser<Ratings$UserProfileResponse> getParserForType() {
    return PARSER;
  }

  public static Ratings$UserProfileResponse$Builder newBuilder() { return Ratings$UserProfileResponse$Builder.create(); }
  @Override
  public Ratings$UserProfileResponse$Builder toBuilder() { return newBuilder().mergeFrom(this); }
  @Override
  public Ratings$UserProfileResponse$Builder newBuilderForType() { return newBuilder(); }

  static {
    defaultInstance = new Ratings$UserProfileResponse((byte) 0);
    // Without this the default instance's profile would be null instead of the UserProfile
    // default.
    defaultInstance.initFields();
  }

}
