/*
 * Carries a phone upgrade record as a protobuf-lite message with three int32 fields and three
 * string fields, numbered 1 to 6. Parsing fills each field from its wire tag and records its
 * presence in bitField0_. writeTo and getSerializedSize emit only fields whose bit is set, in
 * field-number order, and the size is cached after its first computation. The Builder's setters
 * mark the same bits on its working instance, and mergeFrom copies only fields present in the
 * source. buildPartial hands that instance out and starts a new one holding the same values.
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
 * 手机升级信息：type 0 表示已是最新；constraintUp 1 表示强制升级；version 为版本号
 */
public final class PhoneUpgradeInfoPro {
    private PhoneUpgradeInfoPro() {
    }

    public static final class PhoneUpgradeInfoMsg extends GeneratedMessageLite {
        /**
         * Empty instance shared by both default-instance getters; it has no presence bits set, so
         * every has method returns false.
         */
        private static final PhoneUpgradeInfoMsg defaultInstance = new PhoneUpgradeInfoMsg();
        /**
         * Presence bits: 1 type, 2 constraintUp, 4 size, 8 version, 16 downloadUrl, 32
         * displayMessage. A set bit means the field was read or set, even to its default value.
         */
        private int bitField0_;
        /**
         * Fields fall back to 0 or the empty string when absent; the has methods tell that apart
         * from an explicit default.
         */
        private int type_ = 0;
        private int constraintUp_ = 0;
        private int size_ = 0;
        private String version_ = "";
        private String downloadUrl_ = "";
        private String displayMessage_ = "";
        /**
         * Cached result of getSerializedSize; -1 means not yet computed.
         */
        private int memoizedSerializedSize = -1;
        public static Parser<PhoneUpgradeInfoMsg> PARSER = new AbstractParser<PhoneUpgradeInfoMsg>() {
            public PhoneUpgradeInfoMsg parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new PhoneUpgradeInfoMsg(input);
            }
        };

