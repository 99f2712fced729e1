/*
 * Defines ElectricInfoListMsg, a protobuf lite message with no declared fields. Parsing reads past
 * every field in the input and keeps none of them, so any well-formed bytes give a message equal
 * to the default instance. Serializing produces zero bytes, and the Builder carries no data:
 * merging and building only create empty instances.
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
 * 家电信息列表（没有读取的字段）
 */
public final class ElectricInfoListPro {
    private ElectricInfoListPro() {
    }

    public static final class ElectricInfoListMsg extends GeneratedMessageLite {
        private static final ElectricInfoListMsg defaultInstance = new ElectricInfoListMsg();
        public static Parser<ElectricInfoListMsg> PARSER = new AbstractParser<ElectricInfoListMsg>() {
            public ElectricInfoListMsg parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new ElectricInfoListMsg(input);
            }
        };

        private ElectricInfoListMsg(CodedInputStream input) throws InvalidProtocolBufferException {
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        // Tag 0 means the input is exhausted.
                        case 0:
                            done = true;
                            break;
                        // Every tag lands here, since no field numbers are recognized; the bytes
                        // are consumed and discarded.
                        default:
                            // 跳过未知字段，遇到 end-group 标签时结束
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // The empty partial message is attached for callers that inspect the exception.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
            }
        }

        private ElectricInfoListMsg() {
        }

        public static ElectricInfoListMsg getDefaultInstance() {
            return defaultInstance;
        }

        public ElectricInfoListMsg getDefaultInstanceForType() {
            return defaultInstance;
        }

        public final boolean isInitialized() {
            return true;
        }

        /**
         * Writes nothing, matching the size of 0 below; content read by the parser is never
         * written back.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
        }

        public int getSerializedSize() {
            return 0;
        }

        public Parser<ElectricInfoListMsg> getParserForType() {
            return PARSER;
        }

        public static ElectricInfoListMsg parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ElectricInfoListMsg.Builder newBuilder() {
            return new ElectricInfoListMsg.Builder();
        }

        public ElectricInfoListMsg.Builder newBuilderForType() {
            return newBuilder();
        }

        public ElectricInfoListMsg.Builder toBuilder() {
            return newBuilder().mergeFrom(this);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<ElectricInfoListMsg, ElectricInfoListMsg.Builder> {
            private ElectricInfoListMsg result = new ElectricInfoListMsg();

            private Builder() {
            }

            public ElectricInfoListMsg getDefaultInstanceForType() {
                return ElectricInfoListMsg.getDefaultInstance();
            }

            public ElectricInfoListMsg build() {
                return this.buildPartial();
            }

            /**
             * Returns the current instance and swaps in a new empty one; the merge copies nothing
             * because there are no fields.
             */
            public ElectricInfoListMsg buildPartial() {
                ElectricInfoListMsg built = this.result;
                this.result = new ElectricInfoListMsg();
                this.mergeFrom(built);
                return built;
            }

            public final boolean isInitialized() {
                return true;
            }

            /**
             * With no fields to copy, merging only returns this builder.
             */
            public ElectricInfoListMsg.Builder mergeFrom(ElectricInfoListMsg other) {
                return this;
            }

            /**
             * The stream is still read to the end and its fields dropped before the merge, which
             * does nothing.
             */
            public ElectricInfoListMsg.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return this.mergeFrom(ElectricInfoListMsg.PARSER.parsePartialFrom(input, extensionRegistry));
            }
        }
    }
}
