/*
 * Gathers the fields of a store response through setters and add methods, then buildPartial copies
 * them into a new Ratings$StoreResponse. Scalar and message fields count as present only when
 * their bit is set. The two repeated lists have no bit and are simply appended to. Merging copies
 * a scalar only when the source has its bit, but it always appends the source's lists, so merging
 * the same message twice repeats their elements.
 */
package com.appspot.swisscodemonkeys.client;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Builder for Ratings$StoreResponse; setting a field sets its presence bit in bitField0_.
 */
public final class Ratings$StoreResponse$Builder
    extends GeneratedMessageLite.Builder<Ratings$StoreResponse, Ratings$StoreResponse$Builder> {
  public int bitField0_;
  public int creditsBalance_;
  /**
   * Typed as Object because a merged message may carry the token as the bytes parsing produced
   * rather than as a String.
   */
  public Object transactionToken_ = "";
  public Ratings$UserItems userItems_ = Ratings$UserItems.getDefaultInstance();
  public boolean success_;
  /**
   * Defaults to the first constant, UNKNOWN_ITEM, but it is written only after setBuyFailedReason
   * or a merge sets bit 0x10.
   */
  public Ratings$StoreResponse$BuyFailedReason buyFailedReason =
      Ratings$StoreResponse$BuyFailedReason.values()[0];
  public boolean featuredItemsPresent;
  /**
   * Repeated fields have no presence bit, and an empty list writes nothing.
   */
  public List<Ratings$StoreItem> featuredItems_ = new ArrayList<Ratings$StoreItem>();
  public boolean transactionsPresent;
  public List<Ratings$StoreTransaction> transactions_ = new ArrayList<Ratings$StoreTransaction>();

  Ratings$StoreResponse$Builder() {}

  public Ratings$StoreResponse$Builder setCreditsBalance(int value) {
    bitField0_ |= 0x1;
    creditsBalance_ = value;
    return this;
  }

  public Ratings$StoreResponse$Builder setTransactionToken(String value) {
    bitField0_ |= 0x2;
    transactionToken_ = value;
    return this;
  }

  public Ratings$StoreResponse$Builder setUserItems(Ratings$UserItems value) {
    bitField0_ |= 0x4;
    userItems_ = value;
    return this;
  }

  public Ratings$StoreResponse$Builder setSuccess(boolean value) {
    bitField0_ |= 0x8;
    success_ = value;
    return this;
  }

  public Ratings$StoreResponse$Builder setBuyFailedReason(
      Ratings$StoreResponse$BuyFailedReason value) {
    bitField0_ |= 0x10;
    buyFailedReason = value;
    return this;
  }

  public Ratings$StoreResponse$Builder setFeaturedItemsPresent(boolean value) {
    bitField0_ |= 0x20;
    featuredItemsPresent = value;
    return this;
  }

  /**
   * Appends without touching bitField0_, and duplicate elements are kept.
   */
  public Ratings$StoreResponse$Builder addFeaturedItems(Ratings$StoreItem value) {
    featuredItems_.add(value);
    return this;
  }

  public Ratings$StoreResponse$Builder setTransactionsPresent(boolean value) {
    bitField0_ |= 0x40;
    transactionsPresent = value;
    return this;
  }

  public Ratings$StoreResponse$Builder addTransactions(Ratings$StoreTransaction value) {
    transactions_.add(value);
    return this;
  }

  @Override
  public Ratings$StoreResponse getDefaultInstanceForType() {
    return Ratings$StoreResponse.getDefaultInstance();
  }

  @Override
  public boolean isInitialized() {
    return true;
  }

  @Override
  public Ratings$StoreResponse build() {
    return buildPartial();
  }

  @Override
  public Ratings$StoreResponse buildPartial() {
    Ratings$StoreResponse result = new Ratings$StoreResponse();
    result.bitField0_ = bitField0_;
    result.creditsBalance_ = creditsBalance_;
    result.transactionToken_ = transactionToken_;
    result.userItems_ = userItems_;
    result.success_ = success_;
    result.buyFailedReason = buyFailedReason;
    result.featuredItemsPresent = featuredItemsPresent;
    // Both lists are copied, so later add calls on this builder do not change a message that has
    // already been built.
    result.featuredItems_ = new ArrayList<Ratings$StoreItem>(featuredItems_);
    result.transactionsPresent = transactionsPresent;
    result.transactions_ = new ArrayList<Ratings$StoreTransaction>(transactions_);
    return result;
  }

  @Override
  public Ratings$StoreResponse$Builder clone() {
    // Goes through buildPartial and then mergeFrom, so the clone gets its own lists while the
    // element objects stay shared.
    return new Ratings$StoreResponse$Builder().mergeFrom(buildPartial());
  }

  @Override
  public Ratings$StoreResponse$Builder mergeFrom(Ratings$StoreResponse other) {
    // For example, a builder at 0x9 merged with a source at 0x14 gives 0x1D. The builder takes
    // userItems_ and buyFailedReason from the source and keeps its own creditsBalance_ and
    // success_.
    bitField0_ |= other.bitField0_;
    if ((other.bitField0_ & 0x1) != 0) {
      creditsBalance_ = other.creditsBalance_;
    }
    if ((other.bitField0_ & 0x2) != 0) {
      transactionToken_ = other.transactionToken_;
    }
    if ((other.bitField0_ & 0x4) != 0) {
      userItems_ = other.userItems_;
    }
    if ((other.bitField0_ & 0x8) != 0) {
      success_ = other.success_;
    }
    if ((other.bitField0_ & 0x10) != 0) {
      buyFailedReason = other.buyFailedReason;
    }
    if ((other.bitField0_ & 0x20) != 0) {
      featuredItemsPresent = other.featuredItemsPresent;
    }
    // Lists are appended, not replaced: two items here plus one in the source give three.
    featuredItems_.addAll(other.featuredItems_);
    if ((other.bitField0_ & 0x40) != 0) {
      transactionsPresent = other.transactionsPresent;
    }
    transactions_.addAll(other.transactions_);
    return this;
  }

  @Override
  public Ratings$StoreResponse$Builder mergeFrom(
      CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
    // Parsing finishes before the merge, so a parse error leaves this builder unchanged.
    return mergeFrom(Ratings$StoreResponse.PARSER.parsePartialFrom(input, registry));
  }
}
