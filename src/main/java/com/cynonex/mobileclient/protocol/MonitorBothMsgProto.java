/*
 * Holds a protobuf-lite message type that carries no fields. Its stream constructor reads tags
 * until end of input or an end-group tag and skips each field, so any payload is validated as wire
 * data and then dropped. writeTo emits nothing and the serialized size is always 0. The static
 * PARSER feeds parseFrom and Builder.mergeFrom, and the Builder's build simply delegates to
 * buildPartial.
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
 * 视频监控授权结果（没有读取的字段）
 */
public final class MonitorBothMsgProto {
    private MonitorBothMsgProto() {
    }

    public static final class MonitorPowerMsg extends GeneratedMessageLite {
        private static final MonitorPowerMsg defaultInstance = new MonitorPowerMsg();
        /**
         * Shared parser; each parse constructs a new message from the stream and does not use the
         * extension registry.
         */
        public static Parser<MonitorPowerMsg> PARSER = new AbstractParser<MonitorPowerMsg>() {
            public MonitorPowerMsg parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new MonitorPowerMsg(input);
            }
        };

        private MonitorPowerMsg(CodedInputStream input) throws InvalidProtocolBufferException {
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        // Tag 0 is what readTag returns once the input is exhausted.
                        case 0:
                            done = true;
                            break;
                        default:
                            // 跳过未知字段，遇到 end-group 标签时结束
                            if (!input.skipField(tag)) {
                                // skipField returns false for an end-group tag, which ends this
                                // message when it is embedded as a group.
                                done = true;
                            }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
            }
        }

        private MonitorPowerMsg() {
        }

        public static MonitorPowerMsg getDefaultInstance() {
            return defaultInstance;
        }

        public MonitorPowerMsg getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Always true: there are no required fields, so build never needs to reject an instance.
         */
        public final boolean isInitialized() {
            return true;
        }

        public void writeTo(CodedOutputStream output) throws IOException {
        }

        /**
         * Constant 0, since writeTo writes no bytes; unlike messages with fields, no size caching
         * is needed.
         */
        public int getSerializedSize() {
            return 0;
        }

        public Parser<MonitorPowerMsg> getParserForType() {
            return PARSER;
        }

        public static MonitorPowerMsg parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static MonitorPowerMsg.Builder newBuilder() {
            return new MonitorPowerMsg.Builder();
        }

        public MonitorPowerMsg.Builder newBuilderForType() {
            return newBuilder();
        }

        public MonitorPowerMsg.Builder toBuilder() {
            // Merging from this message copies nothing, so the builder starts out empty.
            return newBuilder().mergeFrom(this);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<MonitorPowerMsg, MonitorPowerMsg.Builder> {
            private MonitorPowerMsg result = new MonitorPowerMsg();

            private Builder() {
            }

            public MonitorPowerMsg getDefaultInstanceForType() {
                return MonitorPowerMsg.getDefaultInstance();
            }

            public MonitorPowerMsg build() {
                return this.buildPartial();
            }

            public MonitorPowerMsg buildPartial() {
                // The returned instance is detached from the builder; a new one takes its place,
                // so later calls start fresh.
                MonitorPowerMsg built = this.result;
                this.result = new MonitorPowerMsg();
                this.mergeFrom(built);
                return built;
            }

            public final boolean isInitialized() {
                return true;
            }

            public MonitorPowerMsg.Builder mergeFrom(MonitorPowerMsg other) {
                return this;
            }

            public MonitorPowerMsg.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                // Any parse failure propagates out of this call as InvalidProtocolBufferException.
                return this.mergeFrom(MonitorPowerMsg.PARSER.parsePartialFrom(input, extensionRegistry));
            }
        }
    }
}
