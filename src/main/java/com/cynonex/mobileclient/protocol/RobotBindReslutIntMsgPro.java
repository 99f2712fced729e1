/*
 * Provides a protobuf-lite message type with no fields of its own. The stream constructor consumes
 * and discards each field until readTag reports end of input or skipField meets an end-group tag,
 * so the object keeps nothing and writes zero bytes back. Parsing runs through the shared PARSER,
 * used by parseFrom and Builder.mergeFrom. The Builder hands out its current instance on build and
 * replaces it.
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
 * 绑定、解绑结果（没有读取的字段）
 */
public final class RobotBindReslutIntMsgPro {
    private RobotBindReslutIntMsgPro() {
    }

    public static final class IntMsg extends GeneratedMessageLite {
        /**
         * Empty instance created once at class load and shared by both default-instance getters.
         */
        private static final IntMsg defaultInstance = new IntMsg();
        public static Parser<IntMsg> PARSER = new AbstractParser<IntMsg>() {
            public IntMsg parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new IntMsg(input);
            }
        };

        private IntMsg(CodedInputStream input) throws InvalidProtocolBufferException {
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            // End of input: readTag returns 0 when no bytes remain, including for
                            // an empty array passed to parseFrom.
                            break;
                        default:
                            // 跳过未知字段，遇到 end-group 标签时结束
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // The partially read message is attached to the exception when the encoding is
                // invalid.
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
        }

        /**
         * Always 0 because writeTo emits nothing; whatever was skipped on input is not counted.
         */
        public int getSerializedSize() {
            return 0;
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
            // Because there is nothing to copy, the builder returned matches one from newBuilder.
            return newBuilder().mergeFrom(this);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<IntMsg, IntMsg.Builder> {
            private IntMsg result = new IntMsg();

            private Builder() {
            }

            public IntMsg getDefaultInstanceForType() {
                return IntMsg.getDefaultInstance();
            }

            public IntMsg build() {
                // Delegates directly to buildPartial; with no required fields there is nothing to
                // verify.
                return this.buildPartial();
            }

            public IntMsg buildPartial() {
                // Swapping in a fresh instance before returning keeps the built message separate
                // from any later builder calls.
                IntMsg built = this.result;
                this.result = new IntMsg();
                this.mergeFrom(built);
                return built;
            }

            public final boolean isInitialized() {
                return true;
            }

            public IntMsg.Builder mergeFrom(IntMsg other) {
                return this;
            }

            public IntMsg.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                // Parses a complete message and merges it; a malformed stream throws before the
                // merge.
                return this.mergeFrom(IntMsg.PARSER.parsePartialFrom(input, extensionRegistry));
            }
        }
    }
}
