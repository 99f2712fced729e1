/*
 * Defines IntMsg, a protobuf lite message with one optional int32 in field 1. Bytes come in
 * through PARSER or parseFrom, which run the private stream constructor. The Builder sets values
 * that are handed out on build. A presence bit in bitField0_ decides whether the field is written
 * and counted, so an unset value and an explicit 0 encode differently.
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
 * 整数消息（机器人是否在线：1 在线）
 */
public final class BaseBothMsgProto {
    private BaseBothMsgProto() {
    }

    public static final class IntMsg extends GeneratedMessageLite {
        private static final IntMsg defaultInstance = new IntMsg();
        /**
         * Bit 1 is set whenever value_ is read or set, even to 0; hasValue, writeTo and the size
         * calculation all test it.
         */
        private int bitField0_;
        private int value_ = 0;
        /**
         * -1 marks the size as not yet computed; after the first getSerializedSize the stored
         * number is reused.
         */
        private int memoizedSerializedSize = -1;
        public static Parser<IntMsg> PARSER = new AbstractParser<IntMsg>() {
            public IntMsg parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new IntMsg(input);
            }
        };

        private IntMsg(CodedInputStream input) throws InvalidProtocolBufferException {
            boolean done = false;
            try {
                while (!done) {
                    // readTag returns 0 at the end of input, which ends the loop.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // 8 is field 1 with the varint wire type (1 << 3 | 0); a repeated
                        // occurrence overwrites the earlier value.
                        case 8:
                            this.bitField0_ |= 1;
                            this.value_ = input.readInt32();
                            break;
                        // Skipped fields are not stored, so serializing this message again leaves
                        // them out.
                        default:
                            // 跳过未知字段，遇到 end-group 标签时结束
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // The partly filled message is attached to the exception, so a caller can see what
                // was read before the failure.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
            }
        }

        private IntMsg() {
        }

        public static IntMsg getDefaultInstance() {
            return defaultInstance;
        }

        public IntMsg getDefaultInstanceForType() {
            return defaultInstance;
        }

        public final boolean isInitialized() {
            return true;
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            this.getSerializedSize();
            // Without the bit, nothing is written and the encoding is zero bytes.
            if ((this.bitField0_ & 1) == 1) {
                output.writeInt32(1, this.value_);
            }
        }

        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField0_ & 1) == 1) {
                // Example: a value of 5 costs one tag byte and one varint byte, 2 in total. A
                // negative value is sign-extended to a ten-byte varint, giving 11.
                size += CodedOutputStream.computeInt32Size(1, this.value_);
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        public Parser<IntMsg> getParserForType() {
            return PARSER;
        }

        public static IntMsg parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static IntMsg.Builder newBuilder() {
            return new IntMsg.Builder();
        }

        public IntMsg.Builder newBuilderForType() {
            return newBuilder();
        }

        public IntMsg.Builder toBuilder() {
            return newBuilder().mergeFrom(this);
        }

        public boolean hasValue() {
            return (this.bitField0_ & 1) == 1;
        }

        public int getValue() {
            return this.value_;
        }

        public static final class Builder extends GeneratedMessageLite.Builder<IntMsg, IntMsg.Builder> {
            private IntMsg result = new IntMsg();

            private Builder() {
            }

            public IntMsg getDefaultInstanceForType() {
                return IntMsg.getDefaultInstance();
            }

            public IntMsg build() {
                return this.buildPartial();
            }

            public IntMsg buildPartial() {
                IntMsg built = this.result;
                this.result = new IntMsg();
                // The returned message is not touched again. The builder continues on a new
                // instance that first copies the values back, so the builder keeps its state and
                // the returned message's cached size stays valid.
                this.mergeFrom(built);
                return built;
            }

            public final boolean isInitialized() {
                return true;
            }

            /**
             * The value is copied only when other has it set; an unset field leaves this builder's
             * value as it is.
             */
            public IntMsg.Builder mergeFrom(IntMsg other) {
                if (other.hasValue()) {
                    this.setValue(other.getValue());
                }
                return this;
            }

            public IntMsg.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                // The stream is parsed into a whole message first and then merged field by field.
                return this.mergeFrom(IntMsg.PARSER.parsePartialFrom(input, extensionRegistry));
            }

            public IntMsg.Builder setValue(int value) {
                this.result.bitField0_ |= 1;
                this.result.value_ = value;
                return this;
            }
        }
    }
}
