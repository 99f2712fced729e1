/*
 * Describes a protobuf-lite message type with an empty body. Input is read field by field and
 * thrown away until the stream ends or an end-group tag is met, so the parsed object holds no data
 * and serializes to zero bytes. PARSER is shared by the static parseFrom and by the Builder, and
 * both default-instance getters return one empty instance created at class load.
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
 * 歌曲同步（没有读取的字段）
 */
public final class MusicS2ACMsgProto {
    private MusicS2ACMsgProto() {
    }

    public static final class MusicSyncForAppMsg extends GeneratedMessageLite {
        private static final MusicSyncForAppMsg defaultInstance = new MusicSyncForAppMsg();
        /**
         * Builds a new message for each call straight from the stream; the extension registry
         * argument is not consulted.
         */
        public static Parser<MusicSyncForAppMsg> PARSER = new AbstractParser<MusicSyncForAppMsg>() {
            public MusicSyncForAppMsg parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new MusicSyncForAppMsg(input);
            }
        };

        private MusicSyncForAppMsg(CodedInputStream input) throws InvalidProtocolBufferException {
            boolean done = false;
            try {
                while (!done) {
                    // Tags are read one at a time; with no known field numbers, every nonzero tag
                    // is treated as unknown.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default:
                            // 跳过未知字段，遇到 end-group 标签时结束
                            if (!input.skipField(tag)) {
                                // An end-group tag makes skipField return false; parsing stops
                                // there without reading further.
                                done = true;
                            }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Rethrown with the partial message attached, so the error carries what was read
                // before it.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Plain IOExceptions become InvalidProtocolBufferException, keeping only the
                // message text.
                throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
            }
        }

        private MusicSyncForAppMsg() {
        }

        public static MusicSyncForAppMsg getDefaultInstance() {
            return defaultInstance;
        }

        public MusicSyncForAppMsg getDefaultInstanceForType() {
            return defaultInstance;
        }

        public final boolean isInitialized() {
            return true;
        }

        /**
         * Nothing is written: the message keeps no fields, including none of the ones skipped when
         * it was parsed.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
        }

        public int getSerializedSize() {
            return 0;
        }

        public Parser<MusicSyncForAppMsg> getParserForType() {
            return PARSER;
        }

        public static MusicSyncForAppMsg parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static MusicSyncForAppMsg.Builder newBuilder() {
            return new MusicSyncForAppMsg.Builder();
        }

        public MusicSyncForAppMsg.Builder newBuilderForType() {
            return newBuilder();
        }

        public MusicSyncForAppMsg.Builder toBuilder() {
            return newBuilder().mergeFrom(this);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<MusicSyncForAppMsg, MusicSyncForAppMsg.Builder> {
            private MusicSyncForAppMsg result = new MusicSyncForAppMsg();

            private Builder() {
            }

            public MusicSyncForAppMsg getDefaultInstanceForType() {
                return MusicSyncForAppMsg.getDefaultInstance();
            }

            public MusicSyncForAppMsg build() {
                // No initialization check is performed, as isInitialized always returns true for
                // this type.
                return this.buildPartial();
            }

            public MusicSyncForAppMsg buildPartial() {
                // The builder gives away its instance and starts a new one, so a built message is
                // not altered by later use of the builder.
                MusicSyncForAppMsg built = this.result;
                this.result = new MusicSyncForAppMsg();
                this.mergeFrom(built);
                return built;
            }

            public final boolean isInitialized() {
                return true;
            }

            public MusicSyncForAppMsg.Builder mergeFrom(MusicSyncForAppMsg other) {
                return this;
            }

            public MusicSyncForAppMsg.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return this.mergeFrom(MusicSyncForAppMsg.PARSER.parsePartialFrom(input, extensionRegistry));
            }
        }
    }
}