        /**
         * Reads tags until end of input or an end-group tag; if a field number repeats, the last
         * value read wins.
         */
        private PhoneUpgradeInfoMsg(CodedInputStream input) throws InvalidProtocolBufferException {
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Tag 8 is field 1 with varint wire type (1 << 3 | 0); tags 16 and 24 are
                        // fields 2 and 3 built the same way.
                        case 8:
                            this.bitField0_ |= 1;
                            this.type_ = input.readInt32();
                            break;
                        case 16:
                            this.bitField0_ |= 2;
                            this.constraintUp_ = input.readInt32();
                            break;
                        case 24:
                            this.bitField0_ |= 4;
                            this.size_ = input.readInt32();
                            break;
                        // Tag 34 is field 4 with length-delimited wire type (4 << 3 | 2); 42 and
                        // 50 are fields 5 and 6. readString decodes the bytes as UTF-8.
                        case 34:
                            this.bitField0_ |= 8;
                            this.version_ = input.readString();
                            break;
                        case 42:
                            this.bitField0_ |= 16;
                            this.downloadUrl_ = input.readString();
                            break;
                        case 50:
                            this.bitField0_ |= 32;
                            this.displayMessage_ = input.readString();
                            break;
                        // Unknown field numbers, or known numbers arriving with an unexpected wire
                        // type, are skipped and not kept.
                        default:
                            // 跳过未知字段，遇到 end-group 标签时结束
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // The partly filled message, with whatever fields were read before the error, is
                // attached to the exception.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
            }
        }

        private PhoneUpgradeInfoMsg() {
        }

        public static PhoneUpgradeInfoMsg getDefaultInstance() {
            return defaultInstance;
        }

        public PhoneUpgradeInfoMsg getDefaultInstanceForType() {
            return defaultInstance;
        }

        public final boolean isInitialized() {
            return true;
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            // Fills the size cache before writing; the returned value is not used here.
            this.getSerializedSize();
            // Each field is written only when its presence bit is set, so an explicitly set 0 is
            // still sent while an untouched field is omitted.
            if ((this.bitField0_ & 1) == 1) {
                output.writeInt32(1, this.type_);
            }
            if ((this.bitField0_ & 2) == 2) {
                output.writeInt32(2, this.constraintUp_);
            }
            if ((this.bitField0_ & 4) == 4) {
                output.writeInt32(3, this.size_);
            }
            if ((this.bitField0_ & 8) == 8) {
                output.writeString(4, this.version_);
            }
            if ((this.bitField0_ & 16) == 16) {
                output.writeString(5, this.downloadUrl_);
            }
            if ((this.bitField0_ & 32) == 32) {
                output.writeString(6, this.displayMessage_);
            }
        }

        public int getSerializedSize() {
            // The cache is only assigned in this method, so the size is computed once per instance
            // from the fields as they stand at that first call.
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField0_ & 1) == 1) {
                // Example: type 0 costs 2 bytes, one for the tag and one for the varint; a
                // negative value is sign-extended to a 10-byte varint, giving 11.
                size += CodedOutputStream.computeInt32Size(1, this.type_);
            }
            if ((this.bitField0_ & 2) == 2) {
                size += CodedOutputStream.computeInt32Size(2, this.constraintUp_);
            }
            if ((this.bitField0_ & 4) == 4) {
                size += CodedOutputStream.computeInt32Size(3, this.size_);
            }
            if ((this.bitField0_ & 8) == 8) {
                // Example: version "1.2" costs 5 bytes: the tag, a one-byte length, then 3 bytes
                // of UTF-8.
                size += CodedOutputStream.computeStringSize(4, this.version_);
            }
            if ((this.bitField0_ & 16) == 16) {
                size += CodedOutputStream.computeStringSize(5, this.downloadUrl_);
            }
            if ((this.bitField0_ & 32) == 32) {
                size += CodedOutputStream.computeStringSize(6, this.displayMessage_);
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        public Parser<PhoneUpgradeInfoMsg> getParserForType() {
            return PARSER;
        }

        public static PhoneUpgradeInfoMsg parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static PhoneUpgradeInfoMsg.Builder newBuilder() {
            return new PhoneUpgradeInfoMsg.Builder();
        }

        public PhoneUpgradeInfoMsg.Builder newBuilderForType() {
            return newBuilder();
        }

        public PhoneUpgradeInfoMsg.Builder toBuilder() {
            return newBuilder().mergeFrom(this);
        }

        /**
         * True only if field 1 was parsed or set; it separates an explicit type of 0 from an
         * absent one, as getType returns 0 for both.
         */
        public boolean hasType() {
            return (this.bitField0_ & 1) == 1;
        }

        public int getType() {
            return this.type_;
        }

        public boolean hasConstraintUp() {
            return (this.bitField0_ & 2) == 2;
        }

        public int getConstraintUp() {
            return this.constraintUp_;
        }

        public boolean hasSize() {
            return (this.bitField0_ & 4) == 4;
        }

        public int getSize() {
            return this.size_;
        }

        public boolean hasVersion() {
            return (this.bitField0_ & 8) == 8;
        }

        public String getVersion() {
            return this.version_;
        }

        public boolean hasDownloadUrl() {
            return (this.bitField0_ & 16) == 16;
        }

        public String getDownloadUrl() {
            return this.downloadUrl_;
        }

        public boolean hasDisplayMessage() {
            return (this.bitField0_ & 32) == 32;
        }

        public String getDisplayMessage() {
            return this.displayMessage_;
        }

        public static final class Builder extends GeneratedMessageLite.Builder<PhoneUpgradeInfoMsg, PhoneUpgradeInfoMsg.Builder> {
            private PhoneUpgradeInfoMsg result = new PhoneUpgradeInfoMsg();

            private Builder() {
            }

            public PhoneUpgradeInfoMsg getDefaultInstanceForType() {
                return PhoneUpgradeInfoMsg.getDefaultInstance();
            }

            public PhoneUpgradeInfoMsg build() {
                return this.buildPartial();
            }

            /**
             * The built instance is returned as is; a new one replaces it and receives copies of
             * the set fields, so the builder keeps its values while further changes leave the
             * returned message alone.
             */
            public PhoneUpgradeInfoMsg buildPartial() {
                PhoneUpgradeInfoMsg built = this.result;
                this.result = new PhoneUpgradeInfoMsg();
                this.mergeFrom(built);
                return built;
            }

            public final boolean isInitialized() {
                return true;
            }

            /**
             * Copies only fields marked present in other, overwriting this builder's values for
             * those; fields absent in other stay as they were.
             */
            public PhoneUpgradeInfoMsg.Builder mergeFrom(PhoneUpgradeInfoMsg other) {
                if (other.hasType()) {
                    this.setType(other.getType());
                }
                if (other.hasConstraintUp()) {
                    this.setConstraintUp(other.getConstraintUp());
                }
                if (other.hasSize()) {
                    this.setSize(other.getSize());
                }
                if (other.hasVersion()) {
                    this.setVersion(other.getVersion());
                }
                if (other.hasDownloadUrl()) {
                    this.setDownloadUrl(other.getDownloadUrl());
                }
                if (other.hasDisplayMessage()) {
                    this.setDisplayMessage(other.getDisplayMessage());
                }
                return this;
            }

            public PhoneUpgradeInfoMsg.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                // Parses a full message first and then merges it, so only fields present in the
                // stream overwrite builder values.
                return this.mergeFrom(PhoneUpgradeInfoMsg.PARSER.parsePartialFrom(input, extensionRegistry));
            }

            /**
             * Sets the presence bit along with the value, so the field is serialized even when the
             * value is 0.
             */
            public PhoneUpgradeInfoMsg.Builder setType(int value) {
                this.result.bitField0_ |= 1;
                this.result.type_ = value;
                return this;
            }

            public PhoneUpgradeInfoMsg.Builder setConstraintUp(int value) {
                this.result.bitField0_ |= 2;
                this.result.constraintUp_ = value;
                return this;
            }

            public PhoneUpgradeInfoMsg.Builder setSize(int value) {
                this.result.bitField0_ |= 4;
                this.result.size_ = value;
                return this;
            }

            public PhoneUpgradeInfoMsg.Builder setVersion(String value) {
                // A null is rejected before any state changes, so the presence bit stays clear
                // when this throws.
                if (value == null) {
                    throw new NullPointerException();
                }
                this.result.bitField0_ |= 8;
                this.result.version_ = value;
                return this;
            }

            public PhoneUpgradeInfoMsg.Builder setDownloadUrl(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.result.bitField0_ |= 16;
                this.result.downloadUrl_ = value;
                return this;
            }

            public PhoneUpgradeInfoMsg.Builder setDisplayMessage(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.result.bitField0_ |= 32;
                this.result.displayMessage_ = value;
                return this;
            }
        }
    }
}
