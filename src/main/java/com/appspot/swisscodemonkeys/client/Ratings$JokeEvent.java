/*
 * Carries an event kind, a 64-bit id, a double value and an origin, each optional and tracked by
 * one bit of bitField. The stream constructor maps each known tag to a field and sets its bit;
 * writeTo and getSerializedSize walk the same bits in field order 1 to 4, and the size is cached
 * after first use. Enum fields are read through valueOf, so numbers outside an enum leave that
 * field unset. Builders from newBuilder or toBuilder hold a scratch copy that buildPartial turns
 * into a new instance.
 */
package com.appspot.swisscodemonkeys.client;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * An action of the user on a joke or its author (a vote, a flag, ...), with its value and the
 * screen the joke was opened from.
 */
public final class Ratings$JokeEvent extends GeneratedMessageLite {
  private static final Ratings$JokeEvent defaultInstance = new Ratings$JokeEvent();
  public static final Parser<Ratings$JokeEvent> PARSER = new JokeEventParser();

  public int bitField;
  /**
   * Defaults to the first declared constant, ITEM_FLAG, so an unset type also reads as ITEM_FLAG;
   * test bit 0x1 to tell them apart.
   */
  public Ratings$JokeEventType type = Ratings$JokeEventType.values()[0];
  public long id;
  public double value;
  /**
   * Likewise the first declared constant of Ratings$EventOrigin is read while bit 0x8 is clear.
   */
  public Ratings$EventOrigin origin = Ratings$EventOrigin.values()[0];
  /**
   * -1 marks not yet computed, since 0 is a real size for an empty event.
   */
  private int memoizedSize = -1;

  Ratings$JokeEvent() {}

  Ratings$JokeEvent(CodedInputStream input, byte unused) throws InvalidProtocolBufferException {
    try {
      for (int tag = input.readTag(); tag != 0; tag = input.readTag()) {
        switch (tag) {
          // Tags are (field << 3) | wire type: 8 is field 1 varint, 16 field 2 varint, 25 field 3
          // 64-bit, 32 field 4 varint.
          case 8:
            Ratings$JokeEventType typeValue = Ratings$JokeEventType.valueOf(input.readEnum());
            // An enum number with no matching constant, say 9, makes valueOf return null; the
            // number is read and dropped and bit 0x1 stays clear.
            if (typeValue != null) {
              bitField |= 0x1;
              type = typeValue;
            }
            break;
          case 16:
            bitField |= 0x2;
            id = input.readInt64();
            break;
          case 25:
            bitField |= 0x4;
            value = input.readDouble();
            break;
          case 32:
            Ratings$EventOrigin originValue = Ratings$EventOrigin.valueOf(input.readEnum());
            if (originValue != null) {
              bitField |= 0x8;
              origin = originValue;
            }
            break;
          default:
            // Unknown fields are skipped and not retained.
            input.skipField(tag);
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Carries the fields parsed before the failure.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
    }
  }

  public static Ratings$JokeEvent getDefaultInstance() {
    return defaultInstance;
  }

  @Override
  public Ratings$JokeEvent getDefaultInstanceForType() {
    return defaultInstance;
  }

  @Override
  public Parser<Ratings$JokeEvent> getParserForType() {
    return PARSER;
  }

  /**
   * Only origin has a presence accessor here; the other fields need a direct bitField test.
   */
  public boolean hasOrigin() {
    return (bitField & 0x8) != 0;
  }

  @Override
  public boolean isInitialized() {
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output) throws IOException {
    if ((bitField & 0x1) != 0) {
      // Writes the enum's number, not its ordinal: RATING goes out as 3.
      output.writeEnum(1, type.getNumber());
    }
    if ((bitField & 0x2) != 0) {
      output.writeInt64(2, id);
    }
    if ((bitField & 0x4) != 0) {
      output.writeDouble(3, value);
    }
    if ((bitField & 0x8) != 0) {
      output.writeEnum(4, origin.getNumber());
    }
  }

  @Override
  public int getSerializedSize() {
    if (memoizedSize != -1) {
      return memoizedSize;
    }
    int size = 0;
    if ((bitField & 0x1) != 0) {
      size += CodedOutputStream.computeEnumSize(1, type.getNumber());
    }
    if ((bitField & 0x2) != 0) {
      // Varint length depends on the value: id 300 costs 1 tag byte + 2 bytes = 3, and a negative
      // id takes 10 varint bytes, 11 in total.
      size += CodedOutputStream.computeInt64Size(2, id);
    }
    if ((bitField & 0x4) != 0) {
      // A double always costs 1 tag byte + 8 bytes = 9.
      size += CodedOutputStream.computeDoubleSize(3, value);
    }
    if ((bitField & 0x8) != 0) {
      size += CodedOutputStream.computeEnumSize(4, origin.getNumber());
    }
    memoizedSize = size;
    return size;
  }

  public static Ratings$JokeEvent$Builder newBuilder() {
    return new Ratings$JokeEvent$Builder();
  }

  @Override
  public Ratings$JokeEvent$Builder newBuilderForType() {
    return newBuilder();
  }

  @Override
  public Ratings$JokeEvent$Builder toBuilder() {
    return newBuilder().mergeFrom(this);
  }
}
