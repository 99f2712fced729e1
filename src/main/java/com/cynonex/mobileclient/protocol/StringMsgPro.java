/*
 * A protocol-buffer lite message with one optional string field, number 1. The private stream
 * constructor does the parsing: PARSER wraps it, parseFrom feeds it a byte array, and
 * Builder.mergeFrom reuses it. Bit 0 of bitField0_ records whether field 1 was read or set, and
 * hasValue, writeTo and getSerializedSize all test that bit, so an unset field is never written.
 * Builder edits a private StringMsg and hands that object out on build.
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
 * 字符串消息（家电控制 JSON、手机版本号）
 */
public final class StringMsgPro {
    private StringMsgPro() {
    }

    public static final class StringMsg extends GeneratedMessageLite {
        /**
         * Shared empty instance, with the bit unset and the value empty, returned by both
         * default-instance getters.
         */
        private static final StringMsg defaultInstance = new StringMsg();
        private int bitField0_;
        private String value_ = "";
        /**
         * -1 means the size is not computed yet; getSerializedSize stores the byte count here on
         * its first call.
         */
        private int memoizedSerializedSize = -1;
        public static Parser<StringMsg> PARSER = new AbstractParser<StringMsg>() {
            public StringMsg parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new StringMsg(input);
            }
        };

        private StringMsg(CodedInputStream input) throws InvalidProtocolBufferException {
            boolean done = false;
            try {
                while (!done) {
                    // readTag returns 0 at the end of the input, which ends the loop.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), a length-delimited
                        // string.
                        case 10:
                            // The bit is set even for an empty string, so an empty value that was
                            // sent still reports hasValue.
                            this.bitField0_ |= 1;
                            this.value_ = input.readString();
                            break;
                        default:
                            // 跳过未知字段，遇到 end-group 标签时结束
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches the partly filled message so the caller can see what was read before
                // the error.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Other I/O errors are rethrown as the protobuf exception type that the parser
                // signature declares.
                throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
            }
        }

        private StringMsg() {
        }

        public static StringMsg getDefaultInstance() {
            return defaultInstance;
        }

        public StringMsg getDefaultInstanceForType() {
            return defaultInstance;
        }

        public final boolean isInitialized() {
            return true;
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            // Called for its side effect of filling the size cache before writing.
            this.getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeString(1, this.value_);
            }
        }

        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            // Once computed, the cached count is returned; Builder only changes its own unreleased
            // result, so the size of a built message stays valid.
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField0_ & 1) == 1) {
                // For value "ab" this adds one tag byte, one length byte and two data bytes, 4 in
                // all; an unset field adds nothing, giving 0.
                size += CodedOutputStream.computeStringSize(1, this.value_);
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        public Parser<StringMsg> getParserForType() {
            return PARSER;
        }

        public static StringMsg parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static StringMsg.Builder newBuilder() {
            return new StringMsg.Builder();
        }

        public StringMsg.Builder newBuilderForType() {
            return newBuilder();
        }

        public StringMsg.Builder toBuilder() {
            // Copies this message's field into a new builder; an unset field stays unset.
            return newBuilder().mergeFrom(this);
        }

        public boolean hasValue() {
            return (this.bitField0_ & 1) == 1;
        }

        public String getValue() {
            return this.value_;
        }

        public static final class Builder extends GeneratedMessageLite.Builder<StringMsg, StringMsg.Builder> {
            private StringMsg result = new StringMsg();

            private Builder() {
            }

            public StringMsg getDefaultInstanceForType() {
                return StringMsg.getDefaultInstance();
            }

            public StringMsg build() {
                // There are no required fields, so build does no initialization check and behaves
                // exactly like buildPartial.
                return this.buildPartial();
            }

            public StringMsg buildPartial() {
                // The current result is returned and replaced by a fresh object, which is then
                // refilled from it, so the builder keeps the same value for further edits without
                // touching the returned message.
                StringMsg built = this.result;
                this.result = new StringMsg();
                this.mergeFrom(built);
                return built;
            }

            public final boolean isInitialized() {
                return true;
            }

            public StringMsg.Builder mergeFrom(StringMsg other) {
                // Only a set field is copied, so merging an unset message leaves this builder's
                // value in place.
                if (other.hasValue()) {
                    this.setValue(other.getValue());
                }
                return this;
            }

            public StringMsg.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                // Parses a whole message from the stream first, then merges it; a parse failure
                // throws before anything is merged.
                return this.mergeFrom(StringMsg.PARSER.parsePartialFrom(input, extensionRegistry));
            }

            public StringMsg.Builder setValue(String value) {
                // Null is rejected; an empty string is the way to send no text.
                if (value == null) {
                    throw new NullPointerException();
                }
                this.result.bitField0_ |= 1;
                this.result.value_ = value;
                return this;
            }
        }
    }
}
