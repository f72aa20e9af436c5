package com.appspot.swisscodemonkeys.client;

import java.io.IOException;

/**
 * Parsed profile response; bit 1 of bitField means profile was present, bit 2 means enabled was.
 */
public  final class Ratings$UserProfileResponse extends com.google.b.k
    implements Ratings$UserProfileResponseOrBuilder {
  // Use Ratings$UserProfileResponse.newBuilder() to construct.
  private Ratings$UserProfileResponse() {
    super((byte) 0);
  }
  private Ratings$UserProfileResponse(byte noInit) {
  }
  /**
   * Used by the builder; the char argument only selects this overload.
   */
  Ratings$UserProfileResponse(char unused) {
    this();
  }

  private static final Ratings$UserProfileResponse defaultInstance;
  public static Ratings$UserProfileResponse getDefaultInstance() {
    return defaultInstance;
  }

  Ratings$UserProfile profile;

  boolean enabled;

  private void initFields() {
    profile = Ratings$UserProfile.getDefaultInstance();
    enabled = false;
  }

  /**
   * -1 means not yet computed; 0 and 1 cache false and true.
   */
  private byte memoizedIsInitialized = -1;

  @Override
  public final boolean c() {
    byte $isInitialized = memoizedIsInitialized;
    if ($isInitialized != -1) return $isInitialized == 1;

    if (hasProfile()) {
      if (!profile.c()) {
        memoizedIsInitialized = 0;
        return false;
      }
    }
    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public final void a(com.google.b.h $output) throws IOException {
    d();
    if ((bitField & 1) == 1) {
      $output.a(1, profile);
    }
    if ((bitField & 2) == 2) {
      $output.a(2, enabled);
    }
  }

  /**
   * Same -1 "not computed" sentinel as memoizedIsInitialized.
   */
  private int memoizedSerializedSize = -1;

  @Override
  public final int d() {
    int $size = memoizedSerializedSize;
    if ($size != -1) return $size;

    $size = 0;
    if ((bitField & 1) == 1) {
      $size += com.google.b.h
        .b(1, profile);
    }
    if ((bitField & 2) == 2) {
      // tag plus one byte for the bool value
      $size += com.google.b.h
        .c(2) + 1;
    }
    memoizedSerializedSize = $size;
    return $size;
  }

  int bitField;

  @Override
  protected final Object writeReplace()
          {
    return super.writeReplace();
  }

  public boolean hasProfile() {
    return ((bitField & 1) == 1);
  }
  private Ratings$UserProfileResponse(com.google.b.g $input, com.google.b.j $extensionRegistry)
      throws com.google.b.p {
    initFields();
    boolean done = false;
    while (!done) {
      try {
        // Tag 0 ends the input. Tags are field number times 8 plus wire type: 10 = 1*8+2 for
        // profile, 16 = 2*8+0 for enabled.
        int $tag = $input.a();
        switch ($tag) {
          case 0:
            done = true;
            break;
          default: {
            // Other tags go to b(); a false return stops parsing.
            if (!$input.b($tag)) {
              done = true;
            }
            break;
          }
          case 10: {
            Ratings$UserProfile$Builder $x = null;
            // A repeated profile field is merged into the earlier one instead of replacing it.
            if ((bitField & 1) == 1) {
              $x = profile.toBuilder();
            }
            profile = $input.a(Ratings$UserProfile.PARSER, $extensionRegistry);
            if ($x != null) {
              $x.mergeFrom(profile);
              profile = $x.buildPartial();
            }
            bitField |= 1;
            break;
          }
          case 16: {
            bitField |= 2;
            enabled = $input.d();
            break;
          }
        }
      } catch (com.google.b.p e) {
        // The partly filled message rides on the exception; IOExceptions are wrapped the same way
        // so callers see one exception type.
        e.a = this;
        throw e;
      } catch (IOException e) {
        com.google.b.p $ex =
          new com.google.b.p(e.getMessage());
        $ex.a = this;
        throw $ex;
      }
    }
  }

  Ratings$UserProfileResponse(com.google.b.g $input, com.google.b.j $extensionRegistry, byte unused)
      throws com.google.b.p {
    this($input, $extensionRegistry);
  }

  public static com.google.b.x<Ratings$UserProfileResponse> PARSER =
    new UserProfileResponseParser();

  public static Ratings$UserProfileResponse$Builder newBuilder() { return Ratings$UserProfileResponse$Builder.create(); }
  @Override
  public com.google.b.v f() { return newBuilder().mergeFrom(this); }
  @Override
  public com.google.b.v g() { return newBuilder(); }

  static {
    // bitField stays 0 here, so the default instance reports no field as present.
    defaultInstance = new Ratings$UserProfileResponse((byte) 0);
    defaultInstance.initFields();
  }

}
