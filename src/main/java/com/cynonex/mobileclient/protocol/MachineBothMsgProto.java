/*
 * Defines MachineInfoMsg, a protobuf lite message with five optional fields: two strings, a bool
 * and two int32s, numbered 1 to 5. The stream constructor fills the fields and their presence bits
 * from bytes, and the Builder sets them through its setters. writeTo and getSerializedSize emit
 * only the fields whose bit is set, in field-number order. Getters return defaults for absent
 * fields, so callers use the matching has method to tell an absent field from an empty string,
 * false or 0.
 */
package com.cynonex.mobileclient.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * 机器人信息：wifi 名称、是否有 4G 卡、网络模式（1 wifi，2 4G）、4G 卡号、状态（1 在线）
 */
public final class MachineBothMsgProto {
    private MachineBothMsgProto() {
    }

    public static final class MachineInfoMsg extends GeneratedMessageLite {
        private static final MachineInfoMsg defaultInstance = new MachineInfoMsg();
        /**
         * There is one presence bit per field: 1 wifi, 2 has4GCard, 4 netMode, 8 card4GId and 16
         * state. A bit stays set once its field is read or set, even to its default value.
         */
        private int bitField0_;
        /**
         * These are the values returned when a field is absent: empty strings, false and 0.
         */
        private String wifi_ = "";
        private boolean has4GCard_ = false;
        private int netMode_ = 0;
        private String card4GId_ = "";
        private int state_ = 0;
        /**
         * -1 means not yet computed; the first getSerializedSize stores the result here.
         */
        private int memoizedSerializedSize = -1;
        public static Parser<MachineInfoMsg> PARSER = new AbstractParser<MachineInfoMsg>() {
            public MachineInfoMsg parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new MachineInfoMsg(input);
            }
        };

