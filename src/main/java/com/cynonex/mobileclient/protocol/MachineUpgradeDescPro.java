/*
 * Defines a protobuf-lite message with no declared fields. Parsing walks the wire data tag by tag
 * and discards every field until the input ends or an end-group tag appears, so only well-formed
 * encoding is checked and nothing is kept. Serializing always yields zero bytes. Messages come
 * from the shared PARSER, either through parseFrom or through the Builder, whose buildPartial
 * hands out its current instance and replaces it with a fresh one.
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
 * 机器升级描述（没有读取的字段）
 */
public final class MachineUpgradeDescPro {
    private MachineUpgradeDescPro() {
    }

    public static final class MachineUpgradeDescMsg extends GeneratedMessageLite {
        /**
         * Single empty instance returned by both default-instance getters.
         */
        private static final MachineUpgradeDescMsg defaultInstance = new MachineUpgradeDescMsg();
        public static Parser<MachineUpgradeDescMsg> PARSER = new AbstractParser<MachineUpgradeDescMsg>() {
            public MachineUpgradeDescMsg parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new MachineUpgradeDescMsg(input);
            }
        };

        /**
         * readTag returns 0 at end of input, which ends the loop; every other tag goes to
         * skipField, so each field is consumed and dropped.
         */
        private MachineUpgradeDescMsg(CodedInputStream input) throws InvalidProtocolBufferException {
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default:
                            // 跳过未知字段，遇到 end-group 标签时结束
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // The partly read message is attached to the exception before it is rethrown.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Other I/O errors are rewrapped with the same text, so parser callers see only
                // InvalidProtocolBufferException.
                throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
            }
        }

        private MachineUpgradeDescMsg() {
        }

        public static MachineUpgradeDescMsg getDefaultInstance() {
            return defaultInstance;
        }

        public MachineUpgradeDescMsg getDefaultInstanceForType() {
            return defaultInstance;
        }

        public final boolean isInitialized() {
            return true;
        }

        /**
         * Emits nothing, matching the size of 0 reported below; fields skipped while parsing are
         * not written back.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
        }

        public int getSerializedSize() {
            return 0;
        }

        public Parser<MachineUpgradeDescMsg> getParserForType() {
            return PARSER;
        }

        public static MachineUpgradeDescMsg parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static MachineUpgradeDescMsg.Builder newBuilder() {
            return new MachineUpgradeDescMsg.Builder();
        }

        public MachineUpgradeDescMsg.Builder newBuilderForType() {
            return newBuilder();
        }

        public MachineUpgradeDescMsg.Builder toBuilder() {
            return newBuilder().mergeFrom(this);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<MachineUpgradeDescMsg, MachineUpgradeDescMsg.Builder> {
            private MachineUpgradeDescMsg result = new MachineUpgradeDescMsg();

            private Builder() {
            }

            public MachineUpgradeDescMsg getDefaultInstanceForType() {
                return MachineUpgradeDescMsg.getDefaultInstance();
            }

            public MachineUpgradeDescMsg build() {
                return this.buildPartial();
            }

            public MachineUpgradeDescMsg buildPartial() {
                // Handing out the current instance and swapping in a new one keeps later builder
                // calls from changing the returned message; the merge copies nothing because there
                // are no fields.
                MachineUpgradeDescMsg built = this.result;
                this.result = new MachineUpgradeDescMsg();
                this.mergeFrom(built);
                return built;
            }

            public final boolean isInitialized() {
                return true;
            }

            public MachineUpgradeDescMsg.Builder mergeFrom(MachineUpgradeDescMsg other) {
                return this;
            }

            public MachineUpgradeDescMsg.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                // Parses the stream with PARSER and merges the result, which for this type only
                // consumes and checks the input.
                return this.mergeFrom(MachineUpgradeDescMsg.PARSER.parsePartialFrom(input, extensionRegistry));
            }
        }
    }
}