        private MachineInfoMsg(CodedInputStream input) throws InvalidProtocolBufferException {
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        // readTag gives 0 at the end of input.
                        case 0:
                            done = true;
                            break;
                        // Each case label is the field number shifted left three bits plus the
                        // wire type. So 10 is field 1 length-delimited, 16 is field 2 varint, 24
                        // is field 3 varint, 34 is field 4 length-delimited and 40 is field 5
                        // varint.
                        case 10:
                            this.bitField0_ |= 1;
                            // readString decodes the bytes as UTF-8.
                            this.wifi_ = input.readString();
                            break;
                        case 16:
                            this.bitField0_ |= 2;
                            this.has4GCard_ = input.readBool();
                            break;
                        case 24:
                            this.bitField0_ |= 4;
                            this.netMode_ = input.readInt32();
                            break;
                        case 34:
                            this.bitField0_ |= 8;
                            this.card4GId_ = input.readString();
                            break;
                        case 40:
                            this.bitField0_ |= 16;
                            this.state_ = input.readInt32();
                            break;
                        // Other field numbers, or a known field with an unexpected wire type, are
                        // consumed and discarded, not kept for re-serialization.
                        default:
                            // 跳过未知字段，遇到 end-group 标签时结束
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // The partially read message travels with the exception.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
            }
        }

        private MachineInfoMsg() {
        }

        public static MachineInfoMsg getDefaultInstance() {
            return defaultInstance;
        }

        public MachineInfoMsg getDefaultInstanceForType() {
            return defaultInstance;
        }

        public final boolean isInitialized() {
            return true;
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            // Fills the size cache before writing; the bytes written do not depend on it.
            this.getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeString(1, this.wifi_);
            }
            if ((this.bitField0_ & 2) == 2) {
                output.writeBool(2, this.has4GCard_);
            }
            if ((this.bitField0_ & 4) == 4) {
                output.writeInt32(3, this.netMode_);
            }
            if ((this.bitField0_ & 8) == 8) {
                output.writeString(4, this.card4GId_);
            }
            if ((this.bitField0_ & 16) == 16) {
                output.writeInt32(5, this.state_);
            }
        }

        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            // Example: wifi "abc", has4GCard true, netMode 1, state 1 and no card4GId give 5 bytes
            // for the string (tag, length and 3 characters) plus 2 bytes for each of the three
            // varint fields, 11 in total.
            if ((this.bitField0_ & 1) == 1) {
                size += CodedOutputStream.computeStringSize(1, this.wifi_);
            }
            if ((this.bitField0_ & 2) == 2) {
                size += CodedOutputStream.computeBoolSize(2, this.has4GCard_);
            }
            if ((this.bitField0_ & 4) == 4) {
                size += CodedOutputStream.computeInt32Size(3, this.netMode_);
            }
            if ((this.bitField0_ & 8) == 8) {
                size += CodedOutputStream.computeStringSize(4, this.card4GId_);
            }
            if ((this.bitField0_ & 16) == 16) {
                size += CodedOutputStream.computeInt32Size(5, this.state_);
            }
            // The size is cached without invalidation. This holds because a message returned by
            // build is no longer changed by its builder.
            this.memoizedSerializedSize = size;
            return size;
        }

        public Parser<MachineInfoMsg> getParserForType() {
            return PARSER;
        }

        public static MachineInfoMsg parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static MachineInfoMsg.Builder newBuilder() {
            return new MachineInfoMsg.Builder();
        }

        public MachineInfoMsg.Builder newBuilderForType() {
            return newBuilder();
        }

        public MachineInfoMsg.Builder toBuilder() {
            return newBuilder().mergeFrom(this);
        }

        public boolean hasWifi() {
            return (this.bitField0_ & 1) == 1;
        }

        public String getWifi() {
            return this.wifi_;
        }

        public boolean hasHas4GCard() {
            return (this.bitField0_ & 2) == 2;
        }

        public boolean getHas4GCard() {
            return this.has4GCard_;
        }

        public boolean hasNetMode() {
            return (this.bitField0_ & 4) == 4;
        }

        public int getNetMode() {
            return this.netMode_;
        }

        public boolean hasCard4GId() {
            return (this.bitField0_ & 8) == 8;
        }

        public String getCard4GId() {
            return this.card4GId_;
        }

        public boolean hasState() {
            return (this.bitField0_ & 16) == 16;
        }

        public int getState() {
            return this.state_;
        }

        public static final class Builder extends GeneratedMessageLite.Builder<MachineInfoMsg, MachineInfoMsg.Builder> {
            private MachineInfoMsg result = new MachineInfoMsg();

            private Builder() {
            }

            public MachineInfoMsg getDefaultInstanceForType() {
                return MachineInfoMsg.getDefaultInstance();
            }

            public MachineInfoMsg build() {
                return this.buildPartial();
            }

            public MachineInfoMsg buildPartial() {
                MachineInfoMsg built = this.result;
                // The builder moves on to a new instance and copies the set fields back, so it
                // keeps its values for further building while the returned message stays fixed.
                this.result = new MachineInfoMsg();
                this.mergeFrom(built);
                return built;
            }

            public final boolean isInitialized() {
                return true;
            }

            /**
             * Only fields whose presence bit is set in other are copied, and each copy sets the
             * bit here too. Absent fields in other never clear values already in this builder.
             */
            public MachineInfoMsg.Builder mergeFrom(MachineInfoMsg other) {
                if (other.hasWifi()) {
                    this.setWifi(other.getWifi());
                }
                if (other.hasHas4GCard()) {
                    this.setHas4GCard(other.getHas4GCard());
                }
                if (other.hasNetMode()) {
                    this.setNetMode(other.getNetMode());
                }
                if (other.hasCard4GId()) {
                    this.setCard4GId(other.getCard4GId());
                }
                if (other.hasState()) {
                    this.setState(other.getState());
                }
                return this;
            }

            /**
             * The whole stream is parsed into a message first, then its set fields are merged.
             */
            public MachineInfoMsg.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return this.mergeFrom(MachineInfoMsg.PARSER.parsePartialFrom(input, extensionRegistry));
            }

            public MachineInfoMsg.Builder setWifi(String value) {
                // A null string is refused with a NullPointerException before any state changes,
                // so both the bit and the value stay as they were.
                if (value == null) {
                    throw new NullPointerException();
                }
                this.result.bitField0_ |= 1;
                this.result.wifi_ = value;
                return this;
            }

            /**
             * Setting false still marks the field as present, so it is written as an explicit
             * false.
             */
            public MachineInfoMsg.Builder setHas4GCard(boolean value) {
                this.result.bitField0_ |= 2;
                this.result.has4GCard_ = value;
                return this;
            }

            public MachineInfoMsg.Builder setNetMode(int value) {
                this.result.bitField0_ |= 4;
                this.result.netMode_ = value;
                return this;
            }

            public MachineInfoMsg.Builder setCard4GId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.result.bitField0_ |= 8;
                this.result.card4GId_ = value;
                return this;
            }

            public MachineInfoMsg.Builder setState(int value) {
                this.result.bitField0_ |= 16;
                this.result.state_ = value;
                return this;
            }
        }
    }
}
